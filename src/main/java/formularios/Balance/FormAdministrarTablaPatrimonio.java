/*
 * Provides a modal Swing dialog for creating, editing and soft-deleting balance equity rows, each
 * with a description, asset and liability amounts, a currency, a branch and a type. The
 * constructor builds the widgets and fills the branch combo from DAOSucursal, and opening the
 * window calls iniciar, which proposes the next free code and clears the inputs. Save, cancel,
 * delete and exit run from buttons or from the F5, F8, F10 and F11 keys. The static pasarID loads
 * an existing row, switches OPERACION to 1 and enables delete, so the next save calls modify
 * instead of insert. The widgets and OPERACION are static fields, so every open instance shares
 * them.
 */
package formularios.Balance;

import Controler.DAOPatrimonio_balance;
import Controler.DAOSucursal;

import Model.Patrimonio_balanceVO;
import Model.SucursalVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;
import Util.jTextFieldDouble;

public class FormAdministrarTablaPatrimonio extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Builds a modal dialog owned by parent; initComponents must run first because cargarSucursal
     * adds items to comboMb_sucursal, which it creates.
     */
    public FormAdministrarTablaPatrimonio(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Passing 0 selects the branch whose id is 0 if one exists, otherwise the first branch;
        // iniciar then selects index 0 again when the window opens.
        cargarSucursal(0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        labelAdministrar = new javax.swing.JLabel();
        labelId = new javax.swing.JLabel();
        txtMb_codigo = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        labelNombre = new javax.swing.JLabel();
        txtMb_descripcion = new javax.swing.JTextField();
        labelObservacion = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        labelObservacion1 = new javax.swing.JLabel();
        comboMb_moneda = new javax.swing.JComboBox();
        labelObservacion2 = new javax.swing.JLabel();
        comboMb_sucursal = new javax.swing.JComboBox<>();
        labelObservacion3 = new javax.swing.JLabel();
        txtMb_pasivo = new jTextFieldDouble();
        txtMb_activo = new jTextFieldDouble();
        jLabel1 = new javax.swing.JLabel();
        jctipo = new javax.swing.JComboBox<>();

        // Closing only disposes this dialog; exiting the JVM happens only in the standalone launch
        // in main.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The opened event is what resets the form, so the code field is filled only once the
        // dialog becomes visible, not during construction.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR DATO PATRIMONIO BALANCE");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 580, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 70, 30));

        // The code field is disabled, so its text comes only from iniciar or pasarID, and guardar
        // and anular parse it with Integer.parseInt.
        txtMb_codigo.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtMb_codigo.setEnabled(false);
        getContentPane().add(txtMb_codigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 50, 117, 30));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 50, -1, 30));

        labelNombre.setText("NOMBRE:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 91, 70, 30));

        txtMb_descripcion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtMb_descripcionActionPerformed(evt);
            }
        });
        txtMb_descripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMb_descripcionKeyPressed(evt);
            }
        });
        getContentPane().add(txtMb_descripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 90, 460, 30));

        labelObservacion.setText("MONEDA:");
        getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 70, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 260, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 260, 120, 62));

        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash.png"))); // NOI18N
        btnBorrar.setText("F10 BORRAR");
        btnBorrar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnBorrar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnBorrar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnBorrar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 260, 120, 62));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 260, 120, 62));

        labelObservacion1.setText("SUCURSAL:");
        getContentPane().add(labelObservacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 170, 70, 30));

        comboMb_moneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Each item must keep the "number - name" shape, because guardar stores the number before
        // " - " as the currency, and pasarID maps currency 1 to index 0 and any other value to
        // index 1.
        comboMb_moneda.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"1 - GUARANIES", "2 -  DOLARES"}));
        comboMb_moneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboMb_monedaActionPerformed(evt);
            }
        });
        comboMb_moneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboMb_monedaKeyPressed(evt);
            }
        });
        getContentPane().add(comboMb_moneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 170, 190, 30));

        labelObservacion2.setText("ACTIVO:");
        getContentPane().add(labelObservacion2, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 131, 70, 30));

        comboMb_sucursal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboMb_sucursalActionPerformed(evt);
            }
        });
        getContentPane().add(comboMb_sucursal, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 170, 190, 30));

        labelObservacion3.setText("PASIVO:");
        getContentPane().add(labelObservacion3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 130, 70, 30));
        getContentPane().add(txtMb_pasivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 130, 190, 30));
        getContentPane().add(txtMb_activo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 130, 180, 30));

        jLabel1.setText("TIPO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 60, 30));

        // The selected index itself is stored as Mb_tipo, so ACTIVO is 0 and PASIVO is 1;
        // reordering these items changes what saved rows mean.
        jctipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"ACTIVO", "PASIVO"}));
        getContentPane().add(jctipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 210, 190, 30));

        setSize(new java.awt.Dimension(622, 377));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Cancel discards any loaded row and returns to new-record mode through iniciar.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Opens the search dialog modally; filling the form with a chosen row is left to pasarID,
     * which is static and package-visible so it can be called without a reference to this dialog.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        iniciar();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Enter moves focus from the description to the asset amount; every key is also checked
     * against the function-key shortcuts.
     */
    private void txtMb_descripcionKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtMb_activo.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the focused save button clicks it, the same as a mouse click.
     */
    private void btnGuardarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGuardar.doClick();
        }

        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed
        anular();
    }//GEN-LAST:event_btnBorrarActionPerformed

    private void txtMb_descripcionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtMb_descripcionActionPerformed
    }//GEN-LAST:event_txtMb_descripcionActionPerformed

    private void comboMb_monedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboMb_monedaActionPerformed
    }//GEN-LAST:event_comboMb_monedaActionPerformed

    /**
     * The Enter branch is empty, so only the function-key shortcuts have any effect from this
     * combo.
     */
    private void comboMb_monedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
        }
        botonGen(evt);
    }

    private void comboMb_sucursalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboMb_sucursalActionPerformed
    }//GEN-LAST:event_comboMb_sucursalActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch for testing the form: it uses a throwaway owner frame and ends the JVM
        // when the dialog window is closed.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarTablaPatrimonio dialog = new FormAdministrarTablaPatrimonio(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    //GEN-BEGIN:variables
    public static javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    public static javax.swing.JComboBox comboMb_moneda;
    public static javax.swing.JComboBox<String> comboMb_sucursal;
    private javax.swing.JLabel jLabel1;
    public static javax.swing.JComboBox<String> jctipo;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    private javax.swing.JLabel labelNombre;
    private javax.swing.JLabel labelObservacion;
    private javax.swing.JLabel labelObservacion1;
    private javax.swing.JLabel labelObservacion2;
    private javax.swing.JLabel labelObservacion3;
    public static jTextFieldDouble txtMb_activo;
    public static javax.swing.JTextField txtMb_codigo;
    public static javax.swing.JTextField txtMb_descripcion;
    public static jTextFieldDouble txtMb_pasivo;
    //GEN-END:variables
    public static utGen ut = new utGen();
    /**
     * 0 means the next save inserts a new row and 1 means it modifies the loaded row; pasarID sets
     * it to 1 and iniciar resets it to 0.
     */
    public static int OPERACION = 0;
    /**
     * Holds the user id from the last Login call; no method shown here reads it.
     */
    public static int usuario = 0;

    /**
     * Fulfils InterfaceSeguridad by keeping only the numeric user id; the login flag and the user
     * object are ignored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {

        usuario = usuarios;
    }

    /**
     * Maps F5, F8, F10 and F11 to the save, cancel, delete and exit buttons. It is called only
     * from the description field, the save button and the currency combo, so other widgets have no
     * shortcuts. Since doClick on a disabled button fires no action, F10 does nothing until
     * pasarID has enabled delete.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Returns the form to new-record mode. The proposed code is computed by integer addition
     * before the string concatenation, so a max() of 7 shows "8", not "71". At least one branch
     * item must be loaded, because index 0 is selected unconditionally.
     */
    private void iniciar() {
        txtMb_codigo.setText(DAOPatrimonio_balance.max() + 1 + "");
        txtMb_descripcion.setText("");
        // Default amounts are written with a comma as the decimal separator, the same text form
        // guardar later reads through ut.cambNumero.
        txtMb_activo.setText("0,00");
        txtMb_pasivo.setText("0,00");
        comboMb_moneda.setSelectedIndex(0);
        comboMb_sucursal.setSelectedIndex(0);
        btnBorrar.setEnabled(false);
        btnGuardar.setText("F5 GUARDAR");
        // Resetting OPERACION here keeps a save after cancel, delete or a successful save from
        // modifying the previously loaded row.
        OPERACION = 0;
        txtMb_descripcion.requestFocus();
    }

    /**
     * Only checks that the description is not empty; a description of spaces passes, and the
     * amounts, currency and branch are not checked. On failure it shows a message and returns
     * focus to the description.
     */
    private boolean valido() {
        boolean volver = false;
        if (txtMb_descripcion.getText().length() > 0) {
            volver = true;
            return volver;
        }
        volver = false;
        JOptionPane.showMessageDialog(null, "Mb_descripcion no pueder vacío");
        txtMb_descripcion.requestFocus();
        return volver;
    }

    /**
     * Builds a value object from the form and sends it to insert or modify depending on OPERACION.
     * The form is reset only when the DAO reports success; on a false result no message appears
     * and the entered values stay for another try.
     */
    private void guardar() {
        if (valido()) {
            Patrimonio_balanceVO patrimonio_balance = new Patrimonio_balanceVO();
            patrimonio_balance.setMb_codigo(Integer.parseInt(txtMb_codigo.getText()));
            patrimonio_balance.setMb_descripcion(txtMb_descripcion.getText());
            patrimonio_balance.setMb_activo(ut.cambNumero(txtMb_activo.getText()));
            patrimonio_balance.setMb_pasivo(ut.cambNumero(txtMb_pasivo.getText()));
            // Splitting "1 - GUARANIES" on " - " gives ["1", "GUARANIES"], so currency 1 is
            // stored; "2 -  DOLARES" gives ["2", " DOLARES"], so currency 2 is stored.
            String[] mb_moneda = comboMb_moneda.getSelectedItem().toString().trim().split(" - ");
            patrimonio_balance.setMb_moneda(Integer.parseInt(mb_moneda[0]));
            // Branch items are built by cargarSucursal as "id - name", so the part before " - " is
            // the branch id; an item "3 - Norte" stores branch 3.
            String[] mb_sucursal = comboMb_sucursal.getSelectedItem().toString().trim().split(" - ");
            patrimonio_balance.setMb_sucursal(Integer.parseInt(mb_sucursal[0]));
            // Saving always writes a borrado flag of 0, so modifying a row also marks it as not
            // deleted.
            patrimonio_balance.setMb_borrado(0);
            patrimonio_balance.setMb_tipo(jctipo.getSelectedIndex());
            if (OPERACION == 0) {
                if (DAOPatrimonio_balance.insert(patrimonio_balance)) {
                    JOptionPane.showMessageDialog(this, "Guardado correctamente!");
                    iniciar();
                }
            } else {
                if (DAOPatrimonio_balance.modify(patrimonio_balance)) {
                    JOptionPane.showMessageDialog(this, "Modificado correctamente!");
                    iniciar();
                }
            }
        }
    }

    /**
     * Asks for confirmation, then sends only the current code with a borrado flag of 1 to
     * DAOPatrimonio_balance.delete; the other fields are not read. The button is enabled only
     * after pasarID has loaded a row, and a successful delete resets the form.
     */
    private void anular() {
        DialogoAviso aviso = new DialogoAviso(this, true, "Desea anular?");
        aviso.show();
        // Any status other than RET_OK leaves the row untouched.
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {
            Patrimonio_balanceVO patrimonio_balance = new Patrimonio_balanceVO();
            patrimonio_balance.setMb_codigo(Integer.parseInt(txtMb_codigo.getText()));
            patrimonio_balance.setMb_borrado(1);
            if (DAOPatrimonio_balance.delete(patrimonio_balance)) {
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                iniciar();
            }
        }
    }

    /**
     * Loads the row with the given code into the shared static widgets and switches the form to
     * edit mode. A returned code of 0 or less counts as not found, and then nothing on the form
     * changes, including OPERACION.
     */
    static void pasarID(int codigo) {
        Patrimonio_balanceVO patrimonio_balance = DAOPatrimonio_balance.buscaPatrimonio_balance(codigo);
        if (patrimonio_balance.getMb_codigo() > 0) {
            txtMb_codigo.setText(patrimonio_balance.getMb_codigo() + "");
            txtMb_descripcion.setText(patrimonio_balance.getMb_descripcion());
            txtMb_activo.setText(ut.cambDecimal(patrimonio_balance.getMb_activo()));
            txtMb_pasivo.setText(ut.cambDecimal(patrimonio_balance.getMb_pasivo()));
            // Currency 1 selects index 0 ("1 - GUARANIES") and any other stored value selects
            // index 1, so an unknown currency is shown as dollars.
            comboMb_moneda.setSelectedIndex(patrimonio_balance.getMb_moneda() == 1 ? 0 : 1);
            // If no combo item carries the stored branch id, seleccionar leaves the branch
            // selection unchanged.
            seleccionar(patrimonio_balance.getMb_sucursal());
            jctipo.setSelectedIndex(patrimonio_balance.getMb_tipo());
            OPERACION = 1;
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);
        }
    }

    /**
     * Selects the first branch item whose number before " - " equals cod, then stops. With items
     * "1 - Central" and "3 - Norte" and cod 3, index 1 is selected. Items without " - " are
     * skipped, and if nothing matches, the current selection stays.
     */
    static void seleccionar(int cod) {
        for (int i = 0; i < comboMb_sucursal.getItemCount(); i++) {
            String item = comboMb_sucursal.getItemAt(i);
            String[] partes = item.split(" - ");

            if (partes.length >= 2) {
                int valorDelItem = Integer.parseInt(partes[0]);

                if (valorDelItem == cod) {
                    comboMb_sucursal.setSelectedIndex(i);
                    return; // Sal del método después de seleccionar el elemento.
                }
            }
        }
    }

    private void buscar() {
        FormBuscadorPatrimonio_balance dialog = new FormBuscadorPatrimonio_balance(null, true);
        dialog.show();
    }

    /**
     * Appends one "id - name" item per branch without clearing the combo, so every call adds to
     * what is already there. sw keeps the last index whose id equals codigo and stays 0 when none
     * matches; for ids 1, 3 and 5 with codigo 3 it becomes 1. An empty branch list leaves the
     * combo empty before index 0 is selected.
     */
    private void cargarSucursal(int codigo) {
        List<SucursalVO> sucursal = DAOSucursal.listarSucursal();
        int sw = 0;
        for (int i = 0; i < sucursal.size(); i++) {
            SucursalVO data = sucursal.get(i);
            if (codigo == data.getSuc_id()) {
                sw = i;
            }
            comboMb_sucursal.addItem(data.getSuc_id() + " - " + data.getSuc_nombre());
        }
        comboMb_sucursal.setSelectedIndex(sw);
    }
}
