/*
 * Prints and collects in listano the numbers of employees with emp_borrado = 0 and emp_nro > 0 who
 * have no liquidacion_empleado row matching month '10' of '2018'. Every query goes through DB's
 * static connection and result set, which are opened and closed around each query.
 */
package formularios.Liquidacion;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class Liquidacion {

	public static void main(String[] args) {
		List<Integer> liss = new ArrayList<Integer>();
		List<Integer> listano = new ArrayList<Integer>();
		try {
			
			DB.conecta();
			String sql = "SELECT emp_nro as numero FROM empleado where emp_borrado = 0 and emp_nro>0 order by emp_nro";
			DB.executeSQLQuery(sql);
			// All numbers are read into liss before the loop, because each later query replaces
			// DB.resultset.
			while(DB.resultset.next()){
				liss.add(DB.resultset.getInt("numero"));
			}
			DB.desconecta();

			for(int i = 0;i < liss.size();i++){
				int lista = liss.get(i);
				DB.conecta();
				// Dates are compared as text: characters 4–5 of lie_desde or lie_hasta must be
				// '10' and characters 7–10 of lie_hasta must be '2018'; an employee with no such
				// row is recorded.
				String sq = "SELECT lie_empleado FROM liquidacion_empleado where (substring(lie_desde FROM 4 FOR 2) = '10' or substring(lie_hasta FROM 4 FOR 2) = '10') and substring(lie_hasta FROM 7 FOR 4) = '2018' and lie_empleado="+lista;
				DB.executeSQLQuery(sq);
				if(!DB.resultset.next()){
					System.out.println("empleado no -> "+lista);
					listano.add(lista);
				}
				DB.desconecta();
			}
			
			for(int i = 0;i < listano.size();i++){
				int lista = listano.get(i);
				DB.conecta();
				String sq = "SELECT * FROM empleado where emp_nro ="+lista;
				DB.executeSQLQuery(sq);
				if(DB.resultset.next()){
				}
				DB.desconecta();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
