package formularios.Pinturas;

import Util.DialogoBuscadorSimple;

/**
 * Shows where the stock of one paint product is (movimiento_stock by location: 1 depósito, 2 laboratorio, 3 show room).
 * The search text filters the location name; choosing a row just closes the view.
 */
public class FormBuscadorMovimientoSock extends DialogoBuscadorSimple {

    private final String codbarra;

    public FormBuscadorMovimientoSock(java.awt.Window parent, boolean modal, String codbarra) {
        super(parent, modal);
        this.codbarra = codbarra;
        setTitle("Stock por Ubicación");
        modelo.setColumnIdentifiers(new String[]{"UBICACIÓN", "NOMBRE", "CANTIDAD", "CANTIDAD UNIDAD"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The name is built in a subquery so the search can filter on it. Codes outside 1 to 3
        // show as OTRA, and empty search text matches every location.
        llenar("select ms_ubicacion, nombre, ms_cantidad, ms_cantidad_unidad from (select ms_ubicacion, case ms_ubicacion when 1 then 'DEPOSITO' "
                + "when 2 then 'LABORATORIO' when 3 then 'SHOW ROOM' else 'OTRA' end as nombre, ms_cantidad, ms_cantidad_unidad "
                + "from movimiento_stock where trim(ms_codproducto) = ? and ms_borrado = 0) m where nombre ilike ? order by ms_ubicacion",
                codbarra.trim(), "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Read-only view: nothing is handed back.
    }
}
