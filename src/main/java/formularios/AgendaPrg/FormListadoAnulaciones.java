/*
 * A modal listing dialog for cancellation records ("anulaciones") that filters them by
 * cancellation date range and by user, then shows the matching rows in a sortable, searchable
 * table with a running row count. The constructor builds the widgets, installs the eight-column
 * model in tabPopular and fills the user combo in carUsuario, so the filters exist before any
 * search runs. Pressing BUSCAR runs busAnulaciones. It clears the model, builds one SQL query from
 * the current filters, loads one row per cancellation through the shared DB helper, then attaches
 * the filter header and sorter. F10 and F11 typed in the date editors or the user combo act as the
 * print and exit buttons.
 */
package formularios.AgendaPrg;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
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
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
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

/**
 * The dialog implements InterfaceSeguridad so that callers can pass it the logged-in user through
 * Login.
 */
public class FormListadoAnulaciones extends javax.swing.JDialog implements InterfaceSeguridad {

    
    /**
     * The field is static, so every instance shares it and it holds the button of whichever dialog
     * ran initComponents last.
     */
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JCheckBox chkChasis;
    private JCheckBox chkFechaCarga;
    private JComboBox cmbUsuario;
    private JLabel jLabel11;
    private JLabel jLabelCANTIDAD;
    private JLabel jLabelLISTADOS;
    private JScrollPane jScrollPane;
    private JTable tabla;
    private JLabel txtCantidad;
    private JTextField txtChasis;
    private JDateChooser txtDesdeFecha;
    private JDateChooser txtHastaFecha;

    /**
     * Call order matters: tabPopular needs the table built by initComponents, and carUsuario needs
     * the combo to exist.
     */
    public FormListadoAnulaciones(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // A code of 0 never matches a user number, so no user is preselected and the combo stays
        // enabled.
        carUsuario(0);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabelLISTADOS = new JLabel();
        chkChasis = new JCheckBox();
        txtChasis = new JTextField();
        chkFechaCarga = new JCheckBox();
        // Both choosers use the dd/MM/yyyy pattern with a matching input mask, which is also the
        // text format busAnulaciones sends to the query.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        btnBuscar = new JButton();
        txtCantidad = new JLabel();
        jLabelCANTIDAD = new JLabel();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        cmbUsuario = new JComboBox<>();
        jLabel11 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places every component at the fixed coordinates given in its constraints,
        // so moving a widget means editing those numbers.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADO DE ANULACIONES");
        getContentPane().add(jLabelLISTADOS, new AbsoluteConstraints(10, 0, 990, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CODIGO");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new AbsoluteConstraints(10, 60, 80, 25));

        getContentPane().add(txtChasis, new AbsoluteConstraints(100, 60, 140, 25));

        chkFechaCarga.setBackground(new Color(204, 204, 204));
        // The date filter starts enabled and both dates start as today, so a first search without
        // changes lists only today's cancellations.
        chkFechaCarga.setSelected(true);
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new AbsoluteConstraints(610, 30, 252, 20));

        txtDesdeFecha.setDate(new Date());
        getContentPane().add(txtDesdeFecha, new AbsoluteConstraints(610, 57, 122, 25));
        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the start date moves focus to the end date editor so the range can be
                // typed in sequence.
                if(e.getKeyChar()=='\n')
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();

                // Forwarding to botonGen lets F10 and F11 work while the date field has focus.
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new Date());
        getContentPane().add(txtHastaFecha, new AbsoluteConstraints(740, 57, 124, 25));
        ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar()=='\n'){

                }
                // In the end-date field only the F10 and F11 shortcuts have an effect.
                botonGen(e);
            }
        });

        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new AbsoluteConstraints(874, 41, 120, -1));

        txtCantidad.setBackground(new Color(204, 204, 204));
        txtCantidad.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
        txtCantidad.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new AbsoluteConstraints(870, 462, 130, 20));

        jLabelCANTIDAD.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new AbsoluteConstraints(750, 462, 120, -1));

        btnImprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new AbsoluteConstraints(440, 492, 140, 40));

        btnSalir.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(590, 492, 140, 40));

        // This four-column placeholder model is replaced by modelo in tabPopular, so its headings
        // and canEdit flags never reach the user.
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
        ) {
            boolean[] canEdit = new boolean [] {
                    false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            @Override
            public void mouseEntered(MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        // These resizable flags apply to the placeholder columns; setting the new model in
        // tabPopular rebuilds the column model, so they do not carry over.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        getContentPane().add(jScrollPane, new AbsoluteConstraints(10, 92, 990, 360));

        cmbUsuario.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbUsuarioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbUsuario, new AbsoluteConstraints(248, 50, 350, 30));

        jLabel11.setText("USUARIO:");
        getContentPane().add(jLabel11, new AbsoluteConstraints(250, 30, 150, 20));

        setSize(new Dimension(1033, 580));
        setLocationRelativeTo(null);
    }// </editor-fold>

    private void formWindowOpened(WindowEvent evt) {
    }

    /**
     * DISPOSE_ON_CLOSE is set, so this releases the dialog just as the window close button does.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                try {
                    tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                } catch (Exception e) {
                }
            }
        }
    }

    private void tablaMouseEntered(MouseEvent evt) {
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busAnulaciones();
    }

    private void chkFechaCargaActionPerformed(ActionEvent evt) {
    }

    private void tablaKeyPressed(KeyEvent evt) {
    }

    private void chkChasisActionPerformed(ActionEvent evt) {
    }

    /**
     * Passes the table, this dialog as owner, and the heading text as title to utGen's table
     * export routine.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
        ut.exportarTablaAPDF(tabla,this,jLabelLISTADOS.getText());
    }

    private void cmbUsuarioKeyPressed(KeyEvent evt) {
        // Enter in the user combo moves focus to BUSCAR, so a second Enter or a space can start
        // the search from the keyboard.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch on the event thread with no parent frame; closing the window ends the
        // whole JVM.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormListadoAnulaciones dialog = new FormListadoAnulaciones(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * The single model behind the table, shared by tabPopular, busAnulaciones and the row filter
     * built over it.
     */
    private final Util.TableModel modelo = new Util.TableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * Set only through Login.
     */
    private int usuarios=0;

    private void tabPopular(){
        // The column headings set here must keep the same order as the eight values each result
        // row fills in busAnulaciones.
        tabla.setModel(modelo);
        String[] col = {"MOTIVO","FECHA Y HORA","NRO","USUARIO","TIPO", "CLIENTE/EMPLEADO/PROVEEDOR", "COD ANULACION", "MAQUINA"};
        // A null data vector leaves the model with the headings and zero rows.
        modelo.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(380);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(110);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Keeps the user number received through InterfaceSeguridad.
        this.usuarios = usuario;
    }

    private void botonGen(KeyEvent e) {
        // Shared key handler: F10 clicks the print button and F11 clicks exit, so the shortcuts
        // run the same code as the mouse.
        if(e.getKeyCode()==KeyEvent.VK_F10)
            btnImprimir.doClick();
        if(e.getKeyCode()==KeyEvent.VK_F11)
            btnSalir.doClick();
    }

    private void busAnulaciones(){
        // Rows are removed from last to first so each removal leaves the indices still to be
        // removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        String sql;
        // DB holds one shared connection and result set; the finally block always calls
        // desconecta, even when the query fails.
        DB.conecta();
        try {
            // The CASE turns the numeric an_operacion into a label, and codes it does not list
            // give a null operation. Each left join matches only for its own operation codes. So
            // in the COALESCE chain at most one source column is non-null, and that column picks
            // the client by national id. Employees are matched through adelanto or liquidaciones.
            // The entity becomes the client's full name, else the employee's, else an empty
            // string. User 1989 is shown as PROGRAMADOR, and every other user as "number - login".
            sql = " SELECT an_nro, trim(an_motivo)an_motivo,  \n" +
                    " case \n" +
                    " when an_operacion=1 then 'VENTA' \n" +
                    " when an_operacion=2 then 'COMPRA' \n" +
                    " when an_operacion=3 then 'COBRO CUOTA' \n" +
                    " when an_operacion=4 then 'DEPOSITO BANCARIO' \n" +
                    " when an_operacion=7 then 'GASTOS' \n" +
                    " when an_operacion=8 then 'OTROS INGRESOS' \n" +
                    " when an_operacion=9 then 'CIERRE DE CAJA' \n" +
                    " when an_operacion=12 then 'DEUDA INICIAL' \n" +
                    " when an_operacion=13 then 'MANTENIMIENTO'  \n" +
                    " when an_operacion=14 then 'CREDITO'   \n" +
                    " when an_operacion=15 then 'TRANSFERENCIA ENTRE CAJA'   \n" +
                    " when an_operacion=16 then 'ADELANTO'   \n" +
                    " when an_operacion=17 then 'PAGO DE COMPRA'   \n" +
                    " when an_operacion=18 then 'PAGO BANCO'   \n" +
                    " when an_operacion=30 then 'LIQUIDACION DE SALARIOS' \n" +
                    " when an_operacion=31 then 'ANULAR PAGO CONTADO'\n" +
                    " when an_operacion=32 then 'RESCICIONES'\n" +
                    " end as operacion, an_numoperacio, \n" +
                    " MAX(case when an_usuario = 1989 then 'PROGRAMADOR' else an_usuario ||' - '|| us_login end) as an_usuario, \n" +
                    " trim(an_fecha) ||'  '||trim(an_hora) as fecha, an_borrado, trim(an_pc)an_pc,\n" +
                    " MAX(COALESCE(upper(trim(cli_nombre))||' '||upper(trim(cli_apelli)), \n" +
                    "COALESCE(upper(trim(emp_nombre))||' '||upper(trim(emp_apelli)),''))) entidad\n" +
                    " FROM anulacion \n" +
                    " left join usuario on us_nro= an_usuario \n" +
                    " left join ventacab on an_operacion=1 and an_numoperacio= ven_nropresupuesto \n" +
                    " left join pagoventa on an_operacion=3 and an_numoperacio= pven_nro\n" +
                    " left join ventacre on an_operacion IN (12,14,32) and an_numoperacio= venc_nro\n" +
                    " left join ventaaceite_cab on an_operacion=13 and an_numoperacio= vea_codigo\n" +
                    "  left join adelanto on an_operacion=16 and an_numoperacio= ad_nro\n" +
                    "  left join liquidaciones on an_operacion=30 and an_numoperacio= liq_nro\n" +
                    " left join clientes on an_operacion in (1,3,12,13,14,32) and  upper(trim(cli_cedula))= \n" +
                    " COALESCE(upper(trim(ven_cliente)),\n" +
                    " COALESCE(upper(trim(pven_cliente)),\n" +
                    "  COALESCE(upper(trim(venc_cliente)),\n" +
                    "  upper(trim(vea_cedula))\n" +
                    "  )))\n" +
                    "left join empleado on an_operacion in (16,30) and emp_nro=\n" +
                    " COALESCE(ad_empleado,\n" +
                    " liq_empleado\n" +
                    " )  \n" +
                    "\n" +
                    " where 1=1\n";

            // The date clause is added only when the checkbox is ticked and both choosers hold a
            // date. If either date is empty, all dates are listed. Both bounds are inclusive,
            // because the query uses BETWEEN on the date parsed from the stored an_fecha text.
            if(chkFechaCarga.isSelected() && txtDesdeFecha.getDate()!=null && txtHastaFecha.getDate()!=null)
               sql=sql.concat(" and (to_date(an_fecha,'dd/MM/yyyy')  between to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy') and to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))\n");

            if (cmbUsuario.getSelectedIndex() > 0 && cmbUsuario.getSelectedIndex()>0) {

                // el item tiene la forma "us_nro - nombre"
                String[] t = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
                // For the item "12 - <name>", splitting on " - " gives "12", and the query gets "
                // and an_usuario =12".
                sql = sql+" and an_usuario ="+t[0]+"\n";
            }

            // Grouping by an_nro folds the extra rows that several join matches could produce into
            // one row per cancellation, and the MAX aggregates choose one user text and one entity
            // name.
            sql=sql+"GROUP BY an_nro\n" +

                    "order by an_nro";

            System.out.println(sql);
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) { // cargo la consulta en el modelo
                // Column order matches tabPopular: motivo, date and time, an_nro, user, operation
                // label, entity, an_numoperacio under COD ANULACION, and the PC name.
                String dat[] = {DB.resultset.getString("an_motivo"),
                        DB.resultset.getString("fecha"),
                        DB.resultset.getInt("an_nro")+"",
                        DB.resultset.getString("an_usuario"),
                        DB.resultset.getString("operacion"),
                        DB.resultset.getString("entidad"),
                        DB.resultset.getString("an_numoperacio"),
                        DB.resultset.getString("an_pc")
                };
                modelo.addRow(dat);   //agrego los Datos
            }

        } catch (Exception e) {
            // On any failure the message is shown, and the rows loaded before the error stay in
            // the table.
            JOptionPane.showMessageDialog(this,
                    "Error al buscar anulaciones!!!"
                            + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the shared connection is released before the
            // table is rewired below.
            DB.desconecta();
        }

        // Runs after every search, even a failed one, and adds the searchable filter support to
        // the same table.
        final JTable tb = TableRowFilterSupport.forTable(tabla).
                searchable(true).apply();
        // A new sorter over the current model replaces the one from the previous search each time
        // BUSCAR is pressed.
        final TableRowSorter sorter = new TableRowSorter<>(tb.getModel());



        for(int i=0;i<tb.getColumnCount();i++){
            // Every column uses the same Comparador, so all columns sort by its ordering rather
            // than the sorter's default for the column's class.
            sorter.setComparator(i, new Comparador());
        }

        // Filtering and sorting both fire this event, so the count label follows the rows the user
        // can actually see.
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });
        tb.setRowSorter(sorter);

        // Sets the count right after loading, since no sorter event has fired yet.
        calculoTabla();

    }

    private void calculoTabla() {
        // With a row sorter installed, JTable.getRowCount returns view rows, so filtered-out rows
        // are not counted.
        txtCantidad.setText(tabla.getRowCount()+"");
    }

    private void carUsuario(int codigo) {
        cmbUsuario.removeAllItems();
        cmbUsuario.addItem("TODOS");
        try {
            Connection con = Conexion.conectar();

            String sql = "select * from usuario where us_borrado = 0 order by us_nro";

            // Only users with us_borrado = 0 are listed, ordered by us_nro, so combo positions
            // follow user numbers.
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 1;
            while (rs.next()) {
                // Items are "us_nro - name", the form that busAnulaciones splits on " - " to
                // recover the user number.
                cmbUsuario.addItem(ut.trim(rs.getString("us_nro") + " - " + ut.trim(rs.getString("us_nombre"))));
                // i is the combo index of the row just added. If codigo 7 is the third user read,
                // index becomes 3.
                if (codigo != 0) {
                    if (codigo == rs.getInt("us_nro")) {
                        index = i;
                    }
                }
                i++;
            }
            System.out.println("" + codigo);
            // Users with us_estadogerente = 1 keep the combo free to choose any user, whatever
            // code was passed.
            if (Conexion.getUsua().getUs_estadogerente() == 1) {
                cmbUsuario.setEnabled(true);
            } else if (index == 0) {
                cmbUsuario.setEnabled(true);
            } else {
                // A matched code locks the combo on that user, so every search is limited to that
                // user's cancellations.
                cmbUsuario.setSelectedIndex(index);
                cmbUsuario.setEnabled(false);
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
        }
    }
}
