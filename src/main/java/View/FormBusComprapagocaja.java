package View;

import Util.DialogoBuscadorSimple;

/**
 * Search of the purchases to pay at the cash desk (FormPagocompracaja): cash purchases not yet
 * paid (compracon_cab com_pagado = 0) and credit purchases with a balance (compracre_cab com_total -
 * com_entrpar > 0), by invoice number or supplier as the user types. numOperacion sets which: 1 cash, 2 credit,
 * 3 both. The chosen one goes back through InterfaceOperacion.numOperaciones(com_nro, "CONTADO" or
 * "CREDITO").
 */
public class FormBusComprapagocaja extends DialogoBuscadorSimple implements Util.InterfaceOperacion {

    private final java.awt.Window padre;
    /**
     * Both kinds are listed until numOperacion narrows the search.
     */
    private int tipo = 3;

    public FormBusComprapagocaja(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        // The opener is kept so the choice can be handed back. An opener that does not implement
        // InterfaceOperacion gets nothing.
        this.padre = parent;
        setTitle("Buscar Compras a Pagar");
        modelo.setColumnIdentifiers(new String[]{"NRO.", "TIPO", "FECHA", "FACTURA", "PROVEEDOR", "TOTAL"});
        tabla.getColumnModel().getColumn(4).setPreferredWidth(250);
        busElementos();
    }

    /** 1 lists the cash purchases, 2 the credit ones, 3 both. */
    @Override
    public void numOperacion(int numero) {
        tipo = numero;
        busElementos();
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
    }

    @Override
    protected void busElementos() {
        String texto = "%" + txtBuscar.getText().trim() + "%";
        String contado = "select com_nro, 'CONTADO', com_fecha, com_nrofact, prov_descr, com_total from compracon_cab "
                + "left join proveedores on prov_cod = com_proveedor where com_activo = 0 and com_pagado = 0 "
                + "and (com_nrofact ilike ? or prov_descr ilike ?)";
        // For credit purchases the TOTAL column shows the balance still owed.
        String credito = "select com_nro, 'CREDITO', com_fecha, com_nrofact, prov_descr, com_total - com_entrpar from compracre_cab "
                + "left join proveedores on prov_cod = com_prove where com_activo = 0 and com_total - coalesce(com_entrpar, 0) > 0 "
                + "and (com_nrofact ilike ? or prov_descr ilike ?)";
        if (tipo == 1) {
            llenar(contado + " order by 1 desc limit 300", texto, texto);
        } else if (tipo == 2) {
            llenar(credito + " order by 1 desc limit 300", texto, texto);
        } else {
            // Each half takes the two filters, which makes four parameters. Ordering by column 2
            // and then number descending puts every CONTADO row before the CREDITO rows, newest
            // first within each. The limit applies to the combined list.
            llenar(contado + " union all " + credito + " order by 2, 1 desc limit 300", texto, texto, texto, texto);
        }
    }

    @Override
    protected void elegir(int fila) {
        if (padre instanceof Util.InterfaceOperacion) {
            ((Util.InterfaceOperacion) padre).numOperaciones(Integer.parseInt(modelo.getValueAt(fila, 0).toString()),
                    modelo.getValueAt(fila, 1).toString());
        }
    }
}
