/*
 * Stores and reads payments in pagocambiovolante and pagolavadero, plus one figure from pagar_cvs.
 * Two styles coexist. Some methods open the shared DB helper themselves and turn errors into
 * false, 0 or null. Others take a caller's Connection and throw, so they can join a transaction.
 * insertNube and obtenerMontoPendiente use DBHVN, a second static connection holder, instead of
 * DB. Callers supply pgc_id themselves, and the two max methods return the current highest pgc_id.
 */
package Controler;

import Model.PagocambiovolanteVO;
import Model.PagochaperiaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;

public class DAOPagoCv {

    /**
     * Highest pgc_id over the shared DB connection. An empty table yields SQL NULL, which getInt
     * reads as 0; errors are printed and also give 0.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(pgc_id) as cod FROM pagocambiovolante";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Same query on the caller's connection, so inside a transaction it sees rows that connection
     * has inserted but not yet committed. Exceptions reach the caller.
     */
    public static int max(Connection con) throws Exception {
        // Obtener el máximo ID desde la conexión proporcionada
        int volver = 0;
        String sql = "SELECT max(pgc_id) as cod FROM pagocambiovolante";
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
     * Inserts only the first eight columns. pgc_codigo_gasto, pgc_tipos and pgc_codigoliquidacion
     * are left for the database to fill with its defaults or NULL.
     */
    public static boolean insert(PagochaperiaVO pagocambiovolante) {

        try {
            DB.conecta();
            String insert = "INSERT INTO pagocambiovolante (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis )"
                    + "values(?, ?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // Without a prepared statement the insert cannot run, so false is returned; finally
            // still disconnects.
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, pagocambiovolante.getPgc_id());
            DB.stmt.setInt(2, pagocambiovolante.getPgc_codigo());
            DB.stmt.setDouble(3, pagocambiovolante.getPgc_monto());
            DB.stmt.setString(4, pagocambiovolante.getPgc_fecha());
            DB.stmt.setInt(5, pagocambiovolante.getPgc_usuario());
            DB.stmt.setString(6, pagocambiovolante.getPgc_maquina());
            DB.stmt.setInt(7, pagocambiovolante.getPgc_borrado());
            DB.stmt.setString(8, pagocambiovolante.getPgc_chasis());
            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Eleven-column insert on the caller's connection, including gasto code, types and liquidation
     * code. The connection is neither committed nor closed here, and any exception is thrown to
     * the caller.
     */
    public static void insert(Connection con, PagochaperiaVO pagocambiovolante) throws Exception {
        // Insertar pago cambio volante dentro de una transacción
        String sql = "INSERT INTO pagocambiovolante (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,"
                + "pgc_maquina,pgc_borrado,pgc_chasis,pgc_codigo_gasto,pgc_tipos, pgc_codigoliquidacion)"
                + "values(?, ?, ?, ?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(sql);

        ps.setInt(1, pagocambiovolante.getPgc_id());
        ps.setInt(2, pagocambiovolante.getPgc_codigo());
        ps.setDouble(3, pagocambiovolante.getPgc_monto());
        ps.setString(4, pagocambiovolante.getPgc_fecha());
        ps.setInt(5, pagocambiovolante.getPgc_usuario());
        ps.setString(6, pagocambiovolante.getPgc_maquina());
        ps.setInt(7, pagocambiovolante.getPgc_borrado());
        ps.setString(8, pagocambiovolante.getPgc_chasis());
        ps.setInt(9, pagocambiovolante.getCodigoGasto());
        ps.setString(10, pagocambiovolante.getPgc_tipos());
        ps.setInt(11, pagocambiovolante.getPgc_codigoliquidacion());

        ps.executeUpdate();
        ps.close();
    }

    /**
     * Writes the same eleven columns through DBHVN, opening and closing that connection itself.
     * Any exception is thrown to the caller instead of returning a flag.
     */
    public static void insertNube(PagochaperiaVO pagocambiovolante) throws Exception {
        DBHVN.conecta();
        Connection con = DBHVN.getCon();
        String sql = "INSERT INTO pagocambiovolante (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,"
                + "pgc_maquina,pgc_borrado,pgc_chasis,pgc_codigo_gasto,pgc_tipos, pgc_codigoliquidacion)"
                + "values(?, ?, ?, ?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(sql);

        ps.setInt(1, pagocambiovolante.getPgc_id());
        ps.setInt(2, pagocambiovolante.getPgc_codigo());
        ps.setDouble(3, pagocambiovolante.getPgc_monto());
        ps.setString(4, pagocambiovolante.getPgc_fecha());
        ps.setInt(5, pagocambiovolante.getPgc_usuario());
        ps.setString(6, pagocambiovolante.getPgc_maquina());
        ps.setInt(7, pagocambiovolante.getPgc_borrado());
        ps.setString(8, pagocambiovolante.getPgc_chasis());
        ps.setInt(9, pagocambiovolante.getCodigoGasto());
        ps.setString(10, pagocambiovolante.getPgc_tipos());
        ps.setInt(11, pagocambiovolante.getPgc_codigoliquidacion());

        ps.executeUpdate();
        ps.close();

        DBHVN.desconecta();

    }

    /**
     * Same eight-column shape and VO as insert, but the target is pagolavadero, whose columns
     * share the pgc_ prefix.
     */
    public static boolean insertLavadero(PagochaperiaVO pagocambiovolante) {
        try {
            DB.conecta();
            String insert = "INSERT INTO pagolavadero (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis )"
                    + "values(?, ?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, pagocambiovolante.getPgc_id());
            DB.stmt.setInt(2, pagocambiovolante.getPgc_codigo());
            DB.stmt.setDouble(3, pagocambiovolante.getPgc_monto());
            DB.stmt.setString(4, pagocambiovolante.getPgc_fecha());
            DB.stmt.setInt(5, pagocambiovolante.getPgc_usuario());
            DB.stmt.setString(6, pagocambiovolante.getPgc_maquina());
            DB.stmt.setInt(7, pagocambiovolante.getPgc_borrado());
            DB.stmt.setString(8, pagocambiovolante.getPgc_chasis());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Loads every pagocambiovolante row for a liquidation code, one VO per row in the order the
     * database returns them. No match gives an empty list; an error shows a dialog and returns
     * null, so callers must handle both.
     */
    public static List<PagocambiovolanteVO> listarPagocambiovolante(int codigo) {
        try {
            List<PagocambiovolanteVO> lista = new ArrayList<>();
            DB.conecta();
            String busca = "select * from pagocambiovolante where pgc_codigoliquidacion=" + codigo;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                PagocambiovolanteVO pagocambiovolante = new PagocambiovolanteVO();

                pagocambiovolante.setPgc_id(DB.resultset.getInt("pgc_id"));
                pagocambiovolante.setPgc_codigo(DB.resultset.getInt("pgc_codigo"));
                pagocambiovolante.setPgc_monto(DB.resultset.getDouble("pgc_monto"));
                pagocambiovolante.setPgc_fecha(DB.resultset.getString("pgc_fecha"));
                pagocambiovolante.setPgc_usuario(DB.resultset.getInt("pgc_usuario"));
                pagocambiovolante.setPgc_maquina(DB.resultset.getString("pgc_maquina"));
                pagocambiovolante.setPgc_borrado(DB.resultset.getInt("pgc_borrado"));
                pagocambiovolante.setPgc_chasis(DB.resultset.getString("pgc_chasis"));
                pagocambiovolante.setPgc_codigo_gasto(DB.resultset.getInt("pgc_codigo_gasto"));
                pagocambiovolante.setPgc_tipos(DB.resultset.getString("pgc_tipos"));
                pagocambiovolante.setPgc_codigoliquidacion(DB.resultset.getInt("pgc_codigoliquidacion"));

                lista.add(pagocambiovolante);
            }

            return lista;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar pagocambiovolante !!! " + e);

            return null;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Reads total from pagar_cvs under fixed filter values for state, liquidation and employee.
     * Only the first row is used, and no row or an error leaves 0.
     */
    public static double obtenerMontoPendiente() {
        double volver = 0;
        try {
            DBHVN.conecta();
            String sql = "select total as monto from pagar_cvs where estadopago='PENDIENTE' and liquidacionsocio = 0 and empleado=3";
            DBHVN.executeSQLQuery(sql);
            if (DBHVN.resultset.next()) {
                volver = DBHVN.resultset.getDouble("monto");
            }
            DBHVN.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

}
