/*
 * Opens the instalment review screen, whose list includes credit 3715. Of three instalments seeded
 * on that credit, it checks that the paid one and the pending one appear with their states and
 * that the deleted one does not.
 */
package formularios.Listados;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The instalments of the credits under review (a fixed list): each credit's live instalments with their state. */
class FromListadoDeCuotasParaMirarTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Instalment 990651 is paid in full, 990652 is unpaid, and 990653 is deleted.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_nrocredito, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_borrado) values "
                + "(990651, 1, 3715, '10/01/2019', 111111, 111111, 1, 0), (990652, 2, 3715, '10/02/2019', 111111, 0, 0, 0), (990653, 3, 3715, '10/03/2019', 111111, 0, 0, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from vencuota where vcta_nro in (990651, 990652, 990653)");
    }

    @Test
    void muestraLasCuotasVivasDelCredito() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Listados.FromListadoDeCuotasParaMirar");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        int pendientes = 0;
        int pagadas = 0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            // Only the two seeded live rows are counted. Column 0 holds the instalment number as
            // text and column 5 holds its state; any state other than PENDIENTE counts as paid.
            if ("990651".equals(tabla.getValueAt(i, 0)) || "990652".equals(tabla.getValueAt(i, 0))) {
                if ("PENDIENTE".equals(tabla.getValueAt(i, 5))) {
                    pendientes++;
                } else {
                    pagadas++;
                }
            }
            // The deleted instalment is checked against every row, not just the seeded ones.
            assertTrue(!"990653".equals(tabla.getValueAt(i, 0)));
        }
        assertEquals(1, pendientes);
        assertEquals(1, pagadas);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
