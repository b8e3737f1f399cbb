/*
 * Carries five values through plain getters and setters: three ints that default to 0 and two
 * Strings that default to null, each stored exactly as passed.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class Deta_cambiofechaVO {

    private int de_idcebecera;
    private int de_couta;
    private String de_fechaactual;
    /**
     * Neither this nor de_fechaactual is parsed, and nothing here checks that the two differ or
     * which comes first.
     */
    private String de_fechanueva;
    /**
     * Plain int with no lookup; unset, it reads 0.
     */
    private int de_codventa;

    public int getDe_idcebecera() {
        return de_idcebecera;
    }

    public void setDe_idcebecera(int de_idcebecera) {
        this.de_idcebecera = de_idcebecera;
    }

    public int getDe_couta() {
        return de_couta;
    }

    public void setDe_couta(int de_couta) {
        this.de_couta = de_couta;
    }

    public String getDe_fechaactual() {
        return de_fechaactual;
    }

    public void setDe_fechaactual(String de_fechaactual) {
        this.de_fechaactual = de_fechaactual;
    }

    public String getDe_fechanueva() {
        return de_fechanueva;
    }

    public void setDe_fechanueva(String de_fechanueva) {
        this.de_fechanueva = de_fechanueva;
    }

    public int getDe_codventa() {
        return de_codventa;
    }

    public void setDe_codventa(int de_codventa) {
        this.de_codventa = de_codventa;
    }

}
