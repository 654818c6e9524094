/*
 * Persists log level properties and notifies the listeners it was given after each write.
 */
package com.pelsavia.pr.logging;

import java.io.IOException;
import java.util.Properties;

public interface LogLevelTarget
{
    void setLogLevelListeners(final LogLevelListener[] logLevelListeners);
    
    void write(final Properties props) throws IOException;
}
