/*
 * Lets a user keep a price table in vehiculoprecio, with one row per brand, model, manufacturing
 * year and cylinder size, each row holding seven amounts. On the left is an entry form: four
 * combos filled from DAO lists with items shaped "description - code", and seven amount fields
 * that are reformatted while typing and again on focus loss, with Enter moving focus down the
 * form. On the right, mostrar lists the non-deleted rows, optionally filtered by brand, model or
 * year text. A double click or Modificar loads a row and sets the static modificar and codmodi
 * pair, so GRABAR updates that row instead of inserting a new one. inicializar clears that pair
 * and the form, and Anular soft-deletes the selected row.
 */
package formularios.Vehiculos;

import Controler.DAOAnFabricacion;
import Controler.DAOCilindrada;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPanControl;

import Model.AnFabricacionVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import View.ABMAnfabricacion;
import View.ABMCilindrada;
import View.ABMMarca;
import View.ABMModelo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Components live in static fields, so the static helpers (inicializar, habilita, the addItem
 * methods, botonGen) act on whichever instance last ran initComponents. The Login callback from
 * InterfaceSeguridad sets the static usuario that those helpers read.
 */
public class FormCargaPrecioVehiculosElnoNix extends JDialog implements InterfaceSeguridad {
    
    /**
     * Order matters here. initComponents must create the static components before the combos are
     * filled. The brand, model and year combos must hold at least one item before inicializar
     * selects index 0. Tabla must install the twelve-column model before mostrar adds rows. The
     * instance fields modelo and conf are initialised before this body runs, so both are ready for
     * Tabla and the save path.
     */
    public FormCargaPrecioVehiculosElnoNix(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();  
        addItemMarca(0);
        addItemModelo(0);
        addItemAnfabricacion(0);
        addItemCilindrada(0);
        Tabla();
        inicializar();
        mostrar();
        // Column dragging is off, so view column 0 stays the vpr_id column that Anular, Modificar
        // and the double click read through getValueAt.
        tabla1.getTableHeader().setReorderingAllowed(false); 
    }
    /**
     * Builds every widget at fixed coordinates and wires each listener to a named handler. The
     * placeholder table model set here is replaced by Tabla right after construction.
     */
    private void initComponents() {

        jSeparator4 = new JSeparator();
        txtDiferencia = new JTextField();
        jLabel21 = new JLabel();
        txEncuerinado = new JTextField();
        txtMaterial = new JTextField();
        jLabel24 = new JLabel();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        txtNogal = new JTextField();
        txtReclamo = new JTextField();
        jLabel34 = new JLabel();
        jLabel37 = new JLabel();
        txtTornero = new JTextField();
        jButton8 = new JButton();
        cmbAnfabricacion = new JComboBox<>();
        jLabel12 = new JLabel();
        jLabel10 = new JLabel();
        cmbMarca = new JComboBox<>();
        cmbModelo = new JComboBox<>();
        jButton6 = new JButton();
        jButton3 = new JButton();
        jLabel7 = new JLabel();
        btnCancelar1 = new JButton();
        btnGuardar = new JButton();
        btnSali = new JButton();
        jButton1 = new JButton();
        jCombo = new JComboBox<>();
        txtDetalle = new JTextField();
        jButton2 = new JButton();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        jButton4 = new JButton();
        jLabel13 = new JLabel();
        cmbCilindrada = new JComboBox<>();
        jButton9 = new JButton();
        jLabel42 = new JLabel();
        txtCv = new JTextField();
        // DISPOSE_ON_CLOSE releases the dialog on close, but the static fields keep referring to
        // its components until another instance is built.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Asignar precio a Marca-Modelo-Año");
        // inicializar runs again when the dialog becomes visible, so a usuario set through Login
        // after construction is applied to the field permissions before any editing.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the x, y, width and height given in its
        // AbsoluteConstraints. A value of -1 keeps the component's preferred size on that axis.
        getContentPane().setLayout(new AbsoluteLayout());
        jSeparator4.setOrientation(SwingConstants.VERTICAL);
        jSeparator4.setAlignmentX(1.0F);
        jSeparator4.setAlignmentY(1.0F);
        jSeparator4.setPreferredSize(new Dimension(5, 0));

        getContentPane().add(jSeparator4, new AbsoluteConstraints(400, 10, 10, 440));

        txtDiferencia.setHorizontalAlignment(SwingConstants.CENTER);
        txtDiferencia.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDiferenciaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDiferenciaFocusLost(evt);
            }
        });
        // Every amount field gets the same three key handlers: pressed moves focus, typed filters
        // input through ut.soloDecimales, and released rewrites the text through
        // ut.mascaraDecimal.
        txtDiferencia.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDiferenciaKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtDiferenciaKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDiferenciaKeyTyped(evt);
            }
        });
        getContentPane().add(txtDiferencia, new AbsoluteConstraints(140, 130, 150, -1));

        jLabel21.setText("ENCUERINADO");
        jLabel21.setMaximumSize(new Dimension(40, 40));
        jLabel21.setMinimumSize(new Dimension(40, 40));
        jLabel21.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel21, new AbsoluteConstraints(10, 160, 130, -1));

        txEncuerinado.setHorizontalAlignment(SwingConstants.CENTER);
        // Black disabled text keeps amounts readable when inicializar disables the field for a
        // restricted user.
        txEncuerinado.setDisabledTextColor(new Color(0, 0, 0));
        txEncuerinado.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txEncuerinadoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txEncuerinadoFocusLost(evt);
            }
        });
        txEncuerinado.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txEncuerinadoKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txEncuerinadoKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txEncuerinadoKeyTyped(evt);
            }
        });
        getContentPane().add(txEncuerinado, new AbsoluteConstraints(140, 160, 150, -1));

        txtMaterial.setHorizontalAlignment(SwingConstants.CENTER);
        txtMaterial.setDisabledTextColor(new Color(0, 0, 0));
        txtMaterial.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMaterialFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtMaterialFocusLost(evt);
            }
        });
        txtMaterial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMaterialKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMaterialKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMaterialKeyTyped(evt);
            }
        });
        getContentPane().add(txtMaterial, new AbsoluteConstraints(140, 220, 150, -1));

        jLabel24.setText("MATERIAL");
        jLabel24.setMaximumSize(new Dimension(40, 40));
        jLabel24.setMinimumSize(new Dimension(40, 40));
        jLabel24.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel24, new AbsoluteConstraints(10, 220, 130, -1));

        jLabel32.setText("DIFERENCIA");
        jLabel32.setMaximumSize(new Dimension(40, 40));
        jLabel32.setMinimumSize(new Dimension(40, 40));
        jLabel32.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel32, new AbsoluteConstraints(10, 130, 130, -1));

        jLabel33.setText("NOGAL");
        jLabel33.setMaximumSize(new Dimension(40, 40));
        jLabel33.setMinimumSize(new Dimension(40, 40));
        jLabel33.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel33, new AbsoluteConstraints(10, 250, 130, -1));

        txtNogal.setHorizontalAlignment(SwingConstants.CENTER);
        txtNogal.setDisabledTextColor(new Color(0, 0, 0));
        txtNogal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNogalFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtNogalFocusLost(evt);
            }
        });
        txtNogal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtNogalActionPerformed(evt);
            }
        });
        txtNogal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNogalKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtNogalKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtNogalKeyTyped(evt);
            }
        });
        getContentPane().add(txtNogal, new AbsoluteConstraints(140, 250, 150, -1));

        txtReclamo.setHorizontalAlignment(SwingConstants.CENTER);
        txtReclamo.setDisabledTextColor(new Color(0, 0, 0));
        txtReclamo.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtReclamoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtReclamoFocusLost(evt);
            }
        });
        txtReclamo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtReclamoKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtReclamoKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtReclamoKeyTyped(evt);
            }
        });
        getContentPane().add(txtReclamo, new AbsoluteConstraints(140, 280, 150, -1));

        jLabel34.setText("BRACITO");
        jLabel34.setMaximumSize(new Dimension(40, 40));
        jLabel34.setMinimumSize(new Dimension(40, 40));
        jLabel34.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel34, new AbsoluteConstraints(10, 280, 130, -1));

        jLabel37.setText("TORNERO");
        jLabel37.setMaximumSize(new Dimension(40, 40));
        jLabel37.setMinimumSize(new Dimension(40, 40));
        jLabel37.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel37, new AbsoluteConstraints(10, 190, 130, -1));

        txtTornero.setHorizontalAlignment(SwingConstants.CENTER);
        txtTornero.setDisabledTextColor(new Color(0, 0, 0));
        txtTornero.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtTorneroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtTorneroFocusLost(evt);
            }
        });
        txtTornero.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTorneroKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtTorneroKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtTorneroKeyTyped(evt);
            }
        });
        getContentPane().add(txtTornero, new AbsoluteConstraints(140, 190, 150, -1));

        // Each small button beside a combo opens the matching maintenance dialog and then reloads
        // that combo, so new entries become selectable at once.
        jButton8.setText("jButton8");
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new AbsoluteConstraints(360, 70, 30, 20));

        // Each combo's key handler makes the combo editable with autocompletion on the first key
        // press and moves focus to the next input on Enter.
        cmbAnfabricacion.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbAnfabricacionKeyPressed(evt);
            }
        });
        getContentPane().add(cmbAnfabricacion, new AbsoluteConstraints(140, 70, 210, -1));

        jLabel12.setText("AÑO DE FAB.");
        jLabel12.setMaximumSize(new Dimension(40, 40));
        jLabel12.setMinimumSize(new Dimension(40, 40));
        jLabel12.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel12, new AbsoluteConstraints(10, 70, 130, -1));

        jLabel10.setText("MODELO");
        jLabel10.setMaximumSize(new Dimension(40, 40));
        jLabel10.setMinimumSize(new Dimension(40, 40));
        jLabel10.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel10, new AbsoluteConstraints(10, 40, 130, -1));

        cmbMarca.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMarcaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbMarca, new AbsoluteConstraints(140, 10, 210, -1));

        cmbModelo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbModeloKeyPressed(evt);
            }
        });
        getContentPane().add(cmbModelo, new AbsoluteConstraints(140, 40, 210, -1));

        jButton6.setText("jButton6");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new AbsoluteConstraints(360, 40, 30, 20));

        jButton3.setText("jButton3");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new AbsoluteConstraints(360, 10, 30, -1));

        jLabel7.setText("MARCA");
        jLabel7.setMaximumSize(new Dimension(40, 40));
        jLabel7.setMinimumSize(new Dimension(40, 40));
        jLabel7.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel7, new AbsoluteConstraints(10, 10, 130, -1));

        // Clears the form back to insert mode through inicializar and leaves the table and its
        // filter alone.
        btnCancelar1.setText("F6 - VACIAR");
        btnCancelar1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelar1ActionPerformed(evt);
            }
        });
        btnCancelar1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCancelar1KeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar1, new AbsoluteConstraints(200, 453, 150, 30));

        btnGuardar.setText("F5 - GRABAR");
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new AbsoluteConstraints(40, 454, 150, 30));

        // F11, forwarded from most fields through botonGen, clicks this button, which disposes the
        // dialog.
        btnSali.setText("F11 SALIR");
        btnSali.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaliActionPerformed(evt);
            }
        });
        btnSali.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSaliKeyPressed(evt);
            }
        });
        getContentPane().add(btnSali, new AbsoluteConstraints(820, 430, 170, -1));

        jButton1.setText("Anular");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new AbsoluteConstraints(1000, 50, 111, -1));

        // Item order matters to mostrar: index 0 filters on brand, index 1 on model description or
        // type, and any other index on year.
        jCombo.setModel(new DefaultComboBoxModel<>(new String[] { "MARCA", "MODELO", "AÑO" }));
        getContentPane().add(jCombo, new AbsoluteConstraints(420, 20, 140, -1));

        // Each typed key re-runs mostrar, so the table refreshes while the filter is entered.
        // BUSCAR runs the same query on demand.
        txtDetalle.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtDetalleKeyTyped(evt);
            }
        });
        getContentPane().add(txtDetalle, new AbsoluteConstraints(570, 20, 310, -1));

        jButton2.setText("BUSCAR");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new AbsoluteConstraints(890, 20, 100, 20));

        // Placeholder four-column model. Tabla swaps in the shared modelo with twelve columns
        // during construction.
        tabla1.setModel(new DefaultTableModel(
            new Object[][] {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // A double click opens the clicked row for editing, while a single click only selects it.
        tabla1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        getContentPane().add(jScrollPane1, new AbsoluteConstraints(420, 50, 570, 370));

        // Modificar does the same edit load as a double click, working on the currently selected
        // row.
        jButton4.setText("Modificar");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new AbsoluteConstraints(1000, 90, 111, -1));

        jLabel13.setText("CILINDRADA:");
        jLabel13.setMaximumSize(new Dimension(40, 40));
        jLabel13.setMinimumSize(new Dimension(40, 40));
        jLabel13.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel13, new AbsoluteConstraints(10, 101, 130, -1));

        cmbCilindrada.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbCilindradaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbCilindrada, new AbsoluteConstraints(140, 101, 210, -1));

        jButton9.setText("jButton8");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9, new AbsoluteConstraints(360, 101, 30, 20));

        jLabel42.setText("MANO DE OBRA");
        jLabel42.setMaximumSize(new Dimension(40, 40));
        jLabel42.setMinimumSize(new Dimension(40, 40));
        jLabel42.setPreferredSize(new Dimension(50, 20));
        getContentPane().add(jLabel42, new AbsoluteConstraints(10, 310, 130, -1));

        txtCv.setHorizontalAlignment(SwingConstants.CENTER);
        txtCv.setDisabledTextColor(new Color(0, 0, 0));
        txtCv.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCvFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtCvFocusLost(evt);
            }
        });
        txtCv.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCvKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtCvKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCvKeyTyped(evt);
            }
        });
        getContentPane().add(txtCv, new AbsoluteConstraints(140, 310, 150, -1));

        // The width of 1143 fits the table, which ends at x 990, plus the Anular and Modificar
        // buttons at x 1000 with width 111.
        setSize(new Dimension(1143, 534));
        setLocationRelativeTo(null);
    }
    
    /**
     * Closes only this dialog. It is reached from the button, from Enter on the button, and from
     * F11 through botonGen.
     */
    private void btnSaliActionPerformed(ActionEvent evt) {
      this.dispose();
    }
    
    public static void modificarDirecto(String chasis){
       
    }

    /**
     * Runs on every key press in the brand combo. It switches the combo to an editable,
     * autocompleting editor, reopens the popup so the matching items show, and on Enter passes
     * focus to the model combo. F11 is then handed to botonGen.
     */
    private void cmbMarcaKeyPressed(KeyEvent evt) {
        // The default combo editor supplies a JTextField. The listener added to it catches Enter
        // once typing happens inside the editor rather than on the combo itself.
        final JTextField editorcomp = (JTextField) cmbMarca.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbMarca.getItemCount() - 1; i++) {
                    if (cmbMarca.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
			cmbModelo.requestFocus();  
                }
                
            }
        });
        cmbMarca.setEditable(true);
        // SwingX AutoCompleteDecorator completes typed text against the combo items. Those strings
        // carry the trailing " - code" that codigo later parses when saving.
        AutoCompleteDecorator.decorate(cmbMarca);
        // Hiding and then showing the popup makes it reopen against the combo now that the editor
        // has changed.
        cmbMarca.hidePopup();
        cmbMarca.showPopup();
	// The combo's own listener also handles Enter, which covers the first press, since that press
	// arrives before the editor listener exists.
	if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
		cmbModelo.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Same pattern as cmbMarcaKeyPressed, except that Enter moves focus to the year combo.
     */
    private void cmbModeloKeyPressed(KeyEvent evt) {
        final JTextField editorcomp = (JTextField) cmbModelo.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbModelo.getItemCount() - 1; i++) {
                    if (cmbModelo.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
			cmbAnfabricacion.requestFocus();
                }
                
            }
        });
        cmbModelo.setEditable(true);
        AutoCompleteDecorator.decorate(cmbModelo);
        cmbModelo.hidePopup();
        cmbModelo.showPopup();
	if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
		cmbAnfabricacion.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Same pattern as cmbMarcaKeyPressed, except that Enter moves focus to the cylinder combo.
     */
    private void cmbAnfabricacionKeyPressed(KeyEvent evt) {
        final JTextField editorcomp = (JTextField) cmbAnfabricacion.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbAnfabricacion.getItemCount() - 1; i++) {
                    if (cmbAnfabricacion.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
			cmbCilindrada.requestFocus();
                }
                
            }
        });
        cmbAnfabricacion.setEditable(true);
        AutoCompleteDecorator.decorate(cmbAnfabricacion);
        cmbAnfabricacion.hidePopup();
        cmbAnfabricacion.showPopup();
	if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
		cmbCilindrada.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter and Down both move to ENCUERINADO. Up leaves focus on this field, the first of the
     * amounts.
     */
    private void txtDiferenciaKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            txEncuerinado.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP ) {
	    
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN ) {
	    txEncuerinado.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter moves to TORNERO, the next field down. Other keys go to botonGen so that F11 still
     * closes the dialog.
     */
    private void txEncuerinadoKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
	    txtTornero.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter goes to NOGAL, and Up jumps back to ENCUERINADO, skipping TORNERO. Down leaves focus
     * where it is.
     */
    private void txtMaterialKeyPressed(KeyEvent evt) {
         if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
	    txtNogal.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP ) {
	    txEncuerinado.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN ) {
	    
        }
        botonGen(evt);
    }

    /**
     * The keyTyped handlers of all seven amount fields share this one call, so changing the
     * accepted characters means changing ut.soloDecimales.
     */
    private void txtDiferenciaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txEncuerinadoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtMaterialKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Selecting the whole text on focus lets the first keystroke replace the old amount, such as
     * the default 0,00.
     */
    private void txtDiferenciaFocusGained(FocusEvent evt) {
        txtDiferencia.selectAll();
    }

    /**
     * An empty field falls back to the literal 0,00 without going through the helpers. A non-empty
     * one is parsed with ut.cambNumero and rewritten with ut.cambDecimal, the same pair the save
     * path and the edit loaders use.
     */
    private void txtDiferenciaFocusLost(FocusEvent evt) {
        if(txtDiferencia.getText().length()>0){
            txtDiferencia.setText(ut.cambDecimal(ut.cambNumero(txtDiferencia.getText())));
        }else{
            txtDiferencia.setText("0,00");
        }
    }

    private void txEncuerinadoFocusGained(FocusEvent evt) {
        txEncuerinado.selectAll();
    }

    private void txEncuerinadoFocusLost(FocusEvent evt) {
        if(txEncuerinado.getText().length()>0){
            txEncuerinado.setText(ut.cambDecimal(ut.cambNumero(txEncuerinado.getText())));
        }else{
            txEncuerinado.setText("0,00");
        }
    }

    private void txtMaterialFocusGained(FocusEvent evt) {
        txtMaterial.selectAll();
    }

    private void txtMaterialFocusLost(FocusEvent evt) {
        if(txtMaterial.getText().length()>0){
            txtMaterial.setText(ut.cambDecimal(ut.cambNumero(txtMaterial.getText())));
        }else{
            txtMaterial.setText("0,00");
        }
    }

    /**
     * Re-runs inicializar so the permissions match the current usuario and the form opens in
     * insert mode.
     */
    private void formWindowOpened(WindowEvent evt) {
        inicializar();
    }

    /**
     * Enter on the focused exit button clicks it, the same as F11.
     */
    private void btnSaliKeyPressed(KeyEvent evt) {
       
        if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            btnSali.doClick();
        }
        botonGen(evt);
    }

    /**
     * Stores a file as a binary column of imagen for the given vehicle id and returns true. On any
     * failure it prints the message and returns false. The finally block closes the input stream
     * in both cases, so the declared IOException can come only from that close.
     */
    public boolean guardarfoto(String id,String name,String ruta)throws IOException {
        FileInputStream fis = null;
        try{
            DB.conecta();
            File file = new File(ruta);
            fis = new FileInputStream(file);
            String sql = "INSERT into imagen(idvehiculo, nombre, archivo) VALUES(?,?,?)";
            // The statement is prepared first and its parameters are then set on DB.stmt, so the
            // three setters must come after executeSqlPs and before executeUpdate.
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, id);
            DB.stmt.setString(2, name);
            DB.stmt.setBinaryStream(3, fis,(int)file.length());
            DB.stmt.executeUpdate();
            return true;
        }catch(Exception e){
            System.out.println(e.getMessage());
            return false;
        }finally{
            if (fis != null) {
                fis.close();
            }
        }
        
    }
    
    /**
     * The brand dialog is constructed with the modal flag set, and the reload runs once show()
     * returns. The reload picks up any brand added there and passes 0, so no stored code is
     * reselected.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        ABMMarca m= new ABMMarca(this, true);
        m.show();
        addItemMarca(0);
        cmbMarca.requestFocus();
    }

    /**
     * Same flow for models: open the maintenance dialog, then refill cmbModelo without a
     * preselected code.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {
        ABMModelo m= new ABMModelo(this, true);
        m.show();
        addItemModelo(0);
        cmbModelo.requestFocus();
    }

    /**
     * Same flow for manufacturing years, refilling cmbAnfabricacion afterwards.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
        ABMAnfabricacion a= new ABMAnfabricacion(this, true);
        a.show();
        addItemAnfabricacion(0);
        cmbAnfabricacion.requestFocus();
    }

    /**
     * Runs after each key has been processed and rewrites the whole text through ut.mascaraDecimal
     * on every release.
     */
    private void txtDiferenciaKeyReleased(KeyEvent evt) {
        txtDiferencia.setText(ut.mascaraDecimal(txtDiferencia.getText()));
    }

    private void txEncuerinadoKeyReleased(KeyEvent evt) {
        txEncuerinado.setText(ut.mascaraDecimal(txEncuerinado.getText()));
    }

    private void txtMaterialKeyReleased(KeyEvent evt) {
        txtMaterial.setText(ut.mascaraDecimal(txtMaterial.getText()));
    }

    private void txtNogalFocusGained(FocusEvent evt) {
        txtNogal.selectAll();
    }

    private void txtNogalFocusLost(FocusEvent evt) {
        if(txtNogal.getText().length()>0){
            txtNogal.setText(ut.cambDecimal(ut.cambNumero(txtNogal.getText())));
        }else{
            txtNogal.setText("0,00");
        }
    }

    /**
     * Enter moves on to the BRACITO field, txtReclamo. This handler does not call botonGen, so F11
     * has no effect while NOGAL has focus.
     */
    private void txtNogalKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
	    txtReclamo.requestFocus();
        }
    }

    private void txtNogalKeyReleased(KeyEvent evt) {
        txtNogal.setText(ut.mascaraDecimal(txtNogal.getText()));
    }

    private void txtNogalKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtReclamoFocusGained(FocusEvent evt) {
        txtReclamo.selectAll();
    }

    private void txtReclamoFocusLost(FocusEvent evt) {
        if(txtReclamo.getText().length()>0){
            txtReclamo.setText(ut.cambDecimal(ut.cambNumero(txtReclamo.getText())));
        }else{
            txtReclamo.setText("0,00");
        }
    }

    /**
     * Enter is caught here but moves focus nowhere, so the Enter chain stops at BRACITO.
     */
    private void txtReclamoKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            
        }
    }

    private void txtReclamoKeyReleased(KeyEvent evt) {
        txtReclamo.setText(ut.mascaraDecimal(txtReclamo.getText()));
    }

    private void txtReclamoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTorneroFocusGained(FocusEvent evt) {
        txtTornero.selectAll();
    }

    private void txtTorneroFocusLost(FocusEvent evt) {
        if(txtTornero.getText().length()>0){
            txtTornero.setText(ut.cambDecimal(ut.cambNumero(txtTornero.getText())));
        }else{
            txtTornero.setText("0,00");
        }
    }

    /**
     * Enter and Down move to MATERIAL, and Up goes back to DIFERENCIA.
     */
    private void txtTorneroKeyPressed(KeyEvent evt) {
         if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
	    txtMaterial.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP ) {
	    txtDiferencia.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN ) {
	    txtMaterial.requestFocus();
        }
        botonGen(evt);
    }

    private void txtTorneroKeyReleased(KeyEvent evt) {
        txtTornero.setText(ut.mascaraDecimal(txtTornero.getText()));
    }

    private void txtTorneroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtNogalActionPerformed(ActionEvent evt) {

    }

    /**
     * VACIAR resets only the form and its mode. The table contents stay as they are.
     */
    private void btnCancelar1ActionPerformed(ActionEvent evt) {
        inicializar();
    }

    private void btnCancelar1KeyPressed(KeyEvent evt) {

    }

    /**
     * Saves the form. In insert mode (modificar 0) it refuses a brand, model and year already
     * priced in this deposit and otherwise inserts a new row. In edit mode it updates the row
     * named by codmodi. Both branches end by resetting the form and reloading the table. Any
     * exception, such as a combo text without a numeric code, is printed and leaves the form as it
     * was.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        try {
        if(modificar == 0){
            // Each combo item reads "description - code", and codigo takes the part after the
            // separator, so "FORD - 3" yields 3.
            String[] marca = cmbMarca.getSelectedItem().toString().split(" - ");
            String[] modeloa = cmbModelo.getSelectedItem().toString().split(" - ");
            String[] ano = cmbAnfabricacion.getSelectedItem().toString().split(" - ");
            String[] cili = cmbCilindrada.getSelectedItem().toString().split(" - ");
            // The cylinder size is not part of this duplicate test, so a second row that differs
            // only in cylinder is rejected.
            int existe = saberSiExisteMMA(codigo(marca), codigo(modeloa), codigo(ano));
            if(existe == 0){
                // Amounts are parsed from the displayed text with ut.cambNumero into doubles. They
                // are then written into the SQL by Java's default double-to-string conversion,
                // which gives text such as 1500.0.
                double diferencia= ut.cambNumero(txtDiferencia.getText());
                double encuerinado= ut.cambNumero(txEncuerinado.getText());
                double tornero= ut.cambNumero(txtTornero.getText());
                double material= ut.cambNumero(txtMaterial.getText());
                double nogal= ut.cambNumero(txtNogal.getText());
                double reclamo= ut.cambNumero(txtReclamo.getText());
                double cv= ut.cambNumero(txtCv.getText());


                // vpr_borrado starts at 0 so the row passes the mostrar filter. The row also
                // records the user code, the quoted text from ut.nombrePC, and the deposit from
                // conf.
                String sql= "INSERT INTO vehiculoprecio( vpr_marcaid, vpr_modelo, vpr_ano, vpr_diferencia, vpr_encuerinado, vpr_tornero, vpr_material, vpr_nogal,  vpr_reclamo, vpr_borrado, vpr_usuario, vpr_pc, vpr_deposito, vpr_cilindrada, vpr_montocv)  VALUES ("+ codigo(marca) +", "+ codigo(modeloa) +", "+ codigo(ano) +", "+ diferencia +", "+ encuerinado +", "+ tornero +", "+ material +", "+ nogal +",  "+ reclamo +",  0, "+ usuario +", '"+ ut.nombrePC() +"', "+ conf.getPc_deposito()+", "+ codigo(cili) +", "+ cv +")";
                ut.executeSQL(sql);
                JOptionPane.showMessageDialog(null, "Agregado correctamente!");  
                // inicializar runs before mostrar, so the form is back in insert mode when the
                // refreshed table appears.
                inicializar();
                mostrar();
            
            }else{
                JOptionPane.showMessageDialog(null, "Ya esta registrada esa Marca, modelo y año!");  
            }
        }else{
            // Edit mode rebuilds the same values but runs no duplicate check. vpr_deposito and
            // vpr_borrado keep their stored values.
            String[] marca = cmbMarca.getSelectedItem().toString().split(" - ");
            String[] modeloa = cmbModelo.getSelectedItem().toString().split(" - ");
            String[] ano = cmbAnfabricacion.getSelectedItem().toString().split(" - ");
            String[] cili = cmbCilindrada.getSelectedItem().toString().split(" - ");
            
            double diferencia= ut.cambNumero(txtDiferencia.getText());
            double encuerinado= ut.cambNumero(txEncuerinado.getText());
            double tornero= ut.cambNumero(txtTornero.getText());
            double material= ut.cambNumero(txtMaterial.getText());
            double nogal= ut.cambNumero(txtNogal.getText());
            double reclamo= ut.cambNumero(txtReclamo.getText());
            double cv= ut.cambNumero(txtCv.getText());
            
            // The WHERE clause uses codmodi, the vpr_id captured when the row was opened for
            // editing. inicializar clears it right after this update.
            String sql= "UPDATE vehiculoprecio SET  vpr_marcaid="+ codigo(marca) +", vpr_modelo="+ codigo(modeloa) +", vpr_ano="+ codigo(ano) +", vpr_diferencia="+ diferencia +", vpr_encuerinado="+ encuerinado +", vpr_tornero="+ tornero +", vpr_material="+ material +", vpr_nogal= "+ nogal +", vpr_reclamo="+ reclamo +", vpr_usuario="+ usuario +", vpr_pc='"+ ut.nombrePC() +"', vpr_cilindrada="+ codigo(cili) +", vpr_montocv="+ cv +" WHERE vpr_id="+ codmodi;
            ut.executeSQL(sql);
            JOptionPane.showMessageDialog(null, "Modificado correctamente!");  
            inicializar();
            mostrar();
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sums gv_monto over the non-deleted rows of gastos_vehiculo whose gv_vehiculo matches the
     * given chassis after both sides are trimmed and upper-cased. For example, two rows of 100.5
     * and 50 give 150.5. The result is 0 when nothing matches or the query fails, and the
     * connection is closed in finally either way.
     */
    public static double totalGasto(String chasis)
    {

        double total = 0;
        DB.conecta();
        try
        {
            // Single quotes in the chassis are doubled so the value stays one SQL literal.
            // String.valueOf turns a null chassis into the text null.
            String sql = "select gv_codigo,gv_moneda,gv_estado, to_char(gv_fecha, 'dd/MM/yyyy') as fecha,  gv_detalle, gv_monto" +
                    " from gastos_vehiculo where trim(upper(gv_vehiculo)) = trim(upper('"+ String.valueOf(chasis).replace("'", "''") +"'))  and gv_borrado = 0";
            DB.executeSQLQuery(sql);
            // Only gv_monto is read from each row. The other selected columns play no part in the
            // total.
            while (DB.resultset.next())
                    total += DB.resultset.getDouble("gv_monto");
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        return total;
    }

    private void btnGuardarKeyPressed(KeyEvent evt) {
       
    }

    /**
     * The table forwards its keys only to botonGen, which gives it F11 as well.
     */
    private void tabla1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        mostrar();
    }

    private void txtDetalleKeyTyped(KeyEvent evt) {
        mostrar();
    }

    /**
     * Anular marks the selected row's vpr_id with vpr_borrado 1 instead of deleting it. mostrar
     * then hides the row because it keeps only vpr_borrado 0.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // The row-count check skips the update when the table is empty. Otherwise the code reads
        // the id from the selected row.
        if(modelo.getRowCount() > 0){
            int i = tabla1.getSelectedRow();
            String cod = (String) tabla1.getValueAt(i, 0);
            String sqla= "UPDATE vehiculoprecio SET vpr_borrado=1 WHERE vpr_id="+ cod;
            ut.executeSQL(sqla);
            mostrar();
        }
    }

    
    /**
     * 0 means GRABAR inserts, and 1 means it updates the row named by codmodi. The field is
     * static, so every instance shares it.
     */
    public static int modificar = 0;
    /**
     * vpr_id text of the row being edited. It is empty in insert mode.
     */
    public static String codmodi = "";
    /**
     * The buttons are static so that the static botonGen can click btnSali.
     */
    public static JButton btnCancelar1;
    public static JButton btnGuardar;
    public static JButton btnSali;
    /**
     * The combos are static so the static addItem methods and inicializar can refill and reset
     * them.
     */
    public static JComboBox cmbAnfabricacion;
    public static JComboBox cmbCilindrada;
    public static JComboBox cmbMarca;
    public static JComboBox cmbModelo;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton6;
    private JButton jButton8;
    private JButton jButton9;
    private JComboBox jCombo;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel21;
    private JLabel jLabel24;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel37;
    private JLabel jLabel42;
    private JLabel jLabel7;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator4;
    private JTable tabla1;
    /**
     * These static text fields are shared by inicializar, habilita and both edit loaders. Together
     * with the other static amount fields they hold the seven amounts stored per row.
     */
    public static JTextField txEncuerinado;
    public static JTextField txtCv;
    private JTextField txtDetalle;
    public static JTextField txtDiferencia;
    public static JTextField txtMaterial;
    public static JTextField txtNogal;
    public static JTextField txtReclamo;
    public static JTextField txtTornero;

    
    /**
     * A double click asks for confirmation through DialogoAviso, then switches to edit mode and
     * loads the stored row into the form.
     */
    private void tabla1MouseClicked(MouseEvent evt) {
       if(evt.getClickCount() == 2 && tabla1.getRowCount() > 0){
            try{
                // Column 0 holds the vpr_id as text, as written by mostrar.
                String cod = (String)tabla1.getValueAt(tabla1.getSelectedRow(), 0);
                // getReturnStatus is read after show() returns. Any answer other than RET_OK
                // leaves both the form and the mode unchanged.
                DialogoAviso d = new  DialogoAviso(this, true, "¿Desea modificar?");
                d.show();
                if(d.getReturnStatus() == DialogoAviso.RET_OK){
                    // Edit mode is set before the load, so a later GRABAR issues the UPDATE even
                    // if the query below fails.
                    modificar = 1;
                    codmodi = cod;
                    DB.conecta();
                    try
                    {
                        String sql = "SELECT * FROM vehiculoprecio where vpr_id = "+ cod;
                        DB.executeSQLQuery(sql);

                        // The codes default to 0, so when no row comes back the combos are still
                        // refilled, just without a preselected item.
                        int marca = 0;
                        int nodelo = 0;
                        int ano = 0;
                        int cili = 0;

                        // Amounts are formatted for display with ut.cambDecimal, and the four
                        // foreign codes are kept for reselecting the combos.
                        if (DB.resultset.next()) {
                            txtDiferencia.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_diferencia")));
                            txEncuerinado.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_encuerinado")));
                            txtTornero.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_tornero")));
                            txtMaterial.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_material")));
                            txtNogal.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_nogal")));
                            txtReclamo.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_reclamo")));
                            txtCv.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_montocv")));
                            marca = DB.resultset.getInt("vpr_marcaid");
                            nodelo = DB.resultset.getInt("vpr_modelo");
                            ano = DB.resultset.getInt("vpr_ano");
                            cili = DB.resultset.getInt("vpr_cilindrada");
                        }
                        // An addItem call with a code above 0 selects the item carrying that code,
                        // or the first item when no item has it.
                        addItemMarca(marca);
                        addItemModelo(nodelo);
                        addItemAnfabricacion(ano);
                        addItemCilindrada(cili);
                    }catch(Exception e){
                        e.printStackTrace();
                    }finally{
                        DB.desconecta();
                    }                    
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same edit load as the double click, including the stored cylinder value.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        if( tabla1.getRowCount() > 0){
            try{
                // Reads the id from the selected row, so a row must be selected before pressing
                // Modificar.
                String cod = (String)tabla1.getValueAt(tabla1.getSelectedRow(), 0);
                DialogoAviso d = new  DialogoAviso(this, true, "¿Desea modificar?");
                d.show();
                if(d.getReturnStatus() == DialogoAviso.RET_OK){
                    modificar = 1;
                    codmodi = cod;
                    DB.conecta();
                    try
                    {
                        String sql = "SELECT * FROM vehiculoprecio where vpr_id = "+ cod;
                        DB.executeSQLQuery(sql);

                        // Unlike the double click, this handler reloads the combos only when the
                        // row is found.
                        if (DB.resultset.next()) {
                            txtDiferencia.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_diferencia")));
                            txEncuerinado.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_encuerinado")));
                            txtTornero.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_tornero")));
                            txtMaterial.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_material")));
                            txtNogal.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_nogal")));
                            txtReclamo.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_reclamo")));
                            txtCv.setText(ut.cambDecimal(DB.resultset.getDouble("vpr_montocv")));
                            int marca = DB.resultset.getInt("vpr_marcaid");
                            int modelo = DB.resultset.getInt("vpr_modelo");
                            int ano = DB.resultset.getInt("vpr_ano");
                            int cili = DB.resultset.getInt("vpr_cilindrada");
                            addItemMarca(marca);
                            addItemModelo(modelo);
                            addItemAnfabricacion(ano);
                            addItemCilindrada(cili);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }finally{
                        DB.desconecta();
                    }                    
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        } 
    }

    /**
     * Same pattern as cmbMarcaKeyPressed, except that Enter moves focus to txtDiferencia, the
     * first amount field.
     */
    private void cmbCilindradaKeyPressed(KeyEvent evt) {
        final JTextField editorcomp = (JTextField) cmbCilindrada.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbCilindrada.getItemCount() - 1; i++) {
                    if (cmbCilindrada.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDiferencia.requestFocus();
                }
                
            }
        });
        cmbCilindrada.setEditable(true);
        AutoCompleteDecorator.decorate(cmbCilindrada);
        cmbCilindrada.hidePopup();
        cmbCilindrada.showPopup();
	if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
		txtDiferencia.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * The cylinder dialog gets a fresh JFrame as its owner rather than this dialog. After it
     * closes, the combo is refilled with no preselected item.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {
        ABMCilindrada dialog = new ABMCilindrada(new JFrame(), true);
        dialog.show();
        addItemCilindrada(0);
        cmbCilindrada.requestFocus();
    }

    private void txtCvFocusGained(FocusEvent evt) {
        txtCv.selectAll();
    }

    /**
     * Same rule as the other amount fields: empty becomes 0,00, and anything else is passed
     * through cambNumero and then cambDecimal.
     */
    private void txtCvFocusLost(FocusEvent evt) {
        if(txtCv.getText().length()>0){
            txtCv.setText(ut.cambDecimal(ut.cambNumero(txtCv.getText())));
        }else{
            txtCv.setText("0,00");
        }
    }

    /**
     * Enter from MANO DE OBRA moves focus to GRABAR. Like NOGAL and BRACITO, this handler does not
     * call botonGen.
     */
    private void txtCvKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
	    btnGuardar.requestFocus();
        }
    }

    private void txtCvKeyReleased(KeyEvent evt) {
        txtCv.setText(ut.mascaraDecimal(txtCv.getText()));
    }

    private void txtCvKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Standalone launcher with no parent. Closing the window exits the JVM. usuario keeps its
     * default of 0, which is not one of the restricted codes, so the amount fields start editable.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCargaPrecioVehiculosElnoNix dialog = new FormCargaPrecioVehiculosElnoNix(null, true);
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
     * One static helper instance, used by the static methods and by every handler.
     */
    public static utGen ut = new utGen();

    /**
     * The model behind tabla1. It is initialised with the instance, before the constructor body
     * calls Tabla.
     */
    private TableModel modelo = new TableModel();
    /**
     * Panel configuration, loaded as each dialog instance is constructed. Its deposit value scopes
     * the duplicate check and is stored with new rows.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Rebuilt by each mostrar call with the same String arrays that are added to the table.
     */
    private List<String[]> lista;
    /**
     * User code set through Login. inicializar reads it for field permissions, and the save path
     * writes it to vpr_usuario.
     */
    public static int usuario;
    
    /**
     * Installs the shared model with twelve headers in the same order as the arrays mostrar adds.
     * Auto-resize is off, so the table scrolls sideways, and only the first four columns get
     * explicit widths.
     */
    private void Tabla(){
        tabla1.setModel(modelo);
        String col [] = new String[12];
        col[0] = "CODIGO";
        col[1] = "MARCA";
        col[2] = "MODELO";
        col[3] = "ANO";
        col[4] = "CILINDRADA";
        col[5] = "DIFERENCIA";
        col[6] = "ENCUERINADO";
        col[7] = "TORNERO";
        col[8] = "MATERIAL";
        col[9] = "BRACITO";
        col[10] = "NOGAL";
        col[11] = "CAMBIO VOLANTE";
        
        modelo.setDataVector(null, col);
        tabla1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(120);
    }

    /**
     * Shared function-key handler. In the code shown, only F11 has an effect: it clicks the static
     * btnSali, which closes the dialog.
     */
    public static void botonGen(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_F8){
        }
        if (e.getKeyCode() == KeyEvent.VK_F11){
            btnSali.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3){
        }
        
    }

    /**
     * Resets the form to insert mode and applies the field permissions for usuario. It runs from
     * the constructor, on window open, from VACIAR and after each successful save.
     */
    public static void inicializar(){
        // these users may only edit the NOGAL amount
        if(usuario!=59 && usuario!=27 && usuario!=45){
            // The unrestricted branch enables the five fields habilita covers, plus NOGAL. It does
            // not touch the combos or MANO DE OBRA, which stay as created or as last set.
            habilita(true);
            txtNogal.setEnabled(true);
        }else{
            // Besides the five habilita fields, the four combos and MANO DE OBRA are disabled
            // here.
            habilita(false);
            txtNogal.setEnabled(true);
            cmbMarca.setEnabled(false);
            cmbModelo.setEnabled(false);
            cmbAnfabricacion.setEnabled(false);
            cmbCilindrada.setEnabled(false);
            txtCv.setEnabled(false);
        }
        // Back to insert mode, so the next GRABAR inserts a new row.
        codmodi = "";
        modificar = 0;
        txtDiferencia.setText("0,00");
        txEncuerinado.setText("0,00");
        txtTornero.setText("0,00");
        txtMaterial.setText("0,00");
        txtNogal.setText("0,00");
        txtReclamo.setText("0,00");
        txtCv.setText("0,00");
        // Only the first three combos are reset here. Each must hold at least one item, because
        // selecting index 0 in an empty JComboBox throws IllegalArgumentException.
        cmbMarca.setSelectedIndex(0);
        cmbModelo.setSelectedIndex(0);
        cmbAnfabricacion.setSelectedIndex(0);
        // Focus returns to the brand combo, where the Enter chain starts.
        cmbMarca.requestFocus();  
    }
    
    /**
     * Sets both editable and enabled on DIFERENCIA, ENCUERINADO, TORNERO, MATERIAL and BRACITO.
     * NOGAL and MANO DE OBRA are handled by inicializar instead.
     */
    public static void habilita(boolean b){
        txtDiferencia.setEditable(b);
        txEncuerinado.setEditable(b);
        txtTornero.setEditable(b);
        txtMaterial.setEditable(b);
        txtReclamo.setEditable(b);
        txtDiferencia.setEnabled(b);
        txEncuerinado.setEnabled(b);
        txtTornero.setEnabled(b);
        txtMaterial.setEnabled(b);
        txtReclamo.setEnabled(b);
    }
    
    /**
     * Refills the brand combo from DAOMarca.listar with "description - code" items. With a code
     * above 0, the item carrying that code is selected: for a list FORD 3, FIAT 7 and code 7, that
     * is index 1. If nothing matches, index stays 0, and an empty list then makes
     * setSelectedIndex(0) throw. With 0 or less no selection is made, and the default model keeps
     * the first item added.
     */
    public static void addItemMarca(int cod){
        // Removing all items first means repeated reloads, such as those after the maintenance
        // dialogs, do not duplicate entries.
        cmbMarca.removeAllItems();
        if(cod>0){
            List<MarcasVO> lista = DAOMarca.listar();
            int index = 0;
            for(int i=0;i<lista.size();i++){
                MarcasVO c = lista.get(i);
                cmbMarca.addItem(c.getDescripcion()+" - "+c.getCodigo());
                if(cod == c.getCodigo()){
                    index = i;
                }
            }  
            cmbMarca.setSelectedIndex(index);
        }else{
            List<MarcasVO> lista = DAOMarca.listar();
            for(int i=0;i<lista.size();i++){
                MarcasVO c = lista.get(i);
                cmbMarca.addItem(c.getDescripcion()+" - "+c.getCodigo());
            }  
        }
    }
    
    /**
     * Same scheme as addItemMarca, but items read "description, type - code". codigo still finds
     * the code after " - ".
     */
    public static void addItemModelo(int cod){
        cmbModelo.removeAllItems();
        if(cod>0){
            List<ModeloVO> lista = DAOModelo.listar();
            int index = 0;
            for(int i=0;i<lista.size();i++){
                ModeloVO c = lista.get(i);
                cmbModelo.addItem(c.getMo_descripcion()+", "+c.getMo_tipo()+" - "+c.getCodigo());
                if(cod == c.getCodigo()){
                    index = i;
                }
            }  
            cmbModelo.setSelectedIndex(index);
        }else{
            List<ModeloVO> lista = DAOModelo.listar();
            for(int i=0;i<lista.size();i++){
                ModeloVO c = lista.get(i);
                cmbModelo.addItem(c.getMo_descripcion()+", "+c.getMo_tipo()+" - "+c.getCodigo());
            }  
        }
    }
    
    /**
     * Same scheme for manufacturing years, with the label from getAnfa_descripcion.
     */
    public static void addItemAnfabricacion(int cod){
        cmbAnfabricacion.removeAllItems();
        if(cod>0){
            List<AnFabricacionVO> lista = DAOAnFabricacion.listar();
            int index = 0;
            for(int i=0;i<lista.size();i++){
                AnFabricacionVO c = lista.get(i);
                cmbAnfabricacion.addItem(c.getAnfa_descripcion()+" - "+c.getCodigo());
                if(cod == c.getCodigo()){
                    index = i;
                }
            }  
            cmbAnfabricacion.setSelectedIndex(index);
        }else{
            List<AnFabricacionVO> lista = DAOAnFabricacion.listar();
            for(int i=0;i<lista.size();i++){
                AnFabricacionVO c = lista.get(i);
                cmbAnfabricacion.addItem(c.getAnfa_descripcion()+" - "+c.getCodigo());
            }  
            
        }
    }
    
    /**
     * Same scheme for cylinder sizes. DAOCilindrada.listar returns AnFabricacionVO objects, so
     * getAnfa_descripcion supplies the label.
     */
    public static void addItemCilindrada(int cod){
        cmbCilindrada.removeAllItems();
        if(cod>0){
            List<AnFabricacionVO> lista = DAOCilindrada.listar();
            int index = 0;
            for(int i=0;i<lista.size();i++){
                AnFabricacionVO c = lista.get(i);
                cmbCilindrada.addItem(c.getAnfa_descripcion()+" - "+c.getCodigo());
                if(cod == c.getCodigo()){
                    index = i;
                }
            }  
            cmbCilindrada.setSelectedIndex(index);
        }else{
            List<AnFabricacionVO> lista = DAOCilindrada.listar();
            for(int i=0;i<lista.size();i++){
                AnFabricacionVO c = lista.get(i);
                cmbCilindrada.addItem(c.getAnfa_descripcion()+" - "+c.getCodigo());
            }  
            
        }
    }

    /**
     * Only stores the user code. It takes effect at the next inicializar, on window open, after a
     * successful save or on VACIAR.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    /**
     * Rebuilds the table from vehiculoprecio joined to the brand, model, year and cylinder tables.
     * It keeps rows with vpr_borrado 0, can filter them by the txtDetalle text according to
     * jCombo, and orders them by description. An error is printed and leaves whatever rows were
     * added so far, and the connection is closed in finally.
     */
    private void mostrar(){
        lista = new ArrayList<>();
        // Rows are removed from the last index down so the remaining indexes stay valid during
        // deletion.
        for( int i = modelo.getRowCount() -1; i >= 0; i-- )
            modelo.removeRow(i);
        DB.conecta();
        try
        {
            // These are inner joins, so a price row whose brand, model, year or cylinder code has
            // no match never appears in the table.
            String sql = "SELECT vpr_id, mo_tipo,   mar_descripcion,  mo_descripcion,  anfa_descripcion, cil_descripcion,   vpr_diferencia, vpr_encuerinado,  vpr_tornero, vpr_material, vpr_nogal,   vpr_reclamo, vpr_montocv"
                    + "  FROM vehiculoprecio, marca, modelo, anfabricacion, cilindrada "
                    + " WHERE vpr_marcaid = marca.mar_cod AND vpr_modelo = modelo.mo_cod AND vpr_ano = anfabricacion.anfa_cod and vpr_cilindrada = cil_cod"
                    + " AND vpr_borrado = 0";
             
            // An empty filter lists every non-deleted row. Otherwise the text is upper-cased and
            // its single quotes are doubled before it goes into an ilike pattern, so "for" matches
            // any brand containing FOR.
            if(txtDetalle.getText().length()>0){
                String filtro = txtDetalle.getText().toUpperCase().replace("'", "''");
                if(jCombo.getSelectedIndex()==0){
                    sql = sql.concat(" and upper(trim(mar_descripcion)) ilike '%"+ filtro +"%'");
                }else{
                    if((jCombo.getSelectedIndex()==1)){
                        // The model search checks both description and type. The parentheses keep
                        // the OR from escaping the vpr_borrado and join conditions.
                        sql = sql.concat(" and (upper(trim(mo_descripcion)) ilike '%"+ filtro +  "%'");
                        sql = sql.concat(" or upper(trim(mo_tipo)) ilike '%"+ filtro +  "%' )");
                    }else{
                        sql = sql.concat(" and upper(trim(anfa_descripcion)) ilike '%"+ filtro +  "%'");
                    }
                }
            }           

            // Sorting by description rather than by code keeps the list alphabetical by brand,
            // then model, then year.
            sql = sql + " order by mar_descripcion, mo_descripcion, anfa_descripcion" ;

            System.out.println("sql"+ sql);

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                int vpr_id = DB.resultset.getInt("vpr_id");
                String mar_descripcion = DB.resultset.getString("mar_descripcion") ;
                // The model text here reads "description - type", which differs from the combo's
                // "description, type - code".
                String mo_descripcion = DB.resultset.getString("mo_descripcion").trim() +" - "+ DB.resultset.getString("mo_tipo") ;
                String anfa_descripcion = DB.resultset.getString("anfa_descripcion");
                String cili = DB.resultset.getString("cil_descripcion");
                String vpr_diferencia = ut.cambDecimal( DB.resultset.getDouble("vpr_diferencia")) ;
                String vpr_encuerinado = ut.cambDecimal( DB.resultset.getDouble("vpr_encuerinado")) ;
                String vpr_tornero = ut.cambDecimal( DB.resultset.getDouble("vpr_tornero")) ;
                String vpr_material = ut.cambDecimal( DB.resultset.getDouble("vpr_material")) ;
                String vpr_nogal = ut.cambDecimal( DB.resultset.getDouble("vpr_nogal")) ;
                String vpr_reclamo = ut.cambDecimal( DB.resultset.getDouble("vpr_reclamo")) ;
                String vpr_montocv = ut.cambDecimal( DB.resultset.getDouble("vpr_montocv")) ;
                // This order must match the twelve headers in Tabla. vpr_reclamo fills BRACITO at
                // index 9 and vpr_nogal fills NOGAL at index 10, the reverse of their order in the
                // SELECT.
                String[] dat = {vpr_id+"", mar_descripcion, mo_descripcion, anfa_descripcion,cili, vpr_diferencia, vpr_encuerinado, vpr_tornero, vpr_material, vpr_reclamo, vpr_nogal, vpr_montocv};
                modelo.addRow(dat);
                lista.add(dat);
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }

    /**
     * Extracts the numeric code after " - " in a combo item: "FIAT - 07" gives "7". Text without
     * the separator throws ArrayIndexOutOfBoundsException, and a non-numeric tail throws
     * NumberFormatException. The save handler catches both.
     */
    private static String codigo(String[] partes) {
        return String.valueOf(Long.parseLong(partes[1].trim()));
    }

    /**
     * Returns 1 when a non-deleted row exists with the same brand, model and year codes in the
     * current deposit, and 0 otherwise. A failed query also yields 0, so the insert that follows
     * goes ahead.
     */
    private int saberSiExisteMMA(String marca, String modeloa, String ano) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT vpr_id FROM vehiculoprecio where vpr_borrado = 0 and vpr_marcaid="+ marca +" and vpr_modelo="+ modeloa +" and vpr_ano="+ ano +"  and vpr_deposito = "+ conf.getPc_deposito();
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver = 1;
            }
         } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
}
