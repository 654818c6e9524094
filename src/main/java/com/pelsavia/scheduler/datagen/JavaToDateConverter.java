/*
 * Prints the local date and time for one command-line number read as milliseconds since the Unix
 * epoch; input that does not parse as a long prints nothing.
 */
package com.pelsavia.scheduler.datagen;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JavaToDateConverter
{
	public static void main(String [] args)
    {
		if (args.length != 1)
		{
			System.out.println("Invalid arguments:");
			System.out.println("JavaToDate num");
			System.exit(-1);
		}

		try
		{
			long i = Long.parseLong(args[0]);
			
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy 'at' hh:mm:ss a");
			
			System.out.println(sdf.format(new Date(i)));
		}
		catch (NumberFormatException e)
		{
		}
    }
}
