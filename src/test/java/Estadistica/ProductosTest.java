/*
 * Applies a fixed 2% rate to one used vehicle over 18 months on the product price screen and
 * confirms it in the notice. It then reads back the stored prices, the rate on the vehicle's model
 * entry and the two history tables. The seeded product, vehicle, model rate entry and stock row
 * are tied together by code 9722 and chassis T17CHP.
 */
package Estadistica;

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
import Util.utGen;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Vehicle prices at a fixed rate: the listed vehicle's new total follows from the rate and the
 * term, and applying it stores the new prices, the rate of its model and the history.
 */
class ProductosTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_porcentaje) values (9722, 'T17CHP', 'AUTO T17', 0)");
        Dialogos.sql("insert into vehiculo (ve_nro, ve_nrochasis, ve_marca, ve_modelo, ve_anfabricacion) values (9722, 'T17CHP', 9722, 9722, 9722)");
        // The model rate entry starts at rate 0 and down payment 0, so the values read at the end
        // can only come from applying the rate.
        Dialogos.sql("insert into vehiculoporcentaje (vpp_id, vpp_marcaid, vpp_modelo, vpp_ano, vpp_compra, vpp_entrega) values (9722, 9722, 9722, 9722, 0, 0)");
        Dialogos.sql("insert into stocks (chasis, id, modelo, ano, color, estado, meses18, costo, entregaminima) "
                + "values ('T17CHP', '9722', 'MODT17', '2021', 'ROJO', 'USADO', 10000, 8000, 2000)");
    }

    @AfterEach
    void borrar() throws Exception {
        // History rows are removed first, along with the seeded rows, so every run starts with no
        // history for this vehicle.
        Dialogos.sql("delete from historial_cambioporcentaje where chasis = 'T17CHP'");
        Dialogos.sql("delete from historial_tasas where codigo = 9722");
        Dialogos.sql("delete from stocks where chasis = 'T17CHP'");
        Dialogos.sql("delete from vehiculoporcentaje where vpp_id = 9722");
        Dialogos.sql("delete from vehiculo where ve_nro = 9722");
        Dialogos.sql("delete from productos where pro_codigo = 9722");
    }

    @Test
    void aplicaLaTasaFijaAlVehiculo() throws Exception {
        Productos pantalla = Pantalla.abrir("Estadistica.Productos");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            ((JComboBox<?>) Pantalla.campo(pantalla, "comboEstado")).setSelectedItem("USADO");
            ((JComboBox<?>) Pantalla.campo(pantalla, "comboMeses")).setSelectedItem("18 MESES");
            Productos.cmbMarca.setSelectedIndex(2);
            ((JTextField) Pantalla.campo(pantalla, "txtDetalle")).setText("T17CHP");
            ((JTextField) Pantalla.campo(pantalla, "txtTasafija")).setText("2,00");
            ((JButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            // 2000 down + 6000 invested + 18 months at 2% of 6000
            assertEquals(ut.cambDecimal(10160), tabla.getValueAt(0, 4));
            return null;
        });
        // The apply button opens a confirmation notice, and its default button accepts it.
        DialogoAviso aviso = Dialogos.abrirDesde(((JButton) Pantalla.campo(pantalla, "jButton2"))::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        Dialogos.esperarCierre(aviso);
        // An empty task. It is placed here so that the database is read after the event thread has
        // run this task, following the notice's handling.
        Dialogos.enEdt(() -> null);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pro_meses18, pro_meses12, pro_porcentaje, vpp_compra, vpp_entrega, "
                        + "(select count(*) from historial_tasas where codigo = 9722), (select monto18 from historial_cambioporcentaje where chasis = 'T17CHP') "
                        + "from productos, vehiculoporcentaje where pro_codigo = 9722 and vpp_id = 9722")) {
            assertTrue(rs.next());
            assertEquals(10160, rs.getDouble(1), 0.001);
            // The 12-month price is stored as 9560 next to the 18-month 10160.
            assertEquals(9560, rs.getDouble(2), 0.001);
            assertEquals(2, rs.getDouble(3), 0.001);
            // The model entry keeps the rate as a whole number, 2, and the down payment of 2000.
            assertEquals(2, rs.getInt(4));
            assertEquals(2000, rs.getDouble(5), 0.001);
            // Exactly one rate history row and one price change row, holding the new 18-month
            // total.
            assertEquals(1, rs.getInt(6));
            assertEquals(10160, rs.getDouble(7), 0.001);
        }
        assertTrue(Pantalla.avisos.contains("CAMBIOS REALIZADOS!"), Pantalla.avisos.toString());
        pantalla.dispose();
    }
}
