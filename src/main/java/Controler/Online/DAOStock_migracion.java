/*
 * Records stock movements in online.stock_migracion and looks up the sena of a chassis in stocks.
 * There are two write paths. One goes through the static DB helper and turns errors into a
 * boolean. The other runs on a Connection the caller supplies and throws its errors, so the insert
 * runs under whatever transaction settings that connection has. Each quitarDeStock overload builds
 * a row that carries only the chassis, the user and the machine name, and passes it to the insert
 * with the matching signature.
 */
package Controler.Online;

import Model.Online.Stock_migracionVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOStock_migracion {
    /**
     * Connects, prepares the twenty-two placeholder insert into DB.stmt and binds each field by
     * position, with prices and cost as doubles and dates as strings. Failures are printed and
     * give false, and the finally block always disconnects.
     */
    public static boolean insert(Stock_migracionVO stock_migracion) {
        try {
            DB.conecta();
            String insert = "INSERT INTO online.stock_migracion (id,modelo,ano,color,chasis,observacion,entregaminima,contado3meses,meses12,meses18,contado,costo,estado,sena,sucursal,ubicacion,fechaactualizacion,borrado,migracion,usuario,maquina,nuevo )values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, stock_migracion.getId());
            DB.stmt.setString(2, stock_migracion.getModelo());
            DB.stmt.setString(3, stock_migracion.getAno());
            DB.stmt.setString(4, stock_migracion.getColor());
            DB.stmt.setString(5, stock_migracion.getChasis());
            DB.stmt.setString(6, stock_migracion.getObservacion());
            DB.stmt.setDouble(7, stock_migracion.getEntregaminima());
            DB.stmt.setDouble(8, stock_migracion.getContado3meses());
            DB.stmt.setDouble(9, stock_migracion.getMeses12());
            DB.stmt.setDouble(10, stock_migracion.getMeses18());
            DB.stmt.setDouble(11, stock_migracion.getContado());
            DB.stmt.setDouble(12, stock_migracion.getCosto());
            DB.stmt.setString(13, stock_migracion.getEstado());
            DB.stmt.setString(14, stock_migracion.getSena());
            DB.stmt.setString(15, stock_migracion.getSucursal());
            DB.stmt.setString(16, stock_migracion.getUbicacion());
            DB.stmt.setString(17, stock_migracion.getFechaactualizacion());
            DB.stmt.setInt(18, stock_migracion.getBorrado());
            DB.stmt.setInt(19, stock_migracion.getMigracion());
            DB.stmt.setInt(20, stock_migracion.getUsuario());
            DB.stmt.setString(21, stock_migracion.getMaquina());
            DB.stmt.setInt(22, stock_migracion.getNuevo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Uses the caller's connection and neither commits nor closes it, so the caller owns the
     * connection's lifecycle. Exceptions propagate instead of being caught. The column list and
     * parameter order must match the other insert exactly.
     */
    public static void insert(Connection con, Stock_migracionVO stock_migracion) throws Exception {
        String insert = "INSERT INTO online.stock_migracion (id,modelo,ano,color,chasis,observacion,entregaminima,contado3meses,meses12,meses18,contado,costo,estado,sena,sucursal,ubicacion,fechaactualizacion,borrado,migracion,usuario,maquina,nuevo )values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, stock_migracion.getId());
        ps.setString(2, stock_migracion.getModelo());
        ps.setString(3, stock_migracion.getAno());
        ps.setString(4, stock_migracion.getColor());
        ps.setString(5, stock_migracion.getChasis());
        ps.setString(6, stock_migracion.getObservacion());
        ps.setDouble(7, stock_migracion.getEntregaminima());
        ps.setDouble(8, stock_migracion.getContado3meses());
        ps.setDouble(9, stock_migracion.getMeses12());
        ps.setDouble(10, stock_migracion.getMeses18());
        ps.setDouble(11, stock_migracion.getContado());
        ps.setDouble(12, stock_migracion.getCosto());
        ps.setString(13, stock_migracion.getEstado());
        ps.setString(14, stock_migracion.getSena());
        ps.setString(15, stock_migracion.getSucursal());
        ps.setString(16, stock_migracion.getUbicacion());
        ps.setString(17, stock_migracion.getFechaactualizacion());
        ps.setInt(18, stock_migracion.getBorrado());
        ps.setInt(19, stock_migracion.getMigracion());
        ps.setInt(20, stock_migracion.getUsuario());
        ps.setString(21, stock_migracion.getMaquina());
        ps.setInt(22, stock_migracion.getNuevo());
        ps.executeUpdate();
        // The statement is closed only after a successful executeUpdate. If a setter or the update
        // throws, the method exits before this line.
        ps.close();
    }

    /**
     * Looks up a chassis in stocks and returns a value object in which only sena is set. Because
     * the chassis is bound as a parameter, it may contain any characters.
     */
    public static Stock_migracionVO buscaStocks(String codigo) {
        try {
            DB.conecta();
            Stock_migracionVO stocks = new Stock_migracionVO();

            String busca = "select sena from stocks where chasis=?";
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // Each matching row overwrites sena, so with duplicate chassis the last row wins. With
            // no match the object comes back with sena unset, not null.
            while (rs.next()) {
                stocks.setSena(rs.getString("sena"));
            }

            return (stocks);
        } catch (Exception ex) {
            // Errors are shown in a modal Swing dialog, and the method returns null. A caller must
            // therefore handle both a null result and a result whose sena was never set.
            JOptionPane.showMessageDialog(null, "Error al buscar stocks !!! " + ex);
            return (null);
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Shared static helper used to stamp each generated row with the name of the machine that
     * created it.
     */
    public static utGen ut = new utGen();

    public static void agregarStock(String chasis, int usuario) {

    }

    /**
     * Builds a placeholder movement with empty strings and zeros everywhere except chassis, user,
     * machine and nuevo, then writes it through the self-managed insert. The boolean result of
     * that insert is not passed back.
     */
    public static void quitarDeStock(String chasis, int usuario) {
        Stock_migracionVO stock_migracion = new Stock_migracionVO();

        stock_migracion.setId(0);
        stock_migracion.setModelo("");
        stock_migracion.setAno("");
        stock_migracion.setColor("");
        stock_migracion.setChasis(chasis);
        stock_migracion.setObservacion("");
        stock_migracion.setEntregaminima(0);
        stock_migracion.setContado3meses(0);
        stock_migracion.setMeses12(0);
        stock_migracion.setMeses18(0);
        stock_migracion.setContado(0);
        stock_migracion.setCosto(0);
        stock_migracion.setEstado("");
        stock_migracion.setSena("");
        stock_migracion.setSucursal("");
        stock_migracion.setUbicacion("");
        stock_migracion.setFechaactualizacion("");
        stock_migracion.setBorrado(0);
        stock_migracion.setMigracion(0);
        stock_migracion.setUsuario(usuario); // CODIGO del USUARIO
        stock_migracion.setMaquina(ut.nombrePC());
        // The value 2 in nuevo is the only field that sets this row apart from one built with
        // default values.
        stock_migracion.setNuevo(2);

        insert(stock_migracion);
    }

    /**
     * Same row as the other overload, but it is written on the caller's connection. Any insert
     * exception therefore reaches the caller, which can keep this write in the same transaction as
     * its other statements.
     */
    public static void quitarDeStock(Connection con, String chasis, int usuario) throws Exception {
        Stock_migracionVO stock_migracion = new Stock_migracionVO();

        stock_migracion.setId(0);
        stock_migracion.setModelo("");
        stock_migracion.setAno("");
        stock_migracion.setColor("");
        stock_migracion.setChasis(chasis);
        stock_migracion.setObservacion("");
        stock_migracion.setEntregaminima(0);
        stock_migracion.setContado3meses(0);
        stock_migracion.setMeses12(0);
        stock_migracion.setMeses18(0);
        stock_migracion.setContado(0);
        stock_migracion.setCosto(0);
        stock_migracion.setEstado("");
        stock_migracion.setSena("");
        stock_migracion.setSucursal("");
        stock_migracion.setUbicacion("");
        stock_migracion.setFechaactualizacion("");
        stock_migracion.setBorrado(0);
        stock_migracion.setMigracion(0);
        stock_migracion.setUsuario(usuario); // CODIGO del USUARIO
        stock_migracion.setMaquina(ut.nombrePC());
        stock_migracion.setNuevo(2);

        // Overload resolution on the Connection argument picks the throwing insert, not the one
        // that returns a boolean.
        insert(con, stock_migracion);
    }

}
