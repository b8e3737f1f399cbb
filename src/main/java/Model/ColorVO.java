/*
 * Extends CodigoVO with a description string and an int, and bases equality and hashing only on
 * the inherited codigo.
 */
package Model;

public class ColorVO extends CodigoVO {
    String co_descripcion;
    int co_sumacolor;
    
    public int getCo_sumacolor() {
        return co_sumacolor;
    }

    public void setCo_sumacolor(int co_sumacolor) {
        this.co_sumacolor = co_sumacolor;
    }

    public ColorVO() {
        super(0,0);
    }

    public String getCo_descripcion() {
        return co_descripcion;
    }

    public void setCo_descripcion(String co_descripcion) {
        this.co_descripcion = co_descripcion;
    }

    
    @Override
    public String toString() {
        // Returns co_descripcion as is, so it is null until setCo_descripcion runs.
        return this.co_descripcion;
    }
    
    @Override
    public int hashCode() {
        int hash = 5;
        // Gives 97*5 + codigo, so codigo 3 yields 488. Changing codigo while the object sits in a
        // hash-based collection changes its hash.
        hash = 97 * hash + this.getCodigo();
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
        // An exact class match is required, so a subclass instance with the same codigo is not
        // equal. The description, co_sumacolor and borrado are ignored.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ColorVO other = (ColorVO) obj;
        if (this.getCodigo() != other.getCodigo()) {
            return false;
        }
        return true;
    }
    
    
    
    
    
}
