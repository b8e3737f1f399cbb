/*
 * Writes and reads received cheques in the chequereci table, and also a chequepintura table with
 * the same columns. Three ways of reaching the database are mixed. abmCheque(ChequeVO) and
 * listaChequeSql open their own connection from jdbc.Conexion.conectar. The Connection overload of
 * abmCheque and abmChequepintura use a connection the caller supplies and throw instead of
 * catching. The ultimoCod variants and banco go through the shared static jdbc.DB helper. Inserts
 * number rows in SQL as max(che_nro)+1, store 0 in che_numventa and put the operation number in
 * che_nropresupuesto. None of these methods filters on che_borrado.
 */
package Controler;

import Model.ChequeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class DAOChequereci
{
    /**
     * Opens its own connection, writes one received cheque, then closes the statement and
     * connection and returns true. Any failure shows a dialog, prints the stack trace and returns
     * false.
     */
    public static boolean abmCheque(final ChequeVO cheque)
    {
        
            Connection con;
            PreparedStatement ps;
            try
            {
                con = jdbc.Conexion.conectar();
                // che_nro follows the same max(che_nro)+1 rule as the issued-cheque insert, taken
                // over all rows of chequereci; an empty table starts at 1.
                String insert = "insert into chequereci(che_nro, "
                        + "che_tipo,"	
                        + "che_tipoplazo,"
                        + "che_banco,"
                        + "che_numcheque,"
                        + "che_numventa,"
                        + "che_titular,"
                        + "che_fecha, "
                        + "che_borrado,"
                        + "che_monto,"
                        + "che_moneda,"
                        + "che_cliente,"
                        + "che_fechaplazo, "
                        + "che_usuario, "
                        + "che_entrego, "
                        + "che_deposito, "
                        + "che_nropresupuesto)"
                        + "values(coalesce((select max(che_nro)+1 as codigo from chequereci), 1),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

                ps=con.prepareStatement(insert);
                ps.setInt(1, cheque.getTipo());//che_tipo
                ps.setInt(2, cheque.getTipoplazo());//che_tipoplazo
                ps.setInt(3, cheque.getBanco());//che_banco
                ps.setString(4, cheque.getNumcheque());//che_numcheque
                // che_numventa is always stored as 0. The VO's operation number goes to
                // che_nropresupuesto at position 16 instead.
                ps.setInt(5, 0);//che_numventa
                ps.setString(6, cheque.getTitular());//che_titular
                ps.setString(7, cheque.getFecha());//che_fecha
                ps.setInt(8, cheque.getBorrado());//che_borrado
                ps.setDouble(9, cheque.getMonto());//che_monto
                ps.setInt(10, cheque.getMoneda());//che_moneda
                // The client code is bound as a String straight from getCodpersona, with no
                // parsing.
                ps.setString(11, cheque.getCodpersona());//che_cliente
                ps.setString(12, cheque.getFechaplazo());//che_fechaplazo
                ps.setInt(13, cheque.getUsuario());//che_usuario
                ps.setString(14, cheque.getEntrego());//che_entrego
                ps.setInt(15, cheque.getChe_deposito());//che_deposito
                ps.setInt(16, cheque.getNumoperacion());//che_nropresupuesto

                ps.executeUpdate();
                ps.close();
                con.close();


                return true;

            } catch(Exception e)
            {
                JOptionPane.showMessageDialog(null, "Error al guardar cheque recibido "+e);
                e.printStackTrace();
                return false;
            }
    }
    /**
     * Runs the same insert on a connection the caller owns. The connection is left open and
     * exceptions propagate, so several inserts can share one connection and the caller decides how
     * to handle a failure.
     */
    public static void abmCheque(Connection con,final ChequeVO cheque) throws Exception
    {
            PreparedStatement ps;

            String insert = "insert into chequereci(che_nro, "
                    + "che_tipo,"	
                    + "che_tipoplazo,"
                    + "che_banco,"
                    + "che_numcheque,"
                    + "che_numventa,"
                    + "che_titular,"
                    + "che_fecha, "
                    + "che_borrado,"
                    + "che_monto,"
                    + "che_moneda,"
                    + "che_cliente,"
                    + "che_fechaplazo, "
                    + "che_usuario, "
                    + "che_entrego, "
                    + "che_deposito, "
                    + "che_nropresupuesto)"
                    + "values(coalesce((select max(che_nro)+1 as codigo from chequereci), 1),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            ps=con.prepareStatement(insert);
            ps.setInt(1, cheque.getTipo());//che_tipo
            ps.setInt(2, cheque.getTipoplazo());//che_tipoplazo
            ps.setInt(3, cheque.getBanco());//che_banco
            ps.setString(4, cheque.getNumcheque());//che_numcheque
            ps.setInt(5, 0);//che_numventa
            ps.setString(6, cheque.getTitular());//che_titular
            ps.setString(7, cheque.getFecha());//che_fecha
            ps.setInt(8, cheque.getBorrado());//che_borrado
            ps.setDouble(9, cheque.getMonto());//che_monto
            ps.setInt(10, cheque.getMoneda());//che_moneda
            ps.setString(11, cheque.getCodpersona());//che_cliente
            ps.setString(12, cheque.getFechaplazo());//che_fechaplazo
            ps.setInt(13, cheque.getUsuario());//che_usuario
            ps.setString(14, cheque.getEntrego());//che_entrego
            ps.setInt(15, cheque.getChe_deposito());//che_deposito
            ps.setInt(16, cheque.getNumoperacion());//che_nropresupuesto

            ps.executeUpdate();
            // Only the statement is closed here; closing con is left to the caller.
            ps.close();



    }
    
    /**
     * Returns the highest che_nro over all rows, deleted ones included. Returns 0 when the table
     * is empty, because getInt reads NULL as 0, or when the query fails.
     */
    public static int ultimoCod()
    {
        String query;
        int ultimo;
			
        ultimo=0;
			
        try
        {
            jdbc.DB.conecta();
                        
            query="select max(che_nro) as codigo "
                + "from chequereci";
                        
            jdbc.DB.executeSQLQuery(query);
                        
            while(jdbc.DB.resultset.next()) ultimo=jdbc.DB.resultset.getInt("codigo");                
			
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
            return 0;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
        
        return ultimo;
    }
    /**
     * Returns the number the next insert would receive, max(che_nro)+1. With rows up to 7 it
     * returns 8. On an empty table NULL reads as 0, so it returns 1. An error returns 0 rather
     * than 1, which no valid code produces.
     */
    public static int ultimoCod2()
    {
        String query;
        int ultimo;
			
        ultimo=0;
			
        try
        {
            jdbc.DB.conecta();
                        
            query="select max(che_nro) as codigo "
                + "from chequereci";
                        
            jdbc.DB.executeSQLQuery(query);
                        
            if(jdbc.DB.resultset.next())  ultimo=jdbc.DB.resultset.getInt("codigo");                
			
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
            return 0;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
        
        return ultimo+1;
        
    }
    
    /**
     * Runs caller-supplied SQL as is. The query must return every column read below. che_estado
     * and che_observacion are optional: a missing column is swallowed and the field is left unset.
     * When che_nropresupuesto is missing, the operation number is taken from che_numventa.
     * Returns null on error.
     */
    public static List<ChequeVO> listaChequeSql(String SQL)
    {
        Connection con;
        ResultSet rs;
        List<ChequeVO> lista;
        ChequeVO cheque;
			
        try
        {
            con = jdbc.Conexion.conectar();
            
            lista=new ArrayList<ChequeVO>();
            
            // The SQL is prepared exactly as given, with no parameters bound, so it must be
            // complete.
            PreparedStatement ps=con.prepareStatement(SQL);
            rs=ps.executeQuery();
                        
            
            while(rs.next())
            {
                cheque=new ChequeVO();
                cheque.setCodigo(rs.getInt("che_nro"));
                cheque.setTipo(rs.getInt("che_tipo"));
                cheque.setTipoplazo(rs.getInt("che_tipoplazo"));
                cheque.setBanco(rs.getInt("che_banco"));
                cheque.setNumcheque(rs.getString("che_numcheque"));
                // When both columns exist, the later read of che_nropresupuesto overwrites this
                // value.
                cheque.setNumoperacion(rs.getInt("che_numventa"));
                try{
                        cheque.setNumoperacion(rs.getInt("che_nropresupuesto"));
                }catch(Exception e){}
                cheque.setTitular(rs.getString("che_titular"));
                cheque.setFecha(rs.getString("che_fecha"));
                cheque.setBorrado(rs.getInt("che_borrado"));
                cheque.setMonto(rs.getDouble("che_monto"));
                cheque.setMoneda(rs.getInt("che_moneda"));
                cheque.setCodpersona(rs.getString("che_cliente"));
                cheque.setFechaplazo(rs.getString("che_fechaplazo"));
                cheque.setEntrego(rs.getString("che_entrego"));
                try{
                        cheque.setChe_estado(rs.getInt("che_estado"));
                }catch(Exception e){}
                try{
                        cheque.setChe_observación(rs.getString("che_observacion"));
                }catch(Exception e){}
                lista.add(cheque);
            }

            rs.close();
            con.close();
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al listar cheques!!!! "+e);
            e.printStackTrace();
            return null;
        }
      
        
        return lista;
    }
        
    /**
     * Returns the trimmed bank description for the cheque whose che_nropresupuesto is nro and
     * whose cheque number is nrocheque. Returns an empty string when nothing matches or an error
     * occurs; the error is only printed. With several matches, the first row returned is used.
     */
    public static String banco(final String nrocheque, final String nro)
    {
        String sql;
        String volver;
        
        volver="";
        
        try 
        {
            jdbc.DB.conecta();

            sql = "select ban_descripcion "+
            	  "FROM chequereci, banco "+
            	  "where ban_nro=che_banco and che_nropresupuesto=? "+
                  " and che_numcheque = ?";
            
            jdbc.DB.executeSqlPs(sql);
            // nro is trimmed before parsing, so " 12 " matches 12. A non-numeric value throws, and
            // the method returns the empty string.
            jdbc.DB.stmt.setInt(1, Integer.parseInt(nro.trim()));
            jdbc.DB.stmt.setString(2, nrocheque);
            ResultSet rs = jdbc.DB.stmt.executeQuery();
            
            if(rs.next()) 
                volver = rs.getString("ban_descripcion");

            jdbc.DB.desconecta();
            
	}
	catch(Exception e)
	{
            e.printStackTrace();
	}
        
        return volver.trim();
    }
    
    /**
     * Inserts into chequepintura with the same column layout and bindings as the Connection
     * overload of abmCheque, numbering che_nro from that table's own maximum. The caller owns the
     * connection and handles any exception.
     */
    public static void abmChequepintura(Connection con,final ChequeVO cheque) throws Exception
    {
        PreparedStatement ps;
        
        String insert = "insert into chequepintura(che_nro, "
                + "che_tipo,"	
                + "che_tipoplazo,"
                + "che_banco,"
                + "che_numcheque,"
                + "che_numventa,"
                + "che_titular,"
                + "che_fecha, "
                + "che_borrado,"
                + "che_monto,"
                + "che_moneda,"
                + "che_cliente,"
                + "che_fechaplazo, "
                + "che_usuario, "
                + "che_entrego, "
                + "che_deposito, "
                + "che_nropresupuesto)"
                + "values(coalesce((select max(che_nro)+1 as codigo from chequepintura), 1),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        
        ps=con.prepareStatement(insert);
        ps.setInt(1, cheque.getTipo());//che_tipo
        ps.setInt(2, cheque.getTipoplazo());//che_tipoplazo
        ps.setInt(3, cheque.getBanco());//che_banco
        ps.setString(4, cheque.getNumcheque());//che_numcheque
        ps.setInt(5, 0);//che_numventa
        ps.setString(6, cheque.getTitular());//che_titular
        ps.setString(7, cheque.getFecha());//che_fecha
        ps.setInt(8, cheque.getBorrado());//che_borrado
        ps.setDouble(9, cheque.getMonto());//che_monto
        ps.setInt(10, cheque.getMoneda());//che_moneda
        ps.setString(11, cheque.getCodpersona());//che_cliente
        ps.setString(12, cheque.getFechaplazo());//che_fechaplazo
        ps.setInt(13, cheque.getUsuario());//che_usuario
        ps.setString(14, cheque.getEntrego());//che_entrego
        ps.setInt(15, cheque.getChe_deposito());//che_deposito
        ps.setInt(16, cheque.getNumoperacion());//che_nropresupuesto

        ps.executeUpdate();
        ps.close();
           
    }
    
    /**
     * Returns the highest che_nro in chequepintura, deleted rows included. Returns 0 for an empty
     * table or an error, and it never returns the next number.
     */
    public static int ultimoCodpintura()
    {
        String query;
        int ultimo;
			
        ultimo=0;
			
        try
        {
            jdbc.DB.conecta();
                        
            query="select max(che_nro) as codigo "
                + "from chequepintura";
                        
            jdbc.DB.executeSQLQuery(query);
                        
            while(jdbc.DB.resultset.next()) ultimo=jdbc.DB.resultset.getInt("codigo");                
			
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
            return 0;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
        
        return ultimo;        
    }
}
