/*
 * Carries an id, a row number and a currency number as ints, plus five text values, all stored and
 * returned unchanged by their getters and setters. No field is computed from another, so a caller
 * must fill each one it needs before handing the object on.
 */
package Model;

public class Balance_updateVO {
    private int id;
    /**
     * Row number as given; no range is enforced, so negative or zero values are accepted.
     */
    private int fila;
    private int moneda;
    /**
     * The five column values are Strings, so numbers arrive as text; nothing here parses them, and
     * a column never set stays null.
     */
    private String column_a;
    private String column_b;
    private String column_c;
    private String column_d;
    private String  column_e;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFila() {
        return fila;
    }

    public void setFila(int fila) {
        this.fila = fila;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getColumn_a() {
        return column_a;
    }

    public void setColumn_a(String column_a) {
        this.column_a = column_a;
    }

    public String getColumn_b() {
        return column_b;
    }

    public void setColumn_b(String column_b) {
        this.column_b = column_b;
    }

    public String getColumn_c() {
        return column_c;
    }

    public void setColumn_c(String column_c) {
        this.column_c = column_c;
    }

    public String getColumn_d() {
        return column_d;
    }

    public void setColumn_d(String column_d) {
        this.column_d = column_d;
    }

    public String getColumn_e() {
        return column_e;
    }

    public void setColumn_e(String column_e) {
        this.column_e = column_e;
    }
}
