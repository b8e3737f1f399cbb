/*
 * Stores and updates rows of the constancias table by binding a ConstanciasVO's fields into SQL
 * run through the static DB helper. Each method calls DB.conecta, then DB.executeSqlPs with the
 * SQL text, then reads DB.stmt to bind values, and ends with DB.desconecta. Both methods therefore
 * rely on that shared static state and on that call order.
 */
package Controler;

import Model.ConstanciasVO;

import jdbc.DB;

public class DAOConstancias {

    public DAOConstancias() {
    }

    /**
     * Returns true only when no exception is thrown. The fourteen placeholders are bound in the
     * same order as the column list, with usuario as an int and every other field as a string.
     */
    public static boolean insert(ConstanciasVO constancias) {
        try {
            DB.conecta();
            String insert = "INSERT INTO constancias "
                    + "(nombre,nacionalidad,domicilio,cedula,tipo,marca,modelo,ano,chasis,dia,mes,"
                    + "pc,fechaimpresion,usuario "
                    + ")"
                    + "values(" + " ?,?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt after DB.executeSqlPs ends with false, and the finally block still
            // calls DB.desconecta on this path.
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, constancias.getNombre());
            DB.stmt.setString(2, constancias.getNacionalidad());
            DB.stmt.setString(3, constancias.getDomicilio());
            DB.stmt.setString(4, constancias.getCedula());
            DB.stmt.setString(5, constancias.getTipo());
            DB.stmt.setString(6, constancias.getMarca());
            DB.stmt.setString(7, constancias.getModelo());
            DB.stmt.setString(8, constancias.getAno());
            DB.stmt.setString(9, constancias.getChasis());
            DB.stmt.setString(10, constancias.getDia());
            DB.stmt.setString(11, constancias.getMes());
            DB.stmt.setString(12, constancias.getPc());
            DB.stmt.setString(13, constancias.getFechaimpresion());
            DB.stmt.setInt(14, constancias.getUsuario());
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            // Any exception, including one from binding or from executeUpdate, is printed and
            // turned into false rather than rethrown.
            e.printStackTrace();
            return false;

        } finally {
            DB.desconecta();
        }
        return true;
    }

    /**
     * The target row is picked by the id appended into the SQL text, not bound as a parameter.
     * True means no exception was thrown, even if no row has that id and zero rows change.
     */
    public static boolean modify(ConstanciasVO constancias) {
        try {
            DB.conecta();
            String modify = "UPDATE constancias SET "
                    + "nombre=?,nacionalidad=?,domicilio=?,cedula=?,tipo=?,marca=?,modelo=?,ano=?,chasis=?,dia=?,mes=?,pc=?,fechaimpresion=?,"
                    + "usuario=? "
                    + "WHERE id = " + constancias.getId();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, constancias.getNombre());
            DB.stmt.setString(2, constancias.getNacionalidad());
            DB.stmt.setString(3, constancias.getDomicilio());
            DB.stmt.setString(4, constancias.getCedula());
            DB.stmt.setString(5, constancias.getTipo());
            DB.stmt.setString(6, constancias.getMarca());
            DB.stmt.setString(7, constancias.getModelo());
            DB.stmt.setString(8, constancias.getAno());
            DB.stmt.setString(9, constancias.getChasis());
            DB.stmt.setString(10, constancias.getDia());
            DB.stmt.setString(11, constancias.getMes());
            DB.stmt.setString(12, constancias.getPc());
            DB.stmt.setString(13, constancias.getFechaimpresion());
            DB.stmt.setInt(14, constancias.getUsuario());
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
            return false;

        } finally {
            DB.desconecta();
        }
        return true;
    }

}
