/*
 * Shows the detail lines of one sale in a table and lets the user enter current and next-change
 * kilometres for motor, caja and diferencial. The constructor does four things in order: it builds
 * the widgets, installs a nine-column table model, fills the company combo from the database and
 * loads the exchange quote. pasarPro then loads one sale's lines by number, appending one row per
 * line and writing the sum of their amounts as the total. Leaving a current-km field reformats it
 * and, when the value is positive, fills the matching next-change field; Enter walks focus through
 * the km fields and Escape closes the dialog. run, when executed on a thread, types the dollar
 * quote into the message label over and over, and Login stores the user handed in through
 * InterfaceSeguridad.
 */
package formularios.Repuestos;

import ElnoNix.FormBusMovimientosVentas;

import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOPanControl;
import Controler.DAOVentarepuesto_cab;
import Controler.DAOVentarepuesto_det;

import Model.CotizacionVO;
import Model.EmpresaVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;
import Model.Ventarepuesto_detVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Dialog that is also the Runnable for the quote ticker and the receiver of login data;
 * cmbDeposito, ut and the price fields are static, so every instance shares them.
 */
public class FormDetalleVentaRepuesto extends javax.swing.JDialog implements InterfaceSeguridad, Runnable{

    /**
     * Creates new form FormDetalleVentaRepuesto
     */
    public FormDetalleVentaRepuesto(javax.swing.JDialog parent, boolean modal) {
        // Order matters here. initComponents creates every widget; tablePopular then swaps in
        // modelo with its nine columns; carDeposito fills the static combo that initComponents has
        // just assigned. cot is loaded last, and run reads it, so a thread running run must be
        // started only after the constructor returns. modelo and conf are field initializers, so
        // they are already set when this body runs after super.
        super(parent, modal);
        initComponents();
        tablePopular();        
        carDeposito();
        cot = DAOCotizacion.consultar();
    }
  
/**
 * Builds and places every widget at absolute coordinates and connects each listener to the private
 * handler of the matching name. The table gets a four-row placeholder model that tablePopular
 * later replaces. All six km fields start disabled and show "0".
 */
@SuppressWarnings("unchecked")

  private void initComponents() {

        lbNumventa = new JLabel();
        jLabel2 = new JLabel();
        btnAnular = new JButton();
        jLabel9 = new JLabel();
        txtItems = new JLabel();
        jPanel2 = new JPanel();
        jLabel33 = new JLabel();
        txtKmactualdiferencial = new JTextField();
        txtKmactualcaja = new JTextField();
        jLabel36 = new JLabel();
        jLabel35 = new JLabel();
        txtKmactualmotor = new JTextField();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jPanel3 = new JPanel();
        jLabel40 = new JLabel();
        txtKmproximodiferencial = new JTextField();
        txtKmproximocaja = new JTextField();
        jLabel41 = new JLabel();
        jLabel42 = new JLabel();
        txtKmproximomotor = new JTextField();
        jLabel5 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jLabel6 = new JLabel();
        jLabel22 = new JLabel();
        lbTotalguarani = new JLabel();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        btnReimprimir = new JButton();
        mensaje = new JLabel();
        cmbDeposito = new JComboBox<>();
        btnSalir1 = new JButton();
        jLabel28 = new JLabel();

        // Large centred label for the ticket number beside the "TICKET N°" caption.
        lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
        lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
        lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        lbNumventa.setOpaque(true);

        jLabel2.setBackground(new java.awt.Color(51, 204, 0));
        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("TICKET N°");
        jLabel2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel2.setOpaque(true);

        btnAnular.setText("F7 ANULAR");

        jLabel9.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel9.setText("ITEM(S)");

        txtItems.setBackground(new Color(153, 204, 255));
        txtItems.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        txtItems.setHorizontalAlignment(SwingConstants.RIGHT);
        txtItems.setText("0");
        txtItems.setOpaque(true);

        // Current-km panel: the motor, caja and diferencial rows sit at y 22, 48 and 74, each with
        // a right-aligned field followed by a "Km" label.
        jPanel2.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true), "KM ACTUAL", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 12), new Color(255, 0, 0))); // NOI18N
        jPanel2.setLayout(new AbsoluteLayout());

        jLabel33.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel33.setText("DIFERENCIAL");
        jPanel2.add(jLabel33, new AbsoluteConstraints(11, 74, 85, 20));

        txtKmactualdiferencial.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        txtKmactualdiferencial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmactualdiferencial.setText("0");
        txtKmactualdiferencial.setDisabledTextColor(new Color(0, 0, 102));
        txtKmactualdiferencial.setEnabled(false);
        txtKmactualdiferencial.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmactualdiferencialFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmactualdiferencialFocusLost(evt);
            }
        });
        txtKmactualdiferencial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtKmactualdiferencialActionPerformed(evt);
            }
        });
        txtKmactualdiferencial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmactualdiferencialKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmactualdiferencialKeyTyped(evt);
            }
        });
        jPanel2.add(txtKmactualdiferencial, new AbsoluteConstraints(100, 74, 110, -1));

        txtKmactualcaja.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        txtKmactualcaja.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmactualcaja.setText("0");
        txtKmactualcaja.setDisabledTextColor(new Color(0, 0, 102));
        txtKmactualcaja.setEnabled(false);
        txtKmactualcaja.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmactualcajaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmactualcajaFocusLost(evt);
            }
        });
        txtKmactualcaja.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmactualcajaKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmactualcajaKeyTyped(evt);
            }
        });
        jPanel2.add(txtKmactualcaja, new AbsoluteConstraints(100, 48, 110, -1));

        jLabel36.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel36.setText("CAJA");
        jPanel2.add(jLabel36, new AbsoluteConstraints(11, 48, 85, 20));

        jLabel35.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel35.setText("MOTOR");
        jPanel2.add(jLabel35, new AbsoluteConstraints(11, 22, 85, 20));

        txtKmactualmotor.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        txtKmactualmotor.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmactualmotor.setText("0");
        txtKmactualmotor.setDisabledTextColor(new Color(0, 0, 102));
        txtKmactualmotor.setEnabled(false);
        txtKmactualmotor.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmactualmotorFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmactualmotorFocusLost(evt);
            }
        });
        txtKmactualmotor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtKmactualmotorActionPerformed(evt);
            }
        });
        txtKmactualmotor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmactualmotorKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmactualmotorKeyTyped(evt);
            }
        });
        jPanel2.add(txtKmactualmotor, new AbsoluteConstraints(100, 22, 110, -1));

        jLabel1.setText("Km");
        jPanel2.add(jLabel1, new AbsoluteConstraints(214, 25, -1, -1));

        jLabel3.setText("Km");
        jPanel2.add(jLabel3, new AbsoluteConstraints(214, 51, -1, -1));

        jLabel4.setText("Km");
        jPanel2.add(jLabel4, new AbsoluteConstraints(214, 77, -1, -1));

        // Next-change panel, laid out like the current-km panel; its fields are the ones the
        // current-km focus-lost handlers write into.
        jPanel3.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true), "PROXIMO CAMBIO DE ACEITE", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 12), new Color(255, 0, 0))); // NOI18N
        jPanel3.setLayout(new AbsoluteLayout());

        jLabel40.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel40.setText("DIFERENCIAL");
        jPanel3.add(jLabel40, new AbsoluteConstraints(11, 74, 90, 20));

        txtKmproximodiferencial.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        txtKmproximodiferencial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmproximodiferencial.setText("0");
        txtKmproximodiferencial.setDisabledTextColor(new Color(0, 0, 102));
        txtKmproximodiferencial.setEnabled(false);
        txtKmproximodiferencial.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmproximodiferencialFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmproximodiferencialFocusLost(evt);
            }
        });
        // Only keyTyped is hooked on this field, so Enter here moves focus nowhere and its key
        // presses never reach botonGen.
        txtKmproximodiferencial.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtKmproximodiferencialKeyTyped(evt);
            }
        });
        jPanel3.add(txtKmproximodiferencial, new AbsoluteConstraints(106, 74, 110, -1));

        txtKmproximocaja.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        txtKmproximocaja.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmproximocaja.setText("0");
        txtKmproximocaja.setDisabledTextColor(new Color(0, 0, 102));
        txtKmproximocaja.setEnabled(false);
        txtKmproximocaja.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmproximocajaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmproximocajaFocusLost(evt);
            }
        });
        txtKmproximocaja.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmproximocajaKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmproximocajaKeyTyped(evt);
            }
        });
        jPanel3.add(txtKmproximocaja, new AbsoluteConstraints(106, 48, 110, -1));

        jLabel41.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel41.setText("CAJA");
        jPanel3.add(jLabel41, new AbsoluteConstraints(11, 48, 90, 20));

        jLabel42.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel42.setText("MOTOR");
        jPanel3.add(jLabel42, new AbsoluteConstraints(11, 22, 90, 20));

        txtKmproximomotor.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        txtKmproximomotor.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmproximomotor.setText("0");
        txtKmproximomotor.setDisabledTextColor(new Color(0, 0, 102));
        txtKmproximomotor.setEnabled(false);
        txtKmproximomotor.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmproximomotorFocusGained(evt);
            }
        });
        txtKmproximomotor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtKmproximomotorActionPerformed(evt);
            }
        });
        txtKmproximomotor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmproximomotorKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmproximomotorKeyTyped(evt);
            }
        });
        jPanel3.add(txtKmproximomotor, new AbsoluteConstraints(106, 22, 110, -1));

        jLabel5.setText("Km");
        jPanel3.add(jLabel5, new AbsoluteConstraints(220, 77, -1, -1));

        jLabel7.setText("Km");
        jPanel3.add(jLabel7, new AbsoluteConstraints(220, 51, -1, -1));

        jLabel8.setText("Km");
        jPanel3.add(jLabel8, new AbsoluteConstraints(220, 22, -1, -1));

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Losing focus closes the dialog through formFocusLost.
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                formFocusLost(evt);
            }
        });
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        // Placeholder model with four empty rows and generic headings, replaced by modelo in
        // tablePopular.
        tabla.setFont(new Font("Roboto", Font.PLAIN, 12)); // NOI18N
        tabla.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new AbsoluteConstraints(10, 47, 1120, 310));

        jLabel6.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel6.setText("EMPRESA");
        getContentPane().add(jLabel6, new AbsoluteConstraints(590, 592, -1, -1));

        jLabel22.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jLabel22.setText("TOTAL : ");
        getContentPane().add(jLabel22, new AbsoluteConstraints(890, 370, 60, 30));

        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Roboto", Font.BOLD, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        getContentPane().add(lbTotalguarani, new AbsoluteConstraints(960, 370, 170, 30));

        // The icons load from the classpath under /graficos; because ImageIcon rejects a null URL,
        // a missing image makes construction fail.
        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new AbsoluteConstraints(149, 653, 151, -1));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F6 CANCELAR");
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(306, 653, 152, -1));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(623, 653, 145, -1));

        btnReimprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnReimprimir.setText("F8 REIMPRIMIR");
        btnReimprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnReimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnReimprimir, new AbsoluteConstraints(468, 653, -1, -1));

        mensaje.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        mensaje.setForeground(new Color(255, 0, 51));
        mensaje.setHorizontalAlignment(SwingConstants.CENTER);
        getContentPane().add(mensaje, new AbsoluteConstraints(1116, 13, 1060, 15));

        cmbDeposito.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbDeposito, new AbsoluteConstraints(590, 615, 1398, -1));

        btnSalir1.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        btnSalir1.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir1.setText("SALIR");
        btnSalir1.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir1.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir1.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir1, new AbsoluteConstraints(694, 522, 140, -1));

        jLabel28.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jLabel28.setForeground(new Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel28.setText("VENTAS - REPUESTO");
        getContentPane().add(jLabel28, new AbsoluteConstraints(20, 10, 1010, -1));

        setSize(new Dimension(1168, 449));
        setLocationRelativeTo(null);
    }

    /**
     * A double-click on a non-empty table reads the selected row's cells as Strings and then
     * closes the dialog. If a cast or index fails, the exception is printed and the dialog stays
     * open, because dispose comes after the reads.
     */
    private void tablaMouseClicked(MouseEvent evt) {                                   
        if(evt.getClickCount()==2 && modelo.getRowCount()>0){
            try {
                String num= (String)tabla.getValueAt(tabla.getSelectedRow(), 0);
                String tipo= (String)tabla.getValueAt(tabla.getSelectedRow(), 1);
                String cred= (String)tabla.getValueAt(tabla.getSelectedRow(), 2);
                String cliente= (String)tabla.getValueAt(tabla.getSelectedRow(), 3);
                String fecha= (String)tabla.getValueAt(tabla.getSelectedRow(), 6);
                String monto= (String)tabla.getValueAt(tabla.getSelectedRow(), 4);
                dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }            
        }                                  
    }                                  

    /**
     * Sends every key pressed in the table to botonGen, where Escape closes the dialog.
     */
    private void tablaKeyPressed(KeyEvent evt) {                                 
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){           
        }
        botonGen(evt);
    }                                

    private void btnSalirActionPerformed(ActionEvent evt) {                                         
        dispose();
    }                                        

    /**
     * Cancel clears the item count, the total, all km fields and the table rows through iniciar,
     * and leaves the dialog open.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {                                            
        iniciar();
    }                                           

    private void txtKmactualmotorActionPerformed(ActionEvent evt) {                                                 

    }                                                

    private void txtKmproximomotorActionPerformed(ActionEvent evt) {                                                  
       
    }                                                 

    private void txtKmactualdiferencialActionPerformed(ActionEvent evt) {                                                       
       
    }                                                      

    /**
     * Each of the six km fields filters typed characters through the shared ut.soloDecimales.
     */
    private void txtKmactualmotorKeyTyped(KeyEvent evt) {                                          
        ut.soloDecimales(evt);
    }                                         

    private void txtKmactualcajaKeyTyped(KeyEvent evt) {                                         
        ut.soloDecimales(evt);
    }                                        

    private void txtKmactualdiferencialKeyTyped(KeyEvent evt) {                                                
        ut.soloDecimales(evt);
    }                                               

    private void txtKmproximomotorKeyTyped(KeyEvent evt) {                                           
        ut.soloDecimales(evt);
    }                                          

    private void txtKmproximocajaKeyTyped(KeyEvent evt) {                                          
        ut.soloDecimales(evt);
    }                                         

    private void txtKmproximodiferencialKeyTyped(KeyEvent evt) {                                                 
        ut.soloDecimales(evt);
    }                                                

    /**
     * Enter moves focus along a chain: current motor, caja and diferencial, then next-change motor
     * and caja. Every key is also passed to botonGen, so Escape closes the dialog from any of
     * these fields.
     */
    private void txtKmactualmotorKeyPressed(KeyEvent evt) {                                            
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtKmactualcaja.requestFocus();
        }
        botonGen(evt);
    }                                           

    private void txtKmactualcajaKeyPressed(KeyEvent evt) {                                           
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtKmactualdiferencial.requestFocus();
        }
        botonGen(evt);
    }                                          

    private void txtKmactualdiferencialKeyPressed(KeyEvent evt) {                                                  
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtKmproximomotor.requestFocus();
        }
        botonGen(evt);
    }                                                 

    private void txtKmproximomotorKeyPressed(KeyEvent evt) {                                             
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtKmproximocaja.requestFocus();
        }
        botonGen(evt);
    }                                            

    private void txtKmproximocajaKeyPressed(KeyEvent evt) {                                            
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtKmproximodiferencial.requestFocus();
        }
        botonGen(evt);
    }                                           
    /**
     * Public static values, shared by all instances of this dialog and reachable from other
     * classes.
     */
    public static double precio1= 0, precio2= 0, preciocompra=0, totalcompra=0;
    public static Productos_repuestoVO producto;
   
    
    /**
     * An empty field becomes "0,00". Otherwise the text is parsed with cambNumero and rewritten
     * through cambDecimal2. A positive value then sets the next motor change to current plus 5000,
     * so 12000 gives 17000; zero or a negative value leaves the next-change field as it was.
     */
    private void txtKmactualmotorFocusLost(FocusEvent evt) {                                           
    if(txtKmactualmotor.getText().length()==0)txtKmactualmotor.setText("0,00");
    else{
      txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));
      if(ut.cambNumero(txtKmactualmotor.getText())>0){
          double km=ut.cambNumero(txtKmactualmotor.getText())+5000;
          txtKmproximomotor.setText(ut.cambDecimal2(km));
      }
    }
    }                                          

    /**
     * Same rule with a 10000 interval for caja, so a current reading of 45000 sets the next change
     * to 55000.
     */
    private void txtKmactualcajaFocusLost(FocusEvent evt) {                                          
    if(txtKmactualcaja.getText().length()==0)txtKmactualcaja.setText("0,00");
    else{
        txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));
        if(ut.cambNumero(txtKmactualcaja.getText())>0){
          double km=ut.cambNumero(txtKmactualcaja.getText())+10000;
          txtKmproximocaja.setText(ut.cambDecimal2(km));
        }
    }
    }                                         

    /**
     * Same rule with a 10000 interval for diferencial: 30000 gives 40000, while 0 leaves the
     * next-change value unchanged.
     */
    private void txtKmactualdiferencialFocusLost(FocusEvent evt) {                                                 
    if(txtKmactualdiferencial.getText().length()==0)txtKmactualdiferencial.setText("0,00");
    else{
        txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));
        if(ut.cambNumero(txtKmactualdiferencial.getText())>0){
          double km=ut.cambNumero(txtKmactualdiferencial.getText())+10000;
          txtKmproximodiferencial.setText(ut.cambDecimal2(km));
        }
    }
    }                                                

    /**
     * Selecting all the text on focus lets a typed value replace the existing "0" instead of being
     * appended to it.
     */
    private void txtKmactualmotorFocusGained(FocusEvent evt) {                                             
       txtKmactualmotor.selectAll(); 
    }                                            

    private void txtKmactualcajaFocusGained(FocusEvent evt) {                                            
        txtKmactualcaja.selectAll();
    }                                           

    private void txtKmactualdiferencialFocusGained(FocusEvent evt) {                                                   
                txtKmactualdiferencial.selectAll();
    }                                                  

    private void txtKmproximomotorFocusGained(FocusEvent evt) {                                              
       txtKmproximomotor.selectAll(); 
    }                                             

    /**
     * Selects all the text when the field loses focus, since this handler is registered as
     * focusLost.
     */
    private void txtKmproximocajaFocusLost(FocusEvent evt) {                                           
       txtKmproximocaja.selectAll(); 
    }                                          

    private void txtKmproximodiferencialFocusLost(FocusEvent evt) {                                                  
      txtKmproximodiferencial.selectAll(); 
    }                                                 

    private void txtKmproximocajaFocusGained(FocusEvent evt) {                                             
       txtKmproximocaja.selectAll(); 
    }                                            

    private void txtKmproximodiferencialFocusGained(FocusEvent evt) {                                                    
        txtKmproximodiferencial.selectAll(); 
    }                                                   

    private void formWindowOpened(WindowEvent evt) {                                  
             
    }                                 


    private void btnGuardarActionPerformed(ActionEvent evt) {                                           
    }                                          

    private void cmbDepositoItemStateChanged(ItemEvent evt) {                                             
        
    }                                            

    private void cmbDepositoActionPerformed(ActionEvent evt) {                                            
    }                                           

    private void cmbDepositoKeyPressed(KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    /**
     * Opens FormBusMovimientosVentas as a modal child of this dialog, so this handler blocks until
     * that window closes.
     */
    private void btnReimprimirActionPerformed(ActionEvent evt) {                                              
        FormBusMovimientosVentas dialog = new FormBusMovimientosVentas(this, true);
        dialog.show();
    }                       

    private void btnSalir1ActionPerformed(ActionEvent evt) {                                          
        dispose();
    }                                         

    /**
     * Closes the dialog whenever it loses focus.
     */
    private void formFocusLost(FocusEvent evt) {                                   
        dispose();
    }                                  

    private void formWindowClosed(WindowEvent evt) {                                  
        
    }                                 


    /**
     * Standalone launcher that builds the dialog with no parent on the event thread and exits the
     * JVM when the window is closed.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormDetalleVentaRepuesto dialog = new FormDetalleVentaRepuesto(null, true);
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
     * Key dispatcher shared by the table, the km fields and the combo. Of the keys it checks, only
     * Escape has an effect: it closes the dialog.
     */
    private void botonGen(KeyEvent e){
      if(e.getKeyCode()==KeyEvent.VK_F5){
        }
       if(e.getKeyCode()==KeyEvent.VK_F4){
        }
       if(e.getKeyCode()==KeyEvent.VK_F8){
       
        }if(e.getKeyCode()==KeyEvent.VK_F11){
         
        }
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            dispose();
        }
    }
       
    /**
     * Shared helper used for input filtering, number parsing and decimal formatting across all
     * instances.
     */
    public static utGen ut= new utGen();
    private JButton btnAnular;
    private JButton btnCancelar;
    private JButton btnGuardar;
    private JButton btnReimprimir;
    private JButton btnSalir;
    private JButton btnSalir1;
    /**
     * Static so that carDeposito can be static. Every new instance's initComponents reassigns it,
     * so carDeposito fills the combo of the dialog built most recently.
     */
    private static JComboBox cmbDeposito;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel22;
    private JLabel jLabel28;
    private JLabel jLabel3;
    private JLabel jLabel33;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JLabel lbNumventa;
    private JLabel lbTotalguarani;
    private JLabel mensaje;
    private JTable tabla;
    private JLabel txtItems;
    private JTextField txtKmactualcaja;
    private JTextField txtKmactualdiferencial;
    private JTextField txtKmactualmotor;
    private JTextField txtKmproximocaja;
    private JTextField txtKmproximodiferencial;
    private JTextField txtKmproximomotor;
    /**
     * Created as a field initializer, so it already exists when the constructor calls
     * tablePopular; vaciaTabla and pasarPro edit its rows directly.
     */
    private TableModel modelo= new TableModel();
    /**
     * Loaded from DAOPanControl while each instance is constructed, before initComponents runs.
     */
    private PanControlVO conf= DAOPanControl.busca();
    //hilo para el mensaje de uno a otro
    Thread hilo;
    /**
     * Exchange quote loaded at the end of the constructor; run reads its buy and sell values.
     */
    CotizacionVO cot;
   
    /**
     * Removes rows from last to first, so each removal never shifts the index of a row still to be
     * visited.
     */
    private void vaciaTabla(){
        for(int i= modelo.getRowCount()-1; i >= 0; i--)modelo.removeRow(i);
    }
  
    /**
     * Puts modelo on the table with nine headings and turns off header dragging, so the column
     * indexes used by tablaMouseClicked and pasarPro keep matching. Only the first seven columns
     * get preferred widths.
     */
    private void tablePopular(){        
        tabla.setModel(modelo);
        String []columnas={"CHASIS","CODIGO","DETALLE","CANTIDAD", "COMPRA", "PRECIO UNITARIO", "TOTAL", "GANANCIA","MONEDA"};
        modelo.setDataVector(null, columnas);   
        tabla.getTableHeader().setReorderingAllowed(false);
            tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
            tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
            tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
            tabla.getColumnModel().getColumn(3).setPreferredWidth(80);
            tabla.getColumnModel().getColumn(4).setPreferredWidth(50);
            tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
            tabla.getColumnModel().getColumn(6).setPreferredWidth(80);
    }
    
    /**
     * Resets the item count, the total, all six km fields and the table rows. The km fields go
     * back to "0", while a field left empty becomes "0,00" when it loses focus.
     */
    private void iniciar(){
        txtItems.setText("0");
        lbTotalguarani.setText("0,00");
        txtKmactualmotor.setText("0");
        txtKmactualcaja.setText("0");
        txtKmactualdiferencial.setText("0");
        txtKmproximomotor.setText("0");
        txtKmproximocaja.setText("0");
        txtKmproximodiferencial.setText("0");
        iniciarProducto();
        vaciaTabla();
    }
  
    private void iniciarProducto(){
    }
    private UsuarioVO usua= new UsuarioVO();
    private int usuario;
    /**
     * Stores the user id and the user object passed through InterfaceSeguridad; the login flag is
     * not kept.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {
        usua= usu;
        usuario= usuari;
         
    }
    
    /**
     * Ticker loop: it appends one character of the quote text every 100 ms. After the last
     * character it waits 100 plus 4900 ms, clears the label and starts again, so a 40-character
     * text takes 4 s to appear and stays about 5 s. The loop never returns, and an interrupt only
     * ends the current sleep early.
     */
    @Override
    public void run() {
        // The text is built once from cot, so a quote loaded later is not shown by this loop.
        String mensajeDolar ="DOLAR COMPRA: "+ ut.cambDecimal(cot.getDolarcompra())+ " - DOLAR VENTA: "+ ut.cambDecimal(cot.getDolarventa())+"";
        String mensajePanel = mensajeDolar;         
        int i =0;
        while(true){
            try{Thread.sleep(100);}catch(InterruptedException e){}
                if(i < mensajePanel.length()){
                    // Appends to the label's current text, so anything else written to the label
                    // stays in front of the next character.
                    mensaje.setText(mensaje.getText()+""+mensajePanel.charAt(i));
                    i++;
                }else{
                    try{                    
                        Thread.sleep(4900);
                        i = 0;
                          mensaje.setText("");
                    }catch(InterruptedException e){}
                }
            }
    }

    /**
     * Rebuilds the combo from empresa rows not marked deleted, highest code first; the first item
     * added becomes the default selection. Each item is one string joining nine fields with " - ",
     * so any code that reads the choice must split it to get the code. It uses the static combo,
     * so at least one dialog must have been built first.
     */
    public static void carDeposito(){
        cmbDeposito.removeAllItems();
        List <EmpresaVO> lisdepossito= DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        for (EmpresaVO dep:lisdepossito)cmbDeposito.addItem(dep.getCodigo()+" - "+ dep.getEmpresa()+" - "+ dep.getPropietario()+" - "+ dep.getCedula()+" - "+ dep.getRucpropietario()+" - "+ dep.getVendedornombre()+" - "+ dep.getVendedorruc()+" - "+ dep.getVendedornacionalidad()+" - "+ dep.getVendedorestadocivil());                        
    }
    
    /**
     * Returns a single line break.
     */
    private String darEspacio(){
        return "\n";
    }

    /**
     * Loads the detail lines for the sale whose number is cod and appends one String row per line;
     * text that is not a number throws NumberFormatException. GANANCIA is monto minus compra, so
     * 150000 and 100000 give 50000. Rows are added after any already in the table, while the total
     * label shows only the sum from this call.
     */
    void pasarPro(String cod) {
        DAOVentarepuesto_cab.buscaVentarepuesto_cab(Integer.parseInt(cod));
        List<Ventarepuesto_detVO> listado= DAOVentarepuesto_det.listar(Integer.parseInt(cod));
        double total= 0;
        for (int i = 0; i < listado.size(); i++) {
            Ventarepuesto_detVO ventarepuesto_det= listado.get(i);
            // The total adds up each line's monto, the same value shown in the TOTAL column.
            total += ventarepuesto_det.getVrd_monto();         
            String[] datos= {ventarepuesto_det.getVrd_chasis(),ventarepuesto_det.getVrd_codigopro(), 
                ventarepuesto_det.getVrd_detallepro(),
                ut.cambDecimal(ventarepuesto_det.getVrd_cantidad()),
                ut.cambDecimal(ventarepuesto_det.getVrd_compra()),
                ut.cambDecimal(ventarepuesto_det.getVrd_precio()), 
                ut.cambDecimal(ventarepuesto_det.getVrd_monto()),
                ut.cambDecimal(ventarepuesto_det.getVrd_monto()-ventarepuesto_det.getVrd_compra()), ventarepuesto_det.getVrd_moneda()};
            modelo.addRow(datos);
        }      
        // Writes the summed amount, formatted with cambDecimal, into the total label, replacing
        // what it showed before.
        lbTotalguarani.setText(ut.cambDecimal(total));
    }
}
