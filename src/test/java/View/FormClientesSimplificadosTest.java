/*
 * Uses FormClientesSimplificados to add clients by pressing jBtnAgregar, filling the fields and
 * pressing jBtnGrabar. One test saves a full client and reads its surname back. The other leaves
 * the name empty and expects the warning and no row. A nationality and a zone are inserted for the
 * form's lists, and cleanup removes them along with any client that has one of the two test
 * cedulas.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Simplified client record: a new client is saved; without a name nothing is saved. */
class FormClientesSimplificadosTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // a client is saved with a nationality and a zone, chosen from these lists
        Dialogos.sql("insert into nacionalidad (nac_cod, nac_descri) values (990998, 'NACION T8')");
        Dialogos.sql("insert into zona (zon_cod, zon_descri) values (990998, 'ZONA T8')");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // cli_cedula is trimmed in the match so that padding in the column does not stop the
        // delete.
        Dialogos.sql("delete from clientes where trim(cli_cedula) in ('T8SIMP1', 'T8SIMP2')");
        Dialogos.sql("delete from nacionalidad where nac_cod = 990998");
        Dialogos.sql("delete from zona where zon_cod = 990998");
    }

    @Test
    void grabaElClienteNuevo() throws Exception {
        FormClientesSimplificados pantalla = Pantalla.abrir("View.FormClientesSimplificados");
        Dialogos.enEdt(() -> {
            // Agregar comes first, readying the form for a new client before the fields are typed.
            DatosView.clic(pantalla, "jBtnAgregar");
            DatosView.texto(pantalla, "jTxtCedula", "T8SIMP1");
            DatosView.texto(pantalla, "jTxtNombres", "MARIA");
            DatosView.texto(pantalla, "jTxtApellidos", "SIMPLET8");
            DatosView.texto(pantalla, "jTxtTelefono", "0981111");
            DatosView.clic(pantalla, "jBtnGrabar");
            return null;
        });
        // Compared trimmed and upper-cased, so padding or case in the stored surname does not
        // matter.
        assertEquals("SIMPLET8", DatosView.uno("select trim(upper(cli_apelli)) from clientes where trim(cli_cedula) = 'T8SIMP1'"));
        pantalla.dispose();
    }

    @Test
    void sinNombreNoGraba() throws Exception {
        FormClientesSimplificados pantalla = Pantalla.abrir("View.FormClientesSimplificados");
        // Cleared so that only this test's warnings are checked.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.clic(pantalla, "jBtnAgregar");
            DatosView.texto(pantalla, "jTxtCedula", "T8SIMP2");
            DatosView.texto(pantalla, "jTxtNombres", "");
            DatosView.clic(pantalla, "jBtnGrabar");
            return null;
        });
        // The collected warnings are the failure message, so a failure shows what appeared
        // instead.
        assertTrue(Pantalla.avisos.contains("Favor verificar Nombre !!!"), Pantalla.avisos.toString());
        // A count of 0 confirms that the save was refused and not merely warned about.
        assertEquals("0", DatosView.uno("select count(*) from clientes where trim(cli_cedula) = 'T8SIMP2'"));
        pantalla.dispose();
    }
}
