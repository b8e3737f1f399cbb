package Model;

/**
 * One row of table gastosdeplaya, as DAOGastosdeplaya reads and writes it; fields start at their Java defaults until set.
 */
public class GastosdeplayaVO {

    /**
     * All three fields are bare ints that read 0 until set; no combination of them is checked.
     */
    private int gsp_codigo;
    private int gsp_tipo;
    private int gsp_id;

    public int getGsp_codigo() {
        return gsp_codigo;
    }

    public void setGsp_codigo(int gsp_codigo) {
        this.gsp_codigo = gsp_codigo;
    }

    public int getGsp_tipo() {
        return gsp_tipo;
    }

    public void setGsp_tipo(int gsp_tipo) {
        this.gsp_tipo = gsp_tipo;
    }

    public int getGsp_id() {
        return gsp_id;
    }

    public void setGsp_id(int gsp_id) {
        this.gsp_id = gsp_id;
    }

}
