/*
 * Forwards each administrative request about business rule engine configurations, sessions, login
 * failures and connection tests to a com.pelsavia.infr.remotable.qproxy.BREAdministrator. Every
 * method builds a fresh proxy instance and makes one call on it with its arguments unchanged. It
 * then returns the proxy's result or lets the proxy's exceptions propagate. No state is kept
 * between calls, so the methods may be called in any order.
 */
package com.pelsavia.infr.admin;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.common.FolderNode;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields. The proxy is written with its fully qualified name because its simple name is
 * the same as the interface implemented here, so importing it would clash.
 */
public class BREAdministratorImpl implements BREAdministrator
{

    
    public Map<String,String> getConfigurationNames()
    throws SQLException, PhoenixException
    {     
       // A new proxy per call means nothing is cached between calls, and the map the proxy returns
       // is handed straight back without copying.
       com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
           new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
      return admin.getConfigurationNames();
       
    }
    
    public void updateConfiguration (String strConfigName, String strConfig, 
                                     String strVersion) 
    throws SQLException, IOException, PhoenixException
    {
        com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
                    new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
        admin.updateConfiguration (strConfigName, strConfig, strVersion);
            
    }

    public void deleteConfigurations (List<String> localConfigs)
    throws SQLException, PhoenixException
    {
        
        com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
                   new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
        admin.deleteConfigurations (localConfigs);
    }
    
    public FolderNode getConfiguration (String configName, boolean isFactory)
    throws SQLException, IOException, PhoenixException
    {
        com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
                   new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
        
        // isFactory is passed through untouched, so the choice between the factory default and a
        // named configuration is made by the proxy.
        return admin.getConfiguration(configName, isFactory); 
    }
    
    public void testConnection (Map<String,String> hm)
    throws SQLException, PhoenixException
    {
        com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
                   new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
        admin.testConnection (hm);
    }
    
    public void ocmCollection() throws PhoenixException
    {
        com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
                   new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
        admin.ocmCollection(); 
    }
    
    public void clearSessions (Map<String,String> hm)
    throws SQLException, PhoenixException
    {
        com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
                   new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
        admin.clearSessions (hm);
    }
    
    public void resetLoginFailures (Map<String,String> hm)
    throws SQLException, PhoenixException
    {
        com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
                   new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
        admin.resetLoginFailures (hm);
        
    }
    
    public void testDirectoryConnection (Map<String,String> dirInfo)
    throws PhoenixException
    {
        com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
            new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
        admin.testDirectoryConnection(dirInfo);
    }
    
    /**
     * Both maps and the flag are forwarded in the same order as the proxy's parameters, with the
     * directory details first and the event queue details second.
     */
    public void testEventQueueConnection (Map<String,String> dirInfo, 
                Map<String,String> eventQInfo,
                boolean sendTestMessage)
    throws PhoenixException
    {
        com.pelsavia.infr.remotable.qproxy.BREAdministrator admin = 
            new com.pelsavia.infr.remotable.qproxy.BREAdministrator();
        admin.testEventQueueConnection (dirInfo,eventQInfo,sendTestMessage);
    }
}
