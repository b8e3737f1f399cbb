/*
 * Holds one bank movement record as plain mutable fields with getters and setters: a description,
 * a date, a system date, a time, a UsuarioVO, a machine name, a voucher string, an int type, a
 * Tipomovimiento_bancoVO, an amount and three account references. Identity comes from the
 * inherited code. Both equals and hashCode read only getCodigo(), so two instances with the same
 * code are equal whatever their other fields hold. toString yields the description, so any display
 * that calls toString shows that text.
 */
package Model;

public class Ingreso_egreso_bancoVO extends CodigoVO {

    private String descripcion;
    private String fecha;
    private String fechaSistema;
    private String hora;
    private UsuarioVO usuario;
    private String maquina;
    private String comprobante;
    /**
     * The int tipo and the movimiento object are stored separately, and no setter keeps them
     * consistent with each other.
     */
    private int tipo;
    private Tipomovimiento_bancoVO movimiento;
    private double monto;
    /**
     * cuenta, cuentaOrigen and cuentaDestino are independent references, so setting one leaves the
     * other two as they were, possibly null.
     */
    private CuentaVO cuenta;
    private CuentaVO cuentaOrigen;
    private CuentaVO cuentaDestino;

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public CuentaVO getCuenta() {
        return cuenta;
    }

    public void setCuenta(CuentaVO cuenta) {
        this.cuenta = cuenta;
    }

    /**
     * Passes two zeros to the CodigoVO constructor, which gives the object its starting inherited
     * state.
     */
    public Ingreso_egreso_bancoVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechaSistema() {
        return fechaSistema;
    }

    public void setFechaSistema(String fechaSistema) {
        this.fechaSistema = fechaSistema;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public String getComprobante() {
        return comprobante;
    }

    public void setComprobante(String comprobante) {
        this.comprobante = comprobante;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public Tipomovimiento_bancoVO getMovimiento() {
        return movimiento;
    }

    public void setMovimiento(Tipomovimiento_bancoVO movimiento) {
        this.movimiento = movimiento;
    }

    public CuentaVO getCuentaOrigen() {
        return cuentaOrigen;
    }

    public void setCuentaOrigen(CuentaVO cuentaOrigen) {
        this.cuentaOrigen = cuentaOrigen;
    }

    public CuentaVO getCuentaDestino() {
        return cuentaDestino;
    }

    public void setCuentaDestino(CuentaVO cuentaDestino) {
        this.cuentaDestino = cuentaDestino;
    }

    /**
     * Returns the description field alone, so before setDescripcion is called this gives null, and
     * string concatenation then prints "null".
     */
    @Override
    public String toString() {
        return descripcion;
    }

    /**
     * Mixes only the code into the hash, so a code of 5 gives 67 * 7 + 5 = 474. Because equals
     * compares the same single field, equal objects always share a hash, so change both together
     * if another field joins the identity.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 67 * hash + getCodigo();
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison rather than instanceof means an instance of a subclass is never
        // equal to a plain instance, even when the codes match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Ingreso_egreso_bancoVO other = (Ingreso_egreso_bancoVO) obj;
        // Only the code decides equality, and the description, amount and accounts are ignored.
        if (this.getCodigo() != other.getCodigo()) {
            return false;
        }
        return true;
    }
}
