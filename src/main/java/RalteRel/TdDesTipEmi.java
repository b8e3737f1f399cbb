package RalteRel;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Description of the emission type (dDesTipEmi in TgCOpeDE), written as its text value.
 */
@XmlType(name = "tdDesTipEmi")
@XmlEnum
public enum TdDesTipEmi {

    /**
     * The annotation text is what JAXB writes and reads, while fromValue matches the constructor
     * string. The two must stay equal.
     */
    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("Contingencia")
    CONTINGENCIA("Contingencia");
    private final String value;

    TdDesTipEmi(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for a text that is not one of the values.
     */
    public static TdDesTipEmi fromValue(String v) {
        for (TdDesTipEmi c : TdDesTipEmi.values()) {
            // The match is case sensitive. A null v never equals a value, so it also ends in the
            // exception below.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
