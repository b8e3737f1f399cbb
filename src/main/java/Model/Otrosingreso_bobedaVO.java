/*
 * Holds one record of eleven values through getters and setters, with no validation or derived
 * state. Eight fields describe the record itself. Three more, oib_usuarioborrado,
 * oib_maquinaborrado and oib_fechaborrado, have their accessors placed first. setOib_borrado
 * changes only oib_borrado, so callers must set those three fields in separate calls. There is no
 * equals or hashCode, so two instances with the same oib_codigo are still different objects in
 * sets and maps.
 */
package Model;

public class Otrosingreso_bobedaVO {
	
	     private int oib_codigo;
	     /**
	      * oib_monto is a double, so repeated arithmetic can collect binary rounding. No method
	      * relates it to oib_moneda, which is an unrelated int.
	      */
	     private double oib_monto;
	     private int oib_moneda;
	     private String oib_motivo;
	     private int oib_usuario;
	     private String oib_maquina;
	     /**
	      * oib_fecha and oib_fechaborrado are free-form Strings. Their format and any ordering
	      * between them depend entirely on what callers write.
	      */
	     private String oib_fecha;
	     /**
	      * oib_borrado and oib_usuarioborrado are ints that default to 0. A never-set value reads
	      * the same as an explicit 0.
	      */
	     private int oib_borrado;
	     private int oib_usuarioborrado;
             private String oib_maquinaborrado;
             private String oib_fechaborrado;

        
        public String getOib_fechaborrado() {
            return oib_fechaborrado;
        }

        public void setOib_fechaborrado(String oib_fechaborrado) {
            this.oib_fechaborrado = oib_fechaborrado;
        }
        public int getOib_usuarioborrado() {
            return oib_usuarioborrado;
        }

        public void setOib_usuarioborrado(int oib_usuarioborrado) {
            this.oib_usuarioborrado = oib_usuarioborrado;
        }
         public String getOib_maquinaborrado() {
            return oib_maquinaborrado;
        }

        public void setOib_maquinaborrado(String oib_maquinaborrado) {
            this.oib_maquinaborrado = oib_maquinaborrado;
        }
	public int getOib_codigo() {
		return oib_codigo;
	}
	public void setOib_codigo(int oib_codigo) {
		this.oib_codigo = oib_codigo;
	}
	public double getOib_monto() {
		return oib_monto;
	}
	public void setOib_monto(double oib_monto) {
		this.oib_monto = oib_monto;
	}
	public int getOib_moneda() {
		return oib_moneda;
	}
	public void setOib_moneda(int oib_moneda) {
		this.oib_moneda = oib_moneda;
	}
	public String getOib_motivo() {
		return oib_motivo;
	}
	public void setOib_motivo(String oib_motivo) {
		this.oib_motivo = oib_motivo;
	}
	public int getOib_usuario() {
		return oib_usuario;
	}
	public void setOib_usuario(int oib_usuario) {
		this.oib_usuario = oib_usuario;
	}
	public String getOib_maquina() {
		return oib_maquina;
	}
	public void setOib_maquina(String oib_maquina) {
		this.oib_maquina = oib_maquina;
	}
	public String getOib_fecha() {
		return oib_fecha;
	}
	public void setOib_fecha(String oib_fecha) {
		this.oib_fecha = oib_fecha;
	}
	public int getOib_borrado() {
		return oib_borrado;
	}
	public void setOib_borrado(int oib_borrado) {
		this.oib_borrado = oib_borrado;
	}

}
