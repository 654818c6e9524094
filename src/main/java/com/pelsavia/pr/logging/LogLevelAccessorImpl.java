/*
 * Holds the log level that init reads once from a LogLevelSource, and tracks whether it has
 * changed since. As a LogLevelListener it is marked dirty when a target reports a write, but it
 * does not reload the level itself.
 */
package com.pelsavia.pr.logging;

import com.pelsavia.pr.infr.ConfigurationAccessorImpl;

import java.io.IOException;
import java.util.Properties;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogLevelAccessorImpl implements LogLevelAccessor, LogLevelListener
{
    private LogLevelSource logLevelSource;
    private boolean initialized;
    private boolean dirty;
    private String logLevel;
    
    @Resource
    public void setLogLevelSource(final LogLevelSource logLevelSource) {
        this.logLevelSource = logLevelSource;
    }
    
    @Override
    public void logLevelChanged() {
        // Nothing in this class clears the flag, so it stays true after the first change.
        this.dirty = true;
    }
    
    @Override
    public String getLogLevel() {
        return this.logLevel;
    }
    
    @Override
    public boolean isDirty() {
        return this.dirty;
    }
    
    @Override
    public boolean isInited() {
        return this.initialized;
    }
    
    public void init() {
        try {
            final Properties props = this.logLevelSource.read();
            this.logLevel = props.getProperty("logging.loglevel");
            this.initialized = true;
        }
        catch (IOException ioe) {
            // Logger here is the imported slf4j type, which shadows the class of the same name in
            // this package. On a read failure the error is logged, initialized stays false and the
            // level stays null.
            final Logger logger = LoggerFactory.getLogger(ConfigurationAccessorImpl.class);
            logger.error("Invalid log properties file.", ioe);
        }
    }
}
