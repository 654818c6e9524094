package com.pelsavia.database.tools.ScriptRunner;

import com.pelsavia.database.tools.DatabaseToolException;

import java.io.InputStream;
import java.util.Properties;

/**
 * The class <code>ScriptProperties</code> holds the values for the tokens found
 * in a script file. Defaults are loaded from {@link #CORE_PROPERTIES} and may
 * be overridden by extended properties.
 * 
 * Adds the ability to turn ${...} variable names into script tokens that are
 * replaced at runtime.
 */

public class ScriptProperties {
    public static final String CORE_PROPERTIES = "com/pelsavia/database/tools/ScriptRunner/core_script.properties";
    private final Properties m_properties = new Properties();

    public ScriptProperties(Properties extendedProps) throws DatabaseToolException {
        Properties defaultProps = new Properties();
        try {

            // Uses the system class loader, so the core file must be on the application classpath.
            InputStream defaultPropertyStream = ClassLoader.getSystemResourceAsStream(CORE_PROPERTIES);
            if (defaultPropertyStream == null) {
                throw new DatabaseToolException("Unable to load default properties from property file "
                        + CORE_PROPERTIES);
            }

            // The stream is not closed after loading.
            defaultProps.load(defaultPropertyStream);
        } catch (DatabaseToolException e) {
            throw e;
        } catch (Exception e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }
        // Order matters: extended values are copied second, so they override core defaults with
        // the same key.
        m_properties.putAll(defaultProps);
        if (extendedProps != null) {
            m_properties.putAll(extendedProps);
        }
        
    }

    /**
     * Returns value associated with given key
     * 
     * @param key
     * @return value associated with given key or null if key doesn't exist
     */
    public String getProperty(String key) {
        return m_properties.getProperty(key);
    }

    /**
     * Sets the given value with the given key
     */
    public void setProperty(String key, String value) {
        m_properties.setProperty(key, value);
    }

}
