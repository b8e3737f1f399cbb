/*
 * Holds fourteen values for one record: five ints, one Integer, four doubles and four strings,
 * each passed unchanged through a getter and setter. Among the numbers only gastoid can hold null,
 * so it alone can tell "no value" apart from 0; every other number reads 0 until set. No field is
 * checked or derived from another.
 */
package Model;

/**
 * One row of table liquidacion_cvs, as DAOLiquidacion_cvs reads and writes it; fields start at their Java defaults until set.
 */
public class Liquidacion_cvsVO {

    private int funcionario;
    private String fecha;
    /**
     * The four amount fields are independent doubles; none is derived from the others here.
     */
    private double trabajo;
    private double adelanto;
    private double deuda;
    private double cobrado;
    /**
     * A boxed Integer, unlike its neighbours: it starts null, and unboxing it into an int while
     * null throws NullPointerException, so callers that need an int should test for null first.
     */
    private Integer gastoid;
    /**
     * Plain int defaulting to 0; the class gives no meaning to particular values.
     */
    private int borrado;
    private int usuario;
    private String fechacarga;
    private int id;
    /**
     * These last three fields start as null, 0 and null and stay so unless a caller sets them;
     * nothing here sets them together or requires them to agree.
     */
    private String motivoelimina;
    private int usuarioelimina;
    private String fechaelimina;

    public int getFuncionario() {
        return funcionario;
    }

    public void setFuncionario(int funcionario) {
        this.funcionario = funcionario;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getTrabajo() {
        return trabajo;
    }

    public void setTrabajo(double trabajo) {
        this.trabajo = trabajo;
    }

    public double getAdelanto() {
        return adelanto;
    }

    public void setAdelanto(double adelanto) {
        this.adelanto = adelanto;
    }

    public double getDeuda() {
        return deuda;
    }

    public void setDeuda(double deuda) {
        this.deuda = deuda;
    }

    public double getCobrado() {
        return cobrado;
    }

    public void setCobrado(double cobrado) {
        this.cobrado = cobrado;
    }

    public Integer getGastoid() {
        return gastoid;
    }

    public void setGastoid(Integer gastoid) {
        this.gastoid = gastoid;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMotivoelimina() {
        return motivoelimina;
    }

    public void setMotivoelimina(String motivoelimina) {
        this.motivoelimina = motivoelimina;
    }

    public int getUsuarioelimina() {
        return usuarioelimina;
    }

    public void setUsuarioelimina(int usuarioelimina) {
        this.usuarioelimina = usuarioelimina;
    }

    public String getFechaelimina() {
        return fechaelimina;
    }

    public void setFechaelimina(String fechaelimina) {
        this.fechaelimina = fechaelimina;
    }

}
