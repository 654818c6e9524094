/*
 * Builds the reflective field metadata for ActivityPeriodActual records and routes their load,
 * create, update and delete requests. The constructor fills parallel tables that map each field
 * name to an index, a Method and a field type, and these tables must be complete before any other
 * member is used. Each load, create, update and delete call either forwards to static methods on
 * ActivityPeriodActual or passes ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF to BOHelperBase.
 * The parent-scoped loads choose a branch by the parent's runtime type. Most branches select the
 * records whose foreign-key field equals the parent's ObjectId.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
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
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
* Helper class for the ActivityPeriodActual business object.
*/

public class ActivityPeriodActualHelper extends BOHelperImpl<ActivityPeriodActual> implements InternalBOHelper<ActivityPeriodActual>
{
    /**
     * A failed reflective lookup makes construction fail with BusinessObjectException, so a helper
     * never exists with partly filled getter or setter tables.
     */
    ActivityPeriodActualHelper()
        throws BusinessObjectException
    {
        super("ActivityPeriodActual", false, false, false);
        globalFlag = false;
        // A record is keyed by two fields, not by one ObjectId. keyFields holds them in the order
        // added here, FinancialPeriodObjectId first and ActivityObjectId second.
        multiPartKey = true;
        keyFields.add("FinancialPeriodObjectId");
        keyFields.add("ActivityObjectId");
        pluralName = "ActivityPeriodActuals";
        defaultParentClassName = "Project";
        loggingFieldName = "";
        wsdlGroup = "Activity";
        
        // Each array length must equal the number of fields registered below: 20 getters and 11
        // setters. The HashMap sizes are only initial capacities, but the arrays are fixed. A
        // twenty-first getter at index 20 would throw ArrayIndexOutOfBoundsException, so grow the
        // array with the new field.
        fieldIndexes = new HashMap<String, Integer>(20);
        getters = new Method[20];
        getterTypes = new int[20];
        writableFieldIndexes = new HashMap<String, Integer>(11);
        setters = new Method[11];
        setterTypes = new int[11];
        
        // Four ObjectId fields are mapped to business object class names here. Only the two key
        // fields are repeated in referencedObjects below.
        objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        objectIdFieldClassNames.put("FinancialPeriodObjectId", "FinancialPeriod");
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("WBSObjectId", "WBS");
        
        // Only FinancialPeriod, Activity and Project get a named load method. WBS appears in
        // objectIdFieldClassNames but has no load association.
        addLoadAssociation("FinancialPeriod", "loadFinancialPeriod");
        addLoadAssociation("Activity", "loadActivity");
        addLoadAssociation("Project", "loadProject");
        
        // drivingReferences holds a single group, which pairs the same two fields that form the
        // multi-part key.
        fillDownFields = new String[] { "ProjectObjectId", "ActivityObjectId" };
        drivingReferences = new String[][] { { "ActivityObjectId", "FinancialPeriodObjectId" } };
        
        referencedObjects.put("ActivityObjectId", "Activity");
        referencedObjects.put("FinancialPeriodObjectId", "FinancialPeriod");
        
        try
        {
            // A getter index ties together getters[i], getterTypes[i] and the fieldIndexes entry
            // for the field name. For example, "WBSObjectId" maps to 3, which selects
            // getWBSObjectId and TYPE_OBJECTID. Passing (Class[])null to getMethod looks up a
            // method with no parameters.
            Class c = ActivityPeriodActual.class;
            //
            // Getter methods
            //
            getters[0] = c.getMethod(  "getFinancialPeriodObjectId", (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("FinancialPeriodObjectId", 0);
            getters[1] = c.getMethod(  "getActivityObjectId", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityObjectId", 1);
            getters[2] = c.getMethod(  "getProjectObjectId", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", 2);
            getters[3] = c.getMethod(  "getWBSObjectId", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("WBSObjectId", 3);
            getters[4] = c.getMethod(  "getActualLaborUnits", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("ActualLaborUnits", 4);
            getters[5] = c.getMethod(  "getActualLaborCost", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualLaborCost", 5);
            getters[6] = c.getMethod(  "getActualNonLaborUnits", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("ActualNonLaborUnits", 6);
            getters[7] = c.getMethod(  "getActualNonLaborCost", (Class[])null);
            getterTypes[7] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualNonLaborCost", 7);
            getters[8] = c.getMethod(  "getActualMaterialCost", (Class[])null);
            getterTypes[8] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualMaterialCost", 8);
            getters[9] = c.getMethod(  "getActualExpenseCost", (Class[])null);
            getterTypes[9] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualExpenseCost", 9);
            getters[10] = c.getMethod(  "getEarnedValueCost", (Class[])null);
            getterTypes[10] = FieldTypes.TYPE_COST;
            fieldIndexes.put("EarnedValueCost", 10);
            getters[11] = c.getMethod(  "getEarnedValueLaborUnits", (Class[])null);
            getterTypes[11] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("EarnedValueLaborUnits", 11);
            getters[12] = c.getMethod(  "getPlannedValueCost", (Class[])null);
            getterTypes[12] = FieldTypes.TYPE_COST;
            fieldIndexes.put("PlannedValueCost", 12);
            getters[13] = c.getMethod(  "getPlannedValueLaborUnits", (Class[])null);
            getterTypes[13] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("PlannedValueLaborUnits", 13);
            // Fields 14 to 19 are read-only, as are ProjectObjectId, WBSObjectId and
            // ActualMaterialCost, since none of them is given a setter below. The getter list
            // therefore has 20 entries and the setter list only 11.
            getters[14] = c.getMethod(  "getCreateDate", (Class[])null);
            getterTypes[14] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 14);
            getters[15] = c.getMethod(  "getLastUpdateDate", (Class[])null);
            getterTypes[15] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 15);
            getters[16] = c.getMethod(  "getCreateUser", (Class[])null);
            getterTypes[16] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 16);
            getters[17] = c.getMethod(  "getLastUpdateUser", (Class[])null);
            getterTypes[17] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 17);
            getters[18] = c.getMethod(  "getIsBaseline", (Class[])null);
            getterTypes[18] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", 18);
            getters[19] = c.getMethod(  "getObjectId", (Class[])null);
            getterTypes[19] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 19);
            
            //
            // Setter methods
            //
            setters[0] = c.getMethod(  "setFinancialPeriodObjectId", objectIdType);
            // Setter indexes are numbered on their own and differ from the getter indexes. For
            // example, ActualLaborUnits is getter 4 but setter 2, so index writableFieldIndexes
            // only against setters and setterTypes. getMethod needs the exact declared parameter
            // type, here the one held in objectIdType, unitType or costType.
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("FinancialPeriodObjectId", 0);
            setters[1] = c.getMethod(  "setActivityObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityObjectId", 1);
            setters[2] = c.getMethod(  "setActualLaborUnits", unitType);
            setterTypes[2] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("ActualLaborUnits", 2);
            setters[3] = c.getMethod(  "setActualLaborCost", costType);
            setterTypes[3] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ActualLaborCost", 3);
            setters[4] = c.getMethod(  "setActualNonLaborUnits", unitType);
            setterTypes[4] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("ActualNonLaborUnits", 4);
            setters[5] = c.getMethod(  "setActualNonLaborCost", costType);
            setterTypes[5] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ActualNonLaborCost", 5);
            setters[6] = c.getMethod(  "setActualExpenseCost", costType);
            setterTypes[6] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ActualExpenseCost", 6);
            setters[7] = c.getMethod(  "setEarnedValueCost", costType);
            setterTypes[7] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("EarnedValueCost", 7);
            setters[8] = c.getMethod(  "setEarnedValueLaborUnits", unitType);
            setterTypes[8] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("EarnedValueLaborUnits", 8);
            setters[9] = c.getMethod(  "setPlannedValueCost", costType);
            setterTypes[9] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("PlannedValueCost", 9);
            setters[10] = c.getMethod(  "setPlannedValueLaborUnits", unitType);
            setterTypes[10] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("PlannedValueLaborUnits", 10);
        }
        catch (NoSuchMethodException ex)
        {
            // Renaming or retyping any accessor on ActivityPeriodActual without updating its
            // string here lands in this branch, and the helper cannot be built.
            throw new BusinessObjectException("Unable to initialize ActivityPeriodActualHelper object", ex);
        }
        // ProjectObjectId and IsBaseline are listed as non-nullable although neither has a setter
        // in this helper.
        nonNullableFields.add("ActivityObjectId");
        nonNullableFields.add("IsBaseline");
        nonNullableFields.add("FinancialPeriodObjectId");
        nonNullableFields.add("ProjectObjectId");
        // Called only after the field tables and the non-nullable list are filled.
        loadVarCharLengths();
    }
/**
 * createInternal passes this list to BOHelperBase.createObjects.
 */
public String[] getRequiredCreateFields()
    {
        return ActivityPeriodActual.getRequiredCreateFields();
    }
    public String[] getAllFields()
    {
        return ActivityPeriodActual.getAllFields();
    }
    public String[] getFilterableFields()
    {
        return ActivityPeriodActual.getFilterableFields();
    }
    public String[] getWritableFields()
    {
        return ActivityPeriodActual.getWritableFields();
    }
    public String[] getInternalDefaultLoadFields()
    {
        return ActivityPeriodActual.getInternalDefaultLoadFields();
    }
    public String[] getMinimumXMLExportFields()
    {
        return ActivityPeriodActual.getMinimumXMLExportFields();
    }
    /**
     * Returns the same list as getAllFields, not a narrower subset.
     */
    public String[] getMainFields()
    {
        return ActivityPeriodActual.getAllFields();
    }
    @Override
    protected BusinessObjectDef loadBODef()
    {
        return ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF;
    }
    public ActivityPeriodActual newBusinessObject(Session session)
    {
        return(new ActivityPeriodActual(session));
    }
    public ActivityPeriodActual newBusinessObject(Session session, ObjectId keys)
        throws BusinessObjectException
    {
        return(new ActivityPeriodActual(session, keys));
    }
    @Override
    protected ActivityPeriodActual createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // A null row set and an empty one both give null instead of an object. The code does not
        // check that iIndex falls within the record count.
        if(rowSet == null || rowSet.getRecordCount() == 0)
            return(null);
        else
            return(new ActivityPeriodActual(session, rowSet, iIndex));
    }

    public ActivityPeriodActual[] createBusinessObjectArray(int iSize)
    {
        return new ActivityPeriodActual[iSize];
    }

        /**
         * Loads with no parent. The caller's fields go together with the default load fields and
         * the full field set, so BOHelperBase.loadIterator can resolve which columns to fetch.
         */
        public BOIterator<ActivityPeriodActual> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId) 
            throws ServerException, NetworkException, BusinessObjectException
        {
            return BOHelperBase.loadIterator(session, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, fields, ActivityPeriodActual.getInternalDefaultLoadFields(), ActivityPeriodActual.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
        }

        /**
         * Same as the where-clause load, but selects records by a list of ObjectIds.
         */
        public BOIterator<ActivityPeriodActual> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException
        {
            return BOHelperBase.loadIterator(session, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, fields, ActivityPeriodActual.getInternalDefaultLoadFields(), ActivityPeriodActual.getInternalAllFieldsSet(), objIds, options, txId);
        }
    /**
     * The raw List must hold only ActivityPeriodActual elements. Otherwise toArray into the typed
     * array throws ArrayStoreException, and so do the other List-taking methods here.
     */
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return ActivityPeriodActual.create(session, (ActivityPeriodActual[])alObjects.toArray(new ActivityPeriodActual[alObjects.size()]));
    }
    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Requests that take options and a transaction id enter here and reach BOHelperBase
        // directly. The public create above goes through ActivityPeriodActual.create.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), (ActivityPeriodActual[])alObjects.toArray(new ActivityPeriodActual[alObjects.size()]), opt, txId);
    }

    /**
     * A null parent loads across the enterprise through the session's load manager. Project and
     * BaselineProject parents call loadAllActivityPeriodActuals, while Activity, FinancialPeriod
     * and WBS parents call loadActivityPeriodActuals. Any other parent type throws.
     */
    public BOIterator<ActivityPeriodActual> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if(boParent == null)
            return(session.getEnterpriseLoadManager().loadActivityPeriodActuals(fields, sWhereClause, sOrderBy));
        if(boParent instanceof Activity)
        {
            Activity parent = (Activity)boParent;
            return(parent.loadActivityPeriodActuals(fields, sWhereClause, sOrderBy));
        }
        // The BaselineProject test comes before the Project test. Keep that order if the two types
        // are related by inheritance, or a baseline parent would take the Project branch.
        if(boParent instanceof BaselineProject)
        {
            BaselineProject parent = (BaselineProject)boParent;
            return(parent.loadAllActivityPeriodActuals(fields, sWhereClause, sOrderBy));
        }
        if(boParent instanceof Project)
        {
            Project parent = (Project)boParent;
            return(parent.loadAllActivityPeriodActuals(fields, sWhereClause, sOrderBy));
        }
        if(boParent instanceof FinancialPeriod)
        {
            FinancialPeriod parent = (FinancialPeriod)boParent;
            return(parent.loadActivityPeriodActuals(fields, sWhereClause, sOrderBy));
        }
        if(boParent instanceof WBS)
        {
            WBS parent = (WBS)boParent;
            return(parent.loadActivityPeriodActuals(fields, sWhereClause, sOrderBy));
        }
        else
        {
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    /**
     * Unlike the overload above, this one skips the parents' own load methods and builds the query
     * itself. The parent's "ObjectId" is matched to one child field, so a WBS parent with ObjectId
     * 42 yields the records whose WBSObjectId is 42.
     */
    public BOIterator<ActivityPeriodActual> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if(boParent == null)
        {
            // In this null-parent branch the requested fields come before the default load fields.
            // The parent branches below pass them in the opposite order to their own loadIterator
            // overload.
            return(BOHelperBase.loadIterator(session, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, fields, ActivityPeriodActual.getInternalDefaultLoadFields(), ActivityPeriodActual.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId));
        }
        if(boParent instanceof Activity)
        {
             return(BOHelperBase.loadIterator(boParent, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, ActivityPeriodActual.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "ActivityObjectId" }, ActivityPeriodActual.getInternalAllFieldsSet(), options, txId));
        }
        if(boParent instanceof BaselineProject)
        {
             // A baseline parent and a regular project parent both match on ProjectObjectId, so
             // the two branches differ only in which instanceof test selects them.
             return(BOHelperBase.loadIterator(boParent, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, ActivityPeriodActual.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ActivityPeriodActual.getInternalAllFieldsSet(), options, txId));
        }
        if(boParent instanceof Project)
        {
             return(BOHelperBase.loadIterator(boParent, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, ActivityPeriodActual.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ActivityPeriodActual.getInternalAllFieldsSet(), options, txId));
        }
        if(boParent instanceof FinancialPeriod)
        {
             // Matching on FinancialPeriodObjectId returns every activity's record for that
             // period. Matching on ActivityObjectId instead returns one activity's records across
             // periods.
             return(BOHelperBase.loadIterator(boParent, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, ActivityPeriodActual.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "FinancialPeriodObjectId" }, ActivityPeriodActual.getInternalAllFieldsSet(), options, txId));
        }
        if(boParent instanceof WBS)
        {
             return(BOHelperBase.loadIterator(boParent, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, ActivityPeriodActual.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "WBSObjectId" }, ActivityPeriodActual.getInternalAllFieldsSet(), options, txId));
        }
        else
        {
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }
    /**
     * Forwards to ActivityPeriodActual.load, with no options or transaction id.
     */
    public BOIterator<ActivityPeriodActual> load(Session session, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return(ActivityPeriodActual.load(session, fields, objIds));
    }

    /**
     * Single-id form of the load above. It returns one object instead of an iterator.
     */
    public ActivityPeriodActual load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return(ActivityPeriodActual.load(session, fields, objId));
    }

    /**
     * Copies the list into a typed array, then hands it to ActivityPeriodActual.update.
     */
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ActivityPeriodActual.update(session, (ActivityPeriodActual[])alObjects.toArray(new ActivityPeriodActual[alObjects.size()]));
    }

    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Requests that take options and a transaction id enter here and reach
        // BOHelperBase.updateObjects directly.
        BOHelperBase.updateObjects(session, (ActivityPeriodActual[])alObjects.toArray(new ActivityPeriodActual[alObjects.size()]), opt, txId);
    }

    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Copies the list into a typed array, then hands it to ActivityPeriodActual.delete.
        ActivityPeriodActual.delete(session, (ActivityPeriodActual[])alObjects.toArray(new ActivityPeriodActual[alObjects.size()]));
    }

    /**
     * Always throws, whatever the arguments, so callers must use the two-argument delete.
     */
    public void delete(Session session, List alObjects, ObjectId replacementParent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("ActivityPeriodActual objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes null as the third argument, between the object array and the options.
        BOHelperBase.deleteObjects(session, (ActivityPeriodActual[])alObjects.toArray(new ActivityPeriodActual[alObjects.size()]), null, opt, txId);
    }
}
