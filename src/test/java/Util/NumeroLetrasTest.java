package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NumeroLetrasTest {

    /**
     * The input is the digits as text, and the words are read from the NumerosAletras field after
     * AplicarConversion.
     */
    private static String letras(String n) {
        NumeroLetras num = new NumeroLetras();
        num.AplicarConversion(n);
        return num.NumerosAletras;
    }

    /** Contract totals of a hundred million and more are spelled in words (the contracts use it above nroLetra's range). */
    @Test
    void deletreaMontosGrandes() {
        assertEquals("CIENTO CINCUENTA MILLONES", letras("150000000"));
        assertEquals("DOSCIENTOS TREINTA Y CUATRO MILLONES QUINIENTOS SESENTA Y SIETE MIL OCHOCIENTOS NOVENTA", letras("234567890"));
        // 1100021 checks "UN MILLON" in the singular and "VEINTIUN" at the end.
        assertEquals("UN MILLON CIEN MIL VEINTIUN", letras("1100021"));
        assertEquals("MIL MILLONES", letras("1000000000"));
        assertEquals("CERO", letras("0"));
    }
}
