package formularios.Liquidacion;

import Controler.DAOBorrarliquidacion;
import Controler.DAODeposito;
import Controler.DAOInteres;
import Controler.DAOLiquidaciones;
import Controler.DAOParametro;

import Model.BorrarliquidacionVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.LiquidacionVO;
import Model.PagoventaVO;
import Model.ParametroVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FormConempleadoLiq;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Implements InterfaceSeguridad only through Login, which stores the user number in usuarios,
 * while annulment records take the separate static usuario field.
 */
public class FormListadoliquidacion extends JDialog implements InterfaceSeguridad {

	/**
	 * DECLARACIONES
	 */
	private static ParametroVO para = DAOParametro.busca();
	private JButton btnAnular;
	/**
	 * Public and static so the static pasarCodigo can click it; a click runs carLiquidaciones with
	 * the current filters.
	 */
	public static JButton btnBuscar;
	private JButton btnImprimir;
	private JButton btnImprimir1;
	private JButton btnSalir;
	private JCheckBox chkempleado;
	private JComboBox<String> cmbDeposito;
	private JButton jButton1;
	private JLabel jLabel1;
	private JLabel jLabel18;
	private JLabel jLabel19;
	private JLabel jLabel47;
	private JLabel jLabel48;
	private JLabel jLabelCANTIDAD;
	private JPanel jPanel1;
	private JScrollPane jScrollPane;
	private JLabel lblListado;
	/**
	 * Static so the static tabPopular and ocultar_columna can reach it; it is assigned in
	 * initComponents, so it must exist before they run, and each new dialog replaces the
	 * reference.
	 */
	private static JTable taba_listado;
	/**
	 * Masked to ##/##/####; carLiquidaciones reads its text as dd/MM/yyyy after keeping only
	 * digits and slashes.
	 */
	private JFormattedTextField txtDesde;
	private JFormattedTextField txtHasta;
	/**
	 * Disabled display of the sum of saldos whose moneda is 1; txtTotalUS holds the sum for every
	 * other moneda value.
	 */
	private JTextField txtTotalGs;
	private JTextField txtTotalUS;
	/**
	 * Disabled field showing how many rows the last search loaded.
	 */
	private JTextField txtcanidad;
	/**
	 * Employee code that is used only while chkempleado is ticked; public static so pasarCodigo
	 * can fill it.
	 */
	public static JTextField txtcod;

	/**
	 * CONSTRUCTOR, GETER Y SETER
	 */
	public ParametroVO getPara() {
		// para is static and is loaded once by DAOParametro.busca when the class initialises, so
		// every dialog instance returns the same object.
		return para;
	}

	public void setPara(ParametroVO para) {
		// Assigns the static field, so the new value applies to all instances, including the
		// single-settlement print in btnImprimirActionPerformed.
		FormListadoliquidacion.para = para;
	}

	public FormListadoliquidacion(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		tabPopular();
		inicializar();
		addItemDeposito(0);
	}

	/**
	 * INICIA LOS COMPONENTES VISUALES
	 */
	private void initComponents() {
		// Creates and wires every widget, then lays them out with GroupLayout; the table gets a
		// four-column placeholder model here that tabPopular replaces right after the constructor
		// calls it.
		jPanel1 = new JPanel();
		btnAnular = new JButton();
		btnImprimir = new JButton();
		btnSalir = new JButton();
		jLabelCANTIDAD = new JLabel();
		jScrollPane = new JScrollPane();
		taba_listado = new JTable();
		lblListado = new JLabel();
		chkempleado = new JCheckBox();
		btnBuscar = new JButton();
		txtcod = new JTextField();
		jLabel47 = new JLabel();
		txtTotalGs = new JTextField();
		jLabel48 = new JLabel();
		txtTotalUS = new JTextField();
		try {
			// MaskFormatter's constructor declares ParseException, hence the try; the mask admits
			// a digit only in each # position, so a complete entry is ten characters in dd/mm/yyyy
			// shape.
			MaskFormatter mascar = new MaskFormatter("##/##/####");
			txtDesde = new JFormattedTextField(mascar);
			jLabel18 = new JLabel();
			txtHasta = new JFormattedTextField(new MaskFormatter("##/##/####"));
			jLabel19 = new JLabel();
			jButton1 = new JButton();
			jLabel1 = new JLabel();
			cmbDeposito = new JComboBox<>();
			txtcanidad = new JTextField();
			btnImprimir1 = new JButton();

			// Closing only disposes this dialog; the process ends on close only when main adds its
			// own listener.
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowOpened(java.awt.event.WindowEvent evt) {
					formWindowOpened(evt);
				}
			});

			jPanel1.setBackground(new java.awt.Color(255, 255, 255));

			btnAnular.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
			btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
			btnAnular.setText("ANULAR");
			btnAnular.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
			btnAnular.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnAnularActionPerformed(evt);
				}
			});

			btnImprimir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
			btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_printer.png"))); // NOI18N
			btnImprimir.setText("IMPRIMIR");
			btnImprimir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
			btnImprimir.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnImprimirActionPerformed(evt);
				}
			});

			btnSalir.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
			btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
			btnSalir.setText("SALIR");
			btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
			btnSalir.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnSalirActionPerformed(evt);
				}
			});

			jLabelCANTIDAD.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
			jLabelCANTIDAD.setText("CANTIDAD:");

			taba_listado.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
			// Placeholder model with four read-only columns; it is discarded when tabPopular
			// installs modelo2 during construction.
			taba_listado.setModel(
					new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null },
							{ null, null, null, null }, { null, null, null, null }, { null, null, null, null } },
							new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }) {
						boolean[] canEdit = new boolean[] { false, false, false, false };

						public boolean isCellEditable(int rowIndex, int columnIndex) {
							return canEdit[columnIndex];
						}
					});
			taba_listado.getTableHeader().setReorderingAllowed(false);
			taba_listado.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent evt) {
					taba_listadoMouseClicked(evt);
				}

				public void mouseEntered(java.awt.event.MouseEvent evt) {
					taba_listadoMouseEntered(evt);
				}
			});
			taba_listado.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					taba_listadoKeyPressed(evt);
				}
			});
			jScrollPane.setViewportView(taba_listado);
			// These non-resizable settings apply to the placeholder columns only; when tabPopular
			// sets a new model, JTable rebuilds its column model from that model by default.
			if (taba_listado.getColumnModel().getColumnCount() > 0) {
				taba_listado.getColumnModel().getColumn(0).setResizable(false);
				taba_listado.getColumnModel().getColumn(1).setResizable(false);
				taba_listado.getColumnModel().getColumn(2).setResizable(false);
				taba_listado.getColumnModel().getColumn(3).setResizable(false);
			}

			lblListado.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
			lblListado.setForeground(new java.awt.Color(0, 0, 153));
			lblListado.setHorizontalAlignment(SwingConstants.CENTER);
			lblListado.setText("LISTA LIQUIDACIONES");

			chkempleado.setBackground(new java.awt.Color(204, 204, 204));
			chkempleado.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
			chkempleado.setText("FUNCIONARIO");
			chkempleado.setOpaque(false);
			chkempleado.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					chkempleadoActionPerformed(evt);
				}
			});

			btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
			btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
			btnBuscar.setText("BUSCAR");
			btnBuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
			btnBuscar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnBuscarActionPerformed(evt);
				}
			});

			txtcod.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N

			jLabel47.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
			jLabel47.setText("TOTAL GS:");

			txtTotalGs.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
			txtTotalGs.setHorizontalAlignment(SwingConstants.RIGHT);
			txtTotalGs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
			txtTotalGs.setEnabled(false);

			jLabel48.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
			jLabel48.setText("TOTAL USD:");

			txtTotalUS.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
			txtTotalUS.setHorizontalAlignment(SwingConstants.RIGHT);
			txtTotalUS.setDisabledTextColor(new java.awt.Color(0, 0, 0));
			txtTotalUS.setEnabled(false);
		} catch (Exception e) {
		}

		// These listeners go on fields created inside the try above, so they depend on that block
		// having reached those assignments.
		txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtDesdeKeyPressed(evt);
			}
		});

		jLabel18.setText("DESDE:");

		txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtHastaKeyPressed(evt);
			}
		});

		jLabel19.setText("HASTA:");

		jButton1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
		jButton1.setText("BUCAR");
		jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		jLabel1.setText("EMPRESA:");

		txtcanidad.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		txtcanidad.setHorizontalAlignment(SwingConstants.RIGHT);
		txtcanidad.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		txtcanidad.setEnabled(false);

		btnImprimir1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
		btnImprimir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_reporte.png"))); // NOI18N
		btnImprimir1.setText("LISTADO");
		btnImprimir1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
		btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnImprimir1ActionPerformed(evt);
			}
		});

		// Horizontal layout: the title, a filter row with the dates, the company combo and BUSCAR,
		// the checkbox, code field and lookup button beneath, then the table, the totals line and
		// the right-aligned action buttons.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addGap(10, 10, 10)
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup().addComponent(jScrollPane)
										.addContainerGap())
								.addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
										.addComponent(lblListado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
								.addGap(10, 10, 10))
								.addGroup(jPanel1Layout.createSequentialGroup()
										.addGap(12, 12, 12)
										.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
												.addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabel18)
												.addPreferredGap(ComponentPlacement.UNRELATED)
														.addComponent(txtDesde, GroupLayout.PREFERRED_SIZE, 126,
																GroupLayout.PREFERRED_SIZE)
														.addGap(12, 12, 12).addComponent(jLabel19))
						.addGroup(jPanel1Layout.createSequentialGroup().addComponent(chkempleado).addPreferredGap(
								ComponentPlacement.RELATED).addComponent(txtcod)))
										.addPreferredGap(ComponentPlacement.UNRELATED)
										.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false).addComponent(jButton1, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE).addComponent(txtHasta))
										.addGap(18, 18, 18)
										.addComponent(jLabel1).addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(cmbDeposito,
												GroupLayout.PREFERRED_SIZE, 327, GroupLayout.PREFERRED_SIZE)
				.addGap(32, 32, 32).addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 128,
						GroupLayout.PREFERRED_SIZE)
						.addContainerGap(61, Short.MAX_VALUE))))
				.addGroup(Alignment.TRAILING,
						jPanel1Layout.createSequentialGroup().addContainerGap()
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
										.addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
						.addGap(0, 0, Short.MAX_VALUE).addComponent(btnImprimir1, GroupLayout.PREFERRED_SIZE,
								123, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(btnImprimir, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(btnAnular, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
								.addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
											.addComponent(jLabelCANTIDAD)
											.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(txtcanidad, GroupLayout.PREFERRED_SIZE,
														190, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(jLabel48, GroupLayout.PREFERRED_SIZE, 70,
										GroupLayout.PREFERRED_SIZE)
										.addGap(10, 10, 10)
										.addComponent(txtTotalUS, GroupLayout.PREFERRED_SIZE, 190,
							GroupLayout.PREFERRED_SIZE)
									.addGap(17, 17, 17).addComponent(jLabel47)))
								.addGap(9, 9, 9)
						.addComponent(txtTotalGs, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
								.addGap(41, 41, 41)));
		// Vertical sizes follow the same order: a 20 px title, 24 px filter row, 45 px BUSCAR, a
		// table that starts at 349 px and takes any spare height, 30 px totals and 42 px buttons.
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addGap(10, 10, 10)
						.addComponent(lblListado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup()
										.addGap(12, 12, 12)
										.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
												.addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
														.addComponent(txtDesde, GroupLayout.PREFERRED_SIZE, 24,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(txtHasta, GroupLayout.PREFERRED_SIZE, 24,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 24,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 24,
																GroupLayout.PREFERRED_SIZE)
												.addComponent(cmbDeposito, GroupLayout.PREFERRED_SIZE, 24,
														GroupLayout.PREFERRED_SIZE))
												.addComponent(jLabel18, Alignment.TRAILING,GroupLayout.PREFERRED_SIZE, 24,GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.UNRELATED)
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
								.addComponent(chkempleado, GroupLayout.PREFERRED_SIZE, 25,GroupLayout.PREFERRED_SIZE)
								.addComponent(txtcod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addComponent(jButton1)))
						.addGroup(jPanel1Layout.createSequentialGroup()
								.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 45,GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
						.addGap(18, 18, 18)
				.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
				.addComponent(jLabel47, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
				.addComponent(txtTotalGs).addComponent(jLabel48, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(txtTotalUS)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
										.addComponent(jLabelCANTIDAD, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
								.addComponent(txtcanidad, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
						.addGap(18, 18, 18)
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
										.addComponent(btnImprimir, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
										.addComponent(btnImprimir1, GroupLayout.PREFERRED_SIZE, 42,GroupLayout.PREFERRED_SIZE))
								.addGroup(Alignment.TRAILING, jPanel1Layout.createParallelGroup(Alignment.LEADING,false)
										.addComponent(btnSalir, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(btnAnular, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
						.addContainerGap()));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jPanel1,
						javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jPanel1,
						javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// Fixed starting size of 1038 by 619; setLocationRelativeTo(null) then centres the dialog
		// on the screen.
		setSize(new java.awt.Dimension(1038, 619));
		setLocationRelativeTo(null);
	}

	private void formWindowOpened(java.awt.event.WindowEvent evt) {

	}

	private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	private void taba_listadoMouseClicked(java.awt.event.MouseEvent evt) {
		// Acts only on a double click while the table has rows; column 0 holds the settlement
		// number as a String because carLiquidaciones adds String arrays, so the cast matches.
		if ((evt.getClickCount() == 2) && (taba_listado.getRowCount() > 0)) {
			try {
				Integer liq = Integer
						.parseInt((String) taba_listado.getValueAt(taba_listado.getSelectedRow(), 0));
				// Opens the debt detail modally for that number; if parsing or opening throws, the
				// catch leaves the listing as it was.
				FormDetalleDeuda dialog = new FormDetalleDeuda(this, true);
				dialog.buscar(liq);
				dialog.show();
			} catch (Exception e) {
			}
		}
	}

	private void taba_listadoMouseEntered(java.awt.event.MouseEvent evt) {
	}

	private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
		carLiquidaciones();
	}

	private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
		// Needs a selected row; the confirmation dialog blocks until the user answers, and only
		// RET_OK goes on to annul.
		if (taba_listado.getRowCount() > 0 && taba_listado.getSelectedRow() > -1) {
			DialogoAviso avi = new DialogoAviso(this, true, "Desea anular la liquidación?");
			avi.show();
			if (avi.getReturnStatus() == DialogoAviso.RET_OK) {
				String cod = taba_listado.getValueAt(taba_listado.getSelectedRow(), 0).toString().trim();
				// The annulment record carries the settlement number from column 0, the flag 1,
				// the current date, time and machine name from ut, and the static usuario.
				BorrarliquidacionVO borrarliquidacion = new BorrarliquidacionVO();
				borrarliquidacion.setCodigoliquidacion(Integer.parseInt(cod));
				borrarliquidacion.setBorrado(1);
				borrarliquidacion.setFecha(ut.fechaActual());
				borrarliquidacion.setHora(ut.getHora());
				borrarliquidacion.setMaquina(ut.nombrePC());
				borrarliquidacion.setUsuario(usuario);
				// The follow-up calls run in the order listed, each with the same record, and only
				// when insert returns true; the listing is then reloaded with the current filters.
				if (DAOBorrarliquidacion.insert(borrarliquidacion)) {
					DAOBorrarliquidacion.adelanto(borrarliquidacion);
					DAOBorrarliquidacion.descuentos(borrarliquidacion);
					DAOBorrarliquidacion.deuinicial(borrarliquidacion);
					DAOBorrarliquidacion.gasto(borrarliquidacion);
					DAOBorrarliquidacion.ingresoegreso(borrarliquidacion);
					DAOBorrarliquidacion.liquidacion_empleado(borrarliquidacion);
					DAOBorrarliquidacion.pagocomision(borrarliquidacion);
					DAOBorrarliquidacion.presupuesto_venta(borrarliquidacion);
					DAOBorrarliquidacion.ventacre(borrarliquidacion);
					DAOBorrarliquidacion.liquidacion_detalle_deuda(borrarliquidacion);
					JOptionPane.showMessageDialog(null, "SE ANULO CON EXITO!");
					carLiquidaciones();
				}
			}
		}
	}

	public static void pasarCodigo(int codigo) {
		// Static entry point: it stores the code and clicks BUSCAR on whichever dialog last
		// assigned the static button; the code filters the query only if FUNCIONARIO is ticked on
		// that dialog.
		txtcod.setText(codigo + "");
		btnBuscar.doClick();
	}

	private void taba_listadoKeyPressed(java.awt.event.KeyEvent evt) {
	}

	private void chkempleadoActionPerformed(ActionEvent evt) {

	}

	private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
		// getSelectedRow returns -1 when nothing is selected, which leads to the message instead
		// of a report.
		Integer filaSeleccionada = taba_listado.getSelectedRow();
		if (filaSeleccionada > -1) {
			Integer codigo = Integer
					.parseInt(taba_listado.getValueAt(filaSeleccionada, 0).toString().trim());
			// Prints one settlement, using the number in column 0 and the shared para.
			new reportCobrador().runReporteLiquidacionHaberes(codigo, para);
		} else {
			JOptionPane.showMessageDialog(this, "SELECCIONE UN REGISTRO");
		}
	}

	private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {
		// Enter moves focus from "desde" to "hasta".
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtHasta.requestFocus();
		}
	}

	private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter in the end date only moves focus to BUSCAR; the search runs when that button
			// is pressed.
			btnBuscar.requestFocus();
		}
	}

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		FormConempleadoLiq form = new FormConempleadoLiq(this, true);
		// codigointerno is a static on the lookup form, set after construction and before the
		// modal setVisible blocks, so the value is in place while the form is open.
		FormConempleadoLiq.codigointerno = 1;
		form.setVisible(true);
	}

	private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {
		String[] valor = cmbDeposito.getSelectedItem().toString().split(" - ");
		// Report parameters in order: the GS total, the company caption, the USD total, the
		// working directory with a trailing slash, and the name returned by imagenP; the data is
		// the static list from the last search, which stays empty until a search runs.
		String[] datos = { txtTotalGs.getText(), "EMPRESA: " + cmbDeposito.getSelectedItem().toString(),
				txtTotalUS.getText(), (System.getProperties().getProperty("user.dir") + "/"), imagenP(valor[0]) };
		reportCobrador r = new reportCobrador();
		r.runReportLIQUIDACIONTotal(list, datos);
	}

	/**
	 * MAIN
	 * 
	 * @param args
	 * 
	 */
	public static void main(String args[]) {
		// Standalone launch on the event dispatch thread with no owner frame; closing this dialog
		// ends the JVM.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				FormListadoliquidacion dialog = new FormListadoliquidacion(null, true);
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
	 * VARIABLES LOCALES
	 */
	private final TableModel modelo = new TableModel();
	/**
	 * Shared helper for the current date, time, machine name, trimming and number formatting, used
	 * by the search, the annulment and the date presets.
	 */
	private static final utGen ut = new utGen();
	private List<String[]> listado;
	private int usuarios = 0;

	/**
	 * Headers for modelo2; their indexes match dat[0] to dat[13] built in carLiquidaciones, and
	 * indexes 7 to 13 are hidden by ocultar_columna.
	 */
	public static String[] col2 = { "NRO. LIQUIDACION", "EMPLEADO", "FECHA LIQ.", "DESDE", "HASTA", "MONTO LIQUIDADO",
			"MONEDA", "COMISION", "METAS", "SUELDO", "OTROS INGRESOS", "DEUDA", "ADELANTO", "DESCUENTO" };

	public static TableModel modeloComision = new TableModel();
	public static TableModel modeloComision1 = new TableModel();
	/**
	 * Static model behind the table, so all instances show the same rows and each search clears
	 * them for all.
	 */
	public static TableModel modelo2 = new TableModel();
	public static List<String[]> lisMarcacion;
	/**
	 * Replaced by each carLiquidaciones with the same arrays shown in the table, and read by the
	 * LISTADO report.
	 */
	public static List<String[]> list = new ArrayList<>();
	public static EmpleadoVO emp;
	/**
	 * Loaded once from DAOInteres when the class initialises.
	 */
	public static InteresVO inte = DAOInteres.buscaInt();
	public static double tothoraextra = 0, totminutoextra = 0, montohoraextra = 0, tothoraferiado = 0,
			totminferiado = 0, montohoraferiado = 0, totminatraso = 0, totmontoatraso = 0;
	private FormCargando proc = new FormCargando(this, true);
	/**
	 * Written into every annulment record; it starts at 0 and no code in this class assigns it.
	 */
	public static int usuario = 0;
	public static PagoventaVO pago;
	public static double totpventas, totpcosto, totutilidad, totcomiuti, saldocomiuti, totcantitems;

	/**
	 * Keeps only the user number, in usuarios; the login flag and the UsuarioVO are ignored.
	 */
	@Override
	public void Login(int usuario, boolean login, UsuarioVO usua) {
		usuarios = usuario;
	}

	/********
	 * INICIO DE METODOS GENERALES
	 */

	/**
	 * Para declarar las columnas disponible para escribir en la tabla
	 */
	public static void tabPopular() {
		// Must run after initComponents; setDataVector with null data and col2 leaves an empty
		// 14-column model, and RenderGenerico is set as the default renderer for Object columns.
		taba_listado.setModel(modelo2);
		modelo2.setDataVector(null, col2);
		taba_listado.setDefaultRenderer(Object.class, new RenderGenerico());
		ocultar_columna();
	}

	/**
	 * Para hacer una columna invisible a la vista
	 */
	private static void ocultar_columna() {
		// Columns 7 to 13 each get a maximum and minimum width of 0 on the column model and on the
		// header's column model, so they vanish from view while their values stay in the model;
		// the model needs at least 14 columns, so this must follow setDataVector with col2.
		taba_listado.getColumnModel().getColumn(7).setMaxWidth(0);
		taba_listado.getColumnModel().getColumn(7).setMinWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(7).setMaxWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(7).setMinWidth(0);

		taba_listado.getColumnModel().getColumn(8).setMaxWidth(0);
		taba_listado.getColumnModel().getColumn(8).setMinWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(8).setMaxWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(8).setMinWidth(0);

		taba_listado.getColumnModel().getColumn(9).setMaxWidth(0);
		taba_listado.getColumnModel().getColumn(9).setMinWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(9).setMaxWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(9).setMinWidth(0);

		taba_listado.getColumnModel().getColumn(10).setMaxWidth(0);
		taba_listado.getColumnModel().getColumn(10).setMinWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(10).setMaxWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(10).setMinWidth(0);

		taba_listado.getColumnModel().getColumn(11).setMaxWidth(0);
		taba_listado.getColumnModel().getColumn(11).setMinWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(11).setMaxWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(11).setMinWidth(0);

		taba_listado.getColumnModel().getColumn(12).setMaxWidth(0);
		taba_listado.getColumnModel().getColumn(12).setMinWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(12).setMaxWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(12).setMinWidth(0);

		taba_listado.getColumnModel().getColumn(13).setMaxWidth(0);
		taba_listado.getColumnModel().getColumn(13).setMinWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(13).setMaxWidth(0);
		taba_listado.getTableHeader().getColumnModel().getColumn(13).setMinWidth(0);
	}

	/**
	 * Para los eventos de las teclas
	 * 
	 * @param e
	 */
	private void botonGen(KeyEvent e) {
		// F8 clicks ANULAR, F10 clicks IMPRIMIR and F11 clicks SALIR; each key is tested on its
		// own, so only the matching button fires.
		if (e.getKeyCode() == KeyEvent.VK_F8) {
			btnAnular.doClick();
		}
		if (e.getKeyCode() == KeyEvent.VK_F10) {
			btnImprimir.doClick();
		}
		if (e.getKeyCode() == KeyEvent.VK_F11) {
			btnSalir.doClick();
		}
	}

	/**
	 * Loads the compiled report from the classpath; if the resource is missing or fails to load, a
	 * console message is printed and nothing is shown.
	 */
	public void runReportListado(List<String[]> list, String[] dat) {
		final List<String[]> prod = list;
		try {
			URL master = getClass().getResource("/reportes/reportes.jasper");
			System.out.println("master " + master);
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}
			JasperReport masterReport = null;
			try {
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				return;
			}
			Map parametro = new HashMap();
			// Only dat[0] reaches the report, as parameter1.
			parametro.put("parameter1", dat[0]);

			JRDataSource data = new JRDataSource() {
				// inddet starts at -1 and next pre-increments it, so the first row read is index
				// 0; for three rows next returns true for 0, 1 and 2 and false on the fourth call.
				int inddet = -1;

				@Override
				public boolean next() throws JRException {
					return ++inddet < prod.size();
				}

				@Override
				public Object getFieldValue(JRField jrf) throws JRException {
					Object value = null;
					// field1 to field5 map to array positions 1 to 5; position 0 is never read,
					// and any other field name yields null.
					if ("field1".equals(jrf.getName())) {
						value = prod.get(inddet)[1];
					}
					if ("field2".equals(jrf.getName())) {
						value = prod.get(inddet)[2];

					}
					if ("field3".equals(jrf.getName())) {
						value = prod.get(inddet)[3];
					}
					if ("field4".equals(jrf.getName())) {
						value = prod.get(inddet)[4];
					}
					if ("field5".equals(jrf.getName())) {
						value = prod.get(inddet)[5];
					}
					return value;
				}
			};

			JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
			// The false flag keeps the JVM running when the viewer closes, the modal exclusion
			// lets it be used while this modal dialog is open, and it opens maximised.
			JasperViewer jviewer = new JasperViewer(jasperPrint, false);
			jviewer.setTitle("EMPRESA DEMO");
			jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
			jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
			jviewer.setVisible(true);
		} catch (JRException j) {
			System.out.println("Mensaje de Error:" + j.getMessage());
		}
	}

	/**
	 * Busca liquidaciones segun fecha y/0 funcionario
	 */
	public void carLiquidaciones() {
		int cantidad = 0;
		// Rows are removed from the last index down so each remaining index stays valid as the
		// count shrinks.
		for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
			modelo2.removeRow(i);

		}
		String sql2 = "SELECT emp_nombre, emp_apelli, lie_id, lie_empleado, lie_desde, lie_hasta, lie_moneda, "
				+ "lie_totalcomisiones, lie_totalmetas, lie_12autos, lie_8autos, lie_5autos, lie_2autos, lie_sueldo, "
				+ "lie_otroingreso, lie_deuda, lie_adelanto, lie_cobrar, lie_borrado, lie_usuario, lie_maquina, "
				+ "to_char(lie_creacion , 'dd/MM/yyyy') as lie_creacion, lie_descuento  FROM liquidacion_empleado "
				+ "left join empleado on lie_empleado = emp_nro ";
		// solo digitos y barras en las fechas
		String desde = txtDesde.getText().replaceAll("[^0-9/]", "");
		String hasta = txtHasta.getText().replaceAll("[^0-9/]", "");
		// Both dates are turned back into timestamps at day precision, so the range includes both
		// ends whatever the time of creation, and only rows with lie_borrado = 0 are kept.
		sql2 = sql2.concat(" where to_timestamp(to_char(lie_creacion , 'dd/MM/yyyy'),'dd/MM/yyyy') between "
				+ "to_timestamp('" + desde + "','dd/MM/yyyy') and " + "to_timestamp('" + hasta
				+ "','dd/MM/yyyy') and " + "lie_borrado = 0");

		if (chkempleado.isSelected()) {
			// solo digitos, para no inyectar SQL desde el campo de texto
			sql2 = sql2 + " and lie_empleado = " + txtcod.getText().replaceAll("[^0-9]", "");
		}
		if (cmbDeposito.getSelectedIndex() > 0) {
			String[] depo = cmbDeposito.getSelectedItem().toString().split(" - ");
			sql2 = sql2 + " and emp_empresa = " + depo[0];
		}

		System.out.println("sql->" + sql2);

		List<LiquidacionVO> lis = DAOLiquidaciones.LisLiqui2(sql2);
		// A fresh list on every search; the LISTADO button reads whatever list the last search
		// left.
		list = new ArrayList<>();
		double totalG = 0, totalD = 0;
		for (int i = 0; i < lis.size(); i++) {
			LiquidacionVO l = lis.get(i);
			String[] dat = new String[14];
			dat[0] = String.valueOf(l.getCodigo());
			// The name column is nombre and apellido joined by a space.
			dat[1] = ut.trim(l.getLiq_empledao().getNombre()) + " " + l.getLiq_empledao().getApellido();
			dat[2] = ut.trim(l.getLiq_fecha());
			dat[3] = ut.trim(l.getLiq_fechadesde());
			dat[4] = ut.trim(l.getLiq_fechahasta());
			dat[5] = ut.cambDecimal(l.getLiq_saldo());
			// Moneda 1 is labelled GS. and adds to the GS total, and any other value is labelled
			// USD. and adds to the USD total; for example, saldos of 1000000 in moneda 1 and 250
			// in moneda 2 give totals of 1000000 and 250, with cantidad 2.
			if (l.getMoneda() == 1) {
				dat[6] = "GS.";
				totalG = totalG + l.getLiq_saldo();
			} else {
				dat[6] = "USD.";
				totalD = totalD + l.getLiq_saldo();
			}
			dat[7] = ut.cambDecimal(l.getLiq_totcomision());
			dat[8] = ut.cambDecimal(l.getLiq_monthextra());
			dat[9] = ut.cambDecimal(l.getLiq_sueldo());
			dat[10] = ut.cambDecimal(l.getLiq_totventas());
			dat[11] = ut.cambDecimal(l.getLiq_totdescxatraso());
			dat[12] = ut.cambDecimal(l.getLiq_adelanto());
			dat[13] = ut.cambDecimal(l.getLiq_tototrosdescuentos());
			modelo2.addRow(dat);
			list.add(dat);
			cantidad++;
		}
		// Totals and the count are shown only after the loop, so an empty result displays the
		// formatted zero for both totals and 0 rows.
		txtTotalGs.setText(ut.cambDecimal(totalG));
		txtTotalUS.setText(ut.cambDecimal(totalD));
		txtcanidad.setText(cantidad + "");
	}

	/**
	 * Para iniciar los variables classes
	 */
	private void inicializar() {
		// The start date takes the month and year from fields 1 and 2 of ut.fechaActual split on
		// "/", with day 01; the end date is today's date as returned.
		String[] fec = ut.fechaActual().split("/");
		txtDesde.setValue("01/" + fec[1] + "/" + fec[2]);
		txtHasta.setValue(ut.fechaActual());
	}

	private void addItemDeposito(int cod) {
		cmbDeposito.removeAllItems();
		cmbDeposito.addItem("TODOS");
		if (cod > 0) {
			List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro asc");
			int index = 0;
			for (int i = 0; i < lista.size(); i++) {
				DepositoVO c = lista.get(i);
				cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
				if (cod == c.getCodigo()) {
					index = i;
				}
			}
			cmbDeposito.setSelectedIndex(index);
		} else {
			List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
			for (int i = 0; i < lista.size(); i++) {
				DepositoVO c = lista.get(i);
				cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
			}
		}

	}

	/**
	 * Returns emp_nombre from the empresa row with the fixed emp_cod in the query, the last one
	 * read if there are several, or an empty string when no row is found or an exception is
	 * printed; valor plays no part in the query.
	 */
	private String imagenP(String valor) {
		String SQL;
		Connection con;
		ResultSet rs;
		String volver = "";

		try {
			SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = 6";
			con = Conexion.conectar();
			rs = con.prepareStatement(SQL).executeQuery();

			while (rs.next()) {
				volver = rs.getString("emp_nombre");
			}
			rs.close();
			con.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return volver;
	}
}
