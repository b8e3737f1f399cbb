/*
 * Manages the ventaaceite_tipo table through the static jdbc.DB helper, converting rows to
 * VentaAceiteTipoVO. Each method runs DB.conecta, one statement, a read of the shared DB.stmt or
 * DB.resultset, then DB.desconecta. vt_id is assigned by the database on insert, deletion only
 * sets vt_borrado, and the list method returns only rows whose vt_borrado is 0. Errors are printed
 * or shown in a dialog and turned into false or null.
 */
package Controler;

import Model.VentaAceiteTipoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentaAceiteTipo {

    public static boolean insert(VentaAceiteTipoVO ventaaceite_tipo) {

        try {
            DB.conecta();

            // vt_id is left out of the column list, so the database generates it and the caller
            // need not pick one.
            String insert = "INSERT INTO ventaaceite_tipo (vt_nombre,vt_borrado )values( ?,?)";

            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, ventaaceite_tipo.getVt_nombre());
            DB.stmt.setInt(2, ventaaceite_tipo.getVt_borrado());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    public static boolean modify(VentaAceiteTipoVO ventaaceite_tipo) {

        try {
            DB.conecta();

            // The row is chosen by getVt_id(); an id that matches nothing updates no row but still
            // returns true.
            String modify = "UPDATE ventaaceite_tipo SET vt_nombre=?,vt_borrado=? WHERE vt_id = " + ventaaceite_tipo.getVt_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, ventaaceite_tipo.getVt_nombre());
            DB.stmt.setInt(2, ventaaceite_tipo.getVt_borrado());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    public static boolean delete(VentaAceiteTipoVO ventaaceite_tipo) {

        try {
            DB.conecta();

            // Soft delete: the row stays and only vt_borrado takes the value carried by the
            // object, so the caller must set that flag before calling.
            String modify = "UPDATE ventaaceite_tipo SET vt_borrado=? WHERE vt_id = " + ventaaceite_tipo.getVt_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, ventaaceite_tipo.getVt_borrado());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    public static VentaAceiteTipoVO buscatipoventa(int codigo) {
        try {
            DB.conecta();

            String busca = "select * from ventaaceite_tipo where vt_id=" + codigo;

            DB.executeSQLQuery(busca);

            // An unknown vt_id returns this unfilled object; null comes only from an exception.
            VentaAceiteTipoVO Tipo = new VentaAceiteTipoVO();

            if (DB.resultset.next()) {
                Tipo.setVt_id(DB.resultset.getInt("vt_id"));
                Tipo.setVt_nombre(DB.resultset.getString("vt_nombre"));
                Tipo.setVt_borrado(DB.resultset.getInt("vt_borrado"));
            }

            return Tipo;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar !!! " + e);
        } finally {
            DB.desconecta();
        }
        return null;
    }

    public static List<VentaAceiteTipoVO> listarUbicacion_repuesto() {
        try {
            List<VentaAceiteTipoVO> lista;
            lista = new ArrayList<VentaAceiteTipoVO>();
            DB.conecta();
            int codigo = 0;
            // Only rows with vt_borrado equal to 0 are returned; an empty table gives an empty
            // list, a failed query gives null.
            String busca = "select * from ventaaceite_tipo where vt_borrado=" + codigo;

            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {
                VentaAceiteTipoVO tipo = new VentaAceiteTipoVO();

                tipo.setVt_id(DB.resultset.getInt("vt_id"));
                tipo.setVt_nombre(DB.resultset.getString("vt_nombre"));
                tipo.setVt_borrado(DB.resultset.getInt("vt_borrado"));

                lista.add(tipo);

            }

            return lista;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar !!! " + e);
        } finally {
            DB.desconecta();
        }
        return null;
    }

}
