/*
 * Holds sixteen values describing one row, each with a getter and setter and no logic. estado and
 * moneda are Strings here, while Creditos_aprobarVO keeps its estado and moneda as ints, so values
 * cannot move between the two classes without a conversion.
 */
package Model;

public class Cuentas_clientesVO {
     private int nro;
     private String cliente;
     private String telefono;
     private String clideposita;
     private String estado;
     /**
      * A single double total. Nothing here sums it, rounds it or ties it to the moneda text.
      */
     private double deudatotal;
     private String moneda;
     /**
      * diasatraso and cantidadcuotasatrasada are independent ints. No rule here keeps them
      * consistent with each other or non-negative.
      */
     private int diasatraso;
     /**
      * mensaje is an int, not text, and the class gives its values no meaning.
      */
     private int mensaje;
     private int cantidadcuotasatrasada;
     /**
      * ultimopago, ultimaagenda and fechaing are Strings with no date parsing, so any ordering
      * done on them compares text, not dates.
      */
     private String ultimopago;
     private String abogado;
     private String ultimaagenda;
     /**
      * Its venc_ prefix differs from the other fields, but it is stored and read like any other
      * int, through getVenc_responsable and setVenc_responsable.
      */
     private int venc_responsable;
     private String estadotipo;
     private String fechaing;

    public int getNro() {
        return nro;
    }

    public void setNro(int nro) {
        this.nro = nro;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getClideposita() {
        return clideposita;
    }

    public void setClideposita(String clideposita) {
        this.clideposita = clideposita;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public double getDeudatotal() {
        return deudatotal;
    }

    public void setDeudatotal(double deudatotal) {
        this.deudatotal = deudatotal;
    }


    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public int getDiasatraso() {
        return diasatraso;
    }

    public void setDiasatraso(int diasatraso) {
        this.diasatraso = diasatraso;
    }

    public int getMensaje() {
        return mensaje;
    }

    public void setMensaje(int mensaje) {
        this.mensaje = mensaje;
    }

    public int getCantidadcuotasatrasada() {
        return cantidadcuotasatrasada;
    }

    public void setCantidadcuotasatrasada(int cantidadcuotasatrasada) {
        this.cantidadcuotasatrasada = cantidadcuotasatrasada;
    }

    public String getUltimopago() {
        return ultimopago;
    }

    public void setUltimopago(String ultimopago) {
        this.ultimopago = ultimopago;
    }

    public String getAbogado() {
        return abogado;
    }

    public void setAbogado(String abogado) {
        this.abogado = abogado;
    }

    public String getUltimaagenda() {
        return ultimaagenda;
    }

    public void setUltimaagenda(String ultimaagenda) {
        this.ultimaagenda = ultimaagenda;
    }

    public int getVenc_responsable() {
        return venc_responsable;
    }

    public void setVenc_responsable(int venc_responsable) {
        this.venc_responsable = venc_responsable;
    }

    public String getEstadotipo() {
        return estadotipo;
    }

    public void setEstadotipo(String estadotipo) {
        this.estadotipo = estadotipo;
    }

    public String getFechaing() {
        return fechaing;
    }

    public void setFechaing(String fechaing) {
        this.fechaing = fechaing;
    }

    
}
