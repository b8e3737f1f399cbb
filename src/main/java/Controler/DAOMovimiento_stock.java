/*
 * Static data-access routines that read and change rows of the movimiento_stock table, which keeps
 * a stock quantity and a unit quantity per product and location, plus lookups against
 * productos_pintura. The writers that take a Connection neither commit nor close it, so several of
 * them can run inside one transaction the caller manages; they print any failure and rethrow it.
 * Every UPDATE finds rows by product code or by numeric product id together with a location, and
 * only touches rows whose ms_borrado is 0. The lookups open their own connection, swallow errors
 * and return a default instead.
 */
package Controler;

import Model.Movimiento_stockVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;
import jdbc.DB;

public class DAOMovimiento_stock {
    
    
    /**
     * Shared formatter, used here only by retornarUnidad to turn the unit quantity into text.
     */
    public static final utGen ut = new utGen();
    
    /**
     * Adds one stock row with code, quantity, location, product id and unit; ms_cantidad_unidad is
     * not in the column list, so it gets the column's default. A null code fails on trim before
     * the statement runs, and that exception is rethrown like any other.
     */
    public static void insert(Movimiento_stockVO movimiento_stock, Connection conn) throws Exception{
        String insert = "INSERT INTO movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion,ms_idpro,ms_unidad) VALUES (?, ?, ?,?,?)";
        try(PreparedStatement ps = conn.prepareStatement(insert)) {
            ps.setString(1, movimiento_stock.getMs_codproducto().trim());
            ps.setDouble(2, movimiento_stock.getMs_cantidad());
            ps.setInt(3, movimiento_stock.getMs_ubicacion()); 
            ps.setInt(4, movimiento_stock.getMs_idpro());
            ps.setInt(5, movimiento_stock.getMs_unidad());
            
            ps.executeUpdate();
        }  catch (Exception ex) {
            ex.printStackTrace();
            // Rethrowing after printing lets the caller's transaction see the failure and roll
            // back.
            throw ex;
        }
    }
    
    public static void insertMateriaPrima(Movimiento_stockVO movimiento_stock, Connection conn) throws Exception{
        // Unlike insert, this sets ms_cantidad_unidad too, and the placeholders follow this column
        // order: unit is parameter 4 and product id is parameter 6.
        String insert = "INSERT INTO movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_unidad, ms_cantidad_unidad,ms_idpro) VALUES (?, ?, ?, ?, ?,?)";
        try(PreparedStatement ps = conn.prepareStatement(insert)) {
            ps.setString(1, movimiento_stock.getMs_codproducto().trim());
            ps.setDouble(2, movimiento_stock.getMs_cantidad());
            ps.setInt(3, movimiento_stock.getMs_ubicacion());
            ps.setInt(4, movimiento_stock.getMs_unidad());
            ps.setDouble(5, movimiento_stock.getMs_cantidad_unidad());
            ps.setInt(6, movimiento_stock.getMs_idpro());
            ps.executeUpdate();
        }  catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
        
    }
    
    /**
     * Overwrites ms_cantidad with the given value rather than adding to it. If no active row
     * matches, zero rows change and no error is raised; if several rows share code and location,
     * all of them get the value.
     */
    public static void modifyMovimiento(int ubicacion, String codigo, double cantidad, Connection conn) throws Exception {
        String modify = "UPDATE movimiento_stock SET ms_cantidad =? WHERE ms_codproducto = ? AND ms_ubicacion = ? AND ms_borrado = 0";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            ps.setDouble(1, cantidad);
            ps.setString(2, codigo.trim()); 
            ps.setInt(3, ubicacion);

            ps.executeUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }
     
    /**
     * Finds the row by ms_idpro, not by code, and overwrites quantity, unit and unit quantity
     * together.
     */
    public static void modifyAdministrar(int ubicacion, String idCodigo, double cantidad, int unidad, double cantUnidad, Connection conn) throws Exception {
        String modify = "UPDATE movimiento_stock SET ms_cantidad =?, ms_unidad = ?, ms_cantidad_unidad = ? WHERE ms_idpro = ? AND ms_ubicacion = ? AND ms_borrado = 0";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            ps.setDouble(1, cantidad);
            ps.setInt(2, unidad);
            ps.setDouble(3, cantUnidad);
            // The id arrives as text, so " 42 " becomes 42; a non-numeric value throws
            // NumberFormatException, which is rethrown.
            ps.setInt(4, Integer.parseInt(idCodigo.trim()));
            ps.setInt(5, ubicacion);
            
            ps.executeUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }
    
    public static void AumentarMovimiento(int ubicacion, String codigo, double cantidad, Connection conn) throws Exception {
        // The new value is computed in SQL from the stored one, so a stored 10 plus 2.5 gives
        // 12.5; a negative amount lowers the stock.
        String modify = "UPDATE movimiento_stock SET ms_cantidad = ms_cantidad  +? WHERE ms_codproducto = ? AND ms_ubicacion = ? AND ms_borrado = 0";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            ps.setDouble(1, cantidad);
            ps.setString(2, codigo.trim());
            ps.setInt(3, ubicacion);

            ps.executeUpdate();
        } catch (java.lang.Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }
    
    /**
     * Both quantities are incremented but the unit is replaced: stored 10 and 5000 with cantidad 2
     * and cantUnidad 1000 become 12 and 6000, and ms_unidad takes the new value.
     */
    public static void AumentarAdministrar(int ubicacion, String idCodigo, double cantidad, int unidad, double cantUnidad, Connection conn) throws Exception { 
        String modify = "UPDATE movimiento_stock SET ms_cantidad = ms_cantidad + ?, ms_unidad = ?, ms_cantidad_unidad = ms_cantidad_unidad + ? WHERE ms_idpro = ? AND ms_ubicacion = ? AND ms_borrado = 0";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            ps.setDouble(1, cantidad);
            ps.setInt(2, unidad);
            ps.setDouble(3, cantUnidad);
            ps.setInt(4, Integer.parseInt(idCodigo.trim()));
            ps.setInt(5, ubicacion);
            
            ps.executeUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }
    
    /**
     * Same increments as AumentarAdministrar, but the row is found by trimmed product code instead
     * of by numeric id.
     */
    public static void AumentarAdministrarPorCodigo(int ubicacion, String codigo, double cantidad, int unidad, double cantUnidad, Connection conn) throws Exception{
        String modify = "UPDATE movimiento_stock SET ms_cantidad = ms_cantidad + ?, ms_unidad = ?, ms_cantidad_unidad = ms_cantidad_unidad + ? WHERE ms_codproducto = ? AND ms_ubicacion = ? AND ms_borrado = 0";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            ps.setDouble(1, cantidad);
            ps.setInt(2, unidad);
            ps.setDouble(3, cantUnidad);
            ps.setString(4, codigo.trim());
            ps.setInt(5, ubicacion);
            
            ps.executeUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }
    
    // Disminucion de cantidad 
    
    public static void disminuirCantidad( int ubicacion,String Codigo,  double cantidad, double cantunidad, Connection conn) throws Exception{
        // Subtracts from both quantity columns in one statement, so they stay consistent with each
        // other. The code is bound as given, without trim, so it must match the stored text
        // exactly.
        String modify = "UPDATE movimiento_stock SET ms_cantidad= ms_cantidad - ?,ms_cantidad_unidad=ms_cantidad_unidad-? WHERE ms_codproducto=? AND ms_ubicacion=? AND ms_borrado=0 ";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            
            ps.setDouble(1, cantidad);
            ps.setDouble(2, cantunidad);
            ps.setString(3, Codigo);
            ps.setInt(4, ubicacion);
            
            ps.executeUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }
    
    /**
     * Runs through the DB helper's connection and its static stmt, not a caller connection, so it
     * cannot share a caller's transaction. Returns true once the update executes, even if no row
     * matched; returns false when no statement was prepared or any exception occurred.
     */
    public static boolean disminuirCantidadProduccion( int ubicacion,String Codigo,  double cantidad){
        try {
            DB.conecta();
            // Only the unit quantity is reduced here; ms_cantidad is left unchanged.
            String modify = "UPDATE movimiento_stock SET ms_cantidad_unidad=ms_cantidad_unidad-? WHERE ms_codproducto=? AND ms_ubicacion=? AND ms_borrado=0 ";
            DB.executeSqlPs(modify);
            if (DB.stmt != null) {
                DB.stmt.setDouble(1, cantidad);
                DB.stmt.setString(2, Codigo);
                DB.stmt.setInt(3, ubicacion);

                DB.stmt.executeUpdate();
                
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally{
            // The finally block disconnects on every path, including after return true and after a
            // caught exception.
            DB.desconecta();
        }
    }
    
    
    /**
     * Lowers only ms_cantidad; the unit quantity column is not changed.
     */
    public static void disminuirCantidadSimple(int ubicacion, String codigo, double cantidad, Connection conn) throws Exception {
        String modify = "UPDATE movimiento_stock SET ms_cantidad = ms_cantidad - ? WHERE ms_codproducto = ? AND ms_ubicacion = ? AND ms_borrado = 0";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            
            ps.setDouble(1, cantidad);
            ps.setString(2, codigo.trim());
            ps.setInt(3, ubicacion);
            ps.executeUpdate();
        }catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }
    
    public static String[] retornarUnidad(String codigo){
        // Slot 0 receives the unit and slot 1 the formatted unit quantity; when no product matches
        // or the query fails, both slots stay null.
        String[] datos = new String[2];
        System.out.println("codigo "+codigo);
        // The code is compared to prp_codigo as given, without TRIM, unlike buscarTipo and
        // retornarid.
        String sql = "SELECT prp_cantunidad, prp_unidad FROM public.productos_pintura WHERE prp_codigo=? ";
        try(Connection conn = Conexion.conectar()){
            try(PreparedStatement ps = conn.prepareStatement(sql)){
                ps.setString(1, codigo);
                try(ResultSet rs = ps.executeQuery()){
                    if (rs.next()) {
                        datos[0] = String.valueOf(rs.getInt("prp_unidad"));
                        datos[1] = ut.cambDecimal(rs.getDouble("prp_cantunidad"));
                        
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return datos;
    }
    
    public static int buscarTipo (String codigo){
        // 0 is returned both when no active product matches and when the lookup fails, so callers
        // cannot tell those cases apart.
        int tipo=0;
        String sql = "SELECT prp_tipo FROM productos_pintura where TRIM(prp_codigo)=? AND prp_borrado=0";
        try(Connection conn = Conexion.conectar()) {
            try (PreparedStatement ps = conn.prepareStatement(sql)) {
                // A null code throws here inside the try, so it is caught and the method returns
                // 0.
                ps.setString(1, codigo.trim());
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        tipo = rs.getInt("prp_tipo");
                    }
                }
            }
            
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return tipo;
    }
    
    /**
     * Subtracts only from ms_cantidad_unidad, so 5000 with gramos 250 becomes 4750 while
     * ms_cantidad is left unchanged.
     */
    public static void disminuirCantidadMateriaPrima (int ubicacion,String codigo, double gramos, Connection conn) throws Exception {
        String modify = "UPDATE movimiento_stock SET  ms_cantidad_unidad = ms_cantidad_unidad - ? WHERE ms_codproducto = ? AND ms_ubicacion = ? AND ms_borrado = 0";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            ps.setDouble(1, gramos);
            ps.setString(2, codigo.trim());
            ps.setInt(3, ubicacion);
            
            ps.executeUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
        
    }
    
    public static void disminuirCantidadRecipiente (int ubicacion,int codigo,double cantidad, Connection conn) throws Exception{
        // The same amount is taken from both columns: with cantidad 3, stored 20 and 20 become 17
        // and 17. Rows are found by numeric product id.
        String modify = "UPDATE movimiento_stock SET ms_cantidad = ms_cantidad - ?, ms_cantidad_unidad = ms_cantidad_unidad - ? WHERE ms_idpro = ? AND ms_ubicacion = ? AND ms_borrado = 0";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            ps.setDouble(1, cantidad);
            ps.setDouble(2, cantidad);
            ps.setInt(3, codigo);
            ps.setInt(4, ubicacion);
            
            ps.executeUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }
     
    /**
     * Returns the numeric prp_cod for an active product code, trimming both sides of the
     * comparison; 0 means not found or error.
     */
    public static int retornarid(String codigo){
        int tipo=0;
        String sql = "SELECT prp_cod FROM productos_pintura where TRIM(prp_codigo)=? AND prp_borrado=0";
        try(Connection conn = Conexion.conectar()) {
            try (PreparedStatement ps = conn.prepareStatement(sql)) {
                ps.setString(1, codigo.trim());
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        tipo = rs.getInt("prp_cod");
                    }
                }
            }
            
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return tipo;
    }
    
    /**
     * Reads the quantity of the first matching active row at that location; with no ORDER BY,
     * which row comes first is not fixed if several match. Returns 0 when nothing matches or the
     * query fails.
     */
    public static double retornarCantidadPorUbicacion(String codigo, int destino){
        double tipo=0;
        String sql = "SELECT ms_cantidad FROM public.movimiento_stock where TRIM(ms_codproducto)=? AND ms_borrado=0 AND ms_ubicacion=?";
        try(Connection conn = Conexion.conectar()) {
            try (PreparedStatement ps = conn.prepareStatement(sql)) {
                ps.setString(1, codigo.trim());
                ps.setInt(2, destino);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        tipo = rs.getDouble("ms_cantidad");
                    }
                }
            }
            
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return tipo;
    }
}
