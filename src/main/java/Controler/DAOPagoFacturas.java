/*
 * Writes and soft-deletes invoice payment rows in pagofacturas and reads the highest pf_nro, all
 * through the shared DB helper. Each method shows errors in a dialog and returns false or 0.
 */
package Controler;

import Model.PagoFacturasVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Data access for invoice payments. alta and anula do not close the shared connection.
 */
public class DAOPagoFacturas {

    /**
     * The row number comes from the VO's codigo rather than from the database. Returns true once
     * executeUpdate completes.
     */
    public static boolean alta(PagoFacturasVO factu) {
        try {
            DB.conecta();
            String sql = "insert into pagofacturas(pf_nro, pf_descripcion, pf_monto,"
                    + "pf_fecha, pf_numfact)values(?,?,?,?,?)";

            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, factu.getCodigo());
            DB.stmt.setString(2, factu.getPf_descripcion());
            DB.stmt.setDouble(3, factu.getPf_monto());
            DB.stmt.setString(4, factu.getPf_fecha());
            DB.stmt.setString(5, factu.getPf_numfactura());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Soft-deletes by setting pf_borrado to 1 on every row with that invoice number. The table
     * here is pagofacturas, as in the other methods.
     */
    public static boolean anula(String numfact) {
        try {
            DB.conecta();
            String sql = "update pagofacturas set pf_borrado = 1 where pf_numfact=?";

            DB.executeSqlPs(sql);
            DB.stmt.setString(1, numfact);
            // Returns true whenever the update runs, including when no row has that invoice
            // number.
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * MAX over an empty table is NULL, which getInt reads as 0. Errors also give 0, and finally
     * disconnects in both cases.
     */
    public static int ultimonum() {
        try {
            int numero = 0;
            DB.conecta();
            String sql = "select max(pf_nro) as codigo from pagofacturas;";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numero = DB.resultset.getInt("codigo");
            }
            return numero;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {DB.desconecta();}
    }

}
