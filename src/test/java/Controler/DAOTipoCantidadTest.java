/*
 * Seeds two sub-units of product P995550, with internal codes 0 and 1 and quantities 1 and 12. It
 * then runs the save loop the inventory screens use, where buscar decides between modificacion and
 * alta. Internal code 1 already exists, so its quantity becomes 24. Code 2 does not, so it is
 * added with 100, which leaves three rows.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.TipoCantidadVO;
import soporte.Dialogos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A product's sub-units (tipo_cant): the inventory screens save each one as buscar finds it, modifying or adding. */
class DAOTipoCantidadTest {

    private static final String PRODUCTO = "P995550";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Both seeded rows carry cant_nro 0; the product code is bound as a parameter.
        Dialogos.sql("insert into tipo_cant (cant_nro, cant_prod, cant_codund, cant_cant, cant_codinter) values (0, ?, 1, 1, 0)", PRODUCTO);
        Dialogos.sql("insert into tipo_cant (cant_nro, cant_prod, cant_codund, cant_cant, cant_codinter) values (0, ?, 1, 12, 1)", PRODUCTO);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from tipo_cant where cant_prod = ?", PRODUCTO);
    }

    private static TipoCantidadVO subunidad(int codinterno, double cantidad) {
        TipoCantidadVO canti = new TipoCantidadVO();
        canti.setCodigo(0);
        canti.setCodproducto(PRODUCTO);
        canti.setCodinterno(codinterno);
        canti.setCodunidad(1);
        canti.setCantidad(cantidad);
        return canti;
    }

    @Test
    void unaSubunidadNuevaSeAgregaYUnaExistenteSeModifica() {
        // Trace: subunidad(1, 24) is found and modified, and subunidad(2, 100) is not found and
        // added.
        for (TipoCantidadVO canti : new TipoCantidadVO[]{subunidad(1, 24), subunidad(2, 100)}) {
            if (DAOTipoCantidad.buscar(canti).size() > 0) {
                DAOTipoCantidad.modificacion(canti);
            } else {
                DAOTipoCantidad.alta(canti);
            }
        }
        // A VO with only the product set lists all of that product's sub-units.
        TipoCantidadVO todas = new TipoCantidadVO();
        todas.setCodproducto(PRODUCTO);
        java.util.List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(todas);
        assertEquals(3, lista.size());
        // The indexes expect buscar to return internal codes 0, 1 and 2 in that order.
        assertEquals(24, lista.get(1).getCantidad());
        assertEquals(100, lista.get(2).getCantidad());
    }
}
