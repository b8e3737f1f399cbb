/*
 * Holds one paint-loss entry: product id, code, quantity, date, user, machine name and a deleted
 * flag, each exposed through a plain getter and setter with no checks.
 */
package Model;

public class Perdida_pinturaVO {
    private int pp_id;
                 /**
                  * pp_idproducto and pp_codigo are stored separately, so nothing keeps the int id
                  * and the String code consistent with each other.
                  */
                 private int pp_idproducto;
                 private String pp_codigo;
                 /**
                  * The quantity is a double, so fractional amounts are kept as given, and negative
                  * values are accepted because the setter does no checking.
                  */
                 private double pp_cantidad;
                 private String pp_fecha;
                 private int pp_usuario;
                 private String pp_maquina;
                 private int pp_borrado;

    public int getPp_id() {
        return pp_id;
    }

    public void setPp_id(int pp_id) {
        this.pp_id = pp_id;
    }

    public int getPp_idproducto() {
        return pp_idproducto;
    }

    public void setPp_idproducto(int pp_idproducto) {
        this.pp_idproducto = pp_idproducto;
    }

    public String getPp_codigo() {
        return pp_codigo;
    }

    public void setPp_codigo(String pp_codigo) {
        this.pp_codigo = pp_codigo;
    }

    public double getPp_cantidad() {
        return pp_cantidad;
    }

    public void setPp_cantidad(double pp_cantidad) {
        this.pp_cantidad = pp_cantidad;
    }

    public String getPp_fecha() {
        return pp_fecha;
    }

    public void setPp_fecha(String pp_fecha) {
        this.pp_fecha = pp_fecha;
    }

    public int getPp_usuario() {
        return pp_usuario;
    }

    public void setPp_usuario(int pp_usuario) {
        this.pp_usuario = pp_usuario;
    }

    public String getPp_maquina() {
        return pp_maquina;
    }

    public void setPp_maquina(String pp_maquina) {
        this.pp_maquina = pp_maquina;
    }

    public int getPp_borrado() {
        return pp_borrado;
    }

    public void setPp_borrado(int pp_borrado) {
        this.pp_borrado = pp_borrado;
    }
}
