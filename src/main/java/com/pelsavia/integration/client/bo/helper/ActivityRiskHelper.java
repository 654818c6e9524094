/*
 * Supplies the client API's class-level handling of ActivityRisk records, each linking one risk to
 * one activity and carrying project, risk, activity and audit details that only the two key ids
 * make writable. The constructor fills reflection tables for sixteen getters and two setters,
 * declares the two-part key and the Risk, Activity and Project associations, and fails if any
 * accessor is missing. Loads either run without a parent, through the enterprise load manager or
 * BOHelperBase, or are scoped by a Risk, Activity, BaselineProject or Project parent, tested in
 * that order. Creation and deletion are forwarded, while every update and every delete with a
 * replacement parent throws.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityRiskDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityRisk;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
* A class that provides class-level operations on ActivityRisk objects.
*
*/
public class ActivityRiskHelper extends BOHelperImpl<ActivityRisk> implements InternalBOHelper<ActivityRisk>
{
    @Override
    public String[] getRequiredCreateFields()
    {
        return ActivityRisk.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return ActivityRisk.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return ActivityRisk.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return ActivityRisk.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ActivityRisk.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ActivityRisk.getMinimumXMLExportFields();
    }
    /**
     * Returns the full field list, so getMainFields and getAllFields give the same fields for this
     * class.
     */
    @Override
    public String[] getMainFields()
    {
        return ActivityRisk.getAllFields();
    }

    /**
     * Package-private. After the BOHelperImpl call with the type name and three false flags, it
     * sets inherited metadata fields and builds the accessor tables.
     */
    ActivityRiskHelper()
        throws BusinessObjectException
    {
        super("ActivityRisk", false, false, false);
        globalFlag = false;
        isCacheable = false;
        // multiPartKey goes with the two keyFields added below: the key is not the single
        // ObjectId.
        multiPartKey = true;
        // The identity is the pair (RiskObjectId, ActivityObjectId), which matches drivingReferences
        // and the two setters. ObjectId is still exposed as getter 15.
        keyFields.add("RiskObjectId");
        keyFields.add("ActivityObjectId");
        pluralName = "ActivityRisks";
        subcategoryName = "";
        // Risk is the default parent class, and it is also the first type tried for a non-null
        // parent in both parent-based loads.
        defaultParentClassName = "Risk";
        apiVersion = "V1";
        
        // Sixteen readable fields against two writable ones. The size 16 must equal the highest
        // getter slot plus one, here 15 + 1.
        fieldIndexes = new HashMap<String, Integer>(16);
        getters = new Method[16];
        getterTypes = new int[16];
        
        writableFieldIndexes = new HashMap<String, Integer>(2);
        setters = new Method[2];
        setterTypes = new int[2];
    
        // Only the three ObjectId fields that name another class appear here. The record's own
        // ObjectId, at getter 15, has no entry.
        objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("RiskObjectId", "Risk");
        // Each association pairs a related class with the name of the method that loads it. The
        // three classes match those in objectIdFieldClassNames.
        addLoadAssociation("Activity", "loadActivity");
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("Risk", "loadRisk");
        // The single join key pair lists the Risk side first and the Activity side second. This
        // order matches keyFields.
        drivingReferences = new String[][] {{ "RiskObjectId" , "ActivityObjectId"}};
        // ProjectObjectId is listed only as a referenced object: it is neither a key field nor
        // writable, so callers never set it on this class.
        referencedObjects.put("ProjectObjectId", "Project");
        
        Class<ActivityRisk> cl = ActivityRisk.class;

        // reflected accessors together with their field type codes
        try
        {
            // Getter slots 0 to 15 hold project fields, then risk, activity, audit dates and
            // users, the baseline and template flags, and ObjectId last. Each lookup uses
            // (Class[]) null to select the no-argument method.
            getters[0] = cl.getMethod("getProjectObjectId"
                , (Class[]) null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", 0);
            getters[1] = cl.getMethod("getProjectName"
                , (Class[]) null);
            getterTypes[1] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectName", 1);
            getters[2] = cl.getMethod("getProjectId"
                , (Class[]) null);
            getterTypes[2] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectId", 2);
            getters[3] = cl.getMethod("getRiskObjectId"
                , (Class[]) null);
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RiskObjectId", 3);
            getters[4] = cl.getMethod("getRiskId"
                , (Class[]) null);
            getterTypes[4] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskId", 4);
            getters[5] = cl.getMethod("getRiskName"
                , (Class[]) null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskName", 5);
            getters[6] = cl.getMethod("getActivityObjectId"
                , (Class[]) null);
            getterTypes[6] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityObjectId", 6);
            getters[7] = cl.getMethod("getActivityId"
                , (Class[]) null);
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityId", 7);
            getters[8] = cl.getMethod("getActivityName"
                , (Class[]) null);
            getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityName", 8);
            getters[9] = cl.getMethod("getCreateDate"
                , (Class[]) null);
            getterTypes[9] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 9);
            getters[10] = cl.getMethod("getLastUpdateDate"
                , (Class[]) null);
            getterTypes[10] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 10);
            getters[11] = cl.getMethod("getCreateUser"
                , (Class[]) null);
            getterTypes[11] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 11);
            getters[12] = cl.getMethod("getLastUpdateUser"
                , (Class[]) null);
            getterTypes[12] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 12);
            getters[13] = cl.getMethod("getIsBaseline"
                , (Class[]) null);
            getterTypes[13] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", 13);
            getters[14] = cl.getMethod("getIsTemplate"
                , (Class[]) null);
            getterTypes[14] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsTemplate", 14);
            getters[15] = cl.getMethod("getObjectId"
                , (Class[]) null);
            getterTypes[15] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 15);
            // The only setters are the two key ids, at setter slots 0 and 1, so their writable
            // indexes differ from their getter slots 3 and 6.
            setters[0] = cl.getMethod("setRiskObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("RiskObjectId", 0);
            setters[1] = cl.getMethod("setActivityObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityObjectId", 1);
        }
        catch (NoSuchMethodException nsme)
        {
            // A missing accessor aborts construction, with the NoSuchMethodException as the cause.
            throw new BusinessObjectException("Unable to initialize ActivityRiskHelper object", nsme);
        }

        // Eight fields are non-nullable: both key ids, ProjectObjectId, the two flags, ActivityId,
        // ActivityName and RiskId. RiskName, ProjectName, ProjectId and the audit fields are not
        // in this list.
        nonNullableFields.add("ActivityObjectId");
        nonNullableFields.add("IsBaseline");
        nonNullableFields.add("ActivityId");
        nonNullableFields.add("IsTemplate");
        nonNullableFields.add("RiskId");
        nonNullableFields.add("RiskObjectId");
        nonNullableFields.add("ProjectObjectId");
        nonNullableFields.add("ActivityName");
        
        loadVarCharLengths();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The same definition constant is passed to every BOHelperBase load in this class.
        return ActivityRiskDef.ACTIVITYRISK_DEF;
    }

    public ActivityRisk newBusinessObject(Session session)
    {
        return new ActivityRisk(session);
    }

    public ActivityRisk newBusinessObject(Session session, ObjectId id)
        throws BusinessObjectException
    {
        return new ActivityRisk(session, id);
    }

    protected ActivityRisk newBusinessObjectFromRowSet(Session session
            , PrmRowSet rowSet, int index)
        throws BusinessObjectException
    {
        try
        {
            // A null or empty row set returns null. Any exception from construction, including a
            // BusinessObjectException, is rewrapped at the catch with its original message and
            // cause.
            if(rowSet == null || rowSet.size() == 0)
                return null;
            return new ActivityRisk(session, rowSet, index);
        }
        catch(Exception ex)
        {
            throw new BusinessObjectException(ex.getMessage(), ex);
        }
    }
    
    public ActivityRisk [] createBusinessObjectArray(int size)
    {
        return new ActivityRisk[size];
    }

    public BOIterator<ActivityRisk> load(Session session
                , String[] fields, String whereClause, String orderBy
                , PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Parentless load by where clause and order by. In this BOHelperBase overload the caller's
        // fields come before the default load fields, the reverse of the parent-scoped overload
        // used below. Both arguments are String[], so the compiler would not catch a swap.
        return BOHelperBase.loadIterator(session, ActivityRiskDef.ACTIVITYRISK_DEF
            , fields, ActivityRisk.getInternalDefaultLoadFields()
            , ActivityRisk.getInternalAllFieldsSet()
            , whereClause, orderBy, opt, txId);
    }

    public BOIterator<ActivityRisk> load(Session session
            , String[] fields, ObjectId[] ids, PRequestOptions opt
            , RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session, ActivityRiskDef.ACTIVITYRISK_DEF
                , fields, ActivityRisk.getInternalDefaultLoadFields()
                , ActivityRisk.getInternalAllFieldsSet(), ids, opt, txId);
    }

    public ObjectId [] create(Session session, List objects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The raw List is copied into an ActivityRisk array, and toArray throws
        // ArrayStoreException if any element has another type.
        return ActivityRisk.create(session , (ActivityRisk[])
            objects.toArray(new ActivityRisk[objects.size()]));
    }
    
    @Override
    protected ObjectId [] createInternal(Session session
            , List objects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Gives the required-create fields, options and transaction id to
        // BOHelperBase.createObjects, instead of the static ActivityRisk.create used by the public
        // create.
        return BOHelperBase.createObjects(session, getRequiredCreateFields()
            , (ActivityRisk[]) objects.toArray(new ActivityRisk[objects.size()])
            , opt, txId);
    }

    public BOIterator<ActivityRisk> load(Session session
            , BusinessObject parent, String[] fields, String whereClause
            , String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The instanceof tests run in order and the first match wins, so a parent matching more
        // than one type follows the earlier branch; BaselineProject is tested before Project. Risk
        // and Activity parents call loadActivityRisks, while both project types call
        // loadAllActivityRisks.
        if(parent == null)
            return session.getEnterpriseLoadManager()
                .loadActivityRisks(fields, whereClause, orderBy);
        else if(parent instanceof Risk)
            return ((Risk) parent).loadActivityRisks(fields, whereClause, orderBy);
        else if(parent instanceof Activity)
            return ((Activity) parent).loadActivityRisks(fields, whereClause, orderBy);
        else if(parent instanceof BaselineProject)
            return ((BaselineProject) parent).loadAllActivityRisks(fields, whereClause, orderBy);
        else if(parent instanceof Project)
            return ((Project) parent).loadAllActivityRisks(fields, whereClause, orderBy);
        else
            throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    public BOIterator<ActivityRisk> load(Session session
            , BusinessObject parent, String[] fields, String whereClause
            , String orderBy, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same branch order as above. Scoped branches call the parent-based loadIterator, which
        // takes the default load fields before the caller's fields. Its two arrays line up by
        // position: for a Risk parent, slot 0 pairs ObjectId with RiskObjectId and slot 1 pairs
        // ProjectObjectId with null. An Activity parent uses ActivityObjectId in slot 0, and both
        // project types pair ObjectId with ProjectObjectId alone. A null parent loads unscoped,
        // with the options and transaction id.
        if(parent == null)
            return BOHelperBase.loadIterator(session
                , ActivityRiskDef.ACTIVITYRISK_DEF, fields
                , ActivityRisk.getInternalDefaultLoadFields()
                , ActivityRisk.getInternalAllFieldsSet()
                , whereClause, orderBy, opt, txId);
        else if(parent instanceof Risk)
            return BOHelperBase.loadIterator(parent, ActivityRiskDef.ACTIVITYRISK_DEF
                , ActivityRisk.getInternalDefaultLoadFields(), fields, whereClause
                , orderBy, new String[] {"ObjectId", "ProjectObjectId"}
                , new String[] {"RiskObjectId", null}
                , ActivityRisk.getInternalAllFieldsSet()
                , opt, txId);
        else if(parent instanceof Activity)
            return BOHelperBase.loadIterator(parent, ActivityRiskDef.ACTIVITYRISK_DEF
                , ActivityRisk.getInternalDefaultLoadFields(), fields, whereClause
                , orderBy, new String[] {"ObjectId", "ProjectObjectId"}
                , new String[] {"ActivityObjectId", null}
                , ActivityRisk.getInternalAllFieldsSet()
                , opt, txId);
        else if(parent instanceof BaselineProject)
            return BOHelperBase.loadIterator(parent, ActivityRiskDef.ACTIVITYRISK_DEF
                , ActivityRisk.getInternalDefaultLoadFields(), fields, whereClause
                , orderBy, new String[] {"ObjectId"}
                , new String[] {"ProjectObjectId"}
                , ActivityRisk.getInternalAllFieldsSet()
                , opt, txId);
        else if(parent instanceof Project)
            return BOHelperBase.loadIterator(parent, ActivityRiskDef.ACTIVITYRISK_DEF
                , ActivityRisk.getInternalDefaultLoadFields(), fields, whereClause
                , orderBy, new String[] {"ObjectId"}
                , new String[] {"ProjectObjectId"}
                , ActivityRisk.getInternalAllFieldsSet()
                , opt, txId);
        else
            throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    public BOIterator<ActivityRisk> load(Session session
            , String[] fields, ObjectId[] ids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Id-based loads without options forward to static methods on ActivityRisk.
        return ActivityRisk.load(session, fields, ids);
    }

    public ActivityRisk load(Session session, String[]  fields
            , ObjectId  id)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return ActivityRisk.load(session, fields, id);
    }

    public void update(Session session, List objects) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This helper refuses updates: both the public update and updateInternal throw for any
        // list, even an empty one.
        throw new BusinessObjectException("ActivityRisk objects may not be updated.");
    }

    @Override
    protected void updateInternal(Session session, List objects 
        , PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("ActivityRisk objects may not be updated.");
    }

    public void delete(Session session, List objects) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        ActivityRisk.delete(session, (ActivityRisk[])
            objects.toArray(new ActivityRisk[objects.size()]));
    }

    public void delete(Session session, List objects
            , ObjectId reassignId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws. Use the plain delete, which forwards to ActivityRisk.delete.
        throw new BusinessObjectException("ActivityRisk objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List objects 
        , PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike update, an internal delete is allowed. The list is copied into a typed array and
        // passed to BOHelperBase.deleteObjects with the options and transaction id.
        BOHelperBase.deleteObjects(session, (ActivityRisk[]) objects.toArray(
            new ActivityRisk[objects.size()]), null, opt, txId);
    }
    
    @Override
    protected ActivityRisk createFromRowSet(Session session, PrmRowSet rowSet, int index)
        throws BusinessObjectException
    {
        // Delegates to newBusinessObjectFromRowSet, so the null-for-empty and rewrap rules apply
        // here too.
        return newBusinessObjectFromRowSet(session, rowSet, index);
    }
}
