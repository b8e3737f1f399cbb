/*
 * Exercises FormCargaPrecioVehiculosElnoNix. The first test seeds a brand, model, year, two
 * cylinder sizes and a price row that uses size 996901. It selects that row, presses modify
 * (jButton4), accepts the notice, saves, and expects the size to still be 996901. The second opens
 * ABMMarca from jButton3 and checks that saving with no description is refused. It then adds a
 * brand and expects the brand combo to list it once the editor has closed. Teardown removes the
 * seeded rows by their fixed codes, and the added brand by its description.
 */
package formularios.Vehiculos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import View.ABMMarca;
import soporte.Dialogos;
import soporte.Pantalla;

/** Vehicle prices: a brand added in ABMMarca shows up in the brand combo when the editor closes; a brand needs a description. */
class FormCargaPrecioVehiculosElnoNixTest {

    @AfterEach
    void borrar() throws Exception {
        // The brand added through ABMMarca gets a code the test never sees, so it is deleted by
        // the upper-case description that the combo check looks for.
        Dialogos.sql("delete from marca where mar_descripcion = 'MARCA PRUEBA LINEAS' or mar_cod = 990702");
        Dialogos.sql("delete from modelo where mo_cod = 990702");
        Dialogos.sql("delete from anfabricacion where anfa_cod = 990702");
        Dialogos.sql("delete from vehiculoprecio where vpr_id = 996900");
        Dialogos.sql("delete from cilindrada where cil_cod in (996900, 996901)");
        Dialogos.sql("delete from marca where mar_cod = 996900");
        Dialogos.sql("delete from modelo where mo_cod = 996900");
        Dialogos.sql("delete from anfabricacion where anfa_cod = 996900");
    }

    @Test
    void modificarConservaLaCilindrada() throws Exception {
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion, mar_borrado) values (996900, 'MARCA CIL PRUEBA', 0)");
        Dialogos.sql("insert into modelo (mo_cod, mo_descripcion, mo_tipo, mo_borrado) values (996900, 'MODELO CIL PRUEBA', 'SEDAN', 0)");
        Dialogos.sql("insert into anfabricacion (anfa_cod, anfa_descripcion, anfa_borrado) values (996900, '2016', 0)");
        Dialogos.sql("insert into cilindrada (cil_cod, cil_descripcion) values (996900, '0000 CIL PRUEBA')");
        // Size 996900 sorts first by description ('0000' before 'ZZZZ'), while the price row uses
        // 996901. If the screen kept the first-listed size instead, the row would read 996900.
        Dialogos.sql("insert into cilindrada (cil_cod, cil_descripcion) values (996901, 'ZZZZ CIL PRUEBA')");
        Dialogos.sql("insert into vehiculoprecio (vpr_id, vpr_marcaid, vpr_modelo, vpr_ano, vpr_cilindrada, vpr_borrado) values (996900, 996900, 996900, 996900, 996901, 0)");
        Window pantalla = Pantalla.abrir("formularios.Vehiculos.FormCargaPrecioVehiculosElnoNix");
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            for (int i = 0; i < tabla.getRowCount(); i++) {
                // The cell is compared with the string "996900", so the id must sit in column 0 as
                // a String; otherwise no row is selected.
                if ("996900".equals(tabla.getValueAt(i, 0))) {
                    tabla.setRowSelectionInterval(i, i);
                }
            }
            return null;
        });
        JButton modificar = Pantalla.campo(pantalla, "jButton4");
        // Modify raises a modal DialogoAviso, so the click is posted and the test waits for the
        // notice to show.
        DialogoAviso aviso = Dialogos.abrirDesde(modificar::doClick, DialogoAviso.class);
        // The notice is accepted through its root pane's default button, then the test waits for
        // it to close before saving.
        Dialogos.enEdt(() -> { aviso.getRootPane().getDefaultButton().doClick(); return null; });
        Dialogos.esperarCierre(aviso);
        Dialogos.enEdt(() -> { ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick(); return null; });
        try (java.sql.Connection con = jdbc.Conexion.conectar();
                java.sql.ResultSet rs = con.createStatement().executeQuery("select vpr_cilindrada from vehiculoprecio where vpr_id = 996900")) {
            assertTrue(rs.next());
            // On failure the message lists the option-pane texts raised during modify and save.
            assertEquals(996901, rs.getInt(1), Pantalla.avisos.toString());
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    @Test
    void laMarcaNuevaApareceEnElCombo() throws Exception {
        // the screen starts on the first brand, model and year, so it needs one of each
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion, mar_borrado) values (990702, 'MARCA BASE PRUEBA', 0)");
        Dialogos.sql("insert into modelo (mo_cod, mo_descripcion, mo_tipo, mo_borrado) values (990702, 'MODELO BASE PRUEBA', 'SEDAN', 0)");
        Dialogos.sql("insert into anfabricacion (anfa_cod, anfa_descripcion, anfa_borrado) values (990702, '2015', 0)");
        Window pantalla = Pantalla.abrir("formularios.Vehiculos.FormCargaPrecioVehiculosElnoNix");
        JButton marcas = Pantalla.campo(pantalla, "jButton3");
        ABMMarca abm = Dialogos.abrirDesde(marcas::doClick, ABMMarca.class);
        Dialogos.enEdt(() -> {
            Pantalla.avisos.clear();
            ((JButton) Pantalla.campo(abm, "btnGuardar")).doClick();
            assertTrue(Pantalla.avisos.contains("Cargue la descripción"));
            ((JTextField) Pantalla.campo(abm, "txtDescripcion")).setText("marca prueba lineas");
            ((JButton) Pantalla.campo(abm, "btnGuardar")).doClick();
            // Closing the editor is what the combo reload depends on. esperarCierre also lets the
            // event thread run what followed the close before the combo is read.
            abm.dispose();
            return null;
        });
        Dialogos.esperarCierre(abm);
        boolean esta = Dialogos.enEdt(() -> {
            JComboBox<?> combo = Pantalla.campo(pantalla, "cmbMarca");
            for (int i = 0; i < combo.getItemCount(); i++) {
                // String.valueOf accepts any item type, and startsWith matches items that add more
                // text after the description.
                if (String.valueOf(combo.getItemAt(i)).startsWith("MARCA PRUEBA LINEAS")) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(esta);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
