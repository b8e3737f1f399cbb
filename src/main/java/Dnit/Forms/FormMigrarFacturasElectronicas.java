/*
 * Turns an Excel tax-report workbook dropped onto a label into rows of a 73-column table, in a
 * modal dialog. A drop hands the first file to consumirExcel. It reads the first sheet with jxl,
 * finds source columns by the header text in row 0, and has mapearDatosFilaTributaria build one
 * full-width row per receipt, using the small cell, date and text mappers below it.
 * procesarDatosPostCarga then revisits every shown row to append a RUC check digit and set a due
 * date. The constructor must run initComponents before tabPopular, because tabPopular swaps the
 * placeholder model for modelo, which every later load writes to. Other controls export the table
 * to PDF, install a searchable filter with a sorter, and map F8, F10 and F11 typed in the date
 * fields to the button actions.
 */
package Dnit.Forms;

import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;
import utilidades.CalculoRuc;

/**
 * Login, required by InterfaceSeguridad, stores the user number in usuarios. The fields declared
 * near the end of the class with initializers, modelo and ut, are set before the constructor body
 * runs, so initComponents and tabPopular can already use them.
 */
public class FormMigrarFacturasElectronicas extends JDialog implements InterfaceSeguridad{
    private JButton btnAnular;
    /**
     * Static, so every new dialog's initComponents overwrites it; it refers to the BUSCAR button
     * of the most recently built dialog.
     */
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JCheckBox chkFechaCarga;
    private JButton jButton1;
    private JLabel jLabelCANTIDAD;
    private JPanel jPanel1;
    private JPanel jPanel11;
    private JScrollPane jScrollPane;
    private JLabel lblListado;
    private JTable tabla;
    private JLabel txtCantidad;
    private JDateChooser txtDesdeFecha;
    private JDateChooser txtHastaFecha;
    
    /**
     * consumirExcel writes into modelo but counts and updates rows through tabla, so the two agree
     * only after tabPopular has made modelo the table's model.
     */
    public FormMigrarFacturasElectronicas(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        btnAnular = new JButton();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jLabelCANTIDAD = new JLabel();
        txtCantidad = new JLabel();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        lblListado = new JLabel();
        chkFechaCarga = new JCheckBox();
        // Shows and accepts dates as day/month/year through the ##/##/#### input mask, with a
        // blank as the placeholder character.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        btnBuscar = new JButton();
        jButton1 = new JButton();
        jPanel11 = new JPanel();
        labelexcel = new JLabel();
        // The window is released on close; main adds a separate listener that also ends the JVM.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Icons are looked up on the classpath under /graficos. If a resource is absent,
        // getResource yields null and building the ImageIcon fails, so the dialog cannot be
        // constructed. The F8, F10 and F11 in the button texts match the keys handled in botonGen.
        btnAnular.setIcon(new ImageIcon(getClass().getResource("/graficos/delete1.png")));        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        
        btnImprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png")));        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        
        btnSalir.setFont(new Font("Arial", Font.BOLD, 12));
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            @Override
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
        
        // Placeholder model with four empty rows and no editable cells; tabPopular replaces it
        // with modelo right after initComponents returns.
        tabla.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}){
            boolean[] canEdit = new boolean[]{false, false, false, false};
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Keeps view columns in model order. procesarDatosPostCarga relies on this when it
        // addresses columns 4, 8, 12 and 21 by fixed index through the JTable.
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
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }
        
        lblListado.setFont(new Font("Arial", Font.BOLD, 14));
        lblListado.setForeground(new Color(0, 0, 153));
        lblListado.setHorizontalAlignment(SwingConstants.CENTER);
        lblListado.setText("LISTADOS");
        
        chkFechaCarga.setBackground(new Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        
        txtDesdeFecha.setDate(new Date());
        
        txtHastaFecha.setDate(new Date());
        
        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png")));        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        
        jButton1.setText("FILTRO");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        
        // The bevelled panel holds only labelexcel, sized 167 by 155, which is the drop area for
        // files.
        jPanel11.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        labelexcel.setBackground(new Color(204, 204, 204));
        labelexcel.setHorizontalAlignment(SwingConstants.CENTER);
        labelexcel.setText("Arrastra y suelta un archivo Excel aquí");
        labelexcel.setBorder(BorderFactory.createEtchedBorder());
        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel11Layout.createSequentialGroup()
                    .addGap(16, 16, 16)
                    .addComponent(labelexcel, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(16, Short.MAX_VALUE))
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel11Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(labelexcel, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Inicializar el DropTarget
    new DropTarget(labelexcel, new DropTargetListener() {
        @Override
        public void dragEnter(DropTargetDragEvent dtde) {
            // Any drag is accepted as a copy whatever its content; the flavour is checked only
            // when the drop happens.
            dtde.acceptDrag(DnDConstants.ACTION_COPY);
        }

        @Override
        public void dragOver(DropTargetDragEvent dtde) {
        }

        @Override
        public void dropActionChanged(DropTargetDragEvent dtde) {
        }

        @Override
        public void dragExit(DropTargetEvent dte) {
        }

        @Override
        public void drop(DropTargetDropEvent dtde) {
            try {
                // The drop is accepted before the transfer data is read. Only the file-list
                // flavour is handled: a drop of text or another flavour is accepted but changes
                // nothing, and any exception is only printed.
                dtde.acceptDrop(DnDConstants.ACTION_COPY);
                Transferable transferable = dtde.getTransferable();

                if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    // Unchecked cast; javaFileListFlavor delivers a java.util.List of File
                    // objects.
                    List<File> archivos = (List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
                    handleDroppedFiles(archivos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
        
        
        
        // Layout from top to bottom: the LISTADOS title; the drop panel on the left, with the
        // filter check box, both date pickers and BUSCAR on the right; the table's scroll pane;
        // the FILTRO button beside the CANTIDAD count; then the three action buttons centred along
        // the bottom.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(lblListado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(10, 10, 10))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jPanel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGap(409, 409, 409)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addGap(6, 6, 6)
                                    .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addComponent(chkFechaCarga, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE)))
                            .addGap(10, 10, 10)
                            .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                            .addGap(10, 10, 10))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jScrollPane, GroupLayout.PREFERRED_SIZE, 596, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap()))
                )
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnAnular)
                    .addGap(10, 10, 10)
                    .addComponent(btnImprimir)
                    .addGap(10, 10, 10)
                    .addComponent(btnSalir)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabelCANTIDAD)
                    .addGap(4, 4, 4)
                    .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addGap(10, 10, 10))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(lblListado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGap(5, 5, 5)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(chkFechaCarga, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                    .addGap(2, 2, 2))))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jPanel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        )
                    .addGap(20, 20, 20)
                    .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                    .addGap(6, 6, 6)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabelCANTIDAD)
                            .addComponent(jButton1))
                        .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addGap(7, 7, 7)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(btnSalir)
                        .addComponent(btnImprimir)
                        .addComponent(btnAnular))
                    .addContainerGap())
        );

        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the start-date editor moves focus to the end-date editor. Every key,
                // Enter included, then goes to botonGen, so the function-key shortcuts work while
                // this field has focus.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });

        ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter does nothing in the end-date editor; only the function-key shortcuts in
                // botonGen apply here.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    
                }
                botonGen(e);
            }
        });


        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        
        // Fixed 1036 by 580 window, centred on the screen because the reference component is null.
        setSize(new Dimension(1036, 580));
        setLocationRelativeTo(null);
    }
    
       private void handleDroppedFiles(List<File> archivos) {
    // The break ends the loop after its first pass, so only the first file of a multi-file drop is
    // read. An empty list leaves the label unchanged and starts no reset timer.
    for (File archivo : archivos) {
        // Cambiar el texto y color del JLabel a verde
        labelexcel.setText("Archivo Excel cargado: " + archivo.getName());
        labelexcel.setForeground(Color.GREEN);

        // Procesar el archivo Excel
        try {
            // consumirExcel turns any read failure, including a file jxl cannot parse, into a
            // RuntimeException naming the file, and that exception lands in this catch.
            consumirExcel(archivo);
        } catch (Exception e) {
            e.printStackTrace();
            labelexcel.setText("Error al procesar el archivo Excel.");
            labelexcel.setForeground(Color.RED);
        }

        // Reset label text and color after 3 seconds
        resetLabelAfterDelay();

        break;  // Solo procesar el primer archivo soltado
    }
}

    private void resetLabelAfterDelay() {
        // The Swing Timer runs its action on the event dispatch thread after 3000 ms, so the label
        // is changed on the same thread as other Swing updates. The colour it restores is plain
        // black.
        Timer timer = new Timer(3000, e -> {
            // Restaurar texto y color después de 3 segundos
            labelexcel.setText("Arrastra y suelta un archivo Excel aquí");
            labelexcel.setForeground(Color.BLACK);
        });
        timer.setRepeats(false);  // Solo se ejecutará una vez
        timer.start();
    }

    // Método para procesar el archivo Excel (sin implementar)
    public void consumirExcel(File archivo) {
        // Row 0 of the first sheet names the columns of the tax report; each later row is one receipt.
        jxl.Workbook libro = null;
        try {
            // jxl reads the binary .xls workbook format, and only the first sheet is used. A
            // workbook it cannot open throws here and is rethrown below with the file name.
            libro = jxl.Workbook.getWorkbook(archivo);
            jxl.Sheet sheet = libro.getSheet(0);
            Map<String, Integer> indices = new java.util.HashMap<>();
            // Each header is trimmed and used as a key, and must match the strings in
            // mapearDatosFilaTributaria exactly, accents and case included. If two columns share a
            // header, the later one overwrites the earlier, so the rightmost column wins.
            for (int c = 0; c < sheet.getColumns(); c++) {
                indices.put(sheet.getCell(c, 0).getContents().trim(), c);
            }
            // Removes the rows of any earlier drop, so each load replaces the table contents
            // rather than adding to them.
            modelo.setRowCount(0);
            for (int fila = 1; fila < sheet.getRows(); fila++) {
                // Rows with a blank receipt number are skipped. If no header reads exactly Numero
                // de Comprobante, the lookup yields null, obtenerValorCelda returns "" for every
                // row, and the table ends up empty.
                if (!obtenerValorCelda(sheet, fila, indices.get("Numero de Comprobante")).isEmpty()) {
                    // The row width comes from modelo's column count, which is 73 after
                    // tabPopular, so each added row has a value for every heading.
                    modelo.addRow(mapearDatosFilaTributaria(sheet, fila, indices, modelo.getColumnCount()));
                }
            }
            // Shows how many rows were added, which is the number of sheet rows with a receipt
            // number.
            txtCantidad.setText(modelo.getRowCount() + "");
            // Runs only after every row is in the model. It rewrites columns 8 and 21 in place and
            // ends with a modal message.
            procesarDatosPostCarga();
        } catch (Exception e) {
            // The original exception is kept as the cause; handleDroppedFiles catches this and
            // shows the red error text.
            throw new RuntimeException("No se pudo leer " + archivo.getName() + ": " + e.getMessage(), e);
        } finally {
            // The workbook is closed whether reading succeeds or fails; libro stays null when
            // getWorkbook itself throws, so it is checked first.
            if (libro != null) {
                libro.close();
            }
        }
    }
    
    /**
     * MÉTODO PARA MAPEAR DATOS DEL FORMATO TRIBUTARIA AL FORMATO DE TABLA
     * Convierte cada fila del Excel tributario al formato esperado por la tabla
     */
    private Object[] mapearDatosFilaTributaria(jxl.Sheet sheet, int fila, Map<String, Integer> indicesOrigen, int totalColumnasDestino) {
        // Crear array de datos con el tamaño completo de columnas destino
        Object[] datosFila = new Object[totalColumnasDestino];
        
        // Every read below goes through obtenerValorCelda or obtenerValorNumerico, which give ""
        // and 0.0 for a missing header, so a sheet lacking a column still yields a full row with
        // defaults.
        try {
            // Obtener valores del Excel tributario
            String rucInformado = obtenerValorCelda(sheet, fila, indicesOrigen.get("RUC / Nº de Identificacion del Informado"));
            // Some keys carry accents, such as Razón and Emisión, while Numero de Comprobante has
            // none; a header in the sheet spelled differently is not found and reads as blank.
            String nombreInformado = obtenerValorCelda(sheet, fila, indicesOrigen.get("Nombre o Razón Social del Informado"));
            String tipoComprobante = obtenerValorCelda(sheet, fila, indicesOrigen.get("Tipo de Comprobante"));
            String fechaEmision = obtenerValorCelda(sheet, fila, indicesOrigen.get("Fecha de Emisión"));
            String numeroComprobante = obtenerValorCelda(sheet, fila, indicesOrigen.get("Numero de Comprobante"));
            String timbrado = obtenerValorCelda(sheet, fila, indicesOrigen.get("Timbrado del Comprobante"));
            String condicionOperacion = obtenerValorCelda(sheet, fila, indicesOrigen.get("Condicion de la Operacion"));
            
            // Obtener montos
            double montoGravado10 = obtenerValorNumerico(sheet, fila, indicesOrigen.get("Monto Gravado 10%"));
            double iva10 = obtenerValorNumerico(sheet, fila, indicesOrigen.get("IVA 10%"));
            double montoGravado5 = obtenerValorNumerico(sheet, fila, indicesOrigen.get("Monto Gravado 5%"));
            double iva5 = obtenerValorNumerico(sheet, fila, indicesOrigen.get("IVA 5%"));
            double montoExento = obtenerValorNumerico(sheet, fila, indicesOrigen.get("Monto No Gravado / Exento"));
            double totalComprobante = obtenerValorNumerico(sheet, fila, indicesOrigen.get("Total Comprobante"));
            
          
          // Only the exact trimmed value S in Imputa IVA counts: it sets column 2 to the fixed
          // code string and column 5 to 1, while s, Si or a blank give "" and 0. Column 41 depends
          // only on Monto Gravado 5% being above zero. Column 23 compares form_pag with the
          // accented CRÉDITO returned by mapearFormaPago, giving 30 or 0.
          String imputaIVA = obtenerValorCelda(sheet, fila, indicesOrigen.get("Imputa IVA"));
          String imputaIRE = obtenerValorCelda(sheet, fila, indicesOrigen.get("Imputa IRE"));
          String imputaIRP = obtenerValorCelda(sheet, fila, indicesOrigen.get("Imputa IRP"));
          String noImputar = obtenerValorCelda(sheet, fila, indicesOrigen.get("No Imputar"));
            
            // MAPEO EXACTO SEGÚN COLUMNAS DESTINO:
            
            // Columna 0: com_numero = Numero de Comprobante
            datosFila[0] = (numeroComprobante != null) ? numeroComprobante : "";
            
            // Columna 1: generar = 0
            datosFila[1] = 0;
            
            // Columna 2: cta_iva = 101030503 (si tiene IVA, sino vacío)
            datosFila[2] = "S".equals(imputaIVA) ? "101030503" : "";
            
            // Columna 3: cta_caja = vacío
            datosFila[3] = "";
            
            // Columna 4: form_pag = CONTADO/CRÉDITO
            datosFila[4] = mapearFormaPago(condicionOperacion);
            
            // Columna 5: com_imputa = 1 (si "S")
            datosFila[5] = ("S".equals(imputaIVA)) ? 1 : 0;
            
            // Columna 6: com_sucurs = 01
            datosFila[6] = "01";
            
            // Columna 7: com_centro = vacío
            datosFila[7] = "";
            
            // Columna 8: com_provee = RUC sin DV (se completará con dígito correspondiente)
            datosFila[8] = (rucInformado != null) ? rucInformado : "";
            
            // Columna 9: com_cuenta = vacío
            datosFila[9] = "";
            
            // Columna 10: com_prvnom = Razón social
            datosFila[10] = (nombreInformado != null) ? nombreInformado : "";
            
            // Columna 11: com_tipofa = mapear tipo comprobante
            datosFila[11] = mapearTipoFactura(tipoComprobante);
            
            // Columna 12: com_fecha = fecha formateada dd/mm/yyyy
            datosFila[12] = formatearFechaTributaria(fechaEmision);
            
            // Columna 13: com_totfac = Total Comprobante
            datosFila[13] = totalComprobante;
            
            // Columna 14: com_exenta = Monto No Gravado / Exento
            datosFila[14] = montoExento;
            
            // Columna 15: com_gravad = Monto Gravado 10%
            datosFila[15] = montoGravado10;
            
            // Columna 16: com_iva = IVA 10%
            datosFila[16] = iva10;
            
            // Columna 17: com_import = 0
            datosFila[17] = 0.0;
            
            // Columna 18: com_aux = vacío
            datosFila[18] = "";
            
            // Columna 19: com_con = Numero de Comprobante nuevamente
            datosFila[19] = (numeroComprobante != null) ? numeroComprobante : "";
            
            // Columna 20: com_cuota = 1
            datosFila[20] = 1;
            
            // Columna 21: com_fecven = calcular fecha vencimiento si es crédito
            datosFila[21] = null; // Se calculará post-procesamiento
            
            // Columna 22: com_ordenp = vacío
            datosFila[22] = "";
            
            // Columna 23: cant_dias = 30 si es crédito
            datosFila[23] = "CRÉDITO".equals(datosFila[4]) ? 30 : 0;
            
            // Columna 24: concepto = vacío
            datosFila[24] = "";
            
            // Columna 25: moneda = vacío
            datosFila[25] = "";
            
            // Columna 26: cambio = 0.0
            datosFila[26] = 0.0;
            
            // Columna 27: valor = 0.0
            datosFila[27] = 0.0;
            
            // Columna 28: origen = LC
            datosFila[28] = "LC";
            
            // Columna 29: exen_dolar = 0.0
            datosFila[29] = 0.0;
            
            // Columna 30: com_disexe = 0.0
            datosFila[30] = 0.0;
            
            // Columna 31: com_disgra = 0.0
            datosFila[31] = 0.0;
            
            // Columna 32: forma_devo = vacío
            datosFila[32] = "";
            
            // Columna 33: retencion = 0.0
            datosFila[33] = 0.0;
            
            // Columna 34: porcentaje = 0.0
            datosFila[34] = 0.0;
            
            // Columna 35: reproceso = vacío
            datosFila[35] = "";
            
            // Columna 36: cuenta_exe = vacío
            datosFila[36] = "";
            
            // Columna 37: com_tipimp = vacío
            datosFila[37] = "";
            
            // Columna 38: com_gra05 = Monto Gravado 5%
            datosFila[38] = montoGravado5;
            
            // Columna 39: com_iva05 = IVA 5%
            datosFila[39] = iva5;
            
            // Columna 40: com_disg05 = 0.0
            datosFila[40] = 0.0;
            
            // Columna 41: cta_iva05 = cuenta IVA 5% si aplica
            datosFila[41] = (montoGravado5 > 0) ? "101030503" : "";
            
            // Columna 42: com_rubgra = 0
            datosFila[42] = 0;
            
            // Columna 43: com_rubg05 = 0
            datosFila[43] = 0;
            
            // Columna 44: com_ctag05 = vacío
            datosFila[44] = "";
            
            // Columna 45: com_rubexe = 0
            datosFila[45] = 0;
            
            // Columna 46: com_saldo = 0.0
            datosFila[46] = 0.0;
            
            // Columna 47: com_timbra = Timbrado del Comprobante
            datosFila[47] = (timbrado != null) ? timbrado : "";
            
            // Columnas 48 en adelante: Completar con valores por defecto según tabla destino
            // (Estas columnas están vacías en el formato tributario)
            
            // Rellenar columnas restantes con valores por defecto
            for (int i = 48; i < totalColumnasDestino; i++) {
                // Indices 0 to 47 are already set above, so only 48 onward are filled here. With
                // the 73 headings, 71 and 72 (comest and RucComPriCuo) get the integer 0 and 48 to
                // 70 get "". Column 21 is left null for procesarDatosPostCarga to set.
                if (datosFila[i] == null) {
                    // Asignar valores por defecto según el tipo de columna
                    if (i == 71 || i == 72) {
                        datosFila[i] = 0;
                    } else {
                        datosFila[i] = "";
                    }
                }
            }
            
        } catch (Exception e) {
            // En caso de error, rellenar con valores vacíos
            for (int i = 0; i < totalColumnasDestino; i++) {
                // If a step above throws partway, entries already assigned are kept and every slot
                // still null becomes "", so addRow still receives a full-width row.
                if (datosFila[i] == null) {
                    datosFila[i] = "";
                }
            }
        }
        
        return datosFila;
    }
    
    /**
     * OBTENER VALOR DE CELDA DE FORMA SEGURA
     */
    private String obtenerValorCelda(jxl.Sheet sheet, int fila, Integer columna) {
        try {
            // A null index means the header was not found, and an index outside the sheet's
            // columns also gives "". A row beyond the sheet throws, and the catch turns that into
            // "" too, so the result is never null.
            if (columna == null || columna < 0 || columna >= sheet.getColumns()) {
                return "";
            }
            
            jxl.Cell cell = sheet.getCell(columna, fila);
            // getContents returns the cell's displayed text, so numbers and dates arrive as
            // formatted strings and are parsed again by obtenerValorNumerico and
            // formatearFechaTributaria.
            return cell.getContents().trim();
            
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * OBTENER VALOR NUMÉRICO DE CELDA
     */
    private double obtenerValorNumerico(jxl.Sheet sheet, int fila, Integer columna) {
        try {
            String valor = obtenerValorCelda(sheet, fila, columna);
            // A blank or missing cell counts as 0.0.
            if (valor == null || valor.isEmpty()) return 0.0;
            
            // Limpiar separadores y convertir coma decimal a punto
            valor = valor.replaceAll("[^0-9.,-]", "").replace(".", "").replace(",", ".");
            // Dots are treated as thousands separators and the comma as the decimal mark. "
            // 1.234.567,50 " keeps 1.234.567,50, loses the dots to become 1234567,50, and parses
            // as 1234567.5. A value written with a dot decimal, such as 12.5, therefore reads as
            // 125. Text left unparseable, such as a lone minus sign, falls into the catch and
            // gives 0.0.
            return Double.parseDouble(valor);
        } catch (Exception e) {
            return 0.0;
        }
    }
    
    /**
     * MAPEAR FORMA DE PAGO
     */
    private String mapearFormaPago(String condicionOperacion) {
        // A null condition counts as cash.
        if (condicionOperacion == null) return "CONTADO";
        
        String condicion = condicionOperacion.toUpperCase().trim();
        
        // Any text containing CREDITO with or without the accent, or PLAZO, or exactly 2 gives the
        // accented CRÉDITO; anything else, blank included, gives CONTADO. Callers compare the
        // result with the literal CRÉDITO, so both spellings must stay the same.
        if (condicion.contains("CREDITO") || condicion.contains("CRÉDITO") || 
            condicion.contains("PLAZO") || condicion.equals("2")) {
            return "CRÉDITO";
        }
        
        return "CONTADO"; // Por defecto al contado
    }
    
    /**
     * MAPEAR TIPO DE FACTURA
     */
    private String mapearTipoFactura(String tipoComprobante) {
        if (tipoComprobante == null) return "Factura Electrónica";
        
        String tipo = tipoComprobante.toUpperCase().trim();
        
        // Order matters: NOTA DE CREDITO ELECTRONICA contains ELECTRONICA but also NOTA, so this
        // test fails and the next branch classes it as a credit note. A plain FACTURA without
        // ELECTRONICA matches no branch and gets the default below.
        if ((tipo.contains("ELECTRONICA") || tipo.contains("ELECTRÓNICA")) && !tipo.contains("NOTA")) {
            return "Factura Electrónica";
        } else if (tipo.contains("CREDITO") || tipo.contains("CRÉDITO")) {
            return "Nota de Crédito Electrónica";
        } else if (tipo.contains("DEBITO") || tipo.contains("DÉBITO")) {
            // A debit note reaches this branch only because its text does not also contain
            // CREDITO.
            return "Nota de Débito Electrónica";
        }
        
        // Por defecto todos los documentos son facturas electrónicas
        return "Factura Electrónica";
    }
    
    /**
     * FORMATEAR FECHA DEL FORMATO TRIBUTARIA
     */
    private String formatearFechaTributaria(String fechaTexto) {
        if (fechaTexto == null || fechaTexto.trim().isEmpty()) return "";
        
        try {
            // Intentar varios formatos de fecha
            String[] formatosEntrada = {
                "dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd", "dd-MM-yyyy",
                "yyyy/MM/dd", "ddMMyyyy"
            };
            
            // Formats are tried in order and the first strict parse that succeeds wins. An
            // ambiguous value such as 03/04 followed by a year is therefore read as day 3, month
            // 4, and MM/dd/yyyy only catches values whose first part exceeds 12.
            for (String formato : formatosEntrada) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(formato);
                    sdf.setLenient(false);
                    // parse reads from the start of the text and may leave trailing characters
                    // unread, so a value followed by a time of day is still accepted and the
                    // output holds only the date.
                    java.util.Date fecha = sdf.parse(fechaTexto.trim());
                    
                    SimpleDateFormat sdfSalida = new SimpleDateFormat("dd/MM/yyyy");
                    return sdfSalida.format(fecha);
                } catch (Exception e) {
                    continue;
                }
            }
            
            // A value that matches no format is kept as typed. procesarDatosPostCarga then tries
            // it with a lenient dd/MM/yyyy parse and leaves the due date blank if that also fails.
            return fechaTexto; // Si no se puede parsear, devolver original
            
        } catch (Exception e) {
            return fechaTexto;
        }
    }

    /**
     * MÉTODO PARA PROCESAR DATOS INSERTADOS (DÍGITOS VERIFICADORES, etc.)
     * Este método debe ser llamado después de insertar los datos en la tabla
     */
    public void procesarDatosPostCarga() {
        // It counts rows as the table shows them, so if an active filter hides every row this
        // message appears even though modelo holds data.
        if (tabla.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "No hay datos para procesar.");
            return;
        }
        
        // Rows are addressed in view order through the JTable, which maps each view row to its
        // model row for getValueAt and setValueAt; rows hidden by an active filter are not
        // visited.
        for (int fila = 0; fila < tabla.getRowCount(); fila++) {
            // Procesar RUC y agregar dígito verificador
            String ruc = tabla.getValueAt(fila, 8).toString(); // com_provee
            // A value that already holds a hyphen is taken as carrying its check digit and is left
            // alone, so a second run adds no second digit. A blank RUC stays blank.
            if (!ruc.isEmpty() && !ruc.contains("-")) {
                String rucConDV = calcularDigitoVerificador(ruc);
                tabla.setValueAt(rucConDV, fila, 8);
            }
            
            // Calcular fecha de vencimiento si es crédito
            String formaPago = tabla.getValueAt(fila, 4).toString(); // form_pag
            String fechaEmision = tabla.getValueAt(fila, 12).toString(); // com_fecha
            
            // Only rows whose form_pag is exactly CRÉDITO get a due date; on every other row,
            // column 21 is overwritten with "", replacing the null placeholder.
            if ("CRÉDITO".equals(formaPago) && !fechaEmision.isEmpty()) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    // This formatter is lenient, unlike those in formatearFechaTributaria, so an
                    // out-of-range day such as 32 rolls into the next month instead of failing.
                    Date fecha = sdf.parse(fechaEmision);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(fecha);
                    // Calendar carries the sum across month and year ends, so the 15th of a 31-day
                    // month becomes the 14th of the next. This 30 is set apart from the 30 stored
                    // in column 23; changing one leaves the other as it is.
                    cal.add(Calendar.DAY_OF_MONTH, 30); // 30 días por defecto
                    String fechaVencimiento = sdf.format(cal.getTime());
                    tabla.setValueAt(fechaVencimiento, fila, 21); // com_fecven
                } catch (Exception e) {
                    // Si la fecha no es válida, dejar vencimiento vacío
                    tabla.setValueAt("", fila, 21); // com_fecven
                }
            } else {
                // Si es contado, dejar fecha de vencimiento vacía
                tabla.setValueAt("", fila, 21); // com_fecven
            }
        }
        
        // Shown after every run on a non-empty table, even when no row was changed.
        JOptionPane.showMessageDialog(this, "Procesamiento post-carga completado:\n- Dígitos verificadores agregados\n- Fechas de vencimiento calculadas");
    }

    /**
     * CALCULAR DÍGITO VERIFICADOR DE RUC
     */
    private String calcularDigitoVerificador(String ruc) {
        // Input with fewer than three digits, once non-digits are removed, comes back exactly as
        // given, with no check digit.
        if (ruc == null || ruc.trim().isEmpty()) return "";
        
        // Limpiar RUC (solo números)
        String rucLimpio = ruc.replaceAll("[^0-9]", "");
        
        // Si el RUC es muy corto, devolverlo sin modificar
        if (rucLimpio.length() < 3) return ruc;
        
        // Cálculo módulo 11 sobre los últimos 9 dígitos como máximo
        int longitudCalculo = Math.min(9, rucLimpio.length());
        // Non-digits are removed first, so 1.234.567 becomes 1234567. A 7-digit value is used
        // whole, while an 11-digit value such as 80012345678 sends only its last 9 digits,
        // 012345678, to the calculation.
        String rucParaCalculo = rucLimpio.substring(rucLimpio.length() - longitudCalculo);
        int dv = new CalculoRuc().Pa_Calcular_Dv_11_A(rucParaCalculo, 11);
        
        // The returned text joins all the cleaned digits, not only those used in the calculation,
        // then a hyphen and the digit from CalculoRuc. For example, 80012345678 becomes
        // 80012345678- followed by that digit.
        return rucLimpio + "-" + dv;
    }

    private void formWindowOpened(WindowEvent evt) {
        
    }

    private void btnSalirActionPerformed(ActionEvent evt) {dispose();}

    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                try {
                    String recibo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                } catch (Exception e) {}
            }
        }
    }

    private void tablaMouseEntered(MouseEvent evt) {
        
    }

    /**
     * The flag is false again by the time calculoTabla is called, so its early-return guard does
     * not stop this call.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {
        actualizandoTabla = true;
        actualizandoTabla = false;
        calculoTabla();
    }

    private void chkFechaCargaActionPerformed(ActionEvent evt) {   
        
    }

    private void btnAnularActionPerformed(ActionEvent evt) {     
        if(tabla.getRowCount()>0){
            // Asks for confirmation only when the table has rows; the handler reads com_numero of
            // the selected row only when the answer equals DialogoAviso.RET_OK.
            DialogoAviso d= new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if(d.getReturnStatus()==DialogoAviso.RET_OK){
                String codigo= (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
            }        
        }
    }

    private void tablaKeyPressed(KeyEvent evt) {

    }

    private void btnImprimirActionPerformed(ActionEvent evt) {       
        if(tabla.getRowCount()>0){
            // Passes the table, this dialog and the LISTADOS label text to ut's PDF export; an
            // empty table exports nothing.
            ut.exportarTablaAPDF(tabla, this, lblListado.getText());
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        aplicarSorter();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        
        // Standalone launch on the event dispatch thread with no parent frame. Closing the window
        // ends the JVM through System.exit, beyond the DISPOSE_ON_CLOSE set in initComponents.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormMigrarFacturasElectronicas dialog = new FormMigrarFacturasElectronicas(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Becomes tabla's model in tabPopular. consumirExcel adds rows here, and
     * procesarDatosPostCarga reads and rewrites them through tabla.
     */
    private final TableModel modelo= new TableModel(); 
    /**
     * Provides exportarTablaAPDF for the print button.
     */
    private final utGen ut= new utGen();
    /**
     * Serves both as the drop target and as the status display for the last load.
     */
    private JLabel labelexcel;

    private List<String[]> listado;
    /**
     * Set by Login to the user number passed in.
     */
    private int usuarios=0;

    /**
     * Static, so a single flag is shared by every open instance of this dialog; calculoTabla and
     * the sorter listener both check it.
     */
    private static boolean actualizandoTabla=false;
    
    private void tabPopular(){
        // Replaces the placeholder model, and the JTable rebuilds its columns from modelo's
        // headings.
        tabla.setModel(modelo);
        // Column positions are fixed by this order. mapearDatosFilaTributaria writes indices 0 to
        // 47, 71 and 72, and procesarDatosPostCarga uses 4, 8, 12 and 21, so inserting, removing
        // or moving a heading shifts every one of those meanings.
        String[] cabeceras = {
            "com_numero","generar","cta_iva","cta_caja","form_pag","com_imputa","com_sucurs","com_centro","com_provee","com_cuenta","com_prvnom","com_tipofa","com_fecha","com_totfac","com_exenta","com_gravad","com_iva","com_import","com_aux","com_con","com_cuota","com_fecven","com_ordenp","cant_dias","concepto","moneda","cambio","valor","origen","exen_dolar","com_disexe","com_disgra","forma_devo","retencion","porcentaje","reproceso","cuenta_exe","com_tipimp","com_gra05","com_iva05","com_disg05","cta_iva05","com_rubgra","com_rubg05","com_ctag05","com_rubexe","com_saldo","com_timbra","com_gasinv","com_monto","com_rubro","com_gdc","com_gdcimp","com_irpc","com_ireimp","no_imputa","no_imputa5","com_nro_nc","com_nc_tim","com_banctacte","com_bannom","RetNroFac","RetRetFec","RetTim","RetIva","RetRen","RetIvaCon","RetRetCon","Tipo Export.","RetIva05","TipoDoc","comest","RucComPriCuo"
        };

        modelo.setDataVector(null, cabeceras);
        // RenderGenerico draws every column whose class the model reports as Object.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user number is kept; the login flag and the UsuarioVO argument are not stored.
        usuarios = usuario;
    }

    private void botonGen(KeyEvent e) {
        // doClick runs the same handlers as a mouse click, including the confirmation behind F8.
        // Only the two date editors' key listeners call this method.
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnAnular.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }
    
    private void aplicarSorter(){
        // swingbits adds searchable column filters to tabla and returns a table, whose model backs
        // the sorter built below.
        JTable tb=TableRowFilterSupport.forTable(tabla).searchable(true).apply(); 
        // Each FILTRO press builds a new sorter that uses utilidades.Comparador for every column,
        // and installs it in place of the current one.
        javax.swing.table.TableRowSorter sorter=new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new utilidades.Comparador());
        }                                   
        
        sorter.addRowSorterListener(new RowSorterListener() {
                @Override
                public void sorterChanged(RowSorterEvent e) {
                    // Every sort or filter change calls calculoTabla, unless actualizandoTabla is
                    // set at that moment.
                    if(!actualizandoTabla){
                        calculoTabla();
                    }
                    
                }
            });
        
        tb.setRowSorter(sorter);
    }

    private void calculoTabla() {
        // Returns at once while the shared flag is set. Otherwise it prints the flag to standard
        // output, then sets the flag and clears it again.
        if(actualizandoTabla){return;}
        System.out.println(""+actualizandoTabla);
        actualizandoTabla=true;
        actualizandoTabla=false;
    }
}
