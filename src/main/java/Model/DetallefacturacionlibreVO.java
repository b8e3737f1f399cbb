/*
 * Holds one line of eleven values in a mutable object, with a setter and getter per field.
 * Quantity, price and the three totals are separate fields, so nothing recalculates a total when
 * quantity or price changes. With no constructor, numbers start at 0 or 0.0 and Strings at null.
 */
package Model;

public class DetallefacturacionlibreVO {

    private int df_codigo;
    /**
     * A String, unlike the int df_codigo, so any text, leading zeros included, is kept as given.
     */
    private String df_codprod;
    /**
     * df_cantidad and df_precio are never multiplied here; for example, setting 2 and 50 leaves
     * df_total10 at 0.0 until setDf_total10 is called.
     */
    private double df_cantidad;
    private double df_precio;
    private int df_borrado;
    private int df_codigocabecera;
    /**
     * The three totals are independent doubles: setting one never clears or adjusts the others, so
     * a line can hold nonzero values in more than one of them.
     */
    private double df_totalexenta;
    private double df_total5;
    private double df_total10;
    private String df_detalle;
    /**
     * A plain int with no range check, and no setter here reads it to choose which total to fill.
     */
    private int df_iva;

    public int getDf_iva() {
        return df_iva;
    }

    public void setDf_iva(int df_iva) {
        this.df_iva = df_iva;
    }
    
        public int getDf_codigo() {
        return df_codigo;
    }

    public void setDf_codigo(int df_codigo) {
        this.df_codigo = df_codigo;
    }
    

    public String getDf_codprod() {
        return df_codprod;
    }

    public void setDf_codprod(String df_codprod) {
        this.df_codprod = df_codprod;
    }

    public double getDf_cantidad() {
        return df_cantidad;
    }

    public void setDf_cantidad(double df_cantidad) {
        this.df_cantidad = df_cantidad;
    }

    public double getDf_precio() {
        return df_precio;
    }

    public void setDf_precio(double df_precio) {
        this.df_precio = df_precio;
    }

    public int getDf_borrado() {
        return df_borrado;
    }

    public void setDf_borrado(int df_borrado) {
        this.df_borrado = df_borrado;
    }

    public int getDf_codigocabecera() {
        return df_codigocabecera;
    }

    public void setDf_codigocabecera(int df_codigocabecera) {
        this.df_codigocabecera = df_codigocabecera;
    }

    public double getDf_totalexenta() {
        return df_totalexenta;
    }

    public void setDf_totalexenta(double df_totalexenta) {
        this.df_totalexenta = df_totalexenta;
    }

    public double getDf_total5() {
        return df_total5;
    }

    public void setDf_total5(double df_total5) {
        this.df_total5 = df_total5;
    }

    public double getDf_total10() {
        return df_total10;
    }

    public void setDf_total10(double df_total10) {
        this.df_total10 = df_total10;
    }

    public String getDf_detalle() {
        return df_detalle;
    }

    public void setDf_detalle(String df_detalle) {
        this.df_detalle = df_detalle;
    }

}
