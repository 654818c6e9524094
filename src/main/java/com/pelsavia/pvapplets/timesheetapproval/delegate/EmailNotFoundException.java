/*
 * A RemoteDataException subtype built from a message alone, letting callers catch this case apart
 * from other remote data errors.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.bo.remoting.RemoteDataException;

public class EmailNotFoundException extends RemoteDataException
{

    private static final long serialVersionUID = -2147865322124071418L;

    public EmailNotFoundException(final String string)
    {
        super(string);
    }
    
}
