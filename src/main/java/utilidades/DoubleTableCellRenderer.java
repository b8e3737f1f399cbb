/*
 * Shows numeric cells in a Swing table, right-aligned, using a DecimalFormat pattern. The
 * formatter and the alignment are set once, when the renderer is constructed.
 */
package utilidades;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class DoubleTableCellRenderer  extends DefaultTableCellRenderer {
		/**
		 * Default pattern: with comma grouping and dot decimal symbols, 1234.5 renders as
		 * "1,234.50" and 0 renders as "0.00".
		 */
		String pattern ="#,##0.00";
	     DecimalFormat formatter = null;
	    public DoubleTableCellRenderer() {
	        initialize();
	    }
	    public DoubleTableCellRenderer(String pattern) {
	        // The pattern is stored before initialize() so that the formatter is built from it. A
	        // later setPattern does not rebuild the formatter.
	        setPattern(pattern);
	        initialize();
	    }
	    private void initialize() {
	        
		    setHorizontalAlignment(SwingConstants.RIGHT);	        
		    formatter = new DecimalFormat(getPattern());
	    }
	    public void setValue(Object value) {
	            // Null renders as empty text. DecimalFormat.format throws IllegalArgumentException
	            // for values that are not numbers.
	            setText((value == null) ? "" : formatter.format(value));
	    }
	    
		public String getPattern() {
	        return pattern;
	    }
	    public void setPattern(String pattern) {
	        this.pattern = pattern;
	    }
	}
