/*
 * Shows a dialog for rescinding a client's credit account on a vehicle sale. The operator enters a
 * cedula, or picks a client through the search dialog, and buscaCredito fills the table with that
 * client's credits. Clicking a row loads the vehicle chassis and preselects the operator. The
 * Actualizar button validates the chosen options and calls desistir, which runs inside one
 * CadConexion transaction: with argument 1 it records an approval request through
 * cargaraprobacion, and with 0 it runs confirmarOperacion, which writes the refund expense, marks
 * the credits and sale, returns the vehicle to stock and then prints. The fields cliente, usuario
 * and the table model carry state between these steps.
 */
package formularios;

import Controler.DAOAprobacion_desistir;
import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOResponsable;
import Controler.DAOVenta;
import Controler.DAOVentacred;

import Model.Aprobacion_desistirVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.ResponsableVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.RenderCuota;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

public class FormDesistir extends javax.swing.JDialog implements InterfaceClientes,InterfaceCobroCliente,InterfaceSeguridad,InterfaceCobrocred {

	private utGen ut = new utGen();
	/**
	 * Client whose credits are listed. The cedula Enter handler and buscaCliente set it, and
	 * inicio sets it back to null; buscaCredito does nothing unless it is non-null with a positive
	 * code.
	 */
	private ClienteVO cliente;
	/**
	 * Static, so each new FormDesistir replaces it in initComponents, and all instances share the
	 * button built by the last one.
	 */
	public static JButton btnBfactura;

	/**
	 * Backs tabla with the eight columns set in Tablas; other methods read columns 0, 1, 4, 5 and
	 * 7 by index, so any change to the column order must be made in those methods too.
	 */
	private TableModel modelo = new TableModel();
	private TableModel modelo2 = new TableModel();
	private RenderCuota render = new RenderCuota();

	/**
	 * Filled by buscaCredito with every credit of the current client, including the operation
	 * types that the loop skips.
	 */
	List<VentacredVO> listacred = null;
	List<VentacoutVO> listacuot = null;
	/**
	 * Evaluated as a field initializer, so the interest lookup runs each time the dialog is
	 * constructed, before the constructor body.
	 */
	InteresVO inte = DAOInteres.buscaInt();
	/**
	 * totaldeuda is reset at the start of buscaCredito and sums total credit minus down payment
	 * for each listed row.
	 */
	private double totalpagar, totaldeuda, totalinteres;
	/**
	 * Stays 0 until Login stores the logged-in user. It is written as the user on expense,
	 * approval and credit updates, and it controls the contract reprint button.
	 */
	private int usuario = 0;
	/**
	 * Loaded once per dialog; insertarGasto takes the expense deposit from it.
	 */
	private PanControlVO conf = DAOPanControl.busca();
	private int moneda = 0;

	public static String motivo = "";

	/**
	 * initComponents must run first, because Tablas and carResponsable use tabla and comboUsuario.
	 * carResponsable(0) leaves the placeholder operator selected.
	 */
	public FormDesistir(JDialog parent, boolean modal) {
		super(parent, modal);
		initComponents();

		Tablas();
		carResponsable(0);
	}

	/**
	 * Returns the trimmed det_codprod of the first ventadet row for the sale, or "" when no row
	 * exists or the query fails. It uses the static DB connection and always disconnects in
	 * finally.
	 */
	public static String mostrarChasis(int numero) {

		String volver = "";

		try {
			DB.conecta();
			String sql = "SELECT trim(det_codprod) as chasis FROM ventadet where det_nro = " + numero;
			DB.executeSQLQuery(sql);

			if (DB.resultset.next()) {
				volver = DB.resultset.getString("chasis");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}

		return volver;

	}

	/**
	 * Builds the form with absolute positions. The refund panel jPanel5 starts hidden and is shown
	 * only when DEVOLUCION is set to SI.
	 */
	private void initComponents() {

		jButton1 = new javax.swing.JButton();
		btnCancelar1 = new javax.swing.JButton();
		btnSalir1 = new javax.swing.JButton();
		btnActualizar = new javax.swing.JButton();
		jLabel34 = new javax.swing.JLabel();
		cbmDevolucion = new javax.swing.JComboBox();
		jPanel5 = new javax.swing.JPanel();
		label1 = new javax.swing.JLabel();
		label2 = new javax.swing.JLabel();
		jTextFieldMonto1 = new javax.swing.JTextField();
		cmbMoneda1 = new javax.swing.JComboBox();
		cmbTipoDeGasto = new javax.swing.JComboBox();
		label3 = new javax.swing.JLabel();
		jLabel36 = new javax.swing.JLabel();
		jLabel35 = new javax.swing.JLabel();
		txtChasis = new javax.swing.JTextField();
		jLabel28 = new javax.swing.JLabel();
		btnVercli = new javax.swing.JButton();
		txtCliNombre = new javax.swing.JTextField();
		btnBfactura = new javax.swing.JButton();
		jLabel29 = new javax.swing.JLabel();
		txtCodCliente = new javax.swing.JTextField();
		jScrollPane1 = new javax.swing.JScrollPane();
		tabla = new javax.swing.JTable();
		jScrollPane2 = new javax.swing.JScrollPane();
		txtMotivo = new javax.swing.JTextArea();
		jLabel37 = new javax.swing.JLabel();
		Btn_imp_contrato = new javax.swing.JButton();
		cmbpagare = new javax.swing.JComboBox<>();
		cmbrecuperado = new javax.swing.JComboBox<>();
		comboUsuario = new javax.swing.JComboBox<>();
		jLabel1 = new javax.swing.JLabel();

		jButton1.setText("jButton1");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		// Closing the window disposes only this dialog; only main adds a System.exit listener.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		btnCancelar1.setFont(new java.awt.Font("Arial", 1, 12));
		btnCancelar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
		btnCancelar1.setText("F8 Cancelar");
		btnCancelar1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		btnCancelar1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelar1ActionPerformed(evt);
			}
		});
		btnCancelar1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				btnCancelar1KeyPressed(evt);
			}
		});
		getContentPane().add(btnCancelar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 500, 180, 40));

		btnSalir1.setFont(new java.awt.Font("Arial", 1, 12));
		btnSalir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
		btnSalir1.setText("F11 Salir");
		btnSalir1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		btnSalir1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSalir1ActionPerformed(evt);
			}
		});
		btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				btnSalir1KeyPressed(evt);
			}
		});
		getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 500, 160, 40));

		btnActualizar.setFont(new java.awt.Font("Arial", 1, 12));
		btnActualizar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
		btnActualizar.setText("Actualizar");
		btnActualizar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		btnActualizar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnActualizarActionPerformed(evt);
			}
		});
		btnActualizar.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				btnActualizarKeyPressed(evt);
			}
		});
		getContentPane().add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 500, 160, 40));

		jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel34.setText("CHASIS DEL VEHICULO:");
		getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 160, 20));

		// Index 0 is NO and index 1 is SI. Other methods test getSelectedIndex() == 1 to mean a
		// refund is paid.
		cbmDevolucion.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "NO", "SI" }));
		cbmDevolucion.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				cbmDevolucionItemStateChanged(evt);
			}
		});
		cbmDevolucion.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				cbmDevolucionPropertyChange(evt);
			}
		});
		cbmDevolucion.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				cbmDevolucionKeyPressed(evt);
			}
		});
		getContentPane().add(cbmDevolucion, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 330, 130, -1));

		jPanel5.setBorder(
				new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
		jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		label1.setFont(new java.awt.Font("Tahoma", 1, 12));
		label1.setText("MONEDA CAJA:");
		jPanel5.add(label1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 150, 20));

		label2.setFont(new java.awt.Font("Tahoma", 1, 12));
		label2.setText("MONTO CAJA:");
		jPanel5.add(label2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 150, 20));

		jTextFieldMonto1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextFieldMonto1.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jTextFieldMonto1FocusGained(evt);
			}

			public void focusLost(java.awt.event.FocusEvent evt) {
				jTextFieldMonto1FocusLost(evt);
			}
		});
		jTextFieldMonto1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jTextFieldMonto1KeyPressed(evt);
			}

			public void keyReleased(java.awt.event.KeyEvent evt) {
				jTextFieldMonto1KeyReleased(evt);
			}

			public void keyTyped(java.awt.event.KeyEvent evt) {
				jTextFieldMonto1KeyTyped(evt);
			}
		});
		jPanel5.add(jTextFieldMonto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 150, -1));

		cmbMoneda1.setFont(new java.awt.Font("Tahoma", 0, 10));
		// Callers split each item on " - " and parse the leading number as the currency code. Text
		// after the dash keeps any extra leading space, so "2 -  DOLARES" yields " DOLARES".
		cmbMoneda1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANIES", "2 -  DOLARES", "3 -  REALES", "4 -  PESO ARG.", "5 - EURO" }));
		cmbMoneda1.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				cmbMoneda1ItemStateChanged(evt);
			}
		});
		cmbMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				cmbMoneda1KeyPressed(evt);
			}
		});
		jPanel5.add(cmbMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 150, -1));

		cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 10));
		cmbTipoDeGasto.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				cmbTipoDeGastoItemStateChanged(evt);
			}
		});
		cmbTipoDeGasto.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
				cmbTipoDeGastoFocusLost(evt);
			}
		});
		cmbTipoDeGasto.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmbTipoDeGastoActionPerformed(evt);
			}
		});
		cmbTipoDeGasto.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				cmbTipoDeGastoKeyPressed(evt);
			}
		});
		jPanel5.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, 280, 20));

		label3.setFont(new java.awt.Font("Tahoma", 1, 12));
		label3.setText("TIPO GASTO:");
		jPanel5.add(label3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 140, 20));

		getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 390, 520, 100));
		// Hidden until cbmDevolucionItemStateChanged sees SI.
		jPanel5.setVisible(false);

		jLabel36.setFont(new java.awt.Font("Tahoma", 1, 12));
		jLabel36.setText("DEVOLUCION:");
		getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, 160, 20));

		jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel35.setText("Y QUIEN REALIZO:");
		getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 290, 160, 20));

		getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 240, 210, -1));

		jLabel28.setFont(new java.awt.Font("Arial", 1, 14));
		jLabel28.setForeground(new java.awt.Color(0, 0, 153));
		jLabel28.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jLabel28.setText("Desistir de Cuenta");
		getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 820, 10));

		btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
		btnVercli.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/user.png"))); // NOI18N
		btnVercli.setText("F3 VER");
		btnVercli.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		btnVercli.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnVercliActionPerformed(evt);
			}
		});
		btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				btnVercliKeyPressed(evt);
			}
		});
		getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 50, 90, 28));

		txtCliNombre.setEditable(false);
		txtCliNombre.setPreferredSize(null);
		getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 50, 360, 28));

		btnBfactura.setFont(new java.awt.Font("Tahoma", 0, 10));
		btnBfactura.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
		btnBfactura.setText(" BUSCAR CUENTAS");
		btnBfactura.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		btnBfactura.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnBfacturaActionPerformed(evt);
			}
		});
		btnBfactura.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				btnBfacturaKeyPressed(evt);
			}
		});
		getContentPane().add(btnBfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, 150, 28));

		jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel29.setText("CEDULA  DEL CLIENTE");
		getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 140, 10));

		txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		// The initial "0" is rejected by the Enter handler's all-zeros check, so a search needs a
		// real cedula.
		txtCodCliente.setText("0");
		txtCodCliente.setPreferredSize(null);
		txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtCodClienteFocusGained(evt);
			}
		});
		txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtCodClienteKeyPressed(evt);
			}

			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtCodClienteKeyTyped(evt);
			}
		});
		getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 160, 28));

		// Placeholder model that Tablas replaces with modelo in the constructor.
		tabla.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		tabla.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				tablaMouseClicked(evt);
			}

			public void mousePressed(java.awt.event.MouseEvent evt) {
				tablaMousePressed(evt);
			}
		});
		tabla.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				tablaKeyPressed(evt);
			}
		});
		jScrollPane1.setViewportView(tabla);

		getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 790, 140));

		txtMotivo.setColumns(20);
		txtMotivo.setRows(2);
		txtMotivo.setTabSize(1);
		txtMotivo.setWrapStyleWord(true);
		jScrollPane2.setViewportView(txtMotivo);

		getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 270, 630, 50));

		jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel37.setText("MOTIVO DE LA RESCISIÓN");
		getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 160, 20));

		Btn_imp_contrato.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
		Btn_imp_contrato.setText("Imprimir Contrato");
		Btn_imp_contrato.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		Btn_imp_contrato.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Btn_imp_contratoActionPerformed(evt);
			}
		});
		getContentPane().add(Btn_imp_contrato, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 236, 140, 30));

		// Index 0 is a placeholder that desistir rejects. In confirmarOperacion, index 2 leaves
		// the product cost unchanged and any other index overwrites it with the computed dollar
		// amount. cargaraprobacion stores the raw index.
		cmbpagare.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE...", "SUMAR LA DEUDA DEL CLIENTE EN COSTO DEL VEHICULO", "NO SUMAR LA DEUDA DEL CLIENTE EN COSTO DEL VEHICULO" }));
		getContentPane().add(cmbpagare, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 330, 370, -1));

		// Index 0 is a placeholder that desistir rejects. Only index 1 resets the vehicle flags in
		// confirmarOperacion; cargaraprobacion stores the raw index.
		cmbrecuperado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE...", "MANDAR COMO RECUPERADO EL VEHICULO", "NO MANDAR COMO RECUPERADO EL VEHICULO" }));
		getContentPane().add(cmbrecuperado, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 360, 370, 20));
		// Filled by carResponsable with a "0 - SELECCIONA" placeholder followed by "id - name"
		// entries.
		getContentPane().add(comboUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 240, 180, -1));

		jLabel1.setText("OPERADOR");
		getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(394, 240, 70, 20));

		setSize(new java.awt.Dimension(840, 588));
		setLocationRelativeTo(null);
	}

	private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
		txtCodCliente.selectAll();
	}

	/**
	 * Rejects an empty text, or one whose trimmed value matches 0*. For example "000" and "   "
	 * are both rejected, since the trimmed blank is "" and 0* matches the empty string. On a
	 * match, inicio2 clears the table and the fields first, then the cedula and name are written
	 * back, so their order matters. doClick then loads the credits right away.
	 */
	private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (!txtCodCliente.getText().equals("") && !txtCodCliente.getText().trim().matches("0*")) {
				cliente = new ClienteVO();
				cliente.setCedula(txtCodCliente.getText());
				cliente = DAOCliente.buscarClienteReducido(cliente);
				if (cliente.getCodigo() > 0) {
					inicio2();
					txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
					txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
					txtCodCliente.setEnabled(false);
					btnBfactura.doClick();
				} else {
					txtCliNombre.setText("");
					JOptionPane.showMessageDialog(this, "Cliente no encontrado");
				}
			} else {
				JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
				txtCodCliente.setText("0");
				txtCliNombre.setText("");
			}

		}
		// Runs for every key, so F3 opens the client search from this field as well.
		botonGen(evt);
	}

	private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
		ut.Alfanumerico(evt);
	}

	/**
	 * buscaCliente later reads the chosen code from this buscacli, so that callback depends on
	 * this handler having created the dialog. setOrigen(1) tells the search dialog which form
	 * opened it.
	 */
	private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
		buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
		buscacli.setOrigen(1); // Origen de esta forma
		buscacli.show();
	}

	private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
		botonGen(evt);
	}

	private void btnBfacturaActionPerformed(java.awt.event.ActionEvent evt) {
		buscaCredito();
	}

	/**
	 * Reads the sale number from column 0 and the hidden mediator id from column 7 of the selected
	 * row. A positive sale number loads its chassis and preselects that operator. With no
	 * selection, getSelectedRow returns -1 and getValueAt throws; that exception, like any parse
	 * error, is swallowed and the fields stay unchanged.
	 */
	private void tablaMousePressed(java.awt.event.MouseEvent evt) {
		try {
			int numeroVenta = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
			int mediador = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 7).toString());
			if (numeroVenta > 0) {
				txtChasis.setText(mostrarChasis(numeroVenta));
				carResponsable(mediador);
			}else{
				txtChasis.setText("");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Enter on the search button acts like a click.
	 */
	private void btnBfacturaKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnBfactura.doClick();
		}
		botonGen(evt);
	}

	

	private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
		botonGen(evt);
	}

	private void formWindowOpened(java.awt.event.WindowEvent evt) {
		txtCodCliente.requestFocus();
	}

	private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
		
	}

	/**
	 * Resets the whole form, including the selected client.
	 */
	private void btnCancelar1ActionPerformed(java.awt.event.ActionEvent evt) {
		inicio();
	}

	private void btnCancelar1KeyPressed(java.awt.event.KeyEvent evt) {
		botonGen(evt);
	}

	private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {
		botonGen(evt);
	}

	/**
	 * Index 0 is the placeholder, so an operator must be chosen. The button always passes 1, which
	 * records an approval request and does not rescind directly.
	 */
	private void btnActualizarActionPerformed(java.awt.event.ActionEvent evt) {
		if (comboUsuario.getSelectedIndex() > 0) {
			desistir(1);
		} else {
			JOptionPane.showMessageDialog(null, "SELECCIONE OPERADOR!");
		}
	}

	/**
	 * Fills an Aprobacion_desistirVO from the form and inserts it on the caller's connection, so
	 * it is committed or rolled back with the transaction in desistir. Cashier, box, state and
	 * deletion flags start at 0. chasis, credito, venta, monto and moneda come from the selected
	 * table row.
	 */
	private void cargaraprobacion(Connection con, String chasis, int credito, int venta, double monto, String[] moneda) throws Exception {

		Aprobacion_desistirVO aprob = new Aprobacion_desistirVO();

		double devolucion = 0;
		// Read even when no refund is paid. The combo defaults to its first item, so apd_moneda is
		// then 1.
		String[] moneda2 = cmbMoneda1.getItemAt(cmbMoneda1.getSelectedIndex()).toString().split(" - ");

		// The refund amount is recorded only when DEVOLUCION is SI; otherwise apd_devolucion stays
		// 0.
		if (cbmDevolucion.getSelectedIndex() == 1) {
			// ut.cambNumero turns the masked text typed into the refund amount field back into a
			// double.
			devolucion = ut.cambNumero(jTextFieldMonto1.getText());
			CotizacionVO cotizacion = DAOCotizacion.consultar(con);
			double montodolar = 0;
			
			if(Integer.parseInt(moneda[0]) == 1){
				montodolar =  monto / cotizacion.getDolarventa();
			}else if (Integer.parseInt(moneda[0]) == 2){
				montodolar =  monto;
			}

			if (Integer.parseInt(moneda2[0]) == 1) {
				montodolar += ut.cambNumero(jTextFieldMonto1.getText()) / cotizacion.getDolarcompra();
			} else if (Integer.parseInt(moneda2[0]) == 2) {
				montodolar += ut.cambNumero(jTextFieldMonto1.getText());
			}
		}

		aprob.setApd_cliente(txtCodCliente.getText());
		aprob.setApd_devolucion(devolucion);
		aprob.setApd_caja(0);
		aprob.setApd_estado(0);
		aprob.setApd_usuario(usuario);
		aprob.setApd_cajero(0);
		aprob.setApd_pc(ut.nombrePC());
		// Falls back to type 1 when the combo is empty. The combo is only filled by carTipogasto
		// after SI is chosen.
		int t_gasto = 1;
		if (cmbTipoDeGasto.getItemCount() > 0) {
			String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
			t_gasto = Integer.parseInt(t[0]);
		}
		aprob.setApd_gasto(t_gasto);
		aprob.setApd_chasis(chasis);
		aprob.setApd_credito(credito);
		aprob.setApd_venta(venta);
		aprob.setApd_moneda(Integer.parseInt(moneda2[0]));
		// The operator id is the number before " - "; btnActualizar already ensured the
		// placeholder at index 0 is not selected.
		String[] operador = comboUsuario.getItemAt(comboUsuario.getSelectedIndex()).toString().split(" - ");
		int mediador = Integer.parseInt(operador[0]);
		aprob.setApd_operador(mediador);
		// Stores the combo indexes themselves (1 or 2), not their text.
		aprob.setApd_suma_costo(cmbpagare.getSelectedIndex());
		aprob.setApd_recuperado(cmbrecuperado.getSelectedIndex());
		aprob.setApd_borrado(0);
		aprob.setApd_motivo(txtMotivo.getText());
		aprob.setApd_fecha(ut.fechaActual());
		aprob.setApd_hora(ut.horaSistema());
		// The sale currency comes from table column 5; for example "2 - DOLAR" gives 2.
		aprob.setApd_moneda_venta(Integer.parseInt(moneda[0]));
		aprob.setApd_monto_venta(monto);
		DAOAprobacion_desistir.insert(con, aprob);
	}

	/**
	 * Checks in order that rows exist, a row is selected, a chassis is present, and both option
	 * combos are chosen, then asks for confirmation. Each failed check shows its own message,
	 * except that no selected row returns silently. The write runs on one CadConexion connection
	 * with autocommit off: commit after the chosen branch succeeds, rollback and show the error
	 * otherwise, and always close.
	 */
	private void desistir(int aprobacion) {
		if (modelo.getRowCount() > 0) {
			try {
				int r = tabla.getSelectedRow();
				if (r >= 0) {
					if (txtChasis.getText().trim().length() > 0) {
					    if(cmbpagare.getSelectedIndex() > 0){
					        if(cmbrecuperado.getSelectedIndex() > 0){
    						DialogoAviso dia = new DialogoAviso(this, true, "Desea confirmar operación?");
                            dia.show();
    						if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
    							boolean hecho = false;
    							// Credit number, sale number, balance and currency are taken from
    							// the selected row, not from the fields, so they must match the
    							// row loaded by buscaCredito.
    							int numeroCredito = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 1).toString());
    							String chasis = txtChasis.getText().trim();
    							int numeroVenta = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
    							// Column 4 holds the balance formatted by saldoDeuda; cambNumero
    							// parses it back to a number.
    							double monto = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 4).toString());
    
    							String[] moneda = tabla.getValueAt(tabla.getSelectedRow(), 5).toString().split(" - ");
    							String[] datos = null;
    
    							try {
    								CadConexion.conectar();
    								CadConexion.autocommit(false);
    
    								// 0 runs the full rescission and keeps the receipt data. Any
    								// other value only records the approval request.
    								if (aprobacion == 0) {
    									datos = confirmarOperacion(CadConexion.getConn(), chasis, numeroCredito, numeroVenta, monto, moneda);
    								} else {
    									cargaraprobacion(CadConexion.getConn(), chasis, numeroCredito, numeroVenta, monto, moneda);
    								}
    
    								// Commit happens only after every statement in the branch has
    								// succeeded; a throw anywhere before it rolls back all of
    								// them.
    								CadConexion.commit();
    								hecho = true;
    							} catch (Exception ex) {
    								CadConexion.rollback();
    								ex.printStackTrace();
    
    								JOptionPane.showMessageDialog(this, "<html>ERROR!<br>" + ex.getMessage() + "</html>");
    							} finally {
    								CadConexion.close();
    
    								// Messages and printing run only after a successful commit, so
    								// nothing is printed for rolled-back data.
    								if (hecho) {
    									Icon icono = new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"));
    									JOptionPane.showMessageDialog(null, "Guardado con Exito..!", "Mensaje", JOptionPane.INFORMATION_MESSAGE, icono);
    
    									if (aprobacion == 0) {
    										imprimir(datos, chasis, numeroCredito);
    										inicio();
    									} else {
    										// After an approval request the form is reset and the
    										// dialog closes.
    										inicio();
    										dispose();
    									}
    								}
    							}
    
    						}
					        }else{
					            JOptionPane.showMessageDialog(null, "SELECCIONE SI DESEA MANDAR COMO RECUPERADO EL VEHICULO!");
					        }
					    }else{
					       JOptionPane.showMessageDialog(null, "SELECCIONE SI DESEA SUMAR LA DEUDA DEL CLIENTE EN COSTO DEL VEHICULO!");
					    }	
					}else{
					    JOptionPane.showMessageDialog(null, "NO ESTA INGRESADO EL CHASIS!, NO VA A INGRESAR AL STOCK");
					}

				}
			} catch (Exception e) {
				txtChasis.setText("");
				JOptionPane.showMessageDialog(null, "Favor seleccionar la cuenta para continuar!!!");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sums gastos_vehiculo amounts for the chassis, matching it trimmed and case-insensitive and
	 * skipping deleted rows. Rows with currency 0 pass through ut.aCambio(monto, 1); the others
	 * are added as stored. On an error it returns whatever was summed up to that point.
	 */
	private double totalGasto(String chasis) {

		double total = 0;

		try {
			Connection conn = Conexion.conectar();
			String sql = "select gv_codigo,gv_moneda,gv_estado, to_char(gv_fecha, 'dd/MM/yyyy') as fecha, "
					+ " gv_detalle, gv_monto from gastos_vehiculo where trim(upper(gv_vehiculo)) = trim(upper(?))  and gv_borrado = 0";

			PreparedStatement ps = conn.prepareStatement(sql);
			ps.setString(1, chasis);
			ResultSet rs = ps.executeQuery();
			System.out.println(sql);

			while (rs.next()) {
				int moneda = rs.getInt("gv_moneda");

				if (moneda == 0) {
					total += ut.aCambio(rs.getDouble("gv_monto"), 1);
				} else {
					total += rs.getDouble("gv_monto");
				}
			}

			conn.close();
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return total;

	}

	/**
	 * Inserts the refund as an expense with the given code on the caller's connection, so it
	 * shares that transaction. It returns six strings for the receipt report: code, date,
	 * formatted amount, amount in words with the currency name, expense type text and a fixed
	 * concept.
	 */
	public String[] insertarGasto(Connection con, int codigo) throws Exception {

		GastoVO gasto = new GastoVO();
		gasto.setCodigo(codigo);
		gasto.setCaja(ut.nombrePC());
		gasto.setFecha(ut.fechaActual());

		gasto.setMonto(ut.cambNumero(jTextFieldMonto1.getText()));
		String[] moneda = cmbMoneda1.getItemAt(cmbMoneda1.getSelectedIndex()).toString().split(" - ");
		gasto.setMoneda(Integer.parseInt(moneda[0]));
		gasto.setUsuario(usuario);
		gasto.setFechacarga(ut.fechaActual());
		gasto.setMotivo("DEVOLUCION POR RESCISIÓN DE CONTRATO -- " + txtMotivo.getText());

		// The expense is charged to the deposit set in the control panel configuration loaded at
		// construction.
		gasto.setG_deposito(conf.getPc_deposito());
		int t_gasto = 1;
		if (cmbTipoDeGasto.getItemCount() > 0) {
			String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
			t_gasto = Integer.parseInt(t[0]);
		}
		gasto.setG_tipgasto(t_gasto);
		gasto.setValor(ut.cambNumero(jTextFieldMonto1.getText()));
		gasto.setIngresarencaja(1); // Si ya se ingresa el monto en la caja
									// general

		DAOGasto.alta(con, gasto);

		String[] datos = new String[6];

		datos[0] = gasto.getCodigo() + "";
		datos[1] = ut.fechaActual();
		datos[2] = ut.cambDecimal(ut.cambNumero(jTextFieldMonto1.getText()));
		NtoLetras n = new NtoLetras();
		// The amount is rounded by redondeoCompleto and parsed as a long before being written in
		// words, then the name after " - " is appended; for example "1 - GUARANIES" appends
		// "GUARANIES".
		datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(jTextFieldMonto1.getText()))))
				+ " " + moneda[1];
		datos[4] = cmbTipoDeGasto.getSelectedItem().toString();
		datos[5] = "DEVOLUCION POR RESCISIÓN DE CONTRATO PRIVADO";

		return datos;

	}

	private void btnActualizarKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_btnActualizarKeyPressed
	}// GEN-LAST:event_btnActualizarKeyPressed

	/**
	 * Reads the current selection, not the event type, so both the deselect and the select event
	 * of one change take the same branch. Choosing SI reloads the expense types each time, with
	 * type 16 preselected by carTipogasto.
	 */
	private void cbmDevolucionItemStateChanged(java.awt.event.ItemEvent evt) {// GEN-FIRST:event_cbmDevolucionItemStateChanged
		if (cbmDevolucion.getSelectedIndex() == 1) {
			jPanel5.setVisible(true);
			label1.setVisible(true);
			label2.setVisible(true);
			cmbMoneda1.setVisible(true);
			jTextFieldMonto1.setVisible(true);
			jTextFieldMonto1.setText(jTextFieldMonto1.getText());
			carTipogasto(0);
		} else {
			jPanel5.setVisible(false);
			label1.setVisible(false);
			label2.setVisible(false);
			cmbMoneda1.setVisible(false);
			jTextFieldMonto1.setVisible(false);
		}
	}// GEN-LAST:event_cbmDevolucionItemStateChanged

	/**
	 * Runs on any bound property change of the combo, not only on a selection. While SI is
	 * selected it also resets the refund currency to its first item.
	 */
	private void cbmDevolucionPropertyChange(
			java.beans.PropertyChangeEvent evt) {// GEN-FIRST:event_cbmDevolucionPropertyChange
		if (cbmDevolucion.getSelectedIndex() == 1) {
			label1.setVisible(true);
			label2.setVisible(true);
			cmbMoneda1.setVisible(true);
			jTextFieldMonto1.setVisible(true);
			cmbMoneda1.setSelectedIndex(0);
			jTextFieldMonto1.setText(jTextFieldMonto1.getText());
		} else {
			label1.setVisible(false);
			label2.setVisible(false);
			cmbMoneda1.setVisible(false);
			jTextFieldMonto1.setVisible(false);
		}
	}// GEN-LAST:event_cbmDevolucionPropertyChange

	/**
	 * Enter moves focus to the refund currency only when a refund is selected.
	 */
	private void cbmDevolucionKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cbmDevolucionKeyPressed
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (cbmDevolucion.getSelectedIndex() == 1) {
				cmbMoneda1.requestFocus();
			}
		}
		botonGen(evt);
	}// GEN-LAST:event_cbmDevolucionKeyPressed

	private void cmbMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {// GEN-FIRST:event_cmbMoneda1ItemStateChanged
	}// GEN-LAST:event_cmbMoneda1ItemStateChanged

	private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbMoneda1KeyPressed
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			jTextFieldMonto1.requestFocus();
		}
		botonGen(evt);
	}// GEN-LAST:event_cmbMoneda1KeyPressed

	private void jTextFieldMonto1FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_jTextFieldMonto1FocusGained
		jTextFieldMonto1.selectAll();
	}// GEN-LAST:event_jTextFieldMonto1FocusGained

	private void jTextFieldMonto1FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_jTextFieldMonto1FocusLost
	}// GEN-LAST:event_jTextFieldMonto1FocusLost

	private void jTextFieldMonto1KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_jTextFieldMonto1KeyPressed
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
		}
		botonGen(evt);
	}// GEN-LAST:event_jTextFieldMonto1KeyPressed

	/**
	 * Reformats the text on each key release with ut.mascaraDecimal, so the field always shows the
	 * masked form that cambNumero later parses.
	 */
	private void jTextFieldMonto1KeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_jTextFieldMonto1KeyReleased
		jTextFieldMonto1.setText(ut.mascaraDecimal(jTextFieldMonto1.getText()));
	}// GEN-LAST:event_jTextFieldMonto1KeyReleased

	/**
	 * ut.soloDecimales filters the typed character before it reaches the field.
	 */
	private void jTextFieldMonto1KeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_jTextFieldMonto1KeyTyped
		ut.soloDecimales(evt);
	}// GEN-LAST:event_jTextFieldMonto1KeyTyped

	private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {// GEN-FIRST:event_cmbTipoDeGastoItemStateChanged
	}// GEN-LAST:event_cmbTipoDeGastoItemStateChanged

	private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_cmbTipoDeGastoFocusLost
	}// GEN-LAST:event_cmbTipoDeGastoFocusLost

	private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_cmbTipoDeGastoActionPerformed
	}// GEN-LAST:event_cmbTipoDeGastoActionPerformed

	private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbTipoDeGastoKeyPressed
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
		}
		botonGen(evt);
	}// GEN-LAST:event_cmbTipoDeGastoKeyPressed

	/**
	 * Opens the contract print dialog without passing account data first.
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton1ActionPerformed
		FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this, true);
		dialog.show();
	}// GEN-LAST:event_jButton1ActionPerformed

	/**
	 * Reprints the contract for the selected row. The static FormImpDesistirCuenta.pasarDatos must
	 * be called before show so that the dialog has the cedula, chassis and credit; the balance
	 * from column 4 goes in through setSaldo.
	 */
	private void Btn_imp_contratoActionPerformed(java.awt.event.ActionEvent evt) {
		int r = tabla.getSelectedRow();
		if (r >= 0) {

			DialogoAviso diaA = new DialogoAviso(this, true, "Desea imprimir contrato?");
			diaA.show();
			if (diaA.getReturnStatus() == DialogoAviso.RET_OK) {
				FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this, true);

				int numeroCredito = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 1).toString());
				double saldo = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 4).toString());
				String chasis = txtChasis.getText().trim();

				FormImpDesistirCuenta.pasarDatos(txtCodCliente.getText(), chasis, numeroCredito);

				dialog.setSaldo(saldo);

				dialog.show();
			}
		} else {
			JOptionPane.showMessageDialog(null, "Favor seleccionar la cuenta para continuar!!!");
		}
	}

	/**
	 * The argument is overwritten with 16, so the item whose tg_codigo is 16 is always
	 * preselected. For example, codes 1, 5, 16 and 20 give index 2. When 16 is absent the first
	 * item is chosen. With no rows, setSelectedIndex(0) on the empty combo throws, and the catch
	 * shows the error message.
	 */
	private void carTipogasto(int codigo) {
		codigo = 16;
		cmbTipoDeGasto.removeAllItems();
		try {
			Connection con = Conexion.conectar();
			String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
			ResultSet rs = con.prepareStatement(sql).executeQuery();

			int index = 0;
			int i = 0;
			while (rs.next()) {
				cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
				if (codigo != 0) {
					if (codigo == rs.getInt("tg_codigo")) {
						index = i;
					}

				}
				i++;
			}
			cmbTipoDeGasto.setSelectedIndex(index);
			con.close();
			rs.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
			ex.printStackTrace();
		}
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Standalone launch with no parent dialog; closing the window ends the JVM.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				FormDesistir dialog = new FormDesistir(null, true);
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
	 * Callback from the client search dialog. It ignores its argument and reads the code from
	 * buscacli, then follows the same steps as the Enter handler in the cedula field.
	 */
	@Override
	public void buscaCliente(String codigo) {
		cliente = new ClienteVO();
		cliente.setCedula(buscacli.getCodigo());
		cliente = DAOCliente.buscarClienteReducido(cliente);
		if (cliente.getCodigo() > 0) {
			inicio2();
			txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
			txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
			txtCodCliente.setEnabled(false);
			btnBfactura.doClick();
		} else {
			txtCliNombre.setText("");
			JOptionPane.showMessageDialog(this, "Cliente no encontrado");
		}
	}

	/**
	 * Sets the column layout that other methods rely on by index. Column 7 ("M") holds the
	 * credit's mediator id and is hidden by utGen.ocultarColumna, so tablaMousePressed can still
	 * read it.
	 */
	private void Tablas() {
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setModel(modelo);
		String temp[] = new String[8];
		temp[0] = "NRO. VENTA";
		temp[1] = "NRO. CREDITO";
		temp[2] = "FECHA";
		temp[3] = "DETALLE VEHICULO";
		temp[4] = "SALDO CUENTA";
		temp[5] = "MONEDA";
		temp[6] = "CHASIS";
		temp[7] = "M";
		modelo.setDataVector(null, temp);
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(100);

		utGen.ocultarColumna(tabla, 7);

	}

	
	
	/**
	 * Reloads the table from the client's credits, skipping operation types 1, 7 and 8. For each
	 * credit, every sale detail line appends its product description and " - " to the vehicle
	 * text, and the chassis ends up as the last line's code. For example, lines A and B give "A -
	 * B - " with B's chassis. If no valid client is set, the table keeps its current rows.
	 */
	private void buscaCredito() {
		totaldeuda = 0;

		if (cliente != null && !txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {
			listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));

			for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
				modelo.removeRow(i);
			}
			listacuot = null;

			for (int i = 0; i < listacred.size(); i++) {
				VentacredVO cred = listacred.get(i);
				String articulos = "";
				String chasis = "";

				if (cred.getTipoperacion() != 7 && cred.getTipoperacion() != 8 && cred.getTipoperacion() != 1) {

					List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
					for (VentadetVO vendet : lis) {
						ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
						articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
						chasis = vendet.getProducto().getCodorigen();

					}

					String temp[] = new String[8];
					temp[0] = String.valueOf(cred.getNumventa());
					temp[1] = String.valueOf(cred.getCodigo());
					temp[2] = cred.getFecha();
					temp[3] = articulos;
					// saldoDeuda and monedaVentaDetalle each run their own query, so every listed
					// credit costs two extra round trips besides the detail and product lookups.
					temp[4] = saldoDeuda(cred.getCodigo());
					temp[5] = monedaVentaDetalle(cred.getNumventa());
					temp[6] = chasis;
					temp[7] = cred.getVenc_mediador() + "";
					modelo.addRow(temp);
					totaldeuda = totaldeuda + cred.getTotalcredit() - cred.getEntrega();

				}
			}

		}
	}

	/**
	 * Required by InterfaceCobroCliente; this dialog does nothing with payments.
	 */
	@Override
	public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total,
			double saldo, int numcuo, String cli, double interes, String fecha) {

	}

	/**
	 * Full reset. The field is disabled and then enabled again, so it ends up enabled and focused,
	 * ready for a new cedula.
	 */
	private void inicio() {
		cliente = null;

		listacred = null;
		listacuot = null;

		for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
			modelo.removeRow(i);
		}

		txtCliNombre.setText("");
		txtCodCliente.setText("");
		txtCodCliente.setEnabled(false);
		txtMotivo.setText("");
		txtChasis.setText("");
		jTextFieldMonto1.setText("");

		txtCodCliente.setEnabled(true);
		txtCodCliente.requestFocus();
	}

	/**
	 * Clears rows and fields but keeps cliente. Callers set cliente before calling it and write
	 * the cedula and name back afterwards.
	 */
	private void inicio2() {

		listacred = null;
		listacuot = null;

		for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
			modelo.removeRow(i);
		}

		for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
			modelo2.removeRow(i);
		}

		txtCliNombre.setText("");
		txtCodCliente.setText("");
		txtCodCliente.setEnabled(false);
	}

	/**
	 * Security callback. It stores the user id used by later writes and updates the visibility of
	 * the reprint button.
	 */
	@Override
	public void Login(int usuarios, boolean login, UsuarioVO usua) {

		usuario = usuarios;
		imprimir_contrato();

	}

	/**
	 * Callback used to refresh the credit list.
	 */
	@Override
	public void actualizaCred() {
		buscaCredito();
	}

	/**
	 * Shared key handler: F3 from any wired component opens the client search.
	 */
	private void botonGen(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F3) {
			btnVercli.doClick();
		}
	}

	/**
	 * Maps ven_moneda to a label in the format that callers split on " - ". Codes 1, 2 and 3 get
	 * their own labels. Any other value, including the 0 left when no row is found or the query
	 * fails, gives "4 - EURO". Callers convert only codes 1 and 2 to dollars.
	 */
	private String monedaVentaDetalle(int codigo) {
		int monedaFinal = 0;
		String volver = "";

		try {
			Connection con = Conexion.conectar();
			String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
			ResultSet rs = con.prepareStatement(sql).executeQuery();

			if (rs.next()) {
				monedaFinal = rs.getInt("ven_moneda");
			}

			rs.close();
			con.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (monedaFinal == 1) {
			volver = "1 - GUARANI";
		} else if (monedaFinal == 2) {
			volver = "2 - DOLAR";
		} else if (monedaFinal == 3) {
			volver = "3 - REAL";
		} else {
			volver = "4 - EURO";
		}

		return volver;
	}

	/**
	 * Balance is the sum of installment totals minus the sum of payments over non-deleted
	 * installments. For example, installments of 1000 and 1000 with payments of 1000 and 200 give
	 * 800. With no rows the SQL sum is NULL and getDouble returns 0. The result is formatted with
	 * cambDecimal for the table.
	 */
	private String saldoDeuda(int codigo) {

		double volver = 0;

		try {
			DB.conecta();
			String sql = "SELECT sum(vcta_totcuota) - sum(vcta_entrega) as saldo FROM vencuota where vcta_borrado = 0 and vcta_nrocredito =" + codigo;
			DB.executeSQLQuery(sql);

			if (DB.resultset.next()) {
				volver = DB.resultset.getDouble("saldo");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ut.cambDecimal(volver);
	}
	
	/**
	 * Returns the first monto in sumatoria_judiciales for the chassis, or 0 when there is none. It
	 * uses the caller's connection and does not close it.
	 */
	private double SaberMontoJudiciales(Connection con,String chasis) throws Exception{
	    double volver = 0;
	    
	    String sql = "select monto from sumatoria_judiciales where ju_chasis = ?";
	    PreparedStatement ps = con.prepareStatement(sql);
	    ps.setString(1, chasis);
	    ResultSet rs = ps.executeQuery();
	    
	    if(rs.next()){
	        volver = rs.getDouble("monto");
	    }
	    
	    rs.close();
	    ps.close();
	    
	    return volver;
	}

	/**
	 * Performs the full rescission on the caller's connection, so every statement commits or rolls
	 * back together in desistir. It returns the receipt data from insertarGasto, or null when no
	 * refund was paid.
	 */
	private String[] confirmarOperacion(Connection con, String chasis, Integer numeroCredito, Integer numeroVenta, Double monto, String[] moneda) throws Exception {

		String motivodesistir = txtMotivo.getText();
		String submotivodesistir = "";

		// The reason is split across two columns at 200 characters; a 250-character text puts the
		// first 200 in venc_anulacion and the last 50 in venc_anulacion_siguiente.
		if (motivodesistir.length() > 200) {
			submotivodesistir = motivodesistir.substring(200);
			motivodesistir = motivodesistir.substring(0, 200);
		}
		String[] operador = comboUsuario.getItemAt(comboUsuario.getSelectedIndex()).toString().split(" - ");
		int mediador = Integer.parseInt(operador[0]);

		PreparedStatement ps = null;
		String[] datos = null;
		// montodolar builds the new vehicle cost in dollars. It starts from the sale balance:
		// guaraní balances are divided by the selling rate, dollar balances are taken as is, and
		// other currencies start from 0. For example, 7,000,000 at 7000 gives 1000, plus judicial
		// 500 gives 1500, plus a refund of 1,400,000 guaraníes at a buying rate of 7000 gives
		// 1700.
		CotizacionVO cotizacion = DAOCotizacion.consultar(con);
		double montodolar = 0;
		
		if(Integer.parseInt(moneda[0]) == 1){
			montodolar =  monto / cotizacion.getDolarventa();
		}else if (Integer.parseInt(moneda[0]) == 2){
			montodolar =  monto;
		}
		
		double montojudiciales = SaberMontoJudiciales(con,chasis);
		
		montodolar += montojudiciales;

		int codigogasto = 0;
		String plata = "";

		if (cbmDevolucion.getSelectedIndex() == 1) {
			// The expense code is the last code plus one, read inside the same transaction. The
			// same code is then stored on the credit as venc_codgastorecision.
			codigogasto = DAOGasto.ultimoCod(con) + 1;

			datos = insertarGasto(con, codigogasto);

			String[] moneda2 = cmbMoneda1.getItemAt(cmbMoneda1.getSelectedIndex()).toString().split(" - ");

			if (Integer.parseInt(moneda2[0]) == 1) {
				montodolar += ut.cambNumero(jTextFieldMonto1.getText()) / cotizacion.getDolarcompra();
			} else if (Integer.parseInt(moneda2[0]) == 2) {
				montodolar += ut.cambNumero(jTextFieldMonto1.getText());
			}

			String desistir = "INSERT INTO devoluciondesistir( ded_cedula, ded_chasis, ded_monto, ded_moneda, ded_fecha, ded_credito) "
					+ " VALUES (?, ?, ?,  ?, ?,  ?)";
			ps = con.prepareStatement(desistir);
			ps.setString(1, txtCodCliente.getText());
			ps.setString(2, chasis);
			ps.setDouble(3, ut.cambNumero(jTextFieldMonto1.getText()));
			ps.setInt(4, Integer.parseInt(moneda2[0]));
			ps.setString(5, ut.fechaActual());
			ps.setInt(6, numeroCredito);
			ps.executeUpdate();
			ps.close();

			// Describes the refund in the text appended to the product's history below.
			plata = " - DEVOLUCION DINERO: " + jTextFieldMonto1.getText() + " " + moneda2[1].trim() + " ";

		} else {
			plata = " - SIN DEVOLUCION DE DINERO ";
		}
		
		/* Desistir también los créditos judiciales del mismo chasis */
		if(montojudiciales > 0){
		    String bloq = "UPDATE ventacre SET venc_usuariodesistir =  ?, venc_borrado = 1,  venc_anulacion =  ?,"
                    + "venc_anulacion_siguiente= ?, venc_fechadesistir =  ?, venc_codgastorecision= ?, venc_cotidesistir = ?,venc_desistir_operador=? where venc_chasisjudiciales =  ?";

                    ps = con.prepareStatement(bloq);
                    ps.setInt(1, usuario);
                    ps.setString(2, motivodesistir);
                    ps.setString(3, submotivodesistir);
                    ps.setString(4, ut.fechaActual());
                    ps.setInt(5, codigogasto);
                    ps.setDouble(6, cotizacion.getDolarventa());
                    ps.setInt(7, mediador);
                    ps.setString(8, chasis);
                    ps.executeUpdate();
                    ps.close();   
		    
		}

		String blo = "UPDATE ventacre SET venc_usuariodesistir =?, venc_cancelado=3,  venc_anulacion =?,venc_anulacion_siguiente=?, venc_fechadesistir = ?,"
				+ " venc_codgastorecision=?, venc_cotidesistir = ?,venc_desistir_operador=? where venc_nro=? ";

		ps = con.prepareStatement(blo);
		ps.setInt(1, usuario);
		ps.setString(2, motivodesistir);
		ps.setString(3, submotivodesistir);
		ps.setString(4, ut.fechaActual());
		ps.setInt(5, codigogasto);
		ps.setDouble(6, cotizacion.getDolarventa());
		ps.setInt(7, mediador);
		ps.setInt(8, numeroCredito);
		ps.executeUpdate();
		ps.close();

		// Marks the sale as rescinded only when it has a positive sale number.
		if (numeroVenta > 0) {
			String sqlepventa = "UPDATE ventacab SET ven_desistioya=1 WHERE ven_nro=?";
			ps = con.prepareStatement(sqlepventa);
			ps.setInt(1, numeroVenta);
			ps.executeUpdate();
			ps.close();
		}

		String detalledesistio = "FECHA: " + ut.fechaActual() + " - CLIENTE: " + txtCodCliente.getText().trim() + " "
				 + txtCliNombre.getText().trim() + plata + "";

		String fechaStock = ut.fechaActual() + " " + ut.horaSistema();

		
		// Index 2 appends to the history and stamps the stock date only. Any other index
		// overwrites pro_coststo and pro_totalcompra with montodolar; desistir has already ruled
		// out index 0.
		if(cmbpagare.getSelectedIndex() == 2){
			String updateProd = "UPDATE productos SET  pro_fechastock=?,pro_detalledesistio = pro_detalledesistio || ? where pro_codori=?";
			ps = con.prepareStatement(updateProd);
			ps.setString(1, fechaStock);
			ps.setString(2, detalledesistio);
			ps.setString(3, chasis);
			ps.executeUpdate();
			ps.close();
		}else {
			String updateProd = "UPDATE productos SET  pro_fechastock=?,pro_detalledesistio = pro_detalledesistio || ?, pro_coststo=?, pro_totalcompra=? where pro_codori=?";
			ps = con.prepareStatement(updateProd);
			ps.setString(1, fechaStock);
			ps.setString(2, detalledesistio);
			ps.setDouble(3, montodolar);
			ps.setDouble(4, montodolar);
			ps.setString(5, chasis);
			ps.executeUpdate();
			ps.close();
		}
		
		// Only the index 1 option resets ve_conuso, ve_recuperado and ve_recienimportado for the
		// chassis.
		if (cmbrecuperado.getSelectedIndex() == 1)
		{
		    String sql = "UPDATE vehiculo SET ve_conuso=0, ve_recuperado = 0, ve_recienimportado=2  where ve_detprod=?";
		    ps = con.prepareStatement(sql);
		    ps.setString(1, chasis);
		    ps.executeUpdate();
            ps.close();
		    
		    
		}
		
		// Returns the vehicle to stock with quantity 1 and clears its deletion flag, whatever
		// options were chosen.
		String sql = "UPDATE depstock SET sto_cantidad=1, sto_borrado=0 WHERE sto_codprod = ?";
		ps = con.prepareStatement(sql);
		ps.setString(1, chasis);
		ps.executeUpdate();
		ps.close();
		
		// Marks every expense of the vehicle with gv_tipo 2, matching the chassis exactly as
		// stored.
		String sqlGasto = "update gastos_vehiculo set gv_tipo = 2 where gv_vehiculo = ?";
		ps = con.prepareStatement(sqlGasto);
		ps.setString(1, chasis);
		ps.executeUpdate();
		ps.close();
		
		
		return datos;

	}
	
	/**
	 * Runs after commit. It prints the refund receipt only when datos is not null, meaning a
	 * refund was paid, then offers to print the contract through the same pasarDatos-then-show
	 * sequence.
	 */
	private void imprimir(String[] datos, String chasis, Integer numeroCredito){
	    if(datos != null){
            ReportRecAdelanto r = new ReportRecAdelanto();
            r.runReportGastos(datos);
        }
	    
        DialogoAviso diaA = new DialogoAviso(this, true, "Desea imprimir contrato?");
        diaA.show();
        if (diaA.getReturnStatus() == DialogoAviso.RET_OK) {
            FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this, true);

            FormImpDesistirCuenta.pasarDatos(txtCodCliente.getText(), chasis, numeroCredito);

            dialog.show();
        }
        
	} 
	
	/**
	 * Shows the reprint button only when usuario equals 1989. Since it runs from Login, the button
	 * keeps its initial visibility until a login arrives.
	 */
	public void imprimir_contrato() {
		System.out.println("Usuario imprimir" + usuario);
		if (usuario == 1989) {
			Btn_imp_contrato.setVisible(true);
		} else {
			Btn_imp_contrato.setVisible(false);
		}
	}
	
	/**
	 * The placeholder takes index 0, so list position i becomes combo index i+1; for example, a
	 * matching id in the third entry (i=2) selects index 3. An id with no match, including 0,
	 * selects the placeholder. If several entries share the id, the last one wins.
	 */
	public void carResponsable(int codigo) {
		comboUsuario.removeAllItems();
		// Agrego un item para que no traiga ninguno
		comboUsuario.addItem("0" + " - " + "SELECCIONA");

		List<ResponsableVO> lista = DAOResponsable.listarMediador();
		int mostrar = -1;

		for (int i = 0; i < lista.size(); i++) {
			ResponsableVO c = lista.get(i);
			if (codigo == c.getId()) {
				mostrar = i;
			}
			comboUsuario.addItem((c.getId() + " - " + c.getNombre()));

		}
		if (mostrar >= 0) {
			comboUsuario.setSelectedIndex(mostrar + 1);
		} else {
			comboUsuario.setSelectedIndex(0);
		}
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton Btn_imp_contrato;
	private javax.swing.JButton btnActualizar;
	private javax.swing.JButton btnCancelar1;
	private javax.swing.JButton btnSalir1;
	private javax.swing.JButton btnVercli;
	private javax.swing.JComboBox cbmDevolucion;
	private javax.swing.JComboBox cmbMoneda1;
	private javax.swing.JComboBox cmbTipoDeGasto;
	private javax.swing.JComboBox<String> cmbpagare;
	private javax.swing.JComboBox<String> cmbrecuperado;
	private javax.swing.JComboBox<String> comboUsuario;
	private javax.swing.JButton jButton1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel28;
	private javax.swing.JLabel jLabel29;
	private javax.swing.JLabel jLabel34;
	private javax.swing.JLabel jLabel35;
	private javax.swing.JLabel jLabel36;
	private javax.swing.JLabel jLabel37;
	private javax.swing.JPanel jPanel5;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JTextField jTextFieldMonto1;
	private javax.swing.JLabel label1;
	private javax.swing.JLabel label2;
	private javax.swing.JLabel label3;
	private javax.swing.JTable tabla;
	private javax.swing.JTextField txtChasis;
	private javax.swing.JTextField txtCliNombre;
	private javax.swing.JTextField txtCodCliente;
	private javax.swing.JTextArea txtMotivo;
	/**
	 * Created in btnVercliActionPerformed and read back in buscaCliente.
	 */
	private DlgBuscadorCiente buscacli;
	// End of variables declaration//GEN-END:variables

}
