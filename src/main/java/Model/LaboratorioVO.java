/*
 * Keeps a description, an int procedencia, an observation and two double percentages,
 * lab_porcentpublic and lab_porcentmay, with plain accessors. The constructor builds the inherited
 * code with two zeros.
 */
package Model;

public class LaboratorioVO extends CodigoVO{
    private String descripcion;
    private int procedencia;
    /**
     * Both percentages are stored exactly as given, with no range check and no link between them.
     */
    private double lab_porcentpublic;
    private double lab_porcentmay;
    private String observacion;

    public LaboratorioVO() {
        super(0,0);
    }

    public double getLab_porcentmay() {
        return lab_porcentmay;
    }

    public double getLab_porcentpublic() {
        return lab_porcentpublic;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getObservacion() {
        return observacion;
    }

    public int getProcedencia() {
        return procedencia;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setProcedencia(int procedencia) {
        this.procedencia = procedencia;
    }

    public void setLab_porcentmay(double lab_porcentmay) {
        this.lab_porcentmay = lab_porcentmay;
    }

    /**
     * The parameter name differs from the field name, but the value is stored in
     * lab_porcentpublic.
     */
    public void setLab_porcentpublic(double lab_porcentpubli) {
        this.lab_porcentpublic = lab_porcentpubli;
    }
}
