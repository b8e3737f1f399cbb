package RalteRel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Group of fields specific to supermarket invoices (gGrupSup in TgCamEsp).
 * It declares no fields, so JAXB writes it with no elements, and a null reference to it is left
 * out of the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tgGrupSup")
public class TgGrupSup {

}
