/*
 * Writes and reads detalle_compra rows, the lines of a purchase in compras, each with chassis,
 * brand, model and year codes. Three insert variants bind different column sets on the caller's
 * connection. insert derives balances from price and down payment, insertChile copies US-dollar
 * figures from the VO, and insertNew writes the widest set, including cost and commission fields.
 * eliminarDetallePorNroCompra removes all lines of one purchase, and buscaDetalle_compra loads one
 * line joined with its purchase and catches its own errors. None of the writing methods closes or
 * commits the connection.
 */
package Controler;

import Model.ComprasVO;
import Model.DetalleCompraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAODetalleCompra 
{
    /**
     * Binds 26 values by position in the statement's column order, so placeholders and set calls
     * must stay aligned when a column changes. Compra, marca, modelo, anio, color, tipo,
     * procedencia, importador, ubicacion and empleado are dereferenced for their codes. If any of
     * them is null, a NullPointerException is thrown before anything is written.
     */
    public static void insert(Connection con, DetalleCompraVO detalle_compra) throws Exception {
    
        String insert = "INSERT INTO detalle_compra "
                + "(dc_compra,dc_chasis,dc_marca,dc_modelo,dc_anio,"
                + "dc_color,dc_tipo,dc_procedencia,dc_importador,dc_precio_compra,"
                + "dc_obs,dc_estado, dc_ubicacion, dc_chofer,dc_entrega,dc_saldo,dc_pagado,dc_parcial,dc_carroceria,"
                + " dc_fob, dc_flete, dc_tipoentrega, dc_porcentaje , dc_totalus, dc_entregaus, dc_saldous)"
                + "values(?, ?,?, ?, ?,"
                + "?, ?,?,?,?,"
                + "?,?,?,?,?,"
                + "?,?,?,?,?,"
                + "?,?,?,?,?,"
                + "?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, detalle_compra.getCompra().getCodigo());
        ps.setString(2, detalle_compra.getChasis());
        ps.setInt(3, detalle_compra.getMarca().getCodigo());
        ps.setInt(4, detalle_compra.getModelo().getCodigo());
        ps.setInt(5, detalle_compra.getAnio().getCodigo());
        
        ps.setInt(6, detalle_compra.getColor().getCodigo());
        ps.setInt(7, detalle_compra.getTipo().getCodigo());
        ps.setInt(8, detalle_compra.getProcedencia().getCodigo()); 
        ps.setInt(9, detalle_compra.getImportador().getCodigo());
        ps.setDouble(10, detalle_compra.getPrecioCompra());
        
        ps.setString(11, detalle_compra.getObs());   
        ps.setInt(12, detalle_compra.getEstado());   
        ps.setInt(13, detalle_compra.getUbicacion().getUbc_id());   
        ps.setInt(14, detalle_compra.getEmpleado().getCodigo());   

        ps.setDouble(15, detalle_compra.getEntrega());
        // Saldo is price minus down payment: a price of 10000 with an entrega of 4000 stores 6000.
        ps.setDouble(16, detalle_compra.getPrecioCompra() - detalle_compra.getEntrega()); // SALDO
        ps.setInt(17, detalle_compra.getPagado());
        
        // dc_parcial holds the down payment only while pagado is 0. Any other pagado value stores
        // 0, so pagado 1 with entrega 4000 gives a parcial of 0.
        if(detalle_compra.getPagado()==0){
            ps.setDouble(18, detalle_compra.getEntrega()); // PARCIAL
        }else{         
            ps.setDouble(18, 0); // PARCIAL
        }
        
        ps.setInt(19, detalle_compra.getDc_carroceria());
        ps.setDouble(20, detalle_compra.getDc_fob());
        ps.setDouble(21, detalle_compra.getDc_flete());
        ps.setInt(22, detalle_compra.getDc_tipoentrega());
        
        // The percentage is kept only for delivery type 0. Every other type stores 0, whatever the
        // VO holds.
        ps.setDouble(23, detalle_compra.getDc_tipoentrega()==0? detalle_compra.getDc_porcentaje():0);
        
        // The US-dollar columns repeat the same price, entrega and price-minus-entrega figures, so
        // both sets start out equal.
        ps.setDouble(24, detalle_compra.getPrecioCompra());
        ps.setDouble(25, detalle_compra.getEntrega());
        ps.setDouble(26, detalle_compra.getPrecioCompra() - detalle_compra.getEntrega()); // SALDO
          
        
        ps.executeUpdate();
        ps.close();
    }
    
    /**
     * Uses a different column set from insert: there is no tipo, procedencia, importador or
     * chofer, and dc_otrosgastos and dc_chile are added. The percentage and the three US-dollar
     * columns are taken from the VO as they are, not derived. Saldo and parcial follow the same
     * rules as in insert.
     */
    public static void insertChile(Connection con, DetalleCompraVO detalle_compra) throws Exception {
    
        String insert = "INSERT INTO detalle_compra "
                + "(dc_compra,dc_chasis,dc_marca,dc_modelo,dc_anio, "
                + "dc_color, dc_precio_compra, dc_obs, dc_estado, dc_ubicacion, "
                + "dc_entrega,dc_saldo,dc_pagado,dc_parcial,dc_carroceria, "
                + "dc_fob, dc_flete, dc_otrosgastos, dc_porcentaje, dc_totalus,  dc_entregaus, dc_saldous, dc_chile) "
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, detalle_compra.getCompra().getCodigo());
        ps.setString(2, detalle_compra.getChasis());
        ps.setInt(3, detalle_compra.getMarca().getCodigo());
        ps.setInt(4, detalle_compra.getModelo().getCodigo());
        ps.setInt(5, detalle_compra.getAnio().getCodigo());
        
        ps.setInt(6, detalle_compra.getColor().getCodigo());
        ps.setDouble(7, detalle_compra.getPrecioCompra());
        ps.setString(8, detalle_compra.getObs());   
        ps.setInt(9, detalle_compra.getEstado());   
        ps.setInt(10, detalle_compra.getUbicacion().getUbc_id());   
        ps.setDouble(11, detalle_compra.getEntrega());
        ps.setDouble(12, detalle_compra.getPrecioCompra() - detalle_compra.getEntrega()); // SALDO
        ps.setInt(13, detalle_compra.getPagado());
        
        if(detalle_compra.getPagado()==0){
            ps.setDouble(14, detalle_compra.getEntrega()); // PARCIAL
        }else{         
            ps.setDouble(14, 0); // PARCIAL
        }
        
        ps.setInt(15, detalle_compra.getDc_carroceria());
        ps.setDouble(16, detalle_compra.getDc_fob());
        ps.setDouble(17, detalle_compra.getDc_flete());
        // Column dc_otrosgastos is fed by the getter spelled getDc_otrosgatos. The read below and
        // insertNew use the same pairing.
        ps.setDouble(18, detalle_compra.getDc_otrosgatos());
        
        ps.setDouble(19, detalle_compra.getDc_porcentaje());
        ps.setDouble(20, detalle_compra.getDc_totalus());
        ps.setDouble(21, detalle_compra.getDc_entregaus());
        ps.setDouble(22, detalle_compra.getDc_saldous());
        ps.setInt(23, detalle_compra.getDc_chile());
        
        ps.executeUpdate();
        ps.close();
    }
    
        
    /**
     * Deletes every detalle_compra line whose dc_compra matches. Zero matching rows is not an
     * error, and the affected count is ignored.
     */
    public static void eliminarDetallePorNroCompra(Connection con, Integer idCompra) throws Exception  {
        // eliminamos todos los detalles asociados a la compra (Tabla: detalle_compra)
        String modify = "delete from detalle_compra "
                + "where dc_compra = ? ";
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, idCompra);
        ps.executeUpdate();
        ps.close();
    }
    
    public static DetalleCompraVO buscaDetalle_compra(String codigo)
    {
        try
        {
            // DB.conecta runs before the code is parsed, so a parse failure still reaches the
            // finally block and DB.desconecta.
            DB.conecta();
            // solo se admite un codigo numerico en la consulta
            String id = codigo == null ? null : String.valueOf(Integer.parseInt(codigo.trim()));
            // Because of the inner join, a line whose dc_compra has no compras row is not found.
            String busca = "select * from detalle_compra "
                    + "inner join compras ON compras.com_id = detalle_compra.dc_compra "
                    + " where dc_id="+id;
            DB.executeSQLQuery(busca);
            DetalleCompraVO detalle_compra = new DetalleCompraVO();
            // Only the first row is read. With no matching row the empty VO is returned, while
            // errors return null, so callers can tell the two cases apart.
            if (DB.resultset.next())
            {
                detalle_compra.setDc_id(DB.resultset.getInt("dc_id"));
                detalle_compra.setChasis(DB.resultset.getString("dc_chasis"));
                detalle_compra.setDc_marca(DB.resultset.getInt("dc_marca"));
                detalle_compra.setDc_modelo(DB.resultset.getInt("dc_modelo"));
                detalle_compra.setDc_anio(DB.resultset.getInt("dc_anio"));
                detalle_compra.setDc_color(DB.resultset.getInt("dc_color"));
                detalle_compra.setDc_tipo(DB.resultset.getInt("dc_tipo"));
                detalle_compra.setDc_procedencia(DB.resultset.getInt("dc_procedencia"));
                detalle_compra.setDc_importador(DB.resultset.getInt("dc_importador"));
                detalle_compra.setDc_costoflete(DB.resultset.getDouble("dc_costoflete"));
                detalle_compra.setDc_desconsolidada(DB.resultset.getDouble("dc_desconsolidada"));
                detalle_compra.setDc_garantia(DB.resultset.getDouble("dc_garantia"));
                detalle_compra.setDc_docpagajapon(DB.resultset.getDouble("dc_docpagajapon"));
                detalle_compra.setDc_comihansa(DB.resultset.getDouble("dc_comihansa"));
                detalle_compra.setDc_cominestor(DB.resultset.getDouble("dc_cominestor"));
                detalle_compra.setDc_comicontenedor(DB.resultset.getDouble("dc_comicontenedor"));
                detalle_compra.setDc_comijose(DB.resultset.getDouble("dc_comijose"));
                detalle_compra.setDc_fechaiquique(DB.resultset.getString("dc_fechaiquique"));
                detalle_compra.setDc_fechasalidaapy(DB.resultset.getString("dc_fechasalidaapy"));
                detalle_compra.setDc_fechallegadapy(DB.resultset.getString("dc_fechallegadapy"));
                detalle_compra.setDc_fob(DB.resultset.getDouble("dc_fob"));
                detalle_compra.setDc_flete(DB.resultset.getDouble("dc_flete"));
                detalle_compra.setDc_otrosgatos(DB.resultset.getDouble("dc_otrosgastos"));
                detalle_compra.setDc_porcentaje(DB.resultset.getDouble("dc_porcentaje"));
                detalle_compra.setDc_totalus(DB.resultset.getDouble("dc_totalus"));
                detalle_compra.setDc_entregaus(DB.resultset.getDouble("dc_entregaus"));
                detalle_compra.setDc_saldous(DB.resultset.getDouble("dc_saldous"));
                detalle_compra.setDc_totalgeneral(DB.resultset.getDouble("dc_totalgeneral"));
                // Contenedor and bl come from the joined compras columns and are stored on the
                // detail itself. com_id, moneda, cotizacion and fecha go into a separate
                // ComprasVO, which is attached at the end.
                detalle_compra.setContenedor(DB.resultset.getString("com_contenedor"));
                detalle_compra.setBl(DB.resultset.getString("com_bl"));
                detalle_compra.setDc_tipoentrega(DB.resultset.getInt("dc_tipoentrega"));
                detalle_compra.setDc_fechaentrega(DB.resultset.getString("dc_fechaentrega"));
                detalle_compra.setDc_id_compra(DB.resultset.getInt("dc_compra"));
                detalle_compra.setDc_ubicacion(DB.resultset.getInt("dc_ubicacion"));
                detalle_compra.setDc_chofer(DB.resultset.getInt("dc_chofer"));
                ComprasVO compra = new ComprasVO();
                compra.setCodigo(DB.resultset.getInt("com_id"));
                compra.setMoneda(DB.resultset.getInt("com_moneda"));
                compra.setCotizacion(DB.resultset.getDouble("com_cotizacion"));
                compra.setFecha(DB.resultset.getString("com_fecha"));
                detalle_compra.setDc_gastolocales(DB.resultset.getDouble("dc_gasto_locales"));
                detalle_compra.setDc_koreano(DB.resultset.getInt("dc_koreano"));
                detalle_compra.setDc_comipedro(DB.resultset.getDouble("dc_comipedro"));
                detalle_compra.setCompra(compra);
            }
            return detalle_compra;
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle_compra !!! "  + e);
            return null;
        } finally
        {
            DB.desconecta();
        }
    }

    /**
     * Binds 39 placeholders by position, covering currency and exchange rate, freight and cost
     * breakdowns, the commission columns and dc_koreano. Nothing is derived here: dc_saldo,
     * dc_parcial and dc_pagado are not written, and the percentage is stored for any delivery
     * type.
     */
    public static void insertNew(Connection con, DetalleCompraVO detalle_compra) throws Exception  
    {
        String insert = "INSERT INTO detalle_compra (dc_compra,dc_chasis,dc_marca,dc_modelo,dc_anio,dc_color,dc_carroceria,"
                + "dc_tipo,dc_procedencia,dc_importador, dc_ubicacion, dc_chofer, dc_moneda, dc_cotizacion, dc_fob, "
                + "dc_flete, dc_otrosgastos, dc_precio_compra, dc_tipoentrega, dc_porcentaje, "
                + "dc_totalus, dc_entregaus, dc_saldous, dc_montototal , dc_asingnado, dc_obs,dc_estado ,"
                + "dc_costoflete, dc_desconsolidada,dc_garantia, dc_gasto_locales, dc_docpagajapon, dc_comihansa,"
                + " dc_cominestor, dc_comicontenedor, dc_comijose, dc_totalgeneral,dc_koreano,dc_comipedro) values "
                + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = null;
        ps = con.prepareStatement(insert);
        ps.setInt(1, detalle_compra.getCompra().getCodigo());
        ps.setString(2, detalle_compra.getChasis());
        ps.setInt(3, detalle_compra.getMarca().getCodigo());
        ps.setInt(4, detalle_compra.getModelo().getCodigo());
        ps.setInt(5, detalle_compra.getAnio().getCodigo());
        ps.setInt(6, detalle_compra.getColor().getCodigo());
        ps.setInt(7, detalle_compra.getDc_carroceria());
        ps.setInt(8, detalle_compra.getTipo().getCodigo()); 
        ps.setInt(9, detalle_compra.getProcedencia().getCodigo());  
        ps.setInt(10, detalle_compra.getImportador().getCodigo());
        ps.setInt(11, detalle_compra.getUbicacion().getUbc_id());
        // The employee's code goes to dc_chofer, as in insert.
        ps.setInt(12, detalle_compra.getEmpleado().getCodigo());  
        ps.setInt(13, detalle_compra.getDc_moneda());    
        ps.setDouble(14, detalle_compra.getDc_cotizacion());
        ps.setDouble(15, detalle_compra.getDc_fob());
        ps.setDouble(16, detalle_compra.getDc_flete());
        ps.setDouble(17, detalle_compra.getDc_otrosgatos());    
        ps.setDouble(18, detalle_compra.getPrecioCompra());    
        ps.setInt(19, detalle_compra.getDc_tipoentrega());
        ps.setDouble(20, detalle_compra.getDc_porcentaje());
        ps.setDouble(21, detalle_compra.getDc_totalus());
        ps.setDouble(22, detalle_compra.getDc_entregaus());
        ps.setDouble(23, detalle_compra.getDc_saldous());
        // Position 24 fills dc_montototal from getDc_totalgeneral, while position 37 fills
        // dc_totalgeneral from getDc_total_general. These are two distinct getters, so keep each
        // paired with its column as written.
        ps.setDouble(24, detalle_compra.getDc_totalgeneral());   
        // Column dc_asingnado, spelled this way in the column list, takes getDc_asig.
        ps.setInt(25, detalle_compra.getDc_asig());                  
        ps.setString(26, detalle_compra.getObs());  
        ps.setInt(27, detalle_compra.getEstado());
        ps.setDouble(28, detalle_compra.getDc_costoflete());
        ps.setDouble(29, detalle_compra.getDc_desconsolidada()); 
        ps.setDouble(30, detalle_compra.getDc_garantia());
        ps.setDouble(31, detalle_compra.getDc_gastolocales());
        ps.setDouble(32, detalle_compra.getDc_docpagajapon());
        ps.setDouble(33, detalle_compra.getDc_comihansa());
        ps.setDouble(34, detalle_compra.getDc_cominestor());
        ps.setDouble(35, detalle_compra.getDc_comicontenedor());
        ps.setDouble(36, detalle_compra.getDc_comijose());
        ps.setDouble(37, detalle_compra.getDc_total_general());
        ps.setInt(38, detalle_compra.getDc_koreano());
        ps.setDouble(39, detalle_compra.getDc_comipedro());

        ps.executeUpdate();
        ps.close(); 
    }
    
}
