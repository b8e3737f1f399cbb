/*
 * Manages the autofacturas header rows, filled from a NotacreditosVO, through the shared DB
 * helper. max proposes the next ncr_codigo, insert writes a full header, and delete soft-deletes
 * by setting the deletion fields. Each method connects and disconnects on its own and signals
 * failure by return value, not by exception.
 */
package Controler;

import Model.NotacreditosVO;

import jdbc.DB;

public class DAOAutofacturas {

    public static int max() {
        int volver = 0;
        try {
            DB.conecta();

            String sql = "SELECT max(ncr_codigo) as cod FROM autofacturas";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                // Adds one to the highest code to give the next one: with 41 stored it returns 42,
                // and on an empty table the NULL reads as 0, giving 1.
                volver = DB.resultset.getInt("cod") + 1;
            }

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception leaves volver at 0, a value the success path never returns when codes are
        // non-negative.
        return volver;
    }

    public static boolean insert(NotacreditosVO autofacturas) {
        try {
            DB.conecta();
            String insert = "INSERT INTO autofacturas (ncr_codigo,ncr_fecha,ncr_moneda,ncr_cedula,ncr_nrodocumento,ncr_timbrado,ncr_condicion,ncr_empresa,ncr_aplicaa,ncr_total,ncr_5total,ncr_10total,ncr_exentatotal,ncr_usuario,ncr_maquina,ncr_borrado )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, autofacturas.getNcr_codigo());
            DB.stmt.setString(2, autofacturas.getNcr_fecha());
            DB.stmt.setInt(3, autofacturas.getNcr_moneda());
            DB.stmt.setString(4, autofacturas.getNcr_cedula());
            DB.stmt.setString(5, autofacturas.getNcr_nrodocumento());
            DB.stmt.setString(6, autofacturas.getNcr_timbrado());
            DB.stmt.setInt(7, autofacturas.getNcr_condicion());
            DB.stmt.setInt(8, autofacturas.getNcr_empresa());
            // ncr_aplicaa is bound to a fixed literal, and the VO has no say in it.
            DB.stmt.setString(9, "");
            DB.stmt.setDouble(10, autofacturas.getNcr_total());
            DB.stmt.setDouble(11, autofacturas.getNcr_5total());
            DB.stmt.setDouble(12, autofacturas.getNcr_10total());
            DB.stmt.setDouble(13, autofacturas.getNcr_exentatotal());
            DB.stmt.setInt(14, autofacturas.getNcr_usuario());
            DB.stmt.setString(15, autofacturas.getNcr_maquina());
            // The deletion flag is taken from the VO as given, so the caller decides the initial
            // ncr_borrado.
            DB.stmt.setInt(16, autofacturas.getNcr_borrado());

            DB.stmt.executeUpdate();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean delete(NotacreditosVO autofacturas) {
        try {
            DB.conecta();
            // The row is kept. Only the deletion flag, user, machine and date are written, all
            // from the VO, with the row picked by ncr_codigo.
            String modify = "UPDATE autofacturas "
                    + "SET ncr_borrado=?,ncr_usuarioborrado=?,ncr_maquinaborrado=?,ncr_fechaborrado=? "
                    + "WHERE ncr_codigo =" + autofacturas.getNcr_codigo();

            DB.executeSqlPs(modify);

            // A null DB.stmt means preparation failed, so false is returned and finally still
            // disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, autofacturas.getNcr_borrado());
            DB.stmt.setInt(2, autofacturas.getNcr_usuarioborrado());
            DB.stmt.setString(3, autofacturas.getNcr_maquinaborrado());
            DB.stmt.setString(4, autofacturas.getNcr_fechaborrado());
            DB.stmt.executeUpdate();

            // True even when no row has that code, since the update count is not checked.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

}
