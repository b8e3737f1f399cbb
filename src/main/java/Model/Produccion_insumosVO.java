/*
 * Holds six values of one record behind getter and setter pairs that store and return them
 * unchanged. The field names mix two prefixes, idpro_ for the three Strings and ipro_ for the
 * three ints, and the accessor names follow each field's spelling exactly, so getIdpro_fecha and
 * getIpro_id belong to the same object.
 */
package Model;

public class Produccion_insumosVO {
    private String idpro_codigoreceta;
    private String idpro_detareceta;
    /**
     * idpro_fecha is kept as text; no date format is enforced.
     */
    private String idpro_fecha;
    private int ipro_id;
    private int ipro_idproduccion;
    private int ipro_idreceta;

    public String getIdpro_codigoreceta() {
        return idpro_codigoreceta;
    }

    public void setIdpro_codigoreceta(String idpro_codigoreceta) {
        this.idpro_codigoreceta = idpro_codigoreceta;
    }

    public String getIdpro_detareceta() {
        return idpro_detareceta;
    }

    public void setIdpro_detareceta(String idpro_detareceta) {
        this.idpro_detareceta = idpro_detareceta;
    }

    public String getIdpro_fecha() {
        return idpro_fecha;
    }

    public void setIdpro_fecha(String idpro_fecha) {
        this.idpro_fecha = idpro_fecha;
    }

    public int getIpro_id() {
        return ipro_id;
    }

    public void setIpro_id(int ipro_id) {
        this.ipro_id = ipro_id;
    }

    public int getIpro_idproduccion() {
        return ipro_idproduccion;
    }

    public void setIpro_idproduccion(int ipro_idproduccion) {
        this.ipro_idproduccion = ipro_idproduccion;
    }

    public int getIpro_idreceta() {
        return ipro_idreceta;
    }

    public void setIpro_idreceta(int ipro_idreceta) {
        this.ipro_idreceta = ipro_idreceta;
    }

}
