/*
 * A Swing dialog for opening a petty-cash box: the user picks a display currency, adds rows of
 * denomination and count per currency, and saves a header record with its detail rows through
 * DAOCajchica. A running total of the rows is kept in the field total and shown in txtTotal in the
 * currency picked in cmbMoneda1. The table rows, the list liscajchica and the field total must
 * change together, because removal and saving read them by the same row index. OPERACION picks
 * insert (1) or edit (2) at save time; inicializa resets it to 1 and carText sets it to 2 after
 * loading the last open record. Every widget's key listener passes through botonGen, so the F-key
 * shortcuts and Escape work from any field.
 */
package View;

import Controler.DAOCajchica;
import Controler.DAOPanControl;

import Model.CajchicaVO;
import Model.DetcajchicaVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class FormCajaChica extends JDialog implements InterfaceSeguridad {

    /**
     * Call order matters: the table exists only after initComponents, tabPopular must install
     * modelo before inicializa clears its rows, and cmbMoneda then rebuilds both currency lists
     * from the configuration read into conf. The field initializers (ut, conf, totultcaja) have
     * already run at this point, since Java runs them before the constructor body.
     */
    public FormCajaChica(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        inicializa();
        cmbMoneda();
        // Column reordering is turned off because btnBorrarActionPerformed reads columns 0
        // (MONEDA) and 3 (MONTO) by position through tabla1.getValueAt, which uses view columns; a
        // dragged column would make it parse the wrong cell.
        tabla1.getTableHeader().setReorderingAllowed(false);


    }

    /**
     * Builds every widget on absolute coordinates, wires each listener to the handler methods
     * below, and sizes the dialog to 642 by 589 centred on screen.
     */
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtHora = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtUltcajchica = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        txtResponsable = new javax.swing.JTextField();
        txtObservacion = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        btnAgregar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        jLabel8 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtBillete = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();

        try{
            javax.swing.text.MaskFormatter mascara;
           // The mask accepts two digits, two digits and four digits split by slashes, so the
           // field only ever holds a dd/mm/yyyy-shaped text; agregar copies that text into each
           // detail row as its date.
           mascara = new javax.swing.text.MaskFormatter("##/##/####");
           txtFecha = new javax.swing.JFormattedTextField(mascara);

        cmbMoneda1 = new javax.swing.JComboBox<>();
        jLabel11 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        btnGrabar = new javax.swing.JButton();
        btnModificar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout from the NetBeans library places children at the pixel positions given in
        // each AbsoluteConstraints; a width or height of -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Nro.:");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        // The number, time, previous total and total fields are read-only; inicializa and carText
        // fill them, and the user edits only date, amounts, responsible and remarks.
        txtNumero.setEditable(false);
        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumero.setText("0");
        txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }
        });
        jPanel2.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 110, -1));

        jLabel2.setText("FECHA:");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, -1));

        jLabel3.setText("HORA:");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, -1));

        txtHora.setEditable(false);
        txtHora.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtHora.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHoraKeyPressed(evt);
            }
        });
        jPanel2.add(txtHora, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, 110, -1));

        jLabel4.setText("CAJA CHICA");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, -16, -1, 20));

        txtUltcajchica.setEditable(false);
        txtUltcajchica.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtUltcajchica.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUltcajchicaKeyPressed(evt);
            }
        });
        jPanel2.add(txtUltcajchica, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 110, -1));

        jLabel5.setText("TOTAL");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 390, -1, -1));

        jLabel6.setText("RESPONSABLE F6");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 420, -1, -1));

        jLabel7.setText("OBSERVACION");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 450, -1, -1));

        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalKeyPressed(evt);
            }
        });
        jPanel2.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 390, 140, -1));

        txtResponsable.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtResponsableKeyPressed(evt);
            }
        });
        jPanel2.add(txtResponsable, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 420, 200, -1));

        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        jPanel2.add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 450, 290, -1));

        jLabel9.setText("BILLETE DE:");
        jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 140, -1, -1));

        jLabel10.setText("CANTIDAD DE BILLETES");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, -1, -1));

        btnAgregar.setText("F2 AGREGAR");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        jPanel2.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 160, -1, 20));

        btnBorrar.setText("F3 REMOVER");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        jPanel2.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 160, -1, 20));

        jLabel8.setText("MONEDA");
        jPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These items are placeholders; cmbMoneda() replaces them at construction with a list
        // ordered by the configured currency.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 105, 20));

        txtBillete.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtBillete.setText("0");
        txtBillete.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtBilleteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBilleteFocusLost(evt);
            }
        });
        txtBillete.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtBilleteKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBilleteKeyPressed(evt);
            }
        });
        jPanel2.add(txtBillete, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 160, 80, -1));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCantidad.setText("0");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
        });
        jPanel2.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, 120, -1));

        // This four-row placeholder model is replaced by modelo in tabPopular right after
        // initComponents returns.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 550, 190));

        }catch(Exception e){}



        // Each component registers its own key listener because key events go to the focused
        // component only, not to the panel behind it.
        txtFecha.setEditable(true);
        txtFecha.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
         });
        jPanel2.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 60, 110, -1));

        cmbMoneda1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMoneda1ActionPerformed(evt);
            }
        });
        cmbMoneda1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMoneda1FocusLost(evt);
            }
        });
        cmbMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMoneda1KeyPressed(evt);
            }
        });
        jPanel2.add(cmbMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 60, 110, 20));

        jLabel11.setText("TOTAL EN:");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 60, -1, -1));

        jLabel13.setText("CAJA CHICA");
        jPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 0, -1, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 580, 480));

        jPanel3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel3KeyPressed(evt);
            }
        });
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanel3.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, -1, -1));

        btnModificar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnModificar.setText("F4  MODIFICAR");
        btnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });
        jPanel3.add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 0, -1, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 0, -1, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 0, -1, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 520, 480, 30));

        jLabel12.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(0, 0, 204));
        jLabel12.setText("A P E R T U R A   D E    C A J A");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 0, -1, -1));

        setSize(new java.awt.Dimension(642, 589));
        setLocationRelativeTo(null);
    }

    /**
     * Enter moves focus on to the denomination field; any other key is offered to the shortcut
     * handler.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
             txtBillete.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Keys typed here pass through soloEnteros on ut; the same call guards the count field.
     */
    private void txtBilleteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Selecting the whole text on focus lets a new value overwrite the default 0 without clearing
     * it by hand.
     */
    private void txtBilleteFocusGained(java.awt.event.FocusEvent evt) {
        txtBillete.selectAll();

    }

    private void txtBilleteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();
        }
        botonGen(evt);

    }

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
             btnAgregar.requestFocus();
        }
        botonGen(evt);

    }

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        txtCantidad.selectAll();

    }

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        agregar();
    }

    /**
     * An emptied field is put back to 0 so later cambNumero calls in agregar never see blank text;
     * other text is rewritten through cambNumero and redondeo.
     */
    private void txtBilleteFocusLost(java.awt.event.FocusEvent evt) {
        if (txtBillete.getText().equals("")){
            txtBillete.setText("0");
        }else{
            txtBillete.setText(ut.redondeo(ut.cambNumero(txtBillete.getText())));
        }
    }

    /**
     * Focus starts on the display-currency list, which is the first step of the keyboard path
     * cmbMoneda1, cmbMoneda, billete, cantidad, F2 AGREGAR.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda1.requestFocus();
    }

    /**
     * Enter on a focused button clicks it, since the shortcut keys F2 and F3 only move focus to
     * these buttons.
     */
    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Cancel throws away the rows typed so far, reloads the previous accumulated total and returns
     * the form to new-entry mode.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
    }

    /**
     * Leaving the display-currency list always hands focus to the row-currency list, keeping the
     * keyboard entry order.
     */
    private void cmbMoneda1FocusLost(java.awt.event.FocusEvent evt) {
        cmbMoneda.requestFocus();
    }

    private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Loads the last open record for editing; the form switches to edit mode only through carText.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {
        carText();
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        grabar();
    }

    /**
     * Removes the selected row from the table and from liscajchica at the same index, then
     * subtracts that row's amount from total. The row's currency index comes from the text before
     * " - " in column 0 minus one; for a row "3 - REAL" that is 3 - 1 = 2, the same selectedIndex
     * agregar passed to aGuarani when it added the row, so the subtraction undoes exactly what was
     * added. With no selection getSelectedRow returns -1, getValueAt throws and the catch shows
     * the select-a-row message.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelo.getRowCount() > 0){
        try{
            int r = tabla1.getSelectedRow();
            double valor = ut.cambNumero((String)tabla1.getValueAt(r, 3));
            String cod = (String)tabla1.getValueAt(r, 0);
            String[] mon = new String[2];
            mon = cod.split(" - ");
            modelo.removeRow(r);
            liscajchica.remove(r);
            total = total - ut.aGuarani(valor, Integer.parseInt(mon[0]) - 1);
            // A total that drops to zero or below is shown as 0,00 and the field reset to 0, so
            // later additions start from an exact zero.
            if (total > 0){
                txtTotal.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda1.getSelectedIndex())));
            }else{
                txtTotal.setText("0,00");
                total = 0;
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Favor seleccionar Moneda a eliminar!!! ");
        }

        } else {
            JOptionPane.showMessageDialog(null, "Favor ingresar Billetes!!!");
            cmbMoneda.requestFocus();
        }

    }

    /**
     * Changing the display currency only reformats the two shown totals; totultcaja and total keep
     * their values and are passed through aCambio with the new index each time.
     */
    private void cmbMoneda1ActionPerformed(java.awt.event.ActionEvent evt) {

        txtUltcajchica.setText(ut.cambDecimal(ut.aCambio(totultcaja, cmbMoneda1.getSelectedIndex())));
        txtTotal.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda1.getSelectedIndex())));
    }


    /**
     * Enter here leads on to the remarks field and from there to F5 GRABAR.
     */
    private void txtResponsableKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtObservacion.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter clicks the save button, the same as pressing F5 anywhere in the form.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnModificar.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBorrar.doClick();
        }
        botonGen(evt);
    }

    /**
     * The read-only fields, the table and the panels have no Enter action, so they only forward
     * keys to botonGen.
     */
    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtUltcajchicaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtFechaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtHoraKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtTotalKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void jPanel3KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter on the last text field puts focus on save, ready for a second Enter to store the
     * record.
     */
    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Standalone launch: the dialog is created with no parent and closing it ends the JVM. Login
     * is never called on this path, so usuario stays 0 for anything saved.
     */
    public static void main(String args[]) {



        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCajaChica dialog = new FormCajaChica(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnModificar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbMoneda1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtBillete;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtNumero;
    private javax.swing.JTextField txtObservacion;
    private javax.swing.JTextField txtResponsable;
    private javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtUltcajchica;

    /**
     * Rows of the table, one per added denomination line, in the same order as liscajchica.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Detail rows to store on save; index i here is always the same entry as table row i, because
     * agregar, btnBorrar and carText add or remove from both together.
     */
    private List<DetcajchicaVO> liscajchica = new ArrayList<DetcajchicaVO>();
    /**
     * Header record built by carCabecera just before grabar sends it to DAOCajchica.
     */
    private CajchicaVO cajchica;
    /**
     * 1 means grabar inserts a new record, 2 means it modifies the loaded one; it is 0 only until
     * the constructor runs inicializa.
     */
    private int OPERACION = 0;
    /**
     * Accumulated total of the last open record, read while fields are initialised. This relies on
     * ut being declared above it, since busCajretante calls ut.nombrePC and Java runs field
     * initializers in textual order.
     */
    private double totultcaja = busCajretante(DAOCajchica.ultCod());
    /**
     * Sum over the listed rows of each row amount passed through aGuarani with its currency index;
     * it is shown in txtTotal only after aCambio with the display index.
     */
    private double total;
    /**
     * User code stamped on header and detail rows; it stays 0 unless Login is called with login
     * true.
     */
    private int usuario = 0;
    /**
     * Configuration read once at construction; cmbMoneda orders the currency lists from it and
     * carCabecera copies its deposit value into the header.
     */
    private PanControlVO conf = DAOPanControl.busca();



    /**
     * Installs modelo on the table with the headers MONEDA, BILLETE, CANTIDAD and MONTO and no
     * rows; btnBorrar and agregar depend on this column order.
     */
    private void tabPopular(){
        tabla1.setModel(modelo);
        String[] col = new String[4];
        col[0] = "MONEDA";
        col[1] = "BILLETE";
        col[2] = "CANTIDAD";
        col[3] = "MONTO";
        modelo.setDataVector(null, col);
    }

    /**
     * Puts the form back to a blank new entry: it re-reads the previous accumulated total, sets
     * insert mode, empties the rows and list, and shows the next number, today's date and time.
     */
    private void inicializa(){
        // Re-reading here, not just at construction, keeps the shown previous total current after
        // each save or cancel, because grabar and btnCancelar both end up here.
        totultcaja = busCajretante(DAOCajchica.ultCod());
        OPERACION = 1;
        // Rows are removed from last to first so each removal leaves the indices still to remove
        // unchanged.
        for (int i = modelo.getRowCount() - 1 ; i >= 0; i-- ){
            modelo.removeRow(i);
        }
        liscajchica.removeAll(liscajchica);
        // The shown number is one above the last code DAOCajchica reports; carCabecera reads
        // ultCod again at save time rather than trusting this text.
        int cod = DAOCajchica.ultCod() + 1;
        txtNumero.setText(String.valueOf(cod));
        txtUltcajchica.setText(ut.cambDecimal(totultcaja));
        txtFecha.setValue(ut.fechaActual());
        txtHora.setText(ut.getHora());
        txtBillete.setText("0");
        txtCantidad.setText("0");
        cmbMoneda.setSelectedIndex(0);
        txtTotal.setText("0,00");
        total = 0;
        txtResponsable.setText("");
        txtObservacion.setText("");
        // Resetting the display currency to index 0 matches txtTotal, which was just set to 0,00
        // directly.
        cmbMoneda1.setSelectedIndex(0);
        cmbMoneda1.setEnabled(true);
        cmbMoneda1.requestFocus();


    }

    /**
     * Adds one denomination line when both denomination and count parse above zero. The amount is
     * denomination times count, so 50000 with a count of 3 gives 150000. The detail object goes
     * into liscajchica and a text row into modelo, and total grows by the amount run through
     * aGuarani with the row's currency index. In either branch ini resets the inputs.
     */
    private void agregar(){
        if (ut.cambNumero(txtBillete.getText()) > 0 && ut.cambNumero(txtCantidad.getText()) > 0){
        DetcajchicaVO dcaj = new DetcajchicaVO();
        dcaj.setBillete(ut.cambNumero(txtBillete.getText()));
        dcaj.setCantidad(ut.cambNumero(txtCantidad.getText()));
        String mon = (String)cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String[] cod = new String[2];
        cod = mon.split(" - ");
        // The stored currency code is the number before " - " in the selected item, i.e. its
        // position 1 to 5, not the currency name; "1 - GUARANI" splits into "1" and "GUARANI".
        dcaj.setMoneda(Integer.parseInt(cod[0]));
        double num = ut.cambNumero(txtBillete.getText()) * ut.cambNumero(txtCantidad.getText());
        dcaj.setMonto(num);
        // The date stored per line is the text of the masked date field at the time the line is
        // added; grabar overwrites it again on insert.
        dcaj.setFecha(txtFecha.getText());
        dcaj.setUsuario(usuario);
        liscajchica.add(dcaj);
        String[] dat = new String[4];
        dat[0] = (String)cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        dat[1] = ut.redondeo(ut.cambNumero(txtBillete.getText()));
        dat[2] = ut.redondeo(ut.cambNumero(txtCantidad.getText()));
        dat[3] = String.valueOf(ut.redondeo(num));
        total = total + ut.aGuarani(num, cmbMoneda.getSelectedIndex());
        // The new total is shown in the display currency, so adding a line in one currency while
        // another is displayed still shows a single combined figure.
        txtTotal.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda1.getSelectedIndex())));
        modelo.addRow(dat);
        ini();
        }else{
            JOptionPane.showMessageDialog(null, "Favos introducir billete y cantida!!!");
            ini();
        }
    }

    /**
     * Clears the input line back to the first currency and zero amounts and returns focus to the
     * currency list for the next line.
     */
    private void ini(){
        cmbMoneda.setSelectedIndex(0);
        txtBillete.setText("0");
        txtCantidad.setText("0");
        cmbMoneda.requestFocus();
    }

    /**
     * Fills cajchica from the form for grabar. In insert mode the code is the last code plus one
     * read now; in edit mode it is the number loaded into txtNumero by carText.
     */
    private void carCabecera(){
        cajchica = new CajchicaVO();

        if (OPERACION == 1){
        cajchica.setCodigo(DAOCajchica.ultCod() + 1);
        }else{
            cajchica.setCodigo(Integer.parseInt(txtNumero.getText()));
        }
        cajchica.setCaja(ut.nombrePC());
        cajchica.setFecha(ut.fechaActual());
        cajchica.setHora(ut.getHora());
        // The header total is taken from the displayed text and passed back through aGuarani with
        // the display index, the reverse of the aCambio call that produced that text.
        cajchica.setTotal(ut.aGuarani(ut.cambNumero(txtTotal.getText()), cmbMoneda1.getSelectedIndex()));
        // The accumulated total is the previous box plus this one's total; carText reverses it as
        // totacomulado minus total to recover the previous amount.
        cajchica.setTotacomulado(totultcaja + total);
        cajchica.setUsuario(usuario);
        // A new or modified record is always saved as open (0), which is also the state
        // busCajretante and carText search for.
        cajchica.setCerrado(0);
        cajchica.setObservacion(txtObservacion.getText());
        cajchica.setResponsable(txtResponsable.getText());
        cajchica.setCaj_deposito(conf.getPc_deposito());

    }

    /**
     * Saves only when the table has rows and the shown total parses above zero; otherwise it does
     * nothing and shows nothing. The detail rows are written only after the header call returns
     * true, and only a successful save resets the form through inicializa.
     */
    private void grabar(){
        if (modelo.getRowCount() > 0 && ut.cambNumero(txtTotal.getText()) > 0){
        carCabecera();
        if (OPERACION == 1){
            if (DAOCajchica.alta(cajchica)){
                for(DetcajchicaVO sto:liscajchica){
                    // Each detail row takes the header's code, so rows added before the code was
                    // known are linked to it here.
                    sto.setCodigo(cajchica.getCodigo());
                    sto.setFecha(txtFecha.getText());
                    DAOCajchica.altadet(sto);
                }
                JOptionPane.showMessageDialog(null, "Operacion Grabada!!!");
                inicializa();
            }
        }else{
            if (DAOCajchica.modifica(cajchica)){
                // In edit mode the existing detail rows for this code are first annulled through
                // anuladet, then every current row is inserted again, so the stored detail ends up
                // matching the table exactly.
                DAOCajchica.anuladet(cajchica.getCodigo(), usuario);
                for(DetcajchicaVO sto:liscajchica){
                   sto.setCodigo(cajchica.getCodigo());
                   sto.setUsuario(usuario);
                   DAOCajchica.altadet(sto);
                }
                JOptionPane.showMessageDialog(null, "Operacion Modificada!!!");
                inicializa();
            }
        }
        }
    }

    /**
     * Returns caj_totacomulado of the open record with the given number created on this machine,
     * or 0 when none matches or the query fails. When the configuration's per-user flag is 0 the
     * match is narrowed to the logged-in user, and when its per-date flag is 0 to today's date. If
     * several rows match, the first by number is used.
     */
    private double busCajretante(int codigo){
        try{
            double total = 0;
            DB.conecta();
            String sql = "select caj_totacomulado as total from cajchica where " +
                         "caj_nro=" + codigo + " and caj_cerrado=0" +
                         " and  caj_caja = '" + ut.nombrePC() + "'";
            if(Conexion.getConf().getPc_cjxusuario() == 0){
                sql = sql + " and caj_usuario = " + Conexion.getUsua().getCodigo();
            }
            if (Conexion.getConf().getPc_cjxfecha() == 0){
                sql = sql + " and caj_fecha = '" + ut.fechaActual() + "'";
            }
            sql = sql + " order by caj_nro";
            DB.executeSQLQuery(sql);
            // No matching row leaves the result at 0, so a first box on a machine starts from an
            // empty previous total.
            if (DB.resultset.next()){
                total = DB.resultset.getDouble("total");
            }
            return total;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar utlima caja!! " + e.getMessage());
            e.printStackTrace();
            return 0;
        }finally{
            DB.desconecta();
        }

    }

    /**
     * Loads the record with the last code for editing, if it is open, not deleted and belongs to
     * usuario. inicializa runs first and OPERACION is set to 2 after it, because inicializa itself
     * sets OPERACION to 1.
     */
    private void carText(){
        inicializa();
        OPERACION = 2;
        int i = DAOCajchica.ultCod();
        try{
        DB.conecta();
        String sql = "select * from cajchica where caj_nro=" + i +
                     " and caj_cerrado=0 and caj_usuario=" + usuario + " and caj_borrado=0 order by caj_nro";
        DB.executeSQLQuery(sql);
        if (DB.resultset.next()){
            txtNumero.setText(String.valueOf(DB.resultset.getInt("caj_nro")));
            txtResponsable.setText(DB.resultset.getString("caj_responsable").toUpperCase().trim());
            txtObservacion.setText(DB.resultset.getString("caj_observacion").toUpperCase().trim());
            double totaco = DB.resultset.getDouble("caj_totacomulado");
            total = DB.resultset.getDouble("caj_total");
            // The previous amount is rebuilt from the stored fields; with an accumulated total of
            // 500000 and a box total of 200000 the previous box held 300000.
            totultcaja = totaco - total;
            txtUltcajchica.setText(ut.cambDecimal(totultcaja));
            txtTotal.setText(ut.cambDecimal(total));
            txtHora.setText(DB.resultset.getString("caj_hora").trim());
            String fecha = DB.resultset.getString("caj_fecha").trim();
            // All header columns are read before the detail query below, because that query
            // replaces DB.resultset and the header row is no longer available afterwards.
            txtFecha.setValue(fecha);

            try{
            DB.conecta();
            // Detail rows are matched on the same code i and only those not marked deleted.
            String SQL = "select * from detcajchica where dcaj_nro=" + i + " and dcaj_borrado=0";
            DB.executeSQLQuery(SQL);
            while(DB.resultset.next()){
                DetcajchicaVO det = new DetcajchicaVO();
                det.setBillete(DB.resultset.getDouble("dcaj_billete"));
                det.setCantidad(DB.resultset.getDouble("dcaj_cantidad"));
                int m = DB.resultset.getInt("dcaj_moneda");
                det.setMoneda(m);
                det.setFecha(fecha);
                det.setMonto(DB.resultset.getDouble("dcaj_monto"));
                liscajchica.add(det);
                String[] dat = new String[4];

                // The label is rebuilt from the stored code 1 to 5 so btnBorrar can again split it
                // on " - " and recover the code; the names here are fixed and do not follow the
                // configured order used by cmbMoneda.
                if (m == 1){
                    dat[0] = "1 - GUARANI";
                }
                if (m ==  2){
                    dat[0] = "2 - DOLAR";
                }
                if (m ==  3){
                    dat[0] = "3 - REAL";
                }
                if (m ==  4){
                    dat[0] = "4 - PESO";
                }
                if (m ==  5){
                    dat[0] = "5 - EURO";
                }
                dat[1] = ut.redondeo(DB.resultset.getDouble("dcaj_billete"));
                dat[2] = ut.redondeo(DB.resultset.getDouble("dcaj_cantidad"));
                dat[3] = String.valueOf(ut.redondeo(DB.resultset.getDouble("dcaj_monto")));
                modelo.addRow(dat);
            }
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Error al mostrar detalle de caja chica!! " + e.getMessage());
            }
        }else{
            JOptionPane.showMessageDialog(null, "Ultima caja no encontrada!!!");
            inicializa();
        }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al cargar datos a modificar!!! " + e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }

    /**
     * Records the user code only when login is true; with false the previous value, 0 at first, is
     * kept.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login){
            usuario = usuarios;
        }
    }

    /**
     * Central shortcut table shared by every key listener: F2 and F3 only move focus to add and
     * remove, F6 jumps to the responsible field, F5, F4 and F8 click save, modify and cancel, and
     * both F11 and Escape click exit.
     */
    private void botonGen(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_F2){
            btnAgregar.requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3){
            btnBorrar.requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6){
            txtResponsable.requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5){
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4){
            btnModificar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8){
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
    }

    /**
     * Rebuilds both currency lists from the configured main currency so that it comes first.
     * Values 1 to 4 swap that currency with GUARANI and leave the other three in place; for value
     * 2 the order is REAL, DOLAR, GUARANI, PESO, EURO. Any value outside 0 to 4 leaves every name
     * empty, so the items read only "1 - " to "5 - ".
     */
    private void cmbMoneda(){
        try{
        String moneda1 = "";
        String moneda2 = "";
        String moneda3 = "";
        String moneda4 = "";
        String moneda5 = "";

        if (conf.getPc_moneda() == 0){
            moneda1 = "GUARANI";
            moneda2 = "DOLAR";
            moneda3 = "REAL";
            moneda4 = "PESO";
            moneda5 = "EURO";
        }

        if (conf.getPc_moneda() == 1){
            moneda1 = "DOLAR";
            moneda2 = "GUARANI";
            moneda3 = "REAL";
            moneda4 = "PESO";
            moneda5 = "EURO";
        }

        if (conf.getPc_moneda() == 2){
            moneda1 = "REAL";
            moneda2 = "DOLAR";
            moneda3 = "GUARANI";
            moneda4 = "PESO";
            moneda5 = "EURO";
        }
        if (conf.getPc_moneda() == 3){
            moneda1 = "PESO";
            moneda2 = "DOLAR";
            moneda3 = "REAL";
            moneda4 = "GUARANI";
            moneda5 = "EURO";
        }
        if (conf.getPc_moneda() == 4){
            moneda1 = "EURO";
            moneda2 = "DOLAR";
            moneda3 = "REAL";
            moneda4 = "PESO";
            moneda5 = "GUARANI";
        }
        // Both lists are filled identically so index i means the same currency in either; agregar
        // and btnBorrar pass cmbMoneda indexes and the totals pass cmbMoneda1 indexes to the same
        // conversion calls.
        cmbMoneda.removeAllItems();
        cmbMoneda.addItem("1 - " + moneda1);
        cmbMoneda.addItem("2 - " + moneda2);
        cmbMoneda.addItem("3 - " + moneda3);
        cmbMoneda.addItem("4 - " + moneda4);
        cmbMoneda.addItem("5 - " + moneda5);
        cmbMoneda1.removeAllItems();
        cmbMoneda1.addItem("1 - " + moneda1);
        cmbMoneda1.addItem("2 - " + moneda2);
        cmbMoneda1.addItem("3 - " + moneda3);
        cmbMoneda1.addItem("4 - " + moneda4);
        cmbMoneda1.addItem("5 - " + moneda5);
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

}
