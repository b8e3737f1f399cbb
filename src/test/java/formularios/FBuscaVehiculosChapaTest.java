/*
 * Drives FormJudicialesew on the Swing event thread, presses F3 on its static chassis combo and
 * waits for the FBuscaVehiculosChapa dialog that the key opens. A product row and a vehicle row
 * share the chassis code CHASISDLGA77, and the search must find the vehicle by its plate typed in
 * lower case. The after-each hook deletes both rows by that code.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;

class FBuscaVehiculosChapaTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from productos where pro_codori = 'CHASISDLGA77'");
        // Vehicle rows are matched through ve_detprod, the column that holds the same code as the
        // product.
        Dialogos.sql("delete from vehiculo where ve_detprod = 'CHASISDLGA77'");
    }

    /** F3 on FormJudicialesew's chassis list searches by plate and puts the chosen chassis in that list. */
    @Test
    void elChasisElegidoPorChapaQuedaEnElCombo() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_vehiculo, pro_borrado) values (99002, 'CHASISDLGA77', 'CAMIONETA PRUEBA', 1, 0)");
        Dialogos.sql("insert into vehiculo (ve_nro, ve_detprod, ve_nrochasis, ve_chapanro, ve_borrado) values (99002, 'CHASISDLGA77', 'CHASISDLGA77', 'XQZ 987', 0)");
        FormJudicialesew pantalla = Dialogos.enEdt(() -> {
            FormJudicialesew p = new FormJudicialesew(null, false, "");
            p.setVisible(true);
            return p;
        });
        FBuscaVehiculosChapa buscar = Dialogos.abrirDesde(() -> Dialogos.tecla(FormJudicialesew.comboChasis, KeyEvent.VK_F3),
                FBuscaVehiculosChapa.class);
        // Opening the search from this combo must leave the dialog's static presupuesto field at
        // 10.
        assertEquals(10, FBuscaVehiculosChapa.presupuesto);
        Dialogos.elegirPrimero(buscar, "xqz 987");
        // Picking the plate's row must put the chassis code, not the plate, into the combo.
        assertEquals("CHASISDLGA77", FormJudicialesew.comboChasis.getSelectedItem().toString());
        Dialogos.enEdt(() -> {
            pantalla.dispose();
            return null;
        });
    }
}
