/*
 * Carries nine values in private fields, each reached through its own getter and setter pair; the
 * setters store the argument as given, with no null, blank or range check.
 */
package Model;

/**
 * One row of table empleado_pintura, as DAOEmpleado_Pintura reads and writes it; fields start at their Java defaults until set.
 */
public class Empleado_PinturaVO {

    private String emp_nombre;
    private String emp_cedula;
    private String emp_telefono;
    private String emp_direccion;
    private String emp_cargo;
    /**
     * emp_borrado and emp_id are primitive ints, so they read 0 until set, and a 0 here cannot be
     * told apart from a stored 0.
     */
    private int emp_borrado;
    /**
     * The name parts are three separate fields: setting emp_nombre or emp_apellido does not touch
     * emp_nombre_completo, so a caller that changes either must also set the full name itself if
     * they are to agree.
     */
    private String emp_apellido;
    private String emp_nombre_completo;
    private int emp_id;

    public String getEmp_nombre() {
        return emp_nombre;
    }

    public void setEmp_nombre(String emp_nombre) {
        this.emp_nombre = emp_nombre;
    }

    public String getEmp_cedula() {
        return emp_cedula;
    }

    public void setEmp_cedula(String emp_cedula) {
        this.emp_cedula = emp_cedula;
    }

    public String getEmp_telefono() {
        return emp_telefono;
    }

    public void setEmp_telefono(String emp_telefono) {
        this.emp_telefono = emp_telefono;
    }

    public String getEmp_direccion() {
        return emp_direccion;
    }

    public void setEmp_direccion(String emp_direccion) {
        this.emp_direccion = emp_direccion;
    }

    public String getEmp_cargo() {
        return emp_cargo;
    }

    public void setEmp_cargo(String emp_cargo) {
        this.emp_cargo = emp_cargo;
    }

    public int getEmp_borrado() {
        return emp_borrado;
    }

    public void setEmp_borrado(int emp_borrado) {
        this.emp_borrado = emp_borrado;
    }

    public String getEmp_apellido() {
        return emp_apellido;
    }

    public void setEmp_apellido(String emp_apellido) {
        this.emp_apellido = emp_apellido;
    }

    public String getEmp_nombre_completo() {
        return emp_nombre_completo;
    }

    public void setEmp_nombre_completo(String emp_nombre_completo) {
        this.emp_nombre_completo = emp_nombre_completo;
    }

    public int getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(int emp_id) {
        this.emp_id = emp_id;
    }

}
