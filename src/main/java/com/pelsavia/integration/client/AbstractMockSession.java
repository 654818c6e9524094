/*
 * Declares every listed operation abstract, so a concrete subclass supplies all job, query,
 * create, update, delete, transaction, user and project-access behaviour, while everything else
 * comes from Session. The only concrete code is the constructor, which hands the session id to
 * Session. Create, delete, update and loadRowSet each come in pairs that differ only by a trailing
 * RemoteTXId, the type beginTransaction returns and commitTransaction and rollbackTransaction take
 * back.
 */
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
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.network.NetworkException;

import java.sql.Timestamp;
import java.util.Date;

/**
 * A session whose operations are all left to subclasses.
 * 
 */
public abstract class AbstractMockSession extends Session
{

	/**
	 * Passes the id straight to the Session constructor; no other state is set here.
	 */
	public AbstractMockSession(String sSessionId)
	{
		super(sSessionId);
	}

	/**
	 * The JobId returned here is the same type that cancelAsynchronousJob and getJobStatus take,
	 * so a subclass can match jobs across these calls.
	 */
	public abstract JobId addAsynchronousJob(JobProperties props) throws ServerException, NetworkException;

	public abstract JobStatus cancelAsynchronousJob(JobId jobId ) throws ServerException, NetworkException;

	/**
	 * This and getActivitiesWithUDFChanges share the same parameters, a project id and a since
	 * date, and both return an ObjectId array.
	 */
	public abstract ObjectId[] getActivitiesWithCodeChanges(ObjectId projectId, Date since) throws ServerException,
			NetworkException;

	public abstract ObjectId[] getActivitiesWithUDFChanges(ObjectId projectId, Date since) throws ServerException,
			NetworkException;

	public abstract DocumentManager getDocumentManager();

	public abstract InitiationManager getInitiationManager();

	public abstract JobStatus getJobStatus( JobId jobId ) throws ServerException, NetworkException;

	public abstract Timestamp loadSafetyDate() throws ServerException, NetworkException;

	/**
	 * logout declares no checked exceptions, unlike most operations here, so an implementation
	 * must deal with its own failures.
	 */
	public abstract void logout();

    /**
     * isValid may throw only NetworkException, not ServerException.
     */
    public abstract boolean isValid() throws NetworkException;

	public abstract JobInfo[] getCurrentJobs() throws ServerException, NetworkException ;

	public abstract Object invokeSynchronousJob(JobProperties props)throws ServerException,
			NetworkException;

    /**
     * Single-object create without a transaction id; the batch form and both transactional forms
     * follow the same parameter order.
     */
    public abstract ObjectId create(BOBase bo,
            String[]    importFieldNames,
            PRequestOptions opts)
            throws ServerException, BusinessObjectException,
                   NetworkException;
                    
    public abstract ObjectId[] create(BOBase[]    arrBusinessObjects,
            String[]    saFilterFieldNames,
            PRequestOptions opts)
            throws ServerException, BusinessObjectException,
                   NetworkException;
        
    /**
     * Single-parent delete; the array form below takes several parent ids plus a new parent id.
     */
    public abstract void delete(BusinessObjectDef boDef, ObjectId parentObjectId, ObjectId childObjectId, 
    			PRequestOptions opts) throws ServerException, NetworkException;
    
    /**
     * This array form, with the RemoteTXId added, matches the call BOHelperBase.deleteObjects
     * makes after checking that every object has an ObjectId.
     */
    public abstract void delete(BusinessObjectDef boDef, ObjectId[] parentObjectIds, ObjectId newParentId, 
    		PRequestOptions opts)	throws ServerException, NetworkException, BusinessObjectException;
        
    public abstract void update(BOBase bo,
            PRequestOptions opts)
            throws ServerException, BusinessObjectException,
                   NetworkException;

    public abstract void update(BOBase[]   arrBusinessObjects,
            PRequestOptions opts)
            throws ServerException, BusinessObjectException,
                   NetworkException;

    public abstract PrmRowSet loadRowSet(
            BusinessObjectDef boDef,
            String[]        getFieldNames,
            String          sWhereClause,
            String          sOrderBy,
            PRequestOptions opts)
            throws ServerException, BusinessObjectException,
                   NetworkException;
    

    /**
     * Declares only BusinessObjectException, with no server or network exception.
     */
    public abstract int getLengthLimit(String limitTypeName) throws BusinessObjectException; 

	/**
	 * The RemoteTXId returned here is what commitTransaction, rollbackTransaction and the
	 * transactional overloads below accept.
	 */
	public abstract RemoteTXId beginTransaction() throws ServerException, NetworkException;
	

	public abstract void commitTransaction(RemoteTXId rTXId) throws ServerException, NetworkException;

	public abstract void rollbackTransaction(RemoteTXId rTXid) throws ServerException, NetworkException;
	

	public abstract ObjectId create(BOBase bo, String[] importFieldNames, PRequestOptions opts,
			RemoteTXId remoteTXId) throws ServerException, BusinessObjectException,
			NetworkException;

	public abstract ObjectId[] create(BOBase[] arrBusinessObjects, String[] saFilterFieldNames,
			PRequestOptions opts, RemoteTXId remoteTXId) throws ServerException,
			BusinessObjectException, NetworkException;

	public abstract void delete(BusinessObjectDef boDef, ObjectId parentObjectId,
			ObjectId childObjectId, PRequestOptions opts, RemoteTXId remoteTXId)
			throws ServerException, NetworkException;

	public abstract void delete(BusinessObjectDef boDef, ObjectId[] parentObjectIds,
			ObjectId newParentId, PRequestOptions opts, RemoteTXId remoteTXId)
			throws ServerException, NetworkException, BusinessObjectException;

	public abstract ObjectId getUserObjectId() throws ServerException, NetworkException;

	public abstract ObjectId getUSessionId() throws ServerException, NetworkException;

	public abstract boolean isSuperUser(ObjectId userId) throws ServerException, NetworkException;

	/**
	 * Matches the call BOIteratorBase.loadRowSet makes on its session, passing the transaction id
	 * through.
	 */
	public abstract PrmRowSet loadRowSet(BusinessObjectDef boDef, String[] getFieldNames,
			String sWhereClause, String sOrderBy, PRequestOptions opts, RemoteTXId txId)
			throws ServerException, BusinessObjectException, NetworkException;

	public abstract int setProjectAccessLevel(ObjectId projectId,
			ProjectAccessLevel projectAccessLevel) throws ServerException,
			NetworkException;

	/**
	 * The refreshCache flag is passed alongside the project id; what it does is left entirely to
	 * the subclass.
	 */
	public abstract boolean isProjectLocked(ObjectId projectId, boolean refreshCache) throws ServerException,
			NetworkException;

	public abstract void update(BOBase bo, PRequestOptions opts, RemoteTXId remoteTXId)
			throws ServerException, BusinessObjectException, NetworkException;

	/**
	 * Batch update with a transaction id, the array counterpart of the single-object form above.
	 */
	public abstract void update(BOBase[] arrBusinessObjects, PRequestOptions opts,
			RemoteTXId remoteTXId) throws ServerException, BusinessObjectException,
			NetworkException;

    
    
}
