/*
 * Groups a set of numeric settings with a date string and a time string in one record. The numbers
 * are several double amounts, an int tipIcobro, a rounding limit, four pventa percentages and a
 * meta value. Every field has a getter and a setter that store and return the value exactly as
 * given. No range, sign or ordering rule is enforced, so nothing requires the four pventa values
 * to increase or to stay between 0 and 100. The constructor builds the inherited code with two
 * zeros.
 */
package Model;

public class InteresVO extends CodigoVO {
 
    private double intmora;
    private double intcobrador;
    private double montocobrador;
    private double int_intmensual;
    private String fecha;
    private String hora;
    private int tipIcobro;
    /**
     * Kept as a raw double, and no method in this class rounds anything with it.
     */
    private double int_limredondeo;
    /**
     * These are four separate fields rather than an array, so a fifth level needs a new field plus
     * its getter and setter, and the levels cannot be read by index.
     */
    private double int_pventa1por;
    private double int_pventa2por;
    private double int_pventa3por;
    private double int_pventa4por;
    /**
     * Defaults to 0.0 until setInt_meta is called, and the value is never compared with any other
     * field here.
     */
    private double int_meta;

    public InteresVO() {
        super(0, 0);
    }

    public double getInt_meta() {
        return int_meta;
    }

    public double getInt_pventa1por() {
        return int_pventa1por;
    }

    public double getInt_pventa2por() {
        return int_pventa2por;
    }

    public double getInt_pventa3por() {
        return int_pventa3por;
    }

    public double getInt_pventa4por() {
        return int_pventa4por;
    }

    public double getInt_intmensual() {
        return int_intmensual;
    }

    public double getInt_limredondeo() {
        return int_limredondeo;
    }

    public double getMontocobrador() {
        return montocobrador;
    }

    public int getTipIcobro() {
        return tipIcobro;
    }
    
    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public double getIntcobrador() {
        return intcobrador;
    }

    public double getIntmora() {
        return intmora;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public void setIntcobrador(double intcobrador) {
        this.intcobrador = intcobrador;
    }

    public void setTipIcobro(int tipIcobro) {
        this.tipIcobro = tipIcobro;
    }

    public void setMontocobrador(double montocobrador) {
        this.montocobrador = montocobrador;
    }

    public void setIntmora(double intmora) {
        this.intmora = intmora;
    }

    public void setInt_limredondeo(double int_limredondeo) {
        this.int_limredondeo = int_limredondeo;
    }

    public void setInt_intmensual(double int_intmensual) {
        this.int_intmensual = int_intmensual;
    }

    public void setInt_pventa1por(double int_pventa1por) {
        this.int_pventa1por = int_pventa1por;
    }

    public void setInt_pventa2por(double int_pventa2por) {
        this.int_pventa2por = int_pventa2por;
    }

    public void setInt_pventa3por(double int_pventa3por) {
        this.int_pventa3por = int_pventa3por;
    }

    public void setInt_pventa4por(double int_pventa4por) {
        this.int_pventa4por = int_pventa4por;
    }

    public void setInt_meta(double int_meta) {
        this.int_meta = int_meta;
    }

}
