/*
 * Modal Swing dialog that adds, edits and deletes rows of the categorias table: a code, a
 * description, four percentage fields and eight commission fields. An int mode, OPCION, decides
 * what grabar sends to the database. inicializar clears the form, asks ultimoCodigo for the next
 * free code and enters add mode. Modificar or the search dialog switch to edit mode, and leaving
 * the code field then runs buscar to load that row; Borrar sets a third mode and asks for
 * confirmation before grabar runs the DELETE. Every keyPressed handler forwards to botonGen, so
 * the F-key shortcuts work from whichever component has focus.
 */
package View;

import Util.utLib;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import jdbc.Conexion;
import jdbc.DB;

/**
 * The dialog registers itself as a KeyListener on the buttons panel in init, but its own
 * KeyListener and MouseListener callbacks are empty; the real key and mouse behaviour lives in the
 * adapters built in initComponents.
 */
public class FormCategoriasProducto extends JDialog implements KeyListener, MouseListener {

    
	private JButton btnBuscar;
	private JButton jBtnBorrar;
	private JButton jBtnCancelar;
	private JButton jBtnGrabar;
	private JButton jBtnModificar;
	private JButton jBtnSalir;
	private JLabel jLabel1;
	private JLabel jLabel10;
	private JLabel jLabel11;
	private JLabel jLabel12;
	private JLabel jLabel13;
	private JLabel jLabel14;
	private JLabel jLabel15;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JLabel jLabel9;
	private JPanel jPanelBotones;
	private JPanel jPanelDatos;
	private JTextField jTxtCodigo;
	private JTextField jTxtDescripcion;
	/**
	 * Each commission field maps to the column with the same suffix (txtComisioncreex to
	 * cat_comisioncreex) in both buscar and grabar, and all eight start at 0,00.
	 */
	private JTextField txtComision;
	private JTextField txtComisioncre;
	private JTextField txtComisioncreex;
	private JTextField txtComisionex;
	/**
	 * The four txtPor fields map to cat_por1 through cat_por4 and sit under the labels P. MINIMO,
	 * P. BASE, P. MAYOR and P. CREDITO.
	 */
	private JTextField txtPor1;
	private JTextField txtPor2;
	private JTextField txtPor3;
	private JTextField txtPor4;
	private JTextField txtPracomision;
	private JTextField txtPracomisioncre;
	private JTextField txtPracomisioncreex;
	private JTextField txtPracomisionex;
    
    /**
     * Builds the widgets, then calls inicializar(false), which already queries the next code but
     * leaves the data fields disabled; they are enabled only when formWindowOpened calls
     * inicializar(true).
     */
    public FormCategoriasProducto(Frame owner) {
        super(owner, true);
        initComponents();
        // setBounds at the end of initComponents has already centred the 715x389 window, so this
        // only re-centres it against the screen using the final size.
        this.setLocationRelativeTo(null);
        inicializar(false);
    }
    
    /**
     * Builds the layout with absolute positions and wires each component's events to the handler
     * methods below. Runs once, from the constructor, and must run before inicializar because that
     * touches every field.
     */
    private void initComponents() {
		jPanelDatos = new JPanel();
		jTxtDescripcion = new JTextField();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		btnBuscar = new JButton();
		jTxtCodigo = new JTextField();
		jLabel4 = new JLabel();
		txtPor1 = new JTextField();
		jLabel5 = new JLabel();
		txtPor2 = new JTextField();
		jLabel6 = new JLabel();
		txtPor3 = new JTextField();
		jLabel7 = new JLabel();
		txtPor4 = new JTextField();
		jLabel8 = new JLabel();
		txtComision = new JTextField();
		jLabel9 = new JLabel();
		txtPracomision = new JTextField();
		jLabel10 = new JLabel();
		jLabel11 = new JLabel();
		txtComisioncre = new JTextField();
		txtPracomisioncre = new JTextField();
		jLabel12 = new JLabel();
		jLabel13 = new JLabel();
		jLabel14 = new JLabel();
		jLabel15 = new JLabel();
		txtComisionex = new JTextField();
		txtComisioncreex = new JTextField();
		txtPracomisionex = new JTextField();
		txtPracomisioncreex = new JTextField();
		jPanelBotones = new JPanel();
		jBtnModificar = new JButton();
		jBtnBorrar = new JButton();
		jBtnGrabar = new JButton();
		jBtnCancelar = new JButton();
		jBtnSalir = new JButton();
		jLabel1 = new JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Categor\u00edas del Producto");
		// Opening the window resets the form and enables the data fields; this is the first point
		// at which the user can type.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
		// Form-level key handler, so the shortcut keys also work when the dialog itself holds
		// focus.
		addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				formKeyPressed(evt);
			}
		});
		// AbsoluteConstraints take x, y, width and height, where -1 means the component's
		// preferred size.
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		jPanelDatos.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		jTxtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jTxtDescripcionKeyPressed(evt);
			}
		});
		jPanelDatos.add(jTxtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 330, -1));

		jLabel2.setText("CODIGO");
		jPanelDatos.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 10, -1, -1));

		jLabel3.setText("DESCRIPCION");
		jPanelDatos.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 50, -1, -1));

		btnBuscar.setText("F3 VER");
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
		jPanelDatos.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, 20));

		jTxtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		// Selecting all on focus lets a typed code replace the old one, and leaving the field may
		// trigger the lookup in jTxtCodigoFocusLost.
		jTxtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jTxtCodigoFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				jTxtCodigoFocusLost(evt);
			}
		});
		jTxtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jTxtCodigoKeyPressed(evt);
			}
		});
		jPanelDatos.add(jTxtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 51, -1));

		jLabel4.setText("P. MINIMO");
		jPanelDatos.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 90, -1, -1));

		txtPor1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPor1.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtPor1FocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtPor1FocusLost(evt);
			}
		});
		txtPor1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtPor1KeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtPor1KeyTyped(evt);
			}
		});
		jPanelDatos.add(txtPor1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, 53, -1));

		jLabel5.setText("P. BASE");
		jPanelDatos.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 90, -1, -1));

		txtPor2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPor2.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtPor2FocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtPor2FocusLost(evt);
			}
		});
		txtPor2.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtPor2KeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtPor2KeyTyped(evt);
			}
		});
		jPanelDatos.add(txtPor2, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 90, 53, -1));

		jLabel6.setText("P. MAYOR");
		jPanelDatos.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 90, -1, -1));

		txtPor3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPor3.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtPor3FocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtPor3FocusLost(evt);
			}
		});
		txtPor3.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtPor3KeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtPor3KeyTyped(evt);
			}
		});
		jPanelDatos.add(txtPor3, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 90, 53, -1));

		jLabel7.setText("P. CREDITO");
		jPanelDatos.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 90, -1, -1));

		txtPor4.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPor4.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtPor4FocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtPor4FocusLost(evt);
			}
		});
		txtPor4.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtPor4KeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtPor4KeyTyped(evt);
			}
		});
		jPanelDatos.add(txtPor4, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 90, 53, -1));

		jLabel8.setText("COMISION CRE. %");
		jPanelDatos.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 160, -1, -1));

		txtComision.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		// This default text is the same one init writes on every reset, so a fresh form and a
		// reset form look alike.
		txtComision.setText("0,00");
		txtComision.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtComisionFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtComisionFocusLost(evt);
			}
		});
		txtComision.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtComisionKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtComisionKeyTyped(evt);
			}
		});
		jPanelDatos.add(txtComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 130, 50, -1));

		jLabel9.setText("COMISION PRA. VENTA CRE. %");
		jPanelDatos.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 160, -1, -1));

		txtPracomision.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPracomision.setText("0,00");
		txtPracomision.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtPracomisionFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtPracomisionFocusLost(evt);
			}
		});
		txtPracomision.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtPracomisionKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtPracomisionKeyTyped(evt);
			}
		});
		jPanelDatos.add(txtPracomision, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 130, 50, -1));

		jLabel10.setText("COMISION %");
		jPanelDatos.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 130, -1, -1));

		jLabel11.setText("COMISION PRA. VENTA %");
		jPanelDatos.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 130, -1, -1));

		txtComisioncre.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtComisioncre.setText("0,00");
		txtComisioncre.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtComisioncreFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtComisioncreFocusLost(evt);
			}
		});
		txtComisioncre.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtComisioncreKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtComisioncreKeyTyped(evt);
			}
		});
		jPanelDatos.add(txtComisioncre, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 160, 50, -1));

		txtPracomisioncre.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPracomisioncre.setText("0,00");
		txtPracomisioncre.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtPracomisioncreFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtPracomisioncreFocusLost(evt);
			}
		});
		txtPracomisioncre.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtPracomisioncreKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtPracomisioncreKeyTyped(evt);
			}
		});
		jPanelDatos.add(txtPracomisioncre, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 160, 50, -1));

		jLabel12.setText("COMISION CRE. % EX");
		jPanelDatos.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 230, -1, -1));

		jLabel13.setText("COMISION % EX");
		jPanelDatos.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 200, -1, -1));

		jLabel14.setText("COMISION PRA. VENTA CRE. % EX.");
		jPanelDatos.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 230, -1, -1));

		jLabel15.setText("COMISION PRA. VENTA % EX.");
		jPanelDatos.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 200, -1, -1));

		txtComisionex.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtComisionex.setText("0,00");
		txtComisionex.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtComisionexFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtComisionexFocusLost(evt);
			}
		});
		txtComisionex.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtComisionexKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtComisionexKeyTyped(evt);
			}
		});
		jPanelDatos.add(txtComisionex, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 200, 50, -1));

		txtComisioncreex.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtComisioncreex.setText("0,00");
		txtComisioncreex.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtComisioncreexFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtComisioncreexFocusLost(evt);
			}
		});
		// No keyTyped handler is attached here, so unlike most numeric fields this one gets no
		// soloDecimales check while typing; only the reformat on focus loss applies.
		txtComisioncreex.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtComisioncreexKeyPressed(evt);
			}
		});
		jPanelDatos.add(txtComisioncreex, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 230, 50, -1));

		txtPracomisionex.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPracomisionex.setText("0,00");
		txtPracomisionex.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtPracomisionexFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtPracomisionexFocusLost(evt);
			}
		});
		txtPracomisionex.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtPracomisionexKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtPracomisionexKeyTyped(evt);
			}
		});
		jPanelDatos.add(txtPracomisionex, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 200, 50, -1));

		txtPracomisioncreex.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPracomisioncreex.setText("0,00");
		txtPracomisioncreex.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtPracomisioncreexFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtPracomisioncreexFocusLost(evt);
			}
		});
		// Like txtComisioncreex, this field only has focus and keyPressed handlers, so it is not
		// passed through soloDecimales while typing.
		txtPracomisioncreex.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtPracomisioncreexKeyPressed(evt);
			}
		});
		jPanelDatos.add(txtPracomisioncreex, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 230, 50, -1));

		getContentPane().add(jPanelDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(26, 35, 660, 260));

		// The panel only receives keys while it has focus; init makes it focusable for that
		// reason.
		jPanelBotones.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jPanelBotonesKeyPressed(evt);
			}
		});
		jBtnModificar.setText("F4 Modificar");
		jBtnModificar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jBtnModificarActionPerformed(evt);
			}
		});
		jBtnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jBtnModificarKeyPressed(evt);
			}
		});
		jBtnBorrar.setText("F10 Borrar");
		jBtnBorrar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jBtnBorrarActionPerformed(evt);
			}
		});
		jBtnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jBtnBorrarKeyPressed(evt);
			}
		});
		jBtnGrabar.setText("F5 Grabar");
		jBtnGrabar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jBtnGrabarActionPerformed(evt);
			}
		});
		jBtnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jBtnGrabarKeyPressed(evt);
			}
		});
		jBtnCancelar.setText("F8 Cancelar");
		jBtnCancelar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jBtnCancelarActionPerformed(evt);
			}
		});
		jBtnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jBtnCancelarKeyPressed(evt);
			}
		});
		jBtnSalir.setText("F11 Salir");
		jBtnSalir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jBtnSalirActionPerformed(evt);
			}
		});
		jBtnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jBtnSalirKeyPressed(evt);
			}
		});

		// Buttons are laid out left to right as Grabar, Modificar, Borrar, Cancelar, Salir, pushed
		// right by a flexible leading gap of at least 122 px, with 95 px after Salir.
		GroupLayout jPanelBotonesLayout = new GroupLayout(jPanelBotones);
		jPanelBotones.setLayout(jPanelBotonesLayout);
		jPanelBotonesLayout.setHorizontalGroup(
			jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, jPanelBotonesLayout.createSequentialGroup()
				.addContainerGap(122, Short.MAX_VALUE)
				.addComponent(jBtnGrabar)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jBtnModificar)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jBtnBorrar)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jBtnCancelar)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(jBtnSalir, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
				.addGap(95, 95, 95))
		);
		// Vertically all five buttons share one baseline row between default container gaps.
		jPanelBotonesLayout.setVerticalGroup(
			jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanelBotonesLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jBtnModificar)
					.addComponent(jBtnSalir)
					.addComponent(jBtnCancelar)
					.addComponent(jBtnGrabar)
					.addComponent(jBtnBorrar))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		getContentPane().add(jPanelBotones, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 680, -1));

		jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
		jLabel1.setForeground(new java.awt.Color(0, 51, 204));
		jLabel1.setHorizontalAlignment(javax.swing.JLabel.CENTER);
		jLabel1.setText("Registro de Categor\u00edas");
		getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(17, 5, 650, -1));

		// Centres the window by hand: on a 1920x1080 screen x = (1920-715)/2 = 602 and y =
		// (1080-389)/2 = 345, using integer division.
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width-715)/2, (screenSize.height-389)/2, 715, 389);
	}

	/**
	 * inicializar always leaves the form in AGREGAR, so OPCION has to be set after it. The code
	 * field is enabled and set to 0 so the focus-lost lookup stays idle until a real code is
	 * typed.
	 */
	private void jBtnModificarActionPerformed(java.awt.event.ActionEvent evt) {
		inicializar(true);
		OPCION = MODIFICAR;
		jTxtCodigo.setEnabled(true);
		jTxtCodigo.setText("0");
		jTxtCodigo.requestFocus();
	}

	private void jTxtCodigoFocusLost(java.awt.event.FocusEvent evt) {
		
		// Runs the lookup when a code was picked in the search dialog, or when a code other than
		// "0" was typed while not in AGREGAR mode. In AGREGAR mode the proposed
		// new code is therefore never looked up.
		if (buscador != null && buscador.getCodigo() > 0 || jTxtCodigo.getText().length() > 0 && !jTxtCodigo.getText().equals("0") && OPCION > AGREGAR) {
			buscar();
		}
	}

	/**
	 * Delete is accepted only in edit mode with a code and a description on screen, normally after
	 * buscar has loaded a row. In any other mode it shows a message and resets to add mode.
	 */
	private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
		if (OPCION == MODIFICAR) {
			if (jTxtCodigo.getText().length() > 0 && !jTxtCodigo.getText().equals("")) {
				if (jTxtDescripcion.getText().length() > 0 ) {
					// Setting BORRAR before borrar() means a confirmed answer makes grabar take
					// its DELETE branch.
					OPCION = BORRAR;
					borrar();
				}
			}
		} else {
			JOptionPane.showMessageDialog(null, "Favor seleccionar producto a eliminar");
			buscador = null;
			inicializar(true);
		}
	}

	/**
	 * isExistente returns true when no stored description equals the typed one after trimming and
	 * upper-casing. It is evaluated first, so the table is scanned even in edit mode; there a
	 * matching name still passes, which lets a row keep its own description. In add mode a
	 * duplicate, or a failed check, shows this duplicate message instead of saving.
	 */
	private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (isExistente() || OPCION == MODIFICAR) {
            if (isCompleto()) {
                grabar();
            }
        } else {
            JOptionPane.showMessageDialog(this, "Nombre de Categoria ya ingresada!!!");
            jTxtDescripcion.requestFocus();
        }
	}

	/**
	 * Clears any pending search result and returns to add mode with a freshly queried next code.
	 */
	private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
		buscador = null;
		inicializar(true);
	}

	private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {
		salir();
	}

	/**
	 * Enter clicks the focused button; botonGen then checks the same key against the function-key
	 * shortcuts, so both checks run for every key press.
	 */
	private void jBtnModificarKeyPressed(java.awt.event.KeyEvent evt) {
                    
            if (evt.getKeyCode() == KeyEvent.VK_ENTER){
                jBtnModificar.doClick();
            }
                
            botonGen(evt);
            
	}

	private void jBtnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
                    
            if (evt.getKeyCode() == KeyEvent.VK_ENTER){
                jBtnBorrar.doClick();
            }
                
            botonGen(evt);
            
	}

	private void jBtnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
                
            if (evt.getKeyCode() == KeyEvent.VK_ENTER){
                jBtnGrabar.doClick();
            }
                
            botonGen(evt);
            
	}

	private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
                
            if (evt.getKeyCode() == KeyEvent.VK_ENTER){
                jBtnCancelar.doClick();
            }
                
            botonGen(evt);
            
	}

	private void jBtnSalirKeyPressed(java.awt.event.KeyEvent evt) {
		        
            if (evt.getKeyCode() == KeyEvent.VK_ENTER){
                jBtnSalir.doClick();
            }
                
            botonGen(evt);
            
	}

	/**
	 * Enter moves focus through the fields in screen order: code, description, the four price
	 * percentages, then the commission fields row by row, ending on the Grabar button.
	 */
	private void jTxtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPor1.requestFocus();
		}
                
            botonGen(evt);
            
	}

	/**
	 * Reached only while the buttons panel itself has focus, which init allows by making it
	 * focusable.
	 */
	private void jPanelBotonesKeyPressed(java.awt.event.KeyEvent evt) {
            botonGen(evt);
	}

	/**
	 * Leaving the code field through Enter fires jTxtCodigoFocusLost, which may run buscar.
	 */
	private void jTxtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			jTxtDescripcion.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void formKeyPressed(java.awt.event.KeyEvent evt) {
		
            botonGen(evt);
            
	}

	/**
	 * The constructor left the data fields disabled; this first enabling happens once the dialog
	 * is actually shown.
	 */
	private void formWindowOpened(java.awt.event.WindowEvent evt) {
		buscador = null;
		inicializar(true);
	}

	/**
	 * show() on the modal search dialog blocks until it closes, so getCodigo is read only after
	 * the user's choice. The form is first reset and put in edit mode; a chosen code greater than
	 * 0 is written into the code field, and the row loads when that field loses focus through the
	 * OPCION > AGREGAR clause, because buscador is cleared right away. With no choice the form
	 * goes back to add mode.
	 */
	private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
		buscador = new jDialogBuscar(this, true, "Categorias", 1, 0);
		buscador.show();

		inicializar(true);
		OPCION = MODIFICAR;
		jTxtCodigo.setEnabled(true);
		jTxtCodigo.requestFocus();

		if (buscador != null && buscador.getCodigo() > 0) {
			jTxtCodigo.setText("" + buscador.getCodigo());
			buscador = null;
		} else {
			buscador = null;
			inicializar(true);
		}
	}

	private void jTxtCodigoFocusGained(java.awt.event.FocusEvent evt) {
		jTxtCodigo.selectAll();
	}

	private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
            botonGen(evt);
	}

	private void txtPor1KeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPor2.requestFocus();
		}
                
            botonGen(evt);
            
	}

	/**
	 * Key filtering runs on keyTyped, the event that carries the typed character and is delivered
	 * before the text field inserts it.
	 */
	private void txtPor1KeyTyped(java.awt.event.KeyEvent evt) {
            
            ut.soloDecimales(evt);
            
	}

	private void txtPor2KeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPor3.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtPor2KeyTyped(java.awt.event.KeyEvent evt) {
            
            ut.soloDecimales(evt);
            
	}

	private void txtPor3KeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPor4.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtPor3KeyTyped(java.awt.event.KeyEvent evt) {
            
            ut.soloDecimales(evt);
            
	}

	private void txtPor4KeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtComision.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtPor4KeyTyped(java.awt.event.KeyEvent evt) {
            
            ut.soloDecimales(evt);
            
	}

	private void txtPor1FocusGained(java.awt.event.FocusEvent evt) {
		txtPor1.selectAll();
	}

	private void txtPor2FocusGained(java.awt.event.FocusEvent evt) {
		txtPor2.selectAll();
	}

	private void txtPor3FocusGained(java.awt.event.FocusEvent evt) {
		txtPor3.selectAll();
	}

	private void txtPor4FocusGained(java.awt.event.FocusEvent evt) {
		txtPor4.selectAll();
	}

	/**
	 * An empty field becomes 0,00; otherwise the text is parsed with ut.cambNumero and rewritten
	 * with ut.cambDecimal, the same formatter buscar uses for values read from the database, so
	 * typed and loaded values look alike.
	 */
	private void txtPor1FocusLost(java.awt.event.FocusEvent evt) {
		if (txtPor1.getText().length() == 0) {
			txtPor1.setText("0,00");
		} else {
			txtPor1.setText(ut.cambDecimal(ut.cambNumero(txtPor1.getText())));
		}
	}

	private void txtPor2FocusLost(java.awt.event.FocusEvent evt) {
		if (txtPor2.getText().length() == 0) {
			txtPor2.setText("0,00");
		} else {
			txtPor2.setText(ut.cambDecimal(ut.cambNumero(txtPor2.getText())));
		}
	}

	private void txtPor3FocusLost(java.awt.event.FocusEvent evt) {
		if (txtPor3.getText().length() == 0) {
			txtPor3.setText("0,00");
		} else {
			txtPor3.setText(ut.cambDecimal(ut.cambNumero(txtPor3.getText())));
		}
	}

	private void txtPor4FocusLost(java.awt.event.FocusEvent evt) {
		if (txtPor4.getText().length() == 0) {
			txtPor4.setText("0,00");
		} else {
			txtPor4.setText(ut.cambDecimal(ut.cambNumero(txtPor4.getText())));
		}
	}

	private void txtComisionFocusGained(java.awt.event.FocusEvent evt) {
		txtComision.selectAll();
	}

	/**
	 * Unlike the txtPor handlers there is no empty-text check here, so even empty text goes
	 * straight through ut.cambNumero before being formatted.
	 */
	private void txtComisionFocusLost(java.awt.event.FocusEvent evt) {
		txtComision.setText(ut.cambDecimal(ut.cambNumero(txtComision.getText())));
	}

	private void txtComisionKeyTyped(java.awt.event.KeyEvent evt) {
            
            ut.soloDecimales(evt);
            
	}

	private void txtComisionKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPracomision.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtPracomisionFocusGained(java.awt.event.FocusEvent evt) {
		txtPracomision.selectAll();
	}

	private void txtPracomisionFocusLost(java.awt.event.FocusEvent evt) {
		txtPracomision.setText(ut.cambDecimal(ut.cambNumero(txtPracomision.getText())));
	}

	private void txtPracomisionKeyTyped(java.awt.event.KeyEvent evt) {
            
            ut.soloDecimales(evt);
            
	}

	private void txtPracomisionKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtComisioncre.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtComisioncreFocusGained(java.awt.event.FocusEvent evt) {
		txtComisioncre.selectAll();
	}

	private void txtPracomisioncreFocusGained(java.awt.event.FocusEvent evt) {
		txtPracomisioncre.selectAll();
	}

	private void txtComisioncreFocusLost(java.awt.event.FocusEvent evt) {
		txtComisioncre.setText(ut.cambDecimal(ut.cambNumero(txtComisioncre.getText())));
	}

	private void txtComisioncreKeyTyped(java.awt.event.KeyEvent evt) {
		
            ut.soloDecimales(evt);
            
	}

	private void txtComisioncreKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPracomisioncre.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtPracomisioncreFocusLost(java.awt.event.FocusEvent evt) {
		txtPracomisioncre.setText(ut.cambDecimal(ut.cambNumero(txtPracomisioncre.getText())));
	}

	private void txtPracomisioncreKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtComisionex.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtPracomisioncreKeyTyped(java.awt.event.KeyEvent evt) {
		
            ut.soloDecimales(evt);
            
	}

	private void txtComisionexFocusGained(java.awt.event.FocusEvent evt) {
		txtComisionex.selectAll();
	}

	private void txtComisionexFocusLost(java.awt.event.FocusEvent evt) {
		txtComisionex.setText(ut.cambDecimal(ut.cambNumero(txtComisionex.getText())));
	}

	private void txtComisionexKeyTyped(java.awt.event.KeyEvent evt) {
		
            ut.soloDecimales(evt);
            
	}

	private void txtComisionexKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPracomisionex.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtPracomisionexFocusGained(java.awt.event.FocusEvent evt) {
		txtPracomisionex.selectAll();
	}

	private void txtPracomisionexFocusLost(java.awt.event.FocusEvent evt) {
		txtPracomisionex.setText(ut.cambDecimal(ut.cambNumero(txtPracomisionex.getText())));
	}

	private void txtPracomisionexKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtComisioncreex.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtPracomisionexKeyTyped(java.awt.event.KeyEvent evt) {
		
            ut.soloDecimales(evt);
            
	}

	private void txtComisioncreexFocusGained(java.awt.event.FocusEvent evt) {
		txtComisioncreex.selectAll();
	}

	private void txtComisioncreexFocusLost(java.awt.event.FocusEvent evt) {
		txtComisioncreex.setText(ut.cambDecimal(ut.cambNumero(txtComisioncreex.getText())));
	}

	private void txtComisioncreexKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPracomisioncreex.requestFocus();
		}
                
            botonGen(evt);
            
	}

	private void txtPracomisioncreexFocusGained(java.awt.event.FocusEvent evt) {
		txtPracomisioncreex.selectAll();
	}

	private void txtPracomisioncreexFocusLost(java.awt.event.FocusEvent evt) {
		txtPracomisioncreex.setText(ut.cambDecimal(ut.cambNumero(txtPracomisioncreex.getText())));
	}

	/**
	 * Last stop of the Enter chain: focus moves to Grabar, where a second Enter clicks it through
	 * jBtnGrabarKeyPressed.
	 */
	private void txtPracomisioncreexKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			jBtnGrabar.requestFocus();
		}
                
            botonGen(evt);
            
	}

	/**
	 * Runs the dialog on its own, without a parent frame, on the Swing event dispatch thread.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {

			public void run() {
				new FormCategoriasProducto(null).setVisible(true);

			}
		});

	}
    
    private Connection conn = null;
    /**
     * jTxtCodigoFocusLost tests OPCION > AGREGAR, so MODIFICAR and BORRAR must keep values above
     * AGREGAR.
     */
    private static final int AGREGAR = 1;
    private static final int MODIFICAR = 2;
    private static final int BORRAR = 3;
    /**
     * Current mode. It is 0 only until the first inicializar call, which always sets AGREGAR;
     * Modificar and the search set MODIFICAR; Borrar sets BORRAR just before the confirmation, and
     * borrar restores MODIFICAR when the user declines.
     */
    private int OPCION = 0;
    /**
     * Holds the search dialog only while its chosen code is read; every reset path sets it back to
     * null.
     */
    jDialogBuscar buscador;
    private utLib ut = new utLib();

    /**
     * Loads the row whose cat_cod equals the code field into every input. A code that is not an
     * int makes parseInt throw inside the try, which only prints the trace and leaves the form
     * unchanged. If several rows came back, the last one would win, since each pass overwrites the
     * fields.
     */
    private void buscar() {
        try {
            Connection con = Conexion.conectar();
            String sBusca = " select * from categorias ";
            sBusca = sBusca + " where cat_cod =? ";
            PreparedStatement ps = con.prepareStatement(sBusca);
            ps.setInt(1, Integer.parseInt(ut.trim(jTxtCodigo.getText())));
            ResultSet rs = ps.executeQuery();
            // Becomes true once any row is read; it decides between the not-found reset and the
            // found branch below.
            boolean bs = false;
            while (rs.next()) {
                bs = true;
                jTxtCodigo.setText(rs.getString("cat_cod"));
                jTxtDescripcion.setText(ut.trim(rs.getString("cat_descri")));
                txtPor1.setText(ut.cambDecimal(rs.getDouble("cat_por1")));
                txtPor2.setText(ut.cambDecimal(rs.getDouble("cat_por2")));
                txtPor3.setText(ut.cambDecimal(rs.getDouble("cat_por3")));
                txtPor4.setText(ut.cambDecimal(rs.getDouble("cat_por4")));
                txtComision.setText(ut.cambDecimal(rs.getDouble("cat_comision")));
                txtPracomision.setText(ut.cambDecimal(rs.getDouble("cat_pracomision")));
                txtComisioncre.setText(ut.cambDecimal(rs.getDouble("cat_comisioncre")));
                txtPracomisioncre.setText(ut.cambDecimal(rs.getDouble("cat_pracomisioncre")));
                txtComisionex.setText(ut.cambDecimal(rs.getDouble("cat_comisionex")));
                txtComisioncreex.setText(ut.cambDecimal(rs.getDouble("cat_comisioncreex")));
                txtPracomisionex.setText(ut.cambDecimal(rs.getDouble("cat_pracomisionex")));
                txtPracomisioncreex.setText(ut.cambDecimal(rs.getDouble("cat_pracomisioncreex")));
            }
            ps.close();
            rs.close();
            con.close();

            // Whatever the mode, an unknown code shows the same message and resets to add mode
            // with the next free code.
            if (!bs) {
                if (OPCION == BORRAR) {
                    JOptionPane.showMessageDialog(this, "No existe la categoria");
                    buscador = null;
                    inicializar(true);
                } else {
                    JOptionPane.showMessageDialog(this, "No existe la categoria");
                    buscador = null;
                    inicializar(true);
                }
            } else {
                // In BORRAR mode a found row goes straight to the delete confirmation;
                // otherwise the code is locked so an edit cannot move to a different key.
                if (OPCION == BORRAR) {
                    borrar();
                } else {
                    jTxtCodigo.setEnabled(false);
                    jTxtDescripcion.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the form through init, then enables or disables every data field except the code and
     * always returns to AGREGAR. Callers that want another mode must set OPCION after calling it,
     * as jBtnModificarActionPerformed and btnBuscarActionPerformed do.
     */
    private void inicializar(boolean habilitado) {
        init();
        jTxtDescripcion.setEnabled(habilitado);
        txtPor1.setEnabled(habilitado);
        txtPor2.setEnabled(habilitado);
        txtPor3.setEnabled(habilitado);
        txtPor4.setEnabled(habilitado);
        txtComision.setEnabled(habilitado);
        txtPracomision.setEnabled(habilitado);
        txtComisioncre.setEnabled(habilitado);
        txtPracomisioncre.setEnabled(habilitado);
        txtComisionex.setEnabled(habilitado);
        txtPracomisionex.setEnabled(habilitado);
        txtComisioncreex.setEnabled(habilitado);
        txtPracomisioncreex.setEnabled(habilitado);
        OPCION = AGREGAR;
        // Focus starts on the description because in add mode the code field is disabled and
        // already holds the proposed code.
        jTxtDescripcion.requestFocus();
    }

    
    /**
     * Clears the form to its defaults, including the four EX commission fields.
     */
    private void init() {
        // The code field stays disabled with 0 until ultimoCodigo overwrites it at the end of this
        // method.
        jTxtCodigo.setEnabled(false);
        jTxtCodigo.setText("0");
        jTxtDescripcion.setText(null);

        jPanelBotones.addKeyListener(this);
        // A focusable panel can take focus and receive key events, which its
        // jPanelBotonesKeyPressed adapter forwards to botonGen.
        jPanelBotones.setFocusable(true);
        txtPor1.setText("0,00");
        txtPor2.setText("0,00");
        txtPor3.setText("0,00");
        txtPor4.setText("0,00");
        txtComision.setText("0,00");
        txtPracomision.setText("0,00");
        txtComisioncre.setText("0,00");
        txtPracomisioncre.setText("0,00");
        txtComisionex.setText("0,00");
        txtComisioncreex.setText("0,00");
        txtPracomisionex.setText("0,00");
        txtPracomisioncreex.setText("0,00");
        // Runs last so the proposed code replaces the 0 written above; if the query fails, the 0
        // stays and isCompleto will then refuse to save.
        ultimoCodigo();
    }

    /**
     * Proposes max(cat_cod)+1 as the next code: with codes 1 to 7 stored the field shows 8. On an
     * empty table MAX is NULL, so the sum is NULL, getInt returns 0 and the field becomes 1.
     */
    private void ultimoCodigo() {
        try {
            Connection con = Conexion.conectar();
            String ult = " select max(cat_cod)+1 as codigo from categorias ";
            PreparedStatement ps = con.prepareStatement(ult);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                int ultimo = rs.getInt("codigo");
                if (ultimo == 0) {
                    jTxtCodigo.setText(String.valueOf(ultimo + 1));
                } else {
                    jTxtCodigo.setText(String.valueOf(rs.getInt("codigo")));
                }
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty KeyListener and MouseListener callbacks; they exist only because the class implements
     * both interfaces.
     */
    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    /**
     * Closes and releases the dialog; Escape reaches it directly from botonGen without going
     * through a button.
     */
    private void salir() {
        dispose();
    }

    /**
     * Runs the SQL chosen by OPCION on a fresh connection: an INSERT of all 14 columns in add
     * mode, an UPDATE by cat_cod in edit mode, a DELETE by cat_cod in delete mode. Descriptions
     * are stored upper-cased and numeric texts are converted with ut.cambNumero. After each
     * success it shows a message and resets to add mode; any exception is only printed, so the
     * form keeps its values for another try.
     */
    private void grabar() {
        try {
            Connection con = Conexion.conectar();
            if (OPCION == AGREGAR) {
                // An empty description in add mode shows a message and returns focus to the
                // description, with no insert.
                if (jTxtDescripcion.getText().length() > 0) {

                    String sAgrega = " insert into categorias (cat_cod,cat_descri, cat_por1, cat_por2, cat_por3, cat_por4, cat_comision, cat_pracomision,"
                            + "cat_comisioncre, cat_pracomisioncre, cat_comisionex, cat_comisioncreex, cat_pracomisionex,cat_pracomisioncreex) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?) ";

                    PreparedStatement ps = con.prepareStatement(sAgrega);
                    // In add mode the code is the value ultimoCodigo proposed, since the code
                    // field is disabled then.
                    ps.setInt(1, Integer.parseInt(jTxtCodigo.getText()));
                    ps.setString(2, jTxtDescripcion.getText().toUpperCase());
                    ps.setDouble(3, ut.cambNumero(txtPor1.getText()));
                    ps.setDouble(4, ut.cambNumero(txtPor2.getText()));
                    ps.setDouble(5, ut.cambNumero(txtPor3.getText()));
                    ps.setDouble(6, ut.cambNumero(txtPor4.getText()));
                    ps.setDouble(7, ut.cambNumero(txtComision.getText()));
                    ps.setDouble(8, ut.cambNumero(txtPracomision.getText()));

                    ps.setDouble(9, ut.cambNumero(txtComisioncre.getText()));
                    ps.setDouble(10, ut.cambNumero(txtPracomisioncre.getText()));
                    ps.setDouble(11, ut.cambNumero(txtComisionex.getText()));
                    ps.setDouble(12, ut.cambNumero(txtComisioncreex.getText()));
                    ps.setDouble(13, ut.cambNumero(txtPracomisionex.getText()));
                    ps.setDouble(14, ut.cambNumero(txtPracomisioncreex.getText()));

                    ps.executeUpdate();
                    ps.close();
                    con.close();
                    JOptionPane.showMessageDialog(this, "Categoría registrada satisfactoriamente");
                    buscador = null;
                    inicializar(true);

                } else {
                    JOptionPane.showMessageDialog(this, "Favor ingresar descripcion!!!");
                    jTxtDescripcion.requestFocus();
                }
            } else if (OPCION == MODIFICAR) {
                String sModifica = " update categorias set cat_descri = ?,cat_por1=?, cat_por2=?, cat_por3=?, cat_por4=?, cat_comision=?, cat_pracomision=?, "
                        + "cat_comisioncre=?, cat_pracomisioncre=?, cat_comisionex=?, cat_comisioncreex = ?,cat_pracomisionex = ?, cat_pracomisioncreex = ? where cat_cod = ? ";

                PreparedStatement ps = con.prepareStatement(sModifica);

                ps.setString(1, jTxtDescripcion.getText().toUpperCase());

                ps.setDouble(2, ut.cambNumero(txtPor1.getText()));
                ps.setDouble(3, ut.cambNumero(txtPor2.getText()));
                ps.setDouble(4, ut.cambNumero(txtPor3.getText()));
                ps.setDouble(5, ut.cambNumero(txtPor4.getText()));
                ps.setDouble(6, ut.cambNumero(txtComision.getText()));
                ps.setDouble(7, ut.cambNumero(txtPracomision.getText()));
                ps.setDouble(8, ut.cambNumero(txtComisioncre.getText()));
                ps.setDouble(9, ut.cambNumero(txtPracomisioncre.getText()));
                ps.setDouble(10, ut.cambNumero(txtComisionex.getText()));
                ps.setDouble(11, ut.cambNumero(txtComisioncreex.getText()));
                ps.setDouble(12, ut.cambNumero(txtPracomisionex.getText()));
                ps.setDouble(13, ut.cambNumero(txtPracomisioncreex.getText()));

                // The code goes last because it fills the WHERE clause; parameter numbers must
                // follow the order of the ? marks in sModifica.
                ps.setInt(14, Integer.parseInt(jTxtCodigo.getText().trim()));

                ps.executeUpdate();
                ps.close();
                con.close();
                JOptionPane.showMessageDialog(this, "Categoría modificada satisfactoriamente");
                buscador = null;
                inicializar(true);

            } else if (OPCION == BORRAR) {
                // Deletes by the code still shown on screen, the one buscar loaded before the
                // confirmation.
                String sBorra = " delete from categorias where cat_cod = ? ";
                PreparedStatement ps = con.prepareStatement(sBorra);
                ps.setInt(1, Integer.parseInt(jTxtCodigo.getText().trim()));
                ps.executeUpdate();
                ps.close();
                con.close();
                JOptionPane.showMessageDialog(this, "Categoría borrada satisfactoriamente");
                buscador = null;
                inicializar(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Yes runs grabar with OPCION still BORRAR; No, or closing the box, puts the form back in edit
     * mode with the row still shown.
     */
    private void borrar() {
        int respuesta = JOptionPane.showConfirmDialog(this, "¿Desea borrar la categoría?", "Registro de categorías", JOptionPane.YES_NO_OPTION);
        if (respuesta == JOptionPane.YES_OPTION) {
            grabar();
        } else {
            OPCION = MODIFICAR;
        }
    }

	/**
	 * Shared shortcut map called from every keyPressed handler: F3 search, F4 modify, F5 save, F8
	 * cancel, F10 delete, F11 and Escape exit. doClick runs each button's action as a real click
	 * would, so shortcuts and buttons share one code path.
	 */
	private void botonGen(KeyEvent e) {
		
            if (e.getKeyCode() == KeyEvent.VK_F3) {
                btnBuscar.doClick();
            }

            if (e.getKeyCode() == KeyEvent.VK_F4) {
                jBtnModificar.doClick();
            }

            if (e.getKeyCode() == KeyEvent.VK_F10) {
                jBtnBorrar.doClick();
            }

            if (e.getKeyCode() == KeyEvent.VK_F5) {
                jBtnGrabar.doClick();
            }

            if (e.getKeyCode() == KeyEvent.VK_F8) {
                jBtnCancelar.doClick();
            }

            if (e.getKeyCode() == KeyEvent.VK_F11) {
                jBtnSalir.doClick();
            }

            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                salir();
            }
		
	}
        
    /**
     * Returns true only when no stored description matches the typed one; it returns false on the
     * first match or on any error, so the name reads opposite to its result. Example: a stored "
     * Lacteos " and a typed "lacteos" both become LACTEOS, so the result is false.
     */
    private boolean isExistente() {
        try {
            DB.conecta();
            String sql = " select cat_descri from categorias";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // A row whose cat_descri is null makes trim throw, which lands in the catch and
                // counts as a failed check.
                if (DB.resultset.getString("cat_descri").trim().toUpperCase().equals(jTxtDescripcion.getText().trim().toUpperCase())) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // The error is shown here and the caller treats the false result like a duplicate, so
            // in add mode a second message follows.
            JOptionPane.showMessageDialog(this, "Error al verificar categoria : " + e.getMessage());
            return false;
        }
    }
        
        /**
         * Requires a code other than empty or 0 and a description other than empty or the text 0,
         * and shows a message for the first missing item. With code 0, for example, only the code
         * message appears, whatever the description holds.
         */
        private boolean isCompleto() {
        boolean completo = true;
        if (jTxtCodigo.getText().length() > 0 && !jTxtCodigo.getText().equals("0")) {
            if (jTxtDescripcion.getText().length() <= 0 || jTxtDescripcion.getText().equals("0")) {
                JOptionPane.showMessageDialog(null, "Favor introducir descripcion de categoria");
                completo = false;
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor introducir codigo de categoria");
            completo = false;
        }
        return completo;
    }
        
}
