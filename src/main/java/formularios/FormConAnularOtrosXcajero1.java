/*
 * Swing modal dialog that lists the rows of otros_ingresos not yet marked deleted, filtered by
 * date range, currency, user and description text, shows the sum of their amounts, and voids the
 * selected row. The constructor builds the widgets, sets up the table columns, loads the user
 * combo and puts today's date in both date fields; opening the window runs the first search
 * through busGasto. Voiding uses one CadConexion connection with autocommit off: it stores the
 * annulment record, marks the income row deleted, marks any linked pagoventa and ingresoegreso
 * rows deleted, then commits and searches again. Every key handler passes the event to botonGen,
 * so F3, F4, F11 and Escape work from any focused field.
 */
package formularios;

import Controler.DAOAnulacion;
import Controler.DAOPanControl;

import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.FormMotAnulacion;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * The user code arrives through Login from InterfaceSeguridad; until it is called, usuario stays 0
 * and that value is passed on to the annulment form and stored as the deleting user.
 */
public class FormConAnularOtrosXcajero1 extends JDialog implements InterfaceSeguridad {

    public FormConAnularOtrosXcajero1(Frame parent, boolean modal) {
        super(parent,modal);
        initComponents();
        tabPopular();
        carUsuario(0);
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        tabla1.getTableHeader().setReorderingAllowed(false);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        try{
        MaskFormatter mascara;
        // The MaskFormatter constructor declares ParseException, which is why this block sits in a
        // try. The "##/##/####" mask takes digits only and matches the 'dd/mm/yyyy' pattern that
        // busGasto passes to to_date.
        mascara =new MaskFormatter("##/##/####");
        txtFechainicial = new JFormattedTextField(mascara);
        txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
        jLabel3 = new JLabel();
        btnBuscar = new JButton();
        cmbMoneda = new JComboBox<>();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        cmbUsuario = new JComboBox<>();
        jLabel7 = new JLabel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        jLabel1 = new JLabel();
        lbTotgasto = new JLabel();
        btnSalir = new JButton();
        jLabel2 = new JLabel();
        btnImprimir = new JButton();
        txtMotivo = new JTextField();
        jLabel6 = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened runs after the dialog is shown, so the first search fills a table that is
        // already on screen.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());
        }catch(Exception e){}
        

        txtFechainicial.setHorizontalAlignment(JFormattedTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new AbsoluteConstraints(0, 30, 100, -1));

        txtFechafinal.setHorizontalAlignment(JFormattedTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new AbsoluteConstraints(110, 30, 100, -1));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new AbsoluteConstraints(120, 10, -1, -1));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(520, 30, -1, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "0 - TODOS", "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(220, 30, 105, 20));

        jLabel4.setText("DESDE");
        jPanel1.add(jLabel4, new AbsoluteConstraints(10, 10, -1, 10));

        jLabel5.setText("MONEDA");
        jPanel1.add(jLabel5, new AbsoluteConstraints(220, 10, 100, -1));

        cmbUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUsuarioKeyPressed(evt);
            }
        });
        jPanel1.add(cmbUsuario, new AbsoluteConstraints(340, 30, 130, -1));

        jLabel7.setText("USUARIO");
        jPanel1.add(jLabel7, new AbsoluteConstraints(340, 10, 120, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(20, 60, 610, 60));

        // This placeholder model is replaced by modelo1 in tabPopular, which the constructor calls
        // right after this method.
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
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 609, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(21, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
        );

        getContentPane().add(jPanel2, new AbsoluteConstraints(10, 160, 640, 210));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(440, 380, -1, -1));

        lbTotgasto.setBackground(new Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotgasto.setOpaque(true);
        getContentPane().add(lbTotgasto, new AbsoluteConstraints(490, 380, 140, 20));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(490, 420, 140, 30));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel2.setForeground(new Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("ANULAR OTROS INGRESOS");
        getContentPane().add(jLabel2, new AbsoluteConstraints(30, 30, 600, 10));

        btnImprimir.setText("ANULAR");
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        getContentPane().add(btnImprimir, new AbsoluteConstraints(340, 420, 140, 30));

        // Releasing any key in the description field reruns busGasto, so the table narrows as the
        // user types.
        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMotivoKeyReleased(evt);
            }
        });
        getContentPane().add(txtMotivo, new AbsoluteConstraints(120, 130, 420, -1));

        jLabel6.setText("DESCRIPCION:");
        getContentPane().add(jLabel6, new AbsoluteConstraints(20, 130, 90, 20));

        setSize(new Dimension(665, 494));
        setLocationRelativeTo(null);
    }

    /**
     * Enter moves focus along start date, end date, currency and then the search button.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {

        if(evt.getKeyCode() == evt.VK_ENTER){
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()== evt.VK_ENTER)
            btnBuscar.requestFocus();
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busGasto();
    }

    private void btnBuscarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()== evt.VK_ENTER)
            btnBuscar.doClick();
        botonGen(evt);
    }

    private void btnImprimirKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()== evt.VK_ENTER)
            btnImprimir.doClick();
        botonGen(evt);
    }

    private void tabla1KeyPressed(KeyEvent evt) {

        botonGen(evt);

    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()== evt.VK_ENTER)
            btnSalir.doClick();
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    	cmbMoneda.setSelectedIndex(0);
        busGasto();
}

    /**
     * Handler for the button labelled ANULAR. It does nothing when the table is empty and shows a
     * message when no row is selected. getSelectedRow and getValueAt both use view indexes, so the
     * code read from column 0 belongs to the row the user sees selected, even after the sorter
     * installed by busGasto has reordered rows.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
        if(modelo1.getRowCount()>0){
            if(tabla1.getSelectedRow()>-1){
                try{
                    int i = tabla1.getSelectedRow();
                    String cod = (String) tabla1.getValueAt(i, 0);
                    // Nothing is written unless the user confirms this dialog with RET_OK.
                    DialogoAviso d = new DialogoAviso(this, true, "Desea Anular Otro Ingreso realizado nro : "+cod);
                    d.show();
                    if(d.getReturnStatus()==DialogoAviso.RET_OK){
                        CadConexion.conectar();
                        // With autocommit off, the annulment record and all UPDATE statements
                        // below become part of one transaction. It is committed only after every
                        // step succeeds, and the catch block rolls it back.
                        CadConexion.autocommit(false);
                        Connection con = CadConexion.getConn();
                        PreparedStatement ps = null;
                        // This modal form gathers the reason for voiding. pasDatos passes it the
                        // income code and the current user, and getAnulacion afterwards returns
                        // the record that DAOAnulacion.alta stores.
                        FormMotAnulacion f = new FormMotAnulacion(null, true);
                        f.setRollback(true);
                        f.pasDatos(8, Integer.parseInt(cod), usuario);
                        f.show();
                        try {
                               // Any exception while reading the reason leaves motivoExo empty,
                               // which sends the flow to the "no reason entered" message.
                               motivoExo=ut.trim(f.getAnulacion().getMotivo());
                         } catch (Exception e) {
                               e.getMessage();
                               motivoExo="";
                         }
                        //solo se anula si se ingreso un motivo
                        if(motivoExo.length()>5){
                            // The trimmed reason must be longer than five characters. For example,
                            // "ERROR" (5) is refused and "VENCIDO" (7) is accepted.
                            DAOAnulacion.alta(con, f.getAnulacion());

                            // This is a soft delete: setting oi_borrado to 1 drops the row from
                            // busGasto, which selects only oi_borrado=0.
                            String sql = "UPDATE otros_ingresos SET oi_borrado=1 WHERE oi_codigo="+cod;
                            ps = con.prepareStatement(sql);
                            ps.execute();
                            ps.close();

                            //sacando el codigo de pago venta
                            int anu = caja(con, cod);
                            System.out.println("codigo : "+anu);
                            if(anu!=0){
                                String sql2 = "UPDATE pagoventa SET pven_borrado=1 WHERE pven_nro="+anu;
                                ps = con.prepareStatement(sql2);
                                ps.execute();
                                ps.close();

                                // Records the deletion date and time, machine name, user and
                                // reason. The reason is bound as a parameter. The ie_origen
                                // condition limits the update to movements of origin 'OTRO
                                // INGRESO' that carry this operation number.
                                String an = "UPDATE ingresoegreso SET"
                                        + " ie_fechaelimina='"+ut.fechaActual()+" "+ut.getHora()+"',"
                                        + " ie_maquinaelimina='"+ut.nombrePC()+"',"
                                        + " ie_usuarioelimina="+usuario+","
                                        + " ie_borrado=1, ie_motivoelimina=?"
                                        + " WHERE ie_codoperacion="+anu+" and ie_origen='OTRO INGRESO'";
                                ps = con.prepareStatement(an);
                                ps.setString(1, motivoExo);
                                System.out.println("an : "+an);
                                ps.execute();
                                ps.close();
                            }

                            // The commit happens only after every statement above has run. The
                            // refresh that follows removes the voided row from the table.
                            CadConexion.commit();
                            JOptionPane.showMessageDialog(null, "Otro ingreso anulado con exito!!");
                            busGasto();
                        }else{
                            JOptionPane.showMessageDialog(null, "No se ingreso un motivo para la anulacion!!");
                        }
                    }
                }catch(Exception e){
                    // Any failure, including a parse error or a failed statement, is rolled back
                    // and reported to the user.
                    CadConexion.rollback();
                    JOptionPane.showMessageDialog(null, "Error al anular el otro ingreso, no se realizo la anulacion!!");
                    e.printStackTrace();
                }finally{
                    // The finally block runs on every path out of the try, including the path
                    // where the user did not confirm.
                    CadConexion.close();
                }

            }else{
                JOptionPane.showMessageDialog(null, "Favor seleccionar una fila para ser anulado!!");
            }
        }
    }

    private void txtMotivoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()== evt.VK_ENTER)
            btnBuscar.doClick();
        botonGen(evt);
    }

    /**
     * Live filtering: each key release in the description field runs a new query with the current
     * text.
     */
    private void txtMotivoKeyReleased(KeyEvent evt) {
        busGasto();
    }

    /**
     * Enter does nothing in the user combo; only the function keys handled by botonGen take effect
     * here.
     */
    private void cmbUsuarioKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()== evt.VK_ENTER){

        }
        botonGen(evt);
    }

    /**
     * Standalone launcher. The parent is a fresh JFrame, closing the dialog ends the JVM, and
     * Login is never called, so usuario stays 0.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConAnularOtrosXcajero1 dialog = new FormConAnularOtrosXcajero1(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JComboBox cmbMoneda;
    private JComboBox cmbUsuario;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lbTotgasto;
    private JTable tabla1;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    private JTextField txtMotivo;

    /**
     * Shared by tabPopular (column setup), busGasto (rows) and btnImprimirActionPerformed (row
     * count check).
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    private double totgasto;
    /**
     * Set only by Login. It is passed to FormMotAnulacion and written to ie_usuarioelimina.
     */
    private int usuario=0;
    /**
     * Holds the trimmed reason from the annulment form for the current void attempt. The length
     * check and the ie_motivoelimina parameter both read it.
     */
    private String motivoExo = "";
    private PanControlVO conf = DAOPanControl.busca();
    private List<String[]> lis;

    /**
     * Sets up the four columns the search fills: code, date, description and amount. Passing null
     * as the data leaves the model with zero rows. RenderGenerico is set for Object, so it draws
     * every cell.
     */
    private void tabPopular(){
        tabla1.setModel(modelo1);
        String[] col = new String[4];
        col[0]="NRO. ";
        col[1] = "FECHA";
        col[2] = "MOTIVO";
        col[3] = "MONTO";
        modelo1.setDataVector(null,col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(85);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(450);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(120);
        tabla1.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    /**
     * Builds the query from the filters, fills modelo1 and shows the total. Rows are removed from
     * last to first, so each removal leaves the indexes still to be removed unchanged.
     * Placeholders are bound in the order they were added to params. With description text the
     * order is pattern, start date, end date; without it the dates take positions 1 and 2.
     */
    private void busGasto(){
        totgasto=0;
        lis = new ArrayList<String[]>();
        for (int i = modelo1.getRowCount()-1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        String[] t = ((String) cmbMoneda.getSelectedItem()).split("-");
        Connection con = null;
        try{
            double total = 0;
            con = Conexion.conectar();
            List<String> params = new ArrayList<String>();
            String sql = "select oi_codigo, oi_detalle, oi_fecha, oi_monto"
                    + " from otros_ingresos where oi_borrado=0";

            String desde = txtFechainicial.getText();
            String hasta = txtFechafinal.getText();
            // Example: "3 -  REAL" splits on " - " into "3" and " REAL", which appends " and
            // oi_moneda = 3".
            if(cmbMoneda.getSelectedIndex()>0){
                String  mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
                String[] temp = new String[2];
                temp = mone.split(" - ");
                sql = sql.concat(" and oi_moneda = " +temp[0]);
            }
            if(cmbUsuario.getItemCount()>0){
                if(cmbUsuario.getSelectedIndex()>0){
                    String[] u = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
                    sql+=(" and oi_usuario ="+u[0]);
                }
            }

            // ilike is PostgreSQL's case-insensitive LIKE. Typing "luz" binds "%LUZ%", which
            // matches the text anywhere in oi_detalle.
            if(txtMotivo.getText().length()>0){
                sql+=(" and oi_detalle ilike ?");
                params.add("%"+txtMotivo.getText().trim().toUpperCase()+"%");
            }
            // to_date parses the masked field text as day/month/year, and between includes both
            // end dates.
            sql = sql.concat(" and oi_fecha  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy')");
            params.add(desde);
            params.add(hasta);
            PreparedStatement ps = con.prepareStatement(sql);
            for (int p = 0; p < params.size(); p++) {
                ps.setString(p + 1, params.get(p));
            }
            ResultSet rs = ps.executeQuery();
            System.out.println(sql);

            // Each row becomes four strings for the table model. The total adds the raw doubles,
            // so the formatting applied by cambDecimal does not affect the sum.
            while (rs.next()){
                String[] dat = new String[4];
                dat[0]=rs.getInt("oi_codigo")+"";
                dat[1]=ut.dataString(rs.getDate("oi_fecha"));
                dat[2]=rs.getString("oi_detalle");
                double ver = rs.getDouble("oi_monto");
                dat[3]=ut.cambDecimal(ver);

                modelo1.addRow(dat);
                total+=ver;
            }
            rs.close();
            ps.close();
            lbTotgasto.setText(ut.cambDecimal(total));
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(con!=null){
                try{
                    con.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        // After every search, the table is wrapped with swingbits header filtering and given a new
        // TableRowSorter that compares every column with Comparador. Because the sorter is rebuilt
        // on each call, any earlier sort order is cleared.
        JTable tb = TableRowFilterSupport.forTable(tabla1).searchable(true).apply();
        final TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            public void sorterChanged(RowSorterEvent e) {
            }
        });
        tb.setRowSorter(sorter);
    }
    
    /**
     * Stores only the user code; the login flag and the UsuarioVO are not used.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario=usuarios;
    }

    /**
     * Shared shortcut dispatch: F3 searches, F4 voids the selected row, and F11 or Escape closes
     * the dialog. Each call goes through doClick, so the shortcut runs the same handler as a mouse
     * click.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode() == e.VK_F11){
            btnSalir.doClick();
        }else if(e.getKeyCode()==e.VK_F3){
            btnBuscar.doClick();
        }else if(e.getKeyCode() == e.VK_F4){
            btnImprimir.doClick();
        }else if(e.getKeyCode() == e.VK_ESCAPE){
            btnSalir.doClick();
        }
    }

    /**
     * Looks up the operation number stored on the income row, using the caller's connection so the
     * lookup runs inside the voiding transaction. It returns 0 when no row matches.
     */
    private int caja(Connection con, String cod) throws Exception{
        int retornar = 0;
        String query = "select oi_operacion as codigo from otros_ingresos where oi_codigo="+cod;
        PreparedStatement ps = con.prepareStatement(query);
        ResultSet rs = ps.executeQuery();
        System.err.println("que traes : "+query);
        System.out.println(query);
        if(rs.next()){
            retornar = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return retornar;
    }

    private void carUsuario(int codigo){
        System.err.println("codigo : "+codigo);
        cmbUsuario.removeAllItems();
        cmbUsuario.addItem("TODOS");
        try{
            Connection con = Conexion.conectar();
            String sql = "select us_nro,trim(us_nombre)us_nombre from usuario where us_borrado = 0 order by us_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 1;
            while(rs.next()){
                cmbUsuario.addItem(ut.trim(rs.getString("us_nro")+" - "+ut.trim(rs.getString("us_nombre"))));
                if(codigo!=0 && codigo==rs.getInt("us_nro")){
                    index=i;
                    System.err.println("print : "+index);
                }
                i++;
            }
            cmbUsuario.setSelectedIndex(index);
            rs.close();
            con.close();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
        }

    }
}
