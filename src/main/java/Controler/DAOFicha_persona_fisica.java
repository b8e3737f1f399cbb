/*
 * Reads and writes rows of the ficha_persona_fisica table, which are keyed by fi_id and can also
 * be found by fi_cedula. insert and insertarficha bind a Ficha_persona_fisicaVO's getters, in
 * column order, to a prepared INSERT on a Connection the caller supplies and owns; the second also
 * stores the escritura, identification, informacion, escribano and document columns. busca also
 * runs on the caller's Connection, while idaprobacion and buscar open and close the shared static
 * DB connection themselves and print any exception instead of throwing it. When no row matches,
 * the lookups return 0 or a VO with no fields set.
 */
package Controler;

import Model.Ficha_persona_fisicaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.DB;

public class DAOFicha_persona_fisica {

    /**
     * Inserts only the eight base columns and returns the executeUpdate count, which is 1 on
     * success, not the generated key. Exceptions from binding or executing reach the caller, who
     * also decides commit and rollback on the Connection.
     */
    public static int insert(Connection con, Ficha_persona_fisicaVO datos) throws Exception {

        int retornar = 0;
        String insert = "INSERT INTO ficha_persona_fisica (fi_cedula,fi_correo,fi_direccion,fi_propositocomercial,fi_regimen,fi_expuesta,fi_usuario,fi_pc)values( ?,?,?,?,?,?,?,?)";
        // RETURN_GENERATED_KEYS is what lets getGeneratedKeys below return the id the database
        // assigned.
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);

        // Each index must match the position of its column in the list above. Indexes 4 to 7 are
        // bound with setInt, so those getters must yield numeric values.
        ps.setString(1, datos.getFi_cedula());
        ps.setString(2, datos.getFi_correo());
        ps.setString(3, datos.getFi_direccion());
        ps.setInt(4, datos.getFi_propositocomercial());
        ps.setInt(5, datos.getFi_regimen());
        ps.setInt(6, datos.getFi_expuesta());
        ps.setInt(7, datos.getFi_usuario());
        ps.setString(8, datos.getFi_pc());
        int row = ps.executeUpdate();

        // Keys are read only when exactly one row was written; with a count of 0 the method
        // returns 0 without touching them.
        if (row == 1) {
            ResultSet result = ps.getGeneratedKeys();
            if (result.next()) {
                retornar = result.getInt(1);
            }

            result.close();

        }
        ps.close();

        return row;
    }

    /**
     * Same flow as insert but with all 21 columns. It also returns the affected-row count rather
     * than the new fi_id.
     */
    public static int insertarficha(Connection con, Ficha_persona_fisicaVO datos) throws Exception {

        int retornar = 0;
        String insert = "INSERT INTO ficha_persona_fisica (fi_cedula,fi_correo,fi_direccion,fi_propositocomercial,fi_regimen,fi_expuesta,fi_usuario,fi_pc,fi_escritura,fi_identificacion1,fi_identificacion2,fi_identificacion3,fi_identificacion4,fi_identificacion5,fi_informacion ,fi_escribano,fi_documento ,fi_documento2 ,fi_documento3 ,fi_documento4 ,fi_documento5 )values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);

        ps.setString(1, datos.getFi_cedula());
        ps.setString(2, datos.getFi_correo());
        ps.setString(3, datos.getFi_direccion());
        ps.setInt(4, datos.getFi_propositocomercial());
        ps.setInt(5, datos.getFi_regimen());
        ps.setInt(6, datos.getFi_expuesta());
        ps.setInt(7, datos.getFi_usuario());
        ps.setString(8, datos.getFi_pc());
        // Indexes 9 to 21 are all strings and follow the column list, so fi_escribano is 16 and
        // fi_documento5 is 21; adding a column means shifting every later index.
        ps.setString(9, datos.getFi_escritura());
        ps.setString(10, datos.getFi_identificacion1());
        ps.setString(11, datos.getFi_identificacion2());
        ps.setString(12, datos.getFi_identificacion3());
        ps.setString(13, datos.getFi_identificacion4());
        ps.setString(14, datos.getFi_identificacion5());
        ps.setString(15, datos.getFi_informacion());
        ps.setString(16, datos.getFi_escribano());
        ps.setString(17, datos.getFi_documento());
        ps.setString(18, datos.getFi_documento2());
        ps.setString(19, datos.getFi_documento3());
        ps.setString(20, datos.getFi_documento4());
        ps.setString(21, datos.getFi_documento5());
        int row = ps.executeUpdate();

        if (row == 1) {
            ResultSet result = ps.getGeneratedKeys();
            if (result.next()) {
                retornar = result.getInt(1);
            }

            result.close();

        }
        ps.close();

        return row;
    }

    /**
     * Returns the fi_id of the first row whose fi_cedula equals the trimmed argument. It returns 0
     * when nothing matches or when any exception is caught, for example a null argument failing at
     * trim.
     */
    public static int idaprobacion(String empleado) {

        int venta = 0;

        try {
            DB.conecta();
            // the cedula is passed as a parameter, so it never becomes part of the SQL text
            String sql = "SELECT fi_id,fi_cedula FROM ficha_persona_fisica where fi_cedula=? ";
            DB.executeSqlPs(sql);
            // Trimming makes an input of "123 " find the same row as "123".
            DB.stmt.setString(1, empleado.trim());
            DB.resultset = DB.stmt.executeQuery();
            // The query has no ORDER BY, so if several rows share a cedula, the database decides
            // which fi_id is returned.
            if (DB.resultset.next()) {
                venta = DB.resultset.getInt("fi_id");
            }
            DB.desconecta();
        } catch (Exception e) {

            e.printStackTrace();
        }

        return venta;

    }

    /**
     * Loads one row by fi_id on the caller's Connection. fi_cedula, fi_usuario and fi_pc are not
     * selected, so they stay unset on the returned VO. When no row matches, the VO is returned
     * with no fields set, not null.
     */
    public static Ficha_persona_fisicaVO busca(Connection con, int codigo) throws Exception {
        String busca = "Select fi_id,fi_correo,fi_direccion,fi_propositocomercial,fi_regimen,fi_expuesta, fi_escritura,fi_identificacion1,fi_identificacion2,fi_identificacion3,fi_identificacion4,fi_identificacion5,fi_informacion, fi_escribano,fi_documento,fi_documento2,fi_documento3,fi_documento4,fi_documento5  from ficha_persona_fisica where fi_id=" + codigo;
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        Ficha_persona_fisicaVO ap = new Ficha_persona_fisicaVO();

        if (rs.next()) {
            ap.setFi_id(rs.getInt("fi_id"));
            ap.setFi_correo(rs.getString("fi_correo"));
            ap.setFi_direccion(rs.getString("fi_direccion"));
            ap.setFi_propositocomercial(rs.getInt("fi_propositocomercial"));
            ap.setFi_regimen(rs.getInt("fi_regimen"));
            ap.setFi_expuesta(rs.getInt("fi_expuesta"));
            ap.setFi_escritura(rs.getString("fi_escritura"));

            ap.setFi_identificacion1(rs.getString("fi_identificacion1"));
            ap.setFi_identificacion2(rs.getString("fi_identificacion2"));
            ap.setFi_identificacion3(rs.getString("fi_identificacion3"));
            ap.setFi_identificacion4(rs.getString("fi_identificacion4"));
            ap.setFi_identificacion5(rs.getString("fi_identificacion5"));
            ap.setFi_informacion(rs.getString("fi_informacion"));
            ap.setFi_escribano(rs.getString("fi_escribano"));
            ap.setFi_documento(rs.getString("fi_documento"));
            ap.setFi_documento2(rs.getString("fi_documento2"));
            ap.setFi_documento3(rs.getString("fi_documento3"));
            ap.setFi_documento4(rs.getString("fi_documento4"));
            ap.setFi_documento5(rs.getString("fi_documento5"));

        }
        rs.close();
        ps.close();
        return ap;
    }
    
     /**
      * Same SELECT and mapping as busca, but run on the shared static DB connection. On an
      * exception the stack trace is printed and the VO is returned holding only the fields set
      * before the failure.
      */
     public static Ficha_persona_fisicaVO buscar(int codigo) {
        Ficha_persona_fisicaVO ap = new Ficha_persona_fisicaVO();
        String busca = "Select fi_id,fi_correo,fi_direccion,fi_propositocomercial,fi_regimen,fi_expuesta, fi_escritura,fi_identificacion1,fi_identificacion2,fi_identificacion3,fi_identificacion4,fi_identificacion5,fi_informacion, fi_escribano,fi_documento,fi_documento2,fi_documento3,fi_documento4,fi_documento5  from ficha_persona_fisica where fi_id=" + codigo;
        try {
            DB.conecta();
            // executeSQLQuery leaves its result in the static DB.resultset, which the next line
            // reads.
            DB.executeSQLQuery(busca);

            if (DB.resultset.next()) {
                ap.setFi_id(DB.resultset.getInt("fi_id"));
                ap.setFi_correo(DB.resultset.getString("fi_correo"));
                ap.setFi_direccion(DB.resultset.getString("fi_direccion"));
                ap.setFi_propositocomercial(DB.resultset.getInt("fi_propositocomercial"));
                ap.setFi_regimen(DB.resultset.getInt("fi_regimen"));
                ap.setFi_expuesta(DB.resultset.getInt("fi_expuesta"));
                ap.setFi_escritura(DB.resultset.getString("fi_escritura"));
                ap.setFi_identificacion1(DB.resultset.getString("fi_identificacion1"));
                ap.setFi_identificacion2(DB.resultset.getString("fi_identificacion2"));
                ap.setFi_identificacion3(DB.resultset.getString("fi_identificacion3"));
                ap.setFi_identificacion4(DB.resultset.getString("fi_identificacion4"));
                ap.setFi_identificacion5(DB.resultset.getString("fi_identificacion5"));
                ap.setFi_informacion(DB.resultset.getString("fi_informacion"));
                ap.setFi_escribano(DB.resultset.getString("fi_escribano"));
                ap.setFi_documento(DB.resultset.getString("fi_documento"));
                ap.setFi_documento2(DB.resultset.getString("fi_documento2"));
                ap.setFi_documento3(DB.resultset.getString("fi_documento3"));
                ap.setFi_documento4(DB.resultset.getString("fi_documento4"));
                ap.setFi_documento5(DB.resultset.getString("fi_documento5"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ap;
    }
}
