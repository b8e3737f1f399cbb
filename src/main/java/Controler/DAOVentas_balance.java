/*
 * Reads the ventas_balance rows whose fecha lies between two dates and copies their currency,
 * purchase and sale amounts into Ventas_balanceVO objects.
 */
package Controler;

import Model.Ventas_balanceVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentas_balance {

	public static List<Ventas_balanceVO> listarVentas(String desde, String hasta) {
		try {
			List<Ventas_balanceVO> lista = new ArrayList<Ventas_balanceVO>();
			DB.conecta();
			int codigo = 0;
			String busca = "select * from ventas_balance where ";

			// Both the stored text fecha and the two parameters are parsed as dd/MM/yyyy, so
			// callers must pass that format; between includes rows dated exactly desde or hasta.
			busca = busca
					.concat(" to_timestamp(fecha,'dd/MM/yyyy') between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy')");
			System.out.println("busca-> " + busca);

			DB.executeSqlPs(busca);
			DB.stmt.setString(1, desde);
			DB.stmt.setString(2, hasta);
			DB.resultset = DB.stmt.executeQuery();
			while (DB.resultset.next()) {
				Ventas_balanceVO ventas_balance = new Ventas_balanceVO();
				ventas_balance.setMonedaventa(DB.resultset.getDouble("monedaventa"));
				ventas_balance.setMonedaauto(DB.resultset.getInt("monedaauto"));
				ventas_balance.setCompra(DB.resultset.getDouble("compra"));
				ventas_balance.setVenta(DB.resultset.getDouble("venta"));
				ventas_balance.setFecha(DB.resultset.getString("fecha"));

				lista.add(ventas_balance);
			}
			return lista;
		} catch (Exception e) {
			// Errors are shown to the user in a dialog, and the caller gets null instead of a
			// list.
			JOptionPane.showMessageDialog(null, "Error al buscar ventas_balance !!! " + e);
			return null;
		} finally {
			DB.desconecta();
		}
	}

}
