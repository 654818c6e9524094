/*
 * Describes Initiation objects to the generic business-object helper as a read-only type. It turns
 * off create, update and delete, gives Status the default enum value Initiated, and records that
 * InitiatorObjectId refers to a User and ProjectObjectId to a Project. It also registers seventeen
 * getters by reflection and no setters. Loads are forwarded to static Initiation methods, the
 * session's enterprise load manager, a User or Project parent, or BOHelperBase with
 * InitiationDef.INITIATION_DEF. Every create, update and delete method throws
 * BusinessObjectException without looking at its arguments.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.InitiationDef;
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
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * InitiationHelper is an implementation of BOHelper for a
 * com.pelsavia.integration.client.bo.object.Initiation business object.
 * Initiation objects may only be loaded, not created, updated or deleted.
 *
 * @see com.pelsavia.integration.client.bo.object.Initiation
 *
 */
public class InitiationHelper extends BOHelperImpl<Initiation>
        implements InternalBOHelper<Initiation>
{
    /**
     * Constructs a helper.
     *
     * @throws BusinessObjectException   a getter of the business object
     *                                   can not be found.
     */
    InitiationHelper() throws BusinessObjectException
    {
        super("Initiation",
              false,
              false,
              false);

        // These flags are set immediately after the base constructor; the create, update and
        // delete overrides below also throw on their own, so writes are refused even by a caller
        // that ignores the flags.
        createAllowed = false;
        updateAllowed = false;
        deleteAllowed = false;

        keyFields.add("ObjectId");

        pluralName = "Initiations";
        loggingFieldName = "";
        // wsdlGroup is the four-character string "null", not a null reference.
        wsdlGroup = "null";

        // Status, the enum field at getter index 10, defaults to the value "Initiated"; it is also
        // listed as non-nullable further down.
        enumDefaultValues.put("Status", "Initiated");

        // All three structures hold 17 entries, indexes 0 to 16. No setter arrays or
        // writable-field map are assigned in this constructor, unlike a helper for a writable
        // type.
        fieldIndexes = new HashMap(17);
        getters      = new Method[17];
        getterTypes  = new int[17];

        // Records which business object type each foreign ObjectId field points to. These are the
        // same two fields the parent-scoped loads match on: InitiatorObjectId for a User parent,
        // ProjectObjectId for a Project parent.
        objectIdFieldClassNames.put("InitiatorObjectId",
                "User");

        objectIdFieldClassNames.put("ProjectObjectId",
                "Project");

        // Registers the Project and User associations under the method names loadProject and
        // loadUser, the reverse of the Project and User parent branches in the load overloads
        // below.
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("User", "loadUser");

        Class  boClass = Initiation.class;

        try
        {
            // Each field is registered as three entries at the same index: the getter Method, its
            // FieldTypes code and the map from field name to index. For example, getters[9] is
            // getCurrentStageNumber with TYPE_INT and getters[10] is getStatus with
            // TYPE_ENUM_INITIATIONSTATUS; shifting one entry misaligns every later field.
            getters[0]     = boClass.getMethod("getObjectId", (Class[]) null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", Integer.valueOf(0));

            getters[1]     = boClass.getMethod("getProjectObjectId", (Class[]) null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", Integer.valueOf(1));

            getters[2]     = boClass.getMethod("getInitiatorName", (Class[]) null);
            getterTypes[2] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("InitiatorName", Integer.valueOf(2));

            getters[3]     = boClass.getMethod("getInitiatorObjectId", (Class[]) null);
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("InitiatorObjectId", Integer.valueOf(3));

            getters[4]     = boClass.getMethod("getCurrentStageName", (Class[]) null);
            getterTypes[4] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CurrentStageName", Integer.valueOf(4));

            getters[5]     = boClass.getMethod("getStageModifiedFlag", (Class[]) null);
            getterTypes[5] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("StageModifiedFlag", Integer.valueOf(5));

            getters[6]     = boClass.getMethod("getInitiatedDate", (Class[]) null);
            getterTypes[6] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("InitiatedDate", Integer.valueOf(6));

            getters[7]     = boClass.getMethod("getName", (Class[]) null);
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", Integer.valueOf(7));

            getters[8]     = boClass.getMethod("getWorkflowTemplateId", (Class[]) null);
            getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("WorkflowTemplateId", Integer.valueOf(8));

            getters[9]     = boClass.getMethod("getCurrentStageNumber", (Class[]) null);
            getterTypes[9] = FieldTypes.TYPE_INT;
            fieldIndexes.put("CurrentStageNumber", Integer.valueOf(9));

            getters[10]     = boClass.getMethod("getStatus", (Class[]) null);
            getterTypes[10] = FieldTypes.TYPE_ENUM_INITIATIONSTATUS;
            fieldIndexes.put("Status", Integer.valueOf(10));

            getters[11]     = boClass.getMethod("getProcessFlag", (Class[]) null);
            getterTypes[11] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ProcessFlag", Integer.valueOf(11));

            getters[12]     = boClass.getMethod("getCreateDate", (Class[]) null);
            getterTypes[12] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", Integer.valueOf(12));

            getters[13]     = boClass.getMethod("getLastUpdateDate", (Class[]) null);
            getterTypes[13] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", Integer.valueOf(13));

            getters[14]     = boClass.getMethod("getCreateUser", (Class[]) null);
            getterTypes[14] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", Integer.valueOf(14));

            getters[15]     = boClass.getMethod("getLastUpdateUser", (Class[]) null);
            getterTypes[15] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", Integer.valueOf(15));

            // IsBaseline uses index 16, the last slot the arrays sized 17 provide. A new getter
            // needs the three sizes above raised to 18 first.
            getters[16]     = boClass.getMethod("getIsBaseline", (Class[]) null);
            getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", Integer.valueOf(16));

        } catch (NoSuchMethodException e) // can not get method by Java reflection
        {
            // A single missing getter aborts construction of the helper, with the reflection
            // exception kept as the cause.
            throw new BusinessObjectException("Unable to initialize InitiationHelper object", e);
        }

        // Only Status, ProcessFlag and IsBaseline are marked non-nullable; ObjectId, the key
        // field, is not added to this set here.
        nonNullableFields.add("Status");
        nonNullableFields.add("ProcessFlag");
        nonNullableFields.add("IsBaseline");

        loadVarCharLengths();
    }

    @Override
    public String[] getRequiredCreateFields()
    {
        // Creation is refused, so no field is required; each call returns a new empty array.
        return new String[0];
    }

    @Override
    public String[] getAllFields()
    {
        return Initiation.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return Initiation.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return Initiation.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return Initiation.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return Initiation.getMinimumXMLExportFields();
    }

    @Override
    public String[] getMainFields()
    {
        // Returns the same list as getAllFields, so for this type the main fields and all fields
        // are identical.
        return Initiation.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        return InitiationDef.INITIATION_DEF;
    }

    @Override
    public Initiation newBusinessObject(Session session)
    {
        return new Initiation(session);
    }

    @Override
    public Initiation newBusinessObject(
             Session session,
             ObjectId primaryKey)
             throws BusinessObjectException
    {
        return new Initiation(session, primaryKey);
    }

    @Override
    protected Initiation createFromRowSet(
                                Session session,
                                PrmRowSet resultSet,
                                int iIndex)
                                throws BusinessObjectException
    {
        // check the record count just to be safe
        if (resultSet == null
            || resultSet.getRecordCount() == 0)
        {
            // A null row set or one with zero records yields null instead of an Initiation, so
            // callers must check. iIndex is passed to the constructor without a range check.
            return null;
        }

        return new Initiation(session, resultSet, iIndex);
    }

    @Override
    public Initiation[] createBusinessObjectArray(int iSize)
    {
        return new Initiation[iSize];
    }

    @Override
    public BOIterator<Initiation> load(Session session,
                                String fields[],
                                String sWhereClause,
                                String sOrderByClause,
                                PRequestOptions options,
                                RemoteTXId txId) throws ServerException,
                                                        NetworkException,
                                                        BusinessObjectException
    {
        // The caller's field list travels with the default load fields and the complete field set,
        // so BOHelperBase decides against INITIATION_DEF which fields are fetched for the where
        // and order-by query.
        return BOHelperBase.loadIterator(session,
                            InitiationDef.INITIATION_DEF,
                            fields,
                            Initiation.getInternalDefaultLoadFields(),
                            Initiation.getInternalAllFieldsSet(),
                            sWhereClause,
                            sOrderByClause,
                            options,
                            txId);
    }

    @Override
    public BOIterator<Initiation> load(Session session,
                                String fields[],
                                ObjectId primaryKeyList[],
                                PRequestOptions options,
                                RemoteTXId txId) throws ServerException,
                                                        NetworkException,
                                                        BusinessObjectException
    {
        // Same forwarding as the query overload, but selects rows by an explicit list of
        // ObjectIds.
        return BOHelperBase.loadIterator(session,
                            InitiationDef.INITIATION_DEF,
                            fields,
                            Initiation.getInternalDefaultLoadFields(),
                            Initiation.getInternalAllFieldsSet(),
                            primaryKeyList,
                            options,
                            txId);
    }

    @Override
    public ObjectId[] create(Session session, List alObjects)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException
    {
        // Thrown before the list is read, so a null or empty list still gets this exception rather
        // than a NullPointerException.
        throw new BusinessObjectException("Initiation objects may not be created.");
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException
    {
        // The internal path with options and a transaction id refuses creation in the same way, so
        // it cannot be used to bypass the public create method.
        throw new BusinessObjectException("Initiation objects may not be created.");
    }


    @Override
    public BOIterator<Initiation> load(Session session,
                                BusinessObject boParent,
                                String fields[],
                                String sWhereClause,
                                String sOrderByClause) throws ServerException,
                                                              NetworkException,
                                                              BusinessObjectException
    {
        // Dispatches on the parent's runtime type: none means enterprise-wide, User means
        // initiations started by that user, and Project means that project's initiations.
        if (boParent == null)
        {
            return session.getEnterpriseLoadManager().loadInitiations(fields, sWhereClause, sOrderByClause);
        }
        else if (boParent instanceof User)
        {
            // Both the User and Project branches pass the where and order-by clauses on to the
            // parent's own load method; for a Project the method is loadAllInitiations.
            return ((User)boParent).loadInitiations(fields, sWhereClause, sOrderByClause);
        }
        else if (boParent instanceof Project)
        {
            return ((Project)boParent).loadAllInitiations(fields, sWhereClause, sOrderByClause);
        }
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<Initiation> load(Session session,
                                BusinessObject boParent,
                                String fields[],
                                String sWhereClause,
                                String sOrderByClause,
                                PRequestOptions options,
                                RemoteTXId txId) throws ServerException,
                                                        NetworkException,
                                                        BusinessObjectException
    {
        // Same three-way dispatch as the five-argument overload, but every branch goes through
        // BOHelperBase so options and the transaction id reach the server.
        if (boParent == null)
        {
            return BOHelperBase.loadIterator(session,
                                InitiationDef.INITIATION_DEF,
                                fields,
                                Initiation.getInternalDefaultLoadFields(),
                                Initiation.getInternalAllFieldsSet(),
                                sWhereClause,
                                sOrderByClause,
                                options,
                                txId);
        }
        else if (boParent instanceof User)
        {
            // The arrays pair the parent's ObjectId with the child's InitiatorObjectId. A User
            // whose ObjectId is 42 therefore yields the initiations whose InitiatorObjectId is 42.
            // Default load fields are passed before the caller's fields in this overload of
            // loadIterator.
            return BOHelperBase.loadIterator(boParent,
                                InitiationDef.INITIATION_DEF,
                                Initiation.getInternalDefaultLoadFields(),
                                fields,
                                sWhereClause,
                                sOrderByClause,
                                new String[] {"ObjectId"},
                                new String[] {"InitiatorObjectId"},
                                Initiation.getInternalAllFieldsSet(),
                                options,
                                txId);
        }
        else if (boParent instanceof Project)
        {
            // Same join pattern as the User branch, matching the Project's ObjectId against each
            // Initiation's ProjectObjectId.
            return BOHelperBase.loadIterator(boParent,
                    InitiationDef.INITIATION_DEF,
                    Initiation.getInternalDefaultLoadFields(),
                    fields,
                    sWhereClause,
                    sOrderByClause,
                    new String[] {"ObjectId"},
                    new String[] {"ProjectObjectId"},
                    Initiation.getInternalAllFieldsSet(),
                    options,
                    txId);
        }

        // Reached for any non-null parent that is neither a User nor a Project.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<Initiation> load(
           Session session,
           String fields[],
           ObjectId primaryKeyList[]) throws ServerException,
                                             NetworkException,
                                             BusinessObjectException
    {
        // Loading by key is allowed even though writes are not, and is left entirely to
        // Initiation.load.
        return Initiation.load(session, fields, primaryKeyList);
    }

    @Override
    public Initiation load(Session session,
            String fields[],
            ObjectId primaryKey) throws ServerException,
                                        NetworkException,
                                        BusinessObjectException
    {
        return Initiation.load(session, fields, primaryKey);
    }

    @Override
    public void update(Session session, List alObjects)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException
    {
        // Both update paths throw without inspecting the list, matching updateAllowed = false set
        // in the constructor.
        throw new BusinessObjectException("Initiation objects may not be updated.");
    }

    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException
    {
        throw new BusinessObjectException("Initiation objects may not be updated.");
    }

    @Override
    public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("Initiation objects may not be deleted.");
    }

    @Override
    public void delete (Session session, List alObjects, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException
    {
        // Refused unconditionally; neither the list nor replacementParent is examined.
        throw new BusinessObjectException("Initiation objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException
    {
        // The internal delete path refuses as well, so options or a transaction id cannot be used
        // to remove Initiation objects.
        throw new BusinessObjectException("Initiation objects may not be deleted.");
    }

}
