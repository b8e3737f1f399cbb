/*
 * Reads and writes rows of the tipo_gasto_judiciales table, mapping each row to a
 * Tipo_Gatos_JudicialesVO. The two write methods run on a Connection passed in by the caller and
 * let any exception reach that caller. The four read methods call DB.conecta themselves, read
 * DB.resultset after DB.executeSQLQuery, and call DB.desconecta in a finally block. The row with
 * cj_id=1 is handled apart from the others: listar leaves it out, and obtenerprecio reads only its
 * cj_monto. Read failures show a dialog and return null, or 0 in the case of obtenerprecio.
 */
package Controler;

import Model.Tipo_Gatos_JudicialesVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTipo_Gatos_Judiciales {

    /**
     * Binds cj_detalle, cj_monto and cj_borrado, in that order, to the three placeholders, and
     * cj_id is not part of the statement. The caller owns con, so it is left open here and only
     * the PreparedStatement is closed.
     */
    public static void insert(Connection con, Tipo_Gatos_JudicialesVO tipo_gasto_judiciales) throws Exception {

            String insert = "INSERT INTO tipo_gasto_judiciales (cj_detalle,cj_monto,cj_borrado )values( ?,?,?)";

                PreparedStatement ps=con.prepareStatement(insert);

                    ps.setString(1,tipo_gasto_judiciales.getCj_detalle());
                    ps.setDouble(2,tipo_gasto_judiciales.getCj_monto());
                    ps.setInt(3,tipo_gasto_judiciales.getCj_borrado());

                ps.executeUpdate();
                ps.close();
    }

    public static void modify(Connection con, Tipo_Gatos_JudicialesVO tipo_gasto_judiciales) throws Exception{

            // The target cj_id is written into the SQL text while the three changed columns go
            // through placeholders, so cj_id itself is never changed. A VO whose id matches no row
            // updates nothing, and no error is raised.
            String modify = "UPDATE tipo_gasto_judiciales SET cj_detalle=?,cj_monto=?,cj_borrado=? " +
                            "WHERE cj_id = " + tipo_gasto_judiciales.getCj_id();

                    PreparedStatement ps=con.prepareStatement(modify);

                    ps.setString(1,tipo_gasto_judiciales.getCj_detalle());
                    ps.setDouble(2,tipo_gasto_judiciales.getCj_monto());
                    ps.setInt(3,tipo_gasto_judiciales.getCj_borrado());

                ps.executeUpdate();
                ps.close();
    }

    /**
     * Reads the row with cj_borrado=0 whose cj_id equals codigo.
     */
    public static Tipo_Gatos_JudicialesVO buscaTipo_gasto_judiciales(int codigo){

        try {
            DB.conecta();
            String busca = "select * from tipo_gasto_judiciales where cj_borrado=0 and cj_id=" + codigo + "; ";

            DB.executeSQLQuery(busca);

            // One VO is created before the loop, so if several rows matched, the last row's values
            // remain. With no match, the VO is returned with no setter called rather than null;
            // null comes back only after an exception.
            Tipo_Gatos_JudicialesVO tipo_gasto_judiciales = new Tipo_Gatos_JudicialesVO();

            while(DB.resultset.next()){

                tipo_gasto_judiciales.setCj_id(DB.resultset.getInt("cj_id"));
                tipo_gasto_judiciales.setCj_detalle(DB.resultset.getString("cj_detalle"));
                tipo_gasto_judiciales.setCj_monto(DB.resultset.getDouble("cj_monto"));
                tipo_gasto_judiciales.setCj_borrado(DB.resultset.getInt("cj_borrado"));
            }
            return tipo_gasto_judiciales;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipo_gasto_judiciales !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static List<Tipo_Gatos_JudicialesVO> listarTipo_gasto_judiciales(){


        try {
            List<Tipo_Gatos_JudicialesVO>lista = new ArrayList<Tipo_Gatos_JudicialesVO>();
            DB.conecta();
            int codigo=0;
            String busca = "select * from tipo_gasto_judiciales where cj_borrado=0; ";

            DB.executeSQLQuery(busca);

            Tipo_Gatos_JudicialesVO tipo_gasto_judiciales = null;

            while(DB.resultset.next()){
                // A new VO is created for each row so that list entries stay distinct. Reusing one
                // object would fill the list with references to the last row.
                tipo_gasto_judiciales = new Tipo_Gatos_JudicialesVO();
                tipo_gasto_judiciales.setCj_id(DB.resultset.getInt("cj_id"));
                tipo_gasto_judiciales.setCj_detalle(DB.resultset.getString("cj_detalle"));
                tipo_gasto_judiciales.setCj_monto(DB.resultset.getDouble("cj_monto"));
                tipo_gasto_judiciales.setCj_borrado(DB.resultset.getInt("cj_borrado"));
                lista.add(tipo_gasto_judiciales);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipo_gasto_judiciales !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }

    }
    public static List<Tipo_Gatos_JudicialesVO> listar() {
        try {
            DB.conecta();
            List<Tipo_Gatos_JudicialesVO> lista= new ArrayList<>();
            // Skips the cj_id=1 row that obtenerprecio reads. Rows are sorted by the stored
            // cj_detalle, so the order follows the raw text before the uppercase and trim applied
            // below.
            String query = "select * from tipo_gasto_judiciales where cj_borrado = 0 and cj_id<>1 order by cj_detalle";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                Tipo_Gatos_JudicialesVO tipo = new Tipo_Gatos_JudicialesVO();
                tipo.setCj_id(DB.resultset.getInt("cj_id"));
                // A null cj_detalle makes toUpperCase throw, which reaches the catch and returns
                // null for the whole list. cj_borrado is not copied into the VO.
                tipo.setCj_detalle(DB.resultset.getString("cj_detalle").toUpperCase().trim());
                tipo.setCj_monto(DB.resultset.getDouble("cj_monto"));
                lista.add(tipo);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar tipo " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Returns cj_monto of the cj_id=1 row, so if that row holds 250.0 the result is 250.0. A
     * missing row and a failed query both give 0, and callers cannot tell either from a stored 0.
     */
    public static double obtenerprecio(){
        try{
               DB.conecta();
               double nro=0;
               String sql="select cj_monto from tipo_gasto_judiciales where cj_id=1";
               DB.executeSQLQuery(sql);
               if (DB.resultset.next()){
                       nro=DB.resultset.getDouble("cj_monto");
               }
               return nro;
       }catch(Exception e){
               JOptionPane.showMessageDialog(null,"Error al buscar monto");
               e.printStackTrace();
               return 0;
       }finally{
               DB.desconecta();
       }
   }
}
