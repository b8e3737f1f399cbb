/*
 * Stores, soft-deletes and lists cuenta_perdida rows through the static DB connection, with each
 * method connecting first and disconnecting afterwards. Rows are not removed: borrar sets borrado
 * to 1, and the listing returns only rows whose borrado is 0. insert and borrar print the stack
 * trace and return false on failure. The listing shows a Swing message dialog and returns null
 * instead.
 */
package Controler;

import Model.Cuenta_perdidaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCuenta_perdida {

    /**
     * Returns the highest id, or 0 when the table is empty (a SQL NULL read by getInt) or when an
     * exception is caught.
     */
    public static int max() {
        int volver=0;
        try {
            DB.conecta();
            String sql = "SELECT max(id) as cod FROM cuenta_perdida";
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
     * Binds eleven placeholders in the order of the column list, with the id taken from the VO and
     * motivo last. It returns true only after executeUpdate completes.
     */
    public static boolean insert(Cuenta_perdidaVO cuenta_perdida) {
        try {
            DB.conecta();
            String insert = "INSERT INTO cuenta_perdida (id,credito_id,cedula,monto,moneda,fecha,hora,usuario,maquina,borrado, motivo )values( ?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // Returning here still runs the finally block, so the connection is released.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, cuenta_perdida.getId());
            DB.stmt.setInt(2, cuenta_perdida.getCredito_id());
			DB.stmt.setString(3, cuenta_perdida.getCedula());
            DB.stmt.setDouble(4, cuenta_perdida.getMonto());
            DB.stmt.setInt(5, cuenta_perdida.getMoneda());
            DB.stmt.setString(6, cuenta_perdida.getFecha());
            DB.stmt.setString(7, cuenta_perdida.getHora());
            DB.stmt.setInt(8, cuenta_perdida.getUsuario());
            DB.stmt.setString(9, cuenta_perdida.getMaquina());
            DB.stmt.setInt(10, cuenta_perdida.getBorrado());
            DB.stmt.setString(11,  cuenta_perdida.getMotivo());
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
     * Marks a row as deleted by setting borrado to 1, binding the id as a string. It returns true
     * even when no row has that id, because the affected-row count from executeUpdate is not
     * checked.
     */
    public static boolean borrar(String id) {
        try {
            DB.conecta();
            String modify = "UPDATE cuenta_perdida SET borrado=? WHERE id = ?";
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, 1);
            DB.stmt.setString(2, id);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    
    public static List<Cuenta_perdidaVO> listarCuenta_perdida() {
        try {
            List<Cuenta_perdidaVO> lista = new ArrayList<>();
            DB.conecta();
                int codigo = 0;
                // codigo is fixed at 0 and concatenated into the SQL text, so only rows not marked
                // by borrar are returned.
                String busca = "select * from cuenta_perdida where borrado=" + codigo;
                DB.executeSQLQuery(busca);
                while (DB.resultset.next()) {
                Cuenta_perdidaVO cuenta_perdida = new Cuenta_perdidaVO();
                cuenta_perdida.setId(DB.resultset.getInt("id"));
                cuenta_perdida.setCredito_id(DB.resultset.getInt("credito_id"));
                cuenta_perdida.setCedula(DB.resultset.getString("cedula"));
                cuenta_perdida.setMonto(DB.resultset.getDouble("monto"));
                cuenta_perdida.setMoneda(DB.resultset.getInt("moneda"));
                cuenta_perdida.setFecha(DB.resultset.getString("fecha"));
                cuenta_perdida.setHora(DB.resultset.getString("hora"));
                cuenta_perdida.setUsuario(DB.resultset.getInt("usuario"));
                cuenta_perdida.setMaquina(DB.resultset.getString("maquina"));
                cuenta_perdida.setBorrado(DB.resultset.getInt("borrado"));
                lista.add(cuenta_perdida);
                   
            }
            return lista;
        } catch (Exception e) {
            // showMessageDialog is modal, so the calling thread waits until the user closes the
            // dialog. Callers then receive null rather than an empty list.
            JOptionPane.showMessageDialog(null, "Error al buscar cuenta_perdida !!! " + e);
            return null;
        } 
        finally {
            DB.desconecta();
        }

    }

}
