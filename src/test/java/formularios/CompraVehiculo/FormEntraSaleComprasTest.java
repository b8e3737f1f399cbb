/*
 * Drives the purchases cash-box screen. jButton3 and jButton1 each open an EntradaosalidaCompra
 * dialog, where an amount and a description are entered and saved. The balance is read directly
 * from entrasalecompra as debits minus credits over the test's 'PRUEBA LINEAS' rows. Money in,
 * money out and a refused empty amount are each judged by their effect on that sum.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The purchases cash box: money in (jButton3) and out (jButton1) through EntradaosalidaCompra. */
class FormEntraSaleComprasTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from entrasalecompra where es_descripcion like 'PRUEBA LINEAS%'");
    }

    private static double saldo() throws Exception {
        // A sum over no rows is null, so coalesce turns an empty result into 0.
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select coalesce(sum(es_debito) - sum(es_credito), 0) from entrasalecompra where es_borrado = 0 and es_descripcion like 'PRUEBA LINEAS%'")) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    private static void mover(Window pantalla, String boton, String monto, String detalle) throws Exception {
        AbstractButton b = Pantalla.campo(pantalla, boton);
        EntradaosalidaCompra dialogo = Dialogos.abrirDesde(b::doClick, EntradaosalidaCompra.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(dialogo, "txtMonto")).setText(monto);
            ((JTextField) Pantalla.campo(dialogo, "txtDescripcion")).setText(detalle);
            ((JButton) Pantalla.campo(dialogo, "btnGuardar")).doClick();
            return null;
        });
        // A refused save leaves the dialog open. Closing it here means the next mover call starts
        // from the main screen, and esperarCierre then waits in both cases.
        if (dialogo.isShowing()) {
            Dialogos.enEdt(() -> { dialogo.dispose(); return null; });
        }
        Dialogos.esperarCierre(dialogo);
    }

    /** ENTRADA adds (es_debito), SALIDA takes (es_credito); without amount nothing is written; the list shows the rows. */
    @Test
    void entradaYSalidaMuevenElSaldo() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormEntraSaleCompras");
        mover(pantalla, "jButton3", "700.000", "PRUEBA LINEAS entrada");
        mover(pantalla, "jButton1", "200.000", "PRUEBA LINEAS salida");
        // 700.000 in minus 200.000 out, with dots as thousands separators, gives 500000.
        assertEquals(500000, saldo());
        Pantalla.avisos.clear();
        mover(pantalla, "jButton1", "", "PRUEBA LINEAS sin monto");
        assertTrue(Pantalla.avisos.contains("INGRESE EL MONTO"));
        // The balance is unchanged, so the empty amount wrote no row.
        assertEquals(500000, saldo());
        int filas = Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtDetalle")).setText("PRUEBA LINEAS");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return ((JTable) Pantalla.campo(pantalla, "tabla1")).getRowCount();
        });
        // The search on the detail text must list at least the two saved movements.
        assertTrue(filas >= 2);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
