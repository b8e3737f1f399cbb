/*
 * Holds one client record as a mutable bean. It has a large set of package-private fields, each
 * read and written through a plain getter and setter pair that does no validation, conversion or
 * copying. It extends CodigoVO, so the codigo and borrado ints live in the parent and are reached
 * through the inherited accessors. Dates, phone numbers and identifiers are kept as strings,
 * amounts as doubles and category values as ints, exactly as callers pass them in. No setter
 * depends on another, so fields can be filled in any order. The only derived value is the text
 * built by toString.
 */
package Model;

public class ClienteVO extends CodigoVO{
    
    /**
     * These strings have no initializer, so each is null on a new object until its setter runs.
     * Because they are package-private, any class in the Model package can also assign them
     * directly and bypass the setters.
     */
    String nombre,apellido,cedula,direccion,telefono,telefono2,ruc,div,fechacre;
    /**
     * An int code with no range check. It is stored apart from the nacio object declared below,
     * and nothing in this class keeps the two in step, so setting one leaves the other as it was.
     */
    int nacionalidad;
    String lugtrabajo;
    /**
     * These doubles start at 0.0 and are stored exactly as passed, with no rounding or sign check.
     * A value that was never set and a value set to zero look the same to a caller.
     */
    double credito,saldo,saldoanterior,creanterior;
    /**
     * Like the group above, these start null, and the matching setters store each value unchanged.
     * Any trimming or format checking has to happen in the caller.
     */
    String codeudor,coddireccion,telcodeudor,cedcodeudor,correo;
    String fnacimiento;
    /**
     * codzona, cobrador and vendedor default to 0 and accept any int, including negatives.
     */
    int codzona;
    String lugar;
    int cobrador,vendedor;
    String cli_dircobro;
    int cli_escivil;
    /**
     * Holds a reference to a NacionalidadVO. setNacio stores the passed object itself, so later
     * changes made to that object through other references are seen here too.
     */
    NacionalidadVO nacio;
    /**
     * Four numbered groups share the same four-field shape, and each slot is independent with its
     * own accessors. A fifth group would need new fields plus a getter and setter for each.
     */
    String cli_nombref1,cli_empref1,cli_telref1,cli_dirref1;
    String cli_nombref2,cli_empref2,cli_telref2,cli_dirref2;
    String cli_nombref3,cli_empref3,cli_telref3,cli_dirref3;
    String cli_nombref4,cli_empref4,cli_telref4,cli_dirref4;
    String cli_profesion;
    String cli_apodo;
    /**
     * An object reference, stored and returned as is by setCli_ciudad and getCli_ciudad; it is
     * null until set.
     */
    CiudadVO cli_ciudad;
    double cli_costcuota;
    int cli_tipomodalidad;
    double cli_pesoini;
    int cli_dias;
    /**
     * Unlike the other strings, these six start as empty strings, so their getters return ""
     * rather than null on a fresh object. A setter can still store null afterwards.
     */
    String cli_segundonombre="";
    String cli_segundoci="";
    String cli_segundotelefono="";
    String cli_segundodireccion="";
    String cli_segundonacionalidad="";
    String cli_segundoestadocivil="";
    int cli_contribuyente;
    int cli_estadocroquis;
    String cli_esposa;
    int cli_tipopersona;
    int cli_riesgo;
    /**
     * Independent of cli_redam declared below; setting one does not touch the other.
     */
    String cli_redam_segundo;

    public String getCli_redam_segundo() {
        return cli_redam_segundo;
    }

    public void setCli_redam_segundo(String cli_redam_segundo) {
        this.cli_redam_segundo = cli_redam_segundo;
    }

    String cli_redam;
    public String getCli_redam() {
        return cli_redam;
    }

    public void setCli_redam(String cli_redam) {
        this.cli_redam = cli_redam;
    }

    public int getCli_riesgo() {
        return cli_riesgo;
    }

    public void setCli_riesgo(int cli_riesgo) {
        this.cli_riesgo = cli_riesgo;
    }

    public String getCli_esposa() {
        return cli_esposa;
    }

    public void setCli_esposa(String cli_esposa) {
        this.cli_esposa = cli_esposa;
    }

    public int getCli_tipopersona() {
        return cli_tipopersona;
    }

    public void setCli_tipopersona(int cli_tipopersona) {
        this.cli_tipopersona = cli_tipopersona;
    }

    public int getCli_estadocroquis() {
        return cli_estadocroquis;
    }

    public void setCli_estadocroquis(int cli_estadocroquis) {
        this.cli_estadocroquis = cli_estadocroquis;
    }

    public int getCli_contribuyente() {
        return cli_contribuyente;
    }

    public void setCli_contribuyente(int cli_contribuyente) {
        this.cli_contribuyente = cli_contribuyente;
    }

    public String getCli_segundonombre() {
        return cli_segundonombre;
    }

    public void setCli_segundonombre(String cli_segundonombre) {
        this.cli_segundonombre = cli_segundonombre;
    }

    public String getCli_segundoci() {
        return cli_segundoci;
    }

    public void setCli_segundoci(String cli_segundoci) {
        this.cli_segundoci = cli_segundoci;
    }

    public String getCli_segundotelefono() {
        return cli_segundotelefono;
    }

    public void setCli_segundotelefono(String cli_segundotelefono) {
        this.cli_segundotelefono = cli_segundotelefono;
    }

    public String getCli_segundodireccion() {
        return cli_segundodireccion;
    }

    public void setCli_segundodireccion(String cli_segundodireccion) {
        this.cli_segundodireccion = cli_segundodireccion;
    }

    public String getCli_segundonacionalidad() {
        return cli_segundonacionalidad;
    }

    public void setCli_segundonacionalidad(String cli_segundonacionalidad) {
        this.cli_segundonacionalidad = cli_segundonacionalidad;
    }

    public String getCli_segundoestadocivil() {
        return cli_segundoestadocivil;
    }

    public void setCli_segundoestadocivil(String cli_segundoestadocivil) {
        this.cli_segundoestadocivil = cli_segundoestadocivil;
    }
    
    /**
     * Declared among the methods, but it is an ordinary field like the others and stays null until
     * setDireccioncodeudor is called.
     */
    String direccioncodeudor;

    public String getDireccioncodeudor() {
        return direccioncodeudor;
    }

    public void setDireccioncodeudor(String direccioncodeudor) {
        this.direccioncodeudor = direccioncodeudor;
    }
    
    
    /**
     * Its accessors sit near the end of the class; the field is null until set.
     */
    String cli_ubicacion;
    
    /**
     * CodigoVO declares only a two-argument constructor, so this call is required. It starts
     * codigo and borrado at 0, and callers assign the real code afterwards with setCodigo.
     */
    public ClienteVO() {
        super(0,0);
    }

    public int getCli_dias() {
        return cli_dias;
    }

    
    
    public double getCli_costcuota() {
        return cli_costcuota;
    }

    public double getCli_pesoini() {
        return cli_pesoini;
    }

    public int getCli_tipomodalidad() {
        return cli_tipomodalidad;
    }
    
    
    
    
    
    public CiudadVO getCli_ciudad() {
        return cli_ciudad;
    }

    public String getCli_apodo() {
        return cli_apodo;
    }

    public String getCli_profesion() {
        return cli_profesion;
    }

    public String getCli_dirref1() {
        return cli_dirref1;
    }

    public String getCli_dirref2() {
        return cli_dirref2;
    }

    public String getCli_dirref3() {
        return cli_dirref3;
    }

    public String getCli_dirref4() {
        return cli_dirref4;
    }

    public String getCli_empref3() {
        return cli_empref3;
    }

    public String getCli_empref4() {
        return cli_empref4;
    }

    public String getCli_nombref3() {
        return cli_nombref3;
    }

    public String getCli_nombref4() {
        return cli_nombref4;
    }

    public String getCli_telref3() {
        return cli_telref3;
    }

    public String getCli_telref4() {
        return cli_telref4;
    }

    
    public String getCli_empref1() {
        return cli_empref1;
    }

    public String getCli_empref2() {
        return cli_empref2;
    }

    public String getCli_nombref1() {
        return cli_nombref1;
    }

    public String getCli_nombref2() {
        return cli_nombref2;
    }

    public String getCli_telref1() {
        return cli_telref1;
    }

    public String getCli_telref2() {
        return cli_telref2;
    }

    
    
    /**
     * Returns the stored reference itself rather than a copy, so changes made through it alter the
     * object this client holds.
     */
    public NacionalidadVO getNacio() {
        return nacio;
    }

    public int getCli_escivil() {
        return cli_escivil;
    }

    
    
    public double getCreanterior() {
        return creanterior;
    }

    public String getCli_dircobro() {
        return cli_dircobro;
    }

    public int getVendedor() {
        return vendedor;
    }

    public String getCoddireccion() {
        return coddireccion;
    }

    public double getSaldo() {
        return saldo;
    }

    public int getCobrador() {
        return cobrador;
    }

    public double getSaldoanterior() {
        return saldoanterior;
    }

    public String getFechacre() {
        return fechacre;
    }
    
    public String getLugar() {
        return lugar;
    }

    
    public String getApellido() {
        return apellido;
    }

    public String getCedcodeudor() {
        return cedcodeudor;
    }

    public String getCedula() {
        return cedula;
    }

    
    public String getCodeudor() {
        return codeudor;
    }

    public int getCodzona() {
        return codzona;
    }

    public String getCorreo() {
        return correo;
    }

    public double getCredito() {
        return credito;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getDiv() {
        return div;
    }

    public String getFnacimiento() {
        return fnacimiento;
    }

    public String getLugtrabajo() {
        return lugtrabajo;
    }

    public int getNacionalidad() {
        return nacionalidad;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRuc() {
        return ruc;
    }

    public String getTelcodeudor() {
        return telcodeudor;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getTelefono2() {
        return telefono2;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public void setCoddireccion(String coddireccion) {
        this.coddireccion = coddireccion;
    }

    public void setCreanterior(double creanterior) {
        this.creanterior = creanterior;
    }

    /**
     * The parameter name differs from the field, but the value lands in fechacre as the raw
     * string, with no date parsing or format check.
     */
    public void setFechacre(String fecha) {
        this.fechacre = fecha;
    }
    
    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public void setSaldoanterior(double saldoanterior) {
        this.saldoanterior = saldoanterior;
    }

    public void setCedcodeudor(String cedcodeudor) {
        this.cedcodeudor = cedcodeudor;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    
    public void setCodeudor(String codeudor) {
        this.codeudor = codeudor;
    }

    public void setCodzona(int codzona) {
        this.codzona = codzona;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public void setCredito(double credito) {
        this.credito = credito;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    /**
     * Stored as the given string, so any text is accepted, including an empty one.
     */
    public void setFnacimiento(String fnacimiento) {
        this.fnacimiento = fnacimiento;
    }

    public void setLugtrabajo(String lugtrabajo) {
        this.lugtrabajo = lugtrabajo;
    }

    public void setNacionalidad(int nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public void setTelcodeudor(String telcodeudor) {
        this.telcodeudor = telcodeudor;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setTelefono2(String telefono2) {
        this.telefono2 = telefono2;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public void setVendedor(int vendedor) {
        this.vendedor = vendedor;
    }

    public void setCli_dircobro(String cli_dircobro) {
        this.cli_dircobro = cli_dircobro;
    }

    public void setCli_escivil(int cli_escivil) {
        this.cli_escivil = cli_escivil;
    }

    /**
     * Stores the reference as given. Passing null clears it, after which getNacio returns null.
     */
    public void setNacio(NacionalidadVO nacio) {
        this.nacio = nacio;
    }

    public void setCli_empref1(String cli_empref1) {
        this.cli_empref1 = cli_empref1;
    }

    public void setCli_empref2(String cli_empref2) {
        this.cli_empref2 = cli_empref2;
    }

    public void setCli_nombref1(String cli_nombref1) {
        this.cli_nombref1 = cli_nombref1;
    }

    public void setCli_nombref2(String cli_nombref2) {
        this.cli_nombref2 = cli_nombref2;
    }

    public void setCli_telref1(String cli_telref1) {
        this.cli_telref1 = cli_telref1;
    }

    public void setCli_telref2(String cli_telref2) {
        this.cli_telref2 = cli_telref2;
    }

    public void setCli_empref3(String cli_empref3) {
        this.cli_empref3 = cli_empref3;
    }

    public void setCli_empref4(String cli_empref4) {
        this.cli_empref4 = cli_empref4;
    }

    public void setCli_nombref3(String cli_nombref3) {
        this.cli_nombref3 = cli_nombref3;
    }

    public void setCli_nombref4(String cli_nombref4) {
        this.cli_nombref4 = cli_nombref4;
    }

    public void setCli_telref3(String cli_telref3) {
        this.cli_telref3 = cli_telref3;
    }

    public void setCli_telref4(String cli_telref4) {
        this.cli_telref4 = cli_telref4;
    }
    
    public void setCli_dirref1(String cli_dirref1) {
        this.cli_dirref1 = cli_dirref1;
    }

    public void setCli_dirref2(String cli_dirref2) {
        this.cli_dirref2 = cli_dirref2;
    }

    public void setCli_dirref3(String cli_dirref3) {
        this.cli_dirref3 = cli_dirref3;
    }

    public void setCli_dirref4(String cli_dirref4) {
        this.cli_dirref4 = cli_dirref4;
    }

    public void setCli_profesion(String cli_profesion) {
        this.cli_profesion = cli_profesion;
    }

    public void setCli_apodo(String cli_apodo) {
        this.cli_apodo = cli_apodo;
    }

    /**
     * Follows the same reference rule as setNacio: the CiudadVO passed in is kept, not copied.
     */
    public void setCli_ciudad(CiudadVO cli_ciudad) {
        this.cli_ciudad = cli_ciudad;
    }

    public void setCli_costcuota(double cli_costcuota) {
        this.cli_costcuota = cli_costcuota;
    }

    public void setCli_pesoini(double cli_pesoini) {
        this.cli_pesoini = cli_pesoini;
    }

    public void setCli_tipomodalidad(int cli_tipomodalidad) {
        this.cli_tipomodalidad = cli_tipomodalidad;
    }

    /**
     * Any int is accepted, including zero and negatives, and no check ties this value to any other
     * field.
     */
    public void setCli_dias(int cli_dias) {
        this.cli_dias = cli_dias;
    }

    public String getCli_ubicacion() {
        return cli_ubicacion;
    }

    public void setCli_ubicacion(String cli_ubicacion) {
        this.cli_ubicacion = cli_ubicacion;
    }

    
    
    
    /**
     * Joins nombre and apellido with one space. Java string concatenation turns a null field into
     * the text null, so nombre "A" with apellido unset gives "A null". Neither this class nor
     * CodigoVO overrides equals, so two clients with identical fields are still unequal objects.
     */
    @Override
    public String toString() {
        return (this.nombre+" "+this.apellido);
    }
    
    
}
