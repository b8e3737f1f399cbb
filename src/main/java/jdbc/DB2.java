/*
 * Opens a single shared PostgreSQL connection, with host, database and port read from host.txt and
 * a fixed user and password. Callers read the last statement and result set from public static
 * fields after each call. conecta must run first. executeSqlPs only prepares stmt, while
 * executeSQLQuery and executeSQLStmt2 run a query and leave its rows in resultset. Failures show a
 * Swing dialog and return false or leave a field null instead of throwing. desconecta closes
 * resultset, stmt1 and stmt, then the connection.
 */
package jdbc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;
import javax.swing.JOptionPane;

public class DB2 {

	// TODO Caracteriscas do Driver de Conex達o
	private static final String driver = "org.postgresql.Driver";
	private static final String usuario = "postgres";
	private static final String senha = DBSK.paswordb ;
	/**
	 * Shared by every method; it is null until conecta succeeds, and a later conecta replaces it
	 * without closing the old one.
	 */
	private static Connection con;
	public static PreparedStatement stmt; // atributo stmt da classe PreparedStatement
	public static Statement stmt1;
	public static Statement stmt2;
	/**
	 * Both executeSQLQuery and executeSQLStmt2 write this field, so each query replaces the rows
	 * of the previous one; it is null after a failed query.
	 */
	public static ResultSet resultset;
	private static DataSource dataSource = null;

	public static boolean conecta() {
		boolean result = true;
		try {
			// TODO Pegar dados para conexao
			String host = "";
			String base = "";
			String leeido = "";
			String puerto = "";
			int i = 0;
			// The relative name is resolved against the working directory, and the lines are read
			// as host, database, then port.
			BufferedReader bf = new BufferedReader(new FileReader(new File("host.txt").getAbsolutePath()));
			if ((leeido = bf.readLine()) != null) {
				host = leeido;
				leeido = bf.readLine();
				base = leeido;
				leeido = bf.readLine();
				puerto = leeido;
			}
			String url = "jdbc:postgresql://" + host + ":" + puerto + "/" + base;
			// Carregando Driver de acesso:
			Class.forName(driver);
			// tentativa de conex達o
			con = DriverManager.getConnection(url, usuario, senha);
		} catch (ClassNotFoundException Driver) {
			// This catch must come before the Exception catch, which also covers
			// ClassNotFoundException; in the reverse order the code does not compile.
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
			// If conecta never succeeded, con is null here, and the resulting exception ends in
			// the close-failure dialog.
			con.close();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "No fue posible Cerrar la base de datos ");
			e.printStackTrace();
			result = false;
		}
	}

	public static void executeSqlPs(String sql) {
		try {
			// This only prepares the statement; callers bind parameters and execute stmt
			// themselves, and must check for the null left on failure.
			stmt = con.prepareStatement(sql);
		} catch (Exception e) {
			stmt = null;
			JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando " + e);
			e.printStackTrace();
		}
	}

	public static void executeSQLQuery(String sql) {
		try {
			stmt1 = con.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			resultset = stmt1.executeQuery(sql);
		} catch (Exception e) {
			resultset = null;
			JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando " + e);
			e.printStackTrace();
		}
	}

	public static Connection getCon() {
		return con;
	}

	/*
	 * check whether Scrollable Results are supported
	 */
	private static boolean supportsScrollInsensitive(Connection con) {
		DatabaseMetaData md = null;
		try {
			md = con.getMetaData();
		} catch (SQLException e) {
			String s = "Error getting database metadata.";
		}
		try {
			// Returns false when the metadata query itself throws.
			return md.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE);
		} catch (SQLException e) {
			String errMsg = "Error getting database metadata.";
			return false;
		}
	}

	public static void executeSQLStmt2(String sql) {
		try {
			// Scroll-insensitive, read-only: the shared resultset can be navigated in any direction.
			stmt2 = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			resultset = stmt2.executeQuery(sql);
		} catch (Exception e) {
			resultset = null;
			JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando " + e);
			e.printStackTrace();
		}
	}

	public static boolean isOpen() throws SQLException {
		// isClosed may throw SQLException, which propagates to the caller.
		if (con != null && !con.isClosed()) {
			return true;
		}
		return false;
	}
}
