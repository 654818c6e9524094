package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class UpdateBaseline
{
  /**
   * These maps and counters are static, so they carry over between calls and are shared by the
   * whole run. The maps are only ever added to here.
   */
  static Map<ObjectId, ObjectId> projectCalendarObjectIdsMap = new LinkedHashMap();
  static Map<ObjectId, ObjectId> activityCodeTypeObjectIdsMap = new LinkedHashMap();
  static Map<ObjectId, ObjectId> activityCodeObjectIdsMap = new LinkedHashMap();
  static boolean batchMode = false;
  /**
   * created, updated and deleted count activity code values for the current code type. They are
   * reset before each type's value pass.
   */
  static int created = 0;
  static int updated = 0;
  static int deleted = 0;

  /**
   * Update activity code types, activity code values in the baseline project with any changes
   *
   * @param project Project to be used as master / source when updating
   * @param baselineProject Project to be updated
   */
  private static void updateProjectLevelActivityCodes(Project project,
                                                      BaselineProject baselineProject)
  {
    try
    {
      UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingProjectActivityCodes", "Updating Project Activity Codes"));

      BOIterator boiProjectActivityCodeTypes = null;
      BOIterator boiBaselineProjectActivityCodeTypes = null;
      BOIterator boiProjectActivityCodes = null;
      BOIterator boiBaselineProjectActivityCodes = null;

      List<ActivityCodeType> projectActivityCodeTypesList = null;
      List<ActivityCodeType> baselineProjectActivityCodeTypesList = null;
      List<ActivityCode> projectActivityCodesList = null;
      List<ActivityCode> baselineProjectActivityCodesList = null;

      Map<String, ActivityCodeType> projectActivityCodeTypesMap = null;
      Map<String, ObjectId> baselineProjectActivityCodeTypesMap = null;
      Map<ObjectId, ActivityCode> projectActivityCodeValuesMap = null;
      Map<ObjectId, ActivityCode> baselineProjectActivityCodeValuesMap = null;
      Map<String, ActivityCode> projectActivityCodeValuesPathMap = null;
      Map<String, ActivityCode> baselineProjectActivityCodeValuesPathMap = null;

      Set<String> codeTypeFieldSet = null;
      Set<String> codeFieldSet = null;

      ActivityCodeType projectActivityCodeType = null;
      ActivityCodeType baselineProjectActivityCodeType = null;
      ActivityCode projectActivityCode = null;
      ActivityCode baselineProjectActivityCode = null;

      String sValuePath = null;
      ObjectId parentCodeObjectId = null;
      ObjectId baselineProjectActivityCodeTypeObjectId = null;
      ActivityCode parentActivityCode = null;
      ActivityCode baselineParentActivityCode = null;

      BODeleteHelper boDeleteHelper = null;

      Map.Entry entry = null;
      Object entryKey = null;
      String entryKeyAsString = null;
      String parentKeyAsString = null;

      List<BusinessObject> updateList = null;

      Iterator iterator = null;
      String[] codeTypeFields = null;
      int index = -1;
      int codeTypesCreated = 0;
      int codeTypesUpdated = 0;
      int codeTypesDeleted = 0;

      // Build list of Activity Code Type fields to load from Project
      codeTypeFieldSet = new HashSet();
      // The field names go into a HashSet, so duplicates added by the two FieldManager calls
      // collapse to one.
      FieldManager.addCommonFields(codeTypeFieldSet, true);
      FieldManager.getActivityCodeTypeUpdateFields(codeTypeFieldSet);
      codeTypeFields = (String[])codeTypeFieldSet.toArray(new String[codeTypeFieldSet.size()]);

      // Build list of Activity Code update fields
      codeFieldSet = new HashSet();
      FieldManager.addCommonFields(codeFieldSet, true);
      FieldManager.getActivityCodeUpdateFields(codeFieldSet);

      // Read project-level activity code types from Baseline Project
      boiBaselineProjectActivityCodeTypes = baselineProject.loadActivityCodeTypes(FieldManager.getActivityCodeTypeMatchingFields(), null, null);

      baselineProjectActivityCodeTypesList = new ArrayList();

      while (boiBaselineProjectActivityCodeTypes.hasNext())
        baselineProjectActivityCodeTypesList.add((ActivityCodeType)boiBaselineProjectActivityCodeTypes.next());

      baselineProjectActivityCodeTypesMap = new HashMap();

      for (int i = 0; i < baselineProjectActivityCodeTypesList.size(); i++)
      {
        baselineProjectActivityCodeType = (ActivityCodeType)baselineProjectActivityCodeTypesList.get(i);

        // Baseline code types are matched to project code types by lower-cased name, so the match
        // ignores case. Two types whose names differ only in case share one key, and the later one
        // wins.
        baselineProjectActivityCodeTypesMap.put(baselineProjectActivityCodeType.getName().toLowerCase(), baselineProjectActivityCodeType.getObjectId());
      }

      // Map Project activity code type ObjectIds to their Baseline Project counterparts
      buildCodeTypeObjectIdsMap(project, baselineProjectActivityCodeTypesMap);

      // Read project-level activity code types from Project
      boiProjectActivityCodeTypes = project.loadActivityCodeTypes(codeTypeFields, null, null);

      projectActivityCodeTypesList = new ArrayList();

      while (boiProjectActivityCodeTypes.hasNext())
        projectActivityCodeTypesList.add((ActivityCodeType)boiProjectActivityCodeTypes.next());

      projectActivityCodeTypesMap = new HashMap();

      for (int i = 0; i < projectActivityCodeTypesList.size(); i++)
      {
        projectActivityCodeType = (ActivityCodeType)projectActivityCodeTypesList.get(i);

        projectActivityCodeTypesMap.put(projectActivityCodeType.getName().toLowerCase(), projectActivityCodeType);
      }

      updateList = new ArrayList();

      // Iterate through all the activity code types in Project to see if they already exist in Baseline Project
      for (int i = 0; i < projectActivityCodeTypesList.size(); i++)
      {
        try
        {
          // The progress counter is 1-based, e.g. "(3/10)" for the third of ten code types.
          setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingProjectActivityCodes", "Updating Project Activity Codes") + " (" + (i+1) + "/" + projectActivityCodeTypesList.size() + ")...");

          projectActivityCodeType = (ActivityCodeType)projectActivityCodeTypesList.get(i);

          UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingProjectActivityCode", "Updating Project Activity Code [{0}]", projectActivityCodeType.getName()));

          baselineProjectActivityCodeTypeObjectId = (ObjectId)baselineProjectActivityCodeTypesMap.get(projectActivityCodeType.getName().toLowerCase());

          // Activity code type does not exist in Baseline Project so create it
          if (baselineProjectActivityCodeTypeObjectId == null)
          {
            codeTypesCreated++;

            baselineProjectActivityCodeType = new ActivityCodeType(ApplicationContextFactory.getApplicationContext().getSession());
            baselineProjectActivityCodeType.setProjectObjectId(baselineProject.getObjectId());
            baselineProjectActivityCodeType.setName(projectActivityCodeType.getName());

            updateProjectActivityCodeType(projectActivityCodeType, baselineProjectActivityCodeType);

            baselineProjectActivityCodeTypeObjectId = baselineProjectActivityCodeType.create();

            // The new type's ObjectId is stored because its activity codes are loaded from it and
            // new codes take it as their code type id.
            baselineProjectActivityCodeType.setObjectId(baselineProjectActivityCodeTypeObjectId);

            activityCodeTypeObjectIdsMap.put(projectActivityCodeType.getObjectId(), baselineProjectActivityCodeTypeObjectId);
          }
          // Activity code type exists in Baseline Project so update it
          else if (baselineProjectActivityCodeTypeObjectId != null)
          {
            codeTypesUpdated++;

            // The object is built from the ObjectId alone, so update() writes only the fields set
            // by updateProjectActivityCodeType.
            baselineProjectActivityCodeType = new ActivityCodeType(ApplicationContextFactory.getApplicationContext().getSession(), baselineProjectActivityCodeTypeObjectId);

            updateProjectActivityCodeType(projectActivityCodeType, baselineProjectActivityCodeType);

            baselineProjectActivityCodeType.update();
          }

          // Read activity code values of the baseline project-level activity code type from Baseline Project
          boiBaselineProjectActivityCodes = baselineProjectActivityCodeType.loadAllActivityCodes(FieldManager.getActivityCodeMatchingFields(), null, null);

          baselineProjectActivityCodesList = new ArrayList();

          while (boiBaselineProjectActivityCodes.hasNext())
            baselineProjectActivityCodesList.add((ActivityCode)boiBaselineProjectActivityCodes.next());

          baselineProjectActivityCodeValuesMap = new HashMap();

          for (int j = 0; j < baselineProjectActivityCodesList.size(); j++)
          {
            baselineProjectActivityCode = (ActivityCode)baselineProjectActivityCodesList.get(j);
            baselineProjectActivityCodeValuesMap.put(baselineProjectActivityCode.getObjectId(), baselineProjectActivityCode);
          }

          // Read activity code values of the project-level activity code type from Project
          boiProjectActivityCodes = projectActivityCodeType.loadAllActivityCodes(FieldManager.getActivityCodeMatchingFields(), null, null);

          projectActivityCodesList = new ArrayList();

          while (boiProjectActivityCodes.hasNext())
            projectActivityCodesList.add((ActivityCode)boiProjectActivityCodes.next());

          projectActivityCodeValuesMap = new HashMap();

          for (int j = 0; j < projectActivityCodesList.size(); j++)
          {
            projectActivityCode = (ActivityCode)projectActivityCodesList.get(j);
            projectActivityCodeValuesMap.put(projectActivityCode.getObjectId(), projectActivityCode);
          }

          // project-level activity code values Map keyed by value path
          projectActivityCodeValuesPathMap = new TreeMap();

          for (int j = 0; j < projectActivityCodesList.size(); j++)
          {
            sValuePath = "";
            projectActivityCode = (ActivityCode)projectActivityCodesList.get(j);
            sValuePath = projectActivityCode.getCodeValue().toLowerCase();

            parentCodeObjectId = projectActivityCode.getParentObjectId();

            while (parentCodeObjectId != null)
            {
              parentActivityCode = (ActivityCode)projectActivityCodeValuesMap.get(parentCodeObjectId);
              sValuePath = parentActivityCode.getCodeValue().toLowerCase() + "\u25BA" + sValuePath;
              parentCodeObjectId = parentActivityCode.getParentObjectId();
            }

            projectActivityCodeValuesPathMap.put(sValuePath, projectActivityCode);
          }

          // baseline project-level activity code values Map keyed by value path
          baselineProjectActivityCodeValuesPathMap = new TreeMap();

          for (int j = 0; j < baselineProjectActivityCodesList.size(); j++)
          {
            sValuePath = "";
            baselineProjectActivityCode = (ActivityCode)baselineProjectActivityCodesList.get(j);
            sValuePath = baselineProjectActivityCode.getCodeValue().toLowerCase();

            parentCodeObjectId = baselineProjectActivityCode.getParentObjectId();

            while (parentCodeObjectId != null)
            {
              parentActivityCode = (ActivityCode)baselineProjectActivityCodeValuesMap.get(parentCodeObjectId);
              sValuePath = parentActivityCode.getCodeValue().toLowerCase() + "\u25BA" + sValuePath;
              parentCodeObjectId = parentActivityCode.getParentObjectId();
            }

            baselineProjectActivityCodeValuesPathMap.put(sValuePath, baselineProjectActivityCode);
          }

          // updateList is shared by all code types. It is cleared so a type's batch never carries
          // objects from the previous type.
          updateList.clear();

          resetLogCounters();

          // Create/Update activity code values in Baseline Project
          iterator = projectActivityCodeValuesPathMap.entrySet().iterator();

          while (iterator.hasNext())
          {
            try
            {
              entry = (Map.Entry)iterator.next();
              entryKey = entry.getKey();
              entryKeyAsString = (String)entryKey;

              projectActivityCode = (ActivityCode)entry.getValue();
              baselineProjectActivityCode = (ActivityCode)baselineProjectActivityCodeValuesPathMap.get(entryKey);

              // activity code value does not exist in the baseline project activity code type so create it
              if (baselineProjectActivityCode == null)
              {
                created++;

                baselineProjectActivityCode = new ActivityCode(ApplicationContextFactory.getApplicationContext().getSession());
                baselineProjectActivityCode.setCodeTypeObjectId(baselineProjectActivityCodeType.getObjectId());

                index = entryKeyAsString.lastIndexOf("\u25BA");

                if (index != -1)
                {
                  parentKeyAsString = entryKeyAsString.substring(0, index);
                  baselineParentActivityCode = (ActivityCode)baselineProjectActivityCodeValuesPathMap.get(parentKeyAsString);

                  baselineProjectActivityCode.setParentObjectId(baselineParentActivityCode.getObjectId());
                }

                baselineProjectActivityCode.setCodeValue(projectActivityCode.getCodeValue());
                baselineProjectActivityCode.setDescription(projectActivityCode.getDescription());

                // The ObjectId returned by create() is stored on the object because children
                // created later read it through getObjectId() as their parent id.
                baselineProjectActivityCode.setObjectId(baselineProjectActivityCode.create());

                // The new value is put into the baseline path map so that its children, later in
                // sorted order, can find it as a parent. Because its path is also in the project
                // map, the delete pass below skips it.
                baselineProjectActivityCodeValuesPathMap.put(entryKeyAsString, baselineProjectActivityCode);
                activityCodeObjectIdsMap.put(projectActivityCode.getObjectId(), baselineProjectActivityCode.getObjectId());
              }
              // activity code value exists in the baseline project activity code type so update it
              else
              {
                updated++;

                // only the description is updated; the parent is left unchanged
                baselineProjectActivityCode.setDescription(projectActivityCode.getDescription());

                if (batchMode)
                  batchUpdate(baselineProjectActivityCode, updateList, "ActivityCode", 512);
                else
                  baselineProjectActivityCode.update();

                activityCodeObjectIdsMap.put(projectActivityCode.getObjectId(), baselineProjectActivityCode.getObjectId());
              }
            }
            catch (Exception e)
            {
              handleException(e);
            }
          }

          // The trailing call passes no object and a limit of 0, and it runs before the delete
          // pass starts.
          if (batchMode)
            batchUpdate(null, updateList, "ActivityCode", 0);

          // Delete activity code values in Baseline Project
          iterator = baselineProjectActivityCodeValuesPathMap.entrySet().iterator();

          while (iterator.hasNext())
          {
            try
            {
              entry = (Map.Entry)iterator.next();
              entryKey = entry.getKey();
              entryKeyAsString = (String)entryKey;

              baselineProjectActivityCode = (ActivityCode)entry.getValue();

              // Baseline values whose path no longer exists in the project are deleted one by one.
              // Parents sort ahead of their children here as well.
              if (!projectActivityCodeValuesPathMap.containsKey((entryKeyAsString)))
              {
                deleted++;
                baselineProjectActivityCode.delete();
              }
            }
            catch (Exception e)
            {
              handleException(e);
            }
          }

          logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.activityCodeValues", "Activity Code Values [{0}]", projectActivityCodeType.getName()), created, updated, deleted);
        }
        catch (Exception e)
        {
          handleException(e);
        }
      }

      // Delete activity code types in Baseline Project
      boDeleteHelper = new BODeleteHelper();

      // This loop uses the list read before any types were created, so newly created types are
      // never candidates for deletion.
      for (int i = 0; i < baselineProjectActivityCodeTypesList.size(); i++)
      {
        baselineProjectActivityCodeType = (ActivityCodeType)baselineProjectActivityCodeTypesList.get(i);

        // A baseline type survives only if its ObjectId is a value in
        // activityCodeTypeObjectIdsMap. This method adds only newly created types to that map, so
        // an existing matched type is kept only if the map already held it.
        if (!activityCodeTypeObjectIdsMap.containsValue(baselineProjectActivityCodeType.getObjectId()))
        {
          codeTypesDeleted++;

          boDeleteHelper.add(baselineProjectActivityCodeType);
        }
      }

      // Deletions are gathered during the loop and sent together only after every code type has
      // been processed.
      boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

      logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectLevelActivityCodes", "Project Level Activty Codes"), codeTypesCreated, codeTypesUpdated, codeTypesDeleted);
    }
    catch (Exception e)
    {
      handleException(e);
    }
  }

  /**
   * Build map of project-level calendar ObjectIds in Project to the baseline project-level calendar ObjectIds with the same name
   *
   * @param project Project used as master for constructing map
   * @param baselineProjectCalendarsMap Baseline Project-level calendar ObjectIds keyed by lower-case calendar name
   */
  private static void buildProjectCalendarObjectIdsMap(Project project,
                                                       Map baselineProjectCalendarsMap)
  {
    try
    {
      BOIterator boiProjectCalendars = null;

      Calendar calendar = null;

      ObjectId baselineProjectCalendarObjectId = null;

      boiProjectCalendars = project.loadProjectCalendars(FieldManager.getProjectCalendarMatchingFields(), null, null);

      while (boiProjectCalendars.hasNext())
      {
        calendar = (Calendar)boiProjectCalendars.next();
        // Calendars are matched by lower-cased name. A project calendar with no same-named
        // baseline calendar gets no entry and is left unmapped.
        baselineProjectCalendarObjectId = (ObjectId)baselineProjectCalendarsMap.get(calendar.getName().toLowerCase());

        if (baselineProjectCalendarObjectId != null)
          projectCalendarObjectIdsMap.put(calendar.getObjectId(), baselineProjectCalendarObjectId);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
  }

  /**
   * Update baseline project-level calendar with the base calendar, work hours and holiday/exception dates of the master calendar
   *
   * @param projectCalendar Master calendar whose values are copied
   * @param baselineProjectCalendar Baseline calendar being updated
   */
  private static void updateProjectCalendar(Calendar projectCalendar,
                                            Calendar baselineProjectCalendar)
  {
    try
    {
      // The base calendar ObjectId is copied as is and is not translated through
      // projectCalendarObjectIdsMap.
      baselineProjectCalendar.setBaseCalendarObjectId(projectCalendar.getBaseCalendarObjectId());

      DetailedWorkHours dwh = null;

      // Standard work hours for each day of the week
      for (int j = 1; j <= 7; j++)
      {
        dwh = projectCalendar.getStandardDetailedWorkHours(j);
        baselineProjectCalendar.setStandardDetailedWorkHours(j, dwh);
      }

      baselineProjectCalendar.setHoursPerDay(projectCalendar.getHoursPerDay());
      baselineProjectCalendar.setHoursPerWeek(projectCalendar.getHoursPerWeek());
      baselineProjectCalendar.setHoursPerMonth(projectCalendar.getHoursPerMonth());
      baselineProjectCalendar.setHoursPerYear(projectCalendar.getHoursPerYear());

      // Only the master's holiday and exception dates are written. Dates that exist only on the
      // baseline calendar are left unchanged.
      List holidayExceptionDates = projectCalendar.getHolidayExceptionDates();

      Date holidayExceptionDate = null;

      for (int j = 0; j < holidayExceptionDates.size(); j++)
      {
        holidayExceptionDate = (Date)holidayExceptionDates.get(j);
        dwh = projectCalendar.getDetailedWorkHours(holidayExceptionDate);
        baselineProjectCalendar.setDetailedWorkHours(holidayExceptionDate, dwh);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
  }
}
