package Util;

import Model.DetticketsVO;
import Model.ParametroVO;

import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import jdbc.Conexion;

/**
 * Ticket print of a stock document chosen by the screen (a transfer, reprinted from
 * FormReimpresionArqueo / FormReimpresionTransf). As ImprimirTicket does, the configured printer
 * (pancontrol pc_impresora) is used as a file path and the ticket is written as lines of at most
 * 40 characters.
 */
public class ImpTicketSelect {

    private utGen ut = new utGen();

    /**
     * Prints the transfer numero from origen to destino with its lines (code, detail, quantity,
     * unit price, total) and the total; usuario is the code of the user who prints it.
     */
    public void ImpTransferencia(List<DetticketsVO> lista, String numero, int usuario, String origen, String destino, String titulo) {
        try {
            ParametroVO para = ImprimirTicket.buscaPar();
            String usua = nombreUsuario(usuario);
            // The pc_impresora value is opened as a file and the ticket written into it.
            // FileWriter replaces an existing file rather than appending.
            FileWriter imp = new FileWriter(ut.trim(Conexion.getConf().getPc_impresora()));
            imp.write("\n");
            imp.write(ut.trim(para.getRazon()).toUpperCase() + "\n");
            imp.write(ut.trim(para.getDireccion()) + "\n");
            imp.write("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + "\n");
            imp.write("----------------------------------------" + "\n");
            imp.write(ut.trim(titulo) + " NRO: " + numero + "\n");
            imp.write("FECHA: " + ut.fechaActual() + " " + ut.getHora() + "\n");
            imp.write("ORIGEN: " + ut.trim(origen) + "\n");
            imp.write("DESTINO: " + ut.trim(destino) + "\n");
            imp.write("USUARIO: " + usua + "\n");
            imp.write("----------------------------------------" + "\n");
            double total = 0;
            for (DetticketsVO tic : lista) {
                String detalle = ut.trim(tic.getDetalle());
                // The detail is cut to its first 30 characters; the code before it is not cut.
                imp.write(ut.trim(tic.getCodigo()) + " " + (detalle.length() > 30 ? detalle.substring(0, 30) : detalle) + "\n");
                imp.write("  " + ut.cambDecimal(tic.getCant()) + " x " + ut.cambDecimal(tic.getPunitario()) + " = " + ut.cambDecimal(tic.getTotal()) + "\n");
                // The total is summed from the line totals, not read from the document.
                total += tic.getTotal();
            }
            imp.write("----------------------------------------" + "\n");
            imp.write("TOTAL: " + ut.cambDecimal(total) + "\n");
            imp.write("----------------------------------------" + "\n");
            imp.write(ut.trim(para.getMessa()) + "\n");
            imp.write("\n\n\n\n\n");
            imp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** us_nombre of the user, read over a connection of its own (the callers hold jdbc.DB open). */
    private String nombreUsuario(int usuario) {
        // Opens and closes its own connection, apart from whatever connection the caller holds.
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select us_nombre from usuario where us_nro = ?")) {
            ps.setInt(1, usuario);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    return ut.trim(rs.getString("us_nombre"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unknown user or a failed query prints an empty name.
        return "";
    }
}
