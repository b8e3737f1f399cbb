/*
 * Lists closure records (conteo_cierre rows whose linked count still has con_estado 1) in a table,
 * filtered by cash or parts mode, by user and by a date range. From that list the user can print a
 * Jasper report or annul the selected closure. The constructor builds the widgets, installs the
 * eight-column model and runs a first search. The host is expected to call Login before showing
 * the dialog, because opening the window fills the user combo from the stored user code. Searches
 * go through the static DB helper, annulment through one CadConexion transaction, and the user
 * list through a separate Conexion connection.
 */
package formularios.PanelAdministrativo;

import Controler.DAOConteo_cierre;

import Model.Conteo_cierreVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import formularios.AutorizarEmpleadoGerente;

import java.awt.Dialog;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class FormListadoConteosCerrados extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Runs before Login can set usuario and before the user combo is filled, so the first busca
     * sees an empty combo (selected index -1) and applies no user filter. With the defaults from
     * initComponents, it lists cash-mode closures whose count is dated today.
     */
    public FormListadoConteosCerrados(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // tabPopular must run before busca, because busca adds eight-value rows to modelo, which
        // only gets its eight headers there.
        tabPopular();
        busca();
    }
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabelLISTADOS = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both date choosers use the dd/MM/yyyy pattern, the same one busca uses to format them
        // before handing the text to to_date.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel11 = new javax.swing.JLabel();
        cmbUsuario = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        rbRepuesto = new javax.swing.JRadioButton();
        rbCaja = new javax.swing.JRadioButton();

        // Closing disposes only this dialog; main adds its own listener that ends the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The user combo is filled when the window opens rather than in the constructor, so it
        // picks up the usuario value that Login stored in between.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADO DE CONTEOS CON CIERRE");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        chkChasis.setBackground(java.awt.SystemColor.control);
        chkChasis.setText("CODIGO");
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 56, 80, 25));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(98, 56, 107, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        // The date filter starts enabled and both choosers start at the current date, so the first
        // search is limited to counts dated today.
        chkFechaCarga.setSelected(true);
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(475, 30, 252, -1));

        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(475, 56, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter's key char equals VK_ENTER, so Enter in the start date moves focus to the
                // end date; every key then goes to botonGen for the function-key shortcuts.
                if (e.getKeyChar()==KeyEvent.VK_ENTER) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(605, 56, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the end date has no action of its own; only the shortcut check applies.
                if (e.getKeyChar()==KeyEvent.VK_ENTER) {

                }
                botonGen(e);
            }
        });

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 34, 120, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 458, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 458, 120, -1));

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        getContentPane().add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 488, 140, 40));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 488, 140, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 488, 140, 40));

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
            // This designer model is read-only and is replaced by modelo in tabPopular, so its
            // four placeholder columns never show.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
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
        jScrollPane.setViewportView(tabla);

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 88, 990, 360));

        jLabel11.setText("USUARIO:");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 55, 60, 28));

        cmbUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUsuarioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(285, 55, 180, 28));

        jButton1.setText("LISTA CONTEOS");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(143, 489, 130, 40));

        buttonGroup1.add(rbRepuesto);
        rbRepuesto.setText("REPUESTO");
        rbRepuesto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbRepuestoActionPerformed(evt);
            }
        });
        getContentPane().add(rbRepuesto, new org.netbeans.lib.awtextra.AbsoluteConstraints(744, 59, 110, -1));

        buttonGroup1.add(rbCaja);
        // Cash mode is the default. rbCaja and rbRepuesto share buttonGroup1, so one of them is
        // selected, and busca derives con_repuesto 0 or 1 from rbCaja alone.
        rbCaja.setSelected(true);
        rbCaja.setText("CAJA");
        rbCaja.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCajaActionPerformed(evt);
            }
        });
        getContentPane().add(rbCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(744, 30, 110, -1));

        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // carUsuario receives the code Login stored. If Login was never called, as in main, the
        // code is 0, so no user is preselected and the combo stays enabled.
        carUsuario(usuario);//GEN-LAST:event_formWindowOpened
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // F11 reaches this through botonGen as well as by mouse.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount()==2) {
            if (tabla.getRowCount()>0) {

            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // busca rebuilds the table from scratch each time; the annul flow also reaches it through
        // btnBuscar.doClick.
        busca();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed

    }//GEN-LAST:event_chkFechaCargaActionPerformed

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        // Annulment needs rows in the table, a confirmation, a manager authorization and a reason.
        // Declining any of these steps returns without changing data and without a message.
        if (tabla.getRowCount()>0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if (d.getReturnStatus()==DialogoAviso.RET_OK) {
                AutorizarEmpleadoGerente dialog = new AutorizarEmpleadoGerente(null, true);
                dialog.show();
                // AutorizarEmpleadoGerente reports its result through the static estado flag,
                // which is read after its modal show returns.
                if (AutorizarEmpleadoGerente.estado) {
                    String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION");
                    // The reason must be longer than five characters after trimming: "ERROR" (5)
                    // is refused and "ERROR 1" (7) is accepted. A cancelled input gives null and
                    // also ends here.
                    if (motivoExo != null && motivoExo.trim().length()>5) {
                        // The two branches undo different sets of linked records. Cash closures
                        // may link up to four income and expense movements; parts closures undo
                        // only the dollar expense plus their parts entries.
                        if (rbCaja.isSelected()) {
                            try {
                                // conectar followed by autocommit(false) opens one transaction, so
                                // all the UPDATEs below are committed together or rolled back
                                // together by the catch.
                                CadConexion.conectar();
                                CadConexion.autocommit(false);
                                Conteo_cierreVO cc = new Conteo_cierreVO();
                                // Column 0 of the selected row holds cc_id, which is used to
                                // reload the full closure record with all its linked codes.
                                int cod = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                                Connection con = CadConexion.getConn();
                                // The lookup runs on the same transactional connection that the
                                // updates below use.
                                cc = DAOConteo_cierre.buscaConteo_cierre(cod, con);
                                PreparedStatement ps = null;
                                // Each linked code is annulled only when it is greater than zero,
                                // so a closure with no guarani income skips this pair. The income
                                // row is flagged deleted, then its ingresoegreso movement, matched
                                // by operation code and origin 'OTRO INGRESO', gets the deletion
                                // date and time, machine name and the usuario set by Login.
                                if (cc.getCc_codigoingresogs()>0) {
                                    String sql = "UPDATE otros_ingresos SET oi_borrado=1 WHERE oi_codigo=" + cc.getCc_codigoingresogs();
                                    ps = con.prepareStatement(sql);
                                    ps.execute();
                                    ps.close();
                                    String an = "UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1 WHERE ie_codoperacion=" + cc.getCc_codigoingresogs() + " and ie_origen='OTRO INGRESO'";
                                    ps = con.prepareStatement(an);
                                    ps.execute();
                                    ps.close();
                                }
                                // Dollar income gets the same two updates, keyed by
                                // cc_codigoingresous.
                                if (cc.getCc_codigoingresous()>0) {
                                    String sql = "UPDATE otros_ingresos SET oi_borrado=1 WHERE oi_codigo=" + cc.getCc_codigoingresous();
                                    ps = con.prepareStatement(sql);
                                    ps.execute();
                                    ps.close();
                                    String an = "UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1 WHERE ie_codoperacion=" + cc.getCc_codigoingresous() + " and ie_origen='OTRO INGRESO'";
                                    ps = con.prepareStatement(an);
                                    ps.execute();
                                    ps.close();
                                }
                                // Expenses are flagged in gasto by g_nro, and their movement is
                                // matched with origin 'GASTO' instead of 'OTRO INGRESO'.
                                if (cc.getCc_codigogastogs()>0) {
                                    String sql = "UPDATE gasto SET g_borrado=1 WHERE g_nro=" + cc.getCc_codigogastogs();
                                    ps = con.prepareStatement(sql);
                                    ps.execute();
                                    ps.close();
                                    String an = "UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1 WHERE ie_codoperacion=" + cc.getCc_codigogastogs() + " and ie_origen='GASTO'";
                                    ps = con.prepareStatement(an);
                                    ps.execute();
                                    ps.close();
                                }
                                if (cc.getCc_codigogastous()>0) {
                                    String sql = "UPDATE gasto SET g_borrado=1 WHERE g_nro=" + cc.getCc_codigogastous();
                                    ps = con.prepareStatement(sql);
                                    ps.execute();
                                    ps.close();
                                    String an = "UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1 WHERE ie_codoperacion=" + cc.getCc_codigogastous() + " and ie_origen='GASTO'";
                                    ps = con.prepareStatement(an);
                                    ps.execute();
                                    ps.close();
                                }
                                // The count is closed (con_estado 0) and flagged deleted. Either
                                // this update or the next one is enough to exclude the row from
                                // busca's query, which requires con_estado=1 and cc_borrado=0.
                                if (cc.getCc_codigoconteo()>0) {
                                    String sql = "UPDATE conteo SET  con_estado=0,con_borrado=1 WHERE con_id=" + cc.getCc_codigoconteo();
                                    ps = con.prepareStatement(sql);
                                    ps.execute();
                                    ps.close();
                                }
                                if (cc.getCc_id()>0) {
                                    // The closure is flagged deleted and keeps the typed reason,
                                    // bound as the statement's single parameter.
                                    String sql = "UPDATE conteo_cierre SET  cc_borrado=1,  cc_motivoanulacion=? WHERE cc_id=" + cc.getCc_id();
                                    ps = con.prepareStatement(sql);
                                    ps.setString(1, motivoExo);
                                    ps.execute();
                                    ps.close();
                                }
                                // The commit happens only after every update succeeded. The list
                                // is then rebuilt, and the annulled closure no longer matches
                                // busca's filter.
                                CadConexion.commit();
                                JOptionPane.showMessageDialog(null, "SE ANULO LA OPERACIÓN!!");
                                btnBuscar.doClick();
                            } catch (Exception ex) {
                                // Any failure, including a parse or lookup error, undoes every
                                // update of this attempt. The error is only printed, with no
                                // message to the user, and close runs either way.
                                CadConexion.rollback();
                                ex.printStackTrace();
                            } finally {
                                CadConexion.close();
                            }
                        } else {
                            try {
                                CadConexion.conectar();
                                CadConexion.autocommit(false);
                                Conteo_cierreVO cc = new Conteo_cierreVO();
                                int cod = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                                Connection con = CadConexion.getConn();
                                cc = DAOConteo_cierre.buscaConteo_cierre(cod, con);
                                PreparedStatement ps = null;
                                // Parts closures undo only the dollar expense link; the guarani
                                // and income codes are not touched in this branch.
                                if (cc.getCc_codigogastous()>0) {
                                    String sql = "UPDATE gasto SET g_borrado=1 WHERE g_nro=" + cc.getCc_codigogastous();
                                    ps = con.prepareStatement(sql);
                                    ps.execute();
                                    ps.close();
                                    String an = "UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1 WHERE ie_codoperacion=" + cc.getCc_codigogastous() + " and ie_origen='GASTO'";
                                    ps = con.prepareStatement(an);
                                    ps.execute();
                                    ps.close();
                                }
                                if (cc.getCc_codigoconteo()>0) {
                                    String sql = "UPDATE conteo SET  con_estado=0,con_borrado=1 WHERE con_id=" + cc.getCc_codigoconteo();
                                    ps = con.prepareStatement(sql);
                                    ps.execute();
                                    ps.close();
                                }
                                if (cc.getCc_id()>0) {
                                    String sql = "UPDATE conteo_cierre SET  cc_borrado=1,  cc_motivoanulacion=? WHERE cc_id=" + cc.getCc_id();
                                    ps = con.prepareStatement(sql);
                                    ps.setString(1, motivoExo);
                                    ps.execute();
                                    ps.close();
                                    // Parts movements tied to this closure through es_cierre are
                                    // flagged deleted with the same reason, inside the same
                                    // transaction.
                                    String sql2 = "UPDATE entrasale_repuestos SET  es_borrado=1, es_motivoanulacion=? WHERE es_cierre=" + cc.getCc_id();
                                    ps = con.prepareStatement(sql2);
                                    ps.setString(1, motivoExo);
                                    ps.execute();
                                    ps.close();
                                }
                                CadConexion.commit();
                                JOptionPane.showMessageDialog(null, "SE ANULO LA OPERACIÓN!!");
                                btnBuscar.doClick();
                            } catch (Exception ex) {
                                CadConexion.rollback();
                                ex.printStackTrace();
                            } finally {
                                CadConexion.close();
                            }
                        }
                    }
                }
            }
        }
    }//GEN-LAST:event_btnAnularActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
    }//GEN-LAST:event_tablaKeyPressed

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed
    }//GEN-LAST:event_chkChasisActionPerformed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Printing uses the rows the table currently shows, not a new query, so the report
        // reflects the last search.
        if (tabla.getRowCount()>0) {
            String[] dato = new String[3];
            String us = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString();
            if (cmbUsuario.getSelectedIndex()==0) {
                dato[0] = "TODOS";
            } else {
                dato[0] = "" + us;
            }
              // parameter2 and parameter3 are always sent as single spaces.
              dato[1] = " ";
              dato[2] = " ";

            listado = new ArrayList<String[]>();
            // Each report row takes six of the eight table columns in the order date, user,
            // guaranies, dollars, guarani detail, dollar detail. runReportListado maps these to
            // field1 through field6; CODIGO and CONTEO are left out.
            for (int i = 0; i < tabla.getRowCount(); i++) {
                String[] dat = new String[6];
                dat[0] = tabla.getValueAt(i, 1).toString().trim();
                dat[1] = tabla.getValueAt(i, 4).toString();
                dat[2] = tabla.getValueAt(i, 2).toString();
                dat[3] = tabla.getValueAt(i, 3).toString();
                dat[4] = tabla.getValueAt(i, 6).toString();
                dat[5] = tabla.getValueAt(i, 7).toString();
                listado.add(dat);
            }
            runReportListado(listado, dato);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void cmbUsuarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUsuarioKeyPressed
        // Enter moves focus to the search button rather than searching; the function-key shortcuts
        // still apply.
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbUsuarioKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Opens the count listing modally with the same user code and user object this dialog
        // received from Login; control returns here after that dialog closes.
        FormListadoConteosRealizados lcr=new FormListadoConteosRealizados(null, true);
        lcr.Login(usuario, true, usuaP);
        lcr.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void rbRepuestoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbRepuestoActionPerformed
        // Switching mode reruns the search at once, because the mode is part of the query.
        busca();
    }//GEN-LAST:event_rbRepuestoActionPerformed

    private void rbCajaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCajaActionPerformed
        busca();
    }//GEN-LAST:event_rbCajaActionPerformed

    /**
     * Standalone launch: Login is never called, so usuario stays 0, and closing the window ends
     * the program.
     */
    public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				FormListadoConteosCerrados dialog = new FormListadoConteosCerrados(null, true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
    }
    private javax.swing.JButton btnAnular;
    /**
     * Static, so each new instance's initComponents replaces it, and doClick on it reaches the
     * button of the most recently created dialog.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JComboBox cmbUsuario;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JRadioButton rbCaja;
    private javax.swing.JRadioButton rbRepuesto;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtChasis;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration//GEN-END:variables
    private TableModel modelo = new TableModel();
    /**
     * Helper whose results fill the table cells and the deletion date, time and machine fields
     * written on annulment.
     */
    private final utGen ut = new utGen();
    /**
     * Rows last sent to the report; rebuilt on each print.
     */
    private List<String[]> listado;
    /**
     * Logged-in user code set by Login. 0 means none, which carUsuario treats as no preselection.
     * It is also written as ie_usuarioelimina when annulling.
     */
    private int usuario = 0;
    /**
     * User object from Login, passed on only to the count listing dialog.
     */
    UsuarioVO usuaP = new UsuarioVO();

    private void tabPopular() {
        tabla.setModel(modelo);
        // Eight columns, matching the eight values busca puts in each row. btnImprimir and
        // btnAnular read them by index (0 code, 1 date, 2 and 3 amounts, 4 user, 6 and 7 detail),
        // so reordering here means changing those reads too.
        String[] dat2 = {"CODIGO", "FECHA", "MONTO GUARANIES", "MONTO DOLARES", "USUARIO", "CONTEO", "GS DETALLE", "USD DETALLE"};
        modelo.setDataVector(null, dat2);
        tabla.setModel(modelo);
        tabla.setRowHeight(20);
        // Only the first four columns get a preferred width; the others keep the default.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(85);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(110);
        // RenderGenerico is installed as the renderer for Object.class columns.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Stores the session user for later use. It must be called before the window opens, since
        // formWindowOpened reads usuario to select the user in the combo. The login flag is not
        // used.
        usuario = usuarios;
        usuaP = usua;
    }

    private void botonGen(KeyEvent e) {
        // Used by the date editors and the user combo. The shortcuts work by clicking the buttons,
        // so they pass through the same checks as a mouse click.
        if (e.getKeyCode()==KeyEvent.VK_F8) {
            btnAnular.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Loads the compiled report from the classpath and feeds it from the list. A missing or
     * unloadable report file shows nothing.
     */
    public void runReportListado(List<String[]> list, String[] dat) {
        // The list is held in a final local so the anonymous data source can read it.
        final List<String[]> prod = list;
        try {
            URL master = this.getClass().getResource("/reportes/reportListadoConteoCierres.jasper");
            System.out.println("master " + master);
            if (master==null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // The report reads parameter1 to parameter3 from dat, which btnImprimir fills with the
            // user filter and two spaces.
            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            JRDataSource data = new JRDataSource() {
                // inddet starts at -1 and next pre-increments it. With two rows, next moves to 0
                // and 1 and returns true each time, then moves to 2 and returns false, which ends
                // the fill.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet<prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // Each known field reads the matching index of the current row; any field name
                    // other than field1 through field6 gets null.
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    return value;
                }

            };
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // The false argument keeps closing the viewer from ending the program.
            // APPLICATION_EXCLUDE lets the viewer be used while this modal dialog stays open.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DISTRIBUIDORA MODELO");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (net.sf.jasperreports.engine.JRException j) {
            // Fill errors are only printed, so the user sees no viewer and no message.
            System.out.println("Mensaje de Error:" + j.getMessage());
        }

    }

    private void busca() {
        // Rows are removed from last to first, so each removal leaves the remaining indexes valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // con_repuesto: 0 = caja, 1 = repuesto
            String sql = "SELECT cc_id, cc_fecha,cc_hora, cc_usuario,\n"
                    + "  con_montoguarani, con_montodolar, con_estado,us_nro,trim(us_nombre)us_nombre, cc_codigoconteo, cc_codigoingresous,cc_codigoingresogs,cc_codigogastous,cc_codigogastogs, cc_guaraniesdetalle,cc_dolaresdetalle\n"
                    + "  FROM conteo_cierre  left join conteo on con_id= cc_codigoconteo left join usuario on cc_usuario = us_nro where cc_borrado=0 and con_estado=1 and con_repuesto = " + (rbCaja.isSelected()? 0: 1);
            if (cmbUsuario.getSelectedIndex()>0) {
                String[] t = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
                sql = sql + " and cc_usuario =" + t[0];
            }
            if (chkFechaCarga.isSelected()) {
                // con_fecha is parsed by to_date as dd/mm/yyyy, and BETWEEN includes both ends, so
                // the same date in both choosers keeps exactly that day. The filter is on the
                // count date, not the closure date cc_fecha.
                sql = sql.concat(" and to_date(con_fecha,'dd/mm/yyyy') between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy') ");
            }
            // Newest counts come first.
            sql = sql.concat(" order by con_id desc");

            System.err.println("sql : " + sql);
            DB.executeSQLQuery(sql);

            // Each row fills the eight columns set up in tabPopular, and the user column uses the
            // same "code - name" form as the combo entries.
            while (DB.resultset.next()) {
                String[] dat = new String[8];
                dat[0] = ut.trim(DB.resultset.getString("cc_id"));
                // Closure date and time are joined with a space into one cell.
                dat[1] = ut.trim(DB.resultset.getString("cc_fecha") + " " + DB.resultset.getString("cc_hora"));
                dat[2] = ut.cambDecimal(DB.resultset.getDouble("con_montoguarani"));
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("con_montodolar"));
                // getInt returns 0 for a SQL NULL, so a closure without a matching user shows code
                // 0.
                dat[4] = ut.trim(String.valueOf(DB.resultset.getInt("us_nro"))) + " - " + ut.trim(DB.resultset.getString("us_nombre"));
                dat[5] = DB.resultset.getInt("cc_codigoconteo") + "";
                dat[6] = DB.resultset.getString("cc_guaraniesdetalle");
                dat[7] = DB.resultset.getString("cc_dolaresdetalle");
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            // Any failure shows the exception message; rows added before the failure stay in the
            // table.
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            // desconecta runs on success and failure alike.
            DB.desconecta();
        }
    }

    private void carUsuario(int codigo) {
        cmbUsuario.removeAllItems();
        cmbUsuario.addItem("TODOS");
        try {
            Connection con = Conexion.conectar();
            String sql = "select us_nro,trim(us_nombre)us_nombre from usuario where us_borrado = 0 order by us_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 1;
            while (rs.next()) {
                cmbUsuario.addItem(ut.trim(rs.getString("us_nro") + " - " + ut.trim(rs.getString("us_nombre"))));
                // index records where the logged-in user lands in the combo: with users 3, 5 and 8
                // and codigo 5, index becomes 2. A code of 0 is never matched.
                if (codigo != 0) {
                    if (codigo == rs.getInt("us_nro")) {
                        index = i;
                    }
                }

                i++;
            }
            System.out.println("" + codigo);
            if (Conexion.getUsua().getUs_estadogerente()==1) {
                cmbUsuario.setEnabled(true);
            } else if (index==0) {
                cmbUsuario.setEnabled(true);
            } else {
                cmbUsuario.setSelectedIndex(index);
                cmbUsuario.setEnabled(false);
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
        }
    }
}
