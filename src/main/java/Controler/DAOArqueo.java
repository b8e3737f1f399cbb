/*
 * Moves cash-count rows between the database and ArqueoVO through the static DB helper, whose
 * connection, statement and result set are shared fields. Each method opens with DB.conecta, works
 * on DB.stmt or DB.resultset, and releases them in finally with DB.desconecta, so two calls
 * running at once would use the same fields. ultCod reads the highest number, alta writes one row
 * from a VO, and the two query methods run caller-built SQL and map rows through cargar. Errors
 * are shown in a dialog and turned into 0, false, an empty VO or null instead of being thrown.
 */
package Controler;

import Model.ArqueoVO;

import Util.utLib;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Cash counts (table arqcaja, numbered arq_nro): the totals of one cash close, saved once when
 * the close is made and read back by the reprints and reports.
 */
public class DAOArqueo {

    /**
     * Shared by alta and cargar to trim text values on the way in and out.
     */
    static final utLib ut = new utLib();

    /**
     * Columns and placeholders are positional. alta binds parameters 1 to 54 in exactly this
     * column order, so adding a column needs a name here, one more ? and a setter at the matching
     * index. Without all three, every later value shifts into the wrong column or the insert fails
     * on a count mismatch.
     */
    private static final String ALTA = "insert into arqcaja("
            + "arq_nro, arq_numcaja, arq_fecha, arq_fechacarga, arq_hora, arq_cajinicial, arq_totdescredito, "
            + "arq_totvencontado, arq_totdescontado, arq_totchedia, arq_totnota, arq_tottarcredito, arq_comcrepagado, "
            + "arq_tottardebito, arq_comcontado, arq_faccrecobrado, arq_totgasto, arq_totvencredito, arq_totingreso, "
            + "arq_totegreso, arq_efecaja, arq_borrado, arq_usuario, arq_totcheplazo, arq_totefecajguarani, "
            + "arq_totefecajdolar, arq_totefecajreal, arq_totefecajpeso, arq_totefecajeuro, arq_tototrosingresos, "
            + "arq_totentregacobrada, arq_totcuotacobrada, arq_totnotaemitida, arq_totgiro, arq_totdepbancario, "
            + "arq_totconsumicion, arq_totocupacion, arq_totpiscina, arq_totcarrito, arq_totgreenfee, arq_totsalon, "
            + "arq_tototrasentradas, arq_totinguarani, arq_totindolar, arq_totinreal, arq_totinpeso, arq_totineuro, "
            + "arq_totdifguarani, arq_totdifdolar, arq_totdifreal, arq_totdifpeso, arq_totdifeuro, arq_totaladelanto, "
            + "arq_totalsalario "
            + ")values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** Highest arq_nro, 0 when empty; the screens show and save the next one. */
    public static int ultCod() {
        // Stays 0 if the query yields no row.
        int codigo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(arq_nro) as codigo from arqcaja");
            // max over an empty table is SQL NULL, and JDBC getInt returns 0 for NULL, so an empty
            // table gives 0 and the next number becomes 1.
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar arqueo " + e);
            e.printStackTrace();
            // A failure also returns 0, so callers cannot tell it from an empty table; the dialog
            // is the only sign of the error.
            return 0;
        } finally {
            // finally runs after each return above, so the connection is released both on success
            // and on error.
            DB.desconecta();
        }
    }

    /** Saves the cash count with the VO's code and all its totals. */
    public static boolean alta(ArqueoVO arqueo) {
        try {
            DB.conecta();
            // The insert is bound through the shared DB.stmt; a null there is reported as not
            // connected, and the method returns false before binding anything.
            DB.executeSqlPs(ALTA);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            // The number is taken from the VO as given, not computed here; the caller must already
            // have set it, for example ultCod() + 1.
            DB.stmt.setInt(1, arqueo.getCodigo());
            // Text fields are trimmed before binding; numeric fields go in unchanged.
            DB.stmt.setString(2, ut.trim(arqueo.getCaja()));
            DB.stmt.setString(3, ut.trim(arqueo.getFecha()));
            DB.stmt.setString(4, ut.trim(arqueo.getFechacarga()));
            DB.stmt.setString(5, ut.trim(arqueo.getHora()));
            DB.stmt.setDouble(6, arqueo.getCajinicial());
            DB.stmt.setDouble(7, arqueo.getTotdescredito());
            DB.stmt.setDouble(8, arqueo.getTotvencontado());
            DB.stmt.setDouble(9, arqueo.getTotdescontado());
            DB.stmt.setDouble(10, arqueo.getTotchedia());
            DB.stmt.setDouble(11, arqueo.getTotnota());
            DB.stmt.setDouble(12, arqueo.getTottarcredito());
            // Getter names do not always match the column: arq_comcrepagado comes from
            // getComcrepagados and arq_comcontado from getCompcontado.
            DB.stmt.setDouble(13, arqueo.getComcrepagados());
            DB.stmt.setDouble(14, arqueo.getTottardebito());
            DB.stmt.setDouble(15, arqueo.getCompcontado());
            DB.stmt.setDouble(16, arqueo.getFaccrecobrado());
            DB.stmt.setDouble(17, arqueo.getTotgasto());
            DB.stmt.setDouble(18, arqueo.getTotvencredito());
            DB.stmt.setDouble(19, arqueo.getTotingreso());
            DB.stmt.setDouble(20, arqueo.getTotegreso());
            DB.stmt.setDouble(21, arqueo.getEfecaja());
            // Positions 2 to 5 are text, 1, 22 and 23 are ints, and every other position from 6 to
            // 54 is a double.
            DB.stmt.setInt(22, arqueo.getBorrado());
            DB.stmt.setInt(23, arqueo.getUsuario());
            DB.stmt.setDouble(24, arqueo.getTotcheplazo());
            DB.stmt.setDouble(25, arqueo.getTotefecajguarani());
            DB.stmt.setDouble(26, arqueo.getTotefecajdolar());
            DB.stmt.setDouble(27, arqueo.getTotefecajreal());
            DB.stmt.setDouble(28, arqueo.getTotefecajpeso());
            DB.stmt.setDouble(29, arqueo.getTotefecajeuro());
            DB.stmt.setDouble(30, arqueo.getTototrosingresos());
            DB.stmt.setDouble(31, arqueo.getTotentregacobrada());
            DB.stmt.setDouble(32, arqueo.getTotcuotacobrada());
            DB.stmt.setDouble(33, arqueo.getTotnotaemitida());
            // From position 34 on, getters carry the arq_ prefix of the column name.
            DB.stmt.setDouble(34, arqueo.getArq_totgiro());
            DB.stmt.setDouble(35, arqueo.getArq_totdepbancario());
            DB.stmt.setDouble(36, arqueo.getArq_totconsumicion());
            DB.stmt.setDouble(37, arqueo.getArq_totocupacion());
            DB.stmt.setDouble(38, arqueo.getArq_totpiscina());
            DB.stmt.setDouble(39, arqueo.getArq_totcarrito());
            DB.stmt.setDouble(40, arqueo.getArq_totgreenfee());
            DB.stmt.setDouble(41, arqueo.getArq_totsalon());
            DB.stmt.setDouble(42, arqueo.getArq_tototrasentradas());
            DB.stmt.setDouble(43, arqueo.getArq_totinguarani());
            DB.stmt.setDouble(44, arqueo.getArq_totindolar());
            DB.stmt.setDouble(45, arqueo.getArq_totinreal());
            DB.stmt.setDouble(46, arqueo.getArq_totinpeso());
            DB.stmt.setDouble(47, arqueo.getArq_totineuro());
            DB.stmt.setDouble(48, arqueo.getArq_totdifguarani());
            DB.stmt.setDouble(49, arqueo.getArq_totdifdolar());
            DB.stmt.setDouble(50, arqueo.getArq_totdifreal());
            DB.stmt.setDouble(51, arqueo.getArq_totdifpeso());
            DB.stmt.setDouble(52, arqueo.getArq_totdifeuro());
            DB.stmt.setDouble(53, arqueo.getArq_totaladelanto());
            DB.stmt.setDouble(54, arqueo.getArq_totalsalario());
            // true only means executeUpdate returned without error; the affected row count is not
            // checked.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // Any binding or insert failure is shown and reported as false; nothing is retried,
            // and no partial row is left because a single insert is run.
            JOptionPane.showMessageDialog(null, "Error al Grabar Arqueo !!!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * First row of the caller's query (over arqcaja or arqcajageneral, which share the arq_
     * columns); an empty VO (codigo 0) when there is none.
     */
    public static ArqueoVO con_arqueoSQL(String sql) {
        // Returned untouched when the query yields no row or fails, which is how callers see not
        // found.
        ArqueoVO arqueo = new ArqueoVO();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            // Column names are collected once, before rows are read, so cargar can skip fields the
            // SQL did not select.
            Set<String> col = DB.columnas(DB.resultset);
            if (DB.resultset.next()) {
                // Only the first row is read. With several rows the rest are ignored, and without
                // an ORDER BY in the caller's SQL, which row comes first is up to the database.
                arqueo = cargar(DB.resultset, col);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar arqueo " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return arqueo;
    }

    /** Every row of the caller's query over arqcaja; null on error. */
    public static List<ArqueoVO> lis_arqueoSQL(String sql) {
        try {
            DB.conecta();
            // A query with no rows gives an empty list while an error gives null, so callers must
            // handle both.
            List<ArqueoVO> lista = new ArrayList<ArqueoVO>();
            DB.executeSQLQuery(sql);
            Set<String> col = DB.columnas(DB.resultset);
            while (DB.resultset.next()) {
                // An exception on any row discards the rows already read, and the method returns
                // null.
                lista.add(cargar(DB.resultset, col));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar arqueos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }


    /**
     * Maps the current row into a new ArqueoVO. arq_nro is read without checking col, so every
     * query passed to con_arqueoSQL or lis_arqueoSQL must select it or the call falls into the
     * error path. Each other column is copied only when present in col; a query selecting only
     * arq_nro and arq_fecha fills just codigo and fecha and leaves every other field at the VO's
     * default.
     */
    private static ArqueoVO cargar(ResultSet rs, Set<String> col) throws Exception {
        ArqueoVO arq = new ArqueoVO();
        arq.setCodigo(rs.getInt("arq_nro"));
        // Text columns are trimmed; numeric ones are read raw, and a SQL NULL among them becomes 0
        // under JDBC getDouble and getInt.
        if (col.contains("arq_numcaja")) arq.setCaja(ut.trim(rs.getString("arq_numcaja")));
        if (col.contains("arq_fecha")) arq.setFecha(ut.trim(rs.getString("arq_fecha")));
        if (col.contains("arq_fechacarga")) arq.setFechacarga(ut.trim(rs.getString("arq_fechacarga")));
        if (col.contains("arq_hora")) arq.setHora(ut.trim(rs.getString("arq_hora")));
        if (col.contains("arq_cajinicial")) arq.setCajinicial(rs.getDouble("arq_cajinicial"));
        if (col.contains("arq_totdescredito")) arq.setTotdescredito(rs.getDouble("arq_totdescredito"));
        if (col.contains("arq_totvencontado")) arq.setTotvencontado(rs.getDouble("arq_totvencontado"));
        if (col.contains("arq_totdescontado")) arq.setTotdescontado(rs.getDouble("arq_totdescontado"));
        if (col.contains("arq_totchedia")) arq.setTotchedia(rs.getDouble("arq_totchedia"));
        if (col.contains("arq_totnota")) arq.setTotnota(rs.getDouble("arq_totnota"));
        if (col.contains("arq_tottarcredito")) arq.setTottarcredito(rs.getDouble("arq_tottarcredito"));
        if (col.contains("arq_comcrepagado")) arq.setComcrepagados(rs.getDouble("arq_comcrepagado"));
        if (col.contains("arq_tottardebito")) arq.setTottardebito(rs.getDouble("arq_tottardebito"));
        if (col.contains("arq_comcontado")) arq.setCompcontado(rs.getDouble("arq_comcontado"));
        if (col.contains("arq_faccrecobrado")) arq.setFaccrecobrado(rs.getDouble("arq_faccrecobrado"));
        if (col.contains("arq_totgasto")) arq.setTotgasto(rs.getDouble("arq_totgasto"));
        if (col.contains("arq_totvencredito")) arq.setTotvencredito(rs.getDouble("arq_totvencredito"));
        if (col.contains("arq_totingreso")) arq.setTotingreso(rs.getDouble("arq_totingreso"));
        if (col.contains("arq_totegreso")) arq.setTotegreso(rs.getDouble("arq_totegreso"));
        if (col.contains("arq_efecaja")) arq.setEfecaja(rs.getDouble("arq_efecaja"));
        // borrado and usuario are the only int columns besides arq_nro.
        if (col.contains("arq_borrado")) arq.setBorrado(rs.getInt("arq_borrado"));
        if (col.contains("arq_usuario")) arq.setUsuario(rs.getInt("arq_usuario"));
        if (col.contains("arq_totcheplazo")) arq.setTotcheplazo(rs.getDouble("arq_totcheplazo"));
        if (col.contains("arq_totefecajguarani")) arq.setTotefecajguarani(rs.getDouble("arq_totefecajguarani"));
        if (col.contains("arq_totefecajdolar")) arq.setTotefecajdolar(rs.getDouble("arq_totefecajdolar"));
        if (col.contains("arq_totefecajreal")) arq.setTotefecajreal(rs.getDouble("arq_totefecajreal"));
        if (col.contains("arq_totefecajpeso")) arq.setTotefecajpeso(rs.getDouble("arq_totefecajpeso"));
        if (col.contains("arq_totefecajeuro")) arq.setTotefecajeuro(rs.getDouble("arq_totefecajeuro"));
        if (col.contains("arq_tototrosingresos")) arq.setTototrosingresos(rs.getDouble("arq_tototrosingresos"));
        if (col.contains("arq_totentregacobrada")) arq.setTotentregacobrada(rs.getDouble("arq_totentregacobrada"));
        if (col.contains("arq_totcuotacobrada")) arq.setTotcuotacobrada(rs.getDouble("arq_totcuotacobrada"));
        if (col.contains("arq_totnotaemitida")) arq.setTotnotaemitida(rs.getDouble("arq_totnotaemitida"));
        // From here on the setters keep the arq_ prefix of the column name.
        if (col.contains("arq_totgiro")) arq.setArq_totgiro(rs.getDouble("arq_totgiro"));
        if (col.contains("arq_totdepbancario")) arq.setArq_totdepbancario(rs.getDouble("arq_totdepbancario"));
        if (col.contains("arq_totconsumicion")) arq.setArq_totconsumicion(rs.getDouble("arq_totconsumicion"));
        if (col.contains("arq_totocupacion")) arq.setArq_totocupacion(rs.getDouble("arq_totocupacion"));
        if (col.contains("arq_totpiscina")) arq.setArq_totpiscina(rs.getDouble("arq_totpiscina"));
        if (col.contains("arq_totcarrito")) arq.setArq_totcarrito(rs.getDouble("arq_totcarrito"));
        if (col.contains("arq_totgreenfee")) arq.setArq_totgreenfee(rs.getDouble("arq_totgreenfee"));
        if (col.contains("arq_totsalon")) arq.setArq_totsalon(rs.getDouble("arq_totsalon"));
        if (col.contains("arq_tototrasentradas")) arq.setArq_tototrasentradas(rs.getDouble("arq_tototrasentradas"));
        if (col.contains("arq_totinguarani")) arq.setArq_totinguarani(rs.getDouble("arq_totinguarani"));
        if (col.contains("arq_totindolar")) arq.setArq_totindolar(rs.getDouble("arq_totindolar"));
        if (col.contains("arq_totinreal")) arq.setArq_totinreal(rs.getDouble("arq_totinreal"));
        if (col.contains("arq_totinpeso")) arq.setArq_totinpeso(rs.getDouble("arq_totinpeso"));
        if (col.contains("arq_totineuro")) arq.setArq_totineuro(rs.getDouble("arq_totineuro"));
        if (col.contains("arq_totdifguarani")) arq.setArq_totdifguarani(rs.getDouble("arq_totdifguarani"));
        if (col.contains("arq_totdifdolar")) arq.setArq_totdifdolar(rs.getDouble("arq_totdifdolar"));
        if (col.contains("arq_totdifreal")) arq.setArq_totdifreal(rs.getDouble("arq_totdifreal"));
        if (col.contains("arq_totdifpeso")) arq.setArq_totdifpeso(rs.getDouble("arq_totdifpeso"));
        if (col.contains("arq_totdifeuro")) arq.setArq_totdifeuro(rs.getDouble("arq_totdifeuro"));
        if (col.contains("arq_totaladelanto")) arq.setArq_totaladelanto(rs.getDouble("arq_totaladelanto"));
        if (col.contains("arq_totalsalario")) arq.setArq_totalsalario(rs.getDouble("arq_totalsalario"));
        return arq;
    }
}
