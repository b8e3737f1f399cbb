/*
 * Holds one large record of pven_ values as independent private fields with direct getters and
 * setters, and no superclass state. Amounts come in families that repeat the name suffixes dolar,
 * euro, guarani, peso and real, such as pven_banco*, pven_sena*, pven_tote* and pven_totvue*,
 * beside int codes, counters and text numbers. No method sums, converts, validates or compares
 * anything, so totals and vuelto stay exactly as the caller set them. A new object starts with 0,
 * 0.0 or null in every field.
 */
package Model;

public class PagoventasVO {
    /**
     * pag_nrocierre uses the pag_ prefix while every other field here uses pven_. Its getter and
     * setter follow the same plain pattern. Fields are declared in alphabetical order, which
     * separates names that share a stem, such as pven_cheque and pven_totalcheque.
     */
    private int pag_nrocierre;
    /**
     * pven_banco is an int, distinct from the pven_banco* doubles that follow, one per name
     * suffix. Setting the int leaves those amounts unchanged, and they are not summed.
     */
    private int pven_banco;
    private double pven_bancodolar;
    private double pven_bancoeuro;
    private double pven_bancoguarani;
    private double pven_bancopeso;
    private double pven_bancoreal;
    /**
     * pven_borrado is a plain int. This class never reads it, so no entry is hidden or skipped
     * here based on its value.
     */
    private int pven_borrado;
    /**
     * pven_caja is text and stays null until it is set.
     */
    private String pven_caja;
    /**
     * pven_cdolar and pven_ceuro, together with pven_cpeso and pven_creal further down, form a
     * group that has no guarani member. Alphabetical order splits the group around other fields.
     */
    private double pven_cdolar;
    private double pven_ceuro;
    /**
     * pven_cheque is an int, while the similarly named pven_totalcheque is a double. Setting one
     * does not change the other.
     */
    private int pven_cheque;
    /**
     * pven_cierre, pven_cierrecajagennro and pag_nrocierre are three separate ints. Nothing here
     * keeps them equal or ordered.
     */
    private int pven_cierre;
    private int pven_cierrecajagennro;
    /**
     * pven_cliente is a String that carries only text, unlike the cliente field of PagoventaVO,
     * which holds a ClienteVO.
     */
    private String pven_cliente;
    /**
     * pven_cobrador is an int, independent of pven_vendedor and pven_usuario, which are declared
     * near the end.
     */
    private int pven_cobrador;
    /**
     * pven_codbanco is a second int beside pven_banco. This class does not tie the two together.
     */
    private int pven_codbanco;
    private double pven_cpeso;
    private double pven_creal;
    /**
     * pven_depbancario and pven_deposito are ints. The similarly named String fields
     * pven_nrodeposito and pven_numdeposito and the double pven_totaldepbancario are each set by
     * separate calls.
     */
    private int pven_depbancario;
    private int pven_deposito;
    /**
     * pven_efectivo is an int, while pven_totalefectivo is a double. Neither is derived from the
     * other.
     */
    private int pven_efectivo;
    /**
     * pven_exoneracion is a double, and its text companion pven_motivoexoneracion is a separate
     * String. One can be set without the other, and nothing here requires both.
     */
    private double pven_exoneracion;
    /**
     * pven_fecha and pven_hora are Strings, so no date or time format is parsed or enforced.
     */
    private String pven_fecha;
    /**
     * pven_formadepago accepts any text, including empty or null.
     */
    private String pven_formadepago;
    /**
     * pven_giro is an int, pven_giromedio and pven_numgiro are Strings, and pven_totalgiro and the
     * pven_totg* family are doubles. All of them are set independently.
     */
    private int pven_giro;
    private String pven_giromedio;
    private String pven_hora;
    /**
     * pven_interes is a double amount, separate from the int pven_nrorecibointeres. Neither one
     * changes the other.
     */
    private double pven_interes;
    /**
     * pven_liquidacion and pven_nroliquidacion are two ints. Nothing here keeps them in step.
     */
    private int pven_liquidacion;
    /**
     * pven_moneda is only an int. The per-suffix amount families are neither converted nor
     * selected by it within this class.
     */
    private int pven_moneda;
    /**
     * The pven_montor* doubles end in d, e, gs, p and r. Each is stored on its own, and none is
     * checked against pven_vuelto or the pven_total* values.
     */
    private double pven_montord;
    private double pven_montore;
    private double pven_montorgs;
    private double pven_montorp;
    private double pven_montorr;
    private String pven_motivoexoneracion;
    /**
     * pven_nota is an int, while pven_totalnota and the pven_totn* family are doubles. Each is
     * stored separately.
     */
    private int pven_nota;
    /**
     * pven_nro defaults to 0 and is never generated or incremented here.
     */
    private int pven_nro;
    private String pven_nrodeposito;
    private int pven_nroliquidacion;
    /**
     * pven_nrorecibo and pven_nrorecibointeres are ints, while pven_numerorecibointerno is a
     * String. A caller comparing them must convert one side first.
     */
    private int pven_nrorecibo;
    private int pven_nrorecibointeres;
    /**
     * pven_nrosuboperacion is an int. Nothing in this class pairs it with any other number.
     */
    private int pven_nrosuboperacion;
    private String pven_numdeposito;
    private String pven_numerorecibointerno;
    private String pven_numgiro;
    /**
     * pven_numtcre and pven_numtdeb are Strings, while pven_tiptcre and pven_tiptdeb are ints.
     * Each text number and its int code are set through separate calls.
     */
    private String pven_numtcre;
    private String pven_numtdeb;
    /**
     * pven_numventa and pven_tipventa are separate ints that default to 0.
     */
    private int pven_numventa;
    /**
     * pven_sena is an int, while pven_senadolar through pven_senareal are doubles, one per name
     * suffix. No sum of those five is kept anywhere here.
     */
    private int pven_sena;
    private double pven_senadolar;
    private double pven_senaeuro;
    private double pven_senaguarani;
    private double pven_senapeso;
    private double pven_senareal;
    /**
     * pven_tcredito and pven_tdebito are ints. pven_totaltcredito, pven_totaltdebito and the
     * pven_tottc* and pven_tottd* families are independent doubles.
     */
    private int pven_tcredito;
    private int pven_tdebito;
    private int pven_tiptcre;
    private int pven_tiptdeb;
    private int pven_tipventa;
    /**
     * pven_totalcheque through pven_totaltdebito are set one by one and none is derived.
     * pven_totalgs and pven_totald hold only what the caller stores.
     */
    private double pven_totalcheque;
    private double pven_totald;
    private double pven_totaldepbancario;
    /**
     * pven_totald, pven_totale, pven_totalgs, pven_totalp and pven_totalr end in the same letters
     * as the pven_montor* fields, but nothing here relates the two sets.
     */
    private double pven_totale;
    private double pven_totalefectivo;
    private double pven_totalgiro;
    private double pven_totalgs;
    private double pven_totalnota;
    private double pven_totalp;
    private double pven_totalr;
    private double pven_totaltcredito;
    private double pven_totaltdebito;
    /**
     * In this family the guarani member is spelled pven_totcguaranies, so its accessors are
     * getPven_totcguaranies and setPven_totcguaranies rather than a guarani form.
     */
    private double pven_totcdolar;
    private double pven_totceuro;
    private double pven_totcguaranies;
    private double pven_totcpeso;
    private double pven_totcreal;
    /**
     * pven_totdb* holds one double per suffix: dolar, euro, guarani, peso and real. None of them
     * feeds pven_totaltdebito.
     */
    private double pven_totdbdolar;
    private double pven_totdbeuro;
    private double pven_totdbguarani;
    private double pven_totdbpeso;
    private double pven_totdbreal;
    /**
     * pven_tote* holds one double per suffix. No conversion or total across them is computed.
     */
    private double pven_totedolar;
    private double pven_toteeuro;
    private double pven_toteguarani;
    private double pven_totepeso;
    private double pven_totereal;
    /**
     * pven_totg* holds one double per suffix. The five values are not added into pven_totalgiro.
     */
    private double pven_totgdolar;
    private double pven_totgeuro;
    private double pven_totgguarani;
    private double pven_totgpeso;
    private double pven_totgreal;
    /**
     * pven_totn* holds one double per suffix, independent of pven_totalnota.
     */
    private double pven_totndolar;
    private double pven_totneuro;
    private double pven_totnguarani;
    private double pven_totnpeso;
    private double pven_totnreal;
    /**
     * pven_tottc* and, below, pven_tottd* each hold one double per suffix. They are not added into
     * pven_totaltcredito or pven_totaltdebito.
     */
    private double pven_tottcdolar;
    private double pven_tottceuro;
    private double pven_tottcguarani;
    private double pven_tottcpeso;
    private double pven_tottcreal;
    private double pven_tottddolar;
    private double pven_tottdeuro;
    private double pven_tottdguarani;
    private double pven_tottdpeso;
    private double pven_tottdreal;
    /**
     * pven_totvue* holds one double per suffix. This class does not compare them with pven_vuelto.
     */
    private double pven_totvuedolar;
    private double pven_totvueeuro;
    private double pven_totvueguarani;
    private double pven_totvuepeso;
    private double pven_totvuereal;
    /**
     * pven_usuario and pven_vendedor are independent ints that default to 0.
     */
    private int pven_usuario;
    private int pven_vendedor;
    /**
     * pven_vuelto is a single double, separate from the per-suffix pven_totvue* values.
     */
    private double pven_vuelto;

    public int getPag_nrocierre() {
        return pag_nrocierre;
    }

    public void setPag_nrocierre(int pag_nrocierre) {
        this.pag_nrocierre = pag_nrocierre;
    }

    public int getPven_banco() {
        return pven_banco;
    }

    public void setPven_banco(int pven_banco) {
        this.pven_banco = pven_banco;
    }

    public double getPven_bancodolar() {
        return pven_bancodolar;
    }

    public void setPven_bancodolar(double pven_bancodolar) {
        this.pven_bancodolar = pven_bancodolar;
    }

    public double getPven_bancoeuro() {
        return pven_bancoeuro;
    }

    public void setPven_bancoeuro(double pven_bancoeuro) {
        this.pven_bancoeuro = pven_bancoeuro;
    }

    public double getPven_bancoguarani() {
        return pven_bancoguarani;
    }

    public void setPven_bancoguarani(double pven_bancoguarani) {
        this.pven_bancoguarani = pven_bancoguarani;
    }

    public double getPven_bancopeso() {
        return pven_bancopeso;
    }

    public void setPven_bancopeso(double pven_bancopeso) {
        this.pven_bancopeso = pven_bancopeso;
    }

    public double getPven_bancoreal() {
        return pven_bancoreal;
    }

    public void setPven_bancoreal(double pven_bancoreal) {
        this.pven_bancoreal = pven_bancoreal;
    }

    public int getPven_borrado() {
        return pven_borrado;
    }

    /**
     * Overwrites pven_borrado with any int. No other field changes as a result.
     */
    public void setPven_borrado(int pven_borrado) {
        this.pven_borrado = pven_borrado;
    }

    public String getPven_caja() {
        return pven_caja;
    }

    public void setPven_caja(String pven_caja) {
        this.pven_caja = pven_caja;
    }

    public double getPven_cdolar() {
        return pven_cdolar;
    }

    public void setPven_cdolar(double pven_cdolar) {
        this.pven_cdolar = pven_cdolar;
    }

    public double getPven_ceuro() {
        return pven_ceuro;
    }

    public void setPven_ceuro(double pven_ceuro) {
        this.pven_ceuro = pven_ceuro;
    }

    public int getPven_cheque() {
        return pven_cheque;
    }

    public void setPven_cheque(int pven_cheque) {
        this.pven_cheque = pven_cheque;
    }

    public int getPven_cierre() {
        return pven_cierre;
    }

    public void setPven_cierre(int pven_cierre) {
        this.pven_cierre = pven_cierre;
    }

    public int getPven_cierrecajagennro() {
        return pven_cierrecajagennro;
    }

    public void setPven_cierrecajagennro(int pven_cierrecajagennro) {
        this.pven_cierrecajagennro = pven_cierrecajagennro;
    }

    public String getPven_cliente() {
        return pven_cliente;
    }

    public void setPven_cliente(String pven_cliente) {
        this.pven_cliente = pven_cliente;
    }

    public int getPven_cobrador() {
        return pven_cobrador;
    }

    public void setPven_cobrador(int pven_cobrador) {
        this.pven_cobrador = pven_cobrador;
    }

    public int getPven_codbanco() {
        return pven_codbanco;
    }

    public void setPven_codbanco(int pven_codbanco) {
        this.pven_codbanco = pven_codbanco;
    }

    public double getPven_cpeso() {
        return pven_cpeso;
    }

    public void setPven_cpeso(double pven_cpeso) {
        this.pven_cpeso = pven_cpeso;
    }

    public double getPven_creal() {
        return pven_creal;
    }

    public void setPven_creal(double pven_creal) {
        this.pven_creal = pven_creal;
    }

    public int getPven_depbancario() {
        return pven_depbancario;
    }

    public void setPven_depbancario(int pven_depbancario) {
        this.pven_depbancario = pven_depbancario;
    }

    public int getPven_deposito() {
        return pven_deposito;
    }

    public void setPven_deposito(int pven_deposito) {
        this.pven_deposito = pven_deposito;
    }

    public int getPven_efectivo() {
        return pven_efectivo;
    }

    public void setPven_efectivo(int pven_efectivo) {
        this.pven_efectivo = pven_efectivo;
    }

    public double getPven_exoneracion() {
        return pven_exoneracion;
    }

    public void setPven_exoneracion(double pven_exoneracion) {
        this.pven_exoneracion = pven_exoneracion;
    }

    public String getPven_fecha() {
        return pven_fecha;
    }

    public void setPven_fecha(String pven_fecha) {
        this.pven_fecha = pven_fecha;
    }

    public String getPven_formadepago() {
        return pven_formadepago;
    }

    /**
     * Stores the given text as is, so null or an empty string replaces any earlier value.
     */
    public void setPven_formadepago(String pven_formadepago) {
        this.pven_formadepago = pven_formadepago;
    }

    public int getPven_giro() {
        return pven_giro;
    }

    public void setPven_giro(int pven_giro) {
        this.pven_giro = pven_giro;
    }

    public String getPven_giromedio() {
        return pven_giromedio;
    }

    public void setPven_giromedio(String pven_giromedio) {
        this.pven_giromedio = pven_giromedio;
    }

    public String getPven_hora() {
        return pven_hora;
    }

    public void setPven_hora(String pven_hora) {
        this.pven_hora = pven_hora;
    }

    public double getPven_interes() {
        return pven_interes;
    }

    public void setPven_interes(double pven_interes) {
        this.pven_interes = pven_interes;
    }

    public int getPven_liquidacion() {
        return pven_liquidacion;
    }

    public void setPven_liquidacion(int pven_liquidacion) {
        this.pven_liquidacion = pven_liquidacion;
    }

    public int getPven_moneda() {
        return pven_moneda;
    }

    public void setPven_moneda(int pven_moneda) {
        this.pven_moneda = pven_moneda;
    }

    public double getPven_montord() {
        return pven_montord;
    }

    public void setPven_montord(double pven_montord) {
        this.pven_montord = pven_montord;
    }

    public double getPven_montore() {
        return pven_montore;
    }

    public void setPven_montore(double pven_montore) {
        this.pven_montore = pven_montore;
    }

    public double getPven_montorgs() {
        return pven_montorgs;
    }

    public void setPven_montorgs(double pven_montorgs) {
        this.pven_montorgs = pven_montorgs;
    }

    public double getPven_montorp() {
        return pven_montorp;
    }

    public void setPven_montorp(double pven_montorp) {
        this.pven_montorp = pven_montorp;
    }

    public double getPven_montorr() {
        return pven_montorr;
    }

    public void setPven_montorr(double pven_montorr) {
        this.pven_montorr = pven_montorr;
    }

    public String getPven_motivoexoneracion() {
        return pven_motivoexoneracion;
    }

    public void setPven_motivoexoneracion(String pven_motivoexoneracion) {
        this.pven_motivoexoneracion = pven_motivoexoneracion;
    }

    public int getPven_nota() {
        return pven_nota;
    }

    public void setPven_nota(int pven_nota) {
        this.pven_nota = pven_nota;
    }

    public int getPven_nro() {
        return pven_nro;
    }

    public void setPven_nro(int pven_nro) {
        this.pven_nro = pven_nro;
    }

    public String getPven_nrodeposito() {
        return pven_nrodeposito;
    }

    public void setPven_nrodeposito(String pven_nrodeposito) {
        this.pven_nrodeposito = pven_nrodeposito;
    }

    public int getPven_nroliquidacion() {
        return pven_nroliquidacion;
    }

    public void setPven_nroliquidacion(int pven_nroliquidacion) {
        this.pven_nroliquidacion = pven_nroliquidacion;
    }

    public int getPven_nrorecibo() {
        return pven_nrorecibo;
    }

    public void setPven_nrorecibo(int pven_nrorecibo) {
        this.pven_nrorecibo = pven_nrorecibo;
    }

    public int getPven_nrorecibointeres() {
        return pven_nrorecibointeres;
    }

    public void setPven_nrorecibointeres(int pven_nrorecibointeres) {
        this.pven_nrorecibointeres = pven_nrorecibointeres;
    }

    public int getPven_nrosuboperacion() {
        return pven_nrosuboperacion;
    }

    public void setPven_nrosuboperacion(int pven_nrosuboperacion) {
        this.pven_nrosuboperacion = pven_nrosuboperacion;
    }

    public String getPven_numdeposito() {
        return pven_numdeposito;
    }

    public void setPven_numdeposito(String pven_numdeposito) {
        this.pven_numdeposito = pven_numdeposito;
    }

    public String getPven_numerorecibointerno() {
        return pven_numerorecibointerno;
    }

    public void setPven_numerorecibointerno(String pven_numerorecibointerno) {
        this.pven_numerorecibointerno = pven_numerorecibointerno;
    }

    public String getPven_numgiro() {
        return pven_numgiro;
    }

    public void setPven_numgiro(String pven_numgiro) {
        this.pven_numgiro = pven_numgiro;
    }

    public String getPven_numtcre() {
        return pven_numtcre;
    }

    public void setPven_numtcre(String pven_numtcre) {
        this.pven_numtcre = pven_numtcre;
    }

    public String getPven_numtdeb() {
        return pven_numtdeb;
    }

    public void setPven_numtdeb(String pven_numtdeb) {
        this.pven_numtdeb = pven_numtdeb;
    }

    public int getPven_numventa() {
        return pven_numventa;
    }

    public void setPven_numventa(int pven_numventa) {
        this.pven_numventa = pven_numventa;
    }

    public int getPven_sena() {
        return pven_sena;
    }

    public void setPven_sena(int pven_sena) {
        this.pven_sena = pven_sena;
    }

    public double getPven_senadolar() {
        return pven_senadolar;
    }

    public void setPven_senadolar(double pven_senadolar) {
        this.pven_senadolar = pven_senadolar;
    }

    public double getPven_senaeuro() {
        return pven_senaeuro;
    }

    public void setPven_senaeuro(double pven_senaeuro) {
        this.pven_senaeuro = pven_senaeuro;
    }

    public double getPven_senaguarani() {
        return pven_senaguarani;
    }

    /**
     * Sets only the guarani member of the pven_sena* family. pven_sena and the other four amounts
     * keep their values.
     */
    public void setPven_senaguarani(double pven_senaguarani) {
        this.pven_senaguarani = pven_senaguarani;
    }

    public double getPven_senapeso() {
        return pven_senapeso;
    }

    public void setPven_senapeso(double pven_senapeso) {
        this.pven_senapeso = pven_senapeso;
    }

    public double getPven_senareal() {
        return pven_senareal;
    }

    public void setPven_senareal(double pven_senareal) {
        this.pven_senareal = pven_senareal;
    }

    public int getPven_tcredito() {
        return pven_tcredito;
    }

    public void setPven_tcredito(int pven_tcredito) {
        this.pven_tcredito = pven_tcredito;
    }

    public int getPven_tdebito() {
        return pven_tdebito;
    }

    public void setPven_tdebito(int pven_tdebito) {
        this.pven_tdebito = pven_tdebito;
    }

    public int getPven_tiptcre() {
        return pven_tiptcre;
    }

    public void setPven_tiptcre(int pven_tiptcre) {
        this.pven_tiptcre = pven_tiptcre;
    }

    public int getPven_tiptdeb() {
        return pven_tiptdeb;
    }

    public void setPven_tiptdeb(int pven_tiptdeb) {
        this.pven_tiptdeb = pven_tiptdeb;
    }

    public int getPven_tipventa() {
        return pven_tipventa;
    }

    public void setPven_tipventa(int pven_tipventa) {
        this.pven_tipventa = pven_tipventa;
    }

    public double getPven_totalcheque() {
        return pven_totalcheque;
    }

    public void setPven_totalcheque(double pven_totalcheque) {
        this.pven_totalcheque = pven_totalcheque;
    }

    public double getPven_totald() {
        return pven_totald;
    }

    public void setPven_totald(double pven_totald) {
        this.pven_totald = pven_totald;
    }

    public double getPven_totaldepbancario() {
        return pven_totaldepbancario;
    }

    public void setPven_totaldepbancario(double pven_totaldepbancario) {
        this.pven_totaldepbancario = pven_totaldepbancario;
    }

    public double getPven_totale() {
        return pven_totale;
    }

    public void setPven_totale(double pven_totale) {
        this.pven_totale = pven_totale;
    }

    public double getPven_totalefectivo() {
        return pven_totalefectivo;
    }

    public void setPven_totalefectivo(double pven_totalefectivo) {
        this.pven_totalefectivo = pven_totalefectivo;
    }

    public double getPven_totalgiro() {
        return pven_totalgiro;
    }

    public void setPven_totalgiro(double pven_totalgiro) {
        this.pven_totalgiro = pven_totalgiro;
    }

    public double getPven_totalgs() {
        return pven_totalgs;
    }

    public void setPven_totalgs(double pven_totalgs) {
        this.pven_totalgs = pven_totalgs;
    }

    public double getPven_totalnota() {
        return pven_totalnota;
    }

    public void setPven_totalnota(double pven_totalnota) {
        this.pven_totalnota = pven_totalnota;
    }

    public double getPven_totalp() {
        return pven_totalp;
    }

    public void setPven_totalp(double pven_totalp) {
        this.pven_totalp = pven_totalp;
    }

    public double getPven_totalr() {
        return pven_totalr;
    }

    public void setPven_totalr(double pven_totalr) {
        this.pven_totalr = pven_totalr;
    }

    public double getPven_totaltcredito() {
        return pven_totaltcredito;
    }

    public void setPven_totaltcredito(double pven_totaltcredito) {
        this.pven_totaltcredito = pven_totaltcredito;
    }

    public double getPven_totaltdebito() {
        return pven_totaltdebito;
    }

    public void setPven_totaltdebito(double pven_totaltdebito) {
        this.pven_totaltdebito = pven_totaltdebito;
    }

    public double getPven_totcdolar() {
        return pven_totcdolar;
    }

    public void setPven_totcdolar(double pven_totcdolar) {
        this.pven_totcdolar = pven_totcdolar;
    }

    public double getPven_totceuro() {
        return pven_totceuro;
    }

    public void setPven_totceuro(double pven_totceuro) {
        this.pven_totceuro = pven_totceuro;
    }

    public double getPven_totcguaranies() {
        return pven_totcguaranies;
    }

    /**
     * Sets the field whose name ends in guaranies, as in its getter above, not guarani as in the
     * other families.
     */
    public void setPven_totcguaranies(double pven_totcguaranies) {
        this.pven_totcguaranies = pven_totcguaranies;
    }

    public double getPven_totcpeso() {
        return pven_totcpeso;
    }

    public void setPven_totcpeso(double pven_totcpeso) {
        this.pven_totcpeso = pven_totcpeso;
    }

    public double getPven_totcreal() {
        return pven_totcreal;
    }

    public void setPven_totcreal(double pven_totcreal) {
        this.pven_totcreal = pven_totcreal;
    }

    public double getPven_totdbdolar() {
        return pven_totdbdolar;
    }

    public void setPven_totdbdolar(double pven_totdbdolar) {
        this.pven_totdbdolar = pven_totdbdolar;
    }

    public double getPven_totdbeuro() {
        return pven_totdbeuro;
    }

    public void setPven_totdbeuro(double pven_totdbeuro) {
        this.pven_totdbeuro = pven_totdbeuro;
    }

    public double getPven_totdbguarani() {
        return pven_totdbguarani;
    }

    public void setPven_totdbguarani(double pven_totdbguarani) {
        this.pven_totdbguarani = pven_totdbguarani;
    }

    public double getPven_totdbpeso() {
        return pven_totdbpeso;
    }

    public void setPven_totdbpeso(double pven_totdbpeso) {
        this.pven_totdbpeso = pven_totdbpeso;
    }

    public double getPven_totdbreal() {
        return pven_totdbreal;
    }

    public void setPven_totdbreal(double pven_totdbreal) {
        this.pven_totdbreal = pven_totdbreal;
    }

    public double getPven_totedolar() {
        return pven_totedolar;
    }

    public void setPven_totedolar(double pven_totedolar) {
        this.pven_totedolar = pven_totedolar;
    }

    public double getPven_toteeuro() {
        return pven_toteeuro;
    }

    public void setPven_toteeuro(double pven_toteeuro) {
        this.pven_toteeuro = pven_toteeuro;
    }

    public double getPven_toteguarani() {
        return pven_toteguarani;
    }

    public void setPven_toteguarani(double pven_toteguarani) {
        this.pven_toteguarani = pven_toteguarani;
    }

    public double getPven_totepeso() {
        return pven_totepeso;
    }

    public void setPven_totepeso(double pven_totepeso) {
        this.pven_totepeso = pven_totepeso;
    }

    public double getPven_totereal() {
        return pven_totereal;
    }

    public void setPven_totereal(double pven_totereal) {
        this.pven_totereal = pven_totereal;
    }

    public double getPven_totgdolar() {
        return pven_totgdolar;
    }

    public void setPven_totgdolar(double pven_totgdolar) {
        this.pven_totgdolar = pven_totgdolar;
    }

    public double getPven_totgeuro() {
        return pven_totgeuro;
    }

    public void setPven_totgeuro(double pven_totgeuro) {
        this.pven_totgeuro = pven_totgeuro;
    }

    public double getPven_totgguarani() {
        return pven_totgguarani;
    }

    public void setPven_totgguarani(double pven_totgguarani) {
        this.pven_totgguarani = pven_totgguarani;
    }

    public double getPven_totgpeso() {
        return pven_totgpeso;
    }

    public void setPven_totgpeso(double pven_totgpeso) {
        this.pven_totgpeso = pven_totgpeso;
    }

    public double getPven_totgreal() {
        return pven_totgreal;
    }

    public void setPven_totgreal(double pven_totgreal) {
        this.pven_totgreal = pven_totgreal;
    }

    public double getPven_totndolar() {
        return pven_totndolar;
    }

    public void setPven_totndolar(double pven_totndolar) {
        this.pven_totndolar = pven_totndolar;
    }

    public double getPven_totneuro() {
        return pven_totneuro;
    }

    public void setPven_totneuro(double pven_totneuro) {
        this.pven_totneuro = pven_totneuro;
    }

    public double getPven_totnguarani() {
        return pven_totnguarani;
    }

    public void setPven_totnguarani(double pven_totnguarani) {
        this.pven_totnguarani = pven_totnguarani;
    }

    public double getPven_totnpeso() {
        return pven_totnpeso;
    }

    public void setPven_totnpeso(double pven_totnpeso) {
        this.pven_totnpeso = pven_totnpeso;
    }

    public double getPven_totnreal() {
        return pven_totnreal;
    }

    public void setPven_totnreal(double pven_totnreal) {
        this.pven_totnreal = pven_totnreal;
    }

    public double getPven_tottcdolar() {
        return pven_tottcdolar;
    }

    public void setPven_tottcdolar(double pven_tottcdolar) {
        this.pven_tottcdolar = pven_tottcdolar;
    }

    public double getPven_tottceuro() {
        return pven_tottceuro;
    }

    public void setPven_tottceuro(double pven_tottceuro) {
        this.pven_tottceuro = pven_tottceuro;
    }

    public double getPven_tottcguarani() {
        return pven_tottcguarani;
    }

    public void setPven_tottcguarani(double pven_tottcguarani) {
        this.pven_tottcguarani = pven_tottcguarani;
    }

    public double getPven_tottcpeso() {
        return pven_tottcpeso;
    }

    public void setPven_tottcpeso(double pven_tottcpeso) {
        this.pven_tottcpeso = pven_tottcpeso;
    }

    public double getPven_tottcreal() {
        return pven_tottcreal;
    }

    public void setPven_tottcreal(double pven_tottcreal) {
        this.pven_tottcreal = pven_tottcreal;
    }

    public double getPven_tottddolar() {
        return pven_tottddolar;
    }

    public void setPven_tottddolar(double pven_tottddolar) {
        this.pven_tottddolar = pven_tottddolar;
    }

    public double getPven_tottdeuro() {
        return pven_tottdeuro;
    }

    public void setPven_tottdeuro(double pven_tottdeuro) {
        this.pven_tottdeuro = pven_tottdeuro;
    }

    public double getPven_tottdguarani() {
        return pven_tottdguarani;
    }

    public void setPven_tottdguarani(double pven_tottdguarani) {
        this.pven_tottdguarani = pven_tottdguarani;
    }

    public double getPven_tottdpeso() {
        return pven_tottdpeso;
    }

    public void setPven_tottdpeso(double pven_tottdpeso) {
        this.pven_tottdpeso = pven_tottdpeso;
    }

    public double getPven_tottdreal() {
        return pven_tottdreal;
    }

    public void setPven_tottdreal(double pven_tottdreal) {
        this.pven_tottdreal = pven_tottdreal;
    }

    public double getPven_totvuedolar() {
        return pven_totvuedolar;
    }

    public void setPven_totvuedolar(double pven_totvuedolar) {
        this.pven_totvuedolar = pven_totvuedolar;
    }

    public double getPven_totvueeuro() {
        return pven_totvueeuro;
    }

    public void setPven_totvueeuro(double pven_totvueeuro) {
        this.pven_totvueeuro = pven_totvueeuro;
    }

    public double getPven_totvueguarani() {
        return pven_totvueguarani;
    }

    public void setPven_totvueguarani(double pven_totvueguarani) {
        this.pven_totvueguarani = pven_totvueguarani;
    }

    public double getPven_totvuepeso() {
        return pven_totvuepeso;
    }

    public void setPven_totvuepeso(double pven_totvuepeso) {
        this.pven_totvuepeso = pven_totvuepeso;
    }

    public double getPven_totvuereal() {
        return pven_totvuereal;
    }

    /**
     * Overwrites only pven_totvuereal. pven_vuelto is left as it was.
     */
    public void setPven_totvuereal(double pven_totvuereal) {
        this.pven_totvuereal = pven_totvuereal;
    }

    public int getPven_usuario() {
        return pven_usuario;
    }

    public void setPven_usuario(int pven_usuario) {
        this.pven_usuario = pven_usuario;
    }

    public int getPven_vendedor() {
        return pven_vendedor;
    }

    public void setPven_vendedor(int pven_vendedor) {
        this.pven_vendedor = pven_vendedor;
    }

    public double getPven_vuelto() {
        return pven_vuelto;
    }

    /**
     * Stores the given value as is, with no check against pven_montor* or pven_totvue*. Negative
     * or zero values are accepted.
     */
    public void setPven_vuelto(double pven_vuelto) {
        this.pven_vuelto = pven_vuelto;
    }

}
