/*
 * Extends CodigoVO with a name, a price, a category, a list of AreaTrabajoVO and a separate areas
 * String. Equality and hashing rest only on getCodigo(), so two instances with the same code but
 * different names or prices count as equal in sets and maps. toString returns the name alone, so
 * anything that renders the object as text shows that name.
 */
package Model;

import java.util.List;

public class Orden_tipo_trabajoVO extends CodigoVO {
    
    private String or_tip_nombre;
    private double or_tip_precio;
    private int or_tip_categoria;
    /**
     * The setter stores the given list reference itself, so later changes the caller makes to that
     * list show through here. The areas String is never rebuilt from the list.
     */
    private List<AreaTrabajoVO> listaAreasTrabajos;
    private String areas;

    public Orden_tipo_trabajoVO() {
        super(0, 0);
    }

    public String getOr_tip_nombre() {
        return or_tip_nombre;
    }

    public void setOr_tip_nombre(String or_tip_nombre) {
        this.or_tip_nombre = or_tip_nombre;
    }

    public double getOr_tip_precio() {
        return or_tip_precio;
    }

    public void setOr_tip_precio(double or_tip_precio) {
        this.or_tip_precio = or_tip_precio;
    }

    public int getOr_tip_categoria() {
        return or_tip_categoria;
    }

    public void setOr_tip_categoria(int or_tip_categoria) {
        this.or_tip_categoria = or_tip_categoria;
    }

    public List<AreaTrabajoVO> getListaAreasTrabajos() {
        return listaAreasTrabajos;
    }

    public void setListaAreasTrabajos(List<AreaTrabajoVO> listaAreasTrabajos) {
        this.listaAreasTrabajos = listaAreasTrabajos;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    @Override
    public int hashCode() {
        // The result is 37 * 7 + getCodigo(). For example, code 5 gives 264. It depends only on
        // the code, which keeps it consistent with equals.
        int hash = 7;
        
        return 37 * hash + getCodigo();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing getClass() means an instance of any subclass never equals an
        // Orden_tipo_trabajoVO, even with the same code.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Orden_tipo_trabajoVO other = (Orden_tipo_trabajoVO) obj;
        if (getCodigo() != other.getCodigo()) {
            return false;
        }
        return true;
    }
    
    @Override
    public String toString() {
        // Returns null until setOr_tip_nombre is called. String concatenation then shows the text
        // "null".
        return or_tip_nombre;
    }
}
