package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UpdateBaseline
{
    /**
     * Each map goes from a source ObjectId to the ObjectId of its copy in the baseline. They are
     * static, and nothing shown here clears them, so entries persist across calls within the same
     * class loader.
     */
    static Map<ObjectId, ObjectId> wbsObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> activityObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> assignmentObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> stepObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> expenseObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> documentObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> riskObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> issueObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> projectCalendarObjectIdsMap = new LinkedHashMap<>();
    
    /**
     * These flags control only whether UDF values of the matching activity-child subject area are
     * written. See getUpdateActivityChildData.
     */
    static boolean updateActivities;
    static boolean updateSteps;
    static boolean updateExpenses;
    static boolean updateAssignments;
    
    static boolean batchMode = false;

    static String timeStampFilter = "";
    
    static int created = 0;
    static int updated = 0;
    static int deleted = 0;
    
    /**
     * Updates project calendars.
     * @param project Current project.
     * @param baselineProject Baseline project.
     */
    private static void updateProjectCalendars(Project project, BaselineProject baselineProject)
    {
        try
        {
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingProjectCalendars", "Updating Project Calendars"));

            BOIterator boiProjectCalendars = null;
            BOIterator boibaselineProjectCalendars = null;
            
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

            resetLogCounters();

            fieldSet = new HashSet<>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getCalendarUpdateFields(fieldSet);
            
            // The array is sized to the set, so toArray fills it in place. The order of the fields
            // is that of the HashSet and is not fixed.
            calendarFields = (String[])((String[])fieldSet.toArray(new String[fieldSet.size()]));
                       
            // Only the matching fields are loaded and no filter is applied. Every baseline
            // calendar is needed, both for name matching and as a delete candidate.
            boibaselineProjectCalendars = baselineProject.loadProjectCalendars(FieldManager.getProjectCalendarMatchingFields(), null, null);
            
            baselineProjectCalendarsList = new ArrayList<>();
            
            while(boibaselineProjectCalendars.hasNext())
            {
                baselineProjectCalendarsList.add((Calendar)boibaselineProjectCalendars.next());
            }
            
            baselineProjectCalendarsMap = new HashMap<>();   
            
            for(int i = 0; i < baselineProjectCalendarsList.size(); i++)
            {                
                baselineProjectCalendar = baselineProjectCalendarsList.get(i);
                // Names are matched without regard to case, so "Std" and "STD" pair up. If two
                // baseline calendars differ only in case, the later one overwrites the earlier
                // here. A null name throws and aborts the whole method.
                baselineProjectCalendarsMap.put(baselineProjectCalendar.getName().toLowerCase(), baselineProjectCalendar.getObjectId());                
            }

            // This must run before the delete pass, because that pass keeps a baseline calendar
            // only when its ObjectId is already mapped. The calendars loaded below go through
            // timeStampFilter, so the map, not projectCalendarsList, decides what survives.
            buildProjectCalendarObjectIdsMap(project, baselineProjectCalendarsMap);
            
            boiProjectCalendars = project.loadProjectCalendars(calendarFields, timeStampFilter, null);
            
            projectCalendarsList = new ArrayList<>();
            
            while(boiProjectCalendars.hasNext())
            {
                projectCalendarsList.add((Calendar)boiProjectCalendars.next());
            }
            
            projectCalendarsMap = new HashMap<>();   
            
            for(int i = 0; i < projectCalendarsList.size(); i++)
            {                
                projectCalendar = projectCalendarsList.get(i);
                projectCalendarsMap.put(projectCalendar.getName().toLowerCase(), projectCalendar);                
            }

            createList = new ArrayList<>();
            calendarObjects = new ArrayList<>();
            updateList = new ArrayList<>();
            
            for(int i = 0; i < projectCalendarsList.size(); i++)
            {
                // Each calendar has its own catch, so one failure is reported and the loop moves
                // on to the next calendar.
                try
                {
                    setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingProjectCalendars", "Updating Project Calendars") + " (" + (i + 1) + "/" + projectCalendarsList.size() + ")...");

                    projectCalendar = projectCalendarsList.get(i);
                    
                    UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingProjectCalendar", "Updating Project Calendar [{0}]", projectCalendar.getName()));
                                       
                    // A missing entry means the baseline has no calendar with this name, so a new
                    // one is created. Otherwise the existing one is updated in place.
                    baselineProjectCalendarObjectId = baselineProjectCalendarsMap.get(projectCalendar.getName().toLowerCase());
                    
                    if(baselineProjectCalendarObjectId == null)
                    {
                        
                        // The counter goes up before the create is attempted. A create that throws
                        // is still counted, because handleException catches it per item.
                        created++;
                        
                        baselineProjectCalendar = new Calendar(ApplicationContextFactory.getApplicationContext().getSession());
                        // The new calendar belongs to the baseline project, not the source
                        // project. Its name keeps the source's original case even though matching
                        // uses lower case.
                        baselineProjectCalendar.setProjectObjectId(baselineProject.getObjectId());
                        baselineProjectCalendar.setName(projectCalendar.getName());
                        baselineProjectCalendar.setType(projectCalendar.getType());
                    
                        // calendarObjects grows in step with the queued creates and is handed over
                        // together with projectCalendarObjectIdsMap. The non-batch branch records
                        // the same source-to-baseline pair directly.
                        if(batchMode)
                        {
                            calendarObjects.add(projectCalendar);
                            
                            // At most 512 calendars are queued before batchCreate is given the
                            // chance to send them.
                            batchCreate(baselineProjectCalendar, createList, "Calendar", 512, calendarObjects, projectCalendarObjectIdsMap);
                        }
                        else
                        {
                            baselineProjectCalendarObjectId = baselineProjectCalendar.create();
                        
                            projectCalendarObjectIdsMap.put(projectCalendar.getObjectId(), baselineProjectCalendarObjectId);
                        }
                    }
                    else if(baselineProjectCalendarObjectId != null)
                    {     
                        updated++;
                        
                        baselineProjectCalendar = new Calendar(ApplicationContextFactory.getApplicationContext().getSession(), baselineProjectCalendarObjectId);
                        
                        updateProjectCalendar(projectCalendar, baselineProjectCalendar);
                    
                        if(batchMode)
                        {
                            batchUpdate(baselineProjectCalendar, updateList, "Calendar", 512);    
                        }
                        else
                        {
                            baselineProjectCalendar.update();
                        }
                    }
                }
                catch(Exception e)
                {
                    handleException(e);
                }
            }
                        
            // Passing a limit of 0 with a null object flushes whatever is still queued. It has to
            // happen before the delete pass so that the ids of batched creates are in
            // projectCalendarObjectIdsMap by then.
            if(batchMode)
            {
                // Flush whatever is still pending in the batches
                batchCreate(null, createList, "Calendar", 0, calendarObjects, projectCalendarObjectIdsMap);
                batchUpdate(null, updateList, "Calendar", 0);
            }
            
            boDeleteHelper = new BODeleteHelper();            
                        
            for(int i = 0; i < baselineProjectCalendarsList.size(); i++)
            {
                baselineProjectCalendar = baselineProjectCalendarsList.get(i);

                // A baseline calendar survives only if its ObjectId is a value in
                // projectCalendarObjectIdsMap. Both the matched pairs from
                // buildProjectCalendarObjectIdsMap and the ids of new calendars must therefore be
                // in the map before this loop, or the calendars they point to are deleted. The
                // test is a linear scan of the map's values for each baseline calendar.
                if(!projectCalendarObjectIdsMap.containsValue(baselineProjectCalendar.getObjectId()))
                {
                    deleted++;
                    
                    boDeleteHelper.add(baselineProjectCalendar);
                }
            }  
                  
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectCalendars", "Project Calendars"), created, updated, deleted);
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
    
    /**
     * Updates UDF values.
     * @param udfValue Current UDF value.
     * @param baselineUdfValue Baseline UDF value.
     */ 
    private static void updateUdfValue(UDFValue udfValue, UDFValue baselineUdfValue)
    {
        try
        {                  
            // The UDF type is always copied. After that, only the field that matches the data type
            // is set. A data type not listed here leaves every value field untouched.
            baselineUdfValue.setUDFTypeObjectId(udfValue.getUDFTypeObjectId());
            
            if(udfValue.getUDFTypeDataType() == UDFDataType.CODE)
            {
                baselineUdfValue.setUDFCodeObjectId(udfValue.getUDFCodeObjectId());
            }
            else if(udfValue.getUDFTypeDataType() == UDFDataType.COST)
            {
                baselineUdfValue.setCost(udfValue.getCost());
            }
            else if(udfValue.getUDFTypeDataType() == UDFDataType.DOUBLE)
            {
                baselineUdfValue.setDouble(udfValue.getDouble());
            }
            else if(udfValue.getUDFTypeDataType() == UDFDataType.FINISH_DATE)
            {
                baselineUdfValue.setFinishDate(udfValue.getFinishDate());
            }
            else if(udfValue.getUDFTypeDataType() == UDFDataType.INDICATOR)
            {
                baselineUdfValue.setIndicator(udfValue.getIndicator());
            }
            else if(udfValue.getUDFTypeDataType() == UDFDataType.INTEGER)
            {
                baselineUdfValue.setInteger(udfValue.getInteger());
            }
            else if(udfValue.getUDFTypeDataType() == UDFDataType.START_DATE)
            {
                baselineUdfValue.setStartDate(udfValue.getStartDate());
            }
            else if(udfValue.getUDFTypeDataType() == UDFDataType.TEXT)
            {
                baselineUdfValue.setText(udfValue.getText());
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }    	
    }     
    
    /**
     * Gets the foreign object ID for the corresponding baseline business object.
     * @param udfValue UDF value.
     * @param baselineProject Baseline project.
     * @return Foreign object ID.
     */
    private static ObjectId getBaselineForeignObjectId(UDFValue udfValue, BaselineProject baselineProject)
    {
        // The result stays null when the subject area is not listed, when the source object has no
        // baseline copy in its map yet, or when an exception is handled. The maps must already be
        // filled before UDF values are mapped.
        ObjectId foreignObjectId = null;
        
        try
        {
            if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY)
            {
                foreignObjectId = activityObjectIdsMap.get(udfValue.getForeignObjectId());
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP)
            {
                foreignObjectId = stepObjectIdsMap.get(udfValue.getForeignObjectId());
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE)
            {
                foreignObjectId = expenseObjectIdsMap.get(udfValue.getForeignObjectId());
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT)
            {
                foreignObjectId = assignmentObjectIdsMap.get(udfValue.getForeignObjectId());
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT)
            {
                // Project UDFs attach to the baseline project itself, so no map lookup is needed.
                foreignObjectId = baselineProject.getObjectId();
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_ISSUE)
            {
                foreignObjectId = issueObjectIdsMap.get(udfValue.getForeignObjectId());
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_RISK)
            {
                foreignObjectId = riskObjectIdsMap.get(udfValue.getForeignObjectId());
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WBS)
            {
                foreignObjectId = wbsObjectIdsMap.get(udfValue.getForeignObjectId());
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS)
            {
                foreignObjectId = documentObjectIdsMap.get(udfValue.getForeignObjectId());
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }

        return foreignObjectId;
    }
    
    /**
     * Returns a value indicating if the UDF value is an activity or activity child.
     * @param udfValue UDF value.
     * @return <code>TRUE</code> if the UDF value is an activity or activity child; otherwise, <code>FALSE</code>.
     */
    private static boolean getIsActivityChildData(UDFValue udfValue)
    {
        boolean result = false;
        
        try
        {
            // These are the same four subject areas that getUpdateActivityChildData resolves to a
            // flag. On an exception the result is false.
            result = udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY ||
                     udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP || 
                     udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE || 
                     udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT;    
        }
        catch(Exception e)
        {
            handleException(e);
        }
        
        return result;
    }
    
    /**
     * Returns a value indicating if the UDF value should be created/updated.
     * @param udfValue UDF value.
     * @return <code>TRUE</code> if the UDF value should be created/updated; otherwise, <code>FALSE</code>.
     */
    private static boolean getUpdateActivityChildData(UDFValue udfValue)
    {
        // Every subject area outside the four activity-child ones yields false. The result is
        // therefore meaningful only when getIsActivityChildData is true.
        boolean result = false;

        try
        {
            if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY)
            {
                result = updateActivities;
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP)
            {
                result = updateSteps;
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE)
            {
                result = updateExpenses;
            }
            else if(udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT)
            {
                result = updateAssignments;
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        
        return result;
    }
    
    /**
     * Initializes the returned UDF hashtable.
     * @param udfHashtable Hashtable containing statistics for UDF values.
     */
    private static void initializeUdfHashtable(Hashtable<String, Integer> udfHashtable)
    {
        // The keys CREATED, UPDATED and DELETED are the statistics slots for UDF values, and all
        // three start at zero.
        udfHashtable.put("CREATED", new Integer(0));
        udfHashtable.put("UPDATED", new Integer(0));
        udfHashtable.put("DELETED", new Integer(0));                        
    }    
}
