/*
 * Seeds a new database with one starting row in each of several lookup tables, plus a parameter
 * row and a walk-in client, each method running one fixed INSERT and taking no arguments. The
 * methods call DB.conecta, pass the SQL text to DB.executeSqlPs, and call executeUpdate on
 * DB.stmt, most of them checking DB.stmt for null in between. The two void methods report failure
 * only through a dialog. The boolean ones return false, so a caller can tell whether the row was
 * written.
 */
package Controler;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOInicio {

    /**
     * Inserts unit number 1 named UNIDAD. Being void, its only failure signal is the dialog in the
     * catch, so the caller cannot detect an error. DB.desconecta sits in finally and runs on both
     * the success and the error path.
     */
    public static void altaUnidad() {
        try {
            DB.conecta();
            String alta = "insert into unidad (und_nro,und_descripcion)values(1,'UNIDAD')";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
            }
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "error al crear primer registro " + e);

            return;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Inserts depot number 1 with placeholder text in its descriptive columns and dep_borrado set
     * to 0. Besides the dialog, the catch also prints the stack trace. Like altaUnidad, it returns
     * nothing the caller can test.
     */
    public static void atlaDeposito() {
        try {
            DB.conecta();
            String alta = "insert into deposito (dep_nro, dep_descripcion, dep_encargado, dep_telefono,"
                    + "dep_direccion, dep_borrado)values(1,'CENTRAL','OTROS','00','CENTRAL',0)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
            }

            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar primer deposito!!! " + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Inserts the parametro row with fixed placeholder text in every column. Its column list names
     * no number column, unlike the other seeding inserts. It returns true only after executeUpdate
     * completes without throwing. A null DB.stmt or any exception shows a dialog and yields false.
     */
    public static boolean altaParametro() {
        try {
            DB.conecta();
            String alta = "insert into parametro "
                    + "(par_razon, par_ruc, par_direc, par_tel ,par_mem1,par_mem2,par_mem3,par_memp,"
                    + "par_memcb,par_messa,par_ciudad) "
                    + "values('EMPRESA DEMO','0000000000','CDE','0000000','MEMO 1','MEMO 2','MEMO 3',"
                    + "'MEMO PAGARE','MEMO CB','PIE DE NOTA','Ciudad del Este')";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al dar alta parametros mensage: " + e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Same pattern as altaParametro for targeta, using row number 1. False comes back from either
     * the null DB.stmt branch or the catch, and both show a dialog first.
     */
    public static boolean altaTargeta() {
        try {
            DB.conecta();
            String alta = "insert into targeta (tar_nro, tar_descripcion) values(1,'OTROS')";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al dar alta TARGETAS mensage: " + e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Seeds banco row 1 with the same true/false and dialog behaviour as altaTargeta.
     */
    public static boolean altaBanco() {
        try {
            DB.conecta();
            String alta = "insert into banco (ban_nro, ban_descripcion) values(1,'OTROS')";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al dar alta BANCOS mensage: " + e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Seeds procedencia row 1. altaLaboratorio later stores this same number 1 in lab_procedencia.
     */
    public static boolean altaProcedencia() {
        try {
            DB.conecta();
            String alta = "insert into procedencia (prc_cod, prc_descri) values(1,'PARAGUAY')";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al dar alta PROCEDENCIA mensage: " + e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Seeds ubicacion row 1, with the same error handling as the other boolean inserts.
     */
    public static boolean altaUbicacion() {
        try {
            DB.conecta();
            String alta = "insert into ubicacion (ub_cod, ub_descri) values(1,'STAND')";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al dar alta UBICACION mensage: " + e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Seeds categorias row 1, with the same error handling as the other boolean inserts.
     */
    public static boolean altaCategtoria() {
        try {
            DB.conecta();
            String alta = "insert into categorias (cat_cod, cat_descri) values(1,'OTROS')";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al dar alta Categoria mensage: " + e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    /**
     * lab_procedencia is given 1, the same prc_cod that altaProcedencia inserts, so the seeded
     * laboratory carries the seeded procedencia number.
     */
    public static boolean altaLaboratorio() {
        try {
            DB.conecta();
            String alta = "insert into laboratorio (lab_cod, lab_descri, lab_procedencia) values(1,'LASCA',1)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al dar alta LABORATORIO mensage: " + e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Inserts client 1 with OCASIONAL as name and surname, empty strings in the optional text
     * columns, and fixed timestamp literals for cli_fecre and cli_naci. It stores 1 in cli_cedula,
     * cli_vendedor, cli_cobrador and cli_dv. There is no null check on DB.stmt and no dialog, so
     * any failure lands in the catch, prints the stack trace and returns false.
     */
    public static boolean altaClienteO() {
        try {
            DB.conecta();
            String sql = "insert into clientes "
                    + "(cli_cod, cli_nombre,cli_apelli,cli_cedula,cli_direc,cli_tel,"
                    + "cli_telab,cli_ruc,cli_lug,cli_obs,cli_esposa,cli_esdir,cli_estel,"
                    + "cli_fecre,cli_correo,cli_naci,cli_foto,"
                    + "cli_dircobro,cli_vendedor,cli_cobrador,cli_dv)"
                    + "values(1,'OCASIONAL','OCASIONAL',1,'','','','','','','',"
                    + "'','','"
                    + "2011-08-10 11:35:24.361000 -04:00:00','','"
                    + "2011-08-10 11:35:24.361000 -04:00:00','','',"
                    + "1,1,1)";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }
}
