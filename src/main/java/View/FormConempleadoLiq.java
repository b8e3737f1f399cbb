/*
 * Shows a modal dialog for searching employees by name or identity number and passing the chosen
 * employee's number to another form. The constructor builds the widgets, and tabPopular then
 * replaces the placeholder table model with the five-column modelo1. busEmpleado refills modelo1
 * from an SQL query each time the window opens and each time a key is released in the search
 * field. Double-clicking a row, pressing Enter on the table, or using F4 or the recover button
 * calls recuperar. recuperar reads the number in column 0 and sends it to one of five forms,
 * picked by the static codigointerno, then disposes the dialog. botonGen maps F3, F4, F11 and
 * Escape to the three buttons, so those keys work whichever control has focus.
 */
package View;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import Util.InterfaceEmpleado;
import Util.TableModel;

import formularios.Liquidacion.FormDeudasCobradas;
import formularios.Liquidacion.FormListadoliquidacion;
import formularios.Mrperez.FormAbmMrPerez;
import formularios.Mrperez.FormListadoVentasMr;
import formularios.Mrperez.FormListadoVentasMrLiquidar;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Implements InterfaceEmpleado, but its recCodigo does nothing, so the only way this dialog
 * returns a result is the static calls made in recuperar.
 */
public class FormConempleadoLiq extends javax.swing.JDialog implements InterfaceEmpleado {

    private JButton btnBuscar;
    private JButton btnRecuperar;
    private JButton btnSalir;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    /**
     * After tabPopular runs, this table displays modelo1, so row and column indices read from it
     * match the rows busEmpleado adds.
     */
    private JTable tabla;
    private JTextField txtDatempleado;

    /**
     * initComponents must run before tabPopular, because tabPopular uses tabla and sets its model
     * and renderer.
     */
    public FormConempleadoLiq(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtDatempleado = new JTextField();
        btnBuscar = new JButton();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        btnRecuperar = new JButton();
        btnSalir = new JButton();

        // Closing the window only disposes the dialog; main adds a separate listener that exits
        // the process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setIconImage(null);
        // Runs the first search when the window opens. The field is empty then, so the list starts
        // filled rather than blank.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12));
        jLabel1.setText("DATOS DE EMPLEADO");

        txtDatempleado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtDatempleadoActionPerformed(evt);
            }
        });
        // Every key release triggers a full search, including Enter and the function keys. The
        // keyPressed handler deals with navigation and shortcuts separately.
        txtDatempleado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDatempleadoKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtDatempleadoKeyReleased(evt);
            }
        });

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 12));
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });

        tabla.setFont(new java.awt.Font("Roboto", 0, 12));
        // Placeholder model with four empty rows; tabPopular replaces it before the dialog is
        // shown.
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
        // Disabling reordering keeps view column 0 as the number column, which recuperar parses
        // with tabla.getValueAt(i, 0).
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        btnRecuperar.setText("F4: RECUPERAR");
        btnRecuperar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        btnRecuperar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnRecuperarKeyPressed(evt);
            }
        });

        btnSalir.setText("F11: SALIR");
        btnSalir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });

        // The top row holds the label, an expanding search field and a 120-pixel search button.
        // The table fills the middle, and the two 130-pixel buttons sit centred below it.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtDatempleado)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)))
                .addGap(10, 10, 10))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnRecuperar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtDatempleado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBuscar)
                    .addComponent(jLabel1))
                .addGap(10, 10, 10)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 319, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnRecuperar)
                    .addComponent(btnSalir))
                .addGap(14, 14, 14))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed initial size, centred on the screen because no component is passed to
        // setLocationRelativeTo.
        setSize(new Dimension(676, 444));
        setLocationRelativeTo(null);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busEmpleado();
    }

    private void txtDatempleadoKeyReleased(KeyEvent evt) {
        busEmpleado();
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Enter in the search field moves focus to the table, where a second Enter recovers the
     * selected row.
     */
    private void txtDatempleadoKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
        }
    }

    /**
     * Enter on a focused button triggers the same action as clicking it; the function keys are
     * still handled first by botonGen.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }

    /**
     * Enter on the table recovers whichever row is selected at that moment.
     */
    private void tablaKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnRecuperar.doClick();
        }
    }

    private void btnRecuperarKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnRecuperar.doClick();
        }
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
    }

    private void btnRecuperarActionPerformed(ActionEvent evt) {
        recuperar();
    }

    /**
     * Fires once, when the window first opens.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        busEmpleado();
    }

    private void txtDatempleadoActionPerformed(ActionEvent evt) {
    }

    /**
     * Only a double-click recovers; a single click just selects the row.
     */
    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            recuperar();
        }
    }

    /**
     * Standalone launch with no parent dialog; closing the window ends the whole process.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConempleadoLiq dialog = new FormConempleadoLiq(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Holds the String[] rows that busEmpleado adds and recuperar reads back.
     */
    private TableModel modelo1 = new TableModel();
    // Selects which form receives the chosen employee code in recuperar()
    public static int codigointerno = 0;

    /**
     * Sets five headers with no data rows and gives widths to the first four columns; the areas
     * column keeps the default width.
     */
    private void tabPopular() {
        tabla.setModel(modelo1);
        String[] col = new String[5];
        col[0] = "NRO.";
        col[1] = "C.I. NRO.";
        col[2] = "NOMBRE Y APELLIDO";
        col[3] = "CARGO";
        col[4] = "AREA DE TRABAJO";
        modelo1.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);

        // Every cell of type Object is drawn by RenderGenerico.
        tabla.setDefaultRenderer(Object.class,
                new Util.RenderGenerico());

    }

    /**
     * Deletes rows from last to first, because removing from the front would shift the indices of
     * the remaining rows.
     */
    private void busEmpleado() {
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        // The joins return one row per work area of an employee. Grouping by emp_nro folds these
        // into a single row, so each selected employee column is wrapped in max. string_agg joins
        // the area descriptions, so an employee in areas A and B gets areas "A, B".
        String sql = "";
        sql = sql + "SELECT \n";
        sql = sql + "max(emp_nro) emp_nro,\n";
        sql = sql + "max(emp_nombre) emp_nombre,\n";
        sql = sql + "max(emp_apelli) emp_apelli,\n";
        sql = sql + "max(emp_modalidad) emp_modalidad,\n";
        sql = sql + "max(emp_fechaingre) emp_fechaingre, \n";
        sql = sql + "max(emp_usistema) emp_usistema,\n";
        sql = sql + "max(emp_tele1) emp_tele1,\n";
        sql = sql + "max(emp_tele2) emp_tele2,\n";
        sql = sql + "max(emp_tele3) emp_tele3,\n";
        sql = sql + "max(emp_domicilio) emp_domicilio, \n";
        sql = sql + "max(emp_nrodomi) emp_nrodomi,\n";
        sql = sql + "max(emp_dominum) emp_dominum,\n";
        sql = sql + "max(emp_edad) emp_edad,\n";
        sql = sql + "max(emp_sexo) emp_sexo,\n";
        sql = sql + "max(emp_estcivil) emp_estcivil,\n";
        sql = sql + "max(emp_profesion) emp_profesion, \n";
        sql = sql + "max(emp_sena) emp_sena,\n";
        sql = sql + "max(emp_estempleado) emp_estempleado,\n";
        sql = sql + "max(emp_sueldo) emp_sueldo,\n";
        sql = sql + "max(emp_horaxdia) emp_horaxdia,\n";
        sql = sql + "max(emp_horaextra) emp_horaextra, \n";
        sql = sql + "max(emp_fercosto) emp_fercosto,\n";
        sql = sql + "max(emp_comitipo) emp_comitipo,\n";
        sql = sql + "max(emp_prectipo) emp_prectipo,\n";
        sql = sql + "max(emp_ventacont) emp_ventacont,\n";
        sql = sql + "max(emp_ventacred) emp_ventacred, \n";
        sql = sql + "max(emp_cobrador) emp_cobrador,\n";
        sql = sql + "max(emp_observacion) emp_observacion,\n";
        sql = sql + "max(emp_moneda) emp_moneda,\n";
        sql = sql + "max(emp_comivcont) emp_comivcont,\n";
        sql = sql + "max(emp_comivcred) emp_comivcred, \n";
        sql = sql + "max(emp_numced) emp_numced,\n";
        sql = sql + "max(emp_ruc) emp_ruc,\n";
        sql = sql + "max(emp_cargo) emp_cargo,\n";
        sql = sql + "max(emp_fechanaci) emp_fechanaci,\n";
        sql = sql + "max(emp_borrado) emp_borrado,\n";
        sql = sql + "max(emp_comivpracont) emp_comivpracont, \n";
        sql = sql + "max(emp_comivpracred) emp_comivpracred,\n";
        sql = sql + "max(emp_comivfijocont) emp_comivfijocont,\n";
        sql = sql + "max(emp_comivfijocred) emp_comivfijocred,\n";
        sql = sql + "max(emp_turn8) emp_turn8, \n";
        sql = sql + "max(emp_turn7) emp_turn7,\n";
        sql = sql + "max(emp_turn6) emp_turn6,\n";
        sql = sql + "max(emp_turn5) emp_turn5,\n";
        sql = sql + "max(emp_turn4) emp_turn4,\n";
        sql = sql + "max(emp_turn3) emp_turn3,\n";
        sql = sql + "max(emp_turn2) emp_turn2, \n";
        sql = sql + "max(emp_turn1) emp_turn1,\n";
        sql = sql + "max(emp_porcxutilidad) emp_porcxutilidad,\n";
        sql = sql + "max(emp_comisionista) emp_comisionista,\n";
        sql = sql + "max(emp_sueldoxdia) emp_sueldoxdia, \n";
        sql = sql + "max(emp_tipsalario) emp_tipsalario,\n";
        sql = sql + "max(emp_tiptrabajo) emp_tiptrabajo,\n";
        sql = sql + "max(fechasct) fechasct,\n";
        sql = sql + "max(usuariosct) usuariosct,\n";
        sql = sql + "max(maquinasct) maquinasct, \n";
        sql = sql + "max(emp_empresa) emp_empresa,\n";
        sql = sql + "max(emp_gerente) emp_gerente,\n";
        sql = sql + "max(emp_vendedor) emp_vendedor,\n";
        sql = sql + "max(emp_ventamenos) emp_ventamenos,\n";
        sql = sql + "max(emp_senagerente) emp_senagerente,\n";
        sql = sql + "string_agg(at_descripcion,', ') areas\n";
        sql = sql + "from empleado\n";
        sql = sql + "left join area_trabajo_empleado on ate_empleado=emp_nro\n";
        sql = sql + "left join areas_trabajos on ate_area_trabajo=at_id\n";
        // Only rows with emp_borrado equal to 0 are listed.
        sql = sql + "where emp_borrado = 0\n";
        // The text is split on single spaces, and each word adds its own AND group, so every word
        // must match. For "PEREZ 123", both PEREZ and 123 must each appear in either the name plus
        // surname or emp_numced. Two spaces in a row produce an empty word, which gives a '%%'
        // pattern that any non-null value matches.
        String[] detalles = txtDatempleado.getText().trim().toUpperCase().split(" ");
        for (String palabra : detalles) {
            // Quotes are doubled so the search text stays inside the SQL literal
            String filtro = palabra.toUpperCase().replace("'", "''");
            sql = sql + " and (\n";
            sql = sql + " upper(emp_nombre||' '||emp_apelli) ilike '%" + filtro + "%' or\n";
            sql = sql + " upper(emp_numced) ilike '%" + filtro + "%'\n";
            sql = sql + " )\n";
        }
        // The grouping key must match the aggregation above; each column outside the group is
        // selected only through max or string_agg.
        sql = sql + " group by emp_nro\n";
        // Rows are ordered by employee number; cargo only breaks ties.
        sql = sql + "order by max(emp_nro), max(emp_cargo)";
        // The DAO runs the assembled SQL and maps each result row to an EmpleadoVO, including the
        // aggregated areas.
        List<EmpleadoVO> lisempleado = DAOEmpleado.lis_empSQL(sql);
        for (int i = 0; i < lisempleado.size(); i++) {
            EmpleadoVO emp = lisempleado.get(i);
            String[] dat = new String[5];
            // The number is stored as text, and recuperar converts it back with Integer.parseInt.
            dat[0] = String.valueOf(emp.getCodigo());
            dat[1] = emp.getNumced().trim();
            // Shows the surname first, for example "PEREZ ,ANA".
            dat[2] = emp.getApellido() + " ," + emp.getNombre();
            dat[3] = emp.getCargo();
            dat[4] = emp.getAreas();
            modelo1.addRow(dat);
        }
    }

    /**
     * Every keyPressed handler calls this method. The key code is checked against each shortcut in
     * turn, and both F11 and Escape close the dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnRecuperar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    @Override
    public void recCodigo(int codigo) {

    }

    /**
     * Does nothing when the table is empty or no row is selected. Otherwise it casts column 0 to
     * String, which works because busEmpleado stores every cell as a String.
     */
    private void recuperar() {
        if (modelo1.getRowCount() > 0) {
            int i = tabla.getSelectedRow();
            if (i < 0) {
                return;
            }
            int codigo = Integer.parseInt((String) tabla.getValueAt(i, 0));
            // Routing by codigointerno: any positive value goes to FormListadoliquidacion, -1 to
            // FormAbmMrPerez, -2 to FormListadoVentasMr and -3 to FormListadoVentasMrLiquidar.
            // Because the field is static, its value carries over between dialogs until a caller
            // changes it.
            if (codigointerno > 0) {
                FormListadoliquidacion.pasarCodigo(codigo);
                dispose();
            } else if (codigointerno == -1) {
                FormAbmMrPerez.pasarID(codigo);
                dispose();
            } else if (codigointerno == -2) {
                FormListadoVentasMr.pasarID(codigo);
                dispose();
            } else if (codigointerno == -3) {
                FormListadoVentasMrLiquidar.pasarID(codigo);
                dispose();    
            } else {
                // Reached when codigointerno is 0, its initial value, or below -3.
                FormDeudasCobradas.pasarCodigo(codigo);
                dispose();

            }
        }
    }

}
