/*
 * Carries twenty values (five ints, five doubles, three strings and seven Swing ImageIcon
 * references), each with a getter and setter that store and return the value as given. The
 * constructor passes 0 and 0 to the CodigoVO constructor and sets nothing else. The numbers
 * therefore start at 0 or 0.0, and every string and image at null. Because the images are
 * javax.swing types, any code that builds or reads this object depends on the java.desktop module.
 */
package Model;

import javax.swing.ImageIcon;

/**
 * One row of table habitaciones, as DAOHabitacion reads and writes it; fields start at their Java defaults until set.
 */
public class HabitacionVO extends CodigoVO {

    /**
     * Any int is accepted, including 0 and negatives, and 0 is also what an unset instance
     * returns.
     */
    private int h_numerohabitacion;
    private int h_estado;
    private String h_descripcion;
    private int h_cantcuartos;
    private int h_tipohabitacion;
    /**
     * A String, so whatever text is set comes back unchanged, with no length limit applied here.
     */
    private String h_especificacionhabitacion;
    private int h_tipo;
    /**
     * The five h_costo fields are independent doubles with no bound or relation enforced; setting
     * h_costoxhora leaves h_costoxdia and the rest unchanged.
     */
    private double h_costoxhora;
    private double h_costoxdia;
    private double h_costoadicional;
    private double h_costoxsemana;
    private double h_costoespecial;
    private String h_ubicacion;
    /**
     * The six numbered images and h_imghabitacion are independent slots. None is filled from
     * another, and any of them may be null, so readers must check before drawing.
     */
    private ImageIcon h_imagen1;
    private ImageIcon h_imagen2;
    private ImageIcon h_imagen3;
    private ImageIcon h_imagen4;
    private ImageIcon h_imagen5;
    private ImageIcon h_imagen6;
    private ImageIcon h_imghabitacion;

    /**
     * Nothing here fills the images or costs, so a freshly built object has no icon to show until
     * its setters run.
     */
    public HabitacionVO() {
        super(0, 0);
    }

    public int getH_numerohabitacion() {
        return h_numerohabitacion;
    }

    public void setH_numerohabitacion(int h_numerohabitacion) {
        this.h_numerohabitacion = h_numerohabitacion;
    }

    public int getH_estado() {
        return h_estado;
    }

    public void setH_estado(int h_estado) {
        this.h_estado = h_estado;
    }

    public String getH_descripcion() {
        return h_descripcion;
    }

    public void setH_descripcion(String h_descripcion) {
        this.h_descripcion = h_descripcion;
    }

    public int getH_cantcuartos() {
        return h_cantcuartos;
    }

    public void setH_cantcuartos(int h_cantcuartos) {
        this.h_cantcuartos = h_cantcuartos;
    }

    public int getH_tipohabitacion() {
        return h_tipohabitacion;
    }

    public void setH_tipohabitacion(int h_tipohabitacion) {
        this.h_tipohabitacion = h_tipohabitacion;
    }

    public String getH_especificacionhabitacion() {
        return h_especificacionhabitacion;
    }

    public void setH_especificacionhabitacion(String h_especificacionhabitacion) {
        this.h_especificacionhabitacion = h_especificacionhabitacion;
    }

    public int getH_tipo() {
        return h_tipo;
    }

    public void setH_tipo(int h_tipo) {
        this.h_tipo = h_tipo;
    }

    public double getH_costoxhora() {
        return h_costoxhora;
    }

    public void setH_costoxhora(double h_costoxhora) {
        this.h_costoxhora = h_costoxhora;
    }

    public double getH_costoxdia() {
        return h_costoxdia;
    }

    public void setH_costoxdia(double h_costoxdia) {
        this.h_costoxdia = h_costoxdia;
    }

    public double getH_costoadicional() {
        return h_costoadicional;
    }

    public void setH_costoadicional(double h_costoadicional) {
        this.h_costoadicional = h_costoadicional;
    }

    public double getH_costoxsemana() {
        return h_costoxsemana;
    }

    public void setH_costoxsemana(double h_costoxsemana) {
        this.h_costoxsemana = h_costoxsemana;
    }

    public double getH_costoespecial() {
        return h_costoespecial;
    }

    public void setH_costoespecial(double h_costoespecial) {
        this.h_costoespecial = h_costoespecial;
    }

    public String getH_ubicacion() {
        return h_ubicacion;
    }

    public void setH_ubicacion(String h_ubicacion) {
        this.h_ubicacion = h_ubicacion;
    }

    public ImageIcon getH_imagen1() {
        return h_imagen1;
    }

    /**
     * Stores the caller's ImageIcon reference without copying, so the same icon object is shared
     * with whoever passed it in; the other five numbered image setters work the same way.
     */
    public void setH_imagen1(ImageIcon h_imagen1) {
        this.h_imagen1 = h_imagen1;
    }

    public ImageIcon getH_imagen2() {
        return h_imagen2;
    }

    public void setH_imagen2(ImageIcon h_imagen2) {
        this.h_imagen2 = h_imagen2;
    }

    public ImageIcon getH_imagen3() {
        return h_imagen3;
    }

    public void setH_imagen3(ImageIcon h_imagen3) {
        this.h_imagen3 = h_imagen3;
    }

    public ImageIcon getH_imagen4() {
        return h_imagen4;
    }

    public void setH_imagen4(ImageIcon h_imagen4) {
        this.h_imagen4 = h_imagen4;
    }

    public ImageIcon getH_imagen5() {
        return h_imagen5;
    }

    public void setH_imagen5(ImageIcon h_imagen5) {
        this.h_imagen5 = h_imagen5;
    }

    public ImageIcon getH_imagen6() {
        return h_imagen6;
    }

    public void setH_imagen6(ImageIcon h_imagen6) {
        this.h_imagen6 = h_imagen6;
    }

    public ImageIcon getH_imghabitacion() {
        return h_imghabitacion;
    }

    public void setH_imghabitacion(ImageIcon h_imghabitacion) {
        this.h_imghabitacion = h_imghabitacion;
    }

}
