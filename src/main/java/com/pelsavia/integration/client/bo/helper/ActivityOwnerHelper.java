/*
 * Provides read-only metadata and loading for ActivityOwner business objects, keyed by the pair of
 * activity and user object IDs. The constructor fills the inherited BOHelperImpl state: key
 * fields, referenced classes, load associations, and a reflective getter table in which each field
 * name maps to a slot holding its getter and type code. The load overloads either delegate to
 * ActivityOwner's static loaders, to the session or parent object, or call
 * BOHelperBase.loadIterator. When a parent is given, they pick the child key field from the
 * parent's type. Every create, update and delete entry point throws BusinessObjectException,
 * matching the flags cleared in the constructor.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ActivityOwnerHelper extends BOHelperImpl<ActivityOwner> implements InternalBOHelper<ActivityOwner>
{

	/**
	 * Package-private, so instances come from inside this package. The getters and getterTypes
	 * arrays are fixed at nine slots, one per field filled below, so adding a field means raising
	 * both sizes and adding a slot.
	 */
	ActivityOwnerHelper() throws BusinessObjectException
    {
        super("ActivityOwner", false, false, false);
        this.createAllowed = false;
        this.updateAllowed = false;
        this.deleteAllowed = false;
        this.globalFlag = false;
        // With multiPartKey set, an owner is identified by the two key fields added next,
        // ActivityObjectId plus UserObjectId, rather than by ObjectId alone.
        this.multiPartKey = true;
        this.keyFields.add("ActivityObjectId");
        this.keyFields.add("UserObjectId");
        this.pluralName = "ActivityOwners";
        this.loggingFieldName = "";
        this.wsdlGroup = "Activity";
        this.fieldIndexes = new HashMap<String, Integer>(9);
        this.getters = new Method[9];
        this.getterTypes = new int[9];
        // Records the business object class name that each object-ID field refers to;
        // ProjectObjectId is registered here although it is not a key field.
        this.objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        this.objectIdFieldClassNames.put("ProjectObjectId", "Project");
        this.objectIdFieldClassNames.put("UserObjectId", "User");
        this.addLoadAssociation("Activity", "loadActivity");
        this.addLoadAssociation("Project", "loadProject");
        this.addLoadAssociation("User", "loadUser");
		//Getting reflection methods; getter types are field type codes
		Class activityOwnerClass = ActivityOwner.class;
		// Each slot i holds a getter and its type code, and fieldIndexes maps the field name to i,
		// so a name lookup indexes both arrays; for example "IsBaseline" gives 7, which gives
		// getIsBaseline and TYPE_BOOLEAN.
		try
		{
			 // Passing (Class[]) null to getMethod looks up the no-argument getter.
			 this.getters[0] = activityOwnerClass.getMethod("getActivityObjectId", (Class[]) null);
             this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
             this.fieldIndexes.put("ActivityObjectId", 0);
            
             this.getters[1] = activityOwnerClass.getMethod("getUserObjectId", (Class[]) null);
             this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
             this.fieldIndexes.put("UserObjectId", 1);
             
             this.getters[2] = activityOwnerClass.getMethod("getProjectObjectId", (Class[]) null);
             this.getterTypes[2] = FieldTypes.TYPE_OBJECTID;
             this.fieldIndexes.put("ProjectObjectId", 2);
            
             this.getters[3] = activityOwnerClass.getMethod("getCreateDate", (Class[]) null);
             this.getterTypes[3] = FieldTypes.TYPE_DATE;
             this.fieldIndexes.put("CreateDate", 3);
            
             this.getters[4] = activityOwnerClass.getMethod("getLastUpdateDate", (Class[]) null);
             this.getterTypes[4] = FieldTypes.TYPE_DATE;
             this.fieldIndexes.put("LastUpdateDate", 4);
            
             this.getters[5] = activityOwnerClass.getMethod("getCreateUser", (Class[]) null);
             this.getterTypes[5] = FieldTypes.TYPE_STRING;
             this.fieldIndexes.put("CreateUser", 5);
            
             this.getters[6] = activityOwnerClass.getMethod("getLastUpdateUser", (Class[]) null);
             this.getterTypes[6] = FieldTypes.TYPE_STRING;
             this.fieldIndexes.put("LastUpdateUser", 6);
            
             this.getters[7] = activityOwnerClass.getMethod("getIsBaseline", (Class[]) null);
             this.getterTypes[7] = FieldTypes.TYPE_BOOLEAN;
             this.fieldIndexes.put("IsBaseline", 7);
            
             this.getters[8] = activityOwnerClass.getMethod("getObjectId", (Class[]) null);
             this.getterTypes[8] = FieldTypes.TYPE_OBJECTID;
             this.fieldIndexes.put("ObjectId", 8);
            
		}
        catch (NoSuchMethodException ex)
        {
            // If ActivityOwner lacks any named getter, construction fails as a whole, with the
            // NoSuchMethodException kept as the cause.
            throw new BusinessObjectException("Unable to initialize ActivityOwnerHelper object", ex);
        }
        // IsBaseline is the only field listed as non-nullable.
        this.nonNullableFields.add("IsBaseline");
        // Runs last, after every field name and type above has been registered.
        this.loadVarCharLengths();
    }

    @Override
    public String[] getRequiredCreateFields()
    {
        // Empty because creation is never allowed for this type.
        return new String[0];
    }

    @Override
    public String[] getAllFields()
    {
        return ActivityOwner.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return ActivityOwner.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return ActivityOwner.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ActivityOwner.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ActivityOwner.getMinimumXMLExportFields();
    }
    
    @Override
    public String[] getMainFields() 
    {
        // Main fields are the same list as all fields.
        return ActivityOwner.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        return ActivityOwnerDef.ACTIVITYOWNER_DEF;
    }
  

    @Override
    public ActivityOwner newBusinessObject(Session session)
    {
        return new ActivityOwner(session);
    }
    

    @Override
    public ActivityOwner newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
    {
        return new ActivityOwner(session, objectId);
    }
    

    @Override
    protected ActivityOwner createFromRowSet(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        // A null or empty row set yields null instead of an object; iIndex is not range-checked
        // here and is passed straight to the constructor.
        if (rowSet != null && rowSet.getRecordCount() != 0)
            return new ActivityOwner(session, rowSet, iIndex);
        else
        	return null;
    }

    @Override
    public ActivityOwner[] createBusinessObjectArray(int iSize)
    {
        return new ActivityOwner[iSize];
    }

	@Override
	public BOIterator<ActivityOwner> load(Session session, String[] fields, String sWhereClause, String sOrderBy,
            PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {        
    	// Passes the caller's field list together with ActivityOwner's default load fields and its
    	// full field set, so loadIterator can resolve the requested fields against them.
    	return BOHelperBase.loadIterator(session, ActivityOwnerDef.ACTIVITYOWNER_DEF, fields,
				ActivityOwner.getInternalDefaultLoadFields(), ActivityOwner.getInternalAllFieldsSet(),
                sWhereClause, sOrderBy, options, txId);
    }

    @Override
    public BOIterator<ActivityOwner> load(Session session, String[] fields, ObjectId[] objIds,
                                            final PRequestOptions options, final RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the where-clause overload, but selects by the given object IDs.
        return BOHelperBase.loadIterator(session, ActivityOwnerDef.ACTIVITYOWNER_DEF, fields, ActivityOwner.getInternalDefaultLoadFields(), ActivityOwner.getInternalAllFieldsSet(), objIds, options, txId);
    }

    @Override
    public ObjectId[] create(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
		// Always throws, in line with createAllowed being false.
		throw new BusinessObjectException("ActivityOwner objects may not be created.");    
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
		// The internal path throws too, so callers that bypass create are still refused.
		throw new BusinessObjectException("ActivityOwner objects may not be created.");    	
    }

    /**
     * With no parent, owners are loaded through the session's enterprise load manager.
     * BaselineProject is tested before Project, so a BaselineProject parent always takes its own
     * branch even if it would also pass the Project test. Any other parent type throws.
     */
    @Override
    public BOIterator<ActivityOwner> load(Session session, BusinessObject boParent, String[] fields,
                                      String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        if (boParent == null)
            return session.getEnterpriseLoadManager().loadActivityOwners(fields, sWhereClause, sOrderBy);
        else if (boParent instanceof Activity)
        {
            Activity parent = (Activity) boParent;
            // This branch ignores sWhereClause and sOrderBy; it wraps the parent's own result in a
            // DetachedBOIterator.
            return new DetachedBOIterator(parent.loadActivityOwner(fields));
        }
        else if (boParent instanceof BaselineProject)
            return ((BaselineProject)boParent).loadAllActivityOwners(fields, sWhereClause, sOrderBy);
        else if (boParent instanceof Project)
            return ((Project)boParent).loadAllActivityOwners(fields, sWhereClause, sOrderBy);
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    /**
     * Unlike the overload above, every parent branch here goes through BOHelperBase.loadIterator
     * and keeps the where clause, order and options. Note the argument order: here the default
     * load fields come before the caller's fields, while in the no-parent call fields come first.
     */
    @Override
    public BOIterator<ActivityOwner> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        if (boParent == null)
            return BOHelperBase.loadIterator(session, ActivityOwnerDef.ACTIVITYOWNER_DEF, fields,
											 ActivityOwner.getInternalDefaultLoadFields(), ActivityOwner.getInternalAllFieldsSet(),
											 sWhereClause, sOrderBy, options, txId);
        else if (boParent instanceof Activity)
        {
            // Pairs the parent's ObjectId field with the child's ActivityObjectId field to tie the
            // owners to this activity.
            return BOHelperBase.loadIterator(boParent, ActivityOwnerDef.ACTIVITYOWNER_DEF,
											 ActivityOwner.getInternalDefaultLoadFields(), fields,
											 sWhereClause, sOrderBy,
                                             new String[]{"ObjectId"}, new String[]{"ActivityObjectId"},
											 ActivityOwner.getInternalAllFieldsSet(), options, txId);
        }
        else if (boParent instanceof BaselineProject)
            return BOHelperBase.loadIterator(boParent, ActivityOwnerDef.ACTIVITYOWNER_DEF,
											 ActivityOwner.getInternalDefaultLoadFields(), fields,
											 sWhereClause, sOrderBy,
                                             new String[]{"ObjectId"}, new String[]{"ProjectObjectId"},
											 ActivityOwner.getInternalAllFieldsSet(), options, txId);
        else if (boParent instanceof Project)
            return BOHelperBase.loadIterator(boParent, ActivityOwnerDef.ACTIVITYOWNER_DEF,
											 ActivityOwner.getInternalDefaultLoadFields(), fields,
											 sWhereClause, sOrderBy,
                                             new String[]{"ObjectId"}, new String[]{"ProjectObjectId"},
											 ActivityOwner.getInternalAllFieldsSet(), options, txId);
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<ActivityOwner> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
    {
        // Delegates to ActivityOwner's static loader, without the options or transaction ID used
        // by the loadIterator overloads.
        return ActivityOwner.load(session, fields, objIds);
    }

    @Override
    public ActivityOwner load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Single-ID variant that returns one object instead of an iterator.
        return ActivityOwner.load(session, fields, objId);
    }

    @Override
    public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
		// Always throws, matching updateAllowed being false.
		throw new BusinessObjectException("ActivityOwner objects may not be updated.");    	
    }

    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
		// The internal update path is refused as well.
		throw new BusinessObjectException("ActivityOwner objects may not be updated.");    	
    }

    @Override
    public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
		// Always throws, matching deleteAllowed being false.
		throw new BusinessObjectException("ActivityOwner objects may not be deleted.");    	
    }

    @Override
    public void delete(Session session, List alObjects, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException
    {
		// The replacement-parent variant throws with its own message.
		throw new BusinessObjectException("ActivityOwner objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
        // The internal delete path is refused too, so no delete route reaches the server.
        throw new BusinessObjectException("ActivityOwner objects may not be deleted.");
    }



}
