/*
 * Looks up vehicle rows in the stocktodos table through the static DB helper. The lookup by chasis
 * copies every column into a StocktodosVO. The two lookups by id have the database build one
 * descriptive text, returned either inside a StocktodosVO or as plain strings. All three
 * disconnect in finally and return null when an exception is thrown.
 */
package Controler;

import Model.StocktodosVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOStocktodos {
    public static StocktodosVO buscaStocktodos(String codigo) {
        try {
            DB.conecta();
            // las comillas simples se duplican para que el chasis no altere la consulta
            String busca = "select * from stocktodos where chasis='"+String.valueOf(codigo).replace("'", "''")+"'";
            DB.executeSQLQuery(busca);
            // If several rows share the chasis, each pass of the loop overwrites this object and
            // the last row wins. With no row it is returned with nothing set.
            StocktodosVO stocktodos = new StocktodosVO();
            while(DB.resultset.next()) {
                stocktodos.setId(DB.resultset.getInt("id"));
                stocktodos.setTipo(DB.resultset.getString("tipo"));
                stocktodos.setMarca(DB.resultset.getString("marca"));
                stocktodos.setModelo(DB.resultset.getString("modelo"));
                stocktodos.setAno(DB.resultset.getString("ano"));
                stocktodos.setColor(DB.resultset.getString("color"));
                stocktodos.setChasis(DB.resultset.getString("chasis"));
                stocktodos.setObservacion(DB.resultset.getString("observacion"));
                stocktodos.setEntregaminima(DB.resultset.getDouble("entregaminima"));
                stocktodos.setContado3meses(DB.resultset.getDouble("contado3meses"));
                stocktodos.setMeses12(DB.resultset.getDouble("meses12"));
                stocktodos.setMeses18(DB.resultset.getDouble("meses18"));
                stocktodos.setContado(DB.resultset.getDouble("contado"));
                stocktodos.setCosto(DB.resultset.getDouble("costo"));
                stocktodos.setEstado(DB.resultset.getString("estado"));
                stocktodos.setSena(DB.resultset.getString("sena"));
                stocktodos.setSucursal(DB.resultset.getString("sucursal"));
                stocktodos.setUbicacion(DB.resultset.getString("ubicacion"));
                stocktodos.setContadogs(DB.resultset.getDouble("contadogs"));
                stocktodos.setDeportivo(DB.resultset.getString("deportivo"));
                stocktodos.setFechaingreso(DB.resultset.getString("fechaingreso"));
                stocktodos.setStock(DB.resultset.getDouble("stock"));

                stocktodos.setOk_moto(DB.resultset.getInt("ok_moto"));
            }
            return stocktodos;
        } catch (Exception e) {
            // The exception is neither shown nor printed, so null is the only sign of failure.
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    
    public static StocktodosVO buscaStock(int codigo) {
        try {
            DB.conecta();
            // detalle joins the trimmed columns as chasis, a dash, then tipo, marca, modelo, ano
            // and color separated by spaces.
            String busca = "select id, trim(chasis) || ' - ' ||   trim(tipo) || ' ' || trim(marca) || ' ' || trim(modelo) || ' ' || trim(ano) || ' ' || trim(color) as detalle   from stocktodos where id="+codigo+"";
            System.out.println("StocktodosVO "+busca);
            DB.executeSQLQuery(busca);
            // Only id and detallelargo are filled, and every other field stays unset.
            StocktodosVO stocktodos = new StocktodosVO();
            while(DB.resultset.next()) {
                stocktodos.setId(DB.resultset.getInt("id"));
                stocktodos.setDetallelargo(DB.resultset.getString("detalle"));
            }
            return stocktodos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
    //PINTURA
        public static List<String> buscaStockparaPintura(int codigo) {
        try {
            DB.conecta();
            String busca = "select id, trim(chasis) || ' - ' ||   trim(tipo) || ' ' || trim(marca) || ' ' || trim(modelo) || ' ' || trim(ano) || ' ' || trim(color) as detalle   from stocktodos where id="+codigo+"";
            System.out.println("StocktodosVO "+busca);
            DB.executeSQLQuery(busca);
             // Each row adds two entries, the id as text followed by its detail, so one match
             // gives a list of size 2 and no match an empty list.
             List<String> list = new ArrayList<>();
            while(DB.resultset.next()) {
                
             list.add(String.valueOf(DB.resultset.getInt("id")));
             list.add(DB.resultset.getString("detalle"));
            }
             return list;
        } catch (Exception e) {
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
