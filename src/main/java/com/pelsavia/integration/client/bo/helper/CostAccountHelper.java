/*
 * Describes the CostAccount business object to a shared helper base. The constructor fills
 * reflection tables. Each table maps a field name to an index into parallel arrays of getter or
 * setter Method objects and their type codes. It also records key, non-nullable, fill-down,
 * association and length-limit metadata. The public create, update, delete and id-based load
 * methods hand off to static methods on CostAccount. The Internal variants and the loads that take
 * options go to BOHelperBase with AccountDef.ACCOUNT_DEF and the caller's options and remote
 * transaction id. Parent-scoped loads accept no parent, a ResourceAssignment or an
 * ActivityExpense, and throw BusinessObjectException for any other parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.AccountDef;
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
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class CostAccountHelper extends BOHelperImpl<CostAccount>
  implements InternalBOHelper<CostAccount>
{
  CostAccountHelper() throws
    BusinessObjectException
  {
    // Registers the helper under the type name CostAccount, with all three boolean flags of the
    // base constructor set to false.
    super("CostAccount", false, false, false);

    // Marks cost accounts as a tree. This matches ParentObjectId below, which is typed as pointing
    // at another CostAccount.
    hierarchical = true;

    // ObjectId is the only key field for this type.
    keyFields.add("ObjectId");

    pluralName = "CostAccounts";
    loggingFieldName = "Id";
    wsdlGroup = "Global";

    // The capacities and array lengths are tied to the field counts registered below: ten readable
    // fields use getter slots 0 to 9, and six writable fields use setter slots 0 to 5. Adding a
    // field without growing the matching array makes the new index throw
    // ArrayIndexOutOfBoundsException inside the constructor.
    fieldIndexes = new HashMap<String, Integer>(10);
    getters = new Method[10];
    getterTypes = new int[10];
    writableFieldIndexes = new HashMap<String, Integer>(6);
    setters = new Method[6];
    setterTypes = new int[6];

    // Declares that ParentObjectId holds the id of another CostAccount, which types the parent
    // link for the base.
    objectIdFieldClassNames.put("ParentObjectId", "CostAccount");

    // Each association pairs a related type name with a loader method name. Two of the four point
    // back at CostAccount itself, one for the parent and one for the children.
    addLoadAssociation("CostAccount", "loadParentCostAccount");
    addLoadAssociation("CostAccount", "loadCostAccountChildren");
    addLoadAssociation("ResourceAssignment", "loadResourceAssignments");
    addLoadAssociation("ActivityExpense", "loadActivityExpenses");

    // ParentObjectId is the only fill-down field for this type.
    fillDownFields = new String[] { "ParentObjectId" };

    // Ties the Id field to the length-limit entry named MaxCostAccountLength.
    userDefinedFieldLengthLimits.add(new String[] { "Id", "MaxCostAccountLength" });

    // Class.getMethod finds only public methods, including inherited ones. Any accessor it cannot
    // find raises NoSuchMethodException, which the catch below wraps in BusinessObjectException,
    // so construction fails outright.
    Class boClass = CostAccount.class;

   // the int values are the field type codes used by the helper base
   try
   {
    // Each getter entry writes the same index into getters, getterTypes and fieldIndexes, and the
    // three must stay aligned. For example, a lookup of Id yields 2, so getters[2] is getId and
    // getterTypes[2] is TYPE_STRING.
    getters[0] =
      boClass.getMethod("getObjectId", (Class[]) null);
    getterTypes[0] = FieldTypes.TYPE_OBJECTID;
    fieldIndexes.put("ObjectId", 0);
    getters[1] =
      boClass.getMethod("getParentObjectId", (Class[]) null);
    getterTypes[1] = FieldTypes.TYPE_OBJECTID;
    fieldIndexes.put("ParentObjectId", 1);
    getters[2] =
      boClass.getMethod("getId", (Class[]) null);
    getterTypes[2] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("Id", 2);
    getters[3] =
      boClass.getMethod("getName", (Class[]) null);
    getterTypes[3] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("Name", 3);
    getters[4] =
      boClass.getMethod("getDescription", (Class[]) null);
    getterTypes[4] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("Description", 4);
    getters[5] =
      boClass.getMethod("getSequenceNumber", (Class[]) null);
    getterTypes[5] = FieldTypes.TYPE_INT;
    fieldIndexes.put("SequenceNumber", 5);
    // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser get getters but no setters. They
    // therefore appear in fieldIndexes and never in writableFieldIndexes, so they cannot be
    // written through these tables.
    getters[6] =
      boClass.getMethod("getCreateDate", (Class[]) null);
    getterTypes[6] = FieldTypes.TYPE_DATE;
    fieldIndexes.put("CreateDate", 6);
    getters[7] =
      boClass.getMethod("getLastUpdateDate", (Class[]) null);
    getterTypes[7] = FieldTypes.TYPE_DATE;
    fieldIndexes.put("LastUpdateDate", 7);
    getters[8] =
      boClass.getMethod("getCreateUser", (Class[]) null);
    getterTypes[8] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("CreateUser", 8);
    getters[9] =
      boClass.getMethod("getLastUpdateUser", (Class[]) null);
    getterTypes[9] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("LastUpdateUser", 9);
    // Setters use their own index space in writableFieldIndexes, which happens to match the getter
    // indexes for 0 to 5 here. getMethod needs the exact parameter class, so objectIdType,
    // stringType and intType from the base must equal the declared setter parameter types.
    setters[0] =
      boClass.getMethod("setObjectId", objectIdType);
    setterTypes[0] = FieldTypes.TYPE_OBJECTID;
    writableFieldIndexes.put("ObjectId", 0);
    setters[1] =
      boClass.getMethod("setParentObjectId", objectIdType);
    setterTypes[1] = FieldTypes.TYPE_OBJECTID;
    writableFieldIndexes.put("ParentObjectId", 1);
    setters[2] =
      boClass.getMethod("setId", stringType);
    setterTypes[2] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("Id", 2);
    setters[3] =
      boClass.getMethod("setName", stringType);
    setterTypes[3] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("Name", 3);
    setters[4] =
      boClass.getMethod("setDescription", stringType);
    setterTypes[4] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("Description", 4);
    setters[5] =
      boClass.getMethod("setSequenceNumber", intType);
    setterTypes[5] = FieldTypes.TYPE_INT;
    writableFieldIndexes.put("SequenceNumber", 5);
    }
    catch(NoSuchMethodException ex)
    {  throw new BusinessObjectException(
         "Unable to initialize CostAccountHelper object", ex);  }

    // Name, Id, SequenceNumber and ObjectId are the non-nullable fields, and each of the four also
    // has a setter.
    nonNullableFields.add("Name");
    nonNullableFields.add("Id");
    nonNullableFields.add("SequenceNumber");
    nonNullableFields.add("ObjectId");

    // Called as the last constructor step, after every table above is filled.
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  {
    return CostAccount.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return CostAccount.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return CostAccount.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return CostAccount.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return CostAccount.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return CostAccount.getMinimumXMLExportFields();
  }

  /**
   * Main fields are the full field list, from the same source as getAllFields.
   */
  @Override
  public String[] getMainFields()
  {
    return CostAccount.getAllFields();
  }

  /**
   * The load methods below pass the same AccountDef.ACCOUNT_DEF constant directly, so changing the
   * definition here alone would leave them out of step.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return AccountDef.ACCOUNT_DEF;
  }

  @Override
  public CostAccount newBusinessObject(Session session)
  {  return new CostAccount(session);  }

  @Override
  public CostAccount newBusinessObject(Session session, ObjectId objId)
    throws BusinessObjectException
  {  return new CostAccount(session, objId);  }

  /**
   * Returns null for a null or empty row set instead of building an object. A non-empty set
   * produces one CostAccount, with iFieldSet passed to its constructor.
   */
  @Override
  protected CostAccount createFromRowSet(Session session, PrmRowSet rs, int iFieldSet)
    throws BusinessObjectException
  {
    if (rs != null && rs.getRecordCount() != 0)
      return new CostAccount(session, rs, iFieldSet);

    return null;
  }

  @Override
  public CostAccount[] createBusinessObjectArray(int iSize)
  {  return new CostAccount[iSize];  }

  /**
   * Hands BOHelperBase the caller's fields together with the type's internal default load fields
   * and its all-fields set, plus the where clause, order, options and transaction id.
   */
  @Override
  public BOIterator<CostAccount> load(Session session,
                                        String[] fields,
                                        String sWhereClause,
                                        String sOrderBy,
                                        PRequestOptions options,
                                        RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, AccountDef.ACCOUNT_DEF,
                                     fields,
                                     CostAccount.getInternalDefaultLoadFields(),
                                     CostAccount.getInternalAllFieldsSet(),
                                     sWhereClause, sOrderBy, options, remoteTXId);
  }

  /**
   * Same definition and field lists as the clause-based load, but selects by an array of object
   * ids.
   */
  @Override
  public BOIterator<CostAccount> load(Session session,
                                        String[] fields,
                                        ObjectId[] objIds,
                                        PRequestOptions options,
                                        RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, AccountDef.ACCOUNT_DEF, fields,
                                     CostAccount.getInternalDefaultLoadFields(),
                                     CostAccount.getInternalAllFieldsSet(),
                                     objIds, options, remoteTXId);
  }

  /**
   * toArray with a pre-sized CostAccount array fills and returns that array. A list element of any
   * other type makes it throw ArrayStoreException before CostAccount.create runs.
   */
  @Override
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return CostAccount.create(session,
                               (CostAccount[]) alObjects.toArray(new CostAccount[alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session,
                                      List alObjects,
                                      PRequestOptions options,
                                      RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The required fields come from this helper's getRequiredCreateFields, which returns
    // CostAccount's list.
    return BOHelperBase.createObjects(session,
                                      getRequiredCreateFields(),
                                      (CostAccount[]) alObjects.toArray(new CostAccount[alObjects.size()]),
                                      options, remoteTXId);
  }

  @Override
  public BOIterator<CostAccount> load(Session session,
                                        BusinessObject boParent,
                                        String[] fields,
                                        String sWhereClause,
                                        String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the session's enterprise load manager loads cost accounts using the where
    // and order clauses.
    if (boParent == null)
      return session.getEnterpriseLoadManager().loadCostAccounts(fields,
                                                                       sWhereClause,
                                                                       sOrderBy);

    // A ResourceAssignment or ActivityExpense parent yields its cost account through
    // loadCostAccount, wrapped in a DetachedBOIterator. Only fields reach that call, so
    // sWhereClause and sOrderBy play no part on these two branches.
    if (boParent instanceof ResourceAssignment)
      return new DetachedBOIterator(((ResourceAssignment) boParent).loadCostAccount(fields));

    else if (boParent instanceof ActivityExpense)
      return new DetachedBOIterator(((ActivityExpense) boParent).loadCostAccount(fields));

    // Reached for any parent that is not null, a ResourceAssignment or an ActivityExpense.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<CostAccount> load(Session session,
                                        BusinessObject boParent,
                                        String[] fields,
                                        String sWhereClause,
                                        String sOrderBy,
                                        PRequestOptions options,
                                        RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session, AccountDef.ACCOUNT_DEF,
                                       fields,
                                       CostAccount.getInternalDefaultLoadFields(),
                                       CostAccount.getInternalAllFieldsSet(),
                                       sWhereClause, sOrderBy,
                                       options, remoteTXId);
    }

    if (boParent instanceof ResourceAssignment)
    {
      // The parent form of loadIterator takes the parent object first and the default load fields
      // before the caller's fields, the reverse of the session form above. Its one-element arrays
      // name CostAccountObjectId on the parent and ObjectId on this type as the link.
      return BOHelperBase.loadIterator(boParent, AccountDef.ACCOUNT_DEF,
                                       CostAccount.getInternalDefaultLoadFields(), fields,
                                       sWhereClause, sOrderBy,
                                       new String[] { "CostAccountObjectId" },
                                       new String[] { "ObjectId" },
                                       CostAccount.getInternalAllFieldsSet(),
                                       options, remoteTXId);
    }

    if (boParent instanceof ActivityExpense)
    {
      // The call is identical to the ResourceAssignment branch, because both parent types name the
      // link field CostAccountObjectId.
      return BOHelperBase.loadIterator(boParent, AccountDef.ACCOUNT_DEF,
                                       CostAccount.getInternalDefaultLoadFields(), fields,
                                       sWhereClause, sOrderBy,
                                       new String[] { "CostAccountObjectId" },
                                       new String[] { "ObjectId" },
                                       CostAccount.getInternalAllFieldsSet(),
                                       options, remoteTXId);
    }

    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<CostAccount> load(Session session, String[] fields,
                                        ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Id-based loads without options go to the static CostAccount.load.
    return CostAccount.load(session, fields, objIds);
  }

  @Override
  public CostAccount load(Session session, String[] fields,
                            ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return CostAccount.load(session, fields, objId);
  }

  @Override
  public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The list is converted to a typed array, with the same ArrayStoreException rule as create,
    // before the static update runs.
    CostAccount.update(session,
                       (CostAccount[]) alObjects.toArray(new CostAccount[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session,
                                List alObjects,
                                PRequestOptions options,
                                RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The Internal update passes options and remoteTXId through to BOHelperBase.
    BOHelperBase.updateObjects(session,
                               (CostAccount[]) alObjects.toArray(new CostAccount[alObjects.size()]),
                               options, remoteTXId);
  }

  @Override
  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    CostAccount.delete(session,
                       (CostAccount[]) alObjects.toArray(new CostAccount[alObjects.size()]));
  }

  @Override
  public void delete(Session session, List alObjects,
                           ObjectId replacementParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes replacementParent straight through to CostAccount.delete. This type accepts a
    // replacement parent, whereas CurrencyHelper rejects one.
    CostAccount.delete(session,
                        (CostAccount[]) alObjects.toArray(new CostAccount[alObjects.size()]),
                        replacementParent);
  }

  @Override
  protected void deleteInternal(Session session,
                                List alObjects,
                                PRequestOptions options,
                                RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes null as the third argument to deleteObjects, before options and remoteTXId.
    BOHelperBase.deleteObjects(session,
                               (CostAccount[]) alObjects.toArray(new CostAccount[alObjects.size()]),
                               null, options, remoteTXId);
  }
}
