/*
 * Maintains the anfabricacion table of code and description pairs through DB, with a connect and
 * disconnect inside every call. Rows can be added, updated, deleted, numbered from the current
 * maximum code and searched several ways. Descriptions are uppercased and trimmed both when
 * written and when read back. Errors are caught, printed and shown in a dialog, then reported as
 * false, 0 or null, while lookups that find nothing return an empty VO or an empty list.
 */
package Controler;

import Model.AnFabricacionVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOAnFabricacion{
    

    /**
     * Inserts with the caller-chosen anfa_cod; the final true is reached only when nothing threw,
     * because the catch returns false first.
     */
    public static boolean alta(AnFabricacionVO anho){
        try {
            DB.conecta();
            String alta = "insert into anfabricacion(anfa_cod, anfa_descripcion)values(?,?)";
            DB.executeSqlPs(alta);
               if(DB.stmt==null){
               JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
               return false;	
             }
            DB.stmt.setInt(1, anho.getCodigo());                     //PK
            // A null description throws here, which the catch turns into a dialog and false.
            DB.stmt.setString(2, anho.getAnfa_descripcion().toUpperCase().trim());   //Descripcion
            DB.stmt.executeUpdate();  
               
        } catch (Exception e) {
          JOptionPane.showMessageDialog(null, "Error a grabar los datos "+e);
          e.printStackTrace();
          return false;	 
        }finally{
            DB.desconecta(); 
        }
        return true;
      }
      
      /**
       * Only the description changes; the code is concatenated into the SQL and the text bound as
       * parameter 1. Returns true even if no row had that code.
       */
      public static boolean modificar(AnFabricacionVO anho){
        try {
            DB.conecta();
            String modifica="update anfabricacion set anfa_descripcion =? where anfa_cod="+anho.getCodigo();
            DB.executeSqlPs(modifica);
                if(DB.stmt==null){
                    JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                    return false;
                    }
                DB.stmt.setString(1, anho.getAnfa_descripcion().toUpperCase().trim());
                DB.stmt.executeUpdate(); 
                
        }catch(Exception e){
          JOptionPane.showMessageDialog(null, "Error al grabar los datos "+e);
          e.printStackTrace();
          return false;	  
        }finally{
            DB.desconecta(); 
        }
        return true;
    }
     
      /**
       * Removes the row outright instead of setting anfa_borrado, so no query in this class can
       * see it afterwards.
       */
      public static boolean borrar(int  codigo){
        try {
            DB.conecta();
            String remover="delete from anfabricacion where anfa_cod="+ codigo;
            DB.executeSqlPs(remover);
                if(DB.stmt==null){
                    JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                    return false;
                }
                DB.stmt.executeUpdate(); 
                
        }catch(Exception e){
          JOptionPane.showMessageDialog(null, "Error al remover los datos "+e);
          e.printStackTrace();
          return false;	 
        }finally{
            DB.desconecta(); 
        }
        return true;
      }
      
      /**
       * The aggregate yields one row, so the loop reads a single value, e.g. codes 1, 2 and 9 give
       * 9; an empty table gives 0.
       */
      public static int ultcodigo(){
        int codigo=0; 
        try{
          DB.conecta();
          String query="select max(anfa_cod) as codigo from anfabricacion";
          DB.executeSQLQuery(query);
            while (DB.resultset.next()){
                codigo=DB.resultset.getInt("codigo")	;	
            }
         return codigo;
        }catch(Exception e){
          JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
          e.printStackTrace();
          return 0;
        }finally{
            DB.desconecta(); 
        }
        
    }
      
      /**
       * A missing code returns a VO with default fields, not null; a matched row whose description
       * is null makes toUpperCase throw, and the method returns null after the dialog.
       */
      public static AnFabricacionVO buscar1(int codigo){
          try{
            DB.conecta();
            AnFabricacionVO ubicacion = new AnFabricacionVO();
            String query ="select * from anfabricacion where anfa_cod="+codigo;
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                ubicacion.setCodigo(DB.resultset.getInt("anfa_cod"));
                ubicacion.setAnfa_descripcion(DB.resultset.getString("anfa_descripcion").toUpperCase().trim());
            }
            return ubicacion;
          }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar anho "+ e);
            e.printStackTrace();
            return null;
          }finally{
            DB.desconecta(); 
          }
      }
      
      /**
       * Filters by the probe's non-empty fields; a null probe, or codigo 0 with no description,
       * returns every row including deleted ones. Example: codigo 5 and description " abc" give
       * "... where 1=1 and anfa_cod='5' and anfa_descripcion like ?" with ? bound to %ABC%.
       */
      public static List<AnFabricacionVO> buscar(AnFabricacionVO  anho){
          try{
            DB.conecta();
            List<AnFabricacionVO> lista=new ArrayList<>();
            // where 1=1 lets each optional condition be appended starting with and.
            String query ="select * from anfabricacion where 1=1";
            String descripcion = null;
            if(anho !=null){
 
                if(anho.getCodigo()> 0){
                  query=query.concat(" and anfa_cod='"+ anho.getCodigo()+"'");
                }
                if(anho.getAnfa_descripcion()!=null && !anho.getAnfa_descripcion().equals("")){
                  query=query.concat(" and anfa_descripcion like ?");
                  descripcion = "%"+anho.getAnfa_descripcion().toUpperCase().trim()+"%";
                }
           }
            DB.executeSqlPs(query);
            // Only the description uses a placeholder, so when present it is always parameter 1.
            if(descripcion != null){
              DB.stmt.setString(1, descripcion);
            }
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
              AnFabricacionVO ubicacion= new AnFabricacionVO();
              ubicacion.setCodigo(rs.getInt("anfa_cod"));
              ubicacion.setAnfa_descripcion(rs.getString("anfa_descripcion").toUpperCase().trim());
              lista.add(ubicacion);
            }
            rs.close();
            return lista;
          }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar anho");
            e.printStackTrace();
            return null;
          }finally{
            DB.desconecta(); 
          }
      }
      

    public static List<AnFabricacionVO> listar(){
        try{
            DB.conecta();      
            List<AnFabricacionVO> lista= new ArrayList<>();
            String query="select * from anfabricacion WHERE anfa_borrado = 0 order by anfa_descripcion";        //orden por descripcion  
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                AnFabricacionVO ubicacion= new AnFabricacionVO();
                ubicacion.setCodigo(DB.resultset.getInt("anfa_cod"));
                ubicacion.setAnfa_descripcion(DB.resultset.getString("anfa_descripcion").toUpperCase().trim());
                lista.add(ubicacion);
            }
           return lista;
        }catch(Exception e){
          JOptionPane.showMessageDialog(null, "Error al listar anho "+ e);
          e.printStackTrace();
          return null;
        }finally{
          DB.desconecta(); 
        }     
    }

    /**
     * codigo is matched as text anywhere inside anfa_descripcion, as given without uppercasing;
     * with several matches the VO is overwritten each pass so the last row wins, and with none an
     * empty VO is returned.
     */
    public static AnFabricacionVO buscaAno(String codigo){
          try{
            DB.conecta();
            AnFabricacionVO ubicacion = new AnFabricacionVO();
            String query ="select * from anfabricacion where anfa_descripcion like ?";   
            DB.executeSqlPs(query);
            DB.stmt.setString(1, "%"+codigo+"%");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                ubicacion.setCodigo(rs.getInt("anfa_cod"));
                ubicacion.setAnfa_descripcion(rs.getString("anfa_descripcion").toUpperCase().trim());
            }
            rs.close();
            return ubicacion;
          }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar anho "+ e);
            e.printStackTrace();
            return null;
          }finally{
            DB.desconecta(); 
          }
      }

        
    }
