/*
 * Holds a tipoperacion record: tip_id, tip_codigo and tip_cambiotipo as ints, plus tip_descripcion
 * text, each with a getter and setter that store values unchanged. tip_id and tip_codigo are
 * separate fields, so either can change without the other.
 */
package Model;

public class TipoperacionVO {
    private int tip_cambiotipo;
    private int tip_codigo;
    private String tip_descripcion;
    private int tip_id;

    public int getTip_cambiotipo() {
        return tip_cambiotipo;
    }

    public void setTip_cambiotipo(int tip_cambiotipo) {
        this.tip_cambiotipo = tip_cambiotipo;
    }

    public int getTip_codigo() {
        return tip_codigo;
    }

    public void setTip_codigo(int tip_codigo) {
        this.tip_codigo = tip_codigo;
    }

    public String getTip_descripcion() {
        return tip_descripcion;
    }

    public void setTip_descripcion(String tip_descripcion) {
        this.tip_descripcion = tip_descripcion;
    }

    public int getTip_id() {
        return tip_id;
    }

    public void setTip_id(int tip_id) {
        this.tip_id = tip_id;
    }

}
