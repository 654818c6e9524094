/*
 * Looks up the bootstrap home value from a JVM system property, falling back to an environment
 * variable with the same name.
 */
package com.pelsavia.common;

import com.pelsavia.common.exceptions.InvalidBootstrapException;

public class BootstrapHome 
{
	private static final String HOME_PROPERTY = "primavera.bootstrap.home";
	
	private BootstrapHome()
	{
	}
	
	public static String get()
	throws InvalidBootstrapException
	{
		String bootstrapHome;
		
		// The system property wins when both are set; if neither is set, the method throws instead
		// of returning null.
		if ((bootstrapHome = System.getProperty(HOME_PROPERTY)) == null)
		{
			if ((bootstrapHome = System.getenv(HOME_PROPERTY)) == null)
			{
				throw new InvalidBootstrapException();
			}
		}
		
		return (bootstrapHome);
	}
}
