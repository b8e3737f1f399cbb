/*
 * Plain holder for one client record: nine String fields on top of what CodigoVO holds, each read
 * and written through an unchecked getter and setter.
 */
package Model;

/**
 * One row of table cliente_seprelad, as DAOCliente_seprelad reads and writes it; fields start at their Java defaults until set.
 */
public class Cliente_sepreladVO extends CodigoVO {

    /**
     * All nine fields here are Strings, so cedula, ruc and telefono keep leading zeros and
     * separators exactly as set, ciudad is free text rather than a key to another row, and any
     * field left unset is null.
     */
    private String nombre;
    private String cedula;
    private String ruc;
    private String profesion;
    private String direccion;
    private String ciudad;
    private String telefono;
    private String correo;
    private String nacionalidad;

    /**
     * The no-argument constructor passes 0 and 0 to the CodigoVO constructor, so every new
     * instance starts from those two values in the parent while its own fields start null.
     */
    public Cliente_sepreladVO() {
        super(0, 0);
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getProfesion() {
        return profesion;
    }

    public void setProfesion(String profesion) {
        this.profesion = profesion;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

}
