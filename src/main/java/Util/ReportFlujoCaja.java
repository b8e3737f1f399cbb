package Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import jdbc.Conexion;

/**
 * Prints the pagares generated for a credit (pagaregenerado, not voided): one row per pagare
 * (campo0 number, campo1 due date, campo2 amount), with the credit, the client and the
 * description as parameters credito, cliente and descripcion.
 */
public class ReportFlujoCaja {

    public void generarpagare(int credito, String cliente, String descripcion) {
        utGen ut = new utGen();
        List<String[]> filas = new ArrayList<String[]>();
        // Voided pagares are left out. coalesce makes a null pag_anulado count as not voided.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select pag_nro, pag_fechavencimiento, pag_monto from pagaregenerado "
                     + "where pag_credito = ? and coalesce(pag_anulado,0) = 0 order by pag_id, pag_nro")) {
            ps.setDouble(1, credito);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    filas.add(new String[]{rs.getString(1), rs.getString(2), ut.cambDecimal(rs.getDouble(3))});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty array gives a fresh map with no dato entries. credito is passed as text, not as
        // a number.
        Map<String, Object> parametro = ReportVista.parametros("dato", new String[0]);
        parametro.put("credito", String.valueOf(credito));
        parametro.put("cliente", cliente);
        parametro.put("descripcion", descripcion);
        ReportVista.mostrar("reportPagareGenerado", "PAGARES", parametro, ReportVista.filas(filas));
    }
}
