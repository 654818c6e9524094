/*
 * Describes the RiskMatrixScore business object to the generic helper machinery and routes its
 * loads, creates, updates and deletes. The constructor uses reflection to fill parallel tables of
 * accessors. Each field name maps to a position that holds the Method, its type code and, for
 * writable fields, its setter. The constructor also records the key field, the non-nullable fields
 * and the RiskMatrixObjectId link to RiskMatrix. The field-list getters and the public CRUD
 * methods forward to static methods on RiskMatrixScore. The internal variants that take options
 * and a transaction id forward to BOHelperBase. Parent-scoped loads accept only no parent or a
 * RiskMatrix parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskMatrixScoreDef;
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
import com.pelsavia.integration.client.bo.object.RiskMatrixScore;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class RiskMatrixScoreHelper extends BOHelperImpl<RiskMatrixScore> implements InternalBOHelper<RiskMatrixScore>
{
  /**
   * Package-private, so helpers are obtained elsewhere in this package. If any accessor named
   * below is missing from RiskMatrixScore, the whole construction fails rather than just that
   * field.
   */
  RiskMatrixScoreHelper() throws BusinessObjectException
  {
    super("RiskMatrixScore", false, false, false);
    
    // ObjectId is the only key field registered.
    keyFields.add("ObjectId");
    
    pluralName = "RiskMatrixScores";
    subcategoryName = "";
    wsdlGroup = "Risk";
    apiVersion = "V1";
    
    // The array sizes must equal the number of getters registered below (indexes 0 to 25). Adding
    // a field without growing them throws ArrayIndexOutOfBoundsException; the map argument is only
    // an initial capacity.
    fieldIndexes = new HashMap<>(26);
    getters = new Method[26];
    getterTypes = new int[26];
    
    // 21 writable slots cover getter positions 0 to 20, so each writable field has the same index
    // in both tables. The audit fields and RiskMatrixName (21 to 25) are read-only.
    writableFieldIndexes = new HashMap<>(21);
    setters = new Method[21];
    setterTypes = new int[21];
    
    // Ties the RiskMatrixObjectId field to the RiskMatrix class name and registers
    // "loadRiskMatrix" under the association name "RiskMatrix".
    objectIdFieldClassNames.put("RiskMatrixObjectId", "RiskMatrix");
    addLoadAssociation("RiskMatrix", "loadRiskMatrix");
    
    // A single group that holds the one field RiskMatrixObjectId.
    drivingReferences = new String[][] {
      {"RiskMatrixObjectId"}
    };

    // Class.getMethod finds public methods only, including inherited ones, so every accessor named
    // here must be public on RiskMatrixScore or a superclass.
    Class<?> BO = RiskMatrixScore.class;

    // field type codes: 10 object id, 9 integer, 12 string, 4 date
    try
    {
      // Each field takes three steps: store the Method at index i, store its type code at i, and
      // map the name to i. For example, fieldIndexes.get("Severity1") gives 3, so getters[3] is
      // getSeverity1 and getterTypes[3] is TYPE_INT.
      getters[0] = BO.getMethod("getObjectId");
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);
      getters[1] = BO.getMethod("getRiskMatrixObjectId");
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("RiskMatrixObjectId", 1);
      getters[2] = BO.getMethod("getProbabilityThresholdLevel");
      getterTypes[2] = FieldTypes.TYPE_INT;
      fieldIndexes.put("ProbabilityThresholdLevel", 2);
      getters[3] = BO.getMethod("getSeverity1");
      getterTypes[3] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Severity1", 3);
      getters[4] = BO.getMethod("getSeverity2");
      getterTypes[4] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Severity2", 4);
      getters[5] = BO.getMethod("getSeverity3");
      getterTypes[5] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Severity3", 5);
      getters[6] = BO.getMethod("getSeverity4");
      getterTypes[6] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Severity4", 6);
      getters[7] = BO.getMethod("getSeverity5");
      getterTypes[7] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Severity5", 7);
      getters[8] = BO.getMethod("getSeverity6");
      getterTypes[8] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Severity6", 8);
      getters[9] = BO.getMethod("getSeverity7");
      getterTypes[9] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Severity7", 9);
      getters[10] = BO.getMethod("getSeverity8");
      getterTypes[10] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Severity8", 10);
      getters[11] = BO.getMethod("getSeverity9");
      getterTypes[11] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Severity9", 11);
      getters[12] = BO.getMethod("getSeverity1Label");
      getterTypes[12] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Severity1Label", 12);
      getters[13] = BO.getMethod("getSeverity2Label");
      getterTypes[13] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Severity2Label", 13);
      getters[14] = BO.getMethod("getSeverity3Label");
      getterTypes[14] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Severity3Label", 14);
      getters[15] = BO.getMethod("getSeverity4Label");
      getterTypes[15] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Severity4Label", 15);
      getters[16] = BO.getMethod("getSeverity5Label");
      getterTypes[16] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Severity5Label", 16);
      getters[17] = BO.getMethod("getSeverity6Label");
      getterTypes[17] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Severity6Label", 17);
      getters[18] = BO.getMethod("getSeverity7Label");
      getterTypes[18] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Severity7Label", 18);
      getters[19] = BO.getMethod("getSeverity8Label");
      getterTypes[19] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Severity8Label", 19);
      getters[20] = BO.getMethod("getSeverity9Label");
      getterTypes[20] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Severity9Label", 20);
      // Positions 21 to 25 get getters only and never appear in the setter tables, so name lookups
      // in writableFieldIndexes return null for them.
      getters[21] = BO.getMethod("getCreateDate");
      getterTypes[21] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 21);
      getters[22] = BO.getMethod("getLastUpdateDate");
      getterTypes[22] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 22);
      getters[23] = BO.getMethod("getCreateUser");
      getterTypes[23] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 23);
      getters[24] = BO.getMethod("getLastUpdateUser");
      getterTypes[24] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 24);
      getters[25] = BO.getMethod("getRiskMatrixName");
      getterTypes[25] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("RiskMatrixName", 25);
      
      // getMethod matches parameter types exactly, so each setter must be declared with the
      // inherited objectIdType, intType or stringType. Otherwise NoSuchMethodException is thrown
      // and reported below.
      setters[0] = BO.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", 0);
      setters[1] = BO.getMethod("setRiskMatrixObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("RiskMatrixObjectId", 1);
      setters[2] = BO.getMethod("setProbabilityThresholdLevel", intType);
      setterTypes[2] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("ProbabilityThresholdLevel", 2);
      setters[3] = BO.getMethod("setSeverity1", intType);
      setterTypes[3] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Severity1", 3);
      setters[4] = BO.getMethod("setSeverity2", intType);
      setterTypes[4] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Severity2", 4);
      setters[5] = BO.getMethod("setSeverity3", intType);
      setterTypes[5] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Severity3", 5);
      setters[6] = BO.getMethod("setSeverity4", intType);
      setterTypes[6] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Severity4", 6);
      setters[7] = BO.getMethod("setSeverity5", intType);
      setterTypes[7] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Severity5", 7);
      setters[8] = BO.getMethod("setSeverity6", intType);
      setterTypes[8] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Severity6", 8);
      setters[9] = BO.getMethod("setSeverity7", intType);
      setterTypes[9] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Severity7", 9);
      setters[10] = BO.getMethod("setSeverity8", intType);
      setterTypes[10] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Severity8", 10);
      setters[11] = BO.getMethod("setSeverity9", intType);
      setterTypes[11] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Severity9", 11);
      setters[12] = BO.getMethod("setSeverity1Label", stringType);
      setterTypes[12] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Severity1Label", 12);
      setters[13] = BO.getMethod("setSeverity2Label", stringType);
      setterTypes[13] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Severity2Label", 13);
      setters[14] = BO.getMethod("setSeverity3Label", stringType);
      setterTypes[14] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Severity3Label", 14);
      setters[15] = BO.getMethod("setSeverity4Label", stringType);
      setterTypes[15] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Severity4Label", 15);
      setters[16] = BO.getMethod("setSeverity5Label", stringType);
      setterTypes[16] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Severity5Label", 16);
      setters[17] = BO.getMethod("setSeverity6Label", stringType);
      setterTypes[17] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Severity6Label", 17);
      setters[18] = BO.getMethod("setSeverity7Label", stringType);
      setterTypes[18] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Severity7Label", 18);
      setters[19] = BO.getMethod("setSeverity8Label", stringType);
      setterTypes[19] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Severity8Label", 19);
      setters[20] = BO.getMethod("setSeverity9Label", stringType);
      setterTypes[20] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Severity9Label", 20);
    }
    catch (NoSuchMethodException nsme)
    {
      // Any single missing getter or setter aborts the constructor with this wrapped exception.
      throw new BusinessObjectException("Unable to initialize RiskMatrixScoreHelper object", nsme);
    }
    
    // Three fields are non-nullable: ProbabilityThresholdLevel, the parent link
    // RiskMatrixObjectId, and the key ObjectId.
    nonNullableFields.add("ProbabilityThresholdLevel");
    nonNullableFields.add("RiskMatrixObjectId");

    nonNullableFields.add("ObjectId");
    
    // Runs last, after every field table above is filled.
    loadVarCharLengths();
  }
  
  @Override
  public String[] getRequiredCreateFields()
  {
    // Delegates to the static list on RiskMatrixScore, which createInternal also uses when
    // creating objects.
    return RiskMatrixScore.getRequiredCreateFields();
  }
  
  @Override
  public String[] getAllFields()
  {
    return RiskMatrixScore.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return RiskMatrixScore.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return RiskMatrixScore.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return RiskMatrixScore.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return RiskMatrixScore.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    // Returns the same list as getAllFields, so main fields and all fields are identical for this
    // type.
    return RiskMatrixScore.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The same static definition constant is passed directly by every BOHelperBase load below.
    return RiskMatrixScoreDef.RISKMATRIXSCORE_DEF;
  }
  
  @Override
  public RiskMatrixScore newBusinessObject(Session session)
  {
    return new RiskMatrixScore(session);
  }

  @Override
  public RiskMatrixScore newBusinessObject(Session session, ObjectId id) throws BusinessObjectException
  {
    return new RiskMatrixScore(session, id);
  }
  
  /**
   * Returns null when the row set is null or empty. Otherwise it builds the object from row rsPos,
   * and any failure, including a bad position, is rethrown as BusinessObjectException with the
   * original message and cause.
   */
  @Override
  protected RiskMatrixScore createFromRowSet(Session session, PrmRowSet rs, int rsPos) throws BusinessObjectException
  {
    try
    {
      if (rs != null && rs.size() != 0 )
        return new RiskMatrixScore(session, rs, rsPos);
      return null;
    }
    catch (Exception exception)
    {
      throw new BusinessObjectException(exception.getMessage(), exception);
    }
  }

  @Override
  public RiskMatrixScore[] createBusinessObjectArray(int count)
  {
    // Returns an array of count null slots, ready for callers to fill.
    return new RiskMatrixScore[count];
  }
  
  /**
   * Loads by where clause and order without a parent. The default load fields and the full field
   * set go to BOHelperBase together with the caller's fieldsToReturn.
   */
  @Override
  public BOIterator<RiskMatrixScore> load(Session session, String[] fieldsToReturn, String whereClause, String orderBy,
                                          PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.<RiskMatrixScore>loadIterator(session, RiskMatrixScoreDef.RISKMATRIXSCORE_DEF,
                                                       fieldsToReturn, RiskMatrixScore.getInternalDefaultLoadFields(),
                                                       RiskMatrixScore.getInternalAllFieldsSet(), whereClause, orderBy, opt, txId);
  }

  /**
   * Same as the where-clause load but selects by explicit ids.
   */
  @Override
  public BOIterator<RiskMatrixScore> load(Session session, String[] fieldsToReturn, ObjectId[] ids, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.<RiskMatrixScore>loadIterator(session, RiskMatrixScoreDef.RISKMATRIXSCORE_DEF,
                                                       fieldsToReturn, RiskMatrixScore.getInternalDefaultLoadFields(),
                                                       RiskMatrixScore.getInternalAllFieldsSet(), ids, opt, txId);
  }

  /**
   * Public create goes through RiskMatrixScore.create. toArray with a typed array throws
   * ArrayStoreException if the raw list holds anything that is not a RiskMatrixScore.
   */
  @Override
  public ObjectId[] create(Session session, List bos)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return RiskMatrixScore.create(session, (RiskMatrixScore[]) bos.toArray(new RiskMatrixScore[bos.size()]));
  }

  /**
   * Passes the required create fields to BOHelperBase.createObjects along with the options and
   * transaction id.
   */
  @Override
  protected ObjectId[] createInternal(Session session, List bos, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.createObjects(session, getRequiredCreateFields(),
                              (RiskMatrixScore[]) bos.toArray(new RiskMatrixScore[bos.size()]), opt, txId);
  }

  /**
   * A null bo loads across the whole session through its enterprise load manager. A RiskMatrix
   * parent loads its own scores. Any other parent type is rejected with an exception.
   */
  @Override
  public BOIterator<RiskMatrixScore> load(Session session, BusinessObject bo, String[] fieldsToReturn, String whereClause, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (bo == null)
    {
      return session.getEnterpriseLoadManager().loadRiskMatrixScores(fieldsToReturn, whereClause, orderBy);
    }
    else if (bo instanceof RiskMatrix)
    {
      return ((RiskMatrix) bo).loadRiskMatrixScores(fieldsToReturn, whereClause, orderBy);
    }

    else
    {
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  /**
   * This variant has the same three-way branch but goes through BOHelperBase with options and a
   * transaction id. For a RiskMatrix parent, the parent's ObjectId is paired with each score's
   * RiskMatrixObjectId.
   */
  @Override
  public BOIterator<RiskMatrixScore> load(Session session, BusinessObject parent, String[] fieldsToReturn, String whereClause, String orderBy,
                                          PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (parent == null)
    {
      // With no parent this matches the where-clause load earlier in the class.
      return BOHelperBase.loadIterator(session, RiskMatrixScoreDef.RISKMATRIXSCORE_DEF, fieldsToReturn,
                                  RiskMatrixScore.getInternalDefaultLoadFields(), RiskMatrixScore.getInternalAllFieldsSet(),
                                  whereClause, orderBy, opt, txId);
    }
    else if (parent instanceof RiskMatrix)
    {
      // The two one-element arrays pair up by position: ObjectId on the parent with
      // RiskMatrixObjectId on the child.
      return BOHelperBase.loadIterator( parent, RiskMatrixScoreDef.RISKMATRIXSCORE_DEF,
                                 RiskMatrixScore.getInternalDefaultLoadFields(), fieldsToReturn, whereClause, orderBy,
                                 new String[] {"ObjectId"}, new String[] {"RiskMatrixObjectId"}, 
                                 RiskMatrixScore.getInternalAllFieldsSet(), opt, txId );
    }
    else
    {
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  @Override
  public BOIterator<RiskMatrixScore> load(Session session, String[] fieldsToReturn, ObjectId[] ids)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Forwards to the static multi-id load; the single-id overload below forwards the same way.
    return RiskMatrixScore.load(session, fieldsToReturn, ids);
  }

  @Override
  public RiskMatrixScore load(Session session, String[] fieldsToReturn, ObjectId id)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return RiskMatrixScore.load(session, fieldsToReturn, id);
  }

  @Override
  public void update(Session session, List bos)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Public update forwards to RiskMatrixScore.update after converting the raw list to a typed
    // array.
    RiskMatrixScore.update(session, (RiskMatrixScore[]) bos.toArray(new RiskMatrixScore[bos.size()]));
  }

  @Override
  protected void updateInternal(Session session, List bos, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The internal update sends the typed array to BOHelperBase.updateObjects with options and
    // transaction id.
    BOHelperBase.updateObjects(session, (RiskMatrixScore[]) bos.toArray(new RiskMatrixScore[bos.size()]), opt, txId);
  }

  @Override
  public void delete(Session session, List bos)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Public delete forwards to RiskMatrixScore.delete after the same list-to-array conversion.
    RiskMatrixScore.delete(session, (RiskMatrixScore[]) bos.toArray(new RiskMatrixScore[bos.size()]));
  }

  @Override
  public void delete(Session session, List bos, ObjectId newParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Always throws; this type offers no delete that moves children to a replacement parent.
    throw new BusinessObjectException("RiskMatrixScore objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session, List bos, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The third argument is null here, and the typed array, options and transaction id pass
    // through unchanged.
    BOHelperBase.deleteObjects(session, (RiskMatrixScore[]) bos.toArray(new RiskMatrixScore[bos.size()]),
                       null, opt, txId);
  }
}
