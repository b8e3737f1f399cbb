/*
 * Reads the proveedores table in four ways: one row by prov_cod, the highest prov_cod, a list
 * filtered by a ProveedoresVO, and a list built from SQL the caller supplies. buscar takes its own
 * connection from Conexion.conectar and closes it itself. The other methods use the static DB
 * helper and close it in finally. Nothing here writes to the table. Errors show a Swing dialog and
 * come back as null or 0.
 */
package Controler;

import Model.ProveedoresVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOProveedores {

    /**
     * Fills only codigo, descripiocn, direccion and telefono. A code with no row returns an empty
     * VO, not null. With more than one match, the last row's values remain.
     */
    public static ProveedoresVO buscar(int codigo){
        try{
            Connection con =Conexion.conectar();
            ProveedoresVO proveedor =new ProveedoresVO();
            String query="select * from proveedores where prov_cod="+codigo;
            ResultSet rs=con.prepareStatement(query).executeQuery();
            while(rs.next()){
             proveedor.setCodigo(rs.getInt("prov_cod"));
             proveedor.setDescripiocn(rs.getString("prov_descr") );
             proveedor.setDireccion( rs.getString("prov_direc"));
             proveedor.setTelefono(rs.getString("prov_telef"));
            }
            rs.close();
            con.close();
            return proveedor;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar proveedor!!");
            e.printStackTrace();
            return null;
        }
    
    }
    /**
     * max() over an empty table is SQL NULL, which getInt reads as 0. A return of 0 therefore
     * covers both "no rows" and "error".
     */
    public static int ultimoCod(){
        try{
            DB.conecta();
            int ultimo=0;
            String query="select max(prov_cod) as codigo from proveedores";
            DB.executeSQLQuery(query);
            while(DB.resultset.next()){
                ultimo=DB.resultset.getInt("codigo");
            }
            return ultimo;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
            return 0;
        }finally{
            DB.desconecta();
        }
        
    }
    /**
     * A null argument lists every supplier ordered by prov_cod. A non-null filter whose ruc and
     * descripiocn are both empty adds no conditions to the false base, so it returns an empty
     * list. A null ruc or descripiocn throws inside the try, which shows the dialog and returns
     * null.
     */
    public static List<ProveedoresVO> listaProveedores(ProveedoresVO provedor){
        try{

            DB.conecta();
            List<ProveedoresVO>  lista =new ArrayList<ProveedoresVO>();
            String buscar;
            List<String> parametros =new ArrayList<String>();
            // with a filter the conditions are OR-ed onto a false base; without one, everything is listed
            if(provedor!=null){
                buscar="select * from proveedores where 1=0";
            }else{
                buscar="select * from proveedores where 1=1";
            }
            // Example: ruc "80" with an empty descripiocn produces "select * from proveedores
            // where 1=0 or prov_ruc ilike ? order by prov_cod", bound to "%80%". This gives a
            // case-insensitive substring match.
            if(provedor!=null && provedor.getRuc().length()>0){
                buscar=buscar.concat(" or prov_ruc ilike ?");
                parametros.add("%"+provedor.getRuc()+"%");
            }
            if(provedor!=null && provedor.getDescripiocn().length()>0){
                // This branch adds two placeholders. The second is bound to the observacion value,
                // not to descripiocn, so prov_obs is matched against getObservacion.
                // String.valueOf turns a null observacion into the text "null".
                buscar=buscar.concat(" or prov_descr ilike ? or prov_obs ilike ?");
                parametros.add("%"+provedor.getDescripiocn()+"%");
                parametros.add("%"+String.valueOf(provedor.getObservacion())+"%");
            }
            buscar=buscar+" order by prov_cod";
            DB.executeSqlPs(buscar);
            if(DB.stmt==null) return null;
            // Parameters are bound by list position, starting at 1 as JDBC requires. The list
            // order (ruc, then descr, then obs) therefore matches the order in which the
            // placeholders were appended.
            for(int i=0;i<parametros.size();i++){
                DB.stmt.setString(i+1, parametros.get(i));
            }
            ResultSet rs=DB.stmt.executeQuery();
            while(rs.next()){
                ProveedoresVO prov =new ProveedoresVO();
                prov.setCodigo(rs.getInt("prov_cod"));
                prov.setDescripiocn(rs.getString("prov_descr"));
                prov.setDireccion(rs.getString("prov_direc"));
                prov.setTelefono(rs.getString("prov_telef"));
                prov.setContacto(rs.getString("prov_conta"));
                prov.setRuc(rs.getString("prov_ruc"));
                prov.setDiv(rs.getString("prov_dv"));
                prov.setObservacion(rs.getString("prov_obs"));
                lista.add(prov);
            }            
            rs.close();
            return lista;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al listar proveedores "+e);
            e.printStackTrace();
            return null;
        }finally{
            DB.desconecta();
        }
    }
    /**
     * Runs the caller's SQL as given. Each column read has its own try, so a query that selects
     * only some prov_ columns still produces one VO per row, with the columns it lacks left at
     * their defaults.
     */
    public static List<ProveedoresVO> listaProveedoresSql(String sql){
        try{
            DB.conecta();
            List<ProveedoresVO>  lista =new ArrayList<ProveedoresVO>();
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                ProveedoresVO prov =new ProveedoresVO();
                try {prov.setCodigo(DB.resultset.getInt("prov_cod"));} catch (Exception e) {}
                try {prov.setDescripiocn(DB.resultset.getString("prov_descr"));} catch (Exception e) {}
                try {prov.setDireccion(DB.resultset.getString("prov_direc"));} catch (Exception e) {}
                try {prov.setTelefono(DB.resultset.getString("prov_telef"));} catch (Exception e) {}
                try {prov.setContacto(DB.resultset.getString("prov_conta"));} catch (Exception e) {}
                try {prov.setRuc(DB.resultset.getString("prov_ruc"));} catch (Exception e) {}
                try {prov.setDiv(DB.resultset.getString("prov_dv"));} catch (Exception e) {}
                try {prov.setObservacion(DB.resultset.getString("prov_obs"));} catch (Exception e) {}
                lista.add(prov);
            }
            return lista;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al listar proveedores "+e);
            e.printStackTrace();
            return null;
        }finally{
            DB.desconecta();
        }
    }
    
}
