/*
 * Manages balance_update rows, each holding an integer fila and moneda plus five text columns,
 * column_a to column_e. Rows are grouped by moneda: listing, max and every delete and update
 * filter on it. Within a group, rows are located by fila, by column_a or by column_e. Every method
 * wraps one statement in DB.conecta and DB.desconecta and passes work through DB's static stmt or
 * resultset fields. Writers return false on failure; the list returns null after a Swing dialog.
 */
package Controler;

import Model.Balance_updateVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOBalance_update {


    public static boolean insert(Balance_updateVO balance_update) {
        try {
            DB.conecta();
            // The id column is not set here, though listarBalance_update reads it back for each
            // row.
            String insert = "INSERT INTO balance_update (fila,moneda,column_a,column_b,column_c,column_d,column_e " +
                    ")values( ?,?,?,?,?,?,?)" ;
            DB.executeSqlPs(insert);
            // A null statement ends with false, and the finally block still closes the connection.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, balance_update.getFila());
            DB.stmt.setInt(2, balance_update.getMoneda());
            DB.stmt.setString(3, balance_update.getColumn_a());
            DB.stmt.setString(4, balance_update.getColumn_b());
            DB.stmt.setString(5, balance_update.getColumn_c());
            DB.stmt.setString(6, balance_update.getColumn_d());
            DB.stmt.setString(7, balance_update.getColumn_e());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
      
    /**
     * Returns the rows of one moneda sorted by fila ascending, one new object per row; e.g. fila
     * values 3, 1, 2 come back as 1, 2, 3. No rows gives an empty list, and an exception gives a
     * dialog and null.
     */
    public static List<Balance_updateVO> listarBalance_update(int codigo) {
        try {
            List<Balance_updateVO> lista = new ArrayList();
            DB.conecta();
            String busca = "select * from balance_update where moneda=" + codigo + " order by fila" ;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                Balance_updateVO balance_update = new Balance_updateVO();
                balance_update.setId(DB.resultset.getInt("id"));
                balance_update.setFila(DB.resultset.getInt("fila"));
                balance_update.setMoneda(DB.resultset.getInt("moneda"));
                balance_update.setColumn_a(DB.resultset.getString("column_a"));
                balance_update.setColumn_b(DB.resultset.getString("column_b"));
                balance_update.setColumn_c(DB.resultset.getString("column_c"));
                balance_update.setColumn_d(DB.resultset.getString("column_d"));
                balance_update.setColumn_e(DB.resultset.getString("column_e"));
               
                lista.add(balance_update);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar balance_update !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Deletes the rows having both this fila and this moneda; the same fila under another moneda
     * is kept. No matching row still returns true.
     */
    public  static boolean borrar(int fila, int moneda) {
        try {
            DB.conecta();            
            String modify = "DELETE FROM balance_update WHERE fila = ? and moneda = ? ";
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, fila);
            DB.stmt.setInt(2, moneda);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The fila argument is matched against column_a, not the fila column, so every row of that
     * moneda whose column_a equals it is removed.
     */
    public  static boolean borrarbienes(String fila, int moneda) {
        try {
            DB.conecta();            
            String modify = "DELETE FROM balance_update WHERE column_a = ? and moneda = ? ";
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, fila);
            DB.stmt.setInt(2, moneda);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Highest fila within the moneda, e.g. filas 1, 2 and 4 give 4; a moneda with no rows makes
     * MAX NULL, which getInt reads as 0, and an exception also gives 0.
     */
    public static int max(int moneda) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(fila) as cod FROM balance_update where moneda = " + moneda;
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

    public static boolean modify(Balance_updateVO balance_update) {
        try {
                DB.conecta();
                // The WHERE uses the same fila and moneda that are bound into SET, so this
                // rewrites the five text columns of an existing row but cannot move it to another
                // fila or moneda.
                String modify = "UPDATE balance_update SET fila=?,moneda=?,column_a=?,column_b=?,column_c=?,column_d=?,column_e=? WHERE fila = " + balance_update.getFila() +
                        " and moneda = " + balance_update.getMoneda();
                DB.executeSqlPs(modify);
                if (DB.stmt == null) {
                    return false;
                }
                DB.stmt.setInt(1, balance_update.getFila());
                DB.stmt.setInt(2, balance_update.getMoneda());
                DB.stmt.setString(3, balance_update.getColumn_a());
                DB.stmt.setString(4, balance_update.getColumn_b());
                DB.stmt.setString(5, balance_update.getColumn_c());
                DB.stmt.setString(6, balance_update.getColumn_d());
                DB.stmt.setString(7, balance_update.getColumn_e());
               
                // Affected rows are not counted, so a fila and moneda with no row still return
                // true.
                DB.stmt.executeUpdate();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                DB.desconecta();
            }
    }

    public static boolean modifyMoneda(Balance_updateVO balance_update) {
        try {
                DB.conecta();
                // Matches rows by column_e within the moneda; since parameters 5 and 6 both take
                // column_e, that column keeps its value while column_a to column_d are
                // overwritten, for every matching row.
                String modify = "UPDATE balance_update SET column_a=?,column_b=?,column_c=?,column_d=?,column_e=? WHERE column_e = ? and moneda = ?";
                DB.executeSqlPs(modify);
                if (DB.stmt == null) {
                    return false;
                }
                DB.stmt.setString(1, balance_update.getColumn_a());
                DB.stmt.setString(2, balance_update.getColumn_b());
                DB.stmt.setString(3, balance_update.getColumn_c());
                DB.stmt.setString(4, balance_update.getColumn_d());
                DB.stmt.setString(5, balance_update.getColumn_e());
                DB.stmt.setString(6, balance_update.getColumn_e());
                DB.stmt.setInt(7, balance_update.getMoneda());
               
                DB.stmt.executeUpdate();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                DB.desconecta();
            }
    }

    public static boolean modifyBienes(Balance_updateVO balance_update) {
        try {
                DB.conecta();
                // Same approach keyed on column_a: parameters 1 and 6 both carry column_a, so it
                // stays as is while column_b to column_e are replaced in all rows of the moneda
                // that share it.
                String modify = "UPDATE balance_update SET column_a=?,column_b=?,column_c=?,column_d=?,column_e=? WHERE column_a = ? and moneda = ?";
                DB.executeSqlPs(modify);
                if (DB.stmt == null) {
                    return false;
                }
                DB.stmt.setString(1, balance_update.getColumn_a());
                DB.stmt.setString(2, balance_update.getColumn_b());
                DB.stmt.setString(3, balance_update.getColumn_c());
                DB.stmt.setString(4, balance_update.getColumn_d());
                DB.stmt.setString(5, balance_update.getColumn_e());
                DB.stmt.setString(6, balance_update.getColumn_a());
                DB.stmt.setInt(7, balance_update.getMoneda());
               
                DB.stmt.executeUpdate();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                DB.desconecta();
            }
    }

}
