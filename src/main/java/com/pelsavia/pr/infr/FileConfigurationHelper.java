package com.pelsavia.pr.infr;

import java.io.File;

/**
 * Helper class contains constants used for retrieving the configuration properties information (e.g. configuration home, filename)
 */
public class FileConfigurationHelper
{
	protected static final String CONFIGURATION_DIRECTORY = ".oracle" + System.getProperty("file.separator") + "primavera" + System.getProperty("file.separator") + "progressreporter";
	
	protected static final String CONFIGURATION_FILENAME = "primavera-configuration.properties";
	
	/**
	 * Returns the location of the configuration elements. Looks for primavera.configuration.home first in the property
	 * then in the environment and finally uses a default folder to store the configuration elements
	 */
	public String getConfigurationHome()
	{
		// The system property takes precedence over the environment variable, and the default
		// directory is used only when neither is set.
		String configurationHome = System.getProperty("primavera.configuration.home");
		
		if(configurationHome == null)
		{
			configurationHome = System.getenv("primavera.configuration.home");
		}
		
		if(configurationHome == null)
        {
            configurationHome = getDefaultConfigurationHome();
        }
		
		File configurationHomeDir = new File(configurationHome);
		// Creates the directory as a side effect on each call; the result is ignored, so a failure
		// here shows up only when the file is opened.
		configurationHomeDir.mkdirs();
		
		return configurationHome;
	}
	
	
	public String getDefaultConfigurationHome()
	{
		String userHomeDir = System.getProperty("user.home");
		String fileSeparator = System.getProperty("file.separator");
		
        // Prevents a doubled separator, so "/home/u/" and "/home/u" both give
        // "/home/u/.oracle/primavera/progressreporter".
        if (!userHomeDir.endsWith(fileSeparator))
        {
        	userHomeDir = userHomeDir + fileSeparator;
        }
        
        return userHomeDir + CONFIGURATION_DIRECTORY;
	}
	
	
	final String getConfigurationFilePath()
	{
		return toConfigurationFilePath(getConfigurationHome());
	}
	
	
	static String toConfigurationFilePath(String configurationHome)
	{
		return configurationHome + File.separator + CONFIGURATION_FILENAME;
	}
}
