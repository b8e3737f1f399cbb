/*
 * Stores and reads brands in the marca table through the static jdbc.DB helper. Each method calls
 * DB.conecta, prepares or runs one statement, and calls DB.desconecta in finally, so the
 * connection is closed on success, on an early return and on an error. Every method works through
 * the same static DB.stmt or DB.resultset fields. Errors are shown in a JOptionPane dialog and
 * returned as false, 0 or null rather than thrown. Descriptions are upper-cased and trimmed both
 * when written and when read back, so the stored text and the returned text look the same.
 */
package Controler;

import Model.MarcasVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOMarca {

    /**
     * Inserts a brand whose code is chosen by the caller rather than by the database; ultcodigo
     * gives the current highest code.
     */
    public static boolean alta(MarcasVO marca) {
        try {
            DB.conecta();
            String alta = "insert into marca(mar_cod, mar_descripcion)values(?,?)";
            DB.executeSqlPs(alta);
            // A null DB.stmt means the statement could not be prepared; the dialog is shown and
            // false returned, and finally still disconnects.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, marca.getCodigo());
            // For example, " nike " is stored as "NIKE"; a null description throws
            // NullPointerException, which is caught and turned into false.
            DB.stmt.setString(2, marca.getDescripcion().toUpperCase().trim());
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

    public static boolean modificar(MarcasVO marca) {
        try {
            DB.conecta();
            // Only the description changes. The code is written into the SQL text while the
            // description is bound as parameter 1.
            String modifica = "update marca set mar_descripcion =? where mar_cod=" + marca.getCodigo();
            DB.executeSqlPs(modifica);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, marca.getDescripcion().toUpperCase().trim());
            // The row count from executeUpdate is ignored, so an unknown code still returns true.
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

    /**
     * Removes the row outright rather than setting mar_borrado, and returns true whether or not a
     * row matched.
     */
    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            String remover = "delete from marca where mar_cod=" + codigo;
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

    /**
     * MAX gives exactly one row. On an empty table it is NULL, which getInt reads as 0. Errors
     * also give 0, so the two cases look the same to a caller.
     */
    public static int ultcodigo() {
        try {
            int codigo = 0;
            DB.conecta();
            String query = "select max(mar_cod) as codigo from marca";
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

    /**
     * When no row matches, the fresh MarcasVO is returned with the values its constructor set, not
     * null; null is returned only on an error, including a NULL mar_descripcion.
     */
    public static MarcasVO buscar1(int codigo) {
        try {
            DB.conecta();
            MarcasVO marca = new MarcasVO();
            String query = "select * from marca where mar_cod=" + codigo;
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                marca.setCodigo(DB.resultset.getInt("mar_cod"));
                marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
            }
            return marca;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Marcas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Filters by code and by a description pattern. Rows with mar_borrado set are included, and a
     * null argument returns every row.
     */
    public static List<MarcasVO> buscar(MarcasVO marca) {
        try {
            DB.conecta();
            List<MarcasVO> lista = new ArrayList<>();
            // "1=1" lets each optional filter start with " and". For example, code 5 and
            // description "ad" give "... where 1=1 and mar_cod='5' and mar_descripcion like ?"
            // with "%AD%" bound.
            String query = "select * from marca where 1=1";
            // Patron de la descripcion, se pasa como parametro
            String descripcion = null;
            if (marca != null) {
                // A code of 0 or less adds no filter.
                if (marca.getCodigo() > 0) {
                    query = query.concat(" and mar_cod='" + marca.getCodigo() + "'");
                }
                if (marca.getDescripcion() != null && !marca.getDescripcion().equals("")) {
                    query = query.concat(" and mar_descripcion like ?");
                    descripcion = "%" + marca.getDescripcion().toUpperCase().trim() + "%";
                }
            }
            // There is no null check on DB.stmt here; a failed prepare surfaces as a caught
            // NullPointerException and the method returns null.
            DB.executeSqlPs(query);
            if (descripcion != null) {
                // The pattern is the only placeholder, so it is always parameter 1 whether or not
                // the code filter was added.
                DB.stmt.setString(1, descripcion);
            }
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                MarcasVO marca1 = new MarcasVO();
                marca1.setCodigo(rs.getInt("mar_cod"));
                marca1.setDescripcion(rs.getString("mar_descripcion").toUpperCase().trim());
                lista.add(marca1);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar categoria");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Returns only rows with mar_borrado = 0, sorted by description; an empty table gives an empty
     * list and an error gives null.
     */
    public static List<MarcasVO> listar() {
        try {
            DB.conecta();
            List<MarcasVO> lista = new ArrayList<>();
            String query = "select * from marca where mar_borrado = 0 order by mar_descripcion";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                MarcasVO marca = new MarcasVO();
                marca.setCodigo(DB.resultset.getInt("mar_cod"));
                marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
                lista.add(marca);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar Marcas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Runs the same query as listar and returns the same rows.
     */
    public static List<MarcasVO> listarSolomostrarapp() {
        try {
            DB.conecta();
            List<MarcasVO> lista = new ArrayList<>();
            String query = "select * from marca where  mar_borrado = 0 order by mar_descripcion";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                MarcasVO marca = new MarcasVO();
                marca.setCodigo(DB.resultset.getInt("mar_cod"));
                marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
                lista.add(marca);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar Marcas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The parameter is matched as part of the description, not as a code. For example, "ad"
     * becomes "%AD%" and is compared with UPPER(mar_descripcion); only the first match is read.
     */
    public static MarcasVO buscaMarca(String codigo) {
        try {
            DB.conecta();
            // The description is trimmed in SQL under the alias mar_descri, which is the column
            // name read below.
            String busca = "select mar_cod, trim(mar_descripcion) as mar_descri  from marca where mar_borrado = 0 and UPPER(mar_descripcion) like ? limit 1";
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, "%"+codigo.toUpperCase()+"%");
            ResultSet rs = DB.stmt.executeQuery();
            MarcasVO marcas = new MarcasVO();
            while(rs.next()){
                marcas.setCodigo(rs.getInt("mar_cod"));
                marcas.setDescripcion(rs.getString("mar_descri").toUpperCase().trim());
            }
            // With no match, an empty MarcasVO is returned; a null argument throws, and the dialog
            // is shown and null returned.
            return marcas;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar marcas !!! "+e);
            return null;
        } finally{
            DB.desconecta();
        }
    }
}
