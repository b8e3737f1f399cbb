/*
 * Classifies the current moment as 1 or 0: it returns 1 for all of Sunday, after 15:30 on Saturday
 * and after 17:30 on other days, and 0 otherwise.
 */
package utilidades;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Date;

public class VerificarHora {

	private static SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");

	public static int determinarTurno(){		

		LocalTime hora = LocalTime.parse(horaActual());

		DayOfWeek diaSemana = LocalDate.now().getDayOfWeek();
		
		if(diaSemana == DayOfWeek.SUNDAY) {
			return 1;
		}
		LocalTime finTurno;

		if(diaSemana == DayOfWeek.SATURDAY) {
			finTurno = LocalTime.parse("15:30:00");
		}else {
			finTurno = LocalTime.parse("17:30:00");
		}
		
		// isAfter is strict, so exactly 17:30:00 on a weekday still returns 0, while 16:00 on a
		// Saturday returns 1.
		if(hora.isAfter(finTurno)) {
			return 1;
		}

		return 0;
	}
	
	/**
	 * Current time as "HH:mm:ss", the form determinarTurno parses back.
	 */
	public static String horaActual() {
		Date dates = new Date();  // asignas el objeto date
		return hora.format(dates);
	}
}
