/*
 * Shows date cells in a Swing table as text in a fixed pattern, centered. The formatter is built
 * once from the pattern at construction and reused for every cell.
 */
package utilidades;

import java.text.SimpleDateFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class DateTableCellRenderer extends DefaultTableCellRenderer {
    private String pattern = "dd/MM/yyyy";
        /**
         * Built only in initialize(), so calling setPattern after construction has no effect on
         * rendered text.
         */
        SimpleDateFormat formatter = null;
    public DateTableCellRenderer() {
        initialize();
    }
    public DateTableCellRenderer(String pattern) {
        // The pattern must be stored before initialize() runs, because the formatter reads it when
        // it is created.
        setPattern(pattern);
        initialize();
    }
    private void initialize() {
        formatter = new SimpleDateFormat(getPattern());
    }
    public void setValue(Object value) {
            // Null cells render as empty text. Non-null values go through
            // DateFormat.format(Object), which accepts Date or Number and throws for other types.
            setText((value == null) ? "" : formatter.format(value));
            setHorizontalAlignment(SwingConstants.CENTER);
        }
    public String getPattern() {
        return pattern;
    }
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }
}
