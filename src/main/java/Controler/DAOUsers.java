/*
 * Reads and writes the users table, mostly on the database behind jdbc.DBHVN, with one insert on
 * jdbc.DB and one sequence repair on jdbc.DBUSADOS. Each method brackets its work with that
 * helper's conecta and desconecta and uses the helper's shared stmt or resultset fields, so calls
 * on the same helper must not interleave. buscaDisponibilidad checks whether an email is taken,
 * insertNew and modify write sixteen data columns, and the two ActualizaIndice methods move the
 * PostgreSQL id sequence up to the current maximum id. Failures are printed or shown in a dialog,
 * never thrown.
 */
package Controler;

import Model.UsersVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;
import jdbc.DBUSADOS;

public class DAOUsers {

    /**
     * Writes only seven columns, on the database behind DB; active, tipo and the other flag
     * columns get the table's defaults, and id is not supplied, so the database assigns it.
     */
    public static boolean insert(UsersVO users) {

        try {
            DB.conecta();

            String insert = "INSERT INTO users (first_name,last_name,email,password,role,empleado,empresa )values( ?,?,?,?,?,?,?)";

            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, users.getFirst_name());
            DB.stmt.setString(2, users.getLast_name());
            DB.stmt.setString(3, users.getEmail());
            DB.stmt.setString(4, users.getPassword());
            DB.stmt.setString(5, users.getRole());
            DB.stmt.setInt(6, users.getEmpleado());
            DB.stmt.setInt(7, users.getEmpresa());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    public static UsersVO buscaUsers(int codigo) {
        try {
            DBHVN.conecta();

            // Looks the user up by the empleado column, not by id; if several users share an
            // employee number only the first row returned is used, and no match yields an unfilled
            // UsersVO rather than null.
            String busca = "select * from users where empleado=" + codigo;

            DBHVN.executeSQLQuery(busca);

            UsersVO users = new UsersVO();

            if (DBHVN.resultset.next()) {
                users.setId(DBHVN.resultset.getInt("id"));
                users.setFirst_name(DBHVN.resultset.getString("first_name"));
                users.setLast_name(DBHVN.resultset.getString("last_name"));
                users.setEmail(DBHVN.resultset.getString("email"));
                users.setPassword(DBHVN.resultset.getString("password"));
                users.setRole(DBHVN.resultset.getString("role"));
                users.setActive(DBHVN.resultset.getInt("active"));
                users.setTipo(DBHVN.resultset.getInt("tipo"));
                users.setEmpleado(DBHVN.resultset.getInt("empleado"));
                users.setEmpresa(DBHVN.resultset.getInt("empresa"));
                users.setFotogrilla(DBHVN.resultset.getInt("fotogrilla"));
                users.setVendedor(DBHVN.resultset.getInt("vendedor"));
                users.setGerente(DBHVN.resultset.getInt("gerente"));
                users.setChapista(DBHVN.resultset.getInt("chapista"));
                users.setLavadero(DBHVN.resultset.getInt("lavadero"));
                users.setElnonix(DBHVN.resultset.getInt("elnonix"));
                users.setMostrarstock(DBHVN.resultset.getInt("mostrarstock"));
            }

            return users;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar users !!! " + e);
        } finally {
            DBHVN.desconecta();
        }
        return null;
    }

    public static boolean insertNew(UsersVO users) {

        try {
            DBHVN.conecta();

            // id is absent from the column list, so it comes from the table's serial sequence; if
            // that sequence lags behind max(id) the generated id may already exist, which
            // ActualizaIndice corrects by moving the sequence past it.
            String insert = "INSERT INTO users (first_name,last_name,email,password,role,active,tipo,empleado,empresa,fotogrilla,vendedor,gerente,chapista,lavadero,elnonix,mostrarstock )values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            DBHVN.executeSqlPs(insert);
            if (DBHVN.stmt == null) {
                return false;
            }

            DBHVN.stmt.setString(1, users.getFirst_name());
            DBHVN.stmt.setString(2, users.getLast_name());
            DBHVN.stmt.setString(3, users.getEmail());
            DBHVN.stmt.setString(4, users.getPassword());
            DBHVN.stmt.setString(5, users.getRole());
            DBHVN.stmt.setInt(6, users.getActive());
            DBHVN.stmt.setInt(7, users.getTipo());
            DBHVN.stmt.setInt(8, users.getEmpleado());
            DBHVN.stmt.setInt(9, users.getEmpresa());
            DBHVN.stmt.setInt(10, users.getFotogrilla());
            DBHVN.stmt.setInt(11, users.getVendedor());
            DBHVN.stmt.setInt(12, users.getGerente());
            DBHVN.stmt.setInt(13, users.getChapista());
            DBHVN.stmt.setInt(14, users.getLavadero());
            DBHVN.stmt.setInt(15, users.getElnonix());
            DBHVN.stmt.setInt(16, users.getMostrarstock());

            DBHVN.stmt.executeUpdate();

            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            DBHVN.desconecta();
        }

    }

    public static boolean modify(UsersVO users) {

        try {
            DBHVN.conecta();

            // The WHERE clause uses users.getId(), so the object must carry the row's id, as
            // buscaUsers fills it; all sixteen columns are overwritten with whatever the object
            // holds.
            String modify = "UPDATE users SET first_name=?,last_name=?,email=?,password=?,role=?,active=?,tipo=?,empleado=?,empresa=?,fotogrilla=?,vendedor=?,gerente=?,chapista=?,lavadero=?,elnonix=?,mostrarstock=? WHERE id = " + users.getId();

            DBHVN.executeSqlPs(modify);
            if (DBHVN.stmt == null) {
                return false;
            }

            DBHVN.stmt.setString(1, users.getFirst_name());
            DBHVN.stmt.setString(2, users.getLast_name());
            DBHVN.stmt.setString(3, users.getEmail());
            DBHVN.stmt.setString(4, users.getPassword());
            DBHVN.stmt.setString(5, users.getRole());
            DBHVN.stmt.setInt(6, users.getActive());
            DBHVN.stmt.setInt(7, users.getTipo());
            DBHVN.stmt.setInt(8, users.getEmpleado());
            DBHVN.stmt.setInt(9, users.getEmpresa());
            DBHVN.stmt.setInt(10, users.getFotogrilla());
            DBHVN.stmt.setInt(11, users.getVendedor());
            DBHVN.stmt.setInt(12, users.getGerente());
            DBHVN.stmt.setInt(13, users.getChapista());
            DBHVN.stmt.setInt(14, users.getLavadero());
            DBHVN.stmt.setInt(15, users.getElnonix());
            DBHVN.stmt.setInt(16, users.getMostrarstock());

            DBHVN.stmt.executeUpdate();

            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            DBHVN.desconecta();
        }

    }

    public static int buscaDisponibilidad(String correo) {
        try {
            DBHVN.conecta();

            // The email is bound as a parameter. The result is the id of a user already holding
            // that address, or 0 when none does, so 0 means the address is free; 0 is also
            // returned after any error.
            String busca = "select id from users where email=?";

            DBHVN.executeSqlPs(busca);
            DBHVN.stmt.setString(1, correo);
            ResultSet rs = DBHVN.stmt.executeQuery();

            int users = 0;

            if (rs.next()) {
                users = rs.getInt("id");
            }

            return users;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar users !!! " + e);
        } finally {
            DBHVN.desconecta();
        }
        return 0;
    }

    public static void ActualizaIndice() {
        // Realinea la secuencia de users.id con el maximo id existente
        try {
            DBHVN.conecta();

            // setval with is_called true marks max(id) as already used, so the next nextval
            // returns max(id)+1: if the highest id is 41, the next insert receives 42. The
            // returned value is only printed.
            String busca = "SELECT setval( (SELECT pg_get_serial_sequence('users', 'id')), (SELECT max(id) from users), true) as cod";

            DBHVN.executeSQLQuery(busca);

            int users = 0;

            if (DBHVN.resultset.next()) {
                users = DBHVN.resultset.getInt("cod");
            }

            System.out.println("codigo : " + users);
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }

    }

    public static void ActualizaIndiceUsados() {
        // Realinea la secuencia de users.id con el maximo id existente
        try {
            DBUSADOS.conecta();

            // Same realignment as ActualizaIndice, applied to the users table on the DBUSADOS
            // database, which has its own sequence.
            String busca = "SELECT setval( (SELECT pg_get_serial_sequence('users', 'id')), (SELECT max(id) from users), true) as cod";

            DBUSADOS.executeSQLQuery(busca);

            int users = 0;

            if (DBUSADOS.resultset.next()) {
                users = DBUSADOS.resultset.getInt("cod");
            }

            System.out.println("codigo : " + users);
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            DBUSADOS.desconecta();
        }

    }
}
