package Cobranzas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

class FormListadoDeudaRefinanciacionTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into cuentas_refinanciacion (dini_fecha, nombre, cedula, dini_totoperacion, venc_moneda, moneda, nro) values "
                + "('10/02/2026', 'PEREZ REFITEST', '990331 ', 1500000, 1, 'GUARANIES', 1), "
                + "('11/02/2026', 'LOPEZ REFITEST', '990332', 700, 2, 'DOLARES', 2), "
                + "('11/03/2026', 'GARCIA REFITEST', '990333', 900000, 1, 'GUARANIES', 3)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from cuentas_refinanciacion where nombre like '%REFITEST'");
    }

    /** The refinanced debts of the name and period searched, with their totals per currency. */
    @Test
    void listaLasDeudasRefinanciadasConTotalesPorMoneda() throws Exception {
        FormListadoDeudaRefinanciacion pantalla = Pantalla.abrir("Cobranzas.FormListadoDeudaRefinanciacion");
        utGen ut = new utGen();
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkChasis")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("refitest");
            ((JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(true);
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/02/2026"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("28/02/2026"));
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(2, tabla.getModel().getRowCount());
            assertEquals("990331", tabla.getModel().getValueAt(0, 2));
            assertEquals(ut.cambDecimal(1500000), ((JLabel) Pantalla.campo(pantalla, "txtGuaranies")).getText());
            assertEquals(ut.cambDecimal(700), ((JLabel) Pantalla.campo(pantalla, "txtDolares")).getText());
            assertEquals("2", ((JLabel) Pantalla.campo(pantalla, "txtCantidad")).getText());
            return null;
        });
        pantalla.dispose();
    }
}
