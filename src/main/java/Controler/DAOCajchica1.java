/*
 * Performs the same petty-cash operations as DAOCajchica, but on the cajchicachapa header table
 * and the detcajchicachapa detail table, with cac_ and dcac_ columns. Postings go to ingresoegreso
 * with origin "CAJA CHAPA". Writes connect through DB, prepare into the shared static DB.stmt,
 * check it for null, bind by position and execute. anuladet here also prepares its detail update
 * through DB, then flags the matching postings through utGen, filtering on both origin and
 * description. ultCod, Lista and Detlista read the highest header number and map caller-written
 * SELECTs into the same CajchicaVO and DetcajchicaVO types.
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

public class DAOCajchica1 {

    /**
     * Inserts one header into cajchicachapa with the twelve VO values bound in column-list order.
     * Returns true after executeUpdate. Returns false after a dialog when DB.stmt is null or any
     * step throws, including a null responsible name at the toUpperCase call.
     */
    public static boolean alta(CajchicaVO caja) {
        try {
            DB.conecta();
            String sql = "insert into cajchicachapa (cac_nro, cac_fecha, cac_hora, cac_total, cac_responsable, cac_observacion, cac_borrado, cac_caja, cac_totacomulado, cac_usuario,cac_cerrado, cac_deposito)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?)";
            
            DB.executeSqlPs(sql);
            // A null DB.stmt signals that DB.executeSqlPs could not prepare the insert; nothing is
            // written and false is returned.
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
            JOptionPane.showMessageDialog(null, "Error al grabar cabecera de Caja Chica!!! " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Overwrites all columns of the undeleted cajchicachapa header numbered caja.getCodigo(). A
     * header whose cac_borrado is not 0 is left untouched, yet true is still returned because the
     * update simply matches no row.
     */
    public static boolean modifica(CajchicaVO caja) {
        try {
            DB.conecta();
            String sql = "update cajchicachapa "
                    + "set cac_nro=?, cac_fecha=?, cac_hora=?, cac_total=?, cac_responsable=?, cac_observacion=?, cac_borrado=?, cac_caja=?, cac_totacomulado=?, cac_usuario=?, cac_cerrado=?, cac_deposito=? "
                    + "where cac_nro = " + caja.getCodigo() + " and cac_borrado=0";
            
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
     * Inserts a detcajchicachapa row keyed by the header number in dcac_nro, then posts the amount
     * to ingresoegreso. Returns true only when both complete, and false after a dialog otherwise.
     */
    public static boolean altadet(DetcajchicaVO det) {
        try {
            DB.conecta();
            String sql = "insert into detcajchicachapa (dcac_nro, dcac_moneda, dcac_billete, dcac_cantidad, dcac_monto,dcac_borrado)"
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

            // The origin and description written here ("CAJA CHAPA", "CAJA CHICA ") are what
            // anuladet below filters ingresoegreso on, so they must be kept in step for voiding to
            // reach these entries and no other chapa entry.
            DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", det.getCodigo(), "CAJA CHICA ", det.getMoneda(), det.getMonto(), 0.0, det.getUsuario(), det.getFecha());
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
     * Voids all undeleted detail rows of header cod, plus the ingresoegreso postings with that
     * operation code, origin 'CAJA CHAPA' and description 'CAJA CHICA '. The postings are stamped
     * with date and time, machine name and user. The detail update runs on DB.stmt, and the
     * posting update runs through utGen.executeSQL.
     */
    public static boolean anuladet(int cod, int usuario) {
        try {
            utGen ut = new utGen();
            DB.conecta();
            
            String sql = "update detcajchicachapa set dcac_borrado=1 "
                    + "where dcac_nro=" + cod + " and dcac_borrado=0";
            // Only prepares the detail update here. It is executed further down, after the null
            // check, so a failed preparation leaves both tables unchanged.
            DB.executeSqlPs(sql);
            // The description filter keeps its trailing space to match the text altadet posts. cod
            // and usuario are ints, so they add only digits.
            String anular = "update ingresoegreso set ie_fechaelimina='" + ut.fechaActual()+" "+ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() +
                "', ie_usuarioelimina=" + usuario + ", ie_borrado = 1 where ie_codoperacion=" + cod + " and ie_origen = 'CAJA CHAPA' and ie_descripcion = 'CAJA CHICA '";

            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            
            // Detail rows are flagged first, then the postings. If this update throws, the posting
            // update is skipped and false is returned after a dialog.
            DB.stmt.executeUpdate();
            ut.executeSQL(anular);
            
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular detalle de caja chica!!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally{
            DB.desconecta();
        }
    }

    /**
     * Returns the largest cac_nro, deleted headers included; for example, numbers 3, 4 and 9 give
     * 9. An empty table yields NULL, which getInt reads as 0. An error also returns 0, after a
     * dialog.
     */
    public static int ultCod() {
        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(cac_nro) as codigo from cajchicachapa";
            DB.executeSQLQuery(query1);

            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar cajchicachapa " + e);
            e.printStackTrace();
            return 0;
        } finally{
            DB.desconecta();
        }
    }

    /**
     * Maps each row of the caller's SELECT into a CajchicaVO, running it on its own Conexion
     * connection. The SELECT must expose the cac_ columns read below. cac_borrado and cac_deposito
     * are not mapped. An empty result gives an empty list, and any exception gives null silently.
     */
    public static List<CajchicaVO> Lista(String SQL) {
        try {
            List<CajchicaVO> list = new ArrayList<CajchicaVO>();
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                CajchicaVO caj = new CajchicaVO();
                caj.setCodigo(rs.getInt("cac_nro"));
                caj.setFecha(rs.getString("cac_fecha"));
                caj.setHora(rs.getString("cac_hora"));
                caj.setTotal(rs.getDouble("cac_total"));
                caj.setResponsable(rs.getString("cac_responsable"));
                caj.setObservacion(rs.getString("cac_observacion"));
                caj.setCaja(rs.getString("cac_caja"));
                caj.setTotacomulado(rs.getDouble("cac_totacomulado"));
                caj.setUsuario(rs.getInt("cac_usuario"));
                caj.setCerrado(rs.getInt("cac_cerrado"));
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
     * Maps the caller's SELECT into DetcajchicaVO objects carrying only the five dcac_ values read
     * below; user, date and deleted flag stay unset. Errors show a dialog and return null.
     */
    public static List<DetcajchicaVO> Detlista(String SQL) {
        try {
            List<DetcajchicaVO> list = new ArrayList<DetcajchicaVO>();
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                DetcajchicaVO det = new DetcajchicaVO();
                det.setCodigo(rs.getInt("dcac_nro"));
                det.setMoneda(rs.getInt("dcac_moneda"));
                det.setBillete(rs.getDouble("dcac_billete"));
                det.setCantidad(rs.getDouble("dcac_cantidad"));
                det.setMonto(rs.getDouble("dcac_monto"));               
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
