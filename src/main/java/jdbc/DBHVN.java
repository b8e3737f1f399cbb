/*
 * Connects to PostgreSQL with the host, port, database and password of the HostVO that
 * DAOHost.buscaHost returns for DAOHost.max(). Otherwise it works like DB2: one shared connection,
 * with public static stmt, stmt1 and resultset that callers read after each call. Errors only go
 * to the stack trace, with no dialog. conecta then returns false, and the query methods leave stmt
 * or resultset null.
 */
package jdbc;

import Controler.Online.DAOHost;

import Model.Online.HostVO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DBHVN {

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
		// This runs outside the try, so an exception from DAOHost reaches the caller instead of
		// producing false; a null record fails inside the try and returns false.
		HostVO hostM = DAOHost.buscaHost(DAOHost.max());
		try {
			// TODO Pegar dados para conexao
			String host = hostM.getHost();
			String base = hostM.getBase();
			String senia = hostM.getSena();

			String url = "jdbc:postgresql://" + host + ":" + hostM.getPuerto() + "/" + base;
			// Carregando Driver de acesso:
			Class.forName(driver);
			// tentativa de conex達o
			con = DriverManager.getConnection(url, usuario, senia);
		} catch (ClassNotFoundException Driver) {
			result = false;
		} catch (Exception e) {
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
			// A null con, when conecta never succeeded, fails here and is only printed.
			con.close();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
	}

	public static void executeSqlPs(String sql) {
		try {
			stmt = con.prepareStatement(sql);
		} catch (Exception e) {
			e.printStackTrace();
			stmt = null;
		}
	}

	public static void executeSQLQuery(String sql) {
		try {
			stmt1 = con.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			resultset = stmt1.executeQuery(sql);
		} catch (Exception e) {
			e.printStackTrace();
			resultset = null;
		}
	}

	public static Connection getCon() {
		return con;
	}

}
