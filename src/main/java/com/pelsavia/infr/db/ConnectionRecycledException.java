/*
 * Defines an SQLException subtype that signals a recycled connection. Two of its constructors
 * build their message from entry 32 of the system string constants, which getConstants looks up on
 * every call.
 */
package com.pelsavia.infr.db;

import com.pelsavia.common.strcon.StringConstants;
import com.pelsavia.common.strcon.StringConstantsFactory;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;

import java.sql.SQLException;

/**
 * Signals that connection was recycled
 */
public class ConnectionRecycledException extends SQLException
{
	static final long serialVersionUID = 1951490887627835070L;

    /**
     * Constructor.
     */
    public ConnectionRecycledException()
    {
        super(getConstants().getString(32));
    }

    /**
     * Constructor.
     * @param databaseId id of the database
     * @param poolId id of the connection pool
     */
    public ConnectionRecycledException(String databaseId, String poolId)
    {
        // Appends the ids after the shared text, so databaseId "db1" and poolId "p2" give that
        // text followed by " Database db1 Pool p2"; a null id is appended as "null".
        super(new StringBuilder(getConstants().getString(32))
                .append(" Database ").append(databaseId).append(" Pool ").append(poolId).toString());
    }

    /**
     * Constructor.
     * @param message detail message
     */
    public ConnectionRecycledException(String message)
    {
        super(message);
    }

	private static StringConstants getConstants()
	{
		StringConstants constants = null;

		try
		{
			constants = StringConstantsFactory.getSystemStringConstants();
		}
		catch (Exception e)
		{
            // A failed lookup is logged through the system services, and the method then returns
            // null.
            SysServiceable sysServices = SysServicesFactory.getSysServices();
            sysServices.error(e, "ConnectionRecycledException:Stringconstants.getconstants error");
		}

		return constants;
	}
}
