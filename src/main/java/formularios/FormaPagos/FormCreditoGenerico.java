/*
 * Builds an installment schedule in a read-only grid and saves it as a credit payment condition.
 * setObject stores the operation's type, number, total and currency, fills in the down payment and
 * calls generar. GENERAR rebuilds the grid from the current fields, and guardar rebuilds it once
 * more before saving, so the rows written match the fields on screen. The movimiento_tipo row and
 * every cuota row share one connection with autocommit off, so on an exception the rollback undoes
 * them and the dialog stays open.
 */
package formularios.FormaPagos;

import Controler.DAOCuota;
import Controler.DAOMovimientoTipo;
import Model.CuotaVO;
import Model.MovimientoTipoVO;
import Model.UsuarioVO;
import Util.utGen;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Credit payment plan of any operation (a vehicle purchase, tipo 1, in FormListadoCompras):
 * setObject receives {tipo, fecha, codigo, monto, entrega, moneda}; the balance (monto - entrega)
 * is split into the number of monthly installments chosen, from the first due date. GUARDAR
 * records the operation's payment condition (movimiento_tipo, condition 2 = crédito) and its
 * installments (cuota) in one transaction; the last installment takes the rounding difference.
 */
public class FormCreditoGenerico extends javax.swing.JDialog {

    private int usuario = 0;
    /**
     * tipo, codigo, moneda and monto stay 0 until setObject is called; with monto 0, generar finds
     * no positive balance and the grid stays empty.
     */
    private int tipo = 0;
    private int codigo = 0;
    private int moneda = 0;
    private double monto = 0;
    private final utGen ut = new utGen();

    public FormCreditoGenerico(java.awt.Window parent, boolean modal) {
        // Maps the boolean onto a modality type: true blocks every other window of the
        // application, false blocks none.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle("FORMA DE PAGO - CRÉDITO");
        // The first due date defaults to one month from today; setObject does not change it.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        txtVencimiento.setDate(c.getTime());
    }

    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /** datos = {tipo (Integer), fecha (String), codigo (Integer), monto (Double), entrega (Double), moneda (Integer)}. */
    public void setObject(Object[] datos) {
        // Values are read as Number, so Integer, Double or Long all work; a String element throws
        // ClassCastException and a null one throws NullPointerException out of setObject.
        tipo = ((Number) datos[0]).intValue();
        codigo = ((Number) datos[2]).intValue();
        monto = ((Number) datos[3]).doubleValue();
        moneda = ((Number) datos[5]).intValue();
        // fecha (datos[1]) is only shown here; moneda 2 prints US$, any other value prints Gs.
        lblOperacion.setText("OPERACIÓN Nº " + codigo + " DEL " + datos[1] + " - TOTAL: " + ut.cambDecimal(monto) + (moneda == 2 ? " US$" : " Gs."));
        txtEntrega.setText(ut.cambDecimal(((Number) datos[4]).doubleValue()));
        // Builds the first schedule at once, with the default of 1 installment.
        generar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        lblOperacion = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtEntrega = new javax.swing.JTextField();
        txtCuotas = new javax.swing.JTextField();
        txtVencimiento = new com.toedter.calendar.JDateChooser();
        btnGenerar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.add(lblOperacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 520, -1));
        jLabel1.setText("ENTREGA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));
        txtEntrega.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEntrega.setText("0");
        jPanel1.add(txtEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 45, 120, -1));
        jLabel2.setText("CUOTAS:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
        txtCuotas.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCuotas.setText("1");
        jPanel1.add(txtCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 75, 120, -1));
        jLabel3.setText("1er VENCIMIENTO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));
        txtVencimiento.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 105, 120, 25));
        btnGenerar.setText("GENERAR");
        btnGenerar.addActionListener(evt -> generar());
        jPanel1.add(btnGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 105, 120, 25));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 145, 520, 200));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 360, 120, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 360, 120, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(580, 450));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Splits monto - entrega into the installments, one month apart. */
    private void generar() {
        // Always starts from an empty grid, so each early return below leaves no rows, and guardar
        // treats that empty grid as its failure signal.
        modelo.setRowCount(0);
        int cuotas = (int) ut.cambNumero(txtCuotas.getText());
        double saldo = monto - ut.cambNumero(txtEntrega.getText());
        // Stops when the count is 0 or negative, when the down payment reaches or exceeds the
        // total (saldo 0 or less), or when no first date is chosen.
        if (cuotas <= 0 || saldo <= 0 || txtVencimiento.getDate() == null) {
            return;
        }
        // Each installment is the balance divided evenly and rounded to two decimals; for saldo
        // 1000 and 3 cuotas this gives 333.33.
        double cuota = Math.round(saldo / cuotas * 100.0) / 100.0;
        Calendar c = Calendar.getInstance();
        c.setTime(txtVencimiento.getDate());
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        // Dates advance one calendar month at a time from the chosen first due date; Calendar
        // clamps short months, so a 31/01 start gives 28/02 (29 in a leap year), and the later
        // dates keep that day, 28/03 and so on.
        for (int i = 1; i <= cuotas; i++) {
            // The last installment absorbs the rounding: 1000 - 333.33 * 2 = 333.34, so the three
            // installments add up to 1000.
            double valor = i < cuotas ? cuota : Math.round((saldo - cuota * (cuotas - 1)) * 100.0) / 100.0;
            modelo.addRow(new Object[]{i, f.format(c.getTime()), ut.cambDecimal(valor)});
            c.add(Calendar.MONTH, 1);
        }
    }

    private void guardar() {
        // Rebuilds from the current fields in case they were edited after the last GENERAR.
        generar();
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "VERIFIQUE CUOTAS, ENTREGA Y VENCIMIENTO");
            return;
        }
        try (Connection con = Conexion.conectar()) {
            // Autocommit off makes the header and all installments one unit; the inner catch rolls
            // back and rethrows, so the outer catch reports the error and the dialog is not
            // closed.
            con.setAutoCommit(false);
            try {
                MovimientoTipoVO movimiento = new MovimientoTipoVO();
                movimiento.setCodigoMovimiento(codigo);
                movimiento.setTipoMovimieto(tipo);
                movimiento.setCodicion(2);
                DAOMovimientoTipo.insert(con, movimiento);
                // After the insert, the object takes the operation number as its codigo and is
                // then attached to every installment as its movimiento tipo.
                movimiento.setCodigo(codigo);
                int cuotas = modelo.getRowCount();
                for (int i = 0; i < cuotas; i++) {
                    CuotaVO cuota = new CuotaVO();
                    cuota.setNumeroCuota(i + 1);
                    // For the third of four installments of operation 57, the text is "CUOTA 3/4
                    // OPERACION 57".
                    cuota.setDescripcion("CUOTA " + (i + 1) + "/" + cuotas + " OPERACION " + codigo);
                    // Amount and due date come from the grid's text columns 2 and 1, the amount
                    // parsed with cambNumero; the grid is the only source of installment values
                    // here.
                    cuota.setMonto(ut.cambNumero(modelo.getValueAt(i, 2).toString()));
                    cuota.setVencimieto(modelo.getValueAt(i, 1).toString());
                    cuota.setMovimientoTipo(movimiento);
                    DAOCuota.insert(con, cuota);
                }
                con.commit();
            } catch (Exception e) {
                con.rollback();
                throw e;
            }
            JOptionPane.showMessageDialog(this, "FORMA DE PAGO REGISTRADA");
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR: " + e.getMessage());
        }
    }

    /**
     * Read-only cells, so installment values can only come from generar.
     */
    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"CUOTA", "VENCIMIENTO", "MONTO"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGenerar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblOperacion;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCuotas;
    private javax.swing.JTextField txtEntrega;
    private com.toedter.calendar.JDateChooser txtVencimiento;
    // End of variables declaration//GEN-END:variables
}
