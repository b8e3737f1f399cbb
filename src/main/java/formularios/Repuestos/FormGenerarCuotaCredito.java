/*
 * A Swing dialog that records a spare-parts sale on credit and its payment schedule. The user
 * enters a total, a number of cuotas, a start date and the days between cuotas, and GENERAR fills
 * modeloCuota with one row per cuota: number, date, amount and a type letter. Double-click and the
 * F key let a row's amount or date be edited, and recalcular then spreads what is left of the
 * total over the rows still typed "C". Saving opens a CadConexion transaction in which cargar
 * writes the credit header through DAOVentacred and then inserts every row not typed "E" into
 * vencuota with one statement. All number and date parsing and formatting goes through the shared
 * utGen instance ut.
 */
package formularios.Repuestos;

import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import View.FIngresoFecha;
import View.FIngresoMontoCuota;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.CadConexion;

/**
 * Satisfies InterfaceSeguridad through Login, which only records the user id in the static field
 * usuarios.
 */
public class FormGenerarCuotaCredito extends JDialog implements InterfaceSeguridad {

    /** Creates new form FormGenerarCuotaCredito */
    public FormGenerarCuotaCredito(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // initComponents must run first because it creates txtFecha; the field is read-only and
        // shows today's date as supplied by ut.
        this.txtFecha.setText(ut.fechaActual());
        // Replaces the four-row placeholder model with modeloCuota and its four columns. Every
        // later row read or write goes through modeloCuota, so this must run before any handler
        // touches the table.
        table();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        txtId = new javax.swing.JLabel();

        // The MaskFormatter constructor declares ParseException, which is why the component
        // creation sits inside this try block.
        try {
            // The mask accepts digits only, in the dd/MM/yyyy shape that txtFechaFocusLost later
            // parses strictly.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");

            txtFecha = new javax.swing.JFormattedTextField(mascara);

            jLabel18 = new javax.swing.JLabel();
            jLabel31 = new javax.swing.JLabel();
            jLabel1 = new javax.swing.JLabel();
            txtCantidad = new javax.swing.JTextField();
            jLabel2 = new javax.swing.JLabel();
            jScrollPane1 = new javax.swing.JScrollPane();
            jTable1 = new javax.swing.JTable();
            jLabel11 = new javax.swing.JLabel();
            txtDiasentrecuota = new javax.swing.JTextField();
            jButtonGenerar = new javax.swing.JButton();
            // Date chooser whose editor shows dd/MM/yyyy and pads empty mask positions with a
            // space. Both cargaCuotas and cargar read its Date through getDate.
            txtFechaInicio = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
            txtTotal = new javax.swing.JTextField();
            btnGuardar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jScrollPane2 = new javax.swing.JScrollPane();
            txtObservacion = new javax.swing.JTextArea();
            jLabel6 = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            jTextField1 = new javax.swing.JTextField();
            txtCedula = new javax.swing.JTextField();
            txtVentaRepuesto = new javax.swing.JTextField();

            // Closing the window disposes only this dialog, so a parent frame stays open.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // AbsoluteLayout places each component with its own x, y, width and height
            // constraints, so moving one field does not shift the others.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            txtId.setBackground(new java.awt.Color(153, 255, 153));
            txtId.setFont(new java.awt.Font("Tahoma", 1, 18));
            txtId.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtId.setOpaque(true);
            getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 80, 80, 30));
        } catch (Exception e) {
        }

        // The field cannot be edited, so its focus and key handlers act only on the value that the
        // code sets.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 80, 110, 30));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel18.setText("NRO DE OPERACIÓN:");
        getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, 120, 30));

        jLabel31.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel31.setForeground(new java.awt.Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel31.setText("VENTA DE REPUESTO A CREDITO");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 770, 20));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("CANTIDAD DE CUOTAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 120, -1, 20));

        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The default of twelve cuotas matches the value that iniciar restores.
        txtCantidad.setText("12");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 140, 130, 30));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("FECHA DE INCIO DE PAG.");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 120, 140, 20));

        // This placeholder model is replaced in the constructor by table(), so its rows and titles
        // are never shown.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        // Column reordering is turned off so that the on-screen columns keep the order N. CUOTA,
        // FECHA, MONTO, TIPO set by table().
        jTable1.getTableHeader().setReorderingAllowed(false);
        // A double-click on a row opens the amount editor and marks the row as a refuerzo.
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        // Pressing F on a row opens the date editor for that row's due date.
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 180, 560, 170));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel11.setText("DIAS ENTRE CUOTAS");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 120, 120, 20));

        txtDiasentrecuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The default is 0, and jButtonGenerarActionPerformed generates nothing unless this value
        // is above zero, so the user must enter a day count first.
        txtDiasentrecuota.setText("0");
        txtDiasentrecuota.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDiasentrecuotaFocusGained(evt);
            }
        });
        txtDiasentrecuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDiasentrecuotaKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDiasentrecuotaKeyTyped(evt);
            }
        });
        getContentPane().add(txtDiasentrecuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 140, 120, 30));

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
        getContentPane().add(jButtonGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 120, 130, 50));
        txtFechaInicio.setMinSelectableDate(new java.util.Date(-62135751502000L));
        txtFechaInicio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaInicioKeyPressed(evt);
            }
        });

        getContentPane().add(txtFechaInicio, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 140, 140, 30));

        ((javax.swing.JTextField)txtFechaInicio.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                // getKeyChar is compared with VK_ENTER, which is the newline character, so Enter
                // typed in the chooser's text editor moves focus to the days field.
                if(e.getKeyChar() == KeyEvent.VK_ENTER){
                    txtDiasentrecuota.requestFocus();
                }
                botonGen(e);
            }
        });

        txtTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The total starts at 0, which calculaMoontoCuota treats as "no total yet".
        txtTotal.setText("0");
        txtTotal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotalFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalFocusLost(evt);
            }
        });
        // Typing is filtered to decimals by ut.soloDecimales, each key release reformats the text
        // with ut.mascaraDecimal, and losing focus normalizes the value.
        txtTotal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 190, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 370, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 370, 120, 62));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 370, 120, 62));

        txtObservacion.setColumns(20);
        txtObservacion.setLineWrap(true);
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        txtObservacion.setWrapStyleWord(true);
        jScrollPane2.setViewportView(txtObservacion);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 190, 140));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel6.setText("TOTAL");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 180, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel7.setText("OBSERVACION");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 140, -1));
        // Neither field gets text or listeners here. txtCedula supplies the client's cedula that
        // cargar writes to both the header and every cuota row.
        getContentPane().add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 80, 230, 30));
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 110, 30));
        // Disabled, so the user cannot type in it; cargar reads it to set the related operation
        // number.
        txtVentaRepuesto.setEnabled(false);
        getContentPane().add(txtVentaRepuesto, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 80, 60, 30));

        // Fixed dialog size, and a null reference component centers the dialog on the screen.
        setSize(new java.awt.Dimension(801, 510));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Beeps and consumes any typed character that is not a digit, backspace, delete or the letter
     * r, so the character never reaches the field.
     */
    private void soloEntero(java.awt.event.KeyEvent e) {
        char c = e.getKeyChar();

        if (!Character.isDigit(c) && c != KeyEvent.VK_BACK_SPACE && c != 'r' && c != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }
    /**
     * Expands a two-digit year to the 2000s, e.g. "05/03/24" gives anho "24" and then
     * "05/03/2024". The text is then parsed strictly, and anything that fails is replaced by
     * today's date after a warning.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFechaFocusLost
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));


        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // With lenient parsing off, an impossible date such as 31/02/2024 throws instead of
        // rolling over into March, which sends it to the reset branch.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());

        }
    }//GEN-LAST:event_txtFechaFocusLost

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusGained
        txtCantidad.selectAll();
    }//GEN-LAST:event_txtCantidadFocusGained

    /**
     * Recomputes the per-cuota amount whenever the quantity field loses focus.
     */
    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusLost
        calculaMoontoCuota();
    }//GEN-LAST:event_txtCantidadFocusLost

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Focus goes to the chooser's inner text editor rather than to the chooser itself, so
            // the user can type the start date immediately.
            txtFechaInicio.getDateEditor().getUiComponent().requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCantidadKeyPressed

    /**
     * Only integer keystrokes reach the quantity field, which cargaCuotas and cargar later read
     * with Integer.parseInt.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCantidadKeyTyped

    /**
     * The amount editor is modal, so show() blocks until it closes and only then is f.monto read.
     * A positive amount, e.g. 300 on row 2, sets that row's MONTO to 300 and its TIPO to "R".
     * recalcular then reshares the remaining total over the rows still typed "C".
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        if (evt.getClickCount() == 2) {
            FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
            f.show();
            if (f.monto > 0) {
                int codigo = jTable1.getSelectedRow();
                modeloCuota.setValueAt("R", codigo, 3);
                modeloCuota.setValueAt(ut.cambDecimal(f.monto), codigo, 2);

                recalcular();
            }
        }
    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * The date editor opens prefilled with the selected row's FECHA. A non-empty result replaces
     * the date, marks the row "C" and triggers recalcular, so the row takes an equal share again.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F) {
            FIngresoFecha f = new FIngresoFecha(this, true);
            f.mostrar(this.modeloCuota.getValueAt(this.jTable1.getSelectedRow(), 1).toString());
            f.show();
            if (f.fecha.length() > 0) {
                int codigo = jTable1.getSelectedRow();
                modeloCuota.setValueAt("C", codigo, 3);
                modeloCuota.setValueAt(f.fecha, codigo, 1);

                recalcular();

            }
        }
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Adds up the "R" amounts and counts the "C" rows, then gives every "C" row the same share of
     * the total minus the refuerzos. Example: total 1000, rows C, C, R(400), C leaves 600 for
     * three rows, so each C becomes 200. Rows with any other type, such as "E", are neither
     * counted nor changed.
     */
    private void recalcular() {
        if (modeloCuota.getRowCount() > 0) {
            double refuerzo = 0;
            double cuotas = 0;
            int numeroref = 0;
            int numerocuota = 0;
            for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                if (modeloCuota.getValueAt(i, 3).toString().equals("C")) {
                    // The "C" amounts are summed here, but the result is not used; only
                    // numerocuota affects the new share.
                    cuotas = cuotas + ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                    numerocuota++;
                }
                if (modeloCuota.getValueAt(i, 3).toString().equals("R")) {
                    numeroref++;
                    refuerzo = refuerzo + ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                }
            }

            // The total is read again from txtTotal, so the share follows the field's current
            // value rather than the one used at generation.
            double total = ut.cambNumero(txtTotal.getText()) - refuerzo;
            double montocuotafin = total / numerocuota;
            for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                if (modeloCuota.getValueAt(i, 3).toString().equals("C")) {
                    modeloCuota.setValueAt(ut.cambDecimal(montocuotafin), i, 2);
                }
            }
        }
    }
    private void txtDiasentrecuotaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDiasentrecuotaFocusGained
        txtDiasentrecuota.selectAll();
    }//GEN-LAST:event_txtDiasentrecuotaFocusGained

    private void txtDiasentrecuotaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDiasentrecuotaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDiasentrecuotaKeyPressed

    private void txtDiasentrecuotaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDiasentrecuotaKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtDiasentrecuotaKeyTyped

    /**
     * Generation needs a non-empty, positive day count and a chosen start date that
     * ut.fechaCorrecta accepts. A missing date is passed as null and nothing happens.
     */
    private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonGenerarActionPerformed
        if (txtDiasentrecuota.getText().length() > 0) {
            if (Integer.parseInt(txtDiasentrecuota.getText()) > 0) {
                Date desde = txtFechaInicio.getDate();
                SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");
                String fecha = desde == null ? null : formateador.format(desde);
                if (ut.fechaCorrecta(fecha)) {
                    cargaCuotas();
                }
            }
        }
    }//GEN-LAST:event_jButtonGenerarActionPerformed

    /**
     * Rebuilds the schedule from scratch: every row is removed, then cantcuotas rows typed "C" are
     * added, each carrying the same amount. How dates advance depends on the start day: up to 28
     * the date steps by calendar month, 29 or 30 uses a Calendar that corrects for February, and
     * 31 pins every date to the month's last day. These month rules apply only when the day field
     * is exactly "30"; any other count adds that many days per row.
     */
    private void cargaCuotas() {
        // Rows are removed from the last index down so that the remaining indices stay valid
        // during removal.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }

        try {


            // Equal split of the total, e.g. 1200 over 12 cuotas gives 100 per row, formatted
            // through ut.cambDecimal.
            double montocuota = ut.cambNumero(txtTotal.getText()) / ut.cambNumero(txtCantidad.getText());
            int cantcuotas = Integer.parseInt(txtCantidad.getText());
            int inicio = 1;
            SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");
            String fecha = formateador.format(txtFechaInicio.getDate());
            // The start day comes from the formatted date, e.g. "30/01/2024" gives diav 30, and
            // this value selects one of the three branches below.
            String[] dia = fecha.split("/");
            int diav = Integer.parseInt(dia[0]);

            Date fechainicia = txtFechaInicio.getDate();


            String[] dat = new String[4];
            if (diav > 28) {
                // Start day 29 or 30. A Calendar steps the month and clamps to the month's length,
                // and the February branch later restores the original day.
                if (diav != 31) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFechaInicio.getDate());
                    System.out.println("sss");
                    for (int i = inicio; i <= cantcuotas; i++) {
                        String[] datos = new String[4];
                        datos[0] = (i) + "";
                        datos[1] = ut.dataString(fechainicia);
                        datos[2] = ut.cambDecimal(montocuota);
                        datos[3] = "C";

                        modeloCuota.addRow(datos);

                        // Only the exact text "30" selects monthly stepping; any other positive
                        // count, e.g. 15, adds that many days to each successive row.
                        if (txtDiasentrecuota.getText().equals("30")) {

                            // en febrero se suma la diferencia de dias para volver al dia de inicio
                            if (cal.getTime().getMonth() == 1) {

                                // Example from 30/01/2024: adding a month clamps the date to
                                // 29/02. Here diaf is 29 and diaagregar is 30 - 29 = 1, so the
                                // next step goes to 29/03 plus one day, giving 30/03.
                                String[] fe = formateador.format(cal.getTime()).split("/");
                                int diaf = Integer.parseInt(fe[0]);
                                int diaagregar = diav - diaf;
                                cal.add(Calendar.MONTH, 1);
                                cal.add(Calendar.DAY_OF_MONTH, diaagregar);
                                fechainicia = cal.getTime();

                            } else {
                                cal.add(Calendar.MONTH, 1);
                                fechainicia = cal.getTime();
                            }

                        } else {
                            // Date.setDate normalizes overflow, e.g. 29/01/2024 plus 15 days
                            // becomes 13/02/2024.
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(txtDiasentrecuota.getText()));
                        }
                    }
                } else {
                    // Start day 31. Each step moves the Calendar one month and then uses that
                    // month's last day.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFechaInicio.getDate());
                    System.out.println("sss");
                    for (int i = inicio; i <= cantcuotas; i++) {
                        String[] datos = new String[4];
                        datos[0] = (i) + "";
                        datos[1] = ut.dataString(fechainicia);
                        datos[2] = ut.cambDecimal(montocuota);
                        datos[3] = "C";

                        modeloCuota.addRow(datos);

                        if (txtDiasentrecuota.getText().equals("30")) {

                            // vencimiento el ultimo dia de cada mes
                            cal.add(Calendar.MONTH, 1);

                            // Example: from 31/01/2024 the Calendar clamps to 29/02, so ultimo is
                            // 29. The next step reaches 29/03, where ultimo is 31, giving 31/03.
                            int ultimo = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                            // The month number is built without zero padding, e.g. "29/2/2024",
                            // and converted back to a Date by ut.stringData.
                            fechainicia = ut.stringData(ultimo + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR));

                        } else {
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(txtDiasentrecuota.getText()));
                        }
                    }
                }
            } else {
                // Start day 28 or earlier, where every month has that day, so a monthly step keeps
                // the same day, e.g. 15/01 then 15/02.
                for (int i = inicio; i <= cantcuotas; i++) {
                    String[] datos = new String[4];
                    datos[0] = (i) + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = ut.cambDecimal(montocuota);
                    datos[3] = "C";

                    modeloCuota.addRow(datos);

                    if (txtDiasentrecuota.getText().equals("30")) {

                        // A month value of 12 rolls over into January of the next year, because
                        // Date normalizes out-of-range fields.
                        fechainicia.setMonth(fechainicia.getMonth() + 1);

                    } else {
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(txtDiasentrecuota.getText()));
                    }
                }
            }

        } catch (Exception ex) {
            // Any exception, such as a non-numeric quantity, shows a generic message. Rows added
            // before the failure remain in the table.
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }

    }
    /**
     * Enter on the focused GENERAR button behaves like a mouse click.
     */
    private void jButtonGenerarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGenerarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.doClick();
        }
    }//GEN-LAST:event_jButtonGenerarKeyPressed

    private void txtTotalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalFocusGained
        txtTotal.selectAll();
    }//GEN-LAST:event_txtTotalFocusGained

    /**
     * An empty total becomes "0,00", with a comma as the decimal mark. Any other value is parsed
     * and reformatted so the field always shows ut's decimal format.
     */
    private void txtTotalFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalFocusLost
        if (txtTotal.getText().equals("")) {
            txtTotal.setText("0,00");
        } else {
            txtTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
        }

        calculaMoontoCuota();

    }//GEN-LAST:event_txtTotalFocusLost

    /**
     * Enter moves from the total to the quantity field, following the order total, quantity, start
     * date, days.
     */
    private void txtTotalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTotalKeyPressed

    private void txtTotalKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalKeyTyped

    /**
     * The text is rewritten on every key release, so what is shown is always the masked form of
     * what was typed.
     */
    private void txtTotalKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyReleased

        txtTotal.setText(ut.mascaraDecimal(txtTotal.getText()));
    }//GEN-LAST:event_txtTotalKeyReleased

    /**
     * Saving needs generated rows and a confirmation. The connection is closed in
     * every case. The dialog closes only after a successful commit, and on failure the error
     * message is shown after rollback.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed

        // Saving needs at least one generated row; otherwise the user is told to generate cuotas
        // first.
        if (modeloCuota.getRowCount() > 0) {
            try {


                // The confirmation dialog is modal, so getReturnStatus is read only after the user
                // answers.
                DialogoAviso dia = new DialogoAviso(null, true, "Desea Confirmar credito?!!");
                dia.show();
                if (dia.getReturnStatus() == DialogoAviso.RET_OK) {

                    boolean hecho = false;
                    try {
                        CadConexion.conectar();
                        // With autocommit off, the header insert and the cuota insert in cargar
                        // stay uncommitted until commit, so a failure in either rolls both back.
                        CadConexion.autocommit(false);
                        cargar(CadConexion.getConn());
                        CadConexion.commit();
                        hecho = true;
                    } catch (Exception e) {
                        CadConexion.rollback();
                        JOptionPane.showMessageDialog(this, e.getMessage());
                    } finally {
                        // Close runs before the success message, so the connection is released on
                        // both success and failure. The dialog is disposed only when hecho was set
                        // after commit.
                        CadConexion.close();
                        if (hecho) {
                            JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                            this.dispose();
                        }
                    }
                }
                
                    // Runs after any answer to the confirmation, so declining also clears the
                    // generated rows and resets the quantity and days.
                    iniciar();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            JOptionPane.showMessageDialog(this, "GENERAR CUOTAS!!");
        }


    }//GEN-LAST:event_btnGuardarActionPerformed
    /**
     * Writes the credit header and then all its cuotas through the same connection. The caller has
     * turned off autocommit, so either both are committed or the caller rolls both back. Any
     * exception here, including a NumberFormatException from an empty or non-numeric quantity,
     * ends in that rollback.
     */
    private void cargar(Connection con) throws Exception {
        
       //REGISTRAR VENTA A CREDITO..
        VentacredVO ventacre = new VentacredVO();
        // The next code follows the highest one read through DAOVentacred, e.g. 57 gives 58. Each
        // cuota row stores this code as its credit number.
        ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(ut.trim(txtCedula.getText()));
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);

        ventacre.setTipoperacion(18);
        ventacre.setTipopago(0);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        // The quantity is parsed as an int, so an empty or non-numeric field throws and the caller
        // rolls back.
        ventacre.setCantcuota(Integer.parseInt(txtCantidad.getText()));
        ventacre.setFechaini(new SimpleDateFormat("dd/MM/yyyy").format(txtFechaInicio.getDate()));
        ventacre.setInteres(0);
        // The header's per-cuota amount is the plain equal split. The cuota rows below take their
        // amounts from the table, which may include refuerzos.
        double montoxcuota = ut.cambNumero(txtTotal.getText()) / ut.cambNumero(txtCantidad.getText());
        ventacre.setMontoxcuo(montoxcuota);
        ventacre.setTotalcredit(ut.cambNumero(txtTotal.getText()));
        ventacre.setEntrega(0);
        ventacre.setMoneda(1);
        // A new credit starts with its balance equal to the full total, since the delivery and
        // initial payment are both 0.
        ventacre.setSaldo(ut.cambNumero(txtTotal.getText()));
        ventacre.setInientrega(0);
        // The day's dollar, real, peso and euro rates from ut are stored on the header, and each
        // cuota row stores them again.
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega(ut.dataString(ut.getDate()));
        ventacre.setResultadoverificacion(txtObservacion.getText());
        ventacre.setVenc_costo(0);
        ventacre.setVenc_montocuotaunit(0);
         // The related operation number is parsed from a disabled field that the user cannot edit
         // here. Left empty, the credit is related to no operation (0), as with numventa above.
         ventacre.setOperacionRelacionada(txtVentaRepuesto.getText().trim().isEmpty() ? 0 : Integer.parseInt(txtVentaRepuesto.getText()));
        // The header is written first on the shared connection, so a later failure in the cuota
        // insert is rolled back together with it.
        DAOVentacred.alta(con, ventacre);

        //creando credito
        //ahora procedemos a generar las cuotas en base al credito realizado.
        int tippago = 0;
        Date date = txtFechaInicio.getDate();

        // Cuota codes continue from the highest existing one, e.g. 300 with three saved rows gives
        // 301, 302 and 303.
        int ultcod = DAOVentacuota.ultimoCod();
        // Multi-row insert. Numeric values are concatenated into each tuple, while five text
        // values go through placeholders: cliente, fechapago, fechavenci, fechaultpago and
        // tipocuota, in that order.
        String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_tipocuota,vcta_costoseguro) values ";
        // Holds five strings per saved row in placeholder order; their positions must match the
        // question marks appended to sql.
        List<String> parametros = new ArrayList<String>();
        int dfebrero = 0;
        // Counts saved rows only, so skipped "E" rows leave no gap in numcuota or in the codes.
        int i = 1;
        for (int s = 0; s < modeloCuota.getRowCount(); s++) {

            // Rows typed "E" are left out of the insert; "C" and "R" rows are written.
            if (!modeloCuota.getValueAt(s, 3).equals("E")) {
                String fechaCuota = modeloCuota.getValueAt(s, 1).toString();
                // The amount comes from the table, so edited refuerzos and recalculated "C" shares
                // are what get stored.
                double montoCuotaRefuerzo = ut.cambNumero(modeloCuota.getValueAt(s, 2).toString());
                VentacoutVO cuotas = new VentacoutVO();
                cuotas.setVcta_costoseguro(0);//asignado en 0
                System.out.println("monto costo: " + cuotas.getVcta_costoseguro());
                // Numbering starts at ultcod + 1, because i begins at 1.
                cuotas.setCodigo(ultcod + i);
                cuotas.setNumcuota(i);
                cuotas.setNumventa(0);

                cuotas.setNumcredito(ventacre.getCodigo());
                cuotas.setTipcobro(0);
                cuotas.setCliente(new ClienteVO());
                cuotas.getCliente().setCedula(ut.trim(txtCedula.getText()));
                cuotas.setFechapago("");
                date.setDate(date.getDate() + tippago);
                // Both the due date and the last-payment date are taken from the row's FECHA
                // column, as edited in the table.
                cuotas.setFechavencimiento(fechaCuota);
                cuotas.setVcta_fechaultpago(fechaCuota);
                cuotas.setTotalpagar(montoCuotaRefuerzo);
                cuotas.setInterespaga(0);
                cuotas.setCotizaciondia(new CotizacionVO());
                cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
                cuotas.getCotizaciondia().setRealventa(ut.getReal());
                cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
                cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
                // The cedula is added first, matching the first placeholder, vcta_cliente.
                parametros.add(ut.trim(cuotas.getCliente().getCedula()));
                parametros.add(cuotas.getFechapago());
                parametros.add(cuotas.getFechavencimiento());
                parametros.add(cuotas.getVcta_fechaultpago());
                // The type letter fills the vcta_tipocuota placeholder, so "C" and "R" rows stay
                // distinguishable in the database.
                parametros.add(modeloCuota.getValueAt(s, 3).toString().trim());
                // Each tuple ends with a comma, and doubles are concatenated in Java's own form,
                // e.g. 100.0.
                if (i != Integer.parseInt(txtCantidad.getText())) {
                    sql = sql.concat("(" + cuotas.getCodigo() + "," + cuotas.getNumcuota() + "," + cuotas.getNumventa() + "," + cuotas.getTipcobro() + ",?,?,?," + cuotas.getTotalpagar() + "," + cuotas.getInterespaga() + "," + cuotas.getCotizaciondia().getDolarventa() + "," + cuotas.getCotizaciondia().getRealventa() + "," + cuotas.getCotizaciondia().getPesoventa() + "," + cuotas.getCotizaciondia().getEuroventa() + "," + 0 + "," + cuotas.getCobrador() + "," + cuotas.getNumcredito() + "," + 0 + ",?, ?," + cuotas.getVcta_costoseguro() + "),");
                } else {
                    sql = sql.concat("(" + cuotas.getCodigo() + "," + cuotas.getNumcuota() + "," + cuotas.getNumventa() + "," + cuotas.getTipcobro() + ",?,?,?," + cuotas.getTotalpagar() + "," + cuotas.getInterespaga() + "," + cuotas.getCotizaciondia().getDolarventa() + "," + cuotas.getCotizaciondia().getRealventa() + "," + cuotas.getCotizaciondia().getPesoventa() + "," + cuotas.getCotizaciondia().getEuroventa() + "," + 0 + "," + cuotas.getCobrador() + "," + cuotas.getNumcredito() + "," + 0 + ",?, ?," + cuotas.getVcta_costoseguro() + "),");
                }

                // Steps date by one month per saved row. Example: from 31/01 the day is saved in
                // dfebrero and the date set to 28/02. The next step moves to 28/03 and then back
                // to day 31, giving 31/03.
                if (dfebrero == 0) {
                    if (date.getMonth() == 0) {
                        if (date.getDate() > 28) {
                            dfebrero = date.getDate();
                            date.setDate(28);
                            date.setMonth(1);
                        } else {
                            date.setMonth(date.getMonth() + 1);
                        }
                    } else {
                        date.setMonth(date.getMonth() + 1);
                    }
                } else {
                    date.setMonth(date.getMonth() + 1);
                    date.setDate(dfebrero);
                    dfebrero = 0;
                }
                i++;
            }
        }
        // Removes the trailing comma left by the last appended tuple.
        String newsql = sql.substring(0, sql.length() - 1);
        // Placeholders are bound by position, starting at 1, from the parametros list in the order
        // they were added.
        PreparedStatement ps = con.prepareStatement(newsql);
        for (int c = 0; c < parametros.size(); c++) {
            ps.setString(c + 1, parametros.get(c));
        }
        // One executeUpdate inserts all cuota rows. An SQLException propagates to
        // btnGuardarActionPerformed, which rolls back.
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Enter on the focused save button runs the same path as a click, including the confirmation
     * dialog.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();

        }
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    /**
     * Clears the schedule and resets the fields without closing the dialog.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();

    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtFechaInicioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaInicioKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            txtDiasentrecuota.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaInicioKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Starts the dialog on the Swing event thread with a throwaway frame as parent, and
        // closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormGenerarCuotaCredito dialog = new FormGenerarCuotaCredito(new javax.swing.JFrame(), true);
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
     * One static utGen is shared by every instance of this dialog.
     */
    public static utGen ut = new utGen();

    private void botonGen(KeyEvent evt) {
    }
    /**
     * Static, so the id stored by Login is shared by every instance of the dialog.
     */
    public static int usuarios = 0;

    /**
     * Only the user id is stored; the login flag and the UsuarioVO argument are not kept.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCancelar;
    /**
     * Static, so each new dialog reassigns it in initComponents, and it then refers to the button
     * of the most recently built dialog.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtDiasentrecuota;
    private javax.swing.JFormattedTextField txtFecha;
    private com.toedter.calendar.JDateChooser txtFechaInicio;
    private javax.swing.JLabel txtId;
    private javax.swing.JTextArea txtObservacion;
    private javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtVentaRepuesto;
    // End of variables declaration//GEN-END:variables
    private TableModel modeloCuota = new TableModel();
    private double ganancia = 0;

    /**
     * Sets the column titles, then binds modeloCuota to jTable1, replacing the designer's
     * placeholder model.
     */
    private void table() {
        String[] col = {"N. CUOTA", "FECHA", "MONTO", "TIPO"};
        this.modeloCuota.setColumnIdentifiers(col);
        this.jTable1.setModel(modeloCuota);
    }

    /**
     * Both values must be positive before dividing, so an empty or zero quantity never reaches the
     * division.
     */
    private void calculaMoontoCuota() {
        if (ut.cambNumero(txtTotal.getText()) > 0 && ut.cambNumero(txtCantidad.getText()) > 0) {
            double montocuota = ut.cambNumero(txtTotal.getText()) / ut.cambNumero(txtCantidad.getText());
        }
    }

    /**
     * Resets the quantity to 12 and the days to 0, since the "30" set just before is overwritten
     * at once. It also clears the observation and every row; the total, start date and cedula keep
     * their values.
     */
    private void iniciar() {
        txtCantidad.setText("12");
        txtDiasentrecuota.setText("30");
        txtDiasentrecuota.setText("0");
        txtObservacion.setText("");
       
        // Rows are removed from the end so that indices stay valid during removal.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
    }
}
