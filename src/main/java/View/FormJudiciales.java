/*
 * Swing dialog that records judicial expenses (honorarios, notificaciones, embargos) for a client
 * found by cédula and shows that client's outstanding balances. There are three ways to load a
 * client: pressing Enter in the code field, calling buscaCliente, or passing a cédula to the
 * constructor, which is then looked up when the window opens. A successful lookup calls calDeuda,
 * which fills the balance labels, and then enables saving. Saving goes through Grabar, which reads
 * the current type-7 installment count into cuota, appends a ventacre insert or update, a vencuota
 * insert and a judiciales insert to sqlQuery, and executes them in one ut.executeSQL call.
 * cliente, cuota, ventacre, judiciales and sqlQuery are instance state shared by these steps, and
 * inicializar resets all of them.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.InteresVO;
import Model.JudicialesVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Implements buscaCliente from InterfaceClientes, the public entry point for loading a client by
 * cédula. It also implements Login from InterfaceSeguridad, which only replaces the usuario
 * written on each judiciales row.
 */
public class FormJudiciales extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    /**
     * Both combos are read by index or by item text, so their item order is part of the stored
     * data. cmbMoneda's index goes to ut.aGuarani and its text prefix becomes the ventacre
     * currency code. cmbOperacion's index plus one becomes the ju_tipoperacion that calDeuda
     * groups on.
     */
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbOperacion;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lbDeuda;
    private javax.swing.JLabel lbEmbargos;
    private javax.swing.JLabel lbHonorario;
    private javax.swing.JLabel lbNotificacion;
    private javax.swing.JLabel lbTotalDeuda;
    /**
     * Holds every expense-entry control, including Guardar and Anular. The constructor hides it
     * when a cédula is passed in, leaving only the lookup and the balance display visible.
     */
    private javax.swing.JPanel pn1;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtMonto;

    private DlgBuscadorCiente buscacli;
    /**
     * Null until a lookup succeeds, and null again after inicializar. Every save step reads its
     * cédula, and calDeuda skips all queries while it is null.
     */
    private ClienteVO cliente;
    /**
     * Non-empty only when the constructor received a client. formWindowOpened then loads that
     * client, and buscaCliente uses this value to decide where focus goes.
     */
    private String cedula = "";


    /**
     * initComponents must run before inicializar, because inicializar sets text and enabled state
     * on the components it creates. The passed cédula is only stored here; the lookup happens
     * later in formWindowOpened.
     */
    public FormJudiciales(java.awt.Frame parent, boolean modal, String cli) {
        super(parent, modal);
        initComponents();
        inicializar();
        if(cli != null && cli.length()>0){ // the main window passes no client
            pn1.setVisible(false);
            cedula     = cli;
        }
        
    }

    /**
     * Builds every widget at absolute coordinates and wires each listener to the private handler
     * of the matching name. Most key handlers end by calling botonGen, so the function-key
     * shortcuts work from most fields.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel33 = new javax.swing.JLabel();
        lbDeuda = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbTotalDeuda = new javax.swing.JLabel();
        jLabel38 = new javax.swing.JLabel();
        lbHonorario = new javax.swing.JLabel();
        lbNotificacion = new javax.swing.JLabel();
        lbEmbargos = new javax.swing.JLabel();
        pn1 = new javax.swing.JPanel();
        btnAnular = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        cmbOperacion = new javax.swing.JComboBox<>();
        txtMonto = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the no-client value: both lookup paths reject it, and inicializar puts it back.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, 120, 20));

        btnVercli.setText("F3 BUSCA CLIENTE");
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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 50, 160, 20));

        txtCliNombre.setEditable(false);
        txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 50, 270, 20));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("C.I.");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        lbDeuda.setFont(new java.awt.Font("Tahoma", 1, 14));
        jPanel1.add(lbDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 100, 200, 20));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel35.setText("EMBARGOS:");
        jPanel1.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 70, 20));

        jLabel2.setBackground(new java.awt.Color(51, 51, 255));
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("JUDICIALES");
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(221, 11, 258, 26));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("TOTAL DEUDA + GASTOS");
        jLabel3.setOpaque(true);
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 430, 258, 20));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel36.setText("HONORARIOS:");
        jPanel1.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 80, 20));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel37.setText("NOTIFICACIONES:");
        jPanel1.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, 110, 20));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("GASTOS JUDICIALES");
        jLabel4.setOpaque(true);
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, 258, 20));

        lbTotalDeuda.setFont(new java.awt.Font("Tahoma", 0, 18));
        lbTotalDeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel1.add(lbTotalDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 450, 200, 30));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel38.setText("DEUDA TOTAL:");
        jPanel1.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 120, 20));

        lbHonorario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel1.add(lbHonorario, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 200, 210, 20));

        lbNotificacion.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel1.add(lbNotificacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 230, 210, 20));

        lbEmbargos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel1.add(lbEmbargos, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 260, 210, 20));

        pn1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnAnular.setText("F2 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        btnAnular.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAnularKeyPressed(evt);
            }
        });
        pn1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 100, 120, -1));

        btnGuardar.setText("F5 GUARDAR");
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
        pn1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 100, 130, -1));

        // Indexes 0, 1 and 2 become ju_tipoperacion 1, 2 and 3 in carJudicialies. calDeuda adds
        // tipo 1 to honorarios, 2 to notificaciones and 3 to embargos, so reordering these items
        // changes how saved rows are classified.
        cmbOperacion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - HONORARIOS", "2 - NOTIFICACIONES", "3 - EMBARGOS" }));
        cmbOperacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbOperacionKeyPressed(evt);
            }
        });
        pn1.add(cmbOperacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, 190, -1));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // A comma is the decimal separator shown here, and txtMontoFocusLost restores this text
        // when the field is left empty.
        txtMonto.setText("0,00");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
        });
        pn1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 50, 240, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("AGREGAR GASTOS");
        jLabel5.setOpaque(true);
        pn1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 258, 20));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // The text before " - " in each item is parsed as the stored currency number, so each item
        // must keep that prefix.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        pn1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 105, 20));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel17.setText("MONEDA");
        pn1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 50, -1));

        jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 550, 140));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 380, 100, -1));

        btnCancelar.setText("F8 CANCELAR");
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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 380, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 790, 490));

        // Centers the 822x546 dialog. On a 1920x1080 screen the origin is ((1920-822)/2,
        // (1080-546)/2) = (549, 267).
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-822)/2, (screenSize.height-546)/2, 822, 546);
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter runs the same lookup as buscaCliente, but it rejects only an empty field or one that
     * trims to exactly "0", so a value such as "00" still reaches DAOCliente. On a match it locks
     * the code field, loads balances and moves focus to the currency combo.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
                 if(!txtCodCliente.getText().equals("") && !(ut.trim(txtCodCliente.getText()).equals("0"))){
                 cliente = new ClienteVO();
                 cliente.setCedula(txtCodCliente.getText());
                 cliente = DAOCliente.buscarClienteReducido(cliente);
                 // A positive codigo is taken as a match. Any other value leaves Guardar and
                 // Anular disabled and reports the client as not found.
                 if (cliente.getCodigo() > 0) {
                     txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                     txtCodCliente.setEnabled(false);
                     calDeuda();
                     btnGuardar.setEnabled(true);
                     btnAnular.setEnabled(true);
                     txtMonto.setEnabled(true);
                     cmbMoneda.requestFocus();
                     
                } else {
                     txtCliNombre.setText("");
                     JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
            else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // Runs for every key, so F5, F2, F8, F11 and Escape also work while this field has focus.
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // show() blocks here until the modal search dialog is closed.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Enter walks the entry fields in order: currency, then operation, then amount, then the save
     * button.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbOperacion.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Grabar only appends statements to sqlQuery, so clearing it afterwards stops the next save
     * from executing this save's statements a second time.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        Grabar();
        sqlQuery = "";
    }

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {
        txtMonto.selectAll();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializar();
    }

    /**
     * Unlike the other key handlers, this one does not call botonGen, so function keys pressed
     * while the operation combo has focus trigger no button.
     */
    private void cmbOperacionKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtMonto.requestFocus();
        }
            
    }

    /**
     * In normal use cliente is non-null here, because Anular is enabled only after a successful
     * lookup and doClick from botonGen has no effect while a button is disabled.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        FormAnulaJudiciales an = new FormAnulaJudiciales(this, true, cliente.getCedula());
        an.show();
    }

    /**
     * An empty field falls back to "0,00". Any other text is passed through ut.cambNumero and
     * ut.cambDecimal before being shown again, and Grabar later reads it back with ut.cambNumero.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {
        if(txtMonto.getText().length()==0){
            txtMonto.setText("0,00");
        }else{
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGuardar.requestFocus();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    /**
     * windowOpened fires once the dialog is first shown, so a lookup for a cédula passed to the
     * constructor, and any "not found" message, appear over a visible window.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        if(cedula.length()>0){
            buscaCliente(cedula);
        }
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnAnularKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

 
    /**
     * Launches the dialog on its own with an empty cédula, so the entry panel stays visible;
     * closing the window ends the JVM.
     */
    public static void main(String args[]) {
      
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormJudiciales dialog = new FormJudiciales(new javax.swing.JFrame(), true, "");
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
    private JudicialesVO judiciales;
    /**
     * Written as ju_usuario on every judiciales row, and keeps this initial value unless Login is
     * called.
     */
    private int usuario=1989;
    private VentacredVO ventacre;
    /**
     * Highest venc_cantcuota among the client's active type-7 credits, set by Grabar before any
     * statement is built. Every statement builder uses cuota+1 as the new installment number.
     */
    private int cuota;
    /**
     * Statements for one save are appended here in order and executed together by Grabar, so it
     * must be empty when a save starts.
     */
    private String sqlQuery = "";
    List <VentacredVO> listacred=null;
    List <VentacoutVO> listacuot=null;
    /**
     * Field initializers run before the constructor body, so inte.getIntmora() is read once when
     * the dialog is created and reused by every calDeuda call.
     */
    private InteresVO inte= DAOInteres.buscaInt();
    /**
     * Filled by calDeuda: totalcuenta is the non-judicial balance including mora, totaljudiciales
     * is the balance of type-7 credits, and totaldeuda is their sum. The three per-type totals
     * come from the judiciales table instead.
     */
    private double totaldeuda=0;
    private double totalcuenta=0;
    private double totaljudiciales=0;
    private double  totalhonorario=0;
    private double totalnotificaciones=0;
    private double totalembargo=0;
    
    /**
     * Builds the judiciales row from the form. cuota must already hold the current count so that
     * ju_cuota equals the vcta_numcuota written by grabaDeuda. The amount comes from the same
     * ut.aGuarani call, with the selected currency index, that the ventacre and vencuota totals
     * use.
     */
    private void carJudicialies(){
        judiciales= new JudicialesVO();
        judiciales.setJu_fecha(ut.fechaActual());
        judiciales.setJu_hora(ut.getHora());
        judiciales.setJu_monto(ut.aGuarani(ut.cambNumero(txtMonto.getText()),cmbMoneda.getSelectedIndex()));
        judiciales.setJu_tipoperacion(cmbOperacion.getSelectedIndex()+1);
        judiciales.setJu_usuario(usuario);
        judiciales.setJu_cuota(cuota+1);
        judiciales.setJu_cliente(cliente.getCedula());
    }
    
    /**
     * Maps F5 to Guardar, F2 to Anular, F8 to Cancelar, and F11 or Escape to Salir through
     * doClick. A shortcut therefore behaves exactly like a mouse click and does nothing while its
     * button is disabled.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_F5) btnGuardar.doClick();
        if(e.getKeyCode()==KeyEvent.VK_F2) btnAnular.doClick();
        if(e.getKeyCode()==KeyEvent.VK_F8) btnCancelar.doClick();
        if(e.getKeyCode()==KeyEvent.VK_F11 ||
           e.getKeyCode()==KeyEvent.VK_ESCAPE) btnSalir.doClick();
    }
    
    /**
     * Trims and loads the given code, then rejects it when it is empty or made only of zeros,
     * because "0*" matches "", "0" and "000" alike. A match fills the name, locks the code field,
     * loads balances and enables saving. Focus then goes to the currency combo, or to Cancelar
     * when the cédula came from the constructor and the entry panel is hidden.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo)); 
        if(!txtCodCliente.getText().equals("") && !txtCodCliente.getText().trim().matches("0*")){
                 cliente = new ClienteVO();
                 cliente.setCedula(txtCodCliente.getText());
                 cliente = DAOCliente.buscarClienteReducido(cliente);
                 if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getNombre()+ " "+cliente.getApellido());
                    txtCodCliente.setEnabled(false);
                    calDeuda();
                    btnGuardar.setEnabled(true);
                    btnAnular.setEnabled(true);
                    txtMonto.setEnabled(true);
                    if(cedula.length()==0){
                        cmbMoneda.requestFocus();
                    }else{
                        btnCancelar.requestFocus();
                    }
                    
                } else {
                        txtCliNombre.setText("");
                        JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
            else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
    }

    /**
     * Only the numeric user id is kept; the login flag and the UsuarioVO are not used.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usuario1) {
        this.usuario=usuario;
    }
    
    /**
     * Refuses a non-positive amount. cuota is read first because carJudicialies, cargaVentacre and
     * grabaDeuda all number the new installment as cuota+1, and cargaVentacre must run before the
     * update or insert that reads ventacre. Example: a client with no active type-7 credit gets
     * cuota 0, so Grabar queues a new ventacre row with 1 installment, vencuota installment 1 and
     * ju_cuota 1. The next save finds 1, updates the credit to 2 installments and queues
     * installment 2.
     */
    private void Grabar(){
        if(ut.cambNumero(txtMonto.getText())>0){
            
            cuota= verificaDeudaExistente();
            carJudicialies();
            cargaVentacre();
            if(cuota>0){
                actualizarVentaCre();
            }else{
                insertVentacred();
            }
            // The vencuota insert is queued after the ventacre insert or update. When the batch
            // runs in order, its venc_nro subquery can therefore see a credit created in this same
            // save.
            grabaDeuda();
            inserJudiciales();
            // All queued statements run in this single call. calDeuda then reloads the balances
            // from the database and also resets the amount field.
            ut.executeSQL(sqlQuery);
            JOptionPane.showMessageDialog(null,"Gasto guardado!!!");
            calDeuda();
            cmbMoneda.setSelectedIndex(0);
            cmbOperacion.setSelectedIndex(0);
        }else{
            JOptionPane.showMessageDialog(null,"Favor ingresar monto!!!");
        }
    }
    
    /**
     * Returns the highest installment count among the client's non-deleted type-7 credits, or 0
     * when there are none, because getInt reads the NULL that max() gives over no rows as 0. On
     * any exception it shows the message and returns 0, which Grabar treats as no existing credit
     * and answers with an insert.
     */
    private int	verificaDeudaExistente(){
        String sql="";
        int numercuot=0;
        try{
            DB.conecta();
            sql="select max(venc_cantcuota) as numero from ventacre where venc_tipoperacion=7 and venc_cliente='"+cliente.getCedula()+"' and venc_borrado=0";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                numercuot=DB.resultset.getInt("numero");
            }
            return numercuot;
        }catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }
    
    /**
     * Fills ventacre with the values the insert and update statements read: installment count
     * cuota+1, a total equal to the entered amount, zero interest, delivery and saldo, and the
     * values of ut.getDolar, getReal, getPeso and getEuro. codigo stays 0, because the stored
     * credit number is assigned by the insert's own subquery.
     */
    private void cargaVentacre() {
        ventacre = new VentacredVO();
        ventacre.setCodigo(0);

        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(cliente.getCedula());

        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));

        ventacre.setNumventa(0);

        ventacre.setTipoperacion(7);
        ventacre.setTipopago(0);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        ventacre.setCantcuota(cuota+1);
        ventacre.setFechaini("");

        ventacre.setInteres(0.0);

        ventacre.setMontoxcuo(0.0);

        ventacre.setTotalcredit(ut.aGuarani(ut.cambNumero(txtMonto.getText()),cmbMoneda.getSelectedIndex()));

        ventacre.setEntrega(0.0);
        
        // The currency number is taken from the item text. For example, "2 -  DOLAR" splits into
        // "2" and " DOLAR", giving 2; the extra space after the dash does not matter because only
        // the first piece is parsed.
        String mone= (String)cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String temp[]=new String[2];
        temp=mone.split(" - ");
        ventacre.setMoneda(Integer.parseInt(temp[0]));
        ventacre.setSaldo(0.0);
          
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega("");
    }
    
    /**
     * Queues one vencuota row for the new expense: due today, unpaid, with an amount equal to the
     * entered value and installment number cuota+1. vcta_nro is the table maximum plus one, or 1
     * when the table is empty. vcta_nrocredito comes from a subquery on the client's active type-7
     * ventacre row, not from ventacre's codigo, which is 0.
     */
    private void grabaDeuda(){
        String sql="insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado, vcta_fechaultpago)values";
        VentacoutVO cuotas= new VentacoutVO();        
        cuotas.setCodigo(0);
        cuotas.setNumcuota(cuota+1);
        cuotas.setNumventa(0);
        cuotas.setNumcredito(ventacre.getCodigo()); //Obtener el numero de credito
        cuotas.setTipcobro(0);
        cuotas.setCliente(new ClienteVO());
        cuotas.getCliente().setCedula(cliente.getCedula());
        cuotas.setFechapago("");
        cuotas.setFechavencimiento(ut.fechaActual());
        cuotas.setTotalpagar(ut.aGuarani(ut.cambNumero(txtMonto.getText()),cmbMoneda.getSelectedIndex()));
        cuotas.setInterespaga(0);
        cuotas.setCotizaciondia(new CotizacionVO());
        cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
        cuotas.getCotizaciondia().setRealventa(ut.getReal());
        cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
        cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
        
        sql=sql.concat("((select coalesce(max(vcta_nro),0)+1 as codigo from vencuota),"+cuotas.getNumcuota()+","+cuotas.getNumventa()+","+cuotas.getTipcobro()+",'"+cuotas.getCliente().getCedula()+"','"+cuotas.getFechapago()+"','"+cuotas.getFechavencimiento()+"',"+cuotas.getTotalpagar()+","+cuotas.getInterespaga()+","+cuotas.getCotizaciondia().getDolarventa()+","+cuotas.getCotizaciondia().getRealventa()+","+cuotas.getCotizaciondia().getPesoventa()+","+cuotas.getCotizaciondia().getEuroventa()+","+0+","+cuotas.getCobrador()+","+"(select (venc_nro) as numero from ventacre where venc_cliente='"+cliente.getCedula()+"' and venc_tipoperacion=7 and venc_borrado=0),"+0+",'"+cuotas.getFechavencimiento()+"');");
        sqlQuery = sqlQuery.concat(sql);
    }
    
    /**
     * Queues a new type-7 credit header for a client that has none. venc_nro is the table maximum
     * plus one, and borrado, cancelado and cobrador are written as 0, so verificaDeudaExistente
     * and the vencuota subquery will match this row.
     */
    private void insertVentacred(){
        String sqlInsert = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,venc_numventa,venc_tipoperacion, venc_fechaentrega)values((select coalesce(max(venc_nro),0)+1 as codigo from ventacre),'"+cliente.getCedula()+"','"+ut.fechaActual()+"', '"+ut.fechaActual()+"', "+ventacre.getTipopago()+", "+ventacre.getTipcobro()+","+ventacre.getCantcuota()+",'"+ventacre.getFechaini()+"', "+ventacre.getInteres()+", "+ventacre.getMontoxcuo()+","+ventacre.getTotalcredit()+", "+ventacre.getEntrega()+", "+ventacre.getSaldo()+", "+ventacre.getCotizaciondia().getDolarventa()+","+ventacre.getCotizaciondia().getRealventa()+", "+ventacre.getCotizaciondia().getPesoventa()+", "+ventacre.getCotizaciondia().getEuroventa()+", 0, 0, 0, "+ventacre.getNumventa()+", "+ventacre.getTipoperacion()+", '"+ventacre.getFecentrega()+"');";
        sqlQuery = sqlQuery.concat(sqlInsert);
    }
    
    
    /**
     * For a client that already has a type-7 credit, adds one installment and adds the entered
     * amount to both venc_totalc and venc_saldo in a single statement. Each expense therefore
     * grows the same credit rather than adding a header.
     */
    private void actualizarVentaCre(){
        String sqlUpdate = "update ventacre set venc_cantcuota=venc_cantcuota+1, venc_totalc=venc_totalc+"+ventacre.getTotalcredit()+", venc_saldo=venc_saldo+"+ventacre.getTotalcredit()+" where venc_cliente='"+cliente.getCedula()+"' and venc_tipoperacion=7;";
        sqlQuery = sqlQuery.concat(sqlUpdate);
    }
    
/**
 * Returns the dialog to its empty state: clears the pending batch, the client, cuota and the
 * credit, and zeroes every label. Guardar, Anular and the amount field stay disabled until the
 * next successful lookup.
 */
private void inicializar() {
        sqlQuery = "";

        cliente = null;
        ventacre = null;
        cuota = 0;

        txtCodCliente.setText("0"); 
        txtCliNombre.setText(null);
        lbDeuda.setText("0,00");
        lbHonorario.setText("0,00");
        lbNotificacion.setText("0,00");
        lbEmbargos.setText("0,00");
        cmbMoneda.setSelectedIndex(0);
        cmbOperacion.setSelectedIndex(0);
        txtMonto.setText("0,00");
        lbTotalDeuda.setText("0,00");
        
        
        txtCodCliente.requestFocus();
        txtCodCliente.setEnabled(true);
        btnGuardar.setEnabled(false);
        btnAnular.setEnabled(false);
        txtMonto.setEnabled(false);
    }

/**
 * Recomputes every balance from scratch. All totals are zeroed first because they are fields and
 * would otherwise add to the previous call's values. With no client the queries are skipped and
 * every label shows zero.
 */
private void calDeuda(){
     txtMonto.setText("0,00");
     double totinte = 0;  
     totalcuenta=0;
     totaldeuda=0;
     totalembargo=0;
     totalhonorario=0;
     totaljudiciales=0;
     totalnotificaciones=0;
      if(cliente!=null && !txtCodCliente.getText().equals("")){
            listacred= DAOVentacred.listar(cliente.getCedula());
            listacuot=null;
            for (int i = 0; i < listacred.size(); i++) {
                  // tipoperacion 7 son los creditos generados por gastos judiciales
                  if(listacred.get(i).getTipoperacion()!=7){
                        listacuot= DAOVentacuota.listaCuotas(listacred.get(i).getCodigo());
                        totinte= 0;
                        for (int c = 0; c < listacuot.size(); c++) {
                            double totinte2 = 0;
                            VentacoutVO cuotas=listacuot.get(c);
                            // Only installments with pagado 0 for which ut.comparaFecha(today,
                            // due) is negative accrue mora: per day, totalpagar times
                            // inte.getIntmora() percent, minus the interest already paid. Example:
                            // totalpagar 100000, a rate of 0.5 and 10 days give 100000*0.5/100*10
                            // = 5000; with 1000 already paid, the installment adds 4000.
                            if(cuotas.getPagado()==0 && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(cuotas.getFechavencimiento()))<0){
                                int dias=ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()),ut.stringData(ut.fechaActual()));
                                totinte2= (cuotas.getTotalpagar() * inte.getIntmora() / 100.00)* dias;
                                totinte2 = totinte2 - cuotas.getVcta_entinteres();
                                totinte += totinte2;
                            }
                            // Every installment, paid or not, adds its unpaid part (totalpagar
                            // minus entregado) plus any mora computed for it above.
                            totalcuenta += ((cuotas.getTotalpagar() - cuotas.getEntregado()) + totinte2);
                        }
                    }else{
                            listacuot= DAOVentacuota.listaCuotas(listacred.get(i).getCodigo());
                            // Type-7 installments add only their unpaid part, with no mora.
                            for(VentacoutVO cuot:listacuot){
                                totaljudiciales+=(cuot.getTotalpagar()-cuot.getEntregado());
                            }
                    }
                }
            totaldeuda = totaljudiciales + totalcuenta;

            try{
            DB.conecta();
            // Only non-deleted judiciales rows count. Each adds monto minus ju_entrega to the
            // total for its type, and types other than 1, 2 and 3 are ignored.
            String sql = "select ju_monto, ju_tipoperacion, ju_entrega from judiciales where ju_cliente='"+cliente.getCedula()+"' and ju_borrado =0";
            DB.executeSQLQuery(sql);
                while (DB.resultset.next()) {
                    int tipo = DB.resultset.getInt("ju_tipoperacion");
                    double monto = DB.resultset.getDouble("ju_monto") - DB.resultset.getDouble("ju_entrega");
                    if (tipo == 1) {
                        totalhonorario += monto;
                    }
                    if (tipo == 2) {
                        totalnotificaciones += monto;
                    }
                    if (tipo == 3) {
                        totalembargo += monto;
                    }
                }
            }catch (Exception e) {
                JOptionPane.showMessageDialog(null,e.getMessage());
                e.printStackTrace();
            }finally {
                // The connection is closed whether or not the query failed.
                DB.desconecta();
            }
            }
        
        
        // lbDeuda shows only the non-judicial balance, while lbTotalDeuda also includes the type-7
        // balance.
        lbDeuda.setText(ut.cambDecimal(totalcuenta));
            lbHonorario.setText(ut.cambDecimal(totalhonorario));
            lbNotificacion.setText(ut.cambDecimal(totalnotificaciones));
            lbEmbargos.setText(ut.cambDecimal(totalembargo));
            lbTotalDeuda.setText(ut.cambDecimal(totaldeuda));
        }
   
   /**
    * Queued last. ju_nro is max(ju_nro)+1, or 1 when the table is empty and max returns null.
    * ju_cuota ties the row to the vencuota installment queued in the same save.
    */
   private void inserJudiciales(){
       String sqlInsert = "insert into judiciales(ju_nro, ju_fecha, ju_hora,ju_monto, ju_tipoperacion, ju_usuario,ju_cuota, ju_cliente)values(CASE WHEN(select max(ju_nro)+1 from judiciales) is null THEN 1 ELSE(select max(ju_nro)+1 from judiciales) END,'"+judiciales.getJu_fecha()+"', '"+judiciales.getJu_hora()+"', "+judiciales.getJu_monto()+", "+judiciales.getJu_tipoperacion()+", "+judiciales.getJu_usuario()+", "+judiciales.getJu_cuota()+", '"+judiciales.getJu_cliente()+"');";
       sqlQuery = sqlQuery.concat(sqlInsert); 
   }

}
