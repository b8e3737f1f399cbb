/*
 * Static helpers that store, update, void and read petty-cash headers (table cajchica) and their
 * detail rows (detcajchica), mostly through the shared static state of DB. Writes follow one
 * order: DB.conecta, DB.executeSqlPs to prepare into DB.stmt, a null check on DB.stmt, positional
 * binding, then executeUpdate. altadet also posts a matching ingresoegreso row with origin "CAJA
 * CHICA", keyed by the header number. anuladet flags those postings and the detail rows as deleted
 * together. ultCod reads the highest header number, while Lista and Detlista run caller-written
 * SELECTs on their own connection from Conexion.
 */
package Controler;

import Model.CajchicaVO;
import Model.DetcajchicaVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOCajchica {

    /**
     * Inserts one header row, binding the twelve VO values in the same order as the column list.
     * Adding a column means adding a name, a placeholder and a setter at the matching index.
     * Returns true once executeUpdate completes, and false after a dialog when DB.stmt is null or
     * any step throws.
     */
    public static boolean alta(CajchicaVO caja) {
        try {
            DB.conecta();
            String sql = "insert into cajchica (caj_nro, caj_fecha, caj_hora, caj_total, caj_responsable, caj_observacion, caj_borrado, caj_caja, caj_totacomulado, caj_usuario,caj_cerrado, caj_deposito)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?)";
            
            DB.executeSqlPs(sql);
            // DB.stmt is still null when the statement could not be prepared; this path reports
            // that to the user and returns false without throwing.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }

            DB.stmt.setInt(1, caja.getCodigo());
            DB.stmt.setString(2, caja.getFecha());
            DB.stmt.setString(3, caja.getHora());
            DB.stmt.setDouble(4, caja.getTotal());
            // The responsible person's name is stored upper-cased. A null name throws here and
            // ends in the catch below, so the insert does not happen.
            DB.stmt.setString(5, caja.getResponsable().toUpperCase());
            DB.stmt.setString(6, caja.getObservacion());
            DB.stmt.setInt(7, caja.getBorrado());
            DB.stmt.setString(8, caja.getCaja());
            DB.stmt.setDouble(9, caja.getTotacomulado());
            DB.stmt.setInt(10, caja.getUsuario());
            DB.stmt.setInt(11, caja.getCerrado());
            DB.stmt.setInt(12, caja.getCaj_deposito());
            
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar cabecera de Caja Chica!!! " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rewrites every column of the header whose caj_nro equals caja.getCodigo(), but only while
     * caj_borrado is 0. For a deleted or absent header the update matches no row, and the method
     * still returns true.
     */
    public static boolean modifica(CajchicaVO caja) {
        try {
            DB.conecta();
            String sql = "update cajchica "
                    + "set caj_nro=?, caj_fecha=?, caj_hora=?, caj_total=?, caj_responsable=?, caj_observacion=?, caj_borrado=?, caj_caja=?, caj_totacomulado=?, caj_usuario=?, caj_cerrado=?, caj_deposito=? "
                    + "where caj_nro = " + caja.getCodigo() + " and caj_borrado=0";
            
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }

            DB.stmt.setInt(1, caja.getCodigo());
            DB.stmt.setString(2, caja.getFecha());
            DB.stmt.setString(3, caja.getHora());
            DB.stmt.setDouble(4, caja.getTotal());
            DB.stmt.setString(5, caja.getResponsable().toUpperCase());
            DB.stmt.setString(6, caja.getObservacion());
            DB.stmt.setInt(7, caja.getBorrado());
            DB.stmt.setString(8, caja.getCaja());
            DB.stmt.setDouble(9, caja.getTotacomulado());
            DB.stmt.setInt(10, caja.getUsuario());
            DB.stmt.setInt(11, caja.getCerrado());
            DB.stmt.setInt(12, caja.getCaj_deposito());

            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar cabecera de Caja Chica!!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally{
            DB.desconecta();
        }
    }

    /**
     * Inserts one detail row and then posts it to ingresoegreso. Returns true only after both
     * calls complete, and false after a dialog when the statement could not be prepared or either
     * call throws.
     */
    public static boolean altadet(DetcajchicaVO det) {
        try {
            DB.conecta();
            String sql = "insert into detcajchica (dcaj_nro, dcaj_moneda, dcaj_billete, dcaj_cantidad, dcaj_monto,dcaj_borrado)"
                    + "values(?,?,?,?,?,?)";
            
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            DB.stmt.setInt(1, det.getCodigo());
            DB.stmt.setInt(2, det.getMoneda());
            DB.stmt.setDouble(3, det.getBillete());
            DB.stmt.setDouble(4, det.getCantidad());
            DB.stmt.setDouble(5, det.getMonto());
            DB.stmt.setInt(6, det.getBorrado());
           
            DB.stmt.executeUpdate();          

            // The posting uses origin "CAJA CHICA" and the header number as operation code. Its
            // description is "CAJA CHICA " with a trailing space. The detail's currency and amount
            // go in the first amount slot, with 0.0 in the second, plus the detail's user and
            // date. anuladet finds these rows again by origin and operation code.
            DAOIngresoEgreso.insertarConFecha("CAJA CHICA", det.getCodigo(), "CAJA CHICA ", det.getMoneda(), det.getMonto(), 0.0, det.getUsuario(), det.getFecha());
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de caja chica!!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally{
            DB.desconecta();
        }
    }

    /**
     * Voids a whole header's detail at once: every undeleted detcajchica row with dcaj_nro equal
     * to cod, and every ingresoegreso row with that operation code and origin 'CAJA CHICA'. The
     * postings are stamped with the current date and time, this machine's name and the given user.
     * Both statements go through utGen.executeSQL rather than DB.
     */
    public static boolean anuladet(int cod, int usuario) {
        try {
            utGen ut = new utGen();
            String sql = "update detcajchica set dcaj_borrado=1 "
                    + "where dcaj_nro=" + cod + " and dcaj_borrado=0";

            // The stamp joins ut.fechaActual() and ut.getHora() with one space into a single
            // quoted literal. cod and usuario are ints, so they add only digits to the statement.
            String anular = "update ingresoegreso set ie_fechaelimina='" + ut.fechaActual()+" "+ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() +
                "', ie_usuarioelimina=" + usuario + ", ie_borrado = 1 where ie_codoperacion=" + cod + " and ie_origen = 'CAJA CHICA'";
            
            // The ingresoegreso rows are flagged before the detail rows. If this first call
            // throws, the second is not run and the method returns false after a dialog.
            ut.executeSQL(anular);
            ut.executeSQL(sql);
            
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular detalle de caja chica!!! " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the highest caj_nro in cajchica, counting deleted headers too since there is no
     * caj_borrado filter; for example, headers 1, 2 and 5 give 5. An empty table gives a NULL
     * maximum, which getInt reads as 0. Any error also returns 0, after a dialog.
     */
    public static int ultCod() {
        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(caj_nro) as codigo from cajchica";
            DB.executeSQLQuery(query1);

            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar cajchica " + e);
            e.printStackTrace();
            return 0;
        } finally{
            DB.desconecta();
        }
    }

    /**
     * Runs the caller's complete SELECT on a fresh connection from Conexion.conectar(); it must
     * return the caj_ columns read below. caj_borrado and caj_deposito are not read, so those VO
     * fields keep their defaults. No rows give an empty list, and any exception gives null with no
     * message.
     */
    public static List<CajchicaVO> Lista(String SQL) {
        try {
            List<CajchicaVO> list = new ArrayList<CajchicaVO>();
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                CajchicaVO caj = new CajchicaVO();
                caj.setCodigo(rs.getInt("caj_nro"));
                caj.setFecha(rs.getString("caj_fecha"));
                caj.setHora(rs.getString("caj_hora"));
                caj.setTotal(rs.getDouble("caj_total"));
                caj.setResponsable(rs.getString("caj_responsable"));
                caj.setObservacion(rs.getString("caj_observacion"));
                caj.setCaja(rs.getString("caj_caja"));
                caj.setTotacomulado(rs.getDouble("caj_totacomulado"));
                caj.setUsuario(rs.getInt("caj_usuario"));
                caj.setCerrado(rs.getInt("caj_cerrado"));
                list.add(caj);
            }
            rs.close();
            con.close();
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same pattern for detail rows: the SELECT must return the dcaj_ columns read below, and user,
     * date and deleted flag are left unset on each DetcajchicaVO. On failure the error is shown in
     * a dialog and null is returned, so callers get null rather than a list.
     */
    public static List<DetcajchicaVO> Detlista(String SQL) {
        try {
            List<DetcajchicaVO> list = new ArrayList<DetcajchicaVO>();
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                DetcajchicaVO det = new DetcajchicaVO();
                det.setCodigo(rs.getInt("dcaj_nro"));
                det.setMoneda(rs.getInt("dcaj_moneda"));
                det.setBillete(rs.getDouble("dcaj_billete"));
                det.setCantidad(rs.getDouble("dcaj_cantidad"));
                det.setMonto(rs.getDouble("dcaj_monto"));               
                list.add(det);
            }
            rs.close();
            con.close();
            return list;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "error al listar detalle de caja chica : " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
}
