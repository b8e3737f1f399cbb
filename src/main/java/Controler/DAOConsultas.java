/*
 * Declares only a public no-argument constructor, so instances carry no state or behavior.
 */
package Controler;

public class DAOConsultas {

    public DAOConsultas() {
    }
}
