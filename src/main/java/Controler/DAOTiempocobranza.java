/*
 * Builds a date range without touching the database. The start is the first day of the current
 * week at midnight. The end is that start moved forward by the largest week-of-year value the
 * calendar reports. Both dates are formatted with utGen.dataString, and the id is fixed at 1.
 */
package Controler;

import Model.TiempocobranzaVO;

import Util.utGen;

import java.util.Calendar;

public class DAOTiempocobranza {
    
    public static TiempocobranzaVO buscaTiempocobranza() {
        
        utGen ut = new utGen();
        Calendar cal = Calendar.getInstance(); 
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        TiempocobranzaVO tiempocobranza = new TiempocobranzaVO ();
        tiempocobranza.setId(1);
        // Hour, minute, second and millisecond were zeroed above, so this day change keeps the
        // time at midnight.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        tiempocobranza.setFechainicio(ut.dataString(cal.getTime()));
        cal.add(Calendar.WEEK_OF_YEAR, cal.getMaximum(Calendar.WEEK_OF_YEAR));
        tiempocobranza.setFechafin(ut.dataString(cal.getTime()));
        return tiempocobranza;
                    
    }
    
}
