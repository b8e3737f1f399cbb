/*
 * Runs the SELECT text the caller passes and copies the tg_ columns of the first row into a
 * TipoGastoVO.
 */
package Controler;

import Model.TipoGastoVO;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOTipoGasto {

    public static TipoGastoVO busTipoGasto(String sql) {
        try {

            TipoGastoVO tg = new TipoGastoVO();
            Connection conn = Conexion.conectar();
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            // Only the first row is read, and with no rows the blank TipoGastoVO is returned
            // rather than null. Each column has its own try block, so a column missing from the
            // caller's select list leaves that field unset.
            if (rs.next()) {
                try {
                    tg.setCodigo(rs.getInt("tg_codigo"));
                } catch (Exception e) {
                }
                try {
                    tg.setDescripcion(rs.getString("tg_descripcion"));
                } catch (Exception e) {
                }
                try {
                    tg.setTg_fecha(rs.getString("tg_fecha"));
                } catch (Exception e) {
                }
                try {
                    tg.setBorrado(rs.getInt("tg_borrado"));
                } catch (Exception e) {
                }
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return tg;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipogasto");
            e.printStackTrace();
            // Null comes back only when connecting, preparing or running the query throws.
            return null;
        }
    }

}
