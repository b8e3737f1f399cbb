/*
 * Checks both transfer reception screens. The same parameterized tests open each screen by class
 * name. Setup seeds a destination deposit and a product with 10 units in deposit 1. The reception
 * test chooses the destination, adds 4 units and saves, answering any question dialog by closing
 * it. It then checks the message and the stock and transfer sums in the database. The tax test
 * adds two 10% products and compares the 10% tax label with the total tax label.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The receptions of a transfer (FormTransferenciaRecepcion and its distributor variant): the
 * products received enter the stock of the destination deposit.
 */
class FormTransferenciaRecepcionTest {

    /**
     * Product code shared by the seeding, the queries and the cleanup.
     */
    static final String COD = "977210001";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Deposit 978 is the destination the reception test selects in the combo.
        Dialogos.sql("insert into deposito (dep_nro, dep_descripcion, dep_borrado) values (978, 'DLGR DESTINO', 0)");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo, pro_venta1, pro_venta2, pro_venta3, pro_venta4) "
                + "values (977211, ?, 'BULON DLGR', 0, 100, 150, 150, 150, 150)", COD);
        // The product's 10 units in deposit 1 are its stock before the reception.
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado) values (977211, ?, 10, '0', '', 1, 0)", COD);
    }

    @AfterEach
    void borrar() throws Exception {
        // The headers are found through the detail rows, so they must be deleted before those rows
        // are.
        Dialogos.sql("delete from transfcab where tr_nro in (select trd_nro from transfdet where trd_codprod = ?)", COD);
        Dialogos.sql("delete from transfdet where trd_codprod = ?", COD);
        // Also removes the history rows that saving a reception leaves for the product.
        Dialogos.sql("delete from historial_producto where hp_codprod = ?", COD);
        Dialogos.sql("delete from depstock where sto_codprod = ?", COD);
        Dialogos.sql("delete from productos where pro_codori = ?", COD);
        Dialogos.sql("delete from deposito where dep_nro = 978");
    }

    /**
     * Returns the first column of the first row. A SUM over no rows is SQL NULL, which getDouble
     * reads as 0.
     */
    private double suma(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"View.FormTransferenciaRecepcion", "View.FormTransferenciaRecepcionDistribuidoraGeneral"})
    void loRecibidoEntraAlDepositoDestino(String pantalla) throws Exception {
        Window p = Pantalla.abrir(pantalla);
        // Cleared so that the later message check and the diagnostics see only this test's
        // messages.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JComboBox<?> destino = Pantalla.campo(p, "cmbDeposito2");
            // Selects the item whose text starts with "978 - ", the seeded deposit. Another
            // deposit such as 9780 does not match because of the " - ".
            for (int i = 0; i < destino.getItemCount(); i++) {
                if (destino.getItemAt(i).toString().startsWith("978 - ")) {
                    destino.setSelectedIndex(i);
                }
            }
            // the destination is taken when the user leaves the combo
            java.awt.event.FocusEvent fe = new java.awt.event.FocusEvent(destino, java.awt.event.FocusEvent.FOCUS_LOST);
            for (java.awt.event.FocusListener l : destino.getFocusListeners()) {
                l.focusLost(fe);
            }
            JTextField cod = Pantalla.campo(p, "txtCodigo");
            cod.setText(COD);
            // Enter in the code field loads the product before the quantity is typed.
            Dialogos.tecla(cod, KeyEvent.VK_ENTER);
            ((JTextField) Pantalla.campo(p, "txtCantidad")).setText("4");
            ((JButton) Pantalla.campo(p, "btnAgregar")).doClick();
            return null;
        });
        // The collected messages are added to the failure text, so the reason for a rejected line
        // is visible.
        assertEquals(1, ((JTable) Pantalla.campo(p, "tableGrid")).getRowCount(), pantalla + " " + Pantalla.avisos);
        JButton grabar = Pantalla.campo(p, "btnGrabar");
        // the confirmation may ask about printing: any question is answered NO
        Dialogos.enEdt(() -> {
            // Saving may open a modal question that would block doClick. This thread, started
            // first, polls every 50 ms for up to 8 seconds. It disposes any showing DialogoAviso
            // on the event thread, which is how the question is answered with no.
            new Thread(() -> {
                long fin = System.currentTimeMillis() + 8000;
                while (System.currentTimeMillis() < fin) {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof Util.DialogoAviso && w.isShowing()) {
                            javax.swing.SwingUtilities.invokeLater(w::dispose);
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }).start();
            grabar.doClick();
            return null;
        });
        // The confirmation message shows that the save went through before the database is
        // checked.
        assertTrue(Pantalla.avisos.contains("Recepcion confirmada!!!"), pantalla + " " + Pantalla.avisos);
        // Deposit 978 had no rows for the product before, so its sum must equal the 4 units
        // received.
        assertEquals(4, suma("select sum(sto_cantidad) from depstock where sto_deposito = 978 and sto_codprod = '" + COD + "'"), 0.001, pantalla);
        // The transfer detail written by the save holds the same 4 units.
        assertEquals(4, suma("select sum(trd_cantidad) from transfdet where trd_codprod = '" + COD + "'"), 0.001, pantalla);
        p.dispose();
    }

    /** With two 10% lines the total tax is the sum of their shares, the same as the 10% tax. */
    @ParameterizedTest
    @ValueSource(strings = {"View.FormTransferenciaRecepcion", "View.FormTransferenciaRecepcionDistribuidoraGeneral"})
    void elIvaTotalEsElDeLasLineas(String pantalla) throws Exception {
        Window p = Pantalla.abrir(pantalla);
        try {
            // Two products, 996240 and 996241, both at 10% tax, each with 10 units in deposit 1.
            for (int i = 0; i < 2; i++) {
                Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_iva, pro_coststo, pro_venta1, pro_venta2, pro_venta3, pro_venta4) "
                        + "values (?, ?, 'TUERCA DLGW1', 0, 10, 110, 150, 150, 150, 150)", 996240 + i, String.valueOf(996240 + i));
                Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado) values (?, ?, 10, '0', '', 1, 0)",
                        996240 + i, String.valueOf(996240 + i));
            }
            Dialogos.enEdt(() -> {
                for (int i = 0; i < 2; i++) {
                    JTextField cod = Pantalla.campo(p, "txtCodigo");
                    // Each code is entered with a quantity of 1 and added as its own line.
                    cod.setText(String.valueOf(996240 + i));
                    Dialogos.tecla(cod, KeyEvent.VK_ENTER);
                    ((JTextField) Pantalla.campo(p, "txtCantidad")).setText("1");
                    ((JButton) Pantalla.campo(p, "btnAgregar")).doClick();
                }
                return null;
            });
            // Both lines must be in the grid before the labels are compared.
            assertEquals(2, ((JTable) Pantalla.campo(p, "tableGrid")).getRowCount(), pantalla + " " + Pantalla.avisos);
            // With only 10% lines, the total tax must read the same as the 10% tax label.
            String iva10 = ((javax.swing.JLabel) Pantalla.campo(p, "lbIva10")).getText();
            assertEquals(iva10, ((javax.swing.JLabel) Pantalla.campo(p, "lbTotaliva")).getText(), pantalla);
        } finally {
            // The screen and the extra products are removed even when an assertion fails.
            p.dispose();
            Dialogos.sql("delete from depstock where sto_codprod in ('996240', '996241')");
            Dialogos.sql("delete from productos where pro_codori in ('996240', '996241')");
        }
    }
}
