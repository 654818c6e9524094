/*
 * Describes the UserOBS business object to the generic helper layer: a record linking a user, an
 * OBS and a project profile, keyed by the pair of user and OBS object ids. The constructor fills
 * the inherited tables once: key fields, getters and setters found by reflection and indexed by
 * field name, their type codes, association loaders and non-nullable fields. Base-class code then
 * uses these tables to read and write fields by name. The load, create, update and delete
 * overrides either forward to static UserOBS methods or call BOHelperBase with USEROBS_DEF and
 * UserOBS field lists. Parent-scoped loads choose their route from the parent's runtime class:
 * none, User, ProjectProfile or OBS.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UserObsDef;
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
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class UserOBSHelper extends BOHelperImpl<UserOBS> implements InternalBOHelper<UserOBS>
{
/**
 * Builds every lookup table in one pass and calls loadVarCharLengths last, after the tables are
 * filled. Any accessor missing from UserOBS aborts construction with a BusinessObjectException.
 */
UserOBSHelper() throws BusinessObjectException
{
    // Initialize helper
    super("UserOBS",
          false,
          false,
          false);

    // Initialize static fields
    globalFlag = false;
    // The key is made of more than one field; the two ids added next form it, UserObjectId first
    // and OBSObjectId second.
    multiPartKey = true;
    keyFields.add("UserObjectId");
    keyFields.add("OBSObjectId");
    pluralName = "UserOBS";
    // User is the default parent type, and UserObjectId, the field that refers to it, is also the
    // single fill-down field set below.
    defaultParentClassName = "User";
    loggingFieldName = "";
    wsdlGroup = "User";

    // Initialize allocators that depend on public field array sizes
    fieldIndexes = new HashMap<String, Integer>(11);
    // These sizes must match the registrations below: 11 getter slots at 0 to 10 and 3 setter
    // slots at 0 to 2. Adding an accessor without enlarging the arrays makes the assignment throw
    // ArrayIndexOutOfBoundsException.
    getters = new Method[11];
    getterTypes = new int[11];
    writableFieldIndexes = new HashMap<String, Integer>(3);
    setters = new Method[3];
    setterTypes = new int[3];

    // Initialize DEF based fields.
    objectIdFieldClassNames.put("OBSObjectId", "OBS");
    // Each foreign-key id field is mapped to the class it refers to; these three ids are also the
    // only writable fields.
    objectIdFieldClassNames.put("ProjectProfileObjectId", "ProjectProfile");
    objectIdFieldClassNames.put("UserObjectId", "User");
    // Each loader method name is passed as a string, so the compiler does not check it here.
    addLoadAssociation("ProjectProfile", "loadProjectProfile");
    addLoadAssociation("User", "loadUser");
    addLoadAssociation("OBS", "loadOBS");
    fillDownFields = new String[] { "UserObjectId" };

    // Initialize public "fieldIndexes" & "getters" collections; the type codes are the helper's own field type ids
    Class cls = UserOBS.class;
    try
    {
        // Each field gets one index shared by getters, getterTypes and fieldIndexes. For example,
        // UserName is slot 3: fieldIndexes.get("UserName") gives 3, getters[3] is getUserName and
        // getterTypes[3] is TYPE_STRING.
        getters[0] = cls.getMethod("getUserObjectId", (Class[]) null);
        getterTypes[0] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("UserObjectId", 0);
        getters[1] = cls.getMethod("getOBSObjectId", (Class[]) null);
        getterTypes[1] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("OBSObjectId", 1);
        getters[2] = cls.getMethod("getProjectProfileObjectId", (Class[]) null);
        getterTypes[2] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("ProjectProfileObjectId", 2);
        getters[3] = cls.getMethod("getUserName", (Class[]) null);
        getterTypes[3] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("UserName", 3);
        getters[4] = cls.getMethod("getOBSName", (Class[]) null);
        getterTypes[4] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("OBSName", 4);
        getters[5] = cls.getMethod("getProfileName", (Class[]) null);
        getterTypes[5] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("ProfileName", 5);
        getters[6] = cls.getMethod("getCreateDate", (Class[]) null);
        getterTypes[6] = FieldTypes.TYPE_DATE;
        fieldIndexes.put("CreateDate", 6);
        getters[7] = cls.getMethod("getLastUpdateDate", (Class[]) null);
        getterTypes[7] = FieldTypes.TYPE_DATE;
        fieldIndexes.put("LastUpdateDate", 7);
        getters[8] = cls.getMethod("getCreateUser", (Class[]) null);
        getterTypes[8] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("CreateUser", 8);
        getters[9] = cls.getMethod("getLastUpdateUser", (Class[]) null);
        getterTypes[9] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("LastUpdateUser", 9);
        // The object's own ObjectId takes the last getter slot, 10, but gets no setter, so it
        // cannot be written through this helper.
        getters[10] = cls.getMethod("getObjectId", (Class[]) null);
        getterTypes[10] = FieldTypes.TYPE_OBJECTID; // object's ObjectId
        fieldIndexes.put("ObjectId", 10);
        // Setters use their own index space starting at 0. getMethod needs the exact parameter
        // class, so a setter declared with a type other than objectIdType is not found and ends in
        // the catch below.
        setters[0] = cls.getMethod("setUserObjectId", objectIdType);
        setterTypes[0] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("UserObjectId", 0);
        setters[1] = cls.getMethod("setOBSObjectId", objectIdType);
        setterTypes[1] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("OBSObjectId", 1);
        setters[2] = cls.getMethod("setProjectProfileObjectId", objectIdType);
        setterTypes[2] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("ProjectProfileObjectId", 2);
    }
    catch (NoSuchMethodException e)
    {
        // A missing method fails the whole helper instead of leaving a null slot in the arrays.
        throw new BusinessObjectException("Unable to initialize UserOBSHelper object", e);
    }

    // Initialize non-nullable fields collection
    nonNullableFields.add("ProjectProfileObjectId");
    // All three link ids are listed as non-nullable, so the key pair and the profile id each have
    // to be set.
    nonNullableFields.add("OBSObjectId");
    nonNullableFields.add("UserObjectId");

    // Initialize varchar lengths
    loadVarCharLengths();
}


// Accessors for DEF based constants

@Override
public String[] getRequiredCreateFields()
{
    // createInternal passes this list to BOHelperBase.createObjects as the fields a new record has
    // to carry.
    return UserOBS.getRequiredCreateFields();
}


@Override
public String[] getAllFields()
{
    return UserOBS.getAllFields();
}


@Override
public String[] getFilterableFields()
{
    return UserOBS.getFilterableFields();
}


@Override
public String[] getWritableFields()
{
    return UserOBS.getWritableFields();
}


@Override
public String[] getInternalDefaultLoadFields()
{
    return UserOBS.getInternalDefaultLoadFields();
}


@Override
public String[] getMinimumXMLExportFields()
{
    return UserOBS.getMinimumXMLExportFields();
}


@Override
public String[] getMainFields()
{
    // The main field list and the full field list come from the same source, UserOBS.getAllFields.
    return UserOBS.getAllFields();
}


@Override
protected BusinessObjectDef loadBODef()
{
    // The BOHelperBase calls below pass USEROBS_DEF directly instead of calling this method.
    return UserObsDef.USEROBS_DEF;
}


@Override
public UserOBS newBusinessObject(Session session)
{
    return new UserOBS(session);
}


@Override
public UserOBS newBusinessObject(Session session, ObjectId oidPrimaryKey) throws BusinessObjectException
{
    return new UserOBS(session, oidPrimaryKey);
}


@Override
protected UserOBS createFromRowSet(Session session, PrmRowSet rowSet, int index) throws BusinessObjectException
{
    // A null row set or one with zero records yields null instead of an object; otherwise the new
    // UserOBS reads the row at index.
    return (((rowSet != null) && (rowSet.getRecordCount() != 0)) ? new UserOBS(session, rowSet, index) : null);
}


@Override
public UserOBS[] createBusinessObjectArray(int nSize)
{
    return new UserOBS[nSize];
}


@Override
public BOIterator<UserOBS> load(Session session, String[] fieldList, String whereClause, String orderByClause, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    // For an unscoped load by clause, the caller's fieldList is handed to BOHelperBase together
    // with UserOBS's default load fields and its full field set.
    return BOHelperBase.loadIterator(session, UserObsDef.USEROBS_DEF, fieldList, UserOBS.getInternalDefaultLoadFields(), UserOBS.getInternalAllFieldsSet(), whereClause, orderByClause, opt, txid);
}


@Override
public BOIterator<UserOBS> load(Session session, String[] fieldList, ObjectId[] oidArray, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    return BOHelperBase.loadIterator(session, UserObsDef.USEROBS_DEF, fieldList, UserOBS.getInternalDefaultLoadFields(), UserOBS.getInternalAllFieldsSet(), oidArray, opt, txid);
}


@Override
public ObjectId[] create(Session session, List objects) throws ServerException, NetworkException, BusinessObjectException
{
    // The sized array makes toArray return a UserOBS[] of the list's length; a list element that
    // is not a UserOBS makes toArray throw ArrayStoreException.
    UserOBS[] objectArray = (UserOBS[]) objects.toArray(new UserOBS[objects.size()]);
    return UserOBS.create(session, objectArray);
}


@Override
protected ObjectId[] createInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    UserOBS[] objectArray = (UserOBS[]) objects.toArray(new UserOBS[objects.size()]);
    // Unlike create, which goes through UserOBS.create, this path hands the request options and
    // remote transaction id straight to BOHelperBase.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), objectArray, opt, txid);
}


@Override
public BOIterator<UserOBS> load(Session session, BusinessObject boParent, String[] selectFields, String whereClause, String orderByClause) throws ServerException, NetworkException, BusinessObjectException
{
    // A null parent means an enterprise-wide load through the session's load manager. A known
    // parent scopes the result through its own loadUserOBS, and any other parent class is
    // rejected.
    if (boParent == null)
        return session.getEnterpriseLoadManager().loadUserOBS(selectFields, whereClause, orderByClause);
    else
    if (boParent instanceof User)
        return ((User) boParent).loadUserOBS(selectFields, whereClause, orderByClause);
    else
    if (boParent instanceof ProjectProfile)
        return ((ProjectProfile) boParent).loadUserOBS(selectFields, whereClause, orderByClause);
    else
    if (boParent instanceof OBS)
        return ((OBS) boParent).loadUserOBS(selectFields, whereClause, orderByClause);
    else
        throw new BusinessObjectException("Invalid parent for this type of business object.");
}


@Override
public BOIterator<UserOBS> load(Session session, BusinessObject boParent, String[] fieldList, String whereClause, String orderByClause, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    // Each parent branch pairs a parent field with the UserOBS field that refers to it: a User's
    // ObjectId with UserObjectId, a ProjectProfile's with ProjectProfileObjectId, and an OBS's
    // with OBSObjectId. In the parent form the default load fields come before fieldList, the
    // reverse of the session form.
    if (boParent == null)
        return BOHelperBase.loadIterator(session, UserObsDef.USEROBS_DEF, fieldList, UserOBS.getInternalDefaultLoadFields(), UserOBS.getInternalAllFieldsSet(), whereClause, orderByClause, opt, txid);
    else if (boParent instanceof User)
        return BOHelperBase.loadIterator(boParent, UserObsDef.USEROBS_DEF, UserOBS.getInternalDefaultLoadFields(), fieldList, whereClause, orderByClause, new String[] { "ObjectId" }, new String[] { "UserObjectId" }, UserOBS.getInternalAllFieldsSet(), opt, txid);
    else if (boParent instanceof ProjectProfile)
        return BOHelperBase.loadIterator(boParent, UserObsDef.USEROBS_DEF, UserOBS.getInternalDefaultLoadFields(), fieldList, whereClause, orderByClause, new String[] { "ObjectId" }, new String[] { "ProjectProfileObjectId" }, UserOBS.getInternalAllFieldsSet(), opt, txid);
    else if (boParent instanceof OBS)
        return BOHelperBase.loadIterator(boParent, UserObsDef.USEROBS_DEF, UserOBS.getInternalDefaultLoadFields(), fieldList, whereClause, orderByClause, new String[] { "ObjectId" }, new String[] { "OBSObjectId" }, UserOBS.getInternalAllFieldsSet(), opt, txid);
    else
        throw new BusinessObjectException("Invalid parent for this type of business object.");
}


@Override
public BOIterator<UserOBS> load(Session session, String[] selectFields, ObjectId[] oids) throws ServerException, NetworkException, BusinessObjectException
{
    // Forwards to UserOBS.load, without request options or a transaction id.
    return UserOBS.load(session, selectFields, oids);
}


@Override
public UserOBS load(Session session, String[] selectFields, ObjectId oid) throws ServerException, NetworkException, BusinessObjectException
{
    return UserOBS.load(session, selectFields, oid);
}


@Override
public void update(Session session, List objects) throws ServerException, NetworkException, BusinessObjectException
{
    UserOBS[] objectArray = (UserOBS[]) objects.toArray(new UserOBS[objects.size()]);
    // Public update goes through UserOBS.update; updateInternal below is the form that takes
    // request options and a transaction id.
    UserOBS.update(session, objectArray);
}


@Override
protected void updateInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    UserOBS[] objectArray = (UserOBS[]) objects.toArray(new UserOBS[objects.size()]);
    BOHelperBase.updateObjects(session, objectArray, opt, txid);
}


@Override
public void delete(Session session, List objects) throws ServerException, NetworkException, BusinessObjectException
{
    UserOBS[] objectArray = (UserOBS[]) objects.toArray(new UserOBS[objects.size()]);
    UserOBS.delete(session, objectArray);
}


@Override
public void delete(Session session, List objects, ObjectId oidReplacementParent) throws ServerException, NetworkException, BusinessObjectException
{
    // Throws on every call, whatever the list holds, because a replacement parent is never
    // accepted for this type.
    throw new BusinessObjectException("UserOBS objects may not be deleted with a replacement parent.");
}


@Override
protected void deleteInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    UserOBS[] objectArray = (UserOBS[]) objects.toArray(new UserOBS[objects.size()]);
    // Passes no replacement parent, in line with the overload above that refuses one.
    BOHelperBase.deleteObjects(session, objectArray, (ObjectId) null, opt, txid);
}
}
