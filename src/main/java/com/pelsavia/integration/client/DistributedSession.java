package com.pelsavia.integration.client;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.JobStatus;
import com.pelsavia.integration.collab.DocumentManager;
import com.pelsavia.integration.collab.initiation.InitiationManager;
import com.pelsavia.integration.common.DatabaseInstance;
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.network.RMIInstanceFactory;
import com.pelsavia.integration.network.RemoteSession;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.spec.PBEParameterSpec;

/**
 * Implementation for a Session in client/server mode.
 * 
 * @see com.pelsavia.integration.client.Session
 */
public class DistributedSession extends Session
{
	/**
	 * Returns an array of DatabaseInstance objects, which defines the databases 
	 * accessible via the remote url. This does not log into a database. This 
	 * can be called prior to login to find out what databases exist.
	 * 
     * @return an array of DatabaseInstance objects 
     * 
	 * @param sUrl API Server url
     *
	 * @throws com.pelsavia.ServerException
	 * @throws com.pelsavia.integration.network.NetworkException
	 */
	public static DatabaseInstance[] getDatabaseInstances(String sUrl) throws ServerException, NetworkException
	{
		RemoteSession remoteSession;
		try 
		{
			// A RemoteException from either call becomes a NetworkException. A ServerException
			// passes through as declared.
			remoteSession = (RemoteSession)RMIInstanceFactory.getRemoteInstance(sUrl);
			return remoteSession.getDBInstances();
		} 
		catch(RemoteException ex) 
		{
			throw new NetworkException("Communication Exception", ex);
		}
	}

	/**
	 * This method establishes a session on the server with the specified credentials.
	 * The sDbId parameter can be used to select an instance of database on the server.
	 * If sDbId is null, the first database instance reported by the server is recorded
	 * for the session.
	 * 
	 * @param  sUrl API Server url
	 * @param  sDbId database instance id, may be null 
	 * @param  sUserName user name to login with
	 * @param  sPassword  password for specified user
	 * 
	 * @return DistributedSession
	 * 
	 * @throws com.pelsavia.ServerException
	 * @throws com.pelsavia.integration.network.NetworkException
	 */
	public static Session login(String sUrl, String sDbId, String sUserName, String sPassword) 
	throws ServerException, NetworkException
	{
		RemoteSession remoteSessionRef;

		remoteSessionRef = (RemoteSession)RMIInstanceFactory.getRemoteInstance(sUrl);
		try
		{
			// Only the encrypted password goes in the login call. It is encrypted with the
			// class-wide parameter spec built once in the static block.
			String sSessionId = remoteSessionRef.login(sDbId, sUserName, encryptWith(sPassword, pbeParamSpec));
			DistributedSession session = new DistributedSession(remoteSessionRef, sSessionId);
			session.setAttribute("URL", sUrl);
			session.setAttribute("USERNAME", sUserName);
			session.setAttribute("PASSWORD", sPassword);
			// DBTYPE and DBENCODING are fetched with the new session id, so they can only be read
			// after login has succeeded.
			session.setAttribute("DBTYPE", remoteSessionRef.getDBType(sSessionId));
			session.setAttribute("DBENCODING", remoteSessionRef.getDBEncoding(sSessionId));
			
			//
			// Need to determine which database instance we logged into.
			//
			DatabaseInstance[] dbs = remoteSessionRef.getDBInstances();
			// If the server reports no instances, or none matches sDbId, the loop ends without
			// setting DBID, DBNAME or DBURL, and the session is still returned.
			for (int i = 0; i < dbs.length; i++) 
			{
				DatabaseInstance db = dbs[i];
				if (sDbId == null) 
				{
					//
					// If no db instance was passed in, take the first one.
					//
					session.setAttribute("DBID", db.getDatabaseId());
					session.setAttribute("DBNAME", db.getDatabaseName());
					session.setAttribute("DBURL", db.getDatabaseUrl());
					break;
				} 
				else if (db.getDatabaseId().equals(sDbId)) 
				{
					// String.equals is used, so sDbId must match the server's id exactly,
					// including case.
					session.setAttribute("DBID", db.getDatabaseId());
					session.setAttribute("DBNAME", db.getDatabaseName());
					session.setAttribute("DBURL", db.getDatabaseUrl());
					break;
				}				
			}
			return session;
		}catch (RemoteException ex){
			throw new NetworkException("Communication Exception", ex);
		}
	}

	/**
	 * @see com.pelsavia.integration.client.Session#setProjectAccessLevel
	 */
	@Override
	int setProjectAccessLevel( ObjectId projectWbsObjectId, ProjectAccessLevel accessLevel )
	throws ServerException, NetworkException
	{
		try 
		{
			int retVal = remoteSession.setProjectAccessLevel(sessionId, projectWbsObjectId, accessLevel);
			// The lock is tracked only after the server call returns. If the call throws, the
			// local list stays as it was.
			trackProjectAccess(projectWbsObjectId, accessLevel);
			return retVal;
		}
		catch (RemoteException ex)
		{
			throw new NetworkException("Communication Exception", ex);
		}
	}
	
	/**
	 * @see com.pelsavia.integration.client.Session#isProjectLocked
	 */
	@Override
	boolean isProjectLocked( ObjectId projectObjectId, boolean includeCurrentSession )
	throws ServerException, NetworkException
	{
		try 
		{
			return remoteSession.isProjectLocked(sessionId, projectObjectId, includeCurrentSession);
		} 
		catch (RemoteException ex) 
		{
			throw new NetworkException("Communication Exception", ex);
		}
	}

	/**
	 * @see com.pelsavia.integration.client.Session#beginTransaction
	 */	
	@Override
	RemoteTXId beginTransaction() throws ServerException, NetworkException
	{
		try 
		{
			return remoteSession.beginTransaction(sessionId);
		} 
		catch (RemoteException ex) 
		{
			throw new NetworkException("Communication Exception", ex);
		}
	}

	/**
	 * Commits the given transaction on the server.
	 * 
	 * @see com.pelsavia.integration.client.Session#commitTransaction
	 */
	@Override
	void commitTransaction(RemoteTXId txId) throws ServerException, NetworkException
	{
		try 
		{
			remoteSession.commitTransaction(sessionId, txId);
		} 
		catch (RemoteException ex) 
		{
			throw new NetworkException("Communication Exception", ex);
		}
	}

	/**
	 * Rolls back the given transaction on the server.
	 * 
	 * @see com.pelsavia.integration.client.Session#rollbackTransaction
	 */	
	@Override
	void rollbackTransaction(RemoteTXId txId) throws ServerException, NetworkException
	{
		try 
		{
			remoteSession.rollbackTransaction(sessionId, txId);
		} 
		catch (RemoteException ex) 
		{
			throw new NetworkException("Communication Exception", ex);
		}
	}

	/**
	 * @see com.pelsavia.integration.client.Session#isSuperUser
	 */
	@Override
	boolean isSuperUser(ObjectId userObjectId) throws ServerException, NetworkException
	{
		try 
		{
			return remoteSession.isSuperUser(sessionId, userObjectId);
		} 
		catch (RemoteException ex) 
		{
			throw new NetworkException("Communication Exception", ex);
		}
	}
	
	/**
	 * Releases any exclusive project locks held by this session and closes the 
	 * session with the server. Any error is ignored.
	 */
	@Override
	public void logout()
	{
		try
		{
			// Locks are released first because they are released through this sessionId. All three
			// steps share one try, so a failure while releasing skips both logout and
			// clearSessionState.
			releaseExclusiveLocks();
			remoteSession.logout(sessionId);
			clearSessionState();
		}
		catch(Exception e)
		{
			// Ignore.
		}
	}
	
	/**
	 * Returns true if remote session is still active, otherwise false.
	 * 
	 * @throws com.pelsavia.integration.network.NetworkException
	 */
	@Override
	public boolean isValid() throws NetworkException 
	{
		try 
	    {
	        return remoteSession.isSessionValid(sessionId);
	    } 
	    catch (RemoteException ex) 
	    {
	        throw new NetworkException( "Communication Exception", ex );
	    }
	}
	
	/**
	 * @see com.pelsavia.integration.client.Session#getUserObjectId
	 */
	@Override
	public ObjectId getUserObjectId() throws ServerException, NetworkException
	{
		try
		{
			// The id is fetched once and cached. Later calls return the cached value without
			// reaching the server.
			if (userObjectId == null)
			{
				userObjectId = new ObjectId(remoteSession.getUserObjectId(sessionId));
			}
			return userObjectId;
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
	}
	
	/**
	 * @see com.pelsavia.integration.client.Session#getUSessionId
	 */
	@Override
	public ObjectId getUSessionId() throws ServerException, NetworkException
	{
		try
		{
			return remoteSession.getUSessionId(sessionId);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
	}

	/**
	 * @see com.pelsavia.integration.client.Session#create(BOBase,String[],PRequestOptions,RemoteTXId)
	 */
	@Override
	ObjectId create(BOBase bo, String[] requiredCreateFields, PRequestOptions opts, RemoteTXId txId) throws ServerException, BusinessObjectException, NetworkException
	{
		//
		// Check to make sure all required fields are given...
		//
		checkRequiredFields(bo.getBusinessObjectDef(), requiredCreateFields, new BOBase[]{bo});

		try
		{
			ObjectId[] oids = remoteSession.create(sessionId, bo.getBOName(), toRowSet(bo, false), opts, txId);
			// A null or empty result becomes null rather than an exception, so callers must check
			// for it.
			if (oids == null || oids.length == 0) return null;
			return oids[0];
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
	}
	
	/**
	 * @see com.pelsavia.integration.client.Session#create(BOBase[],String[],PRequestOptions,RemoteTXId)
	 */
	@Override
	ObjectId[] create(BOBase[] bos, String[] requiredCreateFields, PRequestOptions opts, RemoteTXId txId)  
	throws ServerException, BusinessObjectException, NetworkException
	{
		// An invalid batch returns null without sending anything.
		if (!validateBatch(bos)) return null;

		//
		// Check to make sure all required fields are given...
		//
		checkRequiredFields(bos[0].getBusinessObjectDef(), requiredCreateFields, bos);

		// The whole batch is converted before the remote call, so a conversion error means nothing
		// is created.
		PrmRowSet rs = toBatchRowSet(bos, false);
		try
		{
			// The batch is sent under the name of bos[0], so every object is treated as that type.
			return remoteSession.create(sessionId, bos[0].getBOName(), rs, applyBatchOptions(opts), txId);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
	}

	/**
	 * @see com.pelsavia.integration.client.Session#loadRowSet(BusinessObjectDef,String[],String,String,PRequestOptions,RemoteTXId)
	 */
	@Override
	PrmRowSet loadRowSet(BusinessObjectDef boDef, String[] aIntgFieldName, String sWhereClause, String sOrderBy, PRequestOptions opts, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
	    //
	    // Fixup the where clause so that it is all kosher. 
	    //
	    String newWhere = fixupWhereClause(boDef, sWhereClause);
	    
	    //
	    // Fixup the order by so that it is all kosher. 
	    //
	    String newOrderBy = translateOrderBy(boDef, sOrderBy);	    
	    
		try
		{
			return remoteSession.load(
					sessionId, 
					boDef.getBOName(), 
					aIntgFieldName, 
					newWhere, 
					newOrderBy, 
					opts, 
					txId);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
	}
	
	/**
	 * @see com.pelsavia.integration.client.Session#update(BOBase,PRequestOptions,RemoteTXId)
	 */
	@Override
	void update(BOBase bo, PRequestOptions opts, RemoteTXId txId) throws ServerException, BusinessObjectException, NetworkException
	{
		if (bo == null) return; 
		
		PrmRowSet rs = toRowSet(bo, true);
		// When toRowSet returns null, no update is sent and the preferences cache is left alone.
		if (rs == null) return;
		
		try
		{
			remoteSession.update(sessionId, bo.getBOName(), rs, opts, txId);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}

        // The cache is cleared only after the update returns. A NetworkException leaves the cache
        // as it was.
        if ("GlobalPreferences".equals(bo.getBOName()))
		    clearGlobalPreferencesCache();
	}
	
	/**
	 * @see com.pelsavia.integration.client.Session#update(BOBase[],PRequestOptions,RemoteTXId)
	 */
	@Override
	void update(BOBase[] bos, PRequestOptions opts, RemoteTXId txId) throws ServerException, BusinessObjectException, NetworkException
	{
		if (!validateBatch(bos)) return;
		
		PrmRowSet rs = toBatchRowSet(bos, true);
		if (rs == null) return;
		
		try
		{
			remoteSession.update(sessionId, bos[0].getBOName(), rs, applyBatchOptions(opts), txId);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}

        // Only the type of bos[0] is checked, matching the name the batch was sent under.
        if ("GlobalPreferences".equals(bos[0].getBOName()))
		    clearGlobalPreferencesCache();
	}
	
	/**
	 * @see com.pelsavia.integration.client.Session#delete(BusinessObjectDef,ObjectId,ObjectId,PRequestOptions,RemoteTXId)
	 */
	@Override
	void delete(BusinessObjectDef boDef, ObjectId objId, ObjectId replacementParent, PRequestOptions opts, RemoteTXId txId) throws ServerException, NetworkException
	{
		try
		{
			remoteSession.delete(sessionId, boDef.getBOName(), objId, replacementParent, opts, txId);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
	}
	
	/**
	 * @see com.pelsavia.integration.client.Session#delete(BusinessObjectDef,ObjectId[],ObjectId,PRequestOptions,RemoteTXId)
	 */
	@Override
	void delete(BusinessObjectDef boDef, ObjectId[] objIds, ObjectId replacementParent, PRequestOptions opts, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// The limit is checked before contacting the server. 512 ids pass, 513 fail with nothing
		// deleted, and a null objIds throws NullPointerException here.
		if (objIds.length > 512)
			throw new BusinessObjectException("You cannot create/update/delete more than 512 objects in one batch.");
		
		try
		{
			remoteSession.delete(sessionId, boDef.getBOName(), objIds, replacementParent, opts, txId);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
	}
	
    /**
     * @see com.pelsavia.integration.client.Session#invokeSynchronousJob
     */
    @Override
    Object invokeSynchronousJob(JobProperties prop) throws ServerException, NetworkException
    {
 	    try
		{
 	        return remoteSession.invokeSynchronousJob(sessionId, prop);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
    }

    /**
     * @see com.pelsavia.integration.client.Session#addAsynchronousJob
     */
    @Override
    JobId addAsynchronousJob(JobProperties prop) throws ServerException, NetworkException
    {
 	    try
		{
 	        return remoteSession.addAsynchronousJob(sessionId, prop);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
    }
    
    /**
     * @see com.pelsavia.integration.client.Session#cancelAsynchronousJob(JobId)
     */
    @Override
    JobStatus cancelAsynchronousJob(JobId jobId) throws ServerException, NetworkException
    {
    	try
    	{
    		String strStatus = remoteSession.cancelAsynchronousJob(sessionId, jobId);
    		JobStatus type = JobStatus.getJobStatus(strStatus);
    		return type;
    	}
    	catch (RemoteException ex)
    	{
    		throw new NetworkException( "Communication Exception", ex );
    	}
	}

    /**
     * @see com.pelsavia.integration.client.Session#getJobStatus(JobId)
     */
    @Override
    JobStatus getJobStatus(JobId jobId) throws ServerException, NetworkException
    {
    	try
    	{
    		String strStatus = remoteSession.getJobStatus(sessionId, jobId);
    		JobStatus type = JobStatus.getJobStatus(strStatus);
    		return type;
    	}
    	catch (RemoteException ex)
    	{
    		throw new NetworkException( "Communication Exception", ex );
    	}
	}

    /**
     * @see com.pelsavia.integration.client.Session#getCurrentJobs
     */
    @Override
    public JobInfo[] getCurrentJobs() throws ServerException, NetworkException
    {
 	    try
		{
 	        return remoteSession.getCurrentJobs(sessionId);
		}
		catch (RemoteException ex)
		{
			throw new NetworkException( "Communication Exception", ex );
		}
    }
    
    /**
     * @see com.pelsavia.integration.client.Session#getDocumentManager
     */
    @Override
    @Deprecated
    public DocumentManager getDocumentManager()
    {
        // This session type does not support document management, so the call always throws.
        throw new UnsupportedOperationException("Document management is not supported in the API.");
    }

    /**
     * @see com.pelsavia.integration.client.Session#getInitiationManager
     */
    @Override
    @Deprecated
    public InitiationManager getInitiationManager()
    {
        throw new UnsupportedOperationException("Project initiation is not supported in the API.");
    }
    
    /**
     * @see com.pelsavia.integration.client.Session#loadSafetyDate
     */
    @Override
    public Timestamp loadSafetyDate() throws ServerException, NetworkException
    {
        try 
        {
            return remoteSession.getSafetyDate(sessionId, safetyDate);
        }
        catch (RemoteException ex)
        {
            throw new NetworkException( "Communication Exception", ex );
        }
    }

	//
	// Constructor and private methods. 
	//
	
	/**
	 * Constructor.
	 * 
	 * @param remoteSessionRef The stub for the remote server.
	 * @param sSessionId The id of the session returned by the server.
	 */
	DistributedSession(RemoteSession remoteSessionRef, String sSessionId)
	{
		// The superclass keeps the session id, and every remote call in this class sends it.
		super(sSessionId);

		// Assign remote session ref.
		remoteSession = remoteSessionRef;
	}
	
	/**
	 * EXCLUSIVE grants are added with no duplicate check, so granting the same project twice adds
	 * it twice. Any other level removes only one occurrence.
	 */
	private void trackProjectAccess(ObjectId projectWbsObjectId, ProjectAccessLevel accessLevel)
	{
		if (exclusiveProjectIds == null)
		{
			exclusiveProjectIds = new ArrayList<ObjectId>();
		}
		if (ProjectAccessLevel.EXCLUSIVE.equals(accessLevel))
		{
			exclusiveProjectIds.add(projectWbsObjectId);
		}
		else
		{
			if (exclusiveProjectIds.contains(projectWbsObjectId))
				exclusiveProjectIds.remove(projectWbsObjectId);
		}
	}

	/**
	 * Releases all exclusive locks if any, by setting the access level of each
	 * tracked project back to NULL.
	 * 
	 * @throws ServerException
	 * @throws RemoteException
	 */
	private void releaseExclusiveLocks() throws ServerException, RemoteException
	{
		// Each project is reset with a direct remote call rather than setProjectAccessLevel. That
		// keeps trackProjectAccess from changing the list while it is being iterated.
		if (exclusiveProjectIds != null && exclusiveProjectIds.size() > 0)
	    {
			for (ObjectId projectWbsObjectId : exclusiveProjectIds)
	        {
	        	remoteSession.setProjectAccessLevel(sessionId, projectWbsObjectId, ProjectAccessLevel.NULL);
            }
	    }
	}

    @Override
    ObjectId[] getActivitiesWithCodeChanges(ObjectId projectObjectId, Date sinceDate) throws ServerException, NetworkException
    {
        try
        {
            return remoteSession.getActivitiesWithCodeChanges(sessionId, projectObjectId, sinceDate);
        }
        catch (RemoteException ex)
        {
            throw new NetworkException("Communication Exception", ex);
        }
    }
    
    @Override
    ObjectId[] getActivitiesWithUDFChanges(ObjectId projectObjectId, Date sinceDate) throws ServerException, NetworkException
    {
        try
        {
            return remoteSession.getActivitiesWithUDFChanges(sessionId, projectObjectId, sinceDate);
        }
        catch (RemoteException ex)
        {
            throw new NetworkException("Communication Exception", ex);
        }
    }
    
	/*
	 * Variables.
	 */
	private RemoteSession remoteSession;
	/**
	 * Set by getUserObjectId after its first successful fetch, and reused from then on.
	 */
	private ObjectId userObjectId = null;
	/**
	 * Null until the first access-level change. It holds one entry per EXCLUSIVE grant that has
	 * not yet been revoked.
	 */
	private List<ObjectId> exclusiveProjectIds;

	/*
	 * Used to encrypt the password before sending up to the server.
	 */
	static private PBEParameterSpec pbeParamSpec = null;
	static
	{
		byte[] salt = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00}; 
		// Built once when the class loads and shared by every login. The second argument is the
		// PBE iteration count, and changing it changes the encrypted password every login sends.
		pbeParamSpec = new PBEParameterSpec(salt, 20);
	}
	
}
