/*
 * Tests FormChangeClient, which moves an existing maintenance record (ventaaceite_cab 990301,
 * seeded with client OTRO and sale 0) to another client and sale. Each test seeds a client whose
 * sale holds chassis CHCCT1, plus a second sale with no client holding chassis CHCCT2 that a
 * vehicle row describes. The record is then read back through mantenimiento. Input goes through
 * static fields of the form and through fields found by name, on the event thread.
 */
package CalvoFen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormChangeClientTest {

    @BeforeEach
    void datos() throws Exception {
        // Removes any rows left by an interrupted run so the fixed keys can be inserted again.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (?, ?, ?, ?)", 990301, "CCT-1", "ANA", "GOMEZ");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (?, ?, ?)", 990301, "CHCCT1", "MOTO CCT");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_borrado, ven_desistioya) values (?, ?, 0, 0)", 990301, "CCT-1");
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad) values (?, ?, 1)", 990301, "CHCCT1");
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad) values (?, ?, 1)", 990302, "CHCCT2");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_borrado, ven_desistioya) values (?, null, 0, 0)", 990302);
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (?, ?, ?)", 990302, "CHCCT2", "MOTO CCT 2");
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion) values (990301, 'MARCACCT')");
        Dialogos.sql("insert into modelo (mo_cod, mo_descripcion) values (990301, 'MODCCT')");
        Dialogos.sql("insert into color (co_cod, co_descripcion) values (990301, 'ROJO')");
        Dialogos.sql("insert into anfabricacion (anfa_cod, anfa_descripcion) values (990301, '2020')");
        // The vehicle ties chassis CHCCT2 to the seeded brand, model, colour and year rows, whose
        // descriptions make up the detail text checked in agregarChasisDeOtraVenta.
        Dialogos.sql("insert into vehiculo (ve_nro, ve_nrochasis, ve_marca, ve_modelo, ve_color, ve_anfabricacion, ve_chapanro) values (990301, 'CHCCT2', 990301, 990301, 990301, 990301, '')");
        // The starting values OTRO and 0 differ from anything the tests write, so an unchanged
        // record can be detected.
        Dialogos.sql("insert into ventaaceite_cab (vea_codigo, vea_cedula, vea_ventacabcod) values (?, ?, 0)", 990301, "OTRO");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventaaceite_cab where vea_codigo = 990301");
        Dialogos.sql("delete from ventadet where det_nro in (990301, 990302)");
        Dialogos.sql("delete from ventacab where ven_nro in (990301, 990302)");
        Dialogos.sql("delete from productos where pro_codigo in (990301, 990302)");
        Dialogos.sql("delete from vehiculo where ve_nro = 990301");
        Dialogos.sql("delete from marca where mar_cod = 990301");
        Dialogos.sql("delete from modelo where mo_cod = 990301");
        Dialogos.sql("delete from color where co_cod = 990301");
        Dialogos.sql("delete from anfabricacion where anfa_cod = 990301");
        Dialogos.sql("delete from clientes where cli_cod = 990301");
    }

    /**
     * Returns the record's trimmed client id and its sale number as text; the assertion fails the
     * test when the record is missing, so no empty result is ever read.
     */
    private String[] mantenimiento() throws Exception {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select vea_cedula, vea_ventacabcod from ventaaceite_cab where vea_codigo = 990301")) {
            assertTrue(rs.next());
            return new String[]{rs.getString(1).trim(), String.valueOf(rs.getInt(2))};
        }
    }

    /** The maintenance passes to the client typed and to the sale of the chassis chosen. */
    @Test
    void elMantenimientoPasaAlClienteYVentaElegidos() throws Exception {
        FormChangeClient pantalla = Pantalla.abrir("CalvoFen.FormChangeClient");
        Dialogos.enEdt(() -> {
            FormChangeClient.txtmcodigo.setText("990301");
            JTextField ced = Pantalla.campo(pantalla, "txtCodCliente");
            ced.setText("CCT-1");
            // Enter on the client id loads that client's sales into the chassis combo, each item
            // shown as the chassis followed by the sale number, here "CHCCT1 - 990301".
            Dialogos.tecla(ced, KeyEvent.VK_ENTER);
            assertEquals("CHCCT1 - 990301", FormChangeClient.comboChasis.getItemAt(0).toString());
            // Enter on the combo confirms the item as the chosen sale; without this step saving is
            // refused, as the second test shows.
            Dialogos.tecla(FormChangeClient.comboChasis, KeyEvent.VK_ENTER);
            ((JButton) Pantalla.campo(pantalla, "btnaceptar")).doClick();
            return null;
        });
        // Both values are replaced: OTRO becomes CCT-1, and sale 0 becomes 990301.
        assertEquals("CCT-1", mantenimiento()[0]);
        assertEquals("990301", mantenimiento()[1]);
        pantalla.dispose();
    }

    /** Without a client, or without a sale chosen, nothing is written. */
    @Test
    void sinClienteOSinVentaNoGraba() throws Exception {
        FormChangeClient pantalla = Pantalla.abrir("CalvoFen.FormChangeClient");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            FormChangeClient.txtmcodigo.setText("990301");
            ((JButton) Pantalla.campo(pantalla, "btnaceptar")).doClick();
            JTextField ced = Pantalla.campo(pantalla, "txtCodCliente");
            ced.setText("CCT-1");
            Dialogos.tecla(ced, KeyEvent.VK_ENTER);
            ((JButton) Pantalla.campo(pantalla, "btnaceptar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Ingrese un cliente!"));
        assertTrue(Pantalla.avisos.contains("Seleccione una venta"));
        // OTRO still being stored shows that neither click wrote anything.
        assertEquals("OTRO", mantenimiento()[0]);
        pantalla.dispose();
    }

    /** F1 on the chassis adds the chassis of another client's sale, with its sale number. */
    @Test
    void agregarChasisDeOtraVenta() throws Exception {
        FormChangeClient pantalla = Pantalla.abrir("CalvoFen.FormChangeClient");
        // F1 on the chassis combo opens AgregarChasisVenta; avisos is cleared only once the dialog
        // is open.
        AgregarChasisVenta dlg = Dialogos.abrirDesde(() -> Dialogos.tecla(FormChangeClient.comboChasis, KeyEvent.VK_F1), AgregarChasisVenta.class);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JTextField chasis = Pantalla.campo(dlg, "txtChasis");
            // An unknown chassis gives "Chasis no encontrado" and leaves the dialog open; the
            // lowercase "chcct2" still finds CHCCT2, after which the dialog closes.
            chasis.setText("NOEXISTE");
            ((JButton) Pantalla.campo(dlg, "btnAceptar")).doClick();
            chasis.setText("chcct2");
            ((JButton) Pantalla.campo(dlg, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(dlg);
        assertTrue(Pantalla.avisos.contains("Chasis no encontrado"));
        // Sale 990302 has no client, yet its chassis is added and selected; the detail text joins
        // brand, model, year and colour in that order.
        assertEquals("CHCCT2 - 990302", FormChangeClient.comboChasis.getSelectedItem());
        assertEquals("990302", FormChangeClient.txtNumventa.getText());
        assertEquals("MARCACCT MODCCT 2020 ROJO", FormChangeClient.txtChasisdetalle.getText());
        pantalla.dispose();
    }
}
