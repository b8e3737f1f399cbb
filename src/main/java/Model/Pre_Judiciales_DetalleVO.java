/*
 * Holds one detail row of a Pre_JudicialesVO record: a parent id, client text, quantity, price,
 * total, unit, location strings, expense type, chassis, vehicle location code, state, deleted flag
 * and type. Every field is a private value with a matching getter and setter that pass values
 * through unchanged, so unset numbers read as 0 or 0.0 and unset strings as null.
 */
package Model;

public class Pre_Judiciales_DetalleVO {
    
    private int dpr_id;
                        /**
                         * Only an int is stored, not a reference to a header object, so nothing
                         * here ensures that a matching Pre_JudicialesVO exists.
                         */
                        private int dpr_pre_judiciales;
                        private String dpr_cliente;
                        private double dpr_cantidad;
                        private double dpr_precio;
                        /**
                         * dpr_total is independent of dpr_cantidad and dpr_precio: with cantidad 4
                         * and precio 25 set, getDpr_total() still returns 0.0 until setDpr_total
                         * stores a value such as 100.
                         */
                        private double dpr_total;
                        private String dpr_unidad;
                        /**
                         * dpr_ubicacion is free text, while dpr_ubicacion_vehiculo below is an int
                         * code; the two are separate fields, and neither is set from the other.
                         */
                        private String dpr_ubicacion;
                        private int dpr_tipo_gasto;
                        private String dpr_chasis;
                        private int dpr_ubicacion_vehiculo;
                        private int dpr_estado;
                        private int dpr_borrado;
                        /**
                         * dpr_tipo and dpr_tipo_gasto are distinct ints that accept any value,
                         * negatives included, because the setters do no checks.
                         */
                        private int dpr_tipo;

    public int getDpr_id() {
        return dpr_id;
    }

    public void setDpr_id(int dpr_id) {
        this.dpr_id = dpr_id;
    }

    public int getDpr_pre_judiciales() {
        return dpr_pre_judiciales;
    }

    public void setDpr_pre_judiciales(int dpr_pre_judiciales) {
        this.dpr_pre_judiciales = dpr_pre_judiciales;
    }

    public String getDpr_cliente() {
        return dpr_cliente;
    }

    public void setDpr_cliente(String dpr_cliente) {
        this.dpr_cliente = dpr_cliente;
    }

    public double getDpr_cantidad() {
        return dpr_cantidad;
    }

    public void setDpr_cantidad(double dpr_cantidad) {
        this.dpr_cantidad = dpr_cantidad;
    }

    public double getDpr_precio() {
        return dpr_precio;
    }

    public void setDpr_precio(double dpr_precio) {
        this.dpr_precio = dpr_precio;
    }

    public double getDpr_total() {
        return dpr_total;
    }

    public void setDpr_total(double dpr_total) {
        this.dpr_total = dpr_total;
    }

    public String getDpr_unidad() {
        return dpr_unidad;
    }

    public void setDpr_unidad(String dpr_unidad) {
        this.dpr_unidad = dpr_unidad;
    }

    public String getDpr_ubicacion() {
        return dpr_ubicacion;
    }

    public void setDpr_ubicacion(String dpr_ubicacion) {
        this.dpr_ubicacion = dpr_ubicacion;
    }

    public int getDpr_tipo_gasto() {
        return dpr_tipo_gasto;
    }

    public void setDpr_tipo_gasto(int dpr_tipo_gasto) {
        this.dpr_tipo_gasto = dpr_tipo_gasto;
    }

    public String getDpr_chasis() {
        return dpr_chasis;
    }

    public void setDpr_chasis(String dpr_chasis) {
        this.dpr_chasis = dpr_chasis;
    }

    public int getDpr_ubicacion_vehiculo() {
        return dpr_ubicacion_vehiculo;
    }

    public void setDpr_ubicacion_vehiculo(int dpr_ubicacion_vehiculo) {
        this.dpr_ubicacion_vehiculo = dpr_ubicacion_vehiculo;
    }

    public int getDpr_estado() {
        return dpr_estado;
    }

    public void setDpr_estado(int dpr_estado) {
        this.dpr_estado = dpr_estado;
    }

    public int getDpr_borrado() {
        return dpr_borrado;
    }

    public void setDpr_borrado(int dpr_borrado) {
        this.dpr_borrado = dpr_borrado;
    }

    public int getDpr_tipo() {
        return dpr_tipo;
    }

    public void setDpr_tipo(int dpr_tipo) {
        this.dpr_tipo = dpr_tipo;
    }
   
}
