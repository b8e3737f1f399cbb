/*
 * A Swing window for opening support tickets against a client's vehicle. The user types a cedula
 * and presses Enter: the client is looked up, the chassis combo is filled from that client's
 * sales, and the client's existing tickets are listed in the table. Saving runs valido, builds a
 * TicketVO from the fields, inserts it with DAOTikect.insert2, prints a plain-text receipt when
 * the returned id is positive, and then clears the form with iniciar. The widgets and the table
 * model are static and are reassigned by every new instance's initComponents, so the static
 * helpers (pasardatos, pasarChasis, buscarchasis, pasarmodeloarea, buscarticket) always act on the
 * most recently built form.
 */
package Solmelix;

import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOSoporte_Reclamos;
import Controler.DAOTikect;

import Model.ClienteVO;
import Model.PanControlVO;
import Model.TicketVO;
import Model.solmelixVO;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

import jdbc.Conexion;
import jdbc.DB;

public class Form_ticket extends javax.swing.JFrame {

    /**
     * One model shared by every instance. tabPopular installs it on tabla, buscarticket refills
     * it, and iniciar empties it.
     */
    private static TableModel modelo = new TableModel();
    private DlgBuscadorCiente buscacli;

    /**
     * Shared helper used to trim the cedula, to filter characters typed into it, and to read the
     * machine name stored with each ticket.
     */
    public static utGen ut = new utGen();
    /**
     * Holds the id returned by the last insert in guardar. imprimir prints this value, so it must
     * be set before imprimir runs.
     */
    int codigo = 0;
    private javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    public static javax.swing.JComboBox<String> cmbarea;
    private javax.swing.JButton cmbbusca;
    public static javax.swing.JComboBox<String> cmbchasis2;

    public static javax.swing.JComboBox<String> cmbprioridad;

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;

    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;

    private javax.swing.JLabel jLabel4;

    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelNombre;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCedula;
    public static javax.swing.JTextField txtChasisdetalle;
    public static javax.swing.JTextField txtCliNombre;

    public static javax.swing.JTextField txtasunto1;
    private javax.swing.JTextArea txtmensaje;

    /**
     * initComponents must run first, because every later call uses the widgets it creates.
     * pasarmodeloarea also has to run before iniciar, since iniciar selects index 0 of cmbarea and
     * that only works once the placeholder item exists.
     */
    public Form_ticket() {
        initComponents();
        setLocationRelativeTo(null);
        txtmensaje.setLineWrap(true);
        // Code 0 only preselects an area whose id is 0; otherwise the "SELECCIONE AREA"
        // placeholder stays selected.
        pasarmodeloarea(0);
        tabPopular();
        iniciar();
    }

    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
        }
    }

    /**
     * Creates every widget, places it with absolute coordinates, and wires each listener to the
     * matching handler method below. It runs from the constructor before anything reads the static
     * widget fields.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        btnSalir = new javax.swing.JButton();
        labelAdministrar = new javax.swing.JLabel();
        labelNombre = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        txtCedula = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        txtChasisdetalle = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        btnVercli = new javax.swing.JButton();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        cmbchasis2 = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        txtasunto1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        cmbprioridad = new javax.swing.JComboBox<>();
        cmbarea = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtmensaje = new javax.swing.JTextArea();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        cmbbusca = new javax.swing.JButton();

        // Closing the window only disposes this frame, the same as the exit button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 410, 120, 62));

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR TICKET");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(9, 10, 1300, 20));

        labelNombre.setText("DETALLES DEL VEICULO");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 110, 160, 19));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 410, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 410, 120, 62));

        txtCedula.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        txtCedula.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at "0", which txtCedulaKeyPressed treats like an empty cedula. The constructor's
        // later call to iniciar replaces it with an empty string.
        txtCedula.setText("0");
        txtCedula.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCedulaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCedulaFocusLost(evt);
            }
        });
        txtCedula.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCedulaActionPerformed(evt);
            }
        });
        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCedulaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCedulaKeyTyped(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 128, 33));

        // Read-only; it is filled only by a successful client lookup in txtCedulaKeyPressed.
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 70, 350, 33));

        // Read-only; it is filled by pasarChasis or by double-clicking it, which loads the
        // description of the selected chassis.
        txtChasisdetalle.setEditable(false);
        txtChasisdetalle.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        txtChasisdetalle.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtChasisdetalleMouseClicked(evt);
            }
        });
        txtChasisdetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisdetalleKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasisdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 130, 470, 30));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel30.setText("NOMBRE Y APELLIDO");
        getContentPane().add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, -1, 20));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli.setText("F2: VER");
        btnVercli.setPreferredSize(new java.awt.Dimension(69, 29));
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 70, 80, 33));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("CEDULA DEL CLIENTE:");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, 20));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel32.setText("CHASIS-F1 AGREAGAR CHASIS");
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        cmbchasis2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbchasis2KeyPressed(evt);
            }
        });
        getContentPane().add(cmbchasis2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 180, -1));

        jLabel1.setText("MENSAJE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 230, -1, -1));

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
        getContentPane().add(txtasunto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 190, 470, 30));

        jLabel3.setText("ASUNTO");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, -1, -1));

        jLabel4.setText("AREA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 240, 70, -1));

        // Index 0 is a placeholder that valido rejects. guardar stores the selected index itself
        // as the priority, so ALTA is 1, MEDIA is 2 and BAJA is 3.
        cmbprioridad.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE PRIORIDAD", "ALTA", "MEDIA", "BAJA" }));
        getContentPane().add(cmbprioridad, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 210, 180, -1));
        // Left empty here; pasarmodeloarea fills it from the database.
        getContentPane().add(cmbarea, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 260, 180, 30));

        jLabel5.setText("PRIORIDAD");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 190, 70, -1));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 260, 30, 30));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 260, 30, 30));

        txtmensaje.setColumns(20);
        txtmensaje.setRows(5);
        jScrollPane1.setViewportView(txtmensaje);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 260, 470, -1));

        // Placeholder model with no columns; tabPopular replaces it with the shared four-column
        // model.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        jScrollPane2.setViewportView(tabla);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 130, 520, 340));

        jLabel6.setEnabled(false);
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 470, 70, 20));

        jLabel7.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel7.setText("LISTA DE TIECKET DEL USUARIO");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 90, 180, -1));

        cmbbusca.setText("BUSCAR");
        cmbbusca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbbuscaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbbusca, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 70, -1, -1));

        pack();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        guardar();
    }

    /**
     * Enter on the focused save button goes through doClick, so it takes the same path as a mouse
     * click.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGuardar.doClick();
        }
    }

    /**
     * Cancel reuses iniciar, which clears every field and the ticket list and resets the combos to
     * their placeholders.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        iniciar();
    }

    private void txtCedulaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void txtCedulaFocusLost(java.awt.event.FocusEvent evt) {
    }

    /**
     * On Enter, an empty cedula or one that trims to "0" is rejected and reset to "0". Otherwise
     * the client is looked up, and a positive codigo counts as found. In that case the name is
     * shown as "apellido, nombre" and the chassis and ticket lists are reloaded for the typed
     * cedula. F3 triggers the client search button. Every key is then also passed to botonGen.
     */
    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (txtCedula.getText().isEmpty() || ut.trim(txtCedula.getText()).equals("0")) {
                JOptionPane.showMessageDialog(null, "¡Favor ingresar cédula del cliente!");
                txtCedula.setText("0");
                txtCliNombre.setText("");
            } else {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCedula.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // Any codigo of 0 or below counts as not found: the name field is cleared and the
                // chassis and ticket lists keep their previous contents.
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    buscarchasis(txtCedula.getText());
                    buscarticket(txtCedula.getText());
                    // Focus moves to the chassis combo, where F1 opens the dialog for adding a
                    // chassis.
                    cmbchasis2.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "¡Favor verificar cliente!");

                }

            }
        } else if (evt.getKeyCode() == evt.VK_F3) {
            btnVercli.doClick();
        }
        botonGen(evt);
    }

    private void txtCedulaKeyTyped(java.awt.event.KeyEvent evt) {
        // Which typed characters are kept is decided by utGen.Alfanumerico.
        ut.Alfanumerico(evt);

    }

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtChasisdetalleKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Each press builds a new dialog in a local variable, which hides the field of the same name,
     * and passes origin 18 through setOrigen.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(null, true, "Busca Clientes");
        buscacli.setOrigen(18);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * A double click loads a description of the selected chassis by joining productos with the
     * vehicle, model, color, manufacturing year and brand tables. The trimmed descriptions are
     * joined with spaces, and " CHAPA: " plus the plate is appended only when the plate is not
     * empty. Any exception is printed, and the field keeps its previous text.
     */
    private void txtChasisdetalleMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            try {
                // Guards against an empty combo, where getSelectedItem would return null.
                if (cmbchasis2.getItemCount() > 0) {
                    String chasis = cmbchasis2.getSelectedItem().toString().trim();
                    DB.conecta();
                    String sql = " SELECT trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' ||  trim(anfabricacion.anfa_descripcion) || ' ' ||  trim(color.co_descripcion) ||  case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle   FROM productos productos "
                            + " JOIN vehiculo vehiculo ON productos.pro_codori = vehiculo.ve_nrochasis "
                            + " JOIN modelo modelo ON vehiculo.ve_modelo = modelo.mo_cod "
                            + " JOIN color color ON vehiculo.ve_color = color.co_cod "
                            + " JOIN anfabricacion anfabricacion ON vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                            + " JOIN marca marca ON vehiculo.ve_marca = marca.mar_cod "
                            + " WHERE trim(productos.pro_codori) = '" + chasis.replace("'", "''") + "'";
                    DB.executeSQLQuery(sql);
                    System.out.println(sql);
                    // Only the first row is used; if no row matches, the field is left unchanged.
                    if (DB.resultset.next()) {
                        String deta = DB.resultset.getString("detalle");
                        txtChasisdetalle.setText(deta);
                    }
                    DB.desconecta();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void cmbchasis2KeyPressed(java.awt.event.KeyEvent evt) {
        // F1 opens the chassis dialog; pasarChasis is the static method that appends a chassis to
        // this combo.
        if (evt.getKeyCode() == evt.VK_F1) {
            AgregarChasisReclamos dialog = new AgregarChasisReclamos();
            dialog.show();
        }
    }

    private void txtasunto1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtasunto1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        FormArea busca = new FormArea();
        busca.setVisible(true);

    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the area search dialog, passing 1 as its third argument.
        FormBuscadorArea area = new FormBuscadorArea(null, true, 1);
        area.setVisible(true);
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click opens the detail of the selected ticket; a single click just selects
        // the row.
        if (evt.getClickCount() == 2) {
            pasardetalles();

        }
    }

    private void cmbbuscaActionPerformed(java.awt.event.ActionEvent evt) {
        FormListadoticket lista = new FormListadoticket(null, true);
        lista.setVisible(true);
    }

    private void txtCedulaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void txtCedulaKeyReleased(java.awt.event.KeyEvent evt) {
    }

    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Picks Nimbus when it is installed; otherwise the default look and feel remains. Each
            // failure is logged at SEVERE and startup continues.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Form_ticket.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Form_ticket.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Form_ticket.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Form_ticket.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Form_ticket().setVisible(true);
            }
        });
    }

//passar los daots de cliente 
    public static void pasardatos(String cedula) {
        txtCedula.setText(cedula);

    }

    /**
     * Reads column 0 of the selected row, which buscarticket fills with an Integer id, so the cast
     * to int unboxes it. That id is passed to the detail dialog. Any exception, for example from
     * an invalid selection, is printed and reported to the user in a message.
     */
    public static void pasardetalles() {
        int id = 0;
        try {
            int i = tabla.getSelectedRow();
            Object valorCelda = tabla.getValueAt(i, 0);
            id = (int) valorCelda;
            FormDetalleTicket2 ticket = new FormDetalleTicket2(null, true, id);
            ticket.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al obtener el ID del ticket.");
        }
    }

    /**
     * Appends the uppercased chassis and shows the uppercased detail. Duplicates are not checked.
     * If the combo already holds items, the new one is not selected, so the current selection
     * stays where it was.
     */
    public static void pasarChasis(String chasis, String detalle) {
        cmbchasis2.addItem(chasis.toUpperCase());
        txtChasisdetalle.setText(detalle.toUpperCase());
    }
    /**
     * guardar inserts only while this is 0; iniciar sets it back to 0.
     */
    int operacion = 0;

    /**
     * Lists the chassis of the client's sales that are neither deleted nor withdrawn. Sale headers
     * are joined to their detail lines by sale number and to products by product code. Each
     * matching row adds one item, so a chassis that appears on several sale lines is listed more
     * than once.
     */
    public static void buscarchasis(String cedula) {
        try {
            DB.conecta();
            String sql = "SELECT ven_cliente, trim(pro_codori) as chasis,ven_nro FROM  "
                    + "ventacab, ventadet,  productos  "
                    + "WHERE ven_nro = det_nro AND det_codprod = pro_codori "
                    + "and ven_borrado = 0 "
                    + "and ven_desistioya = 0 "
                    + "and ven_cliente = '" + cedula.replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            System.out.println("sql->" + sql);
            // The combo and the detail field are cleared only after the query succeeds, so a
            // failing query leaves the previous client's chassis in place.
            cmbchasis2.removeAllItems();
            txtChasisdetalle.setText("");

            while (DB.resultset.next()) {
                String chasis = DB.resultset.getString("chasis").trim();
                cmbchasis2.addItem(chasis);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // PASAR MODELOS DE AREA
    public static void pasarmodeloarea(int codigo) {
        cmbarea.removeAllItems();
        cmbarea.addItem("SELECCIONE AREA");
        List<solmelixVO> area = DAOSoporte_Reclamos.cargararea();
        int mostrar = -1;
        for (int i = 0; i < area.size(); i++) {
            solmelixVO ar = area.get(i);
            if (codigo == ar.getRs_id()) {
                mostrar = i;
            }
            cmbarea.addItem(ar.getRs_detalle());
        }
        if (mostrar >= 0) {
            cmbarea.setSelectedIndex(mostrar + 1);
        } else {
            cmbarea.setSelectedIndex(0);
        }
    }

    /**
     * Installs the shared model on the table with four columns, whose order buscarticket and
     * pasardetalles depend on (column 0 holds the id). It also fixes the column order and applies
     * the generic renderer to Object-typed columns.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"ID", "ASUNTO", "MENSAJE", "ESTADO"};
        modelo.setDataVector(null, col);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(20);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
    }

    /**
     * Replaces the table contents with the non-voided tickets whose trimmed cedula equals the
     * trimmed codigo, ordered by id, so a cedula of "123" does not list the tickets of "51234".
     * The value is bound as a parameter.
     */
    public static void buscarticket(String codigo) {
        String estado = "";
        Connection conn = null;
        String busca = null;
        PreparedStatement ps = null;

        /* Limpiar la tabla para eliminar las filas existentes */
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            conn = Conexion.conectar();
            busca = "SELECT tic_id, tic_asunto, tic_mensaje, tic_estado FROM ticket WHERE trim(tic_cedula) = ? AND tic_anulado=0 ORDER BY tic_id";
            ps = conn.prepareStatement(busca);
            ps.setString(1, codigo.trim());

            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Status 0 shows as PENDIENTE and 1 as EN PROCESO; any other value, including
                // negatives, shows as TERMINADO.
                if (rs.getInt("tic_estado") == 0) {
                    estado = "PENDIENTE";
                } else if (rs.getInt("tic_estado") == 1) {
                    estado = "EN PROCESO";
                } else {
                    estado = "TERMINADO";
                }

                Object dat[] = new Object[4];
                // The id is stored as an Integer, which pasardetalles later casts back to int.
                dat[0] = rs.getInt("tic_id");
                dat[1] = rs.getString("tic_asunto");
                dat[2] = rs.getString("tic_mensaje");
                dat[3] = estado;
                modelo.addRow(dat);
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar la lista de tickets: " + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only when valido passes. The ticket is stamped with the current time, trimmed cedula,
     * chassis, uppercased subject, raw message, machine name, state 0, not voided, and the
     * priority index. If the area id lookup throws, a message is shown but the save still goes
     * ahead without an area id. imprimir runs only after an insert returns a positive id. iniciar
     * runs in every case, so the form is cleared even when the insert fails.
     */
    public void guardar() {
        if (valido()) {
            TicketVO ticket = new TicketVO();
            Date fecha = new Date();
            // The timestamp is text in year/month/day 24-hour form, for example 2:05 pm becomes
            // 14:05:00.
            SimpleDateFormat formateador = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String fechaString = formateador.format(fecha);
            ticket.setTic_fecha(fechaString);
            ticket.setTic_cedula(txtCedula.getText().trim());
            ticket.setTic_chasis(cmbchasis2.getSelectedItem().toString().trim());
            ticket.setTic_asunto(txtasunto1.getText().toUpperCase().trim());
            ticket.setTic_mensaje(txtmensaje.getText());
            ticket.setTic_maquina(ut.nombrePC());
            ticket.setTic_anulado(0);
            ticket.setTic_estado(0);
            ticket.setTic_prioridad(cmbprioridad.getSelectedIndex());
            try {
                ticket.setTic_areaid(DAOSoporte_Reclamos.recuperaridarea(cmbarea.getSelectedItem().toString()));

            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "error en asginar el id del cmbarea " + e);
            }

            if (operacion == 0) {
                codigo = DAOTikect.insert2(ticket);
                System.out.println("cooo" + codigo);
                if (codigo > 0) {
                    JOptionPane.showMessageDialog(null, "Guardado con exito");
                    // imprimir reads the form fields directly, so it must run before iniciar
                    // clears them.
                    imprimir();
                }
            }

            iniciar();

        }
    }

    /**
     * Walks the text fields in order and stops at the first problem, showing one message and, for
     * an empty field, moving focus to it. The area and priority checks sit in the else branches,
     * so they run as soon as the current field is non-empty. For example, with cedula "123", area
     * still at the placeholder and an empty subject, the area message appears and the subject is
     * never checked. isEmpty does not trim, so a field holding only spaces passes.
     */
    public boolean valido() {
        boolean volver = true;
        JTextComponent campos[] = new JTextComponent[]{txtCedula, txtChasisdetalle, txtCliNombre, txtasunto1, txtmensaje};
        String aviso[] = new String[]{"CEDULA", "DETALLES", "NOMBRE", "ASUNTO ", "MENSAJE"};

        for (int i = 0; i < campos.length; i++) {
            if (campos[i].getText().isEmpty()) {
                volver = false;
                JOptionPane.showMessageDialog(null, aviso[i] + " no puede estar vacío");
                campos[i].requestFocus();
                break;
            } else if (cmbarea.getSelectedIndex() == 0) {
                volver = false;
                JOptionPane.showMessageDialog(null, "SELECCIONAR AREA CORRESPONDIENTE");
                break;
            } else if (cmbprioridad.getSelectedIndex() == 0) {
                volver = false;
                JOptionPane.showMessageDialog(null, "SELECCIONE LA PRIORIDAD");
                break;
            }
        }
        return volver;
    }

    /**
     * Returns the form to its blank state. The cedula becomes "" rather than "0", the combos go
     * back to their placeholders, the chassis combo and the ticket table are emptied, and the save
     * button label is restored. cmbarea must already hold its placeholder, or setSelectedIndex(0)
     * fails.
     */
    public void iniciar() {
        txtCedula.setText("");
        txtChasisdetalle.setText("");
        txtCliNombre.setText("");
        txtasunto1.setText("");
        txtmensaje.setText("");
        cmbarea.setSelectedIndex(0);
        cmbchasis2.removeAllItems();
        cmbprioridad.setSelectedIndex(0);
        operacion = 0;
        btnGuardar.setText("F5 GUARDAR");
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Builds a plain-text receipt of 40-column lines ending in "\n". It shows the stored codigo,
     * the current time and the client, chassis, subject and message, with the message wrapped by
     * dividirMensaje. The receipt is sent to the one print service whose uppercased name equals
     * the trimmed receipt printer name from the control panel settings. The configured name is
     * trimmed but not uppercased, so it only matches when it is stored in uppercase. If several
     * services match, the last one is used. If none matches, a message is shown and nothing
     * prints.
     */
    public void imprimir() {

        PanControlVO pan = DAOPanControl.busca();
        // This TicketVO only carries the timestamp printed on the receipt; it is not the one saved
        // by guardar.
        TicketVO ticket = new TicketVO();
        Date fecha = new Date();
        SimpleDateFormat formateador = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String fechaString = formateador.format(fecha);
        ticket.setTic_fecha(fechaString);

        try {
            String imp = "";

            imp = imp.concat(("----------------------------------------" + darEspacio()));
            imp = imp.concat(("----------------------------------------" + darEspacio()));
            imp = imp.concat(darEspacio());
            imp = imp.concat(("TICKET RECEPCION " + darEspacio()));
            imp = imp.concat(("CODIGO:" + codigo + darEspacio()));
            imp = imp.concat(("----------------------------------------" + darEspacio()));
            imp = imp.concat(("FECHA Y HORA : " + ticket.getTic_fecha() + darEspacio()));
            imp = imp.concat(("NOMBRE : " + txtCliNombre.getText() + darEspacio()));
            imp = imp.concat(("RUC : " + txtCedula.getText() + darEspacio()));
            imp = imp.concat(("----------------------------------------" + darEspacio()));
            imp = imp.concat(("CHASIS : " + cmbchasis2.getSelectedItem() + darEspacio()));
            imp = imp.concat(("ASUNTO : " + txtasunto1.getText() + darEspacio()));
            imp = imp.concat(("----------------------------------------" + darEspacio()));
            String mensaje = dividirMensaje(txtmensaje.getText());
            imp = imp.concat(("MENSAJE: " + darEspacio()));
            imp = imp.concat((mensaje).concat(darEspacio()));
            imp = imp.concat(("----------------------------------------" + darEspacio()));

            System.out.println(imp);

            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            // The text is encoded with the platform default charset, and AUTOSENSE leaves it to
            // the print service to recognise the byte format.
            byte[] bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;

            if (services.length > 0) {
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }
                }
            }

            if (job == null) {
                JOptionPane.showMessageDialog(null, "No se encontro la impresora configurada para tickets!");
                return;
            }
            try {
                job.print(doc, null);

                System.out.println(doc);

            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the message into chunks of at most 40 characters joined by newlines, with no newline
     * after the last chunk. For example, 95 characters give 0-40 plus "\n", 40-80 plus "\n", then
     * the last 15 characters. Exactly 80 characters give two chunks, because at i = 40 the test 80
     * < 80 fails. Line breaks already in the message count toward the 40, and words may be split.
     */
    private String dividirMensaje(String mensaje) {
        StringBuilder resultado = new StringBuilder();
        int maxAncho = 40;
        if (mensaje.length() > maxAncho) {
            for (int i = 0; i < mensaje.length(); i += maxAncho) {
                if (i + maxAncho < mensaje.length()) {
                    resultado.append(mensaje.substring(i, i + maxAncho)).append(darEspacio());
                } else {
                    resultado.append(mensaje.substring(i));
                }
            }
        }else{
            resultado.append(mensaje);
        }

        return resultado.toString();
    }

    /**
     * The single line feed used as the line ending throughout the receipt and between message
     * chunks.
     */
    private String darEspacio() {
        return "\n";

    }
}
