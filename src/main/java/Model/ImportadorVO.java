package Model;

/**
 * One row of table importador, as DAOImportador reads and writes it; fields start at their Java defaults until set.
 */
public class ImportadorVO extends CodigoVO {

    private String imp_razon;
    /**
     * The phone is a String, so leading zeros, spaces or symbols are kept exactly as set.
     */
    private String imp_telefono;
    private String imp_direccion;

    public ImportadorVO() {
        // Passes zeros to CodigoVO's constructor, as the other VOs extending it do.
        super(0, 0);
    }

    public String getImp_razon() {
        return imp_razon;
    }

    public void setImp_razon(String imp_razon) {
        this.imp_razon = imp_razon;
    }

    public String getImp_telefono() {
        return imp_telefono;
    }

    public void setImp_telefono(String imp_telefono) {
        this.imp_telefono = imp_telefono;
    }

    public String getImp_direccion() {
        return imp_direccion;
    }

    public void setImp_direccion(String imp_direccion) {
        this.imp_direccion = imp_direccion;
    }

}
