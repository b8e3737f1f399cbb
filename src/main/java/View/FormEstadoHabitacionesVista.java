/*
 * Shows every non-deleted room as a button on a scrolling grid, with an icon and text colour
 * chosen from the room's stored state, its type and whether an active reservation covers today.
 * Opening the window loads all rooms into lisbt, and refresh places them eight per column and adds
 * them to panelMain. A java.util.Timer then polls the pancontrol row named after this machine. A
 * positive pc_actualiza value is read as a room number, only that room's button is rebuilt on the
 * event thread, and the flag is written back to 0. Closing the dialog by the button, F11 or Escape
 * cancels the timer.
 */
package View;

import Controler.DAOHabitacion;
import Controler.DAOReservas;

import Model.HabitacionVO;
import Model.PanControlVO;
import Model.ReservaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utLib;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import jdbc.DB1;
import jdbc.DB2;

/**
 * The room grid lives in panelMain inside jScrollPane1, and the legend row sits above it.
 */
public class FormEstadoHabitacionesVista extends javax.swing.JDialog implements InterfaceSeguridad{
    /**
     * Creates new form FormEstadoHabitacionesVista
     */
    public FormEstadoHabitacionesVista(java.awt.Frame parent, boolean modal,PanControlVO conf) {
        super(parent, modal);
        // Instance initializers have run once super returns, so ut, timer, lisbt and timerTask
        // exist before initComponents and before the window can open.
        initComponents();
        this.conf = conf;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        panelMain = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        btnSalir = new javax.swing.JButton();

        // Closing disposes the dialog, which fires windowClosed and so stops the polling timer.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // windowOpened loads the rooms and starts polling, and windowClosed stops it.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the fixed x, y, width and height in its
        // constraints, and -1 means the preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Legend row at y 10: each 20 by 10 coloured square is followed by its label, such as
        // green at x 50 and then LIBRE at x 80.
        jPanel2.setBackground(new java.awt.Color(0, 204, 0));

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
        );

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 10, 20, 10));

        jPanel3.setBackground(new java.awt.Color(255, 255, 51));

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
        );

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, -1, -1));

        jPanel4.setBackground(new java.awt.Color(255, 0, 0));

        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
        );

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, -1, -1));

        jLabel1.setText("LIBRE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, -1, -1));

        jLabel2.setText("OCUPADO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, -1, -1));

        jLabel3.setText("INHABILITADO");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, -1, -1));

        jPanel5.setBackground(new java.awt.Color(0, 51, 255));

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
        );

        getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, -1, -1));

        jLabel4.setText("RESERVADO");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 10, -1, -1));

        jPanel6.setBackground(new java.awt.Color(0, 0, 0));

        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
        );

        getContentPane().add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, -1, -1));

        jLabel5.setText("LIMPIEZA");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 10, -1, -1));

        // The horizontal bar keeps the default as-needed policy and shows because panelMain, 1500
        // wide, is wider than the 960-pixel pane.
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // 1500 by 600 fits eight button columns, the last starting at x 1238 and ending at 1398,
        // and rows from y 30 down to about y 464.
        panelMain.setPreferredSize(new java.awt.Dimension(1500, 600));
        // Key presses on the panel go to botonGen, so F11 or Escape closes the dialog.
        panelMain.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                panelMainKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout panelMainLayout = new javax.swing.GroupLayout(panelMain);
        panelMain.setLayout(panelMainLayout);
        panelMainLayout.setHorizontalGroup(
            panelMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1500, Short.MAX_VALUE)
        );
        panelMainLayout.setVerticalGroup(
            panelMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 600, Short.MAX_VALUE)
        );

        jScrollPane1.setViewportView(panelMain);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 960, 480));

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The text names F11, which botonGen handles through the key listeners; a click on the
        // button itself only disposes.
        btnSalir.setText("F11 SALIR");
        btnSalir.setToolTipText("");
        btnSalir.setAlignmentX(0.9F);
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 0, 160, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 530, 960, 30));

        // Centres the 997 by 612 dialog, so on a 1920 by 1080 screen it sits at x 461, y 234.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-997)/2, (screenSize.height-612)/2, 997, 612);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Buttons are built before the timer starts, so index can find a room's button when the
        // first update flag arrives.
        agregaHabitaciones();
        // The first poll runs after 1000 ms and each later run is due 1 ms after the previous one
        // began. The Timer has one thread, so runs never overlap, and a TimerTask can be scheduled
        // only once.
        timer.schedule(timerTask,1000, 1);
    }//GEN-LAST:event_formWindowOpened

    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        // The null check and reset let a second windowClosed event pass without touching a
        // cancelled timer; cancel lets a running task finish but schedules no more runs.
        if (timer != null) {
        timer.cancel();
        timer = null;
        }
    }//GEN-LAST:event_formWindowClosed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // dispose fires windowClosed, which cancels the timer.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void panelMainKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_panelMainKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_panelMainKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A standalone launch passes no PanControlVO and ends the JVM when the window is
                // closed.
                FormEstadoHabitacionesVista dialog = new FormEstadoHabitacionesVista(new javax.swing.JFrame(), true,null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
               dialog.setVisible(true);
            }
        });
    }
    
    
    // Variables declaration - do not modify                     
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel panelMain;
    // End of variables declaration                   

    private utLib ut = new utLib();
    private int usuario = 0;
    /**
     * Created in the instance block, then cancelled and set to null on close.
     */
    private java.util.Timer timer;
    /**
     * Buttons in room load order. A button's position in this list is its slot in the grid, and
     * its name is the room code that index searches for.
     */
    private java.util.List<JButton> lisbt;
    private PanControlVO conf;
    

    {
        // Runs before the constructor body, so timer and lisbt exist before initComponents and
        // formWindowOpened.
        timer = new Timer();
        lisbt = new ArrayList<JButton>();
    }
    
    // Polls the update flag of this machine and rebuilds the button of the room it points to
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            int act;
            try {
                // busEstado gives 0 when there is no row or any error, so those cases do nothing
                // this tick.
                act = busEstado();
                // The rebuild waits while DB2 reports open. The flag stays set, so a later tick
                // retries it.
                if (!DB2.isOpen()&& act > 0 ) {
                    final int num = act;
                    // invokeAndWait runs the Swing work on the event thread and holds the timer
                    // thread until it finishes, so the next poll cannot start mid-rebuild.
                    java.awt.EventQueue.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                    // Emptying panelMain first lets refresh add every button back, with the
                    // rebuilt one in its slot.
                    panelMain.removeAll();
                    panelMain.repaint();
                        if (num > 0) {
                            System.out.println(num);                         
                            newBoton(num);
                            // Writing the flag back to 0 after the rebuild stops the same room
                            // being rebuilt on the next tick.
                            actEstado();
                        }                     
                        }
                    });
                }
            } catch (SQLException ex) {
                // The exception is caught here, so the task keeps running on later ticks after
                // showing this dialog.
                JOptionPane.showMessageDialog(null, "Error SQL");
            } catch (InterruptedException ex) {
                // Restores the interrupt status that was cleared when invokeAndWait threw.
                Thread.currentThread().interrupt();
            } catch (java.lang.reflect.InvocationTargetException ex) {
                // An exception thrown inside the event-thread Runnable arrives wrapped here and is
                // only printed.
                ex.printStackTrace();
            }
        }
    };
    
    private void agregaHabitaciones() {
        // Only rows with h_borrado 0 are loaded, ordered by h_codigo, and that order fixes each
        // room's grid slot.
        java.util.List<HabitacionVO> lis = DAOHabitacion.lisHabitacion("select * from habitaciones where h_borrado = 0 order by h_codigo");
        int i = 0; int x = 8;
            for (HabitacionVO hab:lis){
                JButton j = new JButton();
                int numhab = hab.getCodigo(); 
                int es = hab.getH_estado();
                // A room with an active reservation covering today is drawn as reserved (2) unless
                // its stored state is 1 or 5, which stay occupied.
                if (!veriDisponivilidad(numhab)&& es != 1 && es != 5) {es = 2;}
                // The name holds the room code, h_codigo, which index later matches to find this
                // button.
                j.setName(String.valueOf(numhab));
                String nomb = ut.trim(hab.getH_descripcion());
                // Names of 12 or more characters are cut to 12. Shorter ones get spaces until they
                // reach 13, so SUITE (5 characters) gains 8 spaces.
                if (nomb.length()>= 12 ) {nomb = nomb.substring(0, 12);}else{for (;nomb.length() <= 12;) { nomb = nomb + " "; }}
                    // The text is the padded name, a space and h_numerohabitacion, so the numbers
                    // start near the same column.
                    j.setText((nomb + " " + hab.getH_numerohabitacion()));
                    // Each button forwards key presses to botonGen, so F11 or Escape also closes
                    // the dialog while a button has focus.
                    j.addKeyListener(new KeyListener() {
                    @Override
                    public void keyTyped(KeyEvent e) {}
                    @Override
                    public void keyPressed(KeyEvent e) {
                        botonGen(e);
                    }
                    @Override
                    public void keyReleased(KeyEvent e) {
                           
                    }
                });
                    
                // State 0 (free) picks an icon by h_tipo 0 to 3. Type 4 or any other value leaves
                // no icon but still gets green text.
                if (es == 0) {
                    if (hab.getH_tipo() == 0) {
                        j.setIcon(new ImageIcon(
                                getClass().getResource("/graficos/libre.png")));
                    } else if (hab.getH_tipo() == 1) {
                    j.setIcon(new ImageIcon(
                            getClass().getResource("/graficos/eventos.png")));
                    } else if (hab.getH_tipo() == 2) {
                    j.setIcon(new ImageIcon(
                            getClass().getResource("/graficos/golft.png")));
                    } else if (hab.getH_tipo() == 3) {
                    j.setIcon(new ImageIcon(
                            getClass().getResource("/graficos/greefee.png")));
                    } else if (hab.getH_tipo() == 4) {
                    }
                    j.setForeground(Color.green);
                }
                // States 1 and 5 share the occupied icon and red text, and 3 and 4 have one icon
                // each. State 2 picks its icon by type as state 0 does and uses blue. Any other
                // state gets no icon or colour here.
                if (es == 1||es == 5) {
                    j.setIcon(new ImageIcon(
                            getClass().getResource("/graficos/ocupado.png")));
                    j.setForeground(Color.red);
                } else if (es == 3) {
                    j.setIcon(new ImageIcon(
                            getClass().getResource("/graficos/limpieza.png")));
                    j.setForeground(Color.gray);
                } else if (es == 4) {
                    j.setIcon(new ImageIcon(
                            getClass().getResource("/graficos/flinea.png")));
                    j.setForeground(Color.black);
                } else if (es == 2) {
                    if (hab.getH_tipo() == 0) {
                        j.setIcon(new ImageIcon(
                                getClass().getResource("/graficos/reserva.png")));
                    } else if (hab.getH_tipo() == 1) {
                    j.setIcon(new ImageIcon(
                            getClass().getResource("/graficos/eventos.png")));
                    } else if (hab.getH_tipo() == 2) {
                    j.setIcon(new ImageIcon(
                            getClass().getResource("/graficos/golft.png")));
                    } else if (hab.getH_tipo() == 3) {
                    j.setIcon(new ImageIcon(
                            getClass().getResource("/graficos/greefee.png")));
                    } else if (hab.getH_tipo() == 4) {
                    }
                    j.setForeground(Color.blue);
                }
                // The ranges overlap at their ends and the last matching test wins. So i 0 to 7
                // fill the first column, i 8 starts column two at x 200, y 30, and so on. Columns
                // step 173 pixels and rows 48. Column eight also takes i 64 at y 414, and from i
                // 65 no test matches.
                if (i <= x) {
                        j.setBounds(new Rectangle(27, 30 + (i * 48), 160, 50));
                }
                if (i >= x && i <= x*2) {
                        j.setBounds(new Rectangle(200, 30 + ((i-x) * 48), 160, 50));
                }
                if (i >= x*2 && i <= x*3) {
                        j.setBounds(new Rectangle(373, 30 + ((i-x*2) * 48), 160, 50));
                }
                if (i >= x*3 && i <= x*4) {
                        j.setBounds(new Rectangle(546, 30 + ((i-x*3) * 48), 160, 50));
                }
                if (i >= x*4 && i <= x*5) {
                        j.setBounds(new Rectangle(719, 30 + ((i-x*4) * 48), 160, 50));
                }
                if (i >= x*5 && i <= x*6) {
                        j.setBounds(new Rectangle(892, 30 + ((i-x*5) * 48), 160, 50));
                }
                if (i >= x*6 && i <= x*7) {
                        j.setBounds(new Rectangle(1065, 30 + ((i-x*6) * 48), 160, 50));
                }
                if (i >= x*7 && i <= x*8) {
                        j.setBounds(new Rectangle(1238, 30 + ((i-x*7) * 48), 160, 50));
                }
                // Left alignment keeps the padded names lined up.
                j.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
                j.setToolTipText(ut.trim(hab.getH_especificacionhabitacion()).toUpperCase());
                // The button is only stored here; refresh adds it to panelMain.
                lisbt.add(j);
                i++;
     }
            // refresh recomputes the same bounds and adds every button to panelMain.
            refresh();
}
 
    /**
     * Returns false when any active, non-deleted reservation for this room has check-in or
     * check-out equal to today's date string, or when both date comparisons give zero or more.
     * With no reservations it stays true.
     */
    private boolean veriDisponivilidad(int numhabitacion) {
        boolean disponible = true;
        java.util.List<ReservaVO> lis = DAOReservas.LisRes2("select res_codigo,res_diaingreso, res_diasalida from reservas "
                + "where res_habitacion = " + numhabitacion + " and res_estado = 0 and res_borrado = 0");
        for (ReservaVO res : lis) {
            // An exact match on the trimmed date strings catches today before the parsed
            // comparison is tried.
            if (ut.trim(res.getRes_diaingreso()).equals(ut.fechaActual())
                    || ut.trim(res.getRes_diasalida()).equals(ut.fechaActual())) {
                disponible = false;
            } else {
                // Reached only when neither date is today, and both comparaFecha results must be
                // zero or more to mark the room taken.
                if (ut.comparaFecha(ut.stringData(res.getRes_diaingreso()), ut.stringData(ut.fechaActual())) >= 0) {
                    if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(res.getRes_diasalida())) >= 0) {
                        disponible = false;

                    }
                }

            }
        }
        return disponible;
    }   
    
    /**
     * Uses the same tests as veriDisponivilidad but returns the code of the first matching
     * reservation in query order, or 0 when none matches.
     */
    private int locReserva2(int numhabitacion) {
        int cod = 0;
        java.util.List<ReservaVO> lis = DAOReservas.LisRes2("select res_codigo,res_diaingreso, res_diasalida from reservas "
                + "where res_habitacion = " + numhabitacion + " and res_estado = 0 and res_borrado = 0");
        for (ReservaVO res : lis) {
            if (ut.trim(res.getRes_diaingreso()).equals(ut.fechaActual())
                    || ut.trim(res.getRes_diasalida()).equals(ut.fechaActual())) {
                cod = res.getCodigo();
                break;
            } else {
                if (ut.comparaFecha(ut.stringData(res.getRes_diaingreso()), ut.stringData(ut.fechaActual())) >= 0) {
                    if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(res.getRes_diasalida())) >= 0) {
                        cod = res.getCodigo();
                        break;

                    }
                }

            }
    }
       return cod; 
 }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        
    }
    
    /**
     * Reads this machine's pc_actualiza from pancontrol, with the row picked by ut.nombrePC(). A
     * missing row or any exception returns 0.
     */
    private int busEstado() {
        int estado = 0;
        try {
            DB1.conecta();
            String sql = "select pc_actualiza from pancontrol where pc_maquina = '"+ ut.nombrePC()+"'";
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                estado = DB1.resultset.getInt("pc_actualiza");
            } 
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al busca estado !!");
            e.printStackTrace();
        } finally {
            // Runs on every path, including the error one, so each poll opens and closes its own
            // DB1 connection.
            DB1.desconecta(); 
                
        }
         return estado;
    }
    
    /**
     * Clears only this machine's flag and leaves other machines' pending updates alone.
     */
    private void actEstado() {
        String sql = "update pancontrol set pc_actualiza = 0 where pc_maquina = '"+ ut.nombrePC()+"'";
        ut.executeSQLB2(sql);
    }
    
    /**
     * With no where clause every pancontrol row gets num, so every machine polling this table sees
     * the same room number to rebuild.
     */
    private void actEstadoGen2(int num) {
        String sql = "update pancontrol set pc_actualiza = "+num;
        ut.executeSQLB2(sql);
    }
    
    private void actEstadoGen1(int num) {
        // Sets every machine's flag to num and puts the room with that number into state 5, which
        // this view draws as occupied. Both statements are sent in one string, separated by a
        // semicolon.
        String sql = "update pancontrol set pc_actualiza = "+num+";update habitaciones set h_estado = 5 where h_numerohabitacion = "+num;
        ut.executeSQLB2(sql);
    }
    
    /**
     * Returns h_estado for the room with this number, 0 after an exception and 1 when no row
     * matches. The finally block disconnects DB2 before either return leaves.
     */
    private int verEsthabitacion(int numhab) {
        try {
            DB2.conecta();
            String sql = "select h_estado from habitaciones where h_numerohabitacion ="+numhab;
            DB2.executeSQLQuery(sql);
            if (DB2.resultset.next()) {
                return DB2.resultset.getInt("h_estado");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar estado de habitacion !!!");
            e.printStackTrace();
            return 0;
        } finally {
            DB2.desconecta();
        }
        return 1;
    }
    
    /**
     * F11 or Escape disposes the dialog and other keys do nothing. It is called from the panel and
     * from each room button.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }
    
    /**
     * Places every button in lisbt with the same grid rule as agregaHabitaciones and adds it to
     * panelMain. The position in lisbt, not the room, decides the slot.
     */
    private void refresh() {
        int i = 0; int x = 8;
        for (int c = 0; c < lisbt.size(); c++){
            JButton j = lisbt.get(c);
                if (i <= x) {
                    j.setBounds(new Rectangle(27, 30 + (i * 48), 160, 50));
                }
                if (i >= x && i <= x * 2) {
                    j.setBounds(new Rectangle(200, 30 + ((i - x) * 48), 160, 50));
                }
                if (i >= x * 2 && i <= x * 3) {
                    j.setBounds(new Rectangle(373, 30 + ((i - x * 2) * 48), 160, 50));
                }
                if (i >= x * 3 && i <= x * 4) {
                    j.setBounds(new Rectangle(546, 30 + ((i - x * 3) * 48), 160, 50));
                }
                if (i >= x * 4 && i <= x * 5) {
                    j.setBounds(new Rectangle(719, 30 + ((i - x * 4) * 48), 160, 50));
                }
                if (i >= x * 5 && i <= x * 6) {
                    j.setBounds(new Rectangle(892, 30 + ((i - x * 5) * 48), 160, 50));
                }
                if (i >= x * 6 && i <= x * 7) {
                    j.setBounds(new Rectangle(1065, 30 + ((i - x * 6) * 48), 160, 50));
                }
                if (i >= x * 7 && i <= x * 8) {
                    j.setBounds(new Rectangle(1238, 30 + ((i - x * 7) * 48), 160, 50));
                }
                i++;
                // Opaque so each button paints its own background over the panel.
                j.setOpaque(true);
                panelMain.add(j);
                }
        // Repaint shows the re-added buttons after the timer task emptied the panel.
        panelMain.repaint();
        
    }
    
    private void newBoton(int num) {
        // num is the pc_actualiza value and is matched here against h_numerohabitacion, while the
        // button's name and the availability check use h_codigo.
        HabitacionVO hab = DAOHabitacion.busHabitacion("select * from habitaciones where h_borrado = 0 and h_numerohabitacion = "
                + num + " order by h_numerohabitacion");
        JButton j = new JButton();
        int numhab = hab.getCodigo(); 
        int es = hab.getH_estado();
        // Applies the same reservation override as agregaHabitaciones, so a rebuilt button looks
        // as it would after a fresh load.
        if (!veriDisponivilidad(numhab)&& es != 1 && es != 5) {es = 2;}
        j.setName(String.valueOf(numhab));
        String nomb = ut.trim(hab.getH_descripcion());
        if (nomb.length()>= 12 ) {nomb = nomb.substring(0, 12);}else{for (;nomb.length() <= 12;) { nomb = nomb + " "; }}
            j.setText((nomb + " " + hab.getH_numerohabitacion()));
            j.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {}
            @Override
            public void keyPressed(KeyEvent e) {
                botonGen(e);
            }
            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        if (es == 0) {
            if (hab.getH_tipo() == 0) {
                j.setIcon(new ImageIcon(
                        getClass().getResource("/graficos/libre.png")));
            } else if (hab.getH_tipo() == 1) {
            j.setIcon(new ImageIcon(
                    getClass().getResource("/graficos/eventos.png")));
            } else if (hab.getH_tipo() == 2) {
            j.setIcon(new ImageIcon(
                    getClass().getResource("/graficos/golft.png")));
            } else if (hab.getH_tipo() == 3) {
            j.setIcon(new ImageIcon(
                    getClass().getResource("/graficos/greefee.png")));
            } else if (hab.getH_tipo() == 4) {
            }
            j.setForeground(Color.green);
        }
        if (es == 1||es == 5) {
            j.setIcon(new ImageIcon(
                    getClass().getResource("/graficos/ocupado.png")));
            j.setForeground(Color.red);
        } else if (es == 3) {
            j.setIcon(new ImageIcon(
                    getClass().getResource("/graficos/limpieza.png")));
            j.setForeground(Color.gray);
        } else if (es == 4) {
            j.setIcon(new ImageIcon(
                    getClass().getResource("/graficos/flinea.png")));
            j.setForeground(Color.black);
        } else if (es == 2) {
            if (hab.getH_tipo() == 0) {
                j.setIcon(new ImageIcon(
                        getClass().getResource("/graficos/reserva.png")));
            } else if (hab.getH_tipo() == 1) {
            j.setIcon(new ImageIcon(
                    getClass().getResource("/graficos/eventos.png")));
            } else if (hab.getH_tipo() == 2) {
            j.setIcon(new ImageIcon(
                    getClass().getResource("/graficos/golft.png")));
            } else if (hab.getH_tipo() == 3) {
            j.setIcon(new ImageIcon(
                    getClass().getResource("/graficos/greefee.png")));
            } else if (hab.getH_tipo() == 4) {
            }
            j.setForeground(Color.blue);
        }
        j.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        j.setToolTipText(ut.trim(hab.getH_especificacionhabitacion()).toUpperCase());
        // Replaces the old button in its slot so the room keeps its grid position. If no button
        // has that name, index returns 0 and the first slot is replaced.
        lisbt.set(index(String.valueOf(numhab)), j);
        // The caller emptied panelMain, so refresh adds all buttons back.
        refresh();
    }
    
    /**
     * Scans from the end, so with duplicate names the last one wins, and returns 0 when nothing
     * matches.
     */
    private int index(String num) {
        int i;
        int index = 0;
        for (i = lisbt.size()-1; i >= 0; i--) {
            if (lisbt.get(i).getName().equals(num)) {
                index = i;
                break;
            }
        }
        return index;
    }
}
