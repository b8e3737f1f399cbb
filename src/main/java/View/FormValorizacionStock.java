/*
 * Swing dialog that values the stock on hand. It lists products that match a name or code filter,
 * which can be narrowed by category and by location, and it totals the cost value, the two
 * sale-price values and the margins between them. When the dialog opens it recomputes each
 * product's pro_stock from depstock. Typing in the name field or pressing Buscar then reloads the
 * grid through cargaGridSinlote, which reads that refreshed column. Rows go into the static
 * modeloTabla, and five running totals are reset at the start of every load before being written
 * to the TOTALES labels. Displayed prices are converted by utGen.aCambio using the currency
 * combo's index, while Imprimir sends the currency's leading number and the same filters to
 * ReportValorizacion.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAOPanControl;
import Controler.DAOUbicacion;

import Model.CategoriasVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UbicacionVO;

import Util.ReportValorizacion;
import Util.TableModel;
import Util.utGen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Holds the static grid model, five running totals, a utGen helper and the control-panel
 * configuration read once per instance.
 */
public class FormValorizacionStock extends javax.swing.JDialog {

    /**
     * Static, so every instance of the dialog shares one model. Each constructor rebinds and
     * re-heads it, and each load replaces its rows.
     */
    public static TableModel modeloTabla = new TableModel();
    /**
     * The order matters: widgets must exist before they are selected or filled. conf and ut are
     * already set here because instance field initializers run after super() and before the rest
     * of the body.
     */
    public FormValorizacionStock(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The configured currency index must lie between -1 and 4, or setSelectedIndex throws
        // IllegalArgumentException. The call three lines down then selects index 0, so the dialog
        // opens on the first item.
        this.cmbMoneda.setSelectedIndex(conf.getPc_moneda());
         this.tablaPopular();
        // Fills the category and location combos once. Their items are not reloaded while the
        // dialog stays open.
        addItemCombos(); 
        this.cmbMoneda.setSelectedIndex(0);
        
    }
    /**
     * Builds the widgets, wires each listener to its handler method and lays the panels out. It
     * ends by sizing and centring the dialog.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        cmbMoneda = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        txtNombreprod = new JTextField();
        cmbUbicacion = new JComboBox<>();
        chkUbicacion = new JCheckBox();
        btnBuscar = new JButton();
        chkCategoria = new JCheckBox();
        cmbCategoria = new JComboBox<>();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTableGrid = new JTable();
        jPanel4 = new JPanel();
        lbMoneda4 = new JLabel();
        lbMoneda5 = new JLabel();
        lbTotumin = new JLabel();
        lbTotubase = new JLabel();
        lbTotalpbase = new JLabel();
        lbMoneda2 = new JLabel();
        lbMoneda1 = new JLabel();
        lbTotal = new JLabel();
        lbTotpmin = new JLabel();
        lbMoneda3 = new JLabel();
        jPanel2 = new JPanel();
        btnSalir = new JButton();
        btnImprimir = new JButton();

        // Closing from the title bar does nothing by itself. The windowClosing listener below
        // routes it through salir's confirmation instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // The filter panel uses NetBeans AbsoluteLayout, so each control sits at the fixed x, y,
        // width and height given in its constraints.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The item format "n - NAME" is what btnImprimirActionPerformed splits on " - ". "2 -
        // DOLAR" still splits into "2" and " DOLAR", so parseInt sees "2".
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(237, 21, 105, 20));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("MONEDA A VIZUALIZAR PRECIOS:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 24, -1, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("NOMBRE DE PRODUCTO A BUSCAR");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, -1, -1));

        // Fires on every key release, so each keystroke runs a fresh database query and a full
        // grid reload.
        txtNombreprod.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtNombreprodKeyReleased(evt);
            }
        });
        jPanel1.add(txtNombreprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(237, 62, 222, -1));

        jPanel1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 60, 197, -1));

        chkUbicacion.setText("Por Ubicacion");
        jPanel1.add(chkUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(498, 61, -1, -1));

        btnBuscar.setText("F3 Buscar");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 99, -1));

        chkCategoria.setText("Por Categoria");
        jPanel1.add(chkCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(498, 20, -1, -1));

        jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 20, 195, -1));

        // Placeholder model; tablaPopular replaces it with modeloTabla in the constructor.
        jTableGrid.setModel(new DefaultTableModel(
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
        jScrollPane1.setViewportView(jTableGrid);

        // lbMoneda1 to lbMoneda5 are the captions. lbTotal, lbTotalpbase, lbTotpmin, lbTotubase
        // and lbTotumin receive the values written at the end of each load.
        jPanel4.setBorder(BorderFactory.createTitledBorder("TOTALES"));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda4.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        lbMoneda4.setText("TOTAL UTILIDAD BASE");
        jPanel4.add(lbMoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 50, -1, -1));

        lbMoneda5.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        lbMoneda5.setText("TOTAL UTILIDAD MIN");
        jPanel4.add(lbMoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 50, -1, -1));

        lbTotumin.setBackground(new java.awt.Color(153, 204, 255));
        lbTotumin.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotumin.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotumin.setText("0");
        lbTotumin.setOpaque(true);
        jPanel4.add(lbTotumin, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, 110, 20));

        lbTotubase.setBackground(new java.awt.Color(153, 204, 255));
        lbTotubase.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotubase.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotubase.setText("0");
        lbTotubase.setOpaque(true);
        jPanel4.add(lbTotubase, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 50, 110, 20));

        lbTotalpbase.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpbase.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotalpbase.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalpbase.setText("0");
        lbTotalpbase.setOpaque(true);
        jPanel4.add(lbTotalpbase, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 20, 110, 20));

        lbMoneda2.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        lbMoneda2.setText("TOTAL PRECIO BASE");
        jPanel4.add(lbMoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 20, -1, -1));

        lbMoneda1.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        lbMoneda1.setText("TOTAL");
        jPanel4.add(lbMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 110, -1));

        lbTotal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotal.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotal.setText("0");
        lbTotal.setOpaque(true);
        jPanel4.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 110, 20));

        lbTotpmin.setBackground(new java.awt.Color(153, 204, 255));
        lbTotpmin.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotpmin.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotpmin.setText("0");
        lbTotpmin.setOpaque(true);
        jPanel4.add(lbTotpmin, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 20, 110, 20));

        lbMoneda3.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        lbMoneda3.setText("TOTAL PRECION MIN");
        jPanel4.add(lbMoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 20, -1, -1));

        btnSalir.setText("F11 Salir");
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

        btnImprimir.setText("F2 Iprimir Informe");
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

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(159, 159, 159)
                .addComponent(btnImprimir, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(226, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnImprimir)
                    .addComponent(btnSalir))
                .addContainerGap(22, Short.MAX_VALUE))
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, 930, Short.MAX_VALUE))
                            .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING))
                        .addGap(32, 32, 32))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(127, 127, 127)))
                )
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(28, 28, 28)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 884, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Centres a fixed 1018 by 593 dialog. On a 1920 by 1080 screen this gives x =
        // (1920-1018)/2 = 451 and y = (1080-593)/2 = 243, using integer division.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1018)/2, (screenSize.height-593)/2, 1018, 593);
    }// </editor-fold>//GEN-END:initComponents

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        // The char '\n' has value 10, the same code as KeyEvent.VK_ENTER, so Enter moves focus to
        // the print button.
        if (evt.getKeyCode()=='\n')
        {
            btnImprimir.requestFocus();
        }
        // Runs after the Enter check, so function keys and Escape also work while the combo has
        // focus.
        botonGen(evt);
        
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Builds the report filter from the same checkboxes and fields as the grid, but sends the
     * currency as the item's leading number (1 to 5). The grid instead passes the 0-based combo
     * index to aCambio.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        String moneda=(String)cmbMoneda.getItemAt( cmbMoneda.getSelectedIndex());
        String temp[]=new String[2];
        // For "1 - GUARANI" this gives ["1", "GUARANI"]; only element 0 is used, and it is parsed
        // below.
        temp=moneda.split(" - ");
        
        ReportValorizacion rep=new ReportValorizacion();
        ProductosVO pro=new ProductosVO();
        
        // The category filter is attached only when its checkbox is ticked. Its code comes from
        // the leading number of the selected "code - description" item.
        if(chkCategoria.isSelected())
        {
            pro.setCategoria(new CategoriasVO());
            String cod=(String)cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
            String tem[]=cod.split(" - ");
            pro.getCategoria().setCodigo(Integer.parseInt(tem[0]));
            
        }
        if(chkUbicacion.isSelected())
        {
            pro.setUbicacion(new UbicacionVO());
            String cod=(String)cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
            String tem[]=cod.split(" - ");
            pro.getUbicacion().setCodigo(Integer.parseInt(tem[0]));
            
        }
        
        // The name text is passed as typed. Wrapping it for a partial match is left to
        // ReportValorizacion.
        rep.runReport2(Integer.parseInt(temp[0]), pro, txtNombreprod.getText());
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
      // Enter on the focused button triggers its click. botonGen then handles F2, F3, F11 and
      // Escape, so a single key press never fires both paths.
      if (evt.getKeyCode()=='\n')
        {
            btnImprimir.doClick();
        }
      botonGen(evt);
    }//GEN-LAST:event_btnImprimirKeyPressed

    /**
     * Title-bar close, F11, Escape and the Salir button all end up in salir, which asks before
     * disposing.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        salir();
    }//GEN-LAST:event_formWindowClosing

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
         if (evt.getKeyCode()=='\n')
        {
            btnSalir.doClick();
        }
         botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * Reloads from productos with the current filters after each key release in the name field.
     */
    private void txtNombreprodKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNombreprodKeyReleased
      this.cargaGridSinlote();
    }//GEN-LAST:event_txtNombreprodKeyReleased

    /**
     * Both the button and F3 use the per-product load, not the per-depot cargaGrid.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
       this.cargaGridSinlote();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * Changing the currency does not refresh the grid by itself. The new index takes effect on the
     * next search or keystroke reload.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
    }//GEN-LAST:event_cmbMonedaActionPerformed

    /**
     * Runs once, when the dialog first becomes visible and before any search can read pro_stock.
     * Every product row is rewritten, and products with no active depstock rows get 0 through
     * coalesce.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
       // Recompute each product's stock from the active depot stock rows
       ut.executeSQL("update productos set pro_stock = (select coalesce(sum(sto_cantidad),0) from depstock " +
"where pro_codori = sto_codprod and sto_borrado = 0)");
    }//GEN-LAST:event_formWindowOpened

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch with no parent frame and modality on. The extra listener below
                // ends the JVM when the window's close button is used.
                FormValorizacionStock dialog = new FormValorizacionStock(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
   
    /**
     * Running totals in the stored price currency: cost times stock. They are reset to zero at the
     * start of every load.
     */
    private double totcosto=0;
    /**
     * Accumulates venta2 times stock and is shown as TOTAL PRECIO BASE.
     */
    private double totpbase=0;
    /**
     * Accumulates venta1 times stock and is shown next to the TOTAL PRECION MIN caption.
     */
    private double totpmin=0;
    /**
     * Margins, recomputed after each row as totpbase minus totcosto and totpmin minus totcosto.
     * After the last row they therefore hold the difference of the final totals.
     */
    private double totubase=0;
    private double totumin=0;
    /**
     * Shared helper used for currency conversion (aCambio), number formatting (cambDecimal) and
     * the stock update run on open.
     */
    private utGen ut=new utGen();
    /**
     * Read from the database while the dialog is being constructed. Its pc_moneda drives the
     * initial combo selection and the ordering in cmbMoneda().
     */
    private PanControlVO conf= DAOPanControl.busca();

    
     /**
      * Asks for confirmation and disposes the dialog only on YES. NO or closing the prompt
      * leaves the dialog open.
      */
     private void salir() {
          int x = JOptionPane.showConfirmDialog(this, "Desea Salir?", "Valorizacion de Stock", JOptionPane.YES_NO_OPTION);
        if (x == JOptionPane.YES_OPTION) {

            try {
                this.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return;
        }
    }
    /**
     * Key dispatcher shared by the currency combo and both buttons: F3 searches, F2 prints, F11
     * clicks Salir, and Escape calls salir directly. The checks are independent, but a key event
     * has one code, so at most one branch runs. The name text field does not call it.
     */
    private void botonGen(KeyEvent e) {
         if (e.getKeyCode()==KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F2) {
             btnImprimir.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F11) {
             btnSalir.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE) {
             salir();
        }

    }

    /**
     * The header order here must match the eight-element rows built in cargaGrid and
     * cargaGridSinlote: code, detail, stock, purchase price, venta1, venta2, category and
     * location.
     */
    private void tablaPopular() {
        jTableGrid.setModel(modeloTabla);
        String[] encabezado = new String[8];
        encabezado[0] = "CODIGO1";
        encabezado[1] = "DETALLE";
        encabezado[2] = "STOCK";
        encabezado[3] = "PRECIO DE COMPRA";
        encabezado[4] = "P. VENTA 1";
        encabezado[5] = "P. VENTA 2";
        encabezado[6] = "CATEGORIA";
        encabezado[7] = "UBICACION";
        modeloTabla.setDataVector(null, encabezado);
        

        // With auto-resize off, the column widths below stay fixed and add up to 950 pixels. Any
        // width beyond the viewport is reached by scrolling.
        jTableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTableGrid.getColumnModel().getColumn(0).setPreferredWidth(90);
        jTableGrid.getColumnModel().getColumn(1).setPreferredWidth(250);
        jTableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        jTableGrid.getColumnModel().getColumn(3).setPreferredWidth(150);
        jTableGrid.getColumnModel().getColumn(4).setPreferredWidth(90);
        jTableGrid.getColumnModel().getColumn(5).setPreferredWidth(90);
        jTableGrid.getColumnModel().getColumn(6).setPreferredWidth(90);
        jTableGrid.getColumnModel().getColumn(7).setPreferredWidth(90);
    }

    /**
     * Per-depot variant: it reads depstock joined to products, so a product held in several depot
     * rows appears once per row, with that row's sto_cantidad as its stock. It shares the filters
     * and total rules of cargaGridSinlote.
     */
    private void cargaGrid() {
        // The update step runs i-- and then i++, so i stays at 0. The loop keeps removing the
        // first row until getRowCount() reaches 0, which empties the model.
        for (int i = 0; i < modeloTabla.getRowCount(); i--, i++) {
            modeloTabla.removeRow(i);
        }
        totcosto = 0;
        totpbase=0;
        totpmin=0;
        totubase=0;
        totumin=0;
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            // ilike is PostgreSQL's case-insensitive LIKE. Only depot rows with sto_cantidad above
            // zero are returned, so the stock check further down always passes here.
            String SQL="select pro_coststo, pro_codori, pro_detalle, pro_stock, pro_venta1, pro_venta2, cat_descri, ub_descri, sto_cantidad "
                    + "from depstock "
                    + "left join productos on pro_codori=sto_codprod "
                    + "left join categorias on pro_categoria= cat_cod "
                    + "left join ubicacion on pro_ubicacion=ub_cod "
                    + "where (pro_detalle ilike ? "
                    + "or pro_codori ilike ?) and sto_cantidad>0 ";
            
            if(chkCategoria.isSelected())
            {
                // Only an int is appended here, because codCategoria parses the combo item's
                // leading number. When no item is selected it appends 0.
                SQL=SQL.concat(" and pro_categoria =" +codCategoria());
            }
            if(chkUbicacion.isSelected())
            {
                SQL=SQL.concat(" and pro_ubicacion =" +codUbicacion());
            }
            SQL=SQL.concat(" order by pro_detalle");
            ps = con.prepareStatement(SQL);
            // The same pattern is bound to both placeholders. Typing "pan" becomes "%pan%", which
            // matches anywhere in the detail or the code, while empty text becomes "%%" and
            // matches every non-null value.
            ps.setString(1, "%" + txtNombreprod.getText() + "%");
            ps.setString(2, "%" + txtNombreprod.getText() + "%");
            rs = ps.executeQuery();
            List<ProductosVO> lista = new ArrayList<>();
            while (rs.next()) {
                ProductosVO prod = new ProductosVO();
                // Codes and details are trimmed and upper-cased without a null check, so a null in
                // either column throws and is reported by the catch below.
                prod.setCodorigen(rs.getString("pro_codori").trim().toUpperCase());
                prod.setDetalle(rs.getString("pro_detalle").trim().toUpperCase());
                prod.setCostototal(rs.getDouble("pro_coststo"));
                prod.setStock(rs.getDouble("sto_cantidad"));
                prod.setVenta1(rs.getDouble("pro_venta1"));
                prod.setVenta2(rs.getDouble("pro_venta2"));
                
                prod.setCategoria(new CategoriasVO());
                prod.getCategoria().setDescripcion(rs.getString("cat_descri"));
                prod.setUbicacion(new UbicacionVO());
                prod.getUbicacion().setDescripcion(rs.getString("ub_descri"));
                lista.add(prod);
            }
            for (int i = 0; i < lista.size(); i++) {
                
                ProductosVO prod = lista.get(i);
                // Example rows: cost 100, stock 2, venta2 150, venta1 130, then cost 50, stock 4,
                // venta2 80, venta1 70. These give totcosto 400, totpbase 620, totpmin 540,
                // totubase 220 and totumin 140.
                if(prod.getStock()>0){
                    this.totcosto=this.totcosto + (prod.getCostototal() * prod.getStock());
                    this.totpbase=totpbase + (prod.getVenta2() * prod.getStock());
                    this.totpmin=totpmin + (prod.getVenta1() * prod.getStock());
                    this.totubase=totpbase-totcosto;
                    this.totumin=totpmin-totcosto;
                    String[] temp = new String[8];
                    temp[0] = prod.getCodorigen();
                    temp[1] = prod.getDetalle();
                    temp[2] = this.cambDecimal(prod.getStock());
                    // Price cells are converted to the selected currency by aCambio and then
                    // formatted by utGen. The stock cell uses this class's own two-decimal format.
                    temp[3] = ut.cambDecimal(this.ut.aCambio(prod.getCostototal(),cmbMoneda.getSelectedIndex()));
                    temp[4] = ut.cambDecimal(this.ut.aCambio(prod.getVenta1(),cmbMoneda.getSelectedIndex()));
                    temp[5] = ut.cambDecimal(this.ut.aCambio(prod.getVenta2(),cmbMoneda.getSelectedIndex()));
                    // Category and location come from left joins, so either may be null. The cell
                    // is then left null instead of trimmed.
                    if(prod.getCategoria().getDescripcion()!=null){
                    temp[6] = prod.getCategoria().getDescripcion().trim().toUpperCase();
                    }
                    if(prod.getUbicacion().getDescripcion()!=null){
                    temp[7] = prod.getUbicacion().getDescripcion().trim().toUpperCase();
                    }
                    this.modeloTabla.addRow(temp);
                }
                

            }
            
            // These totals are formatted as accumulated, without going through ut.aCambio, unlike
            // the price cells above.
            this.lbTotal.setText(this.cambDecimal(totcosto));
            this.lbTotalpbase.setText(this.cambDecimal(totpbase));
            this.lbTotpmin.setText(this.cambDecimal(totpmin));
            this.lbTotubase.setText(this.cambDecimal(totubase));
            this.lbTotumin.setText(this.cambDecimal(totumin));
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos!!! " + e.getMessage());
            e.printStackTrace();
        }
        finally{
            // Closes in reverse order of opening; each close is skipped if that object was never
            // created. A failure here is only printed.
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
                if (con != null) con.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
    /**
     * Formats with the default locale and exactly two decimals; in an English locale, 1234.5
     * becomes "1,234.50". Callers pass unboxed doubles, so the argument is never null there.
     */
    private String cambDecimal(Double myNumber)
    {
        try {
        NumberFormat f = NumberFormat.getInstance();
        f.setMaximumFractionDigits(2);
        f.setMinimumFractionDigits(2);
        return f.format(myNumber);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,"Error al Formatear numero");
        }
        // Reached only when formatting throws, after the message dialog has been shown.
        return "0.0";
    }
    /**
     * Items are built as "code - description" because codCategoria, codUbicacion and the print
     * handler split on " - " and parse element 0. A description that itself contains " - " still
     * parses, since only the first piece is read.
     */
    private void addItemCombos() {
        List<UbicacionVO> lista = DAOUbicacion.listar();
        for (int i = 0; i < lista.size(); i++) {
            UbicacionVO c = lista.get(i);
            cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());
        }
         List<CategoriasVO> lista1 = DAOCategoria.Listar();
          
        for (CategoriasVO cat : lista1) {
            cmbCategoria.addItem(cat.getCodigo() + " - " + cat.getDescripcion());
            
            
        }
    }
    
    /**
     * Returns the leading code of the selected category item, or 0 when no item is selected,
     * because getItemAt(-1) on the default combo model returns null. Codes were written from ints,
     * so parseInt does not fail on them.
     */
    private int codCategoria()
    {
        String str=(String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex() );
        int cat=0;
        if ( str != null ) {
        String temp[]=str.split(" - ");
        cat=Integer.parseInt(temp[0]);
        
        }
         return cat;
    }
    /**
     * Same rule as codCategoria for the location combo: the leading code, or 0 when nothing is
     * selected.
     */
    private int codUbicacion()
    {
        String str=(String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex() );
        int ubi=0;
        if ( str != null ) {
        String temp[]=str.split(" - ");
        ubi=Integer.parseInt(temp[0]);
        
        }
         return ubi;
    }
    /**
     * Rebuilds the currency combo with the configured currency in slot 1 and swaps it with
     * GUARANI's slot. For pc_moneda 2 the order becomes REAL, DOLAR, GUARANI, PESO, EURO. It also
     * relabels lbMoneda1 to lbMoneda5 with "TOTAL" plus the same names.
     */
    private void cmbMoneda()
    {
        
        try {
            String moneda1="";
            String moneda2="";
            String moneda3="";
            String moneda4="";
            String moneda5="";
            // The five checks are independent; at most one matches a given pc_moneda between 0 and
            // 4.
            if (conf.getPc_moneda()==0) { moneda1="GUARANI"; moneda2="DOLAR"; moneda3="REAL"; moneda4="PESO"; moneda5="EURO";}
            if (conf.getPc_moneda()==1) { moneda1="DOLAR"; moneda2="GUARANI"; moneda3="REAL"; moneda4="PESO"; moneda5="EURO";}
            if (conf.getPc_moneda()==2) { moneda1="REAL"; moneda2="DOLAR"; moneda3="GUARANI"; moneda4="PESO"; moneda5="EURO";}
            if (conf.getPc_moneda()==3) { moneda1="PESO"; moneda2="DOLAR"; moneda3="REAL"; moneda4="GUARANI"; moneda5="EURO";}
            if (conf.getPc_moneda()==4) { moneda1="EURO"; moneda2="DOLAR"; moneda3="REAL"; moneda4="PESO"; moneda5="GUARANI";}
            
            
            cmbMoneda.removeAllItems();
            // Uses a single space around the dash, which still matches the " - " split used when
            // printing.
            cmbMoneda.addItem("1 - "+moneda1);
            cmbMoneda.addItem("2 - "+moneda2);
            cmbMoneda.addItem("3 - "+moneda3);
            cmbMoneda.addItem("4 - "+moneda4);
            cmbMoneda.addItem("5 - "+moneda5);
            
            lbMoneda1.setText("TOTAL "+moneda1);
            lbMoneda2.setText("TOTAL "+moneda2);
            lbMoneda3.setText("TOTAL "+moneda3);
            lbMoneda4.setText("TOTAL "+moneda4);
            lbMoneda5.setText("TOTAL "+moneda5);
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
                    
        }
    }
    
    /**
     * Per-product variant, which the search button and name typing call. It reads pro_stock as
     * refreshed on window open, so each product appears once. Products without positive stock are
     * dropped in the loop below rather than in SQL.
     */
    private void cargaGridSinlote() {
        for (int i = 0; i < modeloTabla.getRowCount(); i--, i++) {
            modeloTabla.removeRow(i);
        }
        totcosto = 0;
        totpbase=0;
        totpmin=0;
        totubase=0;
        totumin=0;
        try {
            Connection con = Conexion.conectar();
            // pro_stock is selected and read here, in contrast to cargaGrid, which uses
            // sto_cantidad from depstock.
            String SQL="select pro_coststo, pro_codori, pro_detalle, pro_stock, pro_venta1, pro_venta2, cat_descri, ub_descri  "
                    + "from productos "
                    + "left join categorias on pro_categoria= cat_cod "
                    + "left join ubicacion on pro_ubicacion=ub_cod "
                    + "where (pro_detalle ilike ? "
                    + "or pro_codori ilike ?) ";
            
            if(chkCategoria.isSelected())
            {
                SQL=SQL.concat(" and pro_categoria =" +codCategoria());
            }
            if(chkUbicacion.isSelected())
            {
                SQL=SQL.concat(" and pro_ubicacion =" +codUbicacion());
            }
            SQL=SQL.concat(" order by pro_detalle");
            PreparedStatement ps = con.prepareStatement(SQL);
            ps.setString(1, "%" + txtNombreprod.getText() + "%");
            ps.setString(2, "%" + txtNombreprod.getText() + "%");
            List<ProductosVO> lista = new ArrayList<>();
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ProductosVO prod = new ProductosVO();
                prod.setCodorigen(rs.getString("pro_codori").trim().toUpperCase());
                prod.setDetalle(rs.getString("pro_detalle").trim().toUpperCase());
                prod.setCostototal(rs.getDouble("pro_coststo"));
                // Stock comes from pro_stock, the column recomputed from active depstock rows when
                // the window opened.
                prod.setStock(rs.getDouble("pro_stock"));
                prod.setVenta1(rs.getDouble("pro_venta1"));
                prod.setVenta2(rs.getDouble("pro_venta2"));
                
                prod.setCategoria(new CategoriasVO());
                prod.getCategoria().setDescripcion(rs.getString("cat_descri"));
                prod.setUbicacion(new UbicacionVO());
                prod.getUbicacion().setDescripcion(rs.getString("ub_descri"));
                lista.add(prod);
            }
            for (int i = 0; i < lista.size(); i++) {
                
                ProductosVO prod = lista.get(i);
                // Rows with stock of zero or less are neither shown nor added to any total. The
                // totals follow the arithmetic worked through in cargaGrid.
                if(prod.getStock()>0){
                    this.totcosto=this.totcosto + (prod.getCostototal() * prod.getStock());
                    this.totpbase=totpbase + (prod.getVenta2() * prod.getStock());
                    this.totpmin=totpmin + (prod.getVenta1() * prod.getStock());
                    this.totubase=totpbase-totcosto;
                    this.totumin=totpmin-totcosto;
                    String[] temp = new String[8];
                    temp[0] = prod.getCodorigen();
                    temp[1] = prod.getDetalle();
                    temp[2] = this.cambDecimal(prod.getStock());
                    temp[3] = ut.cambDecimal(this.ut.aCambio(prod.getCostototal(),cmbMoneda.getSelectedIndex()));
                    temp[4] = ut.cambDecimal(this.ut.aCambio(prod.getVenta1(),cmbMoneda.getSelectedIndex()));
                    temp[5] = ut.cambDecimal(this.ut.aCambio(prod.getVenta2(),cmbMoneda.getSelectedIndex()));
                    if(prod.getCategoria().getDescripcion()!=null){
                    temp[6] = prod.getCategoria().getDescripcion().trim().toUpperCase();
                    }
                    if(prod.getUbicacion().getDescripcion()!=null){
                    temp[7] = prod.getUbicacion().getDescripcion().trim().toUpperCase();
                    }
                    this.modeloTabla.addRow(temp);
                }
                

            }
            
            // Unlike cargaGrid, this converts the totals with aCambio using the same combo index
            // as the price cells, so rows and totals are shown in the same currency.
            this.lbTotal.setText(ut.cambDecimal(this.ut.aCambio(totcosto,cmbMoneda.getSelectedIndex())));
            this.lbTotalpbase.setText(ut.cambDecimal(this.ut.aCambio(totpbase,cmbMoneda.getSelectedIndex())));
            this.lbTotpmin.setText(ut.cambDecimal(this.ut.aCambio(totpmin,cmbMoneda.getSelectedIndex())));
            this.lbTotubase.setText(ut.cambDecimal(this.ut.aCambio(totubase,cmbMoneda.getSelectedIndex())));
            this.lbTotumin.setText(ut.cambDecimal(this.ut.aCambio(totumin,cmbMoneda.getSelectedIndex())));
            
            // These closes run only on the success path, after the labels have been written.
            ps.close();
            rs.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos!!! " + e.getMessage());
            e.printStackTrace();
        }

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JCheckBox chkCategoria;
    private JCheckBox chkUbicacion;
    private JComboBox cmbCategoria;
    /**
     * Its 0-based selected index is passed to ut.aCambio for display, and the 1-based leading
     * number of its item goes to the report.
     */
    private JComboBox cmbMoneda;
    private JComboBox cmbUbicacion;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JTable jTableGrid;
    /**
     * Caption labels for the totals panel; the values themselves go to lbTotal, lbTotalpbase,
     * lbTotpmin, lbTotubase and lbTotumin.
     */
    private JLabel lbMoneda1;
    private JLabel lbMoneda2;
    private JLabel lbMoneda3;
    private JLabel lbMoneda4;
    private JLabel lbMoneda5;
    private JLabel lbTotal;
    private JLabel lbTotalpbase;
    private JLabel lbTotpmin;
    private JLabel lbTotubase;
    private JLabel lbTotumin;
    private JTextField txtNombreprod;
    // End of variables declaration//GEN-END:variables

    
}
