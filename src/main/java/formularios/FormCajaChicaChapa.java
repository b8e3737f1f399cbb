/*
 * Records the opening of a petty cash box as one header row plus one detail row per note
 * denomination, and can reload and rewrite the newest open box. The user first picks a display
 * currency in cmbMoneda1, then adds rows of currency, note value and count; agregar appends to
 * liscajchica and modelo at the same index and adds each amount into total after converting it
 * with ut.aGuarani. grabar builds the header through carCabecera, then either inserts header and
 * details (OPERACION 1) or, after carText has loaded the last open box (OPERACION 2), updates the
 * header, annuls old details, soft-deletes linked ingresoegreso rows and re-inserts the list.
 * busCajretante supplies the accumulated total of the previous open box on this PC, and inicializa
 * resets the form after every save or cancel. Function keys from almost every component pass
 * through botonGen.
 */
package formularios;

import Controler.DAOCajchica1;
import Controler.DAOPanControl;

import Model.CajchicaVO;
import Model.DetcajchicaVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/** 
 * Ingresar la Apertura de Caja Chica a traves de Moneda con su Billetes respectivos.
 * Luego generar una observacion y luego hacer Click en Grabar.
 */

public class FormCajaChicaChapa extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Rows shown in tabla1. They must stay index-aligned with liscajchica, because btnBorrar
     * removes the same index from both.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Detail rows waiting to be saved, in the same order as modelo's rows; carText fills it from
     * detcajchicachapa when modifying.
     */
    private List<DetcajchicaVO> liscajchica = new ArrayList<DetcajchicaVO>();
    /**
     * Header built anew by carCabecera on every grabar call, then passed to the DAO.
     */
    private CajchicaVO cajchica;
    /**
     * 1 means a new opening is inserted and 2 means the box loaded by carText is updated. The
     * constructor's call to inicializa sets it to 1, so the initial 0 is never used by grabar.
     */
    private int OPERACION = 0;
    /**
     * Evaluated by the field initializer before the constructor body runs, which is why ut must be
     * declared above it: busCajretante calls ut.nombrePC(). inicializa recomputes it, and carText
     * re-derives it from the loaded header.
     */
    private double totultcaja = busCajretante(DAOCajchica1.ultCod());
    /**
     * Running sum of the rows added in this session, each converted by ut.aGuarani; txtTotal shows
     * it converted back with ut.aCambio into the cmbMoneda1 currency.
     */
    private double total;
    /**
     * Logged-in user code. Only Login sets it, so it stays 0 when Login is never called, as when
     * the dialog is started from main.
     */
    private int usuario = 0;
    /**
     * Read once at construction; it decides the currency order in cmbMoneda() and supplies the
     * deposit value that carCabecera writes.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * metodo construtor
     * @param parent
     * @param modal
     */
    public FormCajaChicaChapa(java.awt.Frame parent, boolean modal) {
        // Order matters: initComponents creates the widgets, tabPopular swaps in modelo before
        // inicializa clears it, and cmbMoneda() rebuilds both combos last. inicializa's
        // setSelectedIndex(0) works at that point only because the designer models already hold
        // five items.
        super(parent, modal);
        initComponents();
        tabPopular();
        inicializa();
        cmbMoneda();
    }
    
      
    /**
     * Installs modelo on tabla1 with the four headers whose order matches the four strings that
     * agregar and carText put into each row.
     */
    private void tabPopular() {
        tabla1.setModel(modelo);
        String[] col = new String[4];
        col[0] = "MONEDA";
        col[1] = "BILLETE";
        col[2] = "CANTIDAD";
        col[3] = "MONTO";

        modelo.setDataVector(null, col);
    }

    //Reinicia el formulario para una nueva apertura
    private void inicializa() {
	// Recomputed here so that after a save the box just written, now the newest code, becomes the
	// base whose accumulated total the next opening continues from.
	totultcaja = busCajretante(DAOCajchica1.ultCod());	 
	// Every reset returns to insert mode; carText sets 2 right after calling this method.
	OPERACION = 1;
	// Removes from the last row down, so the indexes still to be removed stay valid.
	for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
	    modelo.removeRow(i);
	}
	// Empties the parallel list as well, so it stays aligned with the now empty table.
	liscajchica.removeAll(liscajchica);
	// Shows the next number as newest code plus one, for example 41 becomes 42. carCabecera
	// recomputes it at save time instead of reading this field.
	int cod = DAOCajchica1.ultCod() + 1;
	txtNumero.setText(String.valueOf(cod));
	txtUltcajchica.setText(ut.cambDecimal(totultcaja));
	txtFecha.setValue(ut.fechaActual());
	txtHora.setText(ut.getHora());
	txtBillete.setText("0");
	txtCantidad.setText("0");
	cmbMoneda.setSelectedIndex(0);
	// Text form of zero in the comma-decimal format that ut.cambDecimal produces elsewhere.
	txtTotal.setText("0,00");
	total = 0;
	txtResponsable.setText("");
	txtObservacion.setText("");
	cmbMoneda1.setSelectedIndex(0);
	cmbMoneda1.setEnabled(true);
        cmbMoneda1.requestFocus();
    }

    /**
     * Adds one denomination row only when both note value and count parse above zero. For example,
     * a note of 50000 with count 3 gives a monto of 150000, which is stored on the detail, shown
     * in the row and converted into total. Any other input shows a message, and in both cases ini
     * clears the entry fields.
     */
    private void agregar() {
	if (ut.cambNumero(txtBillete.getText()) > 0
		&& ut.cambNumero(txtCantidad.getText()) > 0) {
	    DetcajchicaVO dcaj = new DetcajchicaVO();
	    dcaj.setBillete(ut.cambNumero(txtBillete.getText()));
	    dcaj.setCantidad(ut.cambNumero(txtCantidad.getText()));
	    // Combo items have the form "code - name" as built by cmbMoneda(), so splitting on " - "
	    // and parsing the first part gives the code; for example "2 - DOLAR" gives 2.
	    String mon = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
	    String[] cod = new String[2];
	    cod = mon.split(" - ");
	    dcaj.setMoneda(Integer.parseInt(cod[0]));
	    double num = ut.cambNumero(txtBillete.getText())
		    * ut.cambNumero(txtCantidad.getText());
	    dcaj.setMonto(num);
	    dcaj.setUsuario(usuario);
	    liscajchica.add(dcaj);
	    String[] dat = new String[4];
	    dat[0] = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
	    dat[1] = ut.redondeo(ut.cambNumero(txtBillete.getText()));
	    dat[2] = ut.redondeo(ut.cambNumero(txtCantidad.getText()));
	    dat[3] = String.valueOf(ut.redondeo(num));
	    // ut.aGuarani receives the 0-based combo index, while the detail stores the 1-based code.
	    // btnBorrar relies on index = code − 1 when it reverses this step.
	    total += ut.aGuarani(num, cmbMoneda.getSelectedIndex());
	    // The whole running total is re-rendered in the cmbMoneda1 currency after each row, not
	    // only the new amount.
	    txtTotal.setText(ut.cambDecimal(ut.aCambio(total,
		    cmbMoneda1.getSelectedIndex())));
	    modelo.addRow(dat);
	    // Returns focus to cmbMoneda so the next denomination can be typed through the Enter
	    // chain.
	    ini();
	} else {
	    JOptionPane.showMessageDialog(null,
		    "Favos introducir billete y cantida!!!");
	    ini();
	}

    }

    //Limpia los campos de carga de billetes
    private void ini() {
	// Clears only the entry fields; the table, list and total are kept.
	cmbMoneda.setSelectedIndex(0);
	txtBillete.setText("0");
	txtCantidad.setText("0");
	cmbMoneda.requestFocus();
    }

    /**
     * Builds the header from the form state and must run immediately before the DAO call in
     * grabar.
     */
    private void carCabecera() {
	cajchica = new CajchicaVO();

	// In insert mode the code is recomputed from DAOCajchica1.ultCod() at save time. In modify
	// mode it comes from txtNumero, which carText filled with the loaded box's number.
	if (OPERACION == 1) {
	    cajchica.setCodigo(DAOCajchica1.ultCod() + 1);
	} else {
	    cajchica.setCodigo(Integer.parseInt(txtNumero.getText()));
	}
	// The PC name stored here is the value that busCajretante filters on to find this machine's
	// open box.
	cajchica.setCaja(ut.nombrePC());
	cajchica.setFecha(txtFecha.getText());
	cajchica.setHora(ut.getHora());
	// txtTotal holds total converted into the cmbMoneda1 currency, so it is parsed and passed
	// through ut.aGuarani with that same index to get the stored header total.
	cajchica.setTotal(ut.aGuarani(ut.cambNumero(txtTotal.getText()),
		cmbMoneda1.getSelectedIndex()));
	// Accumulated = previous box's accumulated + this session's total, and carText inverts it. For
	// example, 500000 + 200000 = 700000 is stored, and on reload 700000 − 200000 restores 500000
	// as totultcaja.
	cajchica.setTotacomulado(totultcaja + total);
	cajchica.setUsuario(usuario);
	// Saved as open (0); busCajretante and carText only match rows with cac_cerrado = 0.
	cajchica.setCerrado(0);
	cajchica.setObservacion(txtObservacion.getText());
	cajchica.setResponsable(txtResponsable.getText());
	cajchica.setCaj_deposito(conf.getPc_deposito());
    }

    private void grabar() {
	// Requires at least one row and a positive displayed total; otherwise the method returns
	// without any message.
	if (modelo.getRowCount() > 0 && ut.cambNumero(txtTotal.getText()) > 0) {
	    carCabecera();
	    if (OPERACION == 1) {
		// Details are written only after the header insert reports success, and each takes the
		// header's code and the form's date. The result of altadet is not checked.
		if (DAOCajchica1.alta(cajchica)) {
		    for (DetcajchicaVO sto : liscajchica) {
			sto.setCodigo(cajchica.getCodigo());
			sto.setFecha(txtFecha.getText());
			DAOCajchica1.altadet(sto);
		    }
		    JOptionPane.showMessageDialog(null, "Operacion Grabada!!!");
		    // After a successful save the form resets to insert mode with the next number.
		    inicializa();
		}
	    } else {
		// If the update reports failure nothing else runs and the form keeps its data for another
		// try.
		if (DAOCajchica1.modifica(cajchica)) {
		    // Existing details for this code are annulled first, so the re-insert below leaves
		    // only the current list active.
		    DAOCajchica1.anuladet(cajchica.getCodigo(), usuario);
		    // Soft-deletes the ingresoegreso rows linked to this operation by setting ie_borrado
		    // and recording deletion time, PC and user. The literal 'CAJA CHICA ' with its
		    // trailing space must match the stored description exactly.
		    String sqlanular = "update ingresoegreso set "
			    + "ie_fechaelimina='" + ut.fechaActual() + " "
			    + ut.getHora() + "', " + "ie_maquinaelimina='"
			    + ut.nombrePC() + "', " + "ie_usuarioelimina="
			    + usuario
			    + ", ie_borrado = 1 WHERE ie_origen = 'CAJA CHAPA' "
			    + "and ie_descripcion='CAJA CHICA ' and ie_codoperacion="
			    + cajchica.getCodigo();
		    ut.executeSQL(sqlanular);

		    // The re-inserted rows get the form's date and the current user, as on a new opening.
		    for (DetcajchicaVO sto : liscajchica) {
			sto.setCodigo(cajchica.getCodigo());
			sto.setFecha(txtFecha.getText());
			sto.setUsuario(usuario);
			DAOCajchica1.altadet(sto);
		    }

		    JOptionPane
			    .showMessageDialog(null, "Operacion Modificada!!!");
		    // Resetting here also returns OPERACION to 1, so a second F5 cannot update the same
		    // box again without reloading it.
		    inicializa();
		}
	    }
	}
    }

    //Devuelve el total acumulado de la caja abierta indicada en esta PC
    private double busCajretante(int codigo) {
	// The inner catch shows the error and returns 0, and the outer finally disconnects on both
	// paths. Because the field initializer calls this method, it runs during construction before
	// initComponents, so an error dialog there has no parent.
	try {
	    try {
		// This local shadows the field total, so the field is not changed by this lookup.
		double total = 0;
		DB.conecta();
		String sql = "select cac_totacomulado as total from cajchicachapa where "
			+ "cac_nro="
			+ codigo
			+ " and cac_cerrado=0 "
			+ "and  cac_caja = '"
			+ ut.nombrePC()
			+ "'";

		// A value of 0 in pc_cjxusuario narrows the search to the user held by Conexion; any other
		// value ignores the user.
		if (Conexion.getConf().getPc_cjxusuario() == 0) {
		    sql += " and cac_usuario = "
			    + Conexion.getUsua().getCodigo();
		}
		// Likewise, 0 in pc_cjxfecha narrows the search to boxes dated today.
		if (Conexion.getConf().getPc_cjxfecha() == 0) {
		    sql += " and cac_fecha = '" + ut.fechaActual() + "'";
		}

		sql += " order by cac_nro";

		DB.executeSQLQuery(sql);

		// Only the first matching row is read; when nothing matches, the method returns 0.
		if (DB.resultset.next()) {
		    total = DB.resultset.getDouble("total");
		}

		return total;
	    } catch (Exception e) {
		JOptionPane.showMessageDialog(null,
			"Error al buscar utlima caja!! " + e.getMessage());
		e.printStackTrace();
		return 0;
	    }
	} finally {
	    DB.desconecta();
	}

    }

    /**
     * Loads the newest box for editing, but only if it is open, not deleted and owned by usuario.
     * inicializa runs first to clear the table, list and total, and then the mode is switched to
     * 2.
     */
    private void carText() {
	inicializa();
	OPERACION = 2;
	int i = DAOCajchica1.ultCod();
	try {
	    DB.conecta();
	    String sql = "select * from cajchicachapa where cac_nro=" + i
		    + " and cac_cerrado=0 and cac_usuario=" + usuario
		    + " and cac_borrado=0 order by cac_nro";
	    DB.executeSQLQuery(sql);
	    if (DB.resultset.next()) {
		txtNumero.setText(String.valueOf(DB.resultset.getInt(
			"cac_nro")));
		txtResponsable.setText(DB.resultset.getString("cac_responsable").toUpperCase().trim());
	    	txtObservacion.setText(DB.resultset.getString("cac_observacion").toUpperCase().trim());
		double totaco = DB.resultset.getDouble("cac_totacomulado");
		total = DB.resultset.getDouble("cac_total");
		// Reverses carCabecera's sum to recover the previous box's accumulated total; for example,
		// 700000 accumulated with a 200000 total gives 500000.
		totultcaja = totaco - total;
		txtUltcajchica.setText(ut.cambDecimal(totultcaja));
		// Formatted without ut.aCambio, unlike agregar and cmbMoneda1ActionPerformed.
		txtTotal.setText(ut.cambDecimal(total));
		txtHora.setText(DB.resultset.getString("cac_hora").trim());
		txtFecha.setValue(DB.resultset.getString("cac_fecha").trim());
		try {
		    DB.conecta();
		    // Loads details by the same code i, skipping rows already annulled by an earlier
		    // modification.
		    String SQL = "select * from detcajchicachapa where "
			    + "dcac_nro=" + i + " and dcac_borrado=0";
		    DB.executeSQLQuery(SQL);
		    while (DB.resultset.next()) {
			DetcajchicaVO det = new DetcajchicaVO();
			det.setBillete(DB.resultset.getDouble("dcac_billete"));
			det.setCantidad(DB.resultset.getDouble("dcac_cantidad"));
			int m = DB.resultset.getInt("dcac_moneda");
			det.setMoneda(m);
			det.setMonto(DB.resultset.getDouble("dcac_monto"));
			liscajchica.add(det);
			String dat[] = new String[4];
			// Codes 1 to 5 get fixed labels in "code - name" form so that btnBorrar can split them
			// later. A code outside 1–5 leaves the first column null.
			if (m == 1) {
			    dat[0] = "1 - GUARANI";
			}
			if (m == 2) {
			    dat[0] = "2 - DOLAR";
			}
			if (m == 3) {
			    dat[0] = "3 - REAL";
			}
			if (m == 4) {
			    dat[0] = "4 - PESO";
			}
			if (m == 5) {
			    dat[0] = "5 - EURO";
			}
			// Values are read again from the result set and formatted with ut.redondeo, as agregar
			// does for new rows.
			dat[1] = ut.redondeo(DB.resultset
				.getDouble("dcac_billete"));
			dat[2] = ut.redondeo(DB.resultset
				.getDouble("dcac_cantidad"));
			dat[3] = String.valueOf(ut.redondeo(DB.resultset
				.getDouble("dcac_monto")));
			modelo.addRow(dat);
		    }
		} catch (Exception e) {
		    JOptionPane.showMessageDialog(null,
			    "Error al mostrar detalle de caja chica!! "
				    + e.getMessage());
		}

	    } else {
		JOptionPane
			.showMessageDialog(null, "Ultima caja no encontrada!!!");
		// No matching open box returns the form to insert mode.
		inicializa();
	    }
	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null,
		    "Error al cargar datos a modificar!!! " + e.getMessage());
	    e.printStackTrace();
	} finally {
	    DB.desconecta();
	}
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
	if (login) {
	    usuario = usuarios;
        }
    }

    /** Este metodo rellena el ComboBox con las monedas que posteriormente seran seleccionados
     * 
     */
    private void cmbMoneda() {
        // Fills both combos with five entries numbered 1 to 5 in order, so code = index + 1 holds
        // for agregar and btnBorrar. pc_moneda 0 to 4 chooses which name comes first by swapping
        // it with GUARANI's slot; for example, 2 puts REAL first and GUARANI third.
        try {
            String moneda1 = "", moneda2 = "", moneda3 = "", moneda4 = "", moneda5 = "";
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // Both combos get the same list, so an index chosen in one means the same currency in
            // the other when passed to ut.aGuarani or ut.aCambio.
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

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }


    /**
     * Crea y posiciona los componentes del formulario.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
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
        cmbMoneda = new javax.swing.JComboBox<String>();
        txtBillete = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        // The try covers the date mask and all component setup up to the empty catch further down.
        // The mask "##/##/####" accepts two, two and four digits.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
        cmbMoneda1 = new javax.swing.JComboBox<String>();
        jLabel11 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        btnGrabar = new javax.swing.JButton();
        btnModificar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();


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

        // Closing the dialog only disposes it; main adds its own listener to end the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setModal(true);
        // When the window opens, focus goes to the display currency combo, the first step of the
        // Enter chain.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Nro.:");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        // Read-only because the number is always assigned by inicializa or carText.
        txtNumero.setEditable(false);
        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumero.setText("0");
        txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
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
            @Override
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
            @Override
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
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalKeyPressed(evt);
            }
        });
        jPanel2.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 390, 140, -1));

        txtResponsable.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtResponsableKeyPressed(evt);
            }
        });
        jPanel2.add(txtResponsable, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 420, 200, -1));

        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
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
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        jPanel2.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 160, -1, 20));

        btnBorrar.setText("F3 REMOVER");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        jPanel2.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 160, -1, 20));

        jLabel8.setText("MONEDA");
        jPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Placeholder items that cmbMoneda() replaces in the constructor.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 105, 20));

        txtBillete.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtBillete.setText("0");
        txtBillete.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtBilleteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBilleteFocusLost(evt);
            }
        });
        txtBillete.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtBilleteKeyTyped(evt);
            }
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBilleteKeyPressed(evt);
            }
        });
        jPanel2.add(txtBillete, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 160, 80, -1));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCantidad.setText("0");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
        });
        jPanel2.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, 120, -1));

        // Placeholder model that tabPopular replaces with modelo in the constructor.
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
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 550, 190));
        } catch (Exception e) {
        }
        // Left editable so the user can change the date that both the header and the details
        // receive in grabar.
        txtFecha.setEditable(true);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel2.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 60, 110, -1));

        cmbMoneda1.setFont(new java.awt.Font("Tahoma", 0, 10));
        cmbMoneda1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        // Selecting a display currency re-renders the totals without changing the stored values.
        cmbMoneda1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMoneda1ActionPerformed(evt);
            }
        });
        // Leaving the display currency combo always sends focus on to the row currency combo.
        cmbMoneda1.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMoneda1FocusLost(evt);
            }
        });
        cmbMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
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
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel3KeyPressed(evt);
            }
        });
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanel3.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, -1, -1));

        btnModificar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnModificar.setText("F4  MODIFICAR");
        btnModificar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });
        jPanel3.add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 0, -1, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 0, -1, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 0, -1, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 520, 480, 30));

        jLabel12.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(0, 0, 204));
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel12.setText("A P E R T U R A   D E    C A J A   C H A P A");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 0, 600, -1));

        // Opens the dialog for annulling a box.
        jButton1.setText("ANULAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 520, -1, -1));

        setSize(new java.awt.Dimension(642, 589));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter chain: cmbMoneda1 → cmbMoneda → txtBillete → txtCantidad → btnAgregar, where Enter
     * clicks and agregar returns focus to cmbMoneda. Every key handler also passes the event to
     * botonGen so function keys work from any field.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    txtBillete.requestFocus();
	}
	botonGen(evt);
    }

    private void txtBilleteKeyTyped(java.awt.event.KeyEvent evt) {
	// ut.soloEnteros screens keystrokes before they reach the field.
	ut.soloEnteros(evt);
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
	ut.soloEnteros(evt);
    }

    /**
     * Selecting all means the typed value replaces the "0" that ini leaves behind.
     */
    private void txtBilleteFocusGained(java.awt.event.FocusEvent evt) {
	txtBillete.selectAll();
    }

    private void txtBilleteKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    txtCantidad.requestFocus();
	}
	botonGen(evt);
    }

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
     * Leaving the field empty restores "0"; otherwise the text is parsed and reformatted with
     * ut.redondeo. txtCantidad has no such focus-lost step.
     */
    private void txtBilleteFocusLost(java.awt.event.FocusEvent evt) {
	if (txtBillete.getText().equals("")) {
	    txtBillete.setText("0");
	} else {
	    txtBillete.setText(ut.redondeo(ut.cambNumero(txtBillete.getText())));
	}

    }

    /**
     * Same starting point as inicializa, so a newly opened dialog begins with the display
     * currency.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
	cmbMoneda1.requestFocus();
    }

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    btnAgregar.doClick();
	}
	botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
	dispose();
    }

    /**
     * Discards all unsaved rows and any loaded box, returning to a new opening.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
	inicializa();
    }

    private void cmbMoneda1FocusLost(java.awt.event.FocusEvent evt) {
	cmbMoneda.requestFocus();
    }

    private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    cmbMoneda.requestFocus();
	}
	botonGen(evt);
    }

    /**
     * Loading replaces any rows typed so far with those of the newest open box.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {
	carText();
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
	grabar();
    }

    /**
     * Requires rows and a non-empty responsable before removing the selected row. With no row
     * selected, getSelectedRow gives −1, getValueAt throws and the catch asks the user to select
     * one.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
	if (modelo.getRowCount() > 0) {
	    if (!txtResponsable.getText().equals("")) {
		try {
		    int r = tabla1.getSelectedRow();
		    // Column 3 holds the ut.redondeo text of the amount, which ut.cambNumero parses back
		    // into a number.
		    double valor = ut.cambNumero((String) tabla1.getValueAt(r,
			    3));
		    String cod = (String) tabla1.getValueAt(r, 0);
		    String mon[] = new String[2];
		    mon = cod.split(" - ");
		    modelo.removeRow(r);
		    // Removing the same index from the list keeps it aligned with modelo.
		    liscajchica.remove(r);
		    // The row's code minus one gives the combo index used when it was added; for example,
		    // "2 - DOLAR" gives index 1, so the subtraction mirrors agregar.
		    total -= ut.aGuarani(valor, Integer.parseInt(mon[0]) - 1);
		    // A total of zero or below is clamped to exactly 0 and shown as "0,00".
		    if (total > 0) {
			txtTotal.setText(ut.cambDecimal(ut.aCambio(total,
				cmbMoneda1.getSelectedIndex())));
		    } else {
			txtTotal.setText("0,00");
			total = 0;
		    }
		} catch (Exception e) {
		    JOptionPane.showMessageDialog(null,
			    "Favor seleccionar Moneda a eliminar!!! ");
		}
	    } else {
		JOptionPane.showMessageDialog(null,
			"Favor Introducir Responsable!!!");
		txtResponsable.requestFocus();
	    }
	} else {
	    JOptionPane
		    .showMessageDialog(null, "Favor ingresar Billetes!!!");
	    cmbMoneda.requestFocus();
	}
    }

    /**
     * Converts both the previous accumulated total and this session's total into the newly chosen
     * currency for display only.
     */
    private void cmbMoneda1ActionPerformed(java.awt.event.ActionEvent evt) {
	txtUltcajchica.setText(ut.cambDecimal(ut.aCambio(totultcaja,
		cmbMoneda1.getSelectedIndex())));
	txtTotal.setText(ut.cambDecimal(ut.aCambio(total,
		cmbMoneda1.getSelectedIndex())));
    }

    private void txtResponsableKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    txtObservacion.requestFocus();
	}
	botonGen(evt);
    }

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    btnGrabar.doClick();
	}
	botonGen(evt);
    }

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    btnModificar.doClick();
	}
	botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    btnCancelar.doClick();
	}
	botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    btnSalir.doClick();
	}
	botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    btnBorrar.doClick();
	}
	botonGen(evt);
    }

    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {
	botonGen(evt);
    }

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
	botonGen(evt);
    }

    private void txtUltcajchicaKeyPressed(java.awt.event.KeyEvent evt) {
	botonGen(evt);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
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
     * Enter in the observation field ends the chain on btnGrabar.
     */
    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    btnGrabar.requestFocus();
	}
	botonGen(evt);
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
	// The annul dialog is created modal with a new frame as parent, so show() blocks until it
	// closes.
	FormConAnularCajaChicaChapa dialog = new FormConAnularCajaChicaChapa(
		new javax.swing.JFrame(), true);
	dialog.show();
    }

    //Atajos de teclado comunes a todos los campos del formulario
    private void botonGen(KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_F2) {
	    btnAgregar.requestFocus();
	}
	if (e.getKeyCode() == KeyEvent.VK_F3) {
	    btnBorrar.requestFocus();
	}
	if (e.getKeyCode() == KeyEvent.VK_F6) {
	    txtResponsable.requestFocus();
	}
	if (e.getKeyCode() == KeyEvent.VK_F5) {
	    btnGrabar.doClick();
	}
	if (e.getKeyCode() == KeyEvent.VK_F4) {
	    btnModificar.doClick();
	}
	if (e.getKeyCode() == KeyEvent.VK_F8) {
	    btnCancelar.doClick();
	}
	if (e.getKeyCode() == KeyEvent.VK_F11) {
	    btnSalir.doClick();
	}
	if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
	    btnSalir.doClick();
	}
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
	/* Create and display the dialog */
	java.awt.EventQueue.invokeLater(new Runnable() {
	    @Override
	    public void run() {
		FormCajaChicaChapa dialog = new FormCajaChicaChapa(
			null, true);

		dialog.addWindowListener(new java.awt.event.WindowAdapter() {
		    @Override
		    public void windowClosing(java.awt.event.WindowEvent e) {
			// Ends the whole program when the window is closed, unlike the dialog's default
			// dispose.
			System.exit(0);
		    }
		});
		dialog.setVisible(true);
	    }
	});
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnModificar;
    private javax.swing.JButton btnSalir;
    /**
     * Currency of the row being entered; its index is passed to ut.aGuarani in agregar.
     */
    private javax.swing.JComboBox cmbMoneda;
    /**
     * Display currency; its index is passed to ut.aCambio for the shown totals and to ut.aGuarani
     * in carCabecera.
     */
    private javax.swing.JComboBox cmbMoneda1;
    private javax.swing.JButton jButton1;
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
    /**
     * Masked date field whose text becomes the date of the header and of every detail row.
     */
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtNumero;
    private javax.swing.JTextField txtObservacion;
    private javax.swing.JTextField txtResponsable;
    private javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtUltcajchica;
    // End of variables declaration//GEN-END:variables
}
