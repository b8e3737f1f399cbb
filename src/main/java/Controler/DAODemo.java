/*
 * Maintains the demo table, whose row with de_nro 1 is the one buscar reads. Each method opens the
 * shared static DB connection with DB.conecta, works through DB.stmt or DB.resultset, and closes
 * it in a finally block, so calls must not overlap. Failures are shown in a JOptionPane dialog and
 * turned into false, 0 or null instead of being thrown.
 */
package Controler;

import Model.DemoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAODemo {

    /**
     * The row key comes from demo.getCodigo(). A null DB.stmt after preparing is taken as no
     * connection, and the method returns false before any parameter is bound.
     */
    public static boolean alta(DemoVO demo) {
        try {
            DB.conecta();
            String alta = " insert into demo(de_nro, de_dias, de_diaspasado, de_serial, de_habilitado, de_maquina, "
                    + "de_disco, de_fecinstalacion)"
                    + "values(?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            DB.stmt.setInt(1, demo.getCodigo());
            DB.stmt.setInt(2, demo.getDe_dias());
            DB.stmt.setInt(3, demo.getDe_diaspasado());
            DB.stmt.setString(4, demo.getDe_serial());
            DB.stmt.setInt(5, demo.getDe_habilitado());
            DB.stmt.setString(6, demo.getDe_maquina());
            DB.stmt.setString(7, demo.getDe_disco());
            DB.stmt.setString(8, demo.getDe_fecinstalacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Grabar detalles del demo!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the largest de_nro, or 0 when the table is empty, because getInt reads the SQL NULL
     * of max over no rows as 0. Also returns 0 after an error dialog.
     */
    public static int ultCod() {
        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(de_nro) as codigo from demo";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar ajuste " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Updates every column except the key, selecting the row by demo.getCodigo() written into the
     * SQL. Returns true whenever executeUpdate does not throw, even if no row matched that code.
     */
    public static boolean actualiza(DemoVO demo) {
        try {
            DB.conecta();
            String actualiza = "update demo set de_dias=?, de_diaspasado=?, de_serial=?, de_habilitado=?, "
                    + "de_maquina=?, de_disco=?, de_fecinstalacion=?  where de_nro=" + demo.getCodigo();
            DB.executeSqlPs(actualiza);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, demo.getDe_dias());
            DB.stmt.setInt(2, demo.getDe_diaspasado());
            DB.stmt.setString(3, demo.getDe_serial());
            DB.stmt.setInt(4, demo.getDe_habilitado());
            DB.stmt.setString(5, demo.getDe_maquina());
            DB.stmt.setString(6, demo.getDe_disco());
            DB.stmt.setString(7, demo.getDe_fecinstalacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar datos demo");
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reads only the row with de_nro 1. When that row is absent, the returned VO keeps its default
     * field values; null is returned only on error.
     */
    public static DemoVO buscar() {
        try {
            DB.conecta();
            DemoVO demo = new DemoVO();
            String buscar = "select * from demo where de_nro=1";
            DB.executeSQLQuery(buscar);
            // Each pass assigns every field, so if several rows matched, the last one read would
            // be the one returned.
            while (DB.resultset.next()) {
                demo.setCodigo(DB.resultset.getInt("de_nro"));
                demo.setDe_dias(DB.resultset.getInt("de_dias"));
                demo.setDe_diaspasado(DB.resultset.getInt("de_diaspasado"));
                demo.setDe_disco(DB.resultset.getString("de_disco"));
                demo.setDe_habilitado(DB.resultset.getInt("de_habilitado"));
                demo.setDe_maquina(DB.resultset.getString("de_maquina"));
                demo.setDe_serial(DB.resultset.getString("de_serial"));
                demo.setDe_fecinstalacion(DB.resultset.getString("de_fecinstalacion"));
            }
            return demo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar demo!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }

    }

}
