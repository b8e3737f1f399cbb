/*
 * Dialog for building a chain of sub-units under a main unit: the user picks a unit from a combo
 * filled by DAOUnidad, types an amount, and each addition becomes a TipoCantidadVO in cantidades
 * plus two lines in the list beside it. Amounts are typed and shown with "," as the decimal mark
 * and "." for thousands, converted by cambNumero and cambDecimal. Saving closes the dialog only
 * when at least two entries exist and the last one uses the main unit; the caller then reads the
 * result through getCantidades. Every key listener passes its event to botonGen, so the F-key
 * shortcuts work from whichever component has focus.
 */
package View;

import Controler.DAOUnidad;

import Model.TipoCantidadVO;
import Model.UnidadVO;

import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;

public class AbmCant extends javax.swing.JDialog {
           
    /**
     * Code of the main unit given by the caller; inicio looks it up to label the dialog, and
     * saving requires the last entry to use this code.
     */
    private int unidadpri;
    /**
     * Quantity given by the caller; only inicio reads it.
     */
    private double cantidad;
    /**
     * Display lines for listArbol, two per added entry, so its size is twice that of cantidades.
     */
    private DefaultListModel modelo=new DefaultListModel();
    /**
     * Entries in the order they were added; the entry at index i has codinterno i+1, which lets
     * btnGrabarActionPerformed fetch the last one by codinterno-1.
     */
    private ArrayList<TipoCantidadVO> cantidades=new ArrayList<TipoCantidadVO>();
    /**
     * Counter for entry numbers, reset to 0 by inicio and raised by one before each entry is
     * created, so numbering starts at 1.
     */
    private int codinterno=0;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnReiniciar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbUnidades;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbUnidadpri;
    private javax.swing.JList listArbol;
    private javax.swing.JTextField txtCantsubunidad;
    /**
     * Last amount committed from txtCantsubunidad by cargaSubunicant; reset to 0 after each
     * successful add.
     */
    private double cantsubuni;   

    /** Creates new form AbmCant */
    public AbmCant(java.awt.Frame parent, boolean modal, int unidadpri, double cantidad) {
        super(parent, modal);
        this.unidadpri=unidadpri;
        this.cantidad=cantidad;
        // Components must exist before inicio runs, because inicio fills the combo, label and list
        // model.
        initComponents();
        inicio();
    }    

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lbUnidadpri = new javax.swing.JLabel();
        cmbUnidades = new javax.swing.JComboBox();
        btnAgregar = new javax.swing.JButton();
        btnReiniciar = new javax.swing.JButton();
        txtCantsubunidad = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        listArbol = new javax.swing.JList();
        jPanel3 = new javax.swing.JPanel();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing the window does not dispose it directly; the listener below routes the close
        // through salir.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("INGRESO DE DATOS"));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbUnidadpri.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbUnidadpri.setText("Unidades a seleccionar:");
        jPanel1.add(lbUnidadpri, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 54, 140, -1));

        // Placeholder items only: inicio, through cargaUnidades, clears them and loads the real
        // units before the dialog is used.
        cmbUnidades.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cmbUnidades.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUnidadesKeyPressed(evt);
            }
        });
        jPanel1.add(cmbUnidades, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, 180, 20));

        btnAgregar.setText("F9: Agregar");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 140, 100, -1));

        btnReiniciar.setText("F10: Reiniciar");
        btnReiniciar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReiniciarActionPerformed(evt);
            }
        });
        btnReiniciar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnReiniciarKeyPressed(evt);
            }
        });
        jPanel1.add(btnReiniciar, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 140, -1, -1));

        // Focus gain selects the text so typing replaces it, and focus loss commits the typed
        // amount to cantsubuni.
        txtCantsubunidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantsubunidadFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantsubunidadFocusLost(evt);
            }
        });
        txtCantsubunidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantsubunidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantsubunidadKeyTyped(evt);
            }
        });
        jPanel1.add(txtCantsubunidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 50, 130, 20));

        jLabel2.setText("CANTIDAD DE SUB-UNIDADES");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 30, -1, 10));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 750, 180));

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("DATOS INGRESADOS"));
        listArbol.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                listArbolKeyPressed(evt);
            }
        });

        jScrollPane1.setViewportView(listArbol);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 30, 210, 180));

        btnGrabar.setText("F5: Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });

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

        btnSalir.setText("F11: Salir");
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

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(422, Short.MAX_VALUE)
                .addComponent(btnGrabar)
                .addGap(9, 9, 9)
                .addComponent(btnCancelar)
                .addGap(7, 7, 7)
                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(254, 254, 254))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(38, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnGrabar)
                    .addComponent(btnCancelar)
                    .addComponent(btnSalir))
                .addGap(19, 19, 19))
        );

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 960, 80));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 983x331 window, e.g. on a 1920x1080 screen it lands at
        // x=(1920-983)/2=468, y=(1080-331)/2=374.
        setBounds((screenSize.width-983)/2, (screenSize.height-331)/2, 983, 331);
    }

    /**
     * Adds one sub-unit entry, and only when the amount read from the text field is above zero.
     * The amount comes from cantsubuni, which is refreshed when the text field loses focus or F9
     * is pressed in it, so it reflects the last value committed there.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {      
        if (cantsubuni > 0){
            codinterno++;
            TipoCantidadVO cant= new TipoCantidadVO(); 
            cant.setCodinterno(codinterno);
            cant.setCantidad(cantsubuni);
            String uni=(String)cmbUnidades.getSelectedItem();
            String temp[]=new String[2];            
            // Combo items have the form "code - description" built by cargaUnidades, so temp[0] is
            // the unit code and temp[1] the description shown in the list line.
            temp=uni.split(" - ");
            cant.setCodunidad(Integer.parseInt(temp[0]));
            cantidades.add(cant);
            // Each entry adds a connector line followed by the entry line, e.g. amount 12 of item
            // "3 - CAJA" as entry 1 gives "1 - 12,00 CAJA  /S".
            modelo.addElement("            CON \u2193");
            modelo.addElement(cant.getCodinterno()+" - "+ cambDecimal(cantsubuni) + " "+temp[1]+"  /S");           
            txtCantsubunidad.setText("0,00");
            cantsubuni=0;

            // Removing the chosen unit keeps a unit from being added twice in one chain; inicio
            // reloads the full list.
            cmbUnidades.removeItemAt(cmbUnidades.getSelectedIndex());
            if (cmbUnidades.getItemCount()>0){
                cmbUnidades.requestFocus();
            }else{
                // With no units left, input is locked and focus moves to the save button, since
                // only saving or resetting can follow.
                cmbUnidades.setEnabled(false);
                txtCantsubunidad.setEnabled(false);
                txtCantsubunidad.setText("0,00");
                btnGrabar.requestFocus();
            }
        }else{
            // Reached with cantsubuni at 0 or below, including when nothing was committed since
            // the previous add.
            javax.swing.JOptionPane.showMessageDialog(this, "Favor introducir Sub-unidad mayor a 0");
            txtCantsubunidad.requestFocus();
        }                     
    }                                   

    /**
     * Leaving the amount field commits its text, so clicking Agregar with the mouse uses the value
     * just typed.
     */
    private void txtCantsubunidadFocusLost(java.awt.event.FocusEvent evt) {                                           
        cargaSubunicant();
    }                                          

    private void cmbUnidadesKeyPressed(java.awt.event.KeyEvent evt) {                                       
        // Enter moves through the form: combo, then amount field, then Agregar, where Enter clicks
        // it.
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
            txtCantsubunidad.requestFocus();   
        botonGen(evt);
    }                                      

    private void txtCantsubunidadKeyPressed(java.awt.event.KeyEvent evt) {                                            
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
            btnAgregar.requestFocus();
        // F9 here first commits the typed text and only then reaches botonGen, which clicks
        // Agregar; the reverse order would add the previously committed amount.
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F9)
            cargaSubunicant();
        botonGen(evt);
    }                                           

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
            btnAgregar.doClick();        
        botonGen(evt);
    }                                     

    /**
     * Reiniciar and Cancelar both discard every entry and start over through inicio.
     */
    private void btnReiniciarActionPerformed(java.awt.event.ActionEvent evt) {                                             
        inicio();
    }                                            

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        salir();
    }          

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        inicio();
    }                                           

    private void formWindowClosing(java.awt.event.WindowEvent evt) {                                   
        salir();
    }                                 

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // The empty check keeps get from running with codinterno at 0, which would ask for index
        // -1.
        TipoCantidadVO cant=cantidades.isEmpty() ? null : cantidades.get(codinterno-1);
        // Passes only for a chain of at least two entries ending in the main unit, e.g. sub-unit
        // 5, then main unit 7 with unidadpri 7; a single entry or a different last unit is
        // rejected.
        if(cant != null && cant.getCodunidad() == unidadpri && cantidades.size()>1){
            dispose();
        }else{
            javax.swing.JOptionPane.showMessageDialog(this, "Favor introducir al final unidad principal, y por lo menos una sub unidad!!!");
            // A rejected save clears all entries, so the user must rebuild the whole chain.
            inicio();
            cmbUnidades.requestFocus();            
        }
    }                                         

    private void btnReiniciarKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
            btnReiniciar.doClick();
        botonGen(evt);
    }                                       

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
            btnGrabar.doClick();
        botonGen(evt);
    }                                    

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
            btnCancelar.doClick();
        botonGen(evt);
    }                                      

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
            btnSalir.doClick();
        botonGen(evt);
    }                                   

    private void listArbolKeyPressed(java.awt.event.KeyEvent evt) {                                     
        botonGen(evt);
    }                                    

    private void txtCantsubunidadFocusGained(java.awt.event.FocusEvent evt) {                                             
        // Selecting everything on focus lets a new value replace the "0,00" placeholder without
        // deleting it first.
        txtCantsubunidad.selectAll();
    }       
    
    private void txtCantsubunidadKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);       
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Stand-alone launch with main unit 0 and quantity 0; closing this window also
                // ends the JVM.
                AbmCant dialog = new AbmCant(new javax.swing.JFrame(), true,0,0);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private utGen ut=new utGen();
    
    private void inicio(){        
        // Resetting the counter together with clearing cantidades keeps entry numbers aligned with
        // list indexes.
        codinterno=0;
        cargaUnidades();        
        modelo.removeAllElements();
        // Removing the list from itself empties it, so a caller holding the list from
        // getCantidades sees it empty too.
        cantidades.removeAll(cantidades);
        // Looks up the main unit by its code to label the input row; the result is used without a
        // null check.
        UnidadVO uni=DAOUnidad.buscar(unidadpri);
        TipoCantidadVO cant=new TipoCantidadVO();
        cant.setCantidad(cantidad);
        cant.setCodinterno(codinterno);
        cant.setCodunidad(unidadpri);
        // The label reads as the start of the chain, e.g. "BOLSA/S        CON:", continued by the
        // list lines.
        lbUnidadpri.setText(uni.getDescripcion()+"/S        CON:");
        listArbol.setModel(modelo);
        txtCantsubunidad.setText("0,00");
        cmbUnidades.requestFocus();
        // Re-enables the inputs that btnAgregarActionPerformed disables once the combo is empty.
        cmbUnidades.setEnabled(true);
        txtCantsubunidad.setEnabled(true);
    }
    
    private void cargaUnidades(){
        // Clearing first stops a reset from duplicating items, and brings back units that were
        // removed as they were added.
        cmbUnidades.removeAllItems();
        List<UnidadVO> listuni=DAOUnidad.listaUnidad();
        for (int i=0; i<listuni.size();i++){
            UnidadVO uni=listuni.get(i);
            // Builds the "code - description" text that btnAgregarActionPerformed splits on " - "
            // to recover the code.
            cmbUnidades.addItem(uni.getCodigo()+" - "+uni.getDescripcion());
        }
    }
    
    /**
     * Formats with "." for thousands, "," for decimals and always exactly two decimals, for example
     * 3.5 becomes "3,50". The result is read back by cambNumero, so both
     * must agree on the separators.
     */
    private String cambDecimal(double num){
        try {
            java.text.NumberFormat f = java.text.NumberFormat.getInstance(java.util.Locale.GERMANY);
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al Formatear numero");
            return "0.0";
        }
    }

    private double cambNumero(String numero){
        // Reverses cambDecimal: "1.234,5" becomes "1234,5" and then "1234.5", parsed as 1234.5;
        // text that still does not parse throws NumberFormatException for the caller to handle.
        String fnumero=numero.replace(".", "");
        fnumero=fnumero.replace(",", ".");
        return Double.parseDouble(fnumero);

    }

    private void cargaSubunicant(){
        // Non-empty text is parsed and written back in normalised form, e.g. "3,5" becomes "3,50";
        // text that fails to parse shows a message and resets the field.
        if (!txtCantsubunidad.getText().equals("")){
            try{
                cantsubuni=cambNumero(txtCantsubunidad.getText());
                txtCantsubunidad.setText(cambDecimal(cantsubuni));
            }catch(Exception e){
                javax.swing.JOptionPane.showMessageDialog(this, "Favor Ingresar numero correcto");
                txtCantsubunidad.setText("0,00");
            }
        }else{
            javax.swing.JOptionPane.showMessageDialog(this, "Favor ingresa numero correcto");
            txtCantsubunidad.setText("0,00");
            // Parsing "0,00" gives 0.0, so an empty field leaves cantsubuni at zero and a later
            // add is refused.
            cantsubuni=cambNumero(txtCantsubunidad.getText());
        }
    }

    private void salir(){
        // Both the Salir button and the window close end here; only the dialog is disposed, and
        // cantidades stays readable through getCantidades.
        dispose();
    }

    /**
     * Returns the dialog's own list, not a copy; a later inicio on this dialog empties it.
     */
    public ArrayList<TipoCantidadVO> getCantidades() {
        return cantidades;
    }



    /**
     * Shared shortcut map called from every key handler: F9 add, F10 restart, F5 save, F8 cancel,
     * F11 exit. Each shortcut acts through doClick, so it runs the same action listener as a mouse
     * click.
     */
    private void botonGen(KeyEvent e){
        if (e.getKeyCode()==KeyEvent.VK_F9)
            btnAgregar.doClick();
        if (e.getKeyCode()==KeyEvent.VK_F10)
            btnReiniciar.doClick();
        if (e.getKeyCode()==KeyEvent.VK_F5)
            btnGrabar.doClick();
        if (e.getKeyCode()==KeyEvent.VK_F8)
            btnCancelar.doClick();
        if (e.getKeyCode()==KeyEvent.VK_F11)
            btnSalir.doClick();
        // Escape is a second shortcut for exit, alongside F11.
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            btnSalir.doClick();
    }
}
