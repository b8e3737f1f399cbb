/*
 * Saves, updates, deletes and reads purchase records for two kinds of purchase: cash purchases
 * (header table compracon_cab, line table compra_con) and credit purchases (header table
 * compracre_cab, line table compra_cre). A header row and its detail rows share one com_nro, so a
 * header is written first and its lines are then inserted with the same number in
 * CompradetVO.getCodigo(). Some methods take their own Connection from Conexion.conectar() and a
 * local PreparedStatement. The others work through DB.conecta(), the static fields DB.stmt and
 * DB.resultset, and DB.desconecta() in a finally block. Every method catches its own exceptions,
 * shows a JOptionPane dialog, and returns false, 0 or null instead of throwing.
 */
package Controler;

import Model.CompracontVO;
import Model.CompracredVO;
import Model.CompradetVO;
import Model.DepstockVO;
import Model.ProductosVO;
import Model.ProveedoresVO;
import Model.TipocantVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * All members are static, so callers use the class directly and never create an instance; the only
 * state besides the DB fields is the shared ut helper.
 */
public class DAOCompra {
	
	/**
	 * A single utLib instance shared by all methods; verificaFact and estadoModComCreCab use its
	 * trim method on invoice numbers before they compare them or test their length.
	 */
	private static utLib ut = new utLib();

	/**
	 * Inserts one cash purchase header with all 23 columns bound from the CompracontVO. It returns
	 * true once executeUpdate finishes. Any exception, including a NullPointerException from a
	 * null getter, shows the error text in a dialog and returns false.
	 */
	public static boolean altaCompConCab(CompracontVO compra){
		try {
			Connection con = Conexion.conectar();
			// The column list and the placeholder list both have 23 entries, and setter index n
			// matches column n, so adding a column means extending both lists and renumbering the
			// setters that follow.
			String insertar = "insert into compracon_cab(com_nro,com_fecha,com_proveedor,com_total,com_totald,com_totalr,com_totale, com_totalp,com_activo,com_moneda,com_monedo,com_monere,com_monepe,com_moneeu,com_nucaja,com_desc,com_nrofact,com_hora,com_usua,com_movim,com_fechac, com_deposito, com_tipoperacion)" +
						"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = con.prepareStatement(insertar);
			// com_nro is not generated here; the caller supplies it, for example from ultimCod(),
			// and the detail rows must later use the same number.
			ps.setInt(1, compra.getCodigo());
			// com_fecha, com_hora and com_movim are stored uppercased and trimmed, so getFecha(),
			// getHora() and getMovimiento() must not be null or the insert fails with false.
			ps.setString(2, compra.getFecha().toUpperCase().trim());
			// getProveedor() must return a provider object, because only its numeric code is
			// stored in com_proveedor.
			ps.setInt(3, compra.getProveedor().getCodigo());
			ps.setDouble(4, compra.getTotalcom());
			ps.setDouble(5, compra.getTotalcomd());
			ps.setDouble(6, compra.getTotalcomr());
			ps.setDouble(7, compra.getTotalcome());
			ps.setDouble(8, compra.getTotalcomp());
			ps.setInt(9, compra.getActivo());
			ps.setDouble(10, compra.getMoneda());
			ps.setDouble(11, compra.getMonedo());
			ps.setDouble(12, compra.getMonere());
			ps.setDouble(13, compra.getMonepe());
			ps.setDouble(14, compra.getMoneeu());
			ps.setString(15, compra.getNumerocaja());
			ps.setDouble(16, compra.getDescuento());
			ps.setString(17, compra.getNumerofactu());
			ps.setString(18, compra.getHora().toUpperCase().trim());
			ps.setInt(19, compra.getUsuario());
			ps.setString(20, compra.getMovimiento().toUpperCase().trim());
			ps.setString(21, compra.getFechac());
			ps.setInt(22, compra.getCom_deposito());
			ps.setInt(23, compra.getCom_tipoperacion());
			ps.executeUpdate();
			ps.close();
			con.close();
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al grabar datos de cabecera de compra " + e);
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Rewrites every column of an existing cash purchase header except com_nro, which picks the
	 * row. If no row has that number, executeUpdate changes zero rows and the method still returns
	 * true, so true means no exception occurred, not that a row was found.
	 */
	public static boolean modificaCompConCab(CompracontVO compra){
		try {
			Connection con = Conexion.conectar();
			// The row number is joined into the text of the where clause, so this statement has 22
			// placeholders, one fewer than the insert, and every setter index below is one lower
			// than in altaCompConCab.
			String modificar = "update compracon_cab set com_fecha=?,com_proveedor=?,com_total=?,com_totald=?,com_totalr=?,com_totale=?, com_totalp=?,com_activo=?,com_moneda=?,com_monedo=?,com_monere=?,com_monepe=?,com_moneeu=?,com_nucaja=?,com_desc=?,com_nrofact=?,com_hora=?,com_usua=?,com_movim=?, com_fechac=?, com_deposito=?, com_tipoperacion = ? where com_nro=" + compra.getCodigo();
			PreparedStatement ps = con.prepareStatement(modificar);
			ps.setString(1, compra.getFecha().toUpperCase().trim());
			ps.setInt(2, compra.getProveedor().getCodigo());
			ps.setDouble(3, compra.getTotalcom());
			ps.setDouble(4, compra.getTotalcomd());
			ps.setDouble(5, compra.getTotalcomr());
			ps.setDouble(6, compra.getTotalcome());
			ps.setDouble(7, compra.getTotalcomp());
			ps.setInt(8, compra.getActivo());
			ps.setDouble(9, compra.getMoneda());
			ps.setDouble(10, compra.getMonedo());
			ps.setDouble(11, compra.getMonere());
			ps.setDouble(12, compra.getMonepe());
			ps.setDouble(13, compra.getMoneeu());
			ps.setString(14, compra.getNumerocaja());
			ps.setDouble(15, compra.getDescuento());
			ps.setString(16, compra.getNumerofactu());
			// Unlike altaCompConCab, com_hora is bound exactly as the object holds it, without
			// uppercasing or trimming.
			ps.setString(17, compra.getHora());
			ps.setInt(18, compra.getUsuario());
			ps.setString(19, compra.getMovimiento().toUpperCase().trim());
			ps.setString(20, compra.getFechac());
			ps.setInt(21, compra.getCom_deposito());
			ps.setInt(22, compra.getCom_tipoperacion());
			ps.executeUpdate();
			ps.close();
			con.close();
		}catch(Exception e){
			// This dialog carries only a fixed message; the exception details go to the stack
			// trace on standard error.
			JOptionPane.showMessageDialog(null, "Error al grabar datos de cabecera de compra");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Inserts one detail line of a cash purchase into compra_con, and is called once per product
	 * with the header's com_nro in productos.getCodigo(). It returns true after the insert and
	 * false after any exception.
	 */
	public static boolean altaCompraConDet(CompradetVO productos){
		try {
			Connection conn = Conexion.conectar();
			// The column list has 27 names but only 26 placeholders, because com_borrado is
			// written as the literal 0 inside VALUES. The 26th placeholder is therefore
			// com_deposito.
			String insertar = "insert into compra_con(com_nro,com_codpro,com_cant,cod_tipcan,com_costo ,com_pventa1,com_pventa2,com_pventa3,com_pventa4,com_vencimiento,com_activo,com_stact,com_stant,com_iva,com_iva5,com_iva10,com_excen,com_lote,com_moneda,com_monedo,com_monere,com_monepe,com_moneeu,com_nucaja,com_desc, com_borrado, com_deposito)" +
					 "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,?) ";
			PreparedStatement ps = conn.prepareStatement(insertar);
			ps.setInt(1, productos.getCodigo());
			// The product code is stored uppercased and trimmed; the read methods uppercase and
			// trim it again, and the delete methods match against it.
			ps.setString(2, productos.getProducto().getCodorigen().toUpperCase().trim());
			ps.setDouble(3, productos.getCantidad());
			// getTipcantidad() must return an object, because only its code goes into cod_tipcan.
			ps.setInt(4, productos.getTipcantidad().getCodigo());
			ps.setDouble(5, productos.getCostog());
			ps.setDouble(6, productos.getPrecioventa1());
			ps.setDouble(7, productos.getPrecioventa2());
			ps.setDouble(8, productos.getPrecioventa3());
			ps.setDouble(9, productos.getPrecioventa4());
			// The expiry date (parameter 10) and the lot (parameter 18) are uppercased and
			// trimmed, so neither may be null.
			ps.setString(10, productos.getVencimiento().toUpperCase().trim());
			ps.setInt(11, productos.getActivo1());
			ps.setDouble(12, productos.getStack());
			ps.setDouble(13, productos.getStant());
			ps.setDouble(14, productos.getIva());
			ps.setDouble(15, productos.getIva5());
			ps.setDouble(16, productos.getIva10());
			ps.setDouble(17, productos.getExen());
			ps.setString(18, productos.getLote().toUpperCase().trim());
			ps.setDouble(19, productos.getMoneda1());
			ps.setDouble(20, productos.getMonedolar());
			ps.setDouble(21, productos.getMonereal());
			ps.setDouble(22, productos.getMonepeso());
			ps.setDouble(23, productos.getMoneeuro());
			ps.setInt(24, productos.getNumcaja());
			ps.setDouble(25, productos.getDescuento());
			// The warehouse is read through getProducto().getDstock().getDeposito(), so the
			// product and its DepstockVO must both be set; consultaDetallecont rebuilds the same
			// chain when it reads the line back.
			ps.setInt(26, productos.getProducto().getDstock().getDeposito());
			ps.executeUpdate();   
			if (conn != null){ conn.close();}
			if (ps != null){ ps.close();
		    }
		 }catch(Exception e){
			 JOptionPane.showMessageDialog(null, "Error al Dar alta  a detalle de compra");
			 e.printStackTrace();
			 return false;
		}
		return true; 
	}
	
	/**
	 * Deletes the compra_con lines that match both the header number and the product code of
	 * productos. It returns false if DB.stmt is null after preparation or if any exception occurs,
	 * and true otherwise, even when no row matched.
	 */
	public static boolean borrarCompraConDet(CompradetVO productos){
		try{
			DB.conecta();
			// The header number is joined into the text, and the product code is the only
			// placeholder, bound below as parameter 1.
			String delete = "delete from compra_con where com_nro=" + productos.getCodigo() + " and com_codpro=?";
			DB.executeSqlPs(delete);
			// A null DB.stmt after executeSqlPs is treated as an access failure; the early return
			// still runs the finally block, so DB.desconecta() is called on this path too.
			if (DB.stmt == null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			// The code is bound as getCodorigen() returns it, while altaCompraConDet stores it
			// uppercased and trimmed, so the caller should pass it in that stored form for the row
			// to match.
			DB.stmt.setString(1, productos.getProducto().getCodorigen());
			DB.stmt.executeUpdate();
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al borrar detalle de compra");
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
		return true;
	}
	
	/**
	 * Returns the highest com_nro found across both header tables, compracon_cab and
	 * compracre_cab. This is the largest existing number, not the next free one. It returns 0 when
	 * both tables are empty and also when any exception occurs, so a caller cannot tell those two
	 * cases apart by the value.
	 */
	public static int ultimCod() {
		try{
			int numero = 0;
			int numero1 = 0;
			Connection con = Conexion.conectar();
			String query = "select max(com_nro) as codigo from compracon_cab";
			PreparedStatement ps = con.prepareStatement(query );
			ResultSet rs = ps.executeQuery();
			// max() yields a single row; on an empty table its value is SQL NULL, which getInt
			// reports as 0, so numero stays 0.
			while (rs.next()){
				numero = rs.getInt("codigo");
			}
			String query1 = "select max(com_nro) as codigo from compracre_cab";
			// The same Connection is reused for the credit table, and rs now points to the second
			// result.
			rs = con.prepareStatement(query1).executeQuery();
			while (rs.next()){
				numero1 = rs.getInt("codigo");
			}
			ps.close();
			rs.close();
			con.close();
			// Example: a cash maximum of 15 and a credit maximum of 22 return 22; with 30 and 22
			// the result is 30. When the two are equal, either branch gives the same number.
			if (numero <= numero1){ 
				return numero1;
			}else
			return numero;
		}catch (Exception e){
			JOptionPane.showMessageDialog(null, "Error al buscar ultimo numero");
			e.printStackTrace();
		}
		// This is reached only after the catch block, because the try block returns on every path.
		return 0; 
	}
	
	/**
	 * Inserts one credit purchase header with 36 bound columns, covering totals, down payments and
	 * discounts per currency, due date, paid flag and warehouse. It returns true on success and
	 * false after any exception.
	 */
	public static boolean altaComCreCab(CompracredVO compracre){
		try{
			Connection con = Conexion.conectar();
			// There are 36 columns and 36 placeholders, and setter n matches column n; com_entrpar
			// is parameter 35.
			String insertar = "insert into compracre_cab(com_nro,com_fecha,com_nrofact,com_prove,com_total,com_totald,com_totalr,com_totalp,com_totale," +
					"com_activo,com_cance,com_venci,com_moneda,com_monedo,com_monere,com_monepe,com_moneeu,com_nucaja,com_desc,com_hora,com_usua,com_movim,com_entr,com_tip,com_descd," +
					"com_descr,com_descp,com_desce,com_entrd, com_entrr, com_entrp, com_entre,com_fechac, com_deposito, com_entrpar, com_tipoperacion)" +
					"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = con.prepareStatement(insertar);
			ps.setInt(1, compracre.getCodigo());
			ps.setString(2, compracre.getFecha().toUpperCase().trim());
			ps.setString(3, compracre.getNrofactura());
			ps.setInt(4, compracre.getProveedor().getCodigo());
			ps.setDouble(5, compracre.getTotal());
			ps.setDouble(6, compracre.getTotald());
			ps.setDouble(7, compracre.getTotalr());
			ps.setDouble(8, compracre.getTotalp());
			ps.setDouble(9, compracre.getTotale());
			ps.setInt(10, compracre.getActivo());
			ps.setInt(11, compracre.getCancelado());
			// The due date is stored as given here, while modificaComCreCab uppercases and trims
			// it before storing.
			ps.setString(12, compracre.getVencimento());
			ps.setInt(13, compracre.getMoneda());
			ps.setDouble(14, compracre.getMonedo());
			ps.setDouble(15, compracre.getMonere());
			ps.setDouble(16, compracre.getMonepe());
			ps.setDouble(17, compracre.getMoneeu());
			ps.setString(18, compracre.getNumcaja());
			ps.setDouble(19, compracre.getDesc());
			ps.setString(20, compracre.getHora().toUpperCase().trim());
			ps.setInt(21, compracre.getUsuario());
			ps.setString(22, compracre.getMovimietno().toUpperCase().trim());
			// Parameter 23, com_entr, and parameter 35, com_entrpar, are both bound from
			// getEntr(), so a new header starts with the same value in both columns.
			ps.setDouble(23, compracre.getEntr());
			ps.setInt(24, compracre.getTipo());
			ps.setDouble(25, compracre.getDescd());
			ps.setDouble(26, compracre.getDescr());
			ps.setDouble(27, compracre.getDescp());
			ps.setDouble(28, compracre.getDesce());
			ps.setDouble(29, compracre.getEntrd());
			ps.setDouble(30, compracre.getEntrr());
			ps.setDouble(31, compracre.getEntrp());
			ps.setDouble(32, compracre.getEntre());
			ps.setString(33, compracre.getFechac());
			ps.setInt(34, compracre.getCom_deposito());
			ps.setDouble(35, compracre.getEntr());
			ps.setInt(36, compracre.getCom_tipoperacion());
			ps.executeUpdate();
			ps.close();
			con.close();
		 }catch(Exception e){
			 JOptionPane.showMessageDialog(null, "Error al grabar cabecera de compra credito");
			 e.printStackTrace();
			 return false;
		}
		return true; 
	}
	
	/**
	 * Rewrites every column except com_nro of the credit header whose number is
	 * compracre.getCodigo(). It uses the DB fields and always calls DB.desconecta() through
	 * finally. It returns true even if no row matched.
	 */
	public static boolean modificaComCreCab(CompracredVO compracre){
		try{
			DB.conecta();
			// The row number is joined into the where clause, so this statement has 35
			// placeholders, one fewer than altaComCreCab; each setter index below is one lower
			// than in the insert.
			String insertar = "update compracre_cab set com_fecha=?,com_nrofact=?,com_prove=?,com_total=?,com_totald=?,com_totalr=?,com_totalp=?," +
					"com_totale=?,com_activo=?,com_cance=?,com_venci=?,com_moneda=?,com_monedo=?,com_monere=?,com_monepe=?,com_moneeu=?,com_nucaja=?," +
					"com_desc=?,com_hora=?,com_usua=?,com_movim=?,com_entr=?,com_tip=?,com_descd=?, com_descr=?, com_descp=?, com_desce=?," +
					"com_entrd=?, com_entrr=?, com_entrp=?, com_entre=?, com_fechac=?, com_deposito=?, com_entrpar = ?, com_tipoperacion = ? " +
					" where com_nro=" + compracre.getCodigo();
			DB.executeSqlPs(insertar);
			// A null DB.stmt means the statement could not be prepared; the method returns false
			// after its own dialog.
			if (DB.stmt == null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			DB.stmt.setString(1, compracre.getFecha().toUpperCase().trim());
			DB.stmt.setString(2, compracre.getNrofactura());
			DB.stmt.setInt(3, compracre.getProveedor().getCodigo());
			DB.stmt.setDouble(4, compracre.getTotal());
			DB.stmt.setDouble(5, compracre.getTotald());
			DB.stmt.setDouble(6, compracre.getTotalr());
			DB.stmt.setDouble(7, compracre.getTotalp());
			DB.stmt.setDouble(8, compracre.getTotale());
			DB.stmt.setInt(9, compracre.getActivo());
			DB.stmt.setInt(10, compracre.getCancelado());
			// Unlike the insert, com_venci is uppercased and trimmed here, so getVencimento() must
			// not be null.
			DB.stmt.setString(11, compracre.getVencimento().toUpperCase().trim());
			DB.stmt.setInt(12, compracre.getMoneda());
			DB.stmt.setDouble(13, compracre.getMonedo());
			DB.stmt.setDouble(14, compracre.getMonere());
			DB.stmt.setDouble(15, compracre.getMonepe());
			DB.stmt.setDouble(16, compracre.getMoneeu());
			DB.stmt.setString(17, compracre.getNumcaja());
			DB.stmt.setDouble(18, compracre.getDesc());
			DB.stmt.setString(19, compracre.getHora().toUpperCase().trim());
			DB.stmt.setInt(20, compracre.getUsuario());
			DB.stmt.setString(21, compracre.getMovimietno().trim().toUpperCase());
			DB.stmt.setDouble(22, compracre.getEntr());
			DB.stmt.setInt(23, compracre.getTipo());
			DB.stmt.setDouble(24, compracre.getDescd());
			DB.stmt.setDouble(25, compracre.getDescr());
			DB.stmt.setDouble(26, compracre.getDescp());
			DB.stmt.setDouble(27, compracre.getDesce());
			DB.stmt.setDouble(28, compracre.getEntrd());
			DB.stmt.setDouble(29, compracre.getEntrr());
			DB.stmt.setDouble(30, compracre.getEntrp());
			DB.stmt.setDouble(31, compracre.getEntre());
			DB.stmt.setString(32, compracre.getFechac());
			DB.stmt.setInt(33, compracre.getCom_deposito());
			// As in altaComCreCab, com_entrpar is bound from getEntr(), so an update also
			// overwrites it with the same value as com_entr.
			DB.stmt.setDouble(34, compracre.getEntr());
			DB.stmt.setInt(35, compracre.getCom_tipoperacion());
			DB.stmt.executeUpdate();
		 }catch(Exception e){
			 JOptionPane.showMessageDialog(null, "Error al grabar cabecera de compra credito");
			 e.printStackTrace();
			 return false;
		}finally{
			DB.desconecta();
		}
		return true; 
	}
	
	/**
	 * Sets com_activo and com_fpago on the credit headers picked by up to three optional filters:
	 * number, provider and invoice number. Example: codigo 7, provider 3 and invoice "A1" give
	 * "... where 1=1 and com_nro=7 and com_prove=3 and com_nrofact=?". When no filter applies, the
	 * where clause is only 1=1, so the update covers every row of compracre_cab.
	 */
	public static boolean estadoModComCreCab(CompracredVO compracre){
		try{
			DB.conecta();
			// The constant 1=1 lets each optional filter be appended as " and ..." without
			// tracking whether it is the first condition.
			String insertar = "update compracre_cab set com_activo=?, com_fpago=? where 1=1 ";
			// A number of 0 or less adds no com_nro filter.
			if (compracre != null && compracre.getCodigo() > 0){
				insertar = insertar.concat(" and com_nro=" + compracre.getCodigo());
			}
			if (compracre.getProveedor() != null && compracre.getProveedor().getCodigo() > 0){
				insertar = insertar.concat(" and com_prove=" + compracre.getProveedor().getCodigo());
			}
			// The invoice filter applies only when the value returned by ut.trim has at least one
			// character; the number and provider filters are put into the text, so the invoice is
			// the only filter that uses a placeholder.
			boolean porFactura = compracre != null && ut.trim(compracre.getNrofactura()).length() > 0;
			if (porFactura){
				insertar = insertar.concat(" and com_nrofact=?");
			}
			DB.executeSqlPs(insertar);
			if (DB.stmt == null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			// The two SET values always take parameters 1 and 2, so the invoice number, when
			// present, is parameter 3.
			DB.stmt.setInt(1, compracre.getActivo());
			DB.stmt.setString(2, compracre.getFechapago());
			if (porFactura){
				DB.stmt.setString(3, compracre.getNrofactura());
			}
			DB.stmt.executeUpdate();
		 }catch(Exception e){
			 JOptionPane.showMessageDialog(null, "Error al cancelar compra cabecera de compra credito");
			 e.printStackTrace();
			 return false;
		}finally{
			DB.desconecta();
		}
		return true; 
	}
	
	/**
	 * Inserts one detail line of a credit purchase into compra_cre. Its binding matches
	 * altaCompraConDet exactly; only the table differs. It returns true on success and false after
	 * any exception.
	 */
	public static boolean AbmCompraCreDet(CompradetVO productos){
		try {
			Connection conn = Conexion.conectar();
			// As in the cash detail insert, there are 27 columns and 26 placeholders: com_borrado
			// is the literal 0, and the 26th parameter is com_deposito.
			String insertar = "insert into compra_cre(com_nro,com_codpro,com_cant,cod_tipcan,com_costo ,com_pventa1,com_pventa2,com_pventa3,com_pventa4,com_vencimiento," +
						      "com_activo,com_stact,com_stant,com_iva,com_iva5,com_iva10,com_excen,com_lote,com_moneda,com_monedo,com_monere,com_monepe,com_moneeu,com_nucaja,com_desc," +
						      " com_borrado, com_deposito)" +
						      "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,?) ";
			PreparedStatement ps = conn.prepareStatement(insertar);
			ps.setInt(1, productos.getCodigo());
			// The product code is stored uppercased and trimmed, which borrarCompraCreDet and
			// consultaDetallecred depend on when they match or read it.
			ps.setString(2, productos.getProducto().getCodorigen().toUpperCase().trim());
			ps.setDouble(3, productos.getCantidad());
			ps.setInt(4, productos.getTipcantidad().getCodigo());
			ps.setDouble(5, productos.getCostog());
			ps.setDouble(6, productos.getPrecioventa1());
			ps.setDouble(7, productos.getPrecioventa2());
			ps.setDouble(8, productos.getPrecioventa3());
			ps.setDouble(9, productos.getPrecioventa4());
			ps.setString(10, productos.getVencimiento().toUpperCase().trim());
			ps.setInt(11, productos.getActivo1());
			ps.setDouble(12, productos.getStack());
			ps.setDouble(13, productos.getStant());
			ps.setDouble(14, productos.getIva());
			ps.setDouble(15, productos.getIva5());
			ps.setDouble(16, productos.getIva10());
			ps.setDouble(17, productos.getExen());
			ps.setString(18, productos.getLote().toUpperCase().trim());
			ps.setDouble(19, productos.getMoneda1());
			ps.setDouble(20, productos.getMonedolar());
			ps.setDouble(21, productos.getMonereal());
			ps.setDouble(22, productos.getMonepeso());
			ps.setDouble(23, productos.getMoneeuro());
			ps.setInt(24, productos.getNumcaja());
			ps.setDouble(25, productos.getDescuento());
			// The product, its DepstockVO and the quantity type object must all be non-null, or a
			// NullPointerException is caught and the method returns false.
			ps.setInt(26, productos.getProducto().getDstock().getDeposito());
			ps.executeUpdate();   
			if (conn != null){ conn.close();}
			if (ps != null){ ps.close();
		    }
		 }catch(Exception e){
			 JOptionPane.showMessageDialog(null, "Error al Dar alta  a detalle de compra");
			 e.printStackTrace();
			 return false;
		}
		return true; 	
	}
	
	/**
	 * Deletes the compra_cre lines for one header number and product code. It mirrors
	 * borrarCompraConDet: DB.stmt is checked for null, DB.desconecta() runs in finally, and true
	 * does not mean that a row was removed.
	 */
	public static boolean borrarCompraCreDet(CompradetVO productos){
		try{
			DB.conecta();
			// The header number is joined into the text; the product code is placeholder 1 and is
			// bound exactly as getCodorigen() returns it.
			String delete = "delete from compra_cre where com_nro=" + productos.getCodigo() + " and com_codpro=?";
			DB.executeSqlPs(delete);
			if (DB.stmt == null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			DB.stmt.setString(1, productos.getProducto().getCodorigen());
			DB.stmt.executeUpdate();
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al borrar detalle de compra");
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
		return true;
	} 
	
	/**
	 * Returns true only when no active header (com_activo = 0) in either the cash or the credit
	 * table has the invoice number numfact for provider codpro. It reads every active header and
	 * compares in Java rather than filtering in SQL. It also returns false when an exception
	 * occurs, so false can mean either a duplicate or an error.
	 */
	public static boolean verificaFact(String numfact, int codpro){
		try{
			boolean ok = true;
			Connection con = Conexion.conectar();
			String query = "select * from compracon_cab where com_activo = 0 order by com_nro";
			ResultSet rs = con.prepareStatement(query).executeQuery();
			// Both the trimmed com_nrofact and the provider must match before ok becomes false,
			// and the loop then stops. numfact itself is compared as passed, without trimming.
			while (rs.next() && ok){
				if (ut.trim(rs.getString("com_nrofact")).equals(numfact)){
					if (rs.getInt("com_proveedor") == codpro){
						ok = false;
					}
				}
			}
			// The credit table holds the provider in com_prove, not com_proveedor. If the cash
			// table already set ok to false, this loop reads at most one row and does not change
			// the result.
			String query1 = "select * from compracre_cab where com_activo = 0 order by com_nro";
			rs = con.prepareStatement(query1).executeQuery();
			while (rs.next() && ok){
				if (ut.trim(rs.getString("com_nrofact")).equals(numfact)){
					if (rs.getInt("com_prove") == codpro){
						ok = false;
					}
				}
			}
			rs.close();
			con.close();
			return ok;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al comparar numero de factura");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Lists every active cash purchase header (com_activo = 0) in com_nro order. Each row becomes
	 * a CompracontVO holding a ProveedoresVO that has only its code set. Totals per currency,
	 * discount and the second date are copied, while other stored columns such as cash box, user
	 * and warehouse are not read.
	 */
	public static List<CompracontVO> consultaCompracont() {
	    try {
	    	DB.conecta(); 
	        List<CompracontVO> lista = new ArrayList<CompracontVO>();
	        String busca = "select * from compracon_cab where com_activo=0 order by com_nro";
	        DB.executeSQLQuery(busca);
	        while (DB.resultset.next()) {
	        	CompracontVO compracab = new CompracontVO();
	        	compracab.setCodigo(DB.resultset.getInt("com_nro"));
	        	// A null com_fecha or com_hora throws a NullPointerException when uppercased; it
	        	// is caught and the whole call returns null.
	        	compracab.setFecha(DB.resultset.getString("com_fecha").toUpperCase().trim());
	        	compracab.setNumerofactu(DB.resultset.getString("com_nrofact"));
	        	compracab.setHora(DB.resultset.getString("com_hora").toUpperCase().trim());
	        	compracab.setProveedor(new ProveedoresVO());
	        	compracab.getProveedor().setCodigo(DB.resultset.getInt("com_proveedor"));				
	        	compracab.setTotalcom(DB.resultset.getDouble("com_total"));
	        	compracab.setTotalcomd(DB.resultset.getDouble("com_totald"));
	        	compracab.setTotalcomr(DB.resultset.getDouble("com_totalr"));
	        	compracab.setTotalcomp(DB.resultset.getDouble("com_totalp"));
	        	compracab.setTotalcome(DB.resultset.getDouble("com_totale"));
	        	compracab.setMoneda(DB.resultset.getInt("com_moneda"));
	        	compracab.setActivo(DB.resultset.getInt("com_activo"));
	        	compracab.setDescuento(DB.resultset.getDouble("com_desc"));
	        	compracab.setFechac(DB.resultset.getString("com_fechac"));
	        	lista.add(compracab);
	        }
	        return lista;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null,"error  al consultar compras " + e );
	        // On failure the method returns null rather than an empty list, so callers must check
	        // for null; a query with no matches returns an empty list.
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
	
	/**
	 * Reads the cash header with number codigo and returns it as a CompracontVO, mapping the same
	 * columns as consultaCompracont. If no row exists, the freshly built object is returned with
	 * only its constructor defaults. It returns null after an exception.
	 */
	public static CompracontVO buscaCompracont(int codigo) {
	    try {
	    	DB.conecta(); 
	    	CompracontVO compracab = new CompracontVO();
	        String busca = "select * from compracon_cab where com_nro= " + codigo +" order by com_nro";
	        DB.executeSQLQuery(busca);
	        // The loop keeps writing into the same object, so if several rows ever matched, the
	        // last one read would be the one returned.
	        while (DB.resultset.next()) {
	        	compracab.setCodigo(DB.resultset.getInt("com_nro"));
	        	compracab.setFecha(DB.resultset.getString("com_fecha").toUpperCase().trim());
	        	compracab.setNumerofactu(DB.resultset.getString("com_nrofact"));
	        	compracab.setHora(DB.resultset.getString("com_hora").toUpperCase().trim());
	        	compracab.setProveedor(new ProveedoresVO());
	        	compracab.getProveedor().setCodigo(DB.resultset.getInt("com_proveedor"));				
	        	compracab.setTotalcom(DB.resultset.getDouble("com_total"));
	        	compracab.setTotalcomd(DB.resultset.getDouble("com_totald"));
	        	compracab.setTotalcomr(DB.resultset.getDouble("com_totalr"));
	        	compracab.setTotalcomp(DB.resultset.getDouble("com_totalp"));
	        	compracab.setTotalcome(DB.resultset.getDouble("com_totale"));
	        	compracab.setMoneda(DB.resultset.getInt("com_moneda"));
	        	compracab.setActivo(DB.resultset.getInt("com_activo"));
	        	compracab.setDescuento(DB.resultset.getDouble("com_desc"));
	        	compracab.setFechac(DB.resultset.getString("com_fechac"));
	        }
	        return compracab;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null,"error  al buscar compra " + e );
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
	
	/**
	 * Returns the detail lines of cash purchase codigo from compra_con, ordered by product code,
	 * each as a CompradetVO with its product, warehouse and quantity type nested. The fourth sale
	 * price, the stock columns, the currency columns and the general tax column are not read back.
	 * It returns null after an exception.
	 */
	public static List<CompradetVO> consultaDetallecont(int codigo) {
	    try {
	    	DB.conecta(); 
	        List<CompradetVO> lista = new ArrayList<CompradetVO>();
	        String busca = "select * from compra_con where com_nro=" + codigo + " order by com_codpro";
	        DB.executeSQLQuery(busca);
	        while (DB.resultset.next()) {
	        	CompradetVO det = new CompradetVO();
	        	det.setCodigo(DB.resultset.getInt("com_nro"));
	        	det.setProducto(new ProductosVO());
	        	// The DepstockVO is created before the warehouse is set, so callers can later use
	        	// getProducto().getDstock().getDeposito(), the same chain the inserts read.
	        	det.getProducto().setDstock(new DepstockVO());
	        	det.getProducto().getDstock().setDeposito(DB.resultset.getInt("com_deposito"));
	        	det.getProducto().setCodorigen(DB.resultset.getString("com_codpro").toUpperCase().trim());
	        	det.setCantidad(DB.resultset.getDouble("com_cant"));
	        	det.setCostog(DB.resultset.getDouble("com_costo"));
	        	det.setDescuento(DB.resultset.getDouble("com_desc"));
	        	det.setPrecioventa1(DB.resultset.getDouble("com_pventa1"));
	        	det.setPrecioventa2(DB.resultset.getDouble("com_pventa2"));
	        	det.setPrecioventa3(DB.resultset.getDouble("com_pventa3"));
	        	// A null com_lote or com_vencimiento in any row causes a NullPointerException, and
	        	// the whole call returns null.
	        	det.setLote(DB.resultset.getString("com_lote").toUpperCase().trim());
	        	det.setVencimiento(DB.resultset.getString("com_vencimiento").toUpperCase().trim());
	        	det.setTipcantidad(new TipocantVO());
	        	det.getTipcantidad().setCodigo(DB.resultset.getInt("cod_tipcan"));
	        	det.setIva5(DB.resultset.getDouble("com_iva5"));
	        	det.setExen(DB.resultset.getDouble("com_excen"));
	        	det.setIva10(DB.resultset.getDouble("com_iva10"));
	        	lista.add(det);
	        }
	        return lista;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null, "Error al consultar detalles de compra contado " + e);
	        e.printStackTrace();
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
	
	/**
	 * Lists compra_con lines across all purchases, either for one product code or for every
	 * product when codigoprod is the empty string. It maps the same columns as consultaDetallecont
	 * but attaches no DepstockVO to the product. A null codigoprod throws inside the try block, so
	 * the method returns null.
	 */
	public static List<CompradetVO> consultaProd(String codigoprod) {
	    try {
	    	DB.conecta(); 
	        List<CompradetVO> lista = new ArrayList<CompradetVO>();
	        String busca = "select * from compra_con where 1=1";
	        // Only an exact empty string turns off the product filter; a string of spaces is still
	        // used as a product code.
	        boolean porProducto = !codigoprod.equals("");
	        if (porProducto){
	        	busca = busca.concat(" and com_codpro=?");
	        }
	        busca = busca.concat(" order by com_nro");
	        DB.executeSqlPs(busca);
	        if (DB.stmt == null){
	        	JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
	        	return null;
	        }
	        if (porProducto){
	        	DB.stmt.setString(1, codigoprod);
	        }
	        // The rows are read through DB.resultset, which this method assigns itself from
	        // DB.stmt.executeQuery(), because the prepared-statement path does not go through
	        // executeSQLQuery.
	        DB.resultset = DB.stmt.executeQuery();
	        while (DB.resultset.next()) {
	        	CompradetVO det = new CompradetVO();
	        	det.setCodigo(DB.resultset.getInt("com_nro"));
	        	det.setProducto(new ProductosVO());
	        	det.getProducto().setCodorigen(DB.resultset.getString("com_codpro").toUpperCase().trim());
	        	det.setCantidad(DB.resultset.getDouble("com_cant"));
	        	det.setCostog(DB.resultset.getDouble("com_costo"));
	        	det.setDescuento(DB.resultset.getDouble("com_desc"));
	        	det.setPrecioventa1(DB.resultset.getDouble("com_pventa1"));
	        	det.setPrecioventa2(DB.resultset.getDouble("com_pventa2"));
	        	det.setPrecioventa3(DB.resultset.getDouble("com_pventa3"));
	        	det.setLote(DB.resultset.getString("com_lote").toUpperCase().trim());
	        	det.setVencimiento(DB.resultset.getString("com_vencimiento").toUpperCase().trim());
	        	det.setTipcantidad(new TipocantVO());
	        	det.getTipcantidad().setCodigo(DB.resultset.getInt("cod_tipcan"));
	        	det.setIva5(DB.resultset.getDouble("com_iva5"));
	        	det.setExen(DB.resultset.getDouble("com_excen"));
	        	det.setIva10(DB.resultset.getDouble("com_iva10"));
	        	lista.add(det);
	        }
	        return lista;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null, "Error al consultar detalles de compra contado " + e);
	        e.printStackTrace();
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
	
	/**
	 * Lists active credit headers, with optional filters on number, provider, paid state and
	 * invoice number; a filter value of 0 or less is ignored. Each row becomes a CompracredVO that
	 * includes the down payment, discount and partial payment columns. It returns null after an
	 * exception.
	 */
	public static List<CompracredVO> consultaCompracre(int codigo, int proveedor, int activo, int numfact) {
	    try {
	    	DB.conecta(); 
	        List<CompracredVO> lista = new ArrayList<CompracredVO>();
	        String busca = "select * from compracre_cab where com_activo=0";
	        if (codigo > 0){
	        	busca = busca.concat(" and com_nro=" + codigo);
	        }
	        if (proveedor > 0){
	        	busca = busca.concat(" and com_prove=" + proveedor);
	        }
	        // Paid-state example: activo 0 or less adds no filter, activo 1 adds com_cance=1, and
	        // any other positive value, such as 2, adds com_cance=0.
	        if (activo > 0){
	        	if (activo == 1){
	        		busca = busca.concat(" and com_cance=" + activo);
	        	}else{
	        		busca = busca.concat(" and com_cance=0");	
	        	}
	        }
	        // The invoice number arrives as an int and is quoted into the text, so 45 becomes
	        // com_nrofact='45' and is compared as a string.
	        if (numfact > 0){
	        	busca = busca.concat(" and com_nrofact='" + numfact + "'");	
	        }
	        busca = busca.concat(" order by com_nro");
	        DB.executeSQLQuery(busca);
	        while (DB.resultset.next()) {
	        	CompracredVO compra = new CompracredVO();
	        	compra.setCodigo(DB.resultset.getInt("com_nro"));
	        	compra.setFecha(DB.resultset.getString("com_fecha").toUpperCase().trim());
	        	compra.setNrofactura(DB.resultset.getString("com_nrofact"));
	        	compra.setProveedor(new ProveedoresVO());
	        	compra.getProveedor().setCodigo(DB.resultset.getInt("com_prove"));				
	        	compra.setTotal(DB.resultset.getDouble("com_total"));
	        	compra.setTotald(DB.resultset.getDouble("com_totald"));
	        	compra.setTotalr(DB.resultset.getDouble("com_totalr"));
	        	compra.setTotalp(DB.resultset.getDouble("com_totalp"));
	        	compra.setTotale(DB.resultset.getDouble("com_totale"));
	        	compra.setMoneda(DB.resultset.getInt("com_moneda"));
	        	compra.setActivo(DB.resultset.getInt("com_activo"));
	        	compra.setCancelado(DB.resultset.getInt("com_cance"));
	        	compra.setVencimento(DB.resultset.getString("com_venci").toUpperCase().trim());	
	        	compra.setFechapago(DB.resultset.getString("com_fpago"));
	        	compra.setEntr(DB.resultset.getDouble("com_entr"));
	        	compra.setEntrd(DB.resultset.getDouble("com_entrd"));
	        	compra.setEntrr(DB.resultset.getDouble("com_entrr"));
	        	compra.setEntrp(DB.resultset.getDouble("com_entrp"));
	        	compra.setEntre(DB.resultset.getDouble("com_entre"));
	        	compra.setHora(DB.resultset.getString("com_hora").toUpperCase().trim());
	        	compra.setDesc(DB.resultset.getDouble("com_desc"));
	        	compra.setDescd(DB.resultset.getDouble("com_descd"));
	        	compra.setDescr(DB.resultset.getDouble("com_descr"));
	        	compra.setDescp(DB.resultset.getDouble("com_descp"));
	        	compra.setDesce(DB.resultset.getDouble("com_desce"));
	        	compra.setFechac(DB.resultset.getString("com_fechac"));
	        	compra.setEntrpar(DB.resultset.getDouble("com_entrpar"));
	        	lista.add(compra);
	        }
	        return lista;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null, "Error al consultar compra credito " + e);
	        e.printStackTrace();
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
	
	/**
	 * Works like consultaCompracre, except that the paid-state filter is always applied and uses
	 * activo exactly as given. It returns the matching active credit headers in com_nro order, or
	 * null after an exception.
	 */
	public static List<CompracredVO> consultaCompraPagocre(int codigo, int proveedor, int activo, int numfact) {
	    try {
	    	DB.conecta(); 
	        List<CompracredVO> lista = new ArrayList<CompracredVO>();
	        String busca = "select * from compracre_cab where com_activo=0";
	        if (codigo > 0){
	        	busca = busca.concat(" and com_nro=" + codigo);
	        }
	        if (proveedor > 0){
	        	busca = busca.concat(" and com_prove=" + proveedor);
	        }
	        // No range check is made here: activo 0 selects rows with com_cance=0, activo 1
	        // selects com_cance=1, and a negative value is put into the text as it is.
	        busca = busca.concat(" and com_cance=" + activo);
	        if (numfact > 0){
	        	busca = busca.concat(" and com_nrofact='" + numfact + "'");	
	        }
	        busca = busca.concat(" order by com_nro");
	        DB.executeSQLQuery(busca);
	        while (DB.resultset.next()) {
	        	CompracredVO compra = new CompracredVO();
	        	compra.setCodigo(DB.resultset.getInt("com_nro"));
	        	compra.setFecha(DB.resultset.getString("com_fecha").toUpperCase().trim());
	        	compra.setNrofactura(DB.resultset.getString("com_nrofact"));
	        	compra.setProveedor(new ProveedoresVO());
	        	compra.getProveedor().setCodigo(DB.resultset.getInt("com_prove"));				
	        	compra.setTotal(DB.resultset.getDouble("com_total"));
	        	compra.setTotald(DB.resultset.getDouble("com_totald"));
	        	compra.setTotalr(DB.resultset.getDouble("com_totalr"));
	        	compra.setTotalp(DB.resultset.getDouble("com_totalp"));
	        	compra.setTotale(DB.resultset.getDouble("com_totale"));
	        	compra.setMoneda(DB.resultset.getInt("com_moneda"));
	        	compra.setActivo(DB.resultset.getInt("com_activo"));
	        	compra.setCancelado(DB.resultset.getInt("com_cance"));
	        	compra.setVencimento(DB.resultset.getString("com_venci").toUpperCase().trim());	
	        	compra.setFechapago(DB.resultset.getString("com_fpago"));
	        	compra.setEntr(DB.resultset.getDouble("com_entr"));
	        	compra.setEntrd(DB.resultset.getDouble("com_entrd"));
	        	compra.setEntrr(DB.resultset.getDouble("com_entrr"));
	        	compra.setEntrp(DB.resultset.getDouble("com_entrp"));
	        	compra.setEntre(DB.resultset.getDouble("com_entre"));
	        	compra.setHora(DB.resultset.getString("com_hora").toUpperCase().trim());
	        	compra.setDesc(DB.resultset.getDouble("com_desc"));
	        	compra.setDescd(DB.resultset.getDouble("com_descd"));
	        	compra.setDescr(DB.resultset.getDouble("com_descr"));
	        	compra.setDescp(DB.resultset.getDouble("com_descp"));
	        	compra.setDesce(DB.resultset.getDouble("com_desce"));
	        	compra.setFechac(DB.resultset.getString("com_fechac"));
	        	compra.setEntrpar(DB.resultset.getDouble("com_entrpar"));
	        	lista.add(compra);
	        }
	        return lista;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null, "Error al consultar compra credito " + e);
	        e.printStackTrace();
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
	
	/**
	 * Reads the credit header with number codigo into a single CompracredVO. If no row matches,
	 * the object is returned with its constructor defaults; it returns null after an exception.
	 */
	public static CompracredVO buscaCompracre(int codigo) {
	    try {
	    	DB.conecta(); 
	    	CompracredVO compra = new CompracredVO();
	        String busca = "select * from compracre_cab where com_nro=" + codigo + " order by com_nro";
	        DB.executeSQLQuery(busca);
	        while (DB.resultset.next()) {
	        	compra.setCodigo(DB.resultset.getInt("com_nro"));
	        	// Unlike the list queries, com_fecha is copied without uppercasing or trimming, so
	        	// it may be null here without failing.
	        	compra.setFecha(DB.resultset.getString("com_fecha"));
	        	compra.setNrofactura(DB.resultset.getString("com_nrofact"));
	        	compra.setProveedor(new ProveedoresVO());
	        	compra.getProveedor().setCodigo(DB.resultset.getInt("com_prove"));				
	        	compra.setTotal(DB.resultset.getDouble("com_total"));
	        	compra.setTotald(DB.resultset.getDouble("com_totald"));
	        	compra.setTotalr(DB.resultset.getDouble("com_totalr"));
	        	compra.setTotalp(DB.resultset.getDouble("com_totalp"));
	        	compra.setTotale(DB.resultset.getDouble("com_totale"));
	        	compra.setMoneda(DB.resultset.getInt("com_moneda"));
	        	compra.setActivo(DB.resultset.getInt("com_activo"));
	        	compra.setCancelado(DB.resultset.getInt("com_cance"));
	        	compra.setVencimento(DB.resultset.getString("com_venci").toUpperCase().trim());	
	        	compra.setFechapago(DB.resultset.getString("com_fpago"));
	        	compra.setEntr(DB.resultset.getDouble("com_entr"));
	        	compra.setEntrd(DB.resultset.getDouble("com_entrd"));
	        	compra.setEntrr(DB.resultset.getDouble("com_entrr"));
	        	compra.setEntrp(DB.resultset.getDouble("com_entrp"));
	        	compra.setEntre(DB.resultset.getDouble("com_entre"));
	        	compra.setHora(DB.resultset.getString("com_hora").toUpperCase().trim());
	        	compra.setDesc(DB.resultset.getDouble("com_desc"));
	        	compra.setDescd(DB.resultset.getDouble("com_descd"));
	        	compra.setDescr(DB.resultset.getDouble("com_descr"));
	        	compra.setDescp(DB.resultset.getDouble("com_descp"));
	        	compra.setDesce(DB.resultset.getDouble("com_desce"));
	        	// com_entrpar is not read in this method, unlike consultaCompracre, so
	        	// getEntrpar() on the result keeps its default.
	        	compra.setFechac(DB.resultset.getString("com_fechac"));
	        }
	        return compra;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null, "Error al buscar compra credito " + e);
	        e.printStackTrace();
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
	
	/**
	 * Returns the detail lines of credit purchase codigo from compra_cre, ordered by product code.
	 * Its column mapping and its nested product, warehouse and quantity type objects match
	 * consultaDetallecont. It returns null after an exception.
	 */
	public static List<CompradetVO> consultaDetallecred(int codigo) {
	    try {
	    	DB.conecta(); 
	        List<CompradetVO> lista = new ArrayList<CompradetVO>();
	        String busca = "select * from compra_cre where com_nro=" + codigo + " order by com_codpro";
	        DB.executeSQLQuery(busca);
	        while (DB.resultset.next()) {
	        	CompradetVO det = new CompradetVO();
	        	det.setCodigo(DB.resultset.getInt("com_nro"));
	        	det.setProducto(new ProductosVO());
	        	det.getProducto().setDstock(new DepstockVO());
	        	det.getProducto().getDstock().setDeposito(DB.resultset.getInt("com_deposito"));
	        	det.getProducto().setCodorigen(DB.resultset.getString("com_codpro").toUpperCase().trim());
	        	det.setCantidad(DB.resultset.getDouble("com_cant"));
	        	det.setCostog(DB.resultset.getDouble("com_costo"));
	        	det.setDescuento(DB.resultset.getDouble("com_desc"));
	        	det.setPrecioventa1(DB.resultset.getDouble("com_pventa1"));
	        	det.setPrecioventa2(DB.resultset.getDouble("com_pventa2"));
	        	det.setPrecioventa3(DB.resultset.getDouble("com_pventa3"));
	        	det.setLote(DB.resultset.getString("com_lote").toUpperCase().trim());
	        	det.setVencimiento(DB.resultset.getString("com_vencimiento").toUpperCase().trim());
	        	det.setTipcantidad(new TipocantVO());
	        	det.getTipcantidad().setCodigo(DB.resultset.getInt("cod_tipcan"));
	        	det.setIva5(DB.resultset.getDouble("com_iva5"));
	        	det.setExen(DB.resultset.getDouble("com_excen"));
	        	det.setIva10(DB.resultset.getDouble("com_iva10"));
	        	lista.add(det);
	        }
	        return lista;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null, "Error al consultar detalles de compra contado " + e);
	        e.printStackTrace();
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
	
	/**
	 * Runs an SQL query given by the caller and maps each row into a CompracontVO, using the same
	 * columns as consultaCompracont. The query must return every column read below, from com_nro
	 * to com_fechac, or the first missing one raises an exception and the method returns null.
	 */
	public static List<CompracontVO> Lis_com_cont_cabSQL(String SQL) {
	    try {
	    	DB.conecta(); 
	        List<CompracontVO> lista = new ArrayList<CompracontVO>();
	        // SQL is passed on as it is; no filter, ordering or parameters are added here.
	        DB.executeSQLQuery(SQL);
	        while (DB.resultset.next()) {
	        	CompracontVO compracab = new CompracontVO();
	        	compracab.setCodigo(DB.resultset.getInt("com_nro"));
	        	compracab.setFecha(DB.resultset.getString("com_fecha").toUpperCase().trim());
	        	compracab.setNumerofactu(DB.resultset.getString("com_nrofact"));
	        	compracab.setHora(DB.resultset.getString("com_hora").toUpperCase().trim());
	        	compracab.setProveedor(new ProveedoresVO());
	        	compracab.getProveedor().setCodigo(DB.resultset.getInt("com_proveedor"));				
	        	compracab.setTotalcom(DB.resultset.getDouble("com_total"));
	        	compracab.setTotalcomd(DB.resultset.getDouble("com_totald"));
	        	compracab.setTotalcomr(DB.resultset.getDouble("com_totalr"));
	        	compracab.setTotalcomp(DB.resultset.getDouble("com_totalp"));
	        	compracab.setTotalcome(DB.resultset.getDouble("com_totale"));
	        	compracab.setMoneda(DB.resultset.getInt("com_moneda"));
	        	compracab.setActivo(DB.resultset.getInt("com_activo"));
	        	compracab.setDescuento(DB.resultset.getDouble("com_desc"));
	        	compracab.setFechac(DB.resultset.getString("com_fechac"));
	        	lista.add(compracab);
	        }
	        return lista;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null,"error  al consultar compras " + e );
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
	
	/**
	 * Lists active credit headers for one provider, with an optional number, paid state and
	 * invoice-number filter. Unlike consultaCompracre, the invoice number is a String bound as a
	 * placeholder. It returns null after an exception, and also when DB.stmt is null.
	 */
	public static List<CompracredVO> consultaCompxFactura(int codigo, int proveedor, int activo, String numfact) {
	    try {
	    	DB.conecta(); 
	        List<CompracredVO> lista = new ArrayList<CompracredVO>();
	        String busca = "select * from compracre_cab where com_activo=0";
	        if (codigo > 0){
	        	busca = busca.concat(" and com_nro=" + codigo);
	        }
	        // The provider filter is always added, even for 0 or a negative code, so a value of 0
	        // returns only rows whose com_prove is 0.
	        busca = busca.concat(" and com_prove=" + proveedor);
	        // The paid state maps as in consultaCompracre: 1 gives com_cance=1, another positive
	        // value gives com_cance=0, and 0 or less adds no filter.
	        if (activo > 0){
	        	if (activo == 1){
	        		busca = busca.concat(" and com_cance=" + activo);
	        	}else{
	        		busca = busca.concat(" and com_cance=0");	
	        	}
	        }
	        // A null or empty numfact drops the invoice filter; when it is used, it is the
	        // statement's only placeholder, bound as parameter 1 below.
	        boolean porFactura = numfact != null && numfact.length() > 0;
	        if (porFactura){
	        	busca = busca + " and com_nrofact=?";	
	        }
	        busca = busca + " order by com_nro";
	        DB.executeSqlPs(busca);
	        if (DB.stmt == null){
	        	JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
	        	return null;
	        }
	        if (porFactura){
	        	DB.stmt.setString(1, numfact);
	        }
	        // DB.resultset is assigned from the prepared statement so the loop below reads this
	        // query's rows through the same field as the other methods.
	        DB.resultset = DB.stmt.executeQuery();
	        while (DB.resultset.next()) {
	        	CompracredVO compra = new CompracredVO();
	        	compra.setCodigo(DB.resultset.getInt("com_nro"));
	        	compra.setFecha(DB.resultset.getString("com_fecha").toUpperCase().trim());
	        	compra.setNrofactura(DB.resultset.getString("com_nrofact"));
	        	compra.setProveedor(new ProveedoresVO());
	        	compra.getProveedor().setCodigo(DB.resultset.getInt("com_prove"));				
	        	compra.setTotal(DB.resultset.getDouble("com_total"));
	        	compra.setTotald(DB.resultset.getDouble("com_totald"));
	        	compra.setTotalr(DB.resultset.getDouble("com_totalr"));
	        	compra.setTotalp(DB.resultset.getDouble("com_totalp"));
	        	compra.setTotale(DB.resultset.getDouble("com_totale"));
	        	compra.setMoneda(DB.resultset.getInt("com_moneda"));
	        	compra.setActivo(DB.resultset.getInt("com_activo"));
	        	compra.setCancelado(DB.resultset.getInt("com_cance"));
	        	compra.setVencimento(DB.resultset.getString("com_venci").toUpperCase().trim());	
	        	compra.setFechapago(DB.resultset.getString("com_fpago"));
	        	compra.setEntr(DB.resultset.getDouble("com_entr"));
	        	compra.setEntrd(DB.resultset.getDouble("com_entrd"));
	        	compra.setEntrr(DB.resultset.getDouble("com_entrr"));
	        	compra.setEntrp(DB.resultset.getDouble("com_entrp"));
	        	compra.setEntre(DB.resultset.getDouble("com_entre"));
	        	compra.setHora(DB.resultset.getString("com_hora").toUpperCase().trim());
	        	compra.setDesc(DB.resultset.getDouble("com_desc"));
	        	compra.setDescd(DB.resultset.getDouble("com_descd"));
	        	compra.setDescr(DB.resultset.getDouble("com_descr"));
	        	compra.setDescp(DB.resultset.getDouble("com_descp"));
	        	compra.setDesce(DB.resultset.getDouble("com_desce"));
	        	compra.setFechac(DB.resultset.getString("com_fechac"));
	        	compra.setEntrpar(DB.resultset.getDouble("com_entrpar"));
	        	lista.add(compra);
	        }
	        return lista;
	    } catch (Exception e) {
	        JOptionPane.showMessageDialog(null, "Error al consultar compra credito " + e);
	        e.printStackTrace();
	        return null;
	    }finally{
	        DB.desconecta();
	    }
	}
}
