package formularios.PreVentas;

import Controler.DAOAprobacion;
import Controler.DAOCliente;
import Controler.DAOCliente_seprelad;
import Controler.DAOCotizacion;
import Controler.DAOFicha_persona_fisica;
import Controler.DAOImpresion;
import Controler.DAOStocktodos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Controler.DAOVentas;
import Model.ClienteVO;
import Model.Cliente_sepreladVO;
import Model.CotizacionVO;
import Model.Ficha_persona_fisicaVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentasVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.NumeroLetras;
import Util.ReportContrato3;
import Util.nroLetra;
import Util.utGen;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/*
 * Builds and prints the credit sale contract document: assembles the contract
 * data arrays, the contract text blocks and the credit-file details, then
 * sends them to the report.
 */
public class FormImpDocumentoCreditoFicticioGeneral extends JDialog implements InterfaceClientes,InterfaceSeguridad {
	
	public static int usuario=0;
	private int numcredito;
	private int numventa;
	List<VentacoutVO>listacuotpagare;
	private JButton btnaprobacion;
	private static JComboBox cmbDeposito;
	private JTextArea jTextArea1;
	private JTextField txtCiudadFechaLetras;
	private JTextField txtFecha;
	private JTextField txtNumventa;
	public static JTextField txtTotalSaldo;
    public static JTextField txtTotalTotal;
    
    public static utGen ut = new utGen();
    private nroLetra n = new nroLetra();
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private Ficha_persona_fisicaVO aprob;
    
    String contrato_ciudad ="Ciudad del Este";
    
 /**
  * Loads the sale, credit, client and approval-sheet data, fills the three report arrays and
  * prints the contract. The report runs only after the maintenance, insurance and approval checks
  * at the end all pass.
  */
 private void imprimircontrato(int vistaprevia){
    	
    	try {
    		// The print is logged and updateimpresion runs before any data is read. A failure
    		// further down still leaves this print recorded.
    		DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA", "VENTA CREDITO NRO "+this.txtNumventa.getText(), numventa, usuario);
    		updateimpresion();
    		String rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
    		
    		// The array sizes are fixed. datos is filled up to index 33, and datos_ficha uses
    		// every index from 0 to 28.
    		String[] datos = new String[36];
    		String[] datos_pagare = new String[25];
    		String[] datos_ficha = new String[29];
    		String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    		
    		
    		VentacabVO venta = DAOVenta.BuscaVenta(numventa);
    		VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
    		ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
    		venta.setCliente(cliente);
    		
    		VentasVO ventas = DAOVentas.buscaVentas(numventa);
    		DAOStocktodos.buscaStocktodos(ventas.getChasis());
    		
    		Cliente_sepreladVO cliente_seprelad = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
    		// The approval sheet is found by the client's trimmed RUC. aprob is read later without
    		// a null check.
    		int liq = DAOFicha_persona_fisica.idaprobacion(cliente.getRuc().trim());
    		aprob = DAOFicha_persona_fisica.buscar(liq);
    		
    		datos[0] = txtNumventa.getText();
    		datos[1] = txtFecha.getText();
    		datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
    		datos[3] = venta.getCliente().getCedula();
    		datos[4] = venta.getCliente().getTelefono();
    		datos[5] = venta.getCliente().getDireccion();
    		datos[6] = venta.getCliente().getCodeudor();
    		datos[7] = venta.getCliente().getCedcodeudor();
    		datos[8] = venta.getCliente().getTelcodeudor();
    		datos[9] = venta.getCliente().getCoddireccion();
    		datos[10] = detalle1(numventa);
    		datos[11] = detalle2(numventa);
    		
    		venta.setTotal(ut.cambNumero(txtTotalTotal.getText()));
    		nroLetra n = new nroLetra();
    		// When the total is above its redondeo2 value, the difference times 100 is spelled out
    		// as the "CON" part after the whole amount.
    		if(venta.getTotal() > ut.redondeo2(venta.getTotal()))
    		{
    			Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal())) * 100;
    			datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0]) + ut.redondeo(venta.getTotal()) + ")";
    		}
    		else if(venta.getTotal() < 100000000)
    		{
    		    datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))) + monedaVenta2(numventa+"") +" (" + ut.redondeo(venta.getTotal()) + monedaVenta2(numventa+"") + ")";
    		}
    		else
    		{
    			NumeroLetras Num = new NumeroLetras();
				long valorLong = Math.round(venta.getTotal());
				Num.AplicarConversion ("" + valorLong);
				datos[12] = Num.NumerosAletras + monedaVenta2(numventa+"") + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(numventa+"")  + ")";
    		}	
    		
    		// The total typed on screen is written back to ventadet for this sale before the
    		// contract is built, so the stored detail matches the printed price.
    		String actualizadet = "UPDATE ventadet SET det_total="+venta.getTotal()+" WHERE det_nro="+numventa;
			ut.executeSQL(actualizadet);
			datos[13] = n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getEntrega()))).toUpperCase() + " (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
    		datos[14] = n.convertirLetras(ut.redondeo2(ut.cambNumero(txtTotalSaldo.getText()))).toUpperCase();
    		datos[15] = " (" + ut.redondeo(ut.cambNumero(txtTotalSaldo.getText())) + monedaVenta2(datos[0]) + ")";
    		
    		List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
			// The installment count is printed both in digits and in words.
			datos[16]="FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.valueOf(Double.parseDouble(String.valueOf(listacuot.size()))))+" PAGARE(S) CADA UNO ";
    		if(cred.getMontoxcuo()>ut.redondeo2(cred.getMontoxcuo()))
    		{
    			Double valor = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo())) * 100;
    			datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
    		}
    		else
    		{
    			datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
    		}
    		// This reads the first installment's due date, so the sale needs at least one
    		// installment. An empty list throws, the exception is caught below, and no report is
    		// produced.
    		datos[18] = listacuot.get(0).getFechavencimiento();
    		String quinto="";
    		// getCodeudor must not be null. An empty co-debtor replaces datos[19] and the datos[7]
    		// set above with asterisk fillers.
    		if(!venta.getCliente().getCodeudor().equals(""))
    		{
    			datos[19] = venta.getCliente().getCodeudor();
    			datos[7]=venta.getCliente().getCedcodeudor();
    			quinto="Suscribe también este contrato  El (La) Señor(a) , con Cedula de\nCédula de Identidad Número:                                          Co-Deudor(a) del comprador, quienes manifiestan su completa conformidad a los términos del presente Contrato."; 
    		}
    		else
    		{
    			datos[19] = "********************************************";
    			datos[7]="*****************";
    		}
    		System.out.println("numventa:"+numventa);
    		
    		// The selected deposit item is split on " - ". Indexes 0 to 8 are read below, so an
    		// item with fewer than nine fields throws and the contract is not printed.
    		String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
    		String cero = "";
    		int vericli = Vericlii(venta.getCliente().getCedula());
    		cmbDeposito.getSelectedItem().toString().split(" - ");
    		String primera;
    		String segunda;
    		String tercero;
    		

    		// When vericli is 0, a single buyer is named. Any other value adds the second buyer
    		// from verClisegu and uses the plural "se llamarán".
    		if(vericli == 0)
    			cero = "En " + contrato_ciudad + ", Republica del Paraguay a los día, " + datos[1] + ", Por una parte comparecen: a) El Señor JUAN CARLOS BENITEZ ACOSTA, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.111.111, b) El señor PEDRO BENITEZ ACOSTA, de nacionalidad paraguaya, soltero, con cedula de identidad N° 2.222.222 y c) El señor LUIS BENITEZ ACOSTA, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 3.333.333, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3]+ ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
    		else
    			cero =  "En " + contrato_ciudad + ", Republica del Paraguay a los día, " + datos[1] + ", Por una parte comparecen: a) El Señor JUAN CARLOS BENITEZ ACOSTA, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.111.111, b) El señor PEDRO BENITEZ ACOSTA, de nacionalidad paraguaya, soltero, con cedula de identidad N° 2.222.222 y c) El señor LUIS BENITEZ ACOSTA, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 3.333.333, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3]+ ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";

    		primera = "                       " + valor[1] + ", vende y transfiere a la Sr(a). " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + datos[10] + " " + datos[11];
    		segunda = "";
    		segunda = "                      El Precio total de la venta es de " + datos[12].toString().toUpperCase() + "" +entregaSegundaFicticio(numventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
    		System.out.println(segunda.length());
    		System.out.println(segunda);
    		if(segunda.length() <= 1100)
    			segunda=segunda+rayas.substring(0, segunda.length()+50-segunda.length());
    		else
    			segunda=segunda+rayas.substring(0, segunda.length()+50-segunda.length());
    		tercero = "";
    			// A refuer value of 1 selects the wording with separate moratorium and punitive
    			// interest. Any other value uses the combined 3% wording.
    			int refuer = verificarRefuerzo(numventa);
    			if(refuer == 1) {tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: " + formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(numventa) + ". Las cuotas vencidas, devengaran el interés moratorio del (3%) Tres por Ciento mensual más intereses punitorios, que  EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";
    			System.out.println("ref ="+tercero.length());
        		if(tercero.length() <= 1100)
        			tercero=tercero+rayas.substring(0, 50);
        		else
        			tercero=tercero+rayas.substring(0, tercero.length()+50-tercero.length());
    			}
    			else
    			{tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: " + formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(numventa) + ". Las cuotas vencidas, devengaran un interés moratorio más punitorio de (3%) Tres por Ciento mensual (3%),  que EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";
    			System.out.println("S ref=" +tercero.length());
        		if(tercero.length() <= 1100)
        			tercero=tercero+rayas.substring(0, 50);
        		else
        			tercero=tercero+rayas.substring(0, tercero.length()+50-tercero.length());
    			}
    		
    		datos[20] = valor[0];
    		datos[21] = valor[1];
    		datos[22] = valor[2];
    		datos[23] = valor[3];
    		// Indexes 28 to 32 are overwritten further down with the contract text blocks, so
    		// these valor fields do not reach the report.
    		datos[28] = valor[4];
    		datos[29] = valor[5];
    		datos[30] = valor[6];
    		datos[31] = valor[7];
    		datos[32] = valor[8];
    		
    		datos[24] = imagenP(valor[0]);
    		// The working directory with a trailing slash is handed to the report as a base path.
    		datos[25] = System.getProperties().getProperty("user.dir") + "/";
    		datos[26] = txtCiudadFechaLetras.getText();
    		
    		// Free text from the text area, when present, is placed before the closing clause. An
    		// empty area leaves only the closing clause.
    		if(jTextArea1.getText().length() > 0)
    			datos[27] = jTextArea1.getText() + "\n BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
    		else
    			datos[27] = "\nBAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
    		
    		if(vericli == 0){
    			datos[28] = cero+rayas.substring(0, 50);
    		}
    		else
    			datos[28] = cero+rayas.substring(0, 50);
    		datos[29] = primera+rayas.substring(0, 20);
    		datos[30] = segunda;
    		datos[31] = tercero;
    		datos[32] = cliente.getCli_segundonombre();
    		datos[33] = cred.getCodigo()+"";
    		
    		datos_pagare[0] = txtNumventa.getText();
    		// getFecha is read by position as day at 0-2, month at 3-5 and year at 8-10, so the
    		// month index runs 1 to 12. A shorter or differently laid out date throws here.
    		datos_pagare[1] = venta.getFecha().substring(0,2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3,5)) - 1] + " del " + venta.getFecha().substring(8,10);
    		datos_pagare[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
    		datos_pagare[3] = venta.getCliente().getCedula() ;
    		datos_pagare[4] = venta.getCliente().getTelefono() ;
    		datos_pagare[5] = venta.getCliente().getDireccion() + "";
    		datos_pagare[6] = venta.getCliente().getCodeudor();
    		datos_pagare[7] = venta.getCliente().getCedcodeudor() + "";
    		datos_pagare[8] = venta.getCliente().getTelcodeudor();
    		datos_pagare[9] = venta.getCliente().getDireccioncodeudor();
    		datos_pagare[10] = valor[0];
    		datos_pagare[11] = valor[1];
    		datos_pagare[12] = valor[2];
    		datos_pagare[13] = valor[3];
    		datos_pagare[14] = venta.getCliente().getCli_segundonombre();
    		datos_pagare[15] = venta.getCliente().getCli_segundoci();
    		datos_pagare[16] = venta.getCliente().getCli_segundotelefono();
    		datos_pagare[17] = venta.getCliente().getCli_segundodireccion();
    		// The installment list is reloaded only when pagareCargar does not return 1. Otherwise
    		// listacuotpagare keeps whatever it held before, which is null on a first use.
    		int cargarpagare=pagareCargar(txtNumventa.getText());
        	if(cargarpagare != 1) {
        		listacuotpagare = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        	}
    		
    		//Datos de la ficha de aprobacion
    		datos_ficha[0] = cliente_seprelad.getNombre() != null ? cliente_seprelad.getNombre() : "";
    		datos_ficha[1] = cliente_seprelad.getRuc() != null ? cliente_seprelad.getRuc() : "";
    		datos_ficha[2] = cliente_seprelad.getProfesion() != null ? cliente_seprelad.getProfesion() : "";
    		datos_ficha[3] = cliente_seprelad.getDireccion() != null ? cliente_seprelad.getDireccion() : "";
    		datos_ficha[4] = cliente_seprelad.getTelefono() != null ? cliente_seprelad.getTelefono() : "";
    		datos_ficha[5] = cliente.getCorreo() != null ? cliente.getCorreo() : "";
    		datos_ficha[6] = cliente_seprelad.getNacionalidad() != null ? cliente_seprelad.getNacionalidad() : "";
    		datos_ficha[7] = aprob.getFi_direccion() != null ? aprob.getFi_direccion() : "";
    		
    		// A purpose of 0, 1 or 2 marks compra, venta or importación. Any other value leaves
    		// all three boxes empty.
    		int fi_propositocomercial = aprob.getFi_propositocomercial();
    		String comprax = fi_propositocomercial == 0 ? "(  X  )" : "(    )";
    		String ventax = fi_propositocomercial == 1 ? "(  X  )" : "(    )";
    		String importacionx = fi_propositocomercial == 2 ? "(  X  )" : "(    )"; 
    		datos_ficha[8] = comprax;
    		datos_ficha[9] = ventax;
    		datos_ficha[10] = importacionx;
    		
    		// For moneda 2, the credit total is multiplied by the dollar sale rate so it can be
    		// compared with the 51000000 threshold in the same units.
    		double totalregimen = DAOAprobacion.totalcredito(cred.getCodigo());
    		
    		if(venta.getMoneda() == 2) {
    			CotizacionVO cotizacion = DAOCotizacion.consultar();
    			totalregimen = totalregimen * cotizacion.getDolarventa();
    		}
    		//0 simplificado, 1 general, 2 ampliado
    		int fi_regimen = 0;
    		// A total over 51000000 always gives the general regime, even for an exposed person.
    		// The ampliado regime applies only below that threshold when fi_expuesta is 1, and
    		// everything else is simplificado.
    		if(totalregimen > 51000000) {
    			fi_regimen = 1;
    		} else if(aprob.getFi_expuesta() == 1) {
    			fi_regimen = 2;
    			
    		}
    		String simplificadox = fi_regimen == 0 ? "(  X  )" : "(    )";
    		String generalx = fi_regimen == 1 ? "(  X  )" : "(    )";
    		String ampliadox = fi_regimen == 2 ? "(  X  )" : "(    )";
    		datos_ficha[11] = simplificadox;
    		datos_ficha[12] = generalx;
    		datos_ficha[13] = ampliadox;
    		
    		//SI => 1, NO => 0 
    		int fi_expuesta = aprob.getFi_expuesta();
    		// Only 0 and 1 mark a box. Any other fi_expuesta value leaves both boxes blank.
    		String politicanox = fi_expuesta == 0 ? "X" : "";
    		String politicasix = fi_expuesta == 1 ? "X" : "";
    		datos_ficha[14] = politicanox;
    		datos_ficha[15] = politicasix;
    		
    		datos_ficha[16] = aprob.getFi_escritura() != null ? aprob.getFi_escritura() : "";
    		datos_ficha[17] = aprob.getFi_identificacion1() != null ? aprob.getFi_identificacion1() : "";
    		datos_ficha[18] = aprob.getFi_identificacion2() != null ? aprob.getFi_identificacion2() : "";
    		datos_ficha[19] = aprob.getFi_identificacion3() != null ? aprob.getFi_identificacion3() : "";
    		datos_ficha[20] = aprob.getFi_identificacion4() != null ? aprob.getFi_identificacion4() : "";
    		datos_ficha[21] = aprob.getFi_identificacion5() != null ? aprob.getFi_identificacion5() : "";
    		datos_ficha[22] = aprob.getFi_informacion() != null ? aprob.getFi_informacion() : "";
    		datos_ficha[23] = aprob.getFi_escribano() != null ? aprob.getFi_escribano() : "";
    		datos_ficha[24] = aprob.getFi_documento() != null ? aprob.getFi_documento() : "";
    		datos_ficha[25] = aprob.getFi_documento2() != null ? aprob.getFi_documento2() : "";
    		datos_ficha[26] = aprob.getFi_documento3() != null ? aprob.getFi_documento3() : "";
    		datos_ficha[27] = aprob.getFi_documento4() != null ? aprob.getFi_documento4() : "";
    		datos_ficha[28] = aprob.getFi_documento5() != null ? aprob.getFi_documento5() : "";
    		
    		// These updates run before the approval checks, so they are applied even when the
    		// contract is then refused. venc_empresa takes the first field of the deposit item.
    		ut.executeSQL("UPDATE ventacre SET venc_otromonto=0, venc_montototal=0 WHERE venc_numventa="+numventa);
    		String sql = "UPDATE ventacre SET venc_empresa="+valor[0]+" WHERE venc_nro="+this.numcredito;
    		ut.executeSQL(sql);
    		
    		int aprobado = DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
    		int mantenimiento = DAOAprobacion.aprobacionmantenimiento(numventa);
    		int seguro = DAOAprobacion.aprobacionseguro(numventa);
    		// Sales numbered below 11750 count as approved, and those below 16961 count as having
    		// maintenance and insurance, whatever the lookups returned.
    		if(numventa < 11750)
    			aprobado = 1;
    		if(numventa < 16961) 
    			mantenimiento = seguro = 1;
    		// The checks run in a fixed order: maintenance, then insurance, then approval. Only
    		// the first failing check shows a message.
    		if(mantenimiento == 0)
    		{
    			JOptionPane.showMessageDialog(this, "VERIFIQUE MANTENIMIENTO!!!");
    		}
    		else if(seguro == 0)
    		{
    			JOptionPane.showMessageDialog(this, "VERIFIQUE SEGURO!!!");
    		}
    		else if(aprobado > 0)
    			{
    				ReportContrato3 r = new ReportContrato3();
    				r.runReporthvnCabeceraMayor(datos, datos_pagare, listacuotpagare, datos_ficha, cliente.getCli_tipopersona(), vistaprevia);
    			}
    			else
    			{
    				JOptionPane.showMessageDialog(this, "VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
    				// The approval button is shown only to these user codes, and only after the
    				// approval check fails.
    				if(usuario == 1989 || usuario == 45 || usuario == 68 || usuario == 96 || usuario == 78)
    					btnaprobacion.setVisible(true);
    			}
        		
    		
		}catch(Exception e)
    	{
		    // Every exception from this method ends here and goes only to generarArchivo. No
		    // dialog is shown, and the database updates made before the failure stay in place.
		    ut.generarArchivo(e);
    	}
    	
    }
    

}
