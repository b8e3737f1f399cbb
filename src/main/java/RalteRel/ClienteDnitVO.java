/*
 * Carries one party's identification, address, contact, location and status data as a plain
 * mutable bean. Every field is public, so callers can read or write them directly and skip the
 * accessors, which only read and assign and never validate, convert or supply defaults. The two
 * int fields start at 0, while each Integer field starts null, so "not set" and zero stay distinct
 * for those values. The string fields start null too, and the bean never checks that a code
 * matches its paired description.
 */
package RalteRel;

public class ClienteDnitVO {
    /**
     * These two are primitive ints, so an unset value reads as 0 and can't be told apart from an
     * explicit 0.
     */
    public int naturaleza_receptor;
    public int tipo_operacion;
    public String codigo_pais;
    public String descripcion_pais;
    public String nombre_receptor;
    /**
     * Boxed Integer fields start null; unboxing one into an int, for example int t =
     * getTipo_contribuyente(), throws NullPointerException while it is unset.
     */
    public Integer tipo_contribuyente;
    /**
     * Kept as a String, so it is stored exactly as given, with no numeric parsing or formatting.
     */
    public String ruc;
    /**
     * Held apart from ruc; nothing here computes or checks it against that value.
     */
    public Integer digito_verificador;
    public Integer tipo_documento;
    public String descripcion_tipo_doc;
    public String numero_documento;
    public String nombre_fantasia;
    public String direccion;
    public Integer numero_casa;
    public String telefono;
    public String celular;
    public String email;
    public String codigo_cliente;
    /**
     * Each numeric code is stored next to its description string, and setting one never updates
     * the other.
     */
    public Integer codigo_departamento;
    public String descripcion_departamento;
    public Integer codigo_distrito;
    public String descripcion_distrito;
    public Integer codigo_ciudad;
    public String descripcion_ciudad;
    /**
     * The date is a plain String, so its format is whatever the caller supplies; nothing here
     * parses or checks it.
     */
    public String fecha_consulta_estado;
    public String estado;

    public int getNaturaleza_receptor() {
        return naturaleza_receptor;
    }

    public void setNaturaleza_receptor(int naturaleza_receptor) {
        this.naturaleza_receptor = naturaleza_receptor;
    }

    public int getTipo_operacion() {
        return tipo_operacion;
    }

    public void setTipo_operacion(int tipo_operacion) {
        this.tipo_operacion = tipo_operacion;
    }

    public String getCodigo_pais() {
        return codigo_pais;
    }

    public void setCodigo_pais(String codigo_pais) {
        this.codigo_pais = codigo_pais;
    }

    public String getDescripcion_pais() {
        return descripcion_pais;
    }

    public void setDescripcion_pais(String descripcion_pais) {
        this.descripcion_pais = descripcion_pais;
    }

    public String getNombre_receptor() {
        return nombre_receptor;
    }

    public void setNombre_receptor(String nombre_receptor) {
        this.nombre_receptor = nombre_receptor;
    }

    public Integer getTipo_contribuyente() {
        return tipo_contribuyente;
    }

    /**
     * Passing null is allowed and returns the field to its unset state.
     */
    public void setTipo_contribuyente(Integer tipo_contribuyente) {
        this.tipo_contribuyente = tipo_contribuyente;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public Integer getDigito_verificador() {
        return digito_verificador;
    }

    public void setDigito_verificador(Integer digito_verificador) {
        this.digito_verificador = digito_verificador;
    }

    public Integer getTipo_documento() {
        return tipo_documento;
    }

    public void setTipo_documento(Integer tipo_documento) {
        this.tipo_documento = tipo_documento;
    }

    public String getDescripcion_tipo_doc() {
        return descripcion_tipo_doc;
    }

    public void setDescripcion_tipo_doc(String descripcion_tipo_doc) {
        this.descripcion_tipo_doc = descripcion_tipo_doc;
    }

    public String getNumero_documento() {
        return numero_documento;
    }

    public void setNumero_documento(String numero_documento) {
        this.numero_documento = numero_documento;
    }

    public String getNombre_fantasia() {
        return nombre_fantasia;
    }

    public void setNombre_fantasia(String nombre_fantasia) {
        this.nombre_fantasia = nombre_fantasia;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public Integer getNumero_casa() {
        return numero_casa;
    }

    public void setNumero_casa(Integer numero_casa) {
        this.numero_casa = numero_casa;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCodigo_cliente() {
        return codigo_cliente;
    }

    public void setCodigo_cliente(String codigo_cliente) {
        this.codigo_cliente = codigo_cliente;
    }

    public Integer getCodigo_departamento() {
        return codigo_departamento;
    }

    public void setCodigo_departamento(Integer codigo_departamento) {
        this.codigo_departamento = codigo_departamento;
    }

    public String getDescripcion_departamento() {
        return descripcion_departamento;
    }

    public void setDescripcion_departamento(String descripcion_departamento) {
        this.descripcion_departamento = descripcion_departamento;
    }

    public Integer getCodigo_distrito() {
        return codigo_distrito;
    }

    public void setCodigo_distrito(Integer codigo_distrito) {
        this.codigo_distrito = codigo_distrito;
    }

    public String getDescripcion_distrito() {
        return descripcion_distrito;
    }

    public void setDescripcion_distrito(String descripcion_distrito) {
        this.descripcion_distrito = descripcion_distrito;
    }

    public Integer getCodigo_ciudad() {
        return codigo_ciudad;
    }

    public void setCodigo_ciudad(Integer codigo_ciudad) {
        this.codigo_ciudad = codigo_ciudad;
    }

    public String getDescripcion_ciudad() {
        return descripcion_ciudad;
    }

    public void setDescripcion_ciudad(String descripcion_ciudad) {
        this.descripcion_ciudad = descripcion_ciudad;
    }

    public String getFecha_consulta_estado() {
        return fecha_consulta_estado;
    }

    public void setFecha_consulta_estado(String fecha_consulta_estado) {
        this.fecha_consulta_estado = fecha_consulta_estado;
    }

    public String getEstado() {
        return estado;
    }

    /**
     * Stores the value as given; no set of allowed values is enforced.
     */
    public void setEstado(String estado) {
        this.estado = estado;
    }

   
    
}
