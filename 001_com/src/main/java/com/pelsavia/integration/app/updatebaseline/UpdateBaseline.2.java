package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All state lives in static fields, so maps, sets, counters and the log list are shared by every
 * caller and persist between runs until cleared.
 */
public class UpdateBaseline
{

	/**
	 * Flag which is set to true if errors are encountered during the process.
	 */
	static boolean bErrors = false;

	/**
	 * A <code>Map</code> containing every WBS <code>ObjectId</code>
	 * representing the relationship between those found on the original project,
	 * and those found on the baseline (keys = project version, values =
	 * baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> wbsObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every WBS note(description)
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> wbsNoteObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Activity
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> activityObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Activity
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = baseline version, values = project version).
	 * 
	 */
	static Map<ObjectId, ObjectId> baselineActivityObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Activity note
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> notesObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Assignment
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> assignmentObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Assignment
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the baseline, and those found on the original project (keys = baseline version, values = project version).
	 * 
	 */
	static Map<ObjectId, ObjectId> baselineAssignmentObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Step
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> stepObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Step
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the baseline, and those found on the original project (keys = baseline version, values = project version).
	 * 
	 */
	static Map<ObjectId, ObjectId> baselineStepObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Expense
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> expenseObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Expense
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the baseline, and those found on the original project (keys = baseline version, values = project version).
	 * 
	 */
	static Map<ObjectId, ObjectId> baselineExpenseObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Document
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> documentObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Risk
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> riskObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Issue
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> issueObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Threshold
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> thresholdObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Notebook Topic
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> projectNoteObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Calendar
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> projectCalendarObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Activity Code Type
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> activityCodeTypeObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing every Activity Code
	 * <code>ObjectId</code> representing the relationship between those found on
	 * the original project, and those found on the baseline (keys = project
	 * version, values = baseline version).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> activityCodeObjectIdsMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing the Activity
	 * <code>ObjectId</code> of every Step
	 * <code>ObjectId</code> for potential lookups (keys = Step
	 * <code>ObjectId</code>, values = Activity
	 * <code>ObjectId</code>).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> stepObjectIdToActivityObjectIdMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing the Activity
	 * <code>ObjectId</code> of every Expense
	 * <code>ObjectId</code> for potential lookups (keys = Expense
	 * <code>ObjectId</code>, values = Activity
	 * <code>ObjectId</code>).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> expenseObjectIdToActivityObjectIdMap = new LinkedHashMap<>();

	/**
	 * A <code>Map</code> containing the Activity
	 * <code>ObjectId</code> of every Assignment
	 * <code>ObjectId</code> for potential lookups (keys = Assignment
	 * <code>ObjectId</code>, values = Activity
	 * <code>ObjectId</code>).
	 * 
	 * @see java.util.Map
	 */
	static Map<ObjectId, ObjectId> assignmentObjectIdToActivityObjectIdMap = new LinkedHashMap<>();

	/**
	 * A <code>Set</code> containing the <code>ObjectId</code> of every Activity
	 * added to the baseline.
	 * 
	 * @see java.util.Set
	 */
	static Set<ObjectId> newBaselineActivitiesSet = new HashSet<>();

	/**
	 * A <code>Set</code> containing the <code>ObjectId</code> of every Activity
	 * added to the Project.
	 * 
	 * @see java.util.Set
	 */
	static Set<ObjectId> newProjectActivitiesSet = new HashSet<>();

	/**
	 * A <code>Set</code> containing the <code>ObjectId</code> of every Activity
	 * which exists in both the Project and the baseline and has been updated.
	 * 
	 * @see java.util.Set
	 */
	static Set<ObjectId> updatedActivitiesSet = new HashSet<>();

	/**
	 * A <code>Set</code> containing the <code>ObjectId</code> of every Activity
	 * which has been deleted from the Project but still exists in the baseline.
	 * 
	 * @see java.util.Set
	 */
	static Set<ObjectId> deletedActivitiesSet = new HashSet<>();

	/**
	 * Determines whether to update Activities on the baseline.
	 */
	static boolean updateActivities;

	/**
	 * <code>String</code> representing a filter which should be used to ignore
	 * records which have not changed since the previous update (whose
	 * last update date is earlier than the last baseline update date).
	 * 
	 */
	static String timeStampFilter = "";




	/**
	 * <code>List</code> which stores the messages to log at the end of the
	 * business process.
	 */
	static List<String> logList = new ArrayList<>();

	/**
	 * <code>int</code> which increments over each created
	 * <code>BusinessObject</code> as the business process runs.
	 */
	static int created = 0;

	/**
	 * <code>int</code> which increments over each updated
	 * <code>BusinessObject</code> as the business process runs.
	 */
	static int updated = 0;

	/**
	 * <code>int</code> which increments over each deleted
	 * <code>BusinessObject</code> as the business process runs.
	 */
	static int deleted = 0;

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
			projectFields						= (String[])(String[])fieldSet.toArray(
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
			documentAssignmentFields						= (String[])(String[])fieldSet.toArray(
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




}
