/*
 * Checks that choosing a seller in FormBuscadorVendedor, opened from the equipment liquidation's
 * btnvendedor, selects that seller in the liquidation's cmbVendedor. One employee, 996011 ANIBAL
 * DLGVENDEDOR, is seeded before the test and deleted afterwards. The seeding step runs the cleanup
 * first, so an interrupted earlier run cannot block the insert.
 */
package formularios.Equpamientos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The equipment liquidation searches its seller with this dialog: the chosen one is selected in its seller combo. */
class FormBuscadorVendedorTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (996011, 'ANIBAL', 'DLGVENDEDOR', '996011X', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from empleado where emp_nro = 996011");
    }

    @Test
    void elVendedorElegidoQuedaEnLaLiquidacion() throws Exception {
        java.awt.Window liq = Pantalla.abrir("formularios.Equpamientos.FormLiquidacionEquipamientos");
        FormBuscadorVendedor bus = Dialogos.abrirDesde(() -> {
            // Any failure in finding or clicking the button is rethrown unchecked, so the test
            // still fails with it.
            try {
                ((JButton) Pantalla.campo(liq, "btnvendedor")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormBuscadorVendedor.class);
        // The search text is the surname in lowercase.
        Dialogos.elegirPrimero(bus, "dlgvendedor");
        Dialogos.enEdt(() -> {
            JComboBox<?> vendedor = Pantalla.campo(liq, "cmbVendedor");
            // Combo items read as number, ' - ', first name and surname, so the chosen employee
            // must be the selected item.
            assertEquals("996011 - ANIBAL DLGVENDEDOR", vendedor.getSelectedItem().toString());
            liq.dispose();
            return null;
        });
    }
}
