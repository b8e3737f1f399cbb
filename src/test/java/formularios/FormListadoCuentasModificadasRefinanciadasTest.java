/*
 * Exercises the two company-change dialogs of the modified and refinanced accounts list on one
 * credit whose sale and credit both start with company 0. Each dialog is built on the event
 * thread, given the credit through its static fields, shown non-modally and saved with company
 * 990611. The helper empresas then reads both companies in one query to show which of them each
 * dialog changed.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import formularios.Listados.CambioDeEmpresamr;
import formularios.Listados.CambioDeEmpresamr1;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * F4 / F5 of the modified and refinanced accounts: the company of the sale behind the credit
 * (the one the list shows) or of the credit itself changes to the one chosen. The list hands the
 * credit of the row through the static txtVenta, as driven here.
 */
class FormListadoCuentasModificadasRefinanciadasTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into empresa (emp_cod, emp_nombre, emp_borrado) values (990611, 'PRUEBA FORM1 EMPRESA', 0)");
        Dialogos.sql("insert into ventacab (ven_nro, ven_empresa, ven_borrado) values (990611, 0, 0)");
        // The credit points at sale 990611 through venc_numventa, the join that empresas relies
        // on.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_empresa) values (990611, 990611, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 990611");
        Dialogos.sql("delete from ventacab where ven_nro = 990611");
        Dialogos.sql("delete from empresa where emp_cod = 990611");
    }

    /**
     * Returns "saleCompany|creditCompany", e.g. "990611|0" once only the sale has changed.
     */
    private static String empresas() throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select ven_empresa, venc_empresa from ventacre join ventacab on ven_nro = venc_numventa where venc_nro = 990611")) {
            assertTrue(rs.next());
            return rs.getInt(1) + "|" + rs.getInt(2);
        }
    }

    /**
     * Selects the item whose text starts with the code 990611 followed by " - "; if none matches,
     * the current selection is saved unchanged.
     */
    private static void elegir(java.awt.Window d) throws Exception {
        JComboBox<?> cmb = Pantalla.campo(d, "cmbEmpresa");
        for (int i = 0; i < cmb.getItemCount(); i++) {
            if (cmb.getItemAt(i).toString().startsWith("990611 - ")) {
                cmb.setSelectedIndex(i);
            }
        }
        ((JButton) Pantalla.campo(d, "btnGuardar")).doClick();
    }

    @Test
    void cambiaLaEmpresaDeLaVentaYDelCredito() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormListadoCuentasModificadasRefinanciadas");
        Dialogos.enEdt(() -> {
            CambioDeEmpresamr d = new CambioDeEmpresamr(pantalla, false);
            // These fields are static, so the values set here stay for any later instance of the
            // dialog too.
            CambioDeEmpresamr.txtVenta.setText("990611");
            CambioDeEmpresamr.cicliente = "990611";
            d.setVisible(true);
            elegir(d);
            return null;
        });
        // The first dialog changed only the sale; the credit still holds 0.
        assertEquals("990611|0", empresas());
        Dialogos.enEdt(() -> {
            CambioDeEmpresamr1 d = new CambioDeEmpresamr1(pantalla, false);
            CambioDeEmpresamr1.txtVenta.setText("990611");
            d.setVisible(true);
            elegir(d);
            return null;
        });
        // The second dialog changes the credit, leaving the sale as the first one set it.
        assertEquals("990611|990611", empresas());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
