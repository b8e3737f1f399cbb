/*
 * Handles bank-deposit payment headers in cabecera_pago_banco, along with related lookups. alta
 * and modify write through a Connection the caller passes and let exceptions propagate. Each
 * lookup method calls DB.conecta, runs one query built as text through DB.executeSQLQuery, reads
 * DB.resultset and calls DB.desconecta in finally. The lookups catch every exception, show it in a
 * JOptionPane dialog and return 0 or null. The counters report how many live rows already carry a
 * given deposit slip number or detail reference.
 */
package Controler;

import Model.Pago_Cab_BancoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPago_Seguro {
	
	/**
	 * id first holds the affected-row count from executeUpdate. When that count is positive, it is
	 * replaced by the first generated key if the driver returns one, so a successful insert
	 * normally yields the new ps_id and an insert that writes no row yields 0.
	 */
	public static Integer alta( Connection con, Pago_Cab_BancoVO seguro )throws Exception {
		
		Integer id = 0;
			
			String alta ="insert into cabecera_pago_banco (ps_idcliente,ps_cedula,ps_idbanco,ps_numero_boleta,ps_observacion,ps_monto_deposito,ps_monto_cobrar,ps_moneda,ps_link_archivo,ps_estado,ps_nro_pago,ps_usuario,ps_fecha ,ps_hora,ps_maquina)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = con.prepareStatement(alta, Statement.RETURN_GENERATED_KEYS);
			ps.setInt(1, seguro.getPs_idcliente());
			ps.setString(2, seguro.getPs_cedula());
			ps.setInt(3, seguro.getPs_idbanco());
			ps.setString(4, seguro.getPs_numero_boleta());
			ps.setString(5, seguro.getPs_observacion());
			ps.setDouble(6, seguro.getPs_monto_deposito());
			ps.setDouble(7, seguro.getPs_monto_cobrar());
			ps.setInt(8, seguro.getPs_moneda());
			ps.setString(9, seguro.getPs_link_archivo());
			ps.setInt(10, seguro.getPs_estado());
			ps.setInt(11, seguro.getPs_nro_pago());
			ps.setInt(12, seguro.getPs_usuario());
			ps.setString(13, seguro.getPs_fecha());
			ps.setString(14, seguro.getPs_hora());
			ps.setString(15, seguro.getPs_maquina());
			id=ps.executeUpdate(); 
	        if ( id > 0) {
	            //obtiene el ID autogenerado para el nuevo registro
	        	ResultSet rs = ps.getGeneratedKeys();
	        	if (rs.next()) {
	        		id = rs.getInt(1);//id generado
	            }
	        	rs.close();
	        }
	        System.err.println("ps : "+ps.toString());
	        ps.close();
        return id;
		
	}

	/**
	 * Changes only ps_link_archivo, on the header whose ps_id equals the VO's codigo.
	 */
	public static void modify(Connection con, Pago_Cab_BancoVO seguro) throws Exception {
			String modify ="UPDATE cabecera_pago_banco SET ps_link_archivo=? WHERE ps_id = ?";
			PreparedStatement ps= con.prepareStatement(modify);
			ps.setString(1, seguro.getPs_link_archivo());
			// codigo is turned into text, trimmed and parsed, so " 12 " gives 12; non-numeric text
			// throws NumberFormatException to the caller.
			ps.setInt(2, Integer.parseInt(String.valueOf(seguro.getCodigo()).trim()));

			ps.executeUpdate();
			ps.close();
	}

	// duplica las comillas simples para usar el valor dentro de un literal SQL
	private static String escapar(String valor) {
		// String.valueOf turns a null argument into the text null before quotes are doubled, so
		// a'b becomes a''b.
		return String.valueOf(valor).replace("'", "''");
	}

	// para verificar si el numero de boleta se encuentra o no registrado
		public static int contadorboleta(String codigo,int banco) {
		    	try {DB.conecta();
		    	int ultimo=0;
		    	String query="select COUNT (*) AS contador from cabecera_pago_banco where ps_borrado=0 and ps_numero_boleta='"+escapar(codigo)+"' and ps_idbanco='"+banco+"'";
				DB.executeSQLQuery(query);  
				// COUNT returns exactly one row, so the loop body runs once.
				while (DB.resultset.next()) {
				ultimo=DB.resultset.getInt("contador");
				}
				return ultimo; 
			}catch(Exception e) {
					JOptionPane.showMessageDialog(null, "Error al buscar codigo "+e);
					return 0;
					}finally{
						DB.desconecta();
					}
	}
		/**
		 * Counts live pagoventa rows whose pven_detalle_pago_banco equals the given code; an error
		 * gives 0 after a dialog.
		 */
		public static int contadorpagoventa(int codigo) {
	    	try {DB.conecta();
	    	int ultimo=0;
	    	String query="select COUNT (*) AS contador from pagoventa where pven_borrado=0 and pven_detalle_pago_banco='"+codigo+"'";
			DB.executeSQLQuery(query);  
			while (DB.resultset.next()) {
			ultimo=DB.resultset.getInt("contador");
			}
			return ultimo; 
		}catch(Exception e) {
				JOptionPane.showMessageDialog(null, "Error al buscar codigo "+e);
				return 0;
				}finally{
					DB.desconecta();
				}
}
		/**
		 * Returns venc_cobrar of the ventacre row with this venc_nro. With no row, the initial 0
		 * stays, and if several rows match, the last one read wins.
		 */
		public static int bloqueado(int codigo) {
	    	try {DB.conecta();
	    	int ultimo=0;
	    	String query="SELECT venc_cobrar FROM ventacre where venc_nro='"+codigo+"'";
			DB.executeSQLQuery(query);  
			while (DB.resultset.next()) {
			ultimo=DB.resultset.getInt("venc_cobrar");
			}
			return ultimo; 
		}catch(Exception e) {
				JOptionPane.showMessageDialog(null, "Error al buscar codigo "+e);
				return 0;
				}finally{
					DB.desconecta();
				}
}
		/**
		 * Follows the same pattern as bloqueado but reads venc_tipoperacion.
		 */
		public static int operacion(int codigo) {
	    	try {DB.conecta();
	    	int ultimo=0;
	    	String query="SELECT venc_tipoperacion FROM ventacre where venc_nro='"+codigo+"'";
			DB.executeSQLQuery(query);  
			while (DB.resultset.next()) {
			ultimo=DB.resultset.getInt("venc_tipoperacion");
			}
			return ultimo; 
		}catch(Exception e) {
				JOptionPane.showMessageDialog(null, "Error al buscar codigo "+e);
				return 0;
				}finally{
					DB.desconecta();
				}
}
		// para verificar que si a figurado o no ese numero se deja el registro
		public static int contadorboletanumero(String codigo) {

			    // Returns 1 when at least one live pagoventa row with pven_banco = 1 and
			    // pven_tipventa 4, 5 or 10 has a deposit number equal to codigo, ignoring case;
			    // otherwise it returns 0.
			    try {DB.conecta();
			        int contador = 0;
			        String query ="select pven_nrodeposito"
					 		+" from pagoventa " 
					 		+" left join clientes on cli_cedula=pven_cliente " 
					 		+" left join usuario on pven_usuario=us_nro " 
					 		+" left join ventacre on pven_numventa = venc_nro " 
					 		+" left join banco on ban_nro = pven_codbanco "   
					 		+" where  upper(cli_nombre||' '||cli_apelli) like upper('%%') and pven_borrado=0 and ( pven_tipventa = 4 or pven_tipventa = 5 or pven_tipventa = 10) and pven_banco = 1  and  upper(pven_nrodeposito) = upper('"+escapar(codigo)+"') ";
	        		DB.executeSQLQuery(query);
	                // Only existence matters, so a single next() takes the place of counting.
	                if(DB.resultset.next()) {
	                	contador = 1;
	                
	                }
	            return contador;
	        } catch (Exception e) {
	            JOptionPane.showMessageDialog(null, "Error al buscar codigo " + e);
	            return 0;
	        } finally {
	            DB.desconecta();
	        }
	    }
		
		/**
		 * Loads the header whose ps_id is the trimmed, parsed codigo. With no matching row it
		 * returns a fresh Pago_Cab_BancoVO with unset fields, while a parse failure or query error
		 * shows a dialog and returns null, so callers must handle both results.
		 */
		public static Pago_Cab_BancoVO buscaCabecera_pago_banco( String codigo ) {
			
			try {DB.conecta();
			
				String busca ="select * from cabecera_pago_banco where ps_id="+ Integer.parseInt(codigo.trim()) ;
				DB.executeSQLQuery(busca);
				Pago_Cab_BancoVO cabecera_pago_banco = new Pago_Cab_BancoVO();
				while (DB.resultset.next()) {
					
					
					cabecera_pago_banco.setPs_id(DB.resultset.getInt("ps_id"));
					cabecera_pago_banco.setPs_idcliente(DB.resultset.getInt("ps_idcliente"));
					cabecera_pago_banco.setPs_cedula(DB.resultset.getString("ps_cedula"));
					cabecera_pago_banco.setPs_idbanco(DB.resultset.getInt("ps_idbanco"));
					cabecera_pago_banco.setPs_numero_boleta(DB.resultset.getString("ps_numero_boleta"));
					cabecera_pago_banco.setPs_observacion(DB.resultset.getString("ps_observacion"));
					cabecera_pago_banco.setPs_monto_deposito(DB.resultset.getDouble("ps_monto_deposito"));
					cabecera_pago_banco.setPs_monto_cobrar(DB.resultset.getDouble("ps_monto_cobrar"));
					cabecera_pago_banco.setPs_moneda(DB.resultset.getInt("ps_moneda"));
					cabecera_pago_banco.setPs_link_archivo(DB.resultset.getString("ps_link_archivo"));
					cabecera_pago_banco.setPs_estado(DB.resultset.getInt("ps_estado"));
					cabecera_pago_banco.setPs_nro_pago(DB.resultset.getInt("ps_nro_pago"));
					cabecera_pago_banco.setPs_usuario(DB.resultset.getInt("ps_usuario"));
					cabecera_pago_banco.setPs_fecha(DB.resultset.getString("ps_fecha"));
					
					
					}
			
				return cabecera_pago_banco;
			
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al buscar cabecera_pago_banco !!! "+e);
				return null;
			}finally{
				DB.desconecta();
			}
		}
		

}
