package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CalculateEngine;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.util.GuidHelper;
import com.pelsavia.bo.calendar.ServerSideCalendarFacade;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills in activity defaults from the parent WBS, calendar and global preferences when a new
 * activity is created. One instance keeps a per-project counter of generated activity codes.
 */
public class CreateActivityEngine extends CreateEngineImpl {

  /**
   * Maps project id to the last code number handed out, so activities created through the same
   * engine get consecutive codes without querying again. Created lazily on first use.
   */
  private Map<String, Integer> lastCodeByProject = null;

  public CreateActivityEngine(PTransaction pTran) {
    super(pTran);
  }

  @Override
  protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
    throws PhoenixException {

    Activity defaultActivity = (Activity) defaultBO;
    Activity newActivity = (Activity) newBO;
    Projwbs parentProjwbs =
      (Projwbs) transaction.
      getCachedBusinessObject(
        "Projwbs",
        "WbsId, ProjectCalendarId, ProjectTaskCodePrefix, ProjectTaskCodeBase, " +
        "ProjectTaskCodeStep, ProjectPlannedStart, ProjectId, ProjectDefaultDurationType, " +
        "ProjectDefaultPctCptType, ProjectDefaultActivityType, ProjectWbsId, ProjectLastRecalcDate",
        newActivity.getWbsId());
    // Every later default depends on the parent WBS, so creation stops here if it cannot be
    // loaded.
    if (parentProjwbs == null)
      throw new BOFieldException("WbsId",
                                 "Cannot create an activity without a parent WBS.");

    defaultActivity.setProjectId(parentProjwbs.getProjectId());
    defaultActivity.setDurationType(parentProjwbs.getProjectDefaultDurationType());
    defaultActivity.setPercentCompleteType(parentProjwbs.getProjectDefaultPctCptType());
    defaultActivity.setProjectWbsId(parentProjwbs.getProjectWbsId());

    // Activity Create Default General Information
    defaultActivity.setActivityType(parentProjwbs.getProjectDefaultActivityType());
    defaultActivity.setDurationTypeAssigned("");
    // A primary resource is cleared only when the activity type was set and the primary resource
    // was not.
    if (newActivity.isFieldChanged(ActivityDef.ID_ActivityType) &&
        !newActivity.isFieldChanged(ActivityDef.ID_PrimaryResourceId)) {
      defaultActivity.setPrimaryResourceId(null);
    }

    ObjectId calId = parentProjwbs.getProjectCalendarId();
    // A calendar the caller supplied wins. Otherwise the project calendar is used, falling back to
    // the transaction's default calendar when the project has none.
    if (!newActivity.isFieldChanged(ActivityDef.ID_CalendarId)) {
      if (calId == null) {
        ServerSideCalendarFacade calFac =
          (ServerSideCalendarFacade) transaction.getDefaultCalendar();
        calId = calFac.getBOCalendar().getCalendarId();
      }
      defaultActivity.setCalendarId(calId);
    }
    else {
      calId = newActivity.getCalendarId();
    }

    // Generate a default Activity code if not supplied.
    String value;
    // A code that is missing, null or only whitespace is replaced with a generated one. Assigning
    // value inside the condition relies on short-circuit order.
    if (!newActivity.isFieldChanged(ActivityDef.ID_ActivityCode) ||
        (value = newActivity.getString(ActivityDef.ID_ActivityCode)) == null ||
        value.trim().length() == 0) {
      newActivity.setActivityCode(generateActivityCode(
        parentProjwbs.getProjectId().toString(),
        parentProjwbs.getProjectTaskCodePrefix(),
        parentProjwbs.getProjectTaskCodeBase(),
        parentProjwbs.getProjectTaskCodeStep()));
    }

    // If no start is specified then set to the latest of
    // ProjectPlannedStart, and ProjectLastRecalcDate.
    CalendarFacade cal = null;
    GlobalCache globalCache = transaction.getGlobalCache();
    try {
      // With no calendar id the global default calendar is used, so cal is set before any date
      // math below.
      if (calId != null) {
        cal = globalCache.getCalendar(transaction,
                                      calId.getPrimaryKeyValue());
      }
      else {
        cal = globalCache.getDefaultCalendar(transaction);
      }
    } catch (MultipartObjectIdException e) {
      throw new PhoenixException("Failed to retrieve calendar.", e);
    }

    Date plannedStart = null;
    if (!newActivity.isFieldChanged(ActivityDef.ID_PlannedStart)) {
      // Default start is the next working start on or after the later of the project planned start
      // and last recalc date. If both are null, the null passes through unchanged.
      plannedStart = CalendarUtil.getNextWorkingStartDate(cal,
                                                          earlierDate(parentProjwbs.
                                                          getProjectPlannedStart(),
                                                          parentProjwbs.
                                                          getProjectLastRecalcDate()));

      defaultActivity.setPlannedStart(new BeginDate(plannedStart));
    }
    else {
      plannedStart = newActivity.getPlannedStart();
    }

    // If no duration or end date is specified then assign default
    // duration and default end based on calculated start date.
    // Uses GlobalPreferences.ActivityDefaultDuration using Calendar.
    if (!newActivity.isFieldChanged(ActivityDef.ID_PlannedFinish) &&
        !newActivity.isFieldChanged(ActivityDef.ID_PlannedDuration)) {
      // Use preference
      GlobalPreferences globalPreferences = globalCache.getGlobalPreferences(
        transaction);
      Duration defDuration = globalPreferences.getActivityDefaultDuration();
      Date finishDate = CalendarUtil.getFinishDate(cal, plannedStart,
        defDuration);

      defaultActivity.setPlannedFinish(new EndDate(finishDate));
      defaultActivity.setPlannedDuration(defDuration);
    }
    else if (!newActivity.isFieldChanged(ActivityDef.ID_PlannedFinish) &&
             newActivity.isFieldChanged(ActivityDef.ID_PlannedDuration)) {
      // Planned duration has been user changed.
      Duration plannedDuration =
        newActivity.getPlannedDuration();
      // Only an upper bound is checked here, although the message states a range from zero to the
      // maximum.
      if (plannedDuration.compareTo(Duration.MAX_DURATION) > 0) {
        Formatter m_Formatter = new SimpleFormatter();
        String strMaxDuration = m_Formatter.durationToString(Duration.MAX_DURATION);
        String strMinDuration = m_Formatter.durationToString(new Duration(0.0));
        String[] args = new String[] {strMinDuration, strMaxDuration};
        String message = MessageFormat.format(" must be between {0} and {1}.", (Object[])args);
        throw new BOFieldException("Original Duration", message);
      }
      Date finishDate = CalendarUtil.getFinishDate(cal, plannedStart,
        plannedDuration);

      defaultActivity.setPlannedFinish(new EndDate(finishDate));
    }
    else { // Planned finish changed.
      // Reached whenever the planned finish was changed, including when the planned duration was
      // changed too. In that case duration is recomputed from start and finish, and the supplied
      // duration is not used for planned duration.
      Duration duration = CalendarUtil.getDuration(cal,
        plannedStart,
        newActivity.getPlannedFinish());
      defaultActivity.setPlannedDuration(duration);
    }
    
    // Also set Remaining Start, Finish and Duration to Planned Start, Finish and Duration
    if (!newActivity.isFieldChanged(ActivityDef.ID_RemainingStart)) {
       // RemainingStart is not modified make it the same as PlannedStart
       defaultActivity.setRemainingStart (new BeginDate(plannedStart));
    }
    // Remaining finish follows the caller's planned finish when one was given, otherwise the
    // default just computed.
    if (!newActivity.isFieldChanged(ActivityDef.ID_RemainingFinish)) {
       // RemainingFinish is not modified make it the same as PlannedFinish
       if (newActivity.isFieldChanged (ActivityDef.ID_PlannedFinish)) {
          defaultActivity.setRemainingFinish (newActivity.getPlannedFinish());
       }
       else {
          defaultActivity.setRemainingFinish (defaultActivity.getPlannedFinish());
       }
    }
    if (!newActivity.isFieldChanged(ActivityDef.ID_RemainingDuration)) {
       if (newActivity.isFieldChanged (ActivityDef.ID_PlannedDuration)) {
         // PlannedDuration was supplied by the client
         defaultActivity.setRemainingDuration(newActivity.getPlannedDuration());
       }
       else {
         defaultActivity.setRemainingDuration (defaultActivity.getPlannedDuration());
       }
    }
    else {
        // When the caller supplied the remaining duration, the default remaining duration becomes
        // the maximum duration.
        defaultActivity.setRemainingDuration(Duration.MAX_DURATION);
    }

    // Some Activity Fields to defaults
    defaultActivity.setConstraintType(ConstraintType.NULL);
    defaultActivity.setConstraintType2(ConstraintType.NULL);
    defaultActivity.setConstraintDate(null);
    defaultActivity.setActualStart(null);
    defaultActivity.setActualFinish(null);
    defaultActivity.setStartDate(null);
    defaultActivity.setFinishDate(null);
    defaultActivity.setExpectFinishDate(null);
    defaultActivity.setSuspendDate(null);
    defaultActivity.setResumeDate(null);
    
    // Now create a new Guid
    defaultActivity.setGuid(GuidHelper.getEncodedGuid());
  }

  /**
   * Generate an activity code which increments an in-memory cache
   * of start values.
   *
   * @param prefix String
   */
  private String generateActivityCode(String projectId,
                                      String prefix,
                                      int base,
                                      int step) throws PhoenixException {

    int actCodeNum = -1;

    // Check the cache (map) for a value for this project
    if (this.lastCodeByProject != null &&
        this.lastCodeByProject.containsKey(projectId)) {
      actCodeNum = this.lastCodeByProject.get(projectId).intValue();
    }

    // -1 = either item not in cache or not in server set
    if (actCodeNum < 0) { // load the max code
      // A cache miss, or a cached negative value, falls back to a database scan.
      actCodeNum = this.findMaxActivityCodeNumber(projectId,
                                                  prefix);
    }

    // If there are no matching codes for the project, set to "base"
    // else add "step" to the max code.
    if (actCodeNum == -1)
      actCodeNum = base;
    else
      actCodeNum += step;

    // Add this code number to the cache for this project
    if (lastCodeByProject == null)
      lastCodeByProject = new HashMap<String, Integer>();
    // The cache is keyed only by project id, so a different prefix for the same project still
    // continues from the cached number.
    lastCodeByProject.put(projectId, actCodeNum);

    return prefix + actCodeNum;
  }

  /**
   * Find the maximum activity code number by retrieving a set of
   * matching activity codes and comparing their numeric suffixes.
   * Returns -1 if no numeric suffix is found.
   *
   * @param projectId String
   * @param prefix String
   */
  private int findMaxActivityCodeNumber(String projectId,
                                        String prefix)
    throws PhoenixException {

    try {

      CalculateEngine engine =
       BOEngineFactory.createCalculateEngine(this, ActivityDef.ACTIVITY_BO_NAME);
      PrmRowSet rs =
        engine.getObjects(
          ActivityDef.ACTIVITY_BO_NAME,
          "ActivityCode",
          "ProjectId=? AND ActivityCode like ?",
          new PrmBindParam[] {
              new PrmBindParam(Types.INTEGER,
                               Integer.valueOf(projectId)),
              new PrmBindParam(Types.VARCHAR, prefix + '%')},
              null, null);

      int actCodeNum = -1;
      if (rs != null) {

        while (rs.next()) {

          String str = rs.getString(1);
          // LIKE matching can be broader than a literal prefix test, so the prefix is checked
          // again in Java.
          if (!str.startsWith(prefix))
            continue;

          str = str.substring(prefix.length());
          int testNum = -1;
          try {
            testNum = Integer.parseInt(str);
          }
          catch (NumberFormatException ex) {
            continue; // not a number
          }

          if (testNum > actCodeNum)
            actCodeNum = testNum;
        }
        rs.close(); // release the DB objects
      }

      return actCodeNum;
    }
    catch (SQLException e) {
      throw new PhoenixException(
        "CreateActivityEngine.getNextActivityCode:  " + e.getMessage(), e);
    }
    catch (IOException ioe) {
      throw new PhoenixException(
        "CreateActivityEngine.getNextActivityCode:  " + ioe.getMessage(), ioe);
    }
  }

  /**
   * Despite its name this returns the later of the two dates, or the non-null one. It returns null
   * only when both are null.
   */
  private Date earlierDate (Date date1, Date date2)
  {
    if (date1 == null || date2 == null)
      return date1 == null ? date2 : date1;
    return date2.compareTo(date1) > 0 ? date2 : date1;
  }
}
