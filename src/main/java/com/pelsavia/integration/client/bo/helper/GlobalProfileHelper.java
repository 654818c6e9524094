/*
 * Describes GlobalProfile objects to the generic business-object helper. It records each accessor
 * by reflection in parallel arrays: Method, FieldTypes code and a name-to-index map, for eight
 * readable and three writable fields. It also records the key field and the non-nullable fields.
 * Every load, create, update and delete is forwarded either to a static method on GlobalProfile or
 * to BOHelperBase with GlobalProfileDef.GLOBALPROFILE_DEF, the type's default load fields and its
 * full field set. Parent-scoped loads accept either no parent, which loads across the whole
 * enterprise, or a User parent; any other parent raises BusinessObjectException, as does deletion
 * with a replacement parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.GlobalProfileDef;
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
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * GlobalProfileHelper is an implementation of BOHelper for a
 * com.pelsavia.integration.client.bo.object.GlobalProfile business object.
 *
 * @see com.pelsavia.integration.client.bo.object.GlobalProfile
 *
 */
public class GlobalProfileHelper extends BOHelperImpl<GlobalProfile>
        implements InternalBOHelper<GlobalProfile>
{
    /**
     * Constructs a helper.
     *
     * @throws BusinessObjectException   a getter or setter of the business
     *                                   object can not be found.
     */
    GlobalProfileHelper()
            throws BusinessObjectException
    {
        super("GlobalProfile",
              false,
              false,
              false);

        // ObjectId is the only key field, and it sits at index 0 in both the getter and the setter
        // tables below.
        keyFields.add("ObjectId");

        pluralName = "GlobalProfiles";
        loggingFieldName = "";
        wsdlGroup = "User";

        // The sizes 8 and 3 must equal the number of getters and setters registered in the try
        // block. Adding a field without enlarging the matching array makes the new assignment
        // throw ArrayIndexOutOfBoundsException during construction.
        fieldIndexes = new HashMap(8);
        getters      = new Method[8];
        getterTypes  = new int[8];

        // Only ObjectId, IsDefault and Name get setters. IsSuperUser and the four create/update
        // audit fields have getters only, so this helper exposes them as read-only.
        writableFieldIndexes = new HashMap(3);
        setters      = new Method[3];
        setterTypes  = new int[3];

        // Registers the User association under the method name loadUsers. The User-parent branches
        // of the load overloads below handle the reverse direction, from a User to its profiles.
        addLoadAssociation("User", "loadUsers");

        Class boClass = GlobalProfile.class;

        try
        {
            // Each field is registered as three entries at the same index: the getter Method, its
            // FieldTypes code, and the name-to-index map entry. For example, "Name" maps to 3, so
            // getters[3] must be getName and getterTypes[3] must be TYPE_STRING; a mismatch pairs
            // a value with the wrong type. Passing (Class[]) null looks up the no-argument
            // overload.
            getters[0]     = boClass.getMethod("getObjectId", (Class[]) null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", Integer.valueOf(0));

            getters[1]     = boClass.getMethod("getIsDefault", (Class[]) null);
            getterTypes[1] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsDefault", Integer.valueOf(1));

            getters[2]     = boClass.getMethod("getIsSuperUser", (Class[]) null);
            getterTypes[2] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsSuperUser", Integer.valueOf(2));

            getters[3]     = boClass.getMethod("getName", (Class[]) null);
            getterTypes[3] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", Integer.valueOf(3));

            getters[4]     = boClass.getMethod("getCreateDate", (Class[]) null);
            getterTypes[4] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", Integer.valueOf(4));

            getters[5]     = boClass.getMethod("getLastUpdateDate", (Class[]) null);
            getterTypes[5] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", Integer.valueOf(5));

            getters[6]     = boClass.getMethod("getCreateUser", (Class[]) null);
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", Integer.valueOf(6));

            getters[7]     = boClass.getMethod("getLastUpdateUser", (Class[]) null);
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", Integer.valueOf(7));

            // Setter indexes are numbered independently of getter indexes, so Name is setter 2 but
            // getter 3. The parameter type passed to getMethod (objectIdType, booleanType,
            // stringType) must match the setter's declared parameter exactly, or
            // NoSuchMethodException is thrown.
            setters[0]       = boClass.getMethod("setObjectId", objectIdType);
            setterTypes[0]   = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

            setters[1]       = boClass.getMethod("setIsDefault", booleanType);
            setterTypes[1]   = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("IsDefault", Integer.valueOf(1));

            setters[2]       = boClass.getMethod("setName", stringType);
            setterTypes[2]   = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", Integer.valueOf(2));

        } catch (NoSuchMethodException e) // can not get method by Java reflection
        {
            // Any single missing getter or setter aborts construction of the whole helper; the
            // reflection exception is kept as the cause.
            throw new BusinessObjectException("Unable to initialize GlobalProfileHelper object", e);
        }

        // The non-nullable fields are exactly the three writable fields; the read-only fields are
        // left nullable.
        nonNullableFields.add("Name");
        nonNullableFields.add("IsDefault");
        nonNullableFields.add("ObjectId");

        loadVarCharLengths();
    }

    @Override
    public String[] getRequiredCreateFields()
    {
        return GlobalProfile.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return GlobalProfile.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return GlobalProfile.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return GlobalProfile.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return GlobalProfile.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return GlobalProfile.getMinimumXMLExportFields();
    }

    /**
     * Returns the same list as getAllFields, so for this type the main fields and all fields are
     * identical.
     */
    @Override
    public String[] getMainFields()
    {
        return GlobalProfile.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        return GlobalProfileDef.GLOBALPROFILE_DEF;
    }

    @Override
    public GlobalProfile newBusinessObject(Session session)
    {
        return new GlobalProfile(session);
    }

    @Override
    public GlobalProfile newBusinessObject(
             Session session,
             ObjectId primaryKey)
             throws BusinessObjectException
    {
        return new GlobalProfile(session, primaryKey);
    }

    @Override
    protected GlobalProfile createFromRowSet(
                                Session session,
                                PrmRowSet resultSet,
                                int iIndex)
                                throws BusinessObjectException
    {
        // check the record count just to be safe
        if (resultSet == null
            || resultSet.getRecordCount() == 0)
        {
            // A null row set or one with zero records yields null instead of an object, so callers
            // must check for null. iIndex is not range-checked here; the GlobalProfile constructor
            // receives it unchanged.
            return null;
        }

        return new GlobalProfile(session, resultSet, iIndex);
    }

    @Override
    public GlobalProfile[] createBusinessObjectArray(int iSize)
    {
        return new GlobalProfile[iSize];
    }

    @Override
    public BOIterator<GlobalProfile> load(Session session,
                                String fields[],
                                String sWhereClause,
                                String sOrderByClause,
                                PRequestOptions options,
                                RemoteTXId txId) throws ServerException,
                                                      NetworkException,
                                                      BusinessObjectException
    {
        // The caller's field list is passed alongside the type's default load fields and complete
        // field set, so BOHelperBase resolves which fields are actually requested against
        // GLOBALPROFILE_DEF, applying the where and order-by clauses.
        return BOHelperBase.loadIterator( session,
                             GlobalProfileDef.GLOBALPROFILE_DEF,
                             fields,
                             GlobalProfile.getInternalDefaultLoadFields(),
                             GlobalProfile.getInternalAllFieldsSet(),
                             sWhereClause,
                             sOrderByClause,
                             options,
                             txId);
    }

    @Override
    public BOIterator<GlobalProfile> load(Session session,
                                String fields[],
                                ObjectId primaryKeyList[],
                                PRequestOptions options,
                                RemoteTXId txId) throws ServerException,
                                                      NetworkException,
                                                      BusinessObjectException
    {
        // Same forwarding as the query overload, but selects rows by an explicit list of ObjectIds
        // instead of a where clause.
        return BOHelperBase.loadIterator(session,
                            GlobalProfileDef.GLOBALPROFILE_DEF,
                            fields,
                            GlobalProfile.getInternalDefaultLoadFields(),
                            GlobalProfile.getInternalAllFieldsSet(),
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
        // toArray with a zero-length GlobalProfile array returns a GlobalProfile[] of the list's
        // size. An element of any other type makes toArray throw ArrayStoreException before
        // GlobalProfile.create runs. The returned ObjectIds come straight from
        // GlobalProfile.create.
        return GlobalProfile.create(session, (GlobalProfile[]) alObjects.toArray (new GlobalProfile[0]));
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException
    {
        // Unlike the update and delete paths, creation also passes getRequiredCreateFields(), so
        // BOHelperBase receives the list of fields that must be present on each new object.
        return BOHelperBase.createObjects(session,
                                                getRequiredCreateFields(),
                                                (GlobalProfile[]) alObjects.toArray (new GlobalProfile[0]),
                                                opt,
                                                txId);
    }


    @Override
    public BOIterator<GlobalProfile> load(Session session,
                                BusinessObject boParent,
                                String fields[],
                                String sWhereClause,
                                String sOrderByClause) throws ServerException,
                                                      NetworkException,
                                                      BusinessObjectException
    {
        // A null parent means no scoping, and the load goes through the session's enterprise load
        // manager.
        if (boParent == null)
        {
            return session.getEnterpriseLoadManager().loadGlobalProfiles(fields, sWhereClause, sOrderByClause);
        }
        else if (boParent instanceof User)
        {
                // For a User parent only the field list is passed to loadGlobalProfile;
                // sWhereClause and sOrderByClause are not passed on in this branch. The result is
                // wrapped in a DetachedBOIterator to satisfy the BOIterator return type.
                return new DetachedBOIterator(((User)boParent).loadGlobalProfile(fields));
        }
        // Reached for any non-null parent that is not a User.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<GlobalProfile> load(Session session,
                                BusinessObject boParent,
                                String fields[],
                                String sWhereClause,
                                String sOrderByClause,
                                PRequestOptions options,
                                RemoteTXId txId) throws ServerException,
                                                      NetworkException,
                                                      BusinessObjectException
    {
        // Mirrors the five-argument overload but threads request options and a transaction id
        // through BOHelperBase instead of calling the enterprise load manager or the User
        // directly.
        if (boParent == null)
        {
            return BOHelperBase.loadIterator( session,
                             GlobalProfileDef.GLOBALPROFILE_DEF,
                             fields,
                             GlobalProfile.getInternalDefaultLoadFields(),
                             GlobalProfile.getInternalAllFieldsSet(),
                             sWhereClause,
                             sOrderByClause,
                             options,
                             txId);
        }
        else if (boParent instanceof User)
        {
            // The argument order differs from the session overload: default load fields come
            // before the caller's fields. The two arrays pair a parent field with a child field,
            // here the User's GlobalProfileObjectId with the profile's ObjectId. A user whose
            // GlobalProfileObjectId is 7 therefore loads the profile whose ObjectId is 7.
            return BOHelperBase.loadIterator(boParent,
                                GlobalProfileDef.GLOBALPROFILE_DEF,
                                GlobalProfile.getInternalDefaultLoadFields(),
                                fields,
                                sWhereClause,
                                sOrderByClause,
                                new String[] {"GlobalProfileObjectId"},
                                new String[] {"ObjectId"},
                                GlobalProfile.getInternalAllFieldsSet(),
                                options,
                                txId);
        }
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<GlobalProfile> load(
            Session session,
            String fields[],
            ObjectId primaryKeyList[]) throws ServerException,
                                              NetworkException,
                                              BusinessObjectException
    {
        return GlobalProfile.load(session, fields, primaryKeyList);
    }

    @Override
    public GlobalProfile load(Session session,
            String fields[],
            ObjectId primaryKey) throws ServerException,
                                          NetworkException,
                                          BusinessObjectException
    {
        return GlobalProfile.load(session, fields, primaryKey);
    }

    @Override
    public void update(Session session, List alObjects)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException
    {
        // Converts the list to a typed array the same way create does, then leaves the update
        // entirely to GlobalProfile.update.
        GlobalProfile.update(session, (GlobalProfile[]) alObjects.toArray (new GlobalProfile[0]));
    }

    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException
    {
        // No required-field list is passed for updates; only the objects, options and transaction
        // id go to BOHelperBase.
        BOHelperBase.updateObjects(session,
                                         (GlobalProfile[]) alObjects.toArray (new GlobalProfile[0]),
                                         opt,
                                         txId);
    }

    @Override
    public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
        GlobalProfile.delete(session, (GlobalProfile[]) alObjects.toArray (new GlobalProfile[0]));
    }

    @Override
    public void delete (Session session, List alObjects, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException
    {
        // Refused unconditionally; the list and replacementParent are never inspected, so even an
        // empty list throws.
        throw new BusinessObjectException("GlobalProfile objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException
    {
        BOHelperBase.deleteObjects(session,
                                         (GlobalProfile[]) alObjects.toArray (new GlobalProfile[0]),
                                         null,
                                         opt,
                                         txId);
    }

}
