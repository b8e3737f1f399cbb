package formularios.Cliente;

import View.FormHistorialClientes;

/**
 * Client history opened from the administrative panel (menu "Historial / Clientes"): the history
 * of View.FormHistorialClientes under the name the panel uses.
 */
public class FormHistorialCliente extends FormHistorialClientes {

    /**
     * It adds nothing of its own; all behaviour comes from FormHistorialClientes.
     */
    public FormHistorialCliente(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }
}
