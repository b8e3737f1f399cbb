/*
 * Stores and reads snapshots in the moneda table. Each row holds a number, a date text, eight
 * double values, a machine name and a user. max() gives the next number for a new row, and
 * buscaMoneda() returns the row with the highest number. Each method opens the shared DB
 * connection and works through DB's static statement and result fields.
 */
package Controler;

import Model.MonedaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOMoneda {

    /**
     * Returns one more than the highest nro: a max of 41 gives 42, and an empty table (max is
     * NULL, read as 0) gives 1. After an exception the error is only printed, and the result is 1
     * unless the max had already been read.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(nro) as cod FROM moneda";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){
                volver = DB.resultset.getInt("cod");
            }
            // Disconnecting sits inside try here, so it runs only when the query succeeds.
            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver + 1;
    }

    /**
     * Binds all twelve columns from the VO, nro included, so the caller supplies the number.
     * Unlike buscaMoneda, a failure shows no dialog: it is printed and reported as false.
     */
    public static boolean insert(MonedaVO moneda) {

        try {

            DB.conecta();
            String insert = "INSERT INTO moneda (nro,fecha,docom,doven,pecom,peven,recom,reven,eucom,euven,maquinasct,usuario )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            } else {

                DB.stmt.setInt(1, moneda.getNro());
                DB.stmt.setString(2, moneda.getFecha());
                DB.stmt.setDouble(3, moneda.getDocom());
                DB.stmt.setDouble(4, moneda.getDoven());
                DB.stmt.setDouble(5, moneda.getPecom());
                DB.stmt.setDouble(6, moneda.getPeven());
                DB.stmt.setDouble(7, moneda.getRecom());
                DB.stmt.setDouble(8, moneda.getReven());
                DB.stmt.setDouble(9, moneda.getEucom());
                DB.stmt.setDouble(10, moneda.getEuven());
                DB.stmt.setString(11, moneda.getMaquinasct());
                DB.stmt.setInt(12, moneda.getUsuario());
                DB.stmt.executeUpdate();
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Reads the row whose nro equals the current maximum. On an empty table the subquery yields
     * NULL, no row matches, and an unfilled MonedaVO is returned. Null means an exception
     * occurred, and it is shown in a dialog.
     */
    public static MonedaVO buscaMoneda() {
        try {
            DB.conecta();
            String busca = "select * from moneda where nro=(SELECT max(nro) as nro FROM moneda)";
            DB.executeSQLQuery(busca);
            MonedaVO moneda = new MonedaVO();
            while (DB.resultset.next()) {
                moneda.setNro(DB.resultset.getInt("nro"));
                moneda.setFecha(DB.resultset.getString("fecha"));
                moneda.setDocom(DB.resultset.getDouble("docom"));
                moneda.setDoven(DB.resultset.getDouble("doven"));
                moneda.setPecom(DB.resultset.getDouble("pecom"));
                moneda.setPeven(DB.resultset.getDouble("peven"));
                moneda.setRecom(DB.resultset.getDouble("recom"));
                moneda.setReven(DB.resultset.getDouble("reven"));
                moneda.setEucom(DB.resultset.getDouble("eucom"));
                moneda.setEuven(DB.resultset.getDouble("euven"));
                moneda.setMaquinasct(DB.resultset.getString("maquinasct"));
                moneda.setUsuario(DB.resultset.getInt("usuario"));
            }
            return moneda;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar moneda !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }

    }
}
