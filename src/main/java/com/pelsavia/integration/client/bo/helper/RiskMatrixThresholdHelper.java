/*
 * Gives client code access to the link records that join a risk matrix to a risk threshold, each
 * identified by the pair of their object ids. The constructor fills the inherited reflection
 * tables: name-to-index maps plus parallel arrays of getter and setter methods and their field
 * type codes, where each map index is the slot in the matching arrays. Load requests either go to
 * the static methods on RiskMatrixThreshold, to the session or parent object, or to
 * BOHelperBase.loadIterator, with the path chosen by whether a parent is given and what type it
 * is. Create and delete are passed on as typed arrays, while update and delete with a replacement
 * parent always throw.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskMatrixScoreTypeDef;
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
import com.pelsavia.integration.client.bo.object.RiskMatrix;
import com.pelsavia.integration.client.bo.object.RiskMatrixThreshold;
import com.pelsavia.integration.client.bo.object.RiskThreshold;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for RiskMatrixThreshold records; it holds no per-call state beyond the tables the
 * constructor fills.
 */
public class RiskMatrixThresholdHelper
    extends BOHelperImpl<RiskMatrixThreshold>
    implements InternalBOHelper<RiskMatrixThreshold>
{
  /**
   * Package-private; it fails with BusinessObjectException if any accessor named below cannot be
   * found by reflection, so a renamed getter or setter breaks construction rather than a later
   * call.
   */
  RiskMatrixThresholdHelper()
      throws BusinessObjectException
  {
    super("RiskMatrixThreshold", false, false, false);

    // Matches the behaviour below: update and updateInternal always throw, while the delete paths
    // without a replacement parent go through.
    updateAllowed = false;
    deleteAllowed = true;

    // The two object ids together identify a record; the same pair appears in drivingReferences
    // and in nonNullableFields, so changing the key means changing all three.
    keyFields.add("RiskMatrixObjectId");
    keyFields.add("RiskThresholdObjectId");

    pluralName = "RiskMatrixThresholds";
    loggingFieldName = "";
    subcategoryName    = "Risk";
    apiVersion   = "V1";

    // The sizes 9 and 2 must equal the number of getters and setters registered in the try block;
    // adding a field without growing these arrays would throw ArrayIndexOutOfBoundsException
    // during construction.
    fieldIndexes = new HashMap<String, Integer>(9);
    getters = new Method[9];
    getterTypes = new int[9];

    writableFieldIndexes = new HashMap<String, Integer>(2);
    setters = new Method[2];
    setterTypes = new int[2];

    // Set parentObjectId name value
    objectIdFieldClassNames.put("RiskMatrixObjectId", "RiskMatrix");
    // Ties each object-id field to the type it refers to, one entry per parent side of the link.
    objectIdFieldClassNames.put("RiskThresholdObjectId", "RiskThreshold");

    // Pairs each related type with the name of a load method, given only as a string.
    addLoadAssociation("RiskMatrix", "loadRiskMatrix");
    addLoadAssociation("RiskThreshold", "loadRiskThreshold");


    // Key fields
    drivingReferences = new String[][]{
                 new String[]{"RiskMatrixObjectId"
                              , "RiskThresholdObjectId"}
    };


    // Every getter and setter below is looked up on this class by exact name.
    Class<RiskMatrixThreshold> c = RiskMatrixThreshold.class;
    try
    {
      // Setup getters (type codes: 10 = object id, 4 = date, 12 = string)
      getters[0] = c.getMethod("getRiskMatrixObjectId", (Class[]) null);
      // Each getter slot keeps three entries in step: getters[i], getterTypes[i] and the
      // fieldIndexes entry mapping the field name to i, here i = 0 for RiskMatrixObjectId.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("RiskMatrixObjectId", 0);

      getters[1] = c.getMethod("getRiskThresholdObjectId", (Class[]) null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("RiskThresholdObjectId", 1);

      getters[2] = c.getMethod("getCreateDate", (Class[]) null);
      getterTypes[2] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 2);

      getters[3] = c.getMethod("getLastUpdateDate", (Class[]) null);
      getterTypes[3] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 3);

      getters[4] = c.getMethod("getCreateUser", (Class[]) null);
      getterTypes[4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 4);

      getters[5] = c.getMethod("getLastUpdateUser", (Class[]) null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 5);

      getters[6] = c.getMethod("getRiskThresholdName", (Class[]) null);
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("RiskThresholdName", 6);

      getters[7] = c.getMethod("getRiskMatrixName", (Class[]) null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("RiskMatrixName", 7);

      // ObjectId takes the last slot, index 8, which is why the getter tables were sized 9.
      getters[8] = c.getMethod("getObjectId", (Class[]) null);
      getterTypes[8] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 8);

      // Setup setters
      setters[0] = c.getMethod("setRiskMatrixObjectId", objectIdType);
      // Only the two key ids get setters, so names, dates and users are read-only through this
      // helper.
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("RiskMatrixObjectId", 0);

      setters[1] = c.getMethod("setRiskThresholdObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("RiskThresholdObjectId", 1);

    }
    catch (NoSuchMethodException e)
    {
      // Wraps the reflection failure while keeping it as the cause, so the missing method name
      // stays visible.
      throw new BusinessObjectException("Unable to initialize RiskMatrixThresholdHelper object",
                                        e);
    }
    // Initialize Dependencies
    nonNullableFields.add("RiskThresholdObjectId");
    // Neither side of the link may be null, since both ids form the key.
    nonNullableFields.add("RiskMatrixObjectId");

    // Runs as the last step, after every field table has been filled.
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  {
    // Also used by createInternal to tell BOHelperBase which fields a new record must carry.
    return RiskMatrixThreshold.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return RiskMatrixThreshold.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return RiskMatrixThreshold.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return RiskMatrixThreshold.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return RiskMatrixThreshold.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return RiskMatrixThreshold.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    // Returns the full field list, not a separate list of main fields.
    return RiskMatrixThreshold.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    // Risk matrix thresholds are served through the score type definition
    return RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF;
  }

  @Override
  public RiskMatrixThreshold newBusinessObject(Session session)
  {
    return new RiskMatrixThreshold(session);
  }

  @Override
  public RiskMatrixThreshold newBusinessObject(Session session,
                                               ObjectId objectId)
      throws BusinessObjectException
  {
    return new RiskMatrixThreshold(session, objectId);
  }

  protected RiskMatrixThreshold newBusinessObjectFromRowSet(Session session,
                                                            PrmRowSet rowSet,
                                                            int iIndex)
      throws BusinessObjectException
  {
    try
    {
      // A null or empty row set gives null instead of an object; iIndex is not checked against the
      // row set size here.
      if (rowSet == null || rowSet.size() == 0)
        return null;

      return new RiskMatrixThreshold(session,
                                     rowSet,
                                     iIndex);
    }
    catch (Exception e)
    {
      // Any failure, including one from the constructor, is rethrown as BusinessObjectException
      // with the original message and cause.
      throw new BusinessObjectException(e.getMessage(), e);
    }
  }

  @Override
  public RiskMatrixThreshold[] createBusinessObjectArray(int iSize)
  {

    return new RiskMatrixThreshold[iSize];
  }

  @Override
  public BOIterator<RiskMatrixThreshold> load(Session session,
                                              String[] additionalFields,
                                              String sWhereClause,
                                              String sOrderBy,
                                              PRequestOptions options,
                                              RemoteTXId txId)
      throws ServerException,
      NetworkException,
      BusinessObjectException

  {

    // Supplies the default load fields and the full known field set next to the caller's
    // additional fields, and passes the where clause, ordering, options and transaction id through
    // unchanged.
    return BOHelperBase.loadIterator(session,
                          RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF,
                          additionalFields,
                          RiskMatrixThreshold.getInternalDefaultLoadFields(),
                          RiskMatrixThreshold.getInternalAllFieldsSet(),
                          sWhereClause,
                          sOrderBy,
                          options,
                          txId);
  }

  @Override
  public BOIterator<RiskMatrixThreshold> load(Session session,
                                              String[] additionalFields,
                                              ObjectId[] objectIds,
                                              PRequestOptions options,
                                              RemoteTXId txId)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Same as the query overload, but selects records by the given object ids instead of a where
    // clause.
    return BOHelperBase.loadIterator(session,
                          RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF,
                          additionalFields,
                          RiskMatrixThreshold.getInternalDefaultLoadFields(),
                          RiskMatrixThreshold.getInternalAllFieldsSet(),
                          objectIds,
                          options,
                          txId);
  }

  @Override
  public ObjectId[] create(Session session,
                           List alObjects)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // toArray with a typed array throws ArrayStoreException if any list element is not a
    // RiskMatrixThreshold; an empty list gives a zero-length array and a null list a
    // NullPointerException.
    return RiskMatrixThreshold.create(session,
                                      (RiskMatrixThreshold[]) alObjects.
                                      toArray(new RiskMatrixThreshold[
                                              alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session,
                                      List alObjects,
                                      PRequestOptions opt,
                                      RemoteTXId txId)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Passes the required create fields with the objects so missing values can be caught when
    // creating.
    return BOHelperBase.createObjects(session,
                          getRequiredCreateFields(),
                          (RiskMatrixThreshold[]) alObjects.toArray(new
        RiskMatrixThreshold[alObjects.size()]),
                          opt,
                          txId);
  }

  @Override
  public BOIterator<RiskMatrixThreshold> load(Session session,
                                              BusinessObject boParent,
                                              String[] additionalFields,
                                              String sWhereClause,
                                              String sOrderBy)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // With no parent the load runs across the whole session through its enterprise load manager.
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadRiskMatrixThresholds(additionalFields,
          sWhereClause, sOrderBy);
    }
    else if (boParent instanceof RiskMatrix)
    {
      // A RiskMatrix or RiskThreshold parent does the load itself through its own
      // loadRiskMatrixThresholds.
      return ( (RiskMatrix) boParent).loadRiskMatrixThresholds(additionalFields,
          sWhereClause, sOrderBy);
    }
    else if (boParent instanceof RiskThreshold)
    {
      return ( (RiskThreshold) boParent).loadRiskMatrixThresholds(
          additionalFields, sWhereClause, sOrderBy);
    }

    // Any other parent type, for example a RiskMatrix subclass is fine but an unrelated object is
    // not, ends here.
    throw new BusinessObjectException(
        "Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<RiskMatrixThreshold> load(Session session,
                                              BusinessObject boParent,
                                              String[] additionalFields,
                                              String sWhereClause,
                                              String sOrderBy,
                                              PRequestOptions options,
                                              RemoteTXId txId)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Unlike the overload above, this one builds the iterator directly with the given options and
    // transaction id instead of going through the session or parent.
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session,
                            RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF,
                            additionalFields,
                            RiskMatrixThreshold.getInternalDefaultLoadFields(),
                            RiskMatrixThreshold.getInternalAllFieldsSet(),
                            sWhereClause,
                            sOrderBy,
                            options,
                            txId);
    }
    else if (boParent instanceof RiskMatrix)
    {
      // Note the argument order differs from the session overload: default load fields come before
      // additionalFields. The two one-element arrays are matched by position, pairing the parent's
      // ObjectId with this type's RiskMatrixObjectId, so a RiskMatrix parent limits the result to
      // links naming that matrix.
      return BOHelperBase.loadIterator(boParent,
                            RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF,
                            RiskMatrixThreshold.getInternalDefaultLoadFields(),
                            additionalFields,
                            sWhereClause, sOrderBy,
                            new String[] {
                            "ObjectId"}
      ,
      new String[] {
                           "RiskMatrixObjectId"}
                           ,
                            RiskMatrixThreshold.getInternalAllFieldsSet(),
                            options,
                            txId);
    }
    else if (boParent instanceof RiskThreshold)
    {
      // Same as the RiskMatrix branch, but the parent's ObjectId is matched to
      // RiskThresholdObjectId instead.
      return BOHelperBase.loadIterator(boParent,
                            RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF,
                            RiskMatrixThreshold.getInternalDefaultLoadFields(),
                            additionalFields,
                            sWhereClause, sOrderBy,
                            new String[] {
                            "ObjectId"}
      ,
          new String[] {
                           "RiskThresholdObjectId"}
                           ,
                            RiskMatrixThreshold.getInternalAllFieldsSet(),
                            options,
                            txId);
    }

    // Reached for a non-null parent of any other type, mirroring the overload without options.
    throw new BusinessObjectException(
        "Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<RiskMatrixThreshold> load(Session session,
                                              String[] additionalFields,
                                              ObjectId[] objectIds)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Loads several records by id through the static method on RiskMatrixThreshold.
    return RiskMatrixThreshold.load(session,
                                    additionalFields,
                                    objectIds);
  }

  @Override
  public RiskMatrixThreshold load(Session session,
                                  String[] additionalFields,
                                  ObjectId objectId)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Single-id variant that returns one object instead of an iterator.
    return RiskMatrixThreshold.load(session,
                                    additionalFields,
                                    objectId);
  }

  @Override
  public void update(Session session,
                     List alObjects)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Always throws, in line with updateAllowed being false; a link is changed only by deleting it
    // and creating another.
    throw new BusinessObjectException(
        "RiskMatrixThreshold objects may not be updated.");
  }

  /**
   * Internal method
   * @param session Session
   * @param alObjects List
   * @param opt PRequestOptions
   * @param txId RemoteTXId
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  protected void updateInternal(Session session,
                                List alObjects,
                                PRequestOptions opt,
                                RemoteTXId txId)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The internal path throws too, so nothing can update these records through this helper.
    throw new BusinessObjectException(
        "RiskMatrixThreshold objects may not be updated.");
  }

  @Override
  public void delete(Session session,
                     List alObjects)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Converts the untyped list to a typed array; a wrong element type fails in toArray with
    // ArrayStoreException.
    RiskMatrixThreshold.delete(session,
                               (RiskMatrixThreshold[]) alObjects.toArray(new
        RiskMatrixThreshold[alObjects.size()]));
  }

  @Override
  public void delete(Session session,
                     List alObjects,
                     ObjectId replacementParent)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Throws whatever replacementParent holds, null included; callers must use the two-argument
    // delete.
    throw new BusinessObjectException(
        "RiskMatrixThreshold objects may not be deleted with a replacement parent.");
  }

  /**
   * Internal method
   * @param session Session
   * @param alObjects List
   * @param opt PRequestOptions
   * @param txId RemoteTXId
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  protected void deleteInternal(Session session,
                                List alObjects,
                                PRequestOptions opt,
                                RemoteTXId txId)
      throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Converts the list like the public delete does and forwards the options and transaction id.
    BOHelperBase.deleteObjects(session,
                   (RiskMatrixThreshold[]) alObjects.toArray(new
        RiskMatrixThreshold[alObjects.size()]),
                   null,
                   opt,
                   txId);
  }

  /**
   * Internal method
   * @param session Session
   * @param rowSet PrmRowSet
   * @param iIndex int
   * @throws BusinessObjectException
   * @return BusinessObject
   */
  @Override
  protected RiskMatrixThreshold createFromRowSet(Session session,
                                            PrmRowSet rowSet,
                                            int iIndex)
      throws BusinessObjectException
  {
      // Delegates, so a null or empty row set also yields null here and any failure arrives as
      // BusinessObjectException.
      return newBusinessObjectFromRowSet(session, rowSet, iIndex);
  }
}
