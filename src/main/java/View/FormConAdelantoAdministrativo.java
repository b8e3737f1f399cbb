/*
 * Shows a modal Swing dialog that lists advance records and salary settlements between two
 * dd/MM/yyyy dates, shows their sum and can print them. The list can be limited to one employee
 * and to one of the combo's categories. Searching with F3, the search button or Enter on the end
 * date runs buscaAdelanto, which clears the table and then fills the shared table model, the lis
 * list and total from two queries in turn. Printing later reads lis and total, so it outputs
 * exactly what the last search kept. Every key listener hands its event to botonGen, so the
 * function-key shortcuts work from whichever component has focus.
 */
package View;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import Util.InterfaceEmpleado;
import Util.InterfaceOperacion;
import Util.TableModel;
import Util.replistadelanto;
import Util.utGen;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

public class FormConAdelantoAdministrativo extends javax.swing.JDialog implements InterfaceEmpleado, InterfaceOperacion {

    /**
     * Creates new form FormConAdelantoAdministrativo
     */
        
    public FormConAdelantoAdministrativo(Dialog parent, boolean modal, int tipo) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // tipo is stored after the table is set up; it is read only when a search runs, where it
        // becomes the ad_tipo condition of the adelanto query.
        this.tipo = tipo;
        txtDesde.setValue(ut.fechaActual());
        txtHasta.setValue(ut.fechaActual());
        // The employee filter starts off: the code field stays read-only and the F6 lookup button
        // disabled until the checkbox is ticked.
        chkEmpleado.setSelected(false);
        txtCodemp.setEditable(false);
        btnBus.setEnabled(false);
    }
        
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        try
        {
            // Each date field has its own mask formatter of the same pattern
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtDesde = new javax.swing.JFormattedTextField(mascara);
            jLabel7 = new javax.swing.JLabel();
            txtHasta = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        } catch (Exception e1) {
        }
        btnImprimir = new javax.swing.JButton();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtCodemp = new javax.swing.JTextField();
        btnBus = new javax.swing.JButton();
        txtNomempleado = new javax.swing.JTextField();
        chkEmpleado = new javax.swing.JCheckBox();
        btnRecuperar = new javax.swing.JButton();
        jComboBoxTipo = new javax.swing.JComboBox<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CONSULTA");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel6.setText("Desde");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeKeyPressed(evt);
            }
        });
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 20, 110, -1));

        jLabel7.setText("Hasta");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 20, -1, -1));

        txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaKeyPressed(evt);
            }
        });
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 20, 120, -1));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 400, 130, -1));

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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 120, -1));

        // This placeholder model with four empty rows is replaced by tabPopular as soon as
        // initComponents returns.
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
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 900, 260));

        lbTotal.setBackground(new java.awt.Color(153, 153, 255));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setText("0,00");
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 370, 150, 20));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 370, -1, -1));

        txtCodemp.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodemp.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodempFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodempFocusLost(evt);
            }
        });
        txtCodemp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodempKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodempKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodemp, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 60, 110, -1));

        btnBus.setText("F6 BUSCAR");
        btnBus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusActionPerformed(evt);
            }
        });
        btnBus.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBusKeyPressed(evt);
            }
        });
        jPanel1.add(btnBus, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 60, -1, -1));

        txtNomempleado.setEditable(false);
        jPanel1.add(txtNomempleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 60, 230, -1));

        chkEmpleado.setText("EMPLEADO");
        chkEmpleado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkEmpleadoActionPerformed(evt);
            }
        });
        jPanel1.add(chkEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 100, -1));

        btnRecuperar.setText("F11 SALIR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        btnRecuperar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnRecuperarKeyPressed(evt);
            }
        });
        jPanel1.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 400, 140, -1));

        // buscaAdelanto reads the combo's index, not its text: 0 keeps rows from both queries, 1
        // keeps only liquidaciones rows and 2 keeps only adelanto rows.
        jComboBoxTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "0 - TODOS", "1 - PAGO SALARIO", "2 - ADELANTO" }));
        jPanel1.add(jComboBoxTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 20, 220, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 924, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
                .addContainerGap())
        );

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the fixed 960 by 490 dialog; on a 1920 by 1080 screen it is placed at x 480, y
        // 295.
        setBounds((screenSize.width-960)/2, (screenSize.height-490)/2, 960, 490);
    }// </editor-fold>//GEN-END:initComponents

    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDesdeKeyPressed
        // Enter moves focus to the end date, and botonGen still runs afterwards so shortcut keys
        // work from this field too.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
            txtHasta.requestFocus();
        botonGen(evt);
    }//GEN-LAST:event_txtDesdeKeyPressed

    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtHastaKeyPressed
        // Enter on the end date clicks the search button, and botonGen still runs afterwards so a
        // function key in the same event is handled too.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
           btnBuscar.doClick();
        botonGen(evt);
    }//GEN-LAST:event_txtHastaKeyPressed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Nothing is printed until a search has kept at least one row; lis is null before the
        // first search and empty after a search that kept none.
        if(lis != null && lis.size() > 0) {
            String emp = "TODOS";
            if(chkEmpleado.isSelected() && !txtCodemp.getText().equals("") && Integer.parseInt(txtCodemp.getText()) > 0)
                emp = txtNomempleado.getText();
            // Only the first two of the four slots are filled: the header label and the total
            // formatted by ut.cambDecimal. The report receives the same row arrays that the table
            // shows.
            String dat[] = new String[4];
            dat[0] = emp;
            dat[1] = ut.cambDecimal(total);
            replistadelanto reporte = new replistadelanto();
            reporte.runReport(lis, dat);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscaAdelanto();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void txtCodempFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodempFocusGained
        // Selecting the whole code means the next typed digits replace it instead of appending.
        txtCodemp.selectAll();
    }//GEN-LAST:event_txtCodempFocusGained

    private void txtCodempFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodempFocusLost
        // An emptied field becomes "0", so the later parseInt calls read a number, and 0 counts as
        // no employee everywhere a positive code is required.
        if(txtCodemp.getText().length() == 0)
            txtCodemp.setText("0");
    }//GEN-LAST:event_txtCodempFocusLost

    private void txtCodempKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodempKeyPressed
        // Only Enter with a positive code triggers a lookup. busEmpleado fills the name on a hit
        // and leaves both fields unchanged on a miss, and isEmpleado then queries the employee
        // again to decide whether to show the warning.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER && txtCodemp.getText().length() > 0 && Integer.parseInt(txtCodemp.getText()) > 0) {
            busEmpleado(Integer.parseInt(txtCodemp.getText()));

            if(!isEmpleado()) {
                JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                txtCodemp.selectAll();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodempKeyPressed

    private void txtCodempKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodempKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCodempKeyTyped

    private void btnBusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBusActionPerformed
        // The lookup dialog is modal with this form as parent, so setVisible blocks here until
        // that dialog closes.
        FormConempleado form = new FormConempleado(this, true);
        form.setVisible(true);
    }//GEN-LAST:event_btnBusActionPerformed

    private void btnBusKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBusKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
            btnBus.doClick();
        botonGen(evt);
    }//GEN-LAST:event_btnBusKeyPressed

    private void chkEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkEmpleadoActionPerformed
        if(chkEmpleado.isSelected()) {
            txtCodemp.setEditable(true);
            btnBus.setEnabled(true);
            txtCodemp.requestFocus();
        } else {
            txtCodemp.setEditable(false);
            btnBus.setEnabled(false);
            txtCodemp.setText("0");
        }
    }//GEN-LAST:event_chkEmpleadoActionPerformed

    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRecuperarActionPerformed
        dispose();
    }//GEN-LAST:event_btnRecuperarActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
            btnBuscar.doClick();
        botonGen(evt);
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
            btnImprimir.doClick();
        botonGen(evt);
    }//GEN-LAST:event_btnImprimirKeyPressed

    private void btnRecuperarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnRecuperarKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
            btnRecuperar.doClick();
        botonGen(evt);
    }//GEN-LAST:event_btnRecuperarKeyPressed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        // The table only forwards key presses for the shortcuts, so F3 or F4 still work while a
        // row has focus.
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Nimbus is chosen when it is installed; otherwise the default look and feel stays,
            // and any failure while switching is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormConAdelantoAdministrativo.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormConAdelantoAdministrativo.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormConAdelantoAdministrativo.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormConAdelantoAdministrativo.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A standalone run uses tipo 0 and no parent, and closing the window through its
                // frame ends the JVM.
                FormConAdelantoAdministrativo dialog = new FormConAdelantoAdministrativo(null, true, 0);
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
    private javax.swing.JButton btnBus;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JCheckBox chkEmpleado;
    private javax.swing.JComboBox jComboBoxTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodemp;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JTextField txtNomempleado;
    // End of variables declaration//GEN-END:variables
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Holds the same seven-element row arrays that are added to the table; it is rebuilt on every
     * search and read by the print button.
     */
    private List<String []>lis;
    /**
     * Running sum of the amounts of the kept rows only, reset to 0 at the start of each search and
     * shown in lbTotal at the end.
     */
    private double total = 0;
    /**
     * Fixed at construction and concatenated into the adelanto query as the required ad_tipo
     * value.
     */
    private int tipo;

    /**
     * Popularizar tabla
     */
    private String col[] = {"NUMERO", "NRO. RECIBO", "OTORGADO POR", "MONTO", "A FAVOR DE", "FECHA Y HORA", "OBSERVACION"};
    /**
     * Installs the shared model with seven headers, matching the seven-element arrays that
     * buscaAdelanto builds for both queries. Column 0, the record number, gets a preferred width
     * of 50.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(50);
    }

    /**
     * Buscar empleados
     */
    private void busEmpleado(int codigo) {
        // Fills the code and the trimmed "nombre apellido" name only when the lookup returns an
        // employee with a positive code; a null result or a code of 0 or less leaves both fields
        // as they were.
        EmpleadoVO em = DAOEmpleado.buscaEmpl(codigo);
        if(em != null && em.getCodigo() > 0) {
            txtCodemp.setText(String.valueOf(em.getCodigo()));
            txtNomempleado.setText(ut.trim(em.getNombre())+" "+ut.trim(em.getApellido()));
        }
    }
    private boolean isEmpleado() {
        // Re-reads the code from the text field and looks it up again. A non-numeric text, or a
        // null lookup result that throws on getCodigo, ends in the catch and yields false, as does
        // a code of 0 or less.
        try {
            EmpleadoVO em = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodemp.getText()));
            if(em.getCodigo() <= 0)
                return false;
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * Implementacion de interfaces.
     */
    public void recCodigo(int codigo) {
        // This InterfaceEmpleado method takes a code and loads it into the form through the same
        // path that Enter in the code field uses.
        busEmpleado(codigo);
    }

    public void numOperacion(int numero) {
        // A value of 0 hides the exit button, and any other value hides the print button.
        if(numero == 0)
            btnRecuperar.setVisible(false);
        else
            btnImprimir.setVisible(false);
    }

    public void numOperaciones(int numero, String cliente) {
    }

    /*
    Asignar teclas rapidas
    */
    private void botonGen(KeyEvent e) {
        // Shortcut keys: F4 (print), F3 (search), F6 (employee lookup).
        if(e.getKeyCode() == KeyEvent.VK_F4)
            btnImprimir.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F3)
            btnBuscar.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F6)
            btnBus.doClick();
        // F2 clicks the exit button, which disposes the dialog, so any listener that calls
        // botonGen can close the form.
        if(e.getKeyCode() == KeyEvent.VK_F2)
            btnRecuperar.doClick();
    }

    /**
     * Buscar adelantos y sueldos
     */
    private void buscaAdelanto() {
        Connection cn = null;
        try {
            // Rows are removed from the last index down to 0, so each removal leaves the indexes
            // still to be removed unchanged.
            for(int i=modelo.getRowCount()-1; i >= 0; i--)
                modelo.removeRow(i);
            // The list and the total start empty on every search, so a failed query never leaves
            // rows from an earlier search in the printed report.
            lis        = new ArrayList<>();
            total      = 0;
            cn = Conexion.conectar();
            
            // Both dates are compared by converting the stored text and the masked field text with
            // the same day/month/year pattern, so the range includes both end days. Deleted
            // records (ad_borrado other than 0) are left out.
            String sql = "select * from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario "
                       + "where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') "
                       + "and to_timestamp(?, 'dd/MM/yyyy')  and ad_tipo = "+tipo+" ";

            //Si escogio empleado
            if(chkEmpleado.isSelected() && isEmpleado())
                sql += " and ad_empleado ="+Integer.parseInt(txtCodemp.getText()); 
            //Tipo de adelanto
            if(jComboBoxTipo.getSelectedIndex() > 0) {
                // Index 1 narrows the observation to text containing "salario" and index 2 to text
                // containing "adelanto"; ilike makes the match case-insensitive.
                if(jComboBoxTipo.getSelectedIndex() == 1)
                    sql += " and ad_observacion ilike'%salario%' ";
                else if(jComboBoxTipo.getSelectedIndex() == 2)
                    sql += " and ad_observacion ilike '%adelanto%' ";
            }
            // Only the adelanto rows are sorted by employee surname; the salary rows added later
            // keep the order the database returns.
            sql += " order by emp_apelli ";
            PreparedStatement ps = cn.prepareStatement(sql);
            // The two placeholders receive the masked text exactly as shown in the fields.
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet res = ps.executeQuery();
            while(res.next()) {
                // Column order follows the col headers: number, receipt, the user who granted it,
                // amount, the employee as surname then name, date plus time, and the observation.
                String str[] = new String[7];
                str[0] = res.getString("ad_nro");
                str[1] = res.getString("ad_nrorecibo");
                str[2] = ut.trim(res.getString("us_nombre"));
                str[3] = ut.cambDecimal(res.getDouble("ad_monto"));
                str[4] = ut.trim(res.getString("emp_apelli"))+" "+ut.trim(res.getString("emp_nombre"));
                str[5] = ut.trim(res.getString("ad_fecha"))+" "+ut.trim(res.getString("ad_hora"));
                str[6] = ut.trim(res.getString("ad_observacion"));
                // Rows are kept only for index 0 or 2. With index 1 the query still runs, but none
                // of its rows reach the table, the list or the total. For example, two advances of
                // 100 and 50 with index 1 add 0 to the total.
                if(jComboBoxTipo.getSelectedIndex() == 0 || jComboBoxTipo.getSelectedIndex() == 2) {
                    lis.add(str);
                    modelo.addRow(str);
                    total += res.getDouble("ad_monto");
                }
            }
            res.close();
            ps.close();
        } catch(Exception e) {
            // There is no return after the error, so the salary query below still runs and the
            // total label is still updated.
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos !!!");
            e.printStackTrace();
        }finally {
            if(cn != null) {
                try {
                    cn.close();
                } catch(Exception e) {
                }
            }
        }
        
        try {
            Connection con = Conexion.conectar();
            // This query does not get the tipo filter. Only the date range, liq_borrado = 0, the
            // chosen employee and the combo index decide which rows are kept.
            String sql = "select * from liquidaciones left join empleado on emp_nro = liq_empleado where "
                       + "to_timestamp(liq_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') "
                       + "and to_timestamp(?, 'dd/MM/yyyy') and liq_borrado = 0";
            // Computed once so that the added placeholder and the setInt call stay in step: three
            // parameters with the filter and two without.
            boolean filtraEmpleado = chkEmpleado.isSelected() && isEmpleado();
            if(filtraEmpleado)
                sql += " and liq_empleado = ?";
            System.out.println(sql);
            PreparedStatement pst = con.prepareStatement(sql);
            pst.setString(1, txtDesde.getText());
            pst.setString(2, txtHasta.getText());
            if(filtraEmpleado)
                pst.setInt(3, Integer.parseInt(txtCodemp.getText()));
            ResultSet rs = pst.executeQuery();
            while(rs.next()) {
                String dat[] = new String[7];
                dat[0] = rs.getString("liq_nro");
                // Settlements have no receipt, so "0" is shown. The employee's name fills both the
                // "granted by" and "in favor of" columns, in name-then-surname order, unlike the
                // adelanto rows.
                dat[1] = "0";
                dat[2] = ut.trim(rs.getString("emp_nombre")) + " "+ut.trim(rs.getString("emp_apelli"));
                dat[3] = ut.cambDecimal(rs.getDouble("liq_saldo"));
                dat[4] = ut.trim(rs.getString("emp_nombre")) + " "+ut.trim(rs.getString("emp_apelli"));
                dat[5] = ut.trim(rs.getString("liq_fecha"))+" "+ut.trim(rs.getString("liq_hora"));
                dat[6] = "SALARIO";
                // Salary rows are kept only for index 0 or 1 and are appended after every adelanto
                // row.
                if(jComboBoxTipo.getSelectedIndex() == 0 || jComboBoxTipo.getSelectedIndex() == 1) {
                    lis.add(dat);
                    modelo.addRow(dat);
                    total += rs.getDouble("liq_saldo");
                }
            }
            rs.close();
            con.close();
        } catch(Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar sueldos .!");
            ex.printStackTrace();
        }

         // Runs even if either query failed. Example: advances of 100 and 50 plus a settlement of
         // 1200 give 1350 with index 0, 150 with index 2 and 1200 with index 1, before
         // ut.cambDecimal formats the number.
         lbTotal.setText(ut.cambDecimal(total));
    }
}
