package formularios.Cliente;

/**
 * Search of the client types (tipocliente); the chosen one is loaded into FormAdministrarTipoTrabajoCliente.
 */
public class FormBuscadorTipocliente extends FormBuscadorDocumentos {

    public FormBuscadorTipocliente(java.awt.Frame parent, boolean modal) {
        // The query keeps the single ? and the code-then-text column order that the base search
        // reads.
        super(parent, modal, "BUSCAR TIPO DE CLIENTE",
                "SELECT tc_id, tc_detalle FROM tipocliente WHERE coalesce(tc_borrado,0) = 0 AND tc_detalle ILIKE ? ORDER BY tc_id",
                FormAdministrarTipoTrabajoCliente::pasarID);
    }
}
