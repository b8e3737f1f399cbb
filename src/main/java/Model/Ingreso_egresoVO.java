package Model;

/**
 * Income totals in guaranies and dollars, as its DAO sums them; both start at 0 until set.
 */
public class Ingreso_egresoVO {

    /**
     * The two totals are independent; neither setter converts between currencies or updates the
     * other.
     */
    private double ingreso_guaranies;
    private double ingreso_dolares;

    public double getIngreso_guaranies() {
        return ingreso_guaranies;
    }

    public void setIngreso_guaranies(double ingreso_guaranies) {
        this.ingreso_guaranies = ingreso_guaranies;
    }

    public double getIngreso_dolares() {
        return ingreso_dolares;
    }

    public void setIngreso_dolares(double ingreso_dolares) {
        this.ingreso_dolares = ingreso_dolares;
    }

}
