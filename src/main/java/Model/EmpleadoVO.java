/*
 * Holds one employee's twenty-eight values, each behind a getter and a setter that store and
 * return it as given, and passes two zeros to CodigoVO on construction. Dates, phone numbers,
 * shift times and areas are all text, so no parsing, format or range check happens here. Any field
 * reads null or 0 until it is set.
 */
package Model;

/**
 * An employee (table empleado). Codigo is emp_nro and borrado emp_borrado. The turn fields hold
 * the shift times as "HH:mm:ss" text; areas is the list of work areas a search joins in.
 */
public class EmpleadoVO extends CodigoVO {

    private String nombre;
    private String apellido;
    /**
     * Kept as text, so leading zeros and separators stay as typed; no uniqueness or format check
     * happens here.
     */
    private String numced;
    private String fechaingreso;
    private String fehcanaci;
    /**
     * Neither this nor fechaingreso is parsed, so nothing here compares the two or checks their
     * format.
     */
    private String telef1;
    private String telef2;
    /**
     * The three telef fields are independent; one that was never set reads null, not an empty
     * string.
     */
    private String telef3;
    /**
     * doimicilio, nroDom and domicinum are three separate Strings; setting one leaves the others
     * as they were.
     */
    private String doimicilio;
    private String nroDom;
    private String domicinum;
    private String profesion;
    /**
     * Held as a plain String and returned as stored; this class applies no transformation to it.
     */
    private String contrasena;
    private String observacion;
    private String ruc;
    private String cargo;
    /**
     * An int, so the setter accepts any value; no method here treats it as a flag.
     */
    private int cobrador;
    /**
     * A double with no range check; negatives and 0 are stored as given.
     */
    private double sueldo;
    /**
     * Not tied to the turn fields: setting the shift times does not change it, nor the reverse.
     */
    private double horaxdia;
    /**
     * The eight turn fields are independent Strings; the setters do not parse them, so any text,
     * null included, is stored.
     */
    private String emp_turn1;
    private String emp_turn2;
    private String emp_turn3;
    private String emp_turn4;
    private String emp_turn5;
    private String emp_turn6;
    private String emp_turn7;
    private String emp_turn8;
    /**
     * One String, not a collection, so however many areas a search joins in, they arrive here as a
     * single text value.
     */
    private String areas;

    public EmpleadoVO() {
        // Passes two zeros to CodigoVO, so those inherited values start at 0 for every new
        // employee.
        super(0, 0);
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getNumced() {
        return numced;
    }

    public void setNumced(String numced) {
        this.numced = numced;
    }

    public String getFechaingreso() {
        return fechaingreso;
    }

    public void setFechaingreso(String fechaingreso) {
        this.fechaingreso = fechaingreso;
    }

    public String getFehcanaci() {
        return fehcanaci;
    }

    public void setFehcanaci(String fehcanaci) {
        this.fehcanaci = fehcanaci;
    }

    public String getTelef1() {
        return telef1;
    }

    public void setTelef1(String telef1) {
        this.telef1 = telef1;
    }

    public String getTelef2() {
        return telef2;
    }

    public void setTelef2(String telef2) {
        this.telef2 = telef2;
    }

    public String getTelef3() {
        return telef3;
    }

    public void setTelef3(String telef3) {
        this.telef3 = telef3;
    }

    public String getDoimicilio() {
        return doimicilio;
    }

    public void setDoimicilio(String doimicilio) {
        this.doimicilio = doimicilio;
    }

    public String getNroDom() {
        return nroDom;
    }

    public void setNroDom(String nroDom) {
        this.nroDom = nroDom;
    }

    public String getDomicinum() {
        return domicinum;
    }

    public void setDomicinum(String domicinum) {
        this.domicinum = domicinum;
    }

    public String getProfesion() {
        return profesion;
    }

    public void setProfesion(String profesion) {
        this.profesion = profesion;
    }

    public String getContrasena() {
        return contrasena;
    }

    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        // Any int is kept, negatives included.
        this.cobrador = cobrador;
    }

    public double getSueldo() {
        return sueldo;
    }

    public void setSueldo(double sueldo) {
        this.sueldo = sueldo;
    }

    public double getHoraxdia() {
        return horaxdia;
    }

    public void setHoraxdia(double horaxdia) {
        this.horaxdia = horaxdia;
    }

    public String getEmp_turn1() {
        return emp_turn1;
    }

    public void setEmp_turn1(String emp_turn1) {
        this.emp_turn1 = emp_turn1;
    }

    public String getEmp_turn2() {
        return emp_turn2;
    }

    public void setEmp_turn2(String emp_turn2) {
        this.emp_turn2 = emp_turn2;
    }

    public String getEmp_turn3() {
        return emp_turn3;
    }

    public void setEmp_turn3(String emp_turn3) {
        this.emp_turn3 = emp_turn3;
    }

    public String getEmp_turn4() {
        return emp_turn4;
    }

    public void setEmp_turn4(String emp_turn4) {
        this.emp_turn4 = emp_turn4;
    }

    public String getEmp_turn5() {
        return emp_turn5;
    }

    public void setEmp_turn5(String emp_turn5) {
        this.emp_turn5 = emp_turn5;
    }

    public String getEmp_turn6() {
        return emp_turn6;
    }

    public void setEmp_turn6(String emp_turn6) {
        this.emp_turn6 = emp_turn6;
    }

    public String getEmp_turn7() {
        return emp_turn7;
    }

    public void setEmp_turn7(String emp_turn7) {
        this.emp_turn7 = emp_turn7;
    }

    public String getEmp_turn8() {
        return emp_turn8;
    }

    public void setEmp_turn8(String emp_turn8) {
        this.emp_turn8 = emp_turn8;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        // Stores the text as given; nothing here splits it.
        this.areas = areas;
    }

}
