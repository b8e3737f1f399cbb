/*
 * Moves a hotel registration from its current room to another room and logs the move. The
 * constructor fills the destination combo from the habitaciones table. The F3 button opens a
 * search dialog, and recCodigo loads the chosen registration: its number, its room label and its
 * room code (habinicial). On confirm, veriEstado checks that the destination is free. Then six
 * statements run in one JDBC transaction: the reception, consumption and guest rows are repointed,
 * the room states are swapped, and an audit row is inserted. After the commit, pancontrol is
 * updated so other screens refresh. Every component's key listener passes through botonGen, so F3,
 * F5, F11 and Escape work wherever focus is.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceBuscador;
import Util.InterfaceSeguridad;
import Util.utLib;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceBuscador for recCodigo and InterfaceSeguridad for Login.
 */
public class FormCambiohabitacion extends javax.swing.JDialog implements InterfaceBuscador, InterfaceSeguridad {

    /**
     * Creates new form FormCambiohabitacion
     */
    public FormCambiohabitacion(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Rooms are loaded once, when the dialog is built, so the combo already has entries when
        // recRecepcion later selects index 0.
        carHabitacion();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        lbNroregisto = new JLabel();
        btnBuscar = new JButton();
        jLabel2 = new JLabel();
        lbHabitacion = new JLabel();
        jLabel3 = new JLabel();
        cmbHabitacion = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        txtMotivo = new JTextArea();
        jLabel4 = new JLabel();
        btnGrabar = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The dialog and the panel forward keys to botonGen, so the shortcuts still work when
        // neither a field nor a button has focus.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jPanel1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height; -1 means the component's preferred size
        // in that direction.
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel1.setText("Nro. registro:");
        jPanel1.add(jLabel1, new AbsoluteConstraints(10, 10, -1, 20));
        jPanel1.add(lbNroregisto, new AbsoluteConstraints(90, 10, 70, 20));

        btnBuscar.setText("F3 SELECCIONAR HABITACION A DESOCUPAR");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(170, 10, 330, -1));

        jLabel2.setText("HABITACION:");
        jPanel1.add(jLabel2, new AbsoluteConstraints(10, 60, -1, -1));
        jPanel1.add(lbHabitacion, new AbsoluteConstraints(130, 60, 370, 20));

        jLabel3.setText("PASAR A HABITACION:");
        jPanel1.add(jLabel3, new AbsoluteConstraints(10, 100, -1, -1));

        cmbHabitacion.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbHabitacionKeyPressed(evt);
            }
        });
        jPanel1.add(cmbHabitacion, new AbsoluteConstraints(170, 100, 330, -1));

        txtMotivo.setColumns(20);
        txtMotivo.setRows(5);
        txtMotivo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(txtMotivo);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(170, 130, 330, 60));

        jLabel4.setText("MOTIVO:");
        jPanel1.add(jLabel4, new AbsoluteConstraints(10, 130, -1, -1));

        btnGrabar.setText("F5 CONFIRMAR");
        btnGrabar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanel1.add(btnGrabar, new AbsoluteConstraints(170, 220, 120, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(310, 220, 130, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 516, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                .addContainerGap())
        );

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 552 by 318 window; on a 1920 by 1080 screen that puts it at x = (1920-552)/2 =
        // 684 and y = (1080-318)/2 = 381.
        setBounds((screenSize.width-552)/2, (screenSize.height-318)/2, 552, 318);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {

        // The search dialog is modal, so show returns only after it is closed. The 7 is passed
        // through unchanged to FormBuscador.
        FormBuscador fb = new FormBuscador(this, true, 7);
        fb.show();
    }

    private void btnGrabarActionPerformed(ActionEvent evt) {
        Connection con = null;
        try {
            // veriEstado runs first and shows its own message when the destination is occupied or
            // missing, so in that case the user also sees the else message below. habinicial stays
            // 0 until a registration has been loaded.
            if (veriEstado() && habinicial > 0) {
                // Items look like "12 - SUITE 105", and splitting on " - " leaves the room code
                // "12" in cod[0].
                String[] cod = cmbHabitacion.getItemAt(cmbHabitacion.getSelectedIndex()).toString().split(" - ");
                // Picking the registration's own room is refused; otherwise the origin would be
                // freed right after being marked occupied.
                if (Integer.parseInt(cod[0]) != habinicial) {
                    con = Conexion.conectar();
                    // With auto-commit off, the six statements below either all take effect at
                    // commit or are all undone by the rollback in the catch.
                    con.setAutoCommit(false);
                    // modificar en recepcion
                    String sql = "update recepcionhotel set rec_habitaciones = " + cod[0] + " where rec_codigo = " + lbNroregisto.getText();
                    con.prepareStatement(sql).executeUpdate();
                    //modificar habitacion a 1
                    sql = "update habitaciones set h_estado = 1 where h_codigo = " + cod[0];
                    con.prepareStatement(sql).executeUpdate();
                    //modificar consumicion cab
                    sql = "update consumicioncab set consc_habitacion = " + cod[0] + " where consc_recepcion = " + lbNroregisto.getText();
                    con.prepareStatement(sql).executeUpdate();
                    //modificar habitacion a 0
                    sql = "update habitaciones set h_estado = 0 where h_codigo = " + habinicial;
                    con.prepareStatement(sql).executeUpdate();
                    //modificar huespedes
                    sql = "update huespedes set h_habitacion = " + cod[0] + " where h_recepcion = " + lbNroregisto.getText();
                    con.prepareStatement(sql).executeUpdate();

                    //insertar registro cambiohabitacion
                    sql = " insert into cambhabitacion (cmh_usuario, cmh_motivo, cmh_fecha, cmh_hora, cmh_habitacioninicio, cmh_habitacionfinal, cmh_registro)values("
                            + usuario + ",'" + txtMotivo.getText().replace("'", "''") + "','" + ut.fechaActual() + "','" + ut.getHora() + "'," + habinicial + "," + cod[0] + "," + lbNroregisto.getText() + ")";
                    con.prepareStatement(sql).executeUpdate();
                    // Nothing is visible to other connections until this commit.
                    con.commit();
                    con.close();
                    // The other screens are told to redraw both rooms only once the change is committed.
                    actEstadoGen2(Integer.parseInt(cod[0]));
                    actEstadoGen2(habinicial);

                    JOptionPane.showMessageDialog(null, "Cambio de habitacion confirmado con exito .!");
                    dispose();
                } else {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar habitacion de destino diferente.!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor seleccionar habitacion a desocupar .!");
            }
        } catch (Exception e) {
            // The rollback undoes any statements that had already run. Failures while rolling back
            // or closing are ignored, so the error message below is still shown.
            if (con != null) {
                try {
                    con.rollback();
                    con.close();
                } catch (Exception ex) {
                }
            }
            JOptionPane.showMessageDialog(null, "Error al realizar la transferencia.!");
            e.printStackTrace();
    }
    }

    private void cmbHabitacionKeyPressed(KeyEvent evt) {
        // Enter moves from the room choice to the reason field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMotivo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMotivoKeyPressed(KeyEvent evt) {
        // Tab jumps from the reason to the confirm button.
        if (evt.getKeyCode() == KeyEvent.VK_TAB) {
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnGrabarKeyPressed(KeyEvent evt) {
        // Enter on a focused button activates it just like a mouse click.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnBuscarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void jPanel1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void formKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        // Closes without touching the database.
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Uses Nimbus if it is installed; otherwise the look and feel that was already in
            // place remains.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormCambiohabitacion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormCambiohabitacion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormCambiohabitacion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormCambiohabitacion.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // A null owner lets the dialog be tested on its own; closing it ends the process.
                FormCambiohabitacion dialog = new FormCambiohabitacion(null, true);
                dialog.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private JButton btnBuscar;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JComboBox cmbHabitacion;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel lbHabitacion;
    private JLabel lbNroregisto;
    private JTextArea txtMotivo;
    // End of variables declaration
    private utLib ut = new utLib();
    private int usuario = 0;
    /**
     * Room code of the loaded registration, and 0 while none is loaded. getInt returns 0 for an
     * SQL NULL, so a registration with no matching room also leaves it at 0 and blocks the
     * transfer.
     */
    private int habinicial = 0;

    /**
     * Public entry point that receives a registration code and loads it.
     */
    public void recCodigo(String codigo) {
        recRecepcion(codigo);
    }

    private void recRecepcion(String recepcion) {
        try {
            Connection con = Conexion.conectar();
            // The left join still returns the registration when its room code has no match in
            // habitaciones.
            String sql = "select * from recepcionhotel left join habitaciones on rec_habitaciones = h_codigo"
                    + " where rec_codigo = " + recepcion;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                habinicial = rs.getInt("h_codigo");
                lbNroregisto.setText(rs.getString("rec_codigo"));
                lbHabitacion.setText(ut.trim(rs.getString("h_descripcion"))
                        + " " + ut.trim(rs.getString("h_numerohabitacion")));
                // Resets the destination to the first room and focuses the combo, ready for Enter
                // to move on to the reason.
                cmbHabitacion.setSelectedIndex(0);
                cmbHabitacion.requestFocus();
            }
            // When no row matches, nothing on screen changes. Any exception in this method is
            // swallowed without a message.
            if (con!= null) con.close();
            if (rs!= null) rs.close();
        } catch (Exception e) {
        }
    }

    private void carHabitacion() {
        try {
            // Clears the list first, so calling this again does not duplicate entries.
            cmbHabitacion.removeAllItems();
            Connection con = Conexion.conectar();
            // Every room with h_tipo 0 is listed whatever its state; occupancy is only checked at
            // confirm time by veriEstado.
            String sql = "select h_codigo, h_descripcion, h_numerohabitacion from habitaciones where h_tipo = 0";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                // Builds entries such as "12 - SUITE 105". The code must come first, followed by "
                // - ", because both btnGrabarActionPerformed and veriEstado split on that
                // separator and read element 0.
                cmbHabitacion.addItem(rs.getString("h_codigo") + " - "
                        + ut.trim(rs.getString("h_descripcion")) + " "
                        + rs.getString("h_numerohabitacion"));
            }
            if (con!= null) con.close();
            if (rs!= null) rs.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error el cargar habitacion !!!");
            e.printStackTrace();
}
        }


    private void actEstadoGen2(int num) {
        // Has no WHERE clause, so every pancontrol row gets this code. Of the two calls after a
        // transfer, the second leaves the origin room's code in place. The result of executeSQLB2
        // is ignored.
        String sql = "update pancontrol set pc_actualiza = " + num;
        ut.executeSQLB2(sql);
    }

    private void botonGen(KeyEvent e) {
        // Shared shortcut map: F3 runs the search, F11 or Escape exits, and F5 confirms. Each key
        // listener calls this after its own Enter or Tab handling.
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
    }

    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user code is kept, and it is written into the audit row on confirm.
        this.usuario = usuario;
        }

    /**
     * Returns true only when the selected room's h_estado is 0. An occupied room, an unknown room
     * or any error shows a message and returns false.
     */
    private boolean veriEstado() {
        try {
            // With an empty combo the selected index is -1, getItemAt returns null, and the
            // resulting exception is caught below, so the method reports an error and returns
            // false.
            String[] cod = cmbHabitacion.getItemAt(cmbHabitacion.getSelectedIndex()).toString().split(" - ");
            Connection con = Conexion.conectar();
            String sql = " select h_estado from habitaciones where h_codigo = " + cod[0];
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                if (rs.getInt("h_estado") == 0) {
                    if (con != null) {
                        con.close();
                }
                    if (rs != null) {
                        rs.close();
                    
                    }
                    return true;
                } else {
                    JOptionPane.showMessageDialog(null, "habitacion ocupada.!");
                    if (con != null) {
                        con.close();
            }
                    if (rs != null) {
                        rs.close();
            }
                    return false;
        }
            } else {
                // Reached when the combo's code matches no room, for example after the room was
                // deleted since the list was loaded.
                JOptionPane.showMessageDialog(null, "Estado de habitacion no econtrada.!");
                if (con != null) {
                    con.close();
        }
                if (rs != null) {
                    rs.close();
            }
                return false;
    }
        } catch (Exception e) {
            // The exception text is shown to the user as well as printed.
            JOptionPane.showMessageDialog(null, "Error al buscar estado " + e);
            e.printStackTrace();
        return false;
        }
    }
}
