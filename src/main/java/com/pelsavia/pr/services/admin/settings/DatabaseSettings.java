package com.pelsavia.pr.services.admin.settings;

/**
 * Represents the database settings of the application.
 * 
 * 
 */
public final class DatabaseSettings extends BaseSettings
{
    /**
     * Default constructor.
     */
    public DatabaseSettings()
    {
        // This namespace is applied to the bean built in init.
        super("pr.database");
    }

    public final void init()
    {
        // Loads the property definitions from the classpath; getBean returns null until this has
        // run.
        super.init("/META-INF/spring/dbsettings.properties",
                   "databaseSettings");
    }
}
