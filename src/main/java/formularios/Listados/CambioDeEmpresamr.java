package formularios.Listados;

import Util.DialogoAsignarEmpresa;

/**
 * Changes the company (empresa) of the sale behind a modified or refinanced credit (ventacab.ven_empresa,
 * the company the listing shows). The listing hands the credit number in txtVenta.
 */
public class CambioDeEmpresamr extends DialogoAsignarEmpresa {

    public CambioDeEmpresamr(java.awt.Window parent, boolean modal) {
        // The credit number is mapped to its sale through ventacre.venc_numventa, so ven_empresa
        // changes on the sale header and not on the credit. If no credit has that number, the
        // subquery gives null and no sale row is updated.
        super(parent, modal, "CAMBIO DE EMPRESA", "UPDATE ventacab SET ven_empresa = ? WHERE ven_nro = (SELECT venc_numventa FROM ventacre WHERE venc_nro = ?)");
        // This static field is replaced by every new dialog, so the listing has to set its text
        // after building the dialog.
        txtVenta = new javax.swing.JTextField();
        lblNumero.setText("CREDITO N°:");
        jPanel1.add(lblNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtVenta.setEditable(false);
        jPanel1.add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 120, -1));
    }

    @Override
    protected int numero() {
        // Empty or non-numeric text throws NumberFormatException.
        return Integer.parseInt(txtVenta.getText().trim());
    }

    //VARIABLES
    /** Client of the credit (cedula), handed in by the listing. */
    public static String cicliente = "";
    /** The credit number, handed in by the listing. */
    public static javax.swing.JTextField txtVenta;
}
