/*
 * LocalSession is a Session that runs inside the server process and forwards each operation
 * straight to the ServerFacade singleton, tagging every call with the session id that login
 * returned. login authenticates, builds the session and records connection details as session
 * attributes. Beyond forwarding, it keeps a little local state: a cached user ObjectId, the safety
 * date, and a list of project or WBS ids set to exclusive access, which logout walks to reset
 * them. Batch create and update first check the batch, then turn the objects into one row set for
 * a single facade call.
 */
package com.pelsavia.integration.client;

import com.pelsavia.PrimaveraException;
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
import com.pelsavia.integration.server.ServerFacade;
import com.pelsavia.integration.server.ServerSessionNotFoundException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is part of the server-side implementation of the Integration API.
 * This implementation contains a number of APIs that the Integration API client 
 * needs.  An instance of this class must not be created by an Integration API 
 * client.
 */
public class LocalSession extends Session
{
  private ServerFacade serverFacade;
  /**
   * Fetched from the facade on the first getUserObjectId call and reused afterwards.
   */
  private ObjectId userObjectId = null;
  /**
   * Created lazily by trackExclusiveAccess; holds ids this session set to EXCLUSIVE so
   * releaseAccessLevels can reset them on logout.
   */
  private List<ObjectId> exclusiveLockIds;

  /**
   * Both batching limits are inherited Session fields; this constructor sets their values for
   * in-process calls.
   */
  LocalSession(ServerFacade serverFacade, String sSessionId)
  {
    super (sSessionId);
    this.serverFacade = serverFacade;
    businessObjectBatchSize = 1024;
    bindParameterLimitOnLoad = 32;
  }

  /**
   * The instances come from the in-process facade, so sUrl plays no part in the lookup.
   */
  public static DatabaseInstance[] getDatabaseInstances(String sUrl)
    throws ServerException
  {
    return ServerFacade.getInstance().getDBInstances();
  }

  public static Session login(String sUrl, 
                              String sDbId, 
                              String sUserName, 
                              String sPassword)
    throws ServerException
  {
    ServerFacade serverFacade = ServerFacade.getInstance();

    String sSessionId = serverFacade.login(sDbId, sUserName, sPassword);
    LocalSession session = new LocalSession(serverFacade, sSessionId);
    
    session.setAttribute("URL", sUrl);
    session.setAttribute("DBID", sDbId);
    session.setAttribute("USERNAME", sUserName);
    session.setAttribute("PASSWORD", sPassword);

    // The database type is stored as a boxed Integer so it can be held as an attribute value.
    session.setAttribute("DBTYPE", 
                         Integer.valueOf(serverFacade.getDBType(sSessionId)));
    session.setAttribute("DBENCODING", 
                         serverFacade.getDBEncoding(sSessionId));
    
    // With a null sDbId, the first instance supplies DBID, DBNAME and DBURL. Otherwise the
    // instance whose id equals sDbId supplies the name and URL. For instances A and B with sDbId
    // "B", A is skipped and B's values are stored. If nothing matches, or the array is empty,
    // DBNAME and DBURL stay unset.
    DatabaseInstance[] dbs = serverFacade.getDBInstances();
    for (int i = 0; i < dbs.length; i++)
    {
      DatabaseInstance db = dbs[i];
      if (sDbId == null)
      {
        // Just use the first one in the list
        session.setAttribute("DBID", db.getDatabaseId());
        session.setAttribute("DBNAME", db.getDatabaseName());
        session.setAttribute("DBURL", db.getDatabaseUrl());
        break;
      }
      else if (db.getDatabaseId().equals(sDbId))
      {
        session.setAttribute("DBNAME", db.getDatabaseName());
        session.setAttribute("DBURL", db.getDatabaseUrl());
        break;
      }
    }

    return session;
  }

  @Override
  int setProjectAccessLevel(ObjectId projectWbsObjectId, ProjectAccessLevel accessLevel)
    throws ServerException, ServerSessionNotFoundException
  {
    int retVal = serverFacade.setProjectAccessLevel(sessionId, projectWbsObjectId, accessLevel);
    // Tracking runs only after the facade call returns, so a call that throws records nothing.
    trackExclusiveAccess(projectWbsObjectId, accessLevel);
    return retVal;
  }
  
  @Override
  boolean isProjectLocked(ObjectId projectObjectId, boolean includeCurrentSession)
    throws ServerException, ServerSessionNotFoundException
  {
    return serverFacade.isProjectLocked(sessionId, projectObjectId, includeCurrentSession);
  }

  @Override
  RemoteTXId beginTransaction() 
     throws ServerException, ServerSessionNotFoundException 
  { 
     return serverFacade.beginTransaction(sessionId); 
  }

  @Override
  void commitTransaction(RemoteTXId txId)
     throws ServerException, ServerSessionNotFoundException 
  { 
     serverFacade.commitTransaction(sessionId, txId); 
  }

  @Override
  void rollbackTransaction(RemoteTXId txId)
     throws ServerException, ServerSessionNotFoundException 
  { 
     serverFacade.rollbackTransaction(sessionId, txId); 
  }

  @Override
  boolean isSuperUser(ObjectId userObjectId)
    throws ServerException, NetworkException
  {
    return serverFacade.isSuperUser(sessionId, userObjectId);
  }

  @Override
  public void logout()
  {
    try
    {
      // The releases are sent under this sessionId, so they must go before the facade logout. A
      // ServerException from any step is swallowed; if a release throws, the facade logout and
      // clearSessionState are skipped.
      releaseAccessLevels (); // release any exclusive access levels prior to logout
      serverFacade.logout(sessionId);
      clearSessionState();
    }
    catch (ServerException e)
    {
    }
  }

  @Override
  public boolean isValid()
  {
    return serverFacade.isSessionValid(sessionId);
  }

  @Override
  public ObjectId getUserObjectId()
    throws ServerException
  {
    if (userObjectId == null)
    {
      // The facade value is wrapped in an ObjectId once and cached for the life of the session.
      userObjectId = new ObjectId(serverFacade.getUserObjectId(sessionId));
    }
    
    return userObjectId;
  }
  
  @Override
  public ObjectId getUSessionId()
    throws ServerException
  {
    return serverFacade.getUSessionId(sessionId);
  }

  @Override
  ObjectId create(BOBase bo, String[] requiredCreateFields, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, BusinessObjectException
  {
    // Required fields are checked on the client before the row set is built, so a missing field
    // fails without a server round trip.
    checkRequiredFields(bo.getBusinessObjectDef(), requiredCreateFields, new BOBase[] { bo });
    
    ObjectId[] oids = serverFacade.create(sessionId, bo.getBOName(), toRowSet(bo, false), opts, txId );
    // Only the first returned id is used; a null or empty result gives null.
    if (oids == null || oids.length == 0)
      return null;
    else
      return oids[0];
  }

  @Override
  ObjectId[] create(BOBase[] bos, String[] requiredCreateFields, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, BusinessObjectException
  {
    // If validateBatch rejects the batch, null is returned and no server call is made.
    if (!validateBatch(bos))
      return null;

    // The first element supplies the definition and BO name for the whole batch.
    checkRequiredFields(bos[0].getBusinessObjectDef(), requiredCreateFields, bos);
    
    PrmRowSet rs = toBatchRowSet(bos, false);
    return serverFacade.create(sessionId, bos[0].getBOName(), rs, applyBatchOptions(opts), txId);  
  }

  @Override
  PrmRowSet loadRowSet(BusinessObjectDef boDef,
    String[] intgFieldNames,
    String sWhereClause,
    String sOrderBy,
    PRequestOptions opts, 
    RemoteTXId txId)
    throws ServerException, BusinessObjectException
  {
    String newWhere, newOrderBy;
    // Public field names in the where and order-by clauses are translated to internal ones. A
    // PrimaveraException raised by that translation is rethrown as a BusinessObjectException that
    // keeps the original as its cause.
    try
    {
      // check where clause and convert public to internal, throws business ex
      newWhere = fixupWhereClause(boDef, sWhereClause);
      // orderby clause fixup
      newOrderBy = translateOrderBy(boDef, sOrderBy);
    }
    catch (PrimaveraException pe)
    {
      throw new BusinessObjectException(pe.getMessage(), pe);
    }
    return serverFacade.load(sessionId, boDef.getBOName(), intgFieldNames, newWhere, newOrderBy, opts, txId);
  }

  @Override
  void update(BOBase bo, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, BusinessObjectException
  {
    if (bo == null)
      return;

    // Passing true builds the row set for an update; a null result means there are no fields to
    // send, so nothing is sent.
    PrmRowSet rs = toRowSet(bo, true);
    if (rs == null)
      // No fields to update
      return;

    serverFacade.update(sessionId, bo.getBOName(), rs, opts, txId);
    // After GlobalPreferences changes, the session's cached copy is cleared so later reads fetch
    // the new values.
    if ("GlobalPreferences".equals(bo.getBOName()))
      // Clear session cache
      clearGlobalPreferencesCache ();
  }
  
  @Override
  void update(BOBase[] bos, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, BusinessObjectException
  {
    if (!validateBatch(bos))
      return;

    // Same steps as the single update, with one combined row set for all objects.
    PrmRowSet rs = toBatchRowSet(bos, true);
    if (rs == null)
      // No fields to update
      return;

    serverFacade.update(sessionId, bos[0].getBOName(), rs, applyBatchOptions(opts), txId);
    if ("GlobalPreferences".equals(bos[0].getBOName()))
      // Clear session cache
      clearGlobalPreferencesCache ();
  }

  @Override
  void delete(BusinessObjectDef boDef, ObjectId objId, ObjectId replacementParent, 
              PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    serverFacade.delete(sessionId, boDef.getBOName(), objId, 
                        replacementParent, opts, txId);
  }

  @Override
  void delete(BusinessObjectDef boDef, ObjectId[] objIds, ObjectId replacementParent, 
              PRequestOptions opts, RemoteTXId txId)
    throws ServerException, BusinessObjectException
  {
    // More than 512 ids are rejected before any server call: 512 passes, 513 throws. The single-id
    // delete has no such limit.
    if (objIds.length > 512)
      throw new BusinessObjectException("You cannot create/update/delete more than 512 objects in one batch.");

    serverFacade.delete(sessionId, boDef.getBOName(), objIds, replacementParent, opts, txId);
  }

  @Override
  Object invokeSynchronousJob(JobProperties prop)
    throws ServerException
  {
    return serverFacade.invokeSynchronousJob(sessionId, prop);
  }

  @Override
  JobId addAsynchronousJob(JobProperties prop)
    throws ServerException
  {
    return serverFacade.addAsynchronousJob(sessionId, prop);
  }

  @Override
  JobStatus cancelAsynchronousJob(JobId jobId)
    throws ServerException
  {
    // The facade reports status as a string, which is mapped to the JobStatus enum.
    String strStatus = serverFacade.cancelAsynchronousJob(sessionId, jobId);
    JobStatus type = JobStatus.getJobStatus(strStatus);
    return type;
  }

  @Override
  JobStatus getJobStatus(JobId jobId)
    throws ServerException
  {
    String strStatus = serverFacade.getJobStatus(sessionId, jobId);
    JobStatus type = JobStatus.getJobStatus(strStatus);
    return type;
  }

  @Override
  public JobInfo[] getCurrentJobs()
    throws ServerException
  {
    return serverFacade.getCurrentJobs(sessionId);
  }

  /**
   * The deprecated manager accessors throw UnsupportedOperationException rather than return a
   * manager.
   */
  @Override
  @Deprecated
  public DocumentManager getDocumentManager()
  {
    throw new UnsupportedOperationException("Document management is not supported in the API.");
  }

  @Override
  @Deprecated
  public InitiationManager getInitiationManager()
  {
    throw new UnsupportedOperationException("Project initiation is not supported in the API.");
  }

  @Override
  public Timestamp loadSafetyDate()
    throws ServerException
  {
    // The current safety date is passed to the facade, and its result replaces the inherited
    // safetyDate field.
    safetyDate = serverFacade.getSafetyDate(sessionId, safetyDate);
    return safetyDate;
  }
  
  private void trackExclusiveAccess (ObjectId projectWbsObjectId, ProjectAccessLevel accessLevel)
  {
    // Remember exclusive locks so they can be released on logout
    if (exclusiveLockIds == null)
    {
      exclusiveLockIds = new ArrayList<ObjectId>();
    }
    
    // EXCLUSIVE appends the id even if it is already listed, and any other level removes one
    // occurrence. Setting EXCLUSIVE twice and then SHARED once leaves one entry.
    if (ProjectAccessLevel.EXCLUSIVE.equals(accessLevel))
    {
      exclusiveLockIds.add(projectWbsObjectId);
    }
    else
    {
      if (exclusiveLockIds.contains(projectWbsObjectId))
      {
        exclusiveLockIds.remove(projectWbsObjectId);
      }
    }
  }
  
  private void releaseAccessLevels ()
    throws ServerException
  {
    // Each recorded id is reset to NULL access in list order; a ServerException stops the loop at
    // the id that failed.
    if (exclusiveLockIds != null && exclusiveLockIds.size () > 0)
    {
      for (ObjectId projectWbsObjectId : exclusiveLockIds)
      {
        serverFacade.setProjectAccessLevel(sessionId, projectWbsObjectId, ProjectAccessLevel.NULL);
      }
    }
  }
  
  @Override
  @Deprecated
  ObjectId[] getActivitiesWithCodeChanges(ObjectId projectObjectId, Date sinceDate)
    throws ServerException
  {
    return serverFacade.getActivitiesWithCodeChanges(sessionId, projectObjectId, sinceDate);
  }
  
  @Override
  @Deprecated
  ObjectId[] getActivitiesWithUDFChanges(ObjectId projectObjectId, Date sinceDate)
    throws ServerException
  {
    return serverFacade.getActivitiesWithUDFChanges(sessionId, projectObjectId, sinceDate);
  }

}
