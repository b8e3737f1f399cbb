/*
 * Spells a whole number out in uppercase Spanish words. convertirLetras floors its argument,
 * truncates it to an int, refuses values of a billion or more, and passes the rest to a chain of
 * private helpers, one per order of magnitude, from cienmillon down to unidad. Each helper handles
 * its own range and passes smaller numbers to the helper below. Larger numbers are split into a
 * leading group and a remainder, spelled separately and joined with MIL or MILLONES.
 */
package Util;

public class nroLetra {

    private int flag;
    public int numero;
    public String num;
    public String num_letra;
    public String num_letras;

    public nroLetra() {
        this.numero = 0;
        this.flag = 0;
    }

    public nroLetra(int n) {
        this.numero = n;
        this.flag = 0;
    }

    private String unidad(int numero) {
        String[] unidades = {"", "UNO", "DOS", "TRES", "CUATRO", "CINCO", "SEIS", "SIETE", "OCHO", "NUEVE"};
        // Only 1 to 9 are mapped. 0 and anything outside that range give an empty string, so a
        // zero remainder adds no word.
        return ((numero > 0) && (numero < 10)) ? unidades[numero] : "";
    }

    private String decena(int numero) {
        String[] decenas = {"DIEZ", "ONCE", "DOCE", "TRECE", "CATORCE", "QUINCE",
            "DIECISEIS", "DIECISIETE", "DIECIOCHO", "DIECINUEVE"};
        String[] decenas2 = {"", "", "VEINTE", "TREINTA", "CUARENTA", "CINCUENTA",
            "SESENTA", "SETENTA", "OCHENTA", "NOVENTA"};

        // Tens take three shapes. 10 to 19 are single words from decenas, 21 to 29 fuse onto
        // VEINTI (25 becomes VEINTICINCO), and 30 and up join the tens word and the unit with Y
        // (45 becomes CUARENTA Y CINCO).
        if (numero < 10) {
            return unidad(numero);
        } else if (numero < 20) {
            return decenas[numero - 10];
        } else if (numero < 30) {
            return (numero == 20) ? "VEINTE" : "VEINTI" + unidad(numero % 10);
        } else {
            return decenas2[numero / 10] + ((numero % 10 > 0) ? " Y " + unidad(numero % 10) : "");
        }

    }

    private String centena(int numero) {

        if (numero < 100) {
            return decena(numero);
        } else {
            String[] centenas = {"", "CIENTO", "DOSCIENTOS", "TRESCIENTOS", "CUATROCIENTOS",
                "QUINIENTOS", "SEISCIENTOS", "SETECIENTOS", "OCHOCIENTOS", "NOVECIENTOS"};
            // Exactly 100 is CIEN, while 101 to 199 use CIENTO, so 150 becomes CIENTO CINCUENTA.
            return (numero == 100) ? "CIEN" : centenas[numero / 100] + " " + decena(numero % 100);
        }
    }

    private String miles(int numero) {
        if (numero < 1000) {
            return centena(numero);
        } else if (numero < 2000) {
            return "MIL " + centena(numero % 1000);
        } else {
            return unidad(numero / 1000) + " MIL " + centena(numero % 1000);
        }
    }

    private String decmiles(int numero) {
        if (numero < 10000) {
            return miles(numero);
        } else {
            return decena(numero / 1000) + " MIL " + centena(numero % 1000);
        }
    }

    private String cienmiles(int numero) {
        if (numero < 100000) {
            return decmiles(numero);
        } else {
            return centena(numero / 1000) + " MIL " + centena(numero % 1000);
        }
    }

    private String millon(int numero) {
        if (numero < 1000000) {
            return cienmiles(numero);
        } else if (numero < 2000000) {
            // Worked through, 1234567 gives UN MILLÓN plus cienmiles(234567), which is DOSCIENTOS
            // TREINTA Y CUATRO MIL QUINIENTOS SESENTA Y SIETE.
            return "UN MILLÓN " + cienmiles(numero % 1000000);
        } else {
            return unidad(numero / 1000000) + " MILLONES " + cienmiles(numero % 1000000);
        }
    }

    private String decmillon(int numero) {
        if (numero < 10000000) {
            return millon(numero);
        } else {
            return decena(numero / 1000000) + " MILLONES " + cienmiles(numero % 1000000);
        }
    }

    private String cienmillon(int numero) {
        if (numero < 100000000) {
            return decmillon(numero);
        } else {
            return centena(numero / 1000000) + " MILLONES " + cienmiles(numero % 1000000);
        }
    }

    public String convertirLetras(Double numeros) {
        // Floor and then intValue drop the decimals, so 1500.75 is spelled as MIL QUINIENTOS.
        Double crc=Math.floor(numeros);
        int nro = Integer.valueOf(crc.intValue());
        if (nro >= 1000000000) {
            return "ERROR: NÚMERO DEMASIADO GRANDE";
        }

        return cienmillon(nro);
    }
}
