/*
 * Holds one record of amounts and status codes with plain accessors and no logic. Nine of the
 * double amounts (diferencia, encuerinado, manoobra, material, nogal, otrocomision, otros,
 * reclamo, tornero) each have a matching int estado_ field, while comision has none; an overall
 * int estado and a String estados sit beside them. Totals are stored, not computed.
 */
package Model;

public class Pagar_cvsVO {
    /**
     * A double, so fractional quantities such as 2.5 fit, unlike the int counters elsewhere in the
     * class.
     */
    private double cantidadpieza;
    /**
     * Kept as the exact text given; no trimming or case folding happens.
     */
    private String chasis;
    /**
     * The only amount without its own estado_ field, so any status for it can only come from
     * estado or estados.
     */
    private double comision;
    private double diferencia;
    private int empleado;
    private double encuerinado;
    /**
     * entrega, saldo and total are ints while the component amounts are doubles; with manoobra
     * 100.5 and material 50.25, their sum 150.75 needs a cast and stores as 150.
     */
    private int entrega;
    private int estado;
    /**
     * Each estado_ int pairs by suffix with a double amount; the setters are independent, so
     * changing an amount never changes its estado_ value or the reverse.
     */
    private int estado_diferencia;
    private int estado_encuerinado;
    private int estado_manoobra;
    private int estado_material;
    private int estado_nogal;
    private int estado_otrocomision;
    private int estado_otros;
    private int estado_reclamo;
    private int estado_tornero;
    /**
     * A String, separate from the int estado above; the two are never kept in step by this class.
     */
    private String estados;
    private String fecha;
    /**
     * Stored as text; no format is checked and it is not updated when entrega changes.
     */
    private String fechaultimaentrega;
    private int id;
    /**
     * liquidacionsocio and liquidacionsocionro are separate ints; setting one leaves the other
     * untouched, and both read 0 until set.
     */
    private int liquidacionsocio;
    private int liquidacionsocionro;
    private double manoobra;
    private double material;
    private double nogal;
    /**
     * nombre and observacion are free text with no length limit enforced here.
     */
    private String nombre;
    private String observacion;
    private double otrocomision;
    private double otros;
    /**
     * precioventa and the other amounts are stored independently, so no margin or difference is
     * computed here, diferencia included.
     */
    private double precioventa;
    private double reclamo;
    /**
     * Not derived from total minus entrega: with total 500 and entrega 200, saldo keeps whatever
     * value was last set unless a caller stores 300.
     */
    private int saldo;
    /**
     * An int code with no range check; a new instance holds 0.
     */
    private int tipotrabajo;
    private double tornero;
    /**
     * Holds whatever the caller sets; it is not the sum of the double amounts, and any fractional
     * part must be dropped before storing.
     */
    private int total;

    public double getCantidadpieza() {
        return cantidadpieza;
    }

    public void setCantidadpieza(double cantidadpieza) {
        this.cantidadpieza = cantidadpieza;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public double getComision() {
        return comision;
    }

    public void setComision(double comision) {
        this.comision = comision;
    }

    public double getDiferencia() {
        return diferencia;
    }

    public void setDiferencia(double diferencia) {
        this.diferencia = diferencia;
    }

    public int getEmpleado() {
        return empleado;
    }

    public void setEmpleado(int empleado) {
        this.empleado = empleado;
    }

    public double getEncuerinado() {
        return encuerinado;
    }

    public void setEncuerinado(double encuerinado) {
        this.encuerinado = encuerinado;
    }

    public int getEntrega() {
        return entrega;
    }

    public void setEntrega(int entrega) {
        this.entrega = entrega;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getEstado_diferencia() {
        return estado_diferencia;
    }

    public void setEstado_diferencia(int estado_diferencia) {
        this.estado_diferencia = estado_diferencia;
    }

    public int getEstado_encuerinado() {
        return estado_encuerinado;
    }

    public void setEstado_encuerinado(int estado_encuerinado) {
        this.estado_encuerinado = estado_encuerinado;
    }

    public int getEstado_manoobra() {
        return estado_manoobra;
    }

    public void setEstado_manoobra(int estado_manoobra) {
        this.estado_manoobra = estado_manoobra;
    }

    public int getEstado_material() {
        return estado_material;
    }

    public void setEstado_material(int estado_material) {
        this.estado_material = estado_material;
    }

    public int getEstado_nogal() {
        return estado_nogal;
    }

    public void setEstado_nogal(int estado_nogal) {
        this.estado_nogal = estado_nogal;
    }

    public int getEstado_otrocomision() {
        return estado_otrocomision;
    }

    public void setEstado_otrocomision(int estado_otrocomision) {
        this.estado_otrocomision = estado_otrocomision;
    }

    public int getEstado_otros() {
        return estado_otros;
    }

    public void setEstado_otros(int estado_otros) {
        this.estado_otros = estado_otros;
    }

    public int getEstado_reclamo() {
        return estado_reclamo;
    }

    public void setEstado_reclamo(int estado_reclamo) {
        this.estado_reclamo = estado_reclamo;
    }

    public int getEstado_tornero() {
        return estado_tornero;
    }

    public void setEstado_tornero(int estado_tornero) {
        this.estado_tornero = estado_tornero;
    }

    public String getEstados() {
        return estados;
    }

    public void setEstados(String estados) {
        this.estados = estados;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechaultimaentrega() {
        return fechaultimaentrega;
    }

    public void setFechaultimaentrega(String fechaultimaentrega) {
        this.fechaultimaentrega = fechaultimaentrega;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLiquidacionsocio() {
        return liquidacionsocio;
    }

    public void setLiquidacionsocio(int liquidacionsocio) {
        this.liquidacionsocio = liquidacionsocio;
    }

    public int getLiquidacionsocionro() {
        return liquidacionsocionro;
    }

    public void setLiquidacionsocionro(int liquidacionsocionro) {
        this.liquidacionsocionro = liquidacionsocionro;
    }

    public double getManoobra() {
        return manoobra;
    }

    public void setManoobra(double manoobra) {
        this.manoobra = manoobra;
    }

    public double getMaterial() {
        return material;
    }

    public void setMaterial(double material) {
        this.material = material;
    }

    public double getNogal() {
        return nogal;
    }

    public void setNogal(double nogal) {
        this.nogal = nogal;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public double getOtrocomision() {
        return otrocomision;
    }

    public void setOtrocomision(double otrocomision) {
        this.otrocomision = otrocomision;
    }

    public double getOtros() {
        return otros;
    }

    public void setOtros(double otros) {
        this.otros = otros;
    }

    public double getPrecioventa() {
        return precioventa;
    }

    public void setPrecioventa(double precioventa) {
        this.precioventa = precioventa;
    }

    public double getReclamo() {
        return reclamo;
    }

    public void setReclamo(double reclamo) {
        this.reclamo = reclamo;
    }

    public int getSaldo() {
        return saldo;
    }

    public void setSaldo(int saldo) {
        this.saldo = saldo;
    }

    public int getTipotrabajo() {
        return tipotrabajo;
    }

    public void setTipotrabajo(int tipotrabajo) {
        this.tipotrabajo = tipotrabajo;
    }

    public double getTornero() {
        return tornero;
    }

    public void setTornero(double tornero) {
        this.tornero = tornero;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
