package View;

import Controler.DAOVentacred;
import Model.VentacredVO;
import java.awt.Component;
import java.awt.Container;
import java.util.List;
import javax.swing.JLabel;

/**
 * Credit collection screen ("GESTION DE COBRANZA"): the collection screen of FormCobroSeguro
 * (client search, credits and instalments, F5 instalment / F6 partial payment through
 * FormCobrocliente, refresh through actualizaCred) over all the client's credits instead of only
 * the insurance ones. btnBfactura is the static button of FormCobroSeguro, which callers press
 * through FormCobroCred.btnBfactura to reload the credits after changing one.
 */
public class FormCobroCred extends FormCobroSeguro {

    public FormCobroCred(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("GESTION DE COBRANZA");
        // Runs after the parent built its labels, so the relabelling sees them all.
        rotular(getContentPane());
    }

    /** All the client's credits that are not deleted. */
    @Override
    protected List<VentacredVO> listarCreditos(String cedula) {
        // Unlike the parent, the list is not limited to insurance credits.
        return DAOVentacred.listar(cedula);
    }

    /** The inherited labels speak of insurance; here they speak of credits. */
    private void rotular(Container c) {
        // Walks the panels recursively, because labels inside nested containers are not direct
        // children.
        for (Component comp : c.getComponents()) {
            if (comp instanceof JLabel) {
                JLabel l = (JLabel) comp;
                String t = l.getText();
                if (t != null && t.contains("SEGURO")) {
                    // "COBRANZA SEGUROS" is replaced first. Otherwise the second replace would
                    // turn it into "COBRANZA CREDITOS" instead of "COBRANZA".
                    l.setText(t.replace("COBRANZA SEGUROS", "COBRANZA").replace("SEGURO", "CREDITO"));
                }
            } else if (comp instanceof Container) {
                rotular((Container) comp);
            }
        }
    }
}
