package formularios;

import View.FormClientesSimplificados;

/**
 * Client ABM opened from the sale and insurance screens when a typed client is not found: the
 * client entry of View.FormClientesSimplificados (same constructor, Login and buscaCliente), with
 * the cedula typed preloaded and the calling dialog as owner.
 */
public class AbmClientes extends FormClientesSimplificados {

    /**
     * cedula is the number typed in the calling screen, and dialog becomes the owner of this
     * window.
     */
    public AbmClientes(javax.swing.JDialog dialog, String cedula) {
        super(dialog, cedula);
    }
}
