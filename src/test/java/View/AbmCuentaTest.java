package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Bank accounts: a new account is saved with its bank; without a description nothing is saved. */
class AbmCuentaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion, ban_borrado) values (990951, 'BANCO CUENTA T8', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from cuenta where cuen_numcuenta like 'T8-%'");
        Dialogos.sql("delete from banco where ban_nro = 990951");
    }

    @Test
    void grabaLaCuentaNueva() throws Exception {
        AbmCuenta pantalla = Pantalla.abrir("View.AbmCuenta");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosViewA.clic(pantalla, "jBtnAgregar");
            DatosViewA.texto(pantalla, "txtNumcuenta", "T8-0001");
            Dialogos.tecla(Pantalla.campo(pantalla, "txtNumcuenta"), java.awt.event.KeyEvent.VK_ENTER);
            DatosViewA.texto(pantalla, "txtDescripcion", "CUENTA CORRIENTE T8");
            JComboBox<?> banco = Pantalla.campo(pantalla, "cmbBanco");
            for (int i = 0; i < banco.getItemCount(); i++) {
                if (banco.getItemAt(i).toString().startsWith("990951 - ")) {
                    banco.setSelectedIndex(i);
                }
            }
            DatosViewA.clic(pantalla, "jBtnGrabar");
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Cuenta graba satisfactoriamente"), Pantalla.avisos.toString());
        assertEquals("CUENTA CORRIENTE T8", DatosViewA.uno("select trim(cuen_descripcion) from cuenta where trim(cuen_numcuenta) = 'T8-0001' and cuen_banco = 990951"));
        pantalla.dispose();
    }

    @Test
    void sinDescripcionNoGraba() throws Exception {
        AbmCuenta pantalla = Pantalla.abrir("View.AbmCuenta");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosViewA.clic(pantalla, "jBtnAgregar");
            DatosViewA.texto(pantalla, "txtNumcuenta", "T8-0002");
            Dialogos.tecla(Pantalla.campo(pantalla, "txtNumcuenta"), java.awt.event.KeyEvent.VK_ENTER);
            DatosViewA.texto(pantalla, "txtDescripcion", "");
            DatosViewA.clic(pantalla, "jBtnGrabar");
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor ingresar decripcion!!!"), Pantalla.avisos.toString());
        assertEquals("0", DatosViewA.uno("select count(*) from cuenta where trim(cuen_numcuenta) = 'T8-0002'"));
        pantalla.dispose();
    }
}
