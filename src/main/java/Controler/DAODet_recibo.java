/*
 * Reads det_recibo rows whose dr_nro is greater than the given code and maps eight columns of each
 * row onto Det_reciboVO objects. Both methods run the same query and read the shared DB.resultset:
 * buscaDet_recibo fills one object, and listarDet_recibo builds a list. Each calls DB.conecta
 * first and DB.desconecta in finally. On any exception each shows a Swing dialog and returns null
 * instead of throwing.
 */
package Controler;

import Model.Det_reciboVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAODet_recibo 
{
    public static Det_reciboVO buscaDet_recibo(int codigo)
    {
        try
        {
            DB.conecta();
            String busca = "select * from det_recibo where dr_nro>" + codigo;
            DB.executeSQLQuery(busca);
            // One object is reused for every row, so it ends up holding the values of the last row
            // read. With no matching row it comes back with its default field values, not null.
            Det_reciboVO det_recibo = new Det_reciboVO();
            while (DB.resultset.next())
            {
                det_recibo.setDr_nro(DB.resultset.getInt("dr_nro"));
                det_recibo.setDr_nropago(DB.resultset.getInt("dr_nropago"));
                det_recibo.setDr_nrocuota(DB.resultset.getInt("dr_nrocuota"));
                det_recibo.setDr_monto(DB.resultset.getDouble("dr_monto"));
                det_recibo.setDr_fecha(DB.resultset.getString("dr_fecha"));
                det_recibo.setDr_borrado(DB.resultset.getInt("dr_borrado"));
                det_recibo.setDr_numcredito(DB.resultset.getInt("dr_numcredito"));
                det_recibo.setDr_montointeres(DB.resultset.getDouble("dr_montointeres"));
            }
            return det_recibo;
        } catch (Exception e)
        {
            // The error is shown to the user here and turned into a null result, so callers must
            // check for null.
            JOptionPane.showMessageDialog(null, "Error al buscar det_recibo !!! "  + e);
            return null;
        } finally
        {
            DB.desconecta();
        }
    }
    
    public static List<Det_reciboVO> listarDet_recibo(int codigo)
    {
        try
        {
            // A new object is made for each row, so the entries stay distinct. With no match the
            // list is empty, not null.
            List<Det_reciboVO> lista = new ArrayList<>();
            DB.conecta();
            String busca = "select * from det_recibo where dr_nro>" + codigo;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next())
            {
                Det_reciboVO det_recibo = new Det_reciboVO();
                det_recibo.setDr_nro(DB.resultset.getInt("dr_nro"));
                det_recibo.setDr_nropago(DB.resultset.getInt("dr_nropago"));
                det_recibo.setDr_nrocuota(DB.resultset.getInt("dr_nrocuota"));
                det_recibo.setDr_monto(DB.resultset.getDouble("dr_monto"));
                det_recibo.setDr_fecha(DB.resultset.getString("dr_fecha"));
                det_recibo.setDr_borrado(DB.resultset.getInt("dr_borrado"));
                det_recibo.setDr_numcredito(DB.resultset.getInt("dr_numcredito"));
                det_recibo.setDr_montointeres(DB.resultset.getDouble("dr_montointeres"));
                lista.add(det_recibo);
            }
            return lista;
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar det_recibo !!! " + e);
            return null;
        } finally
        {
            DB.desconecta();
        }
    }

}
