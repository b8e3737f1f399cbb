/*
 * Writes and reads invoice rows in set.facturas and credit-note rows in set.facturas_nc. Both
 * insert methods take a Connection from the caller and leave it open. They throw on failure and
 * return the key the database generated. The lookup and the two update methods go through the
 * static state of DB instead. Each calls DB.conecta, prepares into DB.stmt through
 * DB.executeSqlPs, binds and runs the statement, and calls DB.desconecta in finally. These three
 * report errors as null or false rather than throwing.
 */
package Dnit.Controladores;

import RalteRel.FacturasVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.DB;

public class DAOFacturas {  

    /**
     * Returns the generated key of the new row. It returns 0 when the update count is not exactly
     * 1 or the driver gives back no key, so 0 marks an insert whose id is unknown.
     */
    public static int insert(Connection con, FacturasVO facturas) throws Exception {
        
        int retornar = 0;

        int mantenimiento = 0;

        String insert = "INSERT INTO set.facturas (fac_xml,fac_cdc,fac_venta,fac_recibo,"
                + "fac_facturacionlibre,fac_estado,fac_fechacreacion, fac_xmlid, fac_deposito, fac_mantenimiento)"
                + "values(?, ?,?,?,?,?,?,? ,?,?)";
 
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
           
        ps.setString(1, facturas.getFac_xml());
        ps.setString(2, facturas.getFac_cdc());
        ps.setInt(3, facturas.getFac_venta());
        ps.setInt(4, facturas.getFac_recibo());
        ps.setInt(5, facturas.getFac_facturacionlibre());
        ps.setInt(6, facturas.getFac_estado());
        ps.setString(7, facturas.getFac_fechacreacion());
        ps.setInt(8, facturas.getFac_xmlid());
        ps.setInt(9, facturas.getFac_deposito());
        // fac_mantenimiento is an Integer that may be null; safeInt stores 0 in that case instead
        // of failing on unboxing.
        ps.setInt(10,safeInt(facturas.getFac_mantenimiento()));

        int row = ps.executeUpdate();
        if (row == 1) {
            ResultSet result = ps.getGeneratedKeys();
            if (result.next()) {
                retornar=result.getInt(1);
            }
            result.close();
        }
        ps.close();

        return retornar;
    }
    
    /**
     * Maps null to 0 and any other value to itself; for example, null gives 0 and 7 gives 7.
     */
    public static int safeInt(Integer value) {
    	return (value != null) ? value.intValue() : 0;
	}

    /**
     * Looks up by fac_recibo. Returns null on any exception, or when DB.executeSqlPs left DB.stmt
     * null.
     */
    public static FacturasVO busca(String codigo){
        
        try {
            DB.conecta();
            // The receipt code arrives as text and the database casts it to integer, so text it
            // cannot cast makes the query throw and the method return null.
            String busca = "select fac_id, "
                    + "fac_xml, "
                    + "fac_cdc, "
                    + "fac_venta, "
                    + "fac_recibo, "
                    + "fac_facturacionlibre, "
                    + "fac_estado, "
                    + "fac_fechacreacion, "
                    + "fac_fechaaprobacion, "
                    + "fac_xmlid, "
                    + "fac_deposito "
                    + "from set.facturas where fac_recibo = CAST(? AS integer)";
            
            DB.executeSqlPs(busca);

            if (DB.stmt == null) {
                return null;
            }

            DB.stmt.setString(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            
            // Created before the loop, so when no row matches the caller gets this unfilled VO
            // rather than null.
            FacturasVO facturas = new FacturasVO();
            // Each matching row overwrites every field, so when several rows share one receipt the
            // result holds the last row read.
            while(DB.resultset.next()){                
                facturas.setFac_id(DB.resultset.getInt("fac_id"));
                facturas.setFac_xml(DB.resultset.getString("fac_xml"));
                facturas.setFac_cdc(DB.resultset.getString("fac_cdc"));
                facturas.setFac_venta(DB.resultset.getInt("fac_venta"));
                facturas.setFac_recibo(DB.resultset.getInt("fac_recibo"));
                facturas.setFac_facturacionlibre(DB.resultset.getInt("fac_facturacionlibre"));
                facturas.setFac_estado(DB.resultset.getInt("fac_estado"));
                facturas.setFac_fechacreacion(DB.resultset.getString("fac_fechacreacion"));
                facturas.setFac_fechaaprobacion(DB.resultset.getString("fac_fechaaprobacion"));
                facturas.setFac_xmlid(DB.resultset.getInt("fac_xmlid"));
                facturas.setFac_deposito(DB.resultset.getInt("fac_deposito"));
            }
            
            return facturas;
        } catch (Exception e) {
            return null;
        } finally{
            // Runs on every exit path, including the early null return, so the shared DB
            // connection is released on each call.
            DB.desconecta();
        }
    }
    
    /**
     * Resets fac_estado to 0 and replaces the XML and CDC on every row with this receipt number.
     * The receipt number is written into the SQL text, while the XML and CDC are bound as
     * parameters.
     */
    public static boolean modifyForRecibo(FacturasVO facturas) {

        try {
            DB.conecta();
            String modify = "UPDATE set.facturas SET fac_estado = 0,  fac_xml=?,fac_cdc=? WHERE fac_recibo = " + facturas.getFac_recibo();
            DB.executeSqlPs(modify);

            if (DB.stmt == null) {
                return false;
            }
            
            DB.stmt.setString(1, facturas.getFac_xml());
            DB.stmt.setString(2, facturas.getFac_cdc());

            // The update count is ignored, so true is returned even when no row had this receipt
            // number.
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
     * Same update as modifyForRecibo but keyed on fac_id instead of the receipt number; the update
     * count is likewise ignored.
     */
    public static boolean modifyForFactura(FacturasVO facturas) {

        try {
            DB.conecta();
            String modify = "UPDATE set.facturas SET fac_estado = 0, fac_xml=?,fac_cdc=? WHERE fac_id = " + facturas.getFac_id();
            DB.executeSqlPs(modify);

            if (DB.stmt == null) {
                return false;
            }
            
            DB.stmt.setString(1, facturas.getFac_xml());
            DB.stmt.setString(2, facturas.getFac_cdc());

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
     * Inserts a credit note into set.facturas_nc. Unlike insert, it stores the user and machine
     * and no sale, receipt, free-billing or maintenance values. It returns the generated key, or 0
     * when no single row or key comes back.
     */
    public static int insertNC(Connection con, FacturasVO facturas) throws Exception {
        
        int retornar = 0;

        int mantenimiento = 0;

        String insert = "INSERT INTO set.facturas_nc (fac_xml,fac_cdc,fac_estado,fac_fechacreacion, fac_xmlid, fac_deposito, fac_usuario, fac_maquina)"
                + "values(?,?,?, ?,?,?  ,?,?)";
 
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
           
        ps.setString(1, facturas.getFac_xml());
        ps.setString(2, facturas.getFac_cdc());
        ps.setInt(3, facturas.getFac_estado());
        ps.setString(4, facturas.getFac_fechacreacion());
        ps.setInt(5, facturas.getFac_xmlid());
        ps.setInt(6, facturas.getFac_deposito());
        ps.setInt(7, facturas.getFac_usuario());
        ps.setString(8, facturas.getFac_maquina());

        int row = ps.executeUpdate();
        if (row == 1) {
            ResultSet result = ps.getGeneratedKeys();
            if (result.next()) {
                retornar=result.getInt(1);
            }
            result.close();
        }
        ps.close();

        return retornar;
    }
}
