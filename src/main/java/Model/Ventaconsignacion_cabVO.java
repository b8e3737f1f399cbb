/*
 * Holds a header record as fifteen private fields with getters and setters that do no checking. A
 * group of fields named with the suffix borrado sits next to the int vcr_borrado. Every field has
 * its own setter, so nothing fills or clears the group when vcr_borrado changes. Counts and totals
 * are stored as given rather than computed.
 */
package Model;

public class Ventaconsignacion_cabVO {
    /**
     * vcr_borrado defaults to 0. Setting it does not touch vcr_fechasctborrado, vcr_motivoborrado,
     * vcr_pcborrado or vcr_usuarioborrado.
     */
    private int vcr_borrado;
    private int vcr_codigo;
    private int vcr_empleado;
    private int vcr_estado;
    private String vcr_fecha;
    /**
     * vcr_fechasctborrado is a String, so no date format is checked. It stays null until set.
     */
    private String vcr_fechasctborrado;
    /**
     * vcr_items is a double, so it can hold a fractional value such as 2.5. It is not counted from
     * any detail objects.
     */
    private double vcr_items;
    private int vcr_moneda;
    private String vcr_motivoborrado;
    private String vcr_observacion;
    private String vcr_pc;
    private String vcr_pcborrado;
    /**
     * vcr_total is not derived from vcr_items or from any line amounts. A caller that changes the
     * lines must set the total again.
     */
    private double vcr_total;
    private int vcr_usuario;
    private int vcr_usuarioborrado;

    public int getVcr_borrado() {
        return vcr_borrado;
    }

    public void setVcr_borrado(int vcr_borrado) {
        this.vcr_borrado = vcr_borrado;
    }

    public int getVcr_codigo() {
        return vcr_codigo;
    }

    public void setVcr_codigo(int vcr_codigo) {
        this.vcr_codigo = vcr_codigo;
    }

    public int getVcr_empleado() {
        return vcr_empleado;
    }

    public void setVcr_empleado(int vcr_empleado) {
        this.vcr_empleado = vcr_empleado;
    }

    public int getVcr_estado() {
        return vcr_estado;
    }

    public void setVcr_estado(int vcr_estado) {
        this.vcr_estado = vcr_estado;
    }

    public String getVcr_fecha() {
        return vcr_fecha;
    }

    public void setVcr_fecha(String vcr_fecha) {
        this.vcr_fecha = vcr_fecha;
    }

    public String getVcr_fechasctborrado() {
        return vcr_fechasctborrado;
    }

    public void setVcr_fechasctborrado(String vcr_fechasctborrado) {
        this.vcr_fechasctborrado = vcr_fechasctborrado;
    }

    public double getVcr_items() {
        return vcr_items;
    }

    public void setVcr_items(double vcr_items) {
        this.vcr_items = vcr_items;
    }

    public int getVcr_moneda() {
        return vcr_moneda;
    }

    public void setVcr_moneda(int vcr_moneda) {
        this.vcr_moneda = vcr_moneda;
    }

    public String getVcr_motivoborrado() {
        return vcr_motivoborrado;
    }

    public void setVcr_motivoborrado(String vcr_motivoborrado) {
        this.vcr_motivoborrado = vcr_motivoborrado;
    }

    public String getVcr_observacion() {
        return vcr_observacion;
    }

    public void setVcr_observacion(String vcr_observacion) {
        this.vcr_observacion = vcr_observacion;
    }

    public String getVcr_pc() {
        return vcr_pc;
    }

    public void setVcr_pc(String vcr_pc) {
        this.vcr_pc = vcr_pc;
    }

    public String getVcr_pcborrado() {
        return vcr_pcborrado;
    }

    public void setVcr_pcborrado(String vcr_pcborrado) {
        this.vcr_pcborrado = vcr_pcborrado;
    }

    public double getVcr_total() {
        return vcr_total;
    }

    public void setVcr_total(double vcr_total) {
        this.vcr_total = vcr_total;
    }

    public int getVcr_usuario() {
        return vcr_usuario;
    }

    public void setVcr_usuario(int vcr_usuario) {
        this.vcr_usuario = vcr_usuario;
    }

    public int getVcr_usuarioborrado() {
        return vcr_usuarioborrado;
    }

    public void setVcr_usuarioborrado(int vcr_usuarioborrado) {
        this.vcr_usuarioborrado = vcr_usuarioborrado;
    }

}
