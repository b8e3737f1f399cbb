/*
 * Edits the two amounts of one balance line and recomputes its totals. The caller puts the lid_id
 * in the public txtId before showing the dialog. Opening the window triggers cargar, which reads
 * the line's description and current amounts; F5 or Guardar writes them back. Column names are
 * concatenated into the SQL rather than bound, so they come only from the constructors. The public
 * constructor targets lid_credito and lid_debito with the previous balances as the added columns;
 * a subclass can aim the same dialog at other column pairs.
 */
package formularios.Balance;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Changes the amounts (activo = lid_credito, pasivo = lid_debito) of one line of a balance
 * (listadobalances_detalle); the caller puts the line id in txtId before showing it. The line's
 * totals are kept as amount plus previous balance, the way the balance listing adds them.
 * FormCambioSaldoAnterior is the same dialog over the previous balances (the protected constructor).
 */
public class FormCambioMonto extends javax.swing.JDialog {

    public FormCambioMonto(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "Cambiar Monto", "ACTIVO:", "PASIVO:", "lid_credito", "lid_debito", "lid_saldoanterioactivo", "lid_saldoanteriopasivo");
    }

    /**
     * The dialog over the columns colActivo/colPasivo of the line; otroActivo/otroPasivo are the columns the line
     * totals add to them. Column names are fixed by each subclass.
     */
    protected FormCambioMonto(java.awt.Frame parent, boolean modal, String titulo, String etiquetaActivo, String etiquetaPasivo,
            String colActivo, String colPasivo, String otroActivo, String otroPasivo) {
        super(parent, modal);
        // These finals are set before initComponents because it reads TITULO and both labels to
        // build the window.
        TITULO = titulo;
        ETIQUETA_ACTIVO = etiquetaActivo;
        ETIQUETA_PASIVO = etiquetaPasivo;
        COL_ACTIVO = colActivo;
        COL_PASIVO = colPasivo;
        OTRO_ACTIVO = otroActivo;
        OTRO_PASIVO = otroPasivo;
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtId = new javax.swing.JTextField();
        lbDetalle = new javax.swing.JLabel();
        txtActivo = new javax.swing.JTextField();
        txtPasivo = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(TITULO);
        addWindowListener(new java.awt.event.WindowAdapter() {
            // Loading waits for the window to open, so txtId only has to be filled between
            // construction and setVisible. An empty id makes cargar fail and print the error,
            // leaving the fields blank.
            public void windowOpened(java.awt.event.WindowEvent evt) {
                cargar();
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("ID:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtId.setEditable(false);
        getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 80, -1));
        getContentPane().add(lbDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 15, 260, -1));
        getContentPane().add(new javax.swing.JLabel(ETIQUETA_ACTIVO), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        txtActivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, 180, -1));
        getContentPane().add(new javax.swing.JLabel(ETIQUETA_PASIVO), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));
        txtPasivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtPasivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 180, -1));
        // One listener serves both amount fields: F5 saves and Escape leaves from either of them,
        // and typed characters are filtered by ut.soloDecimalesNegativos.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F5) {
                    btnGuardar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    btnSalir.doClick();
                }
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimalesNegativos(evt);
            }
        };
        txtActivo.addKeyListener(teclas);
        txtPasivo.addKeyListener(teclas);
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 105, 120, -1));
        btnSalir.setText("ESC SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 105, 120, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** Reads the line whose id is in txtId. */
    public void cargar() {
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select lid_descripcion, " + COL_ACTIVO + ", " + COL_PASIVO + " from listadobalances_detalle where lid_id = ?")) {
            ps.setInt(1, Integer.parseInt(txtId.getText().trim()));
            try (ResultSet rs = ps.executeQuery()) {
                // With no line for that id, the label and fields stay as they were.
                if (rs.next()) {
                    lbDetalle.setText(rs.getString(1));
                    // Amounts are shown as absolute values, so a stored -1500 appears as 1500
                    // formatted by cambDecimal.
                    txtActivo.setText(ut.cambDecimal(Math.abs(rs.getDouble(2))));
                    txtPasivo.setText(ut.cambDecimal(Math.abs(rs.getDouble(3))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stores the amounts and the line totals (amount + previous balance); true when stored. */
    public boolean guardar() {
        double activo, pasivo;
        try {
            // Both texts must parse; a failure in either shows one message, stores nothing and
            // returns false with the dialog still open.
            activo = ut.cambNumeroConExepcion(txtActivo.getText());
            pasivo = ut.cambNumeroConExepcion(txtPasivo.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor ingrese montos correctos");
            return false;
        }
        // Amounts are stored as typed, sign included, but each total adds absolute values: activo
        // 1000 with an added column of -200 gives lid_total_activo = 1000 + 200 = 1200. The added
        // column is read from the same row in the same statement.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("update listadobalances_detalle set " + COL_ACTIVO + " = ?, " + COL_PASIVO + " = ?, "
                     + "lid_total_activo = abs(?) + abs(" + OTRO_ACTIVO + "), lid_total_pasivo = abs(?) + abs(" + OTRO_PASIVO + ") "
                     + "where lid_id = ?")) {
            ps.setDouble(1, activo);
            ps.setDouble(2, pasivo);
            ps.setDouble(3, activo);
            ps.setDouble(4, pasivo);
            // This is the same id cargar used; the dialog offers no way to change it.
            ps.setInt(5, Integer.parseInt(txtId.getText().trim()));
            int n = ps.executeUpdate();
            // Zero rows updated means no line has that id; this is reported and the method returns
            // false instead of closing as if saved.
            if (n == 0) {
                JOptionPane.showMessageDialog(this, "No se encontro la linea del balance");
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar: " + e.getMessage());
            return false;
        }
        // Disposes and returns true only after a stored update, so callers can tell a saved change
        // from a failed one.
        dispose();
        return true;
    }

    private final String TITULO;
    private final String ETIQUETA_ACTIVO;
    private final String ETIQUETA_PASIVO;
    private final String COL_ACTIVO;
    private final String COL_PASIVO;
    private final String OTRO_ACTIVO;
    private final String OTRO_PASIVO;
    private utGen ut = new utGen();

    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbDetalle;
    private javax.swing.JTextField txtActivo;
    private javax.swing.JTextField txtPasivo;
    public javax.swing.JTextField txtId;
}
