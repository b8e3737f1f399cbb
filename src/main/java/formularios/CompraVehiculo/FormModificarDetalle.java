/*
 * Opens one purchase-detail row for editing and saves the changed lookup codes back to it. A
 * caller first runs pasardatos(cod), which fetches the row through DAODetalleCompra, shows its id
 * and chassis, and fills each of the seven combos with "code - description" items from its lookup
 * table, preselecting the stored code. The update button then takes the leading code from each
 * selected item and writes all seven in one UPDATE on detalle_compra inside a CadConexion
 * transaction. The public static flag actualizar is 0 while the dialog is open and 1 once an
 * update has run. cmbColor and txtid_detalle are static, so every instance shares them.
 */
package formularios.CompraVehiculo;

import Controler.DAODetalleCompra;

import Model.DetalleCompraVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.Conexion;

public class FormModificarDetalle extends javax.swing.JDialog implements InterfaceSeguridad {

     /**
      * User number received through Login; nothing else in this class reads it.
      */
     private int usuarios = 0;
     /**
      * Set to 0 when the window opens and to 1 just before the dialog closes after an update. It
      * is public and static, so any code can read it once the modal dialog returns.
      */
     public static int actualizar = 0;

    /**
     * Only builds the widgets. The combos and text fields stay empty until pasardatos is called.
     */
    public FormModificarDetalle(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();

    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        btnactualizar = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        cmbColor = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        jcmarca = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        jCmodelo = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        jcfabricacion = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jctipo = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        jcprocedencia = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        jcimportador = new javax.swing.JComboBox<>();
        jLabel9 = new javax.swing.JLabel();
        txtid_detalle = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtchasis = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MODIFICAR DATOS");
        // windowOpened fires the first time the dialog is shown, so each new dialog starts with
        // actualizar reset to 0.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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
        jPanel1.add(btnactualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 280, 180, 40));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel2.setText("COLOR:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 70, 30));

        cmbColor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbColorFocusGained(evt);
            }
        });
        cmbColor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbColorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 230, 230, 30));

        jLabel1.setText("MARCA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 50, 30));

        jPanel1.add(jcmarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 80, 230, 30));

        jLabel3.setText("MODELO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 50, 30));

        jPanel1.add(jCmodelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 130, 230, 30));

        jLabel4.setText("AÑO:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 50, 30));

        jPanel1.add(jcfabricacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 180, 230, 30));

        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("ACTUALIZAR DATOS");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, -1));

        jLabel6.setText("TIPO:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 80, 100, 30));

        jPanel1.add(jctipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 80, 230, 30));

        jLabel7.setText("PROCEDENCIA:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 140, 100, -1));

        jPanel1.add(jcprocedencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 130, 230, 30));

        jLabel8.setText("IMPORTADOR:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 190, 100, -1));

        jPanel1.add(jcimportador, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 180, 230, 30));

        jLabel9.setText("CODIGO:");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 60, 20));

        txtid_detalle.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // Because this field is disabled, the id parsed by the update handler can only come from
        // pasardatos.
        txtid_detalle.setEnabled(false);
        jPanel1.add(txtid_detalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 40, 230, -1));

        jLabel10.setText("CHASIS:");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 40, 90, 20));

        txtchasis.setEditable(false);
        jPanel1.add(txtchasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 40, 230, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 660, 340));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Sends the seven selected codes and the row id to actualizardatos, sets the flag, and closes
     * the dialog.
     */
    private void btnactualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnactualizarActionPerformed

         // If pasardatos never filled the field (for example when the dialog is started from
         // main), the text is empty and parseInt throws NumberFormatException before the id check
         // runs.
         int id = Integer.parseInt(txtid_detalle.getText());

        // Only a positive id is saved. Zero or a negative id shows a warning and keeps the dialog
        // open.
        if (id > 0) {
            String marca = jcmarca.getItemAt(jcmarca.getSelectedIndex());
            // Index 0 of the split is the code. "12 - ROJO" splits to ["12", "ROJO"], and a
            // fallback item "12 - " splits to ["12"] because split drops trailing empty strings.
            // Either way the code parses to 12.
            String[] id_marca = marca.split(" - ");

            String modelo = jCmodelo.getItemAt(jCmodelo.getSelectedIndex());
            String[] id_modelo = modelo.split(" - ");

            String fabricacion = jcfabricacion.getItemAt(jcfabricacion.getSelectedIndex());
            String[] id_fabricacion = fabricacion.split(" - ");

            // cmbColor is a raw JComboBox, so its item needs a cast to String. For a combo with no
            // selection, getItemAt(-1) returns null and the following split throws.
            String cod = (String) cmbColor.getItemAt(cmbColor.getSelectedIndex());
            String[] id_color = cod.split(" - ");

            String tipo = jctipo.getItemAt(jctipo.getSelectedIndex());
            String[] id_tipo = tipo.split(" - ");

            String procedencia = jcprocedencia.getItemAt(jcprocedencia.getSelectedIndex());
            String[] id_procedencia = procedencia.split(" - ");

            String importador = jcimportador.getItemAt(jcimportador.getSelectedIndex());
            String[] id_importador = importador.split(" - ");

            // Arguments are passed in the same order as actualizardatos' parameters: id, brand,
            // model, year, color, type, origin, importer.
            actualizardatos(id, Integer.parseInt(id_marca[0]), Integer.parseInt(id_modelo[0]), Integer.parseInt(id_fabricacion[0]),
                    Integer.parseInt(id_color[0]), Integer.parseInt(id_tipo[0]), Integer.parseInt(id_procedencia[0]), Integer.parseInt(id_importador[0]));

             // actualizardatos catches its own failures and returns normally, so the flag becomes
             // 1 whether or not the UPDATE was committed.
             actualizar=1;

           
            this.dispose();
        } else {
            JOptionPane.showMessageDialog(null, "SELECCIONE UN VEHICULO!!");
        }

    }//GEN-LAST:event_btnactualizarActionPerformed

      /**
       * Runs the UPDATE on the connection held by CadConexion. It commits on success and rolls
       * back on any exception, and each outcome shows a message dialog. The connection is closed
       * in every case.
       */
      private void actualizardatos(Integer id, int marca, int modelo, int anio, int color, int tipo, int procedencia, int importador) {
         try {
             CadConexion.conectar();
             // With autocommit off, the UPDATE takes effect only at commit(), which lets the
             // rollback in the catch undo it.
             CadConexion.autocommit(false);
             actualizar(CadConexion.getConn(), id, marca, modelo, anio, color, tipo,procedencia,importador );
             CadConexion.commit();
             JOptionPane.showMessageDialog(this, "REGISTRO EXITOSO!");
         } catch (Exception ex) {
             CadConexion.rollback();
             ex.printStackTrace();
             JOptionPane.showMessageDialog(this, "<html>ERROR!<br>" + ex.getMessage() + "</html>");
             // This return leaves the method, but the finally block still runs and closes the
             // connection.
             return;
         } finally {
             CadConexion.close();
         }
     }
      /**
       * Binds the seven codes to placeholders 1 to 7 in the SET order and the row id to
       * placeholder 8 in the WHERE clause. Changing the SQL column order means changing these
       * indexes to match.
       */
      private void actualizar(Connection con, Integer id,  int marca, int modelo, int anio, int color, int tipo, int procedencia, int importador) throws SQLException {

         String sql = "UPDATE detalle_compra SET  dc_marca=?,dc_modelo=?,dc_anio=?,dc_color=?,dc_tipo=?,dc_procedencia=?,dc_importador=? WHERE dc_id = ?";
         try (PreparedStatement ps = con.prepareStatement(sql)) {
             ps.setInt(1, marca);
             ps.setInt(2, modelo);
             ps.setInt(3, anio);
             ps.setInt(4, color);
             ps.setInt(5, tipo);
             ps.setInt(6, procedencia);
             ps.setInt(7, importador);
             ps.setInt(8, id);
             // The row count that executeUpdate returns is ignored. An id that matches no row
             // still commits and still shows the success message.
             ps.executeUpdate();
         }
     }

    /**
     * Selects the loaded item at index. A nonzero code with no item (index -1) is added as its own
     * item and selected, so saving without changes keeps the stored code; otherwise the first item.
     */
    private static void seleccionar(javax.swing.JComboBox combo, int index, int codigo) {
        // Example: a combo loaded with 4 items and stored code 7 not among them gets "7 - "
        // appended. The item count becomes 5, so index 4 is selected.
        if (index < 0 && codigo != 0) {
            combo.addItem(codigo + " - ");
            index = combo.getItemCount() - 1;
        }
        // When index is -1 and codigo is 0 this selects item 0. On an empty combo
        // setSelectedIndex(0) throws, and the caller's catch reports it.
        combo.setSelectedIndex(Math.max(index, 0));
    }

    /**
     * Static so that the static addItemColor can use it as well as the instance loaders.
     */
    static utGen ut = new utGen();
    private javax.swing.JButton btnactualizar;
    /**
     * Public, static and raw-typed. Every call to initComponents replaces it, so addItemColor
     * always fills the combo of the most recently built dialog.
     */
    public static javax.swing.JComboBox cmbColor;
    private javax.swing.JComboBox<String> jCmodelo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JComboBox<String> jcfabricacion;
    private javax.swing.JComboBox<String> jcimportador;
    private javax.swing.JComboBox<String> jcmarca;
    private javax.swing.JComboBox<String> jcprocedencia;
    private javax.swing.JComboBox<String> jctipo;
    private javax.swing.JTextField txtchasis;
    /**
     * Static like cmbColor. pasardatos writes it and the update handler reads it, so both act on
     * the most recently built dialog.
     */
    public static javax.swing.JTextField txtid_detalle;


    /**
     * Pressing Enter while the button has focus runs doClick, which fires the same action listener
     * as a mouse click.
     */
    private void btnactualizarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnactualizarKeyPressed
      if(evt.getKeyCode()==KeyEvent.VK_ENTER){
        btnactualizar.doClick();
      }
    }//GEN-LAST:event_btnactualizarKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
     
          actualizar=0;
      
    }//GEN-LAST:event_formWindowOpened

    private void cmbColorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbColorFocusGained
 
    }//GEN-LAST:event_cmbColorFocusGained

    private void cmbColorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbColorKeyPressed
   
    }//GEN-LAST:event_cmbColorKeyPressed

    /**
     * Applies the Nimbus look and feel if it is installed; if setting it fails, the error is
     * logged and the default stays. It then shows an empty modal dialog with no parent, and
     * closing that window ends the JVM. Since pasardatos is not called here, every field is blank.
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
            java.util.logging.Logger.getLogger(FormModificarDetalle.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormModificarDetalle.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormModificarDetalle.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormModificarDetalle.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormModificarDetalle dialog = new FormModificarDetalle(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Only the user number is kept. The login flag and the UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }

    /**
     * Static, unlike the other loaders, and works on the static cmbColor. removeAllItems runs
     * first so that repeated calls replace the list rather than append to it.
     */
    public static void addItemColor(int codigo) {
        cmbColor.removeAllItems();
        try {

            // Reads through its own Conexion connection, separate from the CadConexion one used
            // for the update. It is closed once the rows have been read.
            Connection con = Conexion.conectar();
            String sql = "select * from color order by co_cod";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = -1;
            // The counter i tracks the combo position of each row, and index keeps the last row
            // whose code matches. If no row matches a nonzero codigo, that code is added as its
            // own item and selected, so saving without changes keeps the stored code; if codigo
            // is 0, the first item is selected.
            for (int i = 0; rs.next(); i++) {
                // The "code - description" text is the format the update handler splits on " - ".
                // The code must stay first and be followed by that exact separator.
                cmbColor.addItem(ut.trim(rs.getString("co_cod") + " - " + ut.trim(rs.getString("co_descripcion"))));
                if (codigo != 0) {
                    // Matching compares the column as an int. The displayed text goes through
                    // ut.trim and plays no part in finding the stored code.
                    if (codigo == rs.getInt("co_cod")) {
                        index = i;
                    }
                }
            }
            rs.close();
            con.close();
            // Selection happens only after the loop has filled the list. If the table is empty
            // and codigo is 0, setSelectedIndex(0) on an empty combo throws, which the catch
            // turns into the error message.
            seleccionar(cmbColor, index, codigo);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar color!");
            ex.printStackTrace();
        }
    }

    /**
     * Same fill-then-select pattern as addItemColor, but on the instance combo jcmarca.
     */
    public void addItemMarca(int codigo) {
        jcmarca.removeAllItems();
        try {

            Connection con = Conexion.conectar();
            // Only brands with mar_borrado = 0 are listed. A stored brand that is flagged as
            // deleted cannot be matched, so its code is added as its own item and selected.
            String sql = "select * from marca where mar_borrado = 0 order by mar_cod";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = -1;
            // i counts combo positions. Since items are added in row order, i is the index of the
            // item just added.
            for (int i = 0; rs.next(); i++) {
                jcmarca.addItem(ut.trim(rs.getString("mar_cod") + " - " + ut.trim(rs.getString("mar_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("mar_cod")) {
                        index = i;
                    }
                }
            }
            rs.close();
            con.close();
            seleccionar(jcmarca, index, codigo);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar marca .!");
            ex.printStackTrace();
        }
    }

    /**
     * Lists every model ordered by code. The list is not narrowed by the selected brand.
     */
    public void addmodelo(int codigo) {
        jCmodelo.removeAllItems();
        try {

            Connection con = Conexion.conectar();
            String sql = "select * from modelo order by mo_cod";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = -1;
            for (int i = 0; rs.next(); i++) {
                jCmodelo.addItem(ut.trim(rs.getString("mo_cod") + " - " + ut.trim(rs.getString("mo_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("mo_cod")) {
                        index = i;
                    }
                }
            }
            rs.close();
            con.close();
            seleccionar(jCmodelo, index, codigo);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
            ex.printStackTrace();
        }
    }
    
    /**
     * Fills the year combo. A stored year with no matching row is kept through the fallback item
     * in seleccionar.
     */
    public void addfabricacion(int codigo) {
        jcfabricacion.removeAllItems();
        try {

            Connection con = Conexion.conectar();
            // Only rows with anfa_borrado = 0 appear, so a year that is flagged as deleted is
            // added as its own item and selected.
            String sql = "select * from anfabricacion WHERE anfa_borrado = 0 order by anfa_cod";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = -1;
            for (int i = 0; rs.next(); i++) {
                jcfabricacion.addItem(ut.trim(rs.getString("anfa_cod") + " - " + ut.trim(rs.getString("anfa_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("anfa_cod")) {
                        index = i;
                    }
                }
            }
            rs.close();
            con.close();
            seleccionar(jcfabricacion, index, codigo);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
            ex.printStackTrace();
        }
    }

    /**
     * Fills the vehicle-type combo from tipvehiculo, ordered by tip_cod, with the same selection
     * rule as the other loaders.
     */
    public void addtipo(int codigo) {
        jctipo.removeAllItems();
        try {

            Connection con = Conexion.conectar();
            String sql = "select * from tipvehiculo order by tip_cod";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = -1;
            for (int i = 0; rs.next(); i++) {
                jctipo.addItem(ut.trim(rs.getString("tip_cod") + " - " + ut.trim(rs.getString("tip_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("tip_cod")) {
                        index = i;
                    }
                }
            }
            rs.close();
            con.close();
            seleccionar(jctipo, index, codigo);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
            ex.printStackTrace();
        }
    }

    /**
     * Fills the origin combo from procedencia. Its description column is prc_descri.
     */
    public void addprocedencia(int codigo) {
        jcprocedencia.removeAllItems();
        try {

            Connection con = Conexion.conectar();
            String sql = "select * from procedencia order by prc_cod";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = -1;
            for (int i = 0; rs.next(); i++) {
                // The code and description are trimmed separately and then the whole string again,
                // so the item keeps the "code - description" shape.
                jcprocedencia.addItem(ut.trim(rs.getString("prc_cod") + " - " + ut.trim(rs.getString("prc_descri"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("prc_cod")) {
                        index = i;
                    }
                }
            }
            rs.close();
            con.close();
            seleccionar(jcprocedencia, index, codigo);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
            ex.printStackTrace();
        }
    }

    /**
     * Fills the importer combo. The item text is imp_cod followed by imp_razon.
     */
    public void addimportador(int codigo) {
        jcimportador.removeAllItems();
        try {

            Connection con = Conexion.conectar();
            String sql = "select * from importador order by imp_cod";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = -1;
            for (int i = 0; rs.next(); i++) {
                jcimportador.addItem(ut.trim(rs.getString("imp_cod") + " - " + ut.trim(rs.getString("imp_razon"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("imp_cod")) {
                        index = i;
                    }

                }

            }
            rs.close();
            con.close();
            seleccionar(jcimportador, index, codigo);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
            ex.printStackTrace();
        }
    }
    /**
     * Entry point a caller uses to load a row before showing the dialog. An empty cod skips
     * everything and leaves the fields as they were.
     */
    public void pasardatos(String cod) {

        if (cod.length() > 0) {
            DetalleCompraVO detalle_compra = new DetalleCompraVO();
            // The VO created on the line above is replaced by the lookup result. If the lookup
            // returns null, the next line throws NullPointerException.
            detalle_compra = DAODetalleCompra.buscaDetalle_compra(cod);
            txtid_detalle.setText(detalle_compra.getDc_id() + "");
            txtchasis.setText(detalle_compra.getChasis());
            // Each loader receives the row's stored code, so every combo opens on the current
            // value. A stored 0 selects the first item instead, and saving would then write that
            // item's code.
            addItemColor(detalle_compra.getDc_color());
            addItemMarca(detalle_compra.getDc_marca());
            addmodelo(detalle_compra.getDc_modelo());
            addfabricacion(detalle_compra.getDc_anio());
            addtipo(detalle_compra.getDc_tipo());
            addprocedencia(detalle_compra.getDc_procedencia());
            addimportador(detalle_compra.getDc_importador());
        }
    }

}
