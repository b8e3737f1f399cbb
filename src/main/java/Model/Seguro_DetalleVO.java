/*
 * Mutable value object for one detail row. It holds its own id, an int ds_id_seguro, an instalment
 * number, a double amount, a due-date string and a borrado int, all read and written directly.
 */
package Model;

/**
 * No constructor is declared, so ints start at 0, the amount at 0.0 and the due date null. Nothing
 * checks that instalment numbers are unique, positive or sequential.
 */
public class Seguro_DetalleVO {
     
    private int ds_id;
    private int ds_id_seguro;
    private int ds_nro_cuota;
    private double ds_monto;
    /**
     * The due date is a raw String. Ordering or comparing rows by it depends entirely on the
     * format callers store.
     */
    private String ds_fecha_venc;
    private int ds_borrado;

    public int getDs_id() {
        return ds_id;
    }

    public void setDs_id(int ds_id) {
        this.ds_id = ds_id;
    }

    public int getDs_id_seguro() {
        return ds_id_seguro;
    }

    public void setDs_id_seguro(int ds_id_seguro) {
        this.ds_id_seguro = ds_id_seguro;
    }

    public int getDs_nro_cuota() {
        return ds_nro_cuota;
    }

    public void setDs_nro_cuota(int ds_nro_cuota) {
        this.ds_nro_cuota = ds_nro_cuota;
    }

    public double getDs_monto() {
        return ds_monto;
    }

    public void setDs_monto(double ds_monto) {
        this.ds_monto = ds_monto;
    }

    public String getDs_fecha_venc() {
        return ds_fecha_venc;
    }

    public void setDs_fecha_venc(String ds_fecha_venc) {
        this.ds_fecha_venc = ds_fecha_venc;
    }

    public int getDs_borrado() {
        return ds_borrado;
    }

    public void setDs_borrado(int ds_borrado) {
        this.ds_borrado = ds_borrado;
    }
    
    
}
