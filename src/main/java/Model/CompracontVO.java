/*
 * Plain holder for one purchase record: twenty-two private fields on top of what CodigoVO holds,
 * each exposed through its own getter and setter with no validation, conversion or cross-field
 * logic. The provider travels as a whole ProveedoresVO object rather than an id.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class CompracontVO extends CodigoVO {

    /**
     * fecha, fechac and hora are three separate Strings; nothing here parses them, orders them or
     * keeps them consistent with one another.
     */
    private String fecha;
    /**
     * proveedor stores the ProveedoresVO reference it is given, not a copy, so changes made to
     * that object later show through getProveedor; null is accepted and is the default.
     */
    private ProveedoresVO proveedor;
    /**
     * totalcom, totalcomd, totalcomr, totalcome and totalcomp are independent doubles: nothing
     * here keeps one as the sum or conversion of the others, and each is 0.0 until set.
     */
    private double totalcom;
    private double totalcomd;
    private double totalcomr;
    private double totalcome;
    private double totalcomp;
    private int activo;
    /**
     * moneda is an int code beside the four doubles monedo, monere, monepe and moneeu; no setter
     * links them, so changing moneda leaves every amount as it was.
     */
    private int moneda;
    private double monedo;
    private double monere;
    private double monepe;
    private double moneeu;
    /**
     * numerocaja and numerofactu are Strings, so leading zeros and separators survive exactly as
     * set.
     */
    private String numerocaja;
    /**
     * descuento is a plain double with no range check: negative or larger-than-total values are
     * stored as given, and it is not subtracted from any total here.
     */
    private double descuento;
    private String numerofactu;
    private String hora;
    private int usuario;
    private String movimiento;
    private String fechac;
    private int com_deposito;
    private int com_tipoperacion;

    /**
     * The no-argument constructor passes 0 and 0 to CodigoVO's constructor, so every instance
     * starts with those parent values, its own numbers at 0 or 0.0 and its objects and Strings
     * null.
     */
    public CompracontVO() {
        super(0, 0);
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public ProveedoresVO getProveedor() {
        return proveedor;
    }

    public void setProveedor(ProveedoresVO proveedor) {
        this.proveedor = proveedor;
    }

    public double getTotalcom() {
        return totalcom;
    }

    public void setTotalcom(double totalcom) {
        this.totalcom = totalcom;
    }

    public double getTotalcomd() {
        return totalcomd;
    }

    public void setTotalcomd(double totalcomd) {
        this.totalcomd = totalcomd;
    }

    public double getTotalcomr() {
        return totalcomr;
    }

    public void setTotalcomr(double totalcomr) {
        this.totalcomr = totalcomr;
    }

    public double getTotalcome() {
        return totalcome;
    }

    public void setTotalcome(double totalcome) {
        this.totalcome = totalcome;
    }

    public double getTotalcomp() {
        return totalcomp;
    }

    public void setTotalcomp(double totalcomp) {
        this.totalcomp = totalcomp;
    }

    public int getActivo() {
        return activo;
    }

    public void setActivo(int activo) {
        this.activo = activo;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getMonedo() {
        return monedo;
    }

    public void setMonedo(double monedo) {
        this.monedo = monedo;
    }

    public double getMonere() {
        return monere;
    }

    public void setMonere(double monere) {
        this.monere = monere;
    }

    public double getMonepe() {
        return monepe;
    }

    public void setMonepe(double monepe) {
        this.monepe = monepe;
    }

    public double getMoneeu() {
        return moneeu;
    }

    public void setMoneeu(double moneeu) {
        this.moneeu = moneeu;
    }

    public String getNumerocaja() {
        return numerocaja;
    }

    public void setNumerocaja(String numerocaja) {
        this.numerocaja = numerocaja;
    }

    public double getDescuento() {
        return descuento;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public String getNumerofactu() {
        return numerofactu;
    }

    public void setNumerofactu(String numerofactu) {
        this.numerofactu = numerofactu;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getMovimiento() {
        return movimiento;
    }

    public void setMovimiento(String movimiento) {
        this.movimiento = movimiento;
    }

    public String getFechac() {
        return fechac;
    }

    public void setFechac(String fechac) {
        this.fechac = fechac;
    }

    public int getCom_deposito() {
        return com_deposito;
    }

    public void setCom_deposito(int com_deposito) {
        this.com_deposito = com_deposito;
    }

    public int getCom_tipoperacion() {
        return com_tipoperacion;
    }

    public void setCom_tipoperacion(int com_tipoperacion) {
        this.com_tipoperacion = com_tipoperacion;
    }

}
