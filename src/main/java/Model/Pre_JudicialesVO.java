/*
 * Holds one header record with two employee ids, an initial kilometer reading, a total, date and
 * hour strings, a user, a machine name, a state, a deleted flag and a URL string. All fields are
 * private with direct getters and setters that neither validate nor derive anything, so unset
 * fields read as 0, 0.0 or null.
 */
package Model;

public class Pre_JudicialesVO {
    
    private int pre_id;
                        private int pre_empleado;
                        private int pre_empleado2;
                        /**
                         * The kilometer value is a double, so fractional readings are kept exactly
                         * as passed.
                         */
                        private double pre_km_inicial;
                        /**
                         * The total is stored here, not summed from any detail rows;
                         * Pre_Judiciales_DetalleVO rows carry their own totals, and nothing in
                         * this class keeps the two in step.
                         */
                        private double pre_total;
                        /**
                         * Date and hour are separate Strings with no parsing or combining, so
                         * their format is set entirely by the caller.
                         */
                        private String pre_fecha;
                        private String pre_hora;
                        private int pre_usuario;
                        private String pre_pc;
                        private int pre_estado;
                        private int pre_borrado;
                        private String pre_url;

    public int getPre_id() {
        return pre_id;
    }

    public void setPre_id(int pre_id) {
        this.pre_id = pre_id;
    }

    public int getPre_empleado() {
        return pre_empleado;
    }

    public void setPre_empleado(int pre_empleado) {
        this.pre_empleado = pre_empleado;
    }

    public int getPre_empleado2() {
        return pre_empleado2;
    }

    public void setPre_empleado2(int pre_empleado2) {
        this.pre_empleado2 = pre_empleado2;
    }

    public double getPre_km_inicial() {
        return pre_km_inicial;
    }

    public void setPre_km_inicial(double pre_km_inicial) {
        this.pre_km_inicial = pre_km_inicial;
    }

    public double getPre_total() {
        return pre_total;
    }

    public void setPre_total(double pre_total) {
        this.pre_total = pre_total;
    }

    public String getPre_fecha() {
        return pre_fecha;
    }

    public void setPre_fecha(String pre_fecha) {
        this.pre_fecha = pre_fecha;
    }

    public String getPre_hora() {
        return pre_hora;
    }

    public void setPre_hora(String pre_hora) {
        this.pre_hora = pre_hora;
    }

    public int getPre_usuario() {
        return pre_usuario;
    }

    public void setPre_usuario(int pre_usuario) {
        this.pre_usuario = pre_usuario;
    }

    public String getPre_pc() {
        return pre_pc;
    }

    public void setPre_pc(String pre_pc) {
        this.pre_pc = pre_pc;
    }

    public int getPre_estado() {
        return pre_estado;
    }

    public void setPre_estado(int pre_estado) {
        this.pre_estado = pre_estado;
    }

    public int getPre_borrado() {
        return pre_borrado;
    }

    public void setPre_borrado(int pre_borrado) {
        this.pre_borrado = pre_borrado;
    }

    public String getPre_url() {
        return pre_url;
    }

    public void setPre_url(String pre_url) {
        this.pre_url = pre_url;
    }
}
