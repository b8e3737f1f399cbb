/*
 * Reads the pagoventa table through the static DB helper: max finds the highest pven_nro, and
 * buscaPagoventa loads the row with a given number into a PagoventasVO. Both methods open a
 * connection with DB.conecta, run their query with DB.executeSQLQuery and then read the shared
 * static DB.resultset, so each query must run before its rows are read. Neither method throws to
 * its caller. max prints the error and returns 0, while buscaPagoventa shows a dialog and returns
 * null.
 */
package Controler;

import Model.PagoventasVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPagoventas {
	/**
	 * Returns the largest pven_nro, or 0 when the table has no rows. MAX over an empty table
	 * yields one row holding NULL, and getInt turns SQL NULL into 0. With rows numbered 1, 2 and 7
	 * the result is 7. Any failure is printed and also yields 0, so a caller cannot tell an error
	 * from an empty table.
	 */
	public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(pven_nro) as cod FROM pagoventa";
            DB.executeSQLQuery(sql);
            // The aggregate query returns at most one row, so a single if is enough here.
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
	 * Loads the pagoventa row whose pven_nro equals codigo, which is joined into the SQL text as
	 * an int. When no row matches, the loop never runs and the caller gets a new PagoventasVO on
	 * which no setter was called, not null. Null comes back only after an exception, once the user
	 * closes the error dialog.
	 */
	public static PagoventasVO buscaPagoventa(int codigo) {
		try {
			DB.conecta();
			String busca = "select * from pagoventa where pven_nro=" + codigo;
			DB.executeSQLQuery(busca);
			PagoventasVO pagoventa = new PagoventasVO();
			// Every row the query returns is copied onto the same object, so if several rows
			// shared the number, the last one read would win.
			while (DB.resultset.next()) {
				// Each column is read by name, and every name below must exist in the table. One
				// missing or misspelled column makes the driver throw, which sends the whole call
				// to the catch and returns null rather than a partly filled object. For SQL NULL,
				// getInt and getDouble return 0 and getString returns null, so a NULL amount
				// arrives as 0.0.
				pagoventa.setPven_nro(DB.resultset.getInt("pven_nro"));
				pagoventa.setPven_numventa(DB.resultset.getInt("pven_numventa"));
				pagoventa.setPven_tipventa(DB.resultset.getInt("pven_tipventa"));
				pagoventa.setPven_fecha(DB.resultset.getString("pven_fecha"));
				pagoventa.setPven_usuario(DB.resultset.getInt("pven_usuario"));
				pagoventa.setPven_hora(DB.resultset.getString("pven_hora"));
				pagoventa.setPven_exoneracion(DB.resultset.getDouble("pven_exoneracion"));
				pagoventa.setPven_tiptcre(DB.resultset.getInt("pven_tiptcre"));
				pagoventa.setPven_numtcre(DB.resultset.getString("pven_numtcre"));
				pagoventa.setPven_cobrador(DB.resultset.getInt("pven_cobrador"));
				pagoventa.setPven_tiptdeb(DB.resultset.getInt("pven_tiptdeb"));
				pagoventa.setPven_numtdeb(DB.resultset.getString("pven_numtdeb"));
				pagoventa.setPven_cliente(DB.resultset.getString("pven_cliente"));
				pagoventa.setPven_vendedor(DB.resultset.getInt("pven_vendedor"));
				pagoventa.setPven_totalgs(DB.resultset.getDouble("pven_totalgs"));
				pagoventa.setPven_totald(DB.resultset.getDouble("pven_totald"));
				pagoventa.setPven_totalr(DB.resultset.getDouble("pven_totalr"));
				pagoventa.setPven_totalp(DB.resultset.getDouble("pven_totalp"));
				pagoventa.setPven_totale(DB.resultset.getDouble("pven_totale"));
				pagoventa.setPven_montorgs(DB.resultset.getDouble("pven_montorgs"));
				pagoventa.setPven_montord(DB.resultset.getDouble("pven_montord"));
				pagoventa.setPven_montorr(DB.resultset.getDouble("pven_montorr"));
				pagoventa.setPven_montorp(DB.resultset.getDouble("pven_montorp"));
				pagoventa.setPven_montore(DB.resultset.getDouble("pven_montore"));
				pagoventa.setPven_vuelto(DB.resultset.getDouble("pven_vuelto"));
				pagoventa.setPven_moneda(DB.resultset.getInt("pven_moneda"));
				pagoventa.setPven_cdolar(DB.resultset.getDouble("pven_cdolar"));
				pagoventa.setPven_creal(DB.resultset.getDouble("pven_creal"));
				pagoventa.setPven_cpeso(DB.resultset.getDouble("pven_cpeso"));
				pagoventa.setPven_ceuro(DB.resultset.getDouble("pven_ceuro"));	
				// The groups from here on mostly share one shape: an int column, a total column,
				// then five columns ending in guarani, dolar, real, peso and euro. Adding a column
				// means adding one setter call here, with the getter type that matches how the VO
				// stores it.
				pagoventa.setPven_efectivo(DB.resultset.getInt("pven_efectivo"));
				pagoventa.setPven_totalefectivo(DB.resultset.getDouble("pven_totalefectivo"));
				pagoventa.setPven_toteguarani(DB.resultset.getDouble("pven_toteguarani"));
				pagoventa.setPven_totedolar(DB.resultset.getDouble("pven_totedolar"));
				pagoventa.setPven_totereal(DB.resultset.getDouble("pven_totereal"));
				pagoventa.setPven_totepeso(DB.resultset.getDouble("pven_totepeso"));
				pagoventa.setPven_toteeuro(DB.resultset.getDouble("pven_toteeuro"));	
				pagoventa.setPven_cheque(DB.resultset.getInt("pven_cheque"));
				pagoventa.setPven_totalcheque(DB.resultset.getDouble("pven_totalcheque"));
				pagoventa.setPven_totcguaranies(DB.resultset.getDouble("pven_totcguaranies"));
				pagoventa.setPven_totcdolar(DB.resultset.getDouble("pven_totcdolar"));
				pagoventa.setPven_totcreal(DB.resultset.getDouble("pven_totcreal"));
				pagoventa.setPven_totcpeso(DB.resultset.getDouble("pven_totcpeso"));
				pagoventa.setPven_totceuro(DB.resultset.getDouble("pven_totceuro"));	
				
				pagoventa.setPven_tcredito(DB.resultset.getInt("pven_tcredito"));
				pagoventa.setPven_totaltcredito(DB.resultset.getDouble("pven_totaltcredito"));
				pagoventa.setPven_tottcguarani(DB.resultset.getDouble("pven_tottcguarani"));
				pagoventa.setPven_tottcdolar(DB.resultset.getDouble("pven_tottcdolar"));
				pagoventa.setPven_tottcreal(DB.resultset.getDouble("pven_tottcreal"));
				pagoventa.setPven_tottcpeso(DB.resultset.getDouble("pven_tottcpeso"));
				pagoventa.setPven_tottceuro(DB.resultset.getDouble("pven_tottceuro"));	
				
				pagoventa.setPven_tdebito(DB.resultset.getInt("pven_tdebito"));
				pagoventa.setPven_totaltdebito(DB.resultset.getDouble("pven_totaltdebito"));
				pagoventa.setPven_tottdguarani(DB.resultset.getDouble("pven_tottdguarani"));
				pagoventa.setPven_tottddolar(DB.resultset.getDouble("pven_tottddolar"));
				pagoventa.setPven_tottdreal(DB.resultset.getDouble("pven_tottdreal"));
				pagoventa.setPven_tottdpeso(DB.resultset.getDouble("pven_tottdpeso"));
				pagoventa.setPven_tottdeuro(DB.resultset.getDouble("pven_tottdeuro"));	
				
				pagoventa.setPven_nota(DB.resultset.getInt("pven_nota"));
				pagoventa.setPven_totalnota(DB.resultset.getDouble("pven_totalnota"));
				pagoventa.setPven_totnguarani(DB.resultset.getDouble("pven_totnguarani"));
				pagoventa.setPven_totndolar(DB.resultset.getDouble("pven_totndolar"));
				pagoventa.setPven_totnreal(DB.resultset.getDouble("pven_totnreal"));
				pagoventa.setPven_totnpeso(DB.resultset.getDouble("pven_totnpeso"));
				pagoventa.setPven_totneuro(DB.resultset.getDouble("pven_totneuro"));	
				
				
				// pven_caja is read as a String, while most other non-amount columns in this
				// method are read as int, so its setter must take the text form.
				pagoventa.setPven_caja(DB.resultset.getString("pven_caja"));
				pagoventa.setPven_totvueguarani(DB.resultset.getDouble("pven_totvueguarani"));
				pagoventa.setPven_totvuedolar(DB.resultset.getDouble("pven_totvuedolar"));
				pagoventa.setPven_totvuereal(DB.resultset.getDouble("pven_totvuereal"));
				pagoventa.setPven_totvuepeso(DB.resultset.getDouble("pven_totvuepeso"));
				pagoventa.setPven_totvueeuro(DB.resultset.getDouble("pven_totvueeuro"));	
				pagoventa.setPven_cierre(DB.resultset.getInt("pven_cierre"));
				pagoventa.setPven_borrado(DB.resultset.getInt("pven_borrado"));	
				
				pagoventa.setPven_nrosuboperacion(DB.resultset.getInt("pven_nrosuboperacion"));
				pagoventa.setPven_nrorecibo(DB.resultset.getInt("pven_nrorecibo"));
				pagoventa.setPven_numdeposito(DB.resultset.getString("pven_numdeposito"));
				pagoventa.setPven_banco(DB.resultset.getInt("pven_banco"));		
				
				// This group is fetched in euro, real, peso, dolar, guarani order, unlike the
				// groups above. Order does not matter here because each value is looked up by
				// column name, not by position.
				pagoventa.setPven_totdbeuro(DB.resultset.getDouble("pven_totdbeuro"));	
				pagoventa.setPven_totdbreal(DB.resultset.getDouble("pven_totdbreal"));	
				pagoventa.setPven_totdbpeso(DB.resultset.getDouble("pven_totdbpeso"));	
				pagoventa.setPven_totdbdolar(DB.resultset.getDouble("pven_totdbdolar"));	
				pagoventa.setPven_totdbguarani(DB.resultset.getDouble("pven_totdbguarani"));		
				
				pagoventa.setPven_totaldepbancario(DB.resultset.getDouble("pven_totaldepbancario"));	
				pagoventa.setPven_depbancario(DB.resultset.getInt("pven_depbancario"));	
				
				pagoventa.setPven_numgiro(DB.resultset.getString("pven_numgiro"));
				pagoventa.setPven_giromedio(DB.resultset.getString("pven_giromedio"));
				
				pagoventa.setPven_totgeuro(DB.resultset.getDouble("pven_totgeuro"));	
				pagoventa.setPven_totgreal(DB.resultset.getDouble("pven_totgreal"));	
				pagoventa.setPven_totgpeso(DB.resultset.getDouble("pven_totgpeso"));	
				pagoventa.setPven_totgdolar(DB.resultset.getDouble("pven_totgdolar"));	
				pagoventa.setPven_totgguarani(DB.resultset.getDouble("pven_totgguarani"));		
				
				pagoventa.setPven_totalgiro(DB.resultset.getDouble("pven_totalgiro"));	
				pagoventa.setPven_giro(DB.resultset.getInt("pven_giro"));	
				pagoventa.setPven_interes(DB.resultset.getDouble("pven_interes"));	
				pagoventa.setPven_deposito(DB.resultset.getInt("pven_deposito"));		
				// This column name uses the pag_ prefix instead of pven_. The string must match
				// the table's column exactly, so keep this spelling when editing.
				pagoventa.setPag_nrocierre(DB.resultset.getInt("pag_nrocierre"));	
				
				
				pagoventa.setPven_nroliquidacion(DB.resultset.getInt("pven_nroliquidacion"));	
				pagoventa.setPven_liquidacion(DB.resultset.getInt("pven_liquidacion"));	
				pagoventa.setPven_cierrecajagennro(DB.resultset.getInt("pven_cierrecajagennro"));
				// Several reference-number columns, such as this one, pven_numdeposito and
				// pven_numgiro, are read as Strings rather than ints, so leading zeros or
				// non-digit characters in them survive the mapping.
				pagoventa.setPven_numerorecibointerno(DB.resultset.getString("pven_numerorecibointerno"));
				pagoventa.setPven_formadepago(DB.resultset.getString("pven_formadepago"));
				pagoventa.setPven_codbanco(DB.resultset.getInt("pven_codbanco"));
				pagoventa.setPven_nrodeposito(DB.resultset.getString("pven_nrodeposito"));
				pagoventa.setPven_bancoguarani(DB.resultset.getDouble("pven_bancoguarani"));
				pagoventa.setPven_bancodolar(DB.resultset.getDouble("pven_bancodolar"));
				pagoventa.setPven_bancoreal(DB.resultset.getDouble("pven_bancoreal"));
				pagoventa.setPven_bancopeso(DB.resultset.getDouble("pven_bancopeso"));
				pagoventa.setPven_bancoeuro(DB.resultset.getDouble("pven_bancoeuro"));
				pagoventa.setPven_sena(DB.resultset.getInt("pven_sena"));
				pagoventa.setPven_senaguarani(DB.resultset.getDouble("pven_senaguarani"));
				pagoventa.setPven_senadolar(DB.resultset.getDouble("pven_senadolar"));
				pagoventa.setPven_senareal(DB.resultset.getDouble("pven_senareal"));
				pagoventa.setPven_senapeso(DB.resultset.getDouble("pven_senapeso"));
				pagoventa.setPven_senaeuro(DB.resultset.getDouble("pven_senaeuro"));
				pagoventa.setPven_nrorecibointeres(DB.resultset.getInt("pven_nrorecibointeres"));
				pagoventa.setPven_motivoexoneracion(DB.resultset.getString("pven_motivoexoneracion"));
				
			}

			// Reached after the loop whether or not any row matched.
			return pagoventa;
		} catch (Exception e) {
			// The message appends the exception text, and the call waits for the user to close the
			// dialog before null is returned.
			JOptionPane.showMessageDialog(null, "Error al buscar pagoventa !!! " + e);
			return null;
		}  finally {
			// Runs after either return, so the connection opened at the top is released on a
			// match, on no match and on error.
			DB.desconecta();
		}
	}

}
