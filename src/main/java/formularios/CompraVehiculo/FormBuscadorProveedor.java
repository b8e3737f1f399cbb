package formularios.CompraVehiculo;

import Util.DialogoBuscadorSimple;

/**
 * Supplier search for the vehicle purchases (proveedors): the chosen code and name go back to the screen named by tipo
 * (2 CompraVehiculo1, 3 FormListadoAsignarChofer, 5 CompraVehiculoChile).
 */
public class FormBuscadorProveedor extends DialogoBuscadorSimple {

    /** Screen that receives the choice: 2 CompraVehiculo1, 3 FormListadoAsignarChofer, 5 CompraVehiculoChile. */
    private final int tipo;

    public FormBuscadorProveedor(java.awt.Window parent, boolean modal, int tipo) {
        super(parent, modal);
        this.tipo = tipo;
        setTitle("Buscar Proveedor");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "NOMBRE", "OBSERVACIÓN"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The id matches as a prefix and the name anywhere, ignoring case. At most 300 rows come
        // back, sorted by name.
        llenar("select id, nombre, observacion from proveedors where borrado = 0 and (cast(id as varchar) like ? or nombre ilike ?) "
                + "order by nombre limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        int codigo = Integer.parseInt(valor(fila, 0));
        // Any tipo other than 2 or 3 goes to CompraVehiculoChile, including 5 and values never
        // listed.
        switch (tipo) {
            case 2:
                CompraVehiculo1.pasarID(codigo, valor(fila, 1));
                break;
            case 3:
                FormListadoAsignarChofer.pasarID(codigo, valor(fila, 1));
                break;
            default:
                CompraVehiculoChile.pasarIDproveedor(codigo, valor(fila, 1));
                break;
        }
    }
}
