/*
 * Routes remote business object calls, keyed by a session ID, to a mediator chosen by business
 * object name, and also serves transaction, project lock, job and change-query calls. Every public
 * method first resolves the ServerSession through getSession and then hands work to that session,
 * a mediator or the request manager. Load, create, update and delete tag their options as API
 * requests before dispatch. Create and update rewrite field errors to integration field names
 * before rethrowing them. The mediator table is static and filled once at class load, and names
 * without an entry fall back to one shared default mediator.
 */
package com.pelsavia.integration.server;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.network.IBusinessObjectManager;
import com.pelsavia.integration.network.ITransactionManager;
import com.pelsavia.integration.server.mediator.ProjectCodeMediator;
import com.pelsavia.integration.server.mediator.SecuredLoadMediator;
import com.pelsavia.integration.server.mediator.BusinessObjectMediator;
import com.pelsavia.integration.server.mediator.CalendarMediator;
import com.pelsavia.integration.server.mediator.RoleTeamMediator;
import com.pelsavia.integration.server.mediator.WbsFieldMediator;
import com.pelsavia.integration.server.mediator.ProjectFundingMediator;
import com.pelsavia.integration.server.mediator.ActivityMediator;
import com.pelsavia.integration.server.mediator.ProjectFundingMediator2;
import com.pelsavia.integration.server.mediator.ResourceTeamMediator;
import com.pelsavia.integration.server.mediator.ResourceHourMediator;
import com.pelsavia.integration.server.mediator.UserMediator;
import com.pelsavia.integration.server.mediator.UserIdDefaultMediator;
import com.pelsavia.integration.server.mediator.EpsMediator;
import com.pelsavia.integration.server.mediator.ProjectMediator;
import com.pelsavia.integration.server.mediator.AssignmentMediator;
import com.pelsavia.integration.server.mediator.TaskProcMediator;
import com.pelsavia.integration.server.mediator.ProjectJobMediator;
import com.pelsavia.integration.server.mediator.ProjectEtlMediator;
import com.pelsavia.integration.server.mediator.ResourceMediator;
import com.pelsavia.integration.server.mediator.ProjwbsMediator;
import com.pelsavia.integration.server.mediator.ActivityCodeMediator;
import com.pelsavia.integration.server.mediator.WbsStepMediator;
import com.pelsavia.integration.server.mediator.WbsBudgetMediator;
import com.pelsavia.integration.server.mediator.ProjectCostMediator;
import com.pelsavia.integration.server.mediator.ProjectIssueMediator;
import com.pelsavia.integration.server.mediator.WbsNoteMediator;
import com.pelsavia.integration.server.mediator.DocumentMediator;
import com.pelsavia.integration.server.mediator.ResourceFinancialMediator;
import com.pelsavia.integration.server.mediator.TaskMemoMediator;
import com.pelsavia.integration.server.mediator.ProjectThresholdMediator;
import com.pelsavia.integration.server.mediator.ProjectWbsNoteMediator;
import com.pelsavia.integration.server.mediator.WbsBudgetMediator2;
import com.pelsavia.integration.server.mediator.ProfileMediator;
import com.pelsavia.integration.server.mediator.ActivityCodeTypeScopeMediator;
import com.pelsavia.integration.server.mediator.ActivityPeriodActualMediator;
import com.pelsavia.integration.server.mediator.PortfolioMediator;
import com.pelsavia.integration.server.mediator.ResourceCurveMediator;
import com.pelsavia.integration.server.mediator.WbsResourceMediator;
import com.pelsavia.integration.server.mediator.WbsResourceQtyMediator;
import com.pelsavia.integration.server.mediator.ProjectRiskMediator;
import com.pelsavia.integration.server.mediator.ResourceCodeMediator;
import com.pelsavia.integration.server.mediator.ProjectBudgetChangeLogMediator;
import com.pelsavia.integration.server.mediator.ProfileMediator2;
import com.pelsavia.integration.server.mediator.NonProjectBudgetChangeLogMediator;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implementation of the business object manager interfaces.
 */
abstract class ServerFacadeBOMgr
   extends ServerFacadeBase
   implements IBusinessObjectManager, ITransactionManager
{
    //
    // Default mediator, job mediator and the business object name to mediator map
    //
    static protected BusinessObjectMediator defaultMediator = new BusinessObjectMediator();
    /**
     * One shared instance serves every job call below (synchronous run, create, cancel, status and
     * list), whatever the session.
     */
    static protected ProjectJobMediator     jobMediator = new ProjectJobMediator();

    /**
     * Lookup is by exact, case-sensitive name, so "WBSResourceQty" finds its mediator but
     * "WbsResourceQty" would get the default one. The map is static, so all facade instances share
     * these mediator objects.
     */
    static protected Map<String,BusinessObjectMediator> mediatorsByBOName =
        new HashMap<String,BusinessObjectMediator>();
    /**
     * Runs once when the class loads, before any instance can call findMediator. Each entry gets
     * its own new mediator instance. Putting a name twice would silently replace the earlier
     * mediator.
     */
    static
    {
        mediatorsByBOName.put("Activity", new ActivityMediator());
        mediatorsByBOName.put("ActivityCode", new ActivityCodeMediator());
        mediatorsByBOName.put("ActivityCodeType", new ActivityCodeTypeScopeMediator());
        mediatorsByBOName.put("ActivityExpense", new ProjectCostMediator());
        mediatorsByBOName.put("ActivityNote", new TaskMemoMediator());
        mediatorsByBOName.put("ActivityPeriodActual", new ActivityPeriodActualMediator());
        mediatorsByBOName.put("ActivityStep", new TaskProcMediator());
        mediatorsByBOName.put("ActivityStepTemplateItem", new WbsFieldMediator());
        mediatorsByBOName.put("Assignment", new AssignmentMediator());
        mediatorsByBOName.put("AssignmentPeriodActual", new ResourceFinancialMediator());
        mediatorsByBOName.put("BaselineProject", new ProjectEtlMediator());
        mediatorsByBOName.put("BudgetChangeLog", new ProjectBudgetChangeLogMediator());
        mediatorsByBOName.put("BOCalendar", new CalendarMediator());
        mediatorsByBOName.put("EPS", new EpsMediator());
        mediatorsByBOName.put("EPSBudgetChangeLog", new NonProjectBudgetChangeLogMediator());
        mediatorsByBOName.put("EPSFunding", new ProjectFundingMediator());
        mediatorsByBOName.put("EPSNote", new WbsNoteMediator());
        mediatorsByBOName.put("EPSSpendingPlan", new WbsBudgetMediator2());
        mediatorsByBOName.put("GlobalProfile", new ProfileMediator());
        mediatorsByBOName.put("Initiation", new SecuredLoadMediator());
        mediatorsByBOName.put("Project", new ProjectMediator());
        mediatorsByBOName.put("ProjectCode", new ProjectCodeMediator());
        mediatorsByBOName.put("ProjectFunding", new ProjectFundingMediator2());
        mediatorsByBOName.put("ProjectIssue", new ProjectIssueMediator());
        mediatorsByBOName.put("ProjectPortfolio", new PortfolioMediator());
        mediatorsByBOName.put("ProjectProfile", new ProfileMediator2());
        mediatorsByBOName.put("ProjectRisk", new ProjectRiskMediator());
        mediatorsByBOName.put("ProjectThreshold", new ProjectThresholdMediator());
        mediatorsByBOName.put("Resource", new ResourceMediator());
        mediatorsByBOName.put("ResourceCode", new ResourceCodeMediator());
        mediatorsByBOName.put("ResourceCurve", new ResourceCurveMediator());
        mediatorsByBOName.put("ResourceHour", new ResourceHourMediator());
        mediatorsByBOName.put("ResourcePortfolio", new ResourceTeamMediator());
        mediatorsByBOName.put("RolePortfolio", new RoleTeamMediator());
        mediatorsByBOName.put("ScheduleOption", new UserIdDefaultMediator());
        mediatorsByBOName.put("User", new UserMediator());
        mediatorsByBOName.put("WBS", new ProjwbsMediator());
        mediatorsByBOName.put("WbsBudget", new WbsBudgetMediator());
        mediatorsByBOName.put("WbsNote", new ProjectWbsNoteMediator());
        mediatorsByBOName.put("WbsResource", new WbsResourceMediator());
        mediatorsByBOName.put("WBSResourceQty", new WbsResourceQtyMediator());
        mediatorsByBOName.put("WbsStep", new WbsStepMediator());
        mediatorsByBOName.put("WPDocument", new DocumentMediator());
    }

    /**
     * Default constructor.
     */
    protected ServerFacadeBOMgr()
    {
    }

    /**
     * Return an mediator based on a business object name.
     *
     * @param sBOName The business object name.
     *
     * @return A mediator for the specified business object name.
     */
    private BusinessObjectMediator findMediator(String sBOName)
    {
        BusinessObjectMediator mediator;

        // An unregistered name, and also a null name (no null key is ever put), yields null here
        // and so ends in the default mediator.
        mediator = mediatorsByBOName.get(sBOName);
        if (mediator != null)
        {
            return mediator;
        }

        // No specific mediator registered; fall back to the default one.
        return defaultMediator;
    }

    //-------------------------------------------------------------------------
    //  com.pelsavia.integration.network.ITransactionManager implementation
    //-------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public int setProjectAccessLevel(String sSessionID,
        ObjectId projectWbsObjectId,
        ProjectAccessLevel                  accessLevel
    )
        throws ServerException
    {
        // The request is built from the session with null arguments. The session's own USessionId
        // is passed so the access level is set on behalf of the calling session; the int result
        // comes straight back from the session.
        ServerSession sess = getSession(sSessionID);
        return sess.setProjectAccessLevel(
            sess.getPRequest(null, null),
            projectWbsObjectId,
            sess.getUSessionId(),
            accessLevel
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isProjectLocked(String sSessionID,
        ObjectId      projectObjectId,
        boolean             includeCurrentSession
    )
        throws ServerException
    {
        // includeCurrentSession is passed through unchanged and decides whether a lock held by
        // this same session counts as locked.
        ServerSession sess = getSession(sSessionID);
        return sess.isProjectLocked(
            sess.getPRequest(null, null),
            projectObjectId,
            includeCurrentSession
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteTXId beginTransaction(String sSessionID)
        throws ServerException
    {
        // The returned id is what commitTransaction and rollbackTransaction take back, together
        // with the same session ID, to end this transaction.
        ServerSession sess = getSession(sSessionID);
        return sess.beginTransaction();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void commitTransaction(String sSessionID, RemoteTXId txId)
        throws ServerException
    {
        ServerSession sess = getSession(sSessionID);
        sess.commitTransaction(txId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rollbackTransaction(String sSessionID, RemoteTXId txId)
        throws ServerException
    {
        ServerSession sess = getSession(sSessionID);
        sess.rollbackTransaction(txId);
    }

    //-------------------------------------------------------------------------
    //  com.pelsavia.integration.network.IBusinessObjectManager implementation
    //-------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public PrmRowSet load(String sSessionID,
        String sBOName,
        String[] aIntgFieldName,
        String  sWhereClause,
        String  sOrderBy,
        PRequestOptions opts,
        RemoteTXId txId
    )
        throws ServerException
    {
        // Reassigning opts matters: a null argument becomes a fresh options object, so the
        // mediator always receives a non-null options object flagged as an API call.
        opts = markApiRequest(opts);
        ServerSession sess = getSession(sSessionID);
        BusinessObjectMediator mediator = findMediator(sBOName);
        return mediator.load(sess, sBOName, aIntgFieldName, sWhereClause, sOrderBy, opts, txId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectId[] create(String sSessionID,
        String sBOName,
        PrmRowSet rowset, PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        opts = markApiRequest(opts);
        // Only BOFieldException is intercepted; any other ServerException from session lookup or
        // the mediator passes through untouched.
        try
        {
            ServerSession sess = getSession(sSessionID);
            BusinessObjectMediator mediator = findMediator(sBOName);
            return mediator.create(sess, sBOName, rowset, opts, txId);
        }
        catch (BOFieldException ex)
        {
            // This will reformat the field names in an error map
            // to use only integration field names.
            remapFieldErrors(sBOName, ex);
            // remapFieldErrors changes the exception's own error map in place, so rethrowing the
            // same object gives the caller integration field names.
            throw ex;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void update(String sSessionID,
        String sBOName,
        PrmRowSet rowset,
        PRequestOptions opts,
        RemoteTXId txId
    )
        throws ServerException
    {
        opts = markApiRequest(opts);
        try
        {
            ServerSession sess = getSession(sSessionID);
            BusinessObjectMediator mediator = findMediator(sBOName);
            mediator.update(sess, sBOName, rowset, opts, txId);
        }
        catch (BOFieldException ex)
        {
            // This will reformat the field names in an error map
            // to use only integration field names.
            remapFieldErrors(sBOName, ex);
            // Same in-place remapping as in create, so update errors report integration field
            // names too.
            throw ex;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delete(String sSessionID,
        String sBOName,
        ObjectId objId,
        ObjectId repObjId,
        PRequestOptions opts,
        RemoteTXId txId
    )
        throws ServerException
    {
        // Single-id form; the overload below takes an array of ids and sends them to the mediator
        // in one call, both sharing the same repObjId.
        opts = markApiRequest(opts);
        ServerSession sess = getSession(sSessionID);
        BusinessObjectMediator mediator = findMediator(sBOName);
        mediator.delete(sess, sBOName, objId, repObjId, opts, txId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delete(String sSessionID,
        String sBOName,
        ObjectId[] aObjIds,
        ObjectId repObjId,
        PRequestOptions opts,
        RemoteTXId txId
    )
        throws ServerException
    {
        opts = markApiRequest(opts);
        ServerSession sess = getSession(sSessionID);
        BusinessObjectMediator mediator = findMediator(sBOName);
        mediator.delete(sess, sBOName, aObjIds, repObjId, opts, txId);
    }

    /**
     * Runs the job through the shared job mediator and returns its result directly; nothing is
     * queued.
     */
    public Object invokeSynchronousJob(String sSessionID, JobProperties prop)
        throws ServerException
    {
        ServerSession sess = getSession(sSessionID);
        return jobMediator.executeSynchronousJob(sess, prop);
    }

    /**
     * Returns a JobId which the caller later passes to cancelAsynchronousJob or getJobStatus.
     */
    public JobId addAsynchronousJob(String sSessionID, JobProperties prop)
        throws ServerException
    {
        ServerSession sess = getSession(sSessionID);
        return jobMediator.createJob(sess, prop);
    }

    /**
     * The string result comes from the job mediator's cancelJob for this session and job id.
     */
    public String cancelAsynchronousJob(String sSessionID, JobId jobId)
        throws ServerException
    {
        ServerSession sess = getSession(sSessionID);
        return jobMediator.cancelJob(sess, jobId);
    }

    public String getJobStatus(String sSessionID, JobId jobId)
        throws ServerException
    {
        ServerSession sess = getSession(sSessionID);
        return jobMediator.getJobStatus(sess, jobId);
    }

    /**
     * Lists jobs as the shared job mediator reports them for this session.
     */
    public JobInfo[] getCurrentJobs(String sSessionID)
        throws ServerException
    {
        ServerSession sess = getSession(sSessionID);
        return jobMediator.getJobs(sess);
    }

    /**
     * Returns the user id held by the resolved session as a plain int.
     */
    public int getUserObjectId(String sSessionID)
        throws ServerException
    {
        ServerSession sess = getSession(sSessionID);
        return sess.getUserID();
    }

    /**
     * Error keys may be comma-separated field lists. Each trimmed name that the business object
     * definition recognizes is swapped for its integration field name, in both the key and the
     * message text. Names it does not recognize stay as they are. Example: key "a, b" where only
     * "a" is known as integration name "X" gives key "X,b", since the space after the comma is
     * trimmed away.
     */
    private void remapFieldErrors(String sBOName, BOFieldException ex)
    {
        // If no definition comes back, the getFieldId call below throws, the catch swallows it,
        // and every name is kept unchanged.
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);
        Map<String,String> errMap = ex.getFieldErrors();

        // A null or empty map leaves the exception untouched.
        if (errMap != null && errMap.size() > 0)
        {
            Iterator<Map.Entry<String,String>> iter = errMap.entrySet().iterator();
            Map.Entry<String,String> entry;
            // Results go into a separate map because keys change and errMap cannot be modified
            // while it is being iterated.
            Map<String,String> newErrMap = new HashMap<String,String>();

            while (iter.hasNext())
            {
                entry = iter.next();
                String sOldField = entry.getKey();
                String sNewValue = entry.getValue();
                String[] sAllFields = sOldField.split(",");
                String sNewField = null;

                for (int i=0; i < sAllFields.length; i++)
                {
                    String sIntgField = sAllFields[i].trim();
                    int fieldId = -1;
                    // Any exception from the lookup is treated as an unknown field; fieldId stays
                    // -1 and the name is kept.
                    try{fieldId = boDef.getFieldId(sIntgField);}catch(Exception ex2){}
                    if (fieldId >= 0)
                    {
                        sIntgField = boDef.getIntegrationFieldName(fieldId);
                        // The untrimmed piece is replaced in the message text; replaceAll treats
                        // it as a regular expression pattern.
                        sNewValue = sNewValue.replaceAll(sAllFields[i], sIntgField);
                    }

                    // Rebuilds the key in the original order, joined by commas with no spaces.
                    if (sNewField == null)
                        sNewField = sIntgField;
                    else
                        sNewField = sNewField + "," + sIntgField;
                }

                // If two old keys end up as the same new key, one of the messages overwrites the
                // other.
                newErrMap.put(sNewField, sNewValue);
            }

            // Replace all of the modified values
            // in the existing error map.
            errMap.clear();
            // The map object held by the exception is refilled rather than replaced, so the
            // exception itself carries the new keys.
            errMap.putAll(newErrMap);
        }
    }

    
    /**
     * Returns the safety date from the server, or the cached date if that is later.
     */
    public Timestamp getSafetyDate(String sessionId, Timestamp cachedDate) throws ServerException {
    	
		// The session is resolved first; the request is then built from its database id and the
		// session's USessionId.
		ServerSession session = getSession(sessionId);
		
		Timestamp currentRet = ReqMgrFactory.getReqMgr().getSafetyDate(new PRequest(session.getDbID(), null,getUSessionId(sessionId)));
		// Keeps the later of the two dates. Example: server 10:00 and cached 10:05 gives 10:05;
		// server 10:10 and cached 10:05 gives 10:10. A null cachedDate returns the server value.
		if(cachedDate != null && currentRet.getTime() < cachedDate.getTime())
		{
			currentRet = cachedDate;
		}
    return currentRet;
	}

 
	@Override
	public ObjectId[] getActivitiesWithCodeChanges(String sessionId, 
												  ObjectId projectObjectId, 
												  Date sinceDate) throws ServerException {
		
		ServerSession session = getSession(sessionId);
		// For project 123 and a since date the filter reads "ProjectId = 123 AND LastUpdateDate >=
		// <literal>", the literal formatted for the session's database type. Without a since date
		// every code assignment in the project matches.
		StringBuffer filter = new StringBuffer("ProjectId = ");
		filter.append(projectObjectId.toString());
		if(sinceDate != null){
			filter.append(" AND LastUpdateDate >= ");
			filter.append(DBDateFormatter.getDBLiteralDateString(sinceDate, getDBType(sessionId)));
		}
        try
        {
            
            // The request carries the session's database and user ids.
            PRequest req = new PRequest(session.getDbID(), new ObjectId(session.getUserID()), new ObjectId(-1));

            
            
            // DISTINCT makes each activity appear once even if several of its codes changed.
            PrmRowSet rs = ReqMgrFactory.getReqMgr().getObjects(req, "ActivityActivityCode",
            		"DISTINCT ActivityId",
            		 filter.toString());
            
            // The array is sized from the row count so the loop fills it exactly once per row.
            ObjectId[] actIds = new ObjectId[rs.size()];
            int i = 0;
            int col = rs.findColumn("ActivityId");
            // Rewinds the cursor so the loop starts from the first row.
            rs.beforeFirst();
            while(rs.next())
            {
            	actIds[i++] = new ObjectId(rs.getInt(col));
            }

            return actIds;
        }
        catch(PrmRowSetException e)
        {
            // Row set failures surface as ServerException carrying the same message and the
            // original as cause.
            throw new ServerException(e.getMessage(), e);
        }
	}

	@Override
	public ObjectId[] getActivitiesWithUDFChanges(String sessionId, 
												  ObjectId projectObjectId, 
												  Date sinceDate) throws ServerException {
		
		ServerSession session = getSession(sessionId);
		// Same filter shape as the code query above; the extra type condition limits matches to
		// task UDF values.
		StringBuffer filter = new StringBuffer("ProjectId = ");
		filter.append(projectObjectId.toString());
		filter.append(" AND UDFBusinessObjectType = 'TASK'");
		if(sinceDate != null){
			filter.append(" AND LastUpdateDate >= ");
			filter.append(DBDateFormatter.getDBLiteralDateString(sinceDate, getDBType(sessionId)));
		}
        try
        {
            
            PRequest req = new PRequest(session.getDbID(), new ObjectId(session.getUserID()), new ObjectId(-1));

            // ForeignKeyId is read as the activity id, and DISTINCT gives one entry per activity
            // even with several changed UDF values.
            PrmRowSet rs = ReqMgrFactory.getReqMgr().getObjects(req, "UserDefinedFieldValue",
            		"DISTINCT ForeignKeyId",
            		 filter.toString());
            
            // Sized from the row count, and the cursor is rewound before reading, as in the code
            // query.
            ObjectId[] actIds = new ObjectId[rs.size()];
            int i = 0;
            int col = rs.findColumn("ForeignKeyId");
            rs.beforeFirst();
            while(rs.next())
            {
            	actIds[i++] = new ObjectId(rs.getInt(col));
            }

            return actIds;
        }
        catch(PrmRowSetException e)
        {
            // Row set failures surface as ServerException with the same message and the original
            // as cause.
            throw new ServerException(e.getMessage(), e);
        }
	}
	
	/**
	 * A non-null options object from the caller is itself changed, so it keeps the API flag after
	 * the call. Callers must use the returned object, because a null argument produces a new one.
	 */
	private PRequestOptions markApiRequest(PRequestOptions opts)
    {
        if (opts == null)
        {
            opts = new PRequestOptions();
        }
        opts.setOption(PRequestOptionItem.API, Boolean.TRUE);
        return opts;
    }
}
