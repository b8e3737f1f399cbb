/*
 * Covers the insurance-type change screen on one insured credit seeded with type 0. A valid change
 * is stored and shown in the insured-credits list, while saving with no type chosen leaves the row
 * untouched and shows a message. Both tests use setup's client and credit, which are deleted after
 * each test.
 */
package formularios.Seguros;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class CambioTipoSeguroTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (970011, '9700011', 'LUIS', 'DLGS')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_seguro, venc_tiposeguro, venc_borrado, venc_fecha) values (970011, 970011, '9700011', 1, 0, 0, '01/02/2026')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 970011");
        Dialogos.sql("delete from clientes where cli_cod = 970011");
    }

    /** The insured credit listed in CobranzaSeguros changes to TOTAL and the list shows it. */
    @Test
    void elTipoDeSeguroCambiaYElListadoSeRefresca() throws Exception {
        // The list is created first and searched by the lowercase surname through its static
        // btnGuardar. The seeded credit must show as 0 - TREBOL before the change.
        CobranzaSeguros cobranza = Dialogos.enEdt(() -> new CobranzaSeguros(null, false));
        JTable tabla = Pantalla.campo(cobranza, "tabla");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(cobranza, "txtBuscar")).setText("dlgs");
            CobranzaSeguros.btnGuardar.doClick();
            assertEquals(1, tabla.getRowCount());
            assertEquals("0 - TREBOL", tabla.getValueAt(0, 3));
            return null;
        });
        CambioTipoSeguro pantalla = Pantalla.abrir("formularios.Seguros.CambioTipoSeguro");
        Dialogos.enEdt(() -> {
            // pasarDatos receives the credit number, the client text and the current type. Combo
            // entries read as code, dash and name, so choosing 1 - TOTAL should store 1.
            CambioTipoSeguro.pasarDatos("970011", "9700011 - LUIS DLGS", "0 - TREBOL");
            CambioTipoSeguro.comboEstado.setSelectedItem("1 - TOTAL");
            CambioTipoSeguro.btnGuardar.doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_tiposeguro from ventacre where venc_nro = 970011")) {
            rs.next();
            // The stored type must have gone from 0 to 1.
            assertEquals(1, rs.getInt(1));
        }
        // The same list table, which the test does not search again, must now show the new type.
        assertEquals("1 - TOTAL", tabla.getValueAt(0, 3));
        cobranza.dispose();
    }

    /** With no new type chosen nothing changes and the user is told. */
    @Test
    void sinTipoElegidoNoCambia() throws Exception {
        // Messages from earlier tests are cleared so the check below sees only this test's.
        Pantalla.avisos.clear();
        CambioTipoSeguro pantalla = Pantalla.abrir("formularios.Seguros.CambioTipoSeguro");
        Dialogos.enEdt(() -> {
            CambioTipoSeguro.pasarDatos("970011", "X", "0 - TREBOL");
            // Index 0 is used as the entry with no type chosen; the client text X only fills the
            // call.
            CambioTipoSeguro.comboEstado.setSelectedIndex(0);
            CambioTipoSeguro.btnGuardar.doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_tiposeguro from ventacre where venc_nro = 970011")) {
            rs.next();
            // Still 0, the type set in setup.
            assertEquals(0, rs.getInt(1));
        }
        assertEquals(true, Pantalla.avisos.stream().anyMatch(a -> a.contains("Seleccione")));
        pantalla.dispose();
    }
}
