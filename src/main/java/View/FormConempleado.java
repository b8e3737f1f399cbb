/*
 * The constructor finds the receiver among the parent's interfaces, sets the columns and runs a
 * first search with the empty field. Every key released in the field, except Enter and the up and
 * down arrows, reruns busEmpleado with the current text. Enter or Down moves focus to the table,
 * where Enter, a double click or F4 call recuperar. recuperar parses the code back from the first
 * column, closes the dialog and passes the code to the receiver.
 */
package View;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import Util.InterfaceEmpleado;
import Util.TableModel;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JDialog;

/**
 * Employee search: lists the employees that match the text as it is typed and hands the chosen
 * one's code back to the opening screen through InterfaceEmpleado.recCodigo.
 */
public class FormConempleado extends javax.swing.JDialog {

    /**
     * This is null when the parent does not implement InterfaceEmpleado; choosing an employee then
     * only closes the dialog.
     */
    private final InterfaceEmpleado destino;
    private TableModel modelo = new TableModel();

    /** The parent receives the chosen code when it implements InterfaceEmpleado. */
    public FormConempleado(JDialog parent, boolean modal) {
        super(parent, modal);
        destino = parent instanceof InterfaceEmpleado ? (InterfaceEmpleado) parent : null;
        initComponents();
        tabPopular();
        busEmpleado();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtDatempleado = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BUSCAR EMPLEADO");

        jLabel1.setText("NOMBRE, C.I. O NRO.");

        txtDatempleado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDatempleadoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDatempleadoKeyReleased(evt);
            }
        });

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    recuperar();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter is consumed so the table's own Enter handling does not also move the
                    // selection to the next row.
                    evt.consume();
                    recuperar();
                }
                botonGen(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        btnRecuperar.setText("F4: RECUPERAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                recuperar();
            }
        });

        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });

        javax.swing.JPanel arriba = new javax.swing.JPanel(new java.awt.BorderLayout(8, 0));
        arriba.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        arriba.add(jLabel1, java.awt.BorderLayout.WEST);
        arriba.add(txtDatempleado, java.awt.BorderLayout.CENTER);
        javax.swing.JPanel abajo = new javax.swing.JPanel();
        abajo.add(btnRecuperar);
        abajo.add(btnSalir);
        getContentPane().setLayout(new java.awt.BorderLayout());
        getContentPane().add(arriba, java.awt.BorderLayout.NORTH);
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
        getContentPane().add(abajo, java.awt.BorderLayout.SOUTH);

        setSize(new java.awt.Dimension(676, 444));
        setLocationRelativeTo(null);
    }

    private void tabPopular() {
        tabla.setModel(modelo);
        // The first column holds the code as text, which recuperar parses back, so it must stay a
        // plain number string.
        modelo.setDataVector(null, new String[]{"NRO.", "C.I. NRO.", "NOMBRE Y APELLIDO", "CARGO"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
    }

    /** Refills the table with the employees matching the typed text. */
    private void busEmpleado() {
        // The rows are cleared first, so each search shows only the latest matches. The raw text
        // goes to DAOEmpleado.listaEmplxDato. The first match is then selected, so Enter or F4
        // works without clicking.
        modelo.setRowCount(0);
        List<EmpleadoVO> lista = DAOEmpleado.listaEmplxDato(txtDatempleado.getText());
        for (EmpleadoVO emp : lista) {
            modelo.addRow(new Object[]{String.valueOf(emp.getCodigo()), emp.getNumced(),
                emp.getNombre() + " " + emp.getApellido(), emp.getCargo()});
        }
        if (modelo.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    /** Hands the selected employee's code to the opening screen and closes. */
    private void recuperar() {
        int i = tabla.getSelectedRow();
        // With no row selected, the dialog stays open and nothing is sent.
        if (i < 0) {
            return;
        }
        int codigo = Integer.parseInt((String) tabla.getValueAt(i, 0));
        // The dialog closes before the callback, so the receiver handles the code with this dialog
        // already gone.
        dispose();
        if (destino != null) {
            destino.recCodigo(codigo);
        }
    }

    private void txtDatempleadoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            tabla.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDatempleadoKeyReleased(KeyEvent evt) {
        int k = evt.getKeyCode();
        // The navigation keys are skipped, so moving into the table does not rerun the search and
        // reset the selection to the first row.
        if (k != KeyEvent.VK_ENTER && k != KeyEvent.VK_DOWN && k != KeyEvent.VK_UP) {
            busEmpleado();
        }
    }

    /**
     * Shared by the field and the table: F4 selects, and F11 or Esc close without choosing.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnRecuperar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDatempleado;
}
