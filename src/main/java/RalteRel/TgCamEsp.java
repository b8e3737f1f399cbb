/*
 * JAXB-bound type with no root element annotation, so it is written only when nested inside
 * another element. Its four group fields become child elements in propOrder order.
 */
package RalteRel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tgCamEsp", propOrder = {
    "gGrupEner",
    "gGrupSeg",
    "gGrupSup",
    "gGrupAdi"
})
public class TgCamEsp {

    // Each group is optional and set on its own. A null group is left out of the output, and any
    // mix of groups may be present at once.
    protected TgGrupEner gGrupEner;
    protected TgGrupSeg gGrupSeg;
    protected TgGrupSup gGrupSup;
    protected TgGrupAdi gGrupAdi;

    public TgGrupEner getGGrupEner() {
        return gGrupEner;
    }

    public void setGGrupEner(TgGrupEner value) {
        this.gGrupEner = value;
    }

    public TgGrupSeg getGGrupSeg() {
        return gGrupSeg;
    }

    public void setGGrupSeg(TgGrupSeg value) {
        this.gGrupSeg = value;
    }

    public TgGrupSup getGGrupSup() {
        return gGrupSup;
    }

    public void setGGrupSup(TgGrupSup value) {
        this.gGrupSup = value;
    }

    public TgGrupAdi getGGrupAdi() {
        return gGrupAdi;
    }

    public void setGGrupAdi(TgGrupAdi value) {
        this.gGrupAdi = value;
    }

}
