package com.pelsavia.database.common;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * PropSet -- A set of application properties.
 * 
 * If there is a need to find properties in different certain files PropRetriever classes are used  
 * to fill the Properties Object with the properties we need.
 * 
 */
public class PropSet
{
    private final Properties m_props = new Properties();

    /**
     * Copies the loaded entries into this set's own Properties. A load failure is only logged and
     * leaves the set empty; nothing is thrown.
     */
    public PropSet(String resourceLocation, PropertiesFileManager.PropRetriever retriever)
    {
        try
        {
            for (Map.Entry<Object,Object> entry: retriever.loadProperties(resourceLocation).entrySet())
                m_props.put(entry.getKey(), entry.getValue());
        }
        catch (IOException e)
        {
            DBMTLogger.info(Channel.DEV, "Unable to load properties file: " + resourceLocation);
        }
    }
    
    /**
     * Returns the live object, so changes made through ApplicationProperties.set land here.
     */
    public Properties getProps()
    {
        return m_props;
    }
}
