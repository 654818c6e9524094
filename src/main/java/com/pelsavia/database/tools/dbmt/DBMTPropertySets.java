package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.PropSet;
import com.pelsavia.database.common.PropertiesFileManager;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * Static properties for application <br>
 * <br>
 * 
 */
public enum DBMTPropertySets
{
    /** Static Application properties for the application */
    APPLICATION("com/pelsavia/database/tools/dbmt/Application.properties",
            PropertiesFileManager.Retriever.DEFAULT_RETRIEVER),

    /** Static UI properties for the application */
    UI("com/pelsavia/database/tools/dbmt/gui/UI.properties",
            PropertiesFileManager.Retriever.DEFAULT_RETRIEVER),

    /** User properties read from external files */
    USER("com/pelsavia/database/tools/dbmt/User.properties",
            PropertiesFileManager.Retriever.USER_RETRIEVER);

    private final PropSet m_props;

    /**
     * An enum constructor runs once, when the enum class initialises, so each file is read only
     * once per run.
     */
    private DBMTPropertySets(String path, PropertiesFileManager.PropRetriever retriever)
    {
        m_props = new PropSet(path, retriever);
        try
        {
            // Keys are copied one by one into the PropSet's own Properties; a key that appears
            // twice keeps the last value.
            Properties properties = retriever.loadProperties(path);
            
            for (Map.Entry<Object, Object> prop : properties.entrySet())
            {
                m_props.getProps().put(prop.getKey(), prop.getValue());
            }
        }
        catch (IOException e) 
        {
            // A missing or unreadable file is logged at info level and leaves the set empty; the
            // enum still loads.
            DBMTLogger.info(Channel.DEV, "Unable to load properties file: " + path);
        }
    }

    /**
     * Returns the props.
     * 
     * @return the props
     */
    public PropSet getProps()
    {
        return m_props;
    }

    /**
     * Returns a property associated with a key in the property-set
     * 
     * @param key The key used to load the property
     * @return The value of the corresponding property
     */
    public String get(String key)
    {
        return m_props.getProps().getProperty(key);
    }

    /**
     * Sets a property associated with a key in the property set
     * 
     * @param key
     *            The key for the property
     * @param val
     *            The value of the property
     */
    public void set(String key, String val)
    {
        m_props.getProps().setProperty(key, val);
    }

    /**
     * Returns a property associated with a key in the property-set
     * 
     * @param key The key used to load the property
     * @param def The default value if the property cannot be found
     * @return The value of the property, or if not found, the default value
     */
    public String get(String key, String def)
    {
        // Returns def when the key is missing, including when the file failed to load.
        return m_props.getProps().getProperty(key, def);
    }
}
