package com.pelsavia.infr.db;

import java.util.Map;

/**
 * All the DB specific properties that are needed for ConnectionPool
 * session initialization.
 */
public interface ConnectionPropertyProvider {

    /**
     * @return Session specific encoding.
     */
    public String getEncoding();
    
    /**
     * @return Session specific table owner.
     */
    public String getTableOwner();

    /**
     * @return Database name associated with this pool.
     */
    public String getDatabaseName();
    
    /**
     * Returns the fetch size.
     * 
     * @return Fetch size.
     */
    public int getFetchSize();
    
    /**
     * Returns flag indicating if SQL trace info
     * should be dumped.
     * 
     * @return TRUE if SQL should be trace dumped, FALSE if not.
     */
    public boolean getTraceSql();
    
    /**
     * Returns the maximum Lease Duration allowed
     * 
     * @return lease duration
     */
    public int getMaxLeaseDuration();
    
    /**
     * @return Session specific isolation level.
     */
    public int getIsolationLevel();
    
    /**
     * @return UserName specified to connect to the database
     */
    public String getUserName();
    
    /**
     * @return Password specified to connect to the database
     */
    public String getPassword();
    
    /**
     * @return Type of the database specified
     */
    public int getDBType();

    /**
     * @return Connection string.
     */
    public String getURL();
    
    /**
     * @return Session specific setting needed for connection initialization.
     */
    public Map<String, String> getSessionSettings();

    /**
     * @return Database ID associated with this pool.
     */
    public String getDatabaseId();

    /**
     * @return Pool ID
     */
    public String getPoolId();
    
    /**
	 * @return true, if leases for this pool are renewable
	 */
    public boolean getRenewableLeases();
}
