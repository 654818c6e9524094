package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.events.TimesheetEventBuilder;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.ResourceHour;
import com.pelsavia.bo.schema.server.Timesheet;
import com.pelsavia.bo.schema.server.TimesheetDelegate;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.bre.SubSystemFacade;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceHourStatus;
import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.EventOpcode;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Update engine that applies timesheet approval and rejection to the
 * timesheet rows and resource hours of the approved resources.
 */
public class TimesheetUE extends UpdateEngineImpl 
{

  static String tab = "\t";
  String[] resourceIds =  null;
  private String level2ApprovalOrder = "";
  String approvalResourceIds = "";
  boolean isPmApproval = false;
  boolean isNotPmApproval = false;
  boolean approvalPending = false;
  TimesheetStatus newStatus = null;
  LongString rejectNotes = null;
  User currentUser = null;
  int approvalLevels = 0;
  /* Set when the timesheet may hold only some of its fields; off by default */
  boolean partialFields;
  
  /**
  * Constructor.
  * @param pTran
  */
  public TimesheetUE(PTransaction pTran) 
  {
    super(pTran);
  }

  /**
   * Reset state.
   */
  @Override
  public void reset()
  {
    resourceIds = null;
    level2ApprovalOrder = "";
    approvalResourceIds = "";
    isPmApproval = false;
    isNotPmApproval = false;
    approvalPending = false;
    newStatus = null;
    currentUser = null;
    approvalLevels = 0;
    rejectNotes = null;
  }
  
  /**
   * Add fields to be loaded into the persistent image of the participating
   * BusinessObject.
   * @param bo
   *      The incoming participating BusinessObject.
   * @param fields
   *      The Set of fields to be loaded into the persistent image known to
   *      Phoenix.
   * @exception PhoenixException
   *      Thrown in case of any failure.
   */  
  @Override
  protected void addExtraFields(BusinessObject   bo,
                                Set<String>      fields)
    throws PhoenixException
  {
    if (bo.isFieldChanged(TimesheetDef.ID_TimesheetStatus))
    {
      fields.add(TimesheetDef.FLD_TSApprovalResourceIds);
      fields.add(TimesheetDef.FLD_ResourceId);
      fields.add(TimesheetDef.FLD_ResourceName);
      fields.add(TimesheetDef.FLD_ResourceShortName);
      Timesheet timesht = (Timesheet)bo;
      if (timesht.getTimesheetStatus() == TimesheetStatus.REJECTED)
      {
        fields.add(TimesheetDef.FLD_StartDate);
        fields.add(TimesheetDef.FLD_EndDate);
        fields.add(TimesheetDef.FLD_DailyFlag);
        fields.add(TimesheetDef.FLD_ResourceName);
      }
    }
  }//addExtraFields////////////////////////////////////////

  /**
  * This is bulit-in BRE for approval of Timesheets.
  * 
  * @param bo
  * 
  * @return List of other business object to be updated.
  * 
  * @throws PhoenixException
  */
  @Override
  public List<? extends BusinessObject> performBizRule(BusinessObject bo) 
    throws PhoenixException 
  {
    final Timesheet timesheet = (Timesheet)bo;

    if (timesheet.isFieldChanged(TimesheetDef.ID_TimesheetStatus))
    {
      newStatus = timesheet.getTimesheetStatus();
      
      // Submitted or active statuses need no per-resource work. Only approval and rejection set
      // approvalPending.
      if ( newStatus == TimesheetStatus.RESUBMITTEDRM ||
           newStatus == TimesheetStatus.SUBMITTEDRM ||
           newStatus == TimesheetStatus.ACTIVE ||
           newStatus == TimesheetStatus.RESUBMITTED ||
           newStatus == TimesheetStatus.SUBMITTED ||
           newStatus == TimesheetStatus.REACTIVE )
        return null; // nothing to be done here.
      else if (newStatus == TimesheetStatus.REJECTED && timesheet.isFieldChanged(TimesheetDef.ID_TimeSheetNotes))
        rejectNotes = timesheet.getTimeSheetNotes();
        
      approvalPending = true;
      this.isPmApproval = ( (newStatus==TimesheetStatus.PM_APPROVED) ? true : false);
      this.isNotPmApproval = !(this.isPmApproval);
      
      // With partial fields, the approval resource ids are read only if they were loaded.
      // Otherwise the value from reset() is kept.
      if (!partialFields || timesheet.fieldExists(TimesheetDef.FLD_TSApprovalResourceIds))
        this.approvalResourceIds = timesheet.getTSApprovalResourceIds();
      
      parseResourceIds();
      
      // Get the rules of ResourceHour approval.
      GlobalPreferences gp = getGlobalPreferences();
      this.approvalLevels = gp.getTSApprovalLevels();
      this.level2ApprovalOrder = gp.getLevel2TSApprovalOrder();

      // Restore the original values so that the timesheet object itself is
      // not changed; the status is written per resource later on.
      restoreOriginalValues((BusinessObject)timesheet);
    } 

    return null;
  }

  /**
   * This is bulit-in BRE for approval of Timesheets.
   * @param bo
   *            The BusinessObject being updated
   * @throws PhoenixException
   *            thrown in case the BO could not be updated (or validation
   *            failed)
   */
  @Override
  public void performUpdatesWithinTransaction(BusinessObject bo) 
    throws PhoenixException 
  {
    // The ResourceHour updates are decided here together with the
    // timesheet status of each resource.
    if ( !approvalPending )
      return;
    
    final Timesheet timesheet = (Timesheet)bo;

    TimesheetStatus tsOldStatus = (TimesheetStatus)timesheet.getOriginalValue(TimesheetDef.ID_TimesheetStatus);

    // A timesheet that was already rejected is not processed further.
    if (tsOldStatus == TimesheetStatus.REJECTED) 
    {
      return;
    }
    
    currentUser = getCurrentUser();

    if (newStatus == TimesheetStatus.APPROVED  || newStatus == TimesheetStatus.PM_APPROVED
        || newStatus == TimesheetStatus.RM_APPROVED)
    {
      // With one approval level, any non-PM approval approves everything at once.
      if ( approvalLevels == 1 && this.isNotPmApproval ) 
      {
        this.newStatus = TimesheetStatus.APPROVED;
        approveTimesheet(timesheet);
      }
      else
      {
        // With two levels, the path depends on who approves and on the configured order. Any other
        // order string leaves hours unchanged.
        if ( approvalLevels == 2 && isPmApproval )
        {
          levelTwoApprovalPm(timesheet, resourceIds);
        }
        else if ( approvalLevels == 2 &&  isNotPmApproval )
        {
          if ( level2ApprovalOrder.equalsIgnoreCase("AT_ANY"))
          {
            approveResourceHours(timesheet, resourceIds);
          }
          else if ( level2ApprovalOrder.equalsIgnoreCase("AT_PM_RM"))
          {
            levelTwoApprovalWithOrderAsRm(timesheet, resourceIds);
          }
        }
      }
    }
    else if (newStatus == TimesheetStatus.REJECTED) 
    {
      rejectTimesheet(timesheet, resourceIds);
    }
    
    return; 
  }
  
  private void parseResourceIds()
  {
    // Get the list of resource Ids:
    if ( (approvalResourceIds == null) || (approvalResourceIds.length() == 0))       
      return;
    
    List<String> resourceIdList = new ArrayList<String>();
    StringTokenizer st = new StringTokenizer(approvalResourceIds, ", ");

    String sId = "";

    while (st.hasMoreTokens())
    {
      sId = st.nextToken();
      // Each token must be an integer, or parseInt throws NumberFormatException. Parsing
      // normalizes it, e.g. " 007" becomes "7". Commas and spaces both separate ids.
      resourceIdList.add(String.valueOf(Integer.parseInt(sId)));
    }

    resourceIds = new String[resourceIdList.size()];

    for (int i = 0; i < resourceIdList.size(); i++)
      resourceIds[i] = resourceIdList.get(i);
  }

  private void rejectTimesheet(Timesheet timesheet, String[] sResourceIds ) 
    throws PhoenixException
  {
    rejectResourceHours(timesheet);
    updateAllResourcesStatus(timesheet, sResourceIds, TimesheetStatus.REJECTED);
  }

  private void approveTimesheet(Timesheet timesheet) 
    throws PhoenixException
  {
    updateAllResourcesStatus(timesheet, resourceIds, TimesheetStatus.APPROVED);
    updateResourceHourStatus(timesheet, ResourceHourStatus.APPROVED);
  }

  private void approveResourceHours(Timesheet timesheet, String[] saResourceIds) 
    throws PhoenixException
  {

    if ((saResourceIds == null) || (saResourceIds.length == 0))
      return;

    int resourceId = 0;
    TimesheetStatus rsrcHourStatus = null;

    for (int iCtr = 0; iCtr < saResourceIds.length; iCtr++) 
    {
      // Each resource is handled on its own. PM-approved hours become APPROVED first, then
      // submitted hours are split into assignment hours and overhead hours.
      resourceId = (Integer.valueOf(saResourceIds[iCtr])).intValue();
      
      // Activities with PM_APPROVED should move to APPROVED                
      ObjectId[] rsrcHourIds = toObjectIds(loadResourceHours(timesheet, resourceId, Arrays
                        .asList(new ResourceHourStatus[] {ResourceHourStatus.PM_APPROVED}), false));
      if (rsrcHourIds != null && rsrcHourIds.length > 0) 
      {
        updateResourceHourRows(this,rsrcHourIds, ResourceHourStatus.APPROVED);
        rsrcHourStatus = TimesheetStatus.APPROVED;
        applyLevelStatus(timesheet, resourceId, rsrcHourStatus);
      }

      // Activities with submitted status should move to RM_APPROVED.
      List<ResourceHour> submittedHours = loadResourceHours(timesheet, resourceId, Arrays.asList(
                        new ResourceHourStatus[] { ResourceHourStatus.SUBMITTED,
                                                   ResourceHourStatus.SUBMITTEDRM,
                                                   ResourceHourStatus.RESUBMITTEDRM,
                                                   ResourceHourStatus.RESUBMITTED }), false);

      // Sort the rows into those that are 'overhead' and those that
      // have to move to RM_APPROVED:
      List<ResourceHour> assignmentHours = new ArrayList<ResourceHour>();
      List<ResourceHour> overheadHours = new ArrayList<ResourceHour>();
      for (ResourceHour hour : submittedHours) 
      {
        if ( hour.getAssignmentId() == null ) // no assignment: overhead hour
          overheadHours.add(hour);
        else
          assignmentHours.add(hour);
      }

      boolean timesheetUpdated = false;
      
      // Set the assignment-based hours to RM_APPROVED.
      if ( assignmentHours.size()>0  ) 
      {
        updateResourceHourRows(this,toObjectIds(assignmentHours), ResourceHourStatus.RM_APPROVED);
        applyLevelStatus(timesheet, resourceId, TimesheetStatus.RM_APPROVED);
        timesheetUpdated = true;
      }

      // If still overhead hours exist, these move to Approved.
      // This should change timesheet status.
      if ( overheadHours.size()>0  ) 
      {
        updateResourceHourRows(this, toObjectIds(overheadHours), ResourceHourStatus.APPROVED);
        
        // Overhead hours are approved outright. They set the row to APPROVED only when no
        // assignment hours were moved for this resource in this pass.
        if ( !timesheetUpdated )
          applyLevelStatus(timesheet, resourceId, TimesheetStatus.APPROVED);
      }      
    }
  }

  private void updateResourceHourStatus(Timesheet timesheet, ResourceHourStatus status)
    throws PhoenixException 
  {
    // If none were specified, there is nothing to be done here.
    if ( ( resourceIds == null) || (resourceIds.length == 0))
      return;
    
    try
    {
      // Approval copies pending counts into hr_cnt/ot_hr_cnt and sets the status for all
      // non-task-timesheet hours of the listed resources in one statement.
      String sql = "UPDATE rsrchour SET hr_cnt=pend_hr_cnt,ot_hr_cnt=pend_ot_hr_cnt, status_code=?";
      sql += " WHERE " + SQLStatementUtil.getORClause("rsrc_id", resourceIds)
                        + " AND ts_id=? AND task_ts_flag='N'";

      addParameterizedSQL(sql, new int[] { Types.VARCHAR, Types.INTEGER },
                        new Object[] { status.toString(),
                                      timesheet.getTimeSheetId().getPrimaryKeyValue() });
    }
    catch (MultipartObjectIdException x)
    {
      throw new PhoenixException("Invalid object id.", x);
    }
  }

  private void updateHourCounts(Timesheet timesheet, int resourceId) throws PhoenixException
  {
    ObjectId assignmentId = null;

    // 1. Load the Resourcehours having the timesheetId & ResourceId
    String resourceHourFields = "ResourceHourId,PendingOverTimeHourCount,PendingHourCount, AssignmentId";
    String whereClause = "  TimeSheetId = " + timesheet.getTimeSheetId().toString();      
    whereClause += " and ResourceId = "  + resourceId;
    
    whereClause += " and TaskTimesheetFlag = 'N'";
    
    ServerDAOFactory factory = ServerDAOFactory.getInstance();
    ResourceHour[] hours = factory.getDAO(ResourceHour.class).load(transaction,
                   resourceHourFields, whereClause );
      
    // A null load, meaning no hours, is treated as a failure here, unlike other loaders in this
    // class.
    if ( hours == null )
      throw new PhoenixException ("Cannot Update HourCount");
    
    try 
    {
      // 2. Update the resource hour with
      //       resourceHour.hoursCount = resourceHour.pendingHoursCount
      //       resourceHour.overTimeHoursCount = resourceHour.pendingOverTimeHoursCount       
      //       resourceHour.status = APPROVED for assignment hours
      int id = 0;
      double pendingOTHrCount = 0, pendingHrCount = 0;
      for (int i = 0; i < hours.length; i++) 
      {
        id = hours[i].getResourceHourId().getPrimaryKeyValue();
        assignmentId = hours[i].getAssignmentId();
       
        pendingOTHrCount = (hours[i] ).getPendingOverTimeHourCount();
        pendingHrCount   = (hours[i] ).getPendingHourCount();
          
        ResourceHour rsrcHour = new ResourceHour(new ObjectId(id));  
        rsrcHour.setOverTimeHourCount(pendingOTHrCount);                         
        rsrcHour.setHourCount(pendingHrCount);
        
        // Only assignment hours are marked APPROVED. Overhead hours get their counts copied but
        // keep their status.
        if ( assignmentId != null)
        {                     
          rsrcHour.setResourceHourStatus(ResourceHourStatus.APPROVED);
        }
          
        factory.getDAO(ResourceHour.class).update(transaction, rsrcHour);
        rsrcHour = null;
      }

    }
    catch (MultipartObjectIdException x)
    {
      throw new PhoenixException("Invalid object id.", x);
    }
  }
  
  private void updateTimesheetRow(Timesheet timesheet, int resourceId,
                  TimesheetStatus status, boolean bUpdate) 
    throws PhoenixException
  {
    try 
    {
      String sql = "UPDATE timesht SET status_date=" + DBDateFormatter.getDBDateFormat(getDBType())+
                   ", user_id=?";
                   
      // Without bUpdate, only the status date and user are stamped. The status code and the event
      // are skipped.
      if ( bUpdate )
        sql += ", status_code=?";
      
      sql += " WHERE ts_id=? AND rsrc_id=?";

      int[] intTypes;
      Object[] values;

      Date statusDate = new Date(System.currentTimeMillis());
      
      if ( bUpdate )
      {
        intTypes = new int[] { Types.TIMESTAMP, Types.INTEGER, Types.CHAR, Types.INTEGER, Types.INTEGER };
        values = new Object[] { new Timestamp(statusDate.getTime()), getCurrentUser().getUserId().getPrimaryKeyValue(), status.toString(),
                                timesheet.getTimeSheetId().getPrimaryKeyValue(), resourceId };        
      }
      else
      {
        intTypes = new int[] { Types.TIMESTAMP, Types.INTEGER, Types.INTEGER, Types.INTEGER };
        values = new Object[] { new Timestamp(statusDate.getTime()), getCurrentUser().getUserId().getPrimaryKeyValue(),
                                timesheet.getTimeSheetId().getPrimaryKeyValue(), resourceId };        
      }
      
      addParameterizedSQL(sql,intTypes,values);
  
      try
      {
        // Publish the timesheet update event
        SubSystemFacade subsystemFacade = SubSystemFacadeFactory.getSubSystemFacade(getDBID());
        
        if ( bUpdate )
        {
        
          // Event publishing failures are logged and swallowed, so the SQL update above still
          // stands.
          if (   !areEventsDisabled () &&
                 subsystemFacade.isEventingEnabled("Timesheet", EventOpcode.UPDATED)   )
          {
            // Create the timesheet updated event
            BusinessEvent tsEvent = new TimesheetEventBuilder().createEvent (timesheet, getCurrentUser(),
                                                                             statusDate, status,
                                                                             timesheet.getTimesheetStatus()   );
            
            if (tsEvent != null)
              subsystemFacade.publishEvent(tsEvent);
          }
        }
     }
     catch(Exception exp)
     {
       LogMgrRegistry.getLogger(TimesheetUE.class)
       .error("Failure publishing timesheet event", exp);
     }
      
    } 
    catch (MultipartObjectIdException x)
    {
      throw new PhoenixException("Invalid object id.", x);
    } 
    
  }

  /**
   * Moves the resource hours of the given resources from the initial statuses
   * to the final status in a separate transaction.
   * @param timesheet
   * @param saResourceIds
   * @param initialstatus
   * @param finalstatus
   * @param isPM
   * @throws PhoenixException
   */
  public void updateResourceHoursWithStatus(Timesheet timesheet, String[] saResourceIds,
                  List<ResourceHourStatus> initialstatus, ResourceHourStatus finalstatus,
                  boolean isPM) throws PhoenixException
  {
    // 1. Load the Resourcehours

    PTransaction transaction = PTransactionFactory.createPTransaction(this.getPTransaction()
                    .getRequest(), false, false);

    LDBEngine DBEngine = BOEngineFactory.createLDBEngine(transaction);
    DBEngine.beginTransaction();

    List<ResourceHour> resourceHours;
    int resourceId = 0;
    ObjectId[] rsrcHourIds = null;
    // saResourceIds must not be null here. The callers check it first.
    for (int iCounter = 0; iCounter < saResourceIds.length; iCounter++)
    {
      resourceId = (Integer.valueOf(saResourceIds[iCounter])).intValue();

      resourceHours = loadResourceHours(timesheet, resourceId, initialstatus, isPM);
      if (initialstatus.contains(ResourceHourStatus.PM_APPROVED)
                      && finalstatus == ResourceHourStatus.APPROVED && !isPM)
      {
        // A non-PM final approval from PM_APPROVED also approves submitted overhead hours, because
        // those have no assignment for a PM to approve.
        resourceHours.addAll(loadOverheadHours(timesheet, resourceId, Arrays.asList(
                        new ResourceHourStatus[] { ResourceHourStatus.SUBMITTED,
                                                   ResourceHourStatus.SUBMITTEDRM,
                                                   ResourceHourStatus.RESUBMITTEDRM,
                                                   ResourceHourStatus.RESUBMITTED })));
      }
      rsrcHourIds = toObjectIds(resourceHours);
      // toObjectIds returns null for an empty list, so resources with no matching hours are
      // skipped.
      if (rsrcHourIds != null)
        updateResourceHourRows(DBEngine,rsrcHourIds, finalstatus);
    }

    DBEngine.commitTransaction();

  }

   
  /**
   * Load 'overhead' hours (the ResourceHour where AssignmentId is null).
   * 
   * @param timesheet
   * @param resourceId
   * @param resultSet the statuses to load
   * @return hours
   * @throws PhoenixException
   */
  private List<ResourceHour> loadOverheadHours(Timesheet timesheet, int resourceId,
                  List<ResourceHourStatus> resultSet) throws PhoenixException
  {
    List<ResourceHour> rawHours = loadResourceHours(timesheet, resourceId, resultSet, false);
    List<ResourceHour> overheadHours = new ArrayList<ResourceHour>();
    for (ResourceHour rawHour : rawHours) {

      if (rawHour.getAssignmentId() == null) {
        overheadHours.add(rawHour);
      }
    }
    return overheadHours;
  }
  

  /***********************************************************************
   * Method Name:  levelTwoApprovalWithOrderAsRm
   * Processing Logic:
   * 1. Updates the resource hours from PM_APPROVED to APPROVED.
   * 2. Loops through all the resources in the timesheet and loads the resource hour with timesheet 
   *    & resourceid combination and derives the timesheet status.
   * 3. Updates the timesheet status.
   * 4. If it is Approved then it updates pend_hr_cnt and pend_ot_hr_cnt to hr_cnt and ot_hr_cnt.
   * @throws PhoenixException */
   public void levelTwoApprovalWithOrderAsRm(Timesheet timesheet, String[] saResourceIds) 
    throws PhoenixException
   {

      int resourceId = 0;

    if ((saResourceIds == null) || (saResourceIds.length == 0))
       return;

    
    //1. Convert ResourcehourStatus from PM_APPROVED to APPROVED
    updateResourceHoursWithStatus(timesheet, saResourceIds,
      Arrays.asList(new ResourceHourStatus[] {ResourceHourStatus.PM_APPROVED}),
                               ResourceHourStatus.APPROVED, false);
         
    // 2. Compute and update timesheet Status.  
    TimesheetStatus tss; 

    // Approve the timesheet by ResourceId. 
    for (int iCounter = 0; iCounter < saResourceIds.length; iCounter++) 
    {
      resourceId = (Integer.valueOf(saResourceIds[iCounter])).intValue();

      // Derive the timesheet status from ResourceHours with (timesheetid and resourceid) as filter.
      // It is null when the ResourceHours do not all share one status.
      tss = deriveTimesheetStatus(timesheet, resourceId);
      
      if ( tss != null)  
      {
        updateTimesheetRow(timesheet, resourceId, tss, true);
        if ( tss == TimesheetStatus.APPROVED )
        {
          //3. Move Timesheet to done state then move ResourceHour to applied state.
          ResourceHour[] oResourceHours = loadResourceHourArray(timesheet,  resourceId );
          // Nothing more to be done if there are no ResourceHours.
          if ( oResourceHours == null )
            continue;
          
          //3.1 Updating pend_hr_cnt to hr_cnt and pend_ot_hr_cnt to ot_hr_cnt.
          updateHourCountsFromPending(oResourceHours);
        }
      }    
    }
  }

  
  private boolean hasTimesheetStatus(Timesheet timesheet, int resourceId, String tsStatus)
  throws PhoenixException
  {
    String resourceHourFields = " TimeSheetId, TimesheetStatus ";
    
    String whereClause = " TimeSheetId = " + timesheet.getTimeSheetId().toString();      
    whereClause += " and ResourceId = "  + resourceId;
    
    if ( (tsStatus==null) || ( tsStatus.length()==0) )
      whereClause += " and TimesheetStatus is null ";
    else
    {
      // A value containing at least two commas is used as a raw IN list, so each item must already
      // be quoted. Otherwise it is compared as a single quoted value.
      int iCommaIndex1 = tsStatus.indexOf(',');
      int iCommaIndex = tsStatus.lastIndexOf(',');
      
      if ( iCommaIndex > iCommaIndex1 )
      {
        whereClause += " and TimesheetStatus in (" + tsStatus+ ")";
      }
      else
      {
        whereClause += " and TimesheetStatus = '" + tsStatus+ "'";        
      }
    }
    ServerDAOFactory factory = ServerDAOFactory.getInstance();
    Timesheet[] hours = factory.getDAO(Timesheet.class).load(transaction, resourceHourFields,
                    whereClause);

    return (( hours!=null && hours.length>0 )? true:false);
  }
  
  /***********************************************************************
   * Method Name:     levelTwoApprovalPm
   * Processing Logic:
   * 1. If Level-2 rule is either PM then RM or At anyone then
   *    move status of submitted hours to PMAPPROVED.
   * 2. If Level-2 rule is At anyone then
   *    move status of rm approved hours to approved status.
   * 3. loop through resources and derive the timesheet status from their resource hours.
   * 4. Update the timesheet row; on approval copy the pending hour counts. 
   *        * @throws PhoenixException  
   */
  public void levelTwoApprovalPm(Timesheet timesheet, String[] saResourceIds) 
    throws PhoenixException
  {
    if ((saResourceIds == null) || (saResourceIds.length == 0))
      return;

    int resourceId = 0;
    
    // 1.1 Submitted ===>PmApproved 
    if ( level2ApprovalOrder.equalsIgnoreCase("AT_PM_RM") || 
         level2ApprovalOrder.equalsIgnoreCase("AT_ANY") )
    {
      updateResourceHoursWithStatus(timesheet, saResourceIds, 
                      Arrays.asList(new ResourceHourStatus[] {ResourceHourStatus.SUBMITTED,
                           ResourceHourStatus.RESUBMITTED }), ResourceHourStatus.PM_APPROVED, true);
    }
    

    // 1.2 RmApproved ===> Approved.  
    if ( level2ApprovalOrder.equalsIgnoreCase("AT_ANY"))
    {
      updateResourceHoursWithStatus(timesheet, saResourceIds, 
                      Arrays.asList(new ResourceHourStatus[] {ResourceHourStatus.RM_APPROVED }), ResourceHourStatus.APPROVED, true );
    }      
    
    // 2.Compute and update timesheet Status.  
    TimesheetStatus tss;
    
    // Approve the timesheet by ResourceId. 
    for (int iCounter = 0; iCounter < saResourceIds.length; iCounter++) 
    {
      resourceId = (Integer.valueOf(saResourceIds[iCounter])).intValue();

      // Derive the timesheet status from ResourceHours
      tss = deriveTimesheetStatus(timesheet, resourceId);
    
      if ( tss != null)  
      {
        updateTimesheetRow(timesheet, resourceId, tss, true);
        if ( tss == TimesheetStatus.APPROVED )
        {
          // 3. Updating pend_hr_cnt to hr_cnt and pend_ot_hr_cnt to ot_hr_cnt.
          updateHourCounts(timesheet, resourceId);
        }
      }
      else 
      {
        // Mixed hour statuses still stamp the status date and user on the row, without changing
        // its status.
        updateTimesheetRow(timesheet, resourceId, (TimesheetStatus)null, false);
      } 
    }
  }

  private ResourceHour[] loadResourceHourArray(Timesheet timesheet, int resourceId)
    throws PhoenixException
  {
    String resourceHourFields = "ResourceHourId, PendingOverTimeHourCount, OverTimeHourCount, HourCount,PendingHourCount";
    String whereClause = "TimeSheetId = " + timesheet.getTimeSheetId().toString();      
    whereClause += " and ResourceId = "  + resourceId;
    
    whereClause += " and TaskTimesheetFlag = 'N'";

    ResourceHour[] hours = ServerDAOFactory.getInstance().getDAO(ResourceHour.class).load(transaction,
                    resourceHourFields, whereClause); 
    return hours;
  }

  private List<ResourceHour> loadResourceHours(Timesheet timesheet, int resourceId, List<ResourceHourStatus> status,  boolean filterByProjectBudgetPrivForUser )    
    throws PhoenixException
  {
    // Minimized List i.e. gets the resourcehour id and assignment id only.
    List<ResourceHour> allHours = new ArrayList<ResourceHour>();
    
    // Each status is queried on its own and the results are concatenated. A null entry in the list
    // selects hours with no status.
    for (ResourceHourStatus rshStatus : status) 
    {
          String resourceHourFields = "ResourceHourId,AssignmentId";
          StringBuilder whereClause = new StringBuilder(" TimeSheetId = ? and ResourceId = ?");
          List<PrmBindParam> paramList = new ArrayList<PrmBindParam>();
          paramList.add(new PrmBindParam(Types.VARCHAR, timesheet.getTimeSheetId().toString()));
          paramList.add(new PrmBindParam(Types.INTEGER, resourceId));
          
          if ( rshStatus == null)
          {
            whereClause.append(" and ResourceHourStatus is null  ");
          }
          else
          {
            whereClause.append(" and ResourceHourStatus = ?");
            paramList.add(new PrmBindParam(Types.VARCHAR, rshStatus.toString()));
          }

          User user = getCurrentUser();
          boolean isDelegateUser = false;
          PRequestOptions requestOptions = transaction.getRequest().getRequestOptions();
          String tsDelegateUserId = null;
          if (requestOptions != null)
            tsDelegateUserId = (String)requestOptions.getOption(PRequestOptionItem.TSDELEGATE_USERID);
          if (filterByProjectBudgetPrivForUser && tsDelegateUserId != null && tsDelegateUserId.trim().length() > 0)
          {
            isDelegateUser = true;
          }
          // If logged in user is not an admin SuperUser then we have to apply privileges
          
          if( (filterByProjectBudgetPrivForUser || isDelegateUser) && (!user.getIsAdminSuperUser()) )
          {
            if(isDelegateUser)
            {
                 // Restrict to the projects delegated to the delegate user.
                 Set<ObjectId> ProjectIds = new HashSet<ObjectId>();
                 String whereClause2 = "ApproverUserId = ?";
                 PrmBindParam[] params = new PrmBindParam[1];
                 params[0] = new PrmBindParam(Types.INTEGER, Integer.valueOf(tsDelegateUserId));
                 TimesheetDelegate[] delegateUsers = ServerDAOFactory.getInstance().getDAO(TimesheetDelegate.class).load(transaction,
                     "ProjectId",whereClause2, params);
                 for(int i=0 ; delegateUsers != null && i < delegateUsers.length ; ++i)
                 {
                   ObjectId projectId = delegateUsers[i].getProjectId();
                   if(projectId != null)
                     ProjectIds.add(projectId);
                 }
                 // A delegate user is limited to hours on projects delegated to them, and to
                 // assignment hours only. If no project is delegated, the key OR clause is built
                 // from an empty set.
                 String keyORClause = whereClause.append(" and ").append(SQLStatementUtil.getKeyORClause("ProjectId", ProjectIds)).toString();
                 whereClause = new StringBuilder(keyORClause);
                 whereClause.append(" and AssignmentId is not null");
            }   
            else
            {
              // Approve assignment-specific hours. 
              // Can't use ResourceId == AssignmentId.ResourceId because the assignment may
              // be co-assignment and ResourceHour may be linked to the 'wrong' assignment.
              // So we have to get the assignment ids for the TS, and then update all ResourceHours to
              // match those.
              Set<Assignment> assignments = loadAssignments(timesheet, resourceId);
              // When the user holds the privilege on none of the resource's assignments, an empty
              // list is returned at once. Hours already gathered for earlier statuses in the loop
              // are returned with it.
              if (assignments.size() == 0)
                return allHours;

              // create key ORClause 
              List<String> ids = new ArrayList<String>();
              for (Assignment assn : assignments)
              {
                ids.add(assn.getAssignmentId().toString());
              }
              whereClause.append(" and ").
                           append(SQLStatementUtil.getKeyORClause("AssignmentId", ids));
            }
          }
          
        whereClause.append(" and TaskTimesheetFlag = 'N'");
  
        PrmBindParam[] params = new PrmBindParam[paramList.size()];
        paramList.toArray(params);

        
       ResourceHour[] hours = ServerDAOFactory.getInstance().getDAO(ResourceHour.class).load(transaction,
                       resourceHourFields, whereClause.toString(), params); 
       if (hours != null && hours.length > 0)
         allHours.addAll(Arrays.asList(hours));
      
      
    } // end for each
    
      return allHours;

  }
  /**
   * Returns a Set of the Assignments of the specified resource on the
   * Timesheet that the current user has privilege on.
   *
   * @param timeSheet   Timesheet in play
   * @param resourceId  ResourceId of resource  
   * @return A Set of Assignments, possibly empty, never null.
   */
    private Set<Assignment> loadAssignments( Timesheet timeSheet, int resourceId )
    throws PhoenixException
    {
      String resourceHourFields = "AssignmentId,ResourceId,TimeSheetId,WbsId";

      String whereClause = " TimeSheetId = ? and ResourceId = ? ";
      PrmBindParam[] bindParams = new PrmBindParam[2];
      bindParams[0] = new PrmBindParam(Types.INTEGER, timeSheet.getTimeSheetId().toInteger());
      bindParams[1] = new PrmBindParam(Types.INTEGER, resourceId);
      
      Assignment[] assignments = ServerDAOFactory.getInstance().getDAO(Assignment.class).load(transaction, 
                                                          resourceHourFields, whereClause, bindParams);
      return filterAssignmentsByPrivilege( assignments );
    }

      /**
       * Filters out Assignments 
       * that the current user has no privileges on.
       *
       * @param assignments  The Assignments to start with
       * @return  Filtered set of Assignments
       */
      protected Set<Assignment> filterAssignmentsByPrivilege( Assignment[] assignments )
      throws PhoenixException
      {
        Set<Assignment> passedAssignments = new HashSet<Assignment>();

        if ( assignments != null )
        {
          PrivilegeHdlr privHandler = PrivilegeHdlrFactory.getPrivilegeHdlr();
          
          for ( Assignment assn : assignments )
          {
            // The assignment is kept only if the user holds privilege "16" on its WBS.
            if ( privHandler.userHasPrivOnWbs( transaction.getRequest(), assn.getWbsId().toString(),  "16" ))
            {
              passedAssignments.add( assn );
            }
          }
        }

        return passedAssignments;
      }
    
  private ObjectId[] toObjectIds(List<ResourceHour> resourceHours)
  {
    ObjectId[] result = null;
    try 
    {
      int numHours = (resourceHours != null ? resourceHours.size() : 0);
      if (numHours > 0) 
      {
        result = new ObjectId[numHours];
        for (int i = 0; i < numHours; i++)
        {
          result[i] = resourceHours.get(i).getResourceHourId();
        }
      }
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
    }
    return result;
  }

  private TimesheetStatus deriveTimesheetStatus(Timesheet timesheet, int resourceId) 
    throws PhoenixException
  {
    TimesheetStatus tss = null;
    
    // The timesheet status is derived from the ResourceHourStatus of the
    // assignment hours of the resource.
    
    String resourceHourFields = "ResourceHourId, ResourceHourStatus ";
    
    String whereClause = " TimeSheetId = " + timesheet.getTimeSheetId().toString();      
    whereClause += " and ResourceId = "  + resourceId;

    // Only hours that have both a project and an assignment decide the status. Overhead hours are
    // left out.
    whereClause += " and ProjectId is not null";
    
    whereClause += " and AssignmentId is not null";
    
    whereClause += " and TaskTimesheetFlag = 'N'";
    
    ServerDAOFactory factory = ServerDAOFactory.getInstance();
    ResourceHour[] hours = factory.getDAO(ResourceHour.class).load(transaction, resourceHourFields,
                    whereClause);
    
    // If there are no ResourceHours for this resource in the timesheet, it is
    // treated as approved unless this is a PM approval.
    if (( hours == null) && ( this.isNotPmApproval ))
    {
          tss = TimesheetStatus.APPROVED;
    }
    else if (hours != null)
    {
      // The load result is assumed to be non-empty when it is not null, since hours[0] is read. A
      // null status on any hour would throw here.
      ResourceHourStatus baseStatus = hours[0].getResourceHourStatus();

      int i=0;
      // Walk the ResourceHours; if any status differs, no single status can be derived.
      for (i = 0; i < hours.length; i++) 
      {
        ResourceHourStatus statusNext = (hours[i]).getResourceHourStatus();
        // This compares status names ignoring case. Any mismatch returns null, meaning the
        // resource's hours are in mixed states and its timesheet row keeps its status.
        if (baseStatus.toString().equalsIgnoreCase(statusNext.toString()))
          continue;
        else
        {
          return null;
        }
      }
      
      tss = TimesheetStatus.getTimesheetStatus(baseStatus.toString());
    }
    return tss;
  }
  
  private void updateAllResourcesStatus(Timesheet timesheet, String[] saResourceIds,
                  TimesheetStatus sThisStatus) throws PhoenixException
  {
    if ((saResourceIds == null) || (saResourceIds.length == 0))
      return;
    
    int resourceId = 0;

    for (int iCtr = 0; iCtr < saResourceIds.length; iCtr++) 
    {
      if ( saResourceIds[iCtr] != null )
      {
        resourceId = (Integer.valueOf(saResourceIds[iCtr])).intValue();
     
        updateTimesheetRow(timesheet, resourceId, sThisStatus, true);
      }
    }
  }

  private void updateResourceHourRows(LDBEngine DBEngine, ObjectId[] resourceHourIds, ResourceHourStatus rhStatus) 
  throws PhoenixException 
  {
    if (( resourceHourIds == null) || ( resourceHourIds.length == 0 ))
    {
      return;
    }

    String[] rsrcHrIds = new String[resourceHourIds.length];
    for (int i = 0; i < resourceHourIds.length; i++)
      rsrcHrIds[i] = resourceHourIds[i].toString();

    String sFilter = SQLStatementUtil.getORClause("rsrc_hr_id", rsrcHrIds);

    String sql = "UPDATE rsrchour SET status_code='" + rhStatus.toString() + "'";

    sql += " WHERE " + sFilter;
    DBEngine.addDMLSQLToTransaction(sql);
  }

  private void updateHourCountsFromPending(ResourceHour[] oResourceHours) throws PhoenixException
  {
    ObjectId[] rsrcHourIds = new ObjectId[oResourceHours.length];
    for ( int i = 0; i < oResourceHours.length; i++)
      rsrcHourIds[i] = oResourceHours[i].getResourceHourId();
    
    String sFilter = SQLStatementUtil.getORClause("rsrc_hr_id", rsrcHourIds);
    
    String sql = "UPDATE rsrchour SET hr_cnt=pend_hr_cnt,ot_hr_cnt=pend_ot_hr_cnt";
    sql += " WHERE " + sFilter;
    addDMLSQLToTransaction(sql);
  }

  private void rejectResourceHours(Timesheet timesheet)
    throws PhoenixException 
  {
    // If none were specified, there is nothing to be done here.
    if ( ( resourceIds == null) || (resourceIds.length == 0))
      return;

    try
    {
      String sql = "";

      // First, set the status for all resources on the timesheet.
      sql = "UPDATE rsrchour SET status_code='" + TimesheetStatus.REJECTED.toString() + "'";
      sql += " WHERE ts_id=? AND " + SQLStatementUtil.getORClause("rsrc_id", resourceIds)
                        + " AND task_ts_flag='N'";
      
      addParameterizedSQL(sql, new int[] { Types.INTEGER },
                        new Object[] { timesheet.getTimeSheetId().getPrimaryKeyValue() });

      // Now zero the hours.
      sql = "UPDATE rsrchour SET hr_cnt=0.0, ot_hr_cnt=0.0";
      sql += " WHERE ts_id=? AND " + SQLStatementUtil.getORClause("rsrc_id", resourceIds)
                        + " AND task_ts_flag='N'";

      addParameterizedSQL(sql, new int[] { Types.INTEGER },
                        new Object[] { timesheet.getTimeSheetId().getPrimaryKeyValue() });

      // update timesheet notes for these resource hours.
      updateNotes(timesheet);

      
    } 
    catch (MultipartObjectIdException x)
    {
      throw new PhoenixException("Invalid object id.", x);
    } 
    catch (IOException io )
    {
        throw new PhoenixException("Reject IO: "+io,io);
    }    
  }

  /**
   * Restore all original values of the fields of the BusinessObject passed on input.
   * @param businessObject   Affected BusinessObject 
   */
  private void restoreOriginalValues(BusinessObject businessObject) 
    throws PhoenixException
  {
    if (   businessObject == null   ||   !businessObject.isChanged()  )
      return;
    
    BusinessObjectDef boDef = businessObject.getBODef();
    for ( int fi = 0;   fi < boDef.getFieldDef().length;   ++fi )
    {
      if ( businessObject.isFieldChanged(fi) )
      {
        Object originalValue = businessObject.getOriginalValue(fi);
        businessObject.setValue( fi, originalValue );
      }
    }
  }
  
  private User getCurrentUser() throws PhoenixException
  {
    // The user is loaded once per engine use and cached until reset().
    if ( currentUser == null)
    {
      String fields = "UserId,UserName,IsResourceManager,IsProjectManager,HasTSApprovalPermission, PMProjectIds, IsWbsLevelPM, PMWbsIds, IsAdminSuperUser,EmailAddress";
      
      currentUser = ServerDAOFactory.getInstance().getDAO(User.class).load(transaction, fields, transaction.getUserId()); 
    }
    return currentUser;
  }
  
  protected GlobalPreferences getGlobalPreferences()
    throws PhoenixException
  {
    GlobalCache globalCache = GlobalCacheContainer.getGlobalCache ( transaction.getDBID() );
    return globalCache.getGlobalPreferences(transaction);
  }   
  
  private void applyLevelStatus(Timesheet timesheet, int resourceId,
                  TimesheetStatus desiredtsStatus) throws PhoenixException
  {
    String resourceHourFields = "ResourceHourId, ResourceHourStatus ";
    boolean singleStatus = true;

    String whereClause = " TimeSheetId = " + timesheet.getTimeSheetId().toString();
    whereClause += " and ResourceId = " + resourceId;

    whereClause += " and ProjectId is not null";

    whereClause += " and AssignmentId is not null";

    whereClause += " and TaskTimesheetFlag = 'N'";

    
    // Check the time sheet hours and figure out the time sheet level
    // based on the status
    ServerDAOFactory factory = ServerDAOFactory.getInstance();
    ResourceHour[] hours = factory.getDAO(ResourceHour.class).load(transaction, resourceHourFields,
                    whereClause);
    
    TimesheetStatus tss = null;
    
    // With no assignment hours for the resource, only a non-PM approval approves the row. For a PM
    // approval, tss stays null and the row may become RM_APPROVED instead.
    if ( ( hours == null ) && 
         ( isNotPmApproval ) ) 
    {
      tss = TimesheetStatus.APPROVED;
    }
    else
    {
      if (hours != null) 
      {
        // Find out whether all hours share a single status.
        Set<ResourceHourStatus> resourceStati = EnumSet
                        .noneOf(ResourceHourStatus.class);
        for (ResourceHour hour : hours)
         {
          // The flag records whether a status had already been seen before this hour. A newly
          // added status after that means the hours hold two distinct statuses, so the hour counts
          // are not copied from pending.
          boolean fMoreThanOneUnique = resourceStati.size() >0 ;
          boolean isStatusAdded = resourceStati.add(hour.getResourceHourStatus());
          if (fMoreThanOneUnique && isStatusAdded)
          {
            singleStatus = false;
            break;
          }
        }
        // When hours exist, the desired status is applied whether or not they all share one
        // status. The single-status check only gates the hour-count copy below.
        tss = desiredtsStatus;
      }
    
    }
    
    
    // With a derived status, update the timesheet row; otherwise a row still
    // SUBMITTED is marked RM_APPROVED.

    if ( tss != null )
    {  
      updateTimesheetRow(timesheet, resourceId, tss, true);
      // Hour counts are copied from the pending counts when the timesheet is
      // approved and all its hours share one status.
      if ( tss == TimesheetStatus.APPROVED &&  singleStatus )
      {
        ResourceHour[] oResourceHours = loadResourceHourArray(timesheet,  resourceId );
        if ( oResourceHours != null )
          updateHourCountsFromPending(oResourceHours);
      }
    }
    else
    {
      // This is reached only when no status could be set. A row still SUBMITTED for this resource
      // is moved to RM_APPROVED.
      if ( hasTimesheetStatus(timesheet, resourceId, TimesheetStatus.SUBMITTED.toString() ) )
      {
        TimesheetStatus tssDesiredStatus = TimesheetStatus.RM_APPROVED;
        
        updateTimesheetRow(timesheet, resourceId, tssDesiredStatus, true);
      }
    }
  }
  
  private void updateNotes(Timesheet timesheet) throws PhoenixException, IOException
  {
    try
    {
      int timesheetId = timesheet.getTimeSheetId().getPrimaryKeyValue();
      
      String resourceIdClause = "select rsrc_id, ts_notes, daily_flag from timesht " +
                                "where ts_id = " + timesheetId + 
                                " AND " + SQLStatementUtil.getORClause("rsrc_id",resourceIds);
      
      ResultSet rs = executeSelect(resourceIdClause);
      int resourceId = 0;
      String notesMine = "";
      String tsNotes="";
      String sWhere = "";
      
      while (rs.next())
      {
        resourceId = rs.getInt("rsrc_id");
        
        notesMine = buildNotesText(timesheet, resourceId);
        
        tsNotes = (rs.getString("ts_notes") == null ? "" : rs.getString("ts_notes") );
        // The generated rejection text comes first, and the existing timesheet notes are appended
        // after it, so earlier notes are kept below the newest entry.
        notesMine += tsNotes;        
        
        sWhere = " WHERE ts_id = " + timesheetId + " AND rsrc_id = " + rs.getInt("rsrc_id");
        
        // On Oracle the CLOB column is first set to empty_blob(), and the text is then written
        // through a queued blob update. Other databases take the text directly.
        if ( SystemFacadeFactory.getSystemFacade().getDBType(this.getPTransaction().getDBID()) == SQLConnectionPoolMgr.DBTYPE_ORACLE )
        { 
          updateClobField("timesht","ts_notes","empty_blob()",sWhere);
          queueBlobUpdate ( "timesht", "ts_notes", notesMine,sWhere);
        }
        else
        {
          updateClobField("timesht","ts_notes",notesMine,sWhere);        
        }
      }      
    }
    catch (SQLException x)
    {
      throw new PhoenixException(x.getMessage(), x);
    }
    catch (MultipartObjectIdException x)
    {
      throw new PhoenixException("Invalid object id.", x);
    } 
  }
  
  private String buildNotesText(Timesheet timesheet, int resourceId)
    throws PhoenixException, IOException
  {
    StringBuilder builder = new StringBuilder(64);
    try
    {
  
      String taskCode = "task_code";
      String projectCode = "proj_short_name";
      String nonworkName = "nonwork_code";
      int timesheetId = timesheet.getTimeSheetId().getPrimaryKeyValue();

      // Outer join to nonwork: Oracle (+) syntax, otherwise =* syntax.
      String nwTypeId = null;
      // Oracle uses the (+) outer-join syntax. Other databases get the =*
      // syntax.
      if ( SystemFacadeFactory.getSystemFacade().getDBType(this.getPTransaction().getDBID()) == SQLConnectionPoolMgr.DBTYPE_ORACLE)
      { nwTypeId  = "nw.nonwork_type_id(+) = rh.nonwork_type_id"; }
      else
      { nwTypeId  = "nw.nonwork_type_id =* rh.nonwork_type_id" ; }
      
      String activitySQLClause = "SELECT t." + taskCode + ", p." + projectCode + ", nw." + nonworkName + 
                ",rh.work_date,rh.ts_id,rh.rsrc_id, rh.pend_hr_cnt, rh.pend_ot_hr_cnt, nw.nonwork_type_id " +
                " FROM rsrchour rh, task t, taskrsrc tr, project p, nonwork nw" +
                " WHERE rh.rsrc_id= " + resourceId + " AND rh.ts_id = " + timesheetId +
                " AND tr.taskrsrc_id = rh.taskrsrc_id AND t.task_id = tr.task_id" +
                " AND p.proj_id = rh.proj_id " +
                " AND "+ nwTypeId + 
                " AND rh.task_ts_flag = 'N'";

      String nwPsuedoSqlClause = "select ' ' " + taskCode + ", ' ' " + projectCode + " ," + "nw." + nonworkName +
                "," + "rh.work_date,rh.ts_id,rh.rsrc_id, rh.pend_hr_cnt, rh.pend_ot_hr_cnt"+ ", nw.nonwork_type_id " +
                " FROM rsrchour rh, nonwork nw " +
                " WHERE rh.rsrc_id= " + resourceId + " AND rh.ts_id = " + timesheetId + 
                " AND rh.task_ts_flag = 'N'" +
                " AND rh.nonwork_type_id = nw.nonwork_type_id ";
    
      // Now bind the two sqls
      String sql = activitySQLClause + " UNION  " + nwPsuedoSqlClause;
      sql +=  " ORDER BY proj_short_name, task_code, nonwork_code, work_date" ;        

      GregorianCalendar calStart = new GregorianCalendar();
      calStart.setTime(timesheet.getStartDate());
      
      GregorianCalendar calEnd = new GregorianCalendar();
      calEnd.setTime(timesheet.getEndDate());

      SimpleDateFormat format = new SimpleDateFormat();
      // The rejection stamp uses the server's current time in the default locale.
      format.applyPattern("dd-MMM-yy hh:mm a");

      if ( rejectNotes != null )
      {
        builder.append(rejectNotes);
        builder.append("\n\n");
      } 
    
      builder.append(format.format(new GregorianCalendar().getTime())).append(" : ");
      builder.append("\n");
      builder.append(super.getPTransaction().getStringLocalizer().getLocalString("timesheetApproval.rejecttimesheetintro.message"));
      builder.append("\n\n");

      format = new SimpleDateFormat();
      format.applyPattern("dd-MMM-yy");
    
      String timesheetStartDate = format.format(calStart.getTime());
      String timesheetEndDate = format.format(calEnd.getTime());
      
      builder.append(super.getPTransaction().getStringLocalizer().getFormattedLocalString("timesheetApproval.rejecttimesheetstate.message", new Object[] { timesheet.getResourceName(), timesheetStartDate, timesheetEndDate }));
      builder.append("\n");
    
      builder.append(buildDateHeader(timesheet.getStartDate(), timesheet.getEndDate(),
                      timesheet.getDailyFlag()));
    
      ResultSet rs = executeSelect(sql); // read the rsrc hr rows.
    
      String s = "";
      StringBuilder prevName = new StringBuilder(64);
    
      // Tracks the date of the last hour written on the current row; it is
      // reset whenever a new row starts.
      GregorianCalendar prevCal = new GregorianCalendar();      
      
      double totalRegularTime = 0, totalOvertime = 0;
      
      // Hours of the current resource hour row.
      double pendRegularRow = 0;
      double pendOvertimeRow = 0;
    
      while (rs.next())
      {
        prevName.setLength(0);      
      
        if ( null == rs.getString("nonwork_type_id") )  // hours associated with an activity.
        {
          prevName.append(rs.getString(taskCode)).append("/");
          prevName.append(rs.getString(projectCode));
          prevName.append(tab);
        }
        else
        {
          prevName.append(rs.getString(nonworkName));
          prevName.append("/");
          prevName.append(rs.getString(projectCode));
          prevName.append(tab);
          prevName.append(tab);
        }

        // Rows are grouped by their name text. The query is ordered by project, task and nonwork
        // code, so all hours of one activity or nonwork type arrive together.
        if ( !(prevName.toString()).equals(s) ) 
        { // new row
          builder.append("\n");
          builder.append(prevName); // add to note

          // A new row starts its tab padding from the timesheet start date when the timesheet is
          // daily, and from the end date otherwise, so that each value lands under its day column
          // in the header.
          prevCal.setTime(timesheet.getDailyFlag() ? timesheet.getStartDate() : timesheet
                          .getEndDate());
        }
    
        // Pad with one tab per day between the previous entry on this row
        // and the work date of this entry.
        GregorianCalendar curHours = new GregorianCalendar();
        curHours.setTime(rs.getDate("work_date")); // date for the resource work hours created

        long totalDiff = (curHours.getTime().getTime() - prevCal.getTime()
                        .getTime()); // milliseconds            
        // Day gap between this entry and the previous one on the row, e.g. work dates two days
        // apart give 172800000 ms / 86400000 = 2 tabs. The cast truncates, so a gap shorter than a
        // whole day adds no tab, and a date before the previous one gives a negative count and no
        // padding.
        int daydiff = (int) (totalDiff / (86400 * 1000));
      
        for (int i = 1; i <= daydiff; i++)
          builder.append(tab);

        pendRegularRow  = rs.getDouble ( "pend_hr_cnt");
        pendOvertimeRow = rs.getDouble ("pend_ot_hr_cnt");

        totalRegularTime+=pendRegularRow;
        totalOvertime+=pendOvertimeRow;
        
        builder.append (pendRegularRow);
        if ( pendOvertimeRow > 0  )
          builder.append('/').append(pendOvertimeRow);
        
        // Now save the row name and the current resource work hour date.
        s = prevName.toString();
        prevCal = curHours;
      
      }// while more resources.

      builder.append("\n\n");
      builder.append(super.getPTransaction().getStringLocalizer().getLocalString("timesheetApproval.rejecttimesheettotalhours.message")).append(" ").append( totalRegularTime ) ;
      if ( totalOvertime > 0  )
        builder.append('/').append(totalOvertime);

      builder.append("\n\n");
      
    }
    catch (SQLException x)
    {
      throw new PhoenixException(x.getMessage(), x);
    }
    catch (MultipartObjectIdException x)
    {
      throw new PhoenixException("Invalid object id.", x);
    }
    return builder.toString();
  }
  
  private String buildDateHeader(java.sql.Date startDate, java.sql.Date endDate,  boolean isDailyFormat)
  {
    StringLocalizer localizer = this.getPTransaction().getStringLocalizer();
    
    StringBuilder builder = new StringBuilder(64);
    builder.append('\n');
    builder.append(localizer.getLocalString("timesheetApproval.rejecttimesheetActivityHeader"));
    builder.append('/');
    builder.append(localizer.getLocalString("timesheetApproval.rejecttimesheetProjectHeader"));
    builder.append(tab);
    
    GregorianCalendar curCal = new GregorianCalendar();
    curCal.setTime(startDate);
    SimpleDateFormat fmt = new SimpleDateFormat();
    fmt.applyPattern("EEE M-d");
    
    if ( isDailyFormat )
    {
      // One column per day, from start to end date inclusive. Non-daily timesheets get a single
      // hours column.
      while (  !(curCal.getTime().after(endDate)) )
      {
        builder.append(fmt.format(curCal.getTime()));      
        builder.append(tab);
        curCal.add(GregorianCalendar.DATE, 1);
      }
    }
    else
      
    {
      builder.append(localizer.getLocalString("timesheetApproval.rejecttimesheetHoursHeader"));      
    }
    return builder.toString();    
  }  
}
