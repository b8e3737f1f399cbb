/*
 * Renders table cells as centered date text through a SimpleDateFormat, using "dd-MM-yyyy
 * HH:mm:ss" unless the constructor receives another pattern. initialize() builds the formatter
 * once, from the pattern held at that moment.
 */
package utilidades;

import java.text.SimpleDateFormat;

import javax.swing.table.DefaultTableCellRenderer;

public class TimestampTableCellRenderer extends DefaultTableCellRenderer {
	private String pattern = "dd-MM-yyyy HH:mm:ss"; 
	SimpleDateFormat formatter = null;

	public TimestampTableCellRenderer() {
		super();
		initialize();
	}

	public TimestampTableCellRenderer(String pattern) {
		super();
		// The pattern is stored before initialize() so that the formatter uses it.
		this.setPattern(pattern);
		initialize();
	}


	private void initialize() {
		formatter = new SimpleDateFormat (this.getPattern());
	}
	
	public void setValue(Object value) {
		// Null cells show as empty text; other values go to SimpleDateFormat.format, which accepts
		// Date or Number values.
		this.setText((value ==null) ? "" : formatter.format(value));
		this.setHorizontalAlignment(CENTER);
	}


	/**
	 * @return String pattern
	 * @uml.property  name="pattern"
	 */
	public String getPattern() {
		return pattern;
	}

	/**
	 * @param pattern
	 * @uml.property  name="pattern"
	 */
	public void setPattern(String pattern) {
		// Changing the pattern after construction does not rebuild the formatter.
		this.pattern = pattern;
	}

}
