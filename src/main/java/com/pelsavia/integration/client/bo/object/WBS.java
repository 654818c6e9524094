/*
 * Represents one WBS element as a client-side business object and links it to the server records
 * that belong to it. Field values are read and written by numeric slot through inherited helpers
 * such as getCost2, getUnit and setStringField. Static create, load, update and delete methods
 * take a Session and one object or an array. Instance methods such as loadActivities or
 * createProjectIssue join this WBS's ObjectId, and sometimes its ProjectObjectId, to link fields
 * such as WBSObjectId or ParentObjectId on the related records. Setters throw
 * InvalidValueException before storing a bad value. The static name arrays at the end list the
 * field names for each category.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.spread.WBSSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.EarnedValueComputeType;
import com.pelsavia.integration.client.bo.enm.EarnedValueETCComputeType;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.extensions.WBSHierarchyBusinessObject;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Every constructor passes WBSDef.WBS_DEF to the superclass, so each instance is tied to the WBS
 * schema definition, whichever way it was built.
 */
public class WBS extends WBSHierarchyBusinessObject
{

	/**
	 * Builds a WBS bound to the session with no ObjectId supplied; fill it through the setters
	 * before calling create().
	 */
	public WBS(Session session)
	{
		super(session, WBSDef.WBS_DEF);
	}

	/**
	 * Wraps the WBS identified by objId; the id goes to the superclass together with the WBS
	 * schema definition.
	 */
	public WBS(
		Session session,
		ObjectId objId)
	throws BusinessObjectException
	{
		super(session, WBSDef.WBS_DEF, objId);
	}

	/**
	 * Builds the WBS from the row at position index of an already obtained PrmRowSet.
	 */
	public WBS(
		Session session,
		PrmRowSet rowSet,
		int index)
	throws BusinessObjectException
	{
		super(session, WBSDef.WBS_DEF, rowSet, index);
	}

	/**
	 * Sends this WBS to the server and returns the ObjectId it is given. The field list comes from
	 * getRequiredCreateFields: Code, Name, and an entry that joins ProjectObjectId and
	 * ParentObjectId with a pipe.
	 */
	public ObjectId create()
	throws ServerException, NetworkException, BusinessObjectException
	{
		return super.createObject(getRequiredCreateFields());
	}

	/**
	 * Batch form of create. The whole array goes to BusinessObject.createObjects in one call, with
	 * the same required-field list applied to every element, and the new ObjectIds come back as an
	 * array.
	 */
	public static ObjectId[] create(
		Session session,
		WBS[] wbs)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.createObjects(
			session,
			getRequiredCreateFields(),
			wbs);
	}

	/**
	 * Loads one WBS by ObjectId. The caller's fields go along with the five default id fields and
	 * the full field set, which includes UDFTypesAssigned. The result is cast to WBS because
	 * loadObject is called through the generic BusinessObject helper.
	 */
	public static WBS load(
		Session session,
		String[] fields,
		ObjectId objId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return((WBS)BusinessObject.loadObject(
				session,
				WBSDef.WBS_DEF,
				getInternalDefaultLoadFields(),
				fields,
				objId,
				getInternalAllFieldsSet(),
				null,
				null));
	}

	/**
	 * Loads one WBS with period spread data. nonSpreadFields are ordinary fields; spreadFields are
	 * bucketed by periodType between startDate and endDate; bIncludeCumulative is passed on
	 * unchanged. The shared spread field set from getSpreadFieldSet is handed over with the names.
	 */
	public static WBS loadWithSummarizedSpread(
			Session session,
			String[] nonSpreadFields,
			ObjectId objId,
			String[] spreadFields,
			SpreadPeriodType periodType,
			Date startDate,
			Date endDate,
			boolean bIncludeCumulative)
		throws ServerException, NetworkException,
			BusinessObjectException
		{
			return((WBS)BusinessObject.loadSpreadObject(
					session,
					WBSDef.WBS_DEF,
					getInternalDefaultLoadFields(),
					nonSpreadFields,
					objId,
					getInternalAllFieldsSet(),
					spreadFields,
					periodType,
					startDate,
					endDate,
					false,
					bIncludeCumulative,
					getSpreadFieldSet(),
					null,
					null));
		}

	/**
	 * Array form of load: one loadObjects call fetches every id in objIds and returns an iterator
	 * of WBS objects instead of a single instance.
	 */
	public static BOIterator<WBS> load(
		Session session,
		String[] fields,
		ObjectId[] objIds)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.loadObjects(
			session,
			WBSDef.WBS_DEF,
			getInternalDefaultLoadFields(),
			fields,
			objIds,
			getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Array form of loadWithSummarizedSpread, with the same split between ordinary and spread
	 * fields, the same period and date window, and the same spread field set.
	 */
	public static BOIterator<WBS> loadWithSummarizedSpread(
		Session session,
		String[] nonSpreadFields,
		ObjectId[] objIds,
		String[] spreadFields,
		SpreadPeriodType periodType,
		Date startDate,
		Date endDate,
		boolean bIncludeCumulative)
	throws ServerException, NetworkException,
	BusinessObjectException
	{
		return BusinessObject.loadSpreadObjects(
			session,
			WBSDef.WBS_DEF,
			getInternalDefaultLoadFields(),
			nonSpreadFields,
			objIds,
			getInternalAllFieldsSet(),
			spreadFields,
			periodType,
			startDate,
			endDate,
			false,
			bIncludeCumulative,
			getSpreadFieldSet(),
			null,
			null);
	}

	/**
	 * Overrides only to expose update on WBS; it adds no checks of its own.
	 */
	@Override
	public void update()
	throws ServerException, NetworkException, BusinessObjectException
	{
		super.update();
	}

	/**
	 * Batch form of update. Every element of wbs is sent in one BusinessObject.updateObjects call
	 * using the session passed in, not the session of any one element.
	 */
	public static void update(
		Session session,
		WBS[] wbs)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, wbs);
	}

	@Override
	public void delete()
	throws ServerException, NetworkException, BusinessObjectException
	{
		super.delete();
	}

	/**
	 * Passes the replacement id straight through; any handling of records that pointed at the
	 * deleted WBS happens in the superclass.
	 */
	@Override
	public void delete(ObjectId replacementId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		super.delete(replacementId);
	}

	/**
	 * Deletes the batch with a null replacement parent, the same as calling the three-argument
	 * form with null.
	 */
	public static void delete(
		Session session,
		WBS[] wbs)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, wbs, null);
	}

	/**
	 * Deletes every element of wbs in one call and hands replacementParent to
	 * BusinessObject.deleteObjects unchanged.
	 */
	public static void delete(
		Session session,
		WBS[] wbs,
		ObjectId replacementParent)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, wbs, replacementParent);
	}

	/**
	 * Finds the Project that owns this WBS by matching this WBS's ProjectObjectId against the
	 * Project's ObjectId. Default fields and the full field set come from Project, not WBS.
	 * Returns the first row, or null when the query yields no iterator or no rows.
	 */
	public Project loadProject(String[] fields)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BOIterator<Project> boi = queryWithAddOns(
				ProjectDef.PROJECT_DEF,
				Project.getInternalDefaultLoadFields(),
				fields,
				null,
				null,
				new String[] {"ProjectObjectId"},
				new String[] {"ObjectId"},
				Project.getInternalAllFieldsSet(),
				null,
				null);
		// Both a null iterator and an empty one lead to null, so callers only need one null check.
		if (boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}

	/**
	 * Same pattern as loadProject, but it follows this WBS's ParentObjectId to another WBS's
	 * ObjectId. When the query finds no row the method returns null, so a caller walking up the
	 * tree can stop on null.
	 */
	public WBS loadParentWBS(String[] fields)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BOIterator<WBS> boi = queryWithAddOns(
				WBSDef.WBS_DEF,
				getInternalDefaultLoadFields(),
				fields,
				null,
				null,
				new String[] {"ParentObjectId"},
				new String[] {"ObjectId"},
				getInternalAllFieldsSet(),
				null,
				null);
		if (boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}

	/**
	 * Creates wbschild under this WBS. This WBS's ObjectId is paired with the child's
	 * ParentObjectId, and ProjectObjectId is listed with a null counterpart in the second array.
	 * Returns the child's new ObjectId.
	 */
	public ObjectId createWBSChild(WBS wbschild)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(wbschild,
			getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"ParentObjectId", null});
	}

	/**
	 * Array form of createWBSChild. It uses the same field pairs, so every child in the array
	 * receives this WBS as its parent.
	 */
	public ObjectId[] createWBSChildren(WBS[] wbschildren)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(wbschildren,
			getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"ParentObjectId", null});
	}

	/**
	 * The reverse of loadParentWBS: this WBS's ObjectId is matched against each candidate's
	 * ParentObjectId, so only direct children come back. The caller's where clause and order apply
	 * on top of that link. loadAllWBS below is the method documented to load every WBS under this
	 * one.
	 */
	public BOIterator<WBS> loadWBSChildren(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(WBSDef.WBS_DEF,
			getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"ParentObjectId"},
			getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Direct children again, linked ObjectId to ParentObjectId, but each child also carries period
	 * spread data for spreadFields between startDate and endDate.
	 */
	public BOIterator<WBS> loadWBSChildrenWithSummarizedSpread(
		String[] nonSpreadFields,
		String sWhereClause,
		String sOrderBy,
		String[] spreadFields,
		SpreadPeriodType periodType,
		Date startDate,
		Date endDate,
		boolean bIncludeCumulative)
	throws ServerException, NetworkException,
	BusinessObjectException
	{
		return querySpreadWithAddOns(
			WBSDef.WBS_DEF,
			getInternalDefaultLoadFields(),
			nonSpreadFields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"ParentObjectId"},
			getInternalAllFieldsSet(),
			spreadFields,
			periodType,
			startDate,
			endDate,
			false,
			bIncludeCumulative,
			getSpreadFieldSet());
	}

	/**
	 * Creates an activity under this WBS. This WBS's ObjectId is paired with the activity's
	 * WBSObjectId, and Activity's own required-field list is checked instead of the WBS list.
	 */
	public ObjectId createActivity(Activity activity)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(activity,
			Activity.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", null});
	}

	/**
	 * Array form of createActivity, with the same pairing for every activity.
	 */
	public ObjectId[] createActivities(Activity[] activities)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(activities,
			Activity.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", null});
	}

	/**
	 * Returns only activities whose WBSObjectId equals this WBS's ObjectId, that is, activities
	 * directly under this element. loadAllActivities is the form documented to cover everything
	 * beneath it.
	 */
	public BOIterator<Activity> loadActivities(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ActivityDef.ACTIVITY_DEF,
			Activity.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			Activity.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Uses nothing from this WBS except its session. Nothing here compares the activities'
	 * WBSObjectId with this WBS, so any activities passed in are updated.
	 */
	public void updateActivities(Activity[] activities)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, activities);
	}

	/**
	 * Deletes with a null replacement. As with updateActivities, the array is not checked against
	 * this WBS before deletion.
	 */
	public void deleteActivities(Activity[] activities)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, activities, null);
	}

	/**
	 * Follows this WBS's OBSObjectId to the matching OBS ObjectId and returns the first row found,
	 * or null when there is none.
	 */
	public OBS loadOBS(String[] fields)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BOIterator<OBS> boi = queryWithAddOns(
				ObsDef.OBS_DEF,
				OBS.getInternalDefaultLoadFields(),
				fields,
				null,
				null,
				new String[] {"OBSObjectId"},
				new String[] {"ObjectId"},
				OBS.getInternalAllFieldsSet(),
				null,
				null);
		if (boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}

	/**
	 * Links on two pairs at once: this WBS's ObjectId to the log's WBSObjectId, and
	 * ProjectObjectId to ProjectObjectId, so the new log carries both this WBS and its project.
	 */
	public ObjectId createProjectBudgetChangeLog(ProjectBudgetChangeLog projectbudgetchangelog)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(projectbudgetchangelog,
			ProjectBudgetChangeLog.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	/**
	 * Array form of createProjectBudgetChangeLog, using the same two link pairs for every log.
	 */
	public ObjectId[] createProjectBudgetChangeLogs(ProjectBudgetChangeLog[] projectbudgetchangelogs)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(projectbudgetchangelogs,
			ProjectBudgetChangeLog.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	/**
	 * Builds ProjectBudgetChangeLog objects from the BudgetChangeLogDef schema. It matches on both
	 * ObjectId to WBSObjectId and ProjectObjectId to ProjectObjectId, the same pairs used when
	 * creating.
	 */
	public BOIterator<ProjectBudgetChangeLog> loadProjectBudgetChangeLogs(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
			ProjectBudgetChangeLog.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"},
			ProjectBudgetChangeLog.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Like updateActivities, only the session is taken from this WBS; the logs are not checked for
	 * a link to it.
	 */
	public void updateProjectBudgetChangeLogs(ProjectBudgetChangeLog[] projectbudgetchangelogs)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, projectbudgetchangelogs);
	}

	public void deleteProjectBudgetChangeLogs(ProjectBudgetChangeLog[] projectbudgetchangelogs)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, projectbudgetchangelogs, null);
	}

	/**
	 * Issues link on the same two pairs as budget change logs: ObjectId to WBSObjectId and
	 * ProjectObjectId to ProjectObjectId.
	 */
	public ObjectId createProjectIssue(ProjectIssue projectissue)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(projectissue,
			ProjectIssue.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	/**
	 * Array form of createProjectIssue, with the same two pairs for every issue.
	 */
	public ObjectId[] createProjectIssues(ProjectIssue[] projectissues)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(projectissues,
			ProjectIssue.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	/**
	 * Reads ProjectIssueDef records that match this WBS on both WBSObjectId and ProjectObjectId.
	 */
	public BOIterator<ProjectIssue> loadProjectIssues(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ProjectIssueDef.PROJECTISSUE_DEF,
			ProjectIssue.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"},
			ProjectIssue.getInternalAllFieldsSet(),
			null,
			null);
	}

	public void updateProjectIssues(ProjectIssue[] projectissues)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, projectissues);
	}

	/**
	 * Deletes with a null replacement; the issues are not checked against this WBS.
	 */
	public void deleteProjectIssues(ProjectIssue[] projectissues)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, projectissues, null);
	}

	/**
	 * Spending plans link on ObjectId to WBSObjectId and on ProjectObjectId, like issues.
	 */
	public ObjectId createProjectSpendingPlan(ProjectSpendingPlan projectspendingplan)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(projectspendingplan,
			ProjectSpendingPlan.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	public ObjectId[] createProjectSpendingPlans(ProjectSpendingPlan[] projectspendingplans)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(projectspendingplans,
			ProjectSpendingPlan.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	/**
	 * Builds ProjectSpendingPlan objects from the WbsBudgetDef schema, matching on both ObjectId
	 * and ProjectObjectId.
	 */
	public BOIterator<ProjectSpendingPlan> loadProjectSpendingPlans(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(WbsBudgetDef.WBSBUDGET_DEF,
			ProjectSpendingPlan.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"},
			ProjectSpendingPlan.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Sends the plans to BusinessObject.updateObjects with this WBS's session and no check of
	 * their WBSObjectId.
	 */
	public void updateProjectSpendingPlans(ProjectSpendingPlan[] projectspendingplans)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, projectspendingplans);
	}

	/**
	 * Risks link only ObjectId to WBSObjectId; no project id is paired, unlike issues and notes.
	 */
	public ObjectId createProjectRisk(ProjectRisk projectrisk)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(projectrisk,
			ProjectRisk.getRequiredCreateFields(),
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"});
	}

	public ObjectId[] createProjectRisks(ProjectRisk[] projectrisks)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(projectrisks,
			ProjectRisk.getRequiredCreateFields(),
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"});
	}

	/**
	 * Reads ProjectRiskDef records whose WBSObjectId equals this WBS's ObjectId.
	 */
	public BOIterator<ProjectRisk> loadProjectRisks(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ProjectRiskDef.PROJECTRISK_DEF,
			ProjectRisk.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ProjectRisk.getInternalAllFieldsSet(),
			null,
			null);
	}

	public void updateProjectRisks(ProjectRisk[] projectrisks)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, projectrisks);
	}

	/**
	 * Deletes the risks with a null replacement; nothing ties the array to this WBS.
	 */
	public void deleteProjectRisks(ProjectRisk[] projectrisks)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, projectrisks, null);
	}

	/**
	 * Notes are created with both link pairs, ObjectId to WBSObjectId and ProjectObjectId to
	 * ProjectObjectId.
	 */
	public ObjectId createProjectNote(ProjectNote projectnote)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(projectnote,
			ProjectNote.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	public ObjectId[] createProjectNotes(ProjectNote[] projectnotes)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(projectnotes,
			ProjectNote.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	/**
	 * Reads the WbsNoteDef schema and matches only ObjectId to WBSObjectId, one pair fewer than
	 * createProjectNote passes.
	 */
	public BOIterator<ProjectNote> loadProjectNotes(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(WbsNoteDef.WBSNOTE_DEF,
			ProjectNote.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ProjectNote.getInternalAllFieldsSet(),
			null,
			null);
	}

	public void updateProjectNotes(ProjectNote[] projectnotes)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, projectnotes);
	}

	public void deleteProjectNotes(ProjectNote[] projectnotes)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, projectnotes, null);
	}

	/**
	 * Reads WbsResourceDef records whose WBSObjectId equals this WBS's ObjectId and builds
	 * ProjectResource objects from them.
	 */
	public BOIterator<ProjectResource> loadProjectResources(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(WbsResourceDef.WBSRESOURCE_DEF,
			ProjectResource.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ProjectResource.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Milestones link on both ObjectId to WBSObjectId and ProjectObjectId to ProjectObjectId when
	 * created.
	 */
	public ObjectId createWBSMilestone(WBSMilestone wbsmilestone)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(wbsmilestone,
			WBSMilestone.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	public ObjectId[] createWBSMilestones(WBSMilestone[] wbsmilestones)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(wbsmilestones,
			WBSMilestone.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	/**
	 * Builds WBSMilestone objects from the WbsStepDef schema, matching only on ObjectId to
	 * WBSObjectId.
	 */
	public BOIterator<WBSMilestone> loadWBSMilestones(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(WbsStepDef.WBSSTEP_DEF,
			WBSMilestone.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			WBSMilestone.getInternalAllFieldsSet(),
			null,
			null);
	}

	public void updateWBSMilestones(WBSMilestone[] wbsmilestones)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, wbsmilestones);
	}

	public void deleteWBSMilestones(WBSMilestone[] wbsmilestones)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, wbsmilestones, null);
	}

	/**
	 * Documents link on both ObjectId to WBSObjectId and ProjectObjectId when created.
	 */
	public ObjectId createProjectDocument(ProjectDocument projectdocument)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(projectdocument,
			ProjectDocument.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	public ObjectId[] createProjectDocuments(ProjectDocument[] projectdocuments)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(projectdocuments,
			ProjectDocument.getRequiredCreateFields(),
			new String[] {"ObjectId", "ProjectObjectId"},
			new String[] {"WBSObjectId", "ProjectObjectId"});
	}

	/**
	 * Builds ProjectDocument objects from the ActivityDocumentDef schema, matching only ObjectId
	 * to WBSObjectId.
	 */
	public BOIterator<ProjectDocument> loadProjectDocuments(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
			ProjectDocument.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ProjectDocument.getInternalAllFieldsSet(),
			null,
			null);
	}

	public void updateProjectDocuments(ProjectDocument[] projectdocuments)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, projectdocuments);
	}

	public void deleteProjectDocuments(ProjectDocument[] projectdocuments)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, projectdocuments, null);
	}

	/**
	 * Follows this WBS's WBSCategoryObjectId into the PhaseDef schema and builds a WBSCategory
	 * from the first row. It returns null when no row matches, for example when the category id is
	 * not set.
	 */
	public WBSCategory loadWBSCategory(String[] fields)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BOIterator<WBSCategory> boi = queryWithAddOns(
				PhaseDef.PHASE_DEF,
				WBSCategory.getInternalDefaultLoadFields(),
				fields,
				null,
				null,
				new String[] {"WBSCategoryObjectId"},
				new String[] {"ObjectId"},
				WBSCategory.getInternalAllFieldsSet(),
				null,
				null);
		if (boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}

	/**
	 * Returns the ActivityNoteDef records whose own WBSObjectId equals this WBS's ObjectId; the
	 * notes are reached by that field, not through separately loaded activities.
	 */
	public BOIterator<ActivityNote> loadActivityNotes(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ActivityNoteDef.ACTIVITYNOTE_DEF,
			ActivityNote.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ActivityNote.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Steps are matched on their WBSObjectId in the same way as activity notes.
	 */
	public BOIterator<ActivityStep> loadActivitySteps(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ActivityStepDef.ACTIVITYSTEP_DEF,
			ActivityStep.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ActivityStep.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Expenses whose WBSObjectId equals this WBS's ObjectId; loadAllActivityExpenses is the
	 * documented form for everything under this WBS.
	 */
	public BOIterator<ActivityExpense> loadActivityExpenses(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
			ActivityExpense.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ActivityExpense.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Assignments whose WBSObjectId equals this WBS's ObjectId; loadAllResourceAssignments is the
	 * documented form for everything under this WBS.
	 */
	public BOIterator<ResourceAssignment> loadResourceAssignments(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(AssignmentDef.ASSIGNMENT_DEF,
			ResourceAssignment.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ResourceAssignment.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Estimates link only ObjectId to WBSObjectId, like risks and thresholds.
	 */
	public ObjectId createProjectEstimate(ProjectEstimate projectestimate)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(projectestimate,
			ProjectEstimate.getRequiredCreateFields(),
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"});
	}

	public ObjectId[] createProjectEstimates(ProjectEstimate[] projectestimates)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(projectestimates,
			ProjectEstimate.getRequiredCreateFields(),
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"});
	}

	/**
	 * Builds ProjectEstimate objects from the EstimateHistoryDef schema, matching on WBSObjectId.
	 */
	public BOIterator<ProjectEstimate> loadProjectEstimates(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(EstimateHistoryDef.ESTIMATEHISTORY_DEF,
			ProjectEstimate.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ProjectEstimate.getInternalAllFieldsSet(),
			null,
			null);
	}

	public void updateProjectEstimates(ProjectEstimate[] projectestimates)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, projectestimates);
	}

	public void deleteProjectEstimates(ProjectEstimate[] projectestimates)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, projectestimates, null);
	}

	/**
	 * Thresholds link only ObjectId to WBSObjectId.
	 */
	public ObjectId createProjectThreshold(ProjectThreshold projectthreshold)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createWithAddOns(projectthreshold,
			ProjectThreshold.getRequiredCreateFields(),
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"});
	}

	public ObjectId[] createProjectThresholds(ProjectThreshold[] projectthresholds)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return createObjectsWithAddOns(projectthresholds,
			ProjectThreshold.getRequiredCreateFields(),
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"});
	}

	/**
	 * Reads ProjectThresholdDef records whose WBSObjectId equals this WBS's ObjectId.
	 */
	public BOIterator<ProjectThreshold> loadProjectThresholds(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ProjectThresholdDef.PROJECTTHRESHOLD_DEF,
			ProjectThreshold.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ProjectThreshold.getInternalAllFieldsSet(),
			null,
			null);
	}

	public void updateProjectThresholds(ProjectThreshold[] projectthresholds)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session, projectthresholds);
	}

	public void deleteProjectThresholds(ProjectThreshold[] projectthresholds)
	throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session, projectthresholds, null);
	}

	/**
	 * Period actuals of activities are matched on their WBSObjectId to this WBS's ObjectId.
	 */
	public BOIterator<ActivityPeriodActual> loadActivityPeriodActuals(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF,
			ActivityPeriodActual.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ActivityPeriodActual.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Assignment period actuals are matched on their WBSObjectId in the same way.
	 */
	public BOIterator<ResourceAssignmentPeriodActual> loadResourceAssignmentPeriodActuals(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF,
			ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ResourceAssignmentPeriodActual.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Activity code assignments are matched on their WBSObjectId in the same way.
	 */
	public BOIterator<ActivityCodeAssignment> loadActivityCodeAssignments(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return queryWithAddOns(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF,
			ActivityCodeAssignment.getInternalDefaultLoadFields(),
			fields,
			sWhereClause,
			sOrderBy,
			new String[] {"ObjectId"},
			new String[] {"WBSObjectId"},
			ActivityCodeAssignment.getInternalAllFieldsSet(),
			null,
			null);
	}

	/**
	 * Loads UDF values attached to this WBS by matching its ObjectId against ForeignObjectId.
	 * Every query is also limited to the PROJWBS subject area, so values from other subject areas
	 * that share the same foreign id are left out.
	 */
	public BOIterator<UDFValue> loadUDFValues(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		String sTypeClause = "UDFTypeSubjectArea='PROJWBS'";
		// A null or empty where clause counts as no filter, and the else branch sends the
		// subject-area clause alone. A clause of only spaces has length greater than zero and
		// still goes through the wrapping branch.
		if (sWhereClause != null && sWhereClause.length() > 0)
		{
			// Each side is wrapped in parentheses so an OR in the caller's clause cannot escape
			// the AND. Example: "A or B" becomes "(A or B) and (UDFTypeSubjectArea='PROJWBS')",
			// not "A or B and UDFTypeSubjectArea='PROJWBS'".
			StringBuilder extendedWhereClause = new StringBuilder("(");
			extendedWhereClause.append(sWhereClause);
			extendedWhereClause.append(") and (");
			extendedWhereClause.append(sTypeClause);
			extendedWhereClause.append(")");
			return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
				UDFValue.getInternalDefaultLoadFields(),
				fields,
				extendedWhereClause.toString(),
				sOrderBy,
				new String[] {"ObjectId"},
				new String[] {"ForeignObjectId"},
				UDFValue.getInternalAllFieldsSet(),
				null,
				null);
		}
		else
		{
			return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
				UDFValue.getInternalDefaultLoadFields(),
				fields,
				sTypeClause,
				sOrderBy,
				new String[] {"ObjectId"},
				new String[] {"ForeignObjectId"},
				UDFValue.getInternalAllFieldsSet(),
				null,
				null);
		}
	}

	/**
	 * Loads all <code>Activity</code> objects under this <code>WBS</code>.
	 * 
	 * @param fields an array of the fields populated in the
	 * <code>Activity</code> objects retrieved from the server.
	 * @return an iterator over the loaded <code>Activity</code> objects.
	 */
	@Override
	public BOIterator<Activity> loadAllActivities(String[] fields,
		String sWhereClause, String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return super.loadAllActivities(fields, sWhereClause, sOrderBy);
	}
	
	/**
	 * Loads all <code>ActivityExpense</code> objects under this WBS.
	 * 
	 * @param fields An array of the fields populated in the
	 *            <code>ActivityExpense</code> objects retrieved from the server.
	 * @return An iterator over the loaded <code>ActivityExpense</code> objects.
	 */
	@Override
	public BOIterator<ActivityExpense> loadAllActivityExpenses(String[] fields,
		String sWhereClause, String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return super.loadAllActivityExpenses(fields, sWhereClause, sOrderBy);
	}
	
	/**
	 * Loads all <code>ResourceAssignment</code> objects under this WBS.
	 * 
	 * @param fields An array of the fields populated in the
	 *            <code>ResourceAssignment</code> objects retrieved from the server.
	 * @return An iterator over the loaded <code>ResourceAssignment</code> objects.
	 */
	@Override
	public BOIterator<ResourceAssignment> loadAllResourceAssignments(String[] fields,
		String sWhereClause, String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return super.loadAllResourceAssignments(fields, sWhereClause, sOrderBy);
	}		
	
	/** 
	@deprecated WBS User Defined Field <code>Type</code> assignments are no 
	longer supported.
	*/
	@Override
	@Deprecated
	public ObjectId[] getUDFTypesAssigned()
	throws BusinessObjectException
	{
		return super.getUDFTypesAssigned();
	}

	/**
	Loads all <code>WBSs</code> under this WBS.
	
	@param fields an array of the fields populated in the <code>WBS</code> 
	objects retrieved from the server.
	@param sWhereClause the filter to apply to the load.
	@param sOrderBy a <code>String</code> object containing a comma-separated
	list of fields that determines the order of the objects returned.
	@return an iterator over the loaded <code>WBS</code> objects.
	*/
	@Override
	public BOIterator<WBS> loadAllWBS(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
	throws ServerException, NetworkException,
		BusinessObjectException
	{
		return super.loadAllWBS(fields, sWhereClause, sOrderBy);
	}

	/**
	 * ProjectObjectId, ObjectId and ParentObjectId live in slots 0, 1 and 2. Each getter and its
	 * setter must use the same slot number, as every pair in this class does, or values written by
	 * one would be read back through another.
	 */
	public ObjectId getProjectObjectId()
	throws BusinessObjectException
	{
		return this.getObjectId4(0);
	}

	public void setProjectObjectId(ObjectId objectId)
	throws BusinessObjectException
	{
		// A null project id is refused before anything is stored, so a failed call leaves the old
		// value in place.
		if (objectId == null)
		{
			throw new InvalidValueException("Field \"ProjectObjectId\" in WBS may not be set to null.");
		}
		this.setObjectIdField(0, objectId);
	}

	@Override
	public ObjectId getObjectId()
	throws BusinessObjectException
	{
		return this.getObjectId4(1);
	}

	@Override
	public void setObjectId(ObjectId objectId)
	throws BusinessObjectException
	{
		// Null is refused here too, so once set, ObjectId can only be replaced by another id.
		if (objectId == null)
		{
			throw new InvalidValueException("Field \"ObjectId\" in WBS may not be set to null.");
		}
		this.setObjectIdField(1, objectId);
	}

	public ObjectId getParentObjectId()
	throws BusinessObjectException
	{
		return this.getObjectId4(2);
	}

	/**
	 * Unlike the project and object ids, null is accepted here and passed to setObjectIdField
	 * unchanged.
	 */
	public void setParentObjectId(ObjectId objectId)
	throws BusinessObjectException
	{
		this.setObjectIdField(2, objectId);
	}

	public String getName()
	throws BusinessObjectException
	{
		return getFieldStringValue(6);
	}

	public void setName(String name)
	throws BusinessObjectException
	{
		// The checks run in order: null, then length, then blank; the first failure throws and
		// nothing is stored.
		if (name == null)
		{
			throw new InvalidValueException("Field \"Name\" in WBS may not be set to null.");
		}
		// Length is tested on the untrimmed string, so 101 spaces fail here with the 100-character
		// message rather than the zero-length one.
		if (name.length() > 100)
		{
			throw new InvalidValueException("Field \"Name\" in WBS may not contain more than 100 characters.");
		}
		// Whitespace-only names are refused, but a valid name is stored with its spaces intact: "
		// Design " is saved as given, ten characters long.
		if (name.trim().length() == 0)
		{
			throw new InvalidValueException("Field \"Name\" in WBS may not be of zero length.");
		}
		this.setStringField(6, name);
	}

	public String getCode()
	throws BusinessObjectException
	{
		return getFieldStringValue(7);
	}

	public void setCode(String code)
	throws BusinessObjectException
	{
		if (code == null)
		{
			throw new InvalidValueException("Field \"Code\" in WBS may not be set to null.");
		}
		// The fixed cap of 20 is checked first; the MaxWBSCodeLength limit can only tighten it.
		// Example: with a limit of 10, a 15-character code passes this test and fails the next
		// one.
		if (code.length() > 20)
		{
			throw new InvalidValueException("Field \"Code\" in WBS may not contain more than 20 characters.");
		}
		// The limit is read through getLengthLimit on every call, so a change to that setting
		// affects the next setCode without rebuilding the object.
		if (code.length() > this.getLengthLimit("MaxWBSCodeLength"))
		{
			throw new InvalidValueException("Field \"Code\" in WBS may not be set to " +
			"a length that exceeds the limit defined in GlobalPreferences.");
		}
		// A code of only spaces passes both length tests and is rejected here; valid codes are
		// stored untrimmed.
		if (code.trim().length() == 0)
		{
			throw new InvalidValueException("Field \"Code\" in WBS may not be of " +
			"zero length.");
		}
		this.setStringField(7, code);
	}

	/**
	 * Read only: there is no setter, and ProjectId is not in writableFields.
	 */
	public String getProjectId()
	throws BusinessObjectException
	{
		return getFieldStringValue(8);
	}

	public ObjectId getOBSObjectId()
	throws BusinessObjectException
	{
		return this.getObjectId4(9);
	}

	public void setOBSObjectId(ObjectId objectId)
	throws BusinessObjectException
	{
		if (objectId == null)
		{
			throw new InvalidValueException("Field \"OBSObjectId\" in WBS may not be set to null.");
		}
		this.setObjectIdField(9, objectId);
	}

	/**
	 * Read only, like ProjectId; to change the OBS, set OBSObjectId instead.
	 */
	public String getOBSName()
	throws BusinessObjectException
	{
		return getFieldStringValue(10);
	}

	public ObjectId getWBSCategoryObjectId()
	throws BusinessObjectException
	{
		return this.getObjectId4(11);
	}

	public void setWBSCategoryObjectId(ObjectId objectId)
	throws BusinessObjectException
	{
		// Null is accepted and stored, unlike setOBSObjectId.
		this.setObjectIdField(11, objectId);
	}

	public int getSequenceNumber()
	throws BusinessObjectException
	{
		// Read through getFieldIdValue and written through setIntField, both on slot 12, with no
		// range check on the value.
		return getFieldIdValue(12);
	}

	public void setSequenceNumber(int sequenceNumber)
	throws BusinessObjectException
	{
		this.setIntField(12, sequenceNumber);
	}

	public String getGUID()
	throws BusinessObjectException
	{
		return getGuid(13);
	}

	public void setGUID(String guid)
	throws BusinessObjectException
	{
		// Passed to setGuid without any format or null check in this class.
		setGuid(13, guid);
	}

	public Unit getEstimatedWeight()
	throws BusinessObjectException
	{
		return getUnit(14);
	}

	public void setEstimatedWeight(Unit unit)
	throws BusinessObjectException
	{
		// Null is refused before the range test, so unit.doubleValue() is never called on null.
		if (unit == null)
		{
			throw new InvalidValueException("Field \"EstimatedWeight\" in WBS may not be set to " +
			"null.");
		}
		// Zero is allowed and only values below zero fail: 0.0 passes, -0.5 throws.
		if (unit.doubleValue() < 0.0)
		{
			throw new InvalidValueException("Value for field \"EstimatedWeight\" in WBS " +
			"may not be set to less than 0.");
		}
		this.setUnitField(14, unit);
	}

	public boolean getContainsSummaryData()
	throws BusinessObjectException
	{
		// Read only; ContainsSummaryData is filterable but not writable.
		return getBoolean2(15);
	}

	public ProjectStatus getStatus()
	throws BusinessObjectException
	{
		ProjectStatus projectStatus = ProjectStatus.getProjectStatus(
			getFieldStringValue(16));
		// A status field that is unset, or one that maps to ProjectStatus.NULL, is turned into the
		// WS_Open status, so callers get a real status instead of null or NULL.
		if (projectStatus == null || projectStatus.equals(ProjectStatus.NULL))
		{
			projectStatus = ProjectStatus.getProjectStatus("WS_Open");
		}
		return projectStatus;
	}

	public void setStatus(ProjectStatus status)
	throws BusinessObjectException
	{
		// Both null and the NULL constant are refused, so only a real status is stored, as its
		// string value in slot 16.
		if (status == null || status == ProjectStatus.NULL)
		{
			throw new InvalidValueException("Field \"Status\" in WBS may not be set to null.");
		}
		this.setStringField(16, status.getValue());
	}

	/**
	 * Of the budget figures in slots 17 to 25, only IndependentETCTotalCost,
	 * IndependentETCLaborUnits and OriginalBudget have setters and appear in writableFields; the
	 * rest are read only.
	 */
	public Cost getCurrentBudget()
	throws BusinessObjectException
	{
		return getCost2(17);
	}

	public Cost getDistributedCurrentBudget()
	throws BusinessObjectException
	{
		return getCost2(18);
	}

	public Cost getIndependentETCTotalCost()
	throws BusinessObjectException
	{
		return getCost2(19);
	}

	public void setIndependentETCTotalCost(Cost cost)
	throws BusinessObjectException
	{
		// No null or range check here, unlike setEstimatedWeight; any Cost given, including null,
		// goes straight to setCostField.
		this.setCostField(19, cost);
	}

	public Unit getIndependentETCLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(20);
	}

	public void setIndependentETCLaborUnits(Unit unit)
	throws BusinessObjectException
	{
		// Like the cost above, the unit value is stored without a sign or null check.
		this.setUnitField(20, unit);
	}

	public Cost getOriginalBudget()
	throws BusinessObjectException
	{
		return getCost2(21);
	}

	public void setOriginalBudget(Cost cost)
	throws BusinessObjectException
	{
		this.setCostField(21, cost);
	}

	public Cost getTotalBenefitPlan()
	throws BusinessObjectException
	{
		return getCost2(22);
	}

	public Cost getTotalBenefitPlanTally()
	throws BusinessObjectException
	{
		return getCost2(23);
	}

	public Cost getTotalSpendingPlan()
	throws BusinessObjectException
	{
		return getCost2(24);
	}

	public Cost getTotalSpendingPlanTally()
	throws BusinessObjectException
	{
		return getCost2(25);
	}

	public WBSSpread getWBSSpread()
	throws BusinessObjectException
	{
		// The cast throws ClassCastException if slot 26 holds a spread of another type.
		return(WBSSpread) getBaseSpread(26);
	}

	public EndDate getAnticipatedFinishDate()
	throws BusinessObjectException
	{
		return getEndDate2(27);
	}

	public void setAnticipatedFinishDate(EndDate date)
	throws BusinessObjectException
	{
		// The anticipated dates are stored as given; their setters do not compare start with
		// finish.
		this.setEndDateField(27, date);
	}

	public BeginDate getAnticipatedStartDate()
	throws BusinessObjectException
	{
		return getBeginDate(28);
	}

	public void setAnticipatedStartDate(BeginDate date)
	throws BusinessObjectException
	{
		this.setBeginDateField(28, date);
	}

	public EarnedValueComputeType getEarnedValueComputeType()
	throws BusinessObjectException
	{
		// The stored string goes to the enum lookup as is, and the result is returned without a
		// default, unlike getStatus.
		String sType = getFieldStringValue(29);
		EarnedValueComputeType type = EarnedValueComputeType.getEarnedValueComputeType(sType);
		return type;
	}

	public void setEarnedValueComputeType(EarnedValueComputeType type)
	throws BusinessObjectException
	{
		// Passing null stores null in slot 29 rather than throwing.
		this.setStringField(29, type == null ? null : type.getValue());
	}

	public EarnedValueETCComputeType getEarnedValueETCComputeType()
	throws BusinessObjectException
	{
		String sType = getFieldStringValue(30);
		EarnedValueETCComputeType type = EarnedValueETCComputeType.getEarnedValueETCComputeType(sType);
		return type;
	}

	public void setEarnedValueETCComputeType(EarnedValueETCComputeType type)
	throws BusinessObjectException
	{
		// Null clears slot 30, the same as for the compute type.
		this.setStringField(30, type == null ? null : type.getValue());
	}

	public Unit getEarnedValueETCUserValue()
	throws BusinessObjectException
	{
		return getUnit(31);
	}

	public void setEarnedValueETCUserValue(Unit unit)
	throws BusinessObjectException
	{
		// Null is allowed and stored; only non-null negative values fail, so 0 passes and -1
		// throws.
		if (unit != null && unit.doubleValue() < 0.0)
		{
			throw new InvalidValueException("Value for field \"EarnedValueETCUserValue\" " +
			"in WBS may not be set to less than 0.");
		}
		this.setUnitField(31, unit);
	}

	public Percent getEarnedValueUserPercent()
	throws BusinessObjectException
	{
		return getPercent(32);
	}

	public void setEarnedValueUserPercent(Percent percent)
	throws BusinessObjectException
	{
		// Unlike the ETC user value, null is refused for the user percent.
		if (percent == null)
		{
			throw new InvalidValueException("Field \"EarnedValueUserPercent\" in WBS may not be set to " +
			"null.");
		}
		// HUNDRED_PERCENT is the largest accepted value, and a value equal to it passes; only this
		// upper bound is checked in this setter.
		if (DoubleType.GT(percent.doubleValue(), Percent.HUNDRED_PERCENT))
		{
			throw new InvalidValueException("Percent value " + percent + " is out of range.  The maximum allowed value is " +
			Percent.HUNDRED_PERCENT + ", which represents 100%.");
		}
		this.setPercentField(32, percent);
	}

	/**
	 * From here to getIsBaseline every getter reads a value filled by the server; none has a
	 * setter in this class and none is in writableFields.
	 */
	public Cost getCurrentVariance()
	throws BusinessObjectException
	{
		return getCost2(33);
	}

	public Cost getUndistributedCurrentVariance()
	throws BusinessObjectException
	{
		return getCost2(34);
	}

	public Cost getUnallocatedBudget()
	throws BusinessObjectException
	{
		return getCost2(35);
	}

	public Cost getProposedBudget()
	throws BusinessObjectException
	{
		return getCost2(36);
	}

	public BeginDate getStartDate()
	throws BusinessObjectException
	{
		return getBeginDate(37);
	}

	public EndDate getFinishDate()
	throws BusinessObjectException
	{
		return getEndDate2(38);
	}

	public Cost getSummaryActualValueByCost()
	throws BusinessObjectException
	{
		return getCost2(39);
	}

	public Cost getSummaryPlannedValueByCost()
	throws BusinessObjectException
	{
		return getCost2(40);
	}

	public Cost getSummaryEarnedValueByCost()
	throws BusinessObjectException
	{
		return getCost2(41);
	}

	/**
	 * The primitive double return turns an absent value into 0.0, so callers cannot tell an
	 * unloaded or null index from a real zero. The other FormattedDouble getters below work the
	 * same way.
	 */
	public double getSummaryCostPerformanceIndexByCost()
	throws BusinessObjectException
	{
		FormattedDouble formattedDouble =
			getFormattedDouble(42);
		return formattedDouble == null ?
			0.0 : formattedDouble.doubleValue();
	}

	public EndDate getSummaryActualFinishDate()
	throws BusinessObjectException
	{
		return getEndDate2(43);
	}

	public EndDate getSummaryRemainingFinishDate()
	throws BusinessObjectException
	{
		return getEndDate2(44);
	}

	public Cost getSummaryBaselineTotalCost()
	throws BusinessObjectException
	{
		return getCost2(45);
	}

	public Cost getSummaryBudgetAtCompletionByCost()
	throws BusinessObjectException
	{
		return getCost2(46);
	}

	public Cost getSummaryEstimateToCompleteByCost()
	throws BusinessObjectException
	{
		return getCost2(47);
	}

	public Unit getSummaryBaselineLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(48);
	}

	public Unit getSummaryPlannedValueByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(49);
	}

	public Unit getSummaryEarnedValueByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(50);
	}

	public Unit getSummaryActualLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(51);
	}

	public Unit getSummaryAtCompletionLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(52);
	}

	public Unit getSummaryAtCompletionNonLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(53);
	}

	public Unit getSummaryBaselineNonLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(54);
	}

	public Unit getSummaryNonLaborUnitsVariance()
	throws BusinessObjectException
	{
		return getUnit(55);
	}

	public Unit getSummaryLaborUnitsVariance()
	throws BusinessObjectException
	{
		return getUnit(56);
	}

	public Cost getSummaryActualThisPeriodLaborCost()
	throws BusinessObjectException
	{
		return getCost2(57);
	}

	public Unit getSummaryActualThisPeriodLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(58);
	}

	public Cost getSummaryActualThisPeriodNonLaborCost()
	throws BusinessObjectException
	{
		return getCost2(59);
	}

	public Cost getSummaryActualThisPeriodMaterialCost()
	throws BusinessObjectException
	{
		return getCost2(60);
	}

	public Unit getSummaryActualThisPeriodNonLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(61);
	}

	public Cost getSummaryActualThisPeriodCost()
	throws BusinessObjectException
	{
		return getCost2(62);
	}

	public Percent getSummaryLaborUnitsPercentComplete()
	throws BusinessObjectException
	{
		return getPercent(63);
	}

	public Percent getSummaryCostPercentOfPlanned()
	throws BusinessObjectException
	{
		return getPercent(64);
	}

	public BeginDate getSummaryBaselineStartDate()
	throws BusinessObjectException
	{
		return getBeginDate(65);
	}

	public EndDate getSummaryBaselineFinishDate()
	throws BusinessObjectException
	{
		return getEndDate2(66);
	}

	public Duration getSummaryRemainingDuration()
	throws BusinessObjectException
	{
		return getDuration(67);
	}

	public Duration getSummaryFinishDateVariance()
	throws BusinessObjectException
	{
		return getDuration(68);
	}

	public Duration getSummaryBaselineDuration()
	throws BusinessObjectException
	{
		return getDuration(70);
	}

	public Percent getSummaryDurationPercentComplete()
	throws BusinessObjectException
	{
		return getPercent(71);
	}

	public EndDate getSummaryProgressFinishDate()
	throws BusinessObjectException
	{
		return getEndDate2(72);
	}

	public Unit getSummaryEstimateToCompleteByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(73);
	}

	public double getSummaryCostPerformanceIndexByLaborUnits()
	throws BusinessObjectException
	{
		FormattedDouble formattedDouble =
			getFormattedDouble(74);
		return formattedDouble == null ?
			0.0 : formattedDouble.doubleValue();
	}

	public Cost getSummaryScheduleVarianceByCost()
	throws BusinessObjectException
	{
		return getCost2(75);
	}

	public Percent getSummaryScheduleVarianceIndexByCost()
	throws BusinessObjectException
	{
		return getPercent(76);
	}

	public Unit getSummaryScheduleVarianceByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(77);
	}

	public Cost getSummaryCostVarianceByCost()
	throws BusinessObjectException
	{
		return getCost2(78);
	}

	public Percent getSummaryCostVarianceIndexByCost()
	throws BusinessObjectException
	{
		return getPercent(79);
	}

	public Unit getSummaryCostVarianceByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(80);
	}

	public double getSummarySchedulePerformanceIndexByCost()
	throws BusinessObjectException
	{
		FormattedDouble formattedDouble =
			getFormattedDouble(81);
		return formattedDouble == null ?
			0.0 : formattedDouble.doubleValue();
	}

	public double getSummarySchedulePerformanceIndexByLaborUnits()
	throws BusinessObjectException
	{
		FormattedDouble formattedDouble =
			getFormattedDouble(82);
		return formattedDouble == null ?
			0.0 : formattedDouble.doubleValue();
	}

	public Cost getSummaryEstimateAtCompletionByCost()
	throws BusinessObjectException
	{
		return getCost2(83);
	}

	public Unit getSummaryEstimateAtCompletionByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(90);
	}

	public double getSummaryToCompletePerformanceIndexByCost()
	throws BusinessObjectException
	{
		FormattedDouble formattedDouble =
			getFormattedDouble(93);
		return formattedDouble == null ?
			0.0 : formattedDouble.doubleValue();
	}

	public Unit getSummaryVarianceAtCompletionByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(95);
	}

	public BeginDate getSummaryActualStartDate()
	throws BusinessObjectException
	{
		return getBeginDate(96);
	}

	public BeginDate getSummaryRemainingStartDate()
	throws BusinessObjectException
	{
		return getBeginDate(97);
	}

	public BeginDate getForecastStartDate()
	throws BusinessObjectException
	{
		return getBeginDate(98);
	}

	public EndDate getForecastFinishDate()
	throws BusinessObjectException
	{
		return getEndDate2(99);
	}

	public Unit getSummaryActualNonLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(100);
	}

	public Cost getSummaryActualLaborCost()
	throws BusinessObjectException
	{
		return getCost2(101);
	}

	public Cost getSummaryActualNonLaborCost()
	throws BusinessObjectException
	{
		return getCost2(102);
	}

	public Cost getSummaryActualMaterialCost()
	throws BusinessObjectException
	{
		return getCost2(103);
	}

	public Cost getSummaryRemainingTotalCost()
	throws BusinessObjectException
	{
		return getCost2(104);
	}

	public Unit getSummaryRemainingNonLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(105);
	}

	public Cost getSummaryActualExpenseCost()
	throws BusinessObjectException
	{
		return getCost2(106);
	}

	public Unit getSummaryRemainingLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(107);
	}

	public Cost getSummaryAtCompletionTotalCost()
	throws BusinessObjectException
	{
		return getCost2(108);
	}

	public Cost getSummaryRemainingLaborCost()
	throws BusinessObjectException
	{
		return getCost2(109);
	}

	public Cost getSummaryRemainingNonLaborCost()
	throws BusinessObjectException
	{
		return getCost2(110);
	}

	public Cost getSummaryRemainingMaterialCost()
	throws BusinessObjectException
	{
		return getCost2(111);
	}

	public Cost getSummaryRemainingExpenseCost()
	throws BusinessObjectException
	{
		return getCost2(112);
	}

	public Cost getSummaryBaselineExpenseCost()
	throws BusinessObjectException
	{
		return getCost2(113);
	}

	public Cost getSummaryBaselineLaborCost()
	throws BusinessObjectException
	{
		return getCost2(114);
	}

	public Cost getSummaryBaselineNonLaborCost()
	throws BusinessObjectException
	{
		return getCost2(115);
	}

	public Cost getSummaryBaselineMaterialCost()
	throws BusinessObjectException
	{
		return getCost2(116);
	}

	public Duration getSummaryAtCompletionDuration()
	throws BusinessObjectException
	{
		return getDuration(117);
	}

	public Duration getSummaryDurationVariance()
	throws BusinessObjectException
	{
		return getDuration(118);
	}

	public Duration getSummaryStartDateVariance()
	throws BusinessObjectException
	{
		return getDuration(119);
	}

	/**
	 * Activity counts come back as int through getFieldIdValue, the same helper used for
	 * SequenceNumber.
	 */
	public int getSummaryActivityCount()
	throws BusinessObjectException
	{
		return getFieldIdValue(120);
	}

	public int getSummaryCompletedActivityCount()
	throws BusinessObjectException
	{
		return getFieldIdValue(121);
	}

	public int getSummaryInProgressActivityCount()
	throws BusinessObjectException
	{
		return getFieldIdValue(122);
	}

	public int getSummaryNotStartedActivityCount()
	throws BusinessObjectException
	{
		return getFieldIdValue(123);
	}

	public int getSummaryBaselineCompletedActivityCount()
	throws BusinessObjectException
	{
		return getFieldIdValue(124);
	}

	public int getSummaryBaselineInProgressActivityCount()
	throws BusinessObjectException
	{
		return getFieldIdValue(125);
	}

	public int getSummaryBaselineNotStartedActivityCount()
	throws BusinessObjectException
	{
		return getFieldIdValue(126);
	}

	public Cost getSummaryAtCompletionLaborCost()
	throws BusinessObjectException
	{
		return getCost2(127);
	}

	public Cost getSummaryAtCompletionNonLaborCost()
	throws BusinessObjectException
	{
		return getCost2(128);
	}

	public Cost getSummaryAtCompletionMaterialCost()
	throws BusinessObjectException
	{
		return getCost2(129);
	}

	public Cost getSummaryTotalCostVariance()
	throws BusinessObjectException
	{
		return getCost2(130);
	}

	public Duration getSummaryTotalFloat()
	throws BusinessObjectException
	{
		return getDuration(131);
	}

	public Percent getSummaryPerformancePercentCompleteByCost()
	throws BusinessObjectException
	{
		return getPercent(132);
	}

	/**
	 * Deprecated. The getSummarySchedulePercentComplete getter below reads a different slot, 134,
	 * so moving to it changes which value is read.
	 */
	@Deprecated
	public Percent getSummarySchedulePercentCompleteByCost()
	throws BusinessObjectException
	{
		return getPercent(133);
	}

	public Percent getSummarySchedulePercentComplete()
	throws BusinessObjectException
	{
		return getPercent(134);
	}

	public Duration getSummaryActualDuration()
		throws BusinessObjectException
	{
		return getDuration(137);
	}

	public Percent getSummaryNonLaborUnitsPercentComplete()
	throws BusinessObjectException
	{
		return getPercent(148);
	}

	public Unit getSummaryActualValueByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(149);
	}

	public Unit getSummaryAccountingVarianceByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(150);
	}

	public Cost getSummaryAccountingVarianceByCost()
	throws BusinessObjectException
	{
		return getCost2(151);
	}

	public Unit getSummaryBudgetAtCompletionByLaborUnits()
	throws BusinessObjectException
	{
		return getUnit(152);
	}

	public double getSummaryCostVarianceIndexByLaborUnits()
	throws BusinessObjectException
	{
		FormattedDouble formattedDouble =
			getFormattedDouble(153);
		return formattedDouble == null ?
			0.0 : formattedDouble.doubleValue();
	}

	public double getSummaryScheduleVarianceIndexByLaborUnits()
	throws BusinessObjectException
	{
		FormattedDouble formattedDouble =
			getFormattedDouble(154);
		return formattedDouble == null ?
			0.0 : formattedDouble.doubleValue();
	}

	public Percent getSummaryEstimateAtCompletionLowPercentByLaborUnits()
	throws BusinessObjectException
	{
		return getPercent(155);
	}

	public Percent getSummaryEstimateAtCompletionHighPercentByLaborUnits()
	throws BusinessObjectException
	{
		return getPercent(156);
	}

	public Percent getSummaryPerformancePercentCompleteByLaborUnits()
	throws BusinessObjectException
	{
		return getPercent(157);
	}

	public Percent getSummarySchedulePercentCompleteByLaborUnits()
	throws BusinessObjectException
	{
		return getPercent(158);
	}

	public Cost getSummaryActualTotalCost()
	throws BusinessObjectException
	{
		return getCost2(159);
	}

	public Cost getSummaryAtCompletionExpenseCost()
	throws BusinessObjectException
	{
		return getCost2(160);
	}

	public Cost getSummaryLaborCostVariance()
	throws BusinessObjectException
	{
		return getCost2(161);
	}

	/**
	 * Returns a Unit read through getUnit, while the neighbouring variances return Cost through
	 * getCost2; callers must expect that type.
	 */
	public Unit getSummaryNonLaborCostVariance()
	throws BusinessObjectException
	{
		return getUnit(162);
	}

	public Cost getSummaryExpenseCostVariance()
	throws BusinessObjectException
	{
		return getCost2(163);
	}

	public Cost getSummaryAtCompletionTotalCostVariance()
	throws BusinessObjectException
	{
		return getCost2(164);
	}

	/**
	 * The audit values CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are read only,
	 * returned as a plain java.util.Date or String.
	 */
	public Date getCreateDate()
	throws BusinessObjectException
	{
		return getDate2(166);
	}

	public Date getLastUpdateDate()
	throws BusinessObjectException
	{
		return getDate2(167);
	}

	public String getCreateUser()
	throws BusinessObjectException
	{
		return getFieldStringValue(168);
	}

	public String getLastUpdateUser()
	throws BusinessObjectException
	{
		return getFieldStringValue(169);
	}

	public Percent getSummaryMaterialCostPercentComplete()
	throws BusinessObjectException
	{
		return getPercent(170);
	}

	public Percent getSummaryNonLaborCostPercentComplete()
	throws BusinessObjectException
	{
		return getPercent(171);
	}

	public Percent getSummaryDurationPercentOfPlanned()
	throws BusinessObjectException
	{
		return getPercent(172);
	}

	public Percent getSummaryExpenseCostPercentComplete()
	throws BusinessObjectException
	{
		return getPercent(173);
	}

	public Percent getSummaryLaborCostPercentComplete()
	throws BusinessObjectException
	{
		return getPercent(174);
	}

	public Cost getSummaryMaterialCostVariance()
	throws BusinessObjectException
	{
		return getCost2(175);
	}

	public Percent getSummaryCostPercentComplete()
	throws BusinessObjectException
	{
		return getPercent(176);
	}

	public double getSummaryCostVarianceIndex()
	throws BusinessObjectException
	{
		FormattedDouble formattedDouble =
			getFormattedDouble(177);
		return formattedDouble == null ?
			0.0 : formattedDouble.doubleValue();
	}

	public double getSummaryScheduleVarianceIndex()
	throws BusinessObjectException
	{
		FormattedDouble formattedDouble =
			getFormattedDouble(178);
		return formattedDouble == null ?
			0.0 : formattedDouble.doubleValue();
	}

	public Percent getSummaryUnitsPercentComplete()
	throws BusinessObjectException
	{
		return getPercent(179);
	}

	public boolean getIsBaseline()
	throws BusinessObjectException
	{
		// An unset yes/no value gives a null Boolean, which is reported as false.
		Boolean baseline = getYesNo(181).getBoolean();
		if (baseline == null)
		{
			return false;
		}
		// The value is non-null at this point, so unboxing cannot throw.
		return(boolean) baseline;
	}

	/**
	 * Each deprecated UDF accessor forwards its UDF type ObjectId and value to a differently named
	 * method of the same kind and adds no checks, except setUDFText below.
	 */
	@Deprecated
	public Cost getUDFCost(ObjectId objId)
	throws BusinessObjectException
	{
		return getUDFCost2(objId);
	}

	@Deprecated
	public void setUDFCost(ObjectId objId, Cost cost)
	throws BusinessObjectException
	{
		setUDFCost2(objId, cost);
	}

	@Deprecated
	public Double getUDFDouble(ObjectId objId)
	throws BusinessObjectException
	{
		return getUDFNumber(objId);
	}

	@Deprecated
	public void setUDFDouble(ObjectId objId, Double number)
	throws BusinessObjectException
	{
		setUDFNumber(objId, number);
	}

	@Deprecated
	public EndDate getUDFFinishDate(ObjectId objId)
	throws BusinessObjectException
	{
		return getUDFEndDate(objId);
	}

	@Deprecated
	public void setUDFFinishDate(ObjectId objId, EndDate date)
	throws BusinessObjectException
	{
		setUDFEndDate(objId, date);
	}

	@Deprecated
	public UDFIndicator getUDFIndicator(ObjectId objId)
	throws BusinessObjectException
	{
		return getUDFIndicator2(objId);
	}

	@Deprecated
	public void setUDFIndicator(ObjectId objId, UDFIndicator indicator)
	throws BusinessObjectException
	{
		setUDFIndicator2(objId, indicator);
	}

	@Deprecated
	public Integer getUDFInteger(ObjectId objId)
	throws BusinessObjectException
	{
		return getUDFInteger2(objId);
	}

	@Deprecated
	public void setUDFInteger(ObjectId objId, Integer value)
	throws BusinessObjectException
	{
		setUDFInteger2(objId, value);
	}

	@Deprecated
	public BeginDate getUDFStartDate(ObjectId objId)
	throws BusinessObjectException
	{
		return getUDFStartDate2(objId);
	}

	@Deprecated
	public void setUDFStartDate(ObjectId objId, BeginDate date)
	throws BusinessObjectException
	{
		setUDFStartDate2(objId, date);
	}

	@Deprecated
	public String getUDFText(ObjectId objId)
	throws BusinessObjectException
	{
		return getUDFText2(objId);
	}

	@Deprecated
	public void setUDFText(ObjectId objId, String text)
	throws BusinessObjectException
	{
		// Only non-null text is length-checked: 255 characters pass, 256 throw, and null goes
		// through to setUDFText2.
		if (text != null && text.length() > 255)
		{
			throw new InvalidValueException("Text user defined fields may not " +
			"contain more than 255 characters.");
		}
		setUDFText2(objId, text);
	}

	/**
	 * Fields a new WBS must carry; the third entry joins ProjectObjectId and ParentObjectId with a
	 * pipe inside one string.
	 */
	private static final String[] requiredCreateFields =
	{
		"Code",
		"Name",
		"ProjectObjectId|ParentObjectId"
	};

	public static String[] getRequiredCreateFields()
	{
		// Returns a copy so callers can change their array without changing the shared static
		// list; the other field-list getters copy the same way.
		int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(
			requiredCreateFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Names that may be used in where clauses; most summary and budget values are not among them.
	 */
	private static final String[] filterableFieldNames =
	{
		"AnticipatedFinishDate",
		"AnticipatedStartDate",
		"Code",
		"ContainsSummaryData",
		"CreateDate",
		"CreateUser",
		"EarnedValueComputeType",
		"EarnedValueETCComputeType",
		"EarnedValueETCUserValue",
		"EarnedValueUserPercent",
		"EstimatedWeight",
		"GUID",
		"IndependentETCLaborUnits",
		"IndependentETCTotalCost",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"OBSName",
		"OBSObjectId",
		"ObjectId",
		"OriginalBudget",
		"ParentObjectId",
		"ProjectId",
		"ProjectObjectId",
		"SequenceNumber",
		"Status",
		"WBSCategoryObjectId"
	};

	public static String[] getFilterableFields()
	{
		int iNumFields = filterableFieldNames.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(
			filterableFieldNames, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * These five id fields are ObjectId plus the four links that loadProject, loadParentWBS,
	 * loadOBS and loadWBSCategory follow. Every WBS load and query in this class passes them as
	 * its default list.
	 */
	private static final String[] defaultLoadFields =
	{
		"OBSObjectId",
		"ObjectId",
		"ParentObjectId",
		"ProjectObjectId",
		"WBSCategoryObjectId"
	};

	/** 
	@return the default fields retrieved from the server when the WBS object is loaded.
	*/
	public static String[] getInternalDefaultLoadFields()
	{
		int iNumFields = defaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(
			defaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Every WBS field name, both ordinary and summary. allFieldSet below is built from this array
	 * and passed to the loaders as the full set.
	 */
	private static final String[] allFieldNames =
	{
		"AnticipatedFinishDate",
		"AnticipatedStartDate",
		"Code",
		"ContainsSummaryData",
		"CreateDate",
		"CreateUser",
		"CurrentBudget",
		"CurrentVariance",
		"DistributedCurrentBudget",
		"EarnedValueComputeType",
		"EarnedValueETCComputeType",
		"EarnedValueETCUserValue",
		"EarnedValueUserPercent",
		"EstimatedWeight",
		"FinishDate",
		"ForecastFinishDate",
		"ForecastStartDate",
		"GUID",
		"IndependentETCLaborUnits",
		"IndependentETCTotalCost",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"OBSName",
		"OBSObjectId",
		"ObjectId",
		"OriginalBudget",
		"ParentObjectId",
		"ProjectId",
		"ProjectObjectId",
		"ProposedBudget",
		"SequenceNumber",
		"StartDate",
		"Status",
		"SummaryAccountingVarianceByCost",
		"SummaryAccountingVarianceByLaborUnits",
		"SummaryActivityCount",
		"SummaryActualDuration",
		"SummaryActualExpenseCost",
		"SummaryActualFinishDate",
		"SummaryActualLaborCost",
		"SummaryActualLaborUnits",
		"SummaryActualMaterialCost",
		"SummaryActualNonLaborCost",
		"SummaryActualNonLaborUnits",
		"SummaryActualStartDate",
		"SummaryActualThisPeriodCost",
		"SummaryActualThisPeriodLaborCost",
		"SummaryActualThisPeriodLaborUnits",
		"SummaryActualThisPeriodMaterialCost",
		"SummaryActualThisPeriodNonLaborCost",
		"SummaryActualThisPeriodNonLaborUnits",
		"SummaryActualTotalCost",
		"SummaryActualValueByCost",
		"SummaryActualValueByLaborUnits",
		"SummaryAtCompletionDuration",
		"SummaryAtCompletionExpenseCost",
		"SummaryAtCompletionLaborCost",
		"SummaryAtCompletionLaborUnits",
		"SummaryAtCompletionMaterialCost",
		"SummaryAtCompletionNonLaborCost",
		"SummaryAtCompletionNonLaborUnits",
		"SummaryAtCompletionTotalCost",
		"SummaryAtCompletionTotalCostVariance",
		"SummaryBaselineCompletedActivityCount",
		"SummaryBaselineDuration",
		"SummaryBaselineExpenseCost",
		"SummaryBaselineFinishDate",
		"SummaryBaselineInProgressActivityCount",
		"SummaryBaselineLaborCost",
		"SummaryBaselineLaborUnits",
		"SummaryBaselineMaterialCost",
		"SummaryBaselineNonLaborCost",
		"SummaryBaselineNonLaborUnits",
		"SummaryBaselineNotStartedActivityCount",
		"SummaryBaselineStartDate",
		"SummaryBaselineTotalCost",
		"SummaryBudgetAtCompletionByCost",
		"SummaryBudgetAtCompletionByLaborUnits",
		"SummaryCompletedActivityCount",
		"SummaryCostPercentComplete",
		"SummaryCostPercentOfPlanned",
		"SummaryCostPerformanceIndexByCost",
		"SummaryCostPerformanceIndexByLaborUnits",
		"SummaryCostVarianceByCost",
		"SummaryCostVarianceByLaborUnits",
		"SummaryCostVarianceIndex",
		"SummaryCostVarianceIndexByCost",
		"SummaryCostVarianceIndexByLaborUnits",
		"SummaryDurationPercentComplete",
		"SummaryDurationPercentOfPlanned",
		"SummaryDurationVariance",
		"SummaryEarnedValueByCost",
		"SummaryEarnedValueByLaborUnits",
		"SummaryEstimateAtCompletionByCost",
		"SummaryEstimateAtCompletionByLaborUnits",
		"SummaryEstimateAtCompletionHighPercentByLaborUnits",
		"SummaryEstimateAtCompletionLowPercentByLaborUnits",
		"SummaryEstimateToCompleteByCost",
		"SummaryEstimateToCompleteByLaborUnits",
		"SummaryExpenseCostPercentComplete",
		"SummaryExpenseCostVariance",
		"SummaryFinishDateVariance",
		"SummaryInProgressActivityCount",
		"SummaryLaborCostPercentComplete",
		"SummaryLaborCostVariance",
		"SummaryLaborUnitsPercentComplete",
		"SummaryLaborUnitsVariance",
		"SummaryMaterialCostPercentComplete",
		"SummaryMaterialCostVariance",
		"SummaryNonLaborCostPercentComplete",
		"SummaryNonLaborCostVariance",
		"SummaryNonLaborUnitsPercentComplete",
		"SummaryNonLaborUnitsVariance",
		"SummaryNotStartedActivityCount",
		"SummaryPerformancePercentCompleteByCost",
		"SummaryPerformancePercentCompleteByLaborUnits",
		"SummaryPlannedValueByCost",
		"SummaryPlannedValueByLaborUnits",
		"SummaryProgressFinishDate",
		"SummaryRemainingDuration",
		"SummaryRemainingExpenseCost",
		"SummaryRemainingFinishDate",
		"SummaryRemainingLaborCost",
		"SummaryRemainingLaborUnits",
		"SummaryRemainingMaterialCost",
		"SummaryRemainingNonLaborCost",
		"SummaryRemainingNonLaborUnits",
		"SummaryRemainingStartDate",
		"SummaryRemainingTotalCost",
		"SummarySchedulePercentComplete",
		"SummarySchedulePercentCompleteByCost",
		"SummarySchedulePercentCompleteByLaborUnits",
		"SummarySchedulePerformanceIndexByCost",
		"SummarySchedulePerformanceIndexByLaborUnits",
		"SummaryScheduleVarianceByCost",
		"SummaryScheduleVarianceByLaborUnits",
		"SummaryScheduleVarianceIndex",
		"SummaryScheduleVarianceIndexByCost",
		"SummaryScheduleVarianceIndexByLaborUnits",
		"SummaryStartDateVariance",
		"SummaryToCompletePerformanceIndexByCost",
		"SummaryTotalCostVariance",
		"SummaryTotalFloat",
		"SummaryUnitsPercentComplete",
		"SummaryVarianceAtCompletionByLaborUnits",
		"TotalBenefitPlan",
		"TotalBenefitPlanTally",
		"TotalSpendingPlan",
		"TotalSpendingPlanTally",
		"UnallocatedBudget",
		"UndistributedCurrentVariance",
		"WBSCategoryObjectId"
	};

	public static String[] getAllFields()
	{
		int iNumFields = allFieldNames.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(
			allFieldNames, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Filled by the static block below. Java runs static initializers in textual order, so
	 * allFieldNames is already assigned when the loop runs; moving the block above that array
	 * would make it throw NullPointerException.
	 */
	private static final Set<String> allFieldSet = new HashSet<String>();

	static
	{
		for (int index = 0; index < allFieldNames.length; index++)
		{
			allFieldSet.add(allFieldNames[index]);
		}
	}

	/** 
	 * @return the set of all fields in this business object
	 */
	protected static Set<String> getAllFieldSet()
	{
		// Returns the shared set itself, not a copy, so anything added to it would also show up in
		// every later getInternalAllFieldsSet result.
		return allFieldSet;
	}

	/**
	 * @return an array of all fields in this business object, plus
	 *  <code>UDFTypesAssigned</code>
	 */
	public static String[] getInternalAllFields()
	{
		// Copies first so the shared set never gains UDFTypesAssigned. The array order follows
		// HashSet iteration and is not fixed from one run to the next.
		Set<String> allFields = new HashSet<String>(getAllFieldSet());
		allFields.add("UDFTypesAssigned");
		return allFields.toArray(new String[allFields.size()]);
	}

	/**
	 * @return a set of all fields in this business object, plus
	 *  <code>UDFTypesAssigned</code>
	 */
	public static Set<String> getInternalAllFieldsSet()
	{
		// A new set is built on each call, so each loader receives its own copy, which it may
		// change without affecting the shared set.
		Set<String> allFields = new HashSet<String>(getAllFieldSet());
		allFields.add("UDFTypesAssigned");
		return allFields;
	}

	/**
	 * Holds the same names in the same order as defaultXmlExportFields: the ordinary fields,
	 * without the summary values.
	 */
	private static final String[] mainFields =
	{
		"AnticipatedFinishDate",
		"AnticipatedStartDate",
		"Code",
		"ContainsSummaryData",
		"CreateDate",
		"CreateUser",
		"CurrentBudget",
		"CurrentVariance",
		"DistributedCurrentBudget",
		"EarnedValueComputeType",
		"EarnedValueETCComputeType",
		"EarnedValueETCUserValue",
		"EarnedValueUserPercent",
		"EstimatedWeight",
		"FinishDate",
		"GUID",
		"IndependentETCLaborUnits",
		"IndependentETCTotalCost",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"OBSName",
		"OBSObjectId",
		"ObjectId",
		"OriginalBudget",
		"ParentObjectId",
		"ProjectId",
		"ProjectObjectId",
		"ProposedBudget",
		"SequenceNumber",
		"StartDate",
		"Status",
		"TotalBenefitPlan",
		"TotalBenefitPlanTally",
		"TotalSpendingPlan",
		"TotalSpendingPlanTally",
		"UnallocatedBudget",
		"UndistributedCurrentVariance",
		"WBSCategoryObjectId"
	};

	/** 
	@return an array of fields that are in the main field category for the
	<code>WBS</code> business object.
	*/
	public static String[] getMainFields()
	{
		int iNumFields = mainFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(mainFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * The summary category; besides the Summary-prefixed names it also holds ForecastStartDate and
	 * ForecastFinishDate.
	 */
	private static final String[] summaryFields =
	{
		"ForecastFinishDate",
		"ForecastStartDate",
		"SummaryAccountingVarianceByCost",
		"SummaryAccountingVarianceByLaborUnits",
		"SummaryActivityCount",
		"SummaryActualDuration",
		"SummaryActualExpenseCost",
		"SummaryActualFinishDate",
		"SummaryActualLaborCost",
		"SummaryActualLaborUnits",
		"SummaryActualMaterialCost",
		"SummaryActualNonLaborCost",
		"SummaryActualNonLaborUnits",
		"SummaryActualStartDate",
		"SummaryActualThisPeriodCost",
		"SummaryActualThisPeriodLaborCost",
		"SummaryActualThisPeriodLaborUnits",
		"SummaryActualThisPeriodMaterialCost",
		"SummaryActualThisPeriodNonLaborCost",
		"SummaryActualThisPeriodNonLaborUnits",
		"SummaryActualTotalCost",
		"SummaryActualValueByCost",
		"SummaryActualValueByLaborUnits",
		"SummaryAtCompletionDuration",
		"SummaryAtCompletionExpenseCost",
		"SummaryAtCompletionLaborCost",
		"SummaryAtCompletionLaborUnits",
		"SummaryAtCompletionMaterialCost",
		"SummaryAtCompletionNonLaborCost",
		"SummaryAtCompletionNonLaborUnits",
		"SummaryAtCompletionTotalCost",
		"SummaryAtCompletionTotalCostVariance",
		"SummaryBaselineCompletedActivityCount",
		"SummaryBaselineDuration",
		"SummaryBaselineExpenseCost",
		"SummaryBaselineFinishDate",
		"SummaryBaselineInProgressActivityCount",
		"SummaryBaselineLaborCost",
		"SummaryBaselineLaborUnits",
		"SummaryBaselineMaterialCost",
		"SummaryBaselineNonLaborCost",
		"SummaryBaselineNonLaborUnits",
		"SummaryBaselineNotStartedActivityCount",
		"SummaryBaselineStartDate",
		"SummaryBaselineTotalCost",
		"SummaryBudgetAtCompletionByCost",
		"SummaryBudgetAtCompletionByLaborUnits",
		"SummaryCompletedActivityCount",
		"SummaryCostPercentComplete",
		"SummaryCostPercentOfPlanned",
		"SummaryCostPerformanceIndexByCost",
		"SummaryCostPerformanceIndexByLaborUnits",
		"SummaryCostVarianceByCost",
		"SummaryCostVarianceByLaborUnits",
		"SummaryCostVarianceIndex",
		"SummaryCostVarianceIndexByCost",
		"SummaryCostVarianceIndexByLaborUnits",
		"SummaryDurationPercentComplete",
		"SummaryDurationPercentOfPlanned",
		"SummaryDurationVariance",
		"SummaryEarnedValueByCost",
		"SummaryEarnedValueByLaborUnits",
		"SummaryEstimateAtCompletionByCost",
		"SummaryEstimateAtCompletionByLaborUnits",
		"SummaryEstimateAtCompletionHighPercentByLaborUnits",
		"SummaryEstimateAtCompletionLowPercentByLaborUnits",
		"SummaryEstimateToCompleteByCost",
		"SummaryEstimateToCompleteByLaborUnits",
		"SummaryExpenseCostPercentComplete",
		"SummaryExpenseCostVariance",
		"SummaryFinishDateVariance",
		"SummaryInProgressActivityCount",
		"SummaryLaborCostPercentComplete",
		"SummaryLaborCostVariance",
		"SummaryLaborUnitsPercentComplete",
		"SummaryLaborUnitsVariance",
		"SummaryMaterialCostPercentComplete",
		"SummaryMaterialCostVariance",
		"SummaryNonLaborCostPercentComplete",
		"SummaryNonLaborCostVariance",
		"SummaryNonLaborUnitsPercentComplete",
		"SummaryNonLaborUnitsVariance",
		"SummaryNotStartedActivityCount",
		"SummaryPerformancePercentCompleteByCost",
		"SummaryPerformancePercentCompleteByLaborUnits",
		"SummaryPlannedValueByCost",
		"SummaryPlannedValueByLaborUnits",
		"SummaryProgressFinishDate",
		"SummaryRemainingDuration",
		"SummaryRemainingExpenseCost",
		"SummaryRemainingFinishDate",
		"SummaryRemainingLaborCost",
		"SummaryRemainingLaborUnits",
		"SummaryRemainingMaterialCost",
		"SummaryRemainingNonLaborCost",
		"SummaryRemainingNonLaborUnits",
		"SummaryRemainingStartDate",
		"SummaryRemainingTotalCost",
		"SummarySchedulePercentComplete",
		"SummarySchedulePercentCompleteByCost",
		"SummarySchedulePercentCompleteByLaborUnits",
		"SummarySchedulePerformanceIndexByCost",
		"SummarySchedulePerformanceIndexByLaborUnits",
		"SummaryScheduleVarianceByCost",
		"SummaryScheduleVarianceByLaborUnits",
		"SummaryScheduleVarianceIndex",
		"SummaryScheduleVarianceIndexByCost",
		"SummaryScheduleVarianceIndexByLaborUnits",
		"SummaryStartDateVariance",
		"SummaryToCompletePerformanceIndexByCost",
		"SummaryTotalCostVariance",
		"SummaryTotalFloat",
		"SummaryUnitsPercentComplete",
		"SummaryVarianceAtCompletionByLaborUnits"
	};

	/** 
	@return an array of fields that are in the 
	summary category for the <code>WBS</code> business object.
	*/
	public static String[] getSummaryFields()
	{
		int iNumFields = summaryFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(summaryFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Names of the values that can be spread over periods; they differ from the getter names, for
	 * example ActualLaborCost here against getSummaryActualLaborCost.
	 */
	private static final String[] spreadFields =
	{
		"ActualCost",
		"ActualExpenseCost",
		"ActualLaborCost",
		"ActualLaborUnits",
		"ActualMaterialCost",
		"ActualNonlaborCost",
		"ActualNonlaborUnits",
		"ActualTotalCost",
		"AtCompletionExpenseCost",
		"AtCompletionLaborCost",
		"AtCompletionLaborUnits",
		"AtCompletionMaterialCost",
		"AtCompletionNonlaborCost",
		"AtCompletionNonlaborUnits",
		"AtCompletionTotalCost",
		"BaselinePlannedExpenseCost",
		"BaselinePlannedLaborCost",
		"BaselinePlannedLaborUnits",
		"BaselinePlannedMaterialCost",
		"BaselinePlannedNonlaborCost",
		"BaselinePlannedNonlaborUnits",
		"BaselinePlannedTotalCost",
		"EarnedValueCost",
		"EarnedValueLaborUnits",
		"EstimateAtCompletionCost",
		"EstimateAtCompletionLaborUnits",
		"EstimateToCompleteCost",
		"EstimateToCompleteLaborUnits",
		"PeriodActualCost",
		"PeriodActualExpenseCost",
		"PeriodActualLaborCost",
		"PeriodActualLaborUnits",
		"PeriodActualMaterialCost",
		"PeriodActualNonLaborCost",
		"PeriodActualNonLaborUnits",
		"PeriodAtCompletionExpenseCost",
		"PeriodAtCompletionLaborCost",
		"PeriodAtCompletionLaborUnits",
		"PeriodAtCompletionMaterialCost",
		"PeriodAtCompletionNonLaborCost",
		"PeriodAtCompletionNonLaborUnits",
		"PeriodAtCompletionTotalCost",
		"PeriodEarnedValueCost",
		"PeriodEarnedValueLaborUnits",
		"PeriodEstimateAtCompletionCost",
		"PeriodEstimateAtCompletionLaborUnits",
		"PeriodPlannedValueCost",
		"PeriodPlannedValueLaborUnits",
		"PlannedExpenseCost",
		"PlannedLaborCost",
		"PlannedLaborUnits",
		"PlannedMaterialCost",
		"PlannedNonlaborCost",
		"PlannedNonlaborUnits",
		"PlannedTotalCost",
		"PlannedValueCost",
		"PlannedValueLaborUnits",
		"RemainingExpenseCost",
		"RemainingLaborCost",
		"RemainingLaborUnits",
		"RemainingLateExpenseCost",
		"RemainingLateLaborCost",
		"RemainingLateLaborUnits",
		"RemainingLateMaterialCost",
		"RemainingLateNonlaborCost",
		"RemainingLateNonlaborUnits",
		"RemainingLateTotalCost",
		"RemainingMaterialCost",
		"RemainingNonlaborCost",
		"RemainingNonlaborUnits",
		"RemainingTotalCost"
	};

	/** 
	@return an array of fields that are in the 
	spread date category for the <code>WBS</code> business object.
	These are the fields passed as spread fields to the summarized
	spread loads.
	*/
	public static String[] getSpreadFields()
	{
		int iNumFields = spreadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(spreadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Built in the same way as allFieldSet; the static block below has to stay after the
	 * spreadFields array for the same textual-order reason.
	 */
	private static final Set<String> spreadFieldSet = new HashSet<String>();

	static
	{
		for (int index = 0; index < spreadFields.length; index++)
		{
			spreadFieldSet.add(spreadFields[index]);
		}
	}

	/** 
	 * @return A set of all spread fields in this BO
	 */
	protected static Set<String> getSpreadFieldSet()
	{
		// Returns the shared set that every spread load in this class passes along; callers must
		// not change it.
		return spreadFieldSet;
	}

	/**
	 * Each name here has a matching setter in this class, and each field setter outside the UDF
	 * methods has a name here. A new setter should be added to this list as well.
	 */
	private static final String[] writableFields =
	{
		"AnticipatedFinishDate",
		"AnticipatedStartDate",
		"Code",
		"EarnedValueComputeType",
		"EarnedValueETCComputeType",
		"EarnedValueETCUserValue",
		"EarnedValueUserPercent",
		"EstimatedWeight",
		"GUID",
		"IndependentETCLaborUnits",
		"IndependentETCTotalCost",
		"Name",
		"OBSObjectId",
		"ObjectId",
		"OriginalBudget",
		"ParentObjectId",
		"ProjectObjectId",
		"SequenceNumber",
		"Status",
		"WBSCategoryObjectId"
	};

	/** 
	@return an array of fields that may be set 
	(written to the server) in the <code>WBS</code> business object.
	*/
	public static String[] getWritableFields()
	{
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Default XML export uses the same names as mainFields, so summary values are left out unless
	 * requested.
	 */
	private static final String[] defaultXmlExportFields =
	{
		"AnticipatedFinishDate",
		"AnticipatedStartDate",
		"Code",
		"ContainsSummaryData",
		"CreateDate",
		"CreateUser",
		"CurrentBudget",
		"CurrentVariance",
		"DistributedCurrentBudget",
		"EarnedValueComputeType",
		"EarnedValueETCComputeType",
		"EarnedValueETCUserValue",
		"EarnedValueUserPercent",
		"EstimatedWeight",
		"FinishDate",
		"GUID",
		"IndependentETCLaborUnits",
		"IndependentETCTotalCost",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"OBSName",
		"OBSObjectId",
		"ObjectId",
		"OriginalBudget",
		"ParentObjectId",
		"ProjectId",
		"ProjectObjectId",
		"ProposedBudget",
		"SequenceNumber",
		"StartDate",
		"Status",
		"TotalBenefitPlan",
		"TotalBenefitPlanTally",
		"TotalSpendingPlan",
		"TotalSpendingPlanTally",
		"UnallocatedBudget",
		"UndistributedCurrentVariance",
		"WBSCategoryObjectId"
	};

	/** 
	@return an array of default fields that 
	are included in an WBS's XML representation.
	*/
	public static String[] getDefaultXMLExportFields()
	{
		int iNumFields = defaultXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(
			defaultXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * The minimum XML export fields are the five default load ids plus Code and Name, the two
	 * named fields in requiredCreateFields.
	 */
	private static final String[] minimumXmlExportFields =
	{
		"Code",
		"Name",
		"OBSObjectId",
		"ObjectId",
		"ParentObjectId",
		"ProjectObjectId",
		"WBSCategoryObjectId"
	};

	/** 
	@return an array of minimum fields that 
	are included in an WBS's XML representation.
	*/
	public static String[] getMinimumXMLExportFields()
	{
		int iNumFields = minimumXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(
			minimumXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	Gets a <code>String</code> representation of this WBS's values.
	Only the loaded fields' values are included.
	@return a <code>String</code> representation of this WBS.
	*/
	@Override
	public String toString()
	{
		//
		// The fields to set the format for the string.
		//
		String lineSeparator = System.getProperty("line.separator");
		// Output uses a tab indent, the platform line separator read above and UTF-8 as the
		// encoding given to XMLFormatter, and is written to an in-memory StringWriter.
		String indent = "\t";
		String encoding = "UTF-8";
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		
		//
		// This exporter will do the work for us.
		//
		com.pelsavia.integration.client.xml.xmlexporter.exporters.WbsExporter exporter = 
			new com.pelsavia.integration.client.xml.xmlexporter.exporters.WbsExporter(
				this.session, new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(
					indent, lineSeparator, encoding));
		
		//
		// Create the field set of loaded fields.
		//
		Set set = new HashSet();
		// Only loaded fields go into the set, so a WBS loaded with few fields prints only those.
		String[] fieldNames = this.getLoadedFieldNames2();
		for (int index = 0; index < fieldNames.length; index++)
		{
			set.add(fieldNames[index]);
		}
				
		//
		// Populate the printWriter with the WBS's body.
		//
		try
		{
			// Any exception from the exporter is swallowed. toString never throws for export
			// errors and returns whatever text was written before the failure, which may be empty.
			exporter.writeObject(printWriter, this, set);
		} 
		catch (Exception ignore)
		{
			//
			// Export errors are ignored.
			//
		}
		
		//
		// Flush the buffer.
		//
		printWriter.flush();
		// The flush just above pushes any pending output into the StringWriter before its text is
		// read.
		return writer.toString();
	}

}
