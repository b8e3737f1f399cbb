/*
 * Employee search for the consignment screen; the typed text filters the employee list and the
 * chosen row goes to FormConsignacion.
 */
package formularios.Repuestos;

import Util.DialogoBuscadorSimple;

/**
 * Employee search for the consignment screen (empleado): the chosen number and full name go to FormConsignacion through its pasarCodigo.
 */
public class FormBuscadorEmpleadoConsignacion extends DialogoBuscadorSimple {

    public FormBuscadorEmpleadoConsignacion(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Funcionario");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "NOMBRE", "APELLIDO", "CÉDULA"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Number and cédula must start with the text, names only contain it case-insensitively;
        // "12" matches numbers 12, 120 and 1234, and at most 300 rows come back.
        llenar("select emp_nro, emp_nombre, emp_apelli, emp_numced from empleado where emp_borrado = 0 "
                + "and (cast(emp_nro as varchar) like ? or emp_nombre ilike ? or emp_apelli ilike ? or emp_numced like ?) "
                + "order by emp_nombre, emp_apelli limit 300", texto + "%", "%" + texto + "%", "%" + texto + "%", texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 must parse as an int; columns 1 and 2 are joined with one space into the name
        // passed on.
        FormConsignacion.pasarCodigo(Integer.parseInt(valor(fila, 0)), valor(fila, 1) + " " + valor(fila, 2));
    }
}
