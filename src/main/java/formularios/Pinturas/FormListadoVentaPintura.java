/*
 * Lists sales from ventapintura_cab grouped by client cedula in a modal Swing dialog, with
 * optional filters for one client, a payment state and a sale-date range, plus running totals of
 * sale amount, delivered amount and balance. busCuota turns the filter widgets into a
 * parameterised SQL query, refills the static table model modelo and the liss list, writes the
 * totals, then installs a searchable row sorter whose changes call calculoTabla so the totals
 * follow the visible rows. Loading happens when the window opens, on BUSCAR, on Enter in the
 * hidden date choosers, and after the agenda dialog sets its actualizar flag. Double-click opens a
 * detail dialog for the row's client and date range, F5 opens the agenda for that client, and
 * F1/F2 clear or set the hidden SELECCIONAR column. Because modelo is static, its rows and checks
 * are shared by every instance and outlive the dialog, so each load empties it first and closing
 * unchecks every row.
 */
package formularios.Pinturas;

import Controler.DAOCliente_pintura;
import Controler.DAOInteres;
import Controler.DAOVentapintura_det;

import Model.Cliente_pinturaVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentaPinturaDetVO;
import Model.VentacredVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Cursor;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

public class FormListadoVentaPintura extends javax.swing.JDialog implements InterfaceClientes,InterfaceSeguridad {
    
    public static int actualizar = 0;
    private int codigoIngreso;
    private int codigooperacion = 0;    
    
    /**
     * Creates new form FormListadoVentaPintura
     */
    public FormListadoVentaPintura( java.awt.Frame parent, boolean modal) {
        // The modal flag is passed straight to JDialog, so with true, show or setVisible on this
        // dialog blocks the caller until it closes.
        super(parent, modal); 
        // initComponents must run first because every widget touched below, and by tabPopular, is
        // created there.
        initComponents();
        // The client filter starts switched off: code field and search button disabled, checkbox
        // cleared, matching the state chkClienteActionPerformed sets when the box is unticked.
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        
        // Replaces the designer's empty placeholder model with the shared modelo before the window
        // opens and formWindowOpened loads data into it.
        tabPopular();
    }
    
    /**
     * Static so a search dialog can fill the code and name without holding a reference to this
     * form; it writes to the static fields assigned in initComponents, so it only works after at
     * least one instance has been built, and it writes into the most recently built one.
     */
    public static void buscaCliente(String codigo, String nombre) {
        txtCodCliente.setText( codigo );
        txtCliNombre.setText(nombre);
    }
        

    /**
     * Designer-generated layout and listener wiring; handlers only forward to the named private
     * methods further down, which is where behaviour lives.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // JDateChooser with a dd/MM/yyyy display pattern and an input mask of the same shape,
        // using a space as the placeholder character.
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",  "##/##/####", ' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",  "##/##/####", ' ');
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla_cab = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jButtonBuscar = new javax.swing.JButton();
        btnImprimir1 = new javax.swing.JButton();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",  "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",  "##/##/####", ' ');
        jPanel4 = new javax.swing.JPanel();
        txtCantidadGuaranies = new javax.swing.JLabel();
        txtVentaGuaranies = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        txtEntrega = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        lbCantclientes13 = new javax.swing.JLabel();
        lbCantclientes14 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        lbCantclientes15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        lbCantclientes16 = new javax.swing.JLabel();
        txtsaldogs = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jcestado = new javax.swing.JComboBox<>();
        jLabel19 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        // txtDias1 and its label are created and given listeners here, but their handlers further
        // down have empty bodies.
        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        // Toggles visibility of the two hidden date choosers; see chkUltimoPagoActionPerformed.
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        // DISPOSE_ON_CLOSE fires windowClosed, which calls desmarcar so the shared model's
        // checkboxes are cleared even when the user closes with the window button instead of
        // SALIR.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INFORME - VENTAS POR PINTURAS");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            // windowOpened is where the first query runs, after the start date is moved back; see
            // formWindowOpened.
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jPanel1MouseClicked(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla_cab.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Placeholder model with four null rows and no columns; tabPopular swaps it for modelo
        // right after initComponents returns.
        tabla_cab.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {

            }
        ));
        tabla_cab.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla_cabMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tabla_cabMouseEntered(evt);
            }
        });
        // Every bound property change on the table, including the model swap in tabPopular, calls
        // actualizarTotal, which is why that method guards on the column count.
        tabla_cab.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tabla_cabPropertyChange(evt);
            }
        });
        // keyPressed handles F1, F2 and F5; keyReleased loads the selected row's detail lines
        // through pasarPro.
        tabla_cab.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla_cabKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tabla_cabKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tabla_cab);

        // AbsoluteLayout places each component at fixed x, y, width, height; a width or height of
        // -1 means the preferred size.
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 1110, 450));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 12));
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png")));
        btnSalir.setText("SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 620, 170, -1));

        txtCodCliente.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the sentinel for no client; txtCodClienteKeyPressed treats it like an empty
        // field.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        // Enter validates the code, F3 and F11 are routed through botonGen.
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 14, 130, -1));

        btnVercli.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(226, 14, 80, 20));

        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(312, 14, 240, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, 77, -1));

        jButtonBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png")));
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 10, 163, 30));

        btnImprimir1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnImprimir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/sheet-of-paper - copia.png")));
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 620, 170, -1));

        // Both range choosers start at today; formWindowOpened then moves only the start date back
        // before the first load.
        txtDesdeFecha.setDate(new java.util.Date());
        txtDesdeFecha.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(606, 13, 140, -1));

        // The two extra choosers are only made visible by chkUltimoPago; pressing Enter in either
        // reruns the main query.
        txtDesdeBloqueado.setVisible(false);
        ((javax.swing.JTextField)txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                // getKeyChar returns '\n' for Enter, whose value 10 equals VK_ENTER, so this
                // comparison detects Enter even though it compares a char to a key code.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    // Moves focus to the second hidden chooser before reloading, so the user can
                    // type the end date next.
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                    
                    
                }
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new java.util.Date());
        txtHastaFecha.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(805, 14, 140, -1));

        txtHastaBloqueado.setVisible(false);
        ((javax.swing.JTextField)txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    // Enter in the end chooser reloads without moving focus.
                    busCuota();
                    
                    
                }
                botonGen(e);
            }
        });

        // Totals panel: CANTIDAD, TOT. VENTA, TOT. ENTREGA and SALDO labels filled by busCuota and
        // recomputed by calculoTabla.
        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Roboto", 0, 11))); // NOI18N
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCantidadGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidadGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtCantidadGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidadGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidadGuaranies.setOpaque(true);
        jPanel4.add(txtCantidadGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

        txtVentaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtVentaGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtVentaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtVentaGuaranies.setOpaque(true);
        jPanel4.add(txtVentaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

        jLabel9.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel9.setText("TOT. VENTA");
        jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

        jLabel10.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel10.setText("CANTIDAD");
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        jLabel11.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel11.setText("TOT. ENTREGA");
        jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 120, 10));

        txtEntrega.setBackground(new java.awt.Color(204, 204, 204));
        txtEntrega.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtEntrega.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEntrega.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtEntrega.setOpaque(true);
        jPanel4.add(txtEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 120, 19));

        jLabel12.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel12.setText(" SALDO");
        jPanel4.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 20, 230, 10));

        // Nested panel with four more total labels; nothing in the shown methods writes to
        // lbCantclientes13 to lbCantclientes16.
        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbCantclientes13.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes13.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes13.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes13.setOpaque(true);
        jPanel5.add(lbCantclientes13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

        lbCantclientes14.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes14.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes14.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes14.setOpaque(true);
        jPanel5.add(lbCantclientes14, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

        jLabel13.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel13.setText("TOT. VENTA");
        jPanel5.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel14.setText("CANTIDAD");
        jPanel5.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel15.setText("TOT. COMPRA");
        jPanel5.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

        lbCantclientes15.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes15.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes15.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes15.setOpaque(true);
        jPanel5.add(lbCantclientes15, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

        jLabel16.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel16.setText("TOT. GANANCIA");
        jPanel5.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

        lbCantclientes16.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes16.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes16.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes16.setOpaque(true);
        jPanel5.add(lbCantclientes16, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

        // jPanel5 is positioned at y 420 inside a panel that is only 60 pixels tall, so it falls
        // outside jPanel4's visible area.
        jPanel4.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 420, 500, 60));

        txtsaldogs.setBackground(new java.awt.Color(204, 204, 204));
        txtsaldogs.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtsaldogs.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtsaldogs.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtsaldogs.setOpaque(true);
        jPanel4.add(txtsaldogs, new org.netbeans.lib.awtextra.AbsoluteConstraints(352, 35, 240, 19));

        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(9, 549, 1110, 60));

        jLabel17.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(153, 0, 0));
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(24, 619, 110, 30));

        jLabel24.setText("HASTA");
        jPanel1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(759, 14, 50, 20));

        jLabel25.setText("DESDE");
        jPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(556, 14, 50, 20));

        // Index 0 adds no state filter, index 1 restricts to vep_pagadocredito = 0, index 2 to
        // vep_pagadocredito = 1; see busCuota.
        jcestado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PENDIENTE", "PAGADO" }));
        // Index 1 is preselected, so the first automatic load already applies the pendiente
        // filter.
        jcestado.setSelectedIndex(1);
        jPanel1.add(jcestado, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 50, 140, -1));

        jLabel19.setText("ESTADO");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 50, 20));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 51, 0));
        // Label advertising the F5 shortcut handled in tabla_cabKeyPressed.
        jLabel1.setText(" F5 - AGENDAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 530, 340, 20));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 1136, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed dialog size, centred on screen by setLocationRelativeTo(null).
        setSize(new java.awt.Dimension(1152, 690));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Runs once when the dialog first becomes visible, after the constructor, so the table model
     * is already modelo here.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  

        String fecha = ut.fechaActual().toString().trim();
        String fecha1[] = fecha.split("/");
        String fech = "01/01/2024";
        
        // The start date is replaced by a fixed literal day parsed through utGen, so the first
        // automatic load covers everything from that day up to today's end date.
        txtDesdeFecha.setDate(ut.stringData(fech));
        // First load of the list with the default filters: no client, state PENDIENTE, the date
        // range just set.
        busCuota();
        
    }                                 

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Unchecks every row of the static model before disposing, so the next dialog that shares
        // modelo starts with no selections.
        desmarcar();
        dispose();
    }                                        

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {                                          
        // Selecting all on focus lets the user overwrite the "0" placeholder by typing.
        txtCodCliente.selectAll();
    }                                         

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {                                       
        // Each typed key is passed to utGen's Alfanumerico before the field accepts it.
        ut.Alfanumerico(evt);
    }                                      

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {                                         
        // Enter validates the code: empty or "0" resets both fields with a message; otherwise the
        // cedula is looked up.
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            // ut.trim is applied before comparing with "0", so a code such as " 0 " also counts as
            // no client.
            if (  txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0"); txtCliNombre.setText("");
            
            } else {
                Cliente_pinturaVO cliente = new Cliente_pinturaVO();
                // The lookup key is the cedula typed in the field, not an internal id.
                cliente.setCli_cedula( txtCodCliente.getText() );
                cliente = DAOCliente_pintura.buscarClienteReducido( cliente );
                // A cli_id above zero is taken as found; any other value clears the name and asks
                // the user to check the client.
                if ( cliente.getCli_id() > 0 ) {
                    txtCliNombre.setText( cliente.getCli_nombre() );
                    if ( cliente.getCli_cedula().trim().equals("1234567") ) {
                        
                    }
                    
                } else {
                    txtCliNombre.setText( "" );
                    JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
            }
        }
        // F3 opens the client search, the same as clicking F3 VER.
        if ( evt.getKeyCode() == KeyEvent.VK_F3 ) {
            btnVercli.doClick();
        }
        botonGen( evt );
    }                                        

    /**
     * Opens the client search dialog with origin 3; because it is modal, show() returns only after
     * that dialog closes.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {                                          
        DlgBuscadorCientePintura buscacli = new DlgBuscadorCientePintura(this, true, "Busca Clientes");
        buscacli.setOrigen(3);
        buscacli.show();
    }                                         

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {                                     
        
    }                                    

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // Ticking CLIENTE enables the code field and search button and resets the code to "0";
        // busCuota applies the client filter only while this box is ticked.
        if(chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true); txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
            
        } else {
            // Unticking disables the inputs and clears the name, so a stale client cannot stay in
            // the query.
            txtCodCliente.setEnabled(false); txtCodCliente.setText("0"); txtCliNombre.setText("");
            btnVercli.setEnabled(false);
            
        }
    }                                          

    // Variables declaration - do not modify                     
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkUltimoPago;
    /**
     * Public static so other forms can reach the BUSCAR button, for example to call doClick and
     * trigger a reload.
     */
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JComboBox<String> jcestado;
    private javax.swing.JLabel lbCantclientes13;
    private javax.swing.JLabel lbCantclientes14;
    private javax.swing.JLabel lbCantclientes15;
    private javax.swing.JLabel lbCantclientes16;
    private javax.swing.JTable tabla_cab;
    private javax.swing.JLabel txtCantidadGuaranies;
    /**
     * Public static together with txtCodCliente so the static buscaCliente and other forms can
     * write into them; each new instance reassigns both in initComponents.
     */
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JLabel txtEntrega;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JLabel txtVentaGuaranies;
    private javax.swing.JLabel txtsaldogs;
    // End of variables declaration
    
    private utGen    ut                = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    private RenderMoroso mor    = new RenderMoroso();
    /**
     * Rebuilt on each busCuota call with one String array per result row, in query order, holding
     * the eight display values without the SELECCIONAR flag.
     */
    private List<String[]> liss;
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    private double  total;
    private double totaldolar;
    /**
     * Runs a DAOInteres lookup as a field initialiser, so it happens on every construction, after
     * the JDialog super call and before initComponents.
     */
    InteresVO       in        = DAOInteres.buscaInt();
    private int cantclient          = 0;
    private int usuario             = 0;
    private UsuarioVO usu;
    private String zona = "";
    /**
     * Receives the detail rows that pasarPro builds for a selected client.
     */
    private TableModel modelodetalle = new TableModel();
    
    
     public static void permisosusuario(int usuario) {

        }
     
     
     /**
      * Static, so every FormListadoVentaPintura instance and anything else referencing it share
      * the same rows; busCuota empties it before each load and desmarcar resets column 7 on close.
      */
     public static DefaultTableModel modelo = new DefaultTableModel(new Object [][] {  }, new String [] {   
            "CEDULA", "CLIENTE", "TELEFONO", "TOTAL", "ENTREGA", "SALDO", "FECHA", "SELECCIONAR", "ULT. AGENDA"
        }) {
            // Column classes by index; Boolean at index 7 makes JTable render SELECCIONAR as a
            // checkbox, all others are display strings.
            Class[] types = new Class [] {
                 String.class, String.class, String.class, String.class, String.class, String.class, String.class, java.lang.Boolean.class, String.class
            };
            
            @Override
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
            
            @Override
            public boolean isCellEditable(int row, int column) {
                // Only the SELECCIONAR column accepts edits; the formatted money and date columns
                // are read-only.
                if ( column == 7 ) {
                    return true;
                }                   
                return false;
            }
     };
                
    
    /**
     * Binds the shared model to the table, sets row height and the first two column widths, then
     * hides column 7 through utGen.
     */
    private void tabPopular() {
        
        tabla_cab.setModel( modelo );
        
        tabla_cab.setRowHeight(20);
        tabla_cab.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla_cab.getColumnModel().getColumn(1).setPreferredWidth(200);

        // Column 7 is the SELECCIONAR Boolean column; F1/F2 still change it through the model even
        // while it is hidden.
        utGen.ocultarColumna(tabla_cab, 7);
        
    }
    
    /**
     * Interface callback that receives a client code: it trims it, writes it to the field and
     * focuses it, so the user confirms with Enter to run the cedula lookup and fill the name.
     */
    @Override
    public void buscaCliente( String codigo ) {
        txtCodCliente.setText( ut.trim(codigo) );
        txtCodCliente.requestFocus();
    }
    
    /**
     * Reloads the table and totals from the database using the current filters, then reinstalls
     * sorting and filtering on the table.
     */
    private void busCuota() {
        // Rows are removed from the last index down; removing from index 0 upward would shift the
        // remaining rows and skip every second one.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
           modelo.removeRow(i);
        }
        
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            // Collects bind values in the same order their ? placeholders are appended to sql, so
            // the loop below can bind them by position.
            List<String> parametros = new ArrayList<String>();
        
            // Per-client totals: TOTAL and ENTREGA sums only count rows with vep_moneda = 1, the
            // telephone is MAX over the group, and the last agenda date per client comes from a
            // grouped subquery joined by cedula; dates are text in dd/MM/yyyy, so they are
            // converted with to_date before MAX, because MAX on the text would compare day first
            // and rank 31/01 above 01/12.
            String sql = "SELECT vep_cedula AS ced,\n" +
                         "TRIM(cli_nombre) AS clientes,MAX(cli_telefono) AS tel,\n" +
                         "SUM(CASE WHEN vep_moneda = 1 THEN vep_total ELSE 0 END) AS total_guaranies,\n" +
                         "SUM(CASE WHEN vep_moneda = 1 THEN vep_entrega ELSE 0 END) AS total_entrega,to_char(max(to_date(vep_fecha,'dd/MM/yyyy')),'dd/MM/yyyy') as fecha,max(ag_fecha) as ultimaagenda\n" +
                         " FROM ventapintura_cab\n" +
                         "LEFT JOIN  cliente_pintura ON cli_cedula = vep_cedula LEFT JOIN  (SELECT ag_cliente, to_char(MAX(to_date(ag_fecha,'dd/MM/yyyy')),'dd/MM/yyyy') AS ag_fecha FROM agenda_cliente GROUP BY ag_cliente) ag ON cli_cedula = ag.ag_cliente\n" +
                         " WHERE vep_borrado = 0 and vep_tipo = 1 ";
            
            // Only applies while CLIENTE is ticked; ticking it without choosing anyone leaves "0"
            // in the field, which has length 1, so the query then filters on cedula "0".
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0){
                sql = sql.concat(" and cli_cedula = ?");
                parametros.add(txtCodCliente.getText());
                
            }
            
            if (jcestado.getSelectedIndex() > 0 ){
                if (jcestado.getSelectedIndex()==1 ){
                    sql = sql + " and vep_tipo = 1 and vep_pagadocredito = 0";
                }else{
                    sql = sql + " and vep_pagadocredito = 1";
                    
                }
            }
           
            
            // The range is applied only when both choosers hold a date; if either is empty, no
            // date condition is added at all.
            if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null ) {
                sql = sql.concat(" and (to_date(vep_fecha,'dd/MM/yyyy')"
                        + "  "
                        + "between to_date(?,'dd/mm/yyyy')"
                        + " and to_date(?,'dd/mm/yyyy'))");
                // Both dates are formatted as dd/MM/yyyy to match the to_date pattern used in the
                // SQL, and are added after any client parameter, matching placeholder order.
                parametros.add(new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()));
                parametros.add(new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()));
                
            }
           
        
            // Grouping by cedula and trimmed name gives one row per client; the newest sale date
            // comes first.
            sql = sql + " GROUP BY vep_cedula, TRIM(cli_nombre) ORDER BY max(to_date(vep_fecha,'dd/MM/yyyy')) DESC;";
        
           
            // Prints the final SQL text to standard output on every load.
            System.out.println("SQL=" + sql);
            
            ps = con.prepareStatement( sql );
            // JDBC parameters are 1-based, hence p + 1.
            for (int p = 0; p < parametros.size(); p++) {
                ps.setString(p + 1, parametros.get(p));
            }
            rs = ps.executeQuery();
            
            // Accumulators for the totals labels; saldogs is the sum of the per-row balances
            // rather than a separate query column.
            double opeguarani             = 0;
            double saldogs                = 0;
            int cantguarani               = 0;
            double total_entrega          = 0;
            double total_saldo            = 0;
            
            
            

            // A new list each call, so liss never mixes results from two loads.
            liss = new ArrayList<String[]>();
            
            while ( rs.next() ){
                String ced            = rs.getString("ced");
                String cliente        = rs.getString("clientes");
                String telefono       = rs.getString("tel");
                double guaranies      = rs.getDouble("total_guaranies");
                double entrega        = rs.getDouble("total_entrega");
                // Balance is derived in Java, not SQL: total 500000 with entrega 200000 gives
                // saldo 300000, shown formatted in column 5.
                double saldo          = guaranies - entrega;
                String fecha          = rs.getString("fecha");
                String agenda         = rs.getString("ultimaagenda");
            
            
                // datos omits the SELECCIONAR flag, so agenda sits at index 7 here but at index 8
                // in the table row below.
                String datos[] = new String[] {   
                    ced, 
                    cliente,
                    telefono,
                    ut.cambDecimal(guaranies),
                    ut.cambDecimal( entrega ),
                    ut.cambDecimal(saldo),
                    fecha,
                    agenda
                    
                };

                // Table row in modelo's column order, with false in index 7 so every loaded row
                // starts unchecked.
                Object datos2[] = new Object[] {
                    ced, 
                    cliente,
                    telefono,
                    ut.cambDecimal(guaranies),
                    ut.cambDecimal( entrega ),
                    ut.cambDecimal(saldo),
                    fecha,
                    false,
                    agenda
                     
                };
            
                // Rows are appended in the SQL order; the sorter installed after the finally block
                // can then reorder them in the view.
                modelo.addRow( datos2 );
                liss.add( datos );
                    
                opeguarani             += guaranies;
                total_entrega          += entrega;
                saldogs                += saldo;
                    
                cantguarani ++;
                
            }
            // Totals here cover every row returned; after a sort or filter change, calculoTabla
            // overwrites them with totals of the visible rows.
            txtCantidadGuaranies.setText(cantguarani + "");
            txtVentaGuaranies.setText(ut.cambDecimal(opeguarani));
            txtEntrega.setText(ut.cambDecimal(total_entrega));
            txtsaldogs.setText(ut.cambDecimal(saldogs));
            
        } catch (Exception e) {
            e.printStackTrace();
            
        } finally {
            // Closes in reverse order of opening; each is null-checked because the failure may
            // have happened before it was created.
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
                if (con != null) con.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            
        }
        
        /* Ordenamiento =================================================*/
        JTable tb = TableRowFilterSupport.forTable(tabla_cab).searchable(true).apply();// Habililo el JtabelRowFilterSupport        
        // A fresh sorter is built over the current model each time, with Comparador set for every
        // column.
        TableRowSorter sorter = new TableRowSorter(tb.getModel());// Armo mi TablerowSorter
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        // sorterChanged fires for both sorting and filtering, so the totals labels always reflect
        // the rows currently shown.
        sorter.addRowSorterListener(new RowSorterListener() {
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });         
        tb.setRowSorter(sorter);
    }
    
    /**
     * Recomputes the four totals from the table view instead of the database, so they match
     * whatever the user has filtered.
     */
    private void calculoTabla(){
        int cantguarani         = 0;
        double guaraniesA       = 0;
        double com_guaraniesA       = 0;
        double entrega = 0;
        // Column indices are view indices, since tabla_cab.getValueAt is used; they line up with
        // TOTAL, ENTREGA and SALDO only while the first six columns keep their order on screen.
        int columna_Gs        = 3;
        int columna_entrega        = 4;
        int columna_saldo  = 5;
        double saldogs = 0;
        // getRowCount on the JTable counts visible rows after filtering, so hidden rows are
        // excluded from every sum.
        for (int i = 0; i < tabla_cab.getRowCount(); i++) {
            // Cells hold formatted text from cambDecimal, so each value goes through cambNumero to
            // become a number again before adding.
            guaraniesA += ut.cambNumero(tabla_cab.getValueAt(i,columna_Gs).toString());
            entrega += ut.cambNumero(tabla_cab.getValueAt(i,columna_entrega).toString());
            saldogs += ut.cambNumero(tabla_cab.getValueAt(i,columna_saldo).toString());

            cantguarani ++;
        }
        txtVentaGuaranies.setText(ut.cambDecimal(guaraniesA));
        txtEntrega.setText(ut.cambDecimal(entrega));
        
        txtCantidadGuaranies.setText(cantguarani + "");
        txtsaldogs.setText(ut.cambDecimal(saldogs));
        
    }
    
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        this.usu = usua;
        usuario=usuari;
    }
    
    /**
     * Shared shortcut handler: F3 opens the client search and F11 acts as SALIR, by clicking the
     * matching buttons so their normal handlers run.
     */
    private void botonGen( KeyEvent e ) {
        if ( e.getKeyCode() == KeyEvent.VK_F3 ) {
            btnVercli.doClick();
        }
        if ( e.getKeyCode() == KeyEvent.VK_F11 ) {
            btnSalir.doClick();
        }
    }
    
    private void actualizaAtrazosClientes(){    
        String fecha = ut.fechaActual();
        try {
            Connection con =  Conexion.conectar();
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where "
                    + "to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') "
                    + "and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement( sql1 );
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            PreparedStatement psUpd = con.prepareStatement(
                    "update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");
            int i = 0;
            while ( rs.next() ) {
                psUpd.setInt(1, rs.getInt("num"));
                psUpd.setString(2, rs.getString("vcta_cliente"));
                psUpd.addBatch();
                i++; System.out.println( i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente") );                
            }
            ps.close();
            rs.close();
            psUpd.executeBatch();
            psUpd.close();
            con.close();
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
        
    }
   

   /**
    * Sets the SELECCIONAR flag of every row of the shared model back to false; it works on model
    * rows, so rows hidden by a filter are reset too.
    */
   private void desmarcar(){
    for (int s = modelo.getRowCount() - 1; s >= 0; s--) {
        modelo.setValueAt(false, s, 7);
    }
}
   
   // Funciones especiales
    public static int monedaString(String volver) {
        int moneda = 0;
        if(volver.equals("GUARANIES")){moneda = 0; } 
        if(volver.equals("DOLARES")){moneda = 1; } 
        if(volver.equals("REALES")){moneda = 2; } 
        if(volver.equals("PESOS")){moneda = 3; } 
        if(volver.equals("EUROS")){moneda = 4; } 
        return moneda;
    }

    private void tabla_cabMouseClicked(java.awt.event.MouseEvent evt) {                                       
        // Only double-clicks on a non-empty table open the detail view.
        if (evt.getClickCount() == 2 && tabla_cab.getRowCount() > 0) {
            try {
                        
                // Reads through the table view, so the selected row's cedula and name are correct
                // even after sorting or filtering.
                String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();// cedula cliente
                String nombre = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 1).toString().trim();// nombre cliente
                
                // The detail dialog gets the cobrarventa flag set to 1, the current user id and
                // permissions, then the client and the currently chosen range formatted as
                // dd/MM/yyyy.
                FormNewListadoVentaPintura dialog = new FormNewListadoVentaPintura(null, true);
                dialog.cobrarventa = 1;
                dialog.Login(usuario, true, null);
                FormNewListadoVentaPintura.permisosusuario(usuario);
                dialog.cobrarventa(cod,nombre,new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()),new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()));
                // The dialog is modal, so this call blocks until it closes; any exception on the
                // way, such as no selected row or an empty date, is silently ignored.
                dialog.setVisible(true);

            } catch (Exception e) {
            }
        }
    }  
    
    /**
     * Counts the rows whose SELECCIONAR flag is set; it runs on every property change of the
     * table.
     */
    public void actualizarTotal() {
        if (tabla_cab.getColumnCount() <= 7) return; // the designer's placeholder model has no columns yet
        double totalcompra = 0;
        int cantidad = 0;
        for (int s = 0; s < tabla_cab.getRowCount(); s++) {
            // The cell value is cast to boolean, which relies on every row carrying a Boolean in
            // column 7, as busCuota and desmarcar put there.
            boolean estado = (boolean) tabla_cab.getValueAt(s, 7);
            if (estado) {
                cantidad++;

            }
        }

    }  
    public void actualizarTotalContado() {
        double totalcompra = 0;
        int cantidad = 0;
        for (int s = 0; s < tabla_cab.getRowCount(); s++) {
            boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
            if (estado && tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 12).toString().trim().equals("")) {
                totalcompra += ut.cambNumero(tabla_cab.getValueAt(s, 6).toString());
                cantidad++;
            }
        }

    }     
    private void tabla_cabMouseEntered(java.awt.event.MouseEvent evt) {                                       

    }                                      

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {                                          

    }                                         

    /**
     * BUSCAR simply reruns the query with whatever filters are set now.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                              
        busCuota();
    }                                             

    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {                                             
        // Exports the table to PDF through utGen only when it has rows; with an empty table the
        // button does nothing.
        if (tabla_cab.getRowCount() > 0) {

            ut.exportarTablaAPDF(tabla_cab, this, "INFORME - VENTAS POR PINTURA");

        }


    }                                            

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {                                     
      
    }                                    

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {                                    
       
    }                                   

    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {                                              
        // Shows or hides the two extra date choosers together; their Enter key reloads the list.
        if(chkUltimoPago.isSelected()){
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
            
        }else{
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
         
        }
    }                                             

    private void tabla_cabPropertyChange(java.beans.PropertyChangeEvent evt) {                                         
        // Forwards every table property change to actualizarTotal.
        actualizarTotal();      
    }                                        

    private void tabla_cabKeyPressed(java.awt.event.KeyEvent evt) {                                     

        // F1 unchecks every row of the shared model, F2 checks every row; both go through the
        // model, so rows hidden by a filter change too.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(false, i, 7);
            }
            actualizarTotal();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(true, i, 7);
            }
            actualizarTotal();
        }
         
        // F5 opens the agenda for the selected row's cedula, passing the current user id and
        // writing the cedula into the agenda's static client field before showing it.
        if ( evt.getKeyCode() == KeyEvent.VK_F5 && tabla_cab.getRowCount() > 0) {
            String cliente = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();  // codigo cliente
            FormaAgenda abn = new FormaAgenda(this,true);
            abn.Login(usuario,true,null);
            FormaAgenda.txtcliente.setText(cliente);
            abn.show();
            // show() on the modal agenda blocks until it closes, so this flag check runs
            // afterwards, and a value of 1 reloads the list so the ULT. AGENDA column picks up the
            // new entry.
            if(FormaAgenda.actualizar == 1){
               busCuota(); 
            }              
            
        }
    } 
    
    /**
     * Also reached after SALIR, so desmarcar runs twice in that path, which is harmless because it
     * only writes false.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {      
        desmarcar();
    }

    private void tabla_cabKeyReleased(java.awt.event.KeyEvent evt) {                                      
           
        // Runs on every key release in the table, for example while moving with the arrow keys,
        // and loads the detail lines of the newly selected row.
        if (tabla_cab.getRowCount() > 0) {
            try {

                String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
                String obs = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 4);

                // Exceptions are swallowed, so a row whose cedula is not a valid integer, or
                // having no row selected, simply loads nothing.
                pasarPro(cod);

            } catch (Exception e) {
            }

        }
    } 

    private void jPanel1MouseClicked(java.awt.event.MouseEvent evt) {                                     
       
    }                                    

   /**
    * Standalone launcher: builds the dialog on the event dispatch thread with no parent and ends
    * the JVM when the window is closing.
    */
   public static void main(String[] args) {
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    FormListadoVentaPintura dialog = new FormListadoVentaPintura(null, true);
                    dialog.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent e) {
                            System.exit(0);
                        }
                    });
                    dialog.setVisible(true);
                }
            });
        }
    /**
     * Parses the cedula as an int and asks DAOVentapintura_det for that client's detail lines;
     * non-numeric text throws NumberFormatException before any database call.
     */
    void pasarPro(String cod){
        List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(cod));
        double total = 0;
        for (int i = 0; i < listado.size(); i++) {
            VentaPinturaDetVO pintura_det = listado.get(i);
            // Sums each line's amount into the local total.
            total += pintura_det.getVpd_monto();
            // Detail row in the order code, product code, description, quantity, cost, price,
            // amount, margin and currency; the margin is amount minus cost, so an amount of 150000
            // with a cost of 100000 shows 50000.
            String datos[] = new String[]{
                pintura_det.getVpd_codigo() + "",
                pintura_det.getVpd_codigopro(),
                pintura_det.getVpd_detallepro(),
                ut.cambDecimal(pintura_det.getVpd_cantidad()),
                ut.cambDecimal(pintura_det.getVpd_compra()),
                ut.cambDecimal(pintura_det.getVpd_precio()),
                ut.cambDecimal(pintura_det.getVpd_monto()),
                ut.cambDecimal(pintura_det.getVpd_monto() - pintura_det.getVpd_compra()),
                pintura_det.getVpd_moneda()

            };
            // Rows are appended without clearing modelodetalle first, so each call adds to the
            // rows already there.
            modelodetalle.addRow(datos);
        }

    }
}
