/*
 * Orders table values by trying interpretations in turn until one succeeds for both values. It
 * first tries a numeric conversion of each value's text. If that throws, it tries dates with time,
 * then dates alone, then times alone. If all of these fail, it falls back to a locale-aware text
 * comparison.
 */
package utilidades;

import Util.utGen;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class Comparador implements Comparator
{
	/**
	 * A single shared helper whose numeric conversion is the first comparison attempted.
	 */
	private utGen ut =new utGen( );
	private Collator comparador=Collator.getInstance( );
	public Comparador( )
	{
		// PRIMARY strength compares base letters only, so values that differ just by case or
		// accent compare as equal in the final text fallback.
		comparador.setStrength(Collator.PRIMARY);
	}
	public int compare(Object o1, Object o2)
	{
		try
		{
			// Any exception from converting either value sends the pair to the date attempts
			// below.
			if (ut.cambiarANumerico(o1.toString())<ut.cambiarANumerico(o2.toString()))
				return -1;
			else if (ut.cambiarANumerico(o1.toString())>ut.cambiarANumerico(o2.toString()))
				return 1;
			else
				return 0;
			
		}
		catch(Exception e){
		try
		{
			// A new formatter is built on every call. If only one of the two strings matches this
			// pattern, parse throws and the pair moves on to the next, shorter pattern.
			return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(o1.toString()).compareTo(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(o2.toString()));
		}
		catch (Exception ez)
		{
			try
			{
				// For example, "05/11/2020" orders before "12/03/2021" here because they are
				// compared as Date values, not character by character.
				return new SimpleDateFormat("dd/MM/yyyy").parse(o1.toString()).compareTo(new SimpleDateFormat("dd/MM/yyyy").parse(o2.toString()));
				
			}
			catch (Exception ex)
			{
				try
			    {
			    	return new SimpleDateFormat("HH:mm:ss").parse(o1.toString()).compareTo(new SimpleDateFormat("HH:mm:ss").parse(o2.toString()));
			    }catch (Exception exc)
			    {
			        // The Collator receives the text form of each object, so values that are
			        // not Strings are compared by their toString.
			        return comparador.compare(o1.toString(),o2.toString());    

			    }	
			}
		}
		
		}
		
	}
}
