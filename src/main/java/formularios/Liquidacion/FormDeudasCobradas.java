/*
 * Shows a modal window that lists collected debt instalments and can print that list. The dialog
 * reads them from a detail table joined to settlement and employee rows. The constructor must
 * build the widgets before tabPopular and inicializar run, because both use fields that
 * initComponents creates. The search runs through carLiquidaciones: the BUSCAR button calls it,
 * pasarCodigo calls it through that button, and so does every key release in the description
 * field. Each run empties the table, reads rows for the Desde/Hasta range plus the optional
 * employee and description filters, and writes the count and one total per currency. Many widgets
 * and models are static, so every instance shares them, and the most recently built dialog's
 * widgets are the ones reached.
 */
package formularios.Liquidacion;

import Controler.DAOInteres;
import Controler.DAOParametro;

import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.ParametroVO;
import Model.UsuarioVO;

import Util.FormCargando;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.FormConempleadoLiq;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class FormDeudasCobradas extends javax.swing.JDialog implements InterfaceSeguridad{
/**
 * Loaded once when the class is initialised and shared by all instances. Because the field is
 * static, setPara replaces the value seen by every dialog, not just this one.
 */
private static ParametroVO para=DAOParametro.busca();

    public ParametroVO getPara() {
        return para;
    }

    /**
     * Writes the static field, so the new value affects every open and future dialog of this
     * class.
     */
    public void setPara(ParametroVO para) {
        FormDeudasCobradas.para = para;
    }
    
  
    /**
     * The order matters: initComponents creates taba_listado and the date fields, tabPopular then
     * installs the eight-column model on the table, and inicializar fills in the date range. Field
     * initialisers such as proc and modelo run before this body, just after the super call.
     */
    public FormDeudasCobradas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        inicializar();
        
    }
    /**
     * Builds and lays out every widget and wires each listener to its handler method. Nearly all
     * of it sits inside one try block, so a failure partway through leaves later fields null.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jPanel1 = new JPanel();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jLabelCANTIDAD = new JLabel();
        jScrollPane = new JScrollPane();
        taba_listado = new JTable();
        lblListado = new JLabel();
        chkempleado = new JCheckBox();
        btnBuscar = new JButton();
        txtcod = new JTextField();
        jLabel47 = new JLabel();
        txtTotalGs = new JTextField();
        jLabel48 = new JLabel();
        txtTotalUS = new JTextField();
        try {
            MaskFormatter mascar;

            // Each date field has its own formatter instance. If any step in this block throws, the
            // empty catch hides it, and the later setup of txtDesde will fail with a
            // NullPointerException.
            mascar = new MaskFormatter("##/##/####");
            txtDesde = new JFormattedTextField(mascar);
            jLabel18 = new JLabel();
            txtHasta = new JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel19 = new JLabel();
            jButton1 = new JButton();
            txtcanidad = new JTextField();
            txtdescripcion = new JTextField();
            jLabel1 = new JLabel();

            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new WindowAdapter() {
                public void windowOpened(WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });

            jPanel1.setBackground(new Color(255, 255, 255));

            btnImprimir.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N
            btnImprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/os_printer.png"))); // NOI18N
            btnImprimir.setText("IMPRIMIR");
            btnImprimir.setCursor(new Cursor(Cursor.HAND_CURSOR));
            btnImprimir.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnImprimirActionPerformed(evt);
                }
            });

            btnSalir.setFont(new Font("Roboto", Font.PLAIN, 12)); // NOI18N
            btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
            btnSalir.setText("SALIR");
            btnSalir.setCursor(new Cursor(Cursor.HAND_CURSOR));
            btnSalir.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnSalirActionPerformed(evt);
                }
            });

            jLabelCANTIDAD.setFont(new Font("Roboto", Font.BOLD, 12)); // NOI18N
            jLabelCANTIDAD.setText("CANTIDAD:");

            taba_listado.setFont(new Font("Roboto", Font.PLAIN, 12)); // NOI18N
            // This four-column placeholder model with no editable cells is replaced by modelo2
            // when tabPopular runs right after this method.
            taba_listado.setModel(new DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
            ) {
                boolean[] canEdit = new boolean [] {
                    false, false, false, false
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
            taba_listado.getTableHeader().setReorderingAllowed(false);
            taba_listado.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent evt) {
                    taba_listadoMouseClicked(evt);
                }
                public void mouseEntered(MouseEvent evt) {
                    taba_listadoMouseEntered(evt);
                }
            });
            taba_listado.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    taba_listadoKeyPressed(evt);
                }
            });
            jScrollPane.setViewportView(taba_listado);
            // These resizable settings apply only to the placeholder columns. When tabPopular
            // installs a new model, JTable rebuilds its columns and these settings no longer
            // apply.
            if (taba_listado.getColumnModel().getColumnCount() > 0) {
                taba_listado.getColumnModel().getColumn(0).setResizable(false);
                taba_listado.getColumnModel().getColumn(1).setResizable(false);
                taba_listado.getColumnModel().getColumn(2).setResizable(false);
                taba_listado.getColumnModel().getColumn(3).setResizable(false);
            }

            lblListado.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
            lblListado.setForeground(new Color(0, 0, 153));
            lblListado.setHorizontalAlignment(SwingConstants.CENTER);
            lblListado.setText("CUOTAS COBRADAS");

            chkempleado.setBackground(new Color(204, 204, 204));
            chkempleado.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N
            chkempleado.setText("FUNCIONARIO");
            chkempleado.setOpaque(false);
            chkempleado.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    chkempleadoActionPerformed(evt);
                }
            });

            btnBuscar.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N
            btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
            btnBuscar.setText("BUSCAR");
            btnBuscar.setCursor(new Cursor(Cursor.HAND_CURSOR));
            btnBuscar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnBuscarActionPerformed(evt);
                }
            });

            txtcod.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N

            jLabel47.setFont(new Font("Roboto", Font.BOLD, 12)); // NOI18N
            jLabel47.setText("TOTAL GS:");

            txtTotalGs.setFont(new Font("Roboto", Font.PLAIN, 12)); // NOI18N
            txtTotalGs.setHorizontalAlignment(JTextField.RIGHT);
            txtTotalGs.setDisabledTextColor(new Color(0, 0, 0));
            txtTotalGs.setEnabled(false);

            jLabel48.setFont(new Font("Roboto", Font.BOLD, 12)); // NOI18N
            jLabel48.setText("TOTAL USD:");

            txtTotalUS.setFont(new Font("Roboto", Font.PLAIN, 12)); // NOI18N
            txtTotalUS.setHorizontalAlignment(JTextField.RIGHT);
            txtTotalUS.setDisabledTextColor(new Color(0, 0, 0));
            txtTotalUS.setEnabled(false);
        } catch (Exception e1) {
        }
        // This runs outside the try block, so it relies on txtDesde having been created inside it.
        txtDesde.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDesdeKeyPressed(evt);
            }
        });

        jLabel18.setText("DESDE:");

        txtHasta.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtHastaKeyPressed(evt);
            }
        });

        jLabel19.setText("HASTA:");

        jButton1.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N
        jButton1.setText("BUCAR");
        jButton1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // This button opens the employee lookup dialog, while btnBuscar runs the query; the two
        // are separate actions.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        txtcanidad.setFont(new Font("Roboto", Font.PLAIN, 12)); // NOI18N
        txtcanidad.setHorizontalAlignment(JTextField.RIGHT);
        txtcanidad.setDisabledTextColor(new Color(0, 0, 0));
        txtcanidad.setEnabled(false);

        // keyReleased fires after the text has changed, so each search sees the field's new
        // contents.
        txtdescripcion.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtdescripcionKeyReleased(evt);
            }
        });

        jLabel1.setText("DESCRIPCION:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The top rows hold the date range and the employee and description filters, with the
        // search button at the right. The table comes below them, then a row with the count and
        // both totals, then the print and exit buttons.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(lblListado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(10, 10, 10))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(chkempleado)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtcod, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                                .addGap(34, 34, 34)
                                .addComponent(jLabel1)
                                .addGap(6, 6, 6)
                                .addComponent(txtdescripcion))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel18)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txtDesde, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                                .addGap(12, 12, 12)
                                .addComponent(jLabel19)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txtHasta, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addGap(23, 23, 23))))
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabelCANTIDAD)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtcanidad, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 171, Short.MAX_VALUE)
                        .addComponent(jLabel48, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtTotalUS, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                        .addGap(17, 17, 17)
                        .addComponent(jLabel47)
                        .addGap(9, 9, 9)
                        .addComponent(txtTotalGs, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btnImprimir, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Only the scroll pane has an unlimited maximum height (Short.MAX_VALUE), so resizing the
        // dialog vertically grows or shrinks the table alone.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(lblListado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(txtDesde, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtHasta, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabel18, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(chkempleado, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtcod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton1)
                                .addComponent(txtdescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel1)))
                        .addGap(15, 15, 15))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)))
                .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel47, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtTotalGs)
                    .addComponent(jLabel48, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtTotalUS)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabelCANTIDAD, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txtcanidad, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnImprimir, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnSalir))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The starting size is fixed, and the null argument centres the dialog on the screen
        // instead of on the parent.
        setSize(new Dimension(1038, 619));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened (WindowEvent evt){                                   

    }                                  

    /**
     * Closing follows DISPOSE_ON_CLOSE, so the dialog is released and the JVM keeps running unless
     * main's listener is attached.
     */
    private void btnSalirActionPerformed (ActionEvent evt){                                          
     this.dispose();
    }                                         

    private void taba_listadoMouseClicked (MouseEvent evt){                                           

    }                                          

    private void taba_listadoMouseEntered (MouseEvent evt){                                           

    }                                          

    /**
     * The search always runs with the current filter fields, so changing the checkbox or the code
     * only takes effect on the next search.
     */
    private void btnBuscarActionPerformed (ActionEvent evt){                                           
        carLiquidaciones();

    }                                          
/**
 * Static, so it can be called without a reference to the dialog. It writes the code and then
 * presses btnBuscar in code, which runs carLiquidaciones on the dialog that last set the static
 * btnBuscar. The code only narrows the results when chkempleado is selected, since the query reads
 * txtcod only in that case.
 */
public static void pasarCodigo (int codigo){
       txtcod.setText(codigo+"");
       btnBuscar.doClick();
    }
    private void taba_listadoKeyPressed (KeyEvent evt){                                         

    }                                        

    /**
     * The checkbox does nothing when toggled; carLiquidaciones reads its state only when a search
     * runs.
     */
    private void chkempleadoActionPerformed (ActionEvent evt){                                             

    }                                            

    /**
     * Exports only when the table holds at least one row, so an empty search result produces no
     * PDF. The export uses the table's current contents, not the database.
     */
    private void btnImprimirActionPerformed (ActionEvent evt){                                             
       if(taba_listado.getRowCount()>0){
        ut.exportarTablaAPDF(taba_listado, this, "CUOTAS COBRADAS");
        }
    }                                            

    private void txtDesdeKeyPressed (KeyEvent evt){                                     
        // Enter moves focus on to the next field and does not search.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtHasta.requestFocus();
        }
    }                                    

    /**
     * Enter only moves focus to the search button; the user still has to activate that button to
     * run the query.
     */
    private void txtHastaKeyPressed (KeyEvent evt){                                   
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        btnBuscar.requestFocus();
    }       
    }                                  

    /**
     * setVisible blocks because the lookup dialog is modal, so any setup it needs has to happen
     * before the call.
     */
    private void jButton1ActionPerformed (ActionEvent evt){                                      
        FormConempleadoLiq dialog1 = new FormConempleadoLiq(this, true);
        // The static value on the lookup class is reset to 0 on every open, so an earlier lookup
        // cannot carry over into this one.
        FormConempleadoLiq.codigointerno = 0;
        dialog1.setVisible(true);
    }                                     

    /**
     * Each key release runs a full database query, including keys that do not change the text,
     * such as arrow keys.
     */
    private void txtdescripcionKeyReleased (KeyEvent evt){                                            
        carLiquidaciones();
    }                                           

    /**
     * @param args the command line arguments
     */
    public static void main (String args[]){
        // The dialog is built on the Swing event thread because every widget is created and
        // touched inside the constructor.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDeudasCobradas dialog = new FormDeudasCobradas(null, true);
                // windowClosing fires before the DISPOSE_ON_CLOSE handling, so in this entry point
                // closing the dialog ends the JVM.
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private JButton btnImprimir;
    private JButton btnSalir;
    private JCheckBox chkempleado;
    public static JButton btnBuscar;
    public static JTextField txtcod;
    private JLabel jLabelCANTIDAD;
    private JTextField txtTotalUS;
    private JTextField txtTotalGs;
    private JFormattedTextField txtDesde;
    private JLabel jLabel18;
    private JFormattedTextField txtHasta;
    private JLabel jLabel19;
    private JButton jButton1;
    private JTextField txtcanidad;
    private JTextField txtdescripcion;
    private JLabel jLabel1;
    private final TableModel modelo = new TableModel();
    /**
     * Static helper shared by all instances. It handles trimming, decimal formatting, the current
     * date and the PDF export.
     */
    private static final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * Holds the user id given to Login; the other login arguments are not kept.
     */
    private int usuarios=0;
    //Modelo para la tabla
    public static String [] col2={"LIQ.","COD.EMP","EMPLEADO","CREDITO","DESCRIPCION","MONTO","MONEDA","FECHA"};
    /**
     * Shared models; all instances of this dialog use the same objects.
     */
    public static TableModel modeloComision= new TableModel ();
    public static TableModel modeloComision1= new TableModel ();
    /**
     * The table's actual model, set up by tabPopular and refilled by carLiquidaciones. Because it
     * is static, two open dialogs would show and clear the same rows.
     */
    public static TableModel modelo2= new TableModel ();
    public static List<String[]> lisMarcacion;
     public static List<String[]> list=new ArrayList<String[]>();
    
    public static EmpleadoVO emp;
    /**
     * Loaded once when the class is initialised, like para.
     */
    public static InteresVO inte=DAOInteres.buscaInt();
    /**
     * Static, so each new dialog overwrites it, and the static methods tabPopular and
     * ocultar_columna always act on the table of the last dialog built.
     */
    private static JTable taba_listado;
    private JPanel jPanel1;
    private JScrollPane jScrollPane;
    private JLabel lblListado;
    //variables de Hora extra
    //cantidad de horas extras trabajadas
     public static double tothoraextra=0.0;
    //total de horas Extras
    public static double totminutoextra=0.0;
    //monto total por horas extras
    public static double montohoraextra=0.0;
    //variables de Hora Feriado
    //cantidad de horas Feriado trabajadas
     public static double tothoraferiado=0.0;
    //total de horas Feriado
    public static double totminferiado=0.0;
    //monto total por horas feriado
    public static double montohoraferiado=0.0;
    //variables de Hora Atrasadas
    //total de minutos Atasadas
    public static double totminatraso=0.0;
    //monto total por horas ATRASADAS
    public static double totmontoatraso=0.0;
    /**
     * Created together with each dialog, with this dialog as its modal owner.
     */
    private FormCargando proc=new FormCargando(this,true);
    public static int usuario=0;
    public static PagoventaVO pago;
    public static double totpventas;
    public static double totpcosto;
    public static double totutilidad;
    public static double totcomiuti;
    public static double saldocomiuti;
    public static double totcantitems;
    private JLabel jLabel47;
    private JLabel jLabel48;

    /**
     * Keeps only the numeric user id; the login flag and the user object passed in are ignored.
     */
    @Override
    public void Login(int usuario, boolean login,UsuarioVO usua) {
       this.usuarios=usuario;
     
      
    }
    //METODOS
    public static void tabPopular(){
        // Installs modelo2 with the eight headers in col2 and no data rows. RenderGenerico then
        // becomes the renderer for every column of type Object. The column widths are set last
        // because they need the columns that the new model creates.
        taba_listado.setModel(modelo2);
        modelo2.setDataVector(null, col2);
        taba_listado.setDefaultRenderer(Object.class, new RenderGenerico());
        ocultar_columna();    

    }
    //Método para acomodar las columnas
    private static void ocultar_columna()
    {
       // Only the first five of the eight columns get a preferred width, and nothing is hidden
       // here. Narrow values such as 10 and 15 suit the settlement number and employee code, and
       // 250 suits the name and description; the other columns keep JTable's default width.
       taba_listado.getColumnModel().getColumn(0).setPreferredWidth(10);
       taba_listado.getColumnModel().getColumn(1).setPreferredWidth(15);
       taba_listado.getColumnModel().getColumn(2).setPreferredWidth(250);
       taba_listado.getColumnModel().getColumn(3).setPreferredWidth(28);
       taba_listado.getColumnModel().getColumn(4).setPreferredWidth(250);
       
    }
    /**
     * F10 presses the print button and F11 presses the exit button, so the keys follow the same
     * paths as the mouse, including the empty-table check before printing.
     */
    private void botonGen(java.awt.event.KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_F10){
            btnImprimir.doClick();
        }   
        if(e.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        } 
    }    

    /**
     * Fills a compiled Jasper report from rows of strings and shows it in a viewer window. Report
     * fields field1 to field5 read indices 1 to 5 of each row, index 0 feeds no field, and dat[0]
     * becomes parameter1.
     */
    public void runReportListado(final List<String[]> list,String[] dat) {
        final List<String[]> prod = list;

        try {

            // The report is loaded from the classpath. When it is missing or cannot be loaded, the
            // method prints a message and returns without showing anything to the user.
            URL master = this.getClass().getResource("/reportes/reportes.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
            // A cursor over prod. inddet starts at -1, so the first next() moves it to row 0. For
            // three rows, next() returns true while it takes the values 0, 1 and 2, and false at
            // 3.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // Field names other than field1 to field5 get null. For a row
                    // {"7","12","ANA","3","CUOTA","1.000,00"}, field1 yields "12" and field5
                    // yields "1.000,00".
                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                     if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                     if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }

                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // false means closing the viewer does not exit the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);

            jviewer.setTitle("EMPRESA DEMO");
            // APPLICATION_EXCLUDE keeps the viewer usable while this modal dialog is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);


        } catch (JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
        }

    }

    
    /**
     * Runs the search and fills the table, the count and the two currency totals. Any failure
     * while reading or parsing, such as a non-numeric employee code or a blank date mask, is
     * caught and shown in a message box. By then the table has already been emptied, so the user
     * sees no rows.
     */
    public void carLiquidaciones(){
        
       int cantidad=0;
       double total_gs=0;
       double total_ds=0;
        // Rows are removed from the last one to the first, so removing a row never shifts the
        // index of a row still to be removed.
        for (int i = modelo2.getRowCount()-1; i >=0; i--) {
            modelo2.removeRow(i);
        }
        try{
             // moneda turns currency 1 into the guaraní label and any other value, including null
             // from the left join, into the dollar label. The to_char call turns the creation time
             // into day/month/year text for the FECHA column.
             String sql2="SELECT lie_id,d_credito,lie_empleado,emp_nombre, emp_apelli,d_descripcion,d_monto,lie_moneda,"+
                        " lie_borrado, lie_usuario, to_char(lie_creacion , 'dd/MM/yyyy') as lie_creacion,"+
                       " CASE WHEN lie_moneda =1 THEN 'GUARANIES' ELSE 'DOLARES' END AS moneda "+
                       " FROM detalle_liq_deuda"+
                    " left join liquidacion_empleado on lie_id=d_liq"+
                    " left join empleado on lie_empleado = emp_nro "+
                    " and lie_borrado = 0 and d_borrado=0";


            // Converting the creation time to text and back drops the time of day. A row created
            // in the afternoon of the Hasta day therefore becomes that day at midnight and is
            // included; comparing the raw timestamp would leave it out.
            sql2 += " where to_timestamp(to_char(lie_creacion , 'dd/MM/yyyy'),'dd/MM/yyyy') between to_timestamp(?,'dd/MM/yyyy')"
                    + " and to_timestamp(?,'dd/MM/yyyy')"
                    + " and lie_borrado = 0 and d_borrado = 0";
           
           // Both filters are decided once here and reused below, so the SQL placeholders and the
           // values bound to them stay in step.
           boolean porEmpleado = chkempleado.isSelected();
           boolean porDescripcion = !txtdescripcion.getText().isEmpty();
           if(porEmpleado){
               sql2 +=" and lie_empleado = ?";               
            }
           if(porDescripcion){
               // ILIKE makes this a case-insensitive match on any part of the description. Any %
               // or _ the user types also act as wildcards.
               sql2 +=" and d_descripcion ILIKE ? ";               
            }
            System.out.println("sql->" + sql2);
            CadConexion.conectar();
            Connection con = CadConexion.getConn();
            PreparedStatement ps = con.prepareStatement(sql2);
            // filter values are bound as parameters in the order of the placeholders
            int param = 1;
            ps.setString(param++, txtDesde.getText());
            ps.setString(param++, txtHasta.getText());
            if(porEmpleado){
                ps.setInt(param++, Integer.parseInt(txtcod.getText().trim()));
            }
            if(porDescripcion){
                ps.setString(param++, "%" + txtdescripcion.getText() + "%");
            }
            System.out.println(ps.toString());
            ResultSet rs = ps.executeQuery();
           while (rs.next()){  
                // getInt returns 0 for a null currency and getDouble returns 0.0 for a null
                // amount. A row without a currency is therefore added to the dollar total, which
                // matches the dollar label in the SQL.
                int moneda=rs.getInt("lie_moneda");
                double total=rs.getDouble("d_monto");
                // Because of the left joins a column may come back null; such a column is shown as
                // empty text. The cells are strings, so sorting or summing later uses text values.
                modelo2.addRow(new String[]{
                    ut.trim(rs.getString("lie_id")),
                    ut.trim(rs.getString("lie_empleado")),
                    ut.trim(rs.getString("emp_nombre"))+" "+ut.trim(rs.getString("emp_apelli")),
                    ut.trim(rs.getString("d_credito")),
                    ut.trim(rs.getString("d_descripcion")),
                    ut.cambDecimal2(rs.getDouble("d_monto")),
                    rs.getString("moneda"),
                    rs.getString("lie_creacion")});
                        cantidad++;
                        // Totals add the raw doubles, not the formatted cell text. For example,
                        // rows with (currency 1, 100000), (1, 50000) and (2, 20) give a guaraní
                        // total of 150000, a dollar total of 20 and a count of 3.
                        if(moneda==1){
                        total_gs+=total;
                        } else{
                        total_ds+=total;
                        }
            }
            // The result set, the statement and the shared connection are closed in that order
            // only after every row has been read.
            rs.close();
            ps.close();
            CadConexion.close();
            // The totals and the count are written once after the loop, so these fields keep their
            // previous values if the query fails.
            txtTotalGs.setText(ut.cambDecimal2(total_gs));
            txtTotalUS.setText(ut.cambDecimal2(total_ds));
            txtcanidad.setText(""+cantidad);

        }catch(Exception ex){
          ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "ERROR " + ex.getMessage());
        }
        
    }
    /**
     * The range defaults to the current month so far: Desde is day 01 of today's month and year,
     * and Hasta is today.
     */
    private void inicializar(){
        // This relies on fechaActual returning a dd/MM/yyyy string, so index 1 is the month and
        // index 2 the year. With another format the indices would pick the wrong parts or throw.
        String fec[]=ut.fechaActual().split("/");
        // setValue with text in the ##/##/#### mask shape, such as 01/MM/yyyy, fills the field
        // directly.
        txtDesde.setValue("01"+"/"+fec[1]+"/"+fec[2]);
        txtHasta.setValue(ut.fechaActual());
    }
    /**
     * Returns the emp_nombre of the company row with the fixed code in the query, not an image. It
     * returns an empty string when no row matches or when the query fails.
     */
    private String imagenP(String valor){
        String volver="";
        try {
           String SQL="select emp_imagen, emp_nombre from empresa where emp_cod = 6";
           Connection con=Conexion.conectar();
           ResultSet rs= con.prepareStatement(SQL).executeQuery();
           // When several rows match, each one overwrites volver, so the last row read wins.
           while(rs.next()){
             volver=rs.getString("emp_nombre");
           }
            rs.close();
            con.close();
        } catch (Exception e) {
        e.printStackTrace();
        }
        return volver;
    }

}
