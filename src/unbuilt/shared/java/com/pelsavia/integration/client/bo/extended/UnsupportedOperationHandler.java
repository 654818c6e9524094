/*
 * A stateless singleton ServiceHandler whose special-field, transaction and async-request checks
 * throw instead of answering, while setState and waitForRequest defer to ServiceHandler. Callers
 * get the one instance through getInstance.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.ServiceHandler;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.network.NetworkException;

/**
 * 
 * UnsupportedOperationHandler. Rejects special-field, transaction and
 * asynchronous-request operations as not supported.
 */
public final class UnsupportedOperationHandler extends ServiceHandler
{
    // Construction
    private static UnsupportedOperationHandler INSTANCE = new UnsupportedOperationHandler(); 
    
    /**
     * The private constructor leaves INSTANCE, built when the class loads, as the only object.
     */
    private UnsupportedOperationHandler()
    {
    }
    
    public static UnsupportedOperationHandler getInstance()
    {
        return INSTANCE;
    }
    
    // Implementation
    @Override
    public boolean isSpecialField(BOBase obj, String fieldName) 
        throws InvalidFieldException, BusinessObjectException
    {
        // Throws BusinessObjectException for every object and field name, never answering true or
        // false.
        throw new BusinessObjectException("Method not supported.");
    }

    @Override
    public RemoteTXId beginTransaction(Session session) 
        throws ServerException, NetworkException 
    {
        // All three transaction methods throw ServerException, so this handler never produces a
        // RemoteTXId.
        throw new ServerException("Method not supported.");
    }


    @Override
    public void commitTransaction(Session session, RemoteTXId txId)
        throws ServerException, NetworkException
    {
        throw new ServerException("Method not supported.");
    }
    
    @Override
    public void rollbackTransaction(Session session, RemoteTXId txId)
        throws ServerException, NetworkException 
    {
        throw new ServerException("Method not supported.");
    }

    @Override
    public boolean isAsyncRequest(Session session, ObjectId requestId) 
        throws ServerException, NetworkException 
    {
        // isAsyncRequest throws rather than answering, although waitForRequest below still defers
        // to the base class.
        throw new ServerException("Method not supported.");
    }

    @Override
    public int setState(Session session, ObjectId requestId, ProjectAccessLevel pal)
        throws ServerException, NetworkException
    {
        // Not rejected: setState and waitForRequest both pass their arguments unchanged to
        // ServiceHandler and return its result.
        return super.setState(session, requestId, pal);
    }
    
    @Override
    public boolean waitForRequest(Session session, ObjectId requestId, boolean throwExceptionIfError)
        throws ServerException, NetworkException
    {
        return super.waitForRequest(session, requestId,
            throwExceptionIfError);
    }
}
