/*
 * Shows clients in a dialog, filtered by one of three mutually exclusive criteria: a star rating,
 * credits of operation type 7, or informconf rows with state 0. A seller filter can be added on
 * top, and the current list can be printed. The constructor builds the widgets, installs a
 * four-column TableModel and fills the seller combo. buscar clears the table and runs the query on
 * a worker thread while a modal loading dialog blocks. The worker fills both modelo and lista, so
 * the two stay row-for-row in step. The print button hands lista from the latest search, plus
 * labels read from the controls, to ReportLisCondicion, and recCodigo lets an outside caller
 * refill the seller combo with a chosen code selected.
 */
package View;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import Util.FormCargando;
import Util.InterfaceEmpleado;
import Util.ReportLisCondicion;
import Util.TableModel;
import Util.utLib;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormCondicioncliente extends javax.swing.JDialog implements InterfaceEmpleado{

  /**
   * The order matters: initComponents creates tabla before tab() replaces its placeholder model,
   * and addVendedor(0) fills the seller combo without requesting a particular code.
   */
  public FormCondicioncliente(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    tab();
    addVendedor(0);
  }

  /**
   * Places every widget by absolute coordinates on jPanel1. The four-row DefaultTableModel set
   * here is only a placeholder that tab() replaces with modelo right after.
   */
  private void initComponents() {

    buttonGroup1 = new javax.swing.ButtonGroup();
    jPanel1 = new javax.swing.JPanel();
    jScrollPane1 = new javax.swing.JScrollPane();
    tabla = new javax.swing.JTable();
    rbEstrellas = new javax.swing.JRadioButton();
    txtNumEstrellas = new javax.swing.JTextField();
    rbJudicialies = new javax.swing.JRadioButton();
    rbInfor = new javax.swing.JRadioButton();
    btnImprimir = new javax.swing.JButton();
    cmbVendedor = new javax.swing.JComboBox();
    chkVendedor = new javax.swing.JCheckBox();
    btnBuscar = new javax.swing.JButton();

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Condicion de Clientes");

    jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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
    ));
    jScrollPane1.setViewportView(tabla);

    jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 980, 320));

    // All three radios share buttonGroup1, so exactly one criterion is active, and the rating
    // radio starts selected.
    buttonGroup1.add(rbEstrellas);
    rbEstrellas.setSelected(true);
    rbEstrellas.setText("CALIFICACIÓN");
    rbEstrellas.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        rbEstrellasActionPerformed(evt);
      }
    });
    jPanel1.add(rbEstrellas, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 110, -1));

    txtNumEstrellas.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    txtNumEstrellas.setText("0");
    txtNumEstrellas.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        txtNumEstrellasFocusGained(evt);
      }
    });
    txtNumEstrellas.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(java.awt.event.KeyEvent evt) {
        txtNumEstrellasKeyPressed(evt);
      }
    });
    jPanel1.add(txtNumEstrellas, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 100, -1));

    buttonGroup1.add(rbJudicialies);
    rbJudicialies.setText("JUDICIALES");
    rbJudicialies.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        rbJudicialiesActionPerformed(evt);
      }
    });
    jPanel1.add(rbJudicialies, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 100, -1));

    buttonGroup1.add(rbInfor);
    rbInfor.setText("INFORNCONF");
    rbInfor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        rbInforActionPerformed(evt);
      }
    });
    jPanel1.add(rbInfor, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 20, -1, -1));

    btnImprimir.setText("IMPRIMIR");
    btnImprimir.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        btnImprimirActionPerformed(evt);
      }
    });
    jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 20, 160, -1));

    cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(java.awt.event.KeyEvent evt) {
        cmbVendedorKeyPressed(evt);
      }
    });
    jPanel1.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 70, 600, 20));

    chkVendedor.setText("VENDEDOR");
    chkVendedor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        chkVendedorActionPerformed(evt);
      }
    });
    jPanel1.add(chkVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 90, -1));

    btnBuscar.setText("F3 BUSCAR");
    btnBuscar.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        btnBuscarActionPerformed(evt);
      }
    });
    btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(java.awt.event.KeyEvent evt) {
        btnBuscarKeyPressed(evt);
      }
    });
    jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 70, 130, -1));

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 1015, Short.MAX_VALUE)
            .addContainerGap())
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
            .addContainerGap())
    );

    // Centers the fixed 1043x489 dialog with integer division; on a 1920x1080 screen the origin is
    // ((1920-1043)/2, (1080-489)/2) = (438, 295).
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-1043)/2, (screenSize.height-489)/2, 1043, 489);
  }

    /**
     * Selecting the rating radio only moves focus to the star field; that search starts when Enter
     * is pressed there, whereas the other two radios search at once.
     */
    private void rbEstrellasActionPerformed(java.awt.event.ActionEvent evt) {
        txtNumEstrellas.requestFocus();
    }

    private void rbJudicialiesActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void rbInforActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void txtNumEstrellasKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscar();
        }
    }

    /**
     * Selecting the whole text on focus lets a typed digit replace the initial "0" instead of
     * being appended to it.
     */
    private void txtNumEstrellasFocusGained(java.awt.event.FocusEvent evt) {
        txtNumEstrellas.selectAll();
    }

    /**
     * Printing needs at least one row in the table. The rows come from lista as left by the last
     * search, while the criterion label and seller name are read from the controls at print time.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        if(modelo.getRowCount() > 0) {
            ReportLisCondicion rl = new ReportLisCondicion();
            String tipo = "";
            if(rbEstrellas.isSelected()) {
                tipo = "CALIFICACIÓN "+txtNumEstrellas.getText();
            }else if(rbInfor.isSelected()) {
                tipo = "INFORNCONF";
            }else if(rbJudicialies.isSelected()){
                tipo = "JUDICIALES";
            }
            String vendedor = "TODOS";
            if(chkVendedor.isSelected()) {
                // Combo items have the form "code - name part", so splitting on " - " gives the
                // code at index 0 and the printed seller text at index 1; e.g. "12 - PEREZ, ANA"
                // yields "PEREZ, ANA".
                final String[] partes = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex()).toString().split(" - ");
                vendedor = partes[1];
            }
            rl.runReport(lista, tipo, vendedor);
        }
    }

    /**
     * Enter moves focus to the search button; F2 opens the employee lookup dialog modally with
     * this dialog as its owner.
     */
    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }else if(evt.getKeyCode() == KeyEvent.VK_F2) {
            FormConempleado form = new FormConempleado(this, true);
            form.setVisible(true);
        }
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    /**
     * Enter on the focused button calls doClick, which fires the same action listener as a mouse
     * click and therefore runs buscar.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnBuscar.doClick();
        }
    }

    private void chkVendedorActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Standalone launcher that switches to Nimbus when it is installed, logs any look-and-feel
     * failure and keeps the default, then exits the JVM when the dialog window is closed.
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
            java.util.logging.Logger.getLogger(FormCondicioncliente.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormCondicioncliente.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormCondicioncliente.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormCondicioncliente.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCondicioncliente dialog = new FormCondicioncliente(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkVendedor;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JRadioButton rbEstrellas;
    private javax.swing.JRadioButton rbInfor;
    private javax.swing.JRadioButton rbJudicialies;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtNumEstrellas;

    /**
     * modelo backs the visible table and lista keeps the same String[] rows for the report. lista
     * stays null until the first search, but printing is guarded by the row count.
     */
    private TableModel modelo = new TableModel();
    private utLib ut = new utLib();
    private List<String[]> lista;

    /**
     * Passing null data with the four headers leaves the model with these columns and no rows.
     */
    private void tab(){
        tabla.setModel(modelo);
        String[] col={"CEDULA","NOMBRE Y APELLDIO","TELEFONO","DIRECCION"};
        modelo.setDataVector(null, col);
    }

  /**
   * Each call rebuilds the result from scratch; rows from an earlier search are discarded before
   * the new query runs.
   */
  private void buscar() {
      
    // Removing rows from the last index downward keeps the remaining indexes valid while the model
    // shrinks.
    for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
      modelo.removeRow(i);
    }
    // A fresh list per search means the report never mixes rows from two searches.
    lista = new ArrayList<String[]>();
    FormCargando f = new FormCargando(this, true);
    // The query runs on a separate thread while the modal loading dialog blocks below. The thread
    // queues the disposal of the dialog on the event thread when it finishes, with or without an exception.
    Thread n = new Thread(){
      public void run(){
          try {
            Connection con = Conexion.conectar();
            // The constant "where 1=1" lets every optional filter below be appended uniformly as "
            // and ...".
            String sql = "select cli_cedula, cli_nombre, cli_apelli, cli_tel, cli_direc,  cli_calificacion from clientes "
                    + "where 1=1 ";
            String calificacion = null;

            if(rbEstrellas.isSelected()) {
                // Rating mode keeps clients whose count of credits with venc_cancelado = 0 is zero
                // and whose cli_calificacion equals the typed text. That text is bound to the only
                // "?" placeholder in the statement.
                sql = sql + " and (select count(venc_nro) from ventacre where venc_cancelado = 0 and venc_cliente = cli_cedula limit 1) = 0 and cli_calificacion = ?";
                calificacion = txtNumEstrellas.getText();
            }
            if(rbJudicialies.isSelected()) {
                // Judicial mode keeps clients with at least one ventacre row whose
                // venc_tipoperacion is 7.
                sql = sql + " and (select count(venc_nro) from ventacre  where venc_cliente = cli_cedula and venc_tipoperacion = 7 limit 1) > 0";
            }
            if(rbInfor.isSelected()) {
                // Informconf mode keeps clients with at least one informconf row in state 0.
                sql = sql + " and (select count(inf_codigo) from informconf  where inf_cliente = cli_cedula and inf_estado = 0 limit 1) > 0";
            }
            // The seller code is the part before " - " in the selected combo item and is matched
            // against cli_vendedor.
            if(chkVendedor.isSelected()) {
                final String[] cod = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex()).toString().split(" - ");
                sql = sql + " and cli_vendedor = " + cod[0];
            }
            System.out.println(sql);
            PreparedStatement ps = con.prepareStatement(sql);
            // calificacion is non-null only in rating mode, which is the only mode whose SQL
            // contains a placeholder, so the parameter is bound exactly when it exists.
            if(calificacion != null) {
                ps.setString(1, calificacion);
            }
            ResultSet rs = ps.executeQuery();
            int i = 0;
            while(rs.next()){
                i++;

                // Columns are cedula, full name (nombre plus a space plus apellido), phone, and
                // address in the fourth slot.
                String[] dat=new String[4];

                dat[0] =ut.trim(rs.getString("cli_cedula"));
                dat[1] =ut.trim(rs.getString("cli_nombre"))+" "+ut.trim(rs.getString("cli_apelli"));
                dat[2] =ut.trim(rs.getString("cli_tel"));

                if(rbEstrellas.isSelected()) {
                    final int estrellas = rs.getInt("cli_calificacion");

                    switch (estrellas) {
                        case 1:
                            dat[3] = "★";
                            break;
                        case 2:
                            dat[3] = "★★";
                            break;
                        case 3:
                            dat[3] = "★★★";
                            break;
                        case 4:
                            dat[3] = "★★★★";
                            break;
                        case 5:
                            dat[3] = "★★★★★";
                            break;
                    }
                    // Empty text or "0" gives numes = 0. Text that is not a number makes parseInt
                    // throw, which lands in the catch below with an error message.
                    int numes = 0;
                    if(txtNumEstrellas.getText().length() > 0 && !txtNumEstrellas.getText().equals("0")) {
                        numes = Integer.parseInt(txtNumEstrellas.getText());
                    }
                    // A value of 0 or above 5 adds every row the query returned. A value from 1 to
                    // 5 adds only rows whose stored rating equals it; e.g. typing "3" makes the
                    // SQL return rating-3 clients and each one passes the equality check.
                    if(numes == 0 || numes > 5) {
                        dat[3] = ut.trim(rs.getString("cli_direc"));
                        modelo.addRow(dat);
                        lista.add(dat);
                    }else {
                        if(numes == estrellas) {
                            dat[3] = ut.trim(rs.getString("cli_direc"));
                            modelo.addRow(dat);
                            lista.add(dat);
                        }
                    }
                }else if(rbJudicialies.isSelected()) {
                    dat[3] = ut.trim(rs.getString("cli_direc"));
                    modelo.addRow(dat);
                    lista.add(dat);
                }else if(rbInfor.isSelected()) {
                     dat[3] = ut.trim(rs.getString("cli_direc"));
                    modelo.addRow(dat);
                    lista.add(dat);
                }
            }
            // The connection is closed only after the loop succeeds; the result set is closed
            // after it.
            if(con!=null){
              con.close();
            }

            if(rs!=null){
              rs.close();
            }
          }catch (Exception e) {
            // Any failure, such as a SQL error or a bad star number, shows the exception text in a
            // message box. Rows added before the failure stay in the table and in lista.
            JOptionPane.showMessageDialog(null, "Error al buscar "+e);
            e.printStackTrace();
        } finally {
            java.awt.EventQueue.invokeLater(new Runnable() {
              public void run() {
                f.dispose();
              }
            });
        }
      }
    };
    n.start();
    f.show();
  }

    // Rates the client from 5 down to 1 star by the longest delay in days over their installments
    private int verNivel(String cli) {
        int dias = 0;
        int estrellas = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select vcta_fechavenci, vcta_fechapago, vcta_pagado from vencuota "
                    + "left join ventacre on vcta_nrocredito = venc_nro "
                    + "where vcta_numcuota>0 and vcta_cliente=? and venc_borrado =0 and venc_tipoperacion <> 7";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cli);
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                if(rs.getInt("vcta_pagado") == 1){
                    if(ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago")))) > dias) {
                        dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago"))));
                    }
                }else{
                    if(ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual())) > dias) {
                            dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual()));
                    }
                }
            }
            if(dias <= 0){
                estrellas = 5;
            }
            if(dias <= 8 && dias > 0){
                estrellas = 4;
            }
            if(dias <= 45 && dias > 8){
                estrellas = 3;
            }
            if(dias <= 90 && dias > 45){
                estrellas = 2;
            }
            if(dias >= 91){
                estrellas = 1;
            }
            if(con!=null){
              con.close();
            }
            if(rs!=null){
              rs.close();
            }
            return estrellas;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }

  /**
   * Clears the combo first so that repeated calls never duplicate entries, then lists every
   * employee returned by DAOEmpleado.listaEmpl.
   */
  private void addVendedor(int cod){
     cmbVendedor.removeAllItems();
     EmpleadoVO empleado = new EmpleadoVO();
     // Only a positive cod is stored; any other value leaves the VO's own initial code in place.
     if(cod > 0) {
       empleado.setCodigo(cod);
     }
     // With a positive code each item reads "code - nombre, apellido", and the matching employee
     // is selected. If no code matches, index stays 0 and the first employee is selected.
     if (empleado.getCodigo() > 0) {
       List<EmpleadoVO> lis = DAOEmpleado.listaEmpl();
       int index = 0;
       for (int i = 0; i < lis.size(); i++) {
         EmpleadoVO v = lis.get(i);
         cmbVendedor.addItem(v.getCodigo() + " - " + v.getNombre().trim() + ", " + v.getApellido().trim());
         if (empleado.getCodigo() == v.getCodigo()) {
           index = i;
         }
       }
       cmbVendedor.setSelectedIndex(index);
     } else {
       List<EmpleadoVO> lis = DAOEmpleado.listaEmpl();
       for (int c = 0; c < lis.size(); c++) {
         EmpleadoVO v = lis.get(c);
         cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
       }
     }
     cmbVendedor.setEnabled(true);
   }

  /**
   * InterfaceEmpleado callback: refills the seller combo with the employee of the given code
   * selected, following the positive-code rules of addVendedor.
   */
  @Override
  public void recCodigo(int codigo) {
    addVendedor(codigo);
  }

}
