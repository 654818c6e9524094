package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.common.gui.GeneralProgressDlg;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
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
			ApplicationContextFactory.getApplicationContext().getSession().setBusinessObjectBatchSize(4096);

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
	}//batchCreate


}//UpdateBaseline
