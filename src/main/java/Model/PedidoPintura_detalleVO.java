/*
 * Holds one line of a paint order as a plain mutable bean: every field is private and reached only
 * through a matching public getter and setter, with no validation, defaults or derived values.
 * Numeric fields start at 0 or 0.0, and both String fields start as null until a setter runs.
 */
package Model;

/**
 * Quantity, price and total are three independent doubles: calling setPrd_cantidad(3) and
 * setPrd_precio(10) still leaves getPrd_total() returning 0.0 until setPrd_total is called, so
 * whoever fills the object must compute and store the total itself.
 */
public class PedidoPintura_detalleVO {
   private int prd_id;
   /**
    * Stored as a bare int id; the class never checks it against any order object, and it reads 0
    * if the setter was never called.
    */
   private int prd_pedidoPinturaid;
   private int prd_productos_Pinturaid;
   private double prd_cantidad;
   private double prd_precio;
   private double prd_total;
   private double prd_entrega;
   /**
    * prd_estado, prd_liquidado and prd_gasto are plain ints with no range checks, so any int,
    * negative ones included, is accepted and stored as given.
    */
   private int prd_estado;
   private int prd_liquidado;
   private int prd_gasto;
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

    public int getPrd_pedidoPinturaid() {
        return prd_pedidoPinturaid;
    }

    public void setPrd_pedidoPinturaid(int prd_pedidoPinturaid) {
        this.prd_pedidoPinturaid = prd_pedidoPinturaid;
    }

    public int getPrd_productos_Pinturaid() {
        return prd_productos_Pinturaid;
    }

    public void setPrd_productos_Pinturaid(int prd_productos_Pinturaid) {
        this.prd_productos_Pinturaid = prd_productos_Pinturaid;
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
