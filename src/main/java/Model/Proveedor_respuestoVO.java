package Model;

/**
 * Equality and hashing depend only on prr_id, the same rule as in Proveedor_PinturaVO, so every
 * instance that never had its id set compares equal to the others.
 */
public class Proveedor_respuestoVO {
    
    private int prr_id;
    private String prr_ruc;
    private String prr_nombre;
    private String prr_observacion;
    private int prr_borrado;
    private String prr_maquina;
    private int prr_usuario;
    private String prr_fecha;

    /**
     * @return the prr_id
     */
    public int getPrr_id() {
        return prr_id;
    }

    /**
     * @param prr_id the prr_id to set
     */
    public void setPrr_id(int prr_id) {
        this.prr_id = prr_id;
    }

    /**
     * @return the prr_ruc
     */
    public String getPrr_ruc() {
        return prr_ruc;
    }

    /**
     * @param prr_ruc the prr_ruc to set
     */
    public void setPrr_ruc(String prr_ruc) {
        this.prr_ruc = prr_ruc;
    }

    /**
     * @return the prr_nombre
     */
    public String getPrr_nombre() {
        return prr_nombre;
    }

    /**
     * @param prr_nombre the prr_nombre to set
     */
    public void setPrr_nombre(String prr_nombre) {
        this.prr_nombre = prr_nombre;
    }

    /**
     * @return the prr_observacion
     */
    public String getPrr_observacion() {
        return prr_observacion;
    }

    /**
     * @param prr_observacion the prr_observacion to set
     */
    public void setPrr_observacion(String prr_observacion) {
        this.prr_observacion = prr_observacion;
    }

    /**
     * @return the prr_borrado
     */
    public int getPrr_borrado() {
        return prr_borrado;
    }

    /**
     * @param prr_borrado the prr_borrado to set
     */
    public void setPrr_borrado(int prr_borrado) {
        this.prr_borrado = prr_borrado;
    }

    /**
     * @return the prr_maquina
     */
    public String getPrr_maquina() {
        return prr_maquina;
    }

    /**
     * @param prr_maquina the prr_maquina to set
     */
    public void setPrr_maquina(String prr_maquina) {
        this.prr_maquina = prr_maquina;
    }

    /**
     * @return the prr_usuario
     */
    public int getPrr_usuario() {
        return prr_usuario;
    }

    /**
     * @param prr_usuario the prr_usuario to set
     */
    public void setPrr_usuario(int prr_usuario) {
        this.prr_usuario = prr_usuario;
    }

    /**
     * @return the prr_fecha
     */
    public String getPrr_fecha() {
        return prr_fecha;
    }

    /**
     * @param prr_fecha the prr_fecha to set
     */
    public void setPrr_fecha(String prr_fecha) {
        this.prr_fecha = prr_fecha;
    }
    
            @Override
    public String toString(){
     return this.prr_nombre;     
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Worked value: prr_id = 12 gives 37 * 7 + 12 = 271; negative ids give smaller or negative
        // hashes without error.
        hash = 37 * hash + this.prr_id;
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
        // getClass comparison means this type never equals a Proveedor_PinturaVO even with the
        // same prr_id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Proveedor_respuestoVO other = (Proveedor_respuestoVO) obj;
        // Mutating prr_id while the object sits in a HashMap or HashSet key changes its hash and
        // makes it unreachable.
        if (this.prr_id != other.prr_id) {
            return false;
        }
        return true;
    }
    
    
}
