/*
 * Modal Swing dialog for recording a phone call about a client, or editing a recorded one, and
 * saving it through DAOLlamadas. A client is loaded in one of three ways: by typing a cédula and
 * pressing Enter, through the buscaCliente callback, or through pasaCedula. Each way fills the
 * contact labels from DAOCliente, and carGarante adds the co-debtor taken from a pagaré. On save,
 * Completado validates the form, cargLlamada builds a LlamadasVO, and the field operacion picks
 * insert (1) or modify (2). Login or pasaCedula must run first, because they call inicializar,
 * which sets operacion to 1; numOperaciones switches to 2 and loads an existing call. Function
 * keys F3, F4, F5, F8 and F11 are routed to the buttons by botonGen.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOLlamadas;
import Controler.DAOPagare;

import Model.ClienteVO;
import Model.LlamadasVO;
import Model.PagareVO;
import Model.UsuarioVO;

import Util.InterfaceCedula;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.utLib;

import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

import jdbc.DB;
import jdbc.DB1;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Dialog that implements four callback interfaces, so that other forms can hand it a user (Login),
 * a client (buscaCliente, pasaCedula) or a call number to edit (numOperaciones).
 */
public class FormLlamadas extends JDialog implements InterfaceClientes,InterfaceSeguridad,InterfaceOperacion,InterfaceCedula
{
    public FormLlamadas(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        // The two dates are seeded only here; inicializar later resets neither txtFecha nor
        // txtFechafijada. The value from ut.fechaActual() has to fit the ##/##/#### mask to be
        // shown.
        txtFecha.setValue(ut.fechaActual());
        // This gives the follow-up date a default of today, so it is never left as an empty mask
        // on a first save.
        txtFechafijada.setValue(ut.fechaActual());
    }

    /**
     * Builds every widget and places it on jPanel1 with absolute pixel coordinates. Three nested
     * try blocks wrap most of the setup, one around each MaskFormatter. Any exception inside a
     * block is swallowed, and the setup left in that block is skipped.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel29 = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        jLabel30 = new JLabel();
        jLabel31 = new JLabel();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        txtUsuario = new JTextField();
        btnGuardar = new JButton();
        btnSalir = new JButton();

        try
        {
            // Date mask with the pattern dd/dd/dddd. txtFechafijada further down gets its own
            // formatter of the same pattern.
            MaskFormatter mascara=new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);

            try
            {
                // Duration mask in hh:mm:ss form. inicializar resets it to 00:00:00, which fits
                // this pattern.
                MaskFormatter mas=new MaskFormatter("##:##:##");
                txtDuracion = new JFormattedTextField(mas);

            jLabel34 = new JLabel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        lbConyugue = new JLabel();
        jLabel2 = new JLabel();
        lbTelconyugue = new JLabel();
        jLabel3 = new JLabel();
        lbCodeudor = new JLabel();
        jLabel4 = new JLabel();
        lbTelcodeudor = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        lbRef1 = new JLabel();
        jLabel7 = new JLabel();
        lbTelref1 = new JLabel();
        jLabel8 = new JLabel();
        lbRef2 = new JLabel();
        jLabel9 = new JLabel();
        lbTelref2 = new JLabel();
        jLabel10 = new JLabel();
        lbTelcliente = new JLabel();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jScrollPane1 = new JScrollPane();
        txtObservacion = new JTextArea();
        btnCancelar = new JButton();
        btnBusllamadas = new JButton();
        try
        {
            txtFechafijada=new JFormattedTextField(new MaskFormatter("##/##/####"));
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        // The window's close button does nothing by default; formWindowClosing sends the close
        // through btnSalir instead, so both ways of leaving end in the same dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent evt)
            {
                formWindowClosing(evt);
            }
            @Override
            public void windowOpened(WindowEvent evt)
            {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new AbsoluteLayout());

        jLabel29.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel29.setText("FECHA FIJADA");
        jPanel1.add(jLabel29, new AbsoluteConstraints(350, 410, 90, -1));

        txtCodCliente.setHorizontalAlignment(JTextField.CENTER);
        // "0" is the marker for "no client". Both the Enter handler and buscaCliente reject it and
        // put it back.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusGained(FocusEvent evt)
            {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                txtCodClienteKeyPressed(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt)
            {
                txtCodClienteKeyTyped(evt);
            }
        });
        // Coordinates are x, y, width and height in pixels; a width or height of -1 means the
        // component's preferred size.
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(100, 90, 120, 20));

        btnVercli.setText("F3 BUSCA CLIENTE");
        btnVercli.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new AbsoluteConstraints(230, 90, 160, 20));

        // Read-only. It is filled only when a lookup finds the client.
        txtCliNombre.setEditable(false);
        txtCliNombre.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                txtCliNombreKeyPressed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(400, 90, 270, 20));

        jLabel30.setFont(new Font("Tahoma", Font.BOLD, 24)); // NOI18N
        jLabel30.setText("GESTIÓN DE LLAMADAS");
        jPanel1.add(jLabel30, new AbsoluteConstraints(280, 10, 320, 30));

        jLabel31.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel31.setText("DURACION");
        jPanel1.add(jLabel31, new AbsoluteConstraints(10, 410, -1, -1));

        jLabel32.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel32.setText("C.I.");
        jPanel1.add(jLabel32, new AbsoluteConstraints(10, 90, -1, -1));

        jLabel33.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel33.setText("USUARIO");
        jPanel1.add(jLabel33, new AbsoluteConstraints(10, 320, -1, -1));

        // Read-only. inicializar fills it with the logged-in user's code and name.
        txtUsuario.setEditable(false);
        txtUsuario.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                txtUsuarioKeyPressed(evt);
            }
        });
        jPanel1.add(txtUsuario, new AbsoluteConstraints(100, 320, 480, -1));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                btnGuardarKeyPressed(evt);
            }
        });
        jPanel1.add(btnGuardar, new AbsoluteConstraints(250, 440, 130, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(540, 440, 140, -1));
            }
            catch(Exception e)
            {

            }

        // The call date is shown but can't be edited; cargLlamada stamps the date again from
        // ut.fechaActual() at save time and does not read this field.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(JTextField.CENTER);
        jPanel1.add(txtFecha, new AbsoluteConstraints(100, 50, 110, -1));
            }
        catch(Exception e)
        {

        }

        txtDuracion.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                txtDuracionKeyPressed(evt);
            }
        });
        jPanel1.add(txtDuracion, new AbsoluteConstraints(100, 410, 210, -1));

        jLabel34.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel34.setText("OBSERVACIÓN");
        jPanel1.add(jLabel34, new AbsoluteConstraints(10, 350, -1, -1));

        // Titled "DATOS" panel that holds the client's, spouse's, co-debtor's and references'
        // names and phones as blue labels. Only the lookup methods write these labels, and
        // inicializar clears them.
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "DATOS",
        TitledBorder.DEFAULT_JUSTIFICATION,
        TitledBorder.DEFAULT_POSITION,new Font("Tahoma",
            Font.BOLD,
            11)));jPanel2.setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel1.setText("CONYUGUE");
        jPanel2.add(jLabel1, new AbsoluteConstraints(16, 61, -1, -1));

        lbConyugue.setForeground(new Color(51, 51, 255));
        jPanel2.add(lbConyugue, new AbsoluteConstraints(93, 61, 317, 14));

        jLabel2.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel2.setText("TELEFONOS");
        jPanel2.add(jLabel2, new AbsoluteConstraints(446, 61, -1, -1));

        lbTelconyugue.setForeground(new Color(51, 51, 255));
        jPanel2.add(lbTelconyugue, new AbsoluteConstraints(525, 61, 329, 14));

        jLabel3.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel3.setText("CO-DEUDOR");
        jPanel2.add(jLabel3, new AbsoluteConstraints(16, 81, -1, -1));

        lbCodeudor.setForeground(new Color(51, 51, 255));
        jPanel2.add(lbCodeudor, new AbsoluteConstraints(88, 81, 340, 14));

        jLabel4.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel4.setText("TELEFONOS");
        jPanel2.add(jLabel4, new AbsoluteConstraints(446, 81, -1, -1));

        lbTelcodeudor.setForeground(new Color(51, 51, 255));
        jPanel2.add(lbTelcodeudor, new AbsoluteConstraints(525, 81, 329, 14));

        jLabel5.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel5.setText("REFERENCIAS PERSONALES");
        jPanel2.add(jLabel5, new AbsoluteConstraints(16, 113, -1, -1));

        jLabel6.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel6.setText("NOMBRES");
        jPanel2.add(jLabel6, new AbsoluteConstraints(16, 138, -1, -1));

        lbRef1.setForeground(new Color(51, 51, 255));
        jPanel2.add(lbRef1, new AbsoluteConstraints(87, 138, 341, 14));

        jLabel7.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel7.setText("TELEFONOS");
        jPanel2.add(jLabel7, new AbsoluteConstraints(446, 137, -1, -1));

        lbTelref1.setForeground(new Color(51, 51, 255));
        jPanel2.add(lbTelref1, new AbsoluteConstraints(513, 137, 341, 14));

        jLabel8.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel8.setText("NOMBRES");
        jPanel2.add(jLabel8, new AbsoluteConstraints(16, 158, -1, -1));

        lbRef2.setForeground(new Color(51, 51, 255));
        jPanel2.add(lbRef2, new AbsoluteConstraints(87, 158, 341, 14));

        jLabel9.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel9.setText("TELEFONOS");
        jPanel2.add(jLabel9, new AbsoluteConstraints(446, 158, -1, -1));

        lbTelref2.setForeground(new Color(51, 51, 255));
        jPanel2.add(lbTelref2, new AbsoluteConstraints(513, 158, 341, 14));

        jLabel10.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel10.setText("TELEFONOS");
        jPanel2.add(jLabel10, new AbsoluteConstraints(145, 20, -1, -1));

        lbTelcliente.setForeground(new Color(51, 51, 255));
        // The client's own phones share one label: the main phone, a spacer, then the work phone
        // after "Tel. lab.:".
        jPanel2.add(lbTelcliente, new AbsoluteConstraints(242, 20, 469, 14));
        jPanel2.add(jSeparator1, new AbsoluteConstraints(50, 100, 770, 10));
        jPanel2.add(jSeparator2, new AbsoluteConstraints(47, 45, 770, 10));

        jPanel1.add(jPanel2, new AbsoluteConstraints(0, 120, 880, 190));

        txtObservacion.setColumns(20);
        txtObservacion.setRows(5);
        // Observation is the one free-text field that Completado requires to be non-empty.
        txtObservacion.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                txtObservacionKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(txtObservacion);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(100, 350, 480, 50));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar, new AbsoluteConstraints(390, 440, 140, -1));

        btnBusllamadas.setText("F4 LLAMADAS REALIZADAS");
        btnBusllamadas.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnBusllamadasActionPerformed(evt);
            }
        });
        btnBusllamadas.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                btnBusllamadasKeyPressed(evt);
            }
        });
        jPanel1.add(btnBusllamadas, new AbsoluteConstraints(680, 90, 200, 20));
            }
            catch(Exception e)
            {

            }

        txtFechafijada.setHorizontalAlignment(JTextField.CENTER);
        txtFechafijada.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                txtFechafijadaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafijada, new AbsoluteConstraints(470, 410, 110, -1));

        jLabel35.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel35.setText("FECHA");
        jPanel1.add(jLabel35, new AbsoluteConstraints(10, 50, 50, -1));

        jLabel36.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel36.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel36, new AbsoluteConstraints(370, 70, 120, -1));

        // The GroupLayout only wraps jPanel1 with container gaps on each side and lets it grow;
        // all real positioning is inside jPanel1's AbsoluteLayout.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 903, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The fixed size of 939×531 leaves room for the 903×471 preferred panel plus the gaps and
        // the window frame.
        setSize(new Dimension(939, 531));
        setLocationRelativeTo(null);
    }

    /**
     * Selects the whole code on focus, so typing replaces the "0" marker or an earlier cédula
     * rather than appending to it.
     */
    private void txtCodClienteFocusGained(FocusEvent evt)
    {
                txtCodCliente.selectAll();
    }

    /**
     * Enter looks the client up by the cédula typed. When the client is found, the field is locked
     * and focus jumps to the observation. A blank or "0" entry is rejected and the field is reset
     * to "0".
     */
    private void txtCodClienteKeyPressed(KeyEvent evt)
    {

        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // This is a string test: "0" or blank after trimming is rejected. buscaCliente instead
            // parses the number, so there "000" is also rejected.
            if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0"))
            {
                cliente=new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // DAOCliente returns a VO in both cases; a code above zero is what marks a match.
                cliente=DAOCliente.buscarCliente(cliente);
                if(cliente.getCodigo() > 0)
                {
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    // Locking the field keeps its text equal to the loaded cédula, which
                    // Completado checks again before saving.
                    txtCodCliente.setEnabled(false);
                    lbTelcliente.setText(ut.trim(cliente.getTelefono()) + "          Tel. lab.:   " + ut.trim(cliente.getTelefono2()));
                    // The CONYUGUE row is filled from the client record's own codeudor fields. The
                    // CO-DEUDOR row is filled separately by carGarante from the pagaré.
                    lbConyugue.setText(ut.trim(cliente.getCodeudor()));
                    lbTelconyugue.setText(ut.trim(cliente.getTelcodeudor()));
                    lbRef1.setText(ut.trim(cliente.getCli_nombref3()));
                    lbRef2.setText(ut.trim(cliente.getCli_nombref4()));
                    lbTelref1.setText(ut.trim(cliente.getCli_telref3()));
                    lbTelref2.setText(ut.trim(cliente.getCli_telref4()));
                    carGarante(cliente.getCedula());
                    txtObservacion.requestFocus();
                }
                else
                {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // This runs after the Enter handling for every key, so the function-key shortcuts also
        // work while the cédula field has focus.
        botonGen(evt);
    }

    /**
     * Applied on keyTyped, the event that carries the typed character, so ut.soloEnteros sees each
     * character as it is entered.
     */
    private void txtCodClienteKeyTyped(KeyEvent evt)
    {
        ut.soloEnteros(evt);
    }

    private void btnVercliActionPerformed(ActionEvent evt)
    {
        // A new modal search dialog is created on each press; show() blocks until it closes.
        // setOrigen(1) is passed to tell the search dialog which caller opened it.
        buscacli=new DlgBuscadorCiente(this,true,"Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt)
    {
        botonGen(evt);
    }

    /**
     * Saves only when Completado passes. operacion 1 inserts and operacion 2 modifies the call at
     * numero. After a DAO success, inicializar resets the form and sets operacion back to 1, so a
     * modified call is left edit mode. With operacion still 0 (no Login or pasaCedula yet),
     * nothing is written.
     */
    private void btnGuardarActionPerformed(ActionEvent evt)
    {
        if(Completado())
        {
            cargLlamada();
            if(operacion == 1)
            {
                if(DAOLlamadas.altaLlamada(llamada))
                {
                    JOptionPane.showMessageDialog(null,"Llamda Grabada con exito!!!!");
                    inicializar();
                }
            }
            else
            {
                if(operacion == 2)
                     if(DAOLlamadas.modLlamada(llamada))
                {
                    JOptionPane.showMessageDialog(null,"Llamda Modificada con exito!!!!");
                    inicializar();
                }

            }
        }
    }

    private void btnSalirActionPerformed(ActionEvent evt)
    {
        dispose();
    }

    /**
     * Opens the list of recorded calls for the current user. The list is filtered by the loaded
     * client's cédula, or by "0" when no client is loaded.
     */
    private void btnBusllamadasActionPerformed(ActionEvent evt)
    {
        FormBusLlamadas l=new FormBusLlamadas(this, true);
        if(cliente != null)
            l.numOperaciones(usuario,cliente.getCedula());
        else
            l.numOperaciones(usuario,"0");
        l.show();
    }

    private void btnCancelarActionPerformed(ActionEvent evt)
    {
        inicializar();
    }

    /**
     * Tab moves focus from the observation to the duration; this is the second step of the
     * keyboard chain cédula → observation → duration → follow-up date → save.
     */
    private void txtObservacionKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_TAB)
        {
            txtDuracion.requestFocus();
        }
        botonGen(evt);

    }

    /**
     * Enter moves focus from the duration to the follow-up date.
     */
    private void txtDuracionKeyPressed(KeyEvent evt) {
       if(evt.getKeyCode() == KeyEvent.VK_ENTER)
       {
           txtFechafijada.requestFocus();
       }
        botonGen(evt);

    }

    private void txtCliNombreKeyPressed(KeyEvent evt)
    {
       botonGen(evt);

    }

    private void btnBusllamadasKeyPressed(KeyEvent evt)
    {
        botonGen(evt);
    }

    private void txtUsuarioKeyPressed(KeyEvent evt)
    {
       botonGen(evt);
    }

    /**
     * Enter moves focus to Guardar. A second Enter there, through btnGuardarKeyPressed, clicks it.
     */
    private void txtFechafijadaKeyPressed(KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on a focused button clicks it, so the form can be run from the keyboard alone.
     */
    private void btnGuardarKeyPressed(KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            btnSalir.doClick();
        }
       botonGen(evt);
    }

    /**
     * Focus starts on the cédula field when the dialog opens.
     */
    private void formWindowOpened(WindowEvent evt)
    {
        txtCodCliente.requestFocus();
    }

    private void formWindowClosing(WindowEvent evt)
    {
        btnSalir.doClick();
    }

    /**
     * Standalone launch with no parent frame. Login is never called here, so operacion stays 0 and
     * Guardar validates but writes nothing; closing the window ends the JVM.
     */
    public static void main(String args[])
    {
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                FormLlamadas dialog = new FormLlamadas(null, true);
                dialog.addWindowListener(new WindowAdapter()
                {

                    public void windowClosing(WindowEvent e)
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private JButton btnBusllamadas;
    private JButton btnCancelar;
    private JButton btnGuardar;
    private JButton btnSalir;
    private JButton btnVercli;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JLabel lbCodeudor;
    private JLabel lbConyugue;
    private JLabel lbRef1;
    private JLabel lbRef2;
    private JLabel lbTelcliente;
    private JLabel lbTelcodeudor;
    private JLabel lbTelconyugue;
    private JLabel lbTelref1;
    private JLabel lbTelref2;
    private JTextField txtCliNombre;
    /**
     * Static, so every FormLlamadas instance shares this one field, and the most recently built
     * dialog's text field is the one it holds.
     */
    public static JTextField txtCodCliente;
    private JFormattedTextField txtDuracion;
    private JFormattedTextField txtFecha;
    private JFormattedTextField txtFechafijada;
    private JTextArea txtObservacion;
    private JTextField txtUsuario;
    /**
     * Helper for trimming, the current date and time, and key filtering; every lookup and display
     * path goes through it.
     */
    private utLib ut=new utLib();
    private DlgBuscadorCiente buscacli;
    /**
     * The client loaded for this call. It is null until a lookup runs, and set back to null by
     * inicializar. Completado and cargLlamada both read it.
     */
    private ClienteVO cliente;
    private LlamadasVO llamada;
    /**
     * Code of the logged-in user. It is written into each saved call and passed to the call list.
     * inicializar sets it to 0 when no UsuarioVO is present.
     */
    private int usuario;
    private UsuarioVO us;
    /**
     * Number of the call being edited. It is set by numOperaciones and used only when operacion is
     * 2.
     */
    private int numero = 0;
    /**
     * Mode switch: 0 before any setup, 1 for a new call (set by inicializar), 2 for editing (set
     * by numOperaciones).
     */
    private int operacion = 0;

     /**
      * Maps F3 to search client, F4 to call list, F5 to save, F8 to cancel and F11 to exit. Each
      * key handler in the form calls this.
      */
     private void botonGen(KeyEvent e)
    {
       if(e.getKeyCode() == KeyEvent.VK_F3)btnVercli.doClick();
       if(e.getKeyCode() == KeyEvent.VK_F4)btnBusllamadas.doClick();
      if(e.getKeyCode() == KeyEvent.VK_F5)btnGuardar.doClick();
      if(e.getKeyCode() == KeyEvent.VK_F8)btnCancelar.doClick();
      if(e.getKeyCode() == KeyEvent.VK_F11)btnSalir.doClick();

    }

    /**
     * Returns the form to new-call mode and clears the client, the observation, the duration and
     * all contact labels. The date fields keep their values. Without a user, the user line shows a
     * fixed label and the user code becomes 0.
     */
    private void inicializar()
    {
        operacion = 1;
        cliente=null;
        buscacli=null;
        txtCodCliente.setText("0");
        txtCodCliente.setEnabled(true);
        // Setting null text on a Swing text component empties it, the same as "".
        txtCliNombre.setText(null);
        txtObservacion.setText(null);
        txtDuracion.setValue("00:00:00");
        lbTelcodeudor.setText("");
        lbCodeudor.setText("");
        lbConyugue.setText("");
        lbRef1.setText("");
        lbRef2.setText("");
        lbTelcliente.setText("");
        lbTelconyugue.setText("");
        lbTelref1.setText("");
        lbTelref2.setText("");
        if(us != null)
            txtUsuario.setText(us.getCodigo() + " - " + ut.trim(us.getNombapelli()).toUpperCase());
        else
        {
            txtUsuario.setText("1989 - Programador");
            usuario = 0;
        }
        txtCodCliente.requestFocus();
    }

    /**
     * Checks run in order and stop at the first failure, each with its own message: a client with
     * a cédula that is neither blank nor "0" is loaded; the cédula field is not empty; the
     * observation is not empty; the field text equals the trimmed cédula. For example, a loaded
     * cédula of "1234567 " trims to "1234567", which matches a field reading "1234567". Duration
     * and follow-up date are not checked, and an observation of only spaces passes.
     */
    private boolean Completado()
    {
        boolean ok=true;

        if(cliente != null && ut.trim(cliente.getCedula()).length() > 0 && !ut.trim(cliente.getCedula()).equals("0"))
        {
            if(txtCodCliente.getText().length() > 0)
            {
                if(txtObservacion.getText().length() > 0)
                {
                    if(!txtCodCliente.getText().equals(ut.trim(cliente.getCedula())))
                    {
                        JOptionPane.showMessageDialog(null, "Favor volver a introducir cliente");
                        ok = false;
                    }
                }
                else
                {
                    JOptionPane.showMessageDialog(null, "Favor introducir observacion");
                    ok = false;
                }

            }
            else
            {
                JOptionPane.showMessageDialog(null, "Favor volver a introducir numero de cedula");
                ok = false;
            }
        }
        else
        {
            JOptionPane.showMessageDialog(null, "Favor introducir cliente");
            ok = false;
        }


        return ok;
    }

    /**
     * Builds a new LlamadasVO from the form. The call number is set only in edit mode. Date and
     * time come from ut at the moment of saving, so a modified call gets the current date and
     * time. Duration and follow-up date are taken as the masked text, for example "00:05:30".
     */
    private void cargLlamada()
    {
        llamada=new LlamadasVO();

        if(operacion == 2)
            llamada.setCodigo(numero);
        
        // cliente can't be null here, because save calls this only after Completado has confirmed
        // a loaded client.
        llamada.setL_cliente(cliente.getCedula());
        llamada.setL_fecha(ut.fechaActual());
        llamada.setL_hora(ut.getHora());
        llamada.setL_duracion(txtDuracion.getText());
        llamada.setL_usuario(usuario);
        llamada.setL_fecfijada(txtFechafijada.getText());
        llamada.setL_observacion(txtObservacion.getText());

    }




    /**
     * Callback used to load a client by code. The code is trimmed and parsed as an integer, so "
     * 0012 " becomes "0012" and parses to 12, which is accepted, while "000" parses to 0 and is
     * rejected. Text that is not numeric makes Integer.parseInt throw out of this method. A match
     * fills the same labels as the Enter handler.
     */
    @Override
    public void buscaCliente(String codigo)
    {
        txtCodCliente.setText(ut.trim(codigo));
        if(!txtCodCliente.getText().equals("") &&
                Integer.parseInt(txtCodCliente.getText()) > 0)
        {
            cliente=new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente=DAOCliente.buscarCliente(cliente);
            if(cliente.getCodigo() > 0)
            {
                txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                txtCodCliente.setEnabled(false);
                lbTelcliente.setText(ut.trim(cliente.getTelefono()) + "          Tel. lab.:   " + ut.trim(cliente.getTelefono2()));
                lbConyugue.setText(ut.trim(cliente.getCodeudor()));
                lbTelconyugue.setText(ut.trim(cliente.getTelcodeudor()));
                lbRef1.setText(ut.trim(cliente.getCli_nombref3()));
                lbRef2.setText(ut.trim(cliente.getCli_nombref4()));
                lbTelref1.setText(ut.trim(cliente.getCli_telref3()));
                lbTelref2.setText(ut.trim(cliente.getCli_telref4()));
                carGarante(cliente.getCedula());
                txtObservacion.requestFocus();
            }
            else
            {
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            }
        }
        else
        {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
        }
    }
    /**
     * Loads the pagaré that DAOPagare.buscaulCodp returns for the client's cédula, then looks up
     * its co-debtor's cédula as a client. The CO-DEUDOR name and phone labels change only when
     * that client is found; otherwise they keep their previous text.
     */
    private void carGarante(String ced)
    {
        PagareVO pagare=DAOPagare.buscaulCodp(ced);
        ClienteVO codeu=new ClienteVO();
        codeu.setCedula(pagare.getPa_cedcodeudor());
        codeu=DAOCliente.buscarCliente(codeu);

        if(codeu.getCodigo() > 0)
        {
            lbCodeudor.setText(ut.trim(codeu.getNombre()) + " " + ut.trim(codeu.getApellido()));
            lbTelcodeudor.setText(ut.trim(codeu.getTelefono()) + "     TEL. LAB.: " + ut.trim(codeu.getTelefono2()));
        }

    }
    /**
     * Stores the user code and record, then calls inicializar. That sets operacion to 1, so the
     * form is ready for a new call.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua)
    {
        this.usuario = usuario;
        us=usua;
        inicializar();
    }

    @Override
    public void numOperacion(int numero)
    {
    }

    /**
     * Switches to edit mode for the call with number numero and reads its row straight from the
     * llamadas table through DB1. The client is looked up only when none is loaded yet. Each row
     * returned overwrites the observation, duration and follow-up date. Any error is shown in a
     * dialog, and DB1 is disconnected in every case.
     */
    @Override
    public void numOperaciones(int numero, String cliente)
    {
        this.operacion = 2;
        this.numero = numero;
        try
        {
            DB1.conecta();
            // numero is an int, so the query is built by plain concatenation of a number.
            String sql="select * from llamadas where l_nro=" + numero;

            DB1.executeSQLQuery(sql);

            while(DB1.resultset.next())
            {
                if(this.cliente == null)
                {
                    // This goes through buscaCliente, which also locks the cédula field and fills
                    // the contact labels, so Completado passes on save.
                    this.buscaCliente(DB1.resultset.getString("l_cliente"));
                }
                txtObservacion.setText(ut.trim(DB1.resultset.getString("l_observacion")));
                txtDuracion.setValue( ut.trim(DB1.resultset.getString("l_duracion")));
                txtFechafijada.setValue(ut.trim(DB1.resultset.getString("l_fecfijada")));
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            DB1.desconecta();
        }
    }

    /**
     * This overload takes a user code rather than a UsuarioVO, and its body does nothing.
     */
    public void pasaCedula(String codigo,int usuario)
    {
    }

    /**
     * Entry point for opening the form on a known client: it sets the user, resets the form to
     * new-call mode, then loads the client by the given cédula. Unlike the other paths, it does
     * not check the cédula for blank or "0" before the lookup.
     */
    @Override
    public void pasaCedula(String codigo,UsuarioVO usua)
    {
        usuario = usua.getCodigo();
       us = usua;
       inicializar();

        txtCodCliente.setText(codigo);
        cliente=new ClienteVO();
        cliente.setCedula(codigo);
        cliente=DAOCliente.buscarCliente(cliente);
        if(cliente.getCodigo() > 0)
        {
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
            lbTelcliente.setText(ut.trim(cliente.getTelefono()) + "          Tel. lab.:   " + ut.trim(cliente.getTelefono2()));
            lbConyugue.setText(ut.trim(cliente.getCodeudor()));
            lbTelconyugue.setText(ut.trim(cliente.getTelcodeudor()));
            lbRef1.setText(ut.trim(cliente.getCli_nombref3()));
            lbRef2.setText(ut.trim(cliente.getCli_nombref4()));
            lbTelref1.setText(ut.trim(cliente.getCli_telref3()));
            lbTelref2.setText(ut.trim(cliente.getCli_telref4()));
            carGarante(cliente.getCedula());
            txtObservacion.requestFocus();
        }
        else
        {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }


}
