/*
 * Reads and writes rows of the gastos_bobeda table through static methods: max returns the largest
 * gtb_codigo, insert and modify bind a Gastos_bobedaVO's fields into a parameterised statement,
 * and buscaGastos_bobeda loads one row by code into a VO. Each method calls DB.conecta first, then
 * issues its SQL and reads the statement or result set back from DB.stmt or DB.resultset. It calls
 * DB.desconecta in a finally block. Failures come back as 0, false or null rather than as
 * exceptions, and the lookup also shows a dialog.
 */
package Controler;

import Model.Gastos_bobedaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOGastos_bobeda {
    public static int max(){

        // Stays 0 if the query throws or returns no row. On an empty table max() is SQL NULL,
        // which getInt reads as 0.
        int volver = 0;

        try
        {
            DB.conecta();

            String sql = "SELECT max(gtb_codigo) as cod FROM "+"gastos_bobeda";

            DB.executeSQLQuery(sql);

            if (DB.resultset.next())
            {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e)
        {
            e.printStackTrace();

        } finally {DB.desconecta();}
        return volver;
    }
    public static boolean insert(Gastos_bobedaVO gastos_bobeda){
        try{
            DB.conecta();
            // Placeholders 1 to 8 follow this column list, so the set calls below must keep the
            // same order. gtb_codigo is taken from the VO, so the caller chooses the code.
            // gtb_usuarioborrado, gtb_maquinaborrado and gtb_fechaborrado, which the lookup reads,
            // are not written.
            String insert = "INSERT INTO gastos_bobeda (gtb_codigo,gtb_monto,gtb_moneda,gtb_motivo,gtb_usuario,gtb_maquina,gtb_fecha,gtb_borrado )" + "values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // An early false return still passes through finally, so DB.desconecta runs on this
            // path too.
            if (DB.stmt == null)
                return false;
            DB.stmt.setInt(1,gastos_bobeda.getGtb_codigo());
            DB.stmt.setDouble(2,gastos_bobeda.getGtb_monto());
            DB.stmt.setInt(3,gastos_bobeda.getGtb_moneda());
            DB.stmt.setString(4,gastos_bobeda.getGtb_motivo());
            DB.stmt.setInt(5,gastos_bobeda.getGtb_usuario());
            DB.stmt.setString(6,gastos_bobeda.getGtb_maquina());
            DB.stmt.setString(7,gastos_bobeda.getGtb_fecha());
            DB.stmt.setInt(8,gastos_bobeda.getGtb_borrado());
            DB.stmt.executeUpdate();
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    public static boolean modify(Gastos_bobedaVO gastos_bobeda){
        try{
            DB.conecta();
            // SET rebinds gtb_codigo to the same value the WHERE matches, so a row's code cannot
            // be changed here. The count from executeUpdate is not checked, so an update that
            // matches no row still returns true.
            String modify = "UPDATE" + " gastos_bobeda SET gtb_codigo=?,gtb_monto=?,gtb_moneda=?,gtb_motivo=?,gtb_usuario=?,gtb_maquina=?,gtb_fecha=?,gtb_borrado=? WHERE gtb_codigo = " + gastos_bobeda.getGtb_codigo();
            DB.executeSqlPs(modify);
            if (DB.stmt == null)
                return false;
            DB.stmt.setInt(1,gastos_bobeda.getGtb_codigo());
            DB.stmt.setDouble(2,gastos_bobeda.getGtb_monto());
            DB.stmt.setInt(3,gastos_bobeda.getGtb_moneda());
            DB.stmt.setString(4,gastos_bobeda.getGtb_motivo());
            DB.stmt.setInt(5,gastos_bobeda.getGtb_usuario());
            DB.stmt.setString(6,gastos_bobeda.getGtb_maquina());
            DB.stmt.setString(7,gastos_bobeda.getGtb_fecha());
            DB.stmt.setInt(8,gastos_bobeda.getGtb_borrado());
            DB.stmt.executeUpdate();
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    public static Gastos_bobedaVO buscaGastos_bobeda(int codigo)
    {
        try
        {
            DB.conecta();

            // Built before the query, so an unknown code returns an unfilled VO rather than null.
            // Null only follows an exception, after the dialog. If several rows matched, the last
            // one's values remain.
            Gastos_bobedaVO gastos_bobeda = new Gastos_bobedaVO();

            String busca = "select * from gastos_bobeda" +
                    " where gtb_codigo=" + codigo;

            DB.executeSQLQuery(busca);

            while(DB.resultset.next())
            {
                gastos_bobeda.setGtb_codigo(DB.resultset.getInt("gtb_codigo"));
                gastos_bobeda.setGtb_monto(DB.resultset.getDouble("gtb_monto"));
                gastos_bobeda.setGtb_moneda(DB.resultset.getInt("gtb_moneda"));
                gastos_bobeda.setGtb_motivo(DB.resultset.getString("gtb_motivo"));
                gastos_bobeda.setGtb_usuario(DB.resultset.getInt("gtb_usuario"));
                gastos_bobeda.setGtb_maquina(DB.resultset.getString("gtb_maquina"));
                gastos_bobeda.setGtb_fecha(DB.resultset.getString("gtb_fecha"));
                gastos_bobeda.setGtb_borrado(DB.resultset.getInt("gtb_borrado"));
                gastos_bobeda.setGtb_usuarioborrado(DB.resultset.getInt("gtb_usuarioborrado"));
                gastos_bobeda.setGtb_maquinaborrado(DB.resultset.getString("gtb_maquinaborrado"));
                gastos_bobeda.setGtb_fechaborrado(DB.resultset.getString("gtb_fechaborrado"));
            }

            return gastos_bobeda;
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(null,
                    "Error al buscar gastos_bobeda !!! " + e);

            return null;
        } finally {
            DB.desconecta();
        }
    }

}
