package jdbc;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import soporte.Pantalla;

/** The shared connection: a query that fails leaves no rows of the query before it to read. */
class DBTest {

    @Test
    void unaConsultaFallidaNoDejaLasFilasAnteriores() throws Exception {
        DB.conecta();
        try {
            // Two rows, so a row is still unread when the failing query runs.
            DB.executeSQLQuery("select 996900 as n union all select 996901");
            assertTrue(DB.resultset.next());
            Pantalla.avisos.clear();
            DB.executeSQLQuery("select n from tabla_inexistente_996900");
            assertTrue(Pantalla.avisos.get(0).startsWith("No fue posible ejecutar el comando"));
            // After the failure no result set remains, so the earlier rows can no longer be read.
            assertNull(DB.resultset);
        } finally {
            DB.desconecta();
        }
    }
}
