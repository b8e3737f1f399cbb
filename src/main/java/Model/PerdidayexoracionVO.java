/*
 * Pairs an int code with an int type under an id; all three are plain ints behind getters and
 * setters that store any value unchecked and default to 0.
 */
package Model;

public class PerdidayexoracionVO {
   
                        private int pye_id;
                        private int pye_codigo;
                        private int pye_tipo;

    public int getPye_id() {
        return pye_id;
    }

    public void setPye_id(int pye_id) {
        this.pye_id = pye_id;
    }

    public int getPye_codigo() {
        return pye_codigo;
    }

    public void setPye_codigo(int pye_codigo) {
        this.pye_codigo = pye_codigo;
    }

    public int getPye_tipo() {
        return pye_tipo;
    }

    public void setPye_tipo(int pye_tipo) {
        this.pye_tipo = pye_tipo;
    }

}
