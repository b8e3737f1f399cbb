/*
 * Handles rows of aprobacion_creditos_documentos, which attach documents to approvals. Insert and
 * next-id work on a caller's Connection and throw on failure. The lookup by id uses the static DB
 * helper, shows a dialog and returns null on failure.
 */
package Controler;

import Model.Aprobacion_documentosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOAprobacion_Documentos {

    /**
     * Computes the next id as max plus one, with COALESCE making an empty table give 1. With a
     * largest id of 14 it returns 15. It does not reserve the value.
     */
    public static int max(Connection con) throws Exception {
        int volver = 0;
        String sql = "SELECT (COALESCE(max(id),0)+1) as cod FROM aprobacion_creditos_documentos";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();
        return volver;
    }

    /**
     * The id column is not set here, and the image path goes into ruta_imagen.
     */
    public static void insert(Connection con, Aprobacion_documentosVO aprobacion_creditos_documentos) throws Exception {
        String insert = "INSERT INTO aprobacion_creditos_documentos (aprobacionid,documentoid,borrado,ruta_imagen)values( ?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, aprobacion_creditos_documentos.getAprobacionid());
        ps.setInt(2, aprobacion_creditos_documentos.getDocumentoid());
        ps.setInt(3, aprobacion_creditos_documentos.getBorrado());
        ps.setString(4,aprobacion_creditos_documentos.getRuta());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Every matching row overwrites the same object, so the last one wins. With no match an empty
     * VO is returned. ruta_imagen is not read back, and the finally block disconnects on every
     * path.
     */
    public static Aprobacion_documentosVO buscaAprobacion_creditos_documentos(int codigo) {
        try {
            DB.conecta();
            String busca = "select * from aprobacion_creditos_documentos where id="+codigo;
            DB.executeSQLQuery(busca);
            Aprobacion_documentosVO aprobacion_creditos_documentos = new Aprobacion_documentosVO();
            while (DB.resultset.next()) {
                aprobacion_creditos_documentos.setId(DB.resultset.getInt("id"));
                aprobacion_creditos_documentos.setAprobacionid(DB.resultset.getInt("aprobacionid"));
                aprobacion_creditos_documentos.setDocumentoid(DB.resultset.getInt("documentoid"));
                aprobacion_creditos_documentos.setBorrado(DB.resultset.getInt("borrado"));
            }
            return aprobacion_creditos_documentos;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar aprobacion_creditos_documentos !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
