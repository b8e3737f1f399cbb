/*
 * Runs the SELECT text the caller passes and turns its tm_ columns into TipoModalidadVO objects,
 * either only the first row through busMod or every row through lisMod. Both open a connection
 * with Conexion.conectar and read each column in its own try block, so a column missing from the
 * select list leaves that field unset. Both close the connection and the result set before
 * returning. Any other failure shows a Swing dialog, prints the stack trace and returns null.
 */
package Controler;

import Model.TipoModalidadVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Clase DAO para tipo modalidad
 */
public class DAOTipoModalidad {

    public static TipoModalidadVO busMod(String sql) {
        try {

            Connection conn = Conexion.conectar();
            TipoModalidadVO tm = new TipoModalidadVO();

            ResultSet rs = conn.prepareStatement(sql).executeQuery();//igualar una consulta SQL contra una base de datos
            // A query with no rows still returns the blank object created above, never null.
            if (rs.next()) {
                try {
                    tm.setCodigo(rs.getInt("tm_codigo"));
                } catch (Exception e) {
                }
                try {
                    tm.setDescripcion(rs.getString("tm_descripcion"));
                } catch (Exception e) {
                }
                try {
                    tm.setTm_fecha(rs.getString("tm_fecha"));
                } catch (Exception e) {
                }
                try {
                    tm.setBorrado(rs.getInt("tm_borrado"));
                } catch (Exception e) {
                }

            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }

            // Only the first row is copied, and any further rows the SQL returns are dropped.
            return tm;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipo de modalidad .!");
            e.printStackTrace();
            return null;
        }

    }

    public static List<TipoModalidadVO> lisMod(String sql) {
        try {

            Connection conn = Conexion.conectar();
            List<TipoModalidadVO> l = new ArrayList<TipoModalidadVO>();
            ResultSet rs = conn.prepareStatement(sql).executeQuery();//igualar una consulta SQL contra una base de datos
            // Rows are added in the order the caller's SQL returns them, and with no rows the list
            // comes back empty, not null.
            while (rs.next()) {
                // Sentencia para rellenar el arrayList
                TipoModalidadVO tm = new TipoModalidadVO();
                try {
                    tm.setCodigo(rs.getInt("tm_codigo"));
                } catch (Exception e) {
                }
                try {
                    tm.setDescripcion(rs.getString("tm_descripcion"));
                } catch (Exception e) {
                }
                try {
                    tm.setTm_fecha(rs.getString("tm_fecha"));
                } catch (Exception e) {
                }
                try {
                    tm.setBorrado(rs.getInt("tm_borrado"));
                } catch (Exception e) {
                }
                l.add(tm);
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }

            return l;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar tipo de modalidad .!");
            e.printStackTrace();
            return null;
        }

    }
}
