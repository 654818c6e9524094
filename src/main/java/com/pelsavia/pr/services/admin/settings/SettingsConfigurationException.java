/*
 * Unchecked exception that BaseSettings throws when a properties file cannot be read or a property
 * definition is incomplete, unknown, unconvertible or fails validation, so callers need not
 * declare it.
 */
package com.pelsavia.pr.services.admin.settings;

/**
 * Represents an exception during settings configuration.
 *
 */
public class SettingsConfigurationException extends RuntimeException
{
    private static final long serialVersionUID = -6933991941785966899L;

    public SettingsConfigurationException()
    {
    }
    
    public SettingsConfigurationException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public SettingsConfigurationException(String message)
    {
        super(message);
    }
    
    public SettingsConfigurationException(Throwable cause)
    {
        super(cause);
    }
}
