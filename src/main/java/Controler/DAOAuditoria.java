/*
 * Writes rows to the auditoria table recording who acted, from which machine, when, on what record
 * and with which SQL. Date, time and machine name are not passed in but taken from a shared utGen
 * instance at insert time. The add overload without a Connection opens and closes its own through
 * DB and only prints failures. The overload taking a Connection runs on the caller's connection,
 * throws its errors back and leaves the connection open.
 */
package Controler;

import Model.AuditoriaVO;
import Model.UsuarioVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbc.DB;

public class DAOAuditoria {

    /**
     * One static instance, shared by both add overloads, supplies the machine name, current date
     * and hour.
     */
    private static utGen ut = new utGen();

//inserta en la tabla auditoria un registro
    private void insertReg(String codelemento, String accion, int codoperacion, double monto, int usuario) {
        AuditoriaVO a = new AuditoriaVO();
        a.setA_codelemento(codelemento);
        a.setA_accion(accion);
        a.setA_codoperacion(codoperacion);
        a.setA_monto(monto);
        a.setA_usuario(new UsuarioVO());
        a.getA_usuario().setCodigo(usuario);

        try {
            DB.conecta();
            String sql = "insert into auditoria (a_codelemento,a_accion, a_fecha, a_hora,a_maquina,a_codoperacion,a_monto,a_usuario)"
                    + "values(?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, a.getA_codelemento());
            DB.stmt.setString(2, a.getA_accion());
            DB.stmt.setString(3, ut.fechaActual());
            DB.stmt.setString(4, ut.getHora());
            DB.stmt.setString(5, ut.nombrePC());
            DB.stmt.setInt(6, a.getA_codoperacion());
            DB.stmt.setDouble(7, a.getA_monto());
            DB.stmt.setInt(8, a.getA_usuario().getCodigo());
            DB.stmt.executeUpdate();
        } catch (Exception e) {

        } finally {
            DB.desconecta();
        }
    }

    /**
     * quien, codigo que esta usando, que operacion, TABLA DONDE PERTENECE EL
     * REGISTRO SQL actualizar
     *
     */
    public static void add(int usuario, String motivo, int codigoorigen, String origen, String operacion, String sql) {
        try {

            // The finally block always calls desconecta, even when the insert fails.
            DB.conecta();

            String alta = "INSERT INTO auditoria(aud_usuario, aud_maquina, aud_fecha, aud_hora, aud_motivo, aud_codorigen, aud_origen, aud_operacion, aud_sql)"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(alta);

            // The parameter order follows the column list in the INSERT, with values 2–4 generated
            // here rather than supplied by the caller.
            DB.stmt.setInt(1, usuario);
            DB.stmt.setString(2, ut.nombrePC());
            DB.stmt.setString(3, ut.fechaActual());
            DB.stmt.setString(4, ut.getHora());
            DB.stmt.setString(5, motivo);
            DB.stmt.setInt(6, codigoorigen);
            DB.stmt.setString(7, origen);
            DB.stmt.setString(8, operacion);
            DB.stmt.setString(9, sql);

            DB.stmt.executeUpdate();

        } catch (Exception e) {
            // The caller is not told of a failure: the method returns normally and the audit row
            // is simply missing.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * quien, codigo que esta usando, que operacion, TABLA DONDE PERTENECE EL
     * REGISTRO SQL actualizar
     *
     */
    public static void add(Connection con, int usuario, String motivo, int codigoorigen, String origen, String operacion, String sql) throws Exception {
        // Same statement as the self-connecting overload, so a column change must be made in both.
        String alta = "INSERT INTO auditoria(aud_usuario, aud_maquina, aud_fecha, aud_hora, aud_motivo, aud_codorigen, aud_origen, aud_operacion, aud_sql)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // Using the caller's connection lets the audit row be written alongside the caller's own
        // statements on that connection.
        PreparedStatement ps = con.prepareStatement(alta);

        ps.setInt(1, usuario);
        ps.setString(2, ut.nombrePC());
        ps.setString(3, ut.fechaActual());
        ps.setString(4, ut.getHora());
        ps.setString(5, motivo);
        ps.setInt(6, codigoorigen);
        ps.setString(7, origen);
        ps.setString(8, operacion);
        ps.setString(9, sql);

        ps.executeUpdate();
        ps.close();

    }

}
