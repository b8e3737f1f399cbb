package ElnoNix;

import Util.DialogoAbmSimple;

/**
 * Body-shop workers (funcionariocvs): lists them, and adds, changes or marks deleted the one in the fields. ListadoPagarCambioV lists the workers not deleted.
 */
public class FormAdministrarFuncionarioCvs extends DialogoAbmSimple {

    public FormAdministrarFuncionarioCvs(java.awt.Window parent, boolean modal) {
        // The field labels follow the column order nombre, cedula; the headers add the id column
        // first.
        super(parent, modal, "Funcionarios", new DialogoAbmSimple.Tabla("funcionariocvs", "id", "borrado", false, "nombre", "cedula"),
                new String[]{"Nombre:", "Cédula:"}, "CÓDIGO", "NOMBRE", "CÉDULA");
    }
}
