package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.ProjPropType;
import com.pelsavia.integration.client.bo.enm.JobStatus;
import com.pelsavia.integration.client.bo.enm.JobType;
import com.pelsavia.integration.common.BatchReportOptions;
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.server.ServerSession;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Service mediator for the P6 job service.
 */
public class JobMediator extends ObjectRequestMediator
{
    /**
     * Copies a project synchronously.
     * @param session the current session object
     * @param jobProps the parameters for the job
     * @return the new project Object Id, or null if no project was created
     */
    public Object copyProject2(ServerSession session, JobProperties jobProps)
        throws ServerException
    {

		// Check valid privileges.
		checkJobPrivileges(session, jobProps);

        // Only the copy project job (type 4) is synchronous. Reject any other invocation.
        int jobType = jobProps.getJobType();
        // Type 4 is the only job this method accepts, and submitJob rejects the same type, so each
        // job type has exactly one entry point.
        if (jobType != 4)
            throw new MediatorException("Only Copy Project can only be invoked synchronously.");

        // Retrieve the appropriate object.
        ObjectId objectIds[] = jobProps.getObjectIds();
        // At least two ids are needed, and copyProject receives the first and second in that
        // order. Any ids after the second are ignored.
        if ( ( objectIds != null ) && ( objectIds.length >= 2 ) )
        {
            // Default copy flags; a string in the first extra parameter overrides them.
            String projectFlags = "000000000000000000000";

            // Only a String in the first extra parameter replaces the default flags. A null array,
            // an empty array or a non-String value leaves the default.
            Object[] extraParams = jobProps.getExtraParams();
            if (extraParams != null &&
                extraParams.length > 0 && extraParams[0] instanceof String)
            {
                projectFlags = (String) extraParams[0];
            }
            
            // Pass the license's session id along as a request option.
            RemoteTXId txId = null;
            // The request options stay null unless the session has a license with a positive id,
            // so a zero or negative id sends no session option. txId is always null here.
            PRequestOptions pRequestOptions = null;
            if (session.getLicense() != null)
        	{
                int licenseId = session.getLicense().int_();
                if ( licenseId > 0 )
                {
                    pRequestOptions = new PRequestOptions (
                        PRequestOptionItem.PM_USESSION_ID, Integer.toString(licenseId) );
                }
        	}
            int iProjId = ReqMgrFactory.getReqMgr().copyProject(
            	session.getPRequest(pRequestOptions, txId), objectIds[ 0 ], objectIds[ 1 ], projectFlags );

            // copyProject signals "no project created" with a non-positive id, and the caller sees
            // that as null rather than as an exception.
            return ( ( iProjId <= 0 ) ? ( null ) : ( new ObjectId( iProjId ) ) );
        }
        else
        {
            // Also reached when only one id is given, for example just a source project.
            throw new MediatorException("Invalid input parameters.");
        }
    }

    /**
     * Submits an asynchronous job.
     * @param session the current session object
     * @param jobProps the parameters for the job
     * @return the new job ID
     */
    public JobId submitJob(ServerSession session,
                              JobProperties jobProps)
        throws ServerException
    {
        // Check valid privileges.
        checkJobPrivileges(session, jobProps);

        int jobType = jobProps.getJobType();
        if (jobType == 4)
            throw new MediatorException("Copy Project can only be invoked synchronously.");

        ObjectId[] objectIds = jobProps.getObjectIds();
        if (objectIds == null || objectIds.length == 0)
            throw new MediatorException("Unable to add job; project object id must be specified.");
        // The first id alone drives the job name, the default project and the per-type lookups
        // below; the other ids only appear in ProjectList.
        ObjectId projectId = (ObjectId) objectIds[ 0 ];

        String projectList;
        // ProjectList is the ids' string forms joined by commas, for example ids 12 and 15 give
        // "12,15". getJobs places this string inside an SQL "in (...)" list, so it must stay a
        // plain comma-separated list.
        if (objectIds.length == 1)
            projectList = projectId.toString();
        else
        {
            StringBuilder xProjectList = new StringBuilder();
            for ( int i = 0; i < objectIds.length; i++ )
            {
                if ( i != 0 )
                    xProjectList.append( ',' );
                xProjectList.append( objectIds[ i ].toString() );
            }
            projectList = xProjectList.toString();            
        }

        Object job = null;

        try
        {
            PrmRowSet newJob = new PrmRowSet();
            // These five fields are shared by every job type. Type-specific fields are appended
            // further down, after addNew, and are set on the same single row.
            int jobTypeIndex = newJob.appendField("JobType", FieldType.getSQLType(4011));
            int userIdIndex = newJob.appendField("UserId", FieldType.getSQLType(4006));
            int nameIndex = newJob.appendField("Name", FieldType.getSQLType(4010));
            int projectListIndex = newJob.appendField("ProjectList", FieldType.getSQLType(4010));
            int jobRecurringTypeIndex = newJob.appendField("JobRecurringType", FieldType.getSQLType(4010));

            newJob.addNew();
            newJob.updateInt(userIdIndex, session.getUserID());
            newJob.updateString(projectListIndex, projectList );
            // ASAP is the default recurring type; job types 6, 7 and 8 overwrite it with WEBASAP.
            newJob.updateString(jobRecurringTypeIndex, JobRecurringType.ASAP.toString() );

            Date now = new Date();
            // Job name: "API" + seconds since epoch + "__" + first project id + "__"
            String jobName = "API" + ( now.getTime() / 1000 ) + "__" + projectId.toString() + "__";
            newJob.updateString(nameIndex, jobName);

            if (jobType == 2)
            {
                newJob.updateString(jobTypeIndex, JobType.APPLY_ACTUALS.getValue());
                int dataDateIndex = newJob.appendField("DataDate", FieldType.getSQLType(4001));
                // getDataDate must be non-null for job types 2, 1 and 6, or this line fails with a
                // NullPointerException.
                newJob.updateTimestamp(dataDateIndex, new Timestamp(jobProps.getDataDate().getTime()));

                int respectDurationIndex = newJob.appendField("RespectDurationType", FieldType.getSQLType(4009));

				PRequestOptions options = new PRequestOptions();
				// Bind parameters are positional: the project key binds to the first ? and the
				// property type to the second.
				options.addBindParam(Types.INTEGER, projectId.getPrimaryKeyObject());
				options.addBindParam(Types.VARCHAR,
					ProjPropType.APPLYACTUALS.toString());
				
				PrmRowSet ProjRspSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(options, null),
                    "ProjProp", "ProjectId, RespectDurationType",
                    "ProjectId = ? AND ProjPropType = ?");

                // If no matching ProjProp row is found, default to 'N'.
                String respectDurationValue = "N";
                // When several ProjProp rows match, only the first one is read.
                if (ProjRspSet != null && ProjRspSet.getRecordCount() > 0)
                {
                	ProjRspSet.first();
                	respectDurationValue = ProjRspSet.getString("RespectDurationType");
                }

                newJob.updateString(respectDurationIndex, respectDurationValue );
            }
            else if (jobType == 1
                     || jobType == 6)
            {
                if (jobType == 1)
                {
                    newJob.updateString(jobTypeIndex, JobType.SCHEDULE.getValue());
                }
                else
                {
                    newJob.updateString(jobTypeIndex, JobType.JAVASCHEDULE.getValue());
                    newJob.updateString(jobRecurringTypeIndex, JobRecurringType.WEBASAP.toString() );
                }

                int dataDateIndex = newJob.appendField("DataDate", FieldType.getSQLType(4001));
                newJob.updateTimestamp(dataDateIndex, new Timestamp(jobProps.getDataDate().getTime()));

                int defaultProjectIdIndex = newJob.appendField("DefaultProjectId", FieldType.getSQLType(4006));
                newJob.updateInt(defaultProjectIdIndex, projectId.getPrimaryKeyValue());

            }
            else if (jobType == 7)
            {
                newJob.updateString(jobTypeIndex, JobType.STORE_PERIOD_PERFORMANCE.getValue());
                newJob.updateString(jobRecurringTypeIndex, JobRecurringType.WEBASAP.toString() );

                int financialPeriodIdIndex = newJob.appendField("FinancialPeriodId", FieldType.getSQLType(4006));
                Object[] extraParams = jobProps.getExtraParams();
                // extraParams[0] must be an ObjectId whose first key part is an Integer. Otherwise
                // a ClassCastException escapes instead of a MediatorException.
                newJob.updateInt(financialPeriodIdIndex, ((Integer)((ObjectId)extraParams[0]).getPrimaryKeyObjects().get(0)).intValue());
            }
            else if (jobType == 8)
            {
                newJob.updateString(jobTypeIndex, JobType.SYNC_ACTUAL_THIS_PERIOD.getValue());
                newJob.updateString(jobRecurringTypeIndex, JobRecurringType.WEBASAP.toString() );
            }
            else if (jobType == 3)
            {
                newJob.updateString(jobTypeIndex, JobType.SUMMARIZE.getValue());

                // Reset the project's LastChecksum to null so that it is treated as stale.
               	PRequestOptions options = new PRequestOptions();
               	options.addBindParam(Types.INTEGER, projectId.getPrimaryKeyObject());
               	PrmRowSet projects = ReqMgrFactory.getReqMgr().getObjects(
            		session.getPRequest(options, null), "Projwbs", "ProjectId, WbsId", "ProjectId = ? and ProjectFlag = 'Y'");
               	// The result of first() is not checked, so this code expects a matching project
               	// row to exist.
               	projects.first();
                // LastChecksum is appended to the fetched rows so that the null value is written
                // back. The update runs under the security-override WBS context rather than the
                // user's.
                int lastChecksumIndex = projects.appendField("LastChecksum", FieldType.getSQLType(4007));
                projects.updateObject(lastChecksumIndex, PrmNull.NULL);
                ReqMgrFactory.getReqMgr().updateObjectsWithWbsContext(session.getPRequest(null, null),
                		"Projwbs", projects, ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID);
            }
            else if (jobType == 5 )
            {
                newJob.updateString(jobTypeIndex, JobType.BATCH_REPORT.getValue());

                // For batch reports, the first extra parameter must be a BatchReportOptions.
                BatchReportOptions options = (BatchReportOptions) jobProps.getExtraParams()[0];
                PRequestOptions batchOptions = new PRequestOptions();
                batchOptions.addBindParam( Types.INTEGER, options.getBatchId().getPrimaryKeyObject() );
                // The batch id is checked against BatchReport before any report field is set, so
                // an unknown id fails with a message that names it.
                if ( ReqMgrFactory.getReqMgr().getObjects(
                         session.getPRequest( batchOptions, null ),
                         "BatchReport", "BatchReportId", "BatchReportId=?" ).size() < 1 )
                {
                    throw new MediatorException( "Invalid BatchReport ObjectId:" + options.getBatchId() );
                }

                int mfield = newJob.appendField( "ReportBatchId", FieldType.getSQLType( 4006 ) );
                newJob.updateInt( mfield,options.getBatchId().getPrimaryKeyValue() );

                mfield = newJob.appendField( "ReportUserNotes", FieldType.getSQLType( 4010 ) );
                String value = options.getReportUserNotes();
                newJob.updateString( mfield, value );

                mfield = newJob.appendField( "ReportOutputType", FieldType.getSQLType( 4010 ) );
                value = options.getReportOutputType();
                newJob.updateString( mfield, value );

                // The output type decides which extra fields are added: "html" adds the HTML file;
                // "text" adds the file, delimiter and qualifier; any other value adds none.
                if ( "html".equals( value ) )
                {
                    mfield = newJob.appendField( "ReportHTMLFile", FieldType.getSQLType( 4010 ) );
                    newJob.updateString( mfield, options.getReportHTMLFile() );
                }
                else if ( "text".equals( value ) )
                {
                    mfield = newJob.appendField( "ReportTextFile", FieldType.getSQLType( 4010 ) );
                    newJob.updateString( mfield, options.getReportTextFile() );

                    mfield = newJob.appendField( "ReportFieldDelimiter", FieldType.getSQLType( 4010 ) );
                    newJob.updateString( mfield, options.getReportFieldDelimiter() );

                    mfield = newJob.appendField( "ReportTextQualifier", FieldType.getSQLType( 4010 ) );
                    newJob.updateString( mfield, options.getReportTextQualifier() );
                }
            }
            else
            {
                // This case should never happen but if it does, throw an exception
                throw new MediatorException( "Invalid asynchronous job type: " + jobType );
            }

        	// The forced timestamp change is requested before the job row is inserted.
        	ReqMgrFactory.getReqMgr().forceTimestampChange(session.getPRequest(null, null));            
        	// Exactly one row was added, so the first returned id is the new job.
        	job = super.createObjects2(session, "JobService", 
                                       newJob, null, null)[ 0 ];            
        }
        catch (PrmRowSetException prse)
        {
            throw new MediatorException( prse.getMessage(), prse );
        }
        catch (MultipartObjectIdException moie)
        {
            throw new MediatorException(moie.getMessage(), moie);
        }
        // The job type travels with the id inside JobId.
        return new JobId((ObjectId) job, jobType);
    }

    /**
     * Cancels a job unless it has already ended.
     * @param session the current session object
     * @param jobId the ID of the job to cancel
     * @return the value of JobStatus
     */
    public String cancelJob(ServerSession session, JobId jobId)
        throws ServerException
    {
        String jobStatus;
        try
        {
            // Retrieve the job so that we can update the status.
        	PRequestOptions options = new PRequestOptions();
        	options.addBindParam(Types.INTEGER, jobId.getPrimaryKeyObject());
        	PrmRowSet job = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(options, null),
                    "JobService", "JobId,JobStatus", "JobId = ?");

            // Confirm the job status.
            if ((job != null)
                && job.first())
            {
                int jobStatusIndex = job.getColumnIndex("JobStatus");
                jobStatus = (String) job.getString(jobStatusIndex);
                // Make sure that job has not yet ended.
                if ((jobStatus.compareToIgnoreCase(com.pelsavia.integration.client.bo.enm.JobStatus.COMPLETE.getValue()) == 0)
                    || (jobStatus.compareToIgnoreCase(com.pelsavia.integration.client.bo.enm.JobStatus.FAILED.getValue()) == 0)
                    || (jobStatus.compareToIgnoreCase(com.pelsavia.integration.client.bo.enm.JobStatus.CANCELLED.getValue()) == 0))
                {
                    return jobStatus;
                }
                job.updateString(jobStatusIndex, com.pelsavia.integration.client.bo.enm.JobStatus.CANCELLED.getValue());
                super.updateObjects2(session, "JobService", job, null, null);
                jobStatus = com.pelsavia.integration.client.bo.enm.JobStatus.CANCELLED
                            .getValue();
            }
            else
            {
                // A missing job is reported with the NULL status value rather than an exception,
                // unlike getJobStatus.
                jobStatus = com.pelsavia.integration.client.bo.enm.JobStatus.NULL
                            .getValue();
            }
        }
        catch (PrmRowSetException prse)
        {
            throw new MediatorException(prse.getMessage(), prse);
        }
        catch (MultipartObjectIdException moie)
        {
            throw new MediatorException(moie.getMessage(), moie);
        }
        return jobStatus;
    }

    /**
     * Returns the status of a job.
     * @param session the current session object
     * @param jobId the ID of the job to get status
     * @return the status of the job
     */
    public String getJobStatus(ServerSession session, JobId jobId)
        throws ServerException
    {
        try
        {
        	PRequestOptions options = new PRequestOptions();
        	options.addBindParam(Types.INTEGER, jobId.getPrimaryKeyObject());
        	PrmRowSet job = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(options, null),
                    "JobService", "JobType, UserId, JobStatus", "JobId = ?");

            int jobStatusIndex = job.getColumnIndex("JobStatus");
            // An unknown job id throws here, whereas cancelJob returns the NULL status for the
            // same case.
            if (job.size() <= 0 )
            {
                throw new MediatorException("Unable to find job with id " + jobId.getPrimaryKeyValue());
            }
            else
            {
                job.first();
                return job.getString( jobStatusIndex );
            }
        }
        catch (PrmRowSetException prse)
        {
            throw new MediatorException(prse.getMessage(), prse);
        }
        catch (MultipartObjectIdException moie)
        {
            throw new MediatorException(moie.getMessage(), moie);
        }
    }

    /**
     * Lists the API jobs of the current session's user.
     * @param session the current session object
     * @return an array of JobInfo structs containing the current session's
     * job information
     */
    public JobInfo[] getJobs(ServerSession session)
        throws ServerException
    {
    	PRequestOptions options = new PRequestOptions();
    	// Only jobs of this user whose name starts with "API" are matched, which is the prefix
    	// submitJob gives its job names.
    	options.addBindParam(Types.INTEGER, new Integer(session.getUserID()));
    	PrmRowSet jobs = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(options, null),
                "JobService", "JobId,JobType,JobStatus,LastRunDate,SubmittedDate,ProjectList", "UserId = ? and Name like 'API%'");
        try
        {
            int size = jobs.size();
            if (size == 0)
                return new JobInfo[ 0 ];
            // The array is sized from size(), and n fills it one slot per row in cursor order.
            JobInfo[] jobInfos = new JobInfo[ size ];

            int jobIdIndex = jobs.getColumnIndex("JobId");
            int jobTypeIndex = jobs.getColumnIndex("JobType");
            int jobStatusIndex = jobs.getColumnIndex("JobStatus");
            int submittedDateIndex = jobs.getColumnIndex("SubmittedDate");
            int lastRunDateIndex = jobs.getColumnIndex("LastRunDate");

            int n = 0;
            jobs.beforeFirst();
            while (jobs.next())
            {
                ObjectId jobId = new ObjectId(jobs.getInt(jobIdIndex));
                JobType jobType = JobType.getJobType(jobs.getString(jobTypeIndex));
                JobStatus jobStatus = JobStatus.getJobStatus(jobs.getString(jobStatusIndex));
                java.sql.Date submittedDate = jobs.getDate(submittedDateIndex);
                java.sql.Date lastRunDate = jobs.getDate(lastRunDateIndex);
                String rawProjectList = jobs.getString( "ProjectList" );

                List<ObjectId> xProjectList = new ArrayList<ObjectId>();
                List<ObjectId> yWBSList = new ArrayList<ObjectId>();
                
                // The project list may be null or empty.
                if ( ( rawProjectList != null ) && ( rawProjectList.trim().length() > 0 ) )
                {
                	// The stored list is placed into the "in" clause as it stands, which relies on
                	// the comma-separated id format written by submitJob.
                	String projListFilter = "ProjectFlag = 'Y' and ProjectId in  (" + rawProjectList + ")";
                    PrmRowSet projectList = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(null, null),
                    	"Projwbs", "ProjectId, WbsId, ProjectProjectFlag", projListFilter);
                    projectList.beforeFirst();
                    while ( projectList.next() )
                    {
                        // Rows flagged as a project contribute their ProjectId; all other rows
                        // contribute their WbsId to the WBS list.
                        if ( "Y".equalsIgnoreCase(projectList.getString("ProjectProjectFlag"))  )
                            xProjectList.add( ObjectId.fromString(projectList.getString( "ProjectId" ) ) );
                        else
                        	yWBSList.add( ObjectId.fromString(projectList.getString( "WbsId" ) ) );
                    }
                    projectList.close();
                }
                jobInfos[ n++ ] = new JobInfo( jobId, jobType, jobStatus, submittedDate, lastRunDate,
                    xProjectList.toArray( new ObjectId[ xProjectList.size() ] ), yWBSList.toArray( new ObjectId[ yWBSList.size() ] ) );
            }
            return jobInfos;
        }
        catch (PrmRowSetException prse)
        {
            throw new MediatorException(prse.getMessage(), prse);
        }
    }
    
    /**
     * Ensures that the user has appropriate privileges to perform the job on the
     * specified project.
     * @param session the current session.
     * @param jobProps The job Properties.
     * @exception MediatorException if the user lacks a required privilege.
     */
    private void checkJobPrivileges(ServerSession session, JobProperties jobProps)
		throws ServerException
	{
    	String jobName = null;
    	String additionalMessage = null;
        if (jobProps.getJobType() == 3)
        	jobName = "Summarize";
        else if ( jobProps.getJobType() == 1 || 
        		  jobProps.getJobType() == 6 )
        	jobName = "Schedule";
        else if ( jobProps.getJobType() == 7 )
        {
        	jobName = "Store Period Performance";
        	// Two privileges are checked for this job, so name both in the message.
        	additionalMessage = "The privileges 'Store Period Performance' and 'Add or Edit Project Activities Except Relationships' are both required.";
        }
        else if ( jobProps.getJobType() == 2 )
        	jobName = "Apply Actuals";
        else
        	 return;  // No privilege check for other job types.
        // With no ids there is nothing to check; submitJob then rejects the request itself.
        ObjectId[] objectIds = jobProps.getObjectIds();
        if (objectIds == null)
            return;
    	// Each id is checked in order, and the first one that fails throws an exception, so later
    	// ids are not checked.
    	for (int i = 0; i < objectIds.length; i++)
    	{
    		if (! hasJobPrivilege(session, objectIds[ i ], jobProps))
    		{
    			StringBuilder messageBuilder = new StringBuilder("User has insufficient privileges to use the ");
    			messageBuilder.append(jobName);
    			messageBuilder.append(" job service on project: ");
    			messageBuilder.append(objectIds[ i ]);
    			if ( additionalMessage != null )
    			{
    				messageBuilder.append(".  ");
    				messageBuilder.append(additionalMessage);
    			}
                throw new MediatorException(messageBuilder.toString());
            }
        }
    }

	/**
	 * Determines if the current user has the appropriate privilege to use the
	 * given job on the designated object. Job types without a privilege check return true.
	 * @param session the current session information.
	 * @param objectId A project identifier.
	 * @param jobProps A JobProperties instance
	 * @return the boolean result.
	 * @exception ServerException
	 */
	private boolean hasJobPrivilege(ServerSession session, ObjectId objectId, JobProperties jobProps)
		throws ServerException
	{
        if (jobProps.getJobType() == 3) 
            return hasSummarizePrivilege(session, objectId);
        else if ( jobProps.getJobType() == 1 || 
        		  jobProps.getJobType() == 6 )
        	return hasSchedulePrivilege(session, objectId);
        else if ( jobProps.getJobType() == 7 ) 
            return hasStorePeriodPrivilege(session, objectId);
        else if ( jobProps.getJobType() == 2 )
        	return hasApplyActualsPrivilege(session, objectId);
        return true;
	}
	
	/**
	 * Determines if the current user has the Summarize job privilege.
	 * @param session the current session.
	 * @param objectId the object id to check.
	 * @return the boolean result.
	 * @exception ServerException.
	 */
	private boolean hasSummarizePrivilege(ServerSession session, ObjectId objectId)
		throws ServerException
	{
	    // The id is resolved to its project before the privilege lookup, which takes the project
	    // id in string form.
	    ObjectId projWBSId = resolveProjectId(session, objectId, (RemoteTXId) null);
	    return ReqMgrFactory.getReqMgr().userHasPrivOnProject(
	        session.getPRequest(null, null), projWBSId.toString(), "57");
	}

	/** 
	 * Determines if the current user has the Schedule job privilege.
	 * @param session the current session.
	 * @param objectId the object id to check.
	 * @return the boolean result.
	 * @exception ServerException.
	 */
	private boolean hasSchedulePrivilege(ServerSession session, ObjectId objectId)
		throws ServerException
	{
	    ObjectId projWBSId = resolveProjectId(session, objectId, (RemoteTXId) null);
	    return ReqMgrFactory.getReqMgr().userHasPrivOnProject(
	        session.getPRequest(null, null), projWBSId.toString(), "6");
	}
	
	/**
	 * Determines if the current user has the Store Period Performance job privilege.
	 * @param session the current session.
	 * @param objectId the object id to check.
	 * @return the boolean result.
	 * @exception ServerException.
	 */
	private boolean hasStorePeriodPrivilege(ServerSession session, ObjectId objectId)
		throws ServerException
	{
	    ObjectId projWBSId = resolveProjectId(session, objectId, (RemoteTXId) null);
	    // Both privileges are required. Because && short-circuits, the second is only queried when
	    // the first is granted.
	    return (
	    	ReqMgrFactory.getReqMgr().userHasPrivOnProject(
	    		session.getPRequest(null, null), projWBSId.toString(), "107") &&
	    	ReqMgrFactory.getReqMgr().userHasPrivOnProject(
	    		session.getPRequest(null, null), projWBSId.toString(), "20"));    
	}

	/**
	 * Determines if the current user has the Apply Actuals job privilege.
	 * @param session the current session.
	 * @param objectId the object id to check.
	 * @return the boolean result.
	 * @exception ServerException.
	 */
	private boolean hasApplyActualsPrivilege(ServerSession session, ObjectId objectId)
		throws ServerException
	{
	    ObjectId projWBSId = resolveProjectId(session, objectId, (RemoteTXId) null);
	    return ReqMgrFactory.getReqMgr().userHasPrivOnProject(
	        session.getPRequest(null, null), projWBSId.toString(), 
	        "123");
	}
}
