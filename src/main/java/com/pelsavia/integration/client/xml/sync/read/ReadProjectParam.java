package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.integration.client.Session;

/**
 * Holds the session passed in by the caller; the constructor does not check it for null.
 */
public class ReadProjectParam
{
    private Session session;
	
    public ReadProjectParam(Session session) {
        this.session = session;
    }    

    /**
     * Returns the integration API session.
     * @return 				The {@link Session} object.
     */
    public Session getSession() {
        return this.session;
    }

}
