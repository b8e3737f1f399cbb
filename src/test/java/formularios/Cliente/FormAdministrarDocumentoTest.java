/*
 * Drives the document-type maintenance screen through its whole life cycle against the real
 * database. An empty save is refused, and a lowercase entry is saved in uppercase. A record picked
 * in the finder is then loaded and renamed, and a second pick of it is deleted. After each step
 * the single matching row is read back as "doc_tipo|doc_borrado". The 'PRUEBA FORM1' prefix ties
 * the assertions and the cleanup to the test's own rows.
 */
package formularios.Cliente;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The document types ABM: add, find through FormBuscadorDocumentos, modify and delete. */
class FormAdministrarDocumentoTest {

    @AfterEach
    void borrar() throws Exception {
        // Deletes by prefix rather than by id because the test never learns the saved row's id. It
        // runs after each test even when an assertion fails midway.
        Dialogos.sql("delete from documentos where doc_tipo like 'PRUEBA FORM1%'");
    }

    private static String fila(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            // Reads only the first row and formats it as text, pipe, integer, for example "PRUEBA
            // FORM1 CEDULA|1" after the delete. It returns null when nothing matches, so the
            // assertEquals that follows fails and shows the expected value.
            return rs.next() ? rs.getString(1) + "|" + rs.getInt(2) : null;
        }
    }

    @Test
    void altaBusquedaModificacionYBorrado() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Cliente.FormAdministrarDocumento");
        // Clearing the earlier messages means the contains check below only sees what this empty
        // save produced.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            FormAdministrarDocumento.txtDoc_tipo.setText("");
            FormAdministrarDocumento.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Doc_tipo no pueder vacío"));
        Dialogos.enEdt(() -> {
            FormAdministrarDocumento.txtDoc_tipo.setText("prueba form1 pasaporte");
            FormAdministrarDocumento.btnGuardar.doClick();
            return null;
        });
        // The lowercase text comes back uppercase, and doc_borrado 0 marks the row as live.
        assertEquals("PRUEBA FORM1 PASAPORTE|0", fila("select doc_tipo, doc_borrado from documentos where doc_tipo like 'PRUEBA FORM1%'"));

        AbstractButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        // abrirDesde clicks the search button and returns the finder dialog it opens.
        // elegirPrimero then picks the first row matching the filter text, which loads it into the
        // static txtDoc_tipo field checked next.
        FormBuscadorDocumentos buscador = Dialogos.abrirDesde(buscar::doClick, FormBuscadorDocumentos.class);
        Dialogos.elegirPrimero(buscador, "PRUEBA FORM1");
        assertEquals("PRUEBA FORM1 PASAPORTE", FormAdministrarDocumento.txtDoc_tipo.getText());
        Dialogos.enEdt(() -> {
            FormAdministrarDocumento.txtDoc_tipo.setText("prueba form1 cedula");
            FormAdministrarDocumento.btnGuardar.doClick();
            return null;
        });
        // The same prefix query now returns the new text, so the save updated the loaded record.
        assertEquals("PRUEBA FORM1 CEDULA|0", fila("select doc_tipo, doc_borrado from documentos where doc_tipo like 'PRUEBA FORM1%'"));
        // found again, then deleted
        FormBuscadorDocumentos otra = Dialogos.abrirDesde(buscar::doClick, FormBuscadorDocumentos.class);
        Dialogos.elegirPrimero(otra, "PRUEBA FORM1");
        Dialogos.enEdt(() -> {
            FormAdministrarDocumento.btnBorrar.doClick();
            return null;
        });
        // Delete is a soft delete: the row stays with doc_borrado 1. That is why this query still
        // finds it and why the AfterEach still has a row to remove.
        assertEquals("PRUEBA FORM1 CEDULA|1", fila("select doc_tipo, doc_borrado from documentos where doc_tipo like 'PRUEBA FORM1%'"));
        // Disposing on the event thread closes the screen so that a later test opens a fresh one.
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
