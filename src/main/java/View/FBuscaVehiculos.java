package View;

import Util.DialogoBuscadorSimple;

/**
 * Vehicle search: lists the vehicle products (pro_vehiculo = 1; the chassis is pro_codori) with make,
 * model, year and colour as the user types; Enter or a double click hands the chassis and its detail to
 * the screen named by origen.
 */
public class FBuscaVehiculos extends DialogoBuscadorSimple {

    private int origen;

    public FBuscaVehiculos(java.awt.Frame parent, boolean modal, int origen) {
        super(parent, modal);
        this.origen = origen;
        setTitle("Buscar Vehiculos");
        modelo.setColumnIdentifiers(new String[]{"CHASIS", "DETALLE", "MARCA", "MODELO", "AÑO", "COLOR"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        // The text is wrapped in % so an empty box matches every vehicle. The limit of 300 keeps
        // the list short while typing.
        String texto = "%" + txtBuscar.getText().trim() + "%";
        // The vehicle filter sits in the join, so a product with no live vehicle row is still
        // listed, with empty make, model, year and colour. A null make or model only fails its own
        // ilike.
        llenar("select pro_codori, coalesce(nullif(trim(pro_detallelargo), ''), trim(pro_detalle)) as detalle, "
                + "mar_descripcion, mo_descripcion, anfa_descripcion, co_descripcion from productos "
                + "left join vehiculo on ve_detprod = pro_codori and ve_borrado = 0 "
                + "left join marca on mar_cod = ve_marca left join modelo on mo_cod = ve_modelo "
                + "left join anfabricacion on anfa_cod = ve_anfabricacion left join color on co_cod = ve_color "
                + "where pro_vehiculo = 1 and pro_borrado = 0 and (pro_codori ilike ? or pro_detalle ilike ? "
                + "or pro_detallelargo ilike ? or mar_descripcion ilike ? or mo_descripcion ilike ?) "
                + "order by pro_codori limit 300", texto, texto, texto, texto, texto);
    }

    /** The detail handed back: the long detail, or make, model, year and colour when there is none. */
    private String detalle(int fila) {
        String largo = texto(modelo.getValueAt(fila, 1));
        // This fallback is built from the other columns, with runs of spaces collapsed. An empty
        // make, model "SEDAN", year "2015" and colour "ROJO" give "SEDAN 2015 ROJO".
        String partes = (texto(modelo.getValueAt(fila, 2)) + " " + texto(modelo.getValueAt(fila, 3)) + " "
                + texto(modelo.getValueAt(fila, 4)) + " " + texto(modelo.getValueAt(fila, 5))).trim().replaceAll(" +", " ");
        return largo.length() > 0 ? largo : partes;
    }

    private static String texto(Object o) {
        return o == null ? "" : o.toString().trim();
    }

    /**
     * Hands the chosen chassis to the screen of origen (their static pasarChasis): 8 the paint
     * budget, 4 the workshop order, 3 the insurance form.
     */
    @Override
    protected void elegir(int fila) {
        String chasis = texto(modelo.getValueAt(fila, 0));
        // Any other origen does nothing. The insurance form (3) receives only the chassis.
        if (origen == 8) {
            formularios.Pinturas.FormPresupuestoPintura.pasarChasis(chasis, detalle(fila));
        }
        if (origen == 4) {
            formularios.TallerKm10.Form_Pedido.pasarChasis(chasis, detalle(fila));
        }
        if (origen == 3) {
            formularios.Seguros.FormAgregarSeguroNew2.pasarChasis(chasis);
        }
    }
}
