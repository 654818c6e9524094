/*
 * Describes the UserDefinedValueUpdate business object to the generic helper machinery it
 * inherits, and routes that object's load, create, update and delete calls. The constructor fills
 * parallel reflection tables: getter and setter Method arrays, their field-type codes, and
 * name-to-index maps, plus key, object-id, default-value and non-nullable field sets. The CRUD
 * methods turn List arguments into typed arrays. They then forward either to static methods on
 * UserDefinedValueUpdate or to BOHelperBase with the shared USERDEFINEDVALUEUPDATE_DEF definition.
 * Loading through a parent accepts only a null parent, and deleting with a replacement parent
 * always fails.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UserDefinedValueUpdateDef;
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
import com.pelsavia.integration.client.bo.enm.ApprovalStatus;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.object.UserDefinedValueUpdate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class UserDefinedValueUpdateHelper extends BOHelperImpl<UserDefinedValueUpdate> implements InternalBOHelper<UserDefinedValueUpdate>
{
  /**
   * Package-private, so instances can only be built from inside this package; construction fails
   * with BusinessObjectException if any reflected accessor is absent.
   */
  UserDefinedValueUpdateHelper()
    throws BusinessObjectException
  {
    super("UserDefinedValueUpdate", false, false, false);
    globalFlag = false;
    // The key is composite, made of the UDF type id and the transaction id, and the two names are
    // recorded in this order.
    keyFields.add("UDFTypeObjectId");
    keyFields.add("TransactionObjectId");
    pluralName = "UserDefinedValueUpdates";
    loggingFieldName = "";
    wsdlGroup = "null";
    apiVersion = "V1";
    // The default is held as the text name of the status, not as an ApprovalStatus constant.
    enumDefaultValues.put("Status", "Pending");
    // The array sizes are fixed and must equal the slots filled below: 28 getters at indices 0 to
    // 27 and 24 setters at 0 to 23. Adding a field without raising both counts makes the array
    // store throw ArrayIndexOutOfBoundsException. The HashMap sizes are only initial capacities.
    fieldIndexes = new HashMap(28);
    getters = new Method[28];
    getterTypes = new int[28];
    writableFieldIndexes = new HashMap(24);
    setters = new Method[24];
    setterTypes = new int[24];
    // Six fields are mapped from an object-id field name to the class name it refers to.
    objectIdFieldClassNames.put("ApprovalUserObjectId", "ApprovalUser");
    objectIdFieldClassNames.put("ChangeSetObjectId", "ChangeSet");
    objectIdFieldClassNames.put("ForeignObjectId", "Foreign");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("RequestUserObjectId", "RequestUser");
    // UDFTypeObjectId is also one of the key fields above.
    objectIdFieldClassNames.put("UDFTypeObjectId", "UDFType");

    // Each lookup below is by exact method name and parameter types, so renaming or retyping an
    // accessor on UserDefinedValueUpdate makes getMethod throw NoSuchMethodException.
    Class c = UserDefinedValueUpdate.class;

    try
    {
      // Slot i ties together getters[i], getterTypes[i] and the fieldIndexes entry for the name,
      // so all three must change together. A null Class[] asks for a method with no parameters.
      this.getters[0] = c.getMethod("getChangeSetObjectId", (Class[]) null);
      this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ChangeSetObjectId", 0);
      this.getters[1] = c.getMethod("getUDFTypeObjectId", (Class[]) null);
      this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("UDFTypeObjectId", 1);
      this.getters[2] = c.getMethod("getForeignObjectId", (Class[]) null);
      this.getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ForeignObjectId", 2);
      // UDFDataType has a getter but no setter, so it is readable but not writable through these
      // tables, yet it is listed as non-nullable below.
      this.getters[3] = c.getMethod("getUDFDataType", (Class[]) null);
      this.getterTypes[3] = FieldTypes.TYPE_ENUM_UDFDATATYPE;
      fieldIndexes.put("UDFDataType", 3);
      // ProjectObjectId is likewise read-only here: it has a getter and an object-id class
      // mapping, but no setter slot.
      this.getters[4] = c.getMethod("getProjectObjectId", (Class[]) null);
      this.getterTypes[4] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", 4);
      // Date has no matching setter, unlike ApprovalDate and HeldDate further down.
      this.getters[5] = c.getMethod("getDate", (Class[]) null);
      this.getterTypes[5] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("Date", 5);
      this.getters[6] = c.getMethod("getStatus", (Class[]) null);
      this.getterTypes[6] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
      fieldIndexes.put("Status", 6);
      this.getters[7] = c.getMethod("getOverrideUdfText", (Class[]) null);
      this.getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("OverrideUdfText", 7);
      this.getters[8] = c.getMethod("getOverrideUDFRAGType", (Class[]) null);
      this.getterTypes[8] = FieldTypes.TYPE_ENUM_UDFINDICATOR;
      fieldIndexes.put("OverrideUDFRAGType", 8);
      this.getters[9] = c.getMethod("getPendingUdfText", (Class[]) null);
      this.getterTypes[9] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("PendingUdfText", 9);
      this.getters[10] = c.getMethod("getPendingUDFRAGType", (Class[]) null);
      this.getterTypes[10] = FieldTypes.TYPE_ENUM_UDFINDICATOR;
      fieldIndexes.put("PendingUDFRAGType", 10);
      // Start dates use type code 1 and end dates use 7. The setters take beginDateType and
      // endDateType respectively, so the two kinds must not be swapped.
      this.getters[11] = c.getMethod("getOverrideUdfStartDate", (Class[]) null);
      this.getterTypes[11] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("OverrideUdfStartDate", 11);
      this.getters[12] = c.getMethod("getPendingUdfStartDate", (Class[]) null);
      this.getterTypes[12] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("PendingUdfStartDate", 12);
      this.getters[13] = c.getMethod("getOverrideUdfEndDate", (Class[]) null);
      this.getterTypes[13] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("OverrideUdfEndDate", 13);
      this.getters[14] = c.getMethod("getPendingUdfEndDate", (Class[]) null);
      this.getterTypes[14] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("PendingUdfEndDate", 14);
      // The code-id fields use the unit type code, and their setters below take unitType to match.
      this.getters[15] = c.getMethod("getOverrideUdfCodeId", (Class[]) null);
      this.getterTypes[15] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("OverrideUdfCodeId", 15);
      this.getters[16] = c.getMethod("getPendingUdfCodeId", (Class[]) null);
      this.getterTypes[16] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("PendingUdfCodeId", 16);
      this.getters[17] = c.getMethod("getOverrideUdfNumber", (Class[]) null);
      this.getterTypes[17] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("OverrideUdfNumber", 17);
      this.getters[18] = c.getMethod("getPendingUdfNumber", (Class[]) null);
      this.getterTypes[18] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("PendingUdfNumber", 18);
      this.getters[19] = c.getMethod("getOverrideUdfInteger", (Class[]) null);
      this.getterTypes[19] = FieldTypes.TYPE_INT;
      fieldIndexes.put("OverrideUdfInteger", 19);
      this.getters[20] = c.getMethod("getPendingUdfInteger", (Class[]) null);
      this.getterTypes[20] = FieldTypes.TYPE_INT;
      fieldIndexes.put("PendingUdfInteger", 20);
      this.getters[21] = c.getMethod("getOverrideUdfCost", (Class[]) null);
      this.getterTypes[21] = FieldTypes.TYPE_COST;
      fieldIndexes.put("OverrideUdfCost", 21);
      this.getters[22] = c.getMethod("getPendingUdfCost", (Class[]) null);
      this.getterTypes[22] = FieldTypes.TYPE_COST;
      fieldIndexes.put("PendingUdfCost", 22);
      // RequestUserObjectId is read-only, while the ApprovalUserObjectId that follows has a setter
      // as well.
      this.getters[23] = c.getMethod("getRequestUserObjectId", (Class[]) null);
      this.getterTypes[23] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("RequestUserObjectId", 23);
      this.getters[24] = c.getMethod("getApprovalUserObjectId", (Class[]) null);
      this.getterTypes[24] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ApprovalUserObjectId", 24);
      this.getters[25] = c.getMethod("getApprovalUserName", (Class[]) null);
      this.getterTypes[25] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ApprovalUserName", 25);
      this.getters[26] = c.getMethod("getApprovalDate", (Class[]) null);
      this.getterTypes[26] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("ApprovalDate", 26);
      // HeldDate fills the last getter slot, 27, which is why the getter arrays hold 28 entries.
      this.getters[27] = c.getMethod("getHeldDate", (Class[]) null);
      this.getterTypes[27] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("HeldDate", 27);

      // These enum classes serve as the exact parameter types for the Status and RAG-type setter
      // lookups.
      Class CLASS_ENUM_UDFINDICATOR = UDFIndicator.class;
      Class CLASS_ENUM_APPROVALSTATUS = ApprovalStatus.class;

      // Setter indices run separately from getter indices. For example, Status is getter 6 but
      // setter 3, so a writable index must come from writableFieldIndexes and never be reused from
      // fieldIndexes. The getters missing from this list are UDFDataType, ProjectObjectId, Date
      // and RequestUserObjectId, which accounts for 28 minus 4 giving 24.
      this.setters[0] = c.getMethod("setChangeSetObjectId", new Class[] { objectIdType });
      this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ChangeSetObjectId", 0);
      this.setters[1] = c.getMethod("setUDFTypeObjectId", new Class[] { objectIdType });
      this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("UDFTypeObjectId", 1);
      this.setters[2] = c.getMethod("setForeignObjectId", new Class[] { objectIdType });
      this.setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ForeignObjectId", 2);
      // The parameter type must be ApprovalStatus exactly; the type code matches the Status getter
      // so reads and writes use the same conversion.
      this.setters[3] = c.getMethod("setStatus", new Class[] { CLASS_ENUM_APPROVALSTATUS });
      this.setterTypes[3] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
      writableFieldIndexes.put("Status", 3);
      this.setters[4] = c.getMethod("setOverrideUdfText", new Class[] { stringType });
      this.setterTypes[4] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("OverrideUdfText", 4);
      // Both RAG-type setters take UDFIndicator, matching the indicator type code of their getters
      // at slots 8 and 10.
      this.setters[5] = c.getMethod("setOverrideUDFRAGType", new Class[] { CLASS_ENUM_UDFINDICATOR });
      this.setterTypes[5] = FieldTypes.TYPE_ENUM_UDFINDICATOR;
      writableFieldIndexes.put("OverrideUDFRAGType", 5);
      this.setters[6] = c.getMethod("setPendingUdfText", new Class[] { stringType });
      this.setterTypes[6] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("PendingUdfText", 6);
      this.setters[7] = c.getMethod("setPendingUDFRAGType", new Class[] { CLASS_ENUM_UDFINDICATOR });
      this.setterTypes[7] = FieldTypes.TYPE_ENUM_UDFINDICATOR;
      writableFieldIndexes.put("PendingUDFRAGType", 7);
      this.setters[8] = c.getMethod("setOverrideUdfStartDate", new Class[] { beginDateType });
      this.setterTypes[8] = FieldTypes.TYPE_BEGINDATE;
      writableFieldIndexes.put("OverrideUdfStartDate", 8);
      this.setters[9] = c.getMethod("setPendingUdfStartDate", new Class[] { beginDateType });
      this.setterTypes[9] = FieldTypes.TYPE_BEGINDATE;
      writableFieldIndexes.put("PendingUdfStartDate", 9);
      this.setters[10] = c.getMethod("setOverrideUdfEndDate", new Class[] { endDateType });
      this.setterTypes[10] = FieldTypes.TYPE_ENDDATE;
      writableFieldIndexes.put("OverrideUdfEndDate", 10);
      this.setters[11] = c.getMethod("setPendingUdfEndDate", new Class[] { endDateType });
      this.setterTypes[11] = FieldTypes.TYPE_ENDDATE;
      writableFieldIndexes.put("PendingUdfEndDate", 11);
      this.setters[12] = c.getMethod("setOverrideUdfCodeId", new Class[] { unitType });
      this.setterTypes[12] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("OverrideUdfCodeId", 12);
      this.setters[13] = c.getMethod("setPendingUdfCodeId", new Class[] { unitType });
      this.setterTypes[13] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("PendingUdfCodeId", 13);
      this.setters[14] = c.getMethod("setOverrideUdfNumber", new Class[] { doubleType });
      this.setterTypes[14] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("OverrideUdfNumber", 14);
      this.setters[15] = c.getMethod("setPendingUdfNumber", new Class[] { doubleType });
      this.setterTypes[15] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("PendingUdfNumber", 15);
      // Integer and number pairs use distinct types, intType and doubleType, so their codes must
      // not be interchanged.
      this.setters[16] = c.getMethod("setOverrideUdfInteger", new Class[] { intType });
      this.setterTypes[16] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("OverrideUdfInteger", 16);
      this.setters[17] = c.getMethod("setPendingUdfInteger", new Class[] { intType });
      this.setterTypes[17] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("PendingUdfInteger", 17);
      this.setters[18] = c.getMethod("setOverrideUdfCost", new Class[] { costType });
      this.setterTypes[18] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("OverrideUdfCost", 18);
      this.setters[19] = c.getMethod("setPendingUdfCost", new Class[] { costType });
      this.setterTypes[19] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("PendingUdfCost", 19);
      this.setters[20] = c.getMethod("setApprovalUserObjectId", new Class[] { objectIdType });
      this.setterTypes[20] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ApprovalUserObjectId", 20);
      this.setters[21] = c.getMethod("setApprovalUserName", new Class[] { stringType });
      this.setterTypes[21] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("ApprovalUserName", 21);
      // ApprovalDate and HeldDate take dateType rather than beginDateType, which matches their
      // getter code 4 instead of 1.
      this.setters[22] = c.getMethod("setApprovalDate", new Class[] { dateType });
      this.setterTypes[22] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put("ApprovalDate", 22);
      // HeldDate fills the last setter slot, 23, which is why the setter arrays hold 24 entries.
      this.setters[23] = c.getMethod("setHeldDate", new Class[] { dateType });
      this.setterTypes[23] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put("HeldDate", 23);
    }
    catch (NoSuchMethodException ex) {
      // A single missing accessor aborts the whole constructor, so no partly built helper is ever
      // returned.
      throw new BusinessObjectException("Unable to initialize UserDefinedValueUpdateHelper object", ex);
    }

    // Six fields are marked non-nullable, including the read-only UDFDataType and ProjectObjectId.
    nonNullableFields.add("Status");
    nonNullableFields.add("ForeignObjectId");
    nonNullableFields.add("UDFTypeObjectId");
    nonNullableFields.add("ChangeSetObjectId");
    nonNullableFields.add("UDFDataType");
    nonNullableFields.add("ProjectObjectId");
    // Reached only when every reflection lookup above succeeded, because a failed lookup leaves
    // the constructor by exception first.
    loadVarCharLengths();
  }

  /**
   * Like the field-list methods below it, this reads a static list on UserDefinedValueUpdate, so
   * the field names are defined in one place.
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    return UserDefinedValueUpdate.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return UserDefinedValueUpdate.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return UserDefinedValueUpdate.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return UserDefinedValueUpdate.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return UserDefinedValueUpdate.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return UserDefinedValueUpdate.getMinimumXMLExportFields();
  }

  /**
   * Returns the full field list, the same array source as getAllFields.
   */
  @Override
  public String[] getMainFields() {
    return UserDefinedValueUpdate.getAllFields();
  }

  /**
   * The same definition constant is passed directly by the load methods below.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF;
  }

  @Override
  public UserDefinedValueUpdate newBusinessObject(Session session)
  {
    return new UserDefinedValueUpdate(session);
  }

  @Override
  public UserDefinedValueUpdate newBusinessObject(Session session, ObjectId rowId) throws BusinessObjectException
  {
    return new UserDefinedValueUpdate(session, rowId);
  }

  /**
   * Returns null when the row set is null or has no rows, instead of building an object. For
   * example, a row set of size 0 gives null whatever iIndex is. Any exception from the size check
   * or the constructor is rewrapped as BusinessObjectException with the same message.
   */
  protected UserDefinedValueUpdate loadFromRowSet(Session session, PrmRowSet rowset, int iIndex)
    throws BusinessObjectException
  {
    try
    {
      if ((rowset == null) || (rowset.size() == 0))
        return null;
      return new UserDefinedValueUpdate(session, rowset, iIndex);
    } catch (Exception ex) {
      throw new BusinessObjectException(ex.getMessage(), ex);
    }
  }

  @Override
  public UserDefinedValueUpdate[] createBusinessObjectArray(int iSize)
  {
    // A size of 0 gives an empty typed array.
    return new UserDefinedValueUpdate[iSize];
  }

  @Override
  public BOIterator<UserDefinedValueUpdate> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the requested fields together with the type's default load fields and its complete
    // field set. Where-clause, ordering, options and transaction id go along unchanged.
    return BOHelperBase.loadIterator(session, UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF, fields, UserDefinedValueUpdate.getInternalDefaultLoadFields(), UserDefinedValueUpdate.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
  }

  @Override
  public BOIterator<UserDefinedValueUpdate> load(Session session, String[] fields, ObjectId[] rowIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the where-clause form, but selects rows by their object ids.
    return BOHelperBase.loadIterator(session, UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF, fields, UserDefinedValueUpdate.getInternalDefaultLoadFields(), UserDefinedValueUpdate.getInternalAllFieldsSet(), rowIds, options, txId);
  }

  @Override
  public ObjectId[] create(Session session, List listToCreate)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The list is copied into a typed array sized to the list, so an empty list sends an empty
    // array. Any element that is not a UserDefinedValueUpdate raises ArrayStoreException during
    // toArray.
    return UserDefinedValueUpdate.create(session, (UserDefinedValueUpdate[])listToCreate.toArray(new UserDefinedValueUpdate[listToCreate.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session, List listToCreate, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike the public create, this goes straight to BOHelperBase. It supplies the required
    // create fields explicitly and carries the request options and transaction id.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (UserDefinedValueUpdate[])listToCreate.toArray(new UserDefinedValueUpdate[listToCreate.size()]), options, txId);
  }

  @Override
  public BOIterator<UserDefinedValueUpdate> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only a null parent is accepted; the load is then made at enterprise level through the
    // session's enterprise load manager.
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadUserDefinedValueUpdates(fields, sWhereClause, sOrderBy);
    }

    // Any non-null parent is rejected, whatever its type.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<UserDefinedValueUpdate> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same parent rule as the overload above, but the load goes through BOHelperBase so options
    // and transaction id apply.
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session, UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF, fields, UserDefinedValueUpdate.getInternalDefaultLoadFields(), UserDefinedValueUpdate.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
    }

    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<UserDefinedValueUpdate> load(Session session, String[] fields, ObjectId[] rowIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates to the static multi-id load on UserDefinedValueUpdate.
    return UserDefinedValueUpdate.load(session, fields, rowIds);
  }

  @Override
  public UserDefinedValueUpdate load(Session session, String[] fields, ObjectId rowId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Single-id variant that returns one object rather than an iterator.
    return UserDefinedValueUpdate.load(session, fields, rowId);
  }

  @Override
  public void update(Session session, List list)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Converts the list to a typed array for the static update; the same ArrayStoreException rule
    // as create applies.
    UserDefinedValueUpdate.update(session, (UserDefinedValueUpdate[])list.toArray(new UserDefinedValueUpdate[list.size()]));
  }

  @Override
  protected void updateInternal(Session session, List list, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Internal path with options and transaction id, bypassing the static update on
    // UserDefinedValueUpdate.
    BOHelperBase.updateObjects(session, (UserDefinedValueUpdate[])list.toArray(new UserDefinedValueUpdate[list.size()]), options, txId);
  }

  @Override
  public void delete(Session session, List list)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates to the static delete after the same list-to-array conversion.
    UserDefinedValueUpdate.delete(session, (UserDefinedValueUpdate[])list.toArray(new UserDefinedValueUpdate[list.size()]));
  }

  @Override
  public void delete(Session session, List list, ObjectId replacementParentId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Always throws, even for an empty list, so deletion with a replacement parent is never
    // attempted for this type.
    throw new BusinessObjectException("UserDefinedValueUpdate objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session, List list, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes null as the replacement parent, consistent with the overload above that rejects one.
    BOHelperBase.deleteObjects(session, (UserDefinedValueUpdate[])list.toArray(new UserDefinedValueUpdate[list.size()]), null, options, txId);
  }

  @Override
  protected UserDefinedValueUpdate createFromRowSet(Session session, PrmRowSet rowset, int iIndex)
    throws BusinessObjectException
  {
    // Shares loadFromRowSet's behaviour, so an empty or null row set yields null here too.
    return loadFromRowSet(session, rowset, iIndex);
  }
}
