/*
 * Loads the pr.logging settings from logging.properties; init must run before getBean returns a
 * bean.
 */
package com.pelsavia.pr.services.admin.settings;

public class LoggingSettings extends BaseSettings
{
    public LoggingSettings()
    {
        super("pr.logging");
    }

    public void init()
    {
        super.init("/META-INF/spring/logging.properties",
                   "loggingSettings");
    }
    
}
