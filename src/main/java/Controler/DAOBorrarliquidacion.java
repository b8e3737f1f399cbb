/*
 * Undoes a payroll liquidation across many tables, one table per method, each keyed by the
 * liquidation code held in a BorrarliquidacionVO. Most methods set a deleted or state flag.
 * presupuesto_venta and adelanto instead clear their link to the liquidation by writing 0 into the
 * very column they match on. insert records in borrarliquidacion who removed the liquidation and
 * when. Each method opens and closes the shared DB helper on its own and returns false on failure,
 * so the caller decides the order of the calls and what to do when one of them fails.
 */
package Controler;

import Model.BorrarliquidacionVO;

import jdbc.DB;

public class DAOBorrarliquidacion {


 /**
  * Logs the removal with the liquidation code, flag, date and time strings, machine and user id,
  * in that column order.
  */
 public static boolean insert(BorrarliquidacionVO borrarliquidacion) {

        try {
            DB.conecta();
            String insert = "INSERT INTO borrarliquidacion (codigoliquidacion,borrado,fecha,hora,maquina,usuario )values( ?,?,?,?,?,?)";

            DB.executeSqlPs(insert);

            // When DB.stmt is null after preparing, each method here returns false without an
            // exception, so a false result does not always come with a printed stack trace.
            if(DB.stmt == null) return false;


            DB.stmt.setInt(1, borrarliquidacion.getCodigoliquidacion());
            DB.stmt.setInt(2, borrarliquidacion.getBorrado());
            DB.stmt.setString(3, borrarliquidacion.getFecha());
            DB.stmt.setString(4, borrarliquidacion.getHora());
            DB.stmt.setString(5, borrarliquidacion.getMaquina());
            DB.stmt.setInt(6, borrarliquidacion.getUsuario());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }



    /**
     * Targets the single liquidation row by lie_id and stores the user and machine alongside the
     * flag taken from the VO.
     */
    public static boolean liquidacion_empleado(BorrarliquidacionVO liquidacion_empleado) {

        try {
            DB.conecta();
            String modify = "UPDATE liquidacion_empleado SET lie_borrado=?,lie_usuario=?,lie_maquina=? WHERE lie_id = " + liquidacion_empleado.getCodigoliquidacion();
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, liquidacion_empleado.getBorrado());
            DB.stmt.setInt(2, liquidacion_empleado.getUsuario());
            DB.stmt.setString(3, liquidacion_empleado.getMaquina());


            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }





    /**
     * Both the matched column and the commission flag are reset to 0, so after one run these
     * budgets no longer carry the code and a second call finds no rows.
     */
    public static boolean presupuesto_venta(BorrarliquidacionVO presupuesto_venta) {

        try {
            DB.conecta();
            String modify = "UPDATE presupuesto_venta SET prv_nroliquidacion=0, prv_comisioncobrada=? WHERE prv_nroliquidacion = " + presupuesto_venta.getCodigoliquidacion();
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, 0);
           

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }




    public static boolean pagocomision(BorrarliquidacionVO pagocomision) {

        try {
            DB.conecta();
            String modify = "UPDATE pagocomision SET pagc_borrado=? WHERE pagc_nroliquidacion = " + pagocomision.getCodigoliquidacion();
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, pagocomision.getBorrado());
            

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }


    public static boolean ingresoegreso(BorrarliquidacionVO ingresoegreso) {

        try {
            DB.conecta();
            // The six clauses share the same code and differ only in ie_origen. For code 15, only
            // entries with ie_codoperacion 15 and one of COMISION, META, PLUS, SUELDO, DESCUENTO
            // or DESCUENTO ADELANTO are flagged; other origins with that code stay untouched. The
            // VO date goes into ie_fechaelimina.
            String modify = "UPDATE ingresoegreso SET ie_borrado=?,ie_fechaelimina=?,ie_maquinaelimina=?,ie_usuarioelimina=? WHERE (ie_origen = 'COMISION' and ie_codoperacion = " + ingresoegreso.getCodigoliquidacion() + " ) or "
                    + "(ie_origen = 'META' and ie_codoperacion = " + ingresoegreso.getCodigoliquidacion() + " ) or "
                    + "(ie_origen = 'PLUS' and ie_codoperacion = " + ingresoegreso.getCodigoliquidacion() + " ) or "
                    + "(ie_origen = 'SUELDO' and ie_codoperacion = " + ingresoegreso.getCodigoliquidacion() + " ) or "
                    + "(ie_origen = 'DESCUENTO' and ie_codoperacion = " + ingresoegreso.getCodigoliquidacion() + " ) or "
                    + "(ie_origen = 'DESCUENTO ADELANTO' and ie_codoperacion = " + ingresoegreso.getCodigoliquidacion() + " )";
                    
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, ingresoegreso.getBorrado());
            DB.stmt.setString(2, ingresoegreso.getFecha());
            DB.stmt.setString(3, ingresoegreso.getMaquina());
            DB.stmt.setInt(4, ingresoegreso.getUsuario());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }



     /**
      * Flags every gasto row linked by g_codigoliquidacion with the VO's deleted value.
      */
     public static boolean gasto(BorrarliquidacionVO gasto) {

        try {
            DB.conecta();
            String modify = "UPDATE gasto SET g_borrado=? WHERE g_codigoliquidacion = " + gasto.getCodigoliquidacion();
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, gasto.getBorrado());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }




        /**
         * Sets estado to the fixed value 0 for all discounts of this liquidation; the VO's borrado
         * field is not used here.
         */
        public static boolean descuentos(BorrarliquidacionVO descuentos) {

        try {
            DB.conecta();
            String modify = "UPDATE descuentos SET estado=? WHERE liquidacion = " + descuentos.getCodigoliquidacion();
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, 0);

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }





    

  /**
   * Writes 0 to both the liquidation number and ad_liquidado. As in presupuesto_venta, the rows
   * can no longer be matched by the same code afterwards.
   */
  public static boolean adelanto(BorrarliquidacionVO adelanto) {

        try {
            DB.conecta();
            String modify = "UPDATE adelanto SET ad_nroliquidacion=?,ad_liquidado=? WHERE ad_nroliquidacion = " + adelanto.getCodigoliquidacion();
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, 0);
            DB.stmt.setInt(2, 0);
            
            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }



    /**
     * Flags the sales generated by this liquidation and stores a fixed reason text in
     * venc_anulacion.
     */
    public static boolean ventacre(BorrarliquidacionVO ventacre) {

        try {
            DB.conecta();
            String modify = "UPDATE ventacre SET venc_borrado=?,venc_anulacion=? WHERE venc_generadoporliquidacion = " + ventacre.getCodigoliquidacion();
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, ventacre.getBorrado());
            DB.stmt.setString(2, "POR ANULACION DE LIQUIDACION");


            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }



     /**
      * Flags the opening-debt rows generated by this liquidation with the VO's deleted value.
      */
     public static boolean deuinicial(BorrarliquidacionVO deuinicial) {

        try {
            DB.conecta();
            String modify = "UPDATE deuinicial SET dini_borrado=? WHERE dini_generadoporliquidacion = " + deuinicial.getCodigoliquidacion();
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, deuinicial.getBorrado());
           

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }



     /**
      * Uses the fixed value 1 in the SQL text and binds no parameters, so the VO supplies only the
      * liquidation code.
      */
     public static boolean liquidacion_detalle_deuda(BorrarliquidacionVO liquidacion_empleado) {

        try {
            DB.conecta();
            String modify = "UPDATE detalle_liq_deuda SET d_borrado=1  WHERE d_liq = " + liquidacion_empleado.getCodigoliquidacion();
            DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;


            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }

}
