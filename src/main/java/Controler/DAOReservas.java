/*
 * Reads reservation rows into ReservaVO objects from SQL text that the caller supplies, over three
 * connection routes. One route uses a Connection from Conexion that the method closes itself. The
 * other two use the static DB1 and DB helpers: executeSQLQuery fills their shared static
 * resultset, and desconecta in a finally block releases it. Each column is copied inside its own
 * try/catch, so a column missing from the caller's SELECT leaves that field at the ReservaVO
 * default. The client and the room are linked only by key, through fresh ClienteVO and
 * HabitacionVO objects. Any failure outside those per-column guards shows a Swing dialog, prints
 * the stack trace and makes the method return null.
 */
package Controler;

import Model.ClienteVO;
import Model.HabitacionVO;
import Model.ReservaVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB1;

public class DAOReservas {
    /**
     * Copies only the first row of the query into a ReservaVO and ignores any further rows. When
     * nothing matches, the result is a new ReservaVO with no fields set, not null, so callers must
     * spot "not found" by its default values. Null means that the connection or the query failed.
     */
    public static ReservaVO busRes(String sql) {
        try {
            Connection con = Conexion.conectar();
            ReservaVO res = new ReservaVO();
            // The statement runs the caller's complete SQL with no bound parameters, so the WHERE
            // clause and any values in it come entirely from the caller.
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                try {
                    // Each getter has its own empty catch. A query such as SELECT res_codigo,
                    // res_total therefore fills those two fields and leaves the others untouched,
                    // instead of aborting the whole read on the first missing column.
                    res.setCodigo(rs.getInt("res_codigo"));
                } catch (Exception ex) {
                }
                // The ClienteVO is created before the cedula is read, so getRes_clienteencargado()
                // is never null afterwards, even when the column is absent. Only the cedula is
                // filled; any other client data has to be loaded separately.
                res.setRes_clienteencargado(new ClienteVO());
                try {
                    res.getRes_clienteencargado().setCedula(rs.getString("res_clienteencargado"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_diaingreso(rs.getString("res_diaingreso"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_diasalida(rs.getString("res_diasalida"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_entregado(rs.getDouble("res_entregado"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_estado(rs.getInt("res_estado"));
                } catch (Exception ex) {
                }
                // As with the client, the room is a placeholder that holds only the codigo taken
                // from res_habitacion.
                res.setRes_habitacion(new HabitacionVO());
                try {
                    res.getRes_habitacion().setCodigo(rs.getInt("res_habitacion"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_horaingreso(rs.getString("res_horaingreso"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_horasalida(rs.getString("res_horasalida"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_total(rs.getDouble("res_total"));
                } catch (Exception ex) {
                }
                try {
                    // The user id comes from a column named usuario, not res_usuario, so a query
                    // must select or alias it under that exact name.
                    res.setRes_usuario(rs.getInt("usuario"));
                } catch (Exception ex) {
                }
                // res_cantdias and res_cantpersonas are read only in this method. The three list
                // methods below leave both at their ReservaVO defaults.
                try {
                    res.setRes_cantdias(rs.getInt("res_cantdias"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_cantpersonas(rs.getInt("res_cantpersonas"));
                } catch (Exception ex) {
                }
            }
            // The result set and the connection are closed only on this success path, after the
            // row has been copied into res.
            rs.close();
            con.close();
            return res;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar reserva !!!");
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same column mapping as busRes but builds one ReservaVO per row. A new object is
     * made on each pass, so list entries never share fields. An empty result gives an empty list,
     * and a failure gives null.
     */
    public static List<ReservaVO> LisRes2(String sql) {
        try {
            Connection con = Conexion.conectar();
            List<ReservaVO> lis = new ArrayList<>();
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                ReservaVO res = new ReservaVO();
                try {
                    res.setCodigo(rs.getInt("res_codigo"));
                } catch (Exception ex) {
                }
                res.setRes_clienteencargado(new ClienteVO());
                try {
                    res.getRes_clienteencargado().setCedula(rs.getString("res_clienteencargado"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_diaingreso(rs.getString("res_diaingreso"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_diasalida(rs.getString("res_diasalida"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_entregado(rs.getDouble("res_entregado"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_estado(rs.getInt("res_estado"));
                } catch (Exception ex) {
                }
                res.setRes_habitacion(new HabitacionVO());
                try {
                    res.getRes_habitacion().setCodigo(rs.getInt("res_habitacion"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_horaingreso(rs.getString("res_horaingreso"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_horasalida(rs.getString("res_horasalida"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_total(rs.getDouble("res_total"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_usuario(rs.getInt("usuario"));
                } catch (Exception ex) {
                }
                lis.add(res);
            }
            rs.close();
            con.close();
            return lis;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al listar reservas !!!");
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the query through the static DB1 helper. conecta opens it, executeSQLQuery stores the
     * rows in the shared DB1.resultset field, and the loop reads from that field. Another query
     * through DB1 during the loop would therefore replace the rows being read.
     */
    public static List<ReservaVO> LisRes1(String sql) {
        try {
            DB1.conecta();
            List<ReservaVO> lis = new ArrayList<>();
            DB1.executeSQLQuery(sql);
            while (DB1.resultset.next()) {
                ReservaVO res = new ReservaVO();
                try {
                    res.setCodigo(DB1.resultset.getInt("res_codigo"));
                } catch (Exception ex) {
                }
                res.setRes_clienteencargado(new ClienteVO());
                try {
                    res.getRes_clienteencargado().setCedula(DB1.resultset.getString("res_clienteencargado"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_diaingreso(DB1.resultset.getString("res_diaingreso"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_diasalida(DB1.resultset.getString("res_diasalida"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_entregado(DB1.resultset.getDouble("res_entregado"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_estado(DB1.resultset.getInt("res_estado"));
                } catch (Exception ex) {
                }
                res.setRes_habitacion(new HabitacionVO());
                try {
                    res.getRes_habitacion().setCodigo(DB1.resultset.getInt("res_habitacion"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_horaingreso(DB1.resultset.getString("res_horaingreso"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_horasalida(DB1.resultset.getString("res_horasalida"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_total(DB1.resultset.getDouble("res_total"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_usuario(DB1.resultset.getInt("usuario"));
                } catch (Exception ex) {
                }
                lis.add(res);
            }
            // The finally block still runs after this return, so desconecta executes once the list
            // is fully built as well as after a failure.
            return lis;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al listar reservas !!!");
            ex.printStackTrace();
        } finally {
            DB1.desconecta();
        }
        return null;
    }

    /**
     * Works exactly like LisRes1 but goes through DB instead of DB1, so the same shared-field
     * rules apply to DB.resultset.
     */
    public static List<ReservaVO> LisRes(String sql) {
        try {
            DB.conecta();
            List<ReservaVO> lis = new ArrayList<>();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                ReservaVO res = new ReservaVO();
                try {
                    res.setCodigo(DB.resultset.getInt("res_codigo"));
                } catch (Exception ex) {
                }
                res.setRes_clienteencargado(new ClienteVO());
                try {
                    res.getRes_clienteencargado().setCedula(DB.resultset.getString("res_clienteencargado"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_diaingreso(DB.resultset.getString("res_diaingreso"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_diasalida(DB.resultset.getString("res_diasalida"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_entregado(DB.resultset.getDouble("res_entregado"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_estado(DB.resultset.getInt("res_estado"));
                } catch (Exception ex) {
                }
                res.setRes_habitacion(new HabitacionVO());
                try {
                    res.getRes_habitacion().setCodigo(DB.resultset.getInt("res_habitacion"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_horaingreso(DB.resultset.getString("res_horaingreso"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_horasalida(DB.resultset.getString("res_horasalida"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_total(DB.resultset.getDouble("res_total"));
                } catch (Exception ex) {
                }
                try {
                    res.setRes_usuario(DB.resultset.getInt("usuario"));
                } catch (Exception ex) {
                }
                lis.add(res);
            }
            return lis;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al listar reservas !!!");
            ex.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return null;
    }
}
