/*
 * Maintains the detalle_cajachapa rows through a modal Swing dialog, letting the user add rows,
 * edit their descriptions, and logically delete them by dec_codigo. The Agregar, Modificar and
 * Borrar handlers set OPCION and reset the fields through inicializar. Leaving the code field
 * loads an existing row into tipingreso. Grabar then sends the screen data to the insert, update
 * or delete helper that OPCION selects. Most key-pressed handlers forward to botonGen, so the
 * F-key shortcuts work from most focused controls. After each save, grabar clicks Agregar to
 * return to add mode.
 */
package formularios;

import Controler.DAOTipoIngreso;

import Model.TipoIngresoVO;

import Util.DialogoAviso;
import Util.utLib;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Every handler runs on the Swing event thread, and so do the JDBC calls they make, so the dialog
 * does not repaint while a query is running.
 */
public class FormTipoingreso1 extends JDialog {

    /**
     * Record shared by the lookup and save paths: txtCodigoFocusLost fills it from the database,
     * while grabar replaces it with a new object built from the screen fields, so a save always
     * uses what is on screen rather than what was loaded.
     */
    private TipoIngresoVO tipingreso;

    public FormTipoingreso1(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Leaves the form idle, with fields cleared and Grabar and Cancelar off; the windowOpened
        // handler then clicks Agregar, so the user first sees add mode with the next code filled
        // in.
        inicializar(false);
    }

    /**
     * Builds the widgets, wires each listener to a named handler method, lays out both panels with
     * GroupLayout and sizes the dialog; it must run before inicializar, which uses these fields.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jPanelDatos = new JPanel();
        jTxtDescripcion = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtCodigo = new JTextField();
        jPanelBotones = new JPanel();
        jBtnAgregar = new JButton();
        jBtnModificar = new JButton();
        jBtnBorrar = new JButton();
        jBtnGrabar = new JButton();
        jBtnCancelar = new JButton();
        jBtnSalir = new JButton();
        jLabel1 = new JLabel();

        // The title-bar close does nothing by itself; the windowClosing listener below calls
        // salir, so closing always goes through dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("TIPOS DE GASTO");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }

            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jTxtDescripcion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtDescripcionKeyPressed(evt);
            }
        });

        jLabel2.setText("C\u00f3digo");

        jLabel3.setText("Descripci\u00f3n");

        txtCodigo.setHorizontalAlignment(JTextField.CENTER);
        // Start value only: inicializar runs next in the constructor and init clears it, and add
        // mode then replaces it with ultCod's number.
        txtCodigo.setText("0");
        // Losing focus triggers the record lookup; this happens only in modify and delete modes,
        // where the field is enabled, because init disables it and a disabled field cannot take
        // focus.
        txtCodigo.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        // keyTyped filters characters while keyPressed handles Enter and the function keys; they
        // are separate events, so both listeners are needed.
        txtCodigo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }

            @Override
            public void keyPressed(KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });

        // In the idle state focus sits on this panel (see inicializar), and this listener lets the
        // function keys work there when no field has focus.
        jPanelBotones.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jPanelBotonesKeyPressed(evt);
            }
        });

        // Labels show the shortcut keys that botonGen maps, so a change to a key there must be
        // matched here.
        jBtnAgregar.setText("F2: Agregar");
        jBtnAgregar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnAgregarActionPerformed(evt);
            }
        });
        jBtnAgregar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jBtnAgregarKeyPressed(evt);
            }
        });

        jBtnModificar.setText("F4 Modificar");
        jBtnModificar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnModificarActionPerformed(evt);
            }
        });
        jBtnModificar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jBtnModificarKeyPressed(evt);
            }
        });

        jBtnBorrar.setText("F10 Borrar");
        jBtnBorrar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnBorrarActionPerformed(evt);
            }
        });
        jBtnBorrar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jBtnBorrarKeyPressed(evt);
            }
        });

        jBtnGrabar.setText("F5 Grabar");
        jBtnGrabar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnGrabarActionPerformed(evt);
            }
        });
        jBtnGrabar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jBtnGrabarKeyPressed(evt);
            }
        });

        jBtnCancelar.setText("F8 Cancelar");
        jBtnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });
        jBtnCancelar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jBtnCancelarKeyPressed(evt);
            }
        });

        jBtnSalir.setText("F11 Salir");
        jBtnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnSalirActionPerformed(evt);
            }
        });
        jBtnSalir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jBtnSalirKeyPressed(evt);
            }
        });

        GroupLayout jPanelBotonesLayout = new GroupLayout(jPanelBotones);
        jPanelBotones.setLayout(jPanelBotonesLayout);
        jPanelBotonesLayout.setHorizontalGroup(
            jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelBotonesLayout.createSequentialGroup()
                        .addGap(141, 141, 141)
                        .addComponent(jBtnAgregar))
                    .addGroup(jPanelBotonesLayout.createSequentialGroup()
                        .addGap(84, 84, 84)
                        .addComponent(jBtnGrabar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtnModificar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtnBorrar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtnCancelar)
                        .addGap(6, 6, 6)
                        .addComponent(jBtnSalir)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelBotonesLayout.setVerticalGroup(
            jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jBtnCancelar)
                        .addComponent(jBtnBorrar)
                        .addComponent(jBtnModificar)
                        .addComponent(jBtnGrabar))
                    .addComponent(jBtnSalir))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jBtnAgregar))
        );

        GroupLayout jPanelDatosLayout = new GroupLayout(jPanelDatos);
        jPanelDatos.setLayout(jPanelDatosLayout);
        jPanelDatosLayout.setHorizontalGroup(
            jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDatosLayout.createSequentialGroup()
                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelDatosLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE))
                        .addGap(24, 24, 24)
                        .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTxtDescripcion, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 163, Short.MAX_VALUE))
                    .addComponent(jPanelBotones, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanelDatosLayout.setVerticalGroup(
            jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDatosLayout.createSequentialGroup()
                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelDatosLayout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addComponent(jLabel2))
                    .addGroup(jPanelDatosLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTxtDescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3))))
                .addGap(33, 33, 33)
                .addComponent(jPanelBotones, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jLabel1.setFont(new Font("Arial Black", Font.PLAIN, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("DETALLE PARA GASTOS - CAJA CHAPA");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(44, 44, 44)
                        .addComponent(jPanelDatos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(27, 27, 27)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 676, GroupLayout.PREFERRED_SIZE)))
                .addGap(27, 27, 27))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addComponent(jPanelDatos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Fixed dialog size; setLocationRelativeTo(null) centres the dialog on the screen.
        setSize(new Dimension(746, 285));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter in the description moves focus to Grabar, where a second Enter triggers the save
     * through jBtnGrabarKeyPressed.
     */
    private void jTxtDescripcionKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTxtDescripcionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGrabar.requestFocus();
        }
        // Passed on after the Enter check so that function keys typed while editing the
        // description still reach the shortcut map.
        botonGen(evt);
    }//GEN-LAST:event_jTxtDescripcionKeyPressed

    /**
     * Loads the row whose code was typed and branches on the mode; an empty field skips
     * everything, so tabbing away from a blank code does nothing.
     */
    private void txtCodigoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        // A new object on each lookup, so data from an earlier search cannot carry over into this
        // one.
        tipingreso = new TipoIngresoVO();
        boolean encontrado = false;
        // The empty check keeps blank text away from Integer.parseInt; txtCodigoKeyTyped already
        // limits typed text to digits.
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            //cargamos los datos del registro ingresado
            tipingreso = DAOTipoIngreso.busTipoIngreso("select dec_codigo as ti_codigo, dec_descripcion as ti_descripcion, dec_fecha as ti_fecha, dec_borrado as ti_borrado from detalle_cajachapa where dec_codigo = " + Integer.parseInt(txtCodigo.getText()));
            // A code greater than zero on the returned object counts as a hit; the field is then
            // re-set from the stored code so it shows exactly what the database holds.
            if (tipingreso.getCodigo() > 0) {
                encontrado = true;
                // pone los datos en pantalla
                txtCodigo.setText(String.valueOf(tipingreso.getCodigo()).trim());
                jTxtDescripcion.setText(tipingreso.getDescripcion().trim());
                // In BORRAR mode, finding the record asks to confirm deletion right away
                // instead of opening it for editing.
                if (OPCION == BORRAR) {
                    borrar();
                } else {
                    // Modify mode locks the code so that cargar later reads the code of the row
                    // just loaded, and the update's WHERE clause targets that row.
                    txtCodigo.setEnabled(false);
                jTxtDescripcion.requestFocus();
            }
                }else if(OPCION == BORRAR){
                JOptionPane.showMessageDialog(this, "No existe el registro");
                inicializar(false);
            }else {
                JOptionPane.showMessageDialog(this, "No existe el registro");
                inicializar(false);
            }
        }
    }//GEN-LAST:event_txtCodigoFocusLost

    /**
     * With a code present, Enter moves focus to the description, and that move fires
     * txtCodigoFocusLost and the lookup; with an empty field the user is asked for a code and
     * focus stays here.
     */
    private void txtCodigoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if(txtCodigo != null && !txtCodigo.getText().equals("")){
                jTxtDescripcion.requestFocus();
            }else{
                JOptionPane.showMessageDialog(this, "Favor ingresar Codigo");
                txtCodigo.requestFocus();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    /**
     * Accepts digits, backspace and delete; any other typed character beeps and is consumed, so it
     * never reaches the field.
     */
    private void txtCodigoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyTyped
        char c = evt.getKeyChar();
        if (!(Character.isDigit(c) || (c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_DELETE))) {
            getToolkit().beep();
            evt.consume();
        }
    }//GEN-LAST:event_txtCodigoKeyTyped

    /**
     * Add mode: fields cleared, description enabled, Grabar and Cancelar on. The code field stays
     * disabled and only shows ultCod's next number, e.g. 8 when the highest stored code is 7; the
     * insert does not send dec_codigo.
     */
    private void jBtnAgregarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtnAgregarActionPerformed
        OPCION = AGREGAR;
        inicializar(true);
        txtCodigo.setText(String.valueOf(ultCod()));
        jTxtDescripcion.requestFocus();
    }//GEN-LAST:event_jBtnAgregarActionPerformed

    /**
     * Enter on a focused button acts as a click; every button's key handler follows this pattern.
     */
    private void jBtnAgregarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jBtnAgregarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnAgregar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnAgregarKeyPressed

    /**
     * Modify mode: the same reset as add mode, but the code field is enabled and focused so the
     * user can type the code of the row to load.
     */
    private void jBtnModificarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtnModificarActionPerformed
        OPCION = MODIFICAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }//GEN-LAST:event_jBtnModificarActionPerformed

    private void jBtnModificarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jBtnModificarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnModificar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnModificarKeyPressed

    /**
     * Delete mode: set up like modify, but once the lookup finds the row it goes straight to the
     * confirmation in borrar instead of allowing edits.
     */
    private void jBtnBorrarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtnBorrarActionPerformed
        OPCION = BORRAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }//GEN-LAST:event_jBtnBorrarActionPerformed

    private void jBtnBorrarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jBtnBorrarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnBorrar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnBorrarKeyPressed

    /**
     * Refuses to save when another row already has the same description, compared trimmed and
     * case-insensitively, except in modify mode. isExistente is evaluated first, so its query runs
     * even when OPCION is MODIFICAR.
     */
    private void jBtnGrabarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtnGrabarActionPerformed
        if (!isExistente() && OPCION != MODIFICAR) {
            // Focus goes back to the description so the user can change it and press Enter and
            // Grabar again.
            JOptionPane.showMessageDialog(null, "registro ya ingresado .!");
            jTxtDescripcion.requestFocus();
        } else {
            grabar();
        }
    }//GEN-LAST:event_jBtnGrabarActionPerformed

    private void jBtnGrabarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jBtnGrabarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnGrabarKeyPressed

    /**
     * Cancel clears the fields and then clicks Agregar, so it ends in add mode with a fresh code
     * rather than in the idle state.
     */
    private void jBtnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtnCancelarActionPerformed
        inicializar(false);
        jBtnAgregar.doClick();
    }//GEN-LAST:event_jBtnCancelarActionPerformed

    /**
     * Unlike the other buttons' key handlers, this one does not forward to botonGen, so only Enter
     * is handled while Cancelar has focus.
     */
    private void jBtnCancelarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jBtnCancelarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnCancelar.doClick();
        }
    }//GEN-LAST:event_jBtnCancelarKeyPressed

    private void jBtnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtnSalirActionPerformed
        salir();
    }//GEN-LAST:event_jBtnSalirActionPerformed

    private void jBtnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jBtnSalirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnSalirKeyPressed

    private void jPanelBotonesKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jPanelBotonesKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanelBotonesKeyPressed

    /**
     * The title-bar close and the Salir button both end in salir.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        salir();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Moves the dialog into add mode as soon as it is shown.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        jBtnAgregar.doClick();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Standalone launch: the dialog is owned by a new, never-shown JFrame, and the extra listener
     * ends the JVM when the window is closed.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormTipoingreso1 dialog = new FormTipoingreso1(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
// Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtnAgregar;
    private JButton jBtnBorrar;
    private JButton jBtnCancelar;
    private JButton jBtnGrabar;
    private JButton jBtnModificar;
    private JButton jBtnSalir;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanelBotones;
    private JPanel jPanelDatos;
    private JTextField jTxtDescripcion;
    private JTextField txtCodigo;
// End of variables declaration//GEN-END:variables

    // VARIABLES
    private int OPCION = 0;
    /**
     * Mode codes kept in OPCION. OPCION starts at 0, which matches none of them, until the
     * Agregar, Modificar or Borrar handler runs.
     */
    private static final int AGREGAR = 1;
    private static final int MODIFICAR = 2;
    private static final int BORRAR = 3;
    /**
     * Supplies fechaActual, the date string written into dec_fecha on insert.
     */
    private utLib ut = new utLib();
    
    /**
     * Resets the form. With true it prepares data entry: fields cleared, description editable,
     * Grabar and Cancelar enabled. With false it returns to idle: all mode buttons enabled, Grabar
     * and Cancelar disabled, and focus on the button panel so the shortcuts still work.
     */
    private void inicializar(boolean habilitar) {
        // Runs first so every mode starts with empty fields and a disabled code; handlers that
        // need the code editable enable it after this call.
        init();
        jTxtDescripcion.setEnabled(habilitar);
        if (habilitar) {
            // Modificar's and Borrar's enabled states are not changed on this path: the form opens
            // (and returns after a save or cancel) in add mode, and Borrar must stay reachable.
            jBtnAgregar.setEnabled(habilitar);
            jBtnGrabar.setEnabled(true);
            jBtnCancelar.setEnabled(true);
        } else {
            jBtnAgregar.setEnabled(true);
            jBtnModificar.setEnabled(true);
            jBtnBorrar.setEnabled(true);
            jBtnGrabar.setEnabled(false);
            jBtnCancelar.setEnabled(false);
            jPanelBotones.requestFocus();
        }
    }

    private void init() {
        txtCodigo.setEnabled(false);
        txtCodigo.setText(null);
        jTxtDescripcion.setText(null);
        // Lets the panel hold keyboard focus, which the idle state's requestFocus relies on.
        jPanelBotones.setFocusable(true);
    }

    private void salir(){
        dispose();
    }
    
    /**
     * Builds a new record from the screen and dispatches on OPCION. Each helper ends with
     * inicializar(false), and the Agregar click that follows then moves the form into add mode
     * with the next code.
     */
    private void grabar(){
        tipingreso = new TipoIngresoVO();
        cargar();
        
        try{
            if (tipingreso != null){
                if(OPCION == AGREGAR){
                    grabTIngreso(tipingreso);
                }else if(OPCION == MODIFICAR){
                    modTIngreso(tipingreso);
                }else if(OPCION == BORRAR){
                    eliTIngreso(tipingreso);
                }
            }
            // Reached only when nothing above threw; if an exception is caught, the form keeps
            // whatever state the helper left.
            jBtnAgregar.doClick();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies the code and description into tipingreso; an empty field leaves that property as the
     * new object set it.
     */
    private void cargar(){
        //cargamos los datos ingresados
        if (txtCodigo != null && !txtCodigo.getText().equals("")){
            tipingreso.setCodigo(Integer.parseInt(txtCodigo.getText()));
        }
        if (jTxtDescripcion != null && !jTxtDescripcion.getText().equals("")){
            tipingreso.setDescripcion(jTxtDescripcion.getText());
        }
    }

    /**
     * Called from the lookup in delete mode once the row is shown; OK goes through grabar, which,
     * with OPCION at BORRAR, reaches eliTIngreso.
     */
    private void borrar(){
        // d.show() blocks because the dialog is modal. Any answer but RET_OK cancels back to idle.
        DialogoAviso d = new DialogoAviso(this, true, "\u00bf Desea borrar el registro?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK){   
            grabar();
        }else{
            inicializar(false);
        }
    }
    
    /**
     * Shared shortcut map: F2 Agregar, F4 Modificar, F10 Borrar, F5 Grabar, F8 Cancelar, F11
     * Salir, and Escape closes directly. Shortcuts go through doClick, so a disabled button, such
     * as Grabar when idle, ignores its key.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            jBtnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            jBtnModificar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            jBtnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            jBtnGrabar.doClick();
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

    /**
     * Returns true when no stored description matches the typed one, and false when one does.
     * Example: a stored ' Agua ' matches a typed 'AGUA'. The query has no dec_borrado filter, so
     * logically deleted rows count too. On an exception it shows the error and returns false,
     * which the Grabar handler treats like a match.
     */
    private boolean isExistente() {
        try {
            DB.conecta();
            String sql = " select dec_descripcion from detalle_cajachapa";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()){
                // Both sides are trimmed and upper-cased before the comparison, so differences in
                // spacing at the ends or in letter case are ignored.
                if(DB.resultset.getString("dec_descripcion").trim().toUpperCase().equals(
                        jTxtDescripcion.getText().trim().toUpperCase())){
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al verificar tipo de gasto : " + e.getMessage());
        }
        return false;
    } 

    /**
     * Next code to offer in add mode: the highest dec_codigo plus one. MAX over an empty table is
     * SQL NULL, which getInt reads as 0, so the first code is 1. On any error it shows a message
     * and returns 0 instead.
     */
    private int ultCod(){
        int num;
        try{
            num = 0;
            Connection conn = Conexion.conectar();
            String sql = "select max(dec_codigo) as codigo from detalle_cajachapa";
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            if (rs.next()){
                num = rs.getInt("codigo");
            }
            if (conn != null) conn.close();            
            if (rs != null) rs.close();
        }catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo .!");
            e.printStackTrace();
            return 0;
        }
        return num + 1;
    }

    // ejecuta el comando SQL pasando la descripcion como parametro
    private void ejecutarConDescripcion(String sql, String descripcion){
        // Runs an insert or update whose only placeholder is the description. setString binds the
        // text as a value rather than splicing it into the SQL. Errors are reported in a dialog
        // and are not rethrown, so the caller goes on either way.
        Connection conn = null;
        PreparedStatement ps = null;
        try{
            conn = Conexion.conectar();
            ps = conn.prepareStatement(sql);
            ps.setString(1, descripcion);
            ps.executeUpdate();
        }catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al grabar el registro .!");
            e.printStackTrace();
        }finally{
            // The statement is closed before its connection, on success and on failure alike.
            try{
                if (ps != null) ps.close();
                if (conn != null) conn.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts a row with the current date from utLib and the typed description; dec_codigo is not
     * in the column list, and dec_borrado is not set here. The method then resets to idle, and
     * grabar moves on to add mode.
     */
    private void grabTIngreso(TipoIngresoVO tg){
        // .:. Comando SQL
        String sql = "insert into detalle_cajachapa(dec_fecha, dec_descripcion)" + 
                     "values('" + ut.fechaActual() + "', ?)";
        ejecutarConDescripcion(sql, tg.getDescripcion());
        // Fin comando SQL
        JOptionPane.showMessageDialog(null, "registro creado .!");
        inicializar(false);
    }

    /**
     * Changes only the description of the row whose code cargar read from the locked code field,
     * the row the lookup loaded.
     */
    private void modTIngreso(TipoIngresoVO tg){
        // .:. Comando SQL
        String sql = "update detalle_cajachapa set dec_descripcion = ? " +
                     "where dec_codigo = " + tg.getCodigo() + "";
        ejecutarConDescripcion(sql, tg.getDescripcion());
        // Fin comando SQL
        JOptionPane.showMessageDialog(null, "registro modificado .!");
        inicializar(false);
    }

    /**
     * Deletion is logical, as FormAgregarBien does it: dec_borrado = 1, the flag the other lists of
     * these types filter on.
     */
    private void eliTIngreso(TipoIngresoVO tg){
        // Try-with-resources closes the statement and then the connection. The row stays in the
        // table with only its flag changed, and the form resets to idle whether or not the update
        // succeeded.
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement("update detalle_cajachapa set dec_borrado = 1 where dec_codigo = ?")) {
            // The code comes from cargar, which read it from the field the lookup filled with the
            // stored code.
            ps.setInt(1, tg.getCodigo());
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "registro eliminado .!");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "registro no eliminado .!");
            e.printStackTrace();
        }
        inicializar(false);
    }

}
