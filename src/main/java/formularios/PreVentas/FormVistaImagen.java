/*
 * A modal Swing dialog that shows up to four images stored for one product, with
 * "ANTERIOR"/"SIGUIENTE" buttons to step between four numbered slots. The constructor builds the
 * widgets, clears the shared static slot fields, then loads the product's image rows from
 * producto_imagen and shows slot 1. The slot fields are static, so every instance and any outside
 * caller that sets them share one set of paths, decoded icons and the VistaPrevia mode flag. The
 * class also holds static database helpers that insert and delete image rows and read or update
 * depstock rows through the shared DB connection holder.
 */
package formularios.PreVentas;

import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOUbicacion;

import Model.DepstockVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UbicacionVO;

import Util.TableModel;
import Util.utGen;

import View.FormImpCodbarra;
import View.jDialogBuscar;

import java.awt.Color;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Dialog whose image slots are numbered 1 to 4 and tracked by cantidadimagen.
 */
public class FormVistaImagen extends javax.swing.JDialog {

    /**
     * The order below matters: inicializar must run after initComponents, since it clears
     * labelImagen, and before mostrarImagen, since it blanks the static slots that mostrarImagen
     * fills. The modal argument is not read, because super is always called with true.
     */
    public FormVistaImagen(javax.swing.JDialog owner, boolean modal,String cod) {
        super(owner, true);
        initComponents();
        // Runs after initComponents, which sets the icon to null, so the logo set here is the one
        // that stays.
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/graficos/logo.png")).getImage());        
        this.addItemUbicacion();
        tabPopular();
        inicializar();
        try {
            // A SQLException is only printed, so the dialog still opens, with an empty image area.
            this.mostrarImagen(cod);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    private javax.swing.ButtonGroup gpCondicion;
    private javax.swing.ButtonGroup gpEstado;
    private javax.swing.ButtonGroup gpTipo;
    private javax.swing.JButton jButton1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel labelImagen;    
    private javax.swing.JLabel labelCantidad;    
    private javax.swing.JButton btnAnterior;    
    private javax.swing.JButton btnSiguiente;    
    /**
     * AGREGAR is stored into OPCION by inicializar; MODIFICAR and BORRAR are the other values of
     * that mode code.
     */
    private static final int AGREGAR = 1;
    private static final int MODIFICAR = 2;
    private static final int BORRAR = 3;    
    private void initComponents() {

        gpCondicion = new javax.swing.ButtonGroup();
        gpEstado = new javax.swing.ButtonGroup();
        gpTipo = new javax.swing.ButtonGroup();
        jButton1 = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        labelImagen = new javax.swing.JLabel();
        btnAnterior= new javax.swing.JButton();
        btnSiguiente= new javax.swing.JButton();
        labelCantidad= new javax.swing.JLabel();

        jButton1.setText("Imprimir Codigo Barra");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // With DO_NOTHING_ON_CLOSE the window stays open until formWindowClosing calls dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconImage(null);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }

            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        labelImagen.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        
        btnAnterior.setText("ANTERIOR");
        // Starts disabled because the view opens on slot 1, where there is no earlier image.
        btnAnterior.setEnabled(false);
        btnAnterior.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnteriorActionPerformed(evt);
            }
        });        
        
        btnSiguiente.setText("SIGUIENTE");
        btnSiguiente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSiguienteActionPerformed(evt);
            }
        });        

        labelCantidad.setFont(new java.awt.Font("Tahoma", 1, 11));
        // Matches the starting value cantidadimagen = 1; both navigation handlers rewrite this
        // text after each step.
        labelCantidad.setText("Imagen 1 de 4");
        
        
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // labelImagen gets a fixed preferred width of 750, and the vertical group gives it a
        // height of 419. mostrarImagen scales the first image to about this size.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap(278, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                    .addComponent(labelCantidad, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addGap(109, 109, 109))
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()                        
                    .addComponent(btnAnterior)
                    .addGap(79, 79, 79)
                    .addComponent(btnSiguiente)
                    .addGap(268, 268, 268))))
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(labelImagen, GroupLayout.PREFERRED_SIZE, 750, GroupLayout.PREFERRED_SIZE)
                .addGap(0,0,Short.MAX_VALUE))
            );
            jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelImagen, GroupLayout.PREFERRED_SIZE, 419, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelCantidad)
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btnAnterior)    
                .addComponent(btnSiguiente))                   
              .addContainerGap(21, Short.MAX_VALUE))
         );
        

        jTabbedPane1.addTab("IMAGENES", jPanel2);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1)
                .addGap(20, 20, 20))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );

        // Fixed size on a non-resizable dialog, so the label's size after layout stays the same
        // while images are stepped through.
        setSize(new java.awt.Dimension(846, 600));  
                
        this.setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
    }                                 

    private void formWindowClosing(java.awt.event.WindowEvent evt) {                                   
        dispose();       
    }                                  

    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        
        
    }                               

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // The dialog is modal, so show() blocks until the barcode print dialog is closed.
        FormImpCodbarra i = new FormImpCodbarra(null, true);
        i.show();
    }                                        

    public void buscaCod(String codigo) {
    }     
    
    /**
     * Moves forward one slot (1→2→3→4) and shows that slot's image scaled to labelImagen's current
     * size. At slot 4 none of the branches match, but the button is disabled there. Example: at
     * slot 1 a click shows slot 2, enables ANTERIOR and sets the counter to "Imagen 2 de 4".
     */
    private void btnSiguienteActionPerformed(java.awt.event.ActionEvent evt) {
        // VistaPrevia 0 loads each image from the file path in rutaN. Any other value uses the
        // icons in archivoN that mostrarImagen decoded from the database.
        if(VistaPrevia==0){
            if(cantidadimagen==1){
                btnAnterior.setEnabled(true);
                // ImageIcon(String) reads the file at ruta2, so the path must point to a readable
                // image file when this mode is active.
                ImageIcon ii = new ImageIcon(ruta2);
                Image image2 = ii.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                labelImagen.setIcon(new ImageIcon(image2));
                cantidadimagen += 1;
            }else if(cantidadimagen==2){
                ImageIcon ii = new ImageIcon(ruta3);
                Image image3 = ii.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                labelImagen.setIcon(new ImageIcon(image3));
                cantidadimagen += 1;
            }else if(cantidadimagen==3){
                ImageIcon ii = new ImageIcon(ruta4);
                Image image4 = ii.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                labelImagen.setIcon(new ImageIcon(image4));
                cantidadimagen += 1;
                // Slot 4 is the last one, so forward movement stops here until ANTERIOR turns it
                // back on.
                btnSiguiente.setEnabled(false);
            }    
            labelCantidad.setText("Imagen "+cantidadimagen+" de 4");
        }else{
            if(cantidadimagen==1){
                btnAnterior.setEnabled(true);
                // The icon is cleared before the null check, so an empty slot shows a blank label
                // rather than keeping the previous slot's image.
                labelImagen.setIcon(null);
                if(archivo2 != null){
                    Image image2 = archivo2.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                    labelImagen.setIcon(new ImageIcon(image2));                    
                }
                cantidadimagen += 1;
            }else if(cantidadimagen==2){
                labelImagen.setIcon(null);
                if(archivo3 != null){
                    Image image3 = archivo3.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                    labelImagen.setIcon(new ImageIcon(image3));
                }
                cantidadimagen += 1;
            }else if(cantidadimagen==3){
                labelImagen.setIcon(null);
                
                if(archivo4 != null){
                    Image image4 = archivo4.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                    labelImagen.setIcon(new ImageIcon(image4));
                }
                
                cantidadimagen += 1;
                btnSiguiente.setEnabled(false);
            } 
            // The total is fixed at 4 whether or not every slot holds an image.
            labelCantidad.setText("Imagen "+cantidadimagen+" de 4");
        }
    } 
    
    /**
     * Mirror of btnSiguienteActionPerformed that moves back one slot (4→3→2→1) with the same two
     * source modes. Reaching slot 1 disables ANTERIOR, and leaving slot 4 re-enables SIGUIENTE.
     * Example: at slot 4 a click shows slot 3 and sets the counter to "Imagen 3 de 4".
     */
    private void btnAnteriorActionPerformed(java.awt.event.ActionEvent evt) {
        if(VistaPrevia==0){
            if(cantidadimagen==4){
                ImageIcon ii = new ImageIcon(ruta3);
                Image image3 = ii.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                labelImagen.setIcon(new ImageIcon(image3));
                cantidadimagen -= 1;
                btnSiguiente.setEnabled(true);
            }else if(cantidadimagen==3){
                ImageIcon ii = new ImageIcon(ruta2);
                Image image3 = ii.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                labelImagen.setIcon(new ImageIcon(image3));
                cantidadimagen -= 1;
            }else if(cantidadimagen==2){
                ImageIcon ii = new ImageIcon(ruta1);
                Image image3 = ii.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                labelImagen.setIcon(new ImageIcon(image3));
                cantidadimagen -= 1;
                // Back at slot 1, the first image, so backward movement is turned off.
                btnAnterior.setEnabled(false);
            }    
            labelCantidad.setText("Imagen "+cantidadimagen+" de 4");        
        }else{
            if(cantidadimagen==4){
                labelImagen.setIcon(null);
                if(archivo3 != null){
                    Image image3 = archivo3.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                    labelImagen.setIcon(new ImageIcon(image3));
                }
                cantidadimagen -= 1;
                btnSiguiente.setEnabled(true);
            }else if(cantidadimagen==3){
                labelImagen.setIcon(null);
                if(archivo2 != null){
                    Image image3 = archivo2.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                    labelImagen.setIcon(new ImageIcon(image3));
                }
                
                cantidadimagen -= 1;
            }else if(cantidadimagen==2){
                labelImagen.setIcon(null);
                if(archivo1 != null){
                    Image image3 = archivo1.getImage().getScaledInstance(labelImagen.getWidth(), labelImagen.getHeight(), Image.SCALE_DEFAULT);
                    labelImagen.setIcon(new ImageIcon(image3));
                }
                
                cantidadimagen -= 1;
                btnAnterior.setEnabled(false);
            }    
            labelCantidad.setText("Imagen "+cantidadimagen+" de 4"); 
        }
        
    }     

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Starts the dialog with an empty product code on the event dispatch thread, so
                // the query matches whatever rows have an empty pri_codproducto.
                new FormVistaImagen(null, true,"").setVisible(true);
            }
        });
    }
    /**
     * Holds one of AGREGAR, MODIFICAR or BORRAR; inicializar sets it to AGREGAR.
     */
    private int OPCION = 0;
    private int cod_cond = 0;
    private int valcopro = 0;
    private double valporce;
    private double cantminima;
    private jDialogBuscar buscar;
    private String codigo = "";
    private ProductosVO producto = new ProductosVO();
    private utGen ut = new utGen();
    /**
     * Both lookups run once per instance, when the fields are initialised and before the
     * constructor body runs. modificaDepstock reads conf to choose its update mode.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Column headers given to modelo by tabPopular.
     */
    private String col[] = {"STOCK", "LOTE", "PRODCUCTO"};
    private TableModel modelo = new TableModel();

    private String lote = "";
    
    /**
     * Current slot, 1-based, kept in the range 1..4 by the navigation buttons, which are enabled
     * or disabled at the ends.
     */
    public int cantidadimagen = 1;
    /**
     * For slot N, rutaN holds the pri_nombre value read from the database and nameN holds its
     * trimmed copy. gImagen and mImagen read rutaN as a file path to upload, and an empty string
     * means the slot is empty.
     */
    public static String ruta1 = "";
    public static String name1 = "";
    public static String ruta2 = "";
    public static String name2 = "";
    public static String ruta3 = "";
    public static String name3 = "";
    public static String ruta4 = "";
    public static String name4 = "";
    /**
     * Decoded images for slots 1 to 4; null when the slot has no row or its bytes failed to
     * decode.
     */
    public static ImageIcon archivo1 = null;
    public static ImageIcon archivo2 = null;
    public static ImageIcon archivo3 = null;
    public static ImageIcon archivo4 = null;
    /**
     * Mode flag for navigation: 0 loads from the rutaN file paths, any other value uses archivoN.
     * inicializar and buscaProductos both reset it to 1.
     */
    public static int VistaPrevia = 1;
    
    
    // METODOS
    private void inicializar() {

        // Puts the form back to the add state and blanks every static slot. Because those fields
        // are static, this also clears slots that another instance or a caller had filled.
        OPCION = AGREGAR;
        // After this, producto stays null unless addItemUbicacion or a caller sets it, so gImagen
        // and mImagen need producto set before they run.
        producto = null;

        lote = "";

        cantminima = 0;
        valporce = 0;
        
        ruta1 = "";
        name1 = "";
        ruta2 = "";
        name2 = "";
        ruta3 = "";
        name3 = "";
        ruta4 = "";
        name4= "";
        
        archivo1 = null;
        archivo2 = null;
        archivo3 = null;
        archivo4 = null;
        
        // Defaults to database-icon mode, which is the mode mostrarImagen fills.
        VistaPrevia=1;
        labelImagen.setIcon(null);  
        

    } 
    

    /**
     * If a search dialog has returned a location code, this builds a new producto holding only
     * that location. It then finds the position of the matching entry in DAOUbicacion.listar(). In
     * the constructor buscar has not been assigned yet, so the first branch is skipped there.
     */
    private void addItemUbicacion() {

        // A code of 0 or less means nothing was picked.
        if (buscar != null && buscar.getCodigo() > 0) {
            producto = new ProductosVO();
            producto.setUbicacion(new UbicacionVO());
            producto.getUbicacion().setCodigo(buscar.getCodigo());
            // Resets the search dialog's code so the same pick is not applied twice.
            buscar.setCodigo(0);
        }
        if (producto != null && producto.getUbicacion() != null && producto.getUbicacion().getCodigo() > 0) {

            // On duplicate codes the last matching position wins, because the loop keeps
            // overwriting index.
            List<UbicacionVO> lista = DAOUbicacion.listar();
            int index = 0;

            for (int i = 0; i < lista.size(); i++) {
                UbicacionVO c = lista.get(i);
                if (producto.getUbicacion().getCodigo() == c.getCodigo()) {
                    index = i;
                }
            }
            
        } else {
            List<UbicacionVO> lista = DAOUbicacion.listar();
            for (int i = 0; i < lista.size(); i++) {
                UbicacionVO vo = lista.get(i);
            }
        }
    }

    /**
     * Returns true only if each character parses as a single digit. Example: "12a" fails at "a"
     * and returns false. An empty string returns true because the loop never runs, and a null
     * input throws inside the try and returns false.
     */
    private boolean isNumeric(String cod) {
        try {
            for (int i = 0; i < cod.length(); i++) {
                Integer.parseInt(cod.substring(i, i + 1));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Formats with the default locale and exactly two decimals. Example: "1234.5" becomes
     * "1,234.50" in an English locale. Unparseable input shows a message and returns "0.0".
     */
    private String cambDecimal(String num) {
        try {
            double myNumber = Double.parseDouble(num);
            NumberFormat f = NumberFormat.getInstance();

            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);

            return f.format(myNumber);
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al Formatear numero");
            return "0.0";
        }
    }

    /**
     * Turns a number written with "." thousands and "," decimals into the form Double.parseDouble
     * accepts. Example: "1.234,56" → "123456" → "1234.56". The order of the two replaces matters:
     * swapping them would delete the new decimal point.
     */
    private String cambNumero(String numero) {
        return numero.replace(".", "").replace(",", ".");
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Loads the images for another product into the shared slots, then forces database-icon mode.
     * The slot position and button states are left as they were.
     */
    public void buscaProductos(String cod) {
        try {
            this.mostrarImagen(cod);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        VistaPrevia=1;
    }    
    
    /**
     * Scales to a fixed 200x200, so images that are not square are stretched.
     */
    private ImageIcon ajustarImagen(ImageIcon ico) {
        return new ImageIcon(ico.getImage().getScaledInstance(200, 200, java.awt.Image.SCALE_DEFAULT));

    }

    /**
     * Updates the depstock row found by product code, deposit and lot, under the shared DB
     * connection, which is always released in finally. It returns true once executeUpdate has run,
     * including when no row matched. On any exception it shows a message and returns false.
     */
    public boolean modificaDepstock(DepstockVO stock) {
        try {
            DB.conecta();
            String alta="";
            
            // The company code in pc_empresa picks the mode: any value other than 20 overwrites
            // sto_cantidad, while 20 adds the new amount to the stored quantity. Example: stored
            // 10 and new 5 gives 5 in the first mode and 15 in the second.
            if(conf.getPc_empresa()!=20){
                        
                alta=" update depstock set sto_codprod=?, sto_cantidad= ?, sto_precompra=?, sto_lote=?, sto_vencimiento=?,  sto_deposito=?, sto_borrado=? , sto_fecha=? " +
                     " where UPPER(sto_codprod)=? and sto_deposito="+stock.getDeposito()+""+
                     " and UPPER(sto_lote)=? ";  
                
                
            }else{

                alta=" update depstock set sto_codprod=?, sto_cantidad= sto_cantidad + ?, sto_precompra=?, sto_lote=?, sto_vencimiento=?,  sto_deposito=?, sto_borrado=? , sto_fecha=? " +
                     " where UPPER(sto_codprod)=? and sto_deposito="+stock.getDeposito()+""+
                     " and UPPER(sto_lote)=? ";   
            }   
            
            
            

            // Prepares the statement into DB.stmt, which the following lines bind by position.
            DB.executeSqlPs(alta);

            // A null statement is reported as "no conectado" and the method returns false before
            // any binding.
            if (DB.stmt == null) {
                javax.swing.JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
    
            // The ten placeholders are bound in the order they appear in the SQL: eight SET
            // values, then the product code and the lot for the WHERE clause.
            DB.stmt.setString(1, stock.getProducto().getCodorigen().trim().toUpperCase());            
            DB.stmt.setDouble(2, stock.getProducto().getStock());
            DB.stmt.setDouble(3, stock.getProducto().getCostototal());
            DB.stmt.setString(4, stock.getLote().trim().toUpperCase());
            DB.stmt.setString(5, stock.getProducto().getVencimiento());            
            DB.stmt.setInt(6, stock.getDeposito());
            DB.stmt.setInt(7, stock.getBorrado());
            DB.stmt.setString(8, stock.getFecha());
            // Trimmed and upper-cased to match the UPPER(sto_codprod) comparison, which makes the
            // code match case-insensitive; parameter 10 does the same for the lot.
            DB.stmt.setString(9, stock.getProducto().getCodorigen().trim().toUpperCase());
            DB.stmt.setString(10, ut.trim(stock.getLote()).toUpperCase());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al modificar stock de producto!!!");
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    private void tabPopular() {
        modelo.setDataVector(null, col);
    }

    /**
     * Runs the given SQL and copies the stock number, quantity, product code and lot into one
     * DepstockVO. If several rows come back, the last row overwrites the earlier ones. With no
     * rows it returns an empty DepstockVO, not null. It returns null only when an exception
     * occurs.
     */
    public static DepstockVO busdpstockSolo(String SQL) {
        DepstockVO stock;
        try {
            stock = new DepstockVO();
            DB.conecta();
            DB.executeSQLQuery(SQL);

            while (DB.resultset.next()) {
                stock.setCodigo(DB.resultset.getInt("sto_nro"));
                stock.setProducto(new ProductosVO());
                stock.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                // A null sto_codprod throws here, which leads to the error message and a null
                // return.
                stock.getProducto().setCodorigen(DB.resultset.getString("sto_codprod").trim().toUpperCase());
                stock.setLote(DB.resultset.getString("sto_lote"));
            }

            return stock;
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar stock de depositos!!! " + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }

    }
    
    /**
     * Inserts one image row: reads the file at ruta as a binary stream, stores ruta itself as
     * pri_nombre and nro as the slot label ("ruta1".."ruta4"). Returns false and shows the
     * exception if the file cannot be opened or the insert fails.
     */
    public static boolean altaIma(int cod, String ruta,String nro) {
        FileInputStream fis=null;
        try {
            File file = new File(ruta); 
            fis = new FileInputStream(file);
            DB.conecta();
            String alta="";
            alta="INSERT INTO producto_imagen(pri_codproducto, pri_archivo, pri_nombre, pri_nro) VALUES (?, ?, ?, ?)";
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, cod);
            // The length is cast to int, so the stream length is taken from the file size at the
            // moment of the call.
            DB.stmt.setBinaryStream(2, (InputStream)fis, (int)file.length());     
            DB.stmt.setString(3, ruta);    
            DB.stmt.setString(4, nro);                
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al grabar altaIma!!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Deletes every row for this product and slot label; returns false on any exception without
     * showing a message.
     */
    public static boolean eliminarImagen(int cod,String nro) {
        try {
            DB.conecta();
            String alta="";
            alta="DELETE FROM producto_imagen where pri_codproducto = ? and pri_nro = ?";
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, cod);
            DB.stmt.setString(2, nro); 
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }    
    /**
     * Inserts a row for each slot whose path is not empty; empty slots are skipped. Example: with
     * only ruta1 and ruta3 set, two rows are written, labelled "ruta1" and "ruta3".
     */
    private void gImagen() {
        if(!ruta1.equals("")){
            altaIma(producto.getCodigo(),ruta1,"ruta1");
        }
        if(!ruta2.equals("")){
            altaIma(producto.getCodigo(),ruta2,"ruta2");
        }
        if(!ruta3.equals("")){
            altaIma(producto.getCodigo(),ruta3,"ruta3");
        }
        if(!ruta4.equals("")){
            altaIma(producto.getCodigo(),ruta4,"ruta4");
        }
    }    
    /**
     * Like gImagen, but a slot with an empty path has its stored row deleted, so the database
     * follows the current four slots. Each call is a separate connection, so a failure partway
     * leaves the earlier slots already written.
     */
    private void mImagen() {
        if(!ruta1.equals("")){
            altaIma(producto.getCodigo(),ruta1,"ruta1");
        }else{
            eliminarImagen(producto.getCodigo(),"ruta1");
        }
        if(!ruta2.equals("")){
            altaIma(producto.getCodigo(),ruta2,"ruta2");
        }else{
            eliminarImagen(producto.getCodigo(),"ruta2");
        }        
        if(!ruta3.equals("")){
            altaIma(producto.getCodigo(),ruta3,"ruta3");
        }else{
            eliminarImagen(producto.getCodigo(),"ruta3");
        }        
        if(!ruta4.equals("")){
            altaIma(producto.getCodigo(),ruta4,"ruta4");
        }else{
            eliminarImagen(producto.getCodigo(),"ruta4");
        }          
    }
    
    // Decodes the stored bytes as a JPEG image
    private Image ConvertirImagen(byte[] bytes) throws IOException {
        // Uses the first JPEG reader that ImageIO returns and reads image index 0. Bytes that are
        // not a readable JPEG raise an IOException, which mostrarImagen catches per slot.
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
        ImageReader reader = (ImageReader) readers.next();
        ImageInputStream iis = ImageIO.createImageInputStream(bis);
        // The true argument tells the reader to seek forward only, which is enough for one image
        // read from the start.
        reader.setInput(iis, true);
        ImageReadParam param = reader.getDefaultReadParam();
        return reader.read(0, param);
    }    
    
    /**
     * Selects every image row for the product and sends each one to its slot by the pri_nro label.
     * Labels other than "ruta1".."ruta4" are ignored. Only slot 1 is drawn at once; the others are
     * held in archivoN for the navigation buttons. Any failure is printed and stops loading the
     * rows after it.
     */
    public void mostrarImagen(String cod) throws  SQLException {

        try {
            Connection conn = Conexion.conectar();
            // The product code is bound as a string, so cod is passed as text to the query.
            String listar = "select * from producto_imagen where pri_codproducto=?";
            PreparedStatement ps = conn.prepareStatement(listar);
            ps.setString(1, cod);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                
                String nro = rs.getString("pri_nro");
                
                // If a label appears in more than one row, the later row overwrites the earlier
                // one for that slot.
                if(nro.equals("ruta1")){
                    ruta1 = rs.getString("pri_nombre");
                    if(ruta1 != null && !ruta1.equals("")){
                        name1 = ruta1.trim();
                        try {
                            archivo1 = new ImageIcon(ConvertirImagen(rs.getBytes("pri_archivo")));
                            // Scaled to a fixed 750x420 to fit the label's laid-out size, about
                            // 750x419. The navigation handlers scale to the label's own measured
                            // size instead.
                            Image image3 = archivo1.getImage().getScaledInstance(750, 420, Image.SCALE_DEFAULT);                                    
                            labelImagen.setIcon(new ImageIcon(image3));
                        } catch (IOException ex) {
                            System.err.println(ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                }else if(nro.equals("ruta2")){
                    ruta2 = rs.getString("pri_nombre");
                    if(ruta2 != null && !ruta2.equals("")){
                        name2 = ruta2.trim();
                        try {
                            archivo2 = new ImageIcon(ConvertirImagen(rs.getBytes("pri_archivo")));
                        } catch (IOException ex) {
                            System.err.println(ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                }else if(nro.equals("ruta3")){
                    ruta3 = rs.getString("pri_nombre");
                    if(ruta3 != null && !ruta3.equals("")){
                        name3 = ruta3.trim();
                        try {
                            archivo3 = new ImageIcon(ConvertirImagen(rs.getBytes("pri_archivo")));
                        } catch (IOException ex) {
                            System.err.println(ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                }else if(nro.equals("ruta4")){
                    ruta4 = rs.getString("pri_nombre");
                    if(ruta4 != null && !ruta4.equals("")){
                        name4 = ruta4.trim();
                        try {
                            archivo4 = new ImageIcon(ConvertirImagen(rs.getBytes("pri_archivo")));
                        } catch (IOException ex) {
                            System.err.println(ex.getMessage());
                            ex.printStackTrace();
                        }
                    }                    
                }
                
            }
            // Any exception above jumps straight to the catch, so this line is not reached in that
            // case.
            conn.close();
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }    
}
