/*
 * Swing modal dialog that adds, updates and deletes bank account records through DAOCuenta, with
 * bank choices from DAOBanco and exchange rates from DAOCotizacion. The OPCION field holds the
 * mode. inicializar sets AGREGAR with the next free code, the F3 search sets MODIFICAR and loads a
 * record through buscarcuenta and cargaCuenta, and F10 sets BORRAR just before saving. grabar
 * builds a fresh CuentaVO from the fields via cargar and dispatches on OPCION, and every success
 * returns the form to AGREGAR. Most controls send F5, F8, F10, F11 and Escape through botonGen to
 * the same buttons the mouse uses. The fondo and giro fields carry a loaded record's amounts into
 * the next save, where they are converted into each currency with the rates read when the dialog
 * was built.
 */
package formularios.CuentasBancarias;

import Controler.DAOBanco;
import Controler.DAOCotizacion;
import Controler.DAOCuenta;
import Controler.DAOPanControl;

import Model.BancoVO;
import Model.CotizacionVO;
import Model.CuentaVO;
import Model.PanControlVO;

import Util.InterfaceCuenta;
import Util.utLib;

import View.AbmBanco;
import View.FormBuscadorCuentas;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Implements InterfaceCuenta so a caller can push a CuentaVO into the form through cargaCuenta;
 * the F3 search also uses that method after it finds a record.
 */
public class AbmCuentaNew extends javax.swing.JDialog implements InterfaceCuenta{

   
    /**
     * The order matters. initComponents creates the widgets that cargaBanco and inicializar fill,
     * and the bank list must exist before any record is loaded so that cargaCuenta can match its
     * bank. The cotiza and conf field initializers have already queried their DAOs by the time
     * this body runs.
     */
    public AbmCuentaNew(java.awt.Frame Principal, boolean modal) {
        super(Principal, modal);
        initComponents();
        cargaBanco();
        inicializar();       
    }

  
    /**
     * Builds the widgets on an absolute layout and wires each listener to a handler below. Most
     * controls forward key presses to botonGen so the function keys work wherever the focus is.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        cmbBanco = new javax.swing.JComboBox();
        txtNumcuenta = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel10 = new javax.swing.JLabel();
        txtTitular = new javax.swing.JTextField();
        jButtonNuevobanco = new javax.swing.JButton();
        jButtonBuscar = new javax.swing.JButton();
        btnGrabar = new javax.swing.JButton();
        jBtnBorrar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();
        jBtnSalir = new javax.swing.JButton();

        // Closing the window disposes only this dialog; only main adds a listener that exits the
        // JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(51, 0, 204));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Registro de Cuentas Bancarias");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 530, -1));

        cmbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBancoKeyPressed(evt);
            }
        });
        jPanel2.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 140, 340, 20));

        txtNumcuenta.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts as "0", so datosOk's empty check fails only when the user clears the field;
        // gaining focus selects all the text so that typing replaces it.
        txtNumcuenta.setText("0");
        txtNumcuenta.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumcuentaFocusGained(evt);
            }
        });
        txtNumcuenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumcuentaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumcuentaKeyTyped(evt);
            }
        });
        jPanel2.add(txtNumcuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 260, -1));

        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        jPanel2.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 80, 400, -1));

        jLabel2.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel2.setText("CODIGO:");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 100, 20));

        // Not editable. inicializar fills it with the next code and cargaCuenta with a loaded
        // record's code, and cargar parses it as an int.
        txtCodigo.setEditable(false);
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        jPanel2.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, 320, -1));

        jLabel3.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel3.setText("NRO CUENTA:");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 100, 20));

        jLabel4.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel4.setText("DESCRIPCION:");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 100, 20));

        jLabel5.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel5.setText("BANCO:");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 100, 20));

        // The stored currency code is the selected index plus one, so these labels line up with
        // codes 1 and 2; cargaCuenta maps back by subtracting one.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANIES", "2 -  DOLARES" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 110, 130, 20));

        jLabel10.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel10.setText("TITULAR:");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 100, 20));

        txtTitular.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTitularKeyPressed(evt);
            }
        });
        jPanel2.add(txtTitular, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 170, 400, -1));

        jButtonNuevobanco.setText("...");
        jButtonNuevobanco.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNuevobancoActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonNuevobanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 140, 50, -1));

        jButtonBuscar.setText("F3 Ver");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 50, 70, -1));

        btnGrabar.setText("F5 Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanel2.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 210, 123, -1));

        jBtnBorrar.setText("F10 Borrar");
        jBtnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnBorrarActionPerformed(evt);
            }
        });
        jBtnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnBorrarKeyPressed(evt);
            }
        });
        jPanel2.add(jBtnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 210, 108, -1));

        jBtnCancelar.setText("F8 Cancelar");
        jBtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });
        jBtnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnCancelarKeyPressed(evt);
            }
        });
        jPanel2.add(jBtnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 210, 104, -1));

        jBtnSalir.setText("F11 Salir");
        jBtnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnSalirActionPerformed(evt);
            }
        });
        jBtnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(jBtnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 210, 107, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, 544, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        setSize(new java.awt.Dimension(560, 289));
        // Passing null centres the dialog on the screen.
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Sets BORRAR and then calls grabar(), which deletes the loaded account by code and then
     * resets the form through inicializar().
     */
    private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnBorrarActionPerformed
        OPCION = BORRAR;
        grabar();
    }//GEN-LAST:event_jBtnBorrarActionPerformed

    /**
     * Enter clicks the button, and botonGen then still sees the same key event.
     */
    private void jBtnBorrarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnBorrarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnBorrar.doClick();
        }
    botonGen(evt);
    }//GEN-LAST:event_jBtnBorrarKeyPressed

    /**
     * Only the save path validates; deletion through jBtnBorrarActionPerformed never calls
     * datosOk.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        if (datosOk()) {
            grabar();
         }
    }//GEN-LAST:event_btnGrabarActionPerformed

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGrabarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGrabarKeyPressed

    /**
     * Cancel discards edits by returning to AGREGAR with a new code; fondo and giro are not
     * touched here.
     */
    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnCancelarActionPerformed
        inicializar();
    }//GEN-LAST:event_jBtnCancelarActionPerformed

    /**
     * Unlike the other buttons, this handler does not pass its key events to botonGen, so function
     * keys pressed while this button has focus only react to Enter.
     */
    private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnCancelarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnCancelar.doClick();
        }
    }//GEN-LAST:event_jBtnCancelarKeyPressed

    private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnSalirActionPerformed
        salir();
    }//GEN-LAST:event_jBtnSalirActionPerformed

    private void jBtnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnSalirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnSalirKeyPressed

    /**
     * Filtering of typed characters is left to utLib.Alfanumerico; keyTyped is the event in which
     * consuming a character keeps it out of the field.
     */
    private void txtNumcuentaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcuentaKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtNumcuentaKeyTyped

    /**
     * Enter moves through the data fields in this order: description, account number, bank,
     * holder, then the save button. This handler does not call botonGen.
     */
    private void txtNumcuentaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcuentaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbBanco.requestFocus();
        }
    }//GEN-LAST:event_txtNumcuentaKeyPressed

    /**
     * Enter moves on to the account number and disables the currency combo once the choice is
     * confirmed.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumcuenta.requestFocus();
            cmbMoneda.setEnabled(false);
        }
         botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumcuenta.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDescripcionKeyPressed

    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBancoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTitular.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_cmbBancoKeyPressed

    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel2KeyPressed
      botonGen(evt);
    }//GEN-LAST:event_jPanel2KeyPressed

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
     botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void txtNumcuentaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumcuentaFocusGained
        txtNumcuenta.selectAll();
    }//GEN-LAST:event_txtNumcuentaFocusGained

    private void txtTitularKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTitularKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTitularKeyPressed

    /**
     * AbmBanco is modal, so show() blocks until it closes. The list is then reloaded so that a
     * bank added there appears, and the selection falls back to the first bank.
     */
    private void jButtonNuevobancoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonNuevobancoActionPerformed
        AbmBanco ab = new AbmBanco(null,true);
        ab.show();
        cargaBanco();
    }//GEN-LAST:event_jButtonNuevobancoActionPerformed

    /**
     * FormBuscadorCuentas is modal, so its static codigo is read only after the user closes it. An
     * empty value leaves the form as it was. Otherwise the mode switches to MODIFICAR and Borrar
     * is enabled before the record is loaded, so buscarcuenta's not-found branch applies.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        FormBuscadorCuentas fc = new FormBuscadorCuentas(null,true);
        fc.show();
        if (FormBuscadorCuentas.codigo.length() > 0) {
            OPCION = MODIFICAR;
            jBtnBorrar.setEnabled(true);
            buscarcuenta(FormBuscadorCuentas.codigo);
        }
       
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Standalone launcher: the dialog has no owner, and closing it ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                AbmCuentaNew dialog = new AbmCuentaNew(null, true);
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
     * Current mode is AGREGAR, MODIFICAR or BORRAR; it is 0 only until the constructor calls
     * inicializar.
     */
    private int OPCION = 0;
    /**
     * Rebuilt by grabar on every save and filled in by cargar.
     */
    private CuentaVO cuenta;
    private double fondoingre = 0;
    /**
     * fondo and giro are written by cargaCuenta and read and scaled by cargar.
     */
    private double giro = 0;
    private double fondo = 0;
    private double sobregiro = 0;
    /**
     * Rates are read once per dialog instance, when it is created, and every conversion in cargar
     * uses them for the dialog's lifetime.
     */
    private CotizacionVO cotiza = DAOCotizacion.consultar();
    private PanControlVO conf = DAOPanControl.busca();
    private utLib ut = new utLib();
     private static final int AGREGAR = 1;
    private static final int MODIFICAR = 2;
    private static final int BORRAR = 3;
    
    /**
     * Maps F10, F5, F8 and F11 to their buttons through doClick, so each key acts exactly like a
     * mouse click. A disabled button, such as Borrar in AGREGAR mode, fires no action. Escape
     * closes the dialog directly.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            jBtnBorrar.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F8) {
            jBtnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {  
            jBtnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            salir();
        }
    }

    private void salir() {
        this.dispose();
    }
    /**
     * Items are built as "code - description" so that cargar and cargaCuenta can split on " - "
     * and parse the code; for example, "3 - Name" gives bank 3. Removing all items first keeps a
     * reload from duplicating entries.
     */
    private void cargaBanco(){
        cmbBanco.removeAllItems();
        List<BancoVO> lista = DAOBanco.listaBanco();
        for (int i = 0; i < lista.size(); i++) {
            BancoVO banco = lista.get(i);
            cmbBanco.addItem(banco.getCodigo() + " - " + banco.getDescripcion());
        }
    }
    
    /**
     * Puts the form in AGREGAR mode with the next code; for example, ultimoCod 14 gives 15. The
     * bank selection and the fondo and giro fields are left as they are.
     */
    private void inicializar() {
        OPCION = AGREGAR;
        txtCodigo.setText(String.valueOf(DAOCuenta.ultimoCod() + 1));
        txtDescripcion.setText("");
        jBtnBorrar.setEnabled(false);
        txtTitular.setText("");
        txtNumcuenta.setText("0");
        btnGrabar.setText("F5 Grabar");
        cmbMoneda.setSelectedIndex(0);
        txtDescripcion.requestFocus();
  }

  

    /**
     * Saves the form according to OPCION: AGREGAR inserts, MODIFICAR updates, BORRAR deletes by
     * code. Each successful branch shows a message and calls inicializar(), which puts the form
     * back into AGREGAR mode. The DAO calls report their own errors and return false; the form
     * then keeps its data and no success message is shown.
     */
    private void grabar() {
        // Exceptions thrown while cargar reads the form are not covered by the try below.
        cuenta = new CuentaVO();
         cargar();

        try {
            if (cuenta != null) {

                if (OPCION == AGREGAR) {
                    if (!DAOCuenta.abmCuenta(cuenta)) {
                        return;
                    }
                    JOptionPane.showMessageDialog(this, "Cuenta grabada satisfactoriamente");

                    inicializar();
                } else if (OPCION == MODIFICAR) {
                    if (!DAOCuenta.modificaCuenta(cuenta)) {
                        return;
                    }
                    JOptionPane.showMessageDialog(this, "Cuenta modificada satisfactoriamente");
                    inicializar();
                } else if (OPCION == BORRAR) {
                    // Only the code is used for deletion. On failure the mode goes back to
                    // MODIFICAR, so the next F5 updates the still-loaded record instead of
                    // deleting it again.
                    if (!DAOCuenta.borrarCuenta(cuenta.getCodigo())) {
                        OPCION = MODIFICAR;
                        return;
                    }
                    JOptionPane.showMessageDialog(this, "Cuenta borrada satisfactoriamente");
                    inicializar();
                }
                
                
            }
            // fondo and giro are cleared after every successful save. This means a later save
            // starts from zero unless cargaCuenta has loaded a record again.
            fondo = 0;
            giro = 0;

        } catch (Exception e) {
            // Errors from the DAO calls or dialogs are only printed, and the form keeps its state.
            e.printStackTrace();
        }
    }
    
     /**
      * Copies the form into the shared cuenta field. An empty code, number or description leaves
      * that property unset, while the holder is always copied.
      */
     private void cargar() {
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            cuenta.setCodigo(Integer.parseInt(txtCodigo.getText()));
        }
        if (txtNumcuenta != null && !txtNumcuenta.getText().equals("")) {
            cuenta.setNumcuenta(txtNumcuenta.getText());
        }

        if (txtDescripcion != null && !txtDescripcion.getText().equals("")) {
            cuenta.setDescripcion(txtDescripcion.getText());
        }
        
        // The selected bank item is split on " - ", and its leading number becomes the bank code.
        String banco = (String) cmbBanco.getItemAt(cmbBanco.getSelectedIndex());
        String[] temp = new String[2];
        temp = banco.split(" - ");
        cuenta.setBanco(Integer.parseInt(temp[0]));
        // When adding and the currency index is not 0, fondo and giro are multiplied by that currency's
        // selling rate to express them in the base currency. For example, fondo 100 with
        // dolarventa 7000 becomes 700000. The combo holds only two entries, so just index 1
        // applies here.
        if(OPCION==AGREGAR && cmbMoneda.getSelectedIndex()==1){
                fondo*=cotiza.getDolarventa();
                giro*=cotiza.getDolarventa();
            }
            if(cmbMoneda.getSelectedIndex()==2){
                fondo*=cotiza.getRealventa();
                giro*=cotiza.getRealventa();
            }
            if(cmbMoneda.getSelectedIndex()==3){
                fondo*=cotiza.getPesoventa();
                giro*=cotiza.getPesoventa();
            }
            if(cmbMoneda.getSelectedIndex()==4){
                fondo*=cotiza.getEuroventa();
                giro*=cotiza.getEuroventa();
            }
        // The currency code is the index plus one: GUARANIES is 1 and DOLARES is 2.
        cuenta.setMoneda(cmbMoneda.getSelectedIndex()+1);
        cuenta.setFondo(fondo);
        cuenta.setSobregiro(giro);
        // Each per-currency amount divides the base amount by that currency's selling rate; for
        // example, fondo 700000 with dolarventa 7000 gives fondod 100. The overdraft figures
        // follow the same rule using giro.
        cuenta.setFondod(fondo/cotiza.getDolarventa());
        cuenta.setFondor(fondo/cotiza.getRealventa());
        cuenta.setFondop(fondo/cotiza.getPesoventa());
        cuenta.setFondoe(fondo/cotiza.getEuroventa());
        cuenta.setSobregirod(giro/cotiza.getDolarventa());
        cuenta.setSobregiror(giro/cotiza.getRealventa());
        cuenta.setSobregirop(giro/cotiza.getPesoventa());
        cuenta.setSobregiroe(giro/cotiza.getEuroventa());
        cuenta.setTitular(txtTitular.getText());

      
        }
  /**
   * Lets only digits, backspace and delete through. Any other character beeps and is consumed so
   * it never reaches the field; this suits a keyTyped listener, where getKeyChar holds the typed
   * character.
   */
  private void soloNumeros(java.awt.event.KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c)
                && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }
  /**
   * Same filter as soloNumeros, but it also allows a comma, the decimal separator that cambNumero
   * expects.
   */
  private void decimalesNumeros(java.awt.event.KeyEvent e) {
        char c = e.getKeyChar();
        if (c != ',' && !Character.isDigit(c)
                && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Formats with exactly two decimals using the default locale's NumberFormat. For example,
     * 1234.5 becomes "1.234,50" in a locale that groups with dots and "1,234.50" in an English
     * locale. The fallback string uses a comma.
     */
    private String cambDecimal(double num) {
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor ingresar numero Correcto");
            return "0,00";
        }
    }
    
    /**
     * Converts dot-grouped, comma-decimal text. For example, "1.234,50" loses its dots to become
     * "1234,50", the comma then becomes a dot to give "1234.50", and that parses as 1234.5.
     * Non-numeric text throws NumberFormatException.
     */
    private double cambNumero(String numero) {
        String fnumero = numero.replace(".", "").replace(",", ".");
        return Double.parseDouble(fnumero);

    }
    /**
     * Fills the form from a record; for example, moneda 2 selects index 1, DOLARES. fondo and giro
     * take the stored amounts, so the next save writes them back after cargar converts them again.
     */
    @Override
    public void cargaCuenta(CuentaVO cuentas) {
        txtNumcuenta.setText(cuentas.getNumcuenta());
        txtDescripcion.setText(cuentas.getDescripcion());
        txtCodigo.setText(String.valueOf(cuentas.getCodigo()));
        txtTitular.setText(ut.trim(cuentas.getTitular()));
        cmbMoneda.setSelectedIndex(cuentas.getMoneda()-1);
        fondo=cuentas.getFondo();
        giro=cuentas.getSobregiro();
        sobregiro=cuentas.getSobregiro();
        // Scans every bank item and keeps the last one whose code matches; if none matches, index
        // 0, the first bank, ends up selected.
        int index = 0;
        for (int i = 0; i < cmbBanco.getItemCount(); i++) {
            String banco = (String) cmbBanco.getItemAt(i);
            String[] temp = new String[2];
            temp = banco.split(" - ");
            if (cuentas.getBanco() == Integer.parseInt(temp[0])) {
                index = i;
            }
            cmbBanco.setSelectedIndex(index);
        }
    }
    /**
     * Checks the account number first and then the description, and shows the message for the
     * first missing field only. The messages use a null parent, so they appear centred on the
     * screen.
     */
    private boolean datosOk() {
        boolean ok = true;

      
        if (txtNumcuenta == null || txtNumcuenta.getText().equals("")) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero de cuenta!!!");
            ok = false;
        } else if (txtDescripcion == null || txtDescripcion.getText().equals("")) {
            JOptionPane.showMessageDialog(null, "Favor ingresar decripcion!!!");
            ok = false;
        }
        return ok;
    }
   

    
 /**
  * Looks up by account number, not by code: the value is written into txtNumcuenta and used as the
  * search key. If the search returns several rows, the last one is the one loaded.
  */
 private void buscarcuenta(String numerocuenta) {
         // The label shows that F5 will now update; inicializar restores it.
         btnGrabar.setText("F5 Actualizar");
         txtNumcuenta.setText(numerocuenta);
         CuentaVO cuentas=new CuentaVO();
         cuentas.setNumcuenta(txtNumcuenta.getText());
        List<CuentaVO> lista = DAOCuenta.buscar(cuentas);
       CuentaVO cuenta1=null;
       for (int i = 0; i < lista.size(); i++) {
           cuenta1=lista.get(i);
        }
      
      
       // No row, or a row without an account number, counts as not found. In MODIFICAR or BORRAR
       // mode the user is told, and the form resets to AGREGAR.
       if(cuenta1!=null){
        if (cuenta1.getNumcuenta() != null && !cuenta1.getNumcuenta().equals("")) {
                    
            cargaCuenta(cuenta1);
          } else {
            if (OPCION==MODIFICAR || OPCION==BORRAR) {
                JOptionPane.showMessageDialog(null, "Cuenta no existe!!!");
                inicializar();
            }
        }
     } else {
          if (OPCION==MODIFICAR || OPCION==BORRAR) {
                JOptionPane.showMessageDialog(null, "Cuenta no existe!!!");
                inicializar();
            }
     }


      }
   
                // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGrabar;
    private javax.swing.JComboBox cmbBanco;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jBtnBorrar;
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnSalir;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JButton jButtonNuevobanco;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtNumcuenta;
    private javax.swing.JTextField txtTitular;
    // End of variables declaration//GEN-END:variables

    
}
