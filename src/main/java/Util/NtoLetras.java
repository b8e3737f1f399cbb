package Util;

/**
 * Writes a whole amount in Spanish words, in capitals, for receipts and promissory notes; for
 * example 1500 gives "MIL QUINIENTOS" and 21000000 gives "VEINTIUN MILLONES". The callers round
 * the amount first and add the currency name themselves. Unlike nroLetra it takes a long, so
 * amounts of a thousand million and more are written too ("MIL MILLONES").
 */
public class NtoLetras {

    private static final String[] UNIDADES = {"", "UNO", "DOS", "TRES", "CUATRO", "CINCO", "SEIS", "SIETE", "OCHO", "NUEVE"};
    private static final String[] DIEZ = {"DIEZ", "ONCE", "DOCE", "TRECE", "CATORCE", "QUINCE",
        "DIECISEIS", "DIECISIETE", "DIECIOCHO", "DIECINUEVE"};
    private static final String[] DECENAS = {"", "", "VEINTE", "TREINTA", "CUARENTA", "CINCUENTA",
        "SESENTA", "SETENTA", "OCHENTA", "NOVENTA"};
    private static final String[] CENTENAS = {"", "CIENTO", "DOSCIENTOS", "TRESCIENTOS", "CUATROCIENTOS",
        "QUINIENTOS", "SEISCIENTOS", "SETECIENTOS", "OCHOCIENTOS", "NOVECIENTOS"};

    /**
     * 0 gives "CERO" and a negative amount starts with "MENOS".
     */
    public String toLetras(long numero) {
        if (numero == 0) {
            return "CERO";
        }
        if (numero < 0) {
            return "MENOS " + toLetras(-numero);
        }
        StringBuilder sb = new StringBuilder();
        // For example, 1234567890123 splits into billones 1, millones 234567 and resto 890123.
        long billones = numero / 1000000000000L;
        long millones = (numero / 1000000L) % 1000000L;
        long resto = numero % 1000000L;
        if (billones > 0) {
            agregar(sb, billones == 1 ? "UN BILLÓN" : miles(billones, true) + " BILLONES");
        }
        if (millones > 0) {
            // Apocope is on here. For example, 21000000 gives millones 21, which is written
            // VEINTIUN MILLONES.
            agregar(sb, millones == 1 ? "UN MILLÓN" : miles(millones, true) + " MILLONES");
        }
        if (resto > 0) {
            // No apocope for the last group, so 21 reads VEINTIUNO.
            agregar(sb, miles(resto, false));
        }
        return sb.toString();
    }

    private void agregar(StringBuilder sb, String texto) {
        // Groups are joined by single spaces, with no leading space.
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(texto);
    }

    // 0..999999. apocope shortens a final UNO to UN, as before MIL or MILLONES.
    private String miles(long numero, boolean apocope) {
        int miles = (int) (numero / 1000);
        int cientos = (int) (numero % 1000);
        StringBuilder sb = new StringBuilder();
        // Exactly one thousand is MIL, not UN MIL.
        if (miles == 1) {
            sb.append("MIL");
        } else if (miles > 1) {
            // The thousands count always shortens: 21000 gives VEINTIUN MIL.
            sb.append(centenas(miles, true)).append(" MIL");
        }
        if (cientos > 0) {
            agregar(sb, centenas(cientos, apocope));
        }
        return sb.toString();
    }

    // 1..999; exactly 100 is CIEN, 101..199 use CIENTO.
    private String centenas(int numero, boolean apocope) {
        // Only a group of exactly 100 is CIEN. 100000 reaches this as 100 and gives CIEN MIL.
        if (numero == 100) {
            return "CIEN";
        }
        int c = numero / 100;
        int d = numero % 100;
        if (c == 0) {
            return decenas(d, apocope);
        }
        return d == 0 ? CENTENAS[c] : CENTENAS[c] + " " + decenas(d, apocope);
    }

    // 1..99
    private String decenas(int numero, boolean apocope) {
        if (numero < 10) {
            return unidad(numero, apocope);
        }
        if (numero < 20) {
            return DIEZ[numero - 10];
        }
        if (numero < 30) {
            // The twenties are one word: 21 gives VEINTIUNO, or VEINTIUN with apocope.
            return numero == 20 ? "VEINTE" : "VEINTI" + unidad(numero % 10, apocope);
        }
        // From 30 on, the units follow with Y: 45 gives CUARENTA Y CINCO.
        return DECENAS[numero / 10] + (numero % 10 > 0 ? " Y " + unidad(numero % 10, apocope) : "");
    }

    private String unidad(int numero, boolean apocope) {
        // Callers never pass 0 here, so the empty first entry is never written.
        return (numero == 1 && apocope) ? "UN" : UNIDADES[numero];
    }
}
