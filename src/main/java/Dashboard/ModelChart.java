package Dashboard;

/**
 * One group of bars of the dashboard chart: its label (a zone with its total) and one value per
 * legend, in the legends' order.
 */
public class ModelChart {

    private String label;
    private double[] values;

    public ModelChart() {
    }

    public ModelChart(String label, double[] values) {
        this.label = label;
        // The array is stored as passed, not copied; later changes to it appear at the next
        // repaint.
        this.values = values;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double[] getValues() {
        return values;
    }

    public void setValues(double[] values) {
        this.values = values;
    }

    /** Largest value of the group, 0 when it has none. */
    public double getMaxValues() {
        // Starting at 0 means negative values never raise the maximum; a group with only negatives
        // gives 0.
        double max = 0;
        if (values != null) {
            for (double v : values) {
                max = Math.max(max, v);
            }
        }
        return max;
    }
}
