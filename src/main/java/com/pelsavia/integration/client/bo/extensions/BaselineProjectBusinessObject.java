package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.BaselineProjectDef;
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
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base class for the baseline project domain object.
 *
 */
public class BaselineProjectBusinessObject extends BusinessObject
{
	/**
	 * Constructs an instance with the specified Session and BO Definition.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 */
	protected BaselineProjectBusinessObject(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }
    
	/**
	 * Constructs an instance for the object with the specified ObjectId.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 * @param objId the object ID of the existing baseline project
	 * @throws BusinessObjectException
	 */
	protected BaselineProjectBusinessObject(Session session, BusinessObjectDef boDef, ObjectId objId)
    		throws BusinessObjectException
    {
        super(session, boDef, objId);
    }
    
	/**
	 * Constructs an instance using the specified Session, BO Definition, PrmRowSet, 
	 * and row index.
	 * 
     * @param session the Session that serves as context for this object 
     * @param boDef the BO Def
     * @param rs a PrmRowSet containing the object data
     * @param iIndex the row index in the PrmRowSet
     * @throws BusinessObjectException
	 */
	protected BaselineProjectBusinessObject(Session session, BusinessObjectDef boDef, PrmRowSet rs, int iIndex)
			throws BusinessObjectException
	{
        super(session, boDef, rs, iIndex);
	}

    /**
     * Returns a list of all the relationships in this project.
     *  
     * @param fields fields to load from the returned object.
     * @param sWhereClause where clause to filter the returned object.
     * @param sOrderBy order by clause to sort the returned objects.
     * @return BOIterator<Relationship>
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     * 
     * @see com.pelsavia.integration.client.bo.BOIterator
     */       
    protected BOIterator<Relationship> loadRelationships(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // make sure that any existing where clause is qualified with "and";
        // if there isn't a where clause, initialize sWhereClause
        if (sWhereClause == null || sWhereClause.trim().length() == 0)
            sWhereClause = "";
        else
            sWhereClause = "(" + sWhereClause + ") and ";

        // restrict search to relationships with a successor or predecessor
        // in this baseline project
        String sProjId = getObjectId().toString();
        // Parentheses keep the "or" grouped, so a caller filter joined by "and" limits both sides;
        // a relationship matches if either end lies in this project.
        sWhereClause += "(SuccessorProjectObjectId = " + sProjId + " or " 
        						+ "PredecessorProjectObjectId = " + sProjId + ")";
        
    	Set<String> hsAllFields = new HashSet<String>();
    	String projectDefFields[] = Relationship.getAllFields();
    	for (int i = 0; i < projectDefFields.length; i++)
    		hsAllFields.add(projectDefFields[i]);
    	
    	BOIterator<Relationship> iter = queryObjects(session, DependencyDef.DEPENDENCY_DEF,
                Relationship.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, hsAllFields,
                null, null);
    	
    	return iter;
    }
    
    /**
     * Gets this baseline project's baseline activity associated with the original project's
     * passed-in activity.
     * 
     * <p>Note: the original activity is looked for in two places in the baseline project's Activities:
     * its GUID field and its Id field.</p>
     *   
     * @param fields fields to load from the returned object
     * @param origActivity ObjectId of the original activity
     * @return the activity, or null if it doesn't exist in this baseline project
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     */
    protected Activity loadBaselineActivity(String[] fields, ObjectId origActivity) 
    		throws ServerException, NetworkException, BusinessObjectException 
    {
    	if (origActivity == null)
    		throw new IllegalArgumentException("Original Activity parameter may not be null.");
    	
    	// verify that the ObjectId is available
    	if (!isFieldNull(BaselineProjectDef.ID_ProjectId))
    		throw new BusinessObjectException("ObjectId not available in BaselineProject.");
    	
    	// verify that the original project id is available
    	if (!isFieldNull(BaselineProjectDef.ID_ProjectOriginalId))
    		throw new BusinessObjectException("OriginalProjectObjectId not available in BaselineProject.");

    	// Every original activity given must belong to the original project.
    	ObjectId oriProjId = getObjectId4(BaselineProjectDef.ID_ProjectOriginalId);
    	
    	// we'll need the GUID and ID on the original activity, plus original ProjectObjectId
    	String[] preloadFields = new String[] {"ObjectId", "GUID", 
    			"Id", "ProjectObjectId"};
    	
    	// and reload original baselined activity to capture its GUID
    	Set<String> hsAllFields = new HashSet<String>();
    	String allFields[] = Activity.getAllFields();
    	for (int i = 0; i < allFields.length; i++)
    		hsAllFields.add(allFields[i]);
    	Activity origAct = Activity.load(session, preloadFields, origActivity);
    	if (origAct == null)
    		throw new BusinessObjectException("Original Activity not found.");
    
    	// verify that the oriProjId matches the originalProjectOid of the activity 
    	if (!oriProjId.equals(origAct.getProjectObjectId()))
    		throw new BusinessObjectException("Original Activity is not from the original project of this BaselineProject.");
    	
    	// capture orig activity GUID and ID
    	String sOrigGuid = origAct.getGUID();
    	// A null GUID becomes empty so the checks below can compare strings without a null test.
    	if (sOrigGuid == null)
    		sOrigGuid = "";
    	String sOrigId = origAct.getId();

    	// now query baseline activities from the baseline project for the one matching the
    	// passed-in origActivity
    	ObjectId projId = getObjectId4(BaselineProjectDef.ID_ProjectId);
    	String sFilter = "ProjectObjectId = " + projId.toString() + " and (";
    	// The GUID term is added only when a GUID exists, so a blank GUID never matches baseline
    	// activities with blank GUIDs.
    	if (!sOrigGuid.trim().equals(""))
    		sFilter += "GUID = '" + WhereClauseHelper.formatGUID(sOrigGuid) + "' or ";
    	// The Id is escaped before it goes inside the quoted SQL literal.
    	sFilter += "Id = '" + StrUtil.escapeSqlString(sOrigId) + "')";
    	BOIterator<Activity> bi = Activity.queryObjects(session, ActivityDef.ACTIVITY_DEF, 
    			fields, preloadFields, sFilter, null, hsAllFields, null, null);
    	
    	// run through the matching activity entries, trying to match on the original activity GUID;
    	// if none, settle for the last entry
    	Activity baseAct = null;
    	// A GUID match returns at once; otherwise the last row matched by Id is returned, or null
    	// if there were no rows.
    	while (bi.hasNext())
    	{
    		baseAct = bi.next();
    		if (! sOrigGuid.equals("") && sOrigGuid.equals(baseAct.getGUID()))
    			return baseAct;
    	}
    	
    	return baseAct;
    
    }

    /**
     * Gets this baseline project's baseline activities associated with the original project's
     * corresponding passed-in activities.
     * 
     * <p>Note: the original activities are looked for in two places in the baseline project's Activities:
     * their GUID field and their Id field.</p>
     *   
     * @param fields fields to load from the returned object
     * @param origActivities array of ObjectIds of the original activities
     * @return the matching baseline activities
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     */
    protected Activity[] loadBaselineActivities(String[] fields, ObjectId[] origActivities) 
    		throws ServerException, NetworkException, BusinessObjectException 
    {
    	if (origActivities == null)
    		throw new IllegalArgumentException("Original Activity array parameter may not be null.");
    	// An empty array is refused, since it would leave the filter's group "and ()" with nothing
    	// inside.
    	if (origActivities.length == 0)
    		throw new BusinessObjectException("Original Activity array may not be empty.");
    	
    	// verify that the ObjectId is available
    	if (!isFieldNull(BaselineProjectDef.ID_ProjectId))
    		throw new BusinessObjectException("ObjectId not available in BaselineProject " +
    				"when loading baseline activities.");
    	
    	// verify that the original project id is available
    	if (!isFieldNull(BaselineProjectDef.ID_ProjectOriginalId))
    		throw new BusinessObjectException("OriginalProjectObjectId not available in BaselineProject.");

    	ObjectId oriProjId = getObjectId4(BaselineProjectDef.ID_ProjectOriginalId);
    	
    	// we'll need the GUID and ID on the original activity, plus original ProjectObjectId
    	String[] preloadFields = new String[] {"ObjectId", "GUID", 
    			"Id", "ProjectObjectId"};
    	
    	// and reload original baselined activities to capture their GUIDs
    	Set<String> hsAllFields = new HashSet<String>();
    	String allFields[] = Activity.getAllFields();
    	for (int i = 0; i < allFields.length; i++)
    		hsAllFields.add(allFields[i]);
    	BOIterator<Activity> bi = Activity.load(session, preloadFields, origActivities);
    	Activity[] origActs = bi.getAll();
    	// The bulk load must return one activity per id asked for; a missing one or a null result
    	// fails the whole call.
    	if (origActs == null || origActs.length != origActivities.length)
    		throw new BusinessObjectException("One or more original Activities not found.");
    	
    	// run through the original activities:
    	// - verify that the oriProjId matches the originalProjectOid of the activity;
    	// - build query filter to be executed below
    	ObjectId projId = getObjectId4(BaselineProjectDef.ID_ProjectId);
    	// Builds e.g. "ProjectObjectId = 7 and ((GUID = 'g' or Id = 'A1') or (Id = 'A2'))", one
    	// group per original activity.
    	StringBuilder sbFilter = new StringBuilder("ProjectObjectId").append(" = ")
    					.append(projId.toString()).append(" and (");
    	for (int i = 0; i < origActs.length; i++)
    	{
	    	if (!oriProjId.equals(origActs[i].getProjectObjectId()))
	    		throw new BusinessObjectException("One of the original Activities is not from the " +
	    				"original project of this BaselineProject.");
	    	
	    	if (i > 0)
	    		sbFilter.append(" or ");
	    	sbFilter.append('(');
	    	String sOrigGuid = origActs[i].getGUID();
	    	if (sOrigGuid == null || sOrigGuid.trim().equals(""))
	    	{
	    		// nothing in this tuple's guid field
	    	}
	    	else
	    		sbFilter.append("GUID").append(" = '").append(WhereClauseHelper.formatGUID(sOrigGuid)).append("'")
	    				.append(" or ");
	    	sbFilter.append("Id").append(" = '").append(StrUtil.escapeSqlString(origActs[i].getId())).append("'");
	    	sbFilter.append(')');
    	}
    	sbFilter.append(')');

    	// now query baseline activities from the baseline project for the ones matching the
    	// passed-in origActivities
    	bi = Activity.queryObjects(session, ActivityDef.ACTIVITY_DEF, 
    			fields, preloadFields, sbFilter.toString(), null, hsAllFields, null, null);
    	
    	// run through the baseline activities, keeping each one that matches
    	// an original activity by GUID or ID
    	List<Activity> baseActs = new ArrayList<Activity>();
    	while (bi.hasNext())
    	{
    		Activity baseAct = bi.next();
    		String sBaseGuid = baseAct.getGUID();
    		String sBaseId = baseAct.getId();
    		// A baseline activity is added once for each original it matches, so duplicates among
    		// the originals give duplicates in the result.
    		for (int i = 0; i < origActs.length; i++)
    		{
	    		if (sBaseGuid != null && ! sBaseGuid.equals("") && sBaseGuid.equals(origActs[i].getGUID()))
	    			baseActs.add(baseAct);
	    		else if (sBaseId.equals(origActs[i].getId()))
	    			baseActs.add(baseAct);
    		}
    	}
    	
    	return baseActs.toArray(new Activity[baseActs.size()]);
    
    }

    /**
     * Associates this baseline project's activity with an original project activity, both identified
     * by ObjectId, by copying the original activity's GUID and ID to the baseline activity.
     * 
     * <p>The original activity must not already have a baseline activity.</p>
     * 
     * @param origActivity ObjectId of the original activity
     * @param baselineActivity ObjectId of the baseline project's activity
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     */
    protected void linkBaselineActivity(ObjectId origActivity, ObjectId baselineActivity)
    		throws ServerException, NetworkException, BusinessObjectException 
    {
    	if (origActivity == null)
    		throw new IllegalArgumentException("Original Activity parameter may not be null.");
    	if (baselineActivity == null)
    		throw new IllegalArgumentException("Baseline Activity parameter may not be null.");
    	
    	// verify that the ObjectId is available
    	if (!isFieldNull(BaselineProjectDef.ID_ProjectId))
    		throw new BusinessObjectException("ObjectId not available in BaselineProject.");
    	
    	// verify that the original project id is available
    	if (!isFieldNull(BaselineProjectDef.ID_ProjectOriginalId))
    		throw new BusinessObjectException("OriginalProjectObjectId not available in BaselineProject.");
    	ObjectId baseProjId = getObjectId4(BaselineProjectDef.ID_ProjectId);
    	ObjectId oriProjId = getObjectId4(BaselineProjectDef.ID_ProjectOriginalId);
    	
    	// we'll need the GUID and ID on the original activity, plus original ProjectObjectId
    	String[] preloadFields = new String[] {"ObjectId", "GUID", 
    			"Id", "ProjectObjectId"};
    	
    	// and reload original baselined activity to capture its GUID and ID
    	Set<String> hsAllFields = new HashSet<String>();
    	String allFields[] = Activity.getAllFields();
    	hsAllFields.addAll(Arrays.asList(allFields));
    	Activity origAct = (Activity)Activity.loadObject(session, ActivityDef.ACTIVITY_DEF, 
    			null, preloadFields, origActivity, hsAllFields, null, null);
    	if (origAct == null)
    		throw new BusinessObjectException("Original Activity not found.");
    
    	// verify that the oriProjId matches the originalProjectOid of the activity 
    	if (!oriProjId.equals(origAct.getProjectObjectId()))
    		throw new BusinessObjectException("Original Activity is not from the original project of this BaselineProject.");
    	
    	// reload the baseline activity
    	Activity baseAct = (Activity)Activity.loadObject(session, ActivityDef.ACTIVITY_DEF, 
    			null, preloadFields, baselineActivity, hsAllFields, null, null);
    	if (baseAct == null)
    		throw new BusinessObjectException("Baseline Activity not found.");
    	
    	// verify that this baseline project is the parent of the baseline project's activity 
    	if (!baseProjId.equals(baseAct.getProjectObjectId()))
    		throw new BusinessObjectException("Baseline Activity is not from this BaselineProject.");
    
    	// check the original activity - it must NOT already have a baseline activity
    	Activity oldBaseAct = loadBaselineActivity(preloadFields, origActivity);
    	if (oldBaseAct != null)
    		throw new BusinessObjectException("The original Activity already has a baseline Activity.");

    	// we are good to go - set this activity's GUID and ID with the 
    	// values from the original activity 
    	baseAct.setGUID(origAct.getGUID());
    	baseAct.setId(origAct.getId());
    	baseAct.update();
    }

    /**
     * Returns the Business Object associated project code types.
     * 
     * @return Array of Project Code Type IDs.
     * @throws BusinessObjectException
     */
    protected ObjectId[] getProjectCodeTypesAssigned()
        throws BusinessObjectException
    {
    	return getObjectIdArray(BaselineProjectDef.ID_ProjectCodeTypesAssigned);
    }

    /**
     * Returns the Business Object associated activity code types.
     * 
     * @return Array of Activity Code Type IDs.
     * @throws BusinessObjectException
     */
    protected ObjectId[] getActivityCodeTypesAssigned()
        throws BusinessObjectException
    {
    	return getObjectIdArray(BaselineProjectDef.ID_ActivityCodeTypesAssigned);
    }

    /**
     * Returns the Business Object associated UDF types.
     * 
     * @return Array of UDF type IDs.
     * @throws BusinessObjectException
     */
    protected ObjectId[] getUDFTypesAssigned()
        throws BusinessObjectException
    {
    	return getObjectIdArray(BaselineProjectDef.ID_UDFTypesAssigned);
    }

    /**
     * Returns the Business Object associated Activity UDF types.
     * 
     * @return Array of UDF type IDs.
     * @throws BusinessObjectException
     */
    protected ObjectId[] getActivityUDFTypesAssigned()
        throws BusinessObjectException
    {
    	return getObjectIdArray(BaselineProjectDef.ID_ActivityUDFTypesAssigned);
    }

    /**
     * Restores this baseline project by clearing its OriginalProjectObjectId and
     * a date field, then saving the change.
     * 
     * @return the ObjectId of this project
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     */
    protected ObjectId restore()
		throws ServerException, NetworkException, BusinessObjectException
	{
    	// Clearing the original project id removes the link to the original project before the change is saved.
    	setObjectIdField(BaselineProjectDef.ID_ProjectOriginalId, (ObjectId)null);
    	setDateField(BaselineProjectDef.ID_LastBaselineUpdateDate, (Date)null);
    	update();
    	return getObjectId();
	}

}
