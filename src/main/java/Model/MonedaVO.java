/*
 * Holds one record of eight double values, a text date, a machine string and two int identifiers,
 * reached only through getter and setter pairs. Nothing is computed or validated: each setter
 * overwrites its field and each getter hands it back, so a field never set reads as 0.0, 0 or
 * null.
 */
package Model;

public class MonedaVO {
    /**
     * The eight doubles come in four prefix pairs (do, eu, pe, re) with com and ven members; no
     * pair is checked against or related to the other here.
     */
    private double docom;
    private double doven;
    private double eucom;
    private double euven;
    /**
     * Kept as text, so no date format is enforced and any string, including null, is returned
     * exactly as set.
     */
    private String fecha;
    private String maquinasct;
    private int nro;
    private double pecom;
    private double peven;
    private double recom;
    private double reven;
    /**
     * An int, so a record with no user assigned reads as 0 rather than null.
     */
    private int usuario;

    public double getDocom() {
        return docom;
    }

    public void setDocom(double docom) {
        this.docom = docom;
    }

    public double getDoven() {
        return doven;
    }

    public void setDoven(double doven) {
        this.doven = doven;
    }

    public double getEucom() {
        return eucom;
    }

    public void setEucom(double eucom) {
        this.eucom = eucom;
    }

    public double getEuven() {
        return euven;
    }

    public void setEuven(double euven) {
        this.euven = euven;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getMaquinasct() {
        return maquinasct;
    }

    public void setMaquinasct(String maquinasct) {
        this.maquinasct = maquinasct;
    }

    public int getNro() {
        return nro;
    }

    public void setNro(int nro) {
        this.nro = nro;
    }

    public double getPecom() {
        return pecom;
    }

    public void setPecom(double pecom) {
        this.pecom = pecom;
    }

    public double getPeven() {
        return peven;
    }

    public void setPeven(double peven) {
        this.peven = peven;
    }

    public double getRecom() {
        return recom;
    }

    public void setRecom(double recom) {
        this.recom = recom;
    }

    public double getReven() {
        return reven;
    }

    public void setReven(double reven) {
        this.reven = reven;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

}
