/*
 * Holds a users record: identity fields (id, email, first_name, last_name), password and role
 * strings, and a set of int indicators such as active, gerente, vendedor, lavadero and
 * mostrarstock. Every getter returns its field and every setter overwrites it without validation.
 * As a result, the int indicators accept any value and read as 0 until set.
 */
package Model;

public class UsersVO {
    /**
     * active defaults to 0 for a new instance, so code that reads it before setActive is called
     * sees 0.
     */
    private int active;
    private int chapista;
    private int elnonix;
    private String email;
    private int empleado;
    private int empresa;
    private String first_name;
    private int fotogrilla;
    private int gerente;
    private int id;
    private String last_name;
    private int lavadero;
    private int mostrarstock;
    /**
     * password is stored and returned exactly as set. This class performs no hashing, masking or
     * comparison on it.
     */
    private String password;
    /**
     * role is free text, separate from the numeric tipo. Nothing here keeps the two consistent.
     */
    private String role;
    /**
     * tipo is an int with no range check. Any value passed to setTipo is stored.
     */
    private int tipo;
    private int vendedor;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getChapista() {
        return chapista;
    }

    public void setChapista(int chapista) {
        this.chapista = chapista;
    }

    public int getElnonix() {
        return elnonix;
    }

    public void setElnonix(int elnonix) {
        this.elnonix = elnonix;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEmpleado() {
        return empleado;
    }

    public void setEmpleado(int empleado) {
        this.empleado = empleado;
    }

    public int getEmpresa() {
        return empresa;
    }

    public void setEmpresa(int empresa) {
        this.empresa = empresa;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public int getFotogrilla() {
        return fotogrilla;
    }

    public void setFotogrilla(int fotogrilla) {
        this.fotogrilla = fotogrilla;
    }

    public int getGerente() {
        return gerente;
    }

    public void setGerente(int gerente) {
        this.gerente = gerente;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public int getLavadero() {
        return lavadero;
    }

    public void setLavadero(int lavadero) {
        this.lavadero = lavadero;
    }

    public int getMostrarstock() {
        return mostrarstock;
    }

    public void setMostrarstock(int mostrarstock) {
        this.mostrarstock = mostrarstock;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getVendedor() {
        return vendedor;
    }

    public void setVendedor(int vendedor) {
        this.vendedor = vendedor;
    }

}
