/*
 * Shows a modal Swing dialog listing appliance products with pre_borrado = 0: id, code,
 * description, stock and location name. The list can be narrowed by a text search, an optional
 * load-date range, and category, location and supplier combos. The constructor builds the
 * components, swaps in the real table model and sorter, and fills the combos so each starts on its
 * placeholder item at index 0. It then sets the from-date to the start of the month and runs
 * buscar, which every search path reuses: the Buscar button directly, and typing after a 500 ms
 * delay. A double-click hands the selected row's code to AdministrarProductosElectrodomestico and
 * closes the dialog, while Anular asks for confirmation and manager authorization before annulling
 * the selected id.
 */
package formularios.Electrodomesticos;

import Controler.DAOProductos_Electrodomestico;
import Controler.DAOUbicacionElectrodomestico;
import Controler.DAO_CategoriaElectrodomestico;
import Controler.DaoElectrodomesticoProveedor;

import Model.Categoria_ElectrodomesticoVO;
import Model.ProveedorElectrodomesticoVO;
import Model.Ubicacion_electrodomesticoVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;

import formularios.AutorizarEmpleadoGerente;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

public class FormListadoElectrodomestico extends javax.swing.JDialog implements InterfaceSeguridad {
    
    /**
     * Typing in the search box schedules buscar through this single shared instance rather than
     * querying on every keystroke.
     */
    private Retraso retraso = new Retraso();   
    /**
     * Mode flag read by pasardetalles: at 0 it forwards the selected code to
     * AdministrarProductosElectrodomestico, and at 1 it only returns the id. btnAnular sets it to
     * 1 just around its own call and puts it back to 0.
     */
    private int operacion = 0;
     
    /**
     * The order matters: initComponents must create the components, including the static combos,
     * before anything else touches them. tabPopular replaces the designer model before buscar adds
     * rows. The combo loaders get 0 so each shows its placeholder unless a row really has id 0.
     */
    public FormListadoElectrodomestico(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();    
         tabPopular();    
            pasarmodelocategoria(0);
            pasarmodelubicacion(0);
            pasarmodeloproveedor(0);
      // "desde" becomes the first day of this month at the start of the day. "Hasta" keeps the
      // "now" set in initComponents.
      Calendar fechaActual = Calendar.getInstance();
     fechaActual.set(Calendar.DAY_OF_MONTH, 1);    
     fechaActual.set(Calendar.HOUR_OF_DAY, 0);
     fechaActual.set(Calendar.MINUTE, 0);
     fechaActual.set(Calendar.SECOND, 0);
     fechaActual.set(Calendar.MILLISECOND, 0);
     txtDesdeFecha.setDate(fechaActual.getTime()); 
     // chkFechaCarga starts unchecked, so this first search ignores the two dates even though they
     // are now set.
     buscar();      
    }
    
   
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        btnAnular = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabelCANTIDAD = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JLabel();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblListado = new javax.swing.JLabel();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both choosers show and accept dates as dd/MM/yyyy through a masked editor.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtbuscador = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        cmcategoria = new javax.swing.JComboBox<>();
        cmbubicaciones = new javax.swing.JComboBox<>();
        cmbproveedor = new javax.swing.JComboBox<>();

        // Closing the window only disposes this dialog; main adds its own listener that also ends
        // the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        jPanel1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 640, -1, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 640, -1, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 640, -1, -1));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        jPanel1.add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 600, -1, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 600, 130, 20));

        // Four-column placeholder model with no editable cells; tabPopular replaces it, so the
        // setResizable calls below act only on these placeholder columns.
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
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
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

        jPanel1.add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 215, 730, 380));

        lblListado.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblListado.setForeground(new java.awt.Color(0, 0, 153));
        lblListado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblListado.setText("LISTADOS");
        jPanel1.add(lblListado, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 0, 770, 20));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 40, 117, -1));

        // Starts at the current instant; the constructor later moves only this from-date back to
        // the first of the month.
        txtDesdeFecha.setDate(new java.util.Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 80, 122, 25));
        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e){
                if(e.getKeyChar() == KeyEvent.VK_ENTER){ 
                 txtHastaFecha.getDateEditor().getUiComponent().requestFocus(); 
                } 
                botonGen( e);
            }
        });

        txtHastaFecha.setDate(new java.util.Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 120, 124, 25));
        ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            // The Enter branch does nothing here; the key still reaches botonGen for the
            // function-key shortcuts.
            public void keyPressed(KeyEvent e){
                if(e.getKeyChar() == KeyEvent.VK_ENTER){ 
                                                   
                } 
                botonGen( e);
            }
        });

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 170, 132, 45));

        // Pressing Enter in the search box runs this empty handler, so searching by text depends
        // on the key-release listener below.
        txtbuscador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtbuscadorActionPerformed(evt);
            }
        });
        txtbuscador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtbuscadorKeyReleased(evt);
            }
        });
        jPanel1.add(txtbuscador, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 312, -1));

        jLabel1.setText("BUSCAR POR DESCRIPCION,CODIGO DE BARRA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 269, -1));

        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 80, 54, 25));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 120, 51, 25));

        jPanel1.add(cmcategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 190, -1));

        jPanel1.add(cmbubicaciones, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 190, -1));

        // Temporary one-item model; pasarmodeloproveedor clears it and adds the placeholder plus
        // the supplier names.
        cmbproveedor.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " " }));
        jPanel1.add(cmbproveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 190, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 768, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(15, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 704, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(34, Short.MAX_VALUE))
        );

        setSize(new java.awt.Dimension(803, 751));
        setLocationRelativeTo(null);
    }                        

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        
    }                                 
    
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        dispose();
    }                                        

    /**
     * Only a double-click acts: with operacion at 0, pasardetalles forwards the row's code, and
     * then the dialog closes. Single clicks just select the row.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {                                   
     if(evt.getClickCount() == 2){
       pasardetalles();     
       dispose(); 
    }
      
    }                                  

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {                                   
      
    }                                  

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        buscar();
    }                                         

    /**
     * Annulling takes two gates in sequence: the confirmation dialog, then manager authorization.
     * Only after both does it read the row id, call the DAO and reload the list.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {                                          
         // The dialog is modal, so show() blocks until the user answers.
         DialogoAviso d = new DialogoAviso(this, true, "Desea eliminar &?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            AutorizarEmpleadoGerente dialog = new AutorizarEmpleadoGerente(null, true);
            dialog.show();
            // Reads the static result flag left by the authorization dialog once its modal show()
            // returns.
            if (AutorizarEmpleadoGerente.estado) {
                // Setting operacion to 1 makes pasardetalles return the id without forwarding the
                // code. Restoring 0 afterwards keeps later double-clicks forwarding as usual.
                operacion = 1;
                int id = pasardetalles();
                operacion = 0;
                // With no row selected, pasardetalles hits an exception, shows its error message
                // and returns 0, so anular is called with id 0. The list reloads only when anular
                // returns true.
                if (DAOProductos_Electrodomestico.anular(id)) {
                    JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
                    buscar();
                }
            }
        }
     
    }                                         

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {                                 
       
    }                                

    /**
     * Exports the table to PDF only when it has rows, using the header label text as the title.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {                                            
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, lblListado.getText());
        }
    }                                           

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {                                              
       
    }                                             

    private void txtbuscadorKeyReleased(java.awt.event.KeyEvent evt) {                                        
        // Each key release asks for a delayed search 500 ms later, so the query runs once typing
        // pauses rather than per character.
        retraso.ejecutarConRetraso(() -> buscar(), 500L);
    }                                       

    private void txtbuscadorActionPerformed(java.awt.event.ActionEvent evt) {                                            
       
    }                                           

    
    /**
     * Standalone launcher: opens the dialog on the event thread without a parent frame and exits
     * the JVM when it is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoElectrodomestico dialog = new FormListadoElectrodomestico(null, true);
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
       * Fills the category combo as a placeholder at index 0 followed by the category names in DAO
       * order. mostrar keeps the last list position whose id equals codigo, and the +1 skips the
       * placeholder. For example, codigo 7 found at list position 2 selects index 3. buscar later
       * maps the selected name back to an id, so the names shown here are what identify the
       * filter.
       */
      public static void pasarmodelocategoria(int codigo) {
        cmcategoria.removeAllItems();
        cmcategoria.addItem("SELECCIONA CATEGORIA"); // Elemento inicial
        List<Categoria_ElectrodomesticoVO> categoria = DAO_CategoriaElectrodomestico.cargarcategoria();
        int mostrar = -1;
        for (int i = 0; i < categoria.size(); i++) {
            Categoria_ElectrodomesticoVO cate = categoria.get(i);
            if (codigo == cate.getCat_id()) {
                mostrar = i;
            }
            cmcategoria.addItem(cate.getCat_nombre());
        }
        if (mostrar >= 0) {
            cmcategoria.setSelectedIndex(mostrar + 1); // +1 para tener en cuenta el elemento inicial
        } else {
            cmcategoria.setSelectedIndex(0); // Selecciona el elemento inicial
        }
    } 
     /**
      * Same scheme as the category loader for locations: placeholder at index 0, names after it,
      * and the matching id selected at list position + 1.
      */
     public static void pasarmodelubicacion(int codigo) {
        cmbubicaciones.removeAllItems();
        cmbubicaciones.addItem("SELECCIONA  UBICACION"); // Elemento inicial
        List<Ubicacion_electrodomesticoVO> ubicacion = DAOUbicacionElectrodomestico.cargarubicacion();
        int mostrar = -1;
        for (int i = 0; i < ubicacion.size(); i++) {
            Ubicacion_electrodomesticoVO ubi = ubicacion.get(i);
            if (codigo == ubi.getUbe_id()) {
                mostrar = i;
            }
            cmbubicaciones.addItem(ubi.getUbe_nombre());
        }
        if (mostrar >= 0) {
            cmbubicaciones.setSelectedIndex(mostrar + 1); // +1 para tener en cuenta el elemento inicial
        } else {
            cmbubicaciones.setSelectedIndex(0); // Selecciona el elemento inicial
        }
    } 
     /**
      * Same scheme for suppliers; clearing the combo first also removes the single-space item set
      * in initComponents.
      */
     public static void pasarmodeloproveedor(int codigo) {
        cmbproveedor.removeAllItems();
        cmbproveedor.addItem("SELECCIONA PROVEEDOR"); // Elemento inicial
        List<ProveedorElectrodomesticoVO> proveedor = DaoElectrodomesticoProveedor.cargarpreoveedor();
        int mostrar = -1;
        for (int i = 0; i < proveedor.size(); i++) {
            ProveedorElectrodomesticoVO loca = proveedor.get(i);
            if (codigo == loca.getPre_id()) {
                mostrar = i;
            }
            cmbproveedor.addItem(loca.getPre_nombre());
        }
        if (mostrar >= 0) {
            cmbproveedor.setSelectedIndex(mostrar + 1); // +1 para tener en cuenta el elemento inicial
        } else {
            cmbproveedor.setSelectedIndex(0); // Selecciona el elemento inicial
        }
    } 
          /**
           * Reads the selected row through JTable.getValueAt, which takes view indices, so it
           * matches what the user sees after sorting or filtering. Column 0 holds the Integer
           * stored by buscar and is unboxed by the cast. Column 1 becomes the code string, or
           * stays null if the cell is empty. On any exception, such as no selection (row -1), it
           * shows a message and returns whatever id was read, normally 0.
           */
          public int pasardetalles() {
       String codigo = null;
    int id = 0;

    try {
        int i = tabla.getSelectedRow();
        Object valorCelda = tabla.getValueAt(i, 1); // Obtenemos como Object
        int valorid = (int) tabla.getValueAt(i, 0);
        id = valorid;
        if (valorCelda != null) {
            codigo = valorCelda.toString(); // Convertimos a String solo si no es null
        }
       
        if (operacion == 0) {
             // Forwards the code, not the id, and does so only in mode 0.
             AdministrarProductosElectrodomestico.pasarID(codigo);
          
        }
    } catch (Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(null, "Error al obtener el ID del ticket." + e);
    }

    return id;
    }
    /**
     * Backing model shared by tabPopular, which sets its columns, and buscar, which clears and
     * refills its rows.
     */
    private TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * User id stored by Login.
     */
    private int usuarios=0;
    
    /**
     * Gives the model five empty columns. It then installs RenderGenerico for every Object-typed
     * cell and builds the sorter, which must come after setModel because the sorter is bound to
     * the model present at that moment.
     */
    private void tabPopular() {
        String[] col = {
            "ID", "CODIGO", "DESCRIPCION", "STOCK" , "UBICACION"            
        };
        modelo.setDataVector(null, col);
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        aplicarSorter();
    }
    
      @Override
    public void Login(int usuario, boolean login,UsuarioVO usua) {
      usuarios=usuario;
     }  

    /**
     * Maps F8, F10 and F11 to doClick on Anular, Imprimir and Salir, so a shortcut runs exactly
     * the same handler as the button. In this class it is called only from the two date editors'
     * key listeners.
     */
    private void botonGen(KeyEvent e) {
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

    
    
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void aplicarSorter() {
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        // Establecer un Comparator común para todas las columnas
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }

        // Agregar el RowSorterListener al sorter
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });

        // Establecer el RowSorter en la tabla
        tb.setRowSorter(sorter);
    }
     /**
      * Rebuilds the list from scratch. It clears the model, then builds a query with the base join
      * plus one AND clause for each active filter. It binds the text-search parameters, loads each
      * result row into the model and updates the count.
      */
     private void buscar() {
        // Obtener las fechas seleccionadas
        Date fechaDesde = txtDesdeFecha.getDate();
        Date fechaHasta = txtHastaFecha.getDate();
        // Formatear las fechas
        SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String desde = fechaDesde == null ? null : formatoFecha.format(fechaDesde);
        String hasta = fechaHasta == null ? null : formatoFecha.format(fechaHasta);

        // Removing from the last row down keeps the remaining indices valid while rows are
        // deleted.
        for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
            modelo.removeRow(i);
        }
        java.sql.Connection conn = null;
        PreparedStatement ps = null;
        try {            
            conn = Conexion.conectar();            
            // The inner join keeps only products whose pre_ubicacion matches a row in
            // ubicacion_electrodomestico.
            String sql = "SELECT pre_id, pre_codigo, pre_descripcion, pre_stock, ube_nombre FROM productos_electrodomestico JOIN ubicacion_electrodomestico on ube_id = pre_ubicacion WHERE pre_borrado = 0";
            String filtro = txtbuscador.getText().trim();
            // ILIKE is PostgreSQL's case-insensitive LIKE. These are the only two placeholders in
            // the query, which is why they are bound as parameters 1 and 2 below.
            if (filtro.length() > 0) {
                sql = sql + " AND (pre_descripcion ILIKE ? OR pre_codigo ILIKE ?)";
            }
            if (chkFechaCarga.isSelected()) {
                // BETWEEN includes both ends of the range, and this clause is added only while the
                // FILTRO FECHA box is checked.
                sql = sql + " AND pre_fechaingreso BETWEEN '" + desde + "' AND '" + hasta + "'";
            }
            // Index 0 is the placeholder, meaning no filter. Otherwise the selected name is turned
            // back into an id by the DAO and compared as a number.
            if (cmcategoria.getSelectedIndex() != 0) {
                int asigidcate = DAO_CategoriaElectrodomestico.recuperaridcategoria((String) cmcategoria.getSelectedItem());
                sql = sql + " AND pre_tipo = " + asigidcate + " ";
            }
         if (cmbubicaciones.getSelectedIndex() != 0) {
            int asigid = DAOUbicacionElectrodomestico.recuperarid((String) cmbubicaciones.getSelectedItem());
            sql = sql + " AND pre_ubicacion = " + asigid + " ";   
         }   
         if (cmbproveedor.getSelectedIndex() != 0) {
            int asigidprove = DaoElectrodomesticoProveedor.recuperaridproveedor((String) cmbproveedor.getSelectedItem());
            sql = sql + " AND pre_proveedor = " + asigidprove + " ";   
         }
            // Rows arrive in id order; the user can re-sort them afterwards through the sorter.
            sql += " ORDER BY pre_id";
            System.out.println(" "+sql);
            ps = conn.prepareStatement(sql);
            if (filtro.length() > 0) {
                // Wrapping the filter in % matches it anywhere in the description or the code.
                ps.setString(1, "%" + filtro + "%");
                ps.setString(2, "%" + filtro + "%");
            }
            ResultSet rs = ps.executeQuery();            
            while (rs.next()) {                
                // Column 0 must hold an Integer, because pasardetalles casts it to int.
                Object[] dat = new Object[6];
                dat[0] = rs.getInt("pre_id");
                dat[1] = rs.getString("pre_codigo");
                dat[2] = rs.getString("pre_descripcion");
                dat[3] = rs.getString("pre_stock"); 
                dat[4] = rs.getString("ube_nombre");                
               modelo.addRow(dat);               
            }
        // The count is refreshed here after loading, and again by the sorter listener whenever
        // sorting or filtering changes.
        calculoTabla();            
        } catch (Exception e) {
            // On a query error the stack trace is printed and the table stays empty, since its
            // rows were already removed.
            e.printStackTrace();
        }finally {
        // The statement is closed before the connection; by JDBC rules closing the statement also
        // closes its ResultSet.
        try {
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Error al cerrar recursos: " + ex.getMessage());
        }
    }
    }
     private void calculoTabla() {
        // tabla.getRowCount counts the rows the table currently shows.
        txtCantidad.setText(String.valueOf(tabla.getRowCount()));
     }
    
    private javax.swing.JButton btnAnular;
    /**
     * btnBuscar and the three combos are public static, so the static loader methods and other
     * classes can reach them. Each new dialog's initComponents reassigns these fields.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkFechaCarga;
    public static javax.swing.JComboBox<String> cmbproveedor;
    public static javax.swing.JComboBox<String> cmbubicaciones;
    public static javax.swing.JComboBox<String> cmcategoria;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JLabel lblListado;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JTextField txtbuscador;
    // End of variables declaration                   
}
