/*
 * Describes the RiskResponseAction business object to the client layer: which fields exist and
 * which can be written, filtered or exported, how rows and arrays of the type are built, and where
 * load, create, update and delete requests go. Public operations hand off to static methods on
 * RiskResponseAction. The protected internal variants and the option-taking loads call
 * BOHelperBase with the RISKMITIGATION_DEF definition, request options and a transaction id. The
 * package-private constructor fills the inherited lookup tables once, resolving each getter and
 * setter by reflection so that a field name maps to an array slot. Parent-based loads pick their
 * path from the runtime class of the parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskMitigationDef;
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
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.RiskResponseActionStatus;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.RiskResponseAction;
import com.pelsavia.integration.client.bo.object.RiskResponseActionImpact;
import com.pelsavia.integration.client.bo.object.RiskResponsePlan;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper class for RiskResponseAction business object
 */
public class RiskResponseActionHelper extends BOHelperImpl<RiskResponseAction> implements InternalBOHelper<RiskResponseAction>
{
    // Get an array of required fields in order to create a business object
    // of this type via a call to create().
    @Override
	public String[] getRequiredCreateFields()
    {
        // Like the other field-list methods here, this defers to a static list on
        // RiskResponseAction, so field names come from one source shared by the helper and the
        // object class.
        return RiskResponseAction.getRequiredCreateFields();
    }

    /**
     * getMainFields below returns this same static list, so the main fields and the full field
     * list are always identical.
     */
    @Override
	public String[] getAllFields()
    {
        return RiskResponseAction.getAllFields();
    }


    // Get an array of valid filterable fields you can specify when loading
    // this business object.
    @Override
	public String[] getFilterableFields()
    {
        return RiskResponseAction.getFilterableFields();
    }

    // Get an array of the writable fields of this business object.
    @Override
	public String[] getWritableFields()
    {
        return RiskResponseAction.getWritableFields();
    }

    /**
     * Both option-taking database loads and every branch of the option-taking parent load pass
     * this list to BOHelperBase alongside the caller's own fields.
     */
    @Override
	public String[] getInternalDefaultLoadFields()
    {
        return RiskResponseAction.getInternalDefaultLoadFields();
    }

    /**
     * Get minimum fields to export for this object.
     */
    @Override
	public String[] getMinimumXMLExportFields()
    {
        return RiskResponseAction.getMinimumXMLExportFields();
    }


    // The main fields are all fields of this business object.
    @Override
	public String[] getMainFields()
    {
        return RiskResponseAction.getAllFields();
    }


    @Override
	protected BusinessObjectDef loadBODef()
    {
        // Returns the same definition constant that the load methods below pass straight to
        // BOHelperBase.
        return RiskMitigationDef.RISKMITIGATION_DEF;
    }

    /**
     * Returns a new empty business object.
     */
    @Override
	public RiskResponseAction newBusinessObject(Session session)
    {
        return new RiskResponseAction(session);
    }

    /**
     * Returns an empty business object with only the ObjectId set.
     */
    @Override
	public RiskResponseAction newBusinessObject(Session session, ObjectId objId) throws BusinessObjectException
    {
        return new RiskResponseAction(session, objId);
    }

    @Override
    protected RiskResponseAction createFromRowSet(Session session,
                PrmRowSet rowSet, int index) throws BusinessObjectException
    {
        try
        {
            // A null or empty row set yields null rather than an object, so callers must check the
            // result; otherwise the RiskResponseAction constructor reads the row at index.
            if (rowSet == null || rowSet.size() == 0)
                return null;
            else
                return new RiskResponseAction(session, rowSet, index);
        }
        catch (Exception e)
        {
            // Any failure from size() or the constructor, checked or unchecked, is rewrapped with
            // the same message and the original as its cause, so callers only ever see
            // BusinessObjectException.
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }


    @Override
	public RiskResponseAction[] createBusinessObjectArray(int size)
    {
        // Gives base-class code a typed array of the requested length; a size of 0 yields an empty
        // array, and a negative size makes Java throw NegativeArraySizeException.
        return new RiskResponseAction[size];
    }



    /**
     * Load one or more objects from the database.
     */
    @Override
	public BOIterator<RiskResponseAction> load(Session session, String[] fields,
                String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // Query load: the where clause and order-by pass to BOHelperBase as given, together with
        // the caller's fields, the default load fields and the full field set.
        return BOHelperBase.loadIterator(session, RiskMitigationDef.RISKMITIGATION_DEF, fields,
                RiskResponseAction.getInternalDefaultLoadFields(), RiskResponseAction.getInternalAllFieldsSet(),
                whereClause, orderBy, options, txId);
    }

    /**
     * Load one or more objects from the database.
     */
    @Override
	public BOIterator<RiskResponseAction> load(Session session, String[] fields,
                ObjectId[] keys, PRequestOptions options, RemoteTXId txId) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // Same as the query form, but rows are selected by the given ObjectId keys instead of a
        // where clause and order-by.
        return BOHelperBase.loadIterator(session, RiskMitigationDef.RISKMITIGATION_DEF, fields,
                RiskResponseAction.getInternalDefaultLoadFields(), RiskResponseAction.getInternalAllFieldsSet(), keys,
                options, txId);
    }

    /**
     * Creates one or more objects in the database.
     * On success, returns an array of object IDs for the newly created objects.
     */
    @Override
	public ObjectId[] create(Session session, List alBos) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // Converts the raw list to a typed array and defers to the static create on
        // RiskResponseAction; an element of another class makes toArray throw ArrayStoreException,
        // and an empty list passes a zero-length array.
        return RiskResponseAction.create(session, (RiskResponseAction[])
            alBos.toArray(new RiskResponseAction[alBos.size()]));
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alBos,
                PRequestOptions options, RemoteTXId txId) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // Unlike create, this path goes straight to BOHelperBase and also passes the required
        // create fields, along with the caller's request options and transaction id.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), (RiskResponseAction[])
            alBos.toArray(new RiskResponseAction[alBos.size()]),
                options, txId);
    }


    /**
     * Load one or more child objects from the parent of the
     * specified type into the array of business objects.
     */
    @Override
	public BOIterator<RiskResponseAction> load(Session session, BusinessObject parentBo,
                String[] fields, String whereClause, String orderBy) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // With no parent the load is enterprise-wide, through the session's load manager.
        // Otherwise the branch depends on the parent's class, tested in a fixed order:
        // BaselineProject is checked before Project, so an object that is both takes the baseline
        // path. The RiskResponseActionImpact branch loads the single action that the impact refers
        // to and wraps it in a DetachedBOIterator, ignoring whereClause and orderBy. Any other
        // parent class throws.
        if (parentBo == null)
            return session.getEnterpriseLoadManager().loadRiskResponseActions(
                    fields, whereClause, orderBy);

        else if (parentBo instanceof Activity)
            return (((Activity) parentBo).loadRiskResponseActions(fields,
                                                                                   whereClause, orderBy));
        else if (parentBo instanceof BaselineProject)
            return (((BaselineProject) parentBo).loadRiskResponseActions(fields,
                                                                                   whereClause, orderBy));
        else if (parentBo instanceof Project)
            return (((Project) parentBo).loadRiskResponseActions(fields,
                                                                                   whereClause, orderBy));
        else if (parentBo instanceof RiskResponseActionImpact)
            return (new DetachedBOIterator<RiskResponseAction>(
                      ((RiskResponseActionImpact) parentBo).loadRiskResponseAction(fields)));
        else if (parentBo instanceof RiskResponsePlan)
            return (((RiskResponsePlan) parentBo).loadRiskResponseActions(fields,
                                                                                   whereClause, orderBy));
        else
            throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    /**
     * Load one or more child objects from the parent of the
     * specified type into the array of business objects.
     */
    @Override
	public BOIterator<RiskResponseAction> load(Session session, BusinessObject parentBo,
                String[] fields, String whereClause, String orderBy,
                PRequestOptions options, RemoteTXId txId) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // Same dispatch as the overload above, but each branch calls BOHelperBase directly with
        // options and a transaction id. The two parallel arrays pair field names on the parent
        // with field names on RiskResponseAction. For an Activity parent, its ObjectId pairs with
        // ActivityObjectId; for an impact the direction flips, so its RiskResponseActionObjectId
        // pairs with the action's ObjectId. A RiskResponsePlan parent gets two pairs, the second
        // with null on the action side. Project and BaselineProject use identical pairs.
        if (parentBo == null)
            return BOHelperBase.loadIterator(session, RiskMitigationDef.RISKMITIGATION_DEF, fields,
                    RiskResponseAction.getInternalDefaultLoadFields(), RiskResponseAction.getInternalAllFieldsSet(),
                    whereClause, orderBy, options, txId);

        else if (parentBo instanceof Activity)
            return BOHelperBase.loadIterator(parentBo, RiskMitigationDef.RISKMITIGATION_DEF,
                    RiskResponseAction.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                    new String[] { "ObjectId" }, new String[] { "ActivityObjectId" },
                    RiskResponseAction.getInternalAllFieldsSet(), options, txId);
        else if (parentBo instanceof BaselineProject)
            return BOHelperBase.loadIterator(parentBo, RiskMitigationDef.RISKMITIGATION_DEF,
                    RiskResponseAction.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                    new String[] { "ObjectId" }, new String[] { "ProjectObjectId" },
                    RiskResponseAction.getInternalAllFieldsSet(), options, txId);
        else if (parentBo instanceof Project)
            return BOHelperBase.loadIterator(parentBo, RiskMitigationDef.RISKMITIGATION_DEF,
                    RiskResponseAction.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                    new String[] { "ObjectId" }, new String[] { "ProjectObjectId" },
                    RiskResponseAction.getInternalAllFieldsSet(), options, txId);
        else if (parentBo instanceof RiskResponseActionImpact)
            return BOHelperBase.loadIterator(parentBo, RiskMitigationDef.RISKMITIGATION_DEF,
                    RiskResponseAction.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                    new String[] { "RiskResponseActionObjectId" }, new String[] { "ObjectId" },
                    RiskResponseAction.getInternalAllFieldsSet(), options, txId);
        else if (parentBo instanceof RiskResponsePlan)
            return BOHelperBase.loadIterator(parentBo, RiskMitigationDef.RISKMITIGATION_DEF,
                    RiskResponseAction.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                    new String[] { "ObjectId", "ProjectObjectId" }, new String[] { "RiskResponsePlanObjectId", null },
                    RiskResponseAction.getInternalAllFieldsSet(), options, txId);
        else
            throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    /**
     * Load one or more objects from the database.
     */
    @Override
	public BOIterator<RiskResponseAction> load(Session session, String[] fields,
                ObjectId[] keys) throws ServerException, NetworkException,
            BusinessObjectException
    {
        // Key-based load without options or transaction id; it goes to the static load on
        // RiskResponseAction rather than to BOHelperBase.
        return RiskResponseAction.load(session, fields, keys);
    }

    /**
     * Load one or more objects from the database.
     */
    @Override
	public RiskResponseAction load(Session session, String[] fields,
                ObjectId objId) throws ServerException, NetworkException,
            BusinessObjectException
    {
        // Single-key form of the load above; it returns the object itself instead of an iterator.
        return RiskResponseAction.load(session, fields, objId);
    }

    @Override
	public void update(Session session, List alBos) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // Mirrors create: the list is converted to a typed array, with the same
        // ArrayStoreException on a foreign element, then passed to the static update on
        // RiskResponseAction.
        RiskResponseAction.update(session, (RiskResponseAction[])
            alBos.toArray(new RiskResponseAction[alBos.size()]));
    }

    @Override
    protected void updateInternal(Session session, List alBos,
                PRequestOptions options, RemoteTXId txId) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // The internal update passes the typed array, options and transaction id directly to
        // BOHelperBase.
        BOHelperBase.updateObjects(session, (RiskResponseAction[])
            alBos.toArray(new RiskResponseAction[alBos.size()]),
                options, txId);
    }

    /**
     * Delete one or more objects from the database.
     */
    @Override
	public void delete(Session session, List alBos) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // Deletes go through the static delete on RiskResponseAction, with the same list-to-array
        // conversion as create and update.
        RiskResponseAction.delete(session, (RiskResponseAction[])
            alBos.toArray(new RiskResponseAction[alBos.size()]));
    }

    /**
     * Delete one or more objects from the database.
     */
    @Override
	public void delete(Session session, List alBos,
                ObjectId newParent) throws ServerException, NetworkException,
            BusinessObjectException
    {
        // This overload throws for any list and any newParent value, so callers must use the
        // two-argument delete instead.
        throw new BusinessObjectException(
            "RiskResponseAction objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alBos,
                PRequestOptions options, RemoteTXId txId) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // The internal delete passes the typed array, a null third argument, options and the
        // transaction id to BOHelperBase.
        BOHelperBase.deleteObjects(session, (RiskResponseAction[])
            alBos.toArray(new RiskResponseAction[alBos.size()]), null,
                options, txId);
    }

    /**
     * Package-private, so only code in this package can build the helper. It throws
     * BusinessObjectException if RiskResponseAction lacks any expected getter or setter, so no
     * partly filled helper is returned.
     */
    RiskResponseActionHelper() throws BusinessObjectException
    {
        super("RiskResponseAction", false, false, false);

        globalFlag = false;
        // ObjectId is the only key field this constructor adds; it is also the first writable
        // field registered below.
        keyFields.add("ObjectId");

        pluralName = "RiskResponseActions";
        loggingFieldName = "";
        wsdlGroup = "Risk";
        apiVersion = "V1";

        // allocate internal maps to accomidate all fields, including read-only fields
        fieldIndexes = new HashMap<String, Integer>(34);
        // The getter tables hold 34 slots, one per readable field, numbered 0 to 33 below. An
        // index past that size throws ArrayIndexOutOfBoundsException, which the catch below does
        // not handle, so adding a readable field means growing all three sizes together.
        getters = new Method[34];
        getterTypes = new int[34];

        // Setters use their own numbering over 14 slots, 0 to 13. A field's setter index is not
        // its getter index: ObjectId is getter 2 but setter 0.
        writableFieldIndexes = new HashMap<String, Integer>(14);
        setters = new Method[14];
        setterTypes = new int[14];

        // Maps each foreign ObjectId field to the name of the class it refers to.
        objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("ResourceObjectId", "Resource");
        objectIdFieldClassNames.put("RiskObjectId", "Risk");
        objectIdFieldClassNames.put("RiskResponsePlanObjectId", "RiskResponsePlan");

        // Navigation properties and the methods that load them
        addLoadAssociation("RiskResponsePlan", "loadRiskResponsePlan");
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("Activity", "loadActivity");
        // Impacts are the one plural association, loaded through loadRiskResponseActionImpacts,
        // while the other four associations load a single object each.
        addLoadAssociation("RiskResponseActionImpact", "loadRiskResponseActionImpacts");
        addLoadAssociation("Resource", "loadResource");

        // RiskResponsePlanObjectId is the driving reference, held as a two-level array with one
        // single-element group; ActivityObjectId and ResourceObjectId are non-driving.
        drivingReferences = new String[][] {{"RiskResponsePlanObjectId"}};
        nonDrivingReferences = new String[] {"ActivityObjectId", "ResourceObjectId"};
        // ProjectObjectId is recorded only as a referenced object, not as a driving or non-driving
        // reference, and it gets no setter below.
        referencedObjects.put("ProjectObjectId", "Project");

        // The following code runs through all property methods and put them
        // into the correct address in the correct array. This way, finding
        // the method based on the property name is very fast.
        Class<RiskResponseAction> c = RiskResponseAction.class;
        // Each getter lookup passes a null parameter array, which Class.getMethod treats as no
        // parameters, so only public no-argument methods match; if one is absent, getMethod raises
        // NoSuchMethodException.
        try
        {
            ///////////////////////////////////////////////////////////////////
            //
            // The following block gets all the arrays initialized for all the
            // property getter methods.
            //
            ///////////////////////////////////////////////////////////////////

            // RiskObjectId
            getters[0] = c.getMethod("getRiskObjectId", (Class[]) null);
            // Each entry fills three tables with one index: the Method, its FieldTypes code, and
            // the name-to-index map. A name lookup therefore gives one int that indexes both
            // arrays.
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RiskObjectId", Integer.valueOf(0));

            // RiskId
            getters[1] = c.getMethod("getRiskId", (Class[]) null);
            getterTypes[1] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskId", Integer.valueOf(1));

            // ObjectId
            getters[2] = c.getMethod("getObjectId", (Class[]) null);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", Integer.valueOf(2));

            // RiskResponsePlanObjectId
            getters[3] = c.getMethod("getRiskResponsePlanObjectId", (Class[]) null);
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RiskResponsePlanObjectId", Integer.valueOf(3));

            // ResourceObjectId
            getters[4] = c.getMethod("getResourceObjectId", (Class[]) null);
            getterTypes[4] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ResourceObjectId", Integer.valueOf(4));

            // ResourceName
            getters[5] = c.getMethod("getResourceName", (Class[]) null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceName", Integer.valueOf(5));

            // ResourceId
            getters[6] = c.getMethod("getResourceId", (Class[]) null);
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceId", Integer.valueOf(6));

            // RiskResponsePlanId
            getters[7] = c.getMethod("getRiskResponsePlanId", (Class[]) null);
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskResponsePlanId", Integer.valueOf(7));

            // RiskResponsePlanName
            getters[8] = c.getMethod("getRiskResponsePlanName", (Class[]) null);
            getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskResponsePlanName", Integer.valueOf(8));

            // ProjectObjectId
            getters[9] = c.getMethod("getProjectObjectId", (Class[]) null);
            getterTypes[9] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", Integer.valueOf(9));

            // ProjectId
            getters[10] = c.getMethod("getProjectId", (Class[]) null);
            getterTypes[10] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectId", Integer.valueOf(10));

            // ProjectName
            getters[11] = c.getMethod("getProjectName", (Class[]) null);
            getterTypes[11] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectName", Integer.valueOf(11));

            // ActivityObjectId
            getters[12] = c.getMethod("getActivityObjectId", (Class[]) null);
            getterTypes[12] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityObjectId", Integer.valueOf(12));

            // ActivityId
            getters[13] = c.getMethod("getActivityId", (Class[]) null);
            getterTypes[13] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityId", Integer.valueOf(13));

            // ActivityName
            getters[14] = c.getMethod("getActivityName", (Class[]) null);
            getterTypes[14] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityName", Integer.valueOf(14));

            // Id
            getters[15] = c.getMethod("getId", (Class[]) null);
            getterTypes[15] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Id", Integer.valueOf(15));

            // Name
            getters[16] = c.getMethod("getName", (Class[]) null);
            getterTypes[16] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", Integer.valueOf(16));

            // StartDate
            getters[17] = c.getMethod("getStartDate", (Class[]) null);
            // Start-type dates are tagged TYPE_BEGINDATE and finish-type dates TYPE_ENDDATE, here
            // and for the planned pair below, matching the beginDateType and endDateType
            // parameters of their setters.
            getterTypes[17] = FieldTypes.TYPE_BEGINDATE;
            fieldIndexes.put("StartDate", Integer.valueOf(17));

            // FinishDate
            getters[18] = c.getMethod("getFinishDate", (Class[]) null);
            getterTypes[18] = FieldTypes.TYPE_ENDDATE;
            fieldIndexes.put("FinishDate", Integer.valueOf(18));

            // PlannedStartDate
            getters[19] = c.getMethod("getPlannedStartDate", (Class[]) null);
            getterTypes[19] = FieldTypes.TYPE_BEGINDATE;
            fieldIndexes.put("PlannedStartDate", Integer.valueOf(19));

            // PlannedFinishDate
            getters[20] = c.getMethod("getPlannedFinishDate", (Class[]) null);
            getterTypes[20] = FieldTypes.TYPE_ENDDATE;
            fieldIndexes.put("PlannedFinishDate", Integer.valueOf(20));

            // RemainingCost
            getters[21] = c.getMethod("getRemainingCost", (Class[]) null);
            getterTypes[21] = FieldTypes.TYPE_COST;
            fieldIndexes.put("RemainingCost", Integer.valueOf(21));

            // ActualCost
            getters[22] = c.getMethod("getActualCost", (Class[]) null);
            getterTypes[22] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualCost", Integer.valueOf(22));

            // PlannedCost
            getters[23] = c.getMethod("getPlannedCost", (Class[]) null);
            getterTypes[23] = FieldTypes.TYPE_COST;
            fieldIndexes.put("PlannedCost", Integer.valueOf(23));

            // Status
            getters[24] = c.getMethod("getStatus", (Class[]) null);
            // Tracing Status: fieldIndexes gives 24, so getters[24] is getStatus and
            // getterTypes[24] is the status enum code; writableFieldIndexes gives 13, so
            // setters[13] is setStatus with the same type code.
            getterTypes[24] = FieldTypes.TYPE_ENUM_RISKRESPONSEACTIONSTATUS;
            fieldIndexes.put("Status", Integer.valueOf(24));

            // CreateDate
            getters[25] = c.getMethod("getCreateDate", (Class[]) null);
            // CreateDate and LastUpdateDate use plain TYPE_DATE, and like the two user fields
            // after them they have no setter.
            getterTypes[25] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", Integer.valueOf(25));

            // LastUpdateDate
            getters[26] = c.getMethod("getLastUpdateDate", (Class[]) null);
            getterTypes[26] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", Integer.valueOf(26));

            // CreateUser
            getters[27] = c.getMethod("getCreateUser", (Class[]) null);
            getterTypes[27] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", Integer.valueOf(27));

            // LastUpdateUser
            getters[28] = c.getMethod("getLastUpdateUser", (Class[]) null);
            getterTypes[28] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", Integer.valueOf(28));

            // IsBaseline
            getters[29] = c.getMethod("getIsBaseline", (Class[]) null);
            getterTypes[29] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", Integer.valueOf(29));

            // IsTemplate
            getters[30] = c.getMethod("getIsTemplate", (Class[]) null);
            getterTypes[30] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsTemplate", Integer.valueOf(30));

            // Score
            getters[31] = c.getMethod("getScore", (Class[]) null);
            // Score and ScoreColor are typed as ints and ScoreText as a string; none of the three
            // is writable.
            getterTypes[31] = FieldTypes.TYPE_INT;
            fieldIndexes.put("Score", Integer.valueOf(31));

            // ScoreText
            getters[32] = c.getMethod("getScoreText", (Class[]) null);
            getterTypes[32] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ScoreText", Integer.valueOf(32));

            // ScoreColor
            getters[33] = c.getMethod("getScoreColor", (Class[]) null);
            getterTypes[33] = FieldTypes.TYPE_INT;
            fieldIndexes.put("ScoreColor", Integer.valueOf(33));

            // The enum class is held in a local so the setStatus lookup can name it as the
            // parameter type. getMethod matches parameter types exactly, so setStatus must declare
            // a RiskResponseActionStatus parameter.
            Class<? extends EnumType> CLASS_ENUM_RISKRESPONSEACTIONSTATUS = RiskResponseActionStatus.class;


            ///////////////////////////////////////////////////////////////////
            //
            // The following block gets all the arrays initialized for all the
            // update methods.
            //
            ///////////////////////////////////////////////////////////////////

            // ObjectId
            setters[0] = c.getMethod("setObjectId", objectIdType);
            // Setters are looked up with the parameter-type fields inherited from the base class
            // (objectIdType, stringType, beginDateType, endDateType, costType), so each setter's
            // declared parameter must be exactly that type.
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

            // RiskResponsePlanObjectId
            setters[1] = c.getMethod("setRiskResponsePlanObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("RiskResponsePlanObjectId", Integer.valueOf(1));

            // ResourceObjectId
            setters[2] = c.getMethod("setResourceObjectId", objectIdType);
            setterTypes[2] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ResourceObjectId", Integer.valueOf(2));

            // ActivityObjectId
            setters[3] = c.getMethod("setActivityObjectId", objectIdType);
            setterTypes[3] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityObjectId", Integer.valueOf(3));

            // Id
            setters[4] = c.getMethod("setId", stringType);
            setterTypes[4] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Id", Integer.valueOf(4));

            // Name
            setters[5] = c.getMethod("setName", stringType);
            setterTypes[5] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", Integer.valueOf(5));

            // StartDate
            setters[6] = c.getMethod("setStartDate", beginDateType);
            setterTypes[6] = FieldTypes.TYPE_BEGINDATE;
            writableFieldIndexes.put("StartDate", Integer.valueOf(6));

            // FinishDate
            setters[7] = c.getMethod("setFinishDate", endDateType);
            setterTypes[7] = FieldTypes.TYPE_ENDDATE;
            writableFieldIndexes.put("FinishDate", Integer.valueOf(7));

            // PlannedStartDate
            setters[8] = c.getMethod("setPlannedStartDate", beginDateType);
            setterTypes[8] = FieldTypes.TYPE_BEGINDATE;
            writableFieldIndexes.put("PlannedStartDate", Integer.valueOf(8));

            // PlannedFinishDate
            setters[9] = c.getMethod("setPlannedFinishDate", endDateType);
            setterTypes[9] = FieldTypes.TYPE_ENDDATE;
            writableFieldIndexes.put("PlannedFinishDate", Integer.valueOf(9));

            // RemainingCost
            setters[10] = c.getMethod("setRemainingCost", costType);
            // The three cost setters share costType and TYPE_COST, matching their getters at
            // indices 21 to 23.
            setterTypes[10] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("RemainingCost", Integer.valueOf(10));

            // ActualCost
            setters[11] = c.getMethod("setActualCost", costType);
            setterTypes[11] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ActualCost", Integer.valueOf(11));

            // PlannedCost
            setters[12] = c.getMethod("setPlannedCost", costType);
            setterTypes[12] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("PlannedCost", Integer.valueOf(12));

            // Status
            setters[13] = c.getMethod("setStatus", CLASS_ENUM_RISKRESPONSEACTIONSTATUS);
            setterTypes[13] = FieldTypes.TYPE_ENUM_RISKRESPONSEACTIONSTATUS;
            writableFieldIndexes.put("Status", Integer.valueOf(13));

        } catch(NoSuchMethodException ne) {
            // The missing-method error is kept as the cause, and the constructor fails at once
            // instead of leaving null slots in the tables.
            throw new BusinessObjectException("Unable to initialize RiskResponseActionHelper object", ne);
        }

        // Set up all queryable fields
        nonNullableFields.add("RiskResponsePlanName");
        // Along with RiskResponsePlanName, eighteen fields are marked non-nullable. Id is included
        // but Name is not, and several fields that have no setter, such as RiskId and
        // RiskResponsePlanId, are listed too.
        nonNullableFields.add("PlannedStartDate");
        nonNullableFields.add("PlannedCost");
        nonNullableFields.add("FinishDate");
        nonNullableFields.add("RiskObjectId");
        nonNullableFields.add("RiskResponsePlanObjectId");
        nonNullableFields.add("ActualCost");
        nonNullableFields.add("PlannedFinishDate");
        nonNullableFields.add("Status");
        nonNullableFields.add("IsBaseline");
        nonNullableFields.add("RiskResponsePlanId");
        nonNullableFields.add("StartDate");
        nonNullableFields.add("RemainingCost");
        nonNullableFields.add("IsTemplate");
        nonNullableFields.add("RiskId");
        nonNullableFields.add("Id");
        nonNullableFields.add("ProjectObjectId");
        nonNullableFields.add("ObjectId");

        // Runs last, after every field name has been registered in the tables above.
        loadVarCharLengths();
    }
}
