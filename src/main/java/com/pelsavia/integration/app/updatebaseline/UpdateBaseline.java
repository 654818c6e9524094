package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.common.gui.GeneralProgressDlg;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.util.WhereClauseHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.util.BODeleteHelper;
import java.util.HashMap;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.common.value.Unit;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.ConstraintType;
import java.util.Iterator;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.enm.DocumentType;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import java.util.TreeMap;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.UDFValue;
import java.util.Hashtable;

/**
 * All state is static, so one update runs at a time and each run inherits whatever the previous
 * run left in fields it does not reassign.
 */
public class UpdateBaseline {

	//Batch limits for creates and updates.
	final static int BATCH_LIMIT = 512;
	final static int CODE_ASSIGNMENT_BATCH_LIMIT = 128;

	//Constants used to track the progress of long processes.
	final static int NUM_UPDATE_STEPS = 15;
	/**
	 * Matches the four updateProgress calls in the project-detail block of updateBaseline, which
	 * are added to the dialog maximum only when that block runs.
	 */
	final static int NUM_PROJ_DETAIL_UPDATE_STEPS = 4;
	/**
	 * Matches the seven updateProgress calls inside the activity block of updateBaseline.
	 */
	final static int NUM_ACTIVITY_UPDATE_STEPS = 7;

	//Constants used to create map keys.
	final static String MAP_PATH_SEPARATOR = "\u25BA";
	/**
	 * Parts of a map key are joined with these characters, so a part that contains one of them
	 * could produce a key that collides with another.
	 */
	final static String MAP_KEY_SEPARATOR = "\u2500";

	//Business object names.
	final static String BO_NAME_Activity = "Activity";
	final static String BO_NAME_Relationship = "Relationship";
	final static String BO_NAME_ActivityCodeAssignment = "ActivityCodeAssignment";
	final static String BO_NAME_ActivityStep = "ActivityStep";
	final static String BO_NAME_ActivityExpense = "ActivityExpense";
	final static String BO_NAME_ActivityNote = "ActivityNote";
	final static String BO_NAME_ResourceAssignment = "ResourceAssignment";
	final static String BO_NAME_Document = "Document";
	final static String BO_NAME_ProjectRisk = "ProjectRisk";
	final static String BO_NAME_ProjectThreshold = "ProjectThreshold";
	final static String BO_NAME_ProjectCodeAssignment = "ProjectCodeAssignment";
	final static String BO_NAME_WBSMilestone = "WBSMilestone";
	final static String BO_NAME_ProjectNote = "ProjectNote";
	final static String BO_NAME_ProjectIssue = "ProjectIssue";
	final static String BO_NAME_ProjectBudgetChangeLog = "ProjectBudgetChangeLog";
	final static String BO_NAME_ProjectSpendingPlan = "ProjectSpendingPlan";
	final static String BO_NAME_WBS = "WBS";
	final static String BO_NAME_ActivityCode = "ActivityCode";
	final static String BO_NAME_Calendar = "Calendar";
	final static String BO_NAME_UDFValue = "UDFValue";

	//Default activity updatable fields.
	final static String[] ACTIVITY_UPDATE_FIELDS = {
		"ObjectId", "Id", "Name", "Type", "Status",
		"ActualLaborUnits", "ActualNonLaborUnits" };

	//Error flag checked at the end of the update.
	static boolean bErrors = false;

	//Used to map saved BusinessObject ObjectIds to the IDs assigned by the server.
	//Basically, FromId -> ToId for the created objects.
	static Map<ObjectId,ObjectId> wbsObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> wbsNoteObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> activityObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> baselineActivityObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> notesObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> assignmentObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> baselineAssignmentObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> stepObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> baselineStepObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> expenseObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> baselineExpenseObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> documentObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> riskObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> issueObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> thresholdObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> projectNoteObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> projectCalendarObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> udfValueObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();

	static Map<ObjectId,ObjectId> activityCodeTypeObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> activityCodeObjectIdsMap = new LinkedHashMap<ObjectId,ObjectId>();

	//Used to map parent activity ObjectIds for a set of steps, expenses and assignments.
	static Map<ObjectId,ObjectId> stepObjectIdToActivityObjectIdMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> expenseObjectIdToActivityObjectIdMap = new LinkedHashMap<ObjectId,ObjectId>();
	static Map<ObjectId,ObjectId> assignmentObjectIdToActivityObjectIdMap = new LinkedHashMap<ObjectId,ObjectId>();

	//Used to track which activities were added, updated and deleted.
	static Set<ObjectId> newBaselineActivitiesSet = new HashSet<ObjectId>();
	static Set<ObjectId> newProjectActivitiesSet = new HashSet<ObjectId>();
	static Set<ObjectId> updatedActivitiesSet = new HashSet<ObjectId>();
	static Set<ObjectId> deletedActivitiesSet = new HashSet<ObjectId>();

	//Configuration options.
	static boolean addNewActivities;
	static boolean updateActivities;
	static boolean deleteActivities;
	static boolean updateSteps;
	static boolean updateExpenses;
	static boolean updateAssignments;
	static boolean addNewAssignments;
	static boolean updateRisksIssuesAndThresholds;
	static boolean updateWorkProductsAndDocuments;
	static boolean updateProjectDetail;

	//UDF options.
	static boolean updateProjectUDFs;
	static boolean updateWbsUDFs;
	static boolean updateActivityUDFs;
	static boolean updateAssignmentUDFs;
	static boolean updateStepUDFs;
	static boolean updateExpenseUDFs;
	static boolean updateRiskUDFs;
	static boolean updateIssueUDFs;
	static boolean updateWPDocumentUDFs;

	static boolean batchMode = false;

	static boolean ignoreLastUpdateDate = false;
	/**
	 * Holds the baseline's stored date even when ignoreLastUpdateDate is set. Only timeStampFilter
	 * decides whether that date filters anything.
	 */
	static Date lastUpdateDate = null;

	static Set<ObjectId> filteredActivitiesSet = null;
	static Set<ObjectId> baselineObjectIdsSet = new HashSet<ObjectId>();

	//Dialog used to display the progress of a long running process.
	static GeneralProgressDlg progressDlg = null;

	/**
	 * An empty string means no time stamp filter. Otherwise it holds a where-clause fragment such
	 * as "(LastUpdateDate > <formatted date>)".
	 */
	static String timeStampFilter = "";

	static boolean activityPercentCompleteBasedOnActivitySteps;
	static boolean costQuantityRecalculateFlag;
	static User currentUser = null;
	static boolean respectActivityDurationType;

	static List<String> logList = new ArrayList<String>();
	static int created = 0;
	static int updated = 0;
	static int deleted = 0;

	/**
	 * Returns false at once if either argument is null, otherwise returns !bErrors. An exception
	 * from the main steps propagates after the finally block has run. The date write, dialog
	 * disposal and summary log below are then skipped.
	 */
	public static boolean updateBaseline(Project thisProject, BaselineProject thisBaselineProject) throws Exception
	{
		//If we don't have any objects to work on, return.
		if((thisProject == null) || (thisBaselineProject == null))
		{
			return false;
		}

		Date updateProcessStartDate;

		//Main process is embedded in a try/finally so we can set certain things back before exiting.
		try
		{
			// Runs inside the try so finalizeUpdateBaseline restores the saved settings even if a
			// later step throws. Its own failures are handled there and do not stop the run.
			initializeUpdateBaseline (thisProject, thisBaselineProject);

			//Open the progress dialog if running on the client.
			if(ApplicationContextFactory.getApplicationContext().getApplicationDialog()!=null)
			{
				// A dialog is created only when an application dialog exists. Without one,
				// progressDlg stays null and every progress call becomes a no-op.
				progressDlg = new GeneralProgressDlg();
				progressDlg.setVisible(true);

				//We'll be tracking the progress of a long running process.
				progressDlg.setMaximum(NUM_UPDATE_STEPS);

				//If we're supposed to update project details, add that many more steps.
				if(UpdateBaselineOptions.getOptions().ProjectOptions.getProjectDetails())
					progressDlg.setMaximum(progressDlg.getMaximum()+NUM_PROJ_DETAIL_UPDATE_STEPS);

				//If we're supposed to update activities, add that many more steps.
				if(UpdateBaselineOptions.getOptions().GeneralOptions.getAddNewActivities() ||
						updateActivities || UpdateBaselineOptions.getOptions().GeneralOptions.getDeleteActivities())
					progressDlg.setMaximum(progressDlg.getMaximum()+NUM_ACTIVITY_UPDATE_STEPS);
			}

			// Set on the session before any of the loads and saves below.
			ApplicationContextFactory.getApplicationContext().getSession().setBusinessObjectBatchSize(Session.MAX_BUSINESS_OBJECT_BATCH_SIZE);

			//Clear the ObjectId cross reference maps.
			clearObjectIdMaps();

			//Populate the list of BaselineProject ObjectIds.
			storeProjectBaselineObjectIds(thisProject);

			//Determine if we're going to be updating in a single batch - get from options.
			batchMode = UpdateBaselineOptions.getOptions().GeneralOptions.isBatchModeEnabled();
			UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getFormattedLocalString("label.batchMode", "Batch Mode: {0}",
				String.valueOf(batchMode)));

			//Inspect the LastBaselineUpdateDate field on the baseline project.
			//If not empty and not ignored, filter on LastUpdateDate greater than that date.
			timeStampFilter = "";
			// Ignoring the stored date has two effects: no time stamp filter is built, and the
			// block after the finally does not write a new date.
			ignoreLastUpdateDate = UpdateBaselineOptions.getOptions().GeneralOptions.ignoreLastUpdateDate();
			lastUpdateDate = thisBaselineProject.getLastBaselineUpdateDate();
			if(thisBaselineProject.getLastBaselineUpdateDate()!=null && !ignoreLastUpdateDate)
			{
				// The date is formatted through the session, so the literal matches what that
				// session's where clauses expect.
				String formattedDate = WhereClauseHelper.formatDate(
					ApplicationContextFactory.getApplicationContext().getSession(),
					thisBaselineProject.getLastBaselineUpdateDate());
				timeStampFilter = "(LastUpdateDate > " + formattedDate + ")";
			}//BP Date not null

			//Capture the current date/time before all updates so it can be written to the BaselineProject record.
			updateProcessStartDate = getSafetyDate();

			//Write some information to the log file.
			UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getFormattedLocalString("label.updatingBaseline", "Updating Baseline: {0}",
				thisBaselineProject.getName()));

			//Store the option field values in static variables for easy access.
			addNewActivities = UpdateBaselineOptions.getOptions().GeneralOptions.getAddNewActivities();
			updateActivities = UpdateBaselineOptions.getOptions().GeneralOptions.getUpdateExistingActivities();
			deleteActivities = UpdateBaselineOptions.getOptions().GeneralOptions.getDeleteActivities();
			updateSteps = UpdateBaselineOptions.getOptions().ActivityOptions.getSteps();
			updateExpenses = UpdateBaselineOptions.getOptions().ActivityOptions.getExpenses();
			updateActivityUDFs = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityUDFs();
			updateStepUDFs = UpdateBaselineOptions.getOptions().ActivityOptions.getStepUDFs();
			updateExpenseUDFs = UpdateBaselineOptions.getOptions().ActivityOptions.getExpenseUDFs();
			updateAssignments = UpdateBaselineOptions.getOptions().ResourceOptions.getUpdateRsrcAndRoles();
			addNewAssignments = UpdateBaselineOptions.getOptions().ResourceOptions.getAddNewRsrc();
			updateAssignmentUDFs = UpdateBaselineOptions.getOptions().ResourceOptions.getAssignmentUDFs();
			updateProjectDetail = UpdateBaselineOptions.getOptions().ProjectOptions.getProjectDetails();
			updateWorkProductsAndDocuments = UpdateBaselineOptions.getOptions().ProjectOptions.getWorkProductsAndDocuments();
			updateRisksIssuesAndThresholds = UpdateBaselineOptions.getOptions().ProjectOptions.getProjectRisksIssuesAndThresholds();
			updateProjectUDFs = UpdateBaselineOptions.getOptions().ProjectOptions.getProjectUDFs();
			updateWbsUDFs = UpdateBaselineOptions.getOptions().ProjectOptions.getWbsUDFs();
			updateRiskUDFs = UpdateBaselineOptions.getOptions().ProjectOptions.getRiskUDFs();
			updateIssueUDFs = UpdateBaselineOptions.getOptions().ProjectOptions.getIssueUDFs();
			updateWPDocumentUDFs = UpdateBaselineOptions.getOptions().ProjectOptions.getWorkProductsAndDocumentUDFs();

			// Four steps, matching NUM_PROJ_DETAIL_UPDATE_STEPS.
			if(updateProjectDetail)
			{
				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingGeneralProjectData", "Updating General Project Data"));
				updateGeneralProjectData(thisProject, thisBaselineProject);
				updateProgress();

				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingProjectCodeAssignments", "Updating Project Code Assignments"));
				updateProjectCodeAssignments(thisProject, thisBaselineProject);
				updateProgress();

				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingProjectNotes", "Updating Project Notes"));
				updateProjectNotes(thisProject, thisBaselineProject);
				updateProgress();

				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingProjectFundingSources", "Updating Project Funding Sources"));
				updateProjectFundingSources(thisProject, thisBaselineProject);
				updateProgress();
			}//updateProjectDetail

			// First of the fifteen unconditional progress steps that make up NUM_UPDATE_STEPS.
			// These steps are counted whether or not their work runs.
			updateProgress();
			setProgressDescription(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getLocalString("label.updatingProjectCalendars", "Updating Project Calendars"));
			updateProjectCalendars(thisProject, thisBaselineProject);
			updateProgress();

			//Project-level activity codes.
			setProgressDescription(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getLocalString("label.updatingProjectActivityCodes", "Updating Project Activity Codes"));
			updateProjectLevelActivityCodes(thisProject, thisBaselineProject);
			updateProgress();

			if(updateWorkProductsAndDocuments)
			{
				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingWPsAndDocs", "Updating Work Products and Documents"));
				updateWorkProductsAndDocuments(thisProject, thisBaselineProject);
			}
			// Advances even when work products and documents are skipped, so the bar still reaches
			// its maximum.
			updateProgress();

			setProgressDescription(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getLocalString("label.updatingWBS", "Updating WBS"));
			updateProjectWbs(thisProject, thisBaselineProject);
			updateProgress();

			setProgressDescription(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getLocalString("label.updatingWbsMilestones", "Updating WBS Milestones"));
			updateProjectWbsMilestones(thisProject, thisBaselineProject);
			updateProgress();

			setProgressDescription(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getLocalString("label.updatingWbsNotes", "Updating WBS Notes"));
			updateProjectWbsNotes(thisProject, thisBaselineProject);
			updateProgress();

			setProgressDescription(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getLocalString("label.updatingBudgetChangeLogs", "Updating Budget Change Logs"));
			updateProjectBudgetChangeLogs(thisProject, thisBaselineProject);
			updateProgress();

			setProgressDescription(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getLocalString("label.updatingSpendingPlans", "Updating Spending Plans"));
			updateProjectSpendingPlans(thisProject, thisBaselineProject);
			updateProgress();

			if(updateRisksIssuesAndThresholds)
			{
				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingRisks", "Updating Risks"));
				updateProjectRisks(thisProject, thisBaselineProject);
			}
			// Advances even when risks are skipped, keeping the count equal to NUM_UPDATE_STEPS.
			updateProgress();

			if(updateRisksIssuesAndThresholds)
			{
				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingThresholds", "Updating Thresholds"));
				updateProjectThresholds(thisProject, thisBaselineProject);
			}
			// Advances even when thresholds are skipped.
			updateProgress();

			//Update activities and their sub-objects.
			if(addNewActivities || updateActivities || deleteActivities)
			{
				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingActivities", "Updating Activities"));
				updateActivities(thisProject, thisBaselineProject);
				updateProgress();

				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingActivityAssignments", "Updating Activity Assignments"));
				updateActivityAssignments(thisProject, thisBaselineProject);
				updateProgress();

				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingActivityRelationships", "Updating Activity Relationships"));
				updateActivityRelationships(thisProject, thisBaselineProject);
				updateProgress();

				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingActivityCodeAssignments", "Updating Activity Code Assignments"));
				updateActivityCodeAssignments(thisProject, thisBaselineProject);
				updateProgress();

				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingActivityExpenses", "Updating Activity Expenses"));
				updateActivityExpenses(thisProject, thisBaselineProject);
				updateProgress();

				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingActivitySteps", "Updating Activity Steps"));
				updateActivitySteps(thisProject, thisBaselineProject);
				updateProgress();

				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingActivityNotes", "Updating Activity Notes"));
				updateActivityNotes(thisProject, thisBaselineProject);
				updateProgress();
			}//addNewActivities || updateActivities || deleteActivities
			// One of the fifteen base steps, separate from the seven steps counted by
			// NUM_ACTIVITY_UPDATE_STEPS.
			updateProgress();

			if(updateRisksIssuesAndThresholds)
			{
				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingIssues", "Updating Issues"));
				updateProjectIssues(thisProject, thisBaselineProject);
			}
			// Advances even when issues are skipped.
			updateProgress();

			if(updateWorkProductsAndDocuments)
			{
				setProgressDescription(ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.updatingDocumentAssignments", "Updating Document Assignments"));
				updateDocumentAssignments(thisProject, thisBaselineProject);
			}
			// Advances even when document assignments are skipped.
			updateProgress();

			//Update UDFs once all other objects have been processed.
			setProgressDescription(ApplicationContextFactory.getApplicationContext().
				getLocalizer().getLocalString("label.updatingUdfValues", "Updating UDFs"));
			updateUdfValues(thisProject, thisBaselineProject);
			updateProgress();
		}//end try
		finally
		{
			//Write the original settings back to the BaselineProject and the current user.
			finalizeUpdateBaseline(thisBaselineProject);
		}//end finally

		//Write the (server) safety date to LastBaselineUpdateDate of the BaselineProject,
		// but only if no errors occurred and the last update date was not ignored.
		if (!bErrors && !ignoreLastUpdateDate)
		{
			// Reached only after the finally block has restored the baseline and user settings. It
			// runs only when no error was flagged and the stored date was not ignored.
			thisBaselineProject.setLastBaselineUpdateDate(updateProcessStartDate);
			thisBaselineProject.update();
		}//bErrors == false && ignoreLastUpdateDate == false

		//Close the progress dialog if we're running on the client.
		if(progressDlg!=null)
		{
			progressDlg.dispose();
		}

		//Output the log file counter info.
		logSummaryStatistics();

		//Return the error indicator.
		return (!bErrors);
	}//updateBaseline




	/**
	 * Saves the project's percent-complete and recalculation settings, then switches both off on
	 * the baseline project. It also saves the user's RespectActivityDurationType and switches it
	 * off. Exceptions go to handleException and are not rethrown, so the update continues even if
	 * part of this fails.
	 */
	private static void initializeUpdateBaseline(Project thisProject, BaselineProject thisBaselineProject)
	{
		try
		{
			//Save the project settings so they can be restored after the update.
			activityPercentCompleteBasedOnActivitySteps = thisProject.getActivityPercentCompleteBasedOnActivitySteps();
			costQuantityRecalculateFlag = thisProject.getCostQuantityRecalculateFlag();

			//Turn these settings off on the baseline project while updating.
			thisBaselineProject.setActivityPercentCompleteBasedOnActivitySteps(false);
			thisBaselineProject.setCostQuantityRecalculateFlag(false);
			thisBaselineProject.update();

			//Load the current user.
			ObjectId currentUserObjectId =
				ApplicationContextFactory.getApplicationContext().getSession().getUserObjectId();
			// Only these four fields are loaded, and the only one this class reads back is
			// RespectActivityDurationType.
			currentUser = User.load(ApplicationContextFactory.getApplicationContext().getSession(),
				new String[]{"ObjectId","Name","PersonalName","RespectActivityDurationType"},currentUserObjectId);

			//Save the user's "Respect Activity Duration Type" setting, then turn it off.
			//It is restored in finalizeUpdateBaseline.
			respectActivityDurationType = currentUser.getRespectActivityDurationType();
			currentUser.setRespectActivityDurationType(false);
			currentUser.update();
		}//end try
		catch(Exception e)
		{
			handleException(e);
		}//end catch
	}//initializeUpdateBaseline




	/**
	 * Writes back the values saved by initializeUpdateBaseline. The user part is skipped when
	 * currentUser is null, for example when the user load failed. Exceptions are handled here and
	 * not thrown, so the caller's finally block completes.
	 */
	private static void finalizeUpdateBaseline(BaselineProject thisBaselineProject)
	{
		try
		{
			//Set the baseline project settings back to their saved values.
			thisBaselineProject.setActivityPercentCompleteBasedOnActivitySteps(
				activityPercentCompleteBasedOnActivitySteps);
			thisBaselineProject.setCostQuantityRecalculateFlag(
				costQuantityRecalculateFlag);
			thisBaselineProject.update();

			//Set the user's "RespectActivityDurationType" attribute back to its original state.
			if(currentUser!=null)
			{
				currentUser.setRespectActivityDurationType(respectActivityDurationType);
				currentUser.update();
			}//currentUser!=null
		}//end try
		catch(Exception e)
		{
			//Call common exception handler.
			handleException(e);
		}//end catch
	}//finalizeUpdateBaseline




	private static void resetLogCounters()
	{
		created = 0;
		updated = 0;
		deleted = 0;
	}//resetLogCounters




	/**
	 * This method stores the ObjectIds of all the BaselineProject objects associated
	 * with the current project in baselineObjectIdsSet.
	 *
	 * @param project  project used for selecting BPs
	 */
	private static void storeProjectBaselineObjectIds(Project project)
	{
		try
		{
			BOIterator boi = null;
			BaselineProject baselineProject = null;

			//Load all the BaselineProjects of the current project.
			boi = project.loadAllBaselineProjects(
				new String[]{"ObjectId"}, null, null);

			//Clear the current set.
			baselineObjectIdsSet.clear();

			//Store the ObjectIds of all of the current project baselines.
			while(boi.hasNext())
			{
				baselineProject = (BaselineProject)boi.next();
				baselineObjectIdsSet.add(baselineProject.getObjectId());
			}//while boi
		}//end try
		catch(Exception e)
		{
			//Call common exception handler.
			handleException(e);
		}//end catch
	}//storeProjectBaselineObjectIds




	/**
	 * Returns null if the database time cannot be loaded. The failure goes through
	 * handleException.
	 */
	private static Date getSafetyDate()
	{
		Date safetyDate = null;
		try
		{
			//Get the current date/time from the database.  This is the "safety" time
			// stamp we want to write to the baseline record after updating the baseline.
			safetyDate = ApplicationContextFactory.getApplicationContext().getSession().loadSafetyDate();
		}//end try
		catch(Exception e)
		{
			//Call common exception handler.
			handleException(e);
		}//end catch
		return safetyDate;
	}//getSafetyDate




	//Method advances the progress dialog forward by one step.
	private static void updateProgress()
	{
		if(progressDlg!=null)
		{
			progressDlg.updateProgress();
		}//progressDlg!=null
	}//updateProgress




	//Method sets the status message displayed on the progress dialog.
	private static void setProgressDescription(String desc)
	{
		if(progressDlg!=null)
		{
			progressDlg.setDescription(desc);
		}//progressDlg!=null
	}//setProgressDescription




	//Method retrieves the current status message for the progress dialog.
	private static String getProgressDescription()
	{
		// Returns "" when no dialog exists, so batchCreate's string concatenation never starts
		// from null.
		String desc = "";
		if(progressDlg!=null)
		{
			desc = progressDlg.getDescription();
		}//progressDlg!=null
		return desc;
	}//getProgressDescription




	//Maps the ObjectIds of the listed objects to the ObjectIds returned by the server, in order.
	private static void updateIdMap(Map<ObjectId,ObjectId> idMap, List list,
	ObjectId[] objectIds) throws Exception
	{
		if((idMap==null) || (list==null) || (objectIds==null))
		{
			return;
		}
		if(list.size()!=objectIds.length)
		{
			throw new Exception("updateIdMap() - list size does not equal array length.");
		}//list.size()!=objectIds.length

		for(int i=0;i<objectIds.length;i++)
		{
			// Every element must be a BusinessObject, or the cast fails.
			idMap.put(((BusinessObject)list.get(i)).getObjectId(), objectIds[i]);
		}//for objectIds

	}//updateIdMap




	/**
	 * Adds object, if not null, to createList and sends the list to the server only once its size
	 * reaches iLimit. With iLimit 512, the first 511 calls return null and the 512th creates all
	 * 512 objects and empties the list. Passing a null object with a limit no larger than the
	 * pending size forces the create. Returns the server ids only when a create happened,
	 * otherwise null, and also null after an exception.
	 */
	private static ObjectId[] batchCreate(BusinessObject object, List<BusinessObject> createList,
		String boHelperName, int iLimit, List objectList, Map<ObjectId,ObjectId> idsMap)
	{
		ObjectId[] objectIds = null;
		String originalDescription = null;

		try
		{
			//Saves the original description of the progress dialog.
			originalDescription = getProgressDescription();

			if(object!=null)
			{
				//add the object to the list passed in
				createList.add(object);
			}//end if(object!=null)

			//Create the batch once the list has reached the limit.
			if(createList.size() >= iLimit)
			{
				// The batch message is appended to the current description for the duration of the
				// save, and the original text is restored afterwards.
				setProgressDescription(originalDescription+ApplicationContextFactory.getApplicationContext().
					getLocalizer().getLocalString("label.savingBatch.create", "Saving Batch (create)..."));
				objectIds = BOHelperMap.getBOHelper(
					boHelperName).create(ApplicationContextFactory.getApplicationContext().getSession(),
					createList);

				// Ids are recorded and objectList is emptied only when both objectList and idsMap
				// are supplied. objectList must then mirror createList element for element.
				if((objectIds!=null) && (objectList!=null) && (idsMap!=null))
				{
					updateIdMap(idsMap, objectList, objectIds);
					objectList.clear();
				}//objectIds!=null && objectList!=null && idsMap!=null

				createList.clear();
			}//end if(createList.size() >= iLimit)

			//Resets the original description of the progress dialog.
			setProgressDescription(originalDescription);
		}//end try
		catch(Exception e)
		{
			// On failure the pending batch is discarded so the next call starts from an empty
			// list.
			handleException(e);
			createList.clear();
			return null;
		}//end catch
		return objectIds;
	}

	/**
	 * Saves all <code>BusinessObjects</code> within the list to the database in
	 * batches once the limit is reached, using the helper's update.
	 * 
	 * @param object <code>BusinessObject</code> to be added to the list
	 * @param updateList <code>List</code> of BusinessObjects to grow
	 * @param boHelperName <code>BusinessObject</code> helper name
	 * @param iLimit integer limit for number of records to add to list before
	 *            saving the list
	 */
	private static void batchUpdate(BusinessObject object, List<BusinessObject> updateList, String boHelperName, int iLimit)
	{
		// The current description is captured so the batch-save notice can be appended to it and
		// then removed again.
		String originalDescription = null;

		try
		{
			originalDescription = UpdateBaseline.getProgressDescription();

			// Add the BO to the list
			if (object != null)
				updateList.add(object);

			// Save with the factory after the limit is reached
			if (updateList.size() >= iLimit)
			{
				// Set the explanation notice
				UpdateBaseline.setProgressDescription(
										originalDescription + 
										ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.savingBatch.update", "Saving Batch (update)..."));

				// Call the helper's update for this object list for batch save
				BOHelperMap.getBOHelper(boHelperName).update(
										ApplicationContextFactory.getApplicationContext().getSession(), 
										updateList);

				// Clear the list
				updateList.clear();
			}

			// Reset the description
			UpdateBaseline.setProgressDescription(originalDescription);
		}

		// Handle any errors that pop up
		catch (Exception e)
		{
			// The error is recorded through bErrors and the logs, but the caller continues as if
			// the batch were handled.
			handleException(e);
			// After a failed save the pending objects are discarded, not resent with the next
			// batch.
			updateList.clear();
		}
	}




	/**
	 * Clears all of the <code>Maps</code> and <code>Sets</code> which keep
	 * track of <code>ObjectIds</code>.
	 */
	private static void clearObjectIdMaps()
	{
		// The ObjectId maps and Activity sets must be emptied before a different Project and
		// baseline are processed. Otherwise stale mappings would translate ids wrongly. Counters,
		// logList, bErrors and timeStampFilter are not reset here.
		try
		{
			wbsObjectIdsMap.clear();
			wbsNoteObjectIdsMap.clear();
			activityObjectIdsMap.clear();
			baselineActivityObjectIdsMap.clear();
			notesObjectIdsMap.clear();
			assignmentObjectIdsMap.clear();
			baselineAssignmentObjectIdsMap.clear();
			stepObjectIdsMap.clear();
			baselineStepObjectIdsMap.clear();
			expenseObjectIdsMap.clear();
			baselineExpenseObjectIdsMap.clear();
			documentObjectIdsMap.clear();
			riskObjectIdsMap.clear();
			issueObjectIdsMap.clear();
			thresholdObjectIdsMap.clear();
			projectNoteObjectIdsMap.clear();
			projectCalendarObjectIdsMap.clear();
			activityCodeTypeObjectIdsMap.clear();
			activityCodeObjectIdsMap.clear();
			stepObjectIdToActivityObjectIdMap.clear();
			expenseObjectIdToActivityObjectIdMap.clear();
			assignmentObjectIdToActivityObjectIdMap.clear();
			newBaselineActivitiesSet.clear();
			newProjectActivitiesSet.clear();
			updatedActivitiesSet.clear();
			deletedActivitiesSet.clear();
		}

		// Handle any errors that occur
		catch (Exception e)
		{
			handleException(e);
		}
	}




	/**
	 * Logs the <code>BusinessObject</code> type affected, along with the
	 * number of records created, updated, and deleted for the BusinessObject type.
	 * 
	 * @param businessObject a <code>String</code> identifying the 
	 *            type of <code>BusinessObject</code>
	 * @param created the <code>int</code> representing the number of records
	 *            created
	 * @param updated the <code>int</code> representing the number of records
	 *            updated
	 * @param deleted the <code>int</code> representing the number of records
	 *            deleted
	 */
	private static void logSummaryStatistics(String businessObject,
											 int created,
											 int updated,
											 int deleted)
	{
		// Log the summary statistics
		logList.add(businessObject.toUpperCase() + ":");
		// The lines are only collected here and are written out later by the no-argument
		// logSummaryStatistics. The parameters shadow the static counters of the same names.
		logList.add("> " + 
					ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.created", "Created") + 
					": " + 
					Integer.toString(created));
		logList.add("> " +
					ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.updated", "Updated") +
					": " + 
					Integer.toString(updated));
		logList.add("> " +
					ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.deleted", "Deleted") +
					": " + 
					Integer.toString(deleted));
	}




	/**
	 * Logs the <code>BusinessObject</code> summary statistics which have been
	 * collected during the business process.
	 */
	private static void logSummaryStatistics()
	{
		// Entries are written in the order they were collected, after the localised header
		// converted to upper case.
		try
		{
			// Log the Summary header
			UpdateBaselineLogger.logMessage(
										ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.Summary", ":::::::::: SUMMARY ::::::::::").toUpperCase());

			// Iterate through each of the statistics logged during
			// execution and log them again
			for (int i=0; i<logList.size(); i++)
				UpdateBaselineLogger.logMessage(logList.get(i));
		}

		// Handle any exceptions that occur
		catch (Exception e)
		{
			handleException(e);
		}
	}




	/**
	 * Sets the error flag and logs the <code>Exception</code> when it is thrown.
	 * 
	 * @param e the <code>Exception</code> which was encountered
	 */
	private static void handleException(Exception e)
	{
		// Set the error flag
		bErrors							= true;

		// Log the exception to the application context
		ApplicationContextFactory.getApplicationContext().log(e);

		// Log the error
		UpdateBaselineLogger.logError(e);
	}




	/**
	 * Updates general Project data on the baseline.
	 * 
	 * @param project the <code>Project</code> for which to update data
	 * @param baselineProject the <code>BaselineProject</code> to update
	 */
	private static void updateGeneralProjectData(Project project,
												 BaselineProject baselineProject)
	{
		try
		{
			UpdateBaselineLogger.logMessage(
					ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingGeneralProjectData", "Updating General Project Data"));

			// Set up the field array
			Set<String> fieldSet				= null;
			String[] projectFields			= null;

			// Set the update project fields
			fieldSet							= new HashSet<String>();
			// Building the fields in a Set lets the common and project-specific lists overlap
			// without duplicate field names.
			FieldManager.addCommonFields(
					fieldSet, 
					true);
			FieldManager.getProjectUpdateFields(fieldSet);
			projectFields						= fieldSet.toArray(
					new String[fieldSet.size()]);
			
			// Reload the Project to include the updated data
			project							= Project.load(
					ApplicationContextFactory.getApplicationContext().getSession(), 
					projectFields,
					project.getObjectId());

			// Update the values on the baseline
			baselineProject.setAnticipatedStartDate(
					project.getAnticipatedStartDate());
			baselineProject.setAnticipatedFinishDate(
					project.getAnticipatedFinishDate());
			baselineProject.setDataDate(
					project.getDataDate());
			baselineProject.setEstimatedWeight(
					project.getEstimatedWeight());
			// These four values are copied only when the Project has one, so a null leaves the
			// baseline value unchanged. The unguarded setters copy nulls as well.
			if (project.getIndependentETCLaborUnits() != null)
				baselineProject.setIndependentETCLaborUnits(
						project.getIndependentETCLaborUnits());
			if (project.getIndependentETCTotalCost() != null)
				baselineProject.setIndependentETCTotalCost(
						project.getIndependentETCTotalCost());
			baselineProject.setMustFinishByDate(
					project.getMustFinishByDate());
			baselineProject.setOBSObjectId(
					project.getOBSObjectId());
			if (project.getOriginalBudget() != null)
				baselineProject.setOriginalBudget(
						project.getOriginalBudget());
			baselineProject.setParentEPSObjectId(
					project.getParentEPSObjectId());
			baselineProject.setPlannedStartDate(
					project.getPlannedStartDate());
			baselineProject.setProjectForecastStartDate(
					project.getProjectForecastStartDate());
			baselineProject.setScheduledFinishDate(
					project.getScheduledFinishDate());
			baselineProject.setStatus(
					project.getStatus());
			baselineProject.setResourceCanBeAssignedToSameActivityMoreThanOnce(
					project.getResourceCanBeAssignedToSameActivityMoreThanOnce());
			if (project.getActivityDefaultPricePerUnit() != null)
				baselineProject.setActivityDefaultPricePerUnit(
						project.getActivityDefaultPricePerUnit());
			baselineProject.setAddActualToRemaining(project.getAddActualToRemaining());
			baselineProject.setLinkActualToActualThisPeriod(project.getLinkActualToActualThisPeriod());
			baselineProject.setResetPlannedToRemainingFlag(project.getResetPlannedToRemainingFlag());

			// Save the changes to the baseline
			baselineProject.update();
		}

		// Handle any errors that occur
		catch (Exception e)
		{
			// Any failure while copying values skips the update call, so none of the changes reach
			// the baseline.
			handleException(e);
		}
	}


	/**
	 * Updates the document assignments on the baseline.
	 * 
	 * @param project the <code>Project</code> from which to gather data
	 * @param baselineProject the <code>BaselineProject</code> to update
	 */
	private static void updateDocumentAssignments(Project project,
												  BaselineProject baselineProject)
	{
		// This relies on documentObjectIdsMap, wbsObjectIdsMap, activityObjectIdsMap and
		// newBaselineActivitiesSet having been filled for this Project and baseline beforehand.
		// Empty maps translate every id to null.
		try
		{
			// Set up the variables
			BOIterator boiDocuments						= null;
			BOIterator boiBaselineDocuments				= null;
			List<ProjectDocument> documentsList			= null;
			List<ProjectDocument> baselineDocumentsList	= null;
			Map<String, ProjectDocument> documentsMap	= null;
			Map<String, ObjectId> baselineDocumentsMap	= null;
			ProjectDocument document					= null;
			ProjectDocument baselineDocument			= null;
			ProjectDocument newDocument					= null;
			ObjectId baselineProjectDocumentObjectId	= null;
			ObjectId baselineDocumentObjectId			= null;
			ObjectId baselineWbsObjectId				= null;
			ObjectId baselineActivityObjectId			= null;
			BODeleteHelper boDeleteHelper				= null;
			Set<String> fieldSet						= null;
			String[] documentAssignmentFields			= null;
			boolean isNewActivity						= false;
			boolean shouldLog							= true;

			// See if this entity should be logged
			shouldLog = UpdateBaselineLogFilter.shouldLog("DocumentAssignments");

			// Log the update
			if (shouldLog)
				UpdateBaselineLogger.logMessage(
						ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingDocumentAssignments", "Updating Document Assignments"));

			// Reset the log counters
			resetLogCounters();

			// Set the document assignment fields
			fieldSet										= new HashSet<String>();
			FieldManager.addCommonFields(
					fieldSet,
					true);
			FieldManager.getDocumentAssignmentUpdateFields(fieldSet);
			documentAssignmentFields						= fieldSet.toArray(
					new String[fieldSet.size()]);

			// Load all of the document assignments on the Project and the baseline,
			// and add them to the list
			boiDocuments					= project.loadProjectDocuments(
					documentAssignmentFields, 
					null, 
					null);
			// Both sides are read fully into lists because each is traversed more than once: to
			// build the key maps, to create or update, and to find deletions.
			documentsList					= new ArrayList<ProjectDocument>();
			while (boiDocuments.hasNext())
				documentsList.add((ProjectDocument)boiDocuments.next());

			boiBaselineDocuments			= baselineProject.loadProjectDocuments(
					documentAssignmentFields, 
					null, 
					null);
			baselineDocumentsList			= new ArrayList<ProjectDocument>();
			while (boiBaselineDocuments.hasNext())
				baselineDocumentsList.add((ProjectDocument)boiBaselineDocuments.next());

			// Set up maps for any existing
			// document assignments to the Project and the baseline
			documentsMap					= new HashMap<String, ProjectDocument>();
			// When two Project assignments produce the same key, the later one overwrites the
			// earlier in the map.
			for (int i=0; i<documentsList.size(); i++)
			{
				document					= documentsList.get(i);
				// A document with no baseline equivalent maps to null here and to "null" in the
				// key.
				baselineDocumentObjectId	= documentObjectIdsMap.get(
						document.getDocumentObjectId());
				baselineWbsObjectId			= wbsObjectIdsMap.get(
						document.getWBSObjectId());
				baselineActivityObjectId	= activityObjectIdsMap.get(
						document.getActivityObjectId());

				// Both maps key an assignment by document, WBS and Activity ObjectIds joined with
				// a box-drawing separator. Here the Project's ids are translated to their baseline
				// equivalents first, so the key can be compared directly with keys built from
				// baseline assignments. A missing mapping or missing WBS/Activity concatenates as
				// "null". For example, document D1 mapped to B1 and WBS W1 mapped to BW1, with no
				// Activity, gives "B1─BW1─null".
				documentsMap.put(
						baselineDocumentObjectId + "\u2500" + 
						baselineWbsObjectId + "\u2500" + 
						baselineActivityObjectId,
						document);
			}		

			baselineDocumentsMap			= new HashMap<String, ObjectId>();
			for (int i=0; i<baselineDocumentsList.size(); i++)
			{
				baselineDocument			= baselineDocumentsList.get(i);
				// A baseline WBS id is kept only if it is a mapped value; otherwise it becomes
				// null. This mirrors the Project side, where an unmapped WBS yields null from the
				// map lookup, so both keys read "null" in that position and still match.
				if (wbsObjectIdsMap.containsValue(baselineDocument.getWBSObjectId()))
					baselineWbsObjectId		= baselineDocument.getWBSObjectId();
				else
					baselineWbsObjectId		= null;

				// Keys here already use baseline ids, so no translation is needed. The value is
				// the baseline assignment's own ObjectId, used to update it in place.
				baselineDocumentsMap.put(
						baselineDocument.getDocumentObjectId() + "\u2500" + 
						baselineWbsObjectId + "\u2500" + 
						baselineDocument.getActivityObjectId(),
						baselineDocument.getObjectId());
			}

			// Iterate through each of the document assignments on the Project
			for (int i=0; i<documentsList.size(); i++)
			{
				// A failure on one assignment is logged and the loop moves on to the next one.
				try
				{
					document						= documentsList.get(i);

					// Skip document assignments which have not changed since
					// the last baseline update when the time stamp filter is set
					if (timeStampFilter.length() > 0 &&
						document.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
						continue;

					// Find the baseline equivalent of the document
					baselineDocumentObjectId		= documentObjectIdsMap.get(document.getDocumentObjectId());

					// Find the baseline equivalent of the WBS
					baselineWbsObjectId				= wbsObjectIdsMap.get(document.getWBSObjectId());

					// Reset on every pass because the variable is reused across iterations.
					// Without this, an assignment with no Activity would keep the previous
					// assignment's Activity in its key.
					baselineActivityObjectId		= null;
					if (document.getActivityObjectId() != null)
					{						
						baselineActivityObjectId	= activityObjectIdsMap.get(document.getActivityObjectId());

						// An assignment whose Activity has no baseline equivalent is skipped
						// entirely and never created on the baseline.
						if (baselineActivityObjectId == null)
							continue;  // The Activity has no baseline equivalent
						else {
							// New baseline Activities are always handled, others depend on the filters
							isNewActivity				= newBaselineActivitiesSet.contains(baselineActivityObjectId);
							
							// Activities added to the baseline in this run bypass both checks. Any
							// other Activity must pass isFilteredActivity and also needs
							// updateActivities to be true.
							if (!isNewActivity && !isFilteredActivity(document.getActivityObjectId()))
								continue;
							
							if (!isNewActivity && !updateActivities)
								continue;
								
						}
					}

					// See if a document assignment already exists for
					// the baseline equivalents of these objects
					baselineProjectDocumentObjectId	= baselineDocumentsMap.get(
							baselineDocumentObjectId + "\u2500" + 
							baselineWbsObjectId + "\u2500" + 
							baselineActivityObjectId);

					// Create the document
					if (baselineProjectDocumentObjectId == null)
					{
						// Log the save
						created++;

						// Set up the new document assignment
						newDocument					= new ProjectDocument(
								ApplicationContextFactory.getApplicationContext().getSession());
						// The created counter is raised before create runs, so it counts attempts
						// rather than confirmed saves.
						newDocument.setDocumentObjectId(baselineDocumentObjectId);
						newDocument.setProjectObjectId(baselineProject.getObjectId());
						newDocument.setIsWorkProduct(document.getIsWorkProduct());

						// Assign the WBSObjectId and ActivityObjectId if they exist
						if (baselineWbsObjectId != null)
							newDocument.setWBSObjectId(baselineWbsObjectId);
						if (baselineActivityObjectId != null)
							newDocument.setActivityObjectId(baselineActivityObjectId);

						// Save the new document assignment to the baseline
						newDocument.create();
					}

					// Update the document assignment
					else
					{
						// Log the update
						updated++;

						// Only IsWorkProduct is set on this object, so it is the only value
						// carried over when an existing baseline assignment is updated.
						baselineDocument			= new ProjectDocument(
								ApplicationContextFactory.getApplicationContext().getSession(),
								baselineProjectDocumentObjectId);
						baselineDocument.setIsWorkProduct(document.getIsWorkProduct());
						baselineDocument.update();
					}
				}

				// Handle any errors that occur
				catch (Exception e)
				{
					handleException(e);
				}
			}

			// Iterate through each baseline document assignment and delete
			// those which no longer match an assignment on the Project
			boDeleteHelper						= new BODeleteHelper();
			// Deletions are queued in the helper and executed together once this loop finishes.
			for (int i=0; i<baselineDocumentsList.size(); i++)
			{
				baselineDocument				= baselineDocumentsList.get(i);
				// This normalisation must stay identical to the one used when building
				// baselineDocumentsMap and documentsMap. If it differs, matching assignments get
				// different keys and are deleted.
				if (wbsObjectIdsMap.containsValue(baselineDocument.getWBSObjectId()))
					baselineWbsObjectId			= baselineDocument.getWBSObjectId();
				else
					baselineWbsObjectId			= null;

				// documentsMap holds every Project assignment, including those skipped above by
				// the time stamp or Activity filters. So a skipped assignment still protects its
				// baseline counterpart from deletion.
				if (!documentsMap.containsKey(
						baselineDocument.getDocumentObjectId() + "\u2500" + 
						baselineWbsObjectId + "\u2500" + 
						baselineDocument.getActivityObjectId()))
				{
					deleted++;
					boDeleteHelper.add(baselineDocument);
				}
			}
			// If this batch delete throws, the outer handler catches it and the summary below is
			// not logged.
			boDeleteHelper.deleteAll(
					ApplicationContextFactory.getApplicationContext().getSession());

			// Log the Document Assignment summary statistics
			if (shouldLog)
				logSummaryStatistics(
						ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.documentAssignments", "Document Assignments"), 
						created, 
						updated, 
						deleted);
		}

		// Handle any errors that might occur
		catch (Exception e)
		{
			handleException(e);
		}
	}
    
    /**
     * Creates missing baseline relationships, updates the lag of matched ones and, when existing
     * activities are updated, deletes baseline relationships the project no longer has.
     */
    private static void updateActivityRelationships(Project project, BaselineProject baselineProject)
    {
        try
        {
            boolean updatingRelationships = UpdateBaselineOptions.getOptions().ActivityOptions.getRelationships();
                        
            if(addNewActivities || (updateActivities && updatingRelationships))
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityRelationships", "Updating Activity Relationships"));

                BOIterator boiRelationships = null;           
                BOIterator boiBaselineRelationships = null;           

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
                
                // The created, updated and deleted counters are static and shared by every update
                // step. They are reset before this step adds to them, so the summary covers this
                // step only.
                resetLogCounters();
                
                // read in all the relationships for the project             
                relationshipsList = new ArrayList<Relationship>();                      

                String relationshipFilter = null;
                
                if(updateActivities && updatingRelationships)
                {
                    // Both endpoints must be in the same project, so relationships to other
                    // projects are never loaded. With the update option on, every such
                    // relationship is loaded; otherwise only those touching a newly added
                    // activity.
                    relationshipFilter = "(SuccessorProjectObjectId = PredecessorProjectObjectId)";
                }
                else if(addNewActivities && newProjectActivitiesSet.size() > 0)
                {
                    String predClause = SQLStatementUtil.getORClause("PredecessorActivityObjectId", newProjectActivitiesSet.toArray());
                    String succClause = SQLStatementUtil.getORClause("SuccessorActivityObjectId", newProjectActivitiesSet.toArray());

                    relationshipFilter = "(SuccessorProjectObjectId = PredecessorProjectObjectId) AND ((" + predClause + ") OR (" + succClause + "))";
                }
                                                    
                // A null filter means no project relationships are loaded. That happens when only
                // new activities are added but there are none.
                if(relationshipFilter != null)
                {                        
                    boiRelationships = project.loadRelationships(Relationship.getAllFields(), relationshipFilter, null);
                    
                    while(boiRelationships.hasNext())
                        relationshipsList.add((Relationship) boiRelationships.next());
                }

                // read in all the baseline relationships
                baselineRelationshipsList = new ArrayList<Relationship>();
                
                if(updateActivities && updatingRelationships)
                {
                    // READ ALL ACTIVITY RELATIONSHIPS FOR BASELINE PROJECT IN ONE GO
                    boiBaselineRelationships = baselineProject.loadRelationships(Relationship.getAllFields(), null, null);
                    
                    while(boiBaselineRelationships.hasNext())
                        baselineRelationshipsList.add((Relationship) boiBaselineRelationships.next());
                }               

                // build a map of project relationship name paths
                relationshipsMap = new HashMap<String, Relationship>();

                for(int i = 0; i < relationshipsList.size(); i++)
                {
                    relationship = relationshipsList.get(i);
                
                    baselineActivityPredObjectId = activityObjectIdsMap.get(relationship.getPredecessorActivityObjectId());
                    baselineActivitySuccObjectId = activityObjectIdsMap.get(relationship.getSuccessorActivityObjectId());
                    
                    // Only relationships whose predecessor and successor both map to baseline
                    // activities get a key. The key uses the baseline ids joined by U+2500 plus
                    // the type, the same form as the baseline keys built below. Baseline
                    // relationships with no matching key here are deleted later, so an unmapped
                    // end leads to deletion of the baseline copy.
                    if(baselineActivityPredObjectId != null && baselineActivitySuccObjectId != null)
                        relationshipsMap.put(baselineActivityPredObjectId + "\u2500" + baselineActivitySuccObjectId + "\u2500" + relationship.getType(), relationship);
                }
                
                // build a map of baseline relationship name paths                
                baselineRelationshipsMap = new HashMap<String, ObjectId>();
                
                for(int i = 0; i < baselineRelationshipsList.size(); i++)
                {
                    baselineRelationship = baselineRelationshipsList.get(i);
                    
                    // Baseline keys use the baseline activity ids directly, with the same U+2500
                    // form and type as the project keys. Two baseline relationships with the same
                    // predecessor, successor and type share one key, and the later one in the list
                    // wins.
                    baselineRelationshipsMap.put(baselineRelationship.getPredecessorActivityObjectId() + "\u2500" + baselineRelationship.getSuccessorActivityObjectId() + "\u2500" + baselineRelationship.getType(), baselineRelationship.getObjectId());
                }
                
                // initialize batches
                createList = new ArrayList<BusinessObject>();
                updateList = new ArrayList<BusinessObject>();

                // loop through relationships and create missing ones and update the lag of existing ones
                for(int i = 0; i < relationshipsList.size(); i++)
                {
                    // Each relationship has its own try, so an exception is handled for that item
                    // inside the loop rather than by the outer handler.
                    try
                    {
                        setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityRelationships", "Updating Activity Relationships") + " (" + (i+1) + "/" + relationshipsList.size() + ")...");

                        relationship = relationshipsList.get(i);
                        
                        // ONLY ADD/UPDATE ACTIVITIES WHICH HAVE CHANGED SINCE LAST UPDATE OF THIS BASELINE
                        if(timeStampFilter.length() == 0 || !relationship.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                        {
                            // Either no timestamp filter is set, or the relationship changed on or
                            // after the baseline's last update date.
                            baselineActivityPredObjectId = activityObjectIdsMap.get(relationship.getPredecessorActivityObjectId());
                            baselineActivitySuccObjectId = activityObjectIdsMap.get(relationship.getSuccessorActivityObjectId());
                            
                            if(baselineActivityPredObjectId != null && baselineActivitySuccObjectId != null)
                            {
                                // Relationships touching a newly created baseline activity are
                                // always processed, even when the update option is off.
                                isNewPredActivity = newBaselineActivitiesSet.contains(baselineActivityPredObjectId);
                                isNewSuccActivity = newBaselineActivitiesSet.contains(baselineActivitySuccObjectId);
                                
                                // filter only activities against the select activities
                                if(isNewPredActivity ||
                                   isNewSuccActivity ||
                                   isFilteredActivity(relationship.getPredecessorActivityObjectId()) ||
                                   isFilteredActivity(relationship.getSuccessorActivityObjectId()))
                                {
                                    // IGNORE EXISTING RELATIONSHIPS IF "UPDATE EXISTING ACTIVITIES" OPTION NOT CHECKED
                                    if((updateActivities && updatingRelationships) || isNewPredActivity || isNewSuccActivity)
                                    {
                                        baselineRelationshipObjectId = baselineRelationshipsMap.get(baselineActivityPredObjectId + "\u2500" + baselineActivitySuccObjectId + "\u2500" + relationship.getType());
                                        
                                        if(baselineRelationshipObjectId == null)
                                        {
                                            // add new relationship
                                            created++;
    
                                            // The lag is copied only when the project value is not
                                            // null. Otherwise the new relationship keeps whatever
                                            // lag it gets by default.
                                            baselineRelationship = new Relationship(ApplicationContextFactory.getApplicationContext().getSession());
                                            baselineRelationship.setPredecessorActivityObjectId(baselineActivityPredObjectId);
                                            baselineRelationship.setSuccessorActivityObjectId(baselineActivitySuccObjectId);
                                            baselineRelationship.setType(relationship.getType());
                                            
                                            if(relationship.getLag() != null)
                                                baselineRelationship.setLag(relationship.getLag());
                                            
                                            // create in batch mode
                                            if(batchMode)
                                                batchCreate(baselineRelationship, createList, "Relationship", 512, null, null);
                                            // create individually
                                            else
                                                baselineRelationshipObjectId = baselineRelationship.create();
                                        }
                                        else if(baselineRelationshipObjectId != null && 
                                            (ignoreLastUpdateDate || (lastUpdateDate == null) || !relationship.getLastUpdateDate().before(lastUpdateDate)))
                                       // only update those relationships which have changed since last baseline update
                                        {
                                            // update existing relationship
                                            updated++;
    
                                            // Only the lag is set on the existing relationship.
                                            // The predecessor, successor and type already match,
                                            // since they form the lookup key.
                                            baselineRelationship = new Relationship(ApplicationContextFactory.getApplicationContext().getSession(), baselineRelationshipObjectId);
                                            
                                            if(relationship.getLag() != null)
                                                baselineRelationship.setLag(relationship.getLag());
                                            
                                            // update in batch mode
                                            if(batchMode)
                                               batchUpdate(baselineRelationship, updateList, "Relationship", 512);
                                            // update individually
                                            else
                                               baselineRelationship.update();
                                        }
                                    }
                                }                   
                            }
                        }                    
                    }
                    catch(Exception e)
                    {
                        handleException(e);
                    }
                }

                // create/update any remaining relationships in the batches
                if(batchMode)
                {
                    // A null object with threshold 0 sends whatever is still queued below the 512
                    // batch size.
                    batchCreate(null, createList, "Relationship", 0, null, null);
                    batchUpdate(null, updateList, "Relationship", 0);
                }
                
                // build a 'delete' list of those baseline relationships which no longer exist in the project
                if(updateActivities && updatingRelationships)
                {
                    boDeleteHelper = new BODeleteHelper();
                    
                    for(int i = 0; i < baselineRelationshipsList.size(); i++)
                    {
                        baselineRelationship = baselineRelationshipsList.get(i);
                        
                        // The match runs against relationshipsMap, which holds every loaded
                        // project relationship, not just those that passed the change-date and
                        // activity filters. A relationship that is merely unchanged or outside the
                        // filter keeps its baseline copy.
                        if(!relationshipsMap.containsKey(baselineRelationship.getPredecessorActivityObjectId() + "\u2500" + baselineRelationship.getSuccessorActivityObjectId() + "\u2500" + baselineRelationship.getType()))
                        {
                            deleted++; 
                            boDeleteHelper.add(baselineRelationship);
                        }
                    }
                    
                    boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());                       
                }
                                                
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityRelationships", "Activity Relationships"), created, updated, deleted);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
    
    /**
     * Keeps one assignment per baseline activity and code type, keyed by activity id and code type
     * id. Missing assignments are created and existing ones get the project's code. With the
     * update option on, assignments absent from the project are deleted.
     */
    private static void updateActivityCodeAssignments(Project project, BaselineProject baselineProject)
    {
        try
        {
            boolean updateActivityCodeAssignment = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityCodeAssignments();
            
            if(addNewActivities || (updateActivities && updateActivityCodeAssignment))
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityCodeAssignments", "Updating Activity Code Assignments"));

                BOIterator boiCodeAssignments = null; 
                BOIterator boiBaselineCodeAssignments = null;
                
                List<ActivityCodeAssignment> codeAssignmentsList = null;
                List<ActivityCodeAssignment> baselineCodeAssignmentsList = null;
                Set<String> codeAssignmentsSet = null;
                Map<String, ObjectId> baselineCodeAssignmentsMap = null;
                
                ActivityCodeAssignment codeAssignment = null;
                ActivityCodeAssignment baselineCodeAssignment = null;
                
                List<BusinessObject> createList = null;
                List<BusinessObject> updateList = null;
                                
                BODeleteHelper boDeleteHelper = null;
                
                Set<String> fieldSet = null;
                String[] codeAssignmentFields = null;
                
                ObjectId baselineCodeAssignmentObjectId = null;
                ObjectId baselineActivityObjectId = null;
                ObjectId baselineActivityCodeObjectId = null;
                ObjectId baselineActivityCodeTypeObjectId = null;
                
                boolean isNewActivity = false;
                
                resetLogCounters();
               
                // build an array of common fields plus those required to update the activity code assignments with
                fieldSet = new HashSet<String>();
                FieldManager.addCommonFields(fieldSet, false);
                FieldManager.getActivityCodeAssignmentUpdateFields(fieldSet);
                
                // The fetched fields are the common fields plus those this step writes. Fields
                // listed twice collapse in the set.
                codeAssignmentFields = fieldSet.toArray(new String[fieldSet.size()]);
                
                // read all activity code assignments from the baseline project                             
                baselineCodeAssignmentsList = new ArrayList<ActivityCodeAssignment>();
                        
                if(updateActivities && updateActivityCodeAssignment)
                {
                    // READ ALL ACTIVITY CODE ASSIGNMENTS FOR BASELINE PROJECT IN ONE GO
                    boiBaselineCodeAssignments = baselineProject.loadAllActivityCodeAssignments(FieldManager.getActivityCodeAssignmentMatchingFields(), null, null);
                    
                    while(boiBaselineCodeAssignments.hasNext())
                        baselineCodeAssignmentsList.add((ActivityCodeAssignment) boiBaselineCodeAssignments.next());                    
                }
                            
                // build a map of baseline activity code assignments
                baselineCodeAssignmentsMap = new HashMap<String, ObjectId>();
                
                for(int i = 0; i < baselineCodeAssignmentsList.size(); i++)
                {
                    baselineCodeAssignment = baselineCodeAssignmentsList.get(i);
                    baselineCodeAssignmentsMap.put(baselineCodeAssignment.getActivityObjectId() + "\u2500" + baselineCodeAssignment.getActivityCodeTypeObjectId(), baselineCodeAssignment.getObjectId());
                }
                            
                // read all activity code assignments from the project
                codeAssignmentsList = new ArrayList<ActivityCodeAssignment>();
                            
                String activityCodeAssignmentFilter = null;
                
                if(updateActivityCodeAssignment && updateActivities)
                {
                    // A non-null filter so the load below runs for every assignment in the
                    // project.
                    activityCodeAssignmentFilter = "";
                }
                else if(addNewActivities && newProjectActivitiesSet.size() > 0)
                {
                    // Without the update option, only assignments of newly added activities are
                    // loaded.
                    activityCodeAssignmentFilter = SQLStatementUtil.getORClause("ActivityObjectId", newProjectActivitiesSet.toArray());
                }
                                            
                if(activityCodeAssignmentFilter != null)
                {
                    boiCodeAssignments = project.loadAllActivityCodeAssignments(codeAssignmentFields, activityCodeAssignmentFilter, null);
                    
                    while(boiCodeAssignments.hasNext())
                        codeAssignmentsList.add((ActivityCodeAssignment) boiCodeAssignments.next());
                }
               
                // build a set of project activity code assignments
                codeAssignmentsSet = new HashSet<String>();
                
                for(int i = 0; i < codeAssignmentsList.size(); i++)
                {
                    codeAssignment = codeAssignmentsList.get(i);
                    
                    baselineActivityObjectId = activityObjectIdsMap.get(codeAssignment.getActivityObjectId());

                    // Codes of project-scoped types are translated through
                    // activityCodeTypeObjectIdsMap. Codes of other scopes keep the project's type
                    // id, so the key matches the baseline as is.
                    if(codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                    {
                        baselineActivityCodeTypeObjectId = activityCodeTypeObjectIdsMap.get(codeAssignment.getActivityCodeTypeObjectId());
                        
                        // String concatenation turns a missing mapping into the text "null". An
                        // assignment on an unmapped activity or code type still adds a key, but
                        // one no baseline assignment can match.
                        codeAssignmentsSet.add(baselineActivityObjectId + "\u2500" + baselineActivityCodeTypeObjectId);
                    }
                    else
                        codeAssignmentsSet.add(baselineActivityObjectId + "\u2500" + codeAssignment.getActivityCodeTypeObjectId());
                }
                
                // initialize batches
                createList = new ArrayList<BusinessObject>();
                updateList = new ArrayList<BusinessObject>();
    
                // loop through activity code assignments and create missing ones and update any existing ones
                for(int i = 0; i < codeAssignmentsList.size(); i++)
                {
                    setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityCodeAssignments", "Updating Activity Code Assignments") + " (" + (i+1) + "/" + codeAssignmentsList.size() + ")...");

                    codeAssignment = codeAssignmentsList.get(i);

                    baselineActivityObjectId = activityObjectIdsMap.get(codeAssignment.getActivityObjectId());

                    if(codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                    {
                        baselineActivityCodeTypeObjectId = activityCodeTypeObjectIdsMap.get(codeAssignment.getActivityCodeTypeObjectId());
                        // The code is translated only for project scope. For other scopes this
                        // variable is not read, and the project's code id is used directly.
                        baselineActivityCodeObjectId = activityCodeObjectIdsMap.get(codeAssignment.getActivityCodeObjectId());
                    }
                    else
                        baselineActivityCodeTypeObjectId = codeAssignment.getActivityCodeTypeObjectId();
                
                    isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);
                    
                    // filter only activities against the select activities
                    if(isNewActivity ||
                       isFilteredActivity(codeAssignment.getActivityObjectId()))
                    {               
                        // IGNORE EXISTING CODE ASSIGNMENTS IF "UPDATE EXISTING ACTIVITIES" OPTION NOT CHECKED
                        if(isNewActivity || (updateActivities && updateActivityCodeAssignment))
                        {                            
                            // Records the baseline id of an existing activity that had its
                            // assignments processed.
                            if(!isNewActivity && updateActivities)
                                updatedActivitiesSet.add(activityObjectIdsMap.get(codeAssignment.getActivityObjectId()));
                            
                            // A hit here means the activity already has a code of this type in the
                            // baseline, so its code is replaced rather than a second one added.
                            baselineCodeAssignmentObjectId = baselineCodeAssignmentsMap.get(baselineActivityObjectId + "\u2500" + baselineActivityCodeTypeObjectId);
                
                            // if code assignment is missing, create it
                            if(baselineCodeAssignmentObjectId == null)
                            {
                                created++;
                                
                                baselineCodeAssignment = new ActivityCodeAssignment(ApplicationContextFactory.getApplicationContext().getSession());
                                // No code type is set; the assignment gets it from the code that
                                // is set next.
                                baselineCodeAssignment.setActivityObjectId(baselineActivityObjectId);
    
                                if(codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                                    baselineCodeAssignment.setActivityCodeObjectId(baselineActivityCodeObjectId);
                                else
                                    baselineCodeAssignment.setActivityCodeObjectId(codeAssignment.getActivityCodeObjectId());
    
                                // create in batch mode
                                if(batchMode)
                                    batchCreate(baselineCodeAssignment, createList, "ActivityCodeAssignment", 512, null, null);
                                // create individually
                                else
                                    baselineCodeAssignment.create();
                            }
                            // otherwise update the assignment assuming it hasn't just been created
                            else if(ignoreLastUpdateDate || lastUpdateDate == null || !codeAssignment.getLastUpdateDate().before(lastUpdateDate))
                            {
                                // UPDATE EXISTING CODE ASSIGNMENT (IN CASE NEW CODE ASSIGNED TO ACTIVITY)
                                updated++;
                                baselineCodeAssignment = new ActivityCodeAssignment(ApplicationContextFactory.getApplicationContext().getSession(), baselineCodeAssignmentObjectId);
                        
                                if(codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                                  baselineCodeAssignment.setActivityCodeObjectId(baselineActivityCodeObjectId);
                                else
                                  baselineCodeAssignment.setActivityCodeObjectId(codeAssignment.getActivityCodeObjectId());
    
                                // update in batch mode
                                if(batchMode)
                                    batchUpdate(baselineCodeAssignment, updateList, "ActivityCodeAssignment", 512);
                                // update individually
                                else
                                    baselineCodeAssignment.update();
                            }
                        }
                    }
                }
    
                // create/update any remaining code assignments in the batch
                if(batchMode)
                {
                    batchCreate(null, createList, "ActivityCodeAssignment", 0, null, null);
                    batchUpdate(null, updateList, "ActivityCodeAssignment", 0);
                }
                
                // build a list of baseline code assignments which no longer exist in the project
                if(updateActivities && updateActivityCodeAssignment)
                {
                    boDeleteHelper = new BODeleteHelper();
                    
                    for(int i = 0; i < baselineCodeAssignmentsList.size(); i++)
                    {
                        baselineCodeAssignment = baselineCodeAssignmentsList.get(i);
                        
                        // determine if activity is in the filter
                        if(isFilteredActivity(getObjectIdFromBaselineObjectId(baselineCodeAssignment.getActivityObjectId(), baselineActivityObjectIdsMap)) && 
                            !codeAssignmentsSet.contains(baselineCodeAssignment.getActivityObjectId() + "\u2500" + baselineCodeAssignment.getActivityCodeTypeObjectId()))
                        {
                            deleted++; 
                            boDeleteHelper.add(baselineCodeAssignment);
                        }
                    }
                    
                    boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());                       
                }
                                
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityCodeAssignments", "Activity Code Assignments"), created, updated, deleted);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
        
    /**
     * Matches project steps to baseline steps by baseline activity id plus the lower-cased step
     * name, so matching ignores case. Two steps on one activity whose names differ only in case
     * share one baseline step. The try encloses the whole loop, so one failing step ends the scan
     * for all the remaining steps.
     */
    private static void buildStepObjectIdsMap(Project project, Map baselineStepsMap)
    {
        try
        {
            BOIterator boiActivitySteps = null;
    
            ActivityStep activityStep = null;
            ObjectId baselineActivityStepObjectId = null;
            
            boiActivitySteps = project.loadAllActivitySteps(FieldManager.getStepMatchingFields(), null, null);
            
            while(boiActivitySteps.hasNext())
            {
                activityStep = (ActivityStep) boiActivitySteps.next();
                
                // baselineStepsMap must be keyed the same way: baseline activity id, U+2500,
                // lower-case name.
                baselineActivityStepObjectId = (ObjectId) baselineStepsMap.get(activityObjectIdsMap.get(activityStep.getActivityObjectId()) + "\u2500" + activityStep.getName().toLowerCase());
                
                if(baselineActivityStepObjectId != null)
                {
                    stepObjectIdsMap.put(activityStep.getObjectId(), baselineActivityStepObjectId);
                    baselineStepObjectIdsMap.put(baselineActivityStepObjectId, activityStep.getObjectId());
                }
                
                // This is recorded for every step, including steps that have no baseline match.
                stepObjectIdToActivityObjectIdMap.put(activityStep.getObjectId(), activityStep.getActivityObjectId());
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
    
    /**
     * Returns null when the id has no entry in the given map.
     */
    private static ObjectId getObjectIdFromBaselineObjectId(ObjectId baselineObjectId, Map<ObjectId, ObjectId> objectIdMap)
    {
        return objectIdMap.get(baselineObjectId);
    }
    
    /**
     * Copies the editable step values onto the baseline step. The name is not copied because it is
     * the key used to match the two steps.
     */
    private static void updateActivityStep(ActivityStep activityStep, ActivityStep baselineActivityStep)
    {
        try
        {
            baselineActivityStep.setDescription(activityStep.getDescription());
            baselineActivityStep.setWeight(activityStep.getWeight());

            // percent complete may be null
            if(activityStep.getPercentComplete() != null)
                baselineActivityStep.setPercentComplete(activityStep.getPercentComplete());

            baselineActivityStep.setIsCompleted(activityStep.getIsCompleted());
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Synchronizes and updates all of the ActivitySteps that belong to
     * activities in the project. If "Add new activities to baseline" = false,
     * then this just updates ActivitySteps that already belong to activities in
     * the baseline. If "Add new activities to baseline" = true, then this also
     * includes all ActivitySteps that belong to new activities added to the
     * baseline.
     * 
     * @param project
     *            Project
     * @param baselineProject
     *            BaselineProject
     */
    private static void updateActivitySteps(Project project, BaselineProject baselineProject)
    {
        // The whole step pass sits in one try block. A step with a null name or a null last update
        // date throws, and the rest of the pass is abandoned, including the delete pass.
        try
        {
        	// There is nothing to do unless new activities are added or existing steps are
        	// updated. On this early return no heading is logged and the counters are left as they
        	// were.
        	if (!addNewActivities && !(updateActivities && updateSteps))
        		return;
        	
            // ***NOTE***
            // The code in this method is similar to the code in the
            // updateActivityExpenses() method.
            // The same programming pattern is used in both methods.

            // log step processing heading
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer()
                    .getLocalString("label.updatingActivitySteps", "Updating Activity Steps"));

            // variable declarations
            BOIterator boiActivitySteps = null;
            BOIterator boiBaselineSteps = null;
            List<ActivityStep> activityStepsList = null; // ActivityStepObjects
            // from
            // the
            // project
            List<ActivityStep> baselineStepsList = null; // ActivityStepObjects
            // from
            // the
            // baseline
            Map<String, ActivityStep> activityStepsMap = null;
            Map<String, ObjectId> baselineStepsMap = null;
            ActivityStep activityStep = null;
            ActivityStep baselineActivityStep = null;
            Set<String> fieldSet = null;
            String[] stepFields = null;
            ObjectId baselineStepObjectId = null;
            ObjectId baselineActivityObjectId = null;
            List<ActivityStep> activityStepObjects = null;

            // batch processing lists
            List<BusinessObject> createList = null; // will contain the
            // BusinessObjects that need to
            // be created in the batchCreate
            // method
            List<BusinessObject> updateList = null; // will contain the
            // BusinessObjects that need to
            // be updated in the
            // batchUpdate method

            BODeleteHelper boDeleteHelper = null;
            boolean isNewActivity = false;

            // reset summary statistics
            resetLogCounters();

            // add step fields to a Set collection
            fieldSet = new HashSet<String>();
            // A Set is used so that fields named by both FieldManager calls are requested only
            // once.
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getActivityStepUpdateFields(fieldSet);

            // read the fields from the Set collection into a String array
            stepFields = fieldSet.toArray(new String[fieldSet.size()]);

            // load all the ActivitySteps belonging to activities in the
            // baseline
            baselineStepsList = new ArrayList<ActivityStep>();
            if (updateActivities && updateSteps)
            {
                // The baseline is read only when existing steps are updated. Otherwise the list
                // stays empty, every step of a new activity finds no match and is created, and the
                // delete pass below is skipped.
                boiBaselineSteps = baselineProject.loadAllActivitySteps(FieldManager.getStepMatchingFields(), null, null);
                while (boiBaselineSteps.hasNext())
                {
                    baselineStepsList.add((ActivityStep) boiBaselineSteps.next());
                }
            }

            // put the ActivitySteps into a Map for faster lookup later when
            // processing Activity Steps
            baselineStepsMap = new HashMap<String, ObjectId>();
            for (int i = 0; i < baselineStepsList.size(); i++)
            {
                baselineActivityStep = baselineStepsList.get(i);

                // The key is the baseline activity ObjectId, the separator and the lower-cased
                // name, so names that differ only in case match. If two baseline steps of one
                // activity share a name this way, the later one wins. The earlier one then never
                // appears in stepObjectIdsMap and is deleted below.
                baselineStepsMap.put(baselineActivityStep.getActivityObjectId() + "─" + baselineActivityStep.getName().toLowerCase(), baselineActivityStep.getObjectId());
            }

            // build step dictionary
            buildStepObjectIdsMap(project, baselineStepsMap);
            
            // load all the ActivitySteps belonging to activities in the
            // project
            activityStepsList = new ArrayList<ActivityStep>();
            {
                String activityStepFilter = null;
                
                // The empty string means load steps for every activity. null means load nothing
                // and leave the list empty.
                if (updateSteps && updateActivities)
                {
            		activityStepFilter = "";
                }
                else if (addNewActivities && newProjectActivitiesSet.size() > 0)
                {
                    // When only new activities are added, the load is restricted to the steps of
                    // those project activities.
                    activityStepFilter = SQLStatementUtil.getORClause("ActivityObjectId", newProjectActivitiesSet.toArray());
                }
                	
                if (activityStepFilter != null)
                {
	            	boiActivitySteps = project.loadAllActivitySteps(stepFields, activityStepFilter, null);
	
	            	while (boiActivitySteps.hasNext())
	            	{
	            		activityStepsList.add((ActivityStep) boiActivitySteps.next());
	            	}
                }
            }
            
            // put the ActivitySteps into a Map for faster lookup later when
            // processing Activity Steps
            activityStepsMap = new HashMap<String, ActivityStep>();
            for (int i = 0; i < activityStepsList.size(); i++)
            {
                activityStep = activityStepsList.get(i);

                // Project keys use the baseline activity ObjectId so they line up with
                // baselineStepsMap. A project activity with no baseline counterpart yields a key
                // that starts with "null".
                baselineActivityObjectId = activityObjectIdsMap.get(activityStep.getActivityObjectId());
                activityStepsMap.put(baselineActivityObjectId + "─" + activityStep.getName().toLowerCase(), activityStep);
            }

            // initialize batch processing lists
            createList = new ArrayList<BusinessObject>();
            activityStepObjects = new ArrayList<ActivityStep>();
            updateList = new ArrayList<BusinessObject>();

            // iterate through the list of ActivitySteps belonging to activities
            // in the project
            for (int i = 0; i < activityStepsList.size(); i++)
            {
            	setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer()
                        .getLocalString("label.updatingActivitySteps", "Updating Activity Steps") + " (" + (i + 1) + "/" + activityStepsList.size() + ")...");

                activityStep = activityStepsList.get(i);
                baselineActivityObjectId = activityObjectIdsMap.get(activityStep.getActivityObjectId());

                // A step counts as new when its activity was newly added to the baseline in this
                // run.
                isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);

                // only steps of new or filtered activities are processed
                if ((isNewActivity || isFilteredActivity(activityStep.getActivityObjectId())))
                {
                	// A filtered activity that is not new is processed only when both
                	// updateActivities and updateSteps are set.
                	if (!(isNewActivity || (updateActivities && updateSteps)))
                		continue;

                    // if the activity is in the updated list, then update
                    // the fields of the matching activity step in the
                    // baseline
                    if (!isNewActivity && updateActivities)
                    {
                        // The baseline activity ObjectId is recorded here, not the project one.
                        updatedActivitiesSet.add(activityObjectIdsMap.get(activityStep.getActivityObjectId()));
                    }

                    // try to find a matching activity step in the baseline
                    //find by activity and step name
                    baselineStepObjectId = baselineStepsMap.get(baselineActivityObjectId + "─" + activityStep.getName().toLowerCase());

                    // With no baseline steps loaded, this branch is taken for every step.
                    if (baselineStepObjectId == null)
                    {
                        // if the activity step was not found in the baseline,
                        // then create a copy of it in the baseline
                        created++;

                        baselineActivityStep = new ActivityStep(ApplicationContextFactory.getApplicationContext().getSession());
                        baselineActivityStep.setActivityObjectId(baselineActivityObjectId);
                        baselineActivityStep.setName(activityStep.getName());
                        updateActivityStep(activityStep, baselineActivityStep);

                        if (batchMode)
                        {
                            // The project step is appended alongside the pending baseline step,
                            // and both are passed to batchCreate together with stepObjectIdsMap.
                            // In batch mode this loop never writes the map itself.
                            activityStepObjects.add(activityStep);
                            batchCreate(baselineActivityStep, createList, "ActivityStep", 512, activityStepObjects,
                                    stepObjectIdsMap);
                        }
                        else
                        {
                            // create() returns the new ObjectId. It is recorded at once so the
                            // delete pass does not treat the new step as stale.
                            baselineStepObjectId = baselineActivityStep.create();

                            stepObjectIdsMap.put(activityStep.getObjectId(), baselineStepObjectId);
                            baselineStepObjectIdsMap.put(baselineStepObjectId, activityStep.getObjectId());
                        }
                    }
                    else if (baselineStepObjectId != null)
                    {
                        // if activity step was found, then update it if it
                        // has been modified since the last update date
                        if (ignoreLastUpdateDate || (lastUpdateDate == null) || ((lastUpdateDate != null && !activityStep.getLastUpdateDate().before(lastUpdateDate))))
                        {
                            // Reached when no cutoff applies or the step changed at or after
                            // lastUpdateDate. A step stamped exactly at the cutoff is updated.
                            // Matched steps are not added to stepObjectIdsMap here, so they
                            // survive the delete pass only if buildStepObjectIdsMap paired them.
                            updated++;

                            baselineActivityStep = new ActivityStep(ApplicationContextFactory.getApplicationContext().getSession(), baselineStepObjectId);
                            updateActivityStep(activityStep, baselineActivityStep);

                            if (batchMode)
                            {
                                batchUpdate(baselineActivityStep, updateList, "ActivityStep", 512);
                            }
                            else
                            {
                                baselineActivityStep.update();
                            }
                        }
                    }
                }
            }

            // Calling with a null object and 0 sends what is left in the lists after the loop.
            if (batchMode)
            {
                // batch create all the steps that still remain in the
                // createList
                batchCreate(null, createList, "ActivityStep", 0, activityStepObjects, stepObjectIdsMap);

                // batch update all the steps that still remain in the
                // updateList
                batchUpdate(null, updateList, "ActivityStep", 0);
            }

            // delete all the remaining ActivitySteps in the baseline that were
            // not found in the
            // project
            if (updateActivities && updateSteps)
            {
	            // use the BODeleteHelper object to delete multiple ActivityStep
	            // objects from the
	            // baseline in one shot
	            boDeleteHelper = new BODeleteHelper();
	
	            for (int i = 0; i < baselineStepsList.size(); i++)
	            {
	                baselineActivityStep = baselineStepsList.get(i);
	
	                // Baseline steps of activities outside the filter are left alone.
	                // containsValue scans the whole map, so the cost grows with baseline steps
	                // times mapped steps.
	                if (isFilteredActivity(getObjectIdFromBaselineObjectId(baselineActivityStep.getActivityObjectId(), baselineActivityObjectIdsMap)) && !stepObjectIdsMap.containsValue(baselineActivityStep.getObjectId()))
	                {
	                    deleted++;
	                    boDeleteHelper.add(baselineActivityStep);
	                }
	            }
	
	            // delete all the activity steps in the baseline that no longer
	            // exist in the project
	            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
            }
            // log summary statistics
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activitySteps", "Activity Steps"), created, updated, deleted);
        }
        catch (Exception e)
        {
            // Exceptions are passed to handleException, not rethrown, so the caller goes on with
            // the next pass.
            handleException(e);
        }
    }

    /**
     * Creates a dictionary of all ActivityExpense objectIds in the project
     * versus all ActivityExpense objectIds in the baseline.
     * 
     * @param project
     *            Project
     * @param baselineExpensesMap
     *            A Map object from the "ActivityObjectId─ExpenseItem" key of
     *            each baseline expense to its ObjectId
     */
    private static void buildExpenseObjectIds(Project project, Map baselineExpensesMap)
    {
        try
        {
            // variable declarations
            BOIterator boiActivityExpenses = null; // BOIterator for iterating
            // through ActivityExpenseObjects
            ActivityExpense activityExpense = null; // ActivityExpenseObject
            // from the project
            ObjectId baselineActivityExpenseObjectId = null; // ActivityExpenseObject
            // ObjectId in
            // the baseline

            // load all the ActivityExpense objects in the project in one shot
            // using the BusinessObject.loadAll() method
            boiActivityExpenses = project.loadAllActivityExpenses(FieldManager.getExpenseMatchingFields(), null, null);

            // iterate through each expense in the project
            while (boiActivityExpenses.hasNext())
            {
                // get the next ActivityExpenseObject from the list
                activityExpense = (ActivityExpense) boiActivityExpenses.next();

                // find the corresponding ActivityExpense in the baseline
                baselineActivityExpenseObjectId = (ObjectId) baselineExpensesMap.get(activityObjectIdsMap.get(activityExpense.getActivityObjectId()) + "─"
                        + activityExpense.getExpenseItem().toLowerCase());

                // set the ObjectId of the corresponding ActivityExpense in the
                // baseline and add it to the dictionary of ActivityExpenses
                // that need
                // to be updated
                if (baselineActivityExpenseObjectId != null)
                {
                    // Only matched expenses get an entry here. An unmatched one stays out of both
                    // maps until it is created.
                    expenseObjectIdsMap.put(activityExpense.getObjectId(), baselineActivityExpenseObjectId);
                    baselineExpenseObjectIdsMap.put(baselineActivityExpenseObjectId, activityExpense.getObjectId());
                }

                // This is recorded for every project expense, matched or not.
                expenseObjectIdToActivityObjectIdMap.put(activityExpense.getObjectId(), activityExpense.getActivityObjectId());
            }
        }
        catch (Exception e)
        {
            // log the exception
            handleException(e);
        }
    }

    /**
     * This method copies fields from the activity expense in the project to
     * the baseline activity expense.
     * 
     * @param activityExpense
     *            The ActivityExpense object in the project
     * @param baselineExpense
     *            The ActivityExpense object in the baseline
     */
    private static void updateActivityExpense(ActivityExpense activityExpense, ActivityExpense baselineExpense) {
        // All setters share one try block. A failure on one field leaves the later fields
        // uncopied, and the caller still creates or updates the object.
        try {
            // ActivityObjectId and ExpenseItem are not copied here. On update the baseline keeps
            // its own ExpenseItem, so a change in case only is not carried over.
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
        } catch (Exception e) {
            // log the exception
            handleException(e);
        }
    }

    /**
     * Synchronizes and updates all of the ActivityExpenses that belong to
     * activities in the project. If "Add new activities to baseline" = false,
     * then this just updates ActivityExpenses that already belong to activities
     * in the baseline. If "Add new activities to baseline" = true, then this
     * also includes all ActivityExpenses that belong to new activities added to
     * the baseline.
     * 
     * @param project
     *            Project
     * @param baselineProject
     *            BaselineProject
     */
    private static void updateActivityExpenses(Project project, BaselineProject baselineProject) {
        try {
        	// Same gate as for steps, using updateExpenses.
        	if (!addNewActivities && !(updateActivities && updateExpenses))
        		return;
        	
            // log expense processing heading
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer()
                    .getLocalString("label.updatingActivityExpenses", "Updating Activity Expenses"));

            // variable declarations
            BOIterator boiActivityExpenses = null; // BOIterator for iterating
            // through ActivityExpenseObjects
            BOIterator boiBaselineExpenses = null; // BOIterator for iterating
            // through ActivityExpenseObjects
            List<ActivityExpense> activityExpensesList = null; // ActivityExpenseObjects
            // from
            // activities
            // in
            // the
            // project
            List<ActivityExpense> baselineExpensesList = null; // ActivityExpenseObjects
            // from
            // activities
            // in
            // the
            // baseline
            Map<String, ActivityExpense> activityExpensesMap = null;
            Map<String, ObjectId> baselineExpensesMap = null;
            ActivityExpense activityExpense = null; // a single
            // ActivityExpenseObject
            // from the project
            ActivityExpense baselineExpense = null; // a single
            // ActivityExpenseObject
            // from the baseline
            Set<String> fieldSet = null; // used to collect unique fields during
            // the creation of fieldSet array
            String[] expenseFields = null;
            ObjectId baselineExpenseObjectId = null;
            ObjectId baselineActivityObjectId = null;

            // batch processing lists
            List<BusinessObject> createList = null; // will contain the
            // BusinessObjects that need to
            // be created in the batchCreate
            // method
            List<BusinessObject> updateList = null; // will contain the
            // BusinessObjects that need to
            // be updated in the
            // batchUpdate method
            List<ActivityExpense> expenseObjects = null;

            BODeleteHelper boDeleteHelper = null;
            boolean isNewActivity = false;

            // reset summary statistics
            resetLogCounters();

            // build a superset of all the fields that we need to
            // load for the Activity Expense objects in the project. We start
            // first by
            // adding the fields that are common to all BusinessObjects. These
            // fields will
            // be used to uniquely match the expenses in the project with the
            // expenses in the baseline. The second step is to add fields for
            // the
            // Activity Expense Update operation. The fields in this second step
            // are
            // for copying over the fields from the Activity Expense objects in
            // the project
            // to matching Activity Expense objects in the baseline.

            // add expense fields to a Set collection
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getExpenseUpdateFields(fieldSet);

            // read the fields from the Set collection into a String array
            expenseFields = fieldSet.toArray(new String[fieldSet.size()]);

            // load all the expenses in the baseline in one shot using
            // BusinessObject.loadAll()
            baselineExpensesList = new ArrayList<ActivityExpense>();
            // The baseline is read only when existing expenses are updated. Otherwise every
            // expense of a new activity is created and nothing is deleted.
            if (updateActivities && updateExpenses) {
                boiBaselineExpenses = baselineProject.loadAllActivityExpenses(FieldManager.getExpenseMatchingFields(),
                        null, null);
                while (boiBaselineExpenses.hasNext()) {
                    baselineExpensesList.add((ActivityExpense) boiBaselineExpenses.next());
                }
            }

            // convert the baselineExpensesList ArrayList into a Map object for
            // faster
            // lookups later. The Map object uses
            // "ActivityObjectId─ExpenseItem" (ExpenseItem lower-cased) as
            // the lookup key.
            baselineExpensesMap = new HashMap<String, ObjectId>();
            for (int i = 0; i < baselineExpensesList.size(); i++) {
                baselineExpense = baselineExpensesList.get(i);

                // Key example: a baseline expense "Travel" on a given activity yields that
                // activity ObjectId, the separator and "travel". Duplicate keys keep the later
                // expense, and the earlier one is left for deletion.
                baselineExpensesMap.put(
                        baselineExpense.getActivityObjectId() + "─" + baselineExpense.getExpenseItem().toLowerCase(),
                        baselineExpense.getObjectId());
            }

            // build a dictionary that matches each ActivityExpense ObjectId in
            // the project with a corresponding ActivityExpense ObjectId in the
            // baseline
            buildExpenseObjectIds(project, baselineExpensesMap);

            // load all the expenses for all the activities in the project in
            // one shot using
            // BusinessObject.loadAll()
            activityExpensesList = new ArrayList<ActivityExpense>();
            {
                String activityExpenseFilter = null;
            	if (updateExpenses && updateActivities)
            	{
            		activityExpenseFilter = "";
            	}
            	else if (addNewActivities && newProjectActivitiesSet.size() > 0)
            	{
            		// When only new activities are added, expenses are loaded for those project
            		// activities only. An empty set with no update flags leaves the list empty.
            		activityExpenseFilter = SQLStatementUtil.getORClause("ActivityObjectId", newProjectActivitiesSet.toArray());
            	}
            	
            	if (activityExpenseFilter != null)
            	{
	            	boiActivityExpenses = project.loadAllActivityExpenses(expenseFields, activityExpenseFilter, null);
	
	            	while (boiActivityExpenses.hasNext())
	            	{
	            		activityExpensesList.add((ActivityExpense) boiActivityExpenses.next());
	            	}
            	}
            }

            // convert the activityExpensesList ArrayList into a Map object for
            // faster
            // lookups later. The Map object uses
            // "ActivityObjectId─ExpenseItem" (ExpenseItem lower-cased) as
            // the lookup key.
            activityExpensesMap = new HashMap<String, ActivityExpense>();
            for (int i = 0; i < activityExpensesList.size(); i++)
            {
            	activityExpense = activityExpensesList.get(i);

            	// The project activity is translated to the baseline activity first, so keys match
            	// baselineExpensesMap.
            	baselineActivityObjectId = activityObjectIdsMap.get(activityExpense.getActivityObjectId());
            	activityExpensesMap.put(baselineActivityObjectId + "─" + activityExpense.getExpenseItem().toLowerCase(),
            			activityExpense);
            }

            // initialize the batch processing lists
            createList = new ArrayList<BusinessObject>();
            expenseObjects = new ArrayList<ActivityExpense>();
            updateList = new ArrayList<BusinessObject>();

            // iterate through each expense in the project
            for (int i = 0; i < activityExpensesList.size(); i++) {
                // Unlike steps, each expense has its own try block. One failing expense is logged
                // and the loop goes on to the next.
                try {

                    // update the progress dialog
                    setProgressDescription(
                            ApplicationContextFactory.getApplicationContext().getLocalizer()
                                    .getLocalString("label.updatingActivityExpenses", "Updating Activity Expenses")
                                    + " (" + (i + 1) + "/" + activityExpensesList.size() + ")...");

                    // get the next ActivityExpenseObject expense from the list
                    activityExpense = activityExpensesList.get(i);

                    // get the ObjectId of the activity that the activity
                    // expense belongs to in the baseline
                    baselineActivityObjectId = activityObjectIdsMap.get(activityExpense.getActivityObjectId());

                    isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);

                    // if the expense belongs to an Activity that needs to be
                    // updated or is a new activity, then we need to update the
                    // fields of the corresponding ActivityExpense object in the
                    // baseline
                    if ((isNewActivity || isFilteredActivity(activityExpense.getActivityObjectId()))) {
			        	// A filtered activity that is not new is processed only when both
			        	// updateActivities and updateExpenses are set.
			        	if (!(isNewActivity || (updateActivities && updateExpenses)))
			        		continue;

                        // if the activity is in the updated list, then update
                        // the fields of the matching ActivityExpense in the
                        // baseline
                        if (!isNewActivity && updateActivities) {
                            updatedActivitiesSet.add(activityObjectIdsMap.get(activityExpense.getActivityObjectId()));
                        }

                        // find a corresponding ActivityExpense in the baseline
                        // (if it exists)
                        baselineExpenseObjectId = baselineExpensesMap
                                .get(baselineActivityObjectId + "─" + activityExpense.getExpenseItem().toLowerCase());

                        // A null result means either no baseline match or that the baseline was
                        // not loaded.
                        if (baselineExpenseObjectId == null) {
                            // if the ActivityExpense object was not found in
                            // the baseline, then create a new ActivityExpense
                            // object in the baseline and copy all the fields
                            // except for the excluded
                            // fields
                            created++;

                            baselineExpense = new ActivityExpense(
                                    ApplicationContextFactory.getApplicationContext().getSession());
                            baselineExpense.setActivityObjectId(baselineActivityObjectId); // set
                            // the
                            // required
                            // Activity
                            // ObjectId
                            // of
                            // the
                            // matching
                            // activity
                            // in
                            // the
                            // baseline
                            baselineExpense.setExpenseItem(activityExpense.getExpenseItem()); // set
                            // the
                            // ExpenseItem
                            // field
                            // of
                            // the
                            // original
                            // expense
                            updateActivityExpense(activityExpense, baselineExpense); // set
                            // the
                            // matching
                            // fields

                            if (batchMode) {
                                // The project expense goes in beside the pending baseline expense
                                // so batchCreate can pair them in expenseObjectIdsMap.
                                expenseObjects.add(activityExpense);
                                batchCreate(baselineExpense, createList, "ActivityExpense",
                                        512, expenseObjects, expenseObjectIdsMap);
                            } else {
                                baselineExpenseObjectId = baselineExpense.create();

                                expenseObjectIdsMap.put(activityExpense.getObjectId(), baselineExpenseObjectId);
                                baselineExpenseObjectIdsMap.put(baselineExpenseObjectId, activityExpense.getObjectId());
                            }
                        } else if (baselineExpenseObjectId != null) {
                            // if activity expense was found, then update it if
                            // it has been modified since the last update date
                            if (!ignoreLastUpdateDate && lastUpdateDate != null
                                    && activityExpense.getLastUpdateDate().before(lastUpdateDate))
								continue;
							
                            // An expense older than lastUpdateDate is skipped by the continue
                            // above. It still survives deletion because buildExpenseObjectIds
                            // already paired it. One stamped exactly at the cutoff is updated.
                            updated++;

                            baselineExpense = new ActivityExpense(
                                    ApplicationContextFactory.getApplicationContext().getSession(),
                                    baselineExpenseObjectId);
                            updateActivityExpense(activityExpense, baselineExpense);

                            if (batchMode) {
                                batchUpdate(baselineExpense, updateList, "ActivityExpense",
                                        512);
                            } else {
                                baselineExpense.update();
                            }
                        }
                        // This pairing is written in both directions after a create or an update.
                        // The delete pass keeps only baseline expenses found among these values.
                        expenseObjectIdsMap.put(activityExpense.getObjectId(), baselineExpenseObjectId);
                        baselineExpenseObjectIdsMap.put(baselineExpenseObjectId, activityExpense.getObjectId());
                    }
                } catch (Exception e) {
                    // log the exception
                    handleException(e);
                }
            }

            if (batchMode) {
                // batch create all the expenses that still remain in the
                // createList
                batchCreate(null, createList, "ActivityExpense", 0, expenseObjects, expenseObjectIdsMap);

                // batch update all the expenses that still remain in the
                // updateList
                batchUpdate(null, updateList, "ActivityExpense", 0);
            }

            // delete all the remaining expenses in the baseline that were not
            // found in the
            // project
            if (updateActivities && updateExpenses)
            {
	            // use the BODeleteHelper object to delete multiple
	            // ActivityExpense objects from the
	            // baseline in one shot
	            boDeleteHelper = new BODeleteHelper();
	
	            for (int i = 0; i < baselineExpensesList.size(); i++)
	            {
	                baselineExpense = baselineExpensesList.get(i);
	
	                // The baseline activity is mapped back to its project activity because
	                // isFilteredActivity is given project ObjectIds. Expenses of unfiltered
	                // activities are kept.
	                if (isFilteredActivity(getObjectIdFromBaselineObjectId(baselineExpense.getActivityObjectId(), baselineActivityObjectIdsMap)) && !expenseObjectIdsMap.containsValue(baselineExpense.getObjectId()))
	                {
	                    deleted++;
	
	                    boDeleteHelper.add(baselineExpense);
	                }
	            }
	
	            // delete all the activity expenses in the baseline that no longer
	            // exist in the project
	            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
            }
            // log summary statistics
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer()
                    .getLocalString("txt.activityExpenses", "Activity Expenses"), created, updated, deleted);
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Creates a dictionary of all ActivityNote objectIds in the project versus
     * all ActivityNote objectIds in the baseline.
     * 
     * @param project
     *            Project
     * @param baselineActivityNotesMap
     *            A Map object from the "ActivityObjectId─NotebookTopicObjectId"
     *            key of each baseline note to its ObjectId
     */
    private static void buildActivityNotesObjectIdsMap(Project project, Map baselineActivityNotesMap)
    {
        try
        {
            // variable declarations
            BOIterator boiActivityNotes = null; // BOIterator for iterating
            // through ActivityNoteObjects
            ActivityNote activityNote = null; // ActivityNoteObject from the
            // project
            ObjectId baselineActivityNoteObjectId = null; // ActivityNoteObject
            // ObjectId in the
            // baseline
            
            // load all the ActivityNote objects in the project in one shot
            // using the BusinessObject.loadAll() method
            boiActivityNotes = project.loadAllActivityNotes(FieldManager.getActivityNoteMatchingFields(), null, null);
            
            // iterate through each note in the project
            while (boiActivityNotes.hasNext())
            {
                // get the next ActivityNoteObject from the list
                activityNote = (ActivityNote) boiActivityNotes.next();
                
                // find the corresponding ActivityNote in the baseline
                baselineActivityNoteObjectId = (ObjectId) baselineActivityNotesMap.get(activityObjectIdsMap.get(activityNote.getActivityObjectId()) + "─" + activityNote.getNotebookTopicObjectId());
                
                // set the ObjectId of the corresponding ActivityNote in the
                // baseline and add it to the dictionary of ActivityNotes that
                // need to be updated
                if (baselineActivityNoteObjectId != null)
                {
                    // Notes are matched on activity and NotebookTopicObjectId with no case
                    // folding, so each activity holds at most one note per topic. A later
                    // duplicate replaces an earlier one.
                    notesObjectIdsMap.put(activityNote.getObjectId(), baselineActivityNoteObjectId);
                }
            }
        }
        catch (Exception e)
        {
            // log the exception
            handleException(e);
        }
    }

    /**
     * Copies the activity notes from the project to the baseline. The update
     * baseline options determine whether or not activity notes are copied
     * from the project.
     *
     * @param   project              The source project object.
     * @param   baselineProject      The target baseline project.
     */
    private static void updateActivityNotes(Project project,
                                            BaselineProject baselineProject)
    {
        // A failure outside the per-note loop, such as a failed load, ends the note update, and
        // the error goes to handleException instead of the caller.
        try
        {
        	boolean updateNotes = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityNoteBooks();

        	// The method runs if new activities are being added, even when the notebook option is
        	// off, because those activities need their notes. Existing activities are touched only
        	// when both updateActivities and the notebook option are set.
        	if(!addNewActivities && !(updateActivities && updateNotes))
            {
                // Updating activity notes is disabled.  Don't do anything.
                return;
            }

            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityNotes", "Updating Activity Notes"));

            BOIterator        boiActivityNotes       = null;
            BOIterator        boiBaselineActivityNotes = null;
            List<ActivityNote> activityNotesList      = null;
            List<ActivityNote> baselineActivityNotesList      = null;
            Map<String, ObjectId>         baselineActivityNotesMap = null;
            Set<String>                             activityNotesSet       = null;

            ActivityNote   activityNote                    = null;
            ActivityNote   baselineActivityNote            = null;

            ObjectId         baselineActivityObjectId     = null;
            ObjectId         baselineActivityNoteObjectId = null;
            
            List<BusinessObject>  createList                   = null;
            List<BusinessObject>  updateList                   = null;
            List<ActivityNote>    activityNoteObjects          = null;  // Used to Map ObjectIds when using batch creation
            BODeleteHelper       boDeleteHelper              = null;
            
            Set<String>          fieldSet                    = null;
            String[]             noteFields                  = null;
            String               activityNoteFilter          = null;

            boolean              isNewActivity               = false;
            
            resetLogCounters();
            
            // Get field names for loading the BO
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getActivityNoteUpdateFields(fieldSet);
            noteFields = (fieldSet.toArray(new String[fieldSet.size()]));

            baselineActivityNotesList = new ArrayList();

            /*
             * Get the set of all baseline activity notes
             */
            
            if(updateNotes && updateActivities)
            {
            	// Baseline notes are loaded only when existing notes may change. Otherwise the
            	// list and key map stay empty, every copied note is created, and the delete pass
            	// below is skipped.
            	boiBaselineActivityNotes = baselineProject.loadAllActivityNotes(
            		FieldManager.getActivityNoteMatchingFields(), null, null);
            
            	while (boiBaselineActivityNotes.hasNext())
            	{
            		baselineActivityNotesList.add((ActivityNote)(boiBaselineActivityNotes.next()));
            	}
            }
            
            // Generate the matching HashMap keys
            baselineActivityNotesMap = new HashMap<String, ObjectId>();            

            for (int i = 0; i < baselineActivityNotesList.size(); i++)
            {
            	baselineActivityNote = baselineActivityNotesList.get(i);
            	
            	baselineActivityNotesMap.put(
            		baselineActivityNote.getActivityObjectId()
            		+ "\u2500"
            		+ baselineActivityNote.getNotebookTopicObjectId(), 
            		baselineActivityNote.getObjectId());
            }
            
            // Build the ObjectId Maps between baseline and project notes
            buildActivityNotesObjectIdsMap(project, baselineActivityNotesMap);
            
            /* 
             * Get the list of all project activity notes whose corresponding baseline activities will be added
             */
            activityNotesList = new ArrayList();
            // A null filter means no project notes are loaded. In add-only mode the load is
            // limited to notes of activities in newProjectActivitiesSet, and an empty set leaves
            // the filter null.
            activityNoteFilter = null;
            if(updateNotes &&  updateActivities)
            {
               activityNoteFilter = "";
            }
            else if(addNewActivities && newProjectActivitiesSet.size() > 0)
            {
               activityNoteFilter = SQLStatementUtil.getORClause("ActivityObjectId", newProjectActivitiesSet.toArray());
            }

            if (activityNoteFilter != null)
            {
                boiActivityNotes = project.loadAllActivityNotes(noteFields, activityNoteFilter, null);
                
                while (boiActivityNotes.hasNext())
                {
                    activityNotesList.add((ActivityNote)(boiActivityNotes.next()));
                }
            }
            
            // Generate a HashSet of project activity notes
            activityNotesSet = new HashSet<String>();

            for (int i = 0; i < activityNotesList.size(); i++)
            {
            	activityNote = activityNotesList.get(i);
            	baselineActivityObjectId = activityObjectIdsMap.get(activityNote.getActivityObjectId());
            	
            	activityNotesSet.add(baselineActivityObjectId + "\u2500" + activityNote.getNotebookTopicObjectId());
            }
            
            // Create arrays to perform the activity notes actions
            		createList                   = new ArrayList<BusinessObject>();    
            		activityNoteObjects          = new ArrayList<ActivityNote>();    
            		updateList                   = new ArrayList<BusinessObject>();
            
            // Process the Activity Notes list
            for (int i = 0; i < activityNotesList.size(); i++)
            {
               	// Each note has its own try, so a failure is handled and the remaining notes are
               	// still processed.
               	try
               	{
               		setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityNotes", "Updating Activity Notes") + " (" + (i + 1) + "/" + activityNotesList.size() + ")...");
                    
               		activityNote = activityNotesList.get(i);
               		
               		// Log the start of processing the current Activity Note
                    UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingNotesForActivity", "Updating Notes for Activity [{0}]", activityNote.getActivityId()+" - "+activityNote.getActivityName()));
                    
                    // Get the associated Activity ObjectId from the baseline activity
                    baselineActivityObjectId = activityObjectIdsMap.get(activityNote.getActivityObjectId());

                    // newBaselineActivitiesSet holds baseline ObjectIds, so membership is tested
                    // with the mapped id, not the project id.
                    isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);

                    // Notes of activities newly added to the baseline are always copied. Notes of
                    // existing activities are copied only when notes and activities are both being
                    // updated and isFilteredActivity accepts the project activity.
                    if((isNewActivity || isFilteredActivity(activityNote.getActivityObjectId())) && (isNewActivity || (updateNotes && updateActivities)))
                    {

                     if (!isNewActivity &&  updateActivities)
                     {
                        updatedActivitiesSet.add(activityObjectIdsMap.get(activityNote.getActivityObjectId()));
                     }

               		// Get the BO ObjectId of the current Activity Note
                       
                       baselineActivityNoteObjectId
                    		= baselineActivityNotesMap.get(baselineActivityObjectId + "\u2500" + activityNote.getNotebookTopicObjectId());
            
                    if (baselineActivityNoteObjectId == null)
                    	{ // Activity Note not in the baseline - add it
                        	// Counted before create or batching, so a create that fails is still
                        	// counted.
                        	created++;
                        
                            // Create a new baseline activity note
                            baselineActivityNote = new ActivityNote(ApplicationContextFactory.getApplicationContext().getSession());
                            
                            if(baselineActivityObjectId != null)
                            {
                               baselineActivityNote.setActivityObjectId(baselineActivityObjectId);
                            }
                            baselineActivityNote.setNotebookTopicObjectId(activityNote.getNotebookTopicObjectId());
                            baselineActivityNote.setNote(activityNote.getNote());
                            
                            if (batchMode)
                            {
                                // In batch mode save for a call to create later
                            	activityNoteObjects.add(activityNote);
                            	batchCreate(baselineActivityNote, createList, "ActivityNote", 512, activityNoteObjects, notesObjectIdsMap);
                            }
                            else
                            {
	                            // Not in batch mode - immediately Create the new activity note
                                baselineActivityNoteObjectId = baselineActivityNote.create();
                                 notesObjectIdsMap.put(activityNote.getObjectId(), baselineActivityNoteObjectId);
                            }
                    	}
                        else if ((baselineActivityNoteObjectId != null)
                        		 && (ignoreLastUpdateDate 
                        		     || (lastUpdateDate == null) 
                        		     || !activityNote.getLastUpdateDate().before(lastUpdateDate)))
            			{ // The Activity Note is in the baseline - update it
            			    updated++;
            			    
                            // Get the existing activity note
                            baselineActivityNote = new ActivityNote(ApplicationContextFactory.getApplicationContext().getSession(), baselineActivityNoteObjectId);

                            // Perform the update
                            baselineActivityNote.setNote(activityNote.getNote());
                            
                            if (batchMode)
                            {
                            	batchUpdate(baselineActivityNote, updateList, "ActivityNote", 512);
                            }
                            else
                            {
	                            // Not in batch mode - immediately update the activity note
                            	baselineActivityNote.update();
                            }               		
                    	}
                   	}
               	}
               	catch (Exception e)
               	{
               		handleException(e);
               	}
            }
            
            /* 
             * Call Create and Update using the batch interface
             */
            if (batchMode)
            {
            	// Flush any remaining Creates and Updates in the arrays to the batch interface
            	batchCreate((ActivityNote)null, createList, "ActivityNote", 0, activityNoteObjects, notesObjectIdsMap);
            	batchUpdate((ActivityNote)null, updateList, "ActivityNote", 0);
            }
            
            /*
             * Delete any activity notes in the baseline which are not in the project
             */
            if (updateActivities && updateNotes)
            {
               boDeleteHelper = new BODeleteHelper();
               
               for (int i = 0; i < baselineActivityNotesList.size(); i++)
               {
                  baselineActivityNote = baselineActivityNotesList.get(i);
                  // isFilteredActivity takes project activity ObjectIds, so the baseline activity
                  // is first mapped back through baselineActivityObjectIdsMap.
                  if(isFilteredActivity(getObjectIdFromBaselineObjectId(baselineActivityNote.getActivityObjectId(),baselineActivityObjectIdsMap)))
                  {
                     // A baseline note is kept if it is a value in notesObjectIdsMap, either
                     // matched by buildActivityNotesObjectIdsMap or created above. containsValue
                     // scans the whole map for each note.
                     if (!notesObjectIdsMap.containsValue(baselineActivityNote.getObjectId()))
                     {
                        deleted++;
                        boDeleteHelper.add(baselineActivityNote);
                     }
                  }
               }
               // Deletions are gathered during the scan and sent in one call afterwards.
               boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
            }

            // created, updated and deleted are shared static counters.
            logSummaryStatistics(
               ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityNotes", "Activity Notes"), created, updated, deleted);

        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Builds the ObjectId maps between the project resource assignments and the
     * matching baseline resource assignments, and records the activity of each
     * project assignment.
     *
     * @param   project                 The source project object.
     * @param   baselineAssignmentsMap  Baseline assignment ObjectIds keyed by their matching fields.
     */
    private static void buildAssignmentObjectIdsMap(Project project,
                                                    Map     baselineAssignmentsMap)
    {
        // Errors are handled here, and any entries added before the failure remain in the static
        // maps.
        try
        {
            BOIterator       boiAssignments              = null;
            ResourceAssignment assignment                  = null;

            ObjectId             baselineAssignmentObjectId = null;

            boiAssignments = project.loadAllResourceAssignments(
                FieldManager.getAssignmentMatchingFields(), null, null);

            while (boiAssignments.hasNext())
            {
                assignment = (ResourceAssignment)(boiAssignments.next());

                // Map the baseline assignment and the project assignment
                baselineAssignmentObjectId = 
                	(ObjectId)baselineAssignmentsMap.get(
                		activityObjectIdsMap.get(
                			assignment.getActivityObjectId())
                				+ "\u2500" 
                				+ assignment.getResourceObjectId() 
                				+ "\u2500" 
                				+ assignment.getRoleObjectId()
                				+ "\u2500" 
                				+ assignment.getCostAccountObjectId() 
                				+ "\u2500" 
                				+ assignment.getPricePerUnit());

                if (baselineAssignmentObjectId != null)
                {
                    // These two maps are inverses of each other. If two project assignments yield
                    // the same key, both map to one baseline assignment, and the reverse map keeps
                    // the last.
                    assignmentObjectIdsMap.put(
                    	assignment.getObjectId(), baselineAssignmentObjectId);
                    baselineAssignmentObjectIdsMap.put(
                        baselineAssignmentObjectId, assignment.getObjectId());                    
                }
                
                // This is recorded for every project assignment, matched or not.
                assignmentObjectIdToActivityObjectIdMap.put(
                    assignment.getObjectId(), assignment.getActivityObjectId());
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Update an existing resource assignment. The project resource assignment record
     * provides the input values for the update, the baseline resource assignment is
     * the object to be updated, and isNewAssignment and assignmentHelper are provided
     * for convenience.
     *
     * @param   assignment          The project resource assignment
     * @param   baselineAssignment  The baseline resource assignment to be updated
     * @param   assignmentHelper    The ResourceAssignmentHelper object used in the calling routine
     * @param   isNewAssignment     A boolean indicating whether the baseline
     *                              assignment is a new record, or an existing record,
     *                              modified from the project resource assignment
     */
    private static void updateActivityAssignment(ResourceAssignment assignment,
                                                 ResourceAssignment baselineAssignment,
                                                 ResourceAssignmentHelper assignmentHelper,
                                                 boolean isNewAssignment)
    {
        // A failure partway leaves the setters already applied on baselineAssignment in place.
        try
        {
            boolean updatingResourceBudgetUnitsAndCost =
                UpdateBaselineOptions.getOptions().ResourceOptions.getRsrcBUAndCosts();
            boolean updatingResourceActualUnitsAndCost =
                UpdateBaselineOptions.getOptions().ResourceOptions.getRsrcAUAndCosts();
            boolean updatingDatesAndDurations = 
                UpdateBaselineOptions.getOptions().ActivityOptions.getDatesDurationAndDataDate();

            // Only copy the resource curve when the assignment has no future bucket data
            if (!assignment.getHasFutureBucketData())
            {
                    baselineAssignment.setResourceCurveObjectId(
                        assignment.getResourceCurveObjectId());
            }
            
            // Budget values are always copied to a new assignment, but copied to an existing one
            // only when the budget option is set.
            if (isNewAssignment || updatingResourceBudgetUnitsAndCost)
            {
	            // A null source value leaves the baseline value as it is. Fields set without a
	            // null check below can be overwritten with null.
	            if (assignment.getPlannedUnitsPerTime() != null)
	            {
	            	baselineAssignment.setPlannedUnitsPerTime(
	                assignment.getPlannedUnitsPerTime());
	            }
	            
	            if (assignment.getPlannedUnits() != null)
	            {
	                baselineAssignment.setPlannedUnits(
	                    assignment.getPlannedUnits());
	            }
	            
	            if (assignment.getPlannedCost() != null)
	            {
	                baselineAssignment.setPlannedCost(
	                    assignment.getPlannedCost());
	            }
	            
	            // Copy the PlannedCurve
	            assignmentHelper.internalSetValue(baselineAssignment, 
	            	"PlannedCurve", 
	            	assignmentHelper.internalGetValue(assignment, "PlannedCurve"));
            }
            
            // Actual values follow the same rule as budget values, under the actuals option.
            if (isNewAssignment || updatingResourceActualUnitsAndCost)
            {
	            if (assignment.getActualUnits() != null)
	            {
	            	baselineAssignment.setActualUnits(
	            		assignment.getActualUnits());
	            }
	            
	            if (assignment.getActualOvertimeUnits() != null)
	            {
	            	baselineAssignment.setActualOvertimeUnits(
	            		assignment.getActualOvertimeUnits());	            			
	            }
	            
	            if (assignment.getActualRegularUnits() != null)
	            {
	            	baselineAssignment.setActualRegularUnits(
	            		assignment.getActualRegularUnits());	            			
	            }
	            
	            if (assignment.getActualThisPeriodUnits() != null)
	            {
	            	baselineAssignment.setActualThisPeriodUnits(
	            		assignment.getActualThisPeriodUnits());	            			
	            }
	            	
	            if (assignment.getActualCost() != null)
	            {
            		baselineAssignment.setActualCost(
            			assignment.getActualCost());	            			
	            }
	            
	            if (assignment.getActualOvertimeCost() != null)
	            {
		            baselineAssignment.setActualOvertimeCost(
		            	assignment.getActualOvertimeCost());		            			
	            }
	            
	            if (assignment.getActualRegularCost() != null)
	            {
		            baselineAssignment.setActualRegularCost(
		            	assignment.getActualRegularCost());		            			
	            }
	            
	            if (assignment.getActualThisPeriodCost() != null)
	            {
		            baselineAssignment.setActualThisPeriodCost(
		            	assignment.getActualThisPeriodCost());
	            }
	            
	            // Copy the ActualCurve
	            assignmentHelper.internalSetValue(baselineAssignment, "ActualCurve", 
	                assignmentHelper.internalGetValue(assignment, "ActualCurve"));
            }

            // Remaining and at-completion values are copied whatever the options are.
            if (assignment.getRemainingUnitsPerTime() != null)
            {
            	baselineAssignment.setRemainingUnitsPerTime(
                assignment.getRemainingUnitsPerTime());
            }
            
            if (assignment.getRemainingUnits() != null)
            {
	            baselineAssignment.setRemainingUnits(
	                assignment.getRemainingUnits());
            }
            
            if (assignment.getAtCompletionUnits() != null)
            {
                baselineAssignment.setAtCompletionUnits(
                    assignment.getAtCompletionUnits());
            }
            
            baselineAssignment.setPendingRemainingUnits(
               assignment.getPendingRemainingUnits());
            
            if (assignment.getAtCompletionCost() != null)
            {
	            baselineAssignment.setAtCompletionCost(
	                assignment.getAtCompletionCost());
            }
            
            if (assignment.getRemainingCost() != null)
            {
	            baselineAssignment.setRemainingCost(
	                assignment.getRemainingCost());
            }

            // Unlike budget and actual values, dates, durations and lags are copied only under
            // this option, even for a new assignment.
            if (updatingDatesAndDurations)
            {
                baselineAssignment.setPlannedStartDate(
                    assignment.getPlannedStartDate());
                baselineAssignment.setPlannedFinishDate(
                    assignment.getPlannedFinishDate());
                
                baselineAssignment.setStartDate(
                    assignment.getStartDate());
                baselineAssignment.setFinishDate(
                    assignment.getFinishDate());
                baselineAssignment.setRemainingStartDate(
                    assignment.getRemainingStartDate());
                baselineAssignment.setRemainingFinishDate(
                    assignment.getRemainingFinishDate());
                baselineAssignment.setActualStartDate(
                    assignment.getActualStartDate());
                baselineAssignment.setActualFinishDate(
                    assignment.getActualFinishDate());

	            baselineAssignment.setPlannedDuration(
	                assignment.getPlannedDuration());
	            baselineAssignment.setRemainingDuration(
	                assignment.getRemainingDuration());

	            baselineAssignment.setPlannedLag(
	                assignment.getPlannedLag());
	            baselineAssignment.setRemainingLag(
	                assignment.getRemainingLag());
            }
            
            if (assignment.getPendingPercentComplete() != null)
            {
            	baselineAssignment.setPendingPercentComplete(
                assignment.getPendingPercentComplete());
            }
            
            baselineAssignment.setRateSource(
                assignment.getRateSource());

            baselineAssignment.setRateType(
                assignment.getRateType());

            baselineAssignment.setOvertimeFactor(
                assignment.getOvertimeFactor());

            if (assignment.getProficiency() != null)
            {
            	baselineAssignment.setProficiency(
            		assignment.getProficiency());
            }
            
            baselineAssignment.setIsCostUnitsLinked(
                assignment.getIsCostUnitsLinked());

            baselineAssignment.setDrivingActivityDatesFlag(
                assignment.getDrivingActivityDatesFlag());

	        // Copy the RemainingCurve
	        assignmentHelper.internalSetValue(baselineAssignment, "RemainingCurve", 
	            assignmentHelper.internalGetValue(assignment, "RemainingCurve"));

        }
        catch (Exception e)
        {
            handleException(e);
        }
    }
    
    
    private static void updateActivityAssignments (
    		Project project,
    		BaselineProject baselineProject
    		)
    {
        try
        {
            // Nothing is done unless new activities are being added or both activities and
            // assignments are being updated.
            if (!addNewActivities && !(updateActivities && updateAssignments))
            {
                return;
            }
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityAssignments", "Updating Activity Assignments"));
            setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityAssignments", "Updating Activity Assignments"));
            BOIterator boiAssignments = null;
            BOIterator boiBaselineAssignments = null;
            
            List<ResourceAssignment> assignmentsList = null;
            List<ResourceAssignment> baselineAssignmentsList = null;
            Map<String, ResourceAssignment> assignmentsMap = null;
            Map<String,ObjectId> baselineAssignmentsMap = null;
            ResourceAssignment assignment = null;
            ResourceAssignment baselineAssignment = null;
            ResourceAssignment loopAheadAssignment = null;
            ObjectId baselineActivityObjectId = null;
            ObjectId baselineAssignmentObjectId = null;
            Set<String> fieldSet = null;
            String[] assignmentFields = null;
            
            List<ResourceAssignment> assignmentObjects = null;
            List<ResourceAssignment> secondaryAssignmentObjects = null;
            List<BusinessObject> createList = null;
            List<BusinessObject> updateList = null;
            List<BusinessObject> secondaryCreateList = null;
            List<BusinessObject> secondaryUpdateList = null;
            BODeleteHelper boDeleteHelper = null;
            boolean isNewActivity = false;
            boolean isNewAssignment = false;
            
            ObjectId currentActivityObjectId = null;
            int iTotalLaborCount = 0;
            int iTotalNonlaborCount = 0;
            int iTotalMaterialCount = 0;
            int iProcessedLaborCount = 0;
            int iProcessedNonlaborCount = 0;
            int iProcessedMaterialCount = 0;
            resetLogCounters();
            
            /*
             * Load assignment fields
             */
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet,true);
            FieldManager.getActivityAssignmentUpdateFields(fieldSet);
            // The fields loaded for project assignments: the common fields plus the assignment
            // update fields.
            assignmentFields = fieldSet.toArray(new String[fieldSet.size()]);
            
            /*
             * Load all baseline resource assignments
             */
            baselineAssignmentsList = new ArrayList<ResourceAssignment>();
            if (updateActivities && updateAssignments)
            {
                // Baseline assignments are loaded only when updating. When only new activities are
                // added, the baseline map stays empty and every loaded assignment becomes a
                // create.
                boiBaselineAssignments = baselineProject.loadAllResourceAssignments(FieldManager.getAssignmentMatchingFields(),null,null);
                while (boiBaselineAssignments.hasNext())
                {
                    baselineAssignmentsList.add((ResourceAssignment)boiBaselineAssignments.next());
                }
            }
            
            /*
             * Build a map of all baseline resource assignments
             */
            baselineAssignmentsMap = new HashMap<String, ObjectId>();
            for (int i=0; i<baselineAssignmentsList.size(); i++)
            {
                baselineAssignment = baselineAssignmentsList.get(i);
                // The match key joins activity, resource, role, cost account and price per unit
                // with "─". Null parts become the text "null". If two baseline assignments share a
                // key, the later one replaces the earlier.
                baselineAssignmentsMap.put(baselineAssignment.getActivityObjectId()+"─"+baselineAssignment.getResourceObjectId()+"─"+baselineAssignment.getRoleObjectId()+"─"+baselineAssignment.getCostAccountObjectId()+"─"+baselineAssignment.getPricePerUnit(),baselineAssignment.getObjectId());
            }
            
            /*
             * Add entries mapping the ObjectIds of the baseline resource assignments
             * to the ObjectIds of their corresponding source assignments
             */
            buildAssignmentObjectIdsMap(project,baselineAssignmentsMap);
            
            /*
             * Load all activity resource assignments
             */
            assignmentsList = new ArrayList<ResourceAssignment>();
            // A null filter means no project assignments are loaded. An empty filter loads all of
            // them. Otherwise only assignments of newly added baseline activities are loaded.
            String activityAssignmentFilter = null;
            if (updateAssignments && updateActivities)
            {
            	activityAssignmentFilter = "";
            }
            else if (addNewActivities && newBaselineActivitiesSet.size() > 0)
            {
            	activityAssignmentFilter = SQLStatementUtil.getORClause("ActivityObjectId",newBaselineActivitiesSet.toArray());
            }
            if (activityAssignmentFilter != null)
            {
            	// Sorting by ActivityObjectId keeps each activity's assignments contiguous. The
            	// per-activity counters and the loop-ahead count below depend on that order.
            	boiAssignments = project.loadAllResourceAssignments(assignmentFields,activityAssignmentFilter,"ActivityObjectId");
            	while (boiAssignments.hasNext())
            	{
            		assignmentsList.add((ResourceAssignment)boiAssignments.next());
            	}
            }

            /*
             * Build a map of all activity resource assignments
             */
            assignmentsMap = new HashMap<String, ResourceAssignment>();
            for (int i=0; i<assignmentsList.size(); i++)
            {
                assignment = assignmentsList.get(i);
                baselineActivityObjectId = activityObjectIdsMap.get(assignment.getActivityObjectId());
                // The project side builds its key from the mapped baseline activity ObjectId, so
                // its keys line up with the baseline keys built above.
                assignmentsMap.put(baselineActivityObjectId+"─"+assignment.getResourceObjectId()+"─"+assignment.getRoleObjectId()+"─"+assignment.getCostAccountObjectId()+"─"+assignment.getPricePerUnit(),assignment);
            }
            
            /*
             * Map project resource assignments to their existing baseline resource assignments
             */
            createList = new ArrayList<BusinessObject>();
            secondaryCreateList = new ArrayList<BusinessObject>();
            assignmentObjects = new ArrayList<ResourceAssignment>();
            secondaryAssignmentObjects = new ArrayList<ResourceAssignment>();
            updateList = new ArrayList<BusinessObject>();
            secondaryUpdateList = new ArrayList<BusinessObject>();
            // This first pass records every existing baseline match before anything is deleted.
            // The delete step keeps any baseline assignment that appears as a value here.
            for (int i=0; i<assignmentsList.size(); i++)
            {
                assignment = assignmentsList.get(i);
                
                /*
                 * Get corresponding baseline activity
                 */
                baselineActivityObjectId = activityObjectIdsMap.get(assignment.getActivityObjectId());
                // Project assignments whose activity has no baseline counterpart are skipped.
                if (baselineActivityObjectId != null)
                {
                    /*
                     * See if the baseline activity is new
                     */
                	isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);
                	
                	/*
                	 * See if activity is filtered
                	 */
                	if (isNewActivity || isFilteredActivity(assignment.getActivityObjectId()))
                	{
	                    /*
                         * Attempt to locate a corresponding baseline resource assignment for this project resource assignment
                         */
                        baselineAssignmentObjectId = baselineAssignmentsMap.get(baselineActivityObjectId+"─"+assignment.getResourceObjectId()+"─"+assignment.getRoleObjectId()+"─"+assignment.getCostAccountObjectId()+"─"+assignment.getPricePerUnit());
                        if (baselineAssignmentObjectId != null)
                        {
                            assignmentObjectIdsMap.put(assignment.getObjectId(),baselineAssignmentObjectId);
                            baselineAssignmentObjectIdsMap.put(baselineAssignmentObjectId,assignment.getObjectId());                        
                        }
                    }
                }
            }
            
            if (updateActivities && updateAssignments)
            {
		        /*
		         * Delete baseline resource assignments that no longer exist in the project
		         */
		        boDeleteHelper = new BODeleteHelper();
		        for (int i=0; i<baselineAssignmentsList.size(); i++)
		        {
		            baselineAssignment = baselineAssignmentsList.get(i);
		            // A baseline assignment is deleted only when its activity passes the filter
		            // and no project assignment was matched to it. containsValue scans the whole
		            // map for each baseline assignment.
		            if (
		            		isFilteredActivity(
		            				getObjectIdFromBaselineObjectId(
		            						baselineAssignment.getActivityObjectId(),
		            						baselineActivityObjectIdsMap
		            						))
		            && (!assignmentObjectIdsMap.containsValue(baselineAssignment.getObjectId())))
		            {
		            	deleted++;
		            	boDeleteHelper.add(baselineAssignment);
		            }
		        }
		        // Deletes run before the update loop, so removed baseline assignments are never
		        // matched or updated below.
		        boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
	        }

            /*
             * Get helper class that provides field update logic
             */
            ResourceAssignmentHelper assignmentHelper = (ResourceAssignmentHelper)BOHelperMap.getBOHelper(ResourceAssignment.class);

            /*
             * Update baseline resource assignments
             */
            for (int i=0; i<assignmentsList.size(); i++)
            {
            	// Errors are handled per assignment, so one failing assignment does not stop the
            	// rest.
            	try
                {
	                setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityAssignments", "Updating Activity Resource/Rolw Assignments") + " (" + (i+1) + "/" + assignmentsList.size() +")...");
	                assignment = assignmentsList.get(i);
	                
	                /*
	                 * Get corresponding baseline activity
	                 */
	                baselineActivityObjectId = activityObjectIdsMap.get(assignment.getActivityObjectId());
	                if (baselineActivityObjectId != null)
	                {
	                    /*
	                     * See if the baseline activity is new
	                     */
	                	isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);
	                	
	                	/*
	                	 * See if activity is filtered
	                	 */
	                	if (isNewActivity || isFilteredActivity(assignment.getActivityObjectId()))
	                	{
	                		/*
		                     * Get corresponding baseline assignment. If it doesn't exist, add new one.
		                     */
		                    isNewAssignment = false;
		                    
		                    // Counters restart whenever the activity changes. If assignments of
		                    // one activity were split apart, that activity would be counted twice
		                    // with partial totals.
		                    if (!assignment.getActivityObjectId().equals(currentActivityObjectId))
		                    {
		                        /*
		                         * Reset for new activity
		                         */
		                        currentActivityObjectId = assignment.getActivityObjectId();
		                        iTotalLaborCount = 0;
		                        iTotalNonlaborCount = 0;
		                        iTotalMaterialCount = 0;
		                        iProcessedLaborCount = 0;
		                        iProcessedNonlaborCount = 0;
		                        iProcessedMaterialCount = 0;
		                        
		                        /*
		                         * Calculate total number of assignments for each type of resource
		                         */
		                        for (int j=i; j<assignmentsList.size(); j++)
		                        {
		                            loopAheadAssignment = assignmentsList.get(j);
		                            if (!loopAheadAssignment.getActivityObjectId().equals(currentActivityObjectId))
		                            {
		                                break;
		                            }
		                            if (loopAheadAssignment.getResourceType().intValue() == ResourceType.LABOR.intValue())
		                            {
		                                iTotalLaborCount++;
		                            }
		                            else if (loopAheadAssignment.getResourceType().intValue() == ResourceType.NONLABOR.intValue())
		                            {
		                                iTotalNonlaborCount++;
		                            }
		                            else if (loopAheadAssignment.getResourceType().intValue() == ResourceType.MATERIAL.intValue())
		                            {
		                                iTotalMaterialCount++;
		                            }
		                        }
		                    }
		                    
		                    /*
		                     * Increment number of processed assignments for this resource type
		                     */
		                    if (assignment.getResourceType().intValue() == ResourceType.LABOR.intValue())
		                    {
		                        iProcessedLaborCount++;
		                    }
		                    else if (assignment.getResourceType().intValue() == ResourceType.NONLABOR.intValue())
		                    {
		                        iProcessedNonlaborCount++;
		                    }
		                    else if (assignment.getResourceType().intValue() == ResourceType.MATERIAL.intValue())
		                    {
		                        iProcessedMaterialCount++;
		                    }
		                    
		                    /*
		                     * Attempt to locate a corresponding baseline resource assignment for this project resource assignment
		                     */
		                    baselineAssignmentObjectId = baselineAssignmentsMap.get(baselineActivityObjectId+"─"+assignment.getResourceObjectId()+"─"+assignment.getRoleObjectId()+"─"+assignment.getCostAccountObjectId()+"─"+assignment.getPricePerUnit());
		                    // A new baseline assignment is created only when no match exists and
		                    // either new assignments are allowed or its activity was itself just
		                    // added.
		                    if (baselineAssignmentObjectId == null && (addNewAssignments || isNewActivity))
		                    {
		                        /*
		                         * Create new baseline assignments
		                         */
		                    	created++;
		                        isNewAssignment = true;
		                        baselineAssignment = new ResourceAssignment(ApplicationContextFactory.getApplicationContext().getSession());
		                        baselineAssignment.setActivityObjectId(baselineActivityObjectId);
		                        baselineAssignment.setResourceObjectId(assignment.getResourceObjectId());
		                        baselineAssignment.setRoleObjectId(assignment.getRoleObjectId());
		                        baselineAssignment.setCostAccountObjectId(assignment.getCostAccountObjectId());
		                        baselineAssignment.setIsPrimaryResource(assignment.getIsPrimaryResource());
		                        if (assignment.getPricePerUnit() != null)
		                        {
		                        	baselineAssignment.setPricePerUnit(assignment.getPricePerUnit());
		                        }
		                        
		                        updateActivityAssignment(assignment,baselineAssignment,assignmentHelper,isNewAssignment);
		                        // In batch mode, the last new assignment of each resource type on
		                        // an activity goes to the secondary list, and all others go to the
		                        // primary list. With two labor and one material, the first labor
		                        // goes to createList, and the second labor and the material go to
		                        // secondaryCreateList.
		                        if (batchMode)
		                        {
		                            if (iTotalLaborCount != 0 && iProcessedLaborCount == iTotalLaborCount)
		                            {
		                                secondaryAssignmentObjects.add(assignment);
		                                batchCreate(baselineAssignment,secondaryCreateList,"ResourceAssignment",512,secondaryAssignmentObjects,assignmentObjectIdsMap);
		                                // Zeroing the processed count means later assignments of
		                                // this type on the same activity can no longer equal the
		                                // total, so they fall through to the primary list.
		                                iProcessedLaborCount = 0;
		                            }
		                            else if (iTotalNonlaborCount != 0 && iProcessedNonlaborCount == iTotalNonlaborCount)
		                            {
		                                secondaryAssignmentObjects.add(assignment);
		                                batchCreate(baselineAssignment,secondaryCreateList,"ResourceAssignment",512,secondaryAssignmentObjects,assignmentObjectIdsMap);
		                                iProcessedNonlaborCount = 0;
		                            }
		                            else if (iTotalMaterialCount != 0 && iProcessedMaterialCount == iTotalMaterialCount)
		                            {
		                                secondaryAssignmentObjects.add(assignment);
		                                batchCreate(baselineAssignment,secondaryCreateList,"ResourceAssignment",512,secondaryAssignmentObjects,assignmentObjectIdsMap);
		                                iProcessedMaterialCount = 0;
		                            }
		                            else
		                            {
		                                assignmentObjects.add(assignment);
		                                batchCreate(baselineAssignment,createList,"ResourceAssignment",512,assignmentObjects,assignmentObjectIdsMap);
		                            }
		                        }
		                        else
		                        {
		                            /*
		                             * Create baseline resource assignment and save its ObjectId
		                             */
		                            baselineAssignmentObjectId = baselineAssignment.create();
		                            assignmentObjectIdsMap.put(assignment.getObjectId(),baselineAssignmentObjectId);
		                            baselineAssignmentObjectIdsMap.put(baselineAssignmentObjectId,assignment.getObjectId()); 
		                        }
		                    }
		                    else if (baselineAssignmentObjectId != null && updateAssignments && (ignoreLastUpdateDate || lastUpdateDate == null || !assignment.getLastUpdateDate().before(lastUpdateDate)))
		                    {
		                        /*
		                         * Update existing baseline assignment
		                         */
		                    	updated++;
		                    	// Only pre-existing baseline activities are recorded as updated.
		                    	// Activities added in this run are tracked in
		                    	// newBaselineActivitiesSet instead.
		                    	if (!isNewActivity && updateActivities)
		                        {
		                            updatedActivitiesSet.add(activityObjectIdsMap.get(assignment.getActivityObjectId()));
		                        }
		                        // Building the object with the existing ObjectId lets update()
		                        // modify that baseline assignment instead of creating one.
		                        baselineAssignment = new ResourceAssignment(ApplicationContextFactory.getApplicationContext().getSession(),baselineAssignmentObjectId);
		                        updateActivityAssignment(assignment,baselineAssignment,assignmentHelper,isNewAssignment);
		                        if (batchMode)
		                        {
		                            // Updates are split between the primary and secondary lists by
		                            // the same last-of-type rule used for creates.
		                            if (iTotalLaborCount != 0 && iProcessedLaborCount == iTotalLaborCount)
		                            {
		                                batchUpdate(baselineAssignment,secondaryUpdateList,"ResourceAssignment",512);
		                                iProcessedLaborCount = 0;
		                            }
		                            else if (iTotalNonlaborCount != 0 && iProcessedNonlaborCount == iTotalNonlaborCount)
		                            {
		                                batchUpdate(baselineAssignment,secondaryUpdateList,"ResourceAssignment",512);
		                                iProcessedNonlaborCount = 0;
		                            }
		                            else if (iTotalMaterialCount != 0 && iProcessedMaterialCount == iTotalMaterialCount)
		                            {
		                                batchUpdate(baselineAssignment,secondaryUpdateList,"ResourceAssignment",512);
		                                iProcessedMaterialCount = 0;
		                            }
		                            else
		                            {
		                                batchUpdate(baselineAssignment,updateList,"ResourceAssignment",512);
		                            }
		                        }
		                        else
		                        {
		                            baselineAssignment.update();
		                        }
		                        // The mapping is recorded again after the update so both maps hold
		                        // the pair even in batch mode.
		                        assignmentObjectIdsMap.put(assignment.getObjectId(),baselineAssignmentObjectId);
		                        baselineAssignmentObjectIdsMap.put(baselineAssignmentObjectId,assignment.getObjectId());
		                    }
	                	}
	                }
                }
            	catch (Exception e)
            	{
            		handleException(e);
            	}
            }
            
            /*
             * Provision for any records left in the batch create/update lists
             */
            if (batchMode)
            {
            	// A null object with a size of 0 sends whatever is left in each create and update
            	// list after the loop.
            	batchCreate(null,createList,"ResourceAssignment",0,assignmentObjects,assignmentObjectIdsMap);
            	batchCreate(null,secondaryCreateList,"ResourceAssignment",0,secondaryAssignmentObjects,assignmentObjectIdsMap);
            	batchUpdate(null,updateList,"ResourceAssignment",0);
            	batchUpdate(null,secondaryUpdateList,"ResourceAssignment",0);
            }
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityResourceAssignments", "Activity Resource Assignments"),created,updated,deleted);
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    
    /**
     * Project activities are matched to baseline activities by lower-cased Id, so
     * baselineActivitiesMap must be keyed by lower-cased Id. Unmatched activities get no map
     * entry.
     */
    private static void buildActivityObjectIdsMap (
			Project project,
			Map baselineActivitiesMap
			)
    {
        try
        {
            BOIterator boiProjectActivities = null;
            Activity projectActivity = null;
            Activity baselineActivity = null;
            ObjectId baselineActivityObjectId = null;
            
            /*
             * Load all activities for this project
             */
            boiProjectActivities = project.loadAllActivities(FieldManager.getActivityMatchingFields(),null,null);
            while (boiProjectActivities.hasNext())
            {
                projectActivity = (Activity)boiProjectActivities.next();
                
                /*
                 * Locate the corresponding activity in the baseline
                 */
                baselineActivity = (Activity)baselineActivitiesMap.get(projectActivity.getId().toLowerCase());
                if (baselineActivity != null)
                {
                    /*
                     * Add an entry mapping the ObjectId of the baseline activity
                     * to the ObjectId of its corresponding source activity
                     */
                    activityObjectIdsMap.put(projectActivity.getObjectId(),baselineActivity.getObjectId());
                    baselineActivityObjectIdsMap.put(baselineActivity.getObjectId(),projectActivity.getObjectId());
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }
    
    
    /**
     * Decides whether a project activity passes the activity filter. A null filter set passes
     * every activity, and an empty set passes none. Otherwise the ObjectId's string form is looked
     * up. If an exception occurs, the default true is returned.
     */
    private static boolean isFilteredActivity (
    		ObjectId projectActivityObjectId
    		)
    {
    	boolean isFiltered = true;
    	try
    	{
    		if (filteredActivitiesSet != null)
    		{
	    		if (filteredActivitiesSet.size() == 0)
	    		{
	    			isFiltered = false;
	    		}
	    		else if (filteredActivitiesSet.size() > 0)
	    		{
	    			isFiltered = filteredActivitiesSet.contains(projectActivityObjectId.toString());
	    		}
    		}
    	}
    	catch (Exception e)
    	{
    		handleException(e);
    	}
    	return isFiltered;
    }

    /**
     * Updates baseline activity with project activity
     */
    private static void updateActivity(Activity projectActivity, Activity baselineActivity, boolean isNewActivity,
            Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap,
            Map<ObjectId, Set<ResourceAssignment>> baselineActivityAssignmentMap)
    {
        // Option flags are read once per call. New activities and existing ones take different
        // branches throughout.
        try
        {
            ObjectId baselineCalendarObjectId = null;
            ObjectId baselineWbsObjectId = null;

            ResourceAssignment assigmment = null;

            boolean hasAssignments = false;
            boolean hasLaborAssignments = false;
            boolean hasNonlaborAssignments = false;
            boolean baselineHasAssignments = false;
            boolean typeChanged = false;

            boolean updatingGeneralInfo = UpdateBaselineOptions.getOptions().ActivityOptions.getGeneralActivityInfo();
            boolean updatingWbsAssignments = UpdateBaselineOptions.getOptions().ActivityOptions.getWBSAssignments();
            boolean updatingConstraints = UpdateBaselineOptions.getOptions().ActivityOptions.getConstraints();
            boolean updatingDatesAndDurations = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getDatesDurationAndDataDate();
            boolean updatingActivityBudgetUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getActivityBUAndCostsWithoutRsrc();
            boolean updatingActivityActualUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getActivityAUAndCostsWithoutRsrc();

            Set<ResourceAssignment> activityAssignmentSet = activityAssignmentMap.get(projectActivity.getObjectId());
            // A present but empty set counts as no assignments.
            hasAssignments = (activityAssignmentSet != null && activityAssignmentSet.size() > 0) ? true : false;

            // if baseline activity object is new, baselineHasAssignmnets is
            // false
            if (!isNewActivity)
            {
                Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                baselineHasAssignments = (baselineActivityAssignmentSet != null && baselineActivityAssignmentSet.size() > 0) ? true
                        : false;
            }

            // loop over project's assignments
            if (hasAssignments)
            {
                Iterator<ResourceAssignment> it = activityAssignmentSet.iterator();
                while (it.hasNext())
                {
                    assigmment = it.next();
                    // Resource types are compared by intValue, so a type that is neither labor nor
                    // nonlabor sets neither flag.
                    if ((assigmment.getResourceType()).intValue() == ResourceType.LABOR.intValue())
                        hasLaborAssignments = true;
                    if ((assigmment.getResourceType()).intValue() == ResourceType.NONLABOR.intValue())
                        hasNonlaborAssignments = true;
                }
            }
            else if (baselineHasAssignments) // if project activity has no
                                             // assignments then delete baseline
                                             // activity's assignments
            {
                Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                baselineActivity.deleteResourceAssignments(baselineActivityAssignmentSet.toArray(new ResourceAssignment[baselineActivityAssignmentSet.size()]));
                // Reset so the milestone branch below does not delete the same assignments again.
                baselineHasAssignments = false;
            }

            boolean isFinishMilestone = projectActivity.getType().intValue() == ActivityType.FINISH_MILESTONE
                            .intValue();
            boolean isStartMilestone = projectActivity.getType().intValue() == ActivityType.MILESTONE.intValue();

            // A new activity always gets every section below, whatever the options say.
            if (updatingGeneralInfo || isNewActivity)
            {
                baselineActivity.setName(projectActivity.getName());

                if (!isNewActivity)
                {
                    // typeChanged stays false for new activities and when general info is not
                    // being updated.
                    typeChanged = baselineActivity.getType().intValue() != projectActivity.getType().intValue();
                }
                // Turning an existing activity into a start or finish milestone drops its baseline
                // assignments. If they were already deleted above, baselineHasAssignments is false
                // and no second delete happens.
                if (typeChanged
                        && (projectActivity.getType().intValue() == ActivityType.MILESTONE.intValue() || projectActivity
                                .getType().intValue() == ActivityType.FINISH_MILESTONE.intValue())
                        && baselineHasAssignments)
                {
                    Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                    baselineActivity.deleteResourceAssignments(baselineActivityAssignmentSet.toArray(new ResourceAssignment[baselineActivityAssignmentSet.size()]));
                }

                baselineActivity.setType(projectActivity.getType());

                // Milestones keep the baseline's duration type and, below, its durations.
                if (!isFinishMilestone && !isStartMilestone)
                {
                    baselineActivity.setDurationType(projectActivity.getDurationType());
                }
                baselineActivity.setPercentCompleteType(projectActivity.getPercentCompleteType());
                baselineCalendarObjectId = projectCalendarObjectIdsMap.get(projectActivity
                        .getCalendarObjectId());
                // With no mapped baseline calendar, the project's calendar id is used unchanged.
                if (baselineCalendarObjectId == null)
                    baselineActivity.setCalendarObjectId(projectActivity.getCalendarObjectId());
                else
                    baselineActivity.setCalendarObjectId(baselineCalendarObjectId);

                baselineActivity.setPrimaryResourceObjectId(projectActivity.getPrimaryResourceObjectId());
            }
            if (updatingWbsAssignments || isNewActivity)
            {
                baselineWbsObjectId = wbsObjectIdsMap.get(projectActivity.getWBSObjectId());
                // An unmapped WBS leaves the baseline activity's WBS as it was, even for a new
                // activity.
                if (baselineWbsObjectId != null)
                    baselineActivity.setWBSObjectId(baselineWbsObjectId);
            }
            if (updatingDatesAndDurations || isNewActivity)
            {
                baselineActivity.setStatus(projectActivity.getStatus());
                if (!isFinishMilestone && !isStartMilestone)
                {
                    baselineActivity.setPlannedDuration(projectActivity.getPlannedDuration());
                    baselineActivity.setRemainingDuration(projectActivity.getRemainingDuration());
                    baselineActivity.setAtCompletionDuration(projectActivity.getAtCompletionDuration());

                    // Actual duration is copied only for a completed, existing activity.
                    if (projectActivity.getStatus() == ActivityStatus.COMPLETED && !isNewActivity)
                    {
                        baselineActivity.setActualDuration((projectActivity.getActualDuration()));
                    }
                }

                // A finish milestone takes no start-side dates and a start milestone no
                // finish-side dates. Null project dates are skipped, so the baseline keeps its
                // earlier value.
                if (!isFinishMilestone && projectActivity.getPlannedStartDate() != null)
                {
                    baselineActivity.setPlannedStartDate(projectActivity.getPlannedStartDate());
                }

                if (!isFinishMilestone && projectActivity.getStartDate() != null)
                {
                    baselineActivity.setStartDate(projectActivity.getStartDate());
                }

                if (!isFinishMilestone && projectActivity.getRemainingEarlyStartDate() != null)
                {
                    baselineActivity.setRemainingEarlyStartDate(projectActivity.getRemainingEarlyStartDate());
                }

                if (!isFinishMilestone && projectActivity.getRemainingLateStartDate() != null)
                {
                    baselineActivity.setRemainingLateStartDate(projectActivity.getRemainingLateStartDate());
                }

                if (!isFinishMilestone && projectActivity.getLateStartDate() != null)
                {
                    // This writes the remaining late start too. It runs after the
                    // remaining-late-start copy, so the late start date wins when both are
                    // non-null.
                    baselineActivity.setRemainingLateStartDate(projectActivity.getLateStartDate());
                }

                if (!isStartMilestone && projectActivity.getPlannedFinishDate() != null)
                {
                    baselineActivity.setPlannedFinishDate(projectActivity.getPlannedFinishDate());
                }

                if (!isStartMilestone && projectActivity.getFinishDate() != null)
                {
                    baselineActivity.setFinishDate(projectActivity.getFinishDate());
                }

                if (!isStartMilestone && projectActivity.getRemainingEarlyFinishDate() != null)
                {
                    baselineActivity.setRemainingEarlyFinishDate(projectActivity.getRemainingEarlyFinishDate());
                }

                if (!isStartMilestone && projectActivity.getRemainingLateFinishDate() != null)
                {
                    baselineActivity.setRemainingLateFinishDate(projectActivity.getRemainingLateFinishDate());
                }

                if (!isStartMilestone && projectActivity.getLateFinishDate() != null)
                {
                    // This writes the remaining late finish too. It runs last, so the late finish
                    // date wins when both are non-null.
                    baselineActivity.setRemainingLateFinishDate(projectActivity.getLateFinishDate());
                }

                // Actual dates go only to existing, non-milestone activities, and only for the
                // status that has them. Suspend and resume dates are copied only when set.
                if (!isNewActivity && !isFinishMilestone && !isStartMilestone)
                {
                    if (projectActivity.getStatus() == ActivityStatus.IN_PROGRESS)
                    {
                        baselineActivity.setActualStartDate(projectActivity.getActualStartDate());
                        if (projectActivity.getSuspendDate() != null)
                            baselineActivity.setSuspendDate(projectActivity.getSuspendDate());
                        if (projectActivity.getResumeDate() != null)
                            baselineActivity.setResumeDate(projectActivity.getResumeDate());
                    }
                    if (projectActivity.getStatus() == ActivityStatus.COMPLETED)
                    {
                        baselineActivity.setActualFinishDate(projectActivity.getActualFinishDate());
                    }
                }
            }

            if (!isNewActivity)
            {
                if (updatingDatesAndDurations)
                {
                    baselineActivity.setPercentComplete(projectActivity.getPercentComplete());
                    baselineActivity.setDurationPercentComplete(projectActivity.getDurationPercentComplete());
                }
                // Units percent complete is copied only when the project activity has no
                // assignments at all.
                if (!hasAssignments && updatingActivityActualUnitsAndCost)
                {
                    baselineActivity.setUnitsPercentComplete(projectActivity.getUnitsPercentComplete());
                    baselineActivity.setNonLaborUnitsPercentComplete(projectActivity.getNonLaborUnitsPercentComplete());
                }
            }
            if (updatingConstraints || isNewActivity)
            {
                baselineActivity.setPrimaryConstraintType(projectActivity.getPrimaryConstraintType());
                baselineActivity.setPrimaryConstraintDate(projectActivity.getPrimaryConstraintDate());
                baselineActivity.setSecondaryConstraintType(projectActivity.getSecondaryConstraintType());
                baselineActivity.setSecondaryConstraintDate(projectActivity.getSecondaryConstraintDate());
                baselineActivity.setExpectedFinishDate(projectActivity.getExpectedFinishDate());
            }
            // Only an existing activity whose type changed under the general-info option reaches
            // here. If constraints are not being copied, both constraint types are cleared rather
            // than left as set for the old type.
            if (typeChanged && !updatingConstraints)
            {
                baselineActivity.setPrimaryConstraintType(ConstraintType.NULL);
                baselineActivity.setSecondaryConstraintType(ConstraintType.NULL);
            }

            if (updatingActivityBudgetUnitsAndCost || isNewActivity)
            {
                // With labor assignments present, planned labor units and cost are left alone. The
                // same applies to nonlabor below.
                if (!hasLaborAssignments)
                {
                    baselineActivity.setPlannedLaborUnits(projectActivity.getPlannedLaborUnits());
                    baselineActivity.setPlannedLaborCost(projectActivity.getPlannedLaborCost());
                }
                if (!hasNonlaborAssignments)
                {
                    baselineActivity.setPlannedNonLaborUnits(projectActivity.getPlannedNonLaborUnits());
                    baselineActivity.setPlannedNonLaborCost(projectActivity.getPlannedNonLaborCost());
                }
            }

            if (updatingActivityActualUnitsAndCost && !isNewActivity)
            {
                // Status is also copied here, so it follows the project under either of the two
                // options.
                baselineActivity.setStatus(projectActivity.getStatus());
                // The same split as the budget fields: actuals are copied only for the kinds of
                // resource with no assignments on the project activity.
                if (!hasLaborAssignments)
                {
                    baselineActivity.setRemainingLaborUnits(projectActivity.getRemainingLaborUnits());
                    baselineActivity.setActualLaborUnits(projectActivity.getActualLaborUnits());
                    baselineActivity.setActualThisPeriodLaborUnits(projectActivity.getActualThisPeriodLaborUnits());
                    baselineActivity.setAtCompletionLaborUnits(projectActivity.getAtCompletionLaborUnits());
                    baselineActivity.setActualLaborCost(projectActivity.getActualLaborCost());
                    baselineActivity.setActualThisPeriodLaborCost(projectActivity.getActualThisPeriodLaborCost());
                    baselineActivity.setRemainingLaborCost(projectActivity.getRemainingLaborCost());
                    baselineActivity.setAtCompletionLaborCost(projectActivity.getAtCompletionLaborCost());
                }
                if (!hasNonlaborAssignments)
                {
                    baselineActivity.setRemainingNonLaborUnits(projectActivity.getRemainingNonLaborUnits());
                    baselineActivity.setActualNonLaborUnits(projectActivity.getActualNonLaborUnits());
                    baselineActivity
                            .setActualThisPeriodNonLaborUnits(projectActivity.getActualThisPeriodNonLaborUnits());
                    baselineActivity.setAtCompletionNonLaborUnits(projectActivity.getAtCompletionNonLaborUnits());
                    baselineActivity.setActualNonLaborCost(projectActivity.getActualNonLaborCost());
                    baselineActivity.setActualThisPeriodNonLaborCost(projectActivity.getActualThisPeriodNonLaborCost());
                    baselineActivity.setRemainingNonLaborCost(projectActivity.getRemainingNonLaborCost());
                    baselineActivity.setAtCompletionNonLaborCost(projectActivity.getAtCompletionNonLaborCost());
                }
            }

            // These three fields are copied on every call, whatever the options.
            baselineActivity.setAutoComputeActuals(projectActivity.getAutoComputeActuals());
            baselineActivity.setEstimatedWeight(projectActivity.getEstimatedWeight());
            baselineActivity.setLevelingPriority(projectActivity.getLevelingPriority());

        }
        catch (Exception e)
        {
            // Any failure stops copying for this activity. Fields set before the failure stay set
            // on baselineActivity.
            handleException(e);
        }
    }

    /**
     * Updates activity status in batches or not in batches based on
     * batchMode.
     */
    private static void updateActivityStatus(List<Activity> projectActivitiesList,
            Map<String, Activity> baselineActivitiesMap)
    {
        Activity baselineActivity = null;
        Activity projectActivity = null;
        List<BusinessObject> updateList = null;

        try
        {
            // The status pass runs only when activities are being updated and at least one of the
            // two options that touch status is on.
            if (!updateActivities)
                return;

            boolean updatingDatesAndDurations = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getDatesDurationAndDataDate();
            boolean updatingActivityActualUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getActivityAUAndCostsWithoutRsrc();

            if (!updatingDatesAndDurations && !updatingActivityActualUnitsAndCost)
                return;

            updateList = new ArrayList<BusinessObject>();

            for (int i = 0; i < projectActivitiesList.size(); i++)
            {
                projectActivity = projectActivitiesList.get(i);
                // Activities are matched by lower-cased id, so baselineActivitiesMap must be keyed
                // the same way. Ids that differ only in case land on the same baseline activity.
                baselineActivity = baselineActivitiesMap.get(projectActivity.getId().toLowerCase());
                if (projectActivity != null && baselineActivity != null)
                {
                    // Only activities whose status differs are changed and written, so unchanged
                    // ones cost no update call.
                    if (baselineActivity.getStatus().intValue() != projectActivity.getStatus().intValue())
                    {
                        baselineActivity.setStatus(projectActivity.getStatus());
                        if (projectActivity.getStatus().intValue() == ActivityStatus.NOT_STARTED.intValue())
                        {
                            // A move back to not started zeroes actual labor and nonlabor units
                            // along with the status.
                            baselineActivity.setActualLaborUnits(new Unit(0.0D));
                            baselineActivity.setActualNonLaborUnits(new Unit(0.0D));
                        }

                        // In batch mode the activity goes to batchUpdate with updateList;
                        // otherwise it is written at once.
                        if (batchMode)
                            batchUpdate(baselineActivity, updateList, "Activity", 512);
                        else
                            baselineActivity.update();
                    }
                }
            }

            // After the loop batchUpdate is called once more with no activity, for what remains in
            // updateList.
            if (batchMode)
            {
                batchUpdate(null, updateList, "Activity", 0);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }




  /**
   * Brings the baseline's activities in line with the project. It creates missing ones if adding
   * is on, updates matched ones if updateActivities is set, and deletes unmatched ones if deleting
   * is on. Errors go to handleException and are not thrown.
   */
  private static void updateActivities(
    Project          project,
    BaselineProject  baselineProject)
  {
    try
    {
      UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivities", "Updating Activities"));

      BOIterator                boiProjectActivities          = null;
      BOIterator                boiBaselineActivities         = null;

      List<Activity>            projectActivitiesList         = null;
      List<Activity>            baselineActivitiesList        = null;
      Map<String, Activity>     baselineActivitiesMap         = null;
      Map<ObjectId, ActivityType> baselineActivityTypeMap     = null;

      Activity                  projectActivity               = null;
      Activity                  baselineActivity              = null;

      Set<String>               fieldSet                      = null;
      String[]                  activityFields                = null;

      ObjectId                  baselineActivityObjectId      = null;

      List<Activity>            activityObjects               = null;  // Project activities queued for batch creation
      List<BusinessObject>      createList                    = null;
      List<BusinessObject>      updateList                    = null;
      ObjectId[]            objectIds                     = null;

      BODeleteHelper            boDeleteHelper                = null;

      boolean                   isNewActivity                 = false;


      resetLogCounters();

      String orClause = "";

      boolean addingNewActivities = UpdateBaselineOptions.getOptions().GeneralOptions.getAddNewActivities();
      boolean deletingActivities  = UpdateBaselineOptions.getOptions().GeneralOptions.getDeleteActivities();

      fieldSet = new HashSet<String>();
      FieldManager.addCommonFields(fieldSet, true);
      FieldManager.getActivityUpdateFields(fieldSet);

      // The field set removes duplicates between the common fields and the update fields. The
      // resulting order is unspecified.
      activityFields = fieldSet.toArray(new String[fieldSet.size()]);



      boiBaselineActivities = baselineProject.loadAllActivities(ACTIVITY_UPDATE_FIELDS, null, null);
      baselineActivitiesList = new ArrayList<Activity>();
      while (boiBaselineActivities.hasNext())
      {
        baselineActivitiesList.add((Activity)boiBaselineActivities.next());
      }



      baselineActivitiesMap = new HashMap<String, Activity>();
      baselineActivityTypeMap = new HashMap<ObjectId, ActivityType>();

      for (int i = 0; i < baselineActivitiesList.size(); i++)
      {
        baselineActivity = baselineActivitiesList.get(i);
        // Matching is by Id with case ignored. If two baseline Ids differ only in case, the later
        // one replaces the earlier in this map.
        baselineActivitiesMap.put(baselineActivity.getId().toLowerCase(), baselineActivity);
        baselineActivityTypeMap.put(baselineActivity.getObjectId(), baselineActivity.getType());
      }

      buildActivityObjectIdsMap(project, baselineActivitiesMap);

      String filterString = "";

      filterString = timeStampFilter;



      if (!UpdateBaselineOptions.getOptions().GeneralOptions.getAllActivities())
      {
        // The user's selection replaces any earlier one. It stays set after this method returns.
        filteredActivitiesSet = (Set)UpdateBaselineOptions.getOptions().GeneralOptions.getActivitiesFilterList();
        // Only take into the project those activities
        // in the user list.
        if (filteredActivitiesSet.size() == 0)
        {
          orClause = "(1=2)"; // cause select to return nothing.
        }
        else if (filteredActivitiesSet.size() > 0)
        {
          orClause = SQLStatementUtil.getKeyORClause("ObjectId", filteredActivitiesSet);
        }
        if (filterString.length() == 0)
        {
          filterString = orClause;
        }
        else
        {
          // The selection is ANDed with the timestamp filter, so an activity must pass both.
          filterString = filterString + " and " + orClause;
        }
      }
      else
      {
        // All activities selected for update
        filteredActivitiesSet = null;
      }


      // With all activities selected and no timestamp filter, the filter is an empty string.
      boiProjectActivities = project.loadAllActivities(activityFields, filterString, null);


      projectActivitiesList = new ArrayList<Activity>();
      while (boiProjectActivities.hasNext())
      {
        projectActivitiesList.add((Activity)boiProjectActivities.next());
      }



      createList      = new ArrayList<BusinessObject>();
      activityObjects = new ArrayList<Activity>();
      updateList      = new ArrayList<BusinessObject>();

      updateActivityStatus(projectActivitiesList, baselineActivitiesMap);

      // Build resource assignment lookup maps
      Map<ObjectId, Set<ResourceAssignment>> baselineActivityAssignmentMap
        = buildBaselineActivityAssignmentMap(baselineProject, new String[]{"ObjectId", "ActivityObjectId"});

      // A null list means all activities are processed, so assignments for the whole project are
      // loaded. Otherwise the assignments are limited to the activities that were loaded.
      List<Activity> activityList = (UpdateBaselineOptions.getOptions().GeneralOptions.getAllActivities() ? null : projectActivitiesList);

      Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap
        = buildActivityAssignmentMap(project, activityList, new String[]{"ObjectId", "ActivityObjectId", "ResourceType"});

      for (int i = 0; i < projectActivitiesList.size(); i++)
      {
        // A failure on one activity is handled here and the loop moves on to the next one.
        try
        {
          projectActivity = projectActivitiesList.get(i);
          UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingActivity", "Updating Activity [{0}]", projectActivity.getId() + " - " + projectActivity.getName()));

          setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivities", "Updating Activities") + " (" + (i + 1) + "/" + projectActivitiesList.size() + ")...");
          isNewActivity = false;
          baselineActivity = baselineActivitiesMap.get(projectActivity.getId().toLowerCase());
          // A project activity with no baseline match is skipped when adding is off. A matched one
          // is skipped when updateActivities is false.
          if ((baselineActivity == null)
            && addingNewActivities)
          { // not present in baseline - create it
            created++;
            isNewActivity = true;
            baselineActivity = new Activity(ApplicationContextFactory.getApplicationContext().getSession()); // a new instance
            baselineActivity.setProjectObjectId(baselineProject.getObjectId());
            baselineActivity.setId(projectActivity.getId());
            updateActivity(projectActivity, baselineActivity, isNewActivity, activityAssignmentMap, baselineActivityAssignmentMap);
            newProjectActivitiesSet.add(projectActivity.getObjectId());
            if (batchMode)
            {
              activityObjects.add(projectActivity);
              // The new baseline activity and its project activity are queued together with a size
              // of 512. Any ids returned are recorded as new baseline activities.
              objectIds = batchCreate(baselineActivity, createList, "Activity", 512, activityObjects, activityObjectIdsMap);
              if (objectIds != null)
              {
                for (int j = 0; j < objectIds.length; j++)
                {
                  newBaselineActivitiesSet.add(objectIds[j]);
                }
              }
            }
            else
            {
              baselineActivityObjectId = baselineActivity.create();

              // Add the new activity object Ids to the activities object Ids map.
              activityObjectIdsMap.put(projectActivity.getObjectId(), baselineActivityObjectId);
              // Reverse lookup, from baseline activity ObjectId to project activity ObjectId.
              baselineActivityObjectIdsMap.put(baselineActivityObjectId, projectActivity.getObjectId());

              newBaselineActivitiesSet.add(baselineActivityObjectId);
            }
          }
          else
            if ((baselineActivity != null)
            && updateActivities)
          { // already exists in baseline - update it
            baselineActivityObjectId = baselineActivity.getObjectId();

            updated++;
            // Re-set the type loaded from the baseline before updating the activity.
            baselineActivity.setType(baselineActivityTypeMap.get(baselineActivityObjectId));
            updateActivity(projectActivity, baselineActivity, isNewActivity, activityAssignmentMap, baselineActivityAssignmentMap);

            if (batchMode)
            {
              // Do not update activities yet - update in batch later.
              batchUpdate(baselineActivity, updateList, "Activity", 512);
            }
            else
            {
              baselineActivity.update();
            }

            updatedActivitiesSet.add(baselineActivityObjectId);
          }
        }
        catch (Exception e)
        {
          handleException(e);
        }
      }


      if (batchMode)
      {
        // After the loop this is called again with no new object and a size of 0, so whatever is
        // still queued is handled. Returned ids are recorded the same way.
        objectIds = batchCreate(null, createList, "Activity", 0, activityObjects, activityObjectIdsMap);
        if (objectIds != null)
        {
          for (int j = 0; j < objectIds.length; j++)
          {
            newBaselineActivitiesSet.add(objectIds[j]);
          }
        }

        // Same call pattern as the create above, for the queued updates.
        batchUpdate(null, updateList, "Activity", 0);
      }


      // Delete
      if (deletingActivities)
      {
        boDeleteHelper = new BODeleteHelper();

        for (int i = 0; i < baselineActivitiesList.size(); i++)
        {
          baselineActivity = baselineActivitiesList.get(i);
          // This deletes every loaded baseline activity that no project activity maps to.
          // Activities created in this run were not loaded into baselineActivitiesList, so they
          // are never candidates.
          if (!activityObjectIdsMap.containsValue(baselineActivity.getObjectId()))
          { // no project activity maps to it - delete it
            deleted++;
            deletedActivitiesSet.add(baselineActivity.getObjectId());
            boDeleteHelper.add(baselineActivity);

          }
        }

        // Deletion runs once, after every candidate has been collected.
        boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
      }


      logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activities", "Activities"), created, updated, deleted);
    }
    catch (Exception e)
    {
      handleException(e);
    }
  }



  /**
   * Groups every baseline resource assignment by its activity ObjectId. Activities without
   * assignments have no entry.
   */
  private static Map<ObjectId, Set<ResourceAssignment>> buildBaselineActivityAssignmentMap(
    BaselineProject    baselineProject,
    String[]           fields
  ) throws Exception
  {
    Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap = new HashMap<ObjectId, Set<ResourceAssignment>>();
    BOIterator<ResourceAssignment> boit = baselineProject.loadAllResourceAssignments(fields, null, null);
    while (boit.hasNext())
    {
      ResourceAssignment ra = boit.next();
      ObjectId activityId = ra.getActivityObjectId();
      Set<ResourceAssignment> assignmentSet = activityAssignmentMap.get(activityId);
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
   * Groups project resource assignments by activity ObjectId. Only activities in activityList are
   * included, or all of them when the list is null.
   */
  private static Map<ObjectId, Set<ResourceAssignment>> buildActivityAssignmentMap(
    Project            project,
    List<Activity>     activityList,
    String[]           fields
  ) throws Exception
  {
    Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap = new HashMap<ObjectId, Set<ResourceAssignment>>();
    // An empty list returns an empty map without querying. This check is needed because
    // getActivityIds returns null for an empty list, and calling toArray on that would fail.
    if (activityList != null && activityList.size() == 0)
    {
      return activityAssignmentMap;
    }
    String filter = null;
    if (activityList != null)
    {
      Set<ObjectId> activityIds = getActivityIds(activityList);
      filter = SQLStatementUtil.getORClause("ActivityObjectId", activityIds.toArray(
        new ObjectId[activityIds.size()]));
    }
    BOIterator<ResourceAssignment> boit = project.loadAllResourceAssignments(fields, filter, null);
    while (boit.hasNext())
    {
      ResourceAssignment ra = boit.next();
      ObjectId activityId = ra.getActivityObjectId();
      Set<ResourceAssignment> assignmentSet = activityAssignmentMap.get(activityId);
      if (assignmentSet == null)
      {
        assignmentSet = new HashSet<ResourceAssignment>();
        activityAssignmentMap.put(activityId, assignmentSet);
      }
      assignmentSet.add(ra);
    }
    return activityAssignmentMap;
  }

  private static Set<ObjectId> getActivityIds(List<Activity> activityList) throws Exception
  {
    HashSet<ObjectId> activityIds = null;
    if (activityList != null && activityList.size() > 0)
    {
      activityIds = new HashSet<ObjectId>();
      Iterator<Activity> it = activityList.iterator();
      while (it.hasNext())
      {
        Activity activity = it.next();
        activityIds.add(activity.getObjectId());
      }
    }
    // Returns null, not an empty set, when the list is null or empty.
    return activityIds;
  }


  /**
   * Fills documentObjectIdsMap from project document ObjectId to baseline document ObjectId,
   * matched by path. documentsMap must contain the parent documents for the paths to be built.
   */
  private static void buildDocumentObjectIdsMap(
    Project   project,
    Map       documentsMap,
    Map       baselineDocumentsPathMap)
  {
    try
    {
      BOIterator boiDocuments               = null;

      Document document                 = null;
      Document parentDocument           = null;
      ObjectId baselineDocumentObjectId = null;
      ObjectId parentDocumentObjectId   = null;
      String sPath                      = null;

      boiDocuments = project.loadDocuments(FieldManager.getDocumentMatchingFields(), null, null);

      while (boiDocuments.hasNext())
      {
        document = (Document)boiDocuments.next();
        // Documents match on a lowercased path key. Each level is title, separator, version, and
        // parent levels are prepended with a second separator. For example, "Spec" version "A"
        // under "Plans" version "1" gives "plans─1►spec─a".
        sPath = document.getTitle().toLowerCase() + "\u2500" + document.getVersion().toLowerCase();

        // Build the path of the document
        parentDocumentObjectId = document.getParentObjectId();
        while (parentDocumentObjectId != null)
        {
          parentDocument = (Document)documentsMap.get(parentDocumentObjectId);
          // A parent missing from documentsMap ends the walk, so the key then starts at the last
          // parent that was found.
          if (parentDocument != null)
          {
            sPath = parentDocument.getTitle().toLowerCase() + "\u2500" + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
            parentDocumentObjectId = parentDocument.getParentObjectId();
          }
          else
          {
            parentDocumentObjectId = null;
          }
        }

        baselineDocumentObjectId = (ObjectId)baselineDocumentsPathMap.get(sPath);
        // Project documents with no baseline document at the same path are left out of
        // documentObjectIdsMap.
        if (baselineDocumentObjectId != null)
        {
          documentObjectIdsMap.put(document.getObjectId(), baselineDocumentObjectId);
        }
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
  }


  /**
   * Copies the descriptive fields only. Title and version form the matching path and are not
   * copied.
   */
  private static void updateWorkProductAndDocument(
    Document projectDocument,
    Document baselineDocument)
  {
    try
    {
      // Copy the document fields from the project document.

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
      handleException(e);
    }
  }

    /**
     * Creates, updates and deletes baseline Documents so they follow the project's Documents.
     * Documents are matched by their lowercased title and version path through all their
     * ancestors.
     */
    private static void updateWorkProductsAndDocuments(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiProjectDocuments = null;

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

            Iterator iterator = null;
            Map.Entry entry = null;
            Object entryKey = null;
            String entryKeyAsString = null;
            String parentKeyAsString = null;

            List<BusinessObject> updateList = null;

            BODeleteHelper boDeleteHelper = null;

            boolean shouldLog = true;

            shouldLog = UpdateBaselineLogFilter.shouldLog("WorkProductDocuments");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "label.updatingWPsAndDocs", "Updating Work Products and Documents"));
            }

            resetLogCounters();

            // Get the set of project Document fields that we will update on the
            // baseline.

            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getWorkProductAndDocumentUpdateFields(fieldSet);
            // These fields are requested only on the second project load. The matching loads use
            // FieldManager.getDocumentMatchingFields().
            docFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Cache the baseline's Documents (to minimize Integration API
            // calls).

            BOIterator boiBaselineDocuments =
                    baselineProject.loadDocuments(FieldManager.getDocumentMatchingFields(), null, null);

            baselineDocumentsList = new ArrayList<Document>();

            while (boiBaselineDocuments.hasNext())
            {
                baselineDocumentsList.add((Document)boiBaselineDocuments.next());
            }

            // Create a map of the baseline Documents with the ObjectId as the
            // key.

            baselineDocumentsMap = new HashMap<ObjectId, Document>();

            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = baselineDocumentsList.get(i);
                baselineDocumentsMap.put(baselineDocument.getObjectId(), baselineDocument);
            }

            // For the baseline Documents we're going to create a TreeMap with a
            // key consisting of the parent path, the title and the version. The
            // value is the Document's ObjectId.

            baselineDocumentsPathMap = new TreeMap<String, ObjectId>();

            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                sPath = "";
                baselineDocument = baselineDocumentsList.get(i);
                sPath = baselineDocument.getTitle().toLowerCase() + "\u2500"
                        + baselineDocument.getVersion().toLowerCase();

                parentDocumentObjectId = baselineDocument.getParentObjectId();

                while (parentDocumentObjectId != null)
                {
                    parentDocument = baselineDocumentsMap.get(parentDocumentObjectId);

                    // A parent that is not among the loaded baseline Documents ends the walk. The
                    // key then starts at the last ancestor that was found.
                    if (parentDocument != null)
                    {
                        sPath =
                                parentDocument.getTitle().toLowerCase() + "\u2500"
                                        + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;

                        parentDocumentObjectId = parentDocument.getParentObjectId();
                    }
                    else
                    {
                        parentDocumentObjectId = null;
                    }
                }

                // Keys compare in lowercase, so two Documents at the same level whose titles and
                // versions differ only in case share one key, and the later one overwrites the
                // earlier.
                baselineDocumentsPathMap.put(sPath, baselineDocument.getObjectId());
            }

            // Load the project Documents (with minimal field set).

            boiProjectDocuments = project.loadDocuments(FieldManager.getDocumentMatchingFields(), null, null);

            // This first load has no filter. The parent lookups below and the ObjectId map use
            // this complete list, even when timeStampFilter excludes some Documents from the
            // second load.
            projectDocumentsList = new ArrayList<Document>();

            while (boiProjectDocuments.hasNext())
            {
                projectDocumentsList.add((Document)boiProjectDocuments.next());
            }

            // Create a map of the project Documents with the ObjectId as the
            // key.

            projectDocumentsMap = new HashMap<ObjectId, Document>();

            for (int i = 0; i < projectDocumentsList.size(); i++)
            {
                projectDocument = projectDocumentsList.get(i);
                projectDocumentsMap.put(projectDocument.getObjectId(), projectDocument);
            }

            // Create a map between the project Document ObjectIds and the
            // baseline ones using our key [parent path, title and version].

            buildDocumentObjectIdsMap(project, projectDocumentsMap, baselineDocumentsPathMap);

            // Load the project Documents again (this time with the necessary
            // fields).

            boiProjectDocuments = project.loadDocuments(docFields, timeStampFilter, null);

            // Only Documents that pass timeStampFilter are created or updated below.
            projectDocumentsList = new ArrayList<Document>();

            while (boiProjectDocuments.hasNext())
            {
                projectDocumentsList.add((Document)boiProjectDocuments.next());
            }

            // Update Documents.
            // Create a map of the Documents with the key consisting of the
            // parent path, the title and the version. The value is the
            // Document itself.

            projectDocumentsPathMap = new TreeMap<String, Document>();

            // A TreeMap is used because a parent's key is a prefix of each child's key, so the
            // parent always sorts first. This keeps parents ahead of their children when new
            // baseline Documents are created.
            for (int i = 0; i < projectDocumentsList.size(); i++)
            {
                sPath = "";
                projectDocument = projectDocumentsList.get(i);
                sPath = projectDocument.getTitle().toLowerCase() + "\u2500"
                        + projectDocument.getVersion().toLowerCase();

                parentDocumentObjectId = projectDocument.getParentObjectId();

                while (parentDocumentObjectId != null)
                {
                    // The lookup uses the unfiltered project map, so an ancestor skipped by
                    // timeStampFilter still adds its title and version to the path. Unlike the
                    // baseline walk, there is no null check here.
                    parentDocument = projectDocumentsMap.get(parentDocumentObjectId);

                    sPath =
                            parentDocument.getTitle().toLowerCase() + "\u2500"
                                    + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
                    parentDocumentObjectId = parentDocument.getParentObjectId();
                }

                // Project Documents with equal keys collapse into one entry, and only the last one
                // read is processed.
                projectDocumentsPathMap.put(sPath, projectDocument);
            }

            updateList = new ArrayList<BusinessObject>();

            int index = -1;
            iterator = projectDocumentsPathMap.entrySet().iterator();
            int iCount = 0;

            while (iterator.hasNext())
            {
                try
                {
                    iCount++;

                    // Update the progress dialog with a description of what
                    // we're doing.

                    setProgressDescription(ApplicationContextFactory
                            .getApplicationContext()
                            .getLocalizer()
                            .getLocalString("label.updatingWPsAndDocs", "Updating Work Products and Documents") + " ("
                            + iCount + "/" + projectDocumentsPathMap.entrySet().size() + ")...");

                    // The count shown is against all filtered entries, e.g. "(3/10)" for the third
                    // of ten.
                    entry = (Map.Entry)iterator.next();
                    entryKey = entry.getKey();
                    entryKeyAsString = (String)entryKey;
                    projectDocument = (Document)entry.getValue();

                    // Ignore Collaboration-type Documents.

                    if (projectDocument.getDocumentType() == DocumentType.COLLABORATION)
                    {
                        // A Collaboration Document is neither created nor updated here, and this
                        // loop adds no entry for it to documentObjectIdsMap.
                        UpdateBaselineLogger.logWarning(
                                ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString(
                                        "warning.CollaborationDocument",
                                        "Collaboration document cannot be updated. [{0}]", projectDocument.getTitle()));
                    }
                    else
                    {
                        if (shouldLog)
                        {
                            UpdateBaselineLogger
                                    .logMessage(ApplicationContextFactory
                                            .getApplicationContext()
                                            .getLocalizer()
                                            .getFormattedLocalString("label.updatingDocument",
                                                    "Updating Work Product/Document [{0}]", projectDocument.getTitle()));
                        }

                        // The same lowercased path key finds the baseline counterpart. The
                        // matching rule is the same for project and baseline Documents.
                        baselineDocumentObjectId = baselineDocumentsPathMap.get(entryKey);

                        // If the baseline Document doesn't exist then create
                        // it, otherwise update it.

                        if (baselineDocumentObjectId == null)
                        {
                            // The count rises before create() is called, so a create that throws
                            // is still counted.
                            created++;
                            baselineDocument =
                                    new Document(ApplicationContextFactory.getApplicationContext().getSession());
                            baselineDocument.setProjectObjectId(baselineProject.getObjectId());

                            /*
                             * Find the parent document's ObjectId using the
                             * key. This assumes that the parent documents have
							 * already been created as they require a specific
                             * order when creating documents to assign the
                             * correct parent ObjectId, the parent document Id
                             * in the hash map is read and the corresponding id
                             * for the parent document is read from the baseline
                             * document hash map
                             */

                            index = entryKeyAsString.lastIndexOf("\u25ba");

                            if (index != -1)
                            {
                                parentKeyAsString = entryKeyAsString.substring(0, index);
								// Because of the TreeMap order, the parent has already been
								// handled, and a parent created in this loop was put into
								// baselineDocumentsPathMap just after its create(). If the
								// parent's key is absent, null is passed as the parent ObjectId.
								baselineParentDocumentObjectId = baselineDocumentsPathMap.get(parentKeyAsString);
                                baselineDocument.setParentObjectId(baselineParentDocumentObjectId);
							}

                            // Set the minimal set of fields.

                            baselineDocument.setTitle(projectDocument.getTitle());

                            // Create the baseline Document.

                            baselineDocumentObjectId = baselineDocument.create();

                            // Add the new Document and ObjectId to our TreeMap.

                            baselineDocumentsPathMap.put(entryKeyAsString, baselineDocumentObjectId);
                            // Add the new Document and ObjectId to our map.

                            baselineDocumentsMap.put(baselineDocumentObjectId, baselineDocument);
							// Add the project Document and baseline Document
							// ObjectIds to our map.

                            documentObjectIdsMap.put(projectDocument.getObjectId(), baselineDocumentObjectId);
						}
                        else
                        {
                            if (baselineDocumentObjectId != null)
                            {
                                updated++;
                                baselineDocument =
                                        new Document(ApplicationContextFactory.getApplicationContext().getSession(),
                                                baselineDocumentObjectId);
                                updateWorkProductAndDocument(projectDocument, baselineDocument);

                                if (batchMode)
                                {
                                    // Updates are queued in updateList and sent in groups, with
                                    // 512 as the batch limit.
                                    batchUpdate(baselineDocument, updateList, "Document", 512);
                                }
                                else
                                {
                                    baselineDocument.update();
                                }
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            if (batchMode)
            {
                // Called after the loop with no object and a limit of 0, for the updates still
                // queued in updateList.
                batchUpdate(null, updateList, "Document", 0);
            }

            // Delete the baseline Documents that do not exist in the project.

            boDeleteHelper = new BODeleteHelper();

            // Only baseline Documents loaded at the start are candidates for deletion. Those
            // created in this pass are not in baselineDocumentsList.
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = baselineDocumentsList.get(i);

                // Keeping a baseline Document depends on its ObjectId being a value in
                // documentObjectIdsMap, which buildDocumentObjectIdsMap and the create branch
                // fill.
                if (!documentObjectIdsMap.containsValue(baselineDocument.getObjectId()))
                {
                    deleted++;
                    boDeleteHelper.add(baselineDocument);
                }
            }

            // Do the deletes.

            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if (shouldLog)
            {
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer()
                        .getLocalString("txt.workProductsAndDocuments", "Work Products and Documents"), created, updated,
                        deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Create a map between the project risk ObjectId and the baseline one.
     */
    private static void buildRiskObjectIdsMap(Project project, Map baselineRisksMap)
    {
        try
        {
            BOIterator boiRisks = null;

            ProjectRisk projectRisk = null;

            ObjectId baselineRiskObjectId = null;
            ObjectId wbsObjectId = null;

            // Get the set of project Risk fields that we will use for matching.
            boiRisks = project.loadAllProjectRisks(FieldManager.getRiskMatchingFields(), null, null);

            while (boiRisks.hasNext())
            {
                // Match on the name and the corresponding baseline WBS ObjectId.

                projectRisk = (ProjectRisk)boiRisks.next();
                // Gives null when the risk's project WBS has no baseline counterpart. The key then
                // ends in "null", the same as the baseline side uses for an unmapped WBS.
                wbsObjectId = wbsObjectIdsMap.get(projectRisk.getWBSObjectId());

                baselineRiskObjectId =
                        (ObjectId)baselineRisksMap.get(projectRisk.getName().toLowerCase() + "\u2500"
                                + wbsObjectId);

                if (baselineRiskObjectId != null)
                {
                    riskObjectIdsMap.put(projectRisk.getObjectId(), baselineRiskObjectId);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Copies the editable risk fields onto baselineRisk. It does not save; the caller runs
     * create(), update() or a batch call.
     */
    private static void updateProjectRisk(ProjectRisk projectRisk, ProjectRisk baselineRisk)
    {
        try
        {
            /*
             * ProjectRisk.ProjectObjectId, ProjectRisk.WBSObjectId and
             * ProjectRisk.ProjectName are not copied here.
             */

            baselineRisk.setOBSObjectId(projectRisk.getOBSObjectId());

            baselineRisk.setRiskTypeObjectId(projectRisk.getRiskTypeObjectId());

            baselineRisk.setResourceObjectId(projectRisk.getResourceObjectId());

            baselineRisk.setRiskControlPlan(projectRisk.getRiskControlPlan());

            baselineRisk.setStatus(projectRisk.getStatus());

            baselineRisk.setPriority(projectRisk.getPriority());

            baselineRisk.setDateIdentified(projectRisk.getDateIdentified());

            baselineRisk.setDescription(projectRisk.getDescription());

            baselineRisk.setImpactDate(projectRisk.getImpactDate());

            baselineRisk.setImpactExpenses(projectRisk.getImpactExpenses());

            // The unit impacts are copied only when the project risk has them.

            if (projectRisk.getImpactLaborUnits() != null)
            {
                // A null unit impact on the project risk leaves the baseline's existing value in
                // place when the baseline risk is updated.
                baselineRisk.setImpactLaborUnits(projectRisk.getImpactLaborUnits());
            }

            if (projectRisk.getImpactMaterialUnits() != null)
            {
                baselineRisk.setImpactMaterialUnits(projectRisk.getImpactMaterialUnits());

            }

            if (projectRisk.getImpactNonLaborUnits() != null)
            {
                baselineRisk.setImpactNonLaborUnits(projectRisk.getImpactNonLaborUnits());
            }

            baselineRisk.setImpactProbability(projectRisk.getImpactProbability());
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Creates, updates and deletes baseline risks so they follow the project's risks. Risks are
     * matched on lowercased name and baseline WBS ObjectId, so wbsObjectIdsMap must already be
     * filled.
     */
    private static void updateProjectRisks(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiProjectRisks = null;
            BOIterator boiBaselineRisks = null;

            List<ProjectRisk> projectRisksList = null;
            List<ProjectRisk> baselineRisksList = null;

            Map<String, ProjectRisk> projectRisksMap = null;
            Map<String, ObjectId> baselineRisksMap = null;

            ProjectRisk projectRisk = null;
            ProjectRisk baselineRisk = null;

            Set<String> fieldSet = null;

            String[] riskFields = null;

            Iterator iterator = null;
            Map.Entry entry = null;
            Object entryKey = null;

            ObjectId baselineWbsObjectId = null;
            ObjectId baselineRiskObjectId = null;

            BODeleteHelper boDeleteHelper = null;

            List<BusinessObject> createList = null;
            List<BusinessObject> updateList = null;
            List<ProjectRisk> riskObjects = null;

            boolean shouldLog = true;

            shouldLog = UpdateBaselineLogFilter.shouldLog("Risk");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer()
                        .getLocalString("label.updatingRisks", "Updating Risks"));
            }

            resetLogCounters();

            // Get the set of project Risk fields that we will update on the
            // baseline.

            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getRiskUpdateFields(fieldSet);
            riskFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Cache the baseline's risks (to minimize Integration API calls).
            // Get the set of project Risk fields that we will use for matching.

            boiBaselineRisks = baselineProject.loadAllProjectRisks(FieldManager.getRiskMatchingFields(), null, null);

            baselineRisksList = new ArrayList<ProjectRisk>();

            while (boiBaselineRisks.hasNext())
            {
                baselineRisksList.add((ProjectRisk)boiBaselineRisks.next());
            }

            // Create a map of the baseline risks with the following key. NamexWbsObjectId

            baselineRisksMap = new HashMap<String, ObjectId>();

            for (int i = 0; i < baselineRisksList.size(); i++)
            {
                baselineRisk = baselineRisksList.get(i);

                // A baseline WBS ObjectId that is not a mapped target is treated as null. This way
                // both sides produce the same "name─null" key when the WBS has no counterpart.
                if (wbsObjectIdsMap.containsValue(baselineRisk.getWBSObjectId()))
                {
                    baselineWbsObjectId = baselineRisk.getWBSObjectId();
                }
                else
                {
                    baselineWbsObjectId = null;
                }

                // Baseline risks with the same name under the same WBS, ignoring case, share one
                // key, and only the last ObjectId is kept.
                baselineRisksMap.put(baselineRisk.getName().toLowerCase() + "\u2500"
                        + baselineWbsObjectId, baselineRisk.getObjectId());
            }

            // Build a map of the Risk ObjectIds and the corresponding baseline
            // ObjectId based on the following key. Name and the WBSObjectId

            buildRiskObjectIdsMap(project, baselineRisksMap);

            // Load the project risks (this time with the necessary fields).

            boiProjectRisks = project.loadAllProjectRisks(riskFields, timeStampFilter, null);

            projectRisksList = new ArrayList<ProjectRisk>();

            while (boiProjectRisks.hasNext())
            {
                projectRisksList.add((ProjectRisk)boiProjectRisks.next());
            }

            // Create a map of ProjectRisks with the following key.
            // Name x WBSObjectId

            projectRisksMap = new HashMap<String, ProjectRisk>();

            for (int i = 0; i < projectRisksList.size(); i++)
            {
                projectRisk = projectRisksList.get(i);

                // The project's WBS is translated to the baseline's, so this key lines up with the
                // baseline keys built above.
                baselineWbsObjectId = wbsObjectIdsMap.get(projectRisk.getWBSObjectId());

                // Project risks with equal keys collapse into one entry, and only the last one
                // read is processed.
                projectRisksMap.put(
                        projectRisk.getName().toLowerCase() + "\u2500" + baselineWbsObjectId,
                        projectRisk);
            }

            // Update Project Risks.

            createList = new ArrayList<BusinessObject>();
            riskObjects = new ArrayList<ProjectRisk>();
            updateList = new ArrayList<BusinessObject>();

            iterator = projectRisksMap.entrySet().iterator();
            int iCount = 0;

            while (iterator.hasNext())
            {
                try
                {
                    iCount++;

                    // Update the progress dialog with a description of what
                    // we're doing.

                    setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer()
                            .getLocalString("label.updatingRisks", "Updating Risks")
                            + " (" + iCount + "/" + projectRisksMap.entrySet().size() + ")...");

                    entry = (Map.Entry)iterator.next();
                    entryKey = entry.getKey();
                    projectRisk = (ProjectRisk)entry.getValue();

                    if (shouldLog)
                    {
                        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer()
                                .getFormattedLocalString("label.updatingRisk", " Updating Risk [{0}]",
                                        projectRisk.getName()));
                    }

                    baselineRiskObjectId = baselineRisksMap.get(entryKey);

                    // If the baseline risk doesn't exist then create it,
                    // otherwise update it.

                    if (baselineRiskObjectId == null)
                    {
                        created++;

                        baselineRisk =
                                new ProjectRisk(ApplicationContextFactory.getApplicationContext().getSession());
                        baselineRisk.setProjectObjectId(baselineProject.getObjectId());

                        baselineRisk.setOBSObjectId(projectRisk.getOBSObjectId());

                        // Set the name.

                        baselineRisk.setName(projectRisk.getName());

                        // Set the WBS ID.

                        baselineWbsObjectId = wbsObjectIdsMap.get(projectRisk.getWBSObjectId());

                        // With no mapped WBS, the new risk's WBS is left unset, which matches the
                        // "null" key it was looked up by.
                        if (baselineWbsObjectId != null)
                        {
                            baselineRisk.setWBSObjectId(baselineWbsObjectId);
                        }

                        updateProjectRisk(projectRisk, baselineRisk);

                        // Create the risk.

                        if (batchMode)
                        {
                            // In batch mode the new baseline ObjectId is not known here. The
                            // project risk is queued next to its baseline risk, and
                            // riskObjectIdsMap is handed to batchCreate.
                            riskObjects.add(projectRisk);
                            batchCreate(baselineRisk, createList, "ProjectRisk", 512, riskObjects, riskObjectIdsMap);
                        }
                        else
                        {
                            // Add the risk and ObjectId to our map.

                            baselineRiskObjectId = baselineRisk.create();
                            // Recording the mapping right away keeps riskObjectIdsMap complete in
                            // non-batch mode.
                            riskObjectIdsMap.put(projectRisk.getObjectId(), baselineRiskObjectId);
                        }
                    }
                    else
                    {
                        if (baselineRiskObjectId != null)
                        {
                            updated++;
                            baselineRisk =
                                    new ProjectRisk(ApplicationContextFactory.getApplicationContext().getSession(),
                                            baselineRiskObjectId);
                            updateProjectRisk(projectRisk, baselineRisk);

                            if (batchMode)
                            {
                                batchUpdate(baselineRisk, updateList, "ProjectRisk", 512);
                            }
                            else
                            {
                                baselineRisk.update();
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            if (batchMode)
            {
                // Called with no object and a limit of 0 for the creates and updates still queued.
                // The creates are sent before the updates.
                batchCreate(null, createList, "ProjectRisk", 0, riskObjects, riskObjectIdsMap);
                batchUpdate(null, updateList, "ProjectRisk", 0);
            }

            // Delete the baseline Risks that do not exist in the project.

            boDeleteHelper = new BODeleteHelper();

            // Only baseline risks loaded at the start are candidates for deletion. Any without an
            // ObjectId among the riskObjectIdsMap values are removed.
            for (int i = 0; i < baselineRisksList.size(); i++)
            {
                baselineRisk = baselineRisksList.get(i);

                if (!riskObjectIdsMap.containsValue(baselineRisk.getObjectId()))
                {
                    deleted++;
                    boDeleteHelper.add(baselineRisk);
                }
            }

            // Do the deletes.

            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if (shouldLog)
            {
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer()
                        .getLocalString("txt.projectRisks", "Project Risks"), created, updated, deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Create a map between the project thresholds ObjectId and the baseline one.
     */
    private static void buildThresholdObjectIdsMap(Project project, Map baselineThresholdsMap)
    {
        try
        {
            BOIterator boiThresholds = null;

            ProjectThreshold projectThreshold = null;

            ObjectId baselineThresholdObjectId = null;
            ObjectId wbsObjectId = null;

            String thresholdKey = null;

            // Get the set of project Threshold fields that we will use for matching.
            boiThresholds = project.loadAllProjectThresholds(FieldManager.getThresholdMatchingFields(), null, null);

            while (boiThresholds.hasNext())
            {
                // Build the matching key from the baseline WBS ObjectId and the
                // threshold's parameter, detail and limits.

                projectThreshold = (ProjectThreshold)boiThresholds.next();
                wbsObjectId = wbsObjectIdsMap.get(projectThreshold.getWBSObjectId());

                thresholdKey = 
                        wbsObjectId + "\u2500" + 
                        projectThreshold.getThresholdParameterObjectId() + "\u2500" +
                        projectThreshold.getDetailToMonitor() + "\u2500" +
                        projectThreshold.getLowerThreshold() + "\u2500" +
                        projectThreshold.getUpperThreshold();

                baselineThresholdObjectId = (ObjectId)baselineThresholdsMap.get(thresholdKey);

                if (baselineThresholdObjectId != null)
                {
                    thresholdObjectIdsMap.put(projectThreshold.getObjectId(), baselineThresholdObjectId);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Copies the editable threshold fields onto baselineThreshold without saving.
     */
    private static void updateProjectThreshold(ProjectThreshold projectThreshold, ProjectThreshold baselineThreshold)
    {
        try
        {
            // Only the fields set below are copied from the project threshold.

            baselineThreshold.setOBSObjectId(projectThreshold.getOBSObjectId());

            // An empty expression means a fixed date is copied. Any other value, including null,
            // is copied as the expression instead, so only one of the two is set on the baseline.
            if ("".equals(projectThreshold.getFromDateExpression())) {
                baselineThreshold.setFromDate(projectThreshold.getFromDate());
            } else {
                baselineThreshold.setFromDateExpression(projectThreshold.getFromDateExpression());
            }

            if ("".equals(projectThreshold.getToDateExpression())) {
                baselineThreshold.setToDate(projectThreshold.getToDate());
            } else {
                baselineThreshold.setToDateExpression(projectThreshold.getToDateExpression());
            }

            baselineThreshold.setIssuePriority(projectThreshold.getIssuePriority());

            baselineThreshold.setStatus(projectThreshold.getStatus());
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

  private static void updateProjectThresholds(Project project,BaselineProject baselineProject) {
	    try {
	      BOIterator boiProjectThresholds = null;
	      BOIterator boiBaselineThresholds = null;
	      List<ProjectThreshold> projectThresholdsList = null;
	      List<ProjectThreshold> baselineThresholdsList = null;
	      Map<String, ProjectThreshold> projectThresholdsMap = null;
	      Map<String, ObjectId> baselineThresholdsMap = null;
	      ProjectThreshold projectThreshold = null;
	      ProjectThreshold baselineThreshold = null;
	      ObjectId baselineThresholdObjectId = null;
	      Set<String> fieldSet = null;
	      String thresholdKey = null;
	      String[] thresholdFields = null;
	      Iterator iterator = null;
	      Map.Entry entry = null;
	      Object entryKey = null;
	      ObjectId baselineWbsObjectId = null;
	      List<BusinessObject> createList = null;
	      List<BusinessObject> updateList = null;
	      List<ProjectThreshold> thresholdObjects = null;
	      BODeleteHelper boDeleteHelper = null;
	      boolean shouldLog = true;
	      
	      // The flag gates only the header and summary messages. Progress descriptions and error
	      // handling still run.
	      shouldLog = UpdateBaselineLogFilter.shouldLog("Thresholds");
	      if (shouldLog) {
	        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingThresholds", "Updating Thresholds")); // $NON-NLS-1$
	      }
	      resetLogCounters();
	      fieldSet = new HashSet<String>();
	      FieldManager.addCommonFields(fieldSet,true);
	      FieldManager.getThresholdUpdateFields(fieldSet);
	      
	      thresholdFields = fieldSet.toArray(new String[fieldSet.size()]);
	      
	      boiBaselineThresholds = baselineProject.loadAllProjectThresholds(FieldManager.getThresholdMatchingFields(),null,null);
	      
	      baselineThresholdsList = new ArrayList<ProjectThreshold>();
	      while (boiBaselineThresholds.hasNext()) {
	        baselineThresholdsList.add((ProjectThreshold)boiBaselineThresholds.next());
	      }
	      
	      baselineThresholdsMap = new HashMap<String, ObjectId>();
	      
	      for (int i = 0; i < baselineThresholdsList.size(); i++) {
	        baselineThreshold = baselineThresholdsList.get(i);
	        // A baseline WBS id not among the mapped values becomes null. This matches the project
	        // side, where an unmapped WBS also gives null from get(). Both then produce keys
	        // starting with "null", so such thresholds still pair up.
	        if (wbsObjectIdsMap.containsValue(baselineThreshold.getWBSObjectId()) == true) {
	          baselineWbsObjectId = baselineThreshold.getWBSObjectId();
	        }
	        else {
	          baselineWbsObjectId = null;
	        }
	       
	        thresholdKey = baselineWbsObjectId + "\u2500" + baselineThreshold.getThresholdParameterObjectId() + "\u2500" + baselineThreshold.getDetailToMonitor() + "\u2500" + baselineThreshold.getLowerThreshold() + "\u2500" + baselineThreshold.getUpperThreshold(); // $NON-NLS-1$;
	        // Baseline thresholds with identical keys overwrite each other here. Only the last one
	        // can be matched and updated.
	        baselineThresholdsMap.put(thresholdKey,baselineThreshold.getObjectId());
	      }
	      buildThresholdObjectIdsMap(project, baselineThresholdsMap);
	      
	      // The timeStampFilter applies here but not to the baseline load. Unchanged project
	      // thresholds are therefore absent from projectThresholdsMap, and deletion relies on
	      // thresholdObjectIdsMap, which is built just before.
	      boiProjectThresholds = project.loadAllProjectThresholds(thresholdFields,timeStampFilter,null);
	      
	      projectThresholdsList = new ArrayList<ProjectThreshold>();
	      while (boiProjectThresholds.hasNext()) {
	        projectThresholdsList.add((ProjectThreshold)boiProjectThresholds.next());
	      }
	      projectThresholdsMap = new HashMap<String, ProjectThreshold>();
	      
	      for (int i = 0; i < projectThresholdsList.size(); i++) {
	        // Calculates a unique key. Loaded WBS object ids
	        // are translated to the WBS object ids of the
	        // corresponding baseline project WBS object and is
	        // then combined with the object ids of the
	        // respective threshold parameter, the detail to monitor,
	        // and the lower and upper thresholds.
	        projectThreshold = projectThresholdsList.get(i);
	        baselineWbsObjectId = wbsObjectIdsMap.get(projectThreshold.getWBSObjectId());
	        thresholdKey = baselineWbsObjectId + "\u2500" + projectThreshold.getThresholdParameterObjectId() + "\u2500" + projectThreshold.getDetailToMonitor() + "\u2500" + projectThreshold.getLowerThreshold() + "\u2500" + projectThreshold.getUpperThreshold(); // $NON-NLS-1$
	        projectThresholdsMap.put(thresholdKey,projectThreshold);
	      }
	      
	      createList = new ArrayList<BusinessObject>();
	      thresholdObjects = new ArrayList<ProjectThreshold>();
	      updateList = new ArrayList<BusinessObject>();
	      
	      // This iterates the map, not the list, so project thresholds with identical keys
	      // collapse to the last one loaded. The progress total is the map size, giving for
	      // example "(3/10)" when 12 loaded thresholds share 10 keys.
	      iterator = projectThresholdsMap.entrySet().iterator();
	      int iCount = 0;
	      while (iterator.hasNext() == true) {
	        try {
	          iCount++;
	          setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingThresholds", "Updating Thresholds") + " (" + iCount + "/" + projectThresholdsMap.entrySet().size() + ")..."); // $NON-NLS-1$;
	          entry = (Map.Entry)iterator.next();
	          entryKey = entry.getKey();
	          projectThreshold = (ProjectThreshold)entry.getValue();
	          baselineThresholdObjectId = baselineThresholdsMap.get(entryKey);
	  
	          if (baselineThresholdObjectId == null) {
	            // The counter is raised before the create is attempted, so failed creates still
	            // appear in the summary.
	            created++;
	            baselineThreshold = new ProjectThreshold(ApplicationContextFactory.getApplicationContext().getSession());
	            baselineThreshold.setProjectObjectId(baselineProject.getObjectId());
	            baselineWbsObjectId = wbsObjectIdsMap.get(projectThreshold.getWBSObjectId());
	            if (baselineWbsObjectId != null) {
	              // Without a mapped baseline WBS, the new threshold's WBS is left unset.
	              baselineThreshold.setWBSObjectId(baselineWbsObjectId);
	            }
	            baselineThreshold.setThresholdParameterObjectId(projectThreshold.getThresholdParameterObjectId());
	            baselineThreshold.setOBSObjectId(projectThreshold.getOBSObjectId());
	           
	            // Set the detail to monitor before setting
	            // the lower and upper thresholds
	            baselineThreshold.setDetailToMonitor(projectThreshold.getDetailToMonitor());
	            baselineThreshold.setLowerThreshold(projectThreshold.getLowerThreshold());
	            baselineThreshold.setUpperThreshold(projectThreshold.getUpperThreshold());
	            if (batchMode == true) {
	              // Maintain a list of the source project thresholds
	              // matching the batched creates
	              thresholdObjects.add(projectThreshold);
	              // Objects are queued in batches of 512. The calls after the loop, with null and
	              // 0, send whatever is still queued.
	              batchCreate(baselineThreshold,
	                       createList,
	                       "ProjectThreshold",512,thresholdObjects,
	                       thresholdObjectIdsMap);
	            }
	            else {
	              baselineThresholdObjectId = baselineThreshold.create();
	              // Tracks the object ids of newly created project
	              // thresholds in order to prevent them from
	              // being deleted
	              thresholdObjectIdsMap.put(projectThreshold.getObjectId(),baselineThresholdObjectId);
	            }
	          } 
	          else if (baselineThresholdObjectId != null) {
	            updated++;
	            baselineThreshold = new ProjectThreshold(ApplicationContextFactory.getApplicationContext().getSession(),baselineThresholdObjectId);
	            updateProjectThreshold(projectThreshold,baselineThreshold); 
	            if (batchMode == true) {
	              batchUpdate(baselineThreshold,updateList,"ProjectThreshold",512); // $NON-NLS-1$
	            }
	            else {
	              baselineThreshold.update();
	            }
	          }
	        }
	        catch(Exception e)
	        {
	          // A failure on one threshold is handled, and the loop moves on to the next.
	          handleException(e);
	        }
	      }
	      // If batching then perform any remaining create or update
	      if (batchMode == true) 
	      {
	        // Both flushes run before the delete pass. Deletion candidates come only from the
	        // baseline list loaded at the start, so objects created in this run are never deleted
	        // here.
	        batchCreate(null,createList,"ProjectThreshold",0,thresholdObjects,thresholdObjectIdsMap);
	        batchUpdate(null,updateList,"ProjectThreshold",0);
	      }
	      
	      // Delete stale baseline thresholds
	      boDeleteHelper = new BODeleteHelper();
	      for (int i = 0; i < baselineThresholdsList.size(); i++) {
	        baselineThreshold = 
	        baselineThresholdsList.get(i);
	        // A baseline threshold survives only if its object id is a value in
	        // thresholdObjectIdsMap. The update branch above adds nothing to that map, so a
	        // matched threshold is kept only if the map already holds its id.
	        if (thresholdObjectIdsMap.containsValue(baselineThreshold.getObjectId()) == false) {
	          deleted++;
	          boDeleteHelper.add(baselineThreshold);
	        }
	      }
	      boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
	      
	      if (shouldLog) {
	        logSummaryStatistics(
	            ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectThresholds","Project Thresholds"), 
	            			created, updated, deleted);
	      }
	    }
	    catch(Exception e) {
	      // A failure outside the per-item catch ends the section, so no deletions or summary
	      // happen for it.
	      handleException(e);
	    }
	  }
  private static void updateProjectCodeAssignments(Project project, BaselineProject baselineProject) {
	    try {
	      BOIterator boiProjectCodeAssignments = null;
	      BOIterator boiBaselineCodeAssignments = null;
	      List<ProjectCodeAssignment> projectCodeAssignmentsList = null;
	      List<ProjectCodeAssignment> baselineCodeAssignmentsList = null;
	      Map<ObjectId, ProjectCodeAssignment> projectCodeAssignmentsMap = null;
	      Map<ObjectId, ObjectId> baselineCodeAssignmentsMap = null;
	      ProjectCodeAssignment projectCodeAssignment = null;
	      ProjectCodeAssignment baselineCodeAssignment = null;
	      ObjectId baselineCodeAssignmentObjectId = null;
	      Set<String> fieldSet = null;
	      String[] codeAssignmentFields = null;
	      List<BusinessObject> createList = null;
	      List<BusinessObject> updateList = null;
	      BODeleteHelper boDeleteHelper = null;
	      boolean shouldLog = true;
	      
	      shouldLog = UpdateBaselineLogFilter.shouldLog("ProjectCodeAssisgnment");
	      if (shouldLog) {
	        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingProjectCodeAssignments", "Updating Project Code Assignments")); // $NON-NLS-1$
	      }  
	      resetLogCounters();
	      
	      fieldSet  = new HashSet<String>();
	      FieldManager.addCommonFields(fieldSet,false);  
	      FieldManager.getProjectCodeAssignmentUpdateFields(fieldSet);
	      
	      codeAssignmentFields = fieldSet.toArray(new String[fieldSet.size()]);
	       
	      boiBaselineCodeAssignments = baselineProject.loadProjectCodeAssignments(FieldManager.getProjectCodeAssignmentMatchingFields(),null,null);
	      
	      baselineCodeAssignmentsList = new ArrayList<ProjectCodeAssignment>();
	      while (boiBaselineCodeAssignments.hasNext()) {
	        baselineCodeAssignmentsList.add((ProjectCodeAssignment)boiBaselineCodeAssignments.next());
	      }
	      
	      baselineCodeAssignmentsMap = new HashMap<ObjectId, ObjectId>();
	      for (int i = 0; i < baselineCodeAssignmentsList.size(); i++) {
	        baselineCodeAssignment = baselineCodeAssignmentsList.get(i);
	        // Baseline assignments are keyed by code type, one per type. If a type repeats, the
	        // last object id loaded wins.
	        baselineCodeAssignmentsMap.put(baselineCodeAssignment.getProjectCodeTypeObjectId(),baselineCodeAssignment.getObjectId());
	      }
	      
	      boiProjectCodeAssignments = project.loadProjectCodeAssignments(codeAssignmentFields,timeStampFilter,null);
	      
	      projectCodeAssignmentsList = new ArrayList<ProjectCodeAssignment>();
	      while (boiProjectCodeAssignments.hasNext()) {
	        projectCodeAssignmentsList.add((ProjectCodeAssignment)boiProjectCodeAssignments.next());
	      }
	      
	      projectCodeAssignmentsMap = new HashMap<ObjectId, ProjectCodeAssignment>();
	      for (int i = 0; i < projectCodeAssignmentsList.size(); i++) {
	        projectCodeAssignment = projectCodeAssignmentsList.get(i);
	        // A repeated code type in the project keeps only the last assignment for the delete
	        // test. The update loop below still visits every list entry.
	        projectCodeAssignmentsMap.put(projectCodeAssignment.getProjectCodeTypeObjectId(),projectCodeAssignment);
	      }
	      
	      createList = new ArrayList<BusinessObject>();
	      updateList = new ArrayList<BusinessObject>();
	      for (int i = 0; i < projectCodeAssignmentsList.size(); i++) {
	        try {
	          setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingProjectCodeAssignments", "Updating Project Code Assignments") + " (" + (i + 1) + "/" + projectCodeAssignmentsList.size() + ")..."); // $NON-NLS-1$
	  
	          projectCodeAssignment = projectCodeAssignmentsList.get(i);
	          baselineCodeAssignmentObjectId = baselineCodeAssignmentsMap.get(projectCodeAssignment.getProjectCodeTypeObjectId());
	          if (baselineCodeAssignmentObjectId == null) {
	            created++;
	            // The constructor fixes the baseline project and code type. Only the project code
	            // value is copied afterward.
	            baselineCodeAssignment = new ProjectCodeAssignment(ApplicationContextFactory.getApplicationContext().getSession(),baselineProject.getObjectId(),projectCodeAssignment.getProjectCodeTypeObjectId());
	            baselineCodeAssignment.setProjectCodeObjectId(projectCodeAssignment.getProjectCodeObjectId());
	            if (batchMode == true) {
	              // Batch process "creates"
	              batchCreate(baselineCodeAssignment,
	                       createList, "ProjectCodeAssignment", 512,null,null);
	            }
	            else {
	              baselineCodeAssignmentObjectId = baselineCodeAssignment.create();
	            }
	          }
	          else if (baselineCodeAssignmentObjectId != null) {
	            updated++;
	            baselineCodeAssignment = new ProjectCodeAssignment(ApplicationContextFactory.getApplicationContext().getSession(),baselineCodeAssignmentObjectId);
	            baselineCodeAssignment.setProjectCodeObjectId(projectCodeAssignment.getProjectCodeObjectId());
	            if (batchMode == true) {
	              batchUpdate(baselineCodeAssignment, updateList,
	                   "ProjectCodeAssignment",512); // $NON-NLS-1$
	            }
	            else {
	              baselineCodeAssignment.update();
	            }
	          }
	        }
	        catch(Exception e) {
	          handleException(e);
	        }
	      }
	      
	      if (batchMode == true) {
	        // Perform any remaining "creates"
	        batchCreate(null,createList,"ProjectCodeAssignment",0,null,null);
	  
	        // Perform any remaining "updates"
	        batchUpdate(null,updateList,"ProjectCodeAssignment",0);
	      }
	      
	      // Delete any stale project code assignments
	      boDeleteHelper = new BODeleteHelper();
	      for (int i = 0; i < baselineCodeAssignmentsList.size(); i++) {
	        try {
	          baselineCodeAssignment = baselineCodeAssignmentsList.get(i);
	          // Only code types present among the loaded, timestamp-filtered project assignments
	          // keep their baseline assignment. Every other baseline assignment is queued for
	          // deletion.
	          if (projectCodeAssignmentsMap.containsKey(baselineCodeAssignment.getProjectCodeTypeObjectId()) == false) {
	            deleted++;
	            boDeleteHelper.add(baselineCodeAssignment);
	          }
	        }
	        catch(Exception e) {
	          handleException(e);
	        }
	      }
	      boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
	      
	      if (shouldLog) {
	          logSummaryStatistics(
	        		  ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectCodeAssignments","Project Code Assignments"), created, updated, deleted);
	        }
	    }
	    catch(Exception e) {
	      handleException(e);
	    }
	  }
  /**
   * Failures are handled inside this method. The caller's create or update still goes ahead,
   * possibly with only some fields copied.
   */
  private static void updateProjectWbsMilestone(WBSMilestone projectWbsMilestone, WBSMilestone baselineProjectWbsMilestone) {
	    try {
	      // Copies the weight and completed flag to the baseline
	      // project milestone
	      baselineProjectWbsMilestone.setWeight(projectWbsMilestone.getWeight());
	      baselineProjectWbsMilestone.setIsCompleted(projectWbsMilestone.getIsCompleted());
	    }
	    catch(Exception e) {
	      handleException(e);
	    }
	  }	  
  /**
   * Unlike the other sections, this one logs its header and summary without consulting
   * UpdateBaselineLogFilter.
   */
  private static void updateProjectWbsMilestones(Project project, BaselineProject baselineProject) {
	    try {
	      UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingWbsMilestones","Updating WBS Milestones")); // $NON-NLS-1$;
	      BOIterator boiProjectWbsMilestones = null;
	      BOIterator boiBaselineProjectWbsMilestones = null;
	      List<WBSMilestone> projectWbsMilestonesList = null;
	      List<WBSMilestone> baselineProjectWbsMilestonesList = null;
	      Set<String> projectWbsMilestonesSet = null;
	      Map<String, ObjectId> baselineProjectWbsMilestonesMap = null;
	      WBSMilestone projectWbsMilestone = null;
	      WBSMilestone baselineProjectWbsMilestone = null;
	      ObjectId baselineProjectWbsObjectId = null;
	      ObjectId baselineProjectWbsMilestoneObjectId = null;
	      BODeleteHelper boDeleteHelper = null;
	      List<BusinessObject> createList = null;
	      List<BusinessObject> updateList = null;
	      Set<String> fieldSet = null;
	      String wbsKey = null;
	      String[] wbsMilestoneFields = null;
	      
	      resetLogCounters();
	      
	      fieldSet  = new HashSet<String>();
	      FieldManager.addCommonFields(fieldSet,true);  
	      FieldManager.getWbsMilestoneUpdateFields(fieldSet);
	      
	      wbsMilestoneFields = fieldSet.toArray(new String[fieldSet.size()]);
	      
	      boiBaselineProjectWbsMilestones = baselineProject.loadAllWBSMilestones(FieldManager.getWbsMilestoneMatchingFields(),null,null);
	      
	      baselineProjectWbsMilestonesList = new ArrayList<WBSMilestone>();
	      while (boiBaselineProjectWbsMilestones.hasNext()) {
	        baselineProjectWbsMilestonesList.add((WBSMilestone)boiBaselineProjectWbsMilestones.next());
	      }
	      
	      baselineProjectWbsMilestonesMap = new HashMap<String, ObjectId>();
	      for (int i = 0; i < baselineProjectWbsMilestonesList.size(); i++) {
	        baselineProjectWbsMilestone = baselineProjectWbsMilestonesList.get(i);
	        if (wbsObjectIdsMap.containsValue(baselineProjectWbsMilestone.getWBSObjectId()) == true) {
	          baselineProjectWbsObjectId = baselineProjectWbsMilestone.getWBSObjectId();
	        }
	        else {
	          baselineProjectWbsObjectId = null;
	        }
	        // Lower-casing the name makes matching case-insensitive: "Design" and "design" under
	        // the same baseline WBS share one key. A null name would throw here and end the whole
	        // section, since this loop has no per-item catch.
	        baselineProjectWbsMilestonesMap.put(baselineProjectWbsObjectId + "\u2500" + baselineProjectWbsMilestone.getName().toLowerCase(),baselineProjectWbsMilestone.getObjectId());
	      }
	      
	      // All milestones are loaded without the timeStampFilter, so the keep-set built below
	      // covers every project milestone. The timestamp test is applied per item at 419 instead.
	      boiProjectWbsMilestones = project.loadAllWBSMilestones(wbsMilestoneFields,null,null);
	      
	      projectWbsMilestonesList = new ArrayList<WBSMilestone>();
	      while (boiProjectWbsMilestones.hasNext()) {
	        projectWbsMilestonesList.add((WBSMilestone)boiProjectWbsMilestones.next());
	      }
	      
	      // Key each project WBS milestone by its baseline WBS object id
	      // and lower-case milestone name. These keys tell which baseline
	      // milestones not to delete
	      projectWbsMilestonesSet = new HashSet<String>();
	      
	      for (int i = 0; i < projectWbsMilestonesList.size(); i++) {
	        projectWbsMilestone = projectWbsMilestonesList.get(i);
	        baselineProjectWbsObjectId = wbsObjectIdsMap.get(projectWbsMilestone.getWBSObjectId());
	        // Project WBS ids without a mapping yield a "null" prefix, which lines up with
	        // baseline milestones whose WBS is unmapped.
	        projectWbsMilestonesSet.add(baselineProjectWbsObjectId + "\u2500" + projectWbsMilestone.getName().toLowerCase());
	      }
	      
	      createList = new ArrayList<BusinessObject>();
	      updateList = new ArrayList<BusinessObject>();
	      for (int i = 0; i < projectWbsMilestonesList.size(); i++) {
	        try {
	          setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingWbsMilestones","Updating WBS Milestones") + " (" + (i + 1) + "/" + projectWbsMilestonesList.size() + ")..."); // $NON-NLS-1$
	  
	          projectWbsMilestone = projectWbsMilestonesList.get(i);
	          
	          // A milestone is processed when there is no filter, or when its last update is not
	          // earlier than the baseline's last baseline update date. An update at exactly that
	          // time still counts.
	          if ((timeStampFilter.length() == 0) || (projectWbsMilestone.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()) == false)) {
	            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingMilestonesForWbs","Updating Milestones for WBS [{0}]",projectWbsMilestone.getWBSCode() + " - " + projectWbsMilestone.getWBSName())); // $NON-NLS-1$
	  
	            baselineProjectWbsObjectId = wbsObjectIdsMap.get(projectWbsMilestone.getWBSObjectId());
	            baselineProjectWbsMilestoneObjectId = baselineProjectWbsMilestonesMap.get(baselineProjectWbsObjectId + "\u2500" + projectWbsMilestone.getName().toLowerCase());
	            if (baselineProjectWbsMilestoneObjectId == null) {
	              created++;
	              // Create milestones that have been added to the
	              // project plan
	              baselineProjectWbsMilestone = new WBSMilestone(ApplicationContextFactory.getApplicationContext().getSession());
	              baselineProjectWbsMilestone.setProjectObjectId(baselineProject.getObjectId());
	              // This id is null when the project WBS has no mapped baseline WBS.
	              baselineProjectWbsMilestone.setWBSObjectId(baselineProjectWbsObjectId);
	              baselineProjectWbsMilestone.setName(projectWbsMilestone.getName());
	              updateProjectWbsMilestone(projectWbsMilestone,baselineProjectWbsMilestone);
	  
	              if (batchMode == true) {
	                // Batch process "creates"
	                batchCreate(baselineProjectWbsMilestone,
	                         createList,"WBSMilestone",512,null,null); // $NON-NLS-1$
	              }
	              else {
	                baselineProjectWbsMilestoneObjectId = baselineProjectWbsMilestone.create();
	              }
	            }
	            else if (baselineProjectWbsMilestoneObjectId != null) {
	              updated++;
	              baselineProjectWbsMilestone = new WBSMilestone(ApplicationContextFactory.getApplicationContext().getSession(),
	                       baselineProjectWbsMilestoneObjectId);
	              updateProjectWbsMilestone(projectWbsMilestone,baselineProjectWbsMilestone);
	              if (batchMode == true) {
	                batchUpdate(baselineProjectWbsMilestone,
	                         updateList,"WBSMilestone",512); // $NON-NLS-1$
	              }
	              else {
	                baselineProjectWbsMilestone.update();
	              }
	            }
	          }
	        }
	        catch(Exception e) {
	          handleException(e);
	        }
	      }
	      if (batchMode == true) {
	        // Perform remaining "creates"
	        batchCreate(null,createList,"WBSMilestone",0,null,null); // $NON-NLS-1$
	  
	        // Perform remaining "updates"
	        batchUpdate(null,updateList,"WBSMilestone",0); // $NON-NLS-1$
	      }
	      
	      // Delete stale baseline project WBS milestones
	      boDeleteHelper = new BODeleteHelper();
	      for (int i = 0; i < baselineProjectWbsMilestonesList.size(); i++) {
	        baselineProjectWbsMilestone = 
	        baselineProjectWbsMilestonesList.get(i);
	        // This normalization must stay identical to the one at 384, or kept milestones would
	        // not find their keys.
	        if (wbsObjectIdsMap.containsValue(baselineProjectWbsMilestone.getWBSObjectId()) == true) {
	          baselineProjectWbsObjectId = baselineProjectWbsMilestone.getWBSObjectId();
	        }
	        else {
	          baselineProjectWbsObjectId = null;
	        }
	        
	        wbsKey = baselineProjectWbsObjectId + "\u2500" + baselineProjectWbsMilestone.getName().toLowerCase();
	        if (projectWbsMilestonesSet.contains(wbsKey) == false) {
	          deleted++;
	          boDeleteHelper.add(baselineProjectWbsMilestone);
	        } 
	      }
	      boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
	  
	      logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.wbsMilestones","WBS Milestones"), created, updated, deleted);
	    }
	    catch (Exception e) {
	      handleException(e);
	    }
	  }

    //***************************************************************************************************
    // Methods.
    //***************************************************************************************************

    //The WBS Notes map is indexed by a key composed of <baseline wbs obj id><separator><wbs note notebook topic obj id>.
    private static void buildWbsNoteObjectIdsMap(Project project, Map baselineWbsNotesMap)
    {
        try
        {
            BOIterator boiProjectNotes = null;
            ProjectNote projectNote = null;

            ObjectId baselineProjectNoteObjectId = null;
            ObjectId baselineWbsObjectId = null;

            //Build a map of project WBS Note ObjectIds to baseline WBS Note ObjectIds (based on a common key).
            boiProjectNotes = project.loadAllProjectNotes(FieldManager.getWbsNoteMatchingFields(), null, null);
            while(boiProjectNotes.hasNext())
            {
                projectNote = (ProjectNote)boiProjectNotes.next();

                //Skip notes whose WBS Element has no baseline counterpart.
                baselineWbsObjectId = wbsObjectIdsMap.get(projectNote.getWBSObjectId());
                if(baselineWbsObjectId == null)
                    continue;

                baselineProjectNoteObjectId = (ObjectId)baselineWbsNotesMap.get(baselineWbsObjectId + "\u2500" + projectNote.getNotebookTopicObjectId());
                if(baselineProjectNoteObjectId != null)
                    wbsNoteObjectIdsMap.put(projectNote.getObjectId(), baselineProjectNoteObjectId);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

    private static void updateProjectWbsNotes(Project project, BaselineProject baselineProject)
    {
        try
        {
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingWbsNotes",  "Updating WBS Notes"));

            BOIterator boiWbsNotes = null, boiBaselineWbsNotes = null;
            List<ProjectNote> wbsNotesList = null, baselineWbsNotesList = null;
            Set<String> wbsNotesSet = null;
            Map<String, ObjectId> baselineWbsNotesMap = null;
            ProjectNote wbsNote = null, baselineWbsNote = null;

            ObjectId baselineWbsObjectId = null, baselineWbsNoteObjectId = null;
            List<BusinessObject> createList = null, updateList = null;
            List<ProjectNote> wbsNoteObjects = null;
            BODeleteHelper boDeleteHelper = null;
            Set<String> fieldSet = null;
            String[] wbsNoteFields = null;

            resetLogCounters();

            //Get the project WBS Note fields.
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getWbsNoteUpdateFields(fieldSet);
            wbsNoteFields = fieldSet.toArray(new String[fieldSet.size()]);

            //Load all baseline WBS Notes.
            boiBaselineWbsNotes = baselineProject.loadAllProjectNotes(FieldManager.getWbsNoteMatchingFields(), null, null);

            baselineWbsNotesList = new ArrayList<ProjectNote>();
            while(boiBaselineWbsNotes.hasNext())
            {
                baselineWbsNotesList.add((ProjectNote)boiBaselineWbsNotes.next());
            }

            //Compile a map of existing baseline WBS Notes.  Index each note by
            //a key that is a combination of its baseline WBS Node ObjectId
            //with its Notebook Topic ObjectId.
            baselineWbsNotesMap = new HashMap<String, ObjectId>();
            for(int i=0; i<baselineWbsNotesList.size(); i++)
            {
                baselineWbsNote = baselineWbsNotesList.get(i);

                // Only notes on a mapped baseline WBS are indexed. Notes on other baseline WBS
                // elements are never matched and never deleted.
                if(wbsObjectIdsMap.containsValue(baselineWbsNote.getWBSObjectId()))
                {
                    baselineWbsNotesMap.put(baselineWbsNote.getWBSObjectId() + "\u2500" + baselineWbsNote.getNotebookTopicObjectId(), baselineWbsNote.getObjectId());
                }
            }

            // This must run before the copy loop. The time-stamp filter can skip unchanged notes,
            // and this map is what keeps their baseline counterparts out of the delete step.
            buildWbsNoteObjectIdsMap(project, baselineWbsNotesMap);

            //Load all project WBS Notes.
            boiWbsNotes = project.loadAllProjectNotes(wbsNoteFields, null, null);

            //Compile a list of the project WBS Notes collection.
            wbsNotesList = new ArrayList<ProjectNote>();
            while(boiWbsNotes.hasNext())
            {
                wbsNotesList.add((ProjectNote)boiWbsNotes.next());
            }

            //Compile a set of the unique keys of each project WBS Note
            //in the collection.  Prepend the key with the baseline WBS Node ObjectId.
            wbsNotesSet = new HashSet<String>();
            for(int i=0; i<wbsNotesList.size(); i++)
            {
                wbsNote = wbsNotesList.get(i);

                baselineWbsObjectId = wbsObjectIdsMap.get(wbsNote.getWBSObjectId());
                // A WBS with no baseline counterpart yields a null id here, which concatenates as
                // the text "null".
                wbsNotesSet.add(baselineWbsObjectId + "\u2500" + wbsNote.getNotebookTopicObjectId());
            }

            createList = new ArrayList<BusinessObject>();
            wbsNoteObjects = new ArrayList<ProjectNote>();
            updateList = new ArrayList<BusinessObject>();

            for(int i=0; i<wbsNotesList.size(); i++)
            {
                try
                {
                    setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingWbsNotes",  "Updating WBS Notes") + " (" + (i+1) + "/" + wbsNotesList.size() + ")..." );

                    wbsNote = wbsNotesList.get(i);

                    // Equal dates count as changed, because the test is "not before".
                    if(timeStampFilter.length() == 0 || !wbsNote.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                    {
                        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingNotesForWbs", "Updating Notes for WBS [{0}]", wbsNote.getWBSCode() + " - " + wbsNote.getWBSName()));

                        baselineWbsObjectId = wbsObjectIdsMap.get(wbsNote.getWBSObjectId());
                        if(baselineWbsObjectId != null)
                        {
                            baselineWbsNoteObjectId = baselineWbsNotesMap.get(baselineWbsObjectId + "\u2500" + wbsNote.getNotebookTopicObjectId());
                            if(baselineWbsNoteObjectId == null)
                            {
                                //Create it.
                                created++;

                                baselineWbsNote = new ProjectNote(ApplicationContextFactory.getApplicationContext().getSession());
                                baselineWbsNote.setProjectObjectId(baselineProject.getObjectId());

                                if(baselineWbsObjectId != null)
                                    baselineWbsNote.setWBSObjectId(baselineWbsObjectId);

                                baselineWbsNote.setNotebookTopicObjectId(wbsNote.getNotebookTopicObjectId());
                                baselineWbsNote.setNote(wbsNote.getNote());

                                if(batchMode)
                                {
                                    // In batch mode the source note is queued next to its new
                                    // baseline note. Both lists and wbsNoteObjectIdsMap are passed
                                    // to batchCreate. Outside batch mode the map is filled just
                                    // below from create().
                                    wbsNoteObjects.add(wbsNote);
                                    batchCreate((BusinessObject)baselineWbsNote, createList, "ProjectNote", 512, wbsNoteObjects, wbsNoteObjectIdsMap);
                                }
                                else
                                {
                                    baselineWbsNoteObjectId = baselineWbsNote.create();
                                    wbsNoteObjectIdsMap.put(wbsNote.getObjectId(), baselineWbsNoteObjectId);
                                }
                            }
                            else if(baselineWbsNoteObjectId != null)
                            {
                                //Update it.
                                updated++;

                                // Built from the ObjectId alone, so only the note text set below
                                // is written.
                                baselineWbsNote = new ProjectNote(ApplicationContextFactory.getApplicationContext().getSession(), baselineWbsNoteObjectId);
                                baselineWbsNote.setNote(wbsNote.getNote());

                                if(batchMode)
                                    batchUpdate((BusinessObject)baselineWbsNote, updateList, "ProjectNote", 512);
                                else
                                    baselineWbsNote.update();
                            }
                        }
                    }
                }
                catch(Exception e)
                {
                    // Caught per note, so one failing note does not stop the rest.
                    handleException(e);
                }
            }

            // These flushes must come before the delete loop. Notes created in a batch must be in
            // wbsNoteObjectIdsMap before it is checked.
            if(batchMode)
            {
                //Create all remaining created objects.
                batchCreate(null, createList, "ProjectNote", 0, wbsNoteObjects, wbsNoteObjectIdsMap);
                //Update all remaining updated objects.
                batchUpdate(null, updateList, "ProjectNote", 0);
            }

            //Compile a list of the baseline WBS Notes which no longer exist in the project.
            boDeleteHelper = new BODeleteHelper();
            for(int i=0; i<baselineWbsNotesList.size(); i++)
            {
                baselineWbsNote = baselineWbsNotesList.get(i);

                // A note is deleted only when its WBS is mapped and no project note was matched to
                // it or created as it.
                if(wbsObjectIdsMap.containsValue(baselineWbsNote.getWBSObjectId()) && !wbsNoteObjectIdsMap.containsValue(baselineWbsNote.getObjectId()))
                {
                    //Delete it.
                    deleted++;
                    boDeleteHelper.add((BusinessObject)baselineWbsNote);
                }
            }
            //Delete all selected business objects.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.wbsNotes",  "WBS Notes"), created, updated, deleted);
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

    private static void updateProjectBudgetChangeLog(ProjectBudgetChangeLog projectChangeLog, ProjectBudgetChangeLog baselineChangeLog)
    {
        try
        {
            // A null project amount leaves the baseline amount as it is. The other fields below
            // are copied even when null.
            if(projectChangeLog.getAmount() != null)
                baselineChangeLog.setAmount(projectChangeLog.getAmount());

            baselineChangeLog.setDate(projectChangeLog.getDate());
            baselineChangeLog.setReason(projectChangeLog.getReason());
            baselineChangeLog.setResponsible(projectChangeLog.getResponsible());
            baselineChangeLog.setStatus(projectChangeLog.getStatus());
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

    private static void updateProjectBudgetChangeLogs(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiProjectChangeLogs = null, boiBaselineChangeLogs = null;
            List<ProjectBudgetChangeLog> projectChangeLogsList = null, baselineChangeLogsList = null;
            Set<String> projectChangeLogsSet = null;
            Map<String, ObjectId> baselineChangeLogsMap = null;
            ProjectBudgetChangeLog projectChangeLog = null, baselineChangeLog = null;

            ObjectId baselineWbsObjectId = null, baselineChangeLogObjectId = null;
            List<BusinessObject> createList = null, updateList = null;
            BODeleteHelper boDeleteHelper = null;
            Set<String> fieldSet = null;
            String[] budgetChangeLogFields = null;
            boolean shouldLog = true;

            // The filter only silences messages and the summary. The records are still updated.
            shouldLog = UpdateBaselineLogFilter.shouldLog("BudgetChangeLogs");
            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingBudgetChangeLogs",  "Updating Budget Change Logs"));
            }

            resetLogCounters();

            //Get the project Budget Change Log fields.
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getBudgetChangeLogUpdateFields(fieldSet);
            budgetChangeLogFields = fieldSet.toArray(new String[fieldSet.size()]);

            boiProjectChangeLogs = project.loadAllProjectBudgetChangeLogs(budgetChangeLogFields, null, null);

            //Compile a list of the project Budget Change Logs collection.
            projectChangeLogsList = new ArrayList<ProjectBudgetChangeLog>();
            while(boiProjectChangeLogs.hasNext())
            {
                projectChangeLogsList.add((ProjectBudgetChangeLog)boiProjectChangeLogs.next());
            }

            // Only the ids and match-key fields are loaded. Updates go through fresh objects built
            // from the ObjectId.
            boiBaselineChangeLogs = baselineProject.loadAllProjectBudgetChangeLogs(new String[]{"ObjectId", "ProjectObjectId", "WBSObjectId", "WBSCode", "WBSName", "ChangeNumber"}, null, null);

            //Compile a list of the baseline Budget Change Logs collection.
            baselineChangeLogsList = new ArrayList<ProjectBudgetChangeLog>();
            while(boiBaselineChangeLogs.hasNext())
            {
                baselineChangeLogsList.add((ProjectBudgetChangeLog)boiBaselineChangeLogs.next());
            }

            // Holds a key for every project log, including those the time-stamp filter skips
            // later. The delete step reads it, so skipped logs keep their baseline copies.
            projectChangeLogsSet = new HashSet<String>();

            for(int i=0; i<projectChangeLogsList.size(); i++)
            {
                projectChangeLog = projectChangeLogsList.get(i);

                baselineWbsObjectId = wbsObjectIdsMap.get(projectChangeLog.getWBSObjectId());
                // Change numbers are lower-cased so matching ignores case; for example "CN-7" and
                // "cn-7" give the same key. A null change number throws here. This loop has no
                // per-item catch, so that ends the whole section.
                projectChangeLogsSet.add(baselineWbsObjectId + "\u2500" + projectChangeLog.getChangeNumber().toLowerCase());
            }

            //Build an indexed list of baseline Budget Change Logs.
            baselineChangeLogsMap = new HashMap<String, ObjectId>();
            for(int i=0; i<baselineChangeLogsList.size(); i++)
            {
                baselineChangeLog = baselineChangeLogsList.get(i);

                if(wbsObjectIdsMap.containsValue(baselineChangeLog.getWBSObjectId()))
                    baselineWbsObjectId = baselineChangeLog.getWBSObjectId();
                else
                    baselineWbsObjectId = null;

                // If two baseline logs share a key, the later one wins here. Both still stay in
                // the list the delete step scans.
                baselineChangeLogsMap.put(baselineWbsObjectId + "\u2500" + baselineChangeLog.getChangeNumber().toLowerCase(), baselineChangeLog.getObjectId());
            }

            createList = new ArrayList<BusinessObject>();
            updateList = new ArrayList<BusinessObject>();

            for(int i=0; i<projectChangeLogsList.size(); i++)
            {
                try
                {
                    setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingBudgetChangeLogs",  "Updating Budget Change Logs") + " (" + (i+1) + "/" + projectChangeLogsList.size() + ")..." );

                    projectChangeLog = projectChangeLogsList.get(i);

                    if(timeStampFilter.length() == 0 || !projectChangeLog.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                    {
                        if (shouldLog)
                        {
                            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingBudgetChangeLogsForWbs", "Updating Budget Change Logs for WBS [{0}]", projectChangeLog.getWBSCode() + " - " + projectChangeLog.getWBSName()));
                        }

                        baselineWbsObjectId = wbsObjectIdsMap.get(projectChangeLog.getWBSObjectId());

                        // This key must be built the same way as at 322 and 336, or existing logs
                        // would be created again.
                        baselineChangeLogObjectId = baselineChangeLogsMap.get(baselineWbsObjectId + "\u2500" + projectChangeLog.getChangeNumber().toLowerCase());
                        if(baselineChangeLogObjectId == null)
                        {
                            //Create it.
                            created++;

                            baselineChangeLog = new ProjectBudgetChangeLog(ApplicationContextFactory.getApplicationContext().getSession());
                            baselineChangeLog.setProjectObjectId(baselineProject.getObjectId());

                            // Without a mapped WBS the new log is left without a WBS.
                            if(baselineWbsObjectId != null)
                                baselineChangeLog.setWBSObjectId(baselineWbsObjectId);

                            baselineChangeLog.setChangeNumber(projectChangeLog.getChangeNumber());

                            updateProjectBudgetChangeLog(projectChangeLog, baselineChangeLog);

                            if(batchMode)
                                batchCreate((BusinessObject)baselineChangeLog, createList, "ProjectBudgetChangeLog", 512, null, null);
                            else
                                baselineChangeLogObjectId = baselineChangeLog.create();
                        }

                        // Reached for a matched log and, outside batch mode, right after a create.
                        // In that case create() has just set the id, so the same log is also
                        // updated and counted as updated.
                        if(baselineChangeLogObjectId != null)
                        {
                            //Update it.
                            updated++;

                            // Built from the ObjectId alone, so only the fields set by
                            // updateProjectBudgetChangeLog are written.
                            baselineChangeLog = new ProjectBudgetChangeLog(ApplicationContextFactory.getApplicationContext().getSession(), baselineChangeLogObjectId);

                            updateProjectBudgetChangeLog(projectChangeLog, baselineChangeLog);

                            if(batchMode)
                                batchUpdate((BusinessObject)baselineChangeLog, updateList, "ProjectBudgetChangeLog", 512);
                            else
                                baselineChangeLog.update();
                        }
                    }
                }
                catch(Exception e)
                {
                    handleException(e);
                }
            }

            // A null object with size 0 sends whatever is still queued. It must run before the
            // delete step below.
            if(batchMode)
            {
                //Create all remaining created objects.
                batchCreate(null, createList, "ProjectBudgetChangeLog", 0, null, null);
                //Update all remaining updated objects.
                batchUpdate(null, updateList, "ProjectBudgetChangeLog", 0);
            }

            //Compile a list of the baseline Budget Change Logs which no longer exist in the project.
            boDeleteHelper = new BODeleteHelper();

            for(int i=0; i<baselineChangeLogsList.size(); i++)
            {
                baselineChangeLog = baselineChangeLogsList.get(i);

                if(wbsObjectIdsMap.containsValue(baselineChangeLog.getWBSObjectId()))
                    baselineWbsObjectId = baselineChangeLog.getWBSObjectId();
                else
                    baselineWbsObjectId = null;

                // Uses the same null-WBS rule as at 331. Unlike notes, baseline logs on unmapped
                // WBS elements are deleted unless a project log yields the same key.
                if(!projectChangeLogsSet.contains(baselineWbsObjectId + "\u2500" + baselineChangeLog.getChangeNumber().toLowerCase()))
                {
                    //Delete it.
                    deleted++;
                    boDeleteHelper.add((BusinessObject)baselineChangeLog);
                }
            }
            //Delete all selected business objects.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if(shouldLog)
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.budgetChangeLogs",  "Budget Change Logs"), created, updated, deleted);
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

    private static void updateProjectSpendingPlan(ProjectSpendingPlan projectSpendingPlan, ProjectSpendingPlan baselineSpendingPlan)
    {
        try
        {
            // A null plan on the project side leaves the baseline value as it is, for both the
            // spending and benefit plans.
            if (projectSpendingPlan.getSpendingPlan() != null)
                baselineSpendingPlan.setSpendingPlan(projectSpendingPlan.getSpendingPlan());

            if (projectSpendingPlan.getBenefitPlan() != null)
                baselineSpendingPlan.setBenefitPlan(projectSpendingPlan.getBenefitPlan());
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
  
  private static void updateProjectSpendingPlans
    (Project project, BaselineProject baselineProject)
  {
    try
    {
      // Update spending plans
      BOIterator boiSpendingPlans = null;
      BOIterator boiBaselineSpendingPlans = null;
      List<ProjectSpendingPlan> projectSpendingPlansList = null;
      List<ProjectSpendingPlan> baselineSpendingPlansList = null;
      Set<String> projectSpendingPlansSet = null;
      java.util.Map<String, ObjectId> baselineSpendingPlansMap = null;
      ProjectSpendingPlan projectSpendingPlan = null;
      ProjectSpendingPlan baselineSpendingPlan = null;
      ObjectId baselineWbsObjectId = null;
      ObjectId baselineSpendingPlanObjectId = null;
      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;
      BODeleteHelper boDeleteHelper = null;
      Set<String> fieldSet = null;
      String[] spendingPlanFields = null;
      
      // Update spending plans
      boolean shouldLog = true;
      // Spending plan messages are logged only when the filter allows the "SpendingPlan" category.
      // The WBS messages below are logged unconditionally.
      shouldLog = UpdateBaselineLogFilter.shouldLog("SpendingPlan");

      if (shouldLog)
        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext
          ().getLocalizer().getLocalString("label.updatingSpendingPlans", 
          "Updating Spending Plans"));

      // The counters are static and shared by every section, so they are reset before counting
      // spending plans.
      resetLogCounters();

      // Get project project spending plans
      fieldSet = new HashSet<String>();
      FieldManager.addCommonFields(fieldSet, true);
      FieldManager.getSpendingPlanUpdateFields(fieldSet);
      spendingPlanFields = fieldSet.toArray(new String[fieldSet.size()]);
      boiSpendingPlans = project.loadAllProjectSpendingPlans
        (spendingPlanFields, null, null);
      projectSpendingPlansList = new ArrayList<ProjectSpendingPlan>();
      while (boiSpendingPlans.hasNext())
        projectSpendingPlansList.add((ProjectSpendingPlan) boiSpendingPlans.next());

      // Get baseline project project spending plans
      boiBaselineSpendingPlans = baselineProject.loadAllProjectSpendingPlans
        (spendingPlanFields, null, null);
      baselineSpendingPlansList = new ArrayList<ProjectSpendingPlan>();
      while (boiBaselineSpendingPlans.hasNext())
        baselineSpendingPlansList.add
        ((ProjectSpendingPlan) boiBaselineSpendingPlans.next());

      // Create project spending plans set with mapped WBS ObjectIds
      projectSpendingPlansSet = new HashSet<String>();
      for(int i = 0; i < projectSpendingPlansList.size(); i++)
      {
        projectSpendingPlan = projectSpendingPlansList.get(i);
        // This depends on wbsObjectIdsMap being filled first, normally by updateProjectWbs. With
        // an empty map every key falls back to the "null" prefix.
        baselineWbsObjectId = wbsObjectIdsMap.get
          (projectSpendingPlan.getWBSObjectId());
        projectSpendingPlansSet.add(baselineWbsObjectId + "\u2500" +
          projectSpendingPlan.getDate());
      }
      
      // Create baseline project project spending plans map
      baselineSpendingPlansMap = new HashMap<String, ObjectId>();
      for(int i = 0; i < baselineSpendingPlansList.size(); i++)
      {
        baselineSpendingPlan = baselineSpendingPlansList.get(i);
        // Baseline plans whose WBS is not a mapped baseline WBS, including plans with no WBS, get
        // the same "null" prefix so they can pair with unmapped project plans. Two baseline plans
        // with the same key collapse to one entry, and the later one wins.
        if (wbsObjectIdsMap.containsValue(baselineSpendingPlan.getWBSObjectId()))
          baselineSpendingPlansMap.put(baselineSpendingPlan.getWBSObjectId() +
            "\u2500" + baselineSpendingPlan.getDate(), baselineSpendingPlan.getObjectId());
        else
          baselineSpendingPlansMap.put(null + "\u2500" + 
            baselineSpendingPlan.getDate(), baselineSpendingPlan.getObjectId());
      }

      // Update baseline project spending plans
      createList = new java.util.ArrayList<BusinessObject>();
      updateList = new java.util.ArrayList<BusinessObject>();

      for(int i = 0; i < projectSpendingPlansList.size(); i++)
      {
        // Each plan has its own try, so an exception for one plan goes to handleException and the
        // loop moves on to the next plan unless that call throws.
        try
        {
          setProgressDescription(ApplicationContextFactory.getApplicationContext
            ().getLocalizer().getLocalString("label.updatingSpendingPlans", 
            "Updating Spending Plans") + " (" + (i + 1) + "/" + 
            projectSpendingPlansList.size() + ")...");
          
          projectSpendingPlan = projectSpendingPlansList.get(i);

          // An empty filter processes every plan. Otherwise only plans last updated at or after
          // the baseline's last update date are processed, because "not before" includes equal
          // dates.
          if ((timeStampFilter.length() == 0) ||
            (!projectSpendingPlan.getLastUpdateDate().
            before(baselineProject.getLastBaselineUpdateDate())))
          {
            if (shouldLog)
              UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext
                ().getLocalizer().getFormattedLocalString("label.updatingSpendingPlansForWbs", 
                "Updating Spending Plans for WBS [{0}]", projectSpendingPlan.getWBSCode() +
                " - " + projectSpendingPlan.getWBSName()));
            
            baselineWbsObjectId = wbsObjectIdsMap.get
              (projectSpendingPlan.getWBSObjectId());
            // Get mapped project spending plan
            baselineSpendingPlanObjectId = baselineSpendingPlansMap.get
              (baselineWbsObjectId + "\u2500" + projectSpendingPlan.getDate());

            // If spending plan does not exist then create it
            if (baselineSpendingPlanObjectId == null)
            {
              created++;
              baselineSpendingPlan = new ProjectSpendingPlan(ApplicationContextFactory.
                getApplicationContext().getSession());
              baselineSpendingPlan.setProjectObjectId(baselineProject.getObjectId());
              // A null mapping leaves the new plan without a WBS. A plan whose project WBS was not
              // matched is therefore created at project level in the baseline.
              if (baselineWbsObjectId != null)
                baselineSpendingPlan.setWBSObjectId(baselineWbsObjectId);
              baselineSpendingPlan.setDate(projectSpendingPlan.getDate());
              updateProjectSpendingPlan(projectSpendingPlan, baselineSpendingPlan);

              if (batchMode)
                batchCreate(baselineSpendingPlan, createList,
                  "ProjectSpendingPlan", 512, null, null);
              else
                baselineSpendingPlanObjectId = baselineSpendingPlan.create();                    
            }
            // If spending plan exists then update it
            else if (baselineSpendingPlanObjectId != null)
            {
              updated++;
              baselineSpendingPlan = new ProjectSpendingPlan(ApplicationContextFactory.
                getApplicationContext().getSession(), baselineSpendingPlanObjectId);
              updateProjectSpendingPlan(projectSpendingPlan, baselineSpendingPlan);

              if (batchMode)
                batchUpdate(baselineSpendingPlan, updateList,
                  "ProjectSpendingPlan", 512);
              else
                baselineSpendingPlan.update();
            }
          }
        }
        catch(java.lang.Exception e)
        {
          handleException(e);
        }
      }

      // Create/update any remaining project spending plans batched for
      // creation/update
      if (batchMode)
      {
        batchCreate(null, createList, "ProjectSpendingPlan", 0, null, null);
        batchUpdate(null, updateList, "ProjectSpendingPlan", 0);
      }
      
      // Delete remaining baseline spending plans as a batch
      boDeleteHelper = new BODeleteHelper();

      // Deletion runs after the batched creates and updates have been sent.
      for(int i = 0; i < baselineSpendingPlansList.size(); i++)
      {
        baselineSpendingPlan = baselineSpendingPlansList.get(i);
        if (wbsObjectIdsMap.containsValue(baselineSpendingPlan.getWBSObjectId()))
          baselineWbsObjectId = baselineSpendingPlan.getWBSObjectId();
        else
          baselineWbsObjectId = null;
        
        // The set holds every project plan, not just those that pass the timestamp check. So
        // baseline plans that were skipped as unchanged are not deleted here; only plans with no
        // project counterpart are.
        if (!projectSpendingPlansSet.contains(baselineWbsObjectId +
          "\u2500" + baselineSpendingPlan.getDate()))
        {
          deleted++;

          boDeleteHelper.add(baselineSpendingPlan);
        }
      }

      boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext
        ().getSession());

      if (shouldLog)
        logSummaryStatistics(ApplicationContextFactory.getApplicationContext
          ().getLocalizer().getLocalString("txt.projectSpendingPlans", 
          "Project Spending Plans"), created, updated, deleted);
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }
  
  private static void buildWbsObjectIdsMap
    (List projectWbsList, java.util.Map projectWbsMap,
    java.util.Map baselineProjectWbsCodesPathMap)
  {
    try
    {
      WBS projectWbs = null;
      WBS parentWbs = null;
      ObjectId baselineWbsObjectId = null;
      ObjectId parentWbsObjectId = null;
      String sCodePath = null;

      // Build WBS object ids map
      for(int i = 0; i < projectWbsList.size(); i++)
      {
        projectWbs = (WBS) projectWbsList.get(i);
        sCodePath = projectWbs.getCode().toLowerCase();
        parentWbsObjectId = projectWbs.getParentObjectId();
        while (parentWbsObjectId != null)
        {
          parentWbs = (WBS) projectWbsMap.get(parentWbsObjectId);
          // A parent missing from the map ends the walk, and the path is built from the WBS
          // reached so far as if that one were the root.
          if (parentWbs == null)
          {
            parentWbsObjectId = null;
            continue;
          }
          sCodePath = parentWbs.getCode().toLowerCase() + "\u25BA" + sCodePath;
          parentWbsObjectId = parentWbs.getParentObjectId();
        }
        baselineWbsObjectId = (ObjectId) baselineProjectWbsCodesPathMap.get(sCodePath);
        // Only matched WBS get an entry. A lookup for an unmatched one returns null.
        if (baselineWbsObjectId != null)
          wbsObjectIdsMap.put(projectWbs.getObjectId(), baselineWbsObjectId);
      }
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }

  private static void updateWbs(WBS projectWbs, WBS baselineProjectWbs)
  {
    try
    {
      baselineProjectWbs.setOBSObjectId(projectWbs.getOBSObjectId());
      baselineProjectWbs.setAnticipatedStartDate(projectWbs.getAnticipatedStartDate());
      baselineProjectWbs.setAnticipatedFinishDate(projectWbs.getAnticipatedFinishDate());
      baselineProjectWbs.setEarnedValueComputeType(projectWbs.getEarnedValueComputeType());
      baselineProjectWbs.setEarnedValueETCComputeType(projectWbs.getEarnedValueETCComputeType());
      // These values are copied only when the project value is non-null, so a null leaves the
      // baseline value as it is. The fields above and below are copied even when null.
      if (projectWbs.getEarnedValueETCUserValue() != null)
        baselineProjectWbs.setEarnedValueETCUserValue(projectWbs.getEarnedValueETCUserValue());
      if (projectWbs.getEarnedValueUserPercent() != null)
        baselineProjectWbs.setEarnedValueUserPercent(projectWbs.getEarnedValueUserPercent());
      baselineProjectWbs.setEstimatedWeight(projectWbs.getEstimatedWeight());
      if (projectWbs.getIndependentETCLaborUnits() != null)
        baselineProjectWbs.setIndependentETCLaborUnits(projectWbs.getIndependentETCLaborUnits());
      if (projectWbs.getIndependentETCTotalCost() != null)
        baselineProjectWbs.setIndependentETCTotalCost(projectWbs.getIndependentETCTotalCost());
      if (projectWbs.getOriginalBudget() != null)
        baselineProjectWbs.setOriginalBudget(projectWbs.getOriginalBudget());
      baselineProjectWbs.setStatus(projectWbs.getStatus());
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }

  private static void updateProjectWbs(Project project, BaselineProject baselineProject)
  {
    try
    {
      UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext
        ().getLocalizer().getLocalString("label.updatingWBS", "Updating WBS"));
      
      BOIterator boiProjectWbs = null;
      BOIterator boiBaselineProjectWbs = null;
      List<WBS> projectWbsList = null;
      List<WBS> baselineProjectWbsList = null;
      java.util.Map<String, WBS> projectWbsCodesPathMap = null;
      java.util.Map<String, ObjectId> baselineProjectWbsCodesPathMap = null;
      java.util.Set<String> fieldSet = null;
      String[] wbsFields = null;
      WBS projectWbs = null;
      WBS baselineProjectWbs = null;
      java.util.Map<ObjectId, WBS> projectWbsMap = null;
      java.util.Map<ObjectId, WBS> baselineProjectWbsMap = null;
      List<BusinessObject> updateList = null;
      String sCodePath = null;
      String parentCodeAsString = null;
      ObjectId parentWbsObjectId = null;
      ObjectId baselineProjectWbsObjectId = null;
      ObjectId baselineParentWbsObjectId = null;
      WBS parentWbs = null;
      int index = -1;

      resetLogCounters();

      // Fields to load for the WBS objects to update
      fieldSet = new HashSet<String>();
      FieldManager.addCommonFields(fieldSet, true);
      FieldManager.getWbsUpdateFields(fieldSet);
      wbsFields = fieldSet.toArray(new String[fieldSet.size()]);
      
      // Get baseline WBS objects
      boiBaselineProjectWbs = baselineProject.loadAllWBS
        (FieldManager.getWbsMatchingFields(), null, null);
      baselineProjectWbsList = new ArrayList<WBS>();
      while (boiBaselineProjectWbs.hasNext())
        baselineProjectWbsList.add((WBS) boiBaselineProjectWbs.next());
      
      // Create baseline project WBS map
      baselineProjectWbsMap = new java.util.HashMap<ObjectId, WBS>();
      for(int i = 0; i < baselineProjectWbsList.size(); i++)
      {
        baselineProjectWbs = baselineProjectWbsList.get(i);
        baselineProjectWbsMap.put(baselineProjectWbs.getObjectId(), baselineProjectWbs);
      }
      
      // Create baseline project wbs hierarchical codes path map
      baselineProjectWbsCodesPathMap = new java.util.TreeMap<String, ObjectId>();
      for(int i = 0; i < baselineProjectWbsList.size(); i++)
      {
        sCodePath = "";
        baselineProjectWbs = baselineProjectWbsList.get(i);
        // Create wbs codes path
        sCodePath = baselineProjectWbs.getCode().toLowerCase();
        parentWbsObjectId = baselineProjectWbs.getParentObjectId();
        while (parentWbsObjectId != null)
        {
          parentWbs = baselineProjectWbsMap.get(parentWbsObjectId);
          if (parentWbs == null)
          {
            parentWbsObjectId = null;
            continue;
          }
          sCodePath = parentWbs.getCode().toLowerCase() +
            "\u25BA" + sCodePath;
          parentWbsObjectId = parentWbs.getParentObjectId();
        }
        baselineProjectWbsCodesPathMap.put(sCodePath, baselineProjectWbs.getObjectId());
      }
      
      // Get project WBS objects
      boiProjectWbs = project.loadAllWBS
        (FieldManager.getWbsMatchingFields(), null, null);
      projectWbsList = new ArrayList<WBS>();
      while (boiProjectWbs.hasNext())
        projectWbsList.add((WBS) boiProjectWbs.next());
      
      // Create project WBS map
      projectWbsMap = new HashMap<ObjectId, WBS>();
      for(int i = 0; i < projectWbsList.size(); i++)
      {
        projectWbs = projectWbsList.get(i);
        projectWbsMap.put(projectWbs.getObjectId(), projectWbs);
      }
      
      // Create project wbs hierarchical codes path map
      projectWbsCodesPathMap = new java.util.TreeMap<String, WBS>();
      for(int i = 0; i < projectWbsList.size(); i++)
      {
        sCodePath = "";
        projectWbs = projectWbsList.get(i);
        // Create wbs codes path
        sCodePath = projectWbs.getCode().toLowerCase();
        parentWbsObjectId = projectWbs.getParentObjectId();
        while (parentWbsObjectId != null)
        {
          parentWbs = projectWbsMap.get(parentWbsObjectId);
          if (parentWbs == null)
          {
            parentWbsObjectId = null;
            continue;
          }
          sCodePath = parentWbs.getCode().toLowerCase() +
            "\u25BA" + sCodePath;
          parentWbsObjectId = parentWbs.getParentObjectId();
        }
        projectWbsCodesPathMap.put(sCodePath, projectWbs);
      }
      
      // Build WBS object ids map
      buildWbsObjectIdsMap(projectWbsList, projectWbsMap, baselineProjectWbsCodesPathMap);

      // Update baseline WBS
      boiProjectWbs = project.loadAllWBS(wbsFields, timeStampFilter, null);
      projectWbsList.clear();
      projectWbsList = new ArrayList<WBS>();
      while (boiProjectWbs.hasNext())
        projectWbsList.add((WBS) boiProjectWbs.next());
      updateList = new java.util.ArrayList<BusinessObject>();

      for(int i = 0; i < projectWbsList.size(); i++)
      {
        setProgressDescription(ApplicationContextFactory.getApplicationContext
          ().getLocalizer().getLocalString("label.updatingWBS", "Updating WBS") +
          " (" + i + "/" + projectWbsList.size() + ")...");
          
        projectWbs = projectWbsList.get(i);

        if ((timeStampFilter.length() == 0) ||
          (!projectWbs.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate())))
        {
          sCodePath = "";
          // Get WBS hierarchical codes path
          sCodePath = projectWbs.getCode().toLowerCase();
          parentWbsObjectId = projectWbs.getParentObjectId();
          while (parentWbsObjectId != null)
          {
            parentWbs = projectWbsMap.get(parentWbsObjectId);
            if (parentWbs == null)
            {
              parentWbsObjectId = null;
              continue;
            }
            sCodePath = parentWbs.getCode().toLowerCase() + "\u25BA" + sCodePath;
            parentWbsObjectId = parentWbs.getParentObjectId();
          }
          baselineProjectWbsObjectId = baselineProjectWbsCodesPathMap.get(sCodePath);

          if (baselineProjectWbsObjectId == null)
          {
            created++;
            baselineProjectWbs = new WBS(ApplicationContextFactory.getApplicationContext
              ().getSession());
            baselineProjectWbs.setProjectObjectId(baselineProject.getObjectId());
            // set the parent object id
            index = sCodePath.lastIndexOf("\u25BA");
            if (index != -1)
            {
              parentCodeAsString = sCodePath.substring(0, index);
              baselineParentWbsObjectId = 
                baselineProjectWbsCodesPathMap.get(parentCodeAsString);
              // If the parent path is not in the map yet, the parent is set to null.
              baselineProjectWbs.setParentObjectId(baselineParentWbsObjectId);
            }
            baselineProjectWbs.setCode(projectWbs.getCode());
            baselineProjectWbs.setName(projectWbs.getName());
            updateWbs(projectWbs, baselineProjectWbs);
            // Creation is never batched, because the new ObjectId must go into both maps right
            // away. That lets later children in this loop find it as a parent, and lets spending
            // plans map to it.
            baselineProjectWbsObjectId = baselineProjectWbs.create();
            baselineProjectWbsCodesPathMap.put(sCodePath, baselineProjectWbsObjectId);
            wbsObjectIdsMap.put(projectWbs.getObjectId(), baselineProjectWbsObjectId);
          }
          else if (baselineProjectWbsObjectId != null)
          {
            updated++;
            baselineProjectWbs = new WBS(ApplicationContextFactory.getApplicationContext
              ().getSession(), baselineProjectWbsObjectId);
            updateWbs(projectWbs, baselineProjectWbs);

            if (batchMode)
              batchUpdate(baselineProjectWbs, updateList, "WBS", 512);
            else
              baselineProjectWbs.update();
          }        
        }
      }

      // Update any remaining WBS batched for update (created WBS objects
      // were already added to wbsObjectIdsMap when created)
      if (batchMode)
        batchUpdate(null, updateList, "WBS", 0);
      
      logSummaryStatistics(ApplicationContextFactory.getApplicationContext
        ().getLocalizer().getLocalString("txt.wbs", "WBS"),
        created, updated, deleted);
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }

  private static void buildProjectNoteObjectIdsMap(Project project, java.util.Map
    baselineProjectNotesMap)
  {
    try
    {
      BOIterator boiProjectNotes = null;
      ProjectNote projectNote = null;
      ObjectId baselineProjectNoteObjectId = null;

      // Build notebook topic object ids map
      boiProjectNotes = project.loadProjectLevelNotes
        (FieldManager.getProjectNoteMatchingFields(), null, null);
      while (boiProjectNotes.hasNext())
      {
        projectNote = (ProjectNote) boiProjectNotes.next();
        // Project notes are matched to baseline notes by notebook topic ObjectId. Notes whose
        // topic has no baseline note get no entry.
        baselineProjectNoteObjectId = (ObjectId) baselineProjectNotesMap.get
          (projectNote.getNotebookTopicObjectId());
        if (baselineProjectNoteObjectId != null)
          projectNoteObjectIdsMap.put(projectNote.getObjectId(), baselineProjectNoteObjectId);
      }
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }

    /**
     * Matches notes on NotebookTopicObjectId, so a project has at most one note per topic. New
     * topics are created, existing ones get their Note text overwritten, and baseline notes that
     * end up unmatched are deleted.
     */
    private static void updateProjectNotes(Project project, BaselineProject baselineProject)
    {
        try
        {
            ProjectNote projectNote = null;
            ProjectNote baselineProjectNote = null;
            Map<ObjectId, ProjectNote> projectNotesMap = null;
            Map<ObjectId, ObjectId> baselineProjectNotesMap = null;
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

            shouldLog = UpdateBaselineLogFilter.shouldLog("ProjectNotes");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "label.updatingProjectNotes", "Updating Project Notes"));
            }
            // The counters are shared across sections, so without this reset the summary would
            // include counts from the previous section.
            resetLogCounters();

            fieldSet = new HashSet();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getProjectNoteUpdateFields(fieldSet);
            // The update fields are loaded for the source notes. The baseline side only needs the
            // matching fields.
            projectNoteFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Load the list of project notes for the baseline project into a Map by NotebookTopicObjectId.
            BOIterator boiBaselineProjectNotes =
                    baselineProject.loadProjectLevelNotes(FieldManager.getProjectNoteMatchingFields(), null, null);
            baselineProjectNotesList = new ArrayList();
            while (boiBaselineProjectNotes.hasNext())
            {
                baselineProjectNotesList.add((ProjectNote) boiBaselineProjectNotes.next());
            }

            baselineProjectNotesMap = new HashMap();
            for (int i = 0; i < baselineProjectNotesList.size(); i++)
            {
                baselineProjectNote = baselineProjectNotesList.get(i);
                // If two baseline notes share a topic, the later one wins and the earlier one can
                // only be removed by the delete pass.
                baselineProjectNotesMap.put(baselineProjectNote.getNotebookTopicObjectId(), baselineProjectNote.getObjectId());
            }

            // This has to run before the delete pass below, which keeps a baseline note only if
            // its ObjectId is a value in projectNoteObjectIdsMap. It gets the full baseline map,
            // not the time-stamp-filtered source list.
            buildProjectNoteObjectIdsMap(project, baselineProjectNotesMap);

            // timeStampFilter limits which source notes are written. Matching for the delete pass
            // does not depend on it.
            BOIterator boiProjectNotes = project.loadProjectLevelNotes(projectNoteFields, timeStampFilter, null);

            // Load the source project notes into a Map by NotebookTopicObjectId.
            projectNotesList = new ArrayList();
            while (boiProjectNotes.hasNext())
            {
                projectNotesList.add((ProjectNote)boiProjectNotes.next());
            }
            projectNotesMap = new HashMap();
            for (int i = 0; i < projectNotesList.size(); i++)
            {
                projectNote = projectNotesList.get(i);
                // This map is filled here, but the loop below reads projectNotesList directly.
                projectNotesMap.put(projectNote.getNotebookTopicObjectId(), projectNote);
            }

            createList = new ArrayList();
            noteObjects = new ArrayList();
            updateList = new ArrayList();

            for (int i = 0; i < projectNotesList.size(); i++)
            {
                try
                {
                    // For example, the third of 10 notes shows "(3/10)...".
                    setProgressDescription(
                            ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                    "label.updatingProjectNotes", "Updating Project Notes") +
                            " (" + (i+1) + "/" + projectNotesList.size() + ")...");

                    // Check to see if the ProjectNote already exists in the baseline project.
                    projectNote = projectNotesList.get(i);
                    baselineProjectNoteObjectId = baselineProjectNotesMap.get(projectNote.getNotebookTopicObjectId());
                    // A topic missing from the baseline means a new baseline note. Otherwise the
                    // existing one is updated in place.
                    if (baselineProjectNoteObjectId == null)
                    {
                        created++;

                        // Project note doesn't exist, so create it.
                        baselineProjectNote =
                                new ProjectNote(ApplicationContextFactory.getApplicationContext().getSession());

                        baselineProjectNote.setProjectObjectId(baselineProject.getObjectId());
                        baselineProjectNote.setNotebookTopicObjectId(
                                projectNote.getNotebookTopicObjectId());
                        baselineProjectNote.setNote(projectNote.getNote());

                        if (batchMode)
                        {
                            // noteObjects grows in step with createList, one source note per
                            // queued baseline note. Both are passed to batchCreate with the ID
                            // map.
                            noteObjects.add(projectNote);
                            batchCreate(
                                    baselineProjectNote,
                                    createList,
                                    "ProjectNote",
                                    512,
                                    noteObjects,
                                    projectNoteObjectIdsMap);
                        }
                        else
                        {
                            baselineProjectNoteObjectId = baselineProjectNote.create();
                            // Recording the pair here keeps the new note out of the delete pass.
                            projectNoteObjectIdsMap.put(projectNote.getObjectId(), baselineProjectNoteObjectId);
                        }
                    }
                    else if (baselineProjectNoteObjectId != null)
                    {
                        updated++;

                        // ProjectNote exists, so update the note..
                        baselineProjectNote =
                                new ProjectNote(ApplicationContextFactory.getApplicationContext().getSession(),
                                baselineProjectNoteObjectId);

                        baselineProjectNote.setNote(projectNote.getNote());

                        if (batchMode)
                        {
                            batchUpdate(
                                    baselineProjectNote,
                                    updateList,
                                    "ProjectNote",
                                    512);
                        }
                        else
                        {
                            baselineProjectNote.update();
                        }
                    }
                }
                catch (Exception e)
                {
                    // A failure on one note is passed to handleException and the loop moves on to
                    // the next note.
                    handleException(e);
                }
            }

            // Passing null with a threshold of 0 sends whatever is still queued below the 512
            // limit. This must happen before the delete pass.
            if (batchMode)
            {
                // Create the remaining notes...
                batchCreate(
                        null,
                        createList,
                        "ProjectNote",
                        0,
                        noteObjects,
                        projectNoteObjectIdsMap);

                // Update the remaining notes...
                batchUpdate(null, updateList, "ProjectNote", 0);
            }

            boDeleteHelper = new BODeleteHelper();
            for (int i = 0; i < baselineProjectNotesList.size(); i++)
            {
                try
                {
                    // Project note does not exist in source project so it was deleted.
                    baselineProjectNote = baselineProjectNotesList.get(i);
                    // baselineProjectNotesList was loaded before any creates, so only notes that
                    // already existed can be deleted here.
                    if (!projectNoteObjectIdsMap.containsValue(baselineProjectNote.getObjectId()))
                    {
                        deleted++;
                        boDeleteHelper.add(baselineProjectNote);
                    }

                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            // Deletions are collected and sent together once all notes have been checked.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if (shouldLog)
            {
                logSummaryStatistics(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "txt.projectNotes", "Project Notes"),
                        created, updated, deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Fills issueObjectIdsMap for every source issue, with no time-stamp filter. Issues that have
     * not changed still count as matched and survive the delete pass.
     */
    private static void buildIssueObjectIdsMap(Project project, Map baselineProjectIssuesMap)
    {
        try
        {
            BOIterator boiProjectIssues = null;
            ProjectIssue projectIssue = null;
            ObjectId baselineProjectIssueObjectId = null;
            ObjectId wbsObjectId = null;

            boiProjectIssues = project.loadAllProjectIssues(FieldManager.getIssueMatchingFields(), null, null);

            while (boiProjectIssues.hasNext())
            {
                projectIssue = (ProjectIssue)boiProjectIssues.next();
                wbsObjectId = wbsObjectIdsMap.get(projectIssue.getWBSObjectId());
                // The key is the baseline WBS ObjectId, a separator character and the lower-cased
                // name. An unmapped WBS gives "null" as the first part, so such issues match on
                // name alone among other unmapped ones.
                baselineProjectIssueObjectId = (ObjectId) baselineProjectIssuesMap.get(
                        wbsObjectId+"\u2500"+projectIssue.getName().toLowerCase());
                if (baselineProjectIssueObjectId != null)
                {
                    issueObjectIdsMap.put(projectIssue.getObjectId(), baselineProjectIssueObjectId);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Copies the issue's detail fields. Name, WBS and project are set by the caller. If one setter
     * throws, the remaining setters are skipped and the error goes only to handleException.
     */
    private static void updateProjectIssue(
            ProjectIssue projectIssue,
            ProjectIssue baselineProjectIssue)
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
            handleException(e);
        }
    }

    /**
     * Matches issues on baseline WBS plus case-insensitive name. New ones are created, matched
     * ones are updated, and unmatched baseline issues are deleted.
     */
    private static void updateProjectIssues(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiProjectIssues = null;
            BOIterator boiBaselineProjectIssues = null;
            List<ProjectIssue> projectIssuesList = null;
            List<ProjectIssue> baselineProjectIssuesList = null;
            Map<String, ProjectIssue> projectIssuesMap = null;
            Map<String, ObjectId> baselineProjectIssuesMap = null;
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

            shouldLog = UpdateBaselineLogFilter.shouldLog("Issues");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                        "label.updatingIssues", "Updating Issues"));
            }
            resetLogCounters();

            fieldSet = new HashSet();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getIssueUpdateFields(fieldSet);
            issueFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Load the baseline project issues into a Map keyed by baseline WBSObjectId and name.
            boiBaselineProjectIssues = baselineProject.loadAllProjectIssues(
                    FieldManager.getIssueMatchingFields(), null, null);

            baselineProjectIssuesList = new ArrayList();
            while (boiBaselineProjectIssues.hasNext())
            {
                baselineProjectIssuesList.add((ProjectIssue) boiBaselineProjectIssues.next());
            }

            baselineProjectIssuesMap = new HashMap();
            for (int i = 0; i < baselineProjectIssuesList.size(); i++)
            {
                baselineProjectIssue = baselineProjectIssuesList.get(i);
                // A baseline issue whose WBS is not a mapped baseline WBS is keyed with a null WBS
                // part, the same key a source issue with an unmapped WBS produces.
                if (wbsObjectIdsMap.containsValue(baselineProjectIssue.getWBSObjectId()))
                {
                    baselineWbsObjectId = baselineProjectIssue.getWBSObjectId();
                }
                else
                {
                    baselineWbsObjectId = null;
                }

                // Names differing only in case under the same WBS give the same key, so the later
                // issue overwrites the earlier one.
                baselineProjectIssuesMap.put(baselineWbsObjectId + "\u2500" + baselineProjectIssue.getName().toLowerCase(),
                        baselineProjectIssue.getObjectId());
            }

            // This must run before the delete pass, for the same reason as the notes.
            buildIssueObjectIdsMap(project, baselineProjectIssuesMap);

            boiProjectIssues = project.loadAllProjectIssues(issueFields, timeStampFilter, null);

            // Load the list of project issues for the source project into a Map by name.

            projectIssuesList = new ArrayList();
            while (boiProjectIssues.hasNext())
            {
                projectIssuesList.add((ProjectIssue) boiProjectIssues.next());
            }

            projectIssuesMap = new HashMap();
            for (int i = 0; i < projectIssuesList.size(); i++)
            {
                projectIssue = projectIssuesList.get(i);
                // wbsObjectIdsMap must already hold the WBS pairs. Otherwise every key gets a null
                // WBS part.
                baselineWbsObjectId = wbsObjectIdsMap.get(projectIssue.getWBSObjectId());
                projectIssuesMap.put(baselineWbsObjectId + "\u2500" + projectIssue.getName().toLowerCase(), projectIssue);
            }

            createList = new ArrayList();
            issueObjects = new ArrayList();
            updateList = new ArrayList();

            for (int i = 0; i < projectIssuesList.size(); i++)
            {
                try
                {
                    setProgressDescription(
                            ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "label.updatingIssues", "Updating Issues") +
                            " (" + (i+1) + "/" + projectIssuesList.size() + ")...");

                    projectIssue = projectIssuesList.get(i);

                    if (shouldLog)
                    {
                        UpdateBaselineLogger.logMessage(
                                ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString(
                                        "label.updatingIssue", "Updating Issue [{0}]",
                                        projectIssue.getName()));
                    }

                    // Get UID of the ProjectIssue in the baseline.
                    baselineWbsObjectId = wbsObjectIdsMap.get(projectIssue.getWBSObjectId());

                    // The key has to be built exactly as for baselineProjectIssuesMap, otherwise
                    // every issue would be treated as new.
                    baselineIssueObjectId = baselineProjectIssuesMap.get(
                            baselineWbsObjectId + "\u2500" + projectIssue.getName().toLowerCase());

                    if (baselineIssueObjectId == null)
                    {
                        created++;

                        // Issue doesn't exist in baseline so we need to create it.
                        baselineProjectIssue = new ProjectIssue(
                                ApplicationContextFactory.getApplicationContext().getSession());

                        baselineProjectIssue.setProjectObjectId(baselineProject.getObjectId());
                        // This may be null when the source WBS has no baseline counterpart.
                        baselineProjectIssue.setWBSObjectId(baselineWbsObjectId);
                        baselineProjectIssue.setName(projectIssue.getName());

                        updateProjectIssue(projectIssue, baselineProjectIssue);

                        if (batchMode)
                        {
                            issueObjects.add(projectIssue);

                            batchCreate(
                                    baselineProjectIssue,
                                    createList,
                                    "ProjectIssue",
                                    512,
                                    issueObjects,
                                    issueObjectIdsMap);
                        }
                        else
                        {
                            baselineIssueObjectId = baselineProjectIssue.create();
                            issueObjectIdsMap.put(
                                    projectIssue.getObjectId(), baselineIssueObjectId);
                        }
                    }
                    else if (baselineIssueObjectId != null)
                    {
                        updated++;

                        // Issue exists.
                        baselineProjectIssue =
                            new ProjectIssue(ApplicationContextFactory.getApplicationContext().getSession(), baselineIssueObjectId);

                        // The activity link is only copied when the source activity has a baseline
                        // counterpart in activityObjectIdsMap. Otherwise a warning is logged and
                        // the baseline link is left as it was.
                        if (projectIssue.getActivityObjectId() != null)
                        {
                            baselineActivityObjectId =
                                    activityObjectIdsMap.get(projectIssue.getActivityObjectId());
                            if (baselineActivityObjectId != null)
                            {
                                baselineProjectIssue.setActivityObjectId(baselineActivityObjectId);
                            }
                            else
                            {
                                UpdateBaselineLogger.logWarning(
                                        ApplicationContextFactory.getApplicationContext().getLocalizer().
                                                getFormattedLocalString("warning.ActivityNotFound",
                                                        "Activity reference not found. [{0}]",
                                                        projectIssue.getName()));
                            }
                        }

                        updateProjectIssue(projectIssue, baselineProjectIssue);

                        if (batchMode)
                        {
                            batchUpdate(
                                    baselineProjectIssue,
                                    updateList,
                                    "ProjectIssue",
                                    512);
                        }
                        else
                        {
                            baselineProjectIssue.update();
                        }
                    }
                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            // Flushes the queued creates and updates before the delete pass reads
            // issueObjectIdsMap.
            if (batchMode)
            {
                // Create the remaining issues...
                batchCreate(
                        null,
                        createList,
                        "ProjectIssue",
                        0,
                        issueObjects,
                        issueObjectIdsMap);

                // Update the remaining issues...
                batchUpdate(null, updateList, "ProjectIssue", 0);
            }

            // Remove any issues from baseline that aren't in source project.
            boDeleteHelper = new BODeleteHelper();
            for (int i = 0; i < baselineProjectIssuesList.size(); i++)
            {
                baselineProjectIssue = baselineProjectIssuesList.get(i);
                // Only issues that existed before this run are in the list, so issues created
                // above are never deleted here.
                if (!issueObjectIdsMap.containsValue(baselineProjectIssue.getObjectId()))
                {
                    deleted++;

                    // Issue does not exist in source project so it was deleted.
                    boDeleteHelper.add(baselineProjectIssue);
                }
            }
            // All unmatched issues are deleted in one call after the loop.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if (shouldLog)
            {
                logSummaryStatistics(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "txt.projeectIssues", "Project Issues"),
                        created, updated, deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Replaces the baseline's funding sources wholesale. All existing ones are deleted and every
     * source funding is recreated, so only the created counter moves.
     */
    private static void updateProjectFundingSources(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiFundingSources = null;
            BOIterator boiBaselineFundingSources = null;
            List<ProjectFunding> projectFundingSourcesList = null;
            ProjectFunding projectFunding = null;
            ProjectFunding newFunding = null;
            Set<String> fieldSet = null;
            String[] fundingSourceFields = null;
            boolean shouldLog = true;

            shouldLog = UpdateBaselineLogFilter.shouldLog("ProjectFundingSource");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "label.updatingProjectFundingSources", "Updating Project Funding Sources"));
            }
            resetLogCounters();

            // Add the specified fields to be returned
            fieldSet = new HashSet();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getFundingSourceUpdateFields(fieldSet);

            fundingSourceFields = fieldSet.toArray(new String[fieldSet.size()]);

            // This load has no time-stamp filter. It has to return every funding, because the
            // baseline copies are all deleted below.
            boiFundingSources = project.loadProjectFundings(fundingSourceFields, null, null);

            projectFundingSourcesList = new ArrayList();
            while (boiFundingSources.hasNext())
            {
                projectFundingSourcesList.add((ProjectFunding)boiFundingSources.next());
            }

            // Retrieve baseline funding source object ids and delete all the project
            // funding sources from the baseline project.
            boiBaselineFundingSources = baselineProject.loadProjectFundings(
                    new String[] {"ObjectId"}, null, null);

            // The source fundings are already in memory at this point, so deleting first does not
            // affect what gets recreated.
            baselineProject.deleteProjectFundings(
                    (ProjectFunding[])boiBaselineFundingSources.getAll());

            // Re-create the funding sources
            for (int i = 0; i < projectFundingSourcesList.size(); i++)
            {
                try
                {
                    setProgressDescription(
                            ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                    "label.updatingProjectFundingSources", "Updating Project Funding Sources") +
                            " (" + (i+1) + "/" + projectFundingSourcesList.size() + ")...");

                    projectFunding = projectFundingSourcesList.get(i);

                    // Counted before create(), so a failed create is still included in the total.
                    created++;

                    newFunding = new ProjectFunding(ApplicationContextFactory.getApplicationContext().getSession());

                    newFunding.setProjectObjectId(baselineProject.getObjectId());
                    newFunding.setFundingSourceObjectId(projectFunding.getFundingSourceObjectId());
                    newFunding.setAmount(projectFunding.getAmount());

                    // FundShare is copied only when set, so the new record keeps its default when
                    // the source has none.
                    if (projectFunding.getFundShare() != null)
                    {
                        newFunding.setFundShare(projectFunding.getFundShare());
                    }

                    newFunding.setObjectId(newFunding.create());
                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            if (shouldLog)
            {
                logSummaryStatistics(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "txt.projectFundingSources", "Project Funding Sources"),
                        created, updated, deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Copies security, length and scope. The name is the matching key and is not copied.
     */
    private static void updateProjectActivityCodeType(
            ActivityCodeType projectActivityCodeType,
            ActivityCodeType baselineProjectActivityCodeType)
    {
        try
        {
            baselineProjectActivityCodeType.setIsSecureCode(projectActivityCodeType.getIsSecureCode());
            baselineProjectActivityCodeType.setLength(projectActivityCodeType.getLength());
            baselineProjectActivityCodeType.setScope(projectActivityCodeType.getScope());
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Pairs source and baseline activity code types by case-insensitive name alone. Source types
     * with no baseline name match are left out of activityCodeTypeObjectIdsMap.
     */
    private static void buildCodeTypeObjectIdsMap(Project project, Map baselineProjectActivityCodeTypesMap)
    {
        try
        {
            BOIterator boiProjectActivityCodeTypes = null;
            ActivityCodeType projectActivityCodeType = null;
            ObjectId baselineActivityCodeTypeObjectId = null;

            boiProjectActivityCodeTypes =
                    project.loadActivityCodeTypes(FieldManager.getActivityCodeTypeMatchingFields(), null, null);

            while (boiProjectActivityCodeTypes.hasNext())
            {
                projectActivityCodeType = (ActivityCodeType)boiProjectActivityCodeTypes.next();
                // If two baseline types share a lower-cased name, the map passed in holds only one
                // of them, so only that one can be paired.
                baselineActivityCodeTypeObjectId = (ObjectId) baselineProjectActivityCodeTypesMap.get(
                        projectActivityCodeType.getName().toLowerCase());
                if (baselineActivityCodeTypeObjectId != null)
                {
                    activityCodeTypeObjectIdsMap.put(
                            projectActivityCodeType.getObjectId(), baselineActivityCodeTypeObjectId);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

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
      codeTypeFields = codeTypeFieldSet.toArray(new String[codeTypeFieldSet.size()]);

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
        baselineProjectActivityCodeType = baselineProjectActivityCodeTypesList.get(i);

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
        projectActivityCodeType = projectActivityCodeTypesList.get(i);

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

          projectActivityCodeType = projectActivityCodeTypesList.get(i);

          UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingProjectActivityCode", "Updating Project Activity Code [{0}]", projectActivityCodeType.getName()));

          baselineProjectActivityCodeTypeObjectId = baselineProjectActivityCodeTypesMap.get(projectActivityCodeType.getName().toLowerCase());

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
            baselineProjectActivityCode = baselineProjectActivityCodesList.get(j);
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
            projectActivityCode = projectActivityCodesList.get(j);
            projectActivityCodeValuesMap.put(projectActivityCode.getObjectId(), projectActivityCode);
          }

          // project-level activity code values Map keyed by value path
          projectActivityCodeValuesPathMap = new TreeMap();

          for (int j = 0; j < projectActivityCodesList.size(); j++)
          {
            sValuePath = "";
            projectActivityCode = projectActivityCodesList.get(j);
            sValuePath = projectActivityCode.getCodeValue().toLowerCase();

            parentCodeObjectId = projectActivityCode.getParentObjectId();

            while (parentCodeObjectId != null)
            {
              parentActivityCode = projectActivityCodeValuesMap.get(parentCodeObjectId);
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
            baselineProjectActivityCode = baselineProjectActivityCodesList.get(j);
            sValuePath = baselineProjectActivityCode.getCodeValue().toLowerCase();

            parentCodeObjectId = baselineProjectActivityCode.getParentObjectId();

            while (parentCodeObjectId != null)
            {
              parentActivityCode = baselineProjectActivityCodeValuesMap.get(parentCodeObjectId);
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
              baselineProjectActivityCode = baselineProjectActivityCodeValuesPathMap.get(entryKey);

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
                  baselineParentActivityCode = baselineProjectActivityCodeValuesPathMap.get(parentKeyAsString);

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
        baselineProjectActivityCodeType = baselineProjectActivityCodeTypesList.get(i);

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
            calendarFields = fieldSet.toArray(new String[fieldSet.size()]);
                       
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

    /**
     * Copies UDF values from the project to the baseline. A value whose key has no baseline match
     * is created. A matched value is updated unless it is older than lastUpdateDate. A baseline
     * value with no project match is deleted. Only subject areas enabled by the flags are touched.
     * Any exception goes to handleException, so writes already sent stay in place.
     */
    private static void updateUdfValues(Project project, BaselineProject baselineProject) {
        try {
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingUdfValues", "Updating UDFs"));

            BOIterator boiUdfValues = null;
            BOIterator boiBaselineUdfValues = null;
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
            int i;

            List<BusinessObject> createList = null;  // Holds cached list of UDFValues to create
            List<BusinessObject> updateList = null;  // Holds cached list of UDFValues to update

            String udfSubjectAreaInClause = null;

            BODeleteHelper boDeleteHelper = null;

            String filterString = null;

            // counters of the subject area of the current value
            Hashtable<String, Integer> udfCurrent = null;

            // the following to hold udf creates, updates and deletes counters
            Hashtable<String, Integer> udfWBS = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfActivity = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfActivityStep = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfActivityExpense = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfResourceAssignment = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfProject = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfProjectRisk = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfProjectIssue = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfWorkProductsAndDocuments = new Hashtable<String, Integer>();

            initializeUdfHashtable(udfWBS);
            initializeUdfHashtable(udfActivity);
            initializeUdfHashtable(udfActivityStep);
            initializeUdfHashtable(udfActivityExpense);
            initializeUdfHashtable(udfResourceAssignment);
            initializeUdfHashtable(udfProject);
            initializeUdfHashtable(udfProjectRisk);
            initializeUdfHashtable(udfProjectIssue);
            initializeUdfHashtable(udfWorkProductsAndDocuments);

            // Build list of UDF subject areas to update
            final List udfSubjectAreaList = new ArrayList();

            if (updateWbsUDFs) {
                udfSubjectAreaList.add(UDFSubjectArea.WBS.getValue());
            }

            // Activity, step, expense and assignment areas are considered only when some activity
            // operation is enabled. Assignment values also need assignment update or add to be on.
            if (addNewActivities || updateActivities || deleteActivities) {
                if (updateActivityUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.ACTIVITY.getValue());
                }

                if (updateStepUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.ACTIVITY_STEP.getValue());
                }

                if (updateExpenseUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.ACTIVITY_EXPENSE.getValue());
                }

                if ((updateAssignments || addNewAssignments) && updateAssignmentUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.RESOURCE_ASSIGNMENT.getValue());
                }
            }

            // Project, work product and risk or issue areas need both their data flag and their
            // UDF flag.
            if (updateProjectDetail && updateProjectUDFs) {
                udfSubjectAreaList.add(UDFSubjectArea.PROJECT.getValue());
            }

            if (updateWorkProductsAndDocuments && updateWPDocumentUDFs) {
                udfSubjectAreaList.add(UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS.getValue());
            }

            if (updateRisksIssuesAndThresholds) {
                if (updateRiskUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.PROJECT_RISK.getValue());
                }

                if (updateIssueUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.PROJECT_ISSUE.getValue());
                }
            }

            // With no area selected, nothing is loaded, written or logged. This also keeps
            // buildUDFSubjectAreaInClause from producing an empty "in ()".
            if (udfSubjectAreaList.size() == 0) {
                // Nothing to update
                return;
            }

            // Setup query filter for the list of UDF subject areas
            udfSubjectAreaInClause = buildUDFSubjectAreaInClause(udfSubjectAreaList);

            // Build the list of fields to load values for
            fieldSet = new HashSet<String>();
            // Project values need the full update field set, because their contents are copied
            // into the baseline.
            FieldManager.addCommonFields(fieldSet, false);
            FieldManager.getUdfValueUpdateFields(fieldSet);

            // Load and cache the baseline UDF Values
            udfValueFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Baseline values load only the matching fields. That is enough to build keys and to
            // delete, because baseline values are rewritten through fresh UDFValue objects rather
            // than these.
            boiBaselineUdfValues = baselineProject.loadAllUDFValues(
                FieldManager.getUdfValueMatchingFields(),
                udfSubjectAreaInClause,
                null
            );

            baselineUdfValuesList = new ArrayList<UDFValue>();

            // Both iterators are drained into lists. The baseline list is walked again in the
            // delete pass, and the project list is walked twice.
            while (boiBaselineUdfValues.hasNext()) {
                baselineUdfValuesList.add((UDFValue) boiBaselineUdfValues.next());
            }

            // Cache the baseline UDF Values in a HashMap
            baselineUdfValuesMap = new HashMap<String, ObjectId>();

            for (i = 0; i < baselineUdfValuesList.size(); i++) {
                baselineUdfValue = baselineUdfValuesList.get(i);

                baselineUdfValuesMap.put(
                    baselineUdfValue.getUDFTypeObjectId() + "\u2500" + baselineUdfValue.getForeignObjectId(),
                    baselineUdfValue.getObjectId()
                );
            }

            // The project is loaded with the same subject area filter as the baseline, so both
            // sides cover the same areas.
            filterString = udfSubjectAreaInClause;

            /** Iterate through the project udfValues
             * 1. If in baseline - update
             * 2. If not in baseline - insert
             */
            boiUdfValues = project.loadAllUDFValues(udfValueFields, filterString, null);

            udfValuesList = new ArrayList<UDFValue>();

            while (boiUdfValues.hasNext()) {
                udfValuesList.add((UDFValue) boiUdfValues.next());
            }

            // Cache the udfValuesList in a HashMap to faster lookup later on
            udfValuesMap = new HashMap<String, UDFValue>();

            for (i = 0; i < udfValuesList.size(); i++) {
                udfValue = udfValuesList.get(i);

                // Resolved here and again in the main loop. Values without a baseline owner are
                // neither created nor protected from deletion.
                baselineForeignObjectId = getBaselineForeignObjectId(udfValue, baselineProject);

                if (baselineForeignObjectId != null) {
                    // Project values are keyed by the baseline foreign id, not their own, so they
                    // share a key space with baselineUdfValuesMap. A value whose owner has no
                    // baseline counterpart is left out here and skipped in the loop below.
                    udfValuesMap.put(
                        udfValue.getUDFTypeObjectId() + "\u2500" + baselineForeignObjectId,
                        udfValue
                    );
                }
            }

            // Update/insert UDFValues
            createList = new ArrayList<BusinessObject>();
            updateList = new ArrayList<BusinessObject>();

            boolean isActivityChildData = false;
            ObjectId projectActivityObjectId = null;
            ObjectId baselineActivityObjectId = null;
            boolean isNewActivity = false;
            boolean updateActivityChildData = false;

            // Shows a one-based position, for example "(1/250)" for the first of 250 values.
            for (i = 0; i < udfValuesList.size(); i++) {
                setProgressDescription(
                    ApplicationContextFactory
                        .getApplicationContext()
                        .getLocalizer()
                        .getLocalString("label.updatingUdfValues", "Updating UDF Values")
                        + " (" + (i + 1) + "/"
                        + udfValuesList.size() + ")..."
                );

                udfValue = udfValuesList.get(i);

                baselineForeignObjectId = getBaselineForeignObjectId(udfValue, baselineProject);

                // Reset on every value so a skip decision or activity id from the previous value
                // does not carry over.
                isActivityChildData = false;
                projectActivityObjectId = null;
                baselineActivityObjectId = null;
                isNewActivity = false;
                updateActivityChildData = false;

                if (baselineForeignObjectId != null) {
                    isActivityChildData = getIsActivityChildData(udfValue);

                    // If activity udf or activity child data udf, continue if adding/updating
                    if (isActivityChildData) {
                        udfCurrent = null;

                        if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY) {
                            projectActivityObjectId = udfValue.getForeignObjectId();
                            baselineActivityObjectId = baselineForeignObjectId;
                            udfCurrent = udfActivity;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP) {
                            projectActivityObjectId = stepObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId());
                            // Two hops: step to project activity, then project activity to
                            // baseline activity. Either hop yields null when that step or activity
                            // was not mapped.
                            baselineActivityObjectId = activityObjectIdsMap.get(stepObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId()));
                            udfCurrent = udfActivityStep;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE) {
                            projectActivityObjectId = expenseObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId());
                            baselineActivityObjectId = activityObjectIdsMap.get(expenseObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId()));
                            udfCurrent = udfActivityExpense;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT) {
                            projectActivityObjectId = assignmentObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId());
                            baselineActivityObjectId = activityObjectIdsMap.get(assignmentObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId()));
                            udfCurrent = udfResourceAssignment;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT) {
                            udfCurrent = udfProject;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_ISSUE) {
                            udfCurrent = udfProjectIssue;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_RISK) {
                            udfCurrent = udfProjectRisk;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WBS) {
                            udfCurrent = udfWBS;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS) {
                            udfCurrent = udfWorkProductsAndDocuments;
                        }

                        // An activity udf type or an activity child data udfValue - verify there is a baseline activity returned (was synced)
                        if (baselineActivityObjectId != null) {
                            // Values on activities created in the baseline during this run bypass
                            // both skips below, so every value of a new activity is copied.
                            isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);

                            // Skip existing activities outside the filter
                            if (isNewActivity == false && isFilteredActivity(projectActivityObjectId) == false) {
                                continue;
                            }

                            updateActivityChildData = getUpdateActivityChildData(udfValue);

                            // Skip existing activities whose child data is not updated
                            if (!isNewActivity && updateActivityChildData != true) {
                                continue;
                            }

                            // Only pre-existing activities are recorded as updated. New ones are
                            // tracked in newBaselineActivitiesSet.
                            if (isNewActivity == false && updateActivities == true) {
                                updatedActivitiesSet.add(baselineActivityObjectId);
                            }
                        }
                    }

                    // Match on UDF type and foreign object id
                    baselineUdfValueObjectId = baselineUdfValuesMap.get(udfValue.getUDFTypeObjectId() + "\u2500" + baselineForeignObjectId);

                    if (baselineUdfValueObjectId == null) {
                        // Insert record
                        if (udfCurrent != null) {
                            // initializeUdfHashtable must have seeded CREATED, UPDATED and
                            // DELETED. A missing key fails here when unboxed.
                            created = udfCurrent.get("CREATED").intValue();
                            created++;
                            udfCurrent.put("CREATED", new Integer(created));
                        }

                        baselineUdfValue = new UDFValue(ApplicationContextFactory.getApplicationContext().getSession());
                        // Only the owner is set here, pointing at the baseline object. The rest is
                        // filled by updateUdfValue.
                        baselineUdfValue.setForeignObjectId(baselineForeignObjectId);

                        updateUdfValue(udfValue, baselineUdfValue);

                        if (batchMode) {
                            // Creates are queued and sent 512 at a time. The list must stay the
                            // same across calls so the final flush after the loop sees what is
                            // left.
                            batchCreate(
                                baselineUdfValue,
                                createList,
                                "UDFValue",
                                512,
                                null,
                                null
                            );
                        } else {
                            baselineUdfValueObjectId = baselineUdfValue.create();
                        }

                    } else if (ignoreLastUpdateDate || lastUpdateDate == null || udfValue.getLastUpdateDate().before(lastUpdateDate) != true) {
                        // Update record unless the value was last changed before lastUpdateDate
                        if (udfCurrent != null) {
                            updated = udfCurrent.get("UPDATED").intValue();
                            updated++;
                            udfCurrent.put("UPDATED", new Integer(updated));
                        }

                        // Built from the matched baseline id, so update targets the existing
                        // record instead of creating one.
                        baselineUdfValue = new UDFValue(ApplicationContextFactory.getApplicationContext().getSession(), baselineUdfValueObjectId);

                        updateUdfValue(udfValue, baselineUdfValue);

                        if (batchMode) {
                            batchUpdate(
                                baselineUdfValue,
                                updateList,
                                "UDFValue",
                                512
                            );
                        } else {
                            baselineUdfValue.update();
                        }
                    }
                }
            }

            if (batchMode) {
                // Called with no object and a limit of 0 to send whatever is still queued. Without
                // this, the last partial batch of creates and updates would never reach the
                // baseline.
                batchCreate(null, createList, "UDFValue", 0, null, null);
                batchUpdate(null, updateList, "UDFValue", 0);
            }

            /** Iterate through the baseline udfValues
             * 1. If can't find in project - delete
             */
            boDeleteHelper = new BODeleteHelper();

            for (i = 0; i < baselineUdfValuesList.size(); i++) {
                baselineUdfValue = baselineUdfValuesList.get(i);

                // A baseline value is a delete candidate only when no project value maps onto the
                // same type and baseline owner.
                if (udfValuesMap.containsKey(baselineUdfValue.getUDFTypeObjectId() + "\u2500" + baselineUdfValue.getForeignObjectId()) == false) {
                    // Activity and activity child data values are only deleted when their child data is updated and the activity is filtered
                    if (getIsActivityChildData(baselineUdfValue)) {
                        updateActivityChildData = getUpdateActivityChildData(baselineUdfValue);

                        // If we're not updating AC child data, continue
                        if (updateActivityChildData != true) {
                            continue;
                        }

                        projectActivityObjectId = null;
                        ObjectId childObjectId = null;

                        if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY) {
                            // Baseline ids are mapped back to project ids, because
                            // isFilteredActivity works on project activity ids.
                            projectActivityObjectId = getObjectIdFromBaselineObjectId(
                                baselineUdfValue.getForeignObjectId(),
                                baselineActivityObjectIdsMap
                            );

                            udfCurrent = udfActivity;

                        } else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP) {
                            childObjectId = getObjectIdFromBaselineObjectId(
                                baselineUdfValue.getForeignObjectId(),
                                baselineStepObjectIdsMap
                            );

                            // childObjectId is null when the baseline step has no project match.
                            // The activity lookup and the filter check then run with null.
                            projectActivityObjectId = stepObjectIdToActivityObjectIdMap.get(childObjectId);

                            udfCurrent = udfActivityStep;

                        } else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE) {
                            childObjectId = getObjectIdFromBaselineObjectId(
                                baselineUdfValue.getForeignObjectId(),
                                baselineExpenseObjectIdsMap
                            );

                            projectActivityObjectId = expenseObjectIdToActivityObjectIdMap.get(childObjectId);

                            udfCurrent = udfActivityExpense;

                        } else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT) {
                            childObjectId = getObjectIdFromBaselineObjectId(
                                baselineUdfValue.getForeignObjectId(),
                                baselineAssignmentObjectIdsMap
                            );

                            projectActivityObjectId = assignmentObjectIdToActivityObjectIdMap.get(childObjectId);

                            udfCurrent = udfResourceAssignment;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT) {
                            udfCurrent = udfProject;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_ISSUE) {
                            udfCurrent = udfProjectIssue;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_RISK) {
                            udfCurrent = udfProjectRisk;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WBS) {
                            udfCurrent = udfWBS;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS) {
                            udfCurrent = udfWorkProductsAndDocuments;
                        }

                        if (isFilteredActivity(projectActivityObjectId) == false) {
                            continue;
                        }
                    }

                    if (udfCurrent != null) {
                        deleted = udfCurrent.get("DELETED").intValue();
                        deleted++;
                        udfCurrent.put("DELETED", new Integer(deleted));
                    }

                    // Deletes are only collected here. They are issued together after the loop,
                    // once all creates and updates have been sent.
                    boDeleteHelper.add(baselineUdfValue);
                }
            }

            // Runs after the batch flush, so new and updated values are written before obsolete
            // ones are removed.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            // Log created/updated/deleted UDF value counts per subject area
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.project", "Project")), udfProject.get("CREATED").intValue(), udfProject.get("UPDATED").intValue(), udfProject.get("DELETED").intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectRisks", "Project Risks")), udfProjectRisk.get("CREATED").intValue(), udfProjectRisk.get("UPDATED").intValue(), udfProjectRisk.get("DELETED").intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectIssues", "Project Issues")), udfProjectIssue.get("CREATED").intValue(), udfProjectIssue.get("UPDATED").intValue(), udfProjectIssue.get("DELETED").intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.workProductsAndDocuments", "Work Products and Documents")), udfWorkProductsAndDocuments.get("CREATED").intValue(), udfWorkProductsAndDocuments.get("UPDATED").intValue(), udfWorkProductsAndDocuments.get("DELETED").intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.wbs", "WBS")), udfWBS.get("CREATED").intValue(), udfWBS.get("UPDATED").intValue(), udfWBS.get("DELETED").intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activities", "Activities")), udfActivity.get("CREATED").intValue(), udfActivity.get("UPDATED").intValue(), udfActivity.get("DELETED").intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activitySteps", "Activity Steps")), udfActivityStep.get("CREATED").intValue(), udfActivityStep.get("UPDATED").intValue(), udfActivityStep.get("DELETED").intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityExpenses", "Activity Expenses")), udfActivityExpense.get("CREATED").intValue(), udfActivityExpense.get("UPDATED").intValue(), udfActivityExpense.get("DELETED").intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityResourceAssignments", "Activity Resource Assignments")), udfResourceAssignment.get("CREATED").intValue(), udfResourceAssignment.get("UPDATED").intValue(), udfResourceAssignment.get("DELETED").intValue());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Build the UDF SubjectArea filter for query to load UDF values.
     *
     * @param udfSubjectAreaList The list of Udf subject areas.
     * @return String The filter to load the udf values.
     */
    private static String buildUDFSubjectAreaInClause(final List udfSubjectAreaList) {
        // Example: a list holding A and B gives (UDFTypeSubjectArea in ('A','B')). Entries are
        // cast to String and wrapped in single quotes as they are. The caller never passes an
        // empty list.
        final StringBuilder buf = new StringBuilder("(UDFTypeSubjectArea in (");

        for (int i = 0; i < udfSubjectAreaList.size(); i++) {
            if (i > 0) {
                buf.append(',');
            }

            buf.append('\'');
            buf.append((String) udfSubjectAreaList.get(i));
            buf.append('\'');
        }

        buf.append("))");

        return buf.toString();
    }//batchCreate


}//UpdateBaseline
