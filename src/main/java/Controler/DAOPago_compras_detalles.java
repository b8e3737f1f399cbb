package Controler;

import Model.Pago_compras_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Objeto de Acceso a Datos para la tabla pago_compras_detalle.
 */
public class DAOPago_compras_detalles {

    /**
     * Inserta un nuevo detalle de compra en la tabla pago_compras_detalle
     *
     * @param pago_detalles Objeto VO con los datos a insertar
     * @param con Conexion activa a la base de datos
     * @throws SQLException Si ocurre un error durante la insercion
     */
    static public void insert(Pago_compras_detalleVO pago_detalles, Connection con) throws SQLException {
               String insert = "INSERT INTO pago_compras_detalle "
                + "(id_pago_compras,pcd_chasis,pcd_id_detalle_compra,pcd_flete,pcd_garantia,"
                + "pcd_desconsolidada,pcd_evelyn,pcd_gastos_locales )values( ?,?,?,?,?,?,?,?)";
        
        // The caller owns the connection and closes it; only the statement is closed here, so a
        // caller-run transaction stays open.
        try ( PreparedStatement ps = con.prepareStatement(insert)) {
            ps.setInt(1, pago_detalles.getId_pago_compras());
            ps.setString(2, pago_detalles.getPcd_chasis());
            ps.setInt(3, pago_detalles.getIdcompradetalle());
            ps.setDouble(4, pago_detalles.getPcd_flete());
            ps.setDouble(5, pago_detalles.getPcd_garantia());
            ps.setDouble(6, pago_detalles.getPcd_desconsolidada());
            ps.setDouble(7, pago_detalles.getPcd_evelyn());
            ps.setDouble(8, pago_detalles.getPcd_gastos_locales());           
            
            ps.executeUpdate();
            
        } catch (SQLException e) {
            // The dialog is shown before rethrowing, so callers see both the dialog and the
            // exception and should not show a second message.
            JOptionPane.showMessageDialog(null, "ERROR AL GUARDAR DETALLE");
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Busca el ID del detalle de compra por numero de chasis
     *
     * @param chasis Numero de chasis a buscar
     * @return ID del registro en listado_compras no asignado
     * @throws SQLException Si ocurre un error de base de datos
     * @throws ValidacionException Si el chasis no existe en el sistema
     */
    static public int buscar_id(String chasis) throws SQLException, ValidacionException {
        int id = 0;
        // Only rows with asignado = 0 count, so a chasis already assigned is reported as not
        // registered.
        String busca = "SELECT  id FROM  listado_compras  WHERE asignado = 0 ";
        // ILIKE is a case-insensitive substring match, so a short or partial chasis can match
        // several rows.
        busca = busca + " AND chasis ILIKE ? ";
        // Ordering by id makes the lowest matching id win when several rows match.
        busca = busca + " ORDER BY id ";
        
        System.out.println(busca+""+chasis);

        // Unlike insert and modify, this opens and closes its own connection, so the read runs
        // outside any caller transaction.
        try ( Connection conn = Conexion.conectar();  PreparedStatement ps = conn.prepareStatement(busca)) {
            // Usar parametro para evitar concatenacion
            ps.setString(1, "%" + chasis + "%"); // Buscar chasis como comodin 

            ResultSet rs = ps.executeQuery();
            // Only the first row is read; an empty chasis becomes "%%" and matches every
            // unassigned row.
            if (rs.next()) {
                id = rs.getInt("id");
            } else {
                JOptionPane.showMessageDialog(null, "ERROR EL CHASIS " + chasis + " NO SE HA REGISTRADO AUN");
                throw new ValidacionException("Detalle de compra no encontrado para el chasis: " + chasis);
            }

        } catch (SQLException e) {
            e.printStackTrace();
            throw e; // Relanza la excepcion para que sea manejada por quien llame al metodo
        }
        return id;
    }
    
    /**
     * Throws ValidacionException when any pago_compras_detalle row already holds a chasis
     * containing the given text; returns normally otherwise.
     */
    static public void pagoexiste(String chasis) throws SQLException, ValidacionException {
       
        String busca = "SELECT pcd_chasis   FROM pago_compras_detalle WHERE pcd_chasis ILIKE ? ";
        
        try ( Connection conn = Conexion.conectar();  PreparedStatement ps = conn.prepareStatement(busca)) {
            // Usar parametro para evitar concatenacion
            ps.setString(1, "%" + chasis + "%"); // Buscar chasis como comodin 

            // Like buscar_id, "%" + chasis + "%" also matches a longer chasis that contains this
            // one.
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                JOptionPane.showMessageDialog(null, "PAGO YA REGISTRADO CON EL CHASIS " + chasis);
                throw new ValidacionException("PAOG YA REGISTRADO "+chasis);   
            } 

        } catch (SQLException e) {
            // The SQLException is printed but not rethrown, so a database failure lets the caller
            // carry on as if no payment existed.
            e.printStackTrace();
        }
    }

    /**
     * Actualiza un detalle de compra existente en la base de datos
     *
     * @param con Conexion activa a la base de datos
     * @param pago_compras_detalle Objeto VO con los nuevos datos
     * @param id ID del registro a actualizar
     * @param chasis Chasis del registro a actualizar
     * @throws Exception Si ocurre un error durante la actualizacion
     */
    static public void modify(Connection con, Pago_compras_detalleVO pago_compras_detalle, int id, String chasis) throws Exception {
        // id is concatenated into the SQL while the chasis is bound; the WHERE chasis is a
        // substring pattern, so one call can update several rows of the same payment.
        String modify = "UPDATE pago_compras_detalle SET "
                + "pcd_chasis=?,pcd_flete=?,pcd_garantia=?,"
                + "pcd_desconsolidada=?,pcd_evelyn=?,pcd_gastos_locales=?"
                + " WHERE id_pago_compras = " + id + " AND pcd_chasis ilike ?";
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement(modify);
            ps.setString(1, pago_compras_detalle.getPcd_chasis());
            ps.setDouble(2, pago_compras_detalle.getPcd_flete());
            ps.setDouble(3, pago_compras_detalle.getPcd_garantia());
            ps.setDouble(4, pago_compras_detalle.getPcd_desconsolidada());
            ps.setDouble(5, pago_compras_detalle.getPcd_evelyn());
            ps.setDouble(6, pago_compras_detalle.getPcd_gastos_locales());
            ps.setString(7, "%" + chasis + "%");
            ps.executeUpdate();
            
        } catch (SQLException e) {
            // Any SQLException is wrapped in a plain Exception, so callers cannot catch
            // SQLException specifically.
            throw new Exception("Error al actualizar la tabla pago_compras_detalle: " + e.getMessage(), e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    // An exception thrown from finally replaces any exception already thrown in
                    // the try.
                    throw new Exception("Error al cerrar el PreparedStatement: " + e.getMessage(), e);
                }
            }
        }
    }
    /**
     * Excepcion personalizada para errores de validacion
     */
    public static class ValidacionException extends Exception {

        public ValidacionException(String message) {
            super(message);
        }
    }
}
