/*
 * Shows a grid of buttons, one for each row of confirmed, not deleted sales on the chosen day
 * whose client name matches the search text, and prints the purchase contract for the sale whose
 * button is pressed. A timer clicks a hidden refresh button every minute, so mesas rebuilds the
 * grid while bandera is 0. Pressing a sale button asks for confirmation and a seller code. A
 * SwingWorker then fills string arrays with the contract clauses, the promissory note data and the
 * client file and hands them to ReportContrato3 for credit sales or ReportContrato1 for cash
 * sales. The selected company item, split on " - " into nine fields, and the selected branch feed
 * every contract, and printing writes back to the sale tables.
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
import Util.JTextFieldHint;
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
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

import jdbc.Conexion;
import jdbc.DB;

public class panelReimprimir extends javax.swing.JPanel {
    private int usuario = 0;
    /**
     * Gate for the periodic refresh: btnactualizarActionPerformed rebuilds the grid only while
     * this is 0, and mesas sets it back to 0 on every run. It is public, so a nonzero value set
     * from outside stops the timer clicks from redrawing the grid.
     */
    public int bandera = 0;
    /**
     * City written into the opening and closing clauses of every contract. It starts with a
     * default name and is replaced by seleccionarciudad whenever a branch other than the
     * placeholder is selected.
     */
    String contrato_ciudad="Ciudad del Este";
    /**
     * Shared by all panels. iniciarTimerTask replaces it with a new Timer, and detenerTimerTask
     * cancels whichever timer it holds at that moment.
     */
    public static Timer timer = new Timer();

    /**
     * The order matters: initComponents creates the combos that carDeposito and addItemsucursal
     * fill, and the branch listener is already attached, so selecting branch 1 also sets
     * contrato_ciudad. The timer starts last, and its first tick runs at delay 0 and fills the
     * grid.
     */
    public panelReimprimir() {
        initComponents();
        carDeposito();
        addItemsucursal(1);
        iniciarTimerTask();
    }

    //Agregando TimerTask
    public static void iniciarTimerTask() {
        // A fresh Timer on each call, kept in the static field so detenerTimerTask can reach it.
        // Its thread only posts clicks and never touches the components directly.
        timer = new java.util.Timer();
        TimerTask timerTask = new java.util.TimerTask() {
            @Override
            public void run() {
                // btnactualizar is static and is reassigned by each initComponents, so the click
                // refreshes the most recently built panel through btnactualizarActionPerformed and
                // its bandera check.
                javax.swing.SwingUtilities.invokeLater(() -> btnactualizar.doClick());
            }
        };

        // Fires the hidden refresh button at once and then every 60 * 1000 ms. The click is handed
        // from the timer thread to the Swing event thread.
        timer.scheduleAtFixedRate(timerTask, 0, 1 * 60 * 1000);
    }

    /**
     * cancel stops the timer held at this moment and discards its scheduled task, and purge then
     * removes cancelled tasks from its queue. A timer created later by iniciarTimerTask is not
     * affected.
     */
    public static void detenerTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            System.out.println("Se ha detenido TimerTask...");
        }
    }

    /**
     * Fills the static company combo with one item per company not marked deleted, highest emp_cod
     * first, joining nine fields with " - ". Printing later splits the selected item on that
     * separator and reads the parts by position: 0 code, 1 name, 2 owner, 3 cedula, 4 owner RUC, 5
     * seller name, 6 seller RUC, 7 nationality and 8 marital status. If a field itself contains "
     * - ", every later index shifts.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        int sw = 0;
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - "+
                                dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - "+
                                dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
            // Each company's logo is also written to disk here, so the file that imagenP later
            // names already exists when a contract is printed.
            imagen(dep.getCodigo());
            sw++;
        }
        // Selects the first item, which is the highest code, but only when at least one company
        // was added. With no companies the selection stays empty.
        if (sw > 0) {
            cmbDeposito.setSelectedIndex(0);
        }
    }

    /**
     * Reads the company's stored image and writes it as a JPEG file in the working directory,
     * named with emp_nombre exactly as stored. Contract printing passes that same name and
     * directory to the report, and that is how the report finds the logo. Rows with a null name
     * are skipped. The empty outer catch swallows any failure outside the file write, such as a
     * missing image, so a company can end up with no logo file and no message.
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
                    ImageIcon i = new ImageIcon(archivo);
                    // Redrawing the icon onto a TYPE_INT_RGB buffer of the icon's own size gives
                    // an image without alpha, and the JPEG writer can encode that.
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics g = buf.getGraphics();
                    g.drawImage(i.getImage(), 0, 0, null);
                    try {
                        // The target path is user.dir plus "/" plus the name. A file with that
                        // name is written again on every carDeposito run.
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
     * stream. Every exception, for example for null bytes, data that is not JPEG or no available
     * reader, becomes a null return rather than being thrown, despite the throws clause.
     */
    public static Image ConvertirImagen(byte[] bytes) throws IOException {
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            Iterator<?> readers = ImageIO.getImageReadersByFormatName("jpeg");
            ImageReader reader = (ImageReader) readers.next();
            ImageInputStream iis = ImageIO.createImageInputStream(bis);
            // seekForwardOnly is true, and that is enough because only image index 0 is ever read.
            reader.setInput(iis, true);
            ImageReadParam param = reader.getDefaultReadParam();
            return reader.read(0, param);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rebuilds the branch combo with the placeholder "0 - SELECCIONA" at index 0, followed by each
     * deposit as "code - description". Because of the placeholder, list position i sits at combo
     * index i + 1. Example: if code 1 is the third deposit, mostrar is 2 and combo index 3 is
     * selected. If the code is absent, the placeholder stays selected and contrato_ciudad keeps
     * its current value.
     */
    private void addItemsucursal(int codigo) {
        jcsucursal.removeAllItems();
        jcsucursal.addItem("0 - SELECCIONA");
        List<DepositoVO> lista = DAODeposito.listardeposito(0);
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            DepositoVO c = lista.get(i);

            // With duplicate codes, the last matching position wins, because mostrar is
            // overwritten on each match.
            if (codigo == c.getCodigo()) {
                mostrar = i;
            }
            jcsucursal.addItem(c.getCodigo() + " - " + c.getDescripcion());
        }
        if (mostrar >= 0) {
            jcsucursal.setSelectedIndex(mostrar + 1);
        } else {
            jcsucursal.setSelectedIndex(0);
        }
    }
    
    /**
     * Loads whatever DAODeposito.listardeposito returns for the code and keeps the city of the
     * last entry. An empty list leaves contrato_ciudad unchanged. The value is read only when the
     * clauses are assembled, so a branch change affects only contracts printed afterwards.
     */
    private void seleccionarciudad(int codigo) {
        List<DepositoVO> lista = DAODeposito.listardeposito(codigo);
        for (int i = 0; i < lista.size(); i++) {
            DepositoVO c = lista.get(i);
            contrato_ciudad = c.getCiudad();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Never added to any container. It exists to be clicked by the timer, so the refresh runs
        // through the normal action path on the event thread.
        btnactualizar = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel38 = new javax.swing.JLabel();
        jcsucursal = new javax.swing.JComboBox<>();
        // Clicking this field opens the search dialog through txtBuscaMouseClicked, and the grid
        // is rebuilt from the text the dialog returns.
        txtBusca = new JTextFieldHint(new JTextField(),"Busqueda de Cliente por Nombre, Apellido");
        txtDate = new com.toedter.calendar.JDateChooser();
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

        // These placeholder items are replaced by addItemsucursal as soon as initComponents
        // returns.
        jcsucursal.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jcsucursal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcsucursalActionPerformed(evt);
            }
        });

        txtBusca.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtBuscaMouseClicked(evt);
            }
        });
        txtBusca.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                txtBuscaPropertyChange(evt);
            }
        });
        txtBusca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscaKeyReleased(evt);
            }
        });

        // The date is set before the listener below is attached, so this initial value does not
        // trigger mesas. Later changes do.
        txtDate.setDate(new Date());
        txtDate.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                txtDatePropertyChange(evt);
            }
        });

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(txtDate, javax.swing.GroupLayout.PREFERRED_SIZE, 119, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtBusca, javax.swing.GroupLayout.PREFERRED_SIZE, 246, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(cmbDeposito, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(66, 66, 66)
                        .addComponent(jcsucursal, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel38, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(58, 58, 58))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cmbDeposito, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel38, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcsucursal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtBusca)
                    .addComponent(txtDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 4, Short.MAX_VALUE))
        );

        add(jPanel2, java.awt.BorderLayout.NORTH);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setPreferredSize(new java.awt.Dimension(100, 30));

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 877, Short.MAX_VALUE)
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
        // With a fixed 10 rows, GridLayout ignores the 3 and adds columns as the number of buttons
        // grows. For example, 25 buttons give 3 columns and 31 give 4.
        PaneMedio.setLayout(new java.awt.GridLayout(10, 3, 10, 10));
        jScrollPane1.setViewportView(PaneMedio);

        add(jScrollPane1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs only while bandera is 0. The timer reaches this handler through doClick once a minute.
     */
    private void btnactualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnactualizarActionPerformed
        if (bandera == 0) {
            mesas();
        }
    }//GEN-LAST:event_btnactualizarActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {// GEN-FIRST:event_cmbDepositoItemStateChanged

    }// GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_cmbDepositoActionPerformed

    }// GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbDepositoKeyPressed

    }// GEN-LAST:event_cmbDepositoKeyPressed

    /**
     * Index 0 is the placeholder and is ignored. addItemsucursal's setSelectedIndex also lands
     * here, so the initially selected branch sets the city as well.
     */
    private void jcsucursalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcsucursalActionPerformed
        if(jcsucursal.getSelectedIndex() > 0){
            // Items have the form "code - description", so c[0] is the code. Only that first part
            // is parsed, so a description containing " - " does not affect it.
            String cod = jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
            String c[] = cod.split(" - ");
            //CARGA A LA VARIABLE CONTRATO_CIUDAD EL NOMBRE DE LA CIUDAD
            seleccionarciudad(Integer.parseInt(c[0]));
        }       
    }//GEN-LAST:event_jcsucursalActionPerformed

    private void txtBuscaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscaKeyPressed

    }//GEN-LAST:event_txtBuscaKeyPressed

    private void txtBuscaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscaKeyReleased

    }//GEN-LAST:event_txtBuscaKeyReleased

    /**
     * Opens the modal search dialog prefilled with the current text. After the dialog closes, its
     * detalle becomes the search text and the grid is rebuilt at once instead of waiting for the
     * timer.
     */
    private void txtBuscaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_txtBuscaMouseClicked
        FormQueryTeclado dialog = new FormQueryTeclado(null, true);
        dialog.txtBuscador.setText(txtBusca.getText());
        dialog.show();
        txtBusca.setText(dialog.detalle);
        mesas();
    }//GEN-LAST:event_txtBuscaMouseClicked

    private void txtBuscaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_txtBuscaPropertyChange

    }//GEN-LAST:event_txtBuscaPropertyChange

    /**
     * Fires for any bound property change of the date chooser, not only a date change, so one pick
     * may rebuild the grid more than once.
     */
    private void txtDatePropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_txtDatePropertyChange
        mesas();
    }//GEN-LAST:event_txtDatePropertyChange


    public utGen ut = new utGen();
    /**
     * Clears the grid and rebuilds it with one button per query row for the selected day. The date
     * string from ut.dataString is inlined as both ends of the BETWEEN, so the range covers
     * exactly that day. The search text is bound as a parameter wrapped in %, so it matches
     * anywhere in "name surname", with upper on both sides. Only rows with ven_borrado 0 and
     * ven_confirmado 1 or 4 appear. An SQL error shows a dialog and leaves the grid empty.
     */
    public void mesas() {
        // Resetting the flag here reopens the timer gate even if bandera was set elsewhere.
        bandera = 0;
        // Clearing first means that a failed query leaves an empty grid rather than stale buttons.
        PaneMedio.removeAll();
        PaneMedio.revalidate();
        PaneMedio.repaint();
        // ventadet is left joined on the sale number, so a sale with several detail rows gives one
        // button per row, all for the same sale id. A sale with no detail row still appears, with
        // a null chasis.
        String sSQL = "select ven_nro as id,  trim(ven_cliente) as cedula ,  trim(cli_nombre) || \' \' || trim(cli_apelli) as cliente,  trim(det_codprod) as chasis, " +
                " case when ven_tipo = 1 then \'CONTADO\' else \'CREDITO\' end as condicion, trim(emp_nombre) || \' \' || trim(emp_apelli) as vendedor " +
                " from ventacab left join ventadet on det_nro=ven_nro left join clientes on cli_cedula=ven_cliente ";
        sSQL = sSQL + " left join empleado on ventacab.ven_vendedor = empleado.emp_nro " +
                " where ven_borrado=0 and (ven_confirmado=1 or ven_confirmado = 4) ";
        sSQL = sSQL + " and upper(cli_nombre||' '||cli_apelli) like upper(?)";
        sSQL = sSQL + " and to_date(ven_fecha,\'dd/MM/yyyy\') between to_date(\'" + ut.dataString(txtDate.getDate()) + "\',\'dd/MM/yyyy\') " +
                "and to_date(\'" + ut.dataString(txtDate.getDate()) + "\',\'dd/MM/yyyy\') ";
        // Buttons are added in sale number order, and the grid fills each row from the left.
        sSQL = sSQL + "order by ven_nro";
        System.out.println(sSQL);
        // try-with-resources closes the result set, the statement and the connection even when the
        // query fails.
        try (Connection conn = Conexion.conectar();
             PreparedStatement st = conn.prepareStatement(sSQL)) {
            // El texto de busqueda va como parametro
            st.setString(1, "%" + txtBusca.getText().trim() + "%");
            try (ResultSet rs = st.executeQuery()) {
                int contador = 0;
                while (rs.next()) {
                    // CONTADO or CREDITO comes from the CASE on ven_tipo: 1 is cash and any other
                    // value is credit. The listener later uses this same text to choose the
                    // contract type.
                    String condicion = rs.getString("condicion");
                    JButton btndoc = new JButton(
                            "<html><div style='text-align: center;'>" + rs.getString("cliente") + "</div> <br> <div style='text-align: center;'><font size='3'> VENDEDOR: " + rs.getString("vendedor") + "</font></div>" +
                            "<div style='text-align: center;'><font size='3'> CONDICION: " + condicion + "</font></div><div style='text-align: center;'><font size='3'> CHASIS: " + rs.getString("chasis") + "</font></div></html>");
                    // The sale number is read as text and parsed. Each button keeps its own number
                    // and condition, so a later refresh does not change what an existing button
                    // prints.
                    int mesaId = Integer.parseInt(rs.getString("id"));
                    btndoc.addActionListener(new AccionSelecionoDoc(mesaId, condicion));
                    // The font is set to plain size 14 and then derived as bold, so labels render
                    // bold at 14. The HTML font tags shrink the lower lines.
                    btndoc.setFont(new java.awt.Font("Roboto", Font.PLAIN, 14));
                    Font font = btndoc.getFont();
                    btndoc.setFont(font.deriveFont(Font.BOLD));
                    btndoc.setHorizontalAlignment(SwingConstants.CENTER);
                    btndoc.setVerticalAlignment(SwingConstants.CENTER);
                    btndoc.setHorizontalTextPosition(SwingConstants.CENTER);
                    btndoc.setVerticalTextPosition(SwingConstants.CENTER);
                    PaneMedio.add(btndoc);
                    contador++;
                }
            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, "Error al cargar " + e.getMessage());
        }
        // Revalidating after the buttons are added makes the GridLayout recompute its columns for
        // the new count.
        PaneMedio.revalidate();
        PaneMedio.repaint();
    }

    /**
     * Action bound to one sale button. It remembers the sale number and its cash or credit label
     * and runs the whole print flow for that sale. Its helpers each run their own query for the
     * sale. listacuotpagare is the only state kept between them, filled by pagareCargar or by the
     * installment fallback in the credit path.
     */
    private class AccionSelecionoDoc implements ActionListener {

        private int numero;
        private String condicion;
        /**
         * Installments passed to the credit report. pagareCargar replaces the list on each credit
         * print, so after a print it holds data for this button's sale only.
         */
        private List<VentacoutVO> listacuotpagare;

        public AccionSelecionoDoc(int numero, String condicion) {
            this.numero = numero;
            this.condicion = condicion;
        }

        /**
         * Both dialogs are modal, so show blocks until they close. Printing goes on only after OK
         * and only when the seller form returns a non-empty code, which is passed on as text.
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
         * Runs the chosen contract off the event thread. The wait message is opened after execute
         * and closed at the end of doInBackground. Both print methods catch every Exception
         * themselves, so the close is reached even when printing fails.
         */
        private void GenerarContrato(int nroventa, String condicion, String vendedor) {
            SwingWorker<Void, Void> mySwingWorker = new SwingWorker<Void, Void>() {
                @Override
                protected Void doInBackground() throws Exception {
                    // Only the exact text CONTADO selects the cash contract. Any other condition,
                    // CREDITO included, goes to the credit contract.
                    if (condicion.equals("CONTADO")) {
                        imprimirContratoContado(nroventa, vendedor);
                    } else {
                        imprimirContratoCredito(nroventa, vendedor);
                    }
                    Funciones.fnMsgWait(false);
                    return null;
                }
            };
            // execute returns at once. The worker runs doInBackground on its own thread while the
            // event thread goes on to show the wait message.
            mySwingWorker.execute();
            Funciones.fnMsgWait(true);
        }

        public utGen ut = new utGen();

        /**
         * Builds three arrays for ReportContrato3: datos for the contract clauses, datos_pagare
         * for the note header and datos_ficha for the client file, plus the note installments. The
         * steps run in order: log the print, load the sale, credit, client and approval data,
         * build each clause, update stored totals, then print only if the client's credit is found
         * approved. Any exception, such as a missing record or a non-numeric seller code, goes to
         * ut.generarArchivo and nothing is printed. Updates that already ran stay in place.
         */
        private void imprimirContratoCredito(int nroventa, String vendedor) {
            try {
                // The print is logged before any data is read, so a failed or refused print still
                // leaves a log row. Integer.parseInt throws on a non-numeric seller code, which
                // ends the method here.
                DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA POR VENDEDOR", "VENTA A CREDITO NRO VENTA " + +nroventa, nroventa, Integer.parseInt(vendedor));
                // Source of the filler dashes appended after several clauses. Every substring
                // taken from it in this method is 50 or 20 characters long.
                String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
                // Array sizes: datos has 36 slots, of which 0 to 33 are filled here, datos_pagare
                // has 25 with 0 to 17 filled, and datos_ficha has 29. Slots left unfilled stay
                // null.
                String[] datos = new String[36];
                String[] datos_pagare = new String[25];
                String[] datos_ficha = new String[29];
                String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
                VentacabVO venta = DAOVenta.BuscaVenta(nroventa);
                VentacredVO cred = DAOVentacred.Buscanumventa(nroventa);
                ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
                // The sale header holds only a client reference. The full client record replaces
                // it, so every getCliente() call below reads complete data.
                venta.setCliente(cliente);
                VentasVO ventas = DAOVentas.buscaVentas(nroventa);
                DAOStocktodos.buscaStocktodos(ventas.getChasis());
                Cliente_sepreladVO cliente_seprelad = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
                // The client's trimmed RUC gives the approval id whose record fills datos_ficha. A
                // null RUC throws and stops the print.
                int liq = DAOFicha_persona_fisica.idaprobacion(cliente.getRuc().trim());
                Ficha_persona_fisicaVO aprob = DAOFicha_persona_fisica.buscar(liq);

                datos[0] = nroventa + "";

                // getMonth is zero-based, so it indexes meses directly, and getYear counts from
                // 1900, hence the addition. A date with day 5 and month index 2 becomes "5 de
                // Marzo del " followed by the year.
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
                // Two vehicle lines: brand, model and year, then colour, chassis and plate. Both
                // are read from the sale's detail.
                datos[10] = detalle1(nroventa);
                datos[11] = detalle2(nroventa);
                nroLetra n = new nroLetra();
                // When the total exceeds its redondeo2 value, the excess times 100 is spelled
                // after CON. Example: if redondeo2 gave 1500 for 1500.25, valor is about 25, and
                // the text reads the words for 1500, CON, the words for 25 and the currency. This
                // branch puts the currency before the figure inside the parentheses. The other
                // branches put it after.
                if (venta.getTotal() > ut.redondeo2(venta.getTotal())) {
                    Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal())) * 100;
                    datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase() + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase() + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0]) + ut.redondeo(venta.getTotal()) + ")";
                } else {
                    // Whole totals below 100000000 are spelled by nroLetra. Larger ones are
                    // rounded to a long and spelled by NumeroLetras.
                    if (venta.getTotal() < 100000000) {
                        datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())) + monedaVenta2(nroventa + "") + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(nroventa + "") + ")";
                    } else {
                        NumeroLetras Num = new NumeroLetras();
                        long valorLong = Math.round(venta.getTotal());
                        Num.AplicarConversion("" + valorLong);
                        datos[12] = Num.NumerosAletras + monedaVenta2(nroventa + "") + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(nroventa + "") + ")";
                    }
                }
                // Writes the header total back onto the detail row of a sale of one line before
                // printing, so each reprint also rewrites it. A sale of several lines keeps their own
                // totals.
                if (DAOVenta.listaDetalle(nroventa).size() == 1) {
                    ut.executeSQL("UPDATE ventadet SET det_total="+venta.getTotal()+" WHERE det_nro="+nroventa);
                }
                // The down payment and the balance are spelled without a cents part. Slot 15 holds
                // only the balance figure and its currency, in parentheses.
                datos[13] = n.convertirLetras(ut.redondeo2(cred.getEntrega())).toUpperCase() + " (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
                datos[14] = n.convertirLetras(ut.redondeo2(venta.getSaldo())).toUpperCase();
                datos[15] = " (" + ut.redondeo(venta.getSaldo()) + monedaVenta2(datos[0]) + ")";

                List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(nroventa + "");
                // The installment count is also written in words: with 24 installments the text
                // starts "FIRMAN  (24), " followed by the words for 24.
                datos[16] = "FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.parseDouble(String.valueOf(listacuot.size()))) + " PAGARE(S) CADA UNO ";
                // The amount per installment gets the same CON split for cents as the total.
                if (cred.getMontoxcuo() > ut.redondeo2(cred.getMontoxcuo())) {
                    Double valor = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo())) * 100;
                    datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase() + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
                } else {
                    datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
                }
                // Due date of the first installment in list order. A sale with no installments
                // throws here, and nothing is printed.
                datos[18] = listacuot.get(0).getFechavencimiento();

                //Imprime nombre de codeudor si existe, cedula codeudor, si no existe pone asteriscos
                String quinto = "";
                // Without a co-debtor, both the name slot and its ID slot are filled with
                // asterisks, so the printed lines are not blank.
                if (venta.getCliente().getCodeudor().equals("")) {
                    datos[19] = "********************************************";
                    datos[7] = "*****************";
                } else {
                    datos[19] = venta.getCliente().getCodeudor();
                    datos[7] = venta.getCliente().getCedcodeudor();
                    quinto = "Suscribe también este contrato  El (La) Señor(a) , con Cedula de\n"
                            + "Cédula de Identidad Número:                                          Co-Deudor(a) del comprador, quienes manifiestan su completa conformidad a los términos del presente Contrato.";
                }
                // Positions follow carDeposito, from 0 for the code to 8 for marital status. An
                // item with fewer parts throws as soon as a missing index is read below.
                String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
                String cero = "";
                // A result of 1 means the client has a second person. The opening clause then
                // names both buyers through verClisegu and uses the plural wording.
                int vericli = Vericlii(venta.getCliente().getCedula());
                cmbDeposito.getSelectedItem().toString().split(" - ");
                if (vericli == 0) {
                    cero = "En "+contrato_ciudad+", Republica del Paraguay a los día, " + datos[1]
                            + ", Por una parte comparecen: a) El Señor PEDRO ANTONIO BENITEZ LUGO, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.234.567, "
                            + "b) El señor MARCOS BENITEZ LUGO, de nacionalidad paraguaya, soltero, con cedula de identidad N° 2.345.678 y "
                            + "c) El señor DIEGO BENITEZ LUGO, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 3.456.789, todos domiciliados en Ciudad del Este, "
                            + "Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2]
                            + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo."
                            + "- "
                            + "Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  N"
                            + "º: " + datos[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA"
                            + ", bajo las clausulas que se mencionan a continuación.";
                } else {
                    //Si el comprador "SI" desea incluir a la segunda persona
                    cero = "En "+contrato_ciudad+", Republica del Paraguay a los día, " + datos[1]
                            + ", Por una parte comparecen: a) El Señor PEDRO ANTONIO BENITEZ LUGO, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.234.567, "
                            + "b) El señor MARCOS BENITEZ LUGO, de nacionalidad paraguaya, soltero, con cedula de identidad N° 2.345.678 y "
                            + "c) El señor DIEGO BENITEZ LUGO, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 3.456.789, todos domiciliados en Ciudad del Este, "
                            + "Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2]
                            + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo."
                            + "- "
                            + "Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  N"
                            + "º: " + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA"
                            + ", bajo las clausulas que se mencionan a continuación.";
                }
                //ENCABEZADO
                String primera = "                       " + valor[1] + ", vende y transfiere a la Sr(a). " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + datos[10] + " " + datos[11];
                //SEGUNDA
                String segunda = "";
                // Slot 12 supplies the spelled total with its figure. entregaSegundaFicticio
                // returns an empty string, so it adds nothing.
                segunda = "                      El Precio total de la venta es de " + datos[12].toString().toUpperCase() + "" + entregaSegundaFicticio(nroventa) +" .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
                System.out.println(segunda.length());
                System.out.println(segunda);
                // Both branches compute (length + 50) - length, which is 50, so exactly 50 dashes
                // are appended whatever the clause length.
                if (segunda.length() <= 1100) {
                    segunda += rayas.substring(0, (segunda.length() + 50) - segunda.length());
                } else {
                    segunda += rayas.substring(0, (segunda.length() + 50) - segunda.length());
                }
                String tercero = "";
                // If the sale has any 'R' installment, the wording states the default interest and
                // the punitive interest separately. Otherwise the combined wording is used.
                int refuer = verificarRefuerzo(nroventa);
                if (refuer == 1) {
                    // The payment schedule comes from formadepagosaldo for the credit code, and
                    // the note summary comes from pagareNuevo.
                    tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: " + formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(nroventa) + ". Las cuotas vencidas, devengaran el interés moratorio del (3%) Tres por Ciento mensual más intereses punitorios, que  EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";
                    System.out.println("ref =" + tercero.length());
                    tercero += rayas.substring(0, (tercero.length() + 50) - tercero.length());
                } else {
                    tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: " + formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(nroventa) + ". Las cuotas vencidas, devengaran un interés moratorio más punitorio de (3%) Tres por Ciento mensual (3%), "
                            + " que EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";
                    System.out.println("S ref=" + tercero.length());
                    tercero += rayas.substring(0, (tercero.length() + 50) - tercero.length());
                }
                // Slots 20 to 32 first receive the company fields. Slots 28 to 32 are overwritten
                // further down with the clause texts and the second person's name, and those later
                // values are what the report receives.
                datos[20] = valor[0];           //CODIGO DE LA FIRMA
                datos[21] = valor[1];           //NOMBRE DE LA FIRMA
                datos[22] = valor[2];           //PROPIETARIO DE LA FIRMA
                datos[23] = valor[3];           //CEDULA TRIBUTARIA DE LA FIRMA
                datos[28] = valor[4];           //RUC DEL PROPIETARIO
                datos[29] = valor[5];           //NOMBRE DEL VENDEDOR
                datos[30] = valor[6];           //RUC del vendedor
                datos[31] = valor[7];           //Nacionalidad del vendedor
                datos[32] = valor[8];           //Estado Civil del Vendedor
                // The logo file name equals emp_nombre, the same name imagen used when it wrote
                // the file. Slot 25 gives the directory it was written to.
                datos[24] = imagenP(valor[0]);  //NOMBRE DEL ARCHIVO DE IMAGEN DE LA FIRMA SEGUN SU CODIGO
                // The directory ends with "/" so that the report can append the file name from
                // slot 24 directly.
                datos[25] = System.getProperties().getProperty("user.dir") + "/";
                datos[26] = contrato_ciudad+", " + datos[1];
                // When the client has a land clause, it is placed before the closing text in slot
                // 27, separated by a line break.
                String veintidos = saberCliente(cliente);
                if (veintidos.length() > 0) {
                    datos[27] = veintidos + "\n BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + datos[26] + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
                } else {
                    datos[27] = "\nBAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + datos[26] + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
                }
                if (vericli == 0) {
                    // Both branches append the same 50 dashes to the opening clause.
                    datos[28] = cero + rayas.substring(0, 50);
                } else {
                    datos[28] = cero + rayas.substring(0, 50);
                }
                datos[29] = primera + rayas.substring(0, 20);
                datos[30] = segunda;
                datos[31] = tercero;

                //Parte de la segunda persona
                datos[32] = cliente.getCli_segundonombre();
                // Slot 33 holds the credit code here. In the cash contract, slots 33 to 37 hold
                // the second person's details instead.
                datos[33] = cred.getCodigo() + "";
                datos_pagare[0] = nroventa + "";
                // Built by position from venta.getFecha in dd/MM/yyyy form. Characters 0-1 are the
                // day, 3-4 the month, minus one to index meses, and 8-9 the last two digits of the
                // year. This reads the header date, while slot 1 of datos reads the date from
                // ventas.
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
                datos_pagare[14] = venta.getCliente().getCli_segundonombre();
                datos_pagare[15] = venta.getCliente().getCli_segundoci();
                datos_pagare[16] = venta.getCliente().getCli_segundotelefono();
                datos_pagare[17] = venta.getCliente().getCli_segundodireccion();

                // pagareCargar replaces listacuotpagare with the generated notes and returns 1 if
                // any exist. Otherwise the sale's ordinary installments are used instead.
                if (pagareCargar(nroventa + "") != 1) {
                    listacuotpagare = DAOVentacuota.listaCuotasVenta(nroventa + "");
                }
                // Nulls become empty strings, so the report never receives null for the client
                // file fields.
                datos_ficha[0] = cliente_seprelad.getNombre() != null ? cliente_seprelad.getNombre() : "";
                datos_ficha[1] = cliente_seprelad.getRuc() != null ? cliente_seprelad.getRuc() : "";
                datos_ficha[2] = cliente_seprelad.getProfesion() != null ? cliente_seprelad.getProfesion() : "";
                datos_ficha[3] = cliente_seprelad.getDireccion() != null ? cliente_seprelad.getDireccion() : "";
                datos_ficha[4] = cliente_seprelad.getTelefono() != null ? cliente_seprelad.getTelefono() : "";
                datos_ficha[5] = cliente.getCorreo() != null ? cliente.getCorreo() : "";
                datos_ficha[6] = cliente_seprelad.getNacionalidad() != null ? cliente_seprelad.getNacionalidad() : "";
                datos_ficha[7] = aprob.getFi_direccion() != null ? aprob.getFi_direccion() : "";
                int fi_propositocomercial = aprob.getFi_propositocomercial();
                // fi_propositocomercial values 0, 1 and 2 check the purchase, sale and import
                // boxes. Any other value leaves all three empty.
                String comprax = fi_propositocomercial == 0 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                String ventax = fi_propositocomercial == 1 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                String importacionx = fi_propositocomercial == 2 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                datos_ficha[8] = comprax;
                datos_ficha[9] = ventax;
                datos_ficha[10] = importacionx;
                // The regime is chosen from the credit's total, multiplied by the dollar sale rate
                // when the sale currency is 2. Above 51000000 it is regime 1. Otherwise an exposed
                // person gets 2 and everyone else 0. Example: a total of 10000 at a rate of 7000
                // gives 70000000, which is regime 1 even for an exposed person.
                double totalregimen = DAOAprobacion.totalcredito(cred.getCodigo());
                if (venta.getMoneda() == 2) { //DOLAR
                    // The current quotation is read at print time, so reprinting on another day
                    // can give a different regime.
                    CotizacionVO cotizacion = DAOCotizacion.consultar();
                    totalregimen = totalregimen * cotizacion.getDolarventa();
                }
                int fi_regimen = 0;
                if(totalregimen > 51000000){
                    fi_regimen = 1;
                }else if (aprob.getFi_expuesta() == 1) {
                    fi_regimen = 2;
                }
                String simplificadox = fi_regimen == 0 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                String generalx = fi_regimen == 1 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                String ampliadox = fi_regimen == 2 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                datos_ficha[11] = simplificadox;
                datos_ficha[12] = generalx;
                datos_ficha[13] = ampliadox;
                int fi_expuesta = aprob.getFi_expuesta();

                // When fi_expuesta is 0 or 1, exactly one of the two marks is X. Any other value
                // leaves both empty.
                String politicanox = fi_expuesta == 0 ? "X" : "";
                String politicasix = fi_expuesta == 1 ? "X" : "";
                datos_ficha[14] = politicanox;
                datos_ficha[15] = politicasix;
                datos_ficha[16] = aprob.getFi_escritura() != null ? aprob.getFi_escritura() : "";
                datos_ficha[17] = aprob.getFi_identificacion1() != null ? aprob.getFi_identificacion1() : "";
                datos_ficha[18] = aprob.getFi_identificacion2() != null ? aprob.getFi_identificacion2() : "";
                datos_ficha[19] = aprob.getFi_identificacion3() != null ? aprob.getFi_identificacion3() : "";
                datos_ficha[20] = aprob.getFi_identificacion4() != null ? aprob.getFi_identificacion4() : "";
                datos_ficha[21] = aprob.getFi_identificacion5() != null ? aprob.getFi_identificacion5() : "";
                datos_ficha[22] = aprob.getFi_informacion() != null ? aprob.getFi_informacion() : "";
                datos_ficha[23] = aprob.getFi_escribano() != null ? aprob.getFi_escribano() : "";
                datos_ficha[24] = aprob.getFi_documento() != null ? aprob.getFi_documento() : "";
                datos_ficha[25] = aprob.getFi_documento2() != null ? aprob.getFi_documento2() : "";
                datos_ficha[26] = aprob.getFi_documento3() != null ? aprob.getFi_documento3() : "";
                datos_ficha[27] = aprob.getFi_documento4() != null ? aprob.getFi_documento4() : "";
                datos_ficha[28] = aprob.getFi_documento5() != null ? aprob.getFi_documento5() : "";
                
            // Index 0 is the placeholder, so its code 0 is what gets stored when no branch is
            // selected.
            String sucursal = jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
            String suc[] = sucursal.split(" - ");

                // A positive result from creditoaprobado lets the print go on. Sales numbered
                // below 11750 always pass this check.
                int aprobado = DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
                if (nroventa < 11750) {
                    aprobado = 1;
                }
                if (aprobado > 0) {
            // Only an approved credit gets the sale header marked as printed, with the branch code
            // stored.
            String sqls = "update ventacab set ven_impreso = 1, ven_imprimir_sucursal=" + Integer.parseInt(suc[0]) + " where ven_nro =" + nroventa;
            ut.executeSQL(sqls);
                
                // Zeroes the credit row's extra and total amounts and sets its company to the code
                // at position 0 of the selected company item.
                String sql = "UPDATE ventacre SET venc_otromonto=0, venc_montototal=0, venc_empresa="+valor[0]+" WHERE venc_nro="+cred.getCodigo();
                ut.executeSQL(sql);                
                ReportContrato3 r = new ReportContrato3();
                // The client's person type and the trailing 0 are passed straight to the report,
                // which lays out the contract, the notes and the client file.
                r.runReporthvnCabeceraMayorDobleCara(datos, datos_pagare, listacuotpagare, datos_ficha, cliente.getCli_tipopersona(),0);
                } else {
                    // A refused print shows this message. The sale is not marked as printed, but
                    // the log row and any detail total update made above remain.
                    JOptionPane.showMessageDialog(null, "VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
                    if (usuario != 1989 && usuario != 45 && usuario != 68 && usuario != 96 && usuario == 78) {
                    }
                }
            } catch (Exception e) {
                ut.generarArchivo(e);
            }
        }

        /**
         * Builds datos and datos_ficha for ReportContrato1 without any approval check. It logs the
         * print, marks the sale printed with its branch and total, fills the opening for one or
         * two buyers, the sale and price clauses and the second person's details, then picks a
         * report layout by company code. There is no payment clause. Errors go to
         * ut.generarArchivo, and any updates that ran before the failure remain.
         */
        private void imprimirContratoContado(int numventa, String vendedor) {
            try {
                // Logged first, as in the credit print. The sale number is passed as its own
                // argument rather than inside the description.
                DAOImpresion.insert("IMPRIMIR CONTRATO CONTADO VENDEDOR", "VENTA CONTADO NRO ", numventa, Integer.parseInt(vendedor));
                String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
                String[] datos = new String[38];
                String[] datos_ficha = new String[29];
                String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
                VentacabVO venta = DAOVenta.BuscaVenta(numventa);
                ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
                Cliente_sepreladVO cliente_seprelad = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
                int liq = DAOFicha_persona_fisica.idaprobacion(cliente.getRuc().trim());
                Ficha_persona_fisicaVO aprob = DAOFicha_persona_fisica.buscar(liq);
                // The full client record replaces the header's reference here, after the approval
                // lookup, which reads the local variable instead.
                venta.setCliente(cliente);

                datos[0] = numventa + "";

                // The date comes from the sale header and is converted to text the same way as in
                // the credit contract.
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
                // NtoLetras works on longs, so the total goes through redondeoCompleto and is
                // parsed. When the total exceeds that value, the cents are spelled after CON. The
                // figure in parentheses comes from cambDecimal.
                NtoLetras n = new NtoLetras();
                if (venta.getTotal() > Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) {
                    Double valor = (venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal()))) ) * 100;
                    datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))) + " (" + ut.cambDecimal(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
                } else {
                    datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) + " (" + ut.cambDecimal(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
                }

                // Branch code from the combo. The placeholder gives 0.
                String codSuc = jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
                String c[] = codSuc.split(" - ");

                // Stores the branch, the printed flag, ven_otromonto 1 and the sale total on the
                // header before any clause is built, so these changes stay even if a later step
                // fails.
                ut.executeSQL("UPDATE ventacab SET ven_imprimir_sucursal = "+c[0]+", ven_impreso = 1 , ven_otromonto=1, ven_montototal=" + venta.getTotal()
                      + " WHERE ven_nro=" + numventa);
                // As in the credit contract, only a sale of one detail line has it set to the total.
                if (DAOVenta.listaDetalle(numventa).size() == 1) {
                    ut.executeSQL("UPDATE ventadet SET det_total="+venta.getTotal()+" WHERE det_nro="+numventa);
                }
                // The company item is split by position as carDeposito built it, exactly as in the
                // credit contract.
                String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
                String cero = "";
                // A result of 1 switches to the wording for two buyers, which includes the phrase
                // from verClisegu.
                int vericli = Vericlii(venta.getCliente().getCedula());
                if (vericli == 0) {
                    cero = "En "+contrato_ciudad+", Republica del Paraguay a los día, " + datos[1]
                            + ", Por una parte comparecen: a) El Señor PEDRO ANTONIO BENITEZ LUGO, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.234.567, "
                            + "b) El señor MARCOS BENITEZ LUGO, de nacionalidad paraguaya, soltero, con cedula de identidad N° 2.345.678 yc) El señor DIEGO BENITEZ LUGO, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 3.456.789, todos domiciliados en Ciudad del Este, "
                            + "Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2]
                            + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo."
                            + "- "
                            + "Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  N"
                            + "º: " + datos[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA"
                            + ", bajo las clausulas que se mencionan a continuación.";
                } else {
                    //Si el comprador "SI" desea incluir a la segunda persona
                    cero = "En "+contrato_ciudad+", Republica del Paraguay a los día, " + datos[1]
                            + ", Por una parte comparecen: a) El Señor PEDRO ANTONIO BENITEZ LUGO, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.234.567, "
                            + "b) El señor MARCOS BENITEZ LUGO, de nacionalidad paraguaya, soltero, con cedula de identidad N° 2.345.678 y "
                            + "c) El señor DIEGO BENITEZ LUGO, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 3.456.789, todos domiciliados en Ciudad del Este, "
                            + "Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2]
                            + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, "
                            + "firmar el contrato de compraventa de vehículo.- "
                            + "Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  N"
                            + "º: " + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA "
                            + "DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
                }
                // Unlike the credit version, this clause opens with the seller name at position 5
                // of the company item.
                String primera = "                       " + valor[5] + " Dice, que en nombre y representación de la firma, " + valor[1] + " que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor del " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + datos[10] + " " + datos[11];
                String segunda = "";
                // The currency name comes before the spelled total here, and slot 12 ends with the
                // figure and currency in parentheses.
                segunda = "                      El Precio total de la venta es de " + monedaVenta2(datos[0]) + datos[12].toString().toUpperCase() + "" + entregaSegundaFicticio(numventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
                System.out.println(segunda.length());
                System.out.println(segunda);
                // Pads the price clause with dashes up to 1100 characters, or up to 1600 if it is
                // already longer. Example: a 900-character clause gets 200 dashes and a
                // 1300-character one gets 300. Above 1600 the end index is negative, substring
                // throws, and nothing is printed.
                if (segunda.length() <= 1100) {
                    segunda += rayas.substring(0, 1100 - segunda.length());
                } else {
                    segunda += rayas.substring(0, 1600 - segunda.length());
                }
                datos[20] = valor[0];           //CODIGO DE LA EMPRESA
                datos[21] = valor[1];           //NOMBRE DE LA EMPRESA
                datos[22] = valor[2];           //PROPIETARIO DE LA EMPRESA
                datos[23] = valor[3];           //CEDULA TRIBUTARIA DE LA EMPRESA
                datos[28] = valor[4];           //RUC DEL PROPIETARIO
                datos[29] = valor[5];           //NOMBRE DEL VENDEDOR
                datos[30] = valor[6];           //RUC del vendedor
                datos[31] = valor[7];           //Nacionalidad del vendedor
                datos[32] = valor[8];           //Estado Civil del Vendedor
                // As in the credit contract, the logo is found by emp_nombre in the directory
                // given in slot 25.
                datos[24] = imagenP(valor[0]);  //NOMBRE DEL ARCHIVO DE IMAGEN DE LA EMPRESA SEGUN SU CODIGO
                datos[25] = System.getProperties().getProperty("user.dir") + "/";
                datos[26] = contrato_ciudad+", " + datos[1];
                // Unlike the credit contract, no land clause is added before the closing text.
                datos[27] = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + datos[26] + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
                
                // Only 10 dashes follow the opening here, against 50 in the credit contract.
                if (vericli == 0) {
                    datos[28] = cero + rayas.substring(0, 10);
                } else {
                    datos[28] = cero + rayas.substring(0, 10);
                }
                // The sale clause gets 50 trailing dashes, against 20 in the credit contract.
                datos[29] = primera + rayas.substring(0, 50);
                datos[30] = segunda;
                // Cash sales have no payment clause, so the slot the credit contract uses for it
                // is empty.
                datos[31] = "";
                //Parte de la segunda persona
                datos[32] = cliente.getCli_segundonombre();
                // Slots 32 to 37 carry the second person's name, ID, phone, address, nationality
                // and marital status. They may be null when there is no second person.
                datos[33] = cliente.getCli_segundoci();
                datos[34] = cliente.getCli_segundotelefono();
                datos[35] = cliente.getCli_segundodireccion();
                datos[36] = cliente.getCli_segundonacionalidad();
                datos[37] = cliente.getCli_segundoestadocivil();

                datos_ficha[0] = cliente_seprelad.getNombre() != null ? cliente_seprelad.getNombre() : "";
                datos_ficha[1] = cliente_seprelad.getRuc() != null ? cliente_seprelad.getRuc() : "";
                datos_ficha[2] = cliente_seprelad.getProfesion() != null ? cliente_seprelad.getProfesion() : "";
                datos_ficha[3] = cliente_seprelad.getDireccion() != null ? cliente_seprelad.getDireccion() : "";
                datos_ficha[4] = cliente_seprelad.getTelefono() != null ? cliente_seprelad.getTelefono() : "";
                datos_ficha[5] = cliente.getCorreo() != null ? cliente.getCorreo() : "";
                datos_ficha[6] = cliente_seprelad.getNacionalidad() != null ? cliente_seprelad.getNacionalidad() : "";
                datos_ficha[7] = aprob.getFi_direccion() != null ? aprob.getFi_direccion() : "";
                int fi_propositocomercial = aprob.getFi_propositocomercial();
                String comprax = fi_propositocomercial == 0 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                String ventax = fi_propositocomercial == 1 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                String importacionx = fi_propositocomercial == 2 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                datos_ficha[8] = comprax;
                datos_ficha[9] = ventax;
                datos_ficha[10] = importacionx;
                // The cash regime uses the sale total, multiplied by the dollar rate for currency
                // 2, with a lower limit of 38000000. Above it the regime is 1. Otherwise an
                // exposed person gets 2 and everyone else 0. Example: a total of 40000000 in
                // currency 1 gives regime 1.
                double totalregimen = venta.getTotal();
                if (venta.getMoneda() == 2) { //DOLAR
                    CotizacionVO cotizacion = DAOCotizacion.consultar();
                    totalregimen = totalregimen * cotizacion.getDolarventa();
                }
                int fi_regimen = 0;
                if(totalregimen > 38000000){
                    fi_regimen = 1;
                }else if (aprob.getFi_expuesta() == 1) {
                    fi_regimen = 2;
                }
                String simplificadox = fi_regimen == 0 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                String generalx = fi_regimen == 1 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                String ampliadox = fi_regimen == 2 ? "(" + "  X  " + ")" : "(" + "    " + ")";
                
                datos_ficha[11] = simplificadox;
                datos_ficha[12] = generalx;
                datos_ficha[13] = ampliadox;
                int fi_expuesta = aprob.getFi_expuesta();

                String politicanox = fi_expuesta == 0 ? "X" : "";
                String politicasix = fi_expuesta == 1 ? "X" : "";
                datos_ficha[14] = politicanox;
                datos_ficha[15] = politicasix;
                datos_ficha[16] = aprob.getFi_escritura() != null ? aprob.getFi_escritura() : "";
                datos_ficha[17] = aprob.getFi_identificacion1() != null ? aprob.getFi_identificacion1() : "";
                datos_ficha[18] = aprob.getFi_identificacion2() != null ? aprob.getFi_identificacion2() : "";
                datos_ficha[19] = aprob.getFi_identificacion3() != null ? aprob.getFi_identificacion3() : "";
                datos_ficha[20] = aprob.getFi_identificacion4() != null ? aprob.getFi_identificacion4() : "";
                datos_ficha[21] = aprob.getFi_identificacion5() != null ? aprob.getFi_identificacion5() : "";
                datos_ficha[22] = aprob.getFi_informacion() != null ? aprob.getFi_informacion() : "";
                datos_ficha[23] = aprob.getFi_escribano() != null ? aprob.getFi_escribano() : "";
                datos_ficha[24] = aprob.getFi_documento() != null ? aprob.getFi_documento() : "";
                datos_ficha[25] = aprob.getFi_documento2() != null ? aprob.getFi_documento2() : "";
                datos_ficha[26] = aprob.getFi_documento3() != null ? aprob.getFi_documento3() : "";
                datos_ficha[27] = aprob.getFi_documento4() != null ? aprob.getFi_documento4() : "";
                datos_ficha[28] = aprob.getFi_documento5() != null ? aprob.getFi_documento5() : "";
                
            String sucursal = jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
            String suc[] = sucursal.split(" - ");

            // Writes the same printed flag and branch as the earlier header update a second time.
            String sqls = "update ventacab set ven_impreso = 1, ven_imprimir_sucursal=" + Integer.parseInt(suc[0]) + " where ven_nro =" + numventa;
            ut.executeSQL(sqls);
                
                ReportContrato1 r = new ReportContrato1();
                // Company codes above 5 go to runReporthvnContado23firmasDobleCara and all others
                // to runReporthvnContado2DobleCara, each with its own fixed trailing arguments. A
                // non-numeric code throws here, after the updates, and nothing is printed.
                if(Integer.parseInt(valor[0])>5){
                    r.runReporthvnContado23firmasDobleCara(datos,datos_ficha, cliente.getCli_tipopersona(),0,0,0);
                }else{
                    r.runReporthvnContado2DobleCara(datos,datos_ficha, cliente.getCli_tipopersona(), 1,1,0);
                }
            } catch (Exception e) {
                ut.generarArchivo(e);
            }
        }

        /**
         * Looks up the sale's ven_moneda and maps 1 to 4 to a currency name with a leading space,
         * so it can be appended directly after a number or words. Any other value, a missing sale
         * or a query error gives an empty string. It opens a new connection on every call, and a
         * single credit print calls it several times.
         */
        private String monedaVenta2(String codigo) {
            int monedaFinal = 0;
            String volver = "";
            try {
                String sql;
                Connection con = Conexion.conectar();
                sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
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
         * Reads the vehicle on the sale's detail row, joined to its brand, model, year and colour.
         * Only the first row is used, so for a sale of several vehicles just one is described.
         * Each part is added only when it is not null, and with no matching row the result is an
         * empty string.
         */
        private String detalle1(int numventa) {
            String volver = "";
            try {
                DB.conecta();
                String a = "", b = "", c = "";
                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, "
                        + "marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod "
                        + "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                        + "AND det_nro=" + numventa;
                DB.executeSQLQuery(sql);
                // The query uses inner joins, so a vehicle that lacks any of the four lookups
                // gives no row and an empty description.
                if (DB.resultset.next()) {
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
         * Runs the same query as detalle1 and takes the colour, chassis and plate from the first
         * row. A null plate is written as " CHAPA: ********", without the comma the other parts
         * carry. On an error a dialog is shown and the text built so far, an empty string, is
         * returned.
         */
        private String detalle2(int numventa) {
            String volver = "";
            try {
                DB.conecta();
                String a = "", b = "", c = "";
                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, "
                        + "marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod "
                        + "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                        + "AND det_nro=" + numventa;

                // The connection is released in finally, so a failed query does not leave DB
                // connected.
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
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
         * Returns 1 when the client has a second person. A NULL cli_segundonombre counts as
         * length 0. It returns 0 for a NULL or empty name or a client that is not found.
         */
        private int Vericlii(String cliente) {
            // The cedula is bound as a parameter. On any exception a stack trace is printed and
            // the result stays 0, which selects the single-buyer wording.
            int volver = 0;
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
         * Builds the second person's name and ID phrase in SQL from the first matching client row.
         * The result is an empty string when no client matches or the query fails.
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

        private String entregaSegundaFicticio(int numventa) {
            return "";
        }

        /**
         * Funcion que verifica si existe refuerzo.
         */
        private int verificarRefuerzo(int numventa) {
            // Only whether an 'R' row exists matters, not how many. An error leaves 0, which
            // selects the combined interest wording.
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
         * Muestra la forma de pago del saldo del credito.
         *
         */
        private String formadepagosaldo(int credito) {
            // Joins every payment row of the credit: the first as it is, and each later one after
            // ", y ". Each row reads the detail, the currency, then the figure and currency in
            // parentheses. Two rows A and B give "A, y B", and no rows give an empty string.
            String volver = "";
            try {
                DB.conecta();
                int sw = 0;
                // The credit code is inlined into the query text, and rows come back in whatever
                // order the database returns them.
                String sql = "SELECT cuota, detalle, moneda  FROM formadepagosaldo WHERE credito = " + credito;
                DB.executeSQLQuery(sql);
                while (DB.resultset.next()) {
                    String valor = DB.resultset.getString("detalle") + DB.resultset.getString("moneda")
                            + "(" + ut.cambDecimal(DB.resultset.getDouble("cuota")) + DB.resultset.getString("moneda") + ")";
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
         * Funcion que muestra informacion de pagaregenerado
         */
        private String pagareNuevo(int numventa) {
            // Works in two steps: it reads the sale's ven_nropresupuesto, then counts and sums the
            // generated notes whose pag_credito equals it. The aggregate query always returns one
            // row, so with no notes the text reports 0 notes and a 0 total. Example: 12 notes
            // summing 6000000 give "DE LAS CUALES SE FIRMARAN 12(", the words for 12, the
            // currency, and the total in words and figures. Currency codes outside 1 to 3 are
            // labelled EUROS.
            String volver = "";
            try {
                DB.conecta();
                String sql = "SELECT ven_nropresupuesto , case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then 'DOLARES' when ven_moneda=3 then 'REALES' when ven_moneda=4 then 'EUROS' ELSE 'EUROS' END as moneda FROM ventacab where ven_borrado=0 and ven_nro = " + numventa;
                DB.executeSQLQuery(sql);
                int presu = 0, cantidad;
                String moneda = "";
                double cant, monto;
                if (DB.resultset.next()) {
                    presu = DB.resultset.getInt("ven_nropresupuesto");
                    moneda = DB.resultset.getString("moneda");
                }
                DB.desconecta();
                nroLetra numero = new nroLetra(0);

                DB.conecta();
                // A deleted or missing sale leaves presu at 0, and notes are then searched under
                // credit 0.
                String sql2 = "SELECT count(pag_nro) AS cantidad , sum(pag_monto) as monto FROM pagaregenerado where pag_credito =" + presu;
                DB.executeSQLQuery(sql2);
                if (DB.resultset.next()) {
                    cantidad = DB.resultset.getInt("cantidad");
                    cant = DB.resultset.getDouble("cantidad");
                    // The sum is passed through redondeo2 before it is spelled, and through
                    // redondeo for the figure in parentheses.
                    monto = ut.redondeo2(DB.resultset.getDouble("monto"));
                    volver = "DE LAS CUALES SE FIRMARAN " + cantidad + "(" + numero.convertirLetras(cant) + ") PAGARE(S) EN UN VALOR TOTAL DE " + moneda + " " + numero.convertirLetras(ut.redondeo2(monto)) + " (" + ut.redondeo(monto) + "). ";
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

        /**
         * Returns the emp_nombre of the company with the given code, the last one if several rows
         * match, or an empty string. That name is also the file name imagen gave the logo.
         */
        private String imagenP(String valor) {
            String volver = "";
            try {
                String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + valor;
                Connection con = Conexion.conectar();
                String nombre;
                ResultSet rs = con.prepareStatement(SQL).executeQuery();
                while (rs.next()) {
                    nombre = rs.getString("emp_nombre");
                    volver = nombre;
                }
                rs.close();
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return volver;
        }

        /**
         * Funcion que busca la clausula de terreno del cliente.
         */
        private String saberCliente(ClienteVO cliente) {
            // Returns the clausulaterreno column of the first cliente_terreno row for the client's
            // cedula. It returns an empty string when there is no row or the query fails.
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
         * Funcion que lista las cuotas del pagare generado.
         */
        private int pagareCargar(String numventa) {
            // Always starts a new empty list, so notes from an earlier call never carry over into
            // this sale. It finds the notes through the sale's ven_nropresupuesto, as pagareNuevo
            // does.
            int volver = 0;
            listacuotpagare = new ArrayList<VentacoutVO>();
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
                new nroLetra(0);
                DB.conecta();
                String sql2 = "SELECT * FROM pagaregenerado where pag_credito =" + presu;
                DB.executeSQLQuery(sql2);

                // Each note row becomes an installment with its number, due date and amount. Any
                // row at all sets the result to 1, and the rows keep the order the query returns
                // them in.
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
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PaneMedio;
    /**
     * Static, like cmbDeposito. Each new panel's initComponents reassigns these fields, so the
     * static timer task and carDeposito work on the most recently built panel.
     */
    public static javax.swing.JButton btnactualizar;
    private static javax.swing.JComboBox cmbDeposito;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JComboBox<String> jcsucursal;
    private javax.swing.JTextField txtBusca;
    private javax.swing.JTextField txtBuscador;
    private com.toedter.calendar.JDateChooser txtDate;
    // End of variables declaration//GEN-END:variables
}
