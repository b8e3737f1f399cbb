package View;

import Util.DialogoBuscadorSimple;

/**
 * Bank account search: lists the accounts (cuenta, with their bank) by number, description or bank
 * as the user types; Enter or a double click leaves the chosen number in the static codigo.
 */
public class FormBuscadorCuentas extends DialogoBuscadorSimple {

    /** Number (cuen_numcuenta) of the account chosen in the last search; "" when none was chosen. */
    public static String codigo = "";

    public FormBuscadorCuentas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Cleared on every open so an earlier choice is not read as this one's.
        codigo = "";
        setTitle("Buscar Cuentas");
        modelo.setColumnIdentifiers(new String[]{"NRO. CUENTA", "DESCRIPCION", "BANCO"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        // The same pattern is used for the three conditions; an empty text lists every account, up
        // to 300.
        String texto = "%" + txtBuscar.getText().trim() + "%";
        // Only accounts not deleted are listed. The left join keeps accounts with no bank; those
        // match only by number or description.
        llenar("select cuen_numcuenta, cuen_descripcion, ban_descripcion from cuenta "
                + "left join banco on ban_nro = cuen_banco where cuen_borrado = 0 "
                + "and (cuen_numcuenta ilike ? or cuen_descripcion ilike ? or ban_descripcion ilike ?) "
                + "order by cuen_descripcion limit 300", texto, texto, texto);
    }

    /** The callers read the number from codigo after the dialog closes and load the account. */
    @Override
    protected void elegir(int fila) {
        codigo = valor(fila, 0);
    }
}
