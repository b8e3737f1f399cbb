/*
 * Configures the generic void dialog. It lists undeleted plate expenses newest first, showing
 * moneda 2 as DOLARES and anything else as GUARANIES. It also supplies two updates: one marks the
 * matching 'CAJA CHAPA' cash movement deleted with when, where, who and why, and the other flags
 * the expense itself.
 */
package formularios;

import Util.DialogoAnularRegistro;

/**
 * Voids another expense of the plate desk (gasto_otrochapa) and its outflow in ingresoegreso.
 */
public class FormAnulaGastosChapa1 extends DialogoAnularRegistro {

    public FormAnulaGastosChapa1(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "ANULAR GASTOS CHAPA",
                "SELECT got_nro, got_fecha, got_motivo, CASE WHEN got_moneda = 2 THEN 'DOLARES' ELSE 'GUARANIES' END, got_monto FROM gasto_otrochapa WHERE coalesce(got_borrado,0) = 0 ORDER BY got_nro DESC",
                new Object[]{"NRO", "FECHA", "MOTIVO", "MONEDA", "MONTO"},
                "UPDATE ingresoegreso SET ie_fechaelimina = ?, ie_maquinaelimina = ?, ie_usuarioelimina = ?, ie_borrado = 1, ie_motivoelimina = ? WHERE ie_origen = 'CAJA CHAPA' AND ie_codoperacion = ?",
                "UPDATE gasto_otrochapa SET got_borrado = 1 WHERE got_nro = ?");
    }
}
