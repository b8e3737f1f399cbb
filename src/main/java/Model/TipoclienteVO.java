package Model;

/**
 * Plain holder for four int fields (id, type, user, marker) and two strings (detail and date),
 * each exposed through a getter and a setter. There is no constructor, equals or hashCode, so all
 * ints start at 0 and both strings start at null.
 */
public class TipoclienteVO
{
  /**
   * Four ints declared on one line; each still has its own getter and setter below.
   */
  private int tc_id,tc_tipo,tc_usuario,tc_borrado;
  /**
   * The date is kept as a String, with no parsing.
   */
  private String tc_detalle,tc_fecha;

    public int getTc_id() {
        return tc_id;
    }

    public void setTc_id(int tc_id) {
        this.tc_id = tc_id;
    }

    public int getTc_tipo() {
        return tc_tipo;
    }

    public void setTc_tipo(int tc_tipo) {
        this.tc_tipo = tc_tipo;
    }

    public String getTc_detalle() {
        return tc_detalle;
    }

    public void setTc_detalle(String tc_detalle) {
        this.tc_detalle = tc_detalle;
    }

    public int getTc_usuario() {
        return tc_usuario;
    }

    public void setTc_usuario(int tc_usuario) {
        this.tc_usuario = tc_usuario;
    }

    public int getTc_borrado() {
        return tc_borrado;
    }

    public void setTc_borrado(int tc_borrado) {
        this.tc_borrado = tc_borrado;
    }

    public String getTc_fecha() {
        return tc_fecha;
    }

    public void setTc_fecha(String tc_fecha) {
        this.tc_fecha = tc_fecha;
    }
  
     
}
