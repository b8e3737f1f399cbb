/*
 * A modal Swing dialog for adding, modifying and annulling rows of the cliente_pintura table. When
 * the window opens, iniciar clears the form and puts the focus on the cedula field. Pressing Enter
 * there runs verificaCedula. A new cedula gets a check digit from CalculoRuc and sets insert mode
 * (OPERACION 0). An existing one, once the user confirms, is loaded into the fields and sets
 * modify mode (OPERACION 1). guardar validates every field, then inserts or modifies through
 * DAOCliente_pintura inside a CadConexion transaction. Widgets, OPERACION and usuario are static,
 * so the static buscarCliente can fill the form and switch its mode.
 */
package formularios.Pinturas;

import Controler.DAOCliente_pintura;

import Model.Cliente_pinturaVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import jdbc.CadConexion;
import jdbc.Conexion;

import utilidades.CalculoRuc;

public class FormAbmClientesPintura extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Check digit last computed by calculoDV; the same value is shown in txtdv.
     */
    private int dv = 0;
    /**
     * Trimmed cedula last accepted as new by the Enter handler of txtcedula, before any text after
     * a slash is dropped.
     */
    private String cedula = null;

    /**
     * Only builds the widgets; the form is cleared later, by the windowOpened handler.
     */
    public FormAbmClientesPintura(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        jPanel1 = new JPanel();
        labelId = new JLabel();
        txtClp_id = new JTextField();
        labelNombre = new JLabel();
        txtcedula = new JTextField();
        labelNombre1 = new JLabel();
        txtnombre = new JTextField();
        labelNombre2 = new JLabel();
        txtruc = new JTextField();
        labelNombre3 = new JLabel();
        txtelefono = new JTextField();
        labelNombre4 = new JLabel();
        txtdireccion = new JTextField();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtobs = new JTextArea();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnSalir = new JButton();
        jLabel2 = new JLabel();
        jCheckBox1 = new JCheckBox();
        txtdv = new JTextField();
        lblbuscar = new JLabel();

        // DISPOSE_ON_CLOSE frees the dialog on close; windowOpened runs iniciar so each showing
        // starts with an empty form and insert mode.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelId.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelId.setText("CÓDIGO:");
        jPanel1.add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 38, 542, -1));

        // The code field is display only: it is filled from cli_id when a client is loaded.
        // modificarcliente and anular parse it as an int.
        txtClp_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtClp_id.setEnabled(false);
        txtClp_id.setPreferredSize(new java.awt.Dimension(450, 30));
        jPanel1.add(txtClp_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 56, 494, -1));

        labelNombre.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre.setText("CEDULA:");
        jPanel1.add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 86, 542, -1));

        txtcedula.setPreferredSize(new java.awt.Dimension(450, 30));
        txtcedula.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtcedulaActionPerformed(evt);
            }
        });
        txtcedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtcedulaKeyPressed(evt);
            }
        });
        jPanel1.add(txtcedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 104, 542, -1));

        labelNombre1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre1.setText("NOMBRE Y APELLIDO:");
        jPanel1.add(labelNombre1, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 136, 542, -1));

        txtnombre.setPreferredSize(new java.awt.Dimension(450, 30));
        txtnombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtnombreActionPerformed(evt);
            }
        });
        txtnombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtnombreKeyPressed(evt);
            }
        });
        jPanel1.add(txtnombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 154, 542, -1));

        labelNombre2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre2.setText("RUC:       ");
        jPanel1.add(labelNombre2, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 186, 542, -1));

        txtruc.setPreferredSize(new java.awt.Dimension(450, 30));
        txtruc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtrucActionPerformed(evt);
            }
        });
        txtruc.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtrucKeyPressed(evt);
            }
        });
        jPanel1.add(txtruc, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 204, 332, -1));

        labelNombre3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre3.setText("TELEFONO:");
        jPanel1.add(labelNombre3, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 236, 542, -1));

        txtelefono.setPreferredSize(new java.awt.Dimension(450, 30));
        txtelefono.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtelefonoActionPerformed(evt);
            }
        });
        txtelefono.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtelefonoKeyPressed(evt);
            }
        });
        jPanel1.add(txtelefono, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 254, 542, -1));

        labelNombre4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre4.setText("DIRECCION:");
        jPanel1.add(labelNombre4, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 286, 542, -1));

        txtdireccion.setPreferredSize(new java.awt.Dimension(450, 30));
        txtdireccion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtdireccionActionPerformed(evt);
            }
        });
        txtdireccion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtdireccionKeyPressed(evt);
            }
        });
        jPanel1.add(txtdireccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 304, 542, -1));

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("OBSERVACION:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 340, 542, -1));

        txtobs.setColumns(20);
        txtobs.setRows(5);
        txtobs.setPreferredSize(new java.awt.Dimension(500, 95));
        jScrollPane1.setViewportView(txtobs);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 360, 542, 67));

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
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 439, 119, -1));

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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 439, 119, -1));

        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash.png"))); // NOI18N
        btnBorrar.setText("F10 BORRAR");
        btnBorrar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnBorrar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnBorrar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(286, 439, 119, -1));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(411, 439, 119, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 153, 51));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("AGREGAR CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 8, 542, -1));

        // calculoDV selects this box again each time it computes a check digit.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText("DV");
        jPanel1.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 209, 49, -1));

        txtdv.setPreferredSize(new java.awt.Dimension(59, 30));
        // The check digit field is editable and is not checked by valido; guardarcliente and
        // modificarcliente parse it with Integer.parseInt.
        jPanel1.add(txtdv, new org.netbeans.lib.awtextra.AbsoluteConstraints(405, 204, 143, -1));

        lblbuscar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblbuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_buscador12.png"))); // NOI18N
        lblbuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lblbuscar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        lblbuscar.setPreferredSize(new java.awt.Dimension(12, 30));
        // Clicking the search icon opens the client search dialog described below.
        lblbuscar.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblbuscarMouseClicked(evt);
            }
        });
        jPanel1.add(lblbuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(506, 56, 42, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 566, Short.MAX_VALUE)
                .addGap(1, 1, 1))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed window size that matches the absolute positions used above; the dialog is centred
        // on the screen.
        setSize(new java.awt.Dimension(583, 548));
        setLocationRelativeTo(null);
    }

    /**
     * Cancel discards whatever was typed and returns to insert mode by calling iniciar.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        iniciar();
    }

    /**
     * The Enter key and F5 also reach this listener, because btnGuardarKeyPressed and botonGen
     * call doClick.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {

        guardar();
    }

    /**
     * Exit only disposes the dialog; nothing typed is saved.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        iniciar();
    }

    /**
     * Only Enter is used to decide between a new client and an existing one; every key is then
     * also passed to botonGen for the F-key shortcuts.
     */
    private void txtcedulaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // An empty cedula, or one that is just "0", is rejected with a message before any
            // database query.
            if (ut.trim(this.txtcedula.getText()).length() > 0 && !ut.trim(this.txtcedula.getText()).equals("0")) {
                // verificaCedula returns true only when no stored row has the same trimmed cedula.
                // It returns false both for an existing client and for a query error, so both lead
                // to the modify question.
                if (verificaCedula() == true) {

                    cedula = this.txtcedula.getText().trim();

                    // For an input such as "123/4", only the part before the slash, "123", is sent
                    // to calculoDV; without a slash, the whole cedula is used.
                    if (cedula.contains("/")) { // capturamos ruc
                        String rucjuridico[] = cedula.split("/");
                        calculoDV(rucjuridico[0]);
                    } else {
                        calculoDV(cedula);//calculamos si tiene ruc
                    }

                    this.txtnombre.requestFocus();
                    // Locking the cedula keeps the key fixed for this record until iniciar enables
                    // the field again.
                    this.txtcedula.setEnabled(false);
                    this.btnGuardar.setText("GUARDAR");
                    // Insert mode: the next guardar goes to guardarcliente.
                    OPERACION = 0;

                } else {
                    // The cedula already exists: the user is asked whether to edit it. On OK,
                    // buscarClienteced loads the row and modify mode is set. Otherwise the focus
                    // stays on the cedula so another value can be typed.
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente ya ingresado desea modificar?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        buscarClienteced();
                        this.btnGuardar.setText("MODIFICAR");
                        OPERACION = 1;
                    } else {
                        this.txtcedula.requestFocus();
                    }

                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresa cedula !!!");
                this.txtcedula.requestFocus();
            }
        }
        
        if (evt.getKeyCode() == KeyEvent.VK_TAB) {
            this.txtnombre.requestFocus();
        }
        
        botonGen(evt);
    }

    /**
     * Copies the given cedula into the RUC field and stores the digit returned by CalculoRuc in dv
     * and txtdv. The cedula field itself is left unchanged.
     */
    private void calculoDV(String cedula) {
        this.txtruc.setText(cedula);
        CalculoRuc cr = new CalculoRuc();
        dv = cr.Pa_Calcular_Dv_11_A(cedula, 11);
        this.txtdv.setText(String.valueOf(dv));
        this.jCheckBox1.setSelected(true);

    }

    /**
     * Checks whether the cedula is new. It returns true when the query finds no row and false when
     * a row exists or an exception occurs, in which case an error dialog is shown first. The
     * finally block closes the connection on every path, including the early returns inside try.
     */
    private boolean verificaCedula() {
        Connection conn = Conexion.conectar();
        try {
            // Both the stored value and the parameter are trimmed, so padding in the stored cedula
            // does not hide a match.
            String sql = "select trim(cli_cedula)cli_cedula from cliente_pintura where trim(cli_cedula)=?";

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(this.txtcedula.getText()));
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                System.out.println("falso");
                return false;

            } else {
                System.out.println("verdadero");
                return true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cedula!!");
            e.printStackTrace();
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only after the catch block, so a failed lookup counts as an existing cedula.
        return false;
    }

    /**
     * Enter on the focused save button acts like a click; other keys fall through to the F-key
     * shortcuts.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnGuardar.doClick();
        }
        
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        anular();
    }

    private void txtcedulaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtnombreActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Enter moves through the fields in this order: cedula, nombre, telefono, direccion,
     * observacion. The RUC field is not part of this chain.
     */
    private void txtnombreKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.txtelefono.requestFocus();
        }
        
        botonGen(evt);

    }

    private void txtrucActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Enter in the RUC field moves the focus to the save button, where a second Enter saves.
     */
    private void txtrucKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnGuardar.requestFocus();
        }
        
        botonGen(evt); 
    }

    private void txtelefonoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtelefonoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.txtdireccion.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txtdireccionActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtdireccionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.txtobs.requestFocus();
        }
        
        botonGen(evt);

    }

    /**
     * The search dialog is modal, so show blocks until it closes. setOrigen(1) is passed before
     * show so the dialog knows which form called it.
     */
    private void lblbuscarMouseClicked(java.awt.event.MouseEvent evt) {
        DlgBuscadorCientePintura buscacli = new DlgBuscadorCientePintura(this, true, "Busca Clientes");
        buscacli.setOrigen(1);//para enviar desde donde se llama
        buscacli.show();
    }

    /**
     * Runs the form on its own in the Swing event thread. Closing the window ends the JVM, since
     * windowClosing fires before the dialog is disposed.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormAbmClientesPintura dialog = new FormAbmClientesPintura(new JFrame(), true);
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
     * Shared helper used for trimming input and for the machine name saved with each record.
     */
    public static utGen ut = new utGen();
    /**
     * Mode flag read by guardar: 0 inserts a new client, 1 modifies the loaded one. It is static,
     * so every instance and the static buscarCliente share the same value.
     */
    public static int OPERACION = 0;
    /**
     * User id written into cli_usuario of each inserted or modified record. It stays 0 until Login
     * is called.
     */
    public static int usuario = 0;

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        this.usuario = usuarios;

    }

    /**
     * Maps F5, F8, F10 and F11 to doClick on save, cancel, delete and exit, so shortcuts run the
     * same listeners as mouse clicks. It runs only from the key handlers of the cedula, nombre,
     * RUC, telefono and direccion fields and the save button. The observation area and the other
     * buttons have no key listener. doClick on a disabled button fires no action, so F10 does
     * nothing until a client is loaded.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            this.btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            this.btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F10) {
            this.btnBorrar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            this.btnSalir.doClick();
        }
    }

    /**
     * Resets the form to insert mode. txtdv and the DV check box are not touched here.
     */
    private void iniciar() {
        this.txtClp_id.setText("");
        this.txtcedula.setText("");
        this.txtnombre.setText("");
        this.txtruc.setText("");
        this.txtelefono.setText("");
        this.txtdireccion.setText("");
        this.txtobs.setText("");
        // Delete stays disabled until buscarClienteced or buscarCliente finds a row.
        this.btnBorrar.setEnabled(false);
        this.btnGuardar.setText("F5 GUARDAR");

        OPERACION = 0;

        txtcedula.requestFocus();
        txtcedula.setEnabled(true);
    }

    /**
     * Checks the fields in array order and stops at the first empty one, naming it with the
     * message at the same index and focusing it. For example, with both nombre and telefono empty,
     * only "Nombre no puede estar vacío" is shown and nombre gets the focus. isEmpty does not
     * trim, so a field holding only spaces passes. The two arrays must keep the same length and
     * order.
     */
    private boolean valido() {

        boolean volver = true;
        JTextComponent[] campos = new JTextComponent[]{txtcedula, txtnombre, txtruc, txtelefono, txtdireccion, txtobs};
        String[] mensajes = new String[]{"Cedula", "Nombre", "Ruc", "Telefono", "Direccion", "Observacion"};

        for (int i = 0; i < campos.length; i++) {
            if (campos[i].getText().isEmpty()) {
                volver = false;
                JOptionPane.showMessageDialog(null, mensajes[i] + " no puede estar vacío");
                campos[i].requestFocus();
                break;
            }
        }

        return volver;

    }

    /**
     * iniciar() runs only after the insert or modify succeeded; after a failure, which both
     * methods report by a message, the form keeps the entered data.
     */
    private void guardar() {
        // Nothing is written unless every text field is filled; OPERACION then picks insert or
        // modify.
        if (valido()) {
            if (OPERACION == 0) {

                if (guardarcliente()) {
                    iniciar();
                }

            } else {

                if (modificarcliente()) {
                    iniciar();
                }
            }
        }
    }

    /**
     * Inserts one client inside a CadConexion transaction with autocommit off. Any exception,
     * including NumberFormatException from txtdv, rolls back and shows the failure message. The
     * return inside catch still runs finally, which closes the connection. hecho is then false, so
     * the success message is skipped. Returns whether the client was saved.
     */
    private boolean guardarcliente() {
        boolean hecho = false;
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            PreparedStatement ps = null;

            Cliente_pinturaVO pintura = new Cliente_pinturaVO();

            // The cedula is stored exactly as typed, untrimmed, while the lookups compare trimmed
            // values.
            pintura.setCli_cedula(txtcedula.getText());
            // The name is saved in upper case, whatever case was typed.
            pintura.setCli_nombre(txtnombre.getText().toUpperCase());
            pintura.setCli_dv(Integer.parseInt(txtdv.getText()));
            pintura.setCli_telefono(txtelefono.getText());
            pintura.setCli_direccion(txtdireccion.getText());
            pintura.setCli_observacion(txtobs.getText());
            pintura.setCli_usuario(usuario);
            // The machine name comes from utGen and is saved with the user id for each record.
            pintura.setCli_maquina(ut.nombrePC());
            // 0 in cli_borrado marks the record as active.
            pintura.setCli_borrado(0);

            DAOCliente_pintura.insert(con, pintura);

            CadConexion.commit();
            hecho = true;
            return true;

        } catch (Exception e) {
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACIÓN!!");
            return false;
        } finally {

            CadConexion.close();

            if (hecho) {
                JOptionPane.showMessageDialog(null, "Generados Correctamente!");

            }
        }

    }

    /**
     * Works like guardarcliente, but the row is identified by cli_id parsed from txtClp_id. The VO
     * gets no cedula, so the key typed on screen is not part of the update. An empty or
     * non-numeric id, or check digit, throws, which rolls back and shows the failure message. The
     * finally block closes the connection before the success message, and it does so on every
     * path. Returns whether the change was committed.
     */
    private boolean modificarcliente() {
        boolean hecho = false;
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            PreparedStatement ps = null;

            Cliente_pinturaVO pintura = new Cliente_pinturaVO();

            pintura.setCli_id(Integer.parseInt(txtClp_id.getText()));
            pintura.setCli_nombre(txtnombre.getText().toUpperCase());
            pintura.setCli_dv(Integer.parseInt(txtdv.getText()));
            pintura.setCli_telefono(txtelefono.getText());
            pintura.setCli_direccion(txtdireccion.getText());
            pintura.setCli_observacion(txtobs.getText());
            pintura.setCli_usuario(usuario);
            pintura.setCli_maquina(ut.nombrePC());
            pintura.setCli_borrado(0);

            DAOCliente_pintura.modify(con, pintura);

            CadConexion.commit();
            hecho = true;
            return true;

        } catch (Exception e) {
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACIÓN!!");
            return false;
        } finally {

            CadConexion.close();
            if (hecho) {
                JOptionPane.showMessageDialog(null, "Generados Correctamente!");

            }
        }
    }

    /**
     * After the user confirms, sends only the cli_id from txtClp_id to DAOCliente_pintura.delete.
     * The form is reset only when delete returns true; a false result leaves the form as it is,
     * with no message. This call does not use a CadConexion transaction.
     */
    private void anular() {

        DialogoAviso aviso = new DialogoAviso(this, true, "Desea anular?");
        aviso.show();
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {
            Cliente_pinturaVO ingreso = new Cliente_pinturaVO();
            ingreso.setCli_id(Integer.parseInt(this.txtClp_id.getText()));

            if (DAOCliente_pintura.delete(ingreso)) {
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                this.iniciar();
            }

        }
    }

    static void pasarID(int codigo) {

    }

    /**
     * Loads the client whose trimmed cedula matches the field into the form. The RUC field gets
     * the stored cli_cedula. If several rows match, the last one read wins. b records whether any
     * row was found and decides whether delete is enabled. Errors are reported with the
     * exception's own message.
     */
    private void buscarClienteced() {
        Connection conn = Conexion.conectar();
        try {

            String sBusca = " select *  from cliente_pintura ";
            sBusca += " where trim(cli_cedula) =? ";

            PreparedStatement ps = conn.prepareStatement(sBusca);
            ps.setString(1, ut.trim(this.txtcedula.getText()));
            ResultSet rs = ps.executeQuery();
            boolean b = false;
            while (rs.next()) {
                b = true;
                this.txtcedula.setEnabled(false);
                this.txtClp_id.setText(rs.getString("cli_id"));
                this.txtnombre.setText(rs.getString("cli_nombre"));
                this.txtruc.setText(rs.getString("cli_cedula"));
                this.txtdv.setText(rs.getString("cli_dv"));
                this.txtelefono.setText(rs.getString("cli_telefono"));
                this.txtdireccion.setText(rs.getString("cli_direccion"));
                this.txtobs.setText(rs.getString("cli_observacion"));
            }

            ps.close();
            rs.close();
            conn.close();
            // Delete is enabled only for a client that was actually loaded, since anular needs the
            // cli_id now in txtClp_id.
            this.btnBorrar.setEnabled(b);
            if (!b) {
                JOptionPane.showMessageDialog(this, "No existe el cliente");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Static form of buscarClienteced that works on the static widget fields, that is, on the
     * dialog built most recently. It also copies the trimmed cedula into its field. It sets
     * MODIFICAR and OPERACION 1 after the query whether or not a row was found; the found flag
     * only affects the delete button and the message.
     */
    public static void buscarCliente(String cedula) {
        Connection conn = Conexion.conectar();
        try {

            String sBusca = " select *  from cliente_pintura ";
            sBusca += " where trim(cli_cedula) =? ";

            PreparedStatement ps = conn.prepareStatement(sBusca);
            ps.setString(1, ut.trim(cedula.trim()));
            ResultSet rs = ps.executeQuery();
            boolean b = false;
            while (rs.next()) {
                b = true;
                txtcedula.setEnabled(false);
                txtcedula.setText(cedula.trim());
                txtClp_id.setText(rs.getString("cli_id"));
                txtnombre.setText(rs.getString("cli_nombre"));
                txtruc.setText(rs.getString("cli_cedula"));
                txtdv.setText(rs.getString("cli_dv"));
                txtelefono.setText(rs.getString("cli_telefono"));
                txtdireccion.setText(rs.getString("cli_direccion"));
                txtobs.setText(rs.getString("cli_observacion"));
            }

            ps.close();
            rs.close();
            conn.close();
            btnBorrar.setEnabled(b);
            btnGuardar.setText("MODIFICAR");
            OPERACION = 1;
            if (!b) {
                JOptionPane.showMessageDialog(null, "No existe el cliente");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }

    }

    private JButton btnCancelar;
    /**
     * Public static so the static buscarCliente can reach them. Each new dialog reassigns them in
     * initComponents.
     */
    public static JButton btnBorrar;
    public static JButton btnGuardar;
    private JButton btnSalir;
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel labelId;
    private JLabel labelNombre;
    private JLabel labelNombre1;
    private JLabel labelNombre2;
    private JLabel labelNombre3;
    private JLabel labelNombre4;
    public static JLabel lblbuscar;
    /**
     * Holds the loaded cli_id in modify mode and is empty after iniciar.
     */
    public static JTextField txtClp_id;
    public static JTextField txtcedula;

    public static JTextField txtdireccion;
    /**
     * Filled by calculoDV for a new client or from cli_dv when a client is loaded; saved as an
     * int.
     */
    public static JTextField txtdv;
    public static JTextField txtelefono;
    public static JTextField txtnombre;
    public static JTextArea txtobs;
    /**
     * Shows the cedula, or its part before any slash, for a new client, or the stored cli_cedula
     * for a loaded one. Neither save method reads it.
     */
    public static JTextField txtruc;

}
