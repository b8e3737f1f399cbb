/*
 * Holds one record in twenty-three private fields plus whatever it inherits from CodigoVO, and it
 * passes two zeros to the superclass constructor. Most fields are numbers and Strings read and
 * written through plain getters and setters. Two fields hold references to other value objects,
 * UsuarioVO and HabitacionVO, which are shared rather than copied. The money fields
 * (rec_adicional, rec_descuento, rec_entregado, rec_saldo and the four totals) are all
 * independent: no method here computes one from another.
 */
package Model;

public class RecepcionhotelVO extends CodigoVO {
    private double rec_adicional;
    /**
     * rec_cantdias is an int set on its own. It is not worked out from the date Strings, so the
     * two can disagree.
     */
    private int rec_cantdias;
    private double rec_costcarrito;
    private double rec_descuento;
    /**
     * Holds a reference. Until set it is null, and callers dereferencing getRec_encargado must
     * handle that.
     */
    private UsuarioVO rec_encargado;
    private double rec_entregado;
    private int rec_estado;
    /**
     * Date and time are kept in separate Strings (rec_fecha/rec_hora and similar pairs), each
     * stored verbatim without parsing, so no order between entry and exit is checked.
     */
    private String rec_fecha;
    private String rec_fechaingreso;
    private String rec_fechasalida;
    private String rec_fechasalidareal;
    /**
     * Holds a single HabitacionVO reference, not a collection. It stays null until set.
     */
    private HabitacionVO rec_habitaciones;
    private String rec_hora;
    private String rec_horaingreso;
    private String rec_horasalida;
    private String rec_horasalidareal;
    private int rec_numcarrito;
    /**
     * rec_saldo and rec_totalapagar are set independently of the component totals. After changing
     * rec_totalhospedaje from 100.0 to 120.0, rec_totalapagar still reports whatever it was last
     * given.
     */
    private int rec_resnum;
    private double rec_saldo;
    private double rec_totalapagar;
    private double rec_totalconsumicion;
    private double rec_totalgastosvarios;
    private double rec_totalhospedaje;

    /**
     * CodigoVO must offer a constructor taking two int-compatible arguments. This is the only
     * constructor declared here, so every instance is built with those two zeros.
     */
    public RecepcionhotelVO() {
        super(0, 0);
    }

    public double getRec_adicional() {
        return rec_adicional;
    }

    public void setRec_adicional(double rec_adicional) {
        this.rec_adicional = rec_adicional;
    }

    public int getRec_cantdias() {
        return rec_cantdias;
    }

    public void setRec_cantdias(int rec_cantdias) {
        this.rec_cantdias = rec_cantdias;
    }

    public double getRec_costcarrito() {
        return rec_costcarrito;
    }

    public void setRec_costcarrito(double rec_costcarrito) {
        this.rec_costcarrito = rec_costcarrito;
    }

    public double getRec_descuento() {
        return rec_descuento;
    }

    public void setRec_descuento(double rec_descuento) {
        this.rec_descuento = rec_descuento;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned UsuarioVO are seen
     * by every holder of that same object.
     */
    public UsuarioVO getRec_encargado() {
        return rec_encargado;
    }

    /**
     * Stores the given reference without copying. Later changes to the passed object show up here,
     * and null is accepted.
     */
    public void setRec_encargado(UsuarioVO rec_encargado) {
        this.rec_encargado = rec_encargado;
    }

    public double getRec_entregado() {
        return rec_entregado;
    }

    public void setRec_entregado(double rec_entregado) {
        this.rec_entregado = rec_entregado;
    }

    public int getRec_estado() {
        return rec_estado;
    }

    public void setRec_estado(int rec_estado) {
        this.rec_estado = rec_estado;
    }

    public String getRec_fecha() {
        return rec_fecha;
    }

    public void setRec_fecha(String rec_fecha) {
        this.rec_fecha = rec_fecha;
    }

    public String getRec_fechaingreso() {
        return rec_fechaingreso;
    }

    public void setRec_fechaingreso(String rec_fechaingreso) {
        this.rec_fechaingreso = rec_fechaingreso;
    }

    public String getRec_fechasalida() {
        return rec_fechasalida;
    }

    public void setRec_fechasalida(String rec_fechasalida) {
        this.rec_fechasalida = rec_fechasalida;
    }

    public String getRec_fechasalidareal() {
        return rec_fechasalidareal;
    }

    public void setRec_fechasalidareal(String rec_fechasalidareal) {
        this.rec_fechasalidareal = rec_fechasalidareal;
    }

    public HabitacionVO getRec_habitaciones() {
        return rec_habitaciones;
    }

    /**
     * Stores the given reference without copying. Null is accepted and later returned by
     * getRec_habitaciones.
     */
    public void setRec_habitaciones(HabitacionVO rec_habitaciones) {
        this.rec_habitaciones = rec_habitaciones;
    }

    public String getRec_hora() {
        return rec_hora;
    }

    public void setRec_hora(String rec_hora) {
        this.rec_hora = rec_hora;
    }

    public String getRec_horaingreso() {
        return rec_horaingreso;
    }

    public void setRec_horaingreso(String rec_horaingreso) {
        this.rec_horaingreso = rec_horaingreso;
    }

    public String getRec_horasalida() {
        return rec_horasalida;
    }

    public void setRec_horasalida(String rec_horasalida) {
        this.rec_horasalida = rec_horasalida;
    }

    public String getRec_horasalidareal() {
        return rec_horasalidareal;
    }

    public void setRec_horasalidareal(String rec_horasalidareal) {
        this.rec_horasalidareal = rec_horasalidareal;
    }

    public int getRec_numcarrito() {
        return rec_numcarrito;
    }

    public void setRec_numcarrito(int rec_numcarrito) {
        this.rec_numcarrito = rec_numcarrito;
    }

    public int getRec_resnum() {
        return rec_resnum;
    }

    public void setRec_resnum(int rec_resnum) {
        this.rec_resnum = rec_resnum;
    }

    /**
     * Returns the last value passed to setRec_saldo. It is not recomputed from rec_totalapagar or
     * rec_entregado.
     */
    public double getRec_saldo() {
        return rec_saldo;
    }

    public void setRec_saldo(double rec_saldo) {
        this.rec_saldo = rec_saldo;
    }

    public double getRec_totalapagar() {
        return rec_totalapagar;
    }

    public void setRec_totalapagar(double rec_totalapagar) {
        this.rec_totalapagar = rec_totalapagar;
    }

    public double getRec_totalconsumicion() {
        return rec_totalconsumicion;
    }

    public void setRec_totalconsumicion(double rec_totalconsumicion) {
        this.rec_totalconsumicion = rec_totalconsumicion;
    }

    public double getRec_totalgastosvarios() {
        return rec_totalgastosvarios;
    }

    public void setRec_totalgastosvarios(double rec_totalgastosvarios) {
        this.rec_totalgastosvarios = rec_totalgastosvarios;
    }

    public double getRec_totalhospedaje() {
        return rec_totalhospedaje;
    }

    public void setRec_totalhospedaje(double rec_totalhospedaje) {
        this.rec_totalhospedaje = rec_totalhospedaje;
    }

}
