/*
 * Declares six private fields that keep their defaults, with no constructor, getter or setter.
 */
package Model;

public class Saldo_real_clientesVO {
    private int venta;
    private int credito;
    private String cliente;
    private double total;
    private double entregado;
    private double saldo;
}
