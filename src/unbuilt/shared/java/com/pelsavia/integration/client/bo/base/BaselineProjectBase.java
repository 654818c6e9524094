package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.WhereClauseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base class containing core logic for the BaselineProject Business Object
 *
 */
public class BaselineProjectBase
	extends BusinessObject
{
    // Maximum hour
    protected static final int MAX_HOUR = 23;

	protected BaselineProjectBase(Session session, BusinessObjectDef boDef)
	{
		super(session, boDef);
	}

	protected BaselineProjectBase(Session session, BusinessObjectDef boDef, ObjectId objId)
		throws BusinessObjectException
	{
		super(session, boDef, objId);
    }

	protected BaselineProjectBase(Session session, BusinessObjectDef boDef,
		PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		super(session, boDef, rowSet, iIndex);
	}

	/**
	 * Returns an Iterator over the Relationships referencing Activities in this Baseline Project; that is,
	 * all Relationships having properties SuccessorProjectObjectId or PredecessorProjectObjectId set to this
	 * BaselineProject's ObjectId. Relationships are returned in no particular order.
	 *
	 * @param fields              API Fields to return on the Relationship objects. If null,
	 *                            a default set of fields will be provided.
	 * @param sWhereClause        API WhereClause to use to restrict the Relationships returned.
	 *                            If null, no WhereClause restriction will be used.
	 * @param sOrderBy            API OrderBy clause to use to sort the Relationships returned.
	 *                            If null, no OrderBy clause will be used.
	 * @return The Relationship instances.
	 * @throws ServerException
	 *                            Thrown if a server error occurs.
	 * @throws NetworkException
	 *                            Thrown if a network or I/O error occurs.
	 * @throws BusinessObjectException
	 *                            Thrown if the Baseline Project object is invalid.
	 *
	 */
	protected BOIterator<Relationship> loadRelationships(String[] fields,
                                                 String sWhereClause,
                                                 String sOrderBy)
             throws ServerException, NetworkException, BusinessObjectException
    {
		// Unlike a plain empty check, trimming makes a whitespace-only clause count as no filter.
		if (sWhereClause != null && sWhereClause.trim().length() != 0)
			sWhereClause = "(" + sWhereClause + ") and ";
		else
			sWhereClause = "";
		String sProjId = getObjectId().toString();
		// The parentheses keep the "or" from escaping the caller's "and". For project 57 the
		// clause ends "(SuccessorProjectObjectId = 57 or PredecessorProjectObjectId = 57)".
		sWhereClause = sWhereClause +
			"(SuccessorProjectObjectId = " + sProjId +
			" or PredecessorProjectObjectId = " + sProjId + ")";

		Set<String> hsAllFields = new HashSet<String>();
		String[] allFields = Relationship.getAllFields();
		for (int i = 0; i < allFields.length; i++)
			hsAllFields.add(allFields[i]);

		return load(m_session, DependencyDef.DEPENDENCY_DEF, Relationship.getInternalDefaultLoadFields(),
				fields, sWhereClause, sOrderBy, hsAllFields, null, null);
    }

	/**
	 * Finds the baseline Activity in this Baseline Project which represents an Activity in the original project.
	 *
	 * @param fields              API Fields to return. If null, a default set of fields will be provided.
	 * @param origActivity			The ObjectId of the Activity within the original project.
	 * @return The baseline copy of the original Activity
	 * @throws ServerException
	 *                            Thrown if a server error occurs.
	 * @throws NetworkException
	 *                            Thrown if a network or I/O error occurs.
	 * @throws BusinessObjectException
	 *                            Thrown if the object is invalid.
	 *
	 */
	protected Activity loadBaselineActivity(String[] fields, ObjectId origActivity)
             throws ServerException, NetworkException, BusinessObjectException
    {
		if (origActivity == null)
			throw new IllegalArgumentException("Original Activity parameter may not be null.");
		// Field 0 supplies this baseline's id for the filter, and field 6 supplies the project
		// compared against the original activity. Both must be loaded.
		if (!isFieldProvided(0))
			throw new BusinessObjectException("ObjectId not available in BaselineProject.");
		if (!isFieldProvided(6))
			throw new BusinessObjectException("OriginalProjectObjectId not available in BaselineProject.");
		// Fetch original Activity's GUID and ID
		ObjectId oriProjId = getObjectId(6);
		// GUID and Id drive the matching, and ProjectObjectId is needed for the project check
		// below.
		String[] preloadFields = new String[] { "ObjectId", "GUID", "Id", "ProjectObjectId" };
		Set<String> hsAllFields = new HashSet<String>();
		String[] allFields = Activity.getAllFields();
		for (int i = 0; i < allFields.length; i++)
			hsAllFields.add(allFields[i]);
		Activity origAct = Activity.load(m_session, preloadFields, origActivity);
		if (origAct == null)
			throw new BusinessObjectException("Original Activity not found.");
		// Rejects an activity from any project other than the one this baseline refers to, so
		// matches cannot cross projects.
		if (! oriProjId.equals(origAct.getProjectObjectId()))
			throw new BusinessObjectException("Original Activity is not from the original project of this BaselineProject.");
		String sOrigGuid = origAct.getGUID();
		// A null GUID becomes empty, which drops the GUID term from the filter and disables GUID
		// matching in the loop.
		if (sOrigGuid == null)
			sOrigGuid = "";
		String sOrigId = origAct.getId();
		// Fetch baseline activities with the same GUID or ID within this project
		ObjectId projId = getObjectId(0);
		// For project 57 and Id A1 this yields "ProjectObjectId = 57 and (GUID = '...' or Id =
		// 'A1')". The Id is escaped for quotes.
		String sFilter = "ProjectObjectId = " + projId.toString() + " and (";
		if (!sOrigGuid.trim().equals(""))
			sFilter += "GUID = '" + WhereClauseHelper.formatGUID(sOrigGuid) + "' or ";
		sFilter += "Id = '" + StrUtil.escapeSqlString(sOrigId) + "')";
		BOIterator<Activity> bi = Activity.load(m_session, ActivityDef.ACTIVITY_DEF,
			fields, preloadFields, sFilter, null, hsAllFields, null, null);
		Activity baseAct = null;
		// A GUID match returns at once. Otherwise the last activity iterated is returned, matched
		// only by Id, or null when nothing is found. With no OrderBy, which Id match comes last is
		// not fixed.
		while(bi.hasNext())
		{
			baseAct = bi.next();
			if (!sOrigGuid.equals("") && sOrigGuid.equals(baseAct.getGUID()))
				return baseAct;
		}
		// No match by GUID, so return the last match (by Id), if any.
		return baseAct;
	}
	protected Activity[] loadBaselineActivities(String[] fields, ObjectId[] origActivities)
             throws ServerException, NetworkException, BusinessObjectException
    {
		// A null array is an argument error, while an empty one is a business error. The two cases
		// throw different exception types.
		if (origActivities == null)
			throw new IllegalArgumentException("Original Activity array parameter may not be null.");
		if (origActivities.length == 0)
			throw new BusinessObjectException("Original Activity array may not be empty.");
		if (!isFieldProvided(0))
			throw new BusinessObjectException("ObjectId not available in BaselineProject when loading baseline activities.");
		if (!isFieldProvided(6))
			throw new BusinessObjectException("OriginalProjectObjectId not available in BaselineProject.");
		// Fetch original Activity's GUID and ID
		ObjectId oriProjId = getObjectId(6);
		String[] preloadFields = new String[] { "ObjectId", "GUID", "Id", "ProjectObjectId" };
		Set<String> hsAllFields = new HashSet<String>();
		String[] allFields = Activity.getAllFields();
		for (int i = 0; i < allFields.length; i++)
			hsAllFields.add(allFields[i]);
		BOIterator<Activity> bi = Activity.load(m_session, preloadFields, origActivities);
		Activity []origActs = bi.getAll();
		// If any requested original activity is not found, the whole call fails. No partial result
		// is returned.
		if (origActs == null || origActs.length != origActivities.length)
			throw new BusinessObjectException("One or more original Activities not found.");
		// Fetch baseline activities with the same GUID or ID within this project
		ObjectId projId = getObjectId(0);
		StringBuilder sbFilter = new StringBuilder("ProjectObjectId = ")
                .append(projId.toString()).append(" and (");
		// Each original adds one parenthesised group. For two originals the filter reads
		// "ProjectObjectId = 57 and ((GUID = '...' or Id = 'A1') or (Id = 'A2'))".
		for (int i=0; i<origActs.length; i++)
		{
			// An original from another project throws while the filter is still being built,
			// before any baseline query runs.
			if (!oriProjId.equals(origActs[i].getProjectObjectId()))
				throw new BusinessObjectException("One of the original Activities is not from the original project of this BaselineProject.");
			if (i > 0)
				sbFilter.append(" or ");
			sbFilter.append('(');
			String sOrigGuid = origActs[i].getGUID();
			if(sOrigGuid != null && !sOrigGuid.trim().equals(""))
				sbFilter.append("GUID = '").append(WhereClauseHelper.formatGUID(sOrigGuid)).append("'")
				.append(" or ");
			sbFilter.append("Id = '").append(StrUtil.escapeSqlString(origActs[i].getId())).append("'");
			sbFilter.append(')');
		}
		sbFilter.append(')');
		bi = Activity.load(m_session, ActivityDef.ACTIVITY_DEF,
			fields, preloadFields, sbFilter.toString(), null, hsAllFields, null, null);
		List<Activity> baseActs = new ArrayList<Activity>();
		// Match each loaded baseline activity against the original activities.
		while(bi.hasNext())
		{
			Activity baseAct = bi.next();
			String sBaseGuid = baseAct.getGUID();
			String sBaseId = baseAct.getId();
			// A baseline activity is added once for every original it matches. The result can
			// therefore hold duplicates, follows load order rather than input order, and need not
			// match the input length.
			for (int i=0; i<origActs.length; i++)
			{
				// Match by guid if possible, otherwise match by id.
				if (sBaseGuid != null && !sBaseGuid.equals("") && sBaseGuid.equals(origActs[i].getGUID()))
					baseActs.add(baseAct);
				else if (sBaseId.equals(origActs[i].getId()))
					baseActs.add(baseAct);
			}
		}
		return baseActs.toArray(new Activity[baseActs.size()]);
	}
	/**
	 * Creates a link between an Activity in the original project and an Activity in this Baseline project,
	 * so that the baseline Activity becomes the reference baseline for the original Activity.
	 *
	 * @param origActivity			The ObjectId of the Activity within the original project.
	 * @param baselineActivity		The ObjectId of the Activity within the baseline project.
	 * @throws ServerException
	 *                            Thrown if a server error occurs.
	 * @throws NetworkException
	 *                            Thrown if a network or I/O error occurs.
	 * @throws BusinessObjectException
	 *                            Thrown if the object is invalid.
	 *
	 */
	protected void linkBaselineActivity(ObjectId origActivity, ObjectId baselineActivity)
             throws ServerException, NetworkException, BusinessObjectException
    {
		if (origActivity == null)
			throw new IllegalArgumentException("Original Activity parameter may not be null.");
		if (baselineActivity == null)
			throw new IllegalArgumentException("Baseline Activity parameter may not be null.");
		if (!isFieldProvided(0))
			throw new BusinessObjectException("ObjectId not available in BaselineProject.");
		if (!isFieldProvided(6))
			throw new BusinessObjectException("OriginalProjectObjectId not available in BaselineProject.");
		// All checks run before anything is modified, so a failure leaves both activities
		// untouched.
		ObjectId baseProjId = getObjectId(0);
		ObjectId oriProjId = getObjectId(6);
		String[] preloadFields = new String[] { "ObjectId", "GUID", "Id", "ProjectObjectId" };
		// Load with the full set of Activity fields
		Set<String> hsAllFields = new HashSet<String>();
		String[] allFields = Activity.getAllFields();
		hsAllFields.addAll(Arrays.asList(allFields));
		// load original activity
		Activity origAct = (Activity) Activity.load(m_session, ActivityDef.ACTIVITY_DEF, null,
			preloadFields, origActivity, hsAllFields, null, null);
		if (origAct == null)
			throw new BusinessObjectException("Original Activity not found.");
		if (! oriProjId.equals(origAct.getProjectObjectId()))
			throw new BusinessObjectException("Original Activity is not from the original project of this BaselineProject.");
		// load baseline activity
		Activity baseAct = (Activity) Activity.load(m_session, ActivityDef.ACTIVITY_DEF, null,
			preloadFields, baselineActivity, hsAllFields, null, null);
		if (baseAct == null)
			throw new BusinessObjectException("Baseline Activity not found.");
		// The baseline side must live in this baseline project, just as the original side must
		// live in field 6's project.
		if (! baseProjId.equals(baseAct.getProjectObjectId()))
			throw new BusinessObjectException("Baseline Activity is not from this BaselineProject.");
		// This reuses the single-activity GUID-or-Id matching. Any existing counterpart, even one
		// matched only by Id, blocks the link.
		Activity oldBaseAct = loadBaselineActivity(preloadFields, origActivity);
		if (oldBaseAct != null)
			throw new BusinessObjectException("The original Activity already has a baseline Activity.");
		// Finally assign identifying properties
		baseAct.setGUID(origAct.getGUID());
		baseAct.setId(origAct.getId());
		baseAct.update();
	}


	protected ObjectId[] getProjectCodeTypesAssigned()
		throws BusinessObjectException
	{
		// Project code, activity code, UDF and activity UDF types each use their own argument. The
		// values are specific to BaselineProject.
		return(getCodeTypeObjectIds(18));
	}
	protected ObjectId[] getActivityCodeTypesAssigned()
		throws BusinessObjectException
	{
		return(getCodeTypeObjectIds(19));
	}
	protected ObjectId[] getUDFTypesAssigned()
		throws BusinessObjectException
	{
		return(getCodeTypeObjectIds(93));
	}
	protected ObjectId[] getActivityUDFTypesAssigned()
		throws BusinessObjectException
	{
		return(getCodeTypeObjectIds(94));
	}

	/**
	 * Restores this BaselineProject: sets its OriginalProjectObjectId to null,
	 * clears its restore date field and updates it.
	 *
	 * @return The ObjectId of the project on which this method was invoked.
	 *
	 * @throws ServerException
	 *                If a server error occurs
	 * @throws NetworkException
	 *                If a network or I/O error occurs
	 * @throws BusinessObjectException
	 *                If the object is invalid
	 */
	protected ObjectId restore()
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Field 6 is cleared first; it is the field that every baseline lookup above requires.
		// update() saves both cleared fields together.
		setObjectId(6, null);
		setDate(100, null);
		update();
		return getObjectId();
	}

}
