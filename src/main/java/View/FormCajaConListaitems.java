/*
 * Swing cashier dialog that lists sales waiting at the till, shows a selected sale's items and
 * amount, and opens a payment dialog for the chosen sale. busVentas fills the left table with
 * pending sales for this local. A single click on a row runs cargatabla and datospago for the
 * detail side, while a double click or Enter runs cobVenta. Once the window opens, a
 * java.util.Timer repeats busVentas every five seconds, and the actualiza flag set by
 * confirmaVenta forces the next reload to start from an empty table. The META label is computed on
 * demand by meta, metamonto and gastoadministrativo, and every key listener routes function keys
 * through botonGen.
 */
package View;

import Controler.DAOPanControl;
import Controler.DAOVenta;
import Controler.DAOVentacuota;

import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacoutVO;

import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Implements InterfaceVenta for lPago and confirmaVenta and InterfaceSeguridad for Login. The
 * payment dialogs receive this dialog as their owner, and confirmaVenta is the hook that clears
 * the sale number field and reloads the list.
 */
public class FormCajaConListaitems extends javax.swing.JDialog implements InterfaceVenta,InterfaceSeguridad{
    
  
    
 //<editor-fold defaultstate="collapsed" desc="Especificacion">       
    /**
     *<p>Nombre  FormCajaConListaitems</p>
     * <p/> Descripcion 
     * Permite cobrar las ventas pendientes de caja
     */
//</editor-fold>
      
     
//<editor-fold defaultstate="collapsed" desc="Atributos">
    
    private String col[]={"NRO. VENTA","CLIENTE","TOTAL","FECHA","VENDEDOR"};
    /**
     * Headers for the item table. Column 1 (DESCR.) is widened in tabPopular.
     */
    private String col2[]={"COD. PROD.","DESCR.","PRECIO","CANT.","TOTAL"}; 
    /**
     * Model of the pending sales table. Its current row count is also written into the busVentas
     * query as the count already shown, so the rows it holds decide whether the query returns
     * anything.
     */
    private TableModel modelo=new TableModel();
    /**
     * Model of the item table for the selected sale. It is emptied by vaciatabla before each load
     * and whenever the sales list is rebuilt.
     */
    private TableModel modeloitems=new TableModel();
    private List<VentacabVO> listven;  
    private utGen ut=new utGen(); 
   private UsuarioVO usua =new UsuarioVO();
   /**
    * Read once when the dialog is built. pc_empresa decides how btnSalir leaves, and pc_moneda
    * decides the currency name order in cmbMoneda.
    */
   private PanControlVO conf =DAOPanControl.busca();
   /**
    * When true, the next busVentas clears both tables even if the pending count has not changed,
    * then resets the flag to false.
    */
   private boolean actualiza=false;
   /**
    * Started in formWindowOpened and cancelled on exit; its thread hands busVentas to the event
    * thread.
    */
   private Timer timer = new Timer();     
    //</editor-fold>
    
//<editor-fold defaultstate="collapsed" desc="Propiedades">   
    TimerTask timerTask = new TimerTask() {
           public void run() {                                                 
         
             // Swing models and labels must be changed on the event thread, so the reload is
             // queued there instead of running on the timer thread.
             java.awt.EventQueue.invokeLater(new Runnable() {
                 public void run() {
                     busVentas();
                 }
             });
         
             }
          };
 //</editor-fold>          
    
    public FormCajaConListaitems(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Must run before busVentas so that the rows go into modelo and modeloitems rather than
        // into the placeholder models built by initComponents.
        this.tabPopular();
        // First load happens at once. Polling starts only when the window opens, in
        // formWindowOpened.
        this.busVentas();
    }
//<editor-fold defaultstate="collapsed" desc="Componentes">
                       
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtNumventa = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        btnPagoVendedor = new javax.swing.JButton();
        btnGastos = new javax.swing.JButton();
        btnCierrec = new javax.swing.JButton();
        btnCchica = new javax.swing.JButton();
        btnImpLegal = new javax.swing.JButton();
        btnAnular = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTableItems = new javax.swing.JTable();
        jLabelMoneda = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabelMeta = new javax.swing.JLabel();
        jButtonActualizar = new javax.swing.JButton();

        // The close button does nothing, and the dialog has no title bar either. The only way out
        // is btnSalir (F11 or Escape), which also stops the polling timer.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setModal(true);
        setResizable(false);
        setUndecorated(true);
        // windowOpened is where the five-second polling is scheduled.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // The panel, sales table, number field and Anular button all pass key presses to botonGen,
        // so the function-key shortcuts work wherever focus is.
        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model, replaced by modelo in tabPopular.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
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
        // Single clicks load the detail side and double clicks open the payment dialog; see
        // tablaMouseClicked.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 470, 230));

        // keyTyped passes each typed character to ut.soloEnteros; keyPressed handles Enter and the
        // shortcuts.
        txtNumventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumventaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });
        jPanel1.add(txtNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 60, 220, -1));

        jLabel1.setText("NRO. VENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 390, 130, -1));

        jLabel2.setBackground(new java.awt.Color(51, 102, 255));
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("COBRANZAS VIA CAJA");
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 990, 40));

        btnPagoVendedor.setText("F4 PAGO VENDEDOR");
        btnPagoVendedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPagoVendedorActionPerformed(evt);
            }
        });
        jPanel1.add(btnPagoVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 390, 150, -1));

        btnGastos.setText("F5 GASTOS");
        btnGastos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGastosActionPerformed(evt);
            }
        });
        jPanel1.add(btnGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 390, 100, -1));

        btnCierrec.setText("F6 CIERRE CAJA");
        btnCierrec.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCierrecActionPerformed(evt);
            }
        });
        jPanel1.add(btnCierrec, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 390, 130, -1));

        btnCchica.setText("F3 CAJA CHICA");
        btnCchica.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCchicaActionPerformed(evt);
            }
        });
        jPanel1.add(btnCchica, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 390, 110, -1));

        btnImpLegal.setText("F8 IMPRIMIR LEGAL");
        btnImpLegal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpLegalActionPerformed(evt);
            }
        });
        jPanel1.add(btnImpLegal, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 390, 150, -1));

        btnAnular.setText("F2 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        btnAnular.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAnularKeyPressed(evt);
            }
        });
        jPanel1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 390, 130, -1));

        // Placeholder model, replaced by modeloitems in tabPopular.
        jTableItems.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane2.setViewportView(jTableItems);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(502, 90, 490, 230));

        jLabelMoneda.setBackground(new java.awt.Color(255, 47, 0));
        jLabelMoneda.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabelMoneda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Holds the selected sale's currency and amount from datospago. busVentas resets it to
        // "---" on every poll.
        jLabelMoneda.setText("0,00");
        jLabelMoneda.setOpaque(true);
        jPanel1.add(jLabelMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, 470, 40));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel3.setText("META");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 340, 50, 20));

        jLabelMeta.setBackground(new java.awt.Color(255, 47, 0));
        jLabelMeta.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabelMeta.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Filled only by meta, when the ACT. button is pressed; it is not refreshed by the timer.
        jLabelMeta.setText("0,00");
        jLabelMeta.setOpaque(true);
        jPanel1.add(jLabelMeta, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 330, 210, 40));

        jButtonActualizar.setText("ACT.");
        jButtonActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActualizarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 330, 70, 40));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 1011, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
                .addContainerGap())
        );

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 1031x455 dialog. For a 1920x1080 screen, x = (1920-1031)/2 = 444 and y
        // = (1080-455)/2 = 312, with integer division.
        setBounds((screenSize.width-1031)/2, (screenSize.height-455)/2, 1031, 455);
    }// </editor-fold>                       

    private void txtNumventaKeyTyped(java.awt.event.KeyEvent evt) {                                     
     ut.soloEnteros(evt);
    }                                    

    /**
     * A double click opens payment for the selected sale. Any other click count loads that sale's
     * items and amount. The sale number is read from column 0, where busVentas stores ven_nro.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {                                   

      if(evt.getClickCount()==2){
        
          if(modelo.getRowCount()>0){
           int numventa=Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
           this.cobVenta(numventa);
         

          }
      
      }else{
      
      try {
          
          if(tabla.getRowCount()>0){
              
            // Uses getRowCount of the view here and modelo.getRowCount in the double-click branch.
            // Both guard against an empty list before column 0 is parsed.
            int numventa=Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());  
            this.cargatabla(numventa);
            this.datospago(numventa);
          }    
          

        } catch (Exception ex) {
            ex.printStackTrace();
        }
      }
        
    }                                  

    /**
     * Enter with a non-empty field opens payment for the typed number. The same key event is then
     * also given to botonGen, so Escape or an F key pressed in the field still triggers its
     * button.
     */
    private void txtNumventaKeyPressed(java.awt.event.KeyEvent evt) {                                       
      if(evt.getKeyCode()==KeyEvent.VK_ENTER){
          
           if(txtNumventa.getText().length()>0){
          this.cobVenta(Integer.parseInt(txtNumventa.getText()));
        
           }
      }
     
      this.botonGen(evt);
    }                                      

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
       // Stopping the timer first prevents a queued busVentas from running against a dialog that
       // is being disposed or a JVM that is exiting. Timer.cancel has no effect when called again,
       // so the repeated calls below are harmless.
       timer.cancel();
       // With pc_empresa 21 the whole application ends with exit status 3. Otherwise the till is
       // marked closed for this machine and only the dialog is disposed.
       if(conf.getPc_empresa()==21){
       this.timerTask.cancel();
       timer.cancel();
       System.exit(3);  
        }else{
        this.timerTask.cancel();
       timer.cancel();  
         // Finds this machine's pancontrol row by comparing pc_maquina and ut.nombrePC() after
         // trimming and upper-casing both sides.
         ut.executeSQL("update pancontrol set pc_cajaabierta = 0 where trim(upper(pc_maquina)) = trim(upper('"+ut.nombrePC()+"'))");
       this.dispose();
       }
    }                                        

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {                                 
    
        this.botonGen(evt);
    }                                

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {                                   
    this.botonGen(evt);
    }                                  

    private void btnPagoVendedorActionPerformed(java.awt.event.ActionEvent evt) {                                                
     // Each button opens another dialog with show(). Gastos and Caja Chica pass the current user's
     // code and object from usua, while the Cierre dialog gets this dialog as owner and a null
     // user.
     formLisEmpleadosPagos fep=new formLisEmpleadosPagos(null,true);
     fep.show();
    }                                               

    private void btnGastosActionPerformed(java.awt.event.ActionEvent evt) {                                          
      FormGasto gasto=new FormGasto(null,true);
      gasto.Login(usua.getCodigo(), true, usua);
      gasto.show();
    }                                         

    private void btnCierrecActionPerformed(java.awt.event.ActionEvent evt) {                                           
     FormArqueoOxigen arq=new FormArqueoOxigen(this,true);
     arq.Login(usua.getCodigo(),true,null);
     arq.show();
    }                                          

    private void btnCchicaActionPerformed(java.awt.event.ActionEvent evt) {                                          
     FormCajaChica f =new FormCajaChica(null,true);
     f.Login(usua.getCodigo(), true, usua);
     f.show();
    }                                         

    private void formWindowOpened(java.awt.event.WindowEvent evt) {    
        
         // First run after 5000 ms, then every 5000 ms at a fixed rate. A TimerTask can be
         // scheduled only once, and a cancelled Timer cannot be rescheduled, so the polling cannot
         // be restarted on this instance after btnSalir.
         timer.scheduleAtFixedRate(timerTask, 5000,5000);
        
        
                                              
    }                                      

    private void btnImpLegalActionPerformed(java.awt.event.ActionEvent evt) {                                            
       FormReVenta f=new FormReVenta(null,true);
       f.show();
    }                                           

    /**
     * Annuls the selected pending sale. One executeSQLB call marks both the ventacab header and
     * its ventacre rows as deleted. LiberarProducto then removes its reservations, and the list is
     * reloaded, where the changed count makes the query return fresh rows.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {                                          
           if (modelo.getRowCount()>0){
           int numventa=Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());  
           ut.executeSQLB("update ventacab set ven_borrado = 1 where ven_nro = "+numventa+";"
                   + "update ventacre set venc_borrado = 1 where venc_numventa = "+numventa);
           this.LiberarProducto(numventa);
           JOptionPane.showMessageDialog(null,"Preventa anulada !!!");
           this.busVentas();   
           }
       
       
    }                                         

    private void btnAnularKeyPressed(java.awt.event.KeyEvent evt) {                                     
     // Enter on the focused Anular button clicks it, and the event also goes through botonGen.
     if(evt.getKeyCode()==KeyEvent.VK_ENTER){
     this.btnAnular.doClick();
     }
     this.botonGen(evt);
    }                                    

    private void jButtonActualizarActionPerformed(java.awt.event.ActionEvent evt) {                                                  
     // The META figure is computed only here, on demand, because it runs several queries.
     this.meta();
    }                                                 

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone entry point. Since the dialog ignores the close button, the
                // windowClosing listener is what ends the JVM with status 0 if a close request
                // does arrive.
                FormCajaConListaitems dialog = new FormCajaConListaitems(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnCchica;
    private javax.swing.JButton btnCierrec;
    private javax.swing.JButton btnGastos;
    private javax.swing.JButton btnImpLegal;
    private javax.swing.JButton btnPagoVendedor;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton jButtonActualizar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabelMeta;
    private javax.swing.JLabel jLabelMoneda;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTableItems;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtNumventa;
    // End of variables declaration                   

       
 //<editor-fold defaultstate="collapsed" desc="Metodos">     
    private void tabPopular(){
     
    // Attaches the class's own models to both tables and sets their headers from col and col2,
    // with no data rows passed.
    this.tabla.setModel(modelo);
    modelo.setDataVector(null, this.col);
    
    this.jTableItems.setModel(modeloitems);
    modeloitems.setDataVector(null, this.col2);
    this.jTableItems.getColumnModel().getColumn(1).setMinWidth(200);
    
    
    }
 
    /**
     * Polls the pending sales (ven_confirmado = 4, this local, ven_tipo other than 2, not deleted)
     * and rebuilds the table only when something changed. Every call opens its own connection and
     * closes it before returning.
     */
    private void busVentas(){
        this.jLabelMoneda.setText("---");
  
        try {
              
             Connection con=Conexion.conectar();
            
            // solo trae filas si la cantidad de ventas pendientes difiere de la mostrada
            String sql="select * from ventacab "
                    + "left join clientes on cli_cedula = ven_cliente "
                    + " left join empleado on ven_vendedor = emp_nro where ven_confirmado=4 "
                    + " and ven_local = "+Conexion.getConf().getPc_local()+" and ven_tipo <> 2 and ven_borrado = 0 "
                    + "and (select count(ven_nro) from ventacab "
                    + "left join clientes on cli_cedula = ven_cliente "
                    + " left join empleado on ven_vendedor = emp_nro where ven_confirmado=4 "
                    + "and ven_local = "+Conexion.getConf().getPc_local()+" and ven_tipo <> 2 and ven_borrado = 0) <> "+modelo.getRowCount()+"  order by ven_nro";
            System.out.println(sql);
            // A scroll-insensitive result set is required because rs.previous is called below, and
            // a forward-only set would not allow it.
            ResultSet rs=con.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY).executeQuery();
         
           // The table is cleared in three cases: the query returned rows because the count
           // changed, actualiza is set, or the table has rows but no sales remain pending. The
           // third case is needed because, with zero pending sales, the count test passes but the
           // outer select matches nothing. Example: 3 rows shown and 0 pending, so rs is empty,
           // pendientes returns 0 and the table is cleared. If actualiza is set while the counts
           // are equal, the query returns no rows, so the table stays empty until a later poll
           // sees a different count.
           if(rs.next()||actualiza||(modelo.getRowCount()>0&&this.pendientes(con)==0)){//limpiar tabla
                for (int i = modelo.getRowCount()-1; i >=0; i--) { 
                     
                    modelo.removeRow(i); 
                }
                this.vaciatabla();
                actualiza=false;
                            
            }
            
            // vuelve antes de la primera fila para recorrer todo el resultado
            rs.previous();
            
            // Reads every returned row into the five columns of col. An empty rs simply adds
            // nothing, so the previous rows stay when nothing changed.
            while (rs.next()) {  
            String[] dat=new String[5];
            dat[0]=rs.getString("ven_nro");
            // Client and seller names come from left joins, so a sale without a matching client or
            // employee passes null values to ut.trim.
            dat[1]=ut.trim(rs.getString("cli_nombre"))+" "+ut.trim(rs.getString("cli_apelli"));
            dat[2]=ut.cambDecimal(rs.getDouble("ven_total"));
            dat[3]=ut.trim(rs.getString("ven_fecha"))+" "+ut.trim(rs.getString("ven_hora"));
            dat[4]=ut.trim(rs.getString("emp_nombre"))+" "+ut.trim(rs.getString("emp_apelli"));
            modelo.addRow(dat);
            	
            } 
            if(con!=null){
              con.close();
            }
            if(rs!=null){
              rs.close();
            }
             
        } catch (Exception e) {
            
            // This runs on the event thread for every failing poll, so a persistent database error
            // brings up this message again every five seconds.
            JOptionPane.showMessageDialog(null, "Error al buscar venta "+e);
            e.printStackTrace();
            
        }
    }

    /**
     * Counts pending sales for this local with the same filters as busVentas, using the caller's
     * open connection without closing it. It returns 0 when the count query yields no row.
     */
    private int pendientes(Connection con) throws Exception{
        PreparedStatement pc=con.prepareStatement("select count(ven_nro) from ventacab where ven_confirmado=4 "
                + " and ven_local = ? and ven_tipo <> 2 and ven_borrado = 0");
        pc.setInt(1, Conexion.getConf().getPc_local());
        ResultSet rc=pc.executeQuery();
        int n=rc.next()?rc.getInt(1):0;
        rc.close();
        pc.close();
        return n;
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usua=usua;
    }

    
    /**
     * Opens a payment dialog only for a found sale with a positive code whose status is still 4.
     * Type 1 charges the sale total. Type 3 charges the amount of installment 0 from vencuota. Any
     * other type does nothing and shows no message. The not-found message covers both a missing
     * sale and one that is no longer pending.
     */
    private void cobVenta(int venta){
        
       VentacabVO vc=DAOVenta.BuscaVenta(venta);
       if(vc!=null && vc.getCodigo()>0 && vc.getVen_confirmado()==4){
           
           if(vc.getTipoventa()==1){
            FormCajaCobro caja=new FormCajaCobro(this,true);
            caja.lPago(vc.getTotal(), usua.getCodigo(), venta, vc.getCliente().getCedula(), vc.getTipoventa(),ut.fechaActual());
            caja.show();
           }
           
           if(vc.getTipoventa()==3){
           // Installment number 0 of the sale supplies the amount paid at the till for a type 3
           // sale.
           VentacoutVO cent=DAOVentacuota.Busca2("select * from vencuota where vcta_numventa = "+venta+" and vcta_numcuota = 0");  
           FormCajaCobro caja=new FormCajaCobro(this,true);
           caja.lPago(cent.getTotalpagar(), usua.getCodigo(), venta, vc.getCliente().getCedula(), vc.getTipoventa(),ut.fechaActual());
            caja.show();
           }
           
       
       }else{
           JOptionPane.showMessageDialog(null,"Venta no encontrada !!");
       }
        
        
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion,String fecha) {
        
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo,int legal) {
        
        txtNumventa.setText("");
        txtNumventa.requestFocus();
        actualiza=true;
        busVentas();
    }
    /**
     * Maps F11 and Escape to Salir, F2 to Anular, F3 to Caja Chica, F4 to Pago Vendedor, F5 to
     * Gastos and F6 to Cierre. The checks are independent ifs, but a key code can match at most
     * one of them, and other keys are ignored.
     */
    private void botonGen(java.awt.event.KeyEvent e){
    
      if(e.getKeyCode() == KeyEvent.VK_F11){
        btnSalir.doClick();
        
      } 
      
      if(e.getKeyCode() == KeyEvent.VK_F2){
        btnAnular.doClick();
        
      } 
      
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
           btnSalir.doClick();
        }  
        
       if(e.getKeyCode() == KeyEvent.VK_F3){
           btnCchica.doClick();
        }
       if(e.getKeyCode() == KeyEvent.VK_F4){
           btnPagoVendedor.doClick();
        }  
       
       if(e.getKeyCode() == KeyEvent.VK_F5){
           btnGastos.doClick();
        }  
       if(e.getKeyCode() == KeyEvent.VK_F6){
           btnCierrec.doClick();
        }  
    
    }
    
     /**
      * Replaces the item table with the non-deleted ventadet lines of the given sale. Product
      * descriptions are matched on the product code after trimming and upper-casing both sides.
      * Code and description are shown in upper case, and price, quantity and total pass through
      * ut.cambDecimal.
      */
     private void cargatabla(int codigo){
     this.vaciatabla();
    
        try {
  
            Connection con=Conexion.conectar();
          
               String sql="select * from ventadet "
                    + "left join productos "
                    + " on trim(upper(det_codprod)) = trim(upper(pro_codori)) "
                    + "where det_nro = "+codigo+" and det_borrado = 0";
               PreparedStatement ps=con.prepareStatement(sql);
               ResultSet rs=ps.executeQuery();
             while (rs.next()) {  
            String[] dat=new String[5];
            dat[0]=ut.trim(rs.getString("det_codprod")).toUpperCase();
            dat[1]=ut.trim(rs.getString("pro_detalle")).toUpperCase();
            dat[2]=ut.cambDecimal(rs.getDouble("det_preciov"));
            dat[3]=ut.cambDecimal(rs.getDouble("det_cantidad"));
            dat[4]=ut.cambDecimal(rs.getDouble("det_total"));
            modeloitems.addRow(dat);
            }
            ps.close();
            rs.close();
           con.close();
        } catch (Exception ex) {
         JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta");
         ex.printStackTrace();   
        }
        
    
}
    
     private void vaciatabla(){
    
    // Removing from the last row to the first keeps the remaining indices valid while rows are
    // deleted.
    for (int i =modeloitems.getRowCount()-1; i >=0; i--) { 
        modeloitems.removeRow(i);
        
    } 
         
    }
     
    /**
     * Shows the selected sale's currency name and amount. ven_total is converted with ut.aCambio
     * using ven_moneda - 1, while cmbMoneda takes ven_moneda itself. For example, ven_moneda 2
     * gives the second currency name and aCambio(total, 1). If the sale is not found, the label
     * keeps its previous text.
     */
    private void datospago(int venta){
      
        try {
            
            Connection con=Conexion.conectar();
            String sql=  "select ven_moneda, ven_total from ventacab where ven_nro = "+venta;
            PreparedStatement ps=con.prepareStatement(sql);
            ResultSet rs=ps.executeQuery();
            if(rs.next()){
                this.jLabelMoneda.setText(cmbMoneda(rs.getInt("ven_moneda"))+" "+ut.cambDecimal(ut.aCambio(rs.getDouble("ven_total"), rs.getInt("ven_moneda")-1)));
                
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos de pago !");
            ex.printStackTrace();
        }
        
        
    }
    
      /**
       * Maps a 1-based currency number to a name. pc_moneda (0 to 4) decides which currency takes
       * slot 1, and GUARANI moves into the slot it leaves, while the rest keep the order DOLAR,
       * REAL, PESO, EURO. Example: pc_moneda 2 gives 1 REAL, 2 DOLAR, 3 GUARANI, 4 PESO, 5 EURO. A
       * number outside 1 to 5 returns "", and so does any number when pc_moneda is outside 0 to 4.
       */
      private String cmbMoneda(int moneda){
          
        try {
            String moneda1=""; 
            String moneda2="";
            String moneda3="";
               String moneda4="";
                  String moneda5="";
             
          if( conf.getPc_moneda()==0){
              
                    moneda1="GUARANI";
                    moneda2="DOLAR";
                    moneda3="REAL";
                    moneda4="PESO";
                    moneda5="EURO";
                }
          if( conf.getPc_moneda()==1){
              
                    moneda1="DOLAR";
                    moneda2="GUARANI";
                    moneda3="REAL";
                    moneda4="PESO";
                    moneda5="EURO";
                }
          if( conf.getPc_moneda()==2){
              
                    moneda1="REAL";
                    moneda2="DOLAR";
                    moneda3="GUARANI";
                    moneda4="PESO";
                    moneda5="EURO";
                }
          if( conf.getPc_moneda()==3){
                    moneda1="PESO";
                    moneda2="DOLAR";
                    moneda3="REAL";
                    moneda4="GUARANI";
                    moneda5="EURO";
                }
          if( conf.getPc_moneda()==4){
                    moneda1="EURO";
                    moneda2="DOLAR";
                    moneda3="REAL";
                    moneda4="PESO";
                    moneda5="GUARANI";
                }
                
                
            if(moneda==1){
            return moneda1;
            }else
                if(moneda==2){
            return moneda2;
            }else 
                    if(moneda==3){
            return moneda3;
            }else 
                        if(moneda==4){
            return moneda4;
            }else  if(moneda==5){
            return moneda5;
            }else   return "";
        } catch (Exception e) {
        JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
        e.printStackTrace();
        return "";
        }
    
    }
    
   /**
    * Today's business margin for this local, minus the latest target and the administrative staff
    * share. Per line: utility = (sale price - cost) x quantity; the guide gets ven_montoguia split
    * over the sale's lines when positive, else its percent of the utility; the seller gets its
    * percent of (sale value - guide - cost); the business keeps the rest. Example: price 100, cost
    * 60, qty 2 gives utility 80; guide 10% gives 8; seller 10% of (200 - 8 - 120) = 7.2; business 64.8.
    */
   private void meta(){
         // Today's target is read first, in its own connection, and is subtracted from the
         // business share at the end.
         double meta=this.metamonto();
      try {
          
	Connection con=Conexion.conectar();
        // Limits to today by comparing ven_fecha with the current date on both ends of the
        // between. Only confirmed (ven_confirmado = 1), non-deleted sales of this local count.
        // pvendedor and pguia are the seller's and guide's percentages from empleado. cantitems
        // counts every ventadet row of the sale, with no det_borrado filter, and it divides
        // ven_montoguia.
        String SQL = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento, ven_total, pro_detalle, det_preciocompra, " 
                + " (select emp_porcxutilidad from empleado where emp_nro = ven_vendedor) as pvendedor, " 
                + " (select emp_porcxutilidad from empleado where emp_nro = ven_guia) as pguia, " 
                + " (select count(det_codprod) from ventadet where det_nro = ven_nro) as cantitems, " 
                + " ven_montoguia " 
                + " from ventadet "
                + " left join ventacab on det_nro=ven_nro "
                + " left join productos on det_codprod=pro_codori "
                + " where to_timestamp(ven_fecha,'dd/MM/yyyy') between " 
                + " to_timestamp('"+ut.fechaActual()+"','dd/MM/yyyy') and to_timestamp('"+ut.fechaActual()+"','dd/MM/yyyy') and det_borrado=0 " 
                + " and ven_confirmado = 1 and ven_borrado = 0  "
                + " and ven_local = "+Conexion.getConf().getPc_local()+"";
        
       SQL=SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'),det_nro");
	PreparedStatement ps=con.prepareStatement(SQL);
	ResultSet rs=ps.executeQuery();
        double totalcompra=0,totalganancia=0,totalguia=0,totalvendedor=0,totalnegocio=0;
        while (rs.next()) {  
            totalcompra=totalcompra+(rs.getDouble("det_preciocompra")*rs.getDouble("det_cantidad"));
            totalganancia=totalganancia+((rs.getDouble("det_preciov")-rs.getDouble("det_preciocompra"))*rs.getDouble("det_cantidad"));
            double utilididadaux=(rs.getDouble("det_preciov")-rs.getDouble("det_preciocompra"))*rs.getDouble("det_cantidad");
            double porcentajeguia=0;
            // A fixed guide amount set on the sale replaces the percentage and is split evenly
            // across the sale's detail lines.
            if(rs.getDouble("ven_montoguia")>0){
            porcentajeguia=rs.getDouble("ven_montoguia")/rs.getDouble("cantitems");
            }else{
            porcentajeguia=ut.calculaPor(utilididadaux, rs.getDouble("pguia"));
            }
            totalguia=totalguia+porcentajeguia;
            // The guide's amount is taken off the line's sale value before the seller's percentage
            // is applied, so the seller's base is (price x qty - guide - cost).
            double valorfinalvendedor=(rs.getDouble("det_preciov")*rs.getDouble("det_cantidad"))-porcentajeguia;
            double porcentajevendedor=ut.calculaPor(valorfinalvendedor-(rs.getDouble("det_preciocompra")*rs.getDouble("det_cantidad")), rs.getDouble("pvendedor"));
            totalvendedor=totalvendedor+porcentajevendedor;
            totalnegocio=totalnegocio+(utilididadaux-porcentajeguia-porcentajevendedor);
        }
        // Shown value = business share - target - administrative share. Example: a business share
        // of 64.8 with a target of 50 and an administrative share of 5 shows 9.8.
        this.jLabelMeta.setText(ut.cambDecimal(totalnegocio-meta-this.gastoadministrativo()));
        ps.close();
        rs.close();
        con.close();
       
      } catch (Exception ex) {
          JOptionPane.showMessageDialog(null, "Error al consultar datos");
          ex.printStackTrace();
      }
       
    }
    
     /**
      * Adds up totaladministrativo for every non-deleted employee with emp_tiptrabajo = 2. Each
      * employee opens another connection while this one stays open. If there are no such employees
      * the result is 0, and it also returns 0 after showing an error.
      */
     private double gastoadministrativo(){
      
     try {
         double totaladministrativo=0;
         Connection con=Conexion.conectar();
         String sql="select emp_nro from empleado where emp_tiptrabajo = 2 and emp_borrado = 0";
         PreparedStatement ps=con.prepareStatement(sql);
         ResultSet rs=ps.executeQuery();
         while(rs.next()){
         totaladministrativo=totaladministrativo + this.totaladministrativo(rs.getInt("emp_nro"));
         }
         ps.close();
         rs.close();
         con.close();
        return totaladministrativo;
     } catch (Exception ex) {
         JOptionPane.showMessageDialog(null, "Error al calcular administrativo");
         ex.printStackTrace();
         return 0;
     }
     
 }
    
    /**
     * Gives one administrative employee's share of today's confirmed lines. It applies that
     * employee's emp_porcxutilidad to each line's (price - cost) x qty, with no guide deduction
     * and no local filter, so lines from every local count. Example: price 100, cost 60, qty 2 and
     * a 5 percent share give calculaPor(80, 5), which under the same percentage reading as meta is
     * 4.
     */
    private double totaladministrativo(int codigo){
       try {
          
	Connection con=Conexion.conectar();
        String SQL = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento, ven_total, pro_detalle, det_preciocompra, " 
                + " (select emp_porcxutilidad from empleado where emp_nro = "+codigo+") as pvendedor, " 
                + " (select emp_porcxutilidad from empleado where emp_nro = ven_guia) as pguia, " 
                + " (select count(det_codprod) from ventadet where det_nro = ven_nro) as cantitems, " 
                + " ven_montoguia " 
                + " from ventadet "
                + " left join ventacab on det_nro=ven_nro "
                + " left join productos on det_codprod=pro_codori "
                + " where to_timestamp(ven_fecha,'dd/MM/yyyy') between " 
                + " to_timestamp('"+ut.fechaActual()+"','dd/MM/yyyy') and to_timestamp('"+ut.fechaActual()+"','dd/MM/yyyy') and det_borrado=0 " 
                + " and ven_confirmado = 1 and ven_borrado = 0 ";
        
       SQL=SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'),det_nro");
	PreparedStatement ps=con.prepareStatement(SQL);
	ResultSet rs=ps.executeQuery();
        double totalcompra=0,totalganancia=0,totalvendedor=0;
        while (rs.next()) {  
            totalcompra=totalcompra+(rs.getDouble("det_preciocompra")*rs.getDouble("det_cantidad"));
            totalganancia=totalganancia+((rs.getDouble("det_preciov")-rs.getDouble("det_preciocompra"))*rs.getDouble("det_cantidad"));
            double valorfinalvendedor=(rs.getDouble("det_preciov")*rs.getDouble("det_cantidad"));
            double porcentajevendedor=ut.calculaPor(valorfinalvendedor-(rs.getDouble("det_preciocompra")*rs.getDouble("det_cantidad")), rs.getDouble("pvendedor"));
            totalvendedor=totalvendedor+porcentajevendedor;
        }
        ps.close();
        rs.close();
        con.close();
       return totalvendedor;
      } catch (Exception ex) {
          JOptionPane.showMessageDialog(null, "Error al consultar datos");
          ex.printStackTrace();
          return 0;
      }
       
    
    }
    
     private void LiberarProducto(int operacion){
          // Removes every reserva_venta row whose rv_operacion is the given number. Anular passes
          // the sale number here.
          String sql="delete from reserva_venta where rv_operacion = "+operacion+";";
          ut.executeSQL(sql);
    
    }
     
    private double metamonto(){
        double m=0;
        try {
             Connection con=Conexion.conectar();
             // Reads int_meta from the interes row with the highest int_nro. On an empty table
             // coalesce yields 0, no row matches, and the target stays 0. A query error also
             // leaves 0 after the message.
             String sql="select int_meta from interes "
                     + "where int_nro=(select coalesce(max(int_nro),0) as codigo from interes)";
            PreparedStatement ps=con.prepareStatement(sql);
            ResultSet rs=ps.executeQuery();
            if(rs.next()){
                m= rs.getDouble("int_meta");
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
        return m;
    }
//</editor-fold>

}
