/*
 * Writes commission rows for collections on a caller-supplied Connection, reads the highest
 * settlement number, and shows a JasperReports commission report. insert and ultimoCod pass their
 * exceptions to the caller. generardetalle fills the report from the shared DB connection and only
 * prints failures to the console.
 */
package Controler;

import Model.Cobranza_ComisionVO;

import java.awt.Dialog;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import jdbc.DB;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Data Access Object de la tabla cobranza_comision
 */
public class DAOCobranza_Comision {
	
	/**
	 * cc_nro_liquidacion is not in the column list, so its value comes from the table's
	 * definition; ultimoCod can then read the highest one over the same connection.
	 */
	public static void insert (Connection con,Cobranza_ComisionVO cobranza_comision) throws Exception{
		    String insert="INSERT INTO cobranza_comision (cc_pago,cc_cliente,cc_total,cc_moneda,cc_empleado,cc_usuario,cc_pc,cc_fecha,cc_hora )values( ?,?,?,?,?,?,?,?,?)";
		    PreparedStatement ps = con.prepareStatement(insert);
		    
		    ps.setInt(1, cobranza_comision.getCc_pago());
		    ps.setString(2, cobranza_comision.getCc_cliente());
		    ps.setDouble(3, cobranza_comision.getCc_total());
		    ps.setInt(4, cobranza_comision.getCc_moneda());
		    ps.setInt(5, cobranza_comision.getCc_empleado());
		    ps.setInt(6, cobranza_comision.getCc_usuario());
		    ps.setString(7, cobranza_comision.getCc_pc());
		    ps.setString(8, cobranza_comision.getCc_fecha());
		    ps.setString(9, cobranza_comision.getCc_hora());
		    ps.executeUpdate();
		    ps.close();
		    
	}

	/**
	 * Returns the largest cc_nro_liquidacion, or 0 when the table is empty because SQL NULL reads
	 * as 0 through getInt. The aggregate yields one row, so the loop body runs once.
	 */
	public static int ultimoCod(Connection con) throws Exception{
		    int ultimo=0;
		    String query = "select max(cc_nro_liquidacion) as codigo from cobranza_comision";
		    PreparedStatement ps = con.prepareStatement(query);
		    ResultSet rs = ps.executeQuery();
		      
		    while(rs.next()) {
		        	ultimo = rs.getInt("codigo");
		    }
		    rs.close();
		    ps.close();
		    
		    return ultimo;
		   
	}    
	
	/**
	 * Instance method because it loads the compiled report through getClass().getResource from the
	 * classpath root. codigo, totalgs and totalus become report parameters of the same names. A
	 * missing or unreadable .jasper file prints a message and returns without opening a window.
	 */
	public void generardetalle(int codigo,String totalgs,String totalus){
  		DB.conecta();
  		 try {
  			URL master = getClass().getResource("/reportes/RptCobranzaComision.jasper");
  			System.out.println("master "+ master);
              if (master == null) {
  				System.out.println("No encuentro el archivo del reporte maestro.");
  				return;
              }
              JasperReport jr = null;
              try {
  				jr = (JasperReport) JRLoader.loadObject(master);
              } catch (JRException e) {
              	System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                  e.printStackTrace();
  				return;
              }
                   
              // Preparar los parametros...
              	Map parametro = new HashMap();
              	parametro.put("codigo", codigo);
              	parametro.put("totalgs", totalgs);
              	parametro.put("totalus", totalus);
              	
              	// The report's own query runs on DB.getCon(), and the map keys must match the
              	// parameter names the report declares.
              	JasperPrint jasperPrint = JasperFillManager.fillReport(jr, parametro, DB.getCon());
  	            // Passing false means closing the viewer does not exit the whole application.
  	            JasperViewer jviewer = new JasperViewer(jasperPrint,false);
  	            jviewer.setTitle("COMISION");  
  	          // Excluding the viewer from application-modal blocking keeps it usable while a modal
  	          // dialog is open elsewhere.
  	          jviewer.setModalExclusionType(
  	        	        Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
  	        jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
  	            jviewer.setVisible(true);	            
  	                             
  		} catch (Exception j) {
  			System.out.println("Mensaje de Error:" + j.getMessage());
  			j.printStackTrace();
      	}

  	}


}
