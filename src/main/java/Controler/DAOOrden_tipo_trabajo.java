/*
 * Static JDBC helpers for work-order types (orden_tipo_trabajo) and their links to work areas
 * (area_trabajo_orden_tipo_trabajo), all running on a Connection the caller supplies. The caller
 * opens, commits and closes that connection. insert and modify both write the type row and then
 * rebuild its links from the VO's area list. listarOrden_Tipo_trabajo returns rows with
 * or_tip_borrado 0, with their area ids joined into one string. buscaTipo_trabajo loads one row
 * and then, with a second query, its area objects.
 */
package Controler;

import Model.AreaTrabajoVO;
import Model.Orden_tipo_trabajoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class DAOOrden_tipo_trabajo {
	
	/**
	 * Returns the highest or_tip_id, or 0 on an empty table, because max() then yields SQL NULL
	 * and getInt maps NULL to 0.
	 */
	public static int max(Connection con) throws Exception {
		
		int volver = 0;
		String sql = "SELECT max(or_tip_id) as cod FROM orden_tipo_trabajo";
		PreparedStatement ps = con.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		// An aggregate query always returns exactly one row, so this test only guards the read.
		if (rs.next()) {
			volver = rs.getInt("cod");
		}
                rs.close();
                ps.close();
            
		return volver;
	}
	
	public static void insert(Connection con, Orden_tipo_trabajoVO orden_tipo_trabajo) throws Exception {
		
		// or_tip_id is not in the column list, so the database assigns it and this method never
		// reads it back.
		String sql = "INSERT INTO orden_tipo_trabajo (or_tip_nombre,or_tip_precio,or_tip_categoria,or_tip_borrado "
			+ ")values( ?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(sql);

		ps.setString(1, orden_tipo_trabajo.getOr_tip_nombre());
		ps.setDouble(2, orden_tipo_trabajo.getOr_tip_precio());
		ps.setInt(3, orden_tipo_trabajo.getOr_tip_categoria());
		ps.setInt(4, orden_tipo_trabajo.getBorrado());

		ps.executeUpdate();
		ps.close();
                
                
                // The links are keyed by getCodigo() from the VO, not by the id the INSERT
                // produced, so the VO must already hold the new row's id. Deleting first makes the
                // link set equal the list exactly; without it a repeated call would duplicate
                // pairs.
                String sql2 = "delete from  area_trabajo_orden_tipo_trabajo where ato_orden_tipo_trabajo=?";
                ps = con.prepareStatement(sql2);
                ps.setInt(1, orden_tipo_trabajo.getCodigo());
                ps.executeUpdate();
                ps.close();
                
                // One INSERT per area: an empty list leaves the type with no links, and a null
                // list throws before any link is written.
                for(AreaTrabajoVO o: orden_tipo_trabajo.getListaAreasTrabajos()) {
                    String sql3 = "INSERT INTO area_trabajo_orden_tipo_trabajo(\n" +
"ato_area_trabajo,\n" +
" ato_orden_tipo_trabajo\n" +
")\n" +
"VALUES (?, ?);";
                    ps = con.prepareStatement(sql3);
                    ps.setInt(1, o.getCodigo()); 
                    ps.setInt(2, orden_tipo_trabajo.getCodigo()); 
                    ps.executeUpdate();
                    ps.close();
                    
                }
	}
	
	public static void modify(Connection con, Orden_tipo_trabajoVO orden_tipo_trabajo) throws Exception {
		
		// The id is concatenated into the WHERE clause; only the four SET values are bound
		// parameters.
		String sql = "UPDATE orden_tipo_trabajo SET or_tip_nombre=?,or_tip_precio=?,or_tip_categoria=?,or_tip_borrado=?  WHERE or_tip_id = "
			+ orden_tipo_trabajo.getCodigo();
		PreparedStatement ps = con.prepareStatement(sql);

		
		ps.setString(1, orden_tipo_trabajo.getOr_tip_nombre());
		ps.setDouble(2, orden_tipo_trabajo.getOr_tip_precio());
		ps.setInt(3, orden_tipo_trabajo.getOr_tip_categoria());
		ps.setInt(4, orden_tipo_trabajo.getBorrado());

		ps.executeUpdate();
		ps.close();
                
                // Same replace-all step as insert: clear every link of this type, then add one per
                // area in the VO's list.
                String sql2 = "delete from  area_trabajo_orden_tipo_trabajo where ato_orden_tipo_trabajo=?";
                ps = con.prepareStatement(sql2);
                ps.setInt(1, orden_tipo_trabajo.getCodigo());
                ps.executeUpdate();
                ps.close();
                
                for(AreaTrabajoVO o: orden_tipo_trabajo.getListaAreasTrabajos()) {
                    String sql3 = "INSERT INTO area_trabajo_orden_tipo_trabajo(\n" +
"ato_area_trabajo,\n" +
" ato_orden_tipo_trabajo\n" +
")\n" +
"VALUES (?, ?);";
                    ps = con.prepareStatement(sql3);
                    ps.setInt(1, o.getCodigo()); 
                    ps.setInt(2, orden_tipo_trabajo.getCodigo()); 
                    ps.executeUpdate();
                    ps.close();
                    
                }
	}
        

	
	public static List<Orden_tipo_trabajoVO> listarOrden_Tipo_trabajo(Connection con) throws Exception {
		
		List<Orden_tipo_trabajoVO> lista = new ArrayList<Orden_tipo_trabajoVO>();
                        // Fixed at 0 and concatenated into the WHERE clause, so only rows whose
                        // or_tip_borrado is 0 are listed.
                        int codigo=0;
			String sql = "select\n" +
"or_tip_id,\n" +
"or_tip_nombre,\n" +
"or_tip_precio,\n" +
"or_tip_categoria,\n" +
"or_tip_borrado,\n" +
"areas\n" +
"from orden_tipo_trabajo\n" +
"left join (select max(ato_orden_tipo_trabajo) orden_tipo_trabajo,\n" +
"('array['||(string_agg(ato_area_trabajo::text,', '))||']') areas\n" +
"from area_trabajo_orden_tipo_trabajo\n" +
"group by ato_orden_tipo_trabajo) aux on aux.orden_tipo_trabajo=or_tip_id\n" +
"where or_tip_borrado="+codigo+" order by (upper(trim(or_tip_nombre))) asc";
                        System.out.println(sql);
			PreparedStatement ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Orden_tipo_trabajoVO or_tipo_trabajo = new Orden_tipo_trabajoVO();
                                or_tipo_trabajo.setCodigo(rs.getInt("or_tip_id"));
                                or_tipo_trabajo.setOr_tip_nombre(rs.getString("or_tip_nombre"));
                                or_tipo_trabajo.setOr_tip_precio(rs.getDouble("or_tip_precio"));
                                or_tipo_trabajo.setOr_tip_categoria(rs.getInt("or_tip_categoria"));
                                or_tipo_trabajo.setBorrado(rs.getInt("or_tip_borrado"));
                                // Areas is stored as the raw aggregated string, not as
                                // AreaTrabajoVO objects; only buscaTipo_trabajo fills the object
                                // list.
                                or_tipo_trabajo.setAreas(rs.getString("areas"));

                                lista.add(or_tipo_trabajo);
			}

			rs.close();
			ps.close();
			return lista;
	}
	
        public static Orden_tipo_trabajoVO buscaTipo_trabajo(Connection con, int codigo) throws Exception {
		String sql = "select * from orden_tipo_trabajo where or_tip_id="+codigo;
		PreparedStatement ps = con.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		Orden_tipo_trabajoVO tipo_trabajo = new Orden_tipo_trabajoVO();
		// If no row matches, the VO keeps only what its constructor set, and the area query below
		// runs with that codigo.
		if(rs.next()) {
                    tipo_trabajo.setCodigo(rs.getInt("or_tip_id"));
                    tipo_trabajo.setOr_tip_nombre(rs.getString("or_tip_nombre"));
                    tipo_trabajo.setOr_tip_precio(rs.getDouble("or_tip_precio"));
                    tipo_trabajo.setOr_tip_categoria(rs.getInt("or_tip_categoria"));
                    tipo_trabajo.setBorrado(rs.getInt("or_tip_borrado"));

		}

		rs.close();
		ps.close();
                
                
                 // A fresh list is set before the loop, so the result never carries a null area
                 // list, even when no links exist.
                 tipo_trabajo.setListaAreasTrabajos(new ArrayList<>());
                 sql = "SELECT at_id,at_descripcion\n" +
"  FROM area_trabajo_orden_tipo_trabajo\n" +
"  left join areas_trabajos on at_id=ato_area_trabajo\n"+
"  where ato_orden_tipo_trabajo="+tipo_trabajo.getCodigo();
		ps = con.prepareStatement(sql);
		rs = ps.executeQuery();
		while(rs.next()) {
                            AreaTrabajoVO areaTrabajo = new AreaTrabajoVO();
                            areaTrabajo.setCodigo(rs.getInt("at_id"));
                            areaTrabajo.setDescripcion(rs.getString("at_descripcion"));
                            tipo_trabajo.getListaAreasTrabajos().add(areaTrabajo);
		}

		rs.close();
		ps.close();
                
		return tipo_trabajo;
	}      

}
