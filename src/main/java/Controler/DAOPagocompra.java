/*
 * Reads and writes supplier payment records in the pago_comp table through the static helpers of
 * DB, which expose one shared prepared statement (DB.stmt) and one shared result set
 * (DB.resultset). Each method opens the connection with DB.conecta, works through that shared
 * state, and closes it with DB.desconecta in a finally block. Because that state lives in static
 * fields of DB, two calls running at once would share the same statement and result set. Inserts
 * and updates bind the fields of a PagocompraVO by position, and the two query methods map each
 * result row back into a new PagocompraVO whose ProveedoresVO holds only the supplier code.
 * Failures are shown to the user in a Swing dialog and turned into false, 0 or null rather than
 * thrown.
 */
package Controler;

import Model.PagocompraVO;
import Model.ProveedoresVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Holds only static methods and no fields of its own; all connection and statement state it relies
 * on lives in DB.
 */
public class DAOPagocompra {

    /**
     * Inserts one new pago_comp row built from pago and returns true once executeUpdate finishes
     * without an exception. It returns false after a dialog when the statement could not be
     * prepared or any step throws. The caller supplies pag_nro through getCodigo and this method
     * does not compute it; ulttimoCodigo reports the current highest value.
     */
    public static boolean altaPago(PagocompraVO pago ) {
        try {
            // Must run before executeSqlPs, since the statement is prepared on the connection this
            // opens; desconecta in the finally block closes it on every path, including the early
            // false return below.
            DB.conecta();
            // The column list and the values clause must stay in step: there are 70 columns, and
            // seven rows of ten placeholders give exactly 70 markers. Adding a column means adding
            // one marker here and one setter at the matching index below.
            String inserta ="insert into pago_comp " +
                    "       (pag_nro," +                   //1
                    "        pag_nrocomp," +               //2
                    "        pag_tipo," +                  //3
                    "        pag_fecha," +                 //4
                    "        pag_hora," +                  //5
                    "        pag_usuario," +               //6
                    "        pag_tipmovi," +               //7
                    "        pag_totalgs," +               //8
                    "        pag_montorec," +              //9
                    "        pag_montofalt," +             //10
                    "        pag_vuelto," +                //11
                    "        pag_moneda," +                //12
                    "        pag_dolar," +                 //13
                    "        pag_real," +                  //14
                    "        pag_peso," +                  //15
                    "        pag_euro," +                  //16
                    "        pag_efectivo," +              //17
                    "        pag_eguarani," +              //18
                    "        pag_edolar," +                //19
                    "        pag_ereal," +                 //20
                    "        pag_epeso," +                 //21
                    "        pag_eeuro," +                 //22
                    "        pag_cheque," +                //23
                    "        pag_cguarani," +              //24
                    "        pag_cdolar," +                //25
                    "        pag_creal," +                 //26
                    "        pag_cpeso," +                 //27
                    "        pag_ceuro," +                 //28
                    "        pag_tcre," +                  //29
                    "        pag_tcguarani," +             //30
                    "        pag_tcdolar," +               //31
                    "        pag_tcreal," +                //32
                    "        pag_tcpeso," +                //33
                    "        pag_tceuro," +                //34
                    "        pag_tdeb," +                  //35
                    "        pag_tdguarani," +             //36
                    "        pag_tddolar," +               //37
                    "        pag_tdreal," +                //38
                    "        pag_tdpeso," +                //39
                    "        pag_tdeuro," +                //40
                    "        pag_nota," +                  //41
                    "        pag_nguarani," +              //42
                    "        pag_ndolar," +                //43
                    "        pag_nreal," +                 //44
                    "        pag_npeso," +                 //45
                    "        pag_neuro," +                 //46
                    "        pag_borrado," +               //47
                    "        pag_totald," +                //48
                    "        pag_totalr," +                //49
                    "        pag_totalp," +                //50
                    "        pag_totale," +                //51
                    "        pag_proveedor," +             //52
                    "        pag_montorecd," +             //53
                    "        pag_montorecr," +             //54
                    "        pag_montorecp," +             //55
                    "        pag_montorece," +             //56
                    "        pag_exoneracion," +           //57
                    "        pag_tiptcredito," +           //58
                    "        pag_numtcredito," +           //59
                    "        pag_tiptdebito," +            //60
                    "        pag_numtdebito," +            //61
                    "        pag_caja," +                  //62
                    "        pag_totvueguarani," +         //63
                    "        pag_totvuedolar," +           //64
                    "        pag_totvuereal," +            //65
                    "        pag_totvuepeso," +            //66
                    "        pag_totvueeuro," +            //67
                    "        pag_nrorecibo," +             //68
                    "        pag_deposito," +              //69
                    "        pag_pc)" +                    //70
                    "values (?,?,?,?,?,?,?,?,?,?," +
                    "        ?,?,?,?,?,?,?,?,?,?," +
                    "        ?,?,?,?,?,?,?,?,?,?," +
                    "        ?,?,?,?,?,?,?,?,?,?," +
                    "        ?,?,?,?,?,?,?,?,?,?," +
                    "        ?,?,?,?,?,?,?,?,?,?," +
                    "        ?,?,?,?,?,?,?,?,?,?)";

            // Prepares the text into the shared DB.stmt instead of returning a statement, so the
            // code below reads the result from that static field.
            DB.executeSqlPs(inserta);

            // A null statement is treated as a failed preparation; the user sees a dialog and
            // nothing is written.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null,"Error al accesar la base de datos ");
                return false;
            }else{
                // Each index matches the number in the column comments above; pag_nro takes the
                // caller's getCodigo value and pag_nrocomp takes the purchase number.
                DB.stmt.setInt(1, pago.getCodigo());
                DB.stmt.setInt(2, pago.getNrocompra());
                DB.stmt.setInt(3, pago.getTipcompra());                
                // Fecha, hora and tipmovi are trimmed before binding; if any of those getters
                // returns null, trim throws NullPointerException, which the catch turns into the
                // error dialog and a false result.
                DB.stmt.setString(4, pago.getFecha().trim());
                DB.stmt.setString(5, pago.getHora().trim());
                DB.stmt.setInt(6, pago.getUsuario());
                DB.stmt.setString(7, pago.getTipmovi().trim());
                DB.stmt.setDouble(8, pago.getTotalgs());
                DB.stmt.setDouble(9, pago.getMontoreci());
                DB.stmt.setDouble(10, pago.getMontofalt());
                DB.stmt.setDouble(11, pago.getVuelto());
                DB.stmt.setDouble(12, pago.getMoneda());
                DB.stmt.setDouble(13, pago.getDolar());
                DB.stmt.setDouble(14, pago.getReal());
                DB.stmt.setDouble(15, pago.getPeso());
                DB.stmt.setDouble(16, pago.getEuro());
                DB.stmt.setInt(17, pago.getEfectivo());
                DB.stmt.setDouble(18, pago.getToteguarani());
                DB.stmt.setDouble(19, pago.getTotedolar());
                DB.stmt.setDouble(20, pago.getTotereal());
                DB.stmt.setDouble(21, pago.getTotepeso());
                DB.stmt.setDouble(22, pago.getToteeuro());
                DB.stmt.setDouble(23, pago.getCheque());
                DB.stmt.setDouble(24, pago.getTotcguarani());
                DB.stmt.setDouble(25, pago.getTotcdolar());
                DB.stmt.setDouble(26, pago.getTotcreal());
                DB.stmt.setDouble(27, pago.getTotcpeso());
                DB.stmt.setDouble(28, pago.getTotceuro());
                DB.stmt.setDouble(29, pago.getTcredito());
                DB.stmt.setDouble(30, pago.getTottcguarani());
                DB.stmt.setDouble(31, pago.getTottcdolar());
                DB.stmt.setDouble(32, pago.getTottcreal());
                DB.stmt.setDouble(33, pago.getTottcpeso());
                DB.stmt.setDouble(34, pago.getTottceuro());
                DB.stmt.setDouble(35, pago.getTdebito());
                DB.stmt.setDouble(36, pago.getTottdguarani());
                DB.stmt.setDouble(37, pago.getTottddolar());
                DB.stmt.setDouble(38, pago.getTottdreal());
                DB.stmt.setDouble(39, pago.getTottdpeso());
                DB.stmt.setDouble(40, pago.getTottdeuro());
                DB.stmt.setDouble(41, pago.getNota());
                DB.stmt.setDouble(42, pago.getTotnguarani());
                DB.stmt.setDouble(43, pago.getTotndolar());
                DB.stmt.setDouble(44, pago.getTotnreal());
                DB.stmt.setDouble(45, pago.getTotnpeso());
                DB.stmt.setDouble(46, pago.getTotneuro());
                DB.stmt.setDouble(47, pago.getBorrado());
                DB.stmt.setDouble(48, pago.getTotald());
                DB.stmt.setDouble(49, pago.getTotalr());
                DB.stmt.setDouble(50, pago.getTotalp());
                DB.stmt.setDouble(51, pago.getTotale());
                // Only the supplier's code is stored; a null proveedor makes this line throw,
                // ending in the same catch and false result.
                DB.stmt.setInt(52, pago.getProveedor().getCodigo());
                DB.stmt.setDouble(53, pago.getMontorecid());
                DB.stmt.setDouble(54, pago.getMontorecir());
                DB.stmt.setDouble(55, pago.getMontorecip());
                DB.stmt.setDouble(56, pago.getMontorecie());
                DB.stmt.setDouble(57, pago.getExoneracion());
                DB.stmt.setInt(58, pago.getTiptcredito());
                DB.stmt.setString(59, pago.getNumtcredito());
                DB.stmt.setInt(60, pago.getTiptdebito());
                DB.stmt.setString(61, pago.getNumtdebito());
                DB.stmt.setString(62, pago.getCaja());
                DB.stmt.setDouble(63, pago.getTotvueguarani());
                DB.stmt.setDouble(64, pago.getTotvuedolar());
                DB.stmt.setDouble(65, pago.getTotvuereal());
                DB.stmt.setDouble(66, pago.getTotvuepeso());
                DB.stmt.setDouble(67, pago.getTotvueeuro());
                DB.stmt.setInt(68, pago.getNrorecibo());
                // pag_deposito is written only here; the update method below has no slot for it,
                // so the value stays as inserted.
                DB.stmt.setInt(69, pago.getPag_deposito());                
                // pag_pc receives the string Conexion.nombrePC returns at save time, not a value
                // taken from pago.
                DB.stmt.setString(70, Conexion.nombrePC());
                // The affected-row count is discarded; success is judged only by the absence of an
                // exception.
                DB.stmt.executeUpdate();
            }
            return true;
        } catch (Exception e) {
            // The exception's text is appended to the message, then the stack trace is printed to
            // the console.
            JOptionPane.showMessageDialog(null,"Error al Grabar Pago "+ e);
            e.printStackTrace();
            return false;
        }finally { DB.desconecta(); }
    }

    /**
     * Overwrites the rows of pago_comp whose pag_nrocomp equals pago.getNrocompra() with the
     * values in pago, returning true when the update runs without an exception. pag_nro and
     * pag_nrocomp are not in the SET list, so neither can change here, and pag_deposito keeps its
     * stored value.
     */
    public static boolean modificacionPago(PagocompraVO pago ) {
        try {
            // Opens the connection first; the finally below closes it even after the early false
            // return.
            DB.conecta();
            // There are 67 markers in total; the purchase number in the where clause is joined
            // into the text instead of bound, so it adds no marker. Every row sharing that
            // purchase number gets the same values; for purchase 42 the text ends with where
            // pag_nrocomp=42.
            String modifica ="update  pago_comp set " +
                             "pag_tipo=?," +                   //1
                             "pag_fecha=?," +                  //2
                             "pag_hora=?," +                   //3
                             "pag_usuario=?," +                //4
                             "pag_tipmovi=?," +                //5
                             "pag_totalgs=?," +                //6
                             "pag_montorec=?," +               //7
                             "pag_montofalt=?," +              //8
                             "pag_vuelto=?," +                 //9
                             "pag_moneda=?," +                 //10
                             "pag_dolar=?," +                  //11
                             "pag_real=?," +                   //12
                             "pag_peso=?," +                   //13
                             "pag_euro=?," +                   //14
                             "pag_efectivo=?," +               //15
                             "pag_eguarani=?," +               //16
                             "pag_edolar=?," +                 //17
                             "pag_ereal=?," +                  //18
                             "pag_epeso=?," +                  //19
                             "pag_eeuro=?," +                  //20
                             "pag_cheque=?," +                 //21
                             "pag_cguarani=?," +               //22
                             "pag_cdolar=?," +                 //23
                             "pag_creal=?," +                  //24
                             "pag_cpeso=?," +                  //25
                             "pag_ceuro=?," +                  //26
                             "pag_tcre=?," +                   //27
                             "pag_tcguarani=?," +              //28
                             "pag_tcdolar=?," +                //29
                             "pag_tcreal=?," +                 //30
                             "pag_tcpeso=?," +                 //31
                             "pag_tceuro=?," +                 //32
                             "pag_tdeb=?," +                   //33
                             "pag_tdguarani=?," +              //34
                             "pag_tddolar=?," +                //35
                             "pag_tdreal=?," +                 //36
                             "pag_tdpeso=?," +                 //37
                             "pag_tdeuro=?," +                 //38
                             "pag_nota=?," +                   //39
                             "pag_nguarani=?," +               //40
                             "pag_ndolar=?," +                 //41
                             "pag_nreal=?," +                  //42
                             "pag_npeso=?," +                  //43
                             "pag_neuro=?," +                  //44
                             "pag_borrado=?," +                //45
                             "pag_totald=?, " +                //46
                             "pag_totalr=?, " +                //47
                             "pag_totalp=?, " +                //48
                             "pag_totale=?, " +                //49
                             "pag_proveedor=?," +              //50
                             "pag_montorecd=?, " +             //51
                             "pag_montorecr=?," +              //52
                             "pag_montorecp=?, " +             //53
                             "pag_montorece=?," +              //54
                             "pag_exoneracion=?, " +           //55
                             "pag_tiptcredito=?," +            //56
                             "pag_numtcredito=?, " +           //57
                             "pag_tiptdebito=?, " +            //58
                             "pag_numtdebito=? ," +            //59
                             "pag_caja =?, " +                 //60
                             "pag_totvueguarani=?," +          //61
                             "pag_totvuedolar=?, " +           //62
                             "pag_totvuereal=?, " +            //63
                             "pag_totvuepeso=?, " +            //64
                             "pag_totvueeuro=?, " +            //65
                             "pag_nrorecibo=?, " +             //66
                             "pag_pc =? " +                    //67
                             "where pag_nrocomp="+ pago.getNrocompra();


            // Same pattern as the insert: the prepared statement lands in DB.stmt rather than
            // being returned.
            DB.executeSqlPs(modifica);

            // A null statement means nothing was prepared, so the method reports the failure and
            // updates nothing.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null,"Error al accesar la base de datos ");
                return false;
            }else{

                // Indices here are two lower than in altaPago for every column from pag_tipo to
                // pag_nrorecibo, because the first two insert columns are absent; pag_tipo is 3 on
                // insert and 1 here. pag_pc is three lower, since pag_deposito is skipped. Mixing
                // the two numberings would write values into the wrong columns.
                DB.stmt.setInt(1, pago.getTipcompra());
                // Unlike the insert, fecha, hora and tipmovi are bound without trim, so
                // surrounding spaces are stored as given and a null reaches setString instead of
                // throwing here.
                DB.stmt.setString(2, pago.getFecha());
                DB.stmt.setString(3, pago.getHora());
                DB.stmt.setInt(4 , pago.getUsuario());
                DB.stmt.setString(5, pago.getTipmovi());
                DB.stmt.setDouble(6, pago.getTotalgs());
                DB.stmt.setDouble(7, pago.getMontoreci());
                DB.stmt.setDouble(8, pago.getMontofalt());
                DB.stmt.setDouble(9, pago.getVuelto());
                DB.stmt.setDouble(10, pago.getMoneda());
                DB.stmt.setDouble(11, pago.getDolar());
                DB.stmt.setDouble(12, pago.getReal());
                DB.stmt.setDouble(13, pago.getPeso());
                DB.stmt.setDouble(14, pago.getEuro());
                DB.stmt.setInt(15, pago.getEfectivo());
                DB.stmt.setDouble(16, pago.getToteguarani());
                DB.stmt.setDouble(17, pago.getTotedolar());
                DB.stmt.setDouble(18, pago.getTotereal());
                DB.stmt.setDouble(19, pago.getTotepeso());
                DB.stmt.setDouble(20, pago.getToteeuro());
                DB.stmt.setDouble(21, pago.getCheque());
                DB.stmt.setDouble(22, pago.getTotcguarani());
                DB.stmt.setDouble(23, pago.getTotcdolar());
                DB.stmt.setDouble(24, pago.getTotcreal());
                DB.stmt.setDouble(25, pago.getTotcpeso());
                DB.stmt.setDouble(26, pago.getTotceuro());
                DB.stmt.setDouble(27, pago.getTcredito());
                DB.stmt.setDouble(28, pago.getTottcguarani());
                DB.stmt.setDouble(29, pago.getTottcdolar());
                DB.stmt.setDouble(30, pago.getTottcreal());
                DB.stmt.setDouble(31, pago.getTottcpeso());
                DB.stmt.setDouble(32, pago.getTottceuro());
                DB.stmt.setDouble(33, pago.getTdebito());
                DB.stmt.setDouble(34, pago.getTottdguarani());
                DB.stmt.setDouble(35, pago.getTottddolar());
                DB.stmt.setDouble(36, pago.getTottdreal());
                DB.stmt.setDouble(37, pago.getTottdpeso());
                DB.stmt.setDouble(38, pago.getTottdeuro());
                DB.stmt.setDouble(39, pago.getNota());
                DB.stmt.setDouble(40, pago.getTotnguarani());
                DB.stmt.setDouble(41, pago.getTotndolar());
                DB.stmt.setDouble(42, pago.getTotnreal());
                DB.stmt.setDouble(43, pago.getTotnpeso());
                DB.stmt.setDouble(44, pago.getTotneuro());
                DB.stmt.setDouble(45, pago.getBorrado());
                DB.stmt.setDouble(46, pago.getTotald());
                DB.stmt.setDouble(47, pago.getTotalr());
                DB.stmt.setDouble(48, pago.getTotalp());
                DB.stmt.setDouble(49, pago.getTotale());
                // A null proveedor throws here, and the method returns false through the catch.
                DB.stmt.setInt(50, pago.getProveedor().getCodigo());
                DB.stmt.setDouble(51, pago.getMontorecid());
                DB.stmt.setDouble(52, pago.getMontorecir());
                DB.stmt.setDouble(53, pago.getMontorecip());
                DB.stmt.setDouble(54, pago.getMontorecie());
                DB.stmt.setDouble(55, pago.getExoneracion());
                DB.stmt.setInt(56, pago.getTiptcredito());
                DB.stmt.setString(57, pago.getNumtcredito());
                DB.stmt.setInt(58, pago.getTiptdebito());
                DB.stmt.setString(59, pago.getNumtdebito());
                DB.stmt.setString(60, pago.getCaja());
                DB.stmt.setDouble(61, pago.getTotvueguarani());
                DB.stmt.setDouble(62, pago.getTotvuedolar());
                DB.stmt.setDouble(63, pago.getTotvuereal());
                DB.stmt.setDouble(64, pago.getTotvuepeso());
                DB.stmt.setDouble(65, pago.getTotvueeuro());
                DB.stmt.setInt(66, pago.getNrorecibo());
                DB.stmt.setString(67, Conexion.nombrePC());
                // No count reaches the caller, so true also follows an update that matched zero
                // rows, for example when no payment exists for that purchase number.
                DB.stmt.executeUpdate();
            }
            return true;
        } catch (Exception e) {
            // The dialog includes the exception text, matching the insert's error report.
            JOptionPane.showMessageDialog(null,"Error al Modificar Pago "+ e);
            e.printStackTrace();
            return false;
        }finally { DB.desconecta(); }
    }

    /**
     * Returns the highest pag_nro in pago_comp, counting rows marked as deleted too, since no
     * pag_borrado filter is applied. With stored numbers 1, 2 and 5 it returns 5. An empty table
     * gives SQL NULL for max, which getInt reads as 0, so 0 comes back both for an empty table and
     * after an error.
     */
    public static int ulttimoCodigo(){
        try {
            // Starts at 0 so a result with no row still yields 0.
            int codigo=0;
            DB.conecta();
            // max over zero rows yields a single row holding NULL rather than no row at all.
            String query1 = "select max(pag_nro) as codigo from pago_comp";
            // Fills the shared DB.resultset, which holds one row for this aggregate query.
            DB.executeSQLQuery(query1);
            // The if guards against a result with no row; codigo then keeps its starting value.
            if (DB.resultset.next()){
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar datos " + e);
            e.printStackTrace();
            return 0;
        }finally { DB.desconecta(); }
    }

    /**
     * Returns the non-deleted payments of pago_comp ordered by pag_nro, narrowed by whichever
     * filters pag carries. A null pag returns every non-deleted payment. The result is an empty
     * list when nothing matches and null when any step fails, so callers must tell those two cases
     * apart.
     */
    public static List<PagocompraVO> buscarPagos(PagocompraVO pag) {
        List<PagocompraVO> lista;	
        try {
            DB.conecta();
            // The list is created after conecta, so a failure while connecting skips it and the
            // method returns null from the catch.
            lista = new ArrayList<PagocompraVO>();

            // pag_borrado=0 is always present, so rows with any other value never come back from
            // this method; the filters below are appended with and.
            String query = "select * from pago_comp where pag_borrado=0";

            if (pag != null){
                // Zero or a negative number means no purchase filter. With purchase 15 and
                // supplier 3 the final text is select * from pago_comp where pag_borrado=0 and
                // pag_nrocomp=15 and pag_proveedor=3 order by pag_nro.
                if (pag.getNrocompra() > 0) query = query.concat(" and pag_nrocomp=" + pag.getNrocompra());                
                // The supplier filter is skipped when proveedor is null or its code is not
                // positive; the null check comes first, so getCodigo is never called on null.
                if (pag.getProveedor() != null && pag.getProveedor().getCodigo() > 0) query = query.concat(" and pag_proveedor=" + pag.getProveedor().getCodigo());
            }
            // Ordering is appended last so it follows every where condition.
            query = query.concat(" order by pag_nro");

            DB.executeSQLQuery(query);
            // Each row produces one new object; nothing is reused between iterations.
            while(DB.resultset.next()){
                 PagocompraVO pago = new PagocompraVO();

                 // Columns are read by name, so their order in select * does not matter, but each
                 // name must exist in the table or the read throws and the method returns null.
                 pago.setCodigo(DB.resultset.getInt("pag_nro"));
                 pago.setNrocompra(DB.resultset.getInt("pag_nrocomp"));
                 pago.setTipcompra(DB.resultset.getInt("pag_tipo"));                
                 pago.setFecha(DB.resultset.getString("pag_fecha"));
                 pago.setHora(DB.resultset.getString("pag_hora"));
                 pago.setUsuario(DB.resultset.getInt("pag_usuario"));
                 pago.setTipmovi(DB.resultset.getString("pag_tipmovi"));
                 pago.setTotalgs(DB.resultset.getDouble("pag_totalgs"));
                 pago.setMontoreci(DB.resultset.getDouble("pag_montorec"));
                 pago.setMontofalt(DB.resultset.getDouble("pag_montofalt"));
                 pago.setVuelto(DB.resultset.getDouble("pag_vuelto"));
                 pago.setMoneda(DB.resultset.getInt   ("pag_moneda"));
                 pago.setDolar(DB.resultset.getDouble("pag_dolar"));
                 pago.setReal(DB.resultset.getDouble("pag_real"));
                 pago.setPeso(DB.resultset.getDouble("pag_peso"));
                 pago.setEuro(DB.resultset.getDouble("pag_euro"));                 
                 pago.setEfectivo(DB.resultset.getInt("pag_efectivo"));
                 pago.setToteguarani(DB.resultset.getDouble("pag_eguarani"));
                 pago.setTotedolar(DB.resultset.getDouble("pag_edolar"));                 
                 pago.setTotereal(DB.resultset.getDouble("pag_ereal"));
                 pago.setTotepeso(DB.resultset.getDouble("pag_epeso"));
                 pago.setToteeuro(DB.resultset.getDouble("pag_eeuro"));
                 pago.setCheque(DB.resultset.getInt("pag_cheque"));
                 pago.setTotcguarani(DB.resultset.getDouble("pag_cguarani"));                 
                 pago.setTotcdolar(DB.resultset.getDouble("pag_cdolar"));
                 pago.setTotcreal(DB.resultset.getDouble("pag_creal"));
                 pago.setTotcpeso(DB.resultset.getDouble("pag_cpeso"));
                 pago.setTotceuro(DB.resultset.getDouble("pag_ceuro"));
                 pago.setTcredito(DB.resultset.getInt("pag_tcre"));
                 pago.setTottcguarani(DB.resultset.getDouble("pag_tcguarani"));
                 pago.setTottcdolar(DB.resultset.getDouble("pag_tcdolar"));                 
                 pago.setTottcreal(DB.resultset.getDouble("pag_tcreal"));
                 pago.setTottcpeso(DB.resultset.getDouble("pag_tcpeso"));
                 pago.setTottceuro(DB.resultset.getDouble("pag_tceuro"));
                 pago.setTdebito(DB.resultset.getInt("pag_tdeb"));
                 pago.setTottdguarani(DB.resultset.getDouble("pag_tdguarani"));
                 pago.setTottddolar(DB.resultset.getDouble("pag_tddolar"));                 
                 pago.setTottdreal(DB.resultset.getDouble("pag_tdreal"));
                 pago.setTottdpeso(DB.resultset.getDouble("pag_tdpeso"));
                 pago.setTottdeuro(DB.resultset.getDouble("pag_tdeuro"));
                 pago.setNota(DB.resultset.getInt("pag_nota"));
                 pago.setTotnguarani(DB.resultset.getDouble("pag_nguarani"));
                 pago.setTotndolar(DB.resultset.getDouble("pag_ndolar"));                 
                 pago.setTotnreal(DB.resultset.getDouble("pag_nreal"));
                 pago.setTotnpeso(DB.resultset.getDouble("pag_npeso"));                     
                 pago.setTotneuro(DB.resultset.getDouble("pag_neuro"));
                 pago.setTotald(DB.resultset.getDouble("pag_totald"));
                 pago.setTotalr(DB.resultset.getDouble("pag_totalr"));
                 pago.setTotalp(DB.resultset.getDouble("pag_totalp"));
                 pago.setTotale(DB.resultset.getDouble("pag_totale"));                     
                 // A fresh ProveedoresVO carries only the supplier code; other supplier data is
                 // not loaded here.
                 pago.setProveedor(new ProveedoresVO());
                 pago.getProveedor().setCodigo(DB.resultset.getInt("pag_proveedor"));
                 pago.setMontorecid(DB.resultset.getDouble("pag_montorecd"));
                 pago.setMontorecir(DB.resultset.getDouble("pag_montorecr"));
                 pago.setMontorecip(DB.resultset.getDouble("pag_montorecp"));
                 pago.setMontorecie(DB.resultset.getDouble("pag_montorece"));
                 pago.setExoneracion(DB.resultset.getDouble("pag_exoneracion"));
                 pago.setTiptcredito(DB.resultset.getInt("pag_tiptcredito"));
                 pago.setNumtcredito(DB.resultset.getString("pag_numtcredito"));
                 pago.setTiptdebito(DB.resultset.getInt("pag_tiptdebito"));
                 pago.setNumtdebito(DB.resultset.getString("pag_numtdebito"));
                 // pag_caja is trimmed on read; a null value in that column makes trim throw,
                 // which ends the whole search with the error dialog and a null result.
                 pago.setCaja(DB.resultset.getString("pag_caja").trim());                     
                 pago.setTotvueguarani(DB.resultset.getDouble("pag_totvueguarani"));
                 pago.setTotvuedolar(DB.resultset.getDouble("pag_totvuedolar"));
                 pago.setTotvuereal(DB.resultset.getDouble("pag_totvuereal"));
                 pago.setTotvuepeso(DB.resultset.getDouble("pag_totvuepeso"));
                 pago.setTotvueeuro(DB.resultset.getDouble("pag_totvueeuro"));
                 // Last field mapped; pag_borrado, pag_deposito and pag_pc are never read, so
                 // objects built here hold only what the setters above receive.
                 pago.setNrorecibo(DB.resultset.getInt("pag_nrorecibo"));

                 lista.add(pago);
             }
            // Empty when no row matched the filters.
            return lista;
        } catch (Exception e) {
            // Unlike the save methods, the dialog does not show the exception text; the text
            // appears only in the printed stack trace.
            JOptionPane.showMessageDialog(null, "Error al buscar pago");
            e.printStackTrace();
            // Returning null, not a partial list, means rows mapped before the failure are lost.
            return null;
        }finally { DB.desconecta(); }
    }

    /**
     * Runs the caller's SQL text exactly as given and maps each row into a PagocompraVO the same
     * way buscarPagos does. No pag_borrado filter or ordering is added, so both depend entirely on
     * the text passed in. The query must return every column read below by its pag_ name, for
     * example select * from pago_comp where pag_proveedor=3. A query missing any of those columns
     * throws on the first missing name, and the method returns null.
     */
    public static List<PagocompraVO> lis_pago_compSQL(String SQL){
       try {
            DB.conecta();
            List<PagocompraVO> lista = new ArrayList<PagocompraVO>();
            // The string goes to the database unchanged; any values the caller joined into it run
            // as part of the statement.
            DB.executeSQLQuery(SQL);    
            // An empty result leaves the loop at once and returns an empty list.
            while (DB.resultset.next()) {
                PagocompraVO pago = new PagocompraVO();

                // Same column-to-setter mapping as in buscarPagos; a change to one should be made
                // in the other so both return objects filled alike.
                pago.setCodigo(DB.resultset.getInt("pag_nro"));
                pago.setNrocompra(DB.resultset.getInt("pag_nrocomp"));
                pago.setTipcompra(DB.resultset.getInt("pag_tipo"));                
                pago.setFecha(DB.resultset.getString("pag_fecha"));
                pago.setHora(DB.resultset.getString("pag_hora"));
                pago.setUsuario(DB.resultset.getInt("pag_usuario"));
                pago.setTipmovi(DB.resultset.getString("pag_tipmovi"));
                pago.setTotalgs(DB.resultset.getDouble("pag_totalgs"));
                pago.setMontoreci(DB.resultset.getDouble("pag_montorec"));
                pago.setMontofalt(DB.resultset.getDouble("pag_montofalt"));
                pago.setVuelto(DB.resultset.getDouble("pag_vuelto"));
                pago.setMoneda(DB.resultset.getInt   ("pag_moneda"));
                pago.setDolar(DB.resultset.getDouble("pag_dolar"));
                pago.setReal(DB.resultset.getDouble("pag_real"));
                pago.setPeso(DB.resultset.getDouble("pag_peso"));
                pago.setEuro(DB.resultset.getDouble("pag_euro"));                 
                pago.setEfectivo(DB.resultset.getInt("pag_efectivo"));
                pago.setToteguarani(DB.resultset.getDouble("pag_eguarani"));
                pago.setTotedolar(DB.resultset.getDouble("pag_edolar"));                 
                pago.setTotereal(DB.resultset.getDouble("pag_ereal"));
                pago.setTotepeso(DB.resultset.getDouble("pag_epeso"));
                pago.setToteeuro(DB.resultset.getDouble("pag_eeuro"));
                pago.setCheque(DB.resultset.getInt("pag_cheque"));
                pago.setTotcguarani(DB.resultset.getDouble("pag_cguarani"));                 
                pago.setTotcdolar(DB.resultset.getDouble("pag_cdolar"));
                pago.setTotcreal(DB.resultset.getDouble("pag_creal"));
                pago.setTotcpeso(DB.resultset.getDouble("pag_cpeso"));
                pago.setTotceuro(DB.resultset.getDouble("pag_ceuro"));
                pago.setTcredito(DB.resultset.getInt("pag_tcre"));
                pago.setTottcguarani(DB.resultset.getDouble("pag_tcguarani"));
                pago.setTottcdolar(DB.resultset.getDouble("pag_tcdolar"));                 
                pago.setTottcreal(DB.resultset.getDouble("pag_tcreal"));
                pago.setTottcpeso(DB.resultset.getDouble("pag_tcpeso"));
                pago.setTottceuro(DB.resultset.getDouble("pag_tceuro"));
                pago.setTdebito(DB.resultset.getInt("pag_tdeb"));
                pago.setTottdguarani(DB.resultset.getDouble("pag_tdguarani"));
                pago.setTottddolar(DB.resultset.getDouble("pag_tddolar"));                 
                pago.setTottdreal(DB.resultset.getDouble("pag_tdreal"));
                pago.setTottdpeso(DB.resultset.getDouble("pag_tdpeso"));
                pago.setTottdeuro(DB.resultset.getDouble("pag_tdeuro"));
                pago.setNota(DB.resultset.getInt("pag_nota"));
                pago.setTotnguarani(DB.resultset.getDouble("pag_nguarani"));
                pago.setTotndolar(DB.resultset.getDouble("pag_ndolar"));                 
                pago.setTotnreal(DB.resultset.getDouble("pag_nreal"));
                pago.setTotnpeso(DB.resultset.getDouble("pag_npeso"));                     
                pago.setTotneuro(DB.resultset.getDouble("pag_neuro"));
                pago.setTotald(DB.resultset.getDouble("pag_totald"));
                pago.setTotalr(DB.resultset.getDouble("pag_totalr"));
                pago.setTotalp(DB.resultset.getDouble("pag_totalp"));
                pago.setTotale(DB.resultset.getDouble("pag_totale"));                     
                pago.setProveedor(new ProveedoresVO());
                // Supplier data is again only the code inside a new ProveedoresVO.
                pago.getProveedor().setCodigo(DB.resultset.getInt("pag_proveedor"));
                pago.setMontorecid(DB.resultset.getDouble("pag_montorecd"));
                pago.setMontorecir(DB.resultset.getDouble("pag_montorecr"));
                pago.setMontorecip(DB.resultset.getDouble("pag_montorecp"));
                pago.setMontorecie(DB.resultset.getDouble("pag_montorece"));
                pago.setExoneracion(DB.resultset.getDouble("pag_exoneracion"));
                pago.setTiptcredito(DB.resultset.getInt("pag_tiptcredito"));
                pago.setNumtcredito(DB.resultset.getString("pag_numtcredito"));
                pago.setTiptdebito(DB.resultset.getInt("pag_tiptdebito"));
                pago.setNumtdebito(DB.resultset.getString("pag_numtdebito"));
                // Same trim on pag_caja as in buscarPagos, with the same null result when that
                // column holds null.
                pago.setCaja(DB.resultset.getString("pag_caja").trim());                     
                pago.setTotvueguarani(DB.resultset.getDouble("pag_totvueguarani"));
                pago.setTotvuedolar(DB.resultset.getDouble("pag_totvuedolar"));
                pago.setTotvuereal(DB.resultset.getDouble("pag_totvuereal"));
                pago.setTotvuepeso(DB.resultset.getDouble("pag_totvuepeso"));
                pago.setTotvueeuro(DB.resultset.getDouble("pag_totvueeuro"));
                pago.setNrorecibo(DB.resultset.getInt("pag_nrorecibo"));

                lista.add(pago);
           }
            // Rows come back in whatever order the caller's SQL sets, or the database's own order
            // if it sets none.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar pago");
            e.printStackTrace();
            // null on any failure, distinct from the empty list returned when no row matches.
            return null;
        }finally { DB.desconecta(); }

    }
}
