/*
 * Reads and writes rows of the modelo table (code, description and type) and maps each row to a
 * ModeloVO. Every method opens the shared DB connection, works through DB's static stmt or
 * resultset fields, and disconnects in finally, so two calls running at once would share those
 * fields. Text values are uppercased and trimmed before writing, and descriptions are uppercased
 * and trimmed again on reading. Failures are shown in a Swing dialog and reported as false, 0 or
 * null rather than thrown.
 */
package Controler;

import Model.ModeloVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOModelo {

  
  /**
   * Inserts the code the caller set on the VO, so the database does not assign it. A null
   * description or type makes toUpperCase throw, and the catch turns that into false.
   */
  public static boolean alta(ModeloVO modelo){
    try {
      DB.conecta();
      String  alta="insert into modelo(mo_cod, mo_descripcion, mo_tipo)values(?,?,?)";
      DB.executeSqlPs(alta);
      // A null DB.stmt after executeSqlPs is treated as a failed prepare: binding is skipped,
      // false is returned, and finally still disconnects.
      if(DB.stmt==null){
        JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
        return false;
      }else{
        DB.stmt.setInt(1, modelo.getCodigo());
        DB.stmt.setString(2, modelo.getMo_descripcion().toUpperCase().trim());
        DB.stmt.setString(3,modelo.getMo_tipo().toUpperCase().trim());
        DB.stmt.executeUpdate();
        return true;
      }
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Error a grabar los datos "+e);
      e.printStackTrace();
      return false;
    }finally{
      DB.desconecta();
    }
  }
  
  /**
   * The code is written into the SQL text and picks the row, while the two text values are bound.
   * A code that matches no row still returns true, because the update count is not checked.
   */
  public static boolean modificar(ModeloVO ubicacion){
    try {
      DB.conecta();
      String modifica ="update modelo set mo_descripcion =?, mo_tipo=? where mo_cod="+ubicacion.getCodigo();
      DB.executeSqlPs(modifica);
      if(DB.stmt==null){
        JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
        return false;
      }else{
        DB.stmt.setString(1, ubicacion.getMo_descripcion().toUpperCase().trim());
        DB.stmt.setString(2,ubicacion.getMo_tipo().toUpperCase().trim());
        DB.stmt.executeUpdate();
        return true;
      }
      
    } catch (Exception e) {
       JOptionPane.showMessageDialog(null, "Error al grabar los datos "+e);
      e.printStackTrace();
      return false;
    }finally{
      DB.desconecta();
    }
  }  
  
  /**
   * Returns true even when no row had that code, since the count from executeUpdate is ignored.
   */
  public static boolean borrar(int codigo){
    try {
      DB.conecta();
      String remover="delete from modelo where mo_cod="+codigo;
      DB.executeSqlPs(remover);
      if(DB.stmt==null){
        JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
        return false;
      }else{
        DB.stmt.executeUpdate();
        return true;
      }
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Error al remover los datos "+e);
      e.printStackTrace();
      return false;
    }finally{
      DB.desconecta();
    }
  }
  
  /**
   * On an empty table max() yields NULL, which getInt reads as 0. The result is therefore 0 both
   * for an empty table and after an error.
   */
  public static int ultcodigo(){
    try {
      int codigo=0;
      DB.conecta();
      String query="select max(mo_cod) as codigo from modelo";
      DB.executeSQLQuery(query);
      while(DB.resultset.next()){
        codigo=DB.resultset.getInt("codigo");
      }
      return codigo;
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
      e.printStackTrace();
      return 0;
    }finally{
      DB.desconecta();
    }
  }
  
  /**
   * When no row matches, the loop never runs and a new, unfilled ModeloVO is returned, so null
   * signals only an exception.
   */
  public static ModeloVO buscar1(int codigo){
    try {
      DB.conecta();
      ModeloVO modelo = new ModeloVO();
      String query="select * from modelo where mo_cod="+codigo;
      DB.executeSQLQuery(query);
      while(DB.resultset.next()){
        modelo.setCodigo(DB.resultset.getInt("mo_cod"));
        modelo.setMo_descripcion(DB.resultset.getString("mo_descripcion").toUpperCase().trim());
        modelo.setMo_tipo(DB.resultset.getString("mo_tipo"));
      }
      return modelo;
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Error al buscar modelo "+e);
      e.printStackTrace();
      return null;
    }finally{
     DB.desconecta(); 
    }
  }
    /**
     * A code above 0 narrows the result by code, a non-empty description adds a LIKE match, and a
     * null VO lists every row. Returns an empty list when nothing matches and null on error.
     */
    public static List<ModeloVO> buscar(ModeloVO modelo){
    try {
      DB.conecta();
      List<ModeloVO> lista = new ArrayList<>();
      String query="select * from modelo where 1=1";
      if(modelo!=null){
        if(modelo.getCodigo()>0)query=query.concat(" and mo_cod='"+modelo.getCodigo()+"'");
        // the text is bound as a parameter so it cannot close the SQL literal
        if(modelo.getMo_descripcion()!=null && !modelo.getMo_descripcion().equals(""))query=query.concat(" and mo_descripcion like ?");
      }
      DB.executeSqlPs(query);
      // The description is the only placeholder, so it takes index 1. It is wrapped for substring
      // matching, e.g. " ford " becomes %FORD%. The test repeats the one above so a value is bound
      // exactly when the ? was added.
      if(modelo!=null && modelo.getMo_descripcion()!=null && !modelo.getMo_descripcion().equals(""))DB.stmt.setString(1, "%"+modelo.getMo_descripcion().toUpperCase().trim()+"%");
      // The result goes into DB.resultset because the loop below reads it from there.
      DB.resultset=DB.stmt.executeQuery();
      while(DB.resultset.next()){
        ModeloVO modelo1 = new ModeloVO();
        modelo1.setCodigo(DB.resultset.getInt("mo_cod"));
        modelo1.setMo_descripcion(DB.resultset.getString("mo_descripcion").toUpperCase().trim());
        modelo1.setMo_tipo(DB.resultset.getString("mo_tipo"));
        lista.add(modelo1);
      }
      return lista;
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Error al buscar Modelo");
      e.printStackTrace();
      return null;
    }finally{
      DB.desconecta();
    }
  }
    
  /**
   * Returns every model ordered by description, an empty list for an empty table, and null on
   * error.
   */
  public static List<ModeloVO> listar(){
    try {
      DB.conecta();
      List<ModeloVO> lista = new ArrayList<>();
      String query="select * from modelo order by mo_descripcion";
      DB.executeSQLQuery(query);
      while(DB.resultset.next()){
        ModeloVO modelo = new ModeloVO();
        modelo.setCodigo(DB.resultset.getInt("mo_cod"));
        modelo.setMo_descripcion(DB.resultset.getString("mo_descripcion").toUpperCase().trim());
        modelo.setMo_tipo(DB.resultset.getString("mo_tipo"));
        lista.add(modelo);
      }
      return lista;
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Error al listar Modelo "+e);
      e.printStackTrace();
      return null;
    }finally{
      DB.desconecta();
    }
  }

  /**
   * Treats codigo as description text. It matches rows with mo_borrado = 0 and, with limit 1 and
   * no ordering, returns one matching row. The text is uppercased but not trimmed. With no match
   * an unfilled ModeloVO comes back, and a null argument throws and yields null.
   */
  public static ModeloVO buscaModelo(String codigo) {
    try {
      DB.conecta();
      ModeloVO modelo = new ModeloVO();
      // the text is bound as a parameter so it cannot close the SQL literal
      String query="select * from modelo where mo_borrado = 0 and mo_descripcion like ? limit 1 ";
      DB.executeSqlPs(query);
      DB.stmt.setString(1, "%"+codigo.toUpperCase()+"%");
      DB.resultset=DB.stmt.executeQuery();
      while(DB.resultset.next()){
        modelo.setCodigo(DB.resultset.getInt("mo_cod"));
        modelo.setMo_descripcion(DB.resultset.getString("mo_descripcion").toUpperCase().trim());
        modelo.setMo_tipo(DB.resultset.getString("mo_tipo"));
      }
      return modelo;
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Error al buscar modelo "+e);
      e.printStackTrace();
      return null;
    }finally{
      DB.desconecta();
    }
  }
  
 
  
}
