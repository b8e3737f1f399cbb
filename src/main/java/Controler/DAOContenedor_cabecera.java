/*
 * Writes contenedor_cabecera rows through a Connection the caller passes in, binding a
 * Contenedor_cabeceraVO's getters into prepared statements. insert adds a row and hands back its
 * generated key, while modify rewrites an existing row chosen by that key. Both close only their
 * own statement and result set, leaving the connection open and owned by the caller.
 */
package Controler;

import Model.Contenedor_cabeceraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOContenedor_cabecera {

    /**
     * Binds 25 placeholders in column-list order (7, 6, 7 and 5 per line), using setString, setInt
     * or setDouble to match each getter's type. Adding a column means adding both a placeholder
     * and a bind at the same position.
     */
    public static int insert(Connection conn, Contenedor_cabeceraVO contenedor_cabecera) throws Exception {
        String insert = "INSERT INTO contenedor_cabecera ("
                + "co_bl,co_proveedor,co_contenedor,co_cantidad,co_embarque,co_costo,co_opciones,"
                + "co_borrado,co_maquina,co_usuario,co_fechaguardada,co_fechadesembarque,co_garantia,"
                + "co_naviera,co_almacen,co_surrender,co_comodato,co_gatein,co_desconsolidada,co_gastoslocales,"
                + "co_pdf,co_multa,co_total,co_idproveedor,co_cotizacion "
                + ")"
                + "values("
                + " ?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,"
                + "?,?,?,?,?"
                + ")";

        // Stays 0 whenever no key is read, so callers can treat 0 as nothing inserted.
        int retornar = 0;
        try (PreparedStatement ps = conn.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
            ps.setString(1, contenedor_cabecera.getCo_bl());
            ps.setString(2, contenedor_cabecera.getCo_proveedor());
            ps.setString(3, contenedor_cabecera.getCo_contenedor());
            ps.setInt(4, contenedor_cabecera.getCo_cantidad());
            ps.setString(5, contenedor_cabecera.getCo_embarque());
            ps.setDouble(6, contenedor_cabecera.getCo_costo());
            ps.setString(7, contenedor_cabecera.getCo_opciones());
            ps.setInt(8, contenedor_cabecera.getCo_borrado());
            ps.setString(9, contenedor_cabecera.getCo_maquina());
            ps.setInt(10, contenedor_cabecera.getCo_usuario());
            ps.setString(11, contenedor_cabecera.getCo_fechaguardada());
            ps.setString(12, contenedor_cabecera.getCo_fechadesembarque());
            ps.setDouble(13, contenedor_cabecera.getCo_garantia());
            ps.setString(14, contenedor_cabecera.getCo_naviera());
            ps.setDouble(15, contenedor_cabecera.getCo_almacen());
            ps.setDouble(16, contenedor_cabecera.getCo_surrender());
            ps.setDouble(17, contenedor_cabecera.getCo_comodato());
            ps.setDouble(18, contenedor_cabecera.getCo_gatein());
            ps.setDouble(19, contenedor_cabecera.getCo_desconsolidada());
            ps.setDouble(20, contenedor_cabecera.getCo_gastoslocales());
            ps.setString(21, contenedor_cabecera.getCo_pdf());
            ps.setDouble(22, contenedor_cabecera.getCo_multa());
            ps.setDouble(23, contenedor_cabecera.getCo_total());
            ps.setInt(24, contenedor_cabecera.getCo_idproveedor());
            ps.setDouble(25, contenedor_cabecera.getCo_cotizacion());

            int row = ps.executeUpdate();
            // Keys are read only when exactly one row was inserted. For example, an insert that
            // yields key 57 returns 57, while a row count of 0 leaves the result at 0.
            if (row == 1) {
                try (ResultSet result = ps.getGeneratedKeys()) {
                    if (result.next()) {
                        retornar = result.getInt(1);
                    }
                }
            }
        }
        return retornar;
    }
    /**
     * Updates 22 columns, with the co_id filter as the 23rd placeholder. co_borrado, co_maquina
     * and co_usuario are not in the SET list, so their stored values stay as inserted. Returns
     * true when at least one row matched id.
     */
    public static boolean modify(Connection conn, Contenedor_cabeceraVO contenedor_cabecera, int id) throws Exception{
    String modify = "UPDATE contenedor_cabecera SET "
               + "co_bl=?,co_proveedor=?,co_contenedor=?,co_cantidad=?,co_embarque=?,co_costo=?,co_opciones=?,co_fechaguardada=?,co_fechadesembarque=?,co_garantia=?,"
               + "co_naviera=?,co_almacen=?,co_surrender=?,co_comodato=?,co_gatein=?,co_desconsolidada=?,co_gastoslocales=?,co_pdf=?,co_multa=?,co_total=?,co_idproveedor=?,co_cotizacion=? "
               + "WHERE co_id = ? ";
    

    try (PreparedStatement ps = conn.prepareStatement(modify)) {
        ps.setString(1, contenedor_cabecera.getCo_bl());
        ps.setString(2, contenedor_cabecera.getCo_proveedor());
        ps.setString(3, contenedor_cabecera.getCo_contenedor());
        ps.setInt(4, contenedor_cabecera.getCo_cantidad());
        ps.setString(5, contenedor_cabecera.getCo_embarque());
        ps.setDouble(6, contenedor_cabecera.getCo_costo());
        ps.setString(7, contenedor_cabecera.getCo_opciones());
        ps.setString(8, contenedor_cabecera.getCo_fechaguardada());
        ps.setString(9, contenedor_cabecera.getCo_fechadesembarque());
        ps.setDouble(10, contenedor_cabecera.getCo_garantia());
        ps.setString(11, contenedor_cabecera.getCo_naviera());
        ps.setDouble(12, contenedor_cabecera.getCo_almacen());
        ps.setDouble(13, contenedor_cabecera.getCo_surrender());
        ps.setDouble(14, contenedor_cabecera.getCo_comodato());
        ps.setDouble(15, contenedor_cabecera.getCo_gatein());
        ps.setDouble(16, contenedor_cabecera.getCo_desconsolidada());
        ps.setDouble(17, contenedor_cabecera.getCo_gastoslocales());
        ps.setString(18, contenedor_cabecera.getCo_pdf());
        ps.setDouble(19, contenedor_cabecera.getCo_multa());
        ps.setDouble(20, contenedor_cabecera.getCo_total());
        ps.setInt(21, contenedor_cabecera.getCo_idproveedor());
        ps.setDouble(22, contenedor_cabecera.getCo_cotizacion());
        // id fills the last placeholder, in the WHERE clause, so it must come after the 22 column
        // binds.
        ps.setInt(23, id); 
        
        int rowsAffected = ps.executeUpdate();
        
        return rowsAffected > 0;

    } catch (Exception e) {
        // Any failure is rethrown as a new Exception whose message adds a Spanish prefix to the
        // original message and keeps the original as its cause. insert, by contrast, lets
        // exceptions pass through unchanged.
        throw new Exception("Error al modificar el contenedor: " + e.getMessage(), e);
    }
}
}
