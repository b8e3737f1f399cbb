/*
 * Mutable value object extending CodigoVO that pairs a date string and a double with a ClienteVO
 * reference. All three are read and written directly.
 */
package Model;

public class Reg_pesoVO extends CodigoVO {
     private String pes_fecha;
     private double pes_peso;
     private ClienteVO pes_cliente;
     
     public Reg_pesoVO() {
         super(0, 0);
    }

    public ClienteVO getPes_cliente() {
        return pes_cliente;
    }

    public String getPes_fecha() {
        return pes_fecha;
    }

    public double getPes_peso() {
        return pes_peso;
    }

    /**
     * Keeps the caller's reference itself, so getPes_cliente returns that same object and later
     * changes to it are shared.
     */
    public void setPes_cliente(ClienteVO pes_cliente) {
        this.pes_cliente = pes_cliente;
    }

    public void setPes_fecha(String pes_fecha) {
        this.pes_fecha = pes_fecha;
    }

    public void setPes_peso(double pes_peso) {
        this.pes_peso = pes_peso;
    }
     

   
}
