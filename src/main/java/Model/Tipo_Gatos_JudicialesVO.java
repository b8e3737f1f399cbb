package Model;

/**
 * Holds an int id, a detail text, a double amount and an int marker. Equality and hashing use only
 * cj_id, so two objects with the same id but a different detail or amount count as the same
 * element in a set or map key. toString shows the detail text.
 */
public class Tipo_Gatos_JudicialesVO 
{
   private int cj_id;
   private String cj_detalle;
   /**
    * A double amount with no range check, so negative values are stored as given.
    */
   private double cj_monto;
   private int cj_borrado;

    public int getCj_id() {
        return cj_id;
    }

    public void setCj_id(int cj_id) {
        this.cj_id = cj_id;
    }

    public String getCj_detalle() {
        return cj_detalle;
    }

    public void setCj_detalle(String cj_detalle) {
        this.cj_detalle = cj_detalle;
    }

    public double getCj_monto() {
        return cj_monto;
    }

    public void setCj_monto(double cj_monto) {
        this.cj_monto = cj_monto;
    }

    public int getCj_borrado() {
        return cj_borrado;
    }

    public void setCj_borrado(int cj_borrado) {
        this.cj_borrado = cj_borrado;
    }

    @Override
    public String toString()
    {
       return this.cj_detalle;
        
    }
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 97 * hash + this.getCj_id();
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Tipo_Gatos_JudicialesVO other = (Tipo_Gatos_JudicialesVO) obj;
        if (this.getCj_id() != other.getCj_id()) {
            return false;
        }
        return true;
    }
   
    
    

    
   
}
