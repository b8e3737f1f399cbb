/*
 * Writes rows of pedidopagare through the shared DB connection and statement: insert adds a row,
 * entregado records a delivery, and delete sets the borrado flag, the last two matching on id.
 * Each method connects, prepares through DB.executeSqlPs, binds values into DB.stmt and
 * disconnects in finally. Each returns false when the statement is null or any exception occurs.
 */
package Controler;

import Model.PedidopagareVO;

import jdbc.DB;

public class DAOPedidopagare {



/**
 * The id column is not in the list, so it is not set here. Indexes 1 to 7 follow the column order
 * in the SQL.
 */
public static boolean insert(PedidopagareVO pedidopagare){
    try{
       DB.conecta();
       String insert = "INSERT INTO pedidopagare (credito,fecha,hora,usuario,maquina,estado,borrado )values( ?,?,?,?,?,?,?)";
       DB.executeSqlPs(insert);
      
               if (DB.stmt == null ){
                  return false;
              }

              DB.stmt.setInt(1,pedidopagare.getCredito());
              DB.stmt.setString(2,pedidopagare.getFecha());
              DB.stmt.setString(3,pedidopagare.getHora());
              DB.stmt.setInt(4,pedidopagare.getUsuario());
              DB.stmt.setString(5,pedidopagare.getMaquina());
              DB.stmt.setInt(6,pedidopagare.getEstado());
              DB.stmt.setInt(7,pedidopagare.getBorrado());
      
              DB.stmt.executeUpdate();
       return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
    finally{
               DB.desconecta();
    }
}


/**
 * Writes the VO's estado together with the user, date, time and machine of the delivery onto the
 * row with the VO's id. No other column changes.
 */
public static boolean entregado(PedidopagareVO pedidopagare){
    try{
       DB.conecta();
       String modify = "UPDATE pedidopagare SET estado=?,fechaentregado=?,horaentregado=?,usuarioentregado=?,maquinaentregado=? WHERE id = "+pedidopagare.getId();
       DB.executeSqlPs(modify);
      
               if (DB.stmt == null ){
                   return false;
              }

              DB.stmt.setInt(1,pedidopagare.getEstado());
              DB.stmt.setString(2,pedidopagare.getFechaentregado());
              DB.stmt.setString(3,pedidopagare.getHoraentregado());
              DB.stmt.setInt(4,pedidopagare.getUsuarioentregado());
              DB.stmt.setString(5,pedidopagare.getMaquinaentregado());

              DB.stmt.executeUpdate();
       return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
    finally{
      DB.desconecta();
    }
}


/**
 * Updates borrado instead of removing the row. It also writes the VO's delivery date, time, user
 * and machine into the same columns entregado fills.
 */
public static boolean delete(PedidopagareVO pedidopagare){
    try{
       DB.conecta();
       String modify = "UPDATE pedidopagare SET borrado=?,fechaentregado=?,horaentregado=?,usuarioentregado=?,maquinaentregado=? WHERE id = "+pedidopagare.getId();
       DB.executeSqlPs(modify);
      
               if (DB.stmt == null ){
                   return false;
              }
      
              DB.stmt.setInt(1,pedidopagare.getBorrado());
              DB.stmt.setString(2,pedidopagare.getFechaentregado());
              DB.stmt.setString(3,pedidopagare.getHoraentregado());
              DB.stmt.setInt(4,pedidopagare.getUsuarioentregado());
              DB.stmt.setString(5,pedidopagare.getMaquinaentregado());

              DB.stmt.executeUpdate();
       return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
    finally{
      DB.desconecta();
    }
}









}
