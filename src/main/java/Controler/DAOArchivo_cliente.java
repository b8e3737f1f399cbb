/*
 * Stores, updates and counts file records attached to a client in the archivo_cliente table. Each
 * method opens a session through the shared DB helper, prepares its statement into DB.stmt and
 * binds the parameters. It disconnects in a finally block, so the session is closed on success, on
 * the early null-statement return and on errors. Failures are shown to the user in a Swing dialog
 * instead of being thrown, so callers only see false or 0.
 */
package Controler;

import Model.Archivo_clienteVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOArchivo_cliente {

    /**
     * Inserts one record from the VO; id_archivo is not in the column list. Returns true once
     * executeUpdate completes without an exception.
     */
    public static boolean abmArchivo(Archivo_clienteVO archivo) {
        try {
            DB.conecta();
            String insert = "insert into archivo_cliente(id_clientefk, nombre_archivo, tipo_archivo,link_archivo,"
                    + "borrado,usuario,maquina)"
                    + "values(?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt means the statement was not prepared; the method reports this and
            // returns false before binding anything.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.setInt(1, archivo.getId_clientefk());
                DB.stmt.setString(2, archivo.getNombre_archivo());
                DB.stmt.setString(3, archivo.getTipo_archivo());
                DB.stmt.setString(4, archivo.getLink_archivo());
                DB.stmt.setInt(5, archivo.getBorrado());
                DB.stmt.setInt(6, archivo.getUsuario());
                DB.stmt.setString(7, archivo.getMaquina());
                DB.stmt.executeUpdate();
                return true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar Archivo " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Overwrites the name, type, link and deleted flag of the record whose id_archivo comes from
     * the VO. The client link, user and machine columns are left unchanged.
     */
    public static boolean modificaArchivo(Archivo_clienteVO archivo) {
        try {
            DB.conecta();
            String update = "update archivo_cliente set nombre_archivo=?,tipo_archivo=?,link_archivo=?, borrado=? where id_archivo=" + archivo.getId_archivo();
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.setString(1, archivo.getNombre_archivo());
                DB.stmt.setString(2, archivo.getTipo_archivo());
                DB.stmt.setString(3, archivo.getLink_archivo());
                DB.stmt.setInt(4, archivo.getBorrado());
                DB.stmt.executeUpdate();
                return true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar Archivo");
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns how many files of the given type belong to the client whose id is in codigo. For
     * example, client "7" with three rows of type tipo gives 3. A non-numeric codigo shows a
     * dialog and returns 0.
     */
    public static int contadorarchvo(String codigo, String tipo) {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select COUNT (*) AS contador from archivo_cliente where id_clientefk=? and tipo_archivo=? ";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, Integer.parseInt(codigo.trim()));
            DB.stmt.setString(2, tipo);
            ResultSet rs = DB.stmt.executeQuery();
            // COUNT yields a single row, so the loop runs once and ultimo ends holding that count.
            while (rs.next()) {
                ultimo = rs.getInt("contador");
            }
            rs.close();
            return ultimo;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Unlike modificaArchivo, the target id comes from the codigo string, not from the VO; only
     * the VO's borrado value is used.
     */
    public static boolean eliminar(Archivo_clienteVO archivo, String codigo) {
        try {
            DB.conecta();
            String update = "update archivo_cliente set borrado=? where id_archivo=?";
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.setInt(1, archivo.getBorrado());
                DB.stmt.setInt(2, Integer.parseInt(codigo.trim()));
                DB.stmt.executeUpdate();
                return true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar Archivo");
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
