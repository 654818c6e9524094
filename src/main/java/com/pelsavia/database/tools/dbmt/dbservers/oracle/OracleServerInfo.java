/*
 * Describes an Oracle server by host, port and instance name, adding the instance under the key
 * "instance" to the base class's properties and reporting its type as ORACLE.
 */
package com.pelsavia.database.tools.dbmt.dbservers.oracle;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.BaseServerInfo;

import java.util.Properties;

public class OracleServerInfo extends BaseServerInfo
{
    private final String m_instance;

	public OracleServerInfo(String host, String port, String instance)
	{
		super(host, port);
		
		m_instance = instance;
	}


	/*************************************************************************
     * Properties for this server
     *************************************************************************/
    @Override
	public Properties serverProperties()
    {
		Properties retval = super.serverProperties();
        
        // Properties is a Hashtable, so a null instance makes this put throw NullPointerException.
        retval.put("instance", m_instance);
        
        return retval;
    }
    
	@Override
    public ServerType getType() 
    {
    	return ServerType.ORACLE;
    }

	public final String getInstance() {
		return m_instance;
	}
}
