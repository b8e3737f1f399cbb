/*
 * Keeps the list of bank movement types and one edit form in step: the constructor builds the
 * widgets, clears the form and fills the table, and each successful save or delete clears the form
 * and reloads the table from DAOTipomovimiento_banco. An empty code field means a new type; a
 * filled one means the row picked in the table is being changed or deleted. The user number given
 * through Login is stamped on each record written, together with the machine name and current
 * date.
 */
package formularios.CuentasBancarias;

import Controler.DAOTipomovimiento_banco;
import Model.Tipomovimiento_bancoVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.util.List;
import javax.swing.JOptionPane;

/**
 * Types of bank movement (tipomovimiento_banco), the origins offered by EntradaoSalidaCuenta: the
 * list of types, and a form to add one, change its description or delete it (tmb_borrado 1).
 */
public class FormAdministrarMovimientoBanco extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormAdministrarMovimientoBanco(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because nuevo and listar use the fields and table model it
        // wires; nuevo then leaves the form ready for a new type with delete disabled.
        initComponents();
        nuevo();
        listar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtCodigo = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        btnNuevo = new javax.swing.JButton("NUEVO");
        btnGuardar = new javax.swing.JButton("F5 GUARDAR");
        btnBorrar = new javax.swing.JButton("BORRAR");
        btnSalir = new javax.swing.JButton("SALIR");
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Tipos de Movimiento Bancario");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("CODIGO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        // The code is never typed: it is empty for a new type and filled only by clicking a table
        // row, which is how guardar tells an insert from a modify.
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 80, -1));
        getContentPane().add(new javax.swing.JLabel("DESCRIPCION:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // F5 and Enter both go through btnGuardar.doClick, so the keyboard takes the same
                // path as clicking the button.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F5 || evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnGuardar.doClick();
                }
            }
        });
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 340, -1));
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nuevo();
            }
        });
        getContentPane().add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, 100, -1));
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 75, 110, -1));
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                borrar();
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 75, 100, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 75, 90, -1));
        // modelo already exists here even though its field is declared lower down, because field
        // initializers run before the constructor body calls initComponents.
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CODIGO", "DESCRIPCION"});
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // A click with no row selected is ignored; otherwise the row's code and
                // description fill the form and delete becomes available, so the next save
                // modifies that row.
                if (tabla.getSelectedRow() >= 0) {
                    txtCodigo.setText(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                    txtDescripcion.setText(tabla.getValueAt(tabla.getSelectedRow(), 1).toString());
                    btnBorrar.setEnabled(true);
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 430, 220));
        pack();
        setLocationRelativeTo(null);
    }

    private void nuevo() {
        txtCodigo.setText("");
        txtDescripcion.setText("");
        // Delete stays disabled until a row is picked, since borrar needs a code.
        btnBorrar.setEnabled(false);
        txtDescripcion.requestFocus();
    }

    private void listar() {
        // Emptying the model first keeps a reload from appending the same rows again; a null list
        // from the DAO leaves the table empty.
        modelo.setRowCount(0);
        List<Tipomovimiento_bancoVO> lista = DAOTipomovimiento_banco.listarTipomovimiento_banco();
        if (lista != null) {
            for (Tipomovimiento_bancoVO t : lista) {
                modelo.addRow(new Object[]{t.getTmb_id(), ut.trim(t.getTmb_descripcion() == null ? "" : t.getTmb_descripcion())});
            }
        }
    }

    /**
     * Builds the record from the form without its id, which the caller sets. borrado is 0 for
     * saves and 1 for deletes, and the description is trimmed and upper-cased, so " caja chica "
     * is stored as "CAJA CHICA".
     */
    private Tipomovimiento_bancoVO datos(int borrado) {
        Tipomovimiento_bancoVO t = new Tipomovimiento_bancoVO();
        t.setTmb_descripcion(txtDescripcion.getText().trim().toUpperCase());
        t.setTmb_borrado(borrado);
        // usuario stays 0 unless Login was called before saving.
        t.setTmb_usuario(usuario);
        t.setTmb_maquina(ut.nombrePC());
        t.setTmb_fecha(ut.fechaActual());
        return t;
    }

    private void guardar() {
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "CARGUE DESCRIPCION");
            txtDescripcion.requestFocus();
            return;
        }
        Tipomovimiento_bancoVO t = datos(0);
        boolean ok;
        if (txtCodigo.getText().trim().isEmpty()) {
            // A new id is one past the current maximum: if max() returns 7, the new type gets 8.
            t.setTmb_id(DAOTipomovimiento_banco.max() + 1);
            ok = DAOTipomovimiento_banco.insert(t);
        } else {
            t.setTmb_id(Integer.parseInt(txtCodigo.getText().trim()));
            ok = DAOTipomovimiento_banco.modify(t);
        }
        // On failure the form keeps its contents so the user can try again.
        if (!ok) {
            JOptionPane.showMessageDialog(this, "No se pudo guardar");
            return;
        }
        nuevo();
        listar();
    }

    private void borrar() {
        if (txtCodigo.getText().trim().isEmpty()) {
            return;
        }
        // Deleting sends the record with borrado 1 to the DAO's delete; when that returns false
        // nothing is shown and the form is left as it is.
        Tipomovimiento_bancoVO t = datos(1);
        t.setTmb_id(Integer.parseInt(txtCodigo.getText().trim()));
        if (DAOTipomovimiento_banco.delete(t)) {
            nuevo();
            listar();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user number is kept; datos reads it for each record written.
        this.usuario = usuario;
    }

    private int usuario;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
}
