package RalteRel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB binding. The enum value becomes the element text, and codeListID is written as an
 * attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurrencyCodeType", propOrder = {
    "value"
})
public class CurrencyCodeType {

    // Because of @XmlValue, the element's text content maps to this enum. A null value gives an
    // element with no usable currency code.
    @XmlValue
    protected CMondT value;
    // NormalizedStringAdapter turns tabs and line breaks in the attribute into spaces during
    // unmarshalling.
    @XmlAttribute(name = "codeListID")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String codeListID;

    /**
     * Obtiene el valor de la propiedad value.
     * 
     * @return
     *     possible object is
     *     {@link CMondT }
     *     
     */
    public CMondT getValue() {
        return value;
    }

    /**
     * Define el valor de la propiedad value.
     * 
     * @param value
     *     allowed object is
     *     {@link CMondT }
     *     
     */
    public void setValue(CMondT value) {
        this.value = value;
    }

    /**
     * Obtiene el valor de la propiedad codeListID.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodeListID() {
        // A missing attribute reads as "ISO 4217 Alpha". The field itself stays null, though, so
        // the default is never written on marshalling unless it is set explicitly.
        if (codeListID == null) {
            return "ISO 4217 Alpha";
        } else {
            return codeListID;
        }
    }

    /**
     * Define el valor de la propiedad codeListID.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodeListID(String value) {
        this.codeListID = value;
    }

}
