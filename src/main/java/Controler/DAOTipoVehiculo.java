/*
 * Keeps tip_cod and tip_descripcion rows of the tipvehiculo table: insert, update, delete, highest
 * code, single lookup, filtered search and full listing, all through calls to DB.conecta,
 * DB.executeSqlPs or DB.executeSQLQuery, and DB.desconecta. Descriptions are uppercased and
 * trimmed when written, and every method that reads them back does the same. Each method calls
 * DB.desconecta in a finally block, which runs after normal returns and also after the early
 * return taken when DB.stmt is null. Errors show a Swing dialog, print the stack trace and return
 * false, 0 or null.
 */
package Controler;

import Model.TipoVehiculoVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTipoVehiculo {

    /**
     * The code is taken as given from the object. A null description throws on toUpperCase, and
     * the method then returns false.
     */
    public static boolean alta(TipoVehiculoVO tipo) {
        try {
            DB.conecta();
            String alta = "insert into tipvehiculo"
                    + "(tip_cod, tip_descripcion)"
                    + "values(?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, tipo.getCodigo());
            DB.stmt.setString(2, tipo.getTip_descripcion().toUpperCase().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error a grabar los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean modificar(TipoVehiculoVO tipo) {
        try {
            DB.conecta();
            String modifica = "update tipvehiculo set tip_descripcion =?"
                    + " where tip_cod=" + tipo.getCodigo();
            DB.executeSqlPs(modifica);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }

            DB.stmt.setString(1, tipo.getTip_descripcion().toUpperCase().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            // There are no placeholders, so executeUpdate runs with no binding. A code that has no
            // row deletes nothing and still returns true.
            String remover = "delete from tipvehiculo where tip_cod=" + codigo;
            DB.executeSqlPs(remover);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al remover los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static int ultcodigo() {
        try {
            int codigo = 0;
            DB.conecta();
            // On an empty table max gives SQL NULL, which getInt reads as 0, so an empty table and
            // an error both return 0. The aggregate yields a single row, so the loop below runs
            // once.
            String query = "select max(tip_cod) as codigo from tipvehiculo";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    public static TipoVehiculoVO buscar1(int codigo) {
        try {
            DB.conecta();
            TipoVehiculoVO tipo = new TipoVehiculoVO();
            String query = "select * from tipvehiculo where tip_cod=" + codigo;
            DB.executeSQLQuery(query);
            // If no row matches, the returned object keeps its defaults instead of being null, and
            // null only means that the query or a read failed.
            while (DB.resultset.next()) {
                tipo.setCodigo(DB.resultset.getInt("tip_cod"));
                tipo.setTip_descripcion(DB.resultset.getString("tip_descripcion").toUpperCase().trim());
            }
            return tipo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }

    }

    public static List<TipoVehiculoVO> buscar(TipoVehiculoVO tipo) {
        try {
            DB.conecta();
            List<TipoVehiculoVO> lista = new ArrayList<>();
            // The always-true 1=1 lets each optional filter start with and. A null tipo, or one
            // with code 0 and an empty description, lists every row.
            String query = "select * from tipvehiculo where 1=1";
            String descripcion = null;
            if (tipo != null) {
                if (tipo.getCodigo() > 0) {
                    // The code is inlined as a quoted literal, so the description placeholder
                    // stays at index 1 whether or not this filter is present.
                    query = query.concat(" and tip_cod='" + tipo.getCodigo() + "'");
                }
                if (tipo.getTip_descripcion() != null && !tipo.getTip_descripcion().equals("")) {
                    query = query.concat(" and tip_descripcion like ?");
                    // The pattern is uppercased and trimmed the same way alta and modificar store
                    // descriptions, so " auto " becomes %AUTO% and matches any description
                    // containing AUTO.
                    descripcion = "%" + tipo.getTip_descripcion().toUpperCase().trim() + "%";
                }
            }
            DB.executeSqlPs(query);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return null;
            }
            if (descripcion != null) {
                DB.stmt.setString(1, descripcion);
            }
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                TipoVehiculoVO ubicacion = new TipoVehiculoVO();
                ubicacion.setCodigo(rs.getInt("tip_cod"));
                ubicacion.setTip_descripcion(rs.getString("tip_descripcion").toUpperCase().trim());
                lista.add(ubicacion);
            }
            rs.close();
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipo");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }

    }

    public static List<TipoVehiculoVO> listar() {
        try {
            DB.conecta();
            List<TipoVehiculoVO> lista = new ArrayList<TipoVehiculoVO>();
            // Ordered by tip_cod, unlike buscar, whose query sets no order.
            String query = "select * from tipvehiculo order by tip_cod";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                TipoVehiculoVO ubicacion = new TipoVehiculoVO();
                ubicacion.setCodigo(DB.resultset.getInt("tip_cod"));
                ubicacion.setTip_descripcion(DB.resultset.getString("tip_descripcion").toUpperCase().trim());
                lista.add(ubicacion);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar tipo "+e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }

    }

}
