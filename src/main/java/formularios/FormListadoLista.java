/*
 * Shows a modal Swing dialog that lists the active entries of the listanegra table, joined to
 * clientes for the person's name, and shows how many rows were found. The constructor builds the
 * widgets, swaps the table's placeholder model for the shared modelo with seven headers, and runs
 * a first search. Each search goes through buscar(): it empties modelo, builds SQL from the search
 * text and the optional date range, copies each result row into modelo and then refreshes the
 * count label through calculoTabla(). A search runs at start-up, from the BUSCAR button, and
 * through the Retraso helper when a key is released in the search box.
 */
package formularios;

import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;

public class FormListadoLista extends JDialog {

    private Retraso retraso = new Retraso();
    private int OPERACION = 0;

    /**
     * The call order matters: initComponents creates tabla, which tabPopular needs, and tabPopular
     * must attach modelo to tabla before buscar fills it, or the rows would land in a model the
     * table does not show.
     */
    public FormListadoLista(Frame parent, boolean modal) {
        super(parent, modal);
        this.initComponents();
        tabPopular();
        buscar();
      

    }

    private void initComponents() {

        jPanel1 = new JPanel();
        btnSalir = new JButton();
        jLabelCANTIDAD = new JLabel();
        txtCantidad = new JLabel();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        lblListado = new JLabel();
        chkFechaCarga = new JCheckBox();
        // Both choosers edit dates as dd/MM/yyyy through a ##/##/#### input mask, with a space as
        // the placeholder character.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        btnBuscar = new JButton();
        txtbuscar = new JTextField();
        jLabel2 = new JLabel();
        // Closing the window only disposes this dialog; main adds its own listener to end the
        // program when run alone.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }

        });

        btnSalir.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        jLabelCANTIDAD.setFont(new Font("Ubuntu", Font.BOLD, 15));
        jLabelCANTIDAD.setText("CANTIDAD:");

        txtCantidad.setBackground(new Color(204, 204, 204));
        txtCantidad.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtCantidad.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidad.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidad.setOpaque(true);

        // This four-column, read-only model is only a placeholder; tabPopular replaces it with
        // modelo before any data is shown.
        tabla.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        // These resize locks apply to the placeholder columns; with Swing's default auto-creation
        // of columns, setting a new model in tabPopular builds fresh columns that do not keep
        // them.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        lblListado.setFont(new Font("Arial", Font.BOLD, 14));
        lblListado.setForeground(new Color(0, 0, 153));
        lblListado.setHorizontalAlignment(SwingConstants.CENTER);
        lblListado.setText("LISTADOS  DE LISTA NEGRA");

        chkFechaCarga.setBackground(new Color(204, 204, 204));
        // The date filter starts switched on, and both dates start as the current day, so the
        // first search lists only entries dated today.
        chkFechaCarga.setSelected(true);
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });

        txtDesdeFecha.setDate(new Date());
        txtHastaFecha.setDate(new Date());

        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });

        txtbuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                txtbuscarKeyReleased(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                txtbuscarKeyTyped(evt);
            }
        });

        jLabel2.setText("BUSCAR POR CLIENTE ID O CEDULA");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane)
                        .addContainerGap())
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addComponent(jLabel2))
                            .addComponent(txtbuscar, GroupLayout.PREFERRED_SIZE, 349, GroupLayout.PREFERRED_SIZE))
                        .addGap(279, 279, 279)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
                            .addComponent(chkFechaCarga, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 143, Short.MAX_VALUE)
                        .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(lblListado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(10, 10, 10))))
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnSalir)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabelCANTIDAD)
                .addGap(4, 4, 4)
                .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(lblListado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(chkFechaCarga, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtbuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10)
                .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                .addGap(6, 6, 6)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelCANTIDAD)
                    .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addComponent(btnSalir)
                .addContainerGap())
        );

        // The chooser's editor component is cast to JTextField so that key listeners can be
        // attached to the typed-in date field.
        JTextField textfieldFechaDesde = (JTextField) txtDesdeFecha.getDateEditor().getUiComponent();
        textfieldFechaDesde.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the Desde field moves focus to the Hasta field; every key is then also
                // passed to botonGen, so F11 closes the dialog from here.
                if (e.getKeyChar() == '\n') {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });

        JTextField textfieldFechaHasta = (JTextField) txtHastaFecha.getDateEditor().getUiComponent();
        textfieldFechaHasta.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                }
                // In the Hasta field Enter has no effect; only botonGen's keys act.
                botonGen(e);
            }
        });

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

        setSize(new Dimension(1219, 580));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(WindowEvent evt) {

    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            
        }
        if (tabla.getRowCount() > 0) {
            

        }
    }

    private void tablaMouseEntered(MouseEvent evt) {

    }

    /**
     * Reruns the full search with the current text, check box and dates.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {
        buscar();
    }

    private void chkFechaCargaActionPerformed(ActionEvent evt) {

    }



    private void tablaKeyPressed(KeyEvent evt) {

    }

    private void txtbuscarKeyReleased(KeyEvent evt) {
        // Instead of querying on every key release, the search is handed to the one Retraso
        // instance with a value of 500; how the wait is timed and repeated calls are handled is up
        // to that class.
        retraso.ejecutarConRetraso(() -> buscar(), 500);
    }

    private void txtbuscarKeyTyped(KeyEvent evt) {
    }

    /**
     * Opens the dialog on the Swing event thread with no parent frame; closing it exits the JVM.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoLista dialog = new FormListadoLista(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }

                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Rebuilds the whole listing from the database each time it is called; it is public, so code
     * outside the dialog can also trigger a refresh.
     */
    public void buscar() {
         // Rows are removed from the last index down so the indices still to be removed do not
         // shift.
         for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
             modelo.removeRow(i);
        }
         // A date chooser may be empty. An empty date is left unformatted, and the date filter is
         // then not applied.
         Date fechaDesde = this.txtDesdeFecha.getDate();
         Date fechaHasta = this.txtHastaFecha.getDate();
         SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
         String desde = fechaDesde == null ? null : formatoFecha.format(fechaDesde);
         String hasta = fechaHasta == null ? null : formatoFecha.format(fechaHasta);
         int id_area = 0;
        // The LEFT JOIN keeps entries that have no matching client; for those, the concatenated
        // nombre comes back null under SQL null rules. Only rows with ln_borrado = 0 are listed.
        String buscar = 
                "SELECT ln_id,(c.cli_nombre " +
                "||' '||c.cli_apelli) as nombre ,ln_cedula,ln_motivo,ln_fecha , " +
                "ln_maquina,ln_usuario " +
                "FROM listanegra l " +
                "LEFT JOIN clientes c ON c.cli_cedula = l.ln_cedula " +
                "where l.ln_borrado=0   ";
        // The text is trimmed and uppercased; an input of only spaces counts as empty and adds no
        // text filter.
        String textoBuscar = this.txtbuscar.getText().trim().toUpperCase();
        if (!textoBuscar.isEmpty()) {
            // el texto se pasa como parámetro en la consulta preparada
            buscar = buscar + "AND ((c.cli_nombre " +
               "||' '||c.cli_apelli) ilike ?  OR ln_cedula ilike ?) ";
           
        }

        if (this.chkFechaCarga.isSelected() && desde != null && hasta != null) {
            // The range covers whole days, from 00:00:00 on the Desde day to 23:59:59 on the Hasta
            // day; with both set to the same day, that whole day is matched. If Desde is later
            // than Hasta, BETWEEN matches nothing.
            buscar = buscar + "AND ln_fecha BETWEEN '" + desde + " 00:00:00' AND '" + hasta + " 23:59:59'";
        }


         // Results come back in ln_id order, and the table rows keep that order.
         buscar = buscar + " ORDER BY ln_id";
         
        // Try-with-resources closes the statement and the connection when the search ends,
        // including when it fails.
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(buscar)) {

            // The final SQL text is printed to standard output on every search.
            System.out.println("sql " + buscar);
            // Parameters are bound only when the text clause was appended, so the indices 1 and 2
            // match the two placeholders exactly.
            if (!textoBuscar.isEmpty()) {
                // For example, typing "ana" binds "%ANA%" to both placeholders, matching any name
                // or cedula that contains those letters anywhere.
                ps.setString(1, "%" + textoBuscar + "%");
                ps.setString(2, "%" + textoBuscar + "%");
            }
            try (ResultSet rs = ps.executeQuery()) {
                while(rs.next()) {
                    
                     // The entry date is shown in the same dd/MM/yyyy form as the choosers,
                     // without its time of day.
                     String fecha = formatoFecha.format(rs.getDate("ln_fecha"));
                    Object[] dat = new Object[11];
                    // Slots 0 to 6 follow the seven column headers set in tabPopular: ID, NOMBRE,
                    // CEDULA, MOTIVO, FECHA, MAQUINA, USUARIO.
                    dat[0] = rs.getString("ln_id");
                    dat[1] = rs.getString("nombre");
                    dat[2] = rs.getString("ln_cedula");
                    dat[3] = rs.getString("ln_motivo");
                    dat[4] = fecha;
                    dat[5] = rs.getString("ln_maquina");
                    dat[6] = rs.getString("ln_usuario");
                  
                     
                    
                    modelo.addRow(dat);

            }
        }catch (Exception ex) {
            // A failure while reading rows is only printed, so the table keeps whatever rows were
            // added before it.
            ex.printStackTrace();
        }
    }catch (Exception ex) {
        ex.printStackTrace();
    }


    // The count is refreshed after the try blocks, so it is updated even when the query fails and
    // then shows the rows that were actually loaded.
    calculoTabla();
}

  

    /**
     * The one model shared by tabPopular, buscar and calculoTabla; it is created with the dialog,
     * before the constructor body runs.
     */
    private final TableModel modelo = new TableModel();
    /**
     * Being static, this field is shared by every instance and refers to the button of the most
     * recently built dialog.
     */
    public static JButton btnBuscar;
    private JButton btnSalir;
    private JCheckBox chkFechaCarga;
    private JLabel jLabel2;
    private JLabel jLabelCANTIDAD;
    private JPanel jPanel1;
    private JScrollPane jScrollPane;
    private JLabel lblListado;
    private JTable tabla;
    private JLabel txtCantidad;
    private JDateChooser txtDesdeFecha;
    private JDateChooser txtHastaFecha;
    private JTextField txtbuscar;
    private final utGen ut = new utGen();

    /**
     * Attaches modelo to the table and resets it to the seven headers with no row data, so the
     * table starts empty until buscar adds rows. RenderGenerico is set as the default renderer for
     * cells whose column class is Object.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = new String[]{"ID","NOMBRE","CEDULA","MOTIVO", "FECHA", "MAQUINA", "USUARIO"};
        modelo.setDataVector(null, col);
        // Configurar el renderizador de celdas para todas las columnas
         tabla.setDefaultRenderer(Object.class, new RenderGenerico());

    }


    /**
     * Handles function keys from the date fields; F8 and F10 do nothing, and F11 clicks the exit
     * button, which disposes the dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F8) {
       
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {

        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

    }

 
    /**
     * The label shows the number of rows now in modelo, which after buscar is the number of
     * entries the query returned.
     */
    private void calculoTabla() {
           
        int contar = modelo.getRowCount();
        txtCantidad.setText(String.valueOf(contar));
    }

    
}
