/*
 * Loads the pr.application settings from appsettings.properties on the classpath; getBean returns
 * null until init has run.
 */
package com.pelsavia.pr.services.admin.settings;

public class ApplicationSettings extends BaseSettings
{
    /**
     * Namespace for external preferences
     */
    public static final String PREFERENCES_NAMESPACE = "preferences";
    
    public ApplicationSettings()
    {
        super("pr.application");
    }

    public void init()
    {
        super.init("/META-INF/spring/appsettings.properties",
                   "applicationSettings");
    }
    
}
