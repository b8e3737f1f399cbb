/*
 * Holds one line item as private fields, each with a plain getter and setter, with no calculation
 * or validation. vrd_venta is an int, the same type as ver_codigo in Ventarepuesto_cabVO, but
 * nothing here checks that the two match.
 */
package Model;

public class Ventarepuesto_detVO {
        private int vrd_codigo;
        private int vrd_venta;
        private String vrd_codigopro;
        private String vrd_detallepro;
        private double vrd_cantidad;
        private double vrd_precio;
        private double vrd_compra;
        /**
         * A String here, while the header's ver_moneda is an int, so comparing the two needs a
         * conversion.
         */
        private String vrd_moneda;
        /**
         * Not computed from vrd_cantidad and vrd_precio. If cantidad is set to 2 and precio to 10,
         * vrd_monto stays 0.0 until setVrd_monto is called.
         */
        private double vrd_monto;
	private String vrd_chasis;
        private int vrd_id_pro;

        public String getVrd_chasis() {
		return this.vrd_chasis;
	}
	public void setVrd_chasis(String value) {
		this.vrd_chasis = value;
	}
        public int getVrd_codigo() {
		return this.vrd_codigo;
	}	
        public void setVrd_codigo(int value) {
		this.vrd_codigo = value;
	}

        public int getVrd_venta() {
		return this.vrd_venta;
	}	
        public void setVrd_venta(int value) {
		this.vrd_venta = value;
	}

        public String getVrd_codigopro() {
		return this.vrd_codigopro;
	}	
        public void setVrd_codigopro(String value) {
		this.vrd_codigopro = value;
	}

        public String getVrd_detallepro() {
		return this.vrd_detallepro;
	}	
        public void setVrd_detallepro(String value) {
		this.vrd_detallepro = value;
	}

        public double getVrd_cantidad() {
		return this.vrd_cantidad;
	}	
        public void setVrd_cantidad(double value) {
		this.vrd_cantidad = value;
	}
   
        public double getVrd_precio() {
		return this.vrd_precio;
	}	
        public void setVrd_precio(double value) {
		this.vrd_precio = value;
	}
        
        public double getVrd_compra() {
		return this.vrd_compra;
	}	
        public void setVrd_compra(double value) {
		this.vrd_compra = value;
	}

        public String getVrd_moneda() {
		return this.vrd_moneda;
	}	
        public void setVrd_moneda(String value) {
		this.vrd_moneda = value;
	}
        
        public double getVrd_monto() {
		return this.vrd_monto;
	}	
        public void setVrd_monto(double value) {
		this.vrd_monto= value;
	}
    public int getVrd_id_pro() {
		return this.vrd_id_pro;
	}	
        /**
         * The parameter is named id_producto but is stored in vrd_id_pro, with no check on the
         * value.
         */
        public void setVrd_id_pro(int id_producto) {
		this.vrd_id_pro= id_producto;
	}

}
