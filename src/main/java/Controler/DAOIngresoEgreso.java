/*
 * Writes cash movement rows into the ingresoegreso table and reads back today's net balances from
 * it and from three other movement tables. Each insert variant fills the same base columns
 * (origin, operation code, text, currency, debit, credit, user), then adds the PC name, the time
 * of day and the deposit number from the shared configuration. The variants differ in whether the
 * date is today or passed in, and in whether ie_chapa, ie_cierrecaja or ie_transferenciacaja is
 * also filled. Overloads without a Connection open and release the DB helper themselves and show
 * failures in a dialog. Overloads taking a Connection throw instead and leave that connection to
 * the caller.
 */
package Controler;

import Model.Ingreso_egresoVO;
import Model.PanControlVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOIngresoEgreso {

    /**
     * Supplies the PC name, the current date string and the current time that the inserts stamp on
     * rows and the queries use as today's bounds.
     */
    public static utGen ut = new utGen();
    /**
     * Read once when the class is first initialized; every insert takes its ie_deposito value from
     * this one object rather than querying the configuration again.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    /**
     * Inserta el ingreso y Egreso
     */
    public static void insertarA(String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario
    ) {

        // Stamps today's date from ut.fechaActual(). The eleven placeholders are bound in the
        // order of the column list, so adding a column means shifting every later index. Any
        // exception, including one from binding, is shown in a dialog and swallowed, so the caller
        // cannot tell whether the row was written.
        try {
            DB.conecta();
            String insert = "INSERT INTO ingresoegreso( "
                    + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            // Parameters are set on DB.stmt only after DB.executeSqlPs has been given the SQL, so
            // this call must come before the bindings below.
            DB.executeSqlPs(insert);

            // Indexes 1 to 7 carry the caller's values unchanged; debito and credito are stored as
            // doubles with no sign or range check here.
            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            // Indexes 8 to 10 come from the local machine and clock, not from arguments.
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, ut.fechaActual());
            DB.stmt.setString(10, ut.getHora());
            // ie_deposito comes from the configuration held in conf, not from a parameter.
            DB.stmt.setInt(11, conf.getPc_deposito());
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
        } finally {
            // Runs whether or not the insert succeeded, so the connection opened by DB.conecta is
            // released on both paths.
            DB.desconecta();
        }
    }

    /**
     * Same as insertarA except that ie_fecha is the caller's string instead of today's date. The
     * time still comes from the clock, so a back-dated row gets the current hour. The balance
     * queries parse ie_fecha with the dd/mm/yyyy pattern, so dates passed in another format would
     * not be read back as intended.
     */
    public static void insertarConFecha(String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario, String fecha
    ) {

        try {
            DB.conecta();
            String insert = "INSERT INTO ingresoegreso( "
                    + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, conf.getPc_deposito());
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Connection-based form of insertarConFecha with the same eleven bindings. It neither opens,
     * commits nor closes con, and it lets any exception propagate. The caller therefore controls
     * whether the row joins a larger transaction and must handle failures itself.
     */
    public static void insertarConFecha(Connection con, String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario, String fecha
    ) throws Exception {

        String insert = "INSERT INTO ingresoegreso( "
                + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

        PreparedStatement ps;
        ps = con.prepareStatement(insert);

        ps.setString(1, origen);
        ps.setInt(2, codoperacion);
        ps.setString(3, descripcion);
        ps.setInt(4, moneda);
        ps.setDouble(5, debito);
        ps.setDouble(6, credito);
        ps.setInt(7, usuario);
        ps.setString(8, ut.nombrePC());
        ps.setString(9, fecha);
        ps.setString(10, ut.getHora());
        ps.setInt(11, conf.getPc_deposito());

        ps.executeUpdate();
        // Closes only the statement; con stays open for the caller.
        ps.close();

    }

    /**
     * Adds ie_chapa, filled from the tipo parameter, to the insertarConFecha columns. Because
     * ie_chapa sits before ie_deposito in the column list, the deposit value moves to index 12.
     */
    public static void insertarConFechaChapa(String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario, String fecha, int tipo
    ) {

        try {
            DB.conecta();
            String insert = "INSERT INTO ingresoegreso( "
                    + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            // Index 11 is ie_chapa here, not ie_deposito as in the variants without it.
            DB.stmt.setInt(11, tipo);
            DB.stmt.setInt(12, conf.getPc_deposito());
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Caller-owned-connection form of insertarConFechaChapa with the same twelve bindings;
     * exceptions propagate and con is left open.
     */
    public static void insertarConFechaChapa(Connection con, String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario, String fecha, int tipo
    ) throws Exception {

        String insert = "INSERT INTO ingresoegreso( "
                + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

        PreparedStatement ps;
        ps = con.prepareStatement(insert);
        ps.setString(1, origen);
        ps.setInt(2, codoperacion);
        ps.setString(3, descripcion);
        ps.setInt(4, moneda);
        ps.setDouble(5, debito);
        ps.setDouble(6, credito);
        ps.setInt(7, usuario);
        ps.setString(8, ut.nombrePC());
        ps.setString(9, fecha);
        ps.setString(10, ut.getHora());
        ps.setInt(11, tipo);
        ps.setInt(12, conf.getPc_deposito());

        ps.executeUpdate();
        ps.close();

    }

    /**
     * Like insertarConFechaChapa, but the date comes from ut.fechaActual() instead of a parameter.
     */
    public static void insertarChapa(String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario, int tipo
    ) {

        try {
            DB.conecta();
            String insert = "INSERT INTO ingresoegreso( "
                    + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, ut.fechaActual());
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, tipo);
            DB.stmt.setInt(12, conf.getPc_deposito());
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Connection-taking form of insertarChapa. Date and time both come from the clock, and
     * failures propagate to the caller instead of opening a dialog.
     */
    public static void insertarChapa(Connection con, String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario, int tipo
    ) throws Exception {

        String insert = "INSERT INTO ingresoegreso( "
                + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

        PreparedStatement ps;
        ps = con.prepareStatement(insert);

        ps.setString(1, origen);
        ps.setInt(2, codoperacion);
        ps.setString(3, descripcion);
        ps.setInt(4, moneda);
        ps.setDouble(5, debito);
        ps.setDouble(6, credito);
        ps.setInt(7, usuario);
        ps.setString(8, ut.nombrePC());
        ps.setString(9, ut.fechaActual());
        ps.setString(10, ut.getHora());
        ps.setInt(11, tipo);
        ps.setInt(12, conf.getPc_deposito());

        ps.executeUpdate();
        ps.close();

    }

    /**
     * Variant of insertarConFecha that also marks the row with ie_cierrecaja = 1. Here the flag
     * follows ie_deposito in the column list, so the deposit is index 11 and the flag index 12.
     */
    public static void insertarConFechaCierre(String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario, String fecha
    ) {

        try {
            DB.conecta();
            String insert = "INSERT INTO ingresoegreso( "
                    + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito, ie_cierrecaja)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, conf.getPc_deposito());
            // Fixed value written to ie_cierrecaja for every row this method inserts.
            DB.stmt.setInt(12, 1);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Combines the chapa and cierre variants into thirteen columns, bound as tipo at index 11,
     * deposit at index 12 and the ie_cierrecaja flag 1 at index 13.
     */
    public static void insertarConFechaCierreChapa(String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario, String fecha, int tipo
    ) {

        try {
            DB.conecta();
            String insert = "INSERT INTO ingresoegreso( "
                    + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito, ie_cierrecaja)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, tipo);
            DB.stmt.setInt(12, conf.getPc_deposito());
            DB.stmt.setInt(13, 1);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same shape and indexes as insertarConFechaCierre, but the fixed 1 at index 12 goes to
     * ie_transferenciacaja instead of ie_cierrecaja.
     */
    public static void insertarConFechaTransferencia(String origen,
            int codoperacion,
            String descripcion,
            int moneda, //tipo moneta 1 gs y 2 dolares
            double debito,
            double credito,
            int usuario, String fecha
    ) {

        try {
            DB.conecta();
            String insert = "INSERT INTO ingresoegreso( "
                    + "ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito, ie_transferenciacaja)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, conf.getPc_deposito());
            DB.stmt.setInt(12, 1);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Computes the given user's balance for today, per currency, as debits minus credits over rows
     * with ie_borrado = 0. For example, currency 1 rows with debits of 100000 and credits of 30000
     * give a monto of 70000, stored as ingreso_guaranies. Currency 2 goes to ingreso_dolares, and
     * any other currency value is ignored. A currency with no rows leaves its field at the new
     * object's initial value. On any error this shows a "FAIL!" dialog and returns null, so
     * callers must check for null.
     */
    public static Ingreso_egresoVO consultarCaja(int usua) {
        try {

            Connection con = Conexion.conectar();
            Ingreso_egresoVO ie = new Ingreso_egresoVO();

            // Within a group, max(ie_moneda) equals that group's ie_moneda, which lets the select
            // list return it beside the aggregate. ie_fecha is text, so to_date converts it with
            // the dd/mm/yyyy pattern to compare by date. A range whose two ends are both today
            // keeps only today's rows.
            String consulta = " SELECT SUM(ie_debito)-SUM(ie_credito) AS monto, max(ie_moneda) as ie_moneda\n"
                    + " FROM ingresoegreso\n"
                    + " where ie_borrado=0 and ie_usuario=" + usua + " and to_date(ie_fecha,'dd/mm/yyyy')  \n"
                    + " between to_date('" + ut.fechaActual() + "','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy') \n"
                    + " group by ie_moneda";

            ResultSet rs = con.prepareStatement(consulta).executeQuery();

            System.out.println("consulta caja : " + consulta);
            while (rs.next()) {
                if (rs.getInt("ie_moneda") == 1) {
                    ie.setIngreso_guaranies(rs.getDouble("monto"));
                } else if (rs.getInt("ie_moneda") == 2) {
                    ie.setIngreso_dolares(rs.getDouble("monto"));
                }
            }
            rs.close();
            con.close();

            return ie;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "FAIL!");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns today's net of es_debito minus es_credito over undeleted entrasale_repuestos rows.
     * With no grouping, at most one row comes back. When no rows match, SUM yields SQL NULL and
     * getDouble reads it as 0, so an empty day gives 0. The result is always placed in
     * ingreso_guaranies.
     */
    public static Ingreso_egresoVO consultarCajaRepuesto(int usua) {
        try {

            Connection con = Conexion.conectar();
            Ingreso_egresoVO ie = new Ingreso_egresoVO();

            String consulta
                    = "SELECT sum(es_debito) - sum(es_credito) as saldo "
                    + " FROM entrasale_repuestos where es_borrado = 0 and to_date(es_fecha,'dd/mm/yyyy')  "
                    + " between to_date('" + ut.fechaActual() + "','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy') \n";

            ResultSet rs = con.prepareStatement(consulta).executeQuery();

            System.out.println("consulta caja : " + consulta);
            while (rs.next()) {
                ie.setIngreso_guaranies(rs.getDouble("saldo"));
            }
            rs.close();
            con.close();

            return ie;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "FAIL!");
            e.printStackTrace();
            return null;
        }
    }
    
    
    /**
     * Same calculation over entrasale_pintura using the esp_ columns and no user argument. Unlike
     * the other three queries, it returns null on error without a dialog or stack trace.
     */
    public static Ingreso_egresoVO consultarCajaPintura() {
        try {

            Connection con = Conexion.conectar();
            Ingreso_egresoVO ie = new Ingreso_egresoVO();

            String consulta
                    = "SELECT sum(esp_debito) - sum(esp_credito) as saldo "
                    + " FROM entrasale_pintura where esp_borrado = 0 and to_date(esp_fecha,'dd/mm/yyyy')  "
                    + " between to_date('" + ut.fechaActual() + "','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy') \n";

            ResultSet rs = con.prepareStatement(consulta).executeQuery();

            System.out.println("consulta caja : " + consulta);
            while (rs.next()) {
                ie.setIngreso_guaranies(rs.getDouble("saldo"));
            }
            rs.close();
            con.close();

            return ie;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same calculation as consultarCajaRepuesto over entrasale_chile. The balance goes into
     * ingreso_guaranies, and an error returns null after a "FAIL!" dialog.
     */
    public static Ingreso_egresoVO consultarCajaChile(int usua) {
        try {

            Connection con = Conexion.conectar();
            Ingreso_egresoVO ie = new Ingreso_egresoVO();

            String consulta
                    = "SELECT sum(es_debito) - sum(es_credito) as saldo "
                    + " FROM entrasale_chile where es_borrado = 0 and to_date(es_fecha,'dd/mm/yyyy')  "
                    + " between to_date('" + ut.fechaActual() + "','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy') \n";

            ResultSet rs = con.prepareStatement(consulta).executeQuery();

            System.out.println("consulta caja : " + consulta);
            while (rs.next()) {
                ie.setIngreso_guaranies(rs.getDouble("saldo"));
            }
            rs.close();
            con.close();

            return ie;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "FAIL!");
            e.printStackTrace();
            return null;
        }
    }
}
