/*
 * Holds eleven values of one record, each with a getter and setter and no other logic. The six
 * double fields are stored independently, and no total or net figure is derived from them here, so
 * any sum is left to the caller.
 */
package Model;

public class Datos_liquidacionVO {
    private int dl_id;
    private double dl_comision;
    private double dl_metas;
    private double dl_otrosingresos;
    private double dl_cuentas;
    /**
     * dl_fecha is an unparsed String, and no format is enforced.
     */
    private String dl_fecha;
    /**
     * dl_empleado and dl_usuario are separate int codes. Nothing checks that either is set, and
     * both read 0 until a setter runs.
     */
    private int dl_empleado;
    private int dl_usuario;
    /**
     * dl_pc is free text stored as given.
     */
    private String dl_pc;
    private double dl_adelanto;
    private double dl_ips;

    public int getDl_id() {
        return dl_id;
    }

    public void setDl_id(int dl_id) {
        this.dl_id = dl_id;
    }

    public double getDl_comision() {
        return dl_comision;
    }

    public void setDl_comision(double dl_comision) {
        this.dl_comision = dl_comision;
    }

    public double getDl_metas() {
        return dl_metas;
    }

    public void setDl_metas(double dl_metas) {
        this.dl_metas = dl_metas;
    }

    public double getDl_otrosingresos() {
        return dl_otrosingresos;
    }

    public void setDl_otrosingresos(double dl_otrosingresos) {
        this.dl_otrosingresos = dl_otrosingresos;
    }

    public double getDl_cuentas() {
        return dl_cuentas;
    }

    public void setDl_cuentas(double dl_cuentas) {
        this.dl_cuentas = dl_cuentas;
    }

    public String getDl_fecha() {
        return dl_fecha;
    }

    public void setDl_fecha(String dl_fecha) {
        this.dl_fecha = dl_fecha;
    }

    public int getDl_empleado() {
        return dl_empleado;
    }

    public void setDl_empleado(int dl_empleado) {
        this.dl_empleado = dl_empleado;
        
    }

    public int getDl_usuario() {
        return dl_usuario;
    }

    public void setDl_usuario(int dl_usuario) {
        this.dl_usuario = dl_usuario;
    }

    public String getDl_pc() {
        return dl_pc;
    }

    public void setDl_pc(String dl_pc) {
        this.dl_pc = dl_pc;
    }

    public double getDl_adelanto() {
        return dl_adelanto;
    }

    public void setDl_adelanto(double dl_adelanto) {
        this.dl_adelanto = dl_adelanto;
    }

    public double getDl_ips() {
        return dl_ips;
    }

    public void setDl_ips(double dl_ips) {
        this.dl_ips = dl_ips;
    }
    
}
