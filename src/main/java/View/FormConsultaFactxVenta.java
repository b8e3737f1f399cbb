/*
 * A modal Swing dialog that lists invoiced sales between two dates, optionally narrowed to one
 * client and to cash or credit sales, and shows IVA subtotals for the result. The date fields,
 * client code and radio buttons feed busca, which builds one SQL query. busca fills listavent and
 * the shared static table model, then writes the 5%, 10% and combined IVA sums into the totals
 * labels. The detail and print buttons read back from the grid and listavent, and a separate
 * button deletes the newest registro_f row. Function keys are routed through botonGen from most
 * focusable components, so shortcuts work wherever focus is.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOPanControl;

import Model.ClienteVO;
import Model.PanControlVO;
import Model.VentacabVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.ReportVenta;
import Util.TableModel;
import Util.repvenLista;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Clase para consultar ventas facturadas por periodo
 *
 */
public class FormConsultaFactxVenta extends javax.swing.JDialog implements InterfaceClientes {

    /** Crea el formulario FormConsultaFactxVenta */
    public FormConsultaFactxVenta(Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because inicializar and tablaPopular touch the Swing
        // fields it creates. Field initializers such as ut, conf and the static tabla are already
        // set by then, since they run before the constructor body.
        initComponents();
        inicializar();
        // tablaPopular runs after inicializar and installs the shared tabla model and its six
        // headers on tablaGrid, replacing the placeholder model set in initComponents.
        tablaPopular();

    }

    /**
     * Este metodo es llamado desde el constructor para inicializar el form. ADVERTENCIA: NO
     * modificar este codigo El contenido de este metodo es siempre regenerado por el Editor de
     * Formularios.
     */
    // <editor-fold defaultstate="collapsed" desc=" Codigo Generado ">//GEN-BEGIN:initComponents
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        btnBuscar = new javax.swing.JButton();
        // MaskFormatter's constructor declares ParseException, which is why component creation
        // sits inside this try.
        try {
            // Both date fields use the mask "##/##/####", so their text always arrives as
            // dd/MM/yyyy. The query in busca parses that text with to_timestamp(?,'dd/MM/yyyy').
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel2 = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            jPanel1 = new javax.swing.JPanel();
            jScrollPane1 = new javax.swing.JScrollPane();
            tablaGrid = new javax.swing.JTable();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jPanel3 = new javax.swing.JPanel();
            lbTotaliva10 = new javax.swing.JLabel();
            lbMoneda2Total = new javax.swing.JLabel();
            lbMoneda1Total = new javax.swing.JLabel();
            lbTotaliva5 = new javax.swing.JLabel();
            lbTotaliva = new javax.swing.JLabel();
            lbMoneda3Total = new javax.swing.JLabel();
            btnDetalle = new javax.swing.JButton();
            btnImprimir = new javax.swing.JButton();
            btnAnularUltimaFacturacion = new javax.swing.JButton();
            jLabel29 = new javax.swing.JLabel();
            txtCodCliente = new javax.swing.JTextField();
            btnVercli = new javax.swing.JButton();
            txtCliNombre = new javax.swing.JTextField();
            jLabel28 = new javax.swing.JLabel();
            rbTodos = new javax.swing.JRadioButton();
            rbContado = new javax.swing.JRadioButton();
            rbCredito = new javax.swing.JRadioButton();
            // Closing the window disposes it, the same effect as salir, so F11, Escape and the
            // Salir button all end the dialog the same way.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setTitle("CONSULTA NRO. FACTURACION");
            addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // AbsoluteLayout places every component at the fixed pixel coordinates given in each
            // AbsoluteConstraints below.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            btnBuscar.setText("F2:  Buscar");
            btnBuscar.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnBuscarActionPerformed(evt);
                }
            });
            btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
                @Override
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnBuscarKeyPressed(evt);
                }
            });
            getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 30, 99, -1));
        } catch (Exception e1) {
        }

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(52, 29, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(203, 29, 119, -1));

        jLabel2.setText("DESDE");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, -1, 10));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, -1));

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // This four-by-four model is only a placeholder; tablaPopular swaps it for the shared
        // tabla model with the real column headers.
        tablaGrid.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }));
        tablaGrid.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaGridMouseClicked(evt);
            }
        });
        tablaGrid.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaGridKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tablaGrid);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 980, 212));

        btnCancelar.setText("F8: Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 360, 120, -1));

        btnSalir.setText("F11: Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 360, 140, -1));

        // lbMoneda1Total, lbMoneda2Total and lbMoneda3Total only hold captions; busca writes the
        // figures into lbTotaliva5, lbTotaliva10 and lbTotaliva beside them.
        jPanel3.setBorder(BorderFactory.createTitledBorder("TOTALES"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        lbTotaliva10.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaliva10.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotaliva10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // The comma decimal here matches the text that ut.cambDecimal writes into these labels
        // after each search.
        lbTotaliva10.setText("0,00");
        lbTotaliva10.setOpaque(true);
        jPanel3.add(lbTotaliva10, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, 230, 24));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Total.setText("TOTAL IVA 10%");
        jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Total.setText("TOTAL IVA 5%");
        jPanel3.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        lbTotaliva5.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaliva5.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotaliva5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaliva5.setText("0,00");
        lbTotaliva5.setOpaque(true);
        jPanel3.add(lbTotaliva5, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 20, 230, 24));

        lbTotaliva.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaliva.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotaliva.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaliva.setText("0,00");
        lbTotaliva.setOpaque(true);
        jPanel3.add(lbTotaliva, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 20, 230, 24));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Total.setText("TOTAL IVA");
        jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 20, -1, -1));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 950, 80));

        btnDetalle.setText("F4: Ver Detalle");
        btnDetalle.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDetalleActionPerformed(evt);
            }
        });
        btnDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnDetalleKeyPressed(evt);
            }
        });
        jPanel1.add(btnDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 360, -1, -1));

        btnImprimir.setText("F3 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 360, 100, -1));

        btnAnularUltimaFacturacion.setText("ANULAR ULTIMA FACTURACION");
        btnAnularUltimaFacturacion.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularUltimaFacturacionActionPerformed(evt);
            }
        });
        jPanel1.add(btnAnularUltimaFacturacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 360, 220, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 980, 410));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel29.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, -1, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // A client code of "0" means no client filter; both busca and the Enter handler treat "0"
        // or empty text that way.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 30, 80, 20));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli.setText("F3: VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 30, 70, 20));

        // Read-only because the name is only filled from a client lookup, either on Enter in
        // txtCodCliente or through buscaCliente.
        txtCliNombre.setEditable(false);
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 30, 250, 20));

        jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel28.setText("NOMBRE DEL CLIENTE");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 10, 120, -1));

        // The button group keeps exactly one payment-type option selected, and rbTodos starts
        // selected, so busca adds no ven_tipo condition by default.
        buttonGroup1.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        getContentPane().add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 70, -1, -1));

        buttonGroup1.add(rbContado);
        rbContado.setText("CONTADO");
        getContentPane().add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 70, -1, -1));

        buttonGroup1.add(rbCredito);
        rbCredito.setText("CREDITO");
        getContentPane().add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 70, -1, -1));

        // The size is set before setLocationRelativeTo(null), because centering on screen uses the
        // dialog's current size.
        setSize(new java.awt.Dimension(1018, 570));
        setLocationRelativeTo(null);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnBuscarActionPerformed
    {//GEN-HEADEREND:event_btnBuscarActionPerformed
        // The button and the F2 shortcut both end up here, because botonGen calls
        // btnBuscar.doClick().
        busca();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_btnBuscarKeyPressed
    {//GEN-HEADEREND:event_btnBuscarKeyPressed
        botonGen(evt);
        // Enter on the focused button acts like a click. botonGen runs first, so function keys
        // still work here.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtFechainicialKeyPressed
    {//GEN-HEADEREND:event_txtFechainicialKeyPressed
        // Enter moves focus along the entry order: start date, end date, client code, then the
        // search button once the client step succeeds.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtFechafinalKeyPressed
    {//GEN-HEADEREND:event_txtFechafinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void btnDetalleKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_btnDetalleKeyPressed
    {//GEN-HEADEREND:event_btnDetalleKeyPressed
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDetalle.doClick();
        }
    }//GEN-LAST:event_btnDetalleKeyPressed

    private void btnDetalleActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnDetalleActionPerformed
    {//GEN-HEADEREND:event_btnDetalleActionPerformed

        // Nothing happens when the grid is empty, so no message appears before the first search.
        if (tabla.getRowCount() > 0) {
            try {
                // With no row selected, getSelectedRow returns -1 and getValueAt throws; the catch
                // below turns that into the "select a sale" prompt.
                int i = tablaGrid.getSelectedRow();
                // Column 0 holds ven_nro as a String, which busca put there, so the cast and parse
                // give the sale number passed to the report.
                int codigo = Integer.parseInt((String) tablaGrid.getValueAt(i, 0));

                // Muestra el reporte de la venta seleccionada.
                ReportVenta repor = new ReportVenta();
                // conf is the PanControlVO loaded once when the dialog was built; ReportVenta
                // receives it with the sale number.
                repor.runReport(codigo, conf);

            } catch (Exception e) {
                // Any failure in parsing or running the report lands here with the same message,
                // not only a missing selection.
                JOptionPane.showMessageDialog(null, "Favor seleccione venta a visualizar ");
                tablaGrid.requestFocus();
            }
        }
    }//GEN-LAST:event_btnDetalleActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_btnSalirKeyPressed
    {//GEN-HEADEREND:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnSalirActionPerformed
    {//GEN-HEADEREND:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_btnCancelarKeyPressed
    {//GEN-HEADEREND:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnCancelarActionPerformed
    {//GEN-HEADEREND:event_btnCancelarActionPerformed
        // Cancel, and the F8 shortcut, only reset the form through inicializar; no database work
        // is done.
        inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void tablaGridMouseClicked(java.awt.event.MouseEvent evt)//GEN-FIRST:event_tablaGridMouseClicked
    {//GEN-HEADEREND:event_tablaGridMouseClicked
    }//GEN-LAST:event_tablaGridMouseClicked

    private void tablaGridKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_tablaGridKeyPressed
    {//GEN-HEADEREND:event_tablaGridKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tablaGridKeyPressed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_txtCodClienteFocusGained
    {//GEN-HEADEREND:event_txtCodClienteFocusGained
        // Selecting the whole text on focus lets the user type a code over the default "0" without
        // deleting it first.
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtCodClienteKeyPressed
    {//GEN-HEADEREND:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Empty text or a trimmed "0" clears the client filter: the code is normalised back to
            // "0", the name is blanked and focus moves to the search button.
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
                btnBuscar.requestFocus();
            } else {
                cliente = new ClienteVO();
                // The entered code is set as the cedula, the same value busca compares with
                // ven_cliente and the join compares with cli_cedula.
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // A codigo above zero on the returned ClienteVO is taken as found; otherwise the
                // name is cleared and focus stays in the code field so the user can retry.
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", "
                            + cliente.getNombre());
                    btnBuscar.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        // F3 opens the client search dialog.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtCodClienteKeyTyped
    {//GEN-HEADEREND:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnVercliActionPerformed
    {//GEN-HEADEREND:event_btnVercliActionPerformed
        // A new search dialog is built on every click, with this dialog as parent and modal, so
        // show() blocks until it closes.
        buscacli = new DlgBuscadorCiente(this, true,
                "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_btnVercliKeyPressed
    {//GEN-HEADEREND:event_btnVercliKeyPressed
    }//GEN-LAST:event_btnVercliKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowOpened
    {//GEN-HEADEREND:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnImprimirActionPerformed
    {//GEN-HEADEREND:event_btnImprimirActionPerformed
        // Printing needs a non-empty grid; listavent then holds the rows of the last successful
        // busca, and the raw date texts are passed for the report header.
        if (tabla.getRowCount() > 0) {
            repvenLista r = new repvenLista();
            r.runReport(listavent, txtFechainicial.getText(), txtFechafinal.getText(), totalguarani);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    /**
     * Metodo para anular ultima facturacion.
     */
    private void btnAnularUltimaFacturacionActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnAnularUltimaFacturacionActionPerformed
    {//GEN-HEADEREND:event_btnAnularUltimaFacturacionActionPerformed
        // DialogoAviso is modal, so show() returns only after the user answers and getReturnStatus
        // can be read.
        DialogoAviso d = new DialogoAviso(this, true,
                "Desea anular ultima factura .!");
        d.show();
        // Any answer other than RET_OK leaves registro_f untouched.
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {


            try {
                Connection con = Conexion.conectar();
                // Only the registro_f row with the highest rf_codigo is deleted. If the table is
                // empty, max returns NULL, the comparison matches nothing and zero rows are
                // removed, yet the success message below still shows.
                String sql = "delete from registro_f where rf_codigo = (select max(rf_codigo) from registro_f)";
                con.prepareStatement(sql).executeUpdate();
                JOptionPane.showMessageDialog(null, "Facturacion Anulada .!");
                // After the delete the form is reset, which clears the grid and puts today's date
                // back in both fields.
                inicializar();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al anular facturacion .! " + ex);
                ex.printStackTrace();
            }

        }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // The dialog is built on the event dispatch thread, as Swing components should be.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // A throwaway JFrame serves as parent so the modal dialog can run on its own.
                FormConsultaFactxVenta dialog = new FormConsultaFactxVenta(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Standalone runs end the JVM on window close; when the dialog is opened
                        // from elsewhere this listener is not attached.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });

    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAnularUltimaFacturacion;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDetalle;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbTotaliva;
    private javax.swing.JLabel lbTotaliva10;
    private javax.swing.JLabel lbTotaliva5;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tablaGrid;
    private javax.swing.JTextField txtCliNombre;
    /**
     * Holds the client's cedula; it is matched against ven_cliente in busca.
     */
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration//GEN-END:variables
    /*Variables globales*/
    private static TableModel tabla = new TableModel();
    private ClienteVO cliente;
    private utGen ut = new utGen();
    private DlgBuscadorCiente buscacli;
    /**
     * Rebuilt as a new list by every busca and read by btnImprimir; it stays null until the first
     * query runs.
     */
    private List<VentacabVO> listavent;
    /**
     * busca resets all five to 0.0 before each query; totalguarani is the value btnImprimir passes
     * to repvenLista.
     */
    private double totalguarani, totaldolar, totalreal, totalpeso, totaleuro;
    /**
     * Loaded through DAOPanControl once per dialog instance, while the fields are initialised, and
     * passed to ReportVenta by the detail action.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /** Populando tabla **/
    private void tablaPopular() {

        // Column order is locked because btnDetalleActionPerformed reads the sale number from
        // model column 0 by position.
        tablaGrid.getTableHeader().setReorderingAllowed(false);
        tablaGrid.setModel(tabla);

        String[] encabezado = new String[6];
        encabezado[0] = "CODIGO";
        encabezado[1] = "N. VENTA";
        encabezado[2] = "NRO. DE FACTURA";
        encabezado[3] = "FECHA";
        encabezado[4] = "CLIENTE";
        encabezado[5] = "TOTAL";
        // Passing null data with the six headers sets the shared model's columns; busca later adds
        // rows of exactly six strings in this order.
        tabla.setDataVector(null, encabezado);

        //ajusta el ancho de las columnas
        tablaGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(1).setPreferredWidth(150);
        tablaGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(3).setPreferredWidth(200);
    }

    /** fin tablaPopular() **/
    /**
     * Metodo Salir.
     *
     */
    private void salir() {
        // dispose closes this dialog and releases its window; it does not end the application.
        this.dispose();
    }

    /**
     * F4 (detail), F8 (cancel), F11 and Escape (both exit), and F2 (search) match the button
     * captions.
     */
    private void botonGen(KeyEvent e) {
        // Each key code is tested on its own, but the codes differ, so one key event triggers at
        // most one action. F3 is not handled here; only the client code field maps it.
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnDetalle.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            salir();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            salir();
        }
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnBuscar.doClick();
        }

    }

    /** Metodo para inicializar componentes de Interface **/
    private void inicializar() {

        // Both dates start as today's date from ut.fechaActual, so a search without edits covers a
        // single day.
        txtFechainicial.setValue(ut.fechaActual());
        txtFechafinal.setValue(ut.fechaActual());
        txtCodCliente.setText("0");
        txtCliNombre.setText(null);


        // i queda siempre en 0: se elimina la primera fila hasta vaciar la tabla
        for (int i = 0; i < tabla.getRowCount(); i = i--) {
            tabla.removeRow(i);
            i = i++;
        }

        // Focus goes back to the start date so a new search begins at the first field.
        txtFechainicial.requestFocus();

    }

    /**
     * Metodo para buscar por fecha
     */
    private void busca() {

        // Totals are cleared before the query so a failed or empty search does not carry over
        // amounts from the previous one.
        totalguarani = 0.0;
        totaldolar = 0.0;
        totalreal = 0.0;
        totalpeso = 0.0;
        totaleuro = 0.0;

        /* Borrando todas las filas de la tabla (i queda siempre en 0) */
        for (int i = 0; i < tabla.getRowCount(); i = i--) {
            tabla.removeRow(i);
            i = i++;
        }


        try {
            Connection con = Conexion.conectar();
            // Sales are kept only when not deleted and confirmed. ven_fecha is stored as text and
            // parsed with the same dd/MM/yyyy pattern as the inputs; between is inclusive, so
            // equal start and end dates return that day's sales.
            String SQL = "select ven_nro, ven_fecha, ven_total, cli_nombre, cli_apelli, ven_totalexe, ven_totaliva5, ven_totaliva10  "
                    + "from ventacab inner join clientes on ven_cliente = cli_cedula "
                    + "  where ven_borrado = 0 and ven_confirmado=1 and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy')";

            // A client filter is added only for non-blank code text that is not "0", the same rule
            // the Enter handler and buscaCliente use.
            boolean filtraCliente = ut.trim(txtCodCliente.getText()).length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0");
            if (filtraCliente) {
                // This clause adds the third placeholder, which is bound below only when
                // filtraCliente is true, so the parameter count always matches the SQL.
                SQL = SQL.concat(" and ven_cliente = ?");
            }

            if (rbContado.isSelected()) {
                // rbContado keeps ven_tipo 1, rbCredito keeps ven_tipo 2 or 3, and rbTodos adds no
                // condition because neither branch runs.
                SQL = SQL + " and ven_tipo = 1";
            }

            if (rbCredito.isSelected()) {
                SQL = SQL + " and (ven_tipo = 2 or ven_tipo = 3)";
            }

            // consultar solo las que tienen generada factura
            SQL = SQL + " and ven_factura = 1 order by ven_nro";

            try (PreparedStatement ps = con.prepareStatement(SQL)) {
                // Parameters 1 and 2 are the masked date texts, already in dd/MM/yyyy shape,
                // matching the to_timestamp patterns in the query.
                ps.setString(1, txtFechainicial.getText());
                ps.setString(2, txtFechafinal.getText());
                if (filtraCliente) {
                    ps.setString(3, txtCodCliente.getText());
                }
                try (ResultSet rs = ps.executeQuery()) {
                    // try-with-resources closes the ResultSet and PreparedStatement even when a
                    // row fails to map.
                    listavent = new ArrayList<>();
                    while (rs.next()) {
                        VentacabVO ven = new VentacabVO();
                        ven.setCodigo(rs.getInt("ven_nro"));
                        ven.setFecha(rs.getString("ven_fecha"));
                        ven.setTotal(rs.getDouble("ven_total"));
                        ven.setCliente(new ClienteVO());
                        ven.getCliente().setNombre(rs.getString("cli_nombre"));
                        ven.getCliente().setApellido(rs.getString("cli_apelli"));
                        ven.setTotalivaexe(rs.getDouble("ven_totalexe"));
                        ven.setTotaliva5(rs.getDouble("ven_totaliva5"));
                        ven.setTotaliva10(rs.getDouble("ven_totaliva10"));
                        listavent.add(ven);
                    }
                }
            }


            double totaliva5 = 0;
            double totaliva10 = 0;

            for (VentacabVO ven : listavent) {
                // The first three columns all show ven_nro. A null fecha, apellido or nombre makes
                // trim throw, which jumps to the catch and leaves only the rows added so far.
                String[] dat = {String.valueOf(ven.getCodigo()), String.valueOf(ven.getCodigo()), ven.getCodigo() + "", ven.getFecha().trim(),
                    ven.getCliente().getApellido().trim() + ", " + ven.getCliente().getNombre().trim(), ut.cambDecimal(ven.getTotal())};
                tabla.addRow(dat);

                // Only the 5% and 10% IVA amounts are summed; the exempt total read into each
                // VentacabVO does not appear in any label.
                totaliva5 += ven.getTotaliva5();
                totaliva10 += ven.getTotaliva10();

            }

            lbTotaliva5.setText(ut.cambDecimal(totaliva5));
            lbTotaliva10.setText(ut.cambDecimal(totaliva10));
            // The combined label is the sum of the two subtotals, for example 100 at 5% and 250 at
            // 10% give 350, each formatted by ut.cambDecimal.
            lbTotaliva.setText(ut.cambDecimal(totaliva5 + totaliva10));

        } catch (Exception e) {
            // Any SQL or mapping error is reported with its message; because rows were removed
            // first, the grid is then empty or partly filled.
            JOptionPane.showMessageDialog(null, "Error al buscar ventas !!! " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void buscaCliente(String codigo) {

        // The code is trimmed before it goes into the field, and a blank or "0" result leaves the
        // name as it was and does no lookup.
        txtCodCliente.setText(ut.trim(codigo));
        if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            // Same found or not-found handling as the Enter path in txtCodClienteKeyPressed: fill
            // the name and move to search, or clear it and warn.
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", "
                        + cliente.getNombre());
                btnBuscar.requestFocus();
            } else {
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            }
        }
    }
}
