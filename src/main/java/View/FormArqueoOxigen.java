/*
 * Runs a cash-register closing in a modal dialog: it collects the counted cash per currency slot,
 * totals every still-open sale, sale payment, issued note, received cheque, purchase payment,
 * expense and cash opening, and shows those totals. It then saves one arqcaja row and stamps each
 * source row with the new closing number. calculaVentas fills the shared tot* and totefecaj*
 * fields. carArqueo copies them, with the counted inmoneda* values, into arqueo. alta inserts that
 * row, and the cie* updates run only if the insert succeeds. Flags in conf decide whether every
 * query and update is narrowed to one user and to today's date.
 */
package View;

import Controler.DAOArqueo;
import Controler.DAOCajchica;
import Controler.DAOChequereci;
import Controler.DAOCliente;
import Controler.DAOGasto;
import Controler.DAONotacredito;
import Controler.DAOPagocompra;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOProalteracion;
import Controler.DAOVenta;

import Model.ArqueoVO;
import Model.CajchicaVO;
import Model.ChequeVO;
import Model.ClienteVO;
import Model.DetcajchicaVO;
import Model.GastoVO;
import Model.NotacreditoVO;
import Model.PagocompraVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacabVO;

import Util.DialogoAviso;
import Util.DialogoOk;
import Util.FormCargando;
import Util.ImpMatarqueo;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.repdetcaja;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceSeguridad so the caller can pass the login result through Login before the
 * closing runs. All totals live in instance fields between calculaVentas and the save, so the two
 * steps must run in that order on the same instance.
 */
public class FormArqueoOxigen extends javax.swing.JDialog implements InterfaceSeguridad{
    /**
     * Rows for sales of type 1, shown in tabla1 with number, date plus time, and total.
     */
    private TableModel modelo1 = new TableModel();
    /**
     * Rows for sales of types 2 and 3, shown in tabla2 with number, time, total and the client
     * name from nombreCliente.
     */
    private TableModel modelo2 = new TableModel();
    /**
     * Rebuilt on each calculaVentas pass from DAOProalteracion.lista for every listed sale.
     * ciePalteracion later reads index 4 of each entry as the palteracion number to stamp.
     */
    private List<String[]> lisalterado;
    /**
     * Set only by Login when login is true, and 0 otherwise. The cie* updates filter on it when
     * pc_cjxusuario is 0, and carArqueo stores it as the closing's user.
     */
    private int usuario;
    /**
     * Rebuilt by carArqueo from the current fields each time it is called, so it always reflects
     * the last calculation and not what is shown on screen.
     */
    private ArqueoVO arqueo;
    private utGen ut = new utGen();
    /**
     * Every running total from here down is reset inside calculaVentas before it is accumulated,
     * so a second pass never adds onto the first. The totals are kept in raw stored amounts, and
     * only the label text goes through aCambio with the selected currency index.
     */
    private double totvencontado = 0;
    private double totvencredito = 0;
    private double totalnota = 0;
    private double tottarcredito = 0;
    private double tottardebito = 0;
    private double totcomcontado = 0;
    private double totcomcrepagado = 0;
    private double totnotaemitida = 0;
    private double totcobentrega = 0;
    private double totcobcuota = 0;
    private double totfaccrecobrado = 0;
    private double totdescredtio = 0;
    private double totdescontado = 0;
    private double totchedia = 0;
    private double totcheplazo = 0;
    private double totgasto = 0;
    private double totcajinicial = 0;
    private double totingreso = 0;
    private double totegreso = 0;
    /**
     * Expected cash in the register, derived as totcajinicial + totingreso - totegreso at the end
     * of calculaVentas.
     */
    private double totefecaja = 0;
    /**
     * Expected cash per currency slot, 1 to 5 in this order, built from payment cash received
     * minus change, less expenses, plus cash-opening detail. Which currency name a slot shows
     * depends on pc_moneda, so the field named guarani is slot 1, whatever name that slot has.
     */
    private double totefecajguarani = 0;
    private double totefecajdolar = 0;
    private double totefecajreal = 0;
    private double totefecajpeso = 0;
    private double totefecajeuro = 0;
    private double tototrosingresos = 0;
    /**
     * Amounts counted by hand per currency slot 1 to 5, copied from FormIngresoMonedasOxigen when
     * the window opens. calculaVentas subtracts the matching totefecaj slot from each to show the
     * difference.
     */
    private double inmoneda1 = 0;
    private double inmoneda2 = 0;
    private double inmoneda3 = 0;
    private double inmoneda4 = 0;
    private double inmoneda5 = 0;
    /**
     * Read once when the dialog is built. Every later flag check (pc_cjxusuario, pc_cjxfecha,
     * pc_empresa, pc_tipcieimp, pc_moneda) uses this snapshot, so a configuration change made
     * while the dialog is open has no effect here.
     */
    private PanControlVO conf = DAOPanControl.busca();
    
       /**
        * Builds the components first, then installs the table models, resets the labels, and
        * replaces the combo's items from pc_moneda. The later steps depend on components that
        * initComponents creates.
        */
       public FormArqueoOxigen(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
        inicializar();
        cmbMoneda();
        // Each slot label takes its currency name from cmbMoneda(slot, pc_moneda). For example,
        // with pc_moneda 2, slot 1 reads "TOTAL EFECTIVO REAL" and slot 3 reads "TOTAL EFECTIVO
        // GUARANI". With a pc_moneda outside 0 to 4 every label ends with an empty name.
        lbDecajamoneda1.setText("TOTAL EFECTIVO "+cmbMoneda(1,conf.getPc_moneda()));
        lbDecajamoneda2.setText("TOTAL EFECTIVO "+cmbMoneda(2, conf.getPc_moneda()));
        lbDecajamoneda3.setText("TOTAL EFECTIVO "+cmbMoneda(3,conf.getPc_moneda()));
        lbDecajamoneda4.setText("TOTAL EFECTIVO "+cmbMoneda(4,conf.getPc_moneda()));
        lbDecajamoneda5.setText("TOTAL EFECTIVO "+cmbMoneda(5, conf.getPc_moneda()));
        lbDesinmoneda1.setText("TOTAL EFECTIVO "+cmbMoneda(1, conf.getPc_moneda()));
        lbDesinmoneda2.setText("TOTAL EFECTIVO "+cmbMoneda(2, conf.getPc_moneda()));
        lbDesinmoneda3.setText("TOTAL EFECTIVO "+cmbMoneda(3, conf.getPc_moneda()));
        lbDesinmoneda4.setText("TOTAL EFECTIVO "+cmbMoneda(4, conf.getPc_moneda()));
        lbDesinmoneda5.setText("TOTAL EFECTIVO "+cmbMoneda(5, conf.getPc_moneda()));
        lbDesdifmoneda1.setText("TOTAL EFECTIVO "+cmbMoneda(1, conf.getPc_moneda()));
        lbDesdifmoneda2.setText("TOTAL EFECTIVO "+cmbMoneda(2, conf.getPc_moneda()));
        lbDesdifmoneda3.setText("TOTAL EFECTIVO "+cmbMoneda(3, conf.getPc_moneda()));
        lbDesdifmoneda4.setText("TOTAL EFECTIVO "+cmbMoneda(4, conf.getPc_moneda()));
        lbDesdifmoneda5.setText("TOTAL EFECTIVO "+cmbMoneda(5, conf.getPc_moneda()));
        // The tab pane and the table panel are hidden, but calculaVentas still fills the tables
        // and the tab labels, and botonGen can still switch tabs.
        tpane.setVisible(false);
        panel1.setVisible(false);

       }
       /**
        * Replaces the placeholder table models with modelo1 and modelo2, fixes column order, sets
        * widths, and centers every cell. The column indexes used below depend on the header arrays
        * set just before them.
        */
       private void tablaPopular(){
           tabla1.getTableHeader().setReorderingAllowed(false);
       tabla1.setModel(modelo1);
       String[] col = new String[3];
       col[0] = "FAC. NRO.";
       col[1] = "HORA";
       col[2] = "TOTAL";
       modelo1.setDataVector(null,col);
       tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
       tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
       tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
       // One renderer instance serves every column of both tables, so a change to its alignment
       // affects all seven columns at once.
       DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
       tcr.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
       tabla1.getColumnModel().getColumn(0).setCellRenderer(tcr);
       tabla1.getColumnModel().getColumn(1).setCellRenderer(tcr);
       tabla1.getColumnModel().getColumn(2).setCellRenderer(tcr);
       
       // tabla2 gets a fourth column for the client name, and its width of 150 is larger than the
       // others, which are 100.
       tabla2.getTableHeader().setReorderingAllowed(false);
       tabla2.setModel(modelo2);
       String[] col2 = new String[4];
       col2[0] = "FAC. NRO.";
       col2[1] = "HORA";
       col2[2] = "TOTAL";
       col2[3] = "CLIENTE";
       modelo2.setDataVector(null,col2);
       tabla2.getColumnModel().getColumn(0).setPreferredWidth(100);
       tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
       tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
       tabla2.getColumnModel().getColumn(3).setPreferredWidth(150);
       tabla2.getColumnModel().getColumn(0).setCellRenderer(tcr);
       tabla2.getColumnModel().getColumn(1).setCellRenderer(tcr);
       tabla2.getColumnModel().getColumn(2).setCellRenderer(tcr);
       tabla2.getColumnModel().getColumn(3).setCellRenderer(tcr);

       
       }
       /**
        * Puts the dialog back to a blank state: a proposed closing number, the current date, time
        * and machine name, every total label at "0,00", and the close button disabled.
        * formWindowOpened calls it again right before calculaVentas.
        */
       private void inicializar(){
          // Shows the last stored closing number plus one. For example, if ultCod returns 41, 42
          // is shown. carArqueo asks ultCod again at save time instead of reading this field.
          txtNumero.setText(String.valueOf(DAOArqueo.ultCod()+1));
          txtFecha.setValue(ut.fechaActual());
          txtHora.setText(ut.getHora());
          lbCaja.setText(ut.nombrePC());
          cmbMoneda.setSelectedIndex(0);
          lbCajinicial.setText("0,00");
          lbTotdescredito.setText("0,00");
          lbTotvencontado.setText("0,00");
          lbTotdescontado.setText("0,00");
          lbTotchequedia.setText("0,00");
          lbTotnota.setText("0,00");
          lbTottarcredito.setText("0,00");
          lbComcrepagado.setText("0,00");
          lbTottardebito.setText("0,00");
          lbComcontado.setText("0,00");
          lbCuotacobrada.setText("0,00");
          lbTotgasto.setText("0,00");
          lbTotvencredito.setText("0,00");
          lbTotingreso.setText("0,00");
          lbTotegreso.setText("0,00");
          lbEfecaja.setText("0,00");
          // Stays disabled until calculaVentas finishes. Because doClick on a disabled button
          // fires no action, F7 does nothing until the totals exist.
          btnCiecaja.setEnabled(false);
       }
     /**
      * Recomputes every total from the database in a fixed order: sales, line discounts, sale
      * payments, issued notes, cheques, purchase payments, expenses, then cash openings. Later
      * sections read slots that earlier ones filled, so the differences and totefecaja come last.
      * It ends by writing all labels and enabling the close button.
      */
     private void calculaVentas(){
       // The counted amounts are shown as entered, without aCambio, like the per-currency slots
       // further down.
       lbTotinguarani.setText(ut.cambDecimal(inmoneda1));
       lbTotindolar.setText(ut.cambDecimal(inmoneda2));
       lbTotinreal.setText(ut.cambDecimal(inmoneda3));
       lbTotinpeso.setText(ut.cambDecimal(inmoneda4));
       lbTotineuro.setText(ut.cambDecimal(inmoneda5));
       // Rows are removed from the last index down so that each removal leaves the remaining lower
       // indexes unchanged.
       for(int i=modelo1.getRowCount()-1;i>=0;i--){
           modelo1.removeRow(i);
        }
        for(int i=modelo2.getRowCount()-1;i>=0;i--){
           modelo2.removeRow(i);
        }
      // A fresh list each pass keeps alteration rows from an earlier calculation from being
      // stamped twice.
      lisalterado = new ArrayList<>();
      totvencontado = 0;
      totvencredito = 0;
      totdescontado = 0;
      totdescredtio = 0;
      // Only confirmed, undeleted sales not yet closed are taken. Each of the following queries
      // repeats the same pattern of the open-row condition plus optional user and date filters.
      String sql = "select * from ventacab where ven_cierre = 0 and ven_confirmado=1 and ven_borrado=0";
      // A flag value of 0 narrows the rows. For example, with both flags 0 and user code 7, the
      // query ends with " and ven_usuario=7 and ven_fecha='<today>' order by ven_nro". With both
      // flags 1, every open sale is included.
      if(conf.getPc_cjxusuario() == 0){
       sql += " and ven_usuario="+Conexion.getUsua().getCodigo();
      }
      if(conf.getPc_cjxfecha() == 0){
       sql += " and ven_fecha='"+ut.fechaActual()+"'";
      }
      sql += " order by ven_nro";
      List<VentacabVO> lisventa = DAOVenta.listaVentaSql(sql); 
         for(int i=0;i<lisventa.size();i++){
           VentacabVO venta = lisventa.get(i);
           // Alteration rows are gathered for every listed sale before its type is checked, so
           // sales of any type contribute to lisalterado.
           List<String[]> lis = DAOProalteracion.lista(venta.getCodigo());
               for(String[] dat : lis){
                  lisalterado.add(dat);
               }
           // Type 1 goes to the cash table and totals. Types 2 and 3 go to the credit table and
           // totals. Any other type appears in neither, and its total and discount are not
           // counted.
           if(venta.getTipoventa()==1){
             String[] dat = new String[3];
             dat[0] = String.valueOf(venta.getCodigo());
             dat[1] = venta.getFecha() +" "+venta.getHora();
             // The shown total goes through aCambio with the selected index, while totvencontado
             // adds the raw getTotal value.
             dat[2] = ut.cambDecimal(ut.aCambio(venta.getTotal(),cmbMoneda.getSelectedIndex()));
             modelo1.addRow(dat);
             totvencontado+=venta.getTotal();
             totdescontado+= venta.getDescuento();
           }else if(venta.getTipoventa()==2 || venta.getTipoventa()==3){
             String[] dat = new String[4];
             dat[0] = String.valueOf(venta.getCodigo());
             dat[1] = venta.getHora();
             dat[2] = ut.cambDecimal(ut.aCambio(venta.getTotal(),cmbMoneda.getSelectedIndex()));
             // Issues one client-name query per credit sale, with the cedula trimmed before the
             // lookup.
             dat[3] = nombreCliente(ut.trim(venta.getCliente().getCedula()));           
             modelo2.addRow(dat);
             totvencredito+=venta.getTotal();
             totdescredtio+=venta.getDescuento();
           
           }
           
         }
         
         // Sums line-level discounts of the same open, confirmed, undeleted type 1 sales. The user
         // and date filters below are applied exactly as in the header query, so both discount
         // parts cover the same sales.
         String sqlTotit="select SUM(det_descuento) as total "
                 + "from ventadet lef join ventacab on ven_nro = det_nro "
                 + "where ven_tipo = 1 and ven_cierre = 0 and ven_confirmado=1 and ven_borrado=0";
         if(conf.getPc_cjxusuario() == 0){
            sqlTotit += " and ven_usuario="+Conexion.getUsua().getCodigo();
         }
         if(conf.getPc_cjxfecha() == 0){
            sqlTotit += " and ven_fecha='"+ut.fechaActual()+"'";
         }
         // The line discounts add to the header discounts of cash sales. For example, header
         // discounts of 5000 plus line discounts of 3000 give totdescontado 8000.
         double totxitem=DAOVenta.destotxitem(sqlTotit);
         totdescontado+=totxitem;
      totalnota = 0;
      totfaccrecobrado = 0;
      totcobentrega = 0;
      totcobcuota = 0;
      tottarcredito = 0;
      tottardebito = 0;
      totingreso = 0;
      totefecajguarani = 0;
      totefecajdolar = 0; 
      totefecajreal = 0;
      totefecajpeso = 0;
      totefecajeuro = 0;
      tototrosingresos = 0;
      // Undeleted sale payments not yet closed, under the same optional user and date filters.
      String sqlPventa = "select * from pagoventa where pven_borrado=0 and pven_cierre = 0";
      if(conf.getPc_cjxusuario() == 0){
       sqlPventa += " and pven_usuario="+Conexion.getUsua().getCodigo();
      }
      if(conf.getPc_cjxfecha() == 0){
       sqlPventa += " and pven_fecha='"+ut.fechaActual()+"'";
      }
      sqlPventa += " order by pven_nro";
      List<PagoventaVO> lispagventa = DAOPagoventa.lisPagventaSQL(sqlPventa);
       for(int j=0;j<lispagventa.size();j++){
         PagoventaVO pago = lispagventa.get(j);
         // Note, credit-card and debit-card totals are summed over every payment, whatever its
         // operation type, including type 3.
         totalnota+=pago.getTotalnota();
         tottarcredito+=pago.getTotaltcredito();
         tottardebito+=pago.getTotaltdebito();
           // Operation types 4 and 5 count their full received amount into totfaccrecobrado, and
           // then split the amount net of exoneration into entrega or cuota.
           if(pago.getTipooperacion()==4 || pago.getTipooperacion()==5){
              totfaccrecobrado+=pago.getMontoreci();
              // Only a type 4 with sub-operation 0 counts as entrega. Every type 5, and any type 4
              // with another sub-operation, counts as cuota. For example, type 4, sub 0, montoreci
              // 100000, exoneracion 10000 adds 90000 to totcobentrega.
              if(pago.getNrosuboperacion()==0 && pago.getTipooperacion()==4){
                 totcobentrega+=pago.getMontoreci()-pago.getExoneracion();
              }else{
                 totcobcuota+=pago.getMontoreci()-pago.getExoneracion();
              }       
           }
           if(pago.getTipooperacion()==6){
              // Other income is the received amount minus cheques, cards and notes. For example,
              // 80000 received with a 20000 cheque and 10000 on a credit card adds 50000.
              // Exoneration and change are not deducted here.
              tototrosingresos+= pago.getMontoreci()-(pago.getTotalcheque()+pago.getTotaltcredito()+pago.getTotaltdebito()+pago.getTotalnota());            
           }
           // Cash is taken only from payments flagged efectivo 1, and operation type 3 is always
           // left out even when that flag is set.
           if(pago.getEfectivo()==1 && pago.getTipooperacion() != 3){
               if(pago.getTipooperacion()==4 || pago.getTipooperacion()==5){
                 // For types 4 and 5 the cash income is the received amount less exoneration and
                 // every non-cash part, with no change deducted. For example, 100000 received, 0
                 // exoneration, a 20000 cheque and 30000 on a credit card add 50000.
                 totingreso+=pago.getMontoreci()-(pago.getExoneracion()+pago.getTotalcheque()+pago.getTotaltcredito()+pago.getTotaltdebito()+pago.getTotalnota());
              }else{
                 // Other types also deduct the change given back. For example, 120000 received
                 // with 20000 change and nothing non-cash adds 100000.
                 totingreso+=pago.getMontoreci()-(pago.getExoneracion()+pago.getVuelto()+pago.getTotalcheque()+pago.getTotalnota()+pago.getTotaltcredito()+pago.getTotaltdebito());
              }
                // Each slot gains the cash received in that currency minus the change returned in
                // that currency, so the slots track physical notes per currency apart from
                // totingreso.
                totefecajguarani=totefecajguarani+pago.getToteguarani()-pago.getTotvueguarani();
                totefecajdolar=totefecajdolar+pago.getTotedolar()-pago.getTotvuedolar();
                totefecajreal=totefecajreal+pago.getTotereal()-pago.getTotvuereal();
                totefecajpeso=totefecajpeso+pago.getTotepeso()-pago.getTotvuepeso();
                totefecajeuro=totefecajeuro+pago.getToteeuro()-pago.getTotvueeuro();
         }          
       }
        // Negative slots are raised to zero only at this point. The expense subtraction and the
        // cash-opening additions below can still move a slot below zero or above it.
        if(totefecajguarani<0)totefecajguarani=0;
        if(totefecajdolar<0)totefecajdolar=0;
        if(totefecajreal<0)totefecajreal=0;
        if(totefecajpeso<0)totefecajpeso=0;
        if(totefecajeuro<0)totefecajeuro=0;
       
       totnotaemitida=0;
       // Sums the issued note amounts that are still open. The sum only feeds totnotaemitida and
       // its label and does not enter totingreso or totegreso.
       String sqlBusnotas="select n_montodnota from nota_cab where n_cierre=0 and n_borrado = 0";
       if(conf.getPc_cjxusuario() == 0){
       sqlBusnotas += " and n_usuario="+Conexion.getUsua().getCodigo();
      }
      if(conf.getPc_cjxfecha() == 0){
       sqlBusnotas += " and n_fecha='"+ut.fechaActual()+"'";
      }
       sqlBusnotas += " order by n_nro";
     List<NotacreditoVO> lisnot = DAONotacredito.busNotas(sqlBusnotas);
        for(NotacreditoVO not: lisnot){
          totnotaemitida+=not.getN_montodnota();
        }
        totchedia = 0;
        totcheplazo = 0; 
      // Open, undeleted received cheques. Term type 1 goes to totchedia and 2 to totcheplazo, and
      // any other term type is skipped.
      String sqlCheque = "select * from chequereci where che_cierre = 0 and che_borrado = 0";
      if(conf.getPc_cjxusuario() == 0){
       sqlCheque += " and che_usuario="+Conexion.getUsua().getCodigo();
      }
      if(conf.getPc_cjxfecha() == 0){
       sqlCheque += " and che_fecha='"+ut.fechaActual()+"'";
      }
      sqlCheque += " order by che_nro";
      List<ChequeVO> lischeque = DAOChequereci.listaChequeSql(sqlCheque); 
                for(int i=0;i<lischeque.size();i++){
                  ChequeVO cheque = lischeque.get(i);
                    if(cheque.getTipoplazo()==1){
                      totchedia+=cheque.getMonto();
                    }else if(cheque.getTipoplazo()==2){
                      totcheplazo+=cheque.getMonto();
                    }
                }
      totcomcontado = 0;
      totcomcrepagado = 0;
      // Open, undeleted purchase payments, with no ordering since only sums are needed.
      String sqlPcompra = "select * from pago_comp where pag_cierre = 0 and pag_borrado=0";
      if(conf.getPc_cjxusuario() == 0){
       sqlPcompra += " and pag_usuario="+Conexion.getUsua().getCodigo();
      }
      if(conf.getPc_cjxfecha() == 0){
       sqlPcompra += " and pag_fecha='"+ut.fechaActual()+"'";
      }
      List<PagocompraVO> lispagcompra = DAOPagocompra.lis_pago_compSQL(sqlPcompra);
              for(int i=0;i<lispagcompra.size();i++){
                PagocompraVO pago = lispagcompra.get(i);
                // Purchase type 1 counts its totalgs as a cash purchase. Any other type counts the
                // received amount less change. For example, 150000 received with 10000 change adds
                // 140000 to totcomcrepagado.
                if(pago.getTipcompra()==1){
                  totcomcontado+=pago.getTotalgs();
                }else{
                  totcomcrepagado=totcomcrepagado+pago.getMontoreci()-pago.getVuelto();
                }
              }
        totgasto = 0;
      // Open, undeleted expenses, under the same optional user and date filters.
      String sqlGasto = "select * from gasto where g_cierre = 0 and g_borrado = 0";
      if(conf.getPc_cjxusuario() == 0){
       sqlGasto += " and g_usuario="+Conexion.getUsua().getCodigo();
      }
      if(conf.getPc_cjxfecha() == 0){
       sqlGasto += " and g_fecha='"+ut.fechaActual()+"'";
      }
      List<GastoVO> lisgasto = DAOGasto.lis_gastoSQL(sqlGasto);
                   for(int i=0;i<lisgasto.size();i++){
                     GastoVO gasto = lisgasto.get(i);
                      // With pc_empresa other than 0 and 8, every expense adds its monto to
                      // totgasto and also takes its valor out of the slot named by its moneda.
                      // With pc_empresa 0 or 8, expenses never touch the currency slots.
                      if(conf.getPc_empresa()!=0 && conf.getPc_empresa()!=8){
                        totgasto+=gasto.getMonto();

                          // The slot is reduced by getValor while totgasto grew by getMonto. A
                          // moneda outside 1 to 5 changes only totgasto.
                          if(gasto.getMoneda()==1){
                             totefecajguarani-=gasto.getValor();
                          }
                          if(gasto.getMoneda()==2){
                             totefecajdolar-=gasto.getValor();
                          }
                          if(gasto.getMoneda()==3){
                             totefecajreal-=gasto.getValor();
                          }
                          if(gasto.getMoneda()==4){
                             totefecajpeso-=gasto.getValor();
                          }
                          if(gasto.getMoneda()==5){
                             totefecajeuro-=gasto.getValor();
                          }
                       }else if(gasto.getG_tipgasto()!=2){
                           totgasto+=gasto.getMonto();
                       }else{
                           totcomcrepagado+=gasto.getMonto();
                       }
                   }
                  
                  totcajinicial = 0;
       // Cash openings are matched on the machine name from nombrePC in every case, and the user
       // and date filters come on top of that.
       String sqlCajchica = "select * from cajchica where caj_cerrado=0 and caj_caja='"+ut.nombrePC()+"'";
       if(conf.getPc_cjxusuario() == 0){
         sqlCajchica += " and caj_usuario="+Conexion.getUsua().getCodigo();
       }
       if(conf.getPc_cjxfecha() == 0){
         sqlCajchica += " and caj_fecha='"+ut.fechaActual()+"'";
       }
         List<CajchicaVO> liscaj = DAOCajchica.Lista(sqlCajchica);
              for(CajchicaVO caj : liscaj){
                totcajinicial+=caj.getTotal();
                  // Issues one detail query per opening and skips deleted detail rows. Each detail
                  // amount is added to its currency slot, while the opening's own total goes to
                  // totcajinicial.
                  List<DetcajchicaVO> lisdet = DAOCajchica.Detlista("select * from detcajchica where dcaj_nro="+caj.getCodigo()+" and dcaj_borrado=0");
                  for(DetcajchicaVO det: lisdet){
                      // A detail moneda outside 1 to 5 is ignored for the slots, but it is still
                      // part of the opening total added above.
                      if(det.getMoneda()==1)totefecajguarani+=det.getMonto();
                      if(det.getMoneda()==2)totefecajdolar+=det.getMonto();
                      if(det.getMoneda()==3)totefecajreal+=det.getMonto();
                      if(det.getMoneda()==4)totefecajpeso+=det.getMonto();
                      if(det.getMoneda()==5)totefecajeuro+=det.getMonto();
                  }
              }
                  // The differences are computed here, after the cajchica detail above is added
                  // to the slots. The stored difference values are later parsed back from these
                  // labels.
                  lbTotdifguarani.setText(ut.cambDecimal(inmoneda1-totefecajguarani));
                  lbTotdifdolar.setText(ut.cambDecimal(inmoneda2-totefecajdolar));
                  lbTotdifreal.setText(ut.cambDecimal(inmoneda3-totefecajreal));
                  lbTotdifpeso.setText(ut.cambDecimal(inmoneda4-totefecajpeso));
                  lbTotdifeuro.setText(ut.cambDecimal(inmoneda5-totefecajeuro));
              // Egress starts as the expense total. Purchases paid, both cash and credit, stay out
              // of it unless the next rule applies.
              totegreso = totgasto;
              // For pc_empresa 0 or 8 the credit purchases paid (including type 2 expenses) count
              // as egress, and both cheque totals count as income.
              if(conf.getPc_empresa()==0 || conf.getPc_empresa()==8){
                totegreso+=totcomcrepagado;
                totingreso+=totchedia+totcheplazo;
              }
              // For example, an opening of 50000, income of 200000 and egress of 30000 give
              // totefecaja 220000.
              totefecaja = totcajinicial+totingreso-totegreso;
              
              // Every general total is shown through aCambio with the currently selected currency
              // index, so the same data reads differently if the index changes before this runs.
              lbCuotacobrada.setText(ut.cambDecimal(ut.aCambio(totcobcuota, cmbMoneda.getSelectedIndex())));
              lbEntregacobrada.setText(ut.cambDecimal(ut.aCambio(totcobentrega, cmbMoneda.getSelectedIndex())));
              lbTotvencredito.setText(ut.cambDecimal(ut.aCambio(totvencredito, cmbMoneda.getSelectedIndex())));
              lbTotdescredito.setText(ut.cambDecimal(ut.aCambio(totdescredtio, cmbMoneda.getSelectedIndex())));
              lbTotvencontado.setText(ut.cambDecimal(ut.aCambio(totvencontado, cmbMoneda.getSelectedIndex())));
              lbTotdescontado.setText(ut.cambDecimal(ut.aCambio(totdescontado, cmbMoneda.getSelectedIndex())));
              lbTotnota.setText(ut.cambDecimal(ut.aCambio(totalnota, cmbMoneda.getSelectedIndex())));
              lbTottarcredito.setText(ut.cambDecimal(ut.aCambio(tottarcredito, cmbMoneda.getSelectedIndex())));
              lbTottardebito.setText(ut.cambDecimal(ut.aCambio(tottardebito, cmbMoneda.getSelectedIndex())));
              lbTotchequedia.setText(ut.cambDecimal(ut.aCambio(totchedia, cmbMoneda.getSelectedIndex())));
              lbTotchequeplazo.setText(ut.cambDecimal(ut.aCambio(totcheplazo, cmbMoneda.getSelectedIndex())));
              lbComcontado.setText(ut.cambDecimal(ut.aCambio(totcomcontado, cmbMoneda.getSelectedIndex())));
              lbComcrepagado.setText(ut.cambDecimal(ut.aCambio(totcomcrepagado, cmbMoneda.getSelectedIndex())));
              lbTotgasto.setText(ut.cambDecimal(ut.aCambio(totgasto, cmbMoneda.getSelectedIndex())));
              lbCajinicial.setText(ut.cambDecimal(ut.aCambio(totcajinicial, cmbMoneda.getSelectedIndex())));
              lbTotingreso.setText(ut.cambDecimal(ut.aCambio(totingreso, cmbMoneda.getSelectedIndex())));
              lbTotegreso.setText(ut.cambDecimal(ut.aCambio(totegreso, cmbMoneda.getSelectedIndex())));
              // The per-currency slots are shown without aCambio because each already holds an
              // amount in its own currency.
              lbTotefecajguarani.setText(ut.cambDecimal(totefecajguarani));
              lbTotefecajdolar.setText(ut.cambDecimal(totefecajdolar));
              lbTotefecajreal.setText(ut.cambDecimal(totefecajreal));
              lbTotefecajpeso.setText(ut.cambDecimal(totefecajpeso));
              lbTotefecajeuro.setText(ut.cambDecimal(totefecajeuro));
              lbEfecaja.setText(ut.cambDecimal(ut.aCambio(totefecaja, cmbMoneda.getSelectedIndex())));
              lbTototrosingresos.setText(ut.cambDecimal(ut.aCambio(tototrosingresos, cmbMoneda.getSelectedIndex())));
              lbTotNotasEmitidas.setText(ut.cambDecimal(ut.aCambio(totnotaemitida, cmbMoneda.getSelectedIndex())));
              // The close button is enabled and focused here, which is the first point where F7 or
              // Enter can trigger a closing.
              btnCiecaja.setEnabled(true);
              btnCiecaja.requestFocus();
       

       }
        /**
         * Looks up a client by cedula and returns "apellido ,nombre", or an empty string when no
         * row matches or the lookup throws. Only the first matching row is used.
         */
        private String nombreCliente(String cedula){
            String nombre = "";
            try {
                DB.conecta();
                // Both sides are trimmed, so stored padding in cli_cedula does not stop a match.
                // The value is bound as a parameter instead of being joined into the text.
                DB.executeSqlPs("select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre from clientes where trim(cli_cedula)=?");
                DB.stmt.setString(1, cedula);
                ResultSet rs = DB.stmt.executeQuery();
                if(rs.next()){
                    nombre = rs.getString("cli_apelli")+" ,"+rs.getString("cli_nombre");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally{
                // Placed in finally so the disconnect also runs after an exception or when no row
                // is found.
                DB.desconecta();
            }
            return nombre;
        }
        /**
         * Fills a new ArqueoVO from the current total fields and the counted amounts. It must run
         * after calculaVentas, or every value is the zero from construction or a stale earlier
         * pass.
         */
        private void carArqueo(){
            arqueo = new ArqueoVO();
            // The number is taken again from ultCod plus one at this moment, so two closings saved
            // from different places between calculation and save would ask for the same number.
            arqueo.setCodigo(DAOArqueo.ultCod()+1);
            arqueo.setCaja(ut.nombrePC());
            // The closing date and the load date are both set to the current date.
            arqueo.setFecha(ut.fechaActual());
            arqueo.setFechacarga(ut.fechaActual());
            arqueo.setHora(ut.getHora());
            arqueo.setCajinicial(totcajinicial);
            arqueo.setTotdescredito(totdescredtio);
            arqueo.setTotvencontado(totvencontado);
            arqueo.setTotdescontado(totdescontado);
            arqueo.setTotchedia(totchedia);
            arqueo.setTotcheplazo(totcheplazo);
            arqueo.setTotnota(totalnota);
            arqueo.setTottarcredito(tottarcredito);
            arqueo.setComcrepagados(totcomcrepagado);
            arqueo.setTottardebito(tottardebito);
            arqueo.setCompcontado(totcomcontado);
            arqueo.setFaccrecobrado(totfaccrecobrado);
            arqueo.setTotgasto(totgasto);
            arqueo.setTotvencredito(totvencredito);
            arqueo.setTotingreso(totingreso);
            arqueo.setTotegreso(totegreso);
            arqueo.setEfecaja(totefecaja);
            arqueo.setTotefecajguarani(totefecajguarani);
            arqueo.setTotefecajdolar(totefecajdolar);
            arqueo.setTotefecajreal(totefecajreal);
            arqueo.setTotefecajpeso(totefecajpeso);
            arqueo.setTotefecajeuro(totefecajeuro);
            arqueo.setTototrosingresos(tototrosingresos);
            // Holds 0 when Login was never called with login true.
            arqueo.setUsuario(usuario);
            arqueo.setTotentregacobrada(totcobentrega);
            arqueo.setTotcuotacobrada(totcobcuota);
            arqueo.setTotnotaemitida(totnotaemitida);
            // The counted amounts are stored unchanged, while the differences on the next lines
            // are read back from label text.
            arqueo.setArq_totinguarani(inmoneda1);
            arqueo.setArq_totindolar(inmoneda2);
            arqueo.setArq_totinreal(inmoneda3);
            arqueo.setArq_totinpeso(inmoneda4);
            arqueo.setArq_totineuro(inmoneda5);
            arqueo.setArq_totdifguarani(ut.cambNumero(lbTotdifguarani.getText()));
            arqueo.setArq_totdifdolar(ut.cambNumero(lbTotdifdolar.getText()));
            arqueo.setArq_totdifreal(ut.cambNumero(lbTotdifreal.getText()));
            arqueo.setArq_totdifpeso(ut.cambNumero(lbTotdifpeso.getText()));
            arqueo.setArq_totdifeuro(ut.cambNumero(lbTotdifeuro.getText()));
        }
    /**
     * Copies a stored closing back into the header fields and total labels, passing each value,
     * per-currency slots included, through aCambio with the selected index. The cuotas label
     * receives getFaccrecobrado, the sum of all type 4 and 5 received amounts, and not the
     * cuota-only total.
     */
    private void carTexto(){
           int m = cmbMoneda.getSelectedIndex();
           txtNumero.setText(String.valueOf(arqueo.getCodigo()));
           txtFecha.setValue(arqueo.getFecha());
           lbCaja.setText(arqueo.getCaja());
           txtHora.setText(arqueo.getHora());
           lbCajinicial.setText(ut.cambDecimal(ut.aCambio(arqueo.getCajinicial(), m)));
           lbTotdescredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotdescredito(), m)));
           lbTotvencontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotvencontado(), m)));
           lbTotdescontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotdescontado(), m)));
           lbTotchequedia.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotchedia(), m)));
           lbTotchequeplazo.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotcheplazo(), m)));
           lbTotnota.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotnota(), m)));
           lbTottarcredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTottarcredito(), m)));
           lbComcrepagado.setText(ut.cambDecimal(ut.aCambio(arqueo.getComcrepagados(), m)));
           lbTottardebito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTottardebito(), m)));
           lbComcontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getCompcontado(), m)));
           lbCuotacobrada.setText(ut.cambDecimal(ut.aCambio(arqueo.getFaccrecobrado(), m)));
           lbTotgasto.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotgasto(), m)));
           lbTotvencredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotvencredito(), m)));
           lbTotingreso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotingreso(), m)));
           lbTotegreso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotegreso(), m)));
           lbEfecaja.setText(ut.cambDecimal(ut.aCambio(arqueo.getEfecaja(), m)));
           lbTotefecajguarani.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajguarani(), m)));
           lbTotefecajdolar.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajdolar(), m)));
           lbTotefecajreal.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajreal(), m)));
           lbTotefecajpeso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajpeso(), m)));
           lbTotefecajeuro.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajeuro(), m)));
       }
       /**
        * Runs the closing: an optional print before saving, the insert, the stamping updates, an
        * optional report after saving, then a success message and dispose. Nothing is stamped
        * unless alta returns true.
        */
       private void conCierre(){
       // pc_tipcieimp 1 offers the printout before the save, and 0 offers the report after it. Any
       // other value offers neither.
       if(conf.getPc_tipcieimp()==1){
         DialogoAviso d = new DialogoAviso(this,true,"Desea imprimir arqueo .?");
         d.show();
           if(d.getReturnStatus()==DialogoAviso.RET_OK){
             ImpMatarqueo m = new ImpMatarqueo();
              // arqueo is built just before printing so the printout carries the current totals
              // and the proposed number.
              carArqueo();
              if(conf.getPc_empresa() == 12){
                 // With pc_empresa 12 the alteration list is emptied before printing. This is the
                 // same list ciePalteracion walks later, so in that case no palteracion row
                 // receives the closing number.
                 lisalterado.removeAll(lisalterado);
              }
              m.Imprimir(usuario,arqueo,lisalterado);
            }
          }
           // Built again here because the print branch may not have run. If the insert fails, the
           // method returns before any update, and the dialog stays open.
           carArqueo();
           if(!alta(arqueo)){
             return;
           }
           // Each update catches its own error, shows a message and returns, so a failure in one
           // does not stop the ones after it. All of them stamp the number held in arqueo.
           cieCajchica();
           ciePagventa();
           cieVentas();
           ciePagcomp();
           cieChereci();
           cieGasto();
           ciePalteracion();
           cieNotaEmitidas();
         if(conf.getPc_tipcieimp() == 0){
             DialogoAviso da = new DialogoAviso(this,true,"Desea imprimir cierre ?");
             da.show();
             if(da.getReturnStatus()==DialogoAviso.RET_OK){
               repdetcaja r = new repdetcaja();
               // The report is looked up by the number of the closing just saved.
               r.runReportOxigen(arqueo.getCodigo());
             }
         }
         // Shown whenever the insert succeeded, even if some stamping update reported an error
         // above.
         DialogoOk ok = new DialogoOk(this,true,"Cierre del día Realizado!!!");
         ok.show();
            dispose();
       }
    @Override
    public void Login(int usuarios, boolean login,UsuarioVO usua) {
       // A successful login stores the user code, and a refused one closes the dialog at once.
       if(login==true){
            usuario=usuarios;
         }else{
            dispose();
         }
    }
     /**
      * Marks open, confirmed sales as closed with this closing's number. The user filter uses the
      * usuario field from Login, not the session user that calculaVentas queried with.
      */
     private void cieVentas(){
            try {
                DB.conecta();
                // The closing number comes from arqueo, so carArqueo must have run before this.
                String SQL = "update ventacab set ven_cierre = 1, ven_nrocierre="+arqueo.getCodigo()+" where ven_cierre=0 and ven_confirmado=1";
                   if(conf.getPc_cjxusuario() == 0){
                       SQL += " and ven_usuario="+usuario;
                   }
                   if(conf.getPc_cjxfecha() == 0){
                       SQL += " and ven_fecha='"+ut.fechaActual()+"'";
                   }
                    DB.executeSqlPs(SQL);
                    DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar ventas !!!");
                e.printStackTrace();
                return;
            }finally{
                DB.desconecta();
            }

      }
       private void ciePagventa(){
            try {
                DB.conecta();
                // Sets pven_cierre and stamps the number into the pag_nrocierre column of
                // pagoventa, under the same optional filters as the payment query.
                String SQL = "update pagoventa set pven_cierre = 1, pag_nrocierre="+arqueo.getCodigo()+" where pven_cierre=0";
                    if(conf.getPc_cjxusuario() == 0){
                       SQL += " and pven_usuario="+usuario;
                    }
                    if(conf.getPc_cjxfecha() == 0){
                       SQL += " and pven_fecha='"+ut.fechaActual()+"'";
                    }
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar pago de ventas !!!");
                e.printStackTrace();
                return;
            }finally{
                DB.desconecta();
            }

      }
       /**
        * Only this machine's openings are closed, matching the cajchica query in calculaVentas.
        */
       private void cieCajchica(){
            try {
                DB.conecta();
                // The machine-name condition is always present, and the user and date conditions
                // are added only when their flags are 0, matching the query that summed these
                // openings.
                String SQL = "update cajchica set caj_cerrado = 1, caj_nrocierre="+arqueo.getCodigo()+" where caj_cerrado=0 and caj_caja='"+ut.nombrePC()+"'";
                    if(conf.getPc_cjxusuario() == 0){
                       SQL += " and caj_usuario="+usuario;
                    }
                    if(conf.getPc_cjxfecha() == 0){
                       SQL += " and caj_fecha='"+ut.fechaActual()+"'";
                    }
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar caja chica !!!");
                e.printStackTrace();
                return;
            }finally{
                DB.desconecta();
            }

      }
       private void cieChereci(){
            try {
                DB.conecta();
                // Stamps every open cheque that passes the optional filters, whatever its term
                // type, including types that were not summed.
                String SQL = "update chequereci set che_cierre = 1, che_nrocierre="+arqueo.getCodigo()+" where che_cierre=0";
                    if(conf.getPc_cjxusuario() == 0){
                       SQL += " and che_usuario="+usuario;
                    }
                    if(conf.getPc_cjxfecha() == 0){
                       SQL += " and che_fecha='"+ut.fechaActual()+"'";
                    }
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar cheques recibidos !!!");
                e.printStackTrace();
                return;
            }finally{
                DB.desconecta();
            }

      }
       private void ciePagcomp(){
            try {
                DB.conecta();
                // Stamps open purchase payments, whatever their purchase type, with the closing
                // number.
                String SQL = "update pago_comp set pag_cierre = 1, pag_nrocierre="+arqueo.getCodigo()+" where pag_cierre=0";
                if(conf.getPc_cjxusuario() == 0){
                   SQL += " and pag_usuario="+usuario;
                }
                if(conf.getPc_cjxfecha() == 0){
                   SQL += " and pag_fecha='"+ut.fechaActual()+"'";
                }
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar pago compra !!!");
                e.printStackTrace();
                return;
            }finally{
                DB.desconecta();
            }
      }
       private void cieGasto(){
            try {
                DB.conecta();
                // Stamps open expenses with the closing number. Expenses of every type are
                // stamped, including type 2 ones counted as purchases.
                String SQL = "update gasto set g_cierre = 1, g_nrocierre="+arqueo.getCodigo()+" where g_cierre = 0";
                    if(conf.getPc_cjxusuario() == 0){
                       SQL += " and g_usuario="+usuario;
                    }
                    if(conf.getPc_cjxfecha() == 0){
                       SQL += " and g_fecha='"+ut.fechaActual()+"'";
                    }
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar gastos !!!");
                e.printStackTrace();
                return;
            }finally{
                DB.desconecta();
            }

      }
        /**
         * Shared key handler: F7 closes the register, F5 and F4 pick the second and first tab, F3
         * opens the expense detail, and F11 or Escape leaves. Each component's key listener
         * forwards here, so the shortcuts work wherever focus is.
         */
        private void botonGen(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_F7){
          // doClick goes through the button, so F7 has no effect while btnCiecaja is disabled.
          btnCiecaja.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F5){
          tpane.setSelectedIndex(1);
        }
        if(e.getKeyCode()==KeyEvent.VK_F4){
          tpane.setSelectedIndex(0);
        }
        if(e.getKeyCode()==KeyEvent.VK_F3){
          btnDetgasto.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F11){
          btnSalir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
          btnSalir.doClick();
        }
       }
        private void ciePalteracion(){
         // One statement and one connect and disconnect per alteration row. A failing row shows
         // its own message and the loop continues with the next.
         for(String[] dat : lisalterado){
            try {
               DB.conecta();
               // Both the cierre and nrocierre columns receive the closing number. Index 4 of the
               // row must parse as an integer, and a non-numeric value throws inside the try and
               // is reported like any other error.
               String sql = "update palteracion set palt_cierre="+arqueo.getCodigo()+", palt_nrocierre="+arqueo.getCodigo()+""
                          + " where palt_nro="+Integer.parseInt(dat[4]);
               DB.executeSqlPs(sql);
               DB.stmt.executeUpdate();
            } catch (Exception e) {
               JOptionPane.showMessageDialog(this,"Error al cerrar caja :"+e.getMessage());
               e.printStackTrace();
            }finally{
               DB.desconecta();
            }
          }
       }
        private void cieNotaEmitidas(){
            try {
                DB.conecta();
                // Stamps open issued notes, including deleted ones, since the condition checks
                // only n_cierre and the optional filters.
                String SQL = "update nota_cab set n_cierre = 1, n_nrocierre="+arqueo.getCodigo()+" where n_cierre = 0";
                    if(conf.getPc_cjxusuario() == 0){
                       SQL += " and n_usuario="+usuario;
                    }
                    if(conf.getPc_cjxfecha() == 0){
                       SQL += " and n_fecha='"+ut.fechaActual()+"'";
                    }
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar notas !!!");
                e.printStackTrace();
                return;
            }finally{
                DB.desconecta();
            }

      }
        
        
       /**
        * Rebuilds the currency combo with five "n - NAME" entries whose order follows pc_moneda.
        * The selected position is what aCambio receives as the currency index throughout this
        * dialog.
        */
       private void cmbMoneda(){
       try {
           String moneda1 = "";
           String moneda2 = "";
           String moneda3 = "";
           String moneda4 = "";
           String moneda5 = "";
           // Configured base 0 keeps the default order. Bases 1 to 4 swap GUARANI with the base
           // currency's slot. For example, base 3 puts PESO in slot 1 and GUARANI in slot 4. Any
           // other base leaves all five names empty.
           if(conf.getPc_moneda()==0){
             moneda1 = "GUARANI" ;
             moneda2 = "DOLAR" ;
             moneda3 = "REAL" ;
             moneda4 = "PESO" ;
             moneda5 = "EURO" ;
           }
           if(conf.getPc_moneda()==1){
             moneda1 = "DOLAR" ;
             moneda2 = "GUARANI" ;
             moneda3 = "REAL" ;
             moneda4 = "PESO" ;
             moneda5 = "EURO" ;
           }
           if(conf.getPc_moneda()==2){
             moneda1 = "REAL" ;
             moneda2 = "DOLAR" ;
             moneda3 = "GUARANI" ;
             moneda4 = "PESO" ;
             moneda5 = "EURO" ;
           }
           if(conf.getPc_moneda()==3){
             moneda1 = "PESO" ;
             moneda2 = "DOLAR" ;
             moneda3 = "REAL" ;
             moneda4 = "GUARANI" ;
             moneda5 = "EURO" ;
           }
           if(conf.getPc_moneda()==4){
             moneda1 = "EURO" ;
             moneda2 = "DOLAR" ;
             moneda3 = "REAL" ;
             moneda4 = "PESO" ;
             moneda5 = "GUARANI" ;
           }
           // After the combo is cleared, the first added item becomes the selection, so index 0 is
           // selected once this returns.
           cmbMoneda.removeAllItems();
           cmbMoneda.addItem("1 - "+moneda1);
           cmbMoneda.addItem("2 - "+moneda2);
           cmbMoneda.addItem("3 - "+moneda3);
           cmbMoneda.addItem("4 - "+moneda4);
           cmbMoneda.addItem("5 - "+moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
        
    }
      /**
       * Returns the currency name at one slot for a given base, using the same table as the combo.
       * The parameter conf hides the conf field inside this method.
       */
      private String cmbMoneda(int moneda,int conf){
       try {
           String moneda1 = "";
           String moneda2 = "";
           String moneda3 = "";
           String moneda4 = "";
           String moneda5 = "";
           if(conf==0){
             moneda1 = "GUARANI" ;
             moneda2 = "DOLAR" ;
             moneda3 = "REAL" ;
             moneda4 = "PESO" ;
             moneda5 = "EURO" ;
           }
           if(conf==1){
             moneda1 = "DOLAR" ;
             moneda2 = "GUARANI" ;
             moneda3 = "REAL" ;
             moneda4 = "PESO" ;
             moneda5 = "EURO" ;
          }
           if(conf==2){
             moneda1 = "REAL" ;
             moneda2 = "DOLAR" ;
             moneda3 = "GUARANI" ;
             moneda4 = "PESO" ;
             moneda5 = "EURO" ;
           }
           if(conf==3){
             moneda1 = "PESO" ;
             moneda2 = "DOLAR" ;
             moneda3 = "REAL" ;
             moneda4 = "GUARANI" ;
             moneda5 = "EURO" ;
           }
           if(conf==4){
             moneda1 = "EURO" ;
             moneda2 = "DOLAR" ;
             moneda3 = "REAL" ;
             moneda4 = "PESO" ;
             moneda5 = "GUARANI" ;
           }
           // For example, slot 2 with base 1 returns "GUARANI". A slot outside 1 to 5 returns the
           // empty string.
           if(moneda==1)return moneda1;
           if(moneda==2)return moneda2;
           if(moneda==3)return moneda3;
           if(moneda==4)return moneda4;
           if(moneda==5)return moneda5;
           return "";
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cambiar moneda!!!!");
            e.printStackTrace();
            return "";
        }
        
    }
   /**
    * Inserts one arqcaja row from the given closing and returns true only after the update ran.
    * Any exception shows a message and returns false, and conCierre then stamps nothing.
    */
   private boolean alta(ArqueoVO arqueo) {
    try {
        DB.conecta();
        // The 52 column names and 52 placeholders must stay in the same order as the setter
        // indexes below. A column added in one place only misaligns every value after it.
        String alta = "insert into arqcaja (arq_nro, arq_numcaja, arq_fecha, arq_fechacarga, arq_hora, arq_cajinicial,"
                 + "arq_totdescredito, arq_totvencontado, arq_totdescontado, arq_totchedia, arq_totnota,"
                 + "arq_tottarcredito, arq_comcrepagado, arq_tottardebito, arq_comcontado, arq_faccrecobrado,"
                 + "arq_totgasto, arq_totvencredito, arq_totingreso, arq_totegreso, arq_efecaja, arq_borrado,"
                 + "arq_usuario, arq_totcheplazo, arq_totefecajguarani, arq_totefecajdolar, arq_totefecajreal,"
                 + "arq_totefecajpeso, arq_totefecajeuro, arq_tototrosingresos, arq_totentregacobrada, arq_totcuotacobrada, arq_totnotaemitida,"
                 + "arq_totgiro, arq_totdepbancario, arq_totconsumicion, arq_totocupacion, arq_totpiscina, arq_totcarrito,"
                 + "arq_totgreenfee, arq_totsalon, arq_tototrasentradas, arq_totinguarani, arq_totindolar, arq_totinreal,"
                 + "arq_totinpeso, arq_totineuro, arq_totdifguarani, arq_totdifdolar, arq_totdifreal, arq_totdifpeso, arq_totdifeuro)"
                 + "values" +
                                "(?,?,?,?,?,?,"
                 + "?,?,?,?,?,"
                 + "?,?,?,?,?,"
                 + "?,?,?,?,?,?,"
                 + "?,?,?,?,?,"
                 + "?,?,?,?,?,?,"
                 + "?,?,?,?,?,?,"
                 + "?,?,?,?,?,?,"
                 + "?,?,?,?,?,?,?)";
        DB.executeSqlPs(alta);
        // A missing statement is reported as not connected and handled as a failed insert. The
        // finally block still disconnects.
        if (DB.stmt == null) {
            JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
            return false;
        }
        DB.stmt.setInt(1, arqueo.getCodigo());
        DB.stmt.setString(2, arqueo.getCaja());
        DB.stmt.setString(3, arqueo.getFecha());
        DB.stmt.setString(4, arqueo.getFechacarga());
        DB.stmt.setString(5, arqueo.getHora());
        DB.stmt.setDouble(6, arqueo.getCajinicial()); 
        DB.stmt.setDouble(7, arqueo.getTotdescredito()); 
        DB.stmt.setDouble(8, arqueo.getTotvencontado());
        DB.stmt.setDouble(9, arqueo.getTotdescontado());
        DB.stmt.setDouble(10, arqueo.getTotchedia());
        DB.stmt.setDouble(11, arqueo.getTotnota()); 
        DB.stmt.setDouble(12, arqueo.getTottarcredito()); 
        DB.stmt.setDouble(13, arqueo.getComcrepagados());
        DB.stmt.setDouble(14, arqueo.getTottardebito());  
        DB.stmt.setDouble(15, arqueo.getCompcontado());
        DB.stmt.setDouble(16, arqueo.getFaccrecobrado());
        DB.stmt.setDouble(17, arqueo.getTotgasto()); 
        DB.stmt.setDouble(18, arqueo.getTotvencredito()); 
        DB.stmt.setDouble(19, arqueo.getTotingreso());
        DB.stmt.setDouble(20, arqueo.getTotegreso());
        DB.stmt.setDouble(21, arqueo.getEfecaja());
        // carArqueo never sets borrado or the values for indexes 34 to 42, so those columns
        // receive whatever a newly created ArqueoVO holds.
        DB.stmt.setInt(22, arqueo.getBorrado()); 
        DB.stmt.setInt(23, arqueo.getUsuario()); 
        DB.stmt.setDouble(24, arqueo.getTotcheplazo());
        DB.stmt.setDouble(25, arqueo.getTotefecajguarani()); 
        DB.stmt.setDouble(26, arqueo.getTotefecajdolar()); 
        DB.stmt.setDouble(27, arqueo.getTotefecajreal()); 
        DB.stmt.setDouble(28, arqueo.getTotefecajpeso()); 
        DB.stmt.setDouble(29, arqueo.getTotefecajeuro()); 
        DB.stmt.setDouble(30, arqueo.getTototrosingresos()); 
        DB.stmt.setDouble(31, arqueo.getTotentregacobrada());
        DB.stmt.setDouble(32, arqueo.getTotcuotacobrada()); 
        DB.stmt.setDouble(33, arqueo.getTotnotaemitida()); 
        DB.stmt.setDouble(34, arqueo.getArq_totgiro());
        DB.stmt.setDouble(35, arqueo.getArq_totdepbancario());
        DB.stmt.setDouble(36, arqueo.getArq_totconsumicion());
        DB.stmt.setDouble(37, arqueo.getArq_totocupacion());
        DB.stmt.setDouble(38, arqueo.getArq_totpiscina());
        DB.stmt.setDouble(39, arqueo.getArq_totcarrito());
        DB.stmt.setDouble(40, arqueo.getArq_totgreenfee());
        DB.stmt.setDouble(41, arqueo.getArq_totsalon());
        DB.stmt.setDouble(42, arqueo.getArq_tototrasentradas());
        DB.stmt.setDouble(43, arqueo.getArq_totinguarani());
        DB.stmt.setDouble(44, arqueo.getArq_totindolar());
        DB.stmt.setDouble(45, arqueo.getArq_totinreal());
        DB.stmt.setDouble(46, arqueo.getArq_totinpeso());
        DB.stmt.setDouble(47, arqueo.getArq_totineuro());
        // The five differences saved here are the values read back from the difference labels in
        // carArqueo.
        DB.stmt.setDouble(48, arqueo.getArq_totdifguarani());
        DB.stmt.setDouble(49, arqueo.getArq_totdifdolar());
        DB.stmt.setDouble(50, arqueo.getArq_totdifreal());
        DB.stmt.setDouble(51, arqueo.getArq_totdifpeso());
        DB.stmt.setDouble(52, arqueo.getArq_totdifeuro());

        // Reaching this line without an exception is the only way the method returns true.
        DB.stmt.executeUpdate();
        return true;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al Grabar Arqueo !!!!! " + e);
        e.printStackTrace();
        return false;
    } finally {
        DB.desconecta();
    }

}

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates and places every component with absolute coordinates. The listeners set up here
        // connect window opening, keys and buttons to the handlers below.
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        // The date field gets a fixed two-digit day, two-digit month and four-digit year mask. If
        // creating the mask throws, the field is built with a null formatter.
        MaskFormatter mascara = null;
        try
        {
           mascara = new MaskFormatter("##/##/####");
        }catch (Exception e) {
        }
        txtFecha = new javax.swing.JFormattedTextField(mascara);
        txtHora = new javax.swing.JTextField();
        lbCaja = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        jLabel40 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        panel1 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla2 = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        jLabel4 = new javax.swing.JLabel();
        lbDecajamoneda1 = new javax.swing.JLabel();
        lbDecajamoneda2 = new javax.swing.JLabel();
        lbDecajamoneda3 = new javax.swing.JLabel();
        lbDecajamoneda4 = new javax.swing.JLabel();
        lbDecajamoneda5 = new javax.swing.JLabel();
        lbTotefecajdolar = new javax.swing.JLabel();
        lbTotefecajreal = new javax.swing.JLabel();
        lbTotefecajpeso = new javax.swing.JLabel();
        lbTotefecajeuro = new javax.swing.JLabel();
        lbTotefecajguarani = new javax.swing.JLabel();
        lbCajinicial = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        lbTotvencontado = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        lbTottarcredito = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        tpane = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        lbTotvencredito = new javax.swing.JLabel();
        lbTotdescredito = new javax.swing.JLabel();
        lbTotdescontado = new javax.swing.JLabel();
        lbTotchequedia = new javax.swing.JLabel();
        lbComcrepagado = new javax.swing.JLabel();
        lbTottardebito = new javax.swing.JLabel();
        lbComcontado = new javax.swing.JLabel();
        lbCuotacobrada = new javax.swing.JLabel();
        lbTotnota = new javax.swing.JLabel();
        lbTotingreso = new javax.swing.JLabel();
        lbTotegreso = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        lbEfecaja = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lbTotchequeplazo = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lbTototrosingresos = new javax.swing.JLabel();
        jLabel38 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        lbEntregacobrada = new javax.swing.JLabel();
        lbTotNotasEmitidas = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        lbDesinmoneda1 = new javax.swing.JLabel();
        lbDesinmoneda2 = new javax.swing.JLabel();
        lbDesinmoneda3 = new javax.swing.JLabel();
        lbDesinmoneda4 = new javax.swing.JLabel();
        lbDesinmoneda5 = new javax.swing.JLabel();
        lbTotindolar = new javax.swing.JLabel();
        lbTotinreal = new javax.swing.JLabel();
        lbTotinpeso = new javax.swing.JLabel();
        lbTotineuro = new javax.swing.JLabel();
        lbTotinguarani = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        lbDesdifmoneda1 = new javax.swing.JLabel();
        lbDesdifmoneda2 = new javax.swing.JLabel();
        lbDesdifmoneda3 = new javax.swing.JLabel();
        lbDesdifmoneda4 = new javax.swing.JLabel();
        lbDesdifmoneda5 = new javax.swing.JLabel();
        lbTotdifdolar = new javax.swing.JLabel();
        lbTotdifreal = new javax.swing.JLabel();
        lbTotdifpeso = new javax.swing.JLabel();
        lbTotdifeuro = new javax.swing.JLabel();
        lbTotdifguarani = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        btnDetgasto = new javax.swing.JButton();
        lbTotgasto = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        btnImprimir = new javax.swing.JButton();
        btnCiecaja = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();

        // Closing the window only disposes this dialog. The windowOpened listener below starts the
        // whole counting and closing sequence.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // Every position below is an absolute x, y, width and height on a 886 by 498 window, so
        // moving one component does not shift the others.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CIERRE NRO.");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, -1, -1));

        jLabel2.setText("FECHA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 0, -1, -1));

        jLabel3.setText("HORA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 0, -1, -1));

        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumero.setText("0");
        txtNumero.setEnabled(false);
        txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }
        });
        jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 90, 20));

        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.setEnabled(false);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 20, 100, -1));

        txtHora.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtHora.setEnabled(false);
        txtHora.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHoraKeyPressed(evt);
            }
        });
        jPanel1.add(txtHora, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 90, -1));

        lbCaja.setBackground(new java.awt.Color(153, 153, 255));
        lbCaja.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCaja.setOpaque(true);
        jPanel1.add(lbCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 20, 130, 20));

        jLabel39.setText("CAJA");
        jPanel1.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 0, -1, -1));

        jLabel40.setText("MONEDA");
        jPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 0, 50, 20));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These design-time items last only until the constructor calls cmbMoneda(), which
        // replaces them with names that depend on pc_moneda.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 20, 105, 20));

        jLabel5.setText("DETALLES DE VENTAS CREDITO");
        panel1.add(jLabel5);

        // This four-column placeholder model is replaced in tablaPopular by modelo2 with its real
        // headers.
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla2.setShowHorizontalLines(false);
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        panel1.add(jScrollPane2);

        tabla1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla1.setShowHorizontalLines(false);
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        panel1.add(jScrollPane1);

        jLabel4.setText("DETALLES DE VENTAS CONTADO");
        panel1.add(jLabel4);

        // The table panel sits in a 60 by 30 slot and is hidden by the constructor.
        jPanel1.add(panel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 10, 60, 30));

        lbDecajamoneda1.setText("TOTAL EFECTIVO GUARANI");
        jPanel1.add(lbDecajamoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 130, -1, -1));

        lbDecajamoneda2.setText("TOTAL EFECTIVO DOLAR");
        jPanel1.add(lbDecajamoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 130, -1, -1));

        lbDecajamoneda3.setText("TOTAL EFECTIVO REAL");
        jPanel1.add(lbDecajamoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 130, -1, -1));

        lbDecajamoneda4.setText("TOTAL EFECTIVO PESO");
        jPanel1.add(lbDecajamoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 130, -1, -1));

        lbDecajamoneda5.setText("TOTAL EFECTIVO EURO");
        jPanel1.add(lbDecajamoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 130, -1, -1));

        lbTotefecajdolar.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajdolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajdolar.setText("0,00");
        lbTotefecajdolar.setOpaque(true);
        jPanel1.add(lbTotefecajdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 150, 140, 20));

        lbTotefecajreal.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajreal.setText("0,00");
        lbTotefecajreal.setOpaque(true);
        jPanel1.add(lbTotefecajreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 150, 140, 20));

        lbTotefecajpeso.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajpeso.setText("0,00");
        lbTotefecajpeso.setOpaque(true);
        jPanel1.add(lbTotefecajpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 150, 140, 20));

        lbTotefecajeuro.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajeuro.setText("0,00");
        lbTotefecajeuro.setOpaque(true);
        jPanel1.add(lbTotefecajeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 150, 140, 20));

        lbTotefecajguarani.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajguarani.setText("0,00");
        lbTotefecajguarani.setOpaque(true);
        jPanel1.add(lbTotefecajguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 150, 140, 20));

        lbCajinicial.setBackground(new java.awt.Color(153, 153, 255));
        lbCajinicial.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCajinicial.setText("0,00");
        lbCajinicial.setOpaque(true);
        jPanel1.add(lbCajinicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 190, 23));

        jLabel23.setText("CAJA INICIAL");
        jPanel1.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        lbTotvencontado.setBackground(new java.awt.Color(153, 153, 255));
        lbTotvencontado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotvencontado.setText("0,00");
        lbTotvencontado.setOpaque(true);
        jPanel1.add(lbTotvencontado, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 70, 190, 23));

        jLabel25.setText("TOTAL VENTA CONTADO");
        jPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 50, -1, -1));

        lbTottarcredito.setBackground(new java.awt.Color(153, 153, 255));
        lbTottarcredito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTottarcredito.setText("0,00");
        lbTottarcredito.setOpaque(true);
        jPanel1.add(lbTottarcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 70, 190, 23));

        jLabel29.setText("TOTAL TARJ. CREDITOS");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 50, -1, -1));

        tpane.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tpaneKeyPressed(evt);
            }
        });

        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbTotvencredito.setBackground(new java.awt.Color(153, 153, 255));
        lbTotvencredito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotvencredito.setText("0,00");
        lbTotvencredito.setOpaque(true);
        jPanel2.add(lbTotvencredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 20, 190, 23));

        lbTotdescredito.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdescredito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotdescredito.setText("0,00");
        lbTotdescredito.setOpaque(true);
        jPanel2.add(lbTotdescredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 70, 190, 23));

        lbTotdescontado.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdescontado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotdescontado.setText("0,00");
        lbTotdescontado.setOpaque(true);
        jPanel2.add(lbTotdescontado, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 120, 190, 23));

        lbTotchequedia.setBackground(new java.awt.Color(153, 153, 255));
        lbTotchequedia.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotchequedia.setText("0,00");
        lbTotchequedia.setOpaque(true);
        jPanel2.add(lbTotchequedia, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 190, 23));

        lbComcrepagado.setBackground(new java.awt.Color(153, 153, 255));
        lbComcrepagado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbComcrepagado.setText("0,00");
        lbComcrepagado.setOpaque(true);
        jPanel2.add(lbComcrepagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 220, 190, 23));

        lbTottardebito.setBackground(new java.awt.Color(153, 153, 255));
        lbTottardebito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTottardebito.setText("0,00");
        lbTottardebito.setOpaque(true);
        jPanel2.add(lbTottardebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 190, 23));

        lbComcontado.setBackground(new java.awt.Color(153, 153, 255));
        lbComcontado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbComcontado.setText("0,00");
        lbComcontado.setOpaque(true);
        jPanel2.add(lbComcontado, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 270, 190, 23));

        lbCuotacobrada.setBackground(new java.awt.Color(153, 153, 255));
        lbCuotacobrada.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCuotacobrada.setText("0,00");
        lbCuotacobrada.setOpaque(true);
        jPanel2.add(lbCuotacobrada, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 190, 23));

        lbTotnota.setBackground(new java.awt.Color(153, 153, 255));
        lbTotnota.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotnota.setText("0,00");
        lbTotnota.setOpaque(true);
        jPanel2.add(lbTotnota, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 70, 190, 23));

        lbTotingreso.setBackground(new java.awt.Color(153, 153, 255));
        lbTotingreso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotingreso.setText("0,00");
        lbTotingreso.setOpaque(true);
        jPanel2.add(lbTotingreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 20, 150, 23));

        lbTotegreso.setBackground(new java.awt.Color(153, 153, 255));
        lbTotegreso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotegreso.setText("0,00");
        lbTotegreso.setOpaque(true);
        jPanel2.add(lbTotegreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 70, 150, 23));

        jLabel24.setText("TOTAL DESCUENTO CREDITO");
        jPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 50, -1, -1));

        jLabel26.setText("TOTAL DESCUENTO CONTADO");
        jPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, -1, -1));

        jLabel27.setText("TOTAL CHEQUE AL DIA");
        jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        jLabel28.setText("TOTAL NOTA");
        jPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 50, -1, -1));

        jLabel30.setText("COMPRAS CREDITOS PAGADOS");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 200, -1, -1));

        jLabel31.setText("TOTAL TARJ. DEBITOS");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, -1, -1));

        jLabel32.setText("COMPRAS CONTADO");
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 250, -1, -1));

        jLabel33.setText("CUOTAS COBRADAS");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, -1, -1));

        jLabel35.setText("TOTAL INGRESO");
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 0, -1, -1));

        jLabel36.setText("TOTAL EGRESO");
        jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 50, -1, -1));

        jLabel37.setText("EFECTIVO EN CAJA");
        jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 100, -1, -1));

        lbEfecaja.setBackground(new java.awt.Color(153, 153, 255));
        lbEfecaja.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbEfecaja.setText("0,00");
        lbEfecaja.setOpaque(true);
        jPanel2.add(lbEfecaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 120, 150, 23));

        jLabel7.setText("TOTAL CHEQUE PLAZO");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 150, -1, -1));

        lbTotchequeplazo.setBackground(new java.awt.Color(153, 153, 255));
        lbTotchequeplazo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotchequeplazo.setText("0,00");
        lbTotchequeplazo.setOpaque(true);
        jPanel2.add(lbTotchequeplazo, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 170, 190, 23));

        jLabel8.setText("TOTAL VENTA CREDITO");
        jPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 0, -1, -1));

        lbTototrosingresos.setBackground(new java.awt.Color(153, 153, 255));
        lbTototrosingresos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTototrosingresos.setText("0,00");
        lbTototrosingresos.setOpaque(true);
        jPanel2.add(lbTototrosingresos, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 120, 190, 23));

        jLabel38.setText("TOTAL OTROS INGRESOS");
        jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 100, -1, -1));

        jLabel41.setText("ENTREGAS COBRADAS");
        jPanel2.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 0, -1, -1));

        lbEntregacobrada.setBackground(new java.awt.Color(153, 153, 255));
        lbEntregacobrada.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbEntregacobrada.setText("0,00");
        lbEntregacobrada.setOpaque(true);
        jPanel2.add(lbEntregacobrada, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 190, 23));

        lbTotNotasEmitidas.setBackground(new java.awt.Color(153, 153, 255));
        lbTotNotasEmitidas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotNotasEmitidas.setText("0,00");
        lbTotNotasEmitidas.setOpaque(true);
        jPanel2.add(lbTotNotasEmitidas, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 220, 190, 23));

        jLabel42.setText("TOTAL NOTAS EMITIDAS");
        jPanel2.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 200, -1, -1));

        // Tab 0 holds the general totals, and botonGen selects it with F4.
        tpane.addTab("F4 DATOS GENERALES", jPanel2);

        jPanel4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel4KeyPressed(evt);
            }
        });
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        tpane.addTab("F5 DETALLE DE CAJA", jPanel4);

        // The tab pane is placed in a 110 by 20 slot and is hidden by the constructor.
        jPanel1.add(tpane, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 10, 110, 20));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel9.setText("TOTAL EFECTIVO");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 100, 140, 20));

        lbDesinmoneda1.setText("TOTAL EFECTIVO GUARANI");
        jPanel1.add(lbDesinmoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 210, -1, -1));

        lbDesinmoneda2.setText("TOTAL EFECTIVO DOLAR");
        jPanel1.add(lbDesinmoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 210, -1, -1));

        lbDesinmoneda3.setText("TOTAL EFECTIVO REAL");
        jPanel1.add(lbDesinmoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 210, -1, -1));

        lbDesinmoneda4.setText("TOTAL EFECTIVO PESO");
        jPanel1.add(lbDesinmoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 210, -1, -1));

        lbDesinmoneda5.setText("TOTAL EFECTIVO EURO");
        jPanel1.add(lbDesinmoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 210, -1, -1));

        lbTotindolar.setBackground(new java.awt.Color(153, 153, 255));
        lbTotindolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotindolar.setText("0,00");
        lbTotindolar.setOpaque(true);
        jPanel1.add(lbTotindolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 230, 140, 20));

        lbTotinreal.setBackground(new java.awt.Color(153, 153, 255));
        lbTotinreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotinreal.setText("0,00");
        lbTotinreal.setOpaque(true);
        jPanel1.add(lbTotinreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 230, 140, 20));

        lbTotinpeso.setBackground(new java.awt.Color(153, 153, 255));
        lbTotinpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotinpeso.setText("0,00");
        lbTotinpeso.setOpaque(true);
        jPanel1.add(lbTotinpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 230, 140, 20));

        lbTotineuro.setBackground(new java.awt.Color(153, 153, 255));
        lbTotineuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotineuro.setText("0,00");
        lbTotineuro.setOpaque(true);
        jPanel1.add(lbTotineuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 230, 140, 20));

        lbTotinguarani.setBackground(new java.awt.Color(153, 153, 255));
        lbTotinguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotinguarani.setText("0,00");
        lbTotinguarani.setOpaque(true);
        jPanel1.add(lbTotinguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 230, 140, 20));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("TOTAL INGRESADO");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 180, 140, 20));

        lbDesdifmoneda1.setText("TOTAL EFECTIVO GUARANI");
        jPanel1.add(lbDesdifmoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 300, -1, -1));

        lbDesdifmoneda2.setText("TOTAL EFECTIVO DOLAR");
        jPanel1.add(lbDesdifmoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 300, -1, -1));

        lbDesdifmoneda3.setText("TOTAL EFECTIVO REAL");
        jPanel1.add(lbDesdifmoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 300, -1, -1));

        lbDesdifmoneda4.setText("TOTAL EFECTIVO PESO");
        jPanel1.add(lbDesdifmoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 300, -1, -1));

        lbDesdifmoneda5.setText("TOTAL EFECTIVO EURO");
        jPanel1.add(lbDesdifmoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 300, -1, -1));

        lbTotdifdolar.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdifdolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotdifdolar.setText("0,00");
        lbTotdifdolar.setOpaque(true);
        jPanel1.add(lbTotdifdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 320, 140, 20));

        lbTotdifreal.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdifreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotdifreal.setText("0,00");
        lbTotdifreal.setOpaque(true);
        jPanel1.add(lbTotdifreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 320, 140, 20));

        lbTotdifpeso.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdifpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotdifpeso.setText("0,00");
        lbTotdifpeso.setOpaque(true);
        jPanel1.add(lbTotdifpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 320, 140, 20));

        lbTotdifeuro.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdifeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotdifeuro.setText("0,00");
        lbTotdifeuro.setOpaque(true);
        jPanel1.add(lbTotdifeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 320, 140, 20));

        lbTotdifguarani.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdifguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotdifguarani.setText("0,00");
        lbTotdifguarani.setOpaque(true);
        jPanel1.add(lbTotdifguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 320, 140, 20));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("TOTAL DIFERENCIA");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 270, 140, 20));

        btnDetgasto.setText("F3 DETALLE GASTO");
        btnDetgasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDetgastoActionPerformed(evt);
            }
        });
        btnDetgasto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnDetgastoKeyPressed(evt);
            }
        });
        // Positioned beside the expense total label. Enter on the button and F3 anywhere both
        // click it.
        jPanel1.add(btnDetgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 100, 190, 20));

        lbTotgasto.setBackground(new java.awt.Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotgasto.setText("0,00");
        lbTotgasto.setOpaque(true);
        jPanel1.add(lbTotgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 70, 190, 23));

        jLabel34.setText("TOTAL GASTOS");
        jPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 850, 370));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnImprimir.setMnemonic('I');
        btnImprimir.setText("F4 IMPIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        jPanel3.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 120, -1));

        btnCiecaja.setText("F7 CERRAR CAJA");
        btnCiecaja.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCiecajaActionPerformed(evt);
            }
        });
        btnCiecaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCiecajaKeyPressed(evt);
            }
        });
        // Disabled at start by inicializar and enabled only at the end of calculaVentas.
        jPanel3.add(btnCiecaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 10, -1, 23));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 10, 110, 23));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 410, 830, 40));

        jLabel6.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(0, 0, 204));
        jLabel6.setText("C  I  E  R R  E     D E     C  A  J  A");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, -1, -1));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the fixed-size window. For example, on a 1366 by 768 screen the origin is (240,
        // 135).
        setBounds((screenSize.width-886)/2, (screenSize.height-498)/2, 886, 498);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Leaves without saving or stamping anything.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnCiecajaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCiecajaActionPerformed
       // Runs the closing, then recalculates from whatever rows are still open, then disposes. If
       // the insert failed, conCierre returned without disposing, so this dispose is what closes
       // the window.
       conCierre();
       calculaVentas();

       dispose();
    }//GEN-LAST:event_btnCiecajaActionPerformed

    private void btnDetgastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDetgastoActionPerformed
       // The expense viewer gets the session user's code from Conexion, not the usuario field.
       FormCongastoXcajero gasto = new FormCongastoXcajero(null,true);
       gasto.Login(Conexion.getUsua().getCodigo(), true, null);
       gasto.show();
    }//GEN-LAST:event_btnDetgastoActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
       // The count dialog is modal, so the code below runs only after it has closed.
       FormIngresoMonedasOxigen fi = new FormIngresoMonedasOxigen(this,true);
        fi.show();
        // An ok value of 0 accepts the five counted amounts and starts the calculation. Any other
        // value closes this dialog without querying or saving.
        if(fi.ok==0){
          inmoneda1 = fi.moneda1;
          inmoneda2 = fi.moneda2;
          inmoneda3 = fi.moneda3;
          inmoneda4 = fi.moneda4;
          inmoneda5 = fi.moneda5;
          // The loading dialog is modal, so fc.show() blocks until the work, queued on the event
          // thread, disposes it after the totals are ready.
          final FormCargando fc = new FormCargando(this,true);
          Runnable th = new Runnable(){
            public void run(){
              inicializar();
              calculaVentas();
              fc.dispose();
              // The closing starts right after the totals are computed, without waiting for F7.
              // The loading dialog is already disposed at that point, so conCierre's own dialogs
              // show normally.
              conCierre();
            }

          };
          java.awt.EventQueue.invokeLater(th);
            fc.show();
        }else{
          dispose();
        }
    }//GEN-LAST:event_formWindowOpened

    private void tpaneKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tpaneKeyPressed
        // Each key handler from here down forwards to botonGen, so the same shortcuts apply
        // whatever component has focus.
        botonGen(evt);
    }//GEN-LAST:event_tpaneKeyPressed

    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel2KeyPressed
      botonGen(evt);
    }//GEN-LAST:event_jPanel2KeyPressed

    private void jPanel4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel4KeyPressed
      botonGen(evt);
    }//GEN-LAST:event_jPanel4KeyPressed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
    botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
    botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla2KeyPressed
     botonGen(evt);
    }//GEN-LAST:event_tabla2KeyPressed

    private void btnCiecajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCiecajaKeyPressed
     botonGen(evt);
    }//GEN-LAST:event_btnCiecajaKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
     botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
     botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
    // Asks for confirmation before reprinting, and does nothing when it is cancelled.
    DialogoAviso d = new DialogoAviso(this, true,"Imprimir ultimo cierre??");
    d.show();
    if(d.getReturnStatus()==DialogoAviso.RET_OK){
        // With pc_tipcieimp 0 the stored report for the last saved closing is printed. Otherwise
        // the current in-memory totals are reprinted through carArqueo.
        if(conf.getPc_tipcieimp() == 0){
          repdetcaja r = new repdetcaja();
          // The report number comes from ultCod, the highest stored closing number, and not from
          // arqueo.
          r.runReport(DAOArqueo.ultCod());
        }else{
           ImpMatarqueo m = new ImpMatarqueo();
           // Totals here come from the fields as they stand, so before calculaVentas has run they
           // are the zeros from construction.
           carArqueo();
           m.Imprimir(usuario,arqueo,lisalterado);
        }
      }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnDetgastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnDetgastoKeyPressed
    // Enter activates the focused button, and the key is then also passed to the shared shortcuts.
    if(evt.getKeyCode()==KeyEvent.VK_ENTER){
      btnDetgasto.doClick();
    }
     botonGen(evt);
    }//GEN-LAST:event_btnDetgastoKeyPressed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
     if(evt.getKeyCode()==KeyEvent.VK_ENTER){
      btnImprimir.doClick();
    }
     botonGen(evt);
    }//GEN-LAST:event_btnImprimirKeyPressed

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumeroKeyPressed
      botonGen(evt);
    }//GEN-LAST:event_txtNumeroKeyPressed

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
      botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtHoraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtHoraKeyPressed
    botonGen(evt);
    }//GEN-LAST:event_txtHoraKeyPressed

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Started this way, no Login call is made, so usuario stays 0 for the closing and
                // its updates.
                FormArqueoOxigen dialog = new FormArqueoOxigen(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Ends the whole program when this dialog's window is closed.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCiecaja;
    private javax.swing.JButton btnDetgasto;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    /**
     * The selected index of this combo is passed to aCambio for every converted label.
     */
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel23;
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
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lbCaja;
    private javax.swing.JLabel lbCajinicial;
    private javax.swing.JLabel lbComcontado;
    private javax.swing.JLabel lbComcrepagado;
    private javax.swing.JLabel lbCuotacobrada;
    private javax.swing.JLabel lbDecajamoneda1;
    private javax.swing.JLabel lbDecajamoneda2;
    private javax.swing.JLabel lbDecajamoneda3;
    private javax.swing.JLabel lbDecajamoneda4;
    private javax.swing.JLabel lbDecajamoneda5;
    private javax.swing.JLabel lbDesdifmoneda1;
    private javax.swing.JLabel lbDesdifmoneda2;
    private javax.swing.JLabel lbDesdifmoneda3;
    private javax.swing.JLabel lbDesdifmoneda4;
    private javax.swing.JLabel lbDesdifmoneda5;
    private javax.swing.JLabel lbDesinmoneda1;
    private javax.swing.JLabel lbDesinmoneda2;
    private javax.swing.JLabel lbDesinmoneda3;
    private javax.swing.JLabel lbDesinmoneda4;
    private javax.swing.JLabel lbDesinmoneda5;
    private javax.swing.JLabel lbEfecaja;
    private javax.swing.JLabel lbEntregacobrada;
    private javax.swing.JLabel lbTotNotasEmitidas;
    private javax.swing.JLabel lbTotchequedia;
    private javax.swing.JLabel lbTotchequeplazo;
    private javax.swing.JLabel lbTotdescontado;
    private javax.swing.JLabel lbTotdescredito;
    private javax.swing.JLabel lbTotdifdolar;
    private javax.swing.JLabel lbTotdifeuro;
    /**
     * The difference labels also serve as the source of the stored differences, since carArqueo
     * parses their text back into numbers.
     */
    private javax.swing.JLabel lbTotdifguarani;
    private javax.swing.JLabel lbTotdifpeso;
    private javax.swing.JLabel lbTotdifreal;
    private javax.swing.JLabel lbTotefecajdolar;
    private javax.swing.JLabel lbTotefecajeuro;
    private javax.swing.JLabel lbTotefecajguarani;
    private javax.swing.JLabel lbTotefecajpeso;
    private javax.swing.JLabel lbTotefecajreal;
    private javax.swing.JLabel lbTotegreso;
    private javax.swing.JLabel lbTotgasto;
    private javax.swing.JLabel lbTotindolar;
    private javax.swing.JLabel lbTotineuro;
    private javax.swing.JLabel lbTotingreso;
    private javax.swing.JLabel lbTotinguarani;
    private javax.swing.JLabel lbTotinpeso;
    private javax.swing.JLabel lbTotinreal;
    private javax.swing.JLabel lbTotnota;
    private javax.swing.JLabel lbTototrosingresos;
    private javax.swing.JLabel lbTottarcredito;
    private javax.swing.JLabel lbTottardebito;
    private javax.swing.JLabel lbTotvencontado;
    private javax.swing.JLabel lbTotvencredito;
    private javax.swing.JPanel panel1;
    /**
     * Holds the cash sales of type 1 through modelo1. tabla2 below holds the credit sales of types
     * 2 and 3 through modelo2.
     */
    private javax.swing.JTable tabla1;
    private javax.swing.JTable tabla2;
    private javax.swing.JTabbedPane tpane;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtNumero;
    // End of variables declaration//GEN-END:variables
}
