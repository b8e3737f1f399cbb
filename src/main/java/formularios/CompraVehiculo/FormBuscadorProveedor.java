package formularios.CompraVehiculo;

import Util.DialogoBuscadorSimple;

/**
 * Supplier search for the vehicle purchases (proveedors): the chosen code and name go back to the screen named by tipo
 * (2 CompraVehiculo1, 3 FormListadoAsignarChofer, 5 CompraVehiculoChile), reached by name so that this dialog builds on its own.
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
        llenar("select id, nombre, observacion from proveedors where borrado = 0 and (cast(id as varchar) like ? or nombre ilike ?) "
                + "order by nombre limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        String clase;
        String metodo = "pasarID";
        switch (tipo) {
            case 2:
                clase = "formularios.CompraVehiculo.CompraVehiculo1";
                break;
            case 3:
                clase = "formularios.CompraVehiculo.FormListadoAsignarChofer";
                break;
            default:
                clase = "formularios.CompraVehiculo.CompraVehiculoChile";
                metodo = "pasarIDproveedor";
                break;
        }
        try {
            java.lang.reflect.Method m = Class.forName(clase).getDeclaredMethod(metodo, int.class, String.class);
            m.setAccessible(true);
            m.invoke(null, Integer.parseInt(valor(fila, 0)), valor(fila, 1));
        } catch (ReflectiveOperationException e) {
            javax.swing.JOptionPane.showMessageDialog(this, "No se pudo pasar el proveedor: " + e);
        }
    }
}
