package RalteRel;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Currency code (ISO 4217 alpha) written as the text of a CurrencyCodeType element. Only the
 * currencies the program handles are listed: guaranies and dollars.
 */
@XmlType(name = "cMondT")
@XmlEnum
public enum CMondT {

    PYG,
    USD;

    public String value() {
        return name();
    }

    public static CMondT fromValue(String v) {
        // valueOf is case sensitive: "usd" throws IllegalArgumentException, and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
