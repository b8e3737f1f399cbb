/*
 * Mutable bean for one line of a work order, extending CodigoVO, whose identity is the inherited
 * code alone: equals and hashCode look only at getCodigo, so two lines with the same code are
 * equal whatever their description, employees or totals. It links to an OrdenTrabajoVO and an
 * Orden_tipo_trabajoVO, holds four EmpleadoVO references, and keeps dates and times as separate
 * Strings. toString delegates to tipoTrabajo, so a line displays as its work type.
 */
package Model;

import java.util.Objects;

public class DetalleOrdenTrabajoVO extends CodigoVO {
    
    private OrdenTrabajoVO ordenTrabajo;
    private Orden_tipo_trabajoVO tipoTrabajo;
    private String descripcion;
    private String fechaEstimada;
    private String horaEstimada;
    /**
     * Each confirmation employee pairs with its own fecha and hora String fields below; setting an
     * employee does not fill its date or time.
     */
    private EmpleadoVO confirmacionResponsable;
    private EmpleadoVO confirmacionSupervisor;
    private EmpleadoVO confirmacionFinal;
    /**
     * Dates and times are separate Strings stored as given, with no parsing and no check of order
     * between estimated and salida values.
     */
    private String fechaSalidaResponsable;
    private String horaSalidaResponsable;
    private String fechaSalidaSupervisor;
    private String horaSalidaSupervisor;
    private String fechaSalidaFinal;
    private String horaSalidaFinal;
    private EmpleadoVO encargadoTrabajo;
    /**
     * estado, total and tipo default to 0; tipo is an int distinct from the tipoTrabajo object,
     * and neither updates the other.
     */
    private int estado;
    private double total;
    private int tipo;
    
   

    
    /**
     * Passes two zeros to CodigoVO; object fields start null, so toString fails until
     * setTipoTrabajo is called.
     */
    public DetalleOrdenTrabajoVO(){
        super(0,0);
    }

    public OrdenTrabajoVO getOrdenTrabajo() {
        return ordenTrabajo;
    }

    public void setOrdenTrabajo(OrdenTrabajoVO ordenTrabajo){
        this.ordenTrabajo = ordenTrabajo;
    }

    public Orden_tipo_trabajoVO getTipoTrabajo() {
        return tipoTrabajo;
    }

    public void setTipoTrabajo(Orden_tipo_trabajoVO tipoTrabajo) {
        this.tipoTrabajo = tipoTrabajo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getFechaEstimada() {
        return fechaEstimada;
    }

    public void setFechaEstimada(String fechaEstimada) {
        this.fechaEstimada = fechaEstimada;
    }

    public String getHoraEstimada() {
        return horaEstimada;
    }

    public void setHoraEstimada(String horaEstimada) {
        this.horaEstimada = horaEstimada;
    }

    public EmpleadoVO getConfirmacionResponsable() {
        return confirmacionResponsable;
    }

    public void setConfirmacionResponsable(EmpleadoVO confirmacionResponsable) {
        this.confirmacionResponsable = confirmacionResponsable;
    }

    public EmpleadoVO getConfirmacionSupervisor() {
        return confirmacionSupervisor;
    }

    public void setConfirmacionSupervisor(EmpleadoVO confirmacionSupervisor) {
        this.confirmacionSupervisor = confirmacionSupervisor;
    }

    public EmpleadoVO getConfirmacionFinal() {
        return confirmacionFinal;
    }

    public void setConfirmacionFinal(EmpleadoVO confirmacionFinal) {
        this.confirmacionFinal = confirmacionFinal;
    }

    public String getFechaSalidaResponsable() {
        return fechaSalidaResponsable;
    }

    public void setFechaSalidaResponsable(String fechaSalidaResponsable) {
        this.fechaSalidaResponsable = fechaSalidaResponsable;
    }

    public String getHoraSalidaResponsable() {
        return horaSalidaResponsable;
    }

    public void setHoraSalidaResponsable(String horaSalidaResponsable) {
        this.horaSalidaResponsable = horaSalidaResponsable;
    }

    public String getFechaSalidaSupervisor() {
        return fechaSalidaSupervisor;
    }

    public void setFechaSalidaSupervisor(String fechaSalidaSupervisor) {
        this.fechaSalidaSupervisor = fechaSalidaSupervisor;
    }

    public String getHoraSalidaSupervisor() {
        return horaSalidaSupervisor;
    }

    public void setHoraSalidaSupervisor(String horaSalidaSupervisor) {
        this.horaSalidaSupervisor = horaSalidaSupervisor;
    }

    public String getFechaSalidaFinal() {
        return fechaSalidaFinal;
    }

    public void setFechaSalidaFinal(String fechaSalidaFinal) {
        this.fechaSalidaFinal = fechaSalidaFinal;
    }

    public String getHoraSalidaFinal() {
        return horaSalidaFinal;
    }

    public void setHoraSalidaFinal(String horaSalidaFinal) {
        this.horaSalidaFinal = horaSalidaFinal;
    }

    public EmpleadoVO getEncargadoTrabajo() {
        return encargadoTrabajo;
    }

    public void setEncargadoTrabajo(EmpleadoVO encargadoTrabajo) {
        this.encargadoTrabajo = encargadoTrabajo;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
    
    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    /**
     * Computes 67 * 7 + Objects.hashCode(code) = 469 plus the code's hash; a null code contributes
     * 0, giving 469. Using only the code keeps equal objects at equal hashes; if the code changes
     * while the object is a HashSet element or HashMap key, it can no longer be found there.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 67 * hash + Objects.hashCode(this.getCodigo());
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass is never equal to a
        // DetalleOrdenTrabajoVO even with the same code.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final DetalleOrdenTrabajoVO other = (DetalleOrdenTrabajoVO) obj;
        // Objects.equals treats two null codes as equal and null against non-null as unequal; if
        // getCodigo returns a primitive it is boxed and compared by value.
        if (!Objects.equals(this.getCodigo(), other.getCodigo())) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Throws NullPointerException when tipoTrabajo has not been set, so a line must get its
        // work type before it is printed or shown in a list.
        return tipoTrabajo.toString();
    }

    
}
