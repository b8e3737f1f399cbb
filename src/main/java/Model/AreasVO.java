/*
 * Extends CodigoVO with two String fields, ar_detalle and ar_registro, and builds its parent with
 * super(0,0) before any setter runs.
 */
package Model;

public class AreasVO extends CodigoVO{
  private String ar_detalle;
  private String ar_registro;

  public AreasVO() {
      super(0,0);
  }

  public String getAr_detalle() {
      return ar_detalle;
  }

  public String getAr_registro() {
      return ar_registro;
  }

  public void setAr_detalle(String ar_detalle) {
      this.ar_detalle = ar_detalle;
  }

  public void setAr_registro(String ar_registro) {
      this.ar_registro = ar_registro;
  }
}
