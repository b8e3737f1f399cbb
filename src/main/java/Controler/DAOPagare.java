/*
 * Reads and writes promissory-note rows in the pagare table through the static connection helper
 * DB. It also has queries that find the highest pa_nro overall, per client or per co-debtor. Every
 * method calls DB.conecta first and runs its SQL through the shared static fields DB.stmt and
 * DB.resultset, so calls must not overlap. On any exception a method shows the message in a dialog
 * and returns false, null or 0. The lookups fill a fresh PagareVO from the first matching row
 * only. When no row matches they return that empty object, not null.
 */
package Controler;

import Model.PagareVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPagare {

    /**
     * Inserts one note whose number comes from the VO's codigo. Returns true once executeUpdate
     * completes and false if any step throws.
     */
    public static boolean alta(PagareVO pagare) {
        try {
            DB.conecta();
            String sql = "insert into pagare (pa_nro,pa_cedcodeudor,pa_numcredito, pa_fechavencimiento, pa_interes, pa_nrofactura)"
                    + "values(?,?,?,?,?,?)";
            // DB.executeSqlPs leaves the prepared statement in DB.stmt, and the six parameters are
            // then bound in the order of the insert's column list.
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, pagare.getCodigo());
            DB.stmt.setString(2, pagare.getPa_cedcodeudor());
            DB.stmt.setInt(3, pagare.getPa_numcredito());
            DB.stmt.setString(4, pagare.getPa_fechavencimiento());
            DB.stmt.setString(5, pagare.getPa_interes());
            DB.stmt.setString(6, pagare.getPa_nrofactura());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets co-debtor, due date, interest and invoice number on every row whose pa_numcredito
     * equals the VO's credit number. pa_nro and pa_numcredito stay unchanged. It still returns
     * true when no row matches.
     */
    public static boolean modifca(PagareVO pagare) {
        try {
            DB.conecta();
            String sql = "update pagare set pa_cedcodeudor=?,"
                    + " pa_fechavencimiento=?, pa_interes=?,  pa_nrofactura=?"
                    + " where pa_numcredito=" + pagare.getPa_numcredito();
            // The credit number is part of the SQL text, so parameter indexes 1 to 4 follow only
            // the four SET columns in order.
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, pagare.getPa_cedcodeudor());
            DB.stmt.setString(2, pagare.getPa_fechavencimiento());
            DB.stmt.setString(3, pagare.getPa_interes());
            DB.stmt.setString(4, pagare.getPa_nrofactura());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Finds the note for a credit number. If several rows share it, only the first one returned is
     * read.
     */
    public static PagareVO busca(int numcredito) {
        try {
            DB.conecta();
            PagareVO pagare = new PagareVO();
            String sql = "select * from pagare where pa_numcredito=" + numcredito;
            DB.executeSQLQuery(sql);
            // Without a match the fields keep PagareVO's defaults and the object is still
            // returned, so callers must check its fields rather than test for null.
            if (DB.resultset.next()) {
                pagare.setCodigo(DB.resultset.getInt("pa_nro"));
                pagare.setPa_cedcodeudor(DB.resultset.getString("pa_cedcodeudor"));
                pagare.setPa_numcredito(DB.resultset.getInt("pa_numcredito"));
                pagare.setPa_fechavencimiento(DB.resultset.getString("pa_fechavencimiento"));
                pagare.setPa_interes(DB.resultset.getString("pa_interes"));
                pagare.setPa_nrofactura(DB.resultset.getString("pa_nrofactura"));

            }
            return pagare;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same row mapping as busca, but keyed on pa_nro.
     */
    public static PagareVO buscaulCod(int cod) {
        try {
            DB.conecta();
            PagareVO pagare = new PagareVO();
            String sql = "select * from pagare where pa_nro=" + cod;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                pagare.setCodigo(DB.resultset.getInt("pa_nro"));
                pagare.setPa_cedcodeudor(DB.resultset.getString("pa_cedcodeudor"));
                pagare.setPa_numcredito(DB.resultset.getInt("pa_numcredito"));
                pagare.setPa_fechavencimiento(DB.resultset.getString("pa_fechavencimiento"));
                pagare.setPa_interes(DB.resultset.getString("pa_interes"));
                pagare.setPa_nrofactura(DB.resultset.getString("pa_nrofactura"));
            }
            return pagare;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the highest pa_nro among notes whose credit row in ventacre belongs to the client.
     * The WHERE on venc_cliente drops notes with no ventacre match, so the left join acts as an
     * inner join. MAX over no rows is SQL NULL, which getInt reads as 0, so a client with no notes
     * gives 0, the same value as an error.
     */
    public static int buscaulMax(String cliente) {
        try {
            DB.conecta();
            int codigo = 0;
            String sql = "select max(pa_nro) as codigo from pagare left join ventacre on pa_numcredito = venc_nro where venc_cliente=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cliente);
            // executeSqlPs only prepares the statement, so the query result is stored in
            // DB.resultset by hand for the read below.
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same max lookup, but filtered on the co-debtor column instead of the client's credits.
     */
    public static int buscaulMaxGarantede(String cliente) {
        try {
            DB.conecta();
            int codigo = 0;
            String sql = "select max(pa_nro) as codigo from pagare where pa_cedcodeudor=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cliente);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    public static int ultCod() {
        // Declared outside the try so the value is still returned after finally runs: 0 on error
        // or for an empty table.
        int codigo = 0;
        try {
            DB.conecta();
            String query1 = "select max(pa_nro) as codigo from pagare";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar ajuste " + e);
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return codigo;

    }

    /**
     * Does buscaulMax and buscaulCod in one query: the subquery picks the client's highest pa_nro
     * and the outer select loads that row. For a client with no notes the subquery yields NULL,
     * pa_nro = NULL matches nothing, and an empty PagareVO comes back.
     */
    public static PagareVO buscaulCodp(String cli) {
        try {
            DB.conecta();
            PagareVO pagare = new PagareVO();
            String sql = "select * from pagare where pa_nro=(select max(pa_nro) as codigo from pagare left join ventacre on pa_numcredito = venc_nro where venc_cliente=?)";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cli);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                pagare.setCodigo(DB.resultset.getInt("pa_nro"));
                pagare.setPa_cedcodeudor(DB.resultset.getString("pa_cedcodeudor"));
                pagare.setPa_numcredito(DB.resultset.getInt("pa_numcredito"));
                pagare.setPa_fechavencimiento(DB.resultset.getString("pa_fechavencimiento"));
                pagare.setPa_interes(DB.resultset.getString("pa_interes"));
                pagare.setPa_nrofactura(DB.resultset.getString("pa_nrofactura"));
            }
            return pagare;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

}
