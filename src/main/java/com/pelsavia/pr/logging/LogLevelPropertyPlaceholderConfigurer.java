/*
 * Feeds the loaded log level into Spring placeholder resolution under the logging.loglevel key.
 */
package com.pelsavia.pr.logging;

import java.io.IOException;
import java.util.Properties;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class LogLevelPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer
{
    private LogLevelAccessor logLevelAccessor;
    
    @Resource
    public void setLogLevelAccessor(final LogLevelAccessor logLevelAccessor) {
        this.logLevelAccessor = logLevelAccessor;
    }
    
    @Override
    protected void loadProperties(final Properties props) throws IOException {
        if (this.logLevelAccessor.isInited()) {
            // The key is added only after init has succeeded. Super then loads the configured
            // locations into the same map, so a location that defines the key replaces this value.
            props.put("logging.loglevel", this.logLevelAccessor.getLogLevel());
        }
        super.loadProperties(props);
    }
}
