package formularios.Mrperez;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Settling sales to employees: the pending sales of the dates chosen become one credit of the employee. */
class FormListadoVentasMrLiquidarTest {

    private static final String CREDITOS = "(select mr_credito from venta_mrperez where mr_empleado = 9718)";

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from vencuota where vcta_nrocredito in " + CREDITOS);
        Dialogos.sql("delete from deuinicial where dini_cliente = '9718001'");
        Dialogos.sql("delete from ventacre where venc_nro in " + CREDITOS);
        Dialogos.sql("delete from venta_mrperez where mr_empleado = 9718");
        Dialogos.sql("delete from empleado where emp_nro = 9718");
        Dialogos.sql("delete from clientes where cli_cedula = '9718001'");
    }

    @Test
    void generaLaDeudaDeLasVentasPendientes() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (9718, '9718001', 'EMPLEADO', 'T17')");
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values (9718, 'EMPLEADO', 'T17', '9718001')");
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        Dialogos.sql("insert into venta_mrperez (mr_empleado, mr_cedula, mr_monto, mr_moneda, mr_tipo, mr_estado, mr_credito, mr_fecha, mr_borrado) "
                + "values (9718, '9718001', 45000, 1, 1, 0, 0, ?, 0)", hoy);
        FormListadoVentasMrLiquidar pantalla = Pantalla.abrir("formularios.Mrperez.FormListadoVentasMrLiquidar");
        Dialogos.enEdt(() -> {
            FormListadoVentasMrLiquidar.chkempleado.setSelected(true);
            FormListadoVentasMrLiquidar.txtempleado.setText("9718");
            FormListadoVentasMrLiquidar.chkFechaCarga.setSelected(true);
            FormListadoVentasMrLiquidar.txtDesdeFecha.setDate(new Date());
            FormListadoVentasMrLiquidar.txtHastaFecha.setDate(new Date());
            FormListadoVentasMrLiquidar.btnBuscar.doClick();
            assertEquals(1, FormListadoVentasMrLiquidar.modelo.getRowCount());
            assertEquals("PENDIENTE", FormListadoVentasMrLiquidar.modelo.getValueAt(0, 6));
            FormListadoVentasMrLiquidar.modelo.setValueAt(true, 0, 7);
            return null;
        });
        DialogoAviso aviso = Dialogos.abrirDesde(((JButton) Pantalla.campo(pantalla, "btnGenerar"))::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        Dialogos.esperarCierre(aviso);
        Dialogos.enEdt(() -> null);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select mr_estado, venc_cliente, venc_saldo, venc_tipoperacion, vcta_totcuota, dini_totoperacion "
                        + "from venta_mrperez join ventacre on venc_nro = mr_credito join vencuota on vcta_nrocredito = venc_nro "
                        + "join deuinicial on dini_cliente = venc_cliente where mr_empleado = 9718")) {
            assertTrue(rs.next(), Pantalla.avisos.toString());
            assertEquals(1, rs.getInt(1));
            assertEquals("9718001", rs.getString(2).trim());
            assertEquals(45000, rs.getDouble(3), 0.001);
            assertEquals(8, rs.getInt(4));
            assertEquals(45000, rs.getDouble(5), 0.001);
            assertEquals(45000, rs.getDouble(6), 0.001);
        }
        Dialogos.enEdt(() -> {
            pantalla.dispose();
            return null;
        });
    }
}
