package jdbc;

import Controler.DAOPanControl;
import Model.PanControlVO;
import Model.UsuarioVO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Opens a new connection per call from host.txt (host, database, port on three lines, as DB2
 * reads it); the caller closes it. Also keeps the logged-in user and the control-panel row.
 */
public class Conexion {

    private static final String driver = "org.postgresql.Driver";
    private static final String usuario = "postgres";
    private static UsuarioVO usua;
    private static PanControlVO conf;

    public static Connection conectar() {
        // host.txt is resolved against the working directory and read again on every call.
        try (BufferedReader bf = new BufferedReader(new FileReader(new File("host.txt").getAbsolutePath()))) {
            String host = bf.readLine();
            String base = bf.readLine();
            // A missing line reads as null and ends up inside the URL, so the connect fails.
            String puerto = bf.readLine();
            Class.forName(driver);
            return DriverManager.getConnection("jdbc:postgresql://" + host + ":" + puerto + "/" + base, usuario, DBSK.paswordb);
        } catch (Exception e) {
            // Every failure, including a missing file, surfaces as this unchecked exception.
            throw new IllegalStateException("Error en la conexion con la base de datos " + e, e);
        }
    }

    public static UsuarioVO getUsua() {
        return usua;
    }

    public static void setUsua(UsuarioVO usua) {
        Conexion.usua = usua;
    }

    /** The pancontrol row, read once on first use. */
    public static PanControlVO getConf() {
        // If busca returns null it is retried on the next call.
        if (conf == null) {
            conf = DAOPanControl.busca();
        }
        return conf;
    }

    public static String nombrePC() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            // "" when the local host name cannot be resolved.
            return "";
        }
    }
}
