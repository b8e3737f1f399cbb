/*
 * Records a single cash movement for the painting side of the business, either money coming in
 * (other income) or money going out (expense), through a modal Swing dialog. The caller builds the
 * dialog, calls the static pasarDatos to pick the direction, title the form and fill the type
 * combo, and calls Login to set the user. Saving first commits an income or expense row through
 * its DAO in its own transaction and keeps the returned operation code. For cash payment it then
 * writes a linked cash-movement row through DAOEntrasale. Several components and the direction
 * flag are static, so every instance shares them and they hold the widgets of the dialog built
 * last.
 */
package formularios.Pinturas;

import Controler.DAOEntrasale;
import Controler.DAOGasto_Pintura;
import Controler.DAOIngresos_Pintura;
import Controler.DAOTip_gasto_pintura;
import Controler.DAOTipo_Ingreso_Pintura;

import Model.EntrasaleVO;
import Model.Gasto_PinturaVO;
import Model.Otros_Ingresos_PinturaVO;
import Model.Tipo_Gasto_PinturaVO;
import Model.Tipo_Ingreso_PinturaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import jdbc.CadConexion;

/**
 * Implements InterfaceSeguridad only through Login, which stores the user id written into every
 * saved row and handed to the type-administration dialogs.
 */
public class EntradaosalidaPintura extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * The parent may be null, as main passes; with modal true, showing the dialog blocks the
     * caller until dispose.
     */
    public EntradaosalidaPintura(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }
    
    /**
     * Places all widgets at fixed pixel positions with AbsoluteLayout and wires each listener to
     * the handler methods below. It also reassigns the static combo and label fields, so
     * pasarDatos must run after this constructor, never before any dialog exists.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        // The chooser shows dates as dd/MM/yyyy with a digit-slot mask and a blank placeholder;
        // the same pattern formats the date for each saved row.
        txtFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        label = new javax.swing.JLabel();
        lbltipo = new javax.swing.JLabel();
        jchecktipo = new javax.swing.JComboBox<>();
        btnagregartipo = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jcfpago = new javax.swing.JComboBox<>();
        txtfactura = new javax.swing.JFormattedTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("FECHA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 96, 25));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 220, 127, -1));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jButton2.setText("SALIR");
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        // Turning off input verification lets SALIR take the click even when the focused field
        // would refuse to give up focus.
        jButton2.setVerifyInputWhenFocusTarget(false);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 220, 127, -1));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        jButton3.setText("CANCELAR");
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 220, 127, -1));

        jLabel2.setText("MONTO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 96, 25));

        txtMonto.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // The amount always starts at 0, and formWindowOpened, CANCELAR and a successful save put
        // it back to the same text.
        txtMonto.setText("0");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 140, 210, 25));

        jLabel3.setText("DETALLE");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 96, 25));

        txtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 180, 593, 25));

        txtFecha.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 50, 150, 25));

        ((javax.swing.JTextField)txtFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {            public void keyPressed(KeyEvent e){                
                // Enter in the date editor moves to the amount, starting the Enter chain date,
                // amount, detail, GUARDAR.
                if (e.getKeyChar()=='\n')
                    txtMonto.requestFocus();
            }
        });
        // Defaults to today; if getDate returns null, formatting it inside insertgasto or
        // insertIngresos throws, and their catch turns that into the could-not-save message.
        txtFecha.setDate(new Date());

        label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text; pasarDatos replaces it with the direction title.
        label.setText("jLabel4");
        getContentPane().add(label, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 700, 20));

        lbltipo.setText("GASTO:");
        getContentPane().add(lbltipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 90, 20));

        getContentPane().add(jchecktipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 100, 210, -1));

        btnagregartipo.setText("....");
        btnagregartipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnagregartipoActionPerformed(evt);
            }
        });
        getContentPane().add(btnagregartipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 100, 40, -1));

        jLabel4.setText("NRO. FACTURA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 40, 100, 30));

        jLabel5.setText("F. DE PAGO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 100, 90, 20));

        // The save logic reads this combo's index: 0 (EFECTIVO) writes the cash-movement row, 1
        // (BANCO) skips it. It starts at index 0, which is also what income saves see, because
        // pasarDatos hides the combo for income.
        jcfpago.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "EFECTIVO", "BANCO" }));
        getContentPane().add(jcfpago, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 100, 200, -1));
        try {
            // Mask of three digit groups of 3, 3 and 7; a ParseException only arises from a
            // malformed pattern and is just printed, leaving the field unmasked.
            txtfactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("###-###-#######")));
        } catch(ParseException ex){
            ex.printStackTrace();
        }
        txtfactura.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtfacturaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtfacturaFocusLost(evt);
            }
        });
        txtfactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtfacturaKeyPressed(evt);
            }
        });
        getContentPane().add(txtfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 210, 30));

        setSize(new java.awt.Dimension(746, 346));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // Validation runs in this order: a positive amount, a non-empty detail, then a selected
        // type. Nothing is written to the database until all pass.
        if(ut.cambNumero(txtMonto.getText())>0){
            if(txtDescripcion.getText().length()>0){
                // Index 0 is the "0- SELECCIONE" placeholder added by addItemgastos and
                // addItemingresos, so only a real type passes; the <= also rejects -1 when the
                // combo is empty.
                if(jchecktipo.getSelectedIndex()<=0){
                    JOptionPane.showMessageDialog(null,"Seleccione un tipo!!!");
                    return;
                }
                EntrasaleVO entrasale_pintura = new EntrasaleVO();
                // Items are built as code + " - " + description, so the first piece is the numeric
                // type code, e.g. "12 - VARIOS" gives 12. The placeholder never reaches here: it
                // lacks the " - " separator, and index 0 was rejected above.
                String[] cod=jchecktipo.getSelectedItem().toString().split(" - ");
                int tipo=Integer.parseInt(cod[0]);
                entrasale_pintura.setEs_descripcion(txtDescripcion.getText());                
                entrasale_pintura.setEs_moneda(1);
                // Income is booked as a debit with type 1, anything else as a credit with type 2.
                // The detail row is inserted first so that cod_operacion already holds its code
                // when the cash row copies it further down.
                if(origen==1){
                    //Entrada de dinero
                    entrasale_pintura.setEs_debito(ut.cambNumero(txtMonto.getText()));
                    entrasale_pintura.setEs_credito(0);
                    entrasale_pintura.setEs_tipo(1);
                    // A failed insert has already rolled back and shown its message, so returning
                    // leaves the dialog open with the entered data.
                    if(!insertIngresos(tipo)){
                        return;
                    }
                }else{
                    entrasale_pintura.setEs_debito(0);
                    entrasale_pintura.setEs_credito(ut.cambNumero(txtMonto.getText()));
                    entrasale_pintura.setEs_tipo(2);
                    // The payment index goes along so insertgasto can report success itself for
                    // BANCO, where no later message appears.
                    if(!insertgasto(tipo,jcfpago.getSelectedIndex())){
                        return;
                    }
                }                
                entrasale_pintura.setEs_pc(ut.fechaActual());              
                
                // Same dd/MM/yyyy text as the detail rows, so both records carry matching dates.
                entrasale_pintura.setEs_fecha(new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()));
                entrasale_pintura.setEs_borrado(0);
                entrasale_pintura.setEs_hora(ut.getHora());
                entrasale_pintura.setEs_venta(0);
                entrasale_pintura.setEs_usuario(usuario);
                // Links this cash row to the income or expense row committed just before.
                entrasale_pintura.setEs_codigo_operacion(cod_operacion);
                // Only cash payments produce a cash-movement row; a bank expense is already fully
                // saved by insertgasto, so the dialog just closes. The detail row was committed
                // earlier, in a separate transaction from this insert.
                if (jcfpago.getSelectedIndex()==0){
                    if(DAOEntrasale.insertPintura(entrasale_pintura)){
                        JOptionPane.showMessageDialog(null,"Guardado correctamente!");
                        txtMonto.setText("0");
                        txtDescripcion.setText("");
                        txtMonto.requestFocus();
                        dispose();
                    }
                }else{
                    dispose();
                }                
            }else{
                JOptionPane.showMessageDialog(null,"Ingrese Detalle!!!");
            }
        }else{
            JOptionPane.showMessageDialog(null,"Ingrese un Monto!!!");
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * CANCELAR clears only amount and detail and keeps the dialog open; date, type, payment and
     * invoice keep their values.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        txtMonto.setText("0");
        txtDescripcion.setText("");
        txtMonto.requestFocus();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDescripcion.requestFocus();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    /**
     * Enter from the detail moves focus to GUARDAR, where btnGuardarKeyPressed turns the next
     * Enter into a click.
     */
    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            btnGuardar.requestFocus();
        }
    }//GEN-LAST:event_txtDescripcionKeyPressed

    /**
     * doClick fires the same action listener as a mouse click, so Enter on the focused button
     * saves through btnGuardarActionPerformed.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            btnGuardar.doClick();
        }
    }//GEN-LAST:event_btnGuardarKeyPressed

    /**
     * Runs when the window first opens, resetting amount and detail and putting the cursor in the
     * amount field; the date keeps the default set in initComponents.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        txtMonto.setText("0");
        txtDescripcion.setText("");
        txtMonto.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Gets each keyTyped event, the stage at which consuming an event keeps the character out of
     * the text, and hands it to ut.soloDecimales.
     */
    private void txtMontoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    /**
     * After every key release the whole text is replaced by ut.mascaraDecimal's result, so the
     * content can change while the user types.
     */
    private void txtMontoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    /**
     * Blank text becomes "0" first so the conversion below always gets a value; then the text is
     * replaced by ut.cambDecimal2 applied to ut.cambNumero's result.
     */
    private void txtMontoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        if(txtMonto.getText().equals("")){
            txtMonto.setText("0");
        }
        txtMonto.setText(ut.cambDecimal2(ut.cambNumero(txtMonto.getText())));
    }//GEN-LAST:event_txtMontoFocusLost

    /**
     * Opens the income-type or expense-type administration dialog for the current direction. Being
     * modal, show blocks until it closes; the combo is then reloaded with code 0 so new types
     * appear and the selection goes back to the placeholder, unless a type has code 0.
     */
    private void btnagregartipoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnagregartipoActionPerformed
        if(origen==1){ //OTROS INGRESOS
            FormAdministrarIngresos dialog =new FormAdministrarIngresos(null,true);
            dialog.Login(usuario, true, null);
            dialog.show();
            addItemingresos(0);
        }else{ //GASTOS VARIOS            
            FormAdministrarGasto dialog =new FormAdministrarGasto(null,true);
            dialog.Login(usuario, true, null);
            dialog.show();
            addItemgastos(0);
        }
    }//GEN-LAST:event_btnagregartipoActionPerformed

    private void txtfacturaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtfacturaFocusGained
        
    }//GEN-LAST:event_txtfacturaFocusGained

    private void txtfacturaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtfacturaFocusLost
        
    }//GEN-LAST:event_txtfacturaFocusLost

    /**
     * Enter in the invoice field jumps to the amount, skipping the type and payment combos.
     */
    private void txtfacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtfacturaKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtMonto.requestFocus();
        }
    }//GEN-LAST:event_txtfacturaKeyPressed

    /**
     * Standalone launch with no parent; pasarDatos and Login are never called, so origen stays 0
     * (expense path), the type combo has no items, and closing the window ends the JVM.
     */
    public static void main(String args[]) {
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                EntradaosalidaPintura dialog = new EntradaosalidaPintura(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    public static utGen ut=new utGen();
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnagregartipo;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    /**
     * These five components are static so that pasarDatos, addItemgastos and addItemingresos can
     * reach them without an instance; each constructor overwrites them.
     */
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JComboBox<String> jcfpago;
    public static javax.swing.JComboBox<String> jchecktipo;
    public static javax.swing.JLabel label;
    public static javax.swing.JLabel lbltipo;
    private javax.swing.JTextField txtDescripcion;
    private com.toedter.calendar.JDateChooser txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JFormattedTextField txtfactura;
    /**
     * Read by btnGuardar and btnagregartipo at click time, so a later pasarDatos call for any
     * dialog changes the direction this one uses too.
     */
    public static int origen=0; // 1 es ingreso de dinero, otro valor es egreso de dinero
    /**
     * Call after construction and before showing. For income it also hides the payment combo and
     * its label, leaving index 0 so the cash-movement row is always written; the expense branch
     * leaves them at their default visibility.
     */
    public static void pasarDatos(int origens){
        origen=origens;
        if(origens==1){
            label.setText("INGRESO DE DINERO");
            lbltipo.setText("OTROS INGRESOS");
            addItemingresos(0);
            jcfpago.setVisible(false);
            jLabel5.setVisible(false);
        }else{
            label.setText("EGRESO DE DINERO");
            lbltipo.setText("GASTO");
            addItemgastos(0);
        }
        
    }
    /**
     * Rebuilds the type combo with the placeholder at index 0 followed by each expense type as
     * "code - description", and selects the entry whose code equals codigo. The list index is
     * shifted by one for the placeholder: a match at list index 2 becomes combo index 3. With no
     * match the placeholder is selected; with duplicate codes the last match wins.
     */
    public static void addItemgastos(int codigo){
        jchecktipo.removeAllItems();
        jchecktipo.addItem("0- SELECCIONE");
        List<Tipo_Gasto_PinturaVO> lista=DAOTip_gasto_pintura.listar();
        int mostrar = -1;
        for(int i=0;i<lista.size();i++){
            Tipo_Gasto_PinturaVO  c=lista.get(i);
            if(codigo==c.getT_codigo()){
                mostrar=i;
            }
            jchecktipo.addItem(c.getT_codigo()+" - "+c.getT_descripcion());
        }
        if(mostrar>=0){
            jchecktipo.setSelectedIndex(mostrar+1);
        }else{
            jchecktipo.setSelectedIndex(0);
        }
    }
    /**
     * Same steps as addItemgastos but from the income-type DAO and its tp_ getters, so pasarDatos
     * and btnagregartipo can use either one the same way.
     */
    public static void addItemingresos(int codigo){
        jchecktipo.removeAllItems();
        jchecktipo.addItem("0- SELECCIONE");
        List<Tipo_Ingreso_PinturaVO> lista=DAOTipo_Ingreso_Pintura.listar();
        int mostrar = -1;
        for(int i=0;i<lista.size();i++){
            Tipo_Ingreso_PinturaVO  c=lista.get(i);
            if(codigo==c.getTp_codigo()){
                mostrar=i;
            }
            jchecktipo.addItem(c.getTp_codigo()+" - "+c.getTp_descripcion());
        }
        if(mostrar>=0){
            jchecktipo.setSelectedIndex(mostrar+1);
        }else{
            jchecktipo.setSelectedIndex(0);
        }
    }
    /* Otro modulo*/
    private int usuario = 0;
    
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        this.usuario = usuari;
    }
    /**
     * Set by insertgasto or insertIngresos to the code the DAO insert returns, then copied into
     * the cash row; each save overwrites it.
     */
    private int cod_operacion=0;
    /**
     * Opens the shared connection, turns off autocommit, inserts the expense through
     * DAOGasto_Pintura and commits, returning true only after the commit. Any exception rolls
     * back, prints the trace, shows the error and returns false; the finally block closes the
     * connection on both paths.
     */
    private boolean insertgasto(int tipo_gasto,int forma_pago) {
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            PreparedStatement ps = null;            
            //insertar en la tabla Gastos
            Gasto_PinturaVO gasto = new Gasto_PinturaVO();
            gasto.setGp_fecha(new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()));
            gasto.setGp_hora(ut.getHora());            
            gasto.setGp_monto(ut.cambNumero(txtMonto.getText()));
            gasto.setG_motivo(txtDescripcion.getText());
            gasto.setGp_moneda(1);
            gasto.setGp_borrado(0);            
            gasto.setGp_usuario(usuario);            
            gasto.setGp_pc(ut.nombrePC());
            gasto.setGp_caja(1);          
            gasto.setGp_tipgasto(tipo_gasto);                             
            // The invoice is taken as the masked field's text, whether or not every slot was
            // filled.
            gasto.setGp_numerofactura(txtfactura.getText());     
            cod_operacion=DAOGasto_Pintura.insert(con, gasto);
            CadConexion.commit();
            // Only BANCO (index 1) gets a success message here, because for EFECTIVO the caller
            // shows its own after writing the cash row.
            if(forma_pago==1){
                JOptionPane.showMessageDialog(null, "GUARDADO CORRECTAMENTE!!");
            }
            return true;
        } catch (Exception e) {
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACIÓN!!");
            return false;
        } finally {
            CadConexion.close();
        }
    }
    /**
     * Same transaction pattern as insertgasto for an income row: commit only after
     * DAOIngresos_Pintura.insert returns the code, rollback and false on any exception, close in
     * finally. It shows no success message; the caller does after writing the cash row.
     */
    private boolean insertIngresos(int tipo) {
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            PreparedStatement ps = null;            
            //insertar en la tabla de otros ingresos
            Otros_Ingresos_PinturaVO ingresos = new Otros_Ingresos_PinturaVO();            
            // Income rows carry invoice "0"; the invoice field is not read on this path.
            ingresos.setIp_factura("0");
            ingresos.setIp_detalle(txtDescripcion.getText());        
            ingresos.setIp_fecha(new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()));
            ingresos.setIp_hora(ut.getHora());            
            ingresos.setIp_monto(ut.cambNumero(txtMonto.getText()));                       
            ingresos.setIp_tipo(tipo);
            ingresos.setIp_borrado(0);
            ingresos.setIp_moneda(1);
            ingresos.setIp_usuario(usuario);            
            ingresos.setIp_pc(ut.nombrePC());
            ingresos.setIp_caja(1);      
            cod_operacion=DAOIngresos_Pintura.insert(con,ingresos);
            CadConexion.commit();            
            return true;
        } catch (Exception e) {
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACIÓN!!");
            return false;
        } finally {
            CadConexion.close();
        }
    }
}
