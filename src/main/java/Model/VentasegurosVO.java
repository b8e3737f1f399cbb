/*
 * Declares private fields only. With no methods, the default constructor leaves ints at 0, the
 * double at 0.0 and Strings null.
 */
package Model;

public class VentasegurosVO {
	


	private int ves_id;
	private String ves_fecha;
private String ves_cedula;
private String ves_chasis;
private String ves_detalle;

private int ves_idvendedor;
private double ves_total;
private int ves_cantidadcuota;
private String ves_fechainicio;
private int ves_dias;
private String ves_observacion;
private int ves_usuario;
private String ves_maquina;
private String ves_fechaactualizacion;

}
