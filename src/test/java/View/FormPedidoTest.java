/*
 * Saves a purchase order. Setup writes a supplier and a product linked to it with cost 300. The
 * test fires the window-opened event, picks the supplier in the combo by its code prefix and adds
 * 10 units of the product. It then saves and answers SI in the confirmation. The write happens
 * after the confirmation closes, so the test polls the detail table before checking quantity 10,
 * cost 300 and one header for that supplier by the current user.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormPedidoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr, prov_direc, prov_telef) values (977111, 'PROV DLGD', 'CALLE 3', '0983')");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo, pro_codprov) values (977111, '977110001', 'TUERCA DLGD', 0, 300, 977111)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Detail rows go first, then headers, then the product and supplier they refer to.
        Dialogos.sql("delete from pedidoscompradet where cp_codprod = '977110001'");
        Dialogos.sql("delete from pedidoscompracab where cpc_proveedor = 977111");
        Dialogos.sql("delete from productos where pro_codori = '977110001'");
        Dialogos.sql("delete from proveedores where prov_cod = 977111");
    }

    /** A purchase order of the product and quantity entered is saved for the supplier chosen. */
    @Test
    void elPedidoSeGrabaConSusProductos() throws Exception {
        FormPedido p = Pantalla.abrir("View.FormPedido");
        Dialogos.enEdt(() -> {
            p.dispatchEvent(new java.awt.event.WindowEvent(p, java.awt.event.WindowEvent.WINDOW_OPENED));
            JComboBox<?> prov = Pantalla.campo(p, "cmbProveedor");
            // The loop does not break, so if several items matched, the last one would stay
            // selected; the fixture creates one.
            for (int i = 0; i < prov.getItemCount(); i++) {
                // Matching "977111 - " with its separator keeps a longer code that starts with
                // 977111 from being chosen.
                if (prov.getItemAt(i).toString().startsWith("977111 - ")) {
                    prov.setSelectedIndex(i);
                }
            }
            // The product is located after the supplier is selected.
            p.locProducto("977110001", 0, "");
            ((JTextField) Pantalla.campo(p, "txtCantidad")).setText("10");
            ((JButton) Pantalla.campo(p, "btnAgregar")).doClick();
            return null;
        });
        assertEquals(1, ((JTable) Pantalla.campo(p, "tabla1")).getRowCount());
        JButton guardar = Pantalla.campo(p, "btnGuardar");
        DialogoAviso aviso = Dialogos.abrirDesde(guardar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            Botones.buscar(aviso, "SI").doClick();
            return null;
        });
        Dialogos.esperarCierre(aviso);
        // the order is written after the confirmation closes, on the event thread
        long fin = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < fin) {
            try (Connection con = Conexion.conectar();
                    ResultSet rs = con.createStatement().executeQuery("select count(*) from pedidoscompradet where cp_codprod = '977110001'")) {
                rs.next();
                if (rs.getInt(1) > 0) {
                    break;
                }
            }
            Thread.sleep(50);
        }
        // An empty task on the event thread returns only after work already queued there has run.
        Dialogos.enEdt(() -> null);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select d.cp_cantidad, d.cp_costo, "
                        + "(select count(*) from pedidoscompracab c where c.cpc_proveedor = 977111 and c.cpc_usuario = " + Conexion.getUsua().getCodigo()
                        + ") from pedidoscompradet d where d.cp_codprod = '977110001'")) {
            assertTrue(rs.next());
            assertEquals(10, rs.getDouble(1), 0.001);
            // The cost is expected to be the product's pro_coststo of 300.
            assertEquals(300, rs.getDouble(2), 0.001);
            // Exactly one header matches only because the cleanup removes this supplier's earlier
            // orders.
            assertEquals(1, rs.getInt(3));
        }
        p.dispose();
    }
}
