/*
 * Integration tests for three stock price list screens, run against the database reached through
 * Conexion. Each test inserts product COD, adds a depstock row for a chosen deposit, opens a
 * screen, types a description into txtBuscar and clicks rbStotodos. It then checks that COD
 * appears in the first column of tabla1. The setup and teardown share borrar, and the tests that
 * add their own rows also delete them. Further tests check that a deposit passed to the
 * constructor is used, that a second filter click does not duplicate rows, and that btnSalir
 * clears the timer field.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The stock price lists (FormStockListaprecioAdministracion, FormStockListaprecioPanelAdministrativo,
 * FormStockListaUbCAb): a product with stock in the deposit listed is found by its description.
 */
class FormStockListaprecioAdministracionTest {

    /**
     * The code is stored as both pro_codori and sto_codprod, and lista matches table rows against
     * it.
     */
    static final String COD = "977030003";

    @BeforeEach
    void producto() throws Exception {
        // Clearing first means rows left by an aborted earlier run cannot collide with the insert
        // below.
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_bien, pro_venta2, pro_coststo) "
                + "values (977030, ?, 'TORNILLO DLGL', 0, 0, 1200, 800)", COD);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from depstock where sto_codprod = ?", COD);
        Dialogos.sql("delete from productos where pro_codori = ?", COD);
    }

    /**
     * Compares the trimmed text of column 0 in every row with COD, so a padded cell value still
     * matches; a null cell becomes "null" and never matches.
     */
    private boolean lista(JTable t) {
        for (int i = 0; i < t.getRowCount(); i++) {
            if (COD.equals(String.valueOf(t.getValueAt(i, 0)).trim())) {
                return true;
            }
        }
        return false;
    }

    @ParameterizedTest
    @ValueSource(strings = {"View.FormStockListaprecioAdministracion", "View.FormStockListaprecioPanelAdministrativo", "View.FormStockListaUbCAb"})
    void elProductoConStockApareceEnLaLista(String pantalla) throws Exception {
        Window p = Pantalla.abrir(pantalla);
        // The stock row must sit in the deposit the screen lists. If the screen has a non-empty
        // cmbDeposito, the number before " - " in its selected item is used; for example "3 -
        // CENTRAL" gives 3. An empty combo, or a screen without that field (NoSuchFieldException),
        // falls back to the configured deposit.
        int dep;
        try {
            JComboBox<?> cmb = Pantalla.campo(p, "cmbDeposito");
            dep = cmb.getItemCount() == 0 ? Conexion.getConf().getPc_deposito()
                    : Integer.parseInt(cmb.getSelectedItem().toString().split(" - ")[0].trim());
        } catch (NoSuchFieldException e) {
            dep = Conexion.getConf().getPc_deposito();
        }
        // Screens whose name ends in Administracion always use the configured deposit, whatever
        // their combo shows.
        if (pantalla.endsWith("Administracion")) {
            dep = Conexion.getConf().getPc_deposito();
        }
        // The stock is inserted only after the screen opens, because the deposit is known only
        // then.
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (977030, ?, 7, '0', ?, 0)", COD, dep);
        JTable tabla = Pantalla.campo(p, "tabla1");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(p, "txtBuscar")).setText("tornillo dlgl");
            ((JRadioButton) Pantalla.campo(p, "rbStotodos")).doClick();
            return null;
        });
        // The list may still be filling after the click returns, so the table is polled every 50
        // ms for up to 2 seconds before the final assertion.
        long fin = System.currentTimeMillis() + 2000;
        while (!Dialogos.enEdt(() -> lista(tabla)) && System.currentTimeMillis() < fin) {
            Thread.sleep(50);
        }
        assertTrue(Dialogos.enEdt(() -> lista(tabla)), pantalla + " " + Pantalla.avisos);
        p.dispose();
    }

    /** Opened for another deposit, the list shows the stock of that deposit, not of the configured one. */
    @Test
    void listaElDepositoPasado() throws Exception {
        // One past the configured deposit, so a list built for the configured deposit would not
        // contain this row.
        int dep = Conexion.getConf().getPc_deposito() + 1;
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (977030, ?, 7, '0', ?, 0)", COD, dep);
        FormStockListaprecioAdministracion p = Dialogos.enEdt(() -> new FormStockListaprecioAdministracion(null, false, dep));
        JTable tabla = Pantalla.campo(p, "tabla1");
        // The check runs in the same EDT task as the clicks, so it reads the rows loaded by the
        // filter click even after btnSalir.
        assertTrue(Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(p, "txtBuscar")).setText("tornillo dlgl");
            ((JRadioButton) Pantalla.campo(p, "rbStotodos")).doClick();
            ((javax.swing.JButton) Pantalla.campo(p, "btnSalir")).doClick();
            return lista(tabla);
        }));
    }

    /** Reloading the list (a second filter click) replaces its rows instead of adding them again. */
    @Test
    void recargarNoDuplicaFilas() throws Exception {
        // A second product with its own code; the finally block deletes it, because borrar only
        // removes COD.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_bien, pro_venta2, pro_coststo) "
                + "values (996210, '996210', 'TORNILLO 996210', 0, 0, 1200, 800)");
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (996210, '996210', 7, '0', ?, 0)",
                Conexion.getConf().getPc_deposito());
        Window p = Pantalla.abrir("View.FormStockListaprecioAdministracion");
        try {
            JTable tabla = Pantalla.campo(p, "tabla1");
            // Two filter clicks in a row; the search text matches exactly one product, so anything
            // but one row means the reload appended rows.
            int filas = Dialogos.enEdt(() -> {
                ((JTextField) Pantalla.campo(p, "txtBuscar")).setText("tornillo 996210");
                ((JRadioButton) Pantalla.campo(p, "rbStotodos")).doClick();
                ((JRadioButton) Pantalla.campo(p, "rbConStock")).doClick();
                return tabla.getRowCount();
            });
            assertEquals(1, filas);
        } finally {
            // Exiting first closes the screen before its rows are deleted.
            Dialogos.enEdt(() -> {
                ((javax.swing.JButton) Pantalla.campo(p, "btnSalir")).doClick();
                return null;
            });
            Dialogos.sql("delete from depstock where sto_codprod = '996210'");
            Dialogos.sql("delete from productos where pro_codori = '996210'");
        }
    }

    /** The exit button stops the search timer as closing the window does. */
    @Test
    void salirDetieneElTemporizador() throws Exception {
        Window p = Pantalla.abrir("View.FormStockListaprecioAdministracion");
        Dialogos.enEdt(() -> {
            ((javax.swing.JButton) Pantalla.campo(p, "btnSalir")).doClick();
            return null;
        });
        // Reads the screen's timer field reflectively; null means exiting released it.
        assertNull(Pantalla.campo(p, "timer"));
    }
}
