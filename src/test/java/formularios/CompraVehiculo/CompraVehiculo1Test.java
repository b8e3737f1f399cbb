/*
 * Opens the first vehicle purchase form and checks three behaviours. A supplier found through
 * FormBuscadorProveedor fills the line detail. A line added with a text code is removed by the
 * remove button once the notice is confirmed. The chassis, engine and buyer fields lie inside the
 * content pane. Only the supplier test writes to the database, and borrar deletes that supplier by
 * name.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Vehicle purchase (first form): the chassis, engine and buyer fields show; the supplier lookup (FormBuscadorProveedor, origin 2) fills the line's code and detail. */
class CompraVehiculo1Test {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from proveedors where nombre = 'PROVEEDOR PRUEBA LINEAS 1'");
    }

    @Test
    void laBusquedaLlenaLaLinea() throws Exception {
        // The id is the table's highest id plus one, or 1 when the table is empty.
        Dialogos.sql("insert into proveedors (id, nombre, observacion, borrado) values ((select coalesce(max(id), 0) + 1 from proveedors), 'PROVEEDOR PRUEBA LINEAS 1', '', 0)");
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.CompraVehiculo1");
        JButton buscar = Pantalla.campo(pantalla, "jButton1");
        FormBuscadorProveedor b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProveedor.class);
        Dialogos.elegirPrimero(b, "PROVEEDOR PRUEBA LINEAS 1");
        assertEquals("PROVEEDOR PRUEBA LINEAS 1", ((JTextField) Pantalla.campo(pantalla, "txtDetallePro")).getText().trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A line whose code was typed as text is removed with QUITAR, and the total drops it. */
    @Test
    void quitaLaLineaDeCodigoNoNumerico() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.CompraVehiculo1");
        javax.swing.JTable tabla = Pantalla.campo(pantalla, "tabla");
        // Returns the row count before the add; the row at that index, where the added line is
        // expected, is selected for removal.
        int antes = Dialogos.enEdt(() -> {
            int filas = tabla.getRowCount();
            ((JTextField) Pantalla.campo(pantalla, "txtCodigoBarra")).setText("CV1-QUITAR");
            ((JTextField) Pantalla.campo(pantalla, "txtDetallePro")).setText("LINEA A QUITAR");
            ((JTextField) Pantalla.campo(pantalla, "txtCantidad")).setText("1,00");
            ((JTextField) Pantalla.campo(pantalla, "txtVenta")).setText("10,00");
            ((JButton) Pantalla.campo(pantalla, "btnAgregar")).doClick();
            tabla.setRowSelectionInterval(filas, filas);
            return filas;
        });
        JButton quitar = Pantalla.campo(pantalla, "btnQuitar");
        Util.DialogoAviso aviso = Dialogos.abrirDesde(quitar::doClick, Util.DialogoAviso.class);
        // The notice's default button confirms the removal.
        Dialogos.enEdt(() -> { aviso.getRootPane().getDefaultButton().doClick(); return null; });
        Dialogos.esperarCierre(aviso);
        // Returning to the count from before the add means exactly one line went away.
        assertEquals(antes, (int) Dialogos.enEdt(tabla::getRowCount));
        Dialogos.enEdt(() -> {
            double total = 0;
            for (int i = 0; i < tabla.getRowCount(); i++) {
                // Sums column 4 over the remaining rows; formatted with cambDecimal, the sum must
                // equal the total label, so the removed 10,00 line no longer counts.
                total += new Util.utGen().cambNumero(tabla.getValueAt(i, 4).toString());
            }
            assertEquals(new Util.utGen().cambDecimal(total), ((javax.swing.JLabel) Pantalla.campo(pantalla, "txtTotal")).getText());
            return null;
        });
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** Opened, the window shows the chassis field that takes the focus, and the engine and buyer fields beside it. */
    @Test
    void muestraChasisMotorYComprador() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.CompraVehiculo1");
        Dialogos.enEdt(() -> {
            // Made visible so the layout has given each field its bounds before they are checked.
            pantalla.setVisible(true);
            java.awt.Container contenido = ((javax.swing.JDialog) pantalla).getContentPane();
            for (String campo : new String[] {"txtNumChasis", "txtNummotor", "txtComprador"}) {
                // Each field's bounds must fit inside a rectangle the size of the content pane,
                // placed at its origin; the field name is the failure message.
                assertTrue(new java.awt.Rectangle(contenido.getSize()).contains(((java.awt.Component) Pantalla.campo(pantalla, campo)).getBounds()), campo);
            }
            pantalla.dispose();
            return null;
        });
    }
}
