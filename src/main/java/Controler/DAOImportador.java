/*
 * Static data access for the importador table: insert, update, delete, highest-code lookup,
 * single-row fetch, filtered search and full listing. Each method opens the shared DB connection
 * and runs its statement through DB. It then reads the shared DB.stmt or DB.resultset, and calls
 * DB.desconecta in finally, so one call's connect/disconnect pair owns that static state until it
 * returns. Text columns are trimmed and uppercased on write, and mostly on read. Errors are shown
 * in a Swing dialog and returned as false, 0 or null.
 */
package Controler;

import Model.ImportadorVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOImportador {

    /**
     * Inserts one row using the code the caller supplies; ultcodigo returns the current highest
     * code. Returns true only after executeUpdate completes; a null DB.stmt after preparing counts
     * as an access failure.
     */
    public static boolean alta(ImportadorVO imp) {
        try {
            DB.conecta();
            String alta = "insert into importador(imp_cod, imp_razon, imp_telefono, imp_direccion)"
                    + "values(?,?,?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.setInt(1, imp.getCodigo());
                // Each text value is normalized the same way, e.g. ' acme sa ' is stored as 'ACME
                // SA'. A null getter value throws here and is reported as a save error.
                DB.stmt.setString(2, imp.getImp_razon().toUpperCase().trim());
                DB.stmt.setString(3, imp.getImp_telefono().trim().toUpperCase());
                DB.stmt.setString(4, imp.getImp_direccion().trim().toUpperCase());
                DB.stmt.executeUpdate();
                return true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error a grabar los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and failure alike, including the early return false path.
            DB.desconecta();
        }
    }

    public static boolean modificar(ImportadorVO imp) {
        try {
            DB.conecta();
            // Only the three text columns change, and the row is matched by its code. If no row
            // has this code, executeUpdate affects nothing and the method still returns true.
            String modifica = "update importador set imp_razon =?, imp_telefono=?, imp_direccion=? where imp_cod=" + imp.getCodigo();
            DB.executeSqlPs(modifica);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.setString(1, imp.getImp_razon().toUpperCase().trim());
                DB.stmt.setString(2, imp.getImp_telefono().trim().toUpperCase());
                DB.stmt.setString(3, imp.getImp_direccion().trim().toUpperCase());
                DB.stmt.executeUpdate();

                return true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar los datos " + e);
            e.printStackTrace();
            return false;

        } finally {
            DB.desconecta();
        }
    }

    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            // Deleting a code that has no row still returns true, since the affected count is not
            // checked.
            String remover = "delete from importador where imp_cod=" + codigo;
            DB.executeSqlPs(remover);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.executeUpdate();
                return true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al remover los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the highest imp_cod. On an empty table MAX yields SQL NULL, which getInt reads as 0,
     * so the result is 0 both for an empty table and on error.
     */
    public static int ultcodigo() {
        try {
            int codigo = 0;
            DB.conecta();
            String query = "select max(imp_cod) as codigo from importador";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * If no row matches, the loop never runs and a newly constructed ImportadorVO with no fields
     * set is returned rather than null; null means an exception occurred.
     */
    public static ImportadorVO buscar1(int codigo) {
        try {
            DB.conecta();
            ImportadorVO imp = new ImportadorVO();
            String query = "select * from importador where imp_cod=" + codigo;
            DB.executeSQLQuery(query);

            while (DB.resultset.next()) {
                imp.setCodigo(DB.resultset.getInt("imp_cod"));
                imp.setImp_razon(DB.resultset.getString("imp_razon").toUpperCase().trim());
                imp.setImp_telefono(DB.resultset.getString("imp_telefono").trim().toUpperCase());
                imp.setImp_direccion(DB.resultset.getString("imp_direccion").trim().toUpperCase());
            }
            return imp;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Ubicaciones " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * 'where 1=1' lets each filter be appended with ' and'. A null imp, or one with code 0 or less
     * and an empty razon, returns every row. Returns an empty list when nothing matches and null
     * on error.
     */
    public static List<ImportadorVO> buscar(ImportadorVO imp) {
        try {
            DB.conecta();
            List<ImportadorVO> lista = new ArrayList<>();
            String query = "select * from importador where 1=1";
            if(imp!=null){
                if(imp.getCodigo()>0){
                   query=query.concat(" and imp_cod='"+imp.getCodigo()+"'"); 
                    
                }
                // The razon filter is a contains match on the uppercased, trimmed text, e.g. '
                // acme ' becomes like '%ACME%'.
                if(imp.getImp_razon()!=null&&!imp.getImp_razon().equals("")){
                    // single quotes are doubled so the text cannot break out of the literal
                    query =query.concat(" and imp_razon like'%"+imp.getImp_razon().toUpperCase().trim().replace("'", "''")+"%'");
                }
                
            }
            DB.executeSQLQuery(query);
            
            while(DB.resultset.next()){
            
                ImportadorVO imp1 = new ImportadorVO();
                     imp1.setCodigo(DB.resultset.getInt("imp_cod"));
                     imp1.setImp_razon(DB.resultset.getString("imp_razon").toUpperCase().trim());
                     imp1.setImp_telefono(DB.resultset.getString("imp_telefono").trim().toUpperCase());
                     imp1.setImp_direccion(DB.resultset.getString("imp_direccion").trim().toUpperCase());
                     
                     lista.add(imp1);
            }
            return lista;

           

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ubiecacion");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns all rows ordered by code, or null after a dialog on error.
     */
    public static List<ImportadorVO> listar (){
        
    
    try{
        DB.conecta();
        List<ImportadorVO> lista = new ArrayList<>();
        String query = "select * from importador order by imp_cod";
        DB.executeSQLQuery(query);
        while(DB.resultset.next()){
            ImportadorVO imp = new ImportadorVO();
            imp.setCodigo(DB.resultset.getInt("imp_cod"));
            imp.setImp_razon(DB.resultset.getString("imp_razon").toUpperCase().trim());
            imp.setImp_telefono(DB.resultset.getString("imp_telefono").trim().toUpperCase());
            imp.setImp_direccion(DB.resultset.getString("imp_direccion"));

            lista.add(imp);
        }
        return lista;
    }catch(Exception e){
        JOptionPane.showMessageDialog(null, "Error al listar importador "+e);
        e.printStackTrace();
        
        return null;
        
    }finally{
        DB.desconecta();
    }
    
    
        
        
    
}
}
