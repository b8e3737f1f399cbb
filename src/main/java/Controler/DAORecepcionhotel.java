/*
 * Maps the rows of a query the caller supplies onto a single RecepcionhotelVO. The query runs on a
 * dedicated connection from Conexion.conectar, which is closed before the method returns. Each
 * column is read in its own try block, so the SQL may select any subset of the rec_ columns, and
 * any that are absent leave their fields at default values. The encargado and habitaciones fields
 * receive stub UsuarioVO and HabitacionVO objects that carry only a code. Any other failure shows
 * a dialog and returns null.
 */
package Controler;

import Model.HabitacionVO;
import Model.RecepcionhotelVO;
import Model.UsuarioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAORecepcionhotel {

    /**
     * Every row writes into the same VO, so with several rows the last row's values win. With no
     * rows, an empty VO is returned.
     */
    public static RecepcionhotelVO busRec(String sql){
        try{
            Connection con =Conexion.conectar();
            RecepcionhotelVO rec =new RecepcionhotelVO();
            PreparedStatement ps=con.prepareStatement(sql);
            ResultSet  rs=ps.executeQuery();
            while(rs.next()){
                try {
                    rec.setCodigo(rs.getInt("rec_codigo"));
                } catch (Exception e) {
                }
                // A new UsuarioVO is made for each row but is attached only if rec_encargado can
                // be read. If that column is missing, rec_encargado keeps the VO's default.
                UsuarioVO us =new UsuarioVO();
                try {
                    us.setCodigo(rs.getInt("rec_encargado"));
                    rec.setRec_encargado(us);
                } catch (Exception e) {}
                try {
                    rec.setRec_estado(rs.getInt("rec_estado"));
                } catch (Exception e) {}
                try {
                    rec.setRec_fechaingreso(rs.getString("rec_fechaingreso"));
                } catch (Exception e) {}
                try {
                    rec.setRec_horaingreso(rs.getString("rec_horaingreso"));
                } catch (Exception e) {}
                try {
                    rec.setRec_fechasalida(rs.getString("rec_fechasalida"));
                } catch (Exception e) {}
                try {
                    rec.setRec_horasalida(rs.getString("rec_horasalida"));
                } catch (Exception e) {}
                // This stub follows the same rule: it carries only the room code and is attached
                // only when rec_habitaciones is present.
                HabitacionVO hab =new HabitacionVO();
                try {
                    hab.setCodigo(rs.getInt("rec_habitaciones"));
                    rec.setRec_habitaciones(hab);
                } catch (Exception e) {}
                try {
                    rec.setRec_cantdias(rs.getInt("rec_cantdias"));
                } catch (Exception e) {}
                try {
                    rec.setRec_fecha(rs.getString("rec_fecha"));
                } catch (Exception e) {}
                try {
                    rec.setRec_hora(rs.getString("rec_hora"));
                } catch (Exception e) {}
                try {
                    // getDouble returns 0.0 for SQL NULL, so a NULL amount in any of the money
                    // columns reads as zero rather than as missing.
                    rec.setRec_totalapagar(rs.getDouble("rec_totalapagar"));
                } catch (Exception e) {}
                try {
                    rec.setRec_totalconsumicion(rs.getDouble("rec_totalconsumicion"));
                } catch (Exception e) {}
                try {
                    rec.setRec_totalgastosvarios(rs.getDouble("rec_totalgastosvarios"));
                } catch (Exception e) {}
                try {
                    rec.setRec_entregado(rs.getDouble("rec_entregado"));
                } catch (Exception e) {}
                try {
                    rec.setRec_saldo(rs.getDouble("rec_saldo"));
                } catch (Exception e) {}
                try {
                    rec.setRec_descuento(rs.getDouble("rec_descuento"));
                } catch (Exception e) {}
                try {
                    rec.setRec_resnum(rs.getInt("rec_resnum"));
                } catch (Exception e) {}
                try {
                    rec.setRec_totalhospedaje(rs.getDouble("rec_totalhospedaje"));
                } catch (Exception e) {}
                try {
                    rec.setRec_numcarrito(rs.getInt("rec_numcarrito"));
                } catch (Exception e) {}
                try {
                    rec.setRec_costcarrito(rs.getDouble("rec_costcarrito"));
                } catch (Exception e) {}
                try {
                    rec.setRec_adicional(rs.getDouble("rec_adicional"));
                } catch (Exception e) {}
                try {
                    rec.setRec_fechasalidareal(rs.getString("rec_fechasalidareal"));
                } catch (Exception e) {}
                try {
                    rec.setRec_horasalidareal(rs.getString("rec_horasalidareal"));
                } catch (Exception e) {}
            }
            // The connection belongs to this call alone, so it is closed here directly rather than
            // through a shared helper.
            ps.close();
            rs.close();
            con.close();         
            return rec;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar reserva !!!");
            e.printStackTrace();
            return null;
        }
    
    }
    
}
