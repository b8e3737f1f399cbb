/*
 * Lists the production batches of one product that are neither sold nor deleted and lets the user
 * pick one. The chosen batch's ID and total stay on the dialog for the caller to read. The
 * constructor only builds the widgets and the seven columns, so rows appear only after the caller
 * runs buscar with a product code. Picking a row with the select button, Enter or a double click
 * stores the row's ID in idProduccion and its TOTAL text in compra, then disposes the dialog, so
 * the caller reads them afterwards through the getters. Closing with SALIR leaves a new dialog's
 * fields at 0 and null.
 */
package formularios.Pinturas;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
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
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormBuscadorProducionVenta extends JDialog {

    /**
     * Static, so the operacion given to the most recent constructor is shared by all instances.
     */
    public static int opera = 0;
    /**
     * Holds the TOTAL cell text as formatted by ut.cambDecimal, not a raw number; it is null until
     * a row is chosen.
     */
    private String compra;
    /**
     * pcab_id of the chosen batch, 0 until a row is chosen.
     */
    private int idProduccion;


    private JButton btnSalir;
    private JButton btnSeleccionar;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel lblListado;
    private JTable tabla;


    /**
     * tabPopular runs after initComponents so it replaces the placeholder model. The constructor
     * runs no query, so buscar has to be called before a modal show for the table to have rows.
     */
    public FormBuscadorProducionVenta(JDialog parent, boolean modal, int operacion) {
        super(parent, modal);
        initComponents();
        tabPopular();
        opera = operacion;
    }

    public int getIdProduccion() {
		return idProduccion;
	}

	public void setIdProduccion(int idProduccion) {
		this.idProduccion = idProduccion;
	}

    public String getCompra() {
		return compra;
	}

	public void setCompra(String compra) {
		this.compra = compra;
	}



   
    private void initComponents() { 

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        btnSeleccionar = new JButton();
        btnSalir = new JButton();
        lblListado = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new AbsoluteLayout());

        // Placeholder model, replaced by tabPopular.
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

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 30, 790, 260));

        btnSeleccionar.setIcon(new ImageIcon(getClass().getResource("/graficos/Accept.png")));
        btnSeleccionar.setText("F5 SELECCIONAR");
        btnSeleccionar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSeleccionar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSeleccionar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSeleccionar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSeleccionarActionPerformed(evt);
            }
        });
        jPanel1.add(btnSeleccionar, new AbsoluteConstraints(240, 300, 140, 60));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(390, 300, 140, 60));

        lblListado.setFont(new Font("Arial", Font.BOLD, 14)); 
        lblListado.setForeground(new Color(0, 0, 153));
        lblListado.setHorizontalAlignment(SwingConstants.CENTER);
        lblListado.setText("PRODUCTOS PRODUCIDOS EN LABORATORIO");
        jPanel1.add(lblListado, new AbsoluteConstraints(0, 0, 810, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 813, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        setSize(new Dimension(833, 421));
        setLocationRelativeTo(null);
    }


    /**
     * The explicit -1 check turns "no row selected" into an exception, so it reaches the same
     * message as any other failure and the dialog stays open. Column 0 holds the text of an int
     * read with getInt, so parseInt gets an integer string.
     */
    private void btnSeleccionarActionPerformed(ActionEvent evt) {
   		 try {
               int fila = tabla.getSelectedRow(); // Obtiene la fila seleccionada
               if (fila == -1) { // Verifica si no se seleccionó ninguna fila
                 throw new Exception("No se seleccionó ninguna fila"); // Lanza una excepción con un mensaje personalizado
               }   
               
               String total = tabla.getValueAt(fila, 4).toString(); // Obtiene el total de la fila seleccionada
               this.idProduccion = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
               this.compra = total;
               // dispose runs only after both idProduccion and compra are set.
               dispose();
           }catch (Exception ex) {
               JOptionPane.showMessageDialog(null,"Favor seleccionar fila !");
               ex.printStackTrace();
           }

    }

    private void tablaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter and double click both go through doClick and share the select path.
            btnSeleccionar.doClick();
        }
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }


    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            btnSeleccionar.doClick();
        }
    }

    /**
     * Standalone launcher with operacion 0. It never calls buscar, so the table opens empty, and
     * closing the window ends the JVM.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscadorProducionVenta dialog = new FormBuscadorProducionVenta(null, true,0);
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
     * Installed by tabPopular and cleared and refilled by buscar.
     */
    private TableModel modelo = new TableModel();
    public static int codigo = 0;
    private utGen ut = new utGen();
    
    /**
     * The header order must match datRow in buscar, because selection reads column 0 as the ID and
     * column 4 as the total. Columns 0 to 5 get a preferred width of 100; OBSERVACION keeps the
     * default.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"ID","PRODUCTO", "DESCRIPCION", "CANTIDAD", "TOTAL", "FECHA", "OBSERVACION"};
        modelo.setDataVector(null, dat);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);

    }
    
    
    /**
     * Rows are removed from the end first so indexes stay valid. barra is compared for equality
     * with pcab_codproducto, not as a pattern, and only batches with pcab_vendido=0 and
     * pcab_borrado=0 are listed. The inner join supplies prp_descripcion, so a batch whose code
     * has no matching productos_pintura row is left out.
     */
    public void buscar(String barra) {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();

            // barras y comillas escapadas en un literal E'' para que el codigo no rompa el literal SQL
            String barraSegura = String.valueOf(barra).replace("\\", "\\\\").replace("'", "''");
            String busca = "SELECT pcab_id,pcab_codproducto,prp_descripcion,pcab_fecha,pcab_cantidad,pcab_obs,pcab_total,pcab_cantidad\n" +
                            "FROM public.produccion_cab \n" +
                            "inner join productos_pintura on prp_codigo=pcab_codproducto\n" +
                            "where pcab_codproducto=E'"+barraSegura+"' and pcab_vendido=0 and pcab_borrado=0";
        
            
            DB.executeSQLQuery(busca);
         
        
            while (DB.resultset.next()) {
                // Values are placed in header order, not select order. TOTAL at index 4 comes from
                // pcab_total, and FECHA at index 5 is the date read as text with getString.
                String[] datRow = {String.valueOf(DB.resultset.getInt("pcab_id")),
                                   DB.resultset.getString("pcab_codproducto"),
                                   DB.resultset.getString("prp_descripcion"),
                                   ut.cambDecimal(DB.resultset.getDouble("pcab_cantidad")),
                                   ut.cambDecimal(DB.resultset.getDouble("pcab_total")),
                                   DB.resultset.getString("pcab_fecha"),
                                   DB.resultset.getString("pcab_obs")};
                modelo.addRow(datRow);
            }
            
        } catch (Exception e) {
            // An error is only printed. Rows read before the failure stay in the table.
            e.printStackTrace();
        } finally {
            // finally closes the DB connection whether the query succeeded or failed.
            DB.desconecta();
        }
    }

}
