package formularios.PreVentas;

/**
 * Documents of a credit sale collected at the pre-sale cash desk: contract, pagare and the other
 * papers, the same dialog as FormImpDocumentoCreditoFicticioGeneral (its static fields txtTotal,
 * txtMontoAumentar, txtTotalTotal, jLabel23, mostrar and carDeposito are used through this name).
 */
public class FormImpDocumentoCreditoFicticio extends FormImpDocumentoCreditoFicticioGeneral {

    public FormImpDocumentoCreditoFicticio(javax.swing.JDialog parent, boolean modal, int numventa, int operacion) {
        // All behaviour comes from FormImpDocumentoCreditoFicticioGeneral; the four arguments pass
        // through unchanged.
        super(parent, modal, numventa, operacion);
    }
}
