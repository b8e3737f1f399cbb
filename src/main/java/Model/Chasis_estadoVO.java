package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class Chasis_estadoVO {

    private String chasis;
    /**
     * The state is free text, not a number, so any string is accepted.
     */
    private String estado;

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

}
