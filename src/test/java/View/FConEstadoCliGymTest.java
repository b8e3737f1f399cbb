/*
 * Checks that the gym client's yearly state for 1995 puts each live payment date and each live
 * weight under the right month. Each test starts by removing leftover rows, then inserts one
 * client with four instalments and two weight records. The screen's two private search methods are
 * called by reflection, and the month fields are compared. Rows marked as erased and the 1996
 * instalment must not appear. The same cleanup method runs again after the test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The gym client's yearly state puts each paid instalment date and each weight of the year under
 * its month (the searches the print button runs before the report, which the test does not print).
 */
class FConEstadoCliGymTest {

    /**
     * The client's cedula is used both as vcta_cliente and as pes_cliente, which ties every
     * inserted row to this one client.
     */
    private static final String CED = "RT997001";

    @BeforeEach
    void datos() throws Exception {
        // Removes rows left by an earlier run so the inserts with the fixed keys 997001 and up do
        // not collide.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (997011, ?, 'EVA', 'GYMRT')", CED);
        // Of the four instalments, only the January and 12 March 1995 ones are live and in 1995:
        // the 15 March one has vcta_borrado 1, and the last one falls in 1996.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_fechapago, vcta_borrado) values "
                + "(997001, 1, ?, '10/01/1995', 0), (997002, 2, ?, '12/03/1995', 0), (997003, 3, ?, '15/03/1995', 1), (997004, 4, ?, '10/01/1996', 0)",
                CED, CED, CED, CED);
        // The 82.5 weight is live in March, while the 90 weight is erased.
        Dialogos.sql("insert into reg_peso (pes_codigo, pes_fecha, pes_peso, pes_cliente, pes_borrado) values "
                + "(997001, '20/03/1995', 82.5, ?, 0), (997002, '21/03/1995', 90, ?, 1)", CED, CED);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // The child rows are deleted by the same fixed keys used in datos before the client row is
        // deleted.
        Dialogos.sql("delete from vencuota where vcta_nro between 997001 and 997004");
        Dialogos.sql("delete from reg_peso where pes_codigo in (997001, 997002)");
        Dialogos.sql("delete from clientes where cli_cod = 997011");
    }

    @Test
    void cadaPagoYPesoQuedaEnSuMes() throws Exception {
        FConEstadoCliGym pantalla = Pantalla.abrir("View.FConEstadoCliGym");
        Dialogos.enEdt(() -> {
            pantalla.setCliente(CED);
            DatosView.texto(pantalla, "txtAnho", "1995");
            // busEstados and busPeso are private, so they are fetched with getDeclaredMethod and
            // made accessible before they are invoked. They run in this order, and the March field
            // expects the weight after the payment date.
            for (String m : new String[] {"busEstados", "busPeso"}) {
                Method metodo = FConEstadoCliGym.class.getDeclaredMethod(m);
                metodo.setAccessible(true);
                metodo.invoke(pantalla);
            }
            return null;
        });
        // Only the 1995 instalment shows in January. The 10/01/1996 one shares its day and month
        // but is left out.
        assertEquals("10/01/1995", Pantalla.campo(pantalla, "enero"));
        assertEquals("", Pantalla.campo(pantalla, "febrero"));
        // March keeps only the live payment and weight: the erased 15/03 instalment and the erased
        // 90 weight are missing. The weight is formatted with cambDecimal.
        assertEquals("12/03/1995    Peso: " + new utGen().cambDecimal(82.5), Pantalla.campo(pantalla, "marzo"));
        // December has no data in the fixture, so its field stays empty.
        assertEquals("", Pantalla.campo(pantalla, "diciembre"));
        pantalla.dispose();
    }
}
