/*
 * Describes the RiskResponsePlan business object to the generic helper machinery and routes its
 * create, load, update and delete requests. The constructor fills parallel reflection tables:
 * getter and setter Method arrays, their type codes, and name-to-index maps, along with key,
 * default, reference and non-nullable field sets. The field-list methods pass straight through to
 * static methods on RiskResponsePlan. Load, create, update and delete either call
 * RiskResponsePlan's static methods or pass RISKRESPONSEPLAN_DEF and the typed object array to
 * BOHelperBase. Parent-based loads pick a branch from the parent's runtime type, and each branch
 * joins the two objects on its own pair of key fields.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskResponsePlanDef;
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
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.client.bo.object.RiskResponseAction;
import com.pelsavia.integration.client.bo.object.RiskResponsePlan;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/** <b>RiskResponsePlanHelper</b> class holds the maps that define the
 *  property lists of the <i>RiskResponsePlan</i> class.
 */
public class RiskResponsePlanHelper extends BOHelperImpl<RiskResponsePlan> implements InternalBOHelper<RiskResponsePlan>
{
    /** Constructor */
    RiskResponsePlanHelper() throws BusinessObjectException
    {
        super("RiskResponsePlan", false, false, false);
        this.globalFlag = false;
        
        /* Unique fields */
        this.keyFields.add("ObjectId");
        
        this.pluralName = "RiskResponsePlans";
        this.loggingFieldName = "";
        // Risk is the default parent. This matches the single driving reference RiskObjectId below
        // and its place among the non-nullable fields.
        this.defaultParentClassName = "Risk";
        this.apiVersion = "V1";
        
        /* Fields that have default values  */
        this.enumDefaultValues.put("ResponseType", "Accept");
        
        // get/set
        this.fieldIndexes = new HashMap<>(27);
        // The three getter tables are parallel and sized for exactly 27 fields, indexes 0 to 26.
        // Adding a readable field means raising this size, or the new slot throws
        // ArrayIndexOutOfBoundsException during construction.
        this.getters = new Method[27];
        this.getterTypes = new int[27];
        // Setter tables hold only the 6 writable fields and use their own numbering. For example,
        // "Id" is getter slot 17 but setter slot 2, so an index from one table must never be used
        // in the other.
        this.writableFieldIndexes = new HashMap<>(6);
        this.setters = new Method[6];
        this.setterTypes = new int[6];
        
        // Records which business object class each ObjectId-valued field points to. ObjectId
        // itself is absent because it identifies this object and points to no other.
        this.objectIdFieldClassNames.put("ProjectObjectId", "Project");
        this.objectIdFieldClassNames.put("RiskObjectId", "Risk");

        // Pairs each associated class with the name of the method that loads it. The plural name
        // in the last entry reflects that one plan can have many response actions.
        addLoadAssociation("Risk", "loadRisk");
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("RiskResponseAction", "loadRiskResponseActions");

        // There is one group of driving references, and it holds only RiskObjectId.
        this.drivingReferences = new String[][] {
            {"RiskObjectId"},
        };

        // Only ProjectObjectId is listed as a referenced object here. RiskObjectId is mapped above
        // but not added to this map.
        this.referencedObjects.put("ProjectObjectId", "Project");

        
        // Every getMethod call below throws NoSuchMethodException if RiskResponsePlan lacks the
        // named public method. The catch turns that into a BusinessObjectException, so the helper
        // cannot be built half-initialized.
        Class<RiskResponsePlan> clazz = RiskResponsePlan.class;
        try 
        {
            // Passing a null parameter-type array to getMethod looks up the no-argument overload.
            // Each field fills the same slot in getters, getterTypes and fieldIndexes, so all
            // three stay aligned.
            this.getters[0] = clazz.getMethod("getObjectId", (Class<?>[])null);
            this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", 0);
            this.getters[1] = clazz.getMethod("getRiskObjectId", (Class<?>[])null);
            this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("RiskObjectId", 1);
            this.getters[2] = clazz.getMethod("getRiskId", (Class<?>[])null);
            this.getterTypes[2] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("RiskId", 2);
            this.getters[3] = clazz.getMethod("getRiskName", (Class<?>[])null);
            this.getterTypes[3] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("RiskName", 3);
            this.getters[4] = clazz.getMethod("getRemainingCost", (Class<?>[])null);
            this.getterTypes[4] = FieldTypes.TYPE_COST;
            this.fieldIndexes.put("RemainingCost", 4);
            this.getters[5] = clazz.getMethod("getPlannedCost", (Class<?>[])null);
            this.getterTypes[5] = FieldTypes.TYPE_COST;
            this.fieldIndexes.put("PlannedCost", 5);
            this.getters[6] = clazz.getMethod("getActualCost", (Class<?>[])null);
            this.getterTypes[6] = FieldTypes.TYPE_COST;
            this.fieldIndexes.put("ActualCost", 6);
            // Start and finish dates use the distinct begin-date and end-date type codes. The
            // audit dates further down use plain TYPE_DATE.
            this.getters[7] = clazz.getMethod("getStartDate", (Class<?>[])null);
            this.getterTypes[7] = FieldTypes.TYPE_BEGINDATE;
            this.fieldIndexes.put("StartDate", 7);
            this.getters[8] = clazz.getMethod("getFinishDate", (Class<?>[])null);
            this.getterTypes[8] = FieldTypes.TYPE_ENDDATE;
            this.fieldIndexes.put("FinishDate", 8);
            this.getters[9] = clazz.getMethod("getPlannedStartDate", (Class<?>[])null);
            this.getterTypes[9] = FieldTypes.TYPE_BEGINDATE;
            this.fieldIndexes.put("PlannedStartDate", 9);
            this.getters[10] = clazz.getMethod("getPlannedFinishDate", (Class<?>[])null);
            this.getterTypes[10] = FieldTypes.TYPE_ENDDATE;
            this.fieldIndexes.put("PlannedFinishDate", 10);
            this.getters[11] = clazz.getMethod("getScore", (Class<?>[])null);
            this.getterTypes[11] = FieldTypes.TYPE_INT;
            this.fieldIndexes.put("Score", 11);
            this.getters[12] = clazz.getMethod("getScoreText", (Class<?>[])null);
            this.getterTypes[12] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ScoreText", 12);
            this.getters[13] = clazz.getMethod("getScoreColor", (Class<?>[])null);
            this.getterTypes[13] = FieldTypes.TYPE_INT;
            this.fieldIndexes.put("ScoreColor", 13);
            this.getters[14] = clazz.getMethod("getProjectObjectId", (Class<?>[])null);
            this.getterTypes[14] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ProjectObjectId", 14);
            this.getters[15] = clazz.getMethod("getProjectId", (Class<?>[])null);
            this.getterTypes[15] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ProjectId", 15);
            this.getters[16] = clazz.getMethod("getProjectName", (Class<?>[])null);
            this.getterTypes[16] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ProjectName", 16);
            this.getters[17] = clazz.getMethod("getId", (Class<?>[])null);
            this.getterTypes[17] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Id", 17);
            this.getters[18] = clazz.getMethod("getName", (Class<?>[])null);
            this.getterTypes[18] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Name", 18);
            this.getters[19] = clazz.getMethod("getIsActive", (Class<?>[])null);
            this.getterTypes[19] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("IsActive", 19);
            // ResponseType uses the risk-response-type enum code. Its default of "Accept" was
            // registered earlier in enumDefaultValues.
            this.getters[20] = clazz.getMethod("getResponseType", (Class<?>[])null);
            this.getterTypes[20] = FieldTypes.TYPE_ENUM_RISKRESPONSETYPE;
            this.fieldIndexes.put("ResponseType", 20);
            this.getters[21] = clazz.getMethod("getCreateDate", (Class<?>[])null);
            this.getterTypes[21] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", 21);
            this.getters[22] = clazz.getMethod("getLastUpdateDate", (Class<?>[])null);
            this.getterTypes[22] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", 22);
            this.getters[23] = clazz.getMethod("getCreateUser", (Class<?>[])null);
            this.getterTypes[23] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", 23);
            this.getters[24] = clazz.getMethod("getLastUpdateUser", (Class<?>[])null);
            this.getterTypes[24] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", 24);
            this.getters[25] = clazz.getMethod("getIsBaseline", (Class<?>[])null);
            this.getterTypes[25] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("IsBaseline", 25);
            this.getters[26] = clazz.getMethod("getIsTemplate", (Class<?>[])null);
            this.getterTypes[26] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("IsTemplate", 26);
            
            // The enum class is needed as the parameter type when looking up setResponseType in
            // setter slot 5.
            Class<? extends EnumType> enumClazz0 = com.pelsavia.integration.client.bo.enm.RiskResponseType.class;

            
            // The parameter types objectIdType, stringType and booleanType come from inherited
            // fields. getMethod needs the exact declared parameter type to find each setter.
            this.setters[0] = clazz.getMethod("setObjectId", objectIdType);
            this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", 0);
            this.setters[1] = clazz.getMethod("setRiskObjectId", objectIdType);
            this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("RiskObjectId", 1);
            this.setters[2] = clazz.getMethod("setId", stringType);
            this.setterTypes[2] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Id", 2);
            this.setters[3] = clazz.getMethod("setName", stringType);
            this.setterTypes[3] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Name", 3);
            // IsActive is writable. IsBaseline and IsTemplate have getters only, so they are
            // readable but cannot be set through this helper.
            this.setters[4] = clazz.getMethod("setIsActive", booleanType);
            this.setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
            this.writableFieldIndexes.put("IsActive", 4);
            this.setters[5] = clazz.getMethod("setResponseType", enumClazz0);
            this.setterTypes[5] = FieldTypes.TYPE_ENUM_RISKRESPONSETYPE;
            this.writableFieldIndexes.put("ResponseType", 5);
        }
        catch (NoSuchMethodException nsme)
        {
            // The NoSuchMethodException is kept as the cause, so the missing method name is still
            // available when the message is too general.
            throw new BusinessObjectException("Unable to initialize "
                + "RiskResponsePlanHelper object", nsme);
        }

        /* Default report fields */
        
        this.nonNullableFields.add("Name");
        // The non-nullable set includes read-only derived fields such as RiskId and the three
        // costs. The dates, score fields and project name fields are left nullable.
        this.nonNullableFields.add("ResponseType");
        this.nonNullableFields.add("IsBaseline");
        this.nonNullableFields.add("IsActive");
        this.nonNullableFields.add("RemainingCost");
        this.nonNullableFields.add("IsTemplate");
        this.nonNullableFields.add("RiskId");
        this.nonNullableFields.add("PlannedCost");
        this.nonNullableFields.add("Id");
        this.nonNullableFields.add("RiskObjectId");
        this.nonNullableFields.add("ProjectObjectId");
        this.nonNullableFields.add("ActualCost");
        this.nonNullableFields.add("ObjectId");

        // This runs last, after every field table above has been filled.
        loadVarCharLengths();
    }

    /** 
     * Returns the list of fields that are required for the
     * create() operation.
     * @see #create
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // This delegates to the static list on RiskResponsePlan, and create() here relies on this
        // list being correct.
        return RiskResponsePlan.getRequiredCreateFields();
    }

    /** 
     * Returns the list of all the fields defined on a
     * <i>RiskResponsePlan</i> object.
     */
    @Override
    public String[] getAllFields()
    {
        return RiskResponsePlan.getAllFields();
    }

    /** 
     * Returns the main fields; for this object these are all fields.
     */
    @Override
    public String[] getMainFields()
    {
        // This deliberately returns the same array source as getAllFields, so there is no narrower
        // main-field subset.
        return RiskResponsePlan.getAllFields();
    }

    /**
     * Returns the list of fields that can be used to
     * filter a load() method.
     */
    @Override
    public String[] getFilterableFields()
    {
        return RiskResponsePlan.getFilterableFields();
    }

    /** 
     * Returns the list of fields that can be modified
     * on the business object.
     */
    @Override
    public String[] getWritableFields()
    {
        return RiskResponsePlan.getWritableFields();
    }

    /** 
     * Returns the list of fields that are loaded with a
     * wildcard load when explicit fields are not specified.
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        // This is the field list used when a caller loads without naming explicit fields. Every
        // load path below passes it through.
        return RiskResponsePlan.getInternalDefaultLoadFields();
    }

    /** 
     * Returns the minimum set of fields for XML export.
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return RiskResponsePlan.getMinimumXMLExportFields();
    }

    /**
     * Returns RiskResponsePlanDef
     */    
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The same definition constant is passed to every BOHelperBase load call in this class.
        return RiskResponsePlanDef.RISKRESPONSEPLAN_DEF;
    }
    
    /**
     * Creates an instance of a <i>RiskResponsePlan</i> business object.
     * @param   session - the session object or any object derived from it.
     * @return  the newly created <i>RiskResponsePlan</i> business object.
     */
    @Override
    public RiskResponsePlan newBusinessObject(Session session)
    {
        return new RiskResponsePlan(session);
    }

    /**
     * This builds the object around an existing ObjectId rather than loading it from a row set.
     */
    @Override
    public RiskResponsePlan newBusinessObject(Session session, ObjectId objId) throws BusinessObjectException
    {
	return new RiskResponsePlan(session, objId);
    }

    /**
     * Loads a <i>RiskResponsePlan</i> object from the specified row set.
     * @param session - the session object or any object derived from it.
     * @param row - the row set to load from.
     * @param rowNum - the row number to load.
     * @return the newly loaded <i>RiskResponsePlan</i> object, or null if the row set is null or empty.
     * @throws BusinessObjectException
     */
    @Override
    protected RiskResponsePlan createFromRowSet(Session session, final PrmRowSet row, int rowNum) throws BusinessObjectException
    {
        try
        {
            // A null or empty row set yields null instead of an object. A non-empty set is not
            // checked against rowNum here.
            if ( row == null || row.size() == 0 )
            {
                return null;
            }
            return new RiskResponsePlan(session, row, rowNum);
        }
        catch (Exception e)
        {
           // Any failure, including one thrown by the RiskResponsePlan constructor, is rethrown
           // with its original message and cause.
           throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    /**
     * Creates a <i>RiskResponsePlan</i> array of size n.
     * @param n - size of the array to create.
     * @return <i>RiskResponsePlan</i> array.
     */
    @Override
    public RiskResponsePlan[] createBusinessObjectArray(final int n)
    {
        // The returned array holds n null slots. A negative n throws NegativeArraySizeException.
        return new RiskResponsePlan[n];
    }
    
    
    /* 
     * Load methods
     */


    @Override
    public BOIterator<RiskResponsePlan> load(Session session, String[] actualFields,
                        String whereClause, String orderByClause, PRequestOptions options, RemoteTXId txId)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // This is a session-level query by where and order-by clauses. actualFields is listed
        // first, then the default field list and the full field set that apply when it gives no
        // fields.
        return BOHelperBase.loadIterator(session,
           RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
           actualFields,
           RiskResponsePlan.getInternalDefaultLoadFields(),
           RiskResponsePlan.getInternalAllFieldsSet(),
           whereClause,
           orderByClause,
           options,
           txId);
    }

    /**
     * This is the ObjectId-based counterpart of the query load above, with the same default and
     * full field sets.
     */
    @Override
    public BOIterator<RiskResponsePlan> load(Session session,
        String[] actualFields,
        ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session,
           RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
           actualFields,
           RiskResponsePlan.getInternalDefaultLoadFields(),
           RiskResponsePlan.getInternalAllFieldsSet(),
           objIds, options, txId);
    }
    
    
    /**
     * List.toArray with a typed array throws ArrayStoreException if the list holds anything other
     * than RiskResponsePlan objects. A null list throws NullPointerException.
     */
    @Override
    public ObjectId[] create(Session session, final List alObjects)
               throws ServerException, NetworkException, BusinessObjectException
    {
        return RiskResponsePlan.create(session, (RiskResponsePlan[])alObjects.
            toArray(new RiskResponsePlan[alObjects.size()]));
    }

    /**
     * Unlike create, this path passes the required-create-field list, request options and
     * transaction id to BOHelperBase.
     */
    @Override
    protected ObjectId[] createInternal(Session session, final List alObjects, PRequestOptions opt, RemoteTXId txId)
   	    throws ServerException, NetworkException, BusinessObjectException
    {
	return BOHelperBase.createObjects(session, getRequiredCreateFields(), (RiskResponsePlan[])
           alObjects.toArray(new RiskResponsePlan[alObjects.size()]), opt, txId);
    }

    
    @Override
    public BOIterator<RiskResponsePlan> load(Session session, BusinessObject boParent, String[] actualFields,
                             String whereClause, String orderByClause)
                             throws ServerException, NetworkException, BusinessObjectException
    {
        // With no parent, the load covers the whole enterprise through the session's load manager.
        if (boParent == null)
            return session.getEnterpriseLoadManager().loadRiskResponsePlans(actualFields,
                                                 whereClause, orderByClause);
        
        if (boParent instanceof Risk)
            return ((Risk)boParent).loadRiskResponsePlans(actualFields, whereClause, orderByClause);
        
        // instanceof also matches subclasses, and the first matching branch wins. This test
        // therefore has to stay ahead of the Project test to keep BaselineProject parents on their
        // own path.
        if (boParent instanceof BaselineProject)
            return ((BaselineProject)boParent).loadRiskResponsePlans(actualFields, whereClause, orderByClause);
        
        if (boParent instanceof Project)
            return ((Project)boParent).loadRiskResponsePlans(actualFields, whereClause, orderByClause);
        
        if (boParent instanceof RiskResponseAction)
        {
            // A response action refers to a single plan. That one object is wrapped in a
            // DetachedBOIterator, and the where and order-by clauses are not used.
            RiskResponsePlan obj = ((RiskResponseAction)boParent).loadRiskResponsePlan(actualFields);
            return new DetachedBOIterator<RiskResponsePlan>(obj);
        }
        
        // Any other parent type, such as one handled nowhere above, ends in this exception.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    /**
     * This mirrors the overload above, but it calls BOHelperBase with explicit join keys instead
     * of methods on the parent.
     */
    @Override
    public BOIterator<RiskResponsePlan> load(Session session, BusinessObject boParent, String[] actualFields,
                             String whereClause, String orderByClause, PRequestOptions options, RemoteTXId txId)
                             throws ServerException, NetworkException, BusinessObjectException
    {
        // A null parent behaves exactly like the session-level query load, including options and
        // txId.
        if (boParent == null)
            return BOHelperBase.loadIterator(session,
               RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
               actualFields,
               RiskResponsePlan.getInternalDefaultLoadFields(),
               RiskResponsePlan.getInternalAllFieldsSet(),
               whereClause,
               orderByClause,
               options,
               txId);
        
        // Note the argument order in these parent calls: default load fields come before
        // actualFields, which is the reverse of the session-level call.
        if (boParent instanceof Risk)
        {
            // The key arrays match by position. The parent's ObjectId matches the plan's
            // RiskObjectId, and the parent's ProjectObjectId is paired with null.
            return BOHelperBase.loadIterator(boParent,
                RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
                RiskResponsePlan.getInternalDefaultLoadFields(),
                actualFields,
                whereClause,
                orderByClause,
                new String[] {"ObjectId", "ProjectObjectId"} /* localKey */,
                new String[] {"RiskObjectId", null} /* foreignKey  */,
                RiskResponsePlan.getInternalAllFieldsSet(), options, txId);
        }
        
        if (boParent instanceof BaselineProject)
        {
            // Baseline and ordinary projects join the same way: the project's ObjectId is matched
            // against the plan's ProjectObjectId.
            return BOHelperBase.loadIterator(boParent,
                RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
                RiskResponsePlan.getInternalDefaultLoadFields(),
                actualFields,
                whereClause,
                orderByClause,
                new String[] {"ObjectId"} /* localKey */,
                new String[] {"ProjectObjectId"} /* foreignKey  */,
                RiskResponsePlan.getInternalAllFieldsSet(), options, txId);
        }
        
        if (boParent instanceof Project)
        {
            return BOHelperBase.loadIterator(boParent,
                RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
                RiskResponsePlan.getInternalDefaultLoadFields(),
                actualFields,
                whereClause,
                orderByClause,
                new String[] {"ObjectId"} /* localKey */,
                new String[] {"ProjectObjectId"} /* foreignKey  */,
                RiskResponsePlan.getInternalAllFieldsSet(), options, txId);
        }
        
        if (boParent instanceof RiskResponseAction)
        {
            // The join is reversed here. The action's RiskResponsePlanObjectId matches the plan's
            // ObjectId, which is a key field, so at most one plan is returned.
            return BOHelperBase.loadIterator(boParent,
                RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
                RiskResponsePlan.getInternalDefaultLoadFields(),
                actualFields,
                whereClause,
                orderByClause,
                new String[] {"RiskResponsePlanObjectId"} /* localKey */,
                new String[] {"ObjectId"} /* foreignKey  */,
                RiskResponsePlan.getInternalAllFieldsSet(), options, txId);
        }
        
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    
    
    /**
     * This delegates to the static loader and does not take options or a transaction id.
     */
    @Override
    public BOIterator<RiskResponsePlan> load(final Session session,
                                           final String[] actualFields,
                                           final ObjectId[] objIds)
                             throws ServerException, NetworkException,
                             BusinessObjectException
    {
        return RiskResponsePlan.load(session, actualFields, objIds);
    }

    /**
     * This is the single-object form, returning the plan itself rather than an iterator.
     */
    @Override
    public RiskResponsePlan load(Session session, String[] actualFields, ObjectId objId)
        throws ServerException, NetworkException,
                             BusinessObjectException
    {
        return RiskResponsePlan.load(session, actualFields, objId);
    }

	
    /**
     * The list is converted to a typed array just as in create, with the same ArrayStoreException
     * behavior for foreign elements.
     */
    @Override
    public void update(Session session, final List alObjects)
        throws ServerException, NetworkException,
        BusinessObjectException
    {
        RiskResponsePlan.update(session, (RiskResponsePlan[])alObjects.toArray(new RiskResponsePlan[alObjects.size()]));
    }

    @Override
    protected void updateInternal(Session session, final List alObjects, PRequestOptions opt, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
    {
	// This is the options-aware path, which passes the request options and transaction id to
	// BOHelperBase.
	BOHelperBase.updateObjects(session, (RiskResponsePlan[])alObjects.toArray(new RiskResponsePlan[alObjects.size()]), opt, txId);
    }
	
    @Override
    public void delete(Session session, final List alObjects)
        throws ServerException, NetworkException,
        BusinessObjectException
    {
        // Plain delete passes no options and delegates to the static method on RiskResponsePlan.
        RiskResponsePlan.delete(session, (RiskResponsePlan[])alObjects.toArray(new RiskResponsePlan[alObjects.size()]));
    }
	
    @Override
    public void delete(Session session, final List alObjects, ObjectId replacementParentObjId)
        throws ServerException, NetworkException,
        BusinessObjectException
    {
        // Deleting with a replacement parent is rejected for every call, whatever the list or
        // parent id holds.
        throw new BusinessObjectException("RiskResponsePlan objects may not be deleted " +
                                               "with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, final List alObjects, PRequestOptions opt, RemoteTXId txId)
	throws ServerException, NetworkException,
	BusinessObjectException
    {
	// The null argument fills the replacement-parent position, which matches the rejection of
	// replacement parents above.
	BOHelperBase.deleteObjects(session, (RiskResponsePlan[])alObjects.toArray(new RiskResponsePlan[alObjects.size()]),
	    null, opt, txId);
    }
}
