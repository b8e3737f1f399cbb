/*
 * Creates, edits, lists and voids advance records in the adelanto table. Methods without a
 * Connection parameter use the static DB helper, connecting and disconnecting per call and
 * reporting errors in a dialog. The overloads that take a Connection run on the caller's
 * connection, leave it open and throw, so several steps can share one connection the caller
 * manages. Voiding an advance soft-deletes it and, when a gasto row points to it, also marks that
 * gasto and its ingresoegreso entries with origin ADELANTO SALARIO as deleted. listAd and busAde
 * run caller-built SQL and map whichever adelanto columns it returns.
 */
package Controler;

import Model.AdelantoVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Model.PanControlVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOAdelanto {

    /**
     * Loaded once, during class initialization, through DAOPanControl.busca.
     */
    private static PanControlVO conf = DAOPanControl.busca();

    /**
     * Returns the highest ad_nro, or 0 when the table is empty (NULL read by getInt as 0) or when
     * the query fails, in which case a dialog is shown first.
     */
    public static int ultCodigo() {
        try {
            DB.conecta();
            int nro = 0;
            String sql = "select max(ad_nro) as numero from adelanto";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                nro = DB.resultset.getInt("numero");
            }
            return nro;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Same lookup on the caller's connection so it can run alongside other statements there;
     * errors propagate and the connection stays open.
     */
    public static int ultCodigo(Connection con) throws Exception {
        int volver = 0;
        String sql = "select max(ad_nro) as numero from adelanto";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("numero");
        }
        rs.close();
        ps.close();
        return volver;
    }

    /**
     * ad_nro comes from getCodigo rather than being generated here. A null employee or deposit
     * throws inside the try, so the user sees the error dialog and false is returned.
     */
    public static boolean altaAdelanto(AdelantoVO adelanto) {
        try {
            DB.conecta();
            String sql = "insert into adelanto (ad_nro, ad_nrorecibo, ad_empleado, ad_fecha, ad_monto, ad_observacion, ad_usuario, ad_hora,ad_tipo,ad_pc, ad_moneda,ad_deposito,ad_estacomocuenta, ad_tipoadelanto, ad_codgasto)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            // Parameter indexes follow the column list above; adding a column means renumbering
            // every later setter.
            DB.stmt.setInt(1, adelanto.getCodigo());
            DB.stmt.setInt(2, adelanto.getAd_nrorecibo());
            DB.stmt.setInt(3, adelanto.getAd_empleado().getCodigo());
            DB.stmt.setString(4, adelanto.getAd_fecha());
            DB.stmt.setDouble(5, adelanto.getAd_monto());
            DB.stmt.setString(6, adelanto.getAd_observacion());
            DB.stmt.setInt(7, adelanto.getAd_usuario());
            DB.stmt.setString(8, adelanto.getAd_hora());
            DB.stmt.setInt(9, adelanto.getAd_tipo());
            DB.stmt.setString(10, adelanto.getAd_pc());
            DB.stmt.setInt(11, adelanto.getAd_moneda());
            DB.stmt.setInt(12, adelanto.getAd_deposito().getCodigo());
            DB.stmt.setInt(13, adelanto.getEstacomocuenta());
            DB.stmt.setInt(14, adelanto.getAd_tipoadelanto());
            DB.stmt.setInt(15, adelanto.getAd_codgasto());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error grabar adelanto" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Same 15-column insert on the caller's connection; exceptions propagate and the connection is
     * left open for further work.
     */
    public static void altaAdelanto(Connection con, AdelantoVO adelanto) throws Exception {
            String sql = "insert into adelanto (ad_nro, ad_nrorecibo, ad_empleado, ad_fecha, ad_monto, ad_observacion, ad_usuario, ad_hora,ad_tipo,ad_pc, ad_moneda,ad_deposito,ad_estacomocuenta, ad_tipoadelanto, ad_codgasto)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setInt(1, adelanto.getCodigo());
            ps.setInt(2, adelanto.getAd_nrorecibo());
            ps.setInt(3, adelanto.getAd_empleado().getCodigo());
            ps.setString(4, adelanto.getAd_fecha());
            ps.setDouble(5, adelanto.getAd_monto());
            ps.setString(6, adelanto.getAd_observacion());
            ps.setInt(7, adelanto.getAd_usuario());
            ps.setString(8, adelanto.getAd_hora());
            ps.setInt(9, adelanto.getAd_tipo());
            ps.setString(10, adelanto.getAd_pc());
            ps.setInt(11, adelanto.getAd_moneda());
            ps.setInt(12, adelanto.getAd_deposito().getCodigo());
            ps.setInt(13, adelanto.getEstacomocuenta());
            ps.setInt(14, adelanto.getAd_tipoadelanto());
            ps.setInt(15, adelanto.getAd_codgasto());
            ps.executeUpdate();
            ps.close();
    }

    /**
     * Rewrites 12 columns, leaving ad_moneda and ad_codgasto unchanged; the row is chosen by
     * ad_nro concatenated into the SQL text.
     */
    public static boolean modifica(AdelantoVO adelanto) {
        try {
            DB.conecta();

            String sql = "update adelanto set ad_nrorecibo=?, ad_empleado=?, ad_fecha=?, ad_monto=?, ad_observacion=?, ad_usuario=?,ad_hora=?, ad_tipo=?, ad_pc = ?, ad_deposito=? , ad_estacomocuenta=?, ad_tipoadelanto = ? where ad_nro =" + adelanto.getCodigo();
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, adelanto.getAd_nrorecibo());
            DB.stmt.setInt(2, adelanto.getAd_empleado().getCodigo());
            DB.stmt.setString(3, adelanto.getAd_fecha());
            DB.stmt.setDouble(4, adelanto.getAd_monto());
            DB.stmt.setString(5, adelanto.getAd_observacion());
            DB.stmt.setInt(6, adelanto.getAd_usuario());
            DB.stmt.setString(7, adelanto.getAd_hora());
            DB.stmt.setInt(8, adelanto.getAd_tipo());
            DB.stmt.setString(9, adelanto.getAd_pc());
            DB.stmt.setInt(10, adelanto.getAd_deposito().getCodigo());
            DB.stmt.setInt(11, adelanto.getEstacomocuenta());
            DB.stmt.setInt(12, adelanto.getAd_tipoadelanto());
            DB.stmt.executeUpdate();
            return true;
        }//Fin try
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar adelanto !!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }//close fin
    }
    /**
     * Helper shared by both anula overloads for the current date and machine name, and used by the
     * first overload to run its gasto and ingresoegreso updates.
     */
    public static utGen ut = new utGen();
    /**
     * Asks for a reason and goes on only when the trimmed text has more than five characters: "
     * abc  " trims to 3 and is refused, "anulado" has 7 and is accepted. Cancel or a short reason
     * returns false without touching the database.
     */
    public static boolean anula(int codigo, int usuario) {
        String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION");
        if(motivoExo != null && motivoExo.trim().length()>5){
        try {
            // The adelanto row is soft-deleted: it stays in the table with ad_borrado set to 1,
            // using its own connection that is closed before the DB helper opens.
            Connection con = Conexion.conectar();
            String sql = "update adelanto set ad_borrado=1 where ad_nro=" + codigo;
            PreparedStatement ps = con.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
            con.close();
            
            // Finds the gasto created from this advance; only the first matching g_nro is kept,
            // and 0 means there is none.
            DB.conecta();
            String sql2 = "SELECT g_nro AS cod FROM gasto WHERE g_codigoadelanto ="+codigo;
            DB.executeSQLQuery(sql2);
            int codgast = 0;
            if (DB.resultset.next()) {
                codgast = DB.resultset.getInt("cod");

            }
            DB.desconecta();
            
            // Only when a linked gasto exists are that gasto and the ingresoegreso rows tied to
            // its g_nro marked deleted, with date, machine, user and reason recorded.
            if(codgast>0){
                    String borragasto = "update gasto set g_borrado = 1 WHERE g_codigoadelanto ="+codigo;
                        ut.executeSQL(borragasto);
                        
                        // the reason is typed by the user, so quotes are doubled before embedding it
                        String update = "UPDATE ingresoegreso SET ie_borrado=1, "
                                    + " ie_fechaelimina='" + ut.fechaActual() + "', "
                                    + " ie_maquinaelimina='" + ut.nombrePC() + "',"
                                    + " ie_usuarioelimina=" + usuario + ", "
                                    + " ie_motivoelimina='" + motivoExo.replace("'", "''") + "'"
                                    + " WHERE ie_codoperacion=" + codgast+" and ie_origen='ADELANTO SALARIO'";
                        ut.executeSQL(update);
                }
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular adelanto " + e);
            e.printStackTrace();
            return false;
        } 
        } else{
            return false;
        }
    }
    
    /**
     * Same voiding on the caller's connection but without a prompt: the caller supplies the
     * reason, no length check is made, and it is bound as a parameter. Exceptions propagate and
     * the connection stays open.
     */
    public static void anula(Connection con,String motivoExo, int codigo, int usuario) throws Exception {
            PreparedStatement ps = null;
            String sql = "update adelanto set ad_borrado=1 where ad_nro=" + codigo;
            ps = con.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
            
            // The one ps variable is reused, and each statement is closed before the next is
            // prepared.
            sql = "SELECT g_nro AS cod FROM gasto WHERE g_codigoadelanto ="+codigo;
            ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            int codgast = 0;
            if (rs.next()) codgast = rs.getInt("cod");
            rs.close();
            ps.close();
            
            if(codgast>0){
                sql = "update gasto set g_borrado = 1 WHERE g_codigoadelanto ="+codigo;
                ps = con.prepareStatement(sql);
                ps.executeUpdate();
                ps.close();
                
                sql = "UPDATE ingresoegreso SET ie_borrado=1, "
                            + " ie_fechaelimina='" + ut.fechaActual() + "', "
                            + " ie_maquinaelimina='" + ut.nombrePC() + "',"
                            + " ie_usuarioelimina=" + usuario + ", "
                            + " ie_motivoelimina=?"
                            + " WHERE ie_codoperacion=" + codgast+" and ie_origen='ADELANTO SALARIO'";
                ps = con.prepareStatement(sql);
                ps.setString(1, motivoExo);
                ps.executeUpdate();
                ps.close();
            }
    }

    /**
     * Maps every row of caller-built SQL to an AdelantoVO. Each column is read in its own try, so
     * a query that omits columns still yields objects with just those fields unset; for example,
     * selecting only ad_nro and ad_monto fills those two. ad_pc, ad_moneda, ad_tipoadelanto and
     * ad_codgasto are never read here.
     */
    public static List<AdelantoVO> listAd(String sql) {
        try {
            List<AdelantoVO> lis = new ArrayList<AdelantoVO>();
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                AdelantoVO ad = new AdelantoVO();
                try {
                    ad.setCodigo(DB.resultset.getInt("ad_nro"));
                } catch (Exception e) {
                }
                // The deposit is attached only if ad_deposito could be read; otherwise the
                // AdelantoVO keeps whatever deposit its constructor set.
                DepositoVO dep = new DepositoVO();
                try {
                    dep.setCodigo(DB.resultset.getInt("ad_deposito"));
                    ad.setAd_deposito(dep);
                } catch (Exception e) {
                }
                try {
                    ad.setAd_nrorecibo(DB.resultset.getInt("ad_nrorecibo"));
                } catch (Exception e) {
                }
                // The employee is always attached first, so getAd_empleado() is non-null even when
                // ad_empleado is missing from the query.
                ad.setAd_empleado(new EmpleadoVO());
                try {
                    ad.getAd_empleado().setCodigo(DB.resultset.getInt("ad_empleado"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_fecha(DB.resultset.getString("ad_fecha"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_hora(DB.resultset.getString("ad_hora"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_monto(DB.resultset.getDouble("ad_monto"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_observacion(DB.resultset.getString("ad_observacion"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_usuario(DB.resultset.getInt("ad_usuario"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_liquidado(DB.resultset.getInt("ad_liquidado"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_tipo(DB.resultset.getInt("ad_tipo"));
                } catch (Exception e) {
                }
                try {
                    ad.setEstacomocuenta(DB.resultset.getInt("ad_estacomocuenta"));
                } catch (Exception e) {
                }
                lis.add(ad);
            }
            // After a failed query the dialog is shown and null is returned, so callers must
            // handle null as well as an empty list.
            return lis;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error listar adelantos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Maps only the first row of the caller's SQL. With no rows it returns an empty AdelantoVO
     * rather than null, so absence must be detected from its fields; null comes back only after an
     * error dialog.
     */
    public static AdelantoVO busAde(String sql) {
        try {
            AdelantoVO ad = new AdelantoVO();
            DB.conecta();
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                try {
                    ad.setCodigo(DB.resultset.getInt("ad_nro"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_nrorecibo(DB.resultset.getInt("ad_nrorecibo"));
                } catch (Exception e) {
                }
                // Set before reading the column so getAd_empleado() is non-null whether or not
                // ad_empleado was selected.
                ad.setAd_empleado(new EmpleadoVO());
                try {
                    ad.getAd_empleado().setCodigo(DB.resultset.getInt("ad_empleado"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_fecha(DB.resultset.getString("ad_fecha"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_monto(DB.resultset.getDouble("ad_monto"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_hora(DB.resultset.getString("ad_hora"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_observacion(DB.resultset.getString("ad_observacion"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_usuario(DB.resultset.getInt("ad_usuario"));
                } catch (Exception e) {
                }
                DepositoVO dep = new DepositoVO();
                try {
                    dep.setCodigo(DB.resultset.getInt("ad_deposito"));
                    ad.setAd_deposito(dep);
                } catch (Exception e) {
                }
                try {
                    ad.setAd_liquidado(DB.resultset.getInt("ad_liquidado"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_tipo(DB.resultset.getInt("ad_tipo"));
                } catch (Exception e) {
                }
                try {
                    ad.setEstacomocuenta(DB.resultset.getInt("ad_estacomocuenta"));
                } catch (Exception e) {
                }
            }
            // Any later rows of the result set are ignored.
            return ad;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error buscar adelanto " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

}
