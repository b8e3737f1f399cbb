package utilidades;

/**
 * Implemented by views that display a selected supplier bean.
 */
public interface InterfaceProveedor {
	/**
	 * Muestra los datos de un Proveedor determinado
	 * @param proveedor Bean con los datos del proveedor
	 */
	public void VisualizarProveedor(ProveedorBean proveedor);
}
