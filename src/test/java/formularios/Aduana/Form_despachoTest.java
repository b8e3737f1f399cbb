package formularios.Aduana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Customs dispatch: the calculation for the chosen driver (Form_Calculo) lists his dispatches with the freight per vehicle; no driver, no calculation. */
class Form_despachoTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from despacho where dp_chofer = 'CHOFER PRUEBALIN'");
        Dialogos.sql("delete from area_trabajo_empleado where ate_empleado = 990703");
        Dialogos.sql("delete from empleado where emp_nro = 990703");
    }

    @Test
    void calculaLosDespachosDelChofer() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990703, 'CHOFER', 'PRUEBALIN', '990703', 0)");
        Dialogos.sql("insert into area_trabajo_empleado (ate_empleado, ate_area_trabajo) values (990703, 13)");
        Dialogos.sql("insert into despacho (dp_despacho, dp_nrodespacho, dp_chofer, dp_fechallegada, dp_cantidad, dp_flete_total) "
                + "values ('DESP LIN', 'NRO-LIN-1', 'CHOFER PRUEBALIN', '01/12/2026', 4, 2000)");
        Window pantalla = Pantalla.abrir("formularios.Aduana.Form_despacho");
        JComboBox<?> choferes = Pantalla.campo(pantalla, "comboChoferes");
        JButton calcular = Pantalla.campo(pantalla, "jButton1");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> { choferes.setSelectedIndex(0); calcular.doClick(); return null; });
        assertTrue(Pantalla.avisos.contains("SELECCIONE UN CHOFER"));
        Dialogos.enEdt(() -> {
            for (int i = 0; i < choferes.getItemCount(); i++) {
                if (String.valueOf(choferes.getItemAt(i)).equals("CHOFER PRUEBALIN")) {
                    choferes.setSelectedIndex(i);
                }
            }
            return null;
        });
        Form_Calculo calculo = Dialogos.abrirDesde(calcular::doClick, Form_Calculo.class);
        JTable tabla = Pantalla.campo(calculo, "tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals(500.0, ((Number) tabla.getValueAt(0, 6)).doubleValue());
        Dialogos.enEdt(() -> { calculo.dispose(); return null; });
        Dialogos.esperarCierre(calculo);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
