package formularios.PreVentas;
import Controler.DAOChequereci;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPagare;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVehiculo;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.Ficha_persona_fisicaVO;
import Model.InteresVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import com.toedter.calendar.JDateChooser;
import formularios.DlgBuscadorCiente;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.DB;

public class FormImpDocumentoCreditoFicticioGeneral extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {
    
    private int numcredito;//numero de credito asignado
    
    double totalvehiculo=0;
    double montoVehiculo=0;
        
    public static utGen ut=new utGen();
    private List<VentacoutVO> liscuo;//tabla de cuotas
    private VentacredVO credito;//venta a credito
    private ClienteVO cli;// clientes
    /**
     * The interest, parameter and panel-control records are read once, when the dialog is created.
     */
    private InteresVO inte=DAOInteres.buscaInt();//intereses
    private ParametroVO par=DAOParametro.busca();//parametros
    private PanControlVO conf=DAOPanControl.busca();//configuraciones
    private nroLetra n=new nroLetra();//transforma numero a letra
    private String codvehiculo="";//codigo del vehiculo
    private VehiculoVO vei;//datos del vehiculo
    
    // Array que contiene los nombres de los Meses.
    String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    
    private PagareVO pagare;//pagare del credito
    
    private ClienteVO codeu;
    private Ficha_persona_fisicaVO aprob;//FICHA
    public static int vistapreviacontrato=0;
    public static int sucursal=0;
    public static int prendado=0;
    String contrato_ciudad="Ciudad del Este";
    
    public static TableModel modeloCuota=new TableModel();//Tabla cuota
    public static int vendedor=0;
    public static String cliente_cedula="";
   
    private List<VentadetVO> listaproducto;//Lista de productos de la venta
    
    private VentacabVO ventacab;//Cabecera de a venta
       

    private void table(){
        //Tabla
        String[] col={"N. PAGARE","FECHA","MONTO"};
        // modeloCuota is static, so every instance of this dialog shares the same instalment table
        // model.
        modeloCuota.setColumnIdentifiers(col);
        tablaCuota.setModel(modeloCuota);    
    }
      
    private void botonGen(java.awt.event.KeyEvent e) {
      
    }   
       
    //CARGAR DATOS DE DEFECTO
    private void inicializar(){
        liscuo=DAOVentacuota.listaCuotas(numcredito);//Cargar vector
        credito=DAOVentacred.BuscaCon(numcredito);
        txtNumventa.setText(String.valueOf(credito.getNumventa()));
        //buscar los datos del cliente
        cli=DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula='"+literalSQL(credito.getCliente().getCedula())+"'");
        lbCliente.setText(cli.getCedula()+" - "+ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido()));
        txtvistacliente.setText(ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido()));
        //si es contribuyente debe mostrar el dv
        
        if(cli.getCli_contribuyente()==1)            {
            txtvistacedula.setText(cli.getCedula()+" - "+cli.getDiv());
            lblvistacontribuyente.setText("ES CONTRIBUYENTE");
        }else{
            txtvistacedula.setText(cli.getCedula());
            lblvistacontribuyente.setText("NO ES CONTRIBUYENTE");
        }
        txtvistadireccion.setText(cli.getDireccion());
      
        // This needs txtNumventa to be filled first, because buscaVehi reads the sale number from
        // that field.
        buscaVehi();
        if(cli!=null && cli.getCodeudor()!=null)
            txtConyuge.setText(cli.getCodeudor().trim().toUpperCase());
        // getCedcodeudor must not be null here; only cli is checked.
        if(cli!=null && cli.getCedcodeudor().length()>0)
            txtCiconyuge.setText(String.valueOf(cli.getCedcodeudor()));
        //Buscar en pagares primero
        pagare=DAOPagare.busca(numcredito);
        if(pagare!=null && pagare.getCodigo()>0)
            txtVencimiento.setValue(pagare.getPa_fechavencimiento());//fecha de vencimiento 
        if(pagare!=null && pagare.getCodigo()>0)
            txtInteres.setText(pagare.getPa_interes());//interes
     
        //Numero de factura
        txtNrofactura.setText(ut.trim(pagare.getPa_nrofactura()));
            
        //buscar fiador o codeudor
        codeu=new ClienteVO();
        codeu.setCedula(pagare.getPa_cedcodeudor());//le pone la cedula
        codeu=DAOCliente.buscarCliente(codeu);
        if(codeu.getCodigo()>0){
            txtCicodeudor.setText(String.valueOf(codeu.getCedula()));//muestra su cedula
            txtCodeudor.setText(codeu.getApellido()+", "+codeu.getNombre());//Muestra su nombre
            txtTelCodeudor.setText(codeu.getTelefono());//Muestra su telefono
            txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());//muestra su cocodeudor
            txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));//muestra la cedula de su cocodeudor
            txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());//muestra su direccion
            txtTelcoconyuge.setText(codeu.getTelcodeudor());
                }
        // This overwrites the due date taken from the promissory note above, so the date of the
        // last instalment always wins.
        txtVencimiento.setValue(fechaVpagare(numcredito));//fecha del pagare
        String veintidos=saberCliente(cli);
        jTextArea1.setText(veintidos);
    }
    
    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal. null is passed through
     * as null.
     */
    private static String literalSQL(String valor){
        return valor==null ? null : valor.replace("'", "''");
    }
    
    /**
     * Enables tab 3 only when the sale contains a product marked as a vehicle, and loads that
     * vehicle. Otherwise the tab is disabled and codvehiculo becomes "0". A non-numeric sale
     * number ends up in the catch and is shown in a dialog.
     */
    private void buscaVehi(){
        try {
            DB.conecta();
            String sql="select det_codprod from ventadet left join productos on det_codprod=pro_codori "+
            "where pro_vehiculo=1 and det_nro="+Integer.parseInt(txtNumventa.getText());
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                cascada.setEnabledAt(3, true);
                codvehiculo=DB.resultset.getString("det_codprod");
                vei=DAOVehiculo.busca1(codvehiculo);
            }else{
                cascada.setEnabledAt(3, false);
                codvehiculo="0";
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            }finally{
            DB.desconecta();
        }
    }
        
    /**
     * Returns venc_nro of the credit for the sale and fills the total and balance fields. Returns
     * 0 when there is no credit or an error occurs.
     */
    private int buscNumcred(int numven){
        try {
            DB.conecta();
            String sql="select * from ventacre where venc_numventa="+numven;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                txtTotalventa.setText(ut.redondeo(DB.resultset.getDouble("venc_totalc")));
                txtSaldo.setText(ut.redondeo(DB.resultset.getDouble("venc_saldo")));
                return DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            }finally{
            DB.desconecta();
        }
        return 0;
    }
   
    //para fechad e pagare
    private String fechaVpagare(int cred){
        int numcuo=0;
        String fecha="";
        try {
            DB.conecta();
            // The cred parameter is unused; the query uses the numcredito field. The highest
            // instalment number of the credit is taken as the last instalment.
            String sql="select max(vcta_nro) codigo from vencuota where vcta_nrocredito="+numcredito;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                numcuo=DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        
        try {
            DB.conecta();
            // The due date is read by instalment number alone, so vcta_nro must be unique across
            // all credits for this to pick the right row. With no instalments numcuo is 0, and an
            // empty string is returned when nothing matches.
            String sql="select vcta_fechavenci from vencuota where vcta_nro="+numcuo;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                fecha=DB.resultset.getString("vcta_fechavenci");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        return fecha;
    }
    
    @Override
    public void buscaCliente(String codigo){
        codeu=new ClienteVO();
        codeu.setCedula(codigo);
        codeu=DAOCliente.buscarCliente(codeu);
        if(codeu.getCodigo()>0){
            txtCicodeudor.setText(ut.trim(codigo));//muestra su cedula
            txtCodeudor.setText(codeu.getApellido()+", "+codeu.getNombre());//Muestra su nombre
            txtTelCodeudor.setText(codeu.getTelefono());//Muestra su telefono
            txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());//muestra su cocodeudor
            txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));//muestra la cedula de su cocodeudor
            txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());//muestra su direccion
            txtTelcoconyuge.setText(codeu.getTelcodeudor());
        }else{
            txtCicoconyuge.setText("0");
            txtCicodeudor.setText("0");
            txtCoconyuge.setText("");
            txtTelCodeudor.setText("");
            txtTelcoconyuge.setText("");
            txtCodireccion.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }
    
    
   
    /**
     * Builds the payment clause for the contract when no vehicle is financed, from the non-deleted
     * delivery entries of the sale's budget. If anything fails, the error is only printed and an
     * empty string is returned.
     */
    private String entregaSegundaSinvehiculo(int numventa){
        String volver="";
        nroLetra numero=new nroLetra(0);
        List<String[]> liss=new ArrayList<String[]>();
        try {
            DB.conecta();
            String sql="SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto, "+
            "  ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES'  "+
            " when ven_moneda = 2 then 'DOLARES'    when ven_moneda = 3 then 'REALES'   when ven_moneda = 3 then 'PESOS' ELSE 'EUROS' "+
            "end AS monedadetalle, ven_nropresupuesto, ven_total\t FROM presupuesto_entrega, ventacab "+
            "WHERE ven_nropresupuesto = pen_venta  and pen_borrado = 0 and ven_nro ="+numventa+" ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                // Row layout used below: [0] type, [1] detail, [2] rounded amount, [3] currency
                // code, [4] currency name, [5] budget number, [6] rounded sale total. Amounts are
                // kept as rounded text and read back with cambNumero.
                String[] s={DB.resultset.getString("tipo"),DB.resultset.getString("detalle"),ut.redondeo(DB.resultset.getDouble("monto")),DB.resultset.getInt("moneda")+"",DB.resultset.getString("monedadetalle"),DB.resultset.getInt("ven_nropresupuesto")+"",ut.redondeo(DB.resultset.getDouble("ven_total"))};
                liss.add(s);
            }
            // The connection is closed here, before DAOChequereci.banco is called further down, so
            // only one DB connection is open at a time.
            DB.desconecta();
            double totalefe=0.0;
            double totalsena=0.0;
            String monedaventa="";
            for (int i = 0; i < liss.size(); i++) {
                String[] lista=liss.get(i);
                // Cash, credit card and debit card entries are summed together into a single
                // received-amount clause.
                if(lista[0].trim().equals("EFECTIVO") || lista[0].trim().equals("TARJETA CREDITO") || lista[0].trim().equals("TARJETA DEBITO")){
                    totalefe+=ut.cambNumero(lista[2]);
                }
                if(lista[0].trim().equals("SEÑA"))
                    totalsena+=ut.cambNumero(lista[2]);
                // Every row comes from the same sale, so the currency name of the last row applies
                // to all of them. With no rows it stays empty and the text starts with a blank.
                monedaventa=lista[4].trim();
            }
            String detallefe="";
            if(totalefe>0){
                String detalle=numero.convertirLetras(totalefe);
                detallefe=", y del cual EL VENDEDOR recibirá la suma equivalente a "+monedaventa+" "+detalle+" ("+ut.redondeo(totalefe)+"),  Suma de Dinero que el Vendedor declara "+
                "haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma.";
            }
            String detalleSeña="";
            if(totalsena>0){
                detalleSeña=", y EL VENDEDOR RECIBIO la suma equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.redondeo2(totalsena)))+" ("+ut.redondeo(totalsena)+") en concepto de seña";
            }
            //tabla vehiculo si tiene financiacion de vehiculo
            double totalvehiculo=0.0;
            double montoVehiculo=0.0;
            double totalventa=0.0;
            for (int i = 0; i < liss.size(); i++) {
                String[] lista=liss.get(i);
                if(lista[0].trim().equals("VEHICULO")){
                    totalvehiculo+=ut.cambNumero(lista[2]);
                }
                // Every row carries the same ven_total from the sale header, so the last row's
                // value is the sale total. With no rows it stays 0.
                totalventa=ut.cambNumero(lista[6]);
            }
            montoVehiculo=totalvehiculo;
            //tabla detalle de cheques si tiene 
            String detallecheque="";
            String detallebanco="";
            int sw=0;
            for (int i = 0; i < liss.size(); i++) {
                String[] lista=liss.get(i);
                if(lista[0].trim().equals("CHEQUE")){
                    // sw makes sure the opening phrase for cheques is written only once, before
                    // the first cheque, however many cheques follow.
                    if(sw==0){
                        detallecheque=", y del cual EL VENDEDOR recibirá ";
                        sw=1;
                    }
                    //datos del cheque
                    String[] cheq=lista[1].trim().toString().split(" : ");
                    //Redondear
                    detallecheque+=", un cheque del "+DAOChequereci.banco(cheq[1].trim(),lista[5].trim())+" equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2]))))+" ("+ut.redondeo(ut.cambNumero(lista[2]))+")";
                }
                if(lista[0].trim().equals("BANCO")){
                    detallebanco+=", y "+lista[1].trim()+" equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2]))))+" ("+ut.redondeo(ut.cambNumero(lista[2]))+")";
                }
            }
            // The amount in words and figures is the sale total minus the summed VEHICULO entries,
            // so a trade-in vehicle is excluded. Example: sale total 50,000,000 with a 10,000,000
            // vehicle entry gives 40,000,000. The clauses follow in a fixed order: deposit, cash
            // and cards, cheques, then bank transfers.
            volver=monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.redondeo2(totalventa-totalvehiculo)))+" ("+ut.redondeo(totalventa-totalvehiculo)+")"+detalleSeña+detallefe+detallecheque+detallebanco;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Test launcher; 4 and 0 are passed as they stand to the constructor.
                FormImpDocumentoCreditoFicticioGeneral dialog = new FormImpDocumentoCreditoFicticioGeneral(null, true,4,0);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
                
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JTabbedPane cascada;
    private javax.swing.JButton btnAutoFac;
    private javax.swing.JButton btnCertificacionCompra;
    private javax.swing.JButton btnContratoCompra;
    private javax.swing.JButton btnContratoSinVehiculo;
    private javax.swing.JButton btnImpContranto;
    private javax.swing.JButton btnImpTalonario;
    private javax.swing.JButton btnImpertificado;
    private javax.swing.JButton btnNuevoContrato;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnact_prenda;//actualizar datos de prenda
    private javax.swing.JButton btnaprobacion;
    private javax.swing.JButton btnjuridica;
    private javax.swing.ButtonGroup buttonGroup1;
    private static javax.swing.JComboBox cmbDeposito;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JButton jButtonImprimirPagare;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    public static javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JTextArea jTextArea1;
    public static javax.swing.JTextField jTextFieldDiasCuotas;
    private javax.swing.JFormattedTextField jTextFieldNumeroFactura;
    private javax.swing.JComboBox<String> jcsucursal;
    private javax.swing.JLabel labelEstado;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel lblvistacontribuyente;
    private javax.swing.JRadioButton radioCheque;
    private javax.swing.JRadioButton radioCheque1;
    private javax.swing.JRadioButton radioEfectivo;
    private javax.swing.JRadioButton radioEfectivo1;
    private javax.swing.JRadioButton radioOtros;
    private javax.swing.JRadioButton radioOtros1;
    private javax.swing.JTable tablaCuota;
    private javax.swing.JTable tablaEntrega;
    private javax.swing.JTextField txtAno;
    private javax.swing.JTextField txtCicoconyuge;
    private javax.swing.JTextField txtCicodeudor;
    private javax.swing.JTextField txtCiconyuge;
    private javax.swing.JTextField txtCiudadFechaLetras;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCoconyuge;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodeudor;
    private javax.swing.JTextField txtCodireccion;
    private javax.swing.JTextField txtConyuge;
    private javax.swing.JTextField txtDia;
    private javax.swing.JTextField txtFecha;
    public static JDateChooser txtFecha1;
    private com.toedter.calendar.JDateChooser txtFechaFactura;
    private javax.swing.JTextField txtFolio;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtImportado;
    private javax.swing.JTextField txtInteres;
    private javax.swing.JTextField txtMes;
    public static javax.swing.JTextField txtMontoAumentar;
    private javax.swing.JTextField txtMotor;
    private javax.swing.JTextField txtNrofactura;
    public static javax.swing.JTextField txtNumcuota;
    private javax.swing.JTextField txtNumventa;
    private javax.swing.JTextField txtObservacion;
    public static javax.swing.JTextField txtSaldo;
    private javax.swing.JTextField txtTelCodeudor;
    private javax.swing.JTextField txtTelcoconyuge;
    public static javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtTotalEntrega;
    public static javax.swing.JTextField txtTotalSaldo;
    public static javax.swing.JTextField txtTotalTotal;
    public static javax.swing.JTextField txtTotalventa;
    private javax.swing.JFormattedTextField txtVencimiento;
    private javax.swing.JTextField txtdireccion;
    public static javax.swing.JLabel txtprenda;
    private javax.swing.JTextField txtvistacedula;
    private javax.swing.JTextField txtvistacliente;
    private javax.swing.JTextField txtvistadireccion;
    // End of variables declaration                   

    private DlgBuscadorCiente buscacli;

}
