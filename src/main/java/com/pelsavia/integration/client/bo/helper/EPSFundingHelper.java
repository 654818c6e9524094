/*
 * Connects the EPSFunding business object to the generic helper framework in BOHelperImpl. The
 * constructor fills the base class's lookup tables: key field, parent class, referenced classes,
 * and a reflective getter and setter table for each field, each tagged with a FieldTypes code. The
 * loading methods either call static methods on EPSFunding or call BOHelperBase with
 * EPSFundingDef.EPSFUNDING_DEF and the field sets from EPSFunding. Creating, updating and deleting
 * work the same way. Loads scoped to a parent pick their query from the parent's runtime type,
 * which may be EPS or FundingSource.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.EPSFundingDef;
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
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class EPSFundingHelper extends BOHelperImpl<EPSFunding> implements InternalBOHelper<EPSFunding>
{
  /**
   * Package-private, so instances come from code in this package. Every table must be filled
   * before loadVarCharLengths runs at the end. A missing accessor stops construction with a
   * BusinessObjectException.
   */
  EPSFundingHelper() throws BusinessObjectException
  {
    super("EPSFunding", false, false, false);
    globalFlag = false;
    keyFields.add("ObjectId");
    pluralName = "EPSFundings";
    defaultParentClassName = "EPS";
    loggingFieldName = "";
    wsdlGroup = "EPS";
    // The getter tables share one index: getters[i], getterTypes[i] and the fieldIndexes entry
    // that maps a name to i all describe one field. The size 11 must equal the count of getter
    // registrations below. A twelfth field would take index 11, and all three sizes would become
    // 12.
    fieldIndexes = new HashMap<String,Integer>(11);
    getters = new Method[11];
    getterTypes = new int[11];
    // Setter indexes count only the writable fields, starting at 0. The size 5 must match the five
    // set* lookups below, and every writable name must also have a getter entry above.
    writableFieldIndexes = new HashMap<String,Integer>(5);
    setters = new Method[5];
    setterTypes = new int[5];
    // Each foreign-key field is mapped to the class it refers to. The addLoadAssociation calls
    // pair those same class names with the names of their loader methods.
    objectIdFieldClassNames.put("EPSObjectId", "EPS");
    objectIdFieldClassNames.put("FundingSourceObjectId", "FundingSource");

    addLoadAssociation("EPS", "loadEPS");
    addLoadAssociation("FundingSource", "loadFundingSource");

    fillDownFields = new String[]{"ProjectObjectId", "EPSObjectId"};

    try
    {
      // getMethod finds public methods, including inherited ones, by exact name and parameter
      // types. Passing (Class[]) null asks for a method with no parameters.
      Class<?> cls = EPSFunding.class;

      // Reflection tables: accessor per field plus its numeric field type code
      getters[0] = cls.getMethod("getObjectId", (Class[]) null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);

      getters[1] = cls.getMethod("getAmount", (Class[]) null);
      getterTypes[1] = FieldTypes.TYPE_COST;
      fieldIndexes.put("Amount", 1);

      getters[2] = cls.getMethod("getFundShare", (Class[]) null);
      getterTypes[2] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("FundShare", 2);

      getters[3] = cls.getMethod("getFundingSourceObjectId", (Class[]) null);
      getterTypes[3] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("FundingSourceObjectId", 3);

      getters[4] = cls.getMethod("getEPSObjectId", (Class[]) null);
      getterTypes[4] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("EPSObjectId", 4);

      getters[5] = cls.getMethod("getEPSId", (Class[]) null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("EPSId", 5);

      getters[6] = cls.getMethod("getEPSName", (Class[]) null);
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("EPSName", 6);

      getters[7] = cls.getMethod("getCreateDate", (Class[]) null);
      getterTypes[7] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 7);

      getters[8] = cls.getMethod("getLastUpdateDate", (Class[]) null);
      getterTypes[8] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 8);

      getters[9] = cls.getMethod("getCreateUser", (Class[]) null);
      getterTypes[9] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 9);

      getters[10] = cls.getMethod("getLastUpdateUser", (Class[]) null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 10);
      // objectIdType, costType and percentType are not declared in this class. Each setter must
      // take exactly that parameter class, otherwise getMethod throws NoSuchMethodException.
      setters[0] = cls.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", 0);

      setters[1] = cls.getMethod("setAmount", costType);
      setterTypes[1] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("Amount", 1);

      setters[2] = cls.getMethod("setFundShare", percentType);
      setterTypes[2] = FieldTypes.TYPE_PERCENT;
      writableFieldIndexes.put("FundShare", 2);

      setters[3] = cls.getMethod("setFundingSourceObjectId", objectIdType);
      setterTypes[3] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("FundingSourceObjectId", 3);

      setters[4] = cls.getMethod("setEPSObjectId", objectIdType);
      setterTypes[4] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("EPSObjectId", 4);

    } 
    catch(NoSuchMethodException nsme) 
    {
      // A renamed accessor or a changed parameter type lands here. The original exception is kept
      // as the cause.
      throw new BusinessObjectException("Unable to initialize EPSFundingHelper object", nsme);
    }

    // EPSId has only a getter and no setter, yet it is listed as non-nullable together with the
    // three writable ID fields.
    nonNullableFields.add("EPSId");
    nonNullableFields.add("EPSObjectId");
    nonNullableFields.add("FundingSourceObjectId");
    nonNullableFields.add("ObjectId");
    // Runs last, after every field table above has been filled.
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields() 
  {
    return EPSFunding.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields() 
  {
    return EPSFunding.getAllFields();
  }

  @Override
  public String[] getFilterableFields() 
  {
    return EPSFunding.getFilterableFields();
  }

  @Override
  public String[] getWritableFields() 
  {
    return EPSFunding.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields() 
  {
    return EPSFunding.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields() 
  {
    return EPSFunding.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    // The main fields are the same list as all fields.
    return EPSFunding.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    return EPSFundingDef.EPSFUNDING_DEF;
  }

  @Override
  public EPSFunding newBusinessObject(Session sessId)
  {
    return new EPSFunding(sessId);
  }

  @Override
  public EPSFunding newBusinessObject(Session sessId, ObjectId objectID) throws BusinessObjectException
  {
    return new EPSFunding(sessId, objectID);
  }

  @Override
  protected EPSFunding createFromRowSet(Session sessId, PrmRowSet prs, int rowDexArray0IndexXs) throws BusinessObjectException 
  {
    // A null or empty row set gives null instead of an object. Otherwise the object is built from
    // the row set at position rowDexArray0IndexXs.
    if (prs == null || prs.getRecordCount() == 0) 
    {
      return null;
    }
    return new EPSFunding(sessId, prs, rowDexArray0IndexXs);
  }

  @Override
  public EPSFunding[] createBusinessObjectArray(int size)
  {
    // Generic code cannot create an array of its type parameter, so callers ask this helper for a
    // typed array.
    return new EPSFunding[size];
  }

  @Override
  public BOIterator<EPSFunding> load(Session sessId, String[] fields, String whrClause, String orderBy, PRequestOptions prqOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    // Loads by where clause and order. It passes the definition, the requested fields, the default
    // load fields and the full field set.
    return BOHelperBase.loadIterator(sessId, EPSFundingDef.EPSFUNDING_DEF, fields, EPSFunding.getInternalDefaultLoadFields(), EPSFunding.getInternalAllFieldsSet(), whrClause, orderBy, prqOpts, boTxId);
  }

  @Override
  public BOIterator<EPSFunding> load(Session sessId, String[] fields, ObjectId[] objIDs, PRequestOptions prqOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    // Same as the where-clause load, but selects rows by an array of object IDs.
    return BOHelperBase.loadIterator(sessId, EPSFundingDef.EPSFUNDING_DEF, fields, EPSFunding.getInternalDefaultLoadFields(), EPSFunding.getInternalAllFieldsSet(), objIDs, prqOpts, boTxId);
  }

  @Override
  public ObjectId[] create(Session sessId, List objList) throws ServerException, NetworkException, BusinessObjectException
  {
    // toArray into a typed array throws ArrayStoreException if any element is not an EPSFunding;
    // an empty list gives an empty array. This public path goes through EPSFunding.create, while
    // createInternal calls BOHelperBase directly with options and a transaction ID.
    return EPSFunding.create(sessId, (EPSFunding[]) objList.toArray(new EPSFunding[objList.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session clientSession, List objList, PRequestOptions callOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    // The required create fields come from getRequiredCreateFields, so the create call receives
    // the same list that this helper reports to callers.
    return BOHelperBase.createObjects(clientSession, getRequiredCreateFields(), (EPSFunding[]) objList.toArray(new EPSFunding[objList.size()]), callOpts, boTxId);
  }

  @Override
  public BOIterator<EPSFunding> load(Session sessId, BusinessObject boParent, String[] fields, String whrClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException 
  {
    // With no parent, the load runs across the whole enterprise through the session's load
    // manager. Otherwise the parent's own loader is used.
    if(boParent == null)
    {
      return sessId.getEnterpriseLoadManager().loadEPSFundings(fields, whrClause, orderBy);
    }
    else if(boParent instanceof EPS)
    {
      EPS parentBO = (EPS)boParent;
      return parentBO.loadEPSFundings(fields, whrClause, orderBy);
    }
    else if(boParent instanceof FundingSource)
    {
      FundingSource parentBO = (FundingSource)boParent;
      return parentBO.loadEPSFundings(fields, whrClause, orderBy);
    }
    // Any parent that is not EPS or FundingSource is rejected, because there is no column to link
    // it to.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<EPSFunding> load(Session sessId, BusinessObject boParent, String[] fields, String whrClause, String orderBy, PRequestOptions prqOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    if(boParent == null)
    {
      return BOHelperBase.loadIterator(sessId, EPSFundingDef.EPSFUNDING_DEF, fields, EPSFunding.getInternalDefaultLoadFields(), EPSFunding.getInternalAllFieldsSet(), whrClause, orderBy, prqOpts, boTxId);
    }
    else if(boParent instanceof EPS)
    {
      // The parent's ObjectId is matched against the child's EPSObjectId. In this overload the
      // default load fields come before the requested fields, the reverse of the session-based
      // overloads.
      return BOHelperBase.loadIterator(boParent, EPSFundingDef.EPSFUNDING_DEF, EPSFunding.getInternalDefaultLoadFields(), fields, whrClause, orderBy, new String[]{"ObjectId"}, new String[]{"EPSObjectId"}, EPSFunding.getInternalAllFieldsSet(), prqOpts, boTxId);
    }
    else if(boParent instanceof FundingSource)
    {
      // The same link pattern as for EPS, but the parent key is matched against
      // FundingSourceObjectId.
      return BOHelperBase.loadIterator(boParent, EPSFundingDef.EPSFUNDING_DEF, EPSFunding.getInternalDefaultLoadFields(), fields, whrClause, orderBy, new String[]{"ObjectId"}, new String[]{"FundingSourceObjectId"}, EPSFunding.getInternalAllFieldsSet(), prqOpts, boTxId);
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<EPSFunding> load(Session clientSession, String[] fields, ObjectId[] objectIdArray) throws ServerException, NetworkException, BusinessObjectException
  {
    // Calls the static loader on EPSFunding, without request options or a transaction ID.
    return EPSFunding.load(clientSession, fields, objectIdArray);
  }

  @Override
  public EPSFunding load(Session clientSession, String[] fields, ObjectId selfObjectId) throws ServerException, NetworkException, BusinessObjectException
  {
    return EPSFunding.load(clientSession, fields, selfObjectId);
  }

  @Override
  public void update(Session sessId, List objList) throws ServerException, NetworkException, BusinessObjectException
  {
    // Like create, this fails with ArrayStoreException if the list holds anything other than
    // EPSFunding.
    EPSFunding.update(sessId, (EPSFunding[]) objList.toArray(new EPSFunding[objList.size()]));
  }

  @Override
  protected void updateInternal(Session clientSession, List objList, PRequestOptions callOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Updates go straight to BOHelperBase, passing the caller's options and transaction ID.
    BOHelperBase.updateObjects(clientSession, (EPSFunding[]) objList.toArray(new EPSFunding[objList.size()]), callOpts, boTxId);
  }

  @Override
  public void delete(Session sessId, List objList) throws ServerException, NetworkException, BusinessObjectException
  {
    EPSFunding.delete(sessId, (EPSFunding[]) objList.toArray(new EPSFunding[objList.size()]));
  }

  @Override
  public void delete(Session clientSession, List objList, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException 
  {
    // Always throws, whatever the arguments, so callers must use the two-argument delete.
    throw new BusinessObjectException("EPSFunding objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session clientSession, List objList, PRequestOptions callOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    // Calls BOHelperBase.deleteObjects with null in its third position, together with the caller's
    // options and transaction ID.
    BOHelperBase.deleteObjects(clientSession, (EPSFunding[]) objList.toArray(new EPSFunding[objList.size()]), null, callOpts, boTxId);
  }
}
