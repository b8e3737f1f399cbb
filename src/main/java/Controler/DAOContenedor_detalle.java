/*
 * Reads and writes container detail rows and reads container header data over JDBC, turning query
 * results into positional String arrays for callers. The two write methods run on a connection the
 * caller passes in and never commit or close it. Each read method opens its own connection through
 * Conexion and closes it with try-with-resources. Amount columns are turned into text through the
 * shared ut instance before they go into the arrays. Read methods print SQL errors and return
 * whatever they had filled, so callers get an empty list or null slots rather than an exception.
 */
package Controler;

import Model.Contenedor_detalleVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

/**
 * Holds only static methods; the one shared piece of state is the ut helper, so nothing needs to
 * be constructed.
 */
public class DAOContenedor_detalle {
    
    /**
     * Shared by every read method to turn double columns into the strings placed in result arrays;
     * being static, one instance serves all calls.
     */
    public static utGen ut=new utGen();
    
   /**
    * Inserts one detail row on the caller's connection. Parameter order must match the fifteen
    * columns listed. Any failure is printed and then rethrown to the caller.
    */
   public static void insert(Connection conn,Contenedor_detalleVO contenedor_detalle)throws Exception {
            // Each question mark is bound by position below, so adding a column here means adding
            // a binding and shifting every later index to match.
            String insert = "INSERT INTO contenedor_detalle (ca_idcabecera,ca_chasis,ca_modelo,ca_color,"
                    + "ca_anio,ca_contenedor,ca_precio,ca_almacen,ca_surrender,ca_comodato,ca_gatein,"
                    + "ca_garantia,ca_desconsolidada,ca_gastoslocales,ca_multa "
                    + ")values( "
                    + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            try (PreparedStatement ps = conn.prepareStatement(insert)) {
                // The header id is bound as an int, then the five text fields, then the nine
                // amounts, in the column order listed above.
                ps.setInt(1, contenedor_detalle.getCa_idcabecera());
                ps.setString(2, contenedor_detalle.getCa_chasis());
                ps.setString(3, contenedor_detalle.getCa_modelo());
                ps.setString(4, contenedor_detalle.getCa_color());
                ps.setString(5, contenedor_detalle.getCa_anio());
                ps.setString(6, contenedor_detalle.getCa_contenedor());
                ps.setDouble(7, contenedor_detalle.getCa_precio());
                ps.setDouble(8, contenedor_detalle.getCa_almacen());
                ps.setDouble(9, contenedor_detalle.getCa_surrender());
                ps.setDouble(10, contenedor_detalle.getCa_comodato());
                ps.setDouble(11, contenedor_detalle.getCa_gatein());
                ps.setDouble(12, contenedor_detalle.getCa_garantia());
                ps.setDouble(13, contenedor_detalle.getCa_desconsolidada());
                ps.setDouble(14, contenedor_detalle.getCa_gastoslocales());
                ps.setDouble(15, contenedor_detalle.getCa_multa());                

                // The statement runs on the caller's connection; if that connection is not in
                // auto-commit mode, the row stays uncommitted until the caller commits.
                ps.executeUpdate();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

        }
   
    /**
     * Overwrites the fourteen editable fields of the detail row that has header id and the
     * object's chassis, and returns true when at least one row matched. The chassis is both set
     * and used as a key, so it works as the row's identity rather than as an editable value. A row
     * with any other chassis is left alone, and the call returns false. SQLExceptions are wrapped
     * with a message and the original cause, then rethrown.
     */
    public static boolean modify(Connection conn, Contenedor_detalleVO contenedor_detalle, int id) throws Exception {
        String modify = "UPDATE contenedor_detalle SET "
                + "ca_chasis=?,ca_modelo=?,ca_color=?,ca_anio=?,ca_contenedor=?,ca_precio=?,ca_almacen=?,ca_surrender=?,ca_comodato=?,ca_gatein=?,ca_garantia=?,ca_desconsolidada=?,ca_gastoslocales=?,ca_multa=? "
                + "WHERE ca_idcabecera = ? and ca_chasis=?";
        
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            ps.setString(1, contenedor_detalle.getCa_chasis());
            ps.setString(2, contenedor_detalle.getCa_modelo());
            ps.setString(3, contenedor_detalle.getCa_color());
            ps.setString(4, contenedor_detalle.getCa_anio());
            ps.setString(5, contenedor_detalle.getCa_contenedor());
            ps.setDouble(6, contenedor_detalle.getCa_precio());
            ps.setDouble(7, contenedor_detalle.getCa_almacen());
            ps.setDouble(8, contenedor_detalle.getCa_surrender());
            ps.setDouble(9, contenedor_detalle.getCa_comodato());
            ps.setDouble(10, contenedor_detalle.getCa_gatein());
            ps.setDouble(11, contenedor_detalle.getCa_garantia());
            ps.setDouble(12, contenedor_detalle.getCa_desconsolidada());
            ps.setDouble(13, contenedor_detalle.getCa_gastoslocales());
            ps.setDouble(14, contenedor_detalle.getCa_multa());
            

            // Index 15 takes the id argument, not the object's header id, so the caller chooses
            // which header is updated.
            ps.setInt(15, id);
            ps.setString(16, contenedor_detalle.getCa_chasis());
            
            int rowsAffected = ps.executeUpdate();
            return rowsAffected > 0;
        } catch (SQLException e) {
            throw new Exception("Error al modificar el detalle del contenedor: " + e.getMessage(), e);
        }
    }
    
    
    
    /**
     * Returns one 13-element array per detail row of the given header, in this order: chassis,
     * model, color, year, container, then price, almacen, surrender, comodato, gatein,
     * desconsolidada, gastoslocales and multa as converted text. ca_id, ca_idcabecera and
     * ca_garantia are selected but not placed in the array, so the positions after gatein skip
     * garantia. An unknown header or a SQL error yields an empty list.
     */
    public static List<String[]> buscarContenedorDetalle(int idcabecera) {
        List<String[]> lista = new ArrayList<>();
        String sql = "SELECT ca_id, ca_idcabecera, ca_chasis, ca_modelo, ca_color, ca_anio, ca_contenedor, ca_precio, "
                + " ca_almacen,"
                + " ca_surrender, ca_comodato, ca_gatein, ca_garantia, ca_desconsolidada, ca_gastoslocales, ca_multa\n"
                + " FROM public.contenedor_detalle where ca_idcabecera=? ";

        // Connection and statement are closed when this block ends, so the returned list holds
        // only strings already read out of the result set.
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setInt(1, idcabecera);
            // The printed text still shows the placeholder, not the bound header id.
            System.out.println("sql " + sql);

            String mode = "";
            int i = 0;

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    i++;

                    String[] modelo = {
                        rs.getString("ca_chasis"),
                        rs.getString("ca_modelo"),
                        rs.getString("ca_color"),
                        rs.getString("ca_anio"),
                        rs.getString("ca_contenedor"),
                        ut.cambDecimal(rs.getDouble("ca_precio")),
                        ut.cambDecimal(rs.getDouble("ca_almacen")), 
                        ut.cambDecimal(rs.getDouble("ca_surrender")),
                        ut.cambDecimal(rs.getDouble("ca_comodato")), 
                        ut.cambDecimal(rs.getDouble("ca_gatein")),
                        ut.cambDecimal(rs.getDouble("ca_desconsolidada")),             
                        ut.cambDecimal(rs.getDouble("ca_gastoslocales")),
                        ut.cambDecimal(rs.getDouble("ca_multa"))
                  
                    };
                    lista.add(modelo);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return lista;
    }
    
    
    /**
     * Looks up a header that is not deleted by bl, supplier and container, joined to
     * listado_compras_junio rows with the same bl, and returns its fields in a 13-slot array. The
     * parameters are bound in the WHERE clause order, bl first, which is not the argument order.
     */
    public static String[] buscarContenedorCabecera( String proveedor, String contenedor,String bl) {
        String sql = "SELECT  DISTINCT co_id,co_bl, co_proveedor, co_contenedor, co_cantidad, co_embarque, co_costo, co_opciones, co_borrado,co_fechadesembarque,listado_compras_junio.garantia,\n"
                + "listado_compras_junio.gastolocales,listado_compras_junio.desconsolidada,co_naviera\n"
                + "FROM public.contenedor_cabecera inner join  listado_compras_junio  on bl=co_bl where co_bl=? and co_proveedor=? and co_contenedor=? and co_borrado=0";

        // Slots stay null when no row matches. When the join yields several distinct rows, each
        // one overwrites the array, so the last row read is returned.
        String[] modelo =new String[13];

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            
            ps.setString(1, bl);            
            ps.setString(2, proveedor);
            ps.setString(3, contenedor);

            System.out.println("sql " + sql);

            String mode = "";
            int i = 0;

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    i++;

                   modelo[0]=rs.getString("co_bl");
                   modelo[1]= rs.getString("co_proveedor");
                   modelo[2]= rs.getString("co_contenedor");
                   modelo[3]= rs.getString("co_cantidad");
                   modelo[4]= rs.getString("co_embarque");
                   modelo[5]= ut.cambDecimal(rs.getDouble("co_costo"));
                   modelo[6]= String.valueOf(rs.getInt("co_id"));                
                   modelo[7]= rs.getString("co_opciones");
                   modelo[8]= rs.getString("co_fechadesembarque");
                   // Amounts from the purchase list are multiplied by the header quantity:
                   // garantia 100.0 with co_cantidad 3 gives 300.0 before conversion. A NULL
                   // quantity reads as 0 through getInt, so the product becomes 0.
                   modelo[9]= ut.cambDecimal(rs.getDouble("garantia") * rs.getInt("co_cantidad"));
                   modelo[10]= ut.cambDecimal(rs.getDouble("gastolocales") * rs.getInt("co_cantidad"));
                   modelo[11]= ut.cambDecimal(rs.getDouble("desconsolidada") * rs.getInt("co_cantidad"));
                   modelo[12]= rs.getString("co_naviera");
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return modelo;
    }    
    
        /**
         * Reads the header with the given co_id into a 28-slot array whose positions follow the
         * SELECT order. Amount columns go through ut and the rest are read as text through
         * getString. co_borrado is read but not filtered, so deleted headers are returned too. An
         * id that matches nothing leaves every slot null.
         */
        public static String[] buscarContenedorChile(int id) {
        String sql = "SELECT co_id, co_bl, co_proveedor, co_contenedor, co_cantidad, co_embarque, co_costo, co_opciones, co_borrado, \n"
                + "co_maquina, co_usuario, co_fechaguardada, co_fechadesembarque, co_garantia, co_naviera, co_almacen, co_surrender, \n"
                + "co_comodato, co_gatein, co_desconsolidada, co_gastoslocales, co_pdf, co_multa, co_total, co_idproveedor, co_ultimopago, \n"
                + "co_cotizacion, co_saldo\n"
                + "FROM public.contenedor_cabecera\n"
                + "WHERE co_id = ?";

        String[] modelo =new String[28];

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            
            ps.setInt(1, id);           
            

            System.out.println("sql " + sql);

            String mode = "";
            int i = 0;

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    i++;

                   modelo[0]=rs.getString("co_id");
                   modelo[1]= rs.getString("co_bl");
                   modelo[2]= rs.getString("co_proveedor");
                   modelo[3]= rs.getString("co_contenedor");
                   modelo[4]= rs.getString("co_cantidad");
                   modelo[5]= rs.getString("co_embarque");
                   modelo[6]= ut.cambDecimal(rs.getDouble("co_costo"));
                   modelo[7]= rs.getString("co_opciones");                
                   modelo[8]= rs.getString("co_borrado");
                   modelo[9]= rs.getString("co_maquina");                  
                   modelo[10]= rs.getString("co_usuario");
                   modelo[11]= rs.getString("co_fechaguardada");
                   modelo[12]= rs.getString("co_fechadesembarque");
                   modelo[13]= ut.cambDecimal(rs.getDouble("co_garantia"));
                   modelo[14]= rs.getString("co_naviera");
                   modelo[15]= ut.cambDecimal(rs.getDouble("co_almacen"));
                   modelo[16]= ut.cambDecimal(rs.getDouble("co_surrender"));
                   modelo[17]= ut.cambDecimal(rs.getDouble("co_comodato"));
                   modelo[18]= ut.cambDecimal(rs.getDouble("co_gatein"));
                   modelo[19]= ut.cambDecimal(rs.getDouble("co_desconsolidada"));
                   modelo[20]= ut.cambDecimal(rs.getDouble("co_gastoslocales"));
                   modelo[21]= rs.getString("co_pdf");
                   modelo[22]= ut.cambDecimal(rs.getDouble("co_multa"));
                   modelo[23]= ut.cambDecimal(rs.getDouble("co_total"));
                   modelo[24]= rs.getString("co_idproveedor");
                   modelo[25]= rs.getString("co_ultimopago");
                   modelo[26]= ut.cambDecimal(rs.getDouble("co_cotizacion"));
                   modelo[27]=ut.cambDecimal(rs.getDouble("co_saldo"));
                
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return modelo;
    }
        
        
      /**
       * Totals flete, garantia, gastolocales and desconsolidada over the listado_compras_junio
       * rows whose bl matches a header that is not deleted and has the given bl, supplier and
       * container. The aggregate has no GROUP BY, so the query returns exactly one row. When
       * nothing matches, the sums are NULL and getDouble turns them into 0.
       */
      public static String[] buscarContenedorCabeceraSum( String proveedor, String contenedor,String bl) {
        String sql = "SELECT sum(listado_compras_junio.flete) as flete,\n" +
                                                    "sum(listado_compras_junio.garantia) as garantia,\n" +
                                                    "sum(listado_compras_junio.gastolocales) as gastolocales,\n" +
                                                    "sum(listado_compras_junio.desconsolidada) as desconsolidada FROM public.contenedor_cabecera inner join  listado_compras_junio  on bl=co_bl where co_bl=? and co_proveedor=? and co_contenedor=? and co_borrado=0";

        // Only indexes 0 to 3 are written, so index 4 remains null for callers.
        String[] modelo =new String[5];

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            
            ps.setString(1, bl);            
            ps.setString(2, proveedor);
            ps.setString(3, contenedor);        

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {                  

                   modelo[0]=ut.cambDecimal(rs.getDouble("flete"));
                   modelo[1]= ut.cambDecimal(rs.getDouble("garantia"));
                   modelo[2]= ut.cambDecimal(rs.getDouble("gastolocales"));                   
                   modelo[3]= ut.cambDecimal(rs.getDouble("desconsolidada"));                
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return modelo;
    }    
}
