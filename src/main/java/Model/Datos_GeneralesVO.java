/*
 * Carries five values through plain getters and setters with no checks: the four text fields start
 * as null and tipo_dato as 0, and each setter stores exactly what it receives.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class Datos_GeneralesVO {

    private String nombre;
    private String type;
    private String descripcion;
    private String tabla_asociada;
    /**
     * An int with no range check, so a 0 read back may be a stored 0 or a value never set.
     */
    private int tipo_dato;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getTabla_asociada() {
        return tabla_asociada;
    }

    public void setTabla_asociada(String tabla_asociada) {
        this.tabla_asociada = tabla_asociada;
    }

    public int getTipo_dato() {
        return tipo_dato;
    }

    public void setTipo_dato(int tipo_dato) {
        this.tipo_dato = tipo_dato;
    }

}
