/*
 * Dialog that shows a five-column table of closing balances and, on CONFIRMAR, writes each row of
 * two row lists held by FormIngresoEgreso into ingresoegreso_cierre under one shared operation
 * number, then opens a cash header for each list with its detail lines. Rows reach the table
 * through the static model that mostrar fills. The confirm handler reads the lists, date pickers,
 * user and configuration straight from FormIngresoEgreso's static fields, so that form must be
 * filled in before confirming. The CHAPA rows and their header through DAOCajchica1 are processed
 * first, then the CAJA rows and their header through DAOCajchica; Escape or SALIR closes the
 * dialog.
 */
package formularios.Listados;

import Controler.DAOCajchica;
import Controler.DAOCajchica1;
import Controler.DAOUsuario;
import Controler.DAOVentacuota;

import Model.CajchicaVO;
import Model.DetcajchicaVO;
import Model.UsuarioVO;
import Model.VentacoutVO;

import Util.TableModel;
import Util.utGen;

import formularios.FormIngresoEgreso;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.DB;

public class FromListadoIngresoEgresoCargar extends javax.swing.JDialog {

    /**
     * Components must exist before tablaPopular, which attaches the shared model to the table and
     * sets its headers.
     */
    public FromListadoIngresoEgresoCargar(JDialog parent,
            boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
    }

// <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The dialog, panel, table and label all send key presses to botonGen, so Escape closes
        // the dialog whichever of them holds focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model; tablaPopular replaces it as soon as the constructor goes on.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
                ));
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 710, 350));

        jButton1.setText("CONFIRMAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 370, 180, -1));

        jButton2.setText("SALIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 370, 140, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 730, 400));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 18));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("SALDO PARA DIA SIGUIENTE");
        jLabel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabel1KeyPressed(evt);
            }
        });

        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 20, 270, 30));

        setSize(new java.awt.Dimension(766, 503));
        setLocationRelativeTo(null);
    }// </editor-fold>

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void jLabel1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }
    /**
     * Static, so every instance shares these lists; jButton1ActionPerformed points them at
     * FormIngresoEgreso's lists, so detail entries added here land in those same list objects.
     */
    public static List<String[]> lissCHAPA = new ArrayList<>();
    public static List<String[]> lissCAJA = new ArrayList<>();
    public static List<DetcajchicaVO> liscajchica = new ArrayList<>();
    public static List<DetcajchicaVO> liscajchicachapa = new ArrayList<>();

    /**
     * Appends the CHAPA rows and then the CAJA rows to the shared model without clearing it, so
     * calling it twice shows every row twice; each array is one row in the order INGRESO, EGRESO,
     * SALDO, MONEDA, ORIGEN.
     */
    public static void mostrar(List<String[]> lissCHAPA, List<String[]> lissCAJA) {
        for (int i = 0; i < lissCHAPA.size(); i++) {
            String[] lista = lissCHAPA.get(i);
            modelo.addRow(lista);
        }
        for (int i = 0; i < lissCAJA.size(); i++) {
            String[] lista = lissCAJA.get(i);
            modelo.addRow(lista);
        }

    }
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The close text is split on " : ", and fecha[1] is the part after the first
            // separator: "label : value" gives "value". With no separator, the first read of
            // fecha[1] throws after that row's insert, and the catch stops the rest.
            String fecha[] = FormIngresoEgreso.txtCerrar.getText().trim().split(" : ");
            // One operation number for every row inserted by this click; maxOperacion gives 0 for
            // an empty table, so the first batch gets 1.
            int operacion = maxOperacion() + 1;
            int cargarchapa = 0;
            double totaldolarchapa = 0;
            double totalguaranieschapa = 0;
            // Entries already in these lists stay there, and the header methods later stamp them
            // with the new header code along with the ones added below.
            liscajchica = FormIngresoEgreso.liscajchica;
            liscajchicachapa = FormIngresoEgreso.liscajchicachapa;
            lissCHAPA = FormIngresoEgreso.lissCHAPA;
            lissCAJA = FormIngresoEgreso.lissCAJA;

            for (int i = 0; i < lissCHAPA.size(); i++) {
                String[] lista = lissCHAPA.get(i);
                // Column 3 holds the currency as "code - text"; "1 - name" gives mone[0] = "1",
                // which is pasted into the SQL and parsed as an int, so it must be numeric.
                String mone[] = lista[3].toString().split(" - ");

                // Both picker dates formatted dd/MM/yyyy and joined by " - "; the value is the
                // same for every row.
                String desde = new SimpleDateFormat("dd/MM/yyyy").format(FormIngresoEgreso.txtFechainicial.getDate()) + " - "
                        + new SimpleDateFormat("dd/MM/yyyy").format(FormIngresoEgreso.txtFechafinal.getDate());
                // Columns 0, 1 and 2 pass through ut.cambNumero into debit, credit and balance;
                // origin and period are quoted text, while user, deposit and operation go in
                // unquoted.
                String sqlact = "INSERT INTO ingresoegreso_cierre(iec_debito, iec_credito, iec_saldo,"
                        + " iec_moneda, iec_origen, iec_desdehasta, iec_usuario, iec_deposito, iec_operacion) VALUES ("
                        + ut.cambNumero(lista[0]) + ", " + ut.cambNumero(lista[1]) + ", "
                        + ut.cambNumero(lista[2]) + " , " + mone[0] + ", '" + lista[4] + "' , '" + desde
                        + "', " + FormIngresoEgreso.usuario + ", " + FormIngresoEgreso.conf.getPc_deposito()
                        + ", " + operacion + ")";
                System.out.println("sqlact-> " + sqlact);
                ut.executeSQL(sqlact);

                // Currency code 1 adds to one total and any other code to the second; balances 100
                // with code 1 and 5 with code 2 give 100 and 5.
                if (Integer.parseInt(mone[0]) == 1) {
                    totalguaranieschapa += ut.cambNumero(lista[2]);
                } else {
                    totaldolarchapa += ut.cambNumero(lista[2]);
                }
                // One detail entry per row, with billete and monto both set to the row's balance
                // and cantidad fixed at 1.
                DetcajchicaVO dcaj = new DetcajchicaVO();
                dcaj.setBillete(ut.cambNumero(lista[2]));
                dcaj.setCantidad(1);
                dcaj.setMoneda(Integer.parseInt(mone[0]));
                dcaj.setMonto(ut.cambNumero(lista[2]));
                dcaj.setFecha(fecha[1]);
                dcaj.setUsuario(FormIngresoEgreso.usuario);
                dcaj.setFecha(fecha[1]);
                liscajchicachapa.add(dcaj);
                // The flag keeps an empty list from creating a header.
                cargarchapa = 1;

            }
            if (cargarchapa == 1) {
                // The non-code-1 total passes through ut.aGuarani before it is added to the code-1
                // total.
                double total = ut.aGuarani(totaldolarchapa, 1) + totalguaranieschapa;
                carCabecera2(total);
            }

            // Same steps as the CHAPA pass, but the entries go to liscajchica and the header to
            // carCabecera.
            int cargar = 0;
            double totaldolar = 0;
            double totalguaranies = 0;
            for (int i = 0; i < lissCAJA.size(); i++) {
                String[] lista = lissCAJA.get(i);
                String mone[] = lista[3].toString().split(" - ");

                String desde = new SimpleDateFormat("dd/MM/yyyy").format(FormIngresoEgreso.txtFechainicial.getDate()) + " - "
                        + new SimpleDateFormat("dd/MM/yyyy").format(FormIngresoEgreso.txtFechafinal.getDate());
                String sqlact = "INSERT INTO ingresoegreso_cierre(iec_debito, iec_credito, iec_saldo,"
                        + " iec_moneda, iec_origen, iec_desdehasta, iec_usuario, iec_deposito, iec_operacion) VALUES ("
                        + ut.cambNumero(lista[0]) + ", " + ut.cambNumero(lista[1]) + ", "
                        + ut.cambNumero(lista[2]) + " , " + mone[0] + ", '" + lista[4] + "' , '" + desde
                        + "', " + FormIngresoEgreso.usuario + ", " + FormIngresoEgreso.conf.getPc_deposito()
                        + ", " + operacion + ")";
                System.out.println("sqlact-> " + sqlact);
                ut.executeSQL(sqlact);
                if (Integer.parseInt(mone[0]) == 1) {
                    totalguaranies += ut.cambNumero(lista[2]);
                } else {
                    totaldolar += ut.cambNumero(lista[2]);
                }
                DetcajchicaVO dcaj = new DetcajchicaVO();
                dcaj.setBillete(ut.cambNumero(lista[2]));
                dcaj.setCantidad(1);
                dcaj.setMoneda(Integer.parseInt(mone[0]));
                dcaj.setMonto(ut.cambNumero(lista[2]));
                dcaj.setFecha(fecha[1]);
                dcaj.setUsuario(FormIngresoEgreso.usuario);
                dcaj.setFecha(fecha[1]);
                liscajchica.add(dcaj);
                cargar = 1;
            }
            if (cargar == 1) {
                double total = ut.aGuarani(totaldolar, 1) + totalguaranies;
                carCabecera(total);
            }

            // Reached only when every insert and header finished; any exception is printed, the
            // inserts already run stay written, and the dialog stays open with no message.
            JOptionPane.showMessageDialog(null, "Generado correctamente!");
            dispose();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * The header code is DAOCajchica.ultCod() + 1, the header is left open (cerrado 0) with total
     * and accumulated total equal, and the responsible login comes from the current user. Detail
     * entries are written only if alta returns true, each stamped with the header code first.
     */
    private void carCabecera(double total) {
        CajchicaVO cajchica = new CajchicaVO();
        cajchica.setCodigo(DAOCajchica.ultCod() + 1);
        cajchica.setCaja(ut.nombrePC());
        cajchica.setFecha(ut.fechaActual());
        cajchica.setHora(ut.getHora());
        cajchica.setTotal(total);
        cajchica.setTotacomulado(total);
        cajchica.setUsuario(FormIngresoEgreso.usuario);
        cajchica.setCerrado(0);
        cajchica.setObservacion("INICIO DE CAJA AUTOMATICO");
        UsuarioVO usua = DAOUsuario.buscaUsuaxcod(FormIngresoEgreso.usuario);
        cajchica.setResponsable(usua.getLogin());
        cajchica.setCaj_deposito(FormIngresoEgreso.conf.getPc_deposito());
        if (DAOCajchica.alta(cajchica)) {
            for (DetcajchicaVO sto : liscajchica) {
                sto.setCodigo(cajchica.getCodigo());
                DAOCajchica.altadet(sto);
            }
        }
    }

    /**
     * Same as carCabecera, but codes, header and details go through DAOCajchica1 and
     * liscajchicachapa.
     */
    private void carCabecera2(double total) {
        CajchicaVO cajchica = new CajchicaVO();
        cajchica.setCodigo(DAOCajchica1.ultCod() + 1);
        cajchica.setCaja(ut.nombrePC());
        cajchica.setFecha(ut.fechaActual());
        cajchica.setHora(ut.getHora());
        cajchica.setTotal(total);
        cajchica.setTotacomulado(total);
        cajchica.setUsuario(FormIngresoEgreso.usuario);
        cajchica.setCerrado(0);
        cajchica.setObservacion("INICIO DE CAJA AUTOMATICO");
        UsuarioVO usua = DAOUsuario.buscaUsuaxcod(FormIngresoEgreso.usuario);
        cajchica.setResponsable(usua.getLogin());
        cajchica.setCaj_deposito(FormIngresoEgreso.conf.getPc_deposito());
        if (DAOCajchica1.alta(cajchica)) {
            System.out.println("liscajchicachapa.size()" + liscajchicachapa.size());
            for (DetcajchicaVO sto : liscajchicachapa) {
                sto.setCodigo(cajchica.getCodigo());
                DAOCajchica1.altadet(sto);
            }
        }
    }

    /**
     * JDBC getInt returns 0 for SQL NULL, so an empty table gives 0, and a failed query also
     * leaves 0.
     */
    public static int maxOperacion() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(iec_operacion) as cod FROM ingresoegreso_cierre";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }//fin primer try
        return volver;
    }

    /**
     * Standalone launch with no parent, where closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FromListadoIngresoEgresoCargar dialog = new FromListadoIngresoEgresoCargar(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });

                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    /**
     * Static, so every dialog instance and mostrar work on this one model.
     */
    public static TableModel modelo = new TableModel();
// End of variables declaration//GEN-END:variables
    private int numventa;
    public static utGen ut = new utGen();

    /**
     * Stores the sale number and appends that sale's installment rows to the shared model.
     */
    public void setNumventa(int numventa) {
        this.numventa = numventa;
        listaDetalle(numventa);

    }

    /**
     * Header order matches the indices the confirm handler reads: 0 income, 1 expense, 2 balance,
     * 3 currency, 4 origin.
     */
    private void tablaPopular() {
        tabla.setModel(this.modelo);
        String dat[] = new String[5];
        dat[0] = "INGRESO";
        dat[1] = "EGRESO";
        dat[2] = "SALDO";
        dat[3] = "MONEDA";
        dat[4] = "ORIGEN";

        modelo.setDataVector(null, dat);
    }

    /**
     * Appends one row per installment: code, total, delivered, installment number, due date,
     * PENDIENTE when pagado is 0 and PAGADO otherwise, remaining amount, and last payment date.
     */
    private void listaDetalle(int numventa) {
        try {
            try {
                List<VentacoutVO> listacuot = DAOVentacuota.listaCuotas(numventa);
                for (int i = 0; i < listacuot.size(); i++) {
                    VentacoutVO cuota = listacuot.get(i);
                    String dat[] = new String[8];
                    dat[0] = String.valueOf(cuota.getCodigo());
                    dat[1] = ut.cambDecimal(cuota.getTotalpagar());
                    dat[2] = ut.cambDecimal(cuota.getEntregado());
                    dat[3] = String.valueOf(cuota.getNumcuota());
                    dat[4] = cuota.getFechavencimiento();
                    if (cuota.getPagado() == 0) {
                        dat[5] = "PENDIENTE";
                    } else {
                        dat[5] = "PAGADO";
                    }
                    // Remaining is total minus delivered, so 150000 - 50000 gives 100000,
                    // formatted with two decimals.
                    dat[6] = ut.cambDecimal(cuota.getTotalpagar() - cuota.getEntregado());
                    // The last payment date is shown only once something has been delivered;
                    // otherwise "----".
                    if (cuota.getEntregado() > 0) {
                        dat[7] = ut.trim(cuota.getVcta_fechaultpago());

                    } else {
                        dat[7] = "----";
                    }
                    modelo.addRow(dat);
                }//For

            } catch (Exception e) {
                // The error is shown in a dialog, and rows added before the failure stay in the
                // model.
                JOptionPane.showMessageDialog(null, "Error al listar detalle de venta!!! " + e);
                e.printStackTrace();
            }

        } finally {

        }
    }

    /**
     * *
     * @param entra recibe un String
     */
    public String trim(String entra) {
        // A null input throws inside the try and comes back as "".
        String resul = "";
        try {
            resul = entra.trim();
        } catch (Exception e) {
            return "";
        }
        return resul;
    }//TRIM

    /**
     * *
     * @param num recibe un double
     */
    public String cambDecimal(double num) {
        // Exactly two fraction digits with the default locale's grouping; 1234.5 gives "1,234.50"
        // under US formatting.
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }
    }//FIN DE CAMBIAR DECIMAL 

    /**
     * Only Escape acts; every other key is ignored.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }
}
