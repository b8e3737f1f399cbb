/*
 * Declares an empty controller class with no fields or methods.
 */
package Controler;

public class DAORecepcion {
}
