/*
 * Reads the cuentas_clientes table through the static DB connection. max returns the highest id,
 * and listarCuentas_clientes maps matching rows to Cuentas_clientesVO objects, connecting and
 * disconnecting around each call.
 */
package Controler;

import Model.Cuentas_clientesVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCuentas_clientes {
    
    /**
     * Returns the highest id, or 0 when the table is empty (getInt reads SQL NULL as 0) or when an
     * exception is caught and printed.
     */
    public static int max() {
        int volver=0;
        try {
            DB.conecta();
            String sql = "SELECT max(id) as cod FROM cuentas_clientes";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver= DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
    
    /**
     * Returns an empty list when no row matches. On any exception it shows a modal Swing dialog
     * and returns null, and the finally block disconnects in both cases.
     */
    public static List<Cuentas_clientesVO> listarCuentas_clientes() {
        try {
            List<Cuentas_clientesVO> lista = new ArrayList<>();
            DB.conecta();
                int codigo = 0;
                // codigo is fixed at 0 and concatenated into the SQL, so only rows whose id equals
                // 0 are selected.
                String busca = "select * from cuentas_clientes where id =" + codigo;
                DB.executeSQLQuery(busca);
                while (DB.resultset.next()) {
                Cuentas_clientesVO cuentas_clientes = new Cuentas_clientesVO();
                // The id column is not copied. Each VO receives the sixteen columns from fechaing
                // through estadotipo.
                cuentas_clientes.setFechaing(DB.resultset.getString("fechaing"));
                cuentas_clientes.setNro(DB.resultset.getInt("nro"));
                cuentas_clientes.setCliente(DB.resultset.getString("cliente"));
                cuentas_clientes.setTelefono(DB.resultset.getString("telefono"));
                cuentas_clientes.setClideposita(DB.resultset.getString("clideposita"));
                cuentas_clientes.setEstado(DB.resultset.getString("estado"));
                cuentas_clientes.setDeudatotal(DB.resultset.getDouble("deudatotal"));
                cuentas_clientes.setMoneda(DB.resultset.getString("moneda"));
                cuentas_clientes.setDiasatraso(DB.resultset.getInt("diasatraso"));
                cuentas_clientes.setMensaje(DB.resultset.getInt("mensaje"));
                cuentas_clientes.setCantidadcuotasatrasada(DB.resultset.getInt("cantidadcuotasatrasada"));
                cuentas_clientes.setUltimopago(DB.resultset.getString("ultimopago"));
                cuentas_clientes.setAbogado(DB.resultset.getString("abogado"));
                cuentas_clientes.setUltimaagenda(DB.resultset.getString("ultimaagenda"));
                cuentas_clientes.setVenc_responsable(DB.resultset.getInt("venc_responsable"));
                cuentas_clientes.setEstadotipo(DB.resultset.getString("estadotipo"));
                lista.add(cuentas_clientes);
                
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cuentas_clientes !!! " + e);
            return null;
        } 
        finally {
            DB.desconecta();
        }

    }
    
}
