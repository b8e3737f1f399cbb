/*
 * Declares three private fields: two ints and one String.
 */
package Model;

public class ConsultaCompcontVO {

	private int nroorden;
	private String fechaemision;
	private int nrofacutra;
}
