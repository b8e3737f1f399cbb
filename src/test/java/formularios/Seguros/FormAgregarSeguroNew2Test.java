/*
 * Exercises the insurance entry screen twice. Saving without generated instalments must be refused
 * and store nothing. Saving after generating three monthly instalments must store a header plus
 * one detail row per instalment. The llenar helper fills client, vehicle, amounts and company on
 * the event thread, and its chassis text, CHASIS- plus the vehicle argument, is the key teardown
 * uses to find headers and their details. Setup adds a company and a client for the second test;
 * the first test inserts its own company, which teardown also removes.
 */
package formularios.Seguros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormAgregarSeguroNew2Test {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into empresa_terceros (empt_id, empt_descripcion) values (9823, 'SEGUROS DLGN2')");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982191, '9821911', 'ELSA', 'DLGN2')");
    }

    @AfterEach
    void borrar() throws Exception {
        // Details go before their headers because the sub-select reaches them through the header's
        // sg_id, and it would match nothing once the header row is deleted.
        Dialogos.sql("delete from detalle_seguro where ds_id_seguro in (select sg_id from cabecera_seguro where sg_chasis = 'CHASIS-DLGN2')");
        Dialogos.sql("delete from cabecera_seguro where sg_chasis = 'CHASIS-DLGN2'");
        Dialogos.sql("delete from clientes where cli_cod = 982191");
        Dialogos.sql("delete from empresa_terceros where empt_id = 9823");
        // The same cleanup is repeated for the first test's chassis and company, so teardown
        // clears both tests' rows whichever test ran.
        Dialogos.sql("delete from detalle_seguro where ds_id_seguro in (select sg_id from cabecera_seguro where sg_chasis = 'CHASIS-996802')");
        Dialogos.sql("delete from cabecera_seguro where sg_chasis = 'CHASIS-996802'");
        Dialogos.sql("delete from empresa_terceros where empt_id = 996802");
    }

    /**
     * On the event thread: the client, the vehicle (AUTO and CHASIS- followed by vehiculo), a total of
     * 1.200.000 costing 900.000, and the insurance company of code empresa.
     */
    private static void llenar(FormAgregarSeguroNew2 pantalla, String cliente, String nombre, String vehiculo, String empresa) throws Exception {
        ((JTextField) Pantalla.campo(pantalla, "txtCliente")).setText(cliente);
        ((JTextField) Pantalla.campo(pantalla, "txtCliNombre")).setText(nombre);
        ((JTextField) Pantalla.campo(pantalla, "txtDetalle")).setText("AUTO " + vehiculo);
        // The chassis field is a static member of the screen, set directly rather than looked up
        // on the window.
        FormAgregarSeguroNew2.txtChasiis.setText("CHASIS-" + vehiculo);
        ((JTextField) Pantalla.campo(pantalla, "txtTotal")).setText("1.200.000");
        ((JTextField) Pantalla.campo(pantalla, "txtCosto")).setText("900.000");
        JComboBox<?> emp = Pantalla.campo(pantalla, "comboEmpTerceros");
        // The loop selects the item whose text starts with the code followed by " - ". For
        // example, code 98 does not match 9823 - SEGUROS DLGN2. If no item matches, the selection
        // stays as it was.
        for (int i = 0; i < emp.getItemCount(); i++) {
            if (emp.getItemAt(i).toString().startsWith(empresa + " - ")) {
                emp.setSelectedIndex(i);
            }
        }
    }

    /** Saved without GENERAR, the insurance has no instalments: the save is refused and no header is stored. */
    @Test
    void sinCuotasNoSeGraba() throws Exception {
        Dialogos.sql("insert into empresa_terceros (empt_id, empt_descripcion) values (996802, 'SEGUROS 996802')");
        FormAgregarSeguroNew2 pantalla = Pantalla.abrir("formularios.Seguros.FormAgregarSeguroNew2");
        Dialogos.enEdt(() -> {
            // One value serves as client, vehicle and company code here, so the chassis becomes
            // CHASIS-996802 and company 996802 is selected.
            llenar(pantalla, "996802", "CLIENTE 996802", "996802", "996802");
            // Cleared after filling, so only messages from the save remain to check.
            Pantalla.avisos.clear();
            return null;
        });
        // The click is queued with invokeLater instead of run inside enEdt. The next enEdt task
        // then runs while any confirmation it opened is showing, and it presses that
        // confirmation's default button.
        SwingUtilities.invokeLater(FormAgregarSeguroNew2.btnGuardar::doClick);
        // a confirmation asked for is accepted, as a user would
        Dialogos.enEdt(() -> {
            for (Window w : Window.getWindows()) {
                // Only showing dialogs are pressed; if no confirmation appeared, the loop does
                // nothing.
                if (w instanceof DialogoAviso && w.isShowing()) {
                    ((DialogoAviso) w).getRootPane().getDefaultButton().doClick();
                }
            }
            return null;
        });
        // the message the save shows is recorded when its opened event, queued behind the search above, has run
        Dialogos.enEdt(() -> null);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select count(*) from cabecera_seguro where sg_chasis = 'CHASIS-996802'")) {
            rs.next();
            // The refused save must leave no header for this chassis.
            assertEquals(0, rs.getInt(1));
        }
        // The recorded messages are the failure text if the expected one is missing.
        assertTrue(Pantalla.avisos.contains("Favor generar las cuotas !!!"), Pantalla.avisos.toString());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** The insurance is split in monthly instalments and, confirmed, stored with its header and one row per instalment. */
    @Test
    void elSeguroSeGeneraEnCuotasYSeGraba() throws Exception {
        FormAgregarSeguroNew2 pantalla = Pantalla.abrir("formularios.Seguros.FormAgregarSeguroNew2");
        // jTable1 holds the instalments that GENERAR produces.
        JTable cuotas = Pantalla.campo(pantalla, "jTable1");
        Dialogos.enEdt(() -> {
            llenar(pantalla, "9821911", "ELSA DLGN2", "DLGN2", "9823");
            ((JTextField) Pantalla.campo(pantalla, "txtCantidad")).setText("3");
            ((JTextField) Pantalla.campo(pantalla, "txtDiasentrecuota")).setText("30");
            ((JDateChooser) Pantalla.campo(pantalla, "txtFechaInicio")).setDate(new SimpleDateFormat("dd/MM/yyyy").parse("10/01/2031"));
            ((JButton) Pantalla.campo(pantalla, "jButtonGenerar")).doClick();
            return null;
        });
        assertEquals(3, cuotas.getRowCount());
        // Here the save must open a DialogoAviso. Its default button confirms, and the test waits
        // until the dialog closes before querying.
        DialogoAviso aviso = Dialogos.abrirDesde(FormAgregarSeguroNew2.btnGuardar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        Dialogos.esperarCierre(aviso);
        // One query reads the header, with two correlated sub-selects over detalle_seguro on
        // sg_id: the count of detail rows and the sum of their amounts.
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select sg_id, sg_monto, sg_cantidad_cuota, sg_empresa_seguro, "
                        + "(select count(*) from detalle_seguro where ds_id_seguro = sg_id), (select sum(ds_monto) from detalle_seguro where ds_id_seguro = sg_id), sg_monto_cuota "
                        + "from cabecera_seguro where sg_chasis = 'CHASIS-DLGN2'")) {
            // If no header was stored, the recorded messages explain why.
            assertTrue(rs.next(), Pantalla.avisos.toString());
            // The total typed as 1.200.000 must be stored as 1200000.
            assertEquals(1200000.0, rs.getDouble(2), 0.001);
            assertEquals(3, rs.getInt(3));
            assertEquals(9823, rs.getInt(4));
            assertEquals(3, rs.getInt(5));
            // The detail amounts must add up to three times sg_monto_cuota within 1.0. For
            // instance, an instalment of 400.000 would need a detail sum between 1.199.999 and
            // 1.200.001.
            assertEquals(3 * rs.getDouble(7), rs.getDouble(6), 1.0);
        }
        pantalla.dispose();
    }
}
