/*
 * Lets an operator edit one employee's liquidation figures (commission, goal, other income, debt,
 * advance and IPS) and save them as a datos_liquidacion row. A caller puts the employee code into
 * the static txtempleado field and calls pasardatos. pasardatos loads the employee and any
 * existing row, fills the fields and sets id_liq. The ACTUALIZAR button then inserts a row when
 * id_liq is 0 and updates otherwise. vertotal can recompute the commission from that employee's
 * sales in the date range held in txtdesde1/txthasta1, turning dollar commissions into guaraníes
 * with the purchase rate read in the constructor. The static fields actualizado, emp, id_liq,
 * modelo and the text fields are shared by every instance.
 */
package View;

import Controler.DAOCotizacion;
import Controler.DAODatos_liquidacion;
import Controler.DAOEmpleado;

import Model.CotizacionVO;
import Model.Datos_liquidacionVO;
import Model.EmpleadoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import jdbc.CadConexion;
import jdbc.DB;

public class FormModificarDatosLiquidacion extends javax.swing.JDialog implements InterfaceSeguridad{
    
    /**
     * Row loaded by pasarID; its id is copied into id_liq only when it is greater than zero.
     */
    private Datos_liquidacionVO aprob;    
    /**
     * Decides insert or update in btnactualizarActionPerformed: 0 means no row exists for the
     * employee, so guardar inserts; any positive id makes actualizar update. Being static, it
     * keeps the value set by the last pasardatos call across dialog instances.
     */
    static int id_liq;
    /**
     * Result flag for the caller. formWindowOpened resets it to 0, and actualizar or guardar set
     * it to 1 only after a successful commit, so reading it after the modal dialog closes tells
     * whether anything was saved.
     */
    public static int actualizado = 0;
    /**
     * Employee found by pasardatos; btncobrarActionPerformed uses its code and cédula to open
     * credit collection for that employee.
     */
    public static EmpleadoVO emp;
    /**
     * User id received through Login; guardar stores it on the new row and btncobrar passes it on
     * to the collection form.
     */
    private int usuarios = 0;
    /**
     * Exchange rates kept as formatted text; vertotal parses the purchase rate back into a number
     * for each sale row.
     */
    private String c_dolarventa;
    private String c_dolarcompra;
    

    /**
     * The quotation is read once here, so every vertotal run during this dialog's life uses the
     * same rates. The ut helper already exists at this point because field initializers run before
     * the constructor body.
     */
    public FormModificarDatosLiquidacion(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        CotizacionVO cot = DAOCotizacion.consultar();
        c_dolarventa = ut.cambDecimal(cot.getDolarventa());
        c_dolarcompra = ut.cambDecimal(cot.getDolarcompra());
    }

    

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // These two fields are never added to a container, so the user cannot see or type into
        // them; their text has to be set through the static fields before btnver, btnadelanto or
        // btndefault use them as the from/to dates.
        txtdesde1 = new javax.swing.JTextField();
        txthasta1 = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtempleado = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtComision = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtmeta = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtotrosingresos = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtcuenta = new javax.swing.JTextField();
        btncobrar = new javax.swing.JButton();
        btnactualizar = new javax.swing.JButton();
        btnsalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        btnver = new javax.swing.JButton();
        txtadelanto = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtips = new javax.swing.JTextField();
        btnadelanto = new javax.swing.JButton();
        btndefault = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Opening the window calls formWindowOpened, which resets actualizado and puts focus in
        // the commission field.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("MODIFICAR DATOS EMPLEADO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 330, 20));

        txtempleado.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // Disabled so the employee code cannot be edited by hand; it comes from whoever opens the
        // dialog, and both save paths parse it as an integer.
        txtempleado.setEnabled(false);
        jPanel1.add(txtempleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 40, 70, -1));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel5.setText("COMISION:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 60, 320, 22));

        txtComision.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // The numeric fields share one pattern: on key press, Enter moves focus to the next field,
        // and on key release the text is reformatted with mascaraDecimal.
        txtComision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtComisionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtComisionKeyReleased(evt);
            }
        });
        jPanel1.add(txtComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 90, 230, 25));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel4.setText("META:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 120, 320, 22));

        txtmeta.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtmeta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtmetaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtmetaKeyReleased(evt);
            }
        });
        jPanel1.add(txtmeta, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, 320, 25));

        jLabel6.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel6.setText("OTROSINGRESOS:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 180, 320, 22));

        txtotrosingresos.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Besides the shared pattern, this field also filters typed characters through
        // soloDecimales, as txtadelanto does.
        txtotrosingresos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtotrosingresosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtotrosingresosKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtotrosingresosKeyTyped(evt);
            }
        });
        jPanel1.add(txtotrosingresos, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 210, 320, 25));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel3.setText("DEUDA:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 240, 320, 22));

        txtcuenta.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtcuenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtcuentaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtcuentaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtcuentaKeyTyped(evt);
            }
        });
        jPanel1.add(txtcuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 270, 270, 25));

        // Opens credit collection for the loaded employee so the debt can be checked or paid.
        btncobrar.setText("...");
        btncobrar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btncobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btncobrarActionPerformed(evt);
            }
        });
        jPanel1.add(btncobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(305, 270, 50, 25));

        btnactualizar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnactualizar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnactualizar.setText("ACTUALIZAR");
        btnactualizar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnactualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnactualizarActionPerformed(evt);
            }
        });
        btnactualizar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnactualizarKeyPressed(evt);
            }
        });
        jPanel1.add(btnactualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 450, 150, -1));

        btnsalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnsalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_cancelar1.png"))); // NOI18N
        btnsalir.setText("SALIR");
        btnsalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnsalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnsalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnsalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 450, 150, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel2.setText("CODIGO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(224, 40, 50, 20));

        // Shows the sales that make up the commission for the employee and date range.
        btnver.setText("...");
        btnver.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnver.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnverActionPerformed(evt);
            }
        });
        jPanel1.add(btnver, new org.netbeans.lib.awtextra.AbsoluteConstraints(268, 90, 40, 25));

        txtadelanto.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtadelanto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtadelantoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtadelantoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtadelantoKeyTyped(evt);
            }
        });
        jPanel1.add(txtadelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 330, 270, 25));

        jLabel7.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel7.setText("ADELANTO");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 310, 270, -1));

        jLabel8.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel8.setText("IPS");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 370, 320, -1));

        txtips.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtips.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtipsKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtipsKeyReleased(evt);
            }
        });
        jPanel1.add(txtips, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 400, 320, 25));

        btnadelanto.setText("...");
        btnadelanto.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnadelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnadelantoActionPerformed(evt);
            }
        });
        jPanel1.add(btnadelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(305, 330, 50, 25));

        // Recalculates the commission from sales data through vertotal and overwrites txtComision
        // with the result.
        btndefault.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_sincronizar.png"))); // NOI18N
        btndefault.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btndefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btndefaultActionPerformed(evt);
            }
        });
        jPanel1.add(btndefault, new org.netbeans.lib.awtextra.AbsoluteConstraints(318, 90, 40, 25));

        // The whole form sits on one 380x510 panel with absolute positions, so moving a control
        // means changing its AbsoluteConstraints.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 380, 510));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnsalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnsalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnsalirActionPerformed

    /**
     * Writes the six field values over the stored figures. The WHERE clause matches on
     * dl_empleado, not on id_liq, so every row for that employee gets the same values.
     */
    private void actualizar(){
            String sq = "UPDATE datos_liquidacion "+
                "   SET dl_comision=?, "+
                " dl_metas = ?, dl_otrosingresos = ? , "
                        + "dl_cuenta = ?, dl_adelanto = ?, dl_ips = ? " +
                " WHERE "+
                " dl_empleado=?";
            System.out.println(""+sq);
            boolean si = false;
            try {
                CadConexion.conectar();
                // Autocommit is turned off so the update is committed or rolled back as one unit.
                CadConexion.autocommit(false);
                PreparedStatement ps = CadConexion.getConn().prepareStatement(sq);
                // Placeholders 1 to 6 take the masked texts turned back into numbers, in the same
                // order as the SET list; placeholder 7 is the employee code.
                ps.setDouble(1, ut.cambNumero(txtComision.getText()));
                ps.setDouble(2, ut.cambNumero(txtmeta.getText()));
                ps.setDouble(3, ut.cambNumero(txtotrosingresos.getText()));
                ps.setDouble(4, ut.cambNumero(txtcuenta.getText()));
                ps.setDouble(5, ut.cambNumero(txtadelanto.getText()));
                ps.setDouble(6, ut.cambNumero(txtips.getText()));
                // An empty or non-numeric code throws NumberFormatException. The catch then rolls
                // back, shows the error, and returns with the dialog still open and actualizado
                // unchanged.
                ps.setInt(7, Integer.parseInt(txtempleado.getText().trim()));
                ps.executeUpdate();
                ps.close();
                CadConexion.commit();
                si = true;
            } catch (Exception e) {
                CadConexion.rollback();
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACI\u00d3N!!");
                // The finally block still runs after this return, so the connection is closed on
                // both paths.
                return;
            } finally {
                CadConexion.close();
            }
            if(si == true){
                JOptionPane.showMessageDialog(null, "Actualizado!");
            }            
            
        // Reached only after a successful commit, because the catch returns early.
        actualizado = 1;
        dispose();
    }
                

    
    /**
     * Inserts a new datos_liquidacion row built from the fields, stamped with today's date, the
     * machine name and the logged-in user. It runs in the same manual-commit transaction pattern
     * as actualizar.
     */
    private void guardar(){
        int id_aprovacion = 0;
        boolean hecho = false;
        try {
            
            CadConexion.conectar();
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            Datos_liquidacionVO datos = new Datos_liquidacionVO();              
                    
                datos.setDl_comision(ut.cambNumero(txtComision.getText()));
                datos.setDl_metas(ut.cambNumero(txtmeta.getText()));
                datos.setDl_otrosingresos(ut.cambNumero(txtotrosingresos.getText()));
                datos.setDl_cuentas(ut.cambNumero(txtcuenta.getText()));
                datos.setDl_fecha(ut.fechaActual());
                datos.setDl_empleado(Integer.parseInt(txtempleado.getText()));
                datos.setDl_usuario(usuarios);
                datos.setDl_pc(ut.nombrePC());
                datos.setDl_adelanto(ut.cambNumero(txtadelanto.getText()));
                datos.setDl_ips(ut.cambNumero(txtips.getText()));
                        
                // The insert is given the connection opened above so it takes part in this
                // transaction and is covered by the commit or rollback below.
                id_aprovacion = DAODatos_liquidacion.insert(con, datos);                
         
        CadConexion.commit();    
        // Set only after the commit succeeds, so the finally block shows the success message and
        // closes the dialog only when the row was really stored.
        hecho = true;
        } catch (Exception e) {
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACI\u00d3N!!");
            
            return;
        } finally {
            CadConexion.close();
            // Because this sits in finally, it runs after the connection is closed on both paths.
            // On failure hecho is still false, so only the error message from the catch is shown.
            if(hecho == true){
             JOptionPane.showMessageDialog(null, "Generados Correctamente!");
             actualizado = 1;
             dispose();
            }
        }
    }
    
    /**
     * Needs a numeric employee code already in txtempleado, or parseInt throws. When no row
     * exists, id_liq becomes 0 and the fields keep whatever text they had, so the next save
     * inserts.
     */
    public void pasardatos(){
        emp = DAOEmpleado.buscaEmpl(Integer.parseInt(txtempleado.getText()));
        int liq = DAODatos_liquidacion.idaprobacion(txtempleado.getText().trim());
        if(liq >0){
          pasarID(liq);
        }
        else{
          id_liq = 0;
        }
    }
    
    /**
     * Loads the row with the given id and copies its figures into the fields as formatted
     * decimals. The connection is closed before the fields are filled, so no database resource
     * stays open while Swing is updated.
     */
    public void pasarID(int codigo){
        
        try {
            CadConexion.conectar();
            aprob = DAODatos_liquidacion.busca(CadConexion.getConn(), codigo);
            CadConexion.close();
            
            // If the lookup returns a row with id 0, nothing is filled and id_liq keeps its
            // previous value.
            if(aprob.getDl_id()>0){
                id_liq = aprob.getDl_id();
                txtComision.setText(ut.cambDecimal(aprob.getDl_comision()));
                txtmeta.setText(ut.cambDecimal(aprob.getDl_metas()));
                txtotrosingresos.setText(ut.cambDecimal(aprob.getDl_otrosingresos()));
                txtcuenta.setText(ut.cambDecimal(aprob.getDl_cuentas()));
                txtadelanto.setText(ut.cambDecimal(aprob.getDl_adelanto()));
                txtips.setText(ut.cambDecimal(aprob.getDl_ips()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
    }
    
    private void btnactualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnactualizarActionPerformed
        // Example: pasardatos found no row, so id_liq is 0 and guardar inserts; if it had found
        // row 15, actualizar would update by employee instead.
        if(id_liq == 0){
            guardar();
        }else{
            actualizar();
        }
    }//GEN-LAST:event_btnactualizarActionPerformed

    /**
     * Shared formatter and parser for all numeric text. cambDecimal turns numbers into display
     * text and cambNumero reads that text back, so both must keep the same format.
     */
    private utGen ut = new utGen();
    private javax.swing.JButton btnactualizar;
    private javax.swing.JButton btnadelanto;
    private javax.swing.JButton btncobrar;
    private javax.swing.JButton btndefault;
    private javax.swing.JButton btnsalir;
    private javax.swing.JButton btnver;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    /**
     * These text fields are static, so each new dialog's initComponents replaces them. Code that
     * writes to them reaches the most recently created dialog.
     */
    public static javax.swing.JTextField txtComision;
    public static javax.swing.JTextField txtadelanto;
    public static javax.swing.JTextField txtcuenta;
    public static javax.swing.JTextField txtdesde1;
    public static javax.swing.JTextField txtempleado;
    public static javax.swing.JTextField txthasta1;
    public static javax.swing.JTextField txtips;
    public static javax.swing.JTextField txtmeta;
    public static javax.swing.JTextField txtotrosingresos;
    // End of variables declaration//GEN-END:variables

    private void txtotrosingresosKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtotrosingresosKeyTyped
        // Filters each typed character so the field only receives decimal input.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtotrosingresosKeyTyped

    private void txtotrosingresosKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtotrosingresosKeyReleased
        // Runs after every key release, so the field always shows the text as mascaraDecimal
        // formats it.
        txtotrosingresos.setText(ut.mascaraDecimal(txtotrosingresos.getText()));
    }//GEN-LAST:event_txtotrosingresosKeyReleased

    private void txtotrosingresosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtotrosingresosKeyPressed
        // Part of the Enter chain Comision, meta, otros ingresos, cuenta, adelanto, IPS, then the
        // ACTUALIZAR button.
        if(evt.getKeyCode()== evt.VK_ENTER){
            txtcuenta.requestFocus();
        }
    }//GEN-LAST:event_txtotrosingresosKeyPressed

    private void btnactualizarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnactualizarKeyPressed
        // Lets Enter on the focused button save, which closes the keyboard-only chain of fields.
        if(evt.getKeyCode()== evt.VK_ENTER){
            btnactualizar.doClick();
        }
    }//GEN-LAST:event_btnactualizarKeyPressed

    private void txtmetaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtmetaKeyPressed
        if(evt.getKeyCode()== evt.VK_ENTER){
            txtotrosingresos.requestFocus();
        }
    }//GEN-LAST:event_txtmetaKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        txtComision.requestFocus();
        // Reset on every opening so a value of 1 left by an earlier dialog is not mistaken for a
        // save in this one.
        actualizado = 0;
    }//GEN-LAST:event_formWindowOpened

    private void txtComisionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtComisionKeyPressed
        if(evt.getKeyCode()== evt.VK_ENTER){
            txtmeta.requestFocus();
        }
    }//GEN-LAST:event_txtComisionKeyPressed

    /**
     * Reformats the commission text as it is typed; vertotal also writes this field in the same
     * format through cambDecimal.
     */
    private void txtComisionKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtComisionKeyReleased
        txtComision.setText(ut.mascaraDecimal(txtComision.getText()));
    }//GEN-LAST:event_txtComisionKeyReleased

    private void txtmetaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtmetaKeyReleased
        txtmeta.setText(ut.mascaraDecimal(txtmeta.getText()));
    }//GEN-LAST:event_txtmetaKeyReleased

    private void txtcuentaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcuentaKeyPressed
        if(evt.getKeyCode()== evt.VK_ENTER){
            txtadelanto.requestFocus();
        }
    }//GEN-LAST:event_txtcuentaKeyPressed

    private void txtcuentaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcuentaKeyReleased
        txtcuenta.setText(ut.mascaraDecimal(txtcuenta.getText()));
    }//GEN-LAST:event_txtcuentaKeyReleased

    /**
     * Empty handler; the debt field has no character filter, only the mask applied on key release.
     */
    private void txtcuentaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcuentaKeyTyped
    }//GEN-LAST:event_txtcuentaKeyTyped

    private void btncobrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btncobrarActionPerformed
        // emp is set only by pasardatos, so this button does nothing until an employee with a
        // positive code has been loaded.
        if(emp != null){
            if(emp.getCodigo() > 0){
                FormCobroCred cobro = new FormCobroCred(null,true);
                // The collection form gets this dialog's user id, is pointed at the employee's
                // cédula, and then has its buttons enabled or disabled before it is shown.
                cobro.Login(usuarios, true, null);
                cobro.buscaCliente2(emp.getNumced());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
                
            }
            } 
    }//GEN-LAST:event_btncobrarActionPerformed

    private void txtadelantoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtadelantoKeyPressed
        if(evt.getKeyCode()== evt.VK_ENTER){
            txtips.requestFocus();
        }
    }//GEN-LAST:event_txtadelantoKeyPressed

    private void txtadelantoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtadelantoKeyTyped
        ut.soloDecimales(evt);   
    }//GEN-LAST:event_txtadelantoKeyTyped

    private void txtadelantoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtadelantoKeyReleased
        txtadelanto.setText(ut.mascaraDecimal(txtadelanto.getText()));
    }//GEN-LAST:event_txtadelantoKeyReleased

    private void btnverActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnverActionPerformed
        // The detail dialog gets the employee code and the from/to dates held in the hidden date
        // fields.
        FormDetalleComision dialog = new FormDetalleComision(this,true);
        dialog.pasarPro(txtempleado.getText(), txtdesde1.getText(), txthasta1.getText());
        dialog.show();
    }//GEN-LAST:event_btnverActionPerformed

    private void txtipsKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtipsKeyReleased
        txtips.setText(ut.mascaraDecimal(txtips.getText()));
    }//GEN-LAST:event_txtipsKeyReleased

    private void txtipsKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtipsKeyPressed
        if(evt.getKeyCode()== evt.VK_ENTER){
               btnactualizar.requestFocus();
            }
    }//GEN-LAST:event_txtipsKeyPressed

    private void btnadelantoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnadelantoActionPerformed
        // pasar is static and is called before setVisible, because a modal dialog blocks in
        // setVisible until it closes and would otherwise open without its filter.
        FormListadoAdelanto dialog = new FormListadoAdelanto(null, true, 0);
            FormListadoAdelanto.pasar(txtdesde1.getText().trim(), txthasta1.getText().trim(), txtempleado.getText());
            dialog.setVisible(true);
    }//GEN-LAST:event_btnadelantoActionPerformed

    private void btndefaultActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btndefaultActionPerformed
        // All three arguments are raw field text; vertotal trims and parses the code itself.
        vertotal(txtempleado.getText(), txtdesde1.getText(), txthasta1.getText());
    }//GEN-LAST:event_btndefaultActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Tries to switch to the Nimbus look and feel; if that fails, the error is logged and the
        // default look is kept.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormModificarDatosLiquidacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormModificarDatosLiquidacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormModificarDatosLiquidacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormModificarDatosLiquidacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Runs on the event dispatch thread as Swing requires. When launched standalone,
            // closing the dialog ends the JVM.
            public void run() {
                FormModificarDatosLiquidacion dialog = new FormModificarDatosLiquidacion(null, true);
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

    /**
     * Only the user id is kept; the login flag and user object are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }
    
    
    /**
     * Static table model shared by all instances; vertotal appends one row for each sale it reads.
     */
    public static TableModel modelo = new TableModel();
    
    /**
     * Totals the commissions on the employee's sales in the date range that are confirmed, not
     * deleted, not abandoned, not marked as third-party and whose commission is not yet collected.
     * It shows the total in txtComision and adds each sale to modelo.
     */
    void vertotal(String cod, String desde, String hasta){

        

        try {
    CadConexion.conectar();

    // The prv_fecha text and both bounds are compared after to_timestamp with dd/MM/yyyy, so the
    // date fields must use that pattern. prv_comisionmoneda sends the commission to the guaraní
    // column (1) or the dollar column (2); any other value adds 0 to both.
    String sql = " SELECT   prv_id as nroventa,   presupuesto_venta.prv_fecha as fecha,  \n" +
" presupuesto_venta.prv_cedula as cedula,   clientes.cli_nombre || ' ' ||   clientes.cli_apelli as cliente, \n" +
" presupuesto_venta.prv_vehiculo as chasis,  productos.pro_detalle as detalle,  case when ven_moneda = 1 then 'GUARANIES' when ven_moneda = 2 then 'DOLARES' else 'VERFICAR' END moneda, \n" +
" presupuesto_venta.prv_total as total, presupuesto_venta.prv_entregaminima as entregaminima, \n" +
" presupuesto_venta.prv_entregatotal as entregado,   presupuesto_venta.prv_vendedor || ' - ' || \n" +
" empleado.emp_nombre || ' ' ||    empleado.emp_apelli as vendedor,  \n" +
" case when prv_formadepago = 1 then 'CONTADO' when prv_formadepago = 2 then 'CREDITO' when prv_formadepago = 3 then \n" +
" 'CREDITO CON ENTREGA' end AS formadepago,   presupuesto_venta.prv_cantidadcuota as cantidadcuota,   presupuesto_venta.prv_saldo as saldo,  case when prv_comisionmoneda = 1 then prv_comision else 0 end as comisionguaranies, \n" +
"  case when prv_comisionmoneda = 2 then prv_comision else 0 end as comisiondolares,  \n" +
"   case when prv_comisionmoneda = 0 then 'INGRESAR MONEDA' \n" +
" when prv_comisionmoneda = 1 then 'GUARANIES' when  \n" +
"  prv_comisionmoneda = 2 then 'DOLARES' END AS monedacomision \n" +
" FROM ventacab,presupuesto_venta, clientes, empleado, productos \n" +
"WHERE   ventacab.ven_nropresupuesto = presupuesto_venta.prv_id AND  \n" +
"presupuesto_venta.prv_cedula = clientes.cli_cedula AND  \n" +
"presupuesto_venta.prv_vendedor = empleado.emp_nro AND ventacab.ven_desistioya = 0 AND \n" +
" prv_comisioncobrada=0 and presupuesto_venta.prv_vehiculo = productos.pro_codori AND " +
" ventacab.ven_confirmado = 1 AND   ventacab.ven_borrado = 0 AND ventacab.ven_tercero <> 1 AND   presupuesto_venta.prv_borrado = 0 and presupuesto_venta.prv_tecero <> 1  " +
" and to_timestamp(prv_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy')  and to_timestamp(?, 'dd/MM/yyyy')  \n"; 

                // This filter adds the third placeholder, so the parameter order below is from
                // date, to date, then vendor code.
                sql = sql  + "and prv_vendedor=?";

          sql = sql + " order by prv_vendedor ";
        
        System.out.println("Comision: " + sql );
        PreparedStatement ps = CadConexion.getConn().prepareStatement(sql);
        ps.setString(1, desde);
        ps.setString(2, hasta);
        // A blank or non-numeric code throws here; the catch only prints it, and txtComision keeps
        // its old value.
        ps.setInt(3, Integer.parseInt(cod.trim()));
        ResultSet rs = ps.executeQuery();
        
           double montototalguaranies = 0;
           double montototaldolares = 0;  
            double dolares = 0;
            double comision = 0;
            int cant = 0;
            
               while(rs.next()){
                   
                String nroventa = rs.getString("nroventa"); 
                String fecha = rs.getString("fecha");
                String cedula = rs.getString("cedula");
                String cliente = rs.getString("cliente");
                String chasis = rs.getString("chasis");
                String detalle = rs.getString("detalle");
                String moneda = rs.getString("moneda");
                double total = rs.getDouble("total");
                double entregaminima = rs.getDouble("entregaminima");
                double entregado = rs.getDouble("entregado");
                String vendedor = rs.getString("vendedor");
                String formadepago = rs.getString("formadepago");
                String cantidadcuota = rs.getString("cantidadcuota");
                double saldo = rs.getDouble("saldo");
                double comisionguaranies = rs.getDouble("comisionguaranies");
                double comisiondolares = rs.getDouble("comisiondolares");                 
                String monedacomision = rs.getString("monedacomision");
                
                // Running totals across all rows read so far, kept apart by currency until the
                // conversion below.
                montototalguaranies = montototalguaranies + comisionguaranies;
                montototaldolares = montototaldolares + comisiondolares;
                
                

                Object [] dat={nroventa,fecha,cedula,cliente,chasis,detalle,moneda,ut.cambDecimal(total),ut.cambDecimal(entregaminima),ut.cambDecimal(entregado),vendedor,formadepago,cantidadcuota,ut.cambDecimal(saldo),ut.cambDecimal(comisionguaranies),ut.cambDecimal(comisiondolares),monedacomision};
                
                modelo.addRow(dat);
                ut.cambNumero(c_dolarventa);
                // The purchase rate is parsed from the text stored in the constructor.
                double dolarcompra = ut.cambNumero(c_dolarcompra);
               // dollar commissions are converted at the purchase rate
               dolares = montototaldolares * dolarcompra;
               // Example: guaraní commissions 500000 and 0, dollar commissions 0 and 100, purchase
               // rate 7000. After the second row dolares is 700000 and comision is 1200000.
               comision = montototalguaranies + dolares; 
               
               // Written on every row, so the field ends up with the total after the last row.
               // With no matching sales the loop never runs and the field is not touched.
               txtComision.setText(ut.cambDecimal(comision));
                 cant ++;
               
               }
                 
                
           
                
                // Reached only when the query succeeds; both the result set and the statement are
                // closed before the shared connection is released.
                rs.close();
                ps.close();
                CadConexion.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        
    }

}
