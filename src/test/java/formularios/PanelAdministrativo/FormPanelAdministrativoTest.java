/*
 * Drives the administrative panel through its own widgets and checks what it shows against fixed
 * rows in the database. Each test opens the panel with Pantalla.abrir, finds task-pane labels by
 * text with etiqueta, and fires clic on them so that the panel's mouse listeners open the next
 * screen, which Dialogos.abrirDesde returns. Fixture rows use key 982301 or chassis CH. datos
 * clears them before inserting and borrar clears them after each test, so a run that stopped
 * midway does not block the next one. Opened windows are disposed, and for most of them the test
 * waits until they have closed.
 */
package formularios.PanelAdministrativo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXLabel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import View.FBuscaVehiculos;
import formularios.Cliente.FormHistorialCliente;
import formularios.Vehiculos.FormHistorialVehiculos;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The administrative panel opens its screens from the labels of its task panes; its history of
 * vehicles lists, in date order, what the system records of the chassis chosen in the search.
 */
class FormPanelAdministrativoTest {

    /**
     * Chassis shared by the fixture rows, the deletes and the text chosen in the vehicle search,
     * so all of them meet on one value.
     */
    private static final String CH = "CH-HISTVEH-1";

    @BeforeEach
    void datos() throws Exception {
        // Removes rows left by a run that failed before its cleanup, since every insert below
        // reuses the same fixed keys.
        borrar();
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion) values (982301, 'MARCAHV')");
        // CH is bound twice, as product detail and as chassis number; ve_vendido 1 is what the
        // vehicle card later shows as VENDIDO.
        Dialogos.sql("insert into vehiculo (ve_nro, ve_detprod, ve_nrochasis, ve_marca, ve_nromotor, ve_vendido) values (982301, ?, ?, 982301, 'MOT-77', 1)", CH, CH);
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_vehiculo, pro_borrado) values (982301, ?, 'CAMIONETA HV', 1, 0)", CH);
        Dialogos.sql("insert into compras (com_id, com_comprobante, com_fecha, com_hora, com_usuario) values (982301, 'FC-55', '05/01/2026', '08:00:00', 0)");
        Dialogos.sql("insert into detalle_compra (dc_compra, dc_chasis, dc_precio_compra, dc_borrado) values (982301, ?, 9000, 0)", CH);
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre) values (982301, '9823011', 'CLIENTE HV')");
        // ven_cliente holds the cedula of the client inserted above, and the expected history row
        // names that client together with this sale number, 982301.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_cliente, ven_borrado, ven_usuario) values (982301, '20/02/2026', '10:00:00', '9823011', 0, 0)");
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_preciov, det_borrado) values (982301, ?, 15000, 0)", CH);
        // The events are inserted as purchase, sale, location move and owner, which is not their
        // date order.
        Dialogos.sql("insert into movimiento_chasis (mch_chasis, mch_movimiento, mch_motivo, mch_fecha, mch_hora, mch_usuario) values (?, 'UBICACION', 'AL DEPOSITO 2', '10/01/2026', '09:00:00', 0)", CH);
        Dialogos.sql("insert into historial_duenos (hdu_chasis, hdu_detalle, hdu_fecha, hdu_usuario) values (?, 'NUEVO DUEÑO PEREZ', '01/03/2026', 0)", CH);
    }

    @AfterEach
    void borrar() throws Exception {
        // Each delete uses the same key or chassis as its insert, so only fixture rows are
        // removed.
        Dialogos.sql("delete from historial_duenos where hdu_chasis = ?", CH);
        Dialogos.sql("delete from movimiento_chasis where mch_chasis = ?", CH);
        Dialogos.sql("delete from ventadet where det_nro = 982301");
        Dialogos.sql("delete from ventacab where ven_nro = 982301");
        Dialogos.sql("delete from clientes where cli_cod = 982301");
        Dialogos.sql("delete from detalle_compra where dc_compra = 982301");
        Dialogos.sql("delete from compras where com_id = 982301");
        Dialogos.sql("delete from productos where pro_codigo = 982301");
        Dialogos.sql("delete from vehiculo where ve_nro = 982301");
        Dialogos.sql("delete from marca where mar_cod = 982301");
    }

    /**
     * Depth-first search of the component tree for a JXLabel whose text equals texto exactly. It
     * returns the first match in component order, or null if none exists, which the first test's
     * assertTrue turns into a failure naming the label.
     */
    private static JXLabel etiqueta(Container c, String texto) {
        for (Component k : c.getComponents()) {
            if (k instanceof JXLabel && texto.equals(((JXLabel) k).getText())) {
                return (JXLabel) k;
            }
            if (k instanceof Container) {
                JXLabel l = etiqueta((Container) k, texto);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** A click on the label, as the mouse gives it to its listeners. */
    private static Runnable clic(JXLabel l) {
        return () -> {
            // The event is a single click at (1,1) with no modifiers. Only mouseClicked is called,
            // directly on each listener, so listeners that act only on press or release would not
            // fire.
            MouseEvent e = new MouseEvent(l, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false);
            for (MouseListener m : l.getMouseListeners()) {
                m.mouseClicked(e);
            }
        };
    }

    @Test
    void elPanelAbreLasPantallasDeSusMenusYSeCierra() throws Exception {
        // The class is named by string, and the result is used as a JDialog.
        javax.swing.JDialog panel = Pantalla.abrir("formularios.PanelAdministrativo.FormPanelAdministrativo");
        Dialogos.enEdt(() -> { panel.setVisible(true); return null; });
        // All five labels must exist, but only Clientes and Vehiculos are clicked below.
        for (String s : new String[]{"Informe de Ventas", "Desistieron", "Ventas de Mantenimiento", "Clientes", "Vehiculos"}) {
            assertTrue(etiqueta(panel.getContentPane(), s) != null, s);
        }
        FormHistorialCliente cli = Dialogos.abrirDesde(clic(etiqueta(panel.getContentPane(), "Clientes")), FormHistorialCliente.class);
        Dialogos.enEdt(() -> { cli.dispose(); return null; });
        Dialogos.esperarCierre(cli);
        FormHistorialVehiculos veh = Dialogos.abrirDesde(clic(etiqueta(panel.getContentPane(), "Vehiculos")), FormHistorialVehiculos.class);
        Dialogos.enEdt(() -> { veh.dispose(); return null; });
        Dialogos.esperarCierre(veh);
        // btnSalir is fetched by field name, and esperarCierre then shows that this button closes
        // the panel itself.
        Dialogos.enEdt(() -> { ((JButton) Pantalla.campo(panel, "btnSalir")).doClick(); return null; });
        Dialogos.esperarCierre(panel);
    }

    @Test
    void historialDelVehiculoElegidoEnElBuscador() throws Exception {
        javax.swing.JDialog panel = Pantalla.abrir("formularios.PanelAdministrativo.FormPanelAdministrativo");
        Dialogos.enEdt(() -> { panel.setVisible(true); return null; });
        FormHistorialVehiculos veh = Dialogos.abrirDesde(clic(etiqueta(panel.getContentPane(), "Vehiculos")), FormHistorialVehiculos.class);

        // Mostrar without a chassis only asks for one
        Pantalla.avisos.clear();
        // avisos was cleared just before, so only the message from this click can satisfy the
        // check.
        Dialogos.enEdt(() -> { ((JButton) Pantalla.campo(veh, "btnMostrar")).doClick(); return null; });
        assertTrue(Pantalla.avisos.contains("Ingrese o busque el chasis del vehiculo"), Pantalla.avisos.toString());

        // Uses the local campo wrapper, because this lambda runs as the opener for abrirDesde.
        FBuscaVehiculos bus = Dialogos.abrirDesde(() -> ((JButton) campo(veh, "btnBuscar")).doClick(), FBuscaVehiculos.class);
        Dialogos.elegirPrimero(bus, CH);

        JTable tabla = Pantalla.campo(veh, "tabla");
        // Builds each row from columns 0, 2, 3 and 4 joined by spaces, leaving column 1 out. For
        // example, the purchase row becomes "05/01/2026 COMPRA Compra Nº FC-55 9000.0", with the
        // amount printed as a double.
        List<String> filas = Dialogos.enEdt(() -> {
            List<String> r = new ArrayList<>();
            for (int i = 0; i < tabla.getRowCount(); i++) {
                r.add(tabla.getValueAt(i, 0) + " " + tabla.getValueAt(i, 2) + " " + tabla.getValueAt(i, 3) + " " + tabla.getValueAt(i, 4));
            }
            return r;
        });
        // The expected order follows the dates 05/01, 10/01, 20/02 and 01/03 rather than the
        // insert order in datos. Rows with no amount show 0.0.
        assertEquals(List.of(
                "05/01/2026 COMPRA Compra Nº FC-55 9000.0",
                "10/01/2026 UBICACION AL DEPOSITO 2 0.0",
                "20/02/2026 VENTA Venta Nº 982301 - CLIENTE HV 15000.0",
                "01/03/2026 DUEÑO NUEVO DUEÑO PEREZ 0.0"), filas);
        assertEquals(CH, ((JTextField) Pantalla.campo(veh, "txtChasis")).getText());
        String ficha = ((JLabel) Pantalla.campo(veh, "lblVehiculo")).getText();
        // The card must begin with the brand MARCAHV, include the motor number and end with
        // VENDIDO.
        assertTrue(ficha.startsWith("MARCAHV") && ficha.contains("MOT-77") && ficha.endsWith("VENDIDO"), ficha);

        Dialogos.enEdt(() -> { veh.dispose(); panel.dispose(); return null; });
    }

    /**
     * Turns any exception from Pantalla.campo into an unchecked one, so it can be called inside
     * the Runnable given to abrirDesde, which cannot declare checked exceptions.
     */
    private static Object campo(Object o, String nombre) {
        try {
            return Pantalla.campo(o, nombre);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
