/*
 * Holds one supplier's data as plain fields, each with a getter and a setter that store and return
 * the value with no checks or conversion. Every field is a String except prov_cod, so each one
 * reads as null until its setter is called.
 */
package utilidades;

public class ProveedorBean {
    private String prov_ciuda;
    /**
     * Integer rather than int, so the code reads as null until set, and a null passed to
     * setProv_cod is stored as it is.
     */
    private Integer prov_cod;
    private String prov_conta;
    private String prov_descr;
    private String prov_direc;
    private String prov_dv;
    private String prov_email;
    private String prov_fax;
    private String prov_obs;
    /**
     * prov_ruc and prov_dv are kept as separate fields; nothing here joins or validates them.
     */
    private String prov_ruc;
    private String prov_telef;

    public String getProv_ciuda() {
        return prov_ciuda;
    }

    public void setProv_ciuda(String prov_ciuda) {
        this.prov_ciuda = prov_ciuda;
    }

    public Integer getProv_cod() {
        return prov_cod;
    }

    public void setProv_cod(Integer prov_cod) {
        this.prov_cod = prov_cod;
    }

    public String getProv_conta() {
        return prov_conta;
    }

    public void setProv_conta(String prov_conta) {
        this.prov_conta = prov_conta;
    }

    public String getProv_descr() {
        return prov_descr;
    }

    public void setProv_descr(String prov_descr) {
        this.prov_descr = prov_descr;
    }

    public String getProv_direc() {
        return prov_direc;
    }

    public void setProv_direc(String prov_direc) {
        this.prov_direc = prov_direc;
    }

    public String getProv_dv() {
        return prov_dv;
    }

    public void setProv_dv(String prov_dv) {
        this.prov_dv = prov_dv;
    }

    public String getProv_email() {
        return prov_email;
    }

    public void setProv_email(String prov_email) {
        this.prov_email = prov_email;
    }

    public String getProv_fax() {
        return prov_fax;
    }

    public void setProv_fax(String prov_fax) {
        this.prov_fax = prov_fax;
    }

    public String getProv_obs() {
        return prov_obs;
    }

    public void setProv_obs(String prov_obs) {
        this.prov_obs = prov_obs;
    }

    public String getProv_ruc() {
        return prov_ruc;
    }

    public void setProv_ruc(String prov_ruc) {
        this.prov_ruc = prov_ruc;
    }

    public String getProv_telef() {
        return prov_telef;
    }

    public void setProv_telef(String prov_telef) {
        this.prov_telef = prov_telef;
    }

}
