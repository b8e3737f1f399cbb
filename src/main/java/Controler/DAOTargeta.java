/*
 * Reads and writes rows of the targeta table and maps them to and from TargetaVO. Most methods
 * share the static DB helper in the same order: DB.conecta, then prepare a statement into DB.stmt
 * with executeSqlPs or run a query into DB.resultset with executeSQLQuery, then DB.desconecta in a
 * finally block. listaTargeta instead opens its own Connection through Conexion. Failures are
 * shown in a Swing dialog and turned into false, null or 0 instead of being thrown.
 */
package Controler;

import Model.TargetaVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOTargeta {
    
    /**
     * Inserts one row using the code the caller set; no code is generated here, and ultimoCod
     * gives the current highest one. The description is trimmed and upper-cased first, so " visa "
     * is stored as "VISA". A null description throws inside the try, so it shows the error dialog
     * and returns false.
     */
    public static boolean abmTargeta(TargetaVO targeta){
        try {
            DB.conecta();
            String insert = "insert into targeta(tar_nro, tar_descripcion,"
                + "tar_tipo, tar_borrado)"  
                + "values(?,?,?,?)"; //4
            DB.executeSqlPs(insert);
            // The statement is read back from the shared DB.stmt field; if it is null the method
            // returns false before any parameter is set, and the finally block still disconnects.
            if (DB.stmt == null) {
              JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
              return false;
            }
            DB.stmt.setInt(1, targeta.getCodigo());
            DB.stmt.setString(2, targeta.getDescripcion().trim().toUpperCase());
            DB.stmt.setInt(3, targeta.getTipo());
            DB.stmt.setInt(4, targeta.getBorrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar targeta "+e);
            return false;
        }finally {
            DB.desconecta();
        }
    }
    /**
     * Updates the description, type and borrado columns of the row whose tar_nro equals the VO's
     * code. The code is written into the SQL text and the other three values are bound parameters.
     * The error dialog here does not include the exception text.
     */
    public static boolean modificaTargeta(TargetaVO targeta) {
    try {
          DB.conecta();
            String update = "update targeta set tar_descripcion=?,tar_tipo=?, tar_borrado=? where tar_nro=" + targeta.getCodigo();
          DB.executeSqlPs(update);
        if (DB.stmt == null) {
            JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            return false;
        }
      
        DB.stmt.setString(1, targeta.getDescripcion().trim().toUpperCase());
        DB.stmt.setInt(2, targeta.getTipo());
        DB.stmt.setInt(3, targeta.getBorrado());
        DB.stmt.executeUpdate();
        return true;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al modificar targeta");
        return false;
    } finally {
        DB.desconecta();
    }

}
    
    /**
     * Lists every row through its own Connection. It returns an empty list for an empty table and
     * null after an error.
     */
    public static List<TargetaVO> listaTargeta() {
    try {
        Connection con = Conexion.conectar();
        String consulta = "select * from targeta";
        ResultSet rs = con.prepareStatement(consulta).executeQuery();
        List<TargetaVO> lista = new ArrayList<>();
        while (rs.next()) {
            TargetaVO targeta = new TargetaVO();
            targeta.setCodigo(rs.getInt("tar_nro"));
            // A null tar_descripcion makes trim() throw, which sends the whole listing to the
            // catch block and returns null.
            targeta.setDescripcion(rs.getString("tar_descripcion").trim().toUpperCase());
            targeta.setTipo(rs.getInt("tar_tipo"));
            targeta.setBorrado(rs.getInt("tar_borrado"));
           
           
            lista.add(targeta);
        }
        rs.close();
        con.close();
        return lista;
    }
    catch (Exception e){
        JOptionPane.showMessageDialog(null, "Error al listar targetas!! "+ e);
        return null;
    }
} 
    /**
     * Returns MAX(tar_nro). For codes 1, 2 and 5 the result is 5. On an empty table MAX yields SQL
     * NULL, which getInt reads as 0, so an empty table and an error both give 0.
     */
    public static int ultimoCod() {
    try {
        DB.conecta();
        int ultimo = 0;
        String query = "select max(tar_nro) as codigo from targeta";
        DB.executeSQLQuery(query);
        while(DB.resultset.next()) {
            ultimo = DB.resultset.getInt("codigo");
        }
        return ultimo;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
        return 0;
    }finally{
    DB.desconecta();
    }
}
    
    /**
     * Deletes the row itself rather than setting tar_borrado. The update count is not checked, so
     * a code that matches no row still returns true.
     */
    public static boolean borrarTargeta(int codigo) {
    try {
        DB.conecta();
        String query = "delete from targeta where tar_nro="+codigo;
         DB.executeSqlPs(query);
        if(DB.stmt == null) {
            JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            return false;
        }else {
            DB.stmt.executeUpdate();
            return true;
        }
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al borrar targeta!!! "+e);
        return false;
    }finally{
       DB.desconecta();
}
}
    
    /**
     * Returns a new TargetaVO even when no row matches, with its fields left at their defaults;
     * null is returned only after an exception. If several rows matched, the last one read would
     * win.
     */
    public static TargetaVO buscar(int codigo) {
        try {
            DB.conecta();
            TargetaVO targeta = new TargetaVO();
            String buscar = "select * from targeta where tar_nro="+codigo;
            DB.executeSQLQuery(buscar);
            while (DB.resultset.next()) {
                targeta.setCodigo(DB.resultset.getInt("tar_nro"));
                targeta.setDescripcion(DB.resultset.getString("tar_descripcion").trim().toUpperCase());
                targeta.setTipo(DB.resultset.getInt("tar_tipo"));
                targeta.setBorrado(DB.resultset.getInt("tar_borrado"));
            }
            return targeta;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar targeta!!! "+e);
            return null;
        }finally{
        DB.desconecta();
    }
    }
}
