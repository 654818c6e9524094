package com.pelsavia.database.common;

import java.util.Properties;

/**
 * Class for retrieving application properties of the Primavera Database Management Tool.
 */
public class ApplicationProperties
{

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private ApplicationProperties(){}
    
    /**
     * One Properties object shared by the whole process. get and set never touch it; they work on
     * the PropSet passed in.
     */
    private static final Properties s_runtimeProps = new Properties();
    
    /**
     * Retrieves the value of the specified property from the given property set.
     * 
     * @param props The property set to read from.
     * @param propName Name of the application property to retrieve.
     * 
     * @return the value of the specified property, or null if it is not defined.
     */
    public static String get(PropSet props, String propName)
    {
        return props.getProps().getProperty(propName);
    }// get()

    /**
     * Retrieves the application Properties object. 
     *
     * @return the Properties object for the application properties.
     */
    public static final Properties getProps()
    {
        return s_runtimeProps;
    }// getProps()
    
    
    /**
     * Writes into that PropSet's own Properties. A later get with the same PropSet sees the value,
     * but getProps() does not.
     */
    public static void set(PropSet props, String key, String value)
    {
        props.getProps().setProperty(key, value);
    }

    

}// class ApplicationProperties
