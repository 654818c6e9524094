/*
 * Describes the WBSCategory business object, keyed by a single ObjectId, to the generic helper
 * layer. The constructor fills the inherited tables: the key field, getters and setters found by
 * reflection and indexed by field name, their type codes, one association loader and non-nullable
 * fields, which base-class code uses to read and write fields by name. Data operations either
 * forward to static WBSCategory methods or call BOHelperBase with PhaseDef.PHASE_DEF, the same
 * definition loadBODef returns. Parent-scoped loads accept only no parent or a WBS parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.PhaseDef;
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
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class WBSCategoryHelper extends BOHelperImpl<WBSCategory> implements InternalBOHelper<WBSCategory>
{
/**
 * No multi-part key or default parent is set here; the key is the ObjectId field alone. A missing
 * accessor aborts construction with a BusinessObjectException.
 */
WBSCategoryHelper() throws BusinessObjectException
{
    // Initialize helper
    super("WBSCategory",
          false,
          false,
          false);

    // Initialize static fields
    keyFields.add("ObjectId");
    pluralName = "WBSCategories";
    // Name is the field used for logging; it is also writable and non-nullable below.
    loggingFieldName = "Name";
    wsdlGroup = "AdminCategory";

    // Initialize allocators that depend on public field array sizes
    fieldIndexes = new HashMap<String, Integer>(7);
    // Sized for 7 getters at slots 0 to 6 and 3 setters at 0 to 2; a new accessor needs a larger
    // array, or its assignment throws ArrayIndexOutOfBoundsException.
    getters = new Method[7];
    getterTypes = new int[7];
    writableFieldIndexes = new HashMap<String, Integer>(3);
    setters = new Method[3];
    setterTypes = new int[3];

    // Initialize DEF based fields.
    addLoadAssociation("WBS", "loadWBS");

    // Initialize public "fieldIndexes" & "getters" collections; the type codes are the helper's own field type ids
    Class cls = WBSCategory.class;
    try
    {
        // One index is shared across getters, getterTypes and fieldIndexes. For example,
        // SequenceNumber is slot 2: getters[2] is getSequenceNumber and getterTypes[2] is
        // TYPE_INT.
        getters[0] = cls.getMethod("getObjectId", (Class[]) null);
        getterTypes[0] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("ObjectId", 0);
        getters[1] = cls.getMethod("getName", (Class[]) null);
        getterTypes[1] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("Name", 1);
        getters[2] = cls.getMethod("getSequenceNumber", (Class[]) null);
        getterTypes[2] = FieldTypes.TYPE_INT;
        fieldIndexes.put("SequenceNumber", 2);
        getters[3] = cls.getMethod("getCreateDate", (Class[]) null);
        getterTypes[3] = FieldTypes.TYPE_DATE;
        fieldIndexes.put("CreateDate", 3);
        getters[4] = cls.getMethod("getLastUpdateDate", (Class[]) null);
        getterTypes[4] = FieldTypes.TYPE_DATE;
        fieldIndexes.put("LastUpdateDate", 4);
        getters[5] = cls.getMethod("getCreateUser", (Class[]) null);
        getterTypes[5] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("CreateUser", 5);
        getters[6] = cls.getMethod("getLastUpdateUser", (Class[]) null);
        getterTypes[6] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("LastUpdateUser", 6);
        // ObjectId is writable here, unlike in UserOBSHelper, where the object's own ObjectId has
        // only a getter.
        setters[0] = cls.getMethod("setObjectId", objectIdType);
        setterTypes[0] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("ObjectId", 0);
        setters[1] = cls.getMethod("setName", stringType);
        setterTypes[1] = FieldTypes.TYPE_STRING;
        writableFieldIndexes.put("Name", 1);
        // getMethod matches parameter classes exactly, so setSequenceNumber must be declared with
        // the class held in intType.
        setters[2] = cls.getMethod("setSequenceNumber", intType);
        setterTypes[2] = FieldTypes.TYPE_INT;
        writableFieldIndexes.put("SequenceNumber", 2);
    }
    catch (NoSuchMethodException e)
    {
        // A missing method fails the whole helper instead of leaving a null slot in the arrays.
        throw new BusinessObjectException("Unable to initialize WBSCategoryHelper object", e);
    }

    // Initialize non-nullable fields collection
    nonNullableFields.add("Name");
    // All three writable fields are listed as non-nullable.
    nonNullableFields.add("SequenceNumber");
    nonNullableFields.add("ObjectId");

    // Initialize varchar lengths
    loadVarCharLengths();
}


// Accessors for DEF based constants

@Override
public String[] getRequiredCreateFields()
{
    // createInternal passes this list to BOHelperBase.createObjects as the fields a new category
    // has to carry.
    return WBSCategory.getRequiredCreateFields();
}


@Override
public String[] getAllFields()
{
    return WBSCategory.getAllFields();
}


@Override
public String[] getFilterableFields()
{
    return WBSCategory.getFilterableFields();
}


@Override
public String[] getWritableFields()
{
    return WBSCategory.getWritableFields();
}


@Override
public String[] getInternalDefaultLoadFields()
{
    return WBSCategory.getInternalDefaultLoadFields();
}

@Override
public String[] getMinimumXMLExportFields()
{
   return WBSCategory.getMinimumXMLExportFields();
}


@Override
public String[] getMainFields()
{
    // The main field list is the same as the full list from getAllFields.
    return WBSCategory.getAllFields();
}


@Override
protected BusinessObjectDef loadBODef()
{
    // The BOHelperBase calls below pass PhaseDef.PHASE_DEF directly instead of calling this
    // method.
    return PhaseDef.PHASE_DEF;
}


@Override
public WBSCategory newBusinessObject(Session session)
{
    return new WBSCategory(session);
}


@Override
public WBSCategory newBusinessObject(Session session, ObjectId oidPrimaryKey) throws BusinessObjectException
{
    return new WBSCategory(session, oidPrimaryKey);
}


@Override
protected WBSCategory createFromRowSet(Session session, PrmRowSet rowSet, int index) throws BusinessObjectException
{
    // A null row set or one with zero records yields null; otherwise the new WBSCategory reads the
    // row at index.
    return (((rowSet != null) && (rowSet.getRecordCount() != 0)) ? new WBSCategory(session, rowSet, index) : null);
}


@Override
public WBSCategory[] createBusinessObjectArray(int nSize)
{
    return new WBSCategory[nSize];
}


@Override
public BOIterator<WBSCategory> load(Session session, String[] fieldList, String whereClause, String orderByClause, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    // For an unscoped load by clause, fieldList goes to BOHelperBase along with WBSCategory's
    // default load fields and full field set.
    return BOHelperBase.loadIterator(session, PhaseDef.PHASE_DEF, fieldList, WBSCategory.getInternalDefaultLoadFields(), WBSCategory.getInternalAllFieldsSet(), whereClause, orderByClause, opt, txid);
}


@Override
public BOIterator<WBSCategory> load(Session session, String[] fieldList, ObjectId[] oidArray, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    return BOHelperBase.loadIterator(session, PhaseDef.PHASE_DEF, fieldList, WBSCategory.getInternalDefaultLoadFields(), WBSCategory.getInternalAllFieldsSet(), oidArray, opt, txid);
}


@Override
public ObjectId[] create(Session session, List objects) throws ServerException, NetworkException, BusinessObjectException
{
    // The sized array gives a WBSCategory[] of the list's length; an element of any other type
    // makes toArray throw ArrayStoreException.
    WBSCategory[] objectArray = (WBSCategory[]) objects.toArray(new WBSCategory[objects.size()]);
    return WBSCategory.create(session, objectArray);
}


@Override
protected ObjectId[] createInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    WBSCategory[] objectArray = (WBSCategory[]) objects.toArray(new WBSCategory[objects.size()]);
    // Unlike create, this path hands the request options and transaction id straight to
    // BOHelperBase.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), objectArray, opt, txid);
}


@Override
public BOIterator<WBSCategory> load(Session session, BusinessObject boParent, String[] selectFields, String whereClause, String orderByClause) throws ServerException, NetworkException, BusinessObjectException
{
    // A null parent loads enterprise-wide. A WBS parent's loadWBSCategory receives only
    // selectFields, so whereClause and orderByClause are not passed on in that branch, and its
    // result is wrapped in a DetachedBOIterator. Other parent classes are rejected.
    if (boParent == null)
        return session.getEnterpriseLoadManager().loadWBSCategories(selectFields, whereClause, orderByClause);
    else
    if (boParent instanceof WBS)
        return new DetachedBOIterator(((WBS) boParent).loadWBSCategory(selectFields));
    else
        throw new BusinessObjectException("Invalid parent for this type of business object.");
}


@Override
public BOIterator<WBSCategory> load(Session session, BusinessObject boParent, String[] fieldList, String whereClause, String orderByClause, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    // For a WBS parent, the parent's WBSCategoryObjectId is paired with this category's ObjectId:
    // the parent holds the reference, unlike UserOBSHelper, where the child's id field points at
    // the parent. The default load fields come before fieldList here.
    if (boParent == null)
        return BOHelperBase.loadIterator(session, PhaseDef.PHASE_DEF, fieldList, WBSCategory.getInternalDefaultLoadFields(), WBSCategory.getInternalAllFieldsSet(), whereClause, orderByClause, opt, txid);
    else if (boParent instanceof WBS)
        return BOHelperBase.loadIterator(boParent, PhaseDef.PHASE_DEF, WBSCategory.getInternalDefaultLoadFields(), fieldList, whereClause, orderByClause, new String[] { "WBSCategoryObjectId" }, new String[] { "ObjectId" }, WBSCategory.getInternalAllFieldsSet(), opt, txid);
    else
        throw new BusinessObjectException("Invalid parent for this type of business object.");
}


@Override
public BOIterator<WBSCategory> load(Session session, String[] selectFields, ObjectId[] oids) throws ServerException, NetworkException, BusinessObjectException
{
    // Forwards to WBSCategory.load, without request options or a transaction id.
    return WBSCategory.load(session, selectFields, oids);
}


@Override
public WBSCategory load(Session session, String[] selectFields, ObjectId oid) throws ServerException, NetworkException, BusinessObjectException
{
    return WBSCategory.load(session, selectFields, oid);
}


@Override
public void update(Session session, List objects) throws ServerException, NetworkException, BusinessObjectException
{
    WBSCategory[] objectArray = (WBSCategory[]) objects.toArray(new WBSCategory[objects.size()]);
    // Public update goes through WBSCategory.update; updateInternal below is the form that takes
    // request options and a transaction id.
    WBSCategory.update(session, objectArray);
}


@Override
protected void updateInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    WBSCategory[] objectArray = (WBSCategory[]) objects.toArray(new WBSCategory[objects.size()]);
    BOHelperBase.updateObjects(session, objectArray, opt, txid);
}


@Override
public void delete(Session session, List objects) throws ServerException, NetworkException, BusinessObjectException
{
    WBSCategory[] objectArray = (WBSCategory[]) objects.toArray(new WBSCategory[objects.size()]);
    // Public delete goes through WBSCategory.delete; deleteInternal is the form that takes request
    // options and a transaction id.
    WBSCategory.delete(session, objectArray);
}


@Override
public void delete(Session session, List objects, ObjectId oidReplacementParent) throws ServerException, NetworkException, BusinessObjectException
{
    // Throws on every call, whatever the list holds, because a replacement parent is never
    // accepted for this type.
    throw new BusinessObjectException("WBSCategory objects may not be deleted with a replacement parent.");
}


@Override
protected void deleteInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txid) throws ServerException, NetworkException, BusinessObjectException
{
    WBSCategory[] objectArray = (WBSCategory[]) objects.toArray(new WBSCategory[objects.size()]);
    // Passes no replacement parent, in line with the overload above that refuses one.
    BOHelperBase.deleteObjects(session, objectArray, (ObjectId) null, opt, txid);
}
}
