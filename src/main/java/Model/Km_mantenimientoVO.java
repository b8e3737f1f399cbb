/*
 * Holds one row with its own int id, a venta_id link, three strings (motor, caja and diferencial)
 * and a date string, all exposed through getters and setters.
 */
package Model;

/**
 * This class does not extend CodigoVO, so its key is the local id field, and with no equals
 * override instances compare by reference.
 */
public class Km_mantenimientoVO {

    private int id;
    private int venta_id;
    /**
     * The three component values are free text, so no numeric check or parsing happens here.
     */
    private String motor;
    private String caja;
    private String diferencial;
    private String fecha;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVenta_id() {
        return venta_id;
    }

    public void setVenta_id(int venta_id) {
        this.venta_id = venta_id;
    }

    public String getMotor() {
        return motor;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public String getDiferencial() {
        return diferencial;
    }

    public void setDiferencial(String diferencial) {
        this.diferencial = diferencial;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
