package formularios.ImprimirContratos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import Util.DialogoAviso;
import soporte.Dialogos;
import soporte.Pantalla;

class PrincipalImprimirTest {

    @BeforeEach
    void datos() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982201, '9822011', 'HUGO', 'DLGZ')");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_confirmado, ven_borrado, ven_fecha, ven_impreso) values (982201, '9822011', 1, 1, 0, '05/07/2031', 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacab where ven_nro = 982201");
        Dialogos.sql("delete from clientes where cli_cod = 982201");
        panelReimprimir.detenerTimerTask();
        panelActual.detenerTimerTask();
    }

    /** In "reprint", the on-screen keyboard types the search; the sale of that day appears; the print asks the seller and stops without one. */
    @Test
    void reimprimirBuscaLaVentaYPideElVendedor() throws Exception {
        PrincipalImprimir pantalla = Pantalla.abrir("formularios.ImprimirContratos.PrincipalImprimir");
        JPanel contenedor = Pantalla.campo(pantalla, "contenedor");
        panelReimprimir panel = Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(pantalla, "btnReimprimir")).doClick();
            return (panelReimprimir) contenedor.getComponent(0);
        });
        JTextField busca = Pantalla.campo(panel, "txtBusca");
        Dialogos.enEdt(() -> {
            ((JDateChooser) Pantalla.campo(panel, "txtDate")).setDate(new SimpleDateFormat("dd/MM/yyyy").parse("05/07/2031"));
            busca.setText("");
            return null;
        });
        FormQueryTeclado teclado = Dialogos.abrirDesde(() -> busca.dispatchEvent(new MouseEvent(busca,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)), FormQueryTeclado.class);
        Dialogos.enEdt(() -> {
            for (String letra : new String[]{"D", "L", "G", "Z", "X"}) {
                for (Component c : teclado.getContentPane().getComponents()) {
                    if (c instanceof JButton && ((JButton) c).getText().equals(letra)) {
                        ((JButton) c).doClick();
                    }
                }
            }
            for (Component c : teclado.getContentPane().getComponents()) {
                if (c instanceof JButton && ((JButton) c).getText().equals("BORRAR")) {
                    ((JButton) c).doClick();
                }
            }
            for (Component c : teclado.getContentPane().getComponents()) {
                if (c instanceof JButton && ((JButton) c).getText().equals("ACEPTAR")) {
                    ((JButton) c).doClick();
                }
            }
            return null;
        });
        Dialogos.esperarCierre(teclado);
        assertEquals("DLGZ", busca.getText());
        JPanel medio = Pantalla.campo(panel, "PaneMedio");
        JButton venta = Dialogos.enEdt(() -> {
            assertEquals(1, medio.getComponentCount());
            return (JButton) medio.getComponent(0);
        });
        assertTrue(venta.getText().contains("HUGO DLGZ"));
        DialogoAviso aviso = Dialogos.abrirDesde(venta::doClick, DialogoAviso.class);
        FormCargarVendedor vendedor = Dialogos.abrirDesde(() -> aviso.getRootPane().getDefaultButton().doClick(), FormCargarVendedor.class);
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(vendedor, "btnCancelar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(vendedor);
        assertEquals("", vendedor.pasarCodigo);
        pantalla.dispose();
    }

    /** The seller code must be an existing employee: an unknown one is refused, a known one is handed back. */
    @Test
    void elCodigoDeVendedorDebeExistir() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli) values (982202, '9822022', 'VICTOR', 'DLGZ')");
        try {
            FormCargarVendedor form = Dialogos.enEdt(() -> new FormCargarVendedor(null, false));
            Pantalla.avisos.clear();
            Dialogos.enEdt(() -> {
                ((javax.swing.JPasswordField) Pantalla.campo(form, "txtCodigo")).setText("98299999");
                ((JButton) Pantalla.campo(form, "btnAceptar")).doClick();
                return null;
            });
            assertEquals("", form.pasarCodigo);
            assertTrue(Pantalla.avisos.stream().anyMatch(a -> a.contains("no encontrado")));
            Dialogos.enEdt(() -> {
                ((javax.swing.JPasswordField) Pantalla.campo(form, "txtCodigo")).setText("982202");
                ((JButton) Pantalla.campo(form, "btnAceptar")).doClick();
                return null;
            });
            assertEquals("982202", form.pasarCodigo);
            assertEquals("VICTOR DLGZ", form.nombre.replaceAll("\\s+", " ").trim());
        } finally {
            Dialogos.sql("delete from empleado where emp_nro = 982202");
        }
    }
}
