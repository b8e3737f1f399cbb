/*
 * Dialog that lists cash movements of the entrasalecompra table between two chosen dates, with an
 * optional description filter, a running balance per row and the final balance shown in
 * txtGuarani. busGasto is the hub: the search button, F3, the filter field, the window opening and
 * every edit rerun it, and each run rebuilds both the table model and lisImp, which the print
 * button hands to the report. F1 and F2 on a table row open modal dialogs to change the amount or
 * description of that row, and ANULAR marks the selected row as deleted; each writes straight to
 * the database and then clicks the search button to refresh. The user code is kept in the static
 * usuario, which Login sets; carCabecera and carCabecera2 read it, and the table needs the user
 * only through carUsuario.
 */
package formularios.CompraVehiculo;

import Controler.DAOCajchica;
import Controler.DAOCajchica1;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Model.CajchicaVO;
import Model.DetcajchicaVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FIngresoMontoCuota;

import com.toedter.calendar.JDateChooser;

import formularios.CambioDescEntraSale;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Swing dialog that also takes the login callback of InterfaceSeguridad; the caller is expected to
 * call Login so usuario holds the current user before the header methods run.
 */
public class FormEntraSaleCompras extends JDialog implements InterfaceSeguridad {

    /**
     * Static detail lines for carCabecera; each element gets the new header code written into it
     * before insertion, so the list is shared by all instances and changed in place.
     */
    public static java.util.List<DetcajchicaVO> liscajchica = new java.util.ArrayList();
    /**
     * Static detail lines that carCabecera2 stamps with its header code and inserts through
     * DAOCajchica1.
     */
    public static java.util.List<DetcajchicaVO> liscajchicachapa = new java.util.ArrayList();
    public static java.util.List<String[]> lissCHAPA = new java.util.ArrayList();
    public static java.util.List<String[]> lissCAJA = new java.util.ArrayList();

    /**
     * Order matters: initComponents creates the widgets, tabPopular swaps the placeholder model
     * for modelo1 with six columns, and both dates start at today. Column reordering is disabled
     * because the key handlers read cells by fixed index (0 code, 2 description, 3 income, 4
     * expense).
     */
    public FormEntraSaleCompras(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtFechafinal.setDate(new Date());
        this.txtFechainicial.setDate(new Date());
        tabla1.getTableHeader().setReorderingAllowed(false);
    }

    private void initComponents() {
        jLabel6 = new JLabel();
        txtCerrar = new JButton();
        jLabel9 = new JLabel();
        txtDolar = new JLabel();
        jButton4 = new JButton();
        jPanel1 = new JPanel();
        btnBuscar = new JButton();
        jLabel4 = new JLabel();
        // Both choosers use the dd/MM/yyyy pattern, the same text format that the SQL queries pass
        // to to_date.
        txtFechainicial = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtFechafinal = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel8 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        txtDetalle = new JTextField();
        jLabel10 = new JLabel();
        jLabel1 = new JLabel();
        txtGuarani = new JLabel();
        btnSalir = new JButton();
        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jButton2 = new JButton();
        jLabel3 = new JLabel();
        jButton5 = new JButton();

        jLabel6.setText("jLabel6");

        txtCerrar.setText("Cerrar y cargar dia: ");
        txtCerrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCerrarActionPerformed(evt);
            }
        });

        jLabel9.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel9.setText("TOTAL SALDO DOLAR:");

        txtDolar.setBackground(new Color(153, 153, 255));
        txtDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtDolar.setOpaque(true);

        jButton4.setText("jButton4");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new AbsoluteLayout());

        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); 
        btnBuscar.setText("BUSCAR");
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
        jPanel1.add(btnBuscar, new AbsoluteConstraints(600, 10, 190, 40));

        jLabel4.setText("DESDE");
        jPanel1.add(jLabel4, new AbsoluteConstraints(10, 10, -1, 10));
        jPanel1.add(this.txtFechainicial, new AbsoluteConstraints(10, 30, 120, -1));
        this.txtFechainicial.setDate(new Date());
        ((JTextField)this.txtFechainicial.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() { public void keyPressed(KeyEvent e) { if(e.getKeyChar()=='\n')
        { txtFechafinal.getDateEditor().getUiComponent().requestFocus(); }
        // Enter in the start date editor moves focus to the end date; every key pressed there also
        // goes through botonGen, so F3, F11 and Escape work while typing a date.
        botonGen(e); } });
        jPanel1.add(this.txtFechafinal, new AbsoluteConstraints(150, 30, 120, -1));
        this.txtFechafinal.setDate(new Date());
        ((JTextField)this.txtFechafinal.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() { public void keyPressed(KeyEvent e) { if(e.getKeyChar()=='\n')
        { txtCerrar.setText("Cerrar y cargar dia: " + new SimpleDateFormat("dd/MM/yyyy").format(txtFechafinal.getDate()) );  }
        // Enter in the end date editor rewrites the txtCerrar label with the chosen end date; as
        // with the start date, every key is also passed to botonGen.
        botonGen(e); } });

        jLabel8.setText("HASTA");
        jPanel1.add(jLabel8, new AbsoluteConstraints(153, 10, 40, -1));

        // Placeholder four-column model; the constructor replaces it with modelo1 in tabPopular
        // right after initComponents returns.
        tabla1.setModel(new DefaultTableModel(
            new Object[][] { {null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null} },
            new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }
        ));
        tabla1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        // The table sits below the date and filter row inside the absolute-layout panel, at a
        // fixed 790 by 450 size.
        jPanel1.add(jScrollPane1, new AbsoluteConstraints(0, 90, 790, 450));

        txtDetalle.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtDetalleKeyTyped(evt);
            }
        });
        jPanel1.add(txtDetalle, new AbsoluteConstraints(280, 30, 310, -1));

        jLabel10.setText("FILTRO DESCRIPCION");
        jPanel1.add(jLabel10, new AbsoluteConstraints(283, 10, 310, -1));

        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel1.setText("TOTAL SALDO GUARANI:");

        txtGuarani.setBackground(new Color(153, 153, 255));
        txtGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGuarani.setOpaque(true);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); 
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

        jLabel2.setFont(new Font("Arial", Font.BOLD, 12));
        jLabel2.setForeground(new Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("DETALLE DE ENTRADA Y SALIDA - EFECTIVO CAJA COMPRAS");

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/Pin-red.png"))); 
        jButton1.setText("SALIDA DINERO");
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton3.setIcon(new ImageIcon(getClass().getResource("/graficos/Pin-green.png"))); 
        jButton3.setText("ENTRADA DINERO");
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton2.setText("ANULAR");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel3.setForeground(new Color(255, 0, 0));
        jLabel3.setText("F1 CAMBIA MONTO    -- F2 CAMBIA DESCRIPCION");

        jButton5.setText("IMPRIMIR");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        // The outer GroupLayout stacks the title, then jPanel1 (dates, filter, search button and
        // table), then the row with the key hint and the guarani total, then the action buttons.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addGap(30, 30, 30).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 790, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addGap(20, 20, 20).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(layout.createSequentialGroup().addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 485, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel1).addGap(6, 6, 6).addComponent(txtGuarani, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)).addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 800, GroupLayout.PREFERRED_SIZE)))).addGap(0, 24, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE).addComponent(txtGuarani, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE).addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(btnSalir, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE).addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE).addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE).addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)).addGap(43, 43, 43)));

        setSize(new Dimension(860, 715));
        setLocationRelativeTo(null);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
         busGasto();
    }

    /**
     * Enter on the focused search button acts like a click; other keys fall through to the shared
     * shortcuts.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    /**
     * F1 opens FIngresoMontoCuota modally, so show blocks until it closes and f.monto can be read
     * right after. A positive amount replaces whichever side of the selected row is nonzero: a row
     * showing INGRESO 50.000 and EGRESO 0 given 60000 gets only es_debito set to 60000. The income
     * and expense texts in columns 3 and 4 are parsed back to numbers with cambNumero.
     */
    private void tabla1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1 ) {

            FIngresoMontoCuota f = new FIngresoMontoCuota(this,true);
            f.show();
            if(f.monto > 0 ){
                String codigo = tabla1.getValueAt(tabla1.getSelectedRow(),0).toString();
                double debito = ut.cambNumero(tabla1.getValueAt(tabla1.getSelectedRow(),3).toString());
                double credito = ut.cambNumero(tabla1.getValueAt(tabla1.getSelectedRow(),4).toString());
                if(debito>0) {
                    String anular  = "UPDATE entrasalecompra SET es_debito="+f.monto+" WHERE es_id="+codigo;
                    ut.executeSQL(anular);

                }
                if(credito>0) {
                    String anular  = "UPDATE entrasalecompra SET es_credito="+f.monto+" WHERE es_id="+codigo;
                    ut.executeSQL(anular);
                }
            // The search reruns only when an amount above zero was entered, so the new balance is
            // recomputed from the database.
            btnBuscar.doClick();
            }
        }
        // F2 pre-fills the description dialog with column 2 of the selected row; here f.monto is
        // the edited text, and an empty result leaves the row unchanged.
        if (evt.getKeyCode() == KeyEvent.VK_F2 ) {
            
            CambioDescEntraSale f = new CambioDescEntraSale(this,true);
            String detalle = tabla1.getValueAt(tabla1.getSelectedRow(), 2).toString();            
            f.txtMonto.setText(detalle);
            f.show();
            if(f.monto.length()>0){
                String codigo = tabla1.getValueAt(tabla1.getSelectedRow(),0).toString();
                // quotes and backslashes escaped so the text stays inside the SQL literal
                String anular  = "UPDATE entrasalecompra SET es_descripcion="+textoLiteral(f.monto)+" WHERE es_id="+codigo;
                ut.executeSQL(anular);
                btnBuscar.doClick();
            }
        }
        // Every key on the table also reaches the shared shortcut handler, so F3 searches and F11
        // or Escape close from the table.
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * Closes only this dialog; DISPOSE_ON_CLOSE is set in initComponents.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }
    /**
     * Runs once when the dialog first shows: focus goes to the start date, the control-panel data
     * is read again, and the first search loads today's rows.
     */
    private void formWindowOpened(WindowEvent evt) {
        txtFechainicial.getDateEditor().getUiComponent().requestFocus();
        DAOPanControl.busca();
        carUsuario(usuario);
        busGasto();
    }                                        

    private void txtCerrarActionPerformed(ActionEvent evt) {                                          
    }
    /**
     * The date choosers, search button and txtCerrar are static, so each new dialog overwrites
     * them in initComponents and they refer to the most recently built instance.
     */
    public static JDateChooser txtFechainicial;
    public static JDateChooser txtFechafinal;
    public static JButton btnBuscar;
    private JButton btnSalir;
    public static javax.swing.JButton txtCerrar;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable tabla1;
    private JTextField txtDetalle;
    private JLabel txtDolar;
    private JLabel txtGuarani;

    /**
     * pasarDatos is static and is called before the modal show, so the entry dialog already holds
     * its mode when it opens; this button passes 2 and the entry button passes 1.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {                                         
        EntradaosalidaCompra dialog = new EntradaosalidaCompra(null, true);
        EntradaosalidaCompra.pasarDatos(2);
        dialog.show();
    }                                        

    /**
     * Same as the salida button but passes 1 before showing the dialog.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        EntradaosalidaCompra dialog = new EntradaosalidaCompra(null, true);
        EntradaosalidaCompra.pasarDatos(1);
        dialog.show();
    }                                        

    /**
     * Anulling is a soft delete: es_borrado becomes 1, and both busGasto and montoSaldo filter on
     * es_borrado = 0, so the row leaves the list and the previous balance. Nothing is written
     * unless the confirmation returns RET_OK.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            String codigo = tabla1.getValueAt(tabla1.getSelectedRow(),0).toString();
            String anular  = "UPDATE entrasalecompra SET es_borrado=1 WHERE es_id="+codigo;
            System.out.println(anular);
            ut.executeSQL(anular);
            btnBuscar.doClick();
        }
    }                                        

    /**
     * The search reruns on every typed key. It is queued to run after the key just pressed is in
     * the field text.
     */
    private void txtDetalleKeyTyped(KeyEvent evt) {                                    
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                busGasto();
            }
        });
    }                                   

    /**
     * Prints whatever lisImp holds from the last busGasto run, so the report matches the filter
     * and date range on screen.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {                                         
             reportCobrador r = new reportCobrador();
             r.reporteListadoEntraSaleCompras(lisImp);
    }
    
     /**
      * Creates a cash header whose code is DAOCajchica.ultCod() + 1 (last code 41 gives 42), with
      * PC name, current date and hour, the given total as both total and accumulated total,
      * cerrado 0, the user's login as responsible and the deposit from conf. Detail lines are
      * inserted only when the header insert returns true, each first stamped with the header code.
      */
     private void carCabecera(double total) {
       CajchicaVO cajchica = new CajchicaVO();
        cajchica.setCodigo(DAOCajchica.ultCod() + 1);
        cajchica.setCaja(ut.nombrePC());
        cajchica.setFecha(ut.fechaActual());
        cajchica.setHora(ut.getHora());
        cajchica.setTotal(total);
        cajchica.setTotacomulado(total);
        cajchica.setUsuario(usuario);
        cajchica.setCerrado(0);
         cajchica.setObservacion("INICIO DE CAJA AUTOMATICO");
        UsuarioVO usua = DAOUsuario.buscaUsuaxcod(usuario);
        cajchica.setResponsable(usua.getLogin());
        cajchica.setCaj_deposito(conf.getPc_deposito());
        if (DAOCajchica.alta(cajchica)) {
            for (DetcajchicaVO sto : liscajchica) {
                sto.setCodigo(cajchica.getCodigo());
                DAOCajchica.altadet(sto);
            }
        }
    }
      /**
       * Same steps as carCabecera but through DAOCajchica1 for both the code and the inserts, and
       * with liscajchicachapa as the detail source.
       */
      private void carCabecera2(double total) {
       CajchicaVO cajchica = new CajchicaVO();
        cajchica.setCodigo(DAOCajchica1.ultCod() + 1);
        cajchica.setCaja(ut.nombrePC());
        cajchica.setFecha(ut.fechaActual());
        cajchica.setHora(ut.getHora());
        cajchica.setTotal(total);
        cajchica.setTotacomulado(total);
        cajchica.setUsuario(usuario);
        cajchica.setCerrado(0);
         cajchica.setObservacion("INICIO DE CAJA AUTOMATICO");
        UsuarioVO usua = DAOUsuario.buscaUsuaxcod(usuario);
        cajchica.setResponsable(usua.getLogin());
        cajchica.setCaj_deposito(conf.getPc_deposito());
        if (DAOCajchica1.alta(cajchica)) {
            System.out.println("liscajchicachapa.size()" + liscajchicachapa.size());
            for (DetcajchicaVO sto : liscajchicachapa) {
                sto.setCodigo(cajchica.getCodigo());
                DAOCajchica1.altadet(sto);
            }
        }
    }  
      
  /**
   * Returns the highest iec_operacion in ingresoegreso_cierre; with no rows MAX yields null, which
   * getInt reads as 0, and any exception also returns 0.
   */
  public static int maxOperacion() {
        int volver = 0;
        try {
         DB.conecta();
            String sql = "SELECT max(iec_operacion) as cod FROM ingresoegreso_cierre";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }


    /**
     * Standalone start: usuario stays 0 unless Login is called, and closing the window ends the
     * JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormEntraSaleCompras dialog = new FormEntraSaleCompras(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Model behind tabla1; tabPopular gives it six headers and busGasto clears and refills its
     * rows.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    /**
     * Both totals are reset to 0 at the start of every search.
     */
    private double totalguarani;
    private double totaldolar;

    /**
     * setDataVector with null data leaves zero rows and six headers; the column order here is the
     * one the key handlers and busGasto rely on.
     */
    private void tabPopular() {
        tabla1.setModel(modelo1);
        String[] col = new String[6]; 
        col[0] = "CODIGO";
        col[1] = "FECHA";
        col[2] = "MOVIMIENTO";
        col[3] = "INGRESO";
        col[4] = "EGRESO";
        col[5] = "SALDO";

        modelo1.setDataVector(null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(60);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(140);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);        
    }

    /**
     * Opening balance: debits minus credits of every non-deleted row dated strictly before the
     * given day. With debits of 500000 and credits of 200000 before 01/03/2024, passing that date
     * returns 300000. Errors are printed and give 0.
     */
    private double montoSaldo(String fecha) {
        double volver = 0;
        try {
           DB.conecta();
            // The date passed in is in dd/MM/yyyy text and is parsed with to_date before the
            // comparison. SUM over no rows gives null,
            // which getDouble reads as 0.
            String sql = "SELECT sum(es_debito) - sum(es_credito) as saldo FROM entrasalecompra where es_borrado = 0 and to_date(es_fecha, 'dd/MM/yyyy') < to_date('"+fecha+"', 'dd/MM/yyyy') " ;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("saldo");
            }
       DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
    /**
     * Rebuilds the table and lisImp from scratch: clears rows, builds the range and filter query,
     * adds the opening balance, then walks the rows adding income and subtracting expense to give
     * each row its running SALDO.
     */
    private void busGasto() { 
        totalguarani = 0;
        totaldolar = 0; 
        lisImp = new ArrayList<String[]>();
        // Rows are removed from the last index down so removing one does not shift the indices
        // still to be removed.
        for (int i = (modelo1.getRowCount() - 1); i >= 0; i--) {
            modelo1.removeRow(i);
        }
        String sql = "SELECT es_id, es_origen, es_descripcion, es_moneda, es_debito, es_credito,  es_pc, es_fecha, es_hora FROM entrasalecompra where es_borrado = 0";
       // BETWEEN includes both end dates; both are formatted as dd/MM/yyyy to match how es_fecha
       // is stored and parsed.
       sql = sql.concat(" and to_date(es_fecha,'dd/mm/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtFechainicial.getDate() ) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtFechafinal.getDate() ) + "','dd/mm/yyyy')");

        if (txtDetalle.getText().length() > 0) {
            // quotes and backslashes escaped so the filter stays inside the SQL literal
            sql = sql.concat(" and es_descripcion ilike " + textoLiteral("%" + txtDetalle.getText() + "%"));
        }

        // Rows come in date order and, within one day, by es_id, which is the order the running
        // balance is added up in.
        sql = sql.concat(" ORDER BY to_date(es_fecha,'dd/mm/yyyy'), es_id");
      
        // The previous balance starts from the day before the start date, so rows inside the range
        // are not counted twice.
        double saldo = montoSaldo(new SimpleDateFormat("dd/MM/yyyy").format(txtFechainicial.getDate() ));
        // the previous balance only applies when no description filter is set
        if(txtDetalle.getText().length()==0) {
            // Only a positive previous balance gets its own row, yet saldo keeps a zero or
            // negative opening value and it still feeds the running balance. The five-cell row
            // puts the amount at index 4, the EGRESO column in the table and the SALDO position in
            // lisImp, whose rows have no code column.
            if (saldo > 0) {
                String[] dat = {"", "SALDO ANTERIOR", "", "", ut.cambDecimal(saldo)};
                modelo1.addRow(dat);
                lisImp.add(dat);
            }
        } else saldo=0;
 
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);

            System.out.println("sql-: "+sql);
            double ingreso;
            double egreso;
            double saldog=0;
            // Each row moves the balance by its income and expense: from 300000, a row with income
            // 100000 gives 400000, and a following row with expense 50000 gives 350000.
            while (DB.resultset.next()) { 
                ingreso = DB.resultset.getDouble("es_debito");
                egreso = DB.resultset.getDouble("es_credito");

                if (ingreso > 0) {
                    saldo += ingreso;
                }
                if (egreso > 0) {
                    saldo -= egreso;
                }
                
                // Table row with six cells; date and hour are joined into the FECHA cell.
                String[] dat = {DB.resultset.getInt("es_id") + "", DB.resultset.getString("es_fecha") + " " + DB.resultset.getString("es_hora"), DB.resultset.getString("es_descripcion"), ut.cambDecimal(ingreso), ut.cambDecimal(egreso), ut.cambDecimal(saldo)};
                modelo1.addRow(dat);
                // Print row with the same values minus the code, matching the five columns the
                // report receives.
                String[] datos = {DB.resultset.getString("es_fecha") + " " + DB.resultset.getString("es_hora"), DB.resultset.getString("es_descripcion"), ut.cambDecimal(ingreso), ut.cambDecimal(egreso), ut.cambDecimal(saldo)};
                lisImp.add(datos);
                
            }

            // Shows the final running balance, or the opening balance alone when the range has no
            // rows.
            txtGuarani.setText(ut.cambDecimal(saldo));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Static, so Login on any instance sets the user for all of them; carCabecera uses it for the
     * header user and the responsible lookup.
     */
    public static int usuario = 0;
    /**
     * Loaded once when the class initialises; carCabecera and carCabecera2 read the deposit from
     * it.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usuvo;

    /**
     * Login callback of InterfaceSeguridad: stores the user code in the shared static field and
     * loads that user's record into usuvo.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
        usuvo = DAOUsuario.buscaUsuaxcod(usuario);
    }

    /**
     * Shortcut map shared by the date fields, buttons and table: F11 and Escape both close the
     * dialog, F3 reruns the search.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    private void carUsuario(int codigo) {
    }

    /**
     * Builds a PostgreSQL E'' escape string, where a backslash escapes, so backslashes are doubled
     * and single quotes doubled: O'Brien\x becomes E'O''Brien\\x'.
     */
    private static String textoLiteral(String texto) {
        return "E'" + texto.replace("\\", "\\\\").replace("'", "''") + "'";
    }
    
    /**
     * Rows for the report, rebuilt by each busGasto run with the same content as the table minus
     * the code column.
     */
    private List<String[]> lisImp;
}
