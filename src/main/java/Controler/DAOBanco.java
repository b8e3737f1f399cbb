/*
 * Manages the banco table: inserting, updating, hard-deleting and reading banks, and finding the
 * highest bank number. Writes and single-row reads go through the shared static DB helper. Both
 * list methods instead open their own connection from Conexion.conectar and close it themselves.
 * Descriptions are trimmed and upper-cased both when written and when read. Failures are shown to
 * the user in a dialog and returned as false, 0 or null, depending on the method.
 */
package Controler;

import Model.BancoVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOBanco {

    /**
     * Inserts a new bank under the caller's number. A null description throws inside the try,
     * which ends in the error dialog and false.
     */
    public static boolean abmBanco(BancoVO banco) {

        try {
            
            DB.conecta();
            String insert = "insert into banco(ban_nro, ban_descripcion, ban_borrado)values(?,?,?)";
            
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }

            DB.stmt.setInt(1, banco.getCodigo());
            // Trimming comes before upper-casing, so " caja " is stored as "CAJA".
            DB.stmt.setString(2, banco.getDescripcion().trim().toUpperCase());
            DB.stmt.setInt(3, banco.getBorrado());
            
            DB.stmt.executeUpdate();
            
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar banco " + e);
            return false;
        } finally {

            DB.desconecta();
        }

    }

    /**
     * Only the description and the deleted flag change. The bank number picks the row by being
     * placed in the SQL text, so a number with no row updates nothing yet still returns true.
     */
    public static boolean modificaBanco(BancoVO banco) {

        try {
            
            DB.conecta();
            String update = "update banco set ban_descripcion=?, ban_borrado=? where ban_nro=" + banco.getCodigo();
            
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }

            DB.stmt.setString(1, banco.getDescripcion().trim().toUpperCase());
            DB.stmt.setInt(2, banco.getBorrado());

            DB.stmt.executeUpdate();
           
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar banco " + e);
            return false;
        } finally {

            DB.desconecta();
        }

    }

    /**
     * Returns only banks with ban_borrado=0, leaves out bank number 47 and sorts by number. An
     * empty table gives an empty list, not null.
     */
    public static List<BancoVO> listaBanco() {

        try {

            Connection con = Conexion.conectar();
            String consulta = "select * from banco where ban_borrado=0 and ban_nro <> 47 order by ban_nro";
            ResultSet rs = con.prepareStatement(consulta).executeQuery();
            List<BancoVO> lista = new ArrayList<>();

            while (rs.next()) {
                BancoVO banco = new BancoVO();
                banco.setCodigo(rs.getInt("ban_nro"));
                banco.setDescripcion(rs.getString("ban_descripcion").trim().toUpperCase());
                banco.setBorrado(rs.getInt("ban_borrado"));
                lista.add(banco);
            }
            rs.close();
            con.close();
            return lista;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al listar bancos!! " + e);
            return null;
        }

    }

    /**
     * Same filter and mapping as listaBanco, with the extra condition ban_seleccion = 1.
     */
    public static List<BancoVO> listaBancoSeleccion() {

        try {

            Connection con = Conexion.conectar();
            String consulta = "select * from banco where ban_borrado=0 and ban_nro <> 47 and ban_seleccion = 1 order by ban_nro";
            ResultSet rs = con.prepareStatement(consulta).executeQuery();
            List<BancoVO> lista = new ArrayList<>();

            while (rs.next()) {
                BancoVO banco = new BancoVO();
                banco.setCodigo(rs.getInt("ban_nro"));
                banco.setDescripcion(rs.getString("ban_descripcion").trim().toUpperCase());
                banco.setBorrado(rs.getInt("ban_borrado"));
                lista.add(banco);
            }
            rs.close();
            con.close();
            return lista;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al listar bancos!! " + e);
            return null;
        }

    }

    /**
     * MAX over the table yields one row. On an empty table that value is SQL NULL, which getInt
     * reads as 0, so 0 comes back both for no banks and after an error.
     */
    public static int ultimoCod() {
        try {

            DB.conecta();
            int ultimo = 0;

            String query = "select max(ban_nro) as codigo from banco";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
                 return 0;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Removes the row outright instead of setting ban_borrado, the flag the other write methods
     * store. True is returned whether or not such a row existed.
     */
    public static boolean borrarBanco(int codigo) {
        try {
            
            DB.conecta();

            String query = "delete from banco where ban_nro=" + codigo;
            DB.executeSqlPs(query);
            
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.executeUpdate();
            
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar banco!!! " + e);
            return false;
        } finally {

            DB.desconecta();
        }
    }

    /**
     * The BancoVO is built before the query, so a number with no row returns an object with
     * default fields, not null; null follows only an exception. If several rows matched, the last
     * one read would win.
     */
    public static BancoVO buscar(int codigo) {

        try {

            DB.conecta();
            BancoVO banco = new BancoVO();
            String buscar = "select * from banco where ban_nro=" + codigo;
            DB.executeSQLQuery(buscar);

            while (DB.resultset.next()) {

                banco.setCodigo(DB.resultset.getInt("ban_nro"));
                banco.setDescripcion(DB.resultset.getString("ban_descripcion").trim().toUpperCase());
                banco.setBorrado(DB.resultset.getInt("ban_borrado"));

            }

            return banco;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar banco!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

}
