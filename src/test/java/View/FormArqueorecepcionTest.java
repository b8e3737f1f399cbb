/*
 * Runs the reception close end to end: it seeds one consumption of 80000 whose only detail line is
 * the 'T9GREEN' product, opens the close for the cashier, confirms the DialogoAviso and waits for
 * the final message, then reads the stored totals from arqcaja. The report viewer windows and the
 * screen are disposed on the event thread at the end.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The reception's cash close stores the greenfee total of the cashier's open consumptions. */
class FormArqueorecepcionTest {

    private static final int CAJERO = 993511;
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_tipo, pro_borrado) values (993511, 'T9GREEN', 'GREENFEE T9', 1, 0)");
        // Dated today with consc_arqueo at 0, like the open rows the close is expected to pick up.
        Dialogos.sql("insert into consumicioncab (consc_codigo, consc_usuario, consc_fecha, consc_arqueo, consc_borrado, consc_total) values (993511, ?, ?, 0, 0, 80000)",
                CAJERO, ut.fechaActual());
        Dialogos.sql("insert into consumiciondet (cons_codigo, cons_codprod, cons_precio, cons_total, cons_cantidad) values (993511, 'T9GREEN', 80000, 80000, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from consumiciondet where cons_codigo = 993511");
        Dialogos.sql("delete from consumicioncab where consc_codigo = 993511");
        Dialogos.sql("delete from productos where pro_codigo = 993511");
        Dialogos.sql("delete from arqcaja where arq_usuario = ?", CAJERO);
    }

    @Test
    void elCierreGuardaElTotalDeGreenfee() throws Exception {
        FormArqueorecepcion pantalla = DatosView.abrirArqueo("View.FormArqueorecepcion", CAJERO);
        JButton cerrar = Pantalla.campo(pantalla, "btnCiecaja");
        // Cleared before the click so esperarAviso matches only the message of this close.
        Pantalla.avisos.clear();
        DialogoAviso aviso = Dialogos.abrirDesde(cerrar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        DatosView.esperarAviso("Cierre del dia Realizado!!!");
        // The same 80000 appears in both totals, since the consumption's only line is the greenfee
        // product; round keeps decimal places out of the text.
        assertEquals("80000 80000", DatosView.uno(
                "select round(arq_totconsumicion) || ' ' || round(arq_totgreenfee) from arqcaja where arq_usuario = ?", CAJERO));
        Dialogos.enEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w.getClass().getName().startsWith("net.sf.jasperreports")) {
                    w.dispose();
                }
            }
            pantalla.dispose();
            return null;
        });
    }
}
