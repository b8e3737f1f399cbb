/*
 * Shows a modal search over sale headers from ventaaceite_cab, filtered by client text,
 * confirmation state and an inclusive date range, and lets the user reprint a ticket, a legal
 * invoice or a warranty document, or change a sale's invoice number. The constructor installs a
 * shared TableModel on the table, fills the company combo and runs busCuota, which rebuilds every
 * row whenever a search is triggered. Each action reads the selected row by fixed column index: 0
 * holds the operation code, 2 the "cedula - name" text, 7 the invoice and 8 the warranty id. Every
 * database action opens the CadConexion connection and closes it in its own block. The ticket is
 * built as plain text and sent to the print service whose name matches the configured printer.
 */
package ElnoNix;

import CalvoFen.FIngresoFactura;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOPanControl;
import Controler.DAOVentaaceite_cab;
import Controler.DAOVentaaceite_det;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;

import Util.DialogoAviso;
import Util.ImprimirLegal;
import Util.ImprimirTicket;
import Util.TableModel;
import Util.reporteGarantia;
import Util.utLib;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.CadConexion;
import jdbc.DB;

import utilidades.CalculoRuc;

public class FormBusMovimientosVentas extends javax.swing.JDialog {

    /**
     * Order matters here: tablePopularVenta must install modelo and its nine columns before
     * busCuota adds nine-value rows, and carDeposito must fill the combo that imprimir later
     * splits for the company name. The fields modelo, ut, utG and conf are initialized before this
     * body runs, so they are ready for these calls.
     */
    public FormBusMovimientosVentas(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Column dragging stays off because every action addresses cells by fixed indexes such as
        // 0, 2, 7 and 8; a moved column would make them read the wrong cell.
        tabla.getTableHeader().setReorderingAllowed(false);
        tablePopularVenta();
        carDeposito();
        vaciaTabla();
        busCuota();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jButton3 = new javax.swing.JButton();
        cmbDeposito = new javax.swing.JComboBox<>();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        txtCliente = new javax.swing.JTextField();
        // The pattern dd/MM/yyyy matches the format busCuota uses when it writes these dates into
        // the SQL date filter.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jLabel5 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jCestado = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        jButton3.setText("Anular");
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        // Only the key listener has an effect; it forwards keys to botonGen so F3 and Escape work
        // while the combo has focus.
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

        // Closing only disposes this dialog; main adds its own listener so that a standalone run
        // exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Keys pressed on the dialog itself go through the same F3 and Escape dispatcher as the
        // other fields.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // This four-column placeholder model is replaced by modelo when the constructor calls
        // tablePopularVenta.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 860, 370));

        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 260, 20));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, -1, 20));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 20, 135, 40));

        // Each released key reruns the full query, so typing a five-letter name issues five
        // searches, each clearing and refilling the table.
        txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtClienteKeyReleased(evt);
            }
        });
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, 330, -1));

        // Both dates default to today, so the first search lists only the sales dated today.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 110, -1));
        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {

                // Enter in the start date moves focus to the end date and searches right away;
                // botonGen still runs afterwards, so F3 and Escape keep working in this field.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {

                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 110, -1));

            ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {

                @Override
                public void keyPressed(KeyEvent e) {

                    // Enter in the end date searches without moving focus.
                    if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                        busCuota();
                      
                    }
                    botonGen(e);
                }
            });

        jLabel5.setText("DESDE");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, 20));

        jLabel1.setText("F5 CAMBIAR NUMERO FACTURA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 440, 200, 20));

        jCestado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "PENDIENTE", "PAGADO", "TODOS" }));
        jCestado.setSelectedIndex(1);
        jPanel1.add(jCestado, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 40, 130, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 890, 480));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jButton1.setText("Salir");
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 500, 130, 60));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/sheet-of-paper.png"))); // NOI18N
        jButton2.setText("Reimp. Ticket");
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 500, 130, 60));

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton4.setText("Reimp. Factura");
        jButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton4.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 500, 130, 60));

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton5.setText("Reimp. Garantia");
        jButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton5.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 500, 130, 60));

        setSize(new java.awt.Dimension(921, 617));
        setLocationRelativeTo(null);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
       busCuota();
    }                                         

    /**
     * Rebuilds the table from the database. It removes the old rows from last to first, appends
     * filters to a base query, binds the client pattern when one is given and adds one nine-value
     * row per result, in the column order set by tablePopularVenta.
     */
    private void busCuota() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            CadConexion.conectar();
            Connection con = CadConexion.getConn();

            // The garantia column is NO when no non-deleted warranty row joins, or when gm_fecha
            // plus the largest of its motor, caja and accessories months falls before today;
            // otherwise it holds gm_id as text. For example, a warranty with 6, 12 and 3 months
            // stays valid for 12 months. vea_moneda 1 places the total under guaranies and 2 under
            // dolares, each with 0 in the other column; any other code gives 0 in both.
            String sql = "SELECT vea_codigo AS nrodeoperacion, vea_fecha as fecha, "
                    + " trim(vea_cedula) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, vea_chasis as chasis, "
                    + " vea_chasisdetalle as detalle, case when vea_moneda = 1 then vea_total else 0 end as guaranies, case when vea_moneda = 2 then vea_total else 0 end as dolares, vea_factura as factura,"
                    + " (case when (gm_id is null) then 'NO' when ((to_date(gm_fecha,'dd/MM/yyyy') + (greatest (gm_motormeses, gm_cajameses,gm_accesoriosmeses)||' month')::interval)<to_date('" + ut.fechaActual() + "','dd/MM/yyyy')) then 'NO' else gm_id::text end) garantia\n"
                    + " FROM ventaaceite_cab"
                    + "   inner join clientes on cli_cedula = vea_cedula\n"
                    + " left join garantia_mantenimiento on vea_ventacabcod=gm_ventacod and gm_borrado=0\n"
                    + " WHERE vea_borrado = 0";
          
            // filtro stays null when the field is empty, and then no parameters are bound. Typing
            // ana yields %ana%, which is bound to both placeholders, so the search matches ana
            // case-insensitively anywhere in the trimmed name or cedula.
            String filtro = null;
            if (txtCliente.getText().length() > 0) {
                // el texto del cliente se pasa como parametro de la consulta
                filtro = "%" + txtCliente.getText() + "%";
                sql = sql.concat(" and (trim(cli_nombre) ILIKE ? OR trim(vea_cedula) ILIKE ?)");
            }

            if (jCestado.getSelectedIndex() != 2) {

                if (jCestado.getSelectedIndex() == 0) {
                    sql = sql.concat(" and vea_confirmado=0 ");
                } else {
                    sql = sql.concat(" and vea_confirmado=1 ");
                }

            }
             // BETWEEN includes both days. vea_fecha is text, so it is converted with to_date
             // before the comparison. If a date chooser is empty, formatting its null date throws,
             // the catch below runs and the table stays empty.
             sql = sql.concat(" and (to_date(vea_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
         
            // Rows come back in ascending operation-number order. The previous fragment ends with
            // a parenthesis, so the missing space still gives valid SQL.
            sql = sql + "order by vea_codigo";


            System.out.println(sql);
            PreparedStatement ps = con.prepareStatement(sql);
            if (filtro != null) {
                ps.setString(1, filtro);
                ps.setString(2, filtro);
            }
            ResultSet rs = ps.executeQuery();

            double opeguarani = 0.00;
            double opedolar = 0.00;
            int cant = 0;
            while (rs.next()) {
                cant++;
                int nrodeoperacion = rs.getInt("nrodeoperacion");
                String fecha = rs.getString("fecha");
                String cliente = rs.getString("cliente");
                String chasis = rs.getString("chasis");
                String detalle = rs.getString("detalle");
                double guaranies = rs.getDouble("guaranies");
                double dolares = rs.getDouble("dolares");
                String factura = rs.getString("factura");
                String garantia = rs.getString("garantia");

                // The operation code is stored as a String, which is why the actions cast column 0
                // to String before parsing it. Amounts are stored already formatted by
                // cambDecimal.
                String[] datos = {nrodeoperacion + "", fecha, cliente,  chasis, detalle, ut.cambDecimal(guaranies), ut.cambDecimal(dolares), factura,garantia};
                modelo.addRow(datos);
                opeguarani = opeguarani + (guaranies);
                opedolar = opedolar + (dolares);
            }
        } catch (Exception e) {
            // On an error the stack trace is printed, and the rows added before the failure stay
            // in the table.
            e.printStackTrace();
        } finally {
            // The connection is closed on every path, including when the date formatting throws.
            CadConexion.close();
        }

    }
    /**
     * F5 replaces the invoice number of the selected sale, both in the database and in hidden
     * column 7.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {                                 
        if (tabla.getRowCount() > 0) {
            // F5 is the shortcut named by the label under the table.
            if (evt.getKeyCode() == KeyEvent.VK_F5) {
                // Nothing happens unless the user confirms the dialog.
                DialogoAviso avi = new DialogoAviso(this, true, "Desea cambiar nro de factura?");
                avi.show();
                if (avi.getReturnStatus() == DialogoAviso.RET_OK) {
                    try {
                        // With no row selected, getSelectedRow returns -1, the cell lookup throws,
                        // and the empty outer catch leaves everything unchanged.
                        String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                        FIngresoFactura f = new FIngresoFactura(this, true);
                        f.show();
                        // FIngresoFactura.factura is a static value read after the modal dialog
                        // closes; an update runs only when it differs from the blank mask pattern,
                        // that is, when something was entered.
                        if (!FIngresoFactura.factura.equals("   -   -       ")) {                            
                            try {
                                CadConexion.conectar();
                                // Autocommit is off, so the update is committed explicitly. On
                                // failure it is rolled back and rethrown, so the outer catch skips
                                // the table update and the cell keeps its old invoice.
                                CadConexion.autocommit(false);
                                Connection con = CadConexion.getConn();
                                // The update also sets vea_facturado to 1, marking the sale as
                                // invoiced along with the new number.
                                PreparedStatement ps = con.prepareStatement("UPDATE ventaaceite_cab SET vea_facturado=1, vea_factura=? WHERE vea_codigo=?");
                                ps.setString(1, FIngresoFactura.factura);
                                ps.setInt(2, Integer.parseInt(cod.trim()));
                                ps.executeUpdate();
                                CadConexion.commit();
                            } catch (Exception e) {
                                CadConexion.rollback();
                                throw e;
                            } finally {
                                CadConexion.close();
                            }
                            // Column 7 is updated in place so the table matches the database
                            // without a new search.
                            tabla.setValueAt(FIngresoFactura.factura, tabla.getSelectedRow(), 7);                           
                        }
                    } catch (Exception ex) {

                    }

                }

            }
        }
        // The generic dispatcher runs after the F5 handling, so F3 and Escape also work from the
        // table.
        botonGen(evt);
    }                                

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {                                   
       
    }                                  

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                     
       botonGen(evt);
    }                                    

    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        botonGen(evt);
    }                               

    private void txtClienteKeyReleased(java.awt.event.KeyEvent evt) {                                       
        busCuota();
    }                                      

    /**
     * Reprints the legal invoice for the selected sale. Only clients with cli_contribuyente
     * greater than 0 get one; other clients only get a warning message.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            PreparedStatement ps = null;

            // Column 2 holds "cedula - name surname" as built in busCuota, so splitting on " - "
            // and taking element 0 recovers the cedula.
            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().split(" - ");

            // Single quotes in the cedula are doubled so the value stays one SQL string literal.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + cod[0].trim().replace("'", "''") + "'");

            if (cli.getCli_contribuyente() > 0) {
                String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                // The sale header is read again through the open connection to get its date,
                // cedula, vehicle detail, total and currency.
                Ventaaceite_cabVO venta = DAOVentaaceite_cab.buscaVentaaceite_cab(con, Integer.parseInt(codigo));
                String fecha = venta.getVea_fecha();
                String cliente = venta.getVea_cedula();
                String detalle ="SERVICIO DE MANTENIMIENTO A " + venta.getVea_chasisdetalle();
                String precio = ut.cambDecimal(venta.getVea_total());
                // This is the same currency code that busCuota maps to the guaranies (1) and
                // dolares (2) columns.
                int moneda = venta.getVea_moneda();

                ImprimirLegal imp = new ImprimirLegal();
                // Only reads happen here, so the commit just ends the transaction before the print
                // call.
                CadConexion.commit();
                imp.ImprimirLegalMantenimiento(fecha,cliente,detalle,precio, moneda);

            } else {
                JOptionPane.showMessageDialog(null, "Verifique si el cliente es o no contribuyemte!");
            }

        } catch (Exception ex) {
            // Any failure, including no selected row, rolls back and shows nothing to the user.
            CadConexion.rollback();
        } finally {
            CadConexion.close();
        }
    }                                        

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {                                             
        
    }                                            

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {                                            
       
    }                                           

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {                                    
        botonGen(evt);
    }                                   

    /**
     * Reprints the receipt ticket for the selected sale after confirmation. The header and detail
     * lines are read in one transaction on one connection, which is committed before imprimir
     * opens and closes the connection for its own order-number lookup.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        
         if (tabla.getRowCount() > 0) {
                        DialogoAviso avi = new DialogoAviso(this, true, "Desea reimprimir ticket?");
                        avi.show();
                        if (avi.getReturnStatus() == DialogoAviso.RET_OK) {

                            try {
                                CadConexion.conectar();
                                CadConexion.autocommit(false);
                                Connection con = CadConexion.getConn();
                                PreparedStatement ps = null;

                                // Column 0 holds the operation code that busCuota stored as text.
                                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                                Ventaaceite_cabVO venta = DAOVentaaceite_cab.buscaVentaaceite_cab(con, Integer.parseInt(cod));
                                List<Ventaaceite_detVO> lista = DAOVentaaceite_det.listar(con, Integer.parseInt(cod));
                                CadConexion.commit();
                               imprimir(venta, lista);


                            } catch (Exception ex) {
                                CadConexion.rollback();
                            } finally {
                                CadConexion.close();
                            }

                        }

                    }

    }                                        

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       dispose();
    }                                        

    /**
     * Column 8 holds either a warranty id or NO. For NO, parseInt throws NumberFormatException,
     * the empty catch takes it, and nothing prints, so only rows with a current warranty produce a
     * document.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       try {
           Integer cod = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 8));
           CadConexion.conectar();
           new reporteGarantia().documentoGarantia(CadConexion.getConn(), cod);
           CadConexion.close();
       } catch (Exception ex) {

       }
    }                                        

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        // Focus starts in the client field so typing filters the list at once.
        txtCliente.requestFocus();
    }                                 

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A standalone run has no parent dialog; closing the window then exits the JVM.
                FormBusMovimientosVentas dialog = new FormBusMovimientosVentas(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify                     
    private javax.swing.JButton btnBuscar;
    /**
     * The field is static because the static carDeposito fills it; each new dialog's
     * initComponents replaces this shared combo.
     */
    private static javax.swing.JComboBox cmbDeposito;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JComboBox<String> jCestado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration                   

    private TableModel modelo = new TableModel();
    /**
     * Supplies cambDecimal for amounts, trim for the ticket text and fechaActual for the warranty
     * expiry check.
     */
    private utLib ut = new utLib();
    /**
     * Used only to hide the FACTURA and GARANTIA columns.
     */
    private Util.utGen utG = new Util.utGen();
    private int numero = 0;

    /**
     * Loaded once, by a field initializer, when the dialog is constructed; imprimir calls
     * DAOPanControl.busca again to get the printer name.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Removing from the last index down keeps the remaining indexes valid while rows are deleted.
     */
    private void vaciaTabla() {
        for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Installs the shared model and its nine headers, whose order must match the row arrays built
     * in busCuota.
     */
    private void tablePopularVenta() {
        tabla.setModel(modelo);
        String[] dat = {"NRO", "FECHA", "CLIENTE", "CHASIS", "DETALLE", "GUARANIES", "DOLARES", "FACTURA","GARANTIA"};
        modelo.setDataVector(null, dat);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(10);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
               tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
        // Columns 7 (FACTURA) and 8 (GARANTIA) are passed to ocultarColumna; the F5 and warranty
        // actions still address them by these indexes.
        utG.ocultarColumna(tabla, 7);
        utG.ocultarColumna(tabla, 8);

    }

    /**
     * Shared key dispatcher for the fields, the table and the dialog.
     */
    private void botonGen(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_F2) {
            }
            
            if (e.getKeyCode() == KeyEvent.VK_F3) {
                // doClick fires the button's action listener, so F3 reruns busCuota as a mouse
                // click would.
                btnBuscar.doClick();
            }
            
            
            // Escape closes the dialog from any component that forwards its keys here.
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                dispose();
            }
    }

    /**
     * Refills the shared combo from non-deleted empresa rows, ordered by emp_cod descending. Each
     * item joins nine fields with " - ", and imprimir relies on element 1 being the company name.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");

        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem((dep.getCodigo()) + " - " + (dep.getEmpresa()) + " - "
                    + (dep.getPropietario()) + " - " + (dep.getCedula()) + " - " + (dep.getRucpropietario()) + " - "+dep.getVendedornombre()+" - "+dep.getVendedorruc() +" - "+dep.getVendedornacionalidad() +" - "+dep.getVendedorestadocivil() );

        }
    }

    private void imprimir(Ventaaceite_cabVO ventaaceite_cab, List<Ventaaceite_detVO> listado) {
        try {
            // Reloads the control panel settings so the printer name is read as currently stored.
            PanControlVO pan = DAOPanControl.busca();

            DAOCotizacion.consultar();

            ParametroVO para = ImprimirTicket.buscaPar();

            // Element 1 of the selected combo item is the company name printed in the ticket
            // header.
            String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");

           
           
            CalculoRuc cr = new CalculoRuc();
            // The check digit comes from the sale's cedula with argument 11; it is printed only
            // for clients with cli_contribuyente greater than 0.
            int dv = cr.Pa_Calcular_Dv_11_A(ventaaceite_cab.getVea_cedula(), 11);

            String imp = "";
            // Builds the ticket as one string, with darEspacio supplying each line break.
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            
            // If the order-number lookup fails, the error is ignored and the ticket prints ORDEN:
            // 0.
            Integer nroOrden = 0;
            try{
                CadConexion.conectar();
                nroOrden = DAOVentaaceite_cab.obtenerNroOrden(CadConexion.getConn(),ventaaceite_cab.getVea_codigo());
            }catch(Exception ex ){                
                
            }finally{
                CadConexion.close();
            }
                 
            imp = imp.concat("ORDEN: "+ nroOrden +darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            imp = imp.concat(ut.trim(valor[1]).toUpperCase() + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + ventaaceite_cab.getVea_fecha() + darEspacio());
            // The client is looked up by trimmed cedula, with quotes doubled, to get the name and
            // the contribuyente flag.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel, cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(ventaaceite_cab.getVea_cedula()).replace("'", "''") + "'");
            imp = imp.concat("NOMBRE : " + cli.getNombre().trim() + " " + cli.getApellido() + darEspacio());
            // Only contribuyente clients get the cedula followed by the computed check digit;
            // others get the bare cedula.
            if (cli.getCli_contribuyente() > 0) {
                imp = imp.concat("RUC : " + ventaaceite_cab.getVea_cedula() + " - " + dv + darEspacio());
            } else {
                imp = imp.concat("RUC : " + ventaaceite_cab.getVea_cedula() + darEspacio());
            }

            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("CHASIS : " + ventaaceite_cab.getVea_chasis() + darEspacio());
            imp = imp.concat("DETALLE : " + ventaaceite_cab.getVea_chasisdetalle() + darEspacio());


            // The heading appears only when at least one reading differs from "0". For example,
            // motor "50000" with caja and diferencial "0" prints the heading, then MOTOR: 50000 -
            // on the next line. Values are compared as trimmed text, so "00" counts as a reading.
            if(!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0") || !ventaaceite_cab.getVea_kmactualcaja().trim().equals("0") || !ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")){
                imp = imp.concat("KILOMETRAJE ACTUAL:" + darEspacio());
            }
                
            if(!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0"))
                imp = imp.concat("MOTOR: "+ ventaaceite_cab.getVea_kmactualmotor() +" - ");
            if(!ventaaceite_cab.getVea_kmactualcaja().trim().equals("0"))                
                imp = imp.concat("CAJA: "+ ventaaceite_cab.getVea_kmactualcaja() +" ");
            if(!ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0"))                
                imp = imp.concat("DIFERENCIAL: "+ ventaaceite_cab.getVea_kmactualdiferencial() +" ");
            
            // This break is always added, so the ticket has an empty line even when no reading was
            // printed.
            imp = imp.concat(darEspacio());

            // Same rule as the current readings, applied to the next-maintenance values.
            if(!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0") || !ventaaceite_cab.getVea_kmproximocaja().trim().equals("0") || !ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")){
                imp = imp.concat("PROXIMO MANTENIMIENTO:" + darEspacio());
            }
                
            if(!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0"))
                imp = imp.concat("MOTOR: "+ ventaaceite_cab.getVea_kmproximomotor() +" - ");
            if(!ventaaceite_cab.getVea_kmproximocaja().trim().equals("0"))                
                imp = imp.concat("CAJA: "+ ventaaceite_cab.getVea_kmproximocaja()+" ");
            if(!ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0"))                
                imp = imp.concat("DIFERENCIAL: "+ ventaaceite_cab.getVea_kmproximodiferencial()+" ");
            
            imp = imp.concat(darEspacio());
            
            imp = imp.concat("----------------------------------------" + darEspacio());
            // Each item uses two lines: code and description first, then quantity, unit price and
            // total.
            imp = imp.concat("CODIGO           DESCRIPCION    " + darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());

            for (int i = 0; i < listado.size(); i++) {
                Ventaaceite_detVO getPro = listado.get(i);
                // Descriptions longer than 24 characters are cut to their first 24; a 30-character
                // description loses its last 6.
                if (getPro.getVed_detallepro().length() > 24) {

                    imp = imp.concat(ut.trim(getPro.getVed_codigopro()) + " - " + getPro.getVed_detallepro().substring(0, 24) + darEspacio());

                } else {

                    imp = imp.concat(ut.trim(getPro.getVed_codigopro()) + " - " + getPro.getVed_detallepro() + darEspacio());

                }
                // Quantity, price and amount go through cambDecimal, the same formatting the table
                // uses.
                imp = imp.concat(ut.cambDecimal(getPro.getVed_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVed_precio()) + "       " + ut.cambDecimal(getPro.getVed_monto()) + darEspacio());

            }

            imp = imp.concat("----------------------------------------" + darEspacio());
            // The total carries the sale's currency label next to the amount.
            imp = imp.concat("TOTAL: " + ut.cambDecimal(ventaaceite_cab.getVea_total())+ " " + ventaaceite_cab.getVea_monedadetalle()+ darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            // These eight breaks leave blank space above the signature line.
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            // The footer message comes from the parameter record loaded by
            // ImprimirTicket.buscaPar.
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());

            // Null flavor and attributes ask for every print service installed on the machine.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

            byte[] bytes;
            // getBytes uses the platform default charset, so accented text prints in that
            // encoding.
            bytes = imp.getBytes();

            // AUTOSENSE lets the print service detect the data type of the raw text bytes.
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;

            if (services.length > 0) {

                // The loop does not stop at a match, so when several services match, the last one
                // wins.
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());

                    // The service name is uppercased but the configured name is only trimmed, so
                    // the stored pc_implegalRecibo must already be uppercase to match.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }

                }

            }

            // With no matching printer the user is told, and the method returns without printing.
            if (job == null) {
                JOptionPane.showMessageDialog(null, "No se encontro la impresora configurada para tickets!");
                return;
            }
            try {

                // Print errors are written only to the console; the user gets no dialog.
                job.print(doc, null);
                System.out.println(doc);
            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }

        } catch (Exception e) {
            // Any other error, such as an empty combo selection or a missing parameter, is printed
            // to the console and the ticket is not sent.
            e.printStackTrace();
        }
    }

    /**
     * Every ticket line ends with this single newline character.
     */
    private String darEspacio() {
        return "\n";
    }
    
}
