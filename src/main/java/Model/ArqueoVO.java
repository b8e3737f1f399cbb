/*
 * Bundles one record of its own four Strings, one int and forty-seven doubles on top of a CodigoVO
 * built with super(0,0). Every field has one getter and one setter that read or overwrite it
 * directly. No total is computed from another, nothing is converted between the per-currency
 * fields, and no value is checked. Any relation between the groups totefecaj, arq_totin and
 * arq_totdif holds only if the caller sets every member of it.
 */
package Model;

public class ArqueoVO extends CodigoVO{
    /**
     * caja is a String, so its value is kept as text with no numeric check.
     */
    private String caja;
    /**
     * fecha, fechacarga and hora are three independent Strings that are never parsed. No order
     * between them is enforced, so a fechacarga earlier than fecha is stored as it is.
     */
    private String fecha;
    private String fechacarga;
    private String hora;
    /**
     * cajinicial and the totals below are independent doubles that the class never sums. For
     * example, totingreso stays 0.0 after totvencontado is set to 200.0 and tototrosingresos to
     * 50.0, unless setTotingreso is also called.
     */
    private double cajinicial;
    private double totdescredito;
    private double totvencontado;
    private double totdescontado;
    private double totchedia;
    private double totcheplazo;
    private double totnota;
    private double tottarcredito;
    private double comcrepagados;
    private double tottardebito;
    private double compcontado;
    private double faccrecobrado;
    private double totgasto;
    private double totvencredito;
    private double totingreso;
    private double totegreso;
    /**
     * efecaja is a single double kept apart from the five totefecaj fields below. Nothing here
     * adds those five into it, and no exchange rate is stored.
     */
    private double efecaja;
    /**
     * First of three parallel groups (totefecaj, arq_totin, arq_totdif). Each group is split by
     * the same five suffixes: guarani, dolar, real, peso and euro. No value in a group is
     * converted or combined with another.
     */
    private double totefecajguarani;
    private double totefecajdolar;
    private double totefecajreal;
    private double totefecajpeso;
    private double totefecajeuro;
    private double tototrosingresos;
    /**
     * usuario is the only int field of this class, so an unset instance reads 0 here while its
     * doubles read 0.0.
     */
    private int usuario;
    private double totentregacobrada;
    private double totcuotacobrada;
    private double totnotaemitida;
    /**
     * The arq_-prefixed totals from here down are plain doubles like those above; the prefix
     * changes nothing in how they are stored or returned.
     */
    private double arq_totgiro;
    private double arq_totdepbancario;
    private double arq_totconsumicion;
    private double arq_totocupacion;
    private double arq_totpiscina;
    private double arq_totcarrito;
    private double arq_totgreenfee;
    private double arq_totsalon;
    private double arq_tototrasentradas;
    private double arq_totaladelanto;
    private double arq_totalsalario;
    /**
     * Each arq_totin value sits beside the totefecaj value with the same suffix, but the class
     * does not link them. Setting arq_totinguarani to 100.0 leaves totefecajguarani and
     * arq_totdifguarani unchanged.
     */
    private double arq_totinguarani;
    private double arq_totindolar;
    private double arq_totinreal;
    private double arq_totinpeso;
    private double arq_totineuro;
    /**
     * arq_totdif values are stored, not computed. With arq_totinguarani at 100.0 and
     * totefecajguarani at 90.0, getArq_totdifguarani still returns 0.0 until setArq_totdifguarani
     * is called. Whatever sign the caller passes is kept.
     */
    private double arq_totdifguarani;
    private double arq_totdifdolar;
    private double arq_totdifreal;
    private double arq_totdifpeso;
    private double arq_totdifeuro;
    
    /**
     * Calls the CodigoVO constructor with two zeros before any field of this class is set.
     * Afterwards the doubles read 0.0, usuario reads 0 and the four Strings read null.
     */
    public ArqueoVO() {
        super(0,0);
    }

    /**
     * Getters are grouped by name rather than in field order, and each one returns its field
     * unchanged with no rounding or formatting.
     */
    public double getArq_totdifdolar() {
        return arq_totdifdolar;
    }

    public double getArq_totdifeuro() {
        return arq_totdifeuro;
    }

    public double getArq_totdifguarani() {
        return arq_totdifguarani;
    }

    public double getArq_totdifpeso() {
        return arq_totdifpeso;
    }

    public double getArq_totdifreal() {
        return arq_totdifreal;
    }

    public double getArq_totindolar() {
        return arq_totindolar;
    }

    public double getArq_totineuro() {
        return arq_totineuro;
    }

    public double getArq_totinguarani() {
        return arq_totinguarani;
    }

    public double getArq_totinpeso() {
        return arq_totinpeso;
    }

    public double getArq_totinreal() {
        return arq_totinreal;
    }

    public double getArq_totaladelanto() {
        return arq_totaladelanto;
    }

    public double getArq_totalsalario() {
        return arq_totalsalario;
    }

    public double getArq_tototrasentradas() {
        return arq_tototrasentradas;
    }

    public double getArq_totcarrito() {
        return arq_totcarrito;
    }

    public double getArq_totgreenfee() {
        return arq_totgreenfee;
    }

    public double getArq_totocupacion() {
        return arq_totocupacion;
    }

    public double getArq_totpiscina() {
        return arq_totpiscina;
    }

    public double getArq_totsalon() {
        return arq_totsalon;
    }

    public double getArq_totconsumicion() {
        return arq_totconsumicion;
    }

    public double getArq_totdepbancario() {
        return arq_totdepbancario;
    }

    public double getArq_totgiro() {
        return arq_totgiro;
    }

    public double getTotcuotacobrada() {
        return totcuotacobrada;
    }

    public double getTotentregacobrada() {
        return totentregacobrada;
    }

    public double getTotnotaemitida() {
        return totnotaemitida;
    }

    public double getTototrosingresos() {
        return tototrosingresos;
    }



    public String getCaja() {
        return caja;
    }

    public double getTotefecajdolar() {
        return totefecajdolar;
    }

    public double getTotefecajeuro() {
        return totefecajeuro;
    }

    public double getTotefecajguarani() {
        return totefecajguarani;
    }

    public double getTotefecajpeso() {
        return totefecajpeso;
    }

    public double getTotefecajreal() {
        return totefecajreal;
    }

    public double getCajinicial() {
        return cajinicial;
    }

    public double getComcrepagados() {
        return comcrepagados;
    }

    public double getCompcontado() {
        return compcontado;
    }

    public double getEfecaja() {
        return efecaja;
    }

    public double getFaccrecobrado() {
        return faccrecobrado;
    }

    public String getFecha() {
        return fecha;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public String getHora() {
        return hora;
    }

    public double getTotchedia() {
        return totchedia;
    }

    public double getTotdescontado() {
        return totdescontado;
    }

    public double getTotdescredito() {
        return totdescredito;
    }

    public double getTotegreso() {
        return totegreso;
    }

    public double getTotcheplazo() {
        return totcheplazo;
    }

    public double getTotgasto() {
        return totgasto;
    }

    public double getTotingreso() {
        return totingreso;
    }

    public double getTotnota() {
        return totnota;
    }

    public double getTottarcredito() {
        return tottarcredito;
    }

    public double getTottardebito() {
        return tottardebito;
    }

    public double getTotvencontado() {
        return totvencontado;
    }

    public double getTotvencredito() {
        return totvencredito;
    }

    /**
     * Setters overwrite with no range check, so a negative value or NaN is stored and later
     * returned exactly as given.
     */
    public void setTotefecajdolar(double totefecajdolar) {
        this.totefecajdolar = totefecajdolar;
    }

    public void setTotefecajeuro(double totefecajeuro) {
        this.totefecajeuro = totefecajeuro;
    }

    public void setTotefecajguarani(double totefecajguarani) {
        this.totefecajguarani = totefecajguarani;
    }

    public void setTotefecajpeso(double totefecajpeso) {
        this.totefecajpeso = totefecajpeso;
    }

    public void setTotefecajreal(double totefecajreal) {
        this.totefecajreal = totefecajreal;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public void setCajinicial(double cajinicial) {
        this.cajinicial = cajinicial;
    }

    public void setComcrepagados(double comcrepagados) {
        this.comcrepagados = comcrepagados;
    }

    public void setCompcontado(double compcontado) {
        this.compcontado = compcontado;
    }

    public void setEfecaja(double efecaja) {
        this.efecaja = efecaja;
    }

    public void setFaccrecobrado(double faccrecobrado) {
        this.faccrecobrado = faccrecobrado;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    /**
     * The parameter is named totcheque, yet the value goes into totchedia. getTotchedia returns
     * it, and totcheplazo is left untouched.
     */
    public void setTotchedia(double totcheque) {
        this.totchedia = totcheque;
    }

    public void setTotdescontado(double totdescontado) {
        this.totdescontado = totdescontado;
    }

    public void setTotdescredito(double totdescredito) {
        this.totdescredito = totdescredito;
    }

    public void setTotegreso(double totegreso) {
        this.totegreso = totegreso;
    }

    public void setTotgasto(double totgasto) {
        this.totgasto = totgasto;
    }

    public void setTotingreso(double totingreso) {
        this.totingreso = totingreso;
    }

    public void setTotnota(double totnota) {
        this.totnota = totnota;
    }

    public void setTottarcredito(double tottarcredito) {
        this.tottarcredito = tottarcredito;
    }

    public void setTottardebito(double tottardebito) {
        this.tottardebito = tottardebito;
    }

    public void setTotvencontado(double totvencontado) {
        this.totvencontado = totvencontado;
    }

    public void setTotvencredito(double totvencredito) {
        this.totvencredito = totvencredito;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    /**
     * totcheplazo's setter sits apart from totchedia's, and each writes only its own field.
     */
    public void setTotcheplazo(double totcheplazo) {
        this.totcheplazo = totcheplazo;
    }


    public void setTototrosingresos(double tototrosingresos) {
        this.tototrosingresos = tototrosingresos;
    }

    public void setTotcuotacobrada(double totcuotacobrada) {
        this.totcuotacobrada = totcuotacobrada;
    }

    public void setTotentregacobrada(double totentregacobrada) {
        this.totentregacobrada = totentregacobrada;
    }

    public void setTotnotaemitida(double totnotaemitida) {
        this.totnotaemitida = totnotaemitida;
    }

    public void setArq_totconsumicion(double arq_totconsumicion) {
        this.arq_totconsumicion = arq_totconsumicion;
    }

    public void setArq_totdepbancario(double arq_totdepbancario) {
        this.arq_totdepbancario = arq_totdepbancario;
    }

    public void setArq_totgiro(double arq_totgiro) {
        this.arq_totgiro = arq_totgiro;
    }

    public void setArq_totcarrito(double arq_totcarrito) {
        this.arq_totcarrito = arq_totcarrito;
    }

    public void setArq_totgreenfee(double arq_totgreenfee) {
        this.arq_totgreenfee = arq_totgreenfee;
    }

    public void setArq_totocupacion(double arq_totocupacion) {
        this.arq_totocupacion = arq_totocupacion;
    }

    public void setArq_totpiscina(double arq_totpiscina) {
        this.arq_totpiscina = arq_totpiscina;
    }

    public void setArq_totsalon(double arq_totsalon) {
        this.arq_totsalon = arq_totsalon;
    }

    public void setArq_tototrasentradas(double arq_tototrasentradas) {
        this.arq_tototrasentradas = arq_tototrasentradas;
    }

    public void setArq_totaladelanto(double arq_totaladelanto) {
        this.arq_totaladelanto = arq_totaladelanto;
    }

    public void setArq_totalsalario(double arq_totalsalario) {
        this.arq_totalsalario = arq_totalsalario;
    }

    /**
     * Each arq_totdif setter writes only its own suffix. Setting the dolar difference leaves the
     * guarani, real, peso and euro differences unchanged.
     */
    public void setArq_totdifdolar(double arq_totdifdolar) {
        this.arq_totdifdolar = arq_totdifdolar;
    }

    public void setArq_totdifeuro(double arq_totdifeuro) {
        this.arq_totdifeuro = arq_totdifeuro;
    }

    public void setArq_totdifguarani(double arq_totdifguarani) {
        this.arq_totdifguarani = arq_totdifguarani;
    }

    public void setArq_totdifpeso(double arq_totdifpeso) {
        this.arq_totdifpeso = arq_totdifpeso;
    }

    public void setArq_totdifreal(double arq_totdifreal) {
        this.arq_totdifreal = arq_totdifreal;
    }

    public void setArq_totindolar(double arq_totindolar) {
        this.arq_totindolar = arq_totindolar;
    }

    public void setArq_totineuro(double arq_totineuro) {
        this.arq_totineuro = arq_totineuro;
    }

    public void setArq_totinguarani(double arq_totinguarani) {
        this.arq_totinguarani = arq_totinguarani;
    }

    public void setArq_totinpeso(double arq_totinpeso) {
        this.arq_totinpeso = arq_totinpeso;
    }

    public void setArq_totinreal(double arq_totinreal) {
        this.arq_totinreal = arq_totinreal;
    }

    
    
}
