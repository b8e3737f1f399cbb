/*
 * Mutable header record with no superclass. It stores the client both as text and as an int key,
 * type and company codes, amount, cost and gain, an instalment count and amount, a start date, a
 * currency code, a chasis string, audit data for user, date, hour and machine, and an observation.
 * Fields are only stored and returned. Relations such as gain against amount and cost, or
 * instalment amount against count, are not enforced and must be kept by callers.
 */
package Model;

/**
 * Has only the implicit no-argument constructor. Ints start at 0, doubles at 0.0 and Strings at
 * null, so an unset currency or company code reads as 0.
 */
public class Seguro_CabezeraVO {
    
    private int sg_id;
    /**
     * sg_cliente and sg_cliente_fk are independent. Setting one never updates the other, so both
     * must be set to stay in agreement.
     */
    private String sg_cliente;
    private int sg_tipo_seguro;
    private double sg_monto;
    /**
     * None of sg_monto, sg_costo and sg_ganancia is computed from another. sg_ganancia stays 0.0
     * until a caller sets it, whatever the other two hold.
     */
    private double sg_costo;
    private double sg_ganancia;
    /**
     * sg_monto_cuota is not derived from sg_cantidad_cuota. A count of 0 is accepted, and no
     * division happens in this class.
     */
    private int sg_cantidad_cuota;
    /**
     * Start date, record date and hour are all raw Strings with no parsing, so their format is
     * whatever callers supply.
     */
    private String sg_fechaini;
    private double sg_monto_cuota;
    /**
     * Currency is an int code, and this class defines no valid range for it.
     */
    private int sg_moneda;
    private String sg_chasis;
    private int sg_usuario;
    private String sg_fecha;
    private String sg_hora;
    private String sg_maquina;
    private int sg_empresa_seguro;
    private String sg_observacion;
    private int sg_cliente_fk;

    public int getSg_id() {
        return sg_id;
    }

    public void setSg_id(int sg_id) {
        this.sg_id = sg_id;
    }

    public String getSg_cliente() {
        return sg_cliente;
    }

    public void setSg_cliente(String sg_cliente) {
        this.sg_cliente = sg_cliente;
    }

    public int getSg_tipo_seguro() {
        return sg_tipo_seguro;
    }

    public void setSg_tipo_seguro(int sg_tipo_seguro) {
        this.sg_tipo_seguro = sg_tipo_seguro;
    }

    public double getSg_monto() {
        return sg_monto;
    }

    public void setSg_monto(double sg_monto) {
        this.sg_monto = sg_monto;
    }

    public double getSg_costo() {
        return sg_costo;
    }

    public void setSg_costo(double sg_costo) {
        this.sg_costo = sg_costo;
    }

    public double getSg_ganancia() {
        return sg_ganancia;
    }

    public void setSg_ganancia(double sg_ganancia) {
        this.sg_ganancia = sg_ganancia;
    }

    public int getSg_cantidad_cuota() {
        return sg_cantidad_cuota;
    }

    public void setSg_cantidad_cuota(int sg_cantidad_cuota) {
        this.sg_cantidad_cuota = sg_cantidad_cuota;
    }

    public String getSg_fechaini() {
        return sg_fechaini;
    }

    public void setSg_fechaini(String sg_fechaini) {
        this.sg_fechaini = sg_fechaini;
    }

    public double getSg_monto_cuota() {
        return sg_monto_cuota;
    }

    public void setSg_monto_cuota(double sg_monto_cuota) {
        this.sg_monto_cuota = sg_monto_cuota;
    }

    public int getSg_moneda() {
        return sg_moneda;
    }

    public void setSg_moneda(int sg_moneda) {
        this.sg_moneda = sg_moneda;
    }

    public String getSg_chasis() {
        return sg_chasis;
    }

    public void setSg_chasis(String sg_chasis) {
        this.sg_chasis = sg_chasis;
    }

    public int getSg_usuario() {
        return sg_usuario;
    }

    public void setSg_usuario(int sg_usuario) {
        this.sg_usuario = sg_usuario;
    }

    public String getSg_fecha() {
        return sg_fecha;
    }

    public void setSg_fecha(String sg_fecha) {
        this.sg_fecha = sg_fecha;
    }

    public String getSg_hora() {
        return sg_hora;
    }

    public void setSg_hora(String sg_hora) {
        this.sg_hora = sg_hora;
    }

    public String getSg_maquina() {
        return sg_maquina;
    }

    public void setSg_maquina(String sg_maquina) {
        this.sg_maquina = sg_maquina;
    }

    public int getSg_empresa_seguro() {
        return sg_empresa_seguro;
    }

    public void setSg_empresa_seguro(int sg_empresa_seguro) {
        this.sg_empresa_seguro = sg_empresa_seguro;
    }

    public String getSg_observacion() {
        return sg_observacion;
    }

    public void setSg_observacion(String sg_observacion) {
        this.sg_observacion = sg_observacion;
    }

    public int getSg_cliente_fk() {
        return sg_cliente_fk;
    }

    public void setSg_cliente_fk(int sg_cliente_fk) {
        this.sg_cliente_fk = sg_cliente_fk;
    }
    
    
}
