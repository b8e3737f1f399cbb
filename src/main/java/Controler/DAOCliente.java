/*
 * Reads clients from table clientes into ClienteVO and writes one value back. The cedula lookups
 * select a fixed column list, bind the trimmed cedula against trim(cli_cedula) and run on their
 * own Conexion connection. buscarClienteSQL and lisClienteSQL instead run caller-built SQL on the
 * shared DB helper. Every reader goes through cargar, which copies only the columns the result
 * actually has, so the column list decides which VO fields are filled. actDeuda is the only writer
 * and works inside a connection the caller owns.
 */
package Controler;

import Model.CiudadVO;
import Model.ClienteVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Client lookups on table clientes. Clients are found by cedula (cli_cedula); a client that is not
 * found comes back as an empty ClienteVO with codigo 0, which is what the screens test for.
 */
public class DAOCliente {

    /**
     * Trims the text values read and the cedula bound in the queries.
     */
    static final utLib ut = new utLib();

    /** Columns read by buscarClienteReducido: the ones the sale and cash screens show. */
    private static final String CAMPOS_REDUCIDO = "cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_direc, cli_tel, cli_telab, "
            + "cli_ruc, cli_dv, cli_correo, cli_dircobro, cli_esposa, cli_esdir, cli_estel, cli_esci, cli_vendedor, cli_cobrador, "
            + "cli_zona, cli_credit, cli_sal, cli_contribuyente, cli_tipopersona";

    /** Whole client by cedula, every column of clientes. */
    public static ClienteVO buscarCliente(ClienteVO cliente) {
        // Selecting "*" lets cargar fill every field it knows.
        return buscarPorCedula("*", cliente);
    }

    /** Client by cedula with the columns the lists and tickets need. */
    public static ClienteVO buscarClienteReducido(ClienteVO cliente) {
        return buscarPorCedula(CAMPOS_REDUCIDO, cliente);
    }

    /**
     * Client by cedula for printing a pagare: all columns, with the codeudor's address also in
     * direccioncodeudor and the city code in cli_ciudad.
     */
    public static ClienteVO buscarClientePagare(ClienteVO cliente) {
        // Runs the same "*" query as buscarCliente; direccioncodeudor and the city code are filled
        // because cargar sets them whenever cli_esdir and cli_ciudad are among the columns.
        return buscarPorCedula("*", cliente);
    }

    /** Runs the caller's SQL and loads the first row; the columns it selects are the ones set. */
    public static ClienteVO buscarClienteSQL(String sql) {
        // The same object is returned after the catch, so an error part-way through cargar leaves
        // the fields already loaded in place.
        ClienteVO cli = new ClienteVO();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            Set<String> col = DB.columnas(DB.resultset);
            if (DB.resultset.next()) {
                // Only the first row is loaded; any further rows are ignored.
                cargar(DB.resultset, col, cli);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return cli;
    }

    /** Runs the caller's SQL and loads every row; null on error. */
    public static List<ClienteVO> lisClienteSQL(String sql) {
        try {
            DB.conecta();
            // No rows gives an empty list, while an error gives null.
            List<ClienteVO> lis = new ArrayList<ClienteVO>();
            DB.executeSQLQuery(sql);
            Set<String> col = DB.columnas(DB.resultset);
            while (DB.resultset.next()) {
                ClienteVO cli = new ClienteVO();
                // Each row gets a fresh VO, so fields from one row never carry over to the next.
                cargar(DB.resultset, col, cli);
                lis.add(cli);
            }
            return lis;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar clientes !!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores the client's total open debt in cli_sal, inside the caller's connection (and so its
     * transaction). Errors go to the caller.
     */
    public static void actDeuda(Connection con, double saldo, String cedula) throws Exception {
        // The cedula is trimmed on both sides, as in the lookups; a cedula that matches no row
        // updates nothing and raises no error.
        PreparedStatement ps = con.prepareStatement("update clientes set cli_sal=? where trim(cli_cedula)=?");
        ps.setDouble(1, saldo);
        ps.setString(2, ut.trim(cedula));
        ps.executeUpdate();
        // Only the statement is closed here; committing and closing the connection stay with the
        // caller.
        ps.close();
    }

    /**
     * Shared by the three cedula lookups. campos is concatenated into the SQL, and its only
     * callers pass "*" or CAMPOS_REDUCIDO. A null client or null cedula returns an empty VO
     * without touching the database.
     */
    private static ClienteVO buscarPorCedula(String campos, ClienteVO cliente) {
        ClienteVO cli = new ClienteVO();
        if (cliente == null || cliente.getCedula() == null) {
            return cli;
        }
        try {
            // Uses its own connection from Conexion rather than the shared DB fields, so it leaves
            // DB.resultset alone.
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement("select " + campos + " from clientes where trim(cli_cedula)=?");
            ps.setString(1, ut.trim(cliente.getCedula()));
            ResultSet rs = ps.executeQuery();
            Set<String> col = DB.columnas(rs);
            // With duplicate cedulas only the first row returned is loaded, and without an ORDER
            // BY which one that is depends on the database.
            if (rs.next()) {
                cargar(rs, col, cli);
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
        }
        // After an error the VO is returned as far as it was filled, and the message is shown in a
        // dialog.
        return cli;
    }


    /**
     * Reads a text column and trims it through utLib, so every text field is stored without
     * surrounding spaces.
     */
    private static String txt(ResultSet rs, String c) throws Exception {
        return ut.trim(rs.getString(c));
    }

    /** Copies the selected cli_ columns into the VO; columns not selected leave their field as is. */
    private static void cargar(ResultSet rs, Set<String> col, ClienteVO cli) throws Exception {
        if (col.contains("cli_cod")) cli.setCodigo(rs.getInt("cli_cod"));
        if (col.contains("cli_cedula")) cli.setCedula(txt(rs, "cli_cedula"));
        if (col.contains("cli_nombre")) cli.setNombre(txt(rs, "cli_nombre"));
        if (col.contains("cli_apelli")) cli.setApellido(txt(rs, "cli_apelli"));
        if (col.contains("cli_direc")) cli.setDireccion(txt(rs, "cli_direc"));
        if (col.contains("cli_tel")) cli.setTelefono(txt(rs, "cli_tel"));
        if (col.contains("cli_telab")) cli.setTelefono2(txt(rs, "cli_telab"));
        if (col.contains("cli_ruc")) cli.setRuc(txt(rs, "cli_ruc"));
        if (col.contains("cli_dv")) cli.setDiv(txt(rs, "cli_dv"));
        // Numeric columns are read raw; a SQL NULL in them becomes 0 under JDBC getInt and
        // getDouble.
        if (col.contains("cli_nacion")) cli.setNacionalidad(rs.getInt("cli_nacion"));
        if (col.contains("cli_lug")) cli.setLugtrabajo(txt(rs, "cli_lug"));
        if (col.contains("cli_credit")) cli.setCredito(rs.getDouble("cli_credit"));
        if (col.contains("cli_sal")) cli.setSaldo(rs.getDouble("cli_sal"));
        if (col.contains("cli_deusal")) cli.setSaldoanterior(rs.getDouble("cli_deusal"));
        if (col.contains("cli_creant")) cli.setCreanterior(rs.getDouble("cli_creant"));
        // cli_esposa fills both the codeudor and the cli_esposa fields with the same trimmed
        // value.
        if (col.contains("cli_esposa")) {
            cli.setCodeudor(txt(rs, "cli_esposa"));
            cli.setCli_esposa(txt(rs, "cli_esposa"));
        }
        // cli_esdir likewise fills both coddireccion and direccioncodeudor.
        if (col.contains("cli_esdir")) {
            cli.setCoddireccion(txt(rs, "cli_esdir"));
            cli.setDireccioncodeudor(txt(rs, "cli_esdir"));
        }
        if (col.contains("cli_estel")) cli.setTelcodeudor(txt(rs, "cli_estel"));
        if (col.contains("cli_esci")) cli.setCedcodeudor(txt(rs, "cli_esci"));
        if (col.contains("cli_fecre")) cli.setFechacre(txt(rs, "cli_fecre"));
        if (col.contains("cli_correo")) cli.setCorreo(txt(rs, "cli_correo"));
        if (col.contains("cli_naci")) cli.setFnacimiento(txt(rs, "cli_naci"));
        if (col.contains("cli_zona")) cli.setCodzona(rs.getInt("cli_zona"));
        if (col.contains("cli_vendedor")) cli.setVendedor(rs.getInt("cli_vendedor"));
        if (col.contains("cli_cobrador")) cli.setCobrador(rs.getInt("cli_cobrador"));
        if (col.contains("cli_dircobro")) cli.setCli_dircobro(txt(rs, "cli_dircobro"));
        if (col.contains("cli_escivil")) cli.setCli_escivil(rs.getInt("cli_escivil"));
        if (col.contains("cli_nombref1")) cli.setCli_nombref1(txt(rs, "cli_nombref1"));
        if (col.contains("cli_empref1")) cli.setCli_empref1(txt(rs, "cli_empref1"));
        if (col.contains("cli_telref1")) cli.setCli_telref1(txt(rs, "cli_telref1"));
        if (col.contains("cli_dirref1")) cli.setCli_dirref1(txt(rs, "cli_dirref1"));
        if (col.contains("cli_nombref2")) cli.setCli_nombref2(txt(rs, "cli_nombref2"));
        if (col.contains("cli_empref2")) cli.setCli_empref2(txt(rs, "cli_empref2"));
        if (col.contains("cli_telref2")) cli.setCli_telref2(txt(rs, "cli_telref2"));
        if (col.contains("cli_dirref2")) cli.setCli_dirref2(txt(rs, "cli_dirref2"));
        if (col.contains("cli_nombref3")) cli.setCli_nombref3(txt(rs, "cli_nombref3"));
        if (col.contains("cli_empref3")) cli.setCli_empref3(txt(rs, "cli_empref3"));
        if (col.contains("cli_telref3")) cli.setCli_telref3(txt(rs, "cli_telref3"));
        if (col.contains("cli_dirref3")) cli.setCli_dirref3(txt(rs, "cli_dirref3"));
        if (col.contains("cli_nombref4")) cli.setCli_nombref4(txt(rs, "cli_nombref4"));
        if (col.contains("cli_empref4")) cli.setCli_empref4(txt(rs, "cli_empref4"));
        if (col.contains("cli_telref4")) cli.setCli_telref4(txt(rs, "cli_telref4"));
        if (col.contains("cli_dirref4")) cli.setCli_dirref4(txt(rs, "cli_dirref4"));
        if (col.contains("cli_profesion")) cli.setCli_profesion(txt(rs, "cli_profesion"));
        if (col.contains("cli_apodo")) cli.setCli_apodo(txt(rs, "cli_apodo"));
        // The city arrives as a CiudadVO holding only its code; its other fields are not loaded
        // here.
        if (col.contains("cli_ciudad")) {
            CiudadVO ciudad = new CiudadVO();
            ciudad.setCodigo(rs.getInt("cli_ciudad"));
            cli.setCli_ciudad(ciudad);
        }
        if (col.contains("cli_costcuota")) cli.setCli_costcuota(rs.getDouble("cli_costcuota"));
        if (col.contains("cli_tipomodalidad")) cli.setCli_tipomodalidad(rs.getInt("cli_tipomodalidad"));
        if (col.contains("cli_pesoini")) cli.setCli_pesoini(rs.getDouble("cli_pesoini"));
        if (col.contains("cli_dias")) cli.setCli_dias(rs.getInt("cli_dias"));
        if (col.contains("cli_segundonombre")) cli.setCli_segundonombre(txt(rs, "cli_segundonombre"));
        if (col.contains("cli_segundoci")) cli.setCli_segundoci(txt(rs, "cli_segundoci"));
        if (col.contains("cli_segundotelefono")) cli.setCli_segundotelefono(txt(rs, "cli_segundotelefono"));
        if (col.contains("cli_segundodireccion")) cli.setCli_segundodireccion(txt(rs, "cli_segundodireccion"));
        if (col.contains("cli_segundonacionalidad")) cli.setCli_segundonacionalidad(txt(rs, "cli_segundonacionalidad"));
        if (col.contains("cli_segundoestadocivil")) cli.setCli_segundoestadocivil(txt(rs, "cli_segundoestadocivil"));
        // These flags are ints, so a missing value reads as 0, not as absent.
        if (col.contains("cli_contribuyente")) cli.setCli_contribuyente(rs.getInt("cli_contribuyente"));
        if (col.contains("cli_estadocroquis")) cli.setCli_estadocroquis(rs.getInt("cli_estadocroquis"));
        if (col.contains("cli_tipopersona")) cli.setCli_tipopersona(rs.getInt("cli_tipopersona"));
        if (col.contains("cli_riesgo")) cli.setCli_riesgo(rs.getInt("cli_riesgo"));
        if (col.contains("cli_redam")) cli.setCli_redam(txt(rs, "cli_redam"));
        if (col.contains("cli_redam_segundo")) cli.setCli_redam_segundo(txt(rs, "cli_redam_segundo"));
        // The last column mapped; a column added to clientes stays unread until a matching line is
        // added here.
        if (col.contains("cli_ubicacion")) cli.setCli_ubicacion(txt(rs, "cli_ubicacion"));
    }
}
