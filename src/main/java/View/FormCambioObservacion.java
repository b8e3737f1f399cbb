/*
 * Shows and edits the observation text stored for one product row, keyed by its pro_codori code. A
 * caller builds the dialog, hands over the user code through Login and calls pasarDatos with the
 * code, which fills the read-only code field and loads the current observation through the static
 * DB helper. GUARDAR writes the edited text and the user code back with a single UPDATE through
 * utGen and closes the dialog only when that call reports success. SALIR or the window close box
 * discard the edits.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import jdbc.DB;

/**
 * Extends the AWT Dialog rather than JDialog, so the GroupLayout is set on the dialog itself and
 * the Swing components are added to it directly; Login below stores the user code that the save
 * statement records.
 */
public class FormCambioObservacion extends Dialog implements InterfaceSeguridad {

    public FormCambioObservacion(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabel48 = new JLabel();
        jScrollPane2 = new JScrollPane();
        txtObservacion = new JTextArea();
        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        txtChasis = new JTextField();

        // The close box is routed to closeDialog, so closing the window hides and disposes it
        // without saving.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel48.setBackground(new Color(0, 0, 0));
        jLabel48.setText("OBSERVACIÓN:");

        txtObservacion.setColumns(20);
        txtObservacion.setFont(new Font("Monospaced", Font.BOLD, 14));
        txtObservacion.setLineWrap(true);
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        // Keeps the text black if the area is ever disabled, so a read-only observation stays
        // readable.
        txtObservacion.setDisabledTextColor(new Color(0, 0, 0));
        txtObservacion.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtObservacionFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtObservacionFocusLost(evt);
            }
        });
        txtObservacion.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                txtObservacionMouseClicked(evt);
            }
        });
        txtObservacion.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(txtObservacion);

        jLabel2.setBackground(new Color(0, 0, 0));
        jLabel2.setText("CODIGO");

        jButton1.setText("SALIR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("GUARDAR");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // The code is only ever set by pasarDatos and is the WHERE key of both the load and the
        // save, so making it read-only keeps the save on the row that was loaded.
        txtChasis.setEditable(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel48, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 336, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 23, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                .addGap(99, 99, 99))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(26, 26, 26)
                        .addComponent(jLabel48, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 34, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addGap(26, 26, 26))
        );

        // Fixed size of 497 by 308; a null reference component centres the dialog on the screen.
        setSize(new Dimension(497, 308));
        setLocationRelativeTo(null);
    }

    /**
     * Hides before disposing, so the window disappears at once even while its resources are being
     * released.
     */
    private void closeDialog(WindowEvent evt) {

        setVisible(false);
        dispose();

    }

    private void txtObservacionFocusGained(FocusEvent evt) {

        // Selecting everything on focus means the first keystroke replaces the loaded observation
        // instead of appending to it.
        txtObservacion.selectAll();

    }

    private void txtObservacionFocusLost(FocusEvent evt) {
    }

    private void txtObservacionMouseClicked(MouseEvent evt) {
    }

    private void txtObservacionKeyPressed(KeyEvent evt) {
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // SALIR closes without writing anything, so any edits in the text area are dropped.
        dispose();
    }

    // Variables declaration - do not modify
    private utGen ut = new utGen();
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel2;
    private JLabel jLabel48;
    private JScrollPane jScrollPane2;
    private JTextField txtChasis;
    /**
     * Being static, this field is reassigned by each dialog's initComponents, so it always points
     * at the text area of the most recently built dialog.
     */
    public static JTextArea txtObservacion;

    // End of variables declaration
    private void jButton2ActionPerformed(ActionEvent evt) {
        // single quotes are doubled so the text stays inside the SQL literal
        String sqlupdate = "update productos set pro_obs = '"
                + txtObservacion.getText().replace("'", "''") + "', usuariosct = " + usuario
                + " where pro_codori = '" + txtChasis.getText().replace("'", "''") + "'";

        // The user code goes into the statement as a bare number and is 0 unless Login ran first.
        // An observation such as it's ok reaches the database as 'it''s ok'. When executeSQLB
        // returns false, the dialog stays open with the text intact so the user can retry.
        if (ut.executeSQLB(sqlupdate)) {
            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            dispose();
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher for the dialog alone: it uses a throwaway Frame, ends the process on
        // close, and never calls Login or pasarDatos, so the code field stays empty.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCambioObservacion dialog = new FormCambioObservacion(new Frame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Stays 0 until Login sets it, and that value is what the save statement writes into
     * usuariosct.
     */
    private int usuario = 0;
    private UsuarioVO usuVO = null;

    /**
     * Keeps the user code for the save and the user object; the login flag is not used here.
     */
    public void Login(int codigoUsuario, boolean login, UsuarioVO usuarioVO) {
        this.usuario = codigoUsuario;
        this.usuVO = usuarioVO;
    }

    /**
     * Must run before the dialog is shown so that the key field and the text are filled. A code
     * such as AB'1 is sent as 'AB''1'. If no row matches, the text area keeps its current content,
     * which is empty on a new dialog.
     */
    void pasarDatos(String chasis) {
        txtChasis.setText(chasis);

        try {
            DB.conecta();
            // trim strips the padding of the stored text before it is placed in the editor.
            String sql = "select trim(pro_obs) as pro_obs  from productos where pro_codori = '" + chasis.replace("'", "''") + "' ";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String obs = DB.resultset.getString("pro_obs");
                txtObservacion.setText(obs);
            }
        } catch (Exception e) {
            // A failed lookup is only printed; the dialog still opens with whatever text it had.
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the shared DB connection is always released after
            // the lookup.
            DB.desconecta();
        }
    }
}
