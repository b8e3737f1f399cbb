package View;

/**
 * Expense-type search of the expense entry (FormGasto): as FormBuscadorTipogasto, and the chosen
 * type is selected in FormGasto's type combo (FormGasto.pasarIDTipGasto).
 */
public class FormBuscadorTipGasto extends FormBuscadorTipogasto {

    public FormBuscadorTipGasto(java.awt.Window parent, boolean modal) {
        super(parent, modal);
    }

    @Override
    protected void elegir(int fila) {
        // The parent sets codigo first, so pasarIDTipGasto receives the code just chosen.
        super.elegir(fila);
        FormGasto.pasarIDTipGasto(codigo);
    }
}
