/*
 * Holds the ten l_* fields of one record in a bean that extends CodigoVO, passing the constant
 * arguments 0 and 0 to the parent constructor. Each own field is private and has a plain getter
 * and setter that store and return the value unchanged, with no parsing of the date, time or
 * duration text.
 */
package Model;

public class LlamadasVO extends CodigoVO {

    private String l_fecha;
    private String l_hora;
    private String l_cliente;
    private int l_usuario;
    private String l_observacion;
    private String l_duracion;
    private String l_fecfijada;
    /**
     * l_credito and l_operacion are plain ints that read 0 until set; nothing here checks them
     * against any other record.
     */
    private int l_credito;
    private int l_operacion;
    private String l_maquina;

    /**
     * This is the only constructor, so all own fields must be filled through setters; until then
     * Strings read null and ints read 0.
     */
    public LlamadasVO() {
        super(0, 0);
    }

    public int getL_operacion() {
        return l_operacion;
    }

    public void setL_operacion(int l_operacion) {
        this.l_operacion = l_operacion;
    }

    public int getL_credito() {
        return l_credito;
    }

    public void setL_credito(int l_credito) {
        this.l_credito = l_credito;
    }

    public String getL_fecfijada() {
        return l_fecfijada;
    }

    public String getL_duracion() {
        return l_duracion;
    }

    public String getL_cliente() {
        return l_cliente;
    }

    public String getL_fecha() {
        return l_fecha;
    }

    public String getL_hora() {
        return l_hora;
    }

    public int getL_usuario() {
        return l_usuario;
    }

    public String getL_observacion() {
        return l_observacion;
    }
    
    public String getL_maquina() {
        return l_maquina;
    }

    public void setL_cliente(String l_cliente) {
        this.l_cliente = l_cliente;
    }

    public void setL_fecha(String l_fecha) {
        this.l_fecha = l_fecha;
    }

    public void setL_hora(String l_hora) {
        this.l_hora = l_hora;
    }

    public void setL_usuario(int l_usuario) {
        this.l_usuario = l_usuario;
    }

    public void setL_observacion(String l_observacion) {
        this.l_observacion = l_observacion;
    }

    public void setL_duracion(String l_duracion) {
        this.l_duracion = l_duracion;
    }

    public void setL_fecfijada(String l_fecfijada) {
        this.l_fecfijada = l_fecfijada;
    }

    public void setL_maquina(String l_maquina) {
        this.l_maquina = l_maquina;
    }

}
