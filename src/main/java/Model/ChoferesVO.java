/*
 * Represents one ChoferesVO record whose identity is its numeric cho_id. Equality and hashing look
 * only at that id, while toString shows the name, so a list holding these objects can show names
 * yet still match entries by id.
 */
package Model;

public class ChoferesVO {
    private int cho_id;
    private String cho_nombre;
    private String cho_observacion;
    private int cho_borrado;
    private String cho_maquina;
    private int cho_usuario;
    private String cho_fecha;

    public int getCho_id() {
        return cho_id;
    }

    public void setCho_id(int cho_id) {
        this.cho_id = cho_id;
    }

    public String getCho_nombre() {
        return cho_nombre;
    }

    public void setCho_nombre(String cho_nombre) {
        this.cho_nombre = cho_nombre;
    }

    public String getCho_observacion() {
        return cho_observacion;
    }

    public void setCho_observacion(String cho_observacion) {
        this.cho_observacion = cho_observacion;
    }

    public int getCho_borrado() {
        return cho_borrado;
    }

    public void setCho_borrado(int cho_borrado) {
        this.cho_borrado = cho_borrado;
    }

    public String getCho_maquina() {
        return cho_maquina;
    }

    public void setCho_maquina(String cho_maquina) {
        this.cho_maquina = cho_maquina;
    }

    public int getCho_usuario() {
        return cho_usuario;
    }

    public void setCho_usuario(int cho_usuario) {
        this.cho_usuario = cho_usuario;
    }

    public String getCho_fecha() {
        return cho_fecha;
    }

    public void setCho_fecha(String cho_fecha) {
        this.cho_fecha = cho_fecha;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set, since the field is never initialized.
        return this.cho_nombre;
    }

    @Override
    public int hashCode() {
        // Depends only on cho_id, matching equals. With cho_id 3 the result is 47 * 5 + 3 = 238.
        int hash = 5;
        hash = 47 * hash + this.cho_id;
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
        // Exact class comparison means an instance of a subclass never equals a ChoferesVO, even
        // with the same id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ChoferesVO other = (ChoferesVO) obj;
        // Name, date and every other field are ignored, so two entries with id 7 but different
        // names are equal.
        if (this.cho_id != other.cho_id) {
            return false;
        }
        return true;
    }

    

  
}
