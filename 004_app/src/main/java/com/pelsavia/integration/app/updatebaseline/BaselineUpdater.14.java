package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static state shared by every call. The id maps hold source ObjectId to baseline ObjectId, and
 * this class never clears them, so entries persist between runs in the same JVM.
 */
public class BaselineUpdater
{
  /**
   * Read from the system property batch_size. Integer.getInteger falls back to 512 when the
   * property is absent or not a valid integer.
   */
  static int batchSize = Integer.getInteger("batch_size", 512).intValue();
  
  static Map<ObjectId, ObjectId> wbsIdMap;
  static
  {
    wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> activityIdMap2;
  static
  {
    activityIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> activityNoteIdMap;
  static
  {
    activityNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> resourceAssignmentIdMap;
  static
  {
    resourceAssignmentIdMap = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> calendarIdMap;
  static
  {
    calendarIdMap = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> activityStepIdMap;
  static
  {
    activityStepIdMap = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> activityCodeIdMap;
  static
  {
    activityCodeIdMap = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> documentIdMap;
  static
  {
    documentIdMap = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> milestoneIdMap;
  static
  {
    milestoneIdMap = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> budgetChangeLogIdMap;
  static
  {
    budgetChangeLogIdMap = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> calendarIdMap2;
  static
  {
    calendarIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();
  }
  static Map<ObjectId, ObjectId> activityCodeIds;
  static
  {
    activityCodeIds = new LinkedHashMap<ObjectId, ObjectId>();
  }
  
  static boolean updateExistingActivities;
  static boolean updateActivitySteps;
  static boolean updateActivityExpenses;
  static boolean resourceAssignmentFlag;
  
  static boolean batchMode = false;
  static String filterClause = "";
  
  static int createdCount = 0;
  static int updatedCount = 0;
  static int deletedCount = 0;
  
  
  private static void updateProjectCalendars(Project project, BaselineProject baselineProject)
  {
    try
    {
      BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString(
        "label.updatingProjectCalendars", "Updating Project Calendars"));
      BOIterator<Calendar> boiProjectCalendars = null;
      BOIterator<Calendar> boibaselineProjectCalendars = null;
      List<Calendar> projectCalendarsList = null;
      List<Calendar> baselineProjectCalendarsList = null;
      Map<String, Calendar> projectCalendarsMap = null;
      Map<String, ObjectId> baselineProjectCalendarsMap = null;
      Calendar projectCalendar = null;
      Calendar baselineProjectCalendar = null;
      ObjectId baselineProjectCalendarObjectId = null;
      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;
      List<Calendar> calendarObjects = null;
      BODeleteHelper boDeleteHelper = null;
      
      Set<String> fieldSet = null;
      String[] calendarFields = null;
    
      // The counters are static, so they are reset here so that the summary covers only calendars.
      resetCounters();
      
      fieldSet = new HashSet<String>();
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
      UpdateBaselineFields.addCalendarFields(fieldSet);
      calendarFields = fieldSet.toArray(new String[fieldSet.size()]);
      
      //get list of baseline calendars.
      boibaselineProjectCalendars =
        baselineProject.loadProjectCalendars(UpdateBaselineFields.getNameFields(), null, null);
      baselineProjectCalendarsList = new ArrayList<Calendar>();
      while (boibaselineProjectCalendars.hasNext())
      {
        baselineProjectCalendarsList.add(boibaselineProjectCalendars.next());
      }
      baselineProjectCalendarsMap = new HashMap<String, ObjectId>();
      for (int i = 0; i < baselineProjectCalendarsList.size(); i++)
      {
        baselineProjectCalendar = baselineProjectCalendarsList.get(i);
        // Names are keyed in lower case, so matching ignores case. If two calendars differ only in
        // case, the later one wins. A null name throws here, outside the per-calendar try, and
        // aborts the whole method.
        baselineProjectCalendarsMap.put(baselineProjectCalendar.getName().toLowerCase(),
          baselineProjectCalendar.getObjectId());
      }
      
      // Called before the source calendars are loaded and before the create or update loop, using
      // the name-to-id map of the existing baseline calendars.
      mapProjectCalendars(project, baselineProjectCalendarsMap);
    
      //load calendars from the source project.
      boiProjectCalendars = project.loadProjectCalendars(calendarFields, filterClause, null);
      projectCalendarsList = new ArrayList<Calendar>();
      while (boiProjectCalendars.hasNext())
      {
        projectCalendarsList.add(boiProjectCalendars.next());
      }
      projectCalendarsMap = new HashMap<String, Calendar>();
      for (int i = 0; i < projectCalendarsList.size(); i++)
      {
        projectCalendar = projectCalendarsList.get(i);
        projectCalendarsMap.put(projectCalendar.getName().toLowerCase(), projectCalendar);
      }
      createList = new ArrayList<BusinessObject>();
      calendarObjects = new ArrayList<Calendar>();
      updateList = new ArrayList<BusinessObject>();
      
      //update baseline project calendars. Create new ones if necessary.
      for (int i = 0; i < projectCalendarsList.size(); i++)
      {
        // Each calendar has its own try, so one failure is logged and the loop moves on. The
        // counters may already have been incremented for the failed item.
        try
        {
          // The progress text counts from 1, for example "(3/10)..." for index 2 of 10 calendars.
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString(
            "label.updatingProjectCalendars", "Updating Project Calendars") +
            " (" + (i + 1) + "/" + projectCalendarsList.size() + ")...");
            
          projectCalendar = projectCalendarsList.get(i);
          BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString(
            "label.updatingProjectCalendar", "Updating Project Calendar [{0}]",
          		projectCalendar.getName()));

          baselineProjectCalendarObjectId = baselineProjectCalendarsMap.get(
            projectCalendar.getName().toLowerCase());
            
          if (baselineProjectCalendarObjectId == null)
          {
            createdCount++;
            baselineProjectCalendar = new Calendar(ApplicationContextHolder.getContext().getSession());
            baselineProjectCalendar.setProjectObjectId(baselineProject.getObjectId());
            baselineProjectCalendar.setName(projectCalendar.getName());
            baselineProjectCalendar.setType(projectCalendar.getType());
            
            if (batchMode)
            {
              // The source calendar is kept in step with createList, so the ids returned from a
              // batch create can be mapped back to their source calendars in calendarIdMap2.
              calendarObjects.add(projectCalendar);
              createInBatches(baselineProjectCalendar, createList, "Calendar", batchSize,
                calendarObjects, calendarIdMap2);
            }
            else
            {
              // In non-batch mode the new id is recorded immediately, so the delete pass below
              // sees this calendar as mapped.
              baselineProjectCalendarObjectId = baselineProjectCalendar.create();
              calendarIdMap2.put(projectCalendar.getObjectId(), baselineProjectCalendarObjectId);
            }
          }
          else if (baselineProjectCalendarObjectId != null)
          {
            updatedCount++;
            baselineProjectCalendar = new Calendar(ApplicationContextHolder.getContext().getSession(),
              baselineProjectCalendarObjectId);
            // The update reuses the existing baseline ObjectId and copies only the settings onto
            // it.
            copyCalendarSettings(projectCalendar, baselineProjectCalendar);
            
            if (batchMode)
            {
              updateInBatches(baselineProjectCalendar, updateList, "Calendar", batchSize);
            }
            else
            {
              baselineProjectCalendar.update();
            }
          }
        }
        catch (Exception e)
        {
          handleError(e);
        }
      }
      
      //flush the remaining batched calendars.
      if (batchMode)
      {
        // A null object with size 0 flushes whatever is still queued. This must run before the
        // delete pass, because batched creates add their ids to calendarIdMap2 only here.
        createInBatches(null, createList, "Calendar", 0, calendarObjects, calendarIdMap2);
        updateInBatches(null, updateList, "Calendar", 0);
      }
      
      //remove baseline calendars that are not mapped to a source project calendar.
      boDeleteHelper = new BODeleteHelper();
      for (int i = 0; i < baselineProjectCalendarsList.size(); i++)
      {
        baselineProjectCalendar = baselineProjectCalendarsList.get(i);

        // A baseline calendar survives only if its ObjectId appears as a value in calendarIdMap2.
        // containsValue scans the whole map for each calendar.
        if (!calendarIdMap2.containsValue(baselineProjectCalendar.getObjectId()))
        {
          deletedCount++;
          boDeleteHelper.add(baselineProjectCalendar);
        }
      }
      // Deletes are collected first and then issued together after all creates and updates.
      boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
      
      addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectCalendars",
        "Project Calendars"), createdCount, updatedCount, deletedCount);
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Only the value field that matches the UDF data type is copied. For any other type only the UDF
   * type id is set. Failures are reported together with the offending source value.
   */
  private static void copyUdfValue(UDFValue udfValue, UDFValue baselineUdfValue)
  {
    try
    {
      baselineUdfValue.setUDFTypeObjectId(udfValue.getUDFTypeObjectId());
      if (udfValue.getUDFTypeDataType() == UDFDataType.CODE)
      {
        baselineUdfValue.setUDFCodeObjectId(udfValue.getUDFCodeObjectId());
      }
      else if (udfValue.getUDFTypeDataType() == UDFDataType.COST)
      {
        baselineUdfValue.setCost(udfValue.getCost());
      }
      else if (udfValue.getUDFTypeDataType() == UDFDataType.DOUBLE)
      {
        baselineUdfValue.setDouble(udfValue.getDouble());
      }
      else if (udfValue.getUDFTypeDataType() == UDFDataType.FINISH_DATE)
      {
        baselineUdfValue.setFinishDate(udfValue.getFinishDate());
      }
      else if (udfValue.getUDFTypeDataType() == UDFDataType.INDICATOR)
      {
        baselineUdfValue.setIndicator(udfValue.getIndicator());
      }
      else if (udfValue.getUDFTypeDataType() == UDFDataType.INTEGER)
      {
        baselineUdfValue.setInteger(udfValue.getInteger());
      }
      else if (udfValue.getUDFTypeDataType() == UDFDataType.START_DATE)
      {
        baselineUdfValue.setStartDate(udfValue.getStartDate());
      }
      else if (udfValue.getUDFTypeDataType() == UDFDataType.TEXT)
      {
        baselineUdfValue.setText(udfValue.getText());
      }
    }
    catch (Exception e)
    {
      handleUdfError(e, udfValue);
    }
  }
  
  /**
   * Returns null when the subject area is not listed or when the source foreign id has no entry in
   * the map consulted. PROJECT always maps to the baseline project itself. An exception is handled
   * and also yields null.
   */
  private static ObjectId mapForeignObjectId(UDFValue udfValue, BaselineProject baselineProject)
  {
    ObjectId     foreignObjectId = null;
    
    try
    {
      if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY)
      {
        // The map lookups find only ids that were recorded while their objects were being copied,
        // so those copies must run before the UDF values.
        foreignObjectId = activityIdMap2.get(udfValue.getForeignObjectId());
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP)
      {
        foreignObjectId = activityStepIdMap.get(udfValue.getForeignObjectId());
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE)
      {
        foreignObjectId = activityCodeIdMap.get(udfValue.getForeignObjectId());
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT)
      {
        foreignObjectId = resourceAssignmentIdMap.get(udfValue.getForeignObjectId());
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT)
      {
        foreignObjectId = baselineProject.getObjectId();
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_ISSUE)
      {
        foreignObjectId = milestoneIdMap.get(udfValue.getForeignObjectId());
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_RISK)
      {
        foreignObjectId = budgetChangeLogIdMap.get(udfValue.getForeignObjectId());
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WBS)
      {
        foreignObjectId = wbsIdMap.get(udfValue.getForeignObjectId());
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS)
      {
        foreignObjectId = documentIdMap.get(udfValue.getForeignObjectId());
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }
    
    return foreignObjectId;
  }
  
  /**
   * On an exception the error is handled and false is returned.
   */
  private static boolean isActivityRelated(UDFValue udfValue)
  {
    boolean result = false;
    
    try
    {
      result = 
        udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY || 
        udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP ||
        udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE ||
        udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT;
    }
    catch (Exception e)
    {
      handleError(e);
    }
    
    return result;
  }
    
  /**
   * Subject areas other than the four activity-related ones always give false, as does an
   * exception.
   */
  private static boolean isSubjectAreaEnabled(UDFValue udfValue)
  {
    boolean   result = false;
    
    try
    {
      if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY)
      {
        result = updateExistingActivities;
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP)
      {
        result = updateActivitySteps;
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE)
      {
        result = updateActivityExpenses;
      }
      else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT)
      {
        result = resourceAssignmentFlag;
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }
    
    return result;
  }
  
  /**
   * Hashtable rejects null keys and values, so all three counters start as explicit zeros.
   */
  private static void initCounters(Hashtable<String, Integer> udfHashtable)
  {
    udfHashtable.put("CREATED", Integer.valueOf(0));
    udfHashtable.put("UPDATED", Integer.valueOf(0));
    udfHashtable.put("DELETED", Integer.valueOf(0));
  }
}
