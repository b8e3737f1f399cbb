/*
 * Holds one record of nine values tied to id_clientefk. It is filled either all at once through
 * the nine-argument constructor or field by field through the setters. Getters return exactly what
 * was stored, and nothing is validated.
 */
package Model;

public class Archivo_clienteVO {

    private int id_archivo;
    private int id_clientefk;
    private String nombre_archivo;
    private String tipo_archivo;
    private String link_archivo;
    private int borrado;
    private int usuario;
    private String maquina;
    /**
     * importado is a plain int like borrado, and no range of values is enforced on it.
     */
    private int importado;
    
    /**
     * Leaves every int at 0 and every String at null, so a caller using this constructor must set
     * each needed field before reading it back.
     */
    public Archivo_clienteVO(){
    
    }
    
    /**
     * Assigns each argument to the field of the same name, in parameter order. Adjacent parameters
     * share types: two ints first, then three Strings. Swapped arguments, such as nombre_archivo
     * and link_archivo, still compile and land in the other field without any error.
     */
    public Archivo_clienteVO(int id_archivo, int id_clientefk, String nombre_archivo, 
            String tipo_archivo, String link_archivo, int borrado, int usuario,
            String maquina, int importado){
        this.id_archivo = id_archivo;
        this.id_clientefk = id_clientefk;
        this.nombre_archivo=nombre_archivo;
        this.tipo_archivo=tipo_archivo;
        this.link_archivo=link_archivo;
        this.borrado=borrado;
        this.usuario=usuario;
        this.maquina=maquina;
        this.importado=importado;
    }

    public int getId_archivo() {
        return id_archivo;
    }

    public void setId_archivo(int id_archivo) {
        this.id_archivo = id_archivo;
    }

    public int getId_clientefk() {
        return id_clientefk;
    }

    public void setId_clientefk(int id_clientefk) {
        this.id_clientefk = id_clientefk;
    }

    public String getNombre_archivo() {
        return nombre_archivo;
    }

    public void setNombre_archivo(String nombre_archivo) {
        this.nombre_archivo = nombre_archivo;
    }

    public String getTipo_archivo() {
        return tipo_archivo;
    }

    public void setTipo_archivo(String tipo_archivo) {
        this.tipo_archivo = tipo_archivo;
    }

    public String getLink_archivo() {
        return link_archivo;
    }

    public void setLink_archivo(String link_archivo) {
        this.link_archivo = link_archivo;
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

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getImportado() {
        return importado;
    }

    public void setImportado(int importado) {
        this.importado = importado;
    }

}
