/*
 * Reads and writes rows of the adelantoschapista table, and of a second table adelantoscvs with
 * the same columns, using AdelantoschapistaVO to carry each row. Three access styles sit side by
 * side. Some methods call DBHVN.conecta()/desconecta() themselves, others do the same with DB, and
 * the rest take a caller's Connection and leave opening, closing and commit to the caller. The
 * self-connecting methods catch every exception and report failure as false, 0 or null, the search
 * methods also showing a message dialog, while the Connection methods throw instead. Dates are
 * stored as text in fecha and are parsed only inside the list queries.
 */
package Controler;

import Model.AdelantoschapistaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;

/**
 * All methods are static and no fields are declared here; the only state shared between calls is
 * the static stmt and resultset fields of DB and DBHVN, which are read right after each
 * executeSqlPs or executeSQLQuery call.
 */
public class DAOAdelantoschapista { 
/**
 * Returns the highest id, e.g. ids 3, 7 and 41 give 41; an empty table yields SQL NULL, which
 * getInt reads as 0, and any exception also gives 0, so the two cases look the same to a caller.
 */
public static int max(){
        int volver=0;
	try{
            DBHVN.conecta();
            String sql="SELECT max(id) as cod FROM adelantoschapista";
            // The query result is left in DBHVN.resultset, which is read on the next line.
            DBHVN.executeSQLQuery(sql);
            if (DBHVN.resultset.next()){
                volver=DBHVN.resultset.getInt("cod");
            }
            DBHVN.desconecta();
        } catch (Exception e) {
		e.printStackTrace();
        }
	return volver;
    }    

    /**
     * Same query on the caller's connection; the connection stays open and any SQL error
     * propagates.
     */
    public static int max(Connection con) throws Exception {
	int volver = 0;
        String sql = "SELECT max(id) as cod FROM adelantoschapista";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()){
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();
        return volver;
    }

    /**
     * Stores the VO's own id, not a generated one; true means executeUpdate finished without an
     * exception.
     */
    public static boolean insertNUBE(AdelantoschapistaVO adelantoschapista){
	boolean hecho=false;
	 try {
            DBHVN.conecta();
            String insert = "INSERT INTO adelantoschapista (id,fecha,funcionario_id,gasto_id,moneda,monto,descripcion,borrado )values( ?,?,?,?,?,?,?,?)";
            DBHVN.executeSqlPs(insert);
            // A null DBHVN.stmt means the statement could not be prepared; the early return still
            // goes through finally, so DBHVN.desconecta() runs.
            if(DBHVN.stmt==null){
                return false;
            }
            DBHVN.stmt.setInt(1, adelantoschapista.getId());
            DBHVN.stmt.setString(2, adelantoschapista.getFecha());
            DBHVN.stmt.setInt(3, adelantoschapista.getFuncionario_id());
            DBHVN.stmt.setInt(4, adelantoschapista.getGasto_id());
            DBHVN.stmt.setInt(5, adelantoschapista.getMoneda());
            DBHVN.stmt.setDouble(6, adelantoschapista.getMonto());
            DBHVN.stmt.setString(7, adelantoschapista.getDescripcion());
            DBHVN.stmt.setInt(8, adelantoschapista.getBorrado());
            DBHVN.stmt.executeUpdate();
            hecho=true; 
        } catch (Exception e) {
           e.printStackTrace();
	   return false;
        } finally {
            DBHVN.desconecta(); 
        }
	return hecho;
    }

    /**
     * Same insert as insertNUBE but through DB; the finally block runs DB.desconecta() before
     * either return value reaches the caller.
     */
    public static boolean insertLocal(AdelantoschapistaVO adelantoschapista){
	  try {
            DB.conecta();
            String insert = "INSERT INTO adelantoschapista (id,fecha,funcionario_id,gasto_id,moneda,monto,descripcion,borrado )values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if(DB.stmt==null){
                return false;
            }
            DB.stmt.setInt(1, adelantoschapista.getId());
            DB.stmt.setString(2, adelantoschapista.getFecha());
            DB.stmt.setInt(3, adelantoschapista.getFuncionario_id());
            DB.stmt.setInt(4, adelantoschapista.getGasto_id());
            DB.stmt.setInt(5, adelantoschapista.getMoneda());
            DB.stmt.setDouble(6, adelantoschapista.getMonto());
            DB.stmt.setString(7, adelantoschapista.getDescripcion());
            DB.stmt.setInt(8, adelantoschapista.getBorrado());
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
     * Prepares the insert on the caller's connection, so it joins the caller's transaction.
     */
    public static void insertLocal(Connection con, AdelantoschapistaVO adelantoschapista) throws Exception {
            // The statement is closed but the connection is not, so whether the row persists
            // depends on the caller's commit or auto-commit setting.
            String insert = "INSERT INTO adelantoschapista (id,fecha,funcionario_id,gasto_id,moneda,monto,descripcion,borrado )values( ?,?,?,?,?,?,?,?)";
            PreparedStatement ps = con.prepareStatement(insert);
            ps.setInt(1, adelantoschapista.getId());
            ps.setString(2, adelantoschapista.getFecha());
            ps.setInt(3, adelantoschapista.getFuncionario_id());
            ps.setInt(4, adelantoschapista.getGasto_id());
            ps.setInt(5, adelantoschapista.getMoneda());
            ps.setDouble(6, adelantoschapista.getMonto());
            ps.setString(7, adelantoschapista.getDescripcion());
            ps.setInt(8, adelantoschapista.getBorrado());
            ps.executeUpdate();
            ps.close();
    }    

    /**
     * Writes the VO into adelantoscvs on the caller's connection; id is left out of the column
     * list, so the stored id is whatever the table supplies, not the VO's id.
     */
    public static void insertLocalElnoNix(Connection con, AdelantoschapistaVO adelantoschapista) throws Exception {		
            String insert = "INSERT INTO adelantoscvs (fecha,funcionario_id,gasto_id,moneda,monto,descripcion,borrado )values(?,?,?,?,?,?,?)";
            PreparedStatement ps = con.prepareStatement(insert);
            ps.setString(1, adelantoschapista.getFecha());
            ps.setInt(2, adelantoschapista.getFuncionario_id());
            ps.setInt(3, adelantoschapista.getGasto_id());
            ps.setInt(4, adelantoschapista.getMoneda());
            ps.setDouble(5, adelantoschapista.getMonto());
            ps.setString(6, adelantoschapista.getDescripcion());
            ps.setInt(7, adelantoschapista.getBorrado());
            ps.executeUpdate();
            ps.close();
    }    

    /**
     * The id is an int, so the concatenated SQL holds only digits. When no row matches, a VO with
     * default field values comes back rather than null; null is returned only after an exception,
     * once the modal error dialog is closed.
     */
    public static AdelantoschapistaVO buscaAdelantoschapista(int codigo) {
        try {//buscando todo
            DB.conecta();
            String busca = "select * from adelantoschapista where id="+codigo;
            DB.executeSQLQuery(busca);
            AdelantoschapistaVO adelantoschapista=new AdelantoschapistaVO();
            // Each pass overwrites the same VO, so if several rows matched the last one wins.
            while (DB.resultset.next()) { 
                adelantoschapista.setId(DB.resultset.getInt("id"));
                adelantoschapista.setFecha(DB.resultset.getString("fecha"));
                adelantoschapista.setFuncionario_id(DB.resultset.getInt("funcionario_id"));
                adelantoschapista.setGasto_id(DB.resultset.getInt("gasto_id"));
                adelantoschapista.setMoneda(DB.resultset.getInt("moneda"));
                adelantoschapista.setMonto(DB.resultset.getDouble("monto"));
                adelantoschapista.setDescripcion(DB.resultset.getString("descripcion"));
                adelantoschapista.setBorrado(DB.resultset.getInt("borrado"));
            } 
            return adelantoschapista; 
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al buscar adelantoschapista !!! "+e);
            return null;
        } finally {
            DB.desconecta(); 
        } 
    }

    /**
     * Lists one funcionario's rows whose fecha lies between desde and hasta, both ends inclusive;
     * desde and hasta must be day/month/year text like fecha. A desde later than hasta gives an
     * empty list, while any exception gives null.
     */
    public static List<AdelantoschapistaVO> listarAdelantoschapista(String desde,  String hasta,  int codigo) {
        try {
            List<AdelantoschapistaVO> lista = new ArrayList<>();  
            DB.conecta();
            String busca = "select * from adelantoschapista where funcionario_id="+codigo;
            // Comparing parsed dates instead of raw strings keeps calendar order; as text,
            // day-first strings would sort by day before month.
            busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy'))");
            System.out.println("sql: "+busca);
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            // Rows are read from the prepared statement left in DB.stmt, not from DB.resultset.
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) { 
                AdelantoschapistaVO adelantoschapista= new AdelantoschapistaVO();
                adelantoschapista.setId(rs.getInt("id"));
                adelantoschapista.setFecha(rs.getString("fecha"));
                adelantoschapista.setFuncionario_id(rs.getInt("funcionario_id"));
                adelantoschapista.setGasto_id(rs.getInt("gasto_id"));
                adelantoschapista.setMoneda(rs.getInt("moneda"));
                adelantoschapista.setMonto(rs.getDouble("monto"));
                adelantoschapista.setDescripcion(rs.getString("descripcion"));
                adelantoschapista.setBorrado(rs.getInt("borrado"));
                lista.add(adelantoschapista);
            } 
            rs.close();
            return lista; 
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al buscar adelantoschapista !!! "+e);
            return null;
        } finally {
            DB.desconecta(); 
        } 
    }

    /**
     * Same range query as listarAdelantoschapista run against adelantoscvs; rows are mapped by
     * column name into AdelantoschapistaVO, so both tables must share these column names.
     */
    public static List<AdelantoschapistaVO> listarAdelantoElnoNix(String desde, String hasta, int codigo) {
        try {
            List<AdelantoschapistaVO> lista = new ArrayList<>();  
            DB.conecta();
            String busca = "select * from adelantoscvs where funcionario_id=" + codigo;
            busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy'))");
            System.out.println("sql: " + busca);
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) { 
                AdelantoschapistaVO adelantoschapista = new AdelantoschapistaVO();
                    adelantoschapista.setId(rs.getInt("id"));
                    adelantoschapista.setFecha(rs.getString("fecha"));
                    adelantoschapista.setFuncionario_id(rs.getInt("funcionario_id"));
                    adelantoschapista.setGasto_id(rs.getInt("gasto_id"));
                    adelantoschapista.setMoneda(rs.getInt("moneda"));
                    adelantoschapista.setMonto(rs.getDouble("monto"));
                    adelantoschapista.setDescripcion(rs.getString("descripcion"));
                    adelantoschapista.setBorrado(rs.getInt("borrado"));
                    lista.add(adelantoschapista);
            } 
            rs.close();
            return lista; 
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantoschapista !!! " + e);
            return null;
        } finally {
            DB.desconecta(); 
        } 
    }

    }
