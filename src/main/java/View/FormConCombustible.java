/*
 * Swing dialog that lists non-deleted c_combustible records in a date range, grouped by cc_estado
 * with a per-group sum, and can print or void them. Searching fills the shared table model and
 * total label through busArqueo. Printing takes the selected row's code, busCopia collects that
 * group's detail rows into the shared list, and runReport turns them into a Jasper report that is
 * either viewed or exported to PDF. Voiding first confirms, opens a reason form, then anulacion
 * reads the highest non-deleted group and ejecutarAnulacion adds its quantities back to depstock
 * and flags its rows, all in one transaction.
 */
package View;

import Controler.DAOPanControl;

import Model.PanControlVO;

import Util.DialogoAviso;
import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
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
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Modal dialog whose search, print and void actions all read the two dd/MM/yyyy date fields or the
 * newest group of c_combustible records.
 */
public class FormConCombustible extends javax.swing.JDialog {

    /**
     * Conexion.getUsua() must already return the logged-in user, because its level is read here.
     * Users with level above 1 never see the ANULAR button, so only levels 0 and 1 can void.
     */
    public FormConCombustible(java.awt.Frame parent, boolean modal) {
        super(parent,modal);
        initComponents();
        this.setIconImage(new ImageIcon(getClass().getResource("/graficos/logo.png")).getImage());
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        // Runs after initComponents so that tabla1 exists; it replaces the placeholder table model
        // with modelo1.
        tabPopular() ;
        
        if (Conexion.getUsua().getNivel()>1){
            jButtonAnular.setVisible(false);
        }
    }

    /**
     * Builds a top panel with absolute positions for the dates and buttons, and a lower
     * GroupLayout panel for the table and total. The field creation sits inside a try because
     * MaskFormatter's constructor declares ParseException.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
try{
         // Each # accepts one digit, so the fields always hold text shaped like dd/MM/yyyy, the
         // same pattern the SQL to_timestamp calls parse.
         MaskFormatter mascara = new MaskFormatter("##/##/####");
        txtFechainicial=new JFormattedTextField(mascara);
      txtFechafinal=new JFormattedTextField(new MaskFormatter("##/##/####"));
       
    
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        btnBuscar = new JButton();
        btnImpdetalle = new JButton();
        jButtonAnular = new JButton();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        lbTotingreso = new JLabel();
        jLabel1 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INFORME DE CIERRE DE CAJA - EMPRESA EJEMPLO COPYRIGHT");
        addWindowListener(new WindowAdapter() {
            @Override            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height; a width or height of -1 means the
        // component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

     

        jPanel1.setLayout(new AbsoluteLayout());
}catch(Exception e){}
     
        txtFechainicial.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new KeyAdapter() {
            @Override            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new AbsoluteConstraints(0, 30, 123, -1));

           txtFechafinal .setHorizontalAlignment(SwingConstants.CENTER);
        txtFechafinal .addKeyListener(new KeyAdapter() {
            @Override            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal , new AbsoluteConstraints(150, 30, 119, -1));

        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new AbsoluteConstraints(10, 10, -1, 10));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new AbsoluteConstraints(160, 10, -1, -1));

        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            @Override            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            @Override            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(280, 30, -1, -1));

        btnImpdetalle.setText("F4: IMPRIMIR");
        btnImpdetalle.addActionListener(new ActionListener() {
            @Override            public void actionPerformed(ActionEvent evt) {
                btnImpdetalleActionPerformed(evt);
            }
        });
        btnImpdetalle.addKeyListener(new KeyAdapter() {
            @Override            public void keyPressed(KeyEvent evt) {
                btnImpdetalleKeyPressed(evt);
            }
        });
        jPanel1.add(btnImpdetalle, new AbsoluteConstraints(390, 30, 140, -1));

        jButtonAnular.setText("ANULAR");
        jButtonAnular.addActionListener(new ActionListener() {
            @Override            public void actionPerformed(ActionEvent evt) {
                jButtonAnularActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonAnular, new AbsoluteConstraints(550, 30, 120, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 10, 720, 90));
       
             // Placeholder four-column model, replaced by modelo1 in tabPopular once the
             // constructor finishes.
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
          tabla1.addKeyListener(new KeyAdapter() {
            @Override            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
           
        jScrollPane1.setViewportView(tabla1);

        lbTotingreso.setBackground(new Color(153, 153, 255));
        lbTotingreso.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotingreso.setText("0,00");
        lbTotingreso.setOpaque(true);

        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel1.setText("TOTAL:");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 960, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jLabel1)
                        .addGap(11, 11, 11)
                        .addComponent(lbTotingreso, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(lbTotingreso, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(14, Short.MAX_VALUE))
        );

        getContentPane().add(jPanel2, new AbsoluteConstraints(10, 100, 980, 240));

        // Centres a fixed 1026x424 window; on a 1920x1080 screen x = (1920-1026)/2 = 447 and y =
        // (1080-424)/2 = 328.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1026)/2, (screenSize.height-424)/2, 1026, 424);
    }

    /**
     * Enter moves focus from the start date to the end date and then to Buscar. Every key also
     * goes through botonGen so the F3, F4 and Escape shortcuts work from this field.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){            txtFechafinal.requestFocus();        }
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){            btnBuscar.requestFocus();        }
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busArqueo();
    }

    /**
     * Enter on the focused Buscar button clicks it, the same as a mouse click.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){            btnBuscar.doClick();        }
        botonGen(evt);
    }

    private void btnImpdetalleKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Needs a non-empty table and a selected row whose first column parses as an int. With no
     * selection getSelectedRow returns -1, getValueAt throws, and the catch shows the "select a
     * row" message and returns focus to the table.
     */
    private void btnImpdetalleActionPerformed(ActionEvent evt) {
        if(modelo1.getRowCount()>0){
               try{
        int codigo=Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
        // busCopia empties the on-screen table before building the report, so the user must search
        // again to see the list.
        busCopia(codigo);
        }catch(Exception e){
             JOptionPane.showMessageDialog(null,"Favor seleccione venta a visualizar ");
             tabla1.requestFocus();
        }
           
        }
       
    }

    private void tabla1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void formWindowOpened(WindowEvent evt) {
    }

    /**
     * Void flow: confirm, read the highest cc_estado among non-deleted rows, let FormMotAnulacion
     * record a reason with that code and the current user's code, then run anulacion once that
     * modal form closes.
     */
    private void jButtonAnularActionPerformed(ActionEvent evt) {
        DialogoAviso d=new DialogoAviso(null, true, "Desea Anular Ultima carga ?");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
        
        try {
            // Stays 0 if the read below fails; the reason form still opens with that value.
            int codigo = 0;
            try {
                Connection con = Conexion.conectar();
                // coalesce returns 1 when no non-deleted row exists. An aggregate without GROUP BY
                // always yields exactly one row, so rs.next() succeeds.
                String sql = "(select coalesce(max(cc_estado),1) as codigo from c_combustible where cc_borrado = 0 limit 1)";
                PreparedStatement ps = con.prepareStatement(sql);
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    codigo = rs.getInt("codigo");
                }
                ps.close();
                rs.close();
                con.close();
               
            } catch (Exception ex) {
                 JOptionPane.showMessageDialog(null, "Error ");
                ex.printStackTrace();
            }
            
             FormMotAnulacion f = new FormMotAnulacion(null, true);
                    // Arguments are passed as a fixed 5, the group code just read, and the
                    // logged-in user's code.
                    f.pasDatos(5, codigo, Conexion.getUsua().getCodigo());
                    f.show();
                    // Runs after the modal reason form closes, whatever the user did in it.
                    anulacion();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al anualr ultima carga");
            ex.printStackTrace();
        }}
    }

/**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            @Override            public void run() {
                FormConCombustible dialog = new FormConCombustible(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override                    public void windowClosing(WindowEvent e) {
                        // Launched standalone with no parent frame, so closing the dialog ends the
                        // JVM.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    
    private JButton btnBuscar;
    private JButton btnImpdetalle;
    private JButton jButtonAnular;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lbTotingreso;
    private JTable tabla1;
    private JFormattedTextField txtFechainicial ;
    private JFormattedTextField txtFechafinal ;
    
    
    /**
     * Shared by tabPopular, busArqueo and busCopia. Both queries clear it row by row before use.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    /**
     * Loaded once during construction, since field initialisers run before the constructor body.
     * runReport reads its settings through Conexion.getConf() instead.
     */
    private PanControlVO conf = DAOPanControl.busca();
    
    /**
     * Installs modelo1 on the table with four headers: code, manager, date and total. Each column
     * gets the same preferred width of 100 pixels.
     */
    private void tabPopular() {
        tabla1.setModel(modelo1);
        String[] col = new String[4];
        col[0] = "CODIGO";
        col[1] = "ENCARGADO";
        col[2] = "FECHA";
        col[3] = "TOTAL";

        modelo1.setDataVector(null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
    }
    
    /**
     * Holds six-element rows built by busCopia and handed to runReport as the report's data.
     * busArqueo also resets it but adds nothing to it.
     */
    private List<String[]> list ;
    
    /**
     * Fills the table with one row per group and puts the sum of the displayed totals in the
     * label.
     */
    private void busArqueo() {
        // Removes rows from the last index down, so removing a row never shifts the index of a row
        // still waiting to be removed.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        list = new ArrayList<String[]>();
        try {
        
         double total=0;
            Connection con = Conexion.conectar();
            // Converting cc_fecha to text and back drops its time part, so both end dates are
            // included whole. Deleted rows are excluded, and grouping by cc_estado, user name and
            // date gives one line per group. The sum comes from a correlated subquery over
            // ventadet rows with a fixed det_nro and det_unprod equal to the group code.
            String sql="select cc_estado,(select sum(det_total) from ventadet where det_nro = 99999999 and det_unprod = cc_estado) as suma, us_nombre, to_char(cc_fecha, 'dd/MM/yyyy') as fecha from c_combustible left join p_combustible on cc_numeroelemento = pc_codigo left join usuario on cc_usuario = us_nro where to_timestamp(to_char(cc_fecha , 'dd/MM/yyyy'), 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') and to_timestamp(?, 'dd/MM/yyyy') and cc_borrado = 0  GROUP BY cc_estado, US_NOMBRE, FECHA order by cc_estado";		
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ResultSet rs= ps.executeQuery();
            while (rs.next()) {
                String[] d = new String[4];

                d[0] = rs.getString("cc_estado");
                d[1] = ut.trim(rs.getString ("us_nombre"));
                d[2] = rs.getString("fecha");
                // When a group has no matching ventadet rows, suma is SQL NULL, which JDBC
                // getDouble reads as 0.
                d[3] =  ut.cambDecimal(rs.getDouble("suma"));
 
                modelo1.addRow(d);
                // Adds the formatted value after converting it back with cambNumero, so the label
                // total matches the sum of what the table shows.
                total = total + ut.cambNumero(d[3]);
            }
            rs.close();
            con.close();
            // Reached only if every row was read. On an exception the label keeps its previous
            // value and the table keeps whatever rows were added before the failure.
            lbTotingreso.setText(ut.cambDecimal(total));

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar mediciones .!");
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds report rows for one cc_estado within the current date range, then passes them to
     * runReport together with the dates, the total and the manager name.
     */
    private void busCopia(int codigo) {
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        list = new ArrayList<String[]>();
        try {
         
            Connection con = Conexion.conectar();
                   // The group code is appended as a number into the SQL text, while the two dates
                   // are bound as parameters. The total subquery also matches ventadet on the
                   // product's reference and code.
                   String sql="select pc_descripcion, cc_numeroin, cc_numeroout, (select sum(det_total) from ventadet where det_nro = 99999999 and det_codprod = pc_referencia and det_unprod = cc_estado and det_unidadv = pc_codigo) as total, us_nombre, to_char(cc_fecha, 'dd/MM/yyyy') as fecha from c_combustible left join p_combustible on cc_numeroelemento = pc_codigo left join usuario on cc_usuario = us_nro where to_timestamp(to_char(cc_fecha , 'dd/MM/yyyy'), 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') and to_timestamp(?, 'dd/MM/yyyy') and cc_borrado = 0 and cc_estado = "+codigo;		
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ResultSet rs= ps.executeQuery();
                        double total=0;
                        String encargado="Todos";
            while(rs.next()){
                String[] d=new String[6];               
             
                d[0] = ut.trim(rs.getString("pc_descripcion"));
                d[1] = ut.cambDecimal( rs.getDouble("cc_numeroin"));
                d[2] = ut.cambDecimal( rs.getDouble("cc_numeroout"));
                // Computes the quantity as out minus in from the already formatted strings, so it
                // uses the same rounding as the displayed readings. For example, in 1000 and out
                // 1250.5 gives 250.5.
                d[3] =  ut.cambDecimal( ut.cambNumero(d[2]) - ut.cambNumero(d[1]));
                d[4] =  ut.cambDecimal( rs.getDouble("total"));
                d[5] = rs.getString("fecha");
                list.add(d);
                total=total+ut.cambNumero(d[4]);
                encargado= ut.trim(rs.getString("us_nombre"));
            }
            rs.close();
            con.close();      
             // Called even when the list is empty, which produces a report with no detail rows.
             runReport(list,txtFechainicial.getText(), txtFechafinal.getText(), total, encargado);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar mediciones .!");
            ex.printStackTrace();
        }
    }
    
    /**
     * Shared by every key listener so the shortcuts work from whichever component has focus. F3
     * searches, F4 prints, and Escape closes the dialog.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_F3) btnBuscar.doClick();
        if(e.getKeyCode()==KeyEvent.VK_F4) btnImpdetalle.doClick();
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) dispose();
        
    }
    
    
    /**
     * Loads the compiled report from the classpath, fills its parameters, and feeds the rows
     * through an inline data source. The configured preview type then decides the output: 0 opens
     * a viewer, 1 writes and opens a PDF, and any other value produces nothing. Fill and export
     * errors only reach the console.
     */
    public void runReport(List<String[]> list, String desde, String hasta, double total, String encargado) {
        try {
            URL master = this.getClass().getResource("/reportes/reppcombustiblemedicion.jasper");            
            // If the resource is missing, getResource returns null, which the check below handles.
            System.out.println("master "+master);
            // A missing or unloadable report shows an error and stops this report only.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(this,"No se encuentra el archivo del reporte");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());                
                e.printStackTrace();
                JOptionPane.showMessageDialog(this,"Error cargando el reporte");
                return;
            }
            // Parameter names must match those declared in the compiled report. The total is
            // passed as a formatted string, not a number.
            Map parametro = new HashMap();

            parametro.put("desde", desde);
            parametro.put("hasta", hasta);
            parametro.put("total", ut.cambDecimal(total));
            parametro.put("encargado", encargado);
            
            // report fields are named by column index "0".."5"
            JRDataSource data = new JRDataSource() {
                // Starts at -1 so the first next() moves to row 0. With three rows next() returns
                // true for 0, 1 and 2 and false at 3.
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // A field name outside "0" to "5" yields null rather than an error.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("0".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("1".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("2".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("3".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("4".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    return value;
                }
            };
            if(Conexion.getConf().getPc_tipoprevisualizacion()==0){
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Passing false means closing the viewer does not exit the JVM. The modal
                // exclusion keeps the viewer usable while this modal dialog stays open.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                 jviewer.setTitle("EMPRESA EJEMPLO  ");
                 
                   jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.show();
            }else if(Conexion.getConf().getPc_tipoprevisualizacion()==1){
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Strips slashes and colons from the current date and time so the file name holds
                // digits only and changes from one export time to the next.
                String hora=ut.fechaActual().replace("/","")+ ""+ut.getHora().replace(":","");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/concombustible" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/concombustible" + hora + ".pdf");
                    // If no application can open the PDF, the IOException is ignored and the file
                    // stays on disk.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {
                }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    } 
    /**
     * Collects, for every non-deleted row of the highest non-deleted group, its out-minus-in
     * quantity and its product reference. The write step runs only if this read completed.
     */
    private void anulacion() {
        List<Object[]> cargas = new ArrayList<Object[]>();
        boolean marcarBorrado = false;
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from c_combustible left join p_combustible on pc_codigo = cc_numeroelemento where cc_estado = (select coalesce(max(cc_estado),1) as codigo from c_combustible where cc_borrado = 0 limit 1) and cc_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {

                // The difference is wrapped in a BigDecimal for setBigDecimal. For example, out
                // 1250.5 minus in 1000.0 gives 250.5, the amount added back to stock.
                cargas.add(new Object[]{BigDecimal.valueOf(rs.getDouble("cc_numeroout") - rs.getDouble("cc_numeroin")), rs.getString("pc_referencia")});

            }
            ps.close();
            rs.close();
            con.close();

            marcarBorrado = true;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al anular ultima carga");
            ex.printStackTrace();
        }
        // Runs only when the read finished, with every row of the group collected.
        if (marcarBorrado && ejecutarAnulacion(cargas, marcarBorrado)) {
            JOptionPane.showMessageDialog(null, "Operacion anulada con exito !!!");
        }
    }

    /**
     * Runs as one transaction with auto-commit off. First it adds each quantity to the depstock
     * rows whose code matches the reference, ignoring case and surrounding spaces. Then it flags
     * the group chosen by the same max(cc_estado) subquery as deleted. Any failure rolls back both
     * steps together, and the connection is always closed in finally.
     */
    private boolean ejecutarAnulacion(List<Object[]> cargas, boolean marcarBorrado) {
        Connection con = null;
        try {
            con = Conexion.conectar();
            con.setAutoCommit(false);
            PreparedStatement ps = con.prepareStatement("update depstock set sto_cantidad = sto_cantidad + ? where trim(upper(sto_codprod)) = trim(upper(?))");
            for (Object[] c : cargas) {
                ps.setBigDecimal(1, (BigDecimal) c[0]);
                ps.setString(2, (String) c[1]);
                // A reference that matches no depstock row updates zero rows and raises no error.
                // Repeated references each add their own amount.
                ps.executeUpdate();
            }
            ps.close();
            if (marcarBorrado) {
                PreparedStatement pb = con.prepareStatement("update c_combustible set cc_borrado = 1 where cc_estado = (select coalesce(max(cc_estado),1) as codigo from c_combustible where cc_borrado = 0 limit 1)");
                pb.executeUpdate();
                pb.close();
            }
            // Nothing is visible to other connections until this commit, so the stock changes and
            // the deleted flags take effect together.
            con.commit();
            return true;
        } catch (Exception ex) {
            try { if (con != null) con.rollback(); } catch (Exception e) { }
            JOptionPane.showMessageDialog(null, "Error al anular ultima carga");
            ex.printStackTrace();
            return false;
        } finally {
            try { if (con != null) con.close(); } catch (Exception e) { }
        }
    }


 

}
