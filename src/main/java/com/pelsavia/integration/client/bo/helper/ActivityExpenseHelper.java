/*
 * Builds the metadata that the generic business-object helper base needs for ActivityExpense, then
 * routes load, create, update and delete calls to the right place. The constructor fills parallel
 * tables of reflective getters and setters, their type codes, and name-to-index maps. It also
 * records which ObjectId fields point at which classes, which associations load by which method,
 * and which fields may not be null. Parent-scoped loads pick a query by the parent's runtime type.
 * Public create, update and delete go through static ActivityExpense methods, while the protected
 * Internal variants call BOHelperBase directly with request options and a remote transaction id.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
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
import com.pelsavia.integration.client.bo.enm.AccrualType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Per-type helper for ActivityExpense; all table state lives in fields inherited from BOHelperImpl
 * and is filled once, in the constructor.
 */
public class ActivityExpenseHelper extends BOHelperImpl<ActivityExpense> implements InternalBOHelper<ActivityExpense>
{
    /**
     * Package-private, so only code in this package can construct the helper; it throws if any
     * reflective lookup below fails, so no half-filled helper is ever returned.
     */
    ActivityExpenseHelper() throws BusinessObjectException
    {
        // Passes the simple class name, "ActivityExpense", as the type name, along with three
        // flags whose meaning lives in BOHelperImpl.
        super(ActivityExpense.class.getSimpleName(), false, true, false);

        // Set the internal fields needed for BOHelperImpl
        Class boClass = ActivityExpense.class;
        globalFlag = false;
        // ObjectId is the only key field added here.
        keyFields.add("ObjectId");
        pluralName = "ActivityExpenses";
        defaultParentClassName = "Project";
        // ExpenseItem is the field named for logging, and it is also in the non-nullable list
        // below.
        loggingFieldName = "ExpenseItem";
        wsdlGroup = "Activity";
        // Default value for the AccrualType enum field, keyed by field name; AccrualType is also
        // listed as non-nullable.
        enumDefaultValues.put("AccrualType", "Uniform Over Activity");
        // Capacity 35 matches getter slots 0 to 34 filled below; adding a readable field means
        // raising this size and the two array lengths that follow, or the extra assignment throws
        // ArrayIndexOutOfBoundsException.
        fieldIndexes = new HashMap<String, Integer>(35);
        getters = new Method[35];
        getterTypes = new int[35];
        // Capacity 19 matches setter slots 0 to 18; writable fields use their own index space,
        // separate from the getter indexes.
        writableFieldIndexes = new HashMap<String, Integer>(19);
        setters = new Method[19];
        setterTypes = new int[19];
        // Each ObjectId-valued field is mapped to the class name it refers to; the five entries
        // here must stay in step with referencedObjects further down, which lists the same five
        // fields.
        objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        objectIdFieldClassNames.put("CostAccountObjectId", "CostAccount");
        objectIdFieldClassNames.put("ExpenseCategoryObjectId", "ExpenseCategory");
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("WBSObjectId", "WBS");
        // Association names are paired with loader method names given as plain strings, so the
        // compiler cannot catch a misspelled or renamed method here.
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("ExpenseCategory", "loadExpenseCategory");
        addLoadAssociation("Activity", "loadActivity");
        addLoadAssociation("CostAccount", "loadCostAccount");
        addLoadAssociation("UDFValue", "loadUDFValues");
        // Three reference fields listed in the order WBS, Project, Activity.
        fillDownFields = new String[] {"WBSObjectId", "ProjectObjectId", "ActivityObjectId"};
        // Only ActivityObjectId forms a driving-reference group; CostAccountObjectId and
        // ExpenseCategoryObjectId are non-driving. WBSObjectId and ProjectObjectId are in neither
        // list, only in fillDownFields.
        drivingReferences = new String[][]{{"ActivityObjectId"}};
        nonDrivingReferences = new String[]{"CostAccountObjectId", "ExpenseCategoryObjectId"};
        referencedObjects.put("ActivityObjectId", "Activity");
        referencedObjects.put("ExpenseCategoryObjectId", "ExpenseCategory");
        referencedObjects.put("WBSObjectId", "WBS");
        referencedObjects.put("ProjectObjectId", "Project");
        referencedObjects.put("CostAccountObjectId", "CostAccount");

        // Now set up the fields using reflection
        try
        {
            // Getters
            getters[0] = boClass.getMethod("getObjectId", (Class[])null);
            // For every getter, slot i of getters, slot i of getterTypes and the fieldIndexes
            // entry name to i must agree. For example, "AccrualType" maps to 14, getters[14] is
            // getAccrualType and getterTypes[14] is the AccrualType enum type.
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", new Integer(0));
            getters[1] = boClass.getMethod("getActivityObjectId", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityObjectId", new Integer(1));
            // ActivityId, ProjectId and the other name and id strings below are readable only;
            // none of them gets a setter entry.
            getters[2] = boClass.getMethod("getActivityId", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityId", new Integer(2));
            getters[3] = boClass.getMethod("getProjectObjectId", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", new Integer(3));
            getters[4] = boClass.getMethod("getProjectId", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectId", new Integer(4));
            getters[5] = boClass.getMethod("getExpenseCategoryObjectId", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ExpenseCategoryObjectId", new Integer(5));
            getters[6] = boClass.getMethod("getCostAccountObjectId", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("CostAccountObjectId", new Integer(6));
            getters[7] = boClass.getMethod("getWBSObjectId", (Class[])null);
            getterTypes[7] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("WBSObjectId", new Integer(7));
            getters[8] = boClass.getMethod("getExpenseItem", (Class[])null);
            getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ExpenseItem", new Integer(8));
            getters[9] = boClass.getMethod("getExpenseCategoryName", (Class[])null);
            getterTypes[9] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ExpenseCategoryName", new Integer(9));
            getters[10] = boClass.getMethod("getCostAccountName", (Class[])null);
            getterTypes[10] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CostAccountName", new Integer(10));
            getters[11] = boClass.getMethod("getCostAccountId", (Class[])null);
            getterTypes[11] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CostAccountId", new Integer(11));
            getters[12] = boClass.getMethod("getActivityName", (Class[])null);
            getterTypes[12] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityName", new Integer(12));
            getters[13] = boClass.getMethod("getVendor", (Class[])null);
            getterTypes[13] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Vendor", new Integer(13));
            // Enum-typed field: the type code is TYPE_ENUM_ACCRUALTYPE rather than TYPE_STRING,
            // and the matching setter below takes AccrualType.class.
            getters[14] = boClass.getMethod("getAccrualType", (Class[])null);
            getterTypes[14] = FieldTypes.TYPE_ENUM_ACCRUALTYPE;
            fieldIndexes.put("AccrualType", new Integer(14));
            getters[15] = boClass.getMethod("getDocumentNumber", (Class[])null);
            getterTypes[15] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("DocumentNumber", new Integer(15));
            getters[16] = boClass.getMethod("getUnitOfMeasure", (Class[])null);
            getterTypes[16] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("UnitOfMeasure", new Integer(16));
            getters[17] = boClass.getMethod("getAutoComputeActuals", (Class[])null);
            getterTypes[17] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("AutoComputeActuals", new Integer(17));
            // PlannedCost, ActualCost, RemainingCost and PricePerUnit carry the cost type code;
            // the unit fields that follow use TYPE_DOUBLE.
            getters[18] = boClass.getMethod("getPlannedCost", (Class[])null);
            getterTypes[18] = FieldTypes.TYPE_COST;
            fieldIndexes.put("PlannedCost", new Integer(18));
            getters[19] = boClass.getMethod("getActualCost", (Class[])null);
            getterTypes[19] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualCost", new Integer(19));
            getters[20] = boClass.getMethod("getRemainingCost", (Class[])null);
            getterTypes[20] = FieldTypes.TYPE_COST;
            fieldIndexes.put("RemainingCost", new Integer(20));
            getters[21] = boClass.getMethod("getPricePerUnit", (Class[])null);
            getterTypes[21] = FieldTypes.TYPE_COST;
            fieldIndexes.put("PricePerUnit", new Integer(21));
            getters[22] = boClass.getMethod("getPlannedUnits", (Class[])null);
            getterTypes[22] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("PlannedUnits", new Integer(22));
            getters[23] = boClass.getMethod("getActualUnits", (Class[])null);
            getterTypes[23] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("ActualUnits", new Integer(23));
            getters[24] = boClass.getMethod("getRemainingUnits", (Class[])null);
            getterTypes[24] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("RemainingUnits", new Integer(24));
            getters[25] = boClass.getMethod("getExpenseDescription", (Class[])null);
            getterTypes[25] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ExpenseDescription", new Integer(25));
            getters[26] = boClass.getMethod("getAtCompletionUnits", (Class[])null);
            getterTypes[26] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("AtCompletionUnits", new Integer(26));
            getters[27] = boClass.getMethod("getAtCompletionCost", (Class[])null);
            getterTypes[27] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("AtCompletionCost", new Integer(27));
            getters[28] = boClass.getMethod("getExpensePercentComplete", (Class[])null);
            getterTypes[28] = FieldTypes.TYPE_PERCENT;
            fieldIndexes.put("ExpensePercentComplete", new Integer(28));
            getters[29] = boClass.getMethod("getOverBudget", (Class[])null);
            getterTypes[29] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("OverBudget", new Integer(29));
            // CreateDate through IsBaseline, slots 30 to 34, have no setters, so they are
            // read-only through these tables.
            getters[30] = boClass.getMethod("getCreateDate", (Class[])null);
            getterTypes[30] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", new Integer(30));
            getters[31] = boClass.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[31] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", new Integer(31));
            getters[32] = boClass.getMethod("getCreateUser", (Class[])null);
            getterTypes[32] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", new Integer(32));
            getters[33] = boClass.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[33] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", new Integer(33));
            getters[34] = boClass.getMethod("getIsBaseline", (Class[])null);
            getterTypes[34] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", new Integer(34));

            // Setters
            Class accrualTypeClass = AccrualType.class;
            // Setter indexes differ from getter indexes. For example, AccrualType is 14 in
            // fieldIndexes but 6 in writableFieldIndexes, so code must use the map that matches
            // the direction of access.
            setters[0] = boClass.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", new Integer(0));
            // ProjectObjectId and WBSObjectId have getters (slots 3 and 7) but no setters, so of
            // the five reference fields only ActivityObjectId, ExpenseCategoryObjectId and
            // CostAccountObjectId are writable.
            setters[1] = boClass.getMethod("setActivityObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityObjectId", new Integer(1));
            setters[2] = boClass.getMethod("setExpenseCategoryObjectId", objectIdType);
            setterTypes[2] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ExpenseCategoryObjectId", new Integer(2));
            setters[3] = boClass.getMethod("setCostAccountObjectId", objectIdType);
            setterTypes[3] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("CostAccountObjectId", new Integer(3));
            setters[4] = boClass.getMethod("setExpenseItem", stringType);
            setterTypes[4] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("ExpenseItem", new Integer(4));
            setters[5] = boClass.getMethod("setVendor", stringType);
            setterTypes[5] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Vendor", new Integer(5));
            // Parameter types must match the declared setter signatures exactly; getMethod does no
            // widening or boxing, so a mismatch raises NoSuchMethodException.
            setters[6] = boClass.getMethod("setAccrualType", accrualTypeClass);
            setterTypes[6] = FieldTypes.TYPE_ENUM_ACCRUALTYPE;
            writableFieldIndexes.put("AccrualType", new Integer(6));
            setters[7] = boClass.getMethod("setDocumentNumber", stringType);
            setterTypes[7] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("DocumentNumber", new Integer(7));
            setters[8] = boClass.getMethod("setUnitOfMeasure", stringType);
            setterTypes[8] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("UnitOfMeasure", new Integer(8));
            // AutoComputeActuals is looked up with booleanType and is non-nullable; the cost and
            // unit setters that follow take costType and doubleType.
            setters[9] = boClass.getMethod("setAutoComputeActuals", booleanType);
            setterTypes[9] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("AutoComputeActuals", new Integer(9));
            setters[10] = boClass.getMethod("setPlannedCost", costType);
            setterTypes[10] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("PlannedCost", new Integer(10));
            setters[11] = boClass.getMethod("setActualCost", costType);
            setterTypes[11] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ActualCost", new Integer(11));
            setters[12] = boClass.getMethod("setRemainingCost", costType);
            setterTypes[12] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("RemainingCost", new Integer(12));
            setters[13] = boClass.getMethod("setPricePerUnit", costType);
            setterTypes[13] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("PricePerUnit", new Integer(13));
            setters[14] = boClass.getMethod("setPlannedUnits", doubleType);
            setterTypes[14] = FieldTypes.TYPE_DOUBLE;
            writableFieldIndexes.put("PlannedUnits", new Integer(14));
            setters[15] = boClass.getMethod("setActualUnits", doubleType);
            setterTypes[15] = FieldTypes.TYPE_DOUBLE;
            writableFieldIndexes.put("ActualUnits", new Integer(15));
            setters[16] = boClass.getMethod("setRemainingUnits", doubleType);
            setterTypes[16] = FieldTypes.TYPE_DOUBLE;
            writableFieldIndexes.put("RemainingUnits", new Integer(16));
            setters[17] = boClass.getMethod("setExpenseDescription", stringType);
            setterTypes[17] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("ExpenseDescription", new Integer(17));
            // ExpensePercentComplete uses percentType, the same code as its getter at slot 28; 35
            // getters minus 19 setters leaves 16 fields with no setter entry.
            setters[18] = boClass.getMethod("setExpensePercentComplete", percentType);
            setterTypes[18] = FieldTypes.TYPE_PERCENT;
            writableFieldIndexes.put("ExpensePercentComplete", new Integer(18));

            // UDF Setters
            udfSetters = new Method[7];
            udfSetters[0] = boClass.getMethod("setUDFText", objectIdType, stringType);
            udfSetters[1] = boClass.getMethod("setUDFStartDate", objectIdType, beginDateType);
            udfSetters[2] = boClass.getMethod("setUDFFinishDate", objectIdType, endDateType);
            udfSetters[3] = boClass.getMethod("setUDFCost", objectIdType, costType);
            // The double and integer UDF setters take wrapper types, unlike the primitive-style
            // doubleType used by the plain unit setters.
            udfSetters[4] = boClass.getMethod("setUDFDouble", objectIdType, doubleWrapperType);
            udfSetters[5] = boClass.getMethod("setUDFInteger", objectIdType, integerWrapperType);
            udfSetters[6] = boClass.getMethod("setUDFIndicator", objectIdType, udfIndicatorType);
        }
        catch (NoSuchMethodException nsme)
        {
            throw new BusinessObjectException("Unable to initialize " + "ActivityExpenseHelper object", nsme);
        }

        // Create the Non Nullable fields list
        nonNullableFields.add("ActivityObjectId");
        nonNullableFields.add("IsBaseline");
        nonNullableFields.add("ActivityId");
        nonNullableFields.add("ExpenseItem");
        nonNullableFields.add("PlannedUnits");
        nonNullableFields.add("PricePerUnit");
        nonNullableFields.add("ProjectObjectId");
        nonNullableFields.add("AutoComputeActuals");
        nonNullableFields.add("ObjectId");
        nonNullableFields.add("RemainingUnits");
        nonNullableFields.add("AccrualType");

        // Runs last, after every field table above has been filled.
        loadVarCharLengths();
    }

    /**
     * Each field-list getter returns the static list that ActivityExpense itself declares, so the
     * helper and the object class read from one definition.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        return ActivityExpense.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return ActivityExpense.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return ActivityExpense.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return ActivityExpense.getWritableFields();
    }

    /**
     * Default load fields are also passed to every BOHelperBase.loadIterator call below, so this
     * list is used whenever the caller gives no explicit fields.
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ActivityExpense.getInternalDefaultLoadFields();
    }

    /**
     * Another static list taken from ActivityExpense.
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ActivityExpense.getMinimumXMLExportFields();
    }

    @Override
    public String[] getMainFields()
    {
        return ActivityExpense.getMainFields();
    }

    /**
     * Returns the same definition constant that the load overloads below pass to BOHelperBase.
     */
    @Override
    protected BusinessObjectDef loadBODef()
    {
        return ActivityExpenseDef.ACTIVITYEXPENSE_DEF;
    }

    /**
     * Creates a new, unsaved object bound to the session.
     */
    @Override
    public ActivityExpense newBusinessObject(Session session)
    {
        return new ActivityExpense(session);
    }

    /**
     * Builds an object for an existing ObjectId; this constructor may throw
     * BusinessObjectException, so the signature declares it.
     */
    @Override
    public ActivityExpense newBusinessObject(Session session,
        ObjectId objectId)
        throws BusinessObjectException
    {
        return new ActivityExpense(session, objectId);
    }

    /**
     * Turns one row of a fetched row set into an object. A null or empty row set yields null
     * rather than an exception.
     */
    @Override
    protected ActivityExpense createFromRowSet(Session session,
        PrmRowSet rowSet,
        int iIndex)
        throws BusinessObjectException
    {
        // The only guard here is null or zero records; with one record and iIndex 5, the call
        // still reaches the constructor, and any range check happens there.
        if (rowSet == null || rowSet.getRecordCount() == 0)
        {
            return null;
        }

        return new ActivityExpense(session, rowSet, iIndex);
    }

    /**
     * Gives generic code a correctly typed array. For example, iSize 3 yields an
     * ActivityExpense[3] of nulls.
     */
    @Override
    public ActivityExpense[] createBusinessObjectArray(int iSize)
    {
        return new ActivityExpense[iSize];
    }

    /**
     * Unscoped query over all activity expenses, filtered only by the where clause. The array
     * passed as sOrderByFields goes into the same argument slot that the other overloads give
     * their fields list.
     */
    @Override
    public BOIterator<ActivityExpense> load(Session session,
        String[] sOrderByFields,
        String sWhereClause,
        String sOrderByClause,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session,
                                                     ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                                     sOrderByFields,
                                                     ActivityExpense.getInternalDefaultLoadFields(),
                                                     ActivityExpense.getInternalAllFieldsSet(),
                                                     sWhereClause,
                                                     sOrderByClause,
                                                     options,
                                                     txId);
    }

    /**
     * Loads by an explicit ObjectId array instead of a where clause, with the same default-field
     * and all-field sets as the other load paths.
     */
    @Override
    public BOIterator<ActivityExpense> load(Session session,
        String[] fields,
        ObjectId[] objectIds,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        return BOHelperBase.loadIterator(session,
                                                     ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                                     fields,
                                                     ActivityExpense.getInternalDefaultLoadFields(),
                                                     ActivityExpense.getInternalAllFieldsSet(),
                                                     objectIds,
                                                     options,
                                                     txId);
    }

    /**
     * The raw List is copied into a typed array; an element that is not an ActivityExpense makes
     * toArray throw ArrayStoreException before anything is sent.
     */
    @Override
    public ObjectId[] create(Session session,
                             List alObjects)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        return ActivityExpense.create(session, (ActivityExpense[])alObjects.toArray(new ActivityExpense[alObjects.size()]));
    }

    /**
     * Unlike create above, this calls BOHelperBase directly and passes the required-create field
     * list, request options and transaction id.
     */
    @Override
    protected ObjectId[] createInternal(Session session,
                                        List alObjects,
                                        PRequestOptions options,
                                        RemoteTXId txId)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        return BOHelperBase.createObjects(session,
                                                    getRequiredCreateFields(),
                                                    (ActivityExpense[])alObjects.toArray(new ActivityExpense[alObjects.size()]),
                                                    options,
                                                    txId);
    }

    /**
     * Dispatches on the parent's runtime type, testing in the order written. A null parent loads
     * through the session's enterprise load manager, and any unlisted type throws.
     */
    @Override
    public BOIterator<ActivityExpense> load(Session session,
                                     BusinessObject parent,
                                     String[] sOrderByFields,
                                     String sWhereClause,
                                     String sOrderByClause)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        if (parent == null)
        {
            return session.getEnterpriseLoadManager().loadActivityExpenses(sOrderByFields,
                                                                      sWhereClause,
                                                                      sOrderByClause);
        }
        else if (parent instanceof ExpenseCategory)
        {
            return ((ExpenseCategory)parent).loadActivityExpenses(sOrderByFields,
                    sWhereClause,
                    sOrderByClause);
        }
        else if (parent instanceof Activity)
        {
            return ((Activity)parent).loadActivityExpenses(sOrderByFields,
                    sWhereClause,
                    sOrderByClause);
        }
        else if (parent instanceof BaselineProject)
        {
            return ((BaselineProject)parent).loadAllActivityExpenses(sOrderByFields,
                                                                          sWhereClause,
                                                                          sOrderByClause);
        }
        else if (parent instanceof Project)
        {
            // Project parents call loadAllActivityExpenses, as BaselineProject does; the other
            // parents call loadActivityExpenses.
            return ((Project)parent).loadAllActivityExpenses(sOrderByFields,
                                                                          sWhereClause,
                                                                          sOrderByClause);
        }
        else if (parent instanceof CostAccount)
        {
            return ((CostAccount)parent).loadActivityExpenses(sOrderByFields,
                    sWhereClause,
                    sOrderByClause);
        }
        else if (parent instanceof WBS)
        {
            return ((WBS)parent).loadActivityExpenses(sOrderByFields,
                    sWhereClause,
                    sOrderByClause);
        }
        else
            throw new BusinessObjectException("Invalid parent " +
                                              "for this type of business object.");
    }

    /**
     * Same dispatch order as the overload above, but every branch goes straight to BOHelperBase
     * with options and a transaction id instead of calling the parent's own loader.
     */
    @Override
    public BOIterator<ActivityExpense> load(Session session,
        BusinessObject parent,
        String[] fields,
        String sWhereClause,
        String sOrderByClause,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // A null parent falls back to the unscoped query, identical in arguments to the
        // where-clause overload at the top.
        if (parent == null)
        {
            return BOHelperBase.loadIterator(session,
                                                         ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                                         fields,
                                                         ActivityExpense.getInternalDefaultLoadFields(),
                                                         ActivityExpense.getInternalAllFieldsSet(),
                                                         sWhereClause,
                                                         sOrderByClause,
                                                         options,
                                                         txId);
        }
        else if (parent instanceof ExpenseCategory)
        {
            // Scoped load: the parent's ObjectId field is given alongside the child's
            // ExpenseCategoryObjectId field. Field-list order also differs from the null-parent
            // call, with default fields placed before the caller's fields.
            return BOHelperBase.loadIterator(parent,
                                                        ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                                        ActivityExpense.getInternalDefaultLoadFields(),
                                                        fields,
                                                        sWhereClause,
                                                        sOrderByClause,
                                                        new String[]{"ObjectId"},
                                                        new String[]{"ExpenseCategoryObjectId"},
                                                        ActivityExpense.getInternalAllFieldsSet(),
                                                        options,
                                                        txId);
        }
        else if (parent instanceof Activity)
        {
            // The only branch with two parent fields: ObjectId is given with ActivityObjectId, and
            // ProjectObjectId is given with null.
            return BOHelperBase.loadIterator(parent,
                                                        ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                                        ActivityExpense.getInternalDefaultLoadFields(),
                                                        fields,
                                                        sWhereClause,
                                                        sOrderByClause,
                                                        new String[]{"ObjectId","ProjectObjectId"},
                                                        new String[]{"ActivityObjectId",null},
                                                        ActivityExpense.getInternalAllFieldsSet(),
                                                        options,
                                                        txId);
        }
        else if (parent instanceof BaselineProject)
        {
            // Baseline and ordinary projects both use the parent's ObjectId against the child's
            // ProjectObjectId; only the branch order above separates them.
            return BOHelperBase.loadIterator(parent,
                                                        ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                                        ActivityExpense.getInternalDefaultLoadFields(),
                                                        fields,
                                                        sWhereClause,
                                                        sOrderByClause,
                                                        new String[]{"ObjectId"},
                                                        new String[]{"ProjectObjectId"},
                                                        ActivityExpense.getInternalAllFieldsSet(),
                                                        options,
                                                        txId);
        }
        else if (parent instanceof Project)
        {
            return BOHelperBase.loadIterator(parent,
                                                        ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                                        ActivityExpense.getInternalDefaultLoadFields(),
                                                        fields,
                                                        sWhereClause,
                                                        sOrderByClause,
                                                        new String[]{"ObjectId"},
                                                        new String[]{"ProjectObjectId"},
                                                        ActivityExpense.getInternalAllFieldsSet(),
                                                        options,
                                                        txId);
        }
        else if (parent instanceof CostAccount)
        {
            // Cost-account parents are given with CostAccountObjectId.
            return BOHelperBase.loadIterator(parent,
                                                        ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                                        ActivityExpense.getInternalDefaultLoadFields(),
                                                        fields,
                                                        sWhereClause,
                                                        sOrderByClause,
                                                        new String[]{"ObjectId"},
                                                        new String[]{"CostAccountObjectId"},
                                                        ActivityExpense.getInternalAllFieldsSet(),
                                                        options,
                                                        txId);
        }
        else if (parent instanceof WBS)
        {
            // WBS parents are given with WBSObjectId, one of the fill-down fields declared in the
            // constructor.
            return BOHelperBase.loadIterator(parent,
                                                        ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                                        ActivityExpense.getInternalDefaultLoadFields(),
                                                        fields,
                                                        sWhereClause,
                                                        sOrderByClause,
                                                        new String[]{"ObjectId"},
                                                        new String[]{"WBSObjectId"},
                                                        ActivityExpense.getInternalAllFieldsSet(),
                                                        options,
                                                        txId);
        }
        else
            throw new BusinessObjectException("Invalid parent " +
                                              "for this type of business object.");
    }

    /**
     * Simple form with no request options or transaction id; it delegates to ActivityExpense's
     * static loader.
     */
    @Override
    public BOIterator<ActivityExpense> load(Session session,
        String[] fields,
        ObjectId[] objectIds)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        return ActivityExpense.load(session, fields, objectIds);
    }

    /**
     * Single-object form; it returns one ActivityExpense rather than an iterator.
     */
    @Override
    public ActivityExpense load(Session session,
        String[] fields,
        ObjectId objectId)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        return ActivityExpense.load(session, fields, objectId);
    }

    /**
     * Public update goes through the static ActivityExpense.update; a non-ActivityExpense element
     * fails at toArray with ArrayStoreException.
     */
    @Override
    public void update(Session session,
                       List alObject)
           throws ServerException, NetworkException,
                  BusinessObjectException
    {
        ActivityExpense.update(session, (ActivityExpense[])alObject.toArray(new ActivityExpense[alObject.size()]));
    }

    /**
     * Internal form that passes options and a transaction id directly to
     * BOHelperBase.updateObjects.
     */
    @Override
    protected void updateInternal(Session session,
                                  List alObject,
                                  PRequestOptions options,
                                  RemoteTXId txId)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (ActivityExpense[])alObject.toArray(new ActivityExpense[alObject.size()]),
            options, txId);
    }

    /**
     * Public delete goes through the static ActivityExpense.delete.
     */
    @Override
    public void delete(Session session,
                       List alObjects)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        ActivityExpense.delete(session, (ActivityExpense[])alObjects.toArray(new ActivityExpense[alObjects.size()]));
    }
    
    /**
     * Throws on every call, even for an empty list, so no replacement parent can ever be applied
     * to these objects.
     */
    @Override
    public void delete(Session session,
                       List alObjects,
                       ObjectId replacementParent)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        throw new BusinessObjectException("ActivityExpense objects may not be deleted with a replacement parent.");
    }

    /**
     * Internal delete that passes null in the slot between the objects and the options, then
     * passes the options and transaction id on to BOHelperBase.deleteObjects.
     */
    @Override
    protected void deleteInternal(Session session,
                                  List alObject,
                                  PRequestOptions options,
                                  RemoteTXId txId)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        BOHelperBase.deleteObjects(session, (ActivityExpense[])alObject.toArray(new ActivityExpense[alObject.size()]),
            null, options, txId);
    }
}
