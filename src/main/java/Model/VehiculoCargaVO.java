/*
 * Holds one record of many values as a mutable bean: one private field per value, each with a
 * getter that returns it and a setter that replaces it. There is no validation, no derived value
 * and no link between fields. Callers populate it with setters and read it with getters; until
 * set, int fields read 0 and String fields read null. Several int fields have String fields with
 * related names, and the bean never keeps such pairs in step.
 */
package Model;

/**
 * No equals, hashCode or toString is declared, so two instances with the same ve_nro are distinct
 * in sets and maps and print in Object's default form.
 */
public class VehiculoCargaVO {

    /**
     * ve_nro is an int starting at 0; only setVe_nro changes it, and nothing here checks its
     * value.
     */
    private int ve_nro;
    private String ve_detprod;
    /**
     * ve_nrochasis and ve_nromotor are Strings, unlike most values here, so they keep exactly the
     * text set, including leading zeros or letters.
     */
    private String ve_nrochasis;
    private int ve_marca;
    private int ve_color;
    private int ve_procedencia;
    private int ve_modelo;
    private int ve_tipvehiculo;
    private int ve_anfabricacion;
    private int ve_importador;
    /**
     * ve_cedverde through ve_otros are independent ints with no range, so any int a caller sets,
     * negatives included, is returned unchanged.
     */
    private int ve_cedverde;
    private int ve_cedmarron;
    private int ve_titulo;
    private int ve_chapa;
    private int ve_contrato;
    private int ve_otros;
    private String ve_nromotor;
    /**
     * ve_borrado and ve_vendido are plain ints with no link to each other; setting one leaves the
     * other untouched.
     */
    private int ve_borrado;
    private int ve_vendido;
    /**
     * ve_cliente is a String, unlike the int fields around it, so it holds text as given rather
     * than a number.
     */
    private String ve_cliente;
    /**
     * fechasct, usuariosct and maquinasct lack the ve_ prefix, so their accessors are getFechasct,
     * setUsuariosct and so on. The date is a String with no parsing or format check.
     */
    private String fechasct;
    private int usuariosct;
    private String maquinasct;
    private int ve_moneda;
    /**
     * ve_nrocontrato is a String stored apart from the int ve_contrato; the two are never
     * reconciled.
     */
    private String ve_nrocontrato;
    /**
     * ve_recienimportado through ve_ubicacionverde are further independent ints with no
     * constraints between them.
     */
    private int ve_recienimportado;
    private int ve_conuso;
    private int ve_volanteoriginal;
    private int ve_volantecambiado;
    private int ve_recuperado;
    private int ve_partedepago;
    private int ve_ubicacionverde;
    /**
     * ve_titular and ve_escribania are free-text Strings with no length or null check.
     */
    private String ve_titular;
    private String ve_escribania;
    /**
     * ve_chapanro is a String kept apart from the int ve_chapa; changing one does not change the
     * other.
     */
    private String ve_chapanro;
    private int ve_deposito;
    /**
     * After its ve_ prefix the identifier starts with a digit, which Java allows here because the
     * identifier as a whole begins with a letter; its accessors are getVe_0km and setVe_0km.
     */
    private int ve_0km;
    private int ve_responsable;
    private int ve_rca;
    /**
     * The four ve_detalle_ Strings sit beside the ints ve_marca, ve_modelo, ve_color and
     * ve_anfabricacion. The bean derives neither from the other, so a caller that changes one must
     * update its partner itself if both are read.
     */
    private String ve_detalle_marca;
    private String ve_detalle_modelo;
    private String ve_detalle_color;
    private String ve_detalle_anfabricacion;

    /**
     * Getters return the stored value directly and setters overwrite it; a String setter given
     * null stores null.
     */
    public int getVe_nro() {
        return ve_nro;
    }

    public void setVe_nro(int ve_nro) {
        this.ve_nro = ve_nro;
    }

    public String getVe_detprod() {
        return ve_detprod;
    }

    public void setVe_detprod(String ve_detprod) {
        this.ve_detprod = ve_detprod;
    }

    public String getVe_nrochasis() {
        return ve_nrochasis;
    }

    public void setVe_nrochasis(String ve_nrochasis) {
        this.ve_nrochasis = ve_nrochasis;
    }

    public int getVe_marca() {
        return ve_marca;
    }

    public void setVe_marca(int ve_marca) {
        this.ve_marca = ve_marca;
    }

    public int getVe_color() {
        return ve_color;
    }

    public void setVe_color(int ve_color) {
        this.ve_color = ve_color;
    }

    public int getVe_procedencia() {
        return ve_procedencia;
    }

    public void setVe_procedencia(int ve_procedencia) {
        this.ve_procedencia = ve_procedencia;
    }

    public int getVe_modelo() {
        return ve_modelo;
    }

    public void setVe_modelo(int ve_modelo) {
        this.ve_modelo = ve_modelo;
    }

    public int getVe_tipvehiculo() {
        return ve_tipvehiculo;
    }

    public void setVe_tipvehiculo(int ve_tipvehiculo) {
        this.ve_tipvehiculo = ve_tipvehiculo;
    }

    public int getVe_anfabricacion() {
        return ve_anfabricacion;
    }

    public void setVe_anfabricacion(int ve_anfabricacion) {
        this.ve_anfabricacion = ve_anfabricacion;
    }

    public int getVe_importador() {
        return ve_importador;
    }

    public void setVe_importador(int ve_importador) {
        this.ve_importador = ve_importador;
    }

    public int getVe_cedverde() {
        return ve_cedverde;
    }

    public void setVe_cedverde(int ve_cedverde) {
        this.ve_cedverde = ve_cedverde;
    }

    public int getVe_cedmarron() {
        return ve_cedmarron;
    }

    public void setVe_cedmarron(int ve_cedmarron) {
        this.ve_cedmarron = ve_cedmarron;
    }

    public int getVe_titulo() {
        return ve_titulo;
    }

    public void setVe_titulo(int ve_titulo) {
        this.ve_titulo = ve_titulo;
    }

    public int getVe_chapa() {
        return ve_chapa;
    }

    public void setVe_chapa(int ve_chapa) {
        this.ve_chapa = ve_chapa;
    }

    public int getVe_contrato() {
        return ve_contrato;
    }

    public void setVe_contrato(int ve_contrato) {
        this.ve_contrato = ve_contrato;
    }

    public int getVe_otros() {
        return ve_otros;
    }

    public void setVe_otros(int ve_otros) {
        this.ve_otros = ve_otros;
    }

    public String getVe_nromotor() {
        return ve_nromotor;
    }

    public void setVe_nromotor(String ve_nromotor) {
        this.ve_nromotor = ve_nromotor;
    }

    public int getVe_borrado() {
        return ve_borrado;
    }

    public void setVe_borrado(int ve_borrado) {
        this.ve_borrado = ve_borrado;
    }

    public int getVe_vendido() {
        return ve_vendido;
    }

    public void setVe_vendido(int ve_vendido) {
        this.ve_vendido = ve_vendido;
    }

    public String getVe_cliente() {
        return ve_cliente;
    }

    public void setVe_cliente(String ve_cliente) {
        this.ve_cliente = ve_cliente;
    }

    public String getFechasct() {
        return fechasct;
    }

    public void setFechasct(String fechasct) {
        this.fechasct = fechasct;
    }

    public int getUsuariosct() {
        return usuariosct;
    }

    public void setUsuariosct(int usuariosct) {
        this.usuariosct = usuariosct;
    }

    public String getMaquinasct() {
        return maquinasct;
    }

    public void setMaquinasct(String maquinasct) {
        this.maquinasct = maquinasct;
    }

    public int getVe_moneda() {
        return ve_moneda;
    }

    public void setVe_moneda(int ve_moneda) {
        this.ve_moneda = ve_moneda;
    }

    public String getVe_nrocontrato() {
        return ve_nrocontrato;
    }

    public void setVe_nrocontrato(String ve_nrocontrato) {
        this.ve_nrocontrato = ve_nrocontrato;
    }

    public int getVe_recienimportado() {
        return ve_recienimportado;
    }

    public void setVe_recienimportado(int ve_recienimportado) {
        this.ve_recienimportado = ve_recienimportado;
    }

    public int getVe_conuso() {
        return ve_conuso;
    }

    public void setVe_conuso(int ve_conuso) {
        this.ve_conuso = ve_conuso;
    }

    public int getVe_volanteoriginal() {
        return ve_volanteoriginal;
    }

    public void setVe_volanteoriginal(int ve_volanteoriginal) {
        this.ve_volanteoriginal = ve_volanteoriginal;
    }

    public int getVe_volantecambiado() {
        return ve_volantecambiado;
    }

    public void setVe_volantecambiado(int ve_volantecambiado) {
        this.ve_volantecambiado = ve_volantecambiado;
    }

    public int getVe_recuperado() {
        return ve_recuperado;
    }

    public void setVe_recuperado(int ve_recuperado) {
        this.ve_recuperado = ve_recuperado;
    }

    public int getVe_partedepago() {
        return ve_partedepago;
    }

    public void setVe_partedepago(int ve_partedepago) {
        this.ve_partedepago = ve_partedepago;
    }

    public int getVe_ubicacionverde() {
        return ve_ubicacionverde;
    }

    public void setVe_ubicacionverde(int ve_ubicacionverde) {
        this.ve_ubicacionverde = ve_ubicacionverde;
    }

    public String getVe_titular() {
        return ve_titular;
    }

    public void setVe_titular(String ve_titular) {
        this.ve_titular = ve_titular;
    }

    public String getVe_escribania() {
        return ve_escribania;
    }

    public void setVe_escribania(String ve_escribania) {
        this.ve_escribania = ve_escribania;
    }

    public String getVe_chapanro() {
        return ve_chapanro;
    }

    public void setVe_chapanro(String ve_chapanro) {
        this.ve_chapanro = ve_chapanro;
    }

    public int getVe_deposito() {
        return ve_deposito;
    }

    public void setVe_deposito(int ve_deposito) {
        this.ve_deposito = ve_deposito;
    }

    public int getVe_0km() {
        return ve_0km;
    }

    public void setVe_0km(int ve_0km) {
        this.ve_0km = ve_0km;
    }

    public int getVe_responsable() {
        return ve_responsable;
    }

    public void setVe_responsable(int ve_responsable) {
        this.ve_responsable = ve_responsable;
    }

    public int getVe_rca() {
        return ve_rca;
    }

    public void setVe_rca(int ve_rca) {
        this.ve_rca = ve_rca;
    }

    public String getVe_detalle_marca() {
        return ve_detalle_marca;
    }

    public void setVe_detalle_marca(String ve_detalle_marca) {
        this.ve_detalle_marca = ve_detalle_marca;
    }

    public String getVe_detalle_modelo() {
        return ve_detalle_modelo;
    }

    public void setVe_detalle_modelo(String ve_detalle_modelo) {
        this.ve_detalle_modelo = ve_detalle_modelo;
    }

    public String getVe_detalle_color() {
        return ve_detalle_color;
    }

    public void setVe_detalle_color(String ve_detalle_color) {
        this.ve_detalle_color = ve_detalle_color;
    }

    public String getVe_detalle_anfabricacion() {
        return ve_detalle_anfabricacion;
    }

    public void setVe_detalle_anfabricacion(String ve_detalle_anfabricacion) {
        this.ve_detalle_anfabricacion = ve_detalle_anfabricacion;
    }

}
