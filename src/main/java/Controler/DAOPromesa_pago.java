/*
 * Records payment promises in the promesa_pago table through the shared jdbc.DB helper, opening a
 * connection per call and closing it in finally. insert writes every column the caller fills, id
 * and audit fields included, while altaPromesa adds a promise tied to an operation and a credit
 * and leaves the id to the table.
 */
package Controler;

import javax.swing.JOptionPane;

public class DAOPromesa_pago {
    /**
     * Binds eight values in column order and returns false, with no dialog, when no statement was
     * prepared or anything throws; pp_id is taken from the object rather than generated.
     */
    public static boolean insert(Model.Promesa_pagoVO promesa_pago){
         try {
            jdbc.DB.conecta();
            String insert = "INSERT INTO promesa_pago (pp_id,pp_clicedula,pp_observacion,pp_usuario,pp_borrado,pp_fecfijada,fechasct,usuariosct )values( ?,?,?,?,?,?,?,?)";
            jdbc.DB.executeSqlPs(insert);


        if(jdbc.DB.stmt==null) return(false);
            jdbc.DB.stmt.setInt(1 , promesa_pago.getPp_id());
            jdbc.DB.stmt.setString(2 , promesa_pago.getPp_clicedula());
            jdbc.DB.stmt.setString(3 , promesa_pago.getPp_observacion());
            jdbc.DB.stmt.setInt(4 , promesa_pago.getPp_usuario());
            jdbc.DB.stmt.setInt(5 , promesa_pago.getPp_borrado());
            jdbc.DB.stmt.setString(6 , promesa_pago.getPp_fecfijada());
            // fechasct is a timestamp column: the text is sent untyped so the server reads it as one,
            // and an unset value takes the time of the insert, as the column default does.
            if (promesa_pago.getFechasct() == null) jdbc.DB.stmt.setTimestamp(7 , new java.sql.Timestamp(System.currentTimeMillis()));
            else jdbc.DB.stmt.setObject(7 , promesa_pago.getFechasct(), java.sql.Types.OTHER);
            jdbc.DB.stmt.setInt(8 , promesa_pago.getUsuariosct());

	
            jdbc.DB.stmt.executeUpdate();
		return(true);
        }catch (Exception e) {
            e.printStackTrace();
		return(false);
        }    finally {
            jdbc.DB.desconecta();
        }

    }

    /**
     * Inserts six columns; pp_id, pp_borrado, fechasct and usuariosct are left out and get
     * whatever the table assigns to omitted columns. Unlike insert, an error is shown in a dialog
     * with the exception message before false is returned.
     */
    public static boolean altaPromesa(Model.Promesa_pagoVO ppago) {
        try {
            jdbc.DB.conecta();
            String sql = "insert into promesa_pago ( pp_clicedula, pp_observacion, pp_usuario, pp_fecfijada,pp_operacion, pp_credito"
                    + ")values(?,?,?,?,?,?)";
            jdbc.DB.executeSqlPs(sql);

            jdbc.DB.stmt.setString(1, ppago.getPp_clicedula());
            jdbc.DB.stmt.setString(2, ppago.getPp_observacion());
            jdbc.DB.stmt.setInt(3, ppago.getPp_usuario());
            jdbc.DB.stmt.setString(4, ppago.getPp_fecfijada());
            jdbc.DB.stmt.setInt(5, ppago.getPp_operacion());
            jdbc.DB.stmt.setInt(6, ppago.getPp_credito());

            jdbc.DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            jdbc.DB.desconecta();
        }
    }


}
