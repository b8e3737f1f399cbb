/*
 * A modal Swing dialog that lists the stored exchange-rate quotes of the cotizacion_bancofamiliar
 * table for a date range picked in two date choosers. The constructor builds the widgets in
 * initComponents and then tabPopular replaces the placeholder model with the shared modelo and its
 * eleven headers. BUSCAR runs buscar, which empties modelo, queries through the static DB helper
 * and appends one formatted String row per record. IMPRIMIR exports the table to PDF. F10 and F11
 * pressed in either date field click those two buttons, and Login keeps the user number it is
 * given.
 */
package formularios.Caja;

import Model.Cotizacion_bancofamiliarVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Implementing InterfaceSeguridad lets the caller hand the logged-in user to the dialog through
 * Login.
 */
public class FormListadoCambioFamiliar extends JDialog implements InterfaceSeguridad {
    /**
     * The order matters: initComponents must create tabla before tabPopular calls tabla.setModel
     * on it.
     */
    public FormListadoCambioFamiliar(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        
        tabPopular();
        
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {
        
        jPanel1 = new JPanel();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        lblListado = new JLabel();
        // Each chooser shows and parses dates as dd/MM/yyyy; the mask has eight digit slots (two
        // for day, two for month, four for year) and blanks fill unentered slots.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        btnBuscar = new JButton();
        
        // Closing only disposes this dialog, so a host application keeps running; main adds its
        // own listener to exit when run alone.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        
        btnImprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        
        btnSalir.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        
        // Placeholder model with four read-only columns; tabPopular swaps in modelo right after,
        // so these titles and this canEdit rule stop applying.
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
            
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Keeping columns in place makes view index equal model index, so reading column 0 of the
        // selected row always gets the ID.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        // The placeholder has four columns, so this guard passes and locks their widths until the
        // model is replaced.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }
        
        lblListado.setFont(new Font("Arial", Font.BOLD, 14)); // NOI18N
        lblListado.setForeground(new Color(0, 0, 153));
        lblListado.setHorizontalAlignment(SwingConstants.CENTER);
        lblListado.setText("LISTADOS DE LAS COTIZACIONES DE BANCO FAMILIAR");
        
        // Both choosers start on the current date, so a search with no edits returns only today's
        // quotes.
        txtDesdeFecha.setDate(new Date());
        
        txtHastaFecha.setDate(new Date());
        
        btnBuscar.setIcon(ut.ajustarImagen(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png")),23,23)); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        
        // Top to bottom the panel holds the title, a row of the two dates and BUSCAR pushed right
        // by a flexible gap, the growing table, and the two action buttons centred by equal
        // flexible gaps on both sides.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                                        .addContainerGap())
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                        .addGap(6, 6, 6)
                                        .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10))
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(lblListado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGap(10, 10, 10)))
                        )
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(btnImprimir)
                                .addGap(10, 10, 10)
                                .addComponent(btnSalir)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        // Vertically only the scroll pane can grow (393 preferred, no upper bound); the title is
        // fixed at 20 and the date row at 25.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(lblListado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)
                        .addGap(20, 20, 20)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(btnSalir)
                                .addComponent(btnImprimir))
                        .addContainerGap())
                );

        /* KeyPress */
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(
                new java.awt.event.KeyAdapter() {
                    // Enter in the start date moves focus to the end date; every key still goes on
                    // to botonGen for the F10 and F11 shortcuts.
                    public void keyPressed(KeyEvent e) {
                        if(e.getKeyChar()=='\n') txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                        // funciones para los botones de acceso rapido
                        botonGen(e);
                    }
                }
        );
        
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(
                new java.awt.event.KeyAdapter() {
                    // Passes the key to botonGen so F10 and F11 also work while the end date has
                    // focus.
                    public void keyPressed(KeyEvent e) {
                        if(e.getKeyChar()=='\n');
                        // funciones para los botones de acceso rapido
                        botonGen(e);
                    }
                }
        );
        
        // The content pane holds only jPanel1, stretched in both directions to fill the dialog.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        
        // Sets a fixed initial size of 1036 by 580, and passing null to setLocationRelativeTo
        // centres the dialog on the screen.
        setSize(new Dimension(1036, 580));
        setLocationRelativeTo(null);
    }
    
    
    private void formWindowOpened(WindowEvent evt) {
    }
    
    /**
     * Static, so it is shared by all instances: each new dialog overwrites it, and outside code
     * holding it reaches the button of the last dialog built.
     */
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JPanel jPanel1;
    private JScrollPane jScrollPane;
    private JLabel lblListado;
    private JTable tabla;
    private JDateChooser txtDesdeFecha,txtHastaFecha;
    
    /**
     * Dispose is also what F11 triggers through botonGen.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }
    
    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2 && tabla.getRowCount()>0) {
            try {
                String sPantalla = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                
            } catch (Exception e) {
            }
        }
    }
    
    private void tablaMouseEntered(MouseEvent evt) {
    }
    
    private void btnBuscarActionPerformed(ActionEvent evt) {
        buscar();
    }
    
    /**
     * Reloads the table from the database: clears modelo, builds the query with an optional date
     * filter, then turns each result row into a value object and a display row.
     */
    private void buscar(){
        // vaciar filas de la tabla
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            // Rows are removed from the last index down so removing one never shifts the index of
            // a row still to be removed.
            modelo.removeRow(i);
        }
        try {
            Cotizacion_bancofamiliarVO cotizacion_bancofamiliar;
            // Opens the shared connection; the finally block closes it whether the query succeeds
            // or throws.
            DB.conecta();
            String usuario;
            // The left join keeps quotes whose ctf_usuario matches no us_nro; for those, usuarios
            // comes back null and the USUARIO cell holds null.
            String busca = "select trim(us_nombre) as usuarios,  ctf_id,ctf_fecha,ctf_hora,ctf_usuario,ctf_maquina,ctf_dolarcompra,ctf_dolarventa,ctf_realcompra,ctf_realventa,ctf_pesocompra,ctf_pesoventa,ctf_eurocompra,ctf_euroventa from cotizacion_bancofamiliar left join usuario on us_nro = cotizacion_bancofamiliar.ctf_usuario  ";
            if (txtDesdeFecha.getDate()!=null && txtHastaFecha.getDate()!=null){
                // Filters only when both choosers hold a date, otherwise every quote is listed.
                // ctf_fecha is text, so it is converted with to_date and compared to both bounds,
                // which are inclusive: the same day in both fields matches that day's rows.
                busca = busca.concat(" where (to_date(ctf_fecha,'dd/MM/yyyy')  between to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy') and to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))");
            }
            // The results land in the static DB.resultset that the loop below reads.
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                // A fresh value object per row, so no field carries over from the previous record.
                cotizacion_bancofamiliar = new Cotizacion_bancofamiliarVO();
                cotizacion_bancofamiliar.setCtf_id(DB.resultset.getInt("ctf_id"));
                cotizacion_bancofamiliar.setCtf_fecha(DB.resultset.getString("ctf_fecha"));
                cotizacion_bancofamiliar.setCtf_hora(DB.resultset.getString("ctf_hora"));
                cotizacion_bancofamiliar.setCtf_usuario(DB.resultset.getInt("ctf_usuario"));
                cotizacion_bancofamiliar.setCtf_maquina(DB.resultset.getString("ctf_maquina"));
                cotizacion_bancofamiliar.setCtf_dolarcompra(DB.resultset.getDouble("ctf_dolarcompra"));
                cotizacion_bancofamiliar.setCtf_dolarventa(DB.resultset.getDouble("ctf_dolarventa"));
                cotizacion_bancofamiliar.setCtf_realcompra(DB.resultset.getDouble("ctf_realcompra"));
                cotizacion_bancofamiliar.setCtf_realventa(DB.resultset.getDouble("ctf_realventa"));
                cotizacion_bancofamiliar.setCtf_pesocompra(DB.resultset.getDouble("ctf_pesocompra"));
                cotizacion_bancofamiliar.setCtf_pesoventa(DB.resultset.getDouble("ctf_pesoventa"));
                cotizacion_bancofamiliar.setCtf_eurocompra(DB.resultset.getDouble("ctf_eurocompra"));
                cotizacion_bancofamiliar.setCtf_euroventa(DB.resultset.getDouble("ctf_euroventa"));
                usuario = DB.resultset.getString("usuarios");
                
                // Eleven cells in the order of the tabPopular headers: ID, date and time joined by
                // a space, user name, then the eight buy and sell rates formatted by
                // ut.cambDecimal. Changing one list means changing the other.
                String datRow[] = new String[]{cotizacion_bancofamiliar.getCtf_id()+"",cotizacion_bancofamiliar.getCtf_fecha()+" "+cotizacion_bancofamiliar.getCtf_hora(),usuario, ut.cambDecimal(cotizacion_bancofamiliar.getCtf_dolarcompra()),ut.cambDecimal(cotizacion_bancofamiliar.getCtf_dolarventa()),ut.cambDecimal(cotizacion_bancofamiliar.getCtf_realcompra()),ut.cambDecimal(cotizacion_bancofamiliar.getCtf_realventa()),ut.cambDecimal(cotizacion_bancofamiliar.getCtf_pesocompra()),ut.cambDecimal(cotizacion_bancofamiliar.getCtf_pesoventa()),ut.cambDecimal(cotizacion_bancofamiliar.getCtf_eurocompra()),ut.cambDecimal(cotizacion_bancofamiliar.getCtf_euroventa())};
                modelo.addRow(datRow);
            }
        } catch (Exception e) {
            // On failure the error is printed and the table keeps only the rows added before it,
            // since it was already cleared.
            e.printStackTrace();
        } finally {
            // Runs even after an exception, so the connection opened by DB.conecta is released.
            DB.desconecta();
        }
    }
    
    private void tablaKeyPressed(KeyEvent evt) {
        
    }
    
    private void btnImprimirActionPerformed(ActionEvent evt) {
        // Exports only when there is at least one row, using the title label's text as the
        // document heading.
        if (tabla.getRowCount()>0){
            ut.exportarTablaAPDF(tabla,this,lblListado.getText());
        }
        
    }
    
    
    
    /**
     * Runs the dialog alone with no parent frame; closing the window then ends the whole JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoCambioFamiliar dialog = new FormListadoCambioFamiliar(null, true);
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
     * The one model behind tabla: tabPopular installs it and sets its headers, and buscar empties
     * and refills it.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * Holds the user number passed to Login; it starts at 0 until Login is called.
     */
    private int usuarios = 0; //variable que almacena usuario logueado
    
    
    /**
     * Installs modelo, sets the eleven headers, the shared renderer for every Object cell and a
     * 20-pixel row height, then the column widths.
     */
    private void tabPopular(){
        tabla.setModel(modelo);
    String dat[] = {"ID","FECHA","USUARIO", "DOLAR COMPRA", "DOLAR VENTA", "REAL COMPRA", "REAL VENTA", "PESO COMPRA", "PESO VENTA", "EURO COMPRA", "EURO VENTA"};
    modelo.setDataVector(null, dat);
    tabla.getTableHeader().setReorderingAllowed(false);
    tabla.setDefaultRenderer(Object.class,new RenderGenerico());
    tabla.setRowHeight(20);//ALTURA DE LAS FILAS
    
    // The ID column asks for zero width, and the ten values after it size columns 1 to 10. A new
    // header also needs a new width here, or its column keeps the default.
    tabla.getColumnModel().getColumn(0).setPreferredWidth(0);
    int tamColumna[] = {150,100,100,100,100,100,100,100,100,100};
    for(int i=0;i < tamColumna.length;i++){
        tabla.getColumnModel().getColumn(i+1).setPreferredWidth(tamColumna[i]);
    }}
    
    /**
     * Only the numeric user is kept; the login flag and the UsuarioVO are not stored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios=usuario;
    }
    
    /**
     * doClick runs each button's listeners as a real click would, so F10 exports only when rows
     * exist and F11 disposes the dialog.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_F10){
            btnImprimir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        }
    }
    
    private void aplicarSorter(){
        // Adds the swingbits column filter UI to tabla and makes its filter lists searchable; the
        // returned table is then given a sorter.
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        
        // One sorter over the table's model, with a Comparador on every column so each header
        // click sorts through it.
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount();i++){
            sorter.setComparator(i, new Comparador());
        }
        
        // Every sort or filter change calls calculoTabla, so anything it computes follows the
        // visible row order.
        sorter.addRowSorterListener(new RowSorterListener() {
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });
        tb.setRowSorter(sorter);
    }
    
    private void calculoTabla() {
    }

    
}
