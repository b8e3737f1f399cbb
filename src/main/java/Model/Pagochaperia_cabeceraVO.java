/*
 * Holds one record of fifteen values as a mutable bean: eight ints, four doubles and three
 * Strings, each reached only through its own getter and setter. No setter checks or converts its
 * input, and none touches another field, so keeping any two values consistent is up to the caller.
 * With no constructor declared, Java supplies the no-argument one, so a new object has every int
 * at 0, every double at 0.0 and every String at null until set.
 */
package Model;

public class Pagochaperia_cabeceraVO {
    /**
     * pcc_id and the other ints default to 0, so a field never set reads the same as one set to 0.
     */
    private int pcc_id;
    private int pcc_empleado;
	/**
	 * The four double amounts (pcc_monto, pcc_deuda, pcc_adelanto, pcc_cobro) accept any value,
	 * negatives and NaN included, and nothing here rounds them or derives one from another.
	 */
	private double pcc_monto;
	private double pcc_deuda;
	private double pcc_adelanto;
        private double pcc_cobro;
	private int pcc_cantidad;
	/**
	 * Date and time are kept as two separate Strings with no parsing, so their format is whatever
	 * the caller stores, and a null passed in stays null.
	 */
	private String pcc_fecha;
	private String pcc_hora;
	private String pcc_maquina;
	private int pcc_usuario;
	private int pcc_borrado;
        /**
         * These three int fields, like pcc_borrado, take any integer; nothing limits them to 0 and
         * 1, and they start at 0.
         */
        private int pcc_gasto;
        private int pcc_norecargar;
        private int pcc_noingresaencaja;

    public int getPcc_norecargar() {
        return pcc_norecargar;
    }

    public void setPcc_norecargar(int pcc_norecargar) {
        this.pcc_norecargar = pcc_norecargar;
    }

    public int getPcc_noingresaencaja() {
        return pcc_noingresaencaja;
    }

    public void setPcc_noingresaencaja(int pcc_noingresaencaja) {
        this.pcc_noingresaencaja = pcc_noingresaencaja;
    }

    public int getPcc_gasto() {
        return pcc_gasto;
    }

    public void setPcc_gasto(int pcc_gasto) {
        this.pcc_gasto = pcc_gasto;
    }

   
    public int getPcc_id() {
        return pcc_id;
    }

    public void setPcc_id(int pcc_id) {
        this.pcc_id = pcc_id;
    }
    public int getPcc_empleado() {
        return pcc_empleado;
    }

    public void setPcc_empleado(int pcc_empleado) {
        this.pcc_empleado = pcc_empleado;
    }

    public double getPcc_monto() {
        return pcc_monto;
    }

    public void setPcc_monto(double pcc_monto) {
        this.pcc_monto = pcc_monto;
    }

    public double getPcc_deuda() {
        return pcc_deuda;
    }

    public void setPcc_deuda(double pcc_deuda) {
        this.pcc_deuda = pcc_deuda;
    }

    public double getPcc_adelanto() {
        return pcc_adelanto;
    }

    public void setPcc_adelanto(double pcc_adelanto) {
        this.pcc_adelanto = pcc_adelanto;
    }

    public double getPcc_cobro() {
        return pcc_cobro;
    }

    public void setPcc_cobro(double pcc_cobro) {
        this.pcc_cobro = pcc_cobro;
    }

    public int getPcc_cantidad() {
        return pcc_cantidad;
    }

    public void setPcc_cantidad(int pcc_cantidad) {
        this.pcc_cantidad = pcc_cantidad;
    }

    public String getPcc_fecha() {
        return pcc_fecha;
    }

    public void setPcc_fecha(String pcc_fecha) {
        this.pcc_fecha = pcc_fecha;
    }

    public String getPcc_hora() {
        return pcc_hora;
    }

    public void setPcc_hora(String pcc_hora) {
        this.pcc_hora = pcc_hora;
    }

    public String getPcc_maquina() {
        return pcc_maquina;
    }

    public void setPcc_maquina(String pcc_maquina) {
        this.pcc_maquina = pcc_maquina;
    }

    public int getPcc_usuario() {
        return pcc_usuario;
    }

    public void setPcc_usuario(int pcc_usuario) {
        this.pcc_usuario = pcc_usuario;
    }

    public int getPcc_borrado() {
        return pcc_borrado;
    }

    /**
     * Like every setter here, this stores the argument as given and changes no other field.
     */
    public void setPcc_borrado(int pcc_borrado) {
        this.pcc_borrado = pcc_borrado;
    }
}
