/*
 * Maintains tipo_adelanto rows as TipoAdelantoVO objects. The insert, update, delete and single
 * lookup go through DB, calling DB.conecta first and DB.desconecta in finally. listaTipoAdelanto
 * instead opens its own Connection through Conexion.conectar. ta_descripcion is trimmed and
 * upper-cased both when written and when read. Every failure shows a dialog before returning false
 * or null.
 */
package Controler;

import Model.TipoAdelantoVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOTipo_adelanto {

    public static boolean abmtipoadelanto(TipoAdelantoVO tipoadelanto) {
        try {
            DB.conecta();
            String insert = "insert into tipo_adelanto(ta_descripcion,ta_borrado)values(?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            // Normalizes the description before storing it, so ' vale ' is saved as 'VALE'. A null
            // description throws here, ends in the catch, and the method returns false.
            DB.stmt.setString(1, tipoadelanto.getTa_descripcion().trim().toUpperCase());
            DB.stmt.setInt(2, tipoadelanto.getBorrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar tipo adelanto " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean modificatipoadelanto(TipoAdelantoVO tipoadelanto) {
        try {
            DB.conecta();
            // Writes both the description and ta_borrado. Setting borrado to a nonzero value
            // through this method therefore hides the row from listaTipoAdelanto, which keeps only
            // ta_borrado=0.
            String update = "update tipo_adelanto set ta_descripcion=?, ta_borrado=? where ta_id=" + tipoadelanto.getCodigo();
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, tipoadelanto.getTa_descripcion().trim().toUpperCase());
            DB.stmt.setInt(2, tipoadelanto.getBorrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar tipo adelanto");
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean borrartipoadelanto(int codigo) {
        try {
            DB.conecta();
            // Unlike the soft removal through ta_borrado, this removes the row outright, so buscar
            // can no longer find it.
            String query = "delete from tipo_adelanto where ta_id=" + codigo;
            DB.executeSqlPs(query);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar tipo adelanto!!! " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static TipoAdelantoVO buscar(int codigo) {
        try {
            DB.conecta();
            // The lookup is not filtered by ta_borrado, so hidden rows are still returned. With no
            // match the VO comes back with no setter called, and with several rows the last one
            // wins.
            TipoAdelantoVO tipo = new TipoAdelantoVO();
            String buscar = "select * from tipo_adelanto where ta_id=" + codigo;
            DB.executeSQLQuery(buscar);
            while (DB.resultset.next()) {
                tipo.setCodigo(DB.resultset.getInt("ta_id"));
                tipo.setTa_descripcion(DB.resultset.getString("ta_descripcion").trim().toUpperCase());
                tipo.setBorrado(DB.resultset.getInt("ta_borrado"));
            }
            return tipo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Tipo adelanto " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static List<TipoAdelantoVO> listaTipoAdelanto() {
        try {
            Connection con = Conexion.conectar();
            String consulta = "select * from tipo_adelanto where ta_borrado=0 order by ta_id";
            // Reads through its own Connection and ResultSet rather than DB.resultset, keeping
            // only ta_borrado=0 rows in ta_id order.
            ResultSet rs = con.prepareStatement(consulta).executeQuery();

            ArrayList<TipoAdelantoVO> lista = new ArrayList<>();
            while (rs.next()) {
                TipoAdelantoVO tipoadelanto = new TipoAdelantoVO();
                tipoadelanto.setCodigo(rs.getInt("ta_id"));
                // A null ta_descripcion throws on trim, and the whole list then comes back as
                // null.
                tipoadelanto.setTa_descripcion(rs.getString("ta_descripcion").trim().toUpperCase());
                tipoadelanto.setBorrado(rs.getInt("ta_borrado"));
                lista.add(tipoadelanto);
            }
            rs.close();
            con.close();
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar ciudades!! " + e);
            return null;
        }
    }
}
