package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stores job properties which are to be used in the creation of a database-specific job that will run during the
 * commit process.  Also holds a set of script properties and the connection strings registered per
 * connection class.
 */
public class JobProperties {
    /**
     * Every single put is logged on the developer channel before it is stored.
     */
    private final Properties m_scriptProperties = new Properties() {
        private static final long serialVersionUID = 6572971056176929434L;

        @Override
        public Object put(Object key, Object value) {
            logInsertion(key, value);
            return super.put(key, value);
        }

        @Override
        public synchronized void putAll(Map<? extends Object, ? extends Object> map) {
            // Each entry of a bulk insert is logged as well.
            for (Map.Entry<? extends Object, ? extends Object> entry : map.entrySet()) {
                logInsertion(entry.getKey(), entry.getValue());
            }
            
            super.putAll(map);
        }
        
        private void logInsertion(Object key, Object value) {
            DBMTLogger.info(Channel.DEV, "Setting script property " + key + " -> " + value);
        }
    };
    
    private final Properties m_jobProperties = new Properties() {
        private static final long serialVersionUID = 6572971056176929434L;

        @Override
        public Object put(Object key, Object value) {
            logInsertion(key, value);
            return super.put(key, value);
        }

        // Unlike the script properties, a bulk insert here only logs if Properties.putAll routes
        // through put. The constructor's defaults use this path.
        @Override
        public synchronized void putAll(Map<? extends Object, ? extends Object> map) {
            super.putAll(map);
        }
        
        private void logInsertion(Object key, Object value) {
            DBMTLogger.info(Channel.DEV, "Setting job property " + key + " -> " + value);
        }
    };
    
    private final Map<ConnectionClass, String> m_connections = new HashMap<ConnectionClass, String>();
    
    /**
     * Constructor.
     */
    public JobProperties() {
        // Each new instance starts with the defaults, so "unicode" is always present until it is
        // cleared.
        m_jobProperties.putAll(getDefaultJobProperties());
    }


    /**
     * Gets the default job properties: the only default property
     * is the unicode property, set to an empty string.
     */
    private static Properties getDefaultJobProperties() {
        Properties props = new Properties();
        // "unicode" defaults to an empty string, not null, so getJobProperty returns it instead of
        // throwing.
        props.put("unicode", "");
        return props;
    }

    /**
     * Gets a named job property.
     * @param propKey the key to get for this action.
     * @return the job property associated with the key, if it exists.
     * @throws JobPropertyNotFound when that job property isn't defined.
     */
    public final Object getJobProperty(Object propKey) throws JobPropertyNotFound {
        Object propValue = m_jobProperties.get(propKey);
        // A null result means the key is absent, because Properties never stores null values.
        if (propValue == null) {
            throw new JobPropertyNotFound(propKey);
        }
        
        return propValue;
    }
    
    /**
     * Sets the value on the job properties to be used to invoke 
     * the Job.
     * @param propKey the key to set this property on, i.e. cols.
     * @param propValue the value to map cols to.
     */
    public final void setJobProperty(Object propKey, Object propValue) {
        m_jobProperties.put(propKey, propValue);
    }
    
    /**
     * Adds all registered properties to the running job properties.
     * @param props the properties to add to the keys and values already registered to job properties.
     */
    public final void setJobProperties(Properties props) {
        m_jobProperties.putAll(props);
    }
    
    /**
     * Convenience method that erases the value mapped to <code>key</code>.
     */
    public final void clearJobProperty(Object key) {
        m_jobProperties.remove(key);
    }

    /**
     * Gets the script properties object.
     */
    public final Properties getScriptProperties() {
        return m_scriptProperties;
    }

    /**
     * Sets the connection information for the given <code>ConnectionClass</code>.
     * @param connectionType the connection class to register the default connection string for.
     * @param connectString the default connection string for the given connection class.
     */
    public final void setConnection(ConnectionClass connectionType, String connectString) {
        m_connections.put(connectionType, connectString);
    }
    
    /**
     * Gets a connection string.
     * @param connectionType the connection type to get.
     * @return the default connection string for the given <code>connectionType</code>.
     * @throws ConnectionNotFoundException when there is no connection specified for the given
     * <code>connectionType</code>.
     */
    public final String getConnection(ConnectionClass connectionType) throws ConnectionNotFoundException {
        String connectString = m_connections.get(connectionType);        
        // An unset connection class is reported by exception, never returned as null.
        if (connectString == null) {
            throw new ConnectionNotFoundException(connectionType);
        }
        
        return connectString;
    }

    /**
     * Convenience method that clears a connection setting.
     * @param connectionId the connection id to clear.
     */
    public void clearConnection(ConnectionClass connectionId) {
        m_connections.remove(connectionId);
    }
    
    /**
     * Gets all the registered property mappings.
     */
    public Collection<Map.Entry<Object, Object>> getJobPropertyEntries() {
        // This is a live view. Changes made through it affect the job properties directly.
        return m_jobProperties.entrySet();
    }

    /**
     * Convenience method that will clone the job properties.
     * @return a Properties instance that has all of the job properties contained inside
     * this object.
     */
    public Properties cloneJobProperties() {
        // This is a shallow copy. Later changes to this object's job properties do not reach the
        // returned copy.
        Properties props = new Properties();
        props.putAll(m_jobProperties);
        return props;
    }
}
