package utilidades;

/**
 * Check digit (DV) of a Paraguayan RUC / cedula, modulo 11: the digits are weighted from the right
 * with 2, 3, ... up to the given maximum base and then again from 2; the remainder r of the sum by
 * 11 gives DV = 11 - r, or 0 when r is 0 or 1. A letter counts as the digits of its character code
 * (e.g. "A" as 65). For example "1234567" gives 9.
 */
public class CalculoRuc {

    public int Pa_Calcular_Dv_11_A(String p_numero, int p_basemax) {
        StringBuilder numero = new StringBuilder();
        // Null or blank input gives DV 0.
        String texto = p_numero == null ? "" : p_numero.trim().toUpperCase();
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            // Anything not a digit, including '-' or '.', counts as the decimal digits of its
            // code: '-' adds "45".
            if (c >= '0' && c <= '9') {
                numero.append(c);
            } else {
                numero.append((int) c);
            }
        }
        int total = 0;
        int k = 2;
        // Weights run from the rightmost digit. With p_basemax 3 they go 2, 3, 2, 3, and so on.
        for (int i = numero.length() - 1; i >= 0; i--) {
            if (k > p_basemax) {
                k = 2;
            }
            total += (numero.charAt(i) - '0') * k;
            k++;
        }
        int resto = total % 11;
        // Remainder 0 or 1 gives 0; for "1234567" the sum is 112 and 112 % 11 = 2, so DV is 9.
        return resto > 1 ? 11 - resto : 0;
    }
}
