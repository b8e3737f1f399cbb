/*
 * Search dialog that lists sales, payment receipts, purchases or quotes matching typed text and
 * hands the chosen record number back to the dialog that opened it. The owner calls numOperacion
 * with a mode from 1 to 4. That stores the mode in numero, rebuilds the table columns for that
 * mode and runs the matching query. Later, F3 or the search button reruns the same query with the
 * current text. Each query opens a connection through DB, fills the shared model from DB.resultset
 * and closes the connection in finally, while choosing a row calls back into the owner and
 * disposes the dialog.
 */
package View;

import Controler.DAOPanControl;

import Model.PanControlVO;

import Util.InterfaceOperacion;
import Util.TableModel;
import Util.utLib;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The owner must implement InterfaceOperacion, because a chosen row is returned by casting
 * getOwner() to it. The dialog also implements the interface itself, so its opener can set the
 * search mode through numOperacion.
 */
public class FormBusMovimientosxCliente extends javax.swing.JDialog implements InterfaceOperacion {
   
    
    /**
     * The table keeps the placeholder model from initComponents until numOperacion installs the
     * columns for a mode.
     */
    public FormBusMovimientosxCliente(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        jTextFieldBuscar.setText("");
    }
                      
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        btnBuscar = new JButton();
        jTextFieldBuscar = new JTextField();
        btnRecupera = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // The listener on the dialog itself routes F2, F3 and Escape to botonGen when no child
        // component has taken the key. The text field, table and buttons each add their own
        // listener for the same purpose.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        // This four-by-four placeholder is shown only until a tablePopular method swaps in modelo.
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

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });

        jTextFieldBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldBuscarKeyPressed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jTextFieldBuscar, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE)
                        .addGap(88, 88, 88)
                        .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(33, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextFieldBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 416, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 10, 840, 490));

        btnRecupera.setText("F2 RECUPERAR");
        btnRecupera.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRecuperaActionPerformed(evt);
            }
        });
        btnRecupera.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnRecuperaKeyPressed(evt);
            }
        });
        getContentPane().add(btnRecupera, new AbsoluteConstraints(710, 510, 130, -1));

        // This centres the 879 by 573 dialog on screen. For example, on a 1920 by 1080 screen, x =
        // (1920-879)/2 = 520 and y = (1080-573)/2 = 253 with integer division.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-879)/2, (screenSize.height-573)/2, 879, 573);
    }  

    /**
     * The current column layout is kept and only the rows are cleared before rerunning the query
     * for the mode stored in numero. With numero still 0, the table is just emptied.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {                                          
        vaciaTabla();
        if(numero==1) BusCaVenta();
        if(numero==2) BusCaRecibo();
        if(numero==3) BusCaCompra();
        if(numero==4) BusCapPresupuesto();
    }                                         

    private void btnRecuperaActionPerformed(ActionEvent evt) {                                            
        // Before numOperacion has filled anything, modelo has no rows, so the button does nothing.
        if(modelo.getRowCount()>0){
            try{
                // Column 0 holds the record number written by the Bus methods, for example the
                // receipt number in mode 2. A non-numeric value or no selected row throws here and
                // is reported by the catch below.
                int num=Integer.parseInt((String)tabla.getValueAt(tabla.getSelectedRow(),0));
                // In purchase mode, column 3 carries CONTADO or CREDITO. Numbers come from two
                // separate tables, so the owner gets that label to tell them apart.
                if(numero==3){
                ((InterfaceOperacion) getOwner()).numOperaciones(num,(String)tabla.getValueAt(tabla.getSelectedRow(),3));
                }else{
                ((InterfaceOperacion) getOwner()).numOperacion(num);    
                }
                // The dialog closes only after the owner accepted the number. Any exception skips
                // dispose and leaves the list open.
                dispose();
            }catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            }
        }
    }                                           

    private void tablaKeyPressed(KeyEvent evt) {                                 
        botonGen(evt);
    }                                

    private void tablaMouseClicked(MouseEvent evt) {                                   
        // A double-click does the same as the recover button, but only when rows exist.
        if(evt.getClickCount()==2 && modelo.getRowCount()>0){
            try{
                int num=Integer.parseInt((String)tabla.getValueAt(tabla.getSelectedRow(),0));
                if(numero==3){
                ((InterfaceOperacion) getOwner()).numOperaciones(num,(String)tabla.getValueAt(tabla.getSelectedRow(),3));
                }else{
                ((InterfaceOperacion) getOwner()).numOperacion(num);    
                }
                dispose();
            }catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            }
        }
    }                                  

    private void btnBuscarKeyPressed(KeyEvent evt) {                                     
        // Enter on the focused search button runs the search. F3 reaches the same doClick through
        // botonGen.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
        btnBuscar.doClick();
        }
        botonGen(evt);
    }                                    

    private void formKeyPressed(KeyEvent evt) {                                
        botonGen(evt);
    }                               

    private void btnRecuperaKeyPressed(KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    private void formWindowOpened(WindowEvent evt) {                                  
        // Focus goes to the search field on opening so the user can type at once.
        jTextFieldBuscar.requestFocus();
    }                                 

    private void jTextFieldBuscarKeyPressed(KeyEvent evt) {                                            
        // Enter moves focus to the search button, so typing, Enter, Enter runs a search without
        // the mouse.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }                                           
    
    /**
     * This launches the dialog standalone with no owner and no mode, so only the placeholder table
     * appears. Closing the window ends the JVM.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBusMovimientosxCliente dialog = new FormBusMovimientosxCliente(null, true);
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
     * A single model is shared by all four modes. Each tablePopular method resets its columns, and
     * each Bus method appends rows to it.
     */
    private TableModel modelo=new TableModel();
    private utLib ut=new utLib();
    /**
     * The mode is 1 for sales, 2 for receipts, 3 for purchases and 4 for quotes. Zero means
     * numOperacion has not been called, and every search branch is skipped.
     */
    private int numero=0;
    /**
     * Configuration is read once, when the dialog is constructed.
     */
    private PanControlVO conf = DAOPanControl.busca();
    
     private void vaciaTabla(){
        // Rows are removed from the last index down, so removing a row never shifts the index of a
        // row still to be removed.
        for(int i=modelo.getRowCount()-1;i>=0;i--){
            modelo.removeRow(i);
        }
     }

     // Search text with backslashes and single quotes doubled so it stays inside an E'' SQL string literal
     private String textoBuscar(){
        return jTextFieldBuscar.getText().replace("\\", "\\\\").replace("'", "''");
     }
     
     private void tablePopularVenta(){
        // The shared model is attached before its columns are replaced. The preferred widths below
        // are then set on the column model built for these five columns.
        tabla.setModel(modelo);
        String[] columnas={"N° VENTA","CLIENTE","MOVIMIENTO","MONTO","FECHA"};
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
     }
    
     private void BusCaVenta(){
        try{
            DB.conecta();
            // A sale matches when the trimmed "NAME SURNAME" contains the text case-insensitively,
            // or when the trimmed ID number equals it exactly. Only sales with ven_borrado 0 and
            // ven_confirmado 1 are kept. Under the left join, a sale with no client row has null
            // name and ID, so it never matches.
            String sql= "select ven_nro, ven_cliente, ven_tipo,ven_total, ven_fecha,cli_nombre,cli_apelli, cli_cedula from ventacab left join clientes on cli_cedula=ven_cliente where  (trim(upper(cli_nombre))||' '||trim(upper(cli_apelli)) ilike " +
                         "E'%"+textoBuscar() + "%'  or trim(upper(cli_cedula)) = trim(upper(E'" + textoBuscar() + "'))) and ven_borrado=0 and ven_confirmado=1";
            if (conf.getPc_preventa() == 0) {
            }
            // At most 50 sales are listed, the lowest sale numbers first.
            sql = sql +  " order by ven_nro limit 50";            
            DB.executeSQLQuery(sql);           
            while(DB.resultset.next()){
                String dat[]=new String[5];  
                dat[0]=String.valueOf(DB.resultset.getInt("ven_nro"));
                dat[1]=ut.trim(DB.resultset.getString("cli_nombre"))+" "+ut.trim(DB.resultset.getString("cli_apelli"));
                int mov=DB.resultset.getInt("ven_tipo");
                // Type 1 is shown as cash and types 2 or 3 as credit. Any other type leaves the
                // movement cell null.
                if(mov==1) dat[2]="VENTA CONTADO";
                if(mov==2 || mov==3) dat[2]="VENTA CREDITO";
                dat[3]=ut.cambDecimal(DB.resultset.getDouble("ven_total"));                  
                dat[4]=ut.trim(DB.resultset.getString("ven_fecha"));
                modelo.addRow(dat);
            }
            // Focus moves to the table after loading, so arrow keys and F2 work on the results
            // right away.
            tabla.requestFocus();
        }catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
     
    private void tablePopularRecibo(){
        tabla.setModel(modelo);
        String[] columnas={"N° RECIBO","MOVIMIENTO","N° OPERACION","CLIENTE","MONTO","COBRADOR","FECHA"};
        modelo.setDataVector(null, columnas);
         tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
         tabla.getColumnModel().getColumn(1).setPreferredWidth(160);
         tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
         tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
         tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
         tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
         tabla.getColumnModel().getColumn(6).setPreferredWidth(80);
    }
     
    private void BusCaRecibo(){
        try{
            DB.conecta();
            // Receipts match only on client name, with no ID branch. Types 1, 2 and 3 are
            // excluded, and there is no row limit.
            String sql= "select pven_nro, pven_cliente, pven_usuario, pven_numventa, pven_tipventa, pven_cobrador, "
                    + "pven_vendedor, pven_montorgs, pven_vuelto, pven_fecha, cli_nombre, emp_nombre, emp_apelli, cli_apelli, pven_nrorecibo, pven_exoneracion "
                    + "from "
                    + "pagoventa "
                    + "left join clientes on cli_cedula=pven_cliente "
                    + "left join empleado on pven_cobrador=emp_nro "
                    + "where "
                    + "trim(upper(cli_nombre))||' '||trim(upper(cli_apelli)) ilike "
                    + "E'%"+textoBuscar()+"%' "
                    + "and  pven_borrado=0 "
                    + "and pven_tipventa <> 1 "
                    + "and pven_tipventa <> 2 "
                    + "and pven_tipventa <> 3 "
                    + "order by pven_nro";
            
            DB.executeSQLQuery(sql);           
            while(DB.resultset.next()){
                String dat[]=new String[7];
                // The displayed number, and so the number handed back on recovery, is
                // pven_nrorecibo rather than pven_nro, which only sets the order.
                dat[0]=String.valueOf(DB.resultset.getInt("pven_nrorecibo")); 
                int tip=DB.resultset.getInt("pven_tipventa");
                // Type 4 is shown as an instalment payment and type 5 as a credit delivery. Any
                // other remaining type leaves the cell null.
                if(tip==4){
                dat[1]="PAGO DE CUOTA";
                }else if(tip==5){
                dat[1]="ENTREGA CREDITO";    
                }
                 dat[2]=String.valueOf(DB.resultset.getInt("pven_numventa"));
                 dat[3]=ut.trim(DB.resultset.getString("cli_nombre"))+ " "+ut.trim(DB.resultset.getString("cli_apelli"));
                // The net amount is cash received minus change minus exemption. For example,
                // 100000 - 20000 - 5000 gives 75000.
                dat[4]=ut.cambDecimal(DB.resultset.getDouble("pven_montorgs")-DB.resultset.getDouble("pven_vuelto") - DB.resultset.getDouble("pven_exoneracion"));
                 dat[5]=ut.trim(DB.resultset.getString("emp_nombre"))+" "+ut.trim(DB.resultset.getString("emp_apelli"));
                 dat[6]=ut.trim(DB.resultset.getString("pven_fecha"));
                modelo.addRow(dat);
            }
        }catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
     private void tablePopularCompra(){
        tabla.setModel(modelo);
        String[] columnas={"N° COMPRA","N° FACTURA","PROVEEDOR","MOVIMIENTO","MONTO","FECHA"};
        modelo.setDataVector(null, columnas);
         tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
         tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
         tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
         tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
         tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
         tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
    }
     
    /**
     * Two queries run against two purchase tables, each matched on supplier description with
     * com_activo 0. Both append to the same model, so cash purchases are listed before credit
     * purchases.
     */
    private void BusCaCompra(){
         try{
            DB.conecta();
            String sql= "select com_nro, com_nrofact, com_proveedor, com_total, com_fecha, prov_descr "
                       +"from "
                       +"compracon_cab "
                       +"left join proveedores on prov_cod=com_proveedor "
                       +"where "
                       +"trim(upper(prov_descr)) ilike "+
                       "E'%"+textoBuscar()+"%' "
                       +"and com_activo=0";
           
            DB.executeSQLQuery(sql);           
            while(DB.resultset.next()){
                String dat[]=new String[6];
                dat[0]=String.valueOf(DB.resultset.getInt("com_nro")); 
                dat[1]=String.valueOf(DB.resultset.getString("com_nrofact"));
                dat[2]=ut.trim(DB.resultset.getString("prov_descr"));
                // This fixed label is what the recover path passes to numOperaciones to identify
                // the source table.
                dat[3]="CONTADO";
                dat[4]=ut.cambDecimal(DB.resultset.getDouble("com_total"));
                dat[5]=DB.resultset.getString("com_fecha");
                modelo.addRow(dat);
            }
        }catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
         // The second query has its own try, connect and disconnect, so a failure in the cash
         // query does not stop the credit rows from loading.
         try{
            DB.conecta();
            String sql= "select com_nro, com_nrofact, com_prove, com_total, com_fecha, prov_descr "
                       +"from "
                       +"compracre_cab "
                       +"left join proveedores on prov_cod=com_prove "
                       +"where "
                       +" trim(upper(prov_descr)) ilike "+
                       "E'%"+textoBuscar()+"%' "
                       +"and com_activo=0";
           
            DB.executeSQLQuery(sql);           
            while(DB.resultset.next()){
                String dat[]=new String[6];
                dat[0]=String.valueOf(DB.resultset.getInt("com_nro")); 
                dat[1]=String.valueOf(DB.resultset.getString("com_nrofact"));
                dat[2]=ut.trim(DB.resultset.getString("prov_descr"));
                dat[3]="CREDITO";
                dat[4]=ut.cambDecimal(DB.resultset.getDouble("com_total"));
                dat[5]=DB.resultset.getString("com_fecha");
                modelo.addRow(dat);
            }
        }catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
    
     private void tablePopularPresuesto(){
        tabla.setModel(modelo);
        String[] columnas={"N° PRESUPUESTO","CLIENTE","MOVIMIENTO","MONTO","FECHA"};
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
     }
    
     /**
      * Quotes match only on client name. They are not filtered by any deleted or confirmed flag,
      * and they are ordered by pr_nro with no limit.
      */
     private void BusCapPresupuesto(){
        try{
            DB.conecta();
            String sql= "select pr_nro, pr_cliente, pr_total, pr_fecha,cli_nombre,cli_apelli, cli_cedula from presupuestocab left join clientes on cli_cedula=pr_cliente where " +
                         " trim(upper(cli_nombre))||' '||trim(upper(cli_apelli)) ilike " +
                         "E'%"+textoBuscar()+"%' " +
                         "order by pr_nro";
            DB.executeSQLQuery(sql);           
            while(DB.resultset.next()){
                String dat[]=new String[5];  
                dat[0]=String.valueOf(DB.resultset.getInt("pr_nro"));
                dat[1]=ut.trim(DB.resultset.getString("cli_nombre"))+" "+ut.trim(DB.resultset.getString("cli_apelli"));
                dat[2]="PRESUESTO";
                dat[3]=ut.cambDecimal(DB.resultset.getDouble("pr_total"));                  
                dat[4]=ut.trim(DB.resultset.getString("pr_fecha"));
                modelo.addRow(dat);
            }
        }catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
     
     /**
      * Shared shortcut handler: F2 recovers the selected row, F3 searches and Escape closes the
      * dialog. The key listeners on the dialog, table, search field and both buttons all call it.
      */
     private void botonGen(KeyEvent e){
         
        if(e.getKeyCode()==KeyEvent.VK_F2) {
            btnRecupera.doClick();
        }
        
        if(e.getKeyCode()==KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE) {
            dispose();
        }
        
    }   

    /**
     * The owner calls this entry point to pick the mode. It sets numero first so later searches
     * and recovery use this mode, then installs the mode's columns and loads the first results
     * with the current text. A value outside 1 to 4 just empties the rows.
     */
    public void numOperacion(int numero) {
       this.numero=numero;
       vaciaTabla();
        if(numero==1){
            tablePopularVenta(); 
            BusCaVenta();
        } 
        if(numero==2){
            tablePopularRecibo(); 
            BusCaRecibo();
        }
        if(numero==3){
            tablePopularCompra();
            BusCaCompra();
        }
        if(numero==4){
            tablePopularPresuesto(); 
            BusCapPresupuesto();
        }
    }

    public void numOperaciones(int numero, String clientes) {
        
    }
    // Variables declaration - do not modify                     
    private JButton btnBuscar;
    private JButton btnRecupera;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextField jTextFieldBuscar;
    private JTable tabla;
    // End of variables declaration                   
   
}
