/*
 * Shows one support ticket in a modal dialog, loads it from the ticket table by ID, and lets the
 * user set its state and add a comment before saving through DAOTikect. The constructor builds the
 * widgets and then pasardatos fills them. GUARDAR runs guardar, which calls validar, then the DAO,
 * and on success refreshes the ticket list in Form_ticket using the cedula held in a hidden label.
 * The widgets that hold data are public static fields, so the static methods and every instance
 * share whichever set of components was built last. CANCELAR clears the fields through iniciar,
 * and SALIR closes without saving.
 */
package Solmelix;

import Controler.DAOTikect;

import Model.TicketVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormDetalleTicket2 extends javax.swing.JDialog {

    /**
     * cadigo is the tic_id to load. initComponents must run before pasardatos because pasardatos
     * reads the static fields that initComponents assigns. In the other order the first dialog
     * would hit null fields, and later dialogs would write into the widgets of an earlier one.
     */
    public FormDetalleTicket2(java.awt.Frame parent, boolean modal,int cadigo) {
        super(parent, modal);
        initComponents();
       pasardatos(cadigo);
       // Passing null centres the dialog on the screen rather than on the parent frame.
       this.setLocationRelativeTo(null);
         // Long message and comment text wraps at the width of the area, so it never needs
         // horizontal scrolling.
         txtmensaje.setLineWrap(true);
        txtcomentarios.setLineWrap(true);
      
    }
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        labelAdministrar = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtid = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        cmbestado = new javax.swing.JComboBox<>();
        txtasunto1 = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtmensaje = new javax.swing.JTextArea();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        txtcomentarios = new javax.swing.JTextArea();
        btnsalir = new javax.swing.JButton();
        brncancelar = new javax.swing.JButton();
        btnsakir = new javax.swing.JButton();
        lblprioridad = new javax.swing.JLabel();
        lblcedula = new javax.swing.JLabel();

        // Closing the window only disposes this dialog; main adds its own listener when it needs
        // the program to exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR TICKET");
        jPanel1.add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 30, 350, 20));

        jLabel4.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel4.setText("ID");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 37, -1));

        // ID, asunto and mensaje are read-only, so the user edits only the state combo and the
        // comments area.
        txtid.setEditable(false);
        jPanel1.add(txtid, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, 75, -1));

        jLabel3.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel3.setText("ASUNTO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 100, -1, -1));

        // The order of these entries matters because guardar stores the selected index as the
        // state: index 0 is a placeholder that validar rejects, 1 is EN PROCESO and 2 is
        // TERMINADO.
        cmbestado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECIONE ESTADO", "EN PROCESO", "TERMINADO" }));
        jPanel1.add(cmbestado, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 90, 175, -1));

        txtasunto1.setEditable(false);
        txtasunto1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtasunto1ActionPerformed(evt);
            }
        });
        txtasunto1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtasunto1KeyPressed(evt);
            }
        });
        jPanel1.add(txtasunto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 130, 470, 30));

        jLabel1.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel1.setText("MENSAJE");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, -1, -1));

        txtmensaje.setEditable(false);
        txtmensaje.setColumns(20);
        txtmensaje.setRows(5);
        jScrollPane1.setViewportView(txtmensaje);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 200, 470, -1));

        jLabel2.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel2.setText("COMENTARIOS");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 300, 101, -1));

        txtcomentarios.setColumns(20);
        txtcomentarios.setRows(5);
        jScrollPane2.setViewportView(txtcomentarios);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 330, 470, -1));

        btnsalir.setText("GUARDAR");
        btnsalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnsalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnsalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 430, 94, 46));

        brncancelar.setText("CANCELAR");
        brncancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                brncancelarActionPerformed(evt);
            }
        });
        jPanel1.add(brncancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 430, -1, 46));

        btnsakir.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        btnsakir.setText("SALIR");
        btnsakir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnsakirActionPerformed(evt);
            }
        });
        jPanel1.add(btnsakir, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 430, 94, 46));

        lblprioridad.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jPanel1.add(lblprioridad, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 100, 135, 21));
        // lblcedula has zero height and never shows; it only carries the cedula that guardar
        // passes to Form_ticket.buscarticket.
        jPanel1.add(lblcedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 20, -1, 0));

        // The absolute-layout panel keeps a fixed preferred width of 516, with a 20-pixel left gap
        // and a right gap that can stretch.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 516, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(21, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 503, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>                        

    private void txtasunto1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
    }                                          

    private void txtasunto1KeyPressed(java.awt.event.KeyEvent evt) {                                      
       
    }                                     

    /**
     * The dialog closes only after a successful save; otherwise it stays open with what was typed.
     */
    private void btnsalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
     if (guardar()) {
         this.dispose();
     }
    }                                        

    /**
     * Clears the form through iniciar, including the loaded read-only fields, so a save cannot
     * pass validation afterwards until the ticket is loaded again.
     */
    private void brncancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        iniciar();
    }                                           

    /**
     * Closes without saving, so any state or comment edits are discarded.
     */
    private void btnsakirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        this.dispose();
        
    }                                        

    /**
     * Standalone launcher: it tries the Nimbus look and feel, logs any failure and keeps the
     * default, then opens the dialog for ticket 123 on the event dispatch thread.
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
            java.util.logging.Logger.getLogger(FormDetalleTicket2.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormDetalleTicket2.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormDetalleTicket2.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormDetalleTicket2.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDetalleTicket2 dialog = new FormDetalleTicket2(new javax.swing.JFrame(), true,123);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Exits the JVM on close instead of only disposing the dialog.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton brncancelar;
    private javax.swing.JButton btnsakir;
    private javax.swing.JButton btnsalir;
    /**
     * The data widgets are public static so the static methods below and other classes can reach
     * them without an instance. Each new dialog reassigns them in initComponents.
     */
    public static javax.swing.JComboBox<String> cmbestado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelAdministrar;
    public static javax.swing.JLabel lblcedula;
    public static javax.swing.JLabel lblprioridad;
    public static javax.swing.JTextField txtasunto1;
    public static javax.swing.JTextArea txtcomentarios;
    public static javax.swing.JTextField txtid;
    public static javax.swing.JTextArea txtmensaje;
    // End of variables declaration 
public static void pasardatos(int id) {
    Connection conn = null;
    PreparedStatement ps = null;
    String prioridad = ""; // Variable para almacenar la prioridad del ticket
    
    // The ID is written before the query, so it still shows when no row is found or the query
    // fails.
    txtid.setText(String.valueOf(id));
    
    try {
        conn = Conexion.conectar();
        // Only the first row is read, so if several rows shared this tic_id the rest would be
        // ignored.
        String busca = "SELECT * FROM ticket WHERE tic_id = ? ORDER BY tic_id";
        ps = conn.prepareStatement(busca);
        ps.setInt(1, id);
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            txtasunto1.setText(rs.getString("tic_asunto"));
            txtmensaje.setText(rs.getString("tic_mensaje"));
            txtcomentarios.setText(rs.getString("tic_comentario"));
            lblcedula.setText(rs.getString("tic_cedula"));
            // Priority mapping: 1 gives ALTA, 2 gives MEDIA, and any other value, such as 0 or 3,
            // falls through to BAJA.
            if (rs.getInt("tic_prioridad") == 1 ){
                prioridad = "PRIORIDAD ALTA";
                
            } else if ( rs.getInt("tic_prioridad") ==2){
                
                prioridad = "PRIORIDAD MEDIA";
                
                
            }else{
            
                prioridad="PRIORIDAD BAJA";
            
            }
              lblprioridad.setText(prioridad);
            
        } else {
            // On a freshly built dialog every field except the ID stays empty in this case.
            JOptionPane.showMessageDialog(null, "No se encontró el ticket con ID: " + id);
        }
    } catch (Exception e) {
        // Any failure, including a failed connection, ends here. Fields set before the error keep
        // their values.
        JOptionPane.showMessageDialog(null, "Error al cargar la información del ticket: " + e.getMessage());
        e.printStackTrace();
    } finally {
        // The null checks cover a failure before the statement or connection exists. Each close
        // has its own try, so an error closing ps still lets conn close.
        if (ps != null) {
            try {
                ps.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (conn != null) {
            try {
                conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
  /**
   * Returns true only when validar passes and DAOTikect.estado reports success. If the DAO returns
   * false, the method returns false without showing any message of its own.
   */
  public static boolean guardar() {
        if (validar()) {
            TicketVO ticket = new TicketVO();
            Date fecha = new Date();
            // Builds the state timestamp as text with slashes and a 24-hour clock, using a new
            // formatter on each call.
            SimpleDateFormat formateador = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String fechaString = formateador.format(fecha);
            ticket.setTic_fechaestado(fechaString);
            // parseInt depends on txtid holding the loaded ID. After iniciar the field is empty,
            // but asunto and mensaje are empty too, so validar has already failed and this line is
            // not reached.
            ticket.setTic_id(Integer.parseInt(txtid.getText()));
            ticket.setTic_comentatrios(txtcomentarios.getText());
            ticket.setTic_estado(cmbestado.getSelectedIndex());
          
            if (DAOTikect.estado(ticket)) {
                JOptionPane.showMessageDialog(null, "GUARDADO CON EXITO");
                // Refreshes the ticket list for the cedula read in pasardatos, so the saved state
                // shows there.
                Form_ticket.buscarticket(lblcedula.getText());
                return true;
            }
        }
        return false;
    }
    /**
     * Every check runs and each failure shows its own dialog. For example, a placeholder state
     * together with an empty comment gives two messages before false is returned. isEmpty lets a
     * comment made only of spaces pass.
     */
    public static boolean validar() {
        boolean valido = true;
        
            if (cmbestado.getSelectedIndex() == 0) {
                valido = false;
                JOptionPane.showMessageDialog(null, "SELECIONE UN ESTADAO VALIDO");
            }
            if (txtcomentarios.getText().isEmpty()){
                valido = false;
                JOptionPane.showMessageDialog(null, "COMENTARIO NO PUEDE ESTAR VACIO");
                
            }
            // asunto and mensaje are not editable, so these checks fail only when the loaded row
            // had empty values or iniciar has cleared them.
            if  (txtasunto1.getText().isEmpty()){
                valido = false;
                JOptionPane.showMessageDialog(null, "ASUNTO VACIO");
               
            }
            if (txtmensaje.getText().isEmpty()){
                valido = false;
                JOptionPane.showMessageDialog(null,"MENSAJE VACIO");
                
            }
        

        return valido;
    }
    /**
     * Resets the text fields and the state combo to the placeholder. lblprioridad and lblcedula
     * keep their loaded values.
     */
    public static void iniciar(){
    txtasunto1.setText("");
    txtcomentarios.setText("");
    txtid.setText("");
    txtmensaje.setText("");
    cmbestado.setSelectedIndex(0);
    }
}
