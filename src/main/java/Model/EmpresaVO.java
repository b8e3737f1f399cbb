/*
 * Carries twenty values, all Strings except the ints emp_cod and emp_borrado, each behind its own
 * getter and setter that store arguments unchanged, and inherits the rest of its state from
 * CodigoVO. The fields form two parallel sets, one prefixed with emp_ and one without, that are
 * kept apart.
 */
package Model;

/**
 * One row of table empresa, as DAOEmpresa reads and writes it; fields start at their Java defaults until set.
 */
public class EmpresaVO extends CodigoVO {

    /**
     * The eleven emp_-prefixed fields and the nine unprefixed ones below are distinct: emp_empresa
     * and empresa, emp_cedula and cedula, emp_vendedorruc and vendedorruc and the rest each have
     * their own storage, and setting one never changes its partner.
     */
    private String emp_empresa;
    private int emp_cod;
    private String emp_propietario;
    private String emp_cedula;
    /**
     * emp_borrado and emp_cod are primitive ints and read 0 until their setters are called.
     */
    private int emp_borrado;
    private String emp_nombre;
    /**
     * In the unprefixed set the matching field is named rucpropietario, not cedulapropietario, so
     * a search for one name will not turn up the other.
     */
    private String emp_cedulapropietario;
    private String emp_vendedornombre;
    private String emp_vendedorruc;
    private String emp_vendedornacionalidad;
    private String emp_vendedorestadocivil;
    private String empresa;
    private String propietario;
    private String cedula;
    private String rucpropietario;
    /**
     * Unlike its neighbours, this field and its accessors use the English spelling getName and
     * setName, and nothing in the class links it to emp_nombre.
     */
    private String name;
    private String vendedornombre;
    private String vendedorruc;
    private String vendedornacionalidad;
    private String vendedorestadocivil;

    /**
     * The only constructor, so every instance passes 0 and 0 to the CodigoVO constructor; whatever
     * those two superclass values are, they start from zero here, and this class adds no way to
     * set them.
     */
    public EmpresaVO() {
        super(0, 0);
    }

    public String getEmp_empresa() {
        return emp_empresa;
    }

    public void setEmp_empresa(String emp_empresa) {
        this.emp_empresa = emp_empresa;
    }

    public int getEmp_cod() {
        return emp_cod;
    }

    public void setEmp_cod(int emp_cod) {
        this.emp_cod = emp_cod;
    }

    public String getEmp_propietario() {
        return emp_propietario;
    }

    public void setEmp_propietario(String emp_propietario) {
        this.emp_propietario = emp_propietario;
    }

    public String getEmp_cedula() {
        return emp_cedula;
    }

    public void setEmp_cedula(String emp_cedula) {
        this.emp_cedula = emp_cedula;
    }

    public int getEmp_borrado() {
        return emp_borrado;
    }

    public void setEmp_borrado(int emp_borrado) {
        this.emp_borrado = emp_borrado;
    }

    public String getEmp_nombre() {
        return emp_nombre;
    }

    public void setEmp_nombre(String emp_nombre) {
        this.emp_nombre = emp_nombre;
    }

    public String getEmp_cedulapropietario() {
        return emp_cedulapropietario;
    }

    public void setEmp_cedulapropietario(String emp_cedulapropietario) {
        this.emp_cedulapropietario = emp_cedulapropietario;
    }

    public String getEmp_vendedornombre() {
        return emp_vendedornombre;
    }

    public void setEmp_vendedornombre(String emp_vendedornombre) {
        this.emp_vendedornombre = emp_vendedornombre;
    }

    public String getEmp_vendedorruc() {
        return emp_vendedorruc;
    }

    public void setEmp_vendedorruc(String emp_vendedorruc) {
        this.emp_vendedorruc = emp_vendedorruc;
    }

    public String getEmp_vendedornacionalidad() {
        return emp_vendedornacionalidad;
    }

    public void setEmp_vendedornacionalidad(String emp_vendedornacionalidad) {
        this.emp_vendedornacionalidad = emp_vendedornacionalidad;
    }

    public String getEmp_vendedorestadocivil() {
        return emp_vendedorestadocivil;
    }

    public void setEmp_vendedorestadocivil(String emp_vendedorestadocivil) {
        this.emp_vendedorestadocivil = emp_vendedorestadocivil;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getPropietario() {
        return propietario;
    }

    public void setPropietario(String propietario) {
        this.propietario = propietario;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getRucpropietario() {
        return rucpropietario;
    }

    public void setRucpropietario(String rucpropietario) {
        this.rucpropietario = rucpropietario;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVendedornombre() {
        return vendedornombre;
    }

    public void setVendedornombre(String vendedornombre) {
        this.vendedornombre = vendedornombre;
    }

    public String getVendedorruc() {
        return vendedorruc;
    }

    public void setVendedorruc(String vendedorruc) {
        this.vendedorruc = vendedorruc;
    }

    public String getVendedornacionalidad() {
        return vendedornacionalidad;
    }

    public void setVendedornacionalidad(String vendedornacionalidad) {
        this.vendedornacionalidad = vendedornacionalidad;
    }

    public String getVendedorestadocivil() {
        return vendedorestadocivil;
    }

    public void setVendedorestadocivil(String vendedorestadocivil) {
        this.vendedorestadocivil = vendedorestadocivil;
    }

}
