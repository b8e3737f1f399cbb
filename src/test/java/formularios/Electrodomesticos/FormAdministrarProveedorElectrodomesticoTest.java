/*
 * Checks that closing the supplier search with its exit button, without choosing anything, leaves
 * the appliance supplier form in new-record mode. A name and RUC typed afterwards must be saved as
 * a new row, which is read back by name. borrar runs before and after the test, so a row left by
 * an earlier run can neither satisfy nor block the check.
 */
package formularios.Electrodomesticos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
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

/** Appliance suppliers: a search closed without a choice leaves the screen saving a new supplier. */
class FormAdministrarProveedorElectrodomesticoTest {

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from proveedor_electrodomestico where pre_nombre = 'PROVEEDOR ELECTRO 993749'");
    }

    @Test
    void buscarSinElegirGuardaUnoNuevo() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Electrodomesticos.FormAdministrarProveedorElectrodomestico");
        JButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        FormBuscadorProveedorElectrodomestico listado = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProveedorElectrodomestico.class);
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(listado, "btnSalir")).doClick();
            return null;
        });
        // Waits for the search to close so the typed fields and the save act on the form's state
        // after the exit.
        Dialogos.esperarCierre(listado);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtPrr_nombre")).setText("PROVEEDOR ELECTRO 993749");
            ((JTextField) Pantalla.campo(pantalla, "txtPrr_ruc")).setText("993749-1");
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pre_ruc from proveedor_electrodomestico where pre_nombre = 'PROVEEDOR ELECTRO 993749'")) {
            assertTrue(rs.next());
            // The RUC read back by name must be exactly the one typed.
            assertEquals("993749-1", rs.getString(1));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
