package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The plate liquidation: voiding another expense takes it and its cash outflow out (FormAnulaGastosChapa1). */
class FormChapaLiquidarNewTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into gasto_otrochapa (got_nro, got_fecha, got_monto, got_motivo, got_moneda, got_borrado, got_usuario, got_caja) values (990541, '01/12/2026', 45000, 'PRUEBA FORM1 FOTOCOPIAS', 1, 0, 1, 'CAJA CHAPA')");
        Dialogos.sql("insert into ingresoegreso (ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_fecha, ie_borrado) values ('CAJA CHAPA', 990541, 'OTROS GASTO POR PRUEBA FORM1 FOTOCOPIAS', 1, 0, 45000, '01/12/2026', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from gasto_otrochapa where got_nro = 990541");
        Dialogos.sql("delete from ingresoegreso where ie_codoperacion = 990541 and ie_origen = 'CAJA CHAPA'");
    }

    private static int entero(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getInt(1) : -1;
        }
    }

    @Test
    void anularGastoMarcaGastoYEgreso() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormChapaLiquidarNew");
        AbstractButton b = Pantalla.campo(pantalla, "jButton1");
        FormAnulaGastosChapa1 anula = Dialogos.abrirDesde(b::doClick, FormAnulaGastosChapa1.class);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(anula, "tabla");
            int fila = -1;
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if (tabla.getValueAt(i, 0).toString().equals("990541")) {
                    fila = i;
                }
            }
            assertTrue(fila >= 0);
            tabla.setRowSelectionInterval(fila, fila);
            // without a reason nothing is voided
            ((JButton) Pantalla.campo(anula, "btnAnular")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Ingrese el motivo de la anulacion"));
        assertEquals(0, entero("select got_borrado from gasto_otrochapa where got_nro = 990541"));
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(anula, "txtMotivo")).setText("cargado dos veces");
            ((JButton) Pantalla.campo(anula, "btnAnular")).doClick();
            return null;
        });
        assertEquals(1, entero("select got_borrado from gasto_otrochapa where got_nro = 990541"));
        assertEquals(1, entero("select ie_borrado from ingresoegreso where ie_codoperacion = 990541 and ie_origen = 'CAJA CHAPA' and ie_motivoelimina = 'CARGADO DOS VECES'"));
        // the voided expense is no longer listed
        JTable tabla = Pantalla.campo(anula, "tabla");
        for (int i = 0; i < tabla.getRowCount(); i++) {
            assertTrue(!tabla.getValueAt(i, 0).toString().equals("990541"));
        }
        Dialogos.enEdt(() -> { anula.dispose(); pantalla.dispose(); return null; });
    }
}
