package Model;

/**
 * Plain holder for a worker-style record: an int id, a name, an int occupation, an observation
 * text, an int currency, a double amount, an int marker and an int location. All are exposed
 * through unchecked getters and setters. There is no constructor, equals or hashCode, so instances
 * compare by identity.
 */
public class TrabajadorsVO
{
    private int tra_id;
    private String tra_nombre;
    /**
     * Stored as an int reference, not as text.
     */
    private int tra_ocupacion;
    private String tra_observacion;
    /**
     * The currency is an int, and the amount is a separate double. Nothing ties the amount to a
     * currency, so callers must read the two together.
     */
    private int tra_moneda;
    private double tra_monto;
    private int tra_borrado;
    /**
     * Declared last, but its getter and setter come first in the class; the order has no effect on
     * behavior.
     */
    private int tra_ubicacion;
    
    public int getTra_ubicacion() {
        return tra_ubicacion;
    }

    public void setTra_ubicacion(int tra_ubicacion) {
        this.tra_ubicacion = tra_ubicacion;
    }
    
    public int getTra_id() {
        return tra_id;
    }

    public void setTra_id(int tra_id) {
        this.tra_id = tra_id;
    }

    public String getTra_nombre() {
        return tra_nombre;
    }

    public void setTra_nombre(String tra_nombre) {
        this.tra_nombre = tra_nombre;
    }

    public int getTra_ocupacion() {
        return tra_ocupacion;
    }

    public void setTra_ocupacion(int tra_ocupacion) {
        this.tra_ocupacion = tra_ocupacion;
    }

    public String getTra_observacion() {
        return tra_observacion;
    }

    public void setTra_observacion(String tra_observacion) {
        this.tra_observacion = tra_observacion;
    }

    public int getTra_moneda() {
        return tra_moneda;
    }

    public void setTra_moneda(int tra_moneda) {
        this.tra_moneda = tra_moneda;
    }

    public double getTra_monto() {
        return tra_monto;
    }

    public void setTra_monto(double tra_monto) {
        this.tra_monto = tra_monto;
    }

    public int getTra_borrado() {
        return tra_borrado;
    }

    public void setTra_borrado(int tra_borrado) {
        this.tra_borrado = tra_borrado;
    }
   
}
