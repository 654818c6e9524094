package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.ApplicationProperties;
import com.pelsavia.database.common.PropSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This class is responsible for initialization of all application parameters
 * taken from the various sources.
 */
public class ApplicationInitParams
{
    /** This is the interface for variable reader handlers     */
    public static interface VariableReader
    {
        /** Processes a variable from either environment or properties files */
        public void processVariable(Map<String, String> variables,
            String value) throws UsageException;
    }
    
    
    /** This is the interface for handler of command line parameters   */
    public static interface CommandLineReader
    {
        /**
         * Processes the command line parameters.  The parameter is already 
         * known, and <code>i</code> is the index of the current commandline
         * argument.  Returns the number of elements consumed from the 
         * <code>commandLineParams</code> array.  i.e. how much to advance the
         * value of <code>i</code>.
         */
        public int processCommandLine(Map<String, String> variables, 
            String[] commandLineParams, int i) 
            throws UsageException;
    }
    
    
    /** This is the base for the exceptions for invalid command line params */
    public static class UsageException extends Exception
    {
        private static final long serialVersionUID = -6873467021886736476L;

    }
    
    
    /** This is the exception for an unknown parameter     */
    public class UnknownCommandLineParameterException extends UsageException
    {
        private static final long serialVersionUID = 2195497874302942095L;
        
        private String m_parameter;
        
        /** Constructs this class    */
        public UnknownCommandLineParameterException(String parameter)
        {
            m_parameter = parameter;
        }
        
        /** {@inheritDoc}    */
        @Override
        public String getMessage()
        {
            return "Unknown Command Line Parameter: " + m_parameter;
        }

        /**
         * Returns the m_parameter.
         * 
         * @return the m_parameter 
         */
        public String getParameter()
        {
            return m_parameter;
        }
    }

    
    public static class PropertyInitSpec
    {
        private CommandLineReader m_cmdReader;

        /**
         * Returns the cmdReader.
         * 
         * @return the cmdReader 
         */
        public CommandLineReader getCmdReader()
        {
            return m_cmdReader;
        }

        private String m_cmdLineShortParams;
        private String m_cmdLineLongParams;
        
        
        /**
         * Returns the cmdLineParams.
         * 
         * @return the cmdLineParams 
         */
        public String getCmdLineShortParams()
        {
            return m_cmdLineShortParams;
        }        

        /**
         * Returns the cmdLineParams.
         * 
         * @return the cmdLineParams 
         */
        public String getCmdLineLongParams()
        {
            return m_cmdLineLongParams;
        }

        private VariableReader m_envReader;

        /**
         * Returns the envReader.
         * 
         * @return the envReader 
         */
        public VariableReader getEnvReader()
        {
            return m_envReader;
        }

        private String m_envVarName;
        
        /**
         * Returns the envVarName.
         * 
         * @return the envVarName 
         */
        public String getEnvVarName()
        {
            return m_envVarName;
        }

        
        private String m_propertyName;
        
        /**
         * Returns the propertyName.
         * 
         * @return the propertyName 
         */
        public String getPropertyName()
        {
            return m_propertyName;
        }

        private VariableReader m_prpReader;
        
        /**
         * Returns the prpReader.
         * 
         * @return the prpReader 
         */
        public VariableReader getPrpReader()
        {
            return m_prpReader;
        }


        /**
         * Constructs this class.
         * @param propertyName
         * @param cmdReader
         * @param cmdLineShortParams - The short parameters for the command line
         * @param cmdLineLongParams - The long parameters for the command line
         * @param envReader
         * @param envVarName
         * @param prpValue
         */
        public PropertyInitSpec(String propertyName, 
            CommandLineReader cmdReader, String cmdLineShortParams, 
            String cmdLineLongParams, VariableReader envReader, 
            String envVarName, VariableReader prpValue)
        {
            m_propertyName = propertyName;
            m_cmdReader = cmdReader;
            m_cmdLineShortParams = cmdLineShortParams;
            m_cmdLineLongParams = cmdLineLongParams;
            m_envReader = envReader;
            m_envVarName = envVarName;
            m_prpReader = prpValue;
        }
        
        
    }
    
    
    /** This is the prefix for the "-" command line parameters     */
    private static final String UNIX_STYLE_SHORT_INTRO = "-";

    private static final String UNIX_STYLE_LONG_INTRO = "--";

    /** This is the prefix for the "/" command line parameters     */
    private static final String WIN_STYLE_SHORT_INTO = "/";
    
    /**
     * Built once when the class loads; every instance builds its reader maps from this same set of
     * specs.
     */
    private static final Set<PropertyInitSpec> m_propInitSet = 
        loadPropInitSpecs();
    
    public static final String APP_RUNNER =
        "dbmt.application.runner";
    
    
    
    /**
     * Holds three keys per spec that has a short name ("-x" and "/x") plus one more for a long
     * name ("--xyz"). Specs that share a key overwrite each other, and the last one iterated wins.
     */
    private Map<String, CommandLineReader> m_cmdProcessorMap = 
        new HashMap<String, ApplicationInitParams.CommandLineReader>();
    private Map<String, VariableReader> m_envProcessorMap = 
        new HashMap<String, ApplicationInitParams.VariableReader>();
    private Map<String, VariableReader> m_prpProcessorMap = 
        new HashMap<String, ApplicationInitParams.VariableReader>();


    private Map<String, String> m_cmdValueMap = 
        new HashMap<String, String>();
    private Map<String, String> m_envValueMap = 
        new HashMap<String, String>();
    private Map<String, String> m_prpValueMap = 
        new HashMap<String, String>();

    
    /** Constructs all initialization handlers    */
    public ApplicationInitParams()
    {
        // The set is a HashSet, so specs are visited in no fixed order. When two specs share a
        // property name, variable name or switch, which reader wins is not defined.
        for (PropertyInitSpec initSpec : m_propInitSet)
        {
            VariableReader prpReader = initSpec.getPrpReader();
            VariableReader envReader = initSpec.getEnvReader();
            CommandLineReader cmdReader = initSpec.getCmdReader();
            
            if ( prpReader != null )
            {
                m_prpProcessorMap.put(
                    initSpec.getPropertyName(), initSpec.getPrpReader());
            }
            if ( envReader != null )
            {
                m_envProcessorMap.put(
                    initSpec.getEnvVarName(), initSpec.getEnvReader());
            }
            if ( cmdReader != null )
            {
                String cmdLineShortParams = initSpec.getCmdLineShortParams();
                String cmdLineLongParams = initSpec.getCmdLineLongParams();
                
                if ( cmdLineShortParams != null )
                {
                    // Both the Unix and the Windows short forms map to the same reader, so "-x"
                    // and "/x" behave the same.
                    m_cmdProcessorMap.put(
                        UNIX_STYLE_SHORT_INTRO + initSpec.getCmdLineShortParams(), 
                        initSpec.getCmdReader());
                    
                    m_cmdProcessorMap.put(
                        WIN_STYLE_SHORT_INTO + initSpec.getCmdLineShortParams(), 
                        initSpec.getCmdReader());
                }
                
                if ( cmdLineLongParams != null )
                {
                    // Long names get only the "--" prefix; there is no Windows long form.
                    m_cmdProcessorMap.put(
                        UNIX_STYLE_LONG_INTRO 
                            + initSpec.getCmdLineLongParams(), 
                        initSpec.getCmdReader());
                }
            }
        }
    }
    
    
    /**
     * Writes the property values to the application properties
     */
    public void writeToProperties(Properties properties)
    {
        // The values go into the shared ApplicationProperties set, not into the properties
        // argument, which is never used.
        Properties props = ApplicationProperties.getProps();
        
        // Write all the property value entries
        for (Map.Entry<String, String> entry : m_prpValueMap.entrySet())
        {
            props.put(entry.getKey(), entry.getValue());
        }
        
        // Environment values override properties, command line overrides both
        for (Map.Entry<String, String> entry : m_envValueMap.entrySet())
        {
            props.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : m_cmdValueMap.entrySet())
        {
            props.put(entry.getKey(), entry.getValue());
        }
    }
    
    
    /**
     * Process the command line parameters
     * 
     * @param args
     */
    public void processCommandLine(String[] args) throws UsageException
    {
        // The reader returns how far to advance i. If it returns 0 or less, this loop never ends
        // or moves backwards.
        for (int i = 0; i < args.length; )
        {
            // Lookup is by exact, case-sensitive match of the whole argument, prefix included.
            CommandLineReader reader = m_cmdProcessorMap.get(args[i]);
            
            if ( reader == null )
            {
                // Any argument that matches no switch stops the whole parse, including stray
                // values a reader did not consume.
                throw new UnknownCommandLineParameterException(args[i]);
            }
            
            i += reader.processCommandLine(m_cmdValueMap, args, i);
        }
    }
    
    
    /**
     * Process the environment and fills in the <code>m_envValueMap</code>
     */
    public void processEnvironment() throws UsageException
    {
        // Environment variables with no registered reader are ignored, so unknown variables never
        // cause an error.
        Map<String, String> env = System.getenv();
        
        for (Map.Entry<String, String> envVar : env.entrySet())
        {
            VariableReader reader = m_envProcessorMap.get(envVar.getKey());
            
            if ( reader == null )
            {
                // If we don't find an entry in the processor for this 
                // environment variable, we just skip it.
                continue;
            }
            
            reader.processVariable(m_envValueMap, envVar.getValue());
        }
    }

    /**
     * Process the various sets of properties along with the system variables.
     * Assumes the properties have already been loaded.
     * 
     * @param propSets
     */
    public void processProperties(PropSet[] propSets) throws UsageException
    {
        // Property sets are copied in array order, so a key in a later set overwrites the same key
        // from an earlier one.
        for (PropSet set : propSets)
        {
            Properties props = set.getProps();
            
            for (Map.Entry<Object, Object> prop : props.entrySet())
            {
                m_prpValueMap.put(prop.getKey().toString(), 
                    prop.getValue().toString());
            }
        }
        
        // Loop over the properties and fill in the parameters
        Properties props = System.getProperties();
        
        for (Map.Entry<Object, Object> prop : props.entrySet())
        {
            VariableReader reader = m_prpProcessorMap.get(prop.getKey().toString());
            
            if ( reader == null )
                continue;
            
            // Unlike the file loop above, only system properties with a registered reader reach
            // m_prpValueMap.
            reader.processVariable(m_prpValueMap, prop.getValue().toString());
        }
    }
    
    private static final Set<PropertyInitSpec> loadPropInitSpecs()
    {
        Set<PropertyInitSpec> initSet = new HashSet<PropertyInitSpec>();
        
        ApplicationParamaterInitializer.initializePropInitSet(initSet);
        
        return initSet;
    }
}
