/*
 * Overwrites the log level properties file with the given properties, then notifies each
 * registered LogLevelListener, such as an accessor that marks itself dirty. The configuration
 * source must be set before write, because it supplies the directory of the file.
 */
package com.pelsavia.pr.logging;

import com.pelsavia.pr.common.utils.Closer;
import com.pelsavia.pr.infr.ConfigurationSource;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class FileLogLevelTarget implements LogLevelTarget
{
    /**
     * The array starts empty so write works before listeners are set; the setter replaces the
     * whole array.
     */
    private LogLevelListener[] logLevelListeners;
    private ConfigurationSource configurationSource;
    
    public FileLogLevelTarget() {
        this.logLevelListeners = new LogLevelListener[0];
    }
    
    public void setConfigurationSource(final ConfigurationSource configurationSource) {
        this.configurationSource = configurationSource;
    }
    
    @Override
    public void setLogLevelListeners(final LogLevelListener[] logLevelListeners) {
        this.logLevelListeners = logLevelListeners;
    }
    
    @Override
    public void write(final Properties props) throws IOException {
        BufferedOutputStream bos = null;
        try {
            final FileLogLevelHelper fileConfigurationHelper = new FileLogLevelHelper(this.configurationSource);
            bos = new BufferedOutputStream(new FileOutputStream(fileConfigurationHelper.getLogLevelFile()));
            props.store(bos, null);
            // Listeners run only once store has returned; a failed write notifies none of them.
            for (final LogLevelListener logLevelListener : this.logLevelListeners) {
                logLevelListener.logLevelChanged();
            }
        }
        finally {
            Closer.close(bos);
        }
    }
}
