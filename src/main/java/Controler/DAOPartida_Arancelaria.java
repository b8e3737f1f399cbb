/*
 * Loads every partida_arancelaria row into a map from pa_nombre to pa_valor. It takes a fresh
 * connection from Conexion.conectar, which try-with-resources closes together with the statement
 * and result set.
 */
package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import jdbc.Conexion;

public class DAOPartida_Arancelaria {
    // LISTAR
	public static Map<String, Double> listar() {
        String sql = "SELECT pa_nombre, pa_valor FROM partida_arancelaria;";
        Map<String, Double> mapaValores = new HashMap<>();

        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(sql);
             ResultSet rs = ps.executeQuery()) {

            while (rs.next()) {
                String nombre = rs.getString("pa_nombre");
                double valor = rs.getDouble("pa_valor");
                // A repeated name keeps the value of the last row read. On any error, the map
                // built so far is returned, which may be empty.
                mapaValores.put(nombre, valor); // Agregar al mapa
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mapaValores;
    }
}
