/*
 * Registers and edits products in a modal Swing dialog. The dialog writes to the productos,
 * depstock and historial_producto tables through the DB helper and the DAO classes. Typing a bar
 * code lists that product's depstock rows in an embedded table (busProd). Pressing Enter there or
 * in the field runs consulta, which either loads the product into the form and switches to modify
 * mode, or opens the fields for a new product. OPCION holds the current mode, and the shared
 * producto field carries the loaded or freshly built data. grabar validates the fields, rebuilds
 * producto from them with cargar, writes productos, inserts or rewrites the stock row and appends
 * a history row, while nearly every component forwards its function keys to botonGen.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAODepstock;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOUbicacion;

import Model.CategoriasVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UbicacionVO;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorProducto;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceProductos, so a product search dialog handed this form can push a chosen bar
 * code back through buscaProductos.
 */
public class FormInvPlanPrestamo extends javax.swing.JDialog implements InterfaceProductos{
	
	/**
	 * The order of the calls matters. The category and location combos are filled before
	 * verElementos, because verificaCatUb only checks their selected indexes. tabPopular installs
	 * the lot table model before anything queries it. The final inicializar leaves the form in add
	 * mode with the next product code.
	 */
	public FormInvPlanPrestamo(java.awt.Frame parent, boolean modal) {
		// The modal argument is not used; the dialog is always created modal.
		super(parent, true);
		initComponents();
		// pn1 stays hidden, but its fields (wholesale and credit prices, observation, IVA,
		// category, location, stock, minimum, checkboxes) are still reset, filled and read by
		// inicializar, cargartexto and cargar. Their values therefore still reach the database.
		pn1.setVisible(false);
		setIconImage(new ImageIcon(getClass().getResource("/graficos/logo.png")).getImage());
		// A combo that receives its first item selects it, so after these two loads each combo has
		// a selected index of 0 or higher exactly when it is non-empty.
		addItemCategoria();
		addItemUbicacion();
		verElementos();
		verImpfis();
		tabPopular();
		inicializar();
	}
	
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">

	private void initComponents()
	{
		gpCondicion = new javax.swing.ButtonGroup();
		gpEstado = new javax.swing.ButtonGroup();
		gpTipo = new javax.swing.ButtonGroup();
		jButton1 = new javax.swing.JButton();
		jpaneBotones = new javax.swing.JPanel();
		btnModificar = new javax.swing.JButton();
		btnBorrar = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		intProducto = new javax.swing.JInternalFrame();
		jScrollPane1 = new javax.swing.JScrollPane();
		tabla = new javax.swing.JTable();
		jLabel1 = new javax.swing.JLabel();
		txtCodigo = new javax.swing.JTextField();
		txtCodbarra = new javax.swing.JTextField();
		jLabel4 = new javax.swing.JLabel();
		jLabel5 = new javax.swing.JLabel();
		txtDescripcion = new javax.swing.JTextField();
		btnVerprod = new javax.swing.JButton();
		jpImpfis = new javax.swing.JPanel();
		txtPrecio = new javax.swing.JTextField();
		jLabel11 = new javax.swing.JLabel();
		txtCompra = new javax.swing.JTextField();
		jLabel18 = new javax.swing.JLabel();
		pn1 = new javax.swing.JPanel();
		txtPrecioMAY = new javax.swing.JTextField();
		jLabel12 = new javax.swing.JLabel();
		jLabel15 = new javax.swing.JLabel();
		jLabel16 = new javax.swing.JLabel();
		txtPrecioCred = new javax.swing.JTextField();
		jScrollPane2 = new javax.swing.JScrollPane();
		txtObservacion = new javax.swing.JTextArea();
		pPerecederos = new javax.swing.JPanel();
		rbNoperecedero = new javax.swing.JRadioButton();
		rbPerecedero = new javax.swing.JRadioButton();
		jLabel13 = new javax.swing.JLabel();
		jSeparator2 = new javax.swing.JSeparator();
		jLabel6 = new javax.swing.JLabel();
		cmbIva = new javax.swing.JComboBox<>();
		jLabel7 = new javax.swing.JLabel();
		cmbCategoria = new javax.swing.JComboBox<>();
		pCondicion = new javax.swing.JPanel();
		rbNormal = new javax.swing.JRadioButton();
		rbOferta = new javax.swing.JRadioButton();
		jLabel14 = new javax.swing.JLabel();
		jSeparator1 = new javax.swing.JSeparator();
		jpaneOferta = new javax.swing.JPanel();
		rbPorcentaje = new javax.swing.JRadioButton();
		rbPrecio = new javax.swing.JRadioButton();
		txtPorcentaje = new javax.swing.JTextField();
		jLabel8 = new javax.swing.JLabel();
		jLabel9 = new javax.swing.JLabel();
		jLabel10 = new javax.swing.JLabel();
		txtCantminima = new javax.swing.JTextField();
		cmbUbicacion = new javax.swing.JComboBox<>();
		btnVerubi = new javax.swing.JButton();
		btnVercat = new javax.swing.JButton();
		jLabel17 = new javax.swing.JLabel();
		txtCantStock = new javax.swing.JTextField();
		jButton2 = new javax.swing.JButton();
		jButton3 = new javax.swing.JButton();
		lbPorcP1 = new javax.swing.JLabel();
		lbPorcP2 = new javax.swing.JLabel();
		lbPorcP3 = new javax.swing.JLabel();
		lbPorcP4 = new javax.swing.JLabel();
		chkImppro = new javax.swing.JCheckBox();
		chkContStock = new javax.swing.JCheckBox();
		jLabel3 = new javax.swing.JLabel();
		txtPrecioMin = new javax.swing.JTextField();
		jLabel2 = new javax.swing.JLabel();
		btnCancelar = new javax.swing.JButton();
		btnGrabar = new javax.swing.JButton();
		btnSalir = new javax.swing.JButton();

		jButton1.setText("Imprimir Codigo Barra");
		jButton1.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButton1ActionPerformed(evt);
			}
		});

		// Closing from the title bar does nothing by itself; windowClosing is what calls dispose.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Registros de Productos");
		setIconImage(null);
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent evt)
			{
				formWindowClosing(evt);
			}

			public void windowOpened(java.awt.event.WindowEvent evt)
			{
				formWindowOpened(evt);
			}
		});
		addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				formKeyPressed(evt);
			}
		});
		// Every component below is placed with fixed AbsoluteConstraints (x, y, width, height),
		// where -1 means preferred size. Moving a field means editing its constraint.
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		btnModificar.setFont(new java.awt.Font("Arial", 1, 12));
		btnModificar.setText("F6 Modificar");
		btnModificar.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnModificarActionPerformed(evt);
			}
		});
		btnModificar.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				btnModificarKeyPressed(evt);
			}
		});

		btnBorrar.setText("F4 Borrar");
		btnBorrar.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnBorrarActionPerformed(evt);
			}
		});
		btnBorrar.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				btnBorrarKeyPressed(evt);
			}
		});

		javax.swing.GroupLayout jpaneBotonesLayout = new javax.swing.GroupLayout(jpaneBotones);
		jpaneBotones.setLayout(jpaneBotonesLayout);
		jpaneBotonesLayout.setHorizontalGroup(
				jpaneBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
						jpaneBotonesLayout.createSequentialGroup()
						.addContainerGap(499, Short.MAX_VALUE)
						.addComponent(btnBorrar)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(btnModificar)
						.addContainerGap())
				);
		// linkSize gives Borrar and Modificar the same width.
		jpaneBotonesLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {btnBorrar, btnModificar});

		jpaneBotonesLayout.setVerticalGroup(
				jpaneBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jpaneBotonesLayout.createSequentialGroup()
						.addGap(34, 34, 34)
						.addGroup(jpaneBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(btnModificar)
								.addComponent(btnBorrar))
								.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		getContentPane().add(jpaneBotones, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 540, -1, 30));

		jPanel1.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				jPanel1KeyPressed(evt);
			}
		});
		jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		intProducto.setVisible(true);
		intProducto.addComponentListener(new java.awt.event.ComponentAdapter()
		{
			public void componentMoved(java.awt.event.ComponentEvent evt)
			{
				intProductoComponentMoved(evt);
			}
		});

		// Placeholder model only; tabPopular replaces it with the three-column TableModel before
		// any data is loaded.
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
		tabla.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				tablaKeyPressed(evt);
			}
		});
		jScrollPane1.setViewportView(tabla);

		intProducto.getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

		// The internal frame holding the lot table is shown while a bar code is typed and hidden
		// on selection. intProductoComponentMoved pins it back in place.
		jPanel1.add(intProducto, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 570, 130));

		jLabel1.setText("Codigo Interno");
		jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

		txtCodigo.setEditable(false);
		txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		// The internal code is display-only. inicializar fills it with the next free code, and
		// cargartexto fills it with the loaded one.
		txtCodigo.setText("0");
		txtCodigo.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtCodigoKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtCodigoKeyTyped(evt);
			}
		});
		jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 90, -1));

		txtCodbarra.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtCodbarra.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				txtCodbarraFocusLost(evt);
			}
		});
		txtCodbarra.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtCodbarraKeyPressed(evt);
			}
			public void keyReleased(java.awt.event.KeyEvent evt)
			{
				txtCodbarraKeyReleased(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtCodbarraKeyTyped(evt);
			}
		});
		jPanel1.add(txtCodbarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 20, 140, -1));

		jLabel4.setText("Codigo de Barra");
		jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 23, -1, -1));

		jLabel5.setText("Detalle de Producto");
		jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

		txtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtDescripcionKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtDescripcionKeyTyped(evt);
			}
		});
		jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 400, -1));

		btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10));
		btnVerprod.setText("F3 Ver");
		btnVerprod.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnVerprodActionPerformed(evt);
			}
		});
		btnVerprod.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				btnVerprodKeyPressed(evt);
			}
		});
		jPanel1.add(btnVerprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 20, -1, 20));

		jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		jPanel1.add(jpImpfis, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, 90, -1));

		txtPrecio.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtPrecio.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		// Amounts are shown with a comma as decimal separator, the format cambNumero and
		// ut.cambNumero expect when reading the field back.
		txtPrecio.setText("0,00");
		txtPrecio.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				txtPrecioFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				txtPrecioFocusLost(evt);
			}
		});
		txtPrecio.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtPrecioKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtPrecioKeyTyped(evt);
			}
		});
		jPanel1.add(txtPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 110, -1));

		jLabel11.setText("INTERES CAPITAL");
		jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, -1, -1));

		txtCompra.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtCompra.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtCompra.setText("0,00");
		txtCompra.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				txtCompraFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				txtCompraFocusLost(evt);
			}
		});
		txtCompra.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtCompraKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtCompraKeyTyped(evt);
			}
		});
		jPanel1.add(txtCompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 90, 110, -1));

		jLabel18.setText("CAPITAL");
		jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 110, -1));

		pn1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		txtPrecioMAY.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtPrecioMAY.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPrecioMAY.setText("0,00");
		txtPrecioMAY.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				txtPrecioMAYFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				txtPrecioMAYFocusLost(evt);
			}
		});
		txtPrecioMAY.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtPrecioMAYKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtPrecioMAYKeyTyped(evt);
			}
		});
		pn1.add(txtPrecioMAY, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 340, 110, -1));

		jLabel12.setText("OBSERVACION");
		pn1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 410, 110, -1));

		jLabel15.setText("PRECIO CRED.");
		pn1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 370, -1, -1));

		jLabel16.setText("PRECIO DE MAY.");
		pn1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 340, -1, -1));

		txtPrecioCred.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtPrecioCred.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPrecioCred.setText("0,00");
		txtPrecioCred.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				txtPrecioCredFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				txtPrecioCredFocusLost(evt);
			}
		});
		txtPrecioCred.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtPrecioCredKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtPrecioCredKeyTyped(evt);
			}
		});
		pn1.add(txtPrecioCred, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 370, 110, -1));

		txtObservacion.setColumns(20);
		txtObservacion.setRows(5);
		txtObservacion.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtObservacionKeyPressed(evt);
			}
			public void keyReleased(java.awt.event.KeyEvent evt)
			{
				txtObservacionKeyReleased(evt);
			}
		});
		jScrollPane2.setViewportView(txtObservacion);

		pn1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 410, 510, 60));

		pPerecederos.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		pPerecederos.setOpaque(false);
		pPerecederos.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				pPerecederosFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				pPerecederosFocusLost(evt);
			}
		});
		pPerecederos.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				pPerecederosKeyPressed(evt);
			}
		});

		gpTipo.add(rbNoperecedero);
		rbNoperecedero.setMnemonic('N');
		rbNoperecedero.setSelected(true);
		rbNoperecedero.setText("No Perecedero");
		rbNoperecedero.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				rbNoperecederoKeyPressed(evt);
			}
		});

		gpTipo.add(rbPerecedero);
		rbPerecedero.setMnemonic('P');
		rbPerecedero.setText("Perecedero");
		rbPerecedero.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				rbPerecederoKeyPressed(evt);
			}
		});

		jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel13.setText("Tipo de Producto");

		javax.swing.GroupLayout pPerecederosLayout = new javax.swing.GroupLayout(pPerecederos);
		pPerecederos.setLayout(pPerecederosLayout);
		pPerecederosLayout.setHorizontalGroup(
				pPerecederosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(pPerecederosLayout.createSequentialGroup()
						.addGroup(pPerecederosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(pPerecederosLayout.createSequentialGroup()
										.addContainerGap()
										.addComponent(rbNoperecedero)
										.addGap(53, 53, 53)
										.addComponent(rbPerecedero))
										.addGroup(pPerecederosLayout.createSequentialGroup()
												.addGap(80, 80, 80)
												.addComponent(jLabel13)))
												.addContainerGap(111, Short.MAX_VALUE))
												.addComponent(jSeparator2, javax.swing.GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE)
				);
		pPerecederosLayout.setVerticalGroup(
				pPerecederosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pPerecederosLayout.createSequentialGroup()
						.addComponent(jLabel13)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jSeparator2, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(pPerecederosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(rbNoperecedero)
								.addComponent(rbPerecedero))
								.addContainerGap())
				);

		// The negative x coordinates put these components to the left of pn1's own origin, outside
		// its visible area.
		pn1.add(pPerecederos, new org.netbeans.lib.awtextra.AbsoluteConstraints(-260, 20, -1, -1));

		jLabel6.setText("I.V.A.");
		pn1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(-150, 10, -1, -1));

		// The item order is relied upon. cargartexto maps IVA 5, 10 and 0 to indexes 0, 1 and 2,
		// and cargar maps the selected text back to those numbers.
		cmbIva.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"5%", "10%", "EXCENTA"}));
		cmbIva.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				cmbIvaKeyPressed(evt);
			}
		});
		pn1.add(cmbIva, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 100, -1));

		jLabel7.setText("Categoria");
		pn1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, -1, -1));

		cmbCategoria.setRequestFocusEnabled(false);
		cmbCategoria.setVerifyInputWhenFocusTarget(false);
		cmbCategoria.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseClicked(java.awt.event.MouseEvent evt)
			{
				cmbCategoriaMouseClicked(evt);
			}
		});
		cmbCategoria.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				cmbCategoriaFocusGained(evt);
			}
		});
		cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				cmbCategoriaKeyPressed(evt);
			}
		});
		pn1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, 190, -1));

		pCondicion.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		pCondicion.setOpaque(false);
		pCondicion.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				pCondicionFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				pCondicionFocusLost(evt);
			}
		});
		pCondicion.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				pCondicionKeyPressed(evt);
			}
		});

		gpCondicion.add(rbNormal);
		rbNormal.setSelected(true);
		rbNormal.setText("Normal");
		rbNormal.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				rbNormalFocusGained(evt);
			}
		});
		rbNormal.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				rbNormalKeyPressed(evt);
			}
		});

		gpCondicion.add(rbOferta);
		rbOferta.setText("Oferta");
		rbOferta.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				rbOfertaActionPerformed(evt);
			}
		});
		rbOferta.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				rbOfertaKeyPressed(evt);
			}
		});

		jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel14.setText("Condicion del Producto");

		javax.swing.GroupLayout pCondicionLayout = new javax.swing.GroupLayout(pCondicion);
		pCondicion.setLayout(pCondicionLayout);
		pCondicionLayout.setHorizontalGroup(
				pCondicionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(pCondicionLayout.createSequentialGroup()
						.addGap(15, 15, 15)
						.addGroup(pCondicionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(rbOferta)
								.addComponent(rbNormal))
								.addContainerGap())
								.addComponent(jSeparator1)
								.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pCondicionLayout.createSequentialGroup()
										.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(jLabel14)
										.addGap(108, 108, 108))
				);
		pCondicionLayout.setVerticalGroup(
				pCondicionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pCondicionLayout.createSequentialGroup()
						.addComponent(jLabel14)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(rbNormal)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(rbOferta))
				);

		// pCondicion and jpaneOferta get tiny bounds and are hidden by inicializar. cargartexto
		// and the offer handlers can make jpaneOferta visible again.
		pn1.add(pCondicion, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 70, 20, 10));

		jpaneOferta.setDoubleBuffered(false);
		jpaneOferta.setEnabled(false);
		jpaneOferta.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				jpaneOfertaFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				jpaneOfertaFocusLost(evt);
			}
		});
		jpaneOferta.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				jpaneOfertaKeyPressed(evt);
			}
		});

		gpEstado.add(rbPorcentaje);
		rbPorcentaje.setSelected(true);
		rbPorcentaje.setText("x Porcentaje");
		rbPorcentaje.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				rbPorcentajeActionPerformed(evt);
			}
		});
		rbPorcentaje.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				rbPorcentajeKeyPressed(evt);
			}
		});

		gpEstado.add(rbPrecio);
		rbPrecio.setText("Cambio P. de Venta");
		rbPrecio.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				rbPrecioActionPerformed(evt);
			}
		});
		rbPrecio.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				rbPrecioKeyPressed(evt);
			}
		});

		txtPorcentaje.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				txtPorcentajeFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				txtPorcentajeFocusLost(evt);
			}
		});
		txtPorcentaje.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtPorcentajeKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtPorcentajeKeyTyped(evt);
			}
		});

		jLabel8.setText("%");

		javax.swing.GroupLayout jpaneOfertaLayout = new javax.swing.GroupLayout(jpaneOferta);
		jpaneOferta.setLayout(jpaneOfertaLayout);
		jpaneOfertaLayout.setHorizontalGroup(
				jpaneOfertaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jpaneOfertaLayout.createSequentialGroup()
						.addGap(15, 15, 15)
						.addGroup(jpaneOfertaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jpaneOfertaLayout.createSequentialGroup()
										.addComponent(rbPorcentaje)
										.addGap(55, 55, 55)
										.addComponent(txtPorcentaje, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(12, 12, 12)
										.addComponent(jLabel8))
										.addComponent(rbPrecio))
										.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		jpaneOfertaLayout.setVerticalGroup(
				jpaneOfertaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jpaneOfertaLayout.createSequentialGroup()
						.addGroup(jpaneOfertaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jpaneOfertaLayout.createSequentialGroup()
										.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(jpaneOfertaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(txtPorcentaje, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel8)))
												.addGroup(jpaneOfertaLayout.createSequentialGroup()
														.addContainerGap()
														.addComponent(rbPorcentaje)))
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(rbPrecio)
														.addGap(12, 12, 12))
				);

		pn1.add(jpaneOferta, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 90, 20, 20));

		jLabel9.setText("Ubicacion");
		pn1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(-150, 40, -1, -1));

		jLabel10.setText("Stock");
		pn1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(-150, 70, -1, -1));

		txtCantminima.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtCantminima.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtCantminima.setText("0");
		txtCantminima.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				txtCantminimaFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				txtCantminimaFocusLost(evt);
			}
		});
		txtCantminima.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtCantminimaKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtCantminimaKeyTyped(evt);
			}
		});
		pn1.add(txtCantminima, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 70, 104, -1));

		cmbUbicacion.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				cmbUbicacionFocusGained(evt);
			}
		});
		cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				cmbUbicacionKeyPressed(evt);
			}
		});
		pn1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 351, -1));

		btnVerubi.setFont(new java.awt.Font("Tahoma", 0, 10));
		btnVerubi.setText("F3 Ver");
		btnVerubi.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnVerubiActionPerformed(evt);
			}
		});
		btnVerubi.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				btnVerubiKeyPressed(evt);
			}
		});
		pn1.add(btnVerubi, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 40, 110, 20));

		btnVercat.setFont(new java.awt.Font("Tahoma", 0, 10));
		btnVercat.setText("F3 Ver");
		btnVercat.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnVercatActionPerformed(evt);
			}
		});
		btnVercat.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				btnVercatKeyPressed(evt);
			}
		});
		pn1.add(btnVercat, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, -1, 20));

		jLabel17.setText("Cantidad min.");
		pn1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 70, -1, -1));

		txtCantStock.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtCantStock.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtCantStock.setText("0");
		txtCantStock.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				txtCantStockFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				txtCantStockFocusLost(evt);
			}
		});
		txtCantStock.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtCantStockKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtCantStockKeyTyped(evt);
			}
		});
		pn1.add(txtCantStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 104, -1));

		jButton2.setText("N");
		jButton2.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButton2ActionPerformed(evt);
			}
		});
		pn1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 80, 40, 20));

		jButton3.setText("N");
		jButton3.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButton3ActionPerformed(evt);
			}
		});
		pn1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 110, 40, 20));
		pn1.add(lbPorcP1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 70, 20));
		pn1.add(lbPorcP2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 70, 20));
		pn1.add(lbPorcP3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 60, 70, 20));
		pn1.add(lbPorcP4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 90, 70, 20));

		chkImppro.setSelected(true);
		chkImppro.setText("I. pro");
		pn1.add(chkImppro, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 60, -1));

		chkContStock.setText("Cont. Stock");
		pn1.add(chkContStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

		// pn1's children sit at coordinates far beyond its 130x40 bounds; the panel is hidden by
		// the constructor anyway.
		jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 80, 130, 40));

		jLabel3.setText("TOTAL");
		jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, 10));

		txtPrecioMin.setFont(new java.awt.Font("Tahoma", 0, 14));
		txtPrecioMin.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtPrecioMin.setText("0,00");
		txtPrecioMin.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				txtPrecioMinFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				txtPrecioMinFocusLost(evt);
			}
		});
		txtPrecioMin.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				txtPrecioMinKeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				txtPrecioMinKeyTyped(evt);
			}
		});
		jPanel1.add(txtPrecioMin, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 120, 110, -1));

		getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 690, 180));

		jLabel2.setFont(new java.awt.Font("Arial", 1, 14));
		jLabel2.setForeground(new java.awt.Color(0, 0, 153));
		jLabel2.setHorizontalAlignment(javax.swing.JLabel.CENTER);
		jLabel2.setText("REGISTRO PLANES DE PRESTAMO");
		getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 680, -1));

		btnCancelar.setFont(new java.awt.Font("Arial", 1, 12));
		btnCancelar.setText("F8 Cancelar");
		btnCancelar.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnCancelarActionPerformed(evt);
			}
		});
		btnCancelar.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				btnCancelarKeyPressed(evt);
			}
		});
		getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 250, 101, -1));

		btnGrabar.setFont(new java.awt.Font("Arial", 1, 12));
		btnGrabar.setText("F5 Grabar");
		btnGrabar.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnGrabarActionPerformed(evt);
			}
		});
		btnGrabar.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				btnGrabarKeyPressed(evt);
			}
		});
		getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 250, 101, -1));

		btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
		btnSalir.setText("F11 Salir");
		btnSalir.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnSalirActionPerformed(evt);
			}
		});
		btnSalir.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				btnSalirKeyPressed(evt);
			}
		});
		getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 250, 101, -1));

		java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the 760x333 dialog on the screen, e.g. on a 1920x1080 screen it is placed at
		// (580, 373).
		setBounds((screenSize.width-760)/2, (screenSize.height-333)/2, 760, 333);
	}// </editor-fold>
    
    /**
     * Enter clicks Cancelar; any function key still goes through botonGen afterwards.
     */
    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER){
    		btnCancelar.doClick();
    	}
    	botonGen(evt);
    }
    
    /**
     * Cancel discards whatever was typed or loaded and returns to add mode with an empty bar code.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
    	inicializar();
    }
    
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
    	dispose();
    }
    
    /**
     * F7 clicks Salir here; F11 and Escape reach dispose through botonGen.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_F7)
    		btnSalir.doClick();
    	botonGen(evt);
    }
    
    /**
     * Enter with a code moves on to the bar code field; with an empty field it only shows a
     * message.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER){
    		if (txtCodigo == null || txtCodigo.getText().equals("")){
    			JOptionPane.showMessageDialog(null, "Favor Ingresar codigo");
    		}else{
    			txtCodbarra.requestFocus();
    		}
    	}
    	botonGen(evt);
    }
    
    /**
     * Only digits, backspace and delete pass; any other typed character is consumed so it never
     * reaches the field, and the toolkit beeps.
     */
    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
    	char c = evt.getKeyChar();
    	if(!(Character.isDigit(c)|| (c == KeyEvent.VK_BACK_SPACE) || (c==KeyEvent.VK_DELETE))){
    		getToolkit().beep();
    		evt.consume();
    	}
    }
    
    /**
     * F3 opens the product search, Enter runs the lookup on the typed bar code, and Down moves
     * focus into the lot table so a lot can be chosen there.
     */
    private void txtCodbarraKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_F3)
    		btnVerprod.doClick();
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER){
    		intProducto.setVisible(false);
    		// The text is upper-cased first and then every occurrence of SXT is removed, so
    		// "abcsxt" becomes "ABC". The same normalization runs on focus loss.
    		txtCodbarra.setText(txtCodbarra.getText().toUpperCase().replace("SXT", ""));
    		// lote is not changed here. The lookup therefore uses the lot last picked in the
    		// table, or an empty one after inicializar.
    		consulta();
    	}
    	if(evt.getKeyCode()==KeyEvent.VK_DOWN)
    		tabla.requestFocus();
    	botonGen(evt);
    }
    
    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
    		txtCompra.requestFocus();
    	}
    	botonGen(evt);
    }
    
    private void cmbIvaKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER){
    		cmbCategoria.requestFocus();
    	}
    	botonGen(evt);
    }
    
    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		btnBorrar.doClick();
    	botonGen(evt);
    }
    
    /**
     * Deleting needs a loaded product with a positive code and a non-empty bar code. OPCION is set
     * to BORRAR before the confirm dialog, and the row is deleted only if the dialog returns RET_OK and
     * OPCION is still BORRAR.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
    	if (producto==null || producto.getCodigo()<= 0 || txtCodbarra == null || txtCodbarra.getText().equals(""))
    		JOptionPane.showConfirmDialog(this, "Favor seleccionar poducto a eliminar!!");
    	else {
    		OPCION = BORRAR;
    		// The product's detail is trimmed into the question; the status is read after show()
    		// returns.
    		DialogoAviso d = new DialogoAviso(this, true, "Desea borrar el producto, "+producto.getDetalle().trim()+"");
    		d.show();
    		// OPCION is checked again after the dialog, so if anything switched the mode meanwhile
    		// nothing is deleted.
    		if (d.getReturnStatus() == DialogoAviso.RET_OK && OPCION == BORRAR) {
    			DAOProductos.AbmBorrar(producto.getCodigo());
    			JOptionPane.showMessageDialog(this, "Producto elimidado con exito");
    			// agregar calls inicializar again and sets the next product code, so the form ends
    			// in add mode after a delete.
    			inicializar();
    			agregar();
    		}
    	}
    }
    
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
    	grabar();
    }
    
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		btnGrabar.doClick();
    	botonGen(evt);
    }
    
    /**
     * Same digit-only filter as the internal code field, here for the minimum quantity.
     */
    private void txtCantminimaKeyTyped(java.awt.event.KeyEvent evt) {
    	char c= evt.getKeyChar();
    	if(!(Character.isDigit(c)|| (c == KeyEvent.VK_BACK_SPACE) || (c==KeyEvent.VK_DELETE))){
    		getToolkit().beep();
    		evt.consume();
    	}
    }
    
    /**
     * Enter moves on to the location combo; F3 opens the category search.
     */
    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		cmbUbicacion.requestFocus();
    	if(evt.getKeyCode()==KeyEvent.VK_F3)
    		btnVercat.doClick();
    	botonGen(evt);
    }
    
    private void txtCantminimaKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER){
    		// Focus goes to the perishable panel, whose arrow keys pick the radio button.
    		pPerecederos.requestFocus();
    	}
    	botonGen(evt);
    }
    
    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtCantStock.requestFocus();
    	if(evt.getKeyCode()==KeyEvent.VK_F3)
    		btnVerubi.doClick();
    	botonGen(evt);
    }
    
    /**
     * From the Normal button, F6 cancels instead of modifying, and botonGen is not called, so the
     * other function keys are not handled here.
     */
    private void rbNormalKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_F6){
    		btnCancelar.doClick();
    	}else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
    		btnGrabar.requestFocus();
    	}
    }
    
    private void rbOfertaActionPerformed(java.awt.event.ActionEvent evt) {
    	// cargar recomputes cod_cond from the radio buttons before saving, so this assignment only
    	// drives the panel switch below.
    	cod_cond = 1;
    	if (cod_cond == 1) {
    		jpaneOferta.setVisible(true);
    		txtPorcentaje.setEnabled(true);
    		rbPorcentaje.setSelected(true);
    		txtPorcentaje.requestFocus();
    	} 
    }

    /**
     * Gaining focus selects Normal, so tabbing onto it switches the condition back to normal and
     * hides the offer panel.
     */
    private void rbNormalFocusGained(java.awt.event.FocusEvent evt) {
    	cod_cond = 0;
    	rbNormal.setSelected(true);
    	if (jpaneOferta.isVisible() && rbNormal.isSelected())
    		jpaneOferta.setVisible(false);
    }
    
    private void rbOfertaKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_F6){
    		btnCancelar.doClick();
    	}
    }
    
    private void rbPorcentajeActionPerformed(java.awt.event.ActionEvent evt) {
    	// cargar stores 0 for percentage and 1 for price change, taken from the radio state, so
    	// the value set here is replaced before saving.
    	valcopro = 1; 	
    	txtPorcentaje.requestFocus();
    }
    
    private void rbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
    	valcopro = 2; 	
    	btnGrabar.requestFocus();
    }
    
    private void jpaneOfertaKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }
    
    private void txtPorcentajeKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }
    
    /**
     * At exactly 250 characters the typed character is consumed, which keeps the detail within the
     * column size. Text already longer than 250 is only reported on standard error.
     */
    private void txtDescripcionKeyTyped(java.awt.event.KeyEvent evt) {
    	String text = txtDescripcion.getText();
    	int length = text.length();
    	if (length == 250 && evt.getKeyCode() != KeyEvent.VK_DELETE) {
    		evt.consume();
    	} else if (length > 250) {
    		System.err.println("Character length is greater then specified in the database.");
    	}
    }
    
    private void txtPorcentajeKeyTyped(java.awt.event.KeyEvent evt) {
    	char c= evt.getKeyChar();
    	if(!(Character.isDigit(c)|| (c == KeyEvent.VK_BACK_SPACE) || (c==KeyEvent.VK_DELETE))){
    		getToolkit().beep();
    		evt.consume();
    	}
    }
    
    /**
     * Same length guard as the detail field, with a limit of 100 characters for the bar code.
     */
    private void txtCodbarraKeyTyped(java.awt.event.KeyEvent evt) {
    	String text = txtCodbarra.getText();
    	int length = text.length();
    	if (length == 100 && evt.getKeyCode() != KeyEvent.VK_DELETE) {
    		evt.consume();
    	} else if (length > 100) {
    		System.err.println("Character length is greater then specified in the database.");
    	}
    }
    
    /**
     * A location picked in the search dialog is applied when the combo gains focus.
     * addItemUbicacion resets buscar's code to 0, so the pick is consumed once.
     */
    private void cmbUbicacionFocusGained(java.awt.event.FocusEvent evt) {
    	if(buscar!=null && buscar.getCodigo()>0)
			addItemUbicacion();
    }
    
    /**
     * Same as the location combo: a pending category pick is applied on focus and then consumed.
     */
    private void cmbCategoriaFocusGained(java.awt.event.FocusEvent evt) {
    	if(buscar!=null && buscar.getCodigo()>0)
			addItemCategoria();
    }
    
    private void cmbCategoriaMouseClicked(java.awt.event.MouseEvent evt) {
    	// The combo has request-focus disabled for clicks, so the click asks for focus explicitly.
    	// That fires cmbCategoriaFocusGained and applies a pending pick.
    	cmbCategoria.requestFocus();
    }

    private void rbNoperecederoKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtCompra.requestFocus();
    	botonGen(evt);
    }

    private void rbPerecederoKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtCompra.requestFocus();
    	botonGen(evt);
    }

    /**
     * Right selects Perecedero, Left selects No Perecedero, and Enter moves on to the capital
     * field.
     */
    private void pPerecederosKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_RIGHT)
    		rbPerecedero.setSelected(true);
    	if(evt.getKeyCode()==KeyEvent.VK_LEFT)
    		rbNoperecedero.setSelected(true);
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtCompra.requestFocus();
    	botonGen(evt);
    }

    /**
     * Down switches to offer and opens the percentage field, Up returns to normal and hides the
     * offer panel, and Enter moves to Grabar. This is the keyboard counterpart of
     * rbOfertaActionPerformed and rbNormalFocusGained.
     */
    private void pCondicionKeyPressed(java.awt.event.KeyEvent evt) {
    	if(evt.getKeyCode()==KeyEvent.VK_DOWN){
    		cod_cond = 1;
    		rbOferta.setSelected(true);
    		if (cod_cond == 1) {
    			jpaneOferta.setVisible(true);
    			txtPorcentaje.setEnabled(true);
    			rbPorcentaje.setSelected(true);
    			txtPorcentaje.requestFocus();
    		} 
    	}
    	if(evt.getKeyCode()==KeyEvent.VK_UP){
    		cod_cond = 0;
    		rbNormal.setSelected(true);
    		if (jpaneOferta.isVisible() && rbNormal.isSelected())
    			jpaneOferta.setVisible(false);
    	}
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
    		btnGrabar.requestFocus();
    	}
    	botonGen(evt);
    }

    /**
     * The three bordered panels turn blue while focused and get their background cleared on focus
     * loss, so keyboard users can see which group the arrow keys act on.
     */
    private void pPerecederosFocusGained(java.awt.event.FocusEvent evt) {
        pPerecederos.setBackground(Color.blue);
    }

    private void pPerecederosFocusLost(java.awt.event.FocusEvent evt) {
    	pPerecederos.setBackground(null);
    }

    private void pCondicionFocusGained(java.awt.event.FocusEvent evt) {
        pCondicion.setBackground(Color.blue);
    }

    private void pCondicionFocusLost(java.awt.event.FocusEvent evt) {
        pCondicion.setBackground(null);
    }

    private void jpaneOfertaFocusGained(java.awt.event.FocusEvent evt) {
    	jpaneOferta.setBackground(Color.blue);
    }

    private void jpaneOfertaFocusLost(java.awt.event.FocusEvent evt) {
    	jpaneOferta.setBackground(null);
    }
    
    /**
     * Normalizes the text and caches the number in cantminima, which cargar saves instead of the
     * text. For example "1.234,5" becomes "1234.5" and is shown as "1.234,50", assuming the
     * default locale groups with dots and uses a comma for decimals. An empty field becomes 0.
     */
    private void txtCantminimaFocusLost(java.awt.event.FocusEvent evt) {
    	if(!txtCantminima.getText().equals("")){
    		try{
    			txtCantminima.setText(cambDecimal(cambNumero(txtCantminima.getText())));
    			cantminima = Double.parseDouble(cambNumero(txtCantminima.getText()));
    		}catch(Exception e){
    			JOptionPane.showMessageDialog(this, "Favor Ingresar numero correcto (Cantidad minima)");
    			txtCantminima.selectAll();
    		}
    	}else{
    		cantminima = 0.00;
    		txtCantminima.setText(cambDecimal(String.valueOf(cantminima)));
    	}
    }
    
    private void txtCantminimaFocusGained(java.awt.event.FocusEvent evt) {
    	txtCantminima.selectAll();
    }
    
    /**
     * Selecting everything on focus lets a new value replace the old one instead of being
     * appended.
     */
    private void txtPorcentajeFocusGained(java.awt.event.FocusEvent evt) {
    	txtPorcentaje.selectAll();
    }
    
    /**
     * Like the minimum quantity: the parsed value is cached in valporce, and cargar stores that
     * only for an offer by percentage. An empty field means 0.
     */
    private void txtPorcentajeFocusLost(java.awt.event.FocusEvent evt) {
    	if (!txtPorcentaje.getText().equals("")) {
    		try {
    			txtPorcentaje.setText(cambDecimal(cambNumero(txtPorcentaje.getText())));
    			valporce = Double.parseDouble(cambNumero(txtPorcentaje.getText()));
    		} catch (Exception e) {
    			JOptionPane.showMessageDialog(this, "Favor Ingresar numero correcto (Porcentaje)");
    			txtPorcentaje.selectAll();
    		}
    	} else {
    		valporce = 0.00;
    		txtPorcentaje.setText(cambDecimal(String.valueOf(valporce)));
    	}
    }
    
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    	// codigo comes from setCodigo and is placed in the field without running a lookup; the
    	// user still presses Enter.
    	txtCodbarra.setText(codigo);
		txtCodbarra.requestFocus();
		// Index 1 is "10%".
		cmbIva.setSelectedIndex(1);
    }
    
    private void btnVerubiActionPerformed(java.awt.event.ActionEvent evt) {
    	// The search dialog is modal. Once it closes, focusing the combo triggers
    	// cmbUbicacionFocusGained, which rebuilds the list with the picked location selected.
    	buscar = new jDialogBuscar(this, true, "Busca Ubicacion", 2, 0);
    	buscar.show();
    	cmbUbicacion.requestFocus();
    }
    
    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {
    	// The search dialog receives this form and the current bar code text as its starting
    	// filter.
    	DlgBuscadorProducto dialog = new DlgBuscadorProducto(this, true, "Buscar Producto", txtCodbarra.getText());
		dialog.show();
    }
    
    private void btnVercatActionPerformed(java.awt.event.ActionEvent evt) {
    	// Same flow as the location search, but the focus lands on the category combo so
    	// addItemCategoria consumes the picked code.
    	buscar = new jDialogBuscar(this, true, "Busca Categoria", 1, 1);
    	buscar.show();
    	cmbCategoria.requestFocus();
    }
    
    private void rbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }
    
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
    	// Needed because the default close operation does nothing.
    	dispose();
    }
    
    /**
     * The window, the main panel and several buttons only forward keys to botonGen so the function
     * keys work wherever focus is.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }
    
    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }
    
    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }
    
    private void btnVercatKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }
    
    private void btnVerubiKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }
    
    private void rbPorcentajeKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }
    
    /**
     * Enter and Down go to Grabar, and Up goes back to the capital field.
     */
    private void txtPrecioKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnGrabar.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
			btnGrabar.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_UP) {
			txtCompra.requestFocus();
		}
		botonGen(evt);
    }
    
    private void txtPrecioFocusGained(java.awt.event.FocusEvent evt) {
    	txtPrecio.selectAll();
    }
    
    /**
     * Reformats the total and shows its markup over capital as (total - capital) * 100 / capital.
     * For example, capital 1.000,00 and total 1.200,00 give "20,00 %". Both must be above zero,
     * which also avoids dividing by zero; otherwise the label reads "0 %".
     */
    private void txtPrecioFocusLost(java.awt.event.FocusEvent evt) {
    	if(txtPrecio.getText().length()==0){
			txtPrecio.setText("0,00");
			lbPorcP1.setText("0 %");
		}else{
			txtPrecio.setText(ut.cambDecimal(ut.cambNumero(txtPrecio.getText())));
			if (ut.cambNumero(txtCompra.getText()) > 0 && ut.cambNumero(txtPrecio.getText()) > 0)
				lbPorcP1.setText(ut.cambDecimal(((ut.cambNumero(txtPrecio.getText()) - ut.cambNumero(txtCompra.getText()))*100) / ut.cambNumero(txtCompra.getText())) + " %");	
			else
				lbPorcP1.setText("0 %");
		}
    }
    
    private void txtPrecioKeyTyped(java.awt.event.KeyEvent evt) {
    	// ut.soloDecimales filters the typed character; the same filter guards every amount field.
    	ut.soloDecimales(evt);
    }
    
    private void txtPrecioMAYFocusGained(java.awt.event.FocusEvent evt) {
     	txtPrecioMAY.selectAll();
    }
    
    /**
     * Same markup calculation as the total, here for the wholesale price into lbPorcP3.
     */
    private void txtPrecioMAYFocusLost(java.awt.event.FocusEvent evt) {
    	if(txtPrecioMAY.getText().length()==0){
			txtPrecioMAY.setText("0,00");
			lbPorcP3.setText("0 %");
		}else{
			txtPrecioMAY.setText(ut.cambDecimal(ut.cambNumero(txtPrecioMAY.getText())));
			if (ut.cambNumero(txtCompra.getText()) > 0 && ut.cambNumero(txtPrecioMAY.getText()) > 0)
				lbPorcP3.setText(ut.cambDecimal(((ut.cambNumero(txtPrecioMAY.getText()) - ut.cambNumero(txtCompra.getText()))*100) / ut.cambNumero(txtCompra.getText())) + " %");
			else
				lbPorcP3.setText("0 %");
		}
    }
    
    private void txtPrecioMAYKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPrecioCred.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
			txtPrecioCred.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_UP) {
			txtPrecioMin.requestFocus();
		}
		botonGen(evt);
    }
    
    private void txtPrecioMAYKeyTyped(java.awt.event.KeyEvent evt) {
    	ut.soloDecimales(evt);
    }
    
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
    	// Opens the bar code printing form with no owner window.
    	FormImpCodbarra i = new FormImpCodbarra(null, true);
    	i.show();
    }
    
    private void txtCodbarraFocusLost(java.awt.event.FocusEvent evt) {
    	txtCodbarra.setText(txtCodbarra.getText().toUpperCase().replace("SXT", ""));
    }
    
    private void txtCompraFocusGained(java.awt.event.FocusEvent evt) {
    	txtCompra.selectAll();
    }
    
    /**
     * Only reformats the capital. The markup labels are recomputed when the price fields lose
     * focus, not here.
     */
    private void txtCompraFocusLost(java.awt.event.FocusEvent evt) {
    	if(txtCompra.getText().length()==0){
			txtCompra.setText("0,00");
		}else{
			txtCompra.setText(ut.cambDecimal(ut.cambNumero(txtCompra.getText())));
		}
    }
    
    /**
     * Enter goes to the interest field, and Down skips straight to the total.
     */
    private void txtCompraKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPrecioMin.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
			txtPrecio.requestFocus();
		}
		botonGen(evt);
    }
    
    private void txtCompraKeyTyped(java.awt.event.KeyEvent evt) {
    	ut.soloDecimales(evt);
    }
    
    private void txtPrecioMinFocusGained(java.awt.event.FocusEvent evt) {
    	txtPrecioMin.selectAll();
    }
    
    /**
     * The total is derived here as capital plus interest; for example, capital 1.000,00 and
     * interest 150,00 make the total 1.150,00. An empty interest resets only the interest field
     * and its label, and the total keeps its value.
     */
    private void txtPrecioMinFocusLost(java.awt.event.FocusEvent evt) {
    	if(txtPrecioMin.getText().length()==0){
			txtPrecioMin.setText("0,00");
			lbPorcP2.setText("0 %");
		}else{
			txtPrecioMin.setText(ut.cambDecimal(ut.cambNumero(txtPrecioMin.getText())));
			txtPrecio.setText(ut.cambDecimal(ut.cambNumero(txtCompra.getText())+ut.cambNumero(txtPrecioMin.getText())));
		}
    }
    
    /**
     * Enter and Up go to the total, and Down goes to the wholesale price inside the hidden pn1
     * panel.
     */
    private void txtPrecioMinKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPrecio.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
			txtPrecioMAY.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_UP) {
			txtPrecio.requestFocus();
		}
		botonGen(evt);
    }
    
    private void txtPrecioMinKeyTyped(java.awt.event.KeyEvent evt) {
    	ut.soloDecimales(evt);
    }
    
    private void txtPrecioCredFocusGained(java.awt.event.FocusEvent evt) {
    	txtPrecioCred.selectAll();
    }
    
    /**
     * Same markup calculation again, for the credit price into lbPorcP4.
     */
    private void txtPrecioCredFocusLost(java.awt.event.FocusEvent evt) {
    	if(txtPrecioCred.getText().length()==0){
			txtPrecioCred.setText("0,00");
			lbPorcP4.setText("0 %");
		}else{
			txtPrecioCred.setText(ut.cambDecimal(ut.cambNumero(txtPrecioCred.getText())));
    		if (ut.cambNumero(txtCompra.getText()) > 0 && ut.cambNumero(txtPrecioCred.getText()) > 0)
    			lbPorcP4.setText(ut.cambDecimal(((ut.cambNumero(txtPrecioCred.getText()) - ut.cambNumero(txtCompra.getText()))*100) / ut.cambNumero(txtCompra.getText())) + " %");
			else
				lbPorcP4.setText("0 %");
		}
    }
    
    /**
     * Enter and Down go on to the observation, and Up goes back to the wholesale price.
     */
    private void txtPrecioCredKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtObservacion.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
			txtObservacion.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_UP) {
			txtPrecioMAY.requestFocus();
		}
		botonGen(evt);
    }
    
    private void txtPrecioCredKeyTyped(java.awt.event.KeyEvent evt) {
    	ut.soloDecimales(evt);
    }
    
    private void txtCantStockFocusGained(java.awt.event.FocusEvent evt) {
    	txtCantStock.selectAll();
    }
    
    /**
     * Reformats the stock quantity. An empty field is filled from cantminima, the cached minimum
     * quantity, not with zero.
     */
    private void txtCantStockFocusLost(java.awt.event.FocusEvent evt) {
    	if(!txtCantStock.getText().equals("")){
    		try{
    			txtCantStock.setText(cambDecimal(cambNumero(txtCantStock.getText())));
    		}catch(Exception e){
    			JOptionPane.showMessageDialog(this, "Favor Ingresar numero correcto (Cantidad minima)");
    			txtCantStock.selectAll();
    		}
    	}else{
    		txtCantStock.setText(cambDecimal(String.valueOf(cantminima)));
    	}
    }
    
    /**
     * Enter goes on to the minimum quantity.
     */
    private void txtCantStockKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtCantminima.requestFocus();
		}
    	botonGen(evt);
    }
    
    private void txtCantStockKeyTyped(java.awt.event.KeyEvent evt) {
    	ut.soloDecimales(evt);
    }
    
    /**
     * Runs on every key release, including Enter, so the lot list is shown whenever the field is
     * non-empty and busProd queries the database once per key.
     */
    private void txtCodbarraKeyReleased(java.awt.event.KeyEvent evt) {
    	txtCodbarra.setText(ut.aMayuscula(txtCodbarra.getText()));
    	if(txtCodbarra.getText().length()>0){
    		intProducto.setVisible(true);
    		txtCodbarra.requestFocus();
    	}else{
    		intProducto.setVisible(false);
    		txtCodbarra.requestFocus();
    	}
		busProd();
    }
    
    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnModificar.doClick();
		}
		botonGen(evt);
    }
    
    /**
     * Modify mode needs a loaded product with a positive code. The bar code is then locked because
     * mProducto finds the row by the bar code text.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {
    	if (producto != null && producto.getCodigo() > 0) {
    		OPCION = MODIFICAR;
    		rbPorcentaje.setEnabled(true);
    		rbPrecio.setEnabled(true);
    		productoexis(true);
    		txtCodbarra.setEditable(false);
    		txtDescripcion.requestFocus();
    	} else {
    		JOptionPane.showMessageDialog(this, "Favor seleccione producto a modificar!!!");
    		inicializar();
    		productoexis(false);
    		txtCodbarra.setEditable(true);
    		txtCodbarra.requestFocus();
    	}
    }
    
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER){
				try{
					// Column 1 is LOTE (see col). With no row selected, getSelectedRow returns -1,
					// the read throws and the catch shows the message.
					String lotes = ut.trim(tabla.getValueAt(tabla.getSelectedRow(), 1).toString());
					// The chosen lot is kept in lote, so both cargartexto's stock lookup and
					// grabar's modify path work on that depstock row.
					lote = lotes;
					intProducto.setVisible(false);
					consulta();
				}catch(Exception e){
					JOptionPane.showMessageDialog(null, "Favor selecciona lote !!!");
					e.printStackTrace();
				}
			}
    	botonGen(evt);
    }
    
    private void intProductoComponentMoved(java.awt.event.ComponentEvent evt) {
    	// Whenever the internal frame is dragged, it is put back at these fixed bounds.
    	intProducto.setBounds(120,50,570,140);
    }
    
    /**
     * After the category form closes, the combo is reloaded so a new category appears; jButton3
     * does the same for locations.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
    	FormCategoriasProducto fc = new FormCategoriasProducto(null);
    	fc.show();
    	addItemCategoria();
    }
    
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {    
        AbmUbicacion au = new AbmUbicacion(null, true,null);
        au.show();
        addItemUbicacion();
    }
    
    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {
    	// Tab and Down leave the text area for Grabar, and Up goes back to the credit price.
    	if (evt.getKeyCode() == KeyEvent.VK_TAB) {
			btnGrabar.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
			btnGrabar.requestFocus();
		}
		if (evt.getKeyCode() == KeyEvent.VK_UP) {
			txtPrecioCred.requestFocus();
		}
		botonGen(evt);
    }
    
    private void txtObservacionKeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * Starts the dialog on its own on the event dispatch thread with no parent frame.
     */
    public static void main(String args[]) {

    	java.awt.EventQueue.invokeLater(new Runnable() {
    		public void run() {
    			new FormInvPlanPrestamo(null, true).setVisible(true);
    		}
    	});
    }

    /**
     * Current mode: 0 before the first inicializar, then AGREGAR, MODIFICAR or BORRAR. grabar and
     * btnBorrarActionPerformed branch on it.
     */
    private int OPCION=0;
    private final static int AGREGAR=1;
    private final static int MODIFICAR=2;
    private final static int BORRAR=3;
	/**
	 * Offer condition: 0 for normal and 1 for offer, recomputed by cargar from the radio buttons.
	 */
	private int cod_cond=0;
	private int valcopro=0;
	/**
	 * Cached numbers parsed when their fields lose focus. cargar saves these caches rather than
	 * the text, so they are only as current as the last focus loss.
	 */
	private double valporce;
	private double cantminima;
    /**
     * Last search dialog. A code above 0 means a pick is pending; addItemCategoria or
     * addItemUbicacion applies it and resets it to 0.
     */
    private jDialogBuscar buscar;
    /**
     * Bar code preset by setCodigo; empty when none is given.
     */
    private String codigo = "";
    /**
     * Shared product state. It is set by consulta and by cargar, replaced by the combo loaders
     * when a search pick is pending, and set to null by inicializar.
     */
    private ProductosVO producto = new ProductosVO();
    private utGen ut = new utGen();
    /**
     * Loaded from the database while the dialog is constructed, before the constructor body runs.
     * cargaPcompra takes its markup percentages from here.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Column order of the lot table. busProd fills the columns in this order, and tablaKeyPressed
     * reads index 1 as the lot.
     */
    private String col[] = new String[]{"STOCK", "LOTE","PRODCUCTO"};
    private TableModel modelo = new TableModel();
    /**
     * Lot chosen in the table; empty means buscaStock takes any single row of the product.
     */
    private String lote = "";
    
    /**
     * Resets the form to add mode with the next product code. producto is set to null, so
     * Modificar and Borrar refuse until a product is loaded. The combos are set to index 0, or
     * left without a selection when they are empty.
     */
    private void inicializar() {
    	OPCION=AGREGAR;
		chkImppro.setSelected(true);
		chkContStock.setSelected(false);
		producto =null;
		rbNoperecedero.setSelected(true);
		// Only shown to the user. cargar asks DAOProductos.ultCod() again when saving a new
		// product.
		txtCodigo.setText(String.valueOf(DAOProductos.ultCod() + 1));
		txtCodbarra.setText("");
		rbPorcentaje.setSelected(true);
		lbPorcP1.setText("0 %");
		lbPorcP2.setText("0 %");
		lbPorcP3.setText("0 %");
		lbPorcP4.setText("0 %");
		lote = "";
		txtPorcentaje.setText("0,00");
		txtDescripcion.setText(null);
		// setSelectedIndex(0) on an empty combo would throw, so an empty combo gets -1 (no
		// selection) instead.
		cmbUbicacion.setSelectedIndex(cmbUbicacion.getItemCount() > 0 ? 0 : -1);
    	cmbCategoria.setSelectedIndex(cmbCategoria.getItemCount() > 0 ? 0 : -1);
    	cmbIva.setSelectedIndex(1);
    	intProducto.setVisible(false);
    	txtCantminima.setText("0");
		cantminima = 0;
		valporce = 0;
		jpaneOferta.setVisible(false);
		pCondicion.setVisible(false);
		// Borrar is hidden, but F4 through botonGen can still click it, since doClick does not
		// depend on visibility.
		btnBorrar.setVisible(false);
		// Everything is locked and then the bar code alone is reopened, so a new entry starts with
		// the bar code lookup.
		productoexis(false);
		txtCodbarra.setEditable(true);
		txtCodbarra.requestFocus();
    	txtPrecio.setText("0,00");
		txtPrecioMin.setText("0,00");
		txtPrecioCred.setText("0,00");
		txtPrecioMAY.setText("0,00");
		txtCompra.setText("0,00");
		txtCantStock.setText("0,00");
		txtObservacion.setText(null);
    }
    
    /**
     * Rebuilds the category combo as "code - description" items. cargar later parses the code back
     * from the text before " - ".
     */
    private void addItemCategoria(){
    	cmbCategoria.removeAllItems();
    	// A pending search pick replaces producto with a new object holding only that category,
    	// then clears the pick. The location combo therefore never sees the same pick.
    	if(buscar != null && buscar.getCodigo()>0){
			producto = new ProductosVO();
			producto.setCategoria(new CategoriasVO());
			producto.getCategoria().setCodigo(buscar.getCodigo());
			buscar.setCodigo(0);
		}
    	if(producto!=null && producto.getCategoria()!=null && producto.getCategoria().getCodigo()>0){
			List<CategoriasVO> lista = DAOCategoria.Listar();
			int index = 0;
			// The index of the matching code is selected, or 0 if none matches. For example, codes
			// 3, 7 and 9 with the product in category 7 select index 1.
			for(int i = 0; i<lista.size();i++){
				CategoriasVO c = lista.get(i);
				cmbCategoria.addItem(c.getCodigo()+ " - "+c.getDescripcion());
				if(producto.getCategoria().getCodigo() == c.getCodigo()){
					index = i;
				}
			}
			cmbCategoria.setSelectedIndex(index);
		}else{
			// With no known category, the list is just loaded and the first item ends up selected.
			List<CategoriasVO> lista = DAOCategoria.Listar();
			for(int c = 0; c<lista.size(); c++) {
				CategoriasVO categorias = lista.get(c);
				cmbCategoria.addItem(categorias.getCodigo()+ " - "+categorias.getDescripcion());
			}
		}
    }
    
    /**
     * Same three cases as addItemCategoria, for locations.
     */
    private void addItemUbicacion(){
    	cmbUbicacion.removeAllItems();
    	if(buscar != null && buscar.getCodigo()>0){
			producto = new ProductosVO();
			producto.setUbicacion(new UbicacionVO());
			producto.getUbicacion().setCodigo(buscar.getCodigo());
			buscar.setCodigo(0);
		}
    	if(producto!=null && producto.getUbicacion()!=null && producto.getUbicacion().getCodigo()>0){
			List<UbicacionVO> lista = DAOUbicacion.listar();
			int index = 0;
			for(int i = 0; i<lista.size();i++){
				UbicacionVO c = lista.get(i);
				cmbUbicacion.addItem(c.getCodigo()+ " - "+c.getDescripcion());
				if(producto.getUbicacion().getCodigo() == c.getCodigo()){
					index = i;
				}
			}
			cmbUbicacion.setSelectedIndex(index);
		}else{
			List<UbicacionVO> lista = DAOUbicacion.listar();
			for(int i = 0; i<lista.size();i++){
				UbicacionVO c = lista.get(i);
				cmbUbicacion.addItem(c.getCodigo()+ " - "+c.getDescripcion());
			}
		}
    }
    
    /**
     * Copies producto into the form. Null location and category are replaced with empty objects
     * first so the combo loaders can read their codes.
     */
    private void cargartexto() {
		if (producto==null)
			producto = new ProductosVO();
		if(producto.getUbicacion()==null)
			producto.setUbicacion(new UbicacionVO());
		if(producto.getCategoria()==null)
			producto.setCategoria(new CategoriasVO());
		txtCodigo.setText(String.valueOf(producto.getCodigo()).trim());
		txtDescripcion.setText(producto.getDetalle().trim());
		txtCodbarra.setText(producto.getCodorigen().trim());
		cantminima = producto.getMinimo();
		txtCantminima.setText(cambDecimal(String.valueOf(cantminima)));
		// Any other IVA value leaves the combo on its current selection.
		if (producto.getIva() == 5) {
			cmbIva.setSelectedIndex(0);
		} else if (producto.getIva() == 10) {
			cmbIva.setSelectedIndex(1);
		} else if (producto.getIva() == 0) {
			cmbIva.setSelectedIndex(2);
		}
		if (producto.getConpro() == 0) {
			rbNormal.setSelected(true);
		} else {
			rbOferta.setSelected(true);
			jpaneOferta.setVisible(true);
			// valcopro 0 means an offer by percentage, which is the only case where the stored
			// percentage is shown.
			if (producto.getValcopro() == 0) {
				rbPorcentaje.setSelected(true);
				valporce= producto.getValporce();
				txtPorcentaje.setText(cambDecimal(String.valueOf(valporce)));
			} else {
				rbPrecio.setSelected(true);
			}
		}
		// Looks up the stock row for the chosen lot, or any row of the product when no lot was
		// chosen. If the quantity cannot be read, the message is shown and the stock field keeps
		// its old text.
		DepstockVO sto = buscaStock(producto.getCodorigen(), lote);
		try {
			txtCantStock.setText(ut.cambDecimal(sto.getProducto().getStock()));
		} catch(Exception e){
			JOptionPane.showMessageDialog(null, "Lote no iniciado !!!");
		}
		// The stored prices map onto the fields as: venta1 to interest, venta2 to total, venta3 to
		// wholesale, venta4 to credit, and the total cost to capital. cargar writes them back with
		// the same mapping.
		txtPrecioMin.setText(ut.cambDecimal(producto.getVenta1()));
		txtPrecio.setText(ut.cambDecimal(producto.getVenta2()));
		txtPrecioMAY.setText(ut.cambDecimal(producto.getVenta3()));
		txtPrecioCred.setText(ut.cambDecimal(producto.getVenta4()));
		txtCompra.setText(ut.cambDecimal(producto.getCostototal()));
		// The markup labels are only recomputed when capital is above zero; otherwise they keep
		// their previous text.
		if(ut.cambNumero(txtCompra.getText()) > 0){
			if (ut.cambNumero(txtPrecio.getText()) > 0)
				lbPorcP1.setText(ut.cambDecimal(((ut.cambNumero(txtPrecio.getText()) - ut.cambNumero(txtCompra.getText()))*100) / ut.cambNumero(txtCompra.getText())) + " %");
			else
				lbPorcP1.setText("0 %");
			if (ut.cambNumero(txtPrecioMin.getText()) > 0)
				lbPorcP2.setText(ut.cambDecimal(((ut.cambNumero(txtPrecioMin.getText()) - ut.cambNumero(txtCompra.getText()))*100) / ut.cambNumero(txtCompra.getText())) + " %");
			else
				lbPorcP2.setText("0 %");
			if (ut.cambNumero(txtPrecioMAY.getText()) > 0)
				lbPorcP3.setText(ut.cambDecimal(((ut.cambNumero(txtPrecioMAY.getText()) - ut.cambNumero(txtCompra.getText()))*100) / ut.cambNumero(txtCompra.getText())) + " %");
			else
				lbPorcP3.setText("0 %");
			if (ut.cambNumero(txtPrecioCred.getText()) > 0)
				lbPorcP4.setText(ut.cambDecimal(((ut.cambNumero(txtPrecioCred.getText()) - ut.cambNumero(txtCompra.getText()))*100) / ut.cambNumero(txtCompra.getText())) + " %");
			else
				lbPorcP4.setText("0 %");
		}
		// Both loaders read producto's location and category to pick the selection. If a search
		// pick is pending, they replace producto before the flags below are read.
		addItemUbicacion();
		addItemCategoria();
		if (producto.getPerecedero() == 0) {
			rbNoperecedero.setSelected(true);
		}
		if (producto.getPerecedero() == 1) {
			rbPerecedero.setSelected(true);
		}
		// The flag is inverted: 0 means checked, matching cargar.
		if(producto.getPro_imppro() == 0){
			chkImppro.setSelected(true);
		}else{
			chkImppro.setSelected(false);
		}
		if(producto.getPro_contstock() == 0){
			chkContStock.setSelected(false);
		}else{
			chkContStock.setSelected(false);
		}
		txtObservacion.setText(ut.trim(producto.getObservacion()));
    }
    
    /**
     * cargar runs on a fresh ProductosVO, so only what the fields hold is saved, never leftover
     * state from the loaded product.
     */
    private void grabar() {
    	if (CompletoOk()) {
    		producto = new ProductosVO() ;
    		cargar();
    		try {
    			if (OPCION == AGREGAR){
    				// If inserting the product fails, the method returns before depstock and
    				// history are written, and the form keeps its contents.
    				if (!gProducto()){
    					return;
    				}
    				DAODepstock.alta(producto.getDstock());
    				// The history row is written after the new stock row exists, so its previous
    				// stock sum already includes the new quantity.
    				grabaHistorial("Creacion");
    				inicializar();
    			}else if (OPCION == MODIFICAR){
    				if (!mProducto()){
    					return;
    				}
    				// If the stock lookup failed and returned null, the getCodigo call below
    				// throws and the catch shows the save error.
    				DepstockVO sto = buscaStock(producto.getCodorigen(), lote);
    				// Here the history row is written before the stock row changes, so its
    				// previous stock sum is taken from the rows as they were.
    				grabaHistorial("Modificacion");
    				if (sto.getCodigo() >0){
    	        		// The new stock object carries lot "0" or "1" from cargar, so it is
    	        		// replaced with the stored lot to make the WHERE clause of
    	        		// modificaDepstock match that row.
    	        		producto.getDstock().setLote(sto.getLote());
    	        		modificaDepstock(producto.getDstock()); 
    	        	}else{
    	        		DAODepstock.alta(producto.getDstock());
    	        	}
    				inicializar();
    			}
    		} catch (Exception e){
    			JOptionPane.showMessageDialog(this, "Error al grabar :" + e.getMessage());
    			e.printStackTrace();
    		}
    	}
    }
    
    /**
     * Appends one history row per save. Errors are only printed, so a failed history insert does
     * not stop the save.
     */
    private void grabaHistorial(String movimiento) {
    	try {
    		DB.conecta();
    		// The previous stock is computed in SQL as the sum of all depstock quantities for the
    		// bar code, or 0 without rows; for example, rows of 5 and 3 give 8. There are ten
    		// placeholders, and hp_codigocp is the literal ''.
    		String sql = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)"
    				+ "values(?, ?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), ?, ?, ?, '', ?, ?, ?, ?)";
    		DB.executeSqlPs(sql);
    		DB.stmt.setString(1, movimiento);
    		// The quantity and the current stock both receive the quantity typed for this save.
    		DB.stmt.setDouble(2, producto.getDstock().getProducto().getStock());
    		DB.stmt.setString(3, producto.getCodorigen());
    		DB.stmt.setDouble(4, producto.getDstock().getProducto().getStock());
    		DB.stmt.setDouble(5, producto.getCostototal());
    		DB.stmt.setDouble(6, producto.getVenta2());
    		DB.stmt.setInt(7, producto.getCodigo());
    		DB.stmt.setObject(8, Conexion.getUsua().getCodigo());
    		DB.stmt.setString(9, ut.nombrePC());
    		DB.stmt.setString(10, producto.getDstock().getProducto().getCodorigen());
    		DB.stmt.executeUpdate();
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		DB.desconecta();
    	}
    }
    
    /**
     * Returns the stock row of a product, filtered by lot when one is given; otherwise the query
     * is limited to one row. The loop keeps the last row read. With no match the object comes back
     * as constructed, which grabar treats as no row when its code is not above zero. On error it
     * shows a message and returns null.
     */
    private DepstockVO buscaStock(String codprod, String lot) {
    	DepstockVO stock;
    	try {
    		stock = new DepstockVO();
    		DB.conecta();
    		String sql = "select * from depstock where sto_codprod = ?";
    		if (lot.length() > 0) {
    			sql = sql + " and sto_lote = ?";
    		} else {
    			sql = sql + " limit 1";
    		}
    		DB.executeSqlPs(sql);
    		DB.stmt.setString(1, codprod);
    		// The lot is bound as the second parameter only when the SQL above added its
    		// placeholder.
    		if (lot.length() > 0) {
    			DB.stmt.setString(2, lot);
    		}
    		ResultSet rs = DB.stmt.executeQuery();
    		while (rs.next()) {
    			stock.setCodigo(rs.getInt("sto_nro"));
    			stock.setProducto(new ProductosVO());
    			stock.getProducto().setStock(rs.getDouble("sto_cantidad"));
    			stock.getProducto().setCodorigen(rs.getString("sto_codprod").trim().toUpperCase());
    			stock.setLote(rs.getString("sto_lote"));
    		}
    		return stock;
    	} catch (Exception e) {
    		JOptionPane.showMessageDialog(null,"Error al buscar stock de depositos!!! " + e.getMessage());
    		e.printStackTrace();
    	} finally {
    		DB.desconecta();
    	}
    	return null;
    }
    
    private void cargar() {
		// A new product gets its code from the database at save time, not from the number
		// displayed in txtCodigo.
		if(OPCION==AGREGAR)
			producto.setCodigo(DAOProductos.ultCod()+1);
		else
			producto.setCodigo(Integer.parseInt(txtCodigo.getText()));	
		
		if (txtCodbarra != null && !txtCodbarra.getText().equals("")) {
			producto.setCodorigen(txtCodbarra.getText());
		}
		if (txtDescripcion != null && !txtDescripcion.getText().equals("")) {
			producto.setDetalle(txtDescripcion.getText());
		}
		if (txtCantminima != null && !txtCantminima.getText().equals("")) {
			producto.setMinimo(cantminima);
		}
		// Offer flags come from the radio buttons: 1 means offer; valcopro 0 means percentage and
		// 1 means price change.
		if (rbNormal.isSelected())
			cod_cond = 0;
		else if (rbOferta.isSelected())
			cod_cond = 1;
		producto.setConpro(cod_cond);
		if (cod_cond == 1) {
			if (rbPorcentaje.isSelected())
				valcopro = 0;
			else if (rbPrecio.isSelected())
				valcopro = 1;
			producto.setValcopro(valcopro);
			if (valcopro == 0 && txtPorcentaje != null && !txtPorcentaje.getText().equals("")) {
				producto.setValporce(valporce);
			}
		}
		// Maps the selected IVA text to its number, for example "10%" to 10.
		String iva = (String) cmbIva.getSelectedItem();
		int iva2 = 0;
		if (iva.equals("5%")) {
			iva2 = 5;
		} else if (iva.equals("10%")) {
			iva2 = 10;
		} else if (iva.equals("EXCENTA")) {
			iva2 = 0;
		}
		producto.setIva(iva2);
		// Takes the code before " - ", e.g. "7 - name" gives 7, and loads the category row. Both
		// combos need a selection here; verElementos warns at startup when either list is empty.
		String categoria = (String) cmbCategoria.getSelectedItem();
		String [] temp = categoria.split(" - ");
		producto.setCategoria(DAOCategoria.buscar(Integer.parseInt(temp[0])));
		String ubicacion =(String) cmbUbicacion.getSelectedItem();
		String [] temp1 = ubicacion.split(" - ");
		producto.setUbicacion(DAOUbicacion.buscar(Integer.parseInt(temp1[0])));
		if(rbNoperecedero.isSelected())
			producto.setPerecedero(0);
		if(rbPerecedero.isSelected())
			producto.setPerecedero(1);
		// Checked is stored as 0 and unchecked as 1, the inverse that cargartexto reads.
		if (chkImppro.isSelected()) {
			producto.setPro_imppro(0);
		} else {
			producto.setPro_imppro(1);
		}
		producto.setVenta1(ut.cambNumero(txtPrecioMin.getText()));
		producto.setVenta2(ut.cambNumero(txtPrecio.getText()));
		producto.setVenta3(ut.cambNumero(txtPrecioMAY.getText()));
		producto.setVenta4(ut.cambNumero(txtPrecioCred.getText()));
		producto.setCostototal(ut.cambNumero(txtCompra.getText()));
		// The stock row gets the next depstock code, the same bar code, a cost of 0 and the
		// quantity typed in the stock field.
		producto.setDstock(new DepstockVO());
		producto.getDstock().setCodigo(DAODepstock.ultCod() + 1);
		producto.getDstock().setProducto(new ProductosVO());
		producto.getDstock().getProducto().setCodorigen(txtCodbarra.getText());
		producto.getDstock().getProducto().setCostototal(0.00);
		producto.getDstock().getProducto().setStock(ut.cambNumero(txtCantStock.getText()));
		// Perishable products get lot "1" and others lot "0". On modify, grabar swaps in the
		// stored lot when a stock row already exists.
		if(rbPerecedero.isSelected()){
			producto.getDstock().setLote("1");
			producto.getDstock().getProducto().setVencimiento("29/09/2011");
		}else{
			producto.getDstock().setLote("0");
			producto.getDstock().getProducto().setVencimiento("");
		}
		// The deposit is 1, which modificaDepstock also uses in its WHERE clause.
		producto.getDstock().setDeposito(1);
		producto.getDstock().setFecha(ut.fechaActual());
		// pro_contstock is 1 on every save; the checkbox is not read here.
		producto.setPro_contstock(1);
		producto.setObservacion(ut.trim(txtObservacion.getText()));
	}

    /**
     * Checks the internal code, the bar code and the description in that order. Only the first
     * empty one is reported and focused; text made of spaces passes.
     */
    private boolean CompletoOk() {
		if (txtCodigo == null || txtCodigo.getText().equals("")) {
			JOptionPane.showMessageDialog(this, "Favor introducir codigo!!");
			txtCodigo.requestFocus();
			return false;
		} else if (txtCodbarra == null || txtCodbarra.getText().equals("")) {
			JOptionPane.showMessageDialog(this,"Favor introducir codigo de barra!!");
			txtCodbarra.requestFocus();
			return false;
		} else if (txtDescripcion == null || txtDescripcion.getText().equals("")) {
			JOptionPane.showMessageDialog(this,"Favor introducir Descripcion!!");
			txtDescripcion.requestFocus();
			return false;
		}
		return true;
	}
    
    /**
     * Switches to add mode and shows the next product code.
     */
    private void agregar() {
		OPCION = AGREGAR;
		inicializar();
		txtCodbarra.requestFocus();
		txtCodigo.setText(String.valueOf(DAOProductos.ultCod() + 1));
	}
    
    /**
     * Locks or unlocks every data field at once. The stock quantity is only unlocked for users of
     * level 1, and stays read-only for everyone else even in modify mode.
     */
    private void productoexis(boolean b) {
    	txtCodbarra.setEditable(b);
    	txtDescripcion.setEditable(b);
    	txtCantminima.setEditable(b);
    	cmbIva.setEnabled(b);
    	cmbCategoria.setEnabled(b);
    	cmbUbicacion.setEnabled(b);
    	rbNormal.setEnabled(b);
    	rbOferta.setEnabled(b);
    	rbPorcentaje.setEnabled(b);
    	rbPrecio.setEnabled(b);
    	txtPorcentaje.setEditable(b);
    	txtCompra.setEditable(b);
    	rbNoperecedero.setEnabled(b);
    	txtPrecioMAY.setEditable(b);
    	rbPerecedero.setEnabled(b);
    	txtPrecio.setEditable(b);
    	txtPrecioMin.setEditable(b);
    	txtPrecioCred.setEditable(b);
    	if(Conexion.getUsua().getNivel() == 1)
    		txtCantStock.setEditable(b);
    	else
    		txtCantStock.setEditable(false);
    	chkContStock.setEnabled(b);
    	chkImppro.setEnabled(b);
    	txtObservacion.setEnabled(b);
    }
    
    /**
     * True only when both the category and the location combo have a selection.
     */
    private boolean verificaCatUb() {
		if (cmbCategoria.getSelectedIndex() >= 0) {
			if (cmbUbicacion.getSelectedIndex() >= 0)
				return true;
			else
				return false;
		}
		return false;
	}
    
    /**
     * Looks the bar code up with DAOProductos.AbmBuscar. A result with a non-empty bar code counts
     * as found.
     */
    public void consulta() {
		producto = new ProductosVO();
		if (txtCodbarra != null && !txtCodbarra.getText().equals("")) {
			producto = DAOProductos.AbmBuscar(txtCodbarra.getText());
			
			if (producto.getCodorigen()!=null && !producto.getCodorigen().equals("")) {
				// A found product is loaded and locked, and then Modificar is clicked. Since it
				// now has a code it is unlocked again in modify mode, with the bar code fixed.
				cargartexto();
				productoexis(false);
				btnModificar.doClick();
			} else {
				// Not found: the bar code stays fixed and the other fields open for a new product
				// in add mode.
				OPCION= AGREGAR;
				productoexis(true);
				txtCodbarra.setEditable(false);
				txtDescripcion.requestFocus();
			}
		}
	}
    
    /**
     * Formats with the default locale, grouping and exactly two decimals; for example, 1234.5
     * becomes "1.234,50" under a comma-decimal locale. Unparsable input shows a message and
     * returns "0.0".
     */
    private String cambDecimal(String num) {
		try {
			double myNumber = Double.parseDouble(num);
			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(2);
			f.setMinimumFractionDigits(2);
			return f.format(myNumber);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al Formatear numero");
			return "0.0";
		}
	}
    
    /**
     * Expects a comma as the decimal separator. Dots are dropped as grouping, so "1.234,50"
     * becomes "1234.50" and "12.5" becomes "125".
     */
    private String cambNumero(String numero) {
		return numero.replace(".", "").replace(",", ".");
	}

	/**
	 * Must be called before the window opens, because formWindowOpened copies the value into the
	 * bar code field.
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Shared function keys: F6 Modificar, F4 Borrar, F5 Grabar, F8 Cancelar, and F11 or Escape
	 * dispose the dialog directly. A handler that also reacts to Enter or F3 runs its own action
	 * first and then this mapping.
	 */
	private void botonGen(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F6) 
			btnModificar.doClick();
		if (e.getKeyCode() == KeyEvent.VK_F4)
			btnBorrar.doClick();
		if (e.getKeyCode() == KeyEvent.VK_F5) 
			btnGrabar.doClick();
		if(e.getKeyCode()== KeyEvent.VK_F8)
			btnCancelar.doClick();
		if (e.getKeyCode() == KeyEvent.VK_F11) 
			dispose();
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) 
			dispose();
	}
	
	/**
	 * If either combo is empty, it warns and disables Modificar and Borrar; otherwise it starts
	 * add mode.
	 */
	private void verElementos() {
		if(verificaCatUb())
			agregar();
		else{
			JOptionPane.showMessageDialog(this, "Favor registrar Categorias y Ubicaiones");
			btnModificar.setEnabled(false);
			btnBorrar.setEnabled(false);
		}
	}
	
	@Override
	public void buscaProductos(String codigo) {
		txtCodbarra.setText(codigo);
		if(txtCodbarra.getText().length() > 0){
    		intProducto.setVisible(true);
    		txtCodbarra.requestFocus();
    	}else{
    		intProducto.setVisible(false);
    		txtCodbarra.requestFocus();
    	}
		busProd();
	}

	@Override
	public void locProducto(String codigo, int deposito, String lote) {
		
	}
	
	/**
	 * Reads the control panel again into a local copy and shows jpImpfis when pc_imppro is 0.
	 */
	private void verImpfis(){
		PanControlVO conf = DAOPanControl.busca();
		if(conf.getPc_imppro() ==0){
			jpImpfis.setVisible(true);
		}else{
			jpImpfis.setVisible(false);
		}
	}
	
	/**
	 * Inserts a new productos row. pro_stock starts at the quantity entered for the stock row.
	 * Unit, lab code, aplicacion and composicion are stored as the fixed values 1, 0 and "".
	 * Errors show a dialog but are not rethrown; the false result makes grabar() stop before
	 * writing depstock and history, keeping the form as it is.
	 */
	private boolean gProducto(){
		try{
			DB.conecta();
			String SQL = "insert into productos (pro_codigo, pro_codori, pro_detalle," +
					"pro_vencimient, pro_aplicacion, pro_ubicacion, pro_coststo," +
					"pro_stock, pro_venta1, pro_venta2, pro_venta3, pro_venta4," +
					"pro_categoria, pro_unidad, pro_codlabo, pro_perece," +
					"pro_composicion, pro_iva, pro_imppro, pro_minimo, pro_contstock," +
					"pro_obs)" +
					"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(SQL);
			DB.stmt.setInt(1, producto.getCodigo());
			DB.stmt.setString(2, producto.getCodorigen());
			DB.stmt.setString(3,producto.getDetalle());
			DB.stmt.setString(4,producto.getVencimiento());
			DB.stmt.setString(5, "");
			DB.stmt.setInt(6, producto.getUbicacion().getCodigo());
			DB.stmt.setDouble(7,producto.getCostototal());
			// pro_stock starts with the quantity typed for the stock row.
			DB.stmt.setDouble(8, producto.getDstock().getProducto().getStock());
			DB.stmt.setDouble(9,producto.getVenta1());
			DB.stmt.setDouble(10,producto.getVenta2());
			DB.stmt.setDouble(11, producto.getVenta3());
			DB.stmt.setDouble(12, producto.getVenta4());
			DB.stmt.setInt(13, producto.getCategoria().getCodigo());
			DB.stmt.setInt(14, 1);
			DB.stmt.setInt(15, 0);
			DB.stmt.setInt(16, producto.getPerecedero());
			DB.stmt.setString(17, "");
			DB.stmt.setInt(18,producto.getIva());
			DB.stmt.setInt(19,producto.getPro_imppro());
			DB.stmt.setDouble(20,producto.getMinimo());
			DB.stmt.setInt(21,producto.getPro_contstock());
			DB.stmt.setString(22,producto.getObservacion());
			DB.stmt.executeUpdate();
			return true;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,"Error al grabar producto!! " + e.getMessage());
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
	}
	
	/**
	 * Updates the product by bar code, matching pro_codori against the locked field text, and
	 * leaves pro_codigo as it is. The stock parameter is 0, so pro_stock = pro_stock + 0 keeps the
	 * stored stock, e.g. 12 stays 12. Errors show a message and return false, so grabar stops
	 * before the stock and history writes.
	 */
	private boolean mProducto(){
		try{
			DB.conecta();
			String SQL = "update productos set pro_codori=?, pro_detalle=?," +
					"pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?," +
					"pro_stock=pro_stock + ?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?," +
					"pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?," +
					"pro_composicion=?, pro_iva=?, pro_imppro=?, pro_minimo=?," +
					" pro_contstock = ?, pro_obs=?" +
					" where pro_codori=?";
			
			DB.executeSqlPs(SQL);
			DB.stmt.setString(1, producto.getCodorigen());
			DB.stmt.setString(2,producto.getDetalle());
			DB.stmt.setString(3,producto.getVencimiento());
			DB.stmt.setString(4, "");
			DB.stmt.setInt(5, producto.getUbicacion().getCodigo());
			DB.stmt.setDouble(6,producto.getCostototal());
			DB.stmt.setDouble(7, 0);
			DB.stmt.setDouble(8,producto.getVenta1());
			DB.stmt.setDouble(9,producto.getVenta2());
			DB.stmt.setDouble(10, producto.getVenta3());
			DB.stmt.setDouble(11, producto.getVenta4());
			DB.stmt.setInt(12, producto.getCategoria().getCodigo());
			DB.stmt.setInt(13, 1);
			DB.stmt.setInt(14, 0);
			DB.stmt.setInt(15, producto.getPerecedero());
			DB.stmt.setString(16, "");
			DB.stmt.setInt(17,producto.getIva());
			DB.stmt.setInt(18,producto.getPro_imppro());
			DB.stmt.setDouble(19,producto.getMinimo());
			DB.stmt.setInt(20,producto.getPro_contstock());
			DB.stmt.setString(21,producto.getObservacion());
			DB.stmt.setString(22,txtCodbarra.getText());
			DB.stmt.executeUpdate();
			return true;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,"Error al grabar producto!! " + e.getMessage());
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
	}
	
	/**
	 * Returns the category of the product whose bar code is in the field, or 0 when none is found,
	 * the internal code is empty or the query fails.
	 */
	private int busCategoria(){
		int cat = 0;
		if(txtCodigo.getText().length()>0){
			try{
				DB.conecta();
				String sql = "select pro_categoria from productos where pro_codori=?";
				DB.executeSqlPs(sql);
				DB.stmt.setString(1, ut.trim(txtCodbarra.getText()));
				ResultSet rs = DB.stmt.executeQuery();
				if(rs.next()){
					cat = rs.getInt("pro_categoria");
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null,"error al buscar categoria");
			}finally{
				DB.desconecta();
			}
		}
		return cat;
	}
	
	/**
	 * Derives every price from the capital as capital * (1 + percent / 100). The total uses
	 * int_pventa2por, wholesale int_pventa3por, credit int_pventa4por and interest int_pventa1por;
	 * for example, capital 1.000,00 at 20 gives a total of 1.200,00. The labels show the
	 * configured percentages.
	 */
	private void cargaPcompra(){
		if (!txtCompra.getText().equals("")) {
			try {
				double pcompra = Double.parseDouble(cambNumero(txtCompra.getText()));
				double pventa2 = ((pcompra * inte.getInt_pventa2por()) / 100) + pcompra;
				txtPrecio.setText(cambDecimal(String.valueOf(pventa2)));
				double pventa3 = ((pcompra * inte.getInt_pventa3por()) / 100) + pcompra;
				txtPrecioMAY.setText(cambDecimal(String.valueOf(pventa3)));
				double pventa1 = ((pcompra * inte.getInt_pventa4por()) / 100) + pcompra;
				txtPrecioCred.setText(cambDecimal(String.valueOf(pventa1)));
				double pventa4 = ((pcompra * inte.getInt_pventa1por()) / 100) + pcompra;
				txtPrecioMin.setText(cambDecimal(String.valueOf(pventa4)));
				txtCompra.setText(cambDecimal(cambNumero(txtCompra.getText())));
				lbPorcP1.setText(ut.cambDecimal(inte.getInt_pventa2por()) + " %");
				lbPorcP2.setText(ut.cambDecimal(inte.getInt_pventa1por()) + " %");
				lbPorcP3.setText(ut.cambDecimal(inte.getInt_pventa3por()) + " %");
				lbPorcP4.setText(ut.cambDecimal(inte.getInt_pventa4por()) + " %");
			} catch (Exception e) {
				JOptionPane.showMessageDialog(this, "Favor ingresar numero correcto!!");
				txtCompra.setText("0,00");
				txtCompra.selectAll();
			}
		} else {
			JOptionPane.showMessageDialog(this, "Favor ingresar precio de compra!!");
			txtCompra.requestFocus();
		}

	}
	
	/**
	 * Scales an icon to 200x200 pixels.
	 */
	private ImageIcon ajustarImagen(ImageIcon ico){
		return new ImageIcon(
				ico.getImage().getScaledInstance(200, 200,
						java.awt.Image.SCALE_DEFAULT));
	}
	
	/**
	 * Rewrites the depstock row that matches codorigen, deposit and lote, compared upper-case.
	 * sto_cantidad is set to the stock's quantity. The deposit number is concatenated into the
	 * SQL text; the other values are bound.
	 */
	public boolean modificaDepstock(DepstockVO stock){
		try{
			DB.conecta();
			String alta="";
			alta = " update depstock set sto_codprod=?, sto_cantidad=?, sto_precompra=?, sto_lote=?, sto_vencimiento=?,  " +
					" sto_deposito=?, sto_borrado=? , sto_fecha=? where UPPER(sto_codprod)=? and sto_deposito="+stock.getDeposito()+" " +
							"and UPPER(sto_lote)=? ";
			DB.executeSqlPs(alta);
			// The DB helper leaves stmt null when it could not prepare the statement, so the
			// update is abandoned with a message.
			if(DB.stmt==null){
				JOptionPane.showMessageDialog(null,"Error al accesar la base de datos :no conectado");
				return false;
			}			
			// The bar code and lot are stored upper-cased and compared with UPPER() in the WHERE
			// clause, so rows written in other cases still match.
			DB.stmt.setString(1, stock.getProducto().getCodorigen().trim().toUpperCase());
			DB.stmt.setDouble(2, stock.getProducto().getStock());
			DB.stmt.setDouble(3, stock.getProducto().getCostototal());			DB.stmt.setString(4, stock.getLote().trim().toUpperCase());
			DB.stmt.setString(5, stock.getProducto().getVencimiento());
			DB.stmt.setInt(6,stock.getDeposito());
			DB.stmt.setInt(7,stock.getBorrado());
			DB.stmt.setString(8,stock.getFecha());
			DB.stmt.setString(9, stock.getProducto().getCodorigen().trim().toUpperCase());
			DB.stmt.setString(10, ut.trim(stock.getLote()).toUpperCase());
			DB.stmt.executeUpdate();
			return true;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,"Error al modificar stock de producto!!!");
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
	}
	
	/**
	 * Replaces the placeholder model. Null data with the col headers gives a table with zero rows.
	 */
	private void tabPopular(){
		tabla.setModel(modelo);
		modelo.setDataVector(null, col);
	}
	
	private void busProd(){
		// Rows are removed from the last to the first so the remaining indexes stay valid while
		// removing.
		for(int i=modelo.getRowCount()-1;i>=0;i--){
			modelo.removeRow(i);
		}
		try{
			DB.conecta();
			// Lists every depstock row of the exact bar code text with its product detail. The
			// WHERE on pro_codori keeps only rows whose product exists.
			String sql = "select sto_lote, sto_cantidad, pro_detalle from depstock left join productos on pro_codori = sto_codprod where pro_codori = ?";
			DB.executeSqlPs(sql);
			DB.stmt.setString(1, txtCodbarra.getText());
			ResultSet rs = DB.stmt.executeQuery();
			while(rs.next()){
				String [] dat =new String [3];
				dat[0] = ut.cambDecimal(rs.getDouble("sto_cantidad"));
				dat[1] = ut.trim(rs.getString("sto_lote"));
				dat[2] = ut.trim(rs.getString("pro_detalle"));
				modelo.addRow(dat);
			}
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,"Error al buscar productos !!!");
		}finally{
			DB.desconecta();
		}
	}
	
	/**
	 * Runs the given SQL text as it is and returns the last depstock row read. If nothing matches,
	 * the object comes back as constructed; on error it shows a message and returns null.
	 */
	public static DepstockVO busdpstockSolo(String SQL){
		DepstockVO stock;
		try{
			stock = new DepstockVO();
			DB.conecta();
			DB.executeSQLQuery(SQL);
			while(DB.resultset.next()){
				stock.setCodigo(DB.resultset.getInt("sto_nro"));
				stock.setProducto(new ProductosVO());
				stock.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
				stock.getProducto().setCodorigen(DB.resultset.getString("sto_codprod").trim().toUpperCase());
				stock.setLote(DB.resultset.getString("sto_lote"));
			}
			return stock;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,"Error al buscar stock de depositos!!! " + e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return null;
	}
	
	private javax.swing.JButton btnBorrar, btnCancelar, btnGrabar, 
	btnModificar, btnSalir, btnVercat, btnVerprod, btnVerubi;
	private javax.swing.JCheckBox chkContStock, chkImppro;
	/**
	 * The combos are raw types, so cargar casts their selected items to String.
	 */
	private javax.swing.JComboBox cmbCategoria, cmbIva, cmbUbicacion;
	private javax.swing.ButtonGroup gpCondicion, gpEstado, gpTipo;
	private javax.swing.JInternalFrame intProducto;
	private javax.swing.JButton jButton1, jButton2, jButton3;
	private javax.swing.JLabel jLabel1, jLabel10, jLabel11, jLabel12, jLabel13,
	jLabel14, jLabel15, jLabel16, jLabel17, jLabel18, jLabel2, jLabel3,
	jLabel4, jLabel5, jLabel6, jLabel7, jLabel8, jLabel9;
	private javax.swing.JPanel jPanel1, jpImpfis, jpaneBotones, jpaneOferta;
	private javax.swing.JScrollPane jScrollPane1, jScrollPane2;
	private javax.swing.JSeparator jSeparator1, jSeparator2;
	private javax.swing.JLabel lbPorcP1, lbPorcP2, lbPorcP3, lbPorcP4;
	private javax.swing.JPanel pCondicion, pPerecederos, pn1;
	private javax.swing.JRadioButton rbNoperecedero, rbNormal, rbOferta,
	rbPerecedero, rbPorcentaje, rbPrecio;
	private javax.swing.JTable tabla;
	private javax.swing.JTextField txtCantStock, txtCantminima, txtCodbarra,
	txtCodigo, txtCompra, txtDescripcion;
	private javax.swing.JTextArea txtObservacion;
	private javax.swing.JTextField txtPorcentaje, txtPrecio, txtPrecioCred,
	txtPrecioMAY, txtPrecioMin;
	// End of variables declaration

}
