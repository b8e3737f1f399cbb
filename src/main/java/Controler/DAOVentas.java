/*
 * Loads one sale from ventas by id, together with the buyer's taxpayer flag from clientes matched
 * through cedula, and maps every column onto a VentasVO. The query text is printed to standard
 * output before it runs.
 */
package Controler;

import Model.VentasVO;

import jdbc.DB;

public class DAOVentas
{
    /**
     * Returns an empty VentasVO, with zero and null fields, when no sale has that id, and null
     * only when an exception occurs; the outer finally disconnects in both cases.
     */
    public static VentasVO buscaVentas(final int codigo) {
        try {
            try {
                DB.conecta();
                final String busca = "select \nid,\nfecha,\ncedula,\ncliente,\nchasis,\ndetalle,\nmoneda,\ntotal,\nentregaminima,\nentregado,\nvendedor,\nformadepago,\ncantidadcuota,\nsaldo,\ncomisionguaranies,\ncomisiondolares,\nmonedacomision,\nvendedors,\nfactura,\ndv,cli_contribuyente\nfrom ventas\nleft join clientes on cedula=cli_cedula where id=" + codigo;
                System.out.println(busca);
                DB.executeSQLQuery(busca);
                final VentasVO ventas = new VentasVO();
                // Only the first row is read; if several clients shared the cedula the join would
                // give several rows, and the rest are ignored.
                if (DB.resultset.next()) {
                    ventas.setId(DB.resultset.getInt("id"));
                    ventas.setFecha(DB.resultset.getString("fecha"));
                    ventas.setCedula(DB.resultset.getString("cedula"));
                    ventas.setCliente(DB.resultset.getString("cliente"));
                    ventas.setChasis(DB.resultset.getString("chasis"));
                    ventas.setDetalle(DB.resultset.getString("detalle"));
                    ventas.setMoneda(DB.resultset.getString("moneda"));
                    ventas.setTotal(DB.resultset.getDouble("total"));
                    ventas.setEntregaminima(DB.resultset.getDouble("entregaminima"));
                    ventas.setEntregado(DB.resultset.getDouble("entregado"));
                    ventas.setVendedor(DB.resultset.getString("vendedor"));
                    ventas.setFormadepago(DB.resultset.getString("formadepago"));
                    ventas.setCantidadcuota(DB.resultset.getInt("cantidadcuota"));
                    ventas.setSaldo(DB.resultset.getDouble("saldo"));
                    ventas.setComisionguaranies(DB.resultset.getDouble("comisionguaranies"));
                    ventas.setComisiondolares(DB.resultset.getDouble("comisiondolares"));
                    ventas.setMonedacomision(DB.resultset.getString("monedacomision"));
                    ventas.setVendedors(DB.resultset.getInt("vendedors"));
                    ventas.setFactura(DB.resultset.getString("factura"));
                    ventas.setDv(DB.resultset.getInt("dv"));
                    // With no matching client the left join leaves cli_contribuyente NULL, which
                    // getInt turns into 0; dv and vendedors behave the same way when NULL.
                    ventas.setContribuyente(DB.resultset.getInt("cli_contribuyente"));
                }
                return ventas;
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        finally {
            DB.desconecta();
        }
    }
}
