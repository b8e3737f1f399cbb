/*
 * Holds ten product values, each with a getter and a setter that store or return it unchanged and
 * without checks, so any value may be null.
 */
package utilidades;

public class ProductoBean 
{
	/**
	 * The fields have package access, so classes in utilidades can read and set them without the
	 * accessors.
	 */
	Integer pro_codigo;  
	String pro_codori;
	String pro_detall;
	Integer pro_ubicac;
	Integer pro_minimo;
	Integer pro_catego;
	Integer pro_iva;
	Integer pro_conpro;
	Integer pro_valcop;
	Integer pro_valpor;
	
	/**
	 * Getters return the stored Integer objects, so a caller that unboxes a field never set gets a
	 * NullPointerException.
	 */
	public Integer getPro_catego() {
		return pro_catego;
	}

	public Integer getPro_codigo() {
		return pro_codigo;
	}

	public String getPro_codori() {
		return pro_codori;
	}

	public Integer getPro_conpro() {
		return pro_conpro;
	}

	public String getPro_detall() {
		return pro_detall;
	}

	public Integer getPro_iva() {
		return pro_iva;
	}

	public Integer getPro_minimo() {
		return pro_minimo;
	}

	public Integer getPro_ubicac() {
		return pro_ubicac;
	}

	public Integer getPro_valcop() {
		return pro_valcop;
	}

	public Integer getPro_valpor() {
		return pro_valpor;
	}

	public void setPro_catego(Integer integer) {
		pro_catego = integer;
	}

	public void setPro_codigo(Integer decimal) {
		pro_codigo = decimal;
	}

	public void setPro_codori(String string) {
		pro_codori = string;
	}

	public void setPro_conpro(Integer integer) {
		pro_conpro = integer;
	}

	public void setPro_detall(String string) {
		pro_detall = string;
	}

	public void setPro_iva(Integer integer) {
		pro_iva = integer;
	}

	public void setPro_minimo(Integer integer) {
		pro_minimo = integer;
	}

	public void setPro_ubicac(Integer integer) {
		pro_ubicac = integer;
	}

	public void setPro_valcop(Integer decimal) {
		pro_valcop = decimal;
	}

	public void setPro_valpor(Integer decimal) {
		pro_valpor = decimal;
	}

}
