/*
 * Manages employees in empleado_pintura using three connection styles. insert and modify take a
 * Connection from the caller and throw their errors. delete goes through the static DB helper and
 * returns a boolean. The three lookups open their own connection with Conexion.conectar(), and on
 * error show a Swing dialog and return null. Deletion is soft: delete sets emp_borrado to 1, and
 * listaEmpl returns only rows with emp_borrado=0. Lookups by cedula compare against
 * trim(emp_cedula) in the database.
 */
package Controler;

import Model.Empleado_PinturaVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOEmpleado_Pintura {
    /**
     * A shared utLib instance. Its trim is applied to most text columns read back and to the
     * cedula value being searched.
     */
    private static utLib ut = new utLib();
    /**
     * Writes all eight columns, including emp_borrado taken from the VO, so the caller sets the
     * initial deleted flag. emp_id is left to the database and is not returned.
     */
    public static void insert(Connection con,  Empleado_PinturaVO emp) throws Exception {
         
        String insert = "INSERT INTO empleado_pintura (emp_nombre,emp_cedula,emp_telefono,emp_direccion,emp_cargo,emp_borrado,emp_apellido,emp_nombre_completo)values( ?,?,?,?,?,?,?,?)";           
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setString(1, emp.getEmp_nombre());
        ps.setString(2, emp.getEmp_cedula());
        ps.setString(3, emp.getEmp_telefono());
        ps.setString(4, emp.getEmp_direccion());
        ps.setString(5, emp.getEmp_cargo());
        ps.setInt(6, emp.getEmp_borrado());
        ps.setString(7, emp.getEmp_apellido());
        ps.setString(8, emp.getEmp_nombre_completo());
        ps.executeUpdate();
        ps.close();        
    }
    /**
     * Overwrites all eight editable columns of the row whose emp_id is concatenated into the SQL.
     * A non-matching id updates nothing and raises no error.
     */
    public static void modify(Connection con, Empleado_PinturaVO emp) throws Exception {         
        String modify = "UPDATE empleado_pintura SET emp_nombre=?,emp_cedula=?,emp_telefono=?,emp_direccion=?,emp_cargo=?,emp_borrado=?,emp_apellido=?,emp_nombre_completo=? WHERE emp_id= "+emp.getEmp_id();            
        PreparedStatement ps = con.prepareStatement(modify);            
        ps.setString(1, emp.getEmp_nombre());
        ps.setString(2, emp.getEmp_cedula());
        ps.setString(3, emp.getEmp_telefono());
        ps.setString(4, emp.getEmp_direccion());
        ps.setString(5, emp.getEmp_cargo());
        ps.setInt(6, emp.getEmp_borrado());
        ps.setString(7, emp.getEmp_apellido());
        ps.setString(8, emp.getEmp_nombre_completo());
        ps.executeUpdate();
        ps.close();                
    }
    
     /**
      * Soft delete: marks the row with emp_borrado=1 instead of removing it. listaEmpl then stops
      * returning the row, while buscarEmpleado and buscaEmp, which do not filter on emp_borrado,
      * still find it. Returns false when DB.stmt is null or on error, and disconnects in finally.
      */
     public static boolean delete(Empleado_PinturaVO emp){
        try{
            DB.conecta();
            String modify = "UPDATE empleado_pintura SET emp_borrado =1 WHERE emp_id  = "+emp.getEmp_id();            
            DB.executeSqlPs(modify);
            if(DB.stmt==null){
                return false;
            }else{               
                DB.stmt.executeUpdate();
            }            
          return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
    }
    /**
     * Chooses the key at run time. A non-null argument with a positive id searches by emp_id; for
     * example, emp_id 7 builds "WHERE emp_id =7". An id of 0 or less switches to the cedula
     * branch, which binds the trimmed cedula as a parameter. If several rows match, the loop
     * leaves the last row's values. If none match, an empty VO is returned rather than null.
     * Surname and full name are not selected, so they stay unset.
     */
    public static Empleado_PinturaVO buscarEmpleado(Empleado_PinturaVO emp) {
        try{
            Connection conn = Conexion.conectar();
            Empleado_PinturaVO empleado = new Empleado_PinturaVO();
            String buscar = "select emp_id , emp_nombre , emp_cedula , emp_telefono , emp_direccion , emp_cargo ,emp_borrado from empleado_pintura ";
            boolean porCedula = false;
            if(emp!=null && emp.getEmp_id()>0){
                buscar = buscar.concat(" WHERE emp_id ="+emp.getEmp_id());
            }else{
                buscar = buscar.concat(" WHERE trim(emp_cedula)=?");
                porCedula = true;
            }

            PreparedStatement ps = conn.prepareStatement(buscar);
            // The cedula is bound only in the cedula branch. The id branch has no placeholder to
            // fill.
            if(porCedula){
                ps.setString(1, String.valueOf(ut.trim(emp.getEmp_cedula())));
            }
            ResultSet rs = ps.executeQuery();
            while(rs.next()){    
                empleado.setEmp_id(rs.getInt("emp_id"));
                empleado.setEmp_nombre(ut.trim(rs.getString("emp_nombre")));
                empleado.setEmp_cedula(rs.getString("emp_cedula").trim());
                empleado.setEmp_telefono(ut.trim(rs.getString("emp_telefono")));                
                empleado.setEmp_direccion(ut.trim(rs.getString("emp_direccion")));
                empleado.setEmp_cargo(ut.trim(rs.getString("emp_cargo")));
                empleado.setEmp_borrado(rs.getInt("emp_borrado"));
            }
            if(conn!=null){
                conn.close();
            }
            if(rs!=null){
                rs.close();
            }
            return empleado;
        }catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar Funcionario " + e); 
            e.printStackTrace();
            return null;
        }
    }
     /**
      * Runs the same query as the cedula branch of buscarEmpleado, keyed directly by the login
      * text. Returns an empty VO when nothing matches, the last matching row when several do, and
      * null after an error dialog.
      */
     public static Empleado_PinturaVO buscaEmp(String login){
        try{
            Connection conn = Conexion.conectar();
            Empleado_PinturaVO emp = new Empleado_PinturaVO();
            String buscar = "select emp_id , emp_nombre , emp_cedula , emp_telefono , emp_direccion , emp_cargo ,emp_borrado from empleado_pintura ";
            buscar = buscar.concat(" WHERE trim(emp_cedula)=?");           
            PreparedStatement ps = conn.prepareStatement(buscar);
            ps.setString(1, String.valueOf(ut.trim(login)));
            ResultSet rs = ps.executeQuery();
            while(rs.next()){  
                emp.setEmp_id(rs.getInt("emp_id"));
                emp.setEmp_nombre(ut.trim(rs.getString("emp_nombre")));
                emp.setEmp_cedula(rs.getString("emp_cedula").trim());
                emp.setEmp_telefono(ut.trim(rs.getString("emp_telefono")));                
                emp.setEmp_direccion(ut.trim(rs.getString("emp_direccion")));
                emp.setEmp_cargo(ut.trim(rs.getString("emp_cargo")));
                emp.setEmp_borrado(rs.getInt("emp_borrado"));
            }
            if(conn!=null){
                conn.close();
            }
            if(rs!=null){
                rs.close();
            }
            return emp;
        }catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar USUARIO " + e);  
            e.printStackTrace();
            return null;
        }
    }
      /**
       * Returns active employees (emp_borrado=0) in emp_id order. emp_nombre is filled from
       * emp_nombre_completo, so callers reading getEmp_nombre() get the full name here, unlike the
       * two lookups. Returns an empty list when there are no rows, and null after an error dialog.
       */
      public static List<Empleado_PinturaVO> listaEmpl() {
        try{
            Connection con = Conexion.conectar();
            List<Empleado_PinturaVO> lista = new ArrayList<Empleado_PinturaVO>();
            String listar = "select * from empleado_pintura where emp_borrado=0 order by emp_id";
            ResultSet rs = con.prepareStatement(listar).executeQuery();
            while(rs.next()){
                Empleado_PinturaVO emp = new Empleado_PinturaVO();
                emp.setEmp_id(rs.getInt("emp_id"));
                emp.setEmp_nombre(ut.trim(rs.getString("emp_nombre_completo")));
                emp.setEmp_cedula(rs.getString("emp_cedula").trim());
                emp.setEmp_telefono(ut.trim(rs.getString("emp_telefono")));                
                emp.setEmp_direccion(ut.trim(rs.getString("emp_direccion")));
                emp.setEmp_cargo(ut.trim(rs.getString("emp_cargo")));                
                emp.setEmp_borrado(rs.getInt("emp_borrado"));
                lista.add(emp);                
            }
            con.close();
            rs.close();
            return lista;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        }
    }
}
