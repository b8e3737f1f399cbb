/*
 * Tests the patrimony-line form and its search dialog. A branch with id 9701 is inserted before
 * each test. A line typed with an amount in the dd.ddd,dd format is saved for that branch and read
 * back from the table. The search then finds the line and loads it into the form. Cleanup deletes
 * the lines before the branch they point to.
 */
package formularios.Balance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

class FormAdministrarTablaPatrimonioTest {

    @BeforeEach
    void sucursal() throws Exception {
        // Cleans first so a leftover branch 9701 does not block the insert.
        borrar();
        Dialogos.sql("insert into sucursal (suc_id, suc_nombre, suc_borrado) values (9701, 'SUC DLGP', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from patrimonio_balance where pb_descripcion like 'PATRIM DLGP%'");
        Dialogos.sql("delete from sucursal where suc_id = 9701");
    }

    /** A patrimony line saved with its amounts is stored; found again by the search it loads back. */
    @Test
    void laLineaSeGrabaYSeCargaDesdeElBuscador() throws Exception {
        FormAdministrarTablaPatrimonio pantalla = Pantalla.abrir("formularios.Balance.FormAdministrarTablaPatrimonio");
        Dialogos.enEdt(() -> {
            pantalla.setVisible(true);
            return null;
        });
        Dialogos.enEdt(() -> null);
        Dialogos.enEdt(() -> {
            FormAdministrarTablaPatrimonio.txtMb_descripcion.setText("PATRIM DLGP INMUEBLE");
            // The amount uses dots for thousands and a comma for decimals; the stored value must
            // be 1500000.0.
            FormAdministrarTablaPatrimonio.txtMb_activo.setText("1.500.000,00");
            // Picks branch 9701, which the stored pb_sucursal must equal.
            FormAdministrarTablaPatrimonio.seleccionar(9701);
            FormAdministrarTablaPatrimonio.btnGuardar.doClick();
            return null;
        });
        int codigo;
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pb_codigo, pb_activo, pb_sucursal from patrimonio_balance where pb_descripcion = 'PATRIM DLGP INMUEBLE' and pb_borrado = 0")) {
            assertTrue(rs.next());
            codigo = rs.getInt(1);
            assertEquals(1500000.0, rs.getDouble(2), 0.001);
            assertEquals(9701, rs.getInt(3));
        }
        FormBuscadorPatrimonio_balance buscador = Dialogos.enEdt(() -> new FormBuscadorPatrimonio_balance(null, false));
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(buscador, "txtBuscar")).setText("dlgp inmueble");
            buscador.buscar();
            JTable tabla = Pantalla.campo(buscador, "tabla");
            assertEquals(1, tabla.getRowCount());
            // The search shows the amount back in the same formatted text it was typed in.
            assertEquals("1.500.000,00", tabla.getValueAt(0, 2));
            tabla.setRowSelectionInterval(0, 0);
            Dialogos.tecla(tabla, java.awt.event.KeyEvent.VK_ENTER);
            return null;
        });
        // After Enter the form holds the saved code, and OPERACION is expected to be 1.
        assertEquals(String.valueOf(codigo), FormAdministrarTablaPatrimonio.txtMb_codigo.getText());
        assertEquals(1, FormAdministrarTablaPatrimonio.OPERACION);
        pantalla.dispose();
    }
}
