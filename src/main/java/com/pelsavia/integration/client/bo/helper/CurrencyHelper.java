/*
 * Describes the Currency business object to a shared helper base. The constructor builds
 * reflection tables: fieldIndexes and writableFieldIndexes map field names to indexes into
 * parallel getter and setter Method arrays and their type codes. It also records key, non-nullable
 * and association metadata. Two of the fields are the enums PositiveCurrencyFormat and
 * NegativeCurrencyFormat. Public create, update, delete and id-based loads hand off to static
 * Currency methods, while Internal variants and option-taking loads call BOHelperBase with
 * PrmCurrencyDef.PRMCURRENCY_DEF. Parent-scoped loads accept no parent, a User or a Resource.
 * Deleting with a replacement parent always throws.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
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
import com.pelsavia.integration.client.bo.enm.NegativeCurrencyFormat;
import com.pelsavia.integration.client.bo.enm.PositiveCurrencyFormat;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class CurrencyHelper extends BOHelperImpl<Currency>
  implements InternalBOHelper<Currency>
{
  CurrencyHelper() throws
    BusinessObjectException
  {
    // Registers the helper under the type name Currency with all three flags false. Unlike
    // CostAccountHelper, it does not set hierarchical, and no ParentObjectId field appears.
    super("Currency", false, false, false);


    // ObjectId is the only key field.
    keyFields.add("ObjectId");

    pluralName = "Currencies";
    loggingFieldName = "Id";
    wsdlGroup = "Global";

    // Fifteen readable fields use getter slots 0 to 14 and ten writable fields use setter slots 0
    // to 9. A new field needs a larger array here, or its index throws
    // ArrayIndexOutOfBoundsException during construction.
    fieldIndexes = new HashMap<String, Integer>(15);
    getters = new Method[15];
    getterTypes = new int[15];
    writableFieldIndexes = new HashMap<String, Integer>(10);
    setters = new Method[10];
    setterTypes = new int[10];

    // Associations link Currency to Resource and User through the named loader methods, matching
    // the two parent types accepted by the loads below.
    addLoadAssociation("Resource", "loadResources");
    addLoadAssociation("User", "loadUsers");

    // Class.getMethod finds only public methods. A missing accessor raises NoSuchMethodException,
    // which the catch turns into BusinessObjectException, so the helper is not constructed.
    Class boClass = Currency.class;

   // the int values are the field type codes used by the helper base
   try
   {
    // Getter and setter indexes are separate and diverge here. For example, Id is getter 9 but
    // setter 8, so fieldIndexes and writableFieldIndexes must never be used interchangeably.
    getters[0] =
      boClass.getMethod("getObjectId", (Class[]) null);
    getterTypes[0] = FieldTypes.TYPE_OBJECTID;
    fieldIndexes.put("ObjectId", 0);
    // IsBaseCurrency is read-only in these tables: it has a getter with type TYPE_BOOLEAN and no
    // setter.
    getters[1] =
      boClass.getMethod("getIsBaseCurrency", (Class[]) null);
    getterTypes[1] = FieldTypes.TYPE_BOOLEAN;
    fieldIndexes.put("IsBaseCurrency", 1);
    getters[2] =
      boClass.getMethod("getDecimalPlaces", (Class[]) null);
    getterTypes[2] = FieldTypes.TYPE_INT;
    fieldIndexes.put("DecimalPlaces", 2);
    getters[3] =
      boClass.getMethod("getSymbol", (Class[]) null);
    getterTypes[3] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("Symbol", 3);
    getters[4] =
      boClass.getMethod("getDecimalSymbol", (Class[]) null);
    getterTypes[4] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("DecimalSymbol", 4);
    getters[5] =
      boClass.getMethod("getDigitGroupingSymbol", (Class[]) null);
    getterTypes[5] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("DigitGroupingSymbol", 5);
    getters[6] =
      boClass.getMethod("getPositiveSymbol", (Class[]) null);
    // The two symbol fields carry enum type codes, which pair with the enum-typed setters
    // registered below.
    getterTypes[6] = FieldTypes.TYPE_ENUM_POSITIVECURRENCYFORMAT;
    fieldIndexes.put("PositiveSymbol", 6);
    getters[7] =
      boClass.getMethod("getNegativeSymbol", (Class[]) null);
    getterTypes[7] = FieldTypes.TYPE_ENUM_NEGATIVECURRENCYFORMAT;
    fieldIndexes.put("NegativeSymbol", 7);
    getters[8] =
      boClass.getMethod("getName", (Class[]) null);
    getterTypes[8] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("Name", 8);
    getters[9] =
      boClass.getMethod("getId", (Class[]) null);
    getterTypes[9] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("Id", 9);
    // ExchangeRate is the one TYPE_DOUBLE field, readable here and writable through setter slot 9.
    getters[10] =
      boClass.getMethod("getExchangeRate", (Class[]) null);
    getterTypes[10] = FieldTypes.TYPE_DOUBLE;
    fieldIndexes.put("ExchangeRate", 10);
    getters[11] =
      boClass.getMethod("getCreateDate", (Class[]) null);
    getterTypes[11] = FieldTypes.TYPE_DATE;
    fieldIndexes.put("CreateDate", 11);
    getters[12] =
      boClass.getMethod("getLastUpdateDate", (Class[]) null);
    getterTypes[12] = FieldTypes.TYPE_DATE;
    fieldIndexes.put("LastUpdateDate", 12);
    getters[13] =
      boClass.getMethod("getCreateUser", (Class[]) null);
    getterTypes[13] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("CreateUser", 13);
    getters[14] =
      boClass.getMethod("getLastUpdateUser", (Class[]) null);
    getterTypes[14] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("LastUpdateUser", 14);
    // The enum classes are needed as exact parameter types for getMethod on the two symbol
    // setters. The other parameter types come from the base.
    Class negCurFormatClass = NegativeCurrencyFormat.class;
    Class posCurFormatClass = PositiveCurrencyFormat.class;
    // Setter indexes run in their own order. For example, DecimalPlaces is getter 2 but setter 1,
    // because IsBaseCurrency has no setter.
    setters[0] =
      boClass.getMethod("setObjectId", objectIdType);
    setterTypes[0] = FieldTypes.TYPE_OBJECTID;
    writableFieldIndexes.put("ObjectId", 0);
    setters[1] =
      boClass.getMethod("setDecimalPlaces", intType);
    setterTypes[1] = FieldTypes.TYPE_INT;
    writableFieldIndexes.put("DecimalPlaces", 1);
    setters[2] =
      boClass.getMethod("setSymbol", stringType);
    setterTypes[2] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("Symbol", 2);
    setters[3] =
      boClass.getMethod("setDecimalSymbol", stringType);
    setterTypes[3] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("DecimalSymbol", 3);
    setters[4] =
      boClass.getMethod("setDigitGroupingSymbol", stringType);
    setterTypes[4] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("DigitGroupingSymbol", 4);
    // Looked up with PositiveCurrencyFormat as the parameter type. A setter declared with any
    // other parameter type would not be found and would abort construction.
    setters[5] =
      boClass.getMethod("setPositiveSymbol", posCurFormatClass);
    setterTypes[5] = FieldTypes.TYPE_ENUM_POSITIVECURRENCYFORMAT;
    writableFieldIndexes.put("PositiveSymbol", 5);
    setters[6] =
      boClass.getMethod("setNegativeSymbol", negCurFormatClass);
    setterTypes[6] = FieldTypes.TYPE_ENUM_NEGATIVECURRENCYFORMAT;
    writableFieldIndexes.put("NegativeSymbol", 6);
    setters[7] =
      boClass.getMethod("setName", stringType);
    setterTypes[7] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("Name", 7);
    setters[8] =
      boClass.getMethod("setId", stringType);
    setterTypes[8] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("Id", 8);
    setters[9] =
      boClass.getMethod("setExchangeRate", doubleType);
    setterTypes[9] = FieldTypes.TYPE_DOUBLE;
    writableFieldIndexes.put("ExchangeRate", 9);
    }
    catch(NoSuchMethodException ex)
    {  throw new BusinessObjectException(
         "Unable to initialize CurrencyHelper object", ex);  }

    // The ten non-nullable fields are exactly the ten fields that have setters.
    nonNullableFields.add("Name");
    nonNullableFields.add("DigitGroupingSymbol");
    nonNullableFields.add("ExchangeRate");
    nonNullableFields.add("NegativeSymbol");
    nonNullableFields.add("Symbol");
    nonNullableFields.add("DecimalPlaces");
    nonNullableFields.add("Id");
    nonNullableFields.add("PositiveSymbol");
    nonNullableFields.add("DecimalSymbol");
    nonNullableFields.add("ObjectId");

    // Called last, once all of the tables above are in place.
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  {
    return Currency.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return Currency.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return Currency.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return Currency.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return Currency.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return Currency.getMinimumXMLExportFields();
  }

  /**
   * Main fields are the full field list, from the same source as getAllFields.
   */
  @Override
  public String[] getMainFields()
  {
    return Currency.getAllFields();
  }

  /**
   * The load methods below also pass PrmCurrencyDef.PRMCURRENCY_DEF directly, so the definition is
   * repeated and must change in every place together.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return PrmCurrencyDef.PRMCURRENCY_DEF;
  }

  @Override
  public Currency newBusinessObject(Session session)
  {  return new Currency(session);  }

  @Override
  public Currency newBusinessObject(Session session, ObjectId objId)
    throws BusinessObjectException
  {  return new Currency(session, objId);  }

  /**
   * A null or empty row set gives null rather than an object. Otherwise one Currency is built from
   * the set, with iFieldSet passed through.
   */
  @Override
  protected Currency createFromRowSet(Session session, PrmRowSet rs, int iFieldSet)
    throws BusinessObjectException
  {
    if (rs != null && rs.getRecordCount() != 0)
      return new Currency(session, rs, iFieldSet);

    return null;
  }

  @Override
  public Currency[] createBusinessObjectArray(int iSize)
  {  return new Currency[iSize];  }

  /**
   * Gives BOHelperBase the caller's fields, the internal default load fields and the all-fields
   * set, along with the where clause, order, options and transaction id.
   */
  @Override
  public BOIterator<Currency> load(Session session,
                                        String[] fields,
                                        String sWhereClause,
                                        String sOrderBy,
                                        PRequestOptions options,
                                        RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, PrmCurrencyDef.PRMCURRENCY_DEF,
                                     fields,
                                     Currency.getInternalDefaultLoadFields(),
                                     Currency.getInternalAllFieldsSet(),
                                     sWhereClause, sOrderBy, options, remoteTXId);
  }

  /**
   * Same inputs as the clause-based load, except that rows are chosen by object ids.
   */
  @Override
  public BOIterator<Currency> load(Session session,
                                        String[] fields,
                                        ObjectId[] objIds,
                                        PRequestOptions options,
                                        RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, PrmCurrencyDef.PRMCURRENCY_DEF, fields,
                                     Currency.getInternalDefaultLoadFields(),
                                     Currency.getInternalAllFieldsSet(),
                                     objIds, options, remoteTXId);
  }

  /**
   * toArray fills the pre-sized Currency array. A non-Currency element throws ArrayStoreException
   * before Currency.create is reached.
   */
  @Override
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return Currency.create(session,
                               (Currency[]) alObjects.toArray(new Currency[alObjects.size()]));
  }

  /**
   * Required create fields come from Currency through this helper's getRequiredCreateFields.
   */
  @Override
  protected ObjectId[] createInternal(Session session,
                                      List alObjects,
                                      PRequestOptions options,
                                      RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.createObjects(session, getRequiredCreateFields(),
                                      (Currency[]) alObjects.toArray(new Currency[alObjects.size()]),
                                      options, remoteTXId);
  }

  @Override
  public BOIterator<Currency> load(Session session,
                                        BusinessObject boParent,
                                        String[] fields,
                                        String sWhereClause,
                                        String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the session's enterprise load manager runs the query with the where and
    // order clauses.
    if (boParent == null)
      return session.getEnterpriseLoadManager().loadCurrencies(fields,
                                                                     sWhereClause,
                                                                     sOrderBy);

    // A User parent returns its currency from loadCurrency, wrapped in a DetachedBOIterator. Only
    // fields are passed, so the where and order clauses do not apply here.
    if (boParent instanceof User)
      return new DetachedBOIterator(((User) boParent).loadCurrency(fields));

    // A Resource parent takes the same route as a User parent.
    if (boParent instanceof Resource)
      return new DetachedBOIterator(((Resource) boParent).loadCurrency(fields));

    // Any parent other than null, User or Resource is rejected.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<Currency> load(Session session,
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
      // With no parent, this is the same call as the option-taking load above.
      return BOHelperBase.loadIterator(session, PrmCurrencyDef.PRMCURRENCY_DEF,
                                       fields,
                                       Currency.getInternalDefaultLoadFields(),
                                       Currency.getInternalAllFieldsSet(),
                                       sWhereClause, sOrderBy, options, remoteTXId);
    }

    if (boParent instanceof User)
    {
      // In the parent form, the parent comes first and the default load fields precede the
      // caller's fields. The one-element arrays name CurrencyObjectId on the User and ObjectId on
      // Currency as the link.
      return BOHelperBase.loadIterator(boParent, PrmCurrencyDef.PRMCURRENCY_DEF,
                                       Currency.getInternalDefaultLoadFields(), fields,
                                       sWhereClause, sOrderBy,
                                       new String[] { "CurrencyObjectId" },
                                       new String[] { "ObjectId" },
                                       Currency.getInternalAllFieldsSet(),
                                       options, remoteTXId);
    }

    if (boParent instanceof Resource)
    {
      // A Resource parent uses the identical call, because it names its link field
      // CurrencyObjectId too.
      return BOHelperBase.loadIterator(boParent, PrmCurrencyDef.PRMCURRENCY_DEF,
                                       Currency.getInternalDefaultLoadFields(), fields,
                                       sWhereClause, sOrderBy,
                                       new String[] { "CurrencyObjectId" },
                                       new String[] { "ObjectId" },
                                       Currency.getInternalAllFieldsSet(),
                                       options, remoteTXId);
    }

    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<Currency> load(Session session, String[] fields,
                                        ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Id-based loads without options go to the static Currency.load.
    return Currency.load(session, fields, objIds);
  }

  @Override
  public Currency load(Session session, String[] fields,
                            ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return Currency.load(session, fields, objId);
  }

  @Override
  public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Converts the list to a typed array, under the same ArrayStoreException rule as create,
    // before calling the static update.
    Currency.update(session,
                       (Currency[]) alObjects.toArray(new Currency[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session,
                                List alObjects,
                                PRequestOptions options,
                                RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The Internal update forwards options and remoteTXId to BOHelperBase.
    BOHelperBase.updateObjects(session,
                               (Currency[]) alObjects.toArray(new Currency[alObjects.size()]),
                               options, remoteTXId);
  }

  @Override
  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The two-argument delete is the only public delete path that reaches Currency.delete.
    Currency.delete(session,
                       (Currency[]) alObjects.toArray(new Currency[alObjects.size()]));
  }

  @Override
  public void delete(Session session, List alObjects,
                           ObjectId replacementParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Throws for every call, whatever the list holds, because Currency has no parent that a
    // replacement could stand for.
    throw new BusinessObjectException("Currency objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session,
                                List alObjects,
                                PRequestOptions options,
                                RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes null as the third argument to deleteObjects, ahead of options and remoteTXId.
    BOHelperBase.deleteObjects(session,
                               (Currency[]) alObjects.toArray(new Currency[alObjects.size()]),
                               null, options, remoteTXId);
  }
}
