/*
 * Mutable bean of five int fields with one plain getter and setter each; values are stored without
 * checks, and all start at 0.
 */
package Model;

public class Balanceneutro_gastoxotrosVO {
    private int bgo_id;
    private int bgo_codigobalance;
    private int bgo_moneda;
    private int bgo_tipo;

    public int getBgo_id() {
        return bgo_id;
    }

    public void setBgo_id(int bgo_id) {
        this.bgo_id = bgo_id;
    }

    public int getBgo_codigobalance() {
        return bgo_codigobalance;
    }

    public void setBgo_codigobalance(int bgo_codigobalance) {
        this.bgo_codigobalance = bgo_codigobalance;
    }

    public int getBgo_moneda() {
        return bgo_moneda;
    }

    public void setBgo_moneda(int bgo_moneda) {
        this.bgo_moneda = bgo_moneda;
    }

    public int getBgo_tipo() {
        return bgo_tipo;
    }

    public void setBgo_tipo(int bgo_tipo) {
        this.bgo_tipo = bgo_tipo;
    }

    public int getBgo_codigo() {
        return bgo_codigo;
    }

    public void setBgo_codigo(int bgo_codigo) {
        this.bgo_codigo = bgo_codigo;
    }

    /**
     * Declared last but set and read exactly like the other four ints; 0 until a setter runs.
     */
    private int bgo_codigo;

}
