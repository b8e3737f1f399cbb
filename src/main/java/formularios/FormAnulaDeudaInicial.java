/*
 * A modal Swing dialog that lists open credit sales of operation type 8 which have an initial-debt
 * record, and lets the user void one of them. When the window opens, the first currency is
 * selected and busGasto runs. busGasto clears the table model, queries through the shared DB
 * helper for the typed date range, and fills both the table and the list lis that printing reuses;
 * it then reinstalls the filter and sorter. Voiding first checks that the credit has no paid
 * installment and asks for a reason. It then records the voiding and marks the sale and its
 * installments deleted in one transaction on CadConexion, and searches again.
 */
package formularios;

import Controler.DAOAnulacion;
import Controler.DAOPanControl;

import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FormMotAnulacion;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

public class FormAnulaDeudaInicial extends JDialog implements InterfaceSeguridad{
    
    //Variables de la clase
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    /**
     * Both totals are set back to zero at the start of each busGasto run.
     */
    private double totgasto, totingreso;
    /**
     * User id received through Login and passed to FormMotAnulacion.pasDatos when voiding; it
     * stays 0 when Login is never called, as in main.
     */
    private int usuario=0;
    /**
     * Loaded once per dialog instance, when the field initializers run before the constructor
     * body.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * The same String[] rows that busGasto adds to modelo1, rebuilt on each search and handed to
     * the report on print; it is null until the first search runs.
     */
    private List<String[]> lis;

    /* Contructor de la clase
     * Inicializa componentes del formulario
     * Configura la tabla y carga la fecha actual en los campos de fecha
     */
    public FormAnulaDeudaInicial(JDialog parent, boolean modal){
        super(parent, modal);
        initComponents();
        // Must run after initComponents, because it replaces the placeholder model that
        // initComponents put on tabla1 with modelo1 and then sizes its six columns.
        tabPopular();
        // Both ends of the range start at the value returned by ut.fechaActual(), so the search
        // run when the window opens uses that single date for both ends.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        // Keeping columns in place matters because the void action reads the credit number from
        // view column 0.
        tabla1.getTableHeader().setReorderingAllowed(false);

    }

    /*
     * Limpia el combo de tipo de gasto y recorre los tipos de gasto registrados
     * @param codigo entero correspondiente al codigo tipo de gasto (no utilizado)
     */
    private void carTipogasto(int codigo){
        
        // The combo is cleared before the query runs, so it stays empty if the query fails.
        cmbTipoDeGasto.removeAllItems();//Limpia combo
        try{
            Connection con = Conexion.conectar();
            // Reads only rows not flagged deleted, in code order.
            String sql = "SELECT dec_codigo, dec_descripcion FROM detalle_cajachapa WHERE dec_borrado = 0 order by dec_codigo";

            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0, i = 0;
            while (rs.next()) {
            }
        }catch(Exception ex){
            // Any failure in connecting or querying ends here with a generic message and a printed
            // stack trace.
            JOptionPane.showMessageDialog(null, "Error al buscar .!");
        ex.printStackTrace();
    }
        
    }
    
    
    /*
     * Metodo para inicializar componentes de la intervase grafica
     */

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        cmbTipoDeGasto = new JComboBox<>();
        jLabel6 = new JLabel();
        jButton1 = new JButton();
        jLabel1 = new JLabel();
        lbTotgasto = new JLabel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        btnSalir = new JButton();
        // The MaskFormatter constructor declares ParseException, so the masked date fields and the
        // components after them are created and wired inside this block.
        try
        {
            // The mask accepts only digits in the dd/mm/yyyy shape that busGasto's to_date calls
            // parse.
            MaskFormatter mascara =
                    new MaskFormatter("##/##/####");
           txtFechainicial= new JFormattedTextField(mascara);
            jLabel5 = new JLabel();
            jLabel3 = new JLabel();
            txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
            cmbMoneda = new JComboBox<>();
            btnBuscar = new JButton();
            jButton2 = new JButton();
            jLabel2 = new JLabel();

            cmbTipoDeGasto.setFont(new Font("Tahoma", Font.PLAIN, 10));
            // A fixed preset list; the selected text is what the print action sends as dato[1].
            cmbTipoDeGasto.setModel(new DefaultComboBoxModel<>(new String[]{ "3 - CARLOS GIMENEZ", "4 - LUIS GIMENEZ", "7 - PEDRO GIMENEZ" }));
            cmbTipoDeGasto.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent evt) {
                    cmbTipoDeGastoItemStateChanged(evt);
                }
            });
            cmbTipoDeGasto.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent evt) {
                    cmbTipoDeGastoFocusLost(evt);
                }
            });
            cmbTipoDeGasto.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    cmbTipoDeGastoActionPerformed(evt);
                }
            });
            cmbTipoDeGasto.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    cmbTipoDeGastoKeyPressed(evt);
                }
            });

            jLabel6.setFont(new Font("Tahoma", Font.BOLD, 11));
            jLabel6.setText("DETALLE");

            jButton1.setText("IMPRIMIR");
            jButton1.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    jButton1ActionPerformed(evt);
                }
            });

            jLabel1.setFont(new Font("Tahoma", Font.BOLD, 11));
            jLabel1.setText("SALDO TOTAL:");

            lbTotgasto.setBackground(new Color(153, 153, 255));
            lbTotgasto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            // Without setOpaque(true) a JLabel does not paint its background, so the colour set
            // above would not show.
            lbTotgasto.setOpaque(true);

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // Opening the window triggers formWindowOpened, which runs the first search
            // automatically.
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });

            // Placeholder model that tabPopular replaces in the constructor.
            tabla1.setModel(new DefaultTableModel(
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
            tabla1.getTableHeader().setReorderingAllowed(false);
            tabla1.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    tabla1KeyPressed(evt);
                }
            });
            jScrollPane1.setViewportView(tabla1);

            // The F11 label matches botonGen, which also closes on Escape.
            btnSalir.setText("F11 SALIR");
            btnSalir.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    btnSalirActionPerformed(evt);
                }
            });
            btnSalir.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    btnSalirKeyPressed(evt);
                }
            });

        }
        catch (Exception e1) {}




        // The Enter key chain starts here: initial date, final date, currency, search button.
        txtFechainicial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        jLabel5.setText("DESDE");

        jLabel3.setText("HASTA");

        txtFechafinal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10));
        // Only index 0 is selected programmatically, in formWindowOpened.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{ "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });

        // Triggers the voiding flow in jButton2ActionPerformed.
        jButton2.setText("ANULAR");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("Arial", Font.BOLD, 12));
        jLabel2.setForeground(new Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("ANULAR INICIAR DEUDA");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(jScrollPane1))
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                                .addGap(10, 10, 10))
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(txtFechainicial, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel5))
                                                .addGap(10, 10, 10)
                                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel3)
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addComponent(txtFechafinal, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(10, 10, 10)
                                                                .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(10, 10, 10)
                                                                .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(10, 10, 10)
                                                                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(0, 230, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addGap(8, 8, 8)
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel3))
                                .addGap(6, 6, 6)
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(txtFechainicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtFechafinal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnBuscar)
                                        .addComponent(jButton2))
                                .addGap(10, 10, 10)
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addGap(9, 9, 9))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed initial size; setLocationRelativeTo(null) then centres the dialog on screen.
        setSize(new Dimension(938, 501));
        setLocationRelativeTo(null);
    }// </editor-fold>

    private JComboBox cmbMoneda;
    private JComboBox cmbTipoDeGasto;
    private JButton btnBuscar;
    private JButton btnSalir;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lbTotgasto;
    private JTable tabla1;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    // End of variables declaration

    private void txtFechainicialKeyPressed(KeyEvent evt) {
        // Enter moves on to the next field. Every key is also passed to botonGen, so F3, F11 and
        // Escape work from any field.
        if (evt.getKeyCode()== KeyEvent.VK_ENTER){ txtFechafinal.requestFocus();  }
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()== KeyEvent.VK_ENTER){ cmbMoneda.requestFocus();  }
        botonGen(evt);
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()== KeyEvent.VK_ENTER){ btnBuscar.requestFocus();   }
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busGasto();
    }

    private void btnBuscarKeyPressed(KeyEvent evt) {
        // Enter on the focused search button clicks it, so the user can finish the chain without a
        // mouse.
        if (evt.getKeyCode()== KeyEvent.VK_ENTER){ btnBuscar.doClick(); }
        botonGen(evt);
    }

    private void tabla1KeyPressed(KeyEvent evt) {
        // The table has no Enter handling of its own; it only forwards the global shortcuts.
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        // Enter clicks the exit button just as the search button does, closing the dialog through
        // btnSalirActionPerformed.
        if (evt.getKeyCode()== KeyEvent.VK_ENTER){ btnSalir.doClick(); }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        // With DISPOSE_ON_CLOSE set in initComponents, this matches what the window close button
        // does.
        dispose();
    }

    private void formWindowOpened(WindowEvent evt) {
        // Selecting index 0 happens before the search so the currency combo shows a value when the
        // first results appear.
        cmbMoneda.setSelectedIndex(0);
        busGasto();
    }

    private void cmbTipoDeGastoItemStateChanged(ItemEvent evt) {

    }

    private void cmbTipoDeGastoFocusLost(FocusEvent evt) {

    }

    private void cmbTipoDeGastoActionPerformed(ActionEvent evt) {
    }

    private void cmbTipoDeGastoKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode()== KeyEvent.VK_ENTER){       }
        // The combo still forwards the global shortcuts to botonGen.
        botonGen(evt);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        String[] dato = null;
        // Eight slots are allocated; only slots 0 (total label text) and 1 (selected combo text)
        // are filled before the call.
        dato = new String[8];
        dato[0] = lbTotgasto.getText();
        dato[1] = cmbTipoDeGasto.getSelectedItem().toString();
        reportCobrador r = new reportCobrador();
        // Prints the rows of the last search as stored in lis, not the filtered or sorted view of
        // the table.
        r.runReportListadoChapaDIVISION(lis, dato);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Acts only when the table has rows and one is selected; otherwise the click does nothing.
        if (tabla1.getRowCount() > 0 && tabla1.getSelectedRow() >= 0){
            int i = tabla1.getSelectedRow();
            // JTable.getValueAt takes view coordinates, matching getSelectedRow, so a sorted or
            // filtered view still yields the selected row. Column 0 holds the NRO value that
            // busGasto stored as a String, hence the cast and parse.
            Integer CREDITO = Integer.parseInt((String) tabla1.getValueAt(i, 0));
            try{
                DB.conecta();
                    // Any installment of this credit that is not deleted and is flagged paid
                    // blocks the voiding.
                    String sql = "SELECT vcta_nro FROM vencuota WHERE vcta_nrocredito = " + CREDITO + " AND vcta_borrado = 0 AND vcta_pagado = 1";
                    DB.executeSQLQuery(sql);
                    if (DB.resultset.next()){
                        JOptionPane.showMessageDialog(null, "No se puede anular, ya que cuenta con cuota pagada");
                    } else{
                            // dialogo para pedir el motivo de anulacion

                            FormMotAnulacion f = new FormMotAnulacion(null, true);
                            f.setLocationRelativeTo(this);
                            f.setRollback(true);
                            // Passes the credit number and current user so the voiding record
                            // built by FormMotAnulacion refers to them.
                            f.pasDatos(12, CREDITO, usuario);
                            f.show();
                            final String motivoExo = f.getAnulacion().getMotivo();
                            // The reason must have more than five characters after trimming; a
                            // shorter one cancels silently, with no message and no changes.
                            if (motivoExo.trim().length() > 5){
                                try{
                                    CadConexion.conectar();
                                    // Autocommit is turned off so that the voiding record and both
                                    // UPDATEs commit or roll back together.
                                    CadConexion.autocommit(false);

                                    // The voiding record is written first, inside the same
                                    // transaction as the deletions below.
                                    DAOAnulacion.alta(CadConexion.getConn(), f.getAnulacion());

                                    PreparedStatement ps;
                                    // Marks the credit sale itself deleted; busGasto filters on
                                    // venc_borrado = 0, so it drops out of the list.
                                    sql = "UPDATE ventacre SET venc_borrado=1 WHERE venc_nro = " + CREDITO;
                                    ps = CadConexion.getConn().prepareStatement(sql);
                                    ps.executeUpdate();
                                    ps.close();

                                    // Marks every installment of the credit deleted, paid or not;
                                    // the paid check above has already ruled out paid ones.
                                    sql = "UPDATE vencuota SET vcta_borrado=1 WHERE vcta_nrocredito = " + CREDITO;
                                    ps = CadConexion.getConn().prepareStatement(sql);
                                    ps.executeUpdate();
                                    ps.close();

                                    CadConexion.commit();
                                    // Clicking search after the commit refreshes the table before
                                    // the success message appears.
                                    btnBuscar.doClick();
                                    JOptionPane.showMessageDialog(null, "OPERACI\u00d3N REALIZADA!");
                                }
                                catch (Exception e){
                                    // Any failure in the three writes or the commit undoes all of
                                    // them, so no partial voiding is left behind.
                                    CadConexion.rollback();
                                    e.printStackTrace();
                                    JOptionPane.showMessageDialog(null, "ERROR! " + e);
                                }
                                finally{
                                    // The connection is closed whether the transaction committed
                                    // or rolled back.
                                    CadConexion.close();
                                }
                            }
                    }
            }
            catch(Exception e){
                // Failures of the paid-installment query are only printed; the user sees no
                // message.
                e.printStackTrace();
            }
        }
    }
    
    
     /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Standalone launcher with a throwaway parent dialog; Login is never called, so
                // voidings from here carry user 0.
                FormAnulaDeudaInicial dialog = new FormAnulaDeudaInicial(new JDialog(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        // Closing the dialog in this launcher ends the JVM instead of only
                        // disposing the window.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc=" Metodos ">
    private void tabPopular() {
        // Installs modelo1 on the table; the column widths below are set by index and depend on
        // this column order.
        tabla1.setModel(modelo1);
        String col[] = new String[6];
        col[0] = "NRO.";
        col[1] = "CLIENTE";
        col[2] = "DESCRIPCION";
        col[3] = "FECHA";
        col[4] = "CANTIDAD CUOTA";
        col[5] = "TOTAL";
        // A null data vector gives six named columns and no rows.
        modelo1.setDataVector(null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(350);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(220);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(120);
        // Registered for Object, the class JTable falls back to for columns with no more specific
        // renderer, so RenderGenerico draws these cells.
        tabla1.setDefaultRenderer(Object.class, new RenderGenerico());
    }
    
    
    /**
     * Runs on window open, on F3 or the search button, and after each successful voiding.
     */
    private void busGasto() {
        totgasto = 0;
        totingreso = 0;
        lis = new ArrayList<>();
        // Rows are removed from the end backwards so each removal leaves the indexes still to be
        // removed valid.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        try {
            DB.conecta();
            // The inner join keeps only credits that have a deuinicial row, and the client name
            // comes from matching venc_cliente to cli_cedula. Rows must be operation type 8 and
            // neither cancelled nor deleted.
            String sql = "SELECT venc_nro as nro,d.dini_producto, venc_cliente || ' - ' || cli_nombre || ' ' || cli_apelli as cliente, venc_fecha as fecha, venc_cantcuota as cantcuota , venc_totalc as total "
                    + "FROM ventacre INNER JOIN deuinicial d ON d.dini_numcredito = venc_nro, clientes where venc_cliente = cli_cedula "
                    + "and venc_tipoperacion = 8 and venc_cancelado = 0 and venc_borrado = 0";
            
            // venc_fecha is parsed as dd/MM/yyyy text and compared with the two typed dates.
            // BETWEEN is inclusive, so with both fields on the same date that day's credits are
            // listed.
            sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + txtFechainicial.getText() + "','dd/mm/yyyy') and to_date('" + txtFechafinal.getText() + "','dd/mm/yyyy'))");
            
            
            DB.executeSQLQuery(sql);
            // The final SQL is printed to standard output on every search.
            System.out.println("-> "+sql);
            while (DB.resultset.next()) {
                // The six values follow the column order set in tabPopular; column 0 is the credit
                // number that the void action parses back.
                String[] dat = new String[6];
                dat[0] = String.valueOf(DB.resultset.getInt("nro"));
                dat[1] = DB.resultset.getString("cliente");
                dat[2] = DB.resultset.getString("dini_producto");
                dat[3] = (DB.resultset.getString("fecha"));
                dat[4] = String.valueOf( DB.resultset.getInt("cantcuota"));
                double monto = DB.resultset.getDouble("total");
                // The total is stored as formatted text from ut.cambDecimal, so the table and lis
                // hold display strings rather than numbers.
                dat[5] = ut.cambDecimal(monto);
                modelo1.addRow(dat);
                // The same array instance goes to both the table model and lis, so the report sees
                // exactly the rows shown.
                lis.add(dat);
            }
        } catch (Exception e) {
            // On failure the rows read before the error stay in the table and in lis.
            e.printStackTrace();
        }
        // Runs after every search, including a failed one, so a fresh filter and sorter always
        // match the current model.
        aplicarSorter();
    }



    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario=usuarios;
    }
    
    private void botonGen(KeyEvent e){
        // The three checks are independent ifs: F11 and Escape both close, and F3 searches.
        if (e.getKeyCode() == e.VK_F11) btnSalir.doClick();
        if (e.getKeyCode()== KeyEvent.VK_F3) btnBuscar.doClick();
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) btnSalir.doClick();
    }
    
    private void aplicarSorter() {
        // Adds the searchable column filtering support to tabla1 and returns the table it was
        // applied to.
        final JTable tb = TableRowFilterSupport.forTable(tabla1).searchable(true).apply();
        // A new sorter over the current model replaces the previous one, so any sort order chosen
        // before the search is reset.
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            // Every column is compared with Comparador instead of the sorter's default comparison.
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
            }
        });
        // The sorter is set on the table returned by the filter support, so sorting and filtering
        // act on the same view.
        tb.setRowSorter(sorter);
    }



    // </editor-fold>
}
