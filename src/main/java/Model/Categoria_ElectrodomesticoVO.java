package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class Categoria_ElectrodomesticoVO {

    /**
     * There is no parent class here: the id is a plain field that starts at 0.
     */
    private int cat_id;
    private String cat_nombre;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_nombre() {
        return cat_nombre;
    }

    public void setCat_nombre(String cat_nombre) {
        this.cat_nombre = cat_nombre;
    }

}
