package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.util.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * BaselineUpdater class to update a baseline with changes in a project. 
 * <br><br>
 * This class loads a Project and Baseline, and then converges (updates)
 * the baseline to match the project.
 */
public class BaselineUpdater 
{
    /**
     * Read from the "batch_size" system property; Integer.getInteger falls back to 512 when the
     * property is unset or not a number.
     */
    static int batchSize = Integer.getInteger("batch_size", 512);

    
    /**
     * Configuration and per-run state are static fields, so two updates run in one JVM would share
     * these maps, flags and counts.
     */
    static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Maps a project activity object id to its baseline activity object id, as the lookups in
     * updateUdfValues use it.
     */
    static Map<ObjectId, ObjectId> activityIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();
    
    static Map<ObjectId, ObjectId> activityNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    static Map<ObjectId, ObjectId> calendarIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    static Map<ObjectId, ObjectId> activityStepIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();
    
    static Map<ObjectId, ObjectId> activityExpenseIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    static Map<ObjectId, ObjectId> activityStepIdMap3 = new LinkedHashMap<ObjectId, ObjectId>();
    
    /**
     * Maps a project activity step object id to the project object id of its activity.
     */
    static Map<ObjectId, ObjectId> activityStepToActivityMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    /**
     * Maps a project activity expense object id to the project object id of its activity.
     */
    static Map<ObjectId, ObjectId> activityExpenseToActivityMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    /**
     * Maps a project resource assignment object id to the project object id of its activity.
     */
    static Map<ObjectId, ObjectId> assignmentActivityIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    /**
     * Holds baseline activity object ids, since it is checked against the mapped baseline id.
     */
    static Set<ObjectId> newActivityIds = new HashSet<ObjectId>();
    
    // baseline object ids of existing activities that were updated
    static Set<ObjectId> updatedBaselineActivityIds = new HashSet<ObjectId>();
    
    static boolean addNewActivities;
    
    static boolean updateExistingActivities;
    
    static boolean deleteActivities;
    
    static boolean resourceAssignmentFlag;
    
    static boolean addNewResources;
    
    static boolean updateWorkProducts;
    
    static boolean updateRiskAndIssues;
    
    static boolean updateGeneralProject;
    
    static boolean updateProjectUdfs;
    
    static boolean updateWbsUdfs;
    
    static boolean updateActivityUdfs;
    
    static boolean updateAssignmentUdfs;
    
    static boolean updateActivityStepUdfs;
    
    static boolean updateActivityExpenseUdfs;
    
    static boolean updateProjectRiskUdfs;
    
    static boolean updateIssueUdfs;
    
    static boolean updateWorkProductAndDocumentUdfs;
    
    //Used for batching creates and updates
    static boolean batchMode = false;

    /**
     * When set, every matched UDF value is rewritten regardless of lastUpdateCutoff.
     */
    static boolean forceUpdate = false;

    /**
     * When null, no date test is applied and every matched UDF value is updated.
     */
    static Date lastUpdateCutoff = null;
    
    // project activity ids used to restrict the activity udf values that are loaded and removed
    static Collection<String> activityIdFilter = null;
    
    /**
     * The static counts are reused as scratch values, so after a run they hold the last per-area
     * count read, not a total.
     */
    static int createdCount = 0;
    static int updatedCount = 0;
    static int deletedCount = 0;

    
    
    /**
     * Converges the baseline's UDF values for the enabled subject areas with the project's values.
     * Values only in the project are created, matched values are updated, and values only in the
     * baseline are deleted. Per-area counts go to the summary. Returns early when no subject area
     * is enabled.
     */
    private static void updateUdfValues(Project project, BaselineProject baselineProject)
    {
        try 
        {
            BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingUdfValues", "Updating UDFs"));
            
            BOIterator<UDFValue> boiUdfValues = null;
            BOIterator<UDFValue> boiBaselineUdfValues = null;
            List<UDFValue> udfValuesList = null;
            List<UDFValue> baselineUdfValuesList = null;
            Map<String, UDFValue> udfValuesMap = null;
            Map<String, ObjectId> baselineUdfValuesMap = null;
            Set<String> fieldSet = null;
            UDFValue udfValue = null;
            UDFValue baselineUdfValue = null;
            String[] udfValueFields = null;
            ObjectId baselineUdfValueObjectId = null;
            ObjectId baselineForeignObjectId = null;
            
            List<BusinessObject> createList = null;
            List<BusinessObject> updateList = null;
            
            
            String udfSubjectAreaInClause = null; // initialized as needed below
            BODeleteHelper boDeleteHelper = null;
            
            ObjectId baselineActivityObjectId = null;
            ObjectId projectActivityObjectId = null;
            ObjectId childObjectId = null;
            
            Hashtable<String, Integer> udfCurrent = null;
            Hashtable<String, Integer> udfWBS = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfActivity = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfActivityStep = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfActivityExpense = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfResourceAssignment = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfProject = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfProjectRisk = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfProjectIssue = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfWorkProductsAndDocuments = new Hashtable<String, Integer>();

            // initialize counters
            initCounters(udfWBS);
            initCounters(udfActivity);
            initCounters(udfActivityStep);
            initCounters(udfActivityExpense);
            initCounters(udfResourceAssignment);
            initCounters(udfProject);
            initCounters(udfProjectRisk);
            initCounters(udfProjectIssue);
            initCounters(udfWorkProductsAndDocuments);
            
            // determine which udf subject areas should be copied...
            ArrayList<String> udfSubjectAreaList = new ArrayList<String>();

            if (updateWbsUdfs) {
                udfSubjectAreaList.add(UDFSubjectArea.WBS.getValue());
            }
            
            // Activity, step, expense and assignment UDFs are only considered when at least one
            // activity operation is enabled.
            if (addNewActivities || updateExistingActivities || deleteActivities) {
                if (updateActivityUdfs) {
                    udfSubjectAreaList.add(UDFSubjectArea.ACTIVITY.getValue());
                }
                
                if (updateActivityStepUdfs) {
                    udfSubjectAreaList.add(UDFSubjectArea.ACTIVITY_STEP.getValue());      
                }
                
                if (updateActivityExpenseUdfs) {
                    udfSubjectAreaList.add(UDFSubjectArea.ACTIVITY_EXPENSE.getValue());                           
                }
                
                // resource assignments  
                if ((resourceAssignmentFlag || addNewResources) && updateAssignmentUdfs) {
                    udfSubjectAreaList.add(UDFSubjectArea.RESOURCE_ASSIGNMENT.getValue());
                }
            }
            
            // project (not WBS)
            if (updateGeneralProject && updateProjectUdfs) {
                udfSubjectAreaList.add(UDFSubjectArea.PROJECT.getValue());
            }
            
            // work products and documents
            if (updateWorkProducts && updateWorkProductAndDocumentUdfs) {
                udfSubjectAreaList.add(UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS.getValue());
            }
            
            // project risk/issues
            if (updateRiskAndIssues) {
                if (updateProjectRiskUdfs) {
                    udfSubjectAreaList.add(UDFSubjectArea.PROJECT_RISK.getValue());
                }
                
                if (updateIssueUdfs) {
                    udfSubjectAreaList.add(UDFSubjectArea.PROJECT_ISSUE.getValue());
                }
            }
            
            // if no subject areas are enabled, we can return right now...
            if (udfSubjectAreaList.size() == 0) {
                return;
            }
            
            // subject area filter commonly used in this method...
            udfSubjectAreaInClause = buildSubjectAreaClause(udfSubjectAreaList);


            // fields to load for the project's udf values
            fieldSet = new HashSet<String>();
            // The last update date is loaded because the cutoff test on existing values reads it.
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, false);
            UpdateBaselineFields.addUdfValueFields(fieldSet);
            udfValueFields = (String[])fieldSet.toArray(new String[fieldSet.size()]);
            
            // Load the baseline's udf values for the selected subject areas.
            
            showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingUdfValues-loadingBaseline", "Updating UDF Values - loading from baseline..."));
            
            // The baseline side is loaded before the subject area list is narrowed below, so it
            // still covers the activity area.
            boiBaselineUdfValues = baselineProject.loadAllUDFValues(UpdateBaselineFields.getUdfTypeFields(), udfSubjectAreaInClause, null);
            baselineUdfValuesList = new ArrayList<UDFValue>();
            while (boiBaselineUdfValues.hasNext()) 
            {
                baselineUdfValuesList.add((UDFValue)boiBaselineUdfValues.next());
            }
            // keyed by udf type object id and foreign object id
            baselineUdfValuesMap = new HashMap<String, ObjectId>();
            for(int i = 0; i < baselineUdfValuesList.size(); i++) 
            {
                baselineUdfValue = (UDFValue)baselineUdfValuesList.get(i);
                // The U+2500 separator keeps composite keys such as "1" + "23" and "12" + "3" from
                // colliding. The same key form must be used everywhere the two maps are compared.
                baselineUdfValuesMap.put(baselineUdfValue.getUDFTypeObjectId()+"\u2500"+baselineUdfValue.getForeignObjectId(), baselineUdfValue.getObjectId());
            }
            
          
            // by default, this is false. however, in certain cases, we will
            // need to load UDFs without having to check project.
            // lastUpdateDate for each UDFValue...
            boolean requiresSecondaryLoadFoUdfs = false;
            
            // -------------------------------------------------------------
            // when baseline update dates are used, activity udf values are
            // loaded separately; the other subject areas need a second load.
            // -------------------------------------------------------------
            if (useBaselineUpdateDates()) {
                // With more than one area, activity values come from the dated load and the rest
                // from the second load. A single non-activity area needs only the second load. A
                // single activity area needs no second load.
                if (udfSubjectAreaList.size() > 1) {
                    // activity udf values are loaded by date below, so
                    // leave them out of the second load...
                    udfSubjectAreaList.remove(UDFSubjectArea.ACTIVITY.getValue());
                    
                    requiresSecondaryLoadFoUdfs = true;                    
                }
                else if (!udfSubjectAreaList.contains(UDFSubjectArea.ACTIVITY.getValue())) {
                    // in this case, we'll need to run a second load 
                    // iteration with no lastUpdateDate criteria...
                    requiresSecondaryLoadFoUdfs = true;
                }
            }
            
            // -------------------------------------------------------------
            // rebuild the clause from the updated subject area list. if only
            // Activity UDF values are left, restrict them to the filtered
            // activity ids.
            // -------------------------------------------------------------
            udfSubjectAreaInClause = buildSubjectAreaClause(udfSubjectAreaList);
                
            StringBuilder filterString = new StringBuilder(udfSubjectAreaInClause);
            
            // The id filter is applied only when it holds 1 to 3999 ids. With none, or with 4000
            // or more, activity UDF values are loaded unrestricted. The filtered string is used
            // only by the second load, so it matters only when baseline update dates are off.
            if (udfSubjectAreaList.size() == 1                                      &&
                udfSubjectAreaList.contains(UDFSubjectArea.ACTIVITY.getValue())     &&
                activityIdFilter != null && activityIdFilter.size() > 0             &&
                activityIdFilter.size() < 4000) {
                
                // build an ActivityOID OR clause...
                String orClause = SQLStatementUtil.getKeyORClause("ForeignObjectId", activityIdFilter);
                
                if (filterString != null && filterString.length() > 0) {
                    filterString.append(" AND ");
                }
                filterString.append(orClause);
            }              

            // load the project's udf values
            showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingUdfValues-loadingCurrent", "Updating UDF Values - loading current......"));

            udfValuesList = new ArrayList<UDFValue>();
            
            // Handle UDFValues for Activities...
            if (useBaselineUpdateDates() && updateActivityUdfs) {
                // only activity udf values newer than the baseline
                boiUdfValues = project.loadActivityUDFValuesNewerThanBaseline(udfValueFields, null, null, baselineProject.getObjectId());
                
                while (boiUdfValues.hasNext()) {
                    udfValuesList.add((UDFValue)boiUdfValues.next());
                }            
            }
                
            // handle the remaining subject areas, or all of them when update dates are not used...
            if (!useBaselineUpdateDates() || requiresSecondaryLoadFoUdfs) { 
                boiUdfValues = project.loadAllUDFValues(udfValueFields, filterString.toString(), null);
                while (boiUdfValues.hasNext()) 
                {
                    udfValuesList.add((UDFValue)boiUdfValues.next());
                }
            }

            
            // map each udfValue object to its baseline equivalent.
            udfValuesMap = new HashMap<String, UDFValue>();
            // Project values are keyed by their baseline foreign id so the keys line up with
            // baselineUdfValuesMap. Values with no baseline counterpart are left out of the map
            // and are skipped by the loop below as well.
            for(int i = 0; i < udfValuesList.size(); i++) 
            {
                udfValue = (UDFValue)udfValuesList.get(i);
                baselineForeignObjectId = mapForeignObjectId(udfValue, baselineProject);
                if (baselineForeignObjectId != null) {
                    udfValuesMap.put(udfValue.getUDFTypeObjectId()+"\u2500"+baselineForeignObjectId, udfValue);
                }
            }

            
            // create and bulk copy/update existing project udfvalues into baseline
            createList = new ArrayList<BusinessObject>();
            updateList = new ArrayList<BusinessObject>();
            for (int i = 0; i < udfValuesList.size(); i++) 
            {
                showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingUdfValues", "Updating UDF Values") + " (" + (i+1) + "/" + udfValuesList.size() + ")...");
                udfValue = (UDFValue)udfValuesList.get(i);
                baselineForeignObjectId = mapForeignObjectId(udfValue, baselineProject);

                boolean isActivityChildData = false;
                projectActivityObjectId = null;
                baselineActivityObjectId = null;
                boolean updateActivityChildData = false;

                // A value whose foreign object has no baseline counterpart is neither created nor
                // updated.
                if (baselineForeignObjectId!=null)
                {
                    isActivityChildData = isActivityRelated(udfValue);
                    // if this value applies to activity child data, check if its activity has been created/updated
                    if (isActivityChildData)
                    {
                        udfCurrent = null;
                        
                        // Activity values carry the activity id directly. Steps, expenses and
                        // assignments reach their activity through the child-to-activity maps,
                        // then activityIdMap2.
                        if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY)
                        {
                            projectActivityObjectId = udfValue.getForeignObjectId();
                            baselineActivityObjectId = baselineForeignObjectId;
                            udfCurrent = udfActivity;  
                        }
                        else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP)
                        {
                            projectActivityObjectId = activityStepToActivityMap.get(udfValue.getForeignObjectId());
                            baselineActivityObjectId = activityIdMap2.get(activityStepToActivityMap.get(udfValue.getForeignObjectId()));                   
                            udfCurrent = udfActivityStep;  
                        }
                        else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE)
                        {
                            projectActivityObjectId = activityExpenseToActivityMap.get(udfValue.getForeignObjectId());
                            baselineActivityObjectId = activityIdMap2.get(activityExpenseToActivityMap.get(udfValue.getForeignObjectId()));                
                            udfCurrent = udfActivityExpense;  
                        }
                        else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT)
                        {
                            projectActivityObjectId = assignmentActivityIdMap.get(udfValue.getForeignObjectId());
                            baselineActivityObjectId = activityIdMap2.get(assignmentActivityIdMap.get(udfValue.getForeignObjectId()));                    
                            udfCurrent = udfResourceAssignment;  
                        }
                        
                        // When no baseline activity is found, the value is not filtered here and
                        // goes on to the create or update step.
                        if (baselineActivityObjectId!=null)
                        {
                            boolean isNewActivity = newActivityIds.contains(baselineActivityObjectId);
                            
                            // Existing activities outside the filter keep their baseline UDF
                            // values untouched. Newly created activities always receive them.
                            if ( !isNewActivity && !isActivityFiltered(projectActivityObjectId) ) {
                                // existing activity that is not in the filter, so we can stop right here.
                                continue;
                            }

                            // did the activity get created/updated by this updater?
                            // if not, then check if the user has explicitly decided to have child data copied for it...
                            
                            updateActivityChildData = isSubjectAreaEnabled(udfValue);

                            // For an existing activity, child data is copied only when its subject
                            // area is enabled.
                            if ( !isNewActivity && !updateActivityChildData ){
                                continue;
                            }

                            if ((baselineActivityObjectId!=null) && !isNewActivity) {
                                // add the baseline activity object id to the set for housekeeping
                                if (updateExistingActivities) {
                                    updatedBaselineActivityIds.add(baselineActivityObjectId);
                                }
                            }
                        }
                    }
                    // else if this value is for the project 
                    else
                    {
                        if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT)
                        {
                            udfCurrent = udfProject;  
                        }
                        else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_ISSUE)
                        {
                            udfCurrent = udfProjectIssue;  
                        }
                        else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_RISK)
                        {
                            udfCurrent = udfProjectRisk;  
                        }
                        else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WBS)
                        {
                            udfCurrent = udfWBS;  
                        }
                        else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS)
                        {
                            udfCurrent = udfWorkProductsAndDocuments;  
                        }
                    }
                   
                    // The lookup uses the baseline foreign id, not the project one, to find the
                    // matching baseline value.
                    baselineUdfValueObjectId = baselineUdfValuesMap.get(udfValue.getUDFTypeObjectId()+"\u2500"+baselineForeignObjectId);
                    
                    // if this is a new udf value, copy it to baseline
                    if (baselineUdfValueObjectId == null) 
                    {
                        if (udfCurrent!=null)
                        {
                            // This relies on initCounters having stored CREATED, UPDATED and
                            // DELETED. A missing key makes get return null, and intValue would
                            // throw, ending the whole pass.
                            createdCount = (udfCurrent.get("CREATED")).intValue();
                            createdCount++;
                            udfCurrent.put("CREATED", new Integer(createdCount));
                        }
                        
                        // The new value is pointed at the baseline object rather than the project
                        // object.
                        baselineUdfValue = new UDFValue(ApplicationContextHolder.getContext().getSession());
                        baselineUdfValue.setForeignObjectId(baselineForeignObjectId);
                        copyUdfValue(udfValue, baselineUdfValue);

                        if (batchMode) {
                            createInBatches(baselineUdfValue, createList, "UDFValue", batchSize, null, null);
                        } 
                        else {
                            baselineUdfValueObjectId = baselineUdfValue.create();
                        }
                    }
                    else if (forceUpdate || lastUpdateCutoff == null || !udfValue.getLastUpdateDate().before(lastUpdateCutoff))
                    {                 
                        if (udfCurrent!=null)
                        {
                            updatedCount = (udfCurrent.get("UPDATED")).intValue();
                            updatedCount++;
                            udfCurrent.put("UPDATED", new Integer(updatedCount));
                        }
                      
                        // Built with the existing baseline object id, so update() rewrites that
                        // row instead of adding one.
                        baselineUdfValue = new UDFValue(ApplicationContextHolder.getContext().getSession(), baselineUdfValueObjectId);
                        copyUdfValue(udfValue, baselineUdfValue);

                        if (batchMode) {
                            updateInBatches(baselineUdfValue, updateList, "UDFValue", batchSize);
                        }
                        else {
                            baselineUdfValue.update();
                        }                    
                    }
                }
            }     
            
            // final create and update batches...
            if (batchMode) {
                // This flush must run after the loop, or values queued since the last full batch
                // would never be written.
                createInBatches(null, createList, "UDFValue", 0, null, null);
                updateInBatches(null, updateList, "UDFValue", 0);                 
            }


            boDeleteHelper = new BODeleteHelper();

            // with active activity object filter support, check for deleted project
            // udf values that need to be removed from the baseline...
            if (updateExistingActivities) {
                // the server removes them, given 'ActivityUDFValue' as the table name...
                Session apiSession = ApplicationContextHolder.getContext().getSession();
                // The returned count replaces the activity DELETED counter rather than adding to
                // it. Activity values are skipped in the local deletion loop below, so the two are
                // not counted twice.
                int numDeletedActivityUDFs = apiSession.removeDeletedObjectsFromBaseline("ActivityUDFValue", project.getObjectId(), baselineProject.getObjectId(), activityIdFilter);
                
                // now add the # of deleted records we got back from the server to the ActivityUdf map...
                udfActivity.put("DELETED", numDeletedActivityUDFs);
            }
            
            // Next, check for deleted udf values which have been deleted from the project
            for(int i = 0; i < baselineUdfValuesList.size(); i++) 
            {
                baselineUdfValue = (UDFValue)baselineUdfValuesList.get(i);

                // Baseline values whose key has no project match are deletion candidates. Project
                // values that were not loaded also have no match here.
                if (!udfValuesMap.containsKey(baselineUdfValue.getUDFTypeObjectId()+"\u2500"+baselineUdfValue.getForeignObjectId())) 
                {
                    // baseline udf is not in the project (so it was deleted from the project)
                    
                   if (isActivityRelated(baselineUdfValue))
                   {
                       // Child data of an area that is not enabled is never deleted from the
                       // baseline.
                       boolean updateActivityChildData = isSubjectAreaEnabled(baselineUdfValue);
                       
                       if (!updateActivityChildData){
                           continue;
                       }
                       
                       projectActivityObjectId = null;
                       childObjectId = null;
                       
                       // With baseline update dates, only activity values newer than the baseline
                       // are loaded, so unchanged ones would look deleted here. Their deletion is
                       // left to the server call above.
                       if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY)
                       {
                           // activity udf values are not deleted here
                          continue;
                       }
                       else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP)
                       {
                           // The baseline foreign id is translated back to the project child id,
                           // because the child-to-activity maps are keyed by project ids.
                           childObjectId = findMappedId(baselineUdfValue.getForeignObjectId(), activityStepIdMap2);
                           projectActivityObjectId = activityStepToActivityMap.get(childObjectId);         
                           udfCurrent = udfActivityStep;  
                       }
                       else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE)
                       {
                           childObjectId = findMappedId(baselineUdfValue.getForeignObjectId(), activityExpenseIdMap);
                           projectActivityObjectId = activityExpenseToActivityMap.get(childObjectId);          
                           udfCurrent = udfActivityExpense;  
                       }
                       else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT)
                       {
                           childObjectId = findMappedId(baselineUdfValue.getForeignObjectId(), calendarIdMap);
                           projectActivityObjectId = assignmentActivityIdMap.get(childObjectId);  
                           udfCurrent = udfResourceAssignment;  
                       }
                       
                       // Deletions for activities outside the filter are skipped, the same rule
                       // the create and update loop applies.
                       if (!isActivityFiltered(projectActivityObjectId)) {
                           // the activity is not in the filter,
                           // so we don't need to queue it up for delete...
                           continue;
                       }
                   }
                    // else if this value is for the project 
                   else
                   {
                       if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT)
                       {
                           udfCurrent = udfProject;  
                       }
                       else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_ISSUE)
                       {
                           udfCurrent = udfProjectIssue;  
                       }
                       else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_RISK)
                       {
                           udfCurrent = udfProjectRisk;  
                       }
                       else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WBS)
                       {
                           udfCurrent = udfWBS;  
                       }
                       else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS)
                       {
                           udfCurrent = udfWorkProductsAndDocuments;  
                       }
                   }
                   
                   if (udfCurrent!=null)
                   {
                       deletedCount = (udfCurrent.get("DELETED")).intValue();
                       deletedCount++;
                       udfCurrent.put("DELETED", new Integer(deletedCount));
                   }
                   
                   // Deletions are only queued here. They all run in the single deleteAll call
                   // after the loop.
                   boDeleteHelper.add(baselineUdfValue);
                }
            }
            
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
            
            // The summary rows are added in this fixed order, one per subject area, whether or not
            // the area was enabled.
            addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.project","Project")), 
                                      udfProject.get("CREATED").intValue(),  udfProject.get("UPDATED").intValue(), udfProject.get("DELETED").intValue());

            addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectRisks","Project Risks")), 
                                      udfProjectRisk.get("CREATED").intValue(),  udfProjectRisk.get("UPDATED").intValue(), udfProjectRisk.get("DELETED").intValue());

            addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectIssues","Project Issues")), 
                                      udfProjectIssue.get("CREATED").intValue(),  udfProjectIssue.get("UPDATED").intValue(), udfProjectIssue.get("DELETED").intValue());
            
            addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.workProductsAndDocuments","Work Products and Documents")), 
                                      udfWorkProductsAndDocuments.get("CREATED").intValue(),  udfWorkProductsAndDocuments.get("UPDATED").intValue(), udfWorkProductsAndDocuments.get("DELETED").intValue());

            addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.wbs","WBS")), 
                                      udfWBS.get("CREATED").intValue(),  udfWBS.get("UPDATED").intValue(), udfWBS.get("DELETED").intValue());

            addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activities","Activities")), 
                                      udfActivity.get("CREATED").intValue(),  udfActivity.get("UPDATED").intValue(), udfActivity.get("DELETED").intValue());

            addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activitySteps","Activity Steps")), 
                                      udfActivityStep.get("CREATED").intValue(),  udfActivityStep.get("UPDATED").intValue(), udfActivityStep.get("DELETED").intValue());

            addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]",ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activityExpenses","Activity Expenses")), 
                                      udfActivityExpense.get("CREATED").intValue(),  udfActivityExpense.get("UPDATED").intValue(), udfActivityExpense.get("DELETED").intValue());

            addSummary(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activityResourceAssignments","Activity Resource Assignments")), 
                                      udfResourceAssignment.get("CREATED").intValue(),  udfResourceAssignment.get("UPDATED").intValue(), udfResourceAssignment.get("DELETED").intValue());

        }
        catch (Exception e) 
        {
            // Any failure, including a missing counter key, ends the whole UDF pass here, and no
            // summary rows are added.
            handleError(e);
        }
    }
    
    
    /**
     * True unless the "UseBaselineObjectUpdateDates" system property is exactly "false" or "0".
     * Unset, "FALSE", or "no" all leave it enabled.
     */
    private static boolean useBaselineUpdateDates()
    {
        String useBaselineUpdateDatesOption = System.getProperty("UseBaselineObjectUpdateDates");
        
        if ("false".equals(useBaselineUpdateDatesOption) || "0".equals(useBaselineUpdateDatesOption)) {
            return false;
        }

        // if it's not explicitly disabled, we assume it's enabled...
        return true;
    }


    /**
     * Builds a filter such as "(UDFTypeSubjectArea in ('A','B'))" for a list holding "A" and "B".
     * An empty list would give "in ()". Callers only pass a non-empty list: one call comes after
     * the early return, and the other after a removal that leaves at least one area.
     */
    private static String buildSubjectAreaClause(List<String> udfSubjectAreaList)
    {
        StringBuilder buf = new StringBuilder("(UDFTypeSubjectArea in ("); 

        for (int i = 0; i < udfSubjectAreaList.size(); i++) {
            if (i > 0) {
                buf.append(',');
            }
            buf.append('\'');
            buf.append(udfSubjectAreaList.get(i));
            buf.append('\'');
        }
        buf.append("))");

        return buf.toString();
    }    
}
