/*
 * Checks the product history screen using a product with three history rows, one Creacion and two
 * Modificacion, all stamped now(). The test selects the product through locProducto and sets both
 * dates to today. It searches first with the kind combo at index 0 and then at index 1, counting
 * the model's rows each time.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormHistorialProductoTest {

    /**
     * Stored as hp_codprod in the history rows and as pro_codori in the product, which links the
     * two.
     */
    static final String COD = "977060001";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (977060, ?, 'HISTORIA DLGH', 0)", COD);
        movimiento("Creacion", 0);
        movimiento("Modificacion", 10);
        movimiento("Modificacion", 5);
    }

    /**
     * Inserts one history row for COD with the given move and quantity. The new stock equals the
     * quantity, and the date comes from the database clock.
     */
    static void movimiento(String mov, double cant) throws Exception {
        Dialogos.sql("insert into historial_producto (hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp, "
                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod, hp_fecha) values (?, ?, 0, ?, 100, 0, '', 0, 1, 'PC', ?, now())", mov, cant, cant, COD);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from historial_producto where hp_codprod = ?", COD);
        Dialogos.sql("delete from productos where pro_codori = ?", COD);
    }

    /** The product chosen shows its history of today, all moves or only the kind chosen. */
    @Test
    void muestraLosMovimientosDelProducto() throws Exception {
        FormHistorialProducto p = Pantalla.abrir("View.FormHistorialProducto");
        // Today comes from the test machine's clock while the rows use now() from the database, so
        // both clocks must agree on the date.
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        TableModel m = Pantalla.campo(p, "modelo");
        int todos = Dialogos.enEdt(() -> {
            p.locProducto(COD, 0, "");
            ((JFormattedTextField) Pantalla.campo(p, "txtFechainicial")).setText(hoy);
            ((JFormattedTextField) Pantalla.campo(p, "txtFechafinal")).setText(hoy);
            ((JComboBox<?>) Pantalla.campo(p, "cmbTipo")).setSelectedIndex(0);
            ((JButton) Pantalla.campo(p, "btnProdDatos")).doClick();
            return m.getRowCount();
        });
        // Index 0 lists every move, giving 3 rows.
        assertEquals(3, todos);
        int creacion = Dialogos.enEdt(() -> {
            ((JComboBox<?>) Pantalla.campo(p, "cmbTipo")).setSelectedIndex(1);
            ((JButton) Pantalla.campo(p, "btnProdDatos")).doClick();
            return m.getRowCount();
        });
        // Index 1 keeps only the Creacion row, 1 of the 3.
        assertEquals(1, creacion);
        p.dispose();
    }
}
