/*
 * Writes, cancels and loads work orders in ordentrabajos together with their detail lines, counts
 * earlier jobs of one type on one chassis, creates a group-order record and opens a filled report
 * of grouped orders. modify, siguienteId, insert, anular, buscaOrdenTrabajo and AltaOrdenGrupo
 * take a Connection from the caller and never close it, so the caller owns commit, rollback and
 * closing and can run several of them in one transaction. contadortrabajo and generarreporte use
 * the shared static DB helper instead. Both modify and insert read the VO's responsable, vehiculo,
 * usuario and modalidad objects, so those must be set before the call.
 */
package Controler;

import Model.DetalleOrdenTrabajoVO;
import Model.EmpleadoVO;
import Model.ModalidadOrdenTrabajoVO;
import Model.OrdenTrabajoVO;
import Model.Orden_tipo_trabajoVO;
import Model.UsuarioVO;
import Model.VehiculoVO;

import java.awt.Dialog;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jdbc.DB;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class DAOOrdenTrabajo {

	public DAOOrdenTrabajo() {
	}

	/**
	 * Overwrites every editable column of the row whose id equals the VO code; borrado and idgrupo
	 * are not touched. The code is appended to the SQL text while the 25 values are bound in
	 * column order, so a code with no matching row changes nothing and raises no error.
	 */
	public static void modify(Connection con, OrdenTrabajoVO ordenTrabajo) throws Exception {
		String sql = "UPDATE ordentrabajos SET detalle=?,responsable=?,resposableid=?,estado=?,prioridad=?,fecha=?,"
				+ "\nhora=?,cliente=?,chasis=?,vehiculo=?,vendedor=?,recibe=?,fecharetiro=?,elnonix=?,"
				+ "\ntipoorden=?,nombre=?,celular=?,lugar=?,calificacion=?,motivocalificacion=?,horaentrada=?,"
				+ "\nhorasalida=?,usuario=?,modalidad=?,"
				+ "\ncomision=?"
				+ "\nWHERE id = " + ordenTrabajo.getCodigo();
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setString(1, ordenTrabajo.getDetalle());
		ps.setString(2, ordenTrabajo.getDescipcionResponsable());
		// getResponsable, getVehiculo, getUsuario and getModalidadOrdenTrabajo are dereferenced in
		// this method, so a null one throws a NullPointerException before the update runs.
		ps.setInt(3, ordenTrabajo.getResponsable().getCodigo());
		ps.setInt(4, ordenTrabajo.getEstado());
		ps.setInt(5, ordenTrabajo.getPrioridad());
		ps.setString(6, ordenTrabajo.getFecha());

		ps.setString(7, ordenTrabajo.getHora());
		ps.setString(8, ordenTrabajo.getCliente());
		ps.setString(9, ordenTrabajo.getVehiculo().getVe_nrochasis());
		ps.setString(10, ordenTrabajo.getDescipcionVehiculo());
		ps.setString(11, ordenTrabajo.getVendedor());
		ps.setString(12, ordenTrabajo.getRecibe());
		ps.setString(13, ordenTrabajo.getFecharetiro());
		ps.setString(14, ordenTrabajo.getElnonix());
		ps.setString(15, ordenTrabajo.getTipoorden());
		ps.setString(16, ordenTrabajo.getNombre());
		ps.setString(17, ordenTrabajo.getCelular());
		ps.setString(18, ordenTrabajo.getLugar());
		ps.setInt(19, ordenTrabajo.getCalificacion());
		ps.setString(20, ordenTrabajo.getMotivocalificacion());
		ps.setString(21, ordenTrabajo.getHoraentrada());
		ps.setString(22, ordenTrabajo.getHorasalida());
		ps.setInt(23, ordenTrabajo.getUsuario().getCodigo());
		ps.setInt(24, ordenTrabajo.getModalidadOrdenTrabajo().getCodigo());
		ps.setDouble(25, ordenTrabajo.getComision());
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * Proposes the next order id from the current maximum: ids up to 41 give 42, and an empty
	 * table gives COALESCE(NULL,0)+1 = 1. The starting value 1 is only kept if no row comes back.
	 */
	public static int siguienteId(Connection con) throws Exception {
		int volver = 1;
		String sql = "SELECT (COALESCE(max(id),0)+1) as cod FROM ordentrabajos";
		PreparedStatement ps = con.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			volver = rs.getInt("cod");
		}
		rs.close();
		ps.close();
		return volver;
	}

	/**
	 * Adds a new order; id is not in the column list, so no value for it is supplied here. The
	 * first 25 parameters are the same values modify writes, in the same order, and idgrupo is
	 * bound last as parameter 26.
	 */
	public static void insert(Connection con, OrdenTrabajoVO ordenTrabajo) throws Exception {
		String sql = "INSERT INTO ordentrabajos ("
				+ "\ndetalle,responsable,resposableid,estado,prioridad,fecha,hora,cliente,"
				+ "\nchasis,vehiculo,vendedor,recibe,fecharetiro,elnonix,tipoorden,"
				+ "\nnombre,celular,lugar,calificacion,motivocalificacion,horaentrada,"
				+ "\nhorasalida,usuario,modalidad,comision,idgrupo)"
				+ "\nvalues( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setString(1, ordenTrabajo.getDetalle());
		ps.setString(2, ordenTrabajo.getDescipcionResponsable());
		ps.setInt(3, ordenTrabajo.getResponsable().getCodigo());
		ps.setInt(4, ordenTrabajo.getEstado());
		ps.setInt(5, ordenTrabajo.getPrioridad());
		ps.setString(6, ordenTrabajo.getFecha());

		ps.setString(7, ordenTrabajo.getHora());
		ps.setString(8, ordenTrabajo.getCliente());
		ps.setString(9, ordenTrabajo.getVehiculo().getVe_nrochasis());
		ps.setString(10, ordenTrabajo.getDescipcionVehiculo());
		ps.setString(11, ordenTrabajo.getVendedor());
		ps.setString(12, ordenTrabajo.getRecibe());
		ps.setString(13, ordenTrabajo.getFecharetiro());
		ps.setString(14, ordenTrabajo.getElnonix());
		ps.setString(15, ordenTrabajo.getTipoorden());
		ps.setString(16, ordenTrabajo.getNombre());
		ps.setString(17, ordenTrabajo.getCelular());
		ps.setString(18, ordenTrabajo.getLugar());
		ps.setInt(19, ordenTrabajo.getCalificacion());
		ps.setString(20, ordenTrabajo.getMotivocalificacion());
		ps.setString(21, ordenTrabajo.getHoraentrada());
		ps.setString(22, ordenTrabajo.getHorasalida());
		ps.setInt(23, ordenTrabajo.getUsuario().getCodigo());
		ps.setInt(24, ordenTrabajo.getModalidadOrdenTrabajo().getCodigo());
		ps.setDouble(25, ordenTrabajo.getComision());
		ps.setInt(26, ordenTrabajo.getIdgrupo());

		ps.executeUpdate();
		ps.close();
	}
	
	
	/**
	 * Cancels by setting borrado=1 instead of deleting, so the order and its details stay in the
	 * table. codigo is unboxed by setInt, so a null Integer throws a NullPointerException.
	 */
	public static void anular(Connection con,Integer codigo) throws Exception {
		String insert = "update ordentrabajos set borrado=1 where id=?";
		PreparedStatement ps = con.prepareStatement(insert);
		ps.setInt(1, codigo);
		ps.executeUpdate();
		ps.close();	
	}
	
 

    /**
     * Loads one order with all its detail lines from a single joined query: each result row
     * repeats the header columns plus one detalle_orden_trabajo row, so the header is filled once
     * and a detail object is built from every row. Lookups for vehicle text, employee names and
     * type names are left joins, so a missing lookup gives nulls rather than dropping the row. If
     * the id does not exist, the fresh VO comes back with an empty detail list.
     */
    public static OrdenTrabajoVO buscaOrdenTrabajo(Connection con, int codigo) throws Exception {
        OrdenTrabajoVO ordenTrabajo = new OrdenTrabajoVO();
        List<DetalleOrdenTrabajoVO> contenido = new ArrayList<>();
        ordenTrabajo.setContenido(contenido);
        // Vehicle text is found by matching chasis to productos.pro_codori and then to
        // vehiculo.ve_nrochasis, all compared upper-cased and trimmed; under standard SQL one null
        // part makes the whole detalle_vehiculo null. Encargado names are wrapped in COALESCE so
        // they read as empty strings, while the responsible names may be null.
        String busca = "SELECT ordentrabajos.id id, detalle, responsable, resposableid, estado, prioridad, fecha, \n"
                + "       hora, cliente, chasis, vehiculo, vendedor, recibe, fecharetiro, \n"
                + "       elnonix, tipoorden, nombre, celular, lugar, calificacion, \n"
                + "       motivocalificacion, horaentrada, horasalida, usuario, borrado,\n"
                		+ "       comision,\n"
                + "       dot_id, dot_orden_trabajo, dot_tipo_trabajo, dot_descripcion, \n"
                + "       dot_fecha_estimada, dot_hora_estimada, dot_confirmacion_responsable, \n"
                + "       dot_confirmacion_supervisor, dot_confirmacion_final, dot_fecha_salida_responsable, \n"
                + "       dot_hora_salida_responsable, dot_fecha_salida_supervisor, dot_hora_salida_supervisor, \n"
                + "       dot_fecha_salida_final, dot_hora_salida_final,\n"
                + "       dot_encargado_trabajo, \n"
                + "       COALESCE((upper(TRIM(encargado.emp_nombre))),'') nombre_encargado,\n"
                + "       COALESCE((upper(TRIM(encargado.emp_apelli))),'') apellido_encargado,\n"
                + "       dot_estado, dot_borrado,dot_total,dot_tipo,\n"
                + "       (case when usuario=1989 then 'PROGRAMADOR' else upper(TRIM(us_nombre)) end) creador,\n"
                + " (upper(TRIM(completador.emp_nombre))) nombre_responsable,\n"
                + " (upper(TRIM(completador.emp_apelli))) apellido_responsable,\n"
                + " (upper(TRIM(marca.mar_descripcion))||' '||upper(TRIM(modelo.mo_descripcion))||' AÑO '||upper(TRIM(anfabricacion.anfa_descripcion))||' '||upper(TRIM(color.co_descripcion))) detalle_vehiculo,\n"
                + " (upper(TRIM(or_tip_nombre)))  or_tip_nombre,\n"
                + "modalidad\n"
                + "FROM ordentrabajos\n"
                + "left join productos on upper(TRIM(pro_codori))=upper(TRIM(chasis))\n"
                + "left join vehiculo vehiculo ON  upper(TRIM(productos.pro_codori)) =  upper(TRIM(vehiculo.ve_nrochasis))\n"
                + "left join modelo modelo ON vehiculo.ve_modelo = modelo.mo_cod\n"
                + "left join color color ON vehiculo.ve_color = color.co_cod\n"
                + "left join anfabricacion anfabricacion ON vehiculo.ve_anfabricacion = anfabricacion.anfa_cod\n"
                + "left join marca marca ON vehiculo.ve_marca = marca.mar_cod\n"
                + "left join usuario on us_nro=usuario\n"
                + "left join empleado completador on completador.emp_nro=resposableid\n"
                + "left join detalle_orden_trabajo on dot_orden_trabajo=ordentrabajos.id\n"
                + "left join orden_tipo_trabajo on dot_tipo_trabajo=or_tip_id\n"
                + "left join empleado encargado on encargado.emp_nro=dot_encargado_trabajo\n"
                + "where ordentrabajos.id=?";

        PreparedStatement ps = con.prepareStatement(busca);
        ps.setInt(1, codigo);
        System.out.println(ps.toString());
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            // The header is copied only while the VO still holds code 0, which is the case on the
            // first row, since every row repeats the same header columns.
            if (ordenTrabajo.getCodigo() == 0) {
                ordenTrabajo.setCodigo(rs.getInt("id"));
                ordenTrabajo.setDetalle(rs.getString("detalle"));
                ordenTrabajo.setResponsable(new EmpleadoVO());
                ordenTrabajo.getResponsable().setCodigo(rs.getInt("resposableid"));
                ordenTrabajo.getResponsable().setNombre(rs.getString("nombre_responsable"));
                ordenTrabajo.getResponsable().setApellido(rs.getString("apellido_responsable"));
                ordenTrabajo.setEstado(rs.getInt("estado"));
                ordenTrabajo.setPrioridad(rs.getInt("prioridad"));
                ordenTrabajo.setFecha(rs.getString("fecha"));

                ordenTrabajo.setHora(rs.getString("hora"));
                ordenTrabajo.setCliente(rs.getString("cliente"));
                ordenTrabajo.setVehiculo(new VehiculoVO());
                ordenTrabajo.getVehiculo().setVe_nrochasis(rs.getString("chasis"));
                ordenTrabajo.getVehiculo().setDetallelargo(rs.getString("detalle_vehiculo"));
                ordenTrabajo.setDescipcionVehiculo(rs.getString("vehiculo"));
                ordenTrabajo.setVendedor(rs.getString("vendedor"));
                ordenTrabajo.setRecibe(rs.getString("recibe"));
                ordenTrabajo.setFecharetiro(rs.getString("fecharetiro"));
                ordenTrabajo.setElnonix(rs.getString("elnonix"));
                ordenTrabajo.setTipoorden(rs.getString("tipoorden"));
                ordenTrabajo.setNombre(rs.getString("nombre"));
                ordenTrabajo.setCelular(rs.getString("celular"));
                ordenTrabajo.setLugar(rs.getString("lugar"));
                ordenTrabajo.setCalificacion(rs.getInt("calificacion"));
                ordenTrabajo.setMotivocalificacion(rs.getString("motivocalificacion"));
                ordenTrabajo.setHoraentrada(rs.getString("horaentrada"));
                ordenTrabajo.setHorasalida(rs.getString("horasalida"));
                ordenTrabajo.setUsuario(new UsuarioVO());
                ordenTrabajo.getUsuario().setCodigo(rs.getInt("usuario"));
                ordenTrabajo.setBorrado(rs.getInt("borrado"));
                ordenTrabajo.setModalidadOrdenTrabajo(new ModalidadOrdenTrabajoVO());
                ordenTrabajo.getModalidadOrdenTrabajo().setCodigo(rs.getInt("modalidad"));
                ordenTrabajo.setComision(rs.getDouble("comision"));
            }
            // One detail per row, including the no-detail case: an order without detail rows still
            // returns one joined row whose dot_ columns are NULL, and getInt/getString turn that
            // into a detail with code 0 and null text.
            DetalleOrdenTrabajoVO det = new DetalleOrdenTrabajoVO();

            det.setCodigo(rs.getInt("dot_id"));
            // Each detail points back to the same OrdenTrabajoVO that holds it in its list, so the
            // two reference each other.
            det.setOrdenTrabajo(ordenTrabajo);
            det.setTipoTrabajo(new Orden_tipo_trabajoVO());
            det.getTipoTrabajo().setCodigo(rs.getInt("dot_tipo_trabajo"));
            det.getTipoTrabajo().setOr_tip_nombre(rs.getString("or_tip_nombre"));

            det.setDescripcion(rs.getString("dot_descripcion"));
            det.setFechaEstimada(rs.getString("dot_fecha_estimada"));
            det.setHoraEstimada(rs.getString("dot_hora_estimada"));
            // The three confirmation employees carry only their code; their names are not
            // selected.
            det.setConfirmacionResponsable(new EmpleadoVO());

            det.getConfirmacionResponsable().setCodigo(rs.getInt("dot_confirmacion_responsable"));
            det.setConfirmacionSupervisor(new EmpleadoVO());

            det.getConfirmacionSupervisor().setCodigo(rs.getInt("dot_confirmacion_supervisor"));
            det.setConfirmacionFinal(new EmpleadoVO());

            det.getConfirmacionFinal().setCodigo(rs.getInt("dot_confirmacion_final"));
            det.setFechaSalidaResponsable(rs.getString("dot_fecha_salida_responsable"));
            det.setHoraSalidaResponsable(rs.getString("dot_hora_salida_responsable"));

            det.setFechaSalidaSupervisor(rs.getString("dot_fecha_salida_supervisor"));
            det.setHoraSalidaSupervisor(rs.getString("dot_hora_salida_supervisor"));
            det.setFechaSalidaFinal(rs.getString("dot_fecha_salida_final"));
            det.setHoraSalidaFinal(rs.getString("dot_hora_salida_final"));

            det.setEncargadoTrabajo(new EmpleadoVO());
            det.getEncargadoTrabajo().setCodigo(rs.getInt("dot_encargado_trabajo"));
            det.getEncargadoTrabajo().setNombre(rs.getString("nombre_encargado"));
            det.getEncargadoTrabajo().setApellido(rs.getString("apellido_encargado"));

            det.setEstado(rs.getInt("dot_estado"));
            det.setBorrado(rs.getInt("dot_borrado"));
            det.setTotal(rs.getDouble("dot_total"));
            det.setTipo(rs.getInt("dot_tipo"));
            ordenTrabajo.getContenido().add(det);
        }
        rs.close();
        ps.close();
        return ordenTrabajo;
    }
    
	 /**
	  * Counts detail lines of the named work type on orders for one chassis, matching chasis and
	  * or_tip_nombre exactly as stored, with no trimming or case change, and without filtering on
	  * any borrado column.
	  */
	 public static int contadortrabajo(String chasis,String trabajo) {
	  	  try {
	            String query = "";
	            DB.conecta();
	            int ultimo = 0;
	            		query =  "select COUNT (*) AS contador from ordentrabajos\n" +
				"inner join detalle_orden_trabajo d ON d.dot_orden_trabajo=id \n" +
				"inner join orden_tipo_trabajo t ON t.or_tip_id=d.dot_tipo_trabajo \n" +
				"where chasis=? and or_tip_nombre=? ";
                // Uses the shared DB statement, so no other DB-helper call may run at the same
                // time.
                DB.executeSqlPs(query);
                DB.stmt.setString(1, chasis);
                DB.stmt.setString(2, trabajo);
                ResultSet rs = DB.stmt.executeQuery();
                // COUNT returns exactly one row, so the loop runs once and zero matches give 0.
                while (rs.next()) {
                    ultimo = rs.getInt("contador");
                }
                rs.close();

                return ultimo;
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + ex);
                return 0;
            } finally {
                DB.desconecta();
            }
	  }
    
    
	/**
	 * Inserts a group header with the user and the reponsable text and returns its generated key.
	 * The row count from executeUpdate is held in id first: 0 means nothing was inserted and 0 is
	 * returned, and if a row was inserted but no key comes back, the count 1 is returned in place
	 * of a key.
	 */
	public static Integer AltaOrdenGrupo(Connection con,int usuario,String reponsable) throws Exception {
		Integer id = 0;
		String alta = "insert into orden_trabajos_grupal (org_usuario,org_responsable)values(?,?)";
		PreparedStatement ps = con.prepareStatement(alta, Statement.RETURN_GENERATED_KEYS);
		ps.setInt(1, usuario);
		ps.setString(2, reponsable);
		id = ps.executeUpdate();
		if (id > 0) {
			ResultSet rs = ps.getGeneratedKeys();
			if (rs.next()) {
				id = rs.getInt(1);
			}
			rs.close();
		}
		System.err.println("ps : "+ps.toString());
		ps.close();
		return id;
	}
 
    
	/**
	 * Fills the compiled grouped-order report with the id, encargado and fecha parameters over the
	 * DB helper's connection and shows it in a maximized viewer. It is an instance method because
	 * getClass().getResource locates the report on the classpath.
	 */
	public void generarreporte (int id,String encargado,String fecha){
	     
	     // DB.getCon() in the fill below needs this connection to be open.
	     DB.conecta();
	    try{
	    	URL master = getClass().getResource("/reportes/RptOrdenTrabajosGrupal.jasper");
	        System.out.println("master "+master);
	        if(master==null){
	            System.out.println("No encuentro el archivo del reporte maestro.");
	            // Abandons only this report when the compiled report resource is missing or
	            // cannot be loaded.
	            return;
	        }
	        JasperReport jr = null;
	        try {
	             jr = (JasperReport) JRLoader.loadObject(master);
	        } catch (JRException e) {
	            System.out.println("Error cargando el reporte maestro: "+e.getMessage());
	            e.printStackTrace();
	            return;
	        }

	        // The keys must match the parameter names declared in the report, since the fill looks
	        // parameters up by name.
	        Map parametro = new HashMap();
                parametro.put("id", id);
                parametro.put("encargado", encargado);
                parametro.put("fecha", fecha); 
                
	        JasperPrint jasperPrint=JasperFillManager.fillReport(jr, parametro,DB.getCon());
			// false keeps closing the viewer from exiting the application, and APPLICATION_EXCLUDE
			// leaves the viewer usable while a modal dialog of the application is open.
			JasperViewer jviewer = new JasperViewer(jasperPrint,false);
			jviewer.setTitle("Orden de Trabajos");     
			jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
			jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
			jviewer.setVisible(true);      
	    }		
	    catch(Exception j){
	    System.out.println("Mensaje de Error:"+j.getMessage());
	    j.printStackTrace();
	    }
	}
	
}
