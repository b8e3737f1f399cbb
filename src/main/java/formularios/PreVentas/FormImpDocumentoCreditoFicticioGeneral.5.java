package formularios.PreVentas;
import Controler.DAOCliente;
import Controler.DAOImpresion;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.VentacabVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportContrato1;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import View.FIngresoFecha;
import View.FIngresoMontoCuota;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JOptionPane;

import jdbc.CadConexion;

/*
 * Dialog that prints the documents of a credit sale and builds its installment schedule.
 */
public class FormImpDocumentoCreditoFicticioGeneral extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

	
  public static int usuario = 0;
  private int numventa;
  private static javax.swing.JComboBox cmbDeposito;
  private javax.swing.JButton jButtonGenerar;
  public static javax.swing.JTextField jTextFieldDiasCuotas;
  private javax.swing.JLabel labelEstado;
  private javax.swing.JTable tablaCuota;
  private javax.swing.JTable tablaEntrega;
  private javax.swing.JTextField txtAno;
  private javax.swing.JTextField txtCiudadFechaLetras;
  private javax.swing.JTextField txtCliNombre;
  private javax.swing.JTextField txtCodCliente;
  private javax.swing.JTextField txtDia;
  private javax.swing.JTextField txtFecha;
  public static com.toedter.calendar.JDateChooser txtFecha1;
  private javax.swing.JTextField txtMes;
  public static javax.swing.JTextField txtMontoAumentar;
  public static javax.swing.JTextField txtNumcuota;
  private javax.swing.JTextField txtNumventa;
  public static javax.swing.JTextField txtSaldo;
  public static javax.swing.JTextField txtTotal;
  public static javax.swing.JTextField txtTotalTotal;
  //GENERALES
  public static  utGen ut=new utGen();
  private  nroLetra n=new nroLetra();
  String []meses={"Enero","Febrero","Marzo", "Abril", "Mayo", "Junio","Julio",
		"Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
  public static int sucursal=0;
  public static  TableModel modeloCuota=new TableModel();
  public static int vendedor=0;
  public static String cliente_cedula="";  
  
  private VentacabVO ventacab;
  
 
  private void formWindowOpened(java.awt.event.WindowEvent evt) {
	  
	  String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		String []meses={"Enero","Febrero","Marzo", "Abril", "Mayo", "Junio","Julio",
				"Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
		// The date is built as "dd de <Month> del yyyy". The month name comes from the month
		// number minus 1, so January maps to index 0.
		String ver=fecha.substring(0, 2)+" de "+meses[Integer.parseInt(fecha.substring(3,5))-1]+" del "+fecha.substring(6, 10);
		this.txtCiudadFechaLetras.setText("CIUDAD DEL ESTE, "+ver);
		this.txtFecha.setText(ver);
		this.txtDia.setText(fecha.substring(0, 2));
		this.txtMes.setText(meses[Integer.parseInt(fecha.substring(3,5))-1]);
		// This year text is fixed and does not follow the system date.
		this.txtAno.setText("DOS MIL DIECINUEVE(2019-.)");
		verificarSiVeh(numventa);
		numOperacion(Integer.parseInt(txtNumventa.getText()));
	
		// The client is looked up by trimmed ID number. Single quotes are doubled because the
		// value is joined straight into the SQL string.
		ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc,"
	    		+ " cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,"
	    		+ "cli_vendedor, cli_credit,cli_contribuyente  from clientes where "
	    		+ "trim(cli_cedula)='"+String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''")+"'");
		// Contributor status 1 shows a green label and 2 shows a red one. Any other value leaves
		// the label as it is.
		if(cli.getCli_contribuyente()==1) {
		  	labelEstado.setForeground(new java.awt.Color(0, 255, 0));
			labelEstado.setText("EL CLIENTE ES CONTRIBUYENTE");
		}else if(cli.getCli_contribuyente()==2) {
		    labelEstado.setForeground(new java.awt.Color(255, 0, 0));
			labelEstado.setText("EL CLIENTE NO ES CONTRIBUYENTE");
		}
		  vendedor=cli.getVendedor();
		  cliente_cedula= ventacab.getCliente().getCedula();
		  addItemsucursal(sucursal);
    
}
private void btnContratoCompraActionPerformed(java.awt.event.ActionEvent evt) {
	
	// Client code "1" counts as having no client, just like an empty name, and neither one prints
	// the contract.
	if (!txtCodCliente.getText().equals("1")) {
		if (!txtCliNombre.getText().equals("")) {
			try {
				DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA SIN VEHICULO", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa, usuario);
				String rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
				
				String[]datos = new String[34];
				String []meses={"Enero","Febrero","Marzo", "Abril", "Mayo", "Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
				VentacabVO venta=DAOVenta.BuscaVenta(numventa);
				ClienteVO clientes=new ClienteVO();
				clientes.setCedula(txtCodCliente.getText());					
				clientes=DAOCliente.buscarCliente(clientes);
				venta.setCliente(clientes);
				datos[0]=txtNumventa.getText();
				datos[1]=txtFecha.getText();
				datos[2]=venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
				datos[3]=venta.getCliente().getCedula();
				datos[4]=venta.getCliente().getTelefono();
				datos[5]=venta.getCliente().getDireccion();
				datos[6]=venta.getCliente().getCodeudor();
				datos[7]=venta.getCliente().getCedcodeudor()+"";
				datos[8]=venta.getCliente().getTelcodeudor();
				datos[9]=venta.getCliente().getCoddireccion();
				datos[10]=detalle1(numventa);
				datos[11]=detalle2(numventa);
				nroLetra n=new nroLetra();
				// When the total has cents beyond its rounded value, those cents are scaled by 100
				// and written as a separate "CON ..." word amount.
				if(venta.getTotal()>ut.redondeo2(venta.getTotal())) {
					Double valor=(venta.getTotal()-ut.redondeo2(venta.getTotal()))*100;
					datos[12]=n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()+" CON "+n.convertirLetras(ut.redondeo2(valor)).toUpperCase()+" ("+ut.redondeo(venta.getTotal())+monedaVenta2(datos[0])+")";
				}else {
					datos[12]=n.convertirLetras(ut.redondeo2(venta.getTotal()))+" ("+ut.redondeo(venta.getTotal())+monedaVenta2(datos[0])+")";
				}
				// the selected deposit item carries the firm data separated by " - "
				String []valor=((String) cmbDeposito.getSelectedItem()).split(" - ");
				String cero="",primera="";
				cero="En Ciudad del Este, Republica del Paraguay a los día, "+ datos[1]+", Por una parte comparecen: a) El Señor JUAN PEDRO RAMIREZ LOPEZ, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.000.001, " 
					+"b) El señor MARCOS RAMIREZ LOPEZ, de nacionalidad paraguaya, soltero, con cedula de identidad N° 1.000.002 y c) El señor DIEGO RAMIREZ LOPEZ, " 
					+"de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 1.000.003, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+
					" con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de " 
					+"compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Comprador y por la otra parte la Sr(a). "
					+ datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]    +   " , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE " 
					+"VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
				primera="                       " +  datos[2]	+ "dice que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor de la firma "+valor[1]+
					",  Un vehículo usado, " +detalleVehiculocomprado(numventa);	
				String segunda = "                      El Precio total de la venta es de, "+detalleVehiculocompradoDetalle(numventa)+". Suma de Dinero que el Vendedor declara haber " 
					+"recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios " 
					+ "ocultos que fueran a invalidar el presente acto";
				// (len+50)-len is always 50, so exactly 50 dash characters are appended to fill
				// the rest of the printed line.
				segunda=segunda+rayas.substring(0,(segunda.length()+50)-segunda.length());
				datos[20]=valor[0];
				datos[21]=valor[1];
				datos[22]=valor[2];
				datos[23]=valor[3];
				datos[28]=valor[4];
				datos[29]=valor[5];
				datos[30]=valor[6];
				datos[31]=valor[7];
				datos[32]=valor[8];
				datos[24]=imagenP(valor[0]);
				datos[25]=System.getProperties().getProperty("user.dir")+"/";
				datos[26]=txtCiudadFechaLetras.getText();
				datos[27]= "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres " 
						+"ejemplares del mismo tenor y a un solo efecto, " +  txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como así\u00ac las cuotas pactadas en este Contrato " 
						+ "especificadas en "+ monedaVenta2(datos[0]) +", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente " 
						+"en el mercado a la fecha  de su pago";
				
				// This overwrites the value[4] to value[7] that were placed in indexes 28 to 31
				// above. value[4] is still used inside the text of cero.
				datos[28]=cero+rayas.substring(0,(cero.length()+50)-cero.length());
				datos[29]=primera+rayas.substring(0,(primera.length()+50)-primera.length());
				datos[30]=segunda;
				datos[31]="";
				ReportContrato1 r = new ReportContrato1();
				// The first deposit field decides the layout: codes above 5 use the other contract
				// header.
				if (Integer.parseInt(valor[0])>5) {
					r.runReporthvnCompraMayorCab(datos); 
				}else {
					r.runReporthvnCompra(datos,4,0); 		
				}	
		} catch (Exception e) {	ut.generarArchivo(e);	}
		}else {
		 JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");	 
		 this.txtCodCliente.requestFocus();
		}
	}else {
		 JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");	 
		 this.txtCodCliente.requestFocus();
	}
	
}
private void btnContratoSinVehiculoActionPerformed(java.awt.event.ActionEvent evt) {
	try {
		DAOImpresion.insert("IMPRIMIR CONTRATO DE SIN VEHICULO - VENTA", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa, usuario);
		
		imprimirSinVehiculo();
	} catch (Exception e) {
		ut.generarArchivo(e);
	}
}
private void txtNumcuotaFocusGained(java.awt.event.FocusEvent evt) {

txtNumcuota.selectAll();
}

private void txtNumcuotaFocusLost(java.awt.event.FocusEvent evt) {
}

private void txtNumcuotaKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
		txtFecha1.getDateEditor().getUiComponent().requestFocus();
	}
	botonGen(evt);
}

private void txtNumcuotaKeyTyped(java.awt.event.KeyEvent evt) {
	ut.soloEnteros(evt);
}

private void jTextFieldDiasCuotasFocusGained(java.awt.event.FocusEvent evt) {
	jTextFieldDiasCuotas.selectAll();
}

private void jTextFieldDiasCuotasKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
		jButtonGenerar.requestFocus();
	}
}

private void jTextFieldDiasCuotasKeyTyped(java.awt.event.KeyEvent evt) {
	ut.soloEnteros(evt);
}

private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {
	// A schedule is built only when the balance, the installment count and the day interval are
	// all positive. parseInt can still throw here if the count or the interval is not an integer.
	if(ut.cambNumero(txtSaldo.getText())>0 && txtNumcuota.getText().length()>0 &&  Integer.parseInt(txtNumcuota.getText())>0 && jTextFieldDiasCuotas.getText().length()>0 && Integer.parseInt(jTextFieldDiasCuotas.getText())>0){
		Date desde=txtFecha1.getDate();
		String fecha=new SimpleDateFormat("dd/MM/yyyy").format(desde);
		if(ut.fechaCorrecta(fecha)){
			
			cargaCuotas();
		}		
	}
}

//CALCULA LAS CTUOTAS DE LA VENTA 
private void cargaCuotas(){
	//LIMPIAMOS LA TABLA
	for(int i=modeloCuota.getRowCount()-1; i>=0; i--){ modeloCuota.removeRow(i);}
	try {
		int cantcuotas = Integer.parseInt(txtNumcuota.getText());
		int inicio=1;
		String[] dia = new SimpleDateFormat("dd/MM/yyyy").format(txtFecha1.getDate()).split("/");
		int diav=Integer.parseInt(dia[0]);
		Date fechainicia=txtFecha1.getDate();
		
		String[] dat = new String[4];
		// Days 29 and 30 take this branch; day 31 takes the else branch, which pins every later
		// due date to the last day of its month.
		if(diav>28){
		if(diav!=31){
			Calendar cal = Calendar.getInstance();
	    	cal.setTime(txtFecha1.getDate());
	        System.out.println("sss");
			// Each row holds the installment number, its due date and an equal share of the
			// balance. With a balance of 1000 and 3 installments, every row shows the rounded
			// 333.33, so the rows need not add up to the balance exactly.
			for(int i=inicio;i<=cantcuotas;i++){
			String[] datos =new String[3];
		    datos[0]=i+"";
		    datos[1]=ut.dataString(fechainicia);
		    datos[2]=ut.redondeo(ut.cambNumero(txtSaldo.getText())/Integer.parseInt(txtNumcuota.getText()));
		    modeloCuota.addRow(datos);	
		    if(jTextFieldDiasCuotas.getText().equals("30")){
		    // getMonth()==1 is February, which holds at most 29 days. After the month is added,
		    // the day lost to the February clamp is put back: for a start on the 30th, a cursor at
		    // 28 Feb gets diaagregar = 30 - 28 = 2, so 28 Feb becomes 28 Mar and then 30 Mar.
		    if(cal.getTime().getMonth()==1){	
		    String [] fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
		   int diaf=Integer.parseInt(fe[0]);
		   int diaagregar=diav-diaf;
		   cal.add(Calendar.MONTH, 1);
		   cal.add(Calendar.DATE, diaagregar);
		   fechainicia=cal.getTime();
		    }else{
		        	cal.add(Calendar.MONTH, 1);
		        	fechainicia=cal.getTime();	
		        }
		    }else{
		     // Any interval other than "30" is taken as a day count added to the previous due
		     // date. setDate rolls over into the next month or year, so 31 Jan plus 15 gives 15
		     // Feb.
		     fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
		    }
			}
		}else{
			Calendar cal = Calendar.getInstance();
	    	cal.setTime(txtFecha1.getDate());
	        System.out.println("sss");
			for(int i=inicio;i<=cantcuotas;i++){
				String[] datos =new String[4];
		    datos[0]=i+"";
		    datos[1]=ut.dataString(fechainicia);
		    datos[2]=ut.redondeo(ut.cambNumero(txtSaldo.getText())/Integer.parseInt(txtNumcuota.getText()));
		    modeloCuota.addRow(datos);
		    if(jTextFieldDiasCuotas.getText().equals("30")){
		    cal.add(Calendar.MONTH, 1);
		    // For a start on the 31st, each later installment falls on the month's last real day,
		    // such as 28 or 29 Feb and then 31 Mar and 30 Apr. This avoids the drift that repeated
		    // month adds give after a short month.
		    int ultimo=cal.getActualMaximum(Calendar.DATE);
		    fechainicia=ut.stringData(ultimo+"/"+(cal.get(Calendar.MONTH)+1)+"/"+cal.get(Calendar.YEAR));
		    }else{
		    	  fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
		    }
		}	
		}			
		}else{
			// fechainicia is the same Date object the chooser returned, and setMonth and setDate
			// change it in place. Each row's date text is therefore read before the date moves on.
			for(int i=inicio;i<=cantcuotas;i++){String[] datos =new String[4];
		    datos[0]=i+"";
		    datos[1]=ut.dataString(fechainicia);
		    datos[2]=ut.redondeo(ut.cambNumero(txtSaldo.getText())/Integer.parseInt(txtNumcuota.getText()));
		    modeloCuota.addRow(datos);
		    if(jTextFieldDiasCuotas.getText().equals("30")){
		        // For start days up to 28, adding one month keeps the same day of month, because
		        // every month has at least 28 days.
		        fechainicia.setMonth(fechainicia.getMonth()+1);
		    }else{
		    	  fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
		    }
	    }
		}
		
	} catch (Exception ex) {
	    JOptionPane.showMessageDialog(null,"Error al generar datos!");
		ex.printStackTrace();
		// If schedule building fails, the message is shown and a rollback is made on the shared
		// connection.
		CadConexion.rollback();
	}
}

private void jButtonGenerarKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
		jButtonGenerar.doClick();
	}
}

private void tablaCuotaMouseClicked(java.awt.event.MouseEvent evt) {
}

private void tablaCuotaKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER) {
		
	}
	if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F) {
		FIngresoFecha f = new FIngresoFecha(this,true);
		// F on a selected row opens a date editor for that installment. The new date replaces
		// column 1 only when one was entered. Pressing F with no row selected gives row -1 and
		// throws.
		f.mostrar(tablaCuota.getValueAt(tablaCuota.getSelectedRow(), 1).toString());

		f.show();
		if (f.fecha.length()>0) {
			int codigo=this.tablaCuota.getSelectedRow();
			this.modeloCuota.setValueAt(f.fecha, codigo, 1);
		
		}
	}
}
double totalvehiculo=0;

private void jTextFieldNumeroFacturaKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER) {
		
	}
	botonGen(evt);
}

private void tablaEntregaMouseClicked(java.awt.event.MouseEvent evt) {
	if (evt.getClickCount()==2){
		FIngresoMontoCuota f = new FIngresoMontoCuota(this,true);
		f.show();
		// A returned amount of -1 or below means the dialog was cancelled. Otherwise column 7 is
		// set to column 5 plus the entered amount.
		if(f.monto>-1){
			tablaEntrega.setValueAt(ut.cambDecimal(f.monto),tablaEntrega.getSelectedRow(),6);
			double monto=ut.cambNumero(tablaEntrega.getValueAt(tablaEntrega.getSelectedRow(),5).toString());
			double fin=monto+f.monto;
			tablaEntrega.setValueAt(ut.cambDecimal(fin),tablaEntrega.getSelectedRow(),7);
		}
	}
}

private void tablaEntregaKeyPressed(java.awt.event.KeyEvent evt) {
	botonGen(evt);
}

private void txtMontoAumentarFocusLost(java.awt.event.FocusEvent evt) {
	montoFinal();

}

private void txtMontoAumentarKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER) {
		montoFinal();
	}
}
/**
 * The shown total is the base total plus the added amount. This runs on focus loss and on Enter.
 */
public static void montoFinal(){
	double total=ut.cambNumero(txtTotal.getText());
	double totalfic=ut.cambNumero(txtMontoAumentar.getText());
	double fin=total+totalfic;
	txtTotalTotal.setText(ut.cambDecimal(fin));
}
private void txtMontoAumentarKeyReleased(java.awt.event.KeyEvent evt) {
	// The typed text is reformatted as a decimal mask after every key release.
	txtMontoAumentar.setText(ut.mascaraDecimal(txtMontoAumentar.getText()));
}
private void txtMontoAumentarKeyTyped(java.awt.event.KeyEvent evt) {
	ut.soloDecimales(evt);

}
}
