package com.pelsavia.database.common;

import com.pelsavia.database.tools.dbmt.DBMTException;

/**
 * SchemaInfo Interface that precribes the components needed to identify the specific type of schema.
 */
public interface SchemaInfo extends Comparable<SchemaInfo>
{ 

    /**
     * Retrieves the Major version number.
     *
     * @return the Major version number.
     */
    public int getMajVersion();
    
    /**
     * Retrieves the Minor version number.
     * 
     * @return the minor version number.
     */
    public int getMinVersion();
    
    
    /**
     * Retrieves the schema type.
     * 
     * @return the schema type.
     */
    public SchemaType getSchemaType();
    
    
    
	/**
	 * Retrieves the Release version.
	 * 
	 * @return the Release version number.
	 */
	public int getRelVersion();
	
	/**
	 * Returns the script file name associated with this schema version.
	 * 
	 * @return The script file name that is associated with an upgrade.
	 **/
    public String getFileName();
    
    /**
     * Used to get the query to determine present versions.
     * @param serverType
     */
    public String getVersionQuery(ServerType serverType) throws DBMTException;
}
