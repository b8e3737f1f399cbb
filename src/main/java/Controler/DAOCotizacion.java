/*
 * Loads exchange rates from the moneda table, taking the row with the highest nro as the current
 * one. Buy and sell rates are copied into a CotizacionVO. The variants differ in who owns the
 * connection and how errors surface, and consultarSantaRosa fills each sell rate from the matching
 * buy column.
 */
package Controler;

import Model.CotizacionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOCotizacion {

    /**
     * Opens its own connection, reads the row whose nro equals the table maximum, and closes the
     * connection. Any exception returns null with no message, and an empty table returns the VO
     * with default values.
     */
    public static CotizacionVO consultar() {
        try {
            Connection con = Conexion.conectar();
            CotizacionVO cotizacion = new CotizacionVO();
            // If several rows share the maximum nro, the loop keeps the values of the last one
            // read.
            String consulta = "select * from moneda where nro =(select max(nro) as numero from moneda ) order by nro";
            PreparedStatement ps = con.prepareStatement(consulta);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                cotizacion.setCodigo(rs.getInt("nro"));
                cotizacion.setDolarcompra(rs.getDouble("docom"));
                cotizacion.setDolarventa(rs.getDouble("doven"));
                cotizacion.setRealcompra(rs.getDouble("recom"));
                cotizacion.setRealventa(rs.getDouble("reven"));
                cotizacion.setPesocompra(rs.getDouble("pecom"));
                cotizacion.setPesoventa(rs.getDouble("peven"));
                cotizacion.setEurocompra(rs.getDouble("eucom"));
                cotizacion.setEuroventa(rs.getDouble("euven"));

            }
            rs.close();
            con.close();
            return cotizacion;
        } catch (Exception e) {
            return null;
        }
    }
        /**
         * Does the same read on a caller-owned Connection, which stays open, and exceptions pass
         * to the caller.
         */
        public static CotizacionVO consultar(Connection con) throws Exception {
            CotizacionVO cotizacion = new CotizacionVO();
            String consulta = "select * from moneda where nro =(select max(nro) as numero from moneda ) order by nro";
            PreparedStatement ps = con.prepareStatement(consulta);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                cotizacion.setCodigo(rs.getInt("nro"));
                cotizacion.setDolarcompra(rs.getDouble("docom"));
                cotizacion.setDolarventa(rs.getDouble("doven"));
                cotizacion.setRealcompra(rs.getDouble("recom"));
                cotizacion.setRealventa(rs.getDouble("reven"));
                cotizacion.setPesocompra(rs.getDouble("pecom"));
                cotizacion.setPesoventa(rs.getDouble("peven"));
                cotizacion.setEurocompra(rs.getDouble("eucom"));
                cotizacion.setEuroventa(rs.getDouble("euven"));

            }
            rs.close();
           ps.close();
            
            return cotizacion;
       
    }
        /**
         * Returns the highest nro, or 0 on an empty table (where max() is NULL) or on a caught
         * error. The finally block disconnects even after the return inside try.
         */
        public static int ultimoCodigo(){
            try{
                
                int ultimo=0;
                DB.conecta();
                String ult=" select max(nro) as numero from moneda ";
                DB.executeSQLQuery(ult);
                while (DB.resultset.next()) {
                    ultimo = DB.resultset.getInt("numero");	
                }
                    
                    return ultimo;
    
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                DB.desconecta();
            } return 0;  
        }
        /**
         * Opens its own connection like consultar, but each sell rate gets the value of its buy
         * column. For example, a row with docom 7000 and doven 7100 puts 7000 in both dollar
         * fields. Errors show a dialog and return null.
         */
        public static CotizacionVO consultarSantaRosa(){
          try{
            Connection con=Conexion.conectar();
            CotizacionVO cotizacion=new CotizacionVO();
                String consulta = "select * from moneda where nro =(select max(nro) as numero from moneda ) order by nro";
                PreparedStatement ps=con.prepareStatement(consulta);
                ResultSet rs=ps.executeQuery();
                while(rs.next()){
                    cotizacion.setCodigo(rs.getInt("nro"));
                    cotizacion.setDolarcompra(rs.getDouble("docom"));
                    cotizacion.setDolarventa(rs.getDouble("docom"));//ahi cambia tengo q obtener de docom
                    cotizacion.setRealcompra(rs.getDouble("recom"));
                    cotizacion.setRealventa(rs.getDouble("recom"));//ahi cambia tengo q obtener de recom
                    cotizacion.setPesocompra(rs.getDouble("pecom"));
                    cotizacion.setPesoventa(rs.getDouble("pecom"));//ahi cambia tengo q obtener de pecom
                    cotizacion.setEurocompra(rs.getDouble("eucom"));
                    cotizacion.setEuroventa(rs.getDouble("eucom"));//ahi cambia tengo q obtener de eucom
                }
                ps.close();
                rs.close();
                con.close();
                return cotizacion;
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Cotizaciones no encontradas");
                e.printStackTrace();
            }return null;
    }

}
