/*
 * Seeds maintenance sales 990001 to 990004 on two days, with 990002 deleted. It checks
 * obtenerNroOrden on the caller's connection and then one header read. The rows are removed before
 * the test and in finally after it.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;

import jdbc.Conexion;

import org.junit.jupiter.api.Test;

/**
 * The order number printed on maintenance tickets: the sale's place among the sales of its day,
 * deleted sales not counted.
 */
class DAOVentaaceite_cabTest {

    @Test
    void numeraPorDiaSinContarLasBorradas() throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from ventaaceite_cab where vea_codigo between 990001 and 990004");
            con.createStatement().executeUpdate("insert into ventaaceite_cab (vea_codigo, vea_fecha, vea_borrado, vea_cedula, vea_total) values"
                    + " (990001, '01/02/1999', 0, '111', 100), (990002, '01/02/1999', 1, '222', 100),"
                    + " (990003, '01/02/1999', 0, '333', 250), (990004, '02/02/1999', 0, '444', 100)");
            try {
                // Trace: on 01/02/1999 the live sales 990001 and 990003 get 1 and 2. Deleted
                // 990002 is skipped and gets 0. 990004 is alone on 02/02/1999 and gets 1.
                assertEquals(1, DAOVentaaceite_cab.obtenerNroOrden(con, 990001));
                assertEquals(2, DAOVentaaceite_cab.obtenerNroOrden(con, 990003));
                assertEquals(1, DAOVentaaceite_cab.obtenerNroOrden(con, 990004));
                assertEquals(0, DAOVentaaceite_cab.obtenerNroOrden(con, 990002));
                assertEquals("333", DAOVentaaceite_cab.buscaVentaaceite_cab(con, 990003).getVea_cedula());
                // The engine kilometres were never inserted and read back as "0".
                assertEquals("0", DAOVentaaceite_cab.buscaVentaaceite_cab(con, 990003).getVea_kmactualmotor());
            } finally {
                con.createStatement().executeUpdate("delete from ventaaceite_cab where vea_codigo between 990001 and 990004");
            }
        }
    }
}
