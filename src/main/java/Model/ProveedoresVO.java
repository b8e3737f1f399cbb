/*
 * Carries fourteen fields of one record on top of what CodigoVO holds, exposed through plain
 * getters and setters with no checks, derived values or order between calls.
 */
package Model;

public class ProveedoresVO extends CodigoVO{

    private String descripiocn;
private String telefono;
private String fax;
private String email;
private String ciudad;
private String direccion;
private String contacto;
/**
 * saldo, plazo and deuslado are int, so fractional amounts cannot be stored, and values never set
 * read back as 0 rather than null.
 */
private int saldo;
/**
 * fecha is kept as text and never parsed or validated here.
 */
private String fecha;
private int plazo;
private String observacion;
private int deuslado;
private String div;
private String ruc;


    /**
     * The only constructor passes 0 and 0 to the CodigoVO constructor, so every instance starts
     * with those superclass values before any setter runs.
     */
    public ProveedoresVO() {
        super(0, 0);
    }

public String getCiudad() {
    return ciudad;
}

public String getContacto() {
    return contacto;
}

public String getDescripiocn() {
    return descripiocn;
}

public int getDeuslado() {
    return deuslado;
}

public String getDireccion() {
    return direccion;
}

public String getDiv() {
    return div;
}

public String getEmail() {
    return email;
}

public String getFax() {
    return fax;
}

public String getFecha() {
    return fecha;
}

public String getObservacion() {
    return observacion;
}

public int getPlazo() {
    return plazo;
}

public String getRuc() {
    return ruc;
}

public int getSaldo() {
    return saldo;
}

public String getTelefono() {
    return telefono;
}

/**
 * Each setter stores exactly what it is given, without trimming or checks, so null or empty
 * strings pass straight through to the matching getter.
 */
public void setCiudad(String ciudad) {
    this.ciudad = ciudad;
}

public void setContacto(String contacto) {
    this.contacto = contacto;
}

public void setDescripiocn(String descripiocn) {
    this.descripiocn = descripiocn;
}

public void setDeuslado(int deuslado) {
    this.deuslado = deuslado;
}

public void setDireccion(String direccion) {
    this.direccion = direccion;
}

public void setDiv(String div) {
    this.div = div;
}

public void setEmail(String email) {
    this.email = email;
}

public void setFax(String fax) {
    this.fax = fax;
}

public void setFecha(String fecha) {
    this.fecha = fecha;
}

public void setObservacion(String observacion) {
    this.observacion = observacion;
}

public void setPlazo(int plazo) {
    this.plazo = plazo;
}

public void setRuc(String ruc) {
    this.ruc = ruc;
}

public void setSaldo(int saldo) {
    this.saldo = saldo;
}

public void setTelefono(String telefono) {
    this.telefono = telefono;
}


    
    
}
