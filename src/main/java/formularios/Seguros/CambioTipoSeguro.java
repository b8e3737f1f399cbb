/*
 * Modal dialog for changing the insurance type stored on one credit sale. The constructor builds
 * the form with a fixed list of "code - name" choices, and a caller then fills the read-only
 * credit, client and current-type fields through the static pasarDatos. On ACTUALIZAR the number
 * before " - " in the chosen entry and the credit number go into an update of venc_tiposeguro in
 * ventacre, run through utGen. On success the collection window's button is clicked and the dialog
 * closes.
 */
package formularios.Seguros;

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

import javax.swing.DefaultComboBoxModel;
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

public class CambioTipoSeguro extends JDialog{

	/**
	 * Unlike the company dialog, no data is loaded here, because the combo choices are fixed
	 * inside initComponents.
	 */
	public CambioTipoSeguro(JDialog parent, boolean modal){
		super(parent,modal);
		initComponents();		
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

        // The frame close box only disposes this dialog; main replaces that with a JVM exit.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel30.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        jLabel30.setForeground(new Color(0, 0, 102));
        jLabel30.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel30.setText("CAMBIO DE TIPO DE SEGURO DEL CREDITO");
        jLabel30.setEnabled(false);
        jLabel30.setFocusable(false);
        jLabel30.setInheritsPopupMenu(false);
        getContentPane().add(jLabel30, new AbsoluteConstraints(10, 11, 586, 27));

        // Fixed choices whose leading number is what gets stored, so "1 - TOTAL" writes 1. Index 0
        // is refused by the save check.
        comboEstado.setModel(new DefaultComboBoxModel<>(new String[] { "0 - NINGUNO", "0 - TREBOL", "1 - TOTAL" }));
        comboEstado.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        comboEstado.setEnabled(true);
        comboEstado.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboEstadoItemStateChanged(evt);
            }
        });
        getContentPane().add(comboEstado, new AbsoluteConstraints(121, 191, 475, 30));

        txtCredito.setHorizontalAlignment(JTextField.CENTER);
        // Default 0, so without pasarDatos a save still parses and targets venc_nro = 0.
        txtCredito.setText("0");
        // Disabled, so the credit number can only come from pasarDatos.
        txtCredito.setEnabled(false);
        getContentPane().add(txtCredito, new AbsoluteConstraints(121, 56, 120, 30));

        jLabel38.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel38.setText("CLIENTE:");
        getContentPane().add(jLabel38, new AbsoluteConstraints(8, 101, 103, 30));

        jLabel39.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel39.setText("NRO CREDITO:");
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
        // Enter on the focused button calls doClick, which fires the same handler as a mouse
        // click.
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
        jLabel40.setText("TIPO SEGURO :");
        getContentPane().add(jLabel40, new AbsoluteConstraints(8, 146, 103, 30));

        txtEstado.setDisabledTextColor(new Color(0, 0, 0));
        txtEstado.setEnabled(false);
        getContentPane().add(txtEstado, new AbsoluteConstraints(121, 146, 475, 30));

        jLabel41.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel41.setText("NUEVO ESTADO:");
        getContentPane().add(jLabel41, new AbsoluteConstraints(8, 191, 103, 30));

        setSize(new Dimension(626, 344));
        setLocationRelativeTo(null);
    }

	
    /**
     * Empty: changing the selection triggers nothing, and the combo is read only on save.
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
	 * Executes the update; the save handler treats its true result as success.
	 */
	private utGen ut = new utGen();

    /**
     * Static fields shared by all instances: the latest construction rebinds them, and pasarDatos
     * writes into that newest dialog.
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
        // Index 0, the "0 - NINGUNO" entry, shows the selection prompt instead of saving.
        if(comboEstado.getSelectedIndex()>0){
            int estado = 0;
                    
            // "1 - TOTAL" trims and splits into ["1","TOTAL"], and parseInt of the first part
            // gives 1.
            String[] resp = comboEstado.getSelectedItem().toString().trim().split(" - ");
            estado = Integer.parseInt(resp[0]);

            long credito;
            try {
                // Text set by pasarDatos must be a plain long; otherwise the retry message shows
                // and no SQL runs.
                credito = Long.parseLong(txtCredito.getText().trim());
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(null,"Cierre el formulario y vuelva a intentar!");
                return;
            }

            // With estado 1 and credit 1045 this becomes "update ventacre set venc_tiposeguro = 1
            // where venc_nro =1045".
            String sql = "update ventacre set venc_tiposeguro = "+estado+" where venc_nro ="+credito;
            System.out.println(sql);
            boolean est = ut.executeSQLB(sql);
            if(est){
                JOptionPane.showMessageDialog(null,"Actualizado correctamente");
                // refresca el listado de la ventana de cobranza
                CobranzaSeguros.btnGuardar.doClick();
                // Closed only after the refresh click, so the collection list reflects the new
                // type. A false result leaves the dialog open for retry.
                this.dispose();
            } else {
                JOptionPane.showMessageDialog(null,"Cierre el formulario y vuelva a intentar!");
            }
        } else {
            JOptionPane.showMessageDialog(null,"Seleccione un nuevo tipo de seguro para actualizar");
        }
                
    }
	
    private void btnGuardarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGuardar.doClick();
        }
    }
	
    /**
     * Standalone launcher with no parent window; closing the dialog ends the JVM.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                CambioTipoSeguro dialog = new CambioTipoSeguro(null, true);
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
	 * Valid only after a dialog has been built, since the static fields are null until then. The
	 * estado text is display only, and the save handler reads the combo, not this field.
	 */
	public static void pasarDatos(String credito,String cliente,String estado){
		txtCredito.setText(credito);
		txtCliente.setText(cliente);
		txtEstado.setText(estado);
	}
}
