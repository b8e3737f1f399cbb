/*
 * Lists reservations whose check-in day falls within a typed date range, shows row and grand
 * totals, and prints the same data through a compiled JasperReports template. The constructor
 * builds the widgets, sets the nine table columns, puts the current date in both date fields and
 * rebuilds the currency list from the stored control settings. A search (button, Enter or F3)
 * empties the table, queries the database, and adds each row both to the table model and to the
 * shared list `lis`, while summing three totals kept in fields. Printing (F4) reuses that list and
 * those totals from the last search, but takes the dates as they currently stand in the fields,
 * and runs only when the table has rows. Enter moves focus along the form, and all function keys
 * go through one shared dispatcher.
 */
package View;

import Controler.DAOPanControl;

import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Modal dialog for the reservation listing; as an `InterfaceSeguridad` it receives the user id
 * through `Login`.
 */
public class FormConReservas extends JDialog implements InterfaceSeguridad{

	/**
	 * Creates new form FormConReservas
	 */
	public FormConReservas(java.awt.Frame parent, boolean modal) {
		// Order matters: `initComponents` creates `tabla1` and the date fields that the next three
		// calls use, and `cmbMoneda()` replaces the placeholder items set during component
		// creation.
		super(parent, modal);
		initComponents();
		tabPopular();
                txtFechafinal.setValue( ut.fechaActual());
                txtFechainicial.setValue( ut.fechaActual());
                cmbMoneda();
	}

	/**
	 * Creates and places every widget with absolute coordinates; `MaskFormatter` declares a
	 * checked `ParseException`, which is why component creation sits inside a try block.
	 */
	private void initComponents() {

		jPanel2 = new JPanel();
		jScrollPane1 = new JScrollPane();
		tabla1 = new JTable();
		jLabel1 = new JLabel();
		lbTotsaldo = new JLabel();
		btnSalir = new JButton();
		jLabel4 = new JLabel();
		jPanel1 = new JPanel();
                try {
                        // The `##/##/####` mask gives the dd/MM/yyyy text that the SQL in
                        // `busReservas` parses with `to_timestamp`.
                        MaskFormatter mascara = new MaskFormatter("##/##/####");
                        txtFechainicial = new JFormattedTextField(mascara);
                        txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
                        jLabel2 = new JLabel();
                        jLabel3 = new JLabel();
                        btnBuscar = new JButton();
                        btnImprimir = new JButton();
                        cmbMoneda = new JComboBox<>();
                        lbTotentrega = new JLabel();
                        jLabel5 = new JLabel();
                        jLabel6 = new JLabel();
                        lbTotal = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                        formWindowOpened(evt);
                }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder four-column model; `tabPopular` swaps in `modelo1` right after construction.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] {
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

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 970, Short.MAX_VALUE)
                        .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addContainerGap(12, Short.MAX_VALUE)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 147, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );

        // `jPanel2` holds the scrolling table; the three total labels sit just below it at y =
        // 290.
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 990, 170));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 290, -1, -1));

        lbTotsaldo.setBackground(new java.awt.Color(153, 153, 255));
        lbTotsaldo.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotsaldo.setOpaque(true);
        getContentPane().add(lbTotsaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 290, 140, 20));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnSalirActionPerformed(evt);
                }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                        btnSalirKeyPressed(evt);
                }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 320, 140, 30));

        jLabel4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(0, 0, 153));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("DETALLE DE RESERVAS REALIZADAS");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 600, 10));

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                } catch (Exception e) {
                }
                txtFechainicial.setHorizontalAlignment(SwingConstants.CENTER);
      txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
          public void keyPressed(java.awt.event.KeyEvent evt) {
            txtFechainicialKeyPressed(evt);
          }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 123, -1));

        txtFechafinal.setHorizontalAlignment(SwingConstants.CENTER);
      txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
          public void keyPressed(java.awt.event.KeyEvent evt) {
            txtFechafinalKeyPressed(evt);
          }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 119, -1));

        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 10));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, -1, -1));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnBuscarActionPerformed(evt);
                }
        });
      btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
          public void keyPressed(java.awt.event.KeyEvent evt) {
            btnBuscarKeyPressed(evt);
          }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, -1, -1));

        btnImprimir.setText("F4  IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnImprimirActionPerformed(evt);
                }
        });
        btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                        btnImprimirKeyPressed(evt);
                }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 30, 110, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These default items are replaced by `cmbMoneda()`, which reorders them from the
        // configuration.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                        cmbMonedaKeyPressed(evt);
                }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 30, 105, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, 860, 60));

        lbTotentrega.setBackground(new java.awt.Color(153, 153, 255));
        lbTotentrega.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotentrega.setOpaque(true);
        getContentPane().add(lbTotentrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 290, 140, 20));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("SALDO");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 290, -1, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("ENTREGADO");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 290, -1, -1));

        lbTotal.setBackground(new java.awt.Color(153, 153, 255));
        lbTotal.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 290, 140, 20));

        // Centres the fixed 1026×430 dialog: on a 1920×1080 screen x = (1920−1026)/2 = 447 and y =
        // (1080−430)/2 = 325.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1026)/2, (screenSize.height-430)/2, 1026, 430);
    }

    /**
     * Enter moves focus from the start date to the end date, then to the currency list and then to
     * the search button. Each handler also passes the key on to `botonGen`, so F3, F4, F11 and
     * Escape work from any focused field.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
                if(evt.getKeyCode() == KeyEvent.VK_ENTER ){
                        txtFechafinal.requestFocus();
                }
                 botonGen(evt);
    }

     private void txtFechafinalKeyPressed(KeyEvent evt) {
                if(evt.getKeyCode() == KeyEvent.VK_ENTER ){
                        cmbMoneda.requestFocus();
                }
                 botonGen(evt);
    }

     private void cmbMonedaKeyPressed(KeyEvent evt) {
                if(evt.getKeyCode() == KeyEvent.VK_ENTER ){
                        btnBuscar.requestFocus();
                }
                 botonGen(evt);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busReservas();
    }

    /**
     * Enter on the focused button triggers the same action as a mouse click, then function keys
     * are checked as usual.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
                 if(evt.getKeyCode() == KeyEvent.VK_ENTER ){
                        btnBuscar.doClick();
                }
                 botonGen(evt);
    }

    private void btnImprimirKeyPressed(KeyEvent evt) {
                if(evt.getKeyCode() == KeyEvent.VK_ENTER ){
                        btnImprimir.doClick();
                }
                 botonGen(evt);
    }

     /**
      * The table takes no Enter action of its own; it only forwards function keys.
      */
     private void tabla1KeyPressed(KeyEvent evt) {
                 botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
                 if(evt.getKeyCode() == KeyEvent.VK_ENTER ){
                        btnSalir.doClick();
                }
                 botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Selects the first item, which after `cmbMoneda()` is the configured base currency, so totals
     * start unconverted by choice of index 0.
     */
    private void formWindowOpened(WindowEvent evt) {
        cmbMoneda.setSelectedIndex(0);
    }

    /**
     * The guard keeps the report from running before a search has produced rows; the list and
     * totals come from the last search, the dates from the fields now.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
        if(modelo1.getRowCount()>0){
            runReport(lis,txtFechainicial.getText(),txtFechafinal.getText(),total,totsaldo,totentregado);
        }
    }
	  
	/**
	 * Standalone launch on the event thread; closing this dialog ends the JVM.
	 */
	public static void main(String args[]) {
		
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				FormConReservas dialog = new FormConReservas(new javax.swing.JFrame(), true);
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
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	private JLabel lbTotal;
	private JLabel lbTotentrega;
	private JLabel lbTotsaldo;
	private JTable tabla1;
	private JFormattedTextField txtFechafinal;
	private JFormattedTextField txtFechainicial;

     /**
      * Backing model for `tabla1`, cleared and filled by `busReservas` and checked for rows before
      * printing.
      */
     private TableModel modelo1= new TableModel();
     private utGen ut= new utGen ();
     /**
      * Sums of the raw database amounts over the last search, reset at each search; currency
      * conversion is applied only when they are shown in the labels.
      */
     private double totsaldo,totentregado,total;
     /**
      * Set by `Login`.
      */
     private int usuario=0;
     /**
      * Read once when the dialog is created; its `pc_moneda` value decides the currency order in
      * the combo.
      */
     private PanControlVO conf = DAOPanControl.busca();
     /**
      * Rows of the last search in table order, each a nine-element array; it is null until the
      * first search, and in this code rows reach the table only in `busReservas` after the list is
      * assigned.
      */
     private List<String[]> lis;

      /**
       * Attaches `modelo1` to the table and sets the nine headers, whose order matches the `dat`
       * indices in `busReservas` and the report field mapping in `runReport`.
       */
      private void tabPopular (){
        tabla1.setModel(modelo1);
        String col[]= new String[9];
        col[0]="NRO. RES.";
        col[1]="FECHA LLEGADA";
        col[2]="FECHA SALIDA";
        col[3]="REALIZADO POR";
        col[4]="TELEFONO";
        col[5]="NRO. HAB.";
        col[6]="TOTAL";
        col[7]="ENTREGADO";
        col[8]="SALDO";

        modelo1.setDataVector(null, col);
        // Widths are set after the header change, since a structure change lets the table rebuild
        // its columns and drop earlier widths.
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(50);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(7).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(8).setPreferredWidth(80);
    }

    /**
     * Each search starts from zero totals and a new list, so repeated searches never add onto the
     * previous ones.
     */
    private void busReservas (){
            totsaldo=0;
            totentregado=0;
            total=0;
            lis = new ArrayList<String[]>();
            
            // Rows are removed from last to first so the indexes still to be removed do not shift;
            // with 3 rows it removes 2, 1 then 0.
            for(int i=modelo1.getRowCount()-1;i>=0;i--){
                modelo1.removeRow(i);
            }

            try {
                Connection con = null;
                con = Conexion.conectar ();
                // Both the stored check-in day and the two parameters are parsed as dd/MM/yyyy, so
                // the range compares real dates rather than text, and BETWEEN includes both end
                // days. The left join keeps reservations with no matching client, and only rows
                // with `res_estado` 0 are returned, ordered by check-in day.
                String sql= "select * from reservas left join clientes "
                           + "on cli_cedula = res_clienteencargado where to_timestamp(res_diaingreso, 'dd/MM/yyyy') between "
                    + "to_timestamp(?, 'dd/MM/yyyy') and to_timestamp(?, 'dd/MM/yyyy') "
                    + "and res_estado =0 order by to_timestamp(res_diaingreso, 'dd/MM/yyyy')";
                     PreparedStatement ps = con.prepareStatement(sql);
                     // The parameters are bound as masked text, so the fields must hold complete
                     // dd/MM/yyyy values for the timestamp parsing to succeed.
                     ps.setString(1, txtFechainicial.getText());
                     ps.setString(2, txtFechafinal.getText());
                     ResultSet rs = ps.executeQuery();
                     System.out.println(sql);
              
                    while (rs.next()){
                        String dat[]= new String[9];
                        dat[0]= String.valueOf(rs.getInt("res_codigo"));
                        // Day and time are joined with a space into one display column.
                        dat[1]=ut.trim(rs.getString("res_diaingreso"))+" "+ut.trim(rs.getString("res_horaingreso"));
                        dat[2]=ut.trim(rs.getString("res_diasalida"))+" "+ut.trim(rs.getString("res_horasalida"));
                        dat[3]=ut.trim(rs.getString("cli_nombre"))+" "+ut.trim(rs.getString("cli_apelli"));
                        dat[4]=ut.trim(rs.getString("cli_tel"));
                        dat[5]=rs.getString("res_habitacion");
                        dat[6]=ut.cambDecimal(rs.getDouble("res_total"));
                        dat[7]=ut.cambDecimal(rs.getDouble("res_entregado"));
                        // Balance per row is total minus delivered: a total of 150000 with 50000
                        // delivered shows 100000 after formatting.
                        dat[8]=ut.cambDecimal(rs.getDouble("res_total")-rs.getDouble("res_entregado"));
                        modelo1.addRow(dat);
                         lis.add(dat);
                        // Totals are summed from the raw doubles, not from the formatted strings;
                        // left-to-right evaluation makes this the same as adding the row balance.
                        totsaldo= totsaldo + rs.getDouble("res_total")-rs.getDouble("res_entregado");
                        totentregado+= rs.getDouble("res_entregado");
                        total+= rs.getDouble("res_total");
                        
                    }
                    if (con != null){
                        con.close();
                    }
                    if (ps != null){
                        ps.close();
                    }
                    if (rs != null){
                        rs.close();
                    }
                    
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error al buscar reservas!!!!");
                e.printStackTrace();
            }
            // Each total goes through `ut.aCambio` with the combo's selected position and is then
            // formatted; table rows and the report parameters keep the unconverted amounts.
            lbTotsaldo.setText(ut.cambDecimal(ut.aCambio(totsaldo, cmbMoneda.getSelectedIndex())));
            lbTotentrega.setText(ut.cambDecimal(ut.aCambio(totentregado, cmbMoneda.getSelectedIndex())));
            lbTotal.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
    }

   /**
    * Keeps only the user id; the login flag and the user object are ignored.
    */
   @Override
   public void Login(int usuarios,boolean login, UsuarioVO usua) {
      usuario=usuarios;
   }
   /**
    * Shared function-key dispatcher called from every key handler: F3 searches, F4 prints, and
    * both F11 and Escape close the dialog, all by clicking the matching button so the action
    * handlers run as for a mouse click.
    */
   private void botonGen(KeyEvent e){
        if( e.getKeyCode() == KeyEvent.VK_F11 ){
            btnSalir.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F3 ){
            btnBuscar.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F4 ){
            btnImprimir.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_ESCAPE ){
            btnSalir.doClick();
        }

    }
   /**
    * Rebuilds the five currency items so the configured currency comes first, swapping it into
    * slot 1 and moving the first name into its old slot; with `pc_moneda` 2 the order is REAL,
    * DOLAR, GUARANI, PESO, EURO. A value outside 0–4 matches no branch and leaves every name
    * empty, giving items like "1 - ". The method shares its name with the combo field, which Java
    * allows because methods and fields are looked up separately.
    */
   private void cmbMoneda (){
       try {
           String moneda1="";
           String moneda2="";
           String moneda3="";
           String moneda4="";
           String moneda5="";
           if (conf.getPc_moneda()==0){
               moneda1="GUARANI";
               moneda2="DOLAR";
               moneda3="REAL";
               moneda4="PESO";
               moneda5="EURO";
           }

           if (conf.getPc_moneda()==1){
               moneda1="DOLAR";
               moneda2="GUARANI";
               moneda3="REAL";
               moneda4="PESO";
               moneda5="EURO";
           }
           if (conf.getPc_moneda()==2){
               moneda1="REAL";
               moneda2="DOLAR";
               moneda3="GUARANI";
               moneda4="PESO";
               moneda5="EURO";
           }
           if (conf.getPc_moneda()==3){
               moneda1="PESO";
               moneda2="DOLAR";
               moneda3="REAL";
               moneda4="GUARANI";
               moneda5="EURO";
           }
           if (conf.getPc_moneda()==4){
               moneda1="EURO";
               moneda2="DOLAR";
               moneda3="REAL";
               moneda4="PESO";
               moneda5="GUARANI";
           }
           // Clearing first keeps exactly five items even though the component already had a
           // model.
           cmbMoneda.removeAllItems();
           cmbMoneda.addItem("1 - "+moneda1);
           cmbMoneda.addItem("2 - "+moneda2);
           cmbMoneda.addItem("3 - "+moneda3);
           cmbMoneda.addItem("4 - "+moneda4);
           cmbMoneda.addItem("5 - "+moneda5);
       } catch (Exception e) {
           JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
           e.printStackTrace();
       }
    }

   /**
    * Loads the compiled template from the classpath, passes the range and the three formatted
    * totals as parameters, and feeds the rows through an in-memory data source. A missing template
    * ends the program with status 2, and a load error ends it with status 3.
    */
   public void runReport (List<String[]> lis,String fec1,String fec2, double total,double saldo,double entregado ) {
            try {
                URL master = this.getClass().getResource("/reportes/replistreservas.jasper");
                System.out.println("master " + master);
                if (master == null) {
                System.out.println( "No encuentro el archivo del reporte maestro.");
                System.exit( 2 );
                }

                JasperReport masterReport = null;
                try {
                        masterReport = (JasperReport) JRLoader.loadObject( master );
                }
                catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit( 3 );
                }

                // Parameter keys must match the names declared in the template; the totals arrive
                // already formatted as strings.
                Map parametro = new HashMap();
                parametro.put("total", ut.cambDecimal(total));
                parametro.put("desde", fec1);
                parametro.put("hasta", fec2);
                parametro.put("saldo", ut.cambDecimal(saldo));
                parametro.put("entregado", ut.cambDecimal(entregado));
              
                // Walks the list by position: the cursor starts at −1, so the first `next()` moves
                // to row 0, and with 3 rows it returns true for 0, 1 and 2 and false at 3.
                JRDataSource data = new JRDataSource() {
                        private int inddet = -1;
                            private double totingreso = 0;

                        public boolean next() throws JRException {
                            ++inddet;
                            return (inddet < lis.size());
                        }

                        // Report field names "1" to "8" map to row indexes 0, 1, 3, 4, 5, 6, 7 and
                        // 8, so the departure column (index 2) is not sent. An unknown field name
                        // yields null.
                        public Object getFieldValue(JRField jrf) throws JRException {
                            Object value = null;
                            if ("1".equals(jrf.getName())){
                            value = lis.get(inddet)[0];
                            }

                            if ("2".equals(jrf.getName())){
                              value = lis.get(inddet)[1];
                            }
                            if ("3".equals(jrf.getName())){
                              // The client name is trimmed again, which drops the trailing space
                              // left when the surname part was empty.
                              value = ut.trim(lis.get(inddet)[3]);
                            }
                            if ("4".equals(jrf.getName())){
                              value = lis.get(inddet)[4];
                            }
                            if ("5".equals(jrf.getName())){
                              value = lis.get(inddet)[5];
                            }
                            if ("6".equals(jrf.getName())){
                              value = lis.get(inddet)[6];
                            }
                            if ("7".equals(jrf.getName())){
                              value = lis.get(inddet)[7];
                            }
                             if ("8".equals(jrf.getName())){
                              value = lis.get(inddet)[8];
                            }
                             return value;

                        }
                };

                JasperPrint jasperPrint;
                // Fills the report from the data source and the parameters. The `false` flag means
                // closing the viewer does not exit the application, and excluding it from modality
                // keeps it usable while this modal dialog stays open.
                jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("LISTA DE RESERVAS - NORVANTEX COPYRIGHT");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            }
            catch (Exception j){
                // Report errors are written only to the console; no dialog is shown to the user.
                System.out.println("Mensaje de Error:"+j.getMessage());
                j.printStackTrace();
              }
        }
}
