/*
 * Builds a modal administration dialog. Its left column holds five collapsible task panes (VENTAS,
 * MANTENIMIENTO, SEGURO, CHAPA, GASTOS), and each pane holds clickable labels that open their own
 * modal listing or report dialog. The constructor must run initComponents before the menu methods,
 * because those methods add labels into task panes that initComponents creates. Each menu method
 * gives its labels a click listener and, through EventosMouse, a bold-on-hover effect.
 * runReportListado loads a compiled Jasper report from the classpath, fills it from a list of
 * string arrays and shows it in a maximized viewer. Login keeps the user id handed over through
 * InterfaceSeguridad.
 */
package Plantillas;

import CalvoFen.FormListadoVentaMantenimientoADM;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import View.FormCongastoXTipoGastoVarios;

import formularios.FormDetalleventaNewBill;
import formularios.Listados.FormClimorosoVentaCreNew1;
import formularios.PanelAdministrativo.FormListadoVentaChapaADM;
import formularios.PanelAdministrativo.FormListadoVentaSeguroADM;

import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.DefaultTableModel;

import jcMousePanel.jcMousePanel_2;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.VerticalLayout;

public class FormPanelAdministrativo extends javax.swing.JDialog implements InterfaceSeguridad{

    /** Creates new form FormPanelAdministrativo */
    public FormPanelAdministrativo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Must come first: the menu methods below call add on MenuVentas, MenuGasto and the other
        // panes, which stay null until initComponents assigns them.
        initComponents();
        tabPopular();
        menuVentas();
        menuMantenimiento();
        menuSeguro();
        menuChapa();
        menuGasto();
        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Components are created first, then configured and nested. The task panes go into the
        // container and then jPanel1 (west side); the title, exit button and image go into jPanel2
        // (center); both panels sit in jcMousePanel1, which fills the content pane.
        jcMousePanel1 = new jcMousePanel_2();
        jPanel1 = new javax.swing.JPanel();
        jXTaskPaneContainer1 = new org.jdesktop.swingx.JXTaskPaneContainer();
        MenuVentas = new org.jdesktop.swingx.JXTaskPane();
        MenuMantenimiento = new org.jdesktop.swingx.JXTaskPane();
        MenuSeguro = new org.jdesktop.swingx.JXTaskPane();
        MenuChapa = new org.jdesktop.swingx.JXTaskPane();
        MenuGasto = new org.jdesktop.swingx.JXTaskPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();

        // Closing the window only disposes this dialog; the JVM is exited only by the extra
        // listener that main attaches.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jcMousePanel1.setLayout(new java.awt.BorderLayout());

        // The 250-pixel preferred width sets the menu column width, since BorderLayout.LINE_START
        // honours the preferred width and stretches only the height.
        jPanel1.setPreferredSize(new java.awt.Dimension(250, 100));
        jPanel1.setLayout(new java.awt.BorderLayout());

        VerticalLayout verticalLayout1 = new VerticalLayout();
        // Puts 14 pixels of vertical space between consecutive task panes.
        verticalLayout1.setGap(14);
        jXTaskPaneContainer1.setLayout(verticalLayout1);

        MenuVentas.setToolTipText("");
        MenuVentas.setScrollOnExpand(true);
        MenuVentas.setSpecial(true);
        MenuVentas.setTitle("VENTAS");
        // The order of add calls sets the top-to-bottom order of the panes.
        jXTaskPaneContainer1.add(MenuVentas);

        MenuMantenimiento.setSpecial(true);
        MenuMantenimiento.setTitle("MANTENIMIENTO");
        jXTaskPaneContainer1.add(MenuMantenimiento);

        MenuSeguro.setSpecial(true);
        MenuSeguro.setTitle("SEGURO");
        jXTaskPaneContainer1.add(MenuSeguro);

        MenuChapa.setSpecial(true);
        MenuChapa.setTitle("CHAPA");
        jXTaskPaneContainer1.add(MenuChapa);

        MenuGasto.setSpecial(true);
        MenuGasto.setTitle("GASTOS");
        jXTaskPaneContainer1.add(MenuGasto);

        jPanel1.add(jXTaskPaneContainer1, java.awt.BorderLayout.CENTER);

        jcMousePanel1.add(jPanel1, java.awt.BorderLayout.LINE_START);

        // AbsoluteLayout places each child at the x, y, width and height given in its constraints;
        // for example, the exit button is at (600, 470) with size 140 by 60.
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Verdana", 1, 24));
        jLabel1.setForeground(new java.awt.Color(51, 51, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("PANEL DE ADMINISTRACIÓN");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 510, 40));

        // The icon is looked up on the classpath under /graficos, so the image must be packaged
        // with the classes.
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 470, 140, 60));

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/NEWICON.jpg"))); // NOI18N
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 720, 400));

        jcMousePanel1.add(jPanel2, java.awt.BorderLayout.CENTER);

        getContentPane().add(jcMousePanel1, java.awt.BorderLayout.CENTER);

        // setLocationRelativeTo(null) centers the dialog on the screen using the current size, so
        // it has to follow setSize to center the final 1033 by 580 window.
        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened

    }//GEN-LAST:event_formWindowOpened

private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
// Closes only this dialog; any report viewers or child dialogs opened from it stay open.
dispose();
}//GEN-LAST:event_btnSalirActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the dialog on the event dispatch thread, with no owner frame and as a
        // modal dialog.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormPanelAdministrativo dialog = new FormPanelAdministrativo(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // When launched standalone, clicking the window's close button ends the
                        // whole process.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private final DefaultTableModel modelo = new DefaultTableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * User id received through Login; it stays 0 until Login is called.
     */
    private int usuarios = 0;

    private void tabPopular() {
        
    }
      
     @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the numeric id is kept; the login flag and the UsuarioVO argument are not stored.
        usuarios = usuario;
    }

private void botonGen(java.awt.event.KeyEvent e)
    {
      
    }

/**
 * Every row of list must have at least six elements, because indexes 1 to 5 are read and index 0
 * is never used. dat must have at least one element, because dat[0] becomes the report parameter
 * parameter1.
 */
public void runReportListado(List<String[]> list, final String[] dat) {
        // Held in a final local so the anonymous data source below can read the list.
        final List<String[]> prod = list;
        try {
            URL master = this.getClass().getResource("/reportes/reportes.jasper");
            System.out.println("master " + master);
            // A missing report resource ends the method after a console message, with no viewer
            // shown.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }


            JasperReport masterReport = null;
            try {
                // Loads the compiled report from the resource URL; a load failure is printed and
                // ends the method.
                masterReport = (JasperReport) JRLoader.loadObject(master);

            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }

            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
            // Maps columns 1..5 of each row to report fields field1..field5
            JRDataSource data = new JRDataSource() {
                // The row cursor starts at -1 so that the first next() moves it to row 0. With 3
                // rows, next() returns true for 0, 1 and 2, then false when the cursor reaches 3.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // Field names other than field1 to field5 yield null. For the row
                    // {"x","a","b","c","d","e"}, field3 returns "c" (index 3).
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }

                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }

                    return value;
                }
            };

            // The fill pulls rows through next() and getFieldValue until next() returns false.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // The false flag keeps the JVM running when the viewer window is closed.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("ACME COMERCIAL");

            // Excludes the viewer from application-modal blocking, so it stays usable while this
            // modal dialog or the dialogs opened from it are showing.
            jviewer.setModalExclusionType(ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (JRException j) {
            // Errors raised while filling the report are only printed to the console.
            System.out.println("Mensaje de Error:" + j.getMessage());
        }

    }

    /**
     * Adds two entries to the VENTAS pane. Each click builds a new modal dialog with no owner, and
     * setVisible blocks until that dialog is closed.
     */
    public final void menuVentas() {
        JXLabel label = new JXLabel("Informe de Ventas", JXLabel.LEFT);
        label.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                FormDetalleventaNewBill form = new FormDetalleventaNewBill(null, true);
                form.setVisible(true);
            }
        });
        JXLabel label2 = new JXLabel("Creditos Resumidos", JXLabel.LEFT);
        label2.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                FormClimorosoVentaCreNew1 cli = new FormClimorosoVentaCreNew1(null, true);
                cli.setVisible(true);
            }
        });
        // The hover listeners are added on top of the click listener, so each label ends up with
        // three mouse listeners.
        EventosMouse(label);
        MenuVentas.add(label);
        EventosMouse(label2);
        MenuVentas.add(label2);
    }

    public final void menuMantenimiento() {
        JXLabel label = new JXLabel("Ventas Mantenimiento", JXLabel.LEFT);
        label.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                FormListadoVentaMantenimientoADM dialog = new FormListadoVentaMantenimientoADM(null, true);
                // show() has the same effect here as setVisible(true): it opens the modal dialog
                // and blocks until it closes.
                dialog.show();
            }
        });


        EventosMouse(label);
        MenuMantenimiento.add(label);
    }

    public final void menuSeguro() {
        JXLabel labelseg = new JXLabel("VENTA SEGUROS", JXLabel.LEFT);
        labelseg.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                           // A new insurance-sales dialog is built on each click, so no state
                           // carries over between openings.
                           FormListadoVentaSeguroADM fvs = new FormListadoVentaSeguroADM(null, true);
                fvs.setVisible(true);
            }
        });

        EventosMouse(labelseg);
        MenuSeguro.add(labelseg);


    }

    public final void menuChapa() {
        JXLabel label = new JXLabel("VENTA CHAPAS", JXLabel.LEFT);
        label.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // As with the other entries, each click opens a fresh modal dialog with no owner.
                FormListadoVentaChapaADM fvs = new FormListadoVentaChapaADM(null, true);
                fvs.setVisible(true);
            }
        });
        EventosMouse(label);
        MenuChapa.add(label);
    }
    

    public final void menuGasto() {
        JXLabel label = new JXLabel("INFORME DE GASTOS", JXLabel.LEFT);
        label.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                FormCongastoXTipoGastoVarios fc = new FormCongastoXTipoGastoVarios(null, true);
                // Opens the expenses dialog modally; control returns here only after the user
                // closes it.
                fc.show();
            }
        });

        EventosMouse(label);

        MenuGasto.add(label);


    }

    // Hover effect: bold while the pointer is over the label, plain otherwise
    public void EventosMouse(final JXLabel label) {
        // Both states use Tahoma at size 13, so hovering changes only the weight between bold and
        // plain. The label keeps its bold or plain font until the next enter or exit event.
        label.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                Font f = new Font("tahoma", Font.BOLD, 13);
                label.setFont(f);
            }
        });
        label.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseExited(MouseEvent e) {
                Font f = new Font("tahoma", Font.PLAIN, 13);
                label.setFont(f);
            }
        });

    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private org.jdesktop.swingx.JXTaskPane MenuChapa;
    private org.jdesktop.swingx.JXTaskPane MenuGasto;
    private org.jdesktop.swingx.JXTaskPane MenuMantenimiento;
    private org.jdesktop.swingx.JXTaskPane MenuSeguro;
    private org.jdesktop.swingx.JXTaskPane MenuVentas;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private org.jdesktop.swingx.JXTaskPaneContainer jXTaskPaneContainer1;
    /**
     * Root panel that initComponents places in the center of the content pane; the menu column and
     * the central panel are laid out inside it.
     */
    private jcMousePanel_2 jcMousePanel1;
    // End of variables declaration//GEN-END:variables
}
