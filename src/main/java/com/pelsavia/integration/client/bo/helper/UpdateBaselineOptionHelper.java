/*
 * Registers, by reflection, the readable and writable fields of UpdateBaselineOption, and routes
 * load and update requests for that object type either to shared BOHelperBase code or to static
 * methods on UpdateBaselineOption. The constructor fills parallel structures: getters with their
 * type codes, setters with theirs, and two name-to-index maps, so a field name resolves to a slot
 * that holds its Method and value kind. Creating and deleting are refused by throwing
 * BusinessObjectException, and parent-based loading accepts only a null parent. Instances of the
 * object are built from a session alone, from a session and an ObjectId key, or from a row set and
 * an offset.
 */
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
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.UpdateBaselineOption;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for a type that can be read and updated but never created or deleted; the two User fields
 * can only be read through it.
 */
public class UpdateBaselineOptionHelper extends BOHelperImpl<UpdateBaselineOption>
    implements InternalBOHelper<UpdateBaselineOption>
{
    /**
     * Package-private, so only code in this package can construct it; the whole field table is
     * built here once, and any accessor that cannot be found stops construction.
     */
    UpdateBaselineOptionHelper()
        throws BusinessObjectException
    {
        super("UpdateBaselineOption", false, false, false);

        // These flags agree with the create and delete overrides below, which throw whatever they
        // are given.
        createAllowed = false;
        deleteAllowed = false;
        globalFlag = false;

        // ObjectId is the only key field, matching the ObjectId keys taken by the key-based load
        // methods and by newBusinessObject(session, key).
        keyFields.add("ObjectId");
        pluralName = "UpdateBaselineOption";
        loggingFieldName = "";
        wsdlGroup = "UpdateBaselineOption";
        apiVersion = "V1";

        // The map capacity and both array lengths match the 41 getter registrations, slots 0
        // through 40; adding a getter without growing the arrays makes the new assignment throw
        // ArrayIndexOutOfBoundsException.
        fieldIndexes = new HashMap<String,Integer>(41);
        getters = new Method[41];
        getterTypes = new int[41];

        // There are 39 writable slots, one for every getter field except UserObjectId and
        // UserName, so each setter index runs two behind its getter index: ProjectDetails is
        // getter slot 2 but setter slot 0, and ActivitiesFilterLogic is getter slot 40 but setter
        // slot 38.
        writableFieldIndexes = new HashMap<String,Integer>(39);
        setters = new Method[39];
        setterTypes = new int[39];

        // Records that the UserObjectId field holds the id of a User object.
        objectIdFieldClassNames.put("UserObjectId", "User");

        // Every accessor below is looked up on this class object by its exact method name.
        Class<UpdateBaselineOption> c = UpdateBaselineOption.class;

        try
        {
            // Method getter settings.
            getters[0] = c.getMethod("getUserObjectId", (Class<?>[])null);
            // Slot 0 is the only ObjectId-typed field; its getter, fetched just above with a null
            // parameter array (which reflection treats as no parameters), has no matching setter,
            // so the user reference is read-only through this helper.
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("UserObjectId", 0);

            // UserName is the second and last read-only field; like slot 0, it has no entry in
            // writableFieldIndexes.
            getters[1] = c.getMethod("getUserName", (Class<?>[])null);
            getterTypes[1] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("UserName", 1);

            // From this slot through slot 36, every field is a boolean flag, and each has a setter
            // registered below that takes booleanType.
            getters[2] = c.getMethod("getProjectDetails", (Class<?>[])null);
            getterTypes[2] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ProjectDetails", 2);

            getters[3] = c.getMethod("getProjectUDFs", (Class<?>[])null);
            getterTypes[3] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ProjectUDFs", 3);

            getters[4] = c.getMethod("getProjectRisksIssuesAndThresholds", (Class<?>[])null);
            getterTypes[4] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ProjectRisksIssuesAndThresholds", 4);

            getters[5] = c.getMethod("getRiskUDFs", (Class<?>[])null);
            getterTypes[5] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("RiskUDFs", 5);

            getters[6] = c.getMethod("getRiskAssignments", (Class<?>[])null);
            getterTypes[6] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("RiskAssignments", 6);

            getters[7] = c.getMethod("getIssueUDFs", (Class<?>[])null);
            getterTypes[7] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IssueUDFs", 7);

            getters[8] = c.getMethod("getWorkProductsAndDocuments", (Class<?>[])null);
            getterTypes[8] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("WorkProductsAndDocuments", 8);

            getters[9] = c.getMethod("getWPDocumentUDFs", (Class<?>[])null);
            getterTypes[9] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("WPDocumentUDFs", 9);

            getters[10] = c.getMethod("getWbsUDFs", (Class<?>[])null);
            getterTypes[10] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("WbsUDFs", 10);

            getters[11] = c.getMethod("getBatchModeEnabled", (Class<?>[])null);
            getterTypes[11] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("BatchModeEnabled", 11);

            getters[12] = c.getMethod("getIgnoreLastUpdateDate", (Class<?>[])null);
            getterTypes[12] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IgnoreLastUpdateDate", 12);

            getters[13] = c.getMethod("getAllActivities", (Class<?>[])null);
            getterTypes[13] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("AllActivities", 13);

            getters[14] = c.getMethod("getFilteredActivities", (Class<?>[])null);
            getterTypes[14] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("FilteredActivities", 14);

            getters[15] = c.getMethod("getAddNewActivitiesData", (Class<?>[])null);
            getterTypes[15] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("AddNewActivitiesData", 15);

            getters[16] = c.getMethod("getDeleteNonExistingActivities", (Class<?>[])null);
            getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("DeleteNonExistingActivities", 16);

            getters[17] = c.getMethod("getUpdateExistingActivities", (Class<?>[])null);
            getterTypes[17] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("UpdateExistingActivities", 17);

            // The getter name and the field key must spell GeneralActivitiInfo exactly as
            // UpdateBaselineOption declares it, because getMethod matches the string literally and
            // a mismatch throws NoSuchMethodException.
            getters[18] = c.getMethod("getGeneralActivitiInfo", (Class<?>[])null);
            getterTypes[18] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("GeneralActivitiInfo", 18);

            getters[19] = c.getMethod("getActivityNotebooks", (Class<?>[])null);
            getterTypes[19] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ActivityNotebooks", 19);

            getters[20] = c.getMethod("getActivityCodeAssignments", (Class<?>[])null);
            getterTypes[20] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ActivityCodeAssignments", 20);

            getters[21] = c.getMethod("getConstraints", (Class<?>[])null);
            getterTypes[21] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("Constraints", 21);

            getters[22] = c.getMethod("getRelationships", (Class<?>[])null);
            getterTypes[22] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("Relationships", 22);

            getters[23] = c.getMethod("getDatesDurationDatadates", (Class<?>[])null);
            getterTypes[23] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("DatesDurationDatadates", 23);

            getters[24] = c.getMethod("getWbsAssignments", (Class<?>[])null);
            getterTypes[24] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("WbsAssignments", 24);

            // The field key and its getter name differ only by the get prefix here, as in every
            // other slot; the setter section relies on the same key strings.
            getters[25] = c.getMethod("getBudgetUnitsCostWoRsrcAssignmnt", (Class<?>[])null);
            getterTypes[25] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("BudgetUnitsCostWoRsrcAssignmnt", 25);

            getters[26] = c.getMethod("getSteps", (Class<?>[])null);
            getterTypes[26] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("Steps", 26);

            getters[27] = c.getMethod("getStepsUdf", (Class<?>[])null);
            getterTypes[27] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("StepsUdf", 27);

            getters[28] = c.getMethod("getActualUnitsCostWoRsrcAssignmnt", (Class<?>[])null);
            getterTypes[28] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ActualUnitsCostWoRsrcAssignmnt", 28);

            getters[29] = c.getMethod("getActivityUdfs", (Class<?>[])null);
            getterTypes[29] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ActivityUdfs", 29);

            getters[30] = c.getMethod("getExpenses", (Class<?>[])null);
            getterTypes[30] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("Expenses", 30);

            getters[31] = c.getMethod("getExpenseUdfs", (Class<?>[])null);
            getterTypes[31] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ExpenseUdfs", 31);

            getters[32] = c.getMethod("getAddNewRsrcRole", (Class<?>[])null);
            getterTypes[32] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("AddNewRsrcRole", 32);

            getters[33] = c.getMethod("getActivityRsrcAssignmentUdfs", (Class<?>[])null);
            getterTypes[33] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ActivityRsrcAssignmentUdfs", 33);

            getters[34] = c.getMethod("getUpdateExistRsrcRoleAssignment", (Class<?>[])null);
            getterTypes[34] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("UpdateExistRsrcRoleAssignment", 34);

            getters[35] = c.getMethod("getBudgetUnitsCost", (Class<?>[])null);
            getterTypes[35] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("BudgetUnitsCost", 35);

            getters[36] = c.getMethod("getActivityInformation", (Class<?>[])null);
            getterTypes[36] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ActivityInformation", 36);

            // Slots 37 to 40 are the last four getters and the only String-typed fields after
            // UserName.
            getters[37] = c.getMethod("getActivityFilterId", (Class<?>[])null);
            getterTypes[37] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityFilterId", 37);

            getters[38] = c.getMethod("getActivityFilterName", (Class<?>[])null);
            getterTypes[38] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityFilterName", 38);

            getters[39] = c.getMethod("getActivitiesFilter", (Class<?>[])null);
            getterTypes[39] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivitiesFilter", 39);

            getters[40] = c.getMethod("getActivitiesFilterLogic", (Class<?>[])null);
            getterTypes[40] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivitiesFilterLogic", 40);

            // Method setter settings.
            setters[0] = c.getMethod("setProjectDetails", booleanType);
            // Each setter lookup asks for a single parameter of the type held in booleanType, so
            // the method on UpdateBaselineOption must declare exactly that parameter type or the
            // lookup fails.
            setterTypes[0] = FieldTypes.TYPE_BOOLEAN;
            // Writable indexes are counted separately from getter indexes, so the same field name
            // maps to different numbers in fieldIndexes and writableFieldIndexes.
            writableFieldIndexes.put("ProjectDetails", 0);

            setters[1] = c.getMethod("setProjectUDFs", booleanType);
            setterTypes[1] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ProjectUDFs", 1);

            setters[2] = c.getMethod("setProjectRisksIssuesAndThresholds", booleanType);
            setterTypes[2] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ProjectRisksIssuesAndThresholds", 2);

            setters[3] = c.getMethod("setRiskUDFs", booleanType);
            setterTypes[3] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("RiskUDFs", 3);

            setters[4] = c.getMethod("setRiskAssignments", booleanType);
            setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("RiskAssignments", 4);

            setters[5] = c.getMethod("setIssueUDFs", booleanType);
            setterTypes[5] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("IssueUDFs", 5);

            setters[6] = c.getMethod("setWorkProductsAndDocuments", booleanType);
            setterTypes[6] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("WorkProductsAndDocuments", 6);

            setters[7] = c.getMethod("setWPDocumentUDFs", booleanType);
            setterTypes[7] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("WPDocumentUDFs", 7);

            setters[8] = c.getMethod("setWbsUDFs", booleanType);
            setterTypes[8] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("WbsUDFs", 8);

            setters[9] = c.getMethod("setBatchModeEnabled", booleanType);
            setterTypes[9] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("BatchModeEnabled", 9);

            setters[10] = c.getMethod("setIgnoreLastUpdateDate", booleanType);
            setterTypes[10] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("IgnoreLastUpdateDate", 10);

            setters[11] = c.getMethod("setAllActivities", booleanType);
            setterTypes[11] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("AllActivities", 11);

            setters[12] = c.getMethod("setFilteredActivities", booleanType);
            setterTypes[12] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("FilteredActivities", 12);

            setters[13] = c.getMethod("setAddNewActivitiesData", booleanType);
            setterTypes[13] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("AddNewActivitiesData", 13);

            setters[14] = c.getMethod("setDeleteNonExistingActivities", booleanType);
            setterTypes[14] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("DeleteNonExistingActivities", 14);

            setters[15] = c.getMethod("setUpdateExistingActivities", booleanType);
            setterTypes[15] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("UpdateExistingActivities", 15);

            // The setter key must match the getter key GeneralActivitiInfo, or a field could be
            // read under one name and written under another.
            setters[16] = c.getMethod("setGeneralActivitiInfo", booleanType);
            setterTypes[16] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("GeneralActivitiInfo", 16);

            setters[17] = c.getMethod("setActivityNotebooks", booleanType);
            setterTypes[17] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ActivityNotebooks", 17);

            setters[18] = c.getMethod("setActivityCodeAssignments", booleanType);
            setterTypes[18] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ActivityCodeAssignments", 18);

            setters[19] = c.getMethod("setConstraints", booleanType);
            setterTypes[19] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("Constraints", 19);

            setters[20] = c.getMethod("setRelationships", booleanType);
            setterTypes[20] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("Relationships", 20);

            setters[21] = c.getMethod("setDatesDurationDatadates", booleanType);
            setterTypes[21] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("DatesDurationDatadates", 21);

            setters[22] = c.getMethod("setWbsAssignments", booleanType);
            setterTypes[22] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("WbsAssignments", 22);

            setters[23] = c.getMethod("setBudgetUnitsCostWoRsrcAssignmnt", booleanType);
            setterTypes[23] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("BudgetUnitsCostWoRsrcAssignmnt", 23);

            setters[24] = c.getMethod("setSteps", booleanType);
            setterTypes[24] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("Steps", 24);

            setters[25] = c.getMethod("setStepsUdf", booleanType);
            setterTypes[25] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("StepsUdf", 25);

            setters[26] = c.getMethod("setActualUnitsCostWoRsrcAssignmnt", booleanType);
            setterTypes[26] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ActualUnitsCostWoRsrcAssignmnt", 26);

            setters[27] = c.getMethod("setActivityUdfs", booleanType);
            setterTypes[27] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ActivityUdfs", 27);

            setters[28] = c.getMethod("setExpenses", booleanType);
            setterTypes[28] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("Expenses", 28);

            setters[29] = c.getMethod("setExpenseUdfs", booleanType);
            setterTypes[29] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ExpenseUdfs", 29);

            setters[30] = c.getMethod("setAddNewRsrcRole", booleanType);
            setterTypes[30] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("AddNewRsrcRole", 30);

            setters[31] = c.getMethod("setActivityRsrcAssignmentUdfs", booleanType);
            setterTypes[31] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ActivityRsrcAssignmentUdfs", 31);

            setters[32] = c.getMethod("setUpdateExistRsrcRoleAssignment", booleanType);
            setterTypes[32] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("UpdateExistRsrcRoleAssignment", 32);

            setters[33] = c.getMethod("setBudgetUnitsCost", booleanType);
            setterTypes[33] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("BudgetUnitsCost", 33);

            setters[34] = c.getMethod("setActivityInformation", booleanType);
            setterTypes[34] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ActivityInformation", 34);

            // The four String setters use stringType and fill the last setter slots, 35 to 38,
            // which mirror getter slots 37 to 40.
            setters[35] = c.getMethod("setActivityFilterId", stringType);
            setterTypes[35] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("ActivityFilterId", 35);

            setters[36] = c.getMethod("setActivityFilterName", stringType);
            setterTypes[36] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("ActivityFilterName", 36);

            setters[37] = c.getMethod("setActivitiesFilter", stringType);
            setterTypes[37] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("ActivitiesFilter", 37);

            setters[38] = c.getMethod("setActivitiesFilterLogic", stringType);
            setterTypes[38] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("ActivitiesFilterLogic", 38);

        }
        catch (NoSuchMethodException e)
        {
            // Any single missing accessor lands here and leaves the helper unconstructed; the
            // NoSuchMethodException is kept as the cause, so the method that failed can still be
            // identified.
            throw new BusinessObjectException("Unable to initialize UpdateBaselineOptionHelper object", e);
        }

        // Reached only after every reflective lookup has succeeded and all getter and setter slots
        // are filled.
        loadVarCharLengths();
    }

    @Override
    public String[] getRequiredCreateFields()
    {
        // No fields are required for creation, which fits with create always throwing.
        return new String[0];
    }

    @Override
    public String[] getAllFields()
    {
        // The field lists come from static methods on UpdateBaselineOption, so this helper keeps
        // no copy of its own.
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
        // Main fields are the same list as all fields, with no narrower subset.
        return UpdateBaselineOption.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        // Returns the shared static definition, the same constant passed to each loadIterator call
        // below.
        return UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF;
    }

    @Override
    public UpdateBaselineOption newBusinessObject(Session session)
    {
        // Builds a blank object bound to the session; whether it can be persisted still depends on
        // the update path, since create always throws.
        return new UpdateBaselineOption(session);
    }

    @Override
    public UpdateBaselineOption newBusinessObject(Session session, ObjectId key)
        throws BusinessObjectException
    {
        // Binds the object to the given ObjectId, the sole key field registered in the
        // constructor.
        return new UpdateBaselineOption(session, key);
    }

    protected UpdateBaselineOption newBusinessObjectFromRowSet(Session session, PrmRowSet rowSet, int iOffset)
        throws BusinessObjectException
    {
        try
        {
            // A null or empty row set returns null rather than throwing, so callers reaching here
            // through createFromRowSet must be ready for a null result.
            if (rowSet == null || rowSet.size() == 0)
                return null;
            
            // The offset is passed straight to the constructor, which builds the object from that
            // position in the row set.
            final UpdateBaselineOption bo = new UpdateBaselineOption(session, rowSet, iOffset);

            return bo;
        }
        catch (Exception e)
        {
            // Every failure is wrapped again in a new BusinessObjectException with the same
            // message and the original as its cause, even a BusinessObjectException that the
            // constructor threw itself.
            throw new BusinessObjectException(e.getMessage(),e);
        }
    }

    @Override
    public UpdateBaselineOption[] createBusinessObjectArray(int iNumElements)
    {
        // Java cannot create an array of a type parameter, so a typed array of the requested
        // length is made here; a length of 0 gives an empty array, and a negative one throws
        // NegativeArraySizeException.
        return new UpdateBaselineOption[iNumElements];
    }

    @Override
    public BOIterator<UpdateBaselineOption> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions opt,
                                     RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Loads by where clause and order by, handing loadIterator the definition, the requested
        // fields and the object's default-load and all-fields lists together with the options and
        // transaction id.
        return BOHelperBase.loadIterator(session, UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF, fields,
                                UpdateBaselineOption.getInternalDefaultLoadFields(), UpdateBaselineOption.getInternalAllFieldsSet(),
                                sWhereClause, sOrderBy, opt, txId);
    }

    @Override
    public BOIterator<UpdateBaselineOption> load(Session session, String[] fields, ObjectId[] keys, PRequestOptions opt,
                                     RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The key-based counterpart of the call above: it passes the same definition and field
        // lists, but selects rows by the keys array instead of a where clause.
        return BOHelperBase.loadIterator(session, UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF, fields,
                                UpdateBaselineOption.getInternalDefaultLoadFields(), UpdateBaselineOption.getInternalAllFieldsSet(),
                                keys, opt, txId);
    }

    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Always refused, for any list including an empty one, which matches createAllowed being
        // false.
        throw new BusinessObjectException("UpdateBaselineOption objects may not be created.");
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal create path with options and a transaction is refused as well, so no route
        // through this helper inserts these objects.
        throw new BusinessObjectException("UpdateBaselineOption objects may not be created.");
    }

    @Override
    public BOIterator<UpdateBaselineOption> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause,
                                     String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Only top-level loading is allowed; with no parent the request goes to the session's
        // enterprise load manager, and any parent at all throws.
        if (boParent == null)
            return session.getEnterpriseLoadManager().loadUpdateBaselineOption(fields, sWhereClause, sOrderBy);
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<UpdateBaselineOption> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause,
                                     String sOrderBy, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // With a null parent this makes the same loadIterator call as the where-clause load above;
        // any non-null parent is rejected with the same message as the overload without options.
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
        // Loads by keys through the static method on UpdateBaselineOption rather than through
        // loadIterator, with no options or transaction id.
        return UpdateBaselineOption.load(session, fields, keys);
    }

    @Override
    public UpdateBaselineOption load(Session session, String[] fields, ObjectId key)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The single-key form also goes through the static load on UpdateBaselineOption.
        return UpdateBaselineOption.load(session, fields, key);
    }

    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Copies the list into a presized UpdateBaselineOption array for the static update; an
        // element of any other type makes toArray throw ArrayStoreException, and an empty list
        // passes an empty array.
        UpdateBaselineOption.update(session, (UpdateBaselineOption[]) alObjects.toArray(new UpdateBaselineOption[alObjects.size()]));
    }

    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal variant does the same array conversion but sends it through
        // BOHelperBase.updateObjects, so the request options and transaction id take effect.
        BOHelperBase.updateObjects(session, (UpdateBaselineOption[]) alObjects.toArray(new UpdateBaselineOption[alObjects.size()]), opt, txId);
    }

    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Deletion is always refused, which matches deleteAllowed being false.
        throw new BusinessObjectException("UpdateBaselineOption objects may not be deleted.");
    }

    @Override
    public void delete(Session session, List alObjects, ObjectId replacementParent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The replacement-parent form is refused too, with its own message so that callers can
        // tell which form they used.
        throw new BusinessObjectException("UpdateBaselineOption objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal delete path throws as well, so no route through this helper removes these
        // objects.
        throw new BusinessObjectException("UpdateBaselineOption objects may not be deleted.");
    }

    @Override
    protected UpdateBaselineOption createFromRowSet(Session session, PrmRowSet rowSet, int iOffset)
      throws BusinessObjectException
    {
      // Delegates to newBusinessObjectFromRowSet, so a null or empty row set yields null, and any
      // construction error comes back wrapped in BusinessObjectException.
      return newBusinessObjectFromRowSet(session, rowSet, iOffset);
    }
}
