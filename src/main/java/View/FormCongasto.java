/*
 * Shows a modal dialog that searches non-deleted expense records by date range, user, currency and
 * a text filter on the reason, and can export the results to PDF. The constructor builds the
 * widgets, swaps in the four-column table model, defaults both dates to today and fills the user
 * combo. Login then reloads that combo so the logged-in user is preselected. busGasto builds the
 * SQL from the current filters, refills the table and the shared row list, and updates the guarani
 * and dollar totals. The buttons and the F3/F4/F11/Escape keys, routed through botonGen, drive
 * search, print and close.
 */
package View;

import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.TableModel;
import Util.repgastiList;
import Util.utGen;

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
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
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
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceSeguridad so the caller can pass the logged-in user through Login after
 * construction.
 */
public class FormCongasto extends JDialog implements InterfaceSeguridad{//importante JDialog
  /**
   * Backs tabla1 once tabPopular installs it; busGasto empties and refills it, and the print and
   * double-click handlers check its row count.
   */
  private TableModel modelo1=new TableModel();
  private utGen ut = new utGen();
  private double totgasto;
  private int usuario = 0;
  private UsuarioVO usuvo;
  /**
   * Field initializers run before the constructor body, so this lookup happens each time the
   * dialog is built.
   */
  private PanControlVO conf = DAOPanControl.busca();
  /**
   * Rows from the last search. Each array is the same object added to modelo1, and
   * imprimirReporteGasto passes this list to the report.
   */
  private List<String[]> lis;
  
  public FormCongasto(Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    tabPopular();
    txtFechafinal.setValue(ut.fechaActual());
    txtFechainicial.setValue(ut.fechaActual());
    carUsuario(0);
    if(cmbUsuario.getItemCount()>0)
        cmbUsuario.setSelectedIndex(0);
    tabla1.getTableHeader().setReorderingAllowed(false);//NO PERMITE MOVER LAS CELDAS.
  }
  
  /**
   * Creates and places every widget with absolute coordinates and wires each listener to its
   * handler method.
   */
  private void initComponents() {

    jPanel2 = new JPanel();
    jScrollPane1 = new JScrollPane();
    tabla1 = new JTable();
    btnSalir = new JButton();
    jLabel4 = new JLabel();
    jPanel1 = new JPanel();
    try{
      // The mask admits only digits in dd/MM/yyyy shape. That is the pattern busGasto passes to
      // to_timestamp, so field text can go straight into the query.
      MaskFormatter mascara=new MaskFormatter("##/##/####");     // pone el formato de fecha...
      txtFechainicial = new JFormattedTextField(mascara);
      txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));      
    
      jLabel2 = new JLabel();
      jLabel3 = new JLabel();
      btnBuscar = new JButton();
      cmbMoneda=new JComboBox();
      cmbUsuario=new JComboBox();
      jLabel5 = new JLabel();
      txtMotivo=new JTextFieldHint(new JTextField(),"FILTRAR POR MOTIVO DEL GASTO");
      jLabel6 = new JLabel();
      btnImprimir = new JButton();
      lbTotalds = new JLabel();
      jLabel8 = new JLabel();
      jLabel7 = new JLabel();
      lbTotalgs = new JLabel();
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      addWindowListener(new WindowAdapter() {
        public void windowOpened(WindowEvent evt) {
          formWindowOpened(evt);
        }
      });
      getContentPane().setLayout(new AbsoluteLayout());

      // Placeholder rows and titles only; tabPopular replaces this model in the constructor.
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
      tabla1.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
          tabla1MouseClicked(evt);
        }
      });
      // Each key listener forwards to a handler that ends in botonGen, so the function-key
      // shortcuts work from whichever component has focus.
      tabla1.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent evt) {
          tabla1KeyPressed(evt);
        }
      });
      jScrollPane1.setViewportView(tabla1);

      GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
      jPanel2.setLayout(jPanel2Layout);
      jPanel2Layout.setHorizontalGroup(
        jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
      );
      jPanel2Layout.setVerticalGroup(
        jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
      );

      getContentPane().add(jPanel2, new AbsoluteConstraints(10, 140, 720, 360));

      btnSalir.setText("F11 SALIR");
      btnSalir.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
          btnSalirActionPerformed(evt);
        }
      });
      btnSalir.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent evt) {
          btnSalirKeyPressed(evt);
        }
      });
      getContentPane().add(btnSalir, new AbsoluteConstraints(590, 570, 140, 30));

      jLabel4.setFont(new Font("Arial", Font.BOLD, 12));
      jLabel4.setForeground(new Color(0, 0, 153));
      jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel4.setText("DETALLE DE GASTOS REALIZADOS");
      getContentPane().add(jLabel4, new AbsoluteConstraints(0, 10, 660, 10));

      jPanel1.setLayout(new AbsoluteLayout());
    }catch(Exception e)
    {}

    txtFechainicial.setHorizontalAlignment(JTextField.CENTER);
    txtFechainicial.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
        txtFechainicialKeyPressed(evt);
      }
    });
     
    jPanel1.add(txtFechainicial, new AbsoluteConstraints(0, 30, 119, -1));

    txtFechafinal.setHorizontalAlignment(JTextField.CENTER);
    txtFechafinal.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
        txtFechafinalKeyPressed(evt);
      }
    });
    jPanel1.add(txtFechafinal, new AbsoluteConstraints(130, 30, 119, -1));

    jLabel2.setText("DESDE");
    jPanel1.add(jLabel2, new AbsoluteConstraints(0, 10, 120, 20));

    jLabel3.setText("HASTA");
    jPanel1.add(jLabel3, new AbsoluteConstraints(130, 10, 120, 20));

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
    jPanel1.add(btnBuscar, new AbsoluteConstraints(580, 40, 110, 30));

    cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10));
    // The leading number of each item is the currency code: busGasto splits on " - " and uses that
    // part as g_moneda. Index 0, "TODAS", means no currency filter.
    cmbMoneda.setModel(new DefaultComboBoxModel<String>(new String[] { 
         "0 - TODAS",
         "1 - GUARANI", 
         "2 -  DOLAR", 
         "3 -  REAL", 
         "4 -  PESO ARG.", 
         "5 - EURO" }));
         
    cmbMoneda.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
        cmbMonedaKeyPressed(evt);
      }
    });
    jPanel1.add(cmbMoneda, new AbsoluteConstraints(400, 30, 110, -1));

    cmbUsuario.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
        cmbUsuarioKeyPressed(evt);
      }
    });
    jPanel1.add(cmbUsuario, new AbsoluteConstraints(260, 30, 130, -1));

    jLabel5.setText("USUARIO");
    jPanel1.add(jLabel5, new AbsoluteConstraints(260, 10, 110, -1));

    // Pressing Enter here searches through btnBuscar, and every key release searches again, so the
    // table updates as the user types.
    txtMotivo.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
        txtMotivoKeyPressed(evt);
      }
      public void keyReleased(KeyEvent evt) {
        txtMotivoKeyReleased(evt);
      }
    });
    jPanel1.add(txtMotivo, new AbsoluteConstraints(40, 60, 480, 25));

    jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
    // Loaded from the classpath; getResource returns null if the image is missing, and the
    // ImageIcon constructor would then fail.
    jLabel6.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
    jPanel1.add(jLabel6, new AbsoluteConstraints(0, 60, 40, 25));

    getContentPane().add(jPanel1, new AbsoluteConstraints(10, 30, 710, 110));

    btnImprimir.setLabel("F4  IMPRIMIR");
    btnImprimir.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        btnImprimirActionPerformed(evt);
      }
    });
    btnImprimir.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
        btnImprimirKeyPressed(evt);
      }
    });
    getContentPane().add(btnImprimir, new AbsoluteConstraints(460, 570, 110, 30));

    lbTotalds.setBackground(new Color(153, 153, 255));
    lbTotalds.setFont(new Font("Ubuntu", Font.BOLD, 18));
    lbTotalds.setHorizontalAlignment(SwingConstants.RIGHT);
    lbTotalds.setOpaque(true);
    getContentPane().add(lbTotalds, new AbsoluteConstraints(500, 530, 230, 30));

    jLabel8.setFont(new Font("Ubuntu", Font.BOLD, 12));
    jLabel8.setText("TOTAL MONTO EN  DOLARES ");
    getContentPane().add(jLabel8, new AbsoluteConstraints(500, 500, 230, 30));

    jLabel7.setFont(new Font("Ubuntu", Font.BOLD, 12));
    jLabel7.setText("TOTAL MONTO EN GUARANIES ");
    getContentPane().add(jLabel7, new AbsoluteConstraints(260, 500, 230, 30));

    lbTotalgs.setBackground(new Color(153, 153, 255));
    lbTotalgs.setFont(new Font("Ubuntu", Font.BOLD, 18));
    lbTotalgs.setHorizontalAlignment(SwingConstants.RIGHT);
    lbTotalgs.setOpaque(true);
    getContentPane().add(lbTotalgs, new AbsoluteConstraints(260, 530, 230, 30));

    setSize(new Dimension(759, 642));
    setLocationRelativeTo(null);
  }                       
  
  /**
   * Enter moves focus along the chain start date, end date, currency, search button. The user
   * combo and reason field are not in that chain.
   */
  private void txtFechainicialKeyPressed(KeyEvent evt) {                                         
     if (evt.getKeyCode() == KeyEvent.VK_ENTER){
         txtFechafinal.requestFocus();
     }
     botonGen(evt);
  }                                        

  private void txtFechafinalKeyPressed(KeyEvent evt) {                                         
    if (evt.getKeyCode() == KeyEvent.VK_ENTER){
        cmbMoneda.requestFocus();
    }
    botonGen(evt);
  }                                        

  private void cmbMonedaKeyPressed(KeyEvent evt) {                                         
      if (evt.getKeyCode() == KeyEvent.VK_ENTER){
      btnBuscar.requestFocus();
     }
      botonGen(evt);
  }                                        

  private void btnBuscarActionPerformed(ActionEvent evt) {                                                               
      busGasto();
  }                                        

  /**
   * Enter on a focused button activates it through doClick, the same as a mouse click; the other
   * button handlers do the same.
   */
  private void btnBuscarKeyPressed(KeyEvent evt) {                                       
    if (evt.getKeyCode() == KeyEvent.VK_ENTER)
    {
        btnBuscar.doClick();
    }
    botonGen(evt);
  }                                      

  private void btnImprimirKeyPressed(KeyEvent evt) {                                       
      if (evt.getKeyCode() == KeyEvent.VK_ENTER)
    {
        btnImprimir.doClick();
    }
      botonGen(evt);
  }                                      

  private void tabla1KeyPressed(KeyEvent evt) {
      botonGen(evt);
  }                                   

  private void btnSalirKeyPressed(KeyEvent evt) {                                    
      if (evt.getKeyCode() == KeyEvent.VK_ENTER)
    {
        btnSalir.doClick();
    }
      botonGen(evt);
  }                                   

  /**
   * Runs for the F11/Escape shortcuts too, since botonGen clicks this button.
   */
  private void btnSalirActionPerformed(ActionEvent evt) {                                         
     dispose();
  }                                        

  /**
   * Resets the currency filter to "0 - TODAS" each time the window opens, whatever selection it
   * had before.
   */
  private void formWindowOpened(WindowEvent evt) {                                  
     cmbMoneda.setSelectedIndex(0);
  }                                 

  /**
   * Exports only when the last search returned at least one row; an empty table does nothing.
   */
  private void btnImprimirActionPerformed(ActionEvent evt) {                                            
    if(this.modelo1.getRowCount()>0)
    {
        imprimirGastoEnPdF();
    }
  }                                           

  /**
   * Only the shared shortcuts apply here; Enter does not move focus or search.
   */
  private void cmbUsuarioKeyPressed(KeyEvent evt) {                                      
     if (evt.getKeyCode() == KeyEvent.VK_ENTER)
    {
        
    }
     botonGen(evt);
  }                                     

  /**
   * A double-click takes column 0, the expense number, from the selected row. It opens the expense
   * form for the current user, loads that record through the static pasarDatos before show, and
   * waits while the modal form is open.
   */
  private void tabla1MouseClicked(MouseEvent evt) {                                        
     if(evt.getClickCount()==2){
         if(this.modelo1.getRowCount()>0)
      {
         String numventa  = this.tabla1.getValueAt(this.tabla1.getSelectedRow(),0).toString();
         FormGasto g = new FormGasto(null, true);
         g.Login(usuario, true,null);
         FormGasto.pasarDatos(numventa);
         g.show();
       }
     }
  }                                       

  private void txtMotivoKeyPressed(KeyEvent evt) {                                     
      if (evt.getKeyCode() == KeyEvent.VK_ENTER)
      {
            btnBuscar.doClick();
      }
      botonGen(evt);
  }                                    

  /**
   * Runs the full query on every key release, including arrow and function keys.
   */
  private void txtMotivoKeyReleased(KeyEvent evt) {                                      
      busGasto();
  }                                     
  
  /**
   * Opens the dialog on its own with a throwaway parent frame; Login is never called, so usuario
   * stays 0. Closing the window ends the JVM.
   */
  public static void main (String[] args){
    EventQueue.invokeLater(new Runnable() {
      public void run() {
        FormCongasto dialog = new FormCongasto(new JFrame(), true);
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
   * Sets the four column titles and widths and installs RenderGenerico for every Object-typed
   * cell.
   */
  private void tabPopular(){
        this.tabla1.setModel(this.modelo1);
        String[] col = new String[4];
        col[0] = "GASTO";
        col[1] = "FECHA";
        col[2] = "MOTIVO";
        col[3] = "MONTO";
        this.modelo1.setDataVector(null, col);
        this.tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
        this.tabla1.getColumnModel().getColumn(1).setPreferredWidth(90);
        this.tabla1.getColumnModel().getColumn(2).setPreferredWidth(400);
        this.tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla1.setDefaultRenderer(Object.class, new RenderGenerico());
    }

  /**
   * Rebuilds the results from the current filters. The SQL starts with the non-deleted condition,
   * and each active filter adds an "and" clause. The date range is applied every time, and its
   * between bounds include both end dates.
   */
  private void busGasto()
  {
      double totgastogs = 0.0;
      double totgastousd = 0.0;
      this.totgasto = 0.0;
      this.lis = new ArrayList<String[]>();
      // Removes rows from last to first, so each removal leaves the lower indices unchanged.
      for (int i=this.modelo1.getRowCount()-1;i>=0;i--) this.modelo1.removeRow(i);
      String sql = " select g_nro,trim(g_fecha)g_fecha,trim(g_fechacarga)g_fechacarga,trim(g_numfactura)g_numfactura, g_moneda,g_monto,g_usuario,trim(g_motivo)g_motivo,trim(g_caja)g_caja,g_tipgasto,g_valor, tg_codigo,trim(tg_descripcion)tg_descripcion, g_ingresoencaja from gasto left join tip_gasto on tg_codigo = g_tipgasto where g_borrado=0 ";
      if (cmbUsuario.getItemCount()>0 && cmbUsuario.getSelectedIndex()>0)
      {
         String[] t = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
         sql +=  " and g_usuario ="+t[0];  
      }  
        
      if(cmbMoneda.getSelectedIndex()>0) // SI HAY ALGUNA MONEDA ESPECIFICA SE COLOCA EN LA CONDICION
      {
            // An item such as "2 -  DOLAR" splits on " - " into "2" and " DOLAR"; only the code in
            // temp[0] is used.
            String mone = (String)cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
            String[] temp = new String[2];
            temp = mone.split(" - ");
            sql = sql.concat(" and g_moneda = "+temp[0]); // AGREGANDO A LA CONDICION LA MONEDA...
      }
      // Any typed text turns on the reason filter. The text is trimmed, uppercased and matched
      // anywhere with case-insensitive ilike.
      if (this.txtMotivo.getText().length()>0)
      {
          // comillas simples duplicadas para no romper el literal SQL
          sql+= " and g_motivo ilike '%"+this.txtMotivo.getText().trim().toUpperCase().replace("'", "''")+"%'";
      }
      
      sql = sql.concat(" and to_timestamp(g_fecha,'dd/MM/yyyy') between to_timestamp('"+this.txtFechainicial.getText()+"','dd/MM/yyyy') and to_timestamp('"+this.txtFechafinal.getText()+"','dd/MM/yyyy')");
      // Each record becomes one string array. The same array goes into the table model and into
      // lis, so the report sees exactly the displayed rows.
      List<GastoVO> lisgasto = DAOGasto.lis_gastoSQL2(sql);
      for(int i = 0; i<lisgasto.size();i++)
      {
          GastoVO gasto = lisgasto.get(i);
          String[] dat = new String[4];
          dat[0] = String.valueOf(gasto.getCodigo());
          dat[1] = gasto.getFecha();
          dat[2] = gasto.getMotivo();
          dat[3] = ut.cambDecimal(gasto.getMonto());
          this.modelo1.addRow(dat);
          lis.add(dat);
          // Only currency 1 adds to the guarani total and currency 2 to the dollar total. Rows in
          // the other currencies are listed but counted in neither; for example, a 100 currency-3
          // row and a 50 currency-2 row give 0 and 50.
          if (gasto.getMoneda()==1)
          {
              dat[3] = ut.cambDecimal(gasto.getMonto());
              totgastogs+= gasto.getMonto();
          }
          else if (gasto.getMoneda()==2)
          {
              dat[3] = ut.cambDecimal(gasto.getMonto());
              totgastousd+= gasto.getMonto();
          }
      }
     lbTotalgs.setText(ut.cambDecimal(totgastogs));
     lbTotalds.setText(ut.cambDecimal(totgastousd));
  }
  
   @Override
  public void Login(int usuarios,boolean login, UsuarioVO usua) {
      usuario = usuarios;
      usuvo = usua;
      carUsuario(usuario);
      if (usuario == 1989) carUsuario(0);
      if (usuario == 16) carUsuario(0);
      if (usuario == 1) carUsuario(0);
  }
  
  /**
   * Shared by the key handlers: F11 and Escape both close, F3 searches and F4 prints, each by
   * clicking the matching button. Several checks can run for one event, but a key code matches at
   * most one.
   */
  private void botonGen(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_F11)
        {        
             btnSalir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F3)
        {        
             this.btnBuscar.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F4)
        {        
             this.btnImprimir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
             btnSalir.doClick();
        }
    }
  
  private void carUsuario(int codigo){
      System.err.println("codigo : "+codigo);
      this.cmbUsuario.removeAllItems();
      cmbUsuario.addItem("TODOS");
      int index = 0;
      try
      {
           Connection con =Conexion.conectar();
           String sql = "select us_nro,trim(us_nombre)us_nombre from usuario where us_borrado = 0 order by us_nro";
           ResultSet rs = con.prepareStatement(sql).executeQuery();
           int i = 1;
           while(rs.next()){
               cmbUsuario.addItem(ut.trim(rs.getString("us_nro") + " - " + ut.trim(rs.getString("us_nombre"))));
               if (codigo!=0)
               {
                   if (codigo == rs.getInt("us_nro"))
                   {
                       index=i;
                       System.err.println("print : "+index);
                   }
                   
               }
               i++;
           }
           cmbUsuario.setSelectedIndex(index);
           rs.close();
           con.close();
          }catch (Exception ex)
          {
              JOptionPane.showMessageDialog(null,"Error al buscar usuarios .!");
               ex.printStackTrace();
          }
  }

  private void imprimirReporteGasto(){
       repgastiList r = new repgastiList();
       // For "0 - TODAS" mn[1] is "TODAS"; for "2 -  DOLAR" it is " DOLAR", with the extra leading
       // space kept.
       String[] mn = cmbMoneda.getItemAt( cmbMoneda.getSelectedIndex()).toString().split(" - ");
                          
       String[] dat = new String[4];
       dat[0] = "TODOS"; // OPERADOR CORRESPONDE
       dat[1] = mn[1]; // MONEDA A FILTRAR
       String impre = "";
       try
           {
                Connection con = Conexion.conectar();
                String sql = "select us_login as log from usuario where us_nro="+usuario;
                System.out.println(sql);
                ResultSet rs = con.prepareStatement(sql).executeQuery();
                // If no user row matches usuario, for example 0 when Login was never called, impre
                // stays empty and both login entries are blank.
                while(rs.next())
                {
                    impre = rs.getString("log");
                }
                rs.close();
                con.close();
           }catch (Exception ex){
               JOptionPane.showMessageDialog(null,"Error al buscar usuarios .!");
                ex.printStackTrace();
           }
       dat[2] = impre; //USUARIO LOGUEADO 
       dat[3] = impre;
       r.runReport(lis, this.txtFechainicial.getText(),this.txtFechafinal.getText(),this.totgasto, dat);
  }
  
  /**
   * Builds a header of title, date range, selected user and selected currency, one per line. It
   * then passes the header and the table as shown on screen to exportarTablaAPDF, with this dialog
   * as parent.
   */
  private void imprimirGastoEnPdF(){
      String texto = "";

    // Agregar encabezado
    texto += ut.trim(jLabel4.getText()) + "\n";
    texto += "DESDE: "+ ut.trim(txtFechainicial.getText()) +" HASTA:  "+ ut.trim(txtFechafinal.getText()) + "\n";
    texto += "USUARIO: "+ut.trim(cmbUsuario.getSelectedItem().toString())+ "\n";
    texto += "MONEDA: "+ut.trim(cmbMoneda.getSelectedItem().toString());

    ut.exportarTablaAPDF(this.tabla1, this, texto);
    }
  
  // Variables declaration - do not modify                     
    private JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    /**
     * Raw combo whose items follow the "code - name" form that busGasto and imprimirReporteGasto
     * split apart.
     */
    private JComboBox cmbMoneda;
    private JComboBox cmbUsuario;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lbTotalds;
    private JLabel lbTotalgs;
    private JTable tabla1;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    /**
     * Declared as JTextField but holds a JTextFieldHint, so that class must extend JTextField;
     * busGasto reads its text through getText.
     */
    private JTextField txtMotivo;
    // End of variables declaration                   
}
