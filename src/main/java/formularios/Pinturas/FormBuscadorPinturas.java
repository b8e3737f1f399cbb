/*
 * Shows a search dialog over the non-deleted rows of productos_pintura and hands the chosen
 * product to whichever form opened it. The constructor builds the widgets, sets up the eight table
 * columns, stores the caller's origen and tipos, and then runs buscar once. Every key release in
 * the search box runs buscar again, which clears the table and refills it from a SQL query built
 * from the box text and those two values. Enter in the box moves focus to the table, and Enter or
 * a double click there clicks the select button. That button's handler reads the selected row and
 * calls a static method on another form, chosen by origen.
 */
package formularios.Pinturas;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormBuscadorPinturas extends JDialog implements InterfaceSeguridad {

    /**
     * One utGen shared by every instance. Its cambDecimal turns the query's doubles into the
     * table's text, and its cambNumero turns column 7's text back into a double on selection.
     */
    public static utGen ut = new utGen();

    private JButton jButton5;
    private JButton jButtonSalir;
    private JButton jButtonSeleccionar;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable tabla;
    private JTextField txtBuscador;
  

    /**
     * origens chooses the receiving form when a row is selected, and any non-zero value also turns
     * on the prp_tipo filter whose value comes from tipo. origen and tipos are assigned before
     * buscar runs because buscar reads both. tabpopular runs first so the model has its columns
     * before any rows are added.
     */
    public FormBuscadorPinturas(JDialog parent, boolean modal, int origens, int tipo) {
        super(parent, modal);
        initComponents();
        tabpopular();
        codigo = "";
        origen = origens;
        tipos = tipo;
        buscar();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        txtBuscador = new JTextFieldHint( new JTextField(),"Buscar por nombre o codigo de barra!!");
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jButtonSeleccionar = new JButton();
        jButtonSalir = new JButton();
        jLabel2 = new JLabel();
        jButton5 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BUSCADOR DE PRODUCTOS");

        jPanel1.setLayout(new AbsoluteLayout());

        txtBuscador.setDisabledTextColor(new Color(51, 51, 51));
        // keyPressed only reacts to Enter. keyReleased re-runs the query after every key, so the
        // list follows the text as it is typed.
        txtBuscador.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtBuscadorKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtBuscadorKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscador, new AbsoluteConstraints(40, 20, 960, -1));

        // Placeholder model, replaced by tabpopular right after initComponents returns.
        tabla.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null,  null},
                {null, null, null,  null},
                {null, null, null, null},
                {null, null, null,  null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla.getTableHeader().setReorderingAllowed(false);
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

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 50, 1200, 240));

        jButtonSeleccionar.setIcon(new ImageIcon(getClass().getResource("/graficos/Accept.png")));
        jButtonSeleccionar.setText("F5 SELECCIONAR");
        jButtonSeleccionar.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonSeleccionar.setVerticalAlignment(SwingConstants.BOTTOM);
        jButtonSeleccionar.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonSeleccionar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSeleccionarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonSeleccionar, new AbsoluteConstraints(510, 290, 140, 60));

        jButtonSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        jButtonSalir.setText("F11 SALIR");
        jButtonSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        jButtonSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSalirActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonSalir, new AbsoluteConstraints(660, 290, 140, 60));

        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png")));
        jPanel1.add(jLabel2, new AbsoluteConstraints(0, 20, 40, 20));

        jButton5.setIcon(new ImageIcon(getClass().getResource("/graficos/add1.png")));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new AbsoluteConstraints(1010, 20, -1, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 1215, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addContainerGap())
        );
        setSize(new Dimension(1241, 421));
        setLocationRelativeTo(null);
    }

    private void txtBuscadorKeyReleased(KeyEvent evt) {
        buscar();
    }

    /**
     * Reads columns 0, 1, 2, 6 and 7 of the selected row, in the order buscar fills them (ID,
     * barcode, description, COSTO, CANTIDAD UNIDAD), and sends them on according to origen. Any
     * exception raised while reading the row or calling the other form lands in the catch, which
     * shows a message and leaves the dialog open.
     */
    private void jButtonSeleccionarActionPerformed(ActionEvent evt) {
        try {
            String id=  tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // codigo is static, so the chosen barcode can still be read after this dialog is
            // disposed.
            codigo= tabla.getValueAt(tabla.getSelectedRow(), 1).toString();
            String descripcion= tabla.getValueAt(tabla.getSelectedRow(), 2).toString();
            tabla.getValueAt(tabla.getSelectedRow(), 3).toString();
            String costo= tabla.getValueAt(tabla.getSelectedRow(), 6).toString();
            // Column 7 holds text produced by ut.cambDecimal, so it is converted back with
            // cambNumero. Origen 1 formats it to text again, while origen 2 passes the double.
            double cantunidad=ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 7).toString());
            // The origen checks are separate ifs, but origen holds one value, so at most one
            // branch runs. An origen outside 0 to 3 passes nothing and leaves the dialog open.
            if(origen==0){
                AdministrarProductosPinturas .pasarID(codigo);
                dispose();
            }
            if(origen==1){
              FormRecetaPintura .pasarReceta(codigo,descripcion,costo,ut.cambDecimal(cantunidad));
                dispose();
            }
            if(origen==2){
            // The amount dialog is shown first, and FormCambioDeValor.monto is read after
            // setVisible returns. If monto is zero or less, nothing is passed and this dialog
            // stays open for another pick.
            FormCambioDeValor dialog = new FormCambioDeValor(null, true);
            dialog.setVisible(true);
            if(FormCambioDeValor.monto>0){
            FormProduccionModiReceta.pasarIDProductoProduccion(id,codigo,descripcion,costo,cantunidad,FormCambioDeValor.monto);
            dispose();
            }
            }
            
            if(origen==3){
                FormRecetaPintura.pasarIDProductoFinal(codigo,descripcion);
                dispose();
            }
       } catch (Exception ex) {
           JOptionPane.showMessageDialog(null,"Favor seleccionar banco !");
           ex.printStackTrace();
       }
        
        
        
    }

    private void txtBuscadorKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
        }   
    }

    private void tablaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter goes through doClick, so it takes exactly the same path as clicking the select
            // button.
            jButtonSeleccionar.doClick();
        }  
    }

    private void jButtonSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void tablaMouseClicked(MouseEvent evt) {
       if (evt.getClickCount() == 2) {
            jButtonSeleccionar.doClick();
        }
    }

    /**
     * Opens the product administration form and hands it the user number stored by Login, which is
     * 0 until Login is called. Its static cerrarPasar and noHabilitarStock flags are both set to 1
     * before show() is called.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
       AdministrarProductosPinturas dialog = new AdministrarProductosPinturas(null, true);
       dialog.Login(usuarios, true, null);
       AdministrarProductosPinturas.cerrarPasar=1;
       AdministrarProductosPinturas.noHabilitarStock=1;
       dialog.show();
        
    }

    /**
     * Standalone launcher. It opens the dialog with origen 0 and tipo 0, so no prp_tipo filter
     * applies, and it ends the JVM when the window is closed.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscadorPinturas dialog = new FormBuscadorPinturas(null,true,0,0);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * tabpopular installs this model on the table, and buscar clears it and adds the rows.
     */
    private TableModel modelo =new TableModel();  
    public static String codigo = "";
    private int origen = 0;
    /**
     * Set only by Login and passed to AdministrarProductosPinturas by jButton5.
     */
    private int usuarios=0;
    private int tipos = 0;
    
    
    /**
     * The header order must match datRow in buscar, because selection reads columns by index: 1 is
     * the barcode, 6 is COSTO and 7 is CANTIDAD UNIDAD. Only columns 0 to 4 get a minimum width.
     */
    private void tabpopular() {
       
        String[] col= {"ID","COD BARRA","DESCRIPCION","STOCK","UNIDAD TOTAL","UNIDAD","COSTO","CANTIDAD UNIDAD"};
        modelo.setDataVector(null, col);
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.getColumnModel().getColumn(0).setMinWidth(50);
        tabla.getColumnModel().getColumn(1).setMinWidth(200);
        tabla.getColumnModel().getColumn(2).setMinWidth(150);
        tabla.getColumnModel().getColumn(3).setMinWidth(200);
        tabla.getColumnModel().getColumn(4).setMinWidth(200);
    }

    /**
     * Rows are removed from the last index down so that earlier indexes do not shift during the
     * loop. The query always requires prp_borrado = 0 and sorts by description. The CASE maps unit
     * code 0 to UNIDADES, 1 to MILILITROS and any other value to GRAMOS.
     */
    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            String sql ="SELECT prp_cod,prp_codigo, prp_descripcion, prp_stock,CASE \n"
                    + "WHEN prp_unidad=0 THEN 'UNIDADES'\n"
                    + "WHEN prp_unidad=1 THEN 'MILILITROS'\n"
                    + "ELSE 'GRAMOS'\n"
                    + "END AS unidad_stock, prp_cantunidad,prp_totalunidad,prp_compra  FROM productos_pintura "
                    + " where prp_borrado = 0";
            
            if(txtBuscador.getText().trim().length()>0){
                // barras y comillas escapadas en un literal E'' para que el texto no rompa el literal SQL
                String filtro = txtBuscador.getText().trim().replace("\\", "\\\\").replace("'", "''");
                // ilike matches without regard to case on either the description or the barcode.
                // For box text ab'c the clause reads prp_descripcion ilike E'%ab''c%' or
                // prp_codigo ilike E'%ab''c%'.
                sql =sql+" and ( prp_descripcion ilike E'%"+filtro+"%' or prp_codigo ilike E'%"+filtro+"%' )";
            }
            // The type filter applies only when origen is non-zero. tipos 0 keeps prp_tipo=0, and
            // any other tipos keeps prp_tipo=1.
            if(origen!=0){
            if (tipos==0){
                 sql =sql+" and prp_tipo=0 ";
            }else {
                sql =sql+" and prp_tipo=1 ";
            }
            }
            
            sql =sql+" order by prp_descripcion";
            System.out.println(sql);
            DB.executeSQLQuery(sql);
           
            while (DB.resultset.next()) {
                // Values are placed in header order, not select order. prp_totalunidad goes to
                // index 4 (UNIDAD TOTAL), the unit name to 5, prp_compra to 6 and prp_cantunidad
                // last, at 7.
                String[] datRow={String.valueOf(DB.resultset.getInt("prp_cod")),
                                 DB.resultset.getString("prp_codigo"),
                                 DB.resultset.getString("prp_descripcion"),
                                 ut.cambDecimal(DB.resultset.getDouble("prp_stock")),
                                 ut.cambDecimal(DB.resultset.getDouble("prp_totalunidad")),
                                 DB.resultset.getString("unidad_stock"),
                                 ut.cambDecimal(DB.resultset.getDouble("prp_compra")),
                                 ut.cambDecimal(DB.resultset.getDouble("prp_cantunidad"))
                                };
                modelo.addRow(datRow);
            }
            // DB is used through static members: conecta comes before executeSQLQuery, and the
            // result set is fully read before desconecta.
            DB.desconecta();
        } catch (Exception e) {
            // An error is only printed. The table keeps whatever rows were added before the
            // failure.
            e.printStackTrace();
        }
    }

    /**
     * Required by InterfaceSeguridad. Only the user number is kept; login and usua are not read.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios=usuario;
    }
}
