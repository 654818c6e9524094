package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskImpactDef;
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
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.client.bo.object.RiskImpact;
import com.pelsavia.integration.client.bo.object.RiskThreshold;
import com.pelsavia.integration.client.bo.object.RiskThresholdLevel;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for the RiskImpact business object.
 *
 */
public class RiskImpactHelper extends BOHelperImpl<RiskImpact> implements
        InternalBOHelper<RiskImpact>
{
    RiskImpactHelper() throws BusinessObjectException
    {
        super("RiskImpact", false, false, false);
        globalFlag = false;
        multiPartKey = true;

        keyFields.add("RiskObjectId");
        keyFields.add("RiskThresholdObjectId");

        pluralName = "RiskImpacts";
        loggingFieldName = "";
        wsdlGroup = "Risk";
        apiVersion = "V1";

        // The sizes here must match the entries filled in below: 18 getter slots and 2 setter
        // slots. An extra property without a larger array throws ArrayIndexOutOfBoundsException
        // during construction.
        fieldIndexes = new HashMap(18);
        getters = new Method[18];
        getterTypes = new int[18];
        writableFieldIndexes = new HashMap(2);
        setters = new Method[2];
        setterTypes = new int[2];

        // Each foreign-key field name is paired with the business object type it refers to. The
        // names must match the property names used in the lookups below.
        objectIdFieldClassNames.put("ProjectObjectId", "Project"); //$NON-NLS-1$
        objectIdFieldClassNames.put("RiskObjectId", "Risk"); //$NON-NLS-1$
        objectIdFieldClassNames.put("RiskThresholdLevelObjectId", "RiskThresholdLevel"); //$NON-NLS-1$
        objectIdFieldClassNames.put("RiskThresholdObjectId", "RiskThreshold"); //$NON-NLS-1$

        // Each related type is registered with a method name as a string. A rename of that method
        // is not caught by the compiler.
        addLoadAssociation("Risk", "loadRisk");
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("RiskThreshold", "loadRiskThreshold");
        addLoadAssociation("RiskThresholdLevel", "loadRiskThresholdLevel");

        // A single group of the three parent key fields: RiskObjectId, RiskThresholdObjectId and
        // RiskThresholdLevelObjectId.
        drivingReferences = new String[][]
            {
                {"RiskObjectId",
                    "RiskThresholdObjectId",
                    "RiskThresholdLevelObjectId"}
            };

        Class<RiskImpact> riskImpactClass = RiskImpact.class;

        try
        {

            // RiskObjectId property
            getters[0] = riskImpactClass.getMethod("getRiskObjectId", ((Class[])null));
            // Each getter at index i in B has its code at the same index in C, and x maps the
            // property name to that index. All three must be changed together.
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RiskObjectId", 0);

            // RiskId property
            getters[1] = riskImpactClass.getMethod("getRiskId", ((Class[])null));
            getterTypes[1] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskId", 1);

            // RiskName property
            getters[2] = riskImpactClass.getMethod("getRiskName", ((Class[])null));
            getterTypes[2] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskName", 2);

            // ProjectObjectId property
            getters[3] = riskImpactClass.getMethod("getProjectObjectId", ((Class[])null));
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", 3);

            // ProjectId property
            getters[4] = riskImpactClass.getMethod("getProjectId", ((Class[])null));
            getterTypes[4] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectId", 4);

            // ProjectName property
            getters[5] = riskImpactClass.getMethod("getProjectName", ((Class[])null));
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectName", 5);

            // RiskThresholdObjectId property
            getters[6] = riskImpactClass.getMethod("getRiskThresholdObjectId", ((Class[])null));
            getterTypes[6] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RiskThresholdObjectId", 6);

            // RiskThresholdName property
            getters[7] = riskImpactClass.getMethod("getRiskThresholdName", ((Class[])null));
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskThresholdName", 7);

            // RiskThresholdLevelObjectId property
            getters[8] = riskImpactClass.getMethod("getRiskThresholdLevelObjectId", ((Class[])null));
            getterTypes[8] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RiskThresholdLevelObjectId", 8);

            // RiskThresholdLevelCode property
            getters[9] = riskImpactClass.getMethod("getRiskThresholdLevelCode", ((Class[])null));
            getterTypes[9] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskThresholdLevelCode", 9);

            // RiskThresholdLevelName property
            getters[10] = riskImpactClass.getMethod("getRiskThresholdLevelName", ((Class[])null));
            getterTypes[10] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskThresholdLevelName", 10);

            // CreateDate property
            getters[11] = riskImpactClass.getMethod("getCreateDate", ((Class[])null));
            getterTypes[11] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 11);

            // LastUpdateDate property
            getters[12] = riskImpactClass.getMethod("getLastUpdateDate", ((Class[])null));
            getterTypes[12] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 12);

            // CreateUser property
            getters[13] = riskImpactClass.getMethod("getCreateUser", ((Class[])null));
            getterTypes[13] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 13);

            // LastUpdateUser property
            getters[14] = riskImpactClass.getMethod("getLastUpdateUser", ((Class[])null));
            getterTypes[14] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 14);

            // IsBaseline property
            getters[15] = riskImpactClass.getMethod("getIsBaseline", ((Class[])null));
            getterTypes[15] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", 15);

            // IsTemplate property
            getters[16] = riskImpactClass.getMethod("getIsTemplate", ((Class[])null));
            getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsTemplate", 16);

            // ObjectId property
            getters[17] = riskImpactClass.getMethod("getObjectId", ((Class[])null));
            getterTypes[17] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 17);

            // RiskObjectId property
            setters[0] = riskImpactClass.getMethod("setRiskObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("RiskObjectId", 0);

            // RiskThresholdLevelObjectId property
            setters[1] = riskImpactClass.getMethod("setRiskThresholdLevelObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("RiskThresholdLevelObjectId", 1);

        }
        catch(NoSuchMethodException e)
        {
            // A missing getter or setter on RiskImpact makes the helper itself fail to construct,
            // instead of failing later on first use.
            throw new BusinessObjectException("Unable to initialize RiskImpactHelper object", e);
        }

        // These names must be spelled exactly as in the getter table above, or they will not line
        // up with any registered property.
        nonNullableFields.add("RiskThresholdLevelName");
        nonNullableFields.add("IsBaseline");
        nonNullableFields.add("RiskThresholdLevelObjectId");
        nonNullableFields.add("IsTemplate");
        nonNullableFields.add("RiskId");
        nonNullableFields.add("RiskObjectId");
        nonNullableFields.add("RiskThresholdLevelCode");
        nonNullableFields.add("RiskThresholdObjectId");
        nonNullableFields.add("ProjectObjectId");

        // Runs after every table above is filled, so it sees the complete set of getters, setters
        // and field lists.
        loadVarCharLengths();
    }

    /**
     * Return an array containing the names of the required fields for
     * RiskImpact creation. These fields MUST be set on the BusinessObject
     * instances being created on the server.
     *
     * @return        An array containing the names of the required fields for
     *                RiskImpact creation.
     */
    public String[] getRequiredCreateFields()
    {
        return RiskImpact.getRequiredCreateFields();
    }

    /**
     * Return an array containing the field names for the RiskImpact
     * class.
     *
     * @return  An array containing all field names.
     */
    public String[] getAllFields()
    {
        return RiskImpact.getAllFields();
    }

    /**
     * Return an array containing the field names for the RiskImpact
     * class that can be included in where clauses during loading.
     *
     * @return  An array containing all field names that can be included in
     *          where clauses during loading.
     */
    public String[] getFilterableFields()
    {
        return RiskImpact.getFilterableFields();
    }

    /**
     * Return an array containing the field names for the RiskImpact
     * class that can be modified using updates.
     *
     * @return  An array containing all field names that can be modified using
     *          updates.
     */
    public String[] getWritableFields()
    {
        return RiskImpact.getWritableFields();
    }

    /**
     * Helper method to retrieve the set of data fields that must always
     * be loaded for a certain business object type.
     *
     * @return  The array of mandatory data fields for the business object
     *          wrapped by this helper.
     */
    public String[] getInternalDefaultLoadFields()
    {
        return RiskImpact.getInternalDefaultLoadFields();
    }

    /**
     * Helper method to retrieve the set of data fields required for
     * full, clean XML serialization of the business object during
     * an ad-hoc query.
     *
     * @return  The array of minimum data fields needed for clean XML
     *          serialization of the business object.
     */
    public String[] getMinimumXMLExportFields()
    {
        return RiskImpact.getMinimumXMLExportFields();
    }

    /**
     * Returns the same array as getAllFields, so for RiskImpact the main fields and all fields are
     * identical.
     */
    public String[] getMainFields()
    {
        return RiskImpact.getAllFields();
    }

    protected BusinessObjectDef loadBODef()
    {
        return RiskImpactDef.RISKIMPACT_DEF;
    }

    /**
     * Return a new RiskImpact instance that is associated with the
     * given session. The session is required in order to perform all
     * network operations associated with this object.
     *
     * @param session  The session to associate with this object.
     *
     * @return        A new RiskImpact instance.
     */
    public RiskImpact newBusinessObject(Session session)
    {
        return new RiskImpact(session);
    }

    /**
     * Return a new RiskImpact instance for a specific ObjectId.
     *
     * @param session  The session to associate with this object.
     * @param objectId The ObjectId of the object.
     *
     * @return        A new RiskImpact instance.
     *
     * @exception   BusinessObjectException
     */
    public RiskImpact newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
    {
        return new RiskImpact(session, objectId);
    }

    /**
     * Turns one row of a row set into a RiskImpact. A null or empty row set gives null, not an
     * object, so callers must allow for null. Any failure while building the object is rethrown as
     * a BusinessObjectException that keeps the original message and cause.
     */
    protected RiskImpact newBusinessObjectFromRowSet(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        try
        {
            // Only the size is checked here. iIndex is passed on as given, so an index outside the
            // row set fails inside the RiskImpact constructor and is wrapped below.
            return rowSet == null||rowSet.size() == 0 ? null : new RiskImpact(session, rowSet, iIndex);
        }
        catch(Exception e)
        {
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    public RiskImpact[] createBusinessObjectArray(int iSize)
    {
        return new RiskImpact[iSize];
    }

    /**
     * Load a set of RiskImpact instances that have the fields described
     * by the field names argument and are subject to the filters supplied
     * by the where clause argument. The returned objects will be sorted
     * according the supplied orderBy argument.
     *
     * @param session  The session to use for this download.
     * @param fields   The array of field names that should be included in the
     *                 returned objects.
     * @param whereClause  This text will be included in the 'where' clause
     *                 of the SQL statement that will be used to load the objects.
     *                 No action will be taken on the clause, so it should contain
     *                 a valid SQL statement.
     * @param orderBy  This determines the sort order of the objects that are
     *                 returned. Provide the SQL keyword 'desc' after each field
     *                 that should be sorted in descending order.
     * @param options  Extra options that will affect the
     *                 behavior of this operation.
     * @param txId  The transaction ID associated with the
     *                 operation.
     *
     * @return        An Iterator of RiskImpact instances.
     *
     * @exception   ServerException     If there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException    If there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException if there is a local failure.
     */
    public BOIterator<RiskImpact> load(Session session, String[] fields, String whereClause,
        String orderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the internal default load fields alongside the caller's fields, so the internal
        // default load fields are always passed with every load.
        return BOHelperBase.loadIterator(session, RiskImpactDef.RISKIMPACT_DEF, fields,
            RiskImpact.getInternalDefaultLoadFields(), RiskImpact.getInternalAllFieldsSet(),
            whereClause, orderBy, options, txId);
    }

    /**
     * Load a set of RiskImpact instances that have the fields described
     * by the field names argument and related to the ObjectIds supplied
     * for this operation.
     *
     * @param session  The session to use for this download.
     * @param fields   The array of field names that should be included in the
     *                 returned objects.
     * @param oids     The unique identifiers of the objects to retrieve.
     * @param options  Extra options that will affect the
     *                 behavior of this operation.
     * @param txId  The transaction ID associated with the
     *                 operation.
     *
     * @return        An Iterator of RiskImpact instances.
     *
     * @exception   ServerException     If there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException    If there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException if there is a local failure.
     */
    public BOIterator<RiskImpact> load(Session session, String[] fields,
        ObjectId[] oids, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same loader as the where-clause form, but selects by ObjectIds. The internal default
        // load fields are supplied together with the caller's fields.
        return BOHelperBase.loadIterator(session, RiskImpactDef.RISKIMPACT_DEF, fields,
            RiskImpact.getInternalDefaultLoadFields(), RiskImpact.getInternalAllFieldsSet(),
            oids, options, txId);
    }

    /**
     * Create one or more RiskImpact instances using the supplied list
     * of objects.
     *
     * @param session  The session to use for this creation.
     * @param objects  The objects to save to the server.
     *
     * @return        The ObjectIds of the newly created objects.
     *
     * @exception   ServerException if there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException if there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException if there is a local failure.
     */
    public ObjectId[] create(Session session, List objects) throws ServerException,
        NetworkException, BusinessObjectException
    {
        // toArray with a RiskImpact array throws ArrayStoreException if the list holds any other
        // type. An empty list gives a zero-length array, and a null list throws
        // NullPointerException before any server call.
        return RiskImpact.create(session,
            (RiskImpact[])objects.toArray(new RiskImpact[objects.size()]));
    }

    protected ObjectId[] createInternal(Session session, List objects,
        PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The required create fields are passed along with the objects, so every object must have
        // those fields set before this call.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(),
            (RiskImpact[])objects.toArray(new RiskImpact[objects.size()]),
            opt, txId);
    }

    /**
     * Load one or more RiskImpact instances that are related to a given
     * parent using the supplied search information.
     *
     * @param session  The session to use for this download.
     * @param parent  The business object that is the parent of the desired
     *                 objects.
     * @param fields   The array of fields that should be included in the given
     *                 objects.
     * @param whereClause  This text will be included in the 'where' clause
     *                 of the SQL statement that will be used to load the DataObjects.
     *                 No action will be taken on the clause, so it should contain
     *                 valid field names and use properly formatted SQL.
     * @param orderBy  This determines the sort order of the objects that are
     *                 returned. Provide the SQL keyword 'desc' after each field
     *                 that should be sorted in descending order. Sort fields
     *                 should be separated by commas.
     *
     * @return        An Iterator of RiskImpact instances.
     * @exception   ServerException     If there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException    If there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException     If there is a local failure.
     */
    public BOIterator<RiskImpact> load(Session session, BusinessObject parent,
        String[] fields, String whereClause, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null parent loads through the session's enterprise load manager. Each supported parent
        // type delegates to its own loadRiskImpacts. The order of the checks matters only if one
        // parent object passes more than one instanceof test, since the first match wins.
        if(parent == null)
            return session.getEnterpriseLoadManager().loadRiskImpacts(fields,
                whereClause, orderBy);
        if(parent instanceof Risk)
            return ((Risk)parent).loadRiskImpacts(fields, whereClause, orderBy);
        if(parent instanceof BaselineProject)
            return ((BaselineProject)parent).loadRiskImpacts(fields, whereClause, orderBy);
        if(parent instanceof Project)
            return ((Project)parent).loadRiskImpacts(fields, whereClause, orderBy);
        if(parent instanceof RiskThresholdLevel)
            return ((RiskThresholdLevel)parent).loadRiskImpacts(fields, whereClause, orderBy);
        if(parent instanceof RiskThreshold)
            return ((RiskThreshold)parent).loadRiskImpacts(fields, whereClause, orderBy);
        // Unsupported parent types fail here. Add a new parent type above this line, and in the
        // options overload as well, so that the two methods stay in step.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    /**
     * Load one or more RiskImpact instances that are related to a given
     * parent using the supplied search information.
     *
     * @param session  The session to use for this download.
     * @param parent  The business object that is the parent of the desired
     *                 objects.
     * @param fields   The array of fields that should be included in the given
     *                 objects.
     * @param whereClause  This text will be included in the 'where' clause
     *                 of the SQL statement that will be used to load the DataObjects.
     *                 No action will be taken on the clause, so it should contain
     *                 valid field names and use properly formatted SQL.
     * @param orderBy  This determines the sort order of the objects that are
     *                 returned. Provide the SQL keyword 'desc' after each field
     *                 that should be sorted in descending order. Sort fields
     *                 should be separated by commas.
     * @param options  Extra options that will affect the
     *                 behavior of this operation.
     * @param txId  The transaction ID associated with the
     *                 operation.
     *
     * @return        An Iterator of RiskImpact instances.
     * @exception   ServerException     If there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException    If there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException     If there is a local failure.
     */
    public BOIterator<RiskImpact> load(Session session, BusinessObject parent,
        String[] fields, String whereClause, String orderBy,
        PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same parent dispatch as the load method without options. A null parent means an
        // enterprise-wide load filtered only by whereClause. Each typed parent instead matches its
        // own key against one RiskImpact field.
        if(parent == null)
            return BOHelperBase.loadIterator(session, RiskImpactDef.RISKIMPACT_DEF, fields,
                RiskImpact.getInternalDefaultLoadFields(), RiskImpact.getInternalAllFieldsSet(),
                whereClause, orderBy, options, txId);
        // For a Risk parent, two parent fields are passed. The parent's ObjectId is matched to
        // RiskObjectId. ProjectObjectId is paired with null, so it is not matched against any
        // RiskImpact field in this list. The two arrays must stay the same length and in the same
        // order.
        if(parent instanceof Risk)
            return BOHelperBase.loadIterator(parent, RiskImpactDef.RISKIMPACT_DEF,
                RiskImpact.getInternalDefaultLoadFields(), fields, whereClause,
                orderBy, new String[]{"ObjectId","ProjectObjectId"}, new String[]{"RiskObjectId",null},
                RiskImpact.getInternalAllFieldsSet(), options, txId);
        // BaselineProject is tested before Project. Moving it below would only change behaviour if
        // a BaselineProject also passes the Project test. Both branches currently build the same
        // ObjectId to ProjectObjectId match, so the result would be the same today.
        if(parent instanceof BaselineProject)
            return BOHelperBase.loadIterator(parent, RiskImpactDef.RISKIMPACT_DEF,
                RiskImpact.getInternalDefaultLoadFields(), fields, whereClause,
                orderBy, new String[]{"ObjectId",},
                new String[]{"ProjectObjectId"}, RiskImpact.getInternalAllFieldsSet(),
                options, txId);
        if(parent instanceof Project)
            return BOHelperBase.loadIterator(parent, RiskImpactDef.RISKIMPACT_DEF,
                RiskImpact.getInternalDefaultLoadFields(), fields, whereClause,
                orderBy, new String[]{"ObjectId",},
                new String[]{"ProjectObjectId"}, RiskImpact.getInternalAllFieldsSet(),
                options, txId);
        // RiskThresholdLevel and RiskThreshold parents match on different child fields,
        // RiskThresholdLevelObjectId and RiskThresholdObjectId. Keep each parent type paired with
        // its own field.
        if(parent instanceof RiskThresholdLevel)
            return BOHelperBase.loadIterator(parent, RiskImpactDef.RISKIMPACT_DEF,
                RiskImpact.getInternalDefaultLoadFields(), fields, whereClause,
                orderBy, new String[]{"ObjectId",},
                new String[]{"RiskThresholdLevelObjectId"}, RiskImpact.getInternalAllFieldsSet(),
                options, txId);
        if(parent instanceof RiskThreshold)
            return BOHelperBase.loadIterator(parent, RiskImpactDef.RISKIMPACT_DEF,
                RiskImpact.getInternalDefaultLoadFields(), fields, whereClause,
                orderBy, new String[]{"ObjectId",},
                new String[]{"RiskThresholdObjectId"}, RiskImpact.getInternalAllFieldsSet(),
                options, txId);
        // Any other parent type is rejected here rather than loaded without a filter.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    /**
     * Loads one or more RiskImpact instances using
     * the array of ObjectIds supplied as input.
     *
     * @param session  The session to use for this download.
     * @param fields   The array of fields that should be included in the given
     *                 objects.
     * @param oids     The ObjectIds to use in the lookup.
     *
     * @return        An Iterator of RiskImpact instances.
     * @exception   ServerException     If there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException    If there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException     If there is a local failure.
     */
    public BOIterator<RiskImpact> load(Session session, String[] fields, ObjectId[] oids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return RiskImpact.load(session, fields, oids);
    }

    /**
     * Load a RiskImpact instance using
     * the ObjectId supplied as input.
     *
     * @param session  The session to use for this download.
     * @param fields   The array of fields that should be included in the given
     *                 RiskImpact.
     * @param oid     The ObjectId to use in the lookup.
     *
     * @return        A RiskImpact instance.
     * @exception   ServerException     If there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException    If there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException     If there is a local failure.
     */
    public RiskImpact load(Session session, String[] fields,
        ObjectId oid) throws ServerException,
        NetworkException, BusinessObjectException
    {
        return RiskImpact.load(session, fields, oid);
    }

    /**
     * Update one or more RiskImpact instances using the
     * supplied list of objects.
     *
     * @param session  The session to use for this update.
     * @param objects  The objects to save to the server.
     *
     * @exception   ServerException if there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException if there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException if there is a local failure.
     */
    public void update(Session session, List objects) throws ServerException,
        NetworkException, BusinessObjectException
    {
        // The same list rules as create apply here. Every element must be a RiskImpact, and an
        // empty list gives an empty array.
        RiskImpact.update(session,
            (RiskImpact[])objects.toArray(new RiskImpact[objects.size()]));
    }

    protected void updateInternal(Session session, List objects,
        PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Update path with request options and a transaction id. Unlike delete, no extra argument
        // is passed between the objects and the options.
        BOHelperBase.updateObjects(session,
            (RiskImpact[])objects.toArray(new RiskImpact[objects.size()]), opt,
            txId);
    }

    /**
     * Delete one or more RiskImpact instances using the
     * supplied list of objects.
     *
     * @param session  The session to use for this deletion.
     * @param objects  The objects to delete from the server.
     *
     * @exception   ServerException if there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException if there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException if there is a local failure.
     */
    public void delete(Session session, List objects) throws ServerException,
        NetworkException, BusinessObjectException
    {
        // The same list rules as create apply here. Every element must be a RiskImpact.
        RiskImpact.delete(session,
            (RiskImpact[])objects.toArray(new RiskImpact[objects.size()]));
    }

    /**
     * Deleting RiskImpact instances with a replacement parent is not
     * supported; this method always throws.
     *
     * @param session  The session to use for this deletion.
     * @param objects  The objects to delete from the server.
     * @param replacementObjectParentId  The replacement parent.
     *
     * @exception   ServerException if there is a failure during
     *                                  this operation on the server.
     * @exception   NetworkException if there is a failure during this
     *                                  operation on the network.
     * @exception   BusinessObjectException always.
     */
    public void delete(Session session, List objects,
        ObjectId replacementObjectParentId) throws ServerException,
        NetworkException, BusinessObjectException
    {
        // Always throws. RiskImpact deletion never reassigns children to a replacement parent, so
        // replacementObjectParentId is ignored and no server call is made.
        throw new BusinessObjectException("RiskImpact objects may not be deleted with a " +
            "replacement parent.");
    }

    protected void deleteInternal(Session session, List objects,
        PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The null argument is passed in the position that delete-with-replacement would use. This
        // path therefore never names a replacement parent.
        BOHelperBase.deleteObjects(session,
            (RiskImpact[])objects.toArray(new RiskImpact[objects.size()]),
            null, opt, txId);
    }

    @Override
    protected RiskImpact createFromRowSet(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        // Untyped entry point that forwards to the typed row-set factory, so both share the same
        // null-on-empty behaviour.
        return newBusinessObjectFromRowSet(session, rowSet, iIndex);
    }

}
