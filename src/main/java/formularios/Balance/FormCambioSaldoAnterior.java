package formularios.Balance;

/**
 * Changes the previous balances (lid_saldoanterioactivo, lid_saldoanteriopasivo) of one line of a balance
 * (listadobalances_detalle); the caller puts the line id in txtId before showing it. The line's
 * totals are kept as amount plus previous balance, the way the balance listing adds them.
 */
public class FormCambioSaldoAnterior extends FormCambioMonto {

    public FormCambioSaldoAnterior(java.awt.Frame parent, boolean modal) {
        // Arguments go by position: title, the two field labels, the two previous-balance columns,
        // then the two amount columns lid_credito and lid_debito.
        super(parent, modal, "Cambiar Saldo Anterior", "S. ANT. ACTIVO:", "S. ANT. PASIVO:", "lid_saldoanterioactivo", "lid_saldoanteriopasivo",
                "lid_credito", "lid_debito");
    }
}
