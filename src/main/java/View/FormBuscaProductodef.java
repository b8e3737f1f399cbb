/*
 * Product search dialog that lets the user find a product by typing and return it to the owner
 * window. Each key release in the search field restarts a one-second wait thread (ini). When the
 * wait ends it calls buscar on the EDT, and buscar calls busFinal, which clears the table and
 * starts one worker thread. The worker queries products joined with stock, categories and
 * locations, collects up to 100 rows and posts them back to the EDT. Changing the currency or
 * depot combo runs busFinal at once. Double-click, Enter or F2 hands the selected code, depot
 * number and lot to the owner's locProducto and closes the dialog.
 */
package View;

import Controler.DAODeposito;
import Controler.DAOPanControl;

import Model.DepositoVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;

import Util.InterfaceProductos;
import Util.TableModel;
import Util.resultSetModelo;
import Util.utGen;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB1;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Search dialog whose owner must implement InterfaceProductos to receive the chosen product; the
 * fields th, pendiente, temp2 and temp3 coordinate the wait thread, the query thread and the EDT.
 */
public class FormBuscaProductodef extends javax.swing.JDialog implements InterfaceProductos {
        private ButtonGroup bgEstado;
        private ButtonGroup bgSock;
        private JButton btnRecuperar;
        private JButton btnSalir;
        private JComboBox cmbDeposito;
        private JComboBox cmbMoneda;
        private JLabel jLabel1;
        private JLabel jLabel2;
        private JLabel jLabel3;
        private JPanel jPanel1;
        private JPanel jPanel3;
        private JScrollPane jScrollPane1;
        private JTable tabla1;
        private JTextField txtBuscar;
    /**
     * Field initializers run after super(owners, modal) and before this body, so conf, th and
     * modelo already exist when the components are built.
     */
    public FormBuscaProductodef(JDialog owners, boolean modal) {
        super(owners, modal);
        initComponents();
        tabPopular();
        carDeposito();
        // In business type 2, the currency combo starts on the configured currency index;
        // selecting it fires the combo's action listener, which runs a search.
        if(conf!=null&& conf.getPc_tipnegocio()==2) {
            cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        }
        
    }
    
    
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        bgSock = new ButtonGroup();
        bgEstado = new ButtonGroup();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtBuscar = new JTextField();
        cmbDeposito = new JComboBox<>();
        cmbMoneda = new JComboBox<>();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        jPanel3 = new JPanel();
        btnRecuperar = new JButton();
        btnSalir = new JButton();

        // Closing disposes the dialog; formWindowClosing also interrupts any running query thread.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // Absolute layout places every component at fixed pixel coordinates, so moving a control
        // means editing its AbsoluteConstraints.
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE DEL PRODUCTO A BUSCAR");
        jPanel1.add(jLabel1, new AbsoluteConstraints(20, 10, -1, -1));

        txtBuscar.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        txtBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtBuscarKeyTyped(evt);
            }
        });
        jPanel1.add(txtBuscar, new AbsoluteConstraints(20, 30, 480, -1));

        cmbDeposito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new AbsoluteConstraints(630, 30, 160, -1));

        cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        // The selected index (0 to 4) is what the code reads as the currency, and it is passed to
        // ut.aCambio when prices are formatted.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(510, 30, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new AbsoluteConstraints(540, 10, -1, -1));

        jLabel3.setText("DEPOSITO");
        jPanel1.add(jLabel3, new AbsoluteConstraints(680, 10, -1, -1));

        tabla1.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        // Placeholder model that tabPopular replaces with modelo and the nine search columns.
        tabla1.setModel(new DefaultTableModel(new Object [][] {{null, null, null, null},{null, null, null, null},{null, null, null, null},{null, null, null, null}},new String [] {"Title 1", "Title 2", "Title 3", "Title 4"}));
        tabla1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(20, 70, 970, 370));

        getContentPane().add(jPanel1, new AbsoluteConstraints(0, 10, 1010, 460));

        jPanel3.setLayout(new AbsoluteLayout());

        btnRecuperar.setText("F2 RECUPERAR");
        btnRecuperar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        btnRecuperar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnRecuperarKeyPressed(evt);
            }
        });
        jPanel3.add(btnRecuperar, new AbsoluteConstraints(0, 10, -1, -1));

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
        jPanel3.add(btnSalir, new AbsoluteConstraints(140, 10, 130, -1));

        getContentPane().add(jPanel3, new AbsoluteConstraints(660, 480, 290, 40));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 1026x638 dialog on screen; on a 1920x1080 screen the origin is (447, 221).
        setBounds((screenSize.width-1026)/2, (screenSize.height-638)/2, 1026, 638);
    }
    
    private void btnSalirActionPerformed(ActionEvent evt) {                                              
        dispose();
    }                                             

    /**
     * Reads the code from column 0 and the lot from column 4 of the selected row, plus the depot
     * number from the combo, and passes them to the owner.
     */
    private void btnRecuperarActionPerformed(ActionEvent evt) {                                                 
        if(tabla1.getRowCount()>0) {
            try{
                // A row count above zero with nothing selected gives -1, so nothing happens.
                int r=tabla1.getSelectedRow();
                if(r>=0){

                    String cod = (String) tabla1.getValueAt(r, 0);
                    String lot = (String) tabla1.getValueAt(r, 4);
                    String dep=(String)cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex());
                    String[] depo=new String[2];
                    // Depot items have the form "number - description", so depo[0] is the depot
                    // number parsed below.
                    depo=dep.split(" - ");
                    txtBuscar.setText("");
                    // Stops a query still running so it does not write into the table after the
                    // dialog is gone.
                    if(th.isAlive()) {
                        th.stop();
                    }

                    ((InterfaceProductos)getOwner()).locProducto(cod, Integer.parseInt(depo[0]), lot);
                    // Dialog closes only after the owner received the product; a failure skips
                    // this line.
                    dispose();
                }
            }catch(Exception e){
                // Any exception in the block, such as a failed cast or a non-numeric depot, ends
                // up here and is shown as a prompt to select a product.
                JOptionPane.showMessageDialog(null,"Favor seleccionar Producto a Recuperar!!!");
                e.printStackTrace();
            }
        }
    }                                                
       
    
    /**
     * Focus starts in the search field so the user can type right away.
     */
    private void formWindowOpened(WindowEvent evt) {                                  
        txtBuscar.requestFocus();
    }                                 

    /**
     * Enter returns focus to the search field; shortcut keys are handled by botonGen as well.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {                                     
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtBuscar.requestFocus();
        }
        botonGen(evt);
    }                                    

    /**
     * A currency change re-runs the search so prices are shown in the new currency.
     */
    private void cmbMonedaActionPerformed(ActionEvent evt) {                                          
        try {
            busFinal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }                                         

    /**
     * A depot change re-runs the search with the new depot filter.
     */
    private void cmbDepositoActionPerformed(ActionEvent evt) {                                            
        try {
            busFinal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }                                           

    /**
     * Each key release resets the wait: temp3 becomes one second after now, temp2 is the current
     * time, and ini restarts the wait thread.
     */
    private void txtBuscarKeyReleased(KeyEvent evt) {                                      
        Date fecha = new Date();
        temp1 = fecha;
        // The Date is changed in place, so temp3 refers to that same adjusted object.
        fecha.setSeconds(fecha.getSeconds()+1);
        temp3 = fecha;
        ut.getHora();
        temp2 = new Date();
        ini();
    }                                     

    private void txtBuscarKeyPressed(KeyEvent evt) {                                    
        // Enter moves focus to the results and selects the first row, so a second Enter recovers
        // it.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) { tabla1.requestFocus(); tabla1.addRowSelectionInterval(0, 0);}
        botonGen(evt);
    }                                   

    private void txtBuscarFocusLost(FocusEvent evt) {                                    

    }                                   

    private void cmbDepositoKeyPressed(KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    private void jPanel1KeyPressed(KeyEvent evt) {                                   
        botonGen(evt);
    }                                  

    private void formKeyPressed(KeyEvent evt) {                                
        botonGen(evt);
    }                               

    /**
     * Enter on the button acts like a click, in addition to the shared shortcuts.
     */
    private void btnRecuperarKeyPressed(KeyEvent evt) {                                        
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) btnRecuperar.doClick();
    }                                       

    private void btnSalirKeyPressed(KeyEvent evt) {                                    
        
        botonGen(evt);
    }                                   

    /**
     * A double-click recovers the clicked row through the same path as the button.
     */
    private void tabla1MouseClicked(MouseEvent evt) {                                    
        if(evt.getClickCount()==2) btnRecuperar.doClick();
    }                                   

    /**
     * Enter in the table recovers the selected row.
     */
    private void tabla1KeyPressed(KeyEvent evt) {                                  
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) btnRecuperar.doClick();
        botonGen(evt);
    }                                 

    /**
     * Only the query thread is interrupted here; the wait thread is not touched.
     */
    private void formWindowClosing(WindowEvent evt) {                                   
         if(th.isAlive())th.interrupt();
    }                                  

    private void txtBuscarKeyTyped(KeyEvent evt) {                                   

    }                                  
    
    /**
     * Standalone launch with no owner; closing the window ends the JVM.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscaProductodef dialog = new FormBuscaProductodef(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Column headers, in the same order as the nine values each query row fills in busFinal.
     */
    private String[] colun=new String[]{"CODIGO","DETALLE","P. BASE","STOCK","LOTE","VCTO","APLICACION","DROGA","UBICACION"};
    private utGen ut= new utGen();
    TableModel modelo = new TableModel();
    List<ProductosVO> lisproducto;
    List<DepstockVO> lisstock;
    List<DepstockVO> cproducto;
    /**
     * Loaded once per dialog; constructor, carDeposito and busFinal read the business type,
     * currency and default depot from it.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Starts as a new, unstarted thread so isAlive is false and the first search can run.
     */
    private Thread th = new Thread();
    /**
     * True when a search was asked for while the query thread was alive; the finishing thread then
     * runs another search.
     */
    private boolean pendiente;
    int o = 0;
    private resultSetModelo modelo1;
    private int active = 0;
    /**
     * temp2 and temp3 are shared with the wait thread: temp2 is refreshed in the wait loop and
     * temp3 is the time the wait ends.
     */
    private Date temp1;
    private Date temp2;
    private Date temp3;
    
 /**
  * Wraps busFinal so it can be called from Runnables; an InterruptedException is logged at SEVERE
  * and not passed on.
  */
 private void buscar(){
  
        try{
            busFinal();
        } catch (InterruptedException ex) {
            Logger.getLogger(FormBuscaProductodef.class.getName()).log(Level.SEVERE, null, ex);
        }
 } 
    
 /**
  * Installs the shared modelo with the nine headers and empty data, then sets preferred widths.
  */
 private void tabPopular(){
        tabla1.setModel(modelo);
        modelo.setDataVector(null, colun);
        // Code column asks for no width, leaving most space to DETALLE at 280.
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(0);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(50);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(130);
        tabla1.getColumnModel().getColumn(7).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(8).setPreferredWidth(85);
        
 }
    
    /**
     * Fills the depot combo with "code - description" items and preselects the configured depot.
     */
    private void carDeposito(){
       // Only depots with dep_borrado = 0, ordered by number.
       List<DepositoVO> lisdepossito=DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro"); 
       int index=0,i=0;
        for(DepositoVO dep:lisdepossito){
            cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getDescripcion());
            // Remembers the position of the depot that matches the configured one; with no match,
            // index stays 0.
            if(conf.getPc_deposito()==dep.getCodigo()) {
                index=i;
            }
            i++;
        }
        // Needs at least one depot in the list; selecting an item fires the depot listener, which
        // runs busFinal.
        cmbDeposito.setSelectedIndex(index);
    }
    
    @Override
    public void buscaProductos(String codigo) {
        
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
       
    }
    
    /**
     * Shared shortcut handler wired into each component's key listener so F2 recovers and F11 or
     * Escape closes wherever focus is.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_F2) btnRecuperar.doClick();
        if(e.getKeyCode()==KeyEvent.VK_F11) btnSalir.doClick();
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE) btnSalir.doClick();
        
    }
    
     /**
      * Runs on the EDT and starts at most one query thread; when one is alive, it only sets
      * pendiente so the running thread starts another search when it ends.
      */
     private void busFinal() throws InterruptedException{
        // Text, depot item and currency index are read here on the EDT and captured by the worker,
        // which must not touch the widgets.
        String buscado = txtBuscar.getText();
        final Object itemDep = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex());
        final int moneda = cmbMoneda.getSelectedIndex();
        // Debug output to standard out: live thread count and whether the query thread is running.
        System.out.println(Thread.activeCount());
        System.out.println(th.isAlive());

         // Only one search thread runs at a time. A request made while one is running is
         // recorded in pendiente and run again when that search ends.
         pendiente = th.isAlive();
         // Everything below, from clearing the table to starting the thread, runs only when no
         // query thread is alive.
         if(!pendiente){
         try {
             if(th != null &&  th.isAlive()){
                  th.stop();
             }
         } catch (Exception e) {
             e.printStackTrace();
         }   
        // Worker that builds the SQL, reads the rows off the EDT and hands them back through
        // invokeLater.
        th = new Thread(){
            @Override
            public void run(){
                // This runs on the worker thread and parses the depot item read on the EDT. The
                // item must keep the "number - description" form for the parse to work.
                String tems[]=itemDep.toString().split(" - ");
                int dep=Integer.parseInt(tems[0]);
                // Rows are collected here and added to the table model only on the EDT in the
                // finally block.
                final List<String[]> filas = new ArrayList<String[]>();
                try {
                    
           
                    // DB1 keeps one static connection and result set; desconecta in finally closes
                    // it on every path.
                    DB1.conecta();
                    cproducto = new ArrayList<DepstockVO>();
                    String sql=" select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo, ";
                    sql=sql + " pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, pro_coststo, pro_aplicacion,";
                    sql=sql + "pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri, ub_descri, sto_vencimiento, pro_composicion  from productos left join ";
                    sql=sql + " depstock on sto_codprod = pro_codori left join categorias on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod " ;
                    // "1 = 1" lets every later filter start with "and".
                    sql=sql + " where 1 = 1 ";
                    // The depot filter is left out for business type 2, so all depots' stock rows
                    // are listed.
                    if(conf.getPc_tipnegocio()!=2) sql=sql+" and sto_deposito="+dep;
                    // prefijos A* (aplicacion), D* (droga) y C* (codigo); sin prefijo busca por detalle
                    if(buscado.length()>=2 && !buscado.substring(0,2).toUpperCase().equals("A*") && !buscado.substring(0,2).toUpperCase().equals("D*") && !buscado.substring(0,2).toUpperCase().equals("C*")  || buscado.length()<2) {
                        // Text shorter than two characters, or not starting with A*, D* or C*, is
                        // matched anywhere in the detail; "amox" gives ilike '%AMOX%', empty text
                        // gives '%%', and single quotes are doubled.
                        sql=sql+" and pro_detalle ilike '%"+buscado.trim().toUpperCase().replace("'", "''")+ "%'";
                    }else{
                        // "A*texto" matches the text after the prefix anywhere in pro_aplicacion.
                        if(buscado.substring(0,2).toUpperCase().equals("A*")) {
                           sql=sql +"and pro_aplicacion ilike '%"+buscado.substring(2).toUpperCase().replace("'", "''")+"%'";
                        }
                        // "D*texto" matches the text after the prefix anywhere in pro_composicion.
                        if(buscado.substring(0,2).toUpperCase().equals("D*")) {
                           sql=sql +"and pro_composicion ilike '%"+buscado.substring(2).toUpperCase().replace("'", "''")+"%'";
                        }
                        if(buscado.substring(0,2).toUpperCase().equals("C*")) {
                            // "C*12" has a trimmed length of 4, so the filter is
                            // substr(upper(pro_codori),1,2) = upper('12'): codes starting with 12.
                            sql=sql+" and substr(upper(pro_codori),1,"+(buscado.trim().length()-2)+") = upper('"+buscado.substring(2).trim().toUpperCase().replace("'", "''")+"')";
                        }
                    }
                    // This setting comes from Conexion.getConf(), not from conf; when it is 0 only
                    // rows with positive stock are kept.
                    if(Conexion.getConf().getPc_stockceroventa()==0)sql=sql+" and sto_cantidad > 0 ";                    
                    // Deleted products are excluded and at most 100 rows come back, sorted by
                    // detail.
                    sql=sql.concat("  and pro_borrado = 0 order by pro_detalle  limit 100");
                    DB1.executeSQLQuery(sql);
                        while(DB1.resultset.next()){
                           // Nine values per row, matching colun: code, detail, price, stock, lot,
                           // expiry, application, composition, location.
                           String[] dat= new String[9]; 
                               dat[0]=ut.trim(DB1.resultset.getString("pro_codori"));
                               dat[1]=ut.trim(DB1.resultset.getString("pro_detalle"));
                               // P. BASE comes from pro_venta2, passed through ut.aCambio with the
                               // captured currency index and formatted by ut.cambDecimal.
                               dat[2]=ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_venta2"),moneda));
                               dat[3]=ut.cambDecimal(DB1.resultset.getDouble("sto_cantidad"));
                               dat[4]=ut.trim(DB1.resultset.getString("sto_lote"));
                               dat[5]=ut.trim(DB1.resultset.getString("sto_vencimiento"));
                               dat[6]=ut.trim(DB1.resultset.getString("pro_aplicacion"));
                               dat[7]=ut.trim(DB1.resultset.getString("pro_composicion"));
                               dat[8]=ut.trim(DB1.resultset.getString("ub_descri"));
                           filas.add(dat);
                        }
                        // Ends the worker right after reading; the finally block still runs,
                        // closing the connection and posting the rows.
                        stop();
                } catch (Exception e) {
                     
                     e.printStackTrace();
                   // Failures are written through ut.errorTxt with this form and method as
                   // location; the rows read so far are still posted.
                   ut.errorTxt(e.getMessage(),"formulario busca productos metodo buscar final");
                } finally {
                    DB1.desconecta();
                    final Thread este = this;
                    // The table model is changed only on the EDT, in this Runnable.
                    EventQueue.invokeLater(new Runnable(){
                        @Override
                        public void run(){
                            // Results from a superseded thread are dropped, because th already
                            // points to a newer thread.
                            if(th != este) return;
                            for(String[] f : filas) modelo.addRow(f);
                            // A request made while the query ran is run now; if only the text
                            // changed, a new debounced search is scheduled, so the table ends up
                            // matching the latest request.
                            if(pendiente) { th = new Thread(); buscar(); }
                            else if(!buscado.equals(txtBuscar.getText())) ini();
                        }
                    });
                }
                
            }
            
        };
         
        // i-- then i++ keeps i at 0, so each pass removes the first row until the model is empty
        // before the new query starts.
        for (int i = 0; i < modelo.getRowCount(); i--,i++) {

            modelo.removeRow(i);

        }
        try {
            // Joining a thread that has not started returns at once, so start follows immediately.
            th.join();
            th.start();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
         }

     }
    
    /**
     * Synchronous version of the search that runs the query on the calling thread and reads the
     * text, depot and currency straight from the widgets.
     */
    public void correr(){
        // Same "number - description" parse as the worker; a non-numeric prefix makes parseInt
        // throw before the try.
        String cods=cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
        String tems[]=cods.split(" - ");
        int dep=Integer.parseInt(tems[0]);
        try {
            

            DB1.conecta();
            cproducto = new ArrayList<DepstockVO>();
            String sql=" select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo,pro_vencimient, ";
            sql=sql + " pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, pro_coststo, ";
            sql=sql + "pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri, ub_descri  from productos left join  depstock on sto_codprod = pro_codori " ;
            sql=sql + "left join categorias on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod  ";
            sql=sql + "where sto_deposito="+dep;
            // In this method, text of exactly two characters goes to the prefix branch below.
            if(txtBuscar.getText().length()>2 && !txtBuscar.getText().substring(0,2).toUpperCase().equals("A*") && !txtBuscar.getText().substring(0,2).toUpperCase().equals("D*") && !txtBuscar.getText().substring(0,2).toUpperCase().equals("C*") || txtBuscar.getText().length()<2) {
                sql=sql+" and pro_detalle ilike '%"+txtBuscar.getText().trim().toUpperCase().replace("'", "''")+ "%'";
            }else{
                if(txtBuscar.getText().substring(0,2).toUpperCase().equals("A*")) {
                   sql=sql +"and pro_aplicacion ilike '%"+txtBuscar.getText().substring(2).toUpperCase().replace("'", "''")+"%'";
                }
                if(txtBuscar.getText().substring(0,2).toUpperCase().equals("D*")) {
                   sql=sql +"and pro_composicion ilike '%"+txtBuscar.getText().substring(2).toUpperCase().replace("'", "''")+"%'";
                }
                if(txtBuscar.getText().substring(0,2).toUpperCase().equals("C*")) {
                    // Here "C*12" (trimmed length 4) gives substr(pro_codori,4) ilike '%12%', the
                    // code from its fourth character on.
                    sql=sql+" and substr(pro_codori,"+(txtBuscar.getText().trim().length())+") ilike '%"+txtBuscar.getText().substring(2).trim().toUpperCase().replace("'", "''")+"%'";
                }
            }
            
            
            // No row limit and no stock or business-type filter here, unlike busFinal.
            sql=sql.concat("  and pro_borrado = 0 order by pro_detalle");
            
            DB1.executeSQLQuery(sql);
                // Builds ten values per row (cost, three sale prices, stock, lot, location,
                // category) and adds each straight to modelo.
                while(DB1.resultset.next()){
                   String[] dat= new String[10]; 
                       dat[0]=ut.trim(DB1.resultset.getString("pro_codori"));
                       dat[1]=ut.trim(DB1.resultset.getString("pro_detalle"));
                       dat[2]=ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_coststo"),cmbMoneda.getSelectedIndex()));
                       dat[3]=ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_venta2"),cmbMoneda.getSelectedIndex()));
                       dat[4]=ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_venta3"),cmbMoneda.getSelectedIndex()));
                       dat[5]=ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_venta4"),cmbMoneda.getSelectedIndex()));
                       dat[6]=ut.cambDecimal(DB1.resultset.getDouble("sto_cantidad"));
                       dat[7]=ut.trim(DB1.resultset.getString("sto_lote"));
                       dat[8]=ut.trim(DB1.resultset.getString("ub_descri"));
                       dat[9]=ut.trim(DB1.resultset.getString("cat_descri"));
                   modelo.addRow(dat);
                }
                
        } catch (Exception e) {
             // Errors are shown to the user here as well as logged.
             JOptionPane.showMessageDialog(null, "Error al buscar producto"+e.getMessage());
             
             e.printStackTrace();
           ut.errorTxt(e.getMessage(),"formulario busca productos metodo buscar final");
        } finally {
            DB1.desconecta();
        }
        
    }

    
    Thread tht;
    /**
     * Debounce: stops any earlier wait thread and starts a new one, so the search runs only once
     * the user has paused typing for about a second.
     */
    private void ini(){        
        try {
            // Each key release replaces the pending wait; stopping the old thread keeps it from
            // firing an outdated search.
            if(tht != null &&  tht.isAlive()){
                    
                    tht.stop();
                    
             }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wait thread that spins until temp2 passes temp3, then hands the search to the EDT.
        tht = new Thread(){
            @Override
            public void run(){
                try {
                    SimpleDateFormat formato1 = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                   
                    // espera hasta temp3 (un segundo despues de la ultima tecla) antes de buscar
                    while(Timestamp.parse(formato.format(temp2)) <= Timestamp.parse(formato.format(temp3))){
                        
                        // Busy-wait: temp2 is refreshed on each pass, and both dates are formatted
                        // to whole seconds before they are compared.
                        temp2 = new Date();
                            
                    }
                    // buscar runs busFinal on the EDT, which starts the query thread only if none is alive.
                    EventQueue.invokeLater(new Runnable(){
                        @Override
                        public void run(){
                            buscar();
                        }
                    });
                    // The wait thread stops itself once the search is scheduled.
                    stop();
                    
                } catch (Exception e) {
                    javax.swing.JOptionPane.showMessageDialog(null, e.getMessage());
                }
            }
        };
        try {
            // The new thread has not started, so join returns at once and start runs.
            tht.join(); 
            tht.start();
            
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "error inic");
            e.printStackTrace();
        }
        
        
    }

   
}
