package utilidades;

/**
 * Implemented by views that display a selected product bean.
 */
public interface InterfaceProducto {
	/**
	 * Muestra los datos de un producto determinado
	 * @param producto Bean con los datos del producto
	 */
	public void VisualizarProducto(ProductoBean producto);
}
