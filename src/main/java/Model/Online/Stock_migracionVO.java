/*
 * Mutable bean of twenty-two string and int fields, with no doubles, each reached through one
 * getter and setter pair with no checks or derived values. A new instance holds 0 in every int and
 * null in every string until set.
 */
package Model.Online;

public class Stock_migracionVO {
    /**
     * Kept as text, so numeric content is never parsed and an empty or null value is accepted.
     */
    private String ano;
    private int borrado;
    /**
     * chasis, color and modelo are stored as given with no trimming or case change, so lookups by
     * chasis must match the exact stored text.
     */
    private String chasis;
    private String color;
    /**
     * contado, contado3meses, costo, entregaminima, meses12 and meses18 are ints, so only whole
     * numbers fit; a caller casting 1499.9 with (int) stores 1499.
     */
    private int contado;
    private int contado3meses;
    private int costo;
    private int entregaminima;
    /**
     * Free-text state with no fixed set of values enforced here.
     */
    private String estado;
    /**
     * The only date-like field, kept as a string; the class never sets it when other fields
     * change.
     */
    private String fechaactualizacion;
    private int id;
    private String maquina;
    private int meses12;
    private int meses18;
    private int migracion;
    private String modelo;
    private int nuevo;
    private String observacion;
    /**
     * Another plain string; nothing links it to the HostVO field of the same name.
     */
    private String sena;
    /**
     * sucursal and ubicacion are independent strings; nothing checks one against the other.
     */
    private String sucursal;
    private String ubicacion;
    /**
     * An int id, so a row with no user assigned reads as 0.
     */
    private int usuario;

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getContado() {
        return contado;
    }

    public void setContado(int contado) {
        this.contado = contado;
    }

    public int getContado3meses() {
        return contado3meses;
    }

    public void setContado3meses(int contado3meses) {
        this.contado3meses = contado3meses;
    }

    public int getCosto() {
        return costo;
    }

    public void setCosto(int costo) {
        this.costo = costo;
    }

    public int getEntregaminima() {
        return entregaminima;
    }

    public void setEntregaminima(int entregaminima) {
        this.entregaminima = entregaminima;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getFechaactualizacion() {
        return fechaactualizacion;
    }

    public void setFechaactualizacion(String fechaactualizacion) {
        this.fechaactualizacion = fechaactualizacion;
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

    public int getMeses12() {
        return meses12;
    }

    public void setMeses12(int meses12) {
        this.meses12 = meses12;
    }

    public int getMeses18() {
        return meses18;
    }

    public void setMeses18(int meses18) {
        this.meses18 = meses18;
    }

    public int getMigracion() {
        return migracion;
    }

    public void setMigracion(int migracion) {
        this.migracion = migracion;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public int getNuevo() {
        return nuevo;
    }

    public void setNuevo(int nuevo) {
        this.nuevo = nuevo;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getSena() {
        return sena;
    }

    public void setSena(String sena) {
        this.sena = sena;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

}
