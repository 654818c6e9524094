/*
 * Prints the date and time for one command-line number counted in days from 30 December 1899,
 * where the whole part is days and the fraction is part of a day.
 */
package com.pelsavia.scheduler.datagen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DelphiToDateConverter
{
	public static void main(String [] args)
    {
		if (args.length != 1)
		{
			System.out.println("Invalid arguments:");
			System.out.println("DelphiToDate num");
			System.exit(-1);
		}

		try
		{
			double d = Double.parseDouble(args[0]);
			
			int offset = (int )d;
			
			// For example, a fraction of 0.5 gives 43200000 ms, which is noon.
			int delta = (int)((d - offset) * 24 * 60 * 60 * 1000);
			
			Calendar cal = new GregorianCalendar(1899,Calendar.DECEMBER,30);
			
			cal.add(Calendar.DATE, offset);
			cal.add(Calendar.MILLISECOND, delta);
			
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy 'at' hh:mm:ss a");
			
			System.out.println(sdf.format(cal.getTime()));
		}
		catch (NumberFormatException e)
		{
		}
    }
}
