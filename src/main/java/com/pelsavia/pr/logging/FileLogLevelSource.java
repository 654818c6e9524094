/*
 * Reads log level properties from the file that FileLogLevelHelper locates. When that file does
 * not exist, it creates the file holding only the default level. The configuration source must be
 * set before read is called, because the helper takes the home directory from it.
 */
package com.pelsavia.pr.logging;

import com.pelsavia.pr.common.utils.Closer;
import com.pelsavia.pr.infr.ConfigurationSource;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class FileLogLevelSource implements LogLevelSource
{
    private ConfigurationSource configurationSource;
    
    public void setConfigurationSource(final ConfigurationSource configurationSource) {
        this.configurationSource = configurationSource;
    }
    
    @Override
    public Properties read() throws IOException {
        final Properties logLevelProperties = new Properties();
        BufferedInputStream bis = null;
        try {
            final FileLogLevelHelper fileConfigurationHelper = new FileLogLevelHelper(this.configurationSource);
            bis = new BufferedInputStream(new FileInputStream(fileConfigurationHelper.getLogLevelFile()));
            logLevelProperties.load(bis);
        }
        catch (FileNotFoundException fnfe) {
            System.out.println("No file found - creating primavera-logging.properties the file");
            BufferedOutputStream bos = null;
            try {
                final FileLogLevelHelper fileConfigurationHelper2 = new FileLogLevelHelper(this.configurationSource);
                logLevelProperties.setProperty("logging.loglevel", Logger.DEFAULT_LOG_LEVEL.toString());
                // If creating the file fails here, that IOException propagates to the caller.
                bos = new BufferedOutputStream(new FileOutputStream(new File(fileConfigurationHelper2.getLogLevelFile())));
                logLevelProperties.store(bos, null);
            }
            finally {
                Closer.close(bos);
            }
        }
        finally {
            Closer.close(bis);
        }
        return logLevelProperties;
    }
}
