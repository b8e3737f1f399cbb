/*
 * Holds one row of control-panel settings as a mutable bean with twenty-six int fields and seven
 * String fields, each behind its own getter and setter pair. Callers build it empty through the
 * no-argument constructor, fill it one field at a time with setters and read it back with getters.
 * No method reads or changes any field other than its own. Nothing here validates, parses or links
 * values, so any rule about what a setting may hold lies with the code that fills or reads it.
 */
package Model;

/**
 * The control-panel row (table pancontrol): the settings of this installation; pc_nro is the code.
 */
public class PanControlVO extends CodigoVO {

    /**
     * The int settings start at 0 on construction, so a reader cannot tell an unset field from one
     * explicitly set to 0.
     */
    private int pc_sendevolucion;
    private int pc_seneliminar;
    private int pc_imppro;
    private int pc_tipcieimp;
    private int pc_fecventa;
    private int pc_tipnegocio;
    private int pc_cstock;
    private int pc_empresa;
    private int pc_feccobro;
    private int pc_moneda;
    private int pc_deposito;
    private int pc_cjxusuario;
    private int pc_cjxfecha;
    private int pc_preventa;
    private int pc_tiprecadelanto;
    private int pc_venta2;
    private int pc_tipnota;
    private int pc_boton1cobro;
    private int pc_boton2cobro;
    private int pc_controlalimite;
    private int pc_local;
    private int pc_mintolerancia;
    private int pc_porcentajeprecios;
    private int pc_stockceroventa;
    private int pc_tipoprevisualizacion;
    private int pc_ventadirecta;
    /**
     * The String settings start as null rather than an empty string, so code that reads them
     * before a setter has run must handle null.
     */
    private String pc_devsena;
    private String pc_elisena;
    private String pc_impresora;
    private String pc_implegal;
    private String pc_implegalRecibo;
    private String pc_logo;
    private String pc_area;

    /**
     * Passes two zeros to the CodigoVO constructor, so the inherited values start at 0 for every
     * instance; this class never changes them itself.
     */
    public PanControlVO() {
        super(0, 0);
    }

    public int getPc_sendevolucion() {
        return pc_sendevolucion;
    }

    /**
     * Stores the value as given, with no range check; any int, negatives included, is accepted,
     * and the same holds for every int setter in this class.
     */
    public void setPc_sendevolucion(int pc_sendevolucion) {
        this.pc_sendevolucion = pc_sendevolucion;
    }

    public int getPc_seneliminar() {
        return pc_seneliminar;
    }

    public void setPc_seneliminar(int pc_seneliminar) {
        this.pc_seneliminar = pc_seneliminar;
    }

    public int getPc_imppro() {
        return pc_imppro;
    }

    public void setPc_imppro(int pc_imppro) {
        this.pc_imppro = pc_imppro;
    }

    public int getPc_tipcieimp() {
        return pc_tipcieimp;
    }

    public void setPc_tipcieimp(int pc_tipcieimp) {
        this.pc_tipcieimp = pc_tipcieimp;
    }

    public int getPc_fecventa() {
        return pc_fecventa;
    }

    public void setPc_fecventa(int pc_fecventa) {
        this.pc_fecventa = pc_fecventa;
    }

    public int getPc_tipnegocio() {
        return pc_tipnegocio;
    }

    public void setPc_tipnegocio(int pc_tipnegocio) {
        this.pc_tipnegocio = pc_tipnegocio;
    }

    public int getPc_cstock() {
        return pc_cstock;
    }

    public void setPc_cstock(int pc_cstock) {
        this.pc_cstock = pc_cstock;
    }

    public int getPc_empresa() {
        return pc_empresa;
    }

    public void setPc_empresa(int pc_empresa) {
        this.pc_empresa = pc_empresa;
    }

    public int getPc_feccobro() {
        return pc_feccobro;
    }

    public void setPc_feccobro(int pc_feccobro) {
        this.pc_feccobro = pc_feccobro;
    }

    public int getPc_moneda() {
        return pc_moneda;
    }

    public void setPc_moneda(int pc_moneda) {
        this.pc_moneda = pc_moneda;
    }

    public int getPc_deposito() {
        return pc_deposito;
    }

    public void setPc_deposito(int pc_deposito) {
        this.pc_deposito = pc_deposito;
    }

    public int getPc_cjxusuario() {
        return pc_cjxusuario;
    }

    public void setPc_cjxusuario(int pc_cjxusuario) {
        this.pc_cjxusuario = pc_cjxusuario;
    }

    public int getPc_cjxfecha() {
        return pc_cjxfecha;
    }

    public void setPc_cjxfecha(int pc_cjxfecha) {
        this.pc_cjxfecha = pc_cjxfecha;
    }

    public int getPc_preventa() {
        return pc_preventa;
    }

    public void setPc_preventa(int pc_preventa) {
        this.pc_preventa = pc_preventa;
    }

    public int getPc_tiprecadelanto() {
        return pc_tiprecadelanto;
    }

    public void setPc_tiprecadelanto(int pc_tiprecadelanto) {
        this.pc_tiprecadelanto = pc_tiprecadelanto;
    }

    public int getPc_venta2() {
        return pc_venta2;
    }

    public void setPc_venta2(int pc_venta2) {
        this.pc_venta2 = pc_venta2;
    }

    public int getPc_tipnota() {
        return pc_tipnota;
    }

    public void setPc_tipnota(int pc_tipnota) {
        this.pc_tipnota = pc_tipnota;
    }

    public int getPc_boton1cobro() {
        return pc_boton1cobro;
    }

    /**
     * The two button settings are independent fields; setting one leaves the other unchanged, so a
     * caller that needs both must set each.
     */
    public void setPc_boton1cobro(int pc_boton1cobro) {
        this.pc_boton1cobro = pc_boton1cobro;
    }

    public int getPc_boton2cobro() {
        return pc_boton2cobro;
    }

    public void setPc_boton2cobro(int pc_boton2cobro) {
        this.pc_boton2cobro = pc_boton2cobro;
    }

    public int getPc_controlalimite() {
        return pc_controlalimite;
    }

    public void setPc_controlalimite(int pc_controlalimite) {
        this.pc_controlalimite = pc_controlalimite;
    }

    public int getPc_local() {
        return pc_local;
    }

    public void setPc_local(int pc_local) {
        this.pc_local = pc_local;
    }

    public int getPc_mintolerancia() {
        return pc_mintolerancia;
    }

    public void setPc_mintolerancia(int pc_mintolerancia) {
        this.pc_mintolerancia = pc_mintolerancia;
    }

    public int getPc_porcentajeprecios() {
        return pc_porcentajeprecios;
    }

    /**
     * The field is an int, so it can hold only whole numbers; a caller assigning a computed double
     * needs an explicit cast, which truncates toward zero, so 12.9 becomes 12.
     */
    public void setPc_porcentajeprecios(int pc_porcentajeprecios) {
        this.pc_porcentajeprecios = pc_porcentajeprecios;
    }

    public int getPc_stockceroventa() {
        return pc_stockceroventa;
    }

    public void setPc_stockceroventa(int pc_stockceroventa) {
        this.pc_stockceroventa = pc_stockceroventa;
    }

    public int getPc_tipoprevisualizacion() {
        return pc_tipoprevisualizacion;
    }

    public void setPc_tipoprevisualizacion(int pc_tipoprevisualizacion) {
        this.pc_tipoprevisualizacion = pc_tipoprevisualizacion;
    }

    public int getPc_ventadirecta() {
        return pc_ventadirecta;
    }

    public void setPc_ventadirecta(int pc_ventadirecta) {
        this.pc_ventadirecta = pc_ventadirecta;
    }

    public String getPc_devsena() {
        return pc_devsena;
    }

    /**
     * Stores the reference as given, keeping null and empty strings unchanged; Java strings are
     * immutable, so later actions by the caller cannot alter the stored text.
     */
    public void setPc_devsena(String pc_devsena) {
        this.pc_devsena = pc_devsena;
    }

    public String getPc_elisena() {
        return pc_elisena;
    }

    public void setPc_elisena(String pc_elisena) {
        this.pc_elisena = pc_elisena;
    }

    public String getPc_impresora() {
        return pc_impresora;
    }

    public void setPc_impresora(String pc_impresora) {
        this.pc_impresora = pc_impresora;
    }

    public String getPc_implegal() {
        return pc_implegal;
    }

    /**
     * pc_implegal and pc_implegalRecibo are separate fields; setting one does not change the
     * other, so each must be set on its own.
     */
    public void setPc_implegal(String pc_implegal) {
        this.pc_implegal = pc_implegal;
    }

    public String getPc_implegalRecibo() {
        return pc_implegalRecibo;
    }

    public void setPc_implegalRecibo(String pc_implegalRecibo) {
        this.pc_implegalRecibo = pc_implegalRecibo;
    }

    public String getPc_logo() {
        return pc_logo;
    }

    /**
     * Stored as plain text with no check that it names anything that exists; any content,
     * including null, is kept.
     */
    public void setPc_logo(String pc_logo) {
        this.pc_logo = pc_logo;
    }

    public String getPc_area() {
        return pc_area;
    }

    /**
     * Like every other String setter here it accepts null and overwrites the previous value
     * without keeping a copy of it.
     */
    public void setPc_area(String pc_area) {
        this.pc_area = pc_area;
    }
}
