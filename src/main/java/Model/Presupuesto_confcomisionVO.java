/*
 * Holds four values of one record, with pcc_minimo and pcc_maximo as separate doubles behind plain
 * accessors; nothing here checks that the minimum is below the maximum, so a pair such as 5.0 and
 * 2.0 is stored as given.
 */
package Model;

public class Presupuesto_confcomisionVO {
    private int pcc_id;
    private String pcc_marca;
    private double pcc_maximo;
    private double pcc_minimo;

    public int getPcc_id() {
        return pcc_id;
    }

    public void setPcc_id(int pcc_id) {
        this.pcc_id = pcc_id;
    }

    public String getPcc_marca() {
        return pcc_marca;
    }

    public void setPcc_marca(String pcc_marca) {
        this.pcc_marca = pcc_marca;
    }

    public double getPcc_maximo() {
        return pcc_maximo;
    }

    public void setPcc_maximo(double pcc_maximo) {
        this.pcc_maximo = pcc_maximo;
    }

    public double getPcc_minimo() {
        return pcc_minimo;
    }

    public void setPcc_minimo(double pcc_minimo) {
        this.pcc_minimo = pcc_minimo;
    }

}
