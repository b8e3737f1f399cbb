/*
 * Loads one empresa row, found by emp_cod, into an EmpresaVO through the static DB helper. The VO
 * carries the company, owner and seller fields.
 */
package Controler;

import Model.EmpresaVO;

import jdbc.DB;

public class DAOEmpresa {
    /**
     * The code is concatenated into the query. When no row matches, an EmpresaVO with constructor
     * defaults is returned; when several match, the last row's values win. Any exception yields
     * null without being printed. DB.desconecta runs in finally on every path.
     */
    public static EmpresaVO buscaEmpresa(int codigo){
        try{
            DB.conecta();
            EmpresaVO empresa = new EmpresaVO();
            String busca = "select * from empresa where emp_cod="+codigo;
            DB.executeSQLQuery(busca);
            while(DB.resultset.next()){             
                empresa.setEmp_cod(DB.resultset.getInt("emp_cod"));
                empresa.setEmp_empresa(DB.resultset.getString("emp_empresa"));
                empresa.setEmp_propietario(DB.resultset.getString("emp_propietario"));
                empresa.setEmp_cedula(DB.resultset.getString("emp_cedula"));
                empresa.setEmp_borrado(DB.resultset.getInt("emp_borrado"));
                empresa.setEmp_nombre(DB.resultset.getString("emp_nombre"));
                empresa.setEmp_cedulapropietario(DB.resultset.getString("emp_cedulapropietario"));
                empresa.setEmp_vendedornombre(DB.resultset.getString("emp_vendedornombre"));
                empresa.setEmp_vendedorruc(DB.resultset.getString("emp_vendedorruc"));
                empresa.setEmp_vendedornacionalidad(DB.resultset.getString("emp_vendedornacionalidad"));
                empresa.setEmp_vendedorestadocivil(DB.resultset.getString("emp_vendedorestadocivil"));
            }
            return empresa;
        }catch (Exception e){
            return null;
        }finally{
            DB.desconecta();
        }
    } 
}
