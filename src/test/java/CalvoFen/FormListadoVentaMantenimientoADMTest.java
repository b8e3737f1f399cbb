/*
 * Seeding, cleanup and checks come from static helpers of FormListadoVentaChapaADMTest, so this
 * listing is tested against the same rows.
 */
package CalvoFen;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import formularios.PanelAdministrativo.FormListadoVentaChapaADMTest;

/** "Ventas Mantenimiento" of the administrative panel lists the maintenance credit sales (type 13) only. */
class FormListadoVentaMantenimientoADMTest {

    @BeforeEach
    void datos() throws Exception {
        FormListadoVentaChapaADMTest.insertar();
    }

    @AfterEach
    void borrar() throws Exception {
        FormListadoVentaChapaADMTest.quitar();
    }

    @Test
    void listaLasVentasDeMantenimientoConSuSaldo() throws Exception {
        // The arguments are the menu entry and the form class, then the sale number, the
        // description and the two 700000 amounts the helper expects for the listed row.
        FormListadoVentaChapaADMTest.listar("Ventas Mantenimiento", FormListadoVentaMantenimientoADM.class, 996112, "SERVICE DLG112", 700000, 700000);
    }
}
