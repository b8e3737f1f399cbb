/*
 * Reads and writes the settings row of table pancontrol through plain JDBC, and each method closes
 * its connection and result set or statement with try-with-resources. busca copies the setting
 * columns of the lowest-numbered row into a PanControlVO, ultCod reports the highest row number,
 * and alta inserts a row with only eight columns filled. Failures never reach the caller: each
 * method shows a Swing message dialog and then returns its fallback, which is the VO, 0 or false.
 */
package Controler;

import Model.PanControlVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Data access for table pancontrol, the one row of settings of this installation. Each call
 * works on a connection of its own, since the settings are first read while other screens may
 * be in the middle of a query on the shared jdbc.DB connection.
 */
public class DAOPanControl {

    /** The first row; a VO with code 0 when there is none. */
    public static PanControlVO busca() {
        // The VO is built before the query, so the same object is returned whether a row was
        // found, none existed or the query failed.
        PanControlVO pan = new PanControlVO();
        // The order by pc_nro with limit 1 takes the lowest number when the table holds more than
        // one row.
        try (Connection con = Conexion.conectar();
             ResultSet rs = con.prepareStatement("select * from pancontrol order by pc_nro limit 1").executeQuery()) {
            if (rs.next()) {
                // Each column name must exist in the table. A missing one throws SQLException,
                // which is caught below, and leaves every later field at its initial value.
                pan.setCodigo(rs.getInt("pc_nro"));
                pan.setPc_sendevolucion(rs.getInt("pc_sendevolucion"));
                pan.setPc_seneliminar(rs.getInt("pc_seneliminar"));
                pan.setPc_devsena(rs.getString("pc_devsena"));
                pan.setPc_elisena(rs.getString("pc_elisena"));
                pan.setPc_impresora(rs.getString("pc_impresora"));
                pan.setPc_imppro(rs.getInt("pc_imppro"));
                pan.setPc_tipcieimp(rs.getInt("pc_tipcieimp"));
                pan.setPc_fecventa(rs.getInt("pc_fecventa"));
                pan.setPc_tipnegocio(rs.getInt("pc_tipnegocio"));
                pan.setPc_cstock(rs.getInt("pc_cstock"));
                pan.setPc_implegal(rs.getString("pc_implegal"));
                pan.setPc_implegalRecibo(rs.getString("pc_implegalrecibo"));
                pan.setPc_logo(rs.getString("pc_logo"));
                pan.setPc_empresa(rs.getInt("pc_empresa"));
                pan.setPc_feccobro(rs.getInt("pc_feccobro"));
                pan.setPc_moneda(rs.getInt("pc_moneda"));
                pan.setPc_deposito(rs.getInt("pc_deposito"));
                pan.setPc_cjxusuario(rs.getInt("pc_cjxusuario"));
                pan.setPc_cjxfecha(rs.getInt("pc_cjxfecha"));
                pan.setPc_preventa(rs.getInt("pc_preventa"));
                pan.setPc_tiprecadelanto(rs.getInt("pc_tiprecadelanto"));
                pan.setPc_venta2(rs.getInt("pc_venta2"));
                pan.setPc_tipnota(rs.getInt("pc_tipnota"));
                pan.setPc_area(rs.getString("pc_area"));
                pan.setPc_boton1cobro(rs.getInt("pc_boton1cobro"));
                pan.setPc_boton2cobro(rs.getInt("pc_boton2cobro"));
                pan.setPc_controlalimite(rs.getInt("pc_controlalimite"));
                pan.setPc_local(rs.getInt("pc_local"));
                pan.setPc_mintolerancia(rs.getInt("pc_mintolerancia"));
                pan.setPc_porcentajeprecios(rs.getInt("pc_porcentajeprecios"));
                pan.setPc_stockceroventa(rs.getInt("pc_stockceroventa"));
                pan.setPc_tipoprevisualizacion(rs.getInt("pc_tipoprevisualizacion"));
                pan.setPc_ventadirecta(rs.getInt("pc_ventadirecta"));
            }
        } catch (Exception e) {
            // A null parent makes the dialog stand alone. Execution then falls through and returns
            // the VO as far as it was filled.
            JOptionPane.showMessageDialog(null, "Error al buscar panel de control " + e);
        }
        return pan;
    }

    /**
     * Returns the highest pc_nro. Coalesce turns the NULL max of an empty table into 0, and an
     * error also yields 0 after the dialog.
     */
    public static int ultCod() {
        int ultimo = 0;
        try (Connection con = Conexion.conectar();
             ResultSet rs = con.prepareStatement("select coalesce(max(pc_nro),0) as codigo from pancontrol").executeQuery()) {
            if (rs.next()) {
                ultimo = rs.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
        }
        return ultimo;
    }

    /**
     * Only pc_nro and seven settings are written, so every other column of the new row gets its
     * column default or null. A duplicate pc_nro or any other SQL error shows the message and
     * returns false.
     */
    public static boolean alta(PanControlVO pan) {
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("insert into pancontrol(pc_nro, pc_sendevolucion, pc_seneliminar, pc_devsena, pc_elisena, pc_impresora, pc_imppro, pc_logo) values(?,?,?,?,?,?,?,?)")) {
            ps.setInt(1, pan.getCodigo());
            ps.setInt(2, pan.getPc_sendevolucion());
            ps.setInt(3, pan.getPc_seneliminar());
            ps.setString(4, pan.getPc_devsena());
            ps.setString(5, pan.getPc_elisena());
            ps.setString(6, pan.getPc_impresora());
            ps.setInt(7, pan.getPc_imppro());
            ps.setString(8, pan.getPc_logo());
            // The update count is not checked; any insert that does not throw counts as success.
            ps.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar panel de control " + e);
            return false;
        }
    }
}
