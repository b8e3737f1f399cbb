/*
 * Seeds credit purchase 995510 with total 1,500,000, com_entr 500,000 and com_entre 0. It then
 * checks that both supplier listings return that single purchase with getEntr equal to 500,000,
 * the com_entr value.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.CompracredVO;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;

/** The credit purchases listed for a supplier carry the down payment stored with each one. */
class DAOCompraTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into compracre_cab (com_nro, com_nrofact, com_prove, com_fecha, com_venci, com_hora, com_total, com_entr, com_entre, com_activo, com_cance) "
                + "values (995510, '995510', 995510, '01/03/2026', '01/04/2026', '08:00:00', 1500000, 500000, 0, 0, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from compracre_cab where com_nro = 995510");
    }

    @Test
    void laEntregaEsLaGuardadaEnCadaListado() throws Exception {
        List<CompracredVO> lista = DAOCompra.consultaCompracre(995510, 995510, 0, 0);
        assertEquals(1, lista.size());
        // 500,000 rather than 0 shows the value is read from com_entr and not from com_entre.
        assertEquals(500000.0, lista.get(0).getEntr());
        lista = DAOCompra.consultaCompxFactura(995510, 995510, 1, "");
        assertEquals(1, lista.size());
        assertEquals(500000.0, lista.get(0).getEntr());
    }
}
