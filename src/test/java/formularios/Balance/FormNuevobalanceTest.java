/*
 * Drives the new-balance form end to end against the database. Setup inserts a manual balance row,
 * a bank loan and its two instalments. Each test fills the form through confirmar and then reads
 * the stored balance back with SQL. confirmar sets the month, year, exchange rate and branch on
 * the event thread, clicks save, accepts the confirmation notice and waits for it to close before
 * it returns the still open form. The first test also follows a copied loan line into
 * FormListadoBancoPrestamos. The second adds rows for another branch and checks that only those
 * rows are copied.
 */
package formularios.Balance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JMonthChooser;
import com.toedter.calendar.JYearChooser;

import Util.DialogoAviso;
import formularios.BancoPrestamos.FormListadoBancoPrestamos;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormNuevobalanceTest {

    @BeforeEach
    void manual() throws Exception {
        // Clears rows left by an interrupted earlier run first, so the fixed ids 995100 and 995101
        // can be inserted again without key clashes.
        borrar();
        Dialogos.sql("insert into manual_balance (mb_descripcion, mb_activo, mb_pasivo, mb_moneda, mb_sucursal, mb_borrado) values ('MANUAL DLGN', 700, 0, 1, 1, 0)");
        Dialogos.sql("insert into prestamobancario (prb_id, prb_bancoid, prb_detalle, prb_moneda, prb_total, prb_borrado, prb_cancelado) values (995100, 1, 'PRESTAMO DLGN', 1, 2000, 0, 0)");
        // Two unpaid instalments of 1100 each (1000 plus 100 interest); the detail check later
        // expects exactly these 2 rows.
        Dialogos.sql("insert into prestamobancario_detalle (prd_id, prd_prestamobancarioid, prd_cuota, prd_cuotasininteres, prd_interes, prd_monto, prd_cancelado, prd_borrado) "
                + "values (995100, 995100, 1, 1000, 100, 1100, 0, 0), (995101, 995100, 2, 1000, 100, 1100, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Detail rows go first because their subquery finds the balance headers; deleting the
        // headers before this would leave the detail rows unmatched.
        Dialogos.sql("delete from listadobalances_detalle where lid_listadobalancesid in (select lib_id from listadobalances where lib_observacion = 'DLGN' or (lib_mes = 10 and lib_ano = 2031))");
        Dialogos.sql("delete from listadobalances where lib_mes = 10 and lib_ano = 2031");
        Dialogos.sql("delete from manual_balance where mb_descripcion like 'MANUAL DLGN%'");
        Dialogos.sql("delete from patrimonio_balance where pb_descripcion = 'PATRIMONIO DLGN ASU'");
        // Instalments are deleted before their loan, the child rows before the parent row.
        Dialogos.sql("delete from prestamobancario_detalle where prd_prestamobancarioid = 995100");
        Dialogos.sql("delete from prestamobancario where prb_id = 995100");
    }

    /**
     * Confirming a new balance for a month stores its header and copies the manual table into it; its
     * loan line refers to the loan, so its detail (Ver detalle) lists the loan's instalments.
     */
    /** Confirms a balance for 10/2031 of the branch at index sucursal of the combo. */
    private static FormNuevobalance confirmar(int sucursal) throws Exception {
        FormNuevobalance pantalla = Pantalla.abrir("formularios.Balance.FormNuevobalance");
        Dialogos.enEdt(() -> {
            ((JMonthChooser) Pantalla.campo(pantalla, "txtLib_mes")).setMonth(10);
            ((JYearChooser) Pantalla.campo(pantalla, "txtLib_ano")).setYear(2031);
            ((JTextField) Pantalla.campo(pantalla, "txtCotizacion")).setText("7.300,00");
            ((JComboBox<?>) Pantalla.campo(pantalla, "jComboBox1")).setSelectedIndex(sucursal);
            return null;
        });
        // abrirDesde performs the save click and hands back the notice it opens; pressing that
        // notice's default button confirms the save.
        DialogoAviso aviso = Dialogos.abrirDesde(FormNuevobalance.btnGuardar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        Dialogos.esperarCierre(aviso);
        // An empty round trip through the event thread lets events queued ahead of it run first,
        // so the save's follow-up work is done when the form is returned.
        Dialogos.enEdt(() -> null);
        return pantalla;
    }

    @Test
    void elBalanceNuevoCopiaLaTablaManualYSusPrestamos() throws Exception {
        FormNuevobalance pantalla = confirmar(0);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select lib_id, lib_cotizacion from listadobalances where lib_mes = 10 and lib_ano = 2031")) {
            // The collected notices are the failure message, so a save the form refused shows why.
            assertTrue(rs.next(), Pantalla.avisos.toString());
            assertEquals(7300.0, rs.getDouble(2), 0.001);
            int id = rs.getInt(1);
            // Finds the copied manual row by description within this balance id; its activo of 700
            // must arrive as the credit, with the type TABLA MANUAL.
            ResultSet d = con.createStatement().executeQuery("select lid_credito, lid_tipo from listadobalances_detalle where lid_descripcion = 'MANUAL DLGN' and lid_listadobalancesid = " + id);
            assertTrue(d.next());
            assertEquals(700.0, d.getDouble(1), 0.001);
            assertEquals("TABLA MANUAL", d.getString(2).trim());
            // The loan line's description only has to end with the loan's detail, hence the
            // leading wildcard; its lid_id is the reference handed to the loan list.
            ResultSet p = con.createStatement().executeQuery("select lid_id from listadobalances_detalle where lid_tipo = 'PRESTAMO BANCARIO' and lid_descripcion like '%PRESTAMO DLGN' and lid_listadobalancesid = " + id);
            assertTrue(p.next());
            int linea = p.getInt(1);
            FormListadoBancoPrestamos detalle = Dialogos.enEdt(() -> new FormListadoBancoPrestamos(null, false));
            Dialogos.enEdt(() -> {
                // referencia turns the balance line id into what pasardatos takes, and the loan
                // list then shows that loan's 2 instalments.
                detalle.pasardatos(FormListadoDetalleBalance.referencia(linea));
                return null;
            });
            assertEquals(2, ((JTable) Pantalla.campo(detalle, "tabla")).getRowCount());
            detalle.dispose();
        }
        pantalla.dispose();
    }

    /** With the second branch chosen, the balance copies that branch's manual and equity rows, not the first's. */
    @Test
    void elBalanceCopiaLasTablasDeLaSucursalElegida() throws Exception {
        // These rows belong to branch 2, next to setup's branch 1 manual row; the test relies on
        // combo index 1 being that branch.
        Dialogos.sql("insert into manual_balance (mb_descripcion, mb_activo, mb_pasivo, mb_moneda, mb_sucursal, mb_borrado) values ('MANUAL DLGN ASU', 900, 0, 1, 2, 0)");
        Dialogos.sql("insert into patrimonio_balance (pb_descripcion, pb_activo, pb_pasivo, pb_moneda, pb_sucursal, pb_borrado) values ('PATRIMONIO DLGN ASU', 50, 0, 2, 2, 0)");
        confirmar(1).dispose();
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select string_agg(trim(lid_descripcion), ',' order by lid_descripcion) from listadobalances_detalle "
                        + "join listadobalances on lid_listadobalancesid = lib_id where lib_mes = 10 and lib_ano = 2031 and lid_descripcion like '%DLGN%' and lid_tipo like 'TABLA%'")) {
            assertTrue(rs.next());
            assertEquals("MANUAL DLGN ASU,PATRIMONIO DLGN ASU", rs.getString(1), Pantalla.avisos.toString());
        }
    }
}
