/*
 * Describes the RoleLimit business object to the generic helper machinery and routes its load,
 * create, update and delete calls. The constructor fills the inherited tables: reflective getters
 * and setters, a field-type code for each, and maps from field name to array slot. It also records
 * the link from RoleObjectId to the parent Role and which fields may not be null. Field-list
 * methods hand back RoleLimit's static lists, and data calls go either to RoleLimit's static
 * methods or to BOHelperBase with RoleLimitDef.ROLELIMIT_DEF. Loads that take a parent accept a
 * null parent (enterprise-wide) or a Role, and reject any other parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RoleLimitDef;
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
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class RoleLimitHelper extends BOHelperImpl<RoleLimit>
  implements InternalBOHelper<RoleLimit>
{
  /**
   * Package-private, so only code in this package can construct it. The arrays hold 8 getters and
   * 4 setters, and each slot number matches the Integer stored under the field name, so
   * "MaxUnitsPerTime" maps to 3, which selects getters[3] and getterTypes[3] = TYPE_UNITSPERTIME.
   * A new field needs a bigger array, a new slot and a new map entry all together.
   */
  RoleLimitHelper()
    throws BusinessObjectException
  {
    super("RoleLimit", false, false, false);
    globalFlag = false;
    keyFields.add("ObjectId");
    pluralName = "RoleLimits";
    defaultParentClassName = "Role";
    loggingFieldName = "";
    wsdlGroup = "Resource";
    fieldIndexes = new HashMap<>(8);
    getters = new Method[8];
    getterTypes = new int[8];
    writableFieldIndexes = new HashMap<>(4);
    setters = new Method[4];
    setterTypes = new int[4];

    // RoleObjectId holds the id of a Role, and the Role association is loaded through the method
    // named "loadRole".
    objectIdFieldClassNames.put("RoleObjectId", "Role");
    addLoadAssociation("Role", "loadRole");

    // RoleObjectId is the only fill-down field and the only driving reference, so the parent Role
    // is the one reference these settings act on.
    fillDownFields = new String[] { "RoleObjectId" };

    drivingReferences = new String[][] { 
      { "RoleObjectId" } };

    referencedObjects.put("RoleObjectId", "Role");

    // A null parameter array makes getMethod find the public no-argument getters; the setters are
    // found by their single parameter type, taken from inherited fields such as objectIdType.
    Class boClass = RoleLimit.class;

    try
    {
      getters[0] = boClass.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(0));
      getters[1] = boClass.getMethod("getRoleObjectId", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("RoleObjectId", Integer.valueOf(1));
      getters[2] = boClass.getMethod("getEffectiveDate", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("EffectiveDate", Integer.valueOf(2));
      getters[3] = boClass.getMethod("getMaxUnitsPerTime", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_UNITSPERTIME;
      fieldIndexes.put("MaxUnitsPerTime", Integer.valueOf(3));
      getters[4] = boClass.getMethod("getCreateDate", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(4));
      getters[5] = boClass.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(5));
      getters[6] = boClass.getMethod("getCreateUser", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(6));
      getters[7] = boClass.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(7));
      // Setters exist only for slots 0 to 3, so CreateDate, LastUpdateDate, CreateUser and
      // LastUpdateUser can be read here but have no writable index.
      setters[0] = boClass.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
      setters[1] = boClass.getMethod("setRoleObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("RoleObjectId", Integer.valueOf(1));
      setters[2] = boClass.getMethod("setEffectiveDate", beginDateType);
      setterTypes[2] = FieldTypes.TYPE_BEGINDATE;
      writableFieldIndexes.put("EffectiveDate", Integer.valueOf(2));
      setters[3] = boClass.getMethod("setMaxUnitsPerTime", unitsPerTimeType);
      setterTypes[3] = FieldTypes.TYPE_UNITSPERTIME;
      writableFieldIndexes.put("MaxUnitsPerTime", Integer.valueOf(3));
    }
    catch (NoSuchMethodException e)
    {
      // A single getter or setter missing on RoleLimit makes the whole constructor fail, with the
      // reflection error kept as the cause.
      throw new BusinessObjectException("Unable to initialize RoleLimitHelper object", e);
    }

    // EffectiveDate, RoleObjectId and ObjectId are marked non-nullable; MaxUnitsPerTime is not.
    nonNullableFields.add("EffectiveDate");
    nonNullableFields.add("RoleObjectId");
    nonNullableFields.add("ObjectId");

    // Runs last, after every field table above has been filled.
    loadVarCharLengths();
  }

  @Override
public String[] getRequiredCreateFields()
  {
    return RoleLimit.getRequiredCreateFields();
  }

  @Override
public String[] getAllFields()
  {
    return RoleLimit.getAllFields();
  }

  @Override
public String[] getFilterableFields()
  {
    return RoleLimit.getFilterableFields();
  }

  @Override
public String[] getWritableFields()
  {
    return RoleLimit.getWritableFields();
  }

  @Override
public String[] getInternalDefaultLoadFields()
  {
    return RoleLimit.getInternalDefaultLoadFields();
  }

  @Override
public String[] getMinimumXMLExportFields()
  {
    return RoleLimit.getMinimumXMLExportFields();
  }

  @Override
public String[] getMainFields()
  {
    // Returns the full field list; no separate main-field list is used.
    return RoleLimit.getAllFields();
  }

  @Override
protected BusinessObjectDef loadBODef()
  {
    return RoleLimitDef.ROLELIMIT_DEF;
  }

  @Override
public RoleLimit newBusinessObject(Session session)
  {
    return new RoleLimit(session);
  }

  @Override
public RoleLimit newBusinessObject(Session session, ObjectId objectId)
    throws BusinessObjectException
  {
    return new RoleLimit(session, objectId);
  }

  @Override
protected RoleLimit createFromRowSet(Session session, PrmRowSet rowSet, int rowSetIx)
    throws BusinessObjectException
  {
    // A null or empty row set gives null instead of an object; rowSetIx is passed on without a
    // range check here.
    if ((rowSet != null) && (rowSet.getRecordCount() != 0))
    {
      return new RoleLimit(session, rowSet, rowSetIx);
    }
    return null;
  }

  @Override
public RoleLimit[] createBusinessObjectArray(int newLength)
  {
    return new RoleLimit[newLength];
  }

  @Override
public BOIterator<RoleLimit> load(Session session, String[] fields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Fields are resolved against the default load fields and the set of all RoleLimit fields
    // before the where and order-by query runs.
    return BOHelperBase.loadIterator(session, 
      RoleLimitDef.ROLELIMIT_DEF, fields, 
      RoleLimit.getInternalDefaultLoadFields(), 
      RoleLimit.getInternalAllFieldsSet(), 
      whereClause, orderBy, options, txId);
  }

  @Override
public BOIterator<RoleLimit> load(Session session, String[] fields, ObjectId[] objectIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, 
      RoleLimitDef.ROLELIMIT_DEF, fields, 
      RoleLimit.getInternalDefaultLoadFields(), 
      RoleLimit.getInternalAllFieldsSet(), 
      objectIds, options, txId);
  }

  @Override
public ObjectId[] create(Session session, List bos)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The raw List is copied into a RoleLimit array, so an element of another type makes toArray
    // throw ArrayStoreException.
    return RoleLimit.create(session, (RoleLimit[])bos.toArray(new RoleLimit[bos.size()]));
  }

  @Override
protected ObjectId[] createInternal(Session session, List bos, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Internal create checks new objects against getRequiredCreateFields before BOHelperBase sends
    // them.
    return BOHelperBase.createObjects(session, 
      getRequiredCreateFields(), 
      (RoleLimit[])bos.toArray(new RoleLimit[bos.size()]), options, txId);
  }

  @Override
public BOIterator<RoleLimit> load(Session session, BusinessObject boParent, String[] pickFields, String whereClause, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      // A null parent means no Role filter, so all RoleLimits that match the where clause are
      // loaded through the session's enterprise load manager.
      return session.getEnterpriseLoadManager().loadRoleLimits(pickFields, whereClause, orderBy);
    }
    if (boParent instanceof Role)
    {
      return ((Role)boParent).loadRoleLimits(pickFields, whereClause, orderBy);
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
public BOIterator<RoleLimit> load(Session session, BusinessObject boParent, String[] pickFields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session, RoleLimitDef.ROLELIMIT_DEF, pickFields, RoleLimit.getInternalDefaultLoadFields(), RoleLimit.getInternalAllFieldsSet(), whereClause, orderBy, options, txId);
    }
    if (boParent instanceof Role)
    {
      // The parent Role's ObjectId is matched to each child's RoleObjectId, so only limits that
      // belong to this Role are returned.
      return BOHelperBase.loadIterator(boParent, 
        RoleLimitDef.ROLELIMIT_DEF, 
        RoleLimit.getInternalDefaultLoadFields(), 
        pickFields, whereClause, orderBy, 
        new String[]{"ObjectId"}, 
        new String[]{"RoleObjectId"}, 
        RoleLimit.getInternalAllFieldsSet(), 
        options, txId);
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
public BOIterator<RoleLimit> load(Session session, String[] fields, ObjectId[] key)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return RoleLimit.load(session, fields, key);
  }

  @Override
public RoleLimit load(Session session, String[] fields, ObjectId key)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return RoleLimit.load(session, fields, key);
  }

  @Override
public void update(Session session, List bos)
    throws ServerException, NetworkException, BusinessObjectException
  {
    RoleLimit.update(session, (RoleLimit[])bos.toArray(new RoleLimit[bos.size()]));
  }

  @Override
protected void updateInternal(Session session, List bos, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.updateObjects(session, 
      (RoleLimit[])bos.toArray(new RoleLimit[bos.size()]), options, txId);
  }

  @Override
public void delete(Session session, List bos)
    throws ServerException, NetworkException, BusinessObjectException
  {
    RoleLimit.delete(session, (RoleLimit[])bos.toArray(new RoleLimit[bos.size()]));
  }

  @Override
public void delete(Session session, List bos, ObjectId replacementParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Deleting with a replacement parent is refused for every call, whatever list is passed.
    throw new BusinessObjectException(
      "RoleLimit objects may not be deleted with a replacement parent.");
  }

  @Override
protected void deleteInternal(Session session, List bos, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Internal delete hands the typed array to BOHelperBase with null in the third argument.
    BOHelperBase.deleteObjects(session,
      (RoleLimit[])bos.toArray(new RoleLimit[bos.size()]), null, options, txId);
  }
}
