package com.pelsavia.database.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A general Propery file manger that is used to read property files.
 *
 */
public class PropertiesFileManager
{    
    
    /**
     * A loading strategy chosen per PropSet. The returned Properties is copied, not kept.
     */
    public interface PropRetriever
    {
        public Properties loadProperties(String propertiesPath) throws IOException;
    }
    
    public enum Retriever implements PropRetriever
    {
        DEFAULT_RETRIEVER
        {
            public Properties loadProperties(String propertiesPath) throws IOException
            {
                return getProperties(propertiesPath);
            }

        },
        /**
         * Ignores the path and always yields empty Properties.
         */
        SYSTEM_RETRIEVER
        {
            public Properties loadProperties(String propertiesPath) throws IOException
            {
                return new Properties();
            }
        },
        /**
         * Reads from the .dbmt directory under the user's home.
         */
        USER_RETRIEVER
        {
            public Properties loadProperties(String propertiesPath) throws IOException
            {
                return getUserProperties(propertiesPath);
            }
        }
    }
    
    private PropertiesFileManager()
    {        
    }
    
    /**
     * Gets the property file associated with the application.
     * This call passes in the system classloader to allow the proper loading
     * of the property file.
     *
     * @param propertiesPath The path to the properties file.
     * @return The Properties object of the loaded properties file.
     * @throws IOException if something goes wrong loading the properties.
     */
    public static Properties getProperties(String propertiesPath) throws IOException
    {
        // The path is a class-loader resource name, so it uses '/' separators and no leading
        // slash.
        return getProperties(propertiesPath, ClassLoader.getSystemClassLoader());
    }
    
    /**
     * Gets the property file of the current user from the .dbmt directory in the user's home.
     *
     * @param propertiesPath The path to the properties file.
     * @return The Properties object of the loaded properties file for a given user.
     * @throws IOException if something goes wrong loading the properties.
     */
    public static Properties getUserProperties(String propertiesPath) throws IOException
    {
        File userHome = new File(System.getProperty("user.home"));
        // Creates only the .dbmt directory itself if it is missing, not any parent directories.
        File userPdbmsDir = new File(userHome.getCanonicalPath() + 
                    File.separator + ".dbmt" );
        if (!userPdbmsDir.exists())
            userPdbmsDir.mkdir();
        
        // '/' in the path becomes the platform separator, so "a/b.properties" resolves to
        // .dbmt/a/b.properties. Subdirectories are not created.
        File propertyFile = new File(userPdbmsDir.getCanonicalPath() + 
                    File.separator + propertiesPath.replace('/', File.separatorChar ));
        
        Properties prop = new Properties();
        // A missing user file gives empty Properties rather than an error.
        if (propertyFile.exists())
            prop.load(new FileInputStream(propertyFile));
        return prop;
    }

    /**
     * Gets the property file associated with the application from the system resources.
     *
     * @param propertiesPath The path to the properties file.
     * @param clsLoader The ClassLoader passed by the caller
     * @return The Properties object of the loaded properties file, empty if it was not found.
     * @throws IOException if something goes wrong loading the properties.
     */
    public static Properties getProperties(String propertiesPath, ClassLoader clsLoader) throws IOException
    {
        // now load the properties
        Properties prop = new Properties();
        InputStream propertyStream = ClassLoader.getSystemResourceAsStream(propertiesPath);
        // A missing resource prints a message on stderr and gives empty Properties. IOException
        // comes only from reading a stream that was found.
        if (propertyStream != null)
        {
            prop.load(propertyStream);
        }
        else
            System.err.println("Unable to find the property file "+ propertiesPath);
        return prop;        
    }
}
