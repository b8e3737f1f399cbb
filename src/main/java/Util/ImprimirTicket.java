package Util;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;
import Model.ParametroVO;
import Model.UsuarioVO;

import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Prints receipts on the ticket printer. As the screens' own ticket code does, the configured
 * printer (pancontrol pc_impresora) is used as a file path and the ticket is written to it as plain
 * lines of at most 40 characters.
 */
public class ImprimirTicket {

    private utGen ut = new utGen();

    /**
     * The company data (table parametro) read over a connection of its own; with several rows the
     * last one wins. On error a dialog is shown and null is returned.
     */
    public static ParametroVO buscaPar() {
        try {
            Connection con = Conexion.conectar();
            ParametroVO para = new ParametroVO();
            PreparedStatement ps = con.prepareStatement("select * from parametro");
            ResultSet rs = ps.executeQuery();
            // Each row overwrites the same object, so the last row read wins. With no rows an
            // empty ParametroVO is returned, not null.
            while (rs.next()) {
                para.setRazon(rs.getString("par_razon"));
                para.setRuc(rs.getString("par_ruc"));
                para.setDireccion(rs.getString("par_direc"));
                para.setTelefono(rs.getString("par_tel"));
                para.setMemo1(rs.getString("par_mem1"));
                para.setMemo2(rs.getString("par_mem2"));
                para.setMemo3(rs.getString("par_mem3"));
                para.setMemopagare(rs.getString("par_memp"));
                para.setMemocodbarra(rs.getString("par_memcb"));
                para.setMessa(rs.getString("par_messa"));
            }
            rs.close();
            ps.close();
            con.close();
            return para;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar parametros mensage: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Receipt of a salary advance: number, the user who pays it (1989 prints PROGRAMADOR, any other
     * the session user), the employee and the amount.
     */
    public void ticReciAdelanto(String numrecibo, int usuario, int empleado, double total) {
        try {
            UsuarioVO usua = new UsuarioVO();
            // A null from buscaPar makes cabecera throw, and the catch below only prints the
            // trace, so the ticket stops there.
            ParametroVO para = buscaPar();
            // Only usuario 1989 skips the session user and prints fixed text instead.
            if (usuario != 1989) {
                usua = Conexion.getUsua();
            } else {
                usua.setNombapelli("PROGRAMADOR");
            }
            EmpleadoVO emp = DAOEmpleado.buscaEmpl(empleado);
            // The configured printer name is opened as a file. FileWriter without append starts it
            // empty, so each ticket is written whole and alone.
            FileWriter imp = new FileWriter(ut.trim(Conexion.getConf().getPc_impresora()));
            cabecera(imp, para);
            imp.write("RECIBO NRO: " + numrecibo + "\n");
            imp.write("ADELANTO DE SALARIO" + "\n");
            imp.write("OTORGADO POR:  " + usua.getNombapelli() + "\n");
            // Surname comes first, then the name, joined by " ,".
            imp.write("A FAVOR DE:  " + ut.trim(emp.getApellido()) + " ," + ut.trim(emp.getNombre()) + "\n");
            imp.write("----------------------------------------" + "\n");
            imp.write("TOTAL: " + ut.cambDecimal(total) + "\n");
            // pie adds the closing rule, the message and the paper feed. close then flushes
            // everything to the printer.
            pie(imp, para);
            imp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receipt of another income: datos[0] number (may be null), datos[1] date, datos[2] amount,
     * datos[3] concept.
     */
    public void ticketOtrosIngresos(String[] datos) {
        try {
            ParametroVO para = buscaPar();
            FileWriter imp = new FileWriter(ut.trim(Conexion.getConf().getPc_impresora()));
            cabecera(imp, para);
            // Without a number the receipt goes straight to its title.
            if (datos[0] != null) {
                imp.write("RECIBO NRO: " + datos[0] + "\n");
            }
            imp.write("OTROS INGRESOS" + "\n");
            imp.write("FECHA: " + datos[1] + "\n");
            imp.write("CONCEPTO: " + datos[3] + "\n");
            imp.write("----------------------------------------" + "\n");
            // The amount is printed exactly as it came, without the cambDecimal formatting of
            // ticReciAdelanto.
            imp.write("TOTAL: " + datos[2] + "\n");
            pie(imp, para);
            imp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header: a blank line, the company name in capitals, the address, the phone and a 40-dash
     * rule. para must not be null.
     */
    private void cabecera(FileWriter imp, ParametroVO para) throws Exception {
        imp.write("\n");
        imp.write(ut.trim(para.getRazon()).toUpperCase() + "\n");
        imp.write(ut.trim(para.getDireccion()) + "\n");
        imp.write("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + "\n");
        imp.write("----------------------------------------" + "\n");
    }

    // The blank lines feed the paper past the tear bar.
    private void pie(FileWriter imp, ParametroVO para) throws Exception {
        imp.write("----------------------------------------" + "\n");
        // par_messa is the closing message printed on every ticket.
        imp.write(ut.trim(para.getMessa()) + "\n");
        imp.write("\n\n\n\n\n");
    }
}
