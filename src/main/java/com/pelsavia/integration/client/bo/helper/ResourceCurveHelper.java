/*
 * Describes the ResourceCurve business object type to the generic helper framework. The
 * constructor builds parallel reflection tables: seven readable fields and two writable fields,
 * each mapped to its accessor Method and a FieldTypes code. It also marks the key and non-nullable
 * fields and registers a load association. The other methods pass field lists, construction,
 * loading, creation, update and deletion on to static ResourceCurve methods or BOHelperBase, first
 * copying Lists into typed arrays. Parent-scoped loads accept either no parent, which loads across
 * the enterprise, or a ResourceAssignment parent; any other parent raises BusinessObjectException.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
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
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ResourceCurveHelper extends BOHelperImpl<ResourceCurve> implements InternalBOHelper<ResourceCurve>
{
  /**
   * Constructor
   * @exclude
   */
  ResourceCurveHelper() throws BusinessObjectException
  {
    super("ResourceCurve", false, false, false);

    // ObjectId is the only key field registered for this type.
    keyFields.add("ObjectId");

    pluralName = "ResourceCurves";
    loggingFieldName = "";

    wsdlGroup = "Resource";

    // These capacities and array sizes must match the registrations in the try block below:
    // getters use indexes 0 to 6 and setters use 0 to 1. A new field needs both a bigger array and
    // a new map entry, or assigning index 7 throws ArrayIndexOutOfBoundsException.
    fieldIndexes = new HashMap<String, Integer>(7);
    getters = new Method[7];
    getterTypes = new int[7];
    writableFieldIndexes = new HashMap<String, Integer>(2);
    setters = new Method[2];
    setterTypes = new int[2];

    // Registers the ResourceAssignment association under the method name loadResourceAssignments.
    addLoadAssociation("ResourceAssignment", "loadResourceAssignments");
    
    // Passing a null parameter array to getMethod finds the public no-argument getter of that name
    // on ResourceCurve.
    Class curveClass = ResourceCurve.class;
    try
    {
      // Each readable field takes three entries at the same index: the getter Method, its
      // FieldTypes code and the name-to-index map entry. For example, "Name" maps to 1, so
      // getters[1] and getterTypes[1] both describe it.
      getters[0] = curveClass.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);
            
      getters[1] = curveClass.getMethod("getName", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", 1);

      getters[2] = curveClass.getMethod("getIsDefault", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsDefault", 2);
            
      getters[3] = curveClass.getMethod("getCreateDate", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 3);
            
      getters[4] = curveClass.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 4);
            
      getters[5] = curveClass.getMethod("getCreateUser", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 5);
            
      getters[6] = curveClass.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 6);
            
      // Setter indexes run separately from getter indexes: writableFieldIndexes maps ObjectId to 0
      // and Name to 1 within setters and setterTypes. Lookups use the objectIdType and stringType
      // parameter types inherited from the base class.
      setters[0] = curveClass.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", 0);
            
      setters[1] = curveClass.getMethod("setName", stringType);
      setterTypes[1] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", 1);
            
    }
    catch (NoSuchMethodException ex)
    {
      // A renamed or missing accessor turns into NoSuchMethodException, so construction fails here
      // and never yields a half-filled table.
      throw new BusinessObjectException("Unable to initialize ResourceCurveHelper object", ex);
    }

    // IsDefault is read-only here, since it has no setter, but it is still listed as non-nullable
    // along with Name and ObjectId.
    nonNullableFields.add("Name");
    nonNullableFields.add("IsDefault");
    nonNullableFields.add("ObjectId");
    
    loadVarCharLengths();
  }

  /**
   * @exclude
   */
  @Override
  public String[] getRequiredCreateFields() { return ResourceCurve.getRequiredCreateFields(); }
  /**
   * @exclude
   */
  @Override
  public String[] getAllFields() { return ResourceCurve.getAllFields(); }
  /**
   * @exclude
   */
  @Override
  public String[] getFilterableFields() { return ResourceCurve.getFilterableFields(); }
  /**
   * @exclude
   */
  @Override
  public String[] getWritableFields() { return ResourceCurve.getWritableFields(); }
  /**
   * @exclude
   */
  @Override
  public String[] getInternalDefaultLoadFields() { return ResourceCurve.getInternalDefaultLoadFields(); }
  /**
   * @exclude
   */
  @Override
  public String[] getMinimumXMLExportFields() { return ResourceCurve.getMinimumXMLExportFields(); }

  /**
   * @exclude
   */
  @Override
  public String[] getMainFields() { return ResourceCurve.getAllFields(); }
  
  /**
   * @exclude
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    // Returns the static schema definition that the load calls below also pass to BOHelperBase.
    return ResourceCurveDef.RESOURCECURVE_DEF;
  }
  /**
   * @exclude
   */
  @Override
  public ResourceCurve newBusinessObject(Session session)
  {
    return new ResourceCurve(session);
  }

  /**
   * @exclude
   */
  @Override
  public ResourceCurve newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
  {
    return new ResourceCurve(session, objectId);
  }

  /**
   * @exclude
   */
  @Override
  protected ResourceCurve createFromRowSet(
    Session session,
    PrmRowSet rowSet,
    int iIndex) throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an object, so callers must check the result.
    // Otherwise iIndex selects the row that the new ResourceCurve is built from.
    if (rowSet != null && rowSet.getRecordCount() != 0)
    {
      return new ResourceCurve(session, rowSet, iIndex);
    }
    else
    {
      return null;
    }
  }

  /**
   * @exclude
   */
  @Override
  public ResourceCurve[] createBusinessObjectArray(int iSize)
  {
    // Lets generic code get a correctly typed ResourceCurve[] of the given size.
    return new ResourceCurve[iSize];
  }
    
  /**
   * @exclude
   */
  @Override
  public BOIterator<ResourceCurve> load(
    Session session,
    String[] fields,
    String sWhereClause,
    String sOrderBy,
    PRequestOptions options,
    RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // BOHelperBase receives the caller's field list together with the default-load fields and the
    // set of all internal fields; how they are combined is decided there.
    return BOHelperBase.loadIterator(
              session,
              ResourceCurveDef.RESOURCECURVE_DEF,
              fields,
              ResourceCurve.getInternalDefaultLoadFields(),
              ResourceCurve.getInternalAllFieldsSet(),
              sWhereClause,
              sOrderBy,
              options,
              txId);

  }
  
  /**
   * @exclude
   */
  @Override
  public BOIterator<ResourceCurve> load(
    Session session,
    String[] fields,
    ObjectId[] objIds,
    PRequestOptions options,
    RemoteTXId txId)throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the where-clause overload, except that rows are chosen by an array of object ids.
    return BOHelperBase.loadIterator(
              session,
              ResourceCurveDef.RESOURCECURVE_DEF,
              fields,
              ResourceCurve.getInternalDefaultLoadFields(),
              ResourceCurve.getInternalAllFieldsSet(),
              objIds,
              options,
              txId);

  }

  /**
   * @exclude
   */
  @Override
  public ObjectId[] create(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Copies the list into a typed array before passing it to ResourceCurve.create. An element
    // that is not a ResourceCurve makes toArray throw ArrayStoreException.
    return ResourceCurve.create(
              session,
              (ResourceCurve[])alObjects.toArray(new ResourceCurve[alObjects.size()]));
  }

  /**
   * @exclude
   */
  @Override
  protected ObjectId[] createInternal(
    Session session,
    List alObjects,
    PRequestOptions opt,
    RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // BOHelperBase.createObjects receives this type's required create fields along with the typed
    // objects, request options and transaction id.
    return BOHelperBase.createObjects(
              session,
              getRequiredCreateFields(),
              (ResourceCurve[])alObjects.toArray(new ResourceCurve[alObjects.size()]),
              opt,
              txId);
  }

  /**
   * @exclude
   */
  @Override
  public BOIterator<ResourceCurve> load(
    Session session,
    BusinessObject boParent,
    String[] fields,
    String sWhereClause,
    String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the session's enterprise load manager runs the query and applies the where
    // and order clauses.
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadResourceCurves(fields, sWhereClause, sOrderBy);
    }
    else if (boParent instanceof ResourceAssignment)
    {
      // With a ResourceAssignment parent, the assignment loads its curve and the result is wrapped
      // in a DetachedBOIterator. sWhereClause and sOrderBy are not used on this path.
      return new DetachedBOIterator(((ResourceAssignment)boParent).loadResourceCurve(fields));
    }
    else
    {
      // Any parent other than null or ResourceAssignment is rejected.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }
  /**
   * @exclude
   */
  @Override
  public BOIterator<ResourceCurve> load(
    Session session,
    BusinessObject boParent,
    String[] fields,
    String sWhereClause,
    String sOrderBy,
    PRequestOptions options,
    RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      // Same null-parent case as the overload above, but sent straight to BOHelperBase with
      // options and a transaction id.
      return BOHelperBase.loadIterator(
                session,
                ResourceCurveDef.RESOURCECURVE_DEF,
                fields,
                ResourceCurve.getInternalDefaultLoadFields(),
                ResourceCurve.getInternalAllFieldsSet(),
                sWhereClause,
                sOrderBy,
                options,
                txId);
    }
    else if (boParent instanceof ResourceAssignment)
    {
      // The two name arrays are paired by position: the parent's ResourceCurveObjectId is matched
      // to the curve's ObjectId. An assignment whose ResourceCurveObjectId is X therefore loads
      // the curve whose ObjectId is X. Here the default-load fields come before the requested
      // fields in the argument list, the reverse of the other loadIterator calls.
      return BOHelperBase.loadIterator(
                boParent,
                ResourceCurveDef.RESOURCECURVE_DEF,
                ResourceCurve.getInternalDefaultLoadFields(),
                fields,
                sWhereClause,
                sOrderBy,
                new String[]{"ResourceCurveObjectId"},
                new String[]{"ObjectId"},
                ResourceCurve.getInternalAllFieldsSet(),
                options,
                txId);
    }
    else
    {
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  /**
   * @exclude
   */
  @Override
  public BOIterator<ResourceCurve> load(
    Session session,
    String[] fields,
    ObjectId[] objIds)throws ServerException, NetworkException, BusinessObjectException
  {
    // Multiple ids return an iterator through the static ResourceCurve.load.
    return ResourceCurve.load(session, fields, objIds);
  }
  /**
   * @exclude
   */
  @Override
  public ResourceCurve load(
    Session session,
    String[] fields,
    ObjectId objId)throws ServerException, NetworkException, BusinessObjectException
  {
    // A single id returns one object instead of an iterator.
    return ResourceCurve.load(session, fields, objId);
  }

  /**
   * @exclude
   */
  @Override
  public void update(Session session, List alObjects)throws ServerException, NetworkException, BusinessObjectException
  {
    // The public update delegates to the static ResourceCurve.update, while updateInternal below
    // goes to BOHelperBase directly.
    ResourceCurve.update(
      session,
      (ResourceCurve[])alObjects.toArray(new ResourceCurve[alObjects.size()]));
  }
  /**
   * updateInternal actually updates the objects
   * @exclude
   */
  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the typed array with the request options and transaction id to
    // BOHelperBase.updateObjects.
    BOHelperBase.updateObjects(
              session,
              (ResourceCurve[])alObjects.toArray(new ResourceCurve[alObjects.size()]),
              opt,
              txId);
  }

  /**
   * @exclude
   */
  @Override
  public void delete(Session session, List alObjects)throws ServerException, NetworkException, BusinessObjectException
  {
    // The public delete copies the list into a typed array and delegates to the static
    // ResourceCurve.delete.
    ResourceCurve.delete(
      session,
      (ResourceCurve[])alObjects.toArray(new ResourceCurve[alObjects.size()]));
  }

  /**
   * @exclude
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent)throws ServerException, NetworkException, BusinessObjectException
  {
    // Deleting with a replacement parent is refused for every call, whatever the list holds.
    throw new BusinessObjectException("ResourceCurve objects may not be deleted with a replacement parent.");
  }
  /**
   * deleteInternal actually deletes the objects
   * @exclude
   */
  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // The typed array goes to BOHelperBase.deleteObjects with null as the argument after it, plus
    // the request options and transaction id.
    BOHelperBase.deleteObjects(
              session,
              (ResourceCurve[])alObjects.toArray(new ResourceCurve[alObjects.size()]),
              null,
              opt,
              txId);
  }
}
