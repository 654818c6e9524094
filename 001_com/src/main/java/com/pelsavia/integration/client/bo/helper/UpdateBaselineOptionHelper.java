package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UpdateBaselineOptionDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.UpdateBaselineOption;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Reflection-driven helper for UpdateBaselineOption: it maps each field name to its getter or
 * setter so generic code can read and write fields by name. The type can only be loaded and
 * updated; every create and delete path throws.
 */
public class UpdateBaselineOptionHelper extends BOHelperImpl
    implements InternalBOHelper<UpdateBaselineOption>
{
    UpdateBaselineOptionHelper()
        throws BusinessObjectException
    {
        // The three false flags passed here are matched by the creatable, deletable and hasParent
        // fields set just below, so both views of the helper agree that there is no create, no
        // delete and no parent.
        super("UpdateBaselineOption", false, false, false);

        creatable = false;
        deletable = false;
        hasParent = false;

        // ObjectId is the only key field. Keyed loads and newBusinessObject(session, key) rely on
        // it to identify a row.
        keyFields.add("ObjectId");
        objectName = "UpdateBaselineOption";
        parentObjectName = "";
        serviceName = "UpdateBaselineOption";
        serviceVersion = "V1";

        // The size 41 must equal the number of getters registered below, indices 0 through 40.
        // Adding a field means raising all three sizes together, or the next index write throws
        // ArrayIndexOutOfBoundsException.
        getterIndexes = new HashMap<String,Integer>(41);
        getters = new Method[41];
        getterTypes = new int[41];

        // There are 39 setters against 41 getters because UserObjectId and UserName only have
        // getters. Setter indices therefore run two lower than the getter index for the same
        // field, for example ProjectDetails is getter 2 but setter 0.
        setterIndexes = new HashMap<String,Integer>(39);
        setters = new Method[39];
        setterTypes = new int[39];

        // UserObjectId is recorded as a reference to a User object. It is also the only getter
        // typed 10, unlike the 2 and 12 types used for every other field.
        referencedObjectTypes.put("UserObjectId", "User");

        // Every lookup below goes through this class. If a named method is missing or its
        // signature differs, getMethod throws NoSuchMethodException, and the constructor fails as
        // a whole instead of leaving a helper that is only partly filled.
        Class<UpdateBaselineOption> c = UpdateBaselineOption.class;

        try
        {
            // Method getter settings.
            getters[0] = c.getMethod("getUserObjectId", (Class<?>[])null);
            // Each getter slot has three parts that must line up: getters[i], getterTypes[i] and
            // the name-to-i entry in getterIndexes. The type code has to agree with the setter for
            // the same field, and every boolean field uses 2 on both sides.
            getterTypes[0] = 10;
            getterIndexes.put("UserObjectId", 0);

            getters[1] = c.getMethod("getUserName", (Class<?>[])null);
            getterTypes[1] = 12;
            getterIndexes.put("UserName", 1);

            getters[2] = c.getMethod("getProjectDetails", (Class<?>[])null);
            getterTypes[2] = 2;
            getterIndexes.put("ProjectDetails", 2);

            getters[3] = c.getMethod("getProjectUDFs", (Class<?>[])null);
            getterTypes[3] = 2;
            getterIndexes.put("ProjectUDFs", 3);

            getters[4] = c.getMethod("getProjectRisksIssuesAndThresholds", (Class<?>[])null);
            getterTypes[4] = 2;
            getterIndexes.put("ProjectRisksIssuesAndThresholds", 4);

            getters[5] = c.getMethod("getRiskUDFs", (Class<?>[])null);
            getterTypes[5] = 2;
            getterIndexes.put("RiskUDFs", 5);

            getters[6] = c.getMethod("getRiskAssignments", (Class<?>[])null);
            getterTypes[6] = 2;
            getterIndexes.put("RiskAssignments", 6);

            getters[7] = c.getMethod("getIssueUDFs", (Class<?>[])null);
            getterTypes[7] = 2;
            getterIndexes.put("IssueUDFs", 7);

            getters[8] = c.getMethod("getWorkProductsAndDocuments", (Class<?>[])null);
            getterTypes[8] = 2;
            getterIndexes.put("WorkProductsAndDocuments", 8);

            getters[9] = c.getMethod("getWPDocumentUDFs", (Class<?>[])null);
            getterTypes[9] = 2;
            getterIndexes.put("WPDocumentUDFs", 9);

            getters[10] = c.getMethod("getWbsUDFs", (Class<?>[])null);
            getterTypes[10] = 2;
            getterIndexes.put("WbsUDFs", 10);

            getters[11] = c.getMethod("getBatchModeEnabled", (Class<?>[])null);
            getterTypes[11] = 2;
            getterIndexes.put("BatchModeEnabled", 11);

            getters[12] = c.getMethod("getIgnoreLastUpdateDate", (Class<?>[])null);
            getterTypes[12] = 2;
            getterIndexes.put("IgnoreLastUpdateDate", 12);

            getters[13] = c.getMethod("getAllActivities", (Class<?>[])null);
            getterTypes[13] = 2;
            getterIndexes.put("AllActivities", 13);

            getters[14] = c.getMethod("getFilteredActivities", (Class<?>[])null);
            getterTypes[14] = 2;
            getterIndexes.put("FilteredActivities", 14);

            getters[15] = c.getMethod("getAddNewActivitiesData", (Class<?>[])null);
            getterTypes[15] = 2;
            getterIndexes.put("AddNewActivitiesData", 15);

            getters[16] = c.getMethod("getDeleteNonExistingActivities", (Class<?>[])null);
            getterTypes[16] = 2;
            getterIndexes.put("DeleteNonExistingActivities", 16);

            getters[17] = c.getMethod("getUpdateExistingActivities", (Class<?>[])null);
            getterTypes[17] = 2;
            getterIndexes.put("UpdateExistingActivities", 17);

            // The names GeneralActivitiInfo, BudgetUnitsCostWoRsrcAssignmnt and the like must
            // match the methods on UpdateBaselineOption exactly as they are spelled. Correcting
            // the spelling here alone would make getMethod fail.
            getters[18] = c.getMethod("getGeneralActivitiInfo", (Class<?>[])null);
            getterTypes[18] = 2;
            getterIndexes.put("GeneralActivitiInfo", 18);

            getters[19] = c.getMethod("getActivityNotebooks", (Class<?>[])null);
            getterTypes[19] = 2;
            getterIndexes.put("ActivityNotebooks", 19);

            getters[20] = c.getMethod("getActivityCodeAssignments", (Class<?>[])null);
            getterTypes[20] = 2;
            getterIndexes.put("ActivityCodeAssignments", 20);

            getters[21] = c.getMethod("getConstraints", (Class<?>[])null);
            getterTypes[21] = 2;
            getterIndexes.put("Constraints", 21);

            getters[22] = c.getMethod("getRelationships", (Class<?>[])null);
            getterTypes[22] = 2;
            getterIndexes.put("Relationships", 22);

            getters[23] = c.getMethod("getDatesDurationDatadates", (Class<?>[])null);
            getterTypes[23] = 2;
            getterIndexes.put("DatesDurationDatadates", 23);

            getters[24] = c.getMethod("getWbsAssignments", (Class<?>[])null);
            getterTypes[24] = 2;
            getterIndexes.put("WbsAssignments", 24);

            getters[25] = c.getMethod("getBudgetUnitsCostWoRsrcAssignmnt", (Class<?>[])null);
            getterTypes[25] = 2;
            getterIndexes.put("BudgetUnitsCostWoRsrcAssignmnt", 25);

            getters[26] = c.getMethod("getSteps", (Class<?>[])null);
            getterTypes[26] = 2;
            getterIndexes.put("Steps", 26);

            getters[27] = c.getMethod("getStepsUdf", (Class<?>[])null);
            getterTypes[27] = 2;
            getterIndexes.put("StepsUdf", 27);

            getters[28] = c.getMethod("getActualUnitsCostWoRsrcAssignmnt", (Class<?>[])null);
            getterTypes[28] = 2;
            getterIndexes.put("ActualUnitsCostWoRsrcAssignmnt", 28);

            getters[29] = c.getMethod("getActivityUdfs", (Class<?>[])null);
            getterTypes[29] = 2;
            getterIndexes.put("ActivityUdfs", 29);

            getters[30] = c.getMethod("getExpenses", (Class<?>[])null);
            getterTypes[30] = 2;
            getterIndexes.put("Expenses", 30);

            getters[31] = c.getMethod("getExpenseUdfs", (Class<?>[])null);
            getterTypes[31] = 2;
            getterIndexes.put("ExpenseUdfs", 31);

            getters[32] = c.getMethod("getAddNewRsrcRole", (Class<?>[])null);
            getterTypes[32] = 2;
            getterIndexes.put("AddNewRsrcRole", 32);

            getters[33] = c.getMethod("getActivityRsrcAssignmentUdfs", (Class<?>[])null);
            getterTypes[33] = 2;
            getterIndexes.put("ActivityRsrcAssignmentUdfs", 33);

            getters[34] = c.getMethod("getUpdateExistRsrcRoleAssignment", (Class<?>[])null);
            getterTypes[34] = 2;
            getterIndexes.put("UpdateExistRsrcRoleAssignment", 34);

            getters[35] = c.getMethod("getBudgetUnitsCost", (Class<?>[])null);
            getterTypes[35] = 2;
            getterIndexes.put("BudgetUnitsCost", 35);

            getters[36] = c.getMethod("getActivityInformation", (Class<?>[])null);
            getterTypes[36] = 2;
            getterIndexes.put("ActivityInformation", 36);

            getters[37] = c.getMethod("getActivityFilterId", (Class<?>[])null);
            // Fields 37 through 40 are strings with type code 12. The matching setters, 35 through
            // 38, are looked up with stringParamTypes rather than booleanParamTypes, so changing a
            // field's Java type means changing both the type code and the parameter array.
            getterTypes[37] = 12;
            getterIndexes.put("ActivityFilterId", 37);

            getters[38] = c.getMethod("getActivityFilterName", (Class<?>[])null);
            getterTypes[38] = 12;
            getterIndexes.put("ActivityFilterName", 38);

            getters[39] = c.getMethod("getActivitiesFilter", (Class<?>[])null);
            getterTypes[39] = 12;
            getterIndexes.put("ActivitiesFilter", 39);

            getters[40] = c.getMethod("getActivitiesFilterLogic", (Class<?>[])null);
            getterTypes[40] = 12;
            getterIndexes.put("ActivitiesFilterLogic", 40);

            // Method setter settings.
            setters[0] = c.getMethod("setProjectDetails", booleanParamTypes);
            setterTypes[0] = 2;
            setterIndexes.put("ProjectDetails", 0);

            setters[1] = c.getMethod("setProjectUDFs", booleanParamTypes);
            setterTypes[1] = 2;
            setterIndexes.put("ProjectUDFs", 1);

            setters[2] = c.getMethod("setProjectRisksIssuesAndThresholds", booleanParamTypes);
            setterTypes[2] = 2;
            setterIndexes.put("ProjectRisksIssuesAndThresholds", 2);

            setters[3] = c.getMethod("setRiskUDFs", booleanParamTypes);
            setterTypes[3] = 2;
            setterIndexes.put("RiskUDFs", 3);

            setters[4] = c.getMethod("setRiskAssignments", booleanParamTypes);
            setterTypes[4] = 2;
            setterIndexes.put("RiskAssignments", 4);

            setters[5] = c.getMethod("setIssueUDFs", booleanParamTypes);
            setterTypes[5] = 2;
            setterIndexes.put("IssueUDFs", 5);

            setters[6] = c.getMethod("setWorkProductsAndDocuments", booleanParamTypes);
            setterTypes[6] = 2;
            setterIndexes.put("WorkProductsAndDocuments", 6);

            setters[7] = c.getMethod("setWPDocumentUDFs", booleanParamTypes);
            setterTypes[7] = 2;
            setterIndexes.put("WPDocumentUDFs", 7);

            setters[8] = c.getMethod("setWbsUDFs", booleanParamTypes);
            setterTypes[8] = 2;
            setterIndexes.put("WbsUDFs", 8);

            setters[9] = c.getMethod("setBatchModeEnabled", booleanParamTypes);
            setterTypes[9] = 2;
            setterIndexes.put("BatchModeEnabled", 9);

            setters[10] = c.getMethod("setIgnoreLastUpdateDate", booleanParamTypes);
            setterTypes[10] = 2;
            setterIndexes.put("IgnoreLastUpdateDate", 10);

            setters[11] = c.getMethod("setAllActivities", booleanParamTypes);
            setterTypes[11] = 2;
            setterIndexes.put("AllActivities", 11);

            setters[12] = c.getMethod("setFilteredActivities", booleanParamTypes);
            setterTypes[12] = 2;
            setterIndexes.put("FilteredActivities", 12);

            setters[13] = c.getMethod("setAddNewActivitiesData", booleanParamTypes);
            setterTypes[13] = 2;
            setterIndexes.put("AddNewActivitiesData", 13);

            setters[14] = c.getMethod("setDeleteNonExistingActivities", booleanParamTypes);
            setterTypes[14] = 2;
            setterIndexes.put("DeleteNonExistingActivities", 14);

            setters[15] = c.getMethod("setUpdateExistingActivities", booleanParamTypes);
            setterTypes[15] = 2;
            setterIndexes.put("UpdateExistingActivities", 15);

            setters[16] = c.getMethod("setGeneralActivitiInfo", booleanParamTypes);
            setterTypes[16] = 2;
            setterIndexes.put("GeneralActivitiInfo", 16);

            setters[17] = c.getMethod("setActivityNotebooks", booleanParamTypes);
            setterTypes[17] = 2;
            setterIndexes.put("ActivityNotebooks", 17);

            setters[18] = c.getMethod("setActivityCodeAssignments", booleanParamTypes);
            setterTypes[18] = 2;
            setterIndexes.put("ActivityCodeAssignments", 18);

            setters[19] = c.getMethod("setConstraints", booleanParamTypes);
            setterTypes[19] = 2;
            setterIndexes.put("Constraints", 19);

            setters[20] = c.getMethod("setRelationships", booleanParamTypes);
            setterTypes[20] = 2;
            setterIndexes.put("Relationships", 20);

            setters[21] = c.getMethod("setDatesDurationDatadates", booleanParamTypes);
            setterTypes[21] = 2;
            setterIndexes.put("DatesDurationDatadates", 21);

            setters[22] = c.getMethod("setWbsAssignments", booleanParamTypes);
            setterTypes[22] = 2;
            setterIndexes.put("WbsAssignments", 22);

            setters[23] = c.getMethod("setBudgetUnitsCostWoRsrcAssignmnt", booleanParamTypes);
            setterTypes[23] = 2;
            setterIndexes.put("BudgetUnitsCostWoRsrcAssignmnt", 23);

            setters[24] = c.getMethod("setSteps", booleanParamTypes);
            setterTypes[24] = 2;
            setterIndexes.put("Steps", 24);

            setters[25] = c.getMethod("setStepsUdf", booleanParamTypes);
            setterTypes[25] = 2;
            setterIndexes.put("StepsUdf", 25);

            setters[26] = c.getMethod("setActualUnitsCostWoRsrcAssignmnt", booleanParamTypes);
            setterTypes[26] = 2;
            setterIndexes.put("ActualUnitsCostWoRsrcAssignmnt", 26);

            setters[27] = c.getMethod("setActivityUdfs", booleanParamTypes);
            setterTypes[27] = 2;
            setterIndexes.put("ActivityUdfs", 27);

            setters[28] = c.getMethod("setExpenses", booleanParamTypes);
            setterTypes[28] = 2;
            setterIndexes.put("Expenses", 28);

            setters[29] = c.getMethod("setExpenseUdfs", booleanParamTypes);
            setterTypes[29] = 2;
            setterIndexes.put("ExpenseUdfs", 29);

            setters[30] = c.getMethod("setAddNewRsrcRole", booleanParamTypes);
            setterTypes[30] = 2;
            setterIndexes.put("AddNewRsrcRole", 30);

            setters[31] = c.getMethod("setActivityRsrcAssignmentUdfs", booleanParamTypes);
            setterTypes[31] = 2;
            setterIndexes.put("ActivityRsrcAssignmentUdfs", 31);

            setters[32] = c.getMethod("setUpdateExistRsrcRoleAssignment", booleanParamTypes);
            setterTypes[32] = 2;
            setterIndexes.put("UpdateExistRsrcRoleAssignment", 32);

            setters[33] = c.getMethod("setBudgetUnitsCost", booleanParamTypes);
            setterTypes[33] = 2;
            setterIndexes.put("BudgetUnitsCost", 33);

            setters[34] = c.getMethod("setActivityInformation", booleanParamTypes);
            setterTypes[34] = 2;
            setterIndexes.put("ActivityInformation", 34);

            setters[35] = c.getMethod("setActivityFilterId", stringParamTypes);
            setterTypes[35] = 12;
            setterIndexes.put("ActivityFilterId", 35);

            setters[36] = c.getMethod("setActivityFilterName", stringParamTypes);
            setterTypes[36] = 12;
            setterIndexes.put("ActivityFilterName", 36);

            setters[37] = c.getMethod("setActivitiesFilter", stringParamTypes);
            setterTypes[37] = 12;
            setterIndexes.put("ActivitiesFilter", 37);

            setters[38] = c.getMethod("setActivitiesFilterLogic", stringParamTypes);
            setterTypes[38] = 12;
            setterIndexes.put("ActivitiesFilterLogic", 38);

        }
        catch (NoSuchMethodException e)
        {
            // The NoSuchMethodException is kept as the cause, so the failure names which accessor
            // could not be found.
            throw new BusinessObjectException("Unable to initialize UpdateBaselineOptionHelper object", e);
        }

        // This runs only after every array and map has been filled, so it always sees the complete
        // tables.
        completeInitialization();
    }

    @Override
    public String[] getRequiredCreateFields()
    {
        // Creation is never allowed, so no fields are ever required to create an object.
        return new String[0];
    }

    @Override
    public String[] getAllFields()
    {
        return UpdateBaselineOption.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return UpdateBaselineOption.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return UpdateBaselineOption.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return UpdateBaselineOption.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return UpdateBaselineOption.getMinimumXMLExportFields();
    }

    @Override
    public String[] getMainFields()
    {
        // The main fields are the same as all fields for this type.
        return UpdateBaselineOption.getAllFields();
    }

    @Override
    protected BusinessObjectDef getBusinessObjectDef()
    {
        return UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF;
    }

    @Override
    public UpdateBaselineOption newBusinessObject(Session session)
    {
        return new UpdateBaselineOption(session);
    }

    @Override
    public UpdateBaselineOption newBusinessObject(Session session, ObjectId key)
        throws BusinessObjectException
    {
        return new UpdateBaselineOption(session, key);
    }

    /**
     * Returns null, not an object, when the row set is null or empty. Callers have to handle that
     * null. Any failure while building the object, checked or not, is rethrown as a
     * BusinessObjectException that carries the original message and cause.
     */
    protected UpdateBaselineOption newBusinessObjectFromRowSet(Session session, PrmRowSet rowSet, int iOffset)
        throws BusinessObjectException
    {
        try
        {
            if (rowSet == null || rowSet.size() == 0)
                return null;
            
            final UpdateBaselineOption bo = new UpdateBaselineOption(session, rowSet, iOffset);

            return bo;
        }
        catch (Exception e)
        {
            throw new BusinessObjectException(e.getMessage(),e);
        }
    }

    @Override
    public UpdateBaselineOption[] createBusinessObjectArray(int iNumElements)
    {
        return new UpdateBaselineOption[iNumElements];
    }

    @Override
    public BOIterator<UpdateBaselineOption> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions opt,
                                     RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields are used when the caller passes no fields. The full field set
        // bounds which of the requested names are accepted.
        return BOHelperBase.loadIterator(session, UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF, fields,
                                UpdateBaselineOption.getInternalDefaultLoadFields(), UpdateBaselineOption.getInternalAllFieldsSet(),
                                sWhereClause, sOrderBy, opt, txId);
    }

    @Override
    public BOIterator<UpdateBaselineOption> load(Session session, String[] fields, ObjectId[] keys, PRequestOptions opt,
                                     RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session, UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF, fields,
                                UpdateBaselineOption.getInternalDefaultLoadFields(), UpdateBaselineOption.getInternalAllFieldsSet(),
                                keys, opt, txId);
    }

    /**
     * Creation is always rejected, on both the public path and the path that takes request
     * options.
     */
    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("UpdateBaselineOption objects may not be created.");
    }

    @Override
    protected ObjectId[] createObjectsWithOptions(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("UpdateBaselineOption objects may not be created.");
    }

    /**
     * The type has no parent, so only a null parent gives an enterprise-wide load. Any non-null
     * parent is rejected rather than ignored.
     */
    @Override
    public BOIterator<UpdateBaselineOption> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause,
                                     String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (boParent == null)
            return session.getEnterpriseLoadManager().loadUpdateBaselineOption(fields, sWhereClause, sOrderBy);
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    /**
     * This is the same parent rule as the load above, but it goes straight to the generic loader
     * so that the request options and transaction id are passed through.
     */
    @Override
    public BOIterator<UpdateBaselineOption> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause,
                                     String sOrderBy, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (boParent == null)
            return BOHelperBase.loadIterator(session, UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF, fields,
                                    UpdateBaselineOption.getInternalDefaultLoadFields(), UpdateBaselineOption.getInternalAllFieldsSet(),
                                    sWhereClause, sOrderBy, opt, txId);
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<UpdateBaselineOption> load(Session session, String[] fields, ObjectId[] keys)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return UpdateBaselineOption.load(session, fields, keys);
    }

    @Override
    public UpdateBaselineOption load(Session session, String[] fields, ObjectId key)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return UpdateBaselineOption.load(session, fields, key);
    }

    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast is valid because toArray is given a typed UpdateBaselineOption array. A list
        // holding any other element type fails here with ArrayStoreException. An empty list
        // produces an empty array.
        UpdateBaselineOption.update(session, (UpdateBaselineOption[]) alObjects.toArray(new UpdateBaselineOption[alObjects.size()]));
    }

    @Override
    protected void updateObjectsWithOptions(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (UpdateBaselineOption[]) alObjects.toArray(new UpdateBaselineOption[alObjects.size()]), opt, txId);
    }

    /**
     * Deletion is always rejected, including deletion with a replacement parent. With no parent, a
     * replacement parent has nothing to mean.
     */
    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("UpdateBaselineOption objects may not be deleted.");
    }

    @Override
    public void delete(Session session, List alObjects, ObjectId replacementParent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("UpdateBaselineOption objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteObjectsWithOptions(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("UpdateBaselineOption objects may not be deleted.");
    }

    @Override
    protected BusinessObject createBusinessObjectFromRowSet(Session session, PrmRowSet rowSet, int iOffset)
      throws BusinessObjectException
    {
      // This only forwards to the typed factory, so it also returns null for an empty or null row
      // set.
      return newBusinessObjectFromRowSet(session, rowSet, iOffset);
    }
}
