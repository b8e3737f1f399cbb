/*
 * Shows a searchable price list of products in a dialog, with a column grid of code, description,
 * credit price and stock, and can print the listed rows as a report. Typing in the search box
 * starts a wait thread (ini) that runs the search about one second after the last key; changing
 * deposit or currency runs the search at once through busFinal. The search runs on a background
 * thread that builds a SQL query from the search text, the selected deposit and the business type
 * from the control panel configuration. Each result row goes to the grid through the Swing event
 * queue and to the shared list lista, which the print button turns into a report. Only one search
 * thread runs at a time; requests made while one runs are caught up when it ends.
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
import Util.utGen;

import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;

import jdbc.DB1;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class FormListaPrecioGestionCobranza extends javax.swing.JDialog implements InterfaceProductos {
    //<editor-fold defaultstate="collapsed" desc=" Variables Globales  ">
    private String[] colun = {"CODIGO","DETALLE", "P. CREDITO", "STOCK"};
    private utGen ut = new utGen();//para los mensajes de alerta
    /**
     * Grid model shared by the search thread and the Swing thread; rows are only added or removed
     * inside EventQueue.invokeLater calls.
     */
    TableModel modelo = new TableModel();//modelo de la grilla
    List<ProductosVO> lisproducto;
    List<DepstockVO> lisstock;
    List<DepstockVO> cproducto;
    /**
     * Control panel configuration, loaded once when the field is initialised, before the
     * constructor body runs; it supplies the default deposit, the business type and the default
     * currency.
     */
    private PanControlVO conf =DAOPanControl.busca();
    /**
     * Starts as an unstarted thread so the first isAlive() check in busFinal is false and the
     * first search can run.
     */
    private Thread th = new Thread();//hilo de la busqueda en segundo plano
    int o = 0;
    private int active=0;
    private Date temp1;
    /**
     * Rows from the most recent search, each as {code, detail, price, stock}; the print button
     * reads this list. A new list replaces it at the start of each search.
     */
    private List<String[]> lista;
    /**
     * Current time refreshed by the wait loop in ini; the loop ends once this passes temp3.
     */
    private Date temp2;
    /**
     * Moment after which the delayed search may run, set to one second after the last key release
     * in txtBuscarKeyReleased.
     */
    private Date temp3;
    /**
     * Wait thread started by ini; it is replaced on every call, so only the latest timer goes on
     * to search.
     */
    Thread tht;
    //</editor-fold>
 
    /**
     * Metodo para buscar los productos por todo  q q se ponga en el campo de texto
     */
    private void buscar(){
        // Entry point for the delayed search started by the wait thread in ini; any interruption
        // from busFinal is logged rather than passed on.
        try {
            busFinal();
        } catch (InterruptedException ex) {
            Logger.getLogger(FormListaPrecioGestionCobranza.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
 
    /**
     * Attaches the shared model to the grid and resets it to no rows with the four headings, so
     * rows added later fill the columns in the order code, detail, price, stock.
     */
    private void tabPopular(){/*se encarga de elegir las columnas cara aparecer en la tabla*/
        tabla1.setModel(modelo);/*modelo creado para designar el contenido de la table*/
        modelo.setDataVector(null, colun);/*elegimos que datos queremos mostrar*/
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(0); /*DAMOS UN CIERTO TAMANHO ALA COLUMNACIONDO UN INDICE (CERO) Y PONIEDO EL TAMANHO*/
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
    }
    
    private void carDeposito(){
        // Lists deposits not marked deleted, in deposit number order, as "code - description"
        // items; the search thread later splits these items on " - " to recover the code.
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        int index = 0;
        int i = 0;

        for(DepositoVO dep: lisdepossito){
            cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getDescripcion());
            // Remembers the position of the deposit whose code equals the configured default; if
            // none matches, the first deposit stays selected.
            if(conf.getPc_deposito() == dep.getCodigo()){
                index = i;
            }
            i++;
        }
        // The combo listener is already registered by initComponents, so a change of selection
        // here fires cmbDepositoActionPerformed and starts a search.
        cmbDeposito.setSelectedIndex(index);
    }
    
    @Override
    public void buscaProductos(String codigo){
        
    }

    @Override
    public void locProducto(String codigo,int deposito,String lote){
        
    } 
    
    /**
     * @param KeyEvent e 
     * @validar  La F11 o ESC son las teclas q utilizamos PARA SALIR de este programa y presinando esas teclas nos lleva al boton SALIR DE FORMA AUTOMATICA 
     *y la bariable e es el parametro que se pasa para poder saber el codigo de que evento se trata
    */
    private void botonGen(KeyEvent e){
        // Both F11 and Escape click the exit button, which disposes the dialog; most key listeners
        // of the form route their events here.
        if(e.getKeyCode() == KeyEvent.VK_F11){/*Si precionan la F11 nos manda al metodo SALIR*/
          btnSalir.doClick();
        } 
        
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){/*Si precionan ESC nos manda al metodo SALIR*/
          btnSalir.doClick();
        }
    }
    /**
     * 
     * @ el buscafinal es donde se ejecuta el hilo para poder nosotros trabajar bien en el hilo se crean threads 
     * (seria nuestro hilo) 
     */
  
    private void busFinal() throws InterruptedException{
        // Captured before the thread starts so the finished search can tell whether the text,
        // deposit or currency changed meanwhile.
        final String buscado = txtBuscar.getText();
        final int depBuscado = cmbDeposito.getSelectedIndex();
        final int monBuscado = cmbMoneda.getSelectedIndex();
        System.out.println(Thread.activeCount());

        System.out.println(th.isAlive());
        // A new search starts only when none is running. Requests made while one is in progress
        // are dropped here, and the finally block catches up on changed text, deposit or currency.
        if (!th.isAlive()) {//solo si no hay una busqueda en curso
            try {
                if (th != null && th.isAlive()) {
                    th.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //<editor-fold defaultstate="collapsed" desc=" Hilo Nuevo ">
            th = new Thread() {

                @Override
                public void run() {
                    // Recovers the deposit code from the selected item, for example "3 - X" splits
                    // into "3" and "X" and gives dep = 3.
                    String cods = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
                    String[] tems = cods.split(" - ");   
                    int dep = Integer.parseInt(tems[0]);
                    
                    // Replaced here and not cleared, so the print button sees either the previous
                    // complete list or the one now being filled.
                    lista = new ArrayList<>();
                    try {
                        DB1.conecta();
                        cproducto = new ArrayList<>();
                        
                        // Joins stock by product code and left joins category and location, so
                        // products without a stock row still appear when no deposit filter is
                        // added.
                        String sql = " select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo, ";
                        sql = sql + " pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, pro_coststo, pro_aplicacion,";
                        sql = sql + "pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri, ub_descri, sto_vencimiento, pro_composicion  from productos left join  depstock on sto_codprod = pro_codori left join categorias on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod  where 1=1 ";
                        // Business type 2 skips the deposit filter and lists stock rows of every
                        // deposit; any other type restricts rows to the selected deposit.
                        if(conf.getPc_tipnegocio() != 2){
                            sql += " and sto_deposito="+dep;
                        }
                        // The prefixes A*, D* and C* switch the search field. Text longer than two
                        // characters without one of these prefixes, or shorter than two
                        // characters, searches the description. For example "bolt" searches
                        // descriptions, "A*bolt" searches the application field. Text of exactly
                        // two characters takes the else branch; if it is not one of the prefixes,
                        // no text filter is added.
                        if ((txtBuscar.getText().length() > 2
                        && (!(txtBuscar.getText().substring(0, 2).toUpperCase().equals("A*")))
                        && !(txtBuscar.getText().substring(0, 2).toUpperCase().equals("D*"))
                        && !(txtBuscar.getText().substring(0, 2).toUpperCase().equals("C*")))
                        || (txtBuscar.getText().length() < 2)) {

                            // Case-insensitive substring match on the description; the text is
                            // trimmed and single quotes are doubled so an apostrophe stays part of
                            // the literal. Empty text gives '%%', which matches every description.
                            sql += " and pro_detalle ilike '%" + txtBuscar.getText().trim().toUpperCase().replace("'", "''") + "%'";
                        } else {
                            if (txtBuscar.getText().substring(0, 2).toUpperCase().equals("A*")) {
                                // Searches the application field with the text after the
                                // two-character prefix.
                                sql += "and pro_aplicacion ilike '%" + txtBuscar.getText().substring(2).toUpperCase().replace("'", "''") + "%'";
                            }
                            if (txtBuscar.getText().substring(0, 2).toUpperCase().equals("D*")) {
                                // Searches the composition field with the text after the
                                // two-character prefix.
                                sql += "and pro_composicion ilike '%" + txtBuscar.getText().substring(2).toUpperCase().replace("'", "''") + "%'";
                            }
                            if (txtBuscar.getText().substring(0, 2).toUpperCase().equals("C*")) {
                                // Matches the start of the product code. For "C*AB12" the trimmed
                                // length 6 minus 2 gives substr(upper(pro_codori),1,4) =
                                // upper('AB12').
                                sql += " and substr(upper(pro_codori),1," + (txtBuscar.getText().trim().length() - 2) + ") = upper('" + txtBuscar.getText().substring(2).trim().toUpperCase().replace("'", "''") + "')";
                            }
                        }
                        // Deleted products are left out, results are sorted by description and at
                        // most 100 rows are read.
                        sql = sql.concat("  and pro_borrado = 0 order by pro_detalle  limit 100");
                        DB1.executeSQLQuery(sql);
                        // Each row is read by column name, so the column order of the select list
                        // does not matter here.
                        while (DB1.resultset.next()) { //procesamos la consulta
                            String[] dat = new String[4]; //capturamos los datos devueltos por la BD
                                        
                            dat[0] = ut.trim(DB1.resultset.getString("pro_codori"));
                            dat[1] = ut.trim(DB1.resultset.getString("pro_detalle"));   
                            // The credit price column comes from pro_venta4, passed through
                            // ut.aCambio with the currency index read from the combo at this
                            // moment, then through ut.cambDecimal.
                            dat[2] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_venta4"),cmbMoneda.getSelectedIndex()));
                            dat[3] = ut.cambDecimal(DB1.resultset.getDouble("sto_cantidad"));
                            // A new array is made on each pass, so each queued addRow receives its
                            // own row values.
                            java.awt.EventQueue.invokeLater(() -> modelo.addRow(dat)); //agregamos los datos al modelo de tabla
                           
                            // The same array goes to the grid and to the print list, so both hold
                            // identical values.
                            lista.add(dat);
                        }
                        
                        this.stop(); /*paramos el hilo*/
                    } catch (Exception e) {
                        e.printStackTrace(); 
                        ut.errorTxt(e.getMessage(), "formulario busca productos metodo buscar final");
                    } finally {
                        // Runs after success and after an error, so the connection is closed
                        // before the catch-up checks below.
                        DB1.desconecta();
                        
                        // The search text, deposit and currency are compared with those captured at
                        // the start. If any changed during the query, a new delayed search is queued
                        // so the grid ends up matching the final choice.
                        if (!buscado.equals(txtBuscar.getText())) {
                            ini();
                        } else if (depBuscado != cmbDeposito.getSelectedIndex()
                                || monBuscado != cmbMoneda.getSelectedIndex()) {
                            temp3 = new Date();
                            temp2 = temp3;
                            ini();
                        }
                    }
                }
            };//</editor-fold>
            // Queued before the thread starts. The index is decremented and incremented on each
            // pass, so it stays 0 and the first row is removed until the model is empty.
            java.awt.EventQueue.invokeLater(() -> {
                for (int i = 0;i < modelo.getRowCount();i--,i++){
                    modelo.removeRow(i);
                }
            });
            
            try {
                th.join();
                th.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Espera hasta que pase el tiempo de temp3 y luego lanza la busqueda
     */
   private void ini(){
        
        // Stops the previous wait thread so each key release restarts the one-second wait instead
        // of queuing several searches.
        try {
            if (tht != null && tht.isAlive()) {
                tht.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        tht = new Thread() {
            @Override
            public void run() {
                try {
                    new SimpleDateFormat ("HH:mm:ss");
                    SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    // Keeps refreshing temp2 with the current time until its value formatted to
                    // the second is later than temp3; a search queued by busFinal sets both to the
                    // same moment, so it waits about one second.
                    while (Timestamp.parse(formato.format(temp2)) <= Timestamp.parse(formato.format(temp3))){
                        temp2 = new Date();
                    }
                    
                    // Runs the search through buscar, which calls busFinal; if a search is still
                    // running, busFinal does nothing and that search catches up when it ends.
                    buscar();
                    this.stop(); /*paramos el hilo*/ 
                } catch (Exception e) {
                    // Any failure in the wait or in starting the search is shown to the user in a
                    // message dialog.
                    javax.swing.JOptionPane.showMessageDialog(null, e.getMessage());
                }
            }
        };

        try {
            tht.join();
            tht.start();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "error inic");
            e.printStackTrace();
        }
    }
    
    /**
     * Crea el formulario de lista de precios
     *
     * @param parent
     * @param modal
     */
    public FormListaPrecioGestionCobranza(JDialog parent, boolean modal) {
        
        // initComponents must run first because tabPopular and carDeposito use the grid and combos
        // it creates; its listeners are already active, so loading the deposits can start the
        // first search.
        super(parent, modal);
        initComponents();/*se inicializan los componentes del programa*/
        
        tabPopular();
        carDeposito();
        
        if(conf != null){
            if(conf.getPc_tipnegocio() == 2){
                // With business type 2 the currency is preselected from the configuration, using
                // the configured value as the combo index; a change of selection fires the
                // currency listener and a new search.
                cmbMoneda.setSelectedIndex(conf.getPc_moneda());
            }
        }
    }
 
    //<editor-fold defaultstate="collapsed" desc=" Aca se organizan todos los datos de las grillas, inicializando las variables y dandole un tamanho correcto a las mismas ">
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents/**initComponents  se encarga de inicializar los componentes JCombo,JTexField, JLabel,*/
    private void initComponents() {
        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        cmbDeposito = new javax.swing.JComboBox<String>();
        cmbMoneda = new javax.swing.JComboBox<String>();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        btnSalir = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();

        // Closing the window disposes only this dialog; formWindowClosing runs first and
        // interrupts a running search.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // Absolute layout: every component is placed with fixed x, y, width and height
        // constraints.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE DEL PRODUCTO A BUSCAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtBuscarKeyTyped(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 480, -1));

        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 30, 160, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The currency is passed on by its index in this list, starting at 0, not by the number in
        // its label.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 30, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 10, -1, -1));

        jLabel3.setText("DEPOSITO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 10, -1, -1));

        tabla1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        // Placeholder model from the form designer; tabPopular replaces it with the shared model
        // in the constructor.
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
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 970, 370));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1010, 460));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 130, -1));

        jButton1.setText("IMPRIMIR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(193, 10, 140, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 480, 480, 40));

        setSize(new java.awt.Dimension(1026, 582));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed
 
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
                       
        // Puts the cursor in the search box when the dialog opens, so typing starts a search at
        // once.
        txtBuscar.requestFocus();//encargado de poner el foco de la pc sobre el campo de texto buscar
    }//GEN-LAST:event_formWindowOpened

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        // Enter in the currency combo returns focus to the search box; the key also goes through
        // the F11/Escape check.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Changing currency searches at once, without the one-second wait used for typing.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
        try {
            busFinal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_cmbMonedaActionPerformed

    /**
     * Changing deposit searches at once; this also runs while carDeposito fills the combo.
     */
    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
        try {
            busFinal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        
        // Sets the one-second delay for the typed search. For a key released at 10:00:00, temp3
        // becomes 10:00:01 and temp2 starts at now, so the wait thread searches once the clock
        // passes 10:00:01.
        Date fecha = new Date();
        temp1 = fecha;//fecha de temporin
        fecha.setSeconds(fecha.getSeconds()+1);//atraso 
        temp3 = fecha; 
        ut.getHora();
        
        temp2 = new Date();
        
        ini();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        // Enter moves focus to the grid and selects its first row when there is one.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            tabla1.requestFocus();
            if (tabla1.getRowCount() > 0) {
                tabla1.addRowSelectionInterval(0, 0);
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBuscarFocusLost
        
    }//GEN-LAST:event_txtBuscarFocusLost

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);//metodo que hace q con  la F11 nos vayamos a cerrar la ventana
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel1KeyPressed
        botonGen(evt);//AL PRECIONAR UNA TECLA nos va a dirijir a este metodo con el evento que se produjo
    }//GEN-LAST:event_jPanel1KeyPressed

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MouseClicked
        
    }//GEN-LAST:event_tabla1MouseClicked

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Interrupts a search that is still running when the window is being closed.
        if(th.isAlive()){
            
            th.interrupt(); // Thread.destroy() no longer exists in Java 17
        }
    }//GEN-LAST:event_formWindowClosing

    private void txtBuscarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyTyped
        
    }//GEN-LAST:event_txtBuscarKeyTyped

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Prints only when the last search produced rows.
        if(lista.size() >0){
            runReportUbCat(lista);
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Opens the dialog with no parent for standalone use; closing it ends the whole
                // program.
                FormListaPrecioGestionCobranza dialog = new FormListaPrecioGestionCobranza(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);/*si cerramos la pantalla, se termina el programa*/
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
 
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgEstado;
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbDeposito;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtBuscar;
    /**
     * Builds a report from rows in the {code, detail, price, stock} layout and shows it in a
     * viewer window; errors are printed and the method returns without a viewer.
     */
    public void runReportUbCat(final List<String[]> list) {
        try {
            // The compiled report is loaded from the classpath; if it is not found, a message is
            // printed and nothing is shown.
            URL master = this.getClass().getResource("/reportes/repListaPrecioCobranza.jasper");

            System.out.println("master " + master);

            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // A load failure prints the error and returns before any data is read.
                masterReport = (JasperReport) JRLoader.loadObject(master);

            } catch (net.sf.jasperreports.engine.JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();
            parametro.put("totalgarani", "");

            JRDataSource data = new JRDataSource() {
                // Row cursor starts at -1 so the first next() moves it to row 0.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Advances the cursor and reports whether a row exists. With 3 rows it returns
                    // true for indexes 0, 1 and 2, then false.
                    return ++inddet < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // Maps report fields codigo, descripcion and pbase to columns 0, 1 and 2; the
                    // stock column is not used by the report and any other field name gives null.
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }

                    return value;
                }
            };

            // Fills the report by pulling every row from the data source above.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // Passing false means closing the viewer does not exit the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DISTRIBUIDORA EJEMPLO  ");
            // Excluded from modality so the viewer can be used while this modal dialog stays open.
            jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);

            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    } 
  
}
