/*
 * A Swing dialog that lists open, not-deleted expenses and lets the operator void one of them. The
 * expenses can be filtered by date range, currency, user and reason text, and their total is
 * shown. The constructor builds the widgets, sets up the table columns, fills the user list and
 * sets both dates to today; opening the window runs the first search through busGasto. Voiding
 * asks for confirmation and collects a reason through FormMotAnulacion. Then, in one local
 * transaction, it records the annulment, marks the gasto, ingresoegreso, adelanto and linked
 * chaperia rows as deleted, and afterwards runs the statements returned for the remote database.
 * State shared across calls is modelo1 (the table rows), usuario (set by Login) and motivoExo (the
 * last reason entered).
 */
package formularios;

import Controler.DAOAnulacion;
import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.FormMotAnulacion;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Implements InterfaceSeguridad, whose Login supplies the acting user id; until Login is called
 * usuario stays 0, and that value is what gets written into the annulment and ingresoegreso
 * records.
 */
public class FormConAnularGastosXcajero extends JDialog implements InterfaceSeguridad {

    /**
     * Creates new form FormConAnularGastosXcajero
     */
    public FormConAnularGastosXcajero(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because tabPopular, carUsuario and the date setters all
        // use the widgets it creates.
        initComponents();
        tabPopular();
        carUsuario(0);
        // Both dates start at today, so the search run on window open shows only today's expenses
        // until the range is widened.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        tabla1.getTableHeader().setReorderingAllowed(false);
        this.motivoExo = "";
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();

        // The mask accepts two, two and four digits separated by slashes, matching the
        // 'dd/MM/yyyy' pattern busGasto passes to to_timestamp.
        try {MaskFormatter mascara=new MaskFormatter("##/##/####");
        txtFechainicial = new javax.swing.JFormattedTextField(mascara);
        txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        }catch(Exception e){}
        jLabel3 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        cmbUsuario = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbTotgasto = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtMotivo = new JTextFieldHint(new JTextField(),"FILTRAR POR MOTIVO DEL GASTO");
        jLabel6 = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtFechainicial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 119, -1));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, -1, -1));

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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(557, 30, 110, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "0 - TODOS", "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 30, 105, 20));

        jLabel4.setText("DESDE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 10));

        cmbUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUsuarioKeyPressed(evt);
            }
        });
        jPanel1.add(cmbUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, 130, -1));

        jLabel5.setText("USUARIO");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 10, 120, -1));

        jLabel7.setText("MONEDA");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 10, 100, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 670, 60));

        // Placeholder model; tabPopular replaces it with modelo1 and the real column headers.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 690, 190));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 360, -1, -1));

        lbTotgasto.setBackground(new java.awt.Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotgasto.setOpaque(true);
        getContentPane().add(lbTotgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 360, 200, 20));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 400, 130, 30));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("ANULAR GASTOS");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 600, 10));

        // Two listeners on the reason filter: Enter triggers the search button, and every key
        // release reruns the search, so the list narrows as the user types.
        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMotivoKeyReleased(evt);
            }
        });
        getContentPane().add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 130, 620, 25));

        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 40, 25));

        // This button performs the voiding, not printing; F4 reaches it through botonGen.
        btnImprimir.setText("ANULAR");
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
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 400, 130, 30));

        setSize(new java.awt.Dimension(739, 479));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter moves focus along the chain start date, end date, currency, search button; every key
     * handler also passes the event to botonGen so the function-key shortcuts work from that
     * field.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
            txtFechafinal.requestFocus();
        botonGen(evt);
}//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
            cmbMoneda.requestFocus();
        botonGen(evt);
}//GEN-LAST:event_txtFechafinalKeyPressed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnBuscar.requestFocus();
        botonGen(evt);
}//GEN-LAST:event_cmbMonedaKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        busGasto();
}//GEN-LAST:event_btnBuscarActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        // Enter on a focused button clicks it, the same as a mouse click or the space key.
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnBuscar.doClick();
        botonGen(evt);
}//GEN-LAST:event_btnBuscarKeyPressed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnImprimir.doClick();
        botonGen(evt);
}//GEN-LAST:event_btnImprimirKeyPressed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        botonGen(evt);
}//GEN-LAST:event_tabla1KeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnSalir.doClick();
        botonGen(evt);
}//GEN-LAST:event_btnSalirKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
}//GEN-LAST:event_btnSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        cmbMoneda.setSelectedIndex(0);
        busGasto();
}//GEN-LAST:event_formWindowOpened

    /**
     * Does nothing on an empty table, asks for a selection when none is made, and otherwise
     * confirms, collects a reason and voids the selected expense in a single transaction. After a
     * successful commit it runs the remote statements and refreshes the list.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        String  sqlNube = "";
        boolean hecho = false;
        if(modelo1.getRowCount() > 0)
        {
            if(tabla1.getSelectedRow() > -1)
            {
                try
                {
                    int i = tabla1.getSelectedRow();
                    // Both getSelectedRow and getValueAt work in view coordinates, so the code is
                    // right even when the rows are sorted or filtered. The cast holds because
                    // busGasto fills every cell with a String.
                    String cod = (String)tabla1.getValueAt(i, 0);

                    DialogoAviso d = new DialogoAviso(this,true,"Desea Anular Gasto realizado nro:"+cod);
                    d.show();
                    if(d.getReturnStatus()==DialogoAviso.RET_OK){
                        CadConexion.conectar();
                        // With autocommit off, the annulment record and every update below commit
                        // together or are rolled back together.
                        CadConexion.autocommit(false);
                        Connection con = CadConexion.getConn();
                        PreparedStatement ps = null;
                        FormMotAnulacion f = new FormMotAnulacion(null, true);
                        f.setRollback(true);
                        // The reason dialog receives the expense number and the acting user; once
                        // it closes, its annulment object supplies the reason and is what
                        // DAOAnulacion stores.
                        f.pasDatos(7, Integer.parseInt(cod), usuario);
                        f.show();
                        // Any failure reading the reason, such as the dialog returning no
                        // annulment, leaves an empty reason, which leads to the "no reason"
                        // message below.
                        try{ this.motivoExo = ut.trim(f.getAnulacion().getMotivo());}catch(Exception e){this.motivoExo=""; e.getMessage();}
                        // The trimmed reason must be longer than five characters: "ERROR" (5
                        // characters) is rejected, "ERROR 1" (7) is accepted. When it is rejected,
                        // nothing is written in this branch.
                        if(this.motivoExo.length()>5){
                            DAOAnulacion.alta(con,f.getAnulacion());


                            // Voiding is a soft delete: the expense row stays in place with
                            // g_borrado set to 1, which busGasto's g_borrado=0 condition then
                            // excludes.
                            String sql = "UPDATE gasto SET g_borrado=1 WHERE g_nro="+cod;
                            ps = con.prepareStatement(sql);
                            ps.execute();
                            ps.close();
                            
                            // Only cash movements whose origin is 'GASTO' and whose operation code
                            // is this expense are marked. The deletion time, machine name and user
                            // go into the same row, and the reason is bound as a parameter.
                            String an = "UPDATE ingresoegreso SET ie_fechaelimina='"+ut.fechaActual()+" "+ut.getHora()+"', ie_maquinaelimina='"+ut.nombrePC()+"', ie_usuarioelimina="+usuario+", ie_borrado=1, ie_motivoelimina=? WHERE ie_codoperacion="+cod+" and ie_origen='GASTO'";
                            ps = con.prepareStatement(an);
                            ps.setString(1, motivoExo);
                            ps.execute();
                            ps.close();
                            
                            // Advances tied to this expense through ad_codgasto are soft-deleted
                            // in the same transaction.
                            String anAdelanto = "UPDATE adelanto SET ad_borrado=1 WHERE ad_codgasto="+cod;
                            ps = con.prepareStatement(anAdelanto);
                            ps.execute();
                            ps.close();

                            // The chaperia updates run on this same connection, so they are part
                            // of the transaction; the returned text holds the remote statements to
                            // run after the commit.
                            sqlNube = anulacionChaperia(con, cod);

                            CadConexion.commit();
                            // Set only after the commit succeeds; the finally block uses it to
                            // decide whether to run the remote update and show success.
                            hecho = true;
                        }else{
                            JOptionPane.showMessageDialog(null, "No se ingreso un motivo para la anulacion!!");
                        }
                    }
                }catch (Exception e)
                {
                    // Any exception from the annulment insert or the updates undoes all of them,
                    // so the expense is never left partly voided.
                    CadConexion.rollback();
                    JOptionPane.showMessageDialog(null, "Error al anular el gasto, no se realizo la anulacion!!");
                    e.printStackTrace();
                }
                finally
                {
                    // The connection is closed on every path. The remote update runs only after
                    // the local commit, so a failure there does not undo the local voiding.
                    CadConexion.close();
                    if(hecho)
                    {
                        //UPDATE BASE DE DATOS REMOTA
                        if(!sqlNube.equals("")){
                            System.out.println(sqlNube);
                            ut.executeSQLNUBE(sqlNube);
                        }
                        JOptionPane.showMessageDialog(null, "Gasto anulado con exito!!");
                        // Refreshing removes the voided expense from the list, because it now has
                        // g_borrado=1.
                        busGasto();
                    }
                }
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Favor seleccionar un gasto a ser anulado!!");
            }
        }
}//GEN-LAST:event_btnImprimirActionPerformed

    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMotivoKeyPressed

        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMotivoKeyPressed

    private void txtMotivoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMotivoKeyReleased
        

        busGasto();
    }//GEN-LAST:event_txtMotivoKeyReleased

    private void cmbUsuarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUsuarioKeyPressed
        // Enter has no action in the user list; only the shortcuts in botonGen apply.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
        }
        botonGen(evt);

    }//GEN-LAST:event_cmbUsuarioKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch with a throwaway parent frame; closing the window ends the
                // JVM. No Login call is made here, so usuario remains 0.
                FormConAnularGastosXcajero dialog = new FormConAnularGastosXcajero(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbUsuario;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotgasto;
    private javax.swing.JTable tabla1;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private javax.swing.JTextField txtMotivo;
    // End of variables declaration//GEN-END:variables

    private TableModel modelo1 = new TableModel();
    /**
     * Shared helper used for current date and time, machine name, trimming, number formatting and
     * running remote SQL.
     */
    private utGen ut = new utGen();
    /**
     * Sum of the raw amounts from the last search; busGasto resets it to 0 before adding.
     */
    private double totgasto;
    private int usuario = 0;
    private String motivoExo = "";
    /**
     * Loaded once when the dialog is constructed, through DAOPanControl.busca().
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Installs modelo1 on the table with four headers and no rows, sets the column widths with the
     * reason column widest, and makes RenderGenerico the renderer for every Object-typed column.
     */
    private void tabPopular(){

        tabla1.setModel(modelo1);
        String []col = new String [4];
        col[0]="NRO. GASTO";
        col[1]="FECHA";
        col[2]="MOTIVO";
        col[3]="MONTO";
        modelo1.setDataVector(null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(85);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(450);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(120);
        tabla1.setDefaultRenderer(Object.class, new RenderGenerico());
    }
    /**
     * Copy of the rows added by the last search, in the same order they were added to modelo1; a
     * new list is built on each search.
     */
    private List<String[]> lis;
    /**
     * Clears the table and rebuilds it from a query built out of the current filters. Only rows
     * with g_cierre=0 and g_borrado=0 are considered. For example, user "3 - ANA" with currency "1
     * - GUARANI" adds " and g_usuario =3 and g_moneda = 1". The query then adds the reason and
     * date range and orders the rows by expense number.
     */
    private void busGasto(){

        this.totgasto = 0;
        this.lis = new ArrayList<String[]>();

        // Removing from the last row to the first keeps the indexes of the rows still to be
        // removed from shifting.
        for(int i = modelo1.getRowCount()-1; i>=0;i--)
            modelo1.removeRow(i);
        String sql="select g_nro,trim(g_fecha)g_fecha,trim(g_fechacarga)g_fechacarga,trim(g_numfactura)g_numfactura, "+
        "g_moneda,g_monto,g_usuario,trim(g_motivo)g_motivo,trim(g_caja)g_caja,g_tipgasto,g_valor, g_ingresoencaja "+
        "from gasto where g_cierre=0 and g_borrado=0 ";
        if (cmbUsuario.getItemCount()>0 && cmbUsuario.getSelectedIndex()>0 ){
            String [] t = (cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString()).split(" - ");
            sql+= " and g_usuario ="+t[0];
        }

        if(cmbMoneda.getSelectedIndex()>0){
            String mone=(String)cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
            String[]temp = new String[2];
            temp = mone.split(" - ");
            sql=sql.concat(" and g_moneda = "+temp[0]);
        }
        // The filter text is trimmed and upper-cased, and PostgreSQL's ilike matches regardless of
        // case. Typing "taller" adds " and g_motivo ilike '%TALLER%'".
        if (txtMotivo.getText().length()>0) {
            // comillas duplicadas para no romper el literal SQL
            sql += " and g_motivo ilike '%"+txtMotivo.getText().trim().toUpperCase().replace("'", "''")+"%'";
        }
        // Both the stored g_fecha text and the two field values are parsed with the same
        // dd/MM/yyyy pattern, so the comparison is by date rather than by string. BETWEEN includes
        // both end dates.
        sql=sql.concat(" and to_timestamp(g_fecha,'dd/MM/yyyy') between to_timestamp('"+txtFechainicial.getText().replace("'", "''")+"','dd/MM/yyyy') and to_timestamp('"+txtFechafinal.getText().replace("'", "''")+"','dd/MM/yyyy')");
        sql+= " order by g_nro";
        List<GastoVO> lisgasto = DAOGasto.lis_gastoSQL(sql);
        for(int i=0;i<lisgasto.size();i++){
            GastoVO gasto = lisgasto.get(i);
            String [] dat=new String[4];
            dat[0]=String.valueOf(gasto.getCodigo());
            dat[1]=gasto.getFecha();
            dat[2]=gasto.getMotivo();
            // The cell shows the amount formatted by cambDecimal, while the total adds up the raw
            // double, so the total is not affected by rounding in the displayed text.
            dat[3]=ut.cambDecimal(gasto.getMonto());
            modelo1.addRow(dat);
            lis.add(dat);
            this.totgasto+=gasto.getMonto();
        }


        // Adds swingbits column-filter popups and search to the table header. A new TableRowSorter
        // is then installed with Comparador on every column, and this is repeated on each search.
        JTable tb = TableRowFilterSupport.forTable(tabla1).searchable(true).apply();
        TableRowSorter sorter =new TableRowSorter(tb.getModel());
        for(int i = 0; i<tb.getColumnCount();i++){  sorter.setComparator(i,new Comparador());}
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
            }
        });
        tb.setRowSorter(sorter);

        // The total covers every row returned by the query; filtering rows through the header
        // popups does not change it.
        lbTotgasto.setText(ut.cambDecimal(totgasto));
    }
    /**
     * Only the numeric user id is kept; the login flag and UsuarioVO arguments are not read here.
     */
    public void Login(int usuarios,boolean login,UsuarioVO usua){

        this.usuario = usuarios;
    }


    /**
     * Central shortcut handler called by every key listener: F11 and Escape click the exit button
     * (which disposes the dialog), F3 clicks search and F4 clicks void.
     */
    private void botonGen(KeyEvent e){

        if (e.getKeyCode() ==  KeyEvent.VK_F11)
                btnSalir.doClick();
         if (e.getKeyCode() ==  KeyEvent.VK_F3)
                btnBuscar.doClick();
         if (e.getKeyCode() ==  KeyEvent.VK_F4)
                btnImprimir.doClick();
         if (e.getKeyCode() ==  KeyEvent.VK_ESCAPE)
                btnSalir.doClick();


    }
    private void carUsuario(int codigo){
        System.err.println("codigo : "+codigo);
        cmbUsuario.removeAllItems();
        cmbUsuario.addItem("TODOS");
        try {
            // Uses Conexion rather than CadConexion, so this lookup does not touch the connection
            // used for voiding.
            Connection con= Conexion.conectar();
            String sql="select us_nro,trim(us_nombre)us_nombre from usuario where us_borrado = 0 order by us_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();

            int index=0;
            int i=1;
            while(rs.next()){
                // The "nro - nombre" format matches the " - " split that busGasto uses to get the
                // user id.
                cmbUsuario.addItem(ut.trim(rs.getString("us_nro")+" - "+ut.trim(rs.getString("us_nombre"))));
                if((codigo!=0) && (codigo == rs.getInt("us_nro"))){
                    index=i;
                    System.err.println("print : "+index);
                }
                i++;
            }
                cmbUsuario.setSelectedIndex(index);
                rs.close();
                con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
        }
    }


    /**
     * Finds the chaperia payments made by this expense and, through a left join, the vehicle
     * expense matching the same expense and chassis (the text before " - ", trimmed and
     * upper-cased). It builds local updates that soft-delete those rows and subtract the vehicle
     * cost from the product whose pro_codori is that chassis. It runs these updates on the
     * caller's connection, inside the caller's transaction, and returns remote updates that reduce
     * each chaperia's delivered amount and set its estado to 1.
     */
    private String anulacionChaperia(Connection con, String codigoGasto) throws Exception {
        String updateLocal = "";
        String updateNube  = "";
        PreparedStatement ps;
        ResultSet rs;

        String sql = "select \n"
                + "pgc_id id_pago_chaperia,upper(trim(split_part(pgc_chasis,' - ',1))) chasis,\n"
                + "pgc_monto monto_pago_chaperia,\n"
                + "pgc_codigo id_chaperia,\n"
                + "COALESCE(gv_codigo,0) id_gasto_vehiculo,\n"
                + "COALESCE(gv_totalcompra,0)  gv_totalcompra\n"
                + "from  pagochaperia\n"
                + "left join gastos_vehiculo on  gv_codigogasto=pgc_codigo_gasto and upper(trim(gv_vehiculo))=upper(trim(split_part(pgc_chasis,' - ',1)))\n"
                + "where pgc_codigo_gasto=" + codigoGasto;
        ps = con.prepareStatement(sql);
        rs = ps.executeQuery();
        while (rs.next()) {
            Integer idPagoChaperia     = rs.getInt("id_pago_chaperia");
            String chasis              = rs.getString("chasis");
            Integer idChaperia         = rs.getInt("id_chaperia");
            double montoPagoChaperia   = rs.getDouble("monto_pago_chaperia");
            // COALESCE turns an unmatched left join into 0, so a value above 0 means a vehicle
            // expense was found.
            Integer idGastoVehiculo    = rs.getInt("id_gasto_vehiculo");
            double totalCompra         = rs.getDouble("gv_totalcompra");
            
            updateLocal += "update pagochaperia set pgc_borrado=1 where pgc_id="+idPagoChaperia+";\n"; 
            // For example, a payment of 150000 on chaperia 12 adds "UPDATE chaperias SET
            // entrega=entrega - 150000.0, fechaultimaentrega='', estado=1 WHERE id=12;", because
            // the double is printed with a ".0".
            updateNube  += "UPDATE chaperias SET entrega=entrega - "+montoPagoChaperia+", fechaultimaentrega='', estado=1 WHERE id="+idChaperia+";\n";
            
            if (idGastoVehiculo > 0) {
                updateLocal += "update gastos_vehiculo set gv_borrado=1 where gv_codigo="+idGastoVehiculo+";\n";
                // Quotes in the chassis are doubled so that the value stays one SQL literal.
                updateLocal += "update productos set pro_totalcompra = pro_totalcompra - "+totalCompra+" where upper(trim(pro_codori)) = '"+(chasis == null ? null : chasis.replace("'", "''"))+"';\n";
            }
        }
        rs.close();
        ps.close();

        // All accumulated local statements are sent together in one call as semicolon-separated
        // SQL, so they run under the caller's uncommitted transaction.
        ps = con.prepareStatement(updateLocal);
        System.out.println(updateLocal);
        ps.executeUpdate();
        ps.close();

        // Only the remote statements are returned; the caller runs them after its commit.
        return updateNube;
    }

}
