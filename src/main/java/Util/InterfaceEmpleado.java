package Util;

/**
 * Implemented by screens that open the employee search (FormConempleado) and receive the chosen
 * employee's number back.
 */
public interface InterfaceEmpleado {

    /**
     * The employee number arrives as an int, unlike InterfaceBuscador's text code.
     */
    public void recCodigo(int codigo);
}
