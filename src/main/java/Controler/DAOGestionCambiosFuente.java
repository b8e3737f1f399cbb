/*
 * Creates, updates and deletes rows of gestion_cambios_fuente, each numbered by gcf_nro and
 * carrying ten data columns taken from a GestionCambiosFuenteVO. altaGestionCambios asks
 * obtenerUltimoId for the highest gcf_nro, stores that plus one on the VO, then inserts with the
 * number worked out again inside the SQL. modGestionCambios and bajaGestionCambios find the row by
 * that number. The three write methods show the exception message in a dialog and return false
 * when anything throws.
 */
package Controler;

import Model.GestionCambiosFuenteVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOGestionCambiosFuente {

    public static boolean altaGestionCambios(GestionCambiosFuenteVO gestionCambios) {

        // Computed before the insert and only stored on the VO; the row's number comes from the
        // subquery in the SQL, so the two can differ under concurrent use.
        Integer codigoTipo = obtenerUltimoId() + 1;
        DB.conecta();
        try {
            // Set before the insert runs, so the VO keeps this number even when the insert then
            // fails and false is returned.
            gestionCambios.setCodigo(codigoTipo);
            DB.conecta();
            // The CASE turns an empty table's NULL maximum into 0, so the first row gets gcf_nro
            // 1; with a highest number of 40 the new row gets 41. The ten placeholders start at
            // gcf_fecha, so index 1 binds the second column.
            String sql = "insert into gestion_cambios_fuente (gcf_nro, gcf_fecha, gcf_hora, gcf_usuario, " +
                    "gcf_formulario, gcf_tipcambio, "+ "gcf_descripcion, gcf_observacion,gcf_duracion," +
                    "gcf_estado, gcf_prioridad)" + "values((select (CASE WHEN max(gcf_nro) isnull THEN 0 ELSE max(gcf_nro) END)" +
                    "+1  as codigo from gestion_cambios_fuente),?,?,?,?,?,?,?,?,?,?)";
                    DB.executeSqlPs(sql);
            // DB.stmt is used without a null check here; a null statement throws, and the catch
            // shows the dialog and returns false.
            DB.stmt.setString(1,gestionCambios.getGcf_fecha());
            DB.stmt.setString(2,gestionCambios.getGcf_hora());
            DB.stmt.setInt(3,gestionCambios.getGcf_usuario());
            DB.stmt.setString(4,gestionCambios.getGcf_formulario());
            DB.stmt.setString(5,gestionCambios.getGcf_tipcambio());
            DB.stmt.setString(6,gestionCambios.getGcf_descripcion());
            DB.stmt.setString(7,gestionCambios.getGcf_observacion());
            DB.stmt.setString(8,gestionCambios.getGcf_duracion());
            DB.stmt.setInt(9,gestionCambios.getGcf_estado());
            DB.stmt.setInt(10,gestionCambios.getGcf_prioridad());
            DB.stmt.executeUpdate();
            // Printed only after executeUpdate succeeds; a failed insert goes to the catch before
            // reaching this line.
            System.out.println("sql: "+sql);
            return true;
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean modGestionCambios(GestionCambiosFuenteVO gestioncambios) {
    try {
        DB.conecta();
        // gcf_nro is not in the SET list. The row is chosen by the VO's getCodigo, concatenated
        // into the WHERE, so the VO must hold the row's gcf_nro in its codigo field.
        String sql = "update gestion_cambios_fuente set gcf_fecha = ?, gcf_hora =?, gcf_usuario=?,gcf_formulario=?,"+
                "gcf_tipcambio=?, gcf_descripcion=?, gcf_observacion=?, gcf_duracion=?," +
                " gcf_estado=?, gcf_prioridad=? where gcf_nro="+gestioncambios.getCodigo();
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, gestioncambios.getGcf_fecha());
        DB.stmt.setString(2, gestioncambios.getGcf_hora());
        DB.stmt.setInt(3, gestioncambios.getGcf_usuario());
        DB.stmt.setString(4, gestioncambios.getGcf_formulario());
        DB.stmt.setString(5, gestioncambios.getGcf_tipcambio());
        DB.stmt.setString(6, gestioncambios.getGcf_descripcion());
        DB.stmt.setString(7, gestioncambios.getGcf_observacion());
        DB.stmt.setString(8, gestioncambios.getGcf_duracion());
        DB.stmt.setInt(9, gestioncambios.getGcf_estado());
        DB.stmt.setInt(10, gestioncambios.getGcf_prioridad());
        DB.stmt.executeUpdate();
        return true;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, e.getMessage());
        e.printStackTrace();
        return false;
    } finally {
        DB.desconecta();
    }
    }

    public static boolean bajaGestionCambios(int codigo) {
        try {
            DB.conecta();
            // Removes the row outright, unlike the gib_borrado flag used for
            // gastoxingreso_balance.
            DB.executeSqlPs("delete from gestion_cambios_fuente where gcf_nro = ?");
            DB.stmt.setInt(1, codigo);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static Integer obtenerUltimoId() {
        Integer valor = 0;
        DB.conecta();
        try {
            // COALESCE gives 0 on an empty table, as the insert's own subquery counts.
            String sql = "select COALESCE(max(gcf_nro), 0) as id  from gestion_cambios_fuente";
                DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                valor = DB.resultset.getInt("id");
            }
        } catch (Exception e) {
          // Returns 0 unless the read had already set valor, in which case altaGestionCambios
          // stores 1 on its VO. The finally block still runs before this return.
          return valor;
        } finally {
            DB.desconecta();
        }
        return valor;
    }

}
