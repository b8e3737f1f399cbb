package RalteRel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Group of fields specific to supermarket invoices (gGrupSup in TgCamEsp).
 * JAXB binds it through its fields; the program sets none of them yet, so it carries no elements
 * and a null reference to it is simply left out of the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tgGrupSup")
public class TgGrupSup {

}
