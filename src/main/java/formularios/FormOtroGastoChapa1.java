package formularios;

import Controler.DAOIngresoEgreso;
import java.sql.Connection;

/**
 * Registers another income of the plate (chapa) desk: a cash inflow in ingresoegreso.
 */
public class FormOtroGastoChapa1 extends FormOtroGastoChapa {

    public FormOtroGastoChapa1(java.awt.Window parent, boolean modal) {
        super(parent, modal, "OTROS INGRESOS CHAPA");
    }

    /** Another income of the plate desk: a cash inflow of the chapa cash box. */
    @Override
    protected void grabar(Connection con, int moneda, double monto, String motivo, String fecha, int usuario) throws Exception {
        // Numbering is kept separately for this origin: the highest ie_codoperacion of its rows
        // plus one.
        int nro = siguiente(con, "select coalesce(max(ie_codoperacion),0) from ingresoegreso where ie_origen = ?", "OTROS INGRESOS CHAPA");
        // A cash inflow, amount in the debit. The origin must stay equal to the one numbered
        // above, or numbers repeat.
        DAOIngresoEgreso.insertarConFechaChapa(con, "OTROS INGRESOS CHAPA", nro, "OTROS INGRESOS POR " + motivo, moneda, monto, 0.0, usuario, fecha, 2);
    }
}
