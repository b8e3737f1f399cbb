/*
 * Reads and writes rows of the host table, each holding an id, host, base, puerto and sena,
 * through the static DB connection helper. Every method connects, runs one statement and
 * disconnects in a finally block, so the methods do not share an open connection between calls.
 * max gives the highest id, insert and modify write a HostVO, and the three lookup methods fill a
 * HostVO from one of three tables that use different column prefixes.
 */
package Controler.Online;

import Model.Online.HostVO;

import jdbc.DB;

public class DAOHost {
    /**
     * Returns the largest id in host, or 0 when the query fails or returns no row.
     */
    public static int max(){
        int volver=0;
        try{
            DB.conecta();
            String sql = "SELECT max(id) as cod FROM host";
            DB.executeSQLQuery(sql);
                // On an empty table max(id) is SQL NULL, and getInt reads it as 0, so the result
                // is also 0 then.
                if(DB.resultset.next())
                    volver=DB.resultset.getInt("cod");
       }catch(Exception ex){
           ex.printStackTrace();
       }finally{
           DB.desconecta();
       }
        return(volver);
    }

    public static boolean insert(HostVO host){
        // The connection is opened before the try, so an exception thrown by conecta reaches the
        // caller instead of becoming false.
        DB.conecta();

        try{
            String insert = "INSERT INTO host (id,host,base,puerto,sena )values( ?,?,?,?,?)";

            DB.executeSqlPs(insert);
            if(DB.stmt == null) return false;
            DB.stmt.setInt(1,host.getId());
            DB.stmt.setString(2,host.getHost());
            DB.stmt.setString(3,host.getBase());
            DB.stmt.setString(4,host.getPuerto());
            DB.stmt.setString(5,host.getSena());

            DB.stmt.executeUpdate();
            return(true);
      }catch(Exception ex){
          ex.printStackTrace();
          return(false);
      }finally{
          DB.desconecta();
      }
    }

    /**
     * The id is bound both as the new value and in the WHERE clause, so the key itself never
     * changes. If no row has that id, nothing is updated and true is still returned.
     */
    public static boolean modify(HostVO host){
        try{

            DB.conecta();
                String modify = "UPDATE host SET id=?,host=?,base=?,puerto=?,sena=? WHERE id = ?";
                DB.executeSqlPs(modify);
                if(DB.stmt == null) return false;
                DB.stmt.setInt(1,host.getId());
                DB.stmt.setString(2,host.getHost());
                DB.stmt.setString(3,host.getBase());
                DB.stmt.setString(4,host.getPuerto());
                DB.stmt.setString(5,host.getSena());
                DB.stmt.setInt(6,host.getId());

            DB.stmt.executeUpdate();
                return(true);
        }catch(Exception ex){
            ex.printStackTrace();
            return(false);
        }finally{
            DB.desconecta();
        }
    }

    /**
     * The query text is built by appending the int codigo. The loop overwrites the same HostVO, so
     * the last row read wins. With no match the result is an empty HostVO rather than null, and an
     * exception yields null without printing anything.
     */
    public static HostVO buscaHost(int codigo){
       try{
           DB.conecta();
           HostVO host = new HostVO();
            String busca = "select * from host where id=" + codigo;
            DB.executeSQLQuery(busca);
                while(DB.resultset.next()){
                    host.setId(DB.resultset.getInt("id"));
                    host.setHost(DB.resultset.getString("host"));
                    host.setBase(DB.resultset.getString("base"));
                    host.setPuerto(DB.resultset.getString("puerto"));
                    host.setSena(DB.resultset.getString("sena"));
                }
        return(host);
     }catch (Exception ex) {
         return(null);
     }finally{
         DB.desconecta();
     }
   }

    /**
     * Same mapping as buscaHost, but from a second table whose columns carry an mr_ prefix and are
     * keyed by mr_id.
     */
    public static HostVO buscaHostMrPerez(int codigo){
       try{
           DB.conecta();
           HostVO host = new HostVO();
            String busca = "select * from host_mrperez where mr_id=" + codigo;
            DB.executeSQLQuery(busca);
                while(DB.resultset.next()){
                    host.setId(DB.resultset.getInt("mr_id"));
                    host.setHost(DB.resultset.getString("mr_host"));
                    host.setBase(DB.resultset.getString("mr_base"));
                    host.setPuerto(DB.resultset.getString("mr_puerto"));
                    host.setSena(DB.resultset.getString("mr_sena"));
                }
        return(host);
     }catch (Exception ex) {
         return(null);
     }finally{
         DB.desconecta();
     }
   }

    /**
     * Reads host_usados with no filter. If the table has several rows, only the values of the last
     * row read are kept.
     */
    public static HostVO buscaHostUsados(){
       try{
           DB.conecta();
           HostVO host = new HostVO();
            String busca = "select * from host_usados";
            DB.executeSQLQuery(busca);
                while(DB.resultset.next()){
                    host.setId(DB.resultset.getInt("usa_id"));
                    host.setHost(DB.resultset.getString("usa_host"));
                    host.setBase(DB.resultset.getString("usa_base"));
                    host.setPuerto(DB.resultset.getString("usa_puerto"));
                    host.setSena(DB.resultset.getString("usa_sena"));
                }
        return(host);
     }catch (Exception ex) {
         return(null);
     }finally{
         DB.desconecta();
     }
   }
}
