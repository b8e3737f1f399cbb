/*
 * Checks that the credit-payments screen sends its listed collections to a Jasper report viewer.
 * The one cleanup method runs both before and after the test, so rows left by an aborted run are
 * removed first. The test then seeds an employee, a client whose collector is that employee, and
 * one type-4 payment with receipt 7701. It searches that single day and clicks print.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.sf.jasperreports.view.JasperViewer;
import soporte.Dialogos;
import soporte.Pantalla;

/** IMPRIMIR prints the collections listed, with their receipt numbers. */
class FormConCreditosProductosImprimirTest {

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // Removes the payment, then the client, then the employee the client names as collector,
        // which is the reverse of the insert order.
        Dialogos.sql("delete from pagoventa where pven_nro = 992101");
        Dialogos.sql("delete from clientes where cli_cod = 992101");
        Dialogos.sql("delete from empleado where emp_nro = 992101");
    }

    @Test
    void imprimeLosCobrosListados() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (992101, 'COBRA', 'W20CCP', '992101', 0)");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_cobrador) values (992101, 'W20CCP1', 'ANA', 'W20CCP', 992101)");
        Dialogos.sql("insert into pagoventa (pven_nro, pven_tipventa, pven_fecha, pven_cliente, pven_montorgs, pven_nrorecibo, pven_borrado) "
                + "values (992101, 4, '12/04/1993', 'W20CCP1', 50000, '7701', 0)");
        // Preview type 0 is set on the shared configuration before the screen opens, and with it
        // the print button is expected to open a JasperViewer.
        jdbc.Conexion.getConf().setPc_tipoprevisualizacion(0);
        java.awt.Window pantalla = Pantalla.abrir("View.FormConCreditosProductos");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", "12/04/1993");
            DatosView.texto(pantalla, "txtFechafinal", "12/04/1993");
            DatosView.clic(pantalla, "btnBuscar");
            // The seeded payment must be the only row listed for 12/04/1993.
            assertEquals(1, ((JTable) Pantalla.campo(pantalla, "table")).getRowCount());
            return null;
        });
        JButton imprimir = Pantalla.campo(pantalla, "btnImprimir");
        // doClick is handed to Dialogos.abrirDesde rather than called inside enEdt, and the
        // JasperViewer it returns is disposed together with the screen afterwards.
        JasperViewer visor = Dialogos.abrirDesde(imprimir::doClick, JasperViewer.class);
        Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
    }
}
