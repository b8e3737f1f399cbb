/*
 * A read-only dialog that lists rows from the database in one table, in either of two modes.
 * mostrarConteo shows today's count records for one user, with guaraní and dollar amounts.
 * mostrarLlamadas shows the call records for a client's cedula and relabels two columns to fit.
 * The constructor builds the widgets, and tabPopular then swaps the placeholder model for modelo2
 * with five headers. Both loaders empty modelo2, query through the shared DB connection, add one
 * row per result and always disconnect in finally. Login must run before mostrarConteo, because
 * mostrarConteo reads the stored UsuarioVO.
 */
package formularios.Caja;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Dimension;
import java.awt.EventQueue;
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
import java.awt.event.WindowFocusListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The InterfaceSeguridad contract is met through Login, which stores the user number and user
 * object that mostrarConteo later reads.
 */
public class FormVerConteo extends javax.swing.JDialog implements InterfaceSeguridad{

    
    private ButtonGroup buttonGroup1;
    private JButton jButton1;
    private JButton jButton2;
    private JScrollPane jScrollPane2;
    private JTable tabla2;
    private JTextField txtTitulo;

    /**
     * The order matters: tabPopular sets column widths through tabla2's column model, which only
     * exists once initComponents has created the table.
     */
    public FormVerConteo(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        
        
    }
    

    private void initComponents() {                                      

        buttonGroup1 = new ButtonGroup();
        jButton1 = new JButton();
        jScrollPane2 = new JScrollPane();
        tabla2 = new JTable();
        txtTitulo = new JTextField();
        jButton2 = new JButton();

        jButton1.setText("jButton1");

        // Closing the window disposes the dialog rather than only hiding it.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                formFocusLost(evt);
            }
        });
        addWindowFocusListener(new WindowFocusListener() {
            public void windowGainedFocus(WindowEvent evt) {
            }
            public void windowLostFocus(WindowEvent evt) {
                formWindowLostFocus(evt);
            }
        });
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        // This four-by-four placeholder model is replaced by modelo2 in tabPopular as soon as the
        // constructor finishes.
        tabla2.setModel(new DefaultTableModel(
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
        // Column reordering is turned off, so the column indices 0 to 4 used in the code always
        // match the headers on screen.
        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabla2MouseClicked(evt);
            }
        });
        // Only key presses in the table close anything here, and only on Escape, through botonGen.
        tabla2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        getContentPane().add(jScrollPane2, new AbsoluteConstraints(20, 50, 650, 320));

        // The title field is only for display, and the two show methods fill it in.
        txtTitulo.setEditable(false);
        txtTitulo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTituloKeyPressed(evt);
            }
        });
        getContentPane().add(txtTitulo, new AbsoluteConstraints(20, 10, 650, 30));

        jButton2.setText("SALIR");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new AbsoluteConstraints(510, 380, 160, -1));

        // The size is set by hand instead of calling pack, so the window stays 695 by 452 whatever
        // the table holds.
        setSize(new Dimension(695, 452));
        setLocationRelativeTo(null);
    }                       

    private void formWindowOpened(WindowEvent evt) {                                  
    }                                 

    private void tabla2KeyPressed(KeyEvent evt) {                                  
        botonGen(evt);
    }                                 

    private void tabla2MouseClicked(MouseEvent evt) {                                    
    }                                   

    private void txtTituloKeyPressed(KeyEvent evt) {                                     
    }                                    

    private void formFocusLost(FocusEvent evt) {                               
    }                              

    private void formWindowLostFocus(WindowEvent evt) {                                     
    }                                    

    /**
     * SALIR disposes the dialog, which has the same effect as Escape in the table.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        dispose();
    }                                        

    public static void main(String args[]) {
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // A throwaway JDialog serves as the owner, and closing the window ends the JVM, so
                // this launcher works standalone.
                FormVerConteo dialog = new FormVerConteo(new JDialog(), true);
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
     * modelo2 is shared by both loaders, and each of them clears it before adding rows.
     */
    private TableModel modelo2 = new TableModel();
    private int usuario;
    private UsuarioVO us;
    
    /**
     * Passing null as the data leaves the model with no rows and the five given columns, and the
     * widths that follow add up to 570 pixels.
     */
    private void tabPopular() {
        tabla2.setModel(modelo2);
        String[] dat2 = {"CODIGO", "FECHA", "MONTO GUARANIES", "MONTO DOLARES" , "USUARIO"};
        modelo2.setDataVector(null, dat2);
        tabla2.setModel(modelo2);
        tabla2.setRowHeight(20);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(90);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(130);
        tabla2.getColumnModel().getColumn(3).setPreferredWidth(130);
        tabla2.getColumnModel().getColumn(4).setPreferredWidth(160);
    }
    
    
    
 
                                            
    /**
     * Only Escape closes the dialog from the table, unlike the result dialogs, which also close on
     * Enter.
     */
    private void botonGen(KeyEvent e) {                                            
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) this.dispose();
    }                                           


    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
            this.usuario = usuario;
            us = usua;
    }

    public void numOperacion(int numero) {
    }
    

    public String cedulacli = "";
    
    /**
     * In calls mode, column 2 shows the observation and column 3 is left blank. The header is
     * repainted so the new titles show without waiting for another repaint. The cedula is kept in
     * cedulacli after loading.
     */
    public void mostrarLlamadas(String cedula, String nombre) {
        // trim on nombre means a null name throws before any query runs.
        txtTitulo.setText(nombre.trim());
        tabla2.getColumnModel().getColumn(2).setHeaderValue("OBSERVACION");
        tabla2.getColumnModel().getColumn(3).setHeaderValue("");
        tabla2.getTableHeader().repaint();
        busLlamadas(cedula);
        cedulacli = cedula;
    }
    
    /**
     * User number 1989 gets a fixed title without reading us. Every other number reads
     * us.getLogin(), so Login must have been called first.
     */
    public void mostrarConteo(int usuario) {
        if (usuario == 1989) {
            txtTitulo.setText("Conteo realizado por : PROGRAMADOR DIOS");
        }
        else {
            txtTitulo.setText("Conteo realizado por : "+us.getLogin());
        }
        busConteo(usuario);
    }
    
    private void busConteo(int cont) {
        
        // Rows are removed from the last index down, so each remaining index stays valid. With
        // three rows the order is 2, 1, 0.
        for (int i=modelo2.getRowCount()-1;i>=0;i--){ 
            modelo2.removeRow(i);  
        }    
        
        utGen ut = new utGen();
        try {
            DB.conecta();
            // Both ends of the BETWEEN are the same value from ut.fechaActual(), so only rows
            // whose con_fecha falls on the current day match. They are ordered newest first by
            // con_id.
            String sql = "SELECT con_id, con_fecha, con_usuario, con_maquina, con_borrado, con_motivoborrado, \n" +
                        "       con_montoguarani, con_montodolar, con_estado,us_nro,trim(us_nombre)us_nombre \n" +
                        "  FROM conteo  left join usuario on con_usuario = us_nro where con_usuario = " + cont + " and to_date(con_fecha,'dd/mm/yyyy')  \n" +
                        " between to_date('"+ut.fechaActual()+"','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy') "+
                        " order by con_id desc";
            DB.executeSQLQuery(sql);
            // Each result row becomes a six-slot array, and slot 5 is never set. Amounts go
            // through ut.cambDecimal for display.
            while (DB.resultset.next()) {
                 String[] dat = new String[6];
                 dat[0] = ut.trim(DB.resultset.getString("con_id"));
                 dat[1] = ut.trim(DB.resultset.getString("con_fecha"));
                 dat[2] = ut.cambDecimal(DB.resultset.getDouble("con_montoguarani"));
                 dat[3] = ut.cambDecimal(DB.resultset.getDouble("con_montodolar"));
                 // The user column reads "number - name". With no matching usuario row from the
                 // left join, getInt yields 0 for the number.
                 dat[4] = ut.trim(String.valueOf(DB.resultset.getInt("us_nro")))+" - "
                         +ut.trim(DB.resultset.getString("us_nombre"));
                 modelo2.addRow(dat);
               }
            
        } catch (Exception e) {
            // Any error, whether connecting, running the query or reading rows, is shown to the
            // user and printed, and the finally block still runs.
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
        finally {
            // Running the disconnect in finally releases the shared DB connection on success and
            // on failure alike.
            DB.desconecta();
        } 
    }
         /**
          * This works the same way as busConteo, but reads calls for one client cedula instead of
          * counts for a user, and orders them by l_nro descending.
          */
         private void busLlamadas(String clis) {
        
        for (int i=modelo2.getRowCount()-1;i>=0;i--){ 
            modelo2.removeRow(i);  
        }    
        
        utGen ut = new utGen();
        try {
            DB.conecta();
            // Comillas simples duplicadas para que la cedula no altere la consulta
            String cedulaSegura = clis == null ? null : clis.replace("'", "''");
            // The query also selects the client name and l_fecfijada, but only number, date,
            // observation and user end up in the row.
            String sql = "select l_nro, l_fecha, trim(cli_nombre)||' '||trim(cli_apelli) as cliente, us_nro, us_nombre, l_fecfijada, l_observacion from llamadas "+
                         "left join clientes on cli_cedula = l_cliente "+
                         "left join usuario on l_usuario = us_nro "+ 
                         "where l_cliente = '"+cedulaSegura+"' order by l_nro desc";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                 // Slot 3 is never filled here, which matches the blank header set in
                 // mostrarLlamadas.
                 String[] dat = new String[6];
                 dat[0] = ut.trim(DB.resultset.getString("l_nro"));
                 dat[1] = ut.trim(DB.resultset.getString("l_fecha"));
                 dat[2] = ut.trim(DB.resultset.getString("l_observacion"));
                 dat[4] = ut.trim(String.valueOf(DB.resultset.getInt("us_nro")))+" - "+ut.trim(DB.resultset.getString("us_nombre"));
                 modelo2.addRow(dat);
               }
            
        } catch (Exception e) {
            // A failure is reported in a dialog and on the console, and the table keeps whatever
            // rows were added before the error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        } 
    }    
}
