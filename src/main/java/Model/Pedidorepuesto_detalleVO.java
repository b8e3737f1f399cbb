/*
 * Describes one line of a spare-parts order with the same field layout as the paint order line,
 * differing only in the parent and product id fields. It is a passive holder: each private field
 * has a getter and setter that move the value straight in or out, with no validation and nothing
 * computed.
 */
package Model;

/**
 * Instances are collected in PedidorepuestoVO's contenido list, but nothing here points back to
 * that object; the only link is the int stored in prd_pedidorepuestoid.
 */
public class Pedidorepuesto_detalleVO {
    
    
    private int prd_id;
                        private int prd_pedidorepuestoid;
                        private int prd_productos_repuestoid;
                        private double prd_cantidad;
                        private double prd_precio;
                        /**
                         * The total is a separate stored value rather than prd_cantidad times
                         * prd_precio: with cantidad 2.5 and precio 40, the getter still returns
                         * whatever setPrd_total last stored, or 0.0 if it was never called.
                         */
                        private double prd_total;
                        private double prd_entrega;
                        private int prd_estado;
                        private int prd_liquidado;
                        private int prd_gasto;
                        /**
                         * Both String fields start as null, not empty, until their setters run, so
                         * callers that concatenate or compare them must allow for null.
                         */
                        private String prd_descripcion;
                        private String prd_codigopro;
                        private int prd_condicioncompra;

    public int getPrd_condicioncompra() {
        return prd_condicioncompra;
    }

    public void setPrd_condicioncompra(int prd_condicioncompra) {
        this.prd_condicioncompra = prd_condicioncompra;
    }

    public int getPrd_id() {
        return prd_id;
    }

    public void setPrd_id(int prd_id) {
        this.prd_id = prd_id;
    }

    public int getPrd_pedidorepuestoid() {
        return prd_pedidorepuestoid;
    }

    public void setPrd_pedidorepuestoid(int prd_pedidorepuestoid) {
        this.prd_pedidorepuestoid = prd_pedidorepuestoid;
    }

    public int getPrd_productos_repuestoid() {
        return prd_productos_repuestoid;
    }

    public void setPrd_productos_repuestoid(int prd_productos_repuestoid) {
        this.prd_productos_repuestoid = prd_productos_repuestoid;
    }

    public double getPrd_cantidad() {
        return prd_cantidad;
    }

    public void setPrd_cantidad(double prd_cantidad) {
        this.prd_cantidad = prd_cantidad;
    }

    public double getPrd_precio() {
        return prd_precio;
    }

    public void setPrd_precio(double prd_precio) {
        this.prd_precio = prd_precio;
    }

    public double getPrd_total() {
        return prd_total;
    }

    public void setPrd_total(double prd_total) {
        this.prd_total = prd_total;
    }

    public double getPrd_entrega() {
        return prd_entrega;
    }

    public void setPrd_entrega(double prd_entrega) {
        this.prd_entrega = prd_entrega;
    }

    public int getPrd_estado() {
        return prd_estado;
    }

    public void setPrd_estado(int prd_estado) {
        this.prd_estado = prd_estado;
    }

    public int getPrd_liquidado() {
        return prd_liquidado;
    }

    public void setPrd_liquidado(int prd_liquidado) {
        this.prd_liquidado = prd_liquidado;
    }

    public int getPrd_gasto() {
        return prd_gasto;
    }

    public void setPrd_gasto(int prd_gasto) {
        this.prd_gasto = prd_gasto;
    }

    public String getPrd_descripcion() {
        return prd_descripcion;
    }

    public void setPrd_descripcion(String prd_descripcion) {
        this.prd_descripcion = prd_descripcion;
    }

    public String getPrd_codigopro() {
        return prd_codigopro;
    }

    public void setPrd_codigopro(String prd_codigopro) {
        this.prd_codigopro = prd_codigopro;
    }
    
}
