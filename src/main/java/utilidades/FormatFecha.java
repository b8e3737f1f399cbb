/*
 * Parses a day/month/year date string. If parsing fails, it reports the ParseException text in a
 * modal message dialog. The method returns nothing, and its reassignment of the parameter stays
 * local to the method.
 */
package utilidades;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

public class FormatFecha {

    public void formatear(String feNac) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date fe = null;
        try {
            fe = sdf.parse(feNac);
            feNac = sdf.format(fe);

        } catch (ParseException ex) {
            // With a null parent the dialog uses a default frame, and the call blocks until the
            // user closes it.
            JOptionPane.showMessageDialog(null, "Error: " + ex);
        }
    }
}
