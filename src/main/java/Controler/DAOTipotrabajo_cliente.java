/*
 * Maintains the tipotrabajo_cliente table through the static helper DB. Each method uses DB's
 * shared connection, DB.stmt and DB.resultset between DB.conecta and DB.desconecta. Writes bind
 * values from the value object and return true or false. Delete only updates ttc_borrado, so rows
 * stay in the table. A lookup by id returns either a filled object or an empty one.
 */
package Controler;

import Model.Tipotrabajo_clienteVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTipotrabajo_cliente {

    /**
     * Returns the largest ttc_id, or 0 for an empty table or a failed query.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(ttc_id) as cod FROM tipotrabajo_cliente";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * The id comes from the caller, and placeholders 1 to 6 follow the column list. Unlike the
     * other writes here, a failure also shows the exception message in a dialog before returning
     * false.
     */
    public static boolean insert(Tipotrabajo_clienteVO tipotrabajo_cliente) {
        try {

            DB.conecta();
            String insert = "INSERT INTO tipotrabajo_cliente (ttc_id,ttc_descripcion,ttc_borrado,ttc_usuario,ttc_maquina,ttc_fecha )values( ?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, tipotrabajo_cliente.getTtc_id());
            DB.stmt.setString(2, tipotrabajo_cliente.getTtc_descripcion());
            DB.stmt.setInt(3, tipotrabajo_cliente.getTtc_borrado());
            DB.stmt.setInt(4, tipotrabajo_cliente.getTtc_usuario());
            DB.stmt.setString(5, tipotrabajo_cliente.getTtc_maquina());
            DB.stmt.setString(6, tipotrabajo_cliente.getTtc_fecha());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
             JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Updates descripcion, usuario, maquina and fecha for the row whose ttc_id is concatenated
     * into the WHERE clause. ttc_borrado is not among the SET columns, so a modify never changes
     * it.
     */
    public static boolean modify(Tipotrabajo_clienteVO tipotrabajo_cliente) {
        try {

            DB.conecta();
            String modify = "UPDATE tipotrabajo_cliente SET ttc_descripcion=?,ttc_usuario=?,ttc_maquina=?,ttc_fecha=? WHERE ttc_id = " + tipotrabajo_cliente.getTtc_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, tipotrabajo_cliente.getTtc_descripcion());
            DB.stmt.setInt(2, tipotrabajo_cliente.getTtc_usuario());
            DB.stmt.setString(3, tipotrabajo_cliente.getTtc_maquina());
            DB.stmt.setString(4, tipotrabajo_cliente.getTtc_fecha());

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
     * Writes the caller's ttc_borrado value together with usuario, maquina and fecha. The
     * description is left as it was.
     */
    public static boolean delete(Tipotrabajo_clienteVO tipotrabajo_cliente) {
        try {

            DB.conecta();
            String modify = "UPDATE tipotrabajo_cliente SET ttc_borrado=?,ttc_usuario=?,ttc_maquina=?,ttc_fecha=? WHERE ttc_id = " + tipotrabajo_cliente.getTtc_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, tipotrabajo_cliente.getTtc_borrado());
            DB.stmt.setInt(2, tipotrabajo_cliente.getTtc_usuario());
            DB.stmt.setString(3, tipotrabajo_cliente.getTtc_maquina());
            DB.stmt.setString(4, tipotrabajo_cliente.getTtc_fecha());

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
    * Returns a new object even when no row matches, so a missing id yields an object with default
    * field values rather than null. Null comes back only after an exception and its dialog. Only
    * id and description are filled.
    */
   public static Tipotrabajo_clienteVO  buscaTipotrabajo_cliente( int codigo){
      
        try {
            DB.conecta();
            String busca = "select ttc_id, ttc_descripcion  from tipotrabajo_cliente where ttc_id="+codigo ; 
            
            DB.executeSQLQuery(busca);   
            Tipotrabajo_clienteVO tipotrabajo_cliente =new Tipotrabajo_clienteVO();
            // If several rows matched, each overwrites the same object and the last one wins.
            while (DB.resultset.next()) {                
                tipotrabajo_cliente.setTtc_id(DB.resultset.getInt("ttc_id"));
                tipotrabajo_cliente.setTtc_descripcion(DB.resultset.getString("ttc_descripcion"));                     
                }            
            return tipotrabajo_cliente;
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipotrabajo_cliente !!! "+e);
            return null;
        }finally{
            DB.desconecta();
        }
    }
}
