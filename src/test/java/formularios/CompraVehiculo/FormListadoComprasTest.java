/*
 * Inserts purchase 990701 with total 10000 and comprobante 'PRLIN-COMP', finds it in the purchases
 * list and pays it through PAGAR. A DialogoAviso confirmation leads to FormCreditoGenerico, where
 * three installments are requested. The cuota rows are read back by their description suffix to
 * check their count, their sum and how far apart they are.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import formularios.FormaPagos.FormCreditoGenerico;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Purchases list: it lists the purchase searched; PAGAR opens FormCreditoGenerico, which records the installments (cuota) adding up to the total. */
class FormListadoComprasTest {

    /**
     * One id serves the insert and every cleanup query.
     */
    static final int COMPRA = 990701;

    @AfterEach
    void borrar() throws Exception {
        // Installments are matched by a description ending in 'OPERACION 990701', since that is
        // how they are identified here.
        Dialogos.sql("delete from cuota where cuo_descripcion like '%OPERACION " + COMPRA + "'");
        Dialogos.sql("delete from movimiento_tipo where cc_movimiento = ? and cc_tipo = 1", COMPRA);
        Dialogos.sql("delete from compras where com_id = ?", COMPRA);
    }

    @Test
    void listaLaCompraYGeneraSuCredito() throws Exception {
        Dialogos.sql("insert into compras (com_id, com_comprobante, com_fecha, com_hora, com_moneda, com_total, com_borrado, com_proveedor, com_usuario) "
                + "values (?, 'PRLIN-COMP', to_char(now(), 'dd/MM/yyyy'), '10:00:00', 2, 10000, 0, 0, 0)", COMPRA);
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormListadoCompras");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("PRLIN-COMP");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            // The comprobante is typed into txtChasis, and exactly one purchase must match.
            assertEquals(1, tabla.getRowCount());
            // The row is selected because PAGAR acts on the selected purchase.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        JButton pagar = Pantalla.campo(pantalla, "btnPagar");
        DialogoAviso aviso = Dialogos.abrirDesde(pagar::doClick, DialogoAviso.class);
        // The default button accepts the confirmation, and abrirDesde waits for the credit form it
        // opens.
        FormCreditoGenerico credito = Dialogos.abrirDesde(() -> aviso.getRootPane().getDefaultButton().doClick(), FormCreditoGenerico.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(credito, "txtCuotas")).setText("3");
            ((JButton) Pantalla.campo(credito, "btnGuardar")).doClick();
            return null;
        });
        // Waiting for the credit form to close ensures the installments are written before they
        // are queried.
        Dialogos.esperarCierre(credito);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select count(*), sum(cuo_monto), max(cuo_monto) - min(cuo_monto) from cuota where cuo_descripcion like '%OPERACION " + COMPRA + "'")) {
            rs.next();
            assertEquals(3, rs.getInt(1));
            assertEquals(10000, rs.getDouble(2), 0.001);
            // 10000 / 3 gives 3333.33 with 0.01 left over, for example 3333.34 + 3333.33 +
            // 3333.33. The spread of 0.01 with tolerance 0.011 accepts anything from 0 up to
            // 0.021.
            assertEquals(0.01, rs.getDouble(3), 0.011);
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
