/*
 * Standalone mutable value object, not derived from CodigoVO, holding one set of balance figures.
 * It carries an id, date and hour strings, a cotizacion double, several paired dollar and guarani
 * amounts, a total, user and machine tags, a borrado int, two movement amounts, and anterior and
 * resultado. Every method is a direct getter or setter. No figure is computed from the others
 * here, so total and resultado hold only what callers store in them.
 */
package Model;

/**
 * Declares no constructor, so the implicit no-argument one leaves every double at 0.0, each int at
 * 0 and each String null.
 */
public class Resultado_balanceVO {
    private int id;
    private String fecha;
    private String hora;
    /**
     * cotizacion is just another stored double. Nothing in this class converts the dollar amounts
     * with it or checks that it is nonzero.
     */
    private double cotizacion;
    private double bienes;
    private double ventadolar;
    private double ventaguarani;
    private double pyedolares;
    private double pyeguaranies;
    private double gastodolares;
    private double gastoguaranies;
    private double total;
    private int usuario;
    private String maquina;
    /**
     * borrado is an int kept exactly as set. This class assigns no meaning to its values and never
     * filters on it.
     */
    private int borrado;
    private double movgs;
    private double movus;

    /**
     * Reads anterior, a field declared further down. Java allows this because fields are visible
     * throughout the class body whatever their position.
     */
    public double getAnterior() {
        return anterior;
    }

    public void setAnterior(double anterior) {
        this.anterior = anterior;
    }

    public double getResultado() {
        return resultado;
    }

    public void setResultado(double resultado) {
        this.resultado = resultado;
    }
    /**
     * These two fields sit after the accessors that use them. Moving the declarations to the top
     * would not change behaviour.
     */
    private double anterior;
    private double resultado;
    

    /**
     * movgs and movus are independent doubles. Setting one never adjusts the other or total.
     */
    public double getMovgs() {
        return movgs;
    }

    public void setMovgs(double movgs) {
        this.movgs = movgs;
    }

    public double getMovus() {
        return movus;
    }

    public void setMovus(double movus) {
        this.movus = movus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public double getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(double cotizacion) {
        this.cotizacion = cotizacion;
    }

    public double getBienes() {
        return bienes;
    }

    public void setBienes(double bienes) {
        this.bienes = bienes;
    }

    public double getVentadolar() {
        return ventadolar;
    }

    public void setVentadolar(double ventadolar) {
        this.ventadolar = ventadolar;
    }

    public double getVentaguarani() {
        return ventaguarani;
    }

    public void setVentaguarani(double ventaguarani) {
        this.ventaguarani = ventaguarani;
    }

    public double getPyedolares() {
        return pyedolares;
    }

    public void setPyedolares(double pyedolares) {
        this.pyedolares = pyedolares;
    }

    public double getPyeguaranies() {
        return pyeguaranies;
    }

    public void setPyeguaranies(double pyeguaranies) {
        this.pyeguaranies = pyeguaranies;
    }

    public double getGastodolares() {
        return gastodolares;
    }

    public void setGastodolares(double gastodolares) {
        this.gastodolares = gastodolares;
    }

    public double getGastoguaranies() {
        return gastoguaranies;
    }

    public void setGastoguaranies(double gastoguaranies) {
        this.gastoguaranies = gastoguaranies;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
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

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }
    
    
}
