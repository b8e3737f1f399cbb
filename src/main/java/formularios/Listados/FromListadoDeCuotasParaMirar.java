/*
 * Builds a dialog that lists, in one table, the installments of a fixed set of sale numbers. The
 * constructor builds the Swing components, then tablaPopular puts the shared TableModel on the
 * table with nine columns, then listaDetalle fills it. For each sale number, listaDetalle asks
 * DAOVentacuota for that sale's installments and appends a separator row followed by one formatted
 * row per installment. Pressing Escape on the dialog, panel, title label or table closes the
 * dialog.
 */
package formularios.Listados;

import Controler.DAOVentacuota;

import Model.VentacoutVO;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class FromListadoDeCuotasParaMirar extends javax.swing.JDialog {

    /**
     * Creates new form FromListadoDeCuotasParaMirar
     */
    public FromListadoDeCuotasParaMirar(JDialog parent, boolean modal) {
        super(parent, modal);
        // The order matters: tablaPopular needs the table that initComponents creates, and
        // listaDetalle adds rows to the model only after tablaPopular has installed it with its
        // columns.
        initComponents();
        tablaPopular();
        listaDetalle();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
     private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // All four key listeners registered in this method call botonGen, so each one only reacts
        // to Escape.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height in pixels, and -1 means the component's
        // preferred size, so the layout does not adapt when the dialog is resized.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This four-column model is used only until tablaPopular replaces it with modelo.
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

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("PRESIONE ESCAPE PARA SALIR");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 370, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 730, 400));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("LISTA DE CUOTAS");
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
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // With a null parent the dialog has no owner, and the listener below ends the
                // whole JVM when the window closes, which is suited only to running this dialog on
                // its own.
                FromListadoDeCuotasParaMirar dialog = new FromListadoDeCuotasParaMirar(null, true);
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

    // Variables declaration - do not modify                     
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    // End of variables declaration                   
        private TableModel modelo = new TableModel();
    private int numventa;
    private utGen ut = new utGen();

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }
    /**
     * Sets the header order that listaDetalle must follow when it fills each row's nine-slot
     * array.
     */
    private void tablaPopular() {
        tabla.setModel(modelo);

        String dat[] = new String[9];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";
        dat[8] = "credddd";
        modelo.setDataVector(null, dat);
        // With auto-resize off, columns keep the widths set below, and the scroll pane scrolls
        // sideways when they are wider than the view.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        tabla.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        // Column 3 can grow to at most 60 pixels, while column 4 keeps at least 90 so the due date
        // stays readable.
        tabla.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla.getColumnModel().getColumn(4).setMinWidth(90);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);

    }
    
     private void listaDetalle() {
         // fixed list of sale numbers whose installments are listed
         Integer numcuotugg[] = {554,558,562,563,564,565,569,570,571,573,574,575,577,578,580,595,596,597,598,603,604,605,606,607,608,609,610,611,612,613,614,637,649,650,652,653,672,673,674,675,676,677,678,679,709,710,711,716,717,718,720,754,793,880,1275,1388,2896,2897,2899,2927,2928,2930,2931,2934,2936,2938,2940,2941,2942,2943,2944,2945,2946,2947,2953,2963,2969,2975,2978,2979,2980,2981,2982,2984,2990,2993,3001,3002,3007,3009,3010,3014,3015,3016,3017,3019,3020,3022,3024,3026,3027,3028,3029,3030,3031,3032,3033,3035,3039,3048,3055,3056,3057,3060,3065,3068,3069,3070,3072,3073,3074,3075,3078,3083,3085,3087,3090,3092,3093,3096,3097,3098,3099,3100,3103,3104,3105,3109,3110,3111,3114,3118,3127,3128,3129,3130,3134,3135,3140,3141,3145,3146,3147,3151,3155,3157,3159,3160,3163,3164,3166,3169,3170,3174,3178,3180,3183,3184,3186,3191,3194,3200,3201,3203,3207,3210,3211,3212,3216,3221,3222,3223,3225,3226,3231,3233,3234,3239,3240,3250,3251,3253,3255,3259,3264,3265,3266,3267,3268,3271,3273,3277,3278,3280,3282,3283,3284,3286,3287,3289,3290,3292,3293,3294,3295,3296,3297,3298,3303,3305,3306,3307,3308,3311,3312,3316,3321,3337,3341,3344,3346,3347,3349,3356,3357,3359,3360,3361,3362,3368,3371,3372,3375,3382,3383,3387,3388,3389,3390,3391,3392,3396,3397,3403,3405,3406,3407,3409,3413,3417,3418,3420,3421,3446,3448,3449,3450,3454,3456,3459,3462,3463,3468,3469,3470,3477,3481,3482,3484,3489,3491,3494,3500,3501,3505,3507,3510,3514,3515,3516,3519,3522,3524,3525,3526,3527,3528,3530,3531,3532,3533,3534,3537,3542,3544,3553,3557,3558,3582,3591,3593,3605,3607,3618,3621,3622,3625,3626,3627,3628,3630,3632,3633,3637,3639,3648,3652,3654,3655,3657,3661,3662,3664,3668,3670,3681,3682,3683,3684,3685,3688,3696,3698,3699,3700,3702,3703,3705,3707,3708,3709,3713,3714,3715};

        // The try wraps the whole loop, so one failing sale stops every sale after it, while rows
        // already added stay in the table.
        try {
            for ( int is = 0; is < numcuotugg.length; is++) { 
            Integer dato = numcuotugg[is];

            // Each sale number is looked up separately, so the table always shows the sales in
            // array order.
            List<VentacoutVO> listacuot =DAOVentacuota.listaCuotas(dato);

            // separator row between sales
            String datn[] = {"################################", "################################", "################################", "################################", "################################", "################################", "################################"};
            modelo.addRow(datn);
            for (int i = 0; i < listacuot.size(); i++) {
                VentacoutVO cuota = listacuot.get(i);
                String dat[] = new String[9];
                // Column 0 shows getCodigo, and column 3 shows getNumcuota.
                dat[0] = "" + cuota.getCodigo();
                dat[1] = ut.cambDecimal(cuota.getTotalpagar());
                dat[2] = ut.cambDecimal(cuota.getEntregado());
                dat[3] = String.valueOf(cuota.getNumcuota());
                dat[4] = cuota.getFechavencimiento();
                // Only a pagado value of exactly 0 counts as pending, and any other value,
                // including a negative one, shows PAGADO.
                if (cuota.getPagado() == 0) {
                    dat[5] = "PENDIENTE";
                } else {
                    dat[5] = "PAGADO";
                }
                // The balance is total minus delivered, so a total of 150000 with 50000 delivered
                // shows 100000. It turns negative if more than the total has been delivered.
                dat[6] = ut.cambDecimal(cuota.getTotalpagar() - cuota.getEntregado());
                // A last-payment date is shown only when something has been delivered, so an
                // installment with nothing delivered shows dashes even if a date is stored.
                if (cuota.getEntregado() > 0) {
                    dat[7] = ut.trim(cuota.getVcta_fechaultpago());
                } else {
                    dat[7] = "----";
                }

                // The last column repeats the sale number, so each row can be traced back to its
                // sale without the separator rows.
                dat[8] = dato+"";
                modelo.addRow(dat);
             
            }
    }    } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalle de venta!!! " + e);
            e.printStackTrace();
        }

    }

    /**
     * Any exception, including a NullPointerException from a null argument, gives an empty string,
     * so callers never receive null.
     */
    public String trim(String entra) {
        try {
            return entra.trim();
        } catch (Exception e) {
            return "";
        }
    }
    
        public String cambDecimal(double num) {

        try {

            // Uses the default locale's number format, so the separators depend on that locale.
            // With a US locale, for example, 1234.5 becomes "1,234.50", and the two fraction-digit
            // settings force exactly two decimals.
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            // The fallback is written with a comma decimal separator, whatever locale the
            // formatter would have used.
            return "0,00";
        }

    }
        
  private void botonGen(KeyEvent e) {
         // The same handler is attached to the dialog, panel, label and table so Escape closes the
         // dialog whichever of them has focus.
         if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }}
    
}
