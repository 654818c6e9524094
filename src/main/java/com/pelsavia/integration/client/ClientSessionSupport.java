/*
 * Gives subclasses protected pass-through helpers that forward each call unchanged to the Session
 * or BOBase passed in. Each helper returns that call's result and lets its exceptions propagate.
 * The class holds no state, so every helper acts only on the arguments of that call. The
 * RemoteTXId returned by beginTransaction is the value that commitTransaction or
 * rollbackTransaction later take for the same session.
 */
package com.pelsavia.integration.client;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.network.NetworkException;

/**
 * This class provides support methods that forward to the user session.
 */
public abstract class ClientSessionSupport
{
    /**
     * Constructs the object.  Only subclasses may instantiate it.
     */
    protected ClientSessionSupport()
    {
    }

    /**
     * Convenience methods so subclasses can check whether a field
     * is set without having to call the business object directly.
     */
    protected boolean isFieldSet(BOBase bo, String sFieldName)
        throws InvalidFieldException, BusinessObjectException    
    {
        return bo.isFieldSet(sFieldName);
    }
    
    /**
     * The returned id is the handle that commitTransaction or rollbackTransaction needs on the
     * same session.
     */
    protected RemoteTXId beginTransaction(Session session) 
        throws ServerException, NetworkException
    {
        return session.beginTransaction();
    }
  
    protected void commitTransaction(Session session, RemoteTXId txId) 
        throws ServerException, NetworkException
    {
        session.commitTransaction(txId);
    }
    
    /**
     * Takes the id obtained from beginTransaction on this session.
     */
    protected void rollbackTransaction(Session session, RemoteTXId txId)
        throws ServerException, NetworkException
    {
        session.rollbackTransaction(txId);
    }
    
    protected boolean isSuperUser(Session session, ObjectId userObjectId)
        throws ServerException, NetworkException
    {
        return session.isSuperUser(userObjectId);
    }
    
    /**
     * The int returned by the session is handed back as is, with no checking here.
     */
    protected int setProjectAccessLevel(
            Session session, ObjectId projectWbsObjectId, ProjectAccessLevel accessLevel)
        throws ServerException, NetworkException
    {
        return session.setProjectAccessLevel(projectWbsObjectId, accessLevel);
    }

    /**
     * includeCurrentSession is passed straight through, so the session alone decides whether a
     * lock held by the caller's own session counts.
     */
    protected boolean isProjectLocked(
            Session session, ObjectId projectObjectId, boolean includeCurrentSession)
        throws ServerException, NetworkException
    {
        return session.isProjectLocked(projectObjectId, includeCurrentSession);
    }
    
}
