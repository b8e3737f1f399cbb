/*
 * Builds a maximized Swing window with a left-hand menu that swaps the content of a central
 * container. IMPRIMIR shows a new panelActual and RE IMPRIMIR shows a new panelReimprimir, and
 * each first stops the other panel's timer through its static detenerTimerTask. Dragging the
 * header strip moves the frame: the press offset is stored, and each drag moves the frame to the
 * pointer's screen position minus that offset. SALIR and the window's close box both open a modal
 * confirmation dialog, and OK ends the process. The constructor clicks IMPRIMIR once, so the print
 * panel is already in place when the frame is shown.
 */
package formularios.ImprimirContratos;

import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.utGen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class                         PrincipalImprimir extends JFrame{

    /**
     * initComponents must run before doClick, because the click handler uses btnInicio and
     * contenedor, which it creates. doClick runs btnInicioActionPerformed synchronously, so the
     * container is filled before main makes the frame visible.
     */
    public PrincipalImprimir() {
        initComponents();
        super.setExtendedState(JFrame.MAXIMIZED_BOTH);
        this.setLocationRelativeTo(this);
        this.btnInicio.doClick();
        this.setIconImage(new ImageIcon(getClass().getResource("/graficos/fondo2.jpg")).getImage());
        this.setTitle("HVN IMPRESION DE CONTRATO");
    }
    
    private void initComponents() {

        // The empty paintComponent override stops the pane from painting its own background, so
        // the white set below is never filled in by it; only the children draw.
        Escritorio = new JDesktopPane() {
            public void paintComponent(Graphics g) {
            }
        };
        panelCabecera = new JPanel();
        txrTitulo = new JLabel();
        txtConeccion = new JLabel();
        contenedor = new JPanel();
        pnlMenu = new JPanel();
        btnInicio = new JButton();
        btnReimprimir = new JButton();
        btnInicio6 = new JButton();

        // With DO_NOTHING_ON_CLOSE the close box does not dispose the frame; the listener below
        // routes the request to formWindowClosing, which decides whether to exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        Escritorio.setBackground(new java.awt.Color(255, 255, 255));
        Escritorio.setForeground(new java.awt.Color(255, 255, 255));
        Escritorio.setLayout(new BorderLayout());

        panelCabecera.setBackground(new java.awt.Color(0, 51, 51));
        panelCabecera.setCursor(new java.awt.Cursor(java.awt.Cursor.MOVE_CURSOR));
        panelCabecera.setPreferredSize(new java.awt.Dimension(998, 30));
        panelCabecera.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                panelCabeceraMouseDragged(evt);
            }
        });
        panelCabecera.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                panelCabeceraMousePressed(evt);
            }
        });

        txrTitulo.setBackground(new java.awt.Color(255, 255, 255));
        txrTitulo.setFont(new java.awt.Font("Roboto", 0, 18)); // NOI18N
        txrTitulo.setForeground(new java.awt.Color(255, 255, 255));
        txrTitulo.setText("HVN");

        txtConeccion.setFont(new java.awt.Font("Roboto", 0, 18)); // NOI18N
        txtConeccion.setForeground(new java.awt.Color(204, 204, 204));
        txtConeccion.setPreferredSize(new java.awt.Dimension(55, 22));

        GroupLayout panelCabeceraLayout = new GroupLayout(panelCabecera);
        panelCabecera.setLayout(panelCabeceraLayout);
        // The title is fixed at 121 px and the label at 799 px, and the gap between them prefers
        // 72 px and can grow without limit, so extra width opens between the two. Both are 30 px
        // tall, matching the header's 30 px preferred height.
        panelCabeceraLayout.setHorizontalGroup(
            panelCabeceraLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelCabeceraLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txrTitulo, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 72, Short.MAX_VALUE)
                .addComponent(txtConeccion, GroupLayout.PREFERRED_SIZE, 799, GroupLayout.PREFERRED_SIZE))        
        );
        panelCabeceraLayout.setVerticalGroup(
            panelCabeceraLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelCabeceraLayout.createSequentialGroup()
                .addGroup(panelCabeceraLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txrTitulo, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtConeccion, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))        
        );

        Escritorio.add(panelCabecera, BorderLayout.NORTH);

        contenedor.setBackground(new java.awt.Color(255, 255, 255));
        contenedor.setOpaque(false);
        // BoxLayout ignores the BorderLayout.CENTER constraint that the handlers pass to add, so
        // the single panel is laid out along the line axis.
        contenedor.setLayout(new BoxLayout(contenedor, BoxLayout.LINE_AXIS));
        Escritorio.add(contenedor, BorderLayout.CENTER);

        pnlMenu.setBackground(new java.awt.Color(255, 255, 255));
        pnlMenu.setBorder(BorderFactory.createEtchedBorder());
        pnlMenu.setPreferredSize(new java.awt.Dimension(200, 441));
        // Two 180 px buttons plus the 8 px gaps need more than the 200 px menu width, so
        // FlowLayout puts one button per row and the menu reads top to bottom.
        pnlMenu.setLayout(new FlowLayout(FlowLayout.LEFT, 8, 8));

        btnInicio.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        btnInicio.setForeground(new java.awt.Color(102, 102, 102));
        btnInicio.setIcon(new ImageIcon(getClass().getResource("/graficos/os_imprimir.png"))); // NOI18N
        btnInicio.setText("IMPRIMIR");
        btnInicio.setToolTipText("100 - INICIO");
        btnInicio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnInicio.setHorizontalAlignment(SwingConstants.LEFT);
        btnInicio.setName("100"); // NOI18N
        btnInicio.setPreferredSize(new java.awt.Dimension(180, 35));
        btnInicio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnInicioActionPerformed(evt);
            }
        });
        pnlMenu.add(btnInicio);

        btnReimprimir.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        btnReimprimir.setForeground(new java.awt.Color(102, 102, 102));
        btnReimprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/os_actualizar.png"))); // NOI18N
        btnReimprimir.setText("RE IMPRIMIR");
        btnReimprimir.setToolTipText("200 - Ventas");
        btnReimprimir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnReimprimir.setHorizontalAlignment(SwingConstants.LEFT);
        btnReimprimir.setName("200"); // NOI18N
        btnReimprimir.setPreferredSize(new java.awt.Dimension(180, 35));
        btnReimprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnReimprimirActionPerformed(evt);
            }
        });
        pnlMenu.add(btnReimprimir);
        
        btnInicio6.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        btnInicio6.setForeground(new java.awt.Color(102, 102, 102));
        btnInicio6.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnInicio6.setText("SALIR");
        btnInicio6.setToolTipText("1 - Salir");
        btnInicio6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnInicio6.setHorizontalAlignment(SwingConstants.LEFT);
        btnInicio6.setName("1"); // NOI18N
        btnInicio6.setPreferredSize(new java.awt.Dimension(180, 35));
        btnInicio6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnInicio6ActionPerformed(evt);
            }
        });
        pnlMenu.add(btnInicio6);        

        Escritorio.add(pnlMenu, BorderLayout.WEST);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(Escritorio)        
        );
        // There are 2 px above and 3 px below the desktop pane. Its preferred height is 587 and it
        // can grow without limit, so maximizing gives all extra height to it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(Escritorio, GroupLayout.DEFAULT_SIZE, 587, Short.MAX_VALUE)
                .addGap(3, 3, 3))        
        );

        pack();
    }

    /**
     * Records where the press landed inside the header, in header coordinates; each drag subtracts
     * this offset.
     */
    private void panelCabeceraMousePressed(java.awt.event.MouseEvent evt) {
        x = evt.getX();
        y = evt.getY();
    }

    /**
     * The pointer's screen position is used instead of event coordinates, because the header moves
     * with the frame. For example, pressing at (40, 10) and dragging to screen (500, 300) puts the
     * frame's corner at (460, 290).
     */
    private void panelCabeceraMouseDragged(java.awt.event.MouseEvent evt) {
        Point mueve = MouseInfo.getPointerInfo().getLocation();
        this.setLocation(mueve.x - x, mueve.y - y);
    }
    
     /**
      * The reprint panel's timer is stopped through its static method before its panel is dropped.
      * removeAll keeps at most one child, and a new panelActual is built on every click.
      * revalidate then repaint make Swing lay out and draw the new child; without them the old
      * content can stay on screen.
      */
     private void btnInicioActionPerformed(java.awt.event.ActionEvent evt) {
        panelReimprimir.detenerTimerTask();    
        contenedor.removeAll();
        panelActual pnl = new panelActual();
        contenedor.add(pnl, BorderLayout.CENTER);
        contenedor.revalidate();
        contenedor.repaint();
    }
    
    /**
     * Mirrors btnInicioActionPerformed: it stops panelActual's timer and then shows a freshly
     * built panelReimprimir.
     */
    private void btnReimprimirActionPerformed(java.awt.event.ActionEvent evt) {
        panelActual.detenerTimerTask();
        contenedor.removeAll();
        panelReimprimir pnl = new panelReimprimir();
        contenedor.add(pnl, BorderLayout.CENTER);
        contenedor.revalidate();
        contenedor.repaint();
    }    
    
    /**
     * Exits only when the dialog returns RET_OK. Both panel timers are stopped first, whichever panel
     * is showing.
     */
    private void btnInicio6ActionPerformed(java.awt.event.ActionEvent evt) {
        // The dialog is modal (true), so show() blocks until the user answers and the return
        // status is read only after that.
        DialogoAviso aviso = new DialogoAviso(null, true, "Desea Salir del Sistema?");
        aviso.show();
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {              
            panelReimprimir.detenerTimerTask();
            panelActual.detenerTimerTask();
            System.exit(0);
        }              
    }

    /**
     * Asks before closing. RET_OK ends the whole process, not just this frame.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        DialogoAviso aviso = new DialogoAviso(null, true, "Desea Salir del Sistema?");
        aviso.show();
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {
            System.exit(0);
        }
    }
     
    /**
     * The value goes into a static field, so it is shared by every instance and read through the
     * class rather than through this frame.
     */
    public void sucursal(int suc){
        panelsucursal = suc;
    }
    
    private void formWindowClosed(java.awt.event.WindowEvent evt) {
    }

    /**
     * Creates and shows the frame on the event dispatch thread. Any exception thrown while
     * constructing or showing it is passed to utGen.generarArchivo instead of escaping the
     * dispatch thread.
     */
    public static void main(String[] args) {
        final utGen ut = new utGen();
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    PrincipalImprimir principal = new PrincipalImprimir();
                    principal.setExtendedState(JFrame.MAXIMIZED_BOTH);
                    principal.setVisible(true);
                } catch (Exception e) {
                    ut.generarArchivo(e);
                }
            }
        });
    }
    
    ////////// BOTONES //////////////////
    public static JButton                btnInicio;
    /**
     * These button fields, contenedor and pnlMenu are static, so each new frame's initComponents
     * overwrites them and they refer to the most recently built frame.
     */
    public static JButton                btnInicio6;
    public static JButton                btnReimprimir;
    //////////////////////////////////////    
    
    ///////PANELES //////////////////////
    public static JPanel                 contenedor; 
    private JPanel                        panelCabecera;
    public static JPanel                 pnlMenu;  
    /////////////////////////////////////    
    
    private JLabel                       txrTitulo;
    private JLabel                       txtConeccion;
    public static String                 txtProyecto = "";
    private JDesktopPane                 Escritorio;
    /**
     * x and y hold the press offset set by panelCabeceraMousePressed and read on every drag; both
     * start at 0.
     */
    int x, y, usuario = 0;
    private UsuarioVO usu;
    public static int detenerTimer = 0;
    /**
     * Stays 0 until sucursal is called.
     */
    public static int panelsucursal = 0;
}
