package formularios.PreVentas;
import Model.VentacoutVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import jdbc.Conexion;

/**
 * Dialog that prints the credit documents of a pre-sale with fictitious amounts.
 */
public class FormImpDocumentoCreditoFicticioGeneral extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    private JButton btnaprobacion;
    private javax.swing.JTabbedPane cascada;

    private javax.swing.JTable tablaEntrega;
    public static javax.swing.JLabel txtprenda;

    public static utGen ut = new utGen();
    public static int prendado = 0;
    public static int reimpresion = 0;
    public static int usuario = 0;
    private int numcredito;
    private int numventa;

    public static void imagen(int codigo) {
        try {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + codigo;
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            // Each company row writes its logo to a file in the working directory named by
            // emp_nombre; rows with a null name are skipped.
            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                if (nombre != null) {
                    byte[] bytes = rs.getBytes("emp_imagen");
                    java.awt.Image archivo = ConvertirImagen(bytes);
                    ImageIcon i = new ImageIcon(archivo);
                    // Redrawing onto a TYPE_INT_RGB buffer gives the JPEG writer an image with no
                    // alpha channel.
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics g = buf.getGraphics();
                    g.drawImage(i.getImage(), 0, 0, null);
                    try {
                        javax.imageio.ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/" + nombre));
                    } catch (Exception ex) {
                        javax.swing.JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);
                    }
                }
            }
            // Reached only when no exception occurs; an exception jumps to the empty catch, so the
            // result set and connection stay open and the failure passes silently.
            rs.close();
            con.close();
        } catch (Exception e) {
        }

    }

    public static java.awt.Image ConvertirImagen(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        // The bytes are always decoded as JPEG; if no JPEG reader is registered, next() throws
        // NoSuchElementException.
        Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
        javax.imageio.ImageReader reader = (javax.imageio.ImageReader) readers.next();

        Object source = bis;
        javax.imageio.stream.ImageInputStream iis = ImageIO.createImageInputStream(source);
        reader.setInput(iis, true);
        javax.imageio.ImageReadParam param = reader.getDefaultReadParam();
        // Only the first image (index 0) in the stream is read.
        return reader.read(0, param);
    }

    private static void verificarprenda() {
        // Zero means no pledge; any other value, negative included, shows PRENDADO.
        if (prendado == 0) {
            txtprenda.setText("SIN PRENDA");
        } else {
            txtprenda.setText("PRENDADO");
        }
    }

    /**
     * Creates new form FormImpDocumentoCreditoFicticioGeneral
     */
    public FormImpDocumentoCreditoFicticioGeneral(javax.swing.JDialog parent, boolean modal, int numventa, int operacion) {
        super(parent, modal);
        initComponents();
        table();
        this.numventa = numventa;
        // Both UPDATEs below key on this credit number, so it must be looked up before they run.
        numcredito = buscNumcred(numventa);
        // Only operation 1 sets the borrado flags of the credit and its installments back to 0
        // before the form loads its data.
        if (operacion == 1) {
            ut.executeSQL("UPDATE ventacre SET venc_borrado=0 WHERE venc_nro=" + numcredito);
            ut.executeSQL("UPDATE vencuota SET vcta_borrado=0 WHERE vcta_nrocredito=" + numcredito);
        }
        carDeposito();
        inicializar();
        // Drops the tab at index 2; this relies on initComponents having added at least three
        // tabs, otherwise it throws IndexOutOfBoundsException.
        cascada.remove(2);
        tabPopular();
        this.btnaprobacion.setVisible(false);
    }


    public static TableModel modeloEntrega = new TableModel();
    List<VentacoutVO> listacuotpagare;

    private void tabPopular() {
        tablaEntrega.setModel(modeloEntrega);
        String[] col = new String[8];
        col[0] = "COD.";
        col[1] = "TIPO OPETACION";
        col[2] = "DETALLE";
        col[3] = "MONTO";
        col[4] = "MONEDA";
        col[5] = "MONTO DE LA VENTA";
        col[6] = "MONTO FICTICIO";
        col[7] = "TOTAL FINAL";
        // Passing null clears every row and leaves only the eight headers; the column indexes
        // below depend on this count.
        modeloEntrega.setDataVector((Object[][]) null, col);
        tablaEntrega.getColumnModel().getColumn(0).setPreferredWidth(1);
        tablaEntrega.getColumnModel().getColumn(1).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(2).setPreferredWidth(140);
        tablaEntrega.getColumnModel().getColumn(3).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(4).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(5).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(6).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(7).setPreferredWidth(100);
    }
}
