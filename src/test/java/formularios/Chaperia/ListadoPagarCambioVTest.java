package formularios.Chaperia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ElnoNix.FormAdelantoCvs;
import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Body-shop payments: an advance entered for a worker in FormAdelantoCvs is added into the
 * worker's advance total (the screen reads the body-shop data through the host record, here this
 * machine).
 */
class ListadoPagarCambioVTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from adelantoscvs where funcionario_id = 990709");
        Dialogos.sql("delete from funcionariocvs where id = 990709");
        Dialogos.sql("delete from pagar_cvs where id = 990719");
        Dialogos.sql("delete from funcionariocvs where id = 990719");
        Dialogos.sql("delete from host where host = '127.0.0.1' and sena = 'PRUEBA-LINEAS'");
    }

    private static void elegir(JComboBox<?> combo, String inicio) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (String.valueOf(combo.getItemAt(i)).startsWith(inicio)) {
                combo.setSelectedIndex(i);
            }
        }
    }

    @Test
    void elAdelantoSumaAlTotalDelFuncionario() throws Exception {
        Dialogos.sql("insert into host (id, host, base, puerto, sena) select coalesce(max(id), 0) + 1, '127.0.0.1', current_database(), '5432', 'PRUEBA-LINEAS' from host");
        Dialogos.sql("insert into funcionariocvs (id, nombre, borrado, cedula) values (990709, 'CHAPISTA PRUEBA', 0, '990709')");
        Window pantalla = Pantalla.abrir("formularios.Chaperia.ListadoPagarCambioV");
        Dialogos.enEdt(() -> { elegir(Pantalla.campo(pantalla, "cmbFuncionario"), "990709 - "); return null; });
        JButton adelanto = Pantalla.campo(pantalla, "jButton2");
        FormAdelantoCvs dialogo = Dialogos.abrirDesde(adelanto::doClick, FormAdelantoCvs.class);
        Dialogos.enEdt(() -> {
            elegir(Pantalla.campo(dialogo, "cmbFuncionario"), "990709 - ");
            ((JTextField) Pantalla.campo(dialogo, "txtMonto")).setText("150.000");
            ((JTextField) Pantalla.campo(dialogo, "txtDescripcion")).setText("adelanto prueba");
            ((JButton) Pantalla.campo(dialogo, "btnGuardar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(dialogo);
        double total = Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(pantalla, "jButton4")).doClick();
            return new utGen().cambNumero(((JTextField) Pantalla.campo(pantalla, "txtTotalAdelanto")).getText());
        });
        assertEquals(150000, total);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A pending job shows as its amount to pay the concepts not yet paid, and names them for the payment. */
    @Test
    void elTrabajoPendienteMuestraLoQueFaltaPagar() throws Exception {
        Dialogos.sql("insert into host (id, host, base, puerto, sena) select coalesce(max(id), 0) + 1, '127.0.0.1', current_database(), '5432', 'PRUEBA-LINEAS' from host");
        Dialogos.sql("insert into funcionariocvs (id, nombre, borrado, cedula) values (990719, 'CHAPISTA PRUEBA DOS', 0, '990719')");
        Dialogos.sql("insert into pagar_cvs (id, fecha, nombre, chasis, total, entrega, saldo, estados, estadopago, empleado, manoobra, tornero, material, estado_manoobra, marcado) "
                + "values (990719, '01/12/2026', 'CLIENTE PRUEBA', 'CHASIS990719', 180000, 100000, 80000, 'TERMINADO', 'PENDIENTE', 990719, 100000, 50000, 30000, 1, true)");
        Window pantalla = Pantalla.abrir("formularios.Chaperia.ListadoPagarCambioV");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            elegir(Pantalla.campo(pantalla, "cmbFuncionario"), "990719 - ");
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbEstadoPago")).setSelectedIndex(1);
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            javax.swing.JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals("Tornero, Material", tabla.getValueAt(0, 10));
            assertEquals(ut.cambDecimal(80000), tabla.getValueAt(0, 11));
            assertEquals(ut.cambDecimal(80000), ((JTextField) Pantalla.campo(pantalla, "txtTotalTrabajo")).getText());
            pantalla.dispose();
            return null;
        });
    }
}
