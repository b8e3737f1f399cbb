/*
 * Shows a Swing dialog that lists credit sales whose credit record is marked as modified or
 * refinanced, and totals their installments in guaranies and in dollars. A search in busCuota runs
 * one SQL query over the sales, client, company and product tables, filtered by the form's combos,
 * checkboxes and date fields. It then runs a second query per credit against vencuota to count and
 * sum paid, overdue, not-yet-due and total installments. Each result row goes to the table model
 * and to lisfinal, and the money totals go to the eight total fields. The print button later reads
 * lisfinal and those fields. Queries go through the static DB helper, whose single shared
 * resultset is reused by every query.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.ZonaVO;

import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FormCobroCred;

import com.toedter.calendar.JDateChooser;

import formularios.Listados.CambioDeEmpresamr;
import formularios.Listados.CambioDeEmpresamr1;

import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Dialog that takes a client code through buscaCliente (InterfaceClientes) and the acting user
 * through Login (InterfaceSeguridad); the user id is later handed to the collection form opened
 * from the table.
 */
public class FormListadoCuentasModificadasRefinanciadas extends JDialog implements InterfaceClientes,InterfaceSeguridad {

    /**
     * Builds the widgets, replaces the placeholder table model with the real column set, and
     * starts with the client filter off and its code field disabled.
     */
    public FormListadoCuentasModificadasRefinanciadas(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        // Passing 0 skips setCodigo, so the zone combo is filled with every zone and none is
        // chosen by code.
        addItemZona(0);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // Date choosers use the dd/MM/yyyy pattern, with a ##/##/#### typing mask and a blank as
        // the mask placeholder.
        txtDesdeBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel31 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        btnImprimir1 = new javax.swing.JButton();
        jComboBoxMoneda = new javax.swing.JComboBox<>();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel33 = new javax.swing.JLabel();
        txtVencerG = new javax.swing.JTextField();
        txtTotalD = new javax.swing.JTextField();
        txtVencidaG = new javax.swing.JTextField();
        jLabel37 = new javax.swing.JLabel();
        txtPagadoG = new javax.swing.JTextField();
        txtVencidaD = new javax.swing.JTextField();
        txtPagadoD = new javax.swing.JTextField();
        comboEmpresa = new javax.swing.JComboBox<>();
        txtTotalG = new javax.swing.JTextField();
        txtVencerD = new javax.swing.JTextField();
        jLabel38 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        comboTipo = new javax.swing.JComboBox<>();
        comboORDER = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setOpaque(false);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Four-column placeholder model; the constructor replaces it through tabPopular right
        // after initComponents returns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 89, 1260, 370));

        btnSalir.setFont(new java.awt.Font("Arial", Font.BOLD, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(568, 599, 120, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // A code of "0" means no client, both for the Enter handler and for busCuota's client
        // filter.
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 90, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        btnVercli.setText("VER");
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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 60, 60, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 60, 220, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 70, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel31.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 40, 220, -1));

        jLabel4.setFont(new java.awt.Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabel4.setText("CANTIDAD DE CUENTAS:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 503, -1, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14)); // NOI18N
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(197, 498, 140, 30));

        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 30, 120, 50));

        jLabel28.setFont(new java.awt.Font("Arial", Font.BOLD, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - CUENTA MODIFICADAS Y REFINANCIADAS");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1200, -1));

        btnImprimir1.setFont(new java.awt.Font("Arial", Font.BOLD, 12)); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(438, 599, 120, -1));

        // busCuota uses the selected index itself as venc_moneda, so GUARANI (index 1) filters
        // code 1 and DOLAR (index 2) filters code 2, matching the SQL case that names 1 GUARANIES
        // and 2 DOLARES.
        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 60, 120, -1));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA CARGA");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 40, 200, 18));
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 60, 100, -1));
        ((javax.swing.JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // KeyEvent.VK_ENTER is 10, the same value as the '\n' key char, so this test
                // matches the Enter key; focus moves to the end date and the search runs.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                // Lets F3 and F11 work from the date field as well.
                botonGen(e);          
            }
        });
        // Both dates start at today, so turning on the load-date filter without changing them
        // limits the list to sales dated today.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 60, 90, -1));
        ((javax.swing.JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    busCuota();
                }
                botonGen(e);          
            }
        });
        // Same default as the start date, giving a one-day range until the user edits either
        // field.
        txtHastaFecha.setDate(new Date());
        jLabel33.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel33.setText("MONEDA                             EMPRESA                            TIPO CUENTA                ORDER POR");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 40, 520, -1));

        txtVencerG.setEditable(false);
        jPanel1.add(txtVencerG, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 510, 129, -1));

        txtTotalD.setEditable(false);
        jPanel1.add(txtTotalD, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 560, 129, -1));

        txtVencidaG.setEditable(false);
        jPanel1.add(txtVencidaG, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 510, 129, -1));

        jLabel37.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel37.setText("TOTAL PAGADO                  TOTAL C. VENCIDA               TOTAL POR VENCER         MONTO TOTAL");
        jPanel1.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 540, 550, -1));

        txtPagadoG.setEditable(false);
        jPanel1.add(txtPagadoG, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 510, 129, -1));

        txtVencidaD.setEditable(false);
        jPanel1.add(txtVencidaD, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 560, 129, -1));

        txtPagadoD.setEditable(false);
        jPanel1.add(txtPagadoD, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 560, 129, -1));

        // busCuota filters by index: 1 keeps sales with company code 0, while 2 and 3 match the
        // company name by a case-insensitive substring.
        comboEmpresa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "SIN DEFINIR", "HVN IMPORTACIONES", "PREMIO AUTOMOTORES" }));
        jPanel1.add(comboEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 60, 130, -1));

        txtTotalG.setEditable(false);
        jPanel1.add(txtTotalG, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 510, 129, -1));

        txtVencerD.setEditable(false);
        jPanel1.add(txtVencerD, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 560, 129, -1));

        jLabel38.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel38.setText("TOTAL PAGADO                  TOTAL C. VENCIDA               TOTAL POR VENCER         MONTO TOTAL");
        jPanel1.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 490, 550, -1));

        jLabel1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel1.setText("DOLARES: ");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 560, 80, 20));

        jLabel2.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel2.setText("GUARANIES: ");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 510, 80, 20));

        // Index 0 keeps both reference values 1 and 2; index 1 keeps only 1 and index 2 only 2.
        comboTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "MODIFICADOS", "REFINANCIADOS" }));
        jPanel1.add(comboTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 60, 110, -1));

        // Index 0 orders by credit number, 1 by client first name and 2 by product code (chasis).
        comboORDER.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CREDITO", "CLIENTE", "CHASIS" }));
        jPanel1.add(comboORDER, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 60, 130, -1));

        jLabel3.setForeground(new java.awt.Color(204, 0, 0));
        // Hint for the keys handled in tablaKeyPressed while the table has focus.
        jLabel3.setText("F4 - QUITAR LISTA       F5 - CAMBIAR EMPRESA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 460, 370, 20));
        
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1280, 640));

        setSize(new java.awt.Dimension(1311, 695));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs once when the window first opens, so the total fields show 0 before any search.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        iniciar();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Closes only this dialog; the standalone main adds its own listener to end the JVM.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
         this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * On Enter, a non-empty code other than "0" is looked up by cedula; a match is any result with
     * a code above 0, which fills the name and runs the search. Empty or "0" resets both fields
     * without a lookup.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0){
                // Displays the name as "APELLIDO, NOMBRE", both trimmed and upper-cased.
                txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    busCuota();    
                }else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(FormListadoCuentasModificadasRefinanciadas.this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // F3 opens the client search dialog, the same as pressing VER.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * Opens the client search dialog with origin 1; show() blocks while the modal dialog is open.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
       
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Either branch resets the code to "0", so switching the filter on or off never leaves a
     * previous client applied to the next search.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        // si chkcliente es seleccionado les habilita al caja de texto
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }
    }//GEN-LAST:event_chkClienteActionPerformed
 
    /**
     * Maps a currency name to a code from 0 to 4, for example "DOLARES" gives 1. Any name not
     * listed also gives 0, the same as "GUARANIES". A null argument throws NullPointerException at
     * the first equals call.
     */
    public static int monedaString(String volver) {
        // retornamos el tipo de moneda de acuerdo al Valor
        int moneda = 0;
        if (volver.equals(new String("GUARANIES"))) {
            moneda = 0;
        }
        if (volver.equals(new String("DOLARES"))) {
            moneda = 1;
        }
        if (volver.equals(new String("REALES"))) {
            moneda = 2;
        }
        if (volver.equals(new String("PESOS"))) {
            moneda = 3;
        }
        if (volver.equals(new String("EUROS"))) {
            moneda = 4;
        }
        return moneda;
    }
    /**
     * Double-click opens the collection form for the clicked row's client. Column 2 holds "cedula
     * - nombre apellido" as built in busCuota's SQL, so splitting on " - " and taking the first
     * piece yields the cedula, for example "1234567 - JUAN PEREZ" gives "1234567".
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
          if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
                FormCobroCred  cobro = new FormCobroCred(null, true);
                // Passes the user id received through Login, with no UsuarioVO.
                cobro.Login(usuario, true, null);
                String cli [] = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
                cobro.buscaCliente2(cli[0].trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
           }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
       
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Toggling the zone box reruns the search.
     */
    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkZonaActionPerformed
  busCuota();
    }//GEN-LAST:event_chkZonaActionPerformed

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbZonaActionPerformed

    }//GEN-LAST:event_cmbZonaActionPerformed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
       
    }//GEN-LAST:event_txtCodClienteKeyReleased

    /**
     * Runs the search with whatever filters are currently set.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
       busCuota();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Sends the last search's rows (lisfinal) and eight total texts to the report. Slots 0-3 are
     * the guarani paid, overdue, upcoming and total amounts, and slots 4-7 are the same figures in
     * dollars, in the order of the label columns.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        String dato [] = new String[8];
         dato[0] = txtPagadoG.getText();
        dato[1] = txtVencidaG.getText();
        dato[2] = txtVencerG.getText();
        dato[3] = txtTotalG.getText();
        
        dato[4] = txtPagadoD.getText();
        dato[5] = txtVencidaD.getText();
        dato[6] = txtVencerD.getText();
        dato[7] = txtTotalD.getText();
     
      reportCobrador r = new reportCobrador();
       r.runReportListadoModiRef(lisfinal,dato);
    }//GEN-LAST:event_btnImprimir1ActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
       
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
 
    }//GEN-LAST:event_txtDias1KeyPressed

    /**
     * Shows the two date choosers only while the last-payment box is checked.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if(chkUltimoPago.isSelected()){
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        }else{
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
        
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * F4 and F5 each open a modal dialog for the selected row. They first set the dialog class's
     * static fields to the credit number from column 0 and the cedula from column 2. The fields
     * are set before show() because show() blocks until that dialog closes. A row must be
     * selected, since getSelectedRow() returns -1 otherwise and getValueAt then fails.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F4){
                CambioDeEmpresamr dialog = new CambioDeEmpresamr(this, true);
                String cod[] = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
                CambioDeEmpresamr.txtVenta.setText(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                CambioDeEmpresamr.cicliente = cod[0];
                dialog.show();
        }
         // Same row handling as F4, but for the dialog that the on-screen hint labels as the
         // company change.
         if (evt.getKeyCode() == KeyEvent.VK_F5){
                CambioDeEmpresamr1 dialog = new CambioDeEmpresamr1(this, true);
                String cod[] = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
                CambioDeEmpresamr1.txtVenta.setText(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                CambioDeEmpresamr1.cicliente = cod[0];
                dialog.show();
        }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch with no parent window; closing the dialog ends the JVM.
            public void run() {
                FormListadoCuentasModificadasRefinanciadas dialog = new FormListadoCuentasModificadasRefinanciadas(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JComboBox comboEmpresa;
    private javax.swing.JComboBox comboORDER;
    private javax.swing.JComboBox comboTipo;
    /**
     * Static, so this field refers to the button of the most recently constructed dialog of this
     * class.
     */
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtDias1;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JTextField txtPagadoD;
    private javax.swing.JTextField txtPagadoG;
    private javax.swing.JTextField txtTotalD;
    private javax.swing.JTextField txtTotalG;
    private javax.swing.JTextField txtVencerD;
    private javax.swing.JTextField txtVencerG;
    private javax.swing.JTextField txtVencidaD;
    private javax.swing.JTextField txtVencidaG;
    // End of variables declaration//GEN-END:variables

    private TableModel modelo = new TableModel();
    /**
     * Shared helper used for trimming, formatting amounts, today's date text and key filtering.
     */
    private utGen ut = new utGen();
    private RenderMoroso mor = new RenderMoroso();
    /**
     * Raw rows from the first query, seven strings each: credito, fechaventa, cliente, empresa,
     * chasis, moneda, factura.
     */
    private List<String[]> liss;
    /**
     * Fifteen-column rows in the table's column order, rebuilt by each search and read by the
     * print button.
     */
    private List<String[]> lisfinal;
    /**
     * Not written by the search, which keeps its totals in local variables.
     */
    private double total ;
    private double totaldolar ;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * Field initializer, so this lookup runs once each time the dialog is constructed, before the
     * constructor body.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    private UsuarioVO usu;
    private String zona = "";

    /**
     * Installs the shared model with fifteen headers. The arrays built in busCuota must keep this
     * order, with the invoice number last at index 14.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"CREDITO", "FECHA VENTA", "CLIENTE", "EMPRESA", "CHASIS", "MONESA", "CUOTA PAGADA", "MONTO PAGADO", "CUOTA VENCIDA","MONTO C. VENCIDA", "CUOTA POR VENCER","MONTO POR VENCER" , "TOTAL CUOTA", "TOTAL MONTO" , "FACTURA" };
        modelo.setDataVector(null, dat);
        tabla.setRowHeight(20);
    }

    /**
     * Receives a client code: it trims the code into the field and focuses it, but does not look
     * it up. Enter in the field triggers the lookup.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Rebuilds the table and the totals from the current filters. It first collects the matching
     * credits into liss, then queries each credit's installments and keeps only credits that have
     * at least one.
     */
    private void busCuota() {
        // Removes rows from the last index down, so removing one row never shifts the index of a
        // row still to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            // Opens the shared connection behind DB.executeSQLQuery and DB.resultset.
            DB.conecta();
          
                 // The client column is built as "cedula - nombre apellido", which the
                 // double-click and F4/F5 handlers split on " - ". Company 0 is shown as NO
                 // DEFINIDA, null as EMPRESA NO DEFINIDA, and other codes as "code - name".
                 // Currency 1 is GUARANIES, 2 is DOLARES and anything else '*'.
                 String sql = "SELECT ven_numerofactura as factura, venc_nro as credito ,ven_fecha as fechaventa, "
                         + " trim(venc_cliente) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente , "
                         + "case when ven_empresa = 0 then 'NO DEFINIDA' when ven_empresa > 0 then ven_empresa || ' - ' || emp_empresa when ven_empresa is null then 'EMPRESA NO DEFINIDA' END AS empresa , "
                     + " trim(det_codprod) as chasis, case when venc_moneda = 1 then 'GUARANIES' when venc_moneda = 2 then 'DOLARES' else '*' END as moneda "
                         + " FROM ventacre full outer join ventacab on ven_nro = venc_numventa  "
                         + "full outer join clientes on cli_cedula = venc_cliente  "
                         + "full outer join empresa on emp_cod = ven_empresa  "
                         + "full outer join ventadet on det_nro = ven_nro  ";
                 
                 // comboTipo has exactly three items, so one WHERE clause is always added and
                 // every later " and ..." filter has a WHERE to attach to. venc_quitarlista=0
                 // leaves out credits flagged as removed from the list.
                 if (comboTipo.getSelectedIndex() == 0) {
                 sql += " where (venc_referencia = 1 or venc_referencia = 2) and venc_quitarlista=0 ";
                 } 
                    if (comboTipo.getSelectedIndex() == 1) {
                 sql += " where venc_referencia = 1 and venc_quitarlista=0";
                 } 
                 if (comboTipo.getSelectedIndex() == 2) {
                 sql += " where venc_referencia = 2 and venc_quitarlista=0";
                 }
                 
               // The client filter needs the box checked and a code that parses to more than 0.
               // Non-numeric text makes parseInt throw NumberFormatException, which the outer
               // catch prints, leaving the table empty.
               if (this.chkCliente.isSelected() && this.txtCodCliente.getText().length() > 0 && Integer.parseInt(this.txtCodCliente.getText()) > 0) {
                    sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                }
               
                // The combo index is the stored currency code, for example DOLAR at index 2 adds
                // venc_moneda = 2.
                if (this.jComboBoxMoneda.getSelectedIndex() > 0) {
                    sql += " and venc_moneda = " + this.jComboBoxMoneda.getSelectedIndex();
                }
                
                // Index 1 keeps company 0, while 2 and 3 use ilike with % wildcards, so any
                // company name containing that text matches.
                if (this.comboEmpresa.getSelectedIndex() > 0) {
                  if (this.comboEmpresa.getSelectedIndex() == 1){
                sql += " and ven_empresa = 0";
                    
                  }
                    if (this.comboEmpresa.getSelectedIndex() == 2){
                sql += " and emp_empresa ilike '%HVN%'";
                    
                  }
                    if (this.comboEmpresa.getSelectedIndex() == 3){
                sql += " and emp_empresa ilike '%PREMIO%'";
                    
                  }
                }
 
                // ven_fecha is text parsed as dd/MM/yyyy, and BETWEEN includes both end dates. The
                // filter applies only when the box is checked and both dates are set.
                if (this.chkFechaCarga.isSelected() && this.txtDesdeFecha.getDate() != null && this.txtHastaFecha.getDate() != null) {
                    sql = sql.concat(" and (to_date(ven_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') "
                            + "and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy')) ");
                }   
                
                 // Exactly one ORDER BY is added, matching the three comboORDER items.
                 if (this.comboORDER.getSelectedIndex() == 0 ) {
                sql = sql.concat(" order by venc_nro");
                }
                  if (this.comboORDER.getSelectedIndex() == 1 ) {
                sql = sql.concat(" order by cli_nombre");
                }
                   if (this.comboORDER.getSelectedIndex() == 2 ) {
                sql = sql.concat(" order by det_codprod");
                }
                                
                DB.executeSQLQuery(sql);
                System.out.println("" + sql);
                // All credits are read into liss before the installment queries run, because each
                // later query replaces DB.resultset and would lose the rows not yet read.
                liss = new ArrayList<String[]>();
                while (DB.resultset.next()) {
                    String[] datos = {DB.resultset.getString("credito"),
                        DB.resultset.getString("fechaventa"),
                        DB.resultset.getString("cliente"),
                        DB.resultset.getString("empresa"),
                        DB.resultset.getString("chasis"),
                        DB.resultset.getString("moneda"),
                         DB.resultset.getString("factura")
                    };
                    liss.add(datos);
                }

                // cant counts only credits whose installment query returned a row, so it can be
                // smaller than liss.size().
                int cant = 0;
                double PagadoG =0;
                double VencidaG =0;
                double VencerG =0;
                double TotalG =0;
               
                double PagadoD =0;
                double VencidaD =0;
                double VencerD =0;
                double TotalD =0;
            
                // Rebuilt on each search, so after this point printing reflects only the current
                // result.
                lisfinal = new  ArrayList<String[]>();   
                for (int i=0; i < liss.size(); i++) {
                    String[] getLista = liss.get(i);
                    
                    // A connection is opened per credit and closed at the end of each pass.
                    DB.conecta();
                    // For one credit, paid counts and sums installments with vcta_pagado = 1.
                    // Overdue covers unpaid installments due strictly before today, and upcoming
                    // covers unpaid ones due strictly after today. An unpaid installment due today
                    // is in neither of those, but it still counts in the total columns. The outer
                    // GROUP BY yields one row when the credit has installments and none otherwise.
                    String sq = "SELECT (select count(vcta_fechapago) FROM vencuota where vcta_nrocredito = "+ getLista[0] + " and vcta_pagado = 1 group by vcta_nrocredito) as cuotaspagadas, "
                            + " (select sum(vcta_totcuota) FROM vencuota where vcta_nrocredito =  "+ getLista[0] + " and vcta_pagado = 1 group by vcta_nrocredito) as montopagado, "
                            + " (select count(vcta_fechapago) FROM vencuota where vcta_nrocredito =  "+ getLista[0] + " and vcta_pagado = 0 and (to_date(vcta_fechavenci, 'dd/MM/yyyy') < to_date('"+ut.fechaActual()+"', 'dd/MM/yyyy')  ) "
                            + " group by vcta_nrocredito) as cuotavencida, (select sum(vcta_totcuota) FROM vencuota where vcta_nrocredito =  "+ getLista[0] + " and vcta_pagado = 0 and (to_date(vcta_fechavenci, 'dd/MM/yyyy') < to_date('"+ut.fechaActual()+"', 'dd/MM/yyyy')  ) "
                            + " group by vcta_nrocredito) as montovencido, (select count(vcta_fechapago) FROM vencuota where vcta_nrocredito =  "+ getLista[0] + " and vcta_pagado = 0 and (to_date(vcta_fechavenci, 'dd/MM/yyyy') > to_date('"+ut.fechaActual()+"', 'dd/MM/yyyy')  ) "
                            + " group by vcta_nrocredito) as cuotaporvencer, (select sum(vcta_totcuota) FROM vencuota where vcta_nrocredito =  "+ getLista[0] + " and vcta_pagado = 0 and (to_date(vcta_fechavenci, 'dd/MM/yyyy') > to_date('"+ut.fechaActual()+"', 'dd/MM/yyyy')  ) "
                            + " group by vcta_nrocredito) as montoporvencer, (select count(vcta_fechapago) FROM vencuota where vcta_nrocredito =  "+ getLista[0] + " group by vcta_nrocredito) as totalcuota, "
                            + "(select sum(vcta_totcuota) FROM vencuota where vcta_nrocredito =  "+ getLista[0] + " group by vcta_nrocredito) as totalmonto  "
                            + " FROM vencuota where vcta_nrocredito =  "+ getLista[0] + " group by vcta_nrocredito";
                    DB.executeSQLQuery(sq);
                    System.out.println("" + sq);
                    double Pagado = 0;
                    double Vencida = 0;
                    double Vencer = 0;
                    double Total = 0;
                    // No row means the credit has no installments; it is then left out of the
                    // table, lisfinal, cant and the totals. For a subquery with no matching rows,
                    // getDouble and getInt return 0 for the SQL NULL.
                    if (DB.resultset.next()) {
                        cant++;
                        Pagado = DB.resultset.getDouble("montopagado");
                        Vencida = DB.resultset.getDouble("montovencido");
                        Vencer = DB.resultset.getDouble("montoporvencer");
                        Total = DB.resultset.getDouble("totalmonto");
                        // Builds the row in tabPopular's header order: the six sale fields, then
                        // count and formatted amount for paid, overdue and upcoming, then the
                        // totals, and the invoice number last.
                        String[] dat = {getLista[0], getLista[1], getLista[2], getLista[3], getLista[4], getLista[5],
                             DB.resultset.getInt("cuotaspagadas")+"", ut.cambDecimal(Pagado),
                            DB.resultset.getInt("cuotavencida")+"", ut.cambDecimal(Vencida), DB.resultset.getInt("cuotaporvencer")+"", 
                            ut.cambDecimal(Vencer), DB.resultset.getInt("totalcuota")+"", ut.cambDecimal(Total),getLista[6]};
                        modelo.addRow(dat);
                        lisfinal.add(dat);
                         // Totals are split by the currency text from the first query. A '*'
                         // currency row appears in the table but is added to neither total, for
                         // example guarani credits totalling 1000000 and 500000 give a TotalG of
                         // 1500000 before formatting.
                         if (getLista[5].trim().equals("GUARANIES")) {
                   
                    PagadoG += Pagado;
                    VencidaG += Vencida;
                    VencerG += Vencer;
                    TotalG += Total;
                
                  }
                         
                         if (getLista[5].trim().equals("DOLARES")) {
                   
                    PagadoD += Pagado;
                    VencidaD += Vencida;
                    VencerD += Vencer;
                    TotalD += Total;
                
                  }
                    }
                    DB.desconecta();
                    }
               
                // Writes the credit count and the eight totals formatted by ut.cambDecimal.
                lbCantclientes.setText(cant + "");
               txtPagadoG.setText(ut.cambDecimal(PagadoG));
                 txtVencidaG.setText(ut.cambDecimal (VencidaG));
                  txtVencerG.setText(ut.cambDecimal (VencerG));
                   txtTotalG.setText(ut.cambDecimal (TotalG));
                 
                    txtPagadoD.setText(ut.cambDecimal (PagadoD));
                 txtVencidaD.setText(ut.cambDecimal (VencidaD));
                  txtVencerD.setText(ut.cambDecimal (VencerD));
                   txtTotalD.setText(ut.cambDecimal (TotalD));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * User id stored by Login and passed to the collection form on double-click; it stays 0 until
     * Login is called.
     */
    public int usuario = 0;

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        usu = usua;
    }
    
    /**
     * Shared key shortcuts for the date fields: F3 opens the client search and F11 closes the
     * dialog, each by clicking the matching button.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
              btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
             btnSalir.doClick();
        }
    }
    
    
    /**
     * Fills the zone combo with "code - description" items. With a positive code it selects the
     * zone whose code matches, for example 3 in the codes [1, 3, 5] gives index 1. If no zone
     * matches, the first item is selected.
     */
    private void addItemZona(int cod) {
        // llenamos la Zona pasando como parametro el codigo de uno de ellos
        
        cmbZona.removeAllItems();

        ZonaVO ciudad = new ZonaVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
            // si el codigo es mayor a 0 
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                cmbZona.addItem(v.getCodigo()+" - "+ ut.trim(v.getZon_descri()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo()+" - "+ ut.trim(v.getZon_descri()));
            }
        }
    }
    
    
    /**
     * For every client with unpaid installments due strictly before today, writes that count to
     * cli_cantcuotasatrasadas. The client is matched by cedula, ignoring case and surrounding
     * spaces. Clients with no overdue installments are not in the result set and keep their
     * previous value.
     */
    private void actualizaAtrazosClientes(){
        String sql = "update clientes set cli_cantcuotasatrasadas = ?  "
                + "where trim(upper(cli_cedula)) = trim(upper(?))";
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') "
                    + "and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            // Today's date text is bound as a parameter and parsed with the same dd/MM/yyyy
            // pattern as the stored due dates.
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            PreparedStatement psUpd = con.prepareStatement(sql);
            int i= 0;
            while (rs.next()) {
                
              psUpd.setInt(1, rs.getInt("num"));
              psUpd.setString(2, rs.getString("vcta_cliente"));
              // Queues one update per client so that all updates go out together in the single
              // executeBatch call below.
              psUpd.addBatch();
              i++;
              System.out.println(i+" "+rs.getInt("num") + "  "+rs.getString("vcta_cliente"));
            }
            
            System.out.println(sql);
            psUpd.executeBatch();

            psUpd.close();
            ps.close();
            rs.close();
            con.close();

        } catch (Exception ex) {
            // Any failure in reading, batching or closing shows only a generic error dialog and
            // prints the stack trace.
            JOptionPane.showMessageDialog(null,"Error ");
            ex.printStackTrace();
        }
    }
    
    /**
     * Runs the overdue-count update on a background thread while a modal loading dialog is shown.
     * The thread closes that dialog when the update finishes. The thread is started before show()
     * because show() blocks the caller for a modal dialog.
     */
    private void ejecActDatos() {
        FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {
            @Override
            public void run() {
               actualizaAtrazosClientes();
               p.dispose();
            }
        };
        n.start();
        p.show();
    }
    
    /**
     * Maps a currency code to a label suffix: 1, 2 and 3 have their own text, and every other
     * value, including 0 and 4, gives the euro text.
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if (aInt == 1) {
            volver = " (CUENTA EN GURANIES)";
        } else if (aInt == 2) {
            volver = " (CUENTA EN DOLARES)";
        } else if (aInt == 3) {
            volver = " (CUENTA EN REAL)";
        } else {
            volver = " (CUENTA EN EURO)";

        }
        return volver;
    }

    /**
     * Resets the eight total fields to "0"; the table and lisfinal are left untouched.
     */
    private void iniciar() {
        txtPagadoG.setText("0");
        txtVencidaG.setText("0");
        txtVencerG.setText("0");
        txtTotalG.setText("0");
        
        txtPagadoD.setText("0");
        txtVencidaD.setText("0");
        txtVencerD.setText("0");
        txtTotalD.setText("0");
    }

}
