/*
 * Describes the RoleRate business object to the generic helper machinery and routes its load,
 * create and update calls, while every delete path throws. The constructor fills the inherited
 * tables with 13 reflective getters and 7 setters, their type codes and name-to-slot maps, plus
 * the Role parent link and the non-nullable fields. Field-list methods return RoleRate's static
 * lists, and data calls go to RoleRate's static methods or to BOHelperBase with
 * RoleRateDef.ROLERATE_DEF. Parent-aware loads take a null parent or a Role. The variant without
 * options loads through the Role and drops the where clause and order-by.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RoleRateDef;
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
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class RoleRateHelper extends BOHelperImpl<RoleRate>
  implements InternalBOHelper<RoleRate>
{
  /**
   * Package-private constructor. Slot numbers tie each array entry to its map entry, so
   * "PricePerUnit3" maps to 4, which selects getters[4] with getterTypes[4] = TYPE_COST and
   * setters[4] with setterTypes[4] = TYPE_COST. The read and write indexes agree for slots 0 to 6
   * only because the writable fields are listed first in the same order.
   */
  RoleRateHelper()
    throws BusinessObjectException
  {
    super("RoleRate", false, false, false);
    // Marks deletion as not allowed; the delete methods at the end of the class throw as well.
    deleteAllowed = false;
    globalFlag = false;
    keyFields.add("ObjectId");
    pluralName = "RoleRates";
    defaultParentClassName = "Role";
    loggingFieldName = "";
    wsdlGroup = "Resource";
    fieldIndexes = new HashMap<>(13);
    getters = new Method[13];
    getterTypes = new int[13];
    writableFieldIndexes = new HashMap<>(7);
    setters = new Method[7];
    setterTypes = new int[7];

    // RoleObjectId holds the id of a Role, and the Role association is loaded through the method
    // named "loadRole".
    objectIdFieldClassNames.put("RoleObjectId", "Role");
    addLoadAssociation("Role", "loadRole");

    // RoleObjectId is the only fill-down field and the only driving reference.
    fillDownFields = new String[] { "RoleObjectId" };

    drivingReferences = new String[][] { 
      { "RoleObjectId" } };

    referencedObjects.put("RoleObjectId", "Role");

    // A null parameter array finds the no-argument getters; the setters for the five price fields
    // take the inherited costType.
    Class boClass = RoleRate.class;

    try
    {
      // Slots 2 to 6 hold the five PricePerUnit fields, all TYPE_COST; RoleId and RoleName at
      // slots 7 and 8 are strings read from the linked role.
      getters[0] = boClass.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(0));
      getters[1] = boClass.getMethod("getRoleObjectId", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("RoleObjectId", Integer.valueOf(1));
      getters[2] = boClass.getMethod("getPricePerUnit", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_COST;
      fieldIndexes.put("PricePerUnit", Integer.valueOf(2));
      getters[3] = boClass.getMethod("getPricePerUnit2", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_COST;
      fieldIndexes.put("PricePerUnit2", Integer.valueOf(3));
      getters[4] = boClass.getMethod("getPricePerUnit3", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_COST;
      fieldIndexes.put("PricePerUnit3", Integer.valueOf(4));
      getters[5] = boClass.getMethod("getPricePerUnit4", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_COST;
      fieldIndexes.put("PricePerUnit4", Integer.valueOf(5));
      getters[6] = boClass.getMethod("getPricePerUnit5", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_COST;
      fieldIndexes.put("PricePerUnit5", Integer.valueOf(6));
      getters[7] = boClass.getMethod("getRoleId", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("RoleId", Integer.valueOf(7));
      getters[8] = boClass.getMethod("getRoleName", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("RoleName", Integer.valueOf(8));
      getters[9] = boClass.getMethod("getCreateDate", (Class[])null);
      getterTypes[9] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(9));
      getters[10] = boClass.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[10] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(10));
      getters[11] = boClass.getMethod("getCreateUser", (Class[])null);
      getterTypes[11] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(11));
      getters[12] = boClass.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[12] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(12));
      // There are seven setters, for ObjectId, RoleObjectId and the five prices; RoleId, RoleName
      // and the audit fields have getters only.
      setters[0] = boClass.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
      setters[1] = boClass.getMethod("setRoleObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("RoleObjectId", Integer.valueOf(1));
      setters[2] = boClass.getMethod("setPricePerUnit", costType);
      setterTypes[2] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("PricePerUnit", Integer.valueOf(2));
      setters[3] = boClass.getMethod("setPricePerUnit2", costType);
      setterTypes[3] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("PricePerUnit2", Integer.valueOf(3));
      setters[4] = boClass.getMethod("setPricePerUnit3", costType);
      setterTypes[4] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("PricePerUnit3", Integer.valueOf(4));
      setters[5] = boClass.getMethod("setPricePerUnit4", costType);
      setterTypes[5] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("PricePerUnit4", Integer.valueOf(5));
      setters[6] = boClass.getMethod("setPricePerUnit5", costType);
      setterTypes[6] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("PricePerUnit5", Integer.valueOf(6));
    }
    catch (NoSuchMethodException e)
    {
      // One getter or setter missing on RoleRate makes construction fail, with the reflection
      // error as the cause.
      throw new BusinessObjectException("Unable to initialize RoleRateHelper object", e);
    }

    // RoleName and RoleId are non-nullable yet have no setter here, so they are never set through
    // this helper's setters.
    nonNullableFields.add("RoleName");
    nonNullableFields.add("RoleObjectId");
    nonNullableFields.add("ObjectId");
    nonNullableFields.add("RoleId");

    // Runs last, after every field table above has been filled.
    loadVarCharLengths();
  }

  @Override
public String[] getRequiredCreateFields()
  {
    return RoleRate.getRequiredCreateFields();
  }

  @Override
public String[] getAllFields()
  {
    return RoleRate.getAllFields();
  }

  @Override
public String[] getFilterableFields()
  {
    return RoleRate.getFilterableFields();
  }

  @Override
public String[] getWritableFields()
  {
    return RoleRate.getWritableFields();
  }

  @Override
public String[] getInternalDefaultLoadFields()
  {
    return RoleRate.getInternalDefaultLoadFields();
  }

  @Override
public String[] getMinimumXMLExportFields()
  {
    return RoleRate.getMinimumXMLExportFields();
  }

  @Override
public String[] getMainFields()
  {
    // Returns the full field list; no separate main-field list is used.
    return RoleRate.getAllFields();
  }

  @Override
protected BusinessObjectDef loadBODef()
  {
    return RoleRateDef.ROLERATE_DEF;
  }

  @Override
public RoleRate newBusinessObject(Session session)
  {
    return new RoleRate(session);
  }

  @Override
public RoleRate newBusinessObject(Session session, ObjectId objectId)
    throws BusinessObjectException
  {
    return new RoleRate(session, objectId);
  }

  @Override
protected RoleRate createFromRowSet(Session session, PrmRowSet rowSet, int rowSetIx)
    throws BusinessObjectException
  {
    // A null or empty row set gives null; rowSetIx is passed on without a range check here.
    if ((rowSet != null) && (rowSet.getRecordCount() != 0))
    {
      return new RoleRate(session, rowSet, rowSetIx);
    }
    return null;
  }

  @Override
public RoleRate[] createBusinessObjectArray(int newLength)
  {
    return new RoleRate[newLength];
  }

  @Override
public BOIterator<RoleRate> load(Session session, String[] fields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Fields are resolved against the default load fields and the set of all RoleRate fields
    // before the query runs with the given options and transaction id.
    return BOHelperBase.loadIterator(session, 
      RoleRateDef.ROLERATE_DEF, fields, 
      RoleRate.getInternalDefaultLoadFields(), 
      RoleRate.getInternalAllFieldsSet(), 
      whereClause, orderBy, options, txId);
  }

  @Override
public BOIterator<RoleRate> load(Session session, String[] fields, ObjectId[] objectIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, 
      RoleRateDef.ROLERATE_DEF, fields, 
      RoleRate.getInternalDefaultLoadFields(), 
      RoleRate.getInternalAllFieldsSet(), 
      objectIds, options, txId);
  }

  @Override
public ObjectId[] create(Session session, List bos)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The raw List is copied into a RoleRate array, so an element of another type makes toArray
    // throw ArrayStoreException.
    return RoleRate.create(session, 
      (RoleRate[])bos.toArray(new RoleRate[bos.size()]));
  }

  @Override
protected ObjectId[] createInternal(Session session, List bos, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Internal create checks new objects against getRequiredCreateFields before BOHelperBase sends
    // them.
    return BOHelperBase.createObjects(session, 
      getRequiredCreateFields(), 
      (RoleRate[])bos.toArray(new RoleRate[bos.size()]), options, txId);
  }

  @Override
public BOIterator<RoleRate> load(Session session, BusinessObject boParent, String[] pickFields, String whereClause, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      // A null parent means no Role filter, so all matching RoleRates are loaded through the
      // session's enterprise load manager.
      return session.getEnterpriseLoadManager().loadRoleRates(pickFields, whereClause, orderBy);
    }
    if (boParent instanceof Role)
    {
      // The Role's loadRoleRate gets only pickFields, so whereClause and orderBy are ignored for a
      // Role parent, and its result is wrapped in a DetachedBOIterator.
      return new DetachedBOIterator(((Role)boParent).loadRoleRate(pickFields));
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
public BOIterator<RoleRate> load(Session session, BusinessObject boParent, String[] pickFields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session, RoleRateDef.ROLERATE_DEF, pickFields, RoleRate.getInternalDefaultLoadFields(), RoleRate.getInternalAllFieldsSet(), whereClause, orderBy, options, txId);
    }
    if (boParent instanceof Role)
    {
      // Unlike the variant without options, this one honours whereClause and orderBy. The parent
      // Role's ObjectId is matched to each rate's RoleObjectId.
      return BOHelperBase.loadIterator(boParent, 
        RoleRateDef.ROLERATE_DEF, 
        RoleRate.getInternalDefaultLoadFields(), 
        pickFields, whereClause, orderBy, 
        new String[]{"ObjectId"}, 
        new String[]{"RoleObjectId"}, 
        RoleRate.getInternalAllFieldsSet(), 
        options, txId);
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
public BOIterator<RoleRate> load(Session session, String[] fields, ObjectId[] key)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return RoleRate.load(session, fields, key);
  }

  @Override
public RoleRate load(Session session, String[] fields, ObjectId key)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return RoleRate.load(session, fields, key);
  }

  @Override
public void update(Session session, List bos)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The list is copied into a RoleRate array, so it must hold only RoleRate instances.
    RoleRate.update(session, 
      (RoleRate[])bos.toArray(new RoleRate[bos.size()]));
  }

  @Override
protected void updateInternal(Session session, List bos, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.updateObjects(session, 
      (RoleRate[])bos.toArray(new RoleRate[bos.size()]), options, txId);
  }

  @Override
public void delete(Session session, List bos)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Public delete always throws, in line with deleteAllowed = false.
    throw new BusinessObjectException(
      "RoleRate objects may not be deleted.");
  }

  @Override
public void delete(Session session, List bos, ObjectId replacementParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Deleting with a replacement parent is refused for every call, whatever list is passed.
    throw new BusinessObjectException(
      "RoleRate objects may not be deleted with a replacement parent.");
  }

  @Override
protected void deleteInternal(Session session, List bos, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The internal delete path throws as well, so no delete route reaches BOHelperBase for this
    // type.
    throw new BusinessObjectException(
      "RoleRate objects may not be deleted.");
  }
}
