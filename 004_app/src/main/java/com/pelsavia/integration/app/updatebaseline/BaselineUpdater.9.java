package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Updates baseline project data from the source project using BOIterator, create/update lists and BODeleteHelper.
 * 
 */

public class BaselineUpdater
{
    // actually only used when in batch mode
    static int batchSize = Integer.getInteger("batch_size", 512);

    // ================================================
    // maps to store references to object ids of related objects
    // (key=object id/unique set of field values in project, value=object id in baseline)
    // ================================================
    static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityStepIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityCodeIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityExpenseIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> documentIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> milestoneIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * Used by the threshold update: key is the project threshold id, value is the baseline
     * threshold id. Its values decide which baseline thresholds survive the delete pass.
     */
    static Map<ObjectId, ObjectId> activityIdMap3 = new LinkedHashMap<ObjectId, ObjectId>();

    /**
    * Flag indicating whether BO creation and update operations are performed
    * in batches of {@link #batchSize} records, or not (default).
    *  
    */
    static boolean batchMode = false;

    /**
    * Filter to retrieve data for only recently changed objects.
    * 
    * Default = empty clause, which retrieves all project records.
    * 
    */
    static String filterClause = "";

    /**
    * Keeps count of number of objects created.
    * 
    */
    static int createdCount = 0;

    /**
    * Keeps count of number of objects updated.
    * 
    */
    static int updatedCount = 0;

    /**
    * Keeps count of number of objects deleted.
    * 
    */
    static int deletedCount = 0;

    // ===========================================
    // Project Thresholds
    // ===========================================

    /**
    * Copies project threshold field values from the source project to the baseline project.
    * 
    * @param projectThreshold the project threshold field value object from the source project
    * @param baselineThreshold the project threshold field value object to update in the baseline project
    * 
    */
    private static void copyThresholdValues(ProjectThreshold projectThreshold, ProjectThreshold baselineThreshold)
    {
        try
        {
            baselineThreshold.setOBSObjectId(projectThreshold.getOBSObjectId());
            // An empty expression means the threshold uses a fixed date, so the date itself is
            // copied. Any other expression takes precedence over the date. A null expression does
            // not equal "" and goes to the expression setter.
            if ("".equals(projectThreshold.getFromDateExpression()))
                baselineThreshold.setFromDate(projectThreshold.getFromDate());
            else
                baselineThreshold.setFromDateExpression(projectThreshold.getFromDateExpression());
            if ("".equals(projectThreshold.getToDateExpression()))
                baselineThreshold.setToDate(projectThreshold.getToDate());
            else
                baselineThreshold.setToDateExpression(projectThreshold.getToDateExpression());
            baselineThreshold.setIssuePriority(projectThreshold.getIssuePriority());
            baselineThreshold.setStatus(projectThreshold.getStatus());
        }
        catch (Exception e)
        {
            // The error is handled and not rethrown. Setters after the failing one are skipped,
            // yet the caller still updates the record with whatever was copied.
            handleError(e);
        }
    }

    /**
    * Updates project threshold values within the baseline project.
    * 
    * @param project The project.
    * @param baselineProject The baseline project.
    * 
    */
    private static void updateThresholds(Project project, BaselineProject baselineProject)
    {
        // Anything thrown outside the per-item try lands in the handler at the end. That includes
        // loading, key building and deleteAll. The remaining steps, including deletes and the
        // summary, are skipped.
        try
        {
            BOIterator<ProjectThreshold> boiProjectThresholds = null; // the BOIterator object used for stepping through project threshold BO objects
            BOIterator<ProjectThreshold> boiBaselineThresholds = null; // the BOIterator object used for stepping through baseline project threshold BO objects

            List<ProjectThreshold> projectThresholdsList = null; // list of project thresholds
            List<ProjectThreshold> baselineThresholdsList = null; // list of baseline project thresholds
            Map<String, ProjectThreshold> projectThresholdsMap = null; // map of project thresholds
            Map<String, ObjectId> baselineThresholdsMap = null; // map of baseline project thresholds
            ProjectThreshold projectThreshold = null; // project threshold object
            ProjectThreshold baselineThreshold = null; // baseline threshold object
            ObjectId baselineThresholdObjectId = null; // ProjectThreshold object Id

            Set<String> fieldSet = null; // set of ProjectThreshold fields
            String thresholdKey = null; // key for ProjectThreshold map
            String[] thresholdFields = null; // array of fields to explicitly request

            Iterator<Map.Entry<String, ProjectThreshold>> iterator = null; // the iterator for projectThresholdsMap
            Map.Entry<String, ProjectThreshold> entry = null; // each ProjectThreshold object retrieved when iterating over project thresholds map
            Object entryKey = null; // the key to a project threshold object

            ObjectId baselineWbsObjectId = null; // baseline WBS Object Id
            List<BusinessObject> createList = null; // create list for batch mode
            List<BusinessObject> updateList = null; // update list for batch mode
            List<ProjectThreshold> thresholdObjects = null; // object list to hold the ProjectThreshold object references being created
            BODeleteHelper boDeleteHelper = null; // BODeleteHelper object for batch delete of project thresholds in baseline projects not found in the project

            boolean shouldLog = true; // flag indicating if this action should be logged

            // This flag gates only the start message and the summary. The update, create and
            // delete steps run whether or not it is set.
            shouldLog = BaselineBoFilter.isSupported("Thresholds");
            if (shouldLog)
            {
                // Updating Thresholds
                BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingThresholds", "Updating Thresholds"));
            }

            // =======================================
            // initialize counters for this activity
            // =======================================

            resetCounters();

            // ============================
            // build baseline data set
            // ============================ 

            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addThresholdFields(fieldSet);
            thresholdFields = fieldSet.toArray(new String[fieldSet.size()]);
            // The baseline query has no filter, so every baseline threshold is seen and can be
            // matched or deleted. The project query below is restricted by filterClause.
            boiBaselineThresholds = baselineProject.loadAllProjectThresholds(UpdateBaselineFields.getThresholdFields(), null, null);

            // The baseline iterator is drained into a list because the records are walked twice:
            // once to build keys and again in the delete pass.
            baselineThresholdsList = new ArrayList<ProjectThreshold>();
            while (boiBaselineThresholds.hasNext())
                baselineThresholdsList.add(boiBaselineThresholds.next());

            // build 'fuzzy' key which uniquely identifies baseline threshold
            baselineThresholdsMap = new HashMap<String, ObjectId>();
            for (int i = 0; i < baselineThresholdsList.size(); i++)
            {
                baselineThreshold = baselineThresholdsList.get(i);

                // use map to reference linked baseline WBS object id field value
                if (wbsIdMap.containsValue(baselineThreshold.getWBSObjectId()))
                    baselineWbsObjectId = baselineThreshold.getWBSObjectId();
                else
                    // note the linked WBS record associated to the baseline threshold may have been deleted
                    baselineWbsObjectId = null;

                // Key parts are baseline WBS id, parameter id, detail to monitor, lower bound and
                // upper bound, joined by "─". Concatenating a null reference yields "null", so a
                // baseline threshold whose WBS is not a mapped baseline WBS gets a key starting
                // "null─". That key then matches only project thresholds whose WBS has no mapping.
                thresholdKey = baselineWbsObjectId + "─" + baselineThreshold.getThresholdParameterObjectId() + "─" + baselineThreshold.getDetailToMonitor() + "─" + baselineThreshold.getLowerThreshold() + "─" +
                               baselineThreshold.getUpperThreshold();
                // If two baseline thresholds build the same key, the later one replaces the
                // earlier in the map. Only the later one can then be matched and updated.
                baselineThresholdsMap.put(thresholdKey, baselineThreshold.getObjectId());
            }

            // Called after the baseline key map is complete and before any project record is
            // loaded or any create or update runs. It receives only the key-to-baseline-id map.
            mapThresholdIds(project, baselineThresholdsMap);

            // ================================
            // build project data set
            // ================================

            // Retrieve project threshold records
            boiProjectThresholds = project.loadAllProjectThresholds(thresholdFields, filterClause, null);

            projectThresholdsList = new ArrayList<ProjectThreshold>();
            while (boiProjectThresholds.hasNext())
                projectThresholdsList.add(boiProjectThresholds.next());

            // build 'fuzzy' key which uniquely identifies project threshold
            projectThresholdsMap = new HashMap<String, ProjectThreshold>();
            for (int i = 0; i < projectThresholdsList.size(); i++)
            {
                projectThreshold = projectThresholdsList.get(i);
                // This maps the project WBS id into baseline id space, so project keys and
                // baseline keys compare like for like. It relies on wbsIdMap already holding the
                // project-to-baseline WBS pairs. If that map is empty, every key here starts with
                // "null─".
                baselineWbsObjectId = wbsIdMap.get(projectThreshold.getWBSObjectId());
                thresholdKey = baselineWbsObjectId + "─" + projectThreshold.getThresholdParameterObjectId() + "─" + projectThreshold.getDetailToMonitor() + "─" + projectThreshold.getLowerThreshold() + "─" +
                               projectThreshold.getUpperThreshold();
                // Project thresholds with identical keys collapse to the last one in list order,
                // so only one baseline threshold is created or updated for them.
                projectThresholdsMap.put(thresholdKey, projectThreshold);
            }

            // =====================================================
            // update baseline project thresholds based on project threshold changes
            // =====================================================

            createList = new ArrayList<BusinessObject>();
            thresholdObjects = new ArrayList<ProjectThreshold>();
            updateList = new ArrayList<BusinessObject>();

            iterator = projectThresholdsMap.entrySet().iterator();
            int iCount = 0;
            while (iterator.hasNext())
            {
                // This try is per record, so one failing threshold does not stop the rest. The
                // created or updated counter has already been incremented by the time a create or
                // update throws.
                try
                {
                    iCount++;
                    // The total is the number of distinct keys, which can be smaller than the
                    // number of loaded project thresholds.
                    showProgress(ApplicationContextHolder
                                    .getContext()
                                    .getLocalizer()
                                    .getLocalString("label.updatingThresholds", "Updating Thresholds") + " (" + iCount + "/" + projectThresholdsMap.entrySet().size() + ")...");
                    entry = iterator.next();
                    entryKey = entry.getKey();
                    projectThreshold = entry.getValue();

                    // get baseline threshold object
                    baselineThresholdObjectId = baselineThresholdsMap.get(entryKey);

                    // if baseline threshold not found create it
                    if (baselineThresholdObjectId == null)
                    {
                        // Counts attempts. A create that later throws is still included in the
                        // summary.
                        createdCount++;

                        // create ProjectThreshold object
                        baselineThreshold = new ProjectThreshold(ApplicationContextHolder.getContext().getSession());
                        baselineThreshold.setProjectObjectId(baselineProject.getObjectId());
                        baselineWbsObjectId = wbsIdMap.get(projectThreshold.getWBSObjectId());
                        // When the project WBS has no baseline mapping, the WBS id is left unset
                        // on the new threshold.
                        if (baselineWbsObjectId != null)
                            baselineThreshold.setWBSObjectId(baselineWbsObjectId);
                        baselineThreshold.setThresholdParameterObjectId(projectThreshold.getThresholdParameterObjectId());
                        baselineThreshold.setOBSObjectId(projectThreshold.getOBSObjectId());
                        baselineThreshold.setDetailToMonitor(projectThreshold.getDetailToMonitor());
                        baselineThreshold.setLowerThreshold(projectThreshold.getLowerThreshold());
                        baselineThreshold.setUpperThreshold(projectThreshold.getUpperThreshold());

                        if (batchMode)
                        {
                            // Until the batch is flushed there is no baseline id to store. The
                            // source threshold is queued in thresholdObjects in step with
                            // createList, so createInBatches receives both lists and the target
                            // map together.
                            thresholdObjects.add(projectThreshold); // cannot map ids yet, because records haven't been created yet
                            createInBatches(baselineThreshold, createList, "ProjectThreshold", batchSize, thresholdObjects, activityIdMap3);
                        }
                        else
                        {
                            baselineThresholdObjectId = baselineThreshold.create();
                            // Records project-threshold id to new baseline id, so the delete pass
                            // keeps this record.
                            activityIdMap3.put(projectThreshold.getObjectId(), baselineThresholdObjectId);
                        }
                    }
                    // if baseline threshold found, update it
                    else
                        if (baselineThresholdObjectId != null)
                        {
                            updatedCount++;
                            // open existing ProjectThreshold object
                            baselineThreshold = new ProjectThreshold(ApplicationContextHolder.getContext().getSession(), baselineThresholdObjectId);
                            // Only the non-key fields are copied. WBS, parameter, detail and
                            // bounds already match, because they are what located this baseline
                            // record.
                            copyThresholdValues(projectThreshold, baselineThreshold);
                            if (batchMode)
                                updateInBatches(baselineThreshold, updateList, "ProjectThreshold", batchSize);
                            else
                                baselineThreshold.update();
                        }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            // handle remaining creations/updates
            if (batchMode)
            {
                // A null object with batch size 0 hands whatever is still queued in the lists to
                // createInBatches and updateInBatches. This must happen before the delete pass
                // reads activityIdMap3.
                createInBatches(null, createList, "ProjectThreshold", 0, thresholdObjects, activityIdMap3);
                updateInBatches(null, updateList, "ProjectThreshold", 0);
            }

            // ====================================================================
            // delete baseline thresholds which are not mapped to a project threshold
            // ====================================================================

            boDeleteHelper = new BODeleteHelper();
            for (int i = 0; i < baselineThresholdsList.size(); i++)
            {
                baselineThreshold = baselineThresholdsList.get(i);

                // A matched baseline threshold survives this pass only if its id is already a
                // value in activityIdMap3. The update branch above never adds to that map; only
                // the non-batch create and the batch create flush do.
                if (!activityIdMap3.containsValue(baselineThreshold.getObjectId()))
                {
                    deletedCount++;
                    // The helper only collects records here. Nothing is removed until deleteAll
                    // runs after the loop, and an empty helper deletes nothing.
                    boDeleteHelper.add(baselineThreshold);
                }
            }

            // the BODeleteHelper.deleteAll() call deletes all records added to the helper
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());

            // =========================
            // logging of activity
            // =========================

            if (shouldLog)
                addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectThresholds", "Project Thresholds"), createdCount, updatedCount, deletedCount);

        }
        catch (Exception e)
        {
            handleError(e);
        }
    }

    // ===========================================
    // Project Code Assignments
    // ===========================================

    /**
    * Updates project code assignments within the baseline project.
    * 
    * @param project The project.
    * @param baselineProject The baseline project.
    * 
    */
    private static void updateProjectCodeAssignments(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator<ProjectCodeAssignment> boiProjectCodeAssignments = null; // the BOIterator object used for stepping through project code assignment BO objects
            BOIterator<ProjectCodeAssignment> boiBaselineCodeAssignments = null; // the BOIterator object used for stepping through baseline project code assignment BO objects
            List<ProjectCodeAssignment> projectCodeAssignmentsList = null; // list of project code assignments
            List<ProjectCodeAssignment> baselineCodeAssignmentsList = null; // list of baseline project code assignments
            Map<ObjectId, ProjectCodeAssignment> projectCodeAssignmentsMap = null; // map of project code assignments
            Map<ObjectId, ObjectId> baselineCodeAssignmentsMap = null; // map of baseline project code assignments
            ProjectCodeAssignment projectCodeAssignment = null; // project code assignment object
            ProjectCodeAssignment baselineCodeAssignment = null; // baseline project code assignment object
            ObjectId baselineCodeAssignmentObjectId = null; // baseline ProjectCodeAssignment object Id
            Set<String> fieldSet = null; // set of ProjectCodeAssignment fields
            String[] codeAssignmentFields = null; // array of fields to explicitly request
            List<BusinessObject> createList = null; // create list for batch mode
            List<BusinessObject> updateList = null; // update list for batch mode
            BODeleteHelper boDeleteHelper = null; // BODeleteHelper object for batch delete of project code assignments in baseline projects not found in the project

            boolean shouldLog = true; // flag indicating if this action should be logged

            shouldLog = BaselineBoFilter.isSupported("ProjectCodeAssisgnment");
            if (shouldLog)
            {
                // Updating Project Code Assignments
                BaselineLogger.logInfo(ApplicationContextHolder
                                .getContext()
                                .getLocalizer()
                                .getLocalString("label.updatingProjectCodeAssignments", "Updating Project Code Assignments"));
            }

            // =======================================
            // initialize counters for this activity
            // =======================================

            resetCounters();

            // ============================
            // build baseline data set
            // ============================ 

            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, false);
            UpdateBaselineFields.addProjectCodeFields(fieldSet);
            codeAssignmentFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Retrieve project code assignment records
            boiBaselineCodeAssignments = baselineProject.loadProjectCodeAssignments(UpdateBaselineFields.getProjectCodeFields(), null, null);

            baselineCodeAssignmentsList = new ArrayList<ProjectCodeAssignment>();
            while (boiBaselineCodeAssignments.hasNext())
                baselineCodeAssignmentsList.add(boiBaselineCodeAssignments.next());

            // map baseline project code assignments by project code type
            baselineCodeAssignmentsMap = new HashMap<ObjectId, ObjectId>();
            for (int i = 0; i < baselineCodeAssignmentsList.size(); i++)
            {
                baselineCodeAssignment = baselineCodeAssignmentsList.get(i);
                // Keyed by project code type, so one assignment is expected per type. Baseline
                // duplicates of a type keep only the last id here, but the delete pass walks the
                // list and leaves the others alone while the project still has that type.
                baselineCodeAssignmentsMap.put(baselineCodeAssignment.getProjectCodeTypeObjectId(), baselineCodeAssignment.getObjectId());
            }

            // ================================
            // build project data set
            // ================================

            boiProjectCodeAssignments = project.loadProjectCodeAssignments(codeAssignmentFields, filterClause, null);

            projectCodeAssignmentsList = new ArrayList<ProjectCodeAssignment>();
            while (boiProjectCodeAssignments.hasNext())
                projectCodeAssignmentsList.add(boiProjectCodeAssignments.next());

            // map project code assignments by project code type
            projectCodeAssignmentsMap = new HashMap<ObjectId, ProjectCodeAssignment>();
            for (int i = 0; i < projectCodeAssignmentsList.size(); i++)
            {
                projectCodeAssignment = projectCodeAssignmentsList.get(i);
                // One entry per code type. The delete pass checks this map's keys, so any project
                // assignment of a type keeps the baseline assignment of that type.
                projectCodeAssignmentsMap.put(projectCodeAssignment.getProjectCodeTypeObjectId(), projectCodeAssignment);
            }

            // =====================================================
            // update baseline project code assignments based on project code assignment changes
            // =====================================================

            createList = new ArrayList<BusinessObject>();
            updateList = new ArrayList<BusinessObject>();
            // Iterates the list rather than the map. Every loaded project assignment is processed,
            // including more than one of the same type.
            for (int i = 0; i < projectCodeAssignmentsList.size(); i++)
            {
                try
                {
                    showProgress(ApplicationContextHolder
                                    .getContext()
                                    .getLocalizer()
                                    .getLocalString("label.updatingProjectCodeAssignments", "Updating Project Code Assignments") + " (" + (i + 1) + "/" + projectCodeAssignmentsList.size() + ")...");

                    projectCodeAssignment = projectCodeAssignmentsList.get(i);

                    // get baseline project code assignment object
                    baselineCodeAssignmentObjectId = baselineCodeAssignmentsMap.get(projectCodeAssignment.getProjectCodeTypeObjectId());

                    // if baseline project code assignment not found create it
                    if (baselineCodeAssignmentObjectId == null)
                    {
                        createdCount++;

                        // create ProjectCodeAssignment object
                        baselineCodeAssignment = new ProjectCodeAssignment(ApplicationContextHolder.getContext().getSession(), baselineProject.getObjectId(),
                                        projectCodeAssignment.getProjectCodeTypeObjectId());
                        baselineCodeAssignment.setProjectCodeObjectId(projectCodeAssignment.getProjectCodeObjectId());
                        if (batchMode)
                            createInBatches(baselineCodeAssignment, createList, "ProjectCodeAssignment", batchSize, null, null);
                        else
                            baselineCodeAssignmentObjectId = baselineCodeAssignment.create();
                    }
                    // if baseline project code assignment found, update it
                    else
                        if (baselineCodeAssignmentObjectId != null)
                        {
                            updatedCount++;
                            baselineCodeAssignment = new ProjectCodeAssignment(ApplicationContextHolder.getContext().getSession(), baselineCodeAssignmentObjectId);
                            // The code type is the match key and stays as is. Only the chosen
                            // project code value is carried over.
                            baselineCodeAssignment.setProjectCodeObjectId(projectCodeAssignment.getProjectCodeObjectId());
                            if (batchMode)
                                updateInBatches(baselineCodeAssignment, updateList, "ProjectCodeAssignment", batchSize);
                            else
                                baselineCodeAssignment.update();
                        }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            // handle remaining creations/updates
            if (batchMode)
            {
                // A null object with batch size 0 hands the queued creates and updates over before
                // the delete pass runs.
                createInBatches(null, createList, "ProjectCodeAssignment", 0, null, null);
                updateInBatches(null, updateList, "ProjectCodeAssignment", 0);
            }

            // ====================================================================
            // any baseline project code assignment which exists in the baseline
            // but not in the project will be deleted
            // ====================================================================

            // delete any project code assignments found in baselineCodeAssignmentsList but not in projectCodeAssignmentsList
            boDeleteHelper = new BODeleteHelper();
            for (int i = 0; i < baselineCodeAssignmentsList.size(); i++)
            {
                try
                {
                    baselineCodeAssignment = baselineCodeAssignmentsList.get(i);

                    // A baseline assignment is removed when no loaded project assignment has its
                    // code type. Per-item errors are handled, and the loop goes on.
                    if (!projectCodeAssignmentsMap.containsKey(baselineCodeAssignment.getProjectCodeTypeObjectId()))
                    {
                        deletedCount++;
                        boDeleteHelper.add(baselineCodeAssignment);
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            // note the BODeleteHelper.deleteAll() call deletes all records added to the helper
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());

            // =========================
            // logging of activity
            // =========================

            if (shouldLog)
                addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectCodeAssignments", "Project Code Assignments"), createdCount, updatedCount, deletedCount);

        }
        catch (Exception e)
        {
            handleError(e);
        }
    }

    // ===========================================
    // WBS Milestones
    // ===========================================

    /**
    * Copies WBS milestone field values from the source project to the baseline project.
    * 
    * @param projectWbsMilestone the WBS milestone object from the source project
    * @param baselineProjectWbsMilestone the WBS milestone object to update in the baseline project
    * 
    */
    private static void copyMilestoneValues(WBSMilestone projectWbsMilestone, WBSMilestone baselineProjectWbsMilestone)
    {
        try
        {
            // Only weight and completion are copied. Name and WBS form the match key, and name is
            // set once at create.
            baselineProjectWbsMilestone.setWeight(projectWbsMilestone.getWeight());
            baselineProjectWbsMilestone.setIsCompleted(projectWbsMilestone.getIsCompleted());
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }

    /**
    * Updates WBS milestones within the baseline project.
    * 
    * @param project The source project.
    * @param baselineProject The baseline project.
    * 
    */
    private static void updateWbsMilestones(Project project, BaselineProject baselineProject)
    {
        try
        {
            // ==============================================
            // Perform baseline update of WBS milestones
            // ==============================================
            BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWbsMilestones", "Updating WBS Milestones"));

            BOIterator<WBSMilestone> boiProjectWbsMilestones = null; // the BOIterator object used for stepping through WBSMilestone BO objects
            BOIterator<WBSMilestone> boiBaselineProjectWbsMilestones = null; // the BOIterator object used for stepping through WBSMilestone BO objects
            List<WBSMilestone> projectWbsMilestonesList = null; // list of WBS Milestones
            List<WBSMilestone> baselineProjectWbsMilestonesList = null; // list of baseline project WBS Milestones
            Set<String> projectWbsMilestonesSet = null; // set of project WBS Milestone keys
            Map<String, ObjectId> baselineProjectWbsMilestonesMap = null; // map of baseline project WBS Milestones
            WBSMilestone projectWbsMilestone = null; // used to process one WBSMilestone object
            WBSMilestone baselineProjectWbsMilestone = null; // used to process one baseline WBSMilestone object
            ObjectId baselineProjectWbsObjectId = null; // baseline project WBS object Id
            ObjectId baselineProjectWbsMilestoneObjectId = null; // baseline project WBS Milestone object Id
            BODeleteHelper boDeleteHelper = null; // BODeleteHelper object for batch delete of WBS milestone records in baseline projects not found in the project
            List<BusinessObject> createList = null; // create list for batch mode
            List<BusinessObject> updateList = null; // update list for batch mode
            Set<String> fieldSet = null; // set of WBSMilestone fields 
            String[] wbsMilestoneFields = null; // array of fields to explicitly request

            // =======================================
            // initialize counters for this activity
            // =======================================

            resetCounters();

            // ============================
            // build baseline data set
            // ============================ 

            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addWbsMilestoneFields(fieldSet);
            wbsMilestoneFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Retrieve WBS milestone records
            boiBaselineProjectWbsMilestones = baselineProject.loadAllWBSMilestones(UpdateBaselineFields.getWbsFields(), null, null);

            baselineProjectWbsMilestonesList = new ArrayList<WBSMilestone>();
            while (boiBaselineProjectWbsMilestones.hasNext())
                baselineProjectWbsMilestonesList.add(boiBaselineProjectWbsMilestones.next());

            // build 'fuzzy' key which uniquely identifies baseline project WBS Milestone record
            baselineProjectWbsMilestonesMap = new HashMap<String, ObjectId>();
            for (int i = 0; i < baselineProjectWbsMilestonesList.size(); i++)
            {
                baselineProjectWbsMilestone = baselineProjectWbsMilestonesList.get(i);

                // use map to reference linked baseline WBS object id field value
                if (wbsIdMap.containsValue(baselineProjectWbsMilestone.getWBSObjectId()))
                    baselineProjectWbsObjectId = baselineProjectWbsMilestone.getWBSObjectId();
                else
                    // note the linked WBS record associated to the baseline plan may have been deleted
                    baselineProjectWbsObjectId = null;

                // The key is baseline WBS id plus the lowercased name, so matching ignores case.
                // For example, "Design Complete" and "design complete" under the same WBS are the
                // same milestone. A null name throws here and is caught by the outer handler,
                // which ends the whole milestone update before any create, update or delete.
                baselineProjectWbsMilestonesMap.put(baselineProjectWbsObjectId + "─" + baselineProjectWbsMilestone.getName().toLowerCase(), baselineProjectWbsMilestone.getObjectId());
            }

            // ====================================================================
            // build project data set
            // ====================================================================

            // WBS Milestone import
            //  - build set of current milestone keys (<baseline wbs id, name>)
            boiProjectWbsMilestones = project.loadAllWBSMilestones(wbsMilestoneFields, null, null);
            projectWbsMilestonesList = new ArrayList<WBSMilestone>();
            while (boiProjectWbsMilestones.hasNext())
                projectWbsMilestonesList.add(boiProjectWbsMilestones.next());

            // Project milestones are loaded without filterClause, so this key set covers every
            // current milestone. The delete pass therefore removes only milestones really gone
            // from the project. The filter is applied later, per record, inside the create/update
            // loop instead.
            projectWbsMilestonesSet = new HashSet<String>(); // store project milestone keys
            for (int i = 0; i < projectWbsMilestonesList.size(); i++)
            {
                projectWbsMilestone = projectWbsMilestonesList.get(i);
                baselineProjectWbsObjectId = wbsIdMap.get(projectWbsMilestone.getWBSObjectId());
                projectWbsMilestonesSet.add(baselineProjectWbsObjectId + "─" + projectWbsMilestone.getName().toLowerCase());
            }

            // =======================================
            // create/update WBS Milestone object
            // =======================================

            createList = new ArrayList<BusinessObject>();
            updateList = new ArrayList<BusinessObject>();
            for (int i = 0; i < projectWbsMilestonesList.size(); i++)
            {
                try
                {
                    showProgress(ApplicationContextHolder
                                    .getContext()
                                    .getLocalizer()
                                    .getLocalString("label.updatingWbsMilestones", "Updating WBS Milestones") + " (" + (i + 1) + "/" + projectWbsMilestonesList.size() + ")...");

                    // With a non-empty filterClause, a milestone is processed only if its last
                    // update date is on or after the baseline's last baseline update date. Equal
                    // dates count as changed. A null date on either side throws, and the per-item
                    // handler below skips that milestone.
                    projectWbsMilestone = projectWbsMilestonesList.get(i);

                    // =======================================================
                    // when a filter is set, process only milestones changed
                    // since the last baseline update
                    // =======================================================
                    if (filterClause.length() == 0 || !projectWbsMilestone.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                    {
                        // Logged once per processed milestone, so a WBS with several changed
                        // milestones is logged several times.
                        BaselineLogger.logInfo(ApplicationContextHolder
                                        .getContext()
                                        .getLocalizer()
                                        .getFormattedLocalString("label.updatingMilestonesForWbs", "Updating Milestones for WBS [{0}]",
                                                        (projectWbsMilestone.getWBSCode() + " - " + projectWbsMilestone.getWBSName())));

                        // get baseline milestone wbs object id
                        baselineProjectWbsObjectId = wbsIdMap.get(projectWbsMilestone.getWBSObjectId());

                        // get baseline milestone object
                        baselineProjectWbsMilestoneObjectId = baselineProjectWbsMilestonesMap.get(baselineProjectWbsObjectId + "─" + projectWbsMilestone.getName().toLowerCase());

                        // add/update milestone records
                        // if baseline WBS Milestone does not exist, create a new WBS Milestone object and fields
                        if (baselineProjectWbsMilestoneObjectId == null)
                        {
                            createdCount++;

                            // create WBS Milestone object
                            baselineProjectWbsMilestone = new WBSMilestone(ApplicationContextHolder.getContext().getSession());
                            baselineProjectWbsMilestone.setProjectObjectId(baselineProject.getObjectId());
                            // This may set a null WBS id when the project WBS has no baseline
                            // mapping. The threshold create above skips the setter in that case
                            // instead.
                            baselineProjectWbsMilestone.setWBSObjectId(baselineProjectWbsObjectId);
                            baselineProjectWbsMilestone.setName(projectWbsMilestone.getName());
                            copyMilestoneValues(projectWbsMilestone, baselineProjectWbsMilestone);
                            if (batchMode)
                                createInBatches(baselineProjectWbsMilestone, createList, "WBSMilestone", batchSize, null, null);
                            else
                                baselineProjectWbsMilestoneObjectId = baselineProjectWbsMilestone.create();
                        }
                        else
                            // otherwise, update WBSMilestone object with values from the source project
                            if (baselineProjectWbsMilestoneObjectId != null)
                            {
                                updatedCount++;
                                // open existing WBS Milestone object
                                baselineProjectWbsMilestone = new WBSMilestone(ApplicationContextHolder.getContext().getSession(), baselineProjectWbsMilestoneObjectId);
                                // Only weight and completion flag are copied on update. A name
                                // change that differs only in case matches the existing record and
                                // is not written to the baseline.
                                copyMilestoneValues(projectWbsMilestone, baselineProjectWbsMilestone);
                                if (batchMode)
                                    updateInBatches(baselineProjectWbsMilestone, updateList, "WBSMilestone", batchSize);
                                else
                                    baselineProjectWbsMilestone.update();
                            }
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            // handle remaining creations/updates
            if (batchMode)
            {
                // A null object with batch size 0 hands the queued milestone creates and updates
                // over before deletes are collected.
                createInBatches(null, createList, "WBSMilestone", 0, null, null);
                updateInBatches(null, updateList, "WBSMilestone", 0);
            }

            // ====================================================================
            // any milestones found in baseline but not found in the source project should be deleted
            // ====================================================================

            boDeleteHelper = new BODeleteHelper();
            for (int i = 0; i < baselineProjectWbsMilestonesList.size(); i++)
            {
                baselineProjectWbsMilestone = baselineProjectWbsMilestonesList.get(i);

                // use map to reference linked baseline WBS object id field value
                if (wbsIdMap.containsValue(baselineProjectWbsMilestone.getWBSObjectId()))
                    baselineProjectWbsObjectId = baselineProjectWbsMilestone.getWBSObjectId();
                else
                    // note the linked WBS record associated to the baseline plan may have been deleted
                    baselineProjectWbsObjectId = null;

                // The key is built exactly as in the baseline map above. If the separator, the
                // lowercasing or the WBS fallback differs between the two, surviving milestones
                // would be deleted.
                if (!projectWbsMilestonesSet.contains(baselineProjectWbsObjectId + "─" + baselineProjectWbsMilestone.getName().toLowerCase()))
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineProjectWbsMilestone);
                }
            }

            // the BODeleteHelper.deleteAll() call deletes all records added to the helper
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());

            // =========================
            // logging of activity
            // =========================

            addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.wbsMilestones", "WBS Milestones"), createdCount, updatedCount, deletedCount);

        }
        catch (Exception e)
        {
            handleError(e);
        }
    }
}
