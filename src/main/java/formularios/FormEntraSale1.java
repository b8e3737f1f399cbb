/*
 * Shows a modal dialog that lists rows of the entrasalereclamo table that are not marked deleted,
 * between two dates and optionally filtered by description, with a running balance that starts
 * from the balance before the start date. busGasto runs the query, rebuilds the table model and
 * refills lisImp, which the print button reads, so printing always reflects the latest search.
 * Editing the amount (F1), editing the description (F2) and annulling a row each write straight to
 * the database and then click btnBuscar to redraw. Key handlers pass every key to botonGen for the
 * F11, Escape and F3 shortcuts. The user code comes in through Login into a static field, which
 * the cash-box header helpers also read.
 */
package formularios;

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

import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormEntraSale1 extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * initComponents runs first and installs a placeholder model, which tabPopular then replaces
     * with modelo1 and six columns. Column reordering is turned off because the handlers read
     * cells by fixed index: 0 is the id, 2 the description, and 3 and 4 the incoming and outgoing
     * amounts.
     */
    public FormEntraSale1(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtFechafinal.setDate(new Date());
        txtFechainicial.setDate(new Date());
        tabla1.getTableHeader().setReorderingAllowed(false);
    }
    /**
     * Backs tabla1; busGasto empties it and refills it on every search, so rows added here by
     * other code do not survive a refresh.
     */
    private TableModel modelo1=new TableModel();
    private utGen ut=new utGen();
    private double totalguarani,totaldolar;
    /**
     * Static, so one value is shared by every instance; Login writes it, and carCabecera,
     * carCabecera2 and formWindowOpened read it.
     */
    public static int usuario=0;
    private UsuarioVO usuvo;
    /**
     * Loaded once when the class is initialised; carCabecera and carCabecera2 copy its pc_deposito
     * value into new cash-box headers.
     */
    public static PanControlVO conf=DAOPanControl.busca();
    
    
    private  void initComponents() {
        //GEN-BEGIN:initComponents

        jLabel6 = new JLabel();
        txtCerrar = new JButton();
        jLabel9 = new JLabel();
        txtDolar = new JLabel();
        jButton4 = new JButton();
        jPanel1 = new JPanel();
        btnBuscar = new JButton();
        jLabel4 = new JLabel();
        // The display pattern dd/MM/yyyy matches the format busGasto and montoSaldo use when they
        // write dates into SQL, so the dates chosen here and those in the queries agree.
        txtFechainicial = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtFechafinal = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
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

        jLabel9.setFont(new  Font("Tahoma", 1, 11)); // NOI18N
        jLabel9.setText("TOTAL SALDO DOLAR:");

        txtDolar.setBackground(new  Color(153, 153, 255));
        txtDolar.setHorizontalAlignment(SwingConstants.CENTER);
        txtDolar.setOpaque(true);

        jButton4.setText("jButton4");

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new AbsoluteLayout());

        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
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
        jPanel1.add(txtFechainicial, new AbsoluteConstraints(10, 30, 120, -1));

        txtFechainicial.setDate(new java.util.Date());

        ((JTextField)txtFechainicial.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {

                    txtFechafinal.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen (e);
                }

        });
        jPanel1.add(txtFechafinal, new AbsoluteConstraints(150, 30, 120, -1));

        txtFechafinal.setDate(new java.util.Date());

        ((JTextField)txtFechafinal.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {

                    txtCerrar.setText("Cerrar y cargar dia: "+new SimpleDateFormat("dd/MM/yyyy").format(txtFechafinal.getDate()));
                }
                botonGen (e);
                }

        });
        jLabel8.setText("HASTA");
        jPanel1.add(jLabel8, new AbsoluteConstraints(153, 10, 40, -1));

        // Placeholder model only; tabPopular swaps in modelo1 right after initComponents returns.
        tabla1.setModel(new  DefaultTableModel(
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
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(0, 90, 790, 450));

        // keyTyped fires before the character is inserted into the field, so busGasto is queued
        // with invokeLater to read the text after the new character has been added.
        txtDetalle.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtDetalleKeyTyped(evt);
            }
        });
        jPanel1.add(txtDetalle, new AbsoluteConstraints(280, 30, 310, -1));

        jLabel10.setText("FILTRO DESCRIPCION");
        jPanel1.add(jLabel10, new AbsoluteConstraints(283, 10, 310, -1));

        jLabel1.setFont(new  Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL SALDO GUARANI:");

        txtGuarani.setBackground(new  Color(153, 153, 255));
        txtGuarani.setHorizontalAlignment(SwingConstants.CENTER);
        txtGuarani.setOpaque(true);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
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

        jLabel2.setFont(new  Font("Arial", 1, 12)); // NOI18N
        jLabel2.setForeground(new  Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("DETALLE DE ENTRADA Y SALIDA - DE RECLAMO");

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/Pin-red.png"))); // NOI18N
        jButton1.setText("SALIDA DINERO");
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton3.setIcon(new ImageIcon(getClass().getResource("/graficos/Pin-green.png"))); // NOI18N
        jButton3.setText("ENTRADA DINERO");
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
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

        jLabel3.setForeground(new  Color(255, 0, 0));
        jLabel3.setText("F1 CAMBIA MONTO    -- F2 CAMBIA DESCRIPCION");

        jButton5.setText("IMPRIMIR");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 790, GroupLayout.PREFERRED_SIZE))
                    .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 485, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel1)
                                .addGap(6, 6, 6)
                                .addComponent(txtGuarani, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 800, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 24, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
                    .addComponent(txtGuarani, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
                    .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(btnSalir, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                        .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(43, 43, 43))
        );

        // Fixed dialog size, centred on the screen because the argument is null.
        setSize(new  Dimension(860, 715));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    private void btnBuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        busGasto();
    
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * Enter on the focused button acts as a click, so a search can be run from the keyboard.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBuscar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnBuscarKeyPressed

    /**
     * F1 opens FIngresoMontoCuota modally; show blocks until it closes, so the static monto is
     * read afterwards. A row must be selected, because getSelectedRow gives -1 when none is.
     */
    private void tabla1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_F1){
            FIngresoMontoCuota f= new FIngresoMontoCuota(this,true);
            f.show();
            if(FIngresoMontoCuota.monto>0){
                String codigo=tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
                // The choice of column follows the selected row: for a row showing INGRESO 50.000
                // and EGRESO 0, only es_debito is set to the new amount; a row with both values
                // positive would update both columns.
                double debito=ut.cambNumero(tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString());
                double credito=ut.cambNumero(tabla1.getValueAt(tabla1.getSelectedRow(), 4).toString());
                if(debito>0){
                    String anular="UPDATE entrasalereclamo SET es_debito="+FIngresoMontoCuota.monto+" "
                            + "WHERE es_id="+codigo;
                    ut.executeSQL(anular);
                }
                if(credito>0){
                    String anular="UPDATE entrasalereclamo SET es_credito="+FIngresoMontoCuota.monto+" "
                            + "WHERE es_id="+codigo;
                    ut.executeSQL(anular);
                }
                // Redraws the table so the new amount and the recalculated running balance appear.
                btnBuscar.doClick();
            }
        
        }
        // F2 preloads CambioDescEntraSale with the current description from column 2, and after
        // the modal closes writes any non-empty text back through literalSQL; empty text leaves
        // the row unchanged.
        if(evt.getKeyCode()==KeyEvent.VK_F2){
            CambioDescEntraSale f= new CambioDescEntraSale(this,true);
            String detalle=tabla1.getValueAt(tabla1.getSelectedRow(), 2).toString();
            f.txtMonto.setText(detalle);
            f.show();
            if(f.monto.length()>0){
                String codigo=tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
                // literal SQL con comillas y barras invertidas duplicadas
                String anular="UPDATE entrasalereclamo SET es_descripcion="+literalSQL(f.monto)+" "
                            + "WHERE es_id="+codigo;
                    ut.executeSQL(anular);
                btnBuscar.doClick();
            }
        
        }
        botonGen(evt);
    
    }//GEN-LAST:event_tabla1KeyPressed

    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen (evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // DISPOSE_ON_CLOSE is also set, so closing the window and this button both free the
        // dialog; only main adds an exit on close.
        dispose();


    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * On open: focus the start date, query the control panel again (its return value is not
     * stored, so conf keeps its class-init value), then run the first search so the table and
     * lisImp are filled before printing is possible.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        txtFechainicial.getDateEditor().getUiComponent().requestFocus();
        DAOPanControl.busca();
        carUsuario(usuario);
        busGasto();
        
    }//GEN-LAST:event_formWindowOpened

      /**
       * Static detail lists; carCabecera stamps each entry of liscajchica with the new header code
       * before inserting it, and carCabecera2 does the same with liscajchicachapa.
       */
      public static List<DetcajchicaVO> liscajchica=new ArrayList<DetcajchicaVO>();
    public static List<DetcajchicaVO> liscajchicachapa=new ArrayList<DetcajchicaVO>();
    public static List<String[]> lissCHAPA=new ArrayList<String[]>();
    public static List<String[]> lissCAJA=new ArrayList<String[]>();
    private void txtCerrarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txtCerrarActionPerformed
    }//GEN-LAST:event_txtCerrarActionPerformed
    
    /**
     * pasarDatos is static and called before show, because show blocks for a modal dialog; 2 is
     * passed from the SALIDA DINERO button. No refresh follows here, so new movements appear only
     * after the next search.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        Entradaosalida1 dialog = new Entradaosalida1 (null, true);
        Entradaosalida1.pasarDatos(2);
        dialog.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Same flow as the outgoing button but passes 1, from the ENTRADA DINERO button.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        Entradaosalida1 dialog = new Entradaosalida1 (null, true);
        Entradaosalida1.pasarDatos(1);
        dialog.show();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Asks for confirmation, then sets es_borrado=1 on the selected row instead of deleting it;
     * busGasto and montoSaldo both filter on es_borrado = 0, so the row drops out of the list and
     * out of every later balance.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
        d.show();

        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            String codigo=tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
            String anular="UPDATE entrasalereclamo SET es_borrado=1 WHERE es_id="+codigo;
            System.out.println(anular);
            ut.executeSQL(anular);
            btnBuscar.doClick();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void txtDetalleKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyTyped
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                busGasto();
            }
        });
    
    }//GEN-LAST:event_txtDetalleKeyTyped

    /**
     * Prints lisImp as it stood after the last busGasto, so unsaved filter text or dates changed
     * without searching are not reflected.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        reportCobrador r= new reportCobrador();
        r.reporteListadoEntraSale(lisImp);
    }//GEN-LAST:event_jButton5ActionPerformed
   


    /**
     * Builds an open (cerrado 0) cash-box header whose code is the last code plus one, stamped
     * with the PC name, the current date and time, and the given total as both total and
     * accumulated total. Detail rows are inserted only if the header insert returns true, each
     * taking the header's code.
     */
    private void carCabecera(double total){
        CajchicaVO cajchica=new CajchicaVO();
                cajchica.setCodigo(DAOCajchica.ultCod()+1);
                cajchica.setCaja(ut.nombrePC());
                cajchica.setFecha(ut.fechaActual());
                cajchica.setHora(ut.getHora());
                cajchica.setTotal(total);
                cajchica.setTotacomulado(total);
                cajchica.setUsuario(usuario);
                cajchica.setCerrado(0);
                cajchica.setObservacion("INICIO DE CAJA AUTOMATICO");
                UsuarioVO usua=DAOUsuario.buscaUsuaxcod(usuario);
                cajchica.setResponsable(usua.getLogin());
                cajchica.setCaj_deposito(conf.getPc_deposito());
                if(DAOCajchica.alta(cajchica)){
                    for(DetcajchicaVO sto:liscajchica){
                        sto.setCodigo(cajchica.getCodigo());
                        DAOCajchica.altadet(sto);
                    }
                }
    
    }
    /**
     * Same steps as carCabecera, but through DAOCajchica1 and with the liscajchicachapa list, so
     * the two cash boxes keep separate code sequences.
     */
    private void carCabecera2(double total){
        CajchicaVO cajchica=new CajchicaVO();
                cajchica.setCodigo(DAOCajchica1.ultCod()+1);
                cajchica.setCaja(ut.nombrePC());
                cajchica.setFecha(ut.fechaActual());
                cajchica.setHora(ut.getHora());
                cajchica.setTotal(total);
                cajchica.setTotacomulado(total);
                cajchica.setUsuario(usuario);
                cajchica.setCerrado(0);
                cajchica.setObservacion("INICIO DE CAJA AUTOMATICO");
                UsuarioVO usua=DAOUsuario.buscaUsuaxcod(usuario);
                cajchica.setResponsable(usua.getLogin());
                cajchica.setCaj_deposito(conf.getPc_deposito());
                if(DAOCajchica1.alta(cajchica)){
                    System.out.println("liscajchicachapa.size()"+liscajchicachapa.size());
                    for(DetcajchicaVO sto:liscajchicachapa){
                        sto.setCodigo(cajchica.getCodigo());
                        DAOCajchica1.altadet(sto);
                    }
                }
    
    }
    /**
     * Returns the highest iec_operacion in ingresoegreso_cierre; an empty table gives SQL NULL,
     * which getInt reads as 0, and any exception is printed and also yields 0.
     */
    public static int maxOperacion(){
        int volver=0;
        try{
            DB.conecta();
            String sql="SELECT max(iec_operacion) as cod FROM ingresoegreso_cierre";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver=DB.resultset.getInt("cod");
            }
            
            
        }catch(Exception e){
            e.printStackTrace();
        }
        return volver;
    }
    
    /**
     * Standalone entry point: opens the dialog without a parent and exits the JVM when its window
     * is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormEntraSale1 dialog = new FormEntraSale1(null, true);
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
     * Print rows built in parallel with the table: same values minus the CODIGO column. The
     * opening-balance row is the exception and is added with the same five cells as in the table.
     */
    private List<String[]> lisImp;
    /**
     * Passing null as the data vector leaves the model with the six column headers and no rows;
     * the widths are preferred widths, so the table can still resize them.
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
     * Sums debits minus credits over non-deleted rows dated strictly before the given date,
     * parsing the text column es_fecha with to_date. Example: a debit of 100 and a credit of 30
     * before the date give 70. With no such rows the sums are NULL and getDouble returns 0; errors
     * are printed and also give 0.
     */
    private double montoSaldo(String fecha){
            double volver=0;
            try{
                DB.conecta();
                String sql="SELECT sum(es_debito) - sum(es_credito) as saldo FROM entrasalereclamo where es_borrado = 0"
                        + " and to_date(es_fecha, 'dd/MM/yyyy') < to_date('"+fecha+"', 'dd/MM/yyyy') ";
                
                DB.executeSQLQuery(sql);
                if(DB.resultset.next()){
                    volver=DB.resultset.getDouble("saldo");
                }
                DB.desconecta();
            }catch(Exception e){
                e.printStackTrace();
            }
        return volver;
    
    }
    /**
     * Rebuilds the table and lisImp for the chosen range and filter; the running balance starts
     * from montoSaldo and adds each row's positive debit and subtracts its positive credit.
     */
    private  void busGasto(){
        totalguarani=0;totaldolar=0;
        lisImp=new ArrayList<String[]>();
        // Rows are removed from the last to the first, so removing one never shifts the index of a
        // row still to be removed.
        for(int i = modelo1.getRowCount() -1; i >= 0; i--) {
            modelo1.removeRow(i);
          
        }

        
        String sql = "SELECT es_id, es_origen, es_descripcion, es_moneda, es_debito, es_credito, "
                    + " es_pc, es_fecha, es_hora FROM entrasalereclamo where es_borrado = 0";
        // between includes both ends, so movements on the start date and on the end date are
        // listed; both dates go through the same dd/MM/yyyy format as the choosers.
        sql = sql.concat(" and to_date(es_fecha,'dd/mm/yyyy')  between to_date('"
                + (new SimpleDateFormat("dd/MM/yyyy").format(txtFechainicial.getDate())) + "','dd/mm/yyyy') "
                + "and to_date('"
                + (new SimpleDateFormat("dd/MM/yyyy").format(txtFechafinal.getDate())) + "','dd/mm/yyyy')");
        // The % wildcards are added before escaping, so any % or _ the user types also acts as a
        // wildcard in ilike, which ignores case.
        if(txtDetalle.getText().length()>0){
            // literal SQL con comillas y barras invertidas duplicadas
            sql=sql.concat(" and es_descripcion ilike "+literalSQL("%"+txtDetalle.getText()+"%") );
        }
        // Date then id order is required for the running balance, since each row's SALDO builds on
        // the rows above it.
        sql=sql.concat(" ORDER BY to_date(es_fecha,'dd/mm/yyyy'), es_id");
        
        // The opening balance applies only when no description filter is set; with a filter saldo
        // is reset to 0, so the SALDO column sums only the matching rows. The SALDO ANTERIOR row
        // is shown only for a positive balance, but a negative one is still carried into the
        // running total.
        double saldo = montoSaldo(new SimpleDateFormat("dd/MM/yyyy").format(txtFechainicial.getDate()));
        if(txtDetalle.getText().length()==0){
            if(saldo>0){
                // The array has five cells, so the balance falls in the fifth column (EGRESO) of
                // the table, and in the last cell of the print row.
                String[] dat= {"","SALDO ANTERIOR","" , "",  ut.cambDecimal(saldo)};
                modelo1.addRow(dat);
                lisImp.add(dat);
            }
        
        }else{saldo=0;}


        try {
            DB.conecta();
            // ejecuta la query
            DB.executeSQLQuery(sql);
            double saldog=0,ingreso,egreso;
            while(DB.resultset.next()) {
                ingreso=DB.resultset.getDouble("es_debito");
                egreso=DB.resultset.getDouble("es_credito");
                // Only positive amounts move the balance. Example: an opening 100, then a row with
                // ingreso 50 gives 150, then a row with egreso 30 gives 120.
                if(ingreso>0){
                    saldo =saldo+ingreso;
                }
                if(egreso>0){
                    saldo =saldo-egreso;
                }
                
                 
         
                String[] dat= {DB.resultset.getInt("es_id")+"",
                                DB.resultset.getString("es_fecha")+" "+
                                DB.resultset.getString("es_hora"),
                               DB.resultset.getString("es_descripcion"),
                                ut.cambDecimal(ingreso),
                                ut.cambDecimal(egreso),
                                ut.cambDecimal(saldo)
                };
               
                modelo1.addRow(dat);
                // Same values as the table row except es_id, which is left out of the printed
                // listing.
                String[] datos= {
                                
                                DB.resultset.getString("es_fecha")+" "+
                                DB.resultset.getString("es_hora"),
                               DB.resultset.getString("es_descripcion"),
                                ut.cambDecimal(ingreso),
                                ut.cambDecimal(egreso),
                                ut.cambDecimal(saldo)
                };
                lisImp.add(datos);
            }


            // The label shows the final running balance; with no matching rows it shows the
            // opening balance, or 0 when a filter is set.
            txtGuarani.setText(ut.cambDecimal((saldo)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static  JButton btnBuscar;
    private JButton btnSalir;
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
    /**
     * Public static fields: each new dialog overwrites them, and other classes reach the most
     * recent dialog's components through them.
     */
    public static JButton txtCerrar;
    private JTextField txtDetalle;
    private JLabel txtDolar;
    /**
     * Static like txtCerrar, so other classes can read or set the range the next search will use.
     */
    public static JDateChooser txtFechafinal;
    public static JDateChooser txtFechainicial;
    private JLabel txtGuarani;
    // End of variables declaration//GEN-END:variables
    @Override
    public void Login(int usuarios,boolean login,UsuarioVO usua) {
        // Implements InterfaceSeguridad: stores the code in the shared static usuario and loads
        // that user into usuvo; the login flag and the passed UsuarioVO are not read.
        usuario=usuarios;
        usuvo=DAOUsuario.buscaUsuaxcod(usuario);
    }
    /**
     * Shared shortcuts called from the date editors, the table and the buttons: F11 and Escape
     * both close the dialog by clicking btnSalir, and F3 runs a search.
     */
    private  void botonGen (KeyEvent e){
       
        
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
    private void carUsuario(int codigo){
    
    }
    /**
     * Builds a PostgreSQL escape-string literal. Backslashes are doubled before quotes, so the
     * added quote characters are never touched by the backslash step. Example: O'Br\x becomes
     * E'O''Br\\x'.
     */
    private static String literalSQL(String texto){
        return "E'" + texto.replace("\\", "\\\\").replace("'", "''") + "'";
    }
}
