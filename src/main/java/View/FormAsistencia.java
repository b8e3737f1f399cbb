/*
 * Provides a modal Swing dialog for registering and following up service-assistance records stored
 * in the asistencia table. When the window opens, inicio clears the form and shows the next number
 * from ultimonumero. A client is then picked by code, either typed or chosen in a search dialog,
 * and checked against the clientes table. The operacion field decides what Grabar does: 0 inserts
 * a new reception, 1 updates a record that buscarasistencia loaded. Both run in one transaction,
 * after which a JasperReports reception or delivery note can be filled and shown.
 */
package View;

import Controler.DAOParametro;

import Model.ParametroVO;

import Util.DialogoAviso;
import Util.utLib;

import java.awt.Dialog;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Dialog that holds the whole asistencia workflow; most logic sits in the private helpers after
 * the generated field declarations.
 */
public class FormAsistencia extends javax.swing.JDialog {

    /**
     * Builds the components only; no database work happens here, because the form is filled when
     * the window-opened event calls inicio.
     */
    public FormAsistencia(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Lays out every control on one panel with absolute positions and wires each listener to a
     * handler below; the pixel coordinates place the header row at the top, three text areas in
     * the middle, and the state row and buttons at the bottom.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        jCheckBoxEntregado = new javax.swing.JCheckBox();
        jLabel31 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextFieldRecepcion = new javax.swing.JTextArea();
        jLabel32 = new javax.swing.JLabel();
        jTextFieldCostoadicional = new javax.swing.JTextField();
        jComboBoxEstado = new javax.swing.JComboBox<>();
        jLabel33 = new javax.swing.JLabel();
        jButtonGrabar = new javax.swing.JButton();
        jButtonCancelar = new javax.swing.JButton();
        jButtonSalir = new javax.swing.JButton();
        jLabel34 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextFieldAsistencia = new javax.swing.JTextArea();
        jLabel35 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTextFieldEntrega = new javax.swing.JTextArea();
        jLabel1 = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jButtonBuscarpornota = new javax.swing.JButton();
        jLabelNumero = new javax.swing.JTextField();

        // Closing the window disposes only this dialog; main adds its own listener to end the
        // process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Initial values that need a database query are loaded when the window is first shown
        // rather than in the constructor.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" marks an unselected client code; the Enter handler, estacompleto and inicio all test
        // for or restore this value.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 80, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 70, 20));

        // The name field is filled only by a successful lookup, so estacompleto treats an empty
        // name as no client chosen.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 40, 330, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel30.setText("ESTADO");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 400, 50, -1));

        jCheckBoxEntregado.setText("ENTREGADO");
        jPanel1.add(jCheckBoxEntregado, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 400, 120, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 20, 120, -1));

        jTextFieldRecepcion.setColumns(20);
        jTextFieldRecepcion.setRows(5);
        jTextFieldRecepcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldRecepcionKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTextFieldRecepcion);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 750, 60));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel32.setText("OBSERVACIÒN/ENTREGA");
        jPanel1.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 290, 170, -1));

        jTextFieldCostoadicional.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at the formatted zero that inicio also restores; focus loss reformats whatever is
        // typed.
        jTextFieldCostoadicional.setText("0,00");
        jTextFieldCostoadicional.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldCostoadicionalFocusLost(evt);
            }
        });
        jTextFieldCostoadicional.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldCostoadicionalKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldCostoadicionalKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldCostoadicional, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 400, 130, -1));

        // The selected index, 0 to 2, is the value stored in as_estado, and buscarasistencia
        // selects the index read back from that column.
        jComboBoxEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "0 - ESPERA", "1 - REPARADO", "2 - SIN SOLUCIÒN" }));
        jComboBoxEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBoxEstadoKeyPressed(evt);
            }
        });
        jPanel1.add(jComboBoxEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 400, 220, -1));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("COSTO ADICIONAL");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 400, 110, -1));

        jButtonGrabar.setText("F5 GRABAR");
        jButtonGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGrabarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 440, 120, -1));

        jButtonCancelar.setText("F8 CANCELAR");
        jButtonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 440, 130, -1));

        jButtonSalir.setText("F11 SALIR");
        jButtonSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSalirActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 440, 140, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel34.setText("OBSERVACIÒN/RECEPCIÒN");
        jPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 170, -1));

        jTextFieldAsistencia.setColumns(20);
        jTextFieldAsistencia.setRows(5);
        jTextFieldAsistencia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldAsistenciaKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(jTextFieldAsistencia);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 750, 60));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel35.setText("OBSERVACIÒN/ASISTENCIA");
        jPanel1.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, 170, -1));

        jTextFieldEntrega.setColumns(20);
        jTextFieldEntrega.setRows(5);
        jTextFieldEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldEntregaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(jTextFieldEntrega);

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 310, 750, 60));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("NUMERO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 20, -1, -1));

        jButtonBuscar.setText("F3 BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 440, 120, -1));

        jButtonBuscarpornota.setText("BUSCAR X NOTA");
        jButtonBuscarpornota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarpornotaActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscarpornota, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 40, 150, -1));

        // The number box starts read-only and shows the next free code; only "BUSCAR X NOTA" makes
        // it editable for typing a record number.
        jLabelNumero.setEditable(false);
        jLabelNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jLabelNumero.setText("0");
        jLabelNumero.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelNumero.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jLabelNumeroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jLabelNumeroFocusLost(evt);
            }
        });
        jLabelNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabelNumeroKeyPressed(evt);
            }
        });
        jPanel1.add(jLabelNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 40, 70, 30));

        // The group layout only wraps the absolute-layout panel with container gaps; the panel
        // keeps a fixed preferred height of 473.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 811, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 473, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 847x533 dialog on the screen; on a 1366x768 screen that gives x =
        // (1366-847)/2 = 259 and y = (768-533)/2 = 117 after integer division.
        setBounds((screenSize.width-847)/2, (screenSize.height-533)/2, 847, 533);
    }

    /**
     * Selecting all on focus lets a new code replace the "0" placeholder without deleting it
     * first.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // An empty code or a code of "0" is rejected, and the client fields are reset.
            if (!txtCodCliente.getText().equals("") && !txtCodCliente.getText().equals("0")) {
                // The lookup runs only for a non-placeholder code, and focus then moves on to the
                // reception notes.
                buscacliente(txtCodCliente.getText());
                jTextFieldRecepcion.requestFocus();
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
                txtCodCliente.requestFocus();
            }
        }
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Opens the client search modally; show() blocks until it closes, and then the static cedula
     * it leaves behind is read, with an empty value meaning nothing was picked.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorClientes fb = new FormBuscadorClientes(null, true);
        fb.show();
        if (FormBuscadorClientes.cedula.length()>0) {
            buscacliente(FormBuscadorClientes.cedula);
        }
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Resets the form and fetches the next assistance number as soon as the dialog appears.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        inicio();
    }

    private void jButtonSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Enter acts as a move to the next field instead of ending the notes; the same pattern is used
     * by the other text areas, the state combo and the cost field.
     */
    private void jTextFieldRecepcionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) {
            jTextFieldRecepcion.nextFocus();
        }
    }

    private void jTextFieldAsistenciaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) {
            jTextFieldAsistencia.nextFocus();
        }
    }

    private void jTextFieldEntregaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) {
            jTextFieldEntrega.nextFocus();
        }
    }

    /**
     * Saving proceeds only after estacompleto has confirmed, and if needed looked up, a client.
     */
    private void jButtonGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (estacompleto()) {
            guardar();
        }
    }

    /**
     * Cancel discards any loaded or typed record by restoring the initial state, which also sets
     * operacion back to 0.
     */
    private void jButtonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicio();
    }

    /**
     * The assistance search is modal, so its static codigo is read only after it closes; an empty
     * string means no selection, and otherwise the code is parsed and loaded.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorAsistencias fba = new FormBuscadorAsistencias(null, true);
        fba.show();
        if (!FormBuscadorAsistencias.codigo.equals("")) {
            buscarasistencia(Integer.parseInt(FormBuscadorAsistencias.codigo));
        }
    }

    private void jComboBoxEstadoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) {
            jComboBoxEstado.nextFocus();
        }
    }

    private void jTextFieldCostoadicionalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) {
            jTextFieldCostoadicional.nextFocus();
        }
    }

    /**
     * Normalises the cost text on focus loss by converting it to a number with ut.cambNumero and
     * formatting it back with ut.cambDecimal, so guardar later parses a consistently formatted
     * value.
     */
    private void jTextFieldCostoadicionalFocusLost(java.awt.event.FocusEvent evt) {
        jTextFieldCostoadicional.setText(ut.cambDecimal(ut.cambNumero(jTextFieldCostoadicional.getText())));
    }

    private void jTextFieldCostoadicionalKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Makes the number box editable and focuses it; the focus-gained handler then selects the "0"
     * so a typed number replaces it.
     */
    private void jButtonBuscarpornotaActionPerformed(java.awt.event.ActionEvent evt) {
        jLabelNumero.setEditable(true);
        jLabelNumero.setText("0");
        jLabelNumero.requestFocus();
    }

    private void jLabelNumeroFocusGained(java.awt.event.FocusEvent evt) {
        jLabelNumero.selectAll();
    }

    /**
     * Leaving the number box empty or at "0" abandons the search and resets the whole form,
     * including a fresh next number.
     */
    private void jLabelNumeroFocusLost(java.awt.event.FocusEvent evt) {
        if (jLabelNumero.getText().length()==0 || jLabelNumero.getText().equals("0")) {
            inicio();
        }
    }

    /**
     * Enter loads the typed record number through buscarasistencia, which switches the form into
     * edit mode when the record exists.
     */
    private void jLabelNumeroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) {
            buscarasistencia(Integer.parseInt(jLabelNumero.getText()));
        }
    }

    /**
     * Standalone launcher: tries to switch to the Nimbus look and feel, logs any failure and keeps
     * the default, then opens the dialog on the event thread.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormAsistencia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormAsistencia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormAsistencia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormAsistencia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A throwaway frame acts as owner, and closing the dialog ends the whole process.
                FormAsistencia dialog = new FormAsistencia(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JButton jButtonBuscarpornota;
    private javax.swing.JButton jButtonCancelar;
    private javax.swing.JButton jButtonGrabar;
    private javax.swing.JButton jButtonSalir;
    private javax.swing.JCheckBox jCheckBoxEntregado;
    private javax.swing.JComboBox jComboBoxEstado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JTextField jLabelNumero;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTextArea jTextFieldAsistencia;
    private javax.swing.JTextField jTextFieldCostoadicional;
    private javax.swing.JTextArea jTextFieldEntrega;
    private javax.swing.JTextArea jTextFieldRecepcion;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;

    /**
     * Shared helper for text trimming, number formatting, key filtering, machine name and current
     * date and time.
     */
    private utLib ut = new utLib();
    /**
     * Save mode: 0 means a new reception to insert, 1 means a record loaded by buscarasistencia
     * that will be updated; only buscarasistencia sets 1 and only inicio sets 0.
     */
    private int operacion = 0;
    
    /**
     * Looks up a client by code and on success shows the name and locks the code field; on a miss
     * it resets the code to "0" and refocuses it so the user can retry.
     */
    private void buscacliente(String cedula) {
        try {
            Connection con = Conexion.conectar();
            // Both sides are trimmed and upper-cased, so " ab12 " matches a stored "AB12";
            // imprimirRecepcion and imprimirEntrega join clients on the same expression.
            String sql = "select cli_nombre, cli_apelli from clientes where trim(upper(cli_cedula)) = trim(upper(?))";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                txtCodCliente.setText(cedula);
                txtCodCliente.setEditable(false);
                // The name is shown as the trimmed cli_apelli, a comma and space, then the trimmed
                // cli_nombre, both upper-cased.
                txtCliNombre.setText(ut.trim(rs.getString("cli_apelli")).toUpperCase()+", "+ut.trim(rs.getString("cli_nombre")).toUpperCase());
                jTextFieldRecepcion.requestFocus();
            } else {
                // Unlocking and resetting to "0" undoes any earlier successful lookup, so
                // estacompleto will reject saving.
                JOptionPane.showMessageDialog(null, "Cliente no encontrado !");
                txtCodCliente.setEditable(true);
                txtCodCliente.setText("0");
                txtCodCliente.requestFocus();
            }
            // Statement, result set and connection are closed only on the normal path; when an
            // exception occurs, the catch shows a message and prints the trace.
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar clientes !");
            ex.printStackTrace();
        }
    }
    
    /**
     * Puts the form into new-record mode: the next number, empty texts, state 0, zero cost,
     * unlocked client code and operacion 0.
     */
    private void inicio() {
        // The number is fetched first, so a lookup error dialog appears before the fields are
        // cleared; on error ultimonumero returns "0".
        jLabelNumero.setText(ultimonumero());
        jCheckBoxEntregado.setSelected(false);
        jTextFieldRecepcion.setText("");
        jTextFieldCostoadicional.setText("0,00");
        jTextFieldAsistencia.setText("");
        jTextFieldEntrega.setText("");
        jComboBoxEstado.setSelectedIndex(0);
        txtCodCliente.setText("0");
        txtCliNombre.setText("");
        txtCodCliente.setEditable(true);
        
        operacion = 0;
        // A new record stores only the reception notes, so the assistance and delivery areas stay
        // disabled until an existing record is loaded.
        jTextFieldEntrega.setEnabled(false);
        jTextFieldAsistencia.setEnabled(false);
        jTextFieldRecepcion.setEnabled(true);
        jLabelNumero.setEditable(false);
        
        txtCodCliente.requestFocus();
    }
    
    /**
     * Returns the next assistance number as text for display, defaulting to "0" when the query
     * fails.
     */
    private String ultimonumero() {
        String cod = "0";
        try {
            Connection con = Conexion.conectar();
            // max plus one gives the next number, and coalesce covers an empty table: with a
            // largest code of 41 it returns 42, with no rows it returns 1.
            String sql = "select coalesce(max(as_codigo)+1, 1) as codigo from asistencia";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cod = rs.getString("codigo");
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo código");
            ex.printStackTrace();
        }
        return cod;
    }

    /**
     * Saves the form in one transaction: operacion 0 inserts a reception, operacion 1 updates the
     * assistance data and, when the delivered box is ticked, also the delivery data; after a
     * commit it offers to print the matching note and resets the form.
     */
    private void guardar() {
        try {
            // ok becomes true only after commit, so the printing and reset steps are skipped when
            // anything in the transaction fails.
            boolean ok = false;
            // Holds the displayed number as a default; an insert replaces it with the key the
            // database actually generated.
            String numeroGenerado = jLabelNumero.getText();
            Connection con = Conexion.conectar();
            try {
                // Auto-commit is turned off so the assistance update and the delivery update
                // either both apply or both roll back.
                con.setAutoCommit(false);
                if (operacion==0) {
                    String sql = "insert into asistencia (as_usuario, as_pc, as_observacionrecepcion, as_cliente,  as_estado)"
                            + "values(?, ?, ?, ?, ?)";
                    // Asking for as_codigo back lets getGeneratedKeys return the new record's
                    // number for the receipt printout.
                    PreparedStatement ps = con.prepareStatement(sql, new String[] {"as_codigo"});
                    ps.setInt(1, Integer.parseInt(String.valueOf(Conexion.getUsua().getCodigo())));
                    ps.setString(2, ut.nombrePC());
                    ps.setString(3, jTextFieldRecepcion.getText());
                    ps.setString(4, txtCodCliente.getText());
                    // The state is saved as the combo index, so the three listed entries map to 0,
                    // 1 and 2.
                    ps.setInt(5, jComboBoxEstado.getSelectedIndex());
                    ps.executeUpdate();
                    // If no key comes back, numeroGenerado keeps the number shown on screen.
                    ResultSet rk = ps.getGeneratedKeys();
                    if (rk.next()) {
                        numeroGenerado = rk.getString(1);
                    }
                    rk.close();
                    ps.close();
                }
                // Checked separately, not with else, but operacion holds only one value, so at
                // most one branch runs per save.
                if (operacion == 1) {
                    // The record number comes from the number box, which buscarasistencia filled
                    // and made read-only.
                    int numero = Integer.parseInt(jLabelNumero.getText().trim());
                    String sql = "update asistencia set as_observacionasistencia = ?"
                            + ", as_valoradicional = ?, as_estado = ?  "
                            + "where as_codigo = ?";
                    PreparedStatement ps = con.prepareStatement(sql);
                    ps.setString(1, jTextFieldAsistencia.getText());
                    // The formatted cost text is converted with ut.cambNumero and then parsed as a
                    // double; with the default "0,00" the stored value is zero.
                    ps.setDouble(2, Double.parseDouble(String.valueOf(ut.cambNumero(jTextFieldCostoadicional.getText()))));
                    ps.setInt(3, jComboBoxEstado.getSelectedIndex());
                    ps.setInt(4, numero);
                    ps.executeUpdate();
                    ps.close();
                    // The delivery fields are written only when the delivered box is ticked;
                    // otherwise only the assistance notes, cost and state change.
                    if (jCheckBoxEntregado.isSelected()) {
                        // as_entregado = 0 marca la asistencia como entregada
                        String sqlEntrega = "update asistencia set as_observacionentrega = ?"
                                + ", as_entregado = 0, as_fechasalida = to_timestamp(?, 'dd/MM/yyyy HH24:MIN:ss')"
                                + ", as_usuarioentregado = ?, as_pcentregado = ?  "
                                + "where as_codigo = ?";
                        PreparedStatement pse = con.prepareStatement(sqlEntrega);
                        pse.setString(1, jTextFieldEntrega.getText());
                        // Exit timestamp is built on the client side from ut's current date and
                        // time and parsed by the database with the given pattern.
                        pse.setString(2, ut.fechaActual()+" "+ut.getHora());
                        pse.setInt(3, Integer.parseInt(String.valueOf(Conexion.getUsua().getCodigo())));
                        pse.setString(4, ut.nombrePC());
                        pse.setInt(5, numero);
                        pse.executeUpdate();
                        pse.close();
                    }
                }
                // Commit covers every statement run on this connection since auto-commit was
                // turned off.
                con.commit();
                ok = true;
            } catch (Exception e) {
                // Rolls back everything done in this save and rethrows, so the outer catch reports
                // the failure and the form keeps its data.
                con.rollback();
                throw e;
            } finally {
                // The connection is closed on both success and failure, before any print dialog is
                // shown.
                con.close();
            }
            if (ok) {
                JOptionPane.showMessageDialog(null, "Operación confirmada");
                // operacion is still the value used for saving here, because inicio resets it only
                // at the end of this block.
                if (operacion == 0) {
                    DialogoAviso da = new DialogoAviso(null, true, "Imprimir nota de recepción?");
                    da.show();
                    if (da.getReturnStatus()==DialogoAviso.RET_OK) {
                        // The receipt uses the as_codigo key generated by the insert.
                        imprimirRecepcion(Integer.parseInt(numeroGenerado.trim()));
                    }
                } else if (operacion == 1 && jCheckBoxEntregado.isSelected()) {
                    // A delivery note is offered only when this save recorded a delivery; an
                    // update that does not mark delivery prints nothing.
                    DialogoAviso da = new DialogoAviso(null, true, "Imprimir nota de entrega?");
                    da.show();
                    if (da.getReturnStatus()==DialogoAviso.RET_OK) {
                        imprimirEntrega(Integer.parseInt(jLabelNumero.getText()));
                    }
                }
                // Resets to new-record mode after a successful save; on failure the form keeps its
                // contents so the user can retry.
                inicio();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al guardar asistencia");
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns true only when a client is selected, running a late lookup first when a code was
     * typed but never confirmed with Enter.
     */
    private boolean estacompleto() {
        boolean ok = true;
        // A client counts as chosen when the code is neither empty nor "0" and a looked-up name is
        // shown; a code typed without Enter is looked up here. "0" is the value inicio and failed
        // lookups leave behind.
        if (txtCodCliente.getText().length()>0 && !txtCodCliente.getText().equals("0")
                && txtCliNombre.getText().length()<=0) {
            buscacliente(txtCodCliente.getText());
        }
        // Checked after the lookup, so a failed lookup has already reset the code to "0" and this
        // check rejects the save.
        if (txtCodCliente.getText().length()<=0
                || txtCodCliente.getText().equals("0")
                || txtCliNombre.getText().length()<=0) {
            JOptionPane.showMessageDialog(null, "Seleccionar cliente");
            txtCodCliente.requestFocus();
            ok = false;
        }
        return ok;
    }
    
    /**
     * Loads one assistance record into the form and switches to edit mode; when no row exists, it
     * warns and resets through inicio.
     */
    private void buscarasistencia(int codigo) {
        try {
            Connection con = Conexion.conectar();
            // The integer code is concatenated into the SQL text; the codes reaching here come
            // from Integer.parseInt or an int parameter.
            String sql = "select * from asistencia where as_codigo = "+codigo;
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                jLabelNumero.setText(rs.getString("as_codigo"));
                // Reuses the client lookup, which also fills and locks the client fields; a stored
                // client that no longer exists shows the not-found message.
                buscacliente(rs.getString("as_cliente"));
                jTextFieldRecepcion.setText(ut.trim(rs.getString("as_observacionrecepcion")));
                jTextFieldEntrega.setText(ut.trim(rs.getString("as_observacionentrega")));
                jTextFieldAsistencia.setText(ut.trim(rs.getString("as_observacionasistencia")));
                // Assumes as_estado holds 0, 1 or 2, matching the three combo entries in order.
                jComboBoxEstado.setSelectedIndex(rs.getInt("as_estado"));
                jTextFieldCostoadicional.setText(ut.cambDecimal(rs.getDouble("as_valoradicional")));
                // Ticks the box when as_entregado is 0, the value guardar writes on delivery; any
                // other value leaves it unticked.
                if (rs.getInt("as_entregado")==0) {
                    jCheckBoxEntregado.setSelected(true);
                } else {
                    jCheckBoxEntregado.setSelected(false);
                }
                // Edit mode: reception notes become read-only, while assistance and delivery notes
                // become editable, matching the columns the update in guardar writes.
                operacion = 1;
                jTextFieldRecepcion.setEnabled(false);
                jTextFieldEntrega.setEnabled(true);
                jTextFieldAsistencia.setEnabled(true);
                jLabelNumero.setEditable(false);
                jTextFieldEntrega.requestFocus();
            } else {
                JOptionPane.showMessageDialog(null, "Asistencia no encontrada !!");
                inicio();
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos");
            ex.printStackTrace();
        }
    }
    
    /**
     * Fills the reception report from a ten-element array and shows it in a viewer window; a
     * missing or unloadable report file is only logged to the console.
     */
    public void Notarecepcion(String[] datos) {
        try {
            // Resources are resolved from the classpath; the configuration value pc_empresa equal
            // to 3 selects the two-copies variant of the same report.
            URL master = (getClass().getResource("/reportes/reportReciborecepcion.jasper"));
            if (Conexion.getConf().getPc_empresa() == 3) {
                master = (getClass().getResource("/reportes/reportReciborecepcion2copias.jasper"));
            }
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                // A loading failure returns early, so no viewer opens and no dialog tells the
                // user.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            // prepare parameters
            Map parametro = new HashMap();

            // Positions 0 to 9 of datos map to these report parameters, in the order
            // imprimirRecepcion fills them.
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("telefono", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("telefonoemp", datos[7]);
            parametro.put("detalle", datos[8]);
            parametro.put("vendedor", datos[9]);
            // An empty data source means the report prints only from parameters, with no detail
            // rows.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            // The false flag keeps the application running when the viewer window is closed.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("COMERCIAL EJEMPLO  ");
            // Excluding the viewer from application modality keeps it usable even while this modal
            // dialog is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    
    /**
     * Reads the saved record joined with its client and the receiving user, and passes the
     * printable values to Notarecepcion.
     */
    private void imprimirRecepcion(int numero) {
        try {
            Connection con = Conexion.conectar();
            // Left joins keep the row even without a matching client or user; the receiving user
            // comes from as_usuario.
            String sql = "select as_cliente, as_observacionrecepcion, " +
                            " trim(upper(cli_nombre))||' '||trim(upper(cli_apelli)) as cliente, " +
                            " to_char(as_fechaingreso, 'dd/MM/yyyy') as fecha, " +
                            " cli_tel, " +
                            " trim(upper(us_nombre)) as vendedor " +
                            "from asistencia " +
                            "left join clientes on trim(upper(cli_cedula)) = trim(upper(as_cliente)) " +
                            " left join usuario on as_usuario = us_nro " +
                            " where as_codigo = "+numero;
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                // Ten slots, exactly the indices Notarecepcion reads.
                String[] dat = new String[10];
                // Company name and phone come from the stored parameters, not from the assistance
                // row.
                ParametroVO p = DAOParametro.busca();
                dat[0] = ut.trim(p.getRazon());
                dat[1] = "ASISTENCIA";
                dat[2] = String.valueOf(numero);
                dat[3] = ut.trim(rs.getString("cliente"));
                dat[4] = rs.getString("fecha");
                dat[5] = ut.trim(rs.getString("cli_tel"));
                dat[6] = ut.trim(rs.getString("as_cliente"));
                dat[7] = ut.trim(p.getTelefono());
                dat[8] = ut.trim(rs.getString("as_observacionrecepcion"));
                dat[9] = ut.trim(rs.getString("vendedor"));
                Notarecepcion(dat);
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos de recepción de asistencia !");
            ex.printStackTrace();
        }
    }
    
    /**
     * Like imprimirRecepcion, but it adds the assistance notes and the extra cost, and passes
     * twelve values to Notaentrega.
     */
    private void imprimirEntrega(int numero) {
        try {
            Connection con = Conexion.conectar();
            // The user joined here is as_usuarioentregado, so the report's vendedor field names
            // the user who recorded the delivery.
            String sql = "select as_cliente, as_observacionrecepcion, " +
                            " trim(upper(cli_nombre))||' '||trim(upper(cli_apelli)) as cliente, " +
                            " to_char(as_fechaingreso, 'dd/MM/yyyy') as fecha, " +
                            " cli_tel, " +
                            " trim(upper(us_nombre)) as vendedor, " +
                            " as_observacionasistencia, " +
                            " as_valoradicional " +
                            " from asistencia " +
                            "left join clientes on trim(upper(cli_cedula)) = trim(upper(as_cliente)) " +
                            " left join usuario on as_usuarioentregado = us_nro " +
                            " where as_codigo = "+numero;
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                String[] dat = new String[12];
                ParametroVO p = DAOParametro.busca();
                dat[0] = ut.trim(p.getRazon());
                dat[1] = "RECIBO ENTREGA";
                dat[2] = String.valueOf(numero);
                dat[3] = ut.trim(rs.getString("cliente"));
                dat[4] = rs.getString("fecha");
                dat[5] = ut.trim(rs.getString("cli_tel"));
                dat[6] = ut.trim(rs.getString("as_cliente"));
                dat[7] = ut.trim(p.getTelefono());
                dat[8] = ut.trim(rs.getString("as_observacionrecepcion"));
                dat[9] = ut.trim(rs.getString("vendedor"));
                // A positive cost is printed formatted; zero or less prints "GARANTIA" instead, so
                // a cost of 0 shows that word and 150.5 shows the formatted amount.
                double valoradicional = rs.getDouble("as_valoradicional");
                if (valoradicional > 0) {
                    dat[10] = ut.cambDecimal(valoradicional);
                } else {
                    dat[10] = "GARANTIA";
                }
                dat[11] = ut.trim(rs.getString("as_observacionasistencia"));
                
                Notaentrega(dat);
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos de recepción de asistencia !");
            ex.printStackTrace();
        }
    }
    
    /**
     * Same flow as Notarecepcion, with the delivery report files and two more parameters, total
     * and asistencia, read from indices 10 and 11.
     */
    public void Notaentrega(String[] datos) {
        try {
            // The value 3 in pc_empresa again selects the two-copies variant of the delivery
            // report.
            URL master = (getClass().getResource("/reportes/reportReciboentrega.jasper"));
            if (Conexion.getConf().getPc_empresa() == 3) {
                master = (getClass().getResource("/reportes/reportReciboentrega2copias.jasper"));
            }
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            // prepare parameters
            Map parametro = new HashMap();

            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("telefono", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("telefonoemp", datos[7]);
            parametro.put("detalle", datos[8]);
            parametro.put("vendedor", datos[9]);
            // total holds either the formatted extra cost or the "GARANTIA" text chosen in
            // imprimirEntrega.
            parametro.put("total", datos[10]);
            parametro.put("asistencia", datos[11]);
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("COMERCIAL EJEMPLO  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    
}
