package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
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

public class BaselineUpdater
{

    /**
     * Batch size for batched updates, read from the "batch_size" system property. It falls back to
     * 512 when the property is absent or not an integer.
     */
    static int batchSize = Integer.getInteger("batch_size", 512);

    /**
     * Cross-reference maps from a project object id to the matching baseline object id. They are
     * static, so they are shared by all calls in this class.
     */
    static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> activityNoteIdMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> resourceAssignmentIdMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> calendarIdMap = new LinkedHashMap<>();
    /**
     * Filled by mapProjectCalendars with project calendar id to baseline calendar id for calendars
     * matched by name.
     */
    static Map<ObjectId, ObjectId> calendarIdMap2 = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> activityCodeTypeIdMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> activityCodeIds = new LinkedHashMap<>();

    static boolean batchMode = false;

    static int createdCount = 0;
    static int updatedCount = 0;
    static int deletedCount = 0;


    /**
     * Updates the activity code types and activity code values of a baseline project from the project.
     *
     * @param project         original project
     * @param baselineProject baseline project to update
     */
    private static void updateActivityCodes(Project project, BaselineProject baselineProject)
    {

        // Any error not caught per code type or per value ends the whole update of activity codes
        // and is passed to handleError.
        try
        {
        	 BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectActivityCodes", "Updating Project Activity Codes"));

            BOIterator<ActivityCodeType>    boiProjectActivityCodeTypes             = null;
            BOIterator<ActivityCodeType>    boiBaselineProjectActivityCodeTypes     = null;

            BOIterator<ActivityCode>        boiProjectActivityCodes                 = null;
            BOIterator<ActivityCode>        boiBaselineProjectActivityCodes         = null;

            List<ActivityCodeType> projectActivityCodeTypesList = null;
            List<ActivityCodeType> baselineProjectActivityCodeTypesList = null;

            List<ActivityCode> projectActivityCodesList = null;
            List<ActivityCode> baselineProjectActivityCodesList = null;

            Map<String, ActivityCodeType> projectActivityCodeTypesMap = null;
            Map<String, ActivityCodeType> baselineProjectActivityCodeTypesMap = null;

            Map<ObjectId, ActivityCode> projectActivityCodeValuesMap = null;
            Map<ObjectId, ActivityCode> baselineProjectActivityCodeValuesMap = null;

            Map<String, ActivityCode> projectActivityCodeValuesPathMap = null;
            Map<String, ActivityCode> baselineProjectActivityCodeValuesPathMap = null;

            Set<String> codeTypeFieldSet = null;
            Set<String> codeFieldSet = null;

            ActivityCodeType projectActivityCodeType = null;
            ActivityCodeType baselineProjectActivityCodeType = null;
            ActivityCodeType actualBaselineProjectActivityCodeType = null;

            ActivityCode projectActivityCode = null;
            ActivityCode baselineProjectActivityCode = null;
            String sValuePath = null;

            ObjectId parentCodeObjectId = null;
            ObjectId baselineProjectActivityCodeTypeObjectId = null;

            ActivityCode parentActivityCode = null;
            ActivityCode baselineParentActivityCode = null;

            BODeleteHelper boDeleteHelper = null;
            Object entryKey = null;
            String entryKeyAsString = null;
            String parentKeyAsString = null;

            
            List<BusinessObject> updateList = null;

            Iterator<Map.Entry<String,ActivityCode>>  iterator = null;
            Map.Entry<String,ActivityCode> entry = null;

            String[] codeTypeFields = null;

            int index = -1;
            int codeTypesCreated = 0;
            int codeTypesUpdated = 0;
            int codeTypesDeleted = 0;

            codeTypeFieldSet = new HashSet<>();
            UpdateBaselineFields.addDefaultFields(codeTypeFieldSet,true);
            UpdateBaselineFields.addActivityCodeTypeFields(codeTypeFieldSet);

            codeTypeFields = codeTypeFieldSet.toArray(new String[codeTypeFieldSet.size()]);

            codeFieldSet = new HashSet<>();
            UpdateBaselineFields.addDefaultFields(codeFieldSet,true);
            UpdateBaselineFields.addActivityCodeFields(codeFieldSet);
            

            // Baseline types are loaded with the field list from UpdateBaselineFields. Project
            // types are loaded below with the set built from the default and type fields.
            boiBaselineProjectActivityCodeTypes = baselineProject.loadActivityCodeTypes(UpdateBaselineFields.getActivityCodeTypeFields(),
                    null, null);
            baselineProjectActivityCodeTypesList = new ArrayList<>();
            while (boiBaselineProjectActivityCodeTypes.hasNext())
            {
                baselineProjectActivityCodeTypesList.add(boiBaselineProjectActivityCodeTypes.next());
            }

            baselineProjectActivityCodeTypesMap = new HashMap<>();
            for (int i = 0; i < baselineProjectActivityCodeTypesList.size(); i++)
            {
                baselineProjectActivityCodeType = baselineProjectActivityCodeTypesList.get(i);
                // The key is the lowercase name, so two types whose names differ only in case
                // share one entry, and the later one in load order wins.
                baselineProjectActivityCodeTypesMap.put(baselineProjectActivityCodeType.getName().toLowerCase(), baselineProjectActivityCodeType);
            }

            //cross referencing of activity code type id's
            mapActivityCodeTypeIds(project, baselineProjectActivityCodeTypesMap);

            boiProjectActivityCodeTypes = project.loadActivityCodeTypes(codeTypeFields,
                    null, null);
            projectActivityCodeTypesList = new ArrayList<>();
            while (boiProjectActivityCodeTypes.hasNext())
            {
                projectActivityCodeTypesList.add(boiProjectActivityCodeTypes.next());
            }

            projectActivityCodeTypesMap = new HashMap<>();
            for (int i = 0; i < projectActivityCodeTypesList.size(); i++)
            {
                projectActivityCodeType = projectActivityCodeTypesList.get(i);
                projectActivityCodeTypesMap.put(projectActivityCodeType.getName().toLowerCase(), projectActivityCodeType);
            }


            updateList = new ArrayList<>();

            for (int i = 0; i < projectActivityCodeTypesList.size(); i++)
            {
                try
                {
                    showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectActivityCodes", "Updating Project Activity Codes") + " (" + (i + 1) + "/" + projectActivityCodeTypesList.size() + ")...");

                    projectActivityCodeType = projectActivityCodeTypesList.get(i);
        	        
        	        BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.updatingProjectActivityCode", "Updating Project Activity Code [{0}]",projectActivityCodeType.getName()));
        	        

                    baselineProjectActivityCodeTypeObjectId = null;

                    // Code types are matched by name, ignoring case. A renamed type in the project
                    // becomes a new baseline type, and the old one is deleted at the end.
                    if (baselineProjectActivityCodeTypesMap.get(projectActivityCodeType.getName().toLowerCase()) != null)
                    {
                        baselineProjectActivityCodeTypeObjectId = (baselineProjectActivityCodeTypesMap.get(projectActivityCodeType.getName().toLowerCase())).getObjectId();
                    }

                    if (baselineProjectActivityCodeTypeObjectId == null)
                    {
                        //the activity code type does not exist - create it.

                        codeTypesCreated++;

                        baselineProjectActivityCodeType = new ActivityCodeType(ApplicationContextHolder.getContext().getSession());
                        baselineProjectActivityCodeType.setProjectObjectId(baselineProject.getObjectId());
                        baselineProjectActivityCodeType.setName(projectActivityCodeType.getName());
                        //copy remaining fields
                        copyActivityCodeType(projectActivityCodeType, baselineProjectActivityCodeType, null);

                        // create() returns the new object id. It is stored back on the object
                        // because the values created below reference this type by its object id.
                        baselineProjectActivityCodeTypeObjectId = baselineProjectActivityCodeType.create();
                        baselineProjectActivityCodeType.setObjectId(baselineProjectActivityCodeTypeObjectId);

                        //add object id to crossref map
                        activityCodeTypeIdMap.put(projectActivityCodeType.getObjectId(), baselineProjectActivityCodeTypeObjectId);

                    }
                    else
                    {
                        if (baselineProjectActivityCodeTypeObjectId != null)
                        {

                            //update the activity code type

                            codeTypesUpdated++;

                            actualBaselineProjectActivityCodeType = baselineProjectActivityCodeTypesMap.get(projectActivityCodeType.getName().toLowerCase());

                            // A fresh instance with the existing object id gets the copied fields.
                            // The loaded baseline type is passed separately to the copy.
                            baselineProjectActivityCodeType = new ActivityCodeType(ApplicationContextHolder.getContext().getSession(), baselineProjectActivityCodeTypeObjectId);

                            copyActivityCodeType(projectActivityCodeType, baselineProjectActivityCodeType, actualBaselineProjectActivityCodeType);

                            baselineProjectActivityCodeType.update();
                        }
                    }

                    //check for changes in activity codes / activity code values

                    boiBaselineProjectActivityCodes = baselineProjectActivityCodeType.loadAllActivityCodes(UpdateBaselineFields.getActivityCodeFields(),
                            null, null);
                    baselineProjectActivityCodesList = new ArrayList<>();
                    while (boiBaselineProjectActivityCodes.hasNext())
                    {
                        baselineProjectActivityCodesList.add(boiBaselineProjectActivityCodes.next());
                    }

                    baselineProjectActivityCodeValuesMap = new HashMap<>();
                    for (int j = 0; j < baselineProjectActivityCodesList.size(); j++)
                    {
                        baselineProjectActivityCode = baselineProjectActivityCodesList.get(j);
                        baselineProjectActivityCodeValuesMap.put(baselineProjectActivityCode.getObjectId(), baselineProjectActivityCode);
                    }

                    boiProjectActivityCodes = projectActivityCodeType.loadAllActivityCodes(UpdateBaselineFields.getActivityCodeFields(),
                            null, null);
                    projectActivityCodesList = new ArrayList<>();
                    while (boiProjectActivityCodes.hasNext())
                    {
                        projectActivityCodesList.add(boiProjectActivityCodes.next());
                    }

                    projectActivityCodeValuesMap = new HashMap<>();
                    for (int j = 0; j < projectActivityCodesList.size(); j++)
                    {
                        projectActivityCode = projectActivityCodesList.get(j);
                        projectActivityCodeValuesMap.put(projectActivityCode.getObjectId(), projectActivityCode);
                    }

                    // Sorted by path so that a parent is always handled before its children: a
                    // parent's path is a prefix of each child path, and a string sorts before any
                    // longer string it prefixes. The parent lookup when a value is inserted relies
                    // on this order.
                    projectActivityCodeValuesPathMap = new TreeMap<>();

                    //build paths to activity code values
                    for (int j = 0; j < projectActivityCodesList.size(); j++)
                    {
                        //set code value path
                        sValuePath = "";
                        projectActivityCode = projectActivityCodesList.get(j);
                        // A path joins lowercase code values from the root down with "►". For
                        // example, value "Design" under parent "Phase1" gives "phase1►design".
                        sValuePath = projectActivityCode.getCodeValue().toLowerCase();

                        parentCodeObjectId = projectActivityCode.getParentObjectId();
                        while (parentCodeObjectId != null)
                        {
                            // Parents are resolved only among the values loaded for this code
                            // type.
                            parentActivityCode = projectActivityCodeValuesMap.get(parentCodeObjectId);
                            sValuePath = parentActivityCode.getCodeValue().toLowerCase() + "►" + sValuePath;
                            parentCodeObjectId = parentActivityCode.getParentObjectId();
                        }

                        projectActivityCodeValuesPathMap.put(sValuePath,projectActivityCode);
                    }

                    baselineProjectActivityCodeValuesPathMap = new TreeMap<>();

                    //baseline - build paths to activity code values
                    for (int j = 0; j < baselineProjectActivityCodesList.size(); j++)
                    {
                        //set code value path
                        sValuePath = "";

                        baselineProjectActivityCode = baselineProjectActivityCodesList.get(j);
                        sValuePath = baselineProjectActivityCode.getCodeValue().toLowerCase();

                        parentCodeObjectId = baselineProjectActivityCode.getParentObjectId();
                        while (parentCodeObjectId != null)
                        {
                            parentActivityCode = baselineProjectActivityCodeValuesMap.get(parentCodeObjectId);
                            sValuePath = parentActivityCode.getCodeValue().toLowerCase() + "►" + sValuePath;
                            parentCodeObjectId = parentActivityCode.getParentObjectId();
                        }

                        baselineProjectActivityCodeValuesPathMap.put(sValuePath, baselineProjectActivityCode);
                    }

                    //check for additions / updated
                    updateList.clear();

                    // createdCount, updatedCount and deletedCount count the values of one code
                    // type and are reported in its summary line.
                    resetCounters();

                    iterator = projectActivityCodeValuesPathMap.entrySet().iterator();
                    while (iterator.hasNext())
                    {
                        // An error on one value is handled and the loop goes on with the next
                        // value. An error outside this inner loop ends the current code type only.
                        try
                        {
                            entry = iterator.next();

                            entryKey = entry.getKey();
                            entryKeyAsString = (String) entryKey;

                            projectActivityCode = entry.getValue();

                            // Values are matched by their lowercase path, not by object id. A
                            // value whose code or parent changed in the project is created anew
                            // here and its old baseline path is deleted below.
                            baselineProjectActivityCode = baselineProjectActivityCodeValuesPathMap.get(entryKey);

                            if (baselineProjectActivityCode == null)
                            {
                                createdCount++;

                                //insert
                                baselineProjectActivityCode = new ActivityCode(ApplicationContextHolder.getContext().getSession());
                                baselineProjectActivityCode.setCodeTypeObjectId(baselineProjectActivityCodeType.getObjectId());

                                //set parent object id
                                index = entryKeyAsString.lastIndexOf("►");
                                if (index != -1)
                                {
                                    parentKeyAsString = entryKeyAsString.substring(0, index);
                                    baselineParentActivityCode = baselineProjectActivityCodeValuesPathMap.get(parentKeyAsString);
                                    // The parent path is already in the baseline path map, either
                                    // matched or created earlier in this loop and stored back
                                    // below, because the sorted order visits parents first.
                                    baselineProjectActivityCode.setParentObjectId(baselineParentActivityCode.getObjectId());
                                }

                                //set remaining values
                                baselineProjectActivityCode.setCodeValue(projectActivityCode.getCodeValue());
                                baselineProjectActivityCode.setDescription(projectActivityCode.getDescription());

                                //create immediately so that child values can reference the new object id
                                baselineProjectActivityCode.setObjectId(baselineProjectActivityCode.create());

                                //update map
                                baselineProjectActivityCodeValuesPathMap.put(entryKeyAsString, baselineProjectActivityCode);
                                activityCodeIds.put(projectActivityCode.getObjectId(), baselineProjectActivityCode.getObjectId());
                            }
                            else
                            {
                                updatedCount++;

                                //update data
                                baselineProjectActivityCode.setDescription(projectActivityCode.getDescription());

                                // batchMode starts as false, so each matched value is updated on
                                // its own unless batch mode is turned on.
                                if (batchMode)
                                {
                                    //update in batches
                                    updateInBatches(baselineProjectActivityCode, updateList, "ActivityCode", batchSize);
                                }
                                else
                                {
                                    baselineProjectActivityCode.update();
                                }

                                activityCodeIds.put(projectActivityCode.getObjectId(), baselineProjectActivityCode.getObjectId());
                            }
                        }
                        catch (Exception e)
                        {
                            handleError(e);
                        }
                    }

                    if (batchMode)
                    {
                        //send any remaining in the list.
                        updateInBatches(null, updateList, "ActivityCode", 0);
                    }


                    //check for deletions
                    iterator = baselineProjectActivityCodeValuesPathMap.entrySet().iterator();
                    // This map now also holds the values just created. Their paths all exist in
                    // the project map, so only baseline paths missing from the project are
                    // deleted.
                    while (iterator.hasNext())
                    {
                        try
                        {
                                entry = iterator.next();

                                entryKey = entry.getKey();
                                entryKeyAsString = (String) entryKey;

                                baselineProjectActivityCode = entry.getValue();

                                if (!projectActivityCodeValuesPathMap.containsKey(entryKeyAsString))
                                {
                                    deletedCount++;

                                    baselineProjectActivityCode.delete();
                                }
                        }
                        catch (Exception e)
                        {
                            handleError(e);
                        }
                    }

                    addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.activityCodeValues","Activity Code Values [{0}]", projectActivityCodeType.getName()) , createdCount, updatedCount, deletedCount);
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            //check for deletions of activity code types
            boDeleteHelper = new BODeleteHelper();

            for (int i = 0; i < baselineProjectActivityCodeTypesList.size(); i++)
            {
                baselineProjectActivityCodeType = baselineProjectActivityCodeTypesList.get(i);

                // Linear scan of the map values for each baseline type.
                if (!activityCodeTypeIdMap.containsValue(baselineProjectActivityCodeType.getObjectId()))
                {
                    codeTypesDeleted++;
                    boDeleteHelper.add(baselineProjectActivityCodeType);
                }
            }

            // Code types are deleted together in one call, after the values of all code types in
            // the project have been handled.
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());

            addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectLevelActivityCodes", "Project Level Activty Codes"), codeTypesCreated, codeTypesUpdated, codeTypesDeleted);

        }
        catch (Exception e)
        {
            handleError(e);
        }
    }

    /**
     * Maps project calendars to baseline calendars by lowercase name into calendarIdMap2. The keys
     * of baselineProjectCalendarsMap must be lowercase names for any match to occur. Calendars
     * without a match are skipped.
     */
    private static void mapProjectCalendars(Project project, Map<String, ObjectId> baselineProjectCalendarsMap)
    {

        try
        {

            BOIterator<Calendar> boiProjectCalendars = null;

            Calendar calendar = null;

            ObjectId baselineProjectCalendarObjectId = null;

            boiProjectCalendars = project.loadProjectCalendars(UpdateBaselineFields.getCalendarFields(),
                    null, null);
            while (boiProjectCalendars.hasNext())
            {
                calendar = boiProjectCalendars.next();
                //check for calendar mapping, is the calendar associated with the same calendar in baseline project
                baselineProjectCalendarObjectId = baselineProjectCalendarsMap.get(calendar.getName().toLowerCase());
                if (baselineProjectCalendarObjectId != null)
                {
                    calendarIdMap2.put(calendar.getObjectId(), baselineProjectCalendarObjectId);
                }
            }

        }
        catch (Exception e)
        {
            handleError(e);
        }
    }


    /**
     * Copies the base calendar, the standard work hours of the seven weekday slots (indexed 1 to
     * 7), the hours per period and the exception dates onto the baseline calendar. Exception dates
     * already on the baseline calendar but absent from the project calendar are not removed here.
     */
    private static void copyCalendarSettings(Calendar projectCalendar, Calendar baselineProjectCalendar)
    {

        try
        {

            //apply revisions...
            baselineProjectCalendar.setBaseCalendarObjectId(projectCalendar.getBaseCalendarObjectId());
            DetailedWorkHours dwh = null;

            for (int j = 1; j <= 7; j++)
            {
                dwh = projectCalendar.getStandardDetailedWorkHours(j);
                baselineProjectCalendar.setStandardDetailedWorkHours(j, dwh);
            }

            baselineProjectCalendar.setHoursPerDay(projectCalendar.getHoursPerDay());
            baselineProjectCalendar.setHoursPerWeek(projectCalendar.getHoursPerWeek());
            baselineProjectCalendar.setHoursPerMonth(projectCalendar.getHoursPerMonth());
            baselineProjectCalendar.setHoursPerYear(projectCalendar.getHoursPerYear());

            //apply exception days
            List<Date> holidayExceptionDates = projectCalendar.getHolidayExceptionDates();

            Date holidayExceptionDate = null;

            for (int j = 0; j < holidayExceptionDates.size(); j++)
            {

                holidayExceptionDate = holidayExceptionDates.get(j);

                // The project's work hours for each exception date are copied as they are, so the
                // baseline gets the same hours on that date.
                dwh = projectCalendar.getDetailedWorkHours(holidayExceptionDate);

                baselineProjectCalendar.setDetailedWorkHours(holidayExceptionDate, dwh);

            }

        }
        catch (Exception e)
        {
            handleError(e);
        }
    }
}
