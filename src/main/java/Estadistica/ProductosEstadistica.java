/*
 * Builds a modal dialog that lists used vehicles of one brand, model and manufacture year, joined
 * from the vehicle and stock tables. For each vehicle it compares the stored 18-month price with a
 * total rebuilt from the down payment, the financed cost and a fixed monthly rate. pasar clears
 * the table, stores its arguments in public fields, runs the query and appends one formatted row
 * per vehicle. The BUSCAR button reruns pasar with those stored fields, which are all zero until
 * pasar is first called. Tabla installs the 17-column model in the constructor, so it is in place
 * before any pasar call fills it.
 */
package Estadistica;

import Util.TableModel;
import Util.utGen;

import javax.swing.JDialog;

import jdbc.DB;

public class ProductosEstadistica extends javax.swing.JDialog {

    
    /**
     * Builds the components and then swaps in the result table's model; no rows are loaded until
     * pasar runs.
     */
    public ProductosEstadistica(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Tabla();
        
    }

    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        cmbMarca = new javax.swing.JComboBox<>();
        txtDetalle = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jLabel39 = new javax.swing.JLabel();
        txtTasafija = new javax.swing.JTextField();
        jLabel40 = new javax.swing.JLabel();
        txtEntrega = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();

        cmbMarca.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "FILTRO MODELO", "FILTRO MODELO + AÑO", "FILTRO CHASIS" }));
        cmbMarca.setSelectedIndex(1);
        cmbMarca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMarcaKeyPressed(evt);
            }
        });

        jLabel2.setText("jLabel2");

        jLabel1.setText("1");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // AbsoluteLayout places each component at the fixed x, y, width and height given in its
        // AbsoluteConstraints, and a -1 size means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("LISTADO DE VEHICULOS");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(65, 0, 1131, -1));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("CALCULO DE MESES:  18 MESES");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 220, 20));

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
            // This designer model and its read-only flags only last until Tabla replaces the model
            // in the constructor.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabla.setCellSelectionEnabled(true);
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
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 93, 1278, 342));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(943, 453, 120, 50));

        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 30, 123, 48));

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel39.setText("ENTREGA :");
        getContentPane().add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, 68, 20));

        txtTasafija.setText("0");
        getContentPane().add(txtTasafija, new org.netbeans.lib.awtextra.AbsoluteConstraints(167, 60, 100, -1));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("TASA FIJA INGRESADO:");
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 140, 20));

        txtEntrega.setText("0");
        getContentPane().add(txtEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 60, 110, -1));

        jButton2.setText("CAMBIAR TASA EN TODOS LOS VEHICULOS");
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 30, 290, 50));

        pack();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {                                   
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            
        }        
    }                                  

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {                                   
        
    }                                  

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {                                 
        
    }                                

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Same effect as closing the window, since the close operation is DISPOSE_ON_CLOSE.
        dispose();
    }                                        

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Reruns the query with the brand, model, year and rate stored by the last pasar call, and
        // picks up whatever is now typed in the down-payment field.
        pasar(marcax,modelox,anox,porcentajex);
    }                                        

    private void cmbMarcaKeyPressed(java.awt.event.KeyEvent evt) {                                           
        
    }                                          

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Runs on the event dispatch thread. With a null parent the dialog has no owner, and
            // closing it ends the whole JVM through System.exit.
            public void run() {
                ProductosEstadistica dialog = new ProductosEstadistica(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    //VARIABLES
    
    private utGen ut = new utGen();
    private javax.swing.JButton btnSalir;
    public static javax.swing.JComboBox cmbMarca;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtEntrega;
    private javax.swing.JTextField txtTasafija;
    /**
     * Shared result model: Tabla installs it on the table, and pasar clears and refills it.
     */
    private TableModel modelo = new TableModel();
    /**
     * Sets the result headers with no initial data; pasar builds each row in this same column
     * order.
     */
    private void Tabla() {
        tabla.setModel(modelo);
        String[] col ={"","DETALLE","CHASIS","TOTAL ANTERIOR","TOTAL NUEVO","DIFERENCIA N - A","COSTO","ENTREGA","GANANCIA","INVERSION","PORCENTAJE","INTERESMENSUAL","CUOTA","MES","TASA FIJA NUEVO","TASA TOTAL NUEVO","INTERES ACUMULADO NUEVO"};
        modelo.setDataVector(null, col);
    }
    
    /**
     * Returns the price adjustment for a term of mes months, 100 per month away from 18: 12 gives
     * -600, 18 gives 0 and 36 gives 1800. Any mes outside 12 to 36 returns 0, and since each test
     * is independent, at most one assignment fires.
     */
    private double montosumar(int mes){ 
            double monto = 0;
            if (mes == 12) {
                monto = -600;
            }
            if (mes == 13) {
                monto = -500;
            }
            if (mes == 14) {
                monto = -400;
            }
            if (mes == 15) {
                monto = -300;
            }
            if (mes == 16) {
                monto = -200;
            }
            if (mes == 17) {
                monto = -100;
            }            
            if (mes == 18) {
                monto = 0;
            }
            if (mes == 19) {
                monto = 100;
            }
            if (mes == 20) {
                monto = 200;
            }
            if (mes == 21) {
                monto = 300;
            }
            if (mes == 22) {
                monto = 400;
            }
            if (mes == 23) {
                monto = 500;
            }
            if (mes == 24) {
                monto = 600;
            }
            if (mes == 25) {
                monto = 700;
            }
            if (mes == 26) {
                monto = 800;
            }
            if (mes == 27) {
                monto = 900;
            }
            if (mes == 28) {
                monto = 1000;
            }
            if (mes == 29) {
                monto = 1100;
            }
            if (mes == 30) {
                monto = 1200;
            }
            if (mes == 31) {
                monto = 1300;
            }
            if (mes == 32) {
                monto = 1400;
            }
            if (mes == 33) {
                monto = 1500;
            }
            if (mes == 34) {
                monto = 1600;
            }
            if (mes == 35) {
                monto = 1700;
            }
            if (mes == 36) {
                monto = 1800;
            }
            return monto;
    }    
    /**
     * Averages the costo column over every row of the given query and shows the result in jLabel2.
     * With no rows the double division 0/0 gives NaN rather than an exception. If the query
     * throws, the exception is printed and 0 is shown and returned.
     */
    private double Promedio(String sql) {
        double volver = 0;
        try {
            DB.conecta();             
            DB.executeSQLQuery(sql); 
            double monto = 0;
            int cantidad = 0;
            while (DB.resultset.next()){
                double costo = DB.resultset.getDouble("costo");
                monto = monto + costo;
                cantidad ++;
            }
            DB.desconecta();    
            volver = monto/cantidad;
        } catch(Exception e) {
            e.printStackTrace();
        }
        jLabel2.setText("PROMEDIO REAL : " + ut.cambDecimal(volver));
        return volver;
    }     
    
    /**
     * Last arguments passed to pasar, which the BUSCAR button reads back.
     */
    public int marcax = 0;
    public int modelox = 0;
    public int anox = 0;
    public double porcentajex = 0;
    public void pasar(int marca, int modelos, int ano, double porcentajeori) {
        
        // Removes rows from the last index down, so each removal leaves the indices still to be
        // removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        marcax = marca;
        modelox = modelos;
        anox = ano; 
        porcentajex = porcentajeori;
        
        
        
        // Shows the incoming rate in the rate field. Each row below reads the rate back from this
        // field, so a BUSCAR rerun resets any rate typed there to porcentajex.
        txtTasafija.setText(ut.cambDecimal(porcentajeori));
        
        
        try {
            DB.conecta();             
            // Joins vehicles to their stock record by chassis number. It keeps only rows that are
            // not deleted, not recently imported and marked as used, for the given brand, model
            // and manufacture year.
            String sqls = "SELECT id, modelo, trim(ano) as ano, color, chasis, observacion, entregaminima," +
            "   meses18, contado, costo, estado, sena, sucursal, ubicacion," +
            "   contadogs, deportivo, llanta FROM vehiculo inner join stocks on stocks.chasis = "
            + "ve_nrochasis where ve_borrado = 0 and ve_recienimportado = 0 and ve_conuso = 1 and ve_marca="+marca+" and ve_modelo="+modelos+" and ve_anfabricacion="+ano+"";
            DB.executeSQLQuery(sqls); 
            int cantidad = 0; 
            while (DB.resultset.next()){
                cantidad ++;
                // The term is fixed at 18 months, so montosumar adds 0 and total equals the stored
                // 18-month price.
                int mes = 18;
                double montoaumenta = montosumar(mes);
                double preciobase = DB.resultset.getDouble("meses18");
                double total = preciobase + montoaumenta;
                double costo = DB.resultset.getDouble("costo");
                double entrega = DB.resultset.getDouble("entregaminima");
                
                
                // A positive value typed in the down-payment field overrides each vehicle's stored
                // minimum down payment; 0, the default text, keeps the stored value.
                double entreganew = ut.cambNumero(txtEntrega.getText());
                if (entreganew > 0) {
                    entrega = entreganew;
                }
                
                
                // Example: meses18 12000, costo 9000 and entrega 3000 give ganancia 3000,
                // inversion 6000, porcentaje 50, interesmensual about 2.78 and cuota (3000 + 6000)
                // / 18 = 500. If costo equals entrega, inversion is 0 and these double divisions
                // give Infinity or NaN instead of throwing.
                double ganancia = total - costo;
                double inversion = costo - entrega;
                
                double porcentaje = ganancia/inversion*100; //SOLO A 18 MESES CALCULO ESTE CRITERIO
                double interesmensual = porcentaje/mes;
                double cuota = (ganancia + inversion)/mes;
                
                
                // Continuing the example with a rate of 2: tasatotalnew is 36 and interesacumulado
                // is 6000 * 0.36 = 2160. totaltotal is then 3000 + 6000 + 2160 = 11160, so the
                // difference column shows 11160 - 12000 = -840.
                double tasafija = ut.cambNumero(txtTasafija.getText());
                double tasatotalnew = mes*tasafija;
                double interesacumulado = inversion*(tasatotalnew/100);
                double totaltotal = entrega + inversion + interesacumulado;
                
                
                String mode = DB.resultset.getString("modelo")+" "+DB.resultset.getString("ano")+" "+DB.resultset.getString("color");
                String chasis = DB.resultset.getString("chasis");
                
                // Values follow the 17 headers set in Tabla, and the untitled first column holds
                // the vehicle id.
                String [] datos = {DB.resultset.getInt("id")+"",
                                   
                    mode,
                    chasis,
                    ut.cambDecimal(total),
                    ut.cambDecimal(totaltotal),
                    ut.cambDecimal(totaltotal-total),
                    ut.cambDecimal(costo),
                    ut.cambDecimal(entrega),
                    ut.cambDecimal(ganancia),
                    ut.cambDecimal(inversion),
                    ut.cambDecimal(porcentaje),
                    ut.cambDecimal(interesmensual),
                    ut.cambDecimal(cuota),
                    mes+"",
                    ut.cambDecimal(tasafija),
                    ut.cambDecimal(tasatotalnew),
                    ut.cambDecimal(interesacumulado)}; 
                
                modelo.addRow(datos);
            }
            DB.desconecta();      
            
            
        } catch(Exception e) {
            // A failure is only printed: rows added before it stay in the table and desconecta is
            // skipped.
            e.printStackTrace();
        }            
        
    }
    
}
