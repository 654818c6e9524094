package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.util.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaselineUpdater
{
	/**
	 * Read from the batch_size system property, 512 when it is unset.
	 */
	static int batchSize = Integer.getInteger("batch_size", 512);

	// Internal structure to store the various ObjectID lookup structures
	// that maps Project and Baseline Project unique entities for use
	// when setting Object ID relationships for related fields.
	static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();

	static Map<ObjectId, ObjectId> activityIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();

	static Map<ObjectId, ObjectId> expenseIdMap = new LinkedHashMap<ObjectId, ObjectId>();

	static Map<ObjectId, ObjectId> activityNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();

	static Map<ObjectId, ObjectId> resourceAssignmentIdMap = new LinkedHashMap<ObjectId, ObjectId>();

	static Map<ObjectId, ObjectId> calendarIdMap = new LinkedHashMap<ObjectId, ObjectId>();

	static Set<ObjectId> newActivityIds = new HashSet<ObjectId>();

	static Set<ObjectId> updatedBaselineActivityIds = new HashSet<ObjectId>();

	// Operation Parameters
	static boolean addNewActivities;

	static boolean updateExistingActivities;

	static boolean resourceAssignmentFlag;

	static boolean addNewResources;

	// Optimization Parameters
	static boolean batchMode = false;

	static boolean forceUpdate = false;

	static Date lastUpdateCutoff = null;

	static Collection<String> activityIdFilter = null;

	// Running counters
	static int createdCount = 0;

	static int updatedCount = 0;

	static int deletedCount = 0;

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
			assignmentFields = (String[]) fieldSet
					.toArray(new String[fieldSet.size()]);

			baselineAssignmentsList = new ArrayList<ResourceAssignment>();
			boiBaselineAssignments = baselineProject.loadAllResourceAssignments(
					UpdateBaselineFields.getResourceAssignmentFields(), null,
					null);
			while (boiBaselineAssignments.hasNext())
			{
				baselineAssignmentsList.add((ResourceAssignment) boiBaselineAssignments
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
					assignmentsList.add((ResourceAssignment) boiAssignments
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
							loopAheadAssignment = (ResourceAssignment) assignmentsList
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

			logSummary(ApplicationContextHolder.getContext().getLocalizer()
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
				projectActivity = (Activity) boiProjectActivities.next();
				// Baseline activities are matched by lower-cased activity Id, so the keys of
				// baselineActivitiesMap must be lower case.
				baselineActivity = (Activity) baselineActivitiesMap.get(projectActivity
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
}
