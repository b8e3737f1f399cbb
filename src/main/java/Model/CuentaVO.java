/*
 * Carries the values of one record on top of the state inherited from CodigoVO. Instances start
 * with both superclass arguments set to zero and are then filled through setters. Equality
 * compares only the inherited code, while hashCode reads only banco. toString joins the
 * description with the text utGen returns for the moneda code.
 */
package Model;

import Util.utGen;

public class CuentaVO extends CodigoVO{

    /**
     * Passes 0 and 0 to the CodigoVO constructor, so a new instance holds those superclass values
     * until they are changed elsewhere.
     */
    public CuentaVO(){
        super(0,0);
    }
    
        private String descripcion;
        private String numcuenta;
        private int banco;
        /**
         * fondo and sobregiro each have four suffixed variants (d, r, p, e), all stored
         * independently. Nothing here derives one from another or keeps them summed.
         */
        private double fondo;
        private double fondod;
        private double fondor;
        private double fondop;
        private double fondoe;
        private double sobregiro;
        private double sobregirod;
        private double sobregiror;
        private double sobregirop;
        private double sobregiroe;
        private String titular;
        private int cuen_cuentatargetas;
        
        private int moneda;
        

    public int getCuen_cuentatargetas() {
        return cuen_cuentatargetas;
    }

    public String getTitular() {
        return titular;
    }

    public void setFondod(double fondod) {
        this.fondod = fondod;
    }

    public void setFondoe(double fondoe) {
        this.fondoe = fondoe;
    }

    public void setFondop(double fondop) {
        this.fondop = fondop;
    }

    public void setFondor(double fondor) {
        this.fondor = fondor;
    }

    public void setSobregirod(double sobregirod) {
        this.sobregirod = sobregirod;
    }

    public void setSobregiroe(double sobregiroe) {
        this.sobregiroe = sobregiroe;
    }

    public void setSobregirop(double sobregirop) {
        this.sobregirop = sobregirop;
    }

    public void setSobregiror(double sobregiror) {
        this.sobregiror = sobregiror;
    }



    public void setSobregiro(double sobregiro) {
        this.sobregiro = sobregiro;
    }

    public void setBanco(int banco){
            this.banco = banco;
    }

    public void setDescripcion(String descricpcion){
            this.descripcion = descricpcion;
    }

    public void setFondo(double fondo){
        this.fondo = fondo;
    }

    public void setNumcuenta(String numcuenta){
        this.numcuenta = numcuenta;
    }
    public double getFondod(){
        return fondod;
    }
    public double getFondoe(){
        return fondoe;
    }
    public double getFondop(){
        return fondop;
    }
    public double getFondor(){
        return fondor;
    }
    public double getSobregirod(){
        return sobregirod;
    }
    public double getSobregiroe(){
        return sobregiroe;
    }
    public double getSobregirop(){
        return sobregirop;
    }
    public double getSobregiror(){
        return sobregiror;
    }
    
    public int getBanco(){
            return banco;
    }

    public String getDescripcion(){
            return descripcion;
    }
    public double getFondo(){
        return fondo;
    }
    public String getNumcuenta(){
        return numcuenta;
    }
   

    public double getSobregiro(){
        return sobregiro;
    }

    public void setTitular(String titular) {
        this.titular = titular;
    }

    public void setCuen_cuentatargetas(int cuen_cuentatargetas) {
        this.cuen_cuentatargetas = cuen_cuentatargetas;
    }

       
    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }
       
    /**
     * The hash depends only on banco and is 31 * 5 + banco, so banco 3 gives 158. The int
     * arithmetic wraps silently for banco values near Integer.MAX_VALUE.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 31 * hash + this.banco;
        return hash;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a CuentaVO. It
     * then compares only the getCodigo values of both with !=, and the description, funds and
     * every other field are ignored.
     */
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
        final CuentaVO other = (CuentaVO) obj;
        if (this.getCodigo() != other.getCodigo()) {
            return false;
        }
        return true;
    }
    /**
     * Builds the description, a space, then the moneda text. A null descripcion prints as the word
     * null through string concatenation. The moneda part is whatever
     * utGen.obtenerDescripcionMoneda returns for the int code.
     */
    @Override
    public String toString(){
        return this.descripcion + " " +utGen.obtenerDescripcionMoneda(this.moneda);
    }
    
  
}
