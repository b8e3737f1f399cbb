package utilidades;

/**
 * Implemented by views that display a selected client bean.
 */
public interface InterfaceCliente {
	/**
	 * Muestra los datos de un cliente determinado
	 * @param cliente Bean con los datos del cliente
	 */
	public void VisualizarCliente(ClienteBean cliente);
}
