/*
 * Adds a description string to its parent type. The no-argument constructor passes two zeros to
 * the parent constructor.
 */
package Model;

public class ZonaVO extends CodigoVO {
	private String zon_descri;

	public ZonaVO() {
		super(0, 0);

	}

	public String getZon_descri() {
		return this.zon_descri;
	}

	public void setZon_descri(String value) {
		this.zon_descri = value;
	}

}
