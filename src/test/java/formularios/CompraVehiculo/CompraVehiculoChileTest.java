/*
 * Exercises the Chile vehicle purchase screen against the database. One test picks a brand in the
 * combo finder and checks that the combo selects it. Another fills a full purchase through the
 * static pasarID hooks, saves it and reads back its detalle_compra row. Two more use conUnVehiculo
 * to add one vehicle: they check that CONTADO resets the percentage to 100 and that an unknown
 * supplier is refused before confirmation. Each test seeds catalog rows under fixed codes and
 * removes them in finally or the AfterEach, so cleanup runs after a failed assertion too.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Chile purchase: the brand chosen in FormBuscadorCombo (tipo 1) is selected in the brand combo. */
class CompraVehiculoChileTest {

    @AfterEach
    void borrar() throws Exception {
        // Brand 990701 is inserted by both of the first two tests, so it is removed here rather
        // than in their own cleanup.
        Dialogos.sql("delete from marca where mar_cod = 990701");
    }

    @Test
    void laMarcaBuscadaQuedaSeleccionada() throws Exception {
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion, mar_borrado) values (990701, 'MARCA CHILE PRUEBA', 0)");
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.CompraVehiculoChile");
        JButton buscar = Pantalla.campo(pantalla, "jButton7");
        FormBuscadorCombo b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorCombo.class);
        Dialogos.elegirPrimero(b, "MARCA CHILE PRUEBA");
        // The combo is read on the event thread. String.valueOf turns a null selection into
        // "null", so the comparison fails instead of throwing.
        String elegido = Dialogos.enEdt(() -> String.valueOf(((JComboBox<?>) Pantalla.campo(pantalla, "cmbMarca")).getSelectedItem()));
        assertEquals("MARCA CHILE PRUEBA", elegido.trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A purchase with one vehicle and no driver is saved: its detail row is written with estado 0 and its other expenses. */
    @Test
    void laCompraSeGrabaConSuDetalle() throws Exception {
        // Clearing first prevents a detail left by an interrupted run from being read instead of
        // the new one.
        Dialogos.sql("delete from detalle_compra where dc_chasis = 'CHILE990702'");
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion, mar_borrado) values (990701, 'MARCA CHILE PRUEBA', 0)");
        Dialogos.sql("insert into modelo (mo_cod, mo_descripcion, mo_borrado) values (990702, 'MODELO CHILE PRUEBA', 0)");
        Dialogos.sql("insert into anfabricacion (anfa_cod, anfa_descripcion, anfa_borrado) values (990702, '2099', 0)");
        Dialogos.sql("insert into color (co_cod, co_descripcion, co_borrado) values (990702, 'COLOR CHILE PRUEBA', 0)");
        Dialogos.sql("insert into proveedors (id, nombre, borrado) values (990702, 'PROV CHILE PRUEBA', 0)");
        try {
            Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.CompraVehiculoChile");
            Dialogos.enEdt(() -> {
                // Codes go in with selectors 1 to 4. 990701 exists only as the seeded brand, and
                // 990702 as the seeded model, year and color.
                CompraVehiculoChile.pasarID(990701, 1);
                CompraVehiculoChile.pasarID(990702, 2);
                CompraVehiculoChile.pasarID(990702, 3);
                CompraVehiculoChile.pasarID(990702, 4);
                ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtNumChasis")).setText("chile990702");
                ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtOtrosGastos")).setText("500,00");
                ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtTotal")).setText("9.500,00");
                ((JButton) Pantalla.campo(pantalla, "btnAgregar")).doClick();
                // The supplier is set after btnAgregar has added the vehicle row. Code 990702
                // matches the supplier seeded above.
                CompraVehiculoChile.pasarIDproveedor(990702, "PROV CHILE PRUEBA");
                return null;
            });
            JButton guardar = Pantalla.campo(pantalla, "btnGuardar");
            // Saving opens a DialogoAviso confirmation, and its default button accepts it.
            Util.DialogoAviso aviso = Dialogos.abrirDesde(guardar::doClick, Util.DialogoAviso.class);
            // Messages are cleared after the question opens and before it is accepted, so only the
            // outcome of the write is collected.
            Pantalla.avisos.clear();
            Dialogos.enEdt(() -> {
                aviso.getRootPane().getDefaultButton().doClick();
                return null;
            });
            // After the dialog closes, the empty event-thread call that follows lets the work
            // queued by the accept finish before avisos is checked.
            Dialogos.esperarCierre(aviso);
            Dialogos.enEdt(() -> null);
            assertEquals("[OPERACION CONFIRMADA]", Pantalla.avisos.toString());
            try (java.sql.Connection con = jdbc.Conexion.conectar();
                    java.sql.ResultSet rs = con.createStatement().executeQuery("select dc_estado, dc_precio_compra, dc_otrosgastos from detalle_compra where dc_chasis = 'CHILE990702'")) {
                org.junit.jupiter.api.Assertions.assertTrue(rs.next());
                // The chassis is typed in lowercase and stored in uppercase, which is why the
                // queries use 'CHILE990702'.
                assertEquals(0, rs.getInt(1));
                // "9.500,00" uses a dot for thousands and a comma for decimals, giving 9500.0.
                // "500,00" gives 500.0.
                assertEquals(9500.0, rs.getDouble(2), 0.001);
                assertEquals(500.0, rs.getDouble(3), 0.001);
            }
            Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
        } finally {
            // The purchase is found through its detail row, so it must be deleted before
            // detalle_compra.
            Dialogos.sql("delete from compras where com_id in (select dc_compra from detalle_compra where dc_chasis = 'CHILE990702')");
            Dialogos.sql("delete from detalle_compra where dc_chasis = 'CHILE990702'");
            Dialogos.sql("delete from proveedors where id = 990702");
            Dialogos.sql("delete from color where co_cod = 990702");
            Dialogos.sql("delete from anfabricacion where anfa_cod = 990702");
            Dialogos.sql("delete from modelo where mo_cod = 990702");
        }
    }

    /**
     * Seeds the catalog rows under 996300, opens the screen, picks the payment condition by index
     * and adds one vehicle with total 9.000,00. No supplier is set. The window is returned still
     * open, so the caller must dispose it and call borrarVehiculo.
     */
    private static Window conUnVehiculo(int condicion) throws Exception {
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion, mar_borrado) values (996300, 'MARCA W2 996300', 0)");
        Dialogos.sql("insert into modelo (mo_cod, mo_descripcion, mo_borrado) values (996300, 'MODELO W2 996300', 0)");
        Dialogos.sql("insert into anfabricacion (anfa_cod, anfa_descripcion, anfa_borrado) values (996300, '2098', 0)");
        Dialogos.sql("insert into color (co_cod, co_descripcion, co_borrado) values (996300, 'COLOR W2 996300', 0)");
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.CompraVehiculoChile");
        Dialogos.enEdt(() -> {
            ((JComboBox<?>) Pantalla.campo(pantalla, "jcbo_condicion")).setSelectedIndex(condicion);
            CompraVehiculoChile.pasarID(996300, 1);
            CompraVehiculoChile.pasarID(996300, 2);
            CompraVehiculoChile.pasarID(996300, 3);
            CompraVehiculoChile.pasarID(996300, 4);
            ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtNumChasis")).setText("w2ch996300");
            ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtTotal")).setText("9.000,00");
            ((JButton) Pantalla.campo(pantalla, "btnAgregar")).doClick();
            return null;
        });
        return pantalla;
    }

    private static void borrarVehiculo() throws Exception {
        // 996399 is the supplier code no supplier has. Any purchase written with it is removed
        // here.
        Dialogos.sql("delete from compras where com_proveedor = 996399");
        // The typed chassis "w2ch996300" is stored in uppercase.
        Dialogos.sql("delete from detalle_compra where dc_chasis = 'W2CH996300'");
        Dialogos.sql("delete from color where co_cod = 996300");
        Dialogos.sql("delete from anfabricacion where anfa_cod = 996300");
        Dialogos.sql("delete from modelo where mo_cod = 996300");
        Dialogos.sql("delete from marca where mar_cod = 996300");
    }

    /** Under CONTADO the next vehicle starts again fully paid (100 %). */
    @Test
    void alContadoElSiguienteVehiculoVuelveAlCien() throws Exception {
        try {
            Window pantalla = conUnVehiculo(0);
            // Passing the collected messages as the failure text shows why the vehicle was not
            // added if the row is missing.
            assertEquals(1, ((javax.swing.JTable) Pantalla.campo(pantalla, "tabla")).getRowCount(), Pantalla.avisos.toString());
            // Index 0 is the CONTADO case of the doc comment, and the percentage must read "100"
            // after the add.
            assertEquals("100", Dialogos.enEdt(() -> ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtporcentaje")).getText()));
            Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
        } finally {
            borrarVehiculo();
        }
    }

    /** A supplier code that no supplier has is refused before the purchase is confirmed. */
    @Test
    void unProveedorInexistenteNoSeGraba() throws Exception {
        try {
            Window pantalla = conUnVehiculo(1);
            JButton guardar = Pantalla.campo(pantalla, "btnGuardar");
            Pantalla.avisos.clear();
            // The code has no supplier row and the name is empty.
            Dialogos.enEdt(() -> { CompraVehiculoChile.pasarIDproveedor(996399, ""); return null; });
            // invokeLater lets the save run without this thread waiting on it. A modal dialog
            // opened by the save would otherwise block this thread, so the outcome is polled
            // below.
            javax.swing.SwingUtilities.invokeLater(guardar::doClick);
            // the refusal is an option pane; the confirmation question instead means the check let it through
            long fin = System.currentTimeMillis() + 15000;
            // The loop polls every 50 ms for up to 15 seconds until a message is recorded. If a
            // DialogoAviso shows, the confirmation question was reached: it is closed and the test
            // fails.
            while (Pantalla.avisos.isEmpty() && System.currentTimeMillis() < fin) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof Util.DialogoAviso && w.isShowing()) {
                        Dialogos.enEdt(() -> { w.dispose(); return null; });
                        org.junit.jupiter.api.Assertions.fail("se pidio confirmar la compra");
                    }
                }
                Thread.sleep(50);
            }
            // The exact list proves the refusal was the only message.
            assertEquals("[SELECCIONE PROVEEDOR]", Pantalla.avisos.toString());
            Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
        } finally {
            borrarVehiculo();
        }
    }
}
