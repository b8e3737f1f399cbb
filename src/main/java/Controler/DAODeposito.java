/*
 * Loads branch rows and company rows into value objects. The SQL-taking methods go through the
 * static DB helper and its shared DB.resultset, while listardeposito uses its own Conexion
 * connection with a bound parameter. Deposit rows go to cargar together with the set of column
 * names from DB.columnas, so any select list works and absent columns leave the VO's defaults. On
 * error each method shows a dialog, but the results differ: lisdepoSQL and ListaEmpresa return
 * null, busdepoSQL an empty VO and listardeposito the rows read so far.
 */
package Controler;

import Model.DepositoVO;
import Model.EmpresaVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Deposits (branches) in table deposito, plus the company list the contract screens pick next to
 * the branch. The SQL-taking methods run the caller's query as written.
 */
public class DAODeposito {

    /**
     * Applied to every text column read here.
     */
    static final utLib ut = new utLib();

    /** Runs the caller's SQL over deposito; null on error. */
    public static List<DepositoVO> lisdepoSQL(String sql) {
        try {
            DB.conecta();
            List<DepositoVO> lista = new ArrayList<DepositoVO>();
            DB.executeSQLQuery(sql);
            // Taken once per query, before the loop, and passed into cargar for every row.
            Set<String> col = DB.columnas(DB.resultset);
            while (DB.resultset.next()) {
                lista.add(cargar(DB.resultset, col));
            }
            // The list may be empty; only a failure gives null, so callers must check for both.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar depositos !!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /** First row of the caller's SQL over deposito; an empty VO (codigo 0) when there is none. */
    public static DepositoVO busdepoSQL(String sql) {
        // Created before the try so that a query with no rows and a failure both return this empty
        // VO instead of null.
        DepositoVO dep = new DepositoVO();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            Set<String> col = DB.columnas(DB.resultset);
            if (DB.resultset.next()) {
                dep = cargar(DB.resultset, col);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar deposito !!! " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return dep;
    }

    /**
     * Deposits not deleted, by number; a codigo above 0 keeps only that deposit. Empty list on
     * error.
     */
    public static List<DepositoVO> listardeposito(int codigo) {
        List<DepositoVO> lista = new ArrayList<DepositoVO>();
        try {
            Connection con = Conexion.conectar();
            // The placeholder is appended and bound under the same codigo > 0 test, and the two
            // checks must stay in step or the statement has an unbound or surplus parameter. For
            // codigo 5 the text ends "dep_borrado=0 and dep_nro=? order by dep_nro" with 5 at
            // index 1; for 0 or below no filter is added.
            String sql = "select * from deposito where dep_borrado=0";
            if (codigo > 0) {
                sql += " and dep_nro=?";
            }
            sql += " order by dep_nro";
            PreparedStatement ps = con.prepareStatement(sql);
            if (codigo > 0) {
                ps.setInt(1, codigo);
            }
            ResultSet rs = ps.executeQuery();
            // DB.columnas is applied here to this method's own result set, not to DB.resultset.
            Set<String> col = DB.columnas(rs);
            while (rs.next()) {
                lista.add(cargar(rs, col));
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar depositos !!! " + e);
            e.printStackTrace();
        }
        return lista;
    }

    /** Runs the caller's SQL over empresa; null on error. */
    public static List<EmpresaVO> ListaEmpresa(String sql) {
        try {
            DB.conecta();
            List<EmpresaVO> lista = new ArrayList<EmpresaVO>();
            DB.executeSQLQuery(sql);
            Set<String> col = DB.columnas(DB.resultset);
            while (DB.resultset.next()) {
                EmpresaVO emp = new EmpresaVO();
                // Column names decide which setters run, and each present column is copied into
                // two EmpresaVO properties from the same value; a select of only emp_cod and
                // emp_empresa yields VOs with just code and name filled.
                if (col.contains("emp_cod")) {
                    emp.setCodigo(DB.resultset.getInt("emp_cod"));
                    emp.setEmp_cod(DB.resultset.getInt("emp_cod"));
                }
                if (col.contains("emp_borrado")) {
                    emp.setBorrado(DB.resultset.getInt("emp_borrado"));
                    emp.setEmp_borrado(DB.resultset.getInt("emp_borrado"));
                }
                if (col.contains("emp_empresa")) {
                    // txt reads DB.resultset rather than a passed result set, so it only works
                    // here while the empresa query is the current DB.resultset.
                    emp.setEmp_empresa(txt("emp_empresa"));
                    emp.setEmpresa(txt("emp_empresa"));
                }
                if (col.contains("emp_propietario")) {
                    emp.setEmp_propietario(txt("emp_propietario"));
                    emp.setPropietario(txt("emp_propietario"));
                }
                if (col.contains("emp_cedula")) {
                    emp.setEmp_cedula(txt("emp_cedula"));
                    emp.setCedula(txt("emp_cedula"));
                }
                if (col.contains("emp_nombre")) {
                    emp.setEmp_nombre(txt("emp_nombre"));
                    emp.setName(txt("emp_nombre"));
                }
                if (col.contains("emp_cedulapropietario")) {
                    emp.setEmp_cedulapropietario(txt("emp_cedulapropietario"));
                    emp.setRucpropietario(txt("emp_cedulapropietario"));
                }
                if (col.contains("emp_vendedornombre")) {
                    emp.setEmp_vendedornombre(txt("emp_vendedornombre"));
                    emp.setVendedornombre(txt("emp_vendedornombre"));
                }
                if (col.contains("emp_vendedorruc")) {
                    emp.setEmp_vendedorruc(txt("emp_vendedorruc"));
                    emp.setVendedorruc(txt("emp_vendedorruc"));
                }
                if (col.contains("emp_vendedornacionalidad")) {
                    emp.setEmp_vendedornacionalidad(txt("emp_vendedornacionalidad"));
                    emp.setVendedornacionalidad(txt("emp_vendedornacionalidad"));
                }
                if (col.contains("emp_vendedorestadocivil")) {
                    emp.setEmp_vendedorestadocivil(txt("emp_vendedorestadocivil"));
                    emp.setVendedorestadocivil(txt("emp_vendedorestadocivil"));
                }
                lista.add(emp);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empresas !!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Tied to the shared DB.resultset; calling it after another DB query would read that query's
     * row.
     */
    private static String txt(String c) throws Exception {
        return ut.trim(DB.resultset.getString(c));
    }


    private static DepositoVO cargar(ResultSet rs, Set<String> col) throws Exception {
        DepositoVO dep = new DepositoVO();
        // Each column is read only when the caller's select returned it; a select without dep_nro
        // gives codigo 0.
        if (col.contains("dep_nro")) dep.setCodigo(rs.getInt("dep_nro"));
        if (col.contains("dep_descripcion")) dep.setDescripcion(ut.trim(rs.getString("dep_descripcion")));
        if (col.contains("dep_direccion")) dep.setDireccion(ut.trim(rs.getString("dep_direccion")));
        if (col.contains("dep_ciudad")) dep.setCiudad(ut.trim(rs.getString("dep_ciudad")));
        if (col.contains("dep_borrado")) dep.setBorrado(rs.getInt("dep_borrado"));
        return dep;
    }
}
