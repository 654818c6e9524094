package com.pelsavia.integration.client;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.JobStatus;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.common.CopyActivityOptions;
import com.pelsavia.integration.common.CopyProjectOptions;
import com.pelsavia.integration.common.CopyWBSOptions;
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.network.NetworkException;

import java.util.Date;

/**
 * The JobManager class defines operations such as scheduling, applying
 * actuals and summarizing progress for one or more projects.
 * This operations are executed on the integration API server as an 
 * "asynchronous" job. This allows the running of these jobs to 
 * continue independently of the session that scheduled it.
 * <p>
 * 
 * These operations are obtained through a Session class as in the
 * following example:
 * <pre>
 *  Session session = Session.login("http://localhost:8206", "PMDB", "admin", "admin");
 *		JobManager jobManager = session.getJobManager();
 * </pre>
 * 
 */
public class JobManager 
{
  /** The session for the corresponding JobManager object. */
  private Session session;

  /**
   * Creates an instance of this class.
   */
  JobManager(Session session)
  {
    this.session = session;
  }

  /**
   * Returns the status of a previously submitted asynchronous job.
   * 
   * @param jobId the JobId of an asynchronous job 
   * @return the status for the asynchronous job. 
   * 
   * @throws NetworkException   if a network communication error occurs.
   * @throws ServerException    if a server error occurs.
   *
   * @see JobId
   */
  public JobStatus getJobStatus(JobId jobId)
    throws ServerException, NetworkException
  {
    // A null id fails here, before any server call.
    if (jobId == null)
      throw new IllegalArgumentException ("Job id parameter may not be null.");
    
    return session.getJobStatus(jobId);
  }

  
  /**
   * Returns a list of current asynchronous jobs for the user.
   * 
   * @return an array of current asynchronous jobs initiated by user. 
   * 
   * @throws NetworkException   if a network communication error occurs.
   * @throws ServerException    if a server error occurs.
   * 
   * @see JobId
   * @see JobInfo
   */  
  public JobInfo[] getCurrentJobs()
    throws ServerException, NetworkException
  {
    return session.getCurrentJobs();
  }
  
  /**
   * Cancels a previously submitted asynchronous job and returns its status.
   * 
   * @param jobId the job to cancel. 
   * @return the status for the job. 
   * 
   * @throws NetworkException   if a network communication error occurs.
   * @throws ServerException    if a server error occurs.
   */  
  public JobStatus cancelJob(JobId jobId)
    throws ServerException, NetworkException
  {
    // A null id fails here, before any server call.
    if (jobId == null)
      throw new IllegalArgumentException ("Job id parameter may not be null.");
    
    return session.cancelAsynchronousJob(jobId);
  }
  
  
  /**
   * Runs the primavera schedule calculation process on the project
   * asynchronously.  A successful run updates 
   * activity dates (early start, early finish, etc.) in the data store 
   * depending on scheduling options.  The method returns when the
   * corresponding asynchronous job has been submitted successfully to the
   * integration API server.  Use the current or returned JobId where 
   * appropriate.
   * <p>
   * Prerequisites before scheduling are as follows:
   * <ol>
   * <li>the project must exist</li>
   * </ol>
   * 
   * @param project the project to schedule.
   * @param newDataDate the new data date to schedule the project.
   *        
   * @return the JobId for the asynchronously scheduled project. 
   * 
   * @throws IllegalArgumentException if either of the arguments are null.
   * @throws BusinessObjectException  if the business object is not loaded - missing field, etc..
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * 
   * @see #javaSchedule(Project, Date) for the Java Scheduling algorithm.
   * @see JobId
   */
  public JobId schedule(
    Project project,
    Date    newDataDate)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null data date is not valid
    if (project == null)
      throw new IllegalArgumentException ("Project parameter may not be null.");
    
    if (newDataDate == null)
      throw new IllegalArgumentException ("New data date parameter may not be null.");
    
    // A single project is sent as a one-element id array, the same job shape as the batch form.
    return session.addAsynchronousJob(
      JobProperties.getScheduleJobProperties(
        new ObjectId[] {project.getObjectId ()}, newDataDate));
  }


  /**
   * Runs the primavera schedule calculation process on the array of projects
   * asynchronously.  A successful run updates activity dates (early start, early
   * finish, etc.) in the data store depending on scheduling options.  The method
   * returns when the
   * corresponding asynchronous job has been submitted successfully to the 
   * integration API server.  Use the current or returned JobId where
   * appropriate. 
   * <p>
   * Prerequisites before running the method are as follows:
   * <ol>
   *   <li>All projects to be scheduled must exist</li>
   * </ol>
   * 
   * @param projects an array of projects to be scheduled.
   * @param newDataDate the new data date to schedule the projects.
   * @return the JobId for the asynchronously scheduled projects. 
   * 
   * @throws IllegalArgumentException if the newDataDate argument is null,
   *         or the projects array is null, empty or contains null.
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * @throws ClientException          if a client error occurs.
   * 
   * @see #javaSchedule(Project, Date) for the Java Scheduling algorithm.
   * @see JobId
   */  
  public JobId schedule(
    Project[] projects,
    Date      newDataDate)
    throws ServerException, NetworkException, ClientException
  {
    // A null data date is not valid
    if (newDataDate == null)
      throw new IllegalArgumentException ("New data date parameter may not be null.");
    
    // A Project[] argument makes the compiler pick the Project[] overload of toObjectIds. That
    // overload rejects a null or empty array and null elements with IllegalArgumentException. The
    // date check above runs first, so a null date is reported even when the array is also bad.
    return session.addAsynchronousJob(
      JobProperties.getScheduleJobProperties(toObjectIds(projects), newDataDate));
  }
  

  /**
   * Runs Java implemented schedule calculation process on the
   * project asynchronously.  
   * <p>
   * The project's data date is first updated to the new data date.
   * A successful run updates activity dates (early start, early finish, etc.)
   * in the data store depending on scheduling options. This method is 
   * executed as an asynchronous job.  The method returns when the
   * corresponding asynchronous job has been submitted successfully to the 
   * integration API server.  Use the current or returned JobId where 
   * appropriate.
   * 
   * @param project the project to be scheduled.
   * @param newDataDate the new data date to schedule the project.
   *        
   * @return the JobId for the asynchronously scheduled project. 
   * 
   * @throws IllegalArgumentException if either of the arguments are null.
   * @throws BusinessObjectException  if the business object is not loaded missing field, etc.
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * 
   * @see #schedule(Project, Date) for detailed pre-conditions.
   * @see JobId
   */
  public JobId javaSchedule(
    Project project,
    Date    newDataDate)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null data date is not valid
    if (project == null)
      throw new IllegalArgumentException ("Project parameter may not be null.");
    
    if (newDataDate == null)
      throw new IllegalArgumentException ("New data date parameter may not be null.");

    // A fresh Project holding only the caller's ObjectId receives the new data date, so
    // setDataDate never touches the object passed in.
    Project proj = new Project(session, project.getObjectId());

    // Store the new data date on the project before scheduling
    proj.setDataDate(newDataDate);
    // The data date is written before the job is queued. If update throws, no job is submitted. If
    // submitting fails afterwards, the new data date stays stored.
    proj.update();
    
    return session.addAsynchronousJob(
      JobProperties.getJavaScheduleJobProperties(
        new ObjectId[] {project.getObjectId ()}, newDataDate));
  }


  /**
   * Runs Java implemented scheduling process on the
   * array of projects asynchronously. 
   * 
   * <p>
   * The data date of each project is first updated to the new data date.
   * The method is executed as an asynchronous job. The method 
   * returns when the corresponding asynchronous job has been submitted 
   * successfully to the integration API server.  Use the current or returned 
   * JobId where appropriate.
   * 
   * <p>
   * Prerequisites before running the method are as follows:
   * <ol>
   *   <li>All projects to be scheduled must exist</li>
   * </ol>
   * 
   * @param projects an array of projects to be scheduled.
   * @param newDataDate the new data date to schedule the projects.
   * @return the JobId for the asynchronously scheduled projects. 
   * 
   * @throws IllegalArgumentException if the newDataDate argument is null.
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * @throws ClientException          if a client error occurs.
   * 
   * @see #schedule(Project, Date) for detailed pre-conditions.
   * @see JobId
   */  
  public JobId javaSchedule(
    Project[] projects,
    Date      newDataDate)
    throws ServerException, NetworkException, ClientException
  {
    // A null data date is not valid
    if (newDataDate == null)
      throw new IllegalArgumentException ("New data date parameter may not be null.");

    // Each project is copied by ObjectId alone, so the caller's array elements keep their own data
    // dates and pending changes.
    Project[] projs = new Project[projects.length];
    for (int i = 0; i < projects.length; i++)
    {
      projs[i] = new Project(session, projects[i].getObjectId());
      // Store the new data date on each project before scheduling
      projs[i].setDataDate(newDataDate);
    }
    
    // All data dates go out in one batch update before the job is queued. If the batch update
    // throws, nothing is submitted.
    Project.update(session, projs);
    
    // The ObjectIds come from the caller's projects in array order, the same ids the copies above
    // were built from.
    return session.addAsynchronousJob(
      JobProperties.getJavaScheduleJobProperties(toObjectIds(projects), newDataDate));
  }

  
  /**
   * Applies actuals up to the given data date for the project. This operation 
   * is performed asynchronously. The method returns when the corresponding
   * asynchronous job has been submitted successfully to the integration API 
   * server. Use the current or returned JobId where appropriate.
   * <p>
   * 
   * Prerequisites before running the method are as follows:
   * <ol>
   *   <li>the Project must exist</li>
   * </ol>
   * 
   * @param project the project to apply actuals to.
   * @param newDataDate the new data date of the project.
   *        
   * @return the JobId for the asynchronously applied actuals process. 
   * 
   * @throws IllegalArgumentException if either of the arguments are null.
   * @throws BusinessObjectException  if the business object is not loaded - missing field, etc..
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * 
   * @see JobId
   */
  public JobId applyActuals(
    Project project,
    Date    newDataDate)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (project == null)
      throw new IllegalArgumentException ("Project parameter may not be null.");
    
    if (newDataDate == null)
      throw new IllegalArgumentException ("New data date parameter may not be null.");
    
    // Apply actuals takes one ObjectId rather than an array, and there is no batch form.
    return session.addAsynchronousJob(
      JobProperties.getApplyActualsJobProperties(project.getObjectId ()
        , newDataDate));
  }
  
    
  /**
   * Summarizes a project. The corresponding 
   * operation is performed asynchronously.  The method returns when the
   * corresponding asynchronous job has been submitted successfully to the 
   * integration API server.  Use the current or returned JobId where 
   * appropriate. 
   * 
   * <p>
   * Prerequisites before running the method are as follows:
   * <ol>
   *  <li>the Project must exist</li>
   * </ol>
   * 
   * @param project the project to summarize.
   *        
   * @return the JobId for the asynchronously summarized project. 
   * 
   * @throws IllegalArgumentException if the project is null.
   * @throws BusinessObjectException  if the business object is not loaded - missing field, etc..
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * 
   * @see JobId
   */
  public JobId summarize(Project project)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (project == null)
      throw new IllegalArgumentException ("Project parameter may not be null.");
    
    return session.addAsynchronousJob(
      JobProperties.getSummarizeJobProperties(project.getObjectId()));
  }


  /**
   * Summarizes an EPS Object asynchronously. The method returns when the
   * corresponding asynchronous job has been submitted successfully to the 
   * integration API server.  Use the current or returned JobId where 
   * appropriate. 
   * <p>
   * Prerequisites before running the method are as follows:
   * <ol>
   *  <li>the EPS object must be loaded with its ObjectId</li>
   * </ol>
   * 
   * @param eps the eps object to summarize.
   * @return the JobId for the asynchronously summarized EPS. 
   * 
   * @throws IllegalArgumentException if the eps parameter is null.
   * @throws BusinessObjectException  if the business object is not loaded - missing field, etc..
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * 
   * @see JobId   
   * @see com.pelsavia.integration.client.bo.object.EPS EPS
   */
  public JobId summarize(
    EPS eps)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (eps == null)
      throw new IllegalArgumentException ("EPS parameter may not be null.");
    
    // The EPS ObjectId is read as the raw ProjectId field of the underlying BOBase. The field must already be
    // loaded, so an EPS loaded without it is rejected here.
    BOBase baseBO = (BOBase)eps;
    if (!baseBO.isFieldLoaded(EPSDef.ID_ProjectId))
      throw new BusinessObjectException(
        "Invalid ObjectId field.  The EPS object must first be loaded before it can be summarized.");

    // Get the EPS ObjectId to submit to the summarize job.
    //
    Number projId = (Number)baseBO.getFieldValueById(EPSDef.ID_ProjectId);
    // The stored value is read as a Number and narrowed with intValue, so the id must fit in an
    // int.
    JobProperties jp = JobProperties.getSummarizeJobProperties(
                     new ObjectId(projId.intValue()));

    return session.addAsynchronousJob(jp);
  }


  /**
   * @deprecated This method is deprecated.  Clients are now advised to use 
   * the createCopy method under Project class.
   * 
   * Copies a project with its WBS and Activities under the given EPS.
   * This operation is performed synchronously.
   * 
   * @param project the project to be copied.
   * @param eps the eps under which the copied project is placed
   * @param projOpts the options specifying which fields should be copied and/or defaulted in the project.
   * @param wbsOpts the options specifying which fields should be copied or defaulted in the wbs records. 
   * @param actOpts the options specifying which fields or related fields should be copied or defaulted in the
   *              activity records
   * @return the object id of newly created project Object.
   * 
   * @throws IllegalArgumentException if project or eps parameters are null
   * @throws NetworkException         if network communication error occurs
   * @throws ServerException          if server error occurs
   * @throws ClientException          if the copy fails
   * 
   * @see CopyProjectOptions 
   * @see CopyWBSOptions
   * @see CopyActivityOptions
   * @see com.pelsavia.integration.client.bo.object.EPS EPS
   * @see ObjectId
   */
  @Deprecated
  public ObjectId copyProject(
    Project             project,
    EPS                 eps,
    CopyProjectOptions  projOpts,
    CopyWBSOptions      wbsOpts,
    CopyActivityOptions actOpts)
    throws ServerException, NetworkException, ClientException
  {
    if (project == null)
      throw new IllegalArgumentException("Project parameter may not be null.");

    if (eps == null)
      throw new IllegalArgumentException("EPS parameter may not be null.");

    // This runs synchronously through Project.createCopy. The option objects are passed through
    // without checks.
    return project.createCopy(eps.getObjectId(), projOpts, wbsOpts, actOpts);
  }


  /**
   * Collects the ObjectIds of an array of EPS and Project objects.
   * 
   * @param boArray     An array of business objects.
   * 
   * @return            The ObjectId array.
   * @throws BusinessObjectException  if an EPS is not loaded or an object is neither EPS nor Project.
   */
    private ObjectId[] toObjectIds( BusinessObject[] boArray )
       throws BusinessObjectException
    {
       // Each EPS or Project maps to its ObjectId at the same position, so objIds[i] belongs to
       // boArray[i]. Every shown caller runs validateBatchReportObjects first, so no element is
       // null here.
       ObjectId[] objIds = new ObjectId[boArray.length];

       for ( int i = 0; i < boArray.length; ++i )
       {
          // Only EPS and Project objects are accepted.
          //
          if ( boArray[i] instanceof EPS )
          {
            // An EPS is read through its ProjectId field, the same way as in summarize(EPS), and must have
            // that field loaded.
            BOBase baseBO = (BOBase)boArray[i];
            if (!baseBO.isFieldLoaded(EPSDef.ID_ProjectId))
              throw new BusinessObjectException(
                "Invalid ObjectId field.  The EPS object must first be loaded before it can be summarized.");
  
            // Get the EPS ObjectId.
            //
            Number projId = (Number)baseBO.getFieldValueById(EPSDef.ID_ProjectId);
            objIds[i] = new ObjectId(projId.intValue());
          }
          else if ( boArray[i] instanceof Project )
          {
            Project proj = (Project)boArray[i];
            // Here getObjectId's BusinessObjectException propagates unchanged. The Project[]
            // overload converts it to IllegalArgumentException instead.
            objIds[i] = proj.getObjectId();
          }
          else
          {
            // Any other type is refused. The batch report methods already reject such objects in
            // validateBatchReportObjects, with the index in the message.
            throw new BusinessObjectException(
              "Only EPS and Project are supported for batch report.");
          }
       }

       return objIds;
    }
    

  /**
   * Stores the activity and resource assignment performance for the
   * project in the specified financial period.
   * 
   * @param project             the project.
   * @param finPerObjId         the financial period to store period performance.
   * @return the JobId for the asynchronously stored period performance. 
   * 
   * @throws IllegalArgumentException if an argument is null.
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * @throws BusinessObjectException  if the business object is not loaded - missing field, etc..
   * 
   * @see JobId
   */
  public JobId storePeriodPerformance(Project project, ObjectId finPerObjId)
     throws ServerException, NetworkException, BusinessObjectException
  {
    if ( project == null )
       throw new IllegalArgumentException("Project parameter may not be null.");

    if ( finPerObjId == null )
       throw new IllegalArgumentException("Financial period parameter may not be null.");

    // The single project is wrapped in a one-element array, matching the batch overload.
    return session.addAsynchronousJob(
           JobProperties.getStorePeriodPerformanceJobProperties(
           new ObjectId[] { project.getObjectId() }, finPerObjId));
  }

  /**
   * Stores the activity and resource assignment performance for one or
   * more projects in the specified financial period.
   * 
   * @param projects            an array of projects.
   * @param finPerObjId         the financial period to store period performance.
   * @return the JobId for the asynchronously stored period performance. 
   * 
   * @throws IllegalArgumentException if the finPerObjId argument is null.
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * @throws ClientException          if a client error occurs.
   * 
   * @see JobId
   */
  public JobId storePeriodPerformance(Project[] projects, ObjectId finPerObjId)
     throws ServerException, NetworkException, ClientException
  {
    if ( finPerObjId == null )
       throw new IllegalArgumentException("Financial period parameter may not be null.");

    // The financial period is checked before the projects, so a null period is reported even when
    // the array is also invalid.
    return session.addAsynchronousJob(
           JobProperties.getStorePeriodPerformanceJobProperties(
           toObjectIds(projects), finPerObjId));
  }

  /**
   * Runs the Primavera Project Architect on a project.
   * <p>
   * The operation executes asynchronously. The method returns when the 
   * operation has been submitted successfully to 
   * the server; the returned job id can be used to monitor the status of the job.
   * 
   * @param projectObjId         the project to run the architect on.
   * @param methodologyObjId     the methodology to use.
   * @param wbsObjId             the target WBS; if null, the project's WBS is used.
   * @param mergeToRoot          whether to merge to the root; ignored if the project
   *                             already has WBS nodes or activities.
   * @param useMMPricePerUnit
   * @param complexity           a value from 0 to 100.
   * @param useMMResponsibleMgr
   * 
   * @return the JobId for the asynchronously running job. 
   * 
   * @throws IllegalArgumentException if the complexity is not zero to 100.
   * @throws IllegalArgumentException if a required parameter is null.
   * @throws NetworkException         if a network communication error occurs.
   * @throws ServerException          if a server error occurs.
   * 
   * @see JobId
   */
  public JobId runProjectArchitect(ObjectId projectObjId,
    ObjectId methodologyObjId,
    ObjectId wbsObjId,
    boolean mergeToRoot,
    boolean useMMPricePerUnit,
    int complexity,
    boolean useMMResponsibleMgr)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (projectObjId == null)
      throw new IllegalArgumentException("Project ObjectId parameter may not be null.");

    if (methodologyObjId == null)
      throw new IllegalArgumentException("Methodology ObjectId parameter may not be null.");

    // With no WBS given, the project's own WBS is used. Only the WBSObjectId field is loaded, and
    // a null result means no project has that id.
    if (wbsObjId == null)
    {
      Project proj = Project.load(session, new String[] {"WBSObjectId"}, projectObjId);
      if (proj == null)
        throw new IllegalArgumentException("Project was not found.");

      wbsObjId = proj.getWBSObjectId();
    }

    // Merging to the root is turned off when the project already has at least one WBS node or,
    // failing that, at least one activity. Only whether each load returns a first row matters.
    if (mergeToRoot == true)
    {
      // Check whether the project already has WBS nodes.
      BOIterator<WBS> wbsIt = session.getEnterpriseLoadManager().loadWBS(null,
        "ProjectObjectId=" + projectObjId, null);
      
      if (wbsIt.hasNext() == true)
      {
        mergeToRoot = false; 
      }
      else
      {
        // No WBS nodes, check if there are activities.
        BOIterator<Activity> actIt = session.getEnterpriseLoadManager()
          .loadActivities(null, "ProjectObjectId=" + projectObjId, null);
        
        if (actIt.hasNext() == true)
        {
          mergeToRoot = false;
        }
      }// end else check activities 
    }// mergeToRoot == true 

    // Both ends are inclusive, so 0 and 100 are accepted. This check runs after the loads above,
    // so an out-of-range value is reported only once those loads have completed.
    if (!(complexity >= 0 && complexity <=100))
    {
      throw new IllegalArgumentException (
        "The value of the complexity parameter must be within the range of 0 to 100.");
    }
    
    return session.addAsynchronousJob(
      JobProperties.getRunProjectArchitectJobProperties(
        projectObjId, methodologyObjId, wbsObjId, mergeToRoot, useMMPricePerUnit, 
        complexity, useMMResponsibleMgr));
  }

  /**
   * Creates a batch report for the specified business objects. This operation
   * is asynchronous. The job properties for batch report must be specified
   * with the corresponding batch report object identifier (see <i>BatchReport</i>)
   * along with a list of object identifiers for the business objects included in the report
   * (for example, EPS or Project).
   * <p>
   * 
   * Prerequisites before running the method are as follows:
   * <ol>
   *   <li>batch report must exist.</li>
   * </ol>
   * 
   * The batch report will be printed.
   * 
   * @param boArray              an array of business objects included in the batch report.
   * @param batchReportId        the object identifier for an existing batch report definition.
   * @return the JobId for the asynchronously running the batch report. 
   * 
   * @throws IllegalArgumentException       if a required parameter is null.
   * @throws BusinessObjectException        if a business object does not meet the criteria for the batch report.
   * @throws NetworkException               if a network communication error occurs.
   * @throws ServerException                if a server error occurs.
   * 
   * @see JobId
   */    
  public JobId createBatchReportPrinter(BusinessObject[] boArray,
    ObjectId batchReportId,
    String sUserNotes)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Validation runs before toObjectIds, so the conversion never sees a null array, a null
    // element or an unsupported type.
    validateBatchReportObjects( boArray, batchReportId );

    // The "printer" destination takes no file name, delimiter or qualifier, so those are passed as
    // null. The user notes are passed as given and may be null.
    JobProperties jp = JobProperties.getBatchReportJobProperties(
      toObjectIds(boArray), batchReportId, sUserNotes, 
      "printer", null, null, null);
    
    return session.addAsynchronousJob(jp);
  }


  /**
   * Creates a batch report for the specified business objects. This operation
   * is asynchronous. The job properties for batch report must be specified
   * with the corresponding batch report object identifier (see <i>BatchReport</i>)
   * along with a list of object identifiers for the business objects included in the report
   * (for example, EPS or Project).
   * <p>
   * 
   * Prerequisites before running the method are as follows:
   * <ol>
   *   <li>batch report must exist.</li>
   * </ol>
   * 
   * The batch report will be exported as an HTML file.
   * 
   * @param boArray              an array of business objects included in the batch report.
   * @param batchReportId        the object identifier for an existing batch report definition.
   * @return the JobId for the asynchronously running the batch report. 
   * 
   * @throws IllegalArgumentException       if a required parameter is null.
   * @throws BusinessObjectException        if a business object does not meet the criteria for the batch report.
   * @throws NetworkException               if a network communication error occurs.
   * @throws ServerException                if a server error occurs.
   * 
   * @see JobId
   */    
  public JobId createBatchReportHTMLFile(BusinessObject[] boArray,
    ObjectId batchReportId,
    String sFileName,
    String sUserNotes)
    throws ServerException, NetworkException, BusinessObjectException
  {
    validateBatchReportObjects( boArray, batchReportId );

    // The file name is checked only after the objects and the report id, so errors in those take
    // precedence.
    if ( sFileName == null )
       throw new IllegalArgumentException("File name parameter may not be null.");

    // The "html" destination uses the file name but no delimiter or qualifier.
    JobProperties jp = JobProperties.getBatchReportJobProperties(
      toObjectIds(boArray), batchReportId, sUserNotes, 
      "html", sFileName, null, null);
    
    return session.addAsynchronousJob(jp);
  }


  /**
   * Creates a batch report for the specified business objects. This operation
   * is asynchronous. The job properties for batch report must be specified
   * with the corresponding batch report object identifier (see <i>BatchReport</i>)
   * along with a list of object identifiers for the business objects included in the report
   * (for example, EPS or Project).
   * <p>
   * 
   * Prerequisites before running the method are as follows:
   * <ol>
   *   <li>batch report must exist.</li>
   * </ol>
   * 
   * The batch report will be exported as a text file.
   * 
   * @param boArray              an array of business objects included in the batch report.
   * @param batchReportId        the object identifier for an existing batch report definition.
   * @return the JobId for the asynchronously running the batch report. 
   * 
   * @throws IllegalArgumentException       if a required parameter is null.
   * @throws BusinessObjectException        if a business object does not meet the criteria for the batch report.
   * @throws NetworkException               if a network communication error occurs.
   * @throws ServerException                if a server error occurs.
   * 
   * @see JobId
   */    
  public JobId createBatchReportTextFile(BusinessObject[] boArray,
    ObjectId batchReportId,
    String sFileName,
    String sTextDelimiter,
    String sTextQualifier,
    String sUserNotes)
    throws ServerException, NetworkException, BusinessObjectException
  {
    validateBatchReportObjects( boArray, batchReportId );

    if ( sFileName == null )
       throw new IllegalArgumentException("File name parameter may not be null.");

    // The delimiter and qualifier are passed through unchecked and may be null.
    JobProperties jp = JobProperties.getBatchReportJobProperties(
      toObjectIds(boArray), batchReportId, sUserNotes, 
      "text", sFileName, sTextDelimiter, sTextQualifier);
    
    return session.addAsynchronousJob(jp);
  }

  private void validateBatchReportObjects(BusinessObject[] boArray, ObjectId batchReportId)
    throws BusinessObjectException
  {
    if ((boArray == null) || (boArray.length == 0))
       throw new IllegalArgumentException("BusinessObject array parameter may not be null or empty.");

    if ( batchReportId == null )
       throw new IllegalArgumentException("BatchReport ObjectId parameter may not be null.");

    for ( int i = 0; i < boArray.length; ++i )
    {
       BusinessObject bo = boArray[i];

       // Elements are checked in order, and only the first failing index is reported.
       if ( bo == null )
          throw new IllegalArgumentException("BusinessObject at index " + i + " in array may not be null.");

       // EPS and Project objects pass, and nothing else about them is checked here. Whether their
       // ObjectId is loaded is checked later in toObjectIds.
       if ((bo instanceof EPS) || (bo instanceof Project))
       {
       }
       else
       {
          throw new BusinessObjectException("Object at index " + i + " of BusinessObject array is not a Project or EPS object.");
       }
    }
  }

  /**
   * Collects the ObjectIds of an array of projects.
   * 
   * @param projects    An array of projects.
   * 
   * @return            The ObjectId array.
   * @throws IllegalArgumentException if the array is null or empty, or a project is null or invalid.
   */
    private ObjectId[] toObjectIds( Project[] projects )
    {
       if ( projects == null )
          throw new IllegalArgumentException("Projects parameter may not be null.");

       // An empty array is refused here, so no job is ever queued with zero projects.
       if ( projects.length == 0 )
          throw new IllegalArgumentException("At least one project must be specified.");

       ObjectId[] objIds = new ObjectId[projects.length];

       for ( int i = 0; i < projects.length; ++i )
       {
          Project proj = projects[i];

          // The first null element is reported by its index. Ids already collected for earlier
          // elements are discarded with the array.
          if ( proj == null )
             throw new IllegalArgumentException("Project at index " + i + " in array may not be null.");

          try
          {
             objIds[i] = proj.getObjectId();
          }
          catch (BusinessObjectException boe)
          {
             // The checked BusinessObjectException becomes an IllegalArgumentException naming the
             // index, with the original kept as the cause. Callers therefore see the same
             // exception type as for a null element.
             throw new IllegalArgumentException("Project at index " + i + " is not valid.  Unable to get ObjectId.", boe);
          }
       }

       return objIds;
    }
}
