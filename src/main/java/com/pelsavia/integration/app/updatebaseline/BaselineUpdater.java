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
import com.pelsavia.ServerException;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BODeleteHelper;
import java.util.HashMap;
import com.pelsavia.common.util.SQLStatementUtil;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.ConstraintType;
import java.util.Iterator;
import com.pelsavia.integration.client.bo.enm.DocumentType;
import com.pelsavia.integration.client.bo.object.ActivityRisk;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import java.util.TreeMap;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import java.util.Hashtable;

/**
 * Holds all run state in static fields, so the class serves one baseline update at a time per JVM.
 * Two overlapping calls would share the id maps, flags, counters and the progress dialog.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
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
            key = ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.optionsFile", "Options file: {0}", System.getProperty("updatebaseline.options.file", ""));
            BaselineLogger.logInfo(key);

            // Get and display a progress monitor if startup options warrant it.
            if (ApplicationContextHolder.getContext().getApplicationFrame() != null)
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

            key = ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.batchMode", "Batch Mode: {0}", String.valueOf(batchMode));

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

            key = ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.updatingBaseline", "Updating Baseline: {0}", baselineProject.getName());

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
                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingGeneralProjectData",
                                                                                  "Updating General Project Data");
                showProgress(progressMsg);
                updateGeneralProjectData(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectCodeAssignments",
                                                                                  "Updating Project Code Assignments");
                showProgress(progressMsg);
                updateProjectCodeAssignments(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectNotes",
                                                                                  "Updating Project Notes");
                showProgress(progressMsg);
                updateProjectNotes(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectFundingSources",
                                                                                  "Updating Project Funding Sources");
                showProgress(progressMsg);
                updateFundingSources(project, baselineProject);
                advanceProgress();
            }

            advanceProgress();
            progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectCalendars",
                                                                              "Updating Project Calendars");
            showProgress(progressMsg);
            updateProjectCalendars(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectActivityCodes",
                                                                              "Updating Project Activity Codes");
            showProgress(progressMsg);
            updateActivityCodes(project, baselineProject);
            advanceProgress();

            if (updateWorkProducts)
            {
                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWPsAndDocs",
                                                                                  "Updating Work Products and Documents");
                showProgress(progressMsg);
                updateDocuments(project, baselineProject);
            }

            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWBS", "Updating WBS");
            showProgress(progressMsg);
            updateWbs(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWbsMilestones",
                                                                              "Updating WBS Milestones");
            showProgress(progressMsg);
            updateWbsMilestones(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWbsNotes",
                                                                              "Updating WBS Notes");
            showProgress(progressMsg);
            updateWbsNotes(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingBudgetChangeLogs",
                                                                              "Updating Budget Change Logs");
            showProgress(progressMsg);
            updateBudgetChangeLogs(project, baselineProject);
            advanceProgress();

            progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingSpendingPlans",
                                                                              "Updating Spending Plans");
            showProgress(progressMsg);
            updateSpendingPlans(project, baselineProject);
            advanceProgress();

            if (updateRiskAndIssues)
            {
                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingRisks",
                                                                                  "Updating Risks");
                showProgress(progressMsg);
                updateRisks(project, baselineProject);
            }

            advanceProgress();

            if (updateRiskAndIssues)
            {
                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingThresholds",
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
                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivities",
                                                                                  "Updating Activities");
                showProgress(progressMsg);
                updateActivities(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityAssignments",
                                                                                  "Updating Activity Assignments");
                showProgress(progressMsg);
                updateResourceAssignments(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityRelationships",
                                                                                  "Updating Activity Relationships");
                showProgress(progressMsg);
                updateRelationships(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityCodeAssignments",
                                                                                  "Updating Activity Code Assignments");
                showProgress(progressMsg);
                updateActivityCodeAssignments(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityExpenses",
                                                                                  "Updating Activity Expenses");
                showProgress(progressMsg);
                updateBaselineActivityExpenses(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivitySteps",
                                                                                  "Updating Activity Steps");
                showProgress(progressMsg);
                updateBaselineActivitySteps(project, baselineProject);
                advanceProgress();

                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityNotes",
                                                                                  "Updating Activity Notes");
                showProgress(progressMsg);
                updateActivityNotes(project, baselineProject);
                advanceProgress();
            }

            advanceProgress();

            if (updateRiskAndIssues)
            {
                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingIssues",
                                                                                  "Updating Issues");
                showProgress(progressMsg);
                updateProjectIssues(project, baselineProject);
            }

            advanceProgress();

            if (includeActivityRisks)
            {
                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityRisks",
                                                                                  "Updating Activity Risks");
                showProgress(progressMsg);
                updateActivityRisks(project, baselineProject);
            }

            advanceProgress();

            if (updateWorkProducts)
            {
                progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingDocumentAssignments",
                                                                                  "Updating Document Assignments");
                showProgress(progressMsg);
                updateDocumentAssignments(project, baselineProject);
            }

            // Process UDF updates regardless of assigned options. 
            advanceProgress();
            progressMsg = ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingUdfValues",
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

                    showProgress(originalDescription + ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.savingBatch.create", "Saving Batch (create)..."));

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

                showProgress(originalDescription + ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.savingBatch.update", "Saving Batch (update)..."));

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
        summaryLines.add("> " + ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.created", "Created") + ": " + Integer.toString(created));
        summaryLines.add("> " + ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.updated", "Updated") + ": " + Integer.toString(updated));
        summaryLines.add("> " + ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.deleted", "Deleted") + ": " + Integer.toString(deleted));
    }

    // Log the summary lines.
    private static void printSummary()
    {
        try
        {
            String line = ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.Summary",":::::::::: SUMMARY ::::::::::").toUpperCase();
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
        ApplicationContextHolder.getContext().log(e);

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
        ApplicationContextHolder.getContext().log(e);

        BaselineLogger.logInfo(message);

        BaselineLogger.logError(e);
    }

    /**
     * Return a description of the UDF value specified.
     */
    private static String describeUdfValue(UDFValue udfValue)
    {
        // Stays empty when a load fails with one of the handled exceptions, so the caller then
        // receives an empty description.
        String message = "";
        try
        {
            // Each call loads the UDF type and then the owning object, which is two server round
            // trips per described value.
            UDFType udfType = UDFType.load(ApplicationContextHolder.getContext().getSession(), 
                    new String[]{"Title"}, udfValue.getUDFTypeObjectId());           
            String udfTitle = udfType.getTitle();            
            
            // Subject areas are matched by comparing their string forms. Each branch loads only
            // the fields it puts into the message.
            if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.ACTIVITY.toString()))
            {
                Activity activity = Activity.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ObjectId","Id", "Name"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Activity with Activity Id : " + activity.getId() + " Activity Name : " + activity.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.ACTIVITY_EXPENSE.toString()))
            {
                ActivityExpense activityExpense = ActivityExpense.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ActivityId", "ActivityName", "ExpenseItem", "ExpenseCategoryName"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Activity Expense with Activity Id : " + activityExpense.getActivityId() + 
                    " Activity Name : " + activityExpense.getActivityName() + " Activity Expense Name : " + activityExpense.getExpenseItem() + 
                " Expense Category Name : " + activityExpense.getExpenseCategoryName(); 
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.ACTIVITY_STEP.toString()))
            {
                ActivityStep activityStep = ActivityStep.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ActivityId", "ActivityName", "Name"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Activity Step with Activity Id : " + activityStep.getActivityId() + " Activity Name : " + activityStep.getActivityName() +
                " Step Name : " +  activityStep.getName();  
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.PROJECT.toString()))
            {
                Project project = Project.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ObjectId","Id", "Name"}, 
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Project with Project Id : " + project.getId() + " Project Name : " + project.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.PROJECT_ISSUE.toString()))
            {
                ProjectIssue projectIssue = ProjectIssue.load(ApplicationContextHolder.getContext().getSession(), new String[]{"Name","ProjectId", "ProjectThresholdObjectId", "ActivityId", "ActivityName"},
                        udfValue.getForeignObjectId());
                if(projectIssue.getThresholdParameterObjectId() != null ){
                    message = "Updating UDF : " + udfTitle + " for Issue with Thresold for Project Id : " + projectIssue.getProjectId() +
                        " Issue Name : "+ projectIssue.getName();            
                    
                }
                else{
                    message = "Updating UDF : " + udfTitle + " For Activity with Actity Id : " + projectIssue.getActivityId() + " Activity Name : " 
                    + projectIssue.getActivityName() + " Issue Name : "+ projectIssue.getName();    
                }
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.PROJECT_RISK.toString()))
            {
                Risk risk = Risk.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ProjectId", "Name"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Risk with Project Id : " + risk.getProjectId() + " Risk Name : " + risk.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.RESOURCE.toString()))
            {
                Resource resource = Resource.load(ApplicationContextHolder.getContext().getSession(), new String[]{"Id", "Name"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Resource with Resource Id : " + resource.getId() + " Resource Name : " + resource.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.RESOURCE_ASSIGNMENT.toString()))
            {
                ResourceAssignment resourceAssignemnt = ResourceAssignment.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ActivityId", "ActivityId", "ResourceId", "ResourceName"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Resource Assignment on Activity with Activity Id : " + resourceAssignemnt.getActivityId() +
                    " Activity Name : " + resourceAssignemnt.getActivityName() + " with Resource Id : " + resourceAssignemnt.getResourceId() +
                " Resource Name : " + resourceAssignemnt.getResourceName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.WBS.toString()))
            {
                WBS wbs = WBS.load(ApplicationContextHolder.getContext().getSession(),  new String[]{"Code", "Name"}, udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For WBS with WBS Id : " + wbs.getCode() + " WBS Name : " + wbs.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS.toString()))
            {
                Document document = Document.load(ApplicationContextHolder.getContext().getSession(), new String[]{"DocumentCategoryName", "Title"}, udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Document with Document Title : " + document.getTitle() 
                    + " With Document Category : " +  document.getDocumentCategoryName(); 
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.ACTIVITY_STEP_TEMPLATE_ITEM.toString()))
            {
                ActivityStepTemplateItem activityStepTemplateItem = ActivityStepTemplateItem.load(ApplicationContextHolder.getContext().getSession(), new String[]{"Name"}, udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Activity Step Template Item  With Name : " + activityStepTemplateItem.getName();
            }
            else 
            {
                // Subject areas not listed above are described only by their raw foreign and
                // object ids.
                message = "Updating object with fk_id (DB level id) : " + udfValue.getForeignObjectId() + " and object _id (DB Level Id)" +  udfValue.getObjectId();
            }
        }
        
        // unable to describe, fail gracefully
        catch (BusinessObjectException e)
        {
            BaselineLogger.logError(e);
        }
        catch (ServerException e) 
        {
            BaselineLogger.logError(e);
        }
        catch (NetworkException e) 
        {
            BaselineLogger.logError(e);
        }
        // if any other unknown exceptions, handle them as usual
        
        catch (Exception e)
        {
            // Exceptions other than the three logged above go through the common error handling.
            handleError(e);
        }

        return message;        
    }

    // process the exceptions for a batch failure

    private static void logBatchExceptions(BatchException e, List<BusinessObject> boList)
    {
        // remember that a batch error occurred
        
        batchFailed = true;
        
        Map<Integer,List<Exception>> exceptions = e.getExceptionsByIndex();
        
        // Each index refers to a position in boList. boList must be in the order the objects were
        // sent in the failed batch, or errors are attributed to the wrong object.
        for (int i : exceptions.keySet()) 
        {
            List<Exception> exceptionsForBO = exceptions.get(i);
            BusinessObject bo = boList.get(i);
    
            // try to describe the business object that caused this error, 
            // e.g., Activity [A-1010 - Excavate Footings]
            // if that's not feasible, the description is empty
            
            String name = describeBusinessObject(bo);
                    
            // log each exception individually
            
            for (Exception boe : exceptionsForBO)
            {
                // make sure object name is appended before each exception message
                BaselineLogger.logError(new Exception(name + ": " + boe.getMessage()));
            }
        }
    }

    /**
     * Returns a description of the business object passed.
     * 
     * @param bo Business object to be described.
     * @return Description of the business object.
     */
    private static String describeBusinessObject(BusinessObject bo)
    {
        // Only activities get a description. Any other object, or any failure while formatting,
        // yields an empty string.
        String name = "";

        try
        {
            if (bo instanceof Activity)
            {
                StringLocalizer localizer = ApplicationContextHolder.getContext().getLocalizer();
                name = localizer.getFormattedLocalString("txt.activityidentifierforbatch",
                        "Activity [{0} - {1}]", new String[] {((Activity)bo).getId(), ((Activity)bo).getName()});
            }
        }

        // unable to describe, fail gracefully                

        catch (Exception e)
        {
        }

        return name;        
    }

    /**
     *  Update General Project data
     * 
     * @param project             primary project
     * @param baselineProject     baseline project
     */
    private static void updateGeneralProjectData(Project project, BaselineProject baselineProject)
    {
        // update the baseline general project data

        try
        {
            BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                    "label.updatingGeneralProjectData", "Updating General Project Data"));

            // load the data needed
            
            Set<String> fieldSet = null;
            String[] projectFields = null;

            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addProjectFields(fieldSet);
            
            // The HashSet removes duplicate field names. The order of fields in the array is
            // unspecified.
            projectFields = fieldSet.toArray(new String[fieldSet.size()]);        
            
            // The project is reloaded with the full field list because the one passed in may not
            // carry these fields. Reassigning the parameter does not change the caller's
            // reference.
            project = Project.load(ApplicationContextHolder.getContext().getSession(), projectFields, project.getObjectId());
            
            // These values are copied as they are, even when null. The nillable values below are
            // copied only when present, so a null there leaves the baseline's existing value.
            baselineProject.setAnticipatedStartDate(project.getAnticipatedStartDate());
            baselineProject.setAnticipatedFinishDate(project.getAnticipatedFinishDate());
            baselineProject.setDataDate(project.getDataDate());
            
            // nillable values are only copied when present
            
            if (project.getIndependentETCLaborUnits() != null)
                baselineProject.setIndependentETCLaborUnits(project.getIndependentETCLaborUnits());
                
            if (project.getIndependentETCTotalCost() != null)
                baselineProject.setIndependentETCTotalCost(project.getIndependentETCTotalCost());
                
            baselineProject.setMustFinishByDate(project.getMustFinishByDate());
            baselineProject.setOBSObjectId(project.getOBSObjectId());

            if (project.getOriginalBudget() != null)
                baselineProject.setOriginalBudget(project.getOriginalBudget());

            baselineProject.setParentEPSObjectId(project.getParentEPSObjectId());
            baselineProject.setPlannedStartDate(project.getPlannedStartDate());
            baselineProject.setProjectForecastStartDate(project.getProjectForecastStartDate());
            baselineProject.setScheduledFinishDate(project.getScheduledFinishDate());
            baselineProject.setStatus(project.getStatus());

            baselineProject.setResourceCanBeAssignedToSameActivityMoreThanOnce(
                    project.getResourceCanBeAssignedToSameActivityMoreThanOnce());

            if (project.getActivityDefaultPricePerUnit() != null)
                baselineProject.setActivityDefaultPricePerUnit(project.getActivityDefaultPricePerUnit());

            baselineProject.setAddActualToRemaining(project.getAddActualToRemaining());
            baselineProject.setLinkActualToActualThisPeriod(project.getLinkActualToActualThisPeriod());
            baselineProject.setResetPlannedToRemainingFlag(project.getResetPlannedToRemainingFlag());

            // finally update
            
            baselineProject.update();
        }

        // handle any server or network errors

        catch (Exception e)
        {
            // Any failure, including one from update(), skips the rest of this step and goes to
            // the common handler.
            handleError(e);
        }
    }
    
    /**
     * Update Document Assignments
     * 
     * @param project             primary project
     * @param baselineProject     baseline project
     */
    private static void updateDocumentAssignments(Project project, BaselineProject baselineProject)
    {
        // load the primary assignments and the baseline assignments to find
        // missing assignments
   
        try
        {
            BOIterator<ProjectDocument> boiDocuments = null;
            BOIterator<ProjectDocument> boiBaselineDocuments = null;
    
            List<ProjectDocument> documentsList = null;
            List<ProjectDocument> baselineDocumentsList = null;
    
            Map<String, ProjectDocument> documentsMap = null;
            Map<String, ObjectId> baselineDocumentsMap = null;
    
            ProjectDocument document = null;
            ProjectDocument baselineDocument = null;
            ProjectDocument newDocument = null;
    
            ObjectId baselineProjectDocumentObjectId = null;
            ObjectId baselineDocumentObjectId = null;
            ObjectId baselineWbsObjectId = null;
            ObjectId baselineActivityObjectId = null;
    
            BODeleteHelper boDeleteHelper = null;
    
            Set<String> fieldSet = null;
            String[] documentAssignmentFields = null;
    
            boolean isNewActivity = false;
            boolean shouldLog = true;
   
            // shouldLog only controls the heading and summary. Assignments are created, updated
            // and deleted either way.
            shouldLog = BaselineBoFilter.isSupported("DocumentAssignments");
   
            if (shouldLog)
            {
                BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                        "label.updatingDocumentAssignments", "Updating Document Assignments"));
            }
   
            // reset counters that will accumulated for this filter
   
            resetCounters();
   
            // build field list
   
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addWorkProductFields(fieldSet);
   
            documentAssignmentFields = fieldSet.toArray(new String[fieldSet.size()]);
   
            // load both the document assignments from the primary and the baseline associated with the project
   
            boiDocuments = project.loadProjectDocuments(documentAssignmentFields, null, null);
   
            // Both iterators are drained into lists because the lists are walked more than once.
            documentsList = new ArrayList<ProjectDocument>();
   
            while (boiDocuments.hasNext())
            {
                documentsList.add(boiDocuments.next());
            }
   
            // load the baseline document assignments
   
            boiBaselineDocuments = baselineProject.loadProjectDocuments(documentAssignmentFields, null, null);
   
            baselineDocumentsList = new ArrayList<ProjectDocument>();
   
            while (boiBaselineDocuments.hasNext())
            {
                baselineDocumentsList.add(boiBaselineDocuments.next());
            }
   
            // iterate thru the original and then the baselined
            // create map using the baseline object ids
   
            documentsMap = new HashMap<String, ProjectDocument>();
   
            for (int i = 0; i < documentsList.size(); i++)
            {
                document = documentsList.get(i);
   
                // get the baseline primary key for the document, wbs and
                // activity this assignment is assigned to
   
                baselineDocumentObjectId = documentIdMap.get(document.getDocumentObjectId());
                baselineWbsObjectId = wbsIdMap.get(document.getWBSObjectId());
                baselineActivityObjectId = activityIdMap2.get(document.getActivityObjectId());
   
                // Keys join the baseline document, WBS and activity ids with a box-drawing
                // character that ids cannot contain. A null id becomes the text "null", so a
                // WBS-only assignment gets a key ending in "null". If two primary assignments map
                // to the same key, the later one replaces the earlier.
                documentsMap.put(baselineDocumentObjectId + "\u2500" + baselineWbsObjectId + "\u2500" + baselineActivityObjectId, document);
            }
   
            baselineDocumentsMap = new HashMap<String, ObjectId>();
   
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = baselineDocumentsList.get(i);
   
                // A baseline WBS id that is not a value in wbsIdMap is treated as null. Its key
                // then matches a primary assignment whose WBS had no mapping. containsValue scans
                // the whole map, so each call is linear in the number of WBS mappings.
                if (wbsIdMap.containsValue(baselineDocument.getWBSObjectId()))
                    baselineWbsObjectId = baselineDocument.getWBSObjectId();
                else
                    baselineWbsObjectId = null;
   
                // Unlike documentsMap, this map is keyed by the baseline's own ids. Its value is
                // the assignment's ObjectId, used for the update-or-create decision below.
                baselineDocumentsMap.put(baselineDocument.getDocumentObjectId() + "\u2500" + baselineWbsObjectId + "\u2500"
                        + baselineDocument.getActivityObjectId(), baselineDocument.getObjectId());
            }
   
            for (int i = 0; i < documentsList.size(); i++)
            {
                // Each assignment has its own try block, so one failed create or update does not
                // stop the rest. The counters are incremented before create() or update(), so a
                // failed call is still counted.
                try
                {
                    document = documentsList.get(i);
   
                    // only process if filterClause is empty
                    // or the document assignment was updated since the last
                    // baseline update
   
                    if (filterClause.length() == 0 || !document.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                    {
                        baselineDocumentObjectId = documentIdMap.get(document.getDocumentObjectId());
                        baselineWbsObjectId = wbsIdMap.get(document.getWBSObjectId());
                        // This must be reset to null for assignments linked only to a WBS.
                        // Otherwise the value left from the previous iteration would go into the
                        // lookup key.
                        baselineActivityObjectId = null;
   
                        if (document.getActivityObjectId() != null)
                        {
                            baselineActivityObjectId = activityIdMap2.get(document.getActivityObjectId());
   
                            // skip assignments whose activity has no
                            // baseline counterpart
   
                            if (baselineActivityObjectId == null)
                                continue;
   
                            // also check if this is linked to an activity that
                            // is to be filtered out; this check is not relevant
                            // for assignments linked directly to WBS
   
                            isNewActivity = newActivityIds.contains(baselineActivityObjectId);
   
                            // skip existing activities that are not selected
                            // or when existing activities are not to be updated
   
                            if (!isNewActivity && !isActivityFiltered(document.getActivityObjectId())
                                    || ((!isNewActivity) && !updateExistingActivities))
                            {
                                // ignore this activity, jump to next
                                continue;
                            }
                        }
   
                        // get the baseline document for this document;
   
                        baselineProjectDocumentObjectId = baselineDocumentsMap.get(baselineDocumentObjectId + "\u2500" + baselineWbsObjectId + "\u2500" + baselineActivityObjectId);
   
                        // No baseline assignment has the same document, WBS and activity, so a new
                        // one is created under the baseline project.
                        if (baselineProjectDocumentObjectId == null)
                        {
                            // create a new baseline document assignment
   
                            createdCount += 1;
   
                            // create baseline document assignment
   
                            newDocument = new ProjectDocument(ApplicationContextHolder.getContext()
                                    .getSession());
                            newDocument.setDocumentObjectId(baselineDocumentObjectId);
                            newDocument.setProjectObjectId(baselineProject.getObjectId());
                            newDocument.setIsWorkProduct(document.getIsWorkProduct());
   
                            // save both WBS and activity if they are set
   
                            if (baselineWbsObjectId != null)
                                newDocument.setWBSObjectId(baselineWbsObjectId);
   
                            if (baselineActivityObjectId != null)
                                newDocument.setActivityObjectId(baselineActivityObjectId);
   
                            newDocument.create();
                        }
                        else
                        {
                            // a document assignment for this baseline document
                            // assignment was found
   
                            updatedCount += 1;
   
                            // need to update the custom fields
   
                            baselineDocument = new ProjectDocument(ApplicationContextHolder.getContext().getSession(), baselineProjectDocumentObjectId);
   
                            baselineDocument.setIsWorkProduct(document.getIsWorkProduct());
   
                            baselineDocument.update();
                        }
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }
   
            // iterate thru the baseline document assignments and delete any
            // that are not in the primary
   
            boDeleteHelper = new BODeleteHelper();
   
            // baselineDocumentsList was loaded before the create loop, so assignments created
            // above are never candidates for deletion.
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = baselineDocumentsList.get(i);
   
                // only keep the WBS reference if it maps to a baseline WBS
   
                if (wbsIdMap.containsValue(baselineDocument.getWBSObjectId()))
                    baselineWbsObjectId = baselineDocument.getWBSObjectId();
                else
                    baselineWbsObjectId = null;
   
                // documentsMap holds every primary assignment, including those skipped by the
                // filter or by the activity checks. A baseline assignment is therefore deleted
                // only when no primary assignment maps onto it, never just because it was skipped
                // this run.
                if (!documentsMap.containsKey(baselineDocument.getDocumentObjectId() + "\u2500" + baselineWbsObjectId + "\u2500" + baselineDocument.getActivityObjectId()))
                {
                    deletedCount += 1;
   
                    boDeleteHelper.add(baselineDocument);
                }
            }
   
            // Deletions are collected first and issued in one call after the create and update
            // pass. A failure here goes to the outer handler, and the summary is then not
            // reported.
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
   
            // report the changes for this filter - if supported
   
            if (shouldLog)
            {
                addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.documentAssignments", "Document Assignments"), createdCount, updatedCount, deletedCount);
            }
        }
        
        // handle any server or network error
        catch (Exception e)
        {
            handleError(e);
        }
    }

  /**
   * These two flags gate every pass. When both are false, the relationship and code assignment
   * passes return without doing anything.
   */
  static boolean                      addNewEnabled;
  static boolean                      updateExistingEnabled;

  /**
   * Updates relationships and deletes removed relationships for the specified project.
   * @param   baseCEProject         The current project
   * @param   baseProject           The Baseline project
   */
  private static void updateRelationships(Project baseCEProject, BaselineProject baseProject) 
  {
    try
    {
      boolean updatingRelationships = UpdateBaselineOptions.getOptions().ActivityOptions.getRelationships();

      // Runs only when new records may be added, or when existing ones are updated and the
      // relationships option is on.
      if (!addNewEnabled && (!updateExistingEnabled || !updatingRelationships))
        return;

      BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityRelationships", //$NON-NLS-1$
          "Updating Activity Relationships")); //$NON-NLS-1$

      BOIterator<Relationship> boiRelationships = null;
      BOIterator<Relationship> boiBaselineRelationships = null;

      List<Relationship> relationshipsList = null;
      List<Relationship> baselineRelationshipsList = null;
      Map<String, Relationship> relationshipsMap = null;
      Map<String, ObjectId> baselineRelationshipsMap = null;
      Relationship relationship = null;
      Relationship baselineRelationship = null;

      ObjectId baselineActivityPredObjectId = null;
      ObjectId baselineActivitySuccObjectId = null;
      ObjectId baselineRelationshipObjectId = null;

      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;

      BODeleteHelper boDeleteHelper = null;

      boolean isNewPredActivity = false;
      boolean isNewSuccActivity = false;

      // Clears the counts left behind by the previous pass before this pass starts counting.
      resetCounters();

      baselineRelationshipsList = new ArrayList<Relationship>();

      // Load existing baseline relationships, only if updating existing relationships.
      if (updateExistingEnabled && updatingRelationships)
      {
        showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityRelationships-loadingBaseline", //$NON-NLS-1$
            "Updating Activity Relationships - loading from baseline...")); //$NON-NLS-1$

        // Loaded only when updating. In add-only mode the baseline list stays empty, so every
        // qualifying relationship has no match and is created.
        boiBaselineRelationships = baseProject.loadRelationships(relationshipFieldNames, null, null);

        while (boiBaselineRelationships.hasNext())
          baselineRelationshipsList.add(boiBaselineRelationships.next());
      }

      // Create hash map, using a key of predecessor activity|successor activity|type, for easy lookups of potential
      // matches
      baselineRelationshipsMap = new HashMap<String, ObjectId>();

      for (int i = 0; i < baselineRelationshipsList.size(); i++)
      {
        baselineRelationship = baselineRelationshipsList.get(i);
        baselineRelationshipsMap.put(baselineRelationship.getPredecessorActivityObjectId() + "\u2500"
            + baselineRelationship.getSuccessorActivityObjectId() + "\u2500" + baselineRelationship.getType(),
            baselineRelationship.getObjectId());
      }

      relationshipsList = new ArrayList<Relationship>();

      // Create filter, and execute, to load only those relationships related to the list of newly created activities,
      // or all relationships if the update option is selected
      String relationshipFilter = null;

      if (updateExistingEnabled && updatingRelationships)
      {
        // Only load project relationships if updating existing activities.
        relationshipFilter = "(SuccessorProjectObjectId = PredecessorProjectObjectId)";
      }
      else if (addNewEnabled && newActivityIds.size() > 0)
      {
        // If new activities exist, and we're not updating existing, then load relationships for the new activities
        String predClause = SQLStatementUtil.getORClause("PredecessorActivityObjectId", newActivityIds.toArray()); //$NON-NLS-1$
        String succClause = SQLStatementUtil.getORClause("SuccessorActivityObjectId", newActivityIds.toArray()); //$NON-NLS-1$

        relationshipFilter = "(SuccessorProjectObjectId = PredecessorProjectObjectId) AND ((" + predClause + ") OR (" + succClause + "))"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }

      // The filter stays null when adding only and there are no new activities. Nothing is loaded
      // then, and the loops below run zero times.
      if (relationshipFilter != null)
      {
        showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityRelationships-loadingCurrent", //$NON-NLS-1$
            "Updating Activity Relationships - loading current......")); //$NON-NLS-1$

        // Relationships should always be within the same project
        boiRelationships = baseCEProject.loadRelationships(relationshipFieldNames, relationshipFilter, null);

        while (boiRelationships.hasNext())
          relationshipsList.add(boiRelationships.next());
      }

      // Create hash map, using a key of predecessor activity|successor activity|type, for easy lookups of potential
      // matches
      relationshipsMap = new HashMap<String, Relationship>();

      for (int i = 0; i < relationshipsList.size(); i++)
      {
        relationship = relationshipsList.get(i);

        // Find related baseline Activity ids
        baselineActivityPredObjectId = activityIdMap2.get(relationship.getPredecessorActivityObjectId());
        baselineActivitySuccObjectId = activityIdMap2.get(relationship.getSuccessorActivityObjectId());

        if (baselineActivityPredObjectId != null && baselineActivitySuccObjectId != null)
        {
          relationshipsMap.put(baselineActivityPredObjectId + "\u2500" + baselineActivitySuccObjectId + "\u2500"
              + relationship.getType(), relationship);
        }
      }

      // Now create or update the baseline relationships as required.
      createList = new ArrayList<BusinessObject>();
      updateList = new ArrayList<BusinessObject>();

      for (int i = 0; i < relationshipsList.size(); i++)
      {
        try
        {
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityRelationships", //$NON-NLS-1$
              "Updating Activity Relationships") //$NON-NLS-1$
              + " (" + (i + 1) + "/" + relationshipsList.size() + ")..."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

          relationship = relationshipsList.get(i);

          // if the relationship's lastupdate date is before baseline's current project's lastbaseline date, skip it
          // since, relationship has not been updated since last baseline update!
          if (filterClause.length() == 0
              || !relationship.getLastUpdateDate().before(baseProject.getLastBaselineUpdateDate()))
          {
            // Find related baseline Activity ids
            baselineActivityPredObjectId = activityIdMap2.get(relationship.getPredecessorActivityObjectId());
            baselineActivitySuccObjectId = activityIdMap2.get(relationship.getSuccessorActivityObjectId());

            if (baselineActivityPredObjectId != null && baselineActivitySuccObjectId != null)
            {
              // Check whether the predecessor or successor activity that owns this relationship was newly added
              isNewPredActivity = newActivityIds.contains(baselineActivityPredObjectId);
              isNewSuccActivity = newActivityIds.contains(baselineActivitySuccObjectId);

              // A relationship is processed when either end is new or passes the activity filter.
              // An existing relationship between existing activities is processed only when
              // updating with the relationships option on. In add-only mode, only relationships
              // touching new activities are processed.
              if ((isNewPredActivity || isNewSuccActivity || isActivityFiltered(relationship
                  .getPredecessorActivityObjectId())
                  || isActivityFiltered(relationship.getSuccessorActivityObjectId()))
                  && ((updateExistingEnabled && updatingRelationships) || isNewPredActivity || isNewSuccActivity))
              { // Look to see if the same relationship alredy exists between the related baseline activities.
                baselineRelationshipObjectId = baselineRelationshipsMap.get(baselineActivityPredObjectId
                    + "\u2500" + baselineActivitySuccObjectId + "\u2500" + relationship.getType());

                if (baselineRelationshipObjectId == null)
                {
                  // No relationship exists, just add a new one.
                  createdCount++;
                  baselineRelationship = new Relationship(ApplicationContextHolder.getContext().getSession());
                  baselineRelationship.setPredecessorActivityObjectId(baselineActivityPredObjectId);
                  baselineRelationship.setSuccessorActivityObjectId(baselineActivitySuccObjectId);
                  baselineRelationship.setType(relationship.getType());

                  if (relationship.getLag() != null)
                    baselineRelationship.setLag(relationship.getLag());

                  if (batchMode)
                    createInBatches(baselineRelationship, createList, "Relationship", batchSize, null, null); //$NON-NLS-1$
                  else
                    baselineRelationshipObjectId = baselineRelationship.create();
                }

                else if (baselineRelationshipObjectId != null
                    && (forceUpdate || lastUpdateCutoff == null || !relationship.getLastUpdateDate().before(
                        lastUpdateCutoff)))
                {
                  // Activity relationship exists already so update the lag value.
                  updatedCount++;
                  baselineRelationship = new Relationship(ApplicationContextHolder.getContext().getSession(),
                      baselineRelationshipObjectId);

                  if (relationship.getLag() != null)
                    baselineRelationship.setLag(relationship.getLag());

                  if (batchMode)
                    updateInBatches(baselineRelationship, updateList, "Relationship", batchSize); //$NON-NLS-1$
                  else
                    baselineRelationship.update();
                }
              }
            }
          }
        }
        catch (Exception error)
        {
          handleError(error);
        }
      }

      if (batchMode) // flush any remaining batches...after updating relationships.
      {
        createInBatches(null, createList, "Relationship", 0, null, null); //$NON-NLS-1$
        updateInBatches(null, updateList, "Relationship", 0); //$NON-NLS-1$
      }

      // If we are doing updates to existing relationships, then check for deleted relationships.
      if (updateExistingEnabled && updatingRelationships)
      {
        // Deletions are collected first and removed in one deleteAll call after the scan.
        boDeleteHelper = new BODeleteHelper();

        // Find all the relationships we need to delete from baseline, i.e. deleted from the current schedule
        for (int i = 0; i < baselineRelationshipsList.size(); i++)
        {
          baselineRelationship = baselineRelationshipsList.get(i);

          if (!relationshipsMap.containsKey(baselineRelationship.getPredecessorActivityObjectId() + "\u2500"
              + baselineRelationship.getSuccessorActivityObjectId() + "\u2500" + baselineRelationship.getType()))
          {
            // With an activity filter, an unmatched baseline relationship is deleted only when a
            // mapped end passes isActivityFiltered. Without a filter, every unmatched one is
            // deleted.
            if (activityIdFilter != null)
            {
              ObjectId projectObjectIdForPred = findMappedId(baselineRelationship.getPredecessorActivityObjectId(),
                  expenseIdMap);
              ObjectId projectObjectIdForSucc = findMappedId(baselineRelationship.getSuccessorActivityObjectId(),
                  expenseIdMap);
              if ((projectObjectIdForPred != null && isActivityFiltered(projectObjectIdForPred))
                  || (projectObjectIdForSucc != null && isActivityFiltered(projectObjectIdForSucc)))
              {
                deletedCount++;
                boDeleteHelper.add(baselineRelationship);
              }
            }
            else
            {
              deletedCount++;
              boDeleteHelper.add(baselineRelationship);
            }
          }
        }

        // delete deleted relationships ...
        boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
      }

      addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activityRelationships", //$NON-NLS-1$
          "Activity Relationships"), createdCount, updatedCount, deletedCount); //$NON-NLS-1$
    }
    catch (Exception error)
    {
      // A failure outside the per-relationship loop skips the remaining steps, including deletions
      // and the summary.
      handleError(error);
    }
  } // End updateRelationships method


  /**
   * Creates and updates the activity code assignments for the specified project.
   * @param   baseCEProject           The current project
   * @param   baseProject             The Baseline project
   */
  private static void updateActivityCodeAssignments(Project baseCEProject, BaselineProject baseProject)
  {
    try
    {
      boolean updateActivityCodeAssignment = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityCodeAssignments();

      // Same gate as the relationship pass, using the activity code assignment option.
      if (!addNewEnabled && (!updateExistingEnabled || !updateActivityCodeAssignment))
        return;

      BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityCodeAssignments", //$NON-NLS-1$
          "Updating Activity Code Assignments")); //$NON-NLS-1$

      BOIterator<ActivityCodeAssignment> boiCodeAssignments = null;
      BOIterator<ActivityCodeAssignment> boiBaselineCodeAssignments = null;

      List<ActivityCodeAssignment> codeAssignmentsList = null;
      List<ActivityCodeAssignment> baselineCodeAssignmentsList = null;
      Set<String> codeAssignmentsSet = null;
      Map<String, ObjectId> baselineCodeAssignmentsMap = null;
      ActivityCodeAssignment codeAssignment = null;
      ActivityCodeAssignment baselineCodeAssignment = null;

      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;

      Set<String> fieldSet = null;
      String[] codeAssignmentFields = null;

      ObjectId baselineCodeAssignmentObjectId = null;
      ObjectId baselineActivityObjectId = null;
      ObjectId baselineActivityCodeObjectId = null;
      ObjectId baselineActivityCodeTypeObjectId = null;

      boolean isNewActivity = false;

      resetCounters();

      // Get the required fields
      fieldSet = new HashSet<String>();
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, false);
      UpdateBaselineFields.addActivityCodeFields(fieldSet);
      // The field set removes duplicate names, and the resulting array has no set order.
      codeAssignmentFields = fieldSet.toArray(new String[fieldSet.size()]);

      baselineCodeAssignmentsList = new ArrayList<ActivityCodeAssignment>();

      // Load existing baseline codes, only if updating existing code assignments.
      if (updateExistingEnabled && updateActivityCodeAssignment)
      {
        showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityCodeAssignments-baselineLoad", //$NON-NLS-1$
            "Updating Activity Code Assignments - loading from baseline...")); //$NON-NLS-1$

        boiBaselineCodeAssignments = baseProject.loadAllActivityCodeAssignments(UpdateBaselineFields
            .getActivityCodeAssignmentFields(), null, null);

        while (boiBaselineCodeAssignments.hasNext())
          baselineCodeAssignmentsList.add(boiBaselineCodeAssignments.next());
      }

      // Create hash map, using a key of activity|codeType, for easy lookups of potential matches
      baselineCodeAssignmentsMap = new HashMap<String, ObjectId>();

      for (int i = 0; i < baselineCodeAssignmentsList.size(); i++)
      {
        baselineCodeAssignment = baselineCodeAssignmentsList.get(i);
        // The key is activity and code type, so the match is per code type and not per code. An
        // update then replaces the code assigned for that type. Duplicate keys keep the later
        // ObjectId.
        baselineCodeAssignmentsMap.put(baselineCodeAssignment.getActivityObjectId() + "\u2500"
            + baselineCodeAssignment.getActivityCodeTypeObjectId(), baselineCodeAssignment.getObjectId());
      }

      codeAssignmentsList = new ArrayList<ActivityCodeAssignment>();

      // Create filter, and execute, to load only those activity codes related to the list of newly created activities,
      // or all activity codes if the update option is selected
      String activityCodeAssignmentFilter = null;

      // A non-null filter is what triggers the load below, so the empty string here still causes a
      // load in update mode.
      if ((updateActivityCodeAssignment && updateExistingEnabled))
      {
        // Load all the current activity codes if updating existing activity codes.
        activityCodeAssignmentFilter = "";
      }
      else if (addNewEnabled && newActivityIds.size() > 0)
      {
        if (activityIdFilter != null)
        {
          // When an activity filter exists, it selects the assignments to load instead of the
          // new-activity ids.
          activityCodeAssignmentFilter = SQLStatementUtil.getKeyORClause("ActivityObjectId", activityIdFilter);
        }
        else if (newActivityIds != null && newActivityIds.size() > 0
            && !((updateActivityCodeAssignment && updateExistingEnabled)))
        {
          activityCodeAssignmentFilter = SQLStatementUtil.getORClause("ActivityObjectId", newActivityIds.toArray());
        }
      }

      if (activityCodeAssignmentFilter != null)
      {
        showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityCodeAssignments-currentLoad", //$NON-NLS-1$
            "Updating Activity Code Assignments - loading current......")); //$NON-NLS-1$

        // This picks between the loadActivityCodesNewerThanBaseline call, which takes the baseline
        // project's ObjectId, and a full load.
        if (useBaselineUpdateDates())
        {
          boiCodeAssignments = baseCEProject.loadActivityCodesNewerThanBaseline(codeAssignmentFields,
              activityCodeAssignmentFilter, null, baseProject.getObjectId());
        }
        else
        {
          boiCodeAssignments = baseCEProject.loadAllActivityCodeAssignments(codeAssignmentFields,
              activityCodeAssignmentFilter, null);
        }

        while (boiCodeAssignments.hasNext())
          codeAssignmentsList.add(boiCodeAssignments.next());
      }

      codeAssignmentsSet = new HashSet<String>();

      for (int i = 0; i < codeAssignmentsList.size(); i++)
      {
        codeAssignment = codeAssignmentsList.get(i);

        // Find related baseline Activity id
        baselineActivityObjectId = activityIdMap2.get(codeAssignment.getActivityObjectId());

        if (baselineActivityObjectId != null)
        {
          // Code types with project scope have their own baseline copies, so both the type and the
          // code are translated through the id maps. Types with any other scope keep their ids. If
          // the translation is missing, the key contains "null" and matches nothing.
          if (codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
          {
            baselineActivityCodeTypeObjectId = activityCodeTypeIdMap.get(codeAssignment
                .getActivityCodeTypeObjectId());
            codeAssignmentsSet.add(baselineActivityObjectId + "\u2500" + baselineActivityCodeTypeObjectId);
          }
          else
          {
            codeAssignmentsSet.add(baselineActivityObjectId + "\u2500" + codeAssignment.getActivityCodeTypeObjectId());
          }
        }
      }

      createList = new ArrayList<BusinessObject>();
      updateList = new ArrayList<BusinessObject>();

      for (int i = 0; i < codeAssignmentsList.size(); i++)
      {
        showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString(
            "label.updatingActivityCodeAssignments", "Updating Activity Code Assignments") //$NON-NLS-1$ //$NON-NLS-2$
            + " (" + (i + 1) + "/" + codeAssignmentsList.size() + ")..."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        codeAssignment = codeAssignmentsList.get(i);

        // Find related baseline Activity id
        baselineActivityObjectId = activityIdMap2.get(codeAssignment.getActivityObjectId());

        if (baselineActivityObjectId != null)
        {
          if (codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
          {
            baselineActivityCodeTypeObjectId = activityCodeTypeIdMap.get(codeAssignment
                .getActivityCodeTypeObjectId());
            // baselineActivityCodeObjectId is set only for project-scoped types. The later reads
            // check the same scope condition, so they never see a value left from an earlier item.
            baselineActivityCodeObjectId = activityCodeIds.get(codeAssignment.getActivityCodeObjectId());
          }
          else
          {
            baselineActivityCodeTypeObjectId = codeAssignment.getActivityCodeTypeObjectId();
          }

          // Check related activity is either new, or update required.
          isNewActivity = newActivityIds.contains(baselineActivityObjectId);

          // Same rule as for relationships: the activity must be new or pass the filter. An
          // existing activity is touched only when updating with the code assignment option on.
          if ((isNewActivity || isActivityFiltered(codeAssignment.getActivityObjectId()))
              && (isNewActivity || (updateExistingEnabled && updateActivityCodeAssignment)))
          {
            // Records the baseline activity so later work can tell it was changed.
            if (!isNewActivity && updateExistingEnabled)
              updatedBaselineActivityIds.add(activityIdMap2.get(codeAssignment.getActivityObjectId()));

            // Use code from current project to find related code in baseline project
            baselineCodeAssignmentObjectId = baselineCodeAssignmentsMap.get(baselineActivityObjectId
                + "\u2500" + baselineActivityCodeTypeObjectId);

            if (baselineCodeAssignmentObjectId == null)
            {
              // If no such code exists in the baseline, then assign it
              createdCount++;
              baselineCodeAssignment = new ActivityCodeAssignment(ApplicationContextHolder.getContext().getSession());
              baselineCodeAssignment.setActivityObjectId(baselineActivityObjectId);

              if (codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                baselineCodeAssignment.setActivityCodeObjectId(baselineActivityCodeObjectId);
              else
                baselineCodeAssignment.setActivityCodeObjectId(codeAssignment.getActivityCodeObjectId());

              if (batchMode)
                createInBatches(baselineCodeAssignment, createList, "ActivityCodeAssignment", //$NON-NLS-1$
                    batchSize, null, null);
              else
                baselineCodeAssignment.create();
            }
            else if (forceUpdate || lastUpdateCutoff == null || !codeAssignment.getLastUpdateDate().before(lastUpdateCutoff))
            {
              // Update the existing assignment for the code type with the current code
              updatedCount++;
              baselineCodeAssignment = new ActivityCodeAssignment(ApplicationContextHolder.getContext().getSession(),
                  baselineCodeAssignmentObjectId);

              if (codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                baselineCodeAssignment.setActivityCodeObjectId(baselineActivityCodeObjectId);
              else
                baselineCodeAssignment.setActivityCodeObjectId(codeAssignment.getActivityCodeObjectId());

              if (batchMode)
                updateInBatches(baselineCodeAssignment, updateList, "ActivityCodeAssignment", //$NON-NLS-1$
                    batchSize);
              else
                baselineCodeAssignment.update();
            }
          }
        }
      }

      if (batchMode) // flush any remaining batches...
      {
        createInBatches(null, createList, "ActivityCodeAssignment", 0, null, null); //$NON-NLS-1$
        updateInBatches(null, updateList, "ActivityCodeAssignment", 0); //$NON-NLS-1$
      }

      // If we are doing updates to existing, then check for removal of activity code assignments.
      if (updateExistingEnabled && updateActivityCodeAssignment)
      {
        // Removes activity code assignments in the baseline that are not in the current schedule.
        Session apiSession = ApplicationContextHolder.getContext().getSession();
        // Deletion is left to the session, and its returned count replaces deletedCount.
        // activityIdFilter is passed as is and may be null.
        deletedCount = apiSession.removeDeletedObjectsFromBaseline("ActivityCodeAssignment", //$NON-NLS-1$
            baseCEProject.getObjectId(), baseProject.getObjectId(), activityIdFilter);
      }

      addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activityCodeAssignments", //$NON-NLS-1$
          "Activity Code Assignments"), createdCount, updatedCount, deletedCount);
    }
    catch (Exception error)
    {
      handleError(error);
    }
  } // End updateActivityCodeAssignments method


  /**
   * Builds the step id maps and changes nothing in either project. A current step matches a
   * baseline step by baseline activity id plus the step name in lower case, so matching ignores
   * case. baselineStepsMap must use the same key. When a step's activity has no mapping, the key
   * starts with "null". Two steps with the same name on one activity both map to one baseline
   * step, and activityStepIdMap2 keeps the later one.
   */
  private static void updateActivitySteps(Project project, Map<String, ObjectId> baselineStepsMap)
  {
    try
    {

      BOIterator<ActivityStep> boiActivitySteps = null;
      ActivityStep activityStep = null;
      ObjectId baselineActivityStepObjectId = null;

      // Get the current steps & build map
      boiActivitySteps = project.loadAllActivitySteps(UpdateBaselineFields.getActivityStepFields(), null, null);

      while (boiActivitySteps.hasNext())
      {
        activityStep = boiActivitySteps.next();

        // A step with a null name throws here. The catch below then ends the whole loop, and later
        // steps are not mapped.
        baselineActivityStepObjectId = baselineStepsMap.get(activityIdMap2.get(activityStep.getActivityObjectId())
            + "\u2500" + activityStep.getName().toLowerCase());

        if (baselineActivityStepObjectId != null)
        {
          activityStepIdMap.put(activityStep.getObjectId(), baselineActivityStepObjectId);
          activityStepIdMap2.put(baselineActivityStepObjectId, activityStep.getObjectId());
        }

        // Map activity step object id to activity object id.
        activityStepToActivityMap.put(activityStep.getObjectId(), activityStep.getActivityObjectId());
      }

    }
    catch (Exception error)
    {
      handleError(error);
    }

  } // End updateActivitySteps method


  /**
   * Returns the ObjectId from the specified map.
   * @param   baselineObjectId      The Baseline ObjectId to find
   * @param   objectIdMap           The map to search
   * @return        The ObjectId from the specified map, or null if it does not exist
   */
  private static ObjectId findMappedId(ObjectId baselineObjectId, Map<ObjectId, ObjectId> objectIdMap)
  {
    // Returns null when the id is not a key of the map.
    return objectIdMap.get(baselineObjectId);

  } // End findMappedId method


  /**
   * Copies the required fields from the source activity step to the baseline activity step.
   * Note: The baseline activity object, and baseline activity step object have already been created, or found, before
   * calling this method.
   * @param   activityStep        The business object with the activity step fields to create (from current)
   * @param   baselineActivityStep   The baseline project activity step created/updated with required source fields
   */
  private static void copyStepFields(ActivityStep activityStep, ActivityStep baselineActivityStep)
  {

    // Setters run in order, so a failure partway leaves the earlier fields set and the later ones
    // unset.
    try
    {
      baselineActivityStep.setDescription(activityStep.getDescription());
      baselineActivityStep.setWeight(activityStep.getWeight());

      // A null percent complete leaves the baseline value unchanged. Description, weight and the
      // completed flag are copied even when null.
      if (activityStep.getPercentComplete() != null)
        baselineActivityStep.setPercentComplete(activityStep.getPercentComplete());

      baselineActivityStep.setIsCompleted(activityStep.getIsCompleted());

    }
    catch (Exception error)
    {
      handleError(error);
    }

  }

  static boolean updateActivitySteps;

  static boolean updateActivityExpenses;

  /**
   * Update activity steps in baseline.
   */
  private static void updateBaselineActivitySteps(Project project, BaselineProject baselineProject)
  {
    // One outer try covers the whole method. Any exception, including one from a single step, ends
    // all remaining step work and skips the delete and summary.
    try
    {
      // Proceeds only when new activities are being added, or when both existing-activity updates
      // and step updates are on.
      if (!addNewActivities && (!updateExistingActivities || !updateActivitySteps))
      {
        return;
      }

      BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivitySteps", "Updating Activity Steps")); //$NON-NLS-1$ //$NON-NLS-2$

      BOIterator<ActivityStep> boiActivitySteps = null;
      BOIterator<ActivityStep> boiBaselineSteps = null;
      List<ActivityStep> activityStepsList = null;
      List<ActivityStep> baselineStepsList = null;
      Map<String, ActivityStep> activityStepsMap = null;
      Map<String, ObjectId> baselineStepsMap = null;
      ActivityStep activityStep = null;
      ActivityStep baselineActivityStep = null;
      Set<String> fieldSet = null;
      String[] stepFields = null;
      ObjectId baselineStepObjectId = null;
      ObjectId baselineActivityObjectId = null;
      List<ActivityStep> activityStepObjects = null;
      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;
      BODeleteHelper boDeleteHelper = null;
      boolean isNewActivity = false;

      // Counters are shared, so they are cleared here to make the summary cover steps alone.
      resetCounters();

      fieldSet = new HashSet<String>();
      // Adds the last update date to the fields loaded for primary steps, for the cutoff check
      // below.
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
      UpdateBaselineFields.addActivityStepFields(fieldSet);
      stepFields = fieldSet.toArray(new String[fieldSet.size()]);

      baselineStepsList = new ArrayList<ActivityStep>();

      // When existing activities are not updated, the baseline map stays empty and every matched
      // step is created.
      if (updateExistingActivities && updateActivitySteps)
      {
        boiBaselineSteps = baselineProject.loadAllActivitySteps(UpdateBaselineFields.getActivityStepFields(), null, null);

        while (boiBaselineSteps.hasNext())
        {
          baselineStepsList.add(boiBaselineSteps.next());
        }
      }

      // create a map of baseline steps so we can check if they exist before adding a new one
      baselineStepsMap = new HashMap();

      for (int i = 0; i < baselineStepsList.size(); i++)
      {
        baselineActivityStep = baselineStepsList.get(i);
        // Key is the baseline activity id, the U+2500 separator, then the lowercased step name.
        // Steps whose names differ only in case therefore match. If two steps under one activity
        // share a name, the later one replaces the earlier.
        baselineStepsMap.put(baselineActivityStep.getActivityObjectId() + "\u2500" + baselineActivityStep.getName().toLowerCase(), baselineActivityStep.getObjectId()); //$NON-NLS-1$
      }

      // Must run after baselineStepsMap is filled, since it receives that map.
      updateActivitySteps(project, baselineStepsMap);

      activityStepsList = new ArrayList<ActivityStep>();

      String activityStepFilter = null;

      if (updateActivitySteps && updateExistingActivities)
      {
        // An empty filter, unlike null, means steps are loaded. Null leaves the list empty.
        activityStepFilter = ""; //$NON-NLS-1$
      }
      else if (addNewActivities && newActivityIds.size() > 0)
      {
        // Without the update flags, only steps whose ActivityObjectId is in newActivityIds are
        // loaded.
        activityStepFilter = SQLStatementUtil.getORClause("ActivityObjectId", newActivityIds.toArray()); //$NON-NLS-1$
      }

      if (activityStepFilter != null)
      {
        boiActivitySteps = project.loadAllActivitySteps(stepFields, activityStepFilter, null);

        while (boiActivitySteps.hasNext())
        {
          activityStepsList.add(boiActivitySteps.next());
        }
      }

      activityStepsMap = new HashMap();

      // map of activity steps keyed by baseline activity ID and step name
      for (int i = 0; i < activityStepsList.size(); i++)
      {
        activityStep = activityStepsList.get(i);
        baselineActivityObjectId = activityIdMap2.get(activityStep.getActivityObjectId());
        // An activity with no baseline counterpart maps to null, so its key starts with the text
        // "null" and matches no baseline step.
        activityStepsMap.put(baselineActivityObjectId + "\u2500" + activityStep.getName().toLowerCase(), activityStep); //$NON-NLS-1$
      }

      createList = new ArrayList<BusinessObject>();
      activityStepObjects = new ArrayList<ActivityStep>();
      updateList = new ArrayList<BusinessObject>();

      for (int i = 0; i < activityStepsList.size(); i++)
      {
        showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivitySteps", "Updating Activity Steps") + " (" + (i + 1) + "/" + activityStepsList.size() + ")..."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        activityStep = activityStepsList.get(i);

        baselineActivityObjectId = activityIdMap2.get(activityStep.getActivityObjectId());
        // if this is a new baseline activity then add this step if includes filters
        // else add or update this step if new activities add/update flag is set
        isNewActivity = newActivityIds.contains(baselineActivityObjectId);

        // Steps of newly created baseline activities bypass isActivityFiltered.
        if (isNewActivity || isActivityFiltered(activityStep.getActivityObjectId()))
        {
          // Steps whose activity has no baseline counterpart are skipped, because there is no
          // parent to attach them to.
          if (baselineActivityObjectId != null && (isNewActivity || (updateExistingActivities && updateActivitySteps)))
          {
            if (!isNewActivity && updateExistingActivities)
            {
              // Records that this existing baseline activity had its children touched.
              updatedBaselineActivityIds.add(activityIdMap2.get(activityStep.getActivityObjectId()));
            }

            baselineStepObjectId = baselineStepsMap.get(baselineActivityObjectId + "\u2500" + activityStep.getName().toLowerCase()); //$NON-NLS-1$

            if (baselineStepObjectId == null)
            {
              // if selected, create activity step
              createdCount++;
              baselineActivityStep = new ActivityStep(ApplicationContextHolder.getContext().getSession());
              baselineActivityStep.setActivityObjectId(baselineActivityObjectId);
              baselineActivityStep.setName(activityStep.getName());
              copyStepFields(activityStep, baselineActivityStep);

              if (batchMode)
              {
                // The source step is kept in activityStepObjects next to the queued copy. Both
                // lists and activityStepIdMap go to createInBatches.
                activityStepObjects.add(activityStep);
                createInBatches(baselineActivityStep, createList, "ActivityStep", batchSize, activityStepObjects, activityStepIdMap); //$NON-NLS-1$
              }
              else
              {
                baselineStepObjectId = baselineActivityStep.create();
                activityStepIdMap.put(activityStep.getObjectId(), baselineStepObjectId);
                activityStepIdMap2.put(baselineStepObjectId, activityStep.getObjectId());
              }
            }
            else if (baselineStepObjectId != null)
            {
              // A step is updated when forced, when there is no cutoff, or when it last changed at
              // or after the cutoff. A date equal to the cutoff counts as changed. Only the
              // primary step's date is read here; the baseline load above does not request it.
              if (forceUpdate || (lastUpdateCutoff == null || !activityStep.getLastUpdateDate().before(lastUpdateCutoff)))
              {
                // if selected, update activity step
                updatedCount++;
                baselineActivityStep = new ActivityStep(ApplicationContextHolder.getContext().getSession(), baselineStepObjectId);
                copyStepFields(activityStep, baselineActivityStep);

                if (batchMode)
                {
                  updateInBatches(baselineActivityStep, updateList, "ActivityStep", batchSize); //$NON-NLS-1$                
                }
                else
                {
                  baselineActivityStep.update();
                }
              }
            }
          }
        }
      }

      if (batchMode)
      {
        // After the loop, copies still queued below batchSize are handed over with a null object
        // and a size of 0.
        createInBatches(null, createList, "ActivityStep", 0, activityStepObjects, activityStepIdMap); //$NON-NLS-1$
        updateInBatches(null, updateList, "ActivityStep", 0); //$NON-NLS-1$
      }

      // remove any activity steps belonging to existing baseline activities and steps that don't exist in primary project
      if (updateExistingActivities && updateActivitySteps)
      {
        boDeleteHelper = new BODeleteHelper();

        for (int i = 0; i < baselineStepsList.size(); i++)
        {
          baselineActivityStep = baselineStepsList.get(i);

          // containsValue scans the whole map, so this check costs time in proportion to the map
          // size for each baseline step.
          if (isActivityFiltered(findMappedId(baselineActivityStep.getActivityObjectId(), expenseIdMap)) && !activityStepIdMap.containsValue(baselineActivityStep.getObjectId()))
          {
            deletedCount++;
            boDeleteHelper.add(baselineActivityStep);
          }
        }

        boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
      }

      addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activitySteps", "Activity Steps"), createdCount, updatedCount, deletedCount); //$NON-NLS-1$ //$NON-NLS-2$
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Keep track of IDs of existing expenses.
   */
  private static void mapActivityExpenseIds(Project project, Map<String, ObjectId> baselineExpensesMap)
  {
    try
    {
      BOIterator<ActivityExpense> boiActivityExpenses = null;
      ActivityExpense activityExpense = null;
      ObjectId baselineActivityExpenseObjectId = null;

      // Loads every expense of the project with no filter, whatever the flags.
      boiActivityExpenses = project.loadAllActivityExpenses(UpdateBaselineFields.getExpenseFields(), null, null);

      while (boiActivityExpenses.hasNext())
      {
        activityExpense = boiActivityExpenses.next();

        // store mapping of primary expense ID to baseline expense ID
        baselineActivityExpenseObjectId = baselineExpensesMap.get(activityIdMap2.get(activityExpense.getActivityObjectId()) + "\u2500" + activityExpense.getExpenseItem().toLowerCase()); //$NON-NLS-1$

        if (baselineActivityExpenseObjectId != null)
        {
          activityCodeIdMap.put(activityExpense.getObjectId(), baselineActivityExpenseObjectId);
          activityExpenseIdMap.put(baselineActivityExpenseObjectId, activityExpense.getObjectId());
        }

        // Recorded for every primary expense, whether or not a baseline match was found.
        activityExpenseToActivityMap.put(activityExpense.getObjectId(), activityExpense.getActivityObjectId());
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Copy expense fields from one expense to another.
   */
  private static void copyExpenseFields(ActivityExpense activityExpense, ActivityExpense baselineExpense)
  {
    try
    {
      // ExpenseItem and ActivityObjectId are not copied. The caller sets them only on create, so
      // an update never changes the item used for matching.
      baselineExpense.setExpenseCategoryObjectId(activityExpense.getExpenseCategoryObjectId());
      baselineExpense.setCostAccountObjectId(activityExpense.getCostAccountObjectId());
      baselineExpense.setExpenseDescription(activityExpense.getExpenseDescription());
      baselineExpense.setAutoComputeActuals(activityExpense.getAutoComputeActuals());
      baselineExpense.setDocumentNumber(activityExpense.getDocumentNumber());
      baselineExpense.setAccrualType(activityExpense.getAccrualType());
      baselineExpense.setPricePerUnit(activityExpense.getPricePerUnit());
      baselineExpense.setUnitOfMeasure(activityExpense.getUnitOfMeasure());
      baselineExpense.setVendor(activityExpense.getVendor());
      baselineExpense.setPlannedCost(activityExpense.getPlannedCost());
      baselineExpense.setRemainingCost(activityExpense.getRemainingCost());
      baselineExpense.setActualCost(activityExpense.getActualCost());
      baselineExpense.setPlannedUnits(activityExpense.getPlannedUnits());
      baselineExpense.setRemainingUnits(activityExpense.getRemainingUnits());
      baselineExpense.setActualUnits(activityExpense.getActualUnits());
      baselineExpense.setExpensePercentComplete(activityExpense.getExpensePercentComplete());
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Update activity expenses in baseline.
   */
  private static void updateBaselineActivityExpenses(Project project, BaselineProject baselineProject)
  {
    try
    {
      // Same gate as for steps, using the expense flag.
      if (!addNewActivities && (!updateExistingActivities || !updateActivityExpenses))
      {
        return;
      }

      BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityExpenses", "Updating Activity Expenses")); //$NON-NLS-1$ //$NON-NLS-2$

      BOIterator<ActivityExpense> boiActivityExpenses = null;
      BOIterator<ActivityExpense> boiBaselineExpenses = null;
      List<ActivityExpense> activityExpensesList = null;
      List<ActivityExpense> baselineExpensesList = null;
      Map<String, ActivityExpense> activityExpensesMap = null;
      Map<String, ObjectId> baselineExpensesMap = null;
      ActivityExpense activityExpense = null;
      ActivityExpense baselineExpense = null;
      Set<String> fieldSet = null;
      String[] expenseFields = null;
      ObjectId baselineExpenseObjectId = null;
      ObjectId baselineActivityObjectId = null;
      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;
      List<ActivityExpense> expenseObjects = null;
      BODeleteHelper boDeleteHelper = null;
      boolean isNewActivity = false;

      resetCounters();

      fieldSet = new HashSet<String>();
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
      UpdateBaselineFields.addExpenseFields(fieldSet);
      expenseFields = fieldSet.toArray(new String[fieldSet.size()]);
      baselineExpensesList = new ArrayList<ActivityExpense>();

      if (updateExistingActivities && updateActivityExpenses)
      {
        boiBaselineExpenses = baselineProject.loadAllActivityExpenses(UpdateBaselineFields.getExpenseFields(), null, null);

        while (boiBaselineExpenses.hasNext())
        {
          baselineExpensesList.add(boiBaselineExpenses.next());
        }
      }

      // create a map of baseline expenses so we can check if they exist before adding a new one
      baselineExpensesMap = new HashMap();

      for (int i = 0; i < baselineExpensesList.size(); i++)
      {
        baselineExpense = baselineExpensesList.get(i);
        baselineExpensesMap.put(baselineExpense.getActivityObjectId() + "\u2500" + baselineExpense.getExpenseItem().toLowerCase(), baselineExpense.getObjectId()); //$NON-NLS-1$
      }

      // Must run after baselineExpensesMap is filled. The matches it stores in activityCodeIdMap
      // keep those baseline expenses from deletion even when they are skipped below.
      mapActivityExpenseIds(project, baselineExpensesMap);

      activityExpensesList = new ArrayList<ActivityExpense>();

      String activityExpenseFilter = null;

      if (updateActivityExpenses && updateExistingActivities)
      {
        activityExpenseFilter = ""; //$NON-NLS-1$
      }
      else if (addNewActivities && newActivityIds.size() > 0)
      {
        activityExpenseFilter = SQLStatementUtil.getORClause("ActivityObjectId", newActivityIds.toArray()); //$NON-NLS-1$
      }

      if (activityExpenseFilter != null)
      {
        boiActivityExpenses = project.loadAllActivityExpenses(expenseFields, activityExpenseFilter, null);

        while (boiActivityExpenses.hasNext())
        {
          activityExpensesList.add(boiActivityExpenses.next());
        }
      }

      activityExpensesMap = new HashMap();

      // map of activity expenses keyed by baseline activity ID and expense item
      for (int i = 0; i < activityExpensesList.size(); i++)
      {
        activityExpense = activityExpensesList.get(i);
        baselineActivityObjectId = activityIdMap2.get(activityExpense.getActivityObjectId());
        activityExpensesMap.put(baselineActivityObjectId + "\u2500" + activityExpense.getExpenseItem().toLowerCase(), activityExpense); //$NON-NLS-1$
      }

      createList = new ArrayList<BusinessObject>();
      expenseObjects = new ArrayList<ActivityExpense>();
      updateList = new ArrayList<BusinessObject>();

      for (int i = 0; i < activityExpensesList.size(); i++)
      {
        // A failure on one expense goes to handleError inside the loop, so the loop can go on with
        // the next expense, unlike the step loop.
        try
        {
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityExpenses", "Updating Activity Expenses") + " (" + (i + 1) + "/" + activityExpensesList.size() + ")..."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
          activityExpense = activityExpensesList.get(i);

          baselineActivityObjectId = activityIdMap2.get(activityExpense.getActivityObjectId());
          // if this is a new baseline activity then add this expense if includes filters
          // else add or update this expense if new activities add/update flag is set
          isNewActivity = newActivityIds.contains(baselineActivityObjectId);

          // Expenses of newly created baseline activities bypass isActivityFiltered.
          if (isNewActivity || isActivityFiltered(activityExpense.getActivityObjectId()))
          {
            // Expenses whose activity has no baseline counterpart are skipped.
            if (baselineActivityObjectId != null && (isNewActivity || (updateExistingActivities && updateActivityExpenses)))
            {
              if (!isNewActivity && updateExistingActivities)
              {
                updatedBaselineActivityIds.add(activityIdMap2.get(activityExpense.getActivityObjectId()));
              }

              baselineExpenseObjectId = baselineExpensesMap.get(baselineActivityObjectId + "\u2500" + activityExpense.getExpenseItem().toLowerCase()); //$NON-NLS-1$

              if (baselineExpenseObjectId == null)
              {
                // if selected, create activity expense
                createdCount++;
                baselineExpense = new ActivityExpense(ApplicationContextHolder.getContext().getSession());
                baselineExpense.setActivityObjectId(baselineActivityObjectId);
                baselineExpense.setExpenseItem(activityExpense.getExpenseItem());
                copyExpenseFields(activityExpense, baselineExpense);

                if (batchMode)
                {
                  // The source expense is kept in expenseObjects next to the queued copy. Both
                  // lists and activityCodeIdMap go to createInBatches.
                  expenseObjects.add(activityExpense);
                  createInBatches(baselineExpense, createList, "ActivityExpense", batchSize, expenseObjects, activityCodeIdMap); //$NON-NLS-1$
                }
                else
                {
                  baselineExpenseObjectId = baselineExpense.create();
                  activityCodeIdMap.put(activityExpense.getObjectId(), baselineExpenseObjectId);
                  activityExpenseIdMap.put(baselineExpenseObjectId, activityExpense.getObjectId());
                }
              }
              else if (baselineExpenseObjectId != null)
              {
                // expenses unchanged since the cutoff are skipped unless the update is forced
                if (!forceUpdate && lastUpdateCutoff != null && activityExpense.getLastUpdateDate().before(lastUpdateCutoff))
                {
                  // Skipping here also skips the map updates after this branch.
                  continue;
                }

                // if selected, update activity expense
                updatedCount++;
                baselineExpense = new ActivityExpense(ApplicationContextHolder.getContext().getSession(), baselineExpenseObjectId);
                copyExpenseFields(activityExpense, baselineExpense);

                if (batchMode)
                {
                  updateInBatches(baselineExpense, updateList, "ActivityExpense", batchSize); //$NON-NLS-1$                
                }
                else
                {
                  baselineExpense.update();
                }
              }

              // Records the pairing for both created and updated expenses. The delete pass below
              // reads it.
              activityCodeIdMap.put(activityExpense.getObjectId(), baselineExpenseObjectId);
              activityExpenseIdMap.put(baselineExpenseObjectId, activityExpense.getObjectId());
            }
          }
        }
        catch (Exception e)
        {
          handleError(e);
        }
      }

      if (batchMode)
      {
        // After the loop, copies still queued below batchSize are handed over with a null object
        // and a size of 0.
        createInBatches(null, createList, "ActivityExpense", 0, expenseObjects, activityCodeIdMap); //$NON-NLS-1$
        updateInBatches(null, updateList, "ActivityExpense", 0); //$NON-NLS-1$
      }

      // remove any activity expenses belonging to existing baseline activities and expenses that don't exist in primary project
      if (updateExistingActivities && updateActivityExpenses)
      {
        boDeleteHelper = new BODeleteHelper();

        for (int i = 0; i < baselineExpensesList.size(); i++)
        {
          baselineExpense = baselineExpensesList.get(i);

          // Baseline expenses whose id is not a value in activityCodeIdMap are deleted.
          // containsValue scans the whole map for each one.
          if (isActivityFiltered(findMappedId(baselineExpense.getActivityObjectId(), expenseIdMap)) && !activityCodeIdMap.containsValue(baselineExpense.getObjectId()))
          {
            deletedCount++;
            boDeleteHelper.add(baselineExpense);
          }
        }

        // deleteAll is called even when nothing was added.
        boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
      }

      addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activityExpenses", "Activity Expenses"), createdCount, updatedCount, deletedCount); //$NON-NLS-1$ //$NON-NLS-2$
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Keep track of IDs of existing activity notes.
   */
  private static void mapActivityNoteIds(Project project, Map<String, ObjectId> baselineActivityNotesMap)
  {
    try
    {
      BOIterator<ActivityNote> boiActivityNotes = null;
      ActivityNote activityNote = null;
      ObjectId baselineActivityNoteObjectId = null;

      boiActivityNotes = project.loadAllActivityNotes(UpdateBaselineFields.getActivityNotebookFields(), null, null);

      while (boiActivityNotes.hasNext())
      {
        activityNote = boiActivityNotes.next();

        // store mapping of primary activity note ID to baseline activity note ID
        baselineActivityNoteObjectId = baselineActivityNotesMap.get(activityIdMap2.get(activityNote.getActivityObjectId()) + "\u2500" + activityNote.getNotebookTopicObjectId()); //$NON-NLS-1$

        if (baselineActivityNoteObjectId != null)
        {
          // Only matched notes are recorded, and no reverse map is kept.
          activityNoteIdMap.put(activityNote.getObjectId(), baselineActivityNoteObjectId);
        }
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  //-----------------------------------------------

  private static void updateActivityNotes( Project project, BaselineProject baseProject )
  {
    try
    {
      boolean updateNotes = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityNoteBooks();

      // Notes are synced only when new activities are being added, or when existing activities are
      // updated together with the notebook option.
      if (!(addNewActivities || (updateExistingActivities && updateNotes)))
      {
        // Not updating ActivityNote objects...
        return;
      }

      // Update notes for activities in the baseline
      BaselineLogger.logInfo(
            ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityNotes", "Updating Activity Notes"));

      BOIterator<ActivityNote> boiActivityNotes          = null,
                               boiBaselineActivityNotes  = null;
      List<ActivityNote>       activityNotesList         = null,
                               baseActivityNotesList     = null;
      Map<String, ObjectId>    baseActivityNotesMap      = null;
      Set<String>              activityNotesSet          = null;
      ActivityNote             activityNote              = null,
                               baseActivityNote          = null;
      ObjectId                 baseActivityObjectId      = null,
                               baseActivityNoteObjectId  = null;
      List<BusinessObject>     createList                = null,
                               updateList                = null;
      List<ActivityNote>       activityNoteObjects       = null;
      BODeleteHelper           boDeleteHelper            = null;
      Set<String>              fieldSet                  = null;
      String[]                 noteFields                = null;
      boolean                  isNewActivity             = false;

      // The counters are shared by every step, so they are zeroed here so that the summary at the
      // end counts only notes.
      resetCounters();

      fieldSet = new HashSet<String>();

      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
      UpdateBaselineFields.addActivityNotebookFields(fieldSet);

      // This field list includes the last update date, which the cutoff test on source notes
      // reads. The baseline load below does not need it.
      noteFields = fieldSet.toArray(new String[fieldSet.size()]);

      // Read current ActivityNote objects into a list
      baseActivityNotesList = new ArrayList<ActivityNote>();
      // If existing activities are not being updated, the baseline list stays empty. The key map
      // is then empty too, so every eligible source note is treated as new and nothing is deleted.
      if (updateExistingActivities && updateNotes)
      {
        boiBaselineActivityNotes = baseProject.loadAllActivityNotes(UpdateBaselineFields.getActivityNotebookFields(), null, null);

        while (boiBaselineActivityNotes.hasNext())
        {
          baseActivityNotesList.add(boiBaselineActivityNotes.next());
        }
      }

      // Create a map of current ActivityNote objects keyed on ActivityObjectId + "\u2500" + NotebookTopicObjectId
      baseActivityNotesMap = new HashMap<String, ObjectId>();

      for (int i = 0; i < baseActivityNotesList.size(); i++)
      {
        baseActivityNote = baseActivityNotesList.get(i);

        // The key is "<activity>─<topic>", joined with U+2500. A null part becomes the text
        // "null". A second baseline note with the same key replaces the earlier one in the map.
        baseActivityNotesMap.put(baseActivityNote.getActivityObjectId() + "\u2500" + baseActivityNote.getNotebookTopicObjectId(), baseActivityNote.getObjectId());
      }

      // This call is given the key map, so it must run after the map is filled.
      mapActivityNoteIds(project, baseActivityNotesMap);

      activityNotesList = new ArrayList<ActivityNote>();

      // Read source ActivityNote objects into a list
      String activityNoteFilter = null;

      // An empty filter loads every source note. A null filter, used when neither branch applies
      // or no new activities exist, loads nothing.
      if (updateNotes && updateExistingActivities)
      {
        // Load all source notes if updating existing activity notes
        activityNoteFilter = "";
      }
      else if (addNewActivities && newActivityIds.size() > 0)
      {
        // Load all notes for new activities if updating existing activities is disabled but notes can be added for new activities
        activityNoteFilter = SQLStatementUtil.getORClause("ActivityObjectId", newActivityIds.toArray());
      }

      if (activityNoteFilter != null)
      {
        boiActivityNotes = project.loadAllActivityNotes(noteFields, activityNoteFilter, null);

        while (boiActivityNotes.hasNext())
        {
          activityNotesList.add(boiActivityNotes.next());
        }
      }

      // Create a set of source ActivityNote keys (baseline ActivityObjectId + "\u2500" + NotebookTopicObjectId)
      activityNotesSet = new HashSet<String>();

      for (int i = 0; i < activityNotesList.size(); i++)
      {
        activityNote = activityNotesList.get(i);

        // A source activity with no baseline counterpart gives null here, which produces a
        // "null─<topic>" key.
        baseActivityObjectId = activityIdMap2.get(activityNote.getActivityObjectId());
        activityNotesSet.add(baseActivityObjectId + "\u2500" + activityNote.getNotebookTopicObjectId());
      }

      // Loop thru the activity note books in source, creating/updating the same notebook in baseline
      createList        = new ArrayList<BusinessObject>();
      activityNoteObjects = new ArrayList<ActivityNote>();
      updateList        = new ArrayList<BusinessObject>();

      for (int i = 0; i < activityNotesList.size(); i++)
      {
        try
        {
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityNotes", "Updating Activity Notes") + " (" + (i + 1) + "/" + activityNotesList.size() + ")...");

          activityNote = activityNotesList.get(i);

          BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString(
              "label.updatingNotesForActivity",
              "Updating Notes for Activity [{0}]",
              activityNote.getActivityId() + " - " + activityNote.getActivityName()));

          // The source activity ID is turned into its baseline ID before looking anything up,
          // because both newActivityIds and the key map here are checked with the baseline ID.
          baseActivityObjectId = activityIdMap2.get(activityNote.getActivityObjectId());
          isNewActivity   = newActivityIds.contains(baseActivityObjectId);

          // Determine if the activity for this note maps to an activity in baseline
          // NOTE: The mapped activity may be new or existing depending on the option of adding new activities to the baseline or not
          if (isNewActivity || isActivityFiltered(activityNote.getActivityObjectId()))
          {
            // A null baseline ID means the activity has no place in the baseline, so its notes are
            // skipped.
            if (baseActivityObjectId != null)
            {
              // Synch notes if adding new activities to the baseline or updating existing activities when updating their notes
              if (isNewActivity || (updateExistingActivities && updateNotes))
              {
                // Keep track of the updated baseline activities
                if (!isNewActivity && updateExistingActivities)
                {
                  updatedBaselineActivityIds.add(activityIdMap2.get(activityNote.getActivityObjectId()));
                }

                // The lookup uses the same "<activity>─<topic>" form as the map built above. A
                // match means an update, no match means a create.
                baseActivityNoteObjectId = baseActivityNotesMap.get(baseActivityObjectId + "\u2500" + activityNote.getNotebookTopicObjectId());

                if (baseActivityNoteObjectId == null)
                {
                  // The note doesn't exist in the baseline and will be created
                  createdCount++;

                  baseActivityNote = new ActivityNote(ApplicationContextHolder.getContext().getSession());

                  if (baseActivityObjectId != null)
                  {
                    baseActivityNote.setActivityObjectId(baseActivityObjectId);
                  }

                  baseActivityNote.setNotebookTopicObjectId(activityNote.getNotebookTopicObjectId());

                  baseActivityNote.setNote(activityNote.getNote());

                  if (batchMode)
                  {
                    // The source note is added in the same step as its baseline copy, so the two
                    // lists stay in step for the batch call that fills activityNoteIdMap.
                    activityNoteObjects.add(activityNote);

                    createInBatches(baseActivityNote, createList, "ActivityNote", batchSize, activityNoteObjects, activityNoteIdMap);
                  }
                  else
                  {
                    baseActivityNoteObjectId = baseActivityNote.create();

                    // This records the source-to-baseline pairing. The delete pass below keeps any
                    // baseline note found among these values.
                    activityNoteIdMap.put(activityNote.getObjectId(), baseActivityNoteObjectId);
                  }
                }
                else if (baseActivityNoteObjectId != null)
                {
                  // Don't update the activity note if updates per last update date cutoff are enabled and the activity note was not updated since the given date
                  if (forceUpdate || lastUpdateCutoff == null || !(activityNote.getLastUpdateDate().before(lastUpdateCutoff)))
                  {
                    // The note already exists in the baseline and will be updated
                    updatedCount++;

                    // Built on the existing ObjectId and given only the note text, so only the
                    // text is written. A note last updated exactly at the cutoff still counts as
                    // changed, because the test is "not before".
                    baseActivityNote = new ActivityNote(ApplicationContextHolder.getContext().getSession(), baseActivityNoteObjectId);

                    baseActivityNote.setNote(activityNote.getNote());

                    if (batchMode)
                    {
                      updateInBatches(baseActivityNote, updateList, "ActivityNote", batchSize);
                    }
                    else
                    {
                      baseActivityNote.update();
                    }
                  }
                }
              }
            }
          }
        }
        catch (Exception e)
        {
          // A failure on one note is handled here, and the loop moves on to the next note.
          handleError(e);
        }
      }

      // Flush the remaining batched creates and updates
      if (batchMode)
      {
        // A batch size of 0 flushes whatever is still queued. This has to happen before the delete
        // pass, because that call is what gives batch-created notes their entries in
        // activityNoteIdMap.
        createInBatches(null, createList, "ActivityNote", 0, activityNoteObjects, activityNoteIdMap);
        updateInBatches(null, updateList, "ActivityNote", 0);
      }

      // If updating existing activities, delete baseline notes that were not matched from source
      if (updateExistingActivities && updateNotes)
      {
        boDeleteHelper = new BODeleteHelper();

        // Delete activity notes that exist in baseline but not in source
        for (int i = 0; i < baseActivityNotesList.size(); i++)
        {
          baseActivityNote = baseActivityNotesList.get(i);

          // A baseline note is deleted only if its activity passes the filter and no source note
          // was mapped to it. containsValue scans the whole map for every baseline note.
          if (isActivityFiltered(findMappedId(baseActivityNote.getActivityObjectId(), expenseIdMap)) && !(activityNoteIdMap.containsValue(baseActivityNote.getObjectId())))
          {
            deletedCount++;

            boDeleteHelper.add(baseActivityNote);
          }
        }

        // Deletes are collected first and then run in one call, after all creates and updates.
        boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
      }

      // Reports the counts gathered since resetCounters at the start of this method.
      addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activityNotes", "Activity Notes"), createdCount, updatedCount, deletedCount);
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * This fills three maps: source to baseline assignment, the reverse of that in calendarIdMap,
   * and source assignment to source activity. Only the last map is filled for assignments with no
   * baseline match.
   */
  private static void mapAssignmentIds( Project project, Map<String, ObjectId> baseAssignmentsMap, List<ResourceAssignment> assignmentsList )
  {
    try
    {
      BOIterator<ResourceAssignment> boiAssignments    = null;
      ResourceAssignment             assignment        = null;
      ObjectId                       baseAssignmentObjectId = null;

      // Load all assignments in source project
      boiAssignments = project.loadAllResourceAssignments(UpdateBaselineFields.getResourceAssignmentFields(), null, null);

      int i = 0;
      while (boiAssignments.hasNext())
      {
        assignment = boiAssignments.next();

        // The key is "<baseline activity>─<resource>─<role>─<cost account>─<price per
        // unit>─<source assignment>". A role-only assignment has the text "null" in the resource
        // slot. All six parts must match a key built the same way for the baseline assignment.
        baseAssignmentObjectId = baseAssignmentsMap.get( activityIdMap2.get(  assignment.getActivityObjectId() ) + "\u2500" +
                                                         // If role assign, generate null
                                                         assignment.getResourceObjectId() + "\u2500" +
                                                         assignment.getRoleObjectId() + "\u2500" +
                                                         assignment.getCostAccountObjectId() + "\u2500" +
                                                         assignment.getPricePerUnit() + "\u2500" +
                                                         assignment.getObjectId()
                                                      );
        if (baseAssignmentObjectId != null)
        {
          resourceAssignmentIdMap.put(assignment.getObjectId(), baseAssignmentObjectId);

          calendarIdMap.put(baseAssignmentObjectId, assignment.getObjectId());
        }

        // This is recorded for every source assignment, whether or not a baseline match was found.
        assignmentActivityIdMap.put(assignment.getObjectId(), assignment.getActivityObjectId());
        i++;
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * This copies source values onto a baseline assignment. Budget values are copied for a new
   * assignment, a new activity, or when the budget option is set. Actual values are copied only
   * for a new assignment or when the actuals option is set; a new activity alone is not enough.
   * Remaining values, dates, lag and rates are always copied.
   */
  private static void copyAssignmentValues(ResourceAssignment                 assignment,
                                           ResourceAssignment                 baseAssignment,
                                           ResourceAssignmentHelper           assignmentHelper,
                                           boolean                            isNewAssignment,
                                           boolean                            isNewActivity)
  {
    try
    {
      boolean updatingResourceBudgetUnitsAndCost = UpdateBaselineOptions.getOptions().ResourceOptions.getRsrcBUAndCosts();
      boolean updatingResourceActualUnitsAndCost = UpdateBaselineOptions.getOptions().ResourceOptions.getRsrcAUAndCosts();

      // Only copy the resource curve when the assignment has no future bucket data
      if (!assignment.getHasFutureBucketData())
      {
        // When the source has future bucket data, the baseline keeps its own resource curve.
        baseAssignment.setResourceCurveObjectId(assignment.getResourceCurveObjectId());
      }

      // A role-only assignment has no resource, so overtime units, overtime cost and the overtime
      // factor are left unchanged for it.
      boolean isRoleOnly = assignment.getResourceObjectId() == null;

      // Resource Budget/Unit/Costs
      // Copy the resource plan ("budget") only if new assignment or Activity OR copy budget from current (i.e. source) assignment is set to true
      if (isNewAssignment || updatingResourceBudgetUnitsAndCost || isNewActivity)
      {
        // A null source value leaves the baseline value as it is, in this block and the numeric
        // blocks below. The curves and dates, however, are copied even when null.
        if (assignment.getPlannedUnitsPerTime() != null)
        {
          baseAssignment.setPlannedUnitsPerTime( assignment.getPlannedUnitsPerTime() );
        }

        if (assignment.getPlannedUnits() != null)
        {
          baseAssignment.setPlannedUnits( assignment.getPlannedUnits() );
        }

        if (assignment.getPlannedCost() != null)
        {
          baseAssignment.setPlannedCost( assignment.getPlannedCost() );
        }

        // The curve is copied through the helper's internal accessors, with no null check.
        assignmentHelper.internalSetValue( baseAssignment, "PlannedCurve", assignmentHelper.internalGetValue(assignment, "PlannedCurve") );
      }

      // Resource Actual Units/Costs
      // Copy the resource actual if the assignment is a new one OR copy actuals from the current (source) assignment is set to true
      if (isNewAssignment || updatingResourceActualUnitsAndCost)
      {
        if (assignment.getActualUnits() != null)
        {
          baseAssignment.setActualUnits( assignment.getActualUnits() );
        }

        if ( (!isRoleOnly) && (assignment.getActualOvertimeUnits() != null) )
        {
          baseAssignment.setActualOvertimeUnits( assignment.getActualOvertimeUnits() );
        }

        if (assignment.getActualRegularUnits() != null)
        {
          baseAssignment.setActualRegularUnits( assignment.getActualRegularUnits() );
        }

        if (assignment.getActualThisPeriodUnits() != null)
        {
          baseAssignment.setActualThisPeriodUnits( assignment.getActualThisPeriodUnits() );
        }

        if (assignment.getActualCost() != null)
        {
          baseAssignment.setActualCost( assignment.getActualCost() );
        }

        if ( (!isRoleOnly) && (assignment.getActualOvertimeCost() != null) )
        {
          baseAssignment.setActualOvertimeCost( assignment.getActualOvertimeCost() );
        }

        if (assignment.getActualRegularCost() != null)
        {
          baseAssignment.setActualRegularCost( assignment.getActualRegularCost() );
        }

        if (assignment.getActualThisPeriodCost() != null)
        {
          baseAssignment.setActualThisPeriodCost( assignment.getActualThisPeriodCost() );
        }

        // The actual curve is copied only under the same condition as the actual units and costs.
        assignmentHelper.internalSetValue( baseAssignment, "ActualCurve", assignmentHelper.internalGetValue(assignment, "ActualCurve") );
      }

      // Resource Remaining/At Completion Units/Costs
      if (assignment.getRemainingUnitsPerTime() != null)
      {
        baseAssignment.setRemainingUnitsPerTime( assignment.getRemainingUnitsPerTime() );
      }

      if (assignment.getRemainingUnits() != null)
      {
        baseAssignment.setRemainingUnits( assignment.getRemainingUnits() );
      }

      if (assignment.getAtCompletionUnits() != null)
      {
        baseAssignment.setAtCompletionUnits( assignment.getAtCompletionUnits() );
      }

      baseAssignment.setPendingRemainingUnits( assignment.getPendingRemainingUnits() );

      if (assignment.getAtCompletionCost() != null)
      {
        baseAssignment.setAtCompletionCost( assignment.getAtCompletionCost() );
      }

      if (assignment.getRemainingCost() != null)
      {
        baseAssignment.setRemainingCost( assignment.getRemainingCost() );
      }

      // Dates
      // Planned Start/Finish
      baseAssignment.setPlannedStartDate( assignment.getPlannedStartDate() );

      baseAssignment.setPlannedFinishDate( assignment.getPlannedFinishDate() );

      // Start/Finish
      baseAssignment.setStartDate( assignment.getStartDate() );

      baseAssignment.setFinishDate( assignment.getFinishDate() );

      // Remaining Start/Finish
      baseAssignment.setRemainingStartDate( assignment.getRemainingStartDate() );

      baseAssignment.setRemainingFinishDate( assignment.getRemainingFinishDate() );

      // Actual Start/Finish
      baseAssignment.setActualStartDate( assignment.getActualStartDate() );

      baseAssignment.setActualFinishDate( assignment.getActualFinishDate() );

      // Duration
      baseAssignment.setPlannedDuration( assignment.getPlannedDuration() );
      baseAssignment.setRemainingDuration( assignment.getRemainingDuration() );

      // Lag
      baseAssignment.setPlannedLag( assignment.getPlannedLag() );
      baseAssignment.setRemainingLag( assignment.getRemainingLag() );

      if (assignment.getPendingPercentComplete() != null)
      {
        baseAssignment.setPendingPercentComplete( assignment.getPendingPercentComplete() );
      }

      baseAssignment.setRateSource( assignment.getRateSource() );
      baseAssignment.setRateType( assignment.getRateType() );

      if (!isRoleOnly)
      {
        baseAssignment.setOvertimeFactor( assignment.getOvertimeFactor() );
      }

      Proficiency assignmentProficiency = assignment.getProficiency();

      // Proficiency.NULL is treated the same as no value and does not overwrite the baseline.
      if (assignmentProficiency != null && assignmentProficiency != Proficiency.NULL)
      {
        baseAssignment.setProficiency(assignmentProficiency);
      }

      baseAssignment.setIsCostUnitsLinked( assignment.getIsCostUnitsLinked() );
      baseAssignment.setDrivingActivityDatesFlag( assignment.getDrivingActivityDatesFlag() );

      // Remaining curve
      assignmentHelper.internalSetValue( baseAssignment, "RemainingCurve", assignmentHelper.internalGetValue(assignment, "RemainingCurve") );
    }
    catch (Exception e)
    {
      // Any failure part way through is handled here, so the fields set before it keep their new
      // values.
      handleError(e);
    }
  }

	private static void updateResourceAssignments(Project project,
			BaselineProject baselineProject)
	{
		try
		{
			// Abort here if we are not adding new activies or updating activity
			// resource assignments
			if (!addNewActivities
					&& (!updateExistingActivities || !resourceAssignmentFlag))
			{
				return;
			}

			BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer()
					.getLocalString("label.updatingActivityAssignments",
							"Updating Activity Assignments"));
			showProgress(ApplicationContextHolder.getContext().getLocalizer()
					.getLocalString("label.updatingActivityAssignments",
							"Updating Activity Assignments"));

			BOIterator<ResourceAssignment> boiAssignments = null, boiBaselineAssignments = null;

			List<ResourceAssignment> assignmentsList = null, baselineAssignmentsList = null;

			Map<String, ResourceAssignment> assignmentsMap = null;

			Map<String, ObjectId> baselineAssignmentsMap = null;

			ResourceAssignment assignment = null, baselineAssignment = null, loopAheadAssignment = null;

			ObjectId baselineActivityObjectId = null, baselineAssignmentObjectId = null;

			Set<String> fieldSet = null;

			String[] assignmentFields = null;

			List<ResourceAssignment> assignmentObjects = null;

			List<ResourceAssignment> secondaryAssignmentObjects = null;

			List<BusinessObject> createList = null, updateList = null;

			List<BusinessObject> secondaryCreateList = null, secondaryUpdateList = null;

			BODeleteHelper boDeleteHelper = null;

			boolean isNewActivity = false, isNewAssignment = false;

			ObjectId currentActivityObjectId = null;

			int i = 0, iTotalLaborCount = 0, iTotalNonlaborCount = 0, iTotalMaterialCount = 0, iProcessedLaborCount = 0, iProcessedNonlaborCount = 0, iProcessedMaterialCount = 0;

			// Clear out internal static counters
			resetCounters();

			// Load field specifications
			fieldSet = new HashSet<String>();
			UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
			UpdateBaselineFields.addResourceAssignmentFields(fieldSet);
			assignmentFields = fieldSet
					.toArray(new String[fieldSet.size()]);

			baselineAssignmentsList = new ArrayList<ResourceAssignment>();
			boiBaselineAssignments = baselineProject.loadAllResourceAssignments(
					UpdateBaselineFields.getResourceAssignmentFields(), null,
					null);
			while (boiBaselineAssignments.hasNext())
			{
				baselineAssignmentsList.add(boiBaselineAssignments
						.next());
			}

			baselineAssignmentsMap = new HashMap<String, ObjectId>();
			for (i = 0; i < baselineAssignmentsList.size(); i++)
			{
				baselineAssignment = baselineAssignmentsList.get(i);
				baselineAssignmentsMap.put(
						baselineAssignment.getActivityObjectId() + "\u2500"
								+ baselineAssignment.getResourceObjectId() + "\u2500"
								+ baselineAssignment.getRoleObjectId() + "\u2500"
								+ baselineAssignment.getCostAccountObjectId()
								+ "\u2500"
								+ baselineAssignment.getPricePerUnit()
								+ "\u2500"
								+ baselineAssignmentsList.get(i).getObjectId(),
						baselineAssignment.getObjectId());
			}

			mapAssignmentIds(project, baselineAssignmentsMap,
					assignmentsList);

			// Load the list of assignment objects from the project
			assignmentsList = new ArrayList<ResourceAssignment>();
			// Stays null when neither branch applies, for example when no new activities were
			// found; then no project assignments are loaded and both passes do nothing.
			String activityAssignmentFilter = null;
			if (resourceAssignmentFlag && updateExistingActivities)
			{
				activityAssignmentFilter = "";
			}
			else if (addNewActivities && newActivityIds.size() > 0)
			{
				activityAssignmentFilter = SQLStatementUtil
						.getORClause("ActivityObjectId", newActivityIds.toArray());
			}

			if (activityAssignmentFilter != null)
			{
				// Sorting by ActivityObjectId keeps each activity's assignments together, which
				// the look-ahead count in the second pass relies on: it stops at the first
				// assignment of another activity.
				boiAssignments = project.loadAllResourceAssignments(
						assignmentFields, activityAssignmentFilter,
						"ActivityObjectId");
				while (boiAssignments.hasNext())
				{
					assignmentsList.add(boiAssignments
							.next());
				}
			}

			assignmentsMap = new HashMap<String, ResourceAssignment>();
			for (i = 0; i < assignmentsList.size(); i++)
			{
				assignment = assignmentsList.get(i);
				baselineActivityObjectId = activityIdMap2.get(assignment
						.getActivityObjectId());

				assignmentsMap.put(baselineActivityObjectId + "\u2500"
						+ assignment.getResourceObjectId() + "\u2500"
						+ assignment.getRoleObjectId() + "\u2500"
						+ assignment.getCostAccountObjectId() + "\u2500"
						+ assignment.getPricePerUnit(), assignment);
			}

			createList = new ArrayList<BusinessObject>();
			secondaryCreateList = new ArrayList<BusinessObject>();
			assignmentObjects = new ArrayList<ResourceAssignment>();
			secondaryAssignmentObjects = new ArrayList<ResourceAssignment>();

			updateList = new ArrayList<BusinessObject>();
			secondaryUpdateList = new ArrayList<BusinessObject>();

			/* First pass mapping ID lookups */
			for (i = 0; i < assignmentsList.size(); i++)
			{
				assignment = assignmentsList.get(i);

				baselineActivityObjectId = activityIdMap2.get(assignment
						.getActivityObjectId());
				// Assignments of activities with no baseline counterpart are never created,
				// updated or mapped.
				if (baselineActivityObjectId == null)
				{
					continue;
				}

				// Mark this as a new activity if it is in the set of new
				// activities
				isNewActivity = newActivityIds.contains(baselineActivityObjectId);

				// Skip activities outside the activity filter
				if (!isNewActivity && !isActivityFiltered(assignment.getActivityObjectId()))
				{
					continue;
				}

				if (i < baselineAssignmentsList.size())
				{
					// A match needs the baseline assignment at the same position i to carry the
					// same baseline activity, resource, role, cost account and price, since its
					// ObjectId ends the key. When i reaches the baseline list size there is never
					// a match.
					baselineAssignmentObjectId = baselineAssignmentsMap
							.get(baselineActivityObjectId + "\u2500"
									+ assignment.getResourceObjectId() + "\u2500"
									+ assignment.getRoleObjectId() + "\u2500"
									+ assignment.getCostAccountObjectId()
									+ "\u2500"
									+ assignment.getPricePerUnit()
									+ "\u2500"
									+ baselineAssignmentsList.get(i).getObjectId());
				}
				else
				{
					baselineAssignmentObjectId = null;
				}

				if (baselineAssignmentObjectId != null)
				{
					resourceAssignmentIdMap.put(assignment.getObjectId(),
							baselineAssignmentObjectId);
					calendarIdMap.put(baselineAssignmentObjectId,
							assignment.getObjectId());
				}
			}

			if (updateExistingActivities && resourceAssignmentFlag)
			{
				boDeleteHelper = new BODeleteHelper();
				for (i = 0; i < baselineAssignmentsList.size(); i++)
				{
					baselineAssignment = baselineAssignmentsList.get(i);

					// Delete baseline assignments of filtered activities
					// that no project assignment was mapped to
					if (!isActivityFiltered(findMappedId(
							baselineAssignment.getActivityObjectId(),
							expenseIdMap))
							|| resourceAssignmentIdMap.containsValue(baselineAssignment
									.getObjectId()))
					{
						continue;
					}

					deletedCount++;
					boDeleteHelper.add(baselineAssignment);
				}

				boDeleteHelper
						.deleteAll(ApplicationContextHolder.getContext().getSession());
			}

			ResourceAssignmentHelper helper = (ResourceAssignmentHelper) BOHelperMap
					.getBOHelper(ResourceAssignment.class);

			/* Second pass create/update logic */
			for (i = 0; i < assignmentsList.size(); i++)
			{
				// Errors for one assignment are passed to handleError inside the loop body, so the
				// loop goes on with the next one.
				try
				{
					showProgress(ApplicationContextHolder.getContext().getLocalizer()
							.getLocalString(
									"label.updatingActivityAssignments",
									"Updating Activity Resource/Rolw Assignments")
							+ " (" + (i + 1) + "/" + assignmentsList.size()
							+ ")...");

					assignment = assignmentsList.get(i);

					baselineActivityObjectId = activityIdMap2.get(assignment
							.getActivityObjectId());
					if (baselineActivityObjectId == null)
					{
						continue;
					}

					// Mark this as a new activity if it is in the set of new
					// activities
					isNewActivity = newActivityIds
							.contains(baselineActivityObjectId);

					// Skip activities outside the activity filter
					if (!isNewActivity && !isActivityFiltered(assignment.getActivityObjectId()))
					{
						continue;
					}

					// Mark this as a new assignment if previous assignment
					// objects do not exist
					isNewAssignment = false;

					// Count the labor, nonlabor and material assignments of
					// this activity from (i) onwards
					if (!assignment.getActivityObjectId().equals(
							currentActivityObjectId))
					{
						currentActivityObjectId = assignment
								.getActivityObjectId();
						iTotalLaborCount = 0;
						iTotalNonlaborCount = 0;
						iTotalMaterialCount = 0;
						iProcessedLaborCount = 0;
						iProcessedNonlaborCount = 0;
						iProcessedMaterialCount = 0;

						// Counts run only when the activity changes, from i to the end of that
						// activity's run. For two labor and one material assignment, the first
						// labor one goes to the primary list, the second labor one (2 of 2) and
						// the material one (1 of 1) go to the secondary list.
						for (int j = i; j < assignmentsList.size(); j++)
						{
							// Look ahead
							loopAheadAssignment = assignmentsList
									.get(j);
							if (!loopAheadAssignment.getActivityObjectId()
									.equals(currentActivityObjectId))
							{
								break;
							}

							// Found a loop ahead assignment for this activity
							if (loopAheadAssignment.getResourceType().intValue() == ResourceType.LABOR
									.intValue())
							{
								iTotalLaborCount++;
							}
							else if (loopAheadAssignment.getResourceType()
									.intValue() == ResourceType.NONLABOR
									.intValue())
							{
								iTotalNonlaborCount++;
							}
							else if (loopAheadAssignment.getResourceType()
									.intValue() == ResourceType.MATERIAL
									.intValue())
							{
								iTotalMaterialCount++;
							}
						}
					}

					if (assignment.getResourceType().intValue() == ResourceType.LABOR
							.intValue())
					{
						iProcessedLaborCount++;
					}
					else if (assignment.getResourceType().intValue() == ResourceType.NONLABOR
							.intValue())
					{
						iProcessedNonlaborCount++;
					}
					else if (assignment.getResourceType().intValue() == ResourceType.MATERIAL
							.intValue())
					{
						iProcessedMaterialCount++;
					}

					// Find existing assignment
					if (i < baselineAssignmentsList.size())
					{
						baselineAssignmentObjectId = baselineAssignmentsMap
								.get(baselineActivityObjectId
										+ "\u2500"
										+ assignment.getResourceObjectId()
										+ "\u2500"
										+ assignment.getRoleObjectId()
										+ "\u2500"
										+ assignment.getCostAccountObjectId()
										+ "\u2500"
										+ assignment.getPricePerUnit()
										+ "\u2500"
										+ baselineAssignmentsList.get(i)
												.getObjectId());
					}
					else
					{
						baselineAssignmentObjectId = null;
					}

					// Add new assignment when necessary
					if (baselineAssignmentObjectId == null
							&& (addNewResources || isNewActivity))
					{
						createdCount++;
						isNewAssignment = true;
						baselineAssignment = new ResourceAssignment(
								ApplicationContextHolder.getContext().getSession());
						baselineAssignment
								.setActivityObjectId(baselineActivityObjectId);
						baselineAssignment.setResourceObjectId(assignment
								.getResourceObjectId());
						baselineAssignment.setRoleObjectId(assignment
								.getRoleObjectId());
						baselineAssignment.setCostAccountObjectId(assignment
								.getCostAccountObjectId());
						baselineAssignment.setIsPrimaryResource(assignment
								.getIsPrimaryResource());
						// Price is copied only when set, so a null price leaves the new baseline
						// assignment's default value.
						if (assignment.getPricePerUnit() != null)
						{
							baselineAssignment.setPricePerUnit(assignment
									.getPricePerUnit());
						}

						copyAssignmentValues(assignment, baselineAssignment,
								helper, isNewAssignment, isNewActivity);
						if (batchMode)
						{
							// The last assignment of each resource type of an
							// activity goes to the secondary list
							if (iTotalLaborCount != 0
									&& iProcessedLaborCount == iTotalLaborCount)
							{
								secondaryAssignmentObjects.add(assignment);
								createInBatches(baselineAssignment,
										secondaryCreateList,
										"ResourceAssignment", batchSize,
										secondaryAssignmentObjects,
										resourceAssignmentIdMap);
								iProcessedLaborCount = 0;
							}
							else if (iTotalNonlaborCount != 0
									&& iProcessedNonlaborCount == iTotalNonlaborCount)
							{
								secondaryAssignmentObjects.add(assignment);
								createInBatches(baselineAssignment,
										secondaryCreateList,
										"ResourceAssignment", batchSize,
										secondaryAssignmentObjects,
										resourceAssignmentIdMap);
								iProcessedNonlaborCount = 0;
							}
							else if (iTotalMaterialCount != 0
									&& iProcessedMaterialCount == iTotalMaterialCount)
							{
								secondaryAssignmentObjects.add(assignment);
								createInBatches(baselineAssignment,
										secondaryCreateList,
										"ResourceAssignment", batchSize,
										secondaryAssignmentObjects,
										resourceAssignmentIdMap);
								iProcessedMaterialCount = 0;
							}
							else
							{
								assignmentObjects.add(assignment);
								createInBatches(baselineAssignment, createList,
										"ResourceAssignment", batchSize,
										assignmentObjects,
										resourceAssignmentIdMap);
							}
						}
						else
						{
							// Outside batch mode the new ObjectId is known at once and recorded in
							// both maps. In batch mode the assignment list and
							// resourceAssignmentIdMap are handed to createInBatches instead.
							baselineAssignmentObjectId = baselineAssignment
									.create();
							resourceAssignmentIdMap.put(assignment.getObjectId(),
									baselineAssignmentObjectId);
							calendarIdMap.put(baselineAssignmentObjectId,
									assignment.getObjectId());
						}
					}
					// Update matching assignment when requested
					else if (baselineAssignmentObjectId != null
							&& (resourceAssignmentFlag || isNewActivity)
							&& (forceUpdate || lastUpdateCutoff == null || !assignment
									.getLastUpdateDate()
									.before(lastUpdateCutoff)))
					{
						updatedCount++;

						// Records baseline activities changed by this update, only for activities
						// that existed before this run.
						if (!isNewActivity && updateExistingActivities)
						{
							updatedBaselineActivityIds.add(activityIdMap2
									.get(assignment.getActivityObjectId()));
						}
						baselineAssignment = new ResourceAssignment(
								ApplicationContextHolder.getContext().getSession(),
								baselineAssignmentObjectId);
						copyAssignmentValues(assignment, baselineAssignment,
								helper, isNewAssignment, isNewActivity);
						if (batchMode)
						{
							// The last assignment of each resource type of an
							// activity goes to the secondary list
							if (iTotalLaborCount != 0
									&& iProcessedLaborCount == iTotalLaborCount)
							{
								updateInBatches(baselineAssignment,
										secondaryUpdateList,
										"ResourceAssignment", batchSize);
								iProcessedLaborCount = 0;
							}
							else if (iTotalNonlaborCount != 0
									&& iProcessedNonlaborCount == iTotalNonlaborCount)
							{
								updateInBatches(baselineAssignment,
										secondaryUpdateList,
										"ResourceAssignment", batchSize);
								iProcessedNonlaborCount = 0;
							}
							else if (iTotalMaterialCount != 0
									&& iProcessedMaterialCount == iTotalMaterialCount)
							{
								updateInBatches(baselineAssignment,
										secondaryUpdateList,
										"ResourceAssignment", batchSize);
								iProcessedMaterialCount = 0;
							}
							else
							{
								updateInBatches(baselineAssignment, updateList,
										"ResourceAssignment", batchSize);
							}
						}
						else
						{
							baselineAssignment.update();
						}
						// The mapping is recorded again after the update so calendarIdMap can lead
						// from the baseline assignment back to the project assignment.
						resourceAssignmentIdMap.put(assignment.getObjectId(),
								baselineAssignmentObjectId);
						calendarIdMap.put(baselineAssignmentObjectId,
								assignment.getObjectId());
					}
				}
				catch (Exception e)
				{
					handleError(e);
				}
			}

			if (batchMode)
			{
				// Called once more per list after the loop, with no object and a batch size of 0,
				// for the entries still queued; primary lists go before secondary ones.
				createInBatches(null, createList, "ResourceAssignment", 0,
						assignmentObjects, resourceAssignmentIdMap);
				createInBatches(null, secondaryCreateList, "ResourceAssignment",
						0, secondaryAssignmentObjects, resourceAssignmentIdMap);
				updateInBatches(null, updateList, "ResourceAssignment", 0);
				updateInBatches(null, secondaryUpdateList, "ResourceAssignment",
						0);
			}

			addSummary(ApplicationContextHolder.getContext().getLocalizer()
					.getLocalString("txt.activityResourceAssignments",
							"Activity Resource Assignments"), createdCount,
					updatedCount, deletedCount);
		}
		catch (Exception e)
		{
			handleError(e);
		}
	}

	private static void mapBaselineActivities(Project project,
			Map<String, Activity> baselineActivitiesMap)
	{
		try
		{
			BOIterator<Activity> boiProjectActivities = null;

			Activity projectActivity = null, baselineActivity = null;

			boiProjectActivities = project.loadAllActivities(UpdateBaselineFields.getTypeFields(),
					null, null);
			while (boiProjectActivities.hasNext())
			{
				projectActivity = boiProjectActivities.next();
				// Baseline activities are matched by lower-cased activity Id, so the keys of
				// baselineActivitiesMap must be lower case.
				baselineActivity = baselineActivitiesMap.get(projectActivity
						.getId().toLowerCase());
				if (baselineActivity != null)
				{
					// Fills both directions: project to baseline activity in activityIdMap2,
					// baseline to project activity in expenseIdMap.
					activityIdMap2.put(projectActivity.getObjectId(),
							baselineActivity.getObjectId());
					expenseIdMap.put(baselineActivity.getObjectId(),
							projectActivity.getObjectId());
				}
			}
		}
		catch (Exception e)
		{
			handleError(e);
		}
	}

	private static boolean isActivityFiltered(ObjectId projectActivityObjectId)
	{
		// With no filter set every activity passes. An empty filter or a null ObjectId gives
		// false; otherwise the ObjectId's string form must be in the filter.
		boolean isFiltered = true;
		try
		{
			if (activityIdFilter != null)
			{
				if (activityIdFilter.size() == 0 || projectActivityObjectId == null)
					isFiltered = false;
				else if (activityIdFilter.size() > 0)
					isFiltered = activityIdFilter.contains(projectActivityObjectId.toString());
			}
		}
		catch (Exception e)
		{
			handleError(e);
		}

		return isFiltered;
	}

    static Map<ObjectId, ObjectId> objectIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
    * Updates a baseline activity and its associated data to match a given project activity, according to the
    * activity options the user specified.
    * 
    * @param projectActivity - The project activity used as the source activity for the field mappings.
    * @param baselineActivity - The baseline activity used as the destination activity.
    * @param isNewActivity - A boolean which indicates whether this activity should be inserted into the baseline or updated.
    * @param activityAssignmentMap - A <code>Map<ObjectId, Set<ResourceAssignment>></code>, keyed by project activity ObjectId,
    *        whose values are the resource assignments that have been fetched for the activity.
    * @param baselineActivityAssignmentMap - A <code>Map<ObjectId, Set<ResourceAssignment>></code>, keyed by baseline activity
    *        ObjectId, whose values are the resource assignments that have been fetched for the baseline activity.
    */
    private static void updateBaselineActivity(Activity projectActivity, Activity baselineActivity, boolean isNewActivity, Map<ObjectId,Set<ResourceAssignment>> activityAssignmentMap, Map<ObjectId,Set<ResourceAssignment>> baselineActivityAssignmentMap) {

        try {

            ObjectId baselineCalendarObjectId = null;
            ObjectId baselineWbsObjectId = null;
            ResourceAssignment assigmment = null;
            boolean hasAssignments = false;
            boolean hasLaborAssignments = false;
            boolean hasNonlaborAssignments = false;
            boolean baselineHasAssignments = false;
            boolean typeChanged = false;

            // Get the options the user specified
            boolean updatingGeneralInfo = UpdateBaselineOptions.getOptions().ActivityOptions.getGeneralActivityInfo();
            boolean updatingWbsAssignments = UpdateBaselineOptions.getOptions().ActivityOptions.getWBSAssignments();
            boolean updatingConstraints = UpdateBaselineOptions.getOptions().ActivityOptions.getConstraints();
            boolean updatingDatesAndDurations = UpdateBaselineOptions.getOptions().ActivityOptions.getDatesDurationAndDataDate();
            boolean updatingActivityBudgetUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityBUAndCostsWithoutRsrc();
            boolean updatingActivityActualUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityAUAndCostsWithoutRsrc();

            // Check if there are assignments for activities
            Set<ResourceAssignment> activityAssignmentSet = activityAssignmentMap.get(projectActivity.getObjectId());

            // A missing or empty set both count as having no assignments.
            hasAssignments = (activityAssignmentSet != null && activityAssignmentSet.size() > 0);

            // Check if there are assignments for baseline activities
            if (!isNewActivity) {
                Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());

                baselineHasAssignments = (baselineActivityAssignmentSet != null && baselineActivityAssignmentSet.size() > 0);
            }

            // Check the resource type of the corresponding assignment.
            if (hasAssignments) {
                Iterator<ResourceAssignment> it = activityAssignmentSet.iterator();

                while (it.hasNext()) {
                    assigmment = it.next();

                    // Types are compared by intValue. An assignment of any other resource type
                    // sets neither flag.
                    if (assigmment.getResourceType().intValue() == ResourceType.LABOR.intValue()) {
                        hasLaborAssignments = true;
                    }

                    if (assigmment.getResourceType().intValue() == ResourceType.NONLABOR.intValue()) {
                        hasNonlaborAssignments = true;
                    }
                }
            }

            else if (baselineHasAssignments) {
                // The project activity has no assignments, so every baseline assignment is
                // deleted. The flag is then cleared so the milestone branch below does not try to
                // delete the same set again.
                Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                baselineActivity.deleteResourceAssignments(baselineActivityAssignmentSet.toArray(new ResourceAssignment[baselineActivityAssignmentSet.size()]));
                baselineHasAssignments = false;
            }

            // Check activity type to implement field exceptions
            boolean isFinishMilestone = projectActivity.getType().intValue() == ActivityType.FINISH_MILESTONE.intValue();
            boolean isStartMilestone = projectActivity.getType().intValue() == ActivityType.MILESTONE.intValue();
            boolean isWbsSummary = projectActivity.getType().intValue() == ActivityType.WBS_SUMMARY.intValue();
            boolean isLevelOfEffort = projectActivity.getType().intValue() == ActivityType.LEVEL_OF_EFFORT.intValue();

            // New activities always receive general info, whatever the user's options.
            if (updatingGeneralInfo || isNewActivity) {
                // Populate the respective fields for the baseline activity from the corresponding project activity.
                baselineActivity.setName(projectActivity.getName());

                if (!isNewActivity) {
                    // typeChanged stays false for new activities and when general info is not
                    // being updated. That also turns off the constraint clearing further down.
                    typeChanged = (baselineActivity.getType().intValue() != projectActivity.getType().intValue());
                }

                // This only fires when the project activity still has assignments, because
                // otherwise the flag was cleared above. The deletion happens before setType so the
                // assignments are gone before the activity becomes a milestone.
                if (typeChanged && (projectActivity.getType().intValue() == ActivityType.MILESTONE.intValue() || projectActivity.getType().intValue() == ActivityType.FINISH_MILESTONE.intValue()) && baselineHasAssignments) {
                    Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                    baselineActivity.deleteResourceAssignments(baselineActivityAssignmentSet.toArray(new ResourceAssignment[baselineActivityAssignmentSet.size()]));
                }

                baselineActivity.setType(projectActivity.getType());

                // Not available for Milestone activity.
                if (!isFinishMilestone && !isStartMilestone) {
                    baselineActivity.setDurationType(projectActivity.getDurationType());
                }

                baselineActivity.setPercentCompleteType(projectActivity.getPercentCompleteType());

                // The calendar falls back to the project's own calendar ObjectId when the calendar
                // has no entry in calendarIdMap2.
                baselineCalendarObjectId = calendarIdMap2.get(projectActivity.getCalendarObjectId());

                if (baselineCalendarObjectId == null) {
                    baselineActivity.setCalendarObjectId(projectActivity.getCalendarObjectId());
                }

                else {
                    baselineActivity.setCalendarObjectId(baselineCalendarObjectId);
                }

                baselineActivity.setPrimaryResourceObjectId(projectActivity.getPrimaryResourceObjectId());
            }

            if (updatingWbsAssignments || isNewActivity) {
                // If the project WBS has no entry in wbsIdMap, the baseline activity keeps its
                // current WBS.
                baselineWbsObjectId = wbsIdMap.get(projectActivity.getWBSObjectId());

                if (baselineWbsObjectId != null) {
                    baselineActivity.setWBSObjectId(baselineWbsObjectId);
                }
            }

            if (updatingDatesAndDurations || isNewActivity) {

                baselineActivity.setStatus(projectActivity.getStatus());

                // Not available for Milestone activity.
                if (!isFinishMilestone && !isStartMilestone) {
                    baselineActivity.setPlannedDuration(projectActivity.getPlannedDuration());
                    baselineActivity.setRemainingDuration(projectActivity.getRemainingDuration());
                    baselineActivity.setAtCompletionDuration(projectActivity.getAtCompletionDuration());

                    // Actual duration is copied only for completed, existing activities that are
                    // neither WBS summary nor level of effort.
                    if (projectActivity.getStatus() == ActivityStatus.COMPLETED && !isNewActivity && !isWbsSummary && !isLevelOfEffort) {
                        baselineActivity.setActualDuration(projectActivity.getActualDuration());
                    }
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getPlannedStartDate() != null) {
                    baselineActivity.setPlannedStartDate(projectActivity.getPlannedStartDate());
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getStartDate() != null) {
                    baselineActivity.setStartDate(projectActivity.getStartDate());
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getRemainingEarlyStartDate() != null) {
                    baselineActivity.setRemainingEarlyStartDate(projectActivity.getRemainingEarlyStartDate());
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getRemainingLateStartDate() != null) {
                    baselineActivity.setRemainingLateStartDate(projectActivity.getRemainingLateStartDate());
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getLateStartDate() != null) {
                    baselineActivity.setRemainingLateStartDate(projectActivity.getLateStartDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getPlannedFinishDate() != null) {
                    baselineActivity.setPlannedFinishDate(projectActivity.getPlannedFinishDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getFinishDate() != null) {
                    baselineActivity.setFinishDate(projectActivity.getFinishDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getRemainingEarlyFinishDate() != null) {
                    baselineActivity.setRemainingEarlyFinishDate(projectActivity.getRemainingEarlyFinishDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getRemainingLateFinishDate() != null) {
                    baselineActivity.setRemainingLateFinishDate(projectActivity.getRemainingLateFinishDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getLateFinishDate() != null) {
                    baselineActivity.setRemainingLateFinishDate(projectActivity.getLateFinishDate());
                }

                // Not available with create case.
                if (!isNewActivity) {
                    if (!isFinishMilestone && !isStartMilestone) {
                        if (projectActivity.getStatus() == ActivityStatus.IN_PROGRESS) {
                            baselineActivity.setActualStartDate(projectActivity.getActualStartDate());

                            if (projectActivity.getSuspendDate() != null) {
                                baselineActivity.setSuspendDate(projectActivity.getSuspendDate());
                            }

                            if (projectActivity.getResumeDate() != null) {
                                baselineActivity.setResumeDate(projectActivity.getResumeDate());
                            }
                        }

                        if (projectActivity.getStatus() == ActivityStatus.COMPLETED) {
                            baselineActivity.setActualFinishDate(projectActivity.getActualFinishDate());
                        }
                    }
                }
            }

            // Not available with create case.
            if (!isNewActivity) {
                if (updatingDatesAndDurations) {
                    // Percent complete and duration percent complete are copied only for existing
                    // activities, and only under the dates and durations option.
                    baselineActivity.setPercentComplete(projectActivity.getPercentComplete());
                    baselineActivity.setDurationPercentComplete(projectActivity.getDurationPercentComplete());
                }

                // Units percent complete is copied only when the project activity has no
                // assignments at all, and only for existing activities.
                if (!hasAssignments) {
                    if (updatingActivityActualUnitsAndCost) {
                        baselineActivity.setUnitsPercentComplete(projectActivity.getUnitsPercentComplete());
                        baselineActivity.setNonLaborUnitsPercentComplete(projectActivity.getNonLaborUnitsPercentComplete());
                    }
                }
            }

            if (updatingConstraints || isNewActivity) {
                baselineActivity.setPrimaryConstraintType(projectActivity.getPrimaryConstraintType());
                baselineActivity.setPrimaryConstraintDate(projectActivity.getPrimaryConstraintDate());
                baselineActivity.setSecondaryConstraintType(projectActivity.getSecondaryConstraintType());
                baselineActivity.setSecondaryConstraintDate(projectActivity.getSecondaryConstraintDate());
                baselineActivity.setExpectedFinishDate(projectActivity.getExpectedFinishDate());
            }
            
            // Clear the constraint types when the activity type changed and constraints are not being updated
            if (typeChanged && !updatingConstraints) {
                baselineActivity.setPrimaryConstraintType(ConstraintType.NULL);
                baselineActivity.setSecondaryConstraintType(ConstraintType.NULL);
            }

            if (updatingActivityBudgetUnitsAndCost || isNewActivity) {
                // If there are no labor assignments
                if (!hasLaborAssignments) {
                    baselineActivity.setPlannedLaborUnits(projectActivity.getPlannedLaborUnits());
                    baselineActivity.setPlannedLaborCost(projectActivity.getPlannedLaborCost());
                }

                // If there are no non-labor assignments
                if (!hasNonlaborAssignments) {
                    baselineActivity.setPlannedNonLaborUnits(projectActivity.getPlannedNonLaborUnits());
                    baselineActivity.setPlannedNonLaborCost(projectActivity.getPlannedNonLaborCost());
                }
            }

            // Status is set here as well, so it still follows the project activity when only the
            // actual units and cost option is on.
            if (updatingActivityActualUnitsAndCost && !isNewActivity) {
                baselineActivity.setStatus(projectActivity.getStatus());

                // If there are no labor assignments
                if (!hasLaborAssignments) {
                    baselineActivity.setRemainingLaborUnits(projectActivity.getRemainingLaborUnits());
                    baselineActivity.setActualLaborUnits(projectActivity.getActualLaborUnits());
                    baselineActivity.setActualThisPeriodLaborUnits(projectActivity.getActualThisPeriodLaborUnits());
                    baselineActivity.setAtCompletionLaborUnits(projectActivity.getAtCompletionLaborUnits());
                    baselineActivity.setActualLaborCost(projectActivity.getActualLaborCost());
                    baselineActivity.setActualThisPeriodLaborCost(projectActivity.getActualThisPeriodLaborCost());
                    baselineActivity.setRemainingLaborCost(projectActivity.getRemainingLaborCost());
                    baselineActivity.setAtCompletionLaborCost(projectActivity.getAtCompletionLaborCost());
                }

                // If there are no non-labor assignments
                if (!hasNonlaborAssignments) {
                    baselineActivity.setRemainingNonLaborUnits(projectActivity.getRemainingNonLaborUnits());
                    baselineActivity.setActualNonLaborUnits(projectActivity.getActualNonLaborUnits());
                    baselineActivity.setActualThisPeriodNonLaborUnits(projectActivity.getActualThisPeriodNonLaborUnits());
                    baselineActivity.setAtCompletionNonLaborUnits(projectActivity.getAtCompletionNonLaborUnits());
                    baselineActivity.setActualNonLaborCost(projectActivity.getActualNonLaborCost());
                    baselineActivity.setActualThisPeriodNonLaborCost(projectActivity.getActualThisPeriodNonLaborCost());
                    baselineActivity.setRemainingNonLaborCost(projectActivity.getRemainingNonLaborCost());
                    baselineActivity.setAtCompletionNonLaborCost(projectActivity.getAtCompletionNonLaborCost());
                }

            }

            // These two fields are copied on every call, whatever options the user chose.
            baselineActivity.setAutoComputeActuals(projectActivity.getAutoComputeActuals());
            baselineActivity.setLevelingPriority(projectActivity.getLevelingPriority());

        }

        catch (Exception e) {
            handleError(e);
        }
    }

    /**
    * Updates baseline activity statuses based on a corresponding 'updated' project activity status. Also clears the actual
    * labor and non-labor units when the project activity has not started.
    * 
    * @param projectActivitiesList - It contains project activities.
    * @param baselineActivitiesMap - A <code>Map<String, Activity></code> of baseline activities, keyed by the lower-case
    *        activity Id.
    * @see #updateInBatches(BusinessObject, List, String, int)
    */
    private static void updateActivityStatuses(List<Activity> projectActivitiesList, Map<String, Activity> baselineActivitiesMap) {

        Activity baselineActivity = null;
        Activity projectActivity = null;
        List<BusinessObject> updateList = null;

        try {

            // Nothing is written unless existing activities are being updated and at least one of
            // the two options below is on.
            if (!updateExistingActivities) {
                return;
            }

            boolean updatingDatesAndDurations = UpdateBaselineOptions.getOptions().ActivityOptions.getDatesDurationAndDataDate();
            boolean updatingActivityActualUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityAUAndCostsWithoutRsrc();

            if (!updatingDatesAndDurations && !updatingActivityActualUnitsAndCost) {
                return;
            }

            updateList = new ArrayList<BusinessObject>();

            for (int i = 0; i < projectActivitiesList.size(); i++) {
                projectActivity = projectActivitiesList.get(i);
                // Baseline activities are matched by lower-case Id, so Ids that differ only in
                // case resolve to the same baseline activity.
                baselineActivity = baselineActivitiesMap.get(projectActivity.getId().toLowerCase());

                // Only activities whose status differs are changed and written. Matching statuses
                // cause no update.
                if (projectActivity != null && baselineActivity != null && baselineActivity.getStatus().intValue() != projectActivity.getStatus().intValue()) {
                    // Copy the project activity status to the baseline activity.
                    baselineActivity.setStatus(projectActivity.getStatus());

                    // Clear the actual units if the project activity has not started.
                    if (projectActivity.getStatus().intValue() == ActivityStatus.NOT_STARTED.intValue()) {
                        // On a return to not started, actual labor and non-labor units are set to
                        // 0.0 so no actuals remain on an unstarted activity.
                        baselineActivity.setActualLaborUnits(new Unit(0.0));
                        baselineActivity.setActualNonLaborUnits(new Unit(0.0));
                    }

                    // In batch mode the activity is added to updateList and written through
                    // updateInBatches with batchSize.
                    if (batchMode) {
                        // Update baseline activity status in baseline in batches
                        updateInBatches(baselineActivity, updateList, "Activity", batchSize);
                    }

                    else {
                        // Update baseline activity status in baseline.
                        baselineActivity.update();
                    }
                }
            }

            // A final call with no object and a size of 0 writes whatever is left in updateList
            // after the last full batch. Without it, up to batchSize - 1 changes could remain
            // unwritten.
            if (batchMode) {

                // This call will update the rest of entities after the last batch
                updateInBatches(null, updateList, "Activity", 0);
            }
        }

        catch (Exception e) {
            handleError(e);
        }
    }
       
    static Map<ObjectId, ObjectId> thresholdIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    /**
     * Maps a project risk object id to a baseline risk object id. It is filled by mapRiskIds and
     * by risk creation. Its values decide which baseline risks survive, and updateActivityRisks
     * uses it to find the baseline end of each risk link.
     */
    static Map<ObjectId, ObjectId> riskIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Brings the baseline's documents in line with the project's. Documents are matched by their
     * lower-cased title/version path through their parents. Matches are updated, unmatched project
     * documents are created, and original baseline documents left without a mapping are deleted.
     */
    private static void updateDocuments(Project project, 
        BaselineProject baselineProject)
    {
        try
        {
            BOIterator<Document> boiProjectDocuments = null;
            Document projectDocument = null;
            Document baselineDocument = null;
            Map<ObjectId, Document> projectDocumentsMap = null;
            Map<ObjectId, Document> baselineDocumentsMap = null;
            Map<String, Document> projectDocumentsPathMap = null;
            Map<String, ObjectId> baselineDocumentsPathMap = null;
            List<Document> projectDocumentsList = null;
            List<Document> baselineDocumentsList = null;
            String[] docFields = null;
            Set<String> fieldSet = null;
            String sPath = null;
            ObjectId baselineDocumentObjectId = null;
            ObjectId parentDocumentObjectId = null;
            ObjectId baselineParentDocumentObjectId = null;
            Document parentDocument = null;
            Iterator<Map.Entry<String, Document>> iterator = null;
            Map.Entry<String, Document> entry = null;
            Object entryKey = null;
            String entryKeyAsString = null;
            String parentKeyAsString = null;
            List<BusinessObject> updateList = null;
            BODeleteHelper boDeleteHelper = null;
            boolean shouldLog = true;
            
            // shouldLog only gates the log lines and the summary; documents are processed either
            // way.
            shouldLog = BaselineBoFilter.isSupported("WorkProductDocuments");

            if (shouldLog)
                BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWPsAndDocs", "Updating Work Products and Documents"));

            resetCounters();
            
            // docFields is used only for the filtered load. The path and mapping loads use
            // getDocumentFields.
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addDocumentFields(fieldSet);
            docFields = fieldSet.toArray(new String[fieldSet.size()]);
            
            BOIterator<Document> boiBaselineDocuments = baselineProject.loadDocuments(
                UpdateBaselineFields.getDocumentFields(), null, null);

            baselineDocumentsList = new ArrayList<Document>();
 
            while (boiBaselineDocuments.hasNext())
            {
                baselineDocumentsList.add(boiBaselineDocuments.next());
            }

            baselineDocumentsMap = new HashMap<ObjectId, Document>();
            
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = baselineDocumentsList.get(i);

                baselineDocumentsMap.put(baselineDocument.getObjectId(), baselineDocument);
            }
  
            // Key each document by its lower-cased title/version path through its parents
            baselineDocumentsPathMap = new TreeMap<String, ObjectId>();

            // Example: a parent titled "Specs" with version "1.0" and a child "Design" with
            // version "A" give the key "specs─1.0►design─a". Matching ignores case, and two
            // siblings with the same title and version share one key, so the last one put wins.
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                sPath = "";
                baselineDocument = baselineDocumentsList.get(i);

                sPath = baselineDocument.getTitle().toLowerCase() + "\u2500" + 
                    baselineDocument.getVersion().toLowerCase();
                
                parentDocumentObjectId = baselineDocument.getParentObjectId();

                // A parent missing from the baseline map ends the walk, so the path starts at the
                // nearest loaded ancestor.
                while (parentDocumentObjectId != null)
                {
                    parentDocument = baselineDocumentsMap.get(parentDocumentObjectId);
                    
                    if (parentDocument != null)
                    {
                        sPath = parentDocument.getTitle().toLowerCase() + 
                            "\u2500" + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
                        
                        parentDocumentObjectId = parentDocument.getParentObjectId();
                    }
                    else
                        parentDocumentObjectId = null;
                }
                
                baselineDocumentsPathMap.put(sPath, baselineDocument.getObjectId());
            }

            // This load is unfiltered, so projectDocumentsMap holds every project document and the
            // path walk below can reach parents outside the filtered set.
            boiProjectDocuments = project.loadDocuments(UpdateBaselineFields.getDocumentFields(), null, null);  

            projectDocumentsList = new ArrayList<Document>();
 
            while (boiProjectDocuments.hasNext())
            {
                projectDocumentsList.add(boiProjectDocuments.next());
            }

            projectDocumentsMap = new HashMap<ObjectId, Document>();
            
            for (int i = 0; i < projectDocumentsList.size(); i++)
            {
                projectDocument = projectDocumentsList.get(i);

                projectDocumentsMap.put(projectDocument.getObjectId(), projectDocument);
            }
            
            // Mapping runs over all project documents, before the filtered load narrows the set.
            mapDocumentsToBaseline(project, projectDocumentsMap, baselineDocumentsPathMap);
            
            // Only documents passing filterClause are created or updated.
            boiProjectDocuments = project.loadDocuments(docFields, filterClause, null);  

            projectDocumentsList = new ArrayList<Document>();
 
            while (boiProjectDocuments.hasNext())
            {
                projectDocumentsList.add(boiProjectDocuments.next());
            }

            // A parent's key is a proper prefix of its child's key, so TreeMap order visits the
            // parent before its descendants. Creation below relies on this to find a parent's
            // baseline id.
            projectDocumentsPathMap = new TreeMap<String, Document>();

            for (int i = 0; i < projectDocumentsList.size(); i++)
            {
                sPath = "";
                projectDocument = projectDocumentsList.get(i);
               
                sPath = projectDocument.getTitle().toLowerCase() + "\u2500" + 
                    projectDocument.getVersion().toLowerCase();

                parentDocumentObjectId = projectDocument.getParentObjectId();

                // Parents are looked up in the unfiltered map, so a filtered-in document still
                // gets its full path even when its parent was filtered out.
                while (parentDocumentObjectId != null)
                {
                    parentDocument = projectDocumentsMap.get(parentDocumentObjectId);
                    
                    sPath = parentDocument.getTitle().toLowerCase() + 
                        "\u2500" + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
                    
                    parentDocumentObjectId = parentDocument.getParentObjectId();
                }
                
                projectDocumentsPathMap.put(sPath, projectDocument);
            }
            
            updateList = new ArrayList<BusinessObject>();

            iterator = projectDocumentsPathMap.entrySet().iterator();

            int iCount = 0;
            int index = -1;

            while (iterator.hasNext()) 
            {
                try
                {                
                    iCount++;

                    showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWPsAndDocs", "Updating Work Products and Documents") + 
                        " (" + iCount + "/" + projectDocumentsPathMap.entrySet().size() + ")...");
                    
                    entry = iterator.next();
    
                    entryKey = entry.getKey();
                    entryKeyAsString = (String) entryKey;
                    
                    // Collaboration documents are skipped with a warning.
                    
                    projectDocument = entry.getValue();

                    // Collaboration documents are neither created nor updated here.
                    if (projectDocument.getDocumentType() == DocumentType.COLLABORATION)
                    {
                        BaselineLogger.logWarning(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("warning.CollaborationDocument", "Collaboration document cannot be updated. [{0}]", projectDocument.getTitle()));
                        continue;    
                    }
                    
                    if (shouldLog)
                        BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.updatingDocument", "Updating Work Product/Document [{0}]", projectDocument.getTitle()));
                     
                    // The lookup uses the full path, so a document whose title, version or parent
                    // changed finds no match and is created as a new baseline document.
                    baselineDocumentObjectId = baselineDocumentsPathMap.get(entryKey);
    
                    if (baselineDocumentObjectId == null)
                    {
                        createdCount++;
                                
                        baselineDocument = new Document(ApplicationContextHolder.getContext().getSession());
    
                        baselineDocument.setProjectObjectId(baselineProject.getObjectId());
    
                        // Everything before the last ► is the parent's path. Because of TreeMap
                        // order, a parent that exists or was created earlier in this loop is
                        // already in the path map. If the parent was skipped or failed, the lookup
                        // returns null.
                        index = entryKeyAsString.lastIndexOf("\u25ba");
    
                        if (index != -1)
                        {
                            parentKeyAsString = entryKeyAsString.substring(0, index);
                            baselineParentDocumentObjectId = baselineDocumentsPathMap.get(parentKeyAsString);
                            baselineDocument.setParentObjectId(baselineParentDocumentObjectId);
                        }
    
                        // A new baseline document receives only its project, parent and title
                        // here; copyDocumentFields runs only on the update path.
                        baselineDocument.setTitle(projectDocument.getTitle());
                        
                        baselineDocumentObjectId = baselineDocument.create();
    
                        // Recording the new id lets children processed later in this loop resolve
                        // this document as their parent.
                        baselineDocumentsPathMap.put(entryKeyAsString, baselineDocumentObjectId);
                        baselineDocumentsMap.put(baselineDocumentObjectId, baselineDocument);
                        documentIdMap.put(projectDocument.getObjectId(), 
                            baselineDocumentObjectId);
                    }
                    else if (baselineDocumentObjectId != null)
                    {
                        updatedCount++;
                    
                        baselineDocument = new Document(ApplicationContextHolder.getContext().getSession(), 
                            baselineDocumentObjectId);
                        
                        copyDocumentFields(projectDocument, baselineDocument);
                    
                        if (batchMode)
                            updateInBatches(baselineDocument, updateList, "Document", 
                                batchSize);
                        else
                            baselineDocument.update();
                    }
                }
                catch (Exception e)
                {
                    // A failure on one document is handled and the loop moves on to the next.
                    handleError(e);
                }
            }
            
            // Size 0 sends the remaining queued updates.
            if (batchMode)
                updateInBatches(null, updateList, "Document", 0);

            boDeleteHelper = new BODeleteHelper();

            // iterate through baseline documents to delete
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = baselineDocumentsList.get(i);
              
                if (!documentIdMap.containsValue(baselineDocument.getObjectId()))    
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineDocument);
                }
            }
            
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
            
            if (shouldLog)
                addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.workProductsAndDocuments", "Work Products and Documents"), createdCount, updatedCount, deletedCount);
        }
        catch (Exception e)
        {
            handleError(e);      
        }
    }
    
    /**
     * Map the project risks to the existing baseline risks with the same id.
     * 
     * @param project
     *            The project containing the risks.
     * @param baselineRisksMap
     *            The baseline risk object ids keyed by lower-cased risk id.
     */
    private static void mapRiskIds(Project project, 
        Map<String, ObjectId> baselineRisksMap)
    {
        try
        {
            BOIterator<Risk> boiRisks = null;
            Risk projectRisk = null;
            ObjectId baselineRiskObjectId = null;
       
            // This load is unfiltered and fetches only ids, so a project risk outside filterClause
            // still maps, and its baseline risk is kept. Ids are compared lower-cased, so "R1"
            // matches "r1".
            boiRisks = project.loadRisks(UpdateBaselineFields.getIdFields(),
                    null, null);

            while (boiRisks.hasNext())
            {
                projectRisk = boiRisks.next();

                baselineRiskObjectId = baselineRisksMap.get(
                    projectRisk.getId().toLowerCase());

                if (baselineRiskObjectId != null)
                {
                    riskIdMap.put(projectRisk.getObjectId(),
                        baselineRiskObjectId);
                }
            }                  
        }
        catch (Exception e)
        {
        	handleError(e);
        }
    }    
    
    /**
     * The Id is not copied; callers set it only on create. Errors are handled here, so the caller
     * continues with whatever fields were set before the failure.
     */
    private static void copyRiskFields(Risk projectRisk, Risk baselineRisk)
    {
        try
        {                       
            baselineRisk.setName(projectRisk.getName());
            baselineRisk.setCause(projectRisk.getCause());
            baselineRisk.setDescription(projectRisk.getDescription());
            baselineRisk.setEffect(projectRisk.getEffect());
            baselineRisk.setResourceObjectId(projectRisk.getResourceObjectId());
            baselineRisk.setRiskCategoryObjectId(projectRisk.getRiskCategoryObjectId());
            baselineRisk.setStatus(projectRisk.getStatus());
            baselineRisk.setType(projectRisk.getType());
        }
        catch (Exception e)
        {
        	handleError(e);
        }
    }
    
    private static void updateRisks(Project project, 
        BaselineProject baselineProject)
    {
        try
        {
            BOIterator<Risk> boiProjectRisks = null;
            BOIterator<Risk> boiBaselineRisks = null;
            List<Risk> projectRisksList = null;
            List<Risk> baselineRisksList = null;
            Map<String, Risk> projectRisksMap = null;
            Map<String, ObjectId> baselineRisksMap = null;
            Risk projectRisk = null;
            Risk baselineRisk = null;
            Set<String> fieldSet = null;
            String[] riskFields = null;
            Iterator<Map.Entry<String, Risk>> iterator = null;
            Map.Entry<String, Risk> entry = null;
            Object entryKey = null;
            ObjectId baselineRiskObjectId = null;
            BODeleteHelper boDeleteHelper = null;
            List<BusinessObject> createList = null;
            List<BusinessObject> updateList = null;
            List<Risk> riskObjects = null;    
            boolean shouldLog = true;
            
            shouldLog = BaselineBoFilter.isSupported("Risk");
            
            if (shouldLog)
                BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingRisks", "Updating Risks"));

            resetCounters();
            
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addRiskFields(fieldSet);
            riskFields = fieldSet.toArray(new String[fieldSet.size()]);
            
            // Baseline risks are loaded with id fields only, because they are used just for
            // matching and deletion.
            boiBaselineRisks = baselineProject.loadRisks(
                UpdateBaselineFields.getIdFields(), null, null);

            baselineRisksList = new ArrayList<Risk>();
 
            while (boiBaselineRisks.hasNext())
                baselineRisksList.add(boiBaselineRisks.next());

            baselineRisksMap = new HashMap<String, ObjectId>();

            for (int i = 0; i < baselineRisksList.size(); i++)
            {
                baselineRisk = baselineRisksList.get(i);
  
                // Ids that differ only in case collide here, and the last one put wins.
                baselineRisksMap.put(baselineRisk.getId().toLowerCase(), 
                    baselineRisk.getObjectId());
            }

            // Must run before the deletion below, which keeps only baseline risks whose object id
            // is a riskIdMap value.
            mapRiskIds(project, baselineRisksMap);
            
            // Only risks passing filterClause are created or updated.
            boiProjectRisks = project.loadRisks(riskFields, filterClause, null);  

            projectRisksList = new ArrayList<Risk>();
 
            while (boiProjectRisks.hasNext())
                projectRisksList.add(boiProjectRisks.next());

            projectRisksMap = new HashMap<String, Risk>();
            
            for (int i = 0; i < projectRisksList.size(); i++)
            {
                projectRisk = projectRisksList.get(i);

                projectRisksMap.put(projectRisk.getId().toLowerCase(),
                    projectRisk);
            }

            createList = new ArrayList<BusinessObject>();
            riskObjects = new ArrayList<Risk>();
            updateList = new ArrayList<BusinessObject>();

            iterator = projectRisksMap.entrySet().iterator();


            int iCount = 0;

            while (iterator.hasNext()) 
            {
                try
                {                
                    iCount++;

                    showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingRisks", "Updating Risks") + 
                        " (" + iCount + "/" + projectRisksMap.entrySet().size() + ")...");

                    entry = iterator.next();
    
                    entryKey = entry.getKey();
                    projectRisk = entry.getValue();
                    
                    if (shouldLog)
                        BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.updatingRisk", " Updating Risk [{0}]", projectRisk.getName()));
                    
                    baselineRiskObjectId = baselineRisksMap.get(entryKey);
                            
                    if (baselineRiskObjectId == null)
                    {
                        createdCount++;
                                
                        baselineRisk = new Risk(ApplicationContextHolder.getContext().getSession());
    
                        baselineRisk.setProjectObjectId(baselineProject.getObjectId());

                        // The Id is set only on create, because existing risks were matched by it.
                        baselineRisk.setId(projectRisk.getId());
                        copyRiskFields(projectRisk, baselineRisk);
                            
                        if (batchMode)
                        {
                            // riskObjects grows in step with each create request and is passed to
                            // createInBatches together with riskIdMap.
                            riskObjects.add(projectRisk);

                            createInBatches(baselineRisk, createList, "Risk", batchSize, riskObjects, riskIdMap);            
                        }
                        else
                        {
                            baselineRiskObjectId = baselineRisk.create();

                            // updateActivityRisks finds this new risk through this entry.
                            riskIdMap.put(projectRisk.getObjectId(), baselineRiskObjectId);
                        }
                    }
                    else if (baselineRiskObjectId != null)
                    {
                        updatedCount++;

                        baselineRisk = new Risk(ApplicationContextHolder.getContext().getSession(),
                            baselineRiskObjectId);

                        copyRiskFields(projectRisk, baselineRisk);
                    
                        if (batchMode)
                            updateInBatches(baselineRisk, updateList, "Risk", batchSize);
                        else
                            baselineRisk.update();
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            if (batchMode)
            {
                // Size 0 sends the remaining queued creates and updates.
                createInBatches(null, createList, "Risk", 0, riskObjects, riskIdMap);

                updateInBatches(null, updateList, "Risk", 0);
            }
     
            boDeleteHelper = new BODeleteHelper();
            
            // Only risks loaded before this run's creations are checked, so new risks are never
            // deleted here.
            for (int i = 0; i < baselineRisksList.size(); i++)
            {
                baselineRisk = baselineRisksList.get(i);
              
                if (!riskIdMap.containsValue(baselineRisk.getObjectId()))    
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineRisk);
                }
            }
            
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
            
            if (shouldLog)
                addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectRisks", "Project Risks"), createdCount, updatedCount, deletedCount);
        }
        catch (Exception e)
        {
            handleError(e);      
        }
    }    
    
    /**
     * Links baseline activities to baseline risks so they match the project's activity risks. It
     * needs activityIdMap2 and riskIdMap filled first. Links are created or deleted but never
     * updated, so updatedCount stays 0.
     */
    private static void updateActivityRisks(Project project, 
        BaselineProject baselineProject)
    {
        try
        {
            BOIterator<ActivityRisk> boiActivityRisks = null;
            BOIterator<ActivityRisk> boiBaselineActivityRisks = null;
            List<ActivityRisk> activityRisksList = null;
            List<ActivityRisk> baselineActivityRisksList = null;
            Map<String, ActivityRisk> activityRisksMap = null;
            Map<String, ObjectId> baselineActivityRisksMap = null;
            ActivityRisk activityRisk = null;
            ActivityRisk baselineActivityRisk = null;
            ActivityRisk newActivityRisk = null;
            ObjectId baselineActivityRiskObjectId = null;
            ObjectId baselineActivityObjectId = null;
            ObjectId baselineRiskObjectId = null;
            BODeleteHelper boDeleteHelper = null;
            Set<String> fieldSet = null;
            String[] activityRiskFields = null;
            boolean shouldLog = true;
            
            // Gated by the same "Risk" filter as updateRisks.
            shouldLog = BaselineBoFilter.isSupported("Risk");
            
            if (shouldLog)
                BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityRisks", "Updating Activity Risks"));
            
            resetCounters();
            
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, false);
            UpdateBaselineFields.addRiskLinkFields(fieldSet);
            activityRiskFields = fieldSet.toArray(new String[fieldSet.size()]);
            
            // This load is unfiltered, so every project link counts when deciding which baseline
            // links to keep.
            boiActivityRisks = project.loadAllActivityRisks(activityRiskFields, null, null);

            activityRisksList = new ArrayList<ActivityRisk>();
 
            while (boiActivityRisks.hasNext())
                activityRisksList.add(boiActivityRisks.next());

            boiBaselineActivityRisks = baselineProject.loadAllActivityRisks(
                activityRiskFields, null, null);

            baselineActivityRisksList = new ArrayList<ActivityRisk>();
 
            while (boiBaselineActivityRisks.hasNext())
                baselineActivityRisksList.add(boiBaselineActivityRisks.next());

            activityRisksMap = new HashMap<String, ActivityRisk>();
    
            for (int i = 0; i < activityRisksList.size(); i++)
            {
                activityRisk = activityRisksList.get(i);
   
                baselineActivityObjectId =  
                    activityIdMap2.get(activityRisk.getActivityObjectId());

                baselineRiskObjectId = riskIdMap.get(
                    activityRisk.getRiskObjectId());
                
                // The key is built from translated baseline ids, so it can be compared with
                // baseline link keys. If either side is unmapped, string concatenation puts the
                // text "null" into the key.
                activityRisksMap.put(baselineActivityObjectId + 
                    "\u2500" + baselineRiskObjectId, activityRisk);
            }
            
            baselineActivityRisksMap = new HashMap<String, ObjectId>();

            for (int i = 0; i < baselineActivityRisksList.size(); i++)
            {
                baselineActivityRisk = baselineActivityRisksList.get(i);

                // Baseline links already carry baseline ids, so they are keyed as they are.
                baselineActivityRisksMap.put(baselineActivityRisk.getActivityObjectId() + 
                    "\u2500" + baselineActivityRisk.getRiskObjectId(), baselineActivityRisk.getObjectId());
            }

            for (int i = 0; i < activityRisksList.size(); i++)
            {
                try
                {
                    activityRisk = activityRisksList.get(i);
                       
                    baselineActivityObjectId =  
                        activityIdMap2.get(activityRisk.getActivityObjectId());

                    baselineRiskObjectId = riskIdMap.get(
                        activityRisk.getRiskObjectId());
 
                    baselineActivityRiskObjectId = baselineActivityRisksMap.get(
                        baselineActivityObjectId + "\u2500" + baselineRiskObjectId);
 
                    // A link is created only when both ends exist in the baseline and no such link
                    // is there yet.
                    if ((baselineActivityRiskObjectId == null) && 
                        (baselineActivityObjectId != null) &&
                        (baselineRiskObjectId != null))
                    {
                        createdCount++;     
                        newActivityRisk = new ActivityRisk(ApplicationContextHolder.getContext().getSession());
 
                        newActivityRisk.setActivityObjectId(baselineActivityObjectId);
                        newActivityRisk.setRiskObjectId(baselineRiskObjectId);
                 
                        newActivityRisk.create();
                    }
                }
                catch (Exception e)
                {
                	handleError(e);      
                }         
            }

            boDeleteHelper = new BODeleteHelper();
            
            // Baseline links with no project counterpart are deleted. Links created above are not
            // in this list.
            for (int i = 0; i < baselineActivityRisksList.size(); i++)
            {
                baselineActivityRisk = baselineActivityRisksList.get(i);
              
                if (!activityRisksMap.containsKey(
                    baselineActivityRisk.getActivityObjectId() + 
                    "\u2500" + baselineActivityRisk.getRiskObjectId()))    
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineActivityRisk);
                }
            }
            
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
            
            if (shouldLog)
                addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activityRisks", "Project Activity Risks"), createdCount, updatedCount, deletedCount);
                
        }
        catch (Exception e)
        {
        	handleError(e);      
        }
    }

    /**
     * Map the project thresholds to the existing baseline thresholds.
     * 
     * @param project
     *            The project containing the thresholds.
     * @param baselineThresholdsMap
     *            The baseline threshold object ids keyed by WBS, parameter, detail and limits.
     */
    private static void mapThresholdIds(Project project, 
        Map<String, ObjectId> baselineThresholdsMap)
    {
        try
        {
            BOIterator<ProjectThreshold> boiThresholds = null;
            ProjectThreshold projectThreshold = null;
            ObjectId baselineThresholdObjectId = null;
            ObjectId wbsObjectId = null;
            String thresholdKey = null;
            
            // This load is unfiltered. A project threshold maps only when all five key parts match
            // a baseline threshold exactly.
            boiThresholds = project.loadAllProjectThresholds(UpdateBaselineFields.getThresholdFields(),
                    null, null);

            while (boiThresholds.hasNext())
            {
                projectThreshold = boiThresholds.next();
                // Only the WBS id is translated; the threshold parameter id is used as it is. If
                // the WBS is unmapped, the key begins with "null".
                wbsObjectId = wbsIdMap.get(projectThreshold.getWBSObjectId());

                // A change to the detail or to either limit in the project produces a different
                // key, so that threshold finds no baseline match.
                thresholdKey = wbsObjectId + 
                    "\u2500" + projectThreshold.getThresholdParameterObjectId() + 
                    "\u2500" + projectThreshold.getDetailToMonitor() + 
                    "\u2500" + projectThreshold.getLowerThreshold() + 
                    "\u2500" + projectThreshold.getUpperThreshold();

                baselineThresholdObjectId = baselineThresholdsMap.get(thresholdKey);

                if (baselineThresholdObjectId != null)
                {
                    thresholdIdMap.put(projectThreshold.getObjectId(), baselineThresholdObjectId);
                }
            }
        }
        catch (Exception e)
        {
        	handleError(e);
        }
    }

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



/******************************************************************************
                               Private Methods
******************************************************************************/



    /**
     * This method creates a mapping of the ProjectNote <code>ObjectId</code>s
     * from the specified project to their corresponding ProjectNote
     * <code>ObjectId</code>s in the specified Baseline.
     *
     * @param   project                 The project containing the WBS Notes to
     *                                  be mapped.
     * @param   baselineWbsNotesMap     A map containing the baseline's WBS
     *                                  Notes.
     */
    private static void mapProjectNoteIds(Project project,
                                          Map<String, ObjectId>
                                          baselineWbsNotesMap)
    {
        try
        {
            BOIterator<ProjectNote> boiProjectNotes = null;

            ProjectNote projectNote = null;

            ObjectId baselineProjectNoteObjectId = null;
            ObjectId baselineWbsObjectId = null;

            boiProjectNotes =
                project.loadAllProjectNotes(
                    UpdateBaselineFields.getWbsNotebookFields(),
                    null,
                    null);

            // Project notes on a WBS with no baseline counterpart, or with no baseline note for
            // the same topic, are left out of activityIdMap.
            while (boiProjectNotes.hasNext())
            {
                projectNote = boiProjectNotes.next();

                baselineWbsObjectId =
                    wbsIdMap.get(projectNote.getWBSObjectId());

                if (baselineWbsObjectId == null)
                    continue;   // No corresponding WBS in the Baseline.

                // The key is the baseline WBS ObjectId and the notebook topic ObjectId joined by
                // U+2500. It must be built the same way as the keys in updateWbsNotes, or no note
                // will match.
                baselineProjectNoteObjectId =
                    baselineWbsNotesMap.get(baselineWbsObjectId +
                                            "\u2500" +
                                            projectNote.getNotebookTopicObjectId());

                if (baselineProjectNoteObjectId != null)
                    activityIdMap.put(projectNote.getObjectId(),
                                      baselineProjectNoteObjectId);
            }
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }



    /**
     * This method updates the baseline's WBS Notes, adding/modifying/deleting
     * notes as required.
     *
     * @param   project             The project whose WBS notes are to be
     *                              replicated in the baseline.
     * @param   baselineProject     The baseline project containing WBS
     *                              notes to be updated.
     *
     * @see     #mapProjectNoteIds(Project,Map)
     */
    private static void updateWbsNotes(Project project,
                                       BaselineProject baselineProject)
    {
        try
        {
            BaselineLogger.logInfo(
                ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                    "label.updatingWbsNotes",
                    "Updating WBS Notes"));

            BOIterator<ProjectNote>
                boiWbsNotes = null,
                boiBaselineWbsNotes = null;

            List<ProjectNote>
                wbsNotesList = null,
                baselineWbsNotesList = null;

            Set<String> wbsNotesSet = null;

            Map<String, ObjectId> baselineWbsNotesMap = null;

            ProjectNote
                wbsNote = null,
                baselineWbsNote = null;

            ObjectId
                baselineWbsObjectId = null,
                baselineWbsNoteObjectId = null;

            List<BusinessObject>
                createList = null,
                updateList = null;
            List<ProjectNote> wbsNoteObjects = null;

            BODeleteHelper boDeleteHelper = null;

            Set<String> fieldSet = null;
            String[] wbsNoteFields = null;

            // The counters are static and shared by all sections, so they are reset here to give
            // per-section totals to addSummary.
            resetCounters();

            // The second load of project notes uses these fields because the date filter below
            // reads the last update date. The HashSet drops any field name that both helpers add.
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addWbsNotebookFields(fieldSet);

            wbsNoteFields =
                fieldSet.toArray(new String[fieldSet.size()]);

            // Create a mapping of the Baseline's WBS Notes ObjectId's.

            boiBaselineWbsNotes =
                baselineProject.loadAllProjectNotes(
                    UpdateBaselineFields.getWbsNotebookFields(),
                    null,
                    null);

            baselineWbsNotesList = new ArrayList<ProjectNote>();
            // The baseline notes are kept in a list because they are walked twice, once to build
            // the key map and once for deletion.
            while (boiBaselineWbsNotes.hasNext())
                baselineWbsNotesList.add(boiBaselineWbsNotes.next());

            baselineWbsNotesMap = new HashMap<String, ObjectId>();
            for (int i=0; i<baselineWbsNotesList.size(); i++)
            {
                baselineWbsNote = baselineWbsNotesList.get(i);

                // Ignore any WBS Notes not originating from our project.

                if (wbsIdMap.containsValue(baselineWbsNote.getWBSObjectId()) == false)
                    continue;

                // Two baseline notes with the same WBS and topic share one key, and the later one
                // overwrites the earlier one here.
                baselineWbsNotesMap.put(baselineWbsNote.getWBSObjectId() +
                                        "\u2500" +
                                        baselineWbsNote.getNotebookTopicObjectId(),
                                         baselineWbsNote.getObjectId());
            }

            // Must run after baselineWbsNotesMap is built and before the create/update loop and
            // the delete step. It seeds activityIdMap with project note to baseline note pairs,
            // and the delete step reads those pairs.
            mapProjectNoteIds(project, baselineWbsNotesMap);

            // Load all the project's WBS Notes.

            boiWbsNotes = project.loadAllProjectNotes(wbsNoteFields, null, null);

            wbsNotesList = new ArrayList<ProjectNote>();
            while (boiWbsNotes.hasNext())
                wbsNotesList.add(boiWbsNotes.next());

            wbsNotesSet = new HashSet<String>();
            for (int i=0; i<wbsNotesList.size(); i++)
            {
                wbsNote = wbsNotesList.get(i);

                baselineWbsObjectId = wbsIdMap.get(wbsNote.getWBSObjectId());

                wbsNotesSet.add(baselineWbsObjectId +
                                "\u2500" +
                                wbsNote.getNotebookTopicObjectId());
            }

            createList = new ArrayList<BusinessObject>();
            wbsNoteObjects = new ArrayList<ProjectNote>();
            updateList = new ArrayList<BusinessObject>();

            for (int i=0; i<wbsNotesList.size(); i++)
            {
                // A note that fails is reported through handleError while the remaining notes
                // continue. A failure while loading goes to the outer catch and ends the method.
                try
                {
                    // This shows the 1-based position, for example "(3/10)..." for the third of
                    // ten notes.
                    showProgress(
                        ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                            "label.updatingWbsNotes",
                            "Updating WBS Notes") + " (" + (i + 1) + "/" +
                            wbsNotesList.size() + ")...");

                    wbsNote = wbsNotesList.get(i);

                    // Only update WBS Notes that need to be updated.

                    if (filterClause.length() != 0)
                    {
                        // With a filter set, notes last updated before the baseline's last update
                        // date are skipped. A note updated at exactly that date is still
                        // processed, because before() is strict. Skipped notes keep their baseline
                        // copy, since mapProjectNoteIds already recorded them.
                        if (wbsNote.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                           continue;    // WBS Note up to date...
                    }

                    BaselineLogger.logInfo(
                            ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString(
                                "label.updatingNotesForWbs",
                                "Updating Notes for WBS [{0}]",
                                wbsNote.getWBSCode() + " - " + wbsNote.getWBSName()));

                    baselineWbsObjectId = wbsIdMap.get(wbsNote.getWBSObjectId());

                    if (baselineWbsObjectId == null)
                        continue;   // No corresponding WBS in the Baseline.

                    baselineWbsNoteObjectId = baselineWbsNotesMap.get(baselineWbsObjectId +
                                                                      "\u2500" +
                                                                      wbsNote.getNotebookTopicObjectId());

                    // Add new WBS Notes to the Baseline.

                    if (baselineWbsNoteObjectId == null)
                    {
                        createdCount++;

                        baselineWbsNote =
                            new ProjectNote(
                                    ApplicationContextHolder.getContext().getSession());
                        baselineWbsNote.setProjectObjectId(baselineProject.getObjectId());
                        if (baselineWbsObjectId != null)
                            baselineWbsNote.setWBSObjectId(baselineWbsObjectId);
                        baselineWbsNote.setNotebookTopicObjectId(wbsNote.getNotebookTopicObjectId());
                        baselineWbsNote.setNote(wbsNote.getNote());

                        if (batchMode)
                        {
                            // The source note is queued beside its new baseline copy, which keeps
                            // wbsNoteObjects in the same order as createList. activityIdMap is
                            // passed along with them.
                            wbsNoteObjects.add(wbsNote);
                            createInBatches(
                                baselineWbsNote,
                                createList,
                                ProjectNote.class.getSimpleName(),
                                batchSize,
                                wbsNoteObjects,
                                activityIdMap);
                        }
                        else
                        {
                            baselineWbsNoteObjectId = baselineWbsNote.create();
                            activityIdMap.put(wbsNote.getObjectId(), baselineWbsNoteObjectId);
                        }
                    }

                    // Update existing WBS Notes in the Baseline.

                    else
                    if (baselineWbsNoteObjectId != null)
                    {
                        updatedCount++;

                        // The object is built from the ObjectId alone, so only the note text is
                        // written on update.
                        baselineWbsNote =
                            new ProjectNote(
                                    ApplicationContextHolder.getContext().getSession(),
                                    baselineWbsNoteObjectId);
                        baselineWbsNote.setNote(wbsNote.getNote());

                        if (batchMode)
                            updateInBatches(
                                baselineWbsNote,
                                updateList,
                                ProjectNote.class.getSimpleName(),
                                batchSize);
                        else
                            baselineWbsNote.update();
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            if (batchMode)
            {
                // After the loop, these are called with no object and a size of 0 for whatever is
                // still queued in createList and updateList. Both calls must come before the
                // delete step.
                createInBatches(
                    null,
                    createList,
                    ProjectNote.class.getSimpleName(),
                    0,
                    wbsNoteObjects,
                    activityIdMap);

                updateInBatches(
                    null,
                    updateList,
                    ProjectNote.class.getSimpleName(),
                    0);
            }

            // Delete all stale WBS Notes from the baseline.

            boDeleteHelper = new BODeleteHelper();

            for (int i=0; i<baselineWbsNotesList.size(); i++)
            {
                baselineWbsNote = baselineWbsNotesList.get(i);

                // Ignore any WBS Notes not originating from our project.

                if (wbsIdMap.containsValue(baselineWbsNote.getWBSObjectId()) == false)
                    continue;

                // A baseline note is kept only when its ObjectId is a value in activityIdMap.
                // mapProjectNoteIds puts every matched note there before the date filter runs, so
                // notes skipped as up to date keep their baseline copy. Notes created without
                // batching are recorded right after create(). In batch mode the map goes to
                // createInBatches, so the final flush above must run before this scan.
                if (activityIdMap.containsValue(baselineWbsNote.getObjectId()) == false)
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineWbsNote);
                }
            }

            // All stale notes are deleted in one call after the scan is complete.
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());

            addSummary(
                ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                    "txt.wbsNotes",
                    "WBS Notes"),
                createdCount,
                updatedCount,
                deletedCount);
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }



    /**
     * This method copies the amount, date, reason, responsible and status
     * fields from the project's ProjectBudgetChangeLog instance to the
     * baseline's instance.
     *
     * @param   projectChangeLog    The project's change log.
     * @param   baselineChangeLog   The baseline's change log.
     */
    private static void copyBudgetChangeLog(
        ProjectBudgetChangeLog projectChangeLog,
        ProjectBudgetChangeLog baselineChangeLog)
    {
        try
        {
            // A null amount leaves the baseline's amount unchanged, while date, reason,
            // responsible and status are copied even when null.
            if (projectChangeLog.getAmount() != null)
                baselineChangeLog.setAmount(projectChangeLog.getAmount());

            baselineChangeLog.setDate(projectChangeLog.getDate());
            baselineChangeLog.setReason(projectChangeLog.getReason());
            baselineChangeLog.setResponsible(projectChangeLog.getResponsible());
            baselineChangeLog.setStatus(projectChangeLog.getStatus());
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }



    /**
     * This method updates the baseline's associated budget change logs,
     * adding/modifying/deleting budget change logs as required.
     *
     * @param   project             The project whose budget change logs are to be
     *                              replicated in the baseline.
     * @param   baselineProject     The baseline project containing budget
     *                              change logs to be updated.
     *
     * @see     #copyBudgetChangeLog(ProjectBudgetChangeLog,ProjectBudgetChangeLog)
     */
    private static void updateBudgetChangeLogs(Project project,
                                               BaselineProject baselineProject)
    {
        try
        {
            BOIterator<ProjectBudgetChangeLog>
                boiProjectChangeLogs = null,
                boiBaselineChangeLogs = null;

            List<ProjectBudgetChangeLog>
                projectChangeLogsList = null,
                baselineChangeLogsList = null;

            Set<String> projectChangeLogsSet = null;

            Map<String, ObjectId> baselineChangeLogsMap = null;

            ProjectBudgetChangeLog
                projectChangeLog = null,
                baselineChangeLog = null;

            ObjectId
                baselineWbsObjectId = null,
                baselineChangeLogObjectId = null;

            List<BusinessObject>
                createList = null,
                updateList = null;

            BODeleteHelper boDeleteHelper = null;

            Set<String> fieldSet = null;
            String[] budgetChangeLogFields = null;

            boolean shouldLog = true;

            // This flag only controls logging and the summary. Logs are still created, updated and
            // deleted when it is false.
            shouldLog = BaselineBoFilter.isSupported("BudgetChangeLogs");
            if (shouldLog)
                BaselineLogger.logInfo(
                    ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                        "label.updatingBudgetChangeLogs",
                        "Updating Budget Change Logs"));

            resetCounters();

            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addChangeOrderFields(fieldSet);

            budgetChangeLogFields =
                fieldSet.toArray(new String[fieldSet.size()]);

            // Load all the project's budget change logs.

            boiProjectChangeLogs =
                project.loadAllProjectBudgetChangeLogs(
                    budgetChangeLogFields,
                    null,
                    null);

            projectChangeLogsList = new ArrayList<ProjectBudgetChangeLog>();
            while (boiProjectChangeLogs.hasNext())
                projectChangeLogsList.add(boiProjectChangeLogs.next());

            // Load all the baseline's budget change logs.

            boiBaselineChangeLogs =
                baselineProject.loadAllProjectBudgetChangeLogs(
                    new String[] {
                        "ObjectId",
                        "ProjectObjectId",
                        "WBSObjectId",
                        "WBSCode",
                        "WBSName",
                        "ChangeNumber" },
                    null,
                    null);

            // The baseline logs were loaded with only key and identity fields, since they are
            // matched and deleted here but never copied from.
            baselineChangeLogsList = new ArrayList<ProjectBudgetChangeLog>();
            while (boiBaselineChangeLogs.hasNext())
                baselineChangeLogsList.add(boiBaselineChangeLogs.next());

            // Map all of the project's WBS budget change logs for updating.

            projectChangeLogsSet = new HashSet<String>();

            for (int i=0; i<projectChangeLogsList.size(); i++)
            {
                projectChangeLog = projectChangeLogsList.get(i);

                baselineWbsObjectId = wbsIdMap.get(projectChangeLog.getWBSObjectId());

                // This set is built from every project log, including those the date filter skips
                // later, so the delete step keeps their baseline copies. A log whose WBS is not a
                // key of wbsIdMap gets the prefix "null".
                projectChangeLogsSet.add(baselineWbsObjectId +
                                         "\u2500" +
                                         projectChangeLog.getChangeNumber().toLowerCase());
            }

            baselineChangeLogsMap = new HashMap<String, ObjectId>();
            for (int i=0; i<baselineChangeLogsList.size(); i++)
            {
                baselineChangeLog = baselineChangeLogsList.get(i);

                // A baseline log on a WBS that is not a value of wbsIdMap gets the prefix "null".
                // A project log whose WBS has no baseline counterpart gets the same prefix, so
                // such logs are matched by change number alone. Example: change number "CO-7" on
                // an unmapped WBS gives the key "null─co-7" on both sides.
                if (wbsIdMap.containsValue(
                        baselineChangeLog.getWBSObjectId()))
                    baselineWbsObjectId = baselineChangeLog.getWBSObjectId();
                else
                    baselineWbsObjectId = null;

                baselineChangeLogsMap.put(
                    baselineWbsObjectId +
                    "\u2500" +
                    baselineChangeLog.getChangeNumber().toLowerCase(),
                    baselineChangeLog.getObjectId());
            }

            createList = new ArrayList<BusinessObject>();
            updateList = new ArrayList<BusinessObject>();

            for (int i=0; i<projectChangeLogsList.size(); i++)
            {
                try
                {
                    showProgress(
                        ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                            "label.updatingBudgetChangeLogs",
                            "Updating Budget Change Logs") + " (" + (i + 1) + "/" +
                            projectChangeLogsList.size() + ")...");

                    projectChangeLog = projectChangeLogsList.get(i);

                    // Only update budget change logs that need to be updated.

                    if (filterClause.length() != 0)
                    {
                        // This follows the same rule as for WBS notes. Skipped logs stay in
                        // projectChangeLogsSet, so their baseline copies are not deleted.
                        if (projectChangeLog.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                           continue;    // Change log up to date...
                    }

                    if (shouldLog)
                        BaselineLogger.logInfo(
                                ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString(
                                    "label.updatingBudgetChangeLogsForWbs",
                                    "Updating Budget Change Logs for WBS [{0}]",
                                    projectChangeLog.getWBSCode() +
                                    " - " + projectChangeLog.getWBSName()));

                    baselineWbsObjectId = wbsIdMap.get(projectChangeLog.getWBSObjectId());

                    baselineChangeLogObjectId = baselineChangeLogsMap.get(baselineWbsObjectId +
                                                                          "\u2500" +
                                                                          projectChangeLog.getChangeNumber().toLowerCase());

                    // Add a new budget change log to the baseline.

                    if (baselineChangeLogObjectId == null)
                    {
                        createdCount++;

                        baselineChangeLog =
                            new ProjectBudgetChangeLog(
                                    ApplicationContextHolder.getContext().getSession());
                        baselineChangeLog.setProjectObjectId(baselineProject.getObjectId());
                        // When the project log's WBS has no baseline counterpart, the new log is
                        // created without a WBS.
                        if (baselineWbsObjectId != null)
                            baselineChangeLog.setWBSObjectId(baselineWbsObjectId);
                        baselineChangeLog.setChangeNumber(projectChangeLog.getChangeNumber());

                        copyBudgetChangeLog(projectChangeLog, baselineChangeLog);

                        if (batchMode)
                            createInBatches(
                                baselineChangeLog,
                                createList,
                                ProjectBudgetChangeLog.class.getSimpleName(),
                                batchSize,
                                null,
                                null);
                        else
                            baselineChangeLogObjectId = baselineChangeLog.create();
                    }

                    // Update an existing budget change logs in the baseline.

                    if (baselineChangeLogObjectId != null)
                    {
                        updatedCount++;

                        baselineChangeLog =
                            new ProjectBudgetChangeLog(
                                ApplicationContextHolder.getContext().getSession(),
                                baselineChangeLogObjectId);

                        copyBudgetChangeLog(projectChangeLog, baselineChangeLog);

                        if (batchMode)
                            updateInBatches(
                                baselineChangeLog,
                                updateList,
                                ProjectBudgetChangeLog.class.getSimpleName(),
                                batchSize);
                        else
                            baselineChangeLog.update();
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            if (batchMode)
            {
                createInBatches(
                    null,
                    createList,
                    ProjectBudgetChangeLog.class.getSimpleName(),
                    0,
                    null,
                    null);

                updateInBatches(
                    null,
                    updateList,
                    ProjectBudgetChangeLog.class.getSimpleName(),
                    0);
            }

            // Delete all stale budget change logs from the baseline.

            boDeleteHelper = new BODeleteHelper();

            for (int i=0; i<baselineChangeLogsList.size(); i++)
            {
                baselineChangeLog = baselineChangeLogsList.get(i);

                if (wbsIdMap.containsValue(
                        baselineChangeLog.getWBSObjectId()))
                    baselineWbsObjectId = baselineChangeLog.getWBSObjectId();
                else
                    baselineWbsObjectId = null;

                if (projectChangeLogsSet.contains(
                        baselineWbsObjectId +
                        "\u2500" +
                        baselineChangeLog.getChangeNumber().toLowerCase()) == false)
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineChangeLog);
                }
            }

            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());

            if (shouldLog)
                addSummary(
                    ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                        "txt.budgetChangeLogs",
                        "Budget Change Logs"),
                    createdCount,
                    updatedCount,
                    deletedCount);
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }



    /**
     * This method copies the spending plan and benefit plan fields from the
     * project's ProjectSpendingPlan instance to the baseline's instance.
     *
     * @param   projectSpendingPlan     The project's spending plan.
     * @param   baselineSpendingPlan    The baseline's spending plan.
     */
    private static void copySpendingPlan(
        ProjectSpendingPlan projectSpendingPlan,
        ProjectSpendingPlan baselineSpendingPlan)
    {
        try
        {
            // Each plan is copied only when present, so a null plan leaves the baseline value as
            // it is.
            if (projectSpendingPlan.getSpendingPlan() != null)
                baselineSpendingPlan.setSpendingPlan(
                    projectSpendingPlan.getSpendingPlan());

            if (projectSpendingPlan.getBenefitPlan() != null)
                baselineSpendingPlan.setBenefitPlan(
                    projectSpendingPlan.getBenefitPlan());
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }
	
	
	private static void updateSpendingPlans(Project project, BaselineProject baselineProject){
		
		try{
			BOIterator<ProjectSpendingPlan> boiSpendingPlans = null, boiBaselineSpendingPlans = null;
			List<ProjectSpendingPlan> projectSpendingPlansList = null, baselineSpendingPlansList = null;
			Set<String> projectSpendingPlansSet = null;
			Map<String, ObjectId> baselineSpendingPlansMap = null;
			ProjectSpendingPlan projectSpendingPlan = null, baselineSpendingPlan = null;
			ObjectId baselineWbsObjectId = null, baselineSpendingPlanObjectId = null;
			List<BusinessObject> createList = null, updateList = null;
			BODeleteHelper boDeleteHelper = null;
			String[] spendingPlanFields = null;
			
			Set<String> fieldSet = null;
			
			boolean shouldLog = true;
			
			//Check if spending plans should be logged...
			shouldLog = BaselineBoFilter.isSupported("SpendingPlan");
			
			// shouldLog only controls logging and the summary line. Spending plans are updated
			// either way.
			if(shouldLog){
				BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingSpendingPlans", "Updating Spending Plans"));
			}
			
			//Reset the counters...
			resetCounters();
			
			fieldSet = new HashSet<String>();
			UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
			UpdateBaselineFields.addSpendingPlanFields(fieldSet);
			
			spendingPlanFields = fieldSet.toArray(new String[fieldSet.size()]);
			
			//Read the spending plans from the project into a list...
			boiSpendingPlans = project.loadAllProjectSpendingPlans(spendingPlanFields, null, null);
			// The iterators are drained into lists because the records are traversed more than
			// once.
			projectSpendingPlansList = new ArrayList<ProjectSpendingPlan>();
			
			while (boiSpendingPlans.hasNext()){
				projectSpendingPlansList.add(boiSpendingPlans.next());
			}
			
			//Read the spending plans from the baseline project into a list...
			boiBaselineSpendingPlans = baselineProject.loadAllProjectSpendingPlans(spendingPlanFields, null, null);
			baselineSpendingPlansList = new ArrayList<ProjectSpendingPlan>();
			
			while (boiBaselineSpendingPlans.hasNext()){
				baselineSpendingPlansList.add(boiBaselineSpendingPlans.next());
			}
			
			//Loop through all the project spending plans and map the project wbs ObjectIds to the
			//baseline wbs ObjectIds...
			projectSpendingPlansSet = new HashSet<String>();
			int i;
			for(i = 0; i < projectSpendingPlansList.size(); i++){
				projectSpendingPlan = projectSpendingPlansList.get(i);
				baselineWbsObjectId = BaselineUpdater.wbsIdMap.get(projectSpendingPlan.getWBSObjectId());
				
				//Generate a HashSet by combining WBS ObjectId and date...
				projectSpendingPlansSet.add(baselineWbsObjectId + "\u2500" + projectSpendingPlan.getDate());
			}
			
			//Create a Spending Plans Map using Baseline Spending Plans List...
			baselineSpendingPlansMap = new HashMap<String, ObjectId>();
			
			for (i = 0; i < baselineSpendingPlansList.size(); i++){
				baselineSpendingPlan = baselineSpendingPlansList.get(i);
				
				//Spending plans whose WBS is not mapped are keyed with a null WBS...
				if(BaselineUpdater.wbsIdMap.containsValue(baselineSpendingPlan.getWBSObjectId())){
					baselineSpendingPlansMap.put(baselineSpendingPlan.getWBSObjectId() + "\u2500" + baselineSpendingPlan.getDate(), baselineSpendingPlan.getObjectId());
				}
				else{
					// Baseline plans whose WBS is not a mapped baseline WBS share the
					// "null─<date>" key. If several exist for one date, the last one put wins, and
					// only that one can be updated.
					baselineSpendingPlansMap.put(null + "\u2500" + baselineSpendingPlan.getDate(), baselineSpendingPlan.getObjectId());
				}
				
			}
			
			createList = new ArrayList<BusinessObject>();
			updateList = new ArrayList<BusinessObject>();
			
			//Loop through all the project spending plans and update them...
			for (i = 0; i < projectSpendingPlansList.size(); i++){
				// A failure on one plan is handled and the loop moves on to the next plan.
				try{
					showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingSpendingPlans", "Updating Spending Plans") + " (" + (i + 1) + "/" + projectSpendingPlansList.size() + ")...");
					projectSpendingPlan = projectSpendingPlansList.get(i);
					
					//Check if the current record was updated recently...
					if(filterClause.length() == 0 || !projectSpendingPlan.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate())){	
					
						if(shouldLog){
							BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.updatingSpendingPlansForWbs", "Updating Spending Plans for WBS [{0}]", projectSpendingPlan.getWBSCode() + " - " + projectSpendingPlan.getWBSName()));
						}
						
						baselineWbsObjectId = BaselineUpdater.wbsIdMap.get(projectSpendingPlan.getWBSObjectId());
						
						//Get the baseline spending plan ObjectId for the current spending plan...
						baselineSpendingPlanObjectId = baselineSpendingPlansMap.get(baselineWbsObjectId + "\u2500" + projectSpendingPlan.getDate());
						
						//If no such object was found, create a new object...
						if(baselineSpendingPlanObjectId == null){
							createdCount++;
							
							baselineSpendingPlan = new ProjectSpendingPlan(ApplicationContextHolder.getContext().getSession());
							baselineSpendingPlan.setProjectObjectId(baselineProject.getObjectId());
							
							//Copy over the WBS ObjectId using the Source WBS ObjectId from the Project...
							if(baselineWbsObjectId != null){
								baselineSpendingPlan.setWBSObjectId(baselineWbsObjectId);
							}
							
							baselineSpendingPlan.setDate(projectSpendingPlan.getDate());
							
							copySpendingPlan(projectSpendingPlan, baselineSpendingPlan);
							
							if(batchMode){
								createInBatches(baselineSpendingPlan, createList, "ProjectSpendingPlan", batchSize, null, null);
							}
							else{
								baselineSpendingPlanObjectId = baselineSpendingPlan.create();
							}
							
						}
						//Otherwise, update the existing object...
						else if (baselineSpendingPlanObjectId != null){
							updatedCount++;
							
							baselineSpendingPlan = new ProjectSpendingPlan(ApplicationContextHolder.getContext().getSession(), baselineSpendingPlanObjectId);
							
							copySpendingPlan(projectSpendingPlan, baselineSpendingPlan);
							
							if(batchMode){
								updateInBatches(baselineSpendingPlan, updateList, "ProjectSpendingPlan", batchSize);
							}
							else{
								baselineSpendingPlan.update();
							}
						}
					}
				}
				catch(Exception e){
					handleError(e);
				}
			}
			
			//Flush the remaining batched records...
			if(batchMode){
				// A null record with size 0 flushes whatever is still queued. This runs after the
				// loop so the final partial batch is written.
				createInBatches(null, createList, "ProjectSpendingPlan", 0, null, null);
				updateInBatches(null, updateList, "ProjectSpendingPlan", 0);
			}
			
			boDeleteHelper = new BODeleteHelper();
			//Delete the baseline spending plans that no longer exist in the project...
			for (i = 0; i < baselineSpendingPlansList.size(); i ++){
				baselineSpendingPlan = baselineSpendingPlansList.get(i);
				
				// Normalise an unmapped WBS to null the same way as when building
				// baselineSpendingPlansMap, so the delete check compares keys of the same form.
				if(BaselineUpdater.wbsIdMap.containsValue(baselineSpendingPlan.getWBSObjectId())){
					baselineWbsObjectId = baselineSpendingPlan.getWBSObjectId();
				}
				else{
					baselineWbsObjectId = null;
				}
				
				if (!projectSpendingPlansSet.contains(baselineWbsObjectId + "\u2500" + baselineSpendingPlan.getDate())){
					deletedCount++;
					boDeleteHelper.add(baselineSpendingPlan);
				}
			}
			
			// All deletions are issued in one call. An exception here goes to the outer handler,
			// which skips the summary.
			boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
			
			if(shouldLog){
				addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectSpendingPlans", "Project Spending Plans"), createdCount, updatedCount, deletedCount);
			}
			
		}
		catch(Exception e){
			handleError(e);
		}
	}

	//Method to map each Project WBS ObjectId to the Baseline WBS ObjectId with the
	//same "Code Path"...
	private static void mapWbsIds(List<WBS> projectWbsList, Map<ObjectId, WBS> projectWbsMap, Map<String, ObjectId> baselineProjectWbsCodesPathMap){
		
		try{
			WBS projectWbs = null, parentWbs = null;
			ObjectId baselineWbsObjectId = null, parentWbsObjectId = null;
			String sCodePath = null;
			
			int i;
			
			for(i = 0; i < projectWbsList.size(); i++){
				projectWbs = projectWbsList.get(i);
				// Codes are lower-cased, so matching ignores case. Ancestors are prepended with
				// "►", root first, e.g. root "A", child "B1", grandchild "c" gives "a►b1►c". The
				// walk stops at the first parent not in projectWbsMap.
				sCodePath = projectWbs.getCode().toLowerCase();    
				
				//Navigate through the WBS and build the "Code Path"...
				parentWbsObjectId = projectWbs.getParentObjectId();
				while(parentWbsObjectId != null){
					parentWbs = projectWbsMap.get(parentWbsObjectId);     
					if(parentWbs == null){
						parentWbsObjectId = null;
					}
					else{
						sCodePath = parentWbs.getCode().toLowerCase() + "\u25ba" + sCodePath;
						parentWbsObjectId = parentWbs.getParentObjectId();     
					}
				} 
				
				baselineWbsObjectId = baselineProjectWbsCodesPathMap.get(sCodePath);
				
				if (baselineWbsObjectId != null){
					
					
					// Project WBS whose path has no baseline match are left out of wbsIdMap. Two
					// project WBS with the same path both map to the same baseline WBS.
					BaselineUpdater.wbsIdMap.put(projectWbs.getObjectId(), baselineWbsObjectId);
				}
			}
			
		}
		catch(Exception e){
			handleError(e);
		}
	}
	
	//Method to copy over the WBS field values...
	private static void copyWbsFields(WBS projectWbs, WBS baselineProjectWbs){
		
		try{
			baselineProjectWbs.setOBSObjectId(projectWbs.getOBSObjectId());
			baselineProjectWbs.setAnticipatedStartDate(projectWbs.getAnticipatedStartDate());
			baselineProjectWbs.setAnticipatedFinishDate(projectWbs.getAnticipatedFinishDate());
			baselineProjectWbs.setEarnedValueComputeType(projectWbs.getEarnedValueComputeType());
			baselineProjectWbs.setEarnedValueETCComputeType(projectWbs.getEarnedValueETCComputeType());
			baselineProjectWbs.setEarnedValueETCUserValue(projectWbs.getEarnedValueETCUserValue());
			
			//The following values are only copied when they are set...
			if(projectWbs.getEarnedValueUserPercent() != null){
				baselineProjectWbs.setEarnedValueUserPercent(projectWbs.getEarnedValueUserPercent());
			}
			
			if(projectWbs.getIndependentETCLaborUnits() != null){
				baselineProjectWbs.setIndependentETCLaborUnits(projectWbs.getIndependentETCLaborUnits());
			}
			
			if(projectWbs.getIndependentETCTotalCost() != null){
				baselineProjectWbs.setIndependentETCTotalCost(projectWbs.getIndependentETCTotalCost());
			}
			
			if(projectWbs.getOriginalBudget() != null){
				baselineProjectWbs.setOriginalBudget(projectWbs.getOriginalBudget());
			}
			
			baselineProjectWbs.setStatus(projectWbs.getStatus());
		}
		catch(Exception e){
			handleError(e);
		}
	}
	
	//Method to update the WBS information in the baseline...
	private static void updateWbs(Project project, BaselineProject baselineProject){
		try{
			BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWBS", "Updating WBS"));
			
			BOIterator<WBS> boiProjectWbs = null, boiBaselineProjectWbs = null;
	
			List<WBS> projectWbsList = null, baselineProjectWbsList = null;
			Map<String, WBS> projectWbsCodesPathMap = null;
			Map<String, ObjectId> baselineProjectWbsCodesPathMap = null;
			Set<String> fieldSet = null;
			
			String[] wbsFields = null;
			WBS projectWbs = null, baselineProjectWbs = null;
			Map<ObjectId, WBS> projectWbsMap = null, baselineProjectWbsMap = null;
			List<BusinessObject> updateList = null;
			
			String sCodePath = null, parentCodeAsString = null;
			ObjectId parentWbsObjectId = null, baselineProjectWbsObjectId = null, baselineParentWbsObjectId = null;
			WBS parentWbs = null;
			
			int index = -1;
			
			//Reset the counters...
			resetCounters();
			
			//Set the WBS field list...
			fieldSet = new HashSet<String>();
	
			UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
			UpdateBaselineFields.addWbsFields(fieldSet);
			
			wbsFields = fieldSet.toArray(new String[fieldSet.size()]);
			
			//Read the WBS from the baseline project into a list...
			boiBaselineProjectWbs = baselineProject.loadAllWBS(UpdateBaselineFields.getCodeTypeFields(), null, null);
			baselineProjectWbsList = new ArrayList<WBS>();
			
			while(boiBaselineProjectWbs.hasNext()){
				baselineProjectWbsList.add(boiBaselineProjectWbs.next());
			}
			
			//Generate a Map of all the WBS using ObjectId as the map key...
			baselineProjectWbsMap = new HashMap<ObjectId, WBS>();
			
			for(int i = 0; i < baselineProjectWbsList.size(); i++){
				baselineProjectWbs = baselineProjectWbsList.get(i);
				
				baselineProjectWbsMap.put(baselineProjectWbs.getObjectId(), baselineProjectWbs);
			}
			
			//Generate a separate map with the keys being the "Code Path" of the WBS...
			baselineProjectWbsCodesPathMap = new TreeMap<String, ObjectId>();
			
			for(int i = 0; i < baselineProjectWbsList.size(); i++){
				sCodePath = "";
				
				baselineProjectWbs = baselineProjectWbsList.get(i);
				sCodePath = baselineProjectWbs.getCode().toLowerCase();    
				
				// Build the "Code Path"
				parentWbsObjectId = baselineProjectWbs.getParentObjectId();
				while(parentWbsObjectId != null){
					parentWbs = baselineProjectWbsMap.get(parentWbsObjectId);     
					if(parentWbs == null){
						parentWbsObjectId = null;
					}
					else{
						sCodePath = parentWbs.getCode().toLowerCase() + "\u25ba" + sCodePath;
						parentWbsObjectId = parentWbs.getParentObjectId();     
					}
				} 
				baselineProjectWbsCodesPathMap.put(sCodePath, baselineProjectWbs.getObjectId());
			}
			
			//Read the WBS from the project into a list...
			boiProjectWbs = project.loadAllWBS(UpdateBaselineFields.getCodeTypeFields(), null, null);
			projectWbsList = new ArrayList<WBS>();
			
			while (boiProjectWbs.hasNext()){
				projectWbsList.add(boiProjectWbs.next());
			}
			
			//Generate a Map of all the WBS using ObjectId as the map key...
			projectWbsMap = new HashMap<ObjectId, WBS>();
			
			for(int i = 0; i < projectWbsList.size(); i++){
				projectWbs = projectWbsList.get(i);
				
				projectWbsMap.put(projectWbs.getObjectId(), projectWbs);
			}
			
			//Generate a separate map with the keys being the "Code Path" of the WBS...
			projectWbsCodesPathMap = new TreeMap<String, WBS>();
			
			for(int i = 0; i < projectWbsList.size(); i++){
				sCodePath = "";
				
				projectWbs = projectWbsList.get(i);
				sCodePath = projectWbs.getCode().toLowerCase();    
				
				//Navigate through the WBS and build the "Code Path"...
				parentWbsObjectId = projectWbs.getParentObjectId();
				while(parentWbsObjectId != null){
					parentWbs = projectWbsMap.get(parentWbsObjectId);     
					if(parentWbs == null){
						parentWbsObjectId = null;
					}
					else{
						sCodePath = parentWbs.getCode().toLowerCase() + "\u25ba" + sCodePath;
						parentWbsObjectId = parentWbs.getParentObjectId();     
					}
				} 
				
				projectWbsCodesPathMap.put(sCodePath, projectWbs);
			}
			
			//Map the project WBS ObjectIds to the baseline WBS ObjectIds...
			mapWbsIds(projectWbsList, projectWbsMap, baselineProjectWbsCodesPathMap);
	
			//Read only those WBS elements from the project that have been recently modified...
			boiProjectWbs = project.loadAllWBS(wbsFields, filterClause, null);
			projectWbsList.clear();
			projectWbsList = new ArrayList<WBS>();
			
			while (boiProjectWbs.hasNext()){
				projectWbsList.add(boiProjectWbs.next());
			}
			
			updateList = new ArrayList<BusinessObject>();
			
			//Loop through all the project WBSs and update them.
			for (int i = 0; i < projectWbsList.size(); i ++){
				// The progress counter here starts at 0, while the spending plan loop shows i + 1.
				showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWBS", "Updating WBS") + " (" + i + "/" + projectWbsList.size() + ")...");
				
				projectWbs = projectWbsList.get(i);
				
				//Check if the current record was updated recently...
				if(filterClause.length() == 0 || !projectWbs.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate())){
					
					sCodePath = "";
					sCodePath = projectWbs.getCode().toLowerCase();    
					
					//Navigate through the WBS and build the "Code Path"...
					parentWbsObjectId = projectWbs.getParentObjectId();            
					while(parentWbsObjectId != null){
						parentWbs = projectWbsMap.get(parentWbsObjectId);
						if(parentWbs == null){
							parentWbsObjectId = null;
						}
						else{
							sCodePath = parentWbs.getCode().toLowerCase() + "\u25ba" + sCodePath;
							parentWbsObjectId = parentWbs.getParentObjectId();
						}
					} 
					
					//Get the baseline WBS ObjectId for the current WBS...
					baselineProjectWbsObjectId = baselineProjectWbsCodesPathMap.get(sCodePath);
					
					//If no such object was found, create a new object...
					if(baselineProjectWbsObjectId == null){
						createdCount++;
						baselineProjectWbs = new WBS(ApplicationContextHolder.getContext().getSession());
						baselineProjectWbs.setProjectObjectId(baselineProject.getObjectId());
						
						// Drop the last segment to get the parent's path, e.g. "a►b1►c" gives
						// parent "a►b1". A parent is found only if it already exists in the
						// baseline or was created earlier in this loop.
						index = sCodePath.lastIndexOf("\u25ba");
						
						if(index != -1){
							parentCodeAsString = sCodePath.substring(0, index);
							baselineParentWbsObjectId = baselineProjectWbsCodesPathMap.get(parentCodeAsString);
							baselineProjectWbs.setParentObjectId(baselineParentWbsObjectId);
						}
						
						// The code keeps its original case. Only the lookup keys are lower-cased.
						baselineProjectWbs.setCode(projectWbs.getCode());
						baselineProjectWbs.setName(projectWbs.getName());
						
						copyWbsFields(projectWbs, baselineProjectWbs);
						
						// Creation is never batched because the new ObjectId is needed right away.
						// It goes into the path map so later children can find their parent, and
						// into wbsIdMap for spending plans.
						baselineProjectWbsObjectId = baselineProjectWbs.create();
						
						//Add the newly created WBS to the baseline map for future reference...
						baselineProjectWbsCodesPathMap.put(sCodePath, baselineProjectWbsObjectId);
						
						//Update the wbsIdMap with the new baseline WBS...
						BaselineUpdater.wbsIdMap.put(projectWbs.getObjectId(), baselineProjectWbsObjectId);
					}
					//Otherwise, update the existing object...
					else if (baselineProjectWbsObjectId != null){
						updatedCount++;
						
						baselineProjectWbs = new WBS(ApplicationContextHolder.getContext().getSession(), baselineProjectWbsObjectId);
						copyWbsFields(projectWbs, baselineProjectWbs);
						if(batchMode){
							updateInBatches(baselineProjectWbs, updateList, "WBS", batchSize);
						}
						else{
							baselineProjectWbs.update();
						}
					}
				}
			}
	
			//Flush the remaining batched updates...
			if(batchMode){
				updateInBatches(null, updateList, "WBS", 0);
			}
			
			// deletedCount stays 0 because WBS are only created or updated here, never deleted.
			addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.wbs", "WBS"), createdCount, updatedCount, deletedCount);
	
		}
		catch(Exception e){
			handleError(e);
		}
	}
	
	//Method to map the Project Notes to the baseline Project Notes by notebook topic...
	private static void updateProjectNotes(Project project, Map<ObjectId, ObjectId> baselineProjectNotesMap){
		try{
			BOIterator<ProjectNote> boiProjectNotes = null;
			ProjectNote projectNote = null;
			ObjectId baselineProjectNoteObjectId = null;
			
			//Read all the project level Notes from the project...
			boiProjectNotes = project.loadProjectLevelNotes(UpdateBaselineFields.getNotebookTopicFields(), null, null);
			
			while (boiProjectNotes.hasNext()){
				projectNote = boiProjectNotes.next();
				baselineProjectNoteObjectId = baselineProjectNotesMap.get(projectNote.getNotebookTopicObjectId());
	
				if(baselineProjectNoteObjectId != null){
					projectNoteIdMap.put(projectNote.getObjectId(), baselineProjectNoteObjectId);
				}
			}
		}
		catch(Exception e){
			handleError(e);
		}
	}
  static Map<ObjectId,ObjectId> wbsNoteIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> resourceCodeTypeIdMap = new LinkedHashMap<>();

  /**
   * Makes the baseline's project-level notes match the source, one note per notebook topic. A note
   * is created when the baseline lacks that topic, updated when it has it, and deleted when no
   * source note is mapped to it.
   */
  private static void updateProjectNotes(Project project,BaselineProject baselineProject)
  {
    try
    {
      ProjectNote projectNote = null;
      ProjectNote baselineProjectNote = null;
      
      Map<ObjectId,ProjectNote> projectNotesMap = null;
      Map<ObjectId,ObjectId> baselineProjectNotesMap = null;
      List<ProjectNote> projectNotesList = null;
      List<ProjectNote> baselineProjectNotesList = null;
      ObjectId baselineProjectNoteObjectId = null;
      
      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null; 
      List<ProjectNote> noteObjects = null;
      
      Set<String> fieldSet = null;
      String[] projectNoteFields = null;
      BODeleteHelper boDeleteHelper = null;
  
      boolean shouldLog = true;
      
      /* Step 0: See if the child object filter prohibits us from copying the Project Notes */
      shouldLog = BaselineBoFilter.isSupported("ProjectNotes");
  
      // A false value only silences the log line and the summary. The notes are still copied.
      if (shouldLog)
        BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectNotes","Updating Project Notes"));

      resetCounters();

      /* Step 1: Collect the fields to load for the source project notes */
      fieldSet = new HashSet<String>();                             
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);  
      UpdateBaselineFields.addNotebookTopicFields(fieldSet);        
      projectNoteFields = fieldSet.toArray(new String[fieldSet.size()]);
    
      /* Step 1: Load the notebook topic IDs on the baseline project to use as a reference for updating */
      BOIterator<ProjectNote> boiBaselineProjectNotes = baselineProject.loadProjectLevelNotes(UpdateBaselineFields.getNotebookTopicFields(),null,null);
      baselineProjectNotesList = new ArrayList<ProjectNote>(); 

      while (boiBaselineProjectNotes.hasNext())
      { 
        baselineProjectNotesList.add(boiBaselineProjectNotes.next()); 
      }
      
      /* Step 2: Create the map for the baseline project's notes using the notebook topic ID as the key */
      baselineProjectNotesMap = new HashMap<ObjectId,ObjectId>();
  
      for (int i = 0; i < baselineProjectNotesList.size(); i++)
      {
        baselineProjectNote = baselineProjectNotesList.get(i);       
        // Keyed by notebook topic. If two baseline notes share a topic, only the later one stays
        // in this map, and the other is never updated here.
        baselineProjectNotesMap.put(baselineProjectNote.getNotebookTopicObjectId(),baselineProjectNote.getObjectId());
      }

      /* Step 2: Map the source project notes to the baseline ones, then load the source project notes */
      updateProjectNotes(project,baselineProjectNotesMap);

      // Only source notes that pass filterClause are created or updated.
      BOIterator<ProjectNote> boiProjectNotes = project.loadProjectLevelNotes(projectNoteFields,filterClause,null);
      projectNotesList = new ArrayList<ProjectNote>(); 
 
      while (boiProjectNotes.hasNext())
      { 
        projectNotesList.add(boiProjectNotes.next()); 
      }      
      
      /* Step 3: Create the map for the source project's notebook topics to use as a reference for updating */
      projectNotesMap = new HashMap<ObjectId,ProjectNote>();
  
      for (int i = 0; i < projectNotesList.size(); i++)
      { 
        projectNote = projectNotesList.get(i);
        projectNotesMap.put(projectNote.getNotebookTopicObjectId(),projectNote); 
      }
        
      /* Step 4: Create the new project notes in the baseline or update them */
      createList = new ArrayList<BusinessObject>();
      noteObjects = new ArrayList<ProjectNote>();
      updateList = new ArrayList<BusinessObject>();
  
      for (int i = 0; i < projectNotesList.size(); i++)
      {
        try
        {
          // Shown, for example, as "Updating Project Notes (3/10)...", counting from 1.
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectNotes","Updating Project Notes") + " (" + (i + 1) + "/" + projectNotesList.size() + ")...");

          projectNote = projectNotesList.get(i);
          baselineProjectNoteObjectId = baselineProjectNotesMap.get(projectNote.getNotebookTopicObjectId());

          if (baselineProjectNoteObjectId == null)
          { 
            createdCount++; 

            baselineProjectNote = new ProjectNote(ApplicationContextHolder.getContext().getSession());

            baselineProjectNote.setProjectObjectId(baselineProject.getObjectId());
            baselineProjectNote.setNotebookTopicObjectId(projectNote.getNotebookTopicObjectId());
            baselineProjectNote.setNote(projectNote.getNote());
 
            // In batch mode the new id is not known yet. The source note is queued in noteObjects
            // alongside the new one, and createInBatches is given projectNoteIdMap to record the
            // pair.
            if (batchMode)
            {
              noteObjects.add(projectNote);              
              createInBatches(baselineProjectNote,createList,"ProjectNote",batchSize,noteObjects,projectNoteIdMap);
            }
            else
            {
              // The returned id is recorded so the delete step below keeps this note.
              baselineProjectNoteObjectId = baselineProjectNote.create();
              projectNoteIdMap.put(projectNote.getObjectId(),baselineProjectNoteObjectId);
            }
          }
          else if (baselineProjectNoteObjectId != null)
          { 
            updatedCount++; 
 
            // Only the note text is set on this object before it is written back.
            baselineProjectNote = new ProjectNote(ApplicationContextHolder.getContext().getSession(),baselineProjectNoteObjectId);
            baselineProjectNote.setNote(projectNote.getNote());

            if (batchMode)
              updateInBatches(baselineProjectNote,updateList,"ProjectNote",batchSize);
            else         
              baselineProjectNote.update();
          }
        }
        catch (Exception e)
        {
          // A failure on one note is reported, and the loop moves on to the next.
          handleError(e);  
        }
      }
  
      // Runs after the loop with no new object and a batch size of 0, so whatever is still queued
      // is submitted. This must come before the delete step, which reads projectNoteIdMap.
      if (batchMode)
      {
        createInBatches(null,createList,"ProjectNote",0,noteObjects,projectNoteIdMap);
        updateInBatches(null,updateList,"ProjectNote",0);
      }
  
      /* Step 5: Delete unreferenced baseline project notes */
      boDeleteHelper = new BODeleteHelper();
    
      for (int i = 0; i < baselineProjectNotesList.size(); i++)
      {
        try
        {
          baselineProjectNote = baselineProjectNotesList.get(i);

          // A baseline note survives only if some source note has been mapped to its id.
          if (!projectNoteIdMap.containsValue(baselineProjectNote.getObjectId()))
          { 
            deletedCount++; 

            boDeleteHelper.add((BusinessObject)baselineProjectNote);
          }
        }
        catch (Exception e)
        {
          handleError(e);  
        }
      }
  
      // Deletions are collected first and then removed in a single call.
      boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
  
      if (shouldLog)
        addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectNotes","Project Notes"),createdCount,updatedCount,deletedCount);
    }
    catch (Exception e)
    {
      handleError(e);  
    }
  }
  
  /**
   * Records in milestoneIdMap each source issue whose WBS-plus-name key exists among the baseline
   * issues. All source issues are loaded here, without filterClause. So a baseline issue that
   * matches a filtered-out source issue is still kept by the delete step.
   */
  private static void mapProjectIssueIds(Project project,Map<String,ObjectId> baselineProjectIssuesMap)
  {
    try
    {
      BOIterator<ProjectIssue> boiProjectIssues = null;
      ProjectIssue projectIssue = null;
      ObjectId baselineProjectIssueObjectId = null;
      ObjectId wbsObjectId = null;
  
      boiProjectIssues = project.loadAllProjectIssues(UpdateBaselineFields.getWbsNameFields(),null,null);

      while (boiProjectIssues.hasNext())
      { 
        projectIssue = boiProjectIssues.next();

        // wbsIdMap must already hold the WBS mappings. A source WBS with no entry yields null
        // here.
        wbsObjectId = wbsIdMap.get(projectIssue.getWBSObjectId());
        baselineProjectIssueObjectId = baselineProjectIssuesMap.get(wbsObjectId + "\u2500" + projectIssue.getName().toLowerCase());

        if (baselineProjectIssueObjectId != null)
          milestoneIdMap.put(projectIssue.getObjectId(),baselineProjectIssueObjectId);
      }      
    }
    catch (Exception e)
    {
      handleError(e);  
    }    
  }
  
  private static void copyIssueFields(ProjectIssue projectIssue,ProjectIssue baselineProjectIssue)
  {
    try
    { 
      baselineProjectIssue.setNotes(projectIssue.getNotes());
      baselineProjectIssue.setActualValue(projectIssue.getActualValue());
      baselineProjectIssue.setDateIdentified(projectIssue.getDateIdentified());
      baselineProjectIssue.setIdentifiedBy(projectIssue.getIdentifiedBy());
      baselineProjectIssue.setLowerThreshold(projectIssue.getLowerThreshold());
      baselineProjectIssue.setUpperThreshold(projectIssue.getUpperThreshold());
      baselineProjectIssue.setOBSObjectId(projectIssue.getOBSObjectId());
      baselineProjectIssue.setPriority(projectIssue.getPriority());
      baselineProjectIssue.setResolutionDate(projectIssue.getResolutionDate());
      baselineProjectIssue.setResourceObjectId(projectIssue.getResourceObjectId());
      baselineProjectIssue.setStatus(projectIssue.getStatus());
    }
    catch (Exception e)
    {
      handleError(e);  
    }    
  }
  
  /**
   * Brings the baseline issues in line with the source. Issues are matched by mapped WBS and
   * case-insensitive name: matches are updated, missing ones are created, and baseline issues left
   * unmatched are deleted.
   */
  private static void updateProjectIssues(Project project,BaselineProject baselineProject)
  {
    try
    {
      BOIterator<ProjectIssue> boiProjectIssues = null;
      BOIterator<ProjectIssue> boiBaselineProjectIssues = null;     
      
      List<ProjectIssue> projectIssuesList = null;            
      List<ProjectIssue> baselineProjectIssuesList = null;     
       
      Map<String,ProjectIssue> projectIssuesMap = null;
      Map<String,ObjectId> baselineProjectIssuesMap = null;    
      
      ProjectIssue projectIssue = null;     
      ProjectIssue baselineProjectIssue = null;

      Set<String> fieldSet = null;
      String[] issueFields = null;
  
      ObjectId baselineIssueObjectId = null;
      ObjectId baselineWbsObjectId = null;
      ObjectId baselineActivityObjectId = null;

      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null; 

      List<ProjectIssue> issueObjects = null;
      BODeleteHelper boDeleteHelper = null;
      
      boolean shouldLog = true;
  
      /* See if the child object filter prohibits us from copying the Issues */
      shouldLog = BaselineBoFilter.isSupported("Issues");
  
      if (shouldLog)
        BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingIssues","Updating Issues"));
        
      resetCounters();
  
      /* Collect the fields to load for the source project issues */
      fieldSet = new HashSet<String>();                                   
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);        
      UpdateBaselineFields.addIssueFields(fieldSet);  
      issueFields = fieldSet.toArray(new String[fieldSet.size()]);
      
      /* Load first the issues for the baseline project and map their IDs. This will be used to check on how to update project issues */
      boiBaselineProjectIssues = baselineProject.loadAllProjectIssues(UpdateBaselineFields.getWbsNameFields(),null,null);      
      baselineProjectIssuesList = new ArrayList<ProjectIssue>();
      
      /* Create a list out of the baseline project issues */
      while (boiBaselineProjectIssues.hasNext())
      {
        baselineProjectIssuesList.add(boiBaselineProjectIssues.next());
      }
      
      /* Create the map for the baseline project's issues using the WBS ID and the issue name as the key */
      baselineProjectIssuesMap = new HashMap<String,ObjectId>();
      
      for (int i = 0; i < baselineProjectIssuesList.size(); i++)
      {
        baselineProjectIssue = baselineProjectIssuesList.get(i);          
        
        // Only baseline WBS ids that some source WBS maps to are kept in the key. Any other id
        // becomes null, the same prefix the source side gets when its WBS has no mapping, so such
        // issues can still pair up by name.
        if (wbsIdMap.containsValue(baselineProjectIssue.getWBSObjectId()))
          baselineWbsObjectId = baselineProjectIssue.getWBSObjectId();
        else
          baselineWbsObjectId = null;
 
        baselineProjectIssuesMap.put(baselineWbsObjectId + "\u2500" + baselineProjectIssue.getName().toLowerCase(),baselineProjectIssue.getObjectId());
      }

      // Must run after the baseline map is built and before the delete step. That step keeps only
      // issues whose ids appear as values in milestoneIdMap.
      mapProjectIssueIds(project,baselineProjectIssuesMap);
  
      /* Get the issues for the project and make sure all of them exist */
      boiProjectIssues = project.loadAllProjectIssues(issueFields,filterClause,null);      
      projectIssuesList = new ArrayList<ProjectIssue>();
      
      while (boiProjectIssues.hasNext())
      {
        projectIssuesList.add(boiProjectIssues.next());
      }     
      
      /* Create a Map for the project's issues to use as a reference when updating the baseline project */      
      projectIssuesMap = new HashMap<String,ProjectIssue>();
      
      for (int i = 0; i < projectIssuesList.size(); i++)
      {
        projectIssue = projectIssuesList.get(i);
        baselineWbsObjectId = wbsIdMap.get(projectIssue.getWBSObjectId());
        
        projectIssuesMap.put(baselineWbsObjectId + "\u2500" + projectIssue.getName().toLowerCase(),projectIssue);
      }
      
      /* Now get all issues from the project and update and create accordingly */
      createList = new ArrayList<BusinessObject>();
      issueObjects = new ArrayList<ProjectIssue>();
      updateList = new ArrayList<BusinessObject>();
      
      for (int i = 0; i < projectIssuesList.size(); i++)
      {
        try  {
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingIssues","Updating Issues") + " (" + (i + 1) + "/" + projectIssuesList.size() + ")...");

          projectIssue = projectIssuesList.get(i);          
    
          if (shouldLog)
            BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.updatingIssue","Updating Issue [{0}]",projectIssue.getName()));          
          
          /* Obtain the Issue's WBS ID so that it can be used as part of the key when searching for an issue by its name AND corresponding WBS */
          baselineWbsObjectId = wbsIdMap.get(projectIssue.getWBSObjectId());          
          // Uses the same key form as the baseline map above.
          baselineIssueObjectId = baselineProjectIssuesMap.get(baselineWbsObjectId + "\u2500" + projectIssue.getName().toLowerCase());
          
          if (baselineIssueObjectId == null)
          {         
            createdCount++;
              
            baselineProjectIssue = new ProjectIssue(ApplicationContextHolder.getContext().getSession());
        
            baselineProjectIssue.setProjectObjectId(baselineProject.getObjectId());
            // Null when the source WBS has no baseline counterpart in wbsIdMap.
            baselineProjectIssue.setWBSObjectId(baselineWbsObjectId);
            baselineProjectIssue.setName(projectIssue.getName());
            copyIssueFields(projectIssue,baselineProjectIssue);
            
            if (batchMode)
            {
              issueObjects.add(projectIssue);              
              // The source issue is queued in issueObjects alongside the new one, so its baseline
              // id can be recorded in milestoneIdMap once the batch is created.
              createInBatches(baselineProjectIssue,createList,"ProjectIssue",batchSize,issueObjects,milestoneIdMap);
            }
            else
            {
              baselineIssueObjectId = baselineProjectIssue.create();               
              milestoneIdMap.put(projectIssue.getObjectId(),baselineIssueObjectId);
            }
          }
          /* If we find it, let's update it */
          else if (baselineIssueObjectId != null)
          {
            updatedCount++;
              
            baselineProjectIssue = new ProjectIssue(ApplicationContextHolder.getContext().getSession(),baselineIssueObjectId);
              
            // The activity link is set only in this update branch. It is copied only when the
            // source activity has a baseline counterpart in activityIdMap2; otherwise a warning is
            // logged and the link is not set.
            if (projectIssue.getActivityObjectId() != null)
            {
              baselineActivityObjectId = activityIdMap2.get(projectIssue.getActivityObjectId());
            
              if (baselineActivityObjectId != null)
                baselineProjectIssue.setActivityObjectId(baselineActivityObjectId);
              else
                BaselineLogger.logWarning(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("warning.ActivityNotFound","Activity reference not found. [{0}]",projectIssue.getName()));  
            }
            
            copyIssueFields(projectIssue,baselineProjectIssue);             
              
            if (batchMode)
              updateInBatches(baselineProjectIssue,updateList,"ProjectIssue",batchSize);
            else         
              baselineProjectIssue.update();
          }        
        }
        catch (Exception e)
        {
        	handleError(e);
        }
      }

      if (batchMode)
      {
        // Submits whatever is still queued. It must run before the delete loop so the created
        // issues are in milestoneIdMap and are not deleted.
        createInBatches(null,createList,"ProjectIssue",0,issueObjects,milestoneIdMap);
        updateInBatches(null,updateList,"ProjectIssue",0);
      }

      /* Delete undefined baseline project issues */
      boDeleteHelper = new BODeleteHelper(); 
      
      for (int i = 0; i < baselineProjectIssuesList.size(); i++)
      {
        baselineProjectIssue = baselineProjectIssuesList.get(i);
        
        if (!milestoneIdMap.containsValue(baselineProjectIssue.getObjectId()))
        {
          deletedCount++;                 
          
          boDeleteHelper.add((BusinessObject)baselineProjectIssue);
        }
      }
  
      boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
  
      if (shouldLog)
        addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projeectIssues","Project Issues"),createdCount,updatedCount,deletedCount);
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Replaces the baseline fundings wholesale: every existing one is deleted, then each source
   * funding is created anew. Only createdCount grows here. Source fundings are loaded without
   * filterClause.
   */
  private static void updateFundingSources(Project project,BaselineProject baselineProject)
  {
    try
    {
      BOIterator<ProjectFunding> boiFundingSources = null;
      BOIterator<ProjectFunding> boiBaselineFundingSources = null;
      
      List<ProjectFunding> projectFundingSourcesList = null;
  
      ProjectFunding projectFunding = null;
      ProjectFunding newFunding = null; 
      
      Set<String> fieldSet = null;
      String[] fundingSourceFields = null;
      
      boolean shouldLog = true;
  
      /* See if the child object filter prohibits us from copying the Funding Sources */
      shouldLog = BaselineBoFilter.isSupported("ProjectFundingSource");
  
      if (shouldLog)
        BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectFundingSources","Updating Project Funding Sources"));
        
      resetCounters();
      
      /* Load the funding sources from the source project */      
      fieldSet = new HashSet<String>();                                   
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true); 
      UpdateBaselineFields.addFundingFields(fieldSet);
      fundingSourceFields = fieldSet.toArray(new String[fieldSet.size()]);            
      
      boiFundingSources = project.loadProjectFundings(fundingSourceFields,null,null);      
      projectFundingSourcesList = new ArrayList<ProjectFunding>();      
      
      while (boiFundingSources.hasNext())
      {
        projectFundingSourcesList.add(boiFundingSources.next());
      }
        
      /* Delete all baseline project fundings and create them all over */
      boiBaselineFundingSources = baselineProject.loadProjectFundings(new String[] { "ObjectId" },null,null);
      // All deletions happen before any create. If a later create fails, that funding is left out
      // of the baseline.
      baselineProject.deleteProjectFundings(boiBaselineFundingSources.getAll());
          
      for (int i = 0; i < projectFundingSourcesList.size(); i++)
      {
        try  {
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectFundingSources","Updating Project Funding Sources") + " (" + (i + 1) + "/" + projectFundingSourcesList.size() + ")...");
            
          projectFunding = projectFundingSourcesList.get(i);
          
          createdCount++;
            
          newFunding = new ProjectFunding(ApplicationContextHolder.getContext().getSession());
          
          newFunding.setProjectObjectId(baselineProject.getObjectId());
          newFunding.setFundingSourceObjectId(projectFunding.getFundingSourceObjectId());
          newFunding.setAmount(projectFunding.getAmount());
            
          // FundShare is copied only when the source has one. Otherwise the new record keeps its
          // default.
          if (projectFunding.getFundShare() != null)
            newFunding.setFundShare(projectFunding.getFundShare());
            
          // Created one at a time, even in batch mode.
          newFunding.setObjectId(newFunding.create());        
        }
        catch (Exception e)
        {
          handleError(e);
        }
      }
  
      if (shouldLog)
        addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectFundingSources","Project Funding Sources"),createdCount,updatedCount,deletedCount);
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }
  
  /**
   * Project Activity Code Specifics
   */

  private static void copyActivityCodeType(ActivityCodeType projectActivityCodeType,ActivityCodeType baselineProjectActivityCodeType,ActivityCodeType actualBaselineProjectActivityCodeType)
  {
    try
    {
      // IsSecureCode is written for a newly created type. For an existing type, given as the third
      // argument, it is written only when it differs from the current baseline value. Length and
      // Scope are always written.
      if (actualBaselineProjectActivityCodeType != null)
      {
        if (projectActivityCodeType.getIsSecureCode() != actualBaselineProjectActivityCodeType.getIsSecureCode())
          baselineProjectActivityCodeType.setIsSecureCode(projectActivityCodeType.getIsSecureCode());
      }
      else//if it's a newly created activity code type, then set the IsSecure value
        baselineProjectActivityCodeType.setIsSecureCode(projectActivityCodeType.getIsSecureCode());
      
        baselineProjectActivityCodeType.setLength(projectActivityCodeType.getLength());
        baselineProjectActivityCodeType.setScope(projectActivityCodeType.getScope());      
    }
    catch (Exception e)
    {
      handleError(e);
    }    
  }
  
  /**
   * Pairs source activity code types with baseline ones by lower-cased name, so "Phase" matches
   * "PHASE". The map passed in must therefore be keyed by lower-cased names. Types with no
   * baseline match get no entry in activityCodeTypeIdMap.
   */
  private static void mapActivityCodeTypeIds(Project project,Map<String,ActivityCodeType> baselineProjectActivityCodeTypesMap)
  {
    try
    {
      BOIterator<ActivityCodeType> boiProjectActivityCodeTypes = null;
      ActivityCodeType projectActivityCodeType = null;      
      ObjectId baselineActivityCodeTypeObjectId = null;   
    
      /* Load the activity code types from the source project */
      boiProjectActivityCodeTypes = project.loadActivityCodeTypes(UpdateBaselineFields.getProjectCodeTypeFields(),null,null);
      
      while (boiProjectActivityCodeTypes.hasNext())
      {        
        projectActivityCodeType = boiProjectActivityCodeTypes.next();
        baselineActivityCodeTypeObjectId = null;        
    
        if (baselineProjectActivityCodeTypesMap.get(projectActivityCodeType.getName().toLowerCase()) != null)
          baselineActivityCodeTypeObjectId = baselineProjectActivityCodeTypesMap.get(projectActivityCodeType.getName().toLowerCase()).getObjectId();

        if (baselineActivityCodeTypeObjectId != null)
          activityCodeTypeIdMap.put(projectActivityCodeType.getObjectId(),baselineActivityCodeTypeObjectId);
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }      
    
  }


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
            UpdateBaselineFields.addLastUpdateDateField(codeTypeFieldSet,true);
            UpdateBaselineFields.addProjectCodeTypeFields(codeTypeFieldSet);

            codeTypeFields = codeTypeFieldSet.toArray(new String[codeTypeFieldSet.size()]);

            codeFieldSet = new HashSet<>();
            UpdateBaselineFields.addLastUpdateDateField(codeFieldSet,true);
            UpdateBaselineFields.addActivityCodeFields(codeFieldSet);
            

            // Baseline types are loaded with the field list from UpdateBaselineFields. Project
            // types are loaded below with the set built from the default and type fields.
            boiBaselineProjectActivityCodeTypes = baselineProject.loadActivityCodeTypes(UpdateBaselineFields.getProjectCodeTypeFields(),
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

                    boiBaselineProjectActivityCodes = baselineProjectActivityCodeType.loadAllActivityCodes(UpdateBaselineFields.getCodeValueFields(),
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

                    boiProjectActivityCodes = projectActivityCodeType.loadAllActivityCodes(UpdateBaselineFields.getCodeValueFields(),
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

            boiProjectCalendars = project.loadProjectCalendars(UpdateBaselineFields.getNameFields(),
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
    
    static boolean updateGeneralProject;

    
    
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
            udfValueFields = fieldSet.toArray(new String[fieldSet.size()]);
            
            // Load the baseline's udf values for the selected subject areas.
            
            showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingUdfValues-loadingBaseline", "Updating UDF Values - loading from baseline..."));
            
            // The baseline side is loaded before the subject area list is narrowed below, so it
            // still covers the activity area.
            boiBaselineUdfValues = baselineProject.loadAllUDFValues(UpdateBaselineFields.getUdfTypeFields(), udfSubjectAreaInClause, null);
            baselineUdfValuesList = new ArrayList<UDFValue>();
            while (boiBaselineUdfValues.hasNext()) 
            {
                baselineUdfValuesList.add(boiBaselineUdfValues.next());
            }
            // keyed by udf type object id and foreign object id
            baselineUdfValuesMap = new HashMap<String, ObjectId>();
            for(int i = 0; i < baselineUdfValuesList.size(); i++) 
            {
                baselineUdfValue = baselineUdfValuesList.get(i);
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
                    udfValuesList.add(boiUdfValues.next());
                }            
            }
                
            // handle the remaining subject areas, or all of them when update dates are not used...
            if (!useBaselineUpdateDates() || requiresSecondaryLoadFoUdfs) { 
                boiUdfValues = project.loadAllUDFValues(udfValueFields, filterString.toString(), null);
                while (boiUdfValues.hasNext()) 
                {
                    udfValuesList.add(boiUdfValues.next());
                }
            }

            
            // map each udfValue object to its baseline equivalent.
            udfValuesMap = new HashMap<String, UDFValue>();
            // Project values are keyed by their baseline foreign id so the keys line up with
            // baselineUdfValuesMap. Values with no baseline counterpart are left out of the map
            // and are skipped by the loop below as well.
            for(int i = 0; i < udfValuesList.size(); i++) 
            {
                udfValue = udfValuesList.get(i);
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
                udfValue = udfValuesList.get(i);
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
                baselineUdfValue = baselineUdfValuesList.get(i);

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

// Creates baseline activities for new project activities and updates the existing ones, in batch or synchronous mode.
// It fills in activityIdMap2 and the newActivityIds set, and optionally deletes baseline activities that no longer map to a project activity.
	private static void   updateActivities(Project project, BaselineProject baselineProject)
   {

      try
      {
         BaselineLogger.logInfo(
            ApplicationContextHolder.getContext().getLocalizer().getLocalString(
            "label.updatingActivities", "Updating Activities"));

         BOIterator<Activity> boiProjectActivities = null;
         BOIterator<Activity> boiBaselineActivities = null;

         List<Activity>     projectActivitiesList = null;
         List<Activity>     baselineActivitiesList = null;

         Map<String, Activity> baselineActivitiesMap      = null;

         Activity projectActivity = null;
         Activity baselineActivity = null;

         Set<String>       fieldSet = null;
         String[]          activityFields = null;

         ObjectId          baselineActivityObjectId = null;

         List<Activity>    activityObjects = null;
         List<BusinessObject> createList  = null;
         List<BusinessObject> updateList  = null;
         ObjectId          []objectIds = null;
         BODeleteHelper    boDeleteHelper = null;
         boolean           isNewActivity = false;

         resetCounters();

         String orClause = "";

         boolean addingNewActivities  = UpdateBaselineOptions.getOptions().GeneralOptions.getAddNewActivities();
         boolean deletingActivities   = UpdateBaselineOptions.getOptions().GeneralOptions.getDeleteActivities();

         fieldSet = new HashSet<String>();

         UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
         UpdateBaselineFields.addActivityFields(fieldSet);

         activityFields = fieldSet.toArray(new String[fieldSet.size()]);


         // Load all baseline activities into a map, the key is the user key
         // which is the activity ID in the baseline
         boiBaselineActivities = baselineProject.loadAllActivities(activityKeyFields, null, null);

         baselineActivitiesList = new ArrayList<Activity>();
         while(boiBaselineActivities.hasNext())
         {
            baselineActivitiesList.add(boiBaselineActivities.next());
         }

         baselineActivitiesMap = new HashMap<String, Activity>();

         for (int i = 0; i < baselineActivitiesList.size(); i++)
         {
            baselineActivity = baselineActivitiesList.get(i);
            // Keys are lower-cased, so matching by activity ID ignores case. If two baseline IDs
            // differ only in case, the later one overwrites the earlier.
            baselineActivitiesMap.put(
               baselineActivity.getId().toLowerCase(), baselineActivity);
         }

         // Map the baseline activities to the project activities
         mapBaselineActivities(project, baselineActivitiesMap);       
         String filterString = "";

                  
         filterString = filterClause;
         
         // If only specific activities have been selected in the activity filter page
         if (!UpdateBaselineOptions.getOptions().GeneralOptions.getAllActivities() )
         {
           
            activityIdFilter = UpdateBaselineOptions.getOptions().GeneralOptions.getActivitiesFilterList();

            // An empty or missing selection becomes an always-false condition, so no project
            // activities are loaded.
            if (activityIdFilter == null || activityIdFilter.size() == 0)
            {
               orClause = "(1=2)";
            }
            else if (activityIdFilter.size() > 0)
            {
               // Load all activities with activity IDs in the list
               orClause = SQLStatementUtil.getKeyORClause("ObjectId", activityIdFilter);
            }

            // The selection is ANDed onto any existing filterClause rather than replacing it.
            if (filterString.length() == 0)
               filterString = orClause;
            else
               filterString += " and " + orClause;
         }
         else // Include all activities
            activityIdFilter = null;   
         
         
         
         // Only activities changed since the baseline are processed here. Unchanged activities are
         // neither created nor updated.
         if (useBaselineUpdateDates())
         {
            // Load those activities that have a last update date newer than
            // baseline
            boiProjectActivities = project.loadActivitiesNewerThanBaseline(
               activityFields, filterString, null, baselineProject.getObjectId());
         }
         else
         {
            // Load all the activities in the source project that match the filter
            boiProjectActivities = project.loadAllActivities(activityFields, filterString, null);
         }

         // Run through the activities and update them in the baseline
         // projectActivitiesList is loaded from the source project
         projectActivitiesList = new ArrayList<Activity>();
         while (boiProjectActivities.hasNext())
         {
            projectActivitiesList.add(boiProjectActivities.next());
         }

         createList      = new ArrayList<BusinessObject>();
         activityObjects = new ArrayList<Activity>();
         updateList      = new ArrayList<BusinessObject>();         

         // Refresh activity statuses
         updateActivityStatuses(    projectActivitiesList, baselineActivitiesMap);
      
         // Load the baseline's resource assignments grouped by activity
         Map<ObjectId, Set<ResourceAssignment>> baselineActivityAssignmentMap = loadBaselineAssignmentsByActivity(baselineProject,
                  new String[]{
                          "ObjectId",
                          "ActivityObjectId"
                          });
         
         // A null list means every activity is selected, so assignments are loaded for the whole
         // project rather than filtered by activity.
         List <Activity> activityList = UpdateBaselineOptions.getOptions().GeneralOptions.getAllActivities() ? null : projectActivitiesList;
         // Load the project's resource assignments grouped by activity
         Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap = loadAssignmentsByActivity(project, 
                  activityList, 
                  new String[]{
                          "ObjectId", 
                          "ActivityObjectId", 
                          "ResourceType",
                          });         
         
         for (int i = 0; i < projectActivitiesList.size(); i++)
         {
            // Each activity has its own error handling, so one failure goes to handleError and the
            // loop continues with the next activity.
            try
            {
               projectActivity = projectActivitiesList.get(i);

               BaselineLogger.logInfo(
                  ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString(
                  "label.updatingActivity", "Updating Activity [{0}]", projectActivity.getId() +
                   " - " + projectActivity.getName()));

               showProgress(
                  ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                  "label.updatingActivities", "Updating Activities") +
                  " (" + (i + 1) + "/" + projectActivitiesList.size() + ")...");

               isNewActivity = false;

               // Look for activity ID in baseline
               baselineActivity = baselineActivitiesMap.get(projectActivity.getId().toLowerCase());

               // A project activity with no baseline match is created only when adding is enabled.
               // A match is updated only when updateExistingActivities is set. Otherwise the
               // activity is skipped and counted in neither total.
               if (baselineActivity == null && addingNewActivities)
               {
                  createdCount++;

                  isNewActivity = true;

                  // Create the new baseline activity
                  baselineActivity = new Activity(ApplicationContextHolder.getContext().getSession());

                  baselineActivity.setProjectObjectId(baselineProject.getObjectId());
                  baselineActivity.setId(projectActivity.getId());

                  updateBaselineActivity(projectActivity, baselineActivity, isNewActivity, activityAssignmentMap, baselineActivityAssignmentMap);

                  if (batchMode)
                  {
                     activityObjects.add(projectActivity);

                     // In batch mode the project activity is queued alongside the new baseline
                     // activity. The returned object IDs, if a batch was flushed, are recorded as
                     // new activities.
                     objectIds =  createInBatches(
                        baselineActivity, createList, "Activity", batchSize, activityObjects, activityIdMap2);

                     if (objectIds != null)
                     {
                        for (int j = 0; j < objectIds.length; j++)
                           newActivityIds.add(objectIds[j]);
                     }
                  }
                  else
                  {
                     baselineActivityObjectId = baselineActivity.create();

                     activityIdMap2.put(projectActivity.getObjectId(), baselineActivityObjectId);
                     // expenseIdMap holds the reverse of activityIdMap2, baseline activity object
                     // ID to project activity object ID.
                     expenseIdMap.put(baselineActivityObjectId, projectActivity.getObjectId());


                     newActivityIds.add(baselineActivityObjectId);
                  }
               }
               else if (baselineActivity != null && updateExistingActivities)
               {
                  baselineActivityObjectId = baselineActivity.getObjectId();

                  updatedCount++;

                  updateBaselineActivity(projectActivity, baselineActivity, isNewActivity, activityAssignmentMap, baselineActivityAssignmentMap);

                  // Update the baseline activity
                  if (batchMode)
                     updateInBatches(
                        baselineActivity, updateList, "Activity", batchSize);
                  else
                     baselineActivity.update();

                  // In batch mode this ID is recorded when the update is queued, before the batch
                  // is sent.
                  updatedBaselineActivityIds.add(baselineActivityObjectId);
               }               
            }
            catch (Exception e)
            {
               handleError(e);
            }
         }

         // A null object with size 0 flushes whatever is still queued. This must run before
         // deletion so that IDs from pending creates are already in activityIdMap2.
         if (batchMode)
         {
            // Create and update any outstanding activities
            objectIds = createInBatches(
               null, createList, "Activity", 0, activityObjects, activityIdMap2);

            if (objectIds != null)
            {
               for (int i = 0; i < objectIds.length; i++)
                  newActivityIds.add(objectIds[i]);
            }

            updateInBatches(null, updateList, "Activity", 0);
         }

         if (deletingActivities)
         {
            boDeleteHelper = new BODeleteHelper();

            for (int i = 0; i < baselineActivitiesList.size(); i++)
            {
               baselineActivity = baselineActivitiesList.get(i);

               // Any baseline activity whose object ID is not a value in activityIdMap2 is
               // deleted. containsValue scans the whole map for each baseline activity. Deletions
               // are collected first and sent in one deleteAll call.
               if (!activityIdMap2.containsValue(baselineActivity.getObjectId()))
               {
                  deletedCount++;

                  deletedObjectIds.add(baselineActivity.getObjectId());

                  boDeleteHelper.add(baselineActivity);
               }
            }

            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
         }

         // Counts for this run only, since resetCounters clears them at the start.
         addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activities", "Activities"), createdCount, updatedCount, deletedCount);
      }
      catch (Exception e)
      {
         handleError(e);
      }
   }

   /**
    * Loads all the resource assignments for the baseline and groups them
    * by activity in a map keyed by activity id
    *
    * @param baselineProject
    *
    * @return A map of resource assignments, key=activity ID, value=resource
    *         assignment set
    *
    * @throws Exception
    */
   private static Map<ObjectId, Set<ResourceAssignment>> loadBaselineAssignmentsByActivity(
            BaselineProject baselineProject, String [] fields) throws Exception
   {

      Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap =
         new HashMap<ObjectId, Set<ResourceAssignment>>();
      Set<ResourceAssignment> assignmentSet = null;

      // Load all of the baseline's assignments

      BOIterator<ResourceAssignment> boit =
         baselineProject.loadAllResourceAssignments(fields, null, null);

      while (boit.hasNext())
      {
         // Assignments are grouped by ActivityObjectId. Each activity gets its own set, created on
         // first use.
         ResourceAssignment ra = boit.next();
         ObjectId activityId = ra.getActivityObjectId();
         assignmentSet = activityAssignmentMap.get(activityId);
         if (assignmentSet == null)
         {
            assignmentSet = new HashSet<ResourceAssignment>();
            activityAssignmentMap.put(activityId, assignmentSet);
         }
         assignmentSet.add(ra);
      }
      return activityAssignmentMap;
   }   
  
   /**
    * Loads assignments and groups them by activity in a map keyed by
    * activity id. The assignments can be filtered by activity, otherwise
    * they are all returned
    *
    * In the case where only a subset of activities are being updated, multiple
    * calls for assignments are made, each with a filter containing at most
    * 12000 of the activity IDs
    *
    * @param project
    *
    * @return A map of resource assignments, key=activity ID, value=resource
    *         assignment set
    *
    * @throws Exception
    */
   private static Map<ObjectId, Set<ResourceAssignment>> loadAssignmentsByActivity(
               Project project, List <Activity> activityList, 
               String [] fields) throws Exception
   {

      Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap =
         new HashMap<ObjectId, Set<ResourceAssignment>>();
      Set<ResourceAssignment> assignmentSet = null;
      // An empty list returns an empty map without any query. This also keeps getActivityObjectIds
      // from returning null below.
      if (activityList != null && activityList.size() == 0)
         return activityAssignmentMap;

      // Load project's assignments.
      String filter = null;
      ObjectId[] activityIdsArray = null;
      int lowerLimit = 0, higherLimit = 0, count=0;
      if (activityList != null)
      {
         activityIdsArray = getActivityObjectIds(activityList);
         // Filtered loads go out in chunks of at most 12000 activity object IDs, one query per
         // chunk. With 30000 IDs the chunks are [0,12000), [12000,24000) and [24000,30000), and
         // count reaches 3 before 30000 - 3*12000 drops to zero or below.
         higherLimit += (activityIdsArray.length - lowerLimit) > 12000 ?
                         12000: (activityIdsArray.length - lowerLimit);
         Object[] batchActivityIds = java.util.Arrays.copyOfRange(activityIdsArray, lowerLimit, higherLimit);               
         filter = SQLStatementUtil.getORClause(             
            "ActivityObjectId", batchActivityIds);
      }

      // With no activity list the filter stays null and the do-while body runs exactly once,
      // loading every project assignment. With a list, passes repeat until count*12000 covers
      // every ID.
      do{
         BOIterator<ResourceAssignment> boit =
            project.loadAllResourceAssignments(fields, filter, null);

         while (boit.hasNext())
         {
            ResourceAssignment ra = boit.next();
            ObjectId activityId = ra.getActivityObjectId();
            assignmentSet = activityAssignmentMap.get(activityId);
            if (assignmentSet == null)
            {
               assignmentSet = new HashSet<ResourceAssignment>();
               activityAssignmentMap.put(activityId, assignmentSet);
            }
            assignmentSet.add(ra);
         }
         // The next chunk starts where the previous one ended, so no ID is queried twice or
         // skipped.
         if (activityIdsArray != null && 
             activityIdsArray.length > 12000 && 
             higherLimit < activityIdsArray.length)
         {              
             lowerLimit = higherLimit;
             higherLimit = (activityIdsArray.length - lowerLimit) > 12000? 
                               12000+lowerLimit : activityIdsArray.length;
             Object[] batchActivityIds = java.util.Arrays.copyOfRange(activityIdsArray, lowerLimit, higherLimit);               
             filter = SQLStatementUtil.getORClause(
                 "ActivityObjectId", batchActivityIds);     
         }
         count++;
      }while(activityIdsArray != null && (activityIdsArray.length - count*12000) > 0);      

      return activityAssignmentMap;
   }
   
   private static ObjectId[] getActivityObjectIds(List<Activity> activityList) throws Exception
   {
      // Returns null for a null or empty list, never a zero-length array.
      ObjectId[] activityIds = null;       
      int length = 0;
      if (activityList != null && activityList.size() > 0)
      {
         activityIds = new ObjectId[activityList.size()];
         Iterator<Activity> it = activityList.iterator();
         while(it.hasNext())
         {
            Activity activity = it.next();
            activityIds[length] = activity.getObjectId();
            length++;
         }
      }
      
      return activityIds;
   }

   // Run through the project documents and, by matching their title/version path against the
   // baseline document paths, create a map of project document object ID -> baseline document object ID
   private static void mapDocumentsToBaseline(
      Project project, Map<ObjectId, Document> documentsMap, 
      Map<String, ObjectId> baselineDocumentsPathMap)
   {
      try
      {
         BOIterator<Document> boiDocuments = null;
         
         Document document = null;
         Document parentDocument = null;
         
         ObjectId baselineDocumentObjectId = null;
         ObjectId parentDocumentObjectId = null;
                  
         String sPath = null;
         
         boiDocuments = project.loadDocuments(UpdateBaselineFields.getDocumentFields(), null, null);
         
         while(boiDocuments.hasNext())
         {
            document = boiDocuments.next();
            
            // A document's key is its title and version, lower-cased and joined by U+2500. Each
            // ancestor found in documentsMap is prefixed with U+25BA. For example, "Plan" version
            // "A" under "Specs" version "1" gives "specs─1►plan─a".
            sPath = document.getTitle().toLowerCase() + "\u2500" + document.getVersion().toLowerCase();
            
            parentDocumentObjectId = document.getParentObjectId(); 
                  
            // The walk up the parent chain stops at the first parent not present in documentsMap,
            // so the key covers only the known ancestors.
            while(parentDocumentObjectId != null)
            {
               parentDocument = documentsMap.get(parentDocumentObjectId);
            
               if(parentDocument != null)
               {
                  sPath = parentDocument.getTitle().toLowerCase() + "\u2500" + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
                  parentDocumentObjectId = parentDocument.getParentObjectId();
               }
               else
                  parentDocumentObjectId = null;
            }
                        
            // Project documents whose path has no match in the baseline are left out of
            // documentIdMap.
            baselineDocumentObjectId = baselineDocumentsPathMap.get(sPath);
            
            if(baselineDocumentObjectId != null)
               documentIdMap.put(document.getObjectId(), baselineDocumentObjectId);
         }         
      }
      catch (Exception e)
      {
         handleError(e);
      }
   }

   private static void copyDocumentFields(Document projectDocument, Document baselineDocument)
   {
      try
      {
         // If any getter or setter throws, the remaining fields are not copied and the error goes
         // to handleError.
         baselineDocument.setAuthor(projectDocument.getAuthor());
         baselineDocument.setDeliverable(projectDocument.getDeliverable());
         baselineDocument.setDescription(projectDocument.getDescription());
         baselineDocument.setDocumentCategoryObjectId(projectDocument.getDocumentCategoryObjectId());
         baselineDocument.setDocumentStatusCodeObjectId(projectDocument.getDocumentStatusCodeObjectId());
         baselineDocument.setPrivateLocation(projectDocument.getPrivateLocation());
         baselineDocument.setPublicLocation(projectDocument.getPublicLocation());
         baselineDocument.setReferenceNumber(projectDocument.getReferenceNumber());
         baselineDocument.setRevisionDate(projectDocument.getRevisionDate());                        
      }
      catch (Exception e)
      {
         handleError(e);
      }      
   }
}
