/*
 * Provides a client session for tests. Both loadRowSet overloads record the where clause they
 * receive in a public field and return null, so a test can call code that loads rows and then
 * inspect the clause it built. Every other session method does nothing and returns null, zero,
 * false, or true for isValid. To tell a later load from an earlier one, a test sets where back to
 * null between calls.
 */
package com.pelsavia.integration.client;

import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.bo.enm.JobStatus;
import com.pelsavia.integration.collab.DocumentManager;
import com.pelsavia.integration.collab.initiation.InitiationManager;
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;

import java.sql.Timestamp;
import java.util.Date;

/** A test session whose every query returns no rows; it keeps the where clause of the last one. */
public class WhereSession extends AbstractMockSession
{
    /**
     * Overwritten by every load, so it holds only the most recent clause; it is null until the
     * first load.
     */
    public String where;

    public WhereSession() { super("test"); }

    /**
     * Records the clause and returns null; the def, field list, order and options are ignored.
     */
    public PrmRowSet loadRowSet(BusinessObjectDef def, String[] fields, String where, String orderBy,
                                PRequestOptions opts) { this.where = where; return null; }
    /**
     * Behaves the same inside a transaction, and the transaction id is ignored as well.
     */
    public PrmRowSet loadRowSet(BusinessObjectDef def, String[] fields, String where, String orderBy,
                                PRequestOptions opts, RemoteTXId tx) { this.where = where; return null; }

    /**
     * The remaining methods only fill out the session contract; none of them records its arguments
     * or keeps state.
     */
    public JobId addAsynchronousJob(JobProperties props) { return null; }
    public JobStatus cancelAsynchronousJob(JobId jobId) { return null; }
    public ObjectId[] getActivitiesWithCodeChanges(ObjectId projectId, Date since) { return null; }
    public ObjectId[] getActivitiesWithUDFChanges(ObjectId projectId, Date since) { return null; }
    public DocumentManager getDocumentManager() { return null; }
    public InitiationManager getInitiationManager() { return null; }
    public JobStatus getJobStatus(JobId jobId) { return null; }
    public Timestamp loadSafetyDate() { return null; }
    public void logout() { }
    /**
     * Answers true, so a validity check on this session passes.
     */
    public boolean isValid() { return true; }
    public JobInfo[] getCurrentJobs() { return null; }
    public Object invokeSynchronousJob(JobProperties props) { return null; }
    public ObjectId create(BOBase bo, String[] names, PRequestOptions opts) { return null; }
    public ObjectId[] create(BOBase[] bos, String[] names, PRequestOptions opts) { return null; }
    public void delete(BusinessObjectDef def, ObjectId id, ObjectId parent, PRequestOptions opts) { }
    public void delete(BusinessObjectDef def, ObjectId[] ids, ObjectId parent, PRequestOptions opts) { }
    public void update(BOBase bo, PRequestOptions opts) { }
    public void update(BOBase[] bos, PRequestOptions opts) { }
    public int getLengthLimit(String name) { return 0; }
    /**
     * Transactions are not tracked: beginTransaction returns null, and the transaction overloads
     * ignore whatever id they get.
     */
    public RemoteTXId beginTransaction() { return null; }
    public void commitTransaction(RemoteTXId tx) { }
    public void rollbackTransaction(RemoteTXId tx) { }
    public ObjectId create(BOBase bo, String[] names, PRequestOptions opts, RemoteTXId tx) { return null; }
    public ObjectId[] create(BOBase[] bos, String[] names, PRequestOptions opts, RemoteTXId tx) { return null; }
    public void delete(BusinessObjectDef def, ObjectId id, ObjectId parent, PRequestOptions opts, RemoteTXId tx) { }
    public void delete(BusinessObjectDef def, ObjectId[] ids, ObjectId parent, PRequestOptions opts, RemoteTXId tx) { }
    public ObjectId getUserObjectId() { return null; }
    public ObjectId getUSessionId() { return null; }
    public boolean isSuperUser(ObjectId user) { return false; }
    public int setProjectAccessLevel(ObjectId project, ProjectAccessLevel level) { return 0; }
    public boolean isProjectLocked(ObjectId project, boolean includeCurrent) { return false; }
    public void update(BOBase bo, PRequestOptions opts, RemoteTXId tx) { }
    public void update(BOBase[] bos, PRequestOptions opts, RemoteTXId tx) { }
}
