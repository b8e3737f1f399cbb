/*
 * Stores and reloads balance results: a resultado_balance header, plus resultadobalance_bienes and
 * resultadobalance_detalle rows that point to it through resultado_balance_id. All access goes
 * through the static DB helper. Inserts bind values on its shared stmt, and queries read its
 * shared resultset, each call opening with DB.conecta. max reports the highest header id. Inserts
 * return a boolean instead of throwing, and lookups turn errors into a Swing dialog and a null
 * result. Ids are supplied by callers, and no insert reads back a generated key.
 */
package Controler;

import Model.Resultado_balanceVO;
import Model.Resultadobalance_bienesVO;
import Model.Resultadobalance_detalleVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOResultado_balance {

    /**
     * Returns the largest id in resultado_balance. An empty table gives SQL NULL, which getInt
     * turns into 0, and any exception also leaves 0. A result of 0 can therefore mean either no
     * rows or a failed query.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(id) as cod FROM resultado_balance";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Binds the 19 placeholders in the same order as the column list. fecha, hora and maquina are
     * bound as text, id, usuario and borrado as ints, and every amount as a double. Returns false
     * when DB.stmt was not prepared or on any exception, which is only printed.
     */
    public static boolean insertBalance(Resultado_balanceVO resultado_balance) {
        try {
            DB.conecta();
            String insert = "INSERT INTO resultado_balance (id,fecha,hora,cotizacion,bienes,ventadolar,ventaguarani,pyedolares,pyeguaranies,gastodolares,gastoguaranies,total,usuario,maquina,borrado,movgs,movus, anterior, resultado )values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt != null) {
                DB.stmt.setInt(1, resultado_balance.getId());
                DB.stmt.setString(2, resultado_balance.getFecha());
                DB.stmt.setString(3, resultado_balance.getHora());
                DB.stmt.setDouble(4, resultado_balance.getCotizacion());
                DB.stmt.setDouble(5, resultado_balance.getBienes());
                DB.stmt.setDouble(6, resultado_balance.getVentadolar());
                DB.stmt.setDouble(7, resultado_balance.getVentaguarani());
                DB.stmt.setDouble(8, resultado_balance.getPyedolares());
                DB.stmt.setDouble(9, resultado_balance.getPyeguaranies());
                DB.stmt.setDouble(10, resultado_balance.getGastodolares());
                DB.stmt.setDouble(11, resultado_balance.getGastoguaranies());
                DB.stmt.setDouble(12, resultado_balance.getTotal());
                DB.stmt.setInt(13, resultado_balance.getUsuario());
                DB.stmt.setString(14, resultado_balance.getMaquina());
                DB.stmt.setInt(15, resultado_balance.getBorrado());
                DB.stmt.setDouble(16, resultado_balance.getMovgs());
                DB.stmt.setDouble(17, resultado_balance.getMovus());
                DB.stmt.setDouble(18, resultado_balance.getAnterior());
                DB.stmt.setDouble(19, resultado_balance.getResultado());
                DB.stmt.executeUpdate();
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Adds one goods line under the header whose id is passed in resultado_balance_id. Here codigo
     * is bound as text, not as an int.
     */
    public static boolean insertBienes(Resultadobalance_bienesVO resultadobalance_bienes) {
        try {
            DB.conecta();
            String insert = "INSERT INTO resultadobalance_bienes (resultado_balance_id,codigo,detalle,monto,montogasto,total )values( ?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt != null) {
                DB.stmt.setInt(1, resultadobalance_bienes.getResultado_balance_id());
                DB.stmt.setString(2, resultadobalance_bienes.getCodigo());
                DB.stmt.setString(3, resultadobalance_bienes.getDetalle());
                DB.stmt.setDouble(4, resultadobalance_bienes.getMonto());
                DB.stmt.setDouble(5, resultadobalance_bienes.getMontogasto());
                DB.stmt.setDouble(6, resultadobalance_bienes.getTotal());
                DB.stmt.executeUpdate();
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Adds one detail line with its activo and pasivo amounts, tagged with the moneda number that
     * listarResultadobalance_detalle later filters on.
     */
    public static boolean insertDetalle(Resultadobalance_detalleVO resultadobalance_detalle) {
        try {
            DB.conecta();
            String insert = "INSERT INTO resultadobalance_detalle (resultado_balance_id,detalle,activo,pasivo,observacion,codigo,moneda )values( ?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt != null) {
                DB.stmt.setInt(1, resultadobalance_detalle.getResultado_balance_id());
                DB.stmt.setString(2, resultadobalance_detalle.getDetalle());
                DB.stmt.setDouble(3, resultadobalance_detalle.getActivo());
                DB.stmt.setDouble(4, resultadobalance_detalle.getPasivo());
                DB.stmt.setString(5, resultadobalance_detalle.getObservacion());
                DB.stmt.setString(6, resultadobalance_detalle.getCodigo());
                DB.stmt.setInt(7, resultadobalance_detalle.getMoneda());
                DB.stmt.executeUpdate();
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the detail lines of one balance for one moneda. For example, codigo 7 and moneda 1
     * produce "... where resultado_balance_id=7 and moneda = 1". Both values are ints, so the
     * joined SQL needs no quoting. No match gives an empty list. A failure shows a dialog and
     * gives null, without printing the stack trace.
     */
    public static List<Resultadobalance_detalleVO> listarResultadobalance_detalle(int codigo, int moneda) {
        try {
            List<Resultadobalance_detalleVO> lista = new ArrayList<>();
            DB.conecta();
            String busca = "select * from resultadobalance_detalle where resultado_balance_id=" + codigo + " and moneda = " + moneda;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                Resultadobalance_detalleVO resultadobalance_detalle = new Resultadobalance_detalleVO();
                resultadobalance_detalle.setId(DB.resultset.getInt("id"));
                resultadobalance_detalle.setResultado_balance_id(DB.resultset.getInt("resultado_balance_id"));
                resultadobalance_detalle.setDetalle(DB.resultset.getString("detalle"));
                resultadobalance_detalle.setActivo(DB.resultset.getDouble("activo"));
                resultadobalance_detalle.setPasivo(DB.resultset.getDouble("pasivo"));
                resultadobalance_detalle.setObservacion(DB.resultset.getString("observacion"));
                resultadobalance_detalle.setCodigo(DB.resultset.getString("codigo"));
                resultadobalance_detalle.setMoneda(DB.resultset.getInt("moneda"));
                lista.add(resultadobalance_detalle);
            }
            return lista;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar resultadobalance_detalle !!! " + ex);
        } finally {
            DB.desconecta();
        }
        return null;
    }

    /**
     * Follows the same pattern without the currency filter and returns every goods line of balance
     * codigo. There is no ORDER BY, so rows come back in whatever order the database returns them.
     */
    public static List<Resultadobalance_bienesVO> listarResultadobalance_bienes(int codigo) {
        try {
            List<Resultadobalance_bienesVO> lista = new ArrayList<>();
            DB.conecta();
            String busca = "select * from resultadobalance_bienes where resultado_balance_id=" + codigo;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                Resultadobalance_bienesVO resultadobalance_bienes = new Resultadobalance_bienesVO();
                resultadobalance_bienes.setId(DB.resultset.getInt("id"));
                resultadobalance_bienes.setResultado_balance_id(DB.resultset.getInt("resultado_balance_id"));
                resultadobalance_bienes.setCodigo(DB.resultset.getString("codigo"));
                resultadobalance_bienes.setDetalle(DB.resultset.getString("detalle"));
                resultadobalance_bienes.setMonto(DB.resultset.getDouble("monto"));
                resultadobalance_bienes.setMontogasto(DB.resultset.getDouble("montogasto"));
                resultadobalance_bienes.setTotal(DB.resultset.getDouble("total"));
                lista.add(resultadobalance_bienes);
            }
            return lista;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar resultadobalance_bienes !!! " + ex);
        } finally {
            DB.desconecta();
        }
        return null;
    }

    /**
     * The header object is created before reading, and the loop copies each matching row onto that
     * same object. With several rows the last one wins. With none, the caller gets an empty
     * Resultado_balanceVO rather than null, so null only signals an exception.
     */
    public static Resultado_balanceVO buscaResultado_balance(int codigo) {
        try {
            DB.conecta();
            String busca = "select * from resultado_balance where id=" + codigo;
            DB.executeSQLQuery(busca);
            Resultado_balanceVO resultado_balance = new Resultado_balanceVO();
            while (DB.resultset.next()) {
                resultado_balance.setId(DB.resultset.getInt("id"));
                resultado_balance.setFecha(DB.resultset.getString("fecha"));
                resultado_balance.setHora(DB.resultset.getString("hora"));
                resultado_balance.setCotizacion(DB.resultset.getDouble("cotizacion"));
                resultado_balance.setBienes(DB.resultset.getDouble("bienes"));
                resultado_balance.setVentadolar(DB.resultset.getDouble("ventadolar"));
                resultado_balance.setVentaguarani(DB.resultset.getDouble("ventaguarani"));
                resultado_balance.setPyedolares(DB.resultset.getDouble("pyedolares"));
                resultado_balance.setPyeguaranies(DB.resultset.getDouble("pyeguaranies"));
                resultado_balance.setGastodolares(DB.resultset.getDouble("gastodolares"));
                resultado_balance.setGastoguaranies(DB.resultset.getDouble("gastoguaranies"));
                resultado_balance.setTotal(DB.resultset.getDouble("total"));
                resultado_balance.setUsuario(DB.resultset.getInt("usuario"));
                resultado_balance.setMaquina(DB.resultset.getString("maquina"));
                resultado_balance.setBorrado(DB.resultset.getInt("borrado"));
                resultado_balance.setMovgs(DB.resultset.getDouble("movgs"));
                resultado_balance.setMovus(DB.resultset.getDouble("movus"));
                resultado_balance.setAnterior(DB.resultset.getDouble("anterior"));
                resultado_balance.setResultado(DB.resultset.getDouble("resultado"));
            }
            // The finally block's desconecta runs after this return value is fixed, so the object
            // is complete before the connection is released.
            return resultado_balance;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar resultado_balance !!! " + ex);
        } finally {
            DB.desconecta();
        }
        return null;
    }
}
