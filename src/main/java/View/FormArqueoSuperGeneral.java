/*
 * Builds and records a daily general cash close in a modal Swing dialog. When the window opens,
 * calculaVentas reads today's rows whose close number is still 0 from sales, sale payments, notes,
 * cheques, purchase payments, cash purchases, expenses, petty cash, advances and paid salaries. It
 * keeps the totals in instance fields that feed the labels and both sales tables. The close button
 * runs conCierre, which copies those fields into an ArqueoVO through carArqueo, inserts it with
 * alta, stamps each source table with the new close number and may print a ticket through
 * Imprimir. A calculation must come before a close, because carArqueo only copies what
 * calculaVentas left in the fields.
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
import Controler.DAOParametro;
import Controler.DAOProalteracion;
import Controler.DAOUsuario;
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
import Model.ParametroVO;
import Model.UsuarioVO;
import Model.VentacabVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.repdetcaja;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSize;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceSeguridad so a caller can pass the logged user in through Login; that user
 * number is saved on the close and handed to the expense detail dialog and to Imprimir. Most state
 * sits in the double fields near the end of the class. calculaVentas writes them and carArqueo
 * reads them, so they describe the last calculation rather than the current database contents.
 */
public class FormArqueoSuperGeneral extends javax.swing.JDialog implements InterfaceSeguridad{
    

    /**
     * The order matters. initComponents creates the widgets, tablaPopular swaps in the two table
     * models, inicializar fills the header and zeroes the labels, and cmbMoneda() replaces the
     * combo items with the configured ordering. conf is already loaded here because field
     * initializers run before the constructor body. No totals are computed yet; that happens when
     * the window opens.
     */
    public FormArqueoSuperGeneral(java.awt.Frame parent, boolean modal) {
       super(parent, modal);
       initComponents();
       tablaPopular();
       inicializar();
         cmbMoneda();
        // Each heading takes the currency name for its slot under pc_moneda. With pc_moneda 1,
        // slot 1 reads TOTAL EFECTIVO DOLAR and slot 2 reads TOTAL EFECTIVO GUARANI, matching the
        // order of the combo entries.
        lbDecajamoneda1.setText("TOTAL EFECTIVO "+ cmbMoneda(1,conf.getPc_moneda()));
        lbDecajamoneda2.setText("TOTAL EFECTIVO "+ cmbMoneda(2,conf.getPc_moneda()));
        lbDecajamoneda3.setText("TOTAL EFECTIVO "+ cmbMoneda(3,conf.getPc_moneda()));
        lbDecajamoneda4.setText("TOTAL EFECTIVO "+ cmbMoneda(4,conf.getPc_moneda()));
        lbDecajamoneda5.setText("TOTAL EFECTIVO "+ cmbMoneda(5,conf.getPc_moneda()));
    }
    
    /**
     * Replaces the four-column design-time models of both tables with modelo1 and modelo2 and
     * gives them their real headers. It must run after initComponents, which creates the tables,
     * and before calculaVentas adds any rows.
     */
    private  void tablaPopular(){
         // Column dragging is turned off so the on-screen columns stay in the positions that
         // addRow fills: number, time and total, plus client in the credit table.
         tabla1.getTableHeader().setReorderingAllowed(false);
         tabla1.setModel(modelo1);
         String col[]=new String[3];
         col[0]="FAC. NRO.";
         col[1]="HORA";
         col[2]="TOTAL";
         // Only the three headers are set here; the rows are added later by calculaVentas for each
         // cash sale it reads.
         modelo1.setDataVector(null, col);
         tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
         tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
         tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
         // A single centering renderer is installed on every column of both tables, so all cells,
         // totals included, are drawn centered.
         DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
         tcr.setHorizontalAlignment(SwingConstants.CENTER);
         tabla1.getColumnModel().getColumn(0).setCellRenderer(tcr);
         tabla1.getColumnModel().getColumn(1).setCellRenderer(tcr);
         tabla1.getColumnModel().getColumn(2).setCellRenderer(tcr);
         tabla2.getTableHeader().setReorderingAllowed(false);
         tabla2.setModel(modelo2);
         String col2[]=new String[4];
         col2[0]="FAC. NRO.";
         col2[1]="HORA";
         col2[2]="TOTAL";
         col2[3]="CLIENTE";
         modelo2.setDataVector(null, col2);
         tabla2.getColumnModel().getColumn(0).setPreferredWidth(100);
         tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
         tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
         // The client column is made wider than the others because it shows surname and name
         // together.
         tabla2.getColumnModel().getColumn(3).setPreferredWidth(150);
         tabla2.getColumnModel().getColumn(0).setCellRenderer(tcr);
         tabla2.getColumnModel().getColumn(1).setCellRenderer(tcr);
         tabla2.getColumnModel().getColumn(2).setCellRenderer(tcr);
         tabla2.getColumnModel().getColumn(3).setCellRenderer(tcr);  
    }
    
    /**
     * Resets the header fields and every summary label to 0,00 and disables the close button,
     * which calculaVentas enables again once the fields hold totals. It runs in the constructor
     * and again when the window opens.
     */
    private void inicializar(){
        // The shown number comes from DAOArqueo.ultCod()+1. The close that is actually saved is
        // numbered by this class's own ultCod()+1, read by carArqueo at close time.
        txtNumero.setText(String.valueOf(DAOArqueo.ultCod()+1));
        txtFecha.setValue(ut.fechaActual());
        txtHora.setText(ut.getHora());
        lbCaja.setText(ut.nombrePC());
        // Index 0 is the first currency slot; calculaVentas passes the selected index to
        // ut.aCambio for every converted summary label.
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
        btnCiecaja.setEnabled(false);        
    }
    
    /**
     * Recomputes every total for today from rows not yet closed and refreshes both tables and the
     * labels. Each section zeroes its fields before summing, so repeated calls do not accumulate.
     * Amounts are kept in the stored currency; only label text is converted to the combo's
     * currency with ut.aCambio, while carArqueo later saves the unconverted fields. It ends by
     * enabling and focusing the close button.
     */
    private void calculaVentas(){
        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // visit unchanged.
        for (int i = modelo1.getRowCount()-1; i>=0; i--) {
            modelo1.removeRow(i);
        }
        for (int i = modelo2.getRowCount()-1; i>=0; i--) {
            modelo2.removeRow(i);
        }      
        // A fresh list on every call. It gathers the altered-product rows of each sale read below,
        // and ciePalteracion later stamps them one by one using the value at index 4.
        lisalterado=new ArrayList<String[]>();
        totvencontado=0;
        totvencredito=0;      
        totdescontado=0;
        totdescredtio=0;
        // Only confirmed, not-deleted sales of today with close number 0 are read. ven_fecha is
        // compared as text with ut.fechaActual(), so both must use the same date format.
        String sql="select * from ventacab where ven_cierrecajagennro = 0 and ven_confirmado=1 and ven_borrado=0";
        
        sql+=" and ven_fecha='"+ut.fechaActual()+"'";    

        
        sql+="order by ven_nro";
        // DAOVenta.listaVentaSql runs the assembled statement; the loop then walks the sales in
        // ven_nro order.
        List<VentacabVO> lisventa=DAOVenta.listaVentaSql(sql);
        for (int i = 0; i < lisventa.size(); i++){
            VentacabVO venta=lisventa.get(i);
            // The altered-product rows of every sale are kept, whatever its sale type, including
            // types that are not listed below.
            List<String[]> lis=DAOProalteracion.lista(venta.getCodigo());
            for (String dat[]:lis){
                lisalterado.add(dat);
            }
            // Type 1 goes to the cash table with date and time. Types 2 and 3 go to the credit
            // table with time and client name. A sale of any other type is neither listed nor
            // totalled, although its altered-product rows were already collected.
            if (venta.getTipoventa()==1){
                String dat[]=new String[3];
                dat[0]=String.valueOf(venta.getCodigo());
                dat[1]=venta.getFecha()+" "+venta.getHora();
                // The cell shows the total converted to the selected currency and formatted, while
                // totvencontado adds the unconverted value. A sale of 150000 therefore always adds
                // exactly 150000 to the field, whatever currency is selected.
                dat[2]=ut.cambDecimal(ut.aCambio(venta.getTotal(),cmbMoneda.getSelectedIndex()));
                modelo1.addRow(dat);
                totvencontado+=venta.getTotal();
                totdescontado+=venta.getDescuento();
            }else if (venta.getTipoventa()==2 || venta.getTipoventa() == 3 ){
                String dat[]=new String[4];
                dat[0]=String.valueOf(venta.getCodigo());
                dat[1]=venta.getHora();
                dat[2]=ut.cambDecimal(ut.aCambio(venta.getTotal(),cmbMoneda.getSelectedIndex()));
                // Each credit sale row triggers its own database lookup, keyed by the trimmed
                // cedula of the sale's client.
                dat[3]=nombreCliente(ut.trim(venta.getCliente().getCedula()));
                modelo2.addRow(dat);
                totvencredito+=venta.getTotal();
                totdescredtio+=venta.getDescuento();
            }
            
        }   
          // Adds the item-level discounts of today's unclosed cash sales (ven_tipo 1) to the
          // header discounts summed in the loop, so totdescontado holds both kinds. Example:
          // header discounts of 2000 plus item discounts of 3000 give 5000.
          String sqlTotit="select SUM(det_descuento) as total from ventadet lef join ventacab on ven_nro = det_nro where ven_tipo = 1 and ven_cierrecajagennro = 0 and ven_confirmado=1 and ven_borrado=0";
       sqlTotit+=" and ven_fecha='"+ut.fechaActual()+"'";
        double totxitem= DAOVenta.destotxitem(sqlTotit);
        totdescontado+=totxitem;
        
        // Advances paid today and still at close number 0. Because of coalesce, the sum is 0
        // rather than NULL when no row matches, so rs.next() still finds one row. Each of these
        // direct queries opens and closes its own connection.
        totaladelanto=0;
        try {
            String sqlbuscaadelantos="select coalesce(sum(ad_monto),0) as total from adelanto where ad_cierrecajagennro=0 and ad_borrado = 0 ";
             sqlbuscaadelantos+=" and ad_fecha='"+ut.fechaActual()+"'";
            Connection con= Conexion.conectar();
            PreparedStatement ps=con.prepareStatement(sqlbuscaadelantos);
            ResultSet rs=ps.executeQuery();
            if(rs.next()){
                totaladelanto=rs.getDouble("total");
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
         // Paid salary settlements are matched on their payment date. to_char turns liq_fechapago
         // into dd/MM/yyyy text so it can be compared with ut.fechaActual(); the match therefore
         // depends on that method producing the same format.
         totalsalario=0;
        try {
            String sqlbuscaadelantos="select coalesce(sum(liq_saldo),0) as total from liquidaciones where liq_cierrecajagennro=0 and liq_borrado = 0 and liq_pagado = 1 ";
           sqlbuscaadelantos+=" and to_char(liq_fechapago,'dd/MM/yyyy')='"+ut.fechaActual()+"'";
            Connection con= Conexion.conectar();
            PreparedStatement ps=con.prepareStatement(sqlbuscaadelantos);
            ResultSet rs=ps.executeQuery();
            if(rs.next()){
                totalsalario=rs.getDouble("total");
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
       
        /*Pago de Ventas*/
        totalnota=0;
        // Sale payments. Every counter below is zeroed first, including the five per-currency cash
        // fields that the petty cash loop later adds to.
        totfaccrecobrado=0;
        totcobentrega=0;
        totcobcuota=0;
        tottarcredito=0;
        tottardebito=0;
        totingreso=0;
        totefecajguarani=0;
        totefecajdolar=0;
        totefecajreal=0;
        totefecajpeso=0;
        totefecajeuro=0;
        tototrosingresos=0;
        // Only today's not-deleted payments with close number 0 are read, ordered by pven_nro.
        String sqlPventa="select * from pagoventa where pven_borrado=0 and pven_cierrecajagennro = 0";
         sqlPventa+=" and pven_fecha='"+ut.fechaActual()+"'";
        sqlPventa+=" order by pven_nro";
        List<PagoventaVO> lispagventa=DAOPagoventa.lisPagventaSQL(sqlPventa);
        for (int j = 0; j < lispagventa.size(); j++) {
            PagoventaVO pago=lispagventa.get(j);
            // Notes, credit cards and debit cards are summed for every payment, whatever its
            // operation type.
            totalnota+=pago.getTotalnota();
            tottarcredito+=pago.getTotaltcredito();
            tottardebito+=pago.getTotaltdebito();
            // Operation types 4 and 5 count as collected credit. A type 4 payment with
            // sub-operation 0 is an entry; any other type 4 or 5 payment counts as an instalment.
            // Both are net of exoneration. Example: montoreci 100000 with exoneracion 5000, type 4
            // and sub-operation 0, adds 100000 to totfaccrecobrado and 95000 to totcobentrega.
            if (pago.getTipooperacion()==4 || pago.getTipooperacion() == 5){
                totfaccrecobrado+=pago.getMontoreci();
                if (pago.getNrosuboperacion() == 0 && pago.getTipooperacion() == 4){
                  totcobentrega+=pago.getMontoreci()-pago.getExoneracion();
                }else{
                   totcobcuota+=pago.getMontoreci()-pago.getExoneracion();
                }
            }                
            // Type 6 payments add to other income only the part not paid by cheque, card or note.
            // Example: 50000 received, with 10000 of it by credit card, adds 40000.
            if (pago.getTipooperacion()==6)
                tototrosingresos+=pago.getMontoreci()-(pago.getTotalcheque()+pago.getTotaltcredito()+pago.getTotaltdebito()+pago.getTotalnota());
            // Cash income counts only payments flagged efectivo 1 that are not of type 3. For
            // types 4 and 5 the change is not subtracted; for the others it is. Example: a type 1
            // payment of 120000 with 20000 change and 30000 by debit card adds 70000 to
            // totingreso.
            if (pago.getEfectivo()==1 && pago.getTipooperacion()!=3){
                if (pago.getTipooperacion() == 4 || pago.getTipooperacion() == 5){
                    totingreso+=pago.getMontoreci()-(pago.getExoneracion()+pago.getTotalcheque()+pago.getTotaltcredito()+pago.getTotaltdebito()+pago.getTotalnota());
                }else{
                    totingreso+=pago.getMontoreci()-(pago.getExoneracion()+pago.getVuelto()+pago.getTotalcheque()+pago.getTotalnota()+pago.getTotaltcredito()+pago.getTotaltdebito());
                }
                // Cash per currency is the amount received in that currency minus the change given
                // back in it, summed over all qualifying payments.
                totefecajguarani+=pago.getToteguarani()-pago.getTotvueguarani();
                totefecajdolar+=pago.getTotedolar()-pago.getTotvuedolar();
                totefecajreal+=pago.getTotereal()-pago.getTotvuereal();
                totefecajpeso+=pago.getTotepeso()-pago.getTotvuepeso();
                totefecajeuro+=pago.getToteeuro()-pago.getTotvueeuro();
            }
        }
        // The clamp acts on each summed currency total after the loop, so one payment can still
        // offset another within it. Example: guarani sums of 40000 and -60000 give -20000, which
        // is stored as 0. It runs before petty cash is added, so petty cash amounts are never
        // clamped.
        if(totefecajguarani<0)totefecajguarani=0;
        if(totefecajdolar<0)totefecajdolar=0;
        if(totefecajreal<0)totefecajreal=0;
        if(totefecajpeso<0)totefecajpeso=0;
        if(totefecajeuro<0)totefecajeuro=0;
       
       /*Notas Emitidas*/
        totnotaemitida=0;
        // Issued notes are summed from n_montodnota of today's unclosed, not-deleted notes. The
        // total is shown on its own and saved as arq_totnotaemitida; it is not part of income or
        // egress.
        String sqlBusnotas="select n_montodnota from nota_cab where n_cierrecajagennro=0 and n_borrado = 0";
         sqlBusnotas+=" and n_fecha='"+ut.fechaActual()+"'";
        sqlBusnotas+=" order by n_nro";
        List<NotacreditoVO> lisnot=DAONotacredito.busNotas(sqlBusnotas);
        for(NotacreditoVO not:lisnot){
            totnotaemitida+=not.getN_montodnota();
        }
        /*Cheques*/
        totchedia=0;
        totcheplazo=0;
        // Cheques with tipoplazo 1 go to the same-day total and cheques with 2 to the deferred
        // total; any other value is left out of both.
        String sqlCheque="select * from chequereci where che_cierrecajagennro = 0 and che_borrado = 0";
         sqlCheque+=" and che_fecha='"+ut.fechaActual()+"'";
        sqlCheque+=" order by che_nro";
        List<ChequeVO> lischeque=DAOChequereci.listaChequeSql(sqlCheque);
        for (int i = 0; i < lischeque.size(); i++) {
            ChequeVO cheque=lischeque.get(i);
            if (cheque.getTipoplazo()==1)
                totchedia+=cheque.getMonto();
            else if (cheque.getTipoplazo()==2)
                totcheplazo+=cheque.getMonto();
        }
        /*Pago de Compras*/
        totcomcontado=0;
        totcomcrepagado=0;
        // Credit purchase payments. Only pag_tipo 4 rows with a positive pag_nrocierre are read,
        // and of those only purchases whose tipcompra is not 1 count, each as amount received
        // minus change. Example: 80000 paid with 5000 change adds 75000.
        String sqlPcompra="select * from pago_comp where pag_cierrecajagennro = 0 and pag_borrado=0 and pag_tipo = 4  and pag_nrocierre > 0 ";
        sqlPcompra+=" and pag_fecha='"+ut.fechaActual()+"'";
        List<PagocompraVO> lispagcompra=DAOPagocompra.lis_pago_compSQL(sqlPcompra);
        for (int i = 0; i < lispagcompra.size(); i++) {
            PagocompraVO pago=lispagcompra.get(i);
            if (pago.getTipcompra()!=1){
                totcomcrepagado=totcomcrepagado+pago.getMontoreci()-pago.getVuelto();
            }
        }
          // Cash purchases are summed from compracon_cab by payment date, with com_activo 0 and
          // com_pagado 1; coalesce gives 0 when none match.
          totcomcontado=0;
        try {
            String sqlbuscapcompracontado="select coalesce(sum(com_total),0) as total from compracon_cab where com_cierrecajagennro=0 and com_activo = 0  and com_pagado = 1 ";
             sqlbuscapcompracontado+=" and to_char(com_fechapago,'dd/MM/yyyy')='"+ut.fechaActual()+"'";
            Connection con= Conexion.conectar();
            PreparedStatement ps=con.prepareStatement(sqlbuscapcompracontado);
            ResultSet rs=ps.executeQuery();
            if(rs.next()){
                totcomcontado=rs.getDouble("total");
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
        /*Gastos*/
        totgasto=0;
        // Only expenses whose recording user has us_nivel above 1 are read, through a subquery on
        // usuario.
        String sqlGasto="select * from gasto where g_cierrecajagennro = 0 and g_borrado = 0";
        sqlGasto+=" and g_fecha='"+ut.fechaActual()+"' and (select us_nivel from usuario where us_nro = g_usuario) > 1";
        List<GastoVO> lisgasto=DAOGasto.lis_gastoSQL(sqlGasto);
        for (int i = 0; i < lisgasto.size(); i++) {
            GastoVO gasto=lisgasto.get(i);
            // When pc_empresa is neither 0 nor 8, every expense read counts. When it is 0 or 8,
            // only expenses with g_tipgasto above 2 count.
            if(conf.getPc_empresa() != 0 && conf.getPc_empresa() != 8 ){
                totgasto+=gasto.getMonto();
            }else{
                if(gasto.getG_tipgasto()>2)
                    totgasto+=gasto.getMonto();
            }
            
        }
        /*Caja chica*/
        totcajinicial=0;
        // Petty cash is the only section limited to this PC's name. Each header's total adds to
        // the opening cash. Each detail line adds its amount to the cash of its currency slot 1 to
        // 5; detail lines with any other currency value are ignored.
        String sqlCajchica="select * from cajchica where caj_cierrecajagennro=0 and caj_caja='"+ut.nombrePC()+"'";
         sqlCajchica+=" and caj_fecha='"+ut.fechaActual()+"'";
        List<CajchicaVO> liscaj=DAOCajchica.Lista(sqlCajchica);
        for (CajchicaVO caj: liscaj){
            totcajinicial+=caj.getTotal();
            // One detail query runs per petty cash header, and deleted detail lines are skipped.
            List<DetcajchicaVO> lisdet=DAOCajchica.Detlista("select * from detcajchica where dcaj_nro="+caj.getCodigo()+" and dcaj_borrado=0");
            for (DetcajchicaVO det:lisdet){
                if (det.getMoneda()==1)
                    totefecajguarani+=det.getMonto();
                if (det.getMoneda()==2)
                    totefecajdolar+=det.getMonto();
                if (det.getMoneda()==3)
                    totefecajreal+=det.getMonto();
                if (det.getMoneda()==4)
                    totefecajpeso+=det.getMonto();                
                if (det.getMoneda()==5)
                    totefecajeuro+=det.getMonto();
            }
        }
        // Egress starts as the expense total. Only when pc_empresa is 0 or 8 does it also take
        // credit purchase payments, salaries, advances and cash purchases, and only then do both
        // kinds of cheque count as income.
        totegreso=totgasto;
        if(conf.getPc_empresa() == 0 || conf.getPc_empresa() == 8 ){
            totegreso+= totcomcrepagado+  totalsalario +  totaladelanto + totcomcontado;
            totingreso+= totchedia+totcheplazo;
        
        }
        // Example: opening cash 50000, income 300000 and egress 80000 give 270000 in the till.
        // Unlike the per-currency fields, this result is not clamped and can be negative.
        totefecaja=totcajinicial+totingreso-totegreso;
        // Each summary label is converted with ut.aCambio to the currency selected in the combo;
        // the fields themselves stay unconverted for carArqueo.
        lbCuotacobrada.setText(ut.cambDecimal(ut.aCambio(totcobcuota,cmbMoneda.getSelectedIndex())));
        lbEntregacobrada.setText(ut.cambDecimal(ut.aCambio(totcobentrega,cmbMoneda.getSelectedIndex())));
        lbTotvencredito.setText(ut.cambDecimal(ut.aCambio(totvencredito,cmbMoneda.getSelectedIndex())));
        lbTotdescredito.setText(ut.cambDecimal(ut.aCambio(totdescredtio,cmbMoneda.getSelectedIndex())));
        lbTotvencontado.setText(ut.cambDecimal(ut.aCambio(totvencontado,cmbMoneda.getSelectedIndex()))); 
        lbTotdescontado.setText(ut.cambDecimal(ut.aCambio(totdescontado,cmbMoneda.getSelectedIndex()))); 
        lbTotnota.setText(ut.cambDecimal(ut.aCambio(totalnota,cmbMoneda.getSelectedIndex()))); 
        lbTottarcredito.setText(ut.cambDecimal(ut.aCambio(tottarcredito,cmbMoneda.getSelectedIndex())));    
        lbTottardebito.setText(ut.cambDecimal(ut.aCambio(tottardebito,cmbMoneda.getSelectedIndex())));    
        lbTotchequedia.setText(ut.cambDecimal(ut.aCambio(totchedia,cmbMoneda.getSelectedIndex())));  
        lbTotchequeplazo.setText(ut.cambDecimal(ut.aCambio(totcheplazo,cmbMoneda.getSelectedIndex())));  
        lbComcontado.setText(ut.cambDecimal(ut.aCambio(totcomcontado,cmbMoneda.getSelectedIndex()))); 
        lbComcrepagado.setText(ut.cambDecimal(ut.aCambio(totcomcrepagado,cmbMoneda.getSelectedIndex())));             
        lbTotgasto.setText(ut.cambDecimal(ut.aCambio(totgasto,cmbMoneda.getSelectedIndex())));         
        lbCajinicial.setText(ut.cambDecimal(ut.aCambio(totcajinicial,cmbMoneda.getSelectedIndex())));         
        lbTotingreso.setText(ut.cambDecimal(ut.aCambio(totingreso,cmbMoneda.getSelectedIndex())));    
        lbTotegreso.setText(ut.cambDecimal(ut.aCambio(totegreso,cmbMoneda.getSelectedIndex())));    
        // The five per-currency labels skip aCambio, since each field already holds an amount in
        // its own currency.
        lbTotefecajguarani.setText(ut.cambDecimal(totefecajguarani));         
        lbTotefecajdolar.setText(ut.cambDecimal(totefecajdolar));         
        lbTotefecajreal.setText(ut.cambDecimal(totefecajreal));         
        lbTotefecajpeso.setText(ut.cambDecimal(totefecajpeso));         
        lbTotefecajeuro.setText(ut.cambDecimal(totefecajeuro));  
        lbEfecaja.setText(ut.cambDecimal(ut.aCambio(totefecaja,cmbMoneda.getSelectedIndex())));  
        lbTototrosingresos.setText(ut.cambDecimal(ut.aCambio(tototrosingresos,cmbMoneda.getSelectedIndex())));         
          lbTotNotasEmitidas.setText(ut.cambDecimal(ut.aCambio(totnotaemitida,cmbMoneda.getSelectedIndex())));  
        jLabelPagoadelantos.setText(ut.cambDecimal(ut.aCambio(totaladelanto,cmbMoneda.getSelectedIndex())));  
        jLabelPagosalarios.setText(ut.cambDecimal(ut.aCambio(totalsalario,cmbMoneda.getSelectedIndex())));  
        // The close button becomes usable only at this point, once the fields hold totals; focus
        // moves to it so Enter or F7 can trigger it.
        btnCiecaja.setEnabled(true);
        btnCiecaja.requestFocus();
    }
    
    /**
     * Looks up the client by trimmed cedula using a bound parameter and returns the surname and
     * name joined as SURNAME ,NAME. Only the first matching row is read. Errors are shown in a
     * message dialog and printed, and the method still returns the joined text.
     */
    private String nombreCliente(String cedula){
        String apellido=null;
        String nombre=null;
        try {
            Connection con= Conexion.conectar();
            PreparedStatement ps=con.prepareStatement("select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre from clientes where trim(cli_cedula)=?");
            ps.setString(1, cedula);
            ResultSet rs=ps.executeQuery();
            if(rs.next()){
                apellido=rs.getString("cli_apelli");
                nombre=rs.getString("cli_nombre");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente");
            ex.printStackTrace();
        }
        return apellido+" ,"+nombre;
    }
    
    /**
     * Copies the fields left by the last calculaVentas into a new ArqueoVO, so it must run after a
     * calculation. The close date and the load date are both today's date, and the time is the
     * current time. usuario is whatever Login stored, or 0 if Login never ran.
     */
    private void carArqueo(){
        arqueo=new ArqueoVO();
        // Example: with closes up to 41 stored, the new close gets 42. With none stored, ultCod
        // yields 1 and the close gets 2.
        arqueo.setCodigo(ultCod()+1);
        arqueo.setCaja(ut.nombrePC());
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
        // totfaccrecobrado, the gross amount received on credit collections, is saved separately
        // from the entry and instalment amounts set below, which are net of exoneration.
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
        arqueo.setUsuario(usuario);
        arqueo.setTotentregacobrada(totcobentrega);
        arqueo.setTotcuotacobrada(totcobcuota);
        arqueo.setTotnotaemitida(totnotaemitida);
        arqueo.setArq_totaladelanto((totaladelanto));
        arqueo.setArq_totalsalario(totalsalario);
    }
    
    /**
     * Fills the header fields and most summary labels from arqueo, converting each amount with the
     * combo's currency index, including the per-currency cash amounts. arqueo must already be set,
     * or the first getter throws.
     */
    private void carTexto(){
        int m=cmbMoneda.getSelectedIndex();
        txtNumero.setText(String.valueOf(arqueo.getCodigo()));
        txtFecha.setValue(arqueo.getFecha());
        lbCaja.setText(arqueo.getCaja());
        txtHora.setText(arqueo.getHora());
        lbCajinicial.setText(ut.cambDecimal(ut.aCambio(arqueo.getCajinicial(),m)));
        lbTotdescredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotdescredito(),m)));
        lbTotvencontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotvencontado(),m)));
        lbTotdescontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotdescontado(),m))); 
        lbTotchequedia.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotchedia(),m)));   
        lbTotchequeplazo.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotcheplazo(),m)));   
        lbTotnota.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotnota(),m))); 
        lbTottarcredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTottarcredito(),m)));   
        lbComcrepagado.setText(ut.cambDecimal(ut.aCambio(arqueo.getComcrepagados(),m)));   
        lbTottardebito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTottardebito(),m)));   
        lbComcontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getCompcontado(),m)));   
        lbCuotacobrada.setText(ut.cambDecimal(ut.aCambio(arqueo.getFaccrecobrado(),m)));   
        lbTotgasto.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotgasto(),m)));  
        lbTotvencredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotvencredito(),m))); 
        lbTotingreso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotingreso(),m)));   
        lbTotegreso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotegreso(),m)));   
        lbEfecaja.setText(ut.cambDecimal(ut.aCambio(arqueo.getEfecaja(),m)));  
        lbTotefecajguarani.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajguarani(),m)));   
        lbTotefecajdolar.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajdolar(),m)));   
        lbTotefecajreal.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajreal(),m)));   
        lbTotefecajpeso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajpeso(),m)));   
        lbTotefecajeuro.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajeuro(),m)));     
    }
    
    /**
     * Asks for confirmation and, on OK, runs the close in a fixed order: build the ArqueoVO,
     * insert it, stamp each source table with its number, then offer printing and show the done
     * message. On cancel nothing is written.
     */
    private void conCierre(){
        DialogoAviso dialog= new DialogoAviso(null,true,"Desea Realizar Cierre de Caja??");
        // show() on a modal dialog blocks until the dialog is closed, so getReturnStatus then
        // reads the user's answer.
        dialog.show();
        if (dialog.getReturnStatus()==DialogoAviso.RET_OK){
            carArqueo();
            // If the insert fails, the close stops here, so no rows are tagged with a number that
            // has no arqueo row.
            if (!alta(arqueo))
                return;
            // Stamping runs before printing because Imprimir lists expenses, cash and credit
            // purchases, advances and salaries by the new close number. Each stamping method
            // catches its own errors and shows a message, so a failure in one does not stop the
            // ones after it.
            cieCajchica();
            ciePagventa();
            cieVentas();
            ciePagcomp();
            cieChereci();
            cieGasto();
            // ciePalteracion works from lisalterado as built by the last calculaVentas call.
            ciePalteracion();
            cieNotaEmitidas();
            cierreadelantos();
            cierresalarios();
            cierrepagocompracontado();
            // pc_tipcieimp chooses the print path. 0 runs the repdetcaja report for the number of
            // the saved arqueo, and 1 prints the ticket built by Imprimir. Any other value prints
            // nothing.
            if (conf.getPc_tipcieimp()==0){
                DialogoAviso da= new DialogoAviso(this,true,"Desea imprimir cierre ?");
                da.show();
                if (da.getReturnStatus()==DialogoAviso.RET_OK){
                    repdetcaja r=new repdetcaja();
                    // The report runs for the number of the arqueo just saved by carArqueo.
                    r.runReport(arqueo.getCodigo());
                }
            }else if (conf.getPc_tipcieimp()==1){
                DialogoAviso d= new DialogoAviso(this,true,"Desea imprimir arqueo .?");
                d.show();
                if (d.getReturnStatus()==DialogoAviso.RET_OK){
                    // For pc_empresa 12 the altered-product list is emptied before printing;
                    // ciePalteracion has already used it above.
                    if (conf.getPc_empresa()==12) {
                        lisalterado.removeAll(lisalterado);
                    }
                    Imprimir(usuario,arqueo,this.lisalterado);
                }
            } 
            // This message appears on every confirmed close, including when a stamping method has
            // reported an error along the way.
            JOptionPane.showMessageDialog(null,"Cierre del dia Realizado!!!");       
        }     
        
    }
    /**
     * Security callback. A successful login stores the user number, which is later saved on the
     * close and passed to the expense detail dialog and to Imprimir. A failed login closes this
     * dialog.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
             usuario = usuarios;

        } else {
            dispose();
        }
   }
     
    /**
     * Stamps today's confirmed sales still at close number 0 with the new close number. It uses
     * the static DB helper: conecta, executeSqlPs to prepare DB.stmt, executeUpdate, then
     * desconecta in finally, so the connection is released even after an error.
     */
    private void cieVentas(){                        
        try {
            DB.conecta();
            String SQL="update ventacab set ven_cierrecajagennro="+arqueo.getCodigo()+" where ven_cierrecajagennro=0 and ven_confirmado=1";
            SQL+=" and ven_fecha='"+ut.fechaActual()+"'";  
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cerrar ventas !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }

    }
    
    /**
     * Stamps today's sale payments still at close number 0 with the new close number; the date
     * condition is the same one the calculation used.
     */
    private void ciePagventa(){
        try {
            DB.conecta();
            String SQL="update pagoventa set pven_cierrecajagennro="+arqueo.getCodigo()+" where pven_cierrecajagennro=0";
             SQL+=" and pven_fecha='"+ut.fechaActual()+"'";             
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cerrar pago de ventas !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }

    }
    
    private void cieCajchica(){
        try {
            DB.conecta();
            String SQL="update cajchica set caj_cierrecajagennro="+arqueo.getCodigo()+" where caj_cierrecajagennro=0 and caj_caja='"+ut.nombrePC()+"'";
            // Only this PC's petty cash of today is closed, matching the calculation.
            SQL+=" and caj_fecha='"+ut.fechaActual()+"'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cerrar caja chica !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }     
    }
    
    /**
     * Stamps today's received cheques still at close number 0, of either plazo type, with the new
     * close number.
     */
    private void cieChereci(){
        try {
            DB.conecta();
            String SQL="update chequereci set che_cierrecajagennro="+arqueo.getCodigo()+" where che_cierrecajagennro=0";
            SQL+=" and che_fecha='"+ut.fechaActual()+"'";        
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cerrar cheques recibidos !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Uses the same pag_tipo 4 and positive pag_nrocierre condition as the calculation. The
     * tipcompra test in calculaVentas is done in Java rather than SQL, so it does not appear in
     * this update.
     */
    private void ciePagcomp(){
         try {
            DB.conecta();
            String SQL="update pago_comp set pag_cierrecajagennro="+arqueo.getCodigo()+"  where pag_cierrecajagennro=0 and pag_tipo = 4 and pag_nrocierre > 0 ";
            SQL+=" and pag_fecha='"+ut.fechaActual()+"'";             
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cerrar pago compra !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
 
    /**
     * Stamps today's expenses still at close number 0 with the new close number; Imprimir later
     * lists expenses by that number.
     */
    private void cieGasto(){
        try {
            DB.conecta();
            // The close filters on the user's us_nivel, as the calculation does.
            String SQL="update gasto set g_cierrecajagennro="+arqueo.getCodigo()+" where g_cierrecajagennro = 0 and (select us_nivel from usuario where us_nro = g_usuario) > 1";
            SQL+=" and g_fecha='"+ut.fechaActual()+"'";    
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cerrar gastos !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
/**
 * Shared key handler that every component's keyPressed listener forwards to, so the shortcuts work
 * wherever focus is. F7 clicks the close button, F5 and F4 pick the detail and general tabs, F3
 * opens expense details, and F11 or Escape exits. doClick fires no action on a disabled button, so
 * F7 cannot start a close before the first calculation.
 */
private void botonGen(KeyEvent e){
         if (e.getKeyCode()==KeyEvent.VK_F7){
            btnCiecaja.doClick();
        }       
        if (e.getKeyCode()==KeyEvent.VK_F5){
            // Tab index 1 is the per-currency detail panel and index 0 the general totals panel,
            // following the order of the addTab calls.
            tpane.setSelectedIndex(1);
        }        
        if(e.getKeyCode()==KeyEvent.VK_F4){
            tpane.setSelectedIndex(0);
        }
        if (e.getKeyCode()==KeyEvent.VK_F3){
            btnDetgasto.doClick();
        }             
        if(e.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
    }  
 /**
  * Stamps each altered-product row one at a time, taking palt_nro from index 4 of its array. A
  * value that is not an integer throws inside the try, so only that row is skipped after a
  * message. Each row opens and closes its own DB connection, and an empty list does nothing.
  */
 private void ciePalteracion(){
     for (String dat[]:lisalterado){
        try {
            DB.conecta();
            String sql="update palteracion set palt_cierrecajagennro="+arqueo.getCodigo()+" where palt_nro="+Integer.parseInt(dat[4]);
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            String men="Error al cerrar caja :"+e.getMessage();
            JOptionPane.showMessageDialog(this,men);
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
}
 /**
  * Stamps today's issued notes still at close number 0 with the new close number.
  */
 private void cieNotaEmitidas(){
     try {
            DB.conecta();
            String SQL="update nota_cab set n_cierrecajagennro="+arqueo.getCodigo()+" where n_cierrecajagennro = 0";
            SQL+=" and n_fecha='"+ut.fechaActual()+"'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cerrar notas !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }

 }
  /**
   * Rebuilds the combo with five slots whose order depends on pc_moneda: the configured currency
   * takes slot 1 and GUARANI moves into the slot that currency holds by default. Example:
   * pc_moneda 2 gives REAL, DOLAR, GUARANI, PESO, EURO. A pc_moneda outside 0 to 4 leaves all five
   * names empty, so the items read only 1 - through 5 -.
   */
  private void cmbMoneda(){
        try {
            String moneda1="";
            String moneda2="";
            String moneda3="";
            String moneda4="";
            String moneda5="";
            if (conf.getPc_moneda()==0){
                moneda1="GUARANI";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf.getPc_moneda()==1){
                moneda1="DOLAR";
                moneda2="GUARANI";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf.getPc_moneda()==2){
                moneda1="REAL";
                moneda2="DOLAR";
                moneda3="GUARANI";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf.getPc_moneda()==3){
                moneda1="PESO";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="GUARANI";
                moneda5="EURO";
            }
             if (conf.getPc_moneda()==4){
                moneda1="EURO";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="GUARANI";
            }
            // removeAllItems drops the design-time entries from initComponents. In a
            // DefaultComboBoxModel, the first item added to an empty model becomes the selection.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - "+moneda1);
            cmbMoneda.addItem("2 - "+moneda2);
            cmbMoneda.addItem("3 - "+moneda3);
            cmbMoneda.addItem("4 - "+moneda4);
            cmbMoneda.addItem("5 - "+moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
        
    }
     /**
      * Returns the currency name at slot moneda (1 to 5) under the same ordering table as the
      * combo. Example: moneda 3 with conf 2 returns GUARANI. A slot outside 1 to 5, or a conf
      * outside 0 to 4, returns the empty string. The parameter conf shadows the field of the same
      * name, so the comparisons use the argument.
      */
     private String cmbMoneda(int moneda,int conf){
        try {
            String moneda1="";
            String moneda2="";
            String moneda3="";
            String moneda4="";
            String moneda5="";
            if (conf==0){
                moneda1="GUARANI";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf==1){
                moneda1="DOLAR";
                moneda2="GUARANI";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf==2){
                moneda1="REAL";
                moneda2="DOLAR";
                moneda3="GUARANI";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf==3){
                moneda1="PESO";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="GUARANI";
                moneda5="EURO";
            }
             if (conf==4){
                moneda1="EURO";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="GUARANI";
            }
            if(moneda==1)return moneda1;
            if(moneda==2)return moneda2;
            if(moneda==3)return moneda3;
            if(moneda==4)return moneda4;
            if(moneda==5)return moneda5;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
        return "";
    }
     
 /**
  * Stamps today's not-deleted advances still at close number 0, the same rows calculaVentas
  * summed, so that Imprimir can list them under the new number.
  */
 private void cierreadelantos(){
       try {
            String sqlbuscaadelantos="update adelanto set ad_cierrecajagennro = "+arqueo.getCodigo()+" where ad_cierrecajagennro=0 and ad_borrado = 0 ";
             sqlbuscaadelantos+=" and ad_fecha='"+ut.fechaActual()+"'";
            Connection con= Conexion.conectar();
            PreparedStatement ps=con.prepareStatement(sqlbuscaadelantos);
            ps.executeUpdate();
            ps.close();
            con.close();
        } catch (Exception ex) {
             JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
    }
 
 /**
  * Stamps paid, not-deleted salary settlements whose payment date is today. totalsalario is zeroed
  * after alta has already stored it, and the printout reads the saved ArqueoVO, so the zero only
  * affects the field until calculaVentas runs again.
  */
 private void cierresalarios(){
      totalsalario=0;
        try {
            String sqlbuscaadelantos="update liquidaciones set liq_cierrecajagennro = "+arqueo.getCodigo()+" where liq_cierrecajagennro=0 and liq_borrado = 0 and liq_pagado = 1 ";
           sqlbuscaadelantos+=" and to_char(liq_fechapago,'dd/MM/yyyy')='"+ut.fechaActual()+"'";
            Connection con= Conexion.conectar();
            PreparedStatement ps=con.prepareStatement(sqlbuscaadelantos);
            ps.executeUpdate();
            ps.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
    }

 /**
  * Stamps today's paid, active cash purchases with the new close number. totcomcontado is zeroed
  * after alta has stored it; the printout reads the ArqueoVO, so the printed total keeps the saved
  * value.
  */
 private void cierrepagocompracontado(){
         totcomcontado=0;
        try {
            String sqlbuscapcompracontado="update compracon_cab set com_cierrecajagennro = "+arqueo.getCodigo()+"  where com_cierrecajagennro=0 and com_activo = 0  and com_pagado = 1 ";
             sqlbuscapcompracontado+=" and to_char(com_fechapago,'dd/MM/yyyy')='"+ut.fechaActual()+"'";
            Connection con= Conexion.conectar();
            PreparedStatement ps=con.prepareStatement(sqlbuscapcompracontado);
            ps.executeUpdate();
            ps.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
 }
    /**
     * Prints the close ticket on the default print service. It first finds the previous close
     * number and loads that close, then runs calcIva over the sales between the previous close
     * time and this one. It then prints a single page drawn by a local Printable, with 80 mm media
     * requested. Errors after the lookup are shown in a dialog containing the exception.
     */
    private void Imprimir(final int usuario , final ArqueoVO arq, final List<String[]> list) {
       int codant = 0;
       try {
            DB.conecta();
            // The highest close number other than this one is taken as the previous close. With no
            // other close the max is SQL NULL, which getInt reads as 0.
            String sql = "select max(arq_nro) as codigo from arqcajageneral where arq_nro <> " + arq.getCodigo();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                codant = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo de usario : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
       UsuarioVO usua;
       // User number 1989 is not looked up; the ticket prints Programador as the name instead.
       if (usuario != 1989)
           usua = DAOUsuario.buscaUsuaxcod(usuario);
       else {
           usua = new UsuarioVO();
           usua.setNombapelli("Programador");
       }
        try {
            // When the previous close exists, its date and time start the VAT window; otherwise a
            // fixed start timestamp is used. The window always ends at this close's date and time.
            ArqueoVO  arq2 = DAOArqueo.con_arqueoSQL("select * from arqcajageneral where arq_nro="+codant);
            if (arq2.getCodigo() > 0)
                calcIva(ut.trim(arq2.getFecha())+" "+ut.trim(arq2.getHora()),ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()),usuario);
            else
                calcIva("12/06/2011 15:30:22",ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()),usuario);
            // lookupDefaultPrintService returns null when no default printer is configured;
            // createPrintJob then throws, and the outer catch reports it.
            PrintService services = PrintServiceLookup.lookupDefaultPrintService();
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            DocPrintJob pj = services.createPrintJob();

            // Draws everything on page 0 and returns NO_SUCH_PAGE for any other index, so the job
            // has one page however long the lists are. The print system may call print more than
            // once for the same page, and each call reruns the list queries.
            class PrintableClass implements Printable {

                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    if (pageIndex == 0) {                      
                        g.setFont(new Font("Timew New Roman", Font.PLAIN, 9));
                        // The company name comes from DAOParametro.busca(); when that returns
                        // null, the name line is not drawn.
                        ParametroVO par = DAOParametro.busca();
                        int jus = 0;
                        if(par != null)
                              g.drawString(ut.trim(par.getRazon()), 1, 0);
                       
                        // Lines sit 10 units apart in y. The fixed part runs down to the expense
                        // heading at 400 and 410, and each list below starts where the previous
                        // one stopped.
                        g.drawString("ARQUEO DE CAJA NRO." + arq.getCodigo(), 1, jus + 10);
                        if (arq2.getCodigo() > 0)
                            g.drawString("Cierre Ante.:"+ut.trim(arq2.getFecha())+" "+ut.trim(arq2.getHora()), 1, 20);
                        else
                            g.drawString("Cierre Ante.:       -           -  ", 1, 20);
                        g.drawString("Fecha de Cierre.:"+ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()), 1, 30);
                        g.drawString(ut.trim(arq.getCaja()) + " # " +ut.trim(usua.getNombapelli()).toUpperCase(), 1, 40);
                        g.drawString("----------------------------------------", 1, 50);
                        g.drawString("Descrip.   -   Ingreso   Egreso", 1, 60);
                        g.drawString("----------------------------------------", 1, 70);
                        g.drawString("+Caja CH     "+ut.cambDecimal(arq.getCajinicial())+"           0", 1, 80);
                        g.drawString("+Venta Cont. "+ut.cambDecimal(arq.getTotvencontado()), 1, 90);
                        g.drawString("=Venta CR    "+ut.cambDecimal(arq.getTotvencredito()), 1, 100);
                        g.drawString("+Cobro CR    "+ut.cambDecimal(arq.getFaccrecobrado()), 1, 110);
                        g.drawString("+Cheque      "+ut.cambDecimal(arq.getTotchedia()+arq.getTotcheplazo()), 1, 120);
                        g.drawString("=Tarj. Cred. "+ut.cambDecimal(arq.getTottarcredito()), 1, 130);
                        g.drawString("=Tarj. Deb.  "+ut.cambDecimal(arq.getTottardebito()), 1, 140);
                        g.drawString("-Gasto       0,00          "+ut.cambDecimal(arq.getTotgasto()), 1, 150);
                        g.drawString("-Compra Con. 0,00          "+ut.cambDecimal(arq.getCompcontado()), 1, 160);
                        g.drawString("-Pagos CCre. 0,00          "+ut.cambDecimal(arq.getComcrepagados()), 1, 170);
                        g.drawString("-P. Adelanto 0,00          "+ut.cambDecimal(arq.getArq_totaladelanto()), 1, 180);
                        g.drawString("-P. Salario  0,00          "+ut.cambDecimal(arq.getArq_totalsalario()), 1, 190);
                        g.drawString("----------------------------------------", 1, 200);
                        // Efec. Caja prints the saved efecaja value, not a sum of the lines drawn
                        // above it.
                        g.drawString("Efec. Caja:  "+ut.cambDecimal(arq.getEfecaja()), 1, 210);
                        g.drawString("----------------------------------------", 1, 220);
                        g.drawString("........................................", 1, 230);
                        g.drawString("ARQUEO DE CAJA NRO." + arq.getCodigo(), 1, 240);
                        if (arq2.getCodigo() > 0)
                            g.drawString("Cierre Ante.:"+ut.trim(arq2.getFecha())+" "+ut.trim(arq2.getHora()), 1, 250);
                        else
                            g.drawString("Cierre Ante.:       -           -  ", 1, 260);
                        g.drawString("Fecha de Cierre.:"+ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()), 1, 270);
                        g.drawString(ut.trim(arq.getCaja()) + " # " +ut.trim(usua.getNombapelli()).toUpperCase(), 1, 280);
                        g.drawString("========================================", 1, 290);
                        g.drawString("Liquidacio de iva         ", 1, 300);
                        g.drawString("========================================", 1, 310);
                        // The VAT section uses the fields set by the calcIva call made before
                        // printing; for each rate, the cash and credit parts are added together.
                        g.drawString("Venta 5%:          "+ut.cambDecimal(totven5+totven5cred) , 1, 320);
                        g.drawString("Venta 10%:         "+ut.cambDecimal(totven10cred+totven10), 1, 330);
                        g.drawString("Venta exe:         "+ut.cambDecimal(totvenexe+totvenexecred), 1, 340);
                        g.drawString("TOTAL:         "+ut.cambDecimal(totven5+totven5cred+totven10cred+totven10+totvenexe+totvenexecred), 1, 350);
                        g.drawString("========================================", 1, 360);
                        // Dividing by 21 and by 11 extracts the tax contained in an amount that
                        // already includes it, since 5/105 is 1/21 and 10/110 is 1/11. Example:
                        // 105000 of 5% sales contains 5000 of VAT, and 110000 of 10% sales
                        // contains 10000.
                        g.drawString("Total IVA 5%:      "+ut.cambDecimal((totven5+totven5cred)/21), 1, 370);
                        g.drawString("Total IVA 10%:     "+ut.cambDecimal((totven10+totven10cred)/11), 1, 380);
                        g.drawString("========================================", 1, 390);
                        g.drawString("Lista de Gastos", 1, 400);
                        g.drawString("========================================", 1, 410);
                        // Each expense adds one line of 10 units. With three expenses rowgasto
                        // ends at 450, and the next heading starts at 460.
                        int rowgasto = 420;
                        try {
                             Connection con= Conexion.conectar();
                             // Only expenses stamped with this close number and not deleted are
                             // listed, each with its reason and amount.
                             String sqlGasto = "select g_motivo, g_monto from gasto  where g_cierrecajagennro = " + arq.getCodigo() + " and g_borrado = 0";
                             PreparedStatement ps=con.prepareStatement(sqlGasto);
                             ResultSet rs = ps.executeQuery();
                             while (rs.next()) {
                                 rowgasto += 10;
                                 g.drawString(ut.trim(rs.getString("g_motivo")) + " "+ut.cambDecimal(rs.getDouble("g_monto")), 1, rowgasto);
                             }
                             ps.close();
                             rs.close();
                             con.close();
                        } catch (Exception ex) {
                            JOptionPane.showMessageDialog(null, " Error al buscar gastos");
                            ex.printStackTrace();
                        }
                        g.drawString("========================================", 1, rowgasto+10);
                        g.drawString("Compras Con. Pag.", 1, rowgasto+20);
                        g.drawString("========================================", 1, rowgasto+30);
                        // Each cash purchase takes three lines (invoice, supplier and total), so
                        // rowcompra grows by 30 per row.
                        int rowcompra = rowgasto + 40;
                        try {
                             Connection con= Conexion.conectar();
                             String sqlbuscapcompracontado = "select * from compracon_cab left join  proveedores on com_proveedor = prov_cod where com_cierrecajagennro="+arq.getCodigo()+" and com_activo = 0";
                             PreparedStatement ps=con.prepareStatement(sqlbuscapcompracontado);
                             ResultSet rs = ps.executeQuery();
                             while (rs.next()) {
                                rowcompra += 10;
                                g.drawString(" Fact. "+ut.trim(rs.getString("com_nrofact")) , 1, rowcompra);
                                rowcompra += 10;
                                g.drawString(ut.trim(rs.getString("prov_descr")) , 1, rowcompra);
                                rowcompra += 10;
                                g.drawString(ut.cambDecimal(rs.getDouble("com_total")), 1, rowcompra);
                             }
                             ps.close();
                             rs.close();
                             con.close();
                        } catch (Exception ex) {
                            JOptionPane.showMessageDialog(null, " Error al buscar compra contado");
                            ex.printStackTrace();
                        }
                        g.drawString("========================================", 1, rowcompra+10);
                        g.drawString("Compras Con.Cre. Pag.", 1, rowcompra+20);
                        g.drawString("========================================", 1, rowcompra+30);
                        int rowcompracre = rowcompra + 40;
                        try {
                            Connection con= Conexion.conectar();
                            // Credit purchase payments stamped with this close number are listed
                            // with the same pag_tipo 4 and positive pag_nrocierre condition used
                            // for the total, each showing amount received minus change.
                            String sqlPcompra="select * from pago_comp left join compracre_cab  on pag_nrocomp = com_nro  left join proveedores on prov_cod = com_prove where pag_cierrecajagennro = "+arq.getCodigo()+" and pag_borrado=0 and pag_tipo = 4  and pag_nrocierre > 0 ";
                            PreparedStatement ps=con.prepareStatement(sqlPcompra);
                            ResultSet rs = ps.executeQuery();
                            while (rs.next()) {
                                rowcompracre += 10;
                                g.drawString(" Fact. "+ut.trim(rs.getString("com_nrofact")) , 1, rowcompracre);
                                rowcompracre += 10;
                                g.drawString(ut.trim(rs.getString("prov_descr")) , 1, rowcompracre);
                                rowcompracre += 10;
                                g.drawString(ut.cambDecimal(rs.getDouble("pag_montorec")-rs.getDouble("pag_vuelto")), 1, rowcompracre);
                            }
                            ps.close();
                            rs.close();
                            con.close();
                        } catch (Exception ex) {
                            JOptionPane.showMessageDialog(null, " Error al buscar compra credito");
                            ex.printStackTrace();
                        }
                        g.drawString("========================================", 1, rowcompracre+10);
                        g.drawString("Adelantos ", 1, rowcompracre+20);
                        g.drawString("========================================", 1, rowcompracre+30);
                        int rowadelanto = rowcompracre + 40;
                        try {
                             Connection con= Conexion.conectar();
                             // Advances stamped by cierreadelantos, each shown as receipt number,
                             // employee name and amount in three lines.
                             String sqlbuscaadelantos = "select * from adelanto left join  empleado on emp_nro = ad_empleado where ad_cierrecajagennro="+arq.getCodigo()+" and ad_borrado = 0 ";
                             PreparedStatement ps=con.prepareStatement(sqlbuscaadelantos);
                             ResultSet rs = ps.executeQuery();
                             while (rs.next()) {
                                rowadelanto += 10;
                                g.drawString(" Nro. "+ut.trim(rs.getString("ad_nrorecibo")) , 1, rowadelanto);
                                rowadelanto += 10;
                                g.drawString(ut.trim(rs.getString("emp_nombre")) +" "+ ut.trim(rs.getString("emp_apelli")) , 1, rowadelanto);
                                rowadelanto += 10;
                                g.drawString(ut.cambDecimal(rs.getDouble("ad_monto")), 1, rowadelanto);
                             }
                             ps.close();
                             rs.close();
                             con.close();
                        } catch (Exception ex) {
                            JOptionPane.showMessageDialog(null, " Error al buscar adelantos");
                            ex.printStackTrace();
                        }
                        g.drawString("========================================", 1, rowadelanto+10);
                        g.drawString("Pago de Salarios ", 1, rowadelanto+20);
                        g.drawString("========================================", 1, rowadelanto+30);
                        int rowsalario = rowadelanto + 40;
                        try {
                             Connection con= Conexion.conectar();
                             // Salary settlements stamped by cierresalarios, each shown as
                             // settlement number, employee name and the liq_saldo amount.
                             String sqlbuscaadelantos = "select * from liquidaciones left join empleado on liq_empleado = emp_nro  where liq_cierrecajagennro="+arq.getCodigo()+" and liq_borrado = 0 and liq_pagado = 1 ";
                             PreparedStatement ps=con.prepareStatement(sqlbuscaadelantos);
                             ResultSet rs = ps.executeQuery();
                             while (rs.next()) {
                                rowsalario += 10;
                                g.drawString(" Nro. "+ut.trim(rs.getString("liq_nro")) , 1, rowsalario);
                                rowsalario += 10;
                                g.drawString(ut.trim(rs.getString("emp_nombre")) +" "+ut.trim( rs.getString("emp_apelli")) , 1, rowsalario);
                                rowsalario += 10;
                                g.drawString(ut.cambDecimal(rs.getDouble("liq_saldo")), 1, rowsalario);
                             }
                             ps.close();
                             rs.close();
                             con.close();
                        } catch (Exception ex) {
                            JOptionPane.showMessageDialog(null, " Error al buscar pago de salarios");
                            ex.printStackTrace();
                        }
                        
                        g.drawString(" ", 1, rowsalario+10);
                        g.drawString(" ", 1, rowsalario+20);
                        g.drawString(" ", 1, rowsalario+30);
                        g.drawString(" ", 1, rowsalario+40);
                         return (PAGE_EXISTS);
                    } else {
                        return (NO_SUCH_PAGE);
                    }
                }
            }
            // With the SERVICE_FORMATTED.PRINTABLE flavour the print service renders by calling
            // the Printable's print method; no attribute set is attached to the Doc itself.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // findMedia returns the known media size name closest to 80 mm wide by 40000 mm long,
            // and that name is requested for the job.
            asets.add(MediaSize.findMedia(80.0f, 40000.0f, MediaSize.MM));
            pj.print(doc, asets);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
      /**
       * The VAT fields are reset at the start of each call, so their values reflect only the
       * latest call.
       */
      private void calcIva(String inicio, String fin, int usuario){
      totalvencon=0; totalvencred=0; totven10=0; totven5=0;
      totvenexe=0; totven10cred=0; totven5cred=0; totvenexecred=0;
      try {
          DB.conecta();
          // Reads every sale line whose sale date and time, parsed as dd/MM/yyyy hh24:mi:ss, fall
          // between inicio and fin inclusive, for sales not deleted and with ven_cierre 0, keeping
          // only products with pro_imppro 0. Both arguments must use that same format.
          String sql="select det_iva, det_total,det_codprod, det_descuento, ven_tipo, ven_nro, ven_hora, ven_fecha from ventadet inner join ventacab on det_nro=ven_nro left join productos on det_codprod=pro_codori where to_timestamp(TRIM(ven_fecha)||' '||TRIM(ven_hora), 'dd/MM/yyyy hh24:mi:ss') >= to_timestamp('"+inicio+"', 'dd/MM/yyyy hh24:mi:ss')  and to_timestamp(TRIM(ven_fecha)||' '||TRIM(ven_hora), 'dd/mm/yyyy hh24:mi:ss') <= to_timestamp('"+fin+"', 'dd/mm/yyyy hh24:mi:ss') and ven_borrado= 0 and pro_imppro = 0 and ven_cierre=0";
          // With pc_cjxusuario 0, only sales of the given user count. With pc_cjxfecha 0, only
          // sales dated today count as well.
          if (conf.getPc_cjxusuario()== 0)
            sql+=" and ven_usuario="+usuario;
        if(conf.getPc_cjxfecha()== 0)
         sql+=" and ven_fecha='"+ut.fechaActual()+"'";
          DB.executeSQLQuery(sql);
          int i=0;
          while(DB.resultset.next()){
              i++;
              int iva=DB.resultset.getInt("det_iva");
              int tipo=DB.resultset.getInt("ven_tipo");

              // Each line contributes det_total minus det_descuento. Type 1 goes to the cash
              // fields and types 2 and 3 to the credit fields, split by det_iva 0, 5 or 10.
              // Example: a cash line of 10500 with a 500 discount at iva 5 adds 10000 to totven5
              // and to totalvencon.
              if (tipo==1){
                   if(iva==0)
                       totvenexe+=DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                   if(iva==5)
                       totven5+=DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                   if(iva==10)
                       totven10+=DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                       // Without braces, only the line above belongs to the iva==10 test. This
                       // running total therefore takes every cash line, whatever its rate, and
                       // lines with rates other than 0, 5 and 10 are counted only here.
                       totalvencon+=DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
              }
               if (tipo==2 || tipo==3){
                   if(iva==0)
                       totvenexecred+=DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                   if(iva==5)
                       totven5cred+=DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                    if(iva==10)
                       totven10cred+=DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                       // As on the cash side, this running total takes every credit line, not only
                       // the 10% ones.
                       totalvencred+=DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
              }
          }
      } catch (Exception e) {
          JOptionPane.showMessageDialog(null,"Error al buscar ivas :"+e.getMessage());
          e.printStackTrace();
      }finally{
         DB.desconecta();
      }

    }
    
    /**
     * Inserts the close into arqcajageneral with 44 bound parameters whose order must match the
     * column list. It returns false after a message when DB.stmt is null or the insert throws, and
     * conCierre then stops before stamping. DB.desconecta runs in finally on every path, including
     * the early return.
     */
    private boolean alta(ArqueoVO arqueo){
        try {
            DB.conecta();
            String alta="insert into arqcajageneral (arq_nro, arq_numcaja, arq_fecha, arq_fechacarga, arq_hora, arq_cajinicial," +
            		"arq_totdescredito, arq_totvencontado, arq_totdescontado, arq_totchedia, arq_totnota," +
            		"arq_tottarcredito, arq_comcrepagado, arq_tottardebito, arq_comcontado, arq_faccrecobrado," +
            		"arq_totgasto, arq_totvencredito, arq_totingreso, arq_totegreso, arq_efecaja, arq_borrado," +
            		"arq_usuario, arq_totcheplazo, arq_totefecajguarani, arq_totefecajdolar, arq_totefecajreal," +
            		"arq_totefecajpeso, arq_totefecajeuro, arq_tototrosingresos, arq_totentregacobrada, arq_totcuotacobrada, arq_totnotaemitida," +
                    "arq_totgiro, arq_totdepbancario, arq_totconsumicion, arq_totocupacion, arq_totpiscina, arq_totcarrito," +
                    "arq_totgreenfee, arq_totsalon, arq_tototrasentradas," +
                    "arq_totaladelanto, arq_totalsalario)" +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            // A null DB.stmt means no statement was prepared; the method reports it and returns
            // false before any setter runs.
            if(DB.stmt==null){
                JOptionPane.showMessageDialog(null,"Error al accesar la base de datos :no conectado");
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
            // carArqueo does not set borrado, so this is whatever value a new ArqueoVO starts
            // with.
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
            // Positions 34 to 42 take ArqueoVO fields that carArqueo does not set.
            DB.stmt.setDouble(34, arqueo.getArq_totgiro());
            DB.stmt.setDouble(35, arqueo.getArq_totdepbancario());
            DB.stmt.setDouble(36, arqueo.getArq_totconsumicion());
            DB.stmt.setDouble(37, arqueo.getArq_totocupacion());
            DB.stmt.setDouble(38, arqueo.getArq_totpiscina());
            DB.stmt.setDouble(39, arqueo.getArq_totcarrito());
            DB.stmt.setDouble(40, arqueo.getArq_totgreenfee());
            DB.stmt.setDouble(41, arqueo.getArq_totsalon());
            DB.stmt.setDouble(42, arqueo.getArq_tototrasentradas());
            DB.stmt.setDouble(43, arqueo.getArq_totaladelanto());
            DB.stmt.setDouble(44, arqueo.getArq_totalsalario());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al Grabar Arqueo !!!!! "+e);
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
    }

    /**
     * Returns the highest close number, or 1 when the table is empty, because coalesce replaces
     * the NULL max. It returns 0 only when the query fails or yields no row. Example: with numbers
     * 1 to 41 stored, it returns 41.
     */
    private int ultCod(){
        int codigo=0;
        try {
            DB.conecta();
            String query="select coalesce(max(arq_nro),1) as codigo from arqcajageneral";
            DB.executeSQLQuery(query);
            if(DB.resultset.next())
                codigo=DB.resultset.getInt("codigo");
            return codigo;
        } catch (Exception e) {
             JOptionPane.showMessageDialog(null,"Error al consultar arqueo "+e);
            e.printStackTrace();
            return codigo;
        }finally{
            DB.desconecta();
        }
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Standalone start with no parent frame. Login is never called, so usuario stays 0, and
        // closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormArqueoSuperGeneral dialog = new FormArqueoSuperGeneral(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * User number set by Login; it stays 0 until then.
     */
    private int usuario;
    /**
     * Models for the cash and credit sales tables, installed by tablaPopular and cleared and
     * refilled on each calculaVentas call.
     */
    private TableModel modelo1=new TableModel();
    private TableModel modelo2=new TableModel();
    private JButton btnCiecaja;
    private JButton btnDetgasto;
    private JButton btnSalir;
    private JComboBox cmbMoneda;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabelPagoadelantos;
    private JLabel jLabelPagosalarios;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel lbCaja;
    private JLabel lbCajinicial;
    private JLabel lbComcontado;
    private JLabel lbComcrepagado;
    private JLabel lbCuotacobrada;
    private JLabel lbDecajamoneda1;
    private JLabel lbDecajamoneda2;
    private JLabel lbDecajamoneda3;
    private JLabel lbDecajamoneda4;
    private JLabel lbDecajamoneda5;
    private JLabel lbEfecaja;
    private JLabel lbEntregacobrada;
    private JLabel lbTotNotasEmitidas;
    private JLabel lbTotchequedia;
    private JLabel lbTotchequeplazo;
    private JLabel lbTotdescontado;
    private JLabel lbTotdescredito;
    private JLabel lbTotefecajdolar;
    private JLabel lbTotefecajeuro;
    private JLabel lbTotefecajguarani;
    private JLabel lbTotefecajpeso;
    private JLabel lbTotefecajreal;
    private JLabel lbTotegreso;
    private JLabel lbTotgasto;
    private JLabel lbTotingreso;
    private JLabel lbTotnota;
    private JLabel lbTototrosingresos;
    private JLabel lbTottarcredito;
    private JLabel lbTottardebito;
    private JLabel lbTotvencontado;
    private JLabel lbTotvencredito;
    private JTable tabla1;
    private JTable tabla2;
    private JTabbedPane tpane;
    private JFormattedTextField txtFecha;
    private JTextField txtHora;
    private JTextField txtNumero;
    /**
     * Altered-product rows for today's sales, rebuilt by calculaVentas. Index 4 of each array must
     * hold the integer palt_nro that ciePalteracion uses.
     */
    private List<String[]> lisalterado;
    /**
     * The close being saved, created by carArqueo. alta, the stamping methods and the print step
     * all read its number.
     */
    private ArqueoVO arqueo;
    private utGen ut=new utGen();
    /**
     * Running totals in the stored currency, written by calculaVentas and copied into the ArqueoVO
     * by carArqueo; they reflect the last calculation only.
     */
    private double totvencontado=0;
    private double totvencredito=0;
    private double totalnota=0;
    private double tottarcredito=0;
    private double tottardebito=0;
    private double totcomcontado=0;
    private double totcomcrepagado=0;
    private double totnotaemitida=0;
    private double totaladelanto=0;
    private double totalsalario=0;
    private double totcobentrega=0;
    private double totcobcuota=0;
    private double totfaccrecobrado=0;
    private double totdescredtio=0;
    private double totdescontado=0;
    private double totchedia=0;
    private double totcheplazo=0;
    private double totgasto=0;
    private double totcajinicial=0;
    private double totingreso=0;
    private double totegreso=0;
    private double totefecaja=0;
    /**
     * Per-currency cash amounts: payments net of change, clamped at zero, plus petty cash detail
     * for each currency slot.
     */
    private double totefecajguarani=0;
    private double totefecajdolar=0;
    private double totefecajreal=0;
    private double totefecajpeso=0;
    private double totefecajeuro=0;
    private double tototrosingresos=0;
    /**
     * Loaded once, when the dialog is created. Field initializers run before the constructor body,
     * so the constructor's cmbMoneda calls can already read it. pc_moneda, pc_empresa,
     * pc_tipcieimp, pc_cjxusuario and pc_cjxfecha drive the choices made in this class.
     */
    private PanControlVO conf=DAOPanControl.busca();
    /**
     * VAT split fields, package-private, written by calcIva and read by the Printable inside
     * Imprimir; the cred fields cover sale types 2 and 3.
     */
    double totalvencon = 0;
    double totalvencred = 0;
    double totven10=0;
    double totven5 = 0;
    double totvenexe = 0;
    double totven10cred=0;
    double totven5cred = 0;
    double totvenexecred = 0;

    /**
     * Builds the widgets with absolute positions. Several models and texts set here are replaced
     * at runtime: the table models by tablaPopular, and the combo items and currency headings by
     * the constructor. The date field takes a ##/##/#### mask.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtNumero = new JTextField();
        try {
            MaskFormatter mascara=new MaskFormatter("##/##/####");
            txtFecha=new JFormattedTextField(mascara);
            txtHora = new JTextField();
            jScrollPane1 = new JScrollPane();
            tabla1 = new JTable();
            jScrollPane2 = new JScrollPane();
            tabla2 = new JTable();
            jLabel4 = new JLabel();
            jLabel5 = new JLabel();
            lbCaja = new JLabel();
            jLabel39 = new JLabel();
            jLabel40 = new JLabel();
            cmbMoneda = new JComboBox();
            tpane = new JTabbedPane();
            jPanel2 = new JPanel();
            lbTotvencredito = new JLabel();
            lbTotdescredito = new JLabel();
            lbCajinicial = new JLabel();
            lbTotvencontado = new JLabel();
            lbTotdescontado = new JLabel();
            lbTotchequedia = new JLabel();
            lbTottarcredito = new JLabel();
            lbComcrepagado = new JLabel();
            lbTottardebito = new JLabel();
            lbComcontado = new JLabel();
            lbCuotacobrada = new JLabel();
            lbTotgasto = new JLabel();
            lbTotnota = new JLabel();
            lbTotingreso = new JLabel();
            lbTotegreso = new JLabel();
            btnDetgasto = new JButton();
            jLabel23 = new JLabel();
            jLabel24 = new JLabel();
            jLabel25 = new JLabel();
            jLabel26 = new JLabel();
            jLabel27 = new JLabel();
            jLabel28 = new JLabel();
            jLabel29 = new JLabel();
            jLabel30 = new JLabel();
            jLabel31 = new JLabel();
            jLabel32 = new JLabel();
            jLabel33 = new JLabel();
            jLabel34 = new JLabel();
            jLabel35 = new JLabel();
            jLabel36 = new JLabel();
            jLabel37 = new JLabel();
            lbEfecaja = new JLabel();
            jLabel7 = new JLabel();
            lbTotchequeplazo = new JLabel();
            jLabel8 = new JLabel();
            lbTototrosingresos = new JLabel();
            jLabel38 = new JLabel();
            btnCiecaja = new JButton();
            btnSalir = new JButton();
            jLabel41 = new JLabel();
            lbEntregacobrada = new JLabel();
            lbTotNotasEmitidas = new JLabel();
            jLabel42 = new JLabel();
            jLabel9 = new JLabel();
            jLabelPagoadelantos = new JLabel();
            jLabel10 = new JLabel();
            jLabelPagosalarios = new JLabel();
            jPanel4 = new JPanel();
            lbDecajamoneda1 = new JLabel();
            lbDecajamoneda2 = new JLabel();
            lbDecajamoneda3 = new JLabel();
            lbDecajamoneda4 = new JLabel();
            lbDecajamoneda5 = new JLabel();
            lbTotefecajdolar = new JLabel();
            lbTotefecajreal = new JLabel();
            lbTotefecajpeso = new JLabel();
            lbTotefecajeuro = new JLabel();
            lbTotefecajguarani = new JLabel();
            jLabel6 = new JLabel();

            // Closing disposes only this dialog. The window-opened listener starts the first
            // calculation.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setTitle("CIERRE GENERAL");
            addWindowListener(new WindowAdapter() {
                public void windowOpened(WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // The key listeners on the dialog and on each component all forward to botonGen, so
            // the function-key shortcuts work from any focus.
            addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    formKeyPressed(evt);
                }
            });
            getContentPane().setLayout(new AbsoluteLayout());

            jPanel1.setLayout(new AbsoluteLayout());

            jLabel1.setText("CIERRE NRO.");
            jPanel1.add(jLabel1, new AbsoluteConstraints(20, 0, -1, -1));

            jLabel2.setText("FECHA");
            jPanel1.add(jLabel2, new AbsoluteConstraints(140, 0, -1, -1));

            jLabel3.setText("HORA");
            jPanel1.add(jLabel3, new AbsoluteConstraints(250, 0, -1, -1));

            txtNumero.setHorizontalAlignment(SwingConstants.CENTER);
            txtNumero.setText("0");
            txtNumero.setEnabled(false);
            txtNumero.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtNumeroKeyPressed(evt);
                }
            });
            jPanel1.add(txtNumero, new AbsoluteConstraints(10, 20, 90, 20));
        } catch (Exception e) {}

        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        txtFecha.setEnabled(false);
        txtFecha.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new AbsoluteConstraints(110, 20, 100, -1));

        txtHora.setHorizontalAlignment(SwingConstants.CENTER);
        txtHora.setEnabled(false);
        txtHora.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtHoraKeyPressed(evt);
            }
        });
        jPanel1.add(txtHora, new AbsoluteConstraints(220, 20, 90, -1));

        tabla1.setModel(new DefaultTableModel(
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
        tabla1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 70, 330, 150));

        tabla2.setModel(new DefaultTableModel(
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
        tabla2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        jPanel1.add(jScrollPane2, new AbsoluteConstraints(360, 70, 470, 150));

        jLabel4.setText("DETALLES DE VENTAS CONTADO");
        jPanel1.add(jLabel4, new AbsoluteConstraints(80, 50, -1, -1));

        jLabel5.setText("DETALLES DE VENTAS CREDITO");
        jPanel1.add(jLabel5, new AbsoluteConstraints(540, 50, -1, -1));

        lbCaja.setBackground(new Color(153, 153, 255));
        lbCaja.setHorizontalAlignment(SwingConstants.CENTER);
        lbCaja.setOpaque(true);
        jPanel1.add(lbCaja, new AbsoluteConstraints(320, 20, 130, 20));

        jLabel39.setText("CAJA");
        jPanel1.add(jLabel39, new AbsoluteConstraints(370, 0, -1, -1));

        jLabel40.setText("MONEDA");
        jPanel1.add(jLabel40, new AbsoluteConstraints(500, 0, 50, 20));

        cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10));
        // These design-time items are replaced by cmbMoneda() in the constructor.
        cmbMoneda.setModel(new DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(470, 20, 105, 20));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 40, 860, 230));

        tpane.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tpaneKeyPressed(evt);
            }
        });
        jPanel2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new AbsoluteLayout());

        lbTotvencredito.setBackground(new Color(153, 153, 255));
        lbTotvencredito.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotvencredito.setText("0,00");
        lbTotvencredito.setOpaque(true);
        jPanel2.add(lbTotvencredito, new AbsoluteConstraints(430, 20, 190, 23));

        lbTotdescredito.setBackground(new Color(153, 153, 255));
        lbTotdescredito.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotdescredito.setText("0,00");
        lbTotdescredito.setOpaque(true);
        jPanel2.add(lbTotdescredito, new AbsoluteConstraints(220, 70, 190, 23));

        lbCajinicial.setBackground(new Color(153, 153, 255));
        lbCajinicial.setHorizontalAlignment(SwingConstants.RIGHT);
        lbCajinicial.setText("0,00");
        lbCajinicial.setOpaque(true);
        jPanel2.add(lbCajinicial, new AbsoluteConstraints(10, 20, 190, 23));

        lbTotvencontado.setBackground(new Color(153, 153, 255));
        lbTotvencontado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotvencontado.setText("0,00");
        lbTotvencontado.setOpaque(true);
        jPanel2.add(lbTotvencontado, new AbsoluteConstraints(10, 70, 190, 23));

        lbTotdescontado.setBackground(new Color(153, 153, 255));
        lbTotdescontado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotdescontado.setText("0,00");
        lbTotdescontado.setOpaque(true);
        jPanel2.add(lbTotdescontado, new AbsoluteConstraints(220, 120, 190, 23));

        lbTotchequedia.setBackground(new Color(153, 153, 255));
        lbTotchequedia.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotchequedia.setText("0,00");
        lbTotchequedia.setOpaque(true);
        jPanel2.add(lbTotchequedia, new AbsoluteConstraints(10, 120, 190, 23));

        lbTottarcredito.setBackground(new Color(153, 153, 255));
        lbTottarcredito.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTottarcredito.setText("0,00");
        lbTottarcredito.setOpaque(true);
        jPanel2.add(lbTottarcredito, new AbsoluteConstraints(10, 170, 190, 23));

        lbComcrepagado.setBackground(new Color(153, 153, 255));
        lbComcrepagado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbComcrepagado.setText("0,00");
        lbComcrepagado.setOpaque(true);
        jPanel2.add(lbComcrepagado, new AbsoluteConstraints(220, 220, 190, 23));

        lbTottardebito.setBackground(new Color(153, 153, 255));
        lbTottardebito.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTottardebito.setText("0,00");
        lbTottardebito.setOpaque(true);
        jPanel2.add(lbTottardebito, new AbsoluteConstraints(10, 220, 190, 23));

        lbComcontado.setBackground(new Color(153, 153, 255));
        lbComcontado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbComcontado.setText("0,00");
        lbComcontado.setOpaque(true);
        jPanel2.add(lbComcontado, new AbsoluteConstraints(220, 270, 190, 23));

        lbCuotacobrada.setBackground(new Color(153, 153, 255));
        lbCuotacobrada.setHorizontalAlignment(SwingConstants.RIGHT);
        lbCuotacobrada.setText("0,00");
        lbCuotacobrada.setOpaque(true);
        jPanel2.add(lbCuotacobrada, new AbsoluteConstraints(10, 270, 190, 23));

        lbTotgasto.setBackground(new Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotgasto.setText("0,00");
        lbTotgasto.setOpaque(true);
        jPanel2.add(lbTotgasto, new AbsoluteConstraints(430, 170, 190, 23));

        lbTotnota.setBackground(new Color(153, 153, 255));
        lbTotnota.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotnota.setText("0,00");
        lbTotnota.setOpaque(true);
        jPanel2.add(lbTotnota, new AbsoluteConstraints(430, 70, 190, 23));

        lbTotingreso.setBackground(new Color(153, 153, 255));
        lbTotingreso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotingreso.setText("0,00");
        lbTotingreso.setOpaque(true);
        jPanel2.add(lbTotingreso, new AbsoluteConstraints(650, 20, 150, 23));

        lbTotegreso.setBackground(new Color(153, 153, 255));
        lbTotegreso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotegreso.setText("0,00");
        lbTotegreso.setOpaque(true);
        jPanel2.add(lbTotegreso, new AbsoluteConstraints(650, 70, 150, 23));

        btnDetgasto.setText("F3 DETALLES");
        btnDetgasto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDetgastoActionPerformed(evt);
            }
        });
        btnDetgasto.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnDetgastoKeyPressed(evt);
            }
        });
        jPanel2.add(btnDetgasto, new AbsoluteConstraints(640, 170, 110, -1));

        jLabel23.setText("CAJA INICIAL");
        jPanel2.add(jLabel23, new AbsoluteConstraints(10, 0, -1, -1));

        jLabel24.setText("TOTAL DESCUENTO CREDITO");
        jPanel2.add(jLabel24, new AbsoluteConstraints(220, 50, -1, -1));

        jLabel25.setText("TOTAL VENTA CONTADO");
        jPanel2.add(jLabel25, new AbsoluteConstraints(10, 50, -1, -1));

        jLabel26.setText("TOTAL DESCUENTO CONTADO");
        jPanel2.add(jLabel26, new AbsoluteConstraints(220, 100, -1, -1));

        jLabel27.setText("TOTAL CHEQUE AL DIA");
        jPanel2.add(jLabel27, new AbsoluteConstraints(10, 100, -1, -1));

        jLabel28.setText("TOTAL NOTA");
        jPanel2.add(jLabel28, new AbsoluteConstraints(430, 50, -1, -1));

        jLabel29.setText("TOTAL TARJ. CREDITOS");
        jPanel2.add(jLabel29, new AbsoluteConstraints(10, 150, -1, -1));

        jLabel30.setText("COMPRAS CREDITOS PAGADOS");
        jPanel2.add(jLabel30, new AbsoluteConstraints(220, 200, -1, -1));

        jLabel31.setText("TOTAL TARJ. DEBITOS");
        jPanel2.add(jLabel31, new AbsoluteConstraints(10, 200, -1, -1));

        jLabel32.setText("COMPRAS CONTADO");
        jPanel2.add(jLabel32, new AbsoluteConstraints(220, 250, -1, -1));

        jLabel33.setText("CUOTAS COBRADAS");
        jPanel2.add(jLabel33, new AbsoluteConstraints(10, 250, -1, -1));

        jLabel34.setText("TOTAL GASTOS");
        jPanel2.add(jLabel34, new AbsoluteConstraints(430, 150, -1, -1));

        jLabel35.setText("TOTAL INGRESO");
        jPanel2.add(jLabel35, new AbsoluteConstraints(680, 0, -1, -1));

        jLabel36.setText("TOTAL EGRESO");
        jPanel2.add(jLabel36, new AbsoluteConstraints(680, 50, -1, -1));

        jLabel37.setText("EFECTIVO EN CAJA");
        jPanel2.add(jLabel37, new AbsoluteConstraints(680, 100, -1, -1));

        lbEfecaja.setBackground(new Color(153, 153, 255));
        lbEfecaja.setHorizontalAlignment(SwingConstants.RIGHT);
        lbEfecaja.setText("0,00");
        lbEfecaja.setOpaque(true);
        jPanel2.add(lbEfecaja, new AbsoluteConstraints(650, 120, 150, 23));

        jLabel7.setText("TOTAL CHEQUE PLAZO");
        jPanel2.add(jLabel7, new AbsoluteConstraints(220, 150, -1, -1));

        lbTotchequeplazo.setBackground(new Color(153, 153, 255));
        lbTotchequeplazo.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotchequeplazo.setText("0,00");
        lbTotchequeplazo.setOpaque(true);
        jPanel2.add(lbTotchequeplazo, new AbsoluteConstraints(220, 170, 190, 23));

        jLabel8.setText("TOTAL VENTA CREDITO");
        jPanel2.add(jLabel8, new AbsoluteConstraints(430, 0, -1, -1));

        lbTototrosingresos.setBackground(new Color(153, 153, 255));
        lbTototrosingresos.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTototrosingresos.setText("0,00");
        lbTototrosingresos.setOpaque(true);
        jPanel2.add(lbTototrosingresos, new AbsoluteConstraints(430, 120, 190, 23));

        jLabel38.setText("TOTAL OTROS INGRESOS");
        jPanel2.add(jLabel38, new AbsoluteConstraints(430, 100, -1, -1));

        btnCiecaja.setText("F7 CERRAR CAJA");
        btnCiecaja.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCiecajaActionPerformed(evt);
            }
        });
        btnCiecaja.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCiecajaKeyPressed(evt);
            }
        });
        jPanel2.add(btnCiecaja, new AbsoluteConstraints(570, 300, -1, 23));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir, new AbsoluteConstraints(700, 300, 110, 23));

        jLabel41.setText("ENTREGAS COBRADAS");
        jPanel2.add(jLabel41, new AbsoluteConstraints(220, 0, -1, -1));

        lbEntregacobrada.setBackground(new Color(153, 153, 255));
        lbEntregacobrada.setHorizontalAlignment(SwingConstants.RIGHT);
        lbEntregacobrada.setText("0,00");
        lbEntregacobrada.setOpaque(true);
        jPanel2.add(lbEntregacobrada, new AbsoluteConstraints(220, 20, 190, 23));

        lbTotNotasEmitidas.setBackground(new Color(153, 153, 255));
        lbTotNotasEmitidas.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotNotasEmitidas.setText("0,00");
        lbTotNotasEmitidas.setOpaque(true);
        jPanel2.add(lbTotNotasEmitidas, new AbsoluteConstraints(430, 220, 190, 23));

        jLabel42.setText("TOTAL NOTAS EMITIDAS");
        jPanel2.add(jLabel42, new AbsoluteConstraints(430, 200, -1, -1));

        jLabel9.setText("ADELANTOS");
        jPanel2.add(jLabel9, new AbsoluteConstraints(10, 300, -1, -1));

        jLabelPagoadelantos.setBackground(new Color(153, 153, 255));
        jLabelPagoadelantos.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelPagoadelantos.setText("0,00");
        jLabelPagoadelantos.setOpaque(true);
        jPanel2.add(jLabelPagoadelantos, new AbsoluteConstraints(10, 320, 190, 23));

        jLabel10.setText("P. SALARIOS");
        jPanel2.add(jLabel10, new AbsoluteConstraints(220, 300, -1, -1));

        jLabelPagosalarios.setBackground(new Color(153, 153, 255));
        jLabelPagosalarios.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelPagosalarios.setText("0,00");
        jLabelPagosalarios.setOpaque(true);
        jPanel2.add(jLabelPagosalarios, new AbsoluteConstraints(220, 320, 190, 23));

        tpane.addTab("F4 DATOS GENERALES", jPanel2);

        jPanel4.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanel4KeyPressed(evt);
            }
        });
        jPanel4.setLayout(new AbsoluteLayout());

        lbDecajamoneda1.setText("TOTAL EFECTIVO GUARANI");
        jPanel4.add(lbDecajamoneda1, new AbsoluteConstraints(10, 10, -1, -1));

        lbDecajamoneda2.setText("TOTAL EFECTIVO DOLAR");
        jPanel4.add(lbDecajamoneda2, new AbsoluteConstraints(170, 10, -1, -1));

        lbDecajamoneda3.setText("TOTAL EFECTIVO REAL");
        jPanel4.add(lbDecajamoneda3, new AbsoluteConstraints(330, 10, -1, -1));

        lbDecajamoneda4.setText("TOTAL EFECTIVO PESO");
        jPanel4.add(lbDecajamoneda4, new AbsoluteConstraints(490, 10, -1, -1));

        lbDecajamoneda5.setText("TOTAL EFECTIVO EURO");
        jPanel4.add(lbDecajamoneda5, new AbsoluteConstraints(650, 10, -1, -1));

        lbTotefecajdolar.setBackground(new Color(153, 153, 255));
        lbTotefecajdolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajdolar.setText("0,00");
        lbTotefecajdolar.setOpaque(true);
        jPanel4.add(lbTotefecajdolar, new AbsoluteConstraints(170, 40, 140, 40));

        lbTotefecajreal.setBackground(new Color(153, 153, 255));
        lbTotefecajreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajreal.setText("0,00");
        lbTotefecajreal.setOpaque(true);
        jPanel4.add(lbTotefecajreal, new AbsoluteConstraints(330, 40, 140, 40));

        lbTotefecajpeso.setBackground(new Color(153, 153, 255));
        lbTotefecajpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajpeso.setText("0,00");
        lbTotefecajpeso.setOpaque(true);
        jPanel4.add(lbTotefecajpeso, new AbsoluteConstraints(490, 40, 140, 40));

        lbTotefecajeuro.setBackground(new Color(153, 153, 255));
        lbTotefecajeuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajeuro.setText("0,00");
        lbTotefecajeuro.setOpaque(true);
        jPanel4.add(lbTotefecajeuro, new AbsoluteConstraints(650, 40, 140, 40));

        lbTotefecajguarani.setBackground(new Color(153, 153, 255));
        lbTotefecajguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajguarani.setText("0,00");
        lbTotefecajguarani.setOpaque(true);
        jPanel4.add(lbTotefecajguarani, new AbsoluteConstraints(10, 40, 140, 40));

        tpane.addTab("F5 DETALLE DE CAJA", jPanel4);

        getContentPane().add(tpane, new AbsoluteConstraints(20, 280, 820, 380));

        jLabel6.setFont(new Font("Arial", Font.BOLD, 14));
        jLabel6.setForeground(new Color(0, 0, 204));
        jLabel6.setText("CIERRE  GENERAL DIARIO");
        getContentPane().add(jLabel6, new AbsoluteConstraints(320, 10, -1, -1));

        // Centers the fixed 889 by 699 window on screen. On a 1920 by 1080 screen it is placed at
        // x 515, y 190.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-889)/2, (screenSize.height-699)/2, 889, 699);
    }//GEN-END:initComponents

    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
    dispose();
}//GEN-LAST:event_btnSalirActionPerformed

    /**
     * conCierre runs first, and calculaVentas always follows, whether the close was confirmed or
     * not. After a close the stamped rows no longer have close number 0, so the recalculation
     * reads only rows that are still open.
     */
    private void btnCiecajaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCiecajaActionPerformed
        conCierre();  //Realiza cierre de caja
        calculaVentas(); //Calcula ventas
    }//GEN-LAST:event_btnCiecajaActionPerformed

    /**
     * Opens the expense detail dialog logged in as this dialog's user, passing no UsuarioVO.
     */
    private void btnDetgastoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDetgastoActionPerformed
        FormCongastoXcajero gasto=new FormCongastoXcajero(null,true);
        gasto.Login(usuario, true, null);
        gasto.show();
    }//GEN-LAST:event_btnDetgastoActionPerformed

    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        final FormCargando fc=new FormCargando(this,true);
        // The first calculation is queued on the event thread and runs while the modal loading
        // dialog blocks input. It disposes that dialog when it finishes.
        Runnable th=new Runnable(){
            public void run() {
                // inicializar resets the labels and disables the close button again before
                // calculaVentas fills the labels and enables the button.
                inicializar();
                calculaVentas();
                fc.dispose();
            }
        };
        java.awt.EventQueue.invokeLater(th);
        fc.show();
    }//GEN-LAST:event_formWindowOpened

    private void tpaneKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tpaneKeyPressed
botonGen(evt);
    }//GEN-LAST:event_tpaneKeyPressed

    private void jPanel2KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jPanel2KeyPressed
botonGen(evt);
    }//GEN-LAST:event_jPanel2KeyPressed

    private void jPanel4KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jPanel4KeyPressed
botonGen(evt);
    }//GEN-LAST:event_jPanel4KeyPressed

    private void cmbMonedaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void tabla1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void tabla2KeyPressed(KeyEvent evt) {//GEN-FIRST:event_tabla2KeyPressed
botonGen(evt);
    }//GEN-LAST:event_tabla2KeyPressed

    private void btnCiecajaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnCiecajaKeyPressed
botonGen(evt);
    }//GEN-LAST:event_btnCiecajaKeyPressed

    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void formKeyPressed(KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
    botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    /**
     * Enter clicks the detail button, in addition to the shared shortcuts handled by botonGen.
     */
    private void btnDetgastoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnDetgastoKeyPressed
if (evt.getKeyCode()==KeyEvent.VK_ENTER)
btnDetgasto.doClick();
botonGen(evt);
    }//GEN-LAST:event_btnDetgastoKeyPressed

    private void txtNumeroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtNumeroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtNumeroKeyPressed

    private void txtFechaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtHoraKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtHoraKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtHoraKeyPressed
    
}
