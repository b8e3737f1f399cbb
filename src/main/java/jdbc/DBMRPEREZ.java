/*
 * Connects to PostgreSQL with the host, port and database from the HostVO that
 * DAOHost.buscaHostMrPerez returns for id 1, using the fixed user and password constants. It
 * follows DB2's pattern: one static connection, plus public stmt, stmt1 and resultset that callers
 * read after executeSqlPs or executeSQLQuery. Errors are only printed. conecta then returns false,
 * and a failed query leaves resultset null.
 */
package jdbc;

import Controler.Online.DAOHost;

import Model.Online.HostVO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DBMRPEREZ {

	// TODO Caracteriscas do Driver de Conex達o
	private static final String driver = "org.postgresql.Driver";
	private static final String usuario = "postgres";
	private static final String senha = "<DB_PASSWORD>";
	private static Connection con;
	public static PreparedStatement stmt; // atributo stmt da classe PreparedStatement
	public static Statement stmt1;
	public static ResultSet resultset;

	public static boolean conecta() {
		boolean result = true;
		// The record is looked up before the try, so an exception from DAOHost propagates to the
		// caller; a null record fails inside the try and returns false.
		HostVO hostM = DAOHost.buscaHostMrPerez(1);
		try {
			// TODO Pegar dados para conexao
			String host = hostM.getHost();
			String base = hostM.getBase();

			String url = "jdbc:postgresql://" + host + ":" + hostM.getPuerto() + "/" + base;
			// Carregando Driver de acesso:
			Class.forName(driver);
			// tentativa de conex達o
			con = DriverManager.getConnection(url, usuario, senha);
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
		}
	}

	public static void executeSQLQuery(String sql) {
		try {
			// The statement is forward-only and read-only, so callers can walk resultset only once
			// with next().
			stmt1 = con.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			resultset = stmt1.executeQuery(sql);
		} catch (Exception e) {
			resultset = null;
			e.printStackTrace();
		}
	}

	public static Connection getCon() {
		return con;
	}

}
