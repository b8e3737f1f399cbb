package formularios.Equpamientos;

import Util.DialogoBuscadorSimple;

/**
 * Seller search: lists the employees (empleado) by number, name or cedula as the user types; Enter or
 * a double click hands the number to the liquidation screen that opened it.
 */
public class FormBuscadorVendedor extends DialogoBuscadorSimple {

    /** Set to 1 by FormLiquidacion_Comision_Cobranza before show(); 0 means FormLiquidacionEquipamientos. */
    public static int formulario = 0;

    public FormBuscadorVendedor(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Vendedor");
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "NOMBRE", "APELLIDO", "CEDULA"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
        // Runs once with empty text, so the list opens with the first 300 undeleted employees.
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Number and cedula match only as a prefix; name and surname match anywhere, ignoring
        // case. Empty text matches every undeleted employee.
        llenar("select emp_nro, emp_nombre, emp_apelli, emp_numced from empleado where emp_borrado = 0 "
                + "and (cast(emp_nro as varchar) like ? or emp_nombre ilike ? or emp_apelli ilike ? or emp_numced like ?) "
                + "order by emp_nombre, emp_apelli limit 300", texto + "%", "%" + texto + "%", "%" + texto + "%", texto + "%");
    }

    /**
     * Hands the seller's number to the static pasarID of the screen named by formulario, then
     * resets formulario.
     */
    @Override
    protected void elegir(int fila) {
        int codigo = Integer.parseInt(modelo.getValueAt(fila, 0).toString().trim());
        // formulario is reset before the hand-off, so the next search defaults to
        // FormLiquidacionEquipamientos unless a caller sets it again.
        boolean comision = formulario == 1;
        formulario = 0;
        if (comision) {
            formularios.FormLiquidacion_Comision_Cobranza.pasarID(codigo);
        } else {
            FormLiquidacionEquipamientos.pasarID(codigo);
        }
    }
}
