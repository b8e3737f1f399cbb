package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Amounts in words as the receipts and invoices print them: NtoLetras (receipts, contracts, whole
 * amounts as long) and nroLetra (legal invoices, a double whose decimals are
 * dropped; the cents are spelled by a second call, as FormCaja1 does).
 */
class MontoEnLetrasTest {

    private final NtoLetras n = new NtoLetras();

    @Test
    void ntoLetrasEscribeMontosEnteros() {
        assertEquals("CERO", n.toLetras(0));
        assertEquals("CIEN", n.toLetras(100));
        assertEquals("CIENTO QUINCE", n.toLetras(115));
        assertEquals("MIL QUINIENTOS", n.toLetras(1500));
        // NtoLetras shortens VEINTIUNO to VEINTIUN before MIL.
        assertEquals("VEINTIUN MIL", n.toLetras(21000));
        assertEquals("CIENTO UN MIL", n.toLetras(101000));
        assertEquals("UN MILLÓN", n.toLetras(1000000));
        assertEquals("DOS MILLONES QUINIENTOS MIL", n.toLetras(2500000));
        // 1234567890L exceeds the int range, so a long is needed.
        assertEquals("MIL DOSCIENTOS TREINTA Y CUATRO MILLONES QUINIENTOS SESENTA Y SIETE MIL OCHOCIENTOS NOVENTA",
                n.toLetras(1234567890L));
    }

    @Test
    void ntoLetrasComoElReciboDeGasto() {
        // FormGasto: words of the rounded amount, then the currency name from the combo.
        String[] moneda = "1 - GUARANIES".split(" - ");
        assertEquals("CUARENTA Y CINCO MIL GUARANIES", n.toLetras(Long.parseLong("45000")) + " " + moneda[1]);
    }

    @Test
    void nroLetraDejaLosDecimalesYLosEscribeAparte() {
        nroLetra numero = new nroLetra(0);
        double total = 1500.75;
        // Takes the cents of 1500.75 as round(0.75 * 100) = 75. Rounding absorbs binary error such
        // as 74.999….
        double ver = Math.round((total - Math.floor(total)) * 100);
        // trim because the words may carry surrounding spaces.
        assertEquals("MIL QUINIENTOS", numero.convertirLetras(total).trim());
        assertEquals("SETENTA Y CINCO", numero.convertirLetras(ver).trim());
        assertEquals("DIECISEIS", numero.convertirLetras(16.0));
        assertEquals("VEINTIUNO", numero.convertirLetras(21.0));
        assertEquals("CIENTO QUINCE", numero.convertirLetras(115.0));
        assertEquals("UN MILLÓN", numero.convertirLetras(1000000.0).trim());
        // Unlike NtoLetras, zero gives an empty string, not CERO.
        assertEquals("", numero.convertirLetras(0.0));
        // One billion is out of range and comes back as this text instead of an exception.
        assertEquals("ERROR: NÚMERO DEMASIADO GRANDE", numero.convertirLetras(1e9));
    }
}
