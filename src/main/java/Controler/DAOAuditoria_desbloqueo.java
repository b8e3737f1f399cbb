/*
 * Reads the highest id in auditoria_desbloqueo and inserts unlock-audit rows through the shared DB
 * helper. The caller supplies every column, including aud_id, fecha and maquina. max returns the
 * current highest id, not the next one.
 */
package Controler;

import Model.Auditoria_desbloqueoVO;

import jdbc.DB;

public class DAOAuditoria_desbloqueo {

    public static int max() {
        int volver = 0;
        try {
            DB.conecta();

            String sql = "SELECT max(aud_id) as cod FROM auditoria_desbloqueo";
            DB.executeSQLQuery(sql);
            // On an empty table MAX yields SQL NULL, which getInt reads as 0.
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    public static boolean insert(Auditoria_desbloqueoVO auditoria_desbloqueo) {
        try {
            DB.conecta();
            String insert = "INSERT INTO auditoria_desbloqueo (aud_id,aud_tipo,aud_credito,aud_usuario,aud_fecha, aud_maquina )"
                    + "values( ?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt means preparation failed, so false is returned and finally still
            // disconnects.
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, auditoria_desbloqueo.getAud_id());
            DB.stmt.setString(2, auditoria_desbloqueo.getAud_tipo());
            DB.stmt.setInt(3, auditoria_desbloqueo.getAud_credito());
            DB.stmt.setInt(4, auditoria_desbloqueo.getAud_usuario());
            DB.stmt.setString(5, auditoria_desbloqueo.getAud_fecha());
            DB.stmt.setString(6, auditoria_desbloqueo.getAud_maquina());

            DB.stmt.executeUpdate();

            // True means executeUpdate ran without an exception.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
