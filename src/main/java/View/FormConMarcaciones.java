package View;

import Controler.DAOEmpleado;
import Controler.DAOMarcacion;
import Controler.DAOPanControl;

import Model.EmpleadoVO;
import Model.MarcacionesVO;
import Model.PanControlVO;

import Util.InterfaceEmpleado;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

/**
 * Implements InterfaceEmpleado so an employee code can be handed in from outside through
 * recCodigo; the dialog's state is its Swing fields plus modelo, lisMarcacion, ut, forhora and
 * conf.
 */
public class FormConMarcaciones extends javax.swing.JDialog implements InterfaceEmpleado {
    /**
     * conf is stored as given, so a caller must pass a loaded settings object before any search
     * reaches mintAtraso, which reads the tolerance from it.
     */
    public FormConMarcaciones(java.awt.Frame parent, boolean modal, PanControlVO conf) {
        super(parent, modal);
        initComponents();
        // tabla() swaps the designer's placeholder model for modelo and sets the seven real
        // columns; it must run after initComponents, which creates the JTable it configures.
        tabla();
        this.conf = conf;
        // Both range ends start at today's date from ut.fechaActual(), so an immediate F3 search
        // covers the current day.
        txtDesde.setValue(ut.fechaActual());
        txtHasta.setValue(ut.fechaActual());
    }

    /**
     * Builds the widgets, wires each one to its handler method below and sizes the dialog; it runs
     * once, from the constructor.
     */
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtCodemp = new javax.swing.JTextField();
        btnBus = new javax.swing.JButton();
        txtNomempleado = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        // The ##/##/#### mask admits only digits in the day, month and year slots, giving text in
        // the dd/MM/yyyy shape that the SQL's to_timestamp pattern expects.
        try { MaskFormatter mascara = new MaskFormatter ("##/##/####");
            txtDesde = new JFormattedTextField(mascara);        } catch(Exception e) {}
        jLabel7 = new javax.swing.JLabel();
        try { MaskFormatter mascara = new MaskFormatter ("##/##/####");
            txtHasta = new JFormattedTextField(mascara);        } catch(Exception e) {}
        btnBuscar = new javax.swing.JButton();
        rbTodos = new javax.swing.JRadioButton();
        rbAtrasados = new javax.swing.JRadioButton();
        rbAusentes = new javax.swing.JRadioButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // AbsoluteLayout places each component at the x, y, width and height given in its
        // AbsoluteConstraints; a width or height of -1 keeps the component's preferred size.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This four-column placeholder model is discarded when the constructor calls tabla(),
        // which installs modelo instead.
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
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 970, 400));

        txtCodemp.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The field starts at 0, the value both search methods treat as every employee.
        txtCodemp.setText("0");
        // Selecting all on focus lets a new code overwrite the old one, and restoring 0 when the
        // field is left empty keeps the all-employees meaning.
        txtCodemp.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodempFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodempFocusLost(evt);
            }
        });
        // keyPressed handles Enter and the F-key shortcuts, while keyTyped hands each typed
        // character to ut.soloEnteros.
        txtCodemp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodempKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodempKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodemp, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, 110, -1));

        // The F6 and F3 in the two button captions are the keys botonGen maps to btnBus and
        // btnBuscar.
        btnBus.setText("F6 BUSCAR");
        btnBus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusActionPerformed(evt);
            }
        });
        btnBus.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBusKeyPressed(evt);
            }
        });
        jPanel1.add(btnBus, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, -1, -1));

        // Read-only; busEmpleado fills it with the employee's first and last name.
        txtNomempleado.setEditable(false);
        jPanel1.add(txtNomempleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 230, -1));

        jLabel6.setText("Desde");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeKeyPressed(evt);
            }
        });
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 10, 110, -1));

        jLabel7.setText("Hasta");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, -1, -1));

        txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaKeyPressed(evt);
            }
        });
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 10, 120, -1));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, 120, -1));

        // The three radio buttons share buttonGroup1, so once one is selected exactly one filter
        // is active; both search methods read them through isSelected.
        buttonGroup1.add(rbTodos);
        rbTodos.setText("TODOS");
        jPanel1.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 50, 70, -1));

        buttonGroup1.add(rbAtrasados);
        // ATRASADOS is the initial filter, so a search run without touching the radios lists late
        // records.
        rbAtrasados.setSelected(true);
        rbAtrasados.setText("ATRASADOS");
        jPanel1.add(rbAtrasados, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, -1, -1));

        buttonGroup1.add(rbAusentes);
        rbAusentes.setText("AUSENTES");
        jPanel1.add(rbAusentes, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 50, -1, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 990, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Centres the 1026x553 dialog: on a 1920x1080 screen x = (1920 - 1026) / 2 = 447 and y =
        // (1080 - 553) / 2 = 263, with integer division dropping the half pixel.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1026)/2, (screenSize.height-553)/2, 1026, 553);
    }

    /**
     * Selecting the whole text means the first typed digit replaces the previous code instead of
     * being appended to it.
     */
    private void txtCodempFocusGained(java.awt.event.FocusEvent evt) {                                      
        txtCodemp.selectAll();
    }                                     

    /**
     * An empty code becomes 0 again, which the search methods read as no employee filter.
     */
    private void txtCodempFocusLost(java.awt.event.FocusEvent evt) {                                    
        if (txtCodemp.getText().length() == 0 )
            txtCodemp.setText("0");
    }                                   

    /**
     * Enter with a positive code looks the employee up and reports a miss; every key then also
     * goes through botonGen, so F6 and F3 work from this field.
     */
    private void txtCodempKeyPressed(java.awt.event.KeyEvent evt) {                                    
        // The length check comes before parseInt so an empty field is never parsed. A code of 0
        // skips the lookup because 0 stands for all employees.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER &&  txtCodemp.getText().length() > 0 && Integer.parseInt(txtCodemp.getText()) > 0 ) {
            busEmpleado(Integer.parseInt(txtCodemp.getText()));
            // isEmpleado repeats the lookup and returns false on any failure, so an unknown code
            // gets the message and is selected for retyping; txtNomempleado keeps whatever name it
            // held before.
            if (!isEmpleado()) {
                JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                txtCodemp.selectAll();
            }
        }
        botonGen(evt);
    }                                   

    /**
     * Typed characters go to ut.soloEnteros; the lookups and queries that follow parse this text
     * with Integer.parseInt, which throws on anything but an integer.
     */
    private void txtCodempKeyTyped(java.awt.event.KeyEvent evt) {                                   
        ut.soloEnteros(evt);
    }                                  

    /**
     * Opens FormConempleado with this dialog and true as arguments; as an InterfaceEmpleado, this
     * dialog exposes recCodigo for a chosen code to be handed back.
     */
    private void btnBusActionPerformed(java.awt.event.ActionEvent evt) {                                       
        FormConempleado form = new FormConempleado(this, true);
        form.setVisible(true);
    }                                      

    /**
     * Enter on the focused button triggers it through doClick, the same path as a mouse click.
     */
    private void btnBusKeyPressed(java.awt.event.KeyEvent evt) {                                  
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) 
            btnBus.doClick();
        botonGen(evt);
    }                                 

    /**
     * Enter moves focus from Desde to Hasta and from Hasta to the code field, giving a keyboard
     * path Desde, Hasta, code, then btnBuscar once busEmpleado finds the employee.
     */
    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) 
            txtHasta.requestFocus();
        botonGen(evt);
    }                                   

    /**
     * Completes the Enter chain by sending focus to the employee code.
     */
    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) 
            txtCodemp.requestFocus();
        botonGen(evt);
    }                                   

    /**
     * The search button runs busMarcacion, the variant that takes lateness from values stored on
     * each punch record.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        busMarcacion();
    }                                         

    /**
     * Same Enter-to-click rule as btnBus.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) 
            btnBuscar.doClick();
        botonGen(evt);
    }                                    
    /**
     * Standalone launcher: loads the settings through DAOPanControl.busca() for the tolerance and
     * shows the dialog on the event thread over a new, empty JFrame.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConMarcaciones dialog = new FormConMarcaciones(new javax.swing.JFrame(), true, DAOPanControl.busca());
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // System.exit ends the process when the window closes, so the standalone
                        // run finishes with the dialog.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private javax.swing.JButton btnBus;
    private javax.swing.JButton btnBuscar;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JRadioButton rbAtrasados;
    private javax.swing.JRadioButton rbAusentes;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodemp;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JTextField txtNomempleado;
    // End of variables declaration                   

    DefaultTableModel modelo = new DefaultTableModel(new Object[][] {}, new String[] { "Select", "Nombre", "Nombre_Campo" }) {
        // modelo is the one table model both search methods fill; types gives a class for each of
        // the seven columns set in tabla(), with ImageIcon at indexes 3 and 6 so the JTable
        // renders the photo columns as images rather than text. The three names passed to the
        // constructor are replaced by setDataVector.
        Class[] types = new Class[] { Object.class, Object.class, Object.class, javax.swing.ImageIcon.class, Object.class, Object.class, javax.swing.ImageIcon.class };
        // Every cell is read-only, as the table only displays query results.
        boolean[] canEdit = new boolean[] {false, false, false, false, false, false, false};

        @Override
        public Class getColumnClass(int columnIndex) {
            // A column index above 6 throws ArrayIndexOutOfBoundsException, so types and canEdit
            // must grow with any added column.
            return types[columnIndex];
        }

        @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
    };
    /**
     * Rows added to the table are also collected here as Object[7] arrays in the same order;
     * busMarcacion makes one list per search, while busMarcacionDeldia makes a new one for each
     * employee, so afterwards it holds only the last employee's rows.
     */
    private List<Object[]> lisMarcacion;
    /**
     * Single utGen instance through which every date, time and text helper call below goes.
     */
    private utGen ut = new utGen();
    /**
     * Turns shift and punch Dates into dd/MM/yyyy HH:mm:ss text for mintAtraso, which passes that
     * text to ut.stringDataHora.
     */
    private SimpleDateFormat forhora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Settings from the caller; mintAtraso reads pc_mintolerancia from it on each lateness
     * calculation.
     */
    private PanControlVO conf;

    /**
     * Installs modelo on the JTable and gives it the seven display columns; column 0 receives the
     * employee's full name from the search methods.
     */
    private void tabla() {
        tabla.setModel(modelo);
        String[] col = new String[]{"NRO REG.", "HORA INGRESO", "ATRASO INGRESO", "FOTO INGRESO", "HORA SALIDA", "ATRASO SALIDA", "FOTO SALIDA"};
        // Passing null as the data leaves the model with zero rows and the seven column names.
        modelo.setDataVector(null, col);
        // Rows are 100 pixels high to fit the photos, which ajustarImagen scales to 120x100.
        tabla.setRowHeight(100);
        //AGUSTES DE COLUMNAS
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        // Preferred widths total 100+130+50+100+130+50+100 = 660 pixels; with the JTable's default
        // auto-resize mode the 970-pixel scroll pane spreads the spare width over the columns, so
        // the values act as proportions.
        tabla.getColumnModel().getColumn(1).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
    }

    /**
     * Called from each key handler, so F6 opens the employee picker and F3 runs the search
     * whichever of those components has focus; both tests run, but a key code matches at most one.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnBus.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
    }

    /**
     * Fills the code and name fields only when DAOEmpleado returns a record with a positive code;
     * a null result or a code of 0 or less leaves both untouched. On success both name parts go
     * through ut.trim before being joined with one space, and focus jumps to btnBuscar so Enter
     * then starts the search.
     */
    private void busEmpleado(int codigo) {
        EmpleadoVO em = DAOEmpleado.buscaEmpl(codigo);
        if (em != null) {
            if (em.getCodigo() > 0) {
                txtCodemp.setText(String.valueOf(em.getCodigo()));
                txtNomempleado.setText(ut.trim(em.getNombre()) + " " + ut.trim(em.getApellido()));
                btnBuscar.requestFocus();
            }
        }
    }

    /**
     * Checks the text in txtCodemp by querying again; any exception, such as a
     * NumberFormatException from non-numeric text or a NullPointerException when buscaEmpl returns
     * null, yields false.
     */
    private boolean isEmpleado() {
        try {
            EmpleadoVO em = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodemp.getText()));
            if (em.getCodigo() <= 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rebuilds the table for the selected employees and date range, using the lateness stored on
     * each punch record; the radio buttons decide which rows appear.
     */
    private void busMarcacion() {
        // Rows are removed from the last index down, so removing one never shifts the index of a
        // row still to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // One list per search, added to in step with modelo.
        lisMarcacion = new ArrayList<Object[]>();
        // Code 0 or an empty field keeps the bare query, listing every employee; otherwise the
        // trimmed text is parsed, so non-numeric text throws NumberFormatException here and only
        // an int is concatenated into the SQL. A code typed as 00 passes the equals("0") test and
        // filters on emp_nro = 0.
        String sqlb = "select * from empleado";
        if (txtCodemp.getText().length() > 0 && !txtCodemp.getText().equals("0")) {
            sqlb += " where emp_nro =" + Integer.parseInt(txtCodemp.getText().trim());
        }
        // One punch query per employee follows, so the number of database calls grows with the
        // number of employees listed.
        List<EmpleadoVO> lisemp = DAOEmpleado.lis_empSQL(sqlb);
        for (EmpleadoVO emp : lisemp) {
            // mc_fecha and the two range fields are all parsed with the dd/MM/yyyy pattern, so the
            // database compares real dates and BETWEEN includes both end days; the field texts go
            // through literal so a quote cannot end the SQL string.
            String sql = "select mc_nro,mc_fecha, mc_inghora1, mc_salhora1, mc_entfoto1, mc_salfoto1, mc_horaextra, mc_ingmin, mc_salmin from marcaciones "
                    + "where mc_empleado =" + emp.getCodigo() + " and "
                    + " to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('" + literal(txtHasta.getText()) + "', 'dd/MM/yyyy')";

            List<MarcacionesVO> list = DAOMarcacion.busLisMarcacion(sql);
            for (MarcacionesVO mar : list) {

                // Each row is an Object[7] in column order: name, entry text, entry lateness,
                // entry photo, exit text, exit lateness, exit photo.
                Object[] dat = new Object[7];
                dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                dat[1] = mar.getMc_inghora1();
                // A blank stored value means no lateness and shows 00:00:00, the same text the
                // ATRASADOS test below treats as on time.
                if (ut.trim(mar.getMc_ingmin()).length() == 0) {
                    dat[2] = "00:00:00";
                } else {
                    // The stored value is two parts joined by a spaced hyphen, so 05 - 30 becomes
                    // 00:05:30; a value without that separator gives a one-element array and
                    // atraso[1] throws ArrayIndexOutOfBoundsException.
                    String[] atraso = ut.trim(mar.getMc_ingmin()).split(" - ");
                    dat[2] = "00:" + atraso[0] + ":" + atraso[1];
                }
                // ajustarImagen replaces a photo whose image is null with the PID.JPG placeholder
                // and scales it to the row size.
                dat[3] = ajustarImagen(mar.getMc_entfoto1());
                dat[4] = mar.getMc_salhora1();
                if (ut.trim(mar.getMc_salmin()).length() == 0) {
                    dat[5] = "00:00:00";
                } else {
                    String[] atraso = ut.trim(mar.getMc_salmin()).split(" - ");
                    dat[5] = "00:" + atraso[0] + ":" + atraso[1];
                }
                dat[6] = ajustarImagen(mar.getMc_salfoto1());
                /**
                 * SEGUN SELECTOR SACA LOS EMPLEADOS
                 */
                if (rbTodos.isSelected()) {
                    lisMarcacion.add(dat);
                    modelo.addRow(dat);
                    break;
                } else if (rbAtrasados.isSelected()) {
                    // Under ATRASADOS the first record whose entry or exit lateness is not
                    // 00:00:00 is added and the loop stops, and an employee with no late record
                    // contributes no row; under AUSENTES neither branch matches, so records with
                    // punches add nothing.
                    if (!dat[2].equals("00:00:00") || !dat[5].equals("00:00:00")) {
                        lisMarcacion.add(dat);
                        modelo.addRow(dat);
                        break;
                    }
                }
            }
            if (list.isEmpty()) {
                Object[] dat = new Object[7];
                dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                dat[1] = "ENTRADA NO REGISTRADA";
                dat[2] = "00:00:00";
                // getResource must find /graficos/PID.JPG on the classpath, since a null URL makes
                // the ImageIcon constructor throw a NullPointerException.
                dat[3] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                dat[4] = "SALIDA NO REGISTRADA";
                dat[5] = "00:00:00";
                dat[6] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));

                if (rbTodos.isSelected()) {
                    lisMarcacion.add(dat);
                    modelo.addRow(dat);
                } else if (rbAusentes.isSelected()) {
                    lisMarcacion.add(dat);
                    modelo.addRow(dat);
                }
            }

        }
    }
    
    

    /**
     * Doubles each single quote, the SQL rule for a quote inside a string literal, so a'b becomes
     * a''b; null comes back as null.
     */
    private String literal(String texto) {
        return texto == null ? null : texto.replace("'", "''");
    }

    /**
     * Falls back to the bundled PID.JPG when the given icon holds no image, then returns a new
     * icon scaled to exactly 120x100 with SCALE_DEFAULT, regardless of the source's aspect ratio;
     * ico itself must not be null, since getImage is called on it.
     */
    private ImageIcon ajustarImagen(ImageIcon ico) {
        ImageIcon tmpIconAux = ico;
        if (tmpIconAux.getImage() == null) {
            tmpIconAux = new ImageIcon(getClass().getResource("/graficos/PID.JPG"));
        }
        return new ImageIcon(tmpIconAux.getImage().getScaledInstance(120, 100, java.awt.Image.SCALE_DEFAULT));
    }

    /**
     * InterfaceEmpleado callback: shows the code and runs the same lookup as pressing Enter, but
     * without the not-found message, so an unknown code leaves the previous name in place.
     */
    @Override
    public void recCodigo(int codigo) {
        txtCodemp.setText(String.valueOf(codigo));
        busEmpleado(codigo);
    }

    /**
     * Day-based search: instead of stored lateness it matches each punch against the employee's
     * shift pairs turn1-turn2, turn3-turn4, turn5-turn6 and turn7-turn8 placed on today's date,
     * and computes lateness with mintAtraso. Each shift with valid times is processed on its own,
     * and every add inside a shift block either breaks its loop or follows an empty list, so one
     * employee yields at most one row per shift.
     */
    private void busMarcacionDeldia() {
        /**
         * LIMPIA LA TABLA
         */
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            // Rows go from the last index down so the indexes still to be removed stay valid.
            modelo.removeRow(i);
        }
        // Same employee filter as busMarcacion: 0 or empty selects everyone, anything else is
        // parsed as an int.
        String sqlb = "select * from empleado";
        if (txtCodemp.getText().length() > 0 && !txtCodemp.getText().equals("0")) {
            sqlb += " where emp_nro =" + Integer.parseInt(txtCodemp.getText().trim());
        }
        /**
         * SACA LOS DATOS DE LOS EMPLEADOS
         */
        List<EmpleadoVO> lisemp = DAOEmpleado.lis_empSQL(sqlb);

        for (EmpleadoVO emp : lisemp) {
            // A fresh list for each employee; rows for earlier employees remain only in modelo.
            lisMarcacion = new ArrayList<Object[]>();
            // Same date-range query as busMarcacion without mc_ingmin and mc_salmin, which this
            // variant does not read; the one result list is scanned by all four shift blocks.
            String sql = "select mc_nro,mc_fecha, mc_inghora1, mc_salhora1, mc_entfoto1, mc_salfoto1, mc_horaextra from marcaciones "
                    + "where mc_empleado =" + emp.getCodigo() + " and "
                    + " to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('" + literal(txtHasta.getText()) + "', 'dd/MM/yyyy')";

            List<MarcacionesVO> list = DAOMarcacion.busLisMarcacion(sql);

            /**
             * DATOS EXTRAS PARA LA COMPARACION DE TURNOS E HORAS DEL MARCADO
             */
            if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn2())) {
                // The first shift runs only when turn1 and turn2 form valid date-times with
                // today's date; t1 and t2 are today's start and end, and ha is the current time.
                Date t1 = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn1());
                Date t2 = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn2());
                Date ha = ut.stringDataHora(ut.fechaActual() + " " + ut.getHora());
                // localizado and the two lateness strings are set once per shift, not per record,
                // so after a record matches they stay set for the records that follow.
                boolean localizado = false;
                String turno1a = "00:00:00";
                String turno2a = "00:00:00";
                // Taking comparaMinutos(a, b) as positive when a is before b, as the comment below
                // states, the block runs when the shift has started or has not yet ended. For
                // 08:00-16:00 that holds at every current time; for 22:00-06:00 the block is
                // skipped from 06:00 through 22:00.
                if (ut.comparaMinutos(t1, ha) > 0 || ut.comparaMinutos(t2, ha) < 0) {

                    // i is the position of the current record, raised at the end of each pass.
                    int i = 0;
                    for (MarcacionesVO mar : list) {
                        // split takes a regular expression, and space-asterisk-space there means
                        // any spaces followed by one space, so it splits on each run of spaces. A
                        // stored value shaped dd/MM/yyyy * HH:mm:ss yields the date, the asterisk
                        // and the time, which is why index 0 and index 2 are joined back into a
                        // date-time.
                        String[] ing = ut.trim(mar.getMc_inghora1()).split(" * ");
                        String[] sal = ut.trim(mar.getMc_salhora1()).split(" * ");
                        // contains(" * ") is a plain text test for the asterisk separator, unlike
                        // the regex split above; a record is examined only when its entry or exit
                        // value has that shape and passes the date-time check.
                        if (t1 != null && t2 != null && ((mar.getMc_inghora1() != null && mar.getMc_inghora1().contains(" * ") && ut.fechaHoraCorrecta(ut.trim(ing[0]) + " " + ut.trim(ing[2])))
                                || (mar.getMc_salhora1() != null && mar.getMc_salhora1().contains(" * ") && ut.fechaCorrecta(ut.trim(sal[0]) + " " + ut.trim(sal[2]))))) {
                            //N VECES MAYOR A CERO ES PORQUE T1 ES MENOS QUE T2 
                            if (ut.comparaMinutos(t1, t2) < 0) {
                                //SI LA HORA ACTUAL ES MENOR A LAS 12, ENTONCES LAS ENTRADAS SERAN AYER
                                if (ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual() + " 00:00:00")) < 0) {
                                    // When the end time is earlier in the day than the start, one
                                    // end moves by a day so that t1 precedes t2; since t1 and t2
                                    // belong to the shift block, the move happens on the first
                                    // examined record and the test is false for the rest.
                                    t1.setDate(t1.getDate() - 1);
                                } else {
                                    t2.setDate(t2.getDate() + 1);
                                }
                            }
                            //SACA LOS MINUTOS TOTALES 
                            int totMt = ut.comparaMinutos(t1, t2) / 2;
                            // VERIFICA SI SE REGISTRO LA ENTRADA
                            if (mar.getMc_inghora1() != null && mar.getMc_inghora1().contains(" * ") && ut.fechaCorrecta(ut.trim(ing[0]) + " " + ut.trim(ing[2]))) {
                                // hac is the punch's own date and time, and totMt, set just above,
                                // is half the shift in minutes; the entry window runs from 30
                                // minutes before the start to totMt after it. For 08:00-16:00,
                                // totMt is 480 / 2 = 240, giving 07:30 to 12:00.
                                Date hac = ut.stringDataHora(ut.trim(ing[0]) + " " + ut.trim(ing[2]));
                                // The window is built on today's date, so only a punch dated today
                                // can fall inside it, whatever range the fields hold.
                                Date isEa = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn1());
                                Date isEd = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn1());
                                // Date.setMinutes with a value outside 0-59 rolls over into the
                                // hour and day, so 08:00 minus 30 becomes 07:30 and a large totMt
                                // can cross midnight.
                                isEa.setMinutes(isEa.getMinutes() - 30);
                                isEd.setMinutes(isEd.getMinutes() + totMt);
                                /*
                                 * VERIFICA SI LA HORA DE ENTRADA ESTA DENTRO DEL INTERVALO
                                 */
                                if (ut.comparaMinutos(isEa, hac) >= 0 && ut.comparaMinutos(hac, isEd) >= 0) {
                                    // A punch inside both bounds, ends included, marks the shift
                                    // as found; the entry lateness is measured from the shift
                                    // start t1 to the punch.
                                    localizado = true;
                                    // With 5 minutes tolerance, a start of 08:00 and a punch at
                                    // 08:20 give 15 minutes, shown by mintAtraso as 00:00:15.
                                    turno1a = mintAtraso(forhora.format(t1), forhora.format(hac));
                                }
                            }
                            // VERIFICA SI SE REGISTRO LA SALIDA
                            if (mar.getMc_salhora1() != null && mar.getMc_salhora1().contains(" * ") && ut.fechaCorrecta(ut.trim(sal[0]) + " " + ut.trim(sal[2]))) {
                                // The exit window runs from half the shift before the end to 30
                                // minutes after it: 12:00 to 16:30 for an 08:00-16:00 shift.
                                Date hac = ut.stringDataHora(ut.trim(sal[0]) + " " + ut.trim(sal[2]));
                                Date isSa = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn2());
                                Date isSd = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn2());
                                isSa.setMinutes(isSa.getMinutes() - totMt);
                                isSd.setMinutes(isSd.getMinutes() + 30);
                                /*
                                 * VERIFICA SI LA HORA DE SALIDA ESTA DENTRO DEL INTERVALO
                                 */
                                if (ut.comparaMinutos(isSa, hac) >= 0 && ut.comparaMinutos(hac, isSd) >= 0) {
                                    localizado = true;
                                    // The arguments are in the opposite order from the entry case,
                                    // so leaving early counts: a 15:40 exit with 5 minutes
                                    // tolerance gives 15 minutes (00:00:15), and any exit at or
                                    // after 15:55 gives 00:00:00.
                                    turno2a = mintAtraso(forhora.format(hac), forhora.format(t2));
                                }
                            }
                        }
                        if (localizado) {
                            Object[] dat = new Object[7];
                            dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                            dat[1] = mar.getMc_inghora1();
                            dat[2] = turno1a;
                            dat[3] = ajustarImagen(mar.getMc_entfoto1());
                            dat[4] = mar.getMc_salhora1();
                            dat[5] = turno2a;
                            dat[6] = ajustarImagen(mar.getMc_salfoto1());
                            if (rbTodos.isSelected()) {
                                lisMarcacion.add(dat);
                                modelo.addRow(dat);
                                break;
                            } else if (rbAtrasados.isSelected()) {
                                if (!turno1a.equals("00:00:00") || !turno2a.equals("00:00:00")) {
                                    lisMarcacion.add(dat);
                                    modelo.addRow(dat);
                                    break;
                                }
                            }
                        }
                        if (!localizado && list.size() == i) {
                            Object[] dat = new Object[7];
                            dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                            dat[1] = "ENTRADA NO REGISTRADA";
                            dat[2] = "00:00:00";
                            dat[3] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                            dat[4] = "SALIDA NO REGISTRADA";
                            dat[5] = "00:00:00";
                            dat[6] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                            
                            if (rbTodos.isSelected()) {
                                lisMarcacion.add(dat);
                                modelo.addRow(dat);
                                break;
                            } else if (rbAtrasados.isSelected()) {
                                if (!turno1a.equals("00:00:00") || !turno2a.equals("00:00:00")) {
                                    lisMarcacion.add(dat);
                                    modelo.addRow(dat);
                                    break;
                                }
                            }
                        }
                        i++;
                    }
                    if (list.isEmpty()) {
                        Object[] dat = new Object[7];
                        dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                        dat[1] = "ENTRADA NO REGISTRADA";
                        dat[2] = "00:00:00";
                        dat[3] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                        dat[4] = "SALIDA NO REGISTRADA";
                        dat[5] = "00:00:00";
                        dat[6] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));

                        if (rbTodos.isSelected()) {
                            lisMarcacion.add(dat);
                            modelo.addRow(dat);
                        } else if (rbAusentes.isSelected()) {
                            lisMarcacion.add(dat);
                            modelo.addRow(dat);
                        }
                    }
                }
            }
            /**
             * BUSCA EN EL SEGUNDO TURNO
             */
            if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn4())) {
                // Second shift, turn3 to turn4: the same window and lateness rules as the first
                // block over the same record list, with its own t1, t2, localizado and lateness
                // strings.
                Date t1 = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn3());
                Date t2 = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn4());
                Date ha = ut.stringDataHora(ut.fechaActual() + " " + ut.getHora());
                boolean localizado = false;
                String turno1a = "00:00:00";
                String turno2a = "00:00:00";
                if (ut.comparaMinutos(t1, ha) > 0 || ut.comparaMinutos(t2, ha) < 0) {

                    int i = 0;
                    for (MarcacionesVO mar : list) {
                        String[] ing = ut.trim(mar.getMc_inghora1()).split(" * ");
                        String[] sal = ut.trim(mar.getMc_salhora1()).split(" * ");
                        if (t1 != null && t2 != null && ((mar.getMc_inghora1() != null && mar.getMc_inghora1().contains(" * ") && ut.fechaHoraCorrecta(ut.trim(ing[0]) + " " + ut.trim(ing[2])))
                                || (mar.getMc_salhora1() != null && mar.getMc_salhora1().contains(" * ") && ut.fechaCorrecta(ut.trim(sal[0]) + " " + ut.trim(sal[2]))))) {
                            //N VECES MAYOR A CERO ES PORQUE T1 ES MENOS QUE T2 
                            if (ut.comparaMinutos(t1, t2) < 0) {
                                //SI LA HORA ACTUAL ES MENOR A LAS 12, ENTONCES LAS ENTRADAS SERAN AYER
                                if (ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual() + " 00:00:00")) < 0) {
                                    // For 22:00-06:00, after this move t1 to t2 spans 480 minutes,
                                    // so totMt is 240; the entry window built from today's 22:00
                                    // then runs 21:30 to 02:00 of the next day, and the exit
                                    // window from 02:00 to 06:30 today.
                                    t1.setDate(t1.getDate() - 1);
                                } else {
                                    t2.setDate(t2.getDate() + 1);
                                }
                            }
                            //SACA LOS MINUTOS TOTALES 
                            int totMt = ut.comparaMinutos(t1, t2) / 2;
                            // VERIFICA SI SE REGISTRO LA ENTRADA
                            if (mar.getMc_inghora1() != null && mar.getMc_inghora1().contains(" * ") && ut.fechaCorrecta(ut.trim(ing[0]) + " " + ut.trim(ing[2]))) {
                                Date hac = ut.stringDataHora(ut.trim(ing[0]) + " " + ut.trim(ing[2]));
                                Date isEa = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn3());
                                Date isEd = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn3());
                                isEa.setMinutes(isEa.getMinutes() - 30);
                                // Adding totMt here is what lets the entry window reach past
                                // midnight for a shift that ends the next day.
                                isEd.setMinutes(isEd.getMinutes() + totMt);
                                /*
                                 * VERIFICA SI LA HORA DE ENTRADA ESTA DENTRO DEL INTERVALO
                                 */
                                if (ut.comparaMinutos(isEa, hac) >= 0 && ut.comparaMinutos(hac, isEd) >= 0) {
                                    localizado = true;
                                    turno1a = mintAtraso(forhora.format(t1), forhora.format(hac));
                                }
                            }
                            // VERIFICA SI SE REGISTRO LA SALIDA
                            if (mar.getMc_salhora1() != null && mar.getMc_salhora1().contains(" * ") && ut.fechaCorrecta(ut.trim(sal[0]) + " " + ut.trim(sal[2]))) {
                                Date hac = ut.stringDataHora(ut.trim(sal[0]) + " " + ut.trim(sal[2]));
                                Date isSa = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn4());
                                Date isSd = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn4());
                                isSa.setMinutes(isSa.getMinutes() - totMt);
                                isSd.setMinutes(isSd.getMinutes() + 30);
                                /*
                                 * VERIFICA SI LA HORA DE SALIDA ESTA DENTRO DEL INTERVALO
                                 */
                                if (ut.comparaMinutos(isSa, hac) >= 0 && ut.comparaMinutos(hac, isSd) >= 0) {
                                    localizado = true;
                                    turno2a = mintAtraso(forhora.format(hac), forhora.format(t2));
                                }
                            }
                        }
                        if (localizado) {
                            Object[] dat = new Object[7];
                            dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                            dat[1] = mar.getMc_inghora1();
                            dat[2] = turno1a;
                            dat[3] = ajustarImagen(mar.getMc_entfoto1());
                            dat[4] = mar.getMc_salhora1();
                            dat[5] = turno2a;
                            dat[6] = ajustarImagen(mar.getMc_salfoto1());
                            if (rbTodos.isSelected()) {
                                lisMarcacion.add(dat);
                                modelo.addRow(dat);
                                break;
                            } else if (rbAtrasados.isSelected()) {
                                if (!turno1a.equals("00:00:00") || !turno2a.equals("00:00:00")) {
                                    lisMarcacion.add(dat);
                                    modelo.addRow(dat);
                                    break;
                                }
                            }
                        }
                        if (!localizado && list.size() == i) {
                            Object[] dat = new Object[7];
                            dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                            dat[1] = "ENTRADA NO REGISTRADA";
                            dat[2] = "00:00:00";
                            dat[3] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                            dat[4] = "SALIDA NO REGISTRADA";
                            dat[5] = "00:00:00";
                            dat[6] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                            
                            if (rbTodos.isSelected()) {
                                lisMarcacion.add(dat);
                                modelo.addRow(dat);
                                break;
                            } else if (rbAtrasados.isSelected()) {
                                if (!turno1a.equals("00:00:00") || !turno2a.equals("00:00:00")) {
                                    lisMarcacion.add(dat);
                                    modelo.addRow(dat);
                                    break;
                                }
                            }
                        }
                        i++;
                    }
                    if (list.isEmpty()) {
                        Object[] dat = new Object[7];
                        dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                        dat[1] = "ENTRADA NO REGISTRADA";
                        dat[2] = "00:00:00";
                        dat[3] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                        dat[4] = "SALIDA NO REGISTRADA";
                        dat[5] = "00:00:00";
                        dat[6] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                        
                        if (rbTodos.isSelected()) {
                            lisMarcacion.add(dat);
                            modelo.addRow(dat);
                        } else if (rbAusentes.isSelected()) {
                            lisMarcacion.add(dat);
                            modelo.addRow(dat);
                        }
                    }
                }
            }
            /**
             * TERCER TURNO
             */
            if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn6())) {
                // Third shift, turn5 to turn6, same rules; for a one-hour shift such as
                // 13:00-14:00, totMt is 30, so the entry window is 12:30 to 13:30 and the exit
                // window 13:30 to 14:30.
                Date t1 = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn5());
                Date t2 = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn6());
                Date ha = ut.stringDataHora(ut.fechaActual() + " " + ut.getHora());
                boolean localizado = false;
                String turno1a = "00:00:00";
                String turno2a = "00:00:00";
                if (ut.comparaMinutos(t1, ha) > 0 || ut.comparaMinutos(t2, ha) < 0) {

                    int i = 0;
                    for (MarcacionesVO mar : list) {
                        String[] ing = ut.trim(mar.getMc_inghora1()).split(" * ");
                        String[] sal = ut.trim(mar.getMc_salhora1()).split(" * ");
                        if (t1 != null && t2 != null && ((mar.getMc_inghora1() != null && mar.getMc_inghora1().contains(" * ") && ut.fechaHoraCorrecta(ut.trim(ing[0]) + " " + ut.trim(ing[2])))
                                || (mar.getMc_salhora1() != null && mar.getMc_salhora1().contains(" * ") && ut.fechaCorrecta(ut.trim(sal[0]) + " " + ut.trim(sal[2]))))) {
                            //N VECES MAYOR A CERO ES PORQUE T1 ES MENOS QUE T2 
                            if (ut.comparaMinutos(t1, t2) < 0) {
                                //SI LA HORA ACTUAL ES MENOR A LAS 12, ENTONCES LAS ENTRADAS SERAN AYER
                                if (ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual() + " 00:00:00")) < 0) {
                                    t1.setDate(t1.getDate() - 1);
                                } else {
                                    t2.setDate(t2.getDate() + 1);
                                }
                            }
                            //SACA LOS MINUTOS TOTALES 
                            int totMt = ut.comparaMinutos(t1, t2) / 2;
                            // VERIFICA SI SE REGISTRO LA ENTRADA
                            if (mar.getMc_inghora1() != null && mar.getMc_inghora1().contains(" * ") && ut.fechaCorrecta(ut.trim(ing[0]) + " " + ut.trim(ing[2]))) {
                                Date hac = ut.stringDataHora(ut.trim(ing[0]) + " " + ut.trim(ing[2]));
                                Date isEa = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn5());
                                Date isEd = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn5());
                                isEa.setMinutes(isEa.getMinutes() - 30);
                                // The entry window's upper end meets the exit window's lower end
                                // at the shift's midpoint, so one punch time can satisfy both
                                // checks only when it falls exactly there.
                                isEd.setMinutes(isEd.getMinutes() + totMt);
                                /*
                                 * VERIFICA SI LA HORA DE ENTRADA ESTA DENTRO DEL INTERVALO
                                 */
                                if (ut.comparaMinutos(isEa, hac) >= 0 && ut.comparaMinutos(hac, isEd) >= 0) {
                                    localizado = true;
                                    turno1a = mintAtraso(forhora.format(t1), forhora.format(hac));
                                }
                            }
                            // VERIFICA SI SE REGISTRO LA SALIDA
                            if (mar.getMc_salhora1() != null && mar.getMc_salhora1().contains(" * ") && ut.fechaCorrecta(ut.trim(sal[0]) + " " + ut.trim(sal[2]))) {
                                Date hac = ut.stringDataHora(ut.trim(sal[0]) + " " + ut.trim(sal[2]));
                                Date isSa = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn6());
                                Date isSd = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn6());
                                isSa.setMinutes(isSa.getMinutes() - totMt);
                                isSd.setMinutes(isSd.getMinutes() + 30);
                                /*
                                 * VERIFICA SI LA HORA DE SALIDA ESTA DENTRO DEL INTERVALO
                                 */
                                if (ut.comparaMinutos(isSa, hac) >= 0 && ut.comparaMinutos(hac, isSd) >= 0) {
                                    localizado = true;
                                    turno2a = mintAtraso(forhora.format(hac), forhora.format(t2));
                                }
                            }
                        }
                        if (localizado) {
                            Object[] dat = new Object[7];
                            dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                            dat[1] = mar.getMc_inghora1();
                            dat[2] = turno1a;
                            dat[3] = ajustarImagen(mar.getMc_entfoto1());
                            dat[4] = mar.getMc_salhora1();
                            dat[5] = turno2a;
                            dat[6] = ajustarImagen(mar.getMc_salfoto1());
                            if (rbTodos.isSelected()) {
                                lisMarcacion.add(dat);
                                modelo.addRow(dat);
                                break;
                            } else if (rbAtrasados.isSelected()) {
                                if (!turno1a.equals("00:00:00") || !turno2a.equals("00:00:00")) {
                                    lisMarcacion.add(dat);
                                    modelo.addRow(dat);
                                    break;
                                }
                            }
                        }
                        if (!localizado && list.size() == i) {
                            Object[] dat = new Object[7];
                            dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                            dat[1] = "ENTRADA NO REGISTRADA";
                            dat[2] = "00:00:00";
                            dat[3] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                            dat[4] = "SALIDA NO REGISTRADA";
                            dat[5] = "00:00:00";
                            dat[6] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                            
                            if (rbTodos.isSelected()) {
                                lisMarcacion.add(dat);
                                modelo.addRow(dat);
                                break;
                            } else if (rbAtrasados.isSelected()) {
                                if (!turno1a.equals("00:00:00") || !turno2a.equals("00:00:00")) {
                                    lisMarcacion.add(dat);
                                    modelo.addRow(dat);
                                    break;
                                }
                            }
                        }
                        i++;
                    }
                    if (list.isEmpty()) {
                        Object[] dat = new Object[7];
                        dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                        dat[1] = "ENTRADA NO REGISTRADA";
                        dat[2] = "00:00:00";
                        dat[3] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                        dat[4] = "SALIDA NO REGISTRADA";
                        dat[5] = "00:00:00";
                        dat[6] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                        
                        if (rbTodos.isSelected()) {
                            lisMarcacion.add(dat);
                            modelo.addRow(dat);
                        } else if (rbAusentes.isSelected()) {
                            lisMarcacion.add(dat);
                            modelo.addRow(dat);
                        }
                    }
                }
            }
            /**
             * CUARTO TURNO
             */
            if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn8())) {
                // Fourth shift, turn7 to turn8, same rules; integer division drops an odd minute,
                // so a 45-minute shift gives totMt = 22.
                Date t1 = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn7());
                Date t2 = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn8());
                Date ha = ut.stringDataHora(ut.fechaActual() + " " + ut.getHora());
                boolean localizado = false;
                String turno1a = "00:00:00";
                String turno2a = "00:00:00";
                if (ut.comparaMinutos(t1, ha) > 0 || ut.comparaMinutos(t2, ha) < 0) {

                    int i = 0;
                    for (MarcacionesVO mar : list) {
                        String[] ing = ut.trim(mar.getMc_inghora1()).split(" * ");
                        String[] sal = ut.trim(mar.getMc_salhora1()).split(" * ");
                        if (t1 != null && t2 != null && ((mar.getMc_inghora1() != null && mar.getMc_inghora1().contains(" * ") && ut.fechaHoraCorrecta(ut.trim(ing[0]) + " " + ut.trim(ing[2])))
                                || (mar.getMc_salhora1() != null && mar.getMc_salhora1().contains(" * ") && ut.fechaCorrecta(ut.trim(sal[0]) + " " + ut.trim(sal[2]))))) {
                            //N VECES MAYOR A CERO ES PORQUE T1 ES MENOS QUE T2 
                            if (ut.comparaMinutos(t1, t2) < 0) {
                                //SI LA HORA ACTUAL ES MENOR A LAS 12, ENTONCES LAS ENTRADAS SERAN AYER
                                if (ut.comparaMinutos(ha, ut.stringDataHora(ut.fechaActual() + " 00:00:00")) < 0) {
                                    t1.setDate(t1.getDate() - 1);
                                } else {
                                    t2.setDate(t2.getDate() + 1);
                                }
                            }
                            //SACA LOS MINUTOS TOTALES 
                            int totMt = ut.comparaMinutos(t1, t2) / 2;
                            // VERIFICA SI SE REGISTRO LA ENTRADA
                            if (mar.getMc_inghora1() != null && mar.getMc_inghora1().contains(" * ") && ut.fechaCorrecta(ut.trim(ing[0]) + " " + ut.trim(ing[2]))) {
                                Date hac = ut.stringDataHora(ut.trim(ing[0]) + " " + ut.trim(ing[2]));
                                Date isEa = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn7());
                                Date isEd = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn7());
                                isEa.setMinutes(isEa.getMinutes() - 30);
                                // With the 22 minutes above, a 09:00 start accepts entry punches
                                // from 08:30 to 09:22.
                                isEd.setMinutes(isEd.getMinutes() + totMt);
                                /*
                                 * VERIFICA SI LA HORA DE ENTRADA ESTA DENTRO DEL INTERVALO
                                 */
                                if (ut.comparaMinutos(isEa, hac) >= 0 && ut.comparaMinutos(hac, isEd) >= 0) {
                                    localizado = true;
                                    turno1a = mintAtraso(forhora.format(t1), forhora.format(hac));
                                }
                            }
                            // VERIFICA SI SE REGISTRO LA SALIDA
                            if (mar.getMc_salhora1() != null && mar.getMc_salhora1().contains(" * ") && ut.fechaCorrecta(ut.trim(sal[0]) + " " + ut.trim(sal[2]))) {
                                Date hac = ut.stringDataHora(ut.trim(sal[0]) + " " + ut.trim(sal[2]));
                                Date isSa = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn8());
                                Date isSd = ut.stringDataHora(ut.fechaActual() + " " + emp.getEmp_turn8());
                                isSa.setMinutes(isSa.getMinutes() - totMt);
                                isSd.setMinutes(isSd.getMinutes() + 30);
                                /*
                                 * VERIFICA SI LA HORA DE SALIDA ESTA DENTRO DEL INTERVALO
                                 */
                                if (ut.comparaMinutos(isSa, hac) >= 0 && ut.comparaMinutos(hac, isSd) >= 0) {
                                    localizado = true;
                                    turno2a = mintAtraso(forhora.format(hac), forhora.format(t2));
                                }
                            }
                        }
                        if (localizado) {
                            Object[] dat = new Object[7];
                            dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                            dat[1] = mar.getMc_inghora1();
                            dat[2] = turno1a;
                            dat[3] = ajustarImagen(mar.getMc_entfoto1());
                            dat[4] = mar.getMc_salhora1();
                            dat[5] = turno2a;
                            dat[6] = ajustarImagen(mar.getMc_salfoto1());
                            if (rbTodos.isSelected()) {
                                lisMarcacion.add(dat);
                                modelo.addRow(dat);
                                break;
                            } else if (rbAtrasados.isSelected()) {
                                if (!turno1a.equals("00:00:00") || !turno2a.equals("00:00:00")) {
                                    lisMarcacion.add(dat);
                                    modelo.addRow(dat);
                                    break;
                                }
                            }
                        }
                        if (!localizado && list.size() == i) {
                            Object[] dat = new Object[7];
                            dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                            dat[1] = "ENTRADA NO REGISTRADA";
                            dat[2] = "00:00:00";
                            dat[3] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                            dat[4] = "SALIDA NO REGISTRADA";
                            dat[5] = "00:00:00";
                            dat[6] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                            
                            if (rbTodos.isSelected()) {
                                lisMarcacion.add(dat);
                                modelo.addRow(dat);
                                break;
                            } else if (rbAtrasados.isSelected()) {
                                if (!turno1a.equals("00:00:00") || !turno2a.equals("00:00:00")) {
                                    lisMarcacion.add(dat);
                                    modelo.addRow(dat);
                                    break;
                                }
                            }
                        }
                        i++;
                    }
                    if (list.isEmpty()) {
                        Object[] dat = new Object[7];
                        dat[0] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                        dat[1] = "ENTRADA NO REGISTRADA";
                        dat[2] = "00:00:00";
                        dat[3] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                        dat[4] = "SALIDA NO REGISTRADA";
                        dat[5] = "00:00:00";
                        dat[6] = ajustarImagen(new ImageIcon(getClass().getResource("/graficos/PID.JPG")));
                        
                        if (rbTodos.isSelected()) {
                            lisMarcacion.add(dat);
                            modelo.addRow(dat);
                        } else if (rbAusentes.isSelected()) {
                            lisMarcacion.add(dat);
                            modelo.addRow(dat);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns how far horam is past horae once the configured tolerance is allowed, as text
     * 00:HH:MM; both arguments must be in the dd/MM/yyyy HH:mm:ss form forhora produces.
     */
    private String mintAtraso(String horae, String horam) {
        Date he = ut.stringDataHora(horae);
        Date hm = ut.stringDataHora(horam);
        // The tolerance is added to the expected time, so a punch within pc_mintolerancia minutes
        // of it yields zero.
        he.setMinutes(he.getMinutes() + conf.getPc_mintolerancia());
        // Example: expected 08:00, tolerance 10, actual 09:25 gives he = 08:10 and 75 minutes.
        int mina = ut.comparaMinutos(he, hm);
        int hora = 0;
        // Splits the minutes into hours by repeated subtraction, so 75 becomes 1 hour and 15
        // minutes.
        while (mina >= 60) {
            hora++;
            mina -= 60;
        }
        // A negative difference, a punch before the adjusted time, is clamped to zero; hours stay
        // 0 because the loop did not run.
        if (mina < 0) {
            mina = 0;
        }
        String mins = String.valueOf(mina);
        // Single digits get a leading zero, so the example comes out as 00:01:15; 100 or more
        // hours would print three digits.
        if (mins.length() == 1) {
            mins = "0" + mins;
        }
        String horas = String.valueOf(hora);
        if (horas.length() == 1) {
            horas = "0" + horas;
        }
        // The leading 00: gives the same three-part shape as the strings busMarcacion builds, and
        // 00:00:00 is the on-time value the ATRASADOS checks compare against.
        return "00:" + horas + ":" + mins;
    }
}
