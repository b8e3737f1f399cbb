/*
 * Reads and writes rows of the funcionariocvs table through static helpers whose connection, stmt
 * and resultset fields are shared by all callers. Methods call conecta, then prepare or run SQL
 * and read the helper's stmt or resultset, then disconnect; all but max disconnect in a finally
 * block. The Local variants run the same statements through DB instead of DBHVN. Failures are
 * printed and become false or 0, except in the lookup, which shows a dialog and returns null.
 */
package Controler;

import Model.FuncionariocvsVO;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;

public class DAOFuncionariocvs {
	/**
	 * Returns the highest id, or 0 if the query fails; on an empty table max() yields SQL NULL,
	 * which getInt reads as 0.
	 */
	public static int max()
	{
		int volver=0;
		try{
			DBHVN.conecta(); 
			String sql="SELECT max(id) as cod FROM funcionariocvs";
			DBHVN.executeSQLQuery(sql);
			if(DBHVN.resultset.next()){
				volver=DBHVN.resultset.getInt("cod");}
			DBHVN.desconecta();
		}	
		catch(Exception e){e.printStackTrace();}
		return volver;
	}

	public static boolean insert(FuncionariocvsVO funcionariocvs)
	{
		try{
			DBHVN.conecta();
			String insert="INSERT INTO funcionariocvs (id,nombre,borrado,cedula )values(?, ?,?,?)";
			DBHVN.executeSqlPs(insert);
			// executeSqlPs leaves the prepared statement in DBHVN.stmt; when it is null nothing is
			// bound or run, and this return still passes through the finally block that
			// disconnects.
			if (DBHVN.stmt == null)return false;

			DBHVN.stmt.setInt(1,funcionariocvs.getId());
			DBHVN.stmt.setString(2,funcionariocvs.getNombre());
			DBHVN.stmt.setInt(3,funcionariocvs.getBorrado());
			DBHVN.stmt.setString(4,funcionariocvs.getCedula());
			DBHVN.stmt.executeUpdate();
			return true;

		}	catch(Exception e){e.printStackTrace();}
		finally{DBHVN.desconecta();}
		return false;
	}

	public static boolean modify(FuncionariocvsVO funcionariocvs)
	{
		try{
			DBHVN.conecta();
			// Only nombre and cedula change. The id is concatenated into the SQL and the update
			// count is not checked, so true comes back even when no row has that id.
			String modify="UPDATE funcionariocvs SET nombre=?, cedula=? WHERE id = "+funcionariocvs.getId();
			DBHVN.executeSqlPs(modify);
			if (DBHVN.stmt == null)return false;

			DBHVN.stmt.setString(1,funcionariocvs.getNombre());
			DBHVN.stmt.setString(2,funcionariocvs.getCedula());
			DBHVN.stmt.executeUpdate();
			return true;

		}	catch(Exception e){e.printStackTrace();}
		finally{DBHVN.desconecta();}
		return false;
	}

	public static FuncionariocvsVO buscaFuncionariocvs(int codigo)
	{
		FuncionariocvsVO funcionariocvs;
		try{
			DBHVN.conecta();
			String busca="select * from funcionariocvs where id="+codigo;
			DBHVN.executeSQLQuery(busca);
			// With no matching row the loop never runs and the caller gets this VO with no setters
			// applied, not null; if several rows matched, the last one's values remain.
			funcionariocvs=new FuncionariocvsVO();
			while (DBHVN.resultset.next()){
				funcionariocvs.setId(DBHVN.resultset.getInt("id"));
				funcionariocvs.setNombre(DBHVN.resultset.getString("nombre"));
				funcionariocvs.setCedula(DBHVN.resultset.getString("cedula"));				  	
				funcionariocvs.setBorrado(DBHVN.resultset.getInt("borrado"));
			}
		}	catch(Exception e){JOptionPane.showMessageDialog(null,"Error al buscar funcionariocvs !!! "+e);
		funcionariocvs= null;}
		finally{DBHVN.desconecta();}
		return funcionariocvs;
	}
	
	public static boolean insertLocal(FuncionariocvsVO funcionariocvs)
	{
		try{
			DB.conecta();
			String insert="INSERT INTO funcionariocvs (id,nombre,borrado,cedula )values(?, ?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null)return false;

			DB.stmt.setInt(1,funcionariocvs.getId());
			DB.stmt.setString(2,funcionariocvs.getNombre());
			DB.stmt.setInt(3,funcionariocvs.getBorrado());
			DB.stmt.setString(4,funcionariocvs.getCedula());
			DB.stmt.executeUpdate();
			return true;

		}	catch(Exception e){e.printStackTrace();}
		finally{DB.desconecta();}
		return false;
	}

	public static boolean modifyLocal(FuncionariocvsVO funcionariocvs)
	{
		try{
			DB.conecta();
			String modify="UPDATE funcionariocvs SET nombre=?, cedula=? WHERE id = "+funcionariocvs.getId();
			DB.executeSqlPs(modify);
			if (DB.stmt == null)return false;

			DB.stmt.setString(1,funcionariocvs.getNombre());
			DB.stmt.setString(2,funcionariocvs.getCedula());
			DB.stmt.executeUpdate();
			return true;

		}	catch(Exception e){e.printStackTrace();}
		finally{DB.desconecta();}
		return false;
	}
}
