package utilidades;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * RUC check digit as the supplier and client screens compute it: Pa_Calcular_Dv_11_A(ruc, 11).
 */
class CalculoRucTest {

    private final CalculoRuc cr = new CalculoRuc();

    @Test
    void digitoVerificadorModulo11() {
        // 1234567: 7*2+6*3+5*4+4*5+3*6+2*7+1*8 = 112, 112 % 11 = 2, DV = 9
        assertEquals(9, cr.Pa_Calcular_Dv_11_A("1234567", 11));
        assertEquals(8, cr.Pa_Calcular_Dv_11_A("80000519", 11));
        // the weights start again at 2 after 11: 322 % 11 = 3, DV = 8
        assertEquals(8, cr.Pa_Calcular_Dv_11_A("123456789012", 11));
    }

    @Test
    void restoCeroOUnoDaCero() {
        // 6*2 = 12, and 12 % 11 = 1. Remainder 1 would give 10, so it gives 0.
        assertEquals(0, cr.Pa_Calcular_Dv_11_A("6", 11));
        // 5*2 = 10, and 10 % 11 = 10, so DV = 11 - 10 = 1.
        assertEquals(1, cr.Pa_Calcular_Dv_11_A("5", 11));
        // An empty RUC sums to 0, and remainder 0 gives 0.
        assertEquals(0, cr.Pa_Calcular_Dv_11_A("", 11));
    }

    @Test
    void unaLetraCuentaPorSuCodigo() {
        // "A" counts as 65: 5*2+6*3 = 28, 28 % 11 = 6, DV = 5
        assertEquals(5, cr.Pa_Calcular_Dv_11_A("a", 11));
    }
}
