package formularios.CompraVehiculo;

import Controler.DAOEntrasalecompra;
import Model.EntrasaleVO;
import Util.DialogoMovimientoDinero;

/**
 * Entry of a money movement of the vehicle purchases (entrasalecompra): pasarDatos(1) records money
 * coming in (es_debito), pasarDatos(2) money going out (es_credito). FormEntraSaleCompras lists
 * them with their running balance.
 */
public class EntradaosalidaCompra extends DialogoMovimientoDinero {

    /** 1 entrada de dinero, 2 salida de dinero. */
    static int origen = 1;
    /**
     * This holds the dialog built last; pasarDatos retitles only that one.
     */
    private static EntradaosalidaCompra actual;

    public EntradaosalidaCompra(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        actual = this;
        // origen is static, so the kind set by an earlier pasarDatos call, even before
        // construction, carries into this dialog.
        pasarDatos(origen);
    }

    /** Sets the kind of movement (1 entrada, 2 salida) of the dialog built last. */
    public static void pasarDatos(int origenes) {
        origen = origenes;
        if (actual != null) {
            actual.setTitle(origen == 1 ? "ENTRADA DE DINERO" : "SALIDA DE DINERO");
        }
    }

    @Override
    protected boolean grabar(String fecha, int moneda, double monto, String descripcion) {
        EntrasaleVO es = new EntrasaleVO();
        // Any origen other than 1 is recorded as a SALIDA, with the amount in es_credito.
        es.setEs_origen(origen == 1 ? "ENTRADA" : "SALIDA");
        es.setEs_descripcion(descripcion);
        es.setEs_moneda(moneda);
        es.setEs_debito(origen == 1 ? monto : 0);
        es.setEs_credito(origen == 1 ? 0 : monto);
        es.setEs_pc(ut.nombrePC());
        es.setEs_fecha(fecha);
        es.setEs_hora(ut.getHora());
        es.setEs_borrado(0);
        return DAOEntrasalecompra.insert(es);
    }
}
