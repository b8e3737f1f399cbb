/*
 * Modal dialog for changing the third-party insurance company on one credit sale. The constructor
 * builds the form and fills the combo with "id - description" entries from DAOEmpresa_terceros,
 * and a caller then fills the read-only fields through the static pasarDatos. On ACTUALIZAR the id
 * in front of the chosen entry and the credit number go into an update of venc_empresaseguro in
 * ventacre, run through utGen. On success the collection window's button is clicked and the dialog
 * closes.
 */
package formularios.Seguros;

import Controler.DAOEmpresa_terceros;

import Model.Empresa_tercerosVO;

import Util.utGen;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class CambioEmpresaSeguro extends JDialog{

	/**
	 * Widgets must exist before companies are loaded, because carEmpresaTerceros appends to
	 * comboEstado, which initComponents creates.
	 */
	public CambioEmpresaSeguro(JDialog parent, boolean modal){
		super(parent,modal);
		initComponents();
		carEmpresaTerceros();		
	}
	
	private void initComponents() {
        jLabel30 = new JLabel();
        comboEstado = new JComboBox<>();
        txtCredito = new JTextField();
        jLabel38 = new JLabel();
        jLabel39 = new JLabel();
        txtCliente = new JTextField();
        btnSalir = new JButton();
        btnGuardar = new JButton();
        jLabel40 = new JLabel();
        txtEstado = new JTextField();
        jLabel41 = new JLabel();

        // Closing from the frame only disposes this dialog and leaves the caller open; main adds a
        // listener that exits instead.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel30.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        jLabel30.setForeground(new Color(0, 0, 102));
        jLabel30.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel30.setText("CAMBIO DE EMPRESA DEL SEGURO");
        jLabel30.setEnabled(false);
        jLabel30.setFocusable(false);
        jLabel30.setInheritsPopupMenu(false);
        getContentPane().add(jLabel30, new AbsoluteConstraints(10, 11, 586, 27));

        comboEstado.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        comboEstado.setEnabled(true);
        comboEstado.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboEstadoItemStateChanged(evt);
            }
        });
        getContentPane().add(comboEstado, new AbsoluteConstraints(121, 191, 475, 30));

        txtCredito.setHorizontalAlignment(JTextField.CENTER);
        // Starts at 0, so if pasarDatos is never called a save still parses and targets venc_nro =
        // 0.
        txtCredito.setText("0");
        // Disabled and not editable, so its value can come only from pasarDatos.
        txtCredito.setEnabled(false);
        getContentPane().add(txtCredito, new AbsoluteConstraints(121, 56, 120, 30));

        jLabel38.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel38.setText("CLIENTE :");
        getContentPane().add(jLabel38, new AbsoluteConstraints(8, 101, 103, 30));

        jLabel39.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel39.setText("NRO CREDITO :");
        getContentPane().add(jLabel39, new AbsoluteConstraints(8, 56, 103, 30));

        txtCliente.setDisabledTextColor(new Color(0, 0, 0));
        txtCliente.setEnabled(false);
        getContentPane().add(txtCliente, new AbsoluteConstraints(121, 101, 475, 30));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText(" SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        // Enter on the focused button is forwarded to doClick, so keyboard and mouse run the same
        // action handler.
        btnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(450, 240, 153, 55));

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("ACTUALIZAR");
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
        getContentPane().add(btnGuardar, new AbsoluteConstraints(270, 240, 153, 55));

        jLabel40.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel40.setText("EMPRESA ACTUAL :");
        getContentPane().add(jLabel40, new AbsoluteConstraints(8, 146, 110, 30));

        txtEstado.setDisabledTextColor(new Color(0, 0, 0));
        txtEstado.setEnabled(false);
        getContentPane().add(txtEstado, new AbsoluteConstraints(121, 146, 475, 30));

        jLabel41.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel41.setText("NUEVA EMPRESA :");
        getContentPane().add(jLabel41, new AbsoluteConstraints(8, 191, 110, 30));

        setSize(new Dimension(626, 344));
        setLocationRelativeTo(null);
    }

	
    /**
     * Empty: a selection change does nothing by itself, and the combo is read only when ACTUALIZAR
     * is pressed.
     */
    private void comboEstadoItemStateChanged(ItemEvent evt) {
    }
	
	
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }
	
    private void btnSalirKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnSalir.doClick();
        }
    }
	
	/**
	 * Runs the update; its boolean result is the only success signal the save handler checks.
	 */
	private utGen ut = new utGen();

    /**
     * Static, so all instances share one set of widgets: building a second dialog rebinds them,
     * and pasarDatos and the handlers then act on the newest one.
     */
    public static JButton btnGuardar;
    public static JButton btnSalir;
    public static JComboBox comboEstado;
    public static JLabel jLabel30;
    public static JLabel jLabel38;
    public static JLabel jLabel39;
    public static JLabel jLabel40;
    public static JLabel jLabel41;
    public static JTextField txtCliente;
    public static JTextField txtCredito;
    public static JTextField txtEstado;
	

    private void btnGuardarActionPerformed(ActionEvent evt) {
        // Index 0 is the "0 - NINGUNO" placeholder that carEmpresaTerceros adds first, so it
        // cannot be saved.
        if(comboEstado.getSelectedIndex()>0){
            int estado = 0;
                    
            // Entries read "id - description", so "7 - DESCRIPTION" splits into
            // ["7","DESCRIPTION"] and parseInt gives 7. Only the text before the first " - " is
            // used, so a description that also contains " - " still yields the right id.
            String[] resp = comboEstado.getSelectedItem().toString().trim().split(" - ");
            estado = Integer.parseInt(resp[0]);

            long credito;
            try {
                // Non-numeric text from pasarDatos shows the retry message and returns before any
                // SQL runs.
                credito = Long.parseLong(txtCredito.getText().trim());
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(null,"Cierre el formulario y vuelva a intentar!");
                return;
            }

            // Both parts are parsed numbers by now: estado 7 and credit 1045 give "update ventacre
            // set venc_empresaseguro = 7 where venc_nro =1045".
            String sql = "update ventacre set venc_empresaseguro = "+estado+" where venc_nro ="+credito;
            System.out.println(sql);
            boolean est = ut.executeSQLB(sql);
            if(est){
                JOptionPane.showMessageDialog(null,"Actualizado correctamente");
                // refresca el listado de la ventana de cobranza
                CobranzaSeguros.btnGuardar.doClick();
                // Disposed only after the refresh click, so the collection list already shows the
                // change when focus returns. On failure the dialog stays open for another try.
                this.dispose();
            } else {
                JOptionPane.showMessageDialog(null,"Cierre el formulario y vuelva a intentar!");
            }
        } else {
            JOptionPane.showMessageDialog(null,"Seleccione un nuevo estado para actualizar");
        }
                
    }
	
    private void btnGuardarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGuardar.doClick();
        }
    }
	
    /**
     * Standalone launcher: opens the dialog with no parent and ends the JVM when it is closed.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                CambioEmpresaSeguro dialog = new CambioEmpresaSeguro(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
	}
	
	/**
	 * Call only after the constructor, because the static fields are null until initComponents
	 * runs. Text is shown as given, and credito is parsed only at save time.
	 */
	public static void pasarDatos(String credito,String cliente,String estado){
		txtCredito.setText(credito);
		txtCliente.setText(cliente);
		txtEstado.setText(estado);
	}
	
	
	/**
	 * Appends only, so when it is called once from the constructor the combo holds one placeholder
	 * plus one entry per company, in the order the DAO returns them.
	 */
	private void carEmpresaTerceros(){
		comboEstado.addItem("0 - NINGUNO");

		List<Empresa_tercerosVO> lisempTerc = DAOEmpresa_terceros.listarEmpresa_terceros();

		for(Empresa_tercerosVO empt : lisempTerc){
			// Builds the "id - description" form that the save handler splits on " - " to get the
			// id back.
			comboEstado.addItem(empt.getEmpt_id()+" - "+empt.getEmpt_descripcion());
		}
	}
}
