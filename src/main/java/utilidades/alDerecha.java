/*
 * Table cell renderer that right-aligns its text: any alignment passed in is replaced with RIGHT.
 */
package utilidades;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class alDerecha extends DefaultTableCellRenderer{

	@Override
	public void setHorizontalAlignment(int alignment) {
		super.setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
