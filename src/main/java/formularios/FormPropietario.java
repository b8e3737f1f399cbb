/*
 * Swing dialog that maintains rows of the empresa table (firm name and RUC, owner, seller details
 * and an optional JPEG logo), working in one of three modes kept in OPCION. Agregar, Modificar and
 * Borrar set the mode and clear the fields. In the last two, leaving txtCodigo loads the row and
 * its stored logo, and in delete mode it also asks for confirmation. Grabar checks for a duplicate
 * name and a logo, then grabar() copies the fields into an EmpresaVO through cargar() and sends
 * it, based on OPCION, to the insert, update or delete helper, which use the static DB and
 * jdbc.Conexion helpers. Function keys pressed in any field are routed by botonGen to the same
 * buttons, and a save or a cancel ends by clicking Agregar, so the form returns to add mode with
 * the next code.
 */
package formularios;

import Controler.DAOTipoIngreso;

import Model.EmpresaVO;

import Util.DialogoAviso;
import Util.utLib;

import formularios.PreVentas.FormImpDocumentoCreditoFicticio;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import jdbc.DB;

/**
 * Modal dialog whose state lives in the Swing fields plus OPCION, direccion and name. The handlers
 * below read and reset that shared state, so the order of their calls matters.
 */
public class FormPropietario extends javax.swing.JDialog {

	/**
	 * Row found by the last code lookup. grabar() replaces it with a fresh EmpresaVO filled only
	 * from the form fields.
	 */
	private EmpresaVO empresa;
	/** Creates new form FormPropietario */
	public FormPropietario(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		// Leaves the form idle with Grabar and Cancelar disabled. formWindowOpened then clicks
		// Agregar, so the dialog actually opens in add mode.
		inicializar(false);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();
		jPanelBotones = new javax.swing.JPanel();
		jBtnAgregar = new javax.swing.JButton();
		jBtnModificar = new javax.swing.JButton();
		jBtnBorrar = new javax.swing.JButton();
		jBtnGrabar = new javax.swing.JButton();
		jBtnCancelar = new javax.swing.JButton();
		jBtnSalir = new javax.swing.JButton();
		jTabbedPane1 = new javax.swing.JTabbedPane();
		jPanel1 = new javax.swing.JPanel();
		jPanelDatos = new javax.swing.JPanel();
		txtEmpresa = new javax.swing.JTextField();
		jLabel2 = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		txtCodigo = new javax.swing.JTextField();
		jLabel4 = new javax.swing.JLabel();
		txtPropietario = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		txtRucEmpresa = new javax.swing.JTextField();
		jLabel6 = new javax.swing.JLabel();
		txtRucPropietario = new javax.swing.JTextField();
		jLabel7 = new javax.swing.JLabel();
		txtVendedorNombre = new javax.swing.JTextField();
		jLabel8 = new javax.swing.JLabel();
		txtVendedorRuc = new javax.swing.JTextField();
		jLabel10 = new javax.swing.JLabel();
		txtVendedorNacionalidad = new javax.swing.JTextField();
		jLabel11 = new javax.swing.JLabel();
		txtVendedorEstadoCivil = new javax.swing.JTextField();
		jPanel2 = new javax.swing.JPanel();
		jLabel9 = new javax.swing.JLabel();
		rutaArchivo = new javax.swing.JTextField();
		btnSele = new javax.swing.JButton();
		lbFondo = new javax.swing.JLabel();
		jButton1 = new javax.swing.JButton();

		// The window manager never closes the dialog by itself. Closing goes through
		// formWindowClosing to salir(), which runs its follow-up call before dispose().
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("EMPRESAS PARA EL CONTRATO");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				formWindowClosing(evt);
			}

			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});

		jLabel1.setFont(new java.awt.Font("Arial Black", 0, 12));
		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel1.setText("Empresas para el Contrato");

		// Lets the function-key shortcuts work while the button panel holds focus. init() makes
		// the panel focusable, and inicializar(false) moves focus onto it.
		jPanelBotones.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jPanelBotonesKeyPressed(evt);
			}
		});

		jBtnAgregar.setText("F2: Agregar");
		jBtnAgregar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jBtnAgregarActionPerformed(evt);
			}
		});
		jBtnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jBtnAgregarKeyPressed(evt);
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

		javax.swing.GroupLayout jPanelBotonesLayout = new javax.swing.GroupLayout(jPanelBotones);
		jPanelBotones.setLayout(jPanelBotonesLayout);
		jPanelBotonesLayout.setHorizontalGroup(jPanelBotonesLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelBotonesLayout.createSequentialGroup().addGap(32, 32, 32)
						.addComponent(jBtnGrabar, javax.swing.GroupLayout.PREFERRED_SIZE, 103,
								javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanelBotonesLayout
								.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jPanelBotonesLayout.createSequentialGroup()
										.addComponent(jBtnModificar,
												javax.swing.GroupLayout.PREFERRED_SIZE, 104,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jBtnBorrar, javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jBtnCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 102,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jBtnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 101,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(34, 34, 34))
								.addGroup(jPanelBotonesLayout.createSequentialGroup()
										.addComponent(jBtnAgregar)
										.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))));
		jPanelBotonesLayout.setVerticalGroup(jPanelBotonesLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelBotonesLayout.createSequentialGroup().addGap(12, 12, 12)
						.addGroup(jPanelBotonesLayout
								.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(jBtnCancelar).addComponent(jBtnBorrar).addComponent(jBtnModificar)
								.addComponent(jBtnGrabar).addComponent(jBtnSalir))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jBtnAgregar)));

		txtEmpresa.setFont(new java.awt.Font("Tahoma", 0, 12));
		txtEmpresa.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtEmpresaKeyPressed(evt);
			}
		});

		jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel2.setText("Código");

		jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel3.setText("Firma:");

		txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 12));
		txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		// This "0" is overwritten by init() during construction, so the code field starts empty.
		txtCodigo.setText("0");
		// Leaving the code field is what loads a record. It happens in modify and delete modes,
		// where txtCodigo is enabled, for example after Enter moves focus to txtEmpresa.
		txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
				txtCodigoFocusLost(evt);
			}
		});
		txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtCodigoKeyPressed(evt);
			}

			// Key typing is filtered so that only digits and the edit keys reach the field, which
			// keeps Integer.parseInt in the lookup from seeing letters.
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtCodigoKeyTyped(evt);
			}
		});

		jLabel4.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel4.setText("Propietario:");

		txtPropietario.setFont(new java.awt.Font("Tahoma", 0, 12));
		txtPropietario.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtPropietarioActionPerformed(evt);
			}
		});
		txtPropietario.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtPropietarioKeyPressed(evt);
			}
		});

		jLabel5.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel5.setText("Ruc Empresa:");

		txtRucEmpresa.setFont(new java.awt.Font("Tahoma", 0, 12));
		txtRucEmpresa.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtRucEmpresaKeyPressed(evt);
			}
		});

		jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel6.setText("Ruc Propietario:");

		txtRucPropietario.setFont(new java.awt.Font("Tahoma", 0, 12));
		txtRucPropietario.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtRucPropietarioKeyPressed(evt);
			}
		});

		jLabel7.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel7.setText("Vendedor:");

		txtVendedorNombre.setFont(new java.awt.Font("Tahoma", 0, 12));
		txtVendedorNombre.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtVendedorNombreKeyPressed(evt);
			}
		});

		jLabel8.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel8.setText("Ruc Vendedor:");

		txtVendedorRuc.setFont(new java.awt.Font("Tahoma", 0, 12));
		txtVendedorRuc.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtVendedorRucKeyPressed(evt);
			}
		});

		jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel10.setText("Nacionalidad:");

		txtVendedorNacionalidad.setFont(new java.awt.Font("Tahoma", 0, 12));
		txtVendedorNacionalidad.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtVendedorNacionalidadActionPerformed(evt);
			}
		});
		txtVendedorNacionalidad.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtVendedorNacionalidadKeyPressed(evt);
			}
		});

		jLabel11.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel11.setText("Estado Civil:");

		txtVendedorEstadoCivil.setFont(new java.awt.Font("Tahoma", 0, 12));
		txtVendedorEstadoCivil.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtVendedorEstadoCivilActionPerformed(evt);
			}
		});
		txtVendedorEstadoCivil.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtVendedorEstadoCivilKeyPressed(evt);
			}
		});

		javax.swing.GroupLayout jPanelDatosLayout = new javax.swing.GroupLayout(jPanelDatos);
		jPanelDatos.setLayout(jPanelDatosLayout);
		jPanelDatosLayout.setHorizontalGroup(jPanelDatosLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelDatosLayout.createSequentialGroup().addGap(20, 20, 20)
						.addGroup(jPanelDatosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(jLabel2).addComponent(jLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 94,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel8, javax.swing.GroupLayout.PREFERRED_SIZE, 94,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 94,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 94,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 94,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 94,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 114,
										javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanelDatosLayout
								.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
								.addComponent(txtCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, 160,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(txtRucEmpresa, javax.swing.GroupLayout.PREFERRED_SIZE, 170,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(txtRucPropietario, javax.swing.GroupLayout.PREFERRED_SIZE, 170,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addGroup(jPanelDatosLayout.createSequentialGroup()
										.addComponent(txtVendedorNacionalidad,
												javax.swing.GroupLayout.PREFERRED_SIZE, 160,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 89,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(1, 1, 1).addComponent(txtVendedorEstadoCivil,
												javax.swing.GroupLayout.PREFERRED_SIZE, 160,
												javax.swing.GroupLayout.PREFERRED_SIZE))
								.addComponent(txtVendedorRuc).addComponent(txtVendedorNombre)
								.addComponent(txtEmpresa).addComponent(txtPropietario))
						.addContainerGap(31, Short.MAX_VALUE)));
		jPanelDatosLayout.setVerticalGroup(jPanelDatosLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelDatosLayout.createSequentialGroup().addGap(21, 21, 21)
						.addGroup(jPanelDatosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(txtCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, 29,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel2))
						.addGap(10, 10, 10)
						.addGroup(jPanelDatosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(txtVendedorNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 29,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel7))
						.addGap(10, 10, 10)
						.addGroup(jPanelDatosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(txtVendedorRuc, javax.swing.GroupLayout.PREFERRED_SIZE, 29,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel8))
						.addGap(10, 10, 10)
						.addGroup(jPanelDatosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(txtVendedorNacionalidad, javax.swing.GroupLayout.PREFERRED_SIZE, 29,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel10).addComponent(jLabel11)
								.addComponent(txtVendedorEstadoCivil, javax.swing.GroupLayout.PREFERRED_SIZE, 29,
										javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(10, 10, 10)
						.addGroup(jPanelDatosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(txtEmpresa, javax.swing.GroupLayout.PREFERRED_SIZE, 29,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel3))
						.addGap(10, 10, 10)
						.addGroup(jPanelDatosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(txtRucEmpresa, javax.swing.GroupLayout.PREFERRED_SIZE, 29,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel5))
						.addGap(10, 10, 10)
						.addGroup(jPanelDatosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(txtPropietario, javax.swing.GroupLayout.PREFERRED_SIZE, 29,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel4))
						.addGap(10, 10, 10)
						.addGroup(jPanelDatosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(txtRucPropietario, javax.swing.GroupLayout.PREFERRED_SIZE, 29,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel6))));

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addComponent(jPanelDatos, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addComponent(jPanelDatos, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

		jTabbedPane1.addTab("DATOS DE LA EMPRESA", jPanel1);

		jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		jLabel9.setFont(new java.awt.Font("Arial", 1, 12));
		jLabel9.setText("Ruta:");
		jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(25, 11, -1, 28));

		rutaArchivo.setFont(new java.awt.Font("Tahoma", 0, 12));
		rutaArchivo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		rutaArchivo.setEnabled(false);
		rutaArchivo.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyTyped(java.awt.event.KeyEvent evt) {
				rutaArchivoKeyTyped(evt);
			}
		});
		jPanel2.add(rutaArchivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(72, 11, 320, 28));

		btnSele.setFont(new java.awt.Font("Tahoma", 0, 10));
		btnSele.setText("F2 Seleccionar");
		btnSele.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSeleActionPerformed(evt);
			}
		});
		btnSele.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				btnSeleKeyPressed(evt);
			}
		});
		jPanel2.add(btnSele, new org.netbeans.lib.awtextra.AbsoluteConstraints(402, 11, 100, 28));

		lbFondo.setBorder(javax.swing.BorderFactory.createEtchedBorder(new java.awt.Color(0, 0, 0), new java.awt.Color(153, 153, 153)));
		// The label's fixed 477x268 bounds are the target size for every logo scaled by
		// ajustarImagen and by the lookup.
		jPanel2.add(lbFondo, new org.netbeans.lib.awtextra.AbsoluteConstraints(25, 57, 477, 268));

		// Remover clears the logo state. Cancel and both successful save paths also click it
		// programmatically, so no logo carries over into the next record.
		jButton1.setText("Remover");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 160, -1, 31));

		jTabbedPane1.addTab("LOGO DE LA EMPRESA", jPanel2);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup().addGap(16, 16, 16)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
										.addComponent(jTabbedPane1).addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(jPanelBotones, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addGap(0, 17, Short.MAX_VALUE)));
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jLabel1).addGap(18, 18, 18)
								.addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 379,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addGap(10, 10, 10)
								.addComponent(jPanelBotones, javax.swing.GroupLayout.PREFERRED_SIZE, 40,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addContainerGap(19, Short.MAX_VALUE)));

		setSize(new java.awt.Dimension(663, 533));
		setLocationRelativeTo(null);
	}

	private void txtEmpresaKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter walks the fields in the order seller name, seller RUC, nationality, civil
			// status, firm, firm RUC, then the Grabar button. The owner fields sit outside that
			// chain and have their own Enter path to Grabar.
			this.txtRucEmpresa.requestFocus();
		}
		// Each field's key handler ends with botonGen, so F2, F4, F5, F8, F10, F11 and Escape act
		// from anywhere in the form.
		botonGen(evt);
	}

	private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
		// A new empty EmpresaVO is made first, so nothing from an earlier lookup survives when the
		// code field is empty or no row is found.
		this.empresa = new EmpresaVO();
		boolean b = false;
		// An empty code does nothing. A digit string beyond int range makes parseInt throw before
		// any query runs.
		if (this.txtCodigo != null && !this.txtCodigo.getText().equals("")) {
			this.empresa = DAOTipoIngreso
					.busEmpresa("select * from empresa where emp_cod = " + Integer.parseInt(this.txtCodigo.getText()));
			// A code greater than 0 means the row exists. For example, a lookup of code 12 that
			// finds no row leaves getCodigo() at 0 and takes the "No existe" branch below.
			if (this.empresa.getCodigo() > 0) {
				b = true;
				this.txtCodigo.setText((String.valueOf(this.empresa.getCodigo())).trim());
				this.txtEmpresa.setText(this.empresa.getEmpresa());
				this.txtRucEmpresa.setText(this.empresa.getCedula());
				this.txtPropietario.setText(this.empresa.getPropietario());
				this.txtRucPropietario.setText(this.empresa.getRucpropietario());
				this.txtVendedorNombre.setText(this.empresa.getVendedornombre());
				this.txtVendedorRuc.setText(this.empresa.getVendedorruc());
				this.txtVendedorNacionalidad.setText(this.empresa.getVendedornacionalidad());
				this.txtVendedorEstadoCivil.setText(this.empresa.getVendedorestadocivil());
				// The image is fetched only when the row has a stored file name. It is read by a
				// second query so that the image bytes are handled apart from the EmpresaVO
				// fields.
				if (!this.empresa.getName().equals("")) {
					try {
						String SQL = "select emp_imagen from empresa where emp_cod = "
								+ Integer.parseInt(this.txtCodigo.getText());
						java.sql.Connection con = jdbc.Conexion.conectar();
						java.sql.ResultSet rs = con.prepareStatement(SQL).executeQuery();
						while (rs.next()) {
							// getting the bytes from database
							Image archivo = ConvertirImagen(rs.getBytes("emp_imagen"));
							// The "hay" marker makes direccion non-empty, so Grabar's logo check
							// passes when a record that already has a stored logo is modified
							// without choosing a new file.
							direccion = "hay";
							// The image is scaled to the label's current size with area averaging.
							// Any failure here, such as unreadable bytes, is printed and leaves
							// the fields already filled.
							Icon icon = new ImageIcon(
									archivo.getScaledInstance(lbFondo.getWidth(),
											lbFondo.getHeight(), Image.SCALE_AREA_AVERAGING));
							lbFondo.setIcon(icon);
						}
						rs.close();
						con.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// In delete mode a found record goes straight to the confirmation in borrar(). In
				// other modes the code is locked and the editing starts at the seller name.
				if (this.OPCION == BORRAR) {
					this.borrar();
				} else {
					this.txtCodigo.setEnabled(false);
					this.txtVendedorNombre.requestFocus();
				}
			} else {
				// Both modes react the same way to a missing code: a message, then a full reset to
				// idle.
				if (this.OPCION == BORRAR) {
					JOptionPane.showMessageDialog(this, "No existe el registro");
					inicializar(false);
				} else {
					JOptionPane.showMessageDialog(this, "No existe el registro");
					inicializar(false);
				}
			}
		}
	}

/**
 * Decodes stored logo bytes with the first JPEG reader that ImageIO reports, and reads image index
 * 0. A null byte array, or a JVM with no JPEG reader, makes it throw, and the caller's catch
 * handles that.
 */
private java.awt.Image ConvertirImagen(byte[] bytes) throws IOException{
    java.io.ByteArrayInputStream bis = new java.io.ByteArrayInputStream(bytes);
    java.util.Iterator readers = javax.imageio.ImageIO.getImageReadersByFormatName("jpeg");
    javax.imageio.ImageReader reader = (javax.imageio.ImageReader)readers.next();
    javax.imageio.stream.ImageInputStream iis = javax.imageio.ImageIO.createImageInputStream(bis);
    reader.setInput(iis, true);
    javax.imageio.ImageReadParam param = reader.getDefaultReadParam();
    return reader.read(0, param);
}

	private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter on an empty code is refused with a message. With a value, focus moves on, and
			// the focus-lost lookup runs.
			if (this.txtCodigo != null && !this.txtCodigo.getText().equals("")) {
				this.txtEmpresa.requestFocus();
			} else {
				JOptionPane.showMessageDialog(this, "Favor ingresar Codigo");
				this.txtCodigo.requestFocus();
			}
		}
		botonGen(evt);
	}

	private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
		char c = evt.getKeyChar();
		// VK_BACK_SPACE and VK_DELETE are compared as characters, so the backspace and delete
		// characters pass while any other non-digit beeps and is consumed.
		if (!Character.isDigit(c) && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE) {
			getToolkit().beep();
			evt.consume();
		}
	}

	private void jBtnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
		// Add mode fills in the next code from ultCod() but keeps txtCodigo disabled, so the user
		// cannot edit it.
		OPCION = AGREGAR;
		inicializar(true);
		this.txtCodigo.setText(String.valueOf(ultCod()));
		this.txtVendedorNombre.requestFocus();
	}

	private void jBtnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			jBtnAgregar.doClick();
		}
		botonGen(evt);
	}

	private void jBtnModificarActionPerformed(java.awt.event.ActionEvent evt) {
		OPCION = MODIFICAR;
		// inicializar(true) disables txtCodigo through init(), so it must be enabled again
		// afterwards for the user to type the code to load.
		inicializar(true);
		this.txtCodigo.setEnabled(true);
		this.txtCodigo.requestFocus();
	}

	private void jBtnModificarKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			jBtnModificar.doClick();
		}
		botonGen(evt);
	}

	private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
		OPCION = BORRAR;
		// Delete mode shares the modify flow up to the lookup. The mode flag then makes
		// txtCodigoFocusLost call borrar().
		inicializar(true);
		this.txtCodigo.setEnabled(true);
		this.txtCodigo.requestFocus();
	}

	private void jBtnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			jBtnBorrar.doClick();
		}
		botonGen(evt);
	}

	private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
		// isExistente() returns false on a name match and also on a query error, so both block a
		// save in add mode. Modify mode skips this check so that a record can keep its own name.
		if (!isExistente() && OPCION != MODIFICAR) {
			JOptionPane.showMessageDialog(null, "registro ya ingresado .!");
			this.txtEmpresa.requestFocus();
		} else {
			// A save needs direccion to be set, either to a chosen file path or to the "hay"
			// marker from the lookup. Remover and a cancelled file chooser reset it to "".
			if (this.direccion != "") {
				grabar();
			} else {
				JOptionPane.showMessageDialog(null, "Seleccione un logo .!");
				this.rutaArchivo.requestFocus();
			}
		}
	}

	private void jBtnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			jBtnGrabar.doClick();
		}
		botonGen(evt);
	}

	private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
		// Cancel resets the fields, clears the logo through Remover and then reenters add mode, so
		// it ends with a fresh code and not in idle mode.
		inicializar(false);
		this.jButton1.doClick();
		this.jBtnAgregar.doClick();
	}

	/**
	 * Unlike the other buttons, this handler only reacts to Enter and does not route function keys
	 * through botonGen.
	 */
	private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			jBtnCancelar.doClick();
		}
	}

	private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {
		salir();
	}

	private void jBtnSalirKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			jBtnSalir.doClick();
		}
		botonGen(evt);
	}

	private void jPanelBotonesKeyPressed(java.awt.event.KeyEvent evt) {
		botonGen(evt);
	}

	private void formWindowClosing(java.awt.event.WindowEvent evt) {
		salir();
	}

	private void formWindowOpened(java.awt.event.WindowEvent evt) {
		// Opening the dialog starts it in add mode with the next free code already filled in.
		this.jBtnAgregar.doClick();
	}

	private void txtPropietarioKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			this.txtRucPropietario.requestFocus();
		}
		botonGen(evt);
	}

	private void txtRucEmpresaKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter on the firm RUC ends the entry chain at the Grabar button without passing
			// through the owner fields.
			this.jBtnGrabar.requestFocus();
		}
		botonGen(evt);
	}

	private void txtPropietarioActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void txtRucPropietarioKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			this.jBtnGrabar.requestFocus();
		}
		botonGen(evt);
	}

	private void rutaArchivoKeyTyped(java.awt.event.KeyEvent evt) {
		botonGen(evt);
	}

	private void btnSeleActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			// Only .jpg files are offered, which matches the JPEG reader that ConvertirImagen uses
			// for stored logos.
			JFileChooser chooser = new JFileChooser();
			FileNameExtensionFilter filter = new FileNameExtensionFilter("JPG", "jpg");
			chooser.setFileFilter(filter);
			chooser.showOpenDialog(FormPropietario.this);
			File curFile = chooser.getSelectedFile();
			// A cancelled chooser returns null and clears both the path and the name, which also
			// blocks saving until a logo is picked or loaded.
			if (curFile != null) {
				this.direccion = String.valueOf(curFile);
				// Only the file name is kept in name. The non-empty name is what makes the insert
				// and update helpers write the image bytes.
				this.name = curFile.getName();
			} else {
				this.direccion = "";
				this.name = "";
			}
			// The icon is always rebuilt from direccion, so after a cancel the label is reset from
			// an empty path.
			ImageIcon m = new ImageIcon(direccion);
			lbFondo.setIcon(ajustarImagen(m));
			lbFondo.repaint();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scales the icon to the label's fixed size with the default scaling hint, ignoring the
	 * image's aspect ratio.
	 */
	private ImageIcon ajustarImagen(ImageIcon ico) {
		return new ImageIcon(ico.getImage().getScaledInstance(lbFondo.getWidth(), lbFondo.getHeight(),
				Image.SCALE_DEFAULT));
	}

	private void btnSeleKeyPressed(java.awt.event.KeyEvent evt) {
	}

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		// Clears the in-memory logo state and the label. An empty name makes the next update keep
		// the stored image columns as they are.
		direccion = "";
		name = "";
		this.lbFondo.setIcon(null);
		String sql = "update empresa set emp_nombre='', emp_imagen=null where emp_cod=" + this.txtCodigo.getText();
	}

	private void txtVendedorNombreKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			this.txtVendedorRuc.requestFocus();
		}
		botonGen(evt);
	}

	private void txtVendedorRucKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			this.txtVendedorNacionalidad.requestFocus();
		}
		botonGen(evt);
	}

	private void txtVendedorNacionalidadActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void txtVendedorNacionalidadKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			this.txtVendedorEstadoCivil.requestFocus();
		}
		botonGen(evt);
	}

	private void txtVendedorEstadoCivilActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void txtVendedorEstadoCivilKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			this.txtEmpresa.requestFocus();
		}
		botonGen(evt);
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Standalone launch on the event thread. The extra window listener exits the JVM once the
		// dialog's own closing handler has run salir().
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				FormPropietario dialog = new FormPropietario(new javax.swing.JFrame(), true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	private javax.swing.JButton btnSele;
	private javax.swing.JButton jBtnAgregar;
	private javax.swing.JButton jBtnBorrar;
	private javax.swing.JButton jBtnCancelar;
	private javax.swing.JButton jBtnGrabar;
	private javax.swing.JButton jBtnModificar;
	private javax.swing.JButton jBtnSalir;
	private javax.swing.JButton jButton1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel10;
	private javax.swing.JLabel jLabel11;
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
	private javax.swing.JPanel jPanelBotones;
	private javax.swing.JPanel jPanelDatos;
	private javax.swing.JTabbedPane jTabbedPane1;
	private javax.swing.JLabel lbFondo;
	private javax.swing.JTextField rutaArchivo;
	private javax.swing.JTextField txtCodigo;
	private javax.swing.JTextField txtEmpresa;
	private javax.swing.JTextField txtPropietario;
	private javax.swing.JTextField txtRucEmpresa;
	private javax.swing.JTextField txtRucPropietario;
	private javax.swing.JTextField txtVendedorEstadoCivil;
	private javax.swing.JTextField txtVendedorNacionalidad;
	private javax.swing.JTextField txtVendedorNombre;
	private javax.swing.JTextField txtVendedorRuc;

	/* VARIABLES UTILIZADAS */
	
	private static final int AGREGAR = 1;
	private static final int MODIFICAR = 2;
	private static final int BORRAR = 3;
	/**
	 * Current mode: 0 until a mode button is pressed, then AGREGAR, MODIFICAR or BORRAR. grabar()
	 * and the code lookup branch on it.
	 */
	private int OPCION = 0;
	private utLib ut = new utLib();
	private File abre = null;
	/**
	 * Logo source used by the save checks and helpers: a full file path from the chooser, "hay"
	 * after loading a stored logo, or "" when there is none.
	 */
	private String direccion = "";
	/**
	 * File name stored as emp_nombre. When it is non-empty, the helpers also write the image bytes
	 * read from direccion.
	 */
	private String name = "";

	/* FUNCIONES PARA COMPLETAR EL EVENTO */

	private void inicializar(boolean b) {
		// init() clears every data field and disables txtCodigo, so callers that need the code
		// editable must enable it again afterwards.
		this.init();
		// Of the data fields only txtEmpresa changes its enabled state here. The other text fields
		// keep whatever state they already had.
		this.txtEmpresa.setEnabled(b);
		// Active mode enables Agregar, Borrar, Grabar and Cancelar and leaves Modificar as it was.
		// Idle mode enables the three mode buttons and disables Grabar and Cancelar.
		if (b) {
			this.jBtnAgregar.setEnabled(b);
			this.jBtnBorrar.setEnabled(true);
			this.jBtnGrabar.setEnabled(true);
			this.jBtnCancelar.setEnabled(true);
		} else {
			this.jBtnAgregar.setEnabled(true);
			this.jBtnModificar.setEnabled(true);
			this.jBtnBorrar.setEnabled(true);
			this.jBtnGrabar.setEnabled(false);
			this.jBtnCancelar.setEnabled(false);
			this.jPanelBotones.requestFocus();
		}
	}

	private void init() {
		this.txtCodigo.setEnabled(false);
		// Setting null text on a JTextField leaves it empty, so later getText() calls return ""
		// rather than null.
		this.txtCodigo.setText(null);
		this.txtEmpresa.setText(null);
		this.txtPropietario.setText(null);
		this.txtRucEmpresa.setText(null);
		this.txtRucPropietario.setText(null);
		this.txtVendedorNombre.setText(null);
		this.txtVendedorEstadoCivil.setText(null);
		this.txtVendedorRuc.setText(null);
		this.txtVendedorNacionalidad.setText(null);
		this.jPanelBotones.setFocusable(true);
	}

	private void salir() {
		try {
			// Before the dialog closes, FormImpDocumentoCreditoFicticio.carDeposito() is called.
			// Any exception it throws is swallowed so that closing always goes ahead.
			FormImpDocumentoCreditoFicticio.carDeposito();
		} catch (Exception e) {
		}
		this.dispose();
	}

	private void grabar() {
		// A fresh EmpresaVO is built from the form alone, so values loaded by the lookup that have
		// no field, such as the stored name, are not carried over.
		this.empresa = new EmpresaVO();
		cargar();
		try {
			if (this.empresa != null) {
				// Chooses the helper based on the current mode. With OPCION still 0, no helper
				// runs and the form only moves on to add mode.
				if (this.OPCION == this.AGREGAR) {
					grabTIngreso(this.empresa);
				} else if (this.OPCION == this.MODIFICAR) {
					modTIngreso(this.empresa);
				} else if (this.OPCION == this.BORRAR) {
					eliTIngreso(this.empresa);
				}
			}
			// Runs after the helper in every mode and after a helper's own error message. The form
			// therefore reenters add mode, clearing the typed fields even when the save failed.
			this.jBtnAgregar.doClick();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void cargar() {
		// The code is parsed only when present. With an empty code the EmpresaVO keeps its default
		// code value.
		if (this.txtCodigo != null && !this.txtCodigo.getText().equals("")) {
			this.empresa.setCodigo(Integer.parseInt(this.txtCodigo.getText()));
		}
		this.empresa.setEmpresa(this.txtEmpresa.getText());
		this.empresa.setPropietario(this.txtPropietario.getText());
		this.empresa.setCedula(this.txtRucEmpresa.getText());
		this.empresa.setRucpropietario(this.txtRucPropietario.getText());
		// The file name comes from the chooser state, not from the loaded row, so an unchanged
		// logo yields "" and the image columns are left out of the update.
		this.empresa.setName(this.name);
		this.empresa.setVendedornombre(this.txtVendedorNombre.getText());
		this.empresa.setVendedorruc(this.txtVendedorRuc.getText());
		this.empresa.setVendedornacionalidad(this.txtVendedorNacionalidad.getText());
		this.empresa.setVendedorestadocivil(this.txtVendedorEstadoCivil.getText());
	}

	/**
	 * Confirming runs the delete through grabar(). Any other answer
	 * cancels and returns the form to idle mode.
	 */
	private void borrar() {
		DialogoAviso d = new DialogoAviso(this, true, "¿ Desea borrar el registro?");
		// The dialog is modal, so show() blocks until the user answers, and only then is the
		// return status read.
		d.show();
		if (d.getReturnStatus() == DialogoAviso.RET_OK) {
			grabar();
		} else {
			inicializar(false);
		}
	}

	/**
	 * Shared shortcut table. Each function key clicks its button, so the key does exactly what the
	 * button's click does, including a click on a disabled button doing nothing. Escape calls
	 * salir() directly.
	 */
	private void botonGen(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F2) {
			jBtnAgregar.doClick();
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
	 * Returns true when no stored emp_empresa matches the typed name after trimming and
	 * upper-casing. For example, a stored "la firma " and a typed "LA FIRMA" both become "LA
	 * FIRMA", so the result is false.
	 */
	private boolean isExistente() {
		boolean b = true;
		try {
			DB.conecta();
			String sql = " select emp_empresa from empresa";
			DB.executeSQLQuery(sql);
			while (DB.resultset.next()) {
				// A null emp_empresa throws here, and the catch turns that into an error message
				// and a false result.
				if ((DB.resultset.getString("emp_empresa").trim().toUpperCase())
						.equals(this.txtEmpresa.getText().trim().toUpperCase())) {
					b = false;
					break;
				}
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al verificar  : " + e.getMessage());
			// A failed check also returns false, which Grabar treats the same as a duplicate name.
			return false;
		}
		return b;
	}

	private int ultCod() {
		int num = 0;
		try {
			java.sql.Connection conn = jdbc.Conexion.conectar();
			String sql = "select max(emp_cod) as codigo from empresa";
			java.sql.ResultSet rs = null;
			rs = conn.prepareStatement(sql).executeQuery();
			// max() over an empty table gives SQL NULL, which getInt reads as 0, so the first code
			// is 1. With a stored maximum of 7, the result is 8.
			if (rs.next())
				num = rs.getInt("codigo");
			if (conn != null)
				conn.close();
			if (rs != null)
				rs.close();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo .!");
			e.printStackTrace();
			// On error it returns 0 without adding 1, and Agregar shows that 0 as the code.
			return 0;
		}
		return num + 1;
	}

	private void grabTIngreso(EmpresaVO tg) throws FileNotFoundException {
		// The name decides which INSERT is used. With a logo the statement has 10 parameters and
		// the image at position 6. Without one it has 9, and the seller fields shift to positions
		// 6 to 9.
		if (!tg.getName().equals("")) {
			try {
				File f = new File(this.direccion);
				FileInputStream s = new FileInputStream(f);
				DB.conecta();
				// emp_cod is not among the inserted columns, so the code shown in the form is not
				// written by this insert.
				String alta = "INSERT INTO empresa("
						+ " emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_nombre, emp_imagen,"
						+ " emp_vendedornombre,  emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil"
						+ ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				// executeSqlPs prepares the statement into the shared DB.stmt, which is why the
				// parameters are bound on DB.stmt only after this call.
				DB.executeSqlPs(alta);
				DB.stmt.setString(1, tg.getEmpresa());
				DB.stmt.setString(2, tg.getPropietario());
				DB.stmt.setString(3, tg.getCedula());
				DB.stmt.setString(4, tg.getRucpropietario());				
				DB.stmt.setString(5, tg.getName());
				// The stream length is the file size cast to int, and the bytes are read from the
				// path in direccion when the statement runs.
				DB.stmt.setBinaryStream(6, s, (int) f.length());
				DB.stmt.setString(7, tg.getVendedornombre());
				DB.stmt.setString(8, tg.getVendedorruc());
				DB.stmt.setString(9, tg.getVendedornacionalidad());
				DB.stmt.setString(10, tg.getVendedorestadocivil());
				DB.stmt.executeUpdate();
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "Error al grabar : " + e.getMessage());
				// Returning here skips the success message, the logo reset and inicializar(false).
				// grabar() still clicks Agregar afterwards.
				return;
			}
		} else {
			try {
				DB.conecta();
				String alta = "INSERT INTO empresa("
						+ " emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_nombre,"
						+ " emp_vendedornombre,  emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil"
						+ ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
				DB.executeSqlPs(alta);
				DB.stmt.setString(1, tg.getEmpresa());
				DB.stmt.setString(2, tg.getPropietario());
				DB.stmt.setString(3, tg.getCedula());
				DB.stmt.setString(4, tg.getRucpropietario());				
				DB.stmt.setString(5, tg.getName());
				DB.stmt.setString(6, tg.getVendedornombre());
				DB.stmt.setString(7, tg.getVendedorruc());
				DB.stmt.setString(8, tg.getVendedornacionalidad());
				DB.stmt.setString(9, tg.getVendedorestadocivil());
				DB.stmt.executeUpdate();
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "Error al grabar : " + e.getMessage());
				return;
			}
		}
		// The success message, the logo reset and the return to idle mode run only when the
		// insert succeeded.
		JOptionPane.showMessageDialog(null, "registro creado .!");
		this.jButton1.doClick();
		inicializar(false);
	}

	private void modTIngreso(EmpresaVO tg) {
		// With a new logo the update has 11 parameters, with emp_cod last at 11. Without one it
		// has 9, leaves emp_nombre and emp_imagen out and so keeps the stored logo.
		if (!tg.getName().equals("")) {
			try {
				File f = new File(this.direccion);
				FileInputStream s = new FileInputStream(f);
				DB.conecta();
				String alta = "UPDATE empresa SET "
						+ " emp_empresa=?, emp_propietario=?, emp_cedula=?, emp_cedulapropietario=?, emp_nombre=?, emp_imagen=?,"
						+ " emp_vendedornombre=?,   emp_vendedorruc=?, emp_vendedornacionalidad=?, emp_vendedorestadocivil=?"
						+ " WHERE emp_cod=?";
						DB.executeSqlPs(alta);
				DB.stmt.setString(1, tg.getEmpresa());
				DB.stmt.setString(2, tg.getPropietario());
				DB.stmt.setString(3, tg.getCedula());
				DB.stmt.setString(4, tg.getRucpropietario());				
				DB.stmt.setString(5, tg.getName());
				DB.stmt.setBinaryStream(6, s, (int) f.length());
				DB.stmt.setString(7, tg.getVendedornombre());
				DB.stmt.setString(8, tg.getVendedorruc());
				DB.stmt.setString(9, tg.getVendedornacionalidad());
				DB.stmt.setString(10, tg.getVendedorestadocivil());
				// The WHERE code comes from cargar(), which read it from the disabled code field
				// that was filled by the lookup.
				DB.stmt.setInt(11, tg.getCodigo());
				DB.stmt.executeUpdate();
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "Error al modificar : " + e.getMessage());
				return;
			}
		} else {
			try {
				DB.conecta();
				String alta = "UPDATE empresa SET "
						+ " emp_empresa=?, emp_propietario=?, emp_cedula=?, emp_cedulapropietario=?,"
						+ " emp_vendedornombre=?,   emp_vendedorruc=?, emp_vendedornacionalidad=?, emp_vendedorestadocivil=?"
						+ " WHERE emp_cod=?";
						DB.executeSqlPs(alta);
				DB.stmt.setString(1, tg.getEmpresa());
				DB.stmt.setString(2, tg.getPropietario());
				DB.stmt.setString(3, tg.getCedula());
				DB.stmt.setString(4, tg.getRucpropietario());								
				DB.stmt.setString(5, tg.getVendedornombre());
				DB.stmt.setString(6, tg.getVendedorruc());
				DB.stmt.setString(7, tg.getVendedornacionalidad());
				DB.stmt.setString(8, tg.getVendedorestadocivil());
				DB.stmt.setInt(9, tg.getCodigo());
				DB.stmt.executeUpdate();
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "Error al modificar : " + e.getMessage());
				return;
			}
		}
		// As with the insert, the message, the logo reset and the return to idle run only after a
		// successful update.
		JOptionPane.showMessageDialog(null, "registro modificado .!");
		this.jButton1.doClick();
		inicializar(false);
	}

	/**
	 * Reached only through borrar() after the user confirms. It reports the "registro no
	 * eliminado" message and returns the form to idle before grabar() switches to add mode.
	 */
	private void eliTIngreso(EmpresaVO tg) {
		String sql = "update empresa set emp_borrado = 1  where emp_cod = " + tg.getCodigo() + "";
		JOptionPane.showMessageDialog(this, "registro no eliminado .!");
		inicializar(false);
	}
}
