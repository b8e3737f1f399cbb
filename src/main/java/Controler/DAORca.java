/*
 * Accesses the rca table. max, insert, modify and busca work on a Connection the caller passes in
 * and propagate exceptions. Opening and closing that connection, and handling its errors, is
 * therefore up to the caller; these methods close only the statements and result sets they create.
 * listar instead goes through the static DB helper, shows a dialog and returns null on failure.
 */
package Controler;

import Model.RcaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAORca {

    /**
     * An empty table makes max() yield SQL NULL, which getInt reads as 0.
     */
    public static int max(Connection con) throws Exception{
        int volver=0;
        String sql="SELECT max(rca_id) as cod FROM rca";
        PreparedStatement ps= con.prepareStatement(sql);
        ResultSet rs=ps.executeQuery();
        if(rs.next()){
            volver=rs.getInt("cod");
        }
        rs.close();
        ps.close();
        return volver;

    }

    /**
     * Only rca_descripcion is supplied, so rca_id and rca_borrado take whatever the table provides
     * for omitted columns.
     */
    public static void insert(Connection con,RcaVO documentos) throws Exception{
        String insert="INSERT INTO rca (rca_descripcion )values(?)";
        PreparedStatement ps=con.prepareStatement(insert);
        ps.setString(1, documentos.getRca_descripcion());
        ps.executeUpdate();
        ps.close();
    
    }


    /**
     * Selects the row by the VO's getCodigo, placed in the SQL text, and rewrites both its
     * description and its borrado value.
     */
    public static void modify(Connection con,RcaVO ubicacion) throws Exception{
        String modify = "UPDATE rca SET rca_descripcion=?, rca_borrado=?  WHERE  rca_id= "+ubicacion.getCodigo();
        PreparedStatement ps=con.prepareStatement(modify);
        ps.setString(1, ubicacion.getRca_descripcion());
        ps.setInt(2, ubicacion.getBorrado());
        ps.executeUpdate();
        ps.close();
    
    }



    /**
     * Reads only the first row. An unknown id returns a VO with default fields rather than null.
     */
    public static RcaVO busca(Connection con,int codigo) throws Exception{

        String busca="select * from rca where rca_id="+codigo;
        PreparedStatement ps=con.prepareStatement(busca);
        ResultSet rs=ps.executeQuery();
        RcaVO ubicacion =new RcaVO();
        if(rs.next()){
            ubicacion.setCodigo(rs.getInt("rca_id"));
            ubicacion.setRca_descripcion(rs.getString("rca_descripcion"));
            ubicacion.setBorrado(rs.getInt("rca_borrado"));
        }
        rs.close();
        ps.close();
        return ubicacion;
    }


    /**
     * Lists every row in rca_id order, whatever its rca_borrado value, and sets only codigo and
     * description on each item.
     */
    public static List<RcaVO> listar(){
        try{
            DB.conecta();
            List<RcaVO> lista =new ArrayList<RcaVO>();
            String query="select * from rca order by rca_id";
            DB.executeSQLQuery(query);
            while(DB.resultset.next()){
                RcaVO imp=new RcaVO();
                
                imp.setCodigo(DB.resultset.getInt("rca_id"));
                // Descriptions are upper-cased and trimmed. A NULL description throws here, which
                // abandons the whole list and returns null after the dialog.
                imp.setRca_descripcion(DB.resultset.getString("rca_descripcion").toUpperCase().trim());

                lista.add(imp);
            }

            return lista;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al listar RCA "+e);
            e.printStackTrace();
            return null;
        }finally{
            DB.desconecta();
        }
    }

}
