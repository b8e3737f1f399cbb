/*
 * Holds two ints and two Strings, filled either all at once by the four-argument constructor or
 * field by field through the setters. The no-arg constructor leaves banda and admis at 0 and
 * busqueda and sena null.
 */
package Model;

public class UsVO{
    private int banda;
    private String busqueda;
    private String sena;
    private int admis;
    
    public UsVO(){
        
    }
    
    /**
     * Assigns each argument to the field of the same name with no checks; null Strings are kept as
     * given.
     */
    public UsVO(int banda, String busqueda, String sena, int admis){
        this.banda=banda;
        this.busqueda=busqueda;
        this.sena=sena;
        this.admis=admis;
    }
    public int getAdmis(){
        return admis;
    }
    public int getBanda(){
        return banda;
    }
    public String getBusqueda(){
        return busqueda;
    }
    public String getSena(){
        return sena;
    }
    public void setAdmis(int admis){
        this.admis=admis;
    }
    public void setBanda(int banda){
        this.banda=banda;
    }
    public void setBusqueda(String busqueda){
        this.busqueda=busqueda;
    }
    public void setSena(String sena){
        this.sena=sena;
    }
}
