package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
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
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 *   Helper class that comprises information and capabilities related to
 *   the
 *   {@link com.pelsavia.integration.client.bo.object.ActivityCode
 *   ActivityCode} business object.
 */
public class ActivityCodeHelper extends BOHelperImpl<ActivityCode>
        implements InternalBOHelper<ActivityCode> {

    /**
     *   Constructs an instance of this helper class.
     *
     *   @exception   com.pelsavia.integration.client.bo.BusinessObjectException
     *                Thrown when any problem occurs
     */
    ActivityCodeHelper()
            throws BusinessObjectException {
        super("ActivityCode", false, false, false);

        /*
            Create arrays needed to initialize BOHelperBase/BOHelperImpl
        */

        // Create a mapping of fields to their index position within internal
        // arrays.
        this.fieldIndexes = new HashMap(13);

        // Create an array of method references used to read field values
        // from the business object.
        this.getters = new Method[13];
        // The type code at each index has to fit the getter at the same index. Each setter type
        // below matches the parameter class passed to getMethod: 10 with objectIdType, 12 with
        // stringType and 9 with intType. Getters follow the same pairing for those kinds of
        // field.
        this.getterTypes = new int[13];

        // Create a mapping of writable fields to their index position within
        // internal arrays.
        this.writableFieldIndexes = new HashMap(6);

        // Create an array of method references used to set the writable
        // field values within the business object.
        this.setters = new Method[6];
        this.setterTypes = new int[6];

        // Create the objectId fieldname->classname mapping
        this.objectIdFieldClassNames.put("CodeTypeObjectId", "ActivityCodeType");     // as BO
        // ParentObjectId points back at ActivityCode itself, which is what lets codes nest. This
        // matches the hierarchical flag set further down.
        this.objectIdFieldClassNames.put("ParentObjectId", "ActivityCode");     // as BO
        this.objectIdFieldClassNames.put("ProjectObjectId", "Project");     // as BO

        // Map BO association names to their corresponding public load methods
        // declared within the associated business object class.
        this.addLoadAssociation("ActivityCodeType", "loadActivityCodeType");
        // Two load methods are registered under the same association name "ActivityCode", one for
        // the parent and one for the children. Both need to stay.
        this.addLoadAssociation("ActivityCode", "loadParentActivityCode");
        this.addLoadAssociation("ActivityCode", "loadActivityCodeChildren");
        this.addLoadAssociation("ActivityCodeAssignment", "loadActivityCodeAssignments");
        this.addLoadAssociation("Activity", "loadActivities");

        // declare fields to be inherited from drivingreferences
        this.fillDownFields = new String[] { "ActivityCodeType.ObjectId->CodeTypeObjectId", "ParentObjectId"};

        // declare primary external drivingreferences
        this.drivingReferences = new String[][] {{"CodeTypeObjectId"}};
        // declare BO referenced by externalreferences
        this.referencedObjects.put("CodeTypeObjectId", "ActivityCodeType");

        /*
                ---------- Initialize fieldIndexes, getters and getterTypes ----------
        */
        Class businessObjectClass = ActivityCode.class;
        // Every getMethod lookup is by exact name. If a getter or setter on ActivityCode is
        // renamed or removed, construction fails with a BusinessObjectException rather than
        // failing later at field access.
        try {
            // Initialize ObjectId
            this.getters[0] =
                    businessObjectClass.getMethod("getObjectId", (Class[]) null);
            // The getter arrays were sized to 13 above, so adding a field here also means raising
            // that size. An index outside the arrays throws ArrayIndexOutOfBoundsException, and a
            // reused index silently overwrites an earlier field.
            this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", 0);

            // Initialize ProjectObjectId
            this.getters[1] =
                    businessObjectClass.getMethod("getProjectObjectId", (Class[]) null);
            this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ProjectObjectId", 1);

            // Initialize ParentObjectId
            this.getters[2] =
                    businessObjectClass.getMethod("getParentObjectId", (Class[]) null);
            this.getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ParentObjectId", 2);

            // Initialize CodeTypeObjectId
            this.getters[3] =
                    businessObjectClass.getMethod("getCodeTypeObjectId", (Class[]) null);
            this.getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("CodeTypeObjectId", 3);

            // Initialize CodeTypeName
            this.getters[4] =
                    businessObjectClass.getMethod("getCodeTypeName", (Class[]) null);
            this.getterTypes[4] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CodeTypeName", 4);

            // Initialize Description
            this.getters[5] =
                    businessObjectClass.getMethod("getDescription", (Class[]) null);
            this.getterTypes[5] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Description", 5);

            // Initialize CodeValue
            this.getters[6] =
                    businessObjectClass.getMethod("getCodeValue", (Class[]) null);
            this.getterTypes[6] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CodeValue", 6);

            // Initialize SequenceNumber
            this.getters[7] =
                    businessObjectClass.getMethod("getSequenceNumber", (Class[]) null);
            this.getterTypes[7] = FieldTypes.TYPE_INT;
            this.fieldIndexes.put("SequenceNumber", 7);

            // Initialize CodeTypeScope
            this.getters[8] =
                    businessObjectClass.getMethod("getCodeTypeScope", (Class[]) null);
            // CodeTypeScope is read-only here, since it has no setter, yet it is still listed as
            // non-nullable further down.
            this.getterTypes[8] = FieldTypes.TYPE_ENUM_ACTIVITYCODETYPESCOPE;
            this.fieldIndexes.put("CodeTypeScope", 8);

            // Initialize CreateDate
            this.getters[9] =
                    businessObjectClass.getMethod("getCreateDate", (Class[]) null);
            this.getterTypes[9] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", 9);

            // Initialize LastUpdateDate
            this.getters[10] =
                    businessObjectClass.getMethod("getLastUpdateDate", (Class[]) null);
            this.getterTypes[10] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", 10);

            // Initialize CreateUser
            this.getters[11] =
                    businessObjectClass.getMethod("getCreateUser", (Class[]) null);
            this.getterTypes[11] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", 11);

            // Initialize LastUpdateUser
            this.getters[12] =
                    businessObjectClass.getMethod("getLastUpdateUser", (Class[]) null);
            this.getterTypes[12] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", 12);

            /*
                    ---------- Initialize Writable Setters and related structures ----------
            */

            // Initialize ObjectId
            int iSetterIndex = 0;
            // Setter indices are numbered apart from getter indices, so Description is getter 5
            // but setter 3. Each index is a literal, so a new writable field needs the next free
            // number and a larger setters array.
            this.setters[iSetterIndex] =
                    businessObjectClass.getMethod("setObjectId", objectIdType);
            this.setterTypes[iSetterIndex] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", iSetterIndex);

            // Initialize ParentObjectId
            iSetterIndex = 1;
            this.setters[iSetterIndex] =
                    businessObjectClass.getMethod("setParentObjectId", objectIdType);
            this.setterTypes[iSetterIndex] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ParentObjectId", iSetterIndex);

            // Initialize CodeTypeObjectId
            iSetterIndex = 2;
            this.setters[iSetterIndex] =
                    businessObjectClass.getMethod("setCodeTypeObjectId", objectIdType);
            this.setterTypes[iSetterIndex] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("CodeTypeObjectId", iSetterIndex);

            // Initialize Description
            iSetterIndex = 3;
            this.setters[iSetterIndex] =
                    businessObjectClass.getMethod("setDescription", stringType);
            this.setterTypes[iSetterIndex] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Description", iSetterIndex);

            // Initialize CodeValue
            iSetterIndex = 4;
            this.setters[iSetterIndex] =
                    businessObjectClass.getMethod("setCodeValue", stringType);
            this.setterTypes[iSetterIndex] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("CodeValue", iSetterIndex);

            // Initialize SequenceNumber
            iSetterIndex = 5;
            this.setters[iSetterIndex] =
                    businessObjectClass.getMethod("setSequenceNumber", intType);
            this.setterTypes[iSetterIndex] = FieldTypes.TYPE_INT;
            this.writableFieldIndexes.put("SequenceNumber", iSetterIndex);
        }
        catch (NoSuchMethodException exc) {
            throw new BusinessObjectException("Unable to initialize ActivityCodeHelper object",
                    exc);
        }
                
        /*
             ---------- Initialize List of required creation fields - to be used for Object creation
        */
        // add non-nullable fields - names are external names
        this.nonNullableFields.add("CodeValue");
        // These are external field names, so they must match keys used in fieldIndexes.
        // Misspelling one gives a name that matches no field.
        this.nonNullableFields.add("CodeTypeObjectId");
        this.nonNullableFields.add("CodeTypeScope");
        this.nonNullableFields.add("SequenceNumber");
        this.nonNullableFields.add("ObjectId");

        // key fields
        this.keyFields.add("ObjectId");

        /*
            Initialize pluralName.
        */
        pluralName = "ActivityCodes";

        /*
            Initialize loggingFieldName.
        */
        loggingFieldName = "CodeValue";

        // Goes together with the self-referencing ParentObjectId mapping and with "ParentObjectId"
        // in fillDownFields.
        this.hierarchical = true;

        // name of the code type business object
        this.defaultParentClassName = "ActivityCodeType";

        // identify WS Update Group
        this.wsdlGroup = "Code";

        // set globalflag state
        this.globalFlag = false;

        // Populate cache of MaxVarCharLengths
        this.loadVarCharLengths();

    }

    /**
     * Get all required creation fields.
     *
     * @return   The required creation fields.
     */
    @Override
    public String[] getRequiredCreateFields() {
        // Reads the static list kept on ActivityCode, so the helper and the business object always
        // report the same fields.
        return ActivityCode.getRequiredCreateFields();
    }

    /**
     * Get this class's public names.
     *
     * @return   This class's public names.
     */
    @Override
    public String[] getAllFields() {
        return ActivityCode.getAllFields();
    }

    /**
     * Get this business object's filterable fields.
     *
     * @return   The filterable fields.
     */
    @Override
    public String[] getFilterableFields() {
        return ActivityCode.getFilterableFields();
    }

    /**
     * Get this business object's writable fields.
     *
     * @return   The writable fields.
     */
    @Override
    public String[] getWritableFields() {
        return ActivityCode.getWritableFields();
    }

    /**
     * Delegates to ActivityCode so the default load fields stay in one place.
     */
    @Override
    public String[] getInternalDefaultLoadFields() {
        return ActivityCode.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields() {
        // Delegates to ActivityCode so the minimum export fields stay in one place.
        return ActivityCode.getMinimumXMLExportFields();
    }

    @Override
    public String[] getMainFields() {
        // The main fields are the same as all fields for this object, not a separate list.
        return ActivityCode.getAllFields();
    }


    /*----------------------------------------------------------------------
        BO Instantiation Management Methods
    --------------------------------------------------------------------- */

    /**
     *   Returns the business object def associated with
     *   this helper class.
     *
     *   @return         The business object def.
     */
    @Override
    protected BusinessObjectDef loadBODef() {
        // The def returned here is the same one passed to every loadIterator call in this class.
        return ActivityCodeDef.ACTIVITYCODE_DEF;
    }

    /**
     *   Creates an instance of {@link com.pelsavia.integration.client.bo.object.ActivityCode
     *   ActivityCode} business object.
     *
     *   @see         com.pelsavia.integration.client.bo.object.ActivityCode
     *                ActivityCode
     *   @param       session an instance of the
     *                {@link com.pelsavia.integration.client.Session Session}
     *                class.
     *
     *   @return      The newly constructed
     *                {@link com.pelsavia.integration.client.bo.object.ActivityCode
     *                ActivityCode} object.
     */
    @Override
    public ActivityCode newBusinessObject(Session session) {

        // Builds a new object with no ObjectId. The overload below attaches an existing id.
        return new ActivityCode(session);
    }

    @Override
    public ActivityCode newBusinessObject(Session session, ObjectId objectId)
        throws BusinessObjectException {
        return new ActivityCode(session, objectId);
    }

    /**
     *   Creates an instance of the
     *   {@link com.pelsavia.integration.client.bo.object.ActivityCode
     *   ActivityCode} business object.
     *
     *   @param       session an instance of the
     *                {@link com.pelsavia.integration.client.Session Session}
     *                class.
     *   @param rowSet row of business object details.
     *   @param       iIndex index within {@link com.pelsavia.infr.db.PrmRowSet
     *                PrmRowSet} to retrieve values.
     *
     *   @return      The newly constructed
     *                {@link com.pelsavia.integration.client.bo.object.ActivityCode
     *                ActivityCode} object, or null if the rowset is empty.
     *   @exception   com.pelsavia.integration.client.bo.BusinessObjectException
     *                Thrown if unable to create business object.
     */
    @Override
    protected ActivityCode createFromRowSet(Session session, PrmRowSet rowSet,
                                            int iIndex)
            throws BusinessObjectException {

        /*
         If the rowset is empty, then there is no rowset available to create
         an instance of the business object.
        */
        if (rowSet == null || rowSet.getRecordCount() == 0) {
            // Callers must handle null here. iIndex is not checked against the record count, so a
            // rowset that isn't empty still relies on the caller passing a valid row.
            return null;
        }

        return new ActivityCode(session, rowSet, iIndex);
    }

    /**
     *   Allocate an array of
     *   {@link com.pelsavia.integration.client.bo.object.ActivityCode
     *   ActivityCode} objects.
     *
     *   @param       iSize the size of the array.
     *   @return      An array of {@link com.pelsavia.integration.client.bo.object.ActivityCode
     *                ActivityCode} objects of the size specified.
     */
    @Override
    public ActivityCode[] createBusinessObjectArray(int iSize) {

        // The array elements start as null. Callers fill them in.
        return new ActivityCode[iSize];
    }

    /*--------------------------------------------------------------------
        BO Management Methods Declared in the BOHelper Interface
    --------------------------------------------------------------------*/

    @Override
    public BOIterator<ActivityCode> load(Session session, String[] fields,
            String sWhereClause, String sOrderBy, PRequestOptions options,
            RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException {
        // The default load fields and the full field set are passed alongside the caller's fields,
        // so the loader can check the requested fields against the full set.
        return BOHelperBase.loadIterator(session, ActivityCodeDef.ACTIVITYCODE_DEF, fields, ActivityCode.getInternalDefaultLoadFields(),
                ActivityCode.getInternalAllFieldsSet(), sWhereClause,
                sOrderBy, options, txId);
    }

    @Override
    public BOIterator<ActivityCode> load(Session session, String[] fields,
            ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException {
        // Same loader as the where-clause overload above, but selected by explicit ids.
        return BOHelperBase.loadIterator(session, ActivityCodeDef.ACTIVITYCODE_DEF, fields, ActivityCode.getInternalDefaultLoadFields(),
                ActivityCode.getInternalAllFieldsSet(), objIds, options, txId);
    }

    /**
     *   Persist the ActivityCode objects.
     *
     *   @exception   com.pelsavia.integration.client.bo.BusinessObjectException
     *                Thrown if creating objects results in an error.
     *   @exception   com.pelsavia.ServerException
     *                Thrown if the server encounters an exception.
     *   @exception com.pelsavia.integration.network.NetworkException Thrown if a
     *                networking problem occurs.
     */
    @Override
    public ObjectId[] create(Session session, List alObjects)
            throws ServerException, NetworkException, BusinessObjectException {
        // Every element of alObjects has to be an ActivityCode, or toArray throws
        // ArrayStoreException. The same holds for the update, delete and internal variants below.
        return ActivityCode.create(session,
                (ActivityCode[]) alObjects.toArray(
                        new ActivityCode[alObjects.size()]));
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alObjects,
            PRequestOptions opt, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException {
        // Unlike create, this uses the caller's request options and transaction id and checks the
        // required create fields directly.
        return BOHelperBase.createObjects(session, this.getRequiredCreateFields(),
                (ActivityCode[]) alObjects.toArray(
                        new ActivityCode[alObjects.size()]), opt, txId);
    }

    @Override
    public BOIterator<ActivityCode> load(Session session,
            BusinessObject boParent, String[] fields, String sWhereClause,
            String sOrderBy)
            throws ServerException, NetworkException, BusinessObjectException {
        // A null parent means an enterprise-wide load through the session, with no parent filter.
        if (boParent == null) {
            return session.getEnterpriseLoadManager().loadActivityCodes(
                    fields, sWhereClause, sOrderBy);
        }

        // An assignment refers to exactly one code, so the single result is wrapped in an
        // iterator. sWhereClause and sOrderBy are ignored on this path.
        if (boParent instanceof ActivityCodeAssignment) {
            return new DetachedBOIterator(((ActivityCodeAssignment) boParent)
                    .loadActivityCode(fields));
        }

        // Only this parent path passes the where and order-by clauses on.
        if (boParent instanceof ActivityCodeType) {
            return ((ActivityCodeType) boParent)
                    .loadAllActivityCodes(fields, sWhereClause, sOrderBy);
        }

        // Any other parent type is rejected, including an ActivityCode. Children of a code are
        // reached through loadActivityCodeChildren instead.
        throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<ActivityCode> load(Session session,
            BusinessObject boParent, String[] fields, String sWhereClause,
            String sOrderBy, PRequestOptions options, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException {

        if (boParent == null) {
            return BOHelperBase.loadIterator(session, ActivityCodeDef.ACTIVITYCODE_DEF, fields, ActivityCode.getInternalDefaultLoadFields(),
                    ActivityCode.getInternalAllFieldsSet(), sWhereClause, sOrderBy,
                    options, txId);
        }
        if (boParent instanceof ActivityCodeAssignment) {
            // The first name array holds fields on the parent and the second holds fields on
            // ActivityCode, matched by position. Here the assignment's ActivityCodeObjectId is
            // matched to this code's ObjectId. Unlike the session overload, the default load
            // fields come before the caller's fields in this call.
            return BOHelperBase.loadIterator(boParent, ActivityCodeDef.ACTIVITYCODE_DEF, ActivityCode.getInternalDefaultLoadFields(),
                    fields, sWhereClause, sOrderBy, new String[]{"ActivityCodeObjectId"},
                    new String[]{"ObjectId"}, ActivityCode.getInternalAllFieldsSet(),
                    options, txId);

        }

        if (boParent instanceof ActivityCodeType) {
            // The parent type's ObjectId is matched to each code's CodeTypeObjectId. This loads
            // every code of that type, not just top-level ones.
            return BOHelperBase.loadIterator(boParent, ActivityCodeDef.ACTIVITYCODE_DEF, ActivityCode.getInternalDefaultLoadFields(),
                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                    new String[]{"CodeTypeObjectId"}, ActivityCode.getInternalAllFieldsSet(),
                    options, txId);

        }

        // Same rule as the overload above: only null, ActivityCodeAssignment or ActivityCodeType
        // parents are accepted.
        throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<ActivityCode> load(Session session, String[] fields,
            ObjectId[] objIds)
            throws ServerException, NetworkException, BusinessObjectException {
        // Delegates to ActivityCode's own static load for the array of ids.
        return ActivityCode.load(session, fields, objIds);
    }

    @Override
    public ActivityCode load(Session session, String[] fields, ObjectId objId)
            throws ServerException, NetworkException, BusinessObjectException {
        // Loads a single code by id through ActivityCode.
        return ActivityCode.load(session, fields, objId);
    }

    @Override
    public void update(Session session, List alObjects)
            throws ServerException, NetworkException, BusinessObjectException {
        // Public update delegates to ActivityCode. updateInternal below takes the request options
        // and transaction id instead.
        ActivityCode.update(session,
                (ActivityCode[]) alObjects.toArray(
                        new ActivityCode[alObjects.size()]));
    }

    @Override
    protected void updateInternal(Session session, List alObjects,
            PRequestOptions opt, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException {
        // Uses the caller's request options and transaction id, unlike the public update.
        BOHelperBase.updateObjects(session,
                (ActivityCode[]) alObjects.toArray(
                        new ActivityCode[alObjects.size()]), opt, txId);
    }

    @Override
    public void delete(Session session, List alObjects)
            throws ServerException, NetworkException, BusinessObjectException {
        // Public delete delegates to ActivityCode. Only deleteInternal below takes request options
        // and a transaction id.
        ActivityCode.delete(session,
                (ActivityCode[]) alObjects.toArray(
                        new ActivityCode[alObjects.size()]));
    }

    @Override
    public void delete(Session session, List alObjects,
            ObjectId replacementParent)
            throws ServerException, NetworkException, BusinessObjectException {
        // This overload always throws, whatever the arguments. Deletion goes through
        // delete(Session, List) only.
        throw new BusinessObjectException(
                "ActivityCode objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects,
            PRequestOptions opt, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException {
        // Passes null as the replacement parent, in line with the overload that refuses one.
        BOHelperBase.deleteObjects(session,
                (ActivityCode[]) alObjects.toArray(new ActivityCode[alObjects.size()]),
                null, opt, txId);
    }


}
