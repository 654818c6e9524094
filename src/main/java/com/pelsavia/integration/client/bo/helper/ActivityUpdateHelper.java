/*
 * Describes the ActivityUpdate business object to the generic helper code and routes its load,
 * create, update and delete requests. The constructor registers the key fields, an enum default,
 * the classes behind object-id fields, the non-nullable fields and, by reflection, 28 getters and
 * 24 setters, each with a field-type code and a name-to-slot index. The field-list methods and
 * loadBODef return static data from ActivityUpdate and ActivityUpdateDef. The options-taking loads
 * and the *Internal methods call BOHelperBase with the shared definition, while the public create,
 * update, delete and id-based loads forward to ActivityUpdate's static methods. Loads with a
 * parent, and deletes with a replacement parent, throw BusinessObjectException.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityUpdateDef;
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
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.object.ActivityUpdate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 A helper class for {@link ActivityUpdate}.
*/
public class ActivityUpdateHelper extends BOHelperImpl<ActivityUpdate> implements InternalBOHelper<ActivityUpdate>
{

  ////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////
  // METHODS
  ////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////

  ActivityUpdateHelper()
    throws BusinessObjectException
  {
    // Passes the type name to BOHelperImpl first. keyFields, enumDefaultValues,
    // objectIdFieldClassNames and nonNullableFields are added to below without being created here,
    // so they must already exist once the superclass constructor returns.
    super("ActivityUpdate", false, false, false);

    globalFlag = false;

    // An ActivityUpdate is keyed by two ids together, not one. TransactionObjectId is a key field
    // but gets no getter or setter slot below.
    keyFields.add("ActivityObjectId");
    keyFields.add("TransactionObjectId");

    pluralName = "ActivityUpdates";
    subcategoryName = "";
    wsdlGroup = "null";
    apiVersion = "V1";

    // Records Pending as the default for the Status enum field; the base class decides when the
    // default is applied.
    enumDefaultValues.put("Status", "Pending");

    // Allocate the lookup maps and arrays
    fieldIndexes = new HashMap(28);
    // The array sizes must match the registrations below: 28 getter slots, indexed 0 to 27. Adding
    // a field means growing this array and the map capacity, or the new getters[28] line throws
    // ArrayIndexOutOfBoundsException.
    getters = new Method[28];
    getterTypes  = new int[28];

    // Only 24 fields are writable. ProjectObjectId, Date, RequestUserObjectId and ApprovalDate
    // have getters but no setters, so they have no writable index.
    writableFieldIndexes = new HashMap(24);
    setters = new Method[24];
    setterTypes  = new int[24];

    // All five fields registered below as TYPE_OBJECTID have an entry here, each paired with a
    // class name.
    objectIdFieldClassNames.put("ActivityObjectId", "Activity");
    objectIdFieldClassNames.put("ApprovalUserObjectId", "ApprovalUser");
    objectIdFieldClassNames.put("ChangeSetObjectId", "ChangeSet");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("RequestUserObjectId", "RequestUser");

    // Register the getters
    Class c = ActivityUpdate.class;
    // Each lookup matches the exact method name and parameter types. A rename or signature change
    // in ActivityUpdate therefore fails here, at construction, with NoSuchMethodException.
    try 
    {
      // A null parameter array asks getMethod for a no-argument method. Slot i ties getters[i],
      // getterTypes[i] and the fieldIndexes entry with value i: Date resolves to 3, so getters[3]
      // is getDate and getterTypes[3] is TYPE_DATE.
      getters[0] = c.getMethod("getChangeSetObjectId", (java.lang.Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ChangeSetObjectId", new Integer(0));

      getters[1] = c.getMethod("getActivityObjectId", (java.lang.Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ActivityObjectId", new Integer(1));

      getters[2] = c.getMethod("getProjectObjectId", (java.lang.Class[])null);
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", new Integer(2));

      getters[3] = c.getMethod("getDate", (java.lang.Class[])null);
      getterTypes[3] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("Date", new Integer(3));

      // Status uses the ApprovalStatus enum type code. Its setter, at setter slot 2, is looked up
      // with the ApprovalStatus class as its parameter type.
      getters[4] = c.getMethod("getStatus", (java.lang.Class[])null);
      getterTypes[4] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
      fieldIndexes.put("Status", new Integer(4));

      getters[5] = c.getMethod("getOverrideRemainingDuration", (java.lang.Class[])null);
      getterTypes[5] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("OverrideRemainingDuration", new Integer(5));

      getters[6] = c.getMethod("getPendingRemainingDuration", (java.lang.Class[])null);
      getterTypes[6] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("PendingRemainingDuration", new Integer(6));

      // Actual start dates are coded TYPE_BEGINDATE, and actual and expected finish dates
      // TYPE_ENDDATE. Date, ApprovalDate and HeldDate are plain TYPE_DATE.
      getters[7] = c.getMethod("getOverrideActualStartDate", (java.lang.Class[])null);
      getterTypes[7] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("OverrideActualStartDate", new Integer(7));

      getters[8] = c.getMethod("getPendingActualStartDate", (java.lang.Class[])null);
      getterTypes[8] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("PendingActualStartDate", new Integer(8));

      getters[9] = c.getMethod("getOverrideActualFinishDate", (java.lang.Class[])null);
      getterTypes[9] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("OverrideActualFinishDate", new Integer(9));

      getters[10] = c.getMethod("getPendingActualFinishDate", (java.lang.Class[])null);
      getterTypes[10] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("PendingActualFinishDate", new Integer(10));

      // For percent and unit fields the Pending getter comes before the Override one. That is the
      // reverse of the duration and actual-date pairs above, so always take slot numbers from
      // fieldIndexes, not from a pattern.
      getters[11] = c.getMethod("getPendingPercentComplete", (java.lang.Class[])null);
      getterTypes[11] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("PendingPercentComplete", new Integer(11));

      getters[12] = c.getMethod("getOverridePercentComplete", (java.lang.Class[])null);
      getterTypes[12] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("OverridePercentComplete", new Integer(12));

      getters[13] = c.getMethod("getPendingActualLaborUnits", (java.lang.Class[])null);
      getterTypes[13] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("PendingActualLaborUnits", new Integer(13));

      getters[14] = c.getMethod("getOverrideActualLaborUnits", (java.lang.Class[])null);
      getterTypes[14] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("OverrideActualLaborUnits", new Integer(14));

      getters[15] = c.getMethod("getPendingActualNonLaborUnits", (java.lang.Class[])null);
      getterTypes[15] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("PendingActualNonLaborUnits", new Integer(15));

      getters[16] = c.getMethod("getOverrideActualNonLaborUnits", (java.lang.Class[])null);
      getterTypes[16] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("OverrideActualNonLaborUnits", new Integer(16));

      getters[17] = c.getMethod("getPendingRemainingLaborUnits", (java.lang.Class[])null);
      getterTypes[17] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("PendingRemainingLaborUnits", new Integer(17));

      getters[18] = c.getMethod("getOverrideRemainingLaborUnits", (java.lang.Class[])null);
      getterTypes[18] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("OverrideRemainingLaborUnits", new Integer(18));

      getters[19] = c.getMethod("getPendingRemainingNonLaborUnits", (java.lang.Class[])null);
      getterTypes[19] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("PendingRemainingNonLaborUnits", new Integer(19));

      getters[20] = c.getMethod("getOverrideRemainingNonLaborUnits", (java.lang.Class[])null);
      getterTypes[20] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("OverrideRemainingNonLaborUnits", new Integer(20));

      getters[21] = c.getMethod("getPendingExpectedFinishDate", (java.lang.Class[])null);
      getterTypes[21] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("PendingExpectedFinishDate", new Integer(21));

      getters[22] = c.getMethod("getOverrideExpectedFinishDate", (java.lang.Class[])null);
      getterTypes[22] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("OverrideExpectedFinishDate", new Integer(22));

      getters[23] = c.getMethod("getRequestUserObjectId", (java.lang.Class[])null);
      getterTypes[23] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("RequestUserObjectId", new Integer(23));

      getters[24] = c.getMethod("getApprovalUserObjectId", (java.lang.Class[])null);
      getterTypes[24] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ApprovalUserObjectId", new Integer(24));

      getters[25] = c.getMethod("getApprovalUserName", (java.lang.Class[])null);
      getterTypes[25] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ApprovalUserName", new Integer(25));

      getters[26] = c.getMethod("getApprovalDate", (java.lang.Class[])null);
      getterTypes[26] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("ApprovalDate", new Integer(26));

      getters[27] = c.getMethod("getHeldDate", (java.lang.Class[])null);
      getterTypes[27] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("HeldDate", new Integer(27));

      // Register the setters
      Class<? extends EnumType> CLASS_ENUM_APPROVALSTATUS = ApprovalStatus.class;

      // Setter slots are numbered separately from getter slots. ChangeSetObjectId is 0 in both,
      // but Status is getter 4 and setter 2, so setters go through writableFieldIndexes and
      // getters through fieldIndexes. objectIdType and the other *Type parameter arrays come from
      // the supertypes.
      setters[0] = c.getMethod("setChangeSetObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ChangeSetObjectId", new Integer(0));

      setters[1] = c.getMethod("setActivityObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ActivityObjectId", new Integer(1));

      // ApprovalStatus.class, held in the EnumType-bounded variable, is the parameter type, so the
      // lookup finds a setter declared with ApprovalStatus.
      setters[2] = c.getMethod("setStatus", new Class[] { CLASS_ENUM_APPROVALSTATUS });
      setterTypes[2] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
      writableFieldIndexes.put("Status", new Integer(2));

      setters[3] = c.getMethod("setOverrideRemainingDuration", durationType);
      setterTypes[3] = FieldTypes.TYPE_DURATION;
      writableFieldIndexes.put("OverrideRemainingDuration", new Integer(3));

      setters[4] = c.getMethod("setPendingRemainingDuration", durationType);
      setterTypes[4] = FieldTypes.TYPE_DURATION;
      writableFieldIndexes.put("PendingRemainingDuration", new Integer(4));

      setters[5] = c.getMethod("setOverrideActualStartDate", beginDateType);
      setterTypes[5] = FieldTypes.TYPE_BEGINDATE;
      writableFieldIndexes.put("OverrideActualStartDate", new Integer(5));

      setters[6] = c.getMethod("setPendingActualStartDate", beginDateType);
      setterTypes[6] = FieldTypes.TYPE_BEGINDATE;
      writableFieldIndexes.put("PendingActualStartDate", new Integer(6));

      setters[7] = c.getMethod("setOverrideActualFinishDate", endDateType);
      setterTypes[7] = FieldTypes.TYPE_ENDDATE;
      writableFieldIndexes.put("OverrideActualFinishDate", new Integer(7));

      setters[8] = c.getMethod("setPendingActualFinishDate", endDateType);
      setterTypes[8] = FieldTypes.TYPE_ENDDATE;
      writableFieldIndexes.put("PendingActualFinishDate", new Integer(8));

      setters[9] = c.getMethod("setPendingPercentComplete", percentType);
      setterTypes[9] = FieldTypes.TYPE_PERCENT;
      writableFieldIndexes.put("PendingPercentComplete", new Integer(9));

      setters[10] = c.getMethod("setOverridePercentComplete", percentType);
      setterTypes[10] = FieldTypes.TYPE_PERCENT;
      writableFieldIndexes.put("OverridePercentComplete", new Integer(10));

      setters[11] = c.getMethod("setPendingActualLaborUnits", unitType);
      setterTypes[11] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("PendingActualLaborUnits", new Integer(11));

      setters[12] = c.getMethod("setOverrideActualLaborUnits", unitType);
      setterTypes[12] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("OverrideActualLaborUnits", new Integer(12));

      setters[13] = c.getMethod("setPendingActualNonLaborUnits", unitType);
      setterTypes[13] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("PendingActualNonLaborUnits", new Integer(13));

      setters[14] = c.getMethod("setOverrideActualNonLaborUnits", unitType);
      setterTypes[14] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("OverrideActualNonLaborUnits", new Integer(14));

      setters[15] = c.getMethod("setPendingRemainingLaborUnits", unitType);
      setterTypes[15] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("PendingRemainingLaborUnits", new Integer(15));

      setters[16] = c.getMethod("setOverrideRemainingLaborUnits", unitType);
      setterTypes[16] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("OverrideRemainingLaborUnits", new Integer(16));

      setters[17] = c.getMethod("setPendingRemainingNonLaborUnits", unitType);
      setterTypes[17] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("PendingRemainingNonLaborUnits", new Integer(17));

      setters[18] = c.getMethod("setOverrideRemainingNonLaborUnits", unitType);
      setterTypes[18] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("OverrideRemainingNonLaborUnits", new Integer(18));

      setters[19] = c.getMethod("setPendingExpectedFinishDate", endDateType);
      setterTypes[19] = FieldTypes.TYPE_ENDDATE;
      writableFieldIndexes.put("PendingExpectedFinishDate", new Integer(19));

      setters[20] = c.getMethod("setOverrideExpectedFinishDate", endDateType);
      setterTypes[20] = FieldTypes.TYPE_ENDDATE;
      writableFieldIndexes.put("OverrideExpectedFinishDate", new Integer(20));

      // With no setters for ProjectObjectId, Date and RequestUserObjectId, the indexes have
      // drifted apart: ApprovalUserObjectId is getter 24 but setter 21.
      setters[21] = c.getMethod("setApprovalUserObjectId", objectIdType);
      setterTypes[21] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ApprovalUserObjectId", new Integer(21));

      setters[22] = c.getMethod("setApprovalUserName", stringType);
      setterTypes[22] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("ApprovalUserName", new Integer(22));

      // HeldDate is the last setter, index 23, which fills all 24 slots. It takes DATE_ARGS, while
      // the Actual and Expected dates take beginDateType or endDateType to match their own
      // setter signatures.
      setters[23] = c.getMethod("setHeldDate", dateType);
      setterTypes[23] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put("HeldDate", new Integer(23));

    }
    catch (NoSuchMethodException e)
    {
      // A missing method stops construction and keeps the NoSuchMethodException as cause, so no
      // instance is returned with partly filled tables.
      throw new BusinessObjectException(
        "Unable to initialize ActivityUpdateHelper object", e);
    }

    // ActivityObjectId, Status, ChangeSetObjectId and ProjectObjectId are marked as needing a
    // value. Status also has the Pending default registered above.
    nonNullableFields.add("ActivityObjectId");
    nonNullableFields.add("Status");
    nonNullableFields.add("ChangeSetObjectId");
    nonNullableFields.add("ProjectObjectId");

    // Called after every field is registered. The varchar limits it loads are handled in the base
    // class.
    loadVarCharLengths();

  }

  /**
   * These field-list methods return ActivityUpdate's static lists directly; the helper keeps no
   * list of its own.
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    return ActivityUpdate.getRequiredCreateFields();
  }


  @Override
  public String[] getAllFields()
  {
    return ActivityUpdate.getAllFields();
  }


  @Override
  public String[] getFilterableFields()
  {
    return ActivityUpdate.getFilterableFields();
  }


  @Override
  public String[] getWritableFields()
  {
    return ActivityUpdate.getWritableFields();
  }


  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ActivityUpdate.getInternalDefaultLoadFields();
  }


  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ActivityUpdate.getMinimumXMLExportFields();
  }


  /**
   * The main field list is the full list, the same one getAllFields returns.
   */
  @Override
  public String[] getMainFields()
  {
    return ActivityUpdate.getAllFields();
  }


  @Override
  protected BusinessObjectDef loadBODef()
  {
    // This same static definition is passed to each BOHelperBase.loadIterator call below.
    return ActivityUpdateDef.ACTIVITYUPDATE_DEF;
  }

  @Override
  public ActivityUpdate newBusinessObject(Session session)
  {
    // Creates an object bound only to the session, with no id. The overload below also takes an
    // ObjectId.
    return new ActivityUpdate(session);
  }

  @Override
  public ActivityUpdate newBusinessObject(
     Session session, 
     ObjectId objId
  ) throws BusinessObjectException
  {
    return new ActivityUpdate(session, objId);
  }

  @Override
  protected ActivityUpdate createFromRowSet(
    Session session, 
    PrmRowSet rowSet, 
    int iIndex
  ) throws BusinessObjectException
  {
    try
    {
      // A null or empty row set gives null instead of an object. Any exception from the
      // constructor, checked or unchecked, is rethrown as BusinessObjectException with the
      // original message and cause.
      if (rowSet == null || rowSet.size() == 0) return null;
      return new ActivityUpdate(session, rowSet, iIndex);
    }
    catch (Exception e)
    {
      throw new BusinessObjectException(e.getMessage(), e);
    }
  }

  @Override
  public ActivityUpdate[] createBusinessObjectArray(int iSize)
  {
    // Lets generic code get a real ActivityUpdate[] of length iSize, which erasure makes
    // impossible to build from the type parameter.
    return new ActivityUpdate[iSize];
  }


  /**
    Loads the ActivityUpdate objects that match the given filter.
    
    @param session The session to associate with the objects loaded
    @param fields The fields to load
    @param sWhereClause The filtering clause to use
    @param sOrderBy The fields to order the list by
    @param options The PRequestOptions which define preferences for this request
    @param txId The RemoteTXId which tracks this request to the server
    @return An iterator to use to process the loaded objects
    @throws ServerException An error occurred on the server.
    @throws NetworkException A communication problem occurred.
    @throws BusinessObjectException A problem occurred obtaining the requested information.
    @see PRequestOptions
    @see RemoteTXId
  */
  @Override
  public BOIterator<ActivityUpdate> load(
    Session session, 
    String[] fields, 
    String sWhereClause, 
    String sOrderBy,
    PRequestOptions options,
    RemoteTXId txId
  ) throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the requested fields with the default-load list and the full field set; BOHelperBase
    // decides how they combine. The where clause, order, options and txId pass through unchanged.
    return BOHelperBase.loadIterator(
      session, ActivityUpdateDef.ACTIVITYUPDATE_DEF,
      fields, ActivityUpdate.getInternalDefaultLoadFields(), ActivityUpdate.getInternalAllFieldsSet(),
      sWhereClause,
      sOrderBy,
      options,
      txId
    );    
  }

  @Override
  public BOIterator<ActivityUpdate> load(
    Session session,
    String[] fields,
    ObjectId[] objIds,
    PRequestOptions options,
    RemoteTXId txId
  ) throws ServerException, NetworkException, BusinessObjectException
  {
    // The same call as the filter-based load, except that it selects rows by the given object ids
    // instead of a where clause and order.
    return BOHelperBase.loadIterator(
      session, ActivityUpdateDef.ACTIVITYUPDATE_DEF,
      fields, ActivityUpdate.getInternalDefaultLoadFields(), ActivityUpdate.getInternalAllFieldsSet(),
      objIds,
      options,
      txId
    );    
  }

  @Override
  public ObjectId[] create(Session session, List alObjects) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // toArray with a sized ActivityUpdate[] gives the static create a typed array. An element of
    // any other type makes toArray throw ArrayStoreException.
    return ActivityUpdate.create(session, (ActivityUpdate[])alObjects.toArray(new ActivityUpdate[alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Hands BOHelperBase the list from getRequiredCreateFields with the typed objects, options and
    // transaction id, and returns the ObjectId array it gives back.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(),
      (ActivityUpdate[])alObjects.toArray(new ActivityUpdate[alObjects.size()]),
      opt,
      txId
    );
  }

  @Override
  public BOIterator<ActivityUpdate> load(
    Session session,
    BusinessObject boParent,
    String[]      fields,
    String        sWhereClause,
    String        sOrderBy
  )
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only a load with no parent is supported. With a null parent the call goes to the session's
    // enterprise load manager; any other parent throws.
    if (boParent == null)
      return session.getEnterpriseLoadManager().loadActivityUpdates(fields, sWhereClause, sOrderBy);

    // Don't allow parents for this type of object
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }


  @Override
  public BOIterator<ActivityUpdate> load(
    Session session, 
    BusinessObject boParent, 
    String[] fields, 
    String sWhereClause, 
    String sOrderBy,
    PRequestOptions options,
    RemoteTXId txId
  )
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The same parent rule as the overload above. Here, though, a parentless load calls
    // BOHelperBase directly with the given options and txId instead of the load manager.
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(
        session, ActivityUpdateDef.ACTIVITYUPDATE_DEF,
        fields, ActivityUpdate.getInternalDefaultLoadFields(), ActivityUpdate.getInternalAllFieldsSet(),
        sWhereClause,
        sOrderBy,
        options,
        txId
      );    
    }

    // Don't allow parents for this type of object
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<ActivityUpdate> load(Session session, String[] fields, ObjectId[] objIds) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Forwards to ActivityUpdate's static load. The single-id overload below does the same but
    // returns one object, not an iterator.
    return ActivityUpdate.load(session, fields, objIds);
  }

  @Override
  public ActivityUpdate load(Session session, String[] fields, ObjectId objId) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    return ActivityUpdate.load(session, fields, objId);
  }

  @Override
  public void update(Session session, List alObjects) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Public update and delete forward to ActivityUpdate's static methods. updateInternal and
    // deleteInternal call BOHelperBase with options and a transaction id.
    ActivityUpdate.update(session, (ActivityUpdate[])alObjects.toArray(new ActivityUpdate[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.updateObjects(session, (ActivityUpdate[])alObjects.toArray(new ActivityUpdate[alObjects.size()]), opt, txId);
  }

  @Override
  public void delete(Session session, List alObjects) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityUpdate.delete(session, (ActivityUpdate[])alObjects.toArray(new ActivityUpdate[alObjects.size()]));
  }
  
  /**
   * Throws on every call, even with an empty list, and never reads alObjects.
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Don't allow replacement parents
    throw new BusinessObjectException("ActivityUpdate objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes null as the replacement parent, matching the delete overload that rejects one.
    BOHelperBase.deleteObjects(session, 
      (ActivityUpdate[])alObjects.toArray(new ActivityUpdate[alObjects.size()]),
      null, 
      opt,
      txId
    );
  }

}
