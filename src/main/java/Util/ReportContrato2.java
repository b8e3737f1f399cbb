/*
 * Shows a fixed-layout contract report whose only dynamic value is the company name from the
 * stored parameters. The template is filled with a JREmptyDataSource, which supplies a single
 * record, so the detail band prints once. The Conexion preview setting picks between an on-screen
 * viewer and a PDF under c:/REPORTES that is opened afterwards.
 */
package Util;

import Controler.DAOParametro;

import Model.ParametroVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportContrato2 {

	public void runReport() {
		try {
			URL master = getClass().getResource("/reportes/reportcontrato2.jasper");
			System.out.println("master "+master);
			// A missing template is only logged before returning.
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}
			JasperReport masterReport = null; 
			try {
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}
		 	Map parametro = new HashMap();
		 	ParametroVO par=DAOParametro.busca();
		 	// A null or empty company name becomes ""; a name of only spaces passes the check and
		 	// trims to "".
		 	if(par.getRazon()!=null && !par.getRazon().equals("")) {
		 		parametro.put("empresa", par.getRazon().trim());
		 	}else {
		 		parametro.put("empresa", "");
		 	}
			
			// Mode 0 shows the viewer and mode 1 exports a PDF; other values produce nothing.
			if(Conexion.getConf().getPc_tipoprevisualizacion()==0) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro,new JREmptyDataSource());
				JasperViewer jviewer = new JasperViewer(jasperPrint,false);
				jviewer.setTitle("Contrato Venta");
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
				jviewer.setVisible(true);
			}else if(Conexion.getConf().getPc_tipoprevisualizacion()==1) {
				// utLib supplies the date and time for the file stamp here.
				utLib ut=new utLib();
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro,new JREmptyDataSource());
				// Slashes and colons are removed so the stamp can be used in the file name.
				String hora = ut.fechaActual().replace("/", "")+""+ut.getHora().replace(":","");
				JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep"+hora+".pdf");
				try {
					File path=new File("c:/REPORTES/rep"+hora+".pdf");
					// If the PDF cannot be opened, the file remains on disk and the error is
					// ignored.
					Desktop.getDesktop().open(path);

				} catch (IOException ex) {}
			}
		} catch (Exception j) {
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
		}
	}
}
