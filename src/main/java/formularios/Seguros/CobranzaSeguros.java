/*
 * Shows insured credits in a table that buscar refills with one parameterised join over ventacre,
 * clientes and empresa_terceros. The constructor builds the controls, then loads the whole list
 * with an empty filter. Enter in the field clicks btnGuardar, which runs buscar again. A double
 * click tells cambiar whether the TIPO column was hit. cambiar then reads the credit, the client
 * and the current value from the selected row and opens the matching modal dialog.
 */
package formularios.Seguros;

import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Credits with insurance (ventacre.venc_seguro 1), searchable by client, with their insurance
 * type (0 TREBOL, 1 TOTAL) and insurance company (empresa_terceros). A double click on the TIPO
 * column opens CambioTipoSeguro, elsewhere CambioEmpresaSeguro; both refresh this list through the
 * static btnGuardar when they save.
 */
public class CobranzaSeguros extends javax.swing.JDialog {

    public CobranzaSeguros(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        buscar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton("BUSCAR");
        btnSalir = new javax.swing.JButton("SALIR");
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cobranza de Seguros");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("CLIENTE:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    // Goes through the button rather than calling buscar directly, so Enter and a
                    // click take the same path.
                    btnGuardar.doClick();
                }
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 360, -1));
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 9, 110, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 9, 110, -1));
        tabla.setModel(modelo);
        // cambiar and buscar rely on these positions: 0 credit, 2 client, 3 type, 4 company.
        modelo.setDataVector(null, new String[]{"CREDITO", "FECHA", "CLIENTE", "TIPO", "EMPRESA"});
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // The row check ignores double clicks that select no row. Column 3 is TIPO; any
                // other column means the company.
                if (evt.getClickCount() == 2 && tabla.getSelectedRow() >= 0) {
                    cambiar(tabla.getSelectedColumn() == 3);
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 780, 330));
        pack();
        setLocationRelativeTo(null);
    }

    /** Opens the change of insurance type (tipo true) or of company for the selected credit. */
    public void cambiar(boolean tipo) {
        int f = tabla.getSelectedRow();
        String credito = tabla.getValueAt(f, 0).toString();
        String cliente = tabla.getValueAt(f, 2).toString();
        if (tipo) {
            CambioTipoSeguro dialog = new CambioTipoSeguro(this, true);
            // The data is pushed through a static method after the dialog is built, because the
            // modal setVisible that follows blocks until the dialog closes.
            CambioTipoSeguro.pasarDatos(credito, cliente, tabla.getValueAt(f, 3).toString());
            dialog.setVisible(true);
        } else {
            CambioEmpresaSeguro dialog = new CambioEmpresaSeguro(this, true);
            CambioEmpresaSeguro.pasarDatos(credito, cliente, tabla.getValueAt(f, 4).toString());
            dialog.setVisible(true);
        }
    }

    /** Lists the insured credits whose client (cedula or name) contains the text typed. */
    public void buscar() {
        // Cleared first, so a failed query leaves an empty table rather than the previous rows.
        modelo.setRowCount(0);
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select venc_nro, trim(venc_fecha), trim(venc_cliente) || ' - ' || trim(coalesce(cli_nombre,'')) || ' ' || trim(coalesce(cli_apelli,'')), "
                     + "coalesce(venc_tiposeguro,0), coalesce(venc_empresaseguro,0), trim(coalesce(empt_descripcion,'')) from ventacre "
                     + "left join clientes on cli_cedula = venc_cliente left join empresa_terceros on empt_id = venc_empresaseguro "
                     + "where venc_seguro = 1 and venc_borrado = 0 and upper(trim(venc_cliente) || ' ' || coalesce(cli_nombre,'') || ' ' || coalesce(cli_apelli,'')) like ? order by venc_nro desc")) {
            // The typed text is upper-cased to match the upper() of the joined cedula and names.
            // An empty field gives "%%" and lists every insured credit, newest number first.
            ps.setString(1, "%" + txtBuscar.getText().trim().toUpperCase() + "%");
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Null tipo and empresa are coalesced to 0 in SQL. A credit with no type
                    // therefore shows as "0 - TREBOL", and one with no company as "0 - " with an
                    // empty description.
                    modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2), rs.getString(3), rs.getInt(4) == 1 ? "1 - TOTAL" : "0 - TREBOL",
                        rs.getInt(5) + " - " + rs.getString(6)});
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the table stays empty and the user sees no message.
            e.printStackTrace();
        }
    }

    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    /** Reloads the list; static so that the change dialogs can refresh it. */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
