/*
 * Records, looks up and voids sena_descontados rows through the shared static DB helper. Each
 * method connects, runs one statement and disconnects in finally. insert binds ten columns and
 * leaves sd_id and sd_borrado to the database. The lookup is by chassis, and anularDescuento voids
 * by sd_id. Voiding only sets sd_borrado to 1 and keeps the row.
 */
package Controler;

import Model.Sena_descontadosVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOSena_descontados {

    public static boolean insert(Sena_descontadosVO sena_descontados) {

        try {
            DB.conecta();

            // Placeholder positions 1 to 10 follow this column order, and the setString, setDouble
            // and setInt calls below must keep the same order.
            String insert = "INSERT INTO sena_descontados ("
                    + "sd_chasis,"
                    + "sd_cedula,"
                    + "sd_monto,"
                    + "sd_fecha,"
                    + "sd_hora,"
                    + "sd_usuario,"
                    + "sd_maquina,"
                    + "sd_motivo,"
                    + "sd_sendescontadocod,"
                    + "sd_codgasto )"
                    + "values( ?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);

            // A null DB.stmt counts as failure; the finally block still disconnects.
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, sena_descontados.getSd_chasis());
            DB.stmt.setString(2, sena_descontados.getSd_cedula());
            DB.stmt.setDouble(3, sena_descontados.getSd_monto());
            DB.stmt.setString(4, sena_descontados.getSd_fecha());
            DB.stmt.setString(5, sena_descontados.getSd_hora());
            DB.stmt.setInt(6, sena_descontados.getSd_usuario());
            DB.stmt.setString(7, sena_descontados.getSd_maquina());
            DB.stmt.setString(8, sena_descontados.getSd_motivo());
            DB.stmt.setInt(9, sena_descontados.getSd_sendescontadocod());
            DB.stmt.setInt(10, sena_descontados.getSd_codgasto());
            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * A null chasis is concatenated as the text null inside the quotes, so it matches only a row
     * whose sd_chasis is that word. On error it shows a dialog and returns null.
     */
    public static Sena_descontadosVO buscaSena_descontados(String chasis) {
        try {
            DB.conecta();

            // single quotes are doubled so the value stays inside the SQL literal
            String busca = "select * from sena_descontados where sd_chasis='"
                    + (chasis == null ? null : chasis.replace("'", "''")) + "'";
            DB.executeSQLQuery(busca);

            // Created before the loop, so a search with no match still returns a VO with default
            // fields. With several matches the last row wins. The query does not filter
            // sd_borrado, so voided rows are returned too. sd_hora and sd_codgasto are not read
            // back.
            Sena_descontadosVO sena_descontados = new Sena_descontadosVO();

            while (DB.resultset.next()) {

                sena_descontados.setSd_id(DB.resultset.getInt("sd_id"));
                sena_descontados.setSd_chasis(DB.resultset.getString("sd_chasis"));
                sena_descontados.setSd_cedula(DB.resultset.getString("sd_cedula"));
                sena_descontados.setSd_monto(DB.resultset.getDouble("sd_monto"));
                sena_descontados.setSd_fecha(DB.resultset.getString("sd_fecha"));
                sena_descontados.setSd_usuario(DB.resultset.getInt("sd_usuario"));
                sena_descontados.setSd_maquina(DB.resultset.getString("sd_maquina"));
                sena_descontados.setSd_borrado(DB.resultset.getInt("sd_borrado"));
                sena_descontados.setSd_motivo(DB.resultset.getString("sd_motivo"));
                sena_descontados.setSd_sendescontadocod(DB.resultset.getInt("sd_sendescontadocod"));

            }

            return sena_descontados;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar sena_descontados !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean anularDescuento(Sena_descontadosVO sena_descontados) {

        try {
            DB.conecta();

            // The value 1 is part of the SQL text, so the prepared statement has no parameters and
            // is executed as soon as the null check passes.
            String modify = "UPDATE sena_descontados SET "
                    + "sd_borrado=1"
                    + " WHERE sd_id = " + sena_descontados.getSd_id();

            DB.executeSqlPs(modify);

            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
