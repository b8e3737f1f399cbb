/*
 * Turns a string of digits into Spanish words in capitals. AplicarConversion cuts the text to a
 * whole number and convertir splits it into groups, spelling each group below a thousand through
 * cientos. Nothing is returned; the result is left in NumerosAletras.
 */
package Util;

/**
 * Spells a whole number in Spanish capitals (e.g. "150000000" gives "CIENTO CINCUENTA MILLONES"),
 * for amounts too big for nroLetra: AplicarConversion takes the digits and leaves the text in
 * NumerosAletras.
 */
public class NumeroLetras {

    /** The text of the last number converted. */
    public String NumerosAletras = "";

    /**
     * Indexed directly by 0..29, because 21 to 29 are single words; 1 is the short form UN, so 31
     * gives TREINTA Y UN.
     */
    private static final String[] UNIDADES = {"", "UN", "DOS", "TRES", "CUATRO", "CINCO", "SEIS", "SIETE", "OCHO", "NUEVE", "DIEZ",
        "ONCE", "DOCE", "TRECE", "CATORCE", "QUINCE", "DIECISEIS", "DIECISIETE", "DIECIOCHO", "DIECINUEVE", "VEINTE",
        "VEINTIUN", "VEINTIDOS", "VEINTITRES", "VEINTICUATRO", "VEINTICINCO", "VEINTISEIS", "VEINTISIETE", "VEINTIOCHO", "VEINTINUEVE"};
    /**
     * The first three slots stay empty since tens below 30 come from UNIDADES.
     */
    private static final String[] DECENAS = {"", "", "", "TREINTA", "CUARENTA", "CINCUENTA", "SESENTA", "SETENTA", "OCHENTA", "NOVENTA"};
    private static final String[] CENTENAS = {"", "CIENTO", "DOSCIENTOS", "TRESCIENTOS", "CUATROCIENTOS", "QUINIENTOS", "SEISCIENTOS",
        "SETECIENTOS", "OCHOCIENTOS", "NOVECIENTOS"};

    /** Converts the whole number written in numero (digits only; a decimal part is dropped). */
    public void AplicarConversion(String numero) {
        String digitos = numero == null ? "" : numero.trim();
        // Only the digits before the first dot are kept, so "2500.75" converts as 2500.
        int punto = digitos.indexOf('.');
        if (punto >= 0) {
            digitos = digitos.substring(0, punto);
        }
        // Empty or null input gives 0 and so CERO.
        long valor = digitos.isEmpty() ? 0 : Long.parseLong(digitos);
        NumerosAletras = convertir(valor);
    }

    private static String convertir(long n) {
        if (n == 0) {
            return "CERO";
        }
        StringBuilder sb = new StringBuilder();
        // Groups: 21000000 gives millones 21, miles 0, resto 0, so the result is VEINTIUN
        // MILLONES.
        long billones = n / 1000000000000L;
        long millones = (n / 1000000) % 1000000;
        long miles = (n / 1000) % 1000;
        long resto = n % 1000;
        if (billones > 0) {
            // The billions count is spelled with convertir itself, so it may have any size.
            sb.append(billones == 1 ? "UN BILLON" : convertir(billones) + " BILLONES").append(' ');
        }
        if (millones > 0) {
            sb.append(millones == 1 ? "UN MILLON" : miles(millones) + " MILLONES").append(' ');
        }
        if (miles > 0) {
            sb.append(miles == 1 ? "MIL" : cientos((int) miles) + " MIL").append(' ');
        }
        if (resto > 0) {
            sb.append(cientos((int) resto));
        }
        // Drops the space left after the last group.
        return sb.toString().trim();
    }

    /** 1..999999 */
    private static String miles(long n) {
        long m = n / 1000;
        long r = n % 1000;
        String s = m == 0 ? "" : (m == 1 ? "MIL" : cientos((int) m) + " MIL");
        // For 150, m is 0 and r is 150, giving CIENTO CINCUENTA.
        return (s + " " + (r > 0 ? cientos((int) r) : "")).trim();
    }

    /** 1..999 */
    private static String cientos(int n) {
        if (n == 100) {
            return "CIEN";
        }
        String c = CENTENAS[n / 100];
        int d = n % 100;
        String resto;
        if (d < 30) {
            resto = UNIDADES[d];
        } else {
            resto = DECENAS[d / 10] + (d % 10 > 0 ? " Y " + UNIDADES[d % 10] : "");
        }
        // The trim removes the space when either the hundreds or the rest is empty, as for 200 or
        // 21.
        return (c + " " + resto).trim();
    }
}
