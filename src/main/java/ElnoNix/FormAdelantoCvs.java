/*
 * Records an advance to a body-shop worker on top of the generic money-movement dialog. The
 * constructor adds a worker combo to the base panel and fills it from funcionariocvs. The class
 * overrides the dialog's validar and grabar hooks: validar requires a chosen worker, and grabar
 * builds an AdelantoschapistaVO from the date, currency, amount and description it receives plus
 * the worker's id, and inserts it through DAOAdelantoschapista on a connection opened just for
 * that call.
 */
package ElnoNix;

import Controler.DAOAdelantoschapista;
import Model.AdelantoschapistaVO;
import Util.DialogoMovimientoDinero;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Entry of an advance paid to a body-shop worker (adelantoscvs): worker, date, currency (1
 * guaraníes, 2 dólares, as ListadoPagarCambioV sums them), amount and description.
 */
public class FormAdelantoCvs extends DialogoMovimientoDinero {

    private int usuario = 0;

    public FormAdelantoCvs(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("ADELANTO A FUNCIONARIO");
        jLabel5 = new javax.swing.JLabel("FUNCIONARIO:");
        cmbFuncionario = new javax.swing.JComboBox<>();
        // Added to the base dialog's jPanel1 at absolute positions, the label 20 pixels above the
        // combo.
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 20, -1, -1));
        jPanel1.add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 40, 160, 25));
        // Must run after the combo exists, since it clears and fills it.
        cargarFuncionarios();
    }

    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
        this.usuario = usuario;
    }

    /** Fills the worker combo with the workers not deleted, as "id - nombre". */
    private void cargarFuncionarios() {
        cmbFuncionario.removeAllItems();
        // try-with-resources closes result set, statement and connection even when reading fails.
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select id, nombre from funcionariocvs where coalesce(borrado, 0) = 0 order by id");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                // The id goes before " - " so grabar can split it back out; a null nombre throws
                // on trim and stops the load at the error dialog.
                cmbFuncionario.addItem(rs.getInt(1) + " - " + rs.getString(2).trim());
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cargar funcionarios: " + e.getMessage());
        }
    }

    @Override
    protected boolean validar() {
        // An empty combo, as after a failed load, has no selection and stops here.
        if (cmbFuncionario.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, "SELECCIONE EL FUNCIONARIO");
            return false;
        }
        return true;
    }

    @Override
    protected boolean grabar(String fecha, int moneda, double monto, String descripcion) throws Exception {
        AdelantoschapistaVO adelanto = new AdelantoschapistaVO();
        adelanto.setFecha(fecha);
        // Takes the text before " - ", so "7 - NAME" gives 7.
        adelanto.setFuncionario_id(Integer.parseInt(cmbFuncionario.getSelectedItem().toString().split(" - ")[0].trim()));
        adelanto.setGasto_id(0);
        adelanto.setMoneda(moneda);
        adelanto.setMonto(monto);
        adelanto.setDescripcion(descripcion);
        adelanto.setBorrado(0);
        // An exception from the insert propagates to the caller of grabar, as the throws clause
        // allows; the connection is closed either way.
        try (Connection con = Conexion.conectar()) {
            DAOAdelantoschapista.insertLocalElnoNix(con, adelanto);
        }
        return true;
    }

    private final javax.swing.JLabel jLabel5;
    private final javax.swing.JComboBox<String> cmbFuncionario;
}
