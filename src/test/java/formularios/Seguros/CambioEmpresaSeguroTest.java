/*
 * Changes the insurance company of one insured credit through the company-change screen. It then
 * checks both the stored company and that the insured-credits list shows it. Setup adds a company,
 * a client, and a credit with venc_seguro 1 and company 0; teardown deletes them in reverse order.
 */
package formularios.Seguros;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class CambioEmpresaSeguroTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into empresa_terceros (empt_id, empt_descripcion) values (9701, 'SEGUROS DLGE')");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (970012, '9700012', 'EVA', 'DLGE')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_seguro, venc_empresaseguro, venc_borrado, venc_fecha) values (970012, 970012, '9700012', 1, 0, 0, '01/02/2026')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 970012");
        Dialogos.sql("delete from clientes where cli_cod = 970012");
        Dialogos.sql("delete from empresa_terceros where empt_id = 9701");
    }

    /** The insurance company chosen is stored on the credit and the insured credits list shows it. */
    @Test
    void laEmpresaDelSeguroCambia() throws Exception {
        // The list window is built before the change screen opens, and the test never searches it
        // again, so seeing the new company in its table shows the save updated the list.
        CobranzaSeguros cobranza = Dialogos.enEdt(() -> new CobranzaSeguros(null, false));
        CambioEmpresaSeguro pantalla = Pantalla.abrir("formularios.Seguros.CambioEmpresaSeguro");
        Dialogos.enEdt(() -> {
            // pasarDatos, the combo and the save button are static members of the screen, used
            // without the instance returned by abrir. Combo items read as the company id, a dash
            // and the description.
            CambioEmpresaSeguro.pasarDatos("970012", "9700012 - EVA DLGE", "0 - NINGUNO");
            CambioEmpresaSeguro.comboEstado.setSelectedItem("9701 - SEGUROS DLGE");
            CambioEmpresaSeguro.btnGuardar.doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_empresaseguro from ventacre where venc_nro = 970012")) {
            rs.next();
            // 9701 is the company id inserted in setup, now expected on the credit.
            assertEquals(9701, rs.getInt(1));
        }
        JTable tabla = Pantalla.campo(cobranza, "tabla");
        boolean esta = false;
        // The list may hold other credits, so every row is scanned for credit 970012 in column 0
        // with the new company in column 4.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            esta |= tabla.getValueAt(i, 0).toString().equals("970012") && tabla.getValueAt(i, 4).equals("9701 - SEGUROS DLGE");
        }
        assertEquals(true, esta);
        cobranza.dispose();
    }
}
