/*
 * Builds invoice and credit-note documents from a Factura_CabVO header and a list of detail rows
 * using compiled JasperReports templates, and either shows them in a viewer window or exports them
 * to a PDF under C:/REPORTES/. Each print method first stores the row list in the shared field
 * lis, then fills a parameter map from the header getters and adds a QR image built by
 * generateQrcode from the header's link. It then wraps lis in an anonymous data source that walks
 * the rows by index while the template is filled. The PDF variants also reformat the date fields
 * through formatearFechaCorta, and they return the output path. A separate static helper writes
 * XML text to a timestamped file in the same folder.
 */
package Controler;

import Model.Factura_CabVO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.Dialog;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class DAOFactura {

    /**
     * Set at the start of each print method and read directly, not copied, by that call's data
     * source while the report fills. Another print call on the same instance replaces it.
     */
    List<String[]> lis;

    /**
     * Shows the invoice in a JasperViewer window and returns nothing. A missing template, a load
     * error or any later exception is only printed to the console, so the caller cannot tell
     * whether a window appeared. The vigencia and fecha values go to the template exactly as the
     * header holds them, unlike in the PDF variant.
     */
    public void imprimirnota(List<String[]> list, Factura_CabVO Cab) {
        lis = list;
        String moneda = "";
        // Currency code 1 gives "Guarani" and 2 gives "Dolar". Any other code, for example 3,
        // leaves the empty string, so the template's moneda parameter is blank.
        if (Cab.getMoneda() == 1) {
            moneda = "Guarani";
        } else if (Cab.getMoneda() == 2) {
            moneda = "Dolar";
        }

        JasperPrint jasperPrint = null;
        JasperPrint jasperPrint2 = null;

        try {

            URL master = getClass().getResource("/reportes/Factura.jasper");
            // Prints the resolved resource URL, which is null when the template is not packaged.
            System.out.println("master " + master);

            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // Abandons only this print when the compiled template is not on the classpath.
                return;
            }

            // Carga el reporte compilado
            JasperReport masterReport = null;

            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                // A template that fails to load also abandons only this print.
                return;
            }

            // If the logo is not on the classpath, getResource returns null and toString throws a
            // NullPointerException, which ends in the outer catch, so no viewer opens.
            String rutaImagen = getClass().getResource("/graficos/logorecibofactura.png").toString();

            // Map para los parametros
            Map parametro = new HashMap();

            // The template looks parameters up by these names. The generic keys carry parameter1
            // razon social, parameter2 condicion de venta, parameter3 total de la operacion,
            // parameter4 fecha and parameter5 the invoice number.
            parametro.put("titulo", Cab.getTitulo());
            parametro.put("titulo2", Cab.getTitulo2());
            parametro.put("ruc", Cab.getRuc());
            parametro.put("timbrado", Cab.getTimbrado());
            parametro.put("vigencia", Cab.getVigencia());
            parametro.put("parameter5", Cab.getFatura());
            parametro.put("parameter4", Cab.getFecha());
            parametro.put("cedula", Cab.getDocumento());
            parametro.put("moneda", moneda);
            parametro.put("tipocambio", Cab.getTipo_cambio());
            parametro.put("tipooperacion", Cab.getTipo_operacion());
            parametro.put("parameter2", Cab.getCondicion_venta());
            parametro.put("parameter1", Cab.getRazon_social());
            parametro.put("direccion", Cab.getDireccion());
            parametro.put("telefono", Cab.getTelefono());
            parametro.put("subtotal_exenta", Cab.getExenta());
            parametro.put("subtotal_iva5", Cab.getSubtotal5());
            parametro.put("subtotal_iva10", Cab.getSubtotal10());
            parametro.put("parameter3", Cab.getTotal_operacion());
            parametro.put("total", Cab.getTotal_guaranies());

            parametro.put("iva5", Cab.getLiquidacion5());
            parametro.put("iva10", Cab.getLiquidacion10());
            parametro.put("totaliva", Cab.getTotaliva());
            parametro.put("cdc", Cab.getCdc());
            // The QR image is passed as an InputStream of PNG bytes. If encoding fails, the
            // WriterException or IOException is caught by the outer catch and nothing is shown.
            parametro.put("link", generateQrcode(Cab.getLink()));
            parametro.put("imagen", rutaImagen);
            // Data source to pass to the master report
            JRDataSource data = new JRDataSource() {

                // The cursor starts at -1 so the first next() moves to row 0. With 3 rows, next()
                // returns true for indexes 0, 1 and 2 and false at 3. With an empty list, the
                // first call returns false and the report has no detail rows.
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                // field1 through field8 read indexes 0 through 7 of the current row, and any other
                // field name yields null. If the template asks for a field past the end of a
                // shorter row, ArrayIndexOutOfBoundsException stops the fill, and the outer catch
                // handles it.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }

                    if ("field2".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }

                    if ("field3".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = lis.get(inddet)[6];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = lis.get(inddet)[7];
                    }

                    return value;
                }
            };
            // Fill the master report

            jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // With false as the second argument, closing the viewer disposes only that window and
            // does not exit the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);

            jviewer.setTitle("FACTURA 2");
            // Excluding the frame from application-modal blocking keeps it usable while an
            // application-modal dialog elsewhere is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {

            // Every failure after the template loads ends here, including the QR, the logo and the
            // fill, and is only logged.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();

        }

    }

    /**
     * Encodes the text as a QR code of at least 100x100 pixels, renders it to a black-and-white
     * image and writes it as PNG into memory. The bytes are returned as a stream for the
     * template's image parameter. Because the stream is backed by a byte array, it holds no file
     * or socket that must be closed.
     */
    private InputStream generateQrcode(String url) throws WriterException, IOException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // A margin of 0 drops the default white quiet zone, so the code fills the image edge to
        // edge.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix bitMatrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, 100, 100, hints);
        BufferedImage image = MatrixToImageWriter.toBufferedImage(bitMatrix);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ImageIO.write(image, "png", outputStream);

        return new ByteArrayInputStream(outputStream.toByteArray());
    }

    /**
     * Fills the same parameters as imprimirnota, with two differences: vigencia and fecha are
     * converted to dd/MM/yyyy, and the result is exported to C:/REPORTES/Factura_<razon
     * social>.pdf instead of being shown. Failures are logged and reported in an error dialog. The
     * method returns null when the failure happens before the file name is built. If only the
     * export fails, the path is still returned.
     */
    public String imprimirnotapdf(List<String[]> list, Factura_CabVO Cab) {
        String fullPath = null;
        lis = list;
        String moneda = "";

        // --- Determinar tipo de moneda ---
        if (Cab.getMoneda() == 1) {
            moneda = "Guarani";
        } else if (Cab.getMoneda() == 2) {
            moneda = "Dolar";
        }

        try {
            // --- Cargar plantilla ---
            URL master = getClass().getResource("/reportes/Factura.jasper");

            if (master == null) {
                // Unlike the viewer methods, a missing template is reported through the catch and
                // dialog.
                throw new Exception("No se encontró el archivo Factura.jasper");
            }

            // Unlike imprimirnota, a load error here is not caught separately and reaches the
            // dialog below.
            JasperReport masterReport = (JasperReport) JRLoader.loadObject(master);

            // --- Ruta de la imagen del logo ---
            String rutaImagen = getClass().getResource("/graficos/logorecibofactura.png").toString();

            // --- Parámetros ---
            Map<String, Object> parametro = new HashMap<>();
            parametro.put("titulo", Cab.getTitulo());
            parametro.put("titulo2", Cab.getTitulo2());
            parametro.put("ruc", Cab.getRuc());
            parametro.put("timbrado", Cab.getTimbrado());

            // formatearFechaCorta turns a yyyy-MM-dd value, with or without a time part, into
            // day/month/year. If the value cannot be parsed, it is passed through unchanged.
            String fechavigencia = formatearFechaCorta(Cab.getVigencia());
            parametro.put("vigencia", fechavigencia);

            parametro.put("parameter5", Cab.getFatura());

            String fechaFormateada = formatearFechaCorta(Cab.getFecha());
            parametro.put("parameter4", fechaFormateada);

            parametro.put("cedula", Cab.getDocumento());
            parametro.put("moneda", moneda);
            parametro.put("tipocambio", Cab.getTipo_cambio());
            parametro.put("tipooperacion", Cab.getTipo_operacion());
            parametro.put("parameter2", Cab.getCondicion_venta());
            parametro.put("parameter1", Cab.getRazon_social());
            parametro.put("direccion", Cab.getDireccion());
            parametro.put("telefono", Cab.getTelefono());
            parametro.put("subtotal_exenta", Cab.getExenta());
            parametro.put("subtotal_iva5", Cab.getSubtotal5());
            parametro.put("subtotal_iva10", Cab.getSubtotal10());
            parametro.put("parameter3", Cab.getTotal_operacion());
            parametro.put("total", Cab.getTotal_guaranies());
            parametro.put("iva5", Cab.getLiquidacion5());
            parametro.put("iva10", Cab.getLiquidacion10());
            parametro.put("totaliva", Cab.getTotaliva());
            parametro.put("cdc", Cab.getCdc());
            parametro.put("link", generateQrcode(Cab.getLink()));
            parametro.put("imagen", rutaImagen);

            // --- Fuente de datos para el reporte ---
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Same cursor as in imprimirnota: it starts at -1, so the first next() moves
                    // to row 0, and it returns false once the index reaches lis.size().
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // Same column mapping as imprimirnota, but each case returns at once. Unknown
                    // field names fall to the default case and return null.
                    String fieldName = jrf.getName();
                    switch (fieldName) {
                        case "field1":
                            return lis.get(inddet)[0];
                        case "field2":
                            return lis.get(inddet)[1];
                        case "field3":
                            return lis.get(inddet)[2];
                        case "field4":
                            return lis.get(inddet)[3];
                        case "field5":
                            return lis.get(inddet)[4];
                        case "field6":
                            return lis.get(inddet)[5];
                        case "field7":
                            return lis.get(inddet)[6];
                        case "field8":
                            return lis.get(inddet)[7];
                        default:
                            return null;
                    }
                }
            };

            // --- Llenar reporte ---
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // The result of mkdirs is not checked. If the folder cannot be created, the export
            // below throws and the dialog reports it.
            String directoryPath = "C:/REPORTES/";
            File directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // The name depends only on the razon social, so a second invoice for the same client
            // overwrites the earlier file. A null razon social produces Factura_null.pdf.
            String fileName = "Factura_" + Cab.getRazon_social() + ".pdf";
            fullPath = directoryPath + fileName;
            // --- Exportar a PDF ---

            JasperExportManager.exportReportToPdfFile(jasperPrint, fullPath);

            System.out.println("PDF generado correctamente en: " + fullPath);

        } catch (Exception j) {
            System.err.println("Error al generar el PDF: " + j.getMessage());
            j.printStackTrace();
            // With a null parent, the dialog is not tied to any window. It blocks this thread
            // until the user dismisses it, and only then is the path returned.
            JOptionPane.showMessageDialog(null,
                    "Error al generar el PDF:\n" + j.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
        return fullPath;
    }

    /**
     * Writes the text to C:/REPORTES/fac_<current millis>.xml and returns the absolute path, or
     * null after an IOException. FileWriter encodes with the platform default charset, not with
     * any encoding declared inside the XML.
     */
    public static String guardarXmlEnArchivo(String xmlContent) {
        String directoryPath = "C:/REPORTES/";
        // Two calls within the same millisecond build the same name, and the second call
        // overwrites the first file.
        String fileName = "fac_" + System.currentTimeMillis() + ".xml"; // Nombre único
        try {
            // Crear la carpeta si no existe
            File directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdirs(); // Crea los directorios padres si no existen
            }

            File xmlFile = new File(directoryPath + fileName);
            FileWriter writer = new FileWriter(xmlFile);
            writer.write(xmlContent);
            writer.close();

            return xmlFile.getAbsolutePath(); // Devuelve la ruta completa del archivo
        } catch (IOException e) {
            System.err.println("Error al guardar el archivo XML: " + e.getMessage());
            return null;
        }
    }

    /**
     * Converts a yyyy-MM-dd date, or a yyyy-MM-dd'T'HH:mm:ss timestamp, to dd/MM/yyyy and drops
     * the time. When parsing fails, it logs the error and returns the input unchanged. A null
     * input makes contains throw a NullPointerException, which the catch turns into a null return.
     */
    public static String formatearFechaCorta(String fechaTexto) {
        DateTimeFormatter salida = DateTimeFormatter.ofPattern("dd/MM/yyyy");

        try {
            // Detectamos si viene con hora
            if (fechaTexto.contains("T")) {
                // Exactly whole seconds are required. A value with fractional seconds or a zone
                // offset fails to parse and comes back as the original text.
                DateTimeFormatter entradaConHora = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                LocalDateTime fecha = LocalDateTime.parse(fechaTexto, entradaConHora);
                return fecha.format(salida);
            } else {
                // Si viene solo DATE
                DateTimeFormatter entradaSinHora = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate fecha = LocalDate.parse(fechaTexto, entradaSinHora);
                return fecha.format(salida);
            }
        } catch (Exception e) {
            System.err.println("Error al formatear la fecha: " + e.getMessage());
            return fechaTexto;
        }
    }

    /**
     * Shows a credit note the same way imprimirnota shows an invoice, using NotaCredito.jasper and
     * the title Nota de Credito. Here parameter2 carries the header's invoice number instead of
     * the condicion de venta.
     */
    public void imprimirnotacredito(List<String[]> list, Factura_CabVO Cab) {
        lis = list;
        String moneda = "";
        if (Cab.getMoneda() == 1) {
            moneda = "Guarani";
        } else if (Cab.getMoneda() == 2) {
            moneda = "Dolar";
        }

        JasperPrint jasperPrint = null;
        JasperPrint jasperPrint2 = null;

        try {

            URL master = getClass().getResource("/reportes/NotaCredito.jasper");
            System.out.println("master " + master);

            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // As in imprimirnota, this abandons only this print.
                return;
            }

            // Carga el reporte compilado
            JasperReport masterReport = null;

            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // As in imprimirnota, a missing logo throws in toString and ends in the outer catch.
            String rutaImagen = getClass().getResource("/graficos/logorecibofactura.png").toString();

            // Map para los parametros
            Map parametro = new HashMap();

            parametro.put("titulo", Cab.getTitulo());
            parametro.put("titulo2", Cab.getTitulo2());
            parametro.put("ruc", Cab.getRuc());
            parametro.put("timbrado", Cab.getTimbrado());
            parametro.put("vigencia", Cab.getVigencia());
            parametro.put("parameter5", Cab.getFatura());
            parametro.put("parameter4", Cab.getFecha());
            parametro.put("cedula", Cab.getDocumento());
            parametro.put("moneda", moneda);
            parametro.put("tipocambio", Cab.getTipo_cambio());
            parametro.put("tipooperacion", Cab.getTipo_operacion());
            // The invoice number takes the parameter2 slot that imprimirnota fills with the
            // condicion de venta.
            parametro.put("parameter2", Cab.getNumerofactura());
            parametro.put("parameter1", Cab.getRazon_social());
            parametro.put("direccion", Cab.getDireccion());
            parametro.put("telefono", Cab.getTelefono());
            parametro.put("subtotal_exenta", Cab.getExenta());
            parametro.put("subtotal_iva5", Cab.getSubtotal5());
            parametro.put("subtotal_iva10", Cab.getSubtotal10());
            parametro.put("parameter3", Cab.getTotal_operacion());
            parametro.put("total", Cab.getTotal_guaranies());

            parametro.put("iva5", Cab.getLiquidacion5());
            parametro.put("iva10", Cab.getLiquidacion10());
            parametro.put("totaliva", Cab.getTotaliva());
            parametro.put("cdc", Cab.getCdc());
            parametro.put("link", generateQrcode(Cab.getLink()));
            parametro.put("imagen", rutaImagen);
            // Same row cursor and field1 to field8 column mapping as imprimirnota.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }

                    if ("field2".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }

                    if ("field3".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = lis.get(inddet)[6];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = lis.get(inddet)[7];
                    }

                    return value;
                }
            };
            // Fill the master report

            jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);

            jviewer.setTitle("Nota de Credito");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {

            // As in imprimirnota, failures are only logged and no viewer appears.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();

        }

    }

    /**
     * Credit-note counterpart of imprimirnotapdf. It formats the dates to dd/MM/yyyy, sends the
     * invoice number as parameter2 and exports to C:/REPORTES/NotaCredito_<razon social>.pdf. It
     * returns that path, or null when the failure happens before the name is built.
     */
    public String imprimirnotacreditopdf(List<String[]> list, Factura_CabVO Cab) {
        String fullPath = null;

        lis = list;
        String moneda = "";

        // --- Determinar tipo de moneda ---
        if (Cab.getMoneda() == 1) {
            moneda = "Guarani";
        } else if (Cab.getMoneda() == 2) {
            moneda = "Dolar";
        }

        try {
            // --- Cargar plantilla ---
            URL master = getClass().getResource("/reportes/NotaCredito.jasper");

            if (master == null) {
                throw new Exception("No se encontró el archivo NotaCredito.jasper");
            }

            JasperReport masterReport = (JasperReport) JRLoader.loadObject(master);

            // --- Ruta de la imagen del logo ---
            String rutaImagen = getClass().getResource("/graficos/logorecibofactura.png").toString();

            // --- Parámetros ---
            Map<String, Object> parametro = new HashMap<>();
            parametro.put("titulo", Cab.getTitulo());
            parametro.put("titulo2", Cab.getTitulo2());
            parametro.put("ruc", Cab.getRuc());
            parametro.put("timbrado", Cab.getTimbrado());

            String fechavigencia = formatearFechaCorta(Cab.getVigencia());
            parametro.put("vigencia", fechavigencia);

            parametro.put("parameter5", Cab.getFatura());

            String fechaFormateada = formatearFechaCorta(Cab.getFecha());
            parametro.put("parameter4", fechaFormateada);

            parametro.put("cedula", Cab.getDocumento());
            parametro.put("moneda", moneda);
            parametro.put("tipocambio", Cab.getTipo_cambio());
            parametro.put("tipooperacion", Cab.getTipo_operacion());
            parametro.put("parameter2", Cab.getNumerofactura());
            parametro.put("parameter1", Cab.getRazon_social());
            parametro.put("direccion", Cab.getDireccion());
            parametro.put("telefono", Cab.getTelefono());
            parametro.put("subtotal_exenta", Cab.getExenta());
            parametro.put("subtotal_iva5", Cab.getSubtotal5());
            parametro.put("subtotal_iva10", Cab.getSubtotal10());
            parametro.put("parameter3", Cab.getTotal_operacion());
            parametro.put("total", Cab.getTotal_guaranies());
            parametro.put("iva5", Cab.getLiquidacion5());
            parametro.put("iva10", Cab.getLiquidacion10());
            parametro.put("totaliva", Cab.getTotaliva());
            parametro.put("cdc", Cab.getCdc());
            parametro.put("link", generateQrcode(Cab.getLink()));
            parametro.put("imagen", rutaImagen);

            // --- Fuente de datos para el reporte ---
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    String fieldName = jrf.getName();
                    switch (fieldName) {
                        case "field1":
                            return lis.get(inddet)[0];
                        case "field2":
                            return lis.get(inddet)[1];
                        case "field3":
                            return lis.get(inddet)[2];
                        case "field4":
                            return lis.get(inddet)[3];
                        case "field5":
                            return lis.get(inddet)[4];
                        case "field6":
                            return lis.get(inddet)[5];
                        case "field7":
                            return lis.get(inddet)[6];
                        case "field8":
                            return lis.get(inddet)[7];
                        default:
                            return null;
                    }
                }
            };

            // --- Llenar reporte ---
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // --- Definir ruta del archivo PDF ---
            String directoryPath = "C:/REPORTES/";
            File directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdirs(); // Crea el directorio si no existe
            }

            // --- Crear nombre de archivo basado en la razón social ---
            String fileName = "NotaCredito_" + Cab.getRazon_social() + ".pdf";
            // A second credit note for the same razon social overwrites the earlier file, and a
            // null razon social gives NotaCredito_null.pdf.
            fullPath = directoryPath + fileName;

            // --- Exportar a PDF ---
            JasperExportManager.exportReportToPdfFile(jasperPrint, fullPath);

            System.out.println("PDF generado correctamente en: " + fullPath);

        } catch (Exception j) {
            System.err.println("Error al generar el PDF: " + j.getMessage());
            j.printStackTrace();
            // If only the export fails, fullPath is already set, so the caller still receives the
            // path after this dialog.
            javax.swing.JOptionPane.showMessageDialog(null,
                    "Error al generar el PDF:\n" + j.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
        return fullPath;
    }
}
