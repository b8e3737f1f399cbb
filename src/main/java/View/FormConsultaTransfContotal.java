/*
 * Queries transfer detail lines between two typed dates, shows them in one table and prints them
 * as a Jasper report. Every search runs through busca or busca2. Each one clears the shared
 * modelo, rebuilds listaproducto from the result set and writes the quantity and amount sums into
 * lbTotalitem and lbTotal. The print button later reads that same list and those two labels. The
 * tipo given to the constructor limits every query to one transfer type, and when it is 2 it shows
 * the responsible-employee filter and heads the fourth detail column RESPONSABLE instead of
 * DESTINO. Checkbox and combo changes rerun the search, and function keys routed through botonGen
 * drive search, print and close.
 */
package View;

import Controler.DAODeposito;
import Controler.DAOEmpleado;

import Model.DepositoVO;
import Model.EmpleadoVO;

import Util.InterfaceEmpleado;
import Util.TableModel;
import Util.reportDetalleTransferancia;
import Util.utLib;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * A dialog that also implements InterfaceEmpleado, so an employee lookup opened from it can hand a
 * chosen code back through recCodigo.
 */
public class FormConsultaTransfContotal extends javax.swing.JDialog implements InterfaceEmpleado {

    /**
     * Transfer type from the constructor. It is appended to every query as tr_tiptransferencia and
     * picks both the header set and what the fourth detail column holds. It is still 0 while
     * initComponents runs, because it is assigned only afterwards.
     */
    private int tipo = 0;

    /**
     * Creates new form FormConsultaTransfContotal
     */
    public FormConsultaTransfContotal(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal);
        // initComponents must come first because every widget the following calls touch is created
        // there. ut and modelo already exist, since Java runs field initializers before the
        // constructor body.
        initComponents();
        this.tipo = tipo;
        // Both ends of the range start at the value ut.fechaActual returns, so the first search
        // covers one single day.
        txtDesde.setValue(ut.fechaActual());
        txtHasta.setValue(ut.fechaActual());
        // Passing code 0 fills the deposit and employee combos without picking a specific code.
        addItemDeposito1(0);
        addVendedor(0);
        // Only the headers are set here; no query runs until a search is triggered.
        tabPopular();
        chkResponsable.setSelected(false);
        // For any type but 2, the responsible checkbox, combo and F2 hint are hidden. The checkbox
        // was just unchecked, so its filter never reaches the SQL.
        if (this.tipo != 2) {
            chkResponsable.setVisible(false);
            cmbVendedor.setVisible(false);
            lbRef.setVisible(false);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel6 = new javax.swing.JLabel();
        // These widgets are built inside a try because MaskFormatter's constructor declares
        // ParseException. The mask "##/##/####" accepts only digits in a two-two-four layout,
        // matching the dd/MM/yyyy pattern the queries parse.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtDesde = new javax.swing.JFormattedTextField(mascara);
            jLabel7 = new javax.swing.JLabel();
            txtHasta = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            btnBuscar = new javax.swing.JButton();
            cmbDeposito1 = new javax.swing.JComboBox<>();
            chkDeposito = new javax.swing.JCheckBox();
            jLabel1 = new javax.swing.JLabel();
            lbTotalitem = new javax.swing.JLabel();
            btnImprimir = new javax.swing.JButton();
            chkResponsable = new javax.swing.JCheckBox();
            cmbVendedor = new javax.swing.JComboBox<>();
            lbRef = new javax.swing.JLabel();
            lbTotal = new javax.swing.JLabel();
            jLabel2 = new javax.swing.JLabel();
            btnSalir = new javax.swing.JButton();
            chkAgrupa = new javax.swing.JCheckBox();
            txtBusca = new javax.swing.JTextField();

            jButton1.setText("jButton1");

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // This placeholder model is replaced as soon as the constructor calls tabPopular.
            tabla.setModel(new javax.swing.table.DefaultTableModel(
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
            tabla.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaKeyPressed(evt);
                }
            });
            jScrollPane1.setViewportView(tabla);

            // AbsoluteLayout places each widget at a fixed x, y, width and height; -1 keeps the
            // component's preferred size.
            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 970, 290));

            jLabel6.setText("Desde");
            jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        } catch (Exception e1) {
        }
        // Each input forwards its key presses to botonGen, so F3, F4, F11 and Escape act the same
        // wherever the focus is.
        txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeKeyPressed(evt);
            }
        });
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 20, 110, -1));

        jLabel7.setText("Hasta");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 20, -1, -1));

        txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaKeyPressed(evt);
            }
        });
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 20, 120, -1));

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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 20, 120, -1));

        // These placeholder items are removed by addItemDeposito1 in the constructor.
        cmbDeposito1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cmbDeposito1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDeposito1KeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 60, 160, -1));

        chkDeposito.setText("X DEPOSITO");
        chkDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(chkDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, -1));

        jLabel1.setText("TOTAL ITEM");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 430, -1, -1));

        lbTotalitem.setBackground(new java.awt.Color(102, 153, 255));
        lbTotalitem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalitem.setOpaque(true);
        jPanel1.add(lbTotalitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 430, 140, 20));

        btnImprimir.setText("F4 IMPRIMIR");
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
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 20, 130, -1));

        chkResponsable.setText("X RESPONSABLE");
        chkResponsable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkResponsableActionPerformed(evt);
            }
        });
        chkResponsable.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkResponsableKeyPressed(evt);
            }
        });
        jPanel1.add(chkResponsable, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 60, 140, -1));

        // Choosing another employee reruns the current search at once through
        // cmbVendedorActionPerformed.
        cmbVendedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbVendedorActionPerformed(evt);
            }
        });
        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 60, 370, -1));

        lbRef.setText("F2 BUSCAR");
        jPanel1.add(lbRef, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 60, 100, -1));

        lbTotal.setBackground(new java.awt.Color(102, 153, 255));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 430, 140, 20));

        jLabel2.setText("TOTA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 430, -1, -1));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 460, 130, -1));

        chkAgrupa.setText("AGRUPAR PROD.");
        chkAgrupa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkAgrupaActionPerformed(evt);
            }
        });
        chkAgrupa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkAgrupaKeyPressed(evt);
            }
        });
        jPanel1.add(chkAgrupa, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 150, -1));

        txtBusca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtBuscaActionPerformed(evt);
            }
        });
        // The text filter fires on key release and only in grouped mode; typing while ungrouped
        // has no effect until grouping is switched on.
        txtBusca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscaKeyReleased(evt);
            }
        });
        jPanel1.add(txtBusca, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 100, 440, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 990, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE)
                .addContainerGap())
        );

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 1026 by 550 dialog. On a 1920 by 1080 screen the origin is ((1920-1026)/2,
        // (1080-550)/2) = (447, 265).
        setBounds((screenSize.width-1026)/2, (screenSize.height-550)/2, 1026, 550);
    }// </editor-fold>//GEN-END:initComponents

    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDesdeKeyPressed
        // Enter moves from the start date to the end date, and Enter there presses search, so the
        // range can be entered without the mouse.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDesdeKeyPressed

    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtHastaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick fires btnBuscar's action listener just as a mouse click would.
            btnBuscar.doClick();
        }
        botonGen(evt);

    }//GEN-LAST:event_txtHastaKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Every refresh follows the same order: first set the headers for the current mode, then
        // query. busca fills rows of 9 values and busca2 rows of 5, so the matching columns must
        // already be in place.
        if (chkAgrupa.isSelected()) {
            tabPopular2();
            busca2();
        } else {
            tabPopular();
            busca();
        }
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Printing needs at least one row. listaproducto and the two total labels come from the
        // last search, so the report shows what that search returned even if the filters changed
        // since.
        if (modelo.getRowCount() > 0) {
            String destino = "";
            if (chkResponsable.isSelected()) {
                destino = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex()).toString();
            } else {
                destino = "TODOS";
            }
            // runReportEntregaAgrupada maps these five slots to its parameters in this order:
            // dates in 0 and 1, destination text in 2, quantity sum in 3, amount sum in 4.
            String[] cab = new String[5];
            cab[0] = txtDesde.getText();
            cab[1] = txtHasta.getText();
            cab[2] = destino;
            cab[3] = lbTotalitem.getText();
            cab[4] = lbTotal.getText();
            // Grouped rows hold 5 values and detail rows 9, so each layout has its own report; the
            // detail one is handed to reportDetalleTransferancia.
            if (chkAgrupa.isSelected()) {
                runReportEntregaAgrupada(listaproducto, cab);
            } else {
                reportDetalleTransferancia r = new reportDetalleTransferancia();
                r.runReportEntrega(listaproducto, cab);
            }
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbVendedorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        // F2 opens FormConempleado as a modal child of this dialog, so setVisible blocks until it
        // closes. recCodigo is the InterfaceEmpleado callback through which a code can come back.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            FormConempleado form = new FormConempleado(this, true);
            form.setVisible(true);

        }
        botonGen(evt);
    }//GEN-LAST:event_cmbVendedorKeyPressed

    private void chkResponsableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkResponsableActionPerformed
        // Toggling the responsible filter reruns the search in whichever mode is active, using the
        // same dispatch as the search button.
        if (chkAgrupa.isSelected()) {
            tabPopular2();
            busca2();
        } else {
            tabPopular();
            busca();
        }
    }//GEN-LAST:event_chkResponsableActionPerformed

    private void cmbVendedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbVendedorActionPerformed
        // The same refresh as the search button, so the rows follow the employee now selected.
        if (chkAgrupa.isSelected()) {
            tabPopular2();
            busca2();
        } else {
            tabPopular();
            busca();
        }
    }//GEN-LAST:event_cmbVendedorActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void chkResponsableKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkResponsableKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkResponsableKeyPressed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnImprimirKeyPressed

    private void cmbDeposito1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDeposito1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDeposito1KeyPressed

    private void chkDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkDepositoKeyPressed

    private void chkAgrupaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkAgrupaActionPerformed
        // Switching grouping swaps the header set and the query together, so rows from one mode
        // never sit under the other mode's headers.
        if (chkAgrupa.isSelected()) {
            tabPopular2();
            busca2();
        } else {
            tabPopular();
            busca();
        }
    }//GEN-LAST:event_chkAgrupaActionPerformed

    private void txtBuscaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtBuscaActionPerformed
    }//GEN-LAST:event_txtBuscaActionPerformed

    private void txtBuscaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscaKeyReleased
        // No tabPopular2 here: the grouped headers are already in place, and busca2 clears the old
        // rows itself before refilling.
        if (chkAgrupa.isSelected()) {
            busca2();
        }
    }//GEN-LAST:event_txtBuscaKeyReleased

    private void chkAgrupaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkAgrupaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkAgrupaKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Nimbus is applied only if it is installed; otherwise the default look and feel
            // stays, and any failure setting it is logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormConsultaTransfContotal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormConsultaTransfContotal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormConsultaTransfContotal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormConsultaTransfContotal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A standalone launch uses tipo 2, so the responsible controls are visible, and
                // closing the window ends the JVM.
                FormConsultaTransfContotal dialog = new FormConsultaTransfContotal(new javax.swing.JFrame(), true, 2);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkAgrupa;
    private javax.swing.JCheckBox chkDeposito;
    private javax.swing.JCheckBox chkResponsable;
    private javax.swing.JComboBox cmbDeposito1;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbRef;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbTotalitem;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBusca;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JFormattedTextField txtHasta;
    // End of variables declaration//GEN-END:variables

    private utLib ut = new utLib();
    /**
     * One model instance serves both modes; tabPopular and tabPopular2 reattach it and swap its
     * headers.
     */
    private TableModel modelo = new TableModel();
    /**
     * Rows of the last search, the same String arrays added to modelo. It is replaced with a fresh
     * list at the start of each search and read by the print handler.
     */
    private List<String[]> listaproducto;
    /**
     * Detail headers for tipo other than 2. col2 swaps DESTINO for RESPONSABLE for tipo 2,
     * matching the employee name busca puts in that slot.
     */
    private String[] col = {"NRO. TRANSF.", "FECHA", "ORIGEN", "DESTINO", "CODIGO", "DETALLE", "CANTIDAD", "PRECIO", "TOTAL"};
    private String[] col2 = {"NRO. TRANSF.", "FECHA", "ORIGEN", "RESPONSABLE", "CODIGO", "DETALLE", "CANTIDAD", "PRECIO", "TOTAL"};

    private void tabPopular() {//metodo que crea las columnas
        // Reattaching is needed at least once because the table starts with the placeholder model
        // from initComponents.
        tabla.setModel(modelo);
        if (tipo != 2) {
            modelo.setDataVector(null, col);
        } else {
            modelo.setDataVector(null, col2);
        }
    }

    private void tabPopular2() {//metodo que crea las columnas
        tabla.setModel(modelo);
        // The column order here (code, detail, price, quantity, total) matches the slot order
        // busca2 writes into each row.
        String col1[] = new String[5];
        col1[0] = "COD. PROD";
        col1[1] = "DET. PROD";
        col1[2] = "PRECIO";
        col1[3] = "CANTIDAD";
        col1[4] = "TOTAL";
        modelo.setDataVector(null, col1);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(40);//cod. prod
        tabla.getColumnModel().getColumn(1).setPreferredWidth(70);//det. prod
        tabla.getColumnModel().getColumn(2).setPreferredWidth(40);//precio
        tabla.getColumnModel().getColumn(3).setPreferredWidth(40);//cantidad
        tabla.getColumnModel().getColumn(4).setPreferredWidth(190);//total
    }

    /**
     * Only rows with dep_borrado=0 are listed. Each item reads "code - description", the format
     * the searches split on " - " to get the numeric code. With cod > 0, the entry whose code
     * equals cod is selected; if none matches, index stays 0 and the first entry is chosen.
     */
    private void addItemDeposito1(int cod) {//metodo para cargar deposito origen
        cmbDeposito1.removeAllItems();
        if (cod > 0) {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito1.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbDeposito1.setSelectedIndex(index);
        } else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito1.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    private void botonGen(KeyEvent e) {//metodo para generar botones
        // Used by every key handler. The three checks are independent ifs, not else-ifs. F3 and F4
        // go through doClick, so they run the same listeners as a click.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE || e.getKeyCode() == KeyEvent.VK_F11) {
            dispose();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();//boton buscar
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnImprimir.doClick();//boton imprimir
        }

    }

    /**
     * Grouped search: one row per product and price across all matching transfers.
     */
    private void busca2() { //metodo para buscar productos x fecha
        lbTotalitem.setText("0,00");
        lbTotal.setText("0,00");
        double totitem = 0;
        double total = 0;
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // visit unchanged. This loop matters when txtBuscaKeyReleased calls here without resetting
        // the headers first.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        listaproducto = new ArrayList<String[]>();
        try {
            DB.conecta();
            // Example of the sums: a product moved at price 10 in two transfers with quantities 2
            // and 3 gives one row with cantidad 5 and total 5 × 10 = 50. The same product at price
            // 12 forms a separate row, because price is a grouping key.
            String sql = "select trd_codprod, trd_preciov, pro_detalle, sum(trd_cantidad) as cantidad,(sum(trd_cantidad)*trd_preciov) as total"
                    + " from transfdet left join productos on pro_codori = trd_codprod"
                    + " left join transfcab on tr_nro = trd_nro"
                    + " left join empleado on tr_responsable = emp_nro"
                    + " left join  deposito as dep1 on dep1.dep_nro = tr_deporigen"
                    + " left join deposito as dep2 on dep2.dep_nro = tr_depdestino"
                    + " where to_timestamp(tr_fecha, 'dd/MM/yyyy') "
                    + "between  to_timestamp('" + txtDesde.getText() + "', 'dd/MM/yyyy') "
                    + "and to_timestamp('" + txtHasta.getText() + "', 'dd/MM/yyyy')";
            if (txtBusca.getText().length() > 0) {
                // comillas simples duplicadas para no romper el literal SQL
                sql += " and pro_detalle ilike'%" + txtBusca.getText().replace("'", "''") + "%' ";
            }
            if (chkDeposito.isSelected()) {
                // The code comes from the combo text: "12 - X" splits into ["12", "X"] and parses
                // to 12. A description that itself contains " - " does not affect index 0. The
                // filter matches the detail line's trd_deposito.
                String[] t = cmbDeposito1.getItemAt(cmbDeposito1.getSelectedIndex()).toString().split(" - ");
                sql += " and trd_deposito =" + Integer.parseInt(t[0]);
            }
            if (chkResponsable.isSelected()) {
                // The same split applied to the employee entry, matched against the transfer
                // header's tr_responsable.
                String[] t = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex()).toString().split(" - ");
                sql += " and tr_responsable = " + Integer.parseInt(t[0]);
            }
            // The type and not-deleted conditions are appended after the optional filters, and the
            // group and order clauses close the statement, so this must stay the last addition.
            sql += " and tr_tiptransferencia = " + tipo + " and tr_borrado = 0 group by trd_codprod,trd_preciov, pro_detalle  order by trd_codprod";

            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String[] dat = new String[5];
                dat[0] = ut.trim(DB.resultset.getString("trd_codprod"));
                dat[1] = ut.trim(DB.resultset.getString("pro_detalle"));
                dat[2] = ut.cambDecimal(DB.resultset.getDouble("trd_preciov"));
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("cantidad"));
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("total"));
                modelo.addRow(dat);
                listaproducto.add(dat);
                // Sums use the raw doubles read again from the result set, not the formatted
                // strings already stored in dat.
                totitem += DB.resultset.getDouble("cantidad");
                total += DB.resultset.getDouble("total");
            }
            // The labels are written only after the loop. If the query fails partway, they stay at
            // 0,00 while rows read before the failure remain in the table and the list.
            lbTotalitem.setText(ut.cambDecimal(totitem));
            lbTotal.setText(ut.cambDecimal(total));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar detalle de producto transferencia !!!" + e);
            e.printStackTrace();
            ut.errorTxt("Error al cargar detalle de producto transferencia " + e, "Formulario consulta producto transferencia");
            // Returning from the catch still runs finally, so the connection is closed on both
            // paths.
            return;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Detail search: one row per transfer line, ordered by transfer date; txtBusca is not applied
     * in this mode.
     */
    private void busca() { //metodo para buscar productos x fecha
        lbTotalitem.setText("0,00");
        lbTotal.setText("0,00");
        double totitem = 0;
        double total = 0;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        listaproducto = new ArrayList<String[]>();
        try {
            DB.conecta();
            // Here dep1 joins on the line's trd_deposito, so ORIGEN shows each line's deposit,
            // while dep2 gives the transfer's destination deposit.
            String sql = "select trd_codprod, trd_nro, trd_iva, trd_cantidad, tr_fecha, tr_hora, dep2.dep_descripcion as depo2, dep1.dep_descripcion as depo1, emp_nombre, emp_apelli, trd_total, trd_preciov, pro_detalle from transfdet"
                    + " left join productos on pro_codori = trd_codprod"
                    + " left join transfcab on tr_nro = trd_nro"
                    + " left join empleado on tr_responsable = emp_nro"
                    + " left join  deposito as dep1 on dep1.dep_nro = trd_deposito"
                    + " left join deposito as dep2 on dep2.dep_nro = tr_depdestino"
                    + " where to_timestamp(tr_fecha, 'dd/MM/yyyy') "
                    + "between  to_timestamp('" + txtDesde.getText() + "', 'dd/MM/yyyy') "
                    + "and to_timestamp('" + txtHasta.getText() + "', 'dd/MM/yyyy')";
            if (chkDeposito.isSelected()) {
                String[] t = cmbDeposito1.getItemAt(cmbDeposito1.getSelectedIndex()).toString().split(" - ");
                sql += " and trd_deposito =" + Integer.parseInt(t[0]);
            }
            if (chkResponsable.isSelected()) {
                String[] t = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex()).toString().split(" - ");
                sql += " and tr_responsable = " + Integer.parseInt(t[0]);
            }
            sql += " and tr_tiptransferencia = " + tipo + " and tr_borrado = 0 order by to_timestamp(tr_fecha, 'dd/MM/yyyy')";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String[] dat = new String[9];
                dat[0] = DB.resultset.getString("trd_nro");
                // The FECHA column joins the trimmed date and time with a single space.
                dat[1] = ut.trim(DB.resultset.getString("tr_fecha")) + " " + ut.trim(DB.resultset.getString("tr_hora"));
                dat[2] = ut.trim(DB.resultset.getString("depo1"));
                // Slot 3 holds the destination deposit for tipo other than 2 and the employee's
                // nombre and apellido for tipo 2, matching the col and col2 headers.
                if (tipo != 2) {
                    dat[3] = ut.trim(DB.resultset.getString("depo2"));
                } else {
                    dat[3] = ut.trim(DB.resultset.getString("emp_nombre")) + " " + ut.trim(DB.resultset.getString("emp_apelli"));
                }
                dat[4] = ut.trim(DB.resultset.getString("trd_codprod"));
                dat[5] = ut.trim(DB.resultset.getString("pro_detalle"));
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("trd_cantidad"));
                dat[7] = ut.cambDecimal(DB.resultset.getDouble("trd_preciov"));
                dat[8] = ut.cambDecimal(DB.resultset.getDouble("trd_total"));
                modelo.addRow(dat);
                listaproducto.add(dat);
                totitem += DB.resultset.getDouble("trd_cantidad");
                total += DB.resultset.getDouble("trd_total");
            }
            lbTotalitem.setText(ut.cambDecimal(totitem));
            lbTotal.setText(ut.cambDecimal(total));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar detalle de producto transferencia !!!" + e);
            e.printStackTrace();
            ut.errorTxt("Error al cargar detalle de producto transferencia " + e, "Formulario consulta producto transferencia");
            return;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Each entry reads "code - nombre, apellido" with both names trimmed, from
     * DAOEmpleado.listaEmpl. Selection follows the same rule as the deposits: the matching code,
     * or index 0 when nothing matches.
     */
    private void addVendedor(int cod) {//metodo para cargar combo y lista los vendedores
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        // The branch depends on the code EmpleadoVO holds after the optional setCodigo, so for cod
        // ≤ 0 it rests on that class's starting value.
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getNombre().trim() + ", " + v.getApellido().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getNombre().trim() + ", " + v.getApellido().trim());
            }
        }
        cmbVendedor.setEnabled(true);

    }

    /**
     * InterfaceEmpleado callback: rebuilds the employee combo with the received code selected, or
     * with the first entry when that code is not listed.
     */
    @Override
    public void recCodigo(int codigo) {//recibe el codigo del formulario de empleado
        addVendedor(codigo);
    }

    /**
     * Fills and shows the grouped report from rows of 5 values and the 5 header values built by
     * btnImprimirActionPerformed.
     */
    public void runReportEntregaAgrupada(List<String[]> list, String[] dat) {
        try {
            // The compiled report is looked up on the classpath; a missing resource gives a null
            // URL, which is handled just below.
            URL master = getClass().getResource("/reportes/Report_detalleentregaagrupado.jasper");
            System.out.println("master " + master);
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

            // Header slots 0 to 4 become desde, hasta, destino, total (the quantity sum from
            // lbTotalitem) and totalentregado (the amount sum from lbTotal).
            Map parametro = new HashMap();
            parametro.put("desde", dat[0]);
            parametro.put("hasta", dat[1]);
            parametro.put("destino", dat[2]);
            parametro.put("total", dat[3]);
            parametro.put("totalentregado", dat[4]);

            //fuente de dato
            JRDataSource data = new JRDataSource() {
                // The cursor starts before the first row. next pre-increments, so its first call
                // moves to index 0, and it returns false once the index reaches list.size(). An
                // empty list yields no detail rows.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    // Field names map to row slots. busca2 rows hold code, detail, price, quantity
                    // and total, so the field named destino receives the price at index 2. Any
                    // other field name gets null.
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("detalle".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("destino".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("total".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };

            // fillReport pulls every row through the next and getFieldValue methods of the data
            // source above.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // The false argument keeps closing the viewer from ending the JVM. APPLICATION_EXCLUDE
            // lets the viewer take input while this modal dialog stays open, and the viewer opens
            // maximized.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DISTRIBUIDORA EJEMPLO  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            // Fill or display failures reach only the console; no message is shown to the user
            // here.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
}
