package Dashboard;

/**
 * One bar of the dashboard's sales per department: the department's id, its description and its sales total.
 */
public class TotalVentasDepartamentoVO {

    /**
     * Plain holder: the fields stay null and 0 until set, and nothing here checks or rounds the
     * total.
     */
    private String d_descripcion;
    private double d_total;
    private int d_id;

    public String getD_descripcion() {
        return d_descripcion;
    }

    public void setD_descripcion(String d_descripcion) {
        this.d_descripcion = d_descripcion;
    }

    public double getD_total() {
        return d_total;
    }

    public void setD_total(double d_total) {
        this.d_total = d_total;
    }

    public int getD_id() {
        return d_id;
    }

    public void setD_id(int d_id) {
        this.d_id = d_id;
    }

}
