package utilidades;

/**
 * Implemented by views that display a selected employee bean.
 */
public interface InterfaceEmpleado {
	/**
	 * Muestra los datos de un empleado específico
	 * @param empleado Datos básicos del empleado
	 */
	public void VisualizarEmpleado(EmpleadoBean empleado);
}
