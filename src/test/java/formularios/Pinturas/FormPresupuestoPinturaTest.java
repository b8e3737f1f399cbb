/*
 * Exercises the paint budget screen. One test checks the "+n" shortcut in the code box against
 * product stock. The other fills in a client and a product line, saves, and reads the stored
 * budget back out of its JSON column. The screen's input boxes are static fields of
 * FormPresupuestoPintura, set directly inside Dialogos.enEdt blocks, while buttons are found by
 * name through Pantalla.campo. Saving opens a DialogoAviso, and its default button must be pressed
 * before the stored row and the success notice can be checked.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import soporte.Dialogos;
import soporte.Pantalla;

/** Paint budget: the products added for a client are saved as one budget, and its note is shown. */
class FormPresupuestoPinturaTest {

    /**
     * Removes, before and after each test, the companies from both tests, the paint product, and
     * any budget stored under the test cedula.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from presupuestos_pintura where pres_ruc = 'T17PRES'");
        Dialogos.sql("delete from empresa where emp_cod in (9717, 996800)");
        Dialogos.sql("delete from productos_pintura where prp_cod = 996800");
    }

    /** "+2" in the code box raises the selected row by 2 when the paint product has that stock. */
    @Test
    void sumaALaFilaSegunElStockDePintura() throws Exception {
        Dialogos.sql("insert into empresa (emp_cod, emp_nombre, emp_empresa, emp_borrado) values (996800, 'EMPRESA 996800', 'EMPRESA 996800', 0)");
        // A stock of 10 covers the 3 units the row reaches, so the increase is allowed.
        Dialogos.sql("insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_borrado) values (996800, 'P996800', 'PINTURA 996800', 10, 0)");
        FormPresupuestoPintura pantalla = Pantalla.abrir("formularios.Pinturas.FormPresupuestoPintura");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            FormPresupuestoPintura.txtCodigoBarra.setText("P996800");
            FormPresupuestoPintura.txtDetallePro.setText("PINTURA 996800");
            FormPresupuestoPintura.txtCantidad.setText("1");
            FormPresupuestoPintura.txtMontoUnitario.setText("50.000");
            ((JButton) Pantalla.campo(pantalla, "btnAgregar")).doClick();
            // The "+2" shortcut acts on the selected row, so row 0 is selected first.
            tabla.setRowSelectionInterval(0, 0);
            FormPresupuestoPintura.txtCodigoBarra.setText("+2");
            Dialogos.tecla(FormPresupuestoPintura.txtCodigoBarra, KeyEvent.VK_ENTER);
            // A quantity of 1 plus 2 gives 3, shown with two decimals as "3,00".
            assertEquals("3,00", tabla.getValueAt(0, 2).toString());
            pantalla.dispose();
            return null;
        });
    }

    /**
     * Checks that the stored budget carries the typed client name and the first product line with
     * its total.
     */
    @Test
    void grabaElPresupuestoConSusProductos() throws Exception {
        // the screen selects the first company on opening
        Dialogos.sql("insert into empresa (emp_cod, emp_nombre, emp_empresa, emp_borrado) values (9717, 'EMPRESA T17', 'EMPRESA T17', 0)");
        FormPresupuestoPintura pantalla = Pantalla.abrir("formularios.Pinturas.FormPresupuestoPintura");
        Dialogos.enEdt(() -> {
            // The cedula box ends up in pres_ruc, which both the query below and borrar use as the
            // key.
            FormPresupuestoPintura.txtCedula.setText("T17PRES");
            FormPresupuestoPintura.txtCliNombre.setText("CLIENTE T17");
            FormPresupuestoPintura.txtCodigoBarra.setText("T17P1");
            FormPresupuestoPintura.txtDetallePro.setText("PINTURA T17");
            FormPresupuestoPintura.txtCantidad.setText("2");
            FormPresupuestoPintura.txtMontoUnitario.setText("50.000");
            ((JButton) Pantalla.campo(pantalla, "btnAgregar")).doClick();
            // Exactly one product line must be in the table before saving.
            assertEquals(1, ((JTable) Pantalla.campo(pantalla, "tabla")).getRowCount());
            return null;
        });
        // Clicking save opens the notice dialog, and abrirDesde returns it.
        DialogoAviso aviso = Dialogos.abrirDesde(((JButton) Pantalla.campo(pantalla, "btnGuardar"))::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            // Pressing the dialog's default button confirms the save.
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        Dialogos.esperarCierre(aviso);
        Dialogos.enEdt(() -> null);
        // Casts pres_datos to jsonb and reads the first element of its 'datos' array: its codigo
        // as text and its total as a number.
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pres_cliente, pres_datos::jsonb -> 'datos' -> 0 ->> 'codigo', "
                        + "(pres_datos::jsonb -> 'datos' -> 0 ->> 'total')::numeric from presupuestos_pintura where pres_ruc = 'T17PRES'")) {
            // If no budget row was stored, the recorded notices are shown as the failure message.
            assertTrue(rs.next(), Pantalla.avisos.toString());
            assertEquals("CLIENTE T17", rs.getString(1));
            assertEquals("T17P1", rs.getString(2));
            // 2 units at 50,000 each gives a line total of 100,000.
            assertEquals(100000, rs.getDouble(3), 0.001);
        }
        // The success notice is polled every 20 ms for up to 10 seconds.
        long fin = System.currentTimeMillis() + 10000;
        while (!Pantalla.avisos.contains("GUARDADO CON EXITO!!!") && System.currentTimeMillis() < fin) {
            Thread.sleep(20);
        }
        assertTrue(Pantalla.avisos.contains("GUARDADO CON EXITO!!!"), Pantalla.avisos.toString());
        Dialogos.enEdt(() -> {
            // Any report viewer windows still open are disposed along with the budget screen.
            for (Window w : Window.getWindows()) {
                if (w instanceof JasperViewer) {
                    w.dispose();
                }
            }
            pantalla.dispose();
            return null;
        });
    }
}
