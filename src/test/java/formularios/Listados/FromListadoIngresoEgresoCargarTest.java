/*
 * Checks the closing of cash movements for one day. FormIngresoEgreso is searched for the seeded
 * movements, and btnCerrar opens FromListadoIngresoEgresoCargar with one line per box. Its
 * jButton1 then writes the closing rows and opens the petty cash of each box. Cleanup removes the
 * closing rows, the petty cash headers and details, and the movements they posted, matching them
 * by their automatic observation and their totals. numero reads single values back for the
 * assertions.
 */
package formularios.Listados;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import formularios.FormIngresoEgreso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The closing of the cash inflows and outflows: FormIngresoEgreso sums the range per origin and
 * currency, split into the plate box and the rest, and CONFIRMAR here records one closing row per
 * line and opens the next petty cash of each box with the balances.
 */
class FromListadoIngresoEgresoCargarTest {

    /**
     * The date of every seeded movement. The closing records it as the range FECHA - FECHA.
     */
    private static final String FECHA = "15/03/2001";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // the screens keep the rates of their first use: the rates are there before any screen opens
        Dialogos.sql("insert into moneda (nro, docom, doven, recom, reven, pecom, peven, eucom, euven) values (990191, 7200, 7300, 1300, 1400, 5, 6, 8000, 8100)");
        // In guaranies the CAJA origin nets 1000000 in less 300000 out, giving 700000, while the
        // 999 movement is voided. The CHAPA origin has 500000 and ie_chapa 2.
        Dialogos.sql("insert into ingresoegreso (ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_fecha, ie_hora, ie_borrado, ie_chapa) values "
                + "('PRUEBA FORM1 CAJA', 1, 'COBRO', 1, 1000000, 0, ?, '08:00:00', 0, 0), "
                + "('PRUEBA FORM1 CAJA', 2, 'GASTO', 1, 0, 300000, ?, '09:00:00', 0, 0), "
                + "('PRUEBA FORM1 CAJA', 3, 'ANULADO', 1, 0, 999, ?, '09:30:00', 1, 0), "
                + "('PRUEBA FORM1 CHAPA', 4, 'TRAMITE', 1, 500000, 0, ?, '10:00:00', 0, 2)", FECHA, FECHA, FECHA, FECHA);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ingresoegreso where ie_origen like 'PRUEBA FORM1%'");
        Dialogos.sql("delete from ingresoegreso_cierre where iec_origen like 'PRUEBA FORM1%'");
        // the petty cash's opening lines post their income under the petty cash's number
        Dialogos.sql("delete from ingresoegreso where ie_origen = 'CAJA CHICA' and ie_codoperacion in (select caj_nro from cajchica where caj_observacion = 'INICIO DE CAJA AUTOMATICO' and caj_total in (700000, 2190000))");
        // The plate petty cash's movements are found through cajchicachapa, so they are deleted
        // before its headers.
        Dialogos.sql("delete from ingresoegreso where ie_origen = 'CAJA CHAPA' and ie_codoperacion in (select cac_nro from cajchicachapa where cac_observacion = 'INICIO DE CAJA AUTOMATICO' and cac_total = 500000)");
        // Each detail delete finds its rows through the header, so details go before their
        // headers. The totals 700000 and 2190000 are the petty cash totals opened by the two
        // tests.
        Dialogos.sql("delete from detcajchica where dcaj_nro in (select caj_nro from cajchica where caj_observacion = 'INICIO DE CAJA AUTOMATICO' and caj_total in (700000))");
        Dialogos.sql("delete from cajchica where caj_observacion = 'INICIO DE CAJA AUTOMATICO' and caj_total in (700000)");
        Dialogos.sql("delete from detcajchicachapa where dcac_nro in (select cac_nro from cajchicachapa where cac_observacion = 'INICIO DE CAJA AUTOMATICO' and cac_total in (500000))");
        Dialogos.sql("delete from cajchicachapa where cac_observacion = 'INICIO DE CAJA AUTOMATICO' and cac_total in (500000)");
        Dialogos.sql("delete from detcajchica where dcaj_nro in (select caj_nro from cajchica where caj_observacion = 'INICIO DE CAJA AUTOMATICO' and caj_total = 2190000)");
        Dialogos.sql("delete from cajchica where caj_observacion = 'INICIO DE CAJA AUTOMATICO' and caj_total = 2190000");
        Dialogos.sql("delete from moneda where nro = 990191");
    }

    /**
     * Returns the first column of the first row, or -1 when the query returns no row. A missing
     * closing therefore fails an equality check instead of reading as 0.
     */
    private static double numero(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getDouble(1) : -1;
        }
    }

    @Test
    void elCierreGuardaSaldosYAbreLasCajas() throws Exception {
        // an earlier closing: this one takes the next operation number
        Dialogos.sql("insert into ingresoegreso_cierre (iec_origen, iec_operacion) values ('PRUEBA FORM1 PREVIO', 996704)");
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormIngresoEgreso");
        Dialogos.enEdt(() -> {
            java.util.Date d = new SimpleDateFormat("dd/MM/yyyy").parse(FECHA);
            // The screen's date fields are static and are set directly before the search.
            FormIngresoEgreso.txtFechainicial.setDate(d);
            FormIngresoEgreso.txtFechafinal.setDate(d);
            ((AbstractButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        // the voided movement is left out; one summary line per box and origin
        assertEquals(3, ((JTable) Pantalla.campo(pantalla, "tabla")).getRowCount());
        // One CAJA line and one CHAPA line are kept for the closing.
        assertEquals(1, FormIngresoEgreso.lissCAJA.size());
        assertEquals(1, FormIngresoEgreso.lissCHAPA.size());
        AbstractButton cerrar = Pantalla.campo(pantalla, "btnCerrar");
        FromListadoIngresoEgresoCargar cargar = Dialogos.abrirDesde(cerrar::doClick, FromListadoIngresoEgresoCargar.class);
        // The closing screen has two lines, one for each of those box lists.
        assertEquals(2, ((JTable) Pantalla.campo(cargar, "tabla")).getRowCount());
        // Cleared so that only the closing's own message is checked.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(cargar, "jButton1")).doClick();
            return null;
        });
        Dialogos.esperarCierre(cargar);
        assertTrue(Pantalla.avisos.contains("Generado correctamente!"));
        // The CAJA closing balance is 1000000 less 300000, and its range text is FECHA written
        // twice around a dash.
        assertEquals(700000, numero("select iec_saldo from ingresoegreso_cierre where iec_origen = 'PRUEBA FORM1 CAJA' and iec_desdehasta = '" + FECHA + " - " + FECHA + "'"));
        assertEquals(500000, numero("select iec_saldo from ingresoegreso_cierre where iec_origen = 'PRUEBA FORM1 CHAPA'"));
        // Both new closings take operation numbers above the earlier 996704.
        assertEquals(0, numero("select count(*) from ingresoegreso_cierre where iec_origen in ('PRUEBA FORM1 CAJA', 'PRUEBA FORM1 CHAPA') and iec_operacion <= 996704"));
        // Each box opens a petty cash whose total is its closing balance.
        assertEquals(1, numero("select count(*) from cajchica where caj_observacion = 'INICIO DE CAJA AUTOMATICO' and caj_total = 700000"));
        assertEquals(1, numero("select count(*) from cajchicachapa where cac_observacion = 'INICIO DE CAJA AUTOMATICO' and cac_total = 500000"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A dollar balance opens the petty cash in guaranies at the dollar's rate (not the real's). */
    @Test
    void elSaldoEnDolaresEntraAlCambioDelDolar() throws Exception {
        // A movement of 300 in dollars, on a day with no other seeded movement.
        Dialogos.sql("insert into ingresoegreso (ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_fecha, ie_hora, ie_borrado, ie_chapa) values "
                + "('PRUEBA FORM1 DOLAR', 5, 'COBRO US', 2, 300, 0, '16/03/2001', '08:00:00', 0, 0)");
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormIngresoEgreso");
        Dialogos.enEdt(() -> {
            java.util.Date d = new SimpleDateFormat("dd/MM/yyyy").parse("16/03/2001");
            FormIngresoEgreso.txtFechainicial.setDate(d);
            FormIngresoEgreso.txtFechafinal.setDate(d);
            return null;
        });
        AbstractButton cerrar = Pantalla.campo(pantalla, "btnCerrar");
        FromListadoIngresoEgresoCargar cargar = Dialogos.abrirDesde(cerrar::doClick, FromListadoIngresoEgresoCargar.class);
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(cargar, "jButton1")).doClick();
            return null;
        });
        Dialogos.esperarCierre(cargar);
        // 300 dollars at the dollar rate of 7300 gives 2190000. At the real's rate of 1400 it
        // would be 420000, and this count would not find it.
        assertEquals(1, numero("select count(*) from cajchica where caj_observacion = 'INICIO DE CAJA AUTOMATICO' and caj_total = 2190000"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
