/*
 * Carries one record of twelve values between other parts of the program: a caller fills it
 * through the setters and another reads it back through the getters, with nothing computed,
 * checked or converted in between. With no constructor declared, a fresh instance starts with
 * every int at 0 and every String at null. The class declares no equals or hashCode, so two
 * instances with identical values still compare unequal under Object's identity rules.
 */
package Model;

public class PedidopagareVO {
    private int borrado;
    private int credito;
    private int estado;
    /**
     * Dates and times here are plain Strings; no format is parsed or enforced, so any text, null
     * included, is stored and returned as given.
     */
    private String fecha;
    private String fechaentregado;
    private String hora;
    private String horaentregado;
    /**
     * id is an int with no uniqueness or range check; until set it reads as 0.
     */
    private int id;
    private String maquina;
    private String maquinaentregado;
    private int usuario;
    private int usuarioentregado;

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getCredito() {
        return credito;
    }

    public void setCredito(int credito) {
        this.credito = credito;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechaentregado() {
        return fechaentregado;
    }

    public void setFechaentregado(String fechaentregado) {
        this.fechaentregado = fechaentregado;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getHoraentregado() {
        return horaentregado;
    }

    public void setHoraentregado(String horaentregado) {
        this.horaentregado = horaentregado;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public String getMaquinaentregado() {
        return maquinaentregado;
    }

    public void setMaquinaentregado(String maquinaentregado) {
        this.maquinaentregado = maquinaentregado;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getUsuarioentregado() {
        return usuarioentregado;
    }

    public void setUsuarioentregado(int usuarioentregado) {
        this.usuarioentregado = usuarioentregado;
    }

}
