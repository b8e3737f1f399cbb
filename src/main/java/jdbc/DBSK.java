package jdbc;

import Model.PanControlVO;
import Model.UsuarioVO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;

public class DBSK {

    /**
     * Public static, so other classes such as DB2 read these values directly.
     */
    public static String pasworda = "<DB_PASSWORD>";
    public static String paswordb = "<DB_PASSWORD>";
    private static Connection conn;
    private static UsuarioVO usua;
    private static PanControlVO conf;

    public static String correoProgramador = "soporte.uno@correo.example,soporte.dos@correo.example";
    public static String paswordCorreoSoporte = "<MAIL_PASSWORD>";
    public static String correoSoporte = "factura@empresa.example";

    /**
     * Returns the new connection, also stored in conn; when host.txt cannot be read or the
     * database refuses the connection it throws, as Conexion.conectar does, instead of handing
     * back the previous connection or null.
     */
    public static Connection conectar() {
        try {
            String host = "";
            String base = "";
            String leeido = "";
            String puerto = "";
            int i = 0;
            // Same host.txt layout as DB2: host, database, port on the first three lines.
            BufferedReader bf = new BufferedReader(new FileReader(new File("host.txt").getAbsolutePath()));
            if ((leeido = bf.readLine()) != null) {
                host = leeido;
                leeido = bf.readLine();
                base = leeido;
                leeido = bf.readLine();
                puerto = leeido;
            }
            String databaseURL = "jdbc:postgresql://" + host + ":" + puerto + "/" + base;
            Class.forName("org.postgresql.Driver");
            String user = "postgres"; // Usuário do servidor
            conn = DriverManager.getConnection(databaseURL, user, "<DB_PASSWORD_LOCAL>");
        } catch (Exception e) {
            throw new IllegalStateException("Error en la conexion con la base de datos " + e, e);
        }
        return conn;
    }

}
