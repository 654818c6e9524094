package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.BatchException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.common.gui.ProgressDlg;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.util.WhereClauseHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds all run state in static fields, so the class serves one baseline update at a time per JVM.
 * Two overlapping calls would share the id maps, flags, counters and the progress dialog.
 */
public class BaselineUpdater
{
    /**
     * Integer.getInteger falls back to 512 when "batch_size" is unset or not a valid integer.
     */
    static int batchSize = Integer.getInteger("batch_size", 512).intValue();

    final static String[] activityKeyFields =
    {
        "ObjectId",
        "Id",
        "Name",
        "Type",
        "Status",
        "ActualLaborUnits",
        "ActualNonLaborUnits"
    };
    
    final static String[] relationshipFieldNames =
    {
        "Lag",
        "LastUpdateDate",
        "ObjectId",
        "PredecessorActivityObjectId",
        "PredecessorProjectObjectId",
        "SuccessorActivityObjectId",
        "SuccessorProjectObjectId",
        "Type"
    };

    /**
     * Set by handleError and handleUdfError. It decides both the return value and whether the
     * cutoff date is saved.
     */
    static boolean batchFailed = false;

    /**
     * LinkedHashMap keeps ids in the order they were mapped, so iterating over a map follows
     * creation order.
     */
    static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> expenseIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> resourceAssignmentIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> calendarIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityStepIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityStepIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityCodeIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityExpenseIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> documentIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> milestoneIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityIdMap3 = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> budgetChangeLogIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> resourceIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityStepIdMap3 = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> projectNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> calendarIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> relationshipIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityCodeTypeIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityCodeIds = new LinkedHashMap<ObjectId, ObjectId>();

    static Map<ObjectId, ObjectId> activityStepToActivityMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> activityExpenseToActivityMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> assignmentActivityIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    static Set<ObjectId> newActivityIds = new HashSet<ObjectId>();
    static Set<ObjectId> updatedBaselineActivityIds = new HashSet<ObjectId>();
    static Set<ObjectId> deletedObjectIds = new HashSet<ObjectId>();
    static Set<ObjectId> resourceIdsProcessed = new HashSet<ObjectId>();
    static boolean addNewActivities;
    static boolean updateExistingActivities;
    static boolean deleteActivities;
    static boolean includeActivitySteps;
    static boolean includeActivityExpenses;
    static boolean resourceAssignmentFlag;
    static boolean addNewResources;
    static boolean updateWorkProducts;
    static boolean updateRiskAndIssues;
    static boolean includeActivityRisks;
    static boolean updateProjectDetails;
    static boolean updateProjectUdfs;
    static boolean updateWbsUdfs;
    static boolean updateActivityUdfs;
    static boolean updateAssignmentUdfs;
    static boolean updateActivityStepUdfs;
    static boolean updateActivityExpenseUdfs;
    static boolean updateProjectRiskUdfs;
    static boolean updateIssueUdfs;
    static boolean updateWorkProductAndDocumentUdfs;
    
    static boolean batchMode = false;
    static boolean forceUpdate = false;
    static Date lastUpdateCutoff = null;
    static Collection<String> activityIdFilter = null;
    static Set<ObjectId> baselineProjectIds = new HashSet<ObjectId>();
    static int createdCount = 0;
    static int updatedCount = 0;
    static int deletedCount = 0;
    static ProgressDlg progressDialog = null;
    /**
     * An empty clause means no LastUpdateDate restriction.
     */
    static String filterClause = "";

    static boolean savedPercentCompleteFlag;
    static boolean savedCostQuantityRecalculateFlag;

    static User currentUser = null;
    static boolean savedRespectActivityDurationType;

    static List<String> summaryLines = new ArrayList<String>();



    /**
     * Update the baseline project from the given project.
     *
     * @param projectd          the project
     * @param baselineProjectd  the baseline project to update
     * @return
     *          true if the baseline was successfully updated without
     *          encountering any errors
     * 
     * @exception Exception
     */
    public static boolean updateBaseline(Project projectd, BaselineProject baselineProjectd)
    throws Exception
    {
        String progressMsg;
        BaselineProject baselineProject = null;
        Project project = null;
        Date updateProcessStartDate;
        String key = "";
        
        // Null arguments return false before any flag, map or setting is touched.
        if ((projectd == null) || (baselineProjectd == null)) {
            return false;
        }
        else {
           baselineProject = baselineProjectd;
           project = projectd;
        }

        // The finally block restores the baseline and user flags even when a step throws. A thrown
        // exception skips the cutoff write below and leaves the progress dialog open.
        try {
            // Set appropriate operational flags.
            prepareBaselineUpdate(project, baselineProject);

            // Report the options file in use.
            key = ApplicationContextHolder.getContext().getMessages().getFormattedLocalString("label.optionsFile", "Options file: {0}", System.getProperty("updatebaseline.options.file", ""));
            BaselineLogger.logInfo(key);

            // Get and display a progress monitor if startup options warrant it.
            if (ApplicationContextHolder.getContext().getParentFrame() != null)
            {
                progressDialog = new ProgressDlg();
                progressDialog.setVisible(true);
                // The base maximum is raised by 4 for the four project-detail steps, each of which
                // advances once. It is raised by 7 for the seven activity steps in the block at
                // line 348.
                progressDialog.setMaximum(15);

                if (UpdateBaselineOptions.getOptions().ProjectOptions.getProjectDetails())
                    progressDialog.setMaximum(progressDialog.getMaximum() + 4);

                if (UpdateBaselineOptions.getOptions().GeneralOptions.getAddNewActivities() ||
                    UpdateBaselineOptions.getOptions().GeneralOptions.getUpdateExistingActivities() ||
                    UpdateBaselineOptions.getOptions().GeneralOptions.getDeleteActivities())
                    progressDialog.setMaximum(progressDialog.getMaximum() + 7);
            }

            // Set the batch override flag.
            System.setProperty("batch.override", "true");

            // Set the batch size for the session.
            ApplicationContextHolder.getContext().getSession().setBusinessObjectBatchSize(10000000);

            // BatchFailOnFirstError is read from the system properties.
            String bBatchFailOnFirstError = System.getProperty("BatchFailOnFirstError");
            // Only the exact strings "true" or "1" enable fail-on-first. Anything else, including
            // an unset property, disables it.
            boolean b_BatchFailOnFirstError = ("true".equals(bBatchFailOnFirstError) ||
                    "1".equals(bBatchFailOnFirstError));

            // The session flag is only ever switched off here. When the property is set, the
            // session keeps whatever setting it already had.
            if (b_BatchFailOnFirstError == false) {
                ApplicationContextHolder.getContext().getSession().setBatchFailOnFirstFlag(false);
            }

            // Initialize the arrays that map source and target ObjectIds.
            clearIdMaps();

            // Initialize the set of all baseline project ids of the project.
            loadBaselineProjectIds(project);

            // Determine if this process should execute in batch mode.
            batchMode = UpdateBaselineOptions.getOptions().GeneralOptions.isBatchModeEnabled();

            key = ApplicationContextHolder.getContext().getMessages().getFormattedLocalString("label.batchMode", "Batch Mode: {0}", String.valueOf(batchMode));

            BaselineLogger.logInfo(key);

            // Construct a filter clause using the current Baseline.
            filterClause = "";
            // forceUpdate makes every step reprocess all objects instead of only the ones changed
            // since the last update.
            forceUpdate = UpdateBaselineOptions.getOptions().GeneralOptions.ignoreLastUpdateDate();
            // The cutoff is recorded even when forceUpdate is set or the date is null, so later
            // steps can see it without depending on filterClause.
            lastUpdateCutoff = baselineProject.getLastBaselineUpdateDate();
            // filterClause stays empty, meaning no date restriction, when the baseline has never
            // been updated or the date is being ignored.
            if ((baselineProject.getLastBaselineUpdateDate() != null) && (!forceUpdate))
            {
                String formattedDate = WhereClauseHelper.formatDate(ApplicationContextHolder.getContext().getSession(),
                        baselineProject.getLastBaselineUpdateDate());
                filterClause = "(LastUpdateDate > " + formattedDate + ")";
            }

            // Save the current date and time as the Algorithm is about to commence.
            updateProcessStartDate = getSafetyDate();

            key = ApplicationContextHolder.getContext().getMessages().getFormattedLocalString("label.updatingBaseline", "Updating Baseline: {0}", baselineProject.getName());

            BaselineLogger.logInfo(key);

            addNewActivities = UpdateBaselineOptions.getOptions().GeneralOptions.getAddNewActivities();
            updateExistingActivities = UpdateBaselineOptions.getOptions().GeneralOptions.getUpdateExistingActivities();
            deleteActivities = UpdateBaselineOptions.getOptions().GeneralOptions.getDeleteActivities();
            includeActivitySteps = UpdateBaselineOptions.getOptions().ActivityOptions.getSteps();
            includeActivityExpenses = UpdateBaselineOptions.getOptions().ActivityOptions.getExpenses();
            updateActivityUdfs = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityUDFs();
            updateActivityStepUdfs = UpdateBaselineOptions.getOptions().ActivityOptions.getStepUDFs();
            updateActivityExpenseUdfs = UpdateBaselineOptions.getOptions().ActivityOptions.getExpenseUDFs();
            resourceAssignmentFlag = UpdateBaselineOptions.getOptions().ResourceOptions.getUpdateRsrcAndRoles();
            addNewResources = UpdateBaselineOptions.getOptions().ResourceOptions.getAddNewRsrc();
            updateAssignmentUdfs = UpdateBaselineOptions.getOptions().ResourceOptions.getAssignmentUDFs();
            updateProjectDetails = UpdateBaselineOptions.getOptions().ProjectOptions.getProjectDetails();
            updateWorkProducts = UpdateBaselineOptions.getOptions().ProjectOptions.getWorkProductsAndDocuments();
            updateRiskAndIssues = UpdateBaselineOptions.getOptions().ProjectOptions.getProjectRisksIssuesAndThresholds();
            includeActivityRisks = UpdateBaselineOptions.getOptions().ProjectOptions.getActivityRisks();
            updateProjectUdfs = UpdateBaselineOptions.getOptions().ProjectOptions.getProjectUDFs();
            updateWbsUdfs = UpdateBaselineOptions.getOptions().ProjectOptions.getWbsUDFs();
            updateProjectRiskUdfs = UpdateBaselineOptions.getOptions().ProjectOptions.getRiskUDFs();
            updateIssueUdfs = UpdateBaselineOptions.getOptions().ProjectOptions.getIssueUDFs();
            updateWorkProductAndDocumentUdfs =
                UpdateBaselineOptions.getOptions().ProjectOptions.getWorkProductsAndDocumentUDFs();

            if (updateProjectDetails)
            {
                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingGeneralProjectData",
                                                                                  "Updating General Project Data");
                showProgress(progressMsg);
                updateGeneralProjectData(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingProjectCodeAssignments",
                                                                                  "Updating Project Code Assignments");
                showProgress(progressMsg);
                updateProjectCodeAssignments(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingProjectNotes",
                                                                                  "Updating Project Notes");
                showProgress(progressMsg);
                updateProjectNotes(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingProjectFundingSources",
                                                                                  "Updating Project Funding Sources");
                showProgress(progressMsg);
                updateFundingSources(project, baselineProject);
                advanceProgress();
            }

            advanceProgress();
            progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingProjectCalendars",
                                                                              "Updating Project Calendars");
            showProgress(progressMsg);
            updateProjectCalendars(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingProjectActivityCodes",
                                                                              "Updating Project Activity Codes");
            showProgress(progressMsg);
            updateActivityCodes(project, baselineProject);
            advanceProgress();

            if (updateWorkProducts)
            {
                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingWPsAndDocs",
                                                                                  "Updating Work Products and Documents");
                showProgress(progressMsg);
                updateDocuments(project, baselineProject);
            }

            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingWBS", "Updating WBS");
            showProgress(progressMsg);
            updateWbs(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingWbsMilestones",
                                                                              "Updating WBS Milestones");
            showProgress(progressMsg);
            updateWbsMilestones(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingWbsNotes",
                                                                              "Updating WBS Notes");
            showProgress(progressMsg);
            updateWbsNotes(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingBudgetChangeLogs",
                                                                              "Updating Budget Change Logs");
            showProgress(progressMsg);
            updateBudgetChangeLogs(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingSpendingPlans",
                                                                              "Updating Spending Plans");
            showProgress(progressMsg);
            updateSpendingPlans(project, baselineProject);
            advanceProgress();

            if (updateRiskAndIssues)
            {
                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingRisks",
                                                                                  "Updating Risks");
                showProgress(progressMsg);
                updateRisks(project, baselineProject);
            }

            advanceProgress();

            if (updateRiskAndIssues)
            {
                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingThresholds",
                                                                                  "Updating Thresholds");
                showProgress(progressMsg);
                updateThresholds(project, baselineProject);
            }

            advanceProgress();

            // Assignments, relationships, code assignments, expenses, steps and notes all run only
            // inside this block. Turning off all three activity options skips every one of them,
            // not just the activity step.
            if ((addNewActivities) || (updateExistingActivities) || (deleteActivities))
            {
                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingActivities",
                                                                                  "Updating Activities");
                showProgress(progressMsg);
                updateActivities(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingActivityAssignments",
                                                                                  "Updating Activity Assignments");
                showProgress(progressMsg);
                updateResourceAssignments(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingActivityRelationships",
                                                                                  "Updating Activity Relationships");
                showProgress(progressMsg);
                updateRelationships(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingActivityCodeAssignments",
                                                                                  "Updating Activity Code Assignments");
                showProgress(progressMsg);
                updateActivityCodeAssignments(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingActivityExpenses",
                                                                                  "Updating Activity Expenses");
                showProgress(progressMsg);
                updateActivityExpenses(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingActivitySteps",
                                                                                  "Updating Activity Steps");
                showProgress(progressMsg);
                updateActivitySteps(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingActivityNotes",
                                                                                  "Updating Activity Notes");
                showProgress(progressMsg);
                updateActivityNotes(project, baselineProject);
                advanceProgress();
            }

            advanceProgress();

            if (updateRiskAndIssues)
            {
                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingIssues",
                                                                                  "Updating Issues");
                showProgress(progressMsg);
                updateProjectIssues(project, baselineProject);
            }

            advanceProgress();

            if (includeActivityRisks)
            {
                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingActivityRisks",
                                                                                  "Updating Activity Risks");
                showProgress(progressMsg);
                updateActivityRisks(project, baselineProject);
            }

            advanceProgress();

            if (updateWorkProducts)
            {
                progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingDocumentAssignments",
                                                                                  "Updating Document Assignments");
                showProgress(progressMsg);
                updateDocumentAssignments(project, baselineProject);
            }

            // Process UDF updates regardless of assigned options. 
            advanceProgress();
            progressMsg = ApplicationContextHolder.getContext().getMessages().getLocalString("label.updatingUdfValues",
                                                                              "Updating UDFs");
            showProgress(progressMsg);
            updateUdfValues(project, baselineProject);

            advanceProgress();
        } finally {
            // Reset operational flags.
            restoreBaselineProject(baselineProject);
        }
        // Update the Baseline Project's last update date iff there were no errors
        // and the last update date is not ignored.
        if ((!batchFailed) && (!forceUpdate))
        {
            baselineProject.setLastBaselineUpdateDate(updateProcessStartDate);
            baselineProject.update();
        }

        if (progressDialog != null)
            progressDialog.dispose();

        printSummary();

        return !batchFailed;
    }

    /**
     * The saved flags are read from the source project, not the baseline. Because
     * restoreBaselineProject writes these saved values onto the baseline, the baseline ends up
     * with the project's settings. Recalculation is switched off so that copied values are stored
     * as given rather than recomputed while the baseline is written.
     */
    private static void prepareBaselineUpdate(Project project, BaselineProject baselineProject)
    {
        try
        {
            // Turn off the recalculation options on the baseline project.
            savedPercentCompleteFlag = project.getActivityPercentCompleteBasedOnActivitySteps();
            savedCostQuantityRecalculateFlag = project.getCostQuantityRecalculateFlag();
            baselineProject.setActivityPercentCompleteBasedOnActivitySteps(false);
            baselineProject.setCostQuantityRecalculateFlag(false);
            baselineProject.update();

            // Turn off RespectActivityDurationType for the current user.
            ObjectId currentUserObjectId = ApplicationContextHolder.getContext().getSession().getUserObjectId();
            // Only four fields are loaded, and RespectActivityDurationType is the only one
            // changed. If this load fails, currentUser stays null and the restore step skips the
            // user.
            currentUser = User.load(ApplicationContextHolder.getContext().getSession(),
                                    new String[] { "ObjectId", "Name", "PersonalName", "RespectActivityDurationType" },
                                    currentUserObjectId);
            savedRespectActivityDurationType = currentUser.getRespectActivityDurationType();
            currentUser.setRespectActivityDurationType(false);
            currentUser.update();
        }
        catch (Exception e)
        {
            // Errors here are logged and mark the run as failed, but they do not stop it. The
            // remaining steps still run with whatever flags were applied.
            handleError(e);
        }
    }

    /**
     * Runs from the finally block, after every step, including after a failure. It reuses the
     * values captured in prepareBaselineUpdate. If preparation failed before capturing them, the
     * boolean defaults (false) are written instead.
     */
    private static void restoreBaselineProject(BaselineProject baselineProject)
    {
        try
        {
            baselineProject.setActivityPercentCompleteBasedOnActivitySteps(savedPercentCompleteFlag);
            baselineProject.setCostQuantityRecalculateFlag(savedCostQuantityRecalculateFlag);
            baselineProject.update();

            if (currentUser != null)
            {
                currentUser.setRespectActivityDurationType(savedRespectActivityDurationType);
                currentUser.update();
            }
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }

    

    // Reset created, updated, and deleted counters.
    private static void resetCounters()
    {
        // Counters are shared by all object types. They must be reset before each type's totals
        // are gathered for addSummary.
        createdCount = 0;
        updatedCount = 0;
        deletedCount = 0;
    }

    // Load the Set <baselineProjectIds> with all BaselineProject ObjectIds belonging to <project>
    private static void loadBaselineProjectIds(Project project)
    {
        try
        {
            BOIterator<BaselineProject> boi = null;
            BaselineProject baselineProject = null;

            // The set is cleared only after the load call succeeds. If iteration fails partway, it
            // holds a partial list.
            boi = project.loadAllBaselineProjects(new String[] { "ObjectId" }, null, null);

            baselineProjectIds.clear();
            while (boi.hasNext()) {
                baselineProject = boi.next();
                baselineProjectIds.add(baselineProject.getObjectId());
            }
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }

    /**
     * Get the date from the database.
     *
     *
     * @return
     *          date, or null if it could not be loaded
     */
    private static Date getSafetyDate()
    {
        Date safetyDate = null;

        try
        {
            safetyDate = ApplicationContextHolder.getContext().getSession().loadSafetyDate();
        }
        catch (Exception e)
        {
            handleError(e);
        }
        return safetyDate;
    }

    private static void advanceProgress()
    {
        if (progressDialog != null)
            progressDialog.increment();
    }

    private static void showProgress(String desc)
    {
        if (progressDialog != null)
            progressDialog.setMessage(desc);
    }

    /**
     * Returns "" when there is no dialog, so the batch-save messages then start with no prefix.
     */
    private static String getProgressDescription()
    {
        String desc = "";

        if (progressDialog != null)
            desc = progressDialog.getMessage();

        return desc;
    }

    /**
     * Mapping is by position: list.get(i) pairs with objectIds[i]. With list [A, B] and ids [X,
     * Y], A maps to X and B maps to Y. The source list must therefore be kept in the same order as
     * the list that was created. Any size mismatch throws rather than producing pairs that are
     * shifted by one.
     */
    private static void mapCreatedIds(Map<ObjectId, ObjectId> idMap, List<? extends BusinessObject> list, ObjectId[] objectIds)
            throws Exception
            {
        if ((idMap == null) || (list == null) || (objectIds == null))
            return;

        // A size mismatch is raised as a plain Exception. In createInBatches that reaches
        // handleError, so the run is marked failed.
        if (list.size() != objectIds.length) {
            throw new Exception("updateIdMap() - list size does not equal array length.");
        }
        for (int i = 0; i < objectIds.length; i++)
            idMap.put(list.get(i).getObjectId(), objectIds[i]);
            }

    /**
     * @param   object          BusinessObject to add to createList, or null.
     * @param   createList      List of BusinessObjects waiting to be created.
     * @param   boHelperName    BusinessObjectHelper name.
     * @param   iLimit          Size at which the list is created.
     * @param   objectList      Objects whose ObjectIds are mapped, in order,
     *                          to the created ObjectIds.
     * @param   idsMap          A map of ObjectIds.
     * @return  Adds object to createList if it is not null; once createList
     *          holds iLimit or more objects they are created and the
     *          created ids are returned. Otherwise, or on error, returns null.
     */
    private static ObjectId[] createInBatches(BusinessObject object,
                                              List<BusinessObject> createList,
                                                                         String boHelperName,
                                                                           int iLimit,
                                         List<? extends BusinessObject> objectList,
                                                         Map<ObjectId, ObjectId> idsMap)
    {
        ObjectId[] objectIds = null;
        String originalDescription = null;

        try
            {
                originalDescription = getProgressDescription();

                if (object != null)
                    createList.add(object);

                if (createList.size() >= iLimit) {

                    showProgress(originalDescription + ApplicationContextHolder.getContext().getMessages().getLocalString("label.savingBatch.create", "Saving Batch (create)..."));

                    objectIds = BOHelperMap.getBOHelper(boHelperName).create(ApplicationContextHolder.getContext().getSession(), createList);

                    if ((objectIds != null) && (objectList != null) && (idsMap != null)) {
                        // Map source and target objectIds.
                        mapCreatedIds(idsMap, objectList, objectIds);
                        
                        // Cleared only after mapping, so the next batch's source objects start
                        // again at index 0.
                        objectList.clear();
                    }

                    createList.clear();
                }

                showProgress(originalDescription);
            }
            catch (BatchException be)
            {
                logBatchExceptions(be, createList);

                createList.clear();
                if (objectList != null)
                    objectList.clear();
                return null;
            }
            catch (Exception e)
            {
                handleError(e);

                createList.clear();
                if (objectList != null)
                    objectList.clear();
                return null;
            }
        return objectIds;
    }

    /**
     * Follows the same batching rule as createInBatches. A failed batch is discarded, and no ids
     * are returned.
     */
    private static void updateInBatches(
                                        BusinessObject object,
                                           List<BusinessObject> updateList,
                                                                  String boHelperName,
                                                                    int iLimit)
    {
        String originalDescription = null;

        try {
            originalDescription = getProgressDescription();

            if (object != null)
                updateList.add(object);

            if (updateList.size() >= iLimit) {

                showProgress(originalDescription + ApplicationContextHolder.getContext().getMessages().getLocalString("label.savingBatch.update", "Saving Batch (update)..."));

                BOHelperMap.getBOHelper(boHelperName).update(ApplicationContextHolder.getContext().getSession(), updateList);

                updateList.clear();
            }

            showProgress(originalDescription);
        }
        catch (BatchException be) {
            logBatchExceptions(be, updateList);

            updateList.clear();
        }
        catch (Exception e) {
            handleError(e);

            updateList.clear();
        }
    }

    /**
     * Clear the Maps and Sets that link ObjectIds.
     */
    private static void clearIdMaps()
    {
        try
        {
            // Map source and target Wbs ObjectIds.
            wbsIdMap.clear();

            // Map source and target Activity ObjectIds.
            activityIdMap.clear();

            // Map source and target Activity ObjectIds.
            activityIdMap2.clear();

            // Map source and target expense ObjectIds.
            expenseIdMap.clear();

            // Map source and target Activity Note ObjectIds.
            activityNoteIdMap.clear();

            // Map source and target Resource Assignment ObjectIds.
            resourceAssignmentIdMap.clear();

            // Map source and target calendar ObjectIds.
            calendarIdMap.clear();

            // Map source and target ActivityStep ObjectIds.
            activityStepIdMap.clear();

            // Map source and target step objectIds.
            activityStepIdMap2.clear();

            // Map source and target ActivityCode ObjectIds.
            activityCodeIdMap.clear();

            // Map source and target ActivityExpense ObjectIds.
            activityExpenseIdMap.clear();

            // Map source and target Document ObjectIds.
            documentIdMap.clear();

            // Map source and target Milestone ObjectIds.
            milestoneIdMap.clear();

            // Map source and target Activity ObjectIds.
            activityIdMap3.clear();

            // Map source and target BudgetChangeLog ObjectIds.
            budgetChangeLogIdMap.clear();

            // Map source and target Resource ObjectIds.
            resourceIdMap.clear();

            // Map source and target Activity Step ObjectIds.
            activityStepIdMap3.clear();

            // Map source and target Project Note ObjectIds.
            projectNoteIdMap.clear();

            // Map source and target Calendar ObjectIds.
            calendarIdMap2.clear();

            // Map source and target Activity Code Type ObjectIds.
            activityCodeTypeIdMap.clear();

            // Map ActivityCode ObjectIds.
            activityCodeIds.clear();

            // Map activityStep ObjectIds to the ObjectIds of their activities.
            activityStepToActivityMap.clear();

            // Map activityExpense ObjectIds to the ObjectIds of their activities.
            activityExpenseToActivityMap.clear();

            // Map resourceAssignment ObjectIds to the ObjectIds of their activities.
            assignmentActivityIdMap.clear();

            // Ids of added activities.
            newActivityIds.clear();

            // Map the ObjectIds of baseline Activities updated in the Algorithm.
            updatedBaselineActivityIds.clear();

            // Map a Set of ObjectIds targeted for deletion.
            deletedObjectIds.clear();
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }

    // Add lines to the summary that is logged when the algorithm ends.
    private static void addSummary(String businessObject, int created, int updated, int deleted)
    {
        // toUpperCase follows the JVM default locale, so the heading's case mapping can differ
        // between locales.
        summaryLines.add(businessObject.toUpperCase() + ":");
        summaryLines.add("> " + ApplicationContextHolder.getContext().getMessages().getLocalString("txt.created", "Created") + ": " + Integer.toString(created));
        summaryLines.add("> " + ApplicationContextHolder.getContext().getMessages().getLocalString("txt.updated", "Updated") + ": " + Integer.toString(updated));
        summaryLines.add("> " + ApplicationContextHolder.getContext().getMessages().getLocalString("txt.deleted", "Deleted") + ": " + Integer.toString(deleted));
    }

    // Log the summary lines.
    private static void printSummary()
    {
        try
        {
            String line = ApplicationContextHolder.getContext().getMessages().getLocalString("txt.Summary",":::::::::: SUMMARY ::::::::::").toUpperCase();
            BaselineLogger.logInfo(line);
            for (int i = 0; i < summaryLines.size(); i++)
                BaselineLogger.logInfo(summaryLines.get(i));
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }

    // Log the error and return.
    private static void handleError(Exception e)
    {
        // Any caught error makes updateBaseline return false and holds back the cutoff date.
        // Processing still continues with the next item or step.
        batchFailed = true;
        // Trace the exception.
        ApplicationContextHolder.getContext().traceException(e);

        BaselineLogger.logError(e);
    }

    // Log the UDF error and return.
    private static void handleUdfError(Exception e, UDFValue udfValue)
    {
        // The UDF description is logged before the exception, so the value that failed can be
        // identified in the log.
        batchFailed = true;
        String message = describeUdfValue(udfValue);
        // Trace the exception.
        ApplicationContextHolder.getContext().traceException(e);

        BaselineLogger.logInfo(message);

        BaselineLogger.logError(e);
    }

}
