/*
 * Holds con_empleadoid, con_contratoempleadoid, the periododeprueba bounds and print and audit
 * fields as mutable state, each set and read through its own accessor with no checks.
 */
package Model;

/**
 * One row of table contratos, as DAOContratos reads and writes it; fields start at their Java defaults until set.
 */
public class ContratosVO {

    /**
     * Both ids are bare ints with no link enforced between them; the class keeps whatever pair it
     * is given.
     */
    private int con_empleadoid;
    private int con_contratoempleadoid;
    /**
     * desde and hasta are Strings set separately, so nothing here checks that either is a parsable
     * date or that desde precedes hasta.
     */
    private String con_periododeprueba_desde;
    private String con_periododeprueba_hasta;
    /**
     * con_fechaimpresion is unparsed text returned exactly as last set.
     */
    private String con_fechaimpresion;
    /**
     * con_usuario and con_borrado accept any int and con_maquina any String, null included.
     */
    private int con_usuario;
    private int con_borrado;
    private String con_maquina;

    public int getCon_empleadoid() {
        return con_empleadoid;
    }

    public void setCon_empleadoid(int con_empleadoid) {
        this.con_empleadoid = con_empleadoid;
    }

    public int getCon_contratoempleadoid() {
        return con_contratoempleadoid;
    }

    public void setCon_contratoempleadoid(int con_contratoempleadoid) {
        this.con_contratoempleadoid = con_contratoempleadoid;
    }

    public String getCon_periododeprueba_desde() {
        return con_periododeprueba_desde;
    }

    public void setCon_periododeprueba_desde(String con_periododeprueba_desde) {
        this.con_periododeprueba_desde = con_periododeprueba_desde;
    }

    public String getCon_periododeprueba_hasta() {
        return con_periododeprueba_hasta;
    }

    public void setCon_periododeprueba_hasta(String con_periododeprueba_hasta) {
        this.con_periododeprueba_hasta = con_periododeprueba_hasta;
    }

    public String getCon_fechaimpresion() {
        return con_fechaimpresion;
    }

    public void setCon_fechaimpresion(String con_fechaimpresion) {
        this.con_fechaimpresion = con_fechaimpresion;
    }

    public int getCon_usuario() {
        return con_usuario;
    }

    public void setCon_usuario(int con_usuario) {
        this.con_usuario = con_usuario;
    }

    public int getCon_borrado() {
        return con_borrado;
    }

    public void setCon_borrado(int con_borrado) {
        this.con_borrado = con_borrado;
    }

    public String getCon_maquina() {
        return con_maquina;
    }

    public void setCon_maquina(String con_maquina) {
        this.con_maquina = con_maquina;
    }

}
