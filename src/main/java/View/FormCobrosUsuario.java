/*
 * A modal Swing dialog that lists the payments one user recorded between two dates, shows their
 * sum and can pass the same rows to a printed report. The constructor builds the widgets, installs
 * the table model, hides the filter panel, fills the zone, collector and seller combos, and sets
 * both dates to today. A user code comes either from typing it and pressing Enter or from the
 * search dialog calling busUsuario. Procesar runs busCuota, which builds the SQL from the form,
 * refills the table, listacuot and total. Imprimir reads those three, so a search must run before
 * printing.
 */
package View;

import Controler.DAOEmpleado;
import Controler.DAOUsuario;
import Controler.DAOZona;

import Model.EmpleadoVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.InterfaceUsuario;
import Util.TableModel;
import Util.reportliscobranzaUsuario;
import Util.utGen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;
import jdbc.DB1;

/**
 * Implements InterfaceUsuario so that other dialogs holding a reference to this form can hand it a
 * chosen user code through busUsuario.
 */
public class FormCobrosUsuario extends javax.swing.JDialog implements InterfaceUsuario{
    /**
     * Creates new form FormCobrosUsuario
     */
    public FormCobrosUsuario(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Replaces the designer's placeholder model with the shared modelo; busCuota and the print
        // guard both depend on modelo being the table's model.
        tabPopular();
        // The filter panel is hidden, so the checkboxes keep their unselected default and rbAmbos
        // stays selected. busCuota then adds no zone, collector or seller filter and takes payment
        // types 3, 4 and 5.
        pn1.setVisible(false);
        // Passing 0 takes the branch that only lists the entries, with no preselected code.
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
    }
    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
	private void initComponents() {
		bgTipo = new javax.swing.ButtonGroup();
		jPanel1 = new javax.swing.JPanel();
		jScrollPane1 = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		jLabel2 = new javax.swing.JLabel();
		// MaskFormatter's constructor declares a checked ParseException, so widget creation sits
		// in this try. The mask ##/##/#### admits digits in dd/mm/yyyy positions, matching the
		// 'dd/mm/yyyy' pattern that busCuota hands to to_timestamp.
		try {
			MaskFormatter mascara = new MaskFormatter("##/##/####");
			txtFechainicial = new javax.swing.JFormattedTextField(mascara);
			txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
			jLabel3 = new javax.swing.JLabel();
			btnBuscar = new javax.swing.JButton();
			pn1 = new javax.swing.JPanel();
			rbAmbos = new javax.swing.JRadioButton();
			rbCuota = new javax.swing.JRadioButton();
			rbEntrega = new javax.swing.JRadioButton();
			jSeparator1 = new javax.swing.JSeparator();
			chkZona = new javax.swing.JCheckBox();
			chkCobrador = new javax.swing.JCheckBox();
			chkVendedor = new javax.swing.JCheckBox();
			cmbZona = new javax.swing.JComboBox<String>();
			cmbCobrador = new javax.swing.JComboBox<String>();
			cmbVendedor = new javax.swing.JComboBox<String>();
			jButton1 = new javax.swing.JButton();
			txtNumerousua = new javax.swing.JTextField();
			btnBusca = new javax.swing.JButton();
			txtNomapell = new javax.swing.JTextField();
			jLabel1 = new javax.swing.JLabel();
			lbTotal = new javax.swing.JLabel();
		} catch (Exception e1) {
			
		}
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("CORANZAS - EMPRESA DEMO COPYRIGHT");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		// Temporary four-column model; tabPopular replaces it in the constructor.
		table.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null }, },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		jScrollPane1.setViewportView(table);
		jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 800, 260));
		jLabel2.setText("DESDE");
		jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, 20));
		txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtFechainicialKeyPressed(evt);
			}
		});
		jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 123, 20));
		txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtFechafinalKeyPressed(evt);
			}
		});
		jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 60, 119, 20));
		jLabel3.setText("HASTA");
		jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, -1, -1));
		btnBuscar.setText("F2  Procesar");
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
		jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 60, 130, 20));
		pn1.setBorder(javax.swing.BorderFactory.createTitledBorder("TIPO"));
		pn1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		bgTipo.add(rbAmbos);
		rbAmbos.setSelected(true);
		rbAmbos.setText("AMBOS");
		pn1.add(rbAmbos, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
		bgTipo.add(rbCuota);
		rbCuota.setText("CUOTA");
		pn1.add(rbCuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));
		bgTipo.add(rbEntrega);
		rbEntrega.setText("PAGO PARCIAL");
		pn1.add(rbEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
		jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
		pn1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 10, 20, 90));
		chkZona.setText("ZONA");
		pn1.add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, -1, 20));
		chkCobrador.setText("COBRADOR");
		pn1.add(chkCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, -1, 20));
		chkVendedor.setText("VENDEDOR");
		pn1.add(chkVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 80, -1, -1));
		pn1.add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 20, 150, 20));
		pn1.add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 50, 150, 20));
		pn1.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 80, 150, 20));
		jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 10, 90, 50));
		jButton1.setText("F4 IMPRIMIR");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 60, 120, 20));
        txtNumerousua.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumerousua.setText("0");
        txtNumerousua.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtNumerousuaActionPerformed(evt);
			}
		});
        txtNumerousua.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtNumerousuaFocusGained(evt);
			}

			public void focusLost(java.awt.event.FocusEvent evt) {
				txtNumerousuaFocusLost(evt);
			}
		});
        txtNumerousua.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtNumerousuaKeyPressed(evt);
			}

			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtNumerousuaKeyTyped(evt);
			}
		});
        jPanel1.add(txtNumerousua, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 120, 20));
        btnBusca.setText("F3 BUSCAR");
        btnBusca.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnBuscaActionPerformed(evt);
			}
		});
        jPanel1.add(btnBusca, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 110, 20));
        txtNomapell.setEditable(false);
        txtNomapell.setAutoscrolls(false);
        txtNomapell.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtNomapellFocusGained(evt);
			}
		});
        txtNomapell.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtNomapellKeyPressed(evt);
			}
		});
        jPanel1.add(txtNomapell, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, 290, 20));
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(21, 2, 820, 380));
        jLabel1.setText("TOTAL");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 390, -1, -1));
        lbTotal.setBackground(new java.awt.Color(134, 176, 203));
        lbTotal.setFont(new java.awt.Font("Ubuntu", 0, 18)); // NOI18N
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 390, 200, 30));
        Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 867x472 window on screen. For example, a 1920x1080 screen gives
        // x=(1920-867)/2=526 and y=(1080-472)/2=304.
        setBounds((screenSize.width-867)/2,(screenSize.height-472)/2,867,472);
    }

	private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
		// Enter moves focus along the entry chain: user code, then start date, then end date, then
		// the Procesar button.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtFechafinal.requestFocus();
		}
		botonGen(evt);
	}

	private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnBuscar.requestFocus();
		}
		botonGen(evt);
	}
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
    	busCuota();
    }                                         

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Enter on the focused Procesar button triggers the same action as a mouse click,
            // ending the keyboard chain.
            btnBuscar.doClick();
        } 
    }                                    

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
    	// Rows exist only after busCuota has run. That also means listacuot is non-null here, and
    	// listacuot and total match what the table shows.
    	if (modelo.getRowCount() > 0) {
			reportliscobranzaUsuario r = new reportliscobranzaUsuario();
			// The dates go as typed, the rows as built for the table, the total formatted once,
			// and the user as "code - name". For example, "15 - GOMEZ LUIS".
			r.runReport(txtFechainicial.getText(), txtFechafinal.getText(), listacuot, ut.cambDecimal(total),
					txtNumerousua.getText()+" - "+txtNomapell.getText());
		}
    }                                        

    private void txtNumerousuaFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtNumerousua.selectAll();
    }                                         

    private void txtNumerousuaFocusLost(java.awt.event.FocusEvent evt) {                                        
        // An emptied field is reset to "0" so that it never stays blank. The Enter lookup and
        // busCuota's pven_usuario comparison then always receive some code.
        if (txtNumerousua.getText().length()==0) {
            txtNumerousua.setText("0");
        }
    }                                       

    private void txtNumerousuaKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode()==KeyEvent.VK_ENTER && txtNumerousua.getText().length()>0) {
            // Integer.parseInt throws NumberFormatException if the text is not a whole number. A
            // returned user whose codigo is 0 or less is treated the same as no user found.
            usuario = DAOUsuario.buscaUsuaxcod(Integer.parseInt(txtNumerousua.getText()));
			if (usuario != null && usuario.getCodigo() > 0) {
				txtNomapell.setText(ut.trim(usuario.getNombapelli()));
				txtFechainicial.requestFocus();
			} else {
				JOptionPane.showMessageDialog(this, "Usuario no encontrado!!!");
			}
        }
        botonGen(evt);
    }                                        

    private void btnBuscaActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Opens the modal user search with this form as owner; show() blocks until that dialog
        // closes. Because this form implements InterfaceUsuario, it exposes busUsuario for
        // receiving the chosen code.
        jDialogBuscar b=new jDialogBuscar(this, true , "Usuarios", 5 , 0);
        b.show();
    }                                        
    private void txtNomapellFocusGained(java.awt.event.FocusEvent evt) {                                        
        txtNomapell.selectAll();
    }                                       

    private void txtNomapellKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            
        }
        botonGen(evt);
    }                                      

    private void txtNumerousuaActionPerformed(java.awt.event.ActionEvent evt) {                                              
        
    }                                             

    private void txtNumerousuaKeyTyped(java.awt.event.KeyEvent evt) {                                       
        // Every typed character in the user code field is passed to utGen.soloEnteros.
        ut.soloEnteros(evt);
    }                                      

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        // Puts the cursor in the user code field as soon as the window opens, so keyboard entry
        // starts there.
        txtNumerousua.requestFocus();
    }                                 
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch: the dialog has no parent, and closing it ends the whole JVM.
                FormCobrosUsuario dialog = new FormCobrosUsuario(null, true);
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

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgTipo;
    private javax.swing.JButton btnBusca;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkVendedor;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JPanel pn1;
    private javax.swing.JRadioButton rbAmbos;
    private javax.swing.JRadioButton rbCuota;
    private javax.swing.JRadioButton rbEntrega;
    private javax.swing.JTable table;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private javax.swing.JTextField txtNomapell;
    private javax.swing.JTextField txtNumerousua;
    // End of variables declaration//GEN-END:variables

	private TableModel modelo = new TableModel();

	/**
	 * Sum of the row amounts from the latest busCuota, kept as a raw double and formatted only for
	 * display and printing.
	 */
	private double total;

	/**
	 * Holds the very same String arrays added to modelo, so the report receives exactly the rows
	 * on screen. It is null until the first search.
	 */
	private List<String[]> listacuot;
	
	private utGen ut = new utGen();
	
	/**
	 * Last user looked up by code. It is replaced by each Enter lookup or busUsuario call.
	 */
	private UsuarioVO usuario;

	// ---------------------------------------------------
	private void tabPopular() {
		table.setModel(modelo);
		String[] col = { "FECHA", "MONTO", "CAJA", "CLIENTE" };
		// A null data vector with four column names leaves an empty table with the headers FECHA,
		// MONTO, CAJA and CLIENTE.
		modelo.setDataVector(null, col);
		table.getColumnModel().getColumn(0).setPreferredWidth(80);
		table.getColumnModel().getColumn(1).setPreferredWidth(80);
		table.getColumnModel().getColumn(2).setPreferredWidth(80);
		table.getColumnModel().getColumn(3).setPreferredWidth(200);
	}

	// ---------------------------------------------------
	private void botonGen(KeyEvent evt) {
		
	}

	private void busCuota() {
		total = 0;
		// Rows are removed from last to first so that each removal leaves the remaining indexes
		// valid.
		for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
			modelo.removeRow(i);
		}
		listacuot = new ArrayList<String[]>();
		try {
			// The connection opened here is closed in the finally block, whether the query
			// succeeds or throws.
			DB.conecta();
			// Selects payments from pagoventa and joins each one to its client by cedula and to
			// the client's collector employee. Both date bounds are inclusive through between.
			// Deleted rows (pven_borrado not 0) and types 1 and 2 are left out, and only the
			// current user's rows are kept. Each single quote in the typed text is doubled so it
			// stays inside the SQL string literal.
			String sql = "select pven_tipventa, pven_caja,pven_cliente, pven_fecha, pven_hora, pven_montorgs, pven_vuelto, pven_numventa, cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador "
					+ "from pagoventa " + "left join clientes on pven_cliente=cli_cedula "
					+ "left join empleado on cli_cobrador=emp_nro "
					+ "where to_timestamp(pven_fecha,'dd/mm/yyyy') between "
					+ "to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/mm/yyyy') and "
					+ "to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/mm/yyyy') "
					+ "and pven_borrado = 0 "
					+ "and pven_tipventa <> 1 and pven_tipventa <> 2 "
					+ "and pven_usuario = '" + txtNumerousua.getText().replace("'", "''") + "'";
			if (chkCobrador.isSelected()) {
				// Combo items have the form "code - name", so splitting on " - " and parsing the
				// first piece gives the code. For example, "12 - PEREZ, ANA" becomes
				// cli_cobrador=12. If the combo is empty, the selected index is -1 and getItemAt
				// returns null, so the split throws and the catch below shows the error.
				String cod = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
				String[] tem = cod.split(" - ");
				sql = sql.concat(" and cli_cobrador=" + Integer.parseInt(tem[0]));
			}
			if (chkVendedor.isSelected()) {
				String cod = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
				String[] tem = cod.split(" - ");
				sql = sql.concat(" and cli_vendedor=" + Integer.parseInt(tem[0]));
			}
			if (chkZona.isSelected()) {
				String cod = (String) cmbZona.getItemAt(cmbZona.getSelectedIndex());
				String[] tem = cod.split(" - ");
				sql = sql.concat(" and cli_zona=" + Integer.parseInt(tem[0]));
			}
		// The three radios share bgTipo, so exactly one of these blocks applies. AMBOS takes types
		// 3, 4 and 5, CUOTA takes type 4, and PAGO PARCIAL takes types 5 and 3.
		if (rbAmbos.isSelected()) {
				sql = sql.concat(" and (pven_tipventa=4 or pven_tipventa=5 or pven_tipventa=3) ");
			}
			if (rbCuota.isSelected()) {
				sql = sql.concat(" and pven_tipventa=4 ");
			}
			if (rbEntrega.isSelected()) {
				sql = sql.concat(" and (pven_tipventa=5 or pven_tipventa=3) ");
			}
			// Rows are ordered by payment number, so the table and the report list payments in the
			// order they were recorded.
			sql = sql.concat(" order by pven_nro");
			DB.executeSQLQuery(sql);
			while (DB.resultset.next()) {
				String tipo = "";
				if (DB.resultset.getInt("pven_tipventa") == 4) {
					tipo = "Cob. Cuota";
				}
				if (DB.resultset.getInt("pven_tipventa") == 5) {
					tipo = "Pag. Par. Cuo.";
				}
				double totalop = 0;
				// Type 3 payments count the amount received minus the change given. For example,
				// montorgs 100000 and vuelto 20000 adds 80000 to the total. All other types count
				// montorgs in full.
				if (DB.resultset.getInt("pven_tipventa") == 3) {
					totalop = DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_vuelto");
				} else {
					totalop = DB.resultset.getDouble("pven_montorgs");
				}

				// Builds one row: date and time joined by a space, the formatted amount, the cash
				// register, and the client as "APELLIDO ,NOMBRE" in upper case.
				String[] dat = { ut.trim(DB.resultset.getString("pven_fecha")) + " "
						+ ut.trim(DB.resultset.getString("pven_hora")),
						ut.cambDecimal(totalop),
						ut.trim(DB.resultset.getString("pven_caja")),
						ut.trim(DB.resultset.getString("cli_apelli")).toUpperCase() + " ,"
								+ ut.trim(DB.resultset.getString("cli_nombre")).toUpperCase() };
				// The same array goes to both the table and the list, and total adds the unrounded
				// amount. The sum is formatted only once, after the loop.
				modelo.addRow(dat);
				listacuot.add(dat);
				total += totalop;
			}
			lbTotal.setText(ut.cambDecimal(total));
		} catch (Exception e) {
			// If the query fails, rows already added stay in the table, and lbTotal keeps its
			// previous text because the update above is skipped.
			JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
	}
	
	
	/**
	 * With cod > 0, every zone is listed and the one whose codigo equals cod is selected; when
	 * none matches, index stays 0 and the first entry is selected. Otherwise the zones are only
	 * listed, and the combo's default model selects the first item added.
	 */
	private void addItemZona(int cod) {
		cmbZona.removeAllItems();
		if (cod > 0) {
			List<ZonaVO> lista = DAOZona.listar();
			int index = 0;
			for (int i = 0; i < lista.size(); i++) {
				ZonaVO c = lista.get(i);
				// The "code - description" form must stay as it is, because busCuota splits on " -
				// " and parses the first part.
				cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
				if (cod == c.getCodigo()) {
					index = i;
				}
			}
			cmbZona.setSelectedIndex(index);
		} else {
			List<ZonaVO> lista = DAOZona.listar();
			for (int i = 0; i < lista.size(); i++) {
				ZonaVO c = lista.get(i);
				cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
			}
		}
	}

	/**
	 * Fills the seller combo with every employee from listaEmpl. The requested code travels
	 * through an EmpleadoVO, whose codigo decides whether a match is searched for. The selection
	 * rules are the same as in addItemZona.
	 */
	private void addItemVendedor(int cod) {
		cmbVendedor.removeAllItems();
		EmpleadoVO empleado = new EmpleadoVO();
		if (cod > 0) {
			empleado.setCodigo(cod);
		}
		if (empleado.getCodigo() > 0) {
			List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
			int index = 0;
			for (int i = 0; i < lista.size(); i++) {
				EmpleadoVO v = lista.get(i);
				// Names are trimmed and shown as "code - Apellido, Nombre". Only the leading code
				// is read back by busCuota.
				cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
				if (empleado.getCodigo() == v.getCodigo()) {
					index = i;
				}
			}
			cmbVendedor.setSelectedIndex(index);
		} else {
			List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
			for (int c = 0; c < lista.size(); c++) {
				EmpleadoVO v = lista.get(c);
				cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
			}
		}
	}
	
	/**
	 * Same as addItemVendedor, but the list comes from DAOEmpleado.ListCobrador, so only the
	 * employees that call returns appear as collectors.
	 */
	private void addItemCobrador(int cod) {
		cmbCobrador.removeAllItems();
		EmpleadoVO empleado = new EmpleadoVO();
		if (cod > 0) {
			empleado.setCodigo(cod);
		}
		if (empleado.getCodigo() > 0) {
			List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
			int index = 0;
			for (int i = 0; i < lista.size(); i++) {
				EmpleadoVO v = lista.get(i);
				cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
				if (empleado.getCodigo() == v.getCodigo()) {
					index = i;
				}
			}
			cmbCobrador.setSelectedIndex(index);
		} else {
			List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
			for (int c = 0; c < lista.size(); c++) {
				EmpleadoVO v = lista.get(c);
				cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
			}
		}
	}
	
	/**
	 * Uses the separate DB1 connection, so it leaves DB's resultset alone. For numero 4 or 5 it
	 * matches credito against venc_nro, and for any other value against venc_numventa. If several
	 * rows match, the last saldo read wins. With no rows it returns a fresh VentacredVO whose
	 * saldo was never set. On an exception it shows a message and returns null.
	 */
	public static VentacredVO BuscaCon(int credito, int numero){
        try {
            DB1.conecta();
            VentacredVO venc=new VentacredVO();
            String listar="";
            if (numero == 4 || numero == 5) {
                listar="select venc_saldo from ventacre where venc_nro="+credito+"and venc_borrado = 0";
            }else{
                listar="select venc_saldo from ventacre where venc_numventa="+credito+"and venc_borrado = 0";
            }
            DB1.executeSQLQuery(listar);
            while(DB1.resultset.next()){
                venc.setSaldo(DB1.resultset.getDouble("venc_saldo"));
            }
            return venc;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al buscar creditos de cliente!!!! "+e );
        }finally{
            DB1.desconecta();
        }
        return null;
    }

	@Override
	public void busUsuario(int codigo) {
		txtNumerousua.setText(String.valueOf(codigo));
		usuario=DAOUsuario.buscaUsuaxcod(codigo);
		txtNomapell.setText(ut.trim(usuario.getNombapelli()));
		txtFechainicial.requestFocus();
	}

}
