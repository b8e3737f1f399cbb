package formularios.PreVentas;
import Controler.DAOAprobacion;
import Controler.DAOCliente;
import Controler.DAOParametro;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImprimirLegal;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportContrato1;
import Util.nroLetra;
import Util.utGen;
import View.FormDatosPersonaFisica;
import View.FormDatosPersonaJuridica;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import jdbc.DB;

public class FormImpDocumentoCreditoFicticioGeneral extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {     
    public static int usuario = 0;
    private int numventa;
    private static javax.swing.JComboBox cmbDeposito; 
    private javax.swing.JTextArea jTextArea1; 
    private javax.swing.JComboBox<String> jcsucursal;
    private javax.swing.JLabel lbCliente; 
    private javax.swing.JTextField txtCiudadFechaLetras;
    private javax.swing.JTextField txtFecha;
    private com.toedter.calendar.JDateChooser txtFechaFactura;
    private javax.swing.JTextField txtNumventa;
    public static javax.swing.JTextField txtTotalSaldo;
    public static javax.swing.JTextField txtTotalTotal;
             
    public static utGen ut=new utGen();
    private ClienteVO cli;
     
    private nroLetra n=new nroLetra();
    String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
    
    public static int prendado=0;
    public static int vendedor=0;
    public static String cliente_cedula="";   
    private List<VentadetVO> listaproducto;
    private VentacabVO ventacab;
     
     /**
      * Fills the 28 slots of the contract report from the sale, its credit and the form fields;
      * the slot order has to match what runReporteNuevoContrato reads.
      */
     private void btnNuevoContratoActionPerformed(java.awt.event.ActionEvent evt) {
        Object[] datos=new Object[30];
        
        // A missing sale, credit or client makes the later getters throw NullPointerException
        // before anything is printed.
        VentacabVO venta =DAOVenta.BuscaVenta(numventa);
        VentacredVO cred=DAOVentacred.Buscanumventa(numventa);
        ClienteVO cliente=DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);
        
        datos[0] =ut.trim(txtCiudadFechaLetras.getText()).toUpperCase().split(",")[0];
        datos[1] ="PARAGUAY"; //PAIS
        datos[2] =ut.trim(txtFecha.getText());
        
        datos[3] ="a) El se\u00f1or JUAN CARLOS EJEMPLO FICTICIO, de nacionalidad paraguaya, con C\u00e9dula de Identidad Civil N\u00b0 1.234.567, b) El se\u00f1or LUIS EJEMPLO FICTICIO, de nacionalidad paraguaya, soltero, con C\u00e9dula de Identidad Civil N\u00b0 2.345.678 y c) El se\u00f1or MARIO EJEMPLO FICTICIO, de nacionalidad paraguaya, soltero, con C\u00e9dula de Identidad Civil N\u00b0 3.456.789, todos domiciliados en Ciudad del Este";

        // Depot item must look like "code - branch - manager - tax id - manager id"; fewer than
        // five parts throws ArrayIndexOutOfBounds in the lines below.
        String[] valor=((String)cmbDeposito.getSelectedItem()).split(" - ");
        // Client label is read as "cedula - name"; valor2[1] is the name and valor2[0] the cedula.
        String[] valor2=ut.trim(lbCliente.getText()).split(" - ");
                  
        datos[4]=valor[1]; //SUCURSAL
        String vigesimaPrimeraClausula=ut.trim(jTextArea1.getText());
        // A non-empty twenty-first clause gets a separator line with an HTML break, so the report
        // template is expected to render HTML.
        if(!vigesimaPrimeraClausula.equals(""))
            vigesimaPrimeraClausula+="------------------------------------------------------------------------------------<br></br>";
        else
            vigesimaPrimeraClausula="";
        datos[5]=vigesimaPrimeraClausula;
        datos[6]="el Sr. "+valor[2]+", con C\u00e9dula de Indentidad "+valor[4]; //SUCURSAL GERENTE
        datos[7]="con C\u00e9dula Tributaria N\u00ba: "+valor[3];
        String descripcionCliente=valor2[1]+", con C\u00e9dula de Identidad N\u00ba: "+valor2[0];   //CLIENTE CEDULA
        // Any nonzero result from Vericlii adds a second party to the client text through
        // verClisegu.
        int vericli=Vericlii(venta.getCliente().getCedula());
        if(vericli!=0)
            descripcionCliente+=" y "+verClisegu(venta.getCliente().getCedula());                   
        datos[8]=descripcionCliente;
        datos[9]="un veh\u00edculo usado,"+detalle1(numventa)+" "+detalle2(numventa);     //DETALLE1
        datos[10]=txtNumventa.getText();   //VENTANUMERO
            String monedaVenta=monedaVenta2(datos[10].toString());
        // The amount is written in words from redondeo2 and in figures from redondeo, both taken
        // from the same saldo field.
        datos[11]=n.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(txtTotalSaldo.getText()))) ).toUpperCase()+" ("+ut.redondeo(ut.cambNumero(txtTotalSaldo.getText()))+monedaVenta+")"; //MONTO STRING
        datos[12]=n.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(txtTotalTotal.getText()))) ).toUpperCase()+" ("+ut.redondeo(ut.cambNumero(txtTotalTotal.getText()))+monedaVenta+")"; //PRECIO DE VENTA
        String descripcionEntrega=entregaSegundaFicticio(numventa);
        datos[13]=descripcionEntrega;
        String descripcionFormaPago=formadepagosaldo(cred.getCodigo())+", "+pagareNuevo(numventa);
        datos[14]=descripcionFormaPago;
        String descripcionInteres="Tres por Ciento mensual (3%)";
        datos[15]=descripcionInteres;
        String descripcionCodeudor="";
        String firmaCodeudor="";
        String textoCodeudor="";
        // Without a codebtor the report gets an asterisk filler in place of a name and empty
        // signature and title fields.
        if(!venta.getCliente().getCodeudor().equals("")){
            descripcionCodeudor=venta.getCliente().getCodeudor(); //CODEUDOR NOMBRE
            firmaCodeudor=".........................................";
            textoCodeudor="CO-DEUDOR";
        }
        else
            descripcionCodeudor="********************************************";
            
        datos[16]=descripcionCodeudor;
        datos[17]="Alto Paran\u00e1"; //LUGAR FIRMA  CONTRATO
        datos[18]="AV. EJEMPLO 123 C/ CALLE FICTICIA";
        datos[19]=imagenP(valor[0]);
        // Working directory with a trailing slash, used by the report as a base path.
        datos[20]=System.getProperties().getProperty("user.dir")+"/";
        datos[21]=txtCiudadFechaLetras.getText();
        datos[22]=ut.trim(cliente.getCedula()).toUpperCase();
        datos[23]=ut.trim(ut.trim(cliente.getNombre()).toUpperCase()+" "+ut.trim(cliente.getApellido()).toUpperCase());
        datos[24]=firmaCodeudor;
        datos[25]=textoCodeudor;
        datos[26]=cred.getCodigo()+"";
        datos[27]=monedaVenta; //GUARANIO O MONEDA
        
        int aprobado=DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
        // las ventas anteriores a este numero se toman como aprobadas
        if(numventa<11750){
            aprobado=1;
        }
        if(aprobado>0){
            new ReportContrato1().runReporteNuevoContrato(datos);
        }else{
            JOptionPane.showMessageDialog(this, "VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
        }
        
    }
     
     private void btnjuridicaActionPerformed(java.awt.event.ActionEvent evt) {
       FormDatosPersonaJuridica abn = new FormDatosPersonaJuridica(this, true);
       abn.Login(usuario, true, null);
       // The sale number goes in through static fields of the target form before pasardatos reads
       // them, so this order has to stay.
       FormDatosPersonaJuridica.txtventa.setText(txtNumventa.getText());
       FormDatosPersonaJuridica.dnumeroventa=numventa;
       abn.pasardatos();
       abn.show();
    }   
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        FormDatosPersonaFisica abn = new FormDatosPersonaFisica(this, true);
        abn.Login(usuario, true, null);
        FormDatosPersonaFisica.txtventa.setText(txtNumventa.getText());
        FormDatosPersonaFisica.dnumeroventa=numventa;
        abn.pasardatos();
        abn.show();
    }
        
    private void jcsucursalActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 is taken as a placeholder and ignored; items begin with a numeric code before "
        // - ".
        if(jcsucursal.getSelectedIndex()>0){
            String cod=jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
            String[] c = cod.split(" - ");
            this.seleccionarciudad(Integer.parseInt(c[0]));
        }        
    }
    
    private void btnact_prendaActionPerformed(java.awt.event.ActionEvent evt) {
        // Only these user codes may mark a sale as pledged; everyone else gets no message at all.
        if (usuario == 1989 || usuario == 45  || usuario ==68 || usuario ==96 || usuario ==78 ){
            DialogoAviso d= new DialogoAviso(this, true, "\u00BFDesea actualizar como Prendado?");
            d.show();
            if(d.getReturnStatus()==1){

                String nroVenta = txtNumventa.getText().trim();
                // solo se acepta un numero de venta para armar la sentencia
                if (!nroVenta.matches("-?\\d+")) {
                    return;
                }
                String sql = "update ventacab set ven_prenda=1 where ven_nro ="+nroVenta;
                boolean anular = ut.executeSQLB(sql);
                if (anular) {
                    // prendado is static, so the flag stays set for every instance of this dialog
                    // after one update succeeds.
                    prendado=1;
                    JOptionPane.showMessageDialog(null, "Actualizado con Exito!!!");
                    verificarprenda();
                }
            }
        }                        
    }
    private void btnaprobacionActionPerformed(java.awt.event.ActionEvent evt) {
        // cliente_cedula is static and empty by default, so this needs a client chosen first.
        if (cliente_cedula.length() > 0) {
            FormAprobacion form = new FormAprobacion(null, true);
            form.Login(usuario, true, null);
            form.buscaCliente(cliente_cedula.trim(), vendedor);
            form.pasarID(cliente_cedula.trim());
            form.show();
        } else {
            JOptionPane.showMessageDialog(null, "SELECCIONE UN CLIENTE...");
        }
    }
     
    /**
     * Returns the first non-deleted credit number for the sale, or 0 if there is none or the query
     * fails.
     */
    private int saberNroCredito(int numventa){
        int volver=0;
        try{
            DB.conecta();
            String sql="SELECT venc_nro FROM ventacre where venc_borrado = 0 and venc_numventa = "+numventa; 
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver=DB.resultset.getInt("venc_nro");
            }
        }catch(Exception e){ e.printStackTrace(); }
        return volver;
    }
    
    private String cantidadcuotas(int numerocredito){
        try {
            String cantidad = ""; 
            Connection con = Conexion.conectar();
            // coalesce makes a credit with no installments return "0" in place of null.
            String sql="select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = "+numerocredito+" and vcta_borrado = 0";
            PreparedStatement ps=con.prepareStatement(sql);
            ResultSet rs=ps.executeQuery();
            if(rs.next()){
                cantidad=rs.getString("cuota");                
            }            
            // Resources are closed only on success; if the query throws, the connection stays
            // open.
            ps.close();
            rs.close();
            con.close();
            return cantidad;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }
    }
    
    private void imprimir(){
        VentacabVO venta=DAOVenta.BuscaVenta(Integer.parseInt(txtNumventa.getText()));
        VentacoutVO cuota=new VentacoutVO();
        int nrocredito=saberNroCredito(numventa);
        cuota.setNumcredito(nrocredito);
        // Installment 0 is the one looked up, matching the "0/" counter below.
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(ut.trim(venta.getCliente().getCedula()));
        VentacoutVO cuotas=DAOVentacuota.Busca(cuota);
        DAOVenta.BuscaVenta(Integer.parseInt(txtNumventa.getText()));
        String[] datos=new String[28];
            datos[0]=cuotas.getFechavencimiento();
            datos[1]=venta.getCliente().getCedula();
            // Printed as "0/N", installment zero out of the highest installment number.
            datos[2]="0/"+cantidadcuotas(nrocredito);
            datos[3]=ut.cambDecimal(cuotas.getTotalpagar());
            datos[4]="0";
            datos[5]="0";
            DAOParametro.busca();
            datos[6]="0";
    }
        
    private void ticketEntregaNEW(String[] datos){                               
    }
    
    private String darEspacio(){
        return "\n";
    }
    
    /**
     * Doubles single quotes for use inside a SQL string literal; null turns into an empty string.
     */
    private static String literalSQL(String valor){
        return valor == null ? "" : valor.replace("'", "''");
    }
    
    /**
     * Prints the sale items as legal invoices of up to 19 lines each, one ImprimirLegalTriplicado
     * call per page; every page repeats the same header data and only lis changes per page.
     */
    private void impLegalMatTriplicado(){
     int numfact = 1;
      int art=19;
      // Page count is the ceiling of size/19, capped at 10: 19 items give 1 page, 20 give 2, 39
      // give 3; items past 190 are never printed.
      if(listaproducto.size() > art) { numfact = 2; }
      if(listaproducto.size() > (art*2)) { numfact = 3; }
      if(listaproducto.size() > (art*3)) { numfact = 4; }
      if(listaproducto.size() > (art*4)) { numfact = 5; }
      if(listaproducto.size() > (art*5)) { numfact = 6; }
      if(listaproducto.size() > (art*6)) { numfact = 7; }
      if(listaproducto.size() > (art*7)) { numfact = 8; }
      if(listaproducto.size() > (art*8)) { numfact = 9; }
      if(listaproducto.size() > (art*9)) { numfact = 10; }
      int ind=0;
     
     
      for(int i=1;i<=numfact;i++){
            double total=0,totexenta=0,totiva5=0,totiva10=0,totfact=0;
            List<String[]> lis=new ArrayList<String[]>();
            // Inner loop takes at most 19 items (art) per page starting at offset ind; the bound
            // on ind+j stops the last page at the end of the list.
            for(int j=0;(j+ind)<listaproducto.size() && j < art;j++){
                 // Only items whose getPro_imppro() is 0 are added to the page and its totals, but
                 // they still use up one of the 19 slots, so a page can print fewer lines.
                 if(listaproducto.get(ind+j).getProducto().getPro_imppro()==0){
                    double exenta=0, iva5s=0,iva10s=0;
                    int iva=0;
                    iva=listaproducto.get(ind+j).getIva();
                    if(iva==0){
                       exenta+=listaproducto.get(ind+j).getTotalitem();
                    } 
                    if(iva==5){
                       iva5s+=listaproducto.get(ind+j).getTotalitem();
                    }
                    if(iva==10){
                        iva10s+=listaproducto.get(ind+j).getTotalitem();
                    }
                    totfact+=listaproducto.get(ind+j).getTotalitem();
                    totiva5+=iva5s;
                    totiva10+=iva10s;
                    totexenta+=exenta;
                    total+=listaproducto.get(ind+j).getPrecioventa();
                    String[] dat={ut.redondeoCompleto(listaproducto.get(ind+j).getCantidad()),detalleEE(listaproducto.get(ind+j).getProducto().getCodorigen()),ut.cambDecimal(listaproducto.get(ind+j).getPrecioventa()),ut.cambDecimal(exenta),ut.cambDecimal(iva5s),ut.cambDecimal(iva10s)};
                    lis.add(dat);
                }
            }
            String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
            String[] dat=new String[20];
            String fechafactura = ut.dataString(txtFechaFactura.getDate());
            // Assumes dataString returns dd?mm?yyyy: month from characters 3-5 indexes meses, so
            // "05/03/2024" prints "05 de Marzo del 2024".
            dat[1] =fechafactura.substring(0, 2)+" de "+meses[Integer.parseInt(fechafactura.substring(3, 5))-1]+" del "+fechafactura.substring(6, 10);//fecha emision
            if (ventacab.getTipoventa()==1){
               dat[2] ="CONTADO"; //tipo de venta
            }else{
                dat[2] ="CREDITO"; //tipo de venta
            }
            // Cedula is quoted through literalSQL so a quote in it cannot end the string literal
            // of the query.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+literalSQL(ut.trim(ventacab.getCliente().getCedula()))+"'");
            dat[3] =ut.trim(cli.getNombre()) + " " +ut.trim(cli.getApellido());//cliente nombre
            if (cli.getCli_contribuyente()==1){ //es contribuyente
                dat[4]=ut.trim(cli.getCedula())+" - "+ut.trim(cli.getDiv());
            }else{ dat[4]=ut.trim(cli.getCedula());                    
            }
            dat[5] =ut.trim(cli.getDireccion());//DIRECCION 
            dat[6]="1";                          //PLANILLA FACTURA
            dat[7]=detalle1(numventa)+" "+detalle2(numventa);                  //DESCRIPCION MERCADERIAS
            dat[8]=ut.cambDecimal(total) ;          //TOTAL DE LA VENTA
            dat[9]="0" ;                          //DESCUENTO
            dat[10]="0" ;                       //DESCUENTO1
            dat[11]=ut.cambDecimal(total) ;      
            dat[12]=ut.cambDecimal(total) ;
            dat[13]=ut.cambDecimal(total) ;             
            if(ventacab.getMoneda()==1){
                dat[14]="X";
                dat[15]="";
            }else{
                dat[14]="";
                dat[15]="X";
            } 
            dat[17]="0" ;
            // Dividing the 10% IVA-inclusive total by 11 gives the tax part: 110000 yields 10000.
            dat[18]=ut.cambDecimal(totiva10/11);
            dat[19]=ut.cambDecimal(totiva10/11);
            nroLetra numero=new nroLetra(0);
            // Decimal part is only spelled out in the dollar branch: 12.35 gives ver = 35, "con
            // treinta y cinco centavos"; the guarani text ignores it.
            if((total - Math.floor(total))>0){
                    double ver=Math.round(((total-Math.floor(total)))*100);
                    if(ventacab.getMoneda()==1){
                        dat[16]="GUARANIES "+numero.convertirLetras(total);
                    }else{
                        dat[16]="DOLARES AMERICANOS "+numero.convertirLetras(total)+" con "+numero.convertirLetras(ver) + " centavos";
                    }
                    
            }else{
                if(ventacab.getMoneda()==1){
                        dat[16]="GUARANIES "+numero.convertirLetras(total);
                    }else{
                        dat[16]="DOLARES AMERICANOS "+numero.convertirLetras(total)+" con cero centavos";
                    }
            }
            

ImprimirLegal lega=new ImprimirLegal();
lega.ImprimirLegalTriplicado(dat);
          ind+=art;
       }
    }
}
