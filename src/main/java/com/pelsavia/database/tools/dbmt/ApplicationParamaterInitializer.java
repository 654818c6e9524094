package com.pelsavia.database.tools.dbmt;

import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for the setup of the allowable parameters for the
 * application.  In English, it's where you put all the rules for the 
 * application.
 */
public class ApplicationParamaterInitializer
{
    /**
     * Registers the allowed parameters. Both specs here are read only from system properties: they
     * have no command line switch and no environment variable.
     */
    public static void initializePropInitSet(
        Set<ApplicationInitParams.PropertyInitSpec> set)
    {
        /*
         * Properties file information
         *  - Command Line Parameter
         *  - Environment Name  
         *  - Property Value
         */
        
        String name = "dbmt.dbschema.package.location";
        set.add(new ApplicationInitParams.PropertyInitSpec(
            name, 
            null,  
            null, null,
            null, 
            null, 
            new PropertyValueReader(name)));
        
        
        name = ApplicationInitParams.APP_RUNNER;
        set.add(new ApplicationInitParams.PropertyInitSpec(
            name, 
            null,  
            null, null,
            null, 
            null, 
            new PropertyValueReader(name)));
    }
    
    
    /** Reads a value and adds it into the properties */
    private static class PropertyValueReader 
        implements ApplicationInitParams.VariableReader
    {
        public final String m_propName;

        /** Constructs this class    */
        public PropertyValueReader(String propertyName)
        {
            super();
            
            m_propName = propertyName;
        }

        /** {@inheritDoc}    */
        public void processVariable(
            Map<String, String> variables,
            String value) throws ApplicationInitParams.UsageException
        {
            // Stores the raw value under the property name, replacing any value already copied in
            // from a property file.
            variables.put(m_propName, value);
        }
    }
}
