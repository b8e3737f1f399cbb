/*
 * Runs a modal dialog for editing sales commission settings: one currency and four amounts, split
 * into recently imported and used items, each inside or outside the list. When the dialog opens it
 * loads the first row of comisiones_ventas with com_borrado = 0 into the controls. GUARDAR sets
 * com_borrado = 1 on every existing row and inserts a new row built from the current values, the
 * user id received through Login and ut.nombrePC(). The four amount fields share one cycle: select
 * all on focus, filter each typed key with ut.soloDecimales, rewrite the text with
 * ut.mascaraDecimal on each key release, and normalise it on focus loss. Enter moves focus down
 * the form to the save button; the handlers share the utGen instance ut and the usuario field, and
 * loading goes through the static DB helper.
 */
package formularios.PreVentas;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * A modal JDialog that also implements InterfaceSeguridad, so the caller can pass in the logged-in
 * user id through Login before the user saves.
 */
public class ComisionVenta extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * The parent may be null, as main shows. Field initialisers for usuario and ut run after super
     * and before initComponents, so ut exists before any listener can fire.
     */
    public ComisionVenta(javax.swing.JDialog parent, boolean modal) 
    {        
        super(parent, modal);      
        initComponents();
    }

    /**
     * Creates every control and places it at fixed coordinates. The window listener sends window
     * closing to closeDialog and window opening to formWindowOpened, so the database read happens
     * on first display, not during construction.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtRecimpdentro = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtRecimpfuera = new javax.swing.JTextField();
        txtUsofuera = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        txtUsodentro = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel8 = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setName("Registrar"); // NOI18N
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the x, y, width and height given in its
        // AbsoluteConstraints, where -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("COMISIONES VENTAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 434, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("RECIEN IMPORTADO \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 91, -1, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("USADO \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 434, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel2.setText("DENTRO DE LA LISTA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 118, 144, -1));

        // "0,00" is also the text each focus-lost handler writes back into an emptied field, so an
        // untouched field and a cleared field save the same way.
        txtRecimpdentro.setText("0,00");
        txtRecimpdentro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtRecimpdentroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtRecimpdentroFocusLost(evt);
            }
        });
        txtRecimpdentro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtRecimpdentroKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtRecimpdentroKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtRecimpdentroKeyTyped(evt);
            }
        });
        getContentPane().add(txtRecimpdentro, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 116, 162, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel3.setText("FUERA DE LA LISTA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 144, 144, -1));

        txtRecimpfuera.setText("0,00");
        txtRecimpfuera.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtRecimpfueraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtRecimpfueraFocusLost(evt);
            }
        });
        txtRecimpfuera.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtRecimpfueraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtRecimpfueraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtRecimpfueraKeyTyped(evt);
            }
        });
        getContentPane().add(txtRecimpfuera, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 142, 162, -1));

        txtUsofuera.setText("0,00");
        txtUsofuera.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtUsofueraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtUsofueraFocusLost(evt);
            }
        });
        txtUsofuera.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUsofueraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtUsofueraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtUsofueraKeyTyped(evt);
            }
        });
        getContentPane().add(txtUsofuera, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 231, 162, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel4.setText("FUERA DE LA LISTA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 233, 144, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel7.setText("DENTRO DE LA LISTA:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 207, 144, -1));

        txtUsodentro.setText("0,00");
        txtUsodentro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtUsodentroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtUsodentroFocusLost(evt);
            }
        });
        txtUsodentro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUsodentroKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtUsodentroKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtUsodentroKeyTyped(evt);
            }
        });
        getContentPane().add(txtUsodentro, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 205, 162, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The position of each entry is the currency code. btnGuardar stores index + 1 and
        // formWindowOpened selects code - 1, so reordering or inserting entries changes what
        // stored codes mean. For example, "3 -  REAL" is index 2 and is saved as 3.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
        });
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
        // The combo sits above both sections at y 61. Enter in it starts the focus chain that runs
        // through the four amount fields.
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 61, 162, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel8.setText("MONEDA :");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 62, 144, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 280, 160, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 280, 160, -1));

        // 470 by 360 leaves room for the 434-wide title at x 10 and the buttons at y 280. A null
        // argument to setLocationRelativeTo centres the dialog on the screen.
        setSize(new java.awt.Dimension(470, 360));
        setLocationRelativeTo(null);
    }

    /**
     * Handles the title-bar close. It hides the dialog, then releases its native resources.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {                             
        this.setVisible(false);
        this.dispose();
    }                            

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {                                          

    }                                         

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {                                      
        
    }                                     

    /**
     * First step of the Enter chain: currency, recent-inside, recent-outside, used-inside,
     * used-outside, then GUARDAR.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtRecimpdentro.requestFocus();
        }
    }                                    
    
    /**
     * Holds the id passed to Login and is written to com_usuario on save. It stays 0 if Login is
     * never called before GUARDAR.
     */
    private int usuario = 0;
    /**
     * Keeps only the numeric user id; the dialog reads nothing else from this call.
     */
    @Override
    public void Login(int usuar, boolean login, UsuarioVO usua) {
        usuario = usuar;
    }
    
    /**
     * Shared by every handler for SQL execution, the current date, the PC name and number
     * formatting. It is created once per dialog.
     */
    private utGen ut = new utGen();
    /**
     * Saves by appending, not editing. The update runs before the insert, so the earlier rows are
     * flagged while the new one is not touched by it. The insert does not list com_borrado, so the
     * new row's flag comes from the table's column default, and formWindowOpened finds it only if
     * that default is 0.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        String sql;
        // previous commission settings are marked as deleted; only the new row stays active
        ut.executeSQL("update comisiones_ventas set com_borrado = 1");
        // Builds the statement by concatenation. The date and PC name go inside single quotes, the
        // currency code is the combo index + 1, and each amount is the field text passed through
        // ut.cambNumero. For example, with "2 -  DOLAR" selected, com_moneda gets 2.
        sql = "INSERT INTO comisiones_ventas"+
              "(com_fechaingreso, com_moneda, com_recimpdentro, com_recimpfuera, "+ 
              "com_usodentro, com_usofuera, com_usuario, com_pc) VALUES ('"+
              ut.fechaActual()+"', "+
              (cmbMoneda.getSelectedIndex()+1)+", "+
              ut.cambNumero(txtRecimpdentro.getText())+", "+
              ut.cambNumero(txtRecimpfuera.getText())+", "+
              ut.cambNumero(txtUsodentro.getText())+", "+
              ut.cambNumero(txtUsofuera.getText())+", "+
              usuario+", "+
              "'"+ut.nombrePC()+"')";
        // Each click adds one more row. Earlier settings stay in the table with com_borrado = 1,
        // so the table keeps a history of changes.
        ut.executeSQL(sql);
        // The dialog stays open after the message, so the user can save again; each further click
        // repeats the update and insert.
        JOptionPane.showMessageDialog(null, "Comision creado correctamente!"); 
    }                                          

    /**
     * Disposes the dialog directly. Closing from the title bar goes through closeDialog instead.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
     
        this.dispose();
    }                                        

    /**
     * An empty field is reset to "0,00". Any other text goes through ut.cambNumero and then
     * ut.cambDecimal, the same pair used to save and to load, so the field shows the text that the
     * saved number would load back as.
     */
    private void txtRecimpdentroFocusLost(java.awt.event.FocusEvent evt) {                                          
        if (txtRecimpdentro.getText().equals("")) {
            txtRecimpdentro.setText("0,00");
        } else {
            txtRecimpdentro.setText(ut.cambDecimal(ut.cambNumero(txtRecimpdentro.getText())));  
        }  
    }                                         

    /**
     * Same normalisation as txtRecimpdentroFocusLost, applied to the recently imported,
     * outside-the-list amount.
     */
    private void txtRecimpfueraFocusLost(java.awt.event.FocusEvent evt) {                                         
        if (txtRecimpfuera.getText().equals("")) {
            txtRecimpfuera.setText("0,00");
        } else {
            txtRecimpfuera.setText(ut.cambDecimal(ut.cambNumero(txtRecimpfuera.getText())));  
        }  
    }                                        

    /**
     * Same normalisation as txtRecimpdentroFocusLost, applied to the used, inside-the-list amount.
     */
    private void txtUsodentroFocusLost(java.awt.event.FocusEvent evt) {                                       
        if (txtUsodentro.getText().equals("")) {
            txtUsodentro.setText("0,00");
        } else {
            txtUsodentro.setText(ut.cambDecimal(ut.cambNumero(txtUsodentro.getText())));  
        }  
    }                                      

    /**
     * Same normalisation as txtRecimpdentroFocusLost, applied to the used, outside-the-list
     * amount.
     */
    private void txtUsofueraFocusLost(java.awt.event.FocusEvent evt) {                                      
        if (txtUsofuera.getText().equals("")) {
            txtUsofuera.setText("0,00");
        } else {
            txtUsofuera.setText(ut.cambDecimal(ut.cambNumero(txtUsofuera.getText())));  
        }  
    }                                     

    /**
     * Selecting all on entry lets the first typed digit replace "0,00" or the loaded value,
     * instead of being added to it.
     */
    private void txtRecimpdentroFocusGained(java.awt.event.FocusEvent evt) {                                            
        txtRecimpdentro.selectAll();
    }                                           

    private void txtRecimpfueraFocusGained(java.awt.event.FocusEvent evt) {                                           
        txtRecimpfuera.selectAll();
    }                                          

    private void txtUsodentroFocusGained(java.awt.event.FocusEvent evt) {                                         
        txtUsodentro.selectAll();
    }                                        

    private void txtUsofueraFocusGained(java.awt.event.FocusEvent evt) {                                        
        txtUsofuera.selectAll();
    }                                       

    /**
     * Enter moves on to the recently imported, outside-the-list field.
     */
    private void txtRecimpdentroKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtRecimpfuera.requestFocus();
        }
    }                                          

    /**
     * Enter leaves the recently imported section and moves to the first used-item field.
     */
    private void txtRecimpfueraKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtUsodentro.requestFocus();
        }
    }                                         

    private void txtUsodentroKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtUsofuera.requestFocus();
        }
    }                                       

    /**
     * The chain ends on GUARDAR. Reaching the button only focuses it; saving still needs the
     * button to be activated.
     */
    private void txtUsofueraKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
    }                                      

    /**
     * Connects, reads the active commission row and disconnects. If no row has com_borrado = 0,
     * the combo stays on its first entry and the fields keep "0,00". Any exception is printed and
     * the dialog stays open with whatever was set before it.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        try {
            DB.conecta();
            String sql = "SELECT com_id, com_fechaingreso, com_moneda, com_recimpdentro, com_recimpfuera, "+ 
                         "com_usodentro, com_usofuera, com_usuario, com_pc, com_borrado FROM comisiones_ventas where com_borrado = 0";
            DB.executeSQLQuery(sql);
            // Only the first matching row is used. If several rows have com_borrado = 0, the
            // database's return order decides which one is shown.
            if(DB.resultset.next()) {
                // Turns the stored code back into a combo index. For example, com_moneda 5 becomes
                // index 4, "5 - EURO". A stored code outside 1 to 5 makes setSelectedIndex throw,
                // which lands in the catch before any amount field is filled.
                int moneda = DB.resultset.getInt("com_moneda") - 1; 
                double recdentro = DB.resultset.getDouble("com_recimpdentro"); 
                double recfuera  = DB.resultset.getDouble("com_recimpfuera"); 
                double usodentro = DB.resultset.getDouble("com_usodentro"); 
                double usofuera  = DB.resultset.getDouble("com_usofuera"); 
                cmbMoneda.setSelectedIndex(moneda);
                // Stored doubles are shown through ut.cambDecimal, the same formatter the
                // focus-lost handlers apply, so loaded and edited values look the same.
                txtRecimpdentro.setText(ut.cambDecimal(recdentro));
                txtRecimpfuera.setText(ut.cambDecimal(recfuera));
                txtUsodentro.setText(ut.cambDecimal(usodentro));
                txtUsofuera.setText(ut.cambDecimal(usofuera));
            }
            // Disconnecting here is fine because every needed value has already been copied into
            // the controls.
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }                                 

    /**
     * The key event goes to ut.soloDecimales while the character is still pending. Key typed fires
     * before key released, so mascaraDecimal then works on the text this step allowed.
     */
    private void txtRecimpdentroKeyTyped(java.awt.event.KeyEvent evt) {                                         
        ut.soloDecimales(evt);
    }                                        

    /**
     * Same key filtering as txtRecimpdentroKeyTyped, for the recently imported, outside-the-list
     * field.
     */
    private void txtRecimpfueraKeyTyped(java.awt.event.KeyEvent evt) {                                        
        ut.soloDecimales(evt);
    }                                       

    /**
     * Same key filtering as txtRecimpdentroKeyTyped, for the used, inside-the-list field.
     */
    private void txtUsodentroKeyTyped(java.awt.event.KeyEvent evt) {                                      
        ut.soloDecimales(evt);
    }                                     

    /**
     * Same key filtering as txtRecimpdentroKeyTyped, for the used, outside-the-list field.
     */
    private void txtUsofueraKeyTyped(java.awt.event.KeyEvent evt) {                                     
        ut.soloDecimales(evt);
    }                                   

    /**
     * Replaces the whole field text with ut.mascaraDecimal of the current text after every key
     * release, including Enter and arrow keys, not only after edits.
     */
    private void txtRecimpdentroKeyReleased(java.awt.event.KeyEvent evt) {                                            
        txtRecimpdentro.setText(ut.mascaraDecimal(txtRecimpdentro.getText()));
    }                                           

    /**
     * Same live masking as txtRecimpdentroKeyReleased, for the recently imported, outside-the-list
     * field.
     */
    private void txtRecimpfueraKeyReleased(java.awt.event.KeyEvent evt) {                                           
        txtRecimpfuera.setText(ut.mascaraDecimal(txtRecimpfuera.getText()));
    }                                          

    /**
     * Same live masking as txtRecimpdentroKeyReleased, for the used, inside-the-list field.
     */
    private void txtUsodentroKeyReleased(java.awt.event.KeyEvent evt) {                                         
        txtUsodentro.setText(ut.mascaraDecimal(txtUsodentro.getText()));
    }                                        

    /**
     * Same live masking as txtRecimpdentroKeyReleased, for the used, outside-the-list field.
     */
    private void txtUsofueraKeyReleased(java.awt.event.KeyEvent evt) {                                        
        txtUsofuera.setText(ut.mascaraDecimal(txtUsofuera.getText()));
    }                                       
      
    /**
     * Standalone launcher. It builds the dialog on the event dispatch thread with no parent.
     * Because Login is never called on this path, saves record usuario 0.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() 
            {
                ComisionVenta dialog = new ComisionVenta(null, true);
                // This listener is added alongside the one from initComponents, so a title-bar
                // close both disposes the dialog and ends the JVM.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) 
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Swing fields are declared after the methods that use them, which Java allows. They are all
     * assigned in initComponents before any listener can run.
     */
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JTextField txtRecimpdentro;
    private javax.swing.JTextField txtRecimpfuera;
    private javax.swing.JTextField txtUsodentro;
    private javax.swing.JTextField txtUsofuera;
    
}
