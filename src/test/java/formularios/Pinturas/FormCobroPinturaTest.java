/*
 * Drives the paint payment screen with a total of 300000 passed through pasardatos. The first test
 * inserts banks 990701 to 990706, opens the cheque dialog by calling lblcheque's mouse listeners
 * directly, and checks the cheques handed back in cobro.cheques. The second test pays the whole
 * total by transfer and checks the chosen bank number in cobro.banco. borrar deletes the test
 * banks after each test.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import View.AbmChequereci;
import soporte.Dialogos;
import soporte.Pantalla;

/** Paint payment: cheques entered in AbmChequereci come back (InterfaceCheque) as the cheque amount; they may not exceed the total. */
class FormCobroPinturaTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from banco where ban_nro between 990701 and 990706");
    }

    @Test
    void losChequesVuelvenComoMontoCheque() throws Exception {
        // the screen preselects the sixth bank, so it needs six
        for (int i = 1; i <= 6; i++) {
            Dialogos.sql("insert into banco (ban_nro, ban_descripcion, ban_borrado) values (?, ?, 0)", 990700 + i, "BANCO PRUEBA LINEAS " + i);
        }
        FormCobroPintura cobro = Pantalla.abrir("formularios.Pinturas.FormCobroPintura");
        // 300000 is the total that the cheque amounts are checked against.
        Dialogos.enEdt(() -> { cobro.pasardatos(300000, 1); return null; });
        JLabel cheque = Pantalla.campo(cobro, "lblcheque");
        AbmChequereci abm = Dialogos.abrirDesde(() -> {
            // A single click with no modifiers, given straight to mouseClicked of each listener.
            MouseEvent e = new MouseEvent(cheque, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false);
            for (MouseListener l : cheque.getMouseListeners()) {
                l.mouseClicked(e);
            }
        }, AbmChequereci.class);
        Dialogos.enEdt(() -> {
            JComboBox<?> banco = Pantalla.campo(abm, "cmbBanco");
            for (int i = 0; i < banco.getItemCount(); i++) {
                // The items begin with the bank number, so the prefix 990701 selects the first
                // test bank.
                if (banco.getItemAt(i).toString().startsWith("990701")) {
                    banco.setSelectedIndex(i);
                }
            }
            ((JTextField) Pantalla.campo(abm, "txtNumero")).setText("123456");
            ((JTextField) Pantalla.campo(abm, "txtMonto")).setText("400.000");
            Pantalla.avisos.clear();
            ((JButton) Pantalla.campo(abm, "btnAgregar")).doClick();
            assertTrue(Pantalla.avisos.contains("LOS CHEQUES SUPERAN EL TOTAL A PAGAR"));
            ((JTextField) Pantalla.campo(abm, "txtMonto")).setText("250.000");
            ((JButton) Pantalla.campo(abm, "btnAgregar")).doClick();
            ((JButton) Pantalla.campo(abm, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(abm);
        // Just one cheque, because the refused 400000 was never added.
        assertEquals(1, cobro.cheques.size());
        assertEquals(250000, cobro.cheques.get(0).getMonto());
        assertEquals(990701, cobro.cheques.get(0).getBanco());
        Dialogos.enEdt(() -> { cobro.dispose(); return null; });
    }

    /** A transfer to the first bank of the list is a valid payment. */
    @Test
    void laTransferenciaAlPrimerBancoSeAcepta() throws Exception {
        FormCobroPintura cobro = Pantalla.abrir("formularios.Pinturas.FormCobroPintura");
        Dialogos.enEdt(() -> {
            cobro.pasardatos(300000, 1);
            ((JComboBox<?>) Pantalla.campo(cobro, "jcbanco")).setSelectedIndex(0);
            ((JTextField) Pantalla.campo(cobro, "txttransferencia")).setText("300.000");
            ((JTextField) Pantalla.campo(cobro, "txtnumero")).setText("996701");
            Pantalla.avisos.clear();
            ((JButton) Pantalla.campo(cobro, "btnaceptar")).doClick();
            return null;
        });
        // An empty avisos shows the payment raised no warning.
        assertTrue(Pantalla.avisos.isEmpty(), Pantalla.avisos.toString());
        Object primero = ((JComboBox<?>) Pantalla.campo(cobro, "jcbanco")).getItemAt(0);
        // Items read "number - description"; the part before " - ", parsed as an integer, must
        // equal cobro.banco.
        assertEquals(Integer.parseInt(primero.toString().split(" - ")[0]), cobro.banco);
        Dialogos.enEdt(() -> { cobro.dispose(); return null; });
    }
}
