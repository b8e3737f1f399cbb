/*
 * Builds one bank payment in steps that share state through static fields. btnBuscar opens the
 * credit list modally, which leaves the chosen credit in the statics; btnAgregar copies them with
 * the typed amount into a table row and clears them. btnGrabar validates the form, then writes the
 * header and one detail row per table row inside a single transaction. Until saving, the table
 * rows are the only record of the chosen credits, and calTotal derives the header's amount to
 * collect from them. inicializar resets the form after a successful save or Cancelar.
 */
package formularios.PagoBanco;

import Controler.DAOPago_DetalleBanco;
import Controler.DAOPago_Seguro;

import Model.Pago_Cab_BancoVO;
import Model.Pago_DetalleBancoVO;

import Util.TableModel;
import Util.utGen;

import View.FormVistaCobroCobranzaBanco;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Payment received through a bank deposit: the client (cedula), the bank and the deposit slip
 * number with its amount, and the credits it pays. "Buscar" opens the credit list
 * (FormVistaCobroCobranzaBanco), which leaves the chosen credit in the static fields txtcredito,
 * txtdetalle, nro_venta and moneda_cuenta; "Agregar" adds it with the amount to collect
 * (txtMonto_cobrar); "Grabar" writes the header (cabecera_pago_banco) and one detalle_pago_banco
 * row per credit, refusing a slip number already used with that bank.
 */
public class FormPagoBanco extends javax.swing.JDialog {

    /**
     * Static and created once for the class, not per dialog, so the credit list can fill them
     * directly; initComponents adds these same instances to each new dialog's panel, and Swing
     * keeps a component in only one container.
     */
    public static javax.swing.JTextField txtcredito = new javax.swing.JTextField();
    public static javax.swing.JTextField txtdetalle = new javax.swing.JTextField();
    public static javax.swing.JTextField txtMonto_cobrar = new javax.swing.JTextField();
    /**
     * Sale number of the chosen credit, kept as text; it must parse as an int when saving, so it
     * resets to "0" rather than to empty.
     */
    public static String nro_venta = "0";
    /**
     * Account currency of the chosen credit, copied as is into the detail row.
     */
    public static String moneda_cuenta = "";

    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();

    public FormPagoBanco(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setTitle("Pago por Banco");
        // The model is a field, so it already exists and initComponents has attached it to tabla;
        // only its columns are set here. Column 4 must hold the numeric amount that calTotal and
        // btnGrabar read.
        modelo.setColumnIdentifiers(new String[]{"CREDITO", "DETALLE", "NRO. VENTA", "MONEDA", "MONTO"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        carBancos();
        // The credit statics outlive a closed dialog, so a credit left from an earlier one is
        // cleared before this one is used.
        limpiarCredito();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        cmbBanco = new javax.swing.JComboBox<>();
        txtBoleta = new javax.swing.JTextField();
        txtMontoDeposito = new javax.swing.JTextField();
        txtObservacion = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        btnAgregar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Cedula cliente:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        jPanel1.add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 17, 150, -1));

        jLabel2.setText("Banco:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 20, -1, -1));
        jPanel1.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 17, 260, -1));

        jLabel3.setText("Nro. boleta:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));
        jPanel1.add(txtBoleta, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 47, 150, -1));

        jLabel4.setText("Monto deposito:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 50, -1, -1));
        txtMontoDeposito.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtMontoDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 47, 210, -1));

        jLabel5.setText("Observacion:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
        jPanel1.add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 77, 490, -1));

        jLabel6.setText("Credito:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, -1, -1));
        // Read only: the credit and its description come only from the credit list.
        txtcredito.setEditable(false);
        jPanel1.add(txtcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 117, 80, -1));
        txtdetalle.setEditable(false);
        jPanel1.add(txtdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 117, 200, -1));

        btnBuscar.setText("Buscar");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 116, 80, -1));

        jLabel7.setText("Monto:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, -1, -1));
        txtMonto_cobrar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtMonto_cobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 147, 150, -1));

        btnAgregar.setText("Agregar");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 146, 100, -1));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 600, 200));

        lbTotal.setText("TOTAL: 0");
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 390, 250, -1));

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 390, 100, -1));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inicializar();
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 390, 100, -1));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 390, 100, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(660, 470));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // The list is modal, so setVisible returns only after it closes, with the chosen credit
        // already in the static fields.
        FormVistaCobroCobranzaBanco f = new FormVistaCobroCobranzaBanco(null, true);
        f.setVisible(true);
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
        // Parsed with ut.cambNumero; the row is refused unless the result is above zero.
        double monto = ut.cambNumero(txtMonto_cobrar.getText());
        if (txtcredito.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Seleccione un credito .!");
            return;
        }
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese monto a cobrar .!");
            txtMonto_cobrar.requestFocus();
            return;
        }
        // The amount goes in as a Double, not as formatted text, so calTotal and the save can cast
        // column 4 to Number.
        modelo.addRow(new Object[]{txtcredito.getText().trim(), txtdetalle.getText().trim(), nro_venta, moneda_cuenta, monto});
        // Clearing the chosen credit forces a new selection from the list before the next row is
        // added.
        limpiarCredito();
        calTotal();
    }//GEN-LAST:event_btnAgregarActionPerformed

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        // Bank items read "number - description" (see carBancos), and the code is the text before
        // " - ", so "3 - CENTRAL" gives 3. With no item selected the bank is 0, which the next
        // check rejects.
        int banco = cmbBanco.getSelectedIndex() < 0 ? 0 : Integer.parseInt(cmbBanco.getSelectedItem().toString().split(" - ")[0].trim());
        // A blank cedula or slip number, or bank 0, stops the save before any database work.
        if (txtCedula.getText().trim().equals("") || txtBoleta.getText().trim().equals("") || banco == 0) {
            JOptionPane.showMessageDialog(this, "Complete cedula, banco y numero de boleta .!");
            return;
        }
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Agregue al menos un credito .!");
            return;
        }
        // Checked before any write: a count above 0 for this slip number and bank stops the save,
        // so a slip is recorded only once per bank.
        if (DAOPago_Seguro.contadorboleta(txtBoleta.getText().trim(), banco) > 0) {
            JOptionPane.showMessageDialog(this, "Numero de boleta ya registrado para ese banco .!");
            return;
        }
        // 0 means that no client has that cedula or that the lookup failed; either way nothing is
        // saved.
        int idcliente = buscaCliente(txtCedula.getText().trim());
        if (idcliente == 0) {
            JOptionPane.showMessageDialog(this, "Cliente no encontrado para esa cedula .!");
            return;
        }
        Pago_Cab_BancoVO cab = new Pago_Cab_BancoVO();
        cab.setPs_idcliente(idcliente);
        cab.setPs_cedula(txtCedula.getText().trim());
        cab.setPs_idbanco(banco);
        cab.setPs_numero_boleta(txtBoleta.getText().trim());
        cab.setPs_observacion(txtObservacion.getText().trim());
        cab.setPs_monto_deposito(ut.cambNumero(txtMontoDeposito.getText()));
        // calTotal returns the sum of the rows and refreshes the total label in the same call.
        cab.setPs_monto_cobrar(calTotal());
        cab.setPs_moneda(1);
        cab.setPs_link_archivo("");
        // 0 when no user is logged in through Conexion.
        cab.setPs_usuario(Conexion.getUsua() == null ? 0 : Conexion.getUsua().getCodigo());
        cab.setPs_fecha(ut.fechaActual());
        cab.setPs_hora(ut.getHora());
        cab.setPs_maquina(ut.nombrePC());
        Connection con = null;
        try {
            con = Conexion.conectar();
            // With auto-commit off, the header and every detail form one unit: a failure on any
            // row rolls back the header too.
            con.setAutoCommit(false);
            // The id returned for the new header links each detail row through setNro_pago, so the
            // header must be written first.
            int id = DAOPago_Seguro.alta(con, cab);
            for (int i = 0; i < modelo.getRowCount(); i++) {
                Pago_DetalleBancoVO det = new Pago_DetalleBancoVO();
                det.setNro_pago(id);
                // Credit and sale number are held as text in the table and parsed back here; a
                // value that is not an int throws and rolls the whole payment back.
                det.setNro_credito(Integer.parseInt(modelo.getValueAt(i, 0).toString().trim()));
                det.setDescripcion(modelo.getValueAt(i, 1).toString());
                det.setNro_venta(Integer.parseInt(modelo.getValueAt(i, 2).toString().trim()));
                det.setMoneda_cuenta(modelo.getValueAt(i, 3).toString());
                det.setMonto(((Number) modelo.getValueAt(i, 4)).doubleValue());
                det.setMoneda(1);
                // Uses the same connection, so the insert is part of the open transaction.
                DAOPago_DetalleBanco.insert(con, det);
            }
            con.commit();
            JOptionPane.showMessageDialog(this, "Pago registrado nro. " + id);
            inicializar();
        } catch (Exception e) {
            try {
                if (con != null) {
                    // Undoes the header and any detail rows already inserted.
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "Error al grabar pago " + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (con != null) {
                    // Closed in every case, after either commit or rollback.
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }//GEN-LAST:event_btnGrabarActionPerformed

    /**
     * Sums column 4 of every row and shows the result; an empty table gives 0. Example: rows of
     * 150000 and 50000 give 200000.
     */
    private double calTotal() {
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            total += ((Number) modelo.getValueAt(i, 4)).doubleValue();
        }
        lbTotal.setText("TOTAL: " + ut.cambDecimal(total));
        return total;
    }

    private void limpiarCredito() {
        txtcredito.setText("");
        txtdetalle.setText("");
        txtMonto_cobrar.setText("");
        nro_venta = "0";
        moneda_cuenta = "";
    }

    /**
     * Clears the client fields, every table row and the chosen credit; the bank selection is kept.
     */
    private void inicializar() {
        txtCedula.setText("");
        txtBoleta.setText("");
        txtMontoDeposito.setText("");
        txtObservacion.setText("");
        modelo.setRowCount(0);
        limpiarCredito();
        calTotal();
    }

    private void carBancos() {
        // Emptied first so a reload does not repeat banks; on a query error the message is shown
        // and only the items read before it remain.
        cmbBanco.removeAllItems();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select ban_nro, ban_descripcion from banco where ban_borrado = 0 order by ban_nro");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                // This "number - description" text is what btnGrabar splits to get the bank code.
                cmbBanco.addItem(rs.getInt("ban_nro") + " - " + ut.trim(rs.getString("ban_descripcion")));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar bancos " + e.getMessage());
        }
    }

    private int buscaCliente(String cedula) {
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select cli_cod from clientes where trim(cli_cedula) = ?")) {
            ps.setString(1, cedula);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    return rs.getInt("cli_cod");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no row matches or the query throws; callers treat 0 as no client.
        return 0;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbBanco;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBoleta;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtMontoDeposito;
    private javax.swing.JTextField txtObservacion;
    // End of variables declaration//GEN-END:variables
}
