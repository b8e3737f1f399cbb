/*
 * Shows a modal product search dialog over a product table filtered by deposit and area, and hands
 * the chosen product code back to the dialog that opened it. The constructor builds the widgets,
 * installs the table model, fills the deposit and currency combos, and then the opened-window
 * handler starts a 500 ms timer. Each time the timer sees changed search text, busElementos
 * queries the database and refills the shared model. Enter, a double click or F2 calls locProducto
 * on the owner. Closing goes only through the exit or retrieve buttons, which stop the timer
 * before disposing.
 */
package View;

import Controler.DAODeposito;
import Controler.DAOPanControl;

import Model.DepositoVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;

import Util.InterfaceProductos;
import Util.JTableORIGEN;
import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;

/**
 * The InterfaceProductos methods below have empty bodies; the callback that matters is the one on
 * the owner, which must itself implement InterfaceProductos.
 */
public class FormBusVentaSiscentronivel1 extends javax.swing.JDialog implements InterfaceProductos  {

    private javax.swing.ButtonGroup bgEstado;
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerImagen;
    /**
     * Items read "code - description"; busElementos and btnRecuperar split on " - " and parse the
     * first part as the deposit number.
     */
    private javax.swing.JComboBox cmbDeposito;
    /**
     * The item at the selected index is passed to the currency conversion of the first sale price
     * in busElementos.
     */
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JButton jButtonMcompra;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtBuscar;
   
   
    
      /** Creates new form BusVentaSiscentro */
    public FormBusVentaSiscentronivel1(JDialog parent, boolean modal,
    
    UsuarioVO usua ) {

        // Field initializers run before this body, after super(), so colun, conf, timer and
        // timerTask already exist when initComponents and the fill methods use them.
        super(parent, modal);
        initComponents();
        // The order matters: tabPopular swaps in the shared model that busElementos fills,
        // carDeposito reads conf to preselect a deposit, and cmbMoneda replaces the designer's
        // currency list.
        tabPopular();
        carDeposito();
        cmbMoneda();
        // A user whose level is 6 is kept on the deposit that carDeposito preselected from the
        // configuration.
        if (Conexion.getUsua().getNivel() == 6){
        cmbDeposito.setEnabled(false);}

    }

    /**
     * Builds the widgets on absolute layouts and routes every listener to the handler methods
     * below.
     */
    private void initComponents(){

  
        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        // colun is already set here because field initializers run first; the model set just below
        // and then tabPopular replace whatever this constructor installs.
        tabla1 = new JTableORIGEN(colun,null);
        jButtonBuscar = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnVerImagen = new javax.swing.JButton();
        jButtonMcompra = new javax.swing.JButton();
        cmbDeposito = new javax.swing.JComboBox();
        cmbMoneda = new javax.swing.JComboBox();

        // The window close button does nothing, so the dialog is closed only through the exit or
        // retrieve buttons, both of which cancel the timer first.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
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
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE DEL PRODUCTO A BUSCAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        txtBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtBuscarActionPerformed(evt);
            }
        });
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

        tabla1.setFont(new java.awt.Font("Tahoma", 1, 15));
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tabla1.setRowHeight(23);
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 1120, 360));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 30, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1140, 450));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnRecuperar.setText("F2 RECUPERAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        btnRecuperar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnRecuperarKeyPressed(evt);
            }
        });
        jPanel3.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 10, 110, -1));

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
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 10, 130, -1));

        btnVerImagen.setText("F7 VER IMAGEN");
        btnVerImagen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerImagenActionPerformed(evt);
            }
        });
        jPanel3.add(btnVerImagen, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, 140, -1));

        jButtonMcompra.setText("p. compra show");
        jButtonMcompra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMcompraActionPerformed(evt);
            }
        });
        jPanel3.add(jButtonMcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 50, 130, -1));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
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
        jPanel3.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 70, 160, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // These labels are temporary: cmbMoneda() clears them and adds its own order, which
        // depends on the configured currency.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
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
        jPanel3.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 70, 105, 20));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 970, 40));

        java.awt.Dimension screenSize = 
            java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 1162 by 558 dialog; on a 1920 by 1080 screen the corner lands at (379, 261).
        setBounds((screenSize.width-1162)/2, (screenSize.height-558)/2, 
            1162, 558);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Also reached through F11 and Escape by way of botonGen.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed

      // The timer thread keeps running after dispose unless cancelled; once both references are
      // null this handler must not run again.
      timerTask.cancel();//congelar la tarera del timertask
      timer.cancel();//cancelar el temporizador/timer
      timerTask = null;//destruir el objeto
      timer = null;//destuir el objeto
      dispose();

}//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Returns the code of the selected row and the chosen deposit number to the owner, then stops
     * the timer and closes; nothing happens when the table is empty or no row is selected.
     */
    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRecuperarActionPerformed
         
         
     if (tabla1.getRowCount() > 0){
        try{   
            // After txtBuscar's Enter calls selectAll, this gives the lowest selected index, so
            // the first row is returned.
            int r = tabla1.getSelectedRow();
            if(r>=0){
            String cod = (String) tabla1.getValueAt(r,0);//getValueAt(row number, column number);
            
            // For an item "3 - CENTRAL" the split gives "3", which is parsed to 3; a label without
            // a leading number throws and lands in the catch.
            String dep = (String) cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex());
            String[] depo = new String[2];
            depo = dep.split(" - ");
            
            ( (InterfaceProductos) getOwner()).locProducto (cod,Integer.parseInt(depo[0]),"");
             timerTask.cancel();//congelar la tarera del timertask
            timer.cancel();//cancelar el temporizador/timer
            timerTask = null;//destruir el objeto
            timer = null;//destuir el objeto
            dispose();}
        }catch(Exception e){
        JOptionPane.showMessageDialog(null,"Favor seleccionar Producto a Recuperar!!!");
        e.printStackTrace();
        }  }
}//GEN-LAST:event_btnRecuperarActionPerformed

    /**
     * Runs once when the dialog first appears, so the timer task is scheduled only once, as a
     * TimerTask may not be scheduled twice.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    
      // Picks an index rather than a named currency, so the label at index 2 depends on the order
      // cmbMoneda() built; with configured currency 0 it is "3 - REAL".
      if(conf.getPc_empresa() == 27)
                cmbMoneda.setSelectedIndex(2);//real
             else cmbMoneda.setSelectedIndex(0);//gs
 
        txtBuscar.requestFocus();
        // The first tick comes after 500 ms and then every 500 ms; because cod starts as "&", that
        // first tick fills the table.
        timer.scheduleAtFixedRate( timerTask, 500, 500 ); //Nº Milisegundos tiempo entre iteraciones, retardo por cada iteraciones
    }//GEN-LAST:event_formWindowOpened

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        // Enter moves focus back to the search box, and function keys are still checked after
        // that.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtBuscar.requestFocus();
        }
        botonGen(evt);
}//GEN-LAST:event_cmbMonedaKeyPressed

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed


    }//GEN-LAST:event_cmbMonedaActionPerformed

    /**
     * Enter retrieves the selected row; function keys then go through botonGen, so Enter and F2
     * act the same way here.
     */
    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnRecuperar.doClick();
        }
         botonGen(evt); }//GEN-LAST:event_tabla1KeyPressed

    /**
     * A double click retrieves the row under the selection the first click made.
     */
    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MouseClicked
        if(evt.getClickCount()==2)
            btnRecuperar.doClick();
    }//GEN-LAST:event_tabla1MouseClicked

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed


}//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
        

}//GEN-LAST:event_cmbDepositoItemStateChanged

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased

        
}//GEN-LAST:event_txtBuscarKeyReleased


    /**
     * Enter moves to the table and selects every row, so a following Enter or F2 retrieves the
     * first row.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            tabla1.requestFocus();
            tabla1.selectAll();
        }      
               
         botonGen(evt); }//GEN-LAST:event_txtBuscarKeyPressed

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBuscarFocusLost

}//GEN-LAST:event_txtBuscarFocusLost

    /**
     * Changing the deposit does not re-run the search by itself: the item and action handlers are
     * empty, so the user edits the text or presses BUSCAR.
     */
    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }
    
    
    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel1KeyPressed

         botonGen(evt); }//GEN-LAST:event_jPanel1KeyPressed

    /**
     * Reached only while the dialog itself has key focus; each focusable widget forwards its own
     * keys to botonGen.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
         botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    /**
     * F2 already clicks through botonGen; Enter clicks as well.
     */
    private void btnRecuperarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnRecuperarKeyPressed
          botonGen(evt);
        
          if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnRecuperar.doClick();
        }
           
    }//GEN-LAST:event_btnRecuperarKeyPressed


    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
         botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void txtBuscarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyTyped
    }//GEN-LAST:event_txtBuscarKeyTyped

    private void txtBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtBuscarActionPerformed

}//GEN-LAST:event_txtBuscarActionPerformed

    /**
     * Opens the image viewer modally for the selected code; with no row selected nothing happens.
     */
    private void btnVerImagenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVerImagenActionPerformed
      if (tabla1.getRowCount() > 0){
        try{   
            int r = tabla1.getSelectedRow();
            if(r>=0){
            String cod = (String) tabla1.getValueAt(r,0);//getValueAt(row number, column number);
            // The viewer gets a null owner, so it is not tied to this dialog's window.
            FormVisorProductos fv=new FormVisorProductos(null,true,cod);
            fv.show();
            }
        }catch(Exception e){
        JOptionPane.showMessageDialog(null,"Favor seleccionar producto .!");
        }  }
    }//GEN-LAST:event_btnVerImagenActionPerformed

    /**
     * Runs the search now even if the text has not changed, unlike the timer, which skips
     * unchanged text.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        busElementos();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Shows the stock cost of the selected product in a message box; with no selection
     * getSelectedRow is -1 and the exception is only printed.
     */
    private void jButtonMcompraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonMcompraActionPerformed
        
        try{
            
            // Column 0 holds pro_codori, which the query below matches after trimming and
            // upper-casing both sides.
            String cod = tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
            
             Connection con = Conexion.conectar();
                            PreparedStatement ps;
                            ResultSet rs;
                            String sql = "select pro_coststo from productos where trim(upper(pro_codori)) = trim(upper(?))";
                            ps = con.prepareStatement(sql);
                            ps.setString(1, cod);
                            rs = ps.executeQuery();
                            // When no product matches, nothing is shown.
                            if (rs.next())JOptionPane.showMessageDialog(null, ut.cambDecimal(rs.getDouble("pro_coststo")));
                            ps.close();
                            rs.close();
                            con.close();
        
        }catch(Exception ex){
            ex.printStackTrace();}
        
    }//GEN-LAST:event_jButtonMcompraActionPerformed

    /**
     * Runs the dialog alone with no owner and an empty user; retrieving a product then fails the
     * owner cast and shows the select-product message.
     */
    public static void main(String args[]) {
       java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormBusVentaSiscentronivel1 dialog = new FormBusVentaSiscentronivel1(null,true,new UsuarioVO());
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    // With the close button set to do nothing, this listener still runs and ends
                    // the process when the window is closed.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                 dialog.setVisible(true);
            }
        });
    }
    
    
      //#########################################################################
    // <editor-fold defaultstate="collapsed" desc=" SECCION VARIABLES DE CLASE ">
    //#########################################################################
    public class Render extends DefaultTableCellRenderer {

        private String valor;
        private int colum;

        
        /**
         * Paints every table cell: white with black text by default, a fixed colour for the STOCK
         * column (index 5), and light gray for selected rows.
         */
        @Override
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {

         super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Both calls return this same renderer, so cell and this are one component and the
            // colour calls below act on the same object.
            Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Reset on every call because the renderer is reused for every cell; without it a
            // colour set for one cell would carry over to the next.
            setBackground(Color.white);
            setForeground(Color.black);
            table.setSelectionBackground(Color.black);

            try {
                // Set after the white default so it wins; selection, checked next, wins over both.
                if (column == 5) {

                    cell.setBackground(Color.getHSBColor(Float.parseFloat("255"), Float.parseFloat("255"), Float.parseFloat("153")));

                }
                if (isSelected){
                     setBackground(Color.LIGHT_GRAY);}

            } catch (Exception e) {
                e.printStackTrace();
            }
         // Returns this, which is the same object as cell.
         return this;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setColum(int colum) {
            this.colum = colum;
        }

    }
    
     
    /**
     * Eight headers, in the order busElementos fills dat[0] to dat[7].
     */
    private String[] colun = {"CODIGO","DETALLE","P. COMPRA","P. MINIMO","P. BASE","STOCK","UBICACION","PROVEEDOR"};
    
    /**
     * Formatting and currency helper used when building rows.
     */
    private utGen ut = new utGen();
    /**
     * The single model shown by tabla1; busElementos clears it and refills it on each search.
     */
    TableModel modelo = new TableModel();
    List<ProductosVO> lisproducto;
    List<DepstockVO> lisstock;
    List<DepstockVO> cproducto;
    
    /**
     * Loaded once when the dialog is built; supplies the default deposit, currency order, company
     * number and area filter.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Created with the dialog but only started in formWindowOpened.
     */
    private java.util.Timer timer = new java.util.Timer();//elemento para llevar el tiempo
    private Thread  th  = new Thread();
    Thread tht;
    /**
     * Last text searched; the timer task compares the box against it.
     */
    private String cod = "&";
    /**
     * Polls the search box every 500 ms and searches only when the text changed. cod starts as
     * "&", so the first tick searches even with an empty box. run() executes on the Timer thread
     * and hands the check and the search to the Swing event thread.
     */
    TimerTask timerTask = new TimerTask() {
        public void run() {
            java.awt.EventQueue.invokeLater(new Runnable() {
                public void run() {
                    if(!cod.equals(txtBuscar.getText())){
                        busElementos();//LLAMA AL METODO EN TIEMPO REAL
                        cod = txtBuscar.getText();}//cod guarda el valor actual
                }
            });
        }
    };
    
     //#######################################################################
    // <editor-fold defaultstate="collapsed" desc=" SECCION LLENADO DE TABLAS ">
    //#######################################################################
        private void tabPopular(){
          
             // Must run before busElementos, which writes to modelo and relies on its eight
             // columns.
             tabla1.setModel(modelo);
            //configurando columnas (cabezera de las tabla) sin esto no carga las tablas en el formulario
            modelo.setDataVector(null, colun);
             //Configurando columnas
           tabla1.getColumnModel().getColumn(0).setMinWidth(150);
            tabla1.getColumnModel().getColumn(1).setPreferredWidth(280);
            tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
            tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
            tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
            tabla1.getColumnModel().getColumn(5).setPreferredWidth(80);
            tabla1.getColumnModel().getColumn(6).setPreferredWidth(80);
            tabla1.getColumnModel().getColumn(7).setMinWidth(250);
          
            //cargando clase para pintar celdas de la tabla 
            tabla1.setDefaultRenderer(Object.class, new Render());
        }
        
         /**
          * Fills the deposit combo with every deposit not marked deleted, in deposit-number order,
          * and preselects the configured one.
          */
         private void carDeposito(){
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        int index=0;
        int i = 0;
        for (DepositoVO dep : lisdepossito) {
                //seleccionar el indice
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
            // With deposits 1, 2 and 5 and a configured deposit of 5, index becomes 2; with no
            // match it stays 0, the first deposit.
            if (conf.getPc_deposito() == dep.getCodigo())
                index=i;
            
            i++;
        }
        // Needs at least one deposit; on an empty combo index 0 is out of range and Swing throws.
        cmbDeposito.setSelectedIndex(index);

         }
       /**
        * Empty: this dialog is the caller of these methods on its owner, not the receiver.
        */
       @Override
    public void buscaProductos(String codigo) {
     
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
     
    }
         
  
         /**
          * Maps function keys to buttons: F2 retrieve, F3 cost, F7 image, and F11 or Escape exit;
          * each handler that gets key events passes them here.
          */
         private void botonGen (KeyEvent e){
          
       if(e.getKeyCode() == KeyEvent.VK_F2) btnRecuperar.doClick();
           if(e.getKeyCode() == KeyEvent.VK_F3) jButtonMcompra.doClick();
       
       if(e.getKeyCode() == KeyEvent.VK_F11) btnSalir.doClick();
       if(e.getKeyCode() == KeyEvent.VK_ESCAPE) btnSalir.doClick();
       if(e.getKeyCode() == KeyEvent.VK_F7) btnVerImagen.doClick();
           
          }
      
   
    /**
     * Rebuilds the five currency labels so the configured currency comes first and takes the slot
     * where GUARANI would be, while the others keep their places; a configured value of 2 gives
     * REAL, DOLAR, GUARANI, PESO, EURO.
     */
    private void cmbMoneda(){
        try{
            String moneda1 = "" ;
            String moneda2 = "" ;
            String moneda3 = "" ;
            String moneda4 = "" ;
            String moneda5 = "" ;
            // The five checks are exclusive; a configured value outside 0 to 4 leaves all five
            // names empty, so items read "1 - " through "5 - ".
            if(conf.getPc_moneda()== 0){
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==1){
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda() == 2){
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda() == 3){
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda() == 4){
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
             // Drops the designer's list before adding the new order.
             cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        }catch(Exception e){
        JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");
        e.printStackTrace();
        }
   }


    /**
     * Clears the table and refills it with at most 100 products in name order, filtered by
     * deposit, area, the "not deleted" flag and the search text. The first two characters pick the
     * column searched: A* is application, D* is composition, C* is a code prefix, and anything
     * else is name.
     */
    private void busElementos() {


        Connection conn = Conexion.conectar();

        // i-- and i++ cancel out, so i stays 0 and row 0 is removed until the model is empty.
        for (
                int i = 0; i < modelo.getRowCount(); i--, i++) {
            modelo.removeRow(i);
        }
        // The deposit number is taken from the label, as in btnRecuperar.
        String cods = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
        String[] tems = cods.split(" - ");
        int dep = Integer.parseInt(tems[0]);

        
        try {
            // Holds one entry per bound parameter, bound in order after the SQL is complete.
            cproducto = new ArrayList<DepstockVO>();
            // valores del texto de busqueda, en el orden de sus parametros
            List<String> params = new ArrayList<String>();
            String sql = " select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo,pro_vencimient, ";
            sql = sql + " pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, pro_coststo, pro_aplicacion,";
            // The left join with depstock returns one row per stock row, and the sto_deposito
            // condition below keeps only products that have a stock row in the chosen deposit.
            sql = sql + "pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri,  sto_vencimiento, ub_descri,  (trim(upper(prov_descr))||' - '||trim(upper(prov_conta))||' - '||trim(upper(prov_telef))) as proveedor from productos left join  depstock on sto_codprod = pro_codori left join categorias on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod  left join proveedores on prov_cod = pro_codprov ";
                // The deposit number and the configured area are placed in the SQL text; only the
                // search text goes through parameters.
                sql = sql + " where pro_bien = 1  and  sto_deposito="+dep+" and trim(upper(pro_area)) = '"+ut.trim(conf.getPc_area()).toUpperCase()+"'";
            
           
            // && binds tighter than ||, so the name search applies when the text has at least 2
            // characters and no A*, D* or C* prefix, or when it is shorter than 2 (even empty,
            // giving '%%', which matches every name).
            if(txtBuscar.getText().length() >= 2 && !txtBuscar.getText().substring(0,2).toUpperCase().equals("A*")  && !txtBuscar.getText().substring(0,2).toUpperCase().equals("D*") && !txtBuscar.getText().substring(0,2).toUpperCase().equals("C*") || txtBuscar.getText().length() < 2){
                    sql = sql + " and pro_detalle ilike ?";
                    params.add("%"+ txtBuscar.getText().trim().toUpperCase()+"%");
                }else{

                        // Only one of these three prefixes can match, so exactly one condition and
                        // one parameter are added.
                        if (txtBuscar.getText().substring(0,2).toUpperCase().equals("A*")){
                            sql = sql + "and pro_aplicacion ilike ?";
                            params.add("%"+ txtBuscar.getText().substring(2).toUpperCase()+"%");//substring desde donde
                        }
                        if (txtBuscar.getText().substring(0,2).toUpperCase().equals("D*")){
                            sql = sql + "and pro_composicion ilike ?";
                            params.add("%"+ txtBuscar.getText().substring(2).toUpperCase()+"%");
                        }

                        if (txtBuscar.getText().substring(0,2).toUpperCase().equals("C*")){
                            // For "C*AB12" the trimmed length is 6, giving
                            // substr(upper(pro_codori),1,4) = upper(?) with "AB12", so codes
                            // starting AB12 match.
                            sql = sql + " and substr(upper(pro_codori),1,"+(txtBuscar.getText().trim().length()-2)
                                +") = upper(?)";
                            params.add(txtBuscar.getText().substring(2).trim().toUpperCase());
                        }


                }

            System.out.println(sql);
            // Appended after the search condition so that limit and order by come last; at most
            // 100 rows reach the table.
            sql = sql.concat("  and pro_borrado = 0 order by pro_detalle limit 100");

            // Each ? above was added together with its entry in params, so position p+1 gets
            // params[p].
            PreparedStatement ps = conn.prepareStatement(sql);
            for (int p = 0; p < params.size(); p++) {
                ps.setString(p + 1, params.get(p));
            }
            ResultSet rs;
            rs = ps.executeQuery();
            // Fills one row per result in header order: code, name, raw stock cost, first sale
            // price converted for the chosen currency index, raw second sale price, formatted
            // quantity, location and supplier.
            while (rs.next()) {
                String[] dat = new String[8];//cantidad de valores
              
                dat[0] = ut.trim(rs.getString("pro_codori"));
                dat[1] = ut.trim(rs.getString("pro_detalle"));
                dat[2] = ut.trim(rs.getString("pro_coststo"));
                // The conversion gets the combo's index, not its label, so its meaning follows the
                // order cmbMoneda() built.
                dat[3] = ut.cambDecimal(ut.aCambio(rs.getDouble("pro_venta1"),cmbMoneda.getSelectedIndex()));
                dat[4] = ut.trim(rs.getString("pro_venta2"));
                // The supplier text is built in SQL from name, contact and phone, joined by " - ".
                dat[5] = ut.cambDecimal(rs.getDouble("sto_cantidad"));
               
                dat[6] = ut.trim(rs.getString("ub_descri"));
                dat[7] = ut.trim(rs.getString("proveedor"));
                modelo.addRow(dat);
                
            }
            rs.close();
            conn.close();
                 }catch(Exception e){e.printStackTrace();} 
   
        }
     
}
