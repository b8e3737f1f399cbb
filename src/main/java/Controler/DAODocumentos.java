/*
 * Reads and writes rows of the documentos table on a connection the caller opens and closes. The
 * insert leaves doc_id to the database, max reports the highest doc_id present, and modify and
 * busca select a row by that id. Nothing here catches exceptions; they all reach the caller.
 */
package Controler;

import Model.DocumentosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAODocumentos {
   /**
    * Returns 0 for an empty table, because MAX over no rows is NULL and getInt maps NULL to 0.
    */
   public static int max(Connection con) throws Exception {
        int volver=0;        
        String sql = "SELECT max(doc_id) as cod FROM documentos";            
        PreparedStatement  ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if(rs.next()){
          volver=rs.getInt("cod");
        }   
        rs.close();
        ps.close();
        return volver;
    }
    /**
     * Writes five columns and omits doc_id, so the database supplies its value. Nothing is
     * returned, so the new id has to be found by a separate query such as max.
     */
    public static void insert(Connection con,  DocumentosVO documentos) throws Exception {
         
        String insert = "INSERT INTO documentos (doc_tipo,doc_borrado,doc_fecha,doc_usuario,doc_maquina )values( ?,?,?,?,?)";           
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setString(1, documentos.getDoc_tipo());
        ps.setInt(2, documentos.getDoc_borrado());
        ps.setString(3, documentos.getDoc_fecha());
        ps.setInt(4, documentos.getDoc_usuario());
        ps.setString(5, documentos.getDoc_maquina());
        ps.executeUpdate();
        ps.close();        
    }
    /**
     * Changes only doc_tipo and doc_borrado. The row is chosen by getCodigo(), which is
     * concatenated into the WHERE clause. A non-matching id updates nothing and raises no error.
     */
    public static void modify(Connection con, DocumentosVO ubicacion) throws Exception {         
        String modify = "UPDATE documentos SET doc_tipo=?, doc_borrado=?  WHERE doc_id = "+ubicacion.getCodigo();            
        PreparedStatement ps = con.prepareStatement(modify);            
        ps.setString(1, ubicacion.getDoc_tipo());
        ps.setInt(2, ubicacion.getBorrado());           
        ps.executeUpdate();
        ps.close();
                        
    }
    
   /**
    * Always returns a DocumentosVO. When no row matches, its fields keep the values of a freshly
    * constructed VO. Only the id, the type and the deleted flag are filled.
    */
   public static DocumentosVO busca(Connection con,int codigo) throws Exception {                 
    	String busca = "select * from documentos where doc_id="+codigo;   
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        DocumentosVO ubicacion = new DocumentosVO();        
        if(rs.next()){            
            ubicacion.setCodigo(rs.getInt("doc_id"));
            ubicacion.setDoc_tipo(rs.getString("doc_tipo"));
            ubicacion.setBorrado(rs.getInt("doc_borrado"));
        }        
        rs.close();
        ps.close();
        return ubicacion;
	}    
}
