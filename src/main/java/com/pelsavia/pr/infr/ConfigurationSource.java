package com.pelsavia.pr.infr;

import java.io.IOException;
import java.util.Properties;

/** Allows for reading application properties*/
public interface ConfigurationSource
{
	/** Reads application properties*/
	public Properties read() throws IOException;
    
    /**
     * Directory that holds the configuration file.
     */
    public String getConfigurationHome();
}
