/*
 * Manages timbrado_interes rows and the invoice numbers built from them. A row's id, current
 * number, range and active flag come from these methods, and a padded number string is built
 * either in SQL (numerofactura) or with completarCeroFactura. Most lookups come in two forms. One
 * manages the shared DB connection itself and returns defaults on error. The other runs on a
 * Connection the caller owns, leaves it open and throws. Both obtenerTimbradoMaquina variants call
 * DAOPanControl.busca() first and do not use anything it returns.
 */
package Controler;

import Model.TimbradoInteresVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTimbradoInteres {
    
    /**
     * Takes twelve parameters in column order. Parameter 3 (timi_numeroini) receives
     * getTimi_numero rather than a separate start value, so a new row begins with the same start
     * and current number; a VO with number 1 stores 1 in both columns.
     */
    public static boolean insert(TimbradoInteresVO timbradoInteres) {
        try {
            DB.conecta();
            String insert = "INSERT INTO timbrado_interes (timi_timbrado,timi_sucursal,timi_numeroini,"
                    + "timi_numero,timi_sucursalfin,timi_numerofin,"
                    + "timi_desde,timi_hasta,timi_pc,"
                    + "timi_usuario,timi_activo,timi_pc_local )"
                    + "values("
                    + " ?,?,?,"
                    + "?,?,?,"
                    + "?,?,?,"
                    + "?,?,?)"; //12
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, timbradoInteres.getTimi_timbrado());
            DB.stmt.setString(2, timbradoInteres.getTimi_sucursal());
            DB.stmt.setInt(3, timbradoInteres.getTimi_numero());
            DB.stmt.setInt(4, timbradoInteres.getTimi_numero());//ese numero sera numero incial
            DB.stmt.setString(5, timbradoInteres.getTimi_sucursalfin());
            DB.stmt.setInt(6, timbradoInteres.getTimi_numerofin());
            DB.stmt.setString(7, timbradoInteres.getTimi_desde());
            DB.stmt.setString(8, timbradoInteres.getTimi_hasta());
            DB.stmt.setString(9, timbradoInteres.getTimi_pc());
            DB.stmt.setInt(10, timbradoInteres.getTimi_usuario());
            DB.stmt.setInt(11, timbradoInteres.getTimi_activo());
            DB.stmt.setInt(12, timbradoInteres.getTimi_pc_local());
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
     * Finds the active row's id, then reads that row's timi_numero. When no active row exists the
     * id is 0 and the query runs with timi_id=0. A missing row and an error both leave the result
     * at 0, and since an int is boxed the result is never null.
     */
    public static Integer obtenerFacturasDisponibles(){
        int cantidad = 0;
        Integer idTimbrado = obtenerTimbradoMaquina();
        // obtenerTimbradoMaquina connects and disconnects DB on its own, so this connection is
        // opened only after that call has returned.
        DB.conecta();
        try{
            String sql = "select timi_numero from timbrado_interes where timi_id="+idTimbrado;
            System.err.println("AQUI MI SQL BUSQUEDA NRO FACTURA \n"+sql);
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                cantidad = DB.resultset.getInt("timi_numero");
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        return cantidad;
    }
    
    /**
     * Returns the timi_id of the first row whose timi_activo is 0. With no ORDER BY, which row
     * comes first among several such rows is up to the database. Returns 0 when no row matches or
     * an error occurs.
     */
    public static Integer obtenerTimbradoMaquina(){
        int id = 0;
        DAOPanControl.busca();
        DB.conecta();
        try{
            String sql = "SELECT  timi_id FROM timbrado_interes where timi_activo=0 ";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                id = DB.resultset.getInt("timi_id");
            }
        }catch(Exception e){
            e.getMessage();
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        return id;
    }
    
    /**
     * Runs the same lookup on the caller's Connection. It closes its own statement and result set
     * but not the connection, and it lets exceptions reach the caller.
     */
    public static Integer obtenerTimbradoMaquina(Connection con) throws Exception{
        int id = 0;
        DAOPanControl.busca();
        String sql = "SELECT  timi_id FROM timbrado_interes where"
                + " timi_activo=0  ";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if(rs.next()){
            id = rs.getInt("timi_id");
        }
        rs.close();
        ps.close();
        return id;
    }
    /**
     * Loads one row, plus numerofactura computed in SQL: timi_sucursal followed by timi_numero
     * left-padded with zeros to seven characters. For timi_numero 42 the suffix is 0000042;
     * right(...,7) keeps only the last seven characters, so 12345678 becomes 2345678. When no row
     * matches, an empty VO with default fields is returned; null is returned only after an error,
     * which is also shown in a dialog.
     */
    public static TimbradoInteresVO buscaTimbradoInteres(int codigo) {
        try {
            DB.conecta();
            String busca = "select *"
                    + ", timi_sucursal || right('0000000'||cast(timi_numero as text),7) AS numerofactura " // AGREGAMOS PARA MOSTRAR DE FORMA EJ. 001-0000001
                    + " from timbrado_interes where timi_id=" + codigo;
            DB.executeSQLQuery(busca);
            TimbradoInteresVO timbrado_interes = new TimbradoInteresVO();
            while (DB.resultset.next()) {
                timbrado_interes.setTimi_id(DB.resultset.getInt("timi_id"));
                timbrado_interes.setTimi_timbrado(DB.resultset.getString("timi_timbrado"));
                timbrado_interes.setTimi_sucursal(DB.resultset.getString("timi_sucursal"));
                timbrado_interes.setTimi_numero(DB.resultset.getInt("timi_numero"));
                timbrado_interes.setTimi_sucursalfin(DB.resultset.getString("timi_sucursalfin"));
                timbrado_interes.setTimi_numerofin(DB.resultset.getInt("timi_numerofin"));
                timbrado_interes.setTimi_desde(DB.resultset.getString("timi_desde"));
                timbrado_interes.setTimi_hasta(DB.resultset.getString("timi_hasta"));
                timbrado_interes.setTimi_pc(DB.resultset.getString("timi_pc"));
                timbrado_interes.setTimi_usuario(DB.resultset.getInt("timi_usuario"));
                timbrado_interes.setTimi_activo(DB.resultset.getInt("timi_activo"));
                timbrado_interes.setTimi_pc_local(DB.resultset.getInt("timi_pc_local"));
                timbrado_interes.setTimi_numeroini(DB.resultset.getInt("timi_numeroini"));//ese numero sera numero incial
                timbrado_interes.setTimicadenanumero(DB.resultset.getString("numerofactura"));
            }
            return timbrado_interes;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar timbrado_interes !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Builds the same mapping as the DB-based overload on the caller's Connection. It throws
     * instead of showing a dialog and leaves the connection open.
     */
    public static TimbradoInteresVO buscaTimbradoInteres(Connection con, int codigo) throws Exception {
            String busca = "select *"
                    + ", timi_sucursal || right('0000000'||cast(timi_numero as text),7) AS numerofactura " // AGREGAMOS PARA MOSTRAR DE FORMA EJ. 001-0000001
                    + " from timbrado_interes where timi_id=" + codigo;
            PreparedStatement ps = con.prepareStatement(busca);
            ResultSet rs = ps.executeQuery();
            TimbradoInteresVO timbrado_interes = new TimbradoInteresVO();
            while (rs.next()) {
                timbrado_interes.setTimi_id(rs.getInt("timi_id"));
                timbrado_interes.setTimi_timbrado(rs.getString("timi_timbrado"));
                timbrado_interes.setTimi_sucursal(rs.getString("timi_sucursal"));
                timbrado_interes.setTimi_numero(rs.getInt("timi_numero"));
                timbrado_interes.setTimi_sucursalfin(rs.getString("timi_sucursalfin"));
                timbrado_interes.setTimi_numerofin(rs.getInt("timi_numerofin"));
                timbrado_interes.setTimi_desde(rs.getString("timi_desde"));
                timbrado_interes.setTimi_hasta(rs.getString("timi_hasta"));
                timbrado_interes.setTimi_pc(rs.getString("timi_pc"));
                timbrado_interes.setTimi_usuario(rs.getInt("timi_usuario"));
                timbrado_interes.setTimi_activo(rs.getInt("timi_activo"));
                timbrado_interes.setTimi_pc_local(rs.getInt("timi_pc_local"));
                 timbrado_interes.setTimi_numeroini(rs.getInt("timi_numeroini"));//ese numero sera numero incial
                timbrado_interes.setTimicadenanumero(rs.getString("numerofactura"));
            }
            rs.close();
            ps.close();
            return timbrado_interes;
    }
    
    /**
     * Returns only the zeros needed to pad cod to seven digits, not the padded number itself, so
     * the caller must append cod: 42 has two digits, gives "00000", and the result is "0000042".
     * Codes with seven or more characters get an empty string. A minus sign counts toward the
     * length, so -5 gets "00000".
     */
    public static String completarCeroFactura(Integer cod) {
        String cadena = "";

        if (String.valueOf(cod).length() == 1) {
            cadena = "000000";
        }
        if (String.valueOf(cod).length() == 2) {
            cadena = "00000";
        }
        if (String.valueOf(cod).length() == 3) {
            cadena = "0000";
        }
        if (String.valueOf(cod).length() == 4) {
            cadena = "000";
        }
        if (String.valueOf(cod).length() == 5) {
            cadena = "00";
        }
        if (String.valueOf(cod).length() == 6) {
            cadena = "0";
        }
        return cadena;
    }
    
}
