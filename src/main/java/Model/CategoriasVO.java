/*
 * Holds one category record as a mutable value: a text description and twelve double amounts, each
 * reached through a getter and setter pair that stores or returns the value exactly as given, with
 * no checks or rounding. The class extends CodigoVO, and its only constructor hands two zeros to
 * that base constructor. Every field declared here starts at the Java default, null for
 * descripcion and 0.0 for each number, until a setter runs.
 */
package Model;

public class CategoriasVO extends CodigoVO{
    /**
     * Stays null unless setDescripcion is called, because the constructor never assigns it, so
     * getDescripcion can return null.
     */
    private String descripcion;
    private double cat_por1;
    private double cat_por2;
    private double cat_por3;
    private double cat_por4;
    private double cat_comision;
    private double cat_pracomision;// % porcentaje de la comision
    private double cat_comisioncre;
    private double cat_pracomisioncre;
    private double cat_comisionex;
    private double cat_pracomisionex;
    private double cat_comisioncreex;
    private double cat_pracomisioncreex;
	

    
    /**
     * Takes no arguments, so every amount below must be filled in by setters after creation; read
     * before that, each one reports 0.0.
     */
    public CategoriasVO()
    {
    	super(0,0);
    }

    public double getCat_comisioncreex() {
        return cat_comisioncreex;
    }

    public double getCat_comisionex() {
        return cat_comisionex;
    }

    public double getCat_pracomisioncreex() {
        return cat_pracomisioncreex;
    }

    public double getCat_pracomisionex() {
        return cat_pracomisionex;
    }
    public double getCat_comision() {
        return cat_comision;
    }

    public double getCat_comisioncre() {
        return cat_comisioncre;
    }
    
    public double getCat_por1() {
        return cat_por1;
    }

    public double getCat_por2() {
        return cat_por2;
    }

    public double getCat_por3() {
        return cat_por3;
    }

    public double getCat_por4() {
        return cat_por4;
    }

    public double getCat_pracomision() {
        return cat_pracomision;
    }
    public double getCat_pracomisioncre() {
        return cat_pracomisioncre;
    }

    public String getDescripcion() {
        return descripcion;
    }


    /**
     * Accepts any double, including negatives or NaN. Nothing here ties cat_comision to
     * cat_pracomision, so each must be set on its own.
     */
    public void setCat_comision(double cat_comision) {
        this.cat_comision = cat_comision;
    }
    public void setCat_comisioncre(double cat_comisioncre) {
        this.cat_comisioncre = cat_comisioncre;
    }
    
    public void setCat_por1(double cat_por1) {
        this.cat_por1 = cat_por1;
    }

    public void setCat_por2(double cat_por2) {
        this.cat_por2 = cat_por2;
    }

    public void setCat_por3(double cat_por3) {
        this.cat_por3 = cat_por3;
    }

    public void setCat_por4(double cat_por4) {
        this.cat_por4 = cat_por4;
    }

    public void setCat_pracomision(double cat_pracomision) {
        this.cat_pracomision = cat_pracomision;
    }
    public void setCat_pracomisioncre(double cat_pracomisioncre) {
        this.cat_pracomisioncre = cat_pracomisioncre;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setCat_comisioncreex(double cat_comisioncreex) {
        this.cat_comisioncreex = cat_comisioncreex;
    }

    public void setCat_comisionex(double cat_comisionex) {
        this.cat_comisionex = cat_comisionex;
    }

    public void setCat_pracomisioncreex(double cat_pracomisioncreex) {
        this.cat_pracomisioncreex = cat_pracomisioncreex;
    }

    public void setCat_pracomisionex(double cat_pracomisionex) {
        this.cat_pracomisionex = cat_pracomisionex;
    }
}
