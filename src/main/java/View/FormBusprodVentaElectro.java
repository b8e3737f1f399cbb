/*
 * Product lookup dialog for a sales screen. The user types part of a product name or code, picks a
 * deposit and optional stock, state, category and location filters, and the table is refilled from
 * the database on every change. carLisprod builds the query from the current widget state, loads
 * at most 70 rows into the shared list cproducto and writes them into tabla1 in the same order, so
 * after each run table row i and cproducto.get(i) describe the same stock record. Recovering a row
 * passes its code, deposit number and lot to the owner through InterfaceProductos and closes the
 * dialog, while the print buttons hand cproducto to ReportListstock with the chosen currency. Key
 * listeners on most widgets route F2, F3, F4, F11 and Escape through botonGen, so these keys act
 * the same wherever focus is.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAODeposito;
import Controler.DAOPanControl;
import Controler.DAOUbicacion;

import Model.CategoriasVO;
import Model.DepositoVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UbicacionVO;

import Util.InterfaceProductos;
import Util.JTableORIGEN;
import Util.RenderBusVent;
import Util.ReportListstock;
import Util.ScrollableTableModel;
import Util.TableModel;
import Util.utGen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class FormBusprodVentaElectro extends javax.swing.JDialog  implements InterfaceProductos{

    /**
     * initComponents must run first because every later step fills or configures its widgets.
     * colun and conf are field initializers, so they are already set when this body starts. Adding
     * the first deposit item and calling setSelectedIndex fire the deposit combo's action
     * listener, so carLisprod already runs here, before the dialog is shown.
     */
    public FormBusprodVentaElectro(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        carDeposito();
        carCategoria();
        carUbicacion();
        pn1.setVisible(false);
    }

    /**
     * Builds the widget tree with absolute positions and wires each listener to a handler method
     * of this class; no data is loaded here.
     */
    private void initComponents() {

        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        cmbDeposito = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        // The table starts with colun as its headers and no rows; carLisprod later sizes it
        // through JTableORIGEN.resetData and fills it with setValueAt.
        tabla1 = new JTableORIGEN(colun,null);
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        pn1 = new javax.swing.JPanel();
        cmbCategoria = new javax.swing.JComboBox<>();
        chkCategoria = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox<>();
        chkUbicacion = new javax.swing.JCheckBox();
        jPanel2 = new javax.swing.JPanel();
        rbStotodos = new javax.swing.JRadioButton();
        rbStosin = new javax.swing.JRadioButton();
        rbStominimo = new javax.swing.JRadioButton();
        rbConStock = new javax.swing.JRadioButton();
        jPanel4 = new javax.swing.JPanel();
        rbEstnormal = new javax.swing.JRadioButton();
        rbEstoferta = new javax.swing.JRadioButton();
        rbEstambos = new javax.swing.JRadioButton();
        jPanel3 = new javax.swing.JPanel();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnImprimirPrecio = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE DEL PRODUCTO A BUSCAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        // keyPressed handles Enter and the function keys. keyReleased reruns the search, so the
        // field's text already includes the character just typed.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 480, -1));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 30, 160, -1));

        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 990, 360));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Items follow the form "number - name". The print handlers split on " - " and subtract
        // one from the number to get a currency index, so this format must be kept.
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
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 30, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 10, -1, -1));

        jLabel3.setText("DEPOSITO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 10, -1, -1));

        cmbCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCategoriaActionPerformed(evt);
            }
        });
        cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        pn1.add(cmbCategoria);

        chkCategoria.setText("CATEGORIA");
        chkCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCategoriaActionPerformed(evt);
            }
        });
        chkCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        pn1.add(chkCategoria);

        cmbUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbUbicacionActionPerformed(evt);
            }
        });
        cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });
        pn1.add(cmbUbicacion);

        chkUbicacion.setText("UBICACION");
        chkUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUbicacionActionPerformed(evt);
            }
        });
        chkUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkUbicacionKeyPressed(evt);
            }
        });
        pn1.add(chkUbicacion);

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        bgSock.add(rbStotodos);
        rbStotodos.setSelected(true);
        rbStotodos.setText("TODOS");
        rbStotodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStotodosActionPerformed(evt);
            }
        });
        rbStotodos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbStotodosKeyPressed(evt);
            }
        });
        jPanel2.add(rbStotodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        bgSock.add(rbStosin);
        rbStosin.setText("SIN STOCK");
        rbStosin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStosinActionPerformed(evt);
            }
        });
        rbStosin.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbStosinKeyPressed(evt);
            }
        });
        jPanel2.add(rbStosin, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        bgSock.add(rbStominimo);
        rbStominimo.setText("STOCK MIN.");
        rbStominimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStominimoActionPerformed(evt);
            }
        });
        jPanel2.add(rbStominimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        bgSock.add(rbConStock);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConStockActionPerformed(evt);
            }
        });
        jPanel2.add(rbConStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        pn1.add(jPanel2);

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // State filter group. NORMAL and OFERTA become pro_conpro = 1 and pro_conpro = 2 in
        // carLisprod, and AMBOS adds no condition.
        bgEstado.add(rbEstnormal);
        rbEstnormal.setText("NORMAL");
        rbEstnormal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstnormalActionPerformed(evt);
            }
        });
        rbEstnormal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstnormalKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstnormal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        bgEstado.add(rbEstoferta);
        rbEstoferta.setText("OFERTA");
        rbEstoferta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstofertaActionPerformed(evt);
            }
        });
        rbEstoferta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstofertaKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstoferta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        bgEstado.add(rbEstambos);
        rbEstambos.setSelected(true);
        rbEstambos.setText("AMBOS");
        rbEstambos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstambosActionPerformed(evt);
            }
        });
        rbEstambos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstambosKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstambos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        pn1.add(jPanel4);

        // pn1 holds the category, location, stock and state filters; the constructor hides it, so
        // their default selections apply.
        jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 10, 130, 50));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1010, 450));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnRecuperar.setText("F2 RECUPERAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        btnRecuperar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnRecuperarKeyPressed(evt);
            }
        });
        jPanel3.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 10, 150, -1));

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
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 10, 130, -1));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel3.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, 150, -1));

        btnImprimirPrecio.setText("F3 IMPRIMIR PRECIOS");
        btnImprimirPrecio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirPrecioActionPerformed(evt);
            }
        });
        jPanel3.add(btnImprimirPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 160, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 470, 700, 40));

        // Centers the fixed 1020 x 559 window. On a 1920 x 1080 screen, x is (1920-1020)/2 = 450
        // and y is (1080-559)/2 = 260 after integer division.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1020)/2, (screenSize.height-559)/2, 1020, 559);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
}

    /**
     * Returns the chosen product to the owner dialog and then closes this one. Column 0 holds the
     * original code; the lot argument is the lot read for that row in cproducto. The deposit
     * number is the part before " - " in the deposit combo item.
     */
    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {
        if(tabla1.getRowCount()>0){
            try{
                int r=tabla1.getSelectedRow();
                // With no selected row nothing happens and no message is shown. carLisprod selects
                // row 0 after each load, so normally a row is selected.
                if(r>=0){
                    String cod=(String)tabla1.getValueAt(r, 0);
                    // r indexes cproducto as well as the table. This only matches because
                    // carLisprod writes the table in the list's order.
                    String lot=ut.trim(cproducto.get(r).getLote());
                    String dep=(String)cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex());
                    String depo[]=new String[2];
                    // For an item "3 - MAIN", depo[0] is "3" and the owner receives deposit 3.
                    depo=dep.split(" - ");
                    ((InterfaceProductos)getOwner()).locProducto(cod,Integer.parseInt(depo[0]),lot);
                    // The owner must implement InterfaceProductos. Otherwise the cast fails and,
                    // like any exception in this block, ends in the message below while the dialog
                    // stays open.
                    dispose();
                }
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Favor seleccionar Producto a Recuperar!!!");
                e.printStackTrace();
            }
        }
}

    /**
     * Runs after the constructor's loads. The stored currency setting is used directly as a combo
     * index, so 0 selects "1 - GUARANI". The list is loaded again for the final deposit selection,
     * and focus goes to the search field.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        carLisprod();
        txtBuscar.requestFocus();
}

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtBuscar.requestFocus();
        }
        botonGen(evt);
}

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the results recovers the selected row, the same as F2 or a double click.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnRecuperar.doClick();
        }
        botonGen(evt);
}

    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {
        // The first click of a double click has already selected the row, so recovery uses the row
        // under the pointer.
        if(evt.getClickCount()==2){
            btnRecuperar.doClick();
        }
}

    /**
     * Any deposit change reloads the list for the new deposit, including the selection made by
     * carDeposito during construction.
     */
    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {
}

    /**
     * Every released key queries the database again; each query returns at most 70 rows.
     */
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        carLisprod();
}

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves focus to the results so the arrows and Enter can pick a row. After
        // selectAll, getSelectedRow returns the first row, so an immediate Enter recovers row 0.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            tabla1.requestFocus();
            tabla1.selectAll();
        }
        botonGen(evt);
}

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {
}

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
}

    private void chkCategoriaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
}

    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
}

    private void rbStotodosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
}

    private void rbStosinKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
}

    private void rbEstambosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
}

    private void rbEstnormalKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
}

    private void rbEstofertaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
}

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
}

    /**
     * The dialog itself also forwards function keys to botonGen.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRecuperarKeyPressed(java.awt.event.KeyEvent evt) {
        // botonGen runs first, so F2 pressed on this button also triggers recovery, as Enter does.
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnRecuperar.doClick();
        }
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // Prints the current result list and does nothing while the table is empty. For "2 -
        // DOLAR", the split gives "2", so the report gets currency index 1. The report receives
        // cproducto itself, so it holds only the last search's rows, at most 70.
        if(tabla1.getRowCount()>0){
            String moneda=(String)cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
            String[] temp=new String[2];
            temp=moneda.split(" - ");
            ReportListstock rep=new ReportListstock();
            rep.runReport(Integer.parseInt(temp[0])-1,cproducto);
        }
    }

    private void rbStotodosActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbStosinActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbStominimoActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbEstambosActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbEstnormalActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbEstofertaActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void cmbCategoriaActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void chkCategoriaActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
}

    private void cmbUbicacionActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkUbicacionActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void chkUbicacionKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void btnImprimirPrecioActionPerformed(java.awt.event.ActionEvent evt) {
        // Uses the same currency parsing as the stock listing. For "3 -  REAL", the index is 2,
        // and runRepPrecio produces a price listing of cproducto.
        if(tabla1.getRowCount()>0){
            String moneda=(String)cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
            String[] temp=new String[2];
            temp=moneda.split(" - ");
            ReportListstock rep=new ReportListstock();
            rep.runRepPrecio(Integer.parseInt(temp[0])-1,cproducto);
        }
    }

    private void rbConStockActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

/**
 * @param args the command line arguments
 */
public static void main(String args[]) {
    // Standalone launch with no owner; closing the window ends the JVM.
    java.awt.EventQueue.invokeLater(new Runnable() {
        public void run() {
            FormBusprodVentaElectro dialog = new FormBusprodVentaElectro(null, true);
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
     * Headers of the initial table; carLisprod fills exactly these six columns.
     */
    private String colun[]={"CODIGO","DETALLE","P. BASE","P. MINIMO","P. CREDITO","STOCK"};
    private utGen ut=new utGen();
    TableModel modelo=new TableModel();
    List<ProductosVO> lisproducto;
    List<DepstockVO> lisstock;
    private javax.swing.ButtonGroup bgEstado;
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnImprimirPrecio;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkCategoria;
    private javax.swing.JCheckBox chkUbicacion;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel pn1;
    private javax.swing.JRadioButton rbConStock;
    private javax.swing.JRadioButton rbEstambos;
    private javax.swing.JRadioButton rbEstnormal;
    private javax.swing.JRadioButton rbEstoferta;
    private javax.swing.JRadioButton rbStominimo;
    private javax.swing.JRadioButton rbStosin;
    private javax.swing.JRadioButton rbStotodos;
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtBuscar;
    /**
     * Holds the rows of the last carLisprod run, in table order. btnRecuperar reads the lot from
     * it by row index, and both print buttons pass it whole.
     */
    List<DepstockVO> cproducto;

/**
 * Widens the detail column to 450 and installs RenderBusVent for cells whose column class resolves
 * to Object.
 */
private void tabPopular(){
    tabla1.getColumnModel().getColumn(1).setPreferredWidth(450);
    tabla1.setDefaultRenderer(Object.class, new RenderBusVent());
}

/**
 * Control settings are read once for each dialog built. They supply the default deposit and the
 * default currency.
 */
private PanControlVO conf=DAOPanControl.busca();

/**
 * Fills the deposit combo with "code - description" items for non-deleted deposits, ordered by
 * number. It selects the item whose code equals the configured deposit. If none matches, index
 * stays 0 and the first deposit is selected.
 */
private void carDeposito(){
    List<DepositoVO> lisdepossito;
    lisdepossito=DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
    int index=0;
    int i=0;
    for(DepositoVO dep:lisdepossito){
        cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getDescripcion());
        // Example: with deposits 1, 2 and 5 and a configured deposit of 5, index ends as 2.
        if(conf.getPc_deposito()==dep.getCodigo()) index=i;
        i++;
    }
    cmbDeposito.setSelectedIndex(index);
}

/**
 * Category items use the same "code - name" form; carLisprod splits it to read the code when the
 * category checkbox is set.
 */
private void carCategoria(){
    List<CategoriasVO> liscategoria;
    liscategoria=DAOCategoria.Listar();
    for(CategoriasVO cat:liscategoria){
        cmbCategoria.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
    }
}

/**
 * Location items, in the order DAOUbicacion.listar returns them, use the "code - name" form that
 * carLisprod splits when the location checkbox is set.
 */
private void carUbicacion(){
    List<UbicacionVO> liscategoria;
    liscategoria=DAOUbicacion.listar();
    for(UbicacionVO cat:liscategoria){
        cmbUbicacion.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
    }
}

@Override
public void buscaProductos(String codigo) {
}

@Override
public void locProducto(String codigo, int deposito, String lote) {
}

/**
 * Rebuilds cproducto and the table from the current widget state. The deposit number is the part
 * before " - " of the selected deposit item, so the combo must hold a selection in that form
 * before this runs.
 */
private void carLisprod(){
    String cod1=(String)cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex());
    String[] deposito=cod1.split(" - ");
    try{
        DB.conecta();
        cproducto=new ArrayList<>();
        // quotes doubled so the search text stays a literal
        String buscar=txtBuscar.getText().trim().toUpperCase().replace("'", "''");
        String sql=" select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo,pro_vencimient, ";
        sql+=" pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, pro_coststo, ";
        sql+="pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri, ub_descri ";
        sql+=" from productos left join  depstock on sto_codprod = pro_codori left join categorias on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod ";
        // ilike matches regardless of case in PostgreSQL, so the uppercasing does not narrow the
        // search. A product matches when its name or its original code contains the text.
        sql+=" where (pro_detalle ilike '%"+buscar+"%' ";
        // The parentheses keep the OR inside, so every later AND condition applies to both
        // matches. The join to depstock is a left join, but this condition keeps only products
        // that have a stock row in the chosen deposit.
        sql+="or pro_codori ilike '%"+buscar+"%') and sto_deposito="+Integer.parseInt(deposito[0]);
        // SIN STOCK keeps rows whose quantity in this deposit is exactly zero, and CON STOCK keeps
        // rows whose quantity is positive.
        if(rbStosin.isSelected()) sql=sql.concat(" and sto_cantidad=0 ");
        if(rbConStock.isSelected()) sql=sql.concat(" and sto_cantidad > 0 ");
        // STOCK MIN. compares the products table's own pro_stock with pro_minimo, not the deposit
        // quantity.
        if(rbStominimo.isSelected()) sql=sql.concat(" and pro_stock < pro_minimo ");
        if(rbEstnormal.isSelected()) sql=sql.concat(" and pro_conpro = 1");
        if(rbEstoferta.isSelected()) sql=sql.concat(" and pro_conpro = 2");
        // The category condition is added only when its checkbox is set. An item "4 - NAME" adds
        // pro_categoria=4.
        if(chkCategoria.isSelected()){
            String cod=(String)cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
            String []t=cod.split(" - ");
            sql=sql.concat(" and pro_categoria="+Integer.parseInt(t[0]));
        }
        if(chkUbicacion.isSelected()){
            String cod=(String)cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
            String []t=cod.split(" - ");
            sql=sql.concat(" and pro_ubicacion="+Integer.parseInt(t[0]));
        }
        // Example: text "cable", deposit 3, CON STOCK and OFERTA give where (pro_detalle ilike
        // '%CABLE%' or pro_codori ilike '%CABLE%') and sto_deposito=3 and sto_cantidad > 0 and
        // pro_conpro = 2 and pro_borrado = 0. Sorting by detail before the limit keeps the first
        // 70 names alphabetically.
        sql=sql.concat("  and pro_borrado = 0 order by pro_detalle limit 70");
        DB.executeSQLQuery(sql);
        while(DB.resultset.next()){
            // Each result row becomes one DepstockVO with a nested ProductosVO. Category and
            // location keep only their description.
            DepstockVO sto=new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.setLote(DB.resultset.getString("sto_lote"));
            sto.getProducto().setCodigo(DB.resultset.getInt("pro_codigo"));
            sto.getProducto().setCodorigen(DB.resultset.getString("pro_codori").toUpperCase().trim());
            sto.getProducto().setDetalle(DB.resultset.getString("pro_detalle").toUpperCase().trim());
            sto.getProducto().setVenta1(DB.resultset.getDouble("pro_venta1"));
            sto.getProducto().setVenta2(DB.resultset.getDouble("pro_venta2"));
            sto.getProducto().setVenta3(DB.resultset.getDouble("pro_venta3"));
            sto.getProducto().setVenta4(DB.resultset.getDouble("pro_venta4"));
            // The stock stored and shown is sto_cantidad for the chosen deposit.
            sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
            sto.getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
            sto.getProducto().setVencimiento(DB.resultset.getString("pro_vencimient"));
            sto.getProducto().setIva(DB.resultset.getInt("pro_iva"));
            sto.getProducto().setCategoria(new CategoriasVO());
            sto.getProducto().getCategoria().setDescripcion(DB.resultset.getString("cat_descri"));
            sto.getProducto().setUbicacion(new UbicacionVO());
            sto.getProducto().getUbicacion().setDescripcion(DB.resultset.getString("ub_descri"));
            cproducto.add(sto);
        }
        ((JTableORIGEN) tabla1).resetData(cproducto.size());
        int i=0;
        for(DepstockVO prod:cproducto){
            // Column 2 (P. BASE) shows venta2, column 3 (P. MINIMO) shows venta1, column 4 (P.
            // CREDITO) shows venta3 and column 5 shows stock. venta4, cost, expiry and IVA stay
            // only in cproducto for the reports.
            tabla1.setValueAt(prod.getProducto().getCodorigen(), i, 0);
            tabla1.setValueAt(prod.getProducto().getDetalle(), i, 1);
            tabla1.setValueAt(ut.cambDecimal(prod.getProducto().getVenta2()), i, 2);
            tabla1.setValueAt(ut.cambDecimal(prod.getProducto().getVenta1()), i, 3);
            tabla1.setValueAt(ut.cambDecimal(prod.getProducto().getVenta3()), i, 4);
            tabla1.setValueAt(ut.cambDecimal(prod.getProducto().getStock()), i, 5);
            i++;
        }
        // Selecting the first cell lets Enter or F2 recover a row without a click.
        tabla1.changeSelection(0, 0, false, false);
        tabla1.setEnabled(true);
    }catch(Exception e){
        // Any failure, including a parse of a combo item, is only printed; DB.desconecta in
        // finally still runs.
        e.printStackTrace();
    }finally{
        DB.desconecta();
    }
}

/**
 * Buscar de la tabla producto
 */
private void busca() {
    // Another search variant. It uses like on the detail only, so the text is uppercased, and
    // returns up to 9000 rows ordered by pro_codigo. It fills ten columns, 0 to 9, from a separate
    // thread that reads DB.resultset directly. That thread calls DB.desconecta only when reading
    // ends.
    try{
        DB.desconecta();
        DB.conecta();
        String sql="select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo, ";
        sql+=" pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, ";
        sql+="pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri, ub_descri ";
        sql+=" from productos left join  depstock on sto_codprod = pro_codori ";
        sql+=" left join categorias on pro_categoria= cat_cod ";
        sql+=" left join ubicacion on pro_ubicacion=ub_cod ";
        sql+=" where pro_detalle like '%"+txtBuscar.getText().trim().toUpperCase().replace("'", "''")+"%' ";
        sql+=" order by pro_codigo limit 9000 ";
        DB.executeSQLQuery(sql);
        System.out.println("paso");
        Thread th=new Thread(){
            public void run(){
                try {
                    int i=0;
                    ((JTableORIGEN) tabla1).resetData(200000);
                    while(DB.resultset.next()) {
                            tabla1.setValueAt(DB.resultset.getString("pro_codori").toUpperCase().trim(),i, 0);
                            tabla1.setValueAt(DB.resultset.getString("pro_detalle").toUpperCase().trim(),i, 1);
                            tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")), i, 2);
                            tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")), i, 3);
                            tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")), i, 4);
                            tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")), i, 5);
                            tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")), i, 6);
                            // The lot and the category are trimmed and uppercased when present,
                            // and a null value is written as null. The location is written as
                            // read.
                            if(DB.resultset.getString("sto_lote")!=null)
                                tabla1.setValueAt(DB.resultset.getString("sto_lote").trim().toUpperCase(), i, 7);
                            else
                                tabla1.setValueAt(DB.resultset.getString("sto_lote"), i, 7);
                            if(DB.resultset.getString("ub_descri")!=null)
                                tabla1.setValueAt(DB.resultset.getString("ub_descri"), i, 8);
                            else
                                tabla1.setValueAt(DB.resultset.getString("ub_descri"), i, 8);
                            if(DB.resultset.getString("cat_descri")!=null)
                                tabla1.setValueAt(DB.resultset.getString("cat_descri").trim().toUpperCase(), i, 9);
                            else
                                tabla1.setValueAt(DB.resultset.getString("cat_descri"), i, 9);
                            i++;
                    }
                    // Any exception while reading ends the fill without a message; the finally
                    // block still runs.
                    tabla1.setEnabled(true);
                }catch(Exception e) {
                }finally{
                    DB.desconecta();
                }
            }
        };
        // th is a Thread used here as a Runnable, so its run method executes on the new thread.
        new Thread(th).start();
    }catch(Exception e){
        e.printStackTrace();
    }
}

/**
 * Replaces the table model with a ScrollableTableModel built from DB.getCon(), the query and ten
 * titles; that model then supplies the rows. RTRIM strips trailing spaces from the text columns in
 * SQL.
 */
private void bus(){
    try{
        DB.conecta();
        String sql="select RTRIM(pro_codori),RTRIM(pro_detalle), ";
        sql+="pro_venta1, ";
        sql+="pro_venta2,pro_venta3,pro_venta4, sto_cantidad, RTRIM(sto_lote), RTRIM(cat_descri), RTRIM(ub_descri) ";
        sql+=" from productos left join  depstock on sto_codprod = pro_codori ";
        sql+=" left join categorias on pro_categoria= cat_cod ";
        sql+=" left join ubicacion on pro_ubicacion=ub_cod";
        sql+=" where pro_detalle like '%"+txtBuscar.getText().trim().toUpperCase().replace("'", "''")+"%'";
        sql+=" order by pro_codigo";
        // Titles follow the order of the ten selected columns. venta1 to venta4 appear as P.
        // MINIMO, P. BASE, P. MAYOR and P. CREDITO.
        List<String> titulos=new ArrayList<String>();
        titulos.add("CODIGO"); titulos.add("DETALLE"); titulos.add("P. MINIMO");
        titulos.add("P. BASE"); titulos.add("P. MAYOR"); titulos.add("P. CREDITO");
        titulos.add("STOCK"); titulos.add("LOTE"); titulos.add("UBICACION");
        titulos.add("CATEGORIA");
        ScrollableTableModel model = new ScrollableTableModel(DB.getCon(),sql,titulos);
        tabla1.setModel(model);
        // Widths are set after setModel because installing a new model rebuilds the column model.
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(8).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(9).setPreferredWidth(100);
    }catch(Exception e){
        e.printStackTrace();
    }
}

/**
 * Shared key map. F2 recovers, F3 prints prices, F4 prints the stock list, and F11 or Escape
 * closes the dialog. Each test is separate, but a key code matches at most one, and other keys do
 * nothing.
 */
private void botonGen(KeyEvent e){
    if(e.getKeyCode()==KeyEvent.VK_F2){
        btnRecuperar.doClick();
    }
    if(e.getKeyCode()==KeyEvent.VK_F11){
        btnSalir.doClick();
    }
    if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
        btnSalir.doClick();
    }
    if(e.getKeyCode()==KeyEvent.VK_F3){
        btnImprimirPrecio.doClick();
    }
    if(e.getKeyCode()==KeyEvent.VK_F4){
        btnImprimir.doClick();
    }
}

}
