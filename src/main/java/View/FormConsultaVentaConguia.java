/*
 * Lists confirmed sales between two dd/MM/yyyy dates in a modal Swing dialog. The list can be
 * narrowed to one client and to cash or credit sales, and the active sales are summed in five
 * currency slots. The constructor builds the widgets, resets the filters, sets up the grid columns
 * and names the currencies from the configuration held in conf. Searching runs busca, which
 * queries sales joined with clients and employees, keeps the rows in listavent and shows them in
 * the shared table model, so the detail and print actions work on the last search. Function keys
 * in most fields go through botonGen to the buttons.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOPanControl;

import Model.ClienteVO;
import Model.PanControlVO;
import Model.VentacabVO;

import Util.InterfaceClientes;
import Util.ReportVenta;
import Util.TableModel;
import Util.repvenLista;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormConsultaVentaConguia extends JDialog  implements InterfaceClientes{
    /** Creates new form FormConsultaVentaConguia 
     * @param parent
     * @param modal*/
    public FormConsultaVentaConguia(Frame parent, boolean modal) {
        // The instance field initializers, including util and the configuration read into conf,
        // run right after this call returns, so they are in place before any widget is built.
        super(parent, modal);
        // The three setup calls below all touch widgets, so they can only run after initComponents
        // has created them; cmbMoneda also replaces the combo items set there.
        initComponents();
        // Runs before tablaPopular installs the shared static model, so rows left in it by an
        // earlier instance of this dialog are removed; it also sets both dates to today.
        this.inicializar();
        this.tablaPopular();
        this.cmbMoneda();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        btnBuscar = new JButton();
        // MaskFormatter's constructor declares ParseException, which is why the mask creation and
        // the first widgets sit inside this try; the catch ignores the exception.
        try {
        // The mask accepts digits only, in dd/MM/yyyy layout. That layout must match the pattern
        // that busca passes to to_timestamp. Each date field has its own formatter.
        MaskFormatter	mascara = new MaskFormatter( "##/##/####"	);
        txtFechainicial = new JFormattedTextField(	mascara );
        txtFechafinal = new JFormattedTextField(	new MaskFormatter("##/##/####") );
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tablaGrid = new JTable();
        btnRecuperar = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        jPanel3 = new JPanel();
        lbMoneda4Total = new JLabel();
        lbMoneda5Total = new JLabel();
        lbTotaleuro = new JLabel();
        lbTotalpeso = new JLabel();
        lbTotaldolar = new JLabel();
        lbMoneda2Total = new JLabel();
        lbMoneda1Total = new JLabel();
        lbTotalguarani = new JLabel();
        lbTotalreal = new JLabel();
        lbMoneda3Total = new JLabel();
        btnDetalle = new JButton();
        btnImprimir = new JButton();
        jLabel29 = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        jLabel28 = new JLabel();
        cmbMoneda = new JComboBox<>();
        jLabel4 = new JLabel();
        rbTodos = new JRadioButton();
        rbContado = new JRadioButton();
        rbCredito = new JRadioButton();

        // Closing the window disposes the dialog; the standalone main adds its own close listener
        // that ends the process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each widget at the x, y, width and height in its constraints, and
        // -1 keeps the component's preferred size for that dimension.
        getContentPane().setLayout(new AbsoluteLayout());

        btnBuscar.setText("F2:  Buscar");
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
        getContentPane().add(btnBuscar, new AbsoluteConstraints(800, 30, 99, -1));

        } catch (Exception e1) {
    }
        txtFechainicial.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechainicial, new AbsoluteConstraints(52, 29, 123, -1));

        txtFechafinal.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechafinal, new AbsoluteConstraints(203, 29, 119, -1));

        jLabel2.setText("DESDE");
        getContentPane().add(jLabel2, new AbsoluteConstraints(60, 10, -1, 10));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new AbsoluteConstraints(210, 10, -1, -1));

        jPanel1.setLayout(new AbsoluteLayout());

        // Placeholder four-by-four model; tablaPopular replaces it with the shared tabla and the
        // eight real headers.
        tablaGrid.setModel(new DefaultTableModel(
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
        tablaGrid.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaGridKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tablaGrid);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(0, 30, 980, 212));

        btnRecuperar.setText("F5: Recuperar");
        btnRecuperar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        btnRecuperar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnRecuperarKeyPressed(evt);
            }
        });
        // inicializar hides this button every time the form is reset, including at construction.
        jPanel1.add(btnRecuperar, new AbsoluteConstraints(30, 430, 120, -1));

        btnCancelar.setText("F8: Cancelar");
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar, new AbsoluteConstraints(650, 430, 120, -1));

        btnSalir.setText("F11: Salir");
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
        jPanel1.add(btnSalir, new AbsoluteConstraints(770, 430, 140, -1));

        jPanel3.setBorder(BorderFactory.createTitledBorder("TOTALES"));
        jPanel3.setLayout(new AbsoluteLayout());

        // Name labels and value labels pair up by row: lbMoneda1Total sits beside lbTotalguarani,
        // 2 beside lbTotaldolar, 3 beside lbTotalreal, 4 beside lbTotalpeso and 5 beside
        // lbTotaleuro. cmbMoneda renames the name labels, and busca fills the value labels by
        // slot.
        lbMoneda4Total.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbMoneda4Total.setText("TOTAL PESOS ARG.:");
        jPanel3.add(lbMoneda4Total, new AbsoluteConstraints(90,115,-1,-1));

        lbMoneda5Total.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbMoneda5Total.setText("TOTAL EUROS:");
        jPanel3.add(lbMoneda5Total, new AbsoluteConstraints(90,145,-1,-1));

        // Each value starts at 0,00 until busca overwrites it; setOpaque is needed because a
        // JLabel does not paint its background colour otherwise.
        lbTotaleuro.setBackground(new Color(153,204,255));
        lbTotaleuro.setFont(new Font("Tahoma", Font.PLAIN, 14));
        lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaleuro.setText("0,00");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new AbsoluteConstraints(250,140,230,24));

        lbTotalpeso.setBackground(new Color(153,204,255));
        lbTotalpeso.setFont(new Font("Tahoma", Font.PLAIN, 14));
        lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalpeso.setText("0,00");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new AbsoluteConstraints(250,110,230,24));

        lbTotaldolar.setBackground(new Color(153,204,255));
        lbTotaldolar.setFont(new Font("Tahoma", Font.PLAIN, 14));
        lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaldolar.setText("0,00");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new AbsoluteConstraints(250,50,230,24));

        lbMoneda2Total.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbMoneda2Total.setText("TOTAL DOLARES:");
        jPanel3.add(lbMoneda2Total, new AbsoluteConstraints(90,55,-1,-1));

        lbMoneda1Total.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbMoneda1Total.setText("TOTAL GUARANIES:");
        jPanel3.add(lbMoneda1Total, new AbsoluteConstraints(90,25,-1,-1));

        lbTotalguarani.setBackground(new Color(153,204,255));
        lbTotalguarani.setFont(new Font("Tahoma", Font.PLAIN, 14));
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new AbsoluteConstraints(250,20,230,24));

        lbTotalreal.setBackground(new Color(153,204,255));
        lbTotalreal.setFont(new Font("Tahoma", Font.PLAIN, 14));
        lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalreal.setText("0,00");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new AbsoluteConstraints(250,80,230,24));

        lbMoneda3Total.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbMoneda3Total.setText("TOTAL REALES:");
        jPanel3.add(lbMoneda3Total, new AbsoluteConstraints(90,85,-1,-1));

        jPanel1.add(jPanel3, new AbsoluteConstraints(40, 240, 590, 180));

        btnDetalle.setText("F4: Ver Detalle");
        btnDetalle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDetalleActionPerformed(evt);
            }
        });
        btnDetalle.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnDetalleKeyPressed(evt);
            }
        });
        jPanel1.add(btnDetalle, new AbsoluteConstraints(530, 430, -1, -1));

        btnImprimir.setText("F3 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new AbsoluteConstraints(420, 430, 100, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 110, 980, 480));

        jLabel29.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel29.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel29, new AbsoluteConstraints(340, 10, -1, -1));

        txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
        // 0 means no client filter, because busca skips the client condition when this field trims
        // to empty or to 0.
        txtCodCliente.setText("0");
        // Selecting the whole text on focus lets a typed code replace the previous one instead of
        // being appended to it.
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new AbsoluteConstraints(350, 30, 80, 20));

        btnVercli.setFont(new Font("Tahoma", Font.PLAIN, 10));
        btnVercli.setText("F3: VER");
        btnVercli.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new AbsoluteConstraints(450, 30, 70, 20));

        txtCliNombre.setEditable(false);
        getContentPane().add(txtCliNombre, new AbsoluteConstraints(530, 30, 250, 20));

        jLabel28.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel28.setText("NOMBRE DEL CLIENTE");
        getContentPane().add(jLabel28, new AbsoluteConstraints(590, 10, 120, -1));

        cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10));
        // These item texts are replaced by cmbMoneda() in the constructor; busca reads only the
        // selected index, so only the order of the five slots matters.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbMoneda, new AbsoluteConstraints(60, 70, 105, 20));

        jLabel4.setText("MONEDA");
        getContentPane().add(jLabel4, new AbsoluteConstraints(80, 50, -1, -1));

        buttonGroup1.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        getContentPane().add(rbTodos, new AbsoluteConstraints(240, 70, -1, -1));

        buttonGroup1.add(rbContado);
        rbContado.setText("CONTADO");
        getContentPane().add(rbContado, new AbsoluteConstraints(330, 70, -1, -1));

        buttonGroup1.add(rbCredito);
        rbCredito.setText("CREDITO");
        getContentPane().add(rbCredito, new AbsoluteConstraints(420, 70, -1, -1));

        // Centres the 1018 x 634 dialog on the screen; on a 1920 x 1080 screen it is placed at x =
        // (1920-1018)/2 = 451, y = (1080-634)/2 = 223.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1018)/2, (screenSize.height-634)/2, 1018, 634);
    }
    // </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
     	// Each search rebuilds the grid, listavent and all five totals from the current filters.
     	busca();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnBuscarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        // botonGen runs first, so F2 here clicks Buscar through it, and Enter clicks it directly
        // below.
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnBuscar.doClick();
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void txtFechainicialKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
    // Enter walks the form in order: start date, end date, client code, then the Buscar button.
    if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        txtFechafinal.requestFocus();
    botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
    if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        txtCodCliente.requestFocus();
    botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void btnDetalleKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnDetalleKeyPressed
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnDetalle.doClick();
    }//GEN-LAST:event_btnDetalleKeyPressed

    private void btnDetalleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDetalleActionPerformed
        // With no selection getSelectedRow gives -1; any exception from reading or parsing the
        // cell ends in the catch, which asks the user to choose a sale.
        if(tabla.getRowCount() > 0){
            try{
                int i= tablaGrid.getSelectedRow(); 
                // Column 0 holds the sale number as text, written by busca with String.valueOf, so
                // it casts to String and parses back to the int the report takes.
                int codigo = Integer.parseInt((String)tablaGrid.getValueAt(i, 0));
                ReportVenta repor = new ReportVenta();
                // The configuration read when the dialog was built is passed along with the sale
                // number.
                repor.runReport(codigo,conf);
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Favor seleccione venta a visualizar ");
                tablaGrid.requestFocus();
            }
        	
        }
    }//GEN-LAST:event_btnDetalleActionPerformed

    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
    botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
    salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnCancelarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
    botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
    // Resets the filters and empties the grid; listavent and the total labels keep their last
    // values, and the print action does nothing until a new search adds rows.
    inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnRecuperarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnRecuperarKeyPressed
    botonGen(evt);
    }//GEN-LAST:event_btnRecuperarKeyPressed

    private void btnRecuperarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnRecuperarActionPerformed
    }//GEN-LAST:event_btnRecuperarActionPerformed

    private void tablaGridKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tablaGridKeyPressed
    botonGen(evt);
    }//GEN-LAST:event_tablaGridKeyPressed

    private void txtCodClienteFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        // An empty field or 0 means all clients: the field is normalised to 0, the name is cleared
        // and focus goes to Buscar.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(txtCodCliente.getText().equals("") || util.trim(txtCodCliente.getText()).equals("0")){
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
                btnBuscar.requestFocus();    
            }else{
                cliente = new ClienteVO();
                    // The field holds the client's cedula, the same value busca compares with
                    // ven_cliente.
                    cliente.setCedula(txtCodCliente.getText());
                    cliente = DAOCliente.buscarClienteReducido(cliente);
                // A codigo above 0 marks a found client; otherwise the name is cleared, a message
                // is shown and focus is not moved to Buscar.
                if(cliente.getCodigo() > 0){
                    txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
                    btnBuscar.requestFocus();
                }else{
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        
        // F3 opens the client lookup; this handler does not call botonGen, so the other function
        // keys have no effect in this field.
        if(evt.getKeyCode()==KeyEvent.VK_F3)
            btnVercli.doClick();
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        util.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void btnVercliActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // A new lookup dialog is created on each press, owned by this dialog and modal, so show()
        // blocks until it is closed.
        buscacli = new DlgBuscadorCiente(this,true,"Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
    }//GEN-LAST:event_btnVercliKeyPressed

    private void cmbMonedaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed

    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
    // Enter on the currency combo jumps straight to Buscar; the chosen index is read only when
    // busca runs.
    if(evt.getKeyCode()==KeyEvent.VK_ENTER){
        btnBuscar.requestFocus();
    }
    botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    
    }//GEN-LAST:event_formWindowOpened

    private void btnImprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Prints the list from the last search, using listavent, the current text of both date
        // fields and totalguarani, the sum of ven_total without conversion.
        if(tabla.getRowCount()>0){
            repvenLista r = new repvenLista();
            r.runReport(listavent,txtFechainicial.getText(),txtFechafinal.getText(),totalguarani);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the dialog on the event dispatch thread; closing it with the window control ends
        // the process through System.exit.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConsultaVentaConguia dialog = new FormConsultaVentaConguia(new JFrame(), true);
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
     * Static, so every instance of this dialog shares one model; inicializar and busca empty it
     * before use.
     */
    private static TableModel tabla = new TableModel();
    private ClienteVO cliente;
    private utGen util = new utGen();
    private DlgBuscadorCiente buscacli;
    /**
     * Sales from the last busca in ven_nro order, cancelled ones included; the print action reads
     * it.
     */
    private List<VentacabVO> listavent;
    /**
     * Totals of the active sales from the last busca: totalguarani holds ven_total as stored, and
     * the four below hold util.aCambio results for slots 1 to 4.
     */
    private double totalguarani;
    private double totaldolar;
    private double totalreal;
    private double totalpeso;
    private double totaleuro;
    /**
     * Read once when the dialog is constructed; its pc_moneda picks the currency names in
     * cmbMoneda, and it is passed to the detail report.
     */
    private PanControlVO conf = DAOPanControl.busca();
    // Variables declaration//GEN-BEGIN:variables
    private ButtonGroup buttonGroup1;
    private JButton btnBuscar;
    private JButton btnCancelar;
    private JButton btnDetalle;
    private JButton btnImprimir;
    private JButton btnRecuperar;
    private JButton btnSalir;
    private JButton btnVercli;
    private JComboBox cmbMoneda;
    private JLabel jLabel2;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JRadioButton rbContado;
    private JRadioButton rbCredito;
    private JRadioButton rbTodos;
    private JTable tablaGrid;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    // End of variables declaration//GEN-END:variables

    private void tablaPopular() {
        // Column reordering is off, so view column 0 always stays the sale number that btnDetalle
        // reads.
        tablaGrid.getTableHeader().setReorderingAllowed(false);
        tablaGrid.setModel(tabla);
        String[] encabezado = new String[8];
        encabezado[0]="NRO. DE FACTURA";
        encabezado[1]="FECHA DE EMISION";
        encabezado[2]="TIP. DE VENTA";
        encabezado[3]="CLIENTE";
        encabezado[4]="TOTAL DE FACT.";
        encabezado[5]="ESTADO";
        encabezado[6]="F.C."; 
        encabezado[7]="GUIA";
        tabla.setDataVector(null,encabezado); 
        // These widths come after setDataVector, because the eight columns only exist once the
        // headers are set; column 0 is capped at 60 and column 7 kept at least 130 wide.
        tablaGrid.getColumnModel().getColumn(0).setMaxWidth(60);
        tablaGrid.getColumnModel().getColumn(1).setPreferredWidth(150);
        tablaGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(3).setPreferredWidth(200);
        tablaGrid.getColumnModel().getColumn(4).setPreferredWidth(100);    
        tablaGrid.getColumnModel().getColumn(5).setPreferredWidth(100);    
        tablaGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(7).setMinWidth(130);
        
    }
    private void salir(){
    dispose();
	}
    
    /**
     * Shared key map: F2 searches, F4 shows the detail, F5 clicks Recuperar, F8 resets, and F11 or
     * Escape closes. Each test compares a different key code, so one key press triggers at most
     * one action.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode()== KeyEvent.VK_F4)
            btnDetalle.doClick();
        if (e.getKeyCode()== KeyEvent.VK_F5)
            btnRecuperar.doClick();
        if (e.getKeyCode()== KeyEvent.VK_F8)
            btnCancelar.doClick();
        if(e.getKeyCode()==KeyEvent.VK_F11)
            salir();
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
            salir();
        if(e.getKeyCode()==KeyEvent.VK_F2)
            btnBuscar.doClick();
        }
        
        private void inicializar(){
            btnRecuperar.setVisible(false);
            // Both dates start at today, and since busca uses an inclusive between, the default
            // search covers one day.
            txtFechainicial.setValue(util.fechaActual());
            txtFechafinal.setValue(util.fechaActual());
            txtCodCliente.setText("0");
            txtCliNombre.setText(null);
            // i stays at 0, so every row is removed
           	for (int i=0;i<tabla.getRowCount();i--,i++){
                tabla.removeRow(i);
            }
           	// The configured currency is the first combo item.
           	cmbMoneda.setSelectedIndex(0);
           	// Focus returns to the start date, the first field in the Enter order.
           	txtFechainicial.requestFocus();
        }
        private void busca(){
            // All five totals restart at zero on each search, so nothing carries over from the
            // previous one.
            totalguarani=0;
            totaldolar=0;
            totalreal=0;
            totalpeso=0;
            totaleuro=0;
            // Empties the grid before the new rows are added, using the same removal loop as
            // inicializar.
            for (int i=0;i<tabla.getRowCount();i--,i++){
                tabla.removeRow(i);
            }
            try{    
                // DB keeps the connection and its result set in static members; the finally block
                // below disconnects on every path, including a failed connect.
                DB.conecta();
                // ven_fecha and both field values are parsed by to_timestamp with the dd/MM/yyyy
                // pattern, and between is inclusive, so sales on either end date count. Only rows
                // with ven_confirmado=1 are read, and the left joins keep sales that have no
                // matching client or employee. Each single quote in the field text is doubled
                // before it is placed inside the quoted literal.
                String SQL="select ven_nro, ven_fecha, ven_hora, ven_tipo, ven_total, ven_borrado, ven_fechacarga, "
                + " cli_nombre, cli_apelli, ven_guia, "
                + " (trim(upper(emp_nombre))||' '||trim(upper(emp_apelli))) as guia "
                + " from ventacab left join clientes on ven_cliente = cli_cedula "
                + " left join  empleado on emp_nro = ven_guia "
                + " where ven_confirmado=1"
                + " and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+txtFechainicial.getText().replace("'", "''")+"','dd/MM/yyyy') and to_timestamp('"+txtFechafinal.getText().replace("'", "''")+"','dd/MM/yyyy')";
                // The client condition is added only when the code field trims to something other
                // than empty or 0.
                if(util.trim(txtCodCliente.getText()).length()>0 && !util.trim(txtCodCliente.getText()).equals("0"))
                    SQL = SQL.concat(" and ven_cliente ='"+txtCodCliente.getText().replace("'", "''")+"'");
                if(rbContado.isSelected())
                SQL=SQL+" and ven_tipo = 1";
                if(rbCredito.isSelected())
                SQL=SQL+" and (ven_tipo = 2 or ven_tipo = 3)";
                SQL=SQL.concat(" order by ven_nro");
                DB.executeSQLQuery(SQL);
                listavent = new ArrayList<>();
                // Each row is copied into a VentacabVO, so listavent remains usable for printing
                // after the connection is closed.
                while(DB.resultset.next()){
                    VentacabVO ven = new VentacabVO();
                    ven.setCodigo(DB.resultset.getInt("ven_nro"));
                    ven.setFecha(DB.resultset.getString("ven_fecha"));
                    ven.setHora(DB.resultset.getString("ven_hora"));
                    ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                    ven.setTotal(DB.resultset.getDouble("ven_total"));
                    ven.setBorrado(DB.resultset.getInt("ven_borrado"));
                    ven.setFechacarga(DB.resultset.getString("ven_fechacarga"));
                    ven.setCliente(new ClienteVO());
                    ven.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                    ven.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                    // getInt returns 0 for a NULL ven_guia, so a sale with no guide shows XXX
                    // instead of the joined employee name.
                    if(DB.resultset.getInt("ven_guia") > 0)
                        ven.setVen_nomguia(DB.resultset.getString("guia"));
                    else
                        ven.setVen_nomguia("XXX");
                    listavent.add(ven);
                }
                for(VentacabVO ven : listavent){
                    String tip="";
                    // A ven_tipo other than 1 to 3, or a ven_borrado other than 0 or 1, leaves
                    // that cell empty.
                    if(ven.getTipoventa()==1)tip="CONTADO";
                    if(ven.getTipoventa()==2)tip="CREDITO";
                    if(ven.getTipoventa()==3)tip="CRED. CON ENTREGA";
                    String es ="";
                    if(ven.getBorrado()==0)es="ACTIVO";
                    if(ven.getBorrado()==1)es="ANULADO";
                	// Column 1 joins the trimmed date, a dash and the time. Column 4 converts the
                	// total with the combo's selected index, so the grid shows the chosen slot
                	// only as of this search.
                	String[] dat={String.valueOf(ven.getCodigo()), ven.getFecha().trim()+" - "+ven.getHora(), tip, (util.trim(ven.getCliente().getApellido())+", "+util.trim(ven.getCliente().getNombre())), util.cambDecimal(util.aCambio(ven.getTotal(), cmbMoneda.getSelectedIndex())), es, ven.getFechacarga(), ven.getVen_nomguia()};
                    tabla.addRow(dat);
                    // Only active sales (ven_borrado 0) are summed; cancelled ones are listed but
                    // not counted. For example, active sales of 100000 and 50000 plus a cancelled
                    // one of 20000 leave totalguarani at 150000.
                    if(ven.getBorrado()==0){
                        totalguarani+=ven.getTotal();
                        totaldolar+=util.aCambio(ven.getTotal(), 1);
                        totalreal+=util.aCambio(ven.getTotal(), 2);
                        totalpeso+=util.aCambio(ven.getTotal(), 3);
                        totaleuro+=util.aCambio(ven.getTotal(), 4);
                        
                        }
                }
                // The labels are rewritten after the loop. When the query returns no rows
                // they show the reset totals.
                lbTotalguarani.setText(util.cambDecimal(totalguarani));
                lbTotaldolar.setText(util.cambDecimal(totaldolar));
                lbTotalreal.setText(util.cambDecimal(totalreal));
                lbTotalpeso.setText(util.cambDecimal(totalpeso));
                lbTotaleuro.setText(util.cambDecimal(totaleuro));
            } catch (Exception e) {
                // Any failure in connecting, querying or reading rows ends here with the exception
                // message, and the grid keeps whatever rows were added before the failure.
                JOptionPane.showMessageDialog(null, "Error al buscar ventas !!! "+e.getMessage() );
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
        }

    @Override
    public void buscaCliente(String codigo) {
        // Does the same lookup as Enter in the code field, but trims the code first; an empty code
        // or 0 leaves the name field and focus unchanged.
        txtCodCliente.setText(util.trim(codigo));
        if(txtCodCliente.getText().equals("") || util.trim(txtCodCliente.getText()).equals("0")){
            
        }else{
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if(cliente.getCodigo()>0){
                txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
                btnBuscar.requestFocus();
            }else{
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            }
        }
    }
    /**
     * Renames the combo items and the total name labels from conf.getPc_moneda.
     */
    private void cmbMoneda(){
        try{
            String moneda1="",moneda2="",moneda3="",moneda4="",moneda5="";
            // pc_moneda picks the currency for slot 1, which swaps places with GUARANI while the
            // others keep their slots. For pc_moneda 2 the items read 1 - REAL, 2 - DOLAR, 3 -
            // GUARANI, 4 - PESO, 5 - EURO. A value outside 0 to 4 leaves all five names empty.
            if(conf.getPc_moneda()==0){
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==1){
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==2){
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==3){
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==4){
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // The combo is refilled in slot order, and lbMoneda1Total to lbMoneda5Total get the
            // same names, so each value label reads against its slot's currency.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - "+moneda1);
            cmbMoneda.addItem("2 - "+moneda2);
            cmbMoneda.addItem("3 - "+moneda3);
            cmbMoneda.addItem("4 - "+moneda4);
            cmbMoneda.addItem("5 - "+moneda5);
            lbMoneda1Total.setText("TOTAL "+moneda1);
            lbMoneda2Total.setText("TOTAL "+moneda2);
            lbMoneda3Total.setText("TOTAL "+moneda3);
            lbMoneda4Total.setText("TOTAL "+moneda4);
            lbMoneda5Total.setText("TOTAL "+moneda5);
            }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
        }
}
