package formularios.Pinturas;

import Util.DialogoBuscadorSimple;

/**
 * Client search of the paint line (cliente_pintura) by code, name or cedula. The chosen client goes back to the screen named by setOrigen:
 * 1 FormAbmClientesPintura.buscarCliente(cedula), 2 FormNewListadoVentaPintura, 3 FormListadoVentaPintura, 5 FormPresupuestoPintura (their buscaCliente(codigo, nombre)).
 */
public class DlgBuscadorCientePintura extends DialogoBuscadorSimple {

    /** Screen that receives the client: 1 ABM de clientes, 2 nuevo listado de ventas, 3 listado de ventas, 5 presupuesto. */
    private int origen = 1;

    public void setOrigen(int origen) {
        this.origen = origen;
    }

    public DlgBuscadorCientePintura(java.awt.Window parent, boolean modal, String titulo) {
        super(parent, modal);
        setTitle(titulo);
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "NOMBRE", "CÉDULA", "TELÉFONO"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        // This runs with empty search text, so the first 300 clients by name are listed at once.
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // A null cli_borrado counts as not deleted. The id is cast to text so it can be
        // prefix-matched; the name is matched anywhere and case-insensitively, and the cedula by
        // prefix.
        llenar("select cli_id, cli_nombre, cli_cedula, cli_telefono from cliente_pintura where coalesce(cli_borrado, 0) = 0 "
                + "and (cast(cli_id as varchar) like ? or cli_nombre ilike ? or cli_cedula like ?) order by cli_nombre limit 300",
                texto + "%", "%" + texto + "%", texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 is cli_id, column 1 the name and column 2 the cedula.
        String codigo = valor(fila, 0);
        if (origen == 1) {
            // the client screen loads by cedula (its pasarID(int) has no body)
            FormAbmClientesPintura.buscarCliente(valor(fila, 2));
        } else if (origen == 2) {
            FormNewListadoVentaPintura.buscaCliente(codigo, valor(fila, 1));
        } else if (origen == 3) {
            FormListadoVentaPintura.buscaCliente(codigo, valor(fila, 1));
        } else {
            FormPresupuestoPintura.buscaCliente(codigo, valor(fila, 1));
        }
    }
}
