/*
 * Writes detail lines of maintenance tables to tablamantenimientodetalle through the static DB
 * helper. Each line refers to its header by tad_codigotabla and to an item by the text
 * tad_codigobarra. insert sets every column except tad_id, and modify changes a line found by
 * tad_id.
 */
package Controler;

import Model.TablamantenimientodetalleVO;

import jdbc.DB;

public class DAOTablamantenimientodetalle {

    public static boolean insert(TablamantenimientodetalleVO tablamantenimientodetalle) {
        try {
            DB.conecta();
            String insert = "INSERT INTO tablamantenimientodetalle (tad_codigotabla,tad_codigobarra,tad_cantidad,tad_borrado,tad_usuariocarga,tad_maquinacarga,tad_fecha )values( ?,?,?,?,?,?,?)";

            DB.executeSqlPs(insert);

            // A null shared statement is reported as false before any value is bound.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, tablamantenimientodetalle.getTad_codigotabla());
            DB.stmt.setString(2, tablamantenimientodetalle.getTad_codigobarra());
            DB.stmt.setDouble(3, tablamantenimientodetalle.getTad_cantidad());
            DB.stmt.setInt(4, tablamantenimientodetalle.getTad_borrado());
            DB.stmt.setInt(5, tablamantenimientodetalle.getTad_usuariocarga());

            DB.stmt.setString(6, tablamantenimientodetalle.getTad_maquinacarga());

            DB.stmt.setString(7, tablamantenimientodetalle.getTad_fecha());

            // The row count is not checked, so true only means no exception was thrown.
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {

            e.printStackTrace();

            return false;

        } finally {

            DB.desconecta();

        }
    }
    /*--------------------------------------------------------------------------------------------------------*/

    public static boolean modify(TablamantenimientodetalleVO tablamantenimientodetalle) {
        try {
            DB.conecta();
            // Only the tad_borrado flag and the three load fields change. tad_codigobarra,
            // tad_cantidad and tad_codigotabla keep their stored values, and tad_id goes into the
            // SQL text.
            String modify = "UPDATE tablamantenimientodetalle SET tad_borrado=?,tad_usuariocarga=?,tad_maquinacarga=?,tad_fecha=? WHERE tad_id = " + tablamantenimientodetalle.getTad_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, tablamantenimientodetalle.getTad_borrado());
            DB.stmt.setInt(2, tablamantenimientodetalle.getTad_usuariocarga());
            DB.stmt.setString(3, tablamantenimientodetalle.getTad_maquinacarga());

            DB.stmt.setString(4, tablamantenimientodetalle.getTad_fecha());

            DB.stmt.executeUpdate();
            // true also comes back when no line had that tad_id.
            return true;
        } catch (Exception e) {

            e.printStackTrace();

            return false;

        } finally {

            DB.desconecta();

        }
    }
}
