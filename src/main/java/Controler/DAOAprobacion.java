/*
 * Reads and writes credit approvals in aprobacion_creditos and their linked document rows, and
 * reads approval-related columns of ventacab and installment totals from vencuota. Insert, update
 * and load take a caller's Connection and throw on failure. The single-value lookups open and
 * close the static DB helper themselves, print any exception and return 0 when nothing matches or
 * the query fails. Callers therefore cannot tell "not found" from "error" in those lookups. Only
 * rows whose borrado is 0 count, except in buscarInformconf.
 */
package Controler;

import Model.AprobacionVO;

import Util.OsObjectArray;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOAprobacion {

    /**
     * id first holds the update count and is then replaced by the generated key. Inserting one row
     * that receives key 57 returns 57. If the driver returns no key, the count 1 is returned, and
     * if nothing was inserted the result is 0.
     */
    public static Integer alta(Connection con, AprobacionVO aprobar) throws Exception {
        Integer id = 0;
        String alta = "insert into aprobacion_creditos (cedula,fecha,estado,motivo,vendedorid,usuario,maquina,borrado)"
                + "values(?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(alta, PreparedStatement.RETURN_GENERATED_KEYS);
        ps.setString(1, aprobar.getCedula());
        ps.setString(2, aprobar.getFecha());
        ps.setInt(3, aprobar.getEstado());
        ps.setString(4, aprobar.getMotivo());
        ps.setInt(5, aprobar.getVendedorid());
        ps.setInt(6, aprobar.getUsuario());
        ps.setString(7, aprobar.getMaquina());
        ps.setInt(8, aprobar.getBorrado());

        id = ps.executeUpdate();
        if (id > 0) {
            ResultSet rs = ps.getGeneratedKeys();
            if (rs.next()) {
                id = rs.getInt(1);
            }
            rs.close();
        }
        System.err.println("ps : " + ps.toString());
        ps.close();
        return id;
    }

    /**
     * Only vendedorid, motivo and estado change, on the row whose id comes from aprobar.getId();
     * every other column keeps its value.
     */
    public static void modify(Connection con, AprobacionVO aprobar) throws Exception {

        String modify = "UPDATE aprobacion_creditos SET vendedorid=?,motivo=?,estado=? WHERE id = " + aprobar.getId();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, aprobar.getVendedorid());
        ps.setString(2, aprobar.getMotivo());
        ps.setInt(3, aprobar.getEstado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * The left join keeps the approval even with no matching client, and nombre is then NULL
     * because concatenating NULL gives NULL. When no non-deleted row has this id, an empty
     * AprobacionVO is returned, not null. Only six fields are copied, though fecha, usuario,
     * maquina, borrado and fechabd are also selected.
     */
    public static AprobacionVO busca(Connection con, int codigo) throws Exception {

        String busca = "Select ap.id,ap.cedula,ap.fecha,ap.estado,ap.motivo,ap.usuario,ap.vendedorid,ap.maquina,ap.borrado,ap.fechabd,\n"
                + "trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre\n"
                + "from aprobacion_creditos ap\n"
                + "left join clientes on cli_cedula=ap.cedula where borrado='0' and ap.id=" + codigo;
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        AprobacionVO ap = new AprobacionVO();
        if (rs.next()) {
            ap.setId(rs.getInt("id"));
            ap.setCedula(rs.getString("cedula"));
            ap.setNombre(rs.getString("nombre"));
            ap.setVendedorid(rs.getInt("vendedorid"));
            ap.setMotivo(rs.getString("motivo"));
            ap.setEstado(rs.getInt("estado"));
        }
        rs.close();
        ps.close();
        return ap;
    }

    /**
     * Gives the newest, that is highest, non-deleted approval id for the cedula. A cedula with no
     * approvals yields max NULL, read as 0.
     */
    public static int idaprobacion(String cedula) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(id) as codigo FROM aprobacion_creditos where borrado=0 and cedula=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                venta = rs.getInt("codigo");
            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

    /**
     * Rows are sorted by id ascending and only the first is read, so with approved ids 4 and 9 the
     * result is 4.
     */
    public static int creditoaprobado(String cedula) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT id,cedula FROM aprobacion_creditos where borrado='0' and estado='1' and cedula=? order by id asc ";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                venta = rs.getInt("id");
            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

    /**
     * Reads ven_aprob_mantenimiento of the sale numbered cod among rows with ven_tercero 0; 0 when
     * there is no such sale.
     */
    public static int aprobacionmantenimiento(int cod) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT ven_aprob_mantenimiento FROM ventacab where ven_tercero=0 and ven_nro=" + cod;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                venta = DB.resultset.getInt("ven_aprob_mantenimiento");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

    /**
     * Same lookup as aprobacionmantenimiento but returns ven_seguro.
     */
    public static int aprobacionseguro(int cod) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT ven_seguro FROM ventacab where ven_tercero=0 and ven_nro=" + cod;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                venta = DB.resultset.getInt("ven_seguro");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

    /**
     * An instance method, unlike the others here, and it gets its connection from
     * Conexion.conectar rather than DB. The estado value is bound as text and cast to INTEGER by
     * the database, so 2 and "2" both work. Text that is not an integer fails the cast, which
     * shows a dialog and returns false.
     */
    public boolean updateEstado(int id, OsObjectArray params) {
        Connection con = Conexion.conectar();
        String sql = "UPDATE aprobacion_creditos SET estado=CAST(? AS INTEGER) WHERE id=?";
        try {
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, String.valueOf(params.getValue("estado")));
            ps.setInt(2, id);
            ps.executeUpdate();
            ps.close();
            return true;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al actualizar aprobaciones .!" + ex);
            return false;
        }
    }

    /**
     * Returns the id of the non-deleted row that links approval id to document doc, or 0 when that
     * document is not attached.
     */
    public static int documento(int id, int doc) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT id FROM aprobacion_creditos_documentos where borrado=0 and aprobacionid=" + id + " and documentoid=" + doc;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                venta = DB.resultset.getInt("id");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

    /**
     * Looks only for document id 42 and, unlike documento, does not filter on borrado.
     */
    public static int buscarInformconf(int aprobacion) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT id FROM aprobacion_creditos_documentos where aprobacionid='" + aprobacion + "' and documentoid='42' ";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                venta = DB.resultset.getInt("id");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

    // Highest yearly sum of installments of the given credit
    public static double totalcredito(int credito) {
        // Installments are grouped by the year parsed from vcta_fechavenci as DD/MM/YYYY text. The
        // HAVING clause keeps only the year whose sum equals the largest yearly sum: with 2023 at
        // 1200 and 2024 at 1500 the result is 1500. Tied years give several rows of equal value,
        // and a credit with no installments gives no row, so 0 is returned.
        double venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT EXTRACT(YEAR FROM TO_DATE(vcta_fechavenci, 'DD/MM/YYYY')) AS ano,\n"
                    + "SUM(vcta_totcuota) AS total_cuotas_del_ano\n"
                    + "FROM vencuota\n"
                    + "WHERE vcta_nrocredito =" + credito + " GROUP BY ano\n"
                    + "HAVING SUM(vcta_totcuota) = (SELECT MAX(total_cuotas_del_ano)\n"
                    + "FROM (SELECT EXTRACT(YEAR FROM TO_DATE(vcta_fechavenci, 'DD/MM/YYYY')) AS ano,\n"
                    + "SUM(vcta_totcuota) AS total_cuotas_del_ano\n"
                    + "FROM vencuota  WHERE vcta_nrocredito=" + credito + " GROUP BY ano) AS subquery);";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                venta = DB.resultset.getDouble("total_cuotas_del_ano");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

}
