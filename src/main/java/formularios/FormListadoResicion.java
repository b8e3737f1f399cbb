package formularios;

/**
 * Listing of the clients who gave up their accounts ("Desistieron"), opened from the
 * administrative panel: the listing of FormClienteDesistieron under the name the panel uses.
 */
public class FormListadoResicion extends FormClienteDesistieron {

    /**
     * Same dialog and behaviour as FormClienteDesistieron; nothing is overridden.
     */
    public FormListadoResicion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }
}
