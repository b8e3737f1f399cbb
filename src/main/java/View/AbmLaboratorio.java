/*
 * Runs a modal dialog that adds, modifies and deletes laboratory records. Each record has a code,
 * a description, two percentages and a procedencia picked from a combo that DAOProcedencia fills.
 * The OPCION field holds the current mode, set by the Agregar, Modificar and Borrar buttons, and
 * grabar reads it to choose DAOLaboratorio.alta, modificar or borrar. In Modificar and Borrar,
 * leaving the code field loads the record through DAOLaboratorio.buscar1, and deletion is
 * confirmed at once. inicializar switches between an idle state and an editing state, and each
 * save that completes sends the dialog back into Agregar mode.
 */
package View;

import Controler.DAOLaboratorio;
import Controler.DAOProcedencia;

import Model.LaboratorioVO;
import Model.ProcedenciaVO;

import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import jdbc.DB;

public class AbmLaboratorio extends javax.swing.JDialog {

    /**
     * Holds the record last looked up by code. txtCodigoFocusLost and grabar each replace it with
     * a new instance, and it is still null when the constructor calls addItemProcedecnia.
     */
    private LaboratorioVO lab;
    private JComboBox cmbProcedencia;
    private javax.swing.JButton jBtnAgregar;
    private javax.swing.JButton jBtnBorrar;
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnGrabar;
    private javax.swing.JButton jBtnModificar;
    private javax.swing.JButton jBtnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanelBotones;
    private javax.swing.JPanel jPanelDatos;
    private javax.swing.JTextField jTxtDescripcion;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtPortMayorista;
    private javax.swing.JTextField txtPortPublico;
    /**
     * These are the values of OPCION and choose the DAO operation grabar performs. OPCION starts
     * at 0, which matches none of them, so grabar writes nothing until a mode button has been
     * clicked.
     */
    private static final int AGREGAR = 1;
    private static final int MODIFICAR = 2;
    private static final int BORRAR = 3;

    /**
     * Order matters here. inicializar(false) runs while the combo still holds its single
     * design-time item, so the setSelectedIndex(0) in init has an item to select; only after that
     * is the combo refilled from the database.
     */
    public AbmLaboratorio(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializar(false);
        addItemProcedecnia();
    }

    /**
     * Builds the form and wires each listener to a handler method below. Fields and buttons
     * forward key presses to their KeyPressed handlers, and the code and percentage fields also
     * filter typed characters and tidy their text on focus loss. The window-open event starts
     * Agregar mode.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jPanelDatos = new javax.swing.JPanel();
        jTxtDescripcion = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        cmbProcedencia = new javax.swing.JComboBox<String>();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtPortMayorista = new javax.swing.JTextField();
        txtPortPublico = new javax.swing.JTextField();
        jPanelBotones = new javax.swing.JPanel();
        jBtnAgregar = new javax.swing.JButton();
        jBtnModificar = new javax.swing.JButton();
        jBtnBorrar = new javax.swing.JButton();
        jBtnGrabar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();
        jBtnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // With this absolute layout, each AbsoluteConstraints gives x, y, width and height in
        // pixels, and -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial Black", 0, 12)); // NOI18N
        jLabel1.setText("Registro de Laboratorios");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 20, -1, -1));

        jPanelDatos.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jTxtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtDescripcionKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 50, 330, -1));

        jLabel2.setText("Código");
        jPanelDatos.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        jLabel3.setText("Descripción");
        jPanelDatos.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.setText("0");
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
        });
        jPanelDatos.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 105, -1));

        // Items have the form "code - description". cargar and txtCodigoFocusLost split on " - "
        // to get the numeric code back, so every item must keep that shape.
        cmbProcedencia.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1 - OTROS" }));
        cmbProcedencia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbProcedenciaKeyPressed(evt);
            }
        });
        jPanelDatos.add(cmbProcedencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 170, 144, -1));

        jLabel4.setText("Procedencia");
        jPanelDatos.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        jLabel5.setText("Porcent. Publi.");
        jPanelDatos.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));

        jLabel6.setText("Pocent. May.");
        jPanelDatos.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, -1, -1));

        txtPortMayorista.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtPortMayorista.setText("0");
        txtPortMayorista.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPortMayoristaFocusLost(evt);
            }
        });
        txtPortMayorista.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPortMayoristaKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPortMayoristaKeyTyped(evt);
            }
        });
        jPanelDatos.add(txtPortMayorista, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, 100, -1));

        txtPortPublico.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtPortPublico.setText("0");
        txtPortPublico.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPortPublicoFocusLost(evt);
            }
        });
        txtPortPublico.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPortPublicoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPortPublicoKeyTyped(evt);
            }
        });
        jPanelDatos.add(txtPortPublico, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 90, 100, -1));

        getContentPane().add(jPanelDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 701, 200));

        // The panel receives focus in the idle state (see inicializar), so this listener lets the
        // function keys work before any field is active.
        jPanelBotones.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanelBotonesKeyPressed(evt);
            }
        });

        jBtnAgregar.setText("F2: Agregar");
        jBtnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnAgregarActionPerformed(evt);
            }
        });
        jBtnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnAgregarKeyPressed(evt);
            }
        });

        jBtnModificar.setText("F4: Modificar");
        jBtnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnModificarActionPerformed(evt);
            }
        });
        jBtnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnModificarKeyPressed(evt);
            }
        });

        jBtnBorrar.setText("F10: Borrar");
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

        jBtnGrabar.setText("F5: Grabar");
        jBtnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnGrabarActionPerformed(evt);
            }
        });
        jBtnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnGrabarKeyPressed(evt);
            }
        });

        jBtnCancelar.setText("F8: Cancelar");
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

        jBtnSalir.setText("F11: Salir");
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

        javax.swing.GroupLayout jPanelBotonesLayout = new javax.swing.GroupLayout(jPanelBotones);
        jPanelBotones.setLayout(jPanelBotonesLayout);
        jPanelBotonesLayout.setHorizontalGroup(
            jPanelBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jBtnAgregar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnModificar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnBorrar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnGrabar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnCancelar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnSalir)
                .addContainerGap(133, Short.MAX_VALUE))
        );
        jPanelBotonesLayout.setVerticalGroup(
            jPanelBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelBotonesLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanelBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtnAgregar)
                    .addComponent(jBtnModificar)
                    .addComponent(jBtnBorrar)
                    .addComponent(jBtnGrabar)
                    .addComponent(jBtnCancelar)
                    .addComponent(jBtnSalir))
                .addContainerGap())
        );

        getContentPane().add(jPanelBotones, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, -1));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 737 by 359 window on the screen. For a 1920 by 1080 screen, the origin is
        // (1183/2, 721/2) = (591, 360) in integer division.
        setBounds((screenSize.width-737)/2, (screenSize.height-359)/2, 737, 359);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter moves on to the public percentage field. The full Enter chain is Codigo, Descripcion,
     * Porcent. Publi., Pocent. May., Procedencia, and the last step saves.
     */
    private void jTxtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtDescripcionKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPortPublico.requestFocus();
        } 
        botonGen(evt);
    }//GEN-LAST:event_jTxtDescripcionKeyPressed

    /**
     * In Modificar and Borrar, the user types a code and leaving this field loads that record. An
     * empty field, as left by init, skips the lookup entirely.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        lab = new LaboratorioVO();
        boolean b = false;
        if(txtCodigo!= null && !txtCodigo.getText().equals("")){
            lab = DAOLaboratorio.buscar1(Integer.parseInt(txtCodigo.getText()));
            // A returned code above zero counts as found. A code of zero or less means no record
            // exists with that code.
            if(lab.getCodigo()>0){
                b=true;
                txtCodigo.setText(String.valueOf(lab.getCodigo()).trim());
                jTxtDescripcion.setText(lab.getDescripcion().trim());
                // The combo item whose code part (before " - ") equals the laboratory's
                // procedencia is selected.
                for(int i=0;i<cmbProcedencia.getItemCount();i++){
                    // The loop does not stop at the first match, so if two items share a code, the
                    // last one stays selected.
                    if(((String)cmbProcedencia.getItemAt(i)).split(" - ")[0].equals(String.valueOf(lab.getProcedencia())))
                        cmbProcedencia.setSelectedIndex(i);
                }
                // Percentages are shown through ut.cambDecimal, which is the same formatting the
                // focus-lost handlers apply to typed values.
                txtPortPublico.setText(ut.cambDecimal(lab.getLab_porcentpublic()));
                txtPortMayorista.setText(ut.cambDecimal(lab.getLab_porcentmay()));
                // In Borrar mode the filled form is only a preview, and the confirmation is asked
                // at once. In the other case the code field is locked so the key cannot change
                // while the remaining fields are edited.
                if(OPCION==BORRAR){
                    borrar();
                } else {
                    txtCodigo.setEnabled(false);
                    jTxtDescripcion.requestFocus();
                }
            } else {
                // Both branches return the form to idle, which clears the fields and re-enables
                // the mode buttons.
                if(OPCION==BORRAR){
                    JOptionPane.showMessageDialog(this, "No existe el Laboratorio");
                    inicializar(false);
                }else{
                     JOptionPane.showMessageDialog(this, "No existe el Laboratorio");
                    inicializar(false);
                }
            }
        }
    }//GEN-LAST:event_txtCodigoFocusLost

    /**
     * Enter with a code moves focus to the description, and that focus change fires
     * txtCodigoFocusLost, which performs the lookup. With an empty code the user is asked for one
     * and focus stays in the field.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(txtCodigo!= null && !txtCodigo.getText().equals("")){
                jTxtDescripcion.requestFocus();
            } else {
                JOptionPane.showMessageDialog(this,"Favor ingresar Codigo");
                txtCodigo.requestFocus();
        }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    /**
     * Only digits and the backspace and delete characters are accepted. Any other character is
     * consumed with a beep, so it never reaches the field's text.
     */
    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyTyped
        char c = evt.getKeyChar();
        if ((!Character.isDigit(c)) && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            evt.consume();
        }
    }//GEN-LAST:event_txtCodigoKeyTyped

    /**
     * Starts add mode. The new code is the highest stored code plus one, so a last code of 41
     * gives 42. The code field stays disabled from init, so the user cannot change the proposed
     * code.
     */
    private void jBtnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnAgregarActionPerformed
        OPCION = AGREGAR;
        inicializar(true);
        txtCodigo.setText(String.valueOf(DAOLaboratorio.ulttimoCodigo()+1));
        jTxtDescripcion.requestFocus();
    }//GEN-LAST:event_jBtnAgregarActionPerformed

    /**
     * Enter on a focused button clicks it, and the function keys pass on to botonGen. The other
     * button KeyPressed handlers follow the same pattern.
     */
    private void jBtnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnAgregarKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jBtnAgregar.doClick();
        }  
        botonGen(evt);
    }//GEN-LAST:event_jBtnAgregarKeyPressed

    /**
     * inicializar(true) disables the code field through init, so it is re-enabled here for the
     * user to type the code to look up.
     */
    private void jBtnModificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnModificarActionPerformed
        OPCION = MODIFICAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }//GEN-LAST:event_jBtnModificarActionPerformed

    private void jBtnModificarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnModificarKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jBtnModificar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnModificarKeyPressed

    /**
     * The setup is the same as in Modificar. The difference appears when the code field loses
     * focus: there, BORRAR leads to the delete confirmation instead of editing.
     */
    private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnBorrarActionPerformed
        OPCION = BORRAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }//GEN-LAST:event_jBtnBorrarActionPerformed

    private void jBtnBorrarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnBorrarKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jBtnBorrar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnBorrarKeyPressed
    
    private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnGrabarActionPerformed
        // The duplicate-name check is skipped only in MODIFICAR mode, so a record can keep its
        // own description when edited. isExistente returns false both for a duplicate and on a
        // query error, so an error also blocks saving, with the duplicate message shown.
        if(isExistente()==false && OPCION != MODIFICAR){
            JOptionPane.showMessageDialog(this,"Nombre de Categoria ya ingresada!!!");
            jTxtDescripcion.requestFocus();
        } else {
            grabar();
        }
    }//GEN-LAST:event_jBtnGrabarActionPerformed

    private void jBtnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnGrabarKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jBtnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnGrabarKeyPressed

    /**
     * Discards the current entry and returns to idle without saving anything.
     */
    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnCancelarActionPerformed
        inicializar(false);
    }//GEN-LAST:event_jBtnCancelarActionPerformed

    private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnCancelarKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jBtnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnCancelarKeyPressed

    /**
     * Closes only this dialog. The window listener added in main exits the JVM on windowClosing,
     * which dispose does not trigger.
     */
    private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_jBtnSalirActionPerformed

    private void jBtnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnSalirKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jBtnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnSalirKeyPressed

    private void jPanelBotonesKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanelBotonesKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanelBotonesKeyPressed

    /**
     * The dialog opens directly in add mode, with the next free code already filled in.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        jBtnAgregar.doClick();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Enter on the combo, the last step of the Enter chain, saves by clicking Grabar. Going
     * through the button means the duplicate-description check still runs.
     */
    private void cmbProcedenciaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbProcedenciaKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jBtnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbProcedenciaKeyPressed

    private void txtPortPublicoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPortPublicoKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPortMayorista.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPortPublicoKeyPressed

    /**
     * ut.soloDecimales filters the typed characters for both percentage fields.
     */
    private void txtPortPublicoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPortPublicoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPortPublicoKeyTyped

    private void txtPortMayoristaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPortMayoristaKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbProcedencia.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPortMayoristaKeyPressed

    private void txtPortMayoristaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPortMayoristaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPortMayoristaKeyTyped

    /**
     * On leaving the field, non-empty text is parsed by ut.cambNumero and reformatted by
     * ut.cambDecimal. An empty field becomes "0", so cargar always finds text to parse.
     */
    private void txtPortPublicoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPortPublicoFocusLost
        if(txtPortPublico.getText().length()>0){
            txtPortPublico.setText(ut.cambDecimal(ut.cambNumero(txtPortPublico.getText())));
        } else {
            txtPortPublico.setText("0");
        }
    }//GEN-LAST:event_txtPortPublicoFocusLost

    /**
     * Applies the same normalization as the public percentage field.
     */
    private void txtPortMayoristaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPortMayoristaFocusLost
        if(txtPortMayorista.getText().length()>0){
            txtPortMayorista.setText(ut.cambDecimal(ut.cambNumero(txtPortMayorista.getText())));
        } else {
            txtPortMayorista.setText("0");
        }
    }//GEN-LAST:event_txtPortMayoristaFocusLost


    /**
     * Launches the dialog standalone with no parent frame. Closing its window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                AbmLaboratorio dialog = new AbmLaboratorio(null, true);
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
     * Holds the current mode: AGREGAR, MODIFICAR or BORRAR once a mode button has been clicked.
     * txtCodigoFocusLost and grabar branch on this value.
     */
    private int OPCION = 0;
    /**
     * Shared helper for the decimal input filter and for number parsing and formatting.
     */
    private utGen ut = new utGen();
    
    /**
     * With b true the form is in the editing state. Data fields, Agregar, Grabar and Cancelar are
     * enabled; Modificar, Borrar and Salir are disabled. doClick on a disabled button does
     * nothing, so botonGen shortcuts follow the same rules. With b false the form is idle: fields
     * are locked, only the mode buttons and Salir are active, and focus goes to the button panel
     * so function keys keep working.
     */
    private void inicializar(boolean b){
        init();
        jTxtDescripcion.setEnabled(b);
        cmbProcedencia.setEnabled(b);
        txtPortMayorista.setEnabled(b);
        txtPortPublico.setEnabled(b);
        
        if(b){
            jBtnAgregar.setEnabled(b);
            jBtnModificar.setEnabled(!b);
            jBtnBorrar.setEnabled(!b);
            jBtnGrabar.setEnabled(true);
            jBtnCancelar.setEnabled(true);
            jBtnSalir.setEnabled(!b);
        } else {
            jBtnAgregar.setEnabled(true);
            jBtnModificar.setEnabled(true);
            jBtnBorrar.setEnabled(true);
            jBtnGrabar.setEnabled(false);
            jBtnCancelar.setEnabled(false);
            jBtnSalir.setEnabled(true);
            jPanelBotones.requestFocus();
        }
    }
    
    /**
     * Resets the form to its defaults. It always disables the code field, so callers that need it
     * editable must re-enable it afterwards. Percentages reset to "0" and the combo to its first
     * item.
     */
    private void init(){
        txtCodigo.setEnabled(false);
        txtCodigo.setText(null);
        jTxtDescripcion.setText(null);
        txtPortMayorista.setText("0");
        txtPortPublico.setText("0");
        jPanelBotones.setFocusable(true);
        cmbProcedencia.setSelectedIndex(0);
    }
    
    /**
     * Asks before deleting. A yes goes through grabar, which deletes by the code in txtCodigo
     * because OPCION is BORRAR. A no returns to idle.
     */
    private void borrar(){
        int x;
        x = JOptionPane.showConfirmDialog(this, "¿ Desea borrar la ubicacion?", "Registro de Ubicaciones", JOptionPane.YES_NO_OPTION);
        if(x == JOptionPane.YES_OPTION )
            grabar();
        else
            inicializar(false);
    }
    
    /**
     * Copies the form into lab, which grabar has just replaced with a new LaboratorioVO. An empty
     * text field leaves that property at the object's default. The procedencia code is the part of
     * the selected item before " - ", so "1 - OTROS" gives 1.
     */
    private void cargar(){
        if(txtCodigo!= null && !txtCodigo.getText().equals(""))
            lab.setCodigo(Integer.parseInt(txtCodigo.getText()));
        if(jTxtDescripcion != null && !jTxtDescripcion.getText().equals(""))
            lab.setDescripcion(jTxtDescripcion.getText());
        if(txtPortPublico!=null && txtPortPublico.getText().length()>0)
            lab.setLab_porcentpublic(ut.cambNumero(txtPortPublico.getText()));
        if(txtPortMayorista!=null && txtPortMayorista.getText().length()>0)
            lab.setLab_porcentmay(ut.cambNumero(txtPortMayorista.getText()));
        String str = (String)cmbProcedencia.getItemAt(cmbProcedencia.getSelectedIndex());
        String cod[] = str.split(" - ");
        lab.setProcedencia(Integer.parseInt(cod[0]));
    }
    
    
    /**
     * Rebuilds lab from the form, runs the DAO call that matches OPCION and shows its message. An
     * exception from the DAO skips the message and the return to idle, and is only printed.
     */
    private void grabar(){
        lab = new LaboratorioVO();
        cargar();
        try{
            if(lab!=null){
                if(OPCION==AGREGAR){
                    DAOLaboratorio.alta(lab);
                    JOptionPane.showMessageDialog(this, "Laboratorio grabado satisfactoriamente");
                    inicializar(false);
                } else if(OPCION==MODIFICAR){
                    DAOLaboratorio.modificar(lab);
                    JOptionPane.showMessageDialog(this, "Laboratorio modificado satisfactoriamente");
                    inicializar(false);
                } else if(OPCION==BORRAR){
                    DAOLaboratorio.borrar(lab.getCodigo());
                    JOptionPane.showMessageDialog(this, "Laboratorio borrado satisfactoriamente");
                    inicializar(false);
                }
            } 
            // Reached only when no exception occurred. The dialog is left in add mode with the
            // next code, ready for another entry.
            jBtnAgregar.doClick();
     }catch( Exception e){
        e.printStackTrace();
     }
    }
    /**
     * Maps F2, F4, F10, F5, F8 and F11 to the button labeled with that key, and Escape closes the
     * dialog. Every KeyPressed handler forwards here, so the shortcuts work from any field or
     * button.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_F2)
            this.jBtnAgregar.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F4)
            this.jBtnModificar.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F10)
            this.jBtnBorrar.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F5)
            this.jBtnGrabar.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F8)
            this.jBtnCancelar.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F11)
            this.jBtnSalir.doClick();
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
            this.dispose();
    }
    
    /**
     * Refills the combo with "code - description" items from DAOProcedencia.Listar. The first
     * branch also picks a selected index by comparing lab's code with each procedencia code, and
     * falls back to 0. The constructor calls this while lab is null, so the list-only branch runs
     * and the combo model selects the first item added.
     */
    private void addItemProcedecnia(){
        cmbProcedencia.removeAllItems();
        
        if(lab!=null && lab.getCodigo()>0){
            List<ProcedenciaVO> lista = DAOProcedencia.Listar();
            int index=0;
            for(int i=0;i<lista.size();i++){
                ProcedenciaVO c = lista.get(i);
                cmbProcedencia.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(lab.getCodigo()==c.getCodigo())
                    index=i;
            }
            cmbProcedencia.setSelectedIndex(index);
        } else {
            List<ProcedenciaVO> lista = DAOProcedencia.Listar();
            for(int i=0;i<lista.size();i++){
                ProcedenciaVO c = lista.get(i);
                cmbProcedencia.addItem(c.getCodigo()+" - "+c.getDescripcion());
            }
        }
    }
    
    /**
     * Returns true when no stored description matches the typed one. Both sides are trimmed and
     * upper-cased, so "Lab A" and " lab a " count as equal. Every row is read through the shared
     * static DB.resultset after DB.conecta.
     */
    private boolean isExistente(){
        try {
            DB.conecta();
            String sql = " select lab_descri from laboratorio";
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
            if(DB.resultset.getString("lab_descri").trim().toUpperCase().equals(jTxtDescripcion.getText().trim().toUpperCase()))
                return false;
        }
        } catch(Exception e){
            JOptionPane.showMessageDialog(this, "Error al verificar laboratorio : "+e.getMessage());
            return false;
        }
        return true;
    }
}
