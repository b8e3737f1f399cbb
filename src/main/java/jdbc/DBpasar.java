/*
 * Connects to a fixed PostgreSQL server whose host, port and database are constants in conecta,
 * using the class's fixed user and password. Callers read the connection and the public static
 * stmt, stmt1 and resultset after each call. conecta must run first. executeSqlPs only prepares
 * stmt for the caller to bind and run, and executeSQLQuery leaves its rows in resultset. Failures
 * show a Swing dialog, conecta returns false, and nothing is thrown.
 */
package jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class DBpasar {

    // TODO Caracteriscas do Driver de Conex達o
    private static final String driver = "org.postgresql.Driver";
    private static final String usuario = "postgres";
    private static final String senha = "<DB_PASSWORD_REMOTE>";
    private static Connection con;
    public static PreparedStatement stmt; // atributo stmt da classe PreparedStatement
    public static Statement stmt1;
    public static ResultSet resultset;

    public static boolean conecta() {
        boolean result = true;
        try {
            // TODO Pegar dados para conexao
            String host = "db.empresa.example";
            String base = "app3";

            String puerto = "5432";
            // The URL points at port 5432 and database app3 on the fixed host, so reaching another
            // server means editing this method.
            String url = "jdbc:postgresql://" + host + ":" + puerto + "/" + base;
            // Carregando Driver de acesso:
            Class.forName(driver);
            // tentativa de conex達o
            con = DriverManager.getConnection(url, usuario, senha);
        } catch (ClassNotFoundException Driver) {
            // This catch is placed before the Exception catch because ClassNotFoundException is a
            // subclass; in the other order the code does not compile.
            JOptionPane.showMessageDialog(null, "Driver no localizado: " + Driver);
            result = false;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error en la conexion con la base de datos" + e);
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static void desconecta() {
        boolean result = true;
        try {
            if (resultset != null) {
                resultset.close();
            }
            if (stmt1 != null) {
                stmt1.close();
            }
            if (stmt != null) {
                stmt.close();
            }
            // A null con, when conecta failed or never ran, throws here and shows the
            // close-failure dialog.
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "No fue posible Cerrar la base de datos ");
            e.printStackTrace();
            result = false;
        }
    }

    public static void executeSqlPs(String sql) {
        try {
            stmt = con.prepareStatement(sql);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando " + e);
            e.printStackTrace();
        }
    }

    public static void executeSQLQuery(String sql) {
        try {
            // The statement is forward-only and read-only, so resultset can be read only once,
            // from start to end, with next().
            stmt1 = con.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            resultset = stmt1.executeQuery(sql);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando " + e);
            e.printStackTrace();
        }
    }

    public static Connection getCon() {
        return con;
    }


}
