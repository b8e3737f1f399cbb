/*
 * Reads free-invoicing data through the static DB helper: the highest header code, one header by
 * its code, and the detail lines of a header. Each method calls DB.conecta, runs its query and
 * then walks DB.resultset, which is held in a static field rather than a local. Errors do not
 * propagate: max prints the exception and yields 0, and the two lookups show a Swing dialog and
 * return null. Both lookups call DB.desconecta in a finally block.
 */
package Controler;

import Model.CabecerafacturacionlibreVO;
import Model.DetallefacturacionlibreVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCabecerafacturacionlibre {
	
	/**
	 * Returns max(fl_codigo), or 0 when the table is empty (getInt maps SQL NULL to 0) or when the
	 * query throws. For example, codes 3, 7 and 12 give 12.
	 */
	public static int max (){
		int volver=0;
		try {
		DB.conecta();
		String sql = "SELECT max(fl_codigo) as cod FROM cabecerafacturacionlibre";
		DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
				
			}
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return volver;
	}	
	
	/**
	 * Copies columns into a single VO. If several rows matched, the last row's values remain. If
	 * none matched, an empty VO with default field values is returned, not null.
	 */
	public static CabecerafacturacionlibreVO buscaCabecerafacturacionlibre(int codigo){
		try {
			DB.conecta();
			String busca="select * from cabecerafacturacionlibre where fl_codigo="+codigo;
			DB.executeSQLQuery(busca);
			CabecerafacturacionlibreVO cabecerafacturacionlibre=new CabecerafacturacionlibreVO();
			while(DB.resultset.next()){
				cabecerafacturacionlibre.setFl_codigo(DB.resultset.getInt("fl_codigo"));
				cabecerafacturacionlibre.setFl_cliente(DB.resultset.getString("fl_cliente"));
				cabecerafacturacionlibre.setFl_total(DB.resultset.getDouble("fl_total"));
				cabecerafacturacionlibre.setFl_redondeo(DB.resultset.getDouble("fl_redondeo"));
				cabecerafacturacionlibre.setFl_borrado(DB.resultset.getInt("fl_borrado"));
				cabecerafacturacionlibre.setFl_usuario(DB.resultset.getInt("fl_usuario"));
				cabecerafacturacionlibre.setFl_pc(DB.resultset.getString("fl_pc"));
				cabecerafacturacionlibre.setFl_tipo(DB.resultset.getInt("fl_tipo"));
				cabecerafacturacionlibre.setFl_totalexenta(DB.resultset.getDouble("fl_totalexenta"));
				cabecerafacturacionlibre.setFl_total5(DB.resultset.getDouble("fl_total5"));
				cabecerafacturacionlibre.setFl_total10(DB.resultset.getDouble("fl_total10"));
				cabecerafacturacionlibre.setFl_factura(DB.resultset.getString("fl_factura"));
				
			}
			return cabecerafacturacionlibre;
	}catch (Exception e) { JOptionPane.showMessageDialog(null,"Error al buscar cabecerafacturacionlibre !!! "+e);
	return null;}finally{DB.desconecta();}
	}
	
	/**
	 * Collects every detail row whose df_codigocabecera equals the given header code, in the order
	 * the database returns them. An unmatched code yields an empty list, and a failure yields
	 * null.
	 */
	public static List<DetallefacturacionlibreVO> listarDetallefacturacionlibre(int codigo){
		try {
			List<DetallefacturacionlibreVO> lista=new ArrayList<DetallefacturacionlibreVO>();
			DB.conecta();
			String busca="select * from detallefacturacionlibre where df_codigocabecera="+codigo;
			DB.executeSQLQuery(busca);
			while(DB.resultset.next()){
				// A new VO is needed on each pass. Reusing one object would leave every list entry
				// showing the last row.
				DetallefacturacionlibreVO detallefacturacionlibre=new DetallefacturacionlibreVO();				
				detallefacturacionlibre.setDf_codigo(DB.resultset.getInt("df_codigo"));
				detallefacturacionlibre.setDf_codprod(DB.resultset.getString("df_codprod"));
				detallefacturacionlibre.setDf_cantidad(DB.resultset.getDouble("df_cantidad"));
				detallefacturacionlibre.setDf_precio(DB.resultset.getDouble("df_precio"));
				detallefacturacionlibre.setDf_borrado(DB.resultset.getInt("df_borrado"));
				detallefacturacionlibre.setDf_codigocabecera(DB.resultset.getInt("df_codigocabecera"));
				detallefacturacionlibre.setDf_totalexenta(DB.resultset.getDouble("df_totalexenta"));
				detallefacturacionlibre.setDf_total5(DB.resultset.getDouble("df_total5"));
				detallefacturacionlibre.setDf_total10(DB.resultset.getDouble("df_total10"));
				detallefacturacionlibre.setDf_detalle(DB.resultset.getString("df_detalle"));
				detallefacturacionlibre.setDf_iva(DB.resultset.getInt("df_iva"));
				
				
				lista.add(detallefacturacionlibre);
			}
			return lista;
	}catch (Exception e) { JOptionPane.showMessageDialog(null,"Error al buscar detallefacturacionlibre !!! "+e);
	return null;}finally{DB.desconecta();}
	}

}
