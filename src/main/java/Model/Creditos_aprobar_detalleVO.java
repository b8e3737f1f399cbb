/*
 * Holds six values (ints, Strings and a double), each with a plain getter and setter and no logic
 * beyond storing them. Unset ints read 0, the double reads 0.0 and Strings read null.
 */
package Model;

public class Creditos_aprobar_detalleVO {
    
    private int crd_codigo;
    private int crd_aprobacion;
    /**
     * Kept as a String rather than a number, so values compare and sort as text; for example, "10"
     * orders before "2".
     */
    private String crd_nrocuota;
    private String crd_fecha;
    private double crd_monto;
    private String crd_tipo;

    public int getCrd_codigo() {
        return crd_codigo;
    }

    public void setCrd_codigo(int crd_codigo) {
        this.crd_codigo = crd_codigo;
    }

    public int getCrd_aprobacion() {
        return crd_aprobacion;
    }

    public void setCrd_aprobacion(int crd_aprobacion) {
        this.crd_aprobacion = crd_aprobacion;
    }

    public String getCrd_nrocuota() {
        return crd_nrocuota;
    }

    public void setCrd_nrocuota(String crd_nrocuota) {
        this.crd_nrocuota = crd_nrocuota;
    }

    public String getCrd_fecha() {
        return crd_fecha;
    }

    public void setCrd_fecha(String crd_fecha) {
        this.crd_fecha = crd_fecha;
    }

    public double getCrd_monto() {
        return crd_monto;
    }

    public void setCrd_monto(double crd_monto) {
        this.crd_monto = crd_monto;
    }

    public String getCrd_tipo() {
        return crd_tipo;
    }

    public void setCrd_tipo(String crd_tipo) {
        this.crd_tipo = crd_tipo;
    }
    
}
