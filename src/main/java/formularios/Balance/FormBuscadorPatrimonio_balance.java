package formularios.Balance;

import java.sql.ResultSet;

/**
 * Search of the patrimony lines of the balance (patrimonio_balance) by description; the chosen one (double click or Enter) is handed back to
 * FormAdministrarTablaPatrimonio through its static pasarID.
 */
public class FormBuscadorPatrimonio_balance extends FormBuscadorSucursal {

    public FormBuscadorPatrimonio_balance(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Buscador de Patrimonio", new String[]{"CODIGO", "DESCRIPCION", "ACTIVO", "PASIVO"},
                "select pb_codigo, pb_descripcion, pb_activo, pb_pasivo from patrimonio_balance "
                + "where coalesce(pb_borrado,0) = 0 and upper(coalesce(pb_descripcion,'')) like ? order by pb_codigo",
                FormAdministrarTablaPatrimonio::pasarID);
    }

    @Override
    protected Object[] fila(ResultSet rs) throws java.sql.SQLException {
        // Activo and pasivo are shown formatted by cambDecimal. Only column 0, the code, is read
        // back when choosing.
        return new Object[]{rs.getInt(1), rs.getString(2), ut.cambDecimal(rs.getDouble(3)), ut.cambDecimal(rs.getDouble(4))};
    }

    private static final Util.utGen ut = new Util.utGen();
}
