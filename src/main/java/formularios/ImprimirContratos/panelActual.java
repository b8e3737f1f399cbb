/*
 * Lists today's unprinted sales as buttons and prints a vehicle sale contract for the one the user
 * clicks. A timer clicks a refresh button every minute, and that click rebuilds the button grid
 * from the database. Two combo boxes supply the data for the contract. The company combo holds a
 * record joined with " - " that the contract code later splits by position. The branch combo sets
 * the city used in the contract's place line. After a click, a SwingWorker fills string arrays for
 * a cash or credit contract from several DAOs and local queries, marks the sale as printed and
 * passes the arrays to a report class.
 */
package formularios.ImprimirContratos;

import Controler.DAOAprobacion;
import Controler.DAOCliente;
import Controler.DAOCliente_seprelad;
import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOFicha_persona_fisica;
import Controler.DAOImpresion;
import Controler.DAOStocktodos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Controler.DAOVentas;

import Model.ClienteVO;
import Model.Cliente_sepreladVO;
import Model.CotizacionVO;
import Model.DepositoVO;
import Model.EmpresaVO;
import Model.Ficha_persona_fisicaVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentasVO;

import Util.DialogoAviso;
import Util.Funciones;
import Util.NtoLetras;
import Util.NumeroLetras;
import Util.ReportContrato1;
import Util.ReportContrato3;
import Util.nroLetra;
import Util.utGen;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

import jdbc.Conexion;
import jdbc.DB;

public class panelActual extends javax.swing.JPanel {

    /**
     * Static so the static timer task can click it. initComponents assigns a new button on every
     * construction, so the timer drives the most recently built panel. The button is not added to
     * any container of this panel. Its listener runs mesas only while bandera is 0.
     */
    public static JButton btnactualizar;
    /**
     * Static so the static carDeposito can refill it. Like btnactualizar, it refers to the combo
     * of the last panel built. Calling carDeposito before any panel exists fails on a null
     * reference.
     */
    private static JComboBox cmbDeposito;
    private JPanel PaneMedio;
    private JButton jButton1;
    private JLabel jLabel38;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    /**
     * After addItemsucursal, index 0 is the "0 - SELECCIONA" placeholder. Every other item starts
     * with the branch code before " - ", and the listener and both contract builders parse that
     * code.
     */
    private JComboBox<String> jcsucursal;

    private int usuario = 0;//BUSCAR EL USUARIO ACTUAL

    /**
     * Order matters here. initComponents must create the components that carDeposito,
     * addItemsucursal and the timer reach through fields. addItemsucursal(1) preselects the branch
     * with code 1 when the list has it, and that selection already updates contrato_ciudad. The
     * first timer tick has no delay, so the sale grid loads at once.
     */
    public panelActual() {
        initComponents();
        carDeposito();
        addItemsucursal(1);
        iniciarTimerTask();
    }
    
    /**
     * Rebuilds the company combo from non-deleted companies, highest code first. Each item joins
     * nine fields with " - " in this order: code, company, owner, getCedula, getRucpropietario,
     * seller name, seller RUC, seller nationality and seller civil status. Both contract builders
     * split the selected item and read indexes 0 to 8, so that order must change in both places
     * together. A field that contains " - " shifts every later index. Each company's image is also
     * written to disk through imagen. The first company is selected when the list is not empty.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        int sw = 0;
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
            imagen(dep.getCodigo());
            sw++;
        }
        if (sw > 0) {
            cmbDeposito.setSelectedIndex(0);
        }
    }
    
    /**
     * Reads one company's stored image and writes it as a JPEG named after emp_nombre in the
     * working directory (user.dir). imagenP later returns that same name, and the contract data
     * pairs it with that directory. Rows with a NULL name are skipped. A failed write shows a
     * dialog, but any other failure, including a query error, is ignored and no file is written.
     */
    public static void imagen(int codigo) {
        try {

            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + codigo;
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                if (nombre != null) {
                    Image archivo = ConvertirImagen(rs.getBytes("emp_imagen"));
                    ImageIcon i = new javax.swing.ImageIcon(archivo);   // Se crea una Imagen. Puede ser un JPEG
                    // ImageIO's JPEG writer does not take an alpha channel, so the picture is
                    // first drawn into a TYPE_INT_RGB buffer sized from the icon's width and
                    // height.
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics g = buf.getGraphics();
                    g.drawImage(i.getImage(), 0, 0, null);
                    // Se graba en un archivo jpg
                    try {
                        ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/" + nombre));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);
                    }
                }
            }
            rs.close();
            con.close();
        } catch (Exception e) {
        }
    }
    
    /**
     * Decodes the bytes with the first JPEG reader that ImageIO offers and returns image 0 of the
     * stream. Null bytes, data that is not JPEG, or no installed JPEG reader all return null
     * instead of throwing, even though IOException is declared.
     */
    public static Image ConvertirImagen(byte[] bytes) throws IOException {
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
            ImageReader reader = (ImageReader) readers.next();
            ImageInputStream iis = ImageIO.createImageInputStream(bis);
            // Passing true marks the stream as seek-forward-only, which is enough because only
            // image 0 is read.
            reader.setInput(iis, true);
            ImageReadParam param = reader.getDefaultReadParam();
            return reader.read(0, param);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Puts the placeholder first, so list position i ends up at combo index i+1. For example, if
     * the requested code is at list index 2, combo index 3 is selected. When no branch matches,
     * the placeholder stays selected and contrato_ciudad keeps its value. Selecting a real branch
     * fires jcsucursalActionPerformed, which updates the city.
     */
    private void addItemsucursal(int codigo) {
        jcsucursal.removeAllItems();
        jcsucursal.addItem("0 - SELECCIONA");
        List<DepositoVO> lista = DAODeposito.listardeposito(0);
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            DepositoVO c = lista.get(i);
            // If several entries share the code, the last of them is the one selected.
            if (codigo == c.getCodigo()) {
                mostrar = i;
            }
            jcsucursal.addItem(c.getCodigo() + " - " + c.getDescripcion());
        }
        if (mostrar >= 0) {
            jcsucursal.setSelectedIndex(mostrar+1);
        } else {
            jcsucursal.setSelectedIndex(0);
        }
    }
    
    /**
     * Sets contrato_ciudad, which both contracts use in their opening and closing place-and-date
     * text. If the lookup returns several rows, the last row's city wins. An empty list leaves the
     * previous city in place.
     */
    private void seleccionarciudad(int codigo) {
        List<DepositoVO> lista = DAODeposito.listardeposito(codigo);
        for (int i = 0; i < lista.size(); i++) {
            DepositoVO c = lista.get(i);
            contrato_ciudad = c.getCiudad();
        }
    }

    /**
     * Lays out a top bar with the company combo, the branch label and combo and the BUSCAR button,
     * an empty bottom strip, and a scrolling centre panel for the sale buttons. btnactualizar gets
     * a listener here but no place in any layout.
     */
    private void initComponents() {

        btnactualizar = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel38 = new javax.swing.JLabel();
        jcsucursal = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        PaneMedio = new javax.swing.JPanel();

        btnactualizar.setText("jButton1");
        btnactualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnactualizarActionPerformed(evt);
            }
        });

        setOpaque(false);
        setLayout(new java.awt.BorderLayout());

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)));
        jPanel2.setPreferredSize(new java.awt.Dimension(100, 32));
        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });

        jLabel38.setText("SUCURSAL:");

        // These placeholder items are replaced by addItemsucursal, which the constructor calls
        // right after this method.
        jcsucursal.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jcsucursal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcsucursalActionPerformed(evt);
            }
        });

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cmbDeposito, javax.swing.GroupLayout.PREFERRED_SIZE, 355, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(66, 66, 66)
                        .addComponent(jcsucursal, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel38, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 142, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(49, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cmbDeposito, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel38, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcsucursal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1))
                .addGap(0, 4, Short.MAX_VALUE))
        );

        add(jPanel2, java.awt.BorderLayout.NORTH);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setPreferredSize(new java.awt.Dimension(100, 30));

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 848, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        add(jPanel1, java.awt.BorderLayout.PAGE_END);

        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        PaneMedio.setBackground(new java.awt.Color(255, 255, 255));
        PaneMedio.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Because the row count is not zero, GridLayout keeps 10 rows and works out the columns
        // from the number of buttons, ignoring the 3. For example, 31 buttons give (31 + 9) / 10 =
        // 4 columns, 25 give 3, and 5 give a single column with empty cells below.
        PaneMedio.setLayout(new java.awt.GridLayout(10, 3, 10, 10));
        jScrollPane1.setViewportView(PaneMedio);

        add(jScrollPane1, java.awt.BorderLayout.CENTER);
    }

    /**
     * This is the timer's click target, and it skips the reload while bandera is not 0. mesas
     * itself sets bandera back to 0.
     */
    private void btnactualizarActionPerformed(java.awt.event.ActionEvent evt) {
        if(bandera == 0){
            mesas();
        }
    }

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Ignores the placeholder at index 0, and a cleared selection (-1) also fails the test. That
     * way the removeAllItems and addItem calls during a refill never reach the parse. For a real
     * item, the code before the first " - " is parsed to look up the branch city.
     */
    private void jcsucursalActionPerformed(java.awt.event.ActionEvent evt) {
        if (jcsucursal.getSelectedIndex() > 0) {
            String cod = jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
            String[] c = cod.split(" - ");
            seleccionarciudad(Integer.parseInt(c[0]));
        }
    }

    /**
     * Manual reload of the sale grid. Unlike the timer's button, it does not check bandera.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
      mesas();
    }

    /**
     * Gate for the timer-driven reload: btnactualizarActionPerformed calls mesas only while this
     * is 0, and every run of mesas sets it back to 0.
     */
    public int bandera = 0;
    /**
     * Place name used in the contract text until a branch selection replaces it. Field
     * initialisers run before the constructor body, so the constructor's branch preselection can
     * already overwrite this default.
     */
    String contrato_ciudad = "Ciudad del Este";
    /**
     * Shared by every panel. A java.util.Timer runs its tasks on one background thread. One built
     * with the no-argument constructor is not a daemon, so it keeps the JVM alive until it is
     * cancelled.
     */
    public static java.util.Timer timer = new java.util.Timer();
    
    /**
     * A fresh Timer is built on each call because a cancelled Timer accepts no new tasks, so
     * restarting after detenerTimerTask needs a new one. With a fixed rate, runs that were delayed
     * are caught up in quick succession. Each run only posts a click to the event queue, so such
     * bursts stay short.
     */
    public static void iniciarTimerTask() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            public void run() {
                // This runs on the Timer's own thread, so the click on the hidden refresh button
                // is handed to the Swing event thread. It comes every 60000 ms, starting
                // immediately.
                javax.swing.SwingUtilities.invokeLater(() -> btnactualizar.doClick());
            }
        };
        // Agendar el TimerTask para ejecutarse cada minuto (60000 ms)
        timer.scheduleAtFixedRate(timerTask, 0, 60000);
    }
    
    /**
     * After cancel, the Timer rejects new schedules, so refreshing can only resume through
     * iniciarTimerTask. A task that is already running finishes, and no further clicks are posted.
     */
    public static void detenerTimerTask() {
        if (timer != null) {
            timer.cancel(); // Cancelar todas las tareas programadas
            timer.purge(); // Eliminar las tareas canceladas de la cola del Timer (optional)
            System.out.println("Se ha detenido TimerTask...");
        }
    }
    
    /**
     * Rebuilds the centre grid with one button per row of today's sales that are not printed, not
     * deleted and have a confirmation flag of 1 or 4, ordered by sale number. ventadet is
     * left-joined, so a sale with several detail lines produces several buttons with the same sale
     * number, each showing one chassis. The method runs on the event thread, so the UI waits for
     * the query. On a query error a dialog appears, and the grid keeps only the buttons added
     * before the error.
     */
    public void mesas() {

        bandera = 0;
        PaneMedio.removeAll();
        // ven_fecha is compared with now() formatted as DD/MM/YYYY. ven_tipo 1 is labelled CONTADO
        // and every other value CREDITO. That label later decides which contract builder runs.
        String sSQL = "select ven_nro as id,  trim(ven_cliente) as cedula ,  trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente,  trim(det_codprod) as chasis,  case when ven_tipo = 1 then 'CONTADO' else 'CREDITO' end as condicion, trim(emp_nombre) || ' ' || trim(emp_apelli) as vendedor  from ventacab left join ventadet on det_nro=ven_nro left join clientes on cli_cedula=ven_cliente  left join empleado on ventacab.ven_vendedor = empleado.emp_nro  where ven_fecha = to_char(now(), 'DD/MM/YYYY') and ven_impreso = 0  and ven_borrado=0 and (ven_confirmado=1 or ven_confirmado = 4) order by ven_nro";

        System.out.println(sSQL);

        try (Connection conn = Conexion.conectar();
                Statement st = conn.createStatement();
                ResultSet rs = st.executeQuery(sSQL)) {
            int contador = 0;
            while (rs.next()) {

                String condicion = rs.getString("condicion");

                // Crear el botón y establecer su texto con código HTML
                JButton btndoc = new JButton("<html><div style='text-align: center;'>" + rs.getString("cliente") + "</div>"
                        + " <br> "
                        + "<div style='text-align: center;'>"
                        + "<font size='3'> VENDEDOR: " + rs.getString("vendedor") + "</font>"
                        + "</div>"
                        + "<div style='text-align: center;'>"
                        + "<font size='3'> CONDICION: " + condicion + "</font>"
                        + "</div>"
                        + "<div style='text-align: center;'>"
                        + "<font size='3'> CHASIS: " + rs.getString("chasis") + "</font>"
                        + "</div>"
                        + "</html>");

                // The id column is read as text and parsed. The listener stores this sale number
                // and the condition label, so a later click acts on the values captured here, not
                // on the current row.
                int mesaId = Integer.parseInt(rs.getString("id"));
                btndoc.addActionListener(new AccionSelecionoDoc(mesaId, condicion));
                // If Roboto is not installed, AWT substitutes a default logical font, and the bold
                // font below is derived from that substitute.
                btndoc.setFont(new Font("Roboto", Font.PLAIN, 14));

                // Cargar una fuente en negrita
                Font font = btndoc.getFont();
                btndoc.setFont(font.deriveFont(Font.BOLD));

                // Centrar el texto dentro del botón
                btndoc.setHorizontalAlignment(SwingConstants.CENTER);
                btndoc.setVerticalAlignment(SwingConstants.CENTER);
                // Centrar el contenido del botón
                btndoc.setHorizontalTextPosition(SwingConstants.CENTER);
                btndoc.setVerticalTextPosition(SwingConstants.CENTER);

                // Agregar el botón al contenedor
                PaneMedio.add(btndoc);

                contador++;
            }
            rs.close();
            st.close();
            conn.close();
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, "Error al cargar " + e.getMessage());
        }

        // After removeAll and the new adds, revalidate recomputes the grid and repaint clears the
        // removed buttons. Without these calls the old grid can stay on screen.
        PaneMedio.revalidate();
        PaneMedio.repaint();
    }

    /**
     * Per-button listener that holds one sale number and its CONTADO/CREDITO label. It also
     * contains every helper query the two contract builders use.
     */
    private class AccionSelecionoDoc implements ActionListener {

        private int numero;
        private String condicion;
        /**
         * Filled on each credit print, either with the generated promissory notes from
         * pagareCargar or, when there are none, with the sale's ordinary installments. It is then
         * passed to the credit report.
         */
        private List<VentacoutVO> listacuotpagare;

        public AccionSelecionoDoc(int numero, String condicion) {
            this.numero = numero;
            this.condicion = condicion;
        }

        /**
         * Shows two modal dialogs in turn: a yes/no confirmation, then a form that returns a
         * seller code in pasarCodigo. Nothing is printed when the user declines or leaves the code
         * empty. The builders pass the code through Integer.parseInt before the impression log
         * call. A non-numeric code therefore ends the print in the catch block before anything is
         * written.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            DialogoAviso aviso = new DialogoAviso(null, true, "Desea imprimir contrato?");
            aviso.show();

            if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {

                FormCargarVendedor form = new FormCargarVendedor(null, true);
                form.show();

                if (form.pasarCodigo.length() > 0) {
                    GenerarContrato(numero, condicion, form.pasarCodigo);
                }

            }
        }

        /**
         * Runs the chosen builder on a SwingWorker thread. fnMsgWait(true) is called after
         * execute, and the worker calls fnMsgWait(false) when the builder returns. Both builders
         * catch Exception themselves, so the false call is reached after ordinary failures. Any
         * label other than CONTADO goes to the credit builder. The builders read cmbDeposito and
         * jcsucursal from this worker thread, so they use whatever is selected at the moment each
         * statement runs.
         */
        private void GenerarContrato(int nroventa, String condicion, String vendedor) {

            SwingWorker<Void, Void> mySwingWorker = new SwingWorker<Void, Void>() {
                @Override
                protected Void doInBackground() throws Exception {

                    if (condicion.equals("CONTADO")) {
                        imprimirContratoContado(nroventa, vendedor);
                    } else {
                        imprimirContratoCredito(nroventa, vendedor);
                    }
                    Funciones.fnMsgWait(false);
                    return null;
                }
            };

            mySwingWorker.execute();
            Funciones.fnMsgWait(true);

        }

        /**
         * Helper that both builders use for date parsing, rounding, number formatting and running
         * SQL updates. Caught exceptions are passed to its generarArchivo method.
         */
        private utGen ut = new utGen();

        /**
         * Fills three arrays for the credit report: datos for the contract body, datos_pagare for
         * the promissory notes and datos_ficha for the client form. Only when the client's credit
         * counts as approved does it mark the sale printed, update the credit row and run
         * ReportContrato3. Any exception skips the rest and goes to ut.generarArchivo. Rows
         * written before the failure stay written, such as the impression log and the detail
         * total.
         */
        private void imprimirContratoCredito(int nroventa, String vendedor) {

            try {

                DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA POR VENDEDOR", "VENTA A CREDITO NRO VENTA " + nroventa, nroventa, Integer.parseInt(vendedor));

                // Filler of dashes used to pad clause texts. Any substring taken from it must not
                // be longer than the string itself, or String.substring throws.
                String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";

                // Here slots 34 and 35 of datos and slots 18 to 24 of datos_pagare are never
                // assigned, so they reach the report as null.
                String[] datos = new String[36];
                String[] datos_pagare = new String[25];
                String[] datos_ficha = new String[29];
                String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};

                VentacabVO venta = DAOVenta.BuscaVenta(nroventa);
                VentacredVO cred = DAOVentacred.Buscanumventa(nroventa);
                ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
                venta.setCliente(cliente);
                VentasVO ventas = DAOVentas.buscaVentas(nroventa);
                DAOStocktodos.buscaStocktodos(ventas.getChasis());
                Cliente_sepreladVO cliente_seprelad = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());

                // The approval form is found through the client's trimmed RUC. A null RUC throws
                // here, and nothing is printed.
                int liq = DAOFicha_persona_fisica.idaprobacion(cliente.getRuc().trim());
                Ficha_persona_fisicaVO aprob = DAOFicha_persona_fisica.buscar(liq);

                // Fecha de la venta
                datos[0] = nroventa + "";
                // getMonth is zero-based, which matches the order of meses (0 gives Enero), and
                // getYear counts from 1900, hence the addition. This date comes from the VentasVO
                // record, while datos_pagare[1] below slices the header's date string instead.
                Date fecha = ut.stringData(ventas.getFecha());
                int dia = fecha.getDate();
                int mes = fecha.getMonth();
                int ano = fecha.getYear() + 1900;
                datos[1] = dia + " de " + meses[mes] + " del " + ano;

                datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
                datos[3] = venta.getCliente().getCedula();
                datos[4] = venta.getCliente().getTelefono();
                datos[5] = venta.getCliente().getDireccion();
                datos[6] = venta.getCliente().getCodeudor();
                datos[7] = venta.getCliente().getCedcodeudor();
                datos[8] = venta.getCliente().getTelcodeudor();
                datos[9] = venta.getCliente().getCoddireccion();

                datos[10] = detalle1(nroventa);
                datos[11] = detalle2(nroventa);

                // When the total is greater than ut.redondeo2(total), it is treated as having a
                // fraction. The rounded amount is spelled out, then " CON ", then the difference
                // times 100 spelled out, with the currency before the figure in parentheses. Whole
                // totals below 100000000 use nroLetra, and larger ones use NumeroLetras on the
                // total rounded to a long. Those two branches put the currency after the figure.
                nroLetra n = new nroLetra();

                //verificar si es decimal
                if (venta.getTotal() > ut.redondeo2(venta.getTotal())) {
                    Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal())) * 100;
                    datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0]) + ut.redondeo(venta.getTotal()) + ")";
                } else {
                    if (venta.getTotal() < 100000000) {
                        datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))) + monedaVenta2(nroventa + "") + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(nroventa + "") + ")";
                    } else {
                        NumeroLetras Num = new NumeroLetras();
                        long valorLong = Math.round(venta.getTotal());
                        // NumeroLetras gives its text back through the NumerosAletras field, so
                        // AplicarConversion must run before that field is read.
                        Num.AplicarConversion("" + valorLong);
                        datos[12] = Num.NumerosAletras + monedaVenta2(nroventa + "") + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(nroventa + "") + ")";
                    }
                }

                // The detail line total is forced to equal the header total before printing. A sale
                // of several lines keeps their own totals.
                String sql = "UPDATE ventadet SET det_total=" + venta.getTotal() + " WHERE det_nro=" + nroventa;
                if (DAOVenta.listaDetalle(nroventa).size() == 1) {
                    ut.executeSQL(sql);
                }

                // Down payment in words and as a figure. Below, the balance is split over slots 14
                // and 15, and the balance clause joins the two with a space.
                datos[13] = n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getEntrega()))).toUpperCase() + " (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";

                datos[14] = n.convertirLetras(ut.redondeo2(venta.getSaldo())).toUpperCase();
                datos[15] = " (" + ut.redondeo(venta.getSaldo()) + monedaVenta2(datos[0]) + ")";

                List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(nroventa + "");
                // Installment count as a figure and in words. The count is turned into a Double
                // because convertirLetras takes that type.
                datos[16] = "FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.valueOf(Double.parseDouble(String.valueOf(listacuot.size())))) + " PAGARE(S) CADA UNO ";

                // Same fraction handling for the per-installment amount, without the 100000000
                // split used for the total.
                if (cred.getMontoxcuo() > (ut.redondeo2(cred.getMontoxcuo()))) {
                    Double valor = (cred.getMontoxcuo() - (ut.redondeo2(cred.getMontoxcuo()))) * 100;
                    datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
                } else {
                    datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
                }

                // Due date of the first installment, in the order DAOVentacuota returns them. An
                // empty installment list throws IndexOutOfBoundsException here, so a credit with
                // no installments is never printed.
                datos[18] = listacuot.get(0).getFechavencimiento();

                String es = "";
                // A co-debtor name of "" replaces slots 19 and 7 with asterisk fillers. This
                // overwrites the co-debtor cédula copied into slot 7 above. A null name throws
                // here.
                if (!venta.getCliente().getCodeudor().equals("")) {
                    datos[19] = venta.getCliente().getCodeudor();
                    datos[7] = venta.getCliente().getCedcodeudor();
                    es = "Suscribe también este contrato  El (La) Señor(a) , con Cedula de\n"
                            + "Cédula de Identidad Número:                                          Co-Deudor(a) del comprador, quienes manifiestan su completa conformidad a los términos del presente Contrato.";
                } else {
                    datos[19] = "********************************************";
                    datos[7] = "*****************";
                }

                // Following the order carDeposito builds: index 0 is the company code, 1 the
                // company name, 2 the owner, 3 getCedula, 4 getRucpropietario, and 5 to 8 the
                // seller's name, RUC, nationality and civil status. With nothing selected,
                // getSelectedItem returns null and this throws.
                String valor[] = cmbDeposito.getSelectedItem().toString().split(" - ");

                String cero = "";

                // indica si el cliente tiene un segundo comprador
                int vericli = Vericlii(venta.getCliente().getCedula());

                valor = cmbDeposito.getSelectedItem().toString().split(" - ");
                // With no second buyer, the opening names only the main client as the buyer.
                // Otherwise the verClisegu phrase follows the client's cédula and the verb becomes
                // plural.
                if (vericli == 0) {
                    cero = "En " + contrato_ciudad + ", Republica del Paraguay a los día, " + datos[1] + ", "
                            + "Por una parte comparecen: a) El Señor PEDRO ANTONIO GARCIA MENDEZ, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.000.001, b) El señor LUIS GARCIA MENDEZ, de nacionalidad paraguaya, soltero, con cedula de identidad N° 1.000.002 y c) El señor MARIO GARCIA MENDEZ, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 1.000.003, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
                } else {
                    cero = "En " + contrato_ciudad + ", Republica del Paraguay a los día, " + datos[1] + ", "
                            + "Por una parte comparecen: a) El Señor PEDRO ANTONIO GARCIA MENDEZ, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.000.001, b) El señor LUIS GARCIA MENDEZ, de nacionalidad paraguaya, soltero, con cedula de identidad N° 1.000.002 y c) El señor MARIO GARCIA MENDEZ, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 1.000.003, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
                }

                // Sale clause: the company name from valor[1], the buyer's name, then the
                // make/model/year phrase from detalle1 and the color/chassis/plate phrase from
                // detalle2.
                String primera = "                       " + valor[1] + ", vende y transfiere a la Sr(a). " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + datos[10] + " " + datos[11];
                String segunda = "";

                // entregaSegundaFicticio returns an empty string, so the seller's declaration
                // follows the total in words directly.
                segunda = "                      El Precio total de la venta es de " + datos[12].toString().toUpperCase() + "" + entregaSegundaFicticio(nroventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";

                System.out.println(segunda.length());
                System.out.println(segunda);
                // In both branches the length terms cancel to rayas.substring(0, 50), so the price
                // clause always gets 50 dash characters whatever its length. The cash contract
                // instead pads to 1100 or 1600 characters.
                if (segunda.length() <= 1100) {
                    segunda = segunda + rayas.substring(0, (segunda.length() + 50) - segunda.length());
                } else {
                    segunda = segunda + rayas.substring(0, (segunda.length() + 50) - segunda.length());
                }
                String tercero = "";
                // A sale with at least one 'R' installment gets the wording with a 3% moratorium
                // interest plus punitive interest. Other sales get one 3% rate covering both. Both
                // versions give the balance, the breakdown from formadepagosaldo and the pagaré
                // summary from pagareNuevo, then add 50 dashes.
                int refuer = verificarRefuerzo(nroventa);
                if (refuer == 1) {
                    //FORMA DE PAGO DEL SALDO
                    tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: " + formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(nroventa) + ". Las cuotas vencidas, devengaran el interés moratorio del (3%) Tres por Ciento mensual más intereses punitorios, que  EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";
                    System.out.println("ref =" + tercero.length());
                    tercero = tercero + rayas.substring(0, (tercero.length() + 50) - tercero.length());
                } else {
                    tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: " + formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(nroventa) + ". Las cuotas vencidas, devengaran un interés moratorio más punitorio de (3%) Tres por Ciento mensual (3%),  que EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";
                    System.out.println("S ref=" + tercero.length());
                    tercero = tercero + rayas.substring(0, (tercero.length() + 50) - tercero.length());
                }

                // Slots 20 to 23 hold the company code, name, owner and getCedula. Slots 28 to 32
                // take valor[4] to valor[8] here, but they are reassigned below to the opening,
                // sale, price and balance clauses and the second buyer's name. The report
                // therefore receives those texts there. valor needs at least nine parts, or this
                // throws.
                datos[20] = valor[0];
                datos[21] = valor[1];
                datos[22] = valor[2];
                datos[23] = valor[3];
                datos[28] = valor[4];
                datos[29] = valor[5];
                datos[30] = valor[6];
                datos[31] = valor[7];
                datos[32] = valor[8];
                // Slots 24 and 25 are the company name and the working directory. These are the
                // two parts of the path under which imagen wrote that company's JPEG.
                datos[24] = imagenP(valor[0]);
                datos[25] = System.getProperties().getProperty("user.dir") + "/";
                // ciudad y fecha del contrato
                datos[26] = contrato_ciudad + ", " + datos[1];
                // A client with a cliente_terreno row gets that clause before the closing clause.
                // Otherwise the closing clause starts on its own line.
                String veintidos = saberCliente(cliente);
                if (veintidos.length() > 0) {
                    datos[27] = veintidos + "\n BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + datos[26] + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
                } else {
                    datos[27] = "\nBAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + datos[26] + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
                }

                // The opening clause gets 50 dashes whatever vericli is, and the sale clause gets
                // 20.
                if (vericli == 0) {
                    datos[28] = cero + rayas.substring(0, 50);
                } else {
                    datos[28] = cero + rayas.substring(0, 50);
                }
                datos[29] = primera + rayas.substring(0, 20);
                datos[30] = segunda;
                datos[31] = tercero;

                //DATOS DEL SEGUNDO COMPRADOR
                datos[32] = cliente.getCli_segundonombre();

                // Credit code. The same code selects the payment breakdown and, on approval, the
                // ventacre row that is updated.
                datos[33] = cred.getCodigo() + "";

                //DATOS DEL PAGARE
                datos_pagare[0] = nroventa + "";
                // Slices the header date string by position: characters 0–1 as the day, 3–4 as the
                // month (minus 1 to index meses), and 8–9, which in a DD/MM/YYYY string are the
                // last two year digits. A string of any other shape breaks this slicing.
                datos_pagare[1] = venta.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3, 5)) - 1] + " del " + venta.getFecha().substring(8, 10);
                datos_pagare[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
                datos_pagare[3] = venta.getCliente().getCedula();
                datos_pagare[4] = venta.getCliente().getTelefono();
                datos_pagare[5] = venta.getCliente().getDireccion() + "";
                datos_pagare[6] = venta.getCliente().getCodeudor();
                datos_pagare[7] = venta.getCliente().getCedcodeudor() + "";
                datos_pagare[8] = venta.getCliente().getTelcodeudor();
                datos_pagare[9] = venta.getCliente().getDireccioncodeudor();

                datos_pagare[10] = valor[0];
                datos_pagare[11] = valor[1];
                datos_pagare[12] = valor[2];
                datos_pagare[13] = valor[3];
                //DATOS DEL SEGUNDO COMPRADOR
                datos_pagare[14] = venta.getCliente().getCli_segundonombre();
                datos_pagare[15] = venta.getCliente().getCli_segundoci();
                datos_pagare[16] = venta.getCliente().getCli_segundotelefono();
                datos_pagare[17] = venta.getCliente().getCli_segundodireccion();

                // pagareCargar always refills listacuotpagare from the generated promissory notes.
                // Only when it found none is the list replaced with the sale's ordinary
                // installments, so the report gets one source or the other.
                if (pagareCargar(nroventa + "") != 1) {
                    listacuotpagare = DAOVentacuota.listaCuotasVenta(nroventa + "");
                }
                //DATOS DE FICHA PERSONA FISICA
                datos_ficha[0] = (cliente_seprelad.getNombre() != null) ? cliente_seprelad.getNombre() : "";
                // Every text field of the form becomes "" when null. Name, RUC, profession,
                // address, phone and nationality come from the cliente_seprelad record, e-mail
                // from the client, and the rest from the approval form aprob.
                datos_ficha[1] = cliente_seprelad.getRuc() != null ? cliente_seprelad.getRuc() : "";

                datos_ficha[2] = (cliente_seprelad.getProfesion() != null) ? cliente_seprelad.getProfesion() : "";
                datos_ficha[3] = (cliente_seprelad.getDireccion() != null) ? cliente_seprelad.getDireccion() : "";
                datos_ficha[4] = (cliente_seprelad.getTelefono() != null) ? cliente_seprelad.getTelefono() : "";
                datos_ficha[5] = (cliente.getCorreo() != null) ? cliente.getCorreo() : "";
                datos_ficha[6] = (cliente_seprelad.getNacionalidad() != null) ? cliente_seprelad.getNacionalidad() : "";
                datos_ficha[7] = (aprob.getFi_direccion() != null) ? aprob.getFi_direccion() : "";

                int fi_propositocomercial = aprob.getFi_propositocomercial();

                // Codes 0, 1 and 2 each mark exactly one of the three purpose boxes. Any other
                // code leaves all three boxes empty.
                String comprax = (fi_propositocomercial == 0) ? "(  X  )" : "(    )";
                String ventax = (fi_propositocomercial == 1) ? "(  X  )" : "(    )";
                String importacionx = (fi_propositocomercial == 2) ? "(  X  )" : "(    )";

                datos_ficha[8] = (comprax);
                datos_ficha[9] = (ventax);
                datos_ficha[10] = (importacionx);

                // Uses the credit total from DAOAprobacion, multiplied by the selling rate when
                // the sale currency is 2 (the code monedaVenta2 labels DOLARES AMERICANOS). Above
                // 51000000 the second box is marked. Otherwise Fi_expuesta 1 marks the third box,
                // and any other value marks the first. Example: 10000 at a rate of 7000 gives
                // 70000000, which is above the limit, so fi_regimen is 1.
                double totalregimen = DAOAprobacion.totalcredito(cred.getCodigo());
                if (venta.getMoneda() == 2) {
                    CotizacionVO cotizacion = DAOCotizacion.consultar();
                    totalregimen = totalregimen * cotizacion.getDolarventa();
                }
                int fi_regimen = 0;
                if (totalregimen > 51000000) {
                    fi_regimen = 1;
                } else {
                    if (aprob.getFi_expuesta() == 1) {
                        fi_regimen = 2;
                    }
                }

                String simplificadox = (fi_regimen == 0) ? "(  X  )" : "(    )";
                String generalx = (fi_regimen == 1) ? "(  X  )" : "(    )";
                String ampliadox = (fi_regimen == 2) ? "(  X  )" : "(    )";
                datos_ficha[11] = (simplificadox);
                datos_ficha[12] = (generalx);
                datos_ficha[13] = (ampliadox);

                // Fi_expuesta 0 puts the X in slot 14 and 1 puts it in slot 15. Any other value
                // leaves both empty.
                int fi_expuesta = aprob.getFi_expuesta();
                String politicanox = (fi_expuesta == 0) ? "X" : "";
                String politicasix = (fi_expuesta == 1) ? "X" : "";

                datos_ficha[14] = (politicanox);
                datos_ficha[15] = (politicasix);

                datos_ficha[16] = (aprob.getFi_escritura() != null) ? aprob.getFi_escritura() : "";
                datos_ficha[17] = (aprob.getFi_identificacion1() != null) ? aprob.getFi_identificacion1() : "";
                datos_ficha[18] = (aprob.getFi_identificacion2() != null) ? aprob.getFi_identificacion2() : "";
                datos_ficha[19] = (aprob.getFi_identificacion3() != null) ? aprob.getFi_identificacion3() : "";
                datos_ficha[20] = (aprob.getFi_identificacion4() != null) ? aprob.getFi_identificacion4() : "";
                datos_ficha[21] = (aprob.getFi_identificacion5() != null) ? aprob.getFi_identificacion5() : "";
                datos_ficha[22] = (aprob.getFi_informacion() != null) ? aprob.getFi_informacion() : "";
                datos_ficha[23] = (aprob.getFi_escribano() != null) ? aprob.getFi_escribano() : "";
                datos_ficha[24] = (aprob.getFi_documento() != null) ? aprob.getFi_documento() : "";
                datos_ficha[25] = (aprob.getFi_documento2() != null) ? aprob.getFi_documento2() : "";
                datos_ficha[26] = (aprob.getFi_documento3() != null) ? aprob.getFi_documento3() : "";
                datos_ficha[27] = (aprob.getFi_documento4() != null) ? aprob.getFi_documento4() : "";
                datos_ficha[28] = (aprob.getFi_documento5() != null) ? aprob.getFi_documento5() : "";

                // The branch code written to the sale is whatever jcsucursal shows at this moment.
                // The placeholder gives 0.
                String sucursal = jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
                String suc[] = sucursal.split(" - ");
                int aprobado = DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
                // las ventas anteriores a la 11750 se imprimen sin verificar la aprobacion
                if (nroventa < 11750) {
                    aprobado = 1;
                }
                // The sale is marked printed before the report runs. A failing report therefore
                // still drops the sale from the grid at the next refresh, because mesas lists only
                // ven_impreso = 0. The ventacre update zeroes venc_otromonto and venc_montototal
                // and stores the company code from valor[0].
                if (aprobado > 0) {
                String sqls = "update ventacab set ven_impreso = 1, ven_imprimir_sucursal=" + Integer.parseInt(suc[0]) + " where ven_nro =" + nroventa;
                ut.executeSQL(sqls);

                sql = "UPDATE ventacre SET venc_otromonto=0, venc_montototal=0, venc_empresa=" + valor[0] + " WHERE venc_nro=" + cred.getCodigo();
                ut.executeSQL(sql);

                    ReportContrato3 r = new ReportContrato3();
                    r.runReporthvnCabeceraMayorDobleCara(datos, datos_pagare, listacuotpagare, datos_ficha, cliente.getCli_tipopersona(), 0);
                } else {
                    // When the credit is not approved, no sale or credit row is updated here. The
                    // impression log and the single-line detail total above are already written,
                    // though.
                    JOptionPane.showMessageDialog(null, "VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
                    if (usuario == 1989 || usuario == 45 || usuario == 68 || usuario == 96 || usuario == 78) {
                    }
                }
            } catch (Exception e) {
                ut.generarArchivo(e);
            }
        }

        /**
         * Cash-contract builder. It fills datos (38 slots, with the second buyer's details in 32
         * to 37) and datos_ficha, marks the sale printed at two points, and runs one of two
         * ReportContrato1 layouts chosen by company code. Unlike the credit builder, it has no
         * approval check and no installment or pagaré data. Exceptions end in ut.generarArchivo,
         * and earlier updates stay in place.
         */
        private void imprimirContratoContado(int numventa, String vendedor) {
            try {
                DAOImpresion.insert("IMPRIMIR CONTRATO CONTADO VENDEDOR", "VENTA CONTADO NRO ", numventa, Integer.parseInt(vendedor));

                String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";

                String[] datos = new String[38];
                String[] datos_ficha = new String[29];
                String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

                VentacabVO venta = DAOVenta.BuscaVenta(numventa);
                ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
                Cliente_sepreladVO cliente_seprelad = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
                int liq = DAOFicha_persona_fisica.idaprobacion(cliente.getRuc().trim());
                Ficha_persona_fisicaVO aprob = DAOFicha_persona_fisica.buscar(liq);
                venta.setCliente(cliente);

                datos[0] = numventa + "";
                Date fecha = ut.stringData(venta.getFecha());
                int dia = fecha.getDate();
                int mes = fecha.getMonth();
                int ano = fecha.getYear() + 1900;
                datos[1] = dia + " de " + meses[mes] + " del " + ano;
                datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
                datos[3] = venta.getCliente().getCedula();
                datos[4] = venta.getCliente().getTelefono();
                datos[5] = venta.getCliente().getDireccion();
                datos[6] = venta.getCliente().getCodeudor();
                datos[7] = venta.getCliente().getCedcodeudor() + "";
                datos[8] = venta.getCliente().getTelcodeudor();
                datos[9] = venta.getCliente().getCoddireccion();

                datos[10] = detalle1(numventa);
                datos[11] = detalle2(numventa);

                // Spells the total with NtoLetras on long values. Long.parseLong needs
                // redondeoCompleto's result as digits only, and text with a decimal point throws
                // NumberFormatException. When there is a fraction, the difference times 100 is
                // spelled after " CON ".
                NtoLetras n = new NtoLetras();
                //verificar si es decimal
                if (venta.getTotal() > Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) {
                    Double valor = (venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) * 100;
                    datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))) + " (" + ut.cambDecimal(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
                } else {
                    datos[12] = "" + n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) + " (" + ut.cambDecimal(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
                }

                String codSuc = jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
                String[] c = codSuc.split(" - ");
                // Sets the branch, the printed flag, ven_otromonto = 1 and ven_montototal before
                // any contract text is built. A later failure leaves the sale marked and off the
                // grid. c[0] is put into the SQL as text, so the placeholder writes branch 0.
                ut.executeSQL("UPDATE ventacab SET ven_imprimir_sucursal = " + c[0] + ", ven_impreso = 1 , ven_otromonto=1, ven_montototal=" + venta.getTotal() + " WHERE ven_nro=" + numventa);

                // As in the credit contract, only a sale of one detail line has it set to the total.
                String sql = "UPDATE ventadet SET det_total=" + venta.getTotal() + " WHERE det_nro=" + numventa;
                if (DAOVenta.listaDetalle(numventa).size() == 1) {
                    ut.executeSQL(sql);
                }

                // Same nine-part company split as in the credit builder, with indexes 5 to 8
                // holding the seller's fields.
                String valor[] = cmbDeposito.getSelectedItem().toString().split(" - ");
                String cero = "";

                // indica si el cliente tiene un segundo comprador
                int vericli = Vericlii(venta.getCliente().getCedula());

                if (vericli == 0) {
                    cero = "En " + contrato_ciudad + ", Republica del Paraguay a los día, " + datos[1] + ", "
                            + "Por una parte comparecen: a) El Señor PEDRO ANTONIO GARCIA MENDEZ, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.000.001, b) El señor LUIS GARCIA MENDEZ, de nacionalidad paraguaya, soltero, con cedula de identidad N° 1.000.002 yc) El señor MARIO GARCIA MENDEZ, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 1.000.003, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
                } else {
                    cero = "En " + contrato_ciudad + ", Republica del Paraguay a los día, " + datos[1] + ", "
                            + "Por una parte comparecen: a) El Señor PEDRO ANTONIO GARCIA MENDEZ, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.000.001, b) El señor LUIS GARCIA MENDEZ, de nacionalidad paraguaya, soltero, con cedula de identidad N° 1.000.002 y c) El señor MARIO GARCIA MENDEZ, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 1.000.003, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
                }

                // The cash sale clause names the seller from valor[5] as acting for the company in
                // valor[1].
                String primera = "                       " + valor[5] + " Dice, que en nombre y representación de la firma, " + valor[1] + " que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor del " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + datos[10] + " " + datos[11];
                String segunda = "";
                // Here the currency label comes before the amount in words as well as after the
                // figure in parentheses.
                segunda = "                      El Precio total de la venta es de " + monedaVenta2(datos[0]) + datos[12].toString().toUpperCase() + "" + entregaSegundaFicticio(numventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
                System.out.println(segunda.length());
                System.out.println(segunda);
                // Pads the price clause with dashes to exactly 1100 characters, or to 1600 when it
                // is longer than 1100. For example, a 900-character clause gets 200 dashes. A
                // clause longer than 1600 gives a negative end index, and substring throws. The
                // same happens when the padding would be longer than rayas.
                if (segunda.length() <= 1100) {
                    segunda = segunda + rayas.substring(0, (1100 - segunda.length()));
                } else {
                    segunda = segunda + rayas.substring(0, (1600 - segunda.length()));
                }

                // As in the credit builder, slots 28 to 32 are reassigned below, so the report
                // receives the clauses and the second buyer's name there instead of valor[4] to
                // valor[8].
                datos[20] = valor[0];
                datos[21] = valor[1];
                datos[22] = valor[2];
                datos[23] = valor[3];
                datos[28] = valor[4];
                datos[29] = valor[5];
                datos[30] = valor[6];
                datos[31] = valor[7];
                datos[32] = valor[8];
                datos[24] = imagenP(valor[0]);
                datos[25] = System.getProperties().getProperty("user.dir") + "/";
                datos[26] = contrato_ciudad + ", " + datos[1];
                // No cliente_terreno clause is added here, unlike in the credit contract.
                datos[27] = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + datos[26] + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";

                if (vericli == 0) {
                    datos[28] = cero + rayas.substring(0, 10);
                } else {
                    datos[28] = cero + rayas.substring(0, 10);
                }
                datos[29] = primera + rayas.substring(0, 50);
                datos[30] = segunda;
                // Slot 31 is empty because a cash sale has no balance-payment clause. Slots 32 to
                // 37 carry the second buyer's name, cédula, phone, address, nationality and civil
                // status.
                datos[31] = "";
                datos[32] = cliente.getCli_segundonombre();
                datos[33] = cliente.getCli_segundoci();
                datos[34] = cliente.getCli_segundotelefono();
                datos[35] = cliente.getCli_segundodireccion();
                datos[36] = cliente.getCli_segundonacionalidad();
                datos[37] = cliente.getCli_segundoestadocivil();

                //DATOS DE FICHA PERSONA FISICA
                datos_ficha[0] = (cliente_seprelad.getNombre() != null) ? cliente_seprelad.getNombre() : "";
                datos_ficha[1] = cliente_seprelad.getRuc() != null ? cliente_seprelad.getRuc() : "";

                datos_ficha[2] = (cliente_seprelad.getProfesion() != null) ? cliente_seprelad.getProfesion() : "";
                datos_ficha[3] = (cliente_seprelad.getDireccion() != null) ? cliente_seprelad.getDireccion() : "";
                datos_ficha[4] = (cliente_seprelad.getTelefono() != null) ? cliente_seprelad.getTelefono() : "";
                datos_ficha[5] = (cliente.getCorreo() != null) ? cliente.getCorreo() : "";
                datos_ficha[6] = (cliente_seprelad.getNacionalidad() != null) ? cliente_seprelad.getNacionalidad() : "";
                datos_ficha[7] = (aprob.getFi_direccion() != null) ? aprob.getFi_direccion() : "";

                int fi_propositocomercial = aprob.getFi_propositocomercial();
                String comprax = (fi_propositocomercial == 0) ? "(  X  )" : "(    )";
                String ventax = (fi_propositocomercial == 1) ? "(  X  )" : "(    )";
                String importacionx = (fi_propositocomercial == 2) ? "(  X  )" : "(    )";

                datos_ficha[8] = (comprax);
                datos_ficha[9] = (ventax);
                datos_ficha[10] = (importacionx);

                // The regime here uses the sale total, not a credit total, and the limit for the
                // second box is 38000000. The currency conversion and the Fi_expuesta fallback
                // work as in the credit builder.
                double totalregimen = venta.getTotal();
                if (venta.getMoneda() == 2) {
                    CotizacionVO cotizacion = DAOCotizacion.consultar();
                    totalregimen = totalregimen * cotizacion.getDolarventa();
                }
                int fi_regimen = 0;
                if (totalregimen > 38000000) {
                    fi_regimen = 1;
                } else {
                    if (aprob.getFi_expuesta() == 1) {
                        fi_regimen = 2;
                    }
                }

                String simplificadox = (fi_regimen == 0) ? "(  X  )" : "(    )";
                String generalx = (fi_regimen == 1) ? "(  X  )" : "(    )";
                String ampliadox = (fi_regimen == 2) ? "(  X  )" : "(    )";
                datos_ficha[11] = (simplificadox);
                datos_ficha[12] = (generalx);
                datos_ficha[13] = (ampliadox);

                int fi_expuesta = aprob.getFi_expuesta();
                String politicanox = (fi_expuesta == 0) ? "X" : "";
                String politicasix = (fi_expuesta == 1) ? "X" : "";

                datos_ficha[14] = (politicanox);
                datos_ficha[15] = (politicasix);

                datos_ficha[16] = (aprob.getFi_escritura() != null) ? aprob.getFi_escritura() : "";
                datos_ficha[17] = (aprob.getFi_identificacion1() != null) ? aprob.getFi_identificacion1() : "";
                datos_ficha[18] = (aprob.getFi_identificacion2() != null) ? aprob.getFi_identificacion2() : "";
                datos_ficha[19] = (aprob.getFi_identificacion3() != null) ? aprob.getFi_identificacion3() : "";
                datos_ficha[20] = (aprob.getFi_identificacion4() != null) ? aprob.getFi_identificacion4() : "";
                datos_ficha[21] = (aprob.getFi_identificacion5() != null) ? aprob.getFi_identificacion5() : "";
                datos_ficha[22] = (aprob.getFi_informacion() != null) ? aprob.getFi_informacion() : "";
                datos_ficha[23] = (aprob.getFi_escribano() != null) ? aprob.getFi_escribano() : "";
                datos_ficha[24] = (aprob.getFi_documento() != null) ? aprob.getFi_documento() : "";
                datos_ficha[25] = (aprob.getFi_documento2() != null) ? aprob.getFi_documento2() : "";
                datos_ficha[26] = (aprob.getFi_documento3() != null) ? aprob.getFi_documento3() : "";
                datos_ficha[27] = (aprob.getFi_documento4() != null) ? aprob.getFi_documento4() : "";
                datos_ficha[28] = (aprob.getFi_documento5() != null) ? aprob.getFi_documento5() : "";

                String sucursal = jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
                String suc[] = sucursal.split(" - ");
                // Writes the printed flag and branch again, using the branch that jcsucursal shows
                // at this later moment.
                String sqls = "update ventacab set ven_impreso = 1, ven_imprimir_sucursal=" + Integer.parseInt(suc[0]) + " where ven_nro =" + numventa;
                ut.executeSQL(sqls);

                // The layout is chosen by parsing valor[0], so a non-numeric company code throws
                // before either report runs. The two calls also differ in their last three integer
                // arguments.
                ReportContrato1 r = new ReportContrato1();

                // empresas con codigo mayor a 5 usan el reporte con firmas adicionales
                if (Integer.parseInt(valor[0]) > 5) {
                    r.runReporthvnContado23firmasDobleCara(datos, datos_ficha, cliente.getCli_tipopersona(), 0, 0, 0);
                } else {
                    r.runReporthvnContado2DobleCara(datos, datos_ficha, cliente.getCli_tipopersona(), 1, 1, 0);
                }

            } catch (Exception e) {
                ut.generarArchivo(e);
            }

        }

        /**
         * Maps the sale's ven_moneda to a label with a leading space: 1 GUARANIES, 2 DOLARES
         * AMERICANOS, 3 REAL, 4 EURO. An unknown sale, any other code or a query error gives an
         * empty string, and the contract text then has no currency word. Each call opens its own
         * connection, and the builders call this several times per contract.
         */
        private String monedaVenta2(String nroventa) {
            int monedaFinal = 0;
            String volver = "";
            try {
                Connection con = Conexion.conectar();
                String sql = "select ven_moneda from ventacab where ven_nro = " + nroventa;
                ResultSet rs = con.prepareStatement(sql).executeQuery();
                if (rs.next()) {
                    monedaFinal = rs.getInt("ven_moneda");
                }
                rs.close();
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (monedaFinal == 1) {
                volver = " GUARANIES";
            } else if (monedaFinal == 2) {
                volver = " DOLARES AMERICANOS";
            } else if (monedaFinal == 3) {
                volver = " REAL";
            } else if (monedaFinal == 4) {
                volver = " EURO";
            }
            return volver;
        }

        /**
         * Make, model and year phrase for the first row the query returns. Parts with NULL values
         * are left out. The tables are inner-joined, so a vehicle without a matching make, model,
         * year or color row is not found, and the result is an empty string. It uses the static DB
         * connection and resultset, closed in finally.
         */
        private String detalle1(int numventa) {
            String volver = "";
            try {
                DB.conecta();
                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro=" + numventa;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    String a = "", b = "", c = "";

                    if (DB.resultset.getString("marca") != null) {
                        a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                    }
                    if (DB.resultset.getString("modelo") != null) {
                        b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                    }
                    if (DB.resultset.getString("ano") != null) {
                        c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                    }
                    volver = a + b + c;
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
            return volver;
        }

        /**
         * Same query as detalle1, but builds the color, chassis and plate phrase. A NULL plate
         * prints asterisks instead of the number.
         */
        private String detalle2(int numventa) {
            String volver = "";
            try {
                DB.conecta();
                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro=" + numventa;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    String a = "", b = "", c = "";
                    if (DB.resultset.getString("color") != null) {
                        a = " COLOR:  " + DB.resultset.getString("color").trim();
                    }
                    if (DB.resultset.getString("chasis") != null) {
                        b = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                    }
                    if (DB.resultset.getString("chapa") != null) {
                        c = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                    } else {
                        c = " CHAPA: ********";
                    }
                    volver = a + b + c;
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
            return volver;
        }

        /**
         * A query error is printed and also gives 0, so the contract then uses the single-buyer
         * opening.
         */
        private int Vericlii(String cliente) {
            int volver = 0;
            // Returns 1 when the second-buyer name is not empty. A NULL or empty name, or an
            // unknown cédula, gives 0.
            String sql = "SELECT ( CASE WHEN coalesce(length(cli_segundonombre), 0) = 0 THEN 0 ELSE 1 END) AS nro FROM clientes WHERE cli_cedula = ?";
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, cliente);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        volver = rs.getInt("nro");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

        /**
         * Builds the second buyer's phrase in SQL from the name and cédula for the plural opening
         * clause. The builders call it only when Vericlii returned 1. An unknown cédula or a query
         * error gives an empty string.
         */
        private String verClisegu(String cedula) {
            String volver = "";
            String sql = "SELECT 'Sr(a). ' || cli_segundonombre || ' con cedula de identidad Nroº '||cli_segundoci as c FROM clientes where cli_cedula = ?";
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, cedula);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        volver = rs.getString("c");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

        /**
         * Returns an empty string for every sale, so it adds nothing to the price clause.
         */
        private String entregaSegundaFicticio(int numventa) {
            return "";
        }

        /**
         * Returns 1 when any vencuota row of type 'R' exists for the sale, otherwise 0. A query
         * error also gives 0, which selects the single-rate interest wording.
         */
        private int verificarRefuerzo(int numventa) {
            int volver = 0;
            try {
                DB.conecta();
                String sql = "SELECT vcta_tipocuota FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    volver = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

        /**
         * Joins every formadepagosaldo row of the credit into one phrase. Each row becomes detail,
         * currency, then the formatted amount and currency in parentheses. Rows after the first
         * are prefixed with ", y ", so rows A and B give "A..., y B...". No rows or a query error
         * give an empty string.
         */
        private String formadepagosaldo(int credito) {
            String volver = "";
            try {
                DB.conecta();
                String sql = "SELECT cuota, detalle, moneda  FROM formadepagosaldo WHERE credito = " + credito;
                DB.executeSQLQuery(sql);
                String valor;
                int sw = 0;
                while (DB.resultset.next()) {
                    valor = DB.resultset.getString("detalle") + DB.resultset.getString("moneda") + "(" + ut.cambDecimal(DB.resultset.getDouble("cuota")) + DB.resultset.getString("moneda") + ")";
                    if (sw == 0) {
                        sw = 1;
                        volver = valor;
                    } else {
                        volver += ", y " + valor;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

        /**
         * Runs two queries. The first gets the sale's presupuesto number and currency word; a
         * deleted or unknown sale leaves the number 0 and the word empty. The second counts and
         * sums the pagaregenerado rows for that presupuesto. That aggregate always returns one
         * row, so the sentence is built whenever the queries succeed. With no pagarés the count is
         * 0, and the sum is 0 because getDouble maps SQL NULL to 0.
         */
        private String pagareNuevo(int numventa) {
            String volver = "";
            try {
                DB.conecta();
                String sql = "SELECT ven_nropresupuesto , case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then 'DOLARES' when ven_moneda=3 then 'REALES' when ven_moneda=4 then 'EUROS' ELSE 'EUROS' END as moneda FROM ventacab where ven_borrado=0 and ven_nro = " + numventa;
                DB.executeSQLQuery(sql);
                int presu = 0;
                String moneda = "";
                if (DB.resultset.next()) {
                    presu = DB.resultset.getInt("ven_nropresupuesto");
                    moneda = DB.resultset.getString("moneda");
                }
                DB.desconecta();
                nroLetra numero = new nroLetra(0);
                DB.conecta();
                String sql2 = "SELECT count(pag_nro) AS cantidad , sum(pag_monto) as monto FROM pagaregenerado where pag_credito =" + presu;
                DB.executeSQLQuery(sql2);
                if (DB.resultset.next()) {
                    int cantidad = DB.resultset.getInt("cantidad");
                    double cant = DB.resultset.getDouble("cantidad");
                    double monto = ut.redondeo2(DB.resultset.getDouble("monto"));
                    volver = "DE LAS CUALES SE FIRMARAN " + cantidad + "(" + numero.convertirLetras(Double.valueOf(cant)) + ") PAGARE(S) EN UN VALOR TOTAL DE " + moneda + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(monto))) + " (" + ut.redondeo(monto) + "). ";
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

        /**
         * Returns the company's emp_nombre, which is the file name imagen used for its JPEG. With
         * several rows the last one wins. No row or a query error gives an empty string.
         */
        private String imagenP(String valor) {
            String volver = "";
            try {

                String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + valor;
                Connection con = Conexion.conectar();
                ResultSet rs = con.prepareStatement(SQL).executeQuery();
                while (rs.next()) {
                    volver = rs.getString("emp_nombre");
                }
                rs.close();
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

        /**
         * Returns the clausulaterreno text of the first cliente_terreno row for the client's
         * cédula, or "" when there is none or the query fails. A NULL clause comes back as null,
         * and the caller's length() call then throws, so nothing is printed.
         */
        private String saberCliente(ClienteVO cliente) {
            String volver = "";
            String sql = "select * from cliente_terreno where cli_cedula = ?";
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, cliente.getCedula());
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        volver = rs.getString("clausulaterreno");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

        /**
         * Fills listacuotpagare with one VentacoutVO per pagaregenerado row of the sale's
         * presupuesto, holding the number, due date and amount. Returns 1 if at least one row was
         * found. The credit builder relies on a return of 0 to load the ordinary installments
         * instead.
         */
        private int pagareCargar(String numventa) {
            int volver = 0;
            // The list is reset first so that notes from an earlier print on this listener never
            // carry over.
            listacuotpagare = new ArrayList<>();
            try {
                DB.conecta();
                String sql = "SELECT ven_nropresupuesto , case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then 'DOLARES' when ven_moneda=3 then 'REALES' when ven_moneda=4 then 'PESOS' ELSE 'EUROS' END as moneda FROM ventacab where ven_borrado=0 and ven_nro = " + numventa;
                DB.executeSQLQuery(sql);
                int presu = 0;
                String moneda = "";
                if (DB.resultset.next()) {
                    presu = DB.resultset.getInt("ven_nropresupuesto");
                    moneda = DB.resultset.getString("moneda");
                }
                DB.desconecta();
                nroLetra numero = new nroLetra(0);
                DB.conecta();
                String sql2 = "SELECT * FROM pagaregenerado where pag_credito =" + presu;
                DB.executeSQLQuery(sql2);
                while (DB.resultset.next()) {
                    volver = 1;
                    VentacoutVO cuota = new VentacoutVO();
                    cuota.setNumcuota(DB.resultset.getInt("pag_nro"));
                    cuota.setFechavencimiento(DB.resultset.getString("pag_fechavencimiento"));
                    cuota.setTotalpagar(DB.resultset.getDouble("pag_monto"));
                    listacuotpagare.add(cuota);
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

    }
}
