/*
 * Swing dialog that lists employees from the database, filtered by name text, position, company
 * and salary state, and prints the list as JasperReports. The constructor builds the widgets,
 * installs the table model, fills the company combo, runs a first search with busEmpleados and
 * then fills the position combo. Each search rebuilds both the table rows and the lista field from
 * the same String arrays, and the print buttons read lista, so a printout reflects the last
 * search. Double-click and F1 on a row open other forms for that employee, and one button computes
 * a prorated bonus per employee before showing it in a report.
 */
package View;

import Controler.DAODeposito;

import Model.DepositoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utLib;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Implements InterfaceSeguridad so a caller can pass the logged-in user through Login before
 * showing the dialog.
 */
public class formLisEmpleadosCargarAdelantos extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * User id received through Login; it stays 0 until Login is called and is forwarded to the
     * salary list dialog opened by jButton3.
     */
    public int usuario = 0;

    /**
     * Keeps only the numeric user id; the login flag and the UsuarioVO argument are not used here.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Creates new form formLisEmpleadosCargarAdelantos
     */
    public formLisEmpleadosCargarAdelantos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The model with the column layout must be installed before busEmpleados adds rows, and
        // the company combo must be filled before the search reads its selected index.
        tabPopular();
        addItemDeposito(0);
        // This first search runs while cmbCargo is still empty, so its selected index is -1 and no
        // position filter applies; cargarCombo fills it afterwards, and the listeners its calls
        // fire lead to empty handlers, so they start no new search.
        busEmpleados();
        cargarCombo();
    }

    private void addItemDeposito(int cod) {
        cmbDeposito.removeAllItems();
        cmbDeposito.addItem("TODOS");
        if (cod > 0) {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbDeposito.setSelectedIndex(index);
        } else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">        
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtBusca = new javax.swing.JTextField();
        lbTotal = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbNumfuncionarios = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        cmbCargo = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        chkNoTieneSalario = new javax.swing.JRadioButton();
        chkTieneSalario = new javax.swing.JRadioButton();
        jRadioButton1 = new javax.swing.JRadioButton();
        cmbOrder = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        jButton2.setText("IMPRIMIR PARA AGUINALDO");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setText("A COBRAR FUNCIONARIOS");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model from the form designer; tabPopular replaces it with modelo right after
        // initComponents returns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 980, 320));

        jLabel1.setText("ORDENAR POR:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 80, 90, 20));

        txtBusca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscaKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscaKeyReleased(evt);
            }
        });
        jPanel1.add(txtBusca, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, 310, -1));

        lbTotal.setBackground(new java.awt.Color(102, 102, 255));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 450, 190, 20));

        jLabel3.setText("NRO. FUNCIONARIOS");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 450, -1, -1));

        lbNumfuncionarios.setBackground(new java.awt.Color(102, 102, 255));
        lbNumfuncionarios.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbNumfuncionarios.setOpaque(true);
        jPanel1.add(lbNumfuncionarios, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 450, 110, 20));

        jLabel4.setText("T. ADELANTO:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 450, 80, 20));

        cmbCargo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Every cmbCargo listener below leads to an empty handler, so picking a position alone
        // does not rerun the search; it takes effect on BUSCAR or the next key typed in txtBusca.
        cmbCargo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbCargoItemStateChanged(evt);
            }
        });
        cmbCargo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbCargoFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbCargoFocusLost(evt);
            }
        });
        cmbCargo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbCargoMouseClicked(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbCargoMouseEntered(evt);
            }

            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbCargoMousePressed(evt);
            }
        });
        cmbCargo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCargoActionPerformed(evt);
            }
        });
        cmbCargo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCargoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCargo, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 50, 180, 20));

        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 40, 90, 60));

        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 80, 310, 20));

        jLabel6.setText("CARGO:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 50, 50, 20));

        buttonGroup1.add(chkNoTieneSalario);
        chkNoTieneSalario.setText("NO TIENE SALARIO");
        chkNoTieneSalario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chkNoTieneSalarioItemStateChanged(evt);
            }
        });
        jPanel1.add(chkNoTieneSalario, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 60, -1, -1));

        buttonGroup1.add(chkTieneSalario);
        // Selected before its item listener is attached just below, so this default does not start
        // a search during construction.
        chkTieneSalario.setSelected(true);
        chkTieneSalario.setText("TIENE SALARIO");
        chkTieneSalario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chkTieneSalarioItemStateChanged(evt);
            }
        });
        jPanel1.add(chkTieneSalario, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 80, -1, -1));

        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setText("TODOS");
        jPanel1.add(jRadioButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 40, -1, -1));

        // Item order matters: busEmpleados maps indexes 0 to 3 to ORDER BY first name, surname,
        // company code and employee number, and since the only handler here is empty, a new order
        // applies at the next search.
        cmbOrder.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"NOMBRE", "APELLIDO", "EMPRESA", "CODIGO"}));
        cmbOrder.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbOrderKeyPressed(evt);
            }
        });
        jPanel1.add(cmbOrder, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 80, 140, 20));

        jLabel2.setText("NOMBRE O C.I.");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 90, 20));

        jLabel8.setText("EMPRESA:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 80, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 1000, 480));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 510, 120, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 510, 120, -1));

        setSize(new java.awt.Dimension(1040, 585));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Closes only this dialog, the same effect DISPOSE_ON_CLOSE gives the window button.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // Prints the rows of the last search with the reportlisempleados2 layout, passing the
        // current text of lbTotal as both report parameters.
        runReport2(lista, lbTotal.getText(), lbTotal.getText());
    }

    private void txtBuscaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtBuscaKeyReleased(java.awt.event.KeyEvent evt) {
        // Runs on every key release, so the table is requeried as the user types and follows the
        // current text.
        busEmpleados();
    }

    private void cmbCargoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cmbCargoFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void cmbCargoFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbCargoMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void cmbCargoMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void cmbCargoMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void cmbCargoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbCargoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        busEmpleados();
    }

    /**
     * A double click opens FormModificarCargoyPrecio prefilled from the selected row, using the
     * col layout: index 6 code, 2 position, 4 salary and 5 commission.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                String cod = tabla.getValueAt(tabla.getSelectedRow(), 6).toString();
                String cargo = tabla.getValueAt(tabla.getSelectedRow(), 2).toString();
                String efe = tabla.getValueAt(tabla.getSelectedRow(), 4).toString();
                String comi = tabla.getValueAt(tabla.getSelectedRow(), 5).toString();
                FormModificarCargoyPrecio abn = new FormModificarCargoyPrecio(this, true);
                abn.jTextField3.setText(cod);
                abn.txtCargo.setText(cargo);
                abn.txtSueldo.setText(efe);
                abn.txtComision.setText(comi);
                // For a company cell such as 'DEPO A - 3' the split gives 3; a description
                // containing ' - ' or a non-numeric tail makes parsing fail and the dialog gets 0,
                // and an employee without deposito shows 'null - 0' and also yields 0.
                try {
                    // la columna empresa tiene el formato "descripcion - codigo"
                    String[] depo = tabla.getValueAt(tabla.getSelectedRow(), 7).toString().split(" - ");
                    abn.addItemDeposito(Integer.parseInt(depo[1]));
                } catch (Exception e) {
                    abn.addItemDeposito(0);
                }
                abn.show();
                // Triggers BUSCAR once show returns, so the table is reloaded with whatever the
                // edit dialog saved.
                jButton1.doClick();
            }
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        // F1 opens the employee form for the code in column 6 of the selected row, with the number
        // field enabled and focused.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            if (tabla.getRowCount() > 0) {
                String cod = tabla.getValueAt(tabla.getSelectedRow(), 6).toString();
                FormEmpleado abn = new FormEmpleado(null, true);
                abn.txtNumero.setText(cod);
                abn.txtNumero.setEnabled(true);
                abn.txtNumero.requestFocus();
                abn.sq = 1;
                abn.show();
            }
        }
    }

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        String[] cols = {"CEDULA", "NOMBRE Y APELLIDO", "CARGO", "TELEFONO", "SUELDO", "CODIGO", "EMPRESA", "FECHA INGRESO"};
        SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");
        // Days per month indexed by month number 1 to 12, with a dummy entry at 0; February is
        // taken as 28 days.
        String[] mesesDias = {"0", "31", "28", "31", "30", "31", "30", "31", "31", "30", "31", "30", "31"};
        // The current date is split on '/' and index 2 is read as the year, so this expects
        // day/month/year text; each hire date in column 8 is split and parsed the same way, and a
        // row in another format throws out of the loop so no report is shown.
        String[] fechaactual = ut.fechaActual().toString().trim().split("/");
        List<String[]> listadoAguinaldo = new ArrayList<String[]>();
        for (int i = 0; i < lista.size(); i++) {

            int dias = 0, mes = 0;
            String[] empleado = lista.get(i);
            String[] fecha = empleado[8].toString().trim().split("/");
            GregorianCalendar date1 = new GregorianCalendar(Integer.parseInt(fecha[2]), Integer.parseInt(fecha[1]) - 1, Integer.parseInt(fecha[0]));
            double salario = ut.cambNumero(empleado[4]);
            String mesagregar = "";
            double aguinaldo = 0;

            // Employees hired in an earlier year get one full monthly salary for 12 months; a hire
            // year later than the current one matches neither branch and keeps an empty period and
            // a bonus of 0.
            if (Integer.parseInt(fecha[2]) < Integer.parseInt(fechaactual[2])) {
                mes = 12;
                mesagregar = "12 meses";
                aguinaldo = salario;
                System.out.println(empleado[8] + "TOTAL -> " + empleado[1] + " - " + ut.cambDecimal(aguinaldo));
            } else {
                if (Integer.parseInt(fecha[2]) == Integer.parseInt(fechaactual[2])) {
                    // A hire on the 1st counts its own month in full: hired 01/03 gives 12 - 3 + 1
                    // = 10 months, so a salary of 1,200,000 yields 100,000 x 10 = 1,000,000.
                    if (Integer.parseInt(fecha[0]) == 1) {
                        mes = 12 - Integer.parseInt(fecha[1]) + 1;
                        aguinaldo = (salario / 12) * mes;
                        mesagregar = mes + " meses";
                        System.out.println(empleado[8] + " -> " + mesagregar + " - " + empleado[1] + " - " + ut.cambDecimal(aguinaldo));
                    } else {

                        // Otherwise the later months count in full and the hire month only by its
                        // remaining days at salary/12/30 per day: hired 15/03 with salary
                        // 1,200,000 gives 9 months and 31 - 15 = 16 days, so 900,000 + 3,333.33 x
                        // 16 = 953,333.33.
                        mes = 12 - Integer.parseInt(fecha[1]);
                        dias = Integer.parseInt(mesesDias[Integer.parseInt(fecha[1])]) - Integer.parseInt(fecha[0]);
                        aguinaldo = ((salario / 12) * mes) + ((salario / 12 / 30) * dias);
                        mesagregar = mes + " meses " + dias + " dias";
                        System.out.println(empleado[8] + " -> " + mesagregar + " - " + empleado[1] + " - " + salario + " - " + ut.cambDecimal(aguinaldo));
                    }
                }
            }
            // Report row holds code, name, position, salary, hire date, period text and the
            // formatted bonus.
            String[] dats = {empleado[6], empleado[1].toString().trim(), empleado[2].toString().trim(), empleado[4], empleado[8], mesagregar, ut.cambDecimal(aguinaldo)};
            listadoAguinaldo.add(dats);
        }
        runReportAguinaldo(listadoAguinaldo, lbTotal.getText());
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {

        // The stored user id is handed over through Login before show, so the salary dialog sees
        // the same user.
        formLisEmpleadosSueldo dialog = new formLisEmpleadosSueldo(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }

    private void chkNoTieneSalarioItemStateChanged(java.awt.event.ItemEvent evt) {
        busEmpleados();
    }

    private void chkTieneSalarioItemStateChanged(java.awt.event.ItemEvent evt) {
        busEmpleados();
    }

    private void cmbOrderKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch without a parent frame; closing the window ends the JVM, unlike
            // the dispose used by the SALIR button.
            public void run() {
                formLisEmpleadosCargarAdelantos dialog = new formLisEmpleadosCargarAdelantos(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JRadioButton chkNoTieneSalario;
    private javax.swing.JRadioButton chkTieneSalario;
    /**
     * Static, so the position combo is shared by every instance of this dialog and by other
     * classes; cargarCombo in any instance refills it.
     */
    public static javax.swing.JComboBox cmbCargo;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbOrder;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbNumfuncionarios;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBusca;
    // End of variables declaration                   

    private TableModel modelo = new TableModel();
    /**
     * Rows of the latest search, the same String[9] arrays shown in the table; it is replaced once
     * a search's query has run and all print actions read it.
     */
    private List<String[]> lista;
    /**
     * Column headers; their positions define the index layout of every row array in lista and in
     * the table.
     */
    private String[] col = {"CEDULA", "NOMBRE Y APELLIDO", "CARGO", "TELEFONO", "SUELDO", "COMISION", "CODIGO", "EMPRESA", "FECHA INGRESO"};
    private utLib ut = new utLib();

    /**
     * Installs modelo on the table with the col headers and no rows, then widens the first four
     * columns; the rest keep the default width.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
    }

    /**
     * Rebuilds the table and lista from one query composed from the current filter widgets;
     * conditions are appended in a fixed order so the ? placeholders line up with the parametros
     * list bound below.
     */
    private void busEmpleados() {
        // Rows are removed from the last index down so each removal leaves the indexes still to
        // visit unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            double total = 0;
            double totalcomi = 0;
            int i = 0;
            Connection con = Conexion.conectar();
            // The full outer join followed by emp_borrado = 0 drops deposito rows with no
            // employee, since their emp_borrado is NULL, while employees without a matching
            // deposito remain with a NULL company description.
            String sql = "select trim(emp_nombre) || ' ' || "
                    + "  trim(emp_apelli) as nombre, emp_fechaingre, dep_descripcion as empresa, emp_empresa, emp_nro, emp_numced,emp_nombre, emp_apelli, emp_tele1, emp_domicilio, emp_cargo,"
                    + "emp_sueldo, emp_fechaingre AS fecha, emp_sueldoxdia as comision from empleado full outer join deposito on emp_empresa = dep_nro where emp_borrado = 0";
            List<String> parametros = new ArrayList<String>();
            // The search text is bound twice, once for first name and once for surname, with % on
            // both sides, and ilike makes the match case-insensitive; an empty box adds no
            // condition.
            if (txtBusca.getText().length() > 0) {
                sql = sql + " and (emp_nombre ilike ? or emp_apelli ilike ?)";
                parametros.add("%" + txtBusca.getText() + "%");
                parametros.add("%" + txtBusca.getText() + "%");
            }
            if (cmbCargo.getSelectedIndex() > 0) {
                sql = sql + " and emp_cargo = ?";
                parametros.add(cmbCargo.getSelectedItem().toString());
            }
            if (cmbDeposito.getSelectedIndex() > 0) {
                String[] depo = cmbDeposito.getSelectedItem().toString().split(" - ");
                sql = sql + " and emp_empresa = '" + depo[0] + "'";
            }
            if (chkTieneSalario.isSelected()) {
                sql = sql + " and emp_sueldo > 0";
            }
            if (chkNoTieneSalario.isSelected()) {
                sql = sql + " and emp_sueldo < 1";
            }

            // One ORDER BY is added per search because cmbOrder has a selection among its four
            // fixed items.
            if (cmbOrder.getSelectedIndex() == 0) {
                sql = sql + " ORDER BY emp_nombre";
            }
            if (cmbOrder.getSelectedIndex() == 1) {
                sql = sql + " ORDER BY emp_apelli";
            }
            if (cmbOrder.getSelectedIndex() == 2) {
                sql = sql + " ORDER BY emp_empresa";
            }
            if (cmbOrder.getSelectedIndex() == 3) {
                sql = sql + " ORDER BY emp_nro";
            }
            PreparedStatement ps = con.prepareStatement(sql);
            // Parameters are set in list order starting at 1, as JDBC numbers placeholders from 1.
            for (int p = 0; p < parametros.size(); p++) {
                ps.setString(p + 1, parametros.get(p));
            }
            ResultSet rs = ps.executeQuery();
            lista = new ArrayList<String[]>();
            while (rs.next()) {
                // Each row follows the col layout; the same array goes into both the table model
                // and lista, so printed and shown rows match.
                String clien[] = new String[9];
                clien[0] = ut.trim(rs.getString("emp_numced"));
                clien[1] = ut.trim(rs.getString("nombre")).toUpperCase();
                clien[2] = ut.trim(rs.getString("emp_cargo")).toUpperCase();
                clien[3] = ut.trim(rs.getString("emp_tele1")).toUpperCase();
                clien[4] = ut.cambDecimal(rs.getDouble("emp_sueldo"));
                clien[5] = ut.cambDecimal(rs.getDouble("comision"));
                clien[6] = rs.getInt("emp_nro") + "";
                // Company is stored as 'description - code', the reverse of the combo text; an
                // employee without deposito gets 'null - 0' because getString returns null and
                // getInt returns 0 for SQL NULL.
                clien[7] = rs.getString("empresa") + " - " + rs.getInt("emp_empresa");
                // Hire date is kept as the raw database text; the bonus calculation later splits
                // it on '/'.
                clien[8] = rs.getString("fecha");
                modelo.addRow(clien);
                lista.add(clien);
                i++;
            }
            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }
            lbTotal.setText(ut.cambDecimal(total));
            // Shows the number of rows read, counted by i in the loop.
            lbNumfuncionarios.setText(String.valueOf(i));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar empleados");
            e.printStackTrace();
        }
    }

    /**
     * Fills and shows the employee list report from String[] rows. If the report file is missing
     * or cannot be loaded, it returns without showing it.
     */
    public void runReport(final List<String[]> list, String total) {//imprimir lista de empleados
        try {
            URL master = getClass().getResource("/reportes/reportlisempleados.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // Cargar el reporte maestro compilado
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            Map parametro = new HashMap();
            parametro.put("total", total);

            // The cursor starts at -1 so the first next call moves to row 0; next returns false
            // once it reaches list.size(), so an empty list gives a report with no detail rows.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    // Field names map to row indexes of the col layout: direccion reads index 2,
                    // the CARGO column, and entrada reads index 7.
                    if ("cedula".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("nombre".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("direccion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("telefono".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("sueldo".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("empresa".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }
                    if ("entrada".equals(jrf.getName())) {
                        value = list.get(inddet)[7];
                    }
                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // The false argument keeps the JVM running when the viewer closes, and
            // APPLICATION_EXCLUDE lets the viewer take input while this modal dialog is open.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVM");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Same pattern as runReport with the reportlisempleados2 layout: total and comi go to
     * parameter1 and parameter2, and the fields add comision from index 5, with empresa and
     * entrada read from indexes 7 and 8.
     */
    public void runReport2(final List<String[]> list, String total, String comi) {//imprimir lista de empleados
        try {
            URL master = getClass().getResource("/reportes/reportlisempleados2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // Cargar el reporte maestro compilado
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            Map parametro = new HashMap();
            parametro.put("parameter1", total);
            parametro.put("parameter2", comi);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("cedula".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("nombre".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("direccion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("telefono".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("sueldo".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("comision".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("empresa".equals(jrf.getName())) {
                        value = list.get(inddet)[7];
                    }
                    if ("entrada".equals(jrf.getName())) {
                        value = list.get(inddet)[8];
                    }
                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVM");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    private void cargarCombo() {
        try {
            cmbCargo.removeAllItems();
            DB.conecta();
            String sql = "SELECT emp_cargo AS cargo FROM empleado  WHERE emp_cargo <> '1' GROUP BY emp_cargo ORDER BY emp_cargo";
            DB.executeSQLQuery(sql);
            cmbCargo.addItem("TODOS");
            while (DB.resultset.next()) {
                cmbCargo.addItem(DB.resultset.getString("cargo"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the bonus report from the rows built in jButton2ActionPerformed. field1 to field7 map
     * to positions 0 to 6 of each row. A missing or unreadable report file shows nothing.
     */
    public void runReportAguinaldo(final List<String[]> list, String total) {
        try {
            URL master = getClass().getResource("/reportes/reportlisempleadosAguinaldos.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // Cargar el reporte maestro compilado
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            Map parametro = new HashMap();
            // Only the lbTotal text is passed, as parameter1.
            parametro.put("parameter1", total);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }
                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVN");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
}
