/*
 * Carries one constancia's details as mutable state: fifteen private fields, all Strings except
 * usuario and id, each copied in and out by its own setter and getter without checks.
 */
package Model;

/**
 * One row of table constancias, as DAOConstancias reads and writes it; fields start at their Java defaults until set.
 */
public class ConstanciasVO {

    private String nombre;
    private String nacionalidad;
    private String domicilio;
    /**
     * cedula is a String, so leading zeros and any separators survive exactly as set.
     */
    private String cedula;
    private String tipo;
    private String marca;
    private String modelo;
    /**
     * ano, dia and mes are Strings rather than ints, so any text is accepted and nothing here
     * checks their range or that they fit together.
     */
    private String ano;
    private String chasis;
    private String dia;
    private String mes;
    private String pc;
    /**
     * fechaimpresion is likewise unparsed text; getFechaimpresion returns whatever was last set,
     * null included.
     */
    private String fechaimpresion;
    /**
     * usuario is an int here, while ComprasVO holds a UsuarioVO, so only the number travels with
     * this record.
     */
    private int usuario;
    /**
     * setId accepts any int, zero and negatives included; nothing in the class assigns or
     * generates it.
     */
    private int id;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public String getDomicilio() {
        return domicilio;
    }

    public void setDomicilio(String domicilio) {
        this.domicilio = domicilio;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getFechaimpresion() {
        return fechaimpresion;
    }

    public void setFechaimpresion(String fechaimpresion) {
        this.fechaimpresion = fechaimpresion;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
