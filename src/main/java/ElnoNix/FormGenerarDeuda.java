/*
 * Builds a debt for one worker and splits it into dated installments, then saves the debt and its
 * installments through DAODeuda_elnonix. The user picks a worker (the static pasarID writes "name
 * - id" into the disabled worker field) and enters a total, an installment count, a start date and
 * a day interval. GENERAR validates these and calls generarCuota, which fills modeloCuota with one
 * row per installment. Guardar reads the worker id back out of the text field and the rows back
 * out of the table, so installments must be generated before saving. The user id comes from Login,
 * and the widgets are static fields shared with the rest of the program.
 */
package ElnoNix;

import Controler.DAODeuda_elnonix;
import Controler.DAOTrabajadors;

import Model.Cuota_elnonixVO;
import Model.Deuda_elnonixVO;
import Model.TrabajadorsVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import View.FIngresoFecha;

import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.CadConexion;

public class FormGenerarDeuda extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Looks up the worker by code and, only when the returned id is above 0, writes "name - id"
     * into txtFuncionario. btnGuardarActionPerformed later splits on " - " to recover the id.
     * Focus then moves to the total field to start the entry chain. It is static and works on the
     * static widget fields, so it can be called without a reference to the dialog.
     */
    static void pasarID(int codigo) {
        TrabajadorsVO trabajador = DAOTrabajadors.buscaTrabajadors(codigo);
        if (trabajador.getTra_id() > 0) {
            txtFuncionario.setText(trabajador.getTra_nombre() + " - " + trabajador.getTra_id());
            txtTotalventa.requestFocus();
        }
    }

    /**
     * Creates new form FormGenerarDeuda
     */
    public FormGenerarDeuda(javax.swing.JDialog FormPagoVenta, boolean modal) {
        // initComponents must run first, because table() swaps its placeholder model for
        // modeloCuota on the table it creates.
        super(FormPagoVenta, modal);
        initComponents();
        table();
        // Fixing the column order keeps view columns 0 to 2 equal to model columns N. CUOTA, FECHA
        // and MONTO, which btnGuardarActionPerformed reads by index.
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumcuota = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel11 = new javax.swing.JLabel();
        jTextFieldDiasCuotas = new javax.swing.JTextField();
        jButtonGenerar = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        jLabel10 = new javax.swing.JLabel();
        btnCancelar = new javax.swing.JButton();
        btnCancelar1 = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        txtTotalventa = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtFuncionario = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        // The chooser gets a dd/MM/yyyy pattern, a matching input mask and a space as the mask
        // placeholder.
        txtFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jTextField1 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();

        // Closing does nothing by itself, so formWindowClosing → salir decides whether the dialog
        // really closes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANT. DE CUOTAS");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 90, 120, 20));

        txtNumcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumcuota.setText("0");
        txtNumcuota.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumcuotaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNumcuotaFocusLost(evt);
            }
        });
        txtNumcuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumcuotaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumcuotaKeyTyped(evt);
            }
        });
        jPanel1.add(txtNumcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 110, 120, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("FECHA  INCIO DE PAG.");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 90, 140, 20));
        jPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 750, 10));

        // Placeholder model. table() replaces it with modeloCuota from the constructor.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 710, 260));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel11.setText("DIAS ENTRE CUOTAS");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 90, 140, 20));

        jTextFieldDiasCuotas.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldDiasCuotas.setText("0");
        jTextFieldDiasCuotas.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldDiasCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 110, 140, -1));

        jButtonGenerar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cuota.png"))); // NOI18N
        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });
        jPanel1.add(jButtonGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 90, 140, 40));
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 410, 720, 10));
        jPanel1.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 490, 720, 10));

        jLabel10.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("GENERAR DEUDA - CAMBIO VOLANTE");
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 740, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8: Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 420, 150, 60));

        btnCancelar1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnCancelar1.setText("F11 Salir");
        btnCancelar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelar1ActionPerformed(evt);
            }
        });
        btnCancelar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelar1KeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 420, 140, 60));

        btnGuardar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F3 Guardar");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 420, 150, 60));

        txtTotalventa.setEditable(true);
        txtTotalventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotalventa.setEnabled(true);
        txtTotalventa.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotalventaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalventaFocusLost(evt);
            }
        });
        txtTotalventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalventaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalventaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalventaKeyTyped(evt);
            }
        });
        jPanel1.add(txtTotalventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 130, -1));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel13.setText("TOTAL");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 130, 20));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("DESCRIPCION:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 90, 20));

        // The field is disabled, so black disabled text keeps the chosen worker readable.
        txtFuncionario.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtFuncionario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFuncionarioKeyPressed(evt);
            }
        });
        jPanel1.add(txtFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 40, 310, -1));
        // Disabled so the "name - id" text can only be filled by pasarID, not typed.
        txtFuncionario.setEnabled(false);

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 40, 140, -1));
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 110, 140, -1));

        ((JTextField) txtFecha.getDateEditor().getUiComponent()).addKeyListener(
            new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                // Enter's key char '\n' has the same value as VK_ENTER (10), so this comparison
                // catches Enter in the date editor and moves on to the interval field.
                if (e.getKeyChar() == java.awt.event.KeyEvent.VK_ENTER) {
                    jTextFieldDiasCuotas.requestFocus();
                }
            }
        }
        );

        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 70, 310, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("NOMBRE:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 90, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 750, 540));

        setSize(new java.awt.Dimension(788, 581));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtNumcuotaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcuotaKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumcuotaKeyTyped

    private void txtNumcuotaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumcuotaFocusGained
        txtNumcuota.selectAll();
    }//GEN-LAST:event_txtNumcuotaFocusGained

    private void txtNumcuotaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcuotaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
            // The editor's inner text component takes focus, not the chooser wrapper, so the user
            // can type the date straight away.
            txtFecha.getDateEditor().getUiComponent().requestFocus();
        }
        // Also routes F8 (cancel) and Escape (exit) from this field.
        botonGen(evt);
    }//GEN-LAST:event_txtNumcuotaKeyPressed

    private void txtNumcuotaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumcuotaFocusLost
     
    }//GEN-LAST:event_txtNumcuotaFocusLost

    /**
     * Resets the form for a new debt. The start date goes back to one month from today, the same
     * default formWindowOpened sets. Rows are removed from the last index down, so each removal
     * leaves the lower indices valid. Focus returns to the total field. Guardar triggers this
     * after a full save.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        OPERACION = 0;
        Date data = new Date();
        // Date.setMonth normalises overflow. From a December date, month 12 becomes January of the
        // next year. From day 31, a 30-day next month rolls on to the 1st of the month after.
        data.setMonth(data.getMonth() + 1);
        txtFecha.setDate(data);
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        txtFuncionario.setText("");
        txtTotalventa.setText("0");
        txtNumcuota.setText("0");
        jTextFieldDiasCuotas.setText("0");

        txtTotalventa.requestFocus();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        salir();
    }//GEN-LAST:event_formWindowClosing

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    /**
     * The same one-month-ahead default as btnCancelar, applied when the dialog first appears.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        Date data = new Date();
        data.setMonth(data.getMonth() + 1);
        txtFecha.setDate(data);
    }//GEN-LAST:event_formWindowOpened

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        // F opens a modal FIngresoFecha. Because show() blocks until it closes, the static
        // FIngresoFecha.fecha can be read right after it.
        if (evt.getKeyCode() == KeyEvent.VK_F) {
            FIngresoFecha f = new FIngresoFecha(this, true);
            f.show();
            // An empty result leaves the row unchanged.
            if (FIngresoFecha.fecha.length() > 0) {
                int codigo = tabla.getSelectedRow();
                // Column 1 is FECHA. Guardar saves this text as the installment's date, so a
                // manual edit here overrides the generated date.
                modeloCuota.setValueAt(FIngresoFecha.fecha, codigo, 1);
            }

        }
    }//GEN-LAST:event_tablaKeyPressed

    private void jTextFieldDiasCuotasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter from the interval field reaches the GENERAR button, which
            // jButtonGenerarKeyPressed then clicks on the next Enter.
            jButtonGenerar.requestFocus();
        }
    }//GEN-LAST:event_jTextFieldDiasCuotasKeyPressed

    /**
     * Generates only when the count is above 0, the interval is above 0 and the chosen date passes
     * ut.fechaCorrecta. If any check fails, nothing happens and no message is shown.
     */
    private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonGenerarActionPerformed
        if (txtNumcuota.getText().length() > 0 && Integer.parseInt(txtNumcuota.getText()) > 0) {
            if (jTextFieldDiasCuotas.getText().length() > 0 && Integer.parseInt(jTextFieldDiasCuotas.getText()) > 0) {
                // The chooser's Date is turned into text by ut.dataString before ut.fechaCorrecta
                // checks it.
                if (ut.fechaCorrecta(ut.dataString(txtFecha.getDate()))) {
                    generarCuota();
                }
            }
        }

    }//GEN-LAST:event_jButtonGenerarActionPerformed

    private void jTextFieldDiasCuotasKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_jTextFieldDiasCuotasKeyTyped

    private void jTextFieldDiasCuotasFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasFocusGained
        jTextFieldDiasCuotas.selectAll();
    }//GEN-LAST:event_jTextFieldDiasCuotasFocusGained

    private void txtTotalventaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalventaKeyPressed
        // Part of the Enter chain: total → count → date → interval → GENERAR.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumcuota.requestFocus();
        }
    }//GEN-LAST:event_txtTotalventaKeyPressed

    private void txtTotalventaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalventaFocusLost
        // An empty field becomes "0,00" first, so ut.cambNumero gets number text before
        // ut.cambDecimal formats it back.
        if (txtTotalventa.getText().equals("")) {
            txtTotalventa.setText("0,00");
        }
        txtTotalventa.setText(ut.cambDecimal(ut.cambNumero(txtTotalventa.getText())));
    }//GEN-LAST:event_txtTotalventaFocusLost

    private void txtTotalventaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalventaKeyReleased
        // Reformats the whole text after every key release, so the field always shows the
        // ut.mascaraDecimal form while typing.
        txtTotalventa.setText(ut.mascaraDecimal(txtTotalventa.getText()));
    }//GEN-LAST:event_txtTotalventaKeyReleased

    private void txtTotalventaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalventaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalventaKeyTyped

    private void txtTotalventaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalventaFocusGained
        txtTotalventa.selectAll();
    }//GEN-LAST:event_txtTotalventaFocusGained

    private void jButtonGenerarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGenerarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the focused button clicks it, which ends the keyboard chain.
            jButtonGenerar.doClick();
        }
    }//GEN-LAST:event_jButtonGenerarKeyPressed

    private void btnCancelar1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelar1ActionPerformed
        salir();
    }//GEN-LAST:event_btnCancelar1ActionPerformed

    private void btnCancelar1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelar1KeyPressed
    }//GEN-LAST:event_btnCancelar1KeyPressed
    public int OPERACION = 0;

// Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnCancelar1;
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButtonGenerar;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel13;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JSeparator jSeparator1;
    public static javax.swing.JSeparator jSeparator3;
    public static javax.swing.JSeparator jSeparator4;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTextField jTextFieldDiasCuotas;
    public static javax.swing.JTable tabla;
    public static com.toedter.calendar.JDateChooser txtFecha;
    public static javax.swing.JTextField txtFuncionario;
    public static javax.swing.JTextField txtNumcuota;
    public static javax.swing.JTextField txtTotalventa;
    // End of variables declaration//GEN-END:variables
    private utGen ut = new utGen();
    private double totalc, entregadoc, limitecre, deuda, montcuotai, montocuota, saldo, interes;
    private int numventac, tipoperacionc, usuario, cantcuotas;
    private String clientec = "";
    private TableModel modeloCuota = new TableModel();
    private int tipomodi = 0;

    /**
     * Four columns. generarCuota fills the first three (number, date, amount) and leaves DETALLE
     * empty.
     */
    private void table() {
        String[] col = {"N. CUOTA", "FECHA", "MONTO", "DETALLE"};
        modeloCuota.setColumnIdentifiers(col);
        tabla.setModel(modeloCuota);
    }
   
    private void salir() {
        // Any answer other than RET_OK keeps the dialog open.
        DialogoAviso con = new DialogoAviso(null, true, "Desea salir?");
        con.show();
        if (con.getReturnStatus() == DialogoAviso.RET_OK) {
            dispose();
        }
    }

    /**
     * Shared key handler for several widgets. F8 clicks the cancel button and Escape goes through
     * salir's confirmation.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == e.VK_F5) {
           
        }
        if (e.getKeyCode() == e.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == e.VK_ESCAPE) {
            salir();
        }
    }

    List<String[]> listadonew = new ArrayList<String[]>();

    /**
     * Stores the logged-in user id in usuario, which btnGuardarActionPerformed writes as the
     * debt's user.
     */
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
       
    }

    /**
     * Clears the table first, so generating again replaces the schedule instead of adding to it.
     * Each installment gets total / count. For example, 1000 over 4 gives 250 per row. Over 3 it
     * gives 333.333…, and the row shows whatever ut.cambDecimal makes of that. The date stepping
     * depends on the start day: up to 28, exactly 31, or 29 and 30. Only an interval text of
     * exactly "30" means "one calendar month". Any other text, including "030", adds that many
     * days.
     */
    private void generarCuota() {
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        try {
            // The caller has already checked that the count is above 0, so this division has a
            // non-zero divisor.
            double montoxcuota = ut.cambNumero(txtTotalventa.getText()) / Integer.parseInt(txtNumcuota.getText());
            int cantcuotas = Integer.parseInt(txtNumcuota.getText());
            int inicio = 1;
            // The start day is taken by formatting the date as dd/MM/yyyy and splitting on "/".
            String[] dia = new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()).split("/");
            int diav = Integer.parseInt(dia[0]);
            // The loops advance this Date object in place through setMonth and setDate, or replace
            // it with a new one in the Calendar branches.
            Date fechainicia = txtFecha.getDate();
            // Start days after the 28th need month-end handling for 30-day intervals
            if (diav <= 28) {
                while (inicio <= cantcuotas) {
                    String[] datos = new String[3];
                    datos[0] = inicio + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = ut.cambDecimal(montoxcuota);
                    modeloCuota.addRow(datos);
                    // Every month has a day 28 or lower, so setMonth keeps the same day. A start
                    // on day 15 gives day 15 of each following month.
                    if (jTextFieldDiasCuotas.getText().equals("30")) {
                        fechainicia.setMonth(fechainicia.getMonth() + 1);
                    } else {
                        // setDate normalises past the month end. Day 25 plus 10 lands on day 4 of
                        // a 31-day next month, or on day 5 if the current month has 30 days.
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }
                    inicio += 1;
                }
            } else if (diav == 31) {
                // cal tracks month steps separately from fechainicia, so each step can be taken to
                // the month's last day.
                Calendar cal = Calendar.getInstance();
                cal.setTime(txtFecha.getDate());
                while (inicio <= cantcuotas) {
                    String[] datos = new String[4];
                    datos[0] = inicio + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = ut.cambDecimal(montoxcuota);
                    modeloCuota.addRow(datos);
                    if (jTextFieldDiasCuotas.getText().equals("30")) {
                        // Each installment falls on the last day of the following month
                        cal.add(Calendar.MONTH, 1);
                        // Worked example: from day 31 of a 31-day month, adding a month clamps cal
                        // to day 30 of a 30-day month, and getActualMaximum gives 30. From there
                        // the next add gives day 30 of a 31-day month, raised to 31. So every due
                        // date is the last day of its month.
                        int ultimo = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        // The date is rebuilt from "day/month/year" text. Calendar months are
                        // zero-based, hence the +1.
                        fechainicia = ut.stringData(ultimo + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR));
                    } else {
                        // For intervals other than "30", the 31st start simply adds days like the
                        // first branch.
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }
                    inicio += 1;
                }
            } else {
                // Covers start days 29 and 30. Every month except February has these days, so
                // plain month steps keep the day until February clamps it.
                Calendar cal = Calendar.getInstance();
                cal.setTime(txtFecha.getDate());
                while (inicio <= cantcuotas) {
                    String[] datos = new String[4];
                    datos[0] = inicio + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = ut.cambDecimal(montoxcuota);
                    modeloCuota.addRow(datos);
                    if (jTextFieldDiasCuotas.getText().equals("30")) {
                        // getMonth() is zero-based, so 1 is February.
                        if (cal.getTime().getMonth() == 1) {
                            // Coming out of February, restore the original start day
                            String[] fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                            int diaf = Integer.parseInt(fe[0]);
                            // Worked example: starting on day 30, the step into February clamps to
                            // 28 in a common year, so diaagregar is 2. Adding a month gives March
                            // 28, and adding 2 days restores March 30. In a leap year the clamp is
                            // 29, so a day-30 start adds 1.
                            int diaagregar = diav - diaf;
                            cal.add(Calendar.MONTH, 1);
                            cal.add(Calendar.DAY_OF_MONTH, diaagregar);
                            fechainicia = cal.getTime();
                        } else {
                            // Outside February the day carries over unchanged, except that a step
                            // into February clamps it to that month's last day.
                            cal.add(Calendar.MONTH, 1);
                            fechainicia = cal.getTime();
                        }
                    } else {
                        // Non-"30" intervals add days, the same as in the other branches.
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }
                    inicio += 1;
                }
            }
        } catch (Exception ex) {
            // Any exception (for example unparsable total text) shows a message, prints the trace
            // and calls CadConexion.rollback(). Rows added before the failure stay in the table.
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }
    }

    /**
     * Builds the debt header: the next code after DAODeuda_elnonix.max(), today's date, the worker
     * id, the total, collected 0, state 0, deleted 0, the user from Login, the machine name and
     * the reason from jTextField1. It then refuses if no installments were generated. Only after
     * the header insert returns true does it insert one installment per table row, linked by the
     * header's code.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        Deuda_elnonixVO deuda_elnonix = new Deuda_elnonixVO();
        deuda_elnonix.setDcv_codigo(DAODeuda_elnonix.max() + 1);
        deuda_elnonix.setDcv_fecha(ut.fechaActual());
        // This expects the "name - id" text that pasarID writes. An empty or hand-typed field has
        // no second part, so saving stops here.
        String[] ven = txtFuncionario.getText().split(" - ");
        if (ven.length < 2) {
            JOptionPane.showMessageDialog(null, "Seleccione un funcionario!");
            return;
        }
        // With text such as "NAME - 12", ven[1] is "12", which becomes the worker id.
        deuda_elnonix.setDcv_funcionario(Integer.parseInt(ven[1]));
        // Saves the total as parsed from the formatted field, not the sum of the rows.
        deuda_elnonix.setDcv_monto(ut.cambNumero(txtTotalventa.getText()));
        deuda_elnonix.setDcv_cobrado(0.0);
        deuda_elnonix.setDcv_estado(0);
        deuda_elnonix.setDcv_borrado(0);
        deuda_elnonix.setDcv_usuario(usuario);
        deuda_elnonix.setDcv_maquina(ut.nombrePC());


        deuda_elnonix.setDcv_motivo(jTextField1.getText());
        // This check runs after the worker check, so a missing worker is reported first.
        if (tabla.getRowCount() == 0) {
            JOptionPane.showMessageDialog(null, "Genere las cuotas antes de guardar!");
            return;
        }

        // If the header insert returns false, this method shows nothing more and inserts no
        // installments.
        if (DAODeuda_elnonix.insertDeuda(deuda_elnonix)) {
            // sw drops to 0 if any installment insert fails, so the success message only shows
            // when all of them succeed. An empty table is refused before the header is inserted.
            int sw = 1;
            for (int s = 0; s < tabla.getRowCount(); s++) {
                Cuota_elnonixVO cuota_elnonix = new Cuota_elnonixVO();
                cuota_elnonix.setCcv_codidodeuda(deuda_elnonix.getDcv_codigo());
                // Columns 0, 1 and 2 are read as text in the fixed order set by table(). A date
                // edited with the F key is saved as entered.
                cuota_elnonix.setCcv_nrocuota(Integer.parseInt(tabla.getValueAt(s, 0).toString()));
                cuota_elnonix.setCcv_fecha(tabla.getValueAt(s, 1).toString());
                // The amount is parsed back from the formatted text ut.cambDecimal wrote, so the
                // stored value is the displayed one.
                cuota_elnonix.setCcv_monto(ut.cambNumero(tabla.getValueAt(s, 2).toString()));

                if (!DAODeuda_elnonix.insertCuota(cuota_elnonix)) {
                    sw = 0;
                }
            }

            if (sw == 1) {
                JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                
                // Clicking cancel clears the table and fields so the next debt starts from a fresh
                // form.
                btnCancelar.doClick();
            } else {
                JOptionPane.showMessageDialog(null, "Error al guardar cuotas!");
            }


        }


    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void txtFuncionarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFuncionarioKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFuncionarioKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Clears the worker first. If no worker is written back while the modal search dialog is
        // open, the field stays empty and Guardar stops with "Seleccione un funcionario!".
        txtFuncionario.setText("");
        FormBuscadorTrabajador2 dialog = new FormBuscadorTrabajador2(null, true);
        dialog.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Standalone launch with no parent dialog. Closing runs both window listeners: the one from
     * initComponents (salir's confirmation) first, then this one, which ends the JVM whatever was
     * answered.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormGenerarDeuda dialog = new FormGenerarDeuda(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
