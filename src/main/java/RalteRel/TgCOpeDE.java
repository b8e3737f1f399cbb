/*
 * JAXB data holder bound as an XML root element. With field access, the five fields map straight
 * to child elements in the propOrder sequence. The getters and setters only store and return
 * values and do no checking.
 */
package RalteRel;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tgCOpeDE", propOrder = {
        "iTipEmi",
        "dDesTipEmi",
        "dCodSeg",
        "dInfoEmi",
        "dInfoFisc"
})
@XmlRootElement
public class TgCOpeDE {

    // Declared as positiveInteger in the schema, but the setter accepts any BigInteger, zero and
    // negatives included.
    @XmlElement(required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger iTipEmi;
    // Marked required like the fields beside it, yet nothing here stops a null from being set.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected TdDesTipEmi dDesTipEmi;
    @XmlElement(required = true)
    protected BigInteger dCodSeg;
    // These two lack the required flag, so they are optional, and JAXB leaves them out of the XML
    // when null.
    protected String dInfoEmi;
    protected String dInfoFisc;

    public BigInteger getITipEmi() {
        return iTipEmi;
    }

    public void setITipEmi(BigInteger value) {
        this.iTipEmi = value;
    }

    public TdDesTipEmi getDDesTipEmi() {
        return dDesTipEmi;
    }

    public void setDDesTipEmi(TdDesTipEmi value) {
        this.dDesTipEmi = value;
    }

    public BigInteger getDCodSeg() {
        return dCodSeg;
    }

    public void setDCodSeg(BigInteger value) {
        this.dCodSeg = value;
    }

    public String getDInfoEmi() {
        return dInfoEmi;
    }

    public void setDInfoEmi(String value) {
        this.dInfoEmi = value;
    }

    public String getDInfoFisc() {
        return dInfoFisc;
    }

    public void setDInfoFisc(String value) {
        this.dInfoFisc = value;
    }

}
