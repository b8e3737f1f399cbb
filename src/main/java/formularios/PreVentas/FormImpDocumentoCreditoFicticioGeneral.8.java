package formularios.PreVentas;
import Controler.DAOCliente;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Util.ImprimirLegal;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportContrato1;
import Util.nroLetra;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Dialog that prints the sale's legal invoice pages and the credit purchase contract from the
 * sale, client, credit and instalment records looked up by numventa.
 */
public class FormImpDocumentoCreditoFicticioGeneral extends JDialog implements InterfaceClientes,InterfaceSeguridad {

    
    private int numventa;
    private static JComboBox cmbDeposito;
    public static JLabel jLabel23;
    private JTable tablaEntrega;
    private JTextField txtCiudadFechaLetras;
    private JTextField txtFecha;
    private JTextField txtNumventa;
    
    
    
    public static utGen ut=new utGen();
    private ClienteVO cli;
    String [] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
    private List<VentadetVO> listaproducto;
    private VentacabVO ventacab;
    
    
 
     /**
      * Prints the sale as legal invoices of at most 8 items each, one ImprimirLegal call per page;
      * e.g. 17 items give 3 pages of 8, 8 and 1.
      */
     private void impLegalMatTriplicadoNew(){
         int numfact=1;
         int art=8;
         // Page count goes up by one for each full block of 8 beyond the first and stops at 10, so
         // items past the 80th are never printed.
         if(listaproducto.size()> art  )numfact=2;
         if(listaproducto.size()> art*2  )numfact=3;
         if(listaproducto.size()> art*3  )numfact=4;
         if(listaproducto.size()> art*4  )numfact=5;
         if(listaproducto.size()> art*5  )numfact=6;

         if(listaproducto.size()> art*6  )numfact=7;
         
         if(listaproducto.size()> art*7  )numfact=8;
         if(listaproducto.size()> art*8  )numfact=9;
         if(listaproducto.size()> art*9  )numfact=10;
         int ind=0;
         int iva=0;
         double exenta=0;
         double iva5s=0;
         double iva10s=0;
         // ind is the index of the first item on the current page and moves forward by art after
         // each page is printed.
         for(int i=1; i<=numfact;i++){
         // Page totals start again at zero on every page, so each printed invoice only sums its
         // own items.
         double totexenta=0;
         double totiva5=0;
         double totiva10=0;
         double totfact=0;
         double total=0;
         List<String[]> lis= new ArrayList<String[]>();
         String chasis="";
         // Stops at the end of the list or after art items, whichever comes first, so the last
         // page may hold fewer lines.
         for(int pro=0;ind+pro<listaproducto.size() && pro<(art); pro++){
              // Cada artículo empieza sin montos del anterior
              exenta=0;
              iva5s=0;
              iva10s=0;
              
              // After the loop iva keeps the rate of the last item on the page, and that value
              // goes to dat[20].
              iva=listaproducto.get(ind+pro).getIva();
              
              // Rate 0 counts as exempt, 5 and 10 fill their own column, and any other code
              // besides 30 and 25 leaves all three columns at zero.
              if(iva==0)exenta=listaproducto.get(ind+pro).getTotalitem();
              if(iva==5)iva5s=listaproducto.get(ind+pro).getTotalitem();
              if(iva==10)iva10s=listaproducto.get(ind+pro).getTotalitem();
              // Code 30 splits the item total into a 67.96% exempt part and a 32.04% part taxed at
              // 10%; e.g. 100000 gives 67960 exempt and 32040 taxed.
              if(iva==30){
              exenta=listaproducto.get(ind+pro).getTotalitem()*0.6796;
              iva10s=listaproducto.get(ind+pro).getTotalitem()*0.3204;}
              // Code 25 splits the item total about 73.17% exempt and 26.83% taxed at 10%; the two
              // factors add up to just over 1.
              if(iva==25){
              exenta=listaproducto.get(ind+pro).getTotalitem()*0.73170733;
              iva10s=listaproducto.get(ind+pro).getTotalitem()*0.26829269;}
              
              
              // totfact adds up item totals, while total below adds up unit sale prices and is the
              // figure that gets printed.
              totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
              totiva5=totiva5+iva5s;
              totiva10=totiva10+iva10s;
              totexenta=totexenta+exenta;
              total=total+listaproducto.get(ind+pro).getPrecioventa();
              // Row layout is quantity, detail, unit price, exempt, 5% and 10%, in the column
              // order ImprimirLegal expects.
              String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()), listaproducto.get(ind+pro).getProducto().getDetalle(), ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()),ut.cambDecimal(exenta),ut.cambDecimal(iva5s),ut.cambDecimal(iva10s),};
              lis.add(dat);
                            
         }
         String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
         
         String[] dat = new String[23];
         // Expects the date as dd/mm/yyyy; e.g. "05/03/2024" becomes "05 de Marzo del 2024". A
         // shorter string or a month outside 01-12 throws.
         dat[1]=ventacab.getFecha().substring(0,2)+" de "+ meses[Integer.parseInt(ventacab.getFecha().substring(3,5))-1] +" del "+ ventacab.getFecha().substring(6,10);
         if(ventacab.getTipoventa()==1) dat[2]="CONTADO";
         else dat[2]="CREDITO";
         // Reloads the client by trimmed cedula with single quotes doubled, so a quote in the
         // value cannot end the SQL literal.
         ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''")+"'");
         dat[3]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());
         // Contributors print as cedula plus check digit, for example "1234567 - 8"; everyone else
         // prints the cedula alone.
         if(cli.getCli_contribuyente()==1)dat[4]=ut.trim(cli.getCedula())+" - "+ut.trim(cli.getDiv());
         else dat[4]= ut.trim(cli.getCedula());
         dat[5]=ut.trim(cli.getDireccion());
         dat[6]="1";
         dat[7]=detalle1(numventa)+" "+detalle2(numventa);
         dat[8]=ut.cambDecimal(total);
         dat[9]="0";
         dat[10]="0";
         dat[11]=ut.cambDecimal(total);
         dat[12]=ut.cambDecimal(total);
         dat[13]=ut.cambDecimal(total);
         if(ventacab.getMoneda()==1){dat[14]="X"; dat[15]="";}
         else{ dat[14]="";dat[15]="X";}
         dat[17]="0";
         // VAT in a 10% price is the gross amount divided by 11; e.g. 110000 gives 10000.
         dat[18]= ut.redondeo(totiva10/ 11);
         dat[19]= ut.redondeo(totiva10/ 11);
         nroLetra numero=new nroLetra(0);
         // Only a total with a fraction gets a centavos part in dollars; guaraní totals never
         // print one.
         if((total-Math.floor(total))>0){
          // Fraction turned into whole centavos; e.g. 150.25 gives 25.
          double ver=Math.round((total-Math.floor(total))*100) ;
          if(ventacab.getMoneda()==1)dat[16]="GUARANIES "+numero.convertirLetras(total);
              else dat[16]="DOLARES AMERICANOS "+numero.convertirLetras(total)+" con "+ numero.convertirLetras(ver) +" centavos";
      }
          else if(ventacab.getMoneda()==1)dat[16]="GUARANIES "+numero.convertirLetras(total) ;
          else dat[16]="DOLARES AMERICANOS "+numero.convertirLetras(total) +" con cero centavos";
         dat[20]=iva+"";
         dat[21]=ut.cambDecimal(totexenta)+"";
         dat[22]=ut.cambDecimal(totiva10)+"";
         ImprimirLegal lega=new ImprimirLegal();
         lega.ImprimirLegalTriplicadoNew(dat,lis);
         ind=ind+art;
         }
     }
    
    //Guarda los datos del vehículo encontrado en la tabla de entrega
    private String chasisAF="";
    private String detalleAF="";
    private int monedaAF=0;
    private String precioAF="";    
     /**
      * Scans the delivery table for a row of type "VEHICULO" and saves its code, product detail,
      * price from column 7, and currency (1 guaraníes, 2 otherwise); when several rows match, the
      * last one is kept.
      */
     private void saberChasisyDetalle() {
        try 
        {
        String monedaventa = jLabel23.getText(); //Guaraníes o Dolares        
            for (int s = 0; s < tablaEntrega.getRowCount(); s++) //Recorre La Tabla 
                {
                    //Buscamos el DATO "VEHICULO" de todos los demas artículos que se encuentran en la tabla
                    String tipo = tablaEntrega.getValueAt(s, 1).toString().trim();
                    String detalletabla=tablaEntrega.getValueAt(s, 2).toString();
                    if (tipo.equals("VEHICULO")) 
                    {
                            // Column 2 must read "text : code"; the part after " : " is used as
                            // the product code.
                            String chasis[] = detalletabla.trim().toString().split(" : ");
                            ProductosVO auto = DAOProductos.BuscaDetalleprod(chasis[1]);
                            chasisAF = chasis[1]; detalleAF = auto.getDetalle();
                            precioAF = tablaEntrega.getValueAt(s, 7).toString().trim();
                            if(monedaventa.trim().equals("GUARANIES")) monedaAF=1; else monedaAF=2;                                              
                    }
                    
                }
            } catch (Exception e) 
                    {
                        e.printStackTrace();
                    }
    }
    
     
/**
 * Builds and prints the purchase contract, with its total reduced by montoVehiculo, filling the
 * datos slots that ReportContrato1 reads.
 */
private void imprimirSinVehiculo(){
            String rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
        String[] datos = new String[34];
        String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);
        datos[0] = txtNumventa.getText(); //numventa
        datos[1] = txtFecha.getText(); //fecha
        datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido(); //nombre
        datos[3] = venta.getCliente().getCedula(); //CEDULA
        datos[4] = venta.getCliente().getTelefono(); //TELEFONO
        datos[5] = venta.getCliente().getDireccion(); //DIRECCION
        datos[6] = venta.getCliente().getCodeudor(); //Codeudor       
        datos[7] = venta.getCliente().getCedcodeudor() + ""; //CI Codeudor
        datos[8] = venta.getCliente().getTelcodeudor(); //Telefono Codeudor
        datos[9] = venta.getCliente().getCoddireccion();  //Direccion Codeudor
        datos[10] = detalle1(numventa);
        datos[11] = detalle2(numventa);
        nroLetra n = new nroLetra();
        
        // Called before the total is adjusted, so montoVehiculo is set by this call when the
        // subtraction below runs.
        entregaSegundaSinvehiculo(numventa);        
        
        double totala=venta.getTotal()- montoVehiculo;
        venta.setTotal(totala);
        // A total with a fraction is written as whole part "CON" fraction times 100; e.g. 1500.5
        // reads fifteen hundred con fifty.
        if (venta.getTotal() > ut.redondeo2(venta.getTotal())) {
            Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal())) * 100;
            datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase() + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase() + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0]) + ut.redondeo(venta.getTotal()) + ")";
        } else {
            datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()
                    + monedaVenta2(datos[0]) + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
        }       
        datos[13] = n.convertirLetras(ut.redondeo2(cred.getEntrega())).toUpperCase() + " (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
        datos[14] = n.convertirLetras(ut.redondeo2(cred.getSaldo())).toUpperCase();
        datos[15] = " (" + ut.redondeo(cred.getSaldo()) + monedaVenta2(datos[0]) + ")";
        List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        datos[16] = "FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.parseDouble(String.valueOf(listacuot.size()))) + " PAGARE(S) CADA UNO ";
        if (cred.getMontoxcuo() > ut.redondeo2(cred.getMontoxcuo())) {
            Double valor = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo())) * 100;
            datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase() + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
        } else {
            datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
        }
        // The first instalment's due date; a sale with no instalment rows throws here.
        datos[18] = listacuot.get(0).getFechavencimiento();
        if (!venta.getCliente().getCodeudor().equals("")) {
            datos[19] = venta.getCliente().getCodeudor();
        } else {
            datos[19] = "********************************************";
        }
        System.out.println("numventa:" + numventa);
        // The selected deposit must split on " - " into at least 9 fields: index 0 goes to the
        // logo, 1 is the firm, and 5 to 8 describe the representative.
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        String cero = "";
        // A result of 0 keeps a single buyer; any other value adds a second buyer's name and
        // switches the wording to plural.
        int vericli = Vericlii(venta.getCliente().getCedula());
        if (vericli == 0) {
            cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1]
                    + ", Entre El " + valor[5] + ", Con Cedula de Identidad " + valor[6]
                    + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1]
                    + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + valor[3]
                    + ", Propiedad del SR: " + valor[2]
                    + ", con Cedula de Identidad Nº: " + valor[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor "
                    + "y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: "
                    + datos[3] + " , que en adelante se llamara  EI Comprador "
                    + "convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, "
                    + "bajo las clausulas que se mencionan a continuación.";
        } else {
            cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1]
                    + ", Entre El " + valor[5] + ", Con Cedula de Identidad " + valor[6]
                    + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1]
                    + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + valor[3]
                    + ", Propiedad del SR: " + valor[2]
                    + ", con Cedula de Identidad Nº: " + valor[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor "
                    + "y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: "
                    + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador "
                    + "convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, "
                    + "bajo las clausulas que se mencionan a continuación.";
        }
        String primera = "                       " + valor[1] + ", vende y transfiere a la Sr(a). " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su "
                + "entera satisfacción el (los) objeto(s)"
                + " que se detalla(n) a continuación Un vehículo usado, "+ datos[10] + " " + datos[11];
        String segunda = "";
        String tercero = "";
        segunda = "                      El Precio total de la venta es de " + entregaSegundaSinvehiculo(numventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla"
                + " libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
        System.out.println(segunda.length());
        System.out.println(segunda );
        if (segunda.length() <= (1000 + 100)) {
             // Both branches add the same 50 characters of dashes, because (length + 50) - length
             // is always 50.
             segunda = segunda + rayas.substring(0, ((segunda.length() + 50) - segunda.length()));
        } else {
            segunda = segunda + rayas.substring(0, ((segunda.length() + 50) - segunda.length()));
        }
        int refuer = verificarRefuerzo(numventa);
        if (refuer == 1) {
            tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: "
                    + refuerzo(numventa)+ ", y más " + cuota(numventa)
                    + "Las cuotas vencidas, devengaran el interés punitorio de (3%), Tres por Cientos mensual que  EL COMPRADOR deberá abonar en "
                    + "el momento de la cancelación de dichos cuotas vencidas.";
            System.out.println("ref =" + tercero.length());
             // Pads the clause with dashes up to 906 characters; a clause longer than 906 throws
             // here.
             tercero = tercero + rayas.substring(0, 906 - tercero.length());
        } else {
            tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: "+ cuota(numventa)
                    + "Las cuotas vencidas, devengaran el interés punitorio de (3%), Tres por Cientos mensual que EL COMPRADOR deberá abonar en "
                    + "el momento de la cancelación de dichos cuotas vencidas.";
            System.out.println("S ref=" + tercero.length());
             tercero = tercero + rayas.substring(0, (tercero.length() + 50) - tercero.length());
        }
          
        datos[20] =valor[0];
        datos[21] =valor[1];
        datos[22] =valor[2];
        datos[23] =valor[3]; 
        datos[28] =valor[4];
        datos[29] =valor[5]; 
        datos[30] =valor[6];
        datos[31] =valor[7];
        datos[32] =valor[8];
        datos[24] = imagenP(valor[0]);
        // Path of the working directory, with a trailing slash, passed to the report for its
        // resources.
        datos[25] = System.getProperties().getProperty("user.dir") + "/";
        datos[26] = txtCiudadFechaLetras.getText();
        String veintidos = saberCliente(venta.getCliente());
        // If saberCliente returns text, it comes before the closing clause; otherwise the closing
        // clause stands alone.
        if (veintidos.length() > 0) {
            datos[27] = veintidos
                    + "\n\n\n BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato "
                    + "y a su el cumplimiento se obligan conforme a derecho. Firman "
                    + "este convenio en tres ejemplares del mismo tenor y a un solo efecto, " 
                    + txtCiudadFechaLetras.getText().trim()
                    + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "
                    +monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago" ;
        } else {
            datos[27] = "\n\n\nBAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato "
                    + "y a su el cumplimiento se obligan conforme a derecho. Firman "
                    + "este convenio en tres ejemplares del mismo tenor y a un solo efecto, "
                    + txtCiudadFechaLetras.getText().trim()
                    + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "
                    +monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago" ;            
        }
        // The opening clause is padded to 884 characters for one buyer and to 950 for two; longer
        // text throws. This value replaces the valor[4] set in datos[28] above, and the clauses
        // likewise replace datos[29] to datos[31].
        if(vericli==0)datos[28]= cero + rayas.substring(0, 884 - cero.length());
        else datos[28]= cero + rayas.substring(0, 950 - cero.length());
        
        datos[29]= primera + rayas.substring(0, (primera.length()+50)-primera.length());  
        datos[30]= segunda ;
        datos[31]= tercero;
        
        ReportContrato1 r = new ReportContrato1();
        r.runReporthvn(datos);
    }
    
    /**
     * Amount subtracted from the sale total before printing the contract; it starts at 0.
     */
    double montoVehiculo=0;

   
    
}
