/*
 * Checks the interest-rate screen's confirm flow. The last interes code is read before each test,
 * and cleanup deletes every record above it. The test types a late-fee rate and a monthly rate,
 * clicks confirm and answers NO, then clicks again and answers SI, checking the last code after
 * each answer and the current rates at the end.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Controler.DAOInteres;
import Model.InteresVO;
import Util.DialogoAviso;
import soporte.Dialogos;
import soporte.Pantalla;

class FormInteresTest {

    private int antes;

    @BeforeEach
    void antes() {
        antes = DAOInteres.ultimoCod();
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from interes where int_nro > ?", antes);
    }

    /** Confirmed interest rates become the current ones (a new interes record); refused, nothing is saved. */
    @Test
    void losInteresesConfirmadosQuedanVigentes() throws Exception {
        FormInteres p = Pantalla.abrir("View.FormInteres");
        JButton confirma = Pantalla.campo(p, "btnConfirma");
        // The late-fee rate is typed with a comma decimal, '3,5', and is expected back as 3.5.
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(p, "txtImora")).setText("3,5");
            ((JTextField) Pantalla.campo(p, "txtIntMensual")).setText("2");
            return null;
        });
        DialogoAviso no = Dialogos.abrirDesde(confirma::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            Botones.buscar(no, "NO").doClick();
            return null;
        });
        // Waits for the dialog to close before reading the last code, so the check comes after the
        // NO answer is handled.
        Dialogos.esperarCierre(no);
        assertEquals(antes, DAOInteres.ultimoCod());
        DialogoAviso si = Dialogos.abrirDesde(confirma::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            Botones.buscar(si, "SI").doClick();
            return null;
        });
        Dialogos.esperarCierre(si);
        Botones.esperarAviso("Interes grabado con exito!!!!");
        // Exactly one record is added, and buscaInt must return it as the current one.
        assertEquals(antes + 1, DAOInteres.ultimoCod());
        InteresVO vigente = DAOInteres.buscaInt();
        assertEquals(3.5, vigente.getIntmora(), 0.001);
        assertEquals(2, vigente.getInt_intmensual(), 0.001);
        p.dispose();
    }
}
