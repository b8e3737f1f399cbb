package Util;

import Controler.DAOCotizacion;

import Model.CotizacionVO;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import jdbc.Conexion;
import jdbc.DB2;
import jdbc.DBHVN;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * General helpers shared by the screens: numbers shown as "1.234,50" (dot for thousands, comma for
 * decimals) whatever the machine locale, dates as dd/MM/yyyy and times as HH:mm:ss, currency
 * conversion with the latest row of moneda, key filters for text fields and SQL runs on a
 * connection of their own.
 */
public class utGen {

    /** Rates of the latest moneda row, read on first use. Index: 0 guarani (always 1), 1 dolar, 2 real, 3 peso, 4 euro. */
    private double[] venta;
    /**
     * Buying rates, in the same index order as venta; cargarCotizacion always sets both arrays
     * together.
     */
    private double[] compra;
    /** -1 until setDefMoneda: two decimals; 0 (guarani) formats without decimals. */
    private int defMoneda = -1;

    /**
     * A relative path: the file lands in the working folder of the process.
     */
    private static final String ARCHIVO_ERRORES = "errores.txt";
    private static final String CARPETA_IMAGENES = "imagenes";

    private static DecimalFormat formato(int minDec, int maxDec) {
        // A fresh format on every call, so no DecimalFormat instance is ever shared between
        // threads.
        DecimalFormatSymbols s = new DecimalFormatSymbols();
        s.setGroupingSeparator('.');
        s.setDecimalSeparator(',');
        s.setMinusSign('-');
        DecimalFormat f = new DecimalFormat("#,##0", s);
        f.setMinimumFractionDigits(minDec);
        f.setMaximumFractionDigits(maxDec);
        // HALF_UP rounds halves away from zero: 2.5 gives 3 and -2.5 gives -3, where the default
        // half-even would give 2 for 2.5.
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f;
    }

    // ---------------------------------------------------------------- numbers

    /** 1234.5 gives "1.234,50"; after setDefMoneda(0) it gives "1.235". */
    public String cambDecimal(double num) {
        try {
            // Whole amounts only for guarani (0); the initial -1 and every other currency get two
            // decimals.
            int dec = defMoneda == 0 ? 0 : 2;
            return formato(dec, dec).format(num);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Formatear numero");
            return "0,00";
        }
    }

    public String cambDecimal(Double num) {
        // A null amount formats as zero: "0,00", or "0" after setDefMoneda(0).
        return num == null ? cambDecimal(0) : cambDecimal(num.doubleValue());
    }

    /**
     * Always two decimals, whatever setDefMoneda chose, and no dialog on failure.
     */
    public String cambDecimalSinMensaje(double num) {
        try {
            return formato(2, 2).format(num);
        } catch (Exception e) {
            return "0,00";
        }
    }

    /** Up to two decimals, none when the value is whole: 120000 gives "120.000", 7.5 "7,5". */
    public String cambDecimal2(double num) {
        return formato(0, 2).format(num);
    }

    /** Every significant decimal, at least two: 12.34567 gives "12,34567". */
    public String cambDecimalTodos(double num) {
        return formato(2, 10).format(num);
    }

    public String cambDecimalTodos(Double num) {
        return cambDecimalTodos(num == null ? 0 : num.doubleValue());
    }

    /** Reads "1.234,50" as 1234.5. Empty or unreadable text gives 0. */
    public double cambNumero(String numero) {
        try {
            return cambNumeroConExepcion(numero);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Like cambNumero, but throws when the text is not a number. */
    public double cambNumeroConExepcion(String numero) throws Exception {
        // Spaces and thousands dots go, then the decimal comma becomes a point: " 1.234,50" gives
        // 1234.50. A point is always read as thousands, so "12.5" gives 125; null text throws.
        String f = numero.trim().replace(" ", "").replace(".", "").replace(",", ".");
        return Double.parseDouble(f);
    }

    /** For sorting: keeps digits, comma and minus of a shown value and reads them; 0 otherwise. */
    public double cambiarANumerico(String texto) {
        if (texto == null) {
            return 0;
        }
        // Everything but digits, comma and minus is dropped first: "Gs. 1.234,50" gives 1234.5.
        return cambNumero(texto.replaceAll("[^0-9,\\-]", ""));
    }

    public boolean isNumero(String texto) {
        try {
            // Empty or null text is not a number.
            cambNumeroConExepcion(texto);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Rounds to whole units and shows them with thousands dots: 1234.5 gives "1.235". */
    public String redondeo(double num) {
        return formato(0, 0).format(num);
    }

    /** Whole part of the amount, without the fraction (used to spell amounts). */
    public double redondeo2(double num) {
        // Truncates toward zero: 12.9 gives 12 and -12.9 gives -12.
        return num < 0 ? Math.ceil(num) : Math.floor(num);
    }

    /** Rounded to whole units as plain digits: 1234.5 gives "1235". */
    public String redondeoCompleto(double num) {
        // Math.round rounds halves up: 2.5 gives 3, -2.5 gives -2.
        return String.valueOf(Math.round(num));
    }

    /** por percent of valor: calculaPor(200, 10) gives 20. */
    public double calculaPor(double valor, double por) {
        return valor * por / 100;
    }

    /**
     * Reformats a decimal field while it is typed: keeps the digits and the first comma and puts
     * the thousands dots back, e.g. "1234,5" becomes "1.234,5".
     */
    public String mascaraDecimal(String texto) {
        if (texto == null) {
            return "";
        }
        // The dots are stripped and rebuilt, so the same text can be reformatted after every
        // keystroke.
        String t = texto.trim().replace(".", "");
        boolean negativo = t.startsWith("-");
        int coma = t.indexOf(',');
        // Only the first comma splits; later commas are dropped from the decimals.
        String entero = (coma >= 0 ? t.substring(0, coma) : t).replaceAll("[^0-9]", "");
        String decimal = coma >= 0 ? t.substring(coma + 1).replaceAll("[^0-9]", "") : null;
        // Leading zeros go but one digit stays: "007" gives "7", "000" gives "0".
        entero = entero.replaceFirst("^0+(?=\\d)", "");
        if (entero.isEmpty() && decimal != null) {
            // A comma typed first shows as "0,": ",5" gives "0,5".
            entero = "0";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < entero.length(); i++) {
            // A dot goes before each digit that starts a group of three counted from the right:
            // "1234567" gives "1.234.567".
            if (i > 0 && (entero.length() - i) % 3 == 0) {
                sb.append('.');
            }
            sb.append(entero.charAt(i));
        }
        // The minus is kept only when it leads the text; anywhere else it is removed with the
        // other non-digits.
        return (negativo ? "-" : "") + sb + (decimal != null ? "," + decimal : "");
    }

    public String trim(String texto) {
        return texto == null ? "" : texto.trim();
    }

    public String aMayuscula(String texto) {
        return texto == null ? "" : texto.toUpperCase();
    }

    // ---------------------------------------------------------------- currency

    /** Guarani = 0 when the setting is missing or outside 0..4. */
    private int monedaBase() {
        try {
            int m = Conexion.getConf().getPc_moneda();
            // Only 0..4 index the five rate entries.
            return m >= 0 && m <= 4 ? m : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The currency shown at combo index i: the base currency sits at 0 and guarani takes its slot. */
    private int monedaIndice(int i) {
        int base = monedaBase();
        // With dolar (1) as base: index 0 gives 1, index 1 gives 0 (guarani), others stay as they
        // are.
        return i == 0 ? base : (i == base ? 0 : i);
    }

    /** Keeps the rates of the quote; none (all 0) when it could not be read. */
    private void cargarCotizacion(CotizacionVO c) {
        if (c == null) {
            c = new CotizacionVO();
        }
        // Guarani stays 1 even when no quote was read.
        venta = new double[]{1, c.getDolarventa(), c.getRealventa(), c.getPesoventa(), c.getEuroventa()};
        compra = new double[]{1, c.getDolarcompra(), c.getRealcompra(), c.getPesocompra(), c.getEurocompra()};
    }

    private double[] venta() {
        if (venta == null) {
            // Read once per utGen instance; a new instance reads the latest quote again.
            cargarCotizacion(DAOCotizacion.consultar());
        }
        return venta;
    }

    private double[] compra() {
        if (compra == null) {
            cargarCotizacion(DAOCotizacion.consultar());
        }
        return compra;
    }

    /** Uses the buying rates as selling rates from now on (company setting 27). */
    public void cotSantaRosa() {
        // Replaces both arrays, so this instance will not read the regular quote afterwards.
        cargarCotizacion(DAOCotizacion.consultarSantaRosa());
    }

    public double getDolar() {
        return venta()[1];
    }

    public double getReal() {
        return venta()[2];
    }

    public double getPeso() {
        return venta()[3];
    }

    public double getEuro() {
        return venta()[4];
    }

    private double convierte(double valor, int m, double[] tasa) {
        // Indexes outside the five currencies give 0 rather than an exception.
        if (m < 0 || m > 4) {
            return 0;
        }
        // Rates are guarani per unit: multiplying by the base rate goes to guarani, dividing by
        // the target rate leaves it. A 0 target rate gives Infinity or NaN, not an exception.
        return valor * tasa[monedaBase()] / tasa[monedaIndice(m)];
    }

    /**
     * An amount in the base currency shown in the currency at combo index m (selling rate):
     * with guarani as base, 700000 at a dollar rate of 7000 gives 100 for m = 1.
     */
    public double aCambio(double valor, int m) {
        return convierte(valor, m, venta());
    }

    /** As aCambio, with the buying rates. */
    public double aCambioCompra(double valor, int m) {
        return convierte(valor, m, compra());
    }

    private double aBase(double valor, int m, double[] t) {
        if (m < 0 || m > 4) {
            return 0;
        }
        // Inverse of convierte: converting with convierte and back through here returns the amount
        // while neither rate is 0.
        return valor * t[monedaIndice(m)] / t[monedaBase()];
    }

    /**
     * An amount in the currency at combo index m back in the base currency (selling rate): with
     * guarani as base, 100 dollars at 7000 give 700000 for m = 1.
     */
    public double aGuarani(double valor, int m) {
        return aBase(valor, m, venta());
    }

    /** As aGuarani, with the buying rates. */
    public double aGuaraniCompra(double valor, int m) {
        return aBase(valor, m, compra());
    }

    /** valor times the selling rate of currency m (1 dolar ... 4 euro). */
    public double aCambioX(double valor, int m) {
        // Unlike aCambio, m is the currency code itself, not a combo index, and the base setting
        // is ignored; m = 0 returns valor.
        return m < 0 || m > 4 ? 0 : valor * venta()[m];
    }

    /** valor times the buying rate of currency m. */
    public double aCambioXCOMPRA(double valor, int m) {
        return m < 0 || m > 4 ? 0 : valor * compra()[m];
    }

    /** valor divided by the buying rate of currency m. */
    public double aCambioDivCOMPRA(double valor, int m) {
        // A 0 buying rate gives Infinity (NaN for a 0 valor), not an exception.
        return m < 0 || m > 4 ? 0 : valor / compra()[m];
    }

    /** 0 (guarani) makes cambDecimal show whole amounts; any other currency shows two decimals. */
    public void setDefMoneda(int moneda) {
        this.defMoneda = moneda;
    }

    /** Name of a 1-based currency code, as cuentas store it. */
    public static String obtenerDescripcionMoneda(int moneda) {
        String[] nombres = {"GUARANIES", "DOLARES", "REALES", "PESOS", "EUROS"};
        // 1-based, unlike the rate arrays: 1 is GUARANIES; 0 and codes above 5 give "".
        return moneda >= 1 && moneda <= nombres.length ? nombres[moneda - 1] : "";
    }

    // ---------------------------------------------------------------- dates

    public String fechaActual() {
        // A new SimpleDateFormat on every call, since one instance must not be shared between
        // threads.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    public String getHora() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    public String horaSistema() {
        return getHora();
    }

    public Date getDate() {
        return new Date();
    }

    /** The same day as a java.sql.Date, for PreparedStatement.setDate; null stays null. */
    public java.sql.Date obtenterSQLDate(Date fecha) {
        return fecha == null ? null : new java.sql.Date(fecha.getTime());
    }

    public String dataString(Date fecha) {
        return fecha == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(fecha);
    }

    private static Date parse(String texto, String... patrones) {
        if (texto == null) {
            return null;
        }
        for (String p : patrones) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                // Strict parsing rejects a day 31 in a 30-day month instead of rolling it over
                // into the next month.
                f.setLenient(false);
                return f.parse(texto.trim());
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    /** "dd/MM/yyyy" as a Date, or null when the text is not a date. */
    public Date stringData(String fecha) {
        return parse(fecha, "dd/MM/yyyy");
    }

    /** Only the date part of "dd/MM/yyyy ..." text. */
    public Date stringDataSolo(String fecha) {
        // Shorter text is passed whole, since substring(0, 10) would throw on it.
        return parse(fecha == null || fecha.trim().length() < 10 ? fecha : fecha.trim().substring(0, 10), "dd/MM/yyyy");
    }

    /** "dd/MM/yyyy HH:mm:ss" (or without seconds) as a Date, or null. */
    public Date stringDataHora(String fecha) {
        // The pattern with seconds goes first: parse ignores text after a match, so the shorter
        // pattern would also accept the longer text and drop the seconds.
        return parse(fecha, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm");
    }

    /** Whole days from fechaini to fechafinal, negative when fechafinal is earlier; 0 when a date is missing (nothing is overdue). */
    public int comparaFecha(Date fechaini, Date fechafinal) {
        if (fechaini == null || fechafinal == null) {
            return 0;
        }
        ZoneId z = ZoneId.systemDefault();
        // Counted between local date-times, so less than 24 hours counts 0 days even across
        // midnight.
        return (int) ChronoUnit.DAYS.between(fechaini.toInstant().atZone(z).toLocalDateTime(),
                fechafinal.toInstant().atZone(z).toLocalDateTime());
    }

    /** Whole minutes from inicio to fin, negative when fin is earlier. */
    public int comparaMinutos(Date inicio, Date fin) {
        // Integer division drops the part of a minute: 119 seconds give 1. Null dates throw.
        return (int) ((fin.getTime() - inicio.getTime()) / 60000);
    }

    public boolean fechaCorrectaSinmensaje(String fecha) {
        // Only the first 10 characters are checked, so a date followed by any text passes.
        return fecha != null && fecha.trim().length() >= 10 && stringDataSolo(fecha) != null;
    }

    public boolean fechaCorrecta(String fecha) {
        boolean ok = fechaCorrectaSinmensaje(fecha);
        // Blank text shows no message but still returns false.
        if (!ok && fecha != null && !fecha.trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta (dd/mm/aaaa)");
        }
        return ok;
    }

    public boolean fechaHoraCorrecta(String fechaHora) {
        return stringDataHora(fechaHora) != null;
    }

    public String mesActual(int mes) {
        String[] meses = {"ENERO", "FEBRERO", "MARZO", "ABRIL", "MAYO", "JUNIO", "JULIO", "AGOSTO",
            "SETIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE"};
        // 1-based: 1 gives ENERO; 0 and 13 give "".
        return mes >= 1 && mes <= 12 ? meses[mes - 1] : "";
    }

    // ---------------------------------------------------------------- SQL

    public String nombrePC() {
        return Conexion.nombrePC();
    }

    /** Runs the statement on its own connection; an error is shown and otherwise ignored. */
    public void executeSQL(String sql) {
        // The caller cannot tell that it failed; executeSQLB returns the result.
        if (!executeSQLB(sql)) {
            JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando " + sql);
        }
    }

    /** Runs the statement on the caller's connection (and transaction); errors go to the caller. */
    public void executeSQL(Connection con, String sql) throws Exception {
        // Only the statement is closed here; the connection, and any work pending on it, stay with
        // the caller.
        try (Statement st = con.createStatement()) {
            st.execute(sql);
        }
    }

    /** Runs the statement on its own connection; true when it ran. */
    public boolean executeSQLB(String sql) {
        // A connection per call, closed on leaving even when the statement fails.
        try (Connection con = Conexion.conectar()) {
            executeSQL(con, sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Runs the statement on jdbc.DB2's connection; true when it ran. */
    public boolean executeSQLB2(String sql) {
        try {
            if (!DB2.conecta()) {
                return false;
            }
            executeSQL(DB2.getCon(), sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Disconnects even when connecting failed or the statement threw.
            DB2.desconecta();
        }
    }

    /** Runs the statement on the remote database (jdbc.DBHVN); true when it ran. */
    public boolean executeSQLNUBEb(String sql) {
        try {
            if (!DBHVN.conecta()) {
                return false;
            }
            executeSQL(DBHVN.getCon(), sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBHVN.desconecta();
        }
    }

    public void executeSQLNUBE(String sql) {
        if (!executeSQLNUBEb(sql)) {
            JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando en la nube " + sql);
        }
    }

    /** Adds a row to historial_producto (the product's stock history). */
    public void regMovimiento(String movimiento, double cantidad, double stockant, double stockact, double pcosto,
            double pventa, String codigocp, int usuario, String maquina, int nrooperacion, String codprod) {
        String sql = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, "
                + "hp_codigocp, hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod) values(?,?,?,?,?,?,?,?,?,?,?)";
        // Indexes follow the column list, where hp_nrooperacion comes before hp_usuario, not the
        // order of the arguments.
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, movimiento);
            ps.setDouble(2, cantidad);
            ps.setDouble(3, stockant);
            ps.setDouble(4, stockact);
            ps.setDouble(5, pcosto);
            ps.setDouble(6, pventa);
            ps.setString(7, codigocp);
            ps.setInt(8, nrooperacion);
            ps.setInt(9, usuario);
            ps.setString(10, maquina);
            ps.setString(11, codprod);
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al registrar movimiento del producto " + e);
        }
    }

    // ---------------------------------------------------------------- error log

    private static synchronized void registrar(String texto) {
        // Append mode; synchronized so lines from two threads of this program do not interleave.
        try (PrintWriter pw = new PrintWriter(new FileWriter(ARCHIVO_ERRORES, true))) {
            pw.println(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()) + " " + texto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Appends the error and where it happened to errores.txt in the working folder. */
    public void errorTxt(String error, String origen) {
        registrar(origen + ": " + error);
    }

    /** Appends the exception with its stack trace to errores.txt. */
    public void generarArchivo(Exception ex) {
        java.io.StringWriter sw = new java.io.StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        registrar(sw.toString());
    }

    // ---------------------------------------------------------------- key filters and fields

    private static boolean control(char c) {
        // Control characters such as backspace, delete and enter always pass, so editing keys keep
        // working.
        return Character.isISOControl(c);
    }

    private static void rechaza(KeyEvent e) {
        Toolkit.getDefaultToolkit().beep();
        e.consume();
    }

    /** Digits and the decimal comma. */
    public void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        // Only the comma is taken as the decimal mark, matching cambNumero, which reads dots as
        // thousands.
        if (!Character.isDigit(c) && c != ',' && !control(c)) {
            rechaza(e);
        }
    }

    /** Digits, the decimal comma and the minus sign. */
    public void soloDecimalesNegativos(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c) && c != ',' && c != '-' && !control(c)) {
            rechaza(e);
        }
    }

    public void soloEnteros(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c) && !control(c)) {
            rechaza(e);
        }
    }

    /** Letters, digits and spaces. */
    public void Alfanumerico(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isLetterOrDigit(c) && c != ' ' && !control(c)) {
            rechaza(e);
        }
    }

    /** Stops typing once the text holds max characters. */
    public void maxLeng(KeyEvent e, String texto, int max) {
        // texto is the text before this key, so with max 3 the fourth character is refused; typing
        // over a selection at the limit is refused too.
        if (texto != null && texto.length() >= max && !control(e.getKeyChar())) {
            rechaza(e);
        }
    }

    /** Marks the field that takes the focus and selects its text. */
    public void enfocar(JTextComponent campo) {
        campo.setBackground(new Color(255, 255, 204));
        campo.selectAll();
    }

    public void perderFoco(JTextComponent campo) {
        campo.setBackground(Color.WHITE);
    }

    /** Where to place ventana so that it shows centred over padre. */
    public java.awt.Point locacion(Component padre, Component ventana) {
        java.awt.Rectangle r = padre.getBounds();
        // getBounds is relative to the parent container; the screen position can only be read
        // while padre is showing.
        if (padre.isShowing()) {
            r.setLocation(padre.getLocationOnScreen());
        }
        // Clamped at 0 so a window larger than padre does not open past the top or left edge of
        // the screen.
        return new java.awt.Point(Math.max(0, r.x + (r.width - ventana.getWidth()) / 2),
                Math.max(0, r.y + (r.height - ventana.getHeight()) / 2));
    }

    private static JTextField editor(JDateChooser fecha) {
        Component c = fecha.getDateEditor().getUiComponent();
        // null when the chooser's editor is not a text field; the callers then do nothing.
        return c instanceof JTextField ? (JTextField) c : null;
    }

    /** The date text is selected whenever the chooser's editor takes the focus. */
    public void prepararDateFocus(JDateChooser fecha) {
        final JTextField t = editor(fecha);
        if (t != null) {
            t.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent e) {
                    t.selectAll();
                }
            });
        }
    }

    public void requestDateFocus(JDateChooser fecha) {
        fecha.getDateEditor().getUiComponent().requestFocusInWindow();
    }

    public void centrarDateChooser(JDateChooser fecha) {
        JTextField t = editor(fecha);
        if (t != null) {
            t.setHorizontalAlignment(JTextField.CENTER);
        }
    }

    // ---------------------------------------------------------------- tables

    public static void ocultarColumna(JTable tabla, int columna) {
        TableColumn c = tabla.getColumnModel().getColumn(columna);
        // Minimum and maximum must go to 0 as well, or the column's limits would keep it wide;
        // escribirPDF then leaves the column out.
        c.setMinWidth(0);
        c.setMaxWidth(0);
        c.setPreferredWidth(0);
        c.setWidth(0);
        c.setResizable(false);
    }

    public void limpiarTabla(DefaultTableModel modelo) {
        modelo.setRowCount(0);
    }

    /** Asks where to save and writes the visible columns of the table, with a title, as a PDF. */
    public void exportarTablaAPDF(JTable tabla, Component padre, String titulo) {
        JFileChooser fc = new JFileChooser();
        // Characters other than letters, digits, space, _ and - become _, so the title can serve
        // as a file name.
        fc.setSelectedFile(new File(titulo.replaceAll("[^A-Za-z0-9 _-]", "_").trim() + ".pdf"));
        if (fc.showSaveDialog(padre) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File archivo = fc.getSelectedFile();
        // Adds .pdf when the user typed a name without it.
        if (!archivo.getName().toLowerCase().endsWith(".pdf")) {
            archivo = new File(archivo.getPath() + ".pdf");
        }
        try {
            escribirPDF(tabla, titulo, archivo);
            JOptionPane.showMessageDialog(padre, "Archivo generado: " + archivo.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(padre, "Error al exportar a PDF " + e);
        }
    }

    /**
     * Prepares the table as a PDF in the temporary folder and opens the mail program with a new
     * message to correo; the message text names the PDF to attach.
     */
    public void enviarTablaACorreo(JTable tabla, Component padre, String correo, String nombre, String titulo) {
        try {
            // createTempFile rejects prefixes shorter than three characters, so titulo needs at
            // least two.
            File archivo = File.createTempFile(titulo.replaceAll("[^A-Za-z0-9]", "_") + "_", ".pdf");
            escribirPDF(tabla, titulo + " - " + nombre, archivo);
            String asunto = titulo + " - " + nombre;
            String cuerpo = "Estimado/a " + nombre + ", adjuntamos " + titulo.toLowerCase() + ".\n\nAdjunto: " + archivo.getAbsolutePath();
            // A mailto link cannot carry an attachment, so the body only names the file; this URI
            // constructor quotes spaces and other illegal characters.
            java.awt.Desktop.getDesktop().mail(new java.net.URI("mailto", correo.trim() + "?subject=" + asunto + "&body=" + cuerpo, null));
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(padre, "Error al preparar el correo " + e);
        }
    }

    /** Writes the visible columns of the table, under the title, as a landscape A4 PDF. */
    private static void escribirPDF(JTable tabla, String titulo, File archivo) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            PDFont font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            PDFont negrita = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
            // A4 with height and width swapped, giving a landscape page.
            PDRectangle hoja = new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth());
            float margen = 30, alto = 11, tam = 7;
            java.util.List<Integer> cols = new java.util.ArrayList<>();
            float total = 0;
            for (int i = 0; i < tabla.getColumnCount(); i++) {
                // Columns hidden with ocultarColumna have width 0 and are left out.
                if (tabla.getColumnModel().getColumn(i).getWidth() > 0) {
                    cols.add(i);
                    total += tabla.getColumnModel().getColumn(i).getWidth();
                }
            }
            // On-screen widths are scaled to fill the page between the margins; Math.max avoids
            // dividing by 0 when every column is hidden.
            float escala = (hoja.getWidth() - 2 * margen) / Math.max(total, 1);
            int fila = 0;
            // do-while: an empty table still gets one page with the title and headings.
            do {
                PDPage page = new PDPage(hoja);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    float y = hoja.getHeight() - margen;
                    texto(cs, negrita, 11, margen, y, titulo, hoja.getWidth());
                    y -= 2 * alto;
                    float x = margen;
                    for (int c : cols) {
                        float w = tabla.getColumnModel().getColumn(c).getWidth() * escala;
                        texto(cs, negrita, tam, x, y, tabla.getColumnName(c), w - 2);
                        x += w;
                    }
                    y -= alto;
                    // Rows fill down to the bottom margin; the outer loop then starts a new page
                    // at the same row.
                    for (; fila < tabla.getRowCount() && y > margen; fila++, y -= alto) {
                        x = margen;
                        for (int c : cols) {
                            float w = tabla.getColumnModel().getColumn(c).getWidth() * escala;
                            Object v = tabla.getValueAt(fila, c);
                            texto(cs, font, tam, x, y, v == null ? "" : v.toString(), w - 2);
                            x += w;
                        }
                    }
                }
            } while (fila < tabla.getRowCount());
            doc.save(archivo);
        }
    }

    /** Writes the text cut to fit the width; characters outside the font's set become "?". */
    private static void texto(PDPageContentStream cs, PDFont font, float tam, float x, float y, String texto, float ancho) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (char c : texto.toCharArray()) {
            // showText throws on characters the font cannot encode, so only printable ASCII and
            // the Latin-1 range above 160 are kept.
            sb.append((c >= 32 && c <= 126) || (c >= 160 && c <= 255) ? c : '?');
        }
        String t = sb.toString().trim();
        // getStringWidth is in thousandths of the font size: 2000 at size 7 is 14 points. The text
        // is cut one character at a time until it fits.
        while (!t.isEmpty() && font.getStringWidth(t) / 1000 * tam > ancho) {
            t = t.substring(0, t.length() - 1);
        }
        cs.beginText();
        cs.setFont(font, tam);
        cs.newLineAtOffset(x, y);
        cs.showText(t);
        cs.endText();
    }

    // ---------------------------------------------------------------- images

    public ImageIcon ajustarImagen(ImageIcon ico, int ancho, int alto) {
        return new ImageIcon(ico.getImage().getScaledInstance(ancho, alto, Image.SCALE_SMOOTH));
    }

    private static File archivoImagen(String nombre) {
        return new File(CARPETA_IMAGENES, nombre + ".png");
    }

    /** Stores the image as imagenes/NAME.png in the working folder. */
    public void savImagen(String nombre, ImageIcon imagen) {
        try {
            Image img = imagen.getImage();
            // Width and height are -1 while the image is not loaded; at least 1 keeps
            // BufferedImage from throwing.
            BufferedImage bi = new BufferedImage(Math.max(1, img.getWidth(null)), Math.max(1, img.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = bi.createGraphics();
            g.drawImage(img, 0, 0, null);
            g.dispose();
            File f = archivoImagen(nombre);
            // Creates the imagenes folder on the first save.
            f.getParentFile().mkdirs();
            ImageIO.write(bi, "png", f);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al guardar imagen " + e);
        }
    }

    /** The image stored by savImagen; an empty icon (load status not COMPLETE) when there is none. */
    public ImageIcon recImagen(String nombre) {
        File f = archivoImagen(nombre);
        try {
            // Read from the bytes rather than by file name, which the AWT toolkit may cache, so an
            // image saved over shows its new content.
            return f.isFile() ? new ImageIcon(Files.readAllBytes(f.toPath())) : new ImageIcon();
        } catch (Exception e) {
            return new ImageIcon();
        }
    }

    /** Lets the user pick images and stores them in imagen under the chassis, for the app. */
    public void aGGImagenPorChasisEnApp(String chasis) {
        JFileChooser fc = new JFileChooser();
        fc.setMultiSelectionEnabled(true);
        fc.setFileFilter(new javax.swing.filechooser.FileNameExtensionFilter("Imagenes", "jpg", "jpeg", "png", "gif"));
        if (fc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("INSERT into imagen(idvehiculo, nombre, archivo) VALUES(?,?,?)")) {
            // A failure stops at that file; the files before it have already been inserted.
            for (File f : fc.getSelectedFiles()) {
                try (FileInputStream fis = new FileInputStream(f)) {
                    ps.setString(1, chasis);
                    ps.setString(2, f.getName());
                    ps.setBinaryStream(3, fis, (int) f.length());
                    ps.executeUpdate();
                }
            }
            JOptionPane.showMessageDialog(null, "Imagenes agregadas al chasis " + chasis);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al agregar imagenes " + e);
        }
    }
}
