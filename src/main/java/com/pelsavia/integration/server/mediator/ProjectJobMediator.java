/*
 * Runs project jobs for the integration server in two ways: copy jobs (project, baseline,
 * activity) run at once through the request manager, and every other supported type is queued as a
 * new JobService record. Both entry points first call checkJobPrivileges, which maps the job type
 * to a per-project (or, for Project Architect, global) privilege check built on the project's WBS
 * id. Queued jobs get a name that starts with "API", and getJobs filters on that prefix to list
 * them again. cancelJob and getJobStatus read and update that same JobService row by its primary
 * key.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remotable.qproxy.SettingsProviderImpl;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.ProjPropType;
import com.pelsavia.infr.client.SettingsProvider;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.client.bo.enm.JobStatus;
import com.pelsavia.integration.client.bo.enm.JobType;
import com.pelsavia.integration.common.BatchReportOptions;
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.common.ProjectArchitectOptions;
import com.pelsavia.integration.server.ServerSession;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mediator class for the JobService business object.
 *
 */
public class ProjectJobMediator extends BusinessObjectMediator
{
    /**
     * Invoke a job synchronously.
     * 
     * @param serverSession  the ServerSession.
     * @param jobProperties  the job properties.
     * @return  the object id of the newly created copy, or <code>null</code> if none was created.
     * @throws ServerException If the job cannot be run synchronously.
     */
    public Object executeSynchronousJob(ServerSession serverSession,
        JobProperties jobProperties) throws ServerException
    {
        // Privileges are checked before any validation of the job type, so an unauthorised caller
        // is refused before learning whether the request was well formed. Copy job types fall
        // through checkJobPrivileges without any check.
        checkJobPrivileges(serverSession, jobProperties);        

        // The job type decides both whether this method accepts the request and which
        // request-manager copy call it makes further down.
        int jobType = jobProperties.getJobType();
                
        // Only the copy jobs (project, baseline, activity) run synchronously.
        if(jobType!=JobProperties.JOB_COPY_PROJECT && 
            jobType!=JobProperties.JOB_COPY_BASELINE && 
            jobType!=JobProperties.JOB_COPY_ACTIVITY)
        {
            throw new MediatorException("Only Copy Project can only be invoked synchronously.");        
        }
                    
        // The ids are positional: ids[0] is the source (activity or project) and ids[1] the target
        // project; for an activity copy, ids[2] may carry the source WBS id.
        ObjectId[] ids = jobProperties.getObjectIds();
        
        // Every copy call reads at least ids[0] and ids[1], so fewer than two ids are rejected
        // here rather than failing with an index error later.
        if(ids==null || ids.length<2)
        {
            throw new MediatorException("Invalid input parameters.");
        }
        
        // Default copy options passed to copyProject and copyActivity when the caller supplies no
        // String as the first extra parameter. A copy-baseline request never uses them.
        String copyOptions = "000000000000000000000";
        
        Object[] extraParams = jobProperties.getExtraParams();
        
        // A non-String first extra parameter is ignored without an error, and the default options
        // above stay in force.
        if(extraParams!=null && extraParams.length>0)
        {
            //  first extra param holds the copy options
            if(extraParams[0] instanceof String)
            {
                copyOptions = (String)extraParams[0];
            }
        }       
        
        RemoteTXId remoteTr = null;

        //
        //  Must get PRequest with usession info
        //
        PRequestOptions userContext = null;
        
        // The user session id is attached to the request only when a license exists and its
        // session id is positive. For example, a session id of 0 leaves userContext null, so
        // getPRequest is called with no options.
        if (null != serverSession.getLicense())
        {
           int uSession = serverSession.getLicense().getUSessionID();

           if (uSession > 0)
           {
              userContext = new PRequestOptions(
                 PRequestOptionItem.PM_USESSION_ID, Integer.toString(uSession));
           }
        }
        
        // Used only by the activity copy. It stays null when fewer than two extra parameters are
        // given. The cast below will throw ClassCastException if the second one is not a String.
        String newActivityId = null;
        
        if(jobType==JobProperties.JOB_COPY_ACTIVITY)
        {        
            if(extraParams!=null && extraParams.length>1)
            {                    
                newActivityId = (String)extraParams[1];
            }  
        }
        else 
        {
            if(extraParams!=null && extraParams.length>1)
            {
                if(extraParams[1] instanceof Boolean && ((Boolean)extraParams[1]).equals(Boolean.TRUE))
                {
                    
                }
            }
        }
                            
        // Starts at -1 so that the null-return check at the end applies even if a branch leaves it
        // unchanged.
        int newProjectId = -1;
        
        if(jobType==JobProperties.JOB_COPY_ACTIVITY)
        {
            // The WBS id is optional; when ids has only two entries, the source WBS is derived
            // from the target project in ids[1] instead.
            ObjectId fromWbsOid = ids.length>2 ? ids[2] : null; //wbs Object Id
                        
            if(fromWbsOid==null) //otherwise look up the wbs Object Id of the project
            {
                if(ids[1]!=null)
                {
                    // remoteTr is still null at this point, so the lookup runs without an existing
                    // remote transaction.
                    fromWbsOid = getWbsIdForProject(serverSession, ids[1], remoteTr);
                }
                else
                {
                    throw new MediatorException("Invalid project object ID or wbs object ID.");
                }
            }
                                                    
            //  WITH USER CONTEXT:  
            newProjectId = ReqMgrFactory.getReqMgr().copyActivity(
                serverSession.getPRequest(userContext, null),
                    ids[0],     //activity Object Id 
                    fromWbsOid, //From Wbs Object Id
                        newActivityId, //New activity ID
                            copyOptions); //copy options
        }
        else if(jobType==JobProperties.JOB_COPY_BASELINE)
        {
            //  WITH USER CONTEXT:  
            newProjectId = ReqMgrFactory.getReqMgr().copyBaseline(
                serverSession.getPRequest(userContext, null), 
                    ids[0],     //from project Object Id
                        ids[1]); //to project Object Id
        }
        else
        {
          //  WITH USER CONTEXT:  
            newProjectId = ReqMgrFactory.getReqMgr().copyProject(
                serverSession.getPRequest(userContext, null), 
                    ids[0], //from project Object Id 
                        ids[1], //to project Object Id
                            copyOptions);         
                    
        }
        
        // A non-positive id means no copy was created. For example, a copy call returning 0 gives
        // null, while 4711 gives new ObjectId(4711).
        if(newProjectId<=0) return null;
        return new ObjectId(newProjectId);
    }
    
    /**
     * Create a job which will be processed asynchronously.
     * 
     * @param serverSession  the ServerSession.
     * @param jobProperties  the job properties.
     * @return  A job id to identify this job.
     * @throws ServerException If a job could not be run asynchronously.
     */
    public JobId createJob(ServerSession serverSession,
        JobProperties jobProperties) throws ServerException
    {
        // Same privilege gate as the synchronous path; any job type not matched there passes with
        // no privilege check.
        checkJobPrivileges(serverSession, jobProperties);        
        
        int jobType = jobProperties.getJobType();
        
        // Copy Project is refused here because it must go through executeSynchronousJob. Copy
        // Baseline and Copy Activity are not refused at this point; they reach the final else
        // branch below and fail there as an invalid asynchronous type.
        if(jobType==JobProperties.JOB_COPY_PROJECT)
        {
            throw new MediatorException("Copy Project can only be invoked synchronously.");        
        }
        
        ObjectId[] ids = jobProperties.getObjectIds();
        
        if(ids==null || ids.length==0)
        {
            throw new MediatorException("Unable to add job; project object id must be specified.");
        }
        
        // The first id is the job's main project. It is used in the job name and by the
        // apply-actuals, summarize and Project Architect branches.
        ObjectId projId = ids[0];
                            
        // Joins the toString form of every id with commas and no spaces. Two ids printing as "12"
        // and "34" become "12,34". getJobs later splices this text directly into an SQL IN clause,
        // so the format must stay a plain comma list.
        StringBuilder projectsBuffer = new StringBuilder();
        
        for(int i=0; i<ids.length; i++)
        {
            if(i!=0) projectsBuffer.append(',');
            
            projectsBuffer.append(ids[i].toString());
        }
        
        String projectIds = projectsBuffer.toString();

        // The rowSet describes a single new JobService record. Its columns are appended one by
        // one, and each append returns the index used for the matching update call.
        PrmRowSet rowSet = null;
        
        try
        {
            rowSet = new PrmRowSet();
            
            // These five columns are common to every job type. Type-specific columns are appended
            // inside the branches below, after addNew, and are set on the same current row.
            int colJobType = rowSet.appendField("JobType", FieldType.getSQLType(FieldType.ENUM));
            int colUserId = rowSet.appendField("UserId", FieldType.getSQLType(FieldType.OBJECTID));
            int colName = rowSet.appendField("Name", FieldType.getSQLType(FieldType.STRING));
            int colProjectList = rowSet.appendField("ProjectList", FieldType.getSQLType(FieldType.STRING));
            int colJobRecurringType = rowSet.appendField("JobRecurringType", FieldType.getSQLType(FieldType.STRING));
            
            // Moves to a new insert row; all updateXxx calls that follow write into this one row.
            rowSet.addNew();
            
            rowSet.updateInt(colUserId, serverSession.getUserID());
            rowSet.updateString(colProjectList, projectIds);
            // ASAP is the default recurring type. Several branches below overwrite it with
            // WEBASAP, and the Project Architect branch sets ASAP again.
            rowSet.updateString(colJobRecurringType, JobRecurringType.ASAP.toString());

            
            Date todate = new java.util.Date();
            
            // Builds the name from "API", the current epoch time in whole seconds, and the main
            // project id. A clock of 1234567890123 ms with project "55" gives
            // "API1234567890__55__". getJobs relies on the "API" prefix to find these jobs again.
            String strJobName = "API" + todate.getTime()/1000 + "__" + projId.toString() + "__";            
            
            rowSet.updateString(colName, strJobName);            
            
            // Each branch sets the JobType column and any extra columns that type needs. An
            // unmatched type throws before anything is written.
            if (jobType == JobProperties.JOB_APPLY_ACTUALS)
            {                
                rowSet.updateString(colJobType, JobType.APPLY_ACTUALS.getValue());
                
                int colDataDate = rowSet.appendField("DataDate", FieldType.getSQLType(FieldType.DATE));
                
                // getDataDate must not be null for apply-actuals jobs, because its millisecond
                // value is converted straight into the stored timestamp.
                Timestamp timestamp = new java.sql.Timestamp(jobProperties.getDataDate().getTime());
                rowSet.updateTimestamp(colDataDate, timestamp);
                
                int colRespectDuration = rowSet.appendField("RespectDurationType", FieldType.getSQLType(FieldType.BOOLEAN));
                // The bind parameters line up in order with the two placeholders in the ProjProp
                // filter below: the project key first, then the APPLYACTUALS property type.
                PRequestOptions opts = new PRequestOptions();
                opts.addBindParam(Types.INTEGER, projId.getPrimaryKeyObject());
                opts.addBindParam(Types.VARCHAR, ProjPropType.APPLYACTUALS.toString());
                
                PrmRowSet testRowSet = ReqMgrFactory.getReqMgr().getObjects(
                    serverSession.getPRequest(opts, null),
                        "ProjProp", "ProjectId, RespectDurationType", "ProjectId = ? AND ProjPropType = ?");                
                // Falls back to "N" when the project has no matching ProjProp row or the query
                // returns null. Otherwise the first matching row's value is copied into the job.
                String respectDurationType = "N";
                                
                if(testRowSet != null && testRowSet.getRecordCount() > 0)
                {
                    testRowSet.first();
                    respectDurationType = testRowSet.getString("RespectDurationType");
                }
                
                rowSet.updateString(colRespectDuration, respectDurationType);
            }
            else if (jobType == JobProperties.JOB_SUMMARIZE)
            {
                rowSet.updateString(colJobType, JobType.SUMMARIZE.getValue());
                
                //
                //  reset LastCheckSum for WBS to make it consistant in summarizer.
                //
                PRequestOptions opts = new PRequestOptions();
                opts.addBindParam(Types.INTEGER, projId.getPrimaryKeyObject());
                // Selects the project's own WBS row, the one with ProjectFlag 'Y', keyed by the
                // main project id.
                PrmRowSet rowSetForWBS = ReqMgrFactory.getReqMgr().getObjects(
                    serverSession.getPRequest(opts, null), 
                        "Projwbs", "ProjectId, WbsId", "ProjectId = ? and ProjectFlag = 'Y'");
                        
                // Assumes the query returned at least one row; only the first row is positioned
                // and then modified.
                rowSetForWBS.first();
                
                // The checksum column is added to the fetched rowSet itself so the update below
                // writes a database NULL into LastChecksum on that row.
                int colLastCheckSum = rowSetForWBS.appendField("LastChecksum", 
                    FieldType.getSQLType(FieldType.INT));
                rowSetForWBS.updateObject(colLastCheckSum, PrmNull.NULL);                           
                    
                // The update runs with the security-override WBS context id instead of the
                // caller's WBS context. It is sent before the job record is created, so the reset
                // is already stored when the job row is inserted.
                ReqMgrFactory.getReqMgr().updateObjectsWithWbsContext(
                    serverSession.getPRequest(null, null), 
                    "Projwbs", rowSetForWBS, ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID);                
            }
            else if (jobType == JobProperties.JOB_SCHEDULE || jobType == JobProperties.JOB_JAVA_SCHEDULE)
            {
                // Both schedule variants share the data-date and default-project columns. They
                // differ only in the JobType value and in the WEBASAP recurring type for the Java
                // scheduler.
                if (jobType == JobProperties.JOB_SCHEDULE)
                {
                    rowSet.updateString(colJobType, JobType.SCHEDULE.getValue());
                }
                else
                {
                    rowSet.updateString(colJobType, JobType.JAVASCHEDULE.getValue());
                    rowSet.updateString(colJobRecurringType, JobRecurringType.WEBASAP.toString());
                }
                
                int colDataDate = rowSet.appendField("DataDate", FieldType.getSQLType(FieldType.DATE));
                Timestamp timestamp = new java.sql.Timestamp(jobProperties.getDataDate().getTime());
                rowSet.updateTimestamp(colDataDate, timestamp);
                
                // The default project is always ids[0], the same project used in the job name.
                int colDefaultProjectId = rowSet.appendField("DefaultProjectId", FieldType.getSQLType(FieldType.OBJECTID));
                rowSet.updateInt(colDefaultProjectId, ids[0].getPrimaryKeyValue());
            }
            else if (jobType == JobProperties.JOB_STORE_PERIOD_PERFORMANCE)
            {
                //
                //  This Job is a "Web ASAP" Job.
                //  
                
                rowSet.updateString(colJobType, JobType.STORE_PERIOD_PERFORMANCE.getValue());
                                                                                          
                rowSet.updateString(colJobRecurringType, JobRecurringType.WEBASAP.toString());                                    
                
                // The financial period comes from the first extra parameter, which must be an
                // ObjectId whose first primary-key object is an Integer. Otherwise the casts below
                // throw ClassCastException.
                int colFinancialPeriodId = rowSet.appendField("FinancialPeriodId", FieldType.getSQLType(FieldType.OBJECTID));
                
                ObjectId finPeriodObjectId = (ObjectId)jobProperties.getExtraParams()[0];
                
                rowSet.updateInt(colFinancialPeriodId, ((Integer)finPeriodObjectId.getPrimaryKeyObjects().get(0)).intValue());                                                                           
            }
            else if (jobType == JobProperties.JOB_SYNC_ACTUAL_AND_ACTUAL_THIS_PERIOD)
            {     
                //
                //  This Job is a "Web ASAP" Job.
                //
                
                rowSet.updateString(colJobType, JobType.SYNC_ACTUAL_THIS_PERIOD.getValue());
                // The sync job stores only its type and the WEBASAP recurring type; no extra
                // columns are appended.
                rowSet.updateString(colJobRecurringType, JobRecurringType.WEBASAP.toString());                                    
            }
            else if (jobType == JobProperties.JOB_BATCH_REPORT)
            {
                rowSet.updateString(colJobType, JobType.BATCH_REPORT.getValue());
                
                // The first extra parameter must be a BatchReportOptions; it supplies the batch
                // id, notes and output settings.
                BatchReportOptions brOpt = (BatchReportOptions)(jobProperties.getExtraParams()[0]);

                PRequestOptions opts = new PRequestOptions();
                // Looks up the batch report by its key before the job is queued.
                opts.addBindParam(Types.INTEGER, brOpt.getBatchId().getPrimaryKeyObject());
                PrmRowSet report = ReqMgrFactory.getReqMgr().getObjects(
                    serverSession.getPRequest(opts, null), 
                        "BatchReport", "BatchReportId", "BatchReportId=?");
                        
                // An unknown batch id is rejected here, so no job row is ever created for it.
                if(report.size() < 1)
                {
                    throw new MediatorException("Invalid BatchReport ObjectId:" + brOpt.getBatchId());
                }

                int colReportBatchId = rowSet.appendField("ReportBatchId", 
                        FieldType.getSQLType(FieldType.OBJECTID));
                rowSet.updateInt(colReportBatchId, brOpt.getBatchId().getPrimaryKeyValue());

                String notes = brOpt.getReportUserNotes();
                int colReportUserNotes = rowSet.appendField("ReportUserNotes", 
                        FieldType.getSQLType(FieldType.STRING));
                rowSet.updateString(colReportUserNotes, notes);  
                
                // The output type decides the extra columns. "html" adds the HTML file, "text"
                // adds the file, delimiter and qualifier, and any other value adds neither. The
                // string comparison is case-sensitive.
                String sOutputType = brOpt.getReportOutputType();
                int colReportOutputType = rowSet.appendField("ReportOutputType", 
                    FieldType.getSQLType(FieldType.STRING));
                rowSet.updateString(colReportOutputType, sOutputType); 
                if("html".equals(sOutputType))
                {
                    int colReportHTMLFile = rowSet.appendField("ReportHTMLFile",
                        FieldType.getSQLType(FieldType.STRING));
                    rowSet.updateString(colReportHTMLFile, brOpt.getReportHTMLFile());
                }
                else if("text".equals(sOutputType))
                {                
                    int colReportTextFile = rowSet.appendField("ReportTextFile", 
                        FieldType.getSQLType(FieldType.STRING));
                    rowSet.updateString(colReportTextFile, brOpt.getReportTextFile());           

                    int colReportFieldDelimiter = rowSet.appendField("ReportFieldDelimiter", 
                        FieldType.getSQLType(FieldType.STRING));
                    rowSet.updateString(colReportFieldDelimiter, brOpt.getReportFieldDelimiter());         

                    int colReportTextQualifier = rowSet.appendField("ReportTextQualifier", 
                        FieldType.getSQLType(FieldType.STRING));
                    rowSet.updateString(colReportTextQualifier, brOpt.getReportTextQualifier()); 
                }
            }
            else if (jobType == JobProperties.JOB_RUN_PROJECT_ARCHITECT)
            {
                rowSet.updateString(colJobType, JobType.RUN_PROJECT_ARCHITECT.getValue());
                
                rowSet.updateString(colJobRecurringType, JobRecurringType.ASAP.toString());                                    
                
                // The first extra parameter must be a ProjectArchitectOptions. Its WBS and
                // methodology ids must have an Integer as their first primary-key object, or the
                // casts below fail.
                ProjectArchitectOptions arOpt = 
                    (ProjectArchitectOptions)jobProperties.getExtraParams()[0];
                
                //Updating project ID record
                int colProjId = rowSet.appendField("TargetProjectId",
                    FieldType.getSQLType(FieldType.OBJECTID));
                // The target project is ids[0], stored by its first Integer key part.
                rowSet.updateInt(colProjId, ((Integer)projId.getPrimaryKeyObjects().get(0))
                        .intValue());
                
                //Updating wbs ID record
                int colWbsId = rowSet.appendField("TargetWbsId",
                    FieldType.getSQLType(FieldType.OBJECTID));
                ObjectId wbsObjId = arOpt.getWBSObjectId();
                rowSet.updateInt(colWbsId, ((Integer)wbsObjId.getPrimaryKeyObjects()
                        .get(0)).intValue());
                
                //Updating methodology id
                int colMethId = rowSet.appendField("MethodologyId",
                    FieldType.getSQLType(FieldType.OBJECTID));
                ObjectId mmObjId = arOpt.getMethodologyObjectId();
                rowSet.updateInt(colMethId, ((Integer)mmObjId.getPrimaryKeyObjects()
                        .get(0)).intValue());
                
                //Merge to Root WBS
                int colMergeRoot =  rowSet.appendField("MergeToRootWBS",
                    FieldType.getSQLType(FieldType.BOOLEAN));
                // Boolean options are stored as "Y" or "N" strings in BOOLEAN-typed columns, the
                // same convention used for RespectDurationType.
                rowSet.updateString(colMergeRoot, 
                    arOpt.getMergeToRootFlag()? "Y":"N");
                
                //Use Price Per Unit
                int colUsePrcPerUnt = rowSet.appendField("UsePricePerUnitFromMM",
                    FieldType.getSQLType(FieldType.BOOLEAN));
                rowSet.updateString(colUsePrcPerUnt, 
                    arOpt.getUseMethodologyPricePerUnitFlag()? "Y":"N");
                
                //complexity percentage
                int colComplexFactor = rowSet.appendField("ComplexityFactor",
                    FieldType.getSQLType(FieldType.INT));
                // The complexity percentage is stored unchanged as an int; this method does no
                // range check.
                rowSet.updateInt(colComplexFactor, 
                    arOpt.getComplexityPercentage());
                
                //Use resposible managers from methodology
                int colUseRespManager = rowSet.appendField("UseWbsObsAssignmentsFromMM",
                    FieldType.getSQLType(FieldType.BOOLEAN));
                rowSet.updateString(colUseRespManager, 
                    arOpt.getMethodologyResonsibleManagerFlag()? "Y":"N");
                
                // The following settings are read per database id from the settings provider, and
                // each one is copied into its own job column.
                SettingsProvider csps = new SettingsProviderImpl(); 
                
                //Updating alias, user name, password and public group id
                String mmAlias = csps.getMMStringSetting("DBAlias", serverSession.getDbID());
                int colMMCol = rowSet.appendField("Alias",
                    FieldType.getSQLType(FieldType.STRING));
                rowSet.updateString(colMMCol, mmAlias);
                
                String mmUserName = csps.getMMStringSetting("UserName", serverSession.getDbID());
                colMMCol = rowSet.appendField("UserName",
                    FieldType.getSQLType(FieldType.STRING));
                rowSet.updateString(colMMCol, mmUserName);
                
                String mmEncryptedPwd = csps.getMMStringSetting("Password", serverSession.getDbID());
                // The stored password setting is decrypted with PasswordCipher before it is
                // written to the Password column, so the job row holds the decrypted value.
                String mmPassword = PasswordCipher.decrypt(mmEncryptedPwd);
                colMMCol = rowSet.appendField("Password",
                    FieldType.getSQLType(FieldType.STRING));
                rowSet.updateString(colMMCol, mmPassword);                                                                   
                
                String mmUserGroupId = csps.getMMStringSetting("PublicGroupId", serverSession.getDbID());
                colMMCol = rowSet.appendField("GroupId",
                    FieldType.getSQLType(FieldType.STRING));
                rowSet.updateString(colMMCol, mmUserGroupId);
            }
            else
            {                
                throw new MediatorException("Invalid asynchronous job type: " + jobType);
            }
            
            // Called once, on every path that reaches the insert, just before the JobService
            // record is created.
            ReqMgrFactory.getReqMgr().forceTimestampChange(serverSession.getPRequest(null, null));
            
            // Inserts the single prepared row through the base mediator; the first returned id
            // identifies the new job.
            ObjectId[] jids = super.create(serverSession, 
                "JobService", rowSet, null, null);
            
            // The JobId carries the job type along with the record id, so callers can tell job
            // kinds apart without another query.
            return new JobId(jids[0], jobType);    
        }
        catch(PrmRowSetException ix)
        {
            // Row-set and multipart-id failures are both rethrown as MediatorException, with the
            // original kept as the cause.
            throw new MediatorException(ix.getMessage(), ix);
        }
        catch(MultipartObjectIdException  ix)
        {
            throw new MediatorException(ix.getMessage(), ix);        
        }
    }
    
    /**
     * Cancel a job previously submitted.
     * 
     * @param serverSession  the ServerSession.
     * @param jobId  The id of the job to be cancelled.
     * @return  A job status indicating the outcome of the request.
     * @throws ServerException  Will be thrown in the event of an error.
     */
    public String cancelJob(ServerSession serverSession, JobId jobId) throws ServerException
    {
        try
        {
            // The job's primary key binds to the single placeholder in the JobService filter.
            PRequestOptions opts = new PRequestOptions();
            opts.addBindParam(Types.INTEGER, jobId.getPrimaryKeyObject());
            
            PrmRowSet rowSet = ReqMgrFactory.getReqMgr().getObjects(
                serverSession.getPRequest(opts, null),
                    "JobService",
                        "JobId,JobStatus", "JobId = ?");
            
            // A missing row, or a null row set, yields the NULL status instead of an error.
            // getJobStatus handles the same case by throwing.
            if(rowSet==null || !rowSet.first()) 
            {
                return JobStatus.NULL.getValue();//job has been deleted;
            }
            
            int colJobStatus = rowSet.getColumnIndex("JobStatus");
            String jobStatus = rowSet.getString(colJobStatus);
            
            // Complete, failed and already-cancelled jobs are left untouched, and their current
            // status is returned. The comparison ignores case.
            if(jobStatus.compareToIgnoreCase(JobStatus.COMPLETE.getValue())==0 ||
                jobStatus.compareToIgnoreCase(JobStatus.FAILED.getValue())==0 || 
                    jobStatus.compareToIgnoreCase(JobStatus.CANCELLED.getValue())==0)
            {
                return jobStatus;
            }
            
            // Any other status, such as a queued or running job, is overwritten with CANCELLED on
            // the fetched row and then saved through the base mediator.
            rowSet.updateString(colJobStatus, JobStatus.CANCELLED.getValue());
            super.update(serverSession, "JobService", rowSet, null, null);
            return JobStatus.CANCELLED.getValue();
        }
        catch(PrmRowSetException ix)
        {
            throw new MediatorException(ix.getMessage(), ix);
        }
        catch(MultipartObjectIdException ix)
        {
            throw new MediatorException(ix.getMessage(), ix);
        }
    }
    
    /**
     * Get the status of submitted job.
     * 
     * @param serverSession  the ServerSession.
     * @param jobId  The id of the job to be queried.
     * @return  The current status of the job.
     * @throws ServerException If the job id is invalid.
     */
    public String getJobStatus(ServerSession serverSession, JobId jobId) throws ServerException
    {
        try
        {
            PRequestOptions opts = new PRequestOptions();
            // Same single-key lookup as cancelJob, but an empty result is an error here.
            opts.addBindParam(Types.INTEGER, jobId.getPrimaryKeyObject());
                
            PrmRowSet rowSet = ReqMgrFactory.getReqMgr().getObjects(
                serverSession.getPRequest(opts, null),
                    "JobService",
                        "JobType, UserId, JobStatus", "JobId = ?");
                
            // A job id with no row throws a MediatorException that names the numeric key.
            if(rowSet.size() <= 0)
            {
                throw new MediatorException("Unable to find job with id " + jobId.getPrimaryKeyValue());
            }
            
            rowSet.first();
            int colJobStatus = rowSet.getColumnIndex("JobStatus");
            
            // Returns the raw status string from the row without mapping it to JobStatus.
            return rowSet.getString(colJobStatus);
        }
        catch(PrmRowSetException ix)
        {
            throw new MediatorException(ix.getMessage(), ix);
        }
        catch(MultipartObjectIdException ix)
        {
            throw new MediatorException(ix.getMessage(), ix);
        }
    }
    
    /**
     * Get the list of jobs submitted by the current user.
     * 
     * @param serverSession  the ServerSession.
     * @return  A list of all jobs submitted by the current user.
     */
    public JobInfo[] getJobs(ServerSession serverSession) throws ServerException
    {
        // Lists only the current user's jobs whose name starts with "API", the prefix createJob
        // gives every queued job.
        PRequestOptions opts = new PRequestOptions();
        opts.addBindParam(Types.INTEGER, new Integer(serverSession.getUserID()));
        PrmRowSet rowSet = ReqMgrFactory.getReqMgr().getObjects(
            serverSession.getPRequest(opts, null),
                "JobService",
                    "JobId,JobType,JobStatus,LastRunDate,SubmittedDate,ProjectList", 
                        "UserId = ? and Name like 'API%'");
        try
        {
            int size = rowSet.size();
            // No matching jobs returns an empty array rather than null.
            if(size == 0) return new JobInfo[0];
            
            JobInfo info[] = new JobInfo[size];
            
            int colJobId = rowSet.getColumnIndex("JobId");
            int colJobType = rowSet.getColumnIndex("JobType");
            int colJobStatus = rowSet.getColumnIndex("JobStatus");
            int colSubmit = rowSet.getColumnIndex("SubmittedDate");
            int colLastRun = rowSet.getColumnIndex("LastRunDate"); 
            
            // Each row fills the next array slot in turn, so after the loop the array is fully
            // populated in row-set order.
            int i = 0;
            rowSet.beforeFirst();
            while(rowSet.next())
            {
                int jobId = rowSet.getInt(colJobId);
                // Type and status strings are converted to their enum forms here, so callers
                // receive typed values.
                JobType jobType = JobType.getJobType(rowSet.getString(colJobType));
                JobStatus jobStatus = JobStatus.getJobStatus(rowSet.getString(colJobStatus));
                java.util.Date submitDate = rowSet.getDate(colSubmit);
                java.util.Date lastRunDate = rowSet.getDate(colLastRun);
                String projectList = rowSet.getString("ProjectList");
                
                List<ObjectId> projObjIdList = new ArrayList<ObjectId>();
                List<ObjectId> epsObjIdList = new ArrayList<ObjectId>();
                        
                //
                // Obtain project and EPS ObjectIds from the stored project list.
                //
                                
                if(projectList!=null && projectList.trim().length() > 0)
                {                    
                    // The stored comma list from createJob is inserted verbatim into the IN
                    // clause, and only rows flagged as the project's own WBS are selected.
                    String sProjWbsFilter = "ProjectFlag = 'Y' and ProjectId in  (" + projectList + ")";

                    // One extra query runs per listed job, so listing many jobs multiplies round
                    // trips.
                    PrmRowSet rsWBS = ReqMgrFactory.getReqMgr().getObjects(
                        serverSession.getPRequest(null, null),
                        "Projwbs",
                        "ProjectId, WbsId, ProjectProjectFlag",
                        sProjWbsFilter);                    
                
                    rsWBS.beforeFirst();
                    while(rsWBS.next())
                    {                    
                        // A "Y" ProjectProjectFlag places the row's ProjectId in the project list.
                        // Any other value places its WbsId in the EPS list.
                        if("Y".equalsIgnoreCase(rsWBS.getString("ProjectProjectFlag")))
                        {
                            projObjIdList.add(ObjectId.fromString(rsWBS.getString("ProjectId")));
                        }
                        else
                        {
                            epsObjIdList.add(ObjectId.fromString(rsWBS.getString("WbsId")));
                        }
                    }                    
                    // The per-job WBS row set is closed before moving on to the next job.
                    rsWBS.close();
                }
                
                // Empty project and EPS lists become zero-length arrays, never null.
                info[i] = new JobInfo(
                    new ObjectId(jobId),
                    jobType, 
                    jobStatus, 
                    submitDate, 
                    lastRunDate,
                    projObjIdList.toArray(new ObjectId[projObjIdList.size()]), 
                    epsObjIdList.toArray(new ObjectId[epsObjIdList.size()]));
                i++;
            }
            return info;
        }
        catch(PrmRowSetException ix)
        {
            throw new MediatorException(ix.getMessage(), ix);
        }
    }
    
    /**
     * Maps the job type to a privilege label and checks it for every id in the request. The first
     * id that fails throws an error naming that id, and the job is never run or queued.
     */
    private void checkJobPrivileges(ServerSession serverSession,
        JobProperties jobProperties) throws ServerException
    {        
        String strPriv = null;
        String strExtra = null;
        
        if(jobProperties.getJobType()==JobProperties.JOB_SUMMARIZE)
        {
           strPriv = "Summarize";
        }
        else if(jobProperties.getJobType() == JobProperties.JOB_SCHEDULE ||
            jobProperties.getJobType() == JobProperties.JOB_JAVA_SCHEDULE)
        {
            strPriv = "Schedule";                
        }
        else if (jobProperties.getJobType() == JobProperties.JOB_STORE_PERIOD_PERFORMANCE)
        {
            strPriv = "Store Period Performance";
            // Only this job type adds extra text to the error, because its check below needs two
            // privileges.
            strExtra = "The privileges 'Store Period Performance' and " +
            		   "'Add or Edit Project Activities Except Relationships'" + 
            		   " are both required.";
        }
        else if (jobProperties.getJobType() == JobProperties.JOB_APPLY_ACTUALS)
        {
            strPriv = "Apply Actuals";                
        }
        else if (jobProperties.getJobType() == JobProperties.JOB_RUN_PROJECT_ARCHITECT)
        {
            strPriv = "Run Project Architect";                
        }    
        else
        {
           // Copy jobs and any other unmatched type need no privilege check and return
           // immediately.
           return; 
        }

        ObjectId[] ids = jobProperties.getObjectIds();
        for(int i=0; i<ids.length; i++)
        {
            if(!hasJobPrivilege(serverSession, ids[i], jobProperties))
            {
                // For example, a failed schedule check on id "12" gives "User has insufficient
                // privileges to use the Schedule job service on project: 12".
                StringBuilder exMsg = new StringBuilder(
                    "User has insufficient privileges to use the ");
                exMsg.append(strPriv);
                exMsg.append(" job service on project: ");
                exMsg.append(ids[i]);
                
                if(strExtra!=null)
                {
                    exMsg.append(".  ");
                    exMsg.append(strExtra);                    
                }
                
                throw new MediatorException(exMsg.toString());
            }
        }
    }
    
    /**
     * Uses the same type dispatch as checkJobPrivileges, so the two methods must be changed
     * together when a job type is added.
     */
    private boolean hasJobPrivilege(ServerSession serverSession, ObjectId projectId,
        JobProperties jobProperties) throws ServerException
    {
        if(jobProperties.getJobType()==JobProperties.JOB_SUMMARIZE)
        {
            return hasSummarizePrivilege(serverSession, projectId);
        }
        else if(jobProperties.getJobType() == JobProperties.JOB_SCHEDULE ||
            jobProperties.getJobType() == JobProperties.JOB_JAVA_SCHEDULE)
        {
            return hasSchedulePrivilege(serverSession, projectId);
        }    
        else if (jobProperties.getJobType() == JobProperties.JOB_STORE_PERIOD_PERFORMANCE)
        {
            return hasStorePerformancePrivilege(serverSession, projectId);
        }
        else if (jobProperties.getJobType() == JobProperties.JOB_APPLY_ACTUALS)
        {
            return hasApplyActualsPrivilege(serverSession, projectId);
        }
        else if (jobProperties.getJobType() == JobProperties.JOB_RUN_PROJECT_ARCHITECT)
        {
            // The Project Architect check ignores the project id, so the same global check simply
            // repeats for each id in the request.
            return hasArchitectPrivilege(serverSession);
        }
        else
        {
            // Types without a dedicated check are allowed here; in practice checkJobPrivileges has
            // already returned before calling this for them.
            return true;
        }
	}
    
	/**
	 * Privileges are checked on the project's WBS id. A project whose WBS cannot be found is
	 * treated as having no privilege.
	 */
	private boolean hasSummarizePrivilege(ServerSession serverSession, ObjectId projectId)
        throws ServerException
    {        
        ObjectId wbsId = getWbsIdForProject(serverSession, projectId, null);        
        if(wbsId==null) return false;
    	
     	return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnProject(
    		    serverSession.getPRequest(null, null), wbsId.toString(), "57");
    }
    
	/**
	 * Same pattern as hasSummarizePrivilege but with a different privilege code; it serves both
	 * schedule job types.
	 */
	private boolean hasSchedulePrivilege(ServerSession serverSession, ObjectId projectId)
        throws ServerException
    {
		ObjectId wbsId = getWbsIdForProject(serverSession, projectId, null);        
        if(wbsId==null) return false;
    	
     	return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnProject(
    		    serverSession.getPRequest(null, null), wbsId.toString(), "6");
    }
    

    /**
     * The job is allowed only when both privilege codes hold on the project's WBS. The second
     * check runs only if the first passes.
     */
    private boolean hasStorePerformancePrivilege(ServerSession serverSession, ObjectId projectId)
        throws ServerException
    {
		ObjectId wbsId = getWbsIdForProject(serverSession, projectId, null);        
        if(wbsId==null) return false;
    	
     	return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnProject(
    		    serverSession.getPRequest(null, null), wbsId.toString(), "107") && 
    		    PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnProject(
        		    serverSession.getPRequest(null, null), wbsId.toString(), "20");
    }
    
	/**
	 * Same WBS-based pattern, with the apply-actuals privilege code.
	 */
	private boolean hasApplyActualsPrivilege(ServerSession serverSession, ObjectId projectId)
        throws ServerException
    {
		ObjectId wbsId = getWbsIdForProject(serverSession, projectId, null);        
        if(wbsId==null) return false;
    	
     	return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnProject(
    		    serverSession.getPRequest(null, null), wbsId.toString(), "123");
    }
    
    /**
     * Project Architect uses a global privilege, so no WBS lookup is made and the result depends
     * only on the user.
     */
    private boolean hasArchitectPrivilege(ServerSession serverSession)
        throws ServerException
    {
     	return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(
    		    serverSession.getPRequest(null, null), "61");
    }
}
