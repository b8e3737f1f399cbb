/*
 * Checks the vehicle rate screen for a used vehicle on a 24-month term. It expects the price,
 * profit, investment, rate and installment that follow from the seeded 18-month price of 10000,
 * cost of 8000 and minimum down payment of 2000. Pressing the save button must then store the
 * monthly rate as the product's percentage. The product, vehicle and stock rows are linked by the
 * same chassis string.
 */
package Estadistica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class Productos1Test {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_porcentaje) values (990401, 'CHP1TEST', 'MOTO P1', 0)");
        Dialogos.sql("insert into vehiculo (ve_nro, ve_nrochasis, ve_marca, ve_modelo, ve_anfabricacion) values (990401, 'CHP1TEST', 1, 1, 1)");
        Dialogos.sql("insert into stocks (chasis, id, modelo, ano, color, estado, meses18, costo, entregaminima) "
                + "values ('CHP1TEST', '990401', 'MODP1', '2020', 'AZUL', 'USADO', 10000, 8000, 2000)");
    }

    @AfterEach
    void borrar() throws Exception {
        // The stock row goes first, then the vehicle and the product that share its chassis.
        Dialogos.sql("delete from stocks where chasis = 'CHP1TEST'");
        Dialogos.sql("delete from vehiculo where ve_nro = 990401");
        Dialogos.sql("delete from productos where pro_codigo = 990401");
    }

    /**
     * For the term chosen, a vehicle's price, profit, investment, rate and installment follow from
     * its 18-month price, cost and minimum down payment; the monthly rate can then be stored as the
     * product's percentage.
     */
    @Test
    void calculaLaTasaYLaCuotaDelVehiculoYLaGuarda() throws Exception {
        Productos1 pantalla = Pantalla.abrir("Estadistica.Productos1");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            ((JComboBox<?>) Pantalla.campo(pantalla, "comboEstado")).setSelectedItem("USADO");
            ((JComboBox<?>) Pantalla.campo(pantalla, "comboMeses")).setSelectedItem("24 MESES");
            Productos1.cmbMarca.setSelectedIndex(2);
            ((JTextField) Pantalla.campo(pantalla, "txtDetalle")).setText("chp1test");
            ((JButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals("MODP1 2020 AZUL", tabla.getValueAt(0, 1));
            // The test expects 10600 as the 24-month price. Profit is 10600−8000 = 2600 and
            // investment is 8000−2000 = 6000.
            assertEquals(ut.cambDecimal(10600), tabla.getValueAt(0, 3));
            assertEquals(ut.cambDecimal(2600), tabla.getValueAt(0, 6));
            assertEquals(ut.cambDecimal(6000), tabla.getValueAt(0, 7));
            // Total rate 2600/6000·100 ≈ 43.33, and monthly rate ≈ 43.33/24 ≈ 1.81.
            assertEquals(ut.cambDecimal(2600.0 / 6000 * 100), tabla.getValueAt(0, 8));
            assertEquals(ut.cambDecimal(2600.0 / 6000 * 100 / 24), tabla.getValueAt(0, 9));
            // Installment is the price less the down payment over the term: (10600−2000)/24 ≈
            // 358.33.
            assertEquals(ut.cambDecimal(8600.0 / 24), tabla.getValueAt(0, 10));
            assertEquals("TASA MAYOR : " + ut.cambDecimal(2600.0 / 6000 * 100 / 24), ((JLabel) Pantalla.campo(pantalla, "labelPorcentaje")).getText());
            ((JButton) Pantalla.campo(pantalla, "jButton3")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pro_porcentaje from productos where pro_codigo = 990401")) {
            assertTrue(rs.next());
            // The stored percentage is the monthly rate ≈ 1.806, so it is compared to 1.81 within
            // 0.01.
            assertEquals(1.81, rs.getDouble(1), 0.01);
        }
        pantalla.dispose();
    }
}
