/*
 * Describes the user-defined-field type (UDFType) business object to a generic helper framework
 * and routes its load, create, update and delete calls. The constructor builds parallel tables
 * that map each field name to an index, a reflected UDFType getter or setter and a FieldTypes
 * code. It also registers the key field, the non-nullable fields and the loaders for related
 * UDFValue and UDFCode objects. Public operations mostly delegate to UDFType's static methods,
 * while the internal variants and option-taking loads call BOHelperBase directly with
 * UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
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
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class UDFTypeHelper extends BOHelperImpl<UDFType> implements InternalBOHelper<UDFType> {

  /**
   * Package-private, so only code in this package can build the helper. The whole mapping is built
   * here once per instance, and construction fails with BusinessObjectException if any reflected
   * method is missing.
   */
  UDFTypeHelper() throws BusinessObjectException {
    super("UDFType", false, false, false);

    // ObjectId is the only key field registered, and it also appears as index 0 in both the getter
    // and setter tables.
    keyFields.add("ObjectId");

    pluralName = "UDFTypes";
    loggingFieldName = "Title";
    wsdlGroup = "Code";
    // Sizes must match the entries filled below: 11 readable fields and 5 writable ones. Adding a
    // field without growing these arrays makes the index assignment throw
    // ArrayIndexOutOfBoundsException.
    fieldIndexes = new HashMap<String, Integer>(11);
    getters = new Method[11];
    getterTypes = new int[11];
    writableFieldIndexes = new HashMap<String, Integer>(5);
    setters = new Method[5];
    setterTypes = new int[5];

    // Each association pairs a related type name with the name of the UDFType method that loads
    // it.
    addLoadAssociation("UDFValue", "loadUDFValues");
    addLoadAssociation("UDFCode", "loadUDFCodes");

    Class c = UDFType.class;
    try {
      // For each index i, getters[i], getterTypes[i] and fieldIndexes must agree. For example
      // "Title" maps to 2, which selects getTitle with TYPE_STRING. A null parameter-type array
      // looks up the no-argument overload.
      getters[0] = c.getMethod("getObjectId", (Class[]) null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);
      getters[1] = c.getMethod("getSubjectArea", (Class[]) null);
      getterTypes[1] = FieldTypes.TYPE_ENUM_UDFSUBJECTAREA;
      fieldIndexes.put("SubjectArea", 1);
      getters[2] = c.getMethod("getTitle", (Class[]) null);
      getterTypes[2] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Title", 2);
      getters[3] = c.getMethod("getDataType", (Class[]) null);
      getterTypes[3] = FieldTypes.TYPE_ENUM_UDFDATATYPE;
      fieldIndexes.put("DataType", 3);
      getters[4] = c.getMethod("getIsSecureCode", (Class[]) null);
      getterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsSecureCode", 4);
      getters[5] = c.getMethod("getIsCalculated", (Class[]) null);
      getterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsCalculated", 5);
      getters[6] = c.getMethod("getIsConditional", (Class[]) null);
      getterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsConditional", 6);
      getters[7] = c.getMethod("getCreateDate", (Class[]) null);
      getterTypes[7] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 7);
      getters[8] = c.getMethod("getLastUpdateDate", (Class[]) null);
      getterTypes[8] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 8);
      getters[9] = c.getMethod("getCreateUser", (Class[]) null);
      getterTypes[9] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 9);
      getters[10] = c.getMethod("getLastUpdateUser", (Class[]) null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 10);

      // Class objects for the two enum parameter types; objectIdType, stringType and booleanType
      // are not declared in this class and come from its supertypes.
      Class subjectAreaType = UDFSubjectArea.class;
      Class dataTypeType = UDFDataType.class;

      // Only the first five fields get setters. IsCalculated, IsConditional and the create/update
      // date and user fields are read-only, so they are absent from writableFieldIndexes.
      setters[0] = c.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", 0);
      setters[1] = c.getMethod("setSubjectArea", subjectAreaType);
      setterTypes[1] = FieldTypes.TYPE_ENUM_UDFSUBJECTAREA;
      writableFieldIndexes.put("SubjectArea", 1);
      setters[2] = c.getMethod("setTitle", stringType);
      setterTypes[2] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Title", 2);
      setters[3] = c.getMethod("setDataType", dataTypeType);
      setterTypes[3] = FieldTypes.TYPE_ENUM_UDFDATATYPE;
      writableFieldIndexes.put("DataType", 3);
      setters[4] = c.getMethod("setIsSecureCode", booleanType);
      setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("IsSecureCode", 4);

    } catch (NoSuchMethodException e) {
      throw new BusinessObjectException("Unable to initialize UDFTypeHelper object",e);
    }

    // These five non-nullable fields are exactly the five writable fields registered above.
    nonNullableFields.add("DataType");
    nonNullableFields.add("IsSecureCode");
    nonNullableFields.add("SubjectArea");
    nonNullableFields.add("Title");
    nonNullableFields.add("ObjectId");

    // Runs after every field table is filled, as the last step of construction.
    loadVarCharLengths();
  }
  @Override
  public String[] getRequiredCreateFields() {
    return UDFType.getRequiredCreateFields();
  }
  @Override
  public String[] getAllFields() {
    return UDFType.getAllFields();
  }
  @Override
  public String[] getFilterableFields() {
    return UDFType.getFilterableFields();
  }
  @Override
  public String[] getWritableFields() {
    return UDFType.getWritableFields();
  }
  @Override
  public String[] getInternalDefaultLoadFields() {
    return UDFType.getInternalDefaultLoadFields();
  }
  @Override
  public String[] getMinimumXMLExportFields() {
    return UDFType.getMinimumXMLExportFields();
  }
  /**
   * Same list as getAllFields, so every field counts as a main field.
   */
  @Override
  public String[] getMainFields() {
    return UDFType.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef() {
    return UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF;
  }
  @Override
  public UDFType newBusinessObject(Session session) {
    return new UDFType(session);
  }
  @Override
  public UDFType newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException {
    return new UDFType(session, objectId);
  }
  /**
   * Returns null for a null or empty row set instead of building an object; otherwise iIndex picks
   * the row to read.
   */
  @Override
  protected UDFType createFromRowSet(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException {
    if (rowSet == null || rowSet.getRecordCount() == 0) {
      return null;
    } else {
      return new UDFType(session, rowSet, iIndex);
    }
  }
  @Override
  public UDFType[] createBusinessObjectArray(int iSize) {
    return new UDFType[iSize];
  }
  /**
   * Passes the caller's fields together with UDFType's default load fields and full field set,
   * plus the where clause, ordering, options and transaction id.
   */
  @Override
  public BOIterator<UDFType> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options,
                                  RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException {
    return BOHelperBase.loadIterator(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, fields, UDFType.getInternalDefaultLoadFields(), UDFType.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
  }
  @Override
  public BOIterator<UDFType> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options,
                                  RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException {
    return BOHelperBase.loadIterator(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, fields, UDFType.getInternalDefaultLoadFields(), UDFType.getInternalAllFieldsSet(), objIds, options, txId);
  }
  /**
   * Converts the list to a UDFType[] before delegating. If an element is not a UDFType, toArray
   * throws ArrayStoreException.
   */
  @Override
  public ObjectId[] create(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException {
    return UDFType.create(session, (UDFType[]) alObjects.toArray(new UDFType[alObjects.size()]));
  }
  /**
   * Unlike create, this variant goes straight to BOHelperBase and supplies the required create
   * fields, request options and transaction id.
   */
  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException {
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (UDFType[]) alObjects.toArray(new UDFType[alObjects.size()]), opt, txId);
  }
  /**
   * Chooses the source by parent type. A null parent loads enterprise-wide through the session's
   * load manager. A UDFValue or UDFCode parent asks the parent for its own UDF type and wraps the
   * result in a DetachedBOIterator. The where clause and ordering are only passed on in the
   * null-parent case.
   */
  @Override
  public BOIterator<UDFType> load(Session session, BusinessObject boParent, String[] fields,
                                  String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
    if (boParent == null) {
      return session.getEnterpriseLoadManager().loadUDFTypes(fields, sWhereClause, sOrderBy);
    } else if (boParent instanceof UDFValue) {
      return new DetachedBOIterator(((UDFValue) boParent).loadUDFType(fields));
    } else if (boParent instanceof UDFCode) {
      return new DetachedBOIterator(((UDFCode) boParent).loadUDFType(fields));
    } else {
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }
  /**
   * Same dispatch as the overload above, but every branch goes through BOHelperBase. The paired
   * arrays link a parent field to a UDFType field: UDFValue.UDFTypeObjectId to ObjectId, and
   * UDFCode.CodeTypeObjectId to ObjectId. Any other parent type reaches the final throw.
   */
  @Override
  public BOIterator<UDFType> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options,
                                  RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
    if (boParent == null) {
      return BOHelperBase.loadIterator(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, fields, UDFType.getInternalDefaultLoadFields(), UDFType.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
    }
    if (boParent instanceof UDFValue) {
      return BOHelperBase.loadIterator(boParent, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, UDFType.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] {"UDFTypeObjectId"}, new String[] {"ObjectId"}, UDFType.getInternalAllFieldsSet(), options, txId);
    }
    if (boParent instanceof UDFCode) {
      return BOHelperBase.loadIterator(boParent, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, UDFType.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] {"CodeTypeObjectId"}, new String[] {"ObjectId"}, UDFType.getInternalAllFieldsSet(), options, txId);
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Both single-call loads forward to UDFType's static loaders, one for an array of ids returning
   * an iterator and one for a single id returning one object or the result UDFType gives.
   */
  @Override
  public BOIterator<UDFType> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException {
    return UDFType.load(session, fields, objIds);
  }
  @Override
  public UDFType load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException {
    return UDFType.load(session, fields, objId);
  }
  /**
   * Converts the list to a UDFType[] and hands it to UDFType.update. The internal variant below
   * calls BOHelperBase with options and a transaction id instead.
   */
  @Override
  public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException {
    UDFType.update(session, (UDFType[]) alObjects.toArray(new UDFType[alObjects.size()]));
  }
  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
    BOHelperBase.updateObjects(session, (UDFType[]) alObjects.toArray(new UDFType[alObjects.size()]), opt, txId);
  }

  @Override
  public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException {
    UDFType.delete(session, (UDFType[]) alObjects.toArray(new UDFType[alObjects.size()]));
  }
  /**
   * Replacement-parent deletion is never supported for this type; every call throws regardless of
   * its arguments.
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException {
    throw new BusinessObjectException("UDFType objects may not be deleted with a replacement parent.");
  }
  /**
   * Passes null as the replacement parent, matching the rule above that UDFType deletes never take
   * one.
   */
  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
    BOHelperBase.deleteObjects(session, (UDFType[]) alObjects.toArray(new UDFType[alObjects.size()]), null, opt, txId);
  }

}
