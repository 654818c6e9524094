/*
 * Builds the path of the log level properties file inside the configuration home that a
 * ConfigurationSource supplies.
 */
package com.pelsavia.pr.logging;

import com.pelsavia.pr.infr.ConfigurationSource;

import java.io.File;

public class FileLogLevelHelper
{
    private static final String logLevelFileName = "primavera-logging.properties";
    private final ConfigurationSource configurationSource;
    
    public FileLogLevelHelper(final ConfigurationSource configurationSource) {
        this.configurationSource = configurationSource;
    }
    
    protected String getLogLevelHome() {
        return this.configurationSource.getConfigurationHome();
    }
    
    protected String getLogLevelFile() {
        // Joins the home and the file name with the platform separator, so a home of /opt/p gives
        // /opt/p/primavera-logging.properties on Unix. A subclass that overrides getLogLevelHome
        // moves the file.
        final String logLevelFile = this.getLogLevelHome() + File.separator + "primavera-logging.properties";
        return logLevelFile;
    }
}
