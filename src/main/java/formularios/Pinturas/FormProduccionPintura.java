/*
 * Records the production of one unit of a finished paint product from a recipe. Static setters
 * fill the header fields and append ingredient rows to a shared table from outside the dialog.
 * recibirDatos also adds the selected container's cost to the total. Saving checks stock, then on
 * one transaction inserts the header, detail and supply rows, adds one finished unit and takes the
 * recipe's ingredients and one container out of stock, committing only if every step succeeds.
 * Widgets and the table model are static and shared, so constructing a second dialog replaces the
 * ones the static methods reach.
 */
package formularios.Pinturas;

import Controler.DAOMovimiento_stock;
import Controler.DAOProduccion_cab;
import Controler.DAOProduccion_det;
import Controler.DAOProduccion_insumos;

import Model.Produccion_cabVO;
import Model.Produccion_detVO;
import Model.Produccion_insumosVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import Util.jTextFieldDouble;
import javax.swing.table.DefaultTableModel;

import jdbc.CadConexion;
import jdbc.Conexion;

public class FormProduccionPintura extends JDialog implements InterfaceSeguridad {

    /**
     * Fills the header fields and reselects the container from outside the dialog. idRecipiente
     * must parse as an int, or a NumberFormatException reaches the caller after the text fields
     * are already set.
     */
    static void pasarIDProductoFinal(String codigo, String detalle, String cantidad, String id, String total, String idRecipiente) {
        txtPrp_id.setText(id);
        txtCodigoProdFinal.setText(codigo);
        txtDetalleProdFinal.setText(detalle);
        txtCantidadProFinal.setText(cantidad);
        txttotalReceta.setText(total);
        addRecipiente(Integer.parseInt(idRecipiente));
    }

    /**
     * initComponents must run first, because tabPopular, iniciar and addRecipiente use the widgets
     * it creates. validar_residuos runs last and may open another modal dialog before this one is
     * shown. It uses the static usuario and usuas, which still hold whatever an earlier Login
     * stored, since Login can only be called on this instance after the constructor returns.
     */
    public FormProduccionPintura(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        iniciar();
        addRecipiente(0);
        validar_residuos();
    }

    /**
     * tabPopular installs this model on tabla2, so tabla2.getModel() in recibirDatos and modelo in
     * guardarDetalle are the same object. recibirDatos casts it to DefaultTableModel, so it must
     * be one.
     */
    private static TableModel modelo = new TableModel();
    private JButton btnAgregar;
    private JButton btnBuscarProduccionFinal;
    private JButton btnCancelar;
    public static JButton btnGuardar;
    private JButton btnSalir;
    /**
     * Items are "SELECCIONA" at index 0 or "id - nombre". recibirDatos, disminuirStock and
     * CargarCabecera split on "-" and parse the first piece, so with SELECCIONA selected,
     * Integer.parseInt throws NumberFormatException.
     */
    private static JComboBox<String> cmbRecipiente;
    private JLabel jLabel2;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel2;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane1;
    private JLabel labelAdministrar;
    private JLabel labelId;
    private JLabel labelNombre;
    private JLabel labelObservacion;
    private static JTable tabla2;
    /**
     * Holds the quantity passed to pasarIDProductoFinal. totalRecipiente multiplies the
     * container's purchase price by it.
     */
    private static jTextFieldDouble txtCantidadProFinal;
    public static JTextField txtCodigoProdFinal;
    public static JTextField txtDetalleProdFinal;
    public static JTextField txtPrp_id;
    public static JTextField txtPrp_observacion;
    private static JTextField txttotalReceta;

    
    private void tabPopular() {
        tabla2.setModel(modelo);

        // Column 0 holds the recipe id compared with txtPrp_id, 1 the ingredient code, 2 its
        // description, 3 the quantity used and 6 the line total. Save and stock code reads the
        // columns by these indexes.
        String[] columnas = {"CÓDIGO", "CÓDIGO PRODUCTO", "DESCRIPCIÓN", "CANTIDAD", "CANTIDAD UNIDAD", "PRECIO", "PRECIO TOTAL"};
        // A null data array leaves the model with zero rows and only these headers.
        modelo.setDataVector(null, columnas);
        // Only the view hides columns 4 and 5; the model still holds their values.
        ut.ocultarColumna(tabla2, 4);
        ut.ocultarColumna(tabla2, 5);

    }

    
    /**
     * Builds each widget at fixed absolute positions. The placeholder combo items and the 4x4
     * table model set here are replaced right after construction by addRecipiente and tabPopular.
     */
    private void initComponents() {
        labelAdministrar = new JLabel();
        labelId = new JLabel();
        txtPrp_id = new JTextField();
        labelNombre = new JLabel();
        txtDetalleProdFinal = new JTextField();
        labelObservacion = new JLabel();
        txtPrp_observacion = new JTextField();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        txtCodigoProdFinal = new JTextField();
        btnBuscarProduccionFinal = new JButton();
        btnSalir = new JButton();
        txttotalReceta = new JTextField();
        jLabel8 = new JLabel();
        txtCantidadProFinal = new jTextFieldDouble();
        jLabel9 = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tabla2 = new JTable();
        cmbRecipiente = new JComboBox<>();
        jLabel2 = new JLabel();
        btnAgregar = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14));
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
        labelAdministrar.setText("GENERAR PRODUCCION");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(-1, 11, 740, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 95, 30));

        txtPrp_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtPrp_id.setEnabled(false);
        getContentPane().add(txtPrp_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(118, 51, 120, 30));

        labelNombre.setText("PRO. FINAL:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 92, 95, 30));

        txtDetalleProdFinal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtDetalleProdFinal.setEnabled(false);
        txtDetalleProdFinal.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtDetalleProdFinalActionPerformed(evt);
            }
        });
        txtDetalleProdFinal.addKeyListener(new KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDetalleProdFinalKeyPressed(evt);
            }
        });

        getContentPane().add(txtDetalleProdFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 90, 240, 30));

        labelObservacion.setText("OBSERVACIÓN:");

        getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 380, 95, 30));

        txtPrp_observacion.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtPrp_observacionActionPerformed(evt);
            }
        });
        txtPrp_observacion.addKeyListener(new KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrp_observacionKeyPressed(evt);
            }
        });

        getContentPane().add(txtPrp_observacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 380, 495, 30));

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });

        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 440, 120, 62));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 440, 120, 62));

        txtCodigoProdFinal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoProdFinalFocusGained(evt);
            }
        });
        txtCodigoProdFinal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCodigoProdFinalActionPerformed(evt);
            }
        });
        txtCodigoProdFinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoProdFinalKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoProdFinalKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodigoProdFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(118, 92, 120, 30));

        btnBuscarProduccionFinal.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscarProduccionFinal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarProduccionFinalActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscarProduccionFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 90, 73, 30));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 440, 130, 60));

        txttotalReceta.setEditable(false);
        txttotalReceta.addKeyListener(new KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txttotalRecetaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txttotalRecetaKeyTyped(evt);
            }
        });
        getContentPane().add(txttotalReceta, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, 240, 30));

        jLabel8.setText("TOTAL:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 90, 30));

        txtCantidadProFinal.setEditable(false);
        getContentPane().add(txtCantidadProFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 90, 110, 30));

        jLabel9.setText("CANTIDAD");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 60, 110, 30));

        // Placeholder model; tabPopular replaces it with modelo before the dialog is shown.
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        jScrollPane2.setViewportView(tabla2);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane1.addTab("RECETA", jPanel2);

        getContentPane().add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 700, 210));

        cmbRecipiente.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        getContentPane().add(cmbRecipiente, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 60, 230, -1));

        jLabel2.setText("RECIPIENTE");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 60, 90, 20));

        btnAgregar.setIcon(new ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 40, 30));

        setSize(new java.awt.Dimension(754, 586));
        setLocationRelativeTo(null);
    }

    /**
     * Resets the form through iniciar, dropping the loaded rows without touching the database.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        iniciar();
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        guardar();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {

    }

    private void txtDetalleProdFinalKeyPressed(java.awt.event.KeyEvent evt) {
        // This branch is empty, so Enter has no effect here and only the function keys in
        // botonGen act.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }

    /**
     * Enter activates Guardar through doClick, so guardar runs the same way as a mouse click.
     * botonGen then still checks for the function keys.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void txtDetalleProdFinalActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtCodigoProdFinalActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtCodigoProdFinalKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * setVisible(true) on this modal dialog blocks until it closes. Nothing is read back here, so
     * the header fields change only through the static setters.
     */
    private void btnBuscarProduccionFinalActionPerformed(java.awt.event.ActionEvent evt) {

        FormBuscadorRecetas dialog = new FormBuscadorRecetas(null, true, 1);
        dialog.setVisible(true);
  
    }

    private void txtPrp_observacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }

    /**
     * Filters typed characters through the shared helper.
     */
    private void txtCodigoProdFinalKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Selecting the whole text on focus lets a new code overwrite the old one.
     */
    private void txtCodigoProdFinalFocusGained(java.awt.event.FocusEvent evt) {
        txtCodigoProdFinal.selectAll();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void txttotalRecetaKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txttotalRecetaKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void txtPrp_observacionActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Unlike the other key handlers, this one does not call botonGen, so F5, F6 and F11 do nothing
     * while this button has focus.
     */
    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
    }

    /**
     * Requires both the id and the code to be filled. It opens the recipe editor for the recipe id
     * with a fixed quantity of 1. A non-numeric id makes parseInt throw, and the catch shows the
     * message instead of closing anything.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (!validarDatos()) {
                return;
            }
            String id = "";
            double cantidad = 1;
            id = txtPrp_id.getText().trim();
            FormProduccionModiReceta rece = new FormProduccionModiReceta(null, true, Integer.parseInt(id), cantidad);
            rece.setVisible(true);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Starts the dialog on its own with a new JFrame as parent and ends the JVM when the window is
     * closed. Login is never called on this path, so usuario stays 0 and usuas stays null.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormProduccionPintura dialog = new FormProduccionPintura(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }

        });

    }

    /**
     * Counts location-2 movement rows whose unit quantity leaves a small remainder modulo the
     * product's unit quantity. For example, 1030 with a unit of 1000 leaves 30 and is counted;
     * 1050 leaves 50 and 2000 leaves 0, so neither is counted. If any row is counted, the user is
     * asked whether to open FormListadoMaquina.
     */
    private static void validar_residuos() {
        String sql = "SELECT COUNT(*) AS total_para_ajustar\n"
                + "FROM movimiento_stock \n"
                + "INNER JOIN productos_pintura ON ms_idpro = prp_cod\n"
                + "WHERE ms_ubicacion = 2\n"
                + "  AND prp_cantunidad > 0\n"
                + "  AND MOD(ms_cantidad_unidad::numeric, prp_cantunidad::numeric) BETWEEN 0.01 AND 39.99;";

        // try-with-resources closes the result set, statement and connection even on failure.
        // Errors are only printed and shown, so the constructor goes on.
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {

            if (rs.next()) {
                int cantidad = rs.getInt("total_para_ajustar");
                System.out.println(cantidad);
                if (cantidad > 0) {
                    int opcion = JOptionPane.showConfirmDialog(
                            null,
                            "AJUSTAR STOCK EN MAQUINA?",
                            "Confirmar",
                            JOptionPane.YES_NO_OPTION
                    );
                    if (opcion == JOptionPane.YES_OPTION) {
                        FormListadoMaquina lista = new FormListadoMaquina(null, true);
                        // Passes on the user stored by the last Login call.
                        lista.Login(usuario, true, usuas);
                        lista.setVisible(true);
                    } else {
                        System.out.println("Usuario seleccionó No");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Checks the id before the code; both failures show the same message and return false without
     * focusing a field.
     */
    public boolean validarDatos() {
        if (txtPrp_id.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "CODIGO VACIOS");
            return false;
        } else if (txtCodigoProdFinal.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "CODIGO VACIOS");
            return false;
        }
        return true;
    }

    /**
     * Appends the incoming rows to the table's existing rows. The total is summed over column 6 of
     * the incoming rows only, plus the container cost, and replaces the total field's text.
     * Example: line totals 120.50 and 79.50 with a container price of 3.456 and quantity 2 give
     * 6.912, which rounds to 6.91, for a total of 206.91.
     */
    public static void recibirDatos(DefaultTableModel modeloOrigen) {
        DefaultTableModel modeloDestino = (DefaultTableModel) tabla2.getModel();
        double total = 0;
        for (int i = 0; i < modeloOrigen.getRowCount(); i++) {
            Object[] fila = new Object[modeloOrigen.getColumnCount()];
            for (int j = 0; j < modeloOrigen.getColumnCount(); j++) {
                fila[j] = modeloOrigen.getValueAt(i, j);
                if (j == 6) {
                    System.out.println("Fila " + i + " → Columna 6: " + fila[j]);
                    try {
                        total += ut.cambNumero(fila[j].toString());
                    } catch (NumberFormatException e) {
                        System.out.println("Valor no numérico en fila " + i);
                    }
                }
            }
            modeloDestino.addRow(fila);
        }
        // The rows are already added by this point. If SELECCIONA is selected, parseInt throws
        // here and the total field keeps its old text.
        String[] d = cmbRecipiente.getSelectedItem().toString().split("-");
        double costoRecipiente = totalRecipiente(Integer.parseInt(d[0].trim()));
        // Rounds the container cost to two decimals before adding it, so the displayed total
        // carries no extra fractional cents from the price times quantity.
        costoRecipiente = Math.round(costoRecipiente * 100.0) / 100.0;
        System.out.println("costoRecipiente " + costoRecipiente);
        total += costoRecipiente;
        System.out.println("TOTAL SUMADO: " + total);
        txttotalReceta.setText(ut.cambDecimal(total));
    }

    /**
     * If no product has this code or the query fails, costo stays 0 and the method returns 0,
     * because the exception is swallowed.
     */
    private static double totalRecipiente(int cod) {
        String sql = "SELECT prp_compra FROM public.productos_pintura where prp_cod=?";
        double costo = 0;
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, cod);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    costo = rs.getDouble("prp_compra");
                }
            }
        } catch (Exception e) {

        }
        return costo * ut.cambNumero(txtCantidadProFinal.getText().trim());
    }

    /**
     * Método: addRecipiente Descripción: Carga en el combobox `cmbRecipiente`
     * los recipientes obtenidos de la base de datos. Funcionalidad: - Borra los
     * elementos actuales del combobox. - Agrega la opción "SELECCIONA" como
     * valor por defecto. - Recupera la lista de recipientes
     * (`recuperarRecipiente`), cada uno con un ID (`id`) y un nombre
     * (`nombre`). - Si el ID de un recipiente coincide con el parámetro
     * `codigo`, lo selecciona en el combobox. - Si no hay coincidencia,
     * selecciona "SELECCIONA". Parámetros: - int codigo: El ID del recipiente
     * que se desea seleccionar. Retorno: - No retorna ningún valor.
     */
    static void addRecipiente(int codigo) {

        // Borra todos los elementos actuales en el ComboBox
        cmbRecipiente.removeAllItems();
        // Agrega la opción predeterminada "SELECCIONA"
        cmbRecipiente.addItem("SELECCIONA");
        // Obtiene la lista de recipientes desde la base de datos
        List<String[]> clasificaciones = recuperarRecipiente();
        // Holds the matching position in the list, not in the combo. The combo index is mostrar +
        // 1 because SELECCIONA occupies index 0. If ids repeat, the last match wins.
        int mostrar = -1;
        // Itera sobre la lista de recipientes obtenidos
        for (int i = 0; i < clasificaciones.size(); i++) {
            String[] item = clasificaciones.get(i);

            String id = item[0];
            String nombre = item[1];

            // prp_cod comes back as a String, so a code that does not parse as an int throws here
            // and stops the reload partway.
            if (codigo == Integer.parseInt(id)) {
                mostrar = i;
            }

            cmbRecipiente.addItem(id + " - " + nombre);
        }

        // Verifica si se encontró una coincidencia
        if (mostrar >= 0) {
            // Selecciona el elemento correspondiente en el ComboBox
            cmbRecipiente.setSelectedIndex(mostrar + 1);
        } else {
            // Si no se encontró una coincidencia, selecciona la opción "SELECCIONA"
            cmbRecipiente.setSelectedIndex(0);
        }

    }

    /**
     * Método: recuperarRecipiente Descripción: Recupera la lista de recipientes
     * desde la base de datos. Funcionalidad: - Se conecta a la base de datos
     * utilizando `Conexion.conectar()`. - Consulta la tabla
     * `productos_pintura` los productos de categoría 4 no borrados
     * (`prp_borrado` = 0). - Almacena cada recipiente en una lista, donde cada
     * elemento es un array con el código (posición 0) y la descripción
     * (posición 1). Retorno: - La lista de recipientes. Excepciones: - Si
     * ocurre una `SQLException`, imprime el error y devuelve lo recuperado
     * hasta ese momento.
     */
    public static List<String[]> recuperarRecipiente() {
        // Lista donde se almacenarán los recipientes obtenidos
        List<String[]> lista = new ArrayList<>();
        // Consulta SQL para obtener los recipientes activos (prp_borrado = 0)
        String sql = "SELECT prp_cod, prp_descripcion FROM productos_pintura WHERE prp_categoria=4 AND prp_borrado=0";

        try (
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            // Ejecuta la consulta SQL
            ResultSet rs = ps.executeQuery()) {
            // Itera sobre los resultados de la consulta
            while (rs.next()) {
                // Crea un array para almacenar el código y la descripción del recipiente
                String[] producto = new String[2];
                producto[0] = rs.getString("prp_cod");         // Obtiene el código
                producto[1] = rs.getString("prp_descripcion"); // Obtiene la descripción
                lista.add(producto);                           // Agrega el producto a la lista
            }
        } catch (SQLException e) {
            // Maneja cualquier error en la consulta o conexión
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * Shared helper for number parsing and formatting, dates, the machine name and table clearing,
     * used by both static and instance code.
     */
    public static utGen ut = new utGen();
    public static int OPERACION = 0;
    /**
     * Stored in the production header by CargarCabecera as the user who made it.
     */
    public static int usuario = 0;
    public static UsuarioVO usuas;

    /**
     * Writes static fields, so every dialog instance and the static validar_residuos see the
     * values from the most recent call.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
        usuas = usua;
    }

    /**
     * Clears the header fields and table rows and selects combo index 0 without reloading the
     * combo. After addRecipiente has run, index 0 is SELECCIONA; during the constructor it is
     * still a placeholder item, until addRecipiente replaces it.
     */
    private void iniciar() {
        txtCodigoProdFinal.setText("");
        txtPrp_observacion.setText("");
        btnGuardar.setText("F5 GUARDAR");
        OPERACION = 0;
        ut.limpiarTabla(modelo);
        txtCodigoProdFinal.requestFocus();
        txtDetalleProdFinal.setText("");
        cmbRecipiente.setSelectedIndex(0);
        txtPrp_id.setText("");
        txttotalReceta.setText("");
        txtCantidadProFinal.setText("");
    }

    //RECONOCER LAS TECLAS DE FUNCION PARA LAS VENTANAS
    private void botonGen(KeyEvent evt) {

        // F5, F6 and F11 trigger Guardar, Cancelar and Salir through doClick, so the buttons' own
        // listeners run.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();

        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelar.doClick();

        }

        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Checks every table row against location-2 stock, whatever its recipe id in column 0. The
     * first shortage shows the product code and returns false, so guardar writes nothing.
     */
    private boolean valido() {
        String codProducto = "";
        double cantidad = 0;
        for (int i = 0; i < tabla2.getRowCount(); i++) {

            codProducto = tabla2.getValueAt(i, 1).toString(); // Código de producto

            cantidad = ut.cambNumero(tabla2.getValueAt(i, 3).toString()); // Cantidad necesaria
            if (!validarStock(codProducto, cantidad)) {
                JOptionPane.showMessageDialog(null, "Stock insuficiente en laboratorio para el producto: " + codProducto);
                return false;
            }

        }

        for (int i = 0; i < tabla2.getRowCount(); i++) {
            codProducto = tabla2.getValueAt(i, 1).toString(); // Código de producto

            cantidad = ut.cambNumero(tabla2.getValueAt(i, 3).toString()); // Cantidad necesaria
            if (!validarStock(codProducto, cantidad)) {
                JOptionPane.showMessageDialog(null, "Stock insuficiente en laboratorio para el producto: " + codProducto);
                return false;
            }

        }
        return true;

    }

    /**
     * Compares the needed quantity with the first location-2 row found for the code, for example
     * needing 250 against 500 passes and needing 600 fails. A product with no row, or any
     * exception, counts as insufficient.
     */
    private boolean validarStock(String codigoProducto, double cantidad) {
        String sql = "SELECT ms_cantidad_unidad FROM public.movimiento_stock WHERE ms_codproducto = ? and ms_ubicacion=2";

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, codigoProducto);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                int stock = rs.getInt("ms_cantidad_unidad");
                System.out.println("stock " + stock + " " + cantidad);
                return cantidad <= stock;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The header insert returns the generated production id that the detail and supply inserts
     * need, so it must come first. Autocommit is off on the single connection, so a failure at any
     * step rolls back every insert and stock change. An empty or non-numeric id makes parseInt
     * throw inside the try, which takes the rollback path. This method does not call validarDatos.
     */
    private void guardar() {
        if (valido()) {
            int codigo = 0;
            boolean hecho = false;
            try {
                CadConexion.conectar();
                CadConexion.autocommit(false);
                Connection con = CadConexion.getConn();
                int codigo_cabecera = 0;
                codigo_cabecera = Integer.parseInt(txtPrp_id.getText());

                String barra = txtCodigoProdFinal.getText();

                codigo = DAOProduccion_cab.insert(con, CargarCabecera(barra)); // cargar cabecera
                guardarDetalle(codigo, con, codigo_cabecera); //cargar detalle
                CargarInsumos(codigo, con, codigo_cabecera); //cargar insumos

                //aumentar el producto terminado -> disminuir materia prima y recipiente
                AumentarStock(con);

                disminuirStock(con);

                // Commit comes only after both stock updates, so the header is never kept without
                // its stock changes.
                CadConexion.commit();
                hecho = true;

            } catch (Exception e) {
                e.printStackTrace();
                CadConexion.rollback();
                JOptionPane.showMessageDialog(this, e.getMessage());
            } finally {
                CadConexion.close();
                // hecho is set only after a successful commit. The confirmation and form reset
                // therefore run only after the connection is closed and the save is complete.
                if (hecho) {
                    JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                    iniciar();
                }
            }
        }
    }

    /**
     * Adds one unit of the finished product by its code, fixed at 1 to match pcab_cantidad set in
     * CargarCabecera. It rethrows so guardar rolls back.
     */
    public void AumentarStock(Connection con) throws Exception {
        try {

            String codigo = txtCodigoProdFinal.getText().trim();
            double cantidad = 1;
            System.out.println("Aumentando stock producto terminado: " + codigo);
            DAOProduccion_cab.AumentarStockProducto(con, cantidad, codigo);
            DAOMovimiento_stock.AumentarMovimiento(3, codigo, cantidad, con);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * Uses the same recipe-id filter as the detail and supply inserts, then takes out exactly one
     * container once per production. Any exception, including a SELECCIONA selection failing to
     * parse, is rethrown so guardar rolls back.
     */
    public void disminuirStock(Connection con) throws Exception {
        try {
            for (int i = 0; i < tabla2.getRowCount(); i++) {
                // Only rows of the current recipe are taken out of stock, the same rows saved as detail.
                if (Integer.parseInt(tabla2.getValueAt(i, 0).toString()) != Integer.parseInt(txtPrp_id.getText())) {
                    continue;
                }
                // The code is trimmed before it is used to look up and reduce stock.
                String codigo = tabla2.getValueAt(i, 1).toString().trim();

                double gramosUsados = ut.cambNumero(tabla2.getValueAt(i, 3).toString());

                // Obtener datos del producto: idCategoria en la posición 0, cantidad por unidad en gramos en la 1
                String[] datos = DAOMovimiento_stock.retornarUnidad(codigo);
                int idCategoria = Integer.parseInt(datos[0]);
                double gramosPorUnidad = ut.cambNumero(datos[1]);
                double unidadesUsadas = gramosUsados / gramosPorUnidad;

                //Aca la cantidad es por cada materia prima asi que no es por unidad
                DAOProduccion_cab.disminuirStockMateriaPrima(con, codigo, gramosUsados);
                DAOMovimiento_stock.disminuirCantidadMateriaPrima(2, codigo, gramosUsados, con);

            }

            // Takes the container from the current combo selection, which must still be a real "id
            // - nombre" item when saving.
            String[] cod = cmbRecipiente.getSelectedItem().toString().split("-");

            String codigoRecipiente = cod[0].trim();
            double cantidadRecipiente = 1;
            DAOProduccion_cab.disminuirStockRecipiente(con, cantidadRecipiente, Integer.parseInt(codigoRecipiente));
            DAOMovimiento_stock.disminuirCantidadRecipiente(2, Integer.parseInt(codigoRecipiente), cantidadRecipiente, con);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Creamos un objeto de tipo cabecera de producción para grabar en la base
     * de datos
     *
     * @return Produccion_cabVO
     */
    public Produccion_cabVO CargarCabecera(String barraProduccion) throws Exception {
        Produccion_cabVO cabe = new Produccion_cabVO();
        cabe.setPcab_codproducto(barraProduccion);
        cabe.setPcab_cantidad(1);
        cabe.setPcab_obs(txtPrp_observacion.getText().toUpperCase());
        cabe.setPcab_fecha(ut.fechaActual());
        cabe.setPcab_maquina(ut.nombrePC());
        cabe.setPcab_usuario(usuario);
        cabe.setPcab_total(ut.cambNumero(txttotalReceta.getText()));
        String[] id = cmbRecipiente.getSelectedItem().toString().split("-");
        cabe.setPcab_recipiente(Integer.parseInt(id[0].trim()));
        return cabe;
    }

    /**
     * Reuses one object for every row whose column 0 equals idCabera, overwriting its fields
     * before each insert. The returned object holds the last matching row, or only the production
     * id if no row matched; guardar does not use it.
     */
    public Produccion_insumosVO CargarInsumos(int idProduccion, Connection conn, int idCabera) throws Exception {
        Produccion_insumosVO insu = new Produccion_insumosVO();
        try {
            insu.setIpro_idproduccion(idProduccion);
            int iddetalle_cabecera = 0;
            for (int i = 0; i < tabla2.getRowCount(); i++) {
                iddetalle_cabecera = Integer.parseInt(tabla2.getValueAt(i, 0).toString());
                if (idCabera == iddetalle_cabecera) {
                    insu.setIpro_idreceta(Integer.parseInt(tabla2.getValueAt(i, 0).toString()));
                    insu.setIdpro_codigoreceta(tabla2.getValueAt(i, 1).toString());
                    insu.setIdpro_detareceta(tabla2.getValueAt(i, 2).toString());
                    insu.setIdpro_fecha(ut.fechaActual());
                    DAOProduccion_insumos.insert(conn, insu);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return insu;
    }

    /**
     * Guarda el detalle de la producción según el codigo obtenido al grabar la
     * cabecera
     *
     * @throws Exception
     */
    private void guardarDetalle(int codigo, Connection con, int codigo_cabecera) throws Exception {

        int idreceta_cabecera = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            idreceta_cabecera = Integer.parseInt(tabla2.getValueAt(i, 0).toString());
            if (codigo_cabecera == idreceta_cabecera) {
                Produccion_detVO detalle = new Produccion_detVO();

                detalle.setPdet_idproduccion(codigo);
                detalle.setPdet_idreceta(Integer.parseInt(modelo.getValueAt(i, 0).toString()));
                detalle.setPdet_codbarra(modelo.getValueAt(i, 1).toString());
                detalle.setPdet_detalle(modelo.getValueAt(i, 2).toString());
                detalle.setPdet_cantidad(ut.cambNumero(modelo.getValueAt(i, 3).toString()));
                detalle.setPdet_total(ut.cambNumero(modelo.getValueAt(i, 6).toString()));
                DAOProduccion_det.insert(con, detalle);
            }

        }

    }

}
