/*
 * Tests the plate sales listing of the administrative panel. insertar seeds one client with a
 * plate credit (type 5) and a maintenance credit (type 13) on 09/09/2004, each with instalments.
 * listar opens the listing by clicking its label on the panel, searches that date and checks its
 * single row and balance. insertar, quitar and listar are public and static, and listar takes the
 * listing class, so tests of other listings of the same kind can reuse them.
 */
package formularios.PanelAdministrativo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.jdesktop.swingx.JXLabel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** "VENTA CHAPAS" of the administrative panel lists the plate credit sales of the range with what is still owed; not other kinds of credit. */
public class FormListadoVentaChapaADMTest {

    /**
     * Expected amounts go through the same cambDecimal formatting the listing uses, so the checks
     * do not depend on the locale.
     */
    private static final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        insertar();
    }

    @AfterEach
    void borrar() throws Exception {
        quitar();
    }

    /** A plate sale (type 5) and a maintenance sale (type 13) of 09/09/2004 of one client, with instalments. */
    public static void insertar() throws Exception {
        // Clears first, so a run that stopped midway does not leave codes that make the inserts
        // fail.
        quitar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996111, '996111', 'HUGO', 'DLGADM')");
        // Only the type 5 credit must be listed; the type 13 credit of the same client and day
        // must not.
        Dialogos.sql("insert into ventacre (venc_nro, venc_fecha, venc_cliente, venc_tipoperacion, venc_moneda, venc_totalc, venc_costo, venc_chasis, venc_borrado, venc_cancelado, usuariosct) values "
                + "(996111, '09/09/2004', '996111', 5, 1, 500000, 200000, 'CHAPA DLG111', 0, 0, 1), "
                + "(996112, '09/09/2004', '996111', 13, 1, 700000, 300000, 'SERVICE DLG112', 0, 0, 1)");
        // Credit 996111 has instalment 1 fully paid and instalment 2 owing 250000 − 50000 =
        // 200000, which is the balance the plate test expects.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_nrocredito, vcta_pagado, vcta_borrado) values "
                + "(996111, 1, '09/10/2004', 250000, 250000, 996111, 1, 0), (996112, 2, '09/11/2004', 250000, 50000, 996111, 0, 0), "
                + "(996113, 1, '09/10/2004', 700000, 0, 996112, 0, 0)");
    }

    public static void quitar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from vencuota where vcta_nrocredito in (996111, 996112)");
        // Also removes credit 996700, which losTotalesNoMezclanMonedas adds.
        Dialogos.sql("delete from ventacre where venc_nro in (996111, 996112, 996700)");
        Dialogos.sql("delete from clientes where cli_cod = 996111");
    }

    @Test
    void listaLasVentasDeChapaConSuSaldo() throws Exception {
        listar("VENTA CHAPAS", FormListadoVentaChapaADM.class, 996111, "CHAPA DLG111", 500000, 200000);
    }

    /** With sales in guaranies and in dollars, each currency is totalled apart. */
    @Test
    void losTotalesNoMezclanMonedas() throws Exception {
        // A dollar plate sale of 1000 for the same client and day.
        Dialogos.sql("insert into ventacre (venc_nro, venc_fecha, venc_cliente, venc_tipoperacion, venc_moneda, venc_totalc, venc_costo, venc_chasis, venc_borrado, venc_cancelado, usuariosct) values "
                + "(996700, '09/09/2004', '996111', 5, 2, 1000, 400, 'CHAPA DLG700', 0, 0, 1)");
        FormListadoVentaChapaADM listado = Dialogos.enEdt(() -> new FormListadoVentaChapaADM(null, false));
        Dialogos.enEdt(() -> {
            buscar(listado);
            // Guaraníes and dollars are totalled apart: 500000 Gs. and 1000 US$, not one sum of
            // 501000.
            assertEquals("TOT. VENTA: " + ut.cambDecimal(500000) + " Gs. / " + ut.cambDecimal(1000) + " US$",
                    ((JLabel) Pantalla.campo(listado, "lbTotal")).getText());
            listado.dispose();
            return null;
        });
    }

    /**
     * Opens the listing from its label of the panel, lists the active sales of 09/09/2004 and checks
     * the only line: the credit of its type with its total and the unpaid part of its instalments.
     */
    public static void listar(String etiqueta, Class<? extends FormListadoVentaChapaADM> tipo, int credito, String detalle,
            double total, double saldo) throws Exception {
        Plantillas.FormPanelAdministrativo panel = Pantalla.abrir("Plantillas.FormPanelAdministrativo");
        // The label is looked up by text through the panel's nested containers.
        JXLabel l = etiqueta(panel.getContentPane(), etiqueta);
        assertNotNull(l, etiqueta);
        // A single click (count 1) is passed to each of the label's listeners, which opens a
        // window of the given class.
        MouseEvent clic = new MouseEvent(l, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false);
        FormListadoVentaChapaADM listado = Dialogos.abrirDesde(() -> {
            for (MouseListener m : l.getMouseListeners()) {
                m.mouseClicked(clic);
            }
        }, tipo);
        Dialogos.enEdt(() -> {
            buscar(listado);
            JTable tabla = Pantalla.campo(listado, "tabla");
            assertEquals(1, tabla.getRowCount());
            // Column 0 is the credit number, 2 the client as "cedula - name surname", 3 the
            // detail, 5 the total, 7 the balance and 8 the user.
            assertEquals(credito, tabla.getValueAt(0, 0));
            assertEquals("996111 - HUGO DLGADM", tabla.getValueAt(0, 2));
            assertEquals(detalle, tabla.getValueAt(0, 3));
            assertEquals(ut.cambDecimal(total), tabla.getValueAt(0, 5));
            assertEquals(ut.cambDecimal(saldo), tabla.getValueAt(0, 7));
            assertEquals("admin", tabla.getValueAt(0, 8));
            // With a single line, the total balance equals that line's balance.
            assertEquals("TOT. SALDO: " + ut.cambDecimal(saldo), ((JLabel) Pantalla.campo(listado, "lbSaldo")).getText());
            listado.dispose();
            return null;
        });
        Dialogos.esperarCierre(listado);
        Dialogos.enEdt(() -> { panel.dispose(); return null; });
    }

    /** On the event thread: lists the active sales of 09/09/2004. */
    private static void buscar(FormListadoVentaChapaADM listado) throws Exception {
        // Sets both ends of the range to 09/09/2004 with the date filter on and only active sales,
        // then searches.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        ((JCheckBox) Pantalla.campo(listado, "chkFecha")).setSelected(true);
        ((JDateChooser) Pantalla.campo(listado, "txtDesde")).setDate(f.parse("09/09/2004"));
        ((JDateChooser) Pantalla.campo(listado, "txtHasta")).setDate(f.parse("09/09/2004"));
        ((JRadioButton) Pantalla.campo(listado, "rbActivos")).setSelected(true);
        ((JButton) Pantalla.campo(listado, "btnBuscar")).doClick();
    }

    /**
     * Depth-first search that returns the first JXLabel with exactly this text, or null if there
     * is none. A non-matching JXLabel is searched as a container too.
     */
    private static JXLabel etiqueta(Container c, String texto) {
        for (Component h : c.getComponents()) {
            if (h instanceof JXLabel && texto.equals(((JXLabel) h).getText())) {
                return (JXLabel) h;
            }
            if (h instanceof Container) {
                JXLabel l = etiqueta((Container) h, texto);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
