package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import formularios.Listados.CambioStockChapa;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** F8 of the plate listing: the plate of the credit moves between the company and the client (the stock filter of the list). */
class FormListadoChapaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_stockchapa, venc_chapa) values (990621, 0, 0, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 990621");
    }

    private static int stock() throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select venc_stockchapa from ventacre where venc_nro = 990621")) {
            assertTrue(rs.next());
            return rs.getInt(1);
        }
    }

    @Test
    void laChapaPasaALaEmpresaYVuelveAlCliente() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormListadoChapa");
        for (int destino : new int[]{1, 0}) {
            Dialogos.enEdt(() -> {
                CambioStockChapa d = new CambioStockChapa(pantalla, false);
                d.pasarCodigo("990621");
                JComboBox<?> cmb = Pantalla.campo(d, "cmbStock");
                // the dialog opens showing where the plate is now
                assertEquals(1 - destino, cmb.getSelectedIndex());
                d.setVisible(true);
                cmb.setSelectedIndex(destino);
                ((JButton) Pantalla.campo(d, "btnGuardar")).doClick();
                return null;
            });
            assertEquals(destino, stock());
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
