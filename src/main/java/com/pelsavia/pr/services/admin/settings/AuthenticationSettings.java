package com.pelsavia.pr.services.admin.settings;

/**
 * Represents the authentication settings of the application.
 *
 */
public final class AuthenticationSettings extends BaseSettings
{
    /**
     * Default constructor.
     */
    public AuthenticationSettings()
    {
        super("pr.authentication");
    }
    /**
     * Initializes this class.
     */
    public final void init()
    {
        // Loads the property definitions from the classpath; getBean returns null until this has
        // run.
        super.init("/META-INF/spring/authenticationSettings.properties",
                   "authenticationSettings");
    }
}
