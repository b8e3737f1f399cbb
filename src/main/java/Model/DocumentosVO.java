/*
 * Extends CodigoVO with six fields of its own, each read and written through its own accessors.
 * Its only constructor passes two zeros to the superclass, and the fields declared here start at 0
 * or null until set.
 */
package Model;

public class DocumentosVO extends CodigoVO
{
    /**
     * Declared in this class, so setDoc_id changes only this field and nothing the superclass
     * constructor received.
     */
    private int doc_id;
    private String doc_tipo;
    private int doc_borrado;
    private String doc_fecha;
    private int doc_usuario;
    private String doc_maquina;

    /**
     * The only constructor, so every instance starts from the superclass built with two zero
     * arguments.
     */
    public DocumentosVO()
    {
        super(0,0);
    }

    public int getDoc_id()
    {
        return this.doc_id;
    }
    public void setDoc_id(int doc_id){
        this.doc_id=doc_id;
    }

    public String getDoc_tipo(){
        return this.doc_tipo;
    }
    public void setDoc_tipo(String doc_tipo){
        this.doc_tipo=doc_tipo;
    }

    public int getDoc_borrado(){
        return this.doc_borrado;
    }
    public void setDoc_borrado(int doc_borrado){
        this.doc_borrado=doc_borrado;
    }

    /**
     * Returns the raw String given to setDoc_fecha, with no parsing or format check.
     */
    public String getDoc_fecha(){
        return this.doc_fecha;
    }

    public void setDoc_fecha(String doc_fecha){
        this.doc_fecha=doc_fecha;
    }

    public int getDoc_usuario(){
        return this.doc_usuario;
    }
    public void setDoc_usuario(int doc_usuario){
        this.doc_usuario=doc_usuario;
    }

    public String getDoc_maquina(){
        return this.doc_maquina;
    }
    public void setDoc_maquina(String doc_maquina){
        this.doc_maquina=doc_maquina;
    }
}
