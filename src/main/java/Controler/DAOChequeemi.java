/*
 * Stores and reads issued cheques in the chequeemi table, mapping each row to a ChequeVO with an
 * attached CuentaVO that carries the account number and overdraft. Every method is static and
 * works through the jdbc.DB helper: it calls conecta, prepares or runs a statement, reads
 * jdbc.DB.stmt or jdbc.DB.resultset, and disconnects in finally. Because those are shared static
 * fields, one call must finish before the next starts. Deletion is logical: rows get
 * che_borrado=1, and every read and update filters on che_borrado=0. Failures show a Swing dialog
 * and come back as false, 0 or null rather than being thrown.
 */
package Controler;

import Model.ChequeVO;
import Model.CuentaVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class DAOChequeemi 
{
    /**
     * Inserts a new cheque row and returns true once executeUpdate runs. Returns false when the
     * statement could not be prepared or any step throws. Parameter positions 1..16 follow the
     * column list after che_nro, which takes no parameter.
     */
    public static boolean abmCheque(final ChequeVO cheque)
    {
		try
                {
			String insert;
			
                        // conecta must come before executeSqlPs. The finally block disconnects on
                        // every path, including the returns inside the try.
                        jdbc.DB.conecta();  
			// che_nro is computed inside the same statement as one more than the largest che_nro,
			// deleted rows included. With numbers 1..7 the new row gets 8. With no rows, coalesce
			// turns the null max into 1. A deleted row's number is never issued again.
			insert="insert into chequeemi(che_nro, "
				+ "che_tipo,"	
				+ "che_tipoplazo,"
				+ "che_banco,"
				+ "che_numcheque,"
				+ "che_numcomp,"
				+ "che_titular,"
				+ "che_fecha, "
				+ "che_borrado,"
				+ "che_monto,"
				+ "che_moneda,"
				+ "che_numcuen,"
				+ "che_giro,"
				+ "che_proveedor,"
				+ "che_fechaplazo, "
				+ "che_usuario, "
				+ "che_deposito)"
				+ "values(coalesce((select max(che_nro)+1 as codigo from chequeemi), 1),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
					
			jdbc.DB.executeSqlPs(insert);
			
			// A null stmt is taken to mean the database could not be reached, so the user sees a
			// dialog and nothing is written.
			if(jdbc.DB.stmt != null)
                        {
                            jdbc.DB.stmt.setInt(1, cheque.getTipo());//che_tipo
                            jdbc.DB.stmt.setInt(2, cheque.getTipoplazo());//che_tipoplazo
                            jdbc.DB.stmt.setInt(3, cheque.getBanco());//che_banco
                            jdbc.DB.stmt.setString(4, cheque.getNumcheque());//che_numcheque
                            jdbc.DB.stmt.setInt(5, cheque.getNumoperacion());//che_numcomp
                            jdbc.DB.stmt.setString(6, cheque.getTitular());//che_titular
                            jdbc.DB.stmt.setString(7, cheque.getFecha());//che_fecha
                            jdbc.DB.stmt.setInt(8, cheque.getBorrado());//che_borrado
                            jdbc.DB.stmt.setDouble(9, cheque.getMonto());//che_monto
                            jdbc.DB.stmt.setInt(10, cheque.getMoneda());//che_moneda
                            // The account number and overdraft come from the attached CuentaVO. A
                            // cheque without one throws here, and the insert is reported as
                            // failed.
                            jdbc.DB.stmt.setString(11, cheque.getCuenta().getNumcuenta());//che_numcuen
                            jdbc.DB.stmt.setDouble(12, cheque.getCuenta().getSobregiro());//che_giro
                            // The provider code is kept as a String in ChequeVO and parsed here. A
                            // null, blank or non-numeric value throws NumberFormatException, which
                            // the catch turns into a dialog and false.
                            jdbc.DB.stmt.setInt(13, Integer.parseInt(cheque.getCodpersona()));//che_proveedor
                            jdbc.DB.stmt.setString(14, cheque.getFechaplazo());//che_fechaplazo
                            jdbc.DB.stmt.setInt(15, cheque.getUsuario());//che_usuario
                            jdbc.DB.stmt.setInt(16, cheque.getChe_deposito());//che_deposito
                            jdbc.DB.stmt.executeUpdate();	
				
                            return true;
                        }
			else
                        {
                            JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                            return false;
                        }
		}
		catch(Exception e)
                {
                    JOptionPane.showMessageDialog(null, "Error al guardar cheque "+e);
                    e.printStackTrace();
                    return false;
		}
        finally
            {
            jdbc.DB.desconecta();
        }
    }
                                    
    /**
     * Overwrites every column of the row whose che_nro equals cheque.getCodigo(), but only while
     * that row is not deleted. The code is concatenated into the SQL, while the other values are
     * bound. The update count is not checked, so a missing or already deleted row leaves the table
     * unchanged and the method still returns true.
     */
    public static boolean modificaCheque(final ChequeVO cheque)
    {
        String update;
			
        try
        {
            jdbc.DB.conecta();
                        
            update="update chequeemi set "
                + "che_tipo=?,"         
                + "che_tipoplazo=?,"                         
                + "che_banco=?,"                                           
                + "che_numcheque=?,"                                    
                + "che_numcomp=?,"                                    
                + "che_titular=?,"                                    
                + "che_fecha=?, "
                + "che_borrado=?,"                                                                
                + "che_monto=?,"                                                        
                + "che_moneda=?,"                                                                           
                + "che_numcuen=?,"                                          
                + "che_giro=?,"                                                           
                + "che_proveedor=?,"                                          
                + "che_fechaplazo=?, "                                         
                + "che_usuario=?, "
                + "che_deposito=? "
                + "where che_nro="+cheque.getCodigo()+" and che_borrado=0";
			
            jdbc.DB.executeSqlPs(update);
             
            if(jdbc.DB.stmt != null)
            {
                jdbc.DB.stmt.setInt(1, cheque.getTipo());//che_tipo
                jdbc.DB.stmt.setInt(2, cheque.getTipoplazo());//che_tipoplazo
                jdbc.DB.stmt.setInt(3, cheque.getBanco());//che_banco
                jdbc.DB.stmt.setString(4, cheque.getNumcheque());//che_numcheque
                jdbc.DB.stmt.setInt(5, cheque.getNumoperacion());//che_numcomp
                jdbc.DB.stmt.setString(6, cheque.getTitular());//che_titular
                jdbc.DB.stmt.setString(7, cheque.getFecha());//che_fecha
                // che_borrado is written from the VO as well, so passing 1 here deletes the row
                // logically in the same update.
                jdbc.DB.stmt.setInt(8, cheque.getBorrado());//che_borrado
                jdbc.DB.stmt.setDouble(9, cheque.getMonto());//che_monto
                jdbc.DB.stmt.setInt(10, cheque.getMoneda());//che_moneda
                jdbc.DB.stmt.setString(11, cheque.getCuenta().getNumcuenta());//che_numcuen
                jdbc.DB.stmt.setDouble(12, cheque.getCuenta().getSobregiro());//che_giro
                // Unlike the insert, the provider code is bound as a String and is not parsed to
                // int first.
                jdbc.DB.stmt.setString(13, cheque.getCodpersona());//che_proveedor
                jdbc.DB.stmt.setString(14, cheque.getFechaplazo());//che_fechaplazo
                jdbc.DB.stmt.setInt(15, cheque.getUsuario());//che_usuario 
                jdbc.DB.stmt.setInt(16, cheque.getChe_deposito());//che_deposito

                jdbc.DB.stmt.executeUpdate();	
                return true;
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
          	
        }catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al modificar cheque "+e);
            return false;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
    }
                                    
                       
    /**
     * Updates only che_giro, taking the new overdraft from the attached CuentaVO; the other
     * columns keep their stored values. The same che_nro and che_borrado=0 filter as
     * modificaCheque applies, and zero matched rows still yields true.
     */
    public static boolean modificaGirocheque(final ChequeVO cheque)
    {
        String update;
			
        try
        {
            jdbc.DB.conecta();
                        
            update="update chequeemi set "                                                               
                + "che_giro=? "
                + "where che_nro="+cheque.getCodigo()+" and che_borrado=0";
			
            jdbc.DB.executeSqlPs(update);
			
            if(jdbc.DB.stmt != null)
            {                                                                                                                  
                jdbc.DB.stmt.setDouble(1, cheque.getCuenta().getSobregiro());//che_giro
                jdbc.DB.stmt.executeUpdate();	
                return true;
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
			
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al actualizar giro de cheque "+e);
            return false;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
    }
                                    
                                    
    /**
     * Returns every non-deleted cheque ordered by che_fecha. The list is empty when there are
     * none, and the method returns null on any failure, so callers must check for null.
     */
    public static List<ChequeVO> listaCheque()
    {                               
        String consulta;
        ResultSet rs;
        List<ChequeVO> lista;
        ChequeVO cheque;
			
        try
        {
            jdbc.DB.conecta();
                        
            consulta="select * from chequeemi where che_borrado=0 order by che_fecha";
            jdbc.DB.executeSQLQuery(consulta);
            rs=jdbc.DB.resultset;
                        
            lista=new ArrayList<ChequeVO>();
                        
            while(rs.next())
            {
                cheque=new ChequeVO();
                cheque.setCodigo(rs.getInt("che_nro"));
                cheque.setTipo(rs.getInt("che_tipo"));
                cheque.setTipoplazo(rs.getInt("che_tipoplazo"));
                cheque.setBanco(rs.getInt("che_banco"));
                // Text columns are trimmed and upper-cased. A NULL in che_numcheque, che_titular,
                // che_fecha or che_numcuen throws on trim, and the whole call then returns null.
                cheque.setNumcheque(rs.getString("che_numcheque").trim().toUpperCase());
                cheque.setNumoperacion(rs.getInt("che_numcomp"));
                cheque.setTitular(rs.getString("che_titular").trim().toUpperCase());
                cheque.setFecha(rs.getString("che_fecha").trim().toUpperCase());
                cheque.setBorrado(rs.getInt("che_borrado"));
                cheque.setMonto(rs.getDouble("che_monto"));
                cheque.setMoneda(rs.getInt("che_moneda"));
                // A fresh CuentaVO is attached for each row to hold che_numcuen and che_giro, the
                // same fields abmCheque reads back through getCuenta().
                cheque.setCuenta(new CuentaVO());
                cheque.getCuenta().setNumcuenta(rs.getString("che_numcuen").trim().toUpperCase());
                cheque.getCuenta().setSobregiro(rs.getDouble("che_giro"));
                // che_proveedor and che_fechaplazo are copied without trimming. che_usuario and
                // che_deposito are not read, so those fields are left unset.
                cheque.setCodpersona(rs.getString("che_proveedor"));
                cheque.setFechaplazo(rs.getString("che_fechaplazo"));                                

                lista.add(cheque);
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al listar cheques!! "+e);
            return null;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
        
        return lista;
    }
                                    
    /**
     * Returns the highest che_nro among non-deleted rows. An empty or fully deleted table gives
     * SQL NULL, which getInt reads as 0, and any error also returns 0. Because abmCheque counts
     * deleted rows, this need not match the next insert: with rows 1..7 and row 7 deleted, this
     * returns 6 while the next insert gets 8.
     */
    public static int ultimoCod()
    {
        String query;
        int ultimo=0;
			
        try
        {
            jdbc.DB.conecta();
                        
            query="select max(che_nro) as codigo "
                + "from chequeemi "
                + "where che_borrado=0";
                        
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
                        
    /**
     * Sets che_borrado=1 on every non-deleted cheque whose che_numcomp equals codigo, so all
     * cheques sharing that number are marked at once; che_nro is not consulted. Returns true
     * whether or not any row matched.
     */
    public static boolean borrarCheque(final int codigo)
    {
        String query;
			
        try
        {
            jdbc.DB.conecta();
            query="update chequeemi "
                + "set che_borrado=1 "
                + "where che_numcomp="+codigo+" and che_borrado=0";
                        
            // The statement has no parameters, yet it goes through the prepared-statement path so
            // that the null check on stmt below applies.
            jdbc.DB.executeSqlPs(query);                                                                
                        
            if(jdbc.DB.stmt != null)
            {
                jdbc.DB.stmt.executeUpdate();
                return true;
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al borrar cheque!!! "+e);
            return false;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
    }
        
    /**
     * Searches non-deleted cheques using cheq as a filter: a positive codigo adds a che_nro match
     * and a positive banco adds a che_banco match. With both zero or negative the result is every
     * non-deleted cheque. With codigo=5 and banco=2 the SQL ends in "and che_nro=5 and
     * che_banco=2". Rows come back in no set order, and null signals an error.
     */
    public static List<ChequeVO> buscarChequel(final ChequeVO cheq)
    {
        ResultSet rs;
        ChequeVO cheque;
        List<ChequeVO> lista;
        String buscar;
			
        try
        {
            jdbc.DB.conecta();
                        
            lista=new ArrayList<ChequeVO>();
            buscar="select * from chequeemi where che_borrado=0";
                        
            if(cheq.getCodigo()>0)buscar=buscar.concat(" and che_nro="+cheq.getCodigo());
            if(cheq.getBanco()>0)buscar=buscar.concat(" and che_banco="+cheq.getBanco());
            
            jdbc.DB.executeSQLQuery(buscar);
            rs=jdbc.DB.resultset;
                        
            while(rs.next())
            {
                cheque=new ChequeVO();
                cheque.setCodigo(rs.getInt("che_nro"));
                cheque.setTipo(rs.getInt("che_tipo"));
                cheque.setTipoplazo(rs.getInt("che_tipoplazo"));
                cheque.setBanco(rs.getInt("che_banco"));
                // Values are stored as read, without the trim and upper-casing that listaCheque
                // applies, so a NULL text column does not make this method fail.
                cheque.setNumcheque(rs.getString("che_numcheque"));
                cheque.setNumoperacion(rs.getInt("che_numcomp"));
                cheque.setTitular(rs.getString("che_titular"));
                cheque.setFecha(rs.getString("che_fecha"));
                cheque.setBorrado(rs.getInt("che_borrado"));
                cheque.setMonto(rs.getDouble("che_monto"));
                cheque.setMoneda(rs.getInt("che_moneda"));
                cheque.setCuenta(new CuentaVO());
                cheque.getCuenta().setNumcuenta(rs.getString("che_numcuen"));
                cheque.getCuenta().setSobregiro(rs.getDouble("che_giro"));
                cheque.setCodpersona(rs.getString("che_proveedor"));
                cheque.setFechaplazo(rs.getString("che_fechaplazo"));

                lista.add(cheque);
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar cheque!!! "+e);
            return null;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
        
        return lista;
    }
}
