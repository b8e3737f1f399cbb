/*
 * Runs a modal attendance-clock dialog. An employee types a password; the dialog finds the
 * employee and works out from up to four configured shifts whether the current moment is an entry
 * or an exit. It then records the mark through DAOMarcacion with a camera snapshot or a bundled
 * placeholder image. confMarcacion sets the shared mode flags marent1 and marsal1, the pending
 * record mar and the lateness text minatraso, then clicks the confirm button, whose handler writes
 * the entry or closes a record with overtime from priMar. A manual path through txtNivGen and
 * nivGen replaces the clock with a typed date and time, and inicializar must run after each mark
 * to clear flags and fields for the next employee.
 */
package View;

import Controler.DAOEmpleado;
import Controler.DAOMarcacion;

import Model.EmpleadoVO;
import Model.MarcacionesVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoTemporizadoGrande;
import Util.InterfaceSeguridad;
import Util.jmfVideo;
import Util.utLib;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * Modal dialog that also implements InterfaceSeguridad, so the caller can hand it the logged-in
 * user through Login; that user and the PanControlVO given to the constructor together decide in
 * salir whether leaving the dialog ends the whole process.
 */
public class FormMarcacion extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Builds every component first and only then stores conf. conf must be non-null before any
     * timed mark is made, because mintAtraso reads its tolerance. salir tolerates a null conf by
     * simply disposing.
     */
    public FormMarcacion(java.awt.Component parent, boolean modal,PanControlVO conf) {
        initComponents();
        this.conf = conf;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The form uses an absolute layout panel: each component sits at fixed pixel coordinates
        // given as x, y, width, height, where -1 keeps the component's preferred size.
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        try {
            // The date field uses a ##/##/#### mask, so only digits fit the day, month and year
            // slots. MaskFormatter's constructor can throw ParseException, which is why component
            // creation sits inside a try.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
            jLabel2 = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            jLabel4 = new javax.swing.JLabel();
            jLabel5 = new javax.swing.JLabel();
            jLabel6 = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            btnConfirmar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            txtNumero = new javax.swing.JTextField();
            // The password field is the only input used in the normal flow; Enter here starts the
            // whole marking sequence through confMarcacion.
            txtSenha = new javax.swing.JPasswordField();
            txtCodigo = new javax.swing.JTextField();
            txtNombres = new javax.swing.JTextField();
            txtHorentrada1 = new javax.swing.JTextField();
            lbHora = new javax.swing.JLabel();
            txtHorsalida1 = new javax.swing.JTextField();
            try {
                // The manual date-time mask escapes its literal separator characters with quotes,
                // so the typed text takes the same date, asterisk, time shape as stored marks.
                // split(" * ") can then give the date at index 0 and the time at index 2.
                MaskFormatter masc = new MaskFormatter("##/##/#### '*' ##:##:##");
                txtNivGen = new JFormattedTextField(masc);
            btnMod = new javax.swing.JButton();
            // Closing through the window decoration does nothing by itself; the listener routes it
            // to formWindowClosing, so the timer and camera are released before salir runs.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setModal(true);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosed(java.awt.event.WindowEvent evt) {
                    formWindowClosed(evt);
                }
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            jLabel1.setText("FECHA");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 20, -1, -1));
            } catch (Exception e1) {

            }
            // The date field is read-only and only shows the date set by inicializar. It still
            // takes key events so the shortcut keys work while it has focus.
            txtFecha.setEditable(false);
            txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
            txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtFechaKeyPressed(evt);
                }
            });
            jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 40, 90, -1));

            jLabel2.setText("NÚMERO:");
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 20, -1, -1));

            jLabel3.setText("CONTRASEÑA:");
            jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, -1, -1));

            jLabel4.setText("CÓDIGO:");
            jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, -1, -1));

            jLabel5.setText("NOMBRES Y APELLIDOS:");
            jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, -1, -1));

            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
            jLabel6.setText("ENTRADA");
            jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 160, -1, -1));

            jLabel7.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
            jLabel7.setText("SALIDA");
            jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 210, 110, 30));

            // Each action button gets both a click handler and a key handler. The key handler
            // makes Enter on a focused button act like a click and passes F5, F8 and F11 on to
            // botonGen.
            btnConfirmar.setText("F5 CONFIRMAR");
            btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnConfirmarActionPerformed(evt);
                }
            });
            btnConfirmar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnConfirmarKeyPressed(evt);
                }
            });
            jPanel1.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 350, -1, -1));

            btnCancelar.setText("F8 CANCELAR");
            btnCancelar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCancelarActionPerformed(evt);
                }
            });
            btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnCancelarKeyPressed(evt);
                }
            });
            jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 350, 110, -1));

            btnSalir.setText("F11 SALIR");
            btnSalir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnSalirActionPerformed(evt);
                }
            });
            btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnSalirKeyPressed(evt);
                }
            });
            jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 350, 100, -1));

            // The number, code and name fields are read-only displays filled by inicializar and
            // confMarcacion. They keep key listeners so the shortcuts work wherever focus sits.
            txtNumero.setEditable(false);
            txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtNumeroKeyPressed(evt);
                }
            });
            jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 20, 120, -1));

            txtSenha.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtSenhaKeyPressed(evt);
                }
            });
            jPanel1.add(txtSenha, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 50, 120, -1));

            txtCodigo.setEditable(false);
            txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyPressed(evt);
                }
            });
            jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 80, 120, -1));

            txtNombres.setEditable(false);
            txtNombres.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtNombresKeyPressed(evt);
                }
            });
            jPanel1.add(txtNombres, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 110, 320, -1));

            // The entry and exit time fields show registered times. confMarcacion paints one of
            // them red to show which of the two the pending confirmation will write, and
            // inicializar resets both to white.
            txtHorentrada1.setEditable(false);
            txtHorentrada1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
            txtHorentrada1.setHorizontalAlignment(SwingConstants.CENTER);
            txtHorentrada1.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtHorentrada1KeyPressed(evt);
                }
            });
            jPanel1.add(txtHorentrada1, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 150, 450, 50));

            // Clock label that timerTask rewrites once a second with ut.getHora().
            lbHora.setFont(new java.awt.Font("Tahoma", 1, 24));
            lbHora.setHorizontalAlignment(SwingConstants.CENTER);
            jPanel1.add(lbHora, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 40, 190, 50));

            txtHorsalida1.setEditable(false);
            txtHorsalida1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
            txtHorsalida1.setHorizontalAlignment(SwingConstants.CENTER);
            txtHorsalida1.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtHorsalida1KeyPressed(evt);
                }
            });
            jPanel1.add(txtHorsalida1, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 210, 450, 50));

            } catch (Exception e1) {

            }
            // Manual date-time field: inicializar hides it, btnMod shows it again, and Enter in it
            // calls nivGen.
            txtNivGen.setHorizontalAlignment(SwingConstants.CENTER);
            txtNivGen.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
            txtNivGen.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtNivGenKeyPressed(evt);
                }
            });
            jPanel1.add(txtNivGen, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 270, 450, 50));

            // The mnemonic binds the M key, with the look and feel's mnemonic modifier, to this
            // button, which reveals the manual entry field.
            btnMod.setMnemonic(java.awt.event.KeyEvent.VK_M);
            btnMod.setText("CTRL. M");
            btnMod.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnModActionPerformed(evt);
                }
            });
            jPanel1.add(btnMod, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 470, 100, -1));

            // The panel fills the content pane with container gaps on every side and stretches
            // with the window.
            javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 719, Short.MAX_VALUE)
                    .addContainerGap())
            );
            layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 383, Short.MAX_VALUE)
                    .addContainerGap())
            );

            java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
            // Centres a 755 by 443 window: on a 1366 by 768 screen x is (1366-755)/2 = 305 and y
            // is (768-443)/2 = 162, since integer division drops the half pixel.
            setBounds((screenSize.width-755)/2, (screenSize.height-443)/2, 755, 443);

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter has no effect here; only the shortcut keys forwarded to botonGen do anything.
     */
    private void txtFechaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    /**
     * Starts the camera, the clock and the first reset, in that order. If the camera cannot start,
     * video becomes null and marImg false, so every later photo step uses the /graficos/PID.JPG
     * resource instead of calling video.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        try {
            video.Componente();
        } catch (Exception e) {
            video = null;
            marImg = false;
        }
        // First tick after one second, then every 1000 ms, each one writing the current time into
        // lbHora.
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
        inicializar();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Releases the camera, stops the clock task and leaves through salir. After cancel the Timer
     * accepts no new tasks, so the schedule call in formWindowOpened only works once per dialog
     * instance.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        if (video != null) {
            video.Salir();
        }
        video = null;
        timer.cancel();
        timerTask.cancel();
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Writes the pending mark that confMarcacion or busUltDatos chose. ultimaHora runs first and
     * refuses any mark too close to the employee's latest record. When it passes, at most one
     * branch runs: the code never sets both flags to 1, and the entry branch ends in inicializar,
     * which clears marsal1 before the exit test. With both flags at zero, as after a reset,
     * nothing is written.
     */
    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConfirmarActionPerformed
        // After inicializar txtCodigo holds "0", so an F5 press on an idle form runs ultimaHora
        // for employee 0 and then finds both flags at zero.
        if(ultimaHora(Integer.parseInt(txtCodigo.getText()))) {
            if (marent1 == 1) {//confirmar primera entrada
                // The new record takes the number after DAOMarcacion.ultCod(). The entry time is
                // stored as date, " * ", time, the shape that the later split(" * ") calls take
                // apart.
                mar.setCodigo(DAOMarcacion.ultCod() + 1);
                mar.setMc_empleado(new EmpleadoVO());
                mar.getMc_empleado().setCodigo(Integer.parseInt(txtCodigo.getText()));
                mar.setMc_fecha(ut.fechaActual());
                mar.setMc_inghora1(ut.fechaActual()+" * "+ut.getHora());
                // minatraso was computed by confMarcacion from the shift start plus tolerance. It
                // is empty when the mode came from busUltDatos, which does not set it.
                mar.setMc_ingmin(minatraso);
                // A live snapshot is taken when the camera started; otherwise the bundled
                // placeholder image is stored in the entry photo slot.
                if (marImg == true) {
                    video.capturarImagen();
                    mar.setMc_entfoto1(new ImageIcon(video.getImagen()));
                } else {
                    mar.setMc_entfoto1(new ImageIcon(this.getClass().getResource("/graficos/PID.JPG")));
                }
                DAOMarcacion.marIng1(mar);

                DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Entrada confirmada !!", 2, 0);
                dt.show();
                inicializar();
            }
            // Closes a shift by filling the exit photo, exit time, overtime and early-leave
            // minutes on mar, which confMarcacion created fresh, and then deciding which stored
            // record number it carries.
            if (marsal1 == 1) {//cerrar el turno
                if (marImg == true) {
                    video.capturarImagen();
                    mar.setMc_salfoto1(new ImageIcon(video.getImagen()));
                } else {
                    mar.setMc_salfoto1(new ImageIcon(this.getClass().getResource("/graficos/PID.JPG")));
                }
                mar.setMc_salhora1(ut.fechaActual() + " * " + ut.getHora());
                // priMar measures the record that busNumentrada points to. When that stored record
                // has no exit time yet, it measures up to the current clock, so the overtime
                // reflects this moment.
                mar.setMc_horaextra(priMar(Integer.parseInt(txtCodigo.getText())));
                // ceraExtra runs after priMar, so the newly computed value is already held on mar
                // when the update blanks mc_horaextra on today's records for this employee.
                ceraExtra(emple.getCodigo()); //borra las horas extra en caso de que exista alguna asignacion
                // A positive result is the number of a record just created with an empty entry
                // time. This happens when today's open record does not start inside any shift
                // entry window. A zero result means such a record exists, and busNumentrada
                // supplies its number.
                int reg = verFCreaentrada();
                if (reg > 0) {
                    mar.setCodigo(reg);
                } else {
                    mar.setCodigo(busNumentrada());
                }
                // For exits, minatraso holds the time from now, plus the tolerance, to the shift
                // end, as computed in confMarcacion.
                mar.setMc_salmin(minatraso);//minutos de atraso..
                DAOMarcacion.marSal1(mar);
                DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Salida confirmada !!", 2, 0);
                dt.show();
                inicializar();
            }
        }
    }//GEN-LAST:event_btnConfirmarActionPerformed

    /**
     * Enter with a non-empty password starts confMarcacion; an empty field is ignored. Any
     * shortcut key in the same event is then handled by botonGen.
     */
    private void txtSenhaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtSenhaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
             if(txtSenha.getText().length()>0){confMarcacion(txtSenha.getText());}
        }
        botonGen(evt);
    }//GEN-LAST:event_txtSenhaKeyPressed

    /**
     * Cancel only resets the form, dropping the loaded employee, the pending record and both mode
     * flags.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
            inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
    }//GEN-LAST:event_formWindowClosed

    /**
     * Enter in the manual field validates and records the typed date and time through nivGen.
     */
    private void txtNivGenKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtNivGenKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            nivGen();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNivGenKeyPressed

    /**
     * Shows the manual field only while an employee is loaded, that is while txtCodigo is above
     * zero. This is the case, for example, after ultimaHora refused an F5 confirmation, which
     * leaves the loaded data in place.
     */
    private void btnModActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnModActionPerformed
        if(Integer.parseInt(txtCodigo.getText())>0){
            txtNivGen.setVisible(true);
            txtNivGen.requestFocus();
        }
    }//GEN-LAST:event_btnModActionPerformed

    /**
     * Same teardown as the exit button, without cancelling timerTask separately; cancelling the
     * Timer already discards the tasks scheduled on it.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        
        timer.cancel();
        if (video != null) {
            video.Salir();
            video = null;
        }
        salir();
    }//GEN-LAST:event_formWindowClosing

    /**
     * The read-only display fields only forward keys to botonGen, so the shortcuts keep working
     * from any focused field.
     */
    private void txtNumeroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtNumeroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtNumeroKeyPressed

    private void txtCodigoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void txtNombresKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtNombresKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtNombresKeyPressed

    private void txtHorentrada1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtHorentrada1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtHorentrada1KeyPressed

    private void txtHorsalida1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtHorsalida1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtHorsalida1KeyPressed

    /**
     * Enter on the focused button clicks it, then the event also goes to botonGen. Enter is not
     * one of the shortcut codes, so the click happens only once.
     */
    private void btnConfirmarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnConfirmarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnConfirmar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnConfirmarKeyPressed

    private void btnCancelarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * Standalone launcher: tries the Nimbus look and feel, logging and carrying on if it fails,
     * then shows the dialog on the event thread with a null conf and ends the process when its
     * window closes.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormMarcacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormMarcacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormMarcacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormMarcacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormMarcacion dialog = new FormMarcacion(null, true,null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton btnCancelar;
    /**
     * Buttons, labels and fields built in initComponents. The text fields are read by the marking
     * logic, and txtCodigo holds the employee number as text that several methods parse with
     * Integer.parseInt.
     */
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JButton btnMod;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lbHora;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtHorentrada1;
    private javax.swing.JTextField txtHorsalida1;
    private javax.swing.JFormattedTextField txtNivGen;
    private javax.swing.JTextField txtNombres;
    private javax.swing.JTextField txtNumero;
    private javax.swing.JPasswordField txtSenha;
    // End of variables declaration//GEN-END:variables
    private jmfVideo video = new jmfVideo();
    /**
     * Drives timerTask; both exit paths cancel it.
     */
    private Timer timer = new Timer();
    private utLib ut = new utLib();
    /**
     * Record being built for the pending mark. confMarcacion sets it to a fresh object,
     * busFentrada overwrites it as a side effect just before confMarcacion replaces it again, and
     * inicializar clears it to null.
     */
    private MarcacionesVO mar;
    /**
     * Employee found by the last password lookup. Its shift times and daily hours feed every
     * window and overtime calculation, so those helpers only work after confMarcacion or
     * busUltDatos has set it.
     */
    private EmpleadoVO emple;
    /**
     * marent1 and marsal1 select which branch the confirm handler and nivGen take. The code sets
     * at most one of them to 1, and inicializar zeroes both.
     */
    private int marent1 = 0;
    private int marsal1 = 0;
    /**
     * True while photos come from the camera; formWindowOpened clears it when the camera cannot
     * start.
     */
    private boolean marImg = true;
    /**
     * Empty user until Login supplies the real one; salir checks its level.
     */
    private UsuarioVO us = new UsuarioVO();
    private PanControlVO conf;
    private SimpleDateFormat forhora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Runs on the Timer's own thread every second and only copies ut.getHora() into the clock
     * label.
     */
    TimerTask timerTask = new TimerTask() {
        public void run() {
            lbHora.setText(ut.getHora());
        }
    };
    /**
     * Text in the "HH - MM" shape built by mintAtraso for the current mark; empty after
     * inicializar and on paths that do not compute it.
     */
    private String minatraso="";
    /**
     * Shared shortcut dispatcher: F5 confirms, F8 cancels and F11 exits by clicking the matching
     * button, so a shortcut runs exactly the same handler as a mouse click.
     */
    private void botonGen(KeyEvent e) {//control de Botones generales por teclado
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnConfirmar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Returns the form to its idle state after every mark, refusal or cancel. Each call queries
     * DAOMarcacion.ultCod() to show the next record number.
     */
    private void inicializar() {
        marent1 = 0;
        marsal1 = 0;
        txtNumero.setText(String.valueOf(DAOMarcacion.ultCod() + 1));
        txtFecha.setValue(ut.fechaActual());
        txtSenha.setText("");
        // Resetting the code to "0" makes btnMod ignore clicks until a new employee is loaded.
        txtCodigo.setText("0");
        txtNombres.setText("");
        txtHorentrada1.setText("00:00:00");
            txtHorentrada1.setBackground(Color.white);
        txtHorsalida1.setText("00:00:00");
            txtHorsalida1.setBackground(Color.white);
        // Focus returns to the password field so the next employee can type right away.
        txtSenha.requestFocus();
        // Dropping mar and emple means the window and overtime helpers must not run again until a
        // new lookup fills emple.
        mar = null;
        txtNivGen.setVisible(false);
        txtNivGen.setValue("");
        emple = null;
        minatraso="";
    }

    /**
     * Alternative decision based only on stored records instead of shift windows. An open record
     * with an entry but no exit makes the mark an exit, no open record makes it an entry, and an
     * open record without an entry time shows a mismatch message and leaves both flags at zero. In
     * every found-employee case it then clicks confirm, and the confirm handler decides what, if
     * anything, gets written.
     */
    private void busUltDatos(String senha) {
        int empleado = busCodemp(senha);
        if (empleado > 0) {
            EmpleadoVO emp = DAOEmpleado.buscaEmpl(empleado);
            emple = emp;
            txtCodigo.setText(String.valueOf(empleado));
            txtNombres.setText(ut.trim(emp.getApellido()) + " " + ut.trim(emp.getNombre()));
            // Open record means not finished, not deleted and not settled, for this employee, on
            // any date.
            mar = DAOMarcacion.busMarcacion("select * from marcaciones where mc_turfinalizado = 0 and mc_empleado =" + empleado + " and mc_borrado = 0 and mc_liquidado = 0");
            if (mar != null && mar.getCodigo() > 0) {
                txtNumero.setText(String.valueOf(mar.getCodigo()));
                if (ut.trim(mar.getMc_inghora1()).length() > 0) {//entrada ya registrada
                    // split takes a regular expression, and " * " matches one or more spaces. A
                    // value shaped dd/MM/yyyy * HH:mm:ss therefore splits into the date, a lone
                    // asterisk and the time, and index 2 is the time, for example 08:00:00.
                    String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");
                    // Shown as time, " - ", date.
                    txtHorentrada1.setText(ut.trim(tem[2] + " - " + tem[0]));
                    if (ut.trim(mar.getMc_salhora1()).length() > 0) {//salida ya registrada
                        String[] tem2 = ut.trim(mar.getMc_salhora1()).split(" * ");
                        txtHorsalida1.setText(ut.trim(tem2[2] + " - " + tem2[0]));
                    } else {//falta la salida
                        marent1 = 0;
                        marsal1 = 1;
                        txtHorsalida1.setBackground(Color.red);
                    }
                } else {
                    // An open record without an entry time does not fit either mode, so both flags
                    // stay zero and the confirm click below writes nothing.
                    JOptionPane.showMessageDialog(null, "Error de concordancia");
                    marent1 = 0;
                    marsal1 = 0;
                }
            } else {
                // No open record means the next mark opens one as an entry.
                marent1 = 1;
                marsal1 = 0;
                txtHorentrada1.setBackground(Color.red);
            }
            btnConfirmar.doClick();
        } else {
            DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Empleado no encontrado !!", 3, 1);
            dt.show();
            inicializar();
        }
    }

    /**
     * Finds the employee number whose stored password matches the typed one without regard to
     * letter case: ut.trim and upper-casing are applied to the input, and UPPER to the column.
     * Single quotes are doubled so the input stays inside one SQL string literal.
     */
    private int busCodemp(String sena) {
        int codemp = 0;
        try {
        DB.conecta();
        String sql = "Select emp_nro from empleado where UPPER(emp_sena) ='" + ut.trim(sena).toUpperCase().replace("'", "''")+"'";
        DB.executeSQLQuery(sql);
        // Only the first matching row is used; with no match codemp stays 0, which callers treat
        // as "not found".
        if (DB.resultset.next()) {
            codemp = DB.resultset.getInt("emp_nro");
        }
        return codemp;
        } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al buscar codigo de Empleado !!!");
        e.printStackTrace();
        return 0;
        }finally{DB.desconecta();}
    }

    /**
     * Enforces spacing between marks. It loads the employee's highest-numbered record, takes its
     * exit time (or its entry time when the exit is blank) and measures the gap to now. A mark
     * passes with at least one full hour, or more than 15 leftover minutes: a gap of 1 h 05 min
     * gives 1 and 5 and passes, 12 min gives 0 and 12 and is refused, and exactly 15 minutes is
     * also refused. With no record at all it returns true.
     */
    private boolean ultimaHora(int empleado) {
                boolean ok = true;
                MarcacionesVO m = DAOMarcacion.busMarcacion("select * from marcaciones where mc_nro = (select max(mc_nro) from marcaciones where mc_empleado=" + empleado + ")");
                if (m != null && m.getCodigo() >0) {
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    String[] t = new String[5];
                    // Index 0 of the split is the date and index 2 the time, because the asterisk
                    // between them becomes its own element.
                    t = m.getMc_inghora1().split(" * ");
                    if (ut.trim(m.getMc_salhora1()).length() > 0) {
                    t = m.getMc_salhora1().split(" * ");
                    }
                    Date date1 = new Date();
                    Date date2 = new Date();
                    try {
                    date1 = dateFormat.parse(t[0]+" "+t[2]);
                    date2 = dateFormat.parse(ut.fechaActual()+" "+ut.getHora());
                    } catch (ParseException ex) {
                    JOptionPane.showMessageDialog(null, ex);
                    }
                    // 3600 * 1000 is 3,600,000 ms per hour. For a gap of 3,900,000 ms, horTrans is
                    // 1 and the remainder of 300,000 ms gives minTrans 5.
                    int horTrans = (int) ((date2.getTime() - date1.getTime()) / (3600 * 1000));
                    int minTrans = (int)((date2.getTime()-date1.getTime())%(3600 * 1000)/(60*1000));
                    // A last mark stamped later than now gives negative values and is refused like
                    // a short gap.
                    if (horTrans > 0 || minTrans > 15) {
                        ok = true;
                    } else {
                        DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "No puede marcar aun ultimo Registro : " + t[2] + " " + t[0] + " !!!", 3, 1);
                        dt.show();
                        ok = false;
                    }
                }
                return ok;
   }

    /**
     * Computes the overtime text for the exit being confirmed. It loads this employee's record
     * numbered by busNumentrada, measures from its entry time to its stored exit time (or to now
     * when the exit is blank), and adds whole hours and leftover minutes into separate totals.
     * With entry 08:00:00, now 17:45:00 and 8 daily hours, the totals are 9 and 45 and the result
     * is "1 - 45". When the list is empty both totals stay zero, giving "00 - 00" for any positive
     * daily hours.
     */
    private String priMar(int empleado) {
            String horas = "";
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            int horTrans = 0;
            int minTrans = 0;
            List<MarcacionesVO> lis = DAOMarcacion.busLisMarcacion("select * from marcaciones where mc_empleado=" + empleado + "  and mc_nro=" + busNumentrada() + "");
            for (MarcacionesVO m : lis) {
                String[] t = new String[5];
                t = m.getMc_inghora1().split(" * ");
                if (ut.trim(m.getMc_inghora1()).length() > 0) {
                    t = m.getMc_inghora1().split(" * ");
                }
                Date date1 = new Date();
                Date date2 = new Date();
                try {
                    // Date at index 0 and time at index 2 are rejoined with one space to fit the
                    // dd/MM/yyyy HH:mm:ss pattern.
                    date1 = dateFormat.parse(t[0] + " " + t[2]);
                } catch (ParseException ex) {
                    JOptionPane.showMessageDialog(null, ex);
                }
                // A stored exit time closes the span; otherwise the span runs to the current date
                // and time from ut.
                if (ut.trim(m.getMc_salhora1()).length() > 0) {
                    try {
                        t = m.getMc_salhora1().split(" * ");
                        date2 = dateFormat.parse(t[0] + " " + t[2]);
                        horTrans = horTrans + (int) ((date2.getTime() - date1.getTime()) / (3600 * 1000));
                        minTrans = minTrans + (int)((date2.getTime()-date1.getTime())%(3600 * 1000)/(60*1000));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, ex);
                    }
                } else {
                    try {
                        date2 = dateFormat.parse(ut.fechaActual()+" "+ut.getHora());
                        horTrans = horTrans + (int) ((date2.getTime() - date1.getTime()) / (3600 * 1000));
                        minTrans = minTrans + (int)((date2.getTime()-date1.getTime())%(3600 * 1000)/(60*1000));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, ex);
                    }
                }
            }
            // Overtime is the whole hours beyond emple.getHoraxdia(). Hours are not zero-padded,
            // and the minutes are the leftover minutes of the whole worked span: 8 h 20 min
            // against 8 daily hours gives "0 - 20", and 9 h 05 min gives "1 - 5".
            if ((horTrans - emple.getHoraxdia()) >= 0) {//horas extra
                horas = horas + String.valueOf((int) (horTrans - (emple.getHoraxdia())));
                if (minTrans > 0) {
                    horas = horas + " - " + String.valueOf(minTrans);
                } else {
                    horas = horas + " - " + "00";
                }
            } else {
                // Fewer hours than required produce the fixed text "00 - 00".
                horas = horas + "00";
                horas = horas + " - " + "00";
            }
            return horas;
   }

    /**
     * Same overtime calculation as priMar, but for the record number passed in. When that record
     * has no exit time, the end point is the text typed in txtNivGen instead of the clock. If the
     * entry time is blank or cannot be parsed, date1 keeps its construction time, so the span
     * starts at the moment of the call.
     */
    private String priMar2(int empleado, int entrada) {
            String horas = "";
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            int horTrans = 0;
            int minTrans = 0;
            List<MarcacionesVO> lis = DAOMarcacion.busLisMarcacion("select * from marcaciones where mc_empleado=" + empleado + "  and mc_nro=" + entrada + "");
            for (MarcacionesVO m : lis) {
                Date date1 = new Date();
                Date date2 = new Date();
                String[] t = new String[5];
                if (ut.trim(m.getMc_inghora1()).length() > 0) {
                 try {
                     t = m.getMc_inghora1().split(" * ");
                     date1 = dateFormat.parse(t[0] + " " + t[2]);
                 } catch (Exception e) {

                 }
                }
                 // A stored exit time wins over the manual field, so the typed time only matters
                 // for a record that is still open.
                 if (ut.trim(m.getMc_salhora1()).length()>0) {//salida ya registrada
                    try {
                        t = m.getMc_salhora1().split(" * ");
                        date2 = dateFormat.parse(t[0] + " " + t[2]);
                        horTrans = horTrans + (int) ((date2.getTime() - date1.getTime()) / (3600 * 1000));
                        minTrans = minTrans + (int)((date2.getTime()-date1.getTime())%(3600 * 1000)/(60*1000));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, ex);
                    }
                } else {//salida tomada del campo manual
                    try {
                       // The manual text is split the same way as stored values: the date at index
                       // 0 and the time at index 2.
                       t = txtNivGen.getText().split(" * ");
                       date2 = dateFormat.parse(t[0] + " " + t[2]);
                       horTrans = horTrans + (int) ((date2.getTime() - date1.getTime()) / (3600 * 1000));
                       minTrans = minTrans + (int)((date2.getTime()-date1.getTime())%(3600 * 1000)/(60*1000));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, ex);
                    }
                }
            }
            // Same overtime formatting as priMar: unpadded hours beyond the daily quota, then the
            // leftover minutes, or "00 - 00" below the quota.
            if ((horTrans - emple.getHoraxdia()) >= 0) {//horas extra
                horas = horas + String.valueOf((int) (horTrans - (emple.getHoraxdia())));
                if (minTrans > 0) {
                    horas = horas + " - " + String.valueOf(minTrans);
                } else {
                    horas = horas + " - " + "00";
                }
            } else {
                horas = horas + "00";
                horas = horas + " - " + "00";
            }
            return horas;
   }

    /**
     * Records a mark with the typed date and time instead of the clock, in the mode already chosen
     * by the earlier lookup. Unlike the F5 path, it runs no ultimaHora spacing check, creates no
     * exit-only record and sets no lateness minutes; the exit record number comes straight from
     * busNumentrada.
     */
    private void nivGen() {
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // Lenient parsing rolls out-of-range fields over instead of rejecting them, so a day of 32
        // moves into the next month. This check only rejects text that does not fit the pattern at
        // all.
        df.setLenient(true);
        boolean ok = true;
        String[] tem = txtNivGen.getText().split(" * ");
        try {
          // Parsed only as a format check, with the result discarded. A split with fewer than
          // three parts throws an index exception, which the same catch turns into ok = false.
          df.parse(tem[0]+" "+tem[2]);
          ok = true;
        } catch (Exception e) {
           ok = false;
        }

        if (ok) {
            // The typed text already has the stored date, asterisk, time shape, so it becomes the
            // entry time unchanged.
            if (marent1 == 1) {//confirmar primera entrada
                mar.setCodigo(DAOMarcacion.ultCod() + 1);
                mar.setMc_empleado(new EmpleadoVO());
                mar.getMc_empleado().setCodigo(Integer.parseInt(txtCodigo.getText()));
                mar.setMc_fecha(ut.fechaActual());
                mar.setMc_inghora1(txtNivGen.getText());
                if (marImg == true) {
                    video.capturarImagen();
                    mar.setMc_entfoto1(new ImageIcon(video.getImagen()));
                } else {
                    mar.setMc_entfoto1(new ImageIcon(this.getClass().getResource("/graficos/PID.JPG")));
                }
                DAOMarcacion.marIng1(mar);
                DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Entrada confirmada .!", 2, 0);
                dt.show();
                inicializar();
            }
            if (marsal1 == 1) {//cerrar el turno
                if (marImg == true) {
                    video.capturarImagen();
                    mar.setMc_salfoto1(new ImageIcon(video.getImagen()));
                } else {
                    mar.setMc_salfoto1(new ImageIcon(this.getClass().getResource("/graficos/PID.JPG")));
                }
                mar.setMc_salhora1(txtNivGen.getText());
                // The record number must be set before the next line, because priMar2 reads it
                // back from mar to choose which record to measure.
                mar.setCodigo(busNumentrada());
                mar.setMc_horaextra(priMar2(Integer.parseInt(txtCodigo.getText()), mar.getCodigo()));
                // The new overtime is already on mar when ceraExtra blanks today's stored values
                // for this employee.
                ceraExtra(emple.getCodigo()); //borra las horas extra en caso de que exista alguna asignacion
                DAOMarcacion.marSal1(mar);
                DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Salida confirmada .!", 2, 0);
                dt.show();
                inicializar();
            }
        } else {
            // Any format failure discards the pending mode and loaded employee through
            // inicializar, so the employee must start again from the password.
            JOptionPane.showMessageDialog(null, "Formato incorrecto !!!");
            inicializar();
        }
    }

    /**
     * InterfaceSeguridad callback. Only the user object is kept, and salir later reads its level;
     * a null usua makes salir just dispose.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        us = usua;
    }

    /**
     * Blanks mc_horaextra on every record of this employee dated today, through ut.executeSQL.
     * Both exit paths compute the new overtime and keep it on mar before calling this.
     */
    public void ceraExtra(int empleado) {
        String sql="update marcaciones set mc_horaextra=''where mc_empleado="+empleado+"  and mc_fecha='"+ut.fechaActual()+"'";
        ut.executeSQL(sql);
    }

    /**
     * Main decision after a password is entered. The current time is tested against each
     * configured shift in order: the entry window runs from 30 minutes before the start to half
     * the shift length after it, and the exit window from half the shift length before the end to
     * 30 minutes after it. A hit sets the mode flags, paints the matching field red, creates a
     * fresh mar and computes minatraso, and isNmar then checks whether today already holds a mark
     * in that window. If no window matched, the method reports that no shift was found; otherwise,
     * unless a duplicate stopped it, it clicks confirm.
     */
    private void confMarcacion(String senha) {
        int empleado = busCodemp(senha);
        if (empleado > 0) {
            EmpleadoVO emp = DAOEmpleado.buscaEmpl(empleado);
            emple = emp;
            txtCodigo.setText(String.valueOf(empleado));
            txtNombres.setText(ut.trim(emp.getApellido()) + " " + ut.trim(emp.getNombre()));
            boolean localizado = false;
            boolean ok = true;

            // ok is still true here; it only becomes false inside a block when isNmar reports a
            // duplicate, which skips the remaining shifts.
            if(ok) {/******************************************** turno 1 *****************************************/
                // A shift is skipped when its start time is blank or equals 99:99:99. Both its
                // start and its end must pass ut.fechaHoraCorrecta when placed on today's date.
                if (ut.trim(emple.getEmp_turn1()).length() > 0 && !ut.trim(emple.getEmp_turn1()).equals("99:99:99")) {
                    if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn2())) {
                        Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                        Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn2());
                        if(t1!= null && t2!=null) {
                            // ha is the current moment on today's date, built from the same ut
                            // helpers as the shift bounds so the comparisons line up.
                            Date ha = ut.stringDataHora(ut.fechaActual()+" "+ut.getHora());
                            // A negative comparaMinutos(t1, t2) marks a shift that crosses
                            // midnight. t1 is moved back a day or t2 forward a day, depending on
                            // how the current time compares with today's 00:00:00. Only totMt uses
                            // t1 and t2 afterwards; the window bounds below are rebuilt from the
                            // raw times on today's date.
                            if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                                if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                                t1.setDate(t1.getDate()-1);
                                }else{
                                t2.setDate(t2.getDate()+1);
                                }
                            }
                            // Half the shift length. If comparaMinutos gives 480 for an 08:00 to
                            // 16:00 shift, totMt is 240, the entry window runs from 07:30 to 12:00
                            // and the exit window from 12:00 to 16:30. The exit test only runs
                            // when the entry test fails.
                            int totMt = ut.comparaMinutos(t1, t2)/2;
                            Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                            Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                            // Date.setMinutes normalises values outside 0 to 59, so 30 minutes
                            // before 08:10 becomes 07:40, and adding totMt can roll into later
                            // hours or the next day.
                            isEa.setMinutes(isEa.getMinutes()-30);
                            isEd.setMinutes(isEd.getMinutes()+totMt);
                            if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                    marent1 = 1;
                                    marsal1 = 0;
                                    txtHorentrada1.setBackground(Color.red);
                                    localizado = true;
                                    mar = new MarcacionesVO();
                                    // Lateness is measured from the shift start, plus the
                                    // tolerance that mintAtraso adds, to now.
                                    minatraso = mintAtraso(ut.fechaActual()+" "+emple.getEmp_turn1(), ut.fechaActual()+" "+ut.getHora());
                                    // Duplicate check for an entry in shift 1. On a hit, ok
                                    // becomes false, so no later shift is tested and confirm is
                                    // not clicked, while localizado stays true so the not-located
                                    // message is not shown either.
                                    if (isNmar(1, 1)) {//ya existe una marcacion
                                        ok = false;
                                        DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Marcacion ya realizada .!", 3, 1);
                                        dt.show();
                                        inicializar();
                                    }
                            }else {
                                Date isSa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn2());
                                Date isSd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn2());
                                isSa.setMinutes(isSa.getMinutes()-totMt);
                                isSd.setMinutes(isSd.getMinutes()+30);
                                // The exit window is checked only when the time falls outside this
                                // shift's entry window.
                                if(ut.comparaMinutos(isSa,ha)>=0 && ut.comparaMinutos(ha, isSd)>=0){//ok de salida
                                    marent1 = 0;
                                    marsal1 = 1;
                                    txtHorsalida1.setBackground(Color.red);
                                    localizado = true;
                                    // Shows the open record's entry time when that entry fell in a
                                    // shift's entry window. busFentrada also overwrites mar, which
                                    // the next line replaces with a fresh record.
                                    txtHorentrada1.setText(busFentrada());
                                    mar = new MarcacionesVO();
                                    // Early leave is measured from now, plus tolerance, to the
                                    // shift end, so leaving on time or later gives "00 - 00".
                                    minatraso = mintAtraso(ut.fechaActual()+" "+ut.getHora(), ut.fechaActual()+" "+emple.getEmp_turn2());
                                    if (isNmar(1, 2)) {
                                        ok = false;
                                        DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Marcacion ya realizada .!", 3, 1);
                                        dt.show();
                                        inicializar();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            /******************************************************** turno 2 *****************************************/
            if(ok) {
                // The second shift uses emp_turn3 and emp_turn4 with the same windows. Because it
                // runs after the first block, a match here replaces the mode, mar and minatraso
                // set there.
                if (ut.trim(emple.getEmp_turn3()).length() > 0 && !ut.trim(emple.getEmp_turn3()).equals("99:99:99")) {
                    if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn4())) {
                        Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                        Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn4());
                        if(t1!= null && t2!=null) {
                            Date ha = ut.stringDataHora(ut.fechaActual()+" "+ut.getHora());
                            if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                                if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                                t1.setDate(t1.getDate()-1);
                                }else{
                                t2.setDate(t2.getDate()+1);
                                }
                            }
                            int totMt = ut.comparaMinutos(t1, t2)/2;
                            Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                            Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                            isEa.setMinutes(isEa.getMinutes()-30);
                            isEd.setMinutes(isEd.getMinutes()+totMt);
                            if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                    marent1 = 1;
                                    marsal1 = 0;
                                    txtHorentrada1.setBackground(Color.red);
                                    localizado = true;
                                    mar = new MarcacionesVO();
                                    minatraso=mintAtraso(ut.fechaActual()+" "+emple.getEmp_turn3(), ut.fechaActual()+" "+ut.getHora());
                                    if (isNmar(2, 1)) {
                                        ok = false;
                                        DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Marcacion ya realizada .!", 3, 1);
                                        dt.show();
                                        inicializar();
                                    }
                            }else {
                                Date isSa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn4());
                                Date isSd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn4());
                                isSa.setMinutes(isSa.getMinutes()-totMt);
                                isSd.setMinutes(isSd.getMinutes()+30);
                                if(ut.comparaMinutos(isSa,ha)>=0 && ut.comparaMinutos(ha, isSd)>=0){//ok de salida
                                    marent1 = 0;
                                    marsal1 = 1;
                                    txtHorsalida1.setBackground(Color.red);
                                    localizado = true;
                                    txtHorentrada1.setText(busFentrada());
                                    mar = new MarcacionesVO();
                                    minatraso=mintAtraso(ut.fechaActual()+" "+ut.getHora(), ut.fechaActual()+" "+emple.getEmp_turn4());
                                    if (isNmar(2, 2)) {
                                        ok = false;
                                        DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Marcacion ya realizada .!", 3, 1);
                                        dt.show();
                                        inicializar();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            /******************************************************** turno 3 *****************************************/
            if(ok) {
                // Third shift, emp_turn5 to emp_turn6, tested the same way and likewise overriding
                // earlier matches.
                if (ut.trim(emple.getEmp_turn5()).length() > 0 && !ut.trim(emple.getEmp_turn5()).equals("99:99:99")) {
                    if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn6())) {
                        Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn5());
                        Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn6());
                        if(t1!= null && t2!=null) {
                            Date ha = ut.stringDataHora(ut.fechaActual()+" "+ut.getHora());
                            if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                                if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                                t1.setDate(t1.getDate()-1);
                                }else{
                                t2.setDate(t2.getDate()+1);
                                }
                            }
                            int totMt = ut.comparaMinutos(t1, t2)/2;
                            Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn5());
                            Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn5());
                            isEa.setMinutes(isEa.getMinutes()-30);
                            isEd.setMinutes(isEd.getMinutes()+totMt);
                            if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                    marent1 = 1;
                                    marsal1 = 0;
                                    txtHorentrada1.setBackground(Color.red);
                                    localizado = true;
                                    mar = new MarcacionesVO();
                                    minatraso = mintAtraso(ut.fechaActual()+" "+emple.getEmp_turn5(), ut.fechaActual()+" "+ut.getHora());
                                    if (isNmar(3, 1)) {
                                        ok = false;
                                        DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Marcacion ya realizada .!", 3, 1);
                                        dt.show();
                                        inicializar();
                                    }
                            }else {
                                Date isSa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn6());
                                Date isSd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn6());
                                isSa.setMinutes(isSa.getMinutes()-totMt);
                                isSd.setMinutes(isSd.getMinutes()+30);
                                if(ut.comparaMinutos(isSa,ha)>=0 && ut.comparaMinutos(ha, isSd)>=0){//ok de salida
                                    marent1 = 0;
                                    marsal1 = 1;
                                    txtHorsalida1.setBackground(Color.red);
                                    localizado = true;
                                    txtHorentrada1.setText(busFentrada());
                                    mar = new MarcacionesVO();
                                    minatraso = mintAtraso(ut.fechaActual()+" "+ut.getHora(),ut.fechaActual()+" "+emple.getEmp_turn6());
                                    if (isNmar(3, 2)) {
                                        ok = false;
                                        DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Marcacion ya realizada .!", 3, 1);
                                        dt.show();
                                        inicializar();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            /******************************************************** turno 4 *****************************************/
            if(ok) {
                // Fourth shift, emp_turn7 to emp_turn8, the last one tested, so its match wins
                // over all earlier ones.
                if (ut.trim(emple.getEmp_turn7()).length() > 0 && !ut.trim(emple.getEmp_turn7()).equals("99:99:99")) {
                    if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn8())) {
                        Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn7());
                        Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn8());
                        if(t1!= null && t2!=null) {
                           Date ha = ut.stringDataHora(ut.fechaActual()+" "+ut.getHora());
                            if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                                if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                                t1.setDate(t1.getDate()-1);
                                }else{
                                t2.setDate(t2.getDate()+1);
                                }
                            }
                            int totMt = ut.comparaMinutos(t1, t2)/2;
                            Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn7());
                            Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn7());
                            isEa.setMinutes(isEa.getMinutes()-30);
                            isEd.setMinutes(isEd.getMinutes()+totMt);
                            if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                    marent1 = 1;
                                    marsal1 = 0;
                                    txtHorentrada1.setBackground(Color.red);
                                    localizado = true;
                                    mar = new MarcacionesVO();
                                    minatraso = mintAtraso(ut.fechaActual()+" "+emple.getEmp_turn7(), ut.fechaActual()+" "+ut.getHora());
                                    if (isNmar(4, 1)) {
                                        ok = false;
                                        DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Marcacion ya realizada .!", 3, 1);
                                        dt.show();
                                        inicializar();
                                    }
                            }else {
                                Date isSa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn8());
                                Date isSd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn8());
                                isSa.setMinutes(isSa.getMinutes()-totMt);
                                isSd.setMinutes(isSd.getMinutes()+30);
                                if(ut.comparaMinutos(isSa,ha)>=0 && ut.comparaMinutos(ha, isSd)>=0){//ok de salida
                                    marent1 = 0;
                                    marsal1 = 1;
                                    txtHorsalida1.setBackground(Color.red);
                                    localizado = true;
                                    txtHorentrada1.setText(busFentrada());
                                    mar = new MarcacionesVO();
                                    minatraso = mintAtraso(ut.fechaActual()+" "+ut.getHora(),ut.fechaActual()+" "+emple.getEmp_turn8());
                                    if (isNmar(4, 2)) {
                                        ok = false;
                                        DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Marcacion ya realizada .!", 3, 1);
                                        dt.show();
                                        inicializar();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // No shift window contained the current time, so nothing is pending and the form
            // resets.
            if (!(localizado)) {
                DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Turno no localizado .!", 3, 1);
                dt.show();
                inicializar();
            }
            // Confirmation is triggered in code, so the whole mark completes on the same Enter
            // press; the confirm handler then applies ultimaHora and writes the record.
            if(ok && localizado) {btnConfirmar.doClick();}
        } else {
            // busCodemp returned 0, either because no password matched or because the lookup
            // failed.
            DialogoTemporizadoGrande dt = new DialogoTemporizadoGrande(this, true, "Empleado no encontrado !!", 3, 1);
            dt.show();
            inicializar();
        }
    }

    /**
     * Prepares the record that an exit will close. It looks for today's open record and checks
     * whether its entry time lies inside the entry window of any configured shift; a match means
     * the exit belongs to that record, and the method returns 0. With no open record today, or one
     * whose entry fits no window, it inserts a new record numbered after DAOMarcacion.ultCod()
     * with an empty entry time and returns that number.
     */
    private int verFCreaentrada() {
               boolean cabecera = true;
               int reg = 0;
                MarcacionesVO marc = DAOMarcacion.busMarcacion("select * from marcaciones where mc_turfinalizado = 0 and mc_empleado =" + emple.getCodigo() + " and mc_borrado = 0 and mc_liquidado = 0 and mc_fecha = '" + ut.fechaActual() + "'");
                if(marc!=null && marc.getCodigo()>0){
                  // fech holds the open record's entry as date, asterisk, time, and each shift
                  // test below uses fech[0] and fech[2].
                  String[] fech = marc.getMc_inghora1().split(" * ");
                  /**************************************** turno 1 ********************************************/
                  if(ut.trim(emple.getEmp_turn1()).length() > 0 && !ut.trim(emple.getEmp_turn1()).equals("99:99:99")) {
                      // Besides the shift times, the stored entry timestamp must also be valid
                      // before any window arithmetic is attempted.
                      if(ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn2()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])){
                          Date t1 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn1());
                          Date t2 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn2());
                          if(t1!=null && t2!=null) {
                              Date ha = ut.stringDataHora(fech[0] + " "+fech[2]);
                              if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                                  // Here ha is the stored entry time rather than now, so the
                                  // midnight adjustment depends on when the entry was made.
                                  if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual() + " 00:00:00"))<0){
                                   t1.setDate(t1.getDate()-1);
                                  }else{
                                  t2.setDate(t2.getDate()+1);
                                  }
                              }
                              int totMt = ut.comparaMinutos(t1, t2)/2;
                              Date isEa = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn1());
                              Date isEd = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn1());
                              isEa.setMinutes(isEa.getMinutes()-30);
                              isEd.setMinutes(isEd.getMinutes()+totMt);
                              if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                      // A match cancels header creation. marc is swapped for an
                                      // empty object, which cabecera set to false keeps from ever
                                      // being written.
                                      cabecera = false;
                                      marc = new MarcacionesVO();
                              }
                          }
                      }
                  }
                  /****************************************************** turno 2 ***********************************************/
                  if(ut.trim(emple.getEmp_turn3()).length() > 0 && !ut.trim(emple.getEmp_turn3()).equals("99:99:99")) {
                      // Same check for the second shift. Any single matching shift is enough, and
                      // later blocks can only clear cabecera, never set it back.
                      if(ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn4()) && ut.fechaHoraCorrecta(fech[0] + " "+fech[2])){
                          Date t1 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn3());
                          Date t2 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn4());
                          if(t1!=null && t2!=null) {
                              Date ha = ut.stringDataHora(fech[0] + " "+fech[2]);
                              if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                                  if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual() + " 00:00:00"))<0){
                                   t1.setDate(t1.getDate()-1);
                                  }else{
                                  t2.setDate(t2.getDate()+1);
                                  }
                              }
                              int totMt = ut.comparaMinutos(t1, t2)/2;
                              Date isEa = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn3());
                              Date isEd = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn3());
                              isEa.setMinutes(isEa.getMinutes()-30);
                              isEd.setMinutes(isEd.getMinutes()+totMt);
                              if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                      cabecera = false;
                                      marc = new MarcacionesVO();
                              }
                          }
                      }
                  }
                  /***************************************** turno 3 *****************************************************/
                  if(ut.trim(emple.getEmp_turn5()).length() > 0 && !ut.trim(emple.getEmp_turn5()).equals("99:99:99")) {
                      // Third shift, emp_turn5 to emp_turn6, checked the same way against the
                      // stored entry.
                      if(ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn6())&& ut.fechaHoraCorrecta(fech[0] + " "+fech[2])) {
                          Date t1 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn5());
                          Date t2 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn6());
                          if(t1!=null && t2!=null) {
                              Date ha = ut.stringDataHora(fech[0] + " "+fech[2]);
                              if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                                  if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual() + " 00:00:00"))<0){
                                   t1.setDate(t1.getDate()-1);
                                  }else{
                                  t2.setDate(t2.getDate()+1);
                                  }
                              }
                              int totMt = ut.comparaMinutos(t1, t2)/2;
                              Date isEa = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn5());
                              Date isEd = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn5());
                              isEa.setMinutes(isEa.getMinutes()-30);
                              isEd.setMinutes(isEd.getMinutes()+totMt);
                              if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                      cabecera = false;
                                      marc = new MarcacionesVO();
                              }
                          }
                      }
                  }
                  /***************************************** turno 4 *****************************************************/
                  if(ut.trim(emple.getEmp_turn7()).length() > 0 && !ut.trim(emple.getEmp_turn7()).equals("99:99:99")) {
                      // Fourth shift, emp_turn7 to emp_turn8, checked the same way against the
                      // stored entry.
                      if(ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn8())&& ut.fechaHoraCorrecta(fech[0] + " "+fech[2])) {
                          Date t1 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn7());
                          Date t2 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn8());
                          if(t1!=null && t2!=null) {
                              Date ha = ut.stringDataHora(fech[0] + " "+fech[2]);
                              if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                                  if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual() + " 00:00:00"))<0){
                                   t1.setDate(t1.getDate()-1);
                                  }else{
                                  t2.setDate(t2.getDate()+1);
                                  }
                              }
                              int totMt = ut.comparaMinutos(t1, t2)/2;
                              Date isEa = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn7());
                              Date isEd = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn7());
                              isEa.setMinutes(isEa.getMinutes()-30);
                              isEd.setMinutes(isEd.getMinutes()+totMt);
                              if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                      cabecera = false;
                                      marc = new MarcacionesVO();
                              }
                          }
                      }
                  }
                }else{cabecera=true; marc = new MarcacionesVO();}
                // The new record gets an empty entry time, so the exit is stored on a record of
                // its own. The entry photo slot still receives a snapshot or the placeholder.
                if(cabecera){//crear la cabecera
                  marc.setCodigo(DAOMarcacion.ultCod() + 1);
                  marc.setMc_empleado(new EmpleadoVO());
                  marc.getMc_empleado().setCodigo(Integer.parseInt(txtCodigo.getText()));
                  marc.setMc_fecha(ut.fechaActual());
                  marc.setMc_inghora1("");
                  if (marImg) {
                        video.capturarImagen();
                        marc.setMc_entfoto1(new ImageIcon(video.getImagen()));
                   } else {
                        marc.setMc_entfoto1(new ImageIcon(this.getClass().getResource("/graficos/PID.JPG")));
                   }
                   DAOMarcacion.marIng1(marc);
                   // reg becomes positive only on this path; every other path returns 0.
                   reg = marc.getCodigo();
                }
            return reg;
    }
    
    /**
     * Looks up the employee's open record on any date. It returns the entry as "dd/MM/yyyy
     * HH:mm:ss" text when that entry lies in the entry window of a configured shift, and "Entrada
     * no encontrada" otherwise. The lookup result is stored in the shared field mar as a side
     * effect.
     */
    private String busFentrada() {
        //rescato la primera entrada que se uso para crear la nueva marcacion de salida
        String entrada = "Entrada no encontrada";
        mar = DAOMarcacion.busMarcacion("select * from marcaciones where mc_turfinalizado = 0 and mc_empleado =" + emple.getCodigo() + " and mc_borrado = 0 and mc_liquidado = 0");
        if(mar!=null && mar.getCodigo()>0){
            String[] fech = mar.getMc_inghora1().split(" * ");
            /**************************************** turno 1 ********************************************/
            if(ut.trim(emple.getEmp_turn1()).length() > 0 && !ut.trim(emple.getEmp_turn1()).equals("99:99:99")) {
                // Same validity and window test as in verFCreaentrada, applied to shift 1 with the
                // stored entry time as ha.
                if(ut.fechaHoraCorrecta(this.ut.fechaActual()+" "+emple.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn2()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])) {
                    Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                    Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn2());
                    if(t1!=null && t2!=null) {
                        Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                        if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                            if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                             t1.setDate(t1.getDate()-1);
                            }else{
                            t2.setDate(t2.getDate()+1);
                            }
                        }
                        int totMt = ut.comparaMinutos(t1, t2)/2;
                        Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                        Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                        isEa.setMinutes(isEa.getMinutes()-30);
                        isEd.setMinutes(isEd.getMinutes()+totMt);
                        if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                // The entry is rejoined without the asterisk and is ready for
                                // display in the entry field.
                                entrada=fech[0] + " "+fech[2];
                        }
                    }
                }
            }
            /****************************************************** turno 2 ***********************************************/
            if(ut.trim(emple.getEmp_turn3()).length() > 0 && !ut.trim(emple.getEmp_turn3()).equals("99:99:99")) {
                // Second shift; a match here gives the same text, since every block uses the same
                // stored entry.
                if(ut.fechaHoraCorrecta(this.ut.fechaActual()+" "+emple.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn4()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])) {
                    Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                    Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn4());
                    if(t1!=null && t2!=null) {
                        Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                        if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                            if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                             t1.setDate(t1.getDate()-1);
                            }else{
                            t2.setDate(t2.getDate()+1);
                            }
                        }
                        int totMt = ut.comparaMinutos(t1, t2)/2;
                        Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                        Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                        isEa.setMinutes(isEa.getMinutes()-30);
                        isEd.setMinutes(isEd.getMinutes()+totMt);
                        if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                entrada=fech[0] + " "+fech[2];
                        }
                    }
                }
            }
            /***************************************** turno 3 *****************************************************/
            if(ut.trim(emple.getEmp_turn5()).length() > 0 && !ut.trim(emple.getEmp_turn5()).equals("99:99:99")) {
                // Third shift, emp_turn5 to emp_turn6.
                if(ut.fechaHoraCorrecta(this.ut.fechaActual()+" "+emple.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn6()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])) {
                    Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn5());
                    Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn6());
                    if(t1!=null && t2!=null) {
                        Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                        if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                            if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                             t1.setDate(t1.getDate()-1);
                            }else{
                            t2.setDate(t2.getDate()+1);
                            }
                        }
                        int totMt = ut.comparaMinutos(t1, t2)/2;
                        Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn5());
                        Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn5());
                        isEa.setMinutes(isEa.getMinutes()-30);
                        isEd.setMinutes(isEd.getMinutes()+totMt);
                        if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                entrada= fech[0] + " "+fech[2];
                        }
                    }
                }
            }
            /***************************************** turno 4 *****************************************************/
            if(ut.trim(emple.getEmp_turn7()).length() > 0 && !ut.trim(emple.getEmp_turn7()).equals("99:99:99")) {
                // Fourth shift, emp_turn7 to emp_turn8.
                if(ut.fechaHoraCorrecta(this.ut.fechaActual()+" "+emple.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn8()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])) {
                    Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn7());
                    Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn8());
                    if(t1!=null && t2!=null) {
                        Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                        if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                            if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                             t1.setDate(t1.getDate()-1);
                            }else{
                            t2.setDate(t2.getDate()+1);
                            }
                        }
                        int totMt = ut.comparaMinutos(t1, t2)/2;
                        Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn7());
                        Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn7());
                        isEa.setMinutes(isEa.getMinutes()-30);
                        isEd.setMinutes(isEd.getMinutes()+totMt);
                        if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                                entrada= fech[0] + " "+fech[2];
                        }
                    }
                }
            }
        }
        return entrada;
   }

    /**
     * Returns the number of today's open record when its entry time lies in the entry window of
     * any configured shift, otherwise 0. priMar, nivGen and the confirm handler use it to name the
     * record an exit closes.
     */
    private int busNumentrada() {
        int entrada=0;
        // Unlike busFentrada, this lookup is limited to records dated today.
        MarcacionesVO marc = DAOMarcacion.busMarcacion("select * from marcaciones where mc_turfinalizado = 0 and mc_empleado =" + emple.getCodigo() + " and mc_borrado = 0 and mc_liquidado = 0 and mc_fecha = '" + ut.fechaActual() + "'");
        if(marc!=null && marc.getCodigo()>0){
            String[] fech = marc.getMc_inghora1().split(" * ");
            if(ut.trim(emple.getEmp_turn1()).length() > 0 && !ut.trim(emple.getEmp_turn1()).equals("99:99:99")) {
                if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn2()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])){
                    Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                    Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn2());
                    if(t1!=null && t2!=null) {
                        Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                        if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                            if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                             t1.setDate(t1.getDate()-1);
                            }else{
                            t2.setDate(t2.getDate()+1);
                            }
                        }
                        int totMt = ut.comparaMinutos(t1, t2)/2;
                        Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                        Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                        isEa.setMinutes(isEa.getMinutes()-30);
                        isEd.setMinutes(isEd.getMinutes()+totMt);
                        if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                            // Every matching shift assigns the same record number, so which shift
                            // matched does not change the result.
                            entrada=marc.getCodigo();
                        }
                    }
                }
            }
            // Second shift, emp_turn3 to emp_turn4, same test.
            if(ut.trim(emple.getEmp_turn3()).length() > 0 && !ut.trim(emple.getEmp_turn3()).equals("99:99:99")) {
                if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn4()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])){
                    Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                    Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn4());
                    if(t1!=null && t2!=null) {
                        Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                        if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                            if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                             t1.setDate(t1.getDate()-1);
                            }else{
                            t2.setDate(t2.getDate()+1);
                            }
                        }
                        int totMt = ut.comparaMinutos(t1, t2)/2;
                        Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                        Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                        isEa.setMinutes(isEa.getMinutes()-30);
                        isEd.setMinutes(isEd.getMinutes()+totMt);
                        if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                            entrada=marc.getCodigo();
                        }
                    }
                }
            }
            // Third shift, emp_turn5 to emp_turn6, same test.
            if(ut.trim(emple.getEmp_turn5()).length() > 0 && !ut.trim(emple.getEmp_turn5()).equals("99:99:99")) {
                if(ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn6()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])) {
                    Date t1 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn5());
                    Date t2 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn6());
                    if(t1!=null && t2!=null) {
                        Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                        if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                            if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                             t1.setDate(t1.getDate()-1);
                            }else{
                            t2.setDate(t2.getDate()+1);
                            }
                        }
                        int totMt = ut.comparaMinutos(t1, t2)/2;
                        Date isEa = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn5());
                        Date isEd = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn5());
                        isEa.setMinutes(isEa.getMinutes()-30);
                        isEd.setMinutes(isEd.getMinutes()+totMt);
                        if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                            entrada=marc.getCodigo();
                        }
                    }
                }
            }
            // Fourth shift, emp_turn7 to emp_turn8, same test.
            if(ut.trim(emple.getEmp_turn7()).length() > 0 && !ut.trim(emple.getEmp_turn7()).equals("99:99:99")) {
                if(ut.fechaHoraCorrecta(ut.fechaActual() + " "+emple.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn8()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])) {
                    Date t1 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn7());
                    Date t2 = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn8());
                    if(t1!=null && t2!=null) {
                        Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                        if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                            if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                             t1.setDate(t1.getDate()-1);
                            }else{
                            t2.setDate(t2.getDate()+1);
                            }
                        }
                        int totMt = ut.comparaMinutos(t1, t2)/2;
                        Date isEa = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn7());
                        Date isEd = ut.stringDataHora(ut.fechaActual() + " "+emple.getEmp_turn7());
                        isEa.setMinutes(isEa.getMinutes()-30);
                        isEd.setMinutes(isEd.getMinutes()+totMt);
                        if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){//ok de entrada
                            entrada=marc.getCodigo();
                        }
                    }
                }
            }
        }
        return entrada;
   }
    
    /**
     * Reports whether today already holds a mark in the given shift (1 to 4) and direction
     * (horario 1 for entry, anything else for exit). For each non-deleted, unsettled record of the
     * employee dated today, it picks one timestamp and tests it against the requested window;
     * localizado is never reset inside the loop, so one matching record makes the result true.
     * Other turno values match no block and give false.
     */
    private boolean isNmar(int turno, int horario) {
            boolean localizado = false;
            List<MarcacionesVO> marcaciones = DAOMarcacion.busLisMarcacion("select * from marcaciones where mc_fecha = '"+ ut.fechaActual() + "'and mc_empleado =" + emple.getCodigo() +" and mc_borrado = 0 and mc_liquidado = 0");
            for(MarcacionesVO marc:marcaciones){
              // The timestamp to test starts as the entry time; the branches below may switch it
              // to the exit time.
              String[] fech = marc.getMc_inghora1().split(" * ");
              if(horario == 1){
                  // For entries, an exit-only record like those created by verFCreaentrada has no
                  // entry time, so its exit time is tested instead.
                  if(ut.trim(marc.getMc_inghora1()).length()==0){
                  fech = ut.trim(marc.getMc_salhora1()).split(" * ");
                  }
              }else{
                  // For exits, a record without an exit time keeps its entry time, so an entry
                  // stamped inside the exit window also counts as an exit mark.
                  if(ut.trim(marc.getMc_salhora1()).length() > 0){
                  fech = ut.trim(marc.getMc_salhora1()).split(" * ");
                  }
              }
              /************************************************* turno 1 *********************************************************/
              if(turno == 1 && ut.trim(emple.getEmp_turn1()).length() > 0 && !ut.trim(emple.getEmp_turn1()).equals("99:99:99")) {
                  // The stored timestamp must be valid as well as both shift times before the
                  // windows are built.
                  if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn2()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])){
                      Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                      Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn2());
                      if(t1!=null && t2!=null) {
                          Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                          if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                              if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                               t1.setDate(t1.getDate()-1);
                              }else{
                              t2.setDate(t2.getDate()+1);
                              }
                          }
                          int totMt = ut.comparaMinutos(t1, t2)/2;
                          // horario chooses the window: 1 tests start minus 30 to start plus half
                          // the shift, any other value tests end minus half the shift to end plus
                          // 30.
                          if(horario==1){
                          Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                          Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn1());
                          isEa.setMinutes(isEa.getMinutes()-30);
                          isEd.setMinutes(isEd.getMinutes()+totMt);
                          if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){
                            localizado=true;
                             }
                           }else{
                          Date isSa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn2());
                          Date isSd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn2());
                          isSa.setMinutes(isSa.getMinutes()-totMt);
                          isSd.setMinutes(isSd.getMinutes()+30);
                          if(ut.comparaMinutos(isSa,ha)>=0 && ut.comparaMinutos(ha, isSd)>=0){
                            localizado=true;
                             }
                           }
                      }
                  }
              }
              /************************************************* turno 2 *********************************************************/
              if(turno == 2 && ut.trim(emple.getEmp_turn3()).length() > 0 && !ut.trim(emple.getEmp_turn3()).equals("99:99:99")) {
                  // Shift 2 uses emp_turn3 and emp_turn4 for the same two windows.
                  if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn4()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])){
                      Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                      Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn4());
                      if(t1!=null && t2!=null) {
                          Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                          if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                              if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                               t1.setDate(t1.getDate()-1);
                              }else{
                              t2.setDate(t2.getDate()+1);
                              }
                          }
                          int totMt = ut.comparaMinutos(t1, t2)/2;
                          if(horario==1){
                             Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                             Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn3());
                             isEa.setMinutes(isEa.getMinutes()-30);
                             isEd.setMinutes(isEd.getMinutes()+totMt);
                             if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){
                               localizado=true;
                                }
                          }else{
                          Date isSa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn4());
                          Date isSd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn4());
                          isSa.setMinutes(isSa.getMinutes()-totMt);
                          isSd.setMinutes(isSd.getMinutes()+30);
                          if(ut.comparaMinutos(isSa,ha)>=0 && ut.comparaMinutos(ha, isSd)>=0){
                            localizado=true;
                            }
                          }
                      }
                  }
              }
              /************************************************* turno 3 *********************************************************/
              if(turno == 3 && ut.trim(emple.getEmp_turn5()).length() > 0 && !ut.trim(emple.getEmp_turn5()).equals("99:99:99")){
                  // Shift 3 uses emp_turn5 and emp_turn6.
                  if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn6()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])){
                      Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn5());
                      Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn6());
                      if(t1!=null && t2!=null) {
                          Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                          if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                              if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                               t1.setDate(t1.getDate()-1);
                              }else{
                              t2.setDate(t2.getDate()+1);
                              }
                          }
                          int totMt = ut.comparaMinutos(t1, t2)/2;
                          if(horario==1){
                             Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn5());
                             Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn5());
                             isEa.setMinutes(isEa.getMinutes()-30);
                             isEd.setMinutes(isEd.getMinutes()+totMt);
                             if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){
                               localizado=true;
                                }
                          }else{
                          Date isSa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn6());
                          Date isSd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn6());
                          isSa.setMinutes(isSa.getMinutes()-totMt);
                          isSd.setMinutes(isSd.getMinutes()+30);
                          if(ut.comparaMinutos(isSa,ha)>=0 && ut.comparaMinutos(ha, isSd)>=0){
                            localizado=true;
                            }
                          }
                      }
                  }
              }
              /************************************************* turno 4 *********************************************************/
              if(turno == 4 && ut.trim(emple.getEmp_turn7()).length() > 0 && !ut.trim(emple.getEmp_turn7()).equals("99:99:99")){
                  // Shift 4 uses emp_turn7 and emp_turn8.
                  if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual()+" "+emple.getEmp_turn8()) && ut.fechaHoraCorrecta(fech[0]+" "+fech[2])){
                      Date t1 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn7());
                      Date t2 = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn8());
                      if(t1!=null && t2!=null) {
                          Date ha = ut.stringDataHora(fech[0]+" "+fech[2]);
                          if(ut.comparaMinutos(t1, t2)<0){//el turno cruza la medianoche
                              if(ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual()+" 00:00:00"))<0){
                               t1.setDate(t1.getDate()-1);
                              }else{
                              t2.setDate(t2.getDate()+1);
                              }
                          }
                          int totMt = ut.comparaMinutos(t1, t2)/2;
                          if(horario==1){
                          Date isEa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn7());
                          Date isEd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn7());
                          isEa.setMinutes(isEa.getMinutes()-30);
                          isEd.setMinutes(isEd.getMinutes()+totMt);
                          if(ut.comparaMinutos(isEa,ha)>=0 && ut.comparaMinutos(ha, isEd)>=0){
                            localizado=true;
                            }
                          }else{
                          Date isSa = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn8());
                          Date isSd = ut.stringDataHora(ut.fechaActual()+" "+emple.getEmp_turn8());
                          isSa.setMinutes(isSa.getMinutes()-totMt);
                          isSd.setMinutes(isSd.getMinutes()+30);
                          if(ut.comparaMinutos(isSa,ha)>=0 && ut.comparaMinutos(ha, isSd)>=0){
                            localizado=true;
                            }
                          }
                      }
                  }
              }
          }
        return localizado;
    }

    /**
     * Ends the dialog. When both conf and the user are known, conf.getPc_venta2() is 2 and the
     * user's level is 2, the whole process ends with status 3. In every other case, including a
     * null conf or user, only this dialog is disposed.
     */
    private void salir() {
        if(us!=null&& conf!=null){
            if (conf.getPc_venta2()==2 && us.getNivel() == 2) {//Dependiendo del cargo sale de la aplicacion
                    System.exit(3);
            } else {
                dispose();
            }}else{dispose();}
    }

    /**
     * Builds an "HH - MM" text for the minutes between two "dd/MM/yyyy HH:mm:ss" strings. The
     * tolerance from conf is added to the first time, comparaMinutos measures from there to the
     * second, and the count is split into hours and minutes by subtracting 60 repeatedly. A count
     * of 135 gives "02 - 15", 7 gives "00 - 07", and any negative count is clamped to "00 - 00".
     */
    private String mintAtraso(String horae, String horam) {
               String mins ="";
               String horas ="";
               Date he = ut.stringDataHora(horae);
               Date hm = ut.stringDataHora(horam);
               // conf must be non-null here. With a tolerance of 10, a start of 08:00:00 becomes
               // 08:10:00 before the comparison.
               he.setMinutes(he.getMinutes()+conf.getPc_mintolerancia());
               int mina = ut.comparaMinutos(he, hm);
               int hora=0;
               while(mina>=60){mina-=60;hora++;}
               // A negative count skips the loop, so hora stays 0 and only the minutes need
               // clamping.
               if(mina<0){mina=0;}
               mins = String.valueOf(mina);
               // 0 + mins adds an int to a String, which prepends the character "0" to
               // single-digit values.
               if(mins.length()==1){mins=0+mins;}
               horas = String.valueOf(hora);
               if(horas.length()==1){horas=0+horas;}
               return horas+" - "+mins;
    }


}
