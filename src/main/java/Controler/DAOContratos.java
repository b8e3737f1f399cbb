/*
 * Writes contratos rows and updates employee salary data through the static DB helper. It also
 * looks up a contrato_empleado id by area on its own connection from Conexion. The DB-based
 * methods report success as a boolean, and the lookup returns 0 when nothing is found.
 */
package Controler;

import Model.ContratosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jdbc.Conexion;
import jdbc.DB;

public class DAOContratos {
    /**
     * Inserts eight values in column order. It returns false if no statement was prepared or any
     * step throws, and it always disconnects in finally.
     */
    public static boolean insert(ContratosVO contratos) {
        try {
            DB.conecta();
            String insert = "INSERT INTO contratos (con_empleadoid,con_contratoempleadoid,con_periododeprueba_desde,con_periododeprueba_hasta,con_fechaimpresion,con_usuario,con_borrado,con_maquina )values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, contratos.getCon_empleadoid());
            DB.stmt.setInt(2, contratos.getCon_contratoempleadoid());
            DB.stmt.setString(3, contratos.getCon_periododeprueba_desde());
            DB.stmt.setString(4, contratos.getCon_periododeprueba_hasta());
            DB.stmt.setString(5, contratos.getCon_fechaimpresion());
            DB.stmt.setInt(6, contratos.getCon_usuario());
            DB.stmt.setInt(7, contratos.getCon_borrado());
            DB.stmt.setString(8, contratos.getCon_maquina());
           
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
      * Sets emp_sueldo and emp_fechanaci for the employee whose emp_nro is joined into the SQL. It
      * returns true after executeUpdate even when no row matches, and false only when a step
      * throws, for example when DB.stmt is missing.
      */
     public static boolean modificarsalario(int idEmple, double salario, String fehca_naci) {
        System.out.println("fehca "+fehca_naci);
        try {
            DB.conecta();
            String modify = "UPDATE empleado SET emp_sueldo=? ,emp_fechanaci =? WHERE emp_nro = " + idEmple;
            DB.executeSqlPs(modify);
            DB.stmt.setDouble(1, salario);
            DB.stmt.setString(2, fehca_naci);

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
 * Returns the ce_id of the first row whose ce_area equals nombre, and try-with-resources closes
 * the connection, statement and result set on every path. With no match, or on a SQLException, the
 * result stays 0.
 */
public static int recuperaridarea(String nombre) {
    String busca = "SELECT ce_id FROM contrato_empleado WHERE ce_area = ?";
    int id=0;
    try (Connection conn = Conexion.conectar();
         PreparedStatement ps = conn.prepareStatement(busca)) {

        ps.setString(1, nombre);

        try (ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                id = rs.getInt("ce_id");
               
                
            } else {
                System.out.println("No se encontró ningún resultado para el código " + nombre);
            }
        }
    } catch (SQLException e) {
        e.printStackTrace();
    }
    return id;
}

}
