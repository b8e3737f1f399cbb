/*
 * Checks that an expense type chosen in FormBuscadorTipGasto becomes the selection in the type
 * list of FormGasto. Two types prefixed DLGB are inserted before each test and deleted by that
 * prefix afterward.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormBuscadorTipGastoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Pantalla.principal();
        Dialogos.sql("insert into tip_gasto (tg_descripcion, tg_borrado) values ('DLGB LIMPIEZA', 0)");
        Dialogos.sql("insert into tip_gasto (tg_descripcion, tg_borrado) values ('DLGB VIATICOS', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from tip_gasto where tg_descripcion like 'DLGB%'");
    }

    /** The expense type found in the search is selected in the expense entry's type list. */
    @Test
    void elTipoElegidoQuedaSeleccionadoEnElGasto() throws Exception {
        // FormGasto is built on the event thread. Its button and its type list are static fields,
        // so they are reached through the class.
        FormGasto gasto = Dialogos.enEdt(() -> new FormGasto(null, false));
        FormBuscadorTipGasto b = Dialogos.abrirDesde(FormGasto.jButton2::doClick, FormBuscadorTipGasto.class);
        // "dlgb viat" matches only DLGB VIATICOS.
        Dialogos.elegirPrimero(b, "dlgb viat");
        String elegido = FormGasto.cmbTipoDeGasto.getSelectedItem().toString();
        // Items read "code - description". The expected code comes from the picker's static
        // codigo, because the inserts leave the code to the database.
        assertEquals(FormBuscadorTipogasto.codigo + " - DLGB VIATICOS", elegido);
        Dialogos.enEdt(() -> {
            gasto.dispose();
            return null;
        });
    }
}
