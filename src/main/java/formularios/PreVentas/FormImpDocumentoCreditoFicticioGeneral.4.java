package formularios.PreVentas;

import Controler.DAOAnFabricacion;
import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAOImpresion;
import Controler.DAOInteres;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOParametro;
import Controler.DAOVenta;
import Controler.DAOVentacuota;

import Model.AnFabricacionVO;
import Model.ClienteVO;
import Model.ColorVO;
import Model.InteresVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportCertificado;
import Util.ReportPagare;
import Util.ReportTalonario;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.FormPropietario;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.Conexion;
import jdbc.DB;

public class FormImpDocumentoCreditoFicticioGeneral extends JDialog implements InterfaceClientes,InterfaceSeguridad{
static public int usuario=0;     
private int numventa;

    public static TableModel modeloEntrega = new TableModel();

    List<VentacoutVO> listacuotpagare;
    private static JComboBox cmbDeposito;
    private JTextField txtCicoconyuge;
    private JTextField txtCicodeudor;
    private JTextField txtCiconyuge;
    private JTextField txtCoconyuge;
    private JTextField txtCodeudor;
    private JTextField txtCodireccion;
    private JTextField txtConyuge;
    private JTextField txtInteres;
    private JTextField txtNrofactura;
    private JTextField txtNumventa;
    private JTextField txtTelCodeudor;
    private JTextField txtTelcoconyuge;
    public static JTextField txtTotalEntrega;
    public static JTextField txtTotalSaldo;
    public static JTextField txtTotalTotal;
    private JFormattedTextField txtVencimiento;

    private DlgBuscadorCiente buscacli;
    
    public static utGen ut=new utGen();
    private List<VentacoutVO>liscuo;

    private VentacredVO credito;
    private ClienteVO cli;
    private InteresVO inte = DAOInteres.buscaInt(); 
    private ParametroVO par = DAOParametro.busca(); 
    private nroLetra n = new nroLetra();
    private VehiculoVO vei;
    String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",  "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private ClienteVO codeu;
    
    public static void mostrar(String cod){
        
        try{
            // A blank or non-numeric code throws here; the catch below swallows it, leaves the
            // totals untouched, and verificarprenda still runs.
            long nroVenta=Long.parseLong(cod.trim());
            DB.conecta();
            // The sale number is concatenated into the SQL, so it must stay a parsed long; passing
            // the raw string here would change the query text. Codes 3 and 4 both label as REALES
            // and anything above 4 as EURO, which differs from pagareCargar's mapping.
            String sql="SELECT pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, case " +
            "when pen_moneda = 1 then '1 - GUARANIES' " +
            " when pen_moneda = 2 then '2 - DOLARES' " +
            "when pen_moneda = 3 then '3 - REALES' " +
            "when pen_moneda = 4 then '4 - REALES' " +
            "else '5 - EURO' END AS moneda, pen_monto, pen_usuario, pen_maquina, pen_fechadecreacion " +
            "FROM presupuesto_entrega where pen_borrado = 0 and pen_venta ="+nroVenta;
            DB.executeSQLQuery(sql);
            String[]fila;
            // Accumulates the raw pen_monto doubles rather than the formatted cells, so rounding
            // in cambDecimal does not affect the total.
            double montos=0;
            while(DB.resultset.next()){
               // Eight cells per row; column 6 is always "0" and column 7 repeats pen_monto, so
               // the table model must expect exactly this column order.
               fila= new String[8];
               fila[0]=DB.resultset.getInt("pen_id")+"";
               fila[1]=DB.resultset.getString("pen_tipooperacion");
               fila[2]=DB.resultset.getString("pen_detalle");
               fila[3]=ut.cambDecimal(DB.resultset.getDouble("pen_montocargado"));
               fila[4]=DB.resultset.getString("moneda");
               fila[5]=ut.cambDecimal(DB.resultset.getDouble("pen_monto"));
               fila[6]="0";
               fila[7]=ut.cambDecimal(DB.resultset.getDouble("pen_monto"));
               
               montos+=DB.resultset.getDouble("pen_monto");
               
               // Rows are appended to the shared static model and never cleared here, so calling
               // mostrar twice for the same sale shows the deliveries twice.
               modeloEntrega.addRow(fila);
            }
            DB.desconecta();
            // These are static fields, so the dialog must have created them before mostrar is
            // called or a NullPointerException escapes the try only after the query has run.
            txtTotalEntrega.setText(ut.cambDecimal(montos));
            double total=ut.cambNumero(txtTotalTotal.getText());
            // Balance = total minus deliveries. For example, a total of 10.000.000 with deliveries
            // of 2.500.000 leaves 7.500.000; it goes negative if deliveries exceed the total.
            double saldo=total-montos;
            txtTotalSaldo.setText(ut.cambDecimal(saldo));
        }catch (Exception e){e.printStackTrace();}
        // Runs even when the load above failed.
        verificarprenda();
    }
     private String monedaVenta(String codigo){
        // Stays 0 when no ventacab row matches or the lookup throws, so the method then returns
        // "EURO"; only codes 1, 2 and 3 map to other names.
        int monedaFinal = 0 ;
        String sql;
        String volver = "";
    try{
       
       Connection con = Conexion.conectar();  
       sql= "select " +
       "ven_moneda "+
       "from ventacab where ven_nro = ?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setLong(1, Long.parseLong(codigo.trim()));
        ResultSet rs = ps.executeQuery ();
        if(rs.next()){
            monedaFinal=rs.getInt("ven_moneda"); //1=guaranies, 2=dolares
        }
            rs.close();
             con.close();            
    }catch (Exception e){e.printStackTrace();}
        // Any code other than 1, 2 or 3, including 4 and the fallback 0, yields "EURO". The
        // guarani text ends in a space and the others do not, so callers concatenating this get
        // uneven spacing.
        if(monedaFinal==1){
            volver="GUARANIES ";
        } else if(monedaFinal==2){
            volver="DOLARES AMERICANOS";
        } else if(monedaFinal == 3){
            volver="REAL";
        }else{
            volver="EURO";
        }
    return volver;
        }
     
      private String monedaVenta2(String codigo){
        // Unlike monedaVenta, an unknown or missing code leaves the result as the empty string;
        // code 4 maps to " EURO". Every non-empty result starts with a space so it can follow a
        // number directly.
        int monedaFinal = 0 ;
        String sql;
        String volver = "";
    try{
       
       Connection con = Conexion.conectar();  
       sql= "select " +
       "ven_moneda "+
       "from ventacab where ven_nro = ?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setLong(1, Long.parseLong(codigo.trim()));
        ResultSet rs = ps.executeQuery ();
        if(rs.next()){
            monedaFinal=rs.getInt("ven_moneda"); //1=guaranies, 2=dolares
        }
            rs.close();
             con.close();            
    }catch (Exception e){e.printStackTrace();}
        if(monedaFinal==1){
            volver=" GUARANIES";
        } else if(monedaFinal==2){
            volver=" DOLARES AMERICANOS";
        } else if(monedaFinal == 3){
            volver=" REAL";
         } else if(monedaFinal == 4){
            volver=" EURO";
        }
    return volver;
        }

    private void txtNumventaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumventaKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumventaKeyTyped

    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtInteres.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVencimientoKeyPressed

    private void btnImpTalonarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpTalonarioActionPerformed
        // Never used; the loop builds its own rows into lis.
        List<String[]> lis=new ArrayList<String[]>();
        double recargo=0;
        // The collector surcharge is added only when the client's collector code is greater than
        // 1, and then it goes onto every instalment.
        if(cli.getCobrador()>1){
            recargo=inte.getMontocobrador();   
        }
        
        for(VentacoutVO cuo:liscuo){
            double interes=0;
            // Late interest applies only to unpaid instalments whose due date is already past
            // today; paid or future instalments print 0.
            if (cuo.getPagado()==0 && ut.comparaFecha(ut.getDate(),ut.stringData(cuo.getFechavencimiento()))<0){
                int dias=ut.comparaFecha(ut.stringData(cuo.getFechavencimiento()),ut.getDate());
                // Daily simple interest: the instalment times the mora percent, times the days
                // overdue. For example, 500.000 at 0,1 with 30 days gives 500 per day, 15.000 in
                // all.
                interes=(cuo.getTotalpagar()*inte.getIntmora()/100)*dias;
            }

            // Nine fields per row, in the order ReportTalonario reads them; adding or moving one
            // shifts every later field.
            String[] datos=new String[9];
            datos[0]=txtNumventa.getText();
            datos[1]=cuo.getFechavencimiento();
            datos[2]=cli.getApellido().trim().toUpperCase()+", "+cli.getNombre().trim().toUpperCase();
            datos[3]=String.valueOf(cuo.getNumcuota());
            datos[4]= ut.redondeo(credito.getTotalcredit());
            if(recargo>0)
                datos[5]="COBRADOR";
            else
                datos[5]="NINGUNO";
            // The printed amount already includes the collector surcharge, so the surcharge must
            // not be added again in the report.
            datos[6]= ut.redondeo(cuo.getTotalpagar()+recargo);
            
            
            //El interes es Fijo
            if(Conexion.getConf().getPc_empresa()==7)
                datos[7]= ut.redondeo(inte.getIntmora());   
            else
                datos[7]= ut.redondeo(interes);
            
            datos[8]= cli.getCedula()+"";
            lis.add(datos);
        }
        
        ReportTalonario r=new ReportTalonario();
        r.runReport(lis);
    }//GEN-LAST:event_btnImpTalonarioActionPerformed

    private void txtInteresKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtInteresKeyTyped

    private void txtInteresFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtInteresFocusLost
        if (txtInteres.getText().length()==0)
            txtInteres.setText("0");
    }//GEN-LAST:event_txtInteresFocusLost

    private void txtInteresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtNrofactura.requestFocus();
        }
    }//GEN-LAST:event_txtInteresKeyPressed

    private void txtConyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtConyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCiconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtConyugeKeyPressed

    private void txtCiconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCiconyugeKeyPressed

    private void txtCodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodeudorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCicodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCodeudorKeyPressed

    private void txtCicodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyPressed
          if (evt.getKeyCode() == KeyEvent.VK_ENTER){
              // A blank or "0" cedula resets the co-debtor block to its empty state with "0" in
              // the numeric fields, so the focus-lost handlers and later parsing never see an
              // empty number.
              if (txtCicodeudor.getText().equals("") || ut.trim(txtCicodeudor.getText()).equals("0")){
                    JOptionPane.showMessageDialog(null,"Favor ingresar codigo de cliente!!!");
                    txtCicoconyuge.setText("0");
                    txtCicodeudor.setText("0");
                    txtCoconyuge.setText("");
                    txtTelCodeudor.setText("");
                    txtTelcoconyuge.setText("");
                    txtCodireccion.setText("");
              }else{
                    codeu=new ClienteVO();
                    codeu.setCedula(txtCicodeudor.getText());
                    codeu=DAOCliente.buscarCliente(codeu);
                    // A code above 0 means the lookup found the client; any other value is treated
                    // as not found.
                    if (codeu.getCodigo() > 0){
                        txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
                        txtCodeudor.setText(codeu.getApellido()+", "+codeu.getNombre());
                        txtTelCodeudor.setText(codeu.getTelefono());
                        // These calls assume the found client has non-null codeudor and direccion;
                        // a null in either throws a NullPointerException.
                        txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
                        txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
                        txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
                        txtTelcoconyuge.setText(codeu.getTelcodeudor());
                      }else{
                            // The typed cedula is kept so the create dialog below can be prefilled
                            // with it.
                            txtCodeudor.setText("");
                            txtCicoconyuge.setText("0");
                            txtCoconyuge.setText("");
                            txtTelCodeudor.setText("");
                            txtTelcoconyuge.setText("");
                            txtCodireccion.setText("");
                            DialogoAviso d=new DialogoAviso(this,true,"Cliente no encontrado, Desea Crearlo?");
                            d.show();
                            // Status 1 means the user answered yes; any other answer leaves the
                            // fields cleared and creates nothing.
                            if(d.getReturnStatus()==1){
                                AbmClientes creaCliente= new AbmClientes(this,txtCicodeudor.getText());
                                creaCliente.Login(usuario,true,null);
                                creaCliente.buscaCliente("1");
                                creaCliente.show();
                            }
                      }
                 }
          }
        // Runs for every key, not only Enter, after any lookup above.
        botonGen(evt);
    }//GEN-LAST:event_txtCicodeudorKeyPressed

    private void txtCoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCoconyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCicoconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtCoconyugeKeyPressed

    private void txtCicoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCodireccion.requestFocus();
        }
    }//GEN-LAST:event_txtCicoconyugeKeyPressed

    private void jPanel5FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jPanel5FocusGained
        txtVencimiento.requestFocus();
    }//GEN-LAST:event_jPanel5FocusGained

    private void btnImpertificadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpertificadoActionPerformed
        // The deposit item must hold at least two parts separated by " - "; fewer parts makes
        // valor[1] throw.
        String[] valor= ((String)cmbDeposito.getSelectedItem()).split(" - ");
      
        // Fields 2, 3, 6 and 11 stay null when the brand, model, colour or year lookup finds
        // nothing, and the report receives null for them.
        String[] datos = new String[15];
        datos[0] = cli.getNombre().trim().toUpperCase()+" "+cli.getApellido().trim().toUpperCase();
        datos[1] = String.valueOf(cli.getCedula());

        MarcasVO mar=DAOMarca.buscar1(vei.getVe_marca().getCodigo());
        if (mar!=null && mar.getCodigo()>0){
            datos[2]=mar.getDescripcion().trim().toUpperCase();
        }

        ModeloVO mod=DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
        if (mod!=null && mod.getCodigo()>0){
            datos[3] = mod.getMo_descripcion().trim().toUpperCase();
        }

        datos[4] = String.valueOf(vei.getVe_nrochasis());

        datos[5] = String.valueOf(vei.getVe_nromotor());

        ColorVO col=DAOColor.buscar1(vei.getVe_color().getCodigo());
        if (col!=null && col.getCodigo()>0){
          datos[6] = col.getCo_descripcion().trim().toUpperCase();
        }

        datos[7] = txtNumventa.getText();
        datos[8] = credito.getFecha();
        
        //fecha del certificado
         
        datos[9] = n.convertirLetras(Double.parseDouble(ut.fechaActual().substring(0, 2)))+" día(s) del mes de "+ (meses[(Integer.parseInt(ut.fechaActual().substring(3, 5)))-1]);
        datos[10] = par.getMemo1().trim().toUpperCase();

         AnFabricacionVO an=DAOAnFabricacion.buscar1(vei.getVe_anfabricacion().getCodigo());
        if (an!=null && an.getCodigo()>0){
          datos[11] = ut.trim(an.getAnfa_descripcion());
        }
        datos[12] = imagenP(valor[0]);
        datos[13] = System.getProperties().getProperty("user.dir") + "/";
        datos[14] = valor[1];  
        ReportCertificado r=new ReportCertificado();
        r.runReport(datos);
    }//GEN-LAST:event_btnImpertificadoActionPerformed

    private void txtCiconyugeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCiconyugeFocusLost
        if (txtCiconyuge.getText().length()==0)
            txtCiconyuge.setText("0");
    }//GEN-LAST:event_txtCiconyugeFocusLost

    private void txtCicodeudorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicodeudorFocusLost
        if (txtCicodeudor.getText().length()==0)
            txtCicodeudor.setText("0");
    }//GEN-LAST:event_txtCicodeudorFocusLost

    private void txtCicoconyugeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicoconyugeFocusLost
        if (txtCicoconyuge.getText().length()==0)
            txtCicoconyuge.setText("0");
    }//GEN-LAST:event_txtCicoconyugeFocusLost

    private void txtCiconyugeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCiconyugeKeyTyped

    private void txtCicodeudorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicodeudorKeyTyped

    private void txtCicoconyugeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicoconyugeKeyTyped

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        List<String[]> lis=new ArrayList<String[]>();
        // Fields 14 to 24 are never filled and stay null.
        String[] datos=new String[25];

        String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};

        VentacabVO venta=DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente=DAOCliente.buscarCliente(venta.getCliente());


        datos[0]=txtNumventa.getText();

        // Assumes the sale date is in dd/MM/yyyy form; only the last two digits of the year are
        // printed.
        datos[1]=venta.getFecha().substring(0, 2)+" de "+meses[Integer.parseInt(venta.getFecha().substring(3, 5))-1]+" del "+venta.getFecha().substring(8, 10);

        datos[2]=cliente.getNombre()+" "+cliente.getApellido();

        datos[3]=cliente.getCedula();
        datos[4]=cliente.getTelefono();
        datos[5]=cliente.getDireccion();
        datos[6]=cliente.getCodeudor();
        datos[7]=cliente.getCedcodeudor()+"";
        datos[8]=cliente.getTelcodeudor();
        datos[9]=cliente.getCoddireccion();

        datos[10]=cliente.getCli_segundonombre();
        datos[11]=cliente.getCli_segundoci();
        datos[12]=cliente.getCli_segundotelefono();
        datos[13]=cliente.getCli_segundodireccion();

        // Instalments are read by sale number directly, without consulting pagaregenerado as the
        // pagare button does.
        List<VentacoutVO> listacuot=DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        ReportPagare p=new ReportPagare();
        p.runReportHvn(datos,listacuot);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        
        buscacli=new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
        
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        
        botonGen(evt);
        
    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtNrofacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNrofacturaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
          txtConyuge.requestFocus();
        }
    }//GEN-LAST:event_txtNrofacturaKeyPressed

    private void txtNrofacturaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNrofacturaFocusGained
        this.txtNrofactura.selectAll();
    }//GEN-LAST:event_txtNrofacturaFocusGained

    private void jButtonImprimirPagareActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonImprimirPagareActionPerformed
        List<String[]> lis=new ArrayList<String[]>();
        String[] datos=new String[25];

        String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};

        VentacabVO venta=DAOVenta.BuscaVenta(numventa);
        ClienteVO  cliente=DAOCliente.buscarClientePagare(venta.getCliente());
        
       
        venta.setCliente(cliente);

        datos[0]=txtNumventa.getText();

        datos[1]=venta.getFecha().substring(0, 2)+" de "+meses[Integer.parseInt(venta.getFecha().substring(3, 5))-1]+" del "+venta.getFecha().substring(8, 10);

        datos[2]=venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
        datos[3]=venta.getCliente().getCedula();
        datos[4]=venta.getCliente().getTelefono();
        datos[5]=venta.getCliente().getDireccion();
        datos[6]=venta.getCliente().getCodeudor();
        datos[7]=venta.getCliente().getCedcodeudor()+"";
        datos[8]=venta.getCliente().getTelcodeudor();
        datos[9]=venta.getCliente().getDireccioncodeudor();
        // The pagare needs four " - " separated parts in the deposit item; fewer parts throws
        // before anything is recorded.
        String valor[]=((String)cmbDeposito.getSelectedItem()).split(" - ");
        datos[10]=valor[0];
        datos[11]=valor[1];
        datos[12]=valor[2];
        datos[13]=valor[3];
        datos[14]=venta.getCliente().getCli_segundonombre();
        datos[15]=venta.getCliente().getCli_segundoci();
        datos[16]=venta.getCliente().getCli_segundotelefono();
        datos[17]=venta.getCliente().getCli_segundodireccion();

        // pagareCargar always replaces listacuotpagare. When it returns 1, the stored pagare
        // instalments are used; otherwise the list is reloaded from the sale's instalments.
        if(pagareCargar(txtNumventa.getText())!=1){
           listacuotpagare=DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        }
        // The print is logged before the report runs, so a report failure still leaves the log
        // entry.
        DAOImpresion.insert("IMPRIMIR PAGARE", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa, usuario);
        ReportPagare p=new ReportPagare();
        p.runReportHvn(datos,listacuotpagare);
    }//GEN-LAST:event_jButtonImprimirPagareActionPerformed
    /**
     * Returns 1 only when at least one pagaregenerado row exists for the sale's budget number;
     * otherwise returns 0 with listacuotpagare left empty.
     */
    private int pagareCargar(String numventa) {
    int volver=0;
    listacuotpagare=new ArrayList<VentacoutVO>();
    try{
        long nroVenta=Long.parseLong(numventa.trim());
        DB.conecta();
        // The sale number is concatenated into the SQL, so it must remain a parsed long. The
        // moneda column is read but not used later in this method.
        String sql="SELECT ven_nropresupuesto , case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then 'DOLARES' when ven_moneda=3 then 'REALES' when ven_moneda=4 then 'PESOS' ELSE 'EUROS' END as moneda FROM ventacab where ven_borrado=0 and ven_nro = "+nroVenta;
        DB.executeSQLQuery(sql);
        // Stays 0 if the sale is missing or deleted, so the next query looks for pagare rows with
        // pag_credito 0.
        int presu=0;
        String moneda="";
        if(DB.resultset.next()){
            presu=DB.resultset.getInt("ven_nropresupuesto");
            moneda=DB.resultset.getString("moneda");
        }
        DB.desconecta();
        // Not used.
        nroLetra n=new nroLetra(0);
        DB.conecta();
        // Pagare rows are keyed by the budget number, not the sale number, and come back in no
        // ordering the query guarantees.
        String sql2="SELECT * FROM pagaregenerado where pag_credito ="+presu;
        DB.executeSQLQuery(sql2);
        while(DB.resultset.next()){
            volver=1;
            VentacoutVO cuota=new  VentacoutVO();
            cuota.setNumcuota(DB.resultset.getInt("pag_nro"));
            cuota.setFechavencimiento(DB.resultset.getString("pag_fechavencimiento"));
            cuota.setTotalpagar(DB.resultset.getDouble("pag_monto"));
            listacuotpagare.add(cuota);
        }
        DB.desconecta();
    }catch(Exception e){
        e.printStackTrace();
    }
    return volver;
}

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
        
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
        
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
         botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPropietario tg = new FormPropietario(null, true);
        tg.show();
    }//GEN-LAST:event_jButton1ActionPerformed
    
}
