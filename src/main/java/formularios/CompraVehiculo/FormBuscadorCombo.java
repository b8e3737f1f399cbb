package formularios.CompraVehiculo;

import Util.DialogoBuscadorSimple;

/**
 * Search for the combos of the vehicle purchase: tipo 1 brands (marca), 2 models (modelo), 3 years (anfabricacion),
 * 4 colours (color). The chosen code goes to CompraVehiculoChile.pasarID(codigo, tipo), which reloads and selects that combo.
 */
public class FormBuscadorCombo extends DialogoBuscadorSimple {

    /** 1 marca, 2 modelo, 3 año de fabricación, 4 color. */
    private final int tipo;

    public FormBuscadorCombo(java.awt.Window parent, boolean modal, int tipo) {
        super(parent, modal);
        this.tipo = tipo;
        setTitle("Buscar");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "DESCRIPCIÓN"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        String[][] t = {{"marca", "mar_cod", "mar_descripcion", "mar_borrado"}, {"modelo", "mo_cod", "mo_descripcion", "mo_borrado"},
            {"anfabricacion", "anfa_cod", "anfa_descripcion", "anfa_borrado"}, {"color", "co_cod", "co_descripcion", "co_borrado"}};
        // tipo is clamped to 1..4, so 0 or less searches marca and 5 or more searches color; the
        // index never leaves the table.
        String[] x = t[Math.max(1, Math.min(4, tipo)) - 1];
        // The code matches as a prefix and the description anywhere, ignoring case. Rows whose
        // borrado is null count as not deleted.
        llenar("select " + x[1] + ", " + x[2] + " from " + x[0] + " where coalesce(" + x[3] + ", 0) = 0 and (cast(" + x[1]
                + " as varchar) like ? or " + x[2] + " ilike ?) order by " + x[2] + " limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        CompraVehiculoChile.pasarID(Integer.parseInt(valor(fila, 0)), tipo);
    }
}
