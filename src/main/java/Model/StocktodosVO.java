/*
 * Holds one row of a stock listing as plain mutable fields, each with a getter and setter that
 * store and return the value unchanged. The price and quantity fields (contado, contado3meses,
 * contadogs, costo, entregaminima, meses12, meses18, stock) are doubles. ano, fechaingreso, sena,
 * estado and the other descriptive fields are strings, and ok_moto and id are ints. No field is
 * computed from another, so changing one price leaves the others as they were.
 */
package Model;

public class StocktodosVO {
    /**
     * ano is a String, so it is kept exactly as supplied, with no numeric parsing or range check.
     */
    private String ano;
    private String chasis;
    private String color;
    private double contado;
    private double contado3meses;
    private double contadogs;
    private double costo;
    private String deportivo;
    private String detallelargo;
    /**
     * entregaminima is stored on its own. Nothing here compares it with contado, costo or the
     * instalment fields.
     */
    private double entregaminima;
    private String estado;
    /**
     * fechaingreso is text, so a caller that sorts or compares these dates must first parse them
     * in whatever format the source wrote.
     */
    private String fechaingreso;
    /**
     * id defaults to 0 until setId is called, so a fresh instance cannot be told apart from a row
     * whose id really is 0.
     */
    private int id;
    private String marca;
    private double meses12;
    private double meses18;
    private String modelo;
    private String observacion;
    /**
     * ok_moto is an int rather than a boolean, so any int value is accepted. It is 0 before
     * setOk_moto runs.
     */
    private int ok_moto;
    /**
     * sena is a String, unlike the numeric price fields, so it may hold non-numeric text.
     * Arithmetic on it needs an explicit conversion first.
     */
    private String sena;
    /**
     * stock is a double, so fractional quantities can be stored. It starts at 0.0 on a new
     * instance.
     */
    private double stock;
    private String sucursal;
    private String tipo;
    private String ubicacion;

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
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

    public double getContado() {
        return contado;
    }

    public void setContado(double contado) {
        this.contado = contado;
    }

    public double getContado3meses() {
        return contado3meses;
    }

    public void setContado3meses(double contado3meses) {
        this.contado3meses = contado3meses;
    }

    public double getContadogs() {
        return contadogs;
    }

    public void setContadogs(double contadogs) {
        this.contadogs = contadogs;
    }

    public double getCosto() {
        return costo;
    }

    public void setCosto(double costo) {
        this.costo = costo;
    }

    public String getDeportivo() {
        return deportivo;
    }

    public void setDeportivo(String deportivo) {
        this.deportivo = deportivo;
    }

    public String getDetallelargo() {
        return detallelargo;
    }

    public void setDetallelargo(String detallelargo) {
        this.detallelargo = detallelargo;
    }

    public double getEntregaminima() {
        return entregaminima;
    }

    public void setEntregaminima(double entregaminima) {
        this.entregaminima = entregaminima;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getFechaingreso() {
        return fechaingreso;
    }

    public void setFechaingreso(String fechaingreso) {
        this.fechaingreso = fechaingreso;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public double getMeses12() {
        return meses12;
    }

    public void setMeses12(double meses12) {
        this.meses12 = meses12;
    }

    public double getMeses18() {
        return meses18;
    }

    public void setMeses18(double meses18) {
        this.meses18 = meses18;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public int getOk_moto() {
        return ok_moto;
    }

    public void setOk_moto(int ok_moto) {
        this.ok_moto = ok_moto;
    }

    public String getSena() {
        return sena;
    }

    public void setSena(String sena) {
        this.sena = sena;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

}
