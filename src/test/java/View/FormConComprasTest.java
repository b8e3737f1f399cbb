/*
 * Seeds supplier 990841 with a credit purchase of 300000, of which 100000 is paid on account, and
 * a cash purchase of 50000 with one line, both on DIA. The first test queries FormConCompras for
 * that supplier and day and checks the purchased, paid and owed totals. The second finds the cash
 * purchase by invoice number in FormConsultacomcont and recovers it into FormCompra, then checks
 * its line, total and supplier.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Purchase queries: cash and credit purchases of a supplier with paid and owed totals, and a cash purchase recovered with its lines. */
class FormConComprasTest {

    /**
     * Both purchases carry this day, and each query uses it as both ends of its range.
     */
    private static final String DIA = "16/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr) values (990841, 'PROVTEST')");
        // com_entrpar 100000 is the part of the 300000 credit purchase already paid.
        Dialogos.sql("insert into compracre_cab (com_nro, com_nrofact, com_total, com_entrpar, com_prove, com_fecha, com_activo) values (990841, 'T8-990841', 300000, 100000, 990841, ?, 0)", DIA);
        Dialogos.sql("insert into compracon_cab (com_nro, com_nrofact, com_hora, com_total, com_proveedor, com_fecha, com_fechac, com_activo, com_moneda) "
                + "values (990842, 'T8-990842', '08:00', 50000, 990841, ?, ?, 0, 1)", DIA, DIA);
        // 5 units at a cost of 10000 give a line total of 50000, matching the header's com_total.
        Dialogos.sql("insert into compra_con (com_nro, com_codpro, com_cant, cod_tipcan, com_costo, com_pventa1, com_pventa2, com_pventa3, com_lote, com_vencimiento, "
                + "com_iva5, com_iva10, com_excen) values (990842, 'T8PROD', 5, 1, 10000, 0, 0, 0, 'L1', '01/01/2032', 0, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // The detail line is deleted before its header.
        Dialogos.sql("delete from compra_con where com_nro = 990842");
        Dialogos.sql("delete from compracon_cab where com_nro = 990842");
        Dialogos.sql("delete from compracre_cab where com_nro = 990841");
        Dialogos.sql("delete from proveedores where prov_cod = 990841");
    }

    @Test
    void comprasDelProveedorConPagadoYSaldo() throws Exception {
        FormConCompras pantalla = Pantalla.abrir("View.FormConCompras");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtDesde", DIA);
            DatosView.texto(pantalla, "txtHasta", DIA);
            DatosView.texto(pantalla, "txtCodigoProv", "990841");
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(2, tabla.getRowCount());
            // Purchased 300000 + 50000 = 350000; paid 100000 + 50000 cash = 150000; owed 350000 −
            // 150000 = 200000.
            assertEquals(ut.cambDecimal(350000), ((JLabel) Pantalla.campo(pantalla, "lbTotalCompra")).getText());
            assertEquals(ut.cambDecimal(150000), ((JLabel) Pantalla.campo(pantalla, "lbTotalpagado")).getText());
            assertEquals(ut.cambDecimal(200000), ((JLabel) Pantalla.campo(pantalla, "lbTotalsaldo")).getText());
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void recuperaLaCompraContadoConSuDetalle() throws Exception {
        FormConsultacomcont pantalla = Pantalla.abrir("View.FormConsultacomcont");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.texto(pantalla, "jTextFieldNumfactura", "T8-990842");
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
            assertEquals(1, tabla.getRowCount());
            assertEquals("990842", tabla.getValueAt(0, 0).toString().trim());
            // The found purchase is selected before btnRecuperar is pressed.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        FormCompra compra = Dialogos.abrirDesde(() -> {
            try {
                DatosView.clic(pantalla, "btnRecuperar");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormCompra.class);
        Dialogos.enEdt(() -> {
            JTable det = Pantalla.campo(compra, "tabla");
            assertEquals(1, det.getRowCount());
            assertEquals("T8PROD", det.getValueAt(0, 0));
            // Column 6 holds the line total, 5 × 10000 = 50000.
            assertEquals(ut.cambDecimal(50000), det.getValueAt(0, 6));
            assertEquals(ut.cambDecimal(50000), ((JLabel) Pantalla.campo(compra, "lbTotal")).getText());
            // The supplier label reads "PROVEEDOR: code - description".
            assertEquals("PROVEEDOR: 990841 - PROVTEST", ((JLabel) Pantalla.campo(compra, "lbProveedor")).getText());
            compra.dispose();
            return null;
        });
        pantalla.dispose();
    }
}
