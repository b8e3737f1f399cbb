package formularios.Balance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormListadoDetalleBalanceTest {

    private static final int BAL = 970001;

    @BeforeEach
    void balance() throws Exception {
        Dialogos.sql("insert into listadobalances (lib_id, lib_mes, lib_ano, lib_borrado, lib_cotizacion) values (?, 2, 2026, 0, 7300)", BAL);
        Dialogos.sql("insert into listadobalances_detalle (lid_listadobalancesid, lid_tipo, lid_moneda, lid_descripcion, lid_credito, lid_debito, lid_saldoanterioactivo, lid_indice, lid_patrimonio, lid_borrado) "
                + "values (?, 'TABLA MANUAL', 1, 'CAJA DLGD', 1000, 0, 500, '1', 0, 0)", BAL);
        Dialogos.sql("insert into listadobalances_detalle (lid_listadobalancesid, lid_tipo, lid_moneda, lid_descripcion, lid_credito, lid_debito, lid_indice, lid_patrimonio, lid_borrado) "
                + "values (?, 'TABLA MANUAL', 2, 'BANCO US DLGD', 20, 0, '2', 0, 0)", BAL);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from listadobalances_detalle where lid_listadobalancesid = ?", BAL);
        Dialogos.sql("delete from listadobalances where lib_id = ?", BAL);
        FormListadoDetalleBalance.codigo = 0;
    }

    private static int lineaId(String descripcion) throws Exception {
        try (Connection con = Conexion.conectar();
                java.sql.PreparedStatement ps = con.prepareStatement("select lid_id from listadobalances_detalle where lid_descripcion = ?")) {
            ps.setString(1, descripcion);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    /** Opened from the menu it shows the latest balance: guaranies and dollar lines, totals = amount + previous balance. */
    @Test
    void muestraElUltimoBalancePorMoneda() throws Exception {
        FormListadoDetalleBalance pantalla = Pantalla.abrir("formularios.Balance.FormListadoDetalleBalance");
        Dialogos.enEdt(() -> {
            pantalla.setVisible(true);
            return null;
        });
        Dialogos.enEdt(() -> null);
        Dialogos.enEdt(() -> null);
        assertEquals(BAL, FormListadoDetalleBalance.codigo);
        assertEquals("01/03/2026", FormListadoDetalleBalance.desde);
        assertEquals("31/03/2026", FormListadoDetalleBalance.hasta);
        assertEquals(1, FormListadoDetalleBalance.modeloGs.getRowCount());
        assertEquals("CAJA DLGD", FormListadoDetalleBalance.modeloGs.getValueAt(0, 1).toString().trim());
        assertEquals("1.500,00", FormListadoDetalleBalance.modeloGs.getValueAt(0, 6));
        assertEquals(1, FormListadoDetalleBalance.modeloUs.getRowCount());
        pantalla.dispose();
    }

    /** Changing the amount of a line stores it and its total (amount + previous balance); a manual line is added. */
    @Test
    void cambiarMontoYCargarLineaManual() throws Exception {
        int id = lineaId("CAJA DLGD");
        FormCambioMonto cambio = Dialogos.enEdt(() -> new FormCambioMonto(null, false));
        Dialogos.enEdt(() -> {
            cambio.txtId.setText(String.valueOf(id));
            cambio.cargar();
            assertEquals("1.000,00", ((JTextField) Pantalla.campo(cambio, "txtActivo")).getText());
            ((JTextField) Pantalla.campo(cambio, "txtActivo")).setText("2.000,00");
            assertTrue(cambio.guardar());
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select lid_credito, lid_total_activo from listadobalances_detalle where lid_id = " + id)) {
            rs.next();
            assertEquals(2000.0, rs.getDouble(1), 0.001);
            assertEquals(2500.0, rs.getDouble(2), 0.001);
        }
        FormCargarManual manual = Dialogos.enEdt(() -> new FormCargarManual(null, false));
        Dialogos.enEdt(() -> {
            manual.pasarid(BAL);
            ((JTextField) Pantalla.campo(manual, "txtDescripcion")).setText("deuda dlgd");
            ((JTextField) Pantalla.campo(manual, "txtPasivo")).setText("300,00");
            ((JButton) Pantalla.campo(manual, "btnGuardar")).doClick();
            return null;
        });
        FormListadoDetalleBalance.codigo = BAL;
        FormListadoDetalleBalance pantalla = Pantalla.abrir("formularios.Balance.FormListadoDetalleBalance");
        Dialogos.enEdt(() -> {
            FormListadoDetalleBalance.buscarGs();
            return null;
        });
        assertEquals(2, FormListadoDetalleBalance.modeloGs.getRowCount());
        assertEquals("DEUDA DLGD", FormListadoDetalleBalance.modeloGs.getValueAt(1, 1).toString().trim());
        assertEquals("TABLA MANUAL", FormListadoDetalleBalance.modeloGs.getValueAt(1, 8).toString().trim());
        pantalla.dispose();
    }

    /** A non-numeric amount is refused and the line keeps its value. */
    @Test
    void montoInvalidoNoCambiaLaLinea() throws Exception {
        int id = lineaId("CAJA DLGD");
        Pantalla.avisos.clear();
        FormCambioMonto cambio = Dialogos.enEdt(() -> new FormCambioMonto(null, false));
        boolean guardo = Dialogos.enEdt(() -> {
            cambio.txtId.setText(String.valueOf(id));
            cambio.cargar();
            ((JTextField) Pantalla.campo(cambio, "txtActivo")).setText("abc");
            return cambio.guardar();
        });
        assertEquals(false, guardo);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select lid_credito from listadobalances_detalle where lid_id = " + id)) {
            rs.next();
            assertEquals(1000.0, rs.getDouble(1), 0.001);
        }
        cambio.dispose();
    }
}
