/*
 * Checks that anuladet on number 995501 flags exactly one cash entry. Setup seeds three
 * ingresoegreso rows that share operation 995501 but differ in origin or description. The test
 * then reads back every row's ie_borrado flag as a single string. Cleanup removes those rows and
 * any detcajchicachapa row numbered 995501.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jdbc.Conexion;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;

/** Voiding the details of a chapa petty-cash opening voids its own cash entries and no other. */
class DAOCajchica1Test {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // the same number in the main petty cash, in this chapa petty cash and in a chapa expense
        Dialogos.sql("insert into ingresoegreso (ie_origen, ie_codoperacion, ie_descripcion, ie_borrado) values "
                + "('CAJA CHICA', 995501, 'CAJA CHICA ', 0), ('CAJA CHAPA', 995501, 'CAJA CHICA ', 0), "
                + "('CAJA CHAPA', 995501, 'OTROS GASTO POR PRUEBA', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ingresoegreso where ie_codoperacion = 995501 and ie_origen in ('CAJA CHICA', 'CAJA CHAPA')");
        Dialogos.sql("delete from detcajchicachapa where dcac_nro = 995501");
    }

    @Test
    void anularDetalleBorraSoloLosMovimientosDeLaCajaChicaChapa() throws Exception {
        assertTrue(DAOCajchica1.anuladet(995501, 1));
        StringBuilder borrados = new StringBuilder();
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select ie_origen, ie_descripcion, ie_borrado from ingresoegreso "
                        + "where ie_codoperacion = 995501 and ie_origen in ('CAJA CHICA', 'CAJA CHAPA') order by ie_origen, ie_descripcion")) {
            while (rs.next()) {
                // Each row becomes "origin/description=flag;" in the query's sort order, so one
                // equality covers all three flags. The trim removes the trailing space stored in
                // 'CAJA CHICA '.
                borrados.append(rs.getString(1)).append('/').append(rs.getString(2).trim()).append('=').append(rs.getInt(3)).append(';');
            }
        }
        // Only the CAJA CHAPA row described as CAJA CHICA turns 1. The same description under
        // origin CAJA CHICA keeps 0, and so does the other CAJA CHAPA row.
        assertEquals("CAJA CHAPA/CAJA CHICA=1;CAJA CHAPA/OTROS GASTO POR PRUEBA=0;CAJA CHICA/CAJA CHICA=0;", borrados.toString());
    }
}
