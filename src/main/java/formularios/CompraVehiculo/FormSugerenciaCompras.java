package formularios.CompraVehiculo;

import Util.DialogoBuscadorSimple;

/**
 * Suggestions for a vehicle being bought: the purchased vehicles (detalle_compra) whose chassis starts like the one typed (its
 * first 6 characters: same maker and model series), with brand, model, year and colour. The chosen row goes to
 * CompraVehiculoChile.pasarSugerencia, which copies those values into the purchase. The search text filters brand or model.
 */
public class FormSugerenciaCompras extends DialogoBuscadorSimple {

    private final String chasis;

    public FormSugerenciaCompras(java.awt.Window parent, boolean modal, String chasis) {
        super(parent, modal);
        this.chasis = chasis == null ? "" : chasis;
        setTitle("Sugerencias por Chasis");
        modelo.setColumnIdentifiers(new String[]{"ID", "CHASIS", "MARCA", "MODELO", "AÑO", "COLOR"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Only the first 6 characters are matched, as a prefix and ignoring case:
        // "9BWZZZ377VT004251" searches '9BWZZZ%'. A shorter chassis is used whole, and an empty
        // one matches every purchase.
        String prefijo = chasis.trim().length() > 6 ? chasis.trim().substring(0, 6) : chasis.trim();
        // The left joins keep purchases that lack a brand or model. Coalesce lets those still
        // match an empty search text. Newest dc_id first.
        llenar("select d.dc_id, d.dc_chasis, ma.mar_descripcion, mo.mo_descripcion, an.anfa_descripcion, co.co_descripcion from detalle_compra d "
                + "left join marca ma on ma.mar_cod = d.dc_marca left join modelo mo on mo.mo_cod = d.dc_modelo "
                + "left join anfabricacion an on an.anfa_cod = d.dc_anio left join color co on co.co_cod = d.dc_color "
                + "where coalesce(d.dc_borrado, 0) = 0 and d.dc_chasis ilike ? and (coalesce(ma.mar_descripcion, '') ilike ? or coalesce(mo.mo_descripcion, '') ilike ?) "
                + "order by d.dc_id desc limit 300", prefijo + "%", "%" + texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        CompraVehiculoChile.pasarSugerencia(Integer.parseInt(valor(fila, 0)));
    }
}
