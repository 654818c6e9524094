/*
 * A LoginException subtype that adds only a message constructor.
 */
package com.pelsavia.bo.common;

public class ConnectionFailedLoginException
    extends LoginException
{
    
    private static final long serialVersionUID = -6472284438147538200L;
    
    public ConnectionFailedLoginException(String strMessage)
    {
        super(strMessage);
    }
    
}
