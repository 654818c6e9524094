/*
 * Polls the jobsvc table for pending collaboration sync jobs and applies their delete actions to
 * the content repository and the workflow engine. init resolves the database type and long-running
 * data source and reads the interval. It registers this object as a settings listener, then either
 * schedules it on the thread pool and adds a COLLAB row to admin_config, or removes that row when
 * neither backend is initialized. Each execute run claims jobs one at a time through fetchNextJob,
 * which locks a pending row, parses it into a SyncJobInfo and marks it running, then dispatches on
 * the action type. A job that succeeds is deleted and any other is marked failed; once the loop
 * ends, failed jobs go back to pending for the next run. reschedule reports false once a removal
 * of this database's instance setting has been seen.
 */
package com.pelsavia.syncworkflowdocument;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.workflow.WorkflowException;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.enm.SyncActionType;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.MetaConfigProvider;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.CRSyncDeleteService;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryService;
import com.pelsavia.infr.srvcs.cr.UniversalContentRepositoryImpl;
import com.pelsavia.infr.srvcs.workflow.WorkflowService;
import com.pelsavia.infr.srvcs.workflow.WorkflowServiceImpl;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.sql.DataSource;

public class WorkflowDocumentSyncService implements SettingsListener, DatabaseService, Executable 
{
  /**
   * Used to look up the database type and data source, and compared with the id passed to the
   * instance-setting listener.
   */
  private String                   databaseId;
  private SQLConnectionPoolMgr     sqlConnectionPoolManager;
  private SettingsManager          settingsManager;
  private AdminMgr               adminManager;
  private ThreadPool               threadPool;
  private DataSource               dataSource;
  String statusMessage = null;
  /**
   * Written in updated and read in reschedule, both under synchronized(this); nothing sets it back
   * to false.
   */
  private boolean                  instanceChanged = false;
  /**
   * Chooses between the Oracle query with BLOB job data and the other query (top 1) with CLOB job
   * data.
   */
  private int                      dbType;
  private ContentRepositoryService contentRepositoryService;
  private WorkflowService          workflowService;
  private MetaConfigProvider       metaConfigProvider;
  
  
  @Override
  public void setDatabaseId(String dbId) {
    databaseId = dbId;
  }

  public void setSqlConnectionPoolManager(SQLConnectionPoolMgr sqlConnectionPoolMgr){
    sqlConnectionPoolManager = sqlConnectionPoolMgr;
  }
  
  public void setSettingsManager(SettingsManager settingsManager) {
    this.settingsManager = settingsManager;
  }

  public void setAdminManager(AdminMgr adminMgr){
    adminManager = adminMgr;
  }
  
  public void setThreadPool(ThreadPool threadPool) {
    this.threadPool = threadPool;
  }
  
  public void setContentRepositoryService(ContentRepositoryService crs) {
    contentRepositoryService = crs;
  }
  
  public void setWorkflowService(WorkflowService wfs) {
    workflowService = wfs;
  }
  
  public void setMetaConfigProvider(MetaConfigProvider mcp) {
    metaConfigProvider = mcp;
  }
  
  /**
   * Value handed to threadPool.schedule and returned by delay; read in init with a default of 5000
   * and refreshed when the interval setting changes.
   */
  private int syncInterval;
  
  /**
   * The setters must all be called first, since every injected collaborator is used here. Any
   * failure is only logged, so the service is then left unscheduled.
   */
  public void init() {
    try {
      dbType = sqlConnectionPoolManager.getDBType(databaseId);
      dataSource = sqlConnectionPoolManager.getLongRunningDataSource(databaseId);
      // Every job method opens its connections from this data source, so a missing one aborts init
      // before anything is scheduled.
      if(dataSource == null) {
        throw new PhoenixException("Datasource: " + databaseId + " is not available.");
      }
      syncInterval = settingsManager.getIntSetting("Services.CollaborationSyncService.SynchronizationInterval", 5000);
    
      // Interval changes arrive through updated(String, int); Database.Instance changes arrive
      // through the overload that carries an id.
      adminManager.addSettingListener("Services.CollaborationSyncService.SynchronizationInterval", this);
      adminManager.addDuplicatedSettingListener("Database.Instance", this);
      
      // One initialized backend is enough to start polling; processDelete checks per key which
      // backend it needs.
      if(contentRepositoryService.isContentRepositoryInitialized() || workflowService.isWorkflowEngineInitialized()) {
        registerCollabSettings(true);
        threadPool.schedule(this, syncInterval);
        LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).info("ContentRepository & Workflow Sync Service initialized successfully for database " + databaseId);
      }
      else{
        // Nothing is scheduled on this path, and any COLLAB row for the current configuration is
        // removed.
        registerCollabSettings(false);
      }
    }
    catch(Exception ex) {
      LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Failure initializing ContentRepository & Workflow sync service for database " + databaseId, ex);
     }
  }
  
  /**
   * Only logs; it neither cancels scheduling nor touches any job rows.
   */
  public void destroy() {
    LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).info("ContentRepository & Workflow Sync Service destroyed successfully for database " + databaseId);
  }

  @Override
  public void execute() {
    try {
      if(!contentRepositoryService.isContentRepositoryInitialized() && !workflowService.isWorkflowEngineInitialized()) {
        return;
      } 

      // The loop ends at the first null from fetchNextJob. That happens when no job is pending,
      // but also when a job's data was unreadable or the fetch failed, so other pending jobs wait
      // for the next run.
      SyncJobInfo sji = fetchNextJob();
      while(sji != null)
      {
        LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).info("ContentRepository & Workflow Job Processed: " + sji.actionType.toString() + " " + sji.boType);
        System.out.println(new SimpleDateFormat("yyyy-MMM-dd.hh:mm:ss").format(new Date()) + ": Collaboration Job Detected");
        // An exception thrown here, as processAdd and processModify always do, is logged and the
        // job is marked failed like any other unsuccessful job.
        boolean processed;
        try {
          processed = processJob(sji);
        }
        catch(Exception ex) {
          LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Failure processing ContentRepository & Workflow sync service job " + sji.getId(), ex);
          processed = false;
        }
        // A failed job is no longer pending, so fetchNextJob cannot pick it again in this run;
        // that keeps a repeatedly failing job from looping forever.
        if(processed) {
          deleteCompletedJob(sji);
        }
        else {
          markJobFailed(sji);
        }
        sji = fetchNextJob();
      }    
    }
    catch(Exception ex) {
      LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Failure executing ContentRepository & Workflow sync service job", ex);
    }
    finally {
      // Runs after the loop so each failed job gets one retry per run rather than being retried in
      // place.
      resetFailedJobs();
    }
  }
  
  @Override
  public boolean reschedule() {
    synchronized(this) {
      return !instanceChanged;
    }
  }
  
  @Override
  public long delay() {
    // Returns the latest interval, so an interval change takes effect on the following schedule.
    return syncInterval;
  }

  @Override
  public void updated(String settingName, int updateType, int id, Collection<String> changedItem) {
    Integer iID = id;
    // Only a REMOVAL update of Database.Instance naming this database id stops rescheduling. The
    // id is compared as a string, ignoring case.
    if(updateType == SettingsListener.REMOVAL) {
      if(databaseId.compareToIgnoreCase(iID.toString()) == 0) {
        synchronized(this) {
          instanceChanged = true;
        }
      }
    }
  }
  
  @Override
  public void updated(String settingName, int updateType) {
    // Unlike init, the setting is read here without a default.
    if(settingName.equals("Services.CollaborationSyncService.SynchronizationInterval")) {
      syncInterval = settingsManager.getIntSetting("Services.CollaborationSyncService.SynchronizationInterval");
    }
  }
  
  /**
   * With add true, inserts a COLLAB row for the current local configuration unless one already
   * matches; with add false, deletes it. Errors are logged, not thrown.
   */
  private void registerCollabSettings(boolean add) {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    
    try {
      String currentLocalCfgName = metaConfigProvider.getMetaConfig().getCurrentLocalCfgName();
      
      String paddedSetting = "myprimavera.collab." + currentLocalCfgName;
      
      conn = dataSource.getConnection();
      
      if(add) {
        // The name is matched with like, so any % or _ in the configuration name acts as a
        // wildcard.
        pstmt = conn.prepareStatement("select config_name from admin_config where config_name like ? and config_type = 'COLLAB'");
        pstmt.setString(1, paddedSetting);
        rset = pstmt.executeQuery();
        
        // Returning here still closes the result set, statement and connection in the finally
        // block.
        if(rset.next()) {
          // Already has settings for COLLAB
          return;
        }
        // Nulled after closing so the finally block does not close them a second time.
        rset.close();
        rset = null;
        pstmt.close();
        pstmt = null;
        
        pstmt = conn.prepareStatement("insert into admin_config (config_name, config_type) values ( ?, 'COLLAB')");
        pstmt.setString(1, paddedSetting);
        pstmt.executeUpdate();
      }
      else {
        pstmt = conn.prepareStatement("delete from admin_config where config_name = ? and config_type = 'COLLAB'");
        pstmt.setString(1, paddedSetting);
        pstmt.executeUpdate();
      }
    }
    catch(Exception ex) {
      LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Unable to adjust ContentRepository & Workflow jobs settings", ex);
    }
    finally {
      DbCloser.closeResultSet(rset);
      DbCloser.closeStatement(pstmt);
      DbCloser.closeConnection(conn);
    }
  }
  
  
  
  public static final int BLOB_BUFFER_SIZE = 1024;
  /**
   * Runs in its own transaction with auto-commit off, so the row lock from the for update query
   * holds until the status change commits. Returns null when no job is pending, when the data is
   * missing or unparsable, or on any error.
   */
  private SyncJobInfo fetchNextJob() {
    Connection          conn    = null;
    Statement           stmt    = null;
    PreparedStatement   pstmt   = null;
    ResultSet           rs      = null;
    BufferedReader      br      = null;
    SyncJobInfo         info    = null;

    try {
      conn = dataSource.getConnection();
      conn.setAutoCommit(false);
      
      // An updatable, forward-only result set is requested to go with the row lock.
      stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
      String query;
      // Finds and fetches the next pending job, locking 'for update' so no other process can access the data at the same time
      if(dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
        query = "select job_id, job_data from jobsvc where job_type='JT_CollabSync' and status_code = 'JS_Pending' and rownum = 1 order by recur_type, seq_num, job_id for update";
      }
      else {
        query = "select top 1 job_id, job_data from jobsvc where job_type='JT_CollabSync' and status_code = 'JS_Pending' order by recur_type, seq_num, job_id for update";
      }
      rs = stmt.executeQuery(query);
      
      // Only the first row is handled; a single job is claimed per call.
      if(rs.next()) {
        Integer jobId   = rs.getInt(1);
        
        // On Oracle the data is a BLOB, decoded with the connection's character set, which
        // requires the connection to be a CharSetConnection.
        if(dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE){
          Blob data = rs.getBlob(2); 
          if(data != null) {
            br = new BufferedReader(new InputStreamReader(data.getBinaryStream(), ((CharSetConnection)conn).getCharSetEncoding()),  BLOB_BUFFER_SIZE); 
          }
        }
        else {
          Clob data = rs.getClob(2); 
          if(data != null) {
            br = new BufferedReader(data.getCharacterStream(),  BLOB_BUFFER_SIZE); 
          }
        }
        
        // br stays null only when the data column was null.
        if(br != null) {
          String jobData = StrUtil.characterStreamToString(br);
          
          br.close();
          br = null;
          try {
            // A parse failure is caught here, so the job is still closed out below instead of the
            // whole fetch failing.
            info = new SyncJobInfo(jobId, jobData);
          }
          catch(Exception pex) {
            LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Unable to read data of ContentRepository & Workflow sync service job " + jobId, pex);
          }
          if(info != null) {
            // JS_Running keeps the claimed job out of the pending query while it is processed.
            pstmt = conn.prepareStatement("update jobsvc set status_code = 'JS_Running' where job_id = ?");
          }
          else {
            // A job whose data cannot be read is closed as complete with a note, like a job with
            // null data. The caller still gets null.
            pstmt = conn.prepareStatement("update jobsvc set status_code = 'JS_Complete',last_error_descr = 'Invalid Data' where job_id = ?");
          }
        }
        else {
          // A job with no data is closed as complete with a note, and null is returned.
          pstmt = conn.prepareStatement("update jobsvc set status_code = 'JS_Complete',last_error_descr = 'No Data Found' where job_id = ?");
        }
        pstmt.setInt(1, jobId);
        pstmt.executeUpdate();
        // Commits the status change and releases the row lock together.
        conn.commit();
      }
      else {
        // No pending job: rollback ends the transaction and releases the lock.
        conn.rollback();
      }
    }
    catch(Exception ex) {
      LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Failure retrieving next ContentRepository & Workflow sync service job", ex);
      info = null;
      // If getConnection itself failed, conn is null and the resulting exception is swallowed by
      // the empty catch.
      try {
        conn.rollback();
      }
      catch(Exception exx) {
      }
      
    }
    finally {
      try {
        IOCloserUtils.close(br);
        DbCloser.closeResultSet(rs);
        DbCloser.closeStatement(pstmt);
        DbCloser.closeStatement(stmt);
        DbCloser.closeConnection(conn);
      }
      catch(Exception ex) {}
    }
   
    return info;
  }
  
  /**
   * Returns every failed JT_CollabSync job to pending; this is the only retry path for jobs that
   * markJobFailed has marked failed.
   */
  private void resetFailedJobs() {
    Connection conn = null;
    Statement stmt = null;
    
    try {
      conn = dataSource.getConnection();
      stmt = conn.createStatement();
      stmt.executeUpdate("update jobsvc set status_code = 'JS_Pending' where job_type = 'JT_CollabSync' and status_code = 'JS_Failed'");
    }
    catch(Exception ex) {
      LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Failure resetting ContentRepository & Workflow sync service job to pending", ex);
    }
    finally {
      DbCloser.closeStatement(stmt);
      DbCloser.closeConnection(conn);
    }
  }
  
  /**
   * ADD and MODIFY go to methods that throw. Any other action type returns false, and a null
   * actionType throws in the switch; in every such case execute marks the job failed.
   */
  private boolean processJob(SyncJobInfo sji) throws PhoenixException {
    switch(sji.actionType) {
      case DELETE :
        return processDelete(sji);
      case ADD :
        return processAdd(sji);
      case MODIFY :
        return processModify(sji);
      default :
        return false;
     }
  }

  /**
   * A job with no project keys counts as done. success is set on the first key that succeeds and
   * never cleared. For keys A and B where A throws and B succeeds, the result is true. Returning
   * false early for a key stops all later keys.
   */
  private boolean processDelete(SyncJobInfo sji) throws PhoenixException {
    if(sji.projectKeys.length == 0) {
      return true;
    }
    if((contentRepositoryService instanceof UniversalContentRepositoryImpl && contentRepositoryService.isContentRepositoryInitialized()) || 
       (workflowService instanceof WorkflowServiceImpl && workflowService.isWorkflowEngineInitialized())){
     
      boolean success = false;
      UniversalContentRepositoryImpl ucr = null;
      CRSyncDeleteService syncDeleteService = null;
      for (String externalKey : sji.projectKeys){
        try {
          // A boType of Workflow, in any case, deletes workflow instances; any other type deletes
          // content through the repository.
          boolean workflowProcess = "Workflow".equalsIgnoreCase(sji.boType);
          if(workflowProcess) {
            if(workflowService instanceof WorkflowServiceImpl && workflowService.isWorkflowEngineInitialized()) {
              ((WorkflowServiceImpl)workflowService).deleteInstance(externalKey);
            }
            else {
              return false;
            }
          }
          else {
            if (contentRepositoryService instanceof UniversalContentRepositoryImpl && contentRepositoryService.isContentRepositoryInitialized()){
              ucr = (UniversalContentRepositoryImpl)contentRepositoryService;
            }
            else {
              return false;
            }
            syncDeleteService = ucr.getDeleteService();
            // With no delete service the key still counts as a success, though nothing is deleted.
            if (syncDeleteService != null){
              // For Projwbs and Spw, workflow templates are removed first; if that cannot be done,
              // the whole job returns false.
              if (("Projwbs".equalsIgnoreCase(sji.boType) || "Spw".equalsIgnoreCase(sji.boType)) && !deleteWorkflowTemplates(ucr, externalKey)){
                return false;
              }
              else{
                syncDeleteService.delete(externalKey);
              }
            }
          }
          success = true;
        }
        catch(WorkflowException wfe) {
          // A workflow error whose message starts with this text counts as success for that key;
          // any other workflow error is logged and leaves success unchanged.
          if ( wfe.getMessage().startsWith("processInstance is null")){
            success = true;
          }
          else {  
            LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Failed synchronizing delete of " + sji.boType + " id: " + externalKey, wfe);
          }
        }
        catch(Exception ex) {
          LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Failed synchronizing delete of " + sji.boType + " id: " + externalKey, ex);
        }
      }
      return success;
    }
    else {
      return false;
    }
  }
  
  private boolean processModify(SyncJobInfo sji) throws PhoenixException {
    throw new PhoenixException("syncModify not implemented");
  }

  private boolean processAdd(SyncJobInfo sji) throws PhoenixException {
    throw new PhoenixException("syncAdd not implemented");
  }
  
  /**
   * Called only after processJob returned true; removes the job row and logs a localized message
   * built from the job's toString.
   */
  private void deleteCompletedJob(SyncJobInfo sji) {
    Connection conn = null;
    PreparedStatement pstmt = null;
    
    try {
      conn = dataSource.getConnection();
  
      pstmt = conn.prepareStatement("delete from jobsvc where job_id = ?");
      pstmt.setInt(1, sji.getId());
      pstmt.executeUpdate();
      
      String message = StringLocalizerFactory.getStringLocalizer(Locale.getDefault()).getFormattedLocalString("services.collab.deletion", new Object[] {sji.toString()});
      LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).info(message);
    }
    catch(Exception ex) {
      LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Failure deleting ContentRepository & Workflow sync service job on completion", ex);
    }
    finally {
      DbCloser.closeStatement(pstmt);
      DbCloser.closeConnection(conn);
    }
  }
  
  /**
   * Sets the job to JS_Failed, which takes it out of the pending query until resetFailedJobs runs
   * at the end of the run.
   */
  private void markJobFailed(SyncJobInfo sji) {
    Connection conn = null;
    PreparedStatement pstmt = null;
    
    try {
      conn = dataSource.getConnection();
      pstmt = conn.prepareStatement("update jobsvc set status_code = 'JS_Failed' where job_id = ?");
      pstmt.setInt(1, sji.getId());
      pstmt.executeUpdate();
    }
    catch(Exception ex) {
      LogMgrRegistry.getLogger2(WorkflowDocumentSyncService.class).error("Failure setting failed status of collaborative sync service job", ex);
    }
    finally {
      DbCloser.closeStatement(pstmt);
      DbCloser.closeConnection(conn);
    }
  }
  
  /**
   * Holds one job's parsed data. Its package-private fields are read directly by the service, and
   * the constructor throws PhoenixException when the data cannot be parsed.
   */
  static class SyncJobInfo {
    SyncActionType      actionType;
    String              boType;
    String[]            projectKeys   = null;
    private final int m_id;
    
    public SyncJobInfo(int jobId, String data ) throws PhoenixException {
      m_id  = jobId;
      
      BlobPropertyList blist = new BlobPropertyList(data, false);
      actionType = SyncActionType.getSyncActionType(blist.getProperty("//SyncActionType"));
      boType     = blist.getProperty("//SyncBOType");
      
      // The child names under //Projects are taken as the external keys that processDelete works
      // through.
      String[] children = blist.getChildNames("//Projects");
      projectKeys = children; 
    }
    
    public int getId() {
      return m_id;
    }
    
    @Override
    public String toString() {
      // Example: boType "Spw" with keys k1, null, k2 gives "Spw: (external key:k1,external
      // key:k2)"; null keys are skipped, and a comma is written only before a key that follows a
      // printed one.
      StringBuilder s = new StringBuilder(32);
      s.append(boType);
      s.append(": (");
      String comma = "";
      for (String m_external_key : projectKeys) {
        if (m_external_key != null){
          s.append(comma).append("external key:").append(m_external_key);
          comma = ",";
        }
      }
      s.append(")");
      return s.toString();
    }
  }
  
  /**
   * Returns true when the repository lists no workflow ids for the key, or when the engine deleted
   * their templates. Returns false only when ids exist but the workflow engine is unavailable.
   * Exceptions propagate to processDelete, which logs them for that key.
   */
  private boolean deleteWorkflowTemplates (UniversalContentRepositoryImpl ucr, String externalKey) throws Exception{
    CRSyncDeleteService syncDeleteService = ucr.getDeleteService();
    CRSessionTO session = syncDeleteService.getAdminSession();
    List <String> ids = ucr.getAllVersionWorkflowIds(session, externalKey, false);
    if (ids != null && ids.size() > 0){
      if(workflowService instanceof WorkflowServiceImpl && workflowService.isWorkflowEngineInitialized()){
        workflowService.deleteTemplatesForWorkflowIds(ids);
      }
      else {
        return false;
      }
    }
    return true;
  }
  
  }
