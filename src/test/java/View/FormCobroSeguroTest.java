/*
 * Seeds the shared DatosView client with an insurance credit and an ordinary credit. The test
 * enters the client code in FormCobroSeguro and presses Enter, then checks that only the insurance
 * credit is listed. Finally it opens the cash count FormConteoDineroReal from a button of the same
 * screen, then closes it and waits for it to close.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import formularios.Caja.FormConteoDineroReal;
import soporte.Dialogos;
import soporte.Pantalla;

/** Insurance collection: the client's insurance credits are listed, and the cash count opens from the screen. */
class FormCobroSeguroTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        DatosView.borrarTodo();
        DatosView.cliente();
        // 990951 has venc_seguro 1, operation type 12 and a chassis; 990952 has venc_seguro 0 and
        // type 2. The two CED arguments fill the two placeholders in order.
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_cancelado, venc_borrado, venc_seguro, venc_tipoperacion, venc_totalc, venc_saldo, venc_chasis) values "
                + "(990951, ?, 0, 0, 1, 12, 600000, 600000, 'CHT8SEG'), (990952, ?, 0, 0, 0, 2, 999000, 999000, '')", DatosView.CED, DatosView.CED);
    }

    @AfterEach
    void borrar() throws Exception {
        DatosView.borrarTodo();
    }

    @Test
    void listaLosCreditosDeSeguroDelCliente() throws Exception {
        FormCobroSeguro pantalla = Pantalla.abrir("View.FormCobroSeguro");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodCliente", DatosView.CED);
            // The search runs on Enter in the code field, which Dialogos.tecla sends.
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCodCliente"), KeyEvent.VK_ENTER);
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            boolean seguro = false, otro = false;
            // Every cell is scanned, so the credit numbers are found whatever column holds them.
            for (int f = 0; f < tabla.getRowCount(); f++) {
                for (int c = 0; c < tabla.getColumnCount(); c++) {
                    Object v = tabla.getValueAt(f, c);
                    seguro |= v != null && v.toString().trim().equals("990951");
                    otro |= v != null && v.toString().trim().equals("990952");
                }
            }
            assertTrue(seguro);
            // The ordinary credit must not appear on the insurance screen.
            assertTrue(!otro);
            return null;
        });
        FormConteoDineroReal conteo = Dialogos.abrirDesde(() -> {
            try {
                // jButton16 is the button that opens the cash count; abrirDesde returns the window
                // it opens.
                DatosView.clic(pantalla, "jButton16");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormConteoDineroReal.class);
        Dialogos.enEdt(() -> {
            conteo.dispose();
            return null;
        });
        Dialogos.esperarCierre(conteo);
        pantalla.dispose();
    }
}
