/*
 * Runs a modal Swing dialog for creating, editing and annulling spare-part supplier records
 * through DAOProductos_tallerkm10. Opening the window calls iniciar, which clears the fields and
 * puts the dialog in insert mode. The search button opens a lookup dialog, and the static pasarID
 * loads a supplier into the shared static fields and switches to update mode by setting OPERACION
 * to 1. guardar validates the fields, builds a Proveedor_respuestokm10VO and either inserts or
 * updates it. anular asks for confirmation and sends the loaded record with its deleted flag set
 * to 1, while botonGen lets F5, F8, F10 and F11 trigger the buttons from the focused components.
 */
package formularios.TallerKm10;

import Controler.DAOProductos_tallerkm10;

import Model.Proveedor_respuestokm10VO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements InterfaceSeguridad so that a Login call can hand in the id of the user whose actions
 * are stamped on each record.
 */
public class FormAdministrarProveedorRepuestokm10 extends JDialog implements InterfaceSeguridad{

    /**
     * Static so the static pasarID can enable it once a supplier is loaded; initComponents
     * reassigns it on each construction, so static code always acts on the most recently built
     * dialog.
     */
    public static JButton btnBorrar;
    private JButton btnBuscar, btnCancelar, btnSalir;
    public static JButton btnGuardar;

    private JLabel labelAdministrar;
    private JLabel labelId;
    private JLabel labelNombre;
    private JLabel labelNombre1;
    private JLabel labelObservacion;
    /**
     * Read-only holder of the loaded supplier's id; only pasarID writes it, and guardar and anular
     * parse it back as an int.
     */
    private static JTextField txtPrr_id;
    public static JTextField txtPrr_nombre, txtPrr_observacion, txtPrr_ruc;

    /**
     * Only builds the components; the fields are cleared later, when the window first opens and
     * formWindowOpened runs iniciar.
     */
    public FormAdministrarProveedorRepuestokm10(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        labelAdministrar = new JLabel();
        labelId = new JLabel();
        btnBuscar = new JButton();
        labelNombre = new JLabel();
        txtPrr_nombre = new JTextField();
        labelObservacion = new JLabel();
        txtPrr_observacion = new JTextField();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnSalir = new JButton();
        labelNombre1 = new JLabel();
        txtPrr_ruc = new JTextField();
        txtPrr_id = new JTextField();

        // Closing disposes only this dialog, and the windowOpened hook fires the first time it is
        // shown, which resets the form to insert mode.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at fixed pixel constraints of x, y, width and
        // height; a width of -1, as on the search button, keeps the component's preferred width.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR PROVEEDOR REPUESTO");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 519, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 30));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 50, -1, 30));

        labelNombre.setText("NOMBRE:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 93, 30));

        txtPrr_nombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtPrr_nombreActionPerformed(evt);
            }
        });
        txtPrr_nombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrr_nombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrr_nombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 90, 409, 30));

        labelObservacion.setText("OBSERVACIÓN:");
        getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 93, 30));

        txtPrr_observacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrr_observacionKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrr_observacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 170, 410, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 230, 120, 62));

        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash.png"))); // NOI18N
        btnBorrar.setText("F10 BORRAR");
        btnBorrar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnBorrar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnBorrar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 230, 120, 62));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 230, 120, 62));

        labelNombre1.setText("RUC:");
        getContentPane().add(labelNombre1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 93, 30));

        txtPrr_ruc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtPrr_rucActionPerformed(evt);
            }
        });
        txtPrr_ruc.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrr_rucKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrr_ruc, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, 409, 30));

        // iniciar never clears this field, so after a cancel it can still show an old id, but
        // OPERACION is 0 and delete is disabled, so nothing reads it until pasarID loads a new
        // supplier.
        txtPrr_id.setEditable(false);
        getContentPane().add(txtPrr_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 50, 110, 30));

        // The fixed size fits the absolute layout, whose buttons end at x 520 and y 292.
        setSize(new Dimension(558, 343));
        setLocationRelativeTo(null);
    }

    /**
     * Cancelling discards any loaded supplier and returns the form to insert mode.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        iniciar();
    }
    private void btnGuardarActionPerformed(ActionEvent evt) {
        guardar();
    }
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
}
    private void btnBuscarActionPerformed(ActionEvent evt) {
        buscar();
    }
    private void formWindowOpened(WindowEvent evt) {
        iniciar();
    }
    /**
     * Enter moves focus from name to RUC to observation to the save button, which matches the
     * on-screen order; the handler also calls botonGen so function keys work while typing.
     */
    private void txtPrr_nombreKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPrr_ruc.requestFocus();
        }
        botonGen(evt);
}
    private void txtPrr_observacionKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }
    /**
     * Enter on the focused save button presses it, so a user can go from the first field to saving
     * with the Enter key alone.
     */
    private void btnGuardarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }
    private void btnBorrarActionPerformed(ActionEvent evt) {
        anular();
    }

    private void txtPrr_nombreActionPerformed(ActionEvent evt) {
    }

    private void txtPrr_rucActionPerformed(ActionEvent evt) {
    }

    private void txtPrr_rucKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPrr_observacion.requestFocus();
        }
        botonGen(evt);
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch with a throwaway JFrame as parent; closing this dialog ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarProveedorRepuestokm10 dialog = new FormAdministrarProveedorRepuestokm10(new javax.swing.JFrame(), true);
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
     * Supplies the machine name and the current date that guardar and anular stamp on every
     * record.
     */
    public static utGen ut = new utGen();
    /**
     * 0 means a new record; pasarID sets 1 once an existing supplier is loaded, and iniciar resets
     * it to 0. guardar inserts while it is 0 and updates the loaded supplier otherwise.
     */
    public static int OPERACION = 0;
    /**
     * User id recorded as Prr_usuario on every insert, update or annul. It is set through Login.
     */
    public static int usuario = 0;
    /**
     * When set to 1, the dialog closes itself right after a successful insert or update.
     */
    public static int cerrar = 0;

    /**
     * Only the user id is kept; the login flag and the UsuarioVO are not used here.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
         usuario=usuarios;
    }

    /**
     * Each key is tested separately and routed through doClick, so a shortcut runs the same action
     * listener as a mouse click on that button.
     */
    private void botonGen(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_F5){
            btnGuardar.doClick();
        }
        if(evt.getKeyCode()==KeyEvent.VK_F8){
            btnCancelar.doClick();
        }
        if(evt.getKeyCode()==KeyEvent.VK_F10){
            btnBorrar.doClick();
        }
        if(evt.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        }
    }
//    ---------------------------------
//    |     MÉTODOS PERSONALIZADOS     |
//    ---------------------------------
    
    private void iniciar() {
        // Resets the form for a new entry; delete is disabled because no stored supplier is
        // loaded, and OPERACION 0 makes the next save an insert.
        txtPrr_ruc.setText("");
        txtPrr_nombre.setText("");
        txtPrr_observacion.setText("");
        btnBorrar.setEnabled(false);
        btnGuardar.setText("F5 GUARDAR");
        OPERACION=0;
        txtPrr_nombre.requestFocus();
    }
    /**
     * RUC is checked before name, so only the first missing field is reported and focused; with
     * both empty, only the RUC message appears. Any text of length above zero passes, including
     * spaces alone.
     */
    private boolean valido(){
        boolean volver=false;
        if(txtPrr_ruc.getText().length()>0){
            volver=true;
            if(txtPrr_nombre.getText().length()>0){
             volver=true;
            }else{
            volver=false;
            JOptionPane.showMessageDialog(null, "Nombre no pueder vacío");
            txtPrr_nombre.requestFocus();}
        }else{
            volver=false;
            JOptionPane.showMessageDialog(null, "Ruc no pueder vacío");
            txtPrr_ruc.requestFocus();}
    return volver;
    }
    /**
     * Stores the name upper-cased and trimmed and the observation trimmed, but keeps the RUC
     * exactly as typed. If the DAO returns false, no message is shown and the fields stay as they
     * are for another attempt.
     */
    private void guardar() {
        if(valido()){
            Proveedor_respuestokm10VO proveedor_respuesto=new Proveedor_respuestokm10VO();
            proveedor_respuesto.setPrr_ruc(txtPrr_ruc.getText());
            proveedor_respuesto.setPrr_nombre(txtPrr_nombre.getText().toUpperCase().trim());
            proveedor_respuesto.setPrr_observacion(txtPrr_observacion.getText().trim());

            // A deleted flag of 0 marks an active record; anular sends 1 for the same field.
            proveedor_respuesto.setPrr_borrado(0);
            proveedor_respuesto.setPrr_maquina(ut.nombrePC());
            proveedor_respuesto.setPrr_usuario(usuario);
            proveedor_respuesto.setPrr_fecha(ut.fechaActual());
            // OPERACION decides the DAO call: 0 inserts a new supplier, and any other value
            // updates the one whose id pasarID put in txtPrr_id.
            if(OPERACION==0){
                if(DAOProductos_tallerkm10.insertProveedor(proveedor_respuesto)){
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    iniciar();
                    // cerrar equal to 1 closes the dialog after one successful save, in place of
                    // leaving it open for another entry.
                    if(cerrar==1)dispose();
                }
            }else{
                // Relies on pasarID having filled txtPrr_id with a number when it set OPERACION to
                // 1.
                proveedor_respuesto.setPrr_id(Integer.parseInt(txtPrr_id.getText()));
                if(DAOProductos_tallerkm10.modifyProveedor(proveedor_respuesto)){
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                    iniciar();
                    if(cerrar==1)dispose();
                }
            }
        }
    }

    /**
     * DialogoAviso is modal, so show blocks until the user answers, and the annul goes ahead only
     * on RET_OK.
     */
    private void anular() {
        DialogoAviso aviso=new DialogoAviso(this,true,"Desea anular?");
        aviso.show();
        if(aviso.getReturnStatus()==DialogoAviso.RET_OK){
            Proveedor_respuestokm10VO proveedor_respuesto=new Proveedor_respuestokm10VO();
            // Delete is enabled only after pasarID loads a supplier, so txtPrr_id holds that
            // supplier's id when this runs.
            proveedor_respuesto.setPrr_id(Integer.parseInt(txtPrr_id.getText()));
            proveedor_respuesto.setPrr_ruc(txtPrr_ruc.getText());
            proveedor_respuesto.setPrr_nombre(txtPrr_nombre.getText());
            proveedor_respuesto.setPrr_observacion(txtPrr_observacion.getText());
            // Annulling marks the record as deleted with a flag of 1 instead of removing it, and
            // stamps the machine, user and date as an update would.
            proveedor_respuesto.setPrr_borrado(1);
            proveedor_respuesto.setPrr_maquina(ut.nombrePC());
            proveedor_respuesto.setPrr_usuario(usuario);
            proveedor_respuesto.setPrr_fecha(ut.fechaActual());
            if(DAOProductos_tallerkm10.anularProveedor(proveedor_respuesto)){
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                iniciar();
            }
        }
    }

    /**
     * Package-level static entry point that loads supplier codigo into the shared fields. A
     * returned id of 0 or less is treated as not found and leaves the form unchanged; for example,
     * codigo 7 returning id 7 fills the fields, labels the save button ACTUALIZAR and enables
     * delete.
     */
    static void pasarID(int codigo) {
        Proveedor_respuestokm10VO proveedor_respuesto=DAOProductos_tallerkm10.buscaProveedor_respuesto(codigo);
        if (proveedor_respuesto.getPrr_id()>0) {
            txtPrr_id.setText(proveedor_respuesto.getPrr_id()+"");
            txtPrr_ruc.setText(proveedor_respuesto.getPrr_ruc());
            txtPrr_nombre.setText(proveedor_respuesto.getPrr_nombre());
            txtPrr_observacion.setText(proveedor_respuesto.getPrr_observacion());

            OPERACION=1;
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);
        }
    }

    /**
     * The lookup dialog is modal, so show blocks here until it closes; any supplier chosen there
     * reaches this form through pasarID.
     */
    private void buscar() {
        FormBuscadorProveedorRepuestokm10 dialog=new FormBuscadorProveedorRepuestokm10(null,true,0);
        dialog.show();
    }
}
