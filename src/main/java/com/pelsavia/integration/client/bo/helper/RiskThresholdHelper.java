/*
 * Describes the RiskThreshold business object to the shared helper machinery and routes its batch
 * operations. The constructor builds reflective getter and setter tables keyed by field name, and
 * records the key field, the non-nullable fields and the load associations; construction fails if
 * any named accessor is missing. The field-list methods forward to static lists on RiskThreshold.
 * Create, update, delete and load either call RiskThreshold's static methods or the shared
 * BOHelperBase routines, and they convert caller lists to typed arrays first. Loads given a parent
 * choose a branch by the parent's runtime type and reject every other type.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskScoreTypeDef;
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
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.ThresholdType;
import com.pelsavia.integration.client.bo.object.RiskImpact;
import com.pelsavia.integration.client.bo.object.RiskMatrixThreshold;
import com.pelsavia.integration.client.bo.object.RiskResponseActionImpact;
import com.pelsavia.integration.client.bo.object.RiskThreshold;
import com.pelsavia.integration.client.bo.object.RiskThresholdLevel;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 *  @helper com.pelsavia.integration.client.bo.object.RiskThreshold
 */
public class RiskThresholdHelper
  extends BOHelperImpl<RiskThreshold>
  implements InternalBOHelper<RiskThreshold>
{
  //  @bulkparentchild RiskMatrixThreshold
  //  @bulkparentchild RiskThresholdLevel
  //  @bulkparentchild RiskImpact
  //  @bulkparentchild RiskResponseActionImpact
  RiskThresholdHelper() throws BusinessObjectException
  {
    super("RiskThreshold", false, false, false);

    // ObjectId is the only key field added here, and it also appears in the readable map, the
    // writable map and the non-nullable set below.
    keyFields.add("ObjectId");

    pluralName = "RiskThresholds";
    loggingFieldName = "";
    wsdlGroup = "Risk";
    apiVersion = "V2";

    // These capacities match the tables filled below: eight readable fields take slots 0 to 7 and
    // three writable fields take slots 0 to 2. Adding a field means enlarging the arrays and
    // keeping each map value equal to the slot it names; otherwise a lookup hits the wrong
    // accessor or runs past the array.
    fieldIndexes = new HashMap(8);
    getters = new Method[8];
    getterTypes = new int[8];
    writableFieldIndexes = new HashMap(3);
    setters = new Method[3];
    setterTypes = new int[3];

    // Each association pairs a related type name with the name of a loader method. The four types
    // named here are the same four parent types that the parent-based loads below accept.
    addLoadAssociation("RiskMatrixThreshold", "loadRiskMatrixThresholds");
    addLoadAssociation("RiskThresholdLevel", "loadRiskThresholdLevels");
    addLoadAssociation("RiskImpact", "loadRiskImpacts");
    addLoadAssociation("RiskResponseActionImpact", "loadRiskResponseActionImpacts");

    Class<RiskThreshold> CLASS_OBJ = RiskThreshold.class;
    // Accessors are found by reflection by exact name and parameter list, and a null parameter
    // array means a no-argument method. Renaming an accessor on RiskThreshold, or changing its
    // signature, therefore shows up as a NoSuchMethodException during construction rather than at
    // compile time.
    try
    {
      //  Readable field map
      getters[0] = CLASS_OBJ.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", new Integer(0));

      getters[1] = CLASS_OBJ.getMethod("getName", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", new Integer(1));

      getters[2] = CLASS_OBJ.getMethod("getThresholdType", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_ENUM_THRESHOLDTYPE;
      fieldIndexes.put("ThresholdType", new Integer(2));

      // Example: a read of Level resolves through fieldIndexes to 3, so getters[3] (getLevel) is
      // invoked and getterTypes[3] marks the result as an int.
      getters[3] = CLASS_OBJ.getMethod("getLevel", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Level", new Integer(3));

      // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are readable only: they get
      // getter slots but no setter slot, so writableFieldIndexes never contains them.
      getters[4] = CLASS_OBJ.getMethod("getCreateDate", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", new Integer(4));

      getters[5] = CLASS_OBJ.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", new Integer(5));

      getters[6] = CLASS_OBJ.getMethod("getCreateUser", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", new Integer(6));

      getters[7] = CLASS_OBJ.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", new Integer(7));

      // Writable field map
      Class<? extends EnumType> CLASS_ENUM_THRESHOLDTYPE = ThresholdType.class;

      // Writable slots use their own numbering in writableFieldIndexes, separate from
      // fieldIndexes, and setterTypes must stay aligned with setters slot by slot.
      setters[0] = CLASS_OBJ.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", new Integer(0));

      setters[1] = CLASS_OBJ.getMethod("setName", stringType);
      setterTypes[1] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", new Integer(1));

      // getMethod matches parameter types exactly, so setThresholdType must be declared with the
      // ThresholdType class itself as its parameter.
      setters[2] = CLASS_OBJ.getMethod("setThresholdType", CLASS_ENUM_THRESHOLDTYPE);
      setterTypes[2] = FieldTypes.TYPE_ENUM_THRESHOLDTYPE;
      writableFieldIndexes.put("ThresholdType", new Integer(2));
    }
    catch (NoSuchMethodException nsme)
    {
      // Wraps the reflection failure so construction reports a BusinessObjectException with the
      // original exception attached as its cause.
      throw new
        BusinessObjectException("Unable to initialize RiskThresholdHelper object",
                                nsme);
    }

    // The three non-nullable fields are exactly the three writable fields mapped above.
    nonNullableFields.add("Name");
    nonNullableFields.add("ThresholdType");
    nonNullableFields.add("ObjectId");

    loadVarCharLengths();
  }

  /**
   * Forwards to the static list on RiskThreshold; the helper keeps no field list of its own for
   * this, and the getters below follow the same pattern.
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    return RiskThreshold.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return RiskThreshold.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return RiskThreshold.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return RiskThreshold.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return RiskThreshold.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return RiskThreshold.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    return RiskThreshold.getAllFields();
  }

  //----------------------------------------------------------------------------
  //                       Internal helper methods
  //----------------------------------------------------------------------------

  @Override
  protected BusinessObjectDef loadBODef()
  {
    return RiskScoreTypeDef.RISKSCORETYPE_DEF;
  }

  @Override
  public RiskThreshold newBusinessObject(Session session)
  {
    return new RiskThreshold(session);
  }

  @Override
  public RiskThreshold newBusinessObject(Session session,
                                        ObjectId objectId) throws BusinessObjectException
  {
    return new RiskThreshold(session, objectId);
  }

  /**
   * Returns null when the row set is null or empty, instead of building an object; otherwise it
   * builds one from row idx. Any exception from that construction is rethrown as a
   * BusinessObjectException that carries the original message and cause.
   */
  protected RiskThreshold newBusinessObjectFromRowSet(Session session,
                                                      PrmRowSet rs,
                                                      int idx) throws BusinessObjectException
  {
    try
    {
      // The null test comes first, so rs.size() is never called on a null reference. A non-empty
      // set alone does not show that idx is in range, so callers must pass a valid row index.
      return ((rs == null) || (rs.size() == 0)) ? null : new RiskThreshold(session,
                                                                           rs,
                                                                           idx);
    }
    catch (Exception e)
    {
      throw new BusinessObjectException(e.getMessage(), e);
    }
  }

  //----------------------------------------------------------------------------
  //                          Batch API methods
  //----------------------------------------------------------------------------

  @Override
  public RiskThreshold[] createBusinessObjectArray(int size)
  {
    // Lets generic code obtain a correctly typed RiskThreshold array of the requested length
    // without naming the class.
    return new RiskThreshold[size];
  }

  @Override
  public BOIterator<RiskThreshold>  load(Session session,
                                        String[] fields,
                                        String whereClause,
                                        String orderByClause,
                                        PRequestOptions ro,
                                        RemoteTXId txID) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // With no parent, the caller's fields travel together with RiskThreshold's default load fields
    // and its full field set, so the shared loader has all three lists to work from.
    return BOHelperBase.loadIterator(session, RiskScoreTypeDef.RISKSCORETYPE_DEF,
                     fields, RiskThreshold.getInternalDefaultLoadFields(),
                     RiskThreshold.getInternalAllFieldsSet(), whereClause,
                     orderByClause, ro, txID);
  }

  @Override
  public BOIterator<RiskThreshold>  load(Session session,
                                        String[] fields,
                                        ObjectId[] ids,
                                        PRequestOptions ro,
                                        RemoteTXId txID) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Same as the clause-based load above, but rows are selected by object ids instead of where
    // and order clauses.
    return BOHelperBase.loadIterator(session, RiskScoreTypeDef.RISKSCORETYPE_DEF,
                     fields, RiskThreshold.getInternalDefaultLoadFields(),
                     RiskThreshold.getInternalAllFieldsSet(), ids, ro, txID);
  }


  @Override
  public ObjectId[] create(Session session,
                          List list) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // The list is copied into an array of its exact size. An element that is not a RiskThreshold
    // makes toArray throw ArrayStoreException, and an empty list yields a zero-length array.
    return RiskThreshold.create(session,
                                (RiskThreshold[])list.toArray(new RiskThreshold[list.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session,
                       List list,
                       PRequestOptions ro,
                       RemoteTXId txID) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Unlike create, this path goes straight to the shared creator with the request options and
    // transaction id, and it passes this helper's required create fields alongside the objects.
    return BOHelperBase.createObjects(session, this.getRequiredCreateFields(),
                     (RiskThreshold[])list.toArray(new RiskThreshold[list.size()]),
                     ro, txID);
  }

  @Override
  public BOIterator<RiskThreshold>  load(Session session,
                                        BusinessObject parent,
                                        String[] fields,
                                        String whereClause,
                                        String orderByClause) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // A null parent means a top-level load, which goes through the session's enterprise load
    // manager rather than through a parent object.
    if (parent == null)
    {
      return session.getEnterpriseLoadManager().loadRiskThresholds(
        fields, whereClause, orderByClause);
    }

    // Each recognised parent type delegates to that parent's own loadRiskThreshold(fields), and
    // the result is wrapped in a DetachedBOIterator. The checks run in order, so a parent that
    // matches none of them reaches the exception at the end.
    if (parent instanceof RiskMatrixThreshold)
    {
      return new DetachedBOIterator<RiskThreshold> (
        ((RiskMatrixThreshold)parent).loadRiskThreshold(fields));
    }

    if (parent instanceof RiskImpact)
    {
      return new DetachedBOIterator<RiskThreshold> (
        ((RiskImpact)parent).loadRiskThreshold(fields));
    }

    if (parent instanceof RiskThresholdLevel)
    {
      return new DetachedBOIterator<RiskThreshold> (
        ((RiskThresholdLevel)parent).loadRiskThreshold(fields));
    }

    if (parent instanceof RiskResponseActionImpact)
    {
      return new DetachedBOIterator<RiskThreshold> (
        ((RiskResponseActionImpact)parent).loadRiskThreshold(fields));
    }

    throw new
      BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Routes by parent type like the overload above, but every branch goes through
   * BOHelperBase.loadIterator with the request options and transaction id. Note that for a parent,
   * the default load fields come before the caller's fields in the argument order, which differs
   * from the parent-less call.
   */
  @Override
  public BOIterator<RiskThreshold>  load(Session session,
                                        BusinessObject parent,
                                        String[] fields,
                                        String whereClause,
                                        String orderByClause,
                                        PRequestOptions ro,
                                        RemoteTXId txID) throws ServerException,
    NetworkException, BusinessObjectException
  {
    if (parent == null)
    {
      return BOHelperBase.loadIterator(session, RiskScoreTypeDef.RISKSCORETYPE_DEF,
                       fields,
                       RiskThreshold.getInternalDefaultLoadFields(),
                       RiskThreshold.getInternalAllFieldsSet(),
                       whereClause, orderByClause, ro, txID);
    }

    if (parent instanceof RiskMatrixThreshold)
    {
      // The parent itself is passed, along with the name pair RiskThresholdObjectId and ObjectId,
      // which the shared loader uses to relate the parent to the thresholds it loads.
      return BOHelperBase.loadIterator(parent, RiskScoreTypeDef.RISKSCORETYPE_DEF,
                       RiskThreshold.getInternalDefaultLoadFields(),
                       fields, whereClause, orderByClause,
                       new String[]{"RiskThresholdObjectId"},
                       new String[]{"ObjectId"},
                       RiskThreshold.getInternalAllFieldsSet(), ro, txID);
    }

    if (parent instanceof RiskImpact)
    {
      return BOHelperBase.loadIterator(parent, RiskScoreTypeDef.RISKSCORETYPE_DEF,
                       RiskThreshold.getInternalDefaultLoadFields(),
                       fields, whereClause, orderByClause,
                       new String[]{"RiskThresholdObjectId"},
                       new String[]{"ObjectId"},
                       RiskThreshold.getInternalAllFieldsSet(), ro, txID);
    }

    if (parent instanceof RiskThresholdLevel)
    {
      return BOHelperBase.loadIterator(parent, RiskScoreTypeDef.RISKSCORETYPE_DEF,
                       RiskThreshold.getInternalDefaultLoadFields(),
                       fields, whereClause, orderByClause,
                       new String[]{"RiskThresholdObjectId"},
                       new String[]{"ObjectId"},
                       RiskThreshold.getInternalAllFieldsSet(), ro, txID);
    }

    // All four parent branches pass identical arguments. A new parent type needs its own branch
    // both here and in the overload above, or it falls through to the exception.
    if (parent instanceof RiskResponseActionImpact)
    {
      return BOHelperBase.loadIterator(parent, RiskScoreTypeDef.RISKSCORETYPE_DEF,
                       RiskThreshold.getInternalDefaultLoadFields(),
                       fields, whereClause, orderByClause,
                       new String[]{"RiskThresholdObjectId"},
                       new String[]{"ObjectId"},
                       RiskThreshold.getInternalAllFieldsSet(), ro, txID);
    }

    throw new
      BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<RiskThreshold>  load(Session session,
                                        String[] fields,
                                        ObjectId[] ids) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // The id-based loads without request options forward to RiskThreshold's static load methods
    // rather than to BOHelperBase.
    return RiskThreshold.load(session, fields, ids);
  }

  @Override
  public RiskThreshold  load(Session session,
                                        String[] fields,
                                        ObjectId id) throws ServerException,
    NetworkException, BusinessObjectException
  {
    return RiskThreshold.load(session, fields, id);
  }

  @Override
  public void update(Session session,
                    List list) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Same list-to-array conversion as create, including the ArrayStoreException for elements of
    // another type.
    RiskThreshold.update(session, (RiskThreshold[])list.toArray(new RiskThreshold[list.size()]));
  }

  @Override
  protected void updateInternal(Session session,
                         List list,
                         PRequestOptions ro,
                         RemoteTXId txID) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // The internal update skips RiskThreshold's static method and passes the typed array, the
    // request options and the transaction id to the shared updater.
    BOHelperBase.updateObjects(session,
                (RiskThreshold[])list.toArray(new RiskThreshold[list.size()]),
                ro, txID);
  }

  @Override
  public void delete(Session session,
                     List list) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Converts the list to a typed array and hands it to RiskThreshold's static delete.
    RiskThreshold.delete(session, (RiskThreshold[])list.toArray(new RiskThreshold[list.size()]));
  }

  @Override
  public void delete(Session session,
                     List list,
                     ObjectId replacementParentId) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Always throws, whatever the list or id: this type does not support deletion with a
    // replacement parent.
    throw new
      BusinessObjectException("RiskThreshold objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session,
                  List list,
                  PRequestOptions ro,
                  RemoteTXId txID) throws ServerException,
    NetworkException, BusinessObjectException
  {
    // The internal delete uses the shared routine with the request options and transaction id, and
    // passes null as its third argument.
    BOHelperBase.deleteObjects(session,
                (RiskThreshold[])list.toArray(new RiskThreshold[list.size()]),
                null, ro, txID);
  }


  @Override
  protected RiskThreshold createFromRowSet(Session session,
                                     PrmRowSet rs,
                                     int idx) throws BusinessObjectException
  {
    // Delegates so both row-set entry points share the same null-on-empty handling and exception
    // wrapping.
    return newBusinessObjectFromRowSet(session, rs, idx);
  }
}
