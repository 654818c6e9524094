/*
 * Describes the fields of ResourceAssignmentUpdate objects through reflection tables, and routes
 * load, create, update and delete requests for those objects to shared helper code or to the
 * object class's own static methods. The constructor fills parallel lookups: fieldIndexes gives
 * each readable field a slot in getters and getterTypes, and writableFieldIndexes does the same
 * for setters and setterTypes. The public create, update, delete and plain load overloads delegate
 * to static methods on ResourceAssignmentUpdate. The internal variants, and the load overloads
 * that carry request options and a transaction id, go to BOHelperBase with the shared
 * ASSIGNMENTUPDATE_DEF definition. Loads through a parent accept only a null parent, and row sets
 * become objects through createFromRowSet.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.AssignmentUpdateDef;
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
import com.pelsavia.integration.client.bo.object.ResourceAssignmentUpdate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The constructor is package-private, so only code in this package can create the helper; every
 * field table it fills is built once, in that constructor.
 */
public class ResourceAssignmentUpdateHelper extends BOHelperImpl<ResourceAssignmentUpdate>
   implements InternalBOHelper<ResourceAssignmentUpdate>
{
   /**
    * Resolves every accessor on ResourceAssignmentUpdate by exact name and parameter type. A
    * renamed method or a changed parameter type therefore fails here, at construction, as a
    * BusinessObjectException rather than later when a field is read or written.
    */
   ResourceAssignmentUpdateHelper()
      throws BusinessObjectException
   {
      super("ResourceAssignmentUpdate", false, false, false);
      
      // Assigned after super() returns, so this value replaces whatever the base constructor set.
      globalFlag = false;  

      // The key is the pair (ResourceAssignmentObjectId, TransactionObjectId), as for the other
      // update objects; only ResourceAssignmentObjectId has accessors registered below,
      // TransactionObjectId has none.
      keyFields.add("ResourceAssignmentObjectId");
      keyFields.add("TransactionObjectId");
      
      pluralName = "ResourceAssignmentUpdates";
      subcategoryName = "";
      wsdlGroup = "ResourceAssignmentUpdate";
      apiVersion = "V1";

      // The sizes 23 and 19 equal the number of getters and setters registered below, and these
      // arrays are fixed in length. Adding a field means enlarging the array, taking the next free
      // slot and keeping the map entry, the Method and the type code in step. For example, "Date"
      // maps to 3, so getters[3] is getDate and getterTypes[3] is TYPE_DATE; a 24th getter written
      // into getters[23] would throw ArrayIndexOutOfBoundsException.
      fieldIndexes = new HashMap<String, Integer>(23);
      getters = new Method[23];
      getterTypes = new int[23];
      
      // Setters are numbered separately from getters. ResourceAssignmentObjectId is 1 in both, but
      // Status is 4 among getters and 2 among setters, so an index from fieldIndexes must never be
      // used to reach into setters or setterTypes.
      writableFieldIndexes = new HashMap<String, Integer>(19);
      setters = new Method[19];
      setterTypes = new int[19];
      
      // Maps each ObjectId field to the name of the type it refers to; each of the six getters
      // typed TYPE_OBJECTID below has an entry here.
      objectIdFieldClassNames.put("ActivityObjectId", "Activity");
      objectIdFieldClassNames.put("ApprovalUserObjectId", "ApprovalUser");
      objectIdFieldClassNames.put("ChangeSetObjectId", "ChangeSet");
      objectIdFieldClassNames.put("ProjectObjectId", "Project");
      objectIdFieldClassNames.put("RequestUserObjectId", "RequestUser");
      objectIdFieldClassNames.put("ResourceAssignmentObjectId", "ResourceAssignment");
      
      Class<ResourceAssignmentUpdate> c = ResourceAssignmentUpdate.class;
      
      try
      {
         // A null parameter array makes getMethod look for a public method with no parameters; the
         // cast selects the array form of the varargs call instead of passing a single null
         // element.
         getters[0] = 
            c.getMethod("getChangeSetObjectId", (Class[])null);
         getterTypes[0] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ChangeSetObjectId", 0);
         getters[1] = 
            c.getMethod("getResourceAssignmentObjectId", (Class[])null);
         getterTypes[1] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ResourceAssignmentObjectId", 1);
         getters[2] = 
            c.getMethod("getProjectObjectId", (Class[])null);
         getterTypes[2] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ProjectObjectId", 2);
         getters[3] = 
            c.getMethod("getDate", (Class[])null);
         getterTypes[3] = FieldTypes.TYPE_DATE;
         fieldIndexes.put("Date", 3);
         getters[4] = 
            c.getMethod("getStatus", (Class[])null);
         // Status is the only enum-typed field; its setter is looked up below with
         // ApprovalStatus.class, so the setter must declare exactly that parameter type.
         getterTypes[4] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
         fieldIndexes.put("Status", 4);
         getters[5] = 
            c.getMethod("getOverrideRemainingUnits", (Class[])null);
         getterTypes[5] = FieldTypes.TYPE_UNIT;
         fieldIndexes.put("OverrideRemainingUnits", 5);
         getters[6] = 
            c.getMethod("getPendingRemainingUnits", (Class[])null);
         getterTypes[6] = FieldTypes.TYPE_UNIT;
         fieldIndexes.put("PendingRemainingUnits", 6);
         getters[7] = 
            c.getMethod("getOverrideActualUnits", (Class[])null);
         getterTypes[7] = FieldTypes.TYPE_UNIT;
         fieldIndexes.put("OverrideActualUnits", 7);
         getters[8] = 
            c.getMethod("getPendingActualUnits", (Class[])null);
         getterTypes[8] = FieldTypes.TYPE_UNIT;
         fieldIndexes.put("PendingActualUnits", 8);
         getters[9] = 
            c.getMethod("getOverrideActualStartDate", (Class[])null);
         // Start dates are typed TYPE_BEGINDATE, finish dates TYPE_ENDDATE, and the plain dates
         // Date, ApprovalDate and HeldDate TYPE_DATE; a new date field needs the type code that
         // matches its kind.
         getterTypes[9] = FieldTypes.TYPE_BEGINDATE;
         fieldIndexes.put("OverrideActualStartDate", 9);
         getters[10] = 
            c.getMethod("getPendingActualStartDate", (Class[])null);
         getterTypes[10] = FieldTypes.TYPE_BEGINDATE;
         fieldIndexes.put("PendingActualStartDate", 10);
         getters[11] = 
            c.getMethod("getOverrideActualFinishDate", (Class[])null);
         getterTypes[11] = FieldTypes.TYPE_ENDDATE;
         fieldIndexes.put("OverrideActualFinishDate", 11);
         getters[12] = 
            c.getMethod("getPendingActualFinishDate", (Class[])null);
         getterTypes[12] = FieldTypes.TYPE_ENDDATE;
         fieldIndexes.put("PendingActualFinishDate", 12);
         getters[13] = 
            c.getMethod("getOverrideRemainingDuration", (Class[])null);
         getterTypes[13] = FieldTypes.TYPE_DURATION;
         fieldIndexes.put("OverrideRemainingDuration", 13);
         getters[14] = 
            c.getMethod("getPendingRemainingDuration", (Class[])null);
         getterTypes[14] = FieldTypes.TYPE_DURATION;
         fieldIndexes.put("PendingRemainingDuration", 14);
         getters[15] = 
            c.getMethod("getPendingRemainingFinishDate", (Class[])null);
         getterTypes[15] = FieldTypes.TYPE_ENDDATE;
         fieldIndexes.put("PendingRemainingFinishDate", 15);
         getters[16] = 
            c.getMethod("getOverrideRemainingFinishDate", (Class[])null);
         getterTypes[16] = FieldTypes.TYPE_ENDDATE;
         fieldIndexes.put("OverrideRemainingFinishDate", 16);
         getters[17] = 
            c.getMethod("getRequestUserObjectId", (Class[])null);
         getterTypes[17] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("RequestUserObjectId", 17);
         getters[18] = 
            c.getMethod("getActivityObjectId", (Class[])null);
         getterTypes[18] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ActivityObjectId", 18);
         getters[19] = 
            c.getMethod("getApprovalUserObjectId", (Class[])null);
         getterTypes[19] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ApprovalUserObjectId", 19);
         getters[20] = 
            c.getMethod("getApprovalUserName", (Class[])null);
         getterTypes[20] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("ApprovalUserName", 20);
         getters[21] = 
            c.getMethod("getApprovalDate", (Class[])null);
         getterTypes[21] = FieldTypes.TYPE_DATE;
         fieldIndexes.put("ApprovalDate", 21);
         getters[22] = 
            c.getMethod("getHeldDate", (Class[])null);
         getterTypes[22] = FieldTypes.TYPE_DATE;
         fieldIndexes.put("HeldDate", 22);
        // Held in a Class<? extends EnumType> variable, but getMethod still matches on the exact
        // class it holds, ApprovalStatus.
        Class<? extends EnumType> CLASS_ENUM_APPROVALSTATUS = ApprovalStatus.class;
                
        // Four readable fields get no setter: ProjectObjectId, Date, RequestUserObjectId and
        // ActivityObjectId. They are absent from writableFieldIndexes and so are read-only through
        // this helper. The parameter-type values used here, such as objectIdType and unitType, are
        // not declared in this class.
        setters[0] = c.getMethod("setChangeSetObjectId", objectIdType);
        setterTypes[0] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("ChangeSetObjectId", 0);
        setters[1] =
                c.getMethod("setResourceAssignmentObjectId", objectIdType);
        setterTypes[1] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("ResourceAssignmentObjectId", 1);
        setters[2] = c.getMethod("setStatus", CLASS_ENUM_APPROVALSTATUS);
        setterTypes[2] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
        writableFieldIndexes.put("Status", 2);
        setters[3] = c.getMethod("setOverrideRemainingUnits", unitType);
        setterTypes[3] = FieldTypes.TYPE_UNIT;
        writableFieldIndexes.put("OverrideRemainingUnits", 3);
        setters[4] = c.getMethod("setPendingRemainingUnits", unitType);
        setterTypes[4] = FieldTypes.TYPE_UNIT;
        writableFieldIndexes.put("PendingRemainingUnits", 4);
        setters[5] = c.getMethod("setOverrideActualUnits", unitType);
        setterTypes[5] = FieldTypes.TYPE_UNIT;
        writableFieldIndexes.put("OverrideActualUnits", 5);
        setters[6] = c.getMethod("setPendingActualUnits", unitType);
        setterTypes[6] = FieldTypes.TYPE_UNIT;
        writableFieldIndexes.put("PendingActualUnits", 6);
        // Actual start dates use startDateType while finish dates below use endDateType; each
        // lookup must match the parameter type the setter declares or getMethod fails.
        setters[7] =
                c.getMethod("setOverrideActualStartDate", beginDateType);
        setterTypes[7] = FieldTypes.TYPE_BEGINDATE;
        writableFieldIndexes.put("OverrideActualStartDate", 7);
        setters[8] =
                c.getMethod("setPendingActualStartDate", beginDateType);
        setterTypes[8] = FieldTypes.TYPE_BEGINDATE;
        writableFieldIndexes.put("PendingActualStartDate", 8);
        setters[9] =
                c.getMethod("setOverrideActualFinishDate", endDateType);
        setterTypes[9] = FieldTypes.TYPE_ENDDATE;
        writableFieldIndexes.put("OverrideActualFinishDate", 9);
        setters[10] =
                c.getMethod("setPendingActualFinishDate", endDateType);
        setterTypes[10] = FieldTypes.TYPE_ENDDATE;
        writableFieldIndexes.put("PendingActualFinishDate", 10);
        setters[11] =
                c.getMethod("setOverrideRemainingDuration", durationType);
        setterTypes[11] = FieldTypes.TYPE_DURATION;
        writableFieldIndexes.put("OverrideRemainingDuration", 11);
        setters[12] =
                c.getMethod("setPendingRemainingDuration", durationType);
        setterTypes[12] = FieldTypes.TYPE_DURATION;
        writableFieldIndexes.put("PendingRemainingDuration", 12);
        setters[13] =
                c.getMethod("setPendingRemainingFinishDate", endDateType);
        setterTypes[13] = FieldTypes.TYPE_ENDDATE;
        writableFieldIndexes.put("PendingRemainingFinishDate", 13);
        setters[14] =
                c.getMethod("setOverrideRemainingFinishDate", endDateType);
        setterTypes[14] = FieldTypes.TYPE_ENDDATE;
        writableFieldIndexes.put("OverrideRemainingFinishDate", 14);
        setters[15] =
                c.getMethod("setApprovalUserObjectId", objectIdType);
        setterTypes[15] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("ApprovalUserObjectId", 15);
        setters[16] = c.getMethod("setApprovalUserName", stringType);
        setterTypes[16] = FieldTypes.TYPE_STRING;
        writableFieldIndexes.put("ApprovalUserName", 16);
        setters[17] = c.getMethod("setApprovalDate", dateType);
        setterTypes[17] = FieldTypes.TYPE_DATE;
        writableFieldIndexes.put("ApprovalDate", 17);
        setters[18] = c.getMethod("setHeldDate", dateType);
        setterTypes[18] = FieldTypes.TYPE_DATE;
        writableFieldIndexes.put("HeldDate", 18);
   }
      catch (NoSuchMethodException e)
      {
         // Wraps the missing-method error with its cause. Construction stops here, so neither
         // nonNullableFields nor loadVarCharLengths is reached.
         throw new BusinessObjectException(
            "Unable to initialize ResourceAssignmentUpdateHelper object", e);
      }
      
      // Non-nullable fields are added only after every accessor resolved; ActivityObjectId and
      // ProjectObjectId are among them even though they have no setters.
      nonNullableFields.add("ActivityObjectId");
      nonNullableFields.add("Status");
      nonNullableFields.add("ResourceAssignmentObjectId");
      nonNullableFields.add("ChangeSetObjectId");
      nonNullableFields.add("ProjectObjectId");

      // Runs last, once the accessor tables, key fields and non-nullable fields are all filled, so
      // anything it reads from them is complete.
      loadVarCharLengths();
   }

   /**
    * Static list kept on the object class; createInternal passes it to BOHelperBase.createObjects
    * as the fields a new object must carry.
    */
   @Override
   public String[] getRequiredCreateFields()
   {
      return ResourceAssignmentUpdate.getRequiredCreateFields();
   }
   
   @Override
   public String[] getAllFields()
   {
      return ResourceAssignmentUpdate.getAllFields();
   }
   
   @Override
   public String[] getFilterableFields()
   {
      return ResourceAssignmentUpdate.getFilterableFields();
   }
   
   @Override
   public String[] getWritableFields()
   {
      return ResourceAssignmentUpdate.getWritableFields();
   }

   @Override
   public String[] getInternalDefaultLoadFields()
   {
      return ResourceAssignmentUpdate.getInternalDefaultLoadFields();
   }
   
   @Override
   public String[] getMinimumXMLExportFields()
   {
      return ResourceAssignmentUpdate.getMinimumXMLExportFields();
   }

   /**
    * Returns the same list as getAllFields, so for this type every field counts as a main field.
    */
   @Override
   public String[] getMainFields()
   {
      return ResourceAssignmentUpdate.getAllFields();
   }

   /**
    * The same definition instance that the load overloads below pass straight to BOHelperBase.
    */
   @Override
   protected BusinessObjectDef loadBODef() 
   { 
      return AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF;
   }
   
   @Override
   public ResourceAssignmentUpdate newBusinessObject(Session session)
   {
      return new ResourceAssignmentUpdate(session);
   }

   /**
    * Builds an object bound to an existing ObjectId, unlike the single-argument overload, which
    * builds an object with only a session.
    */
   @Override
   public ResourceAssignmentUpdate newBusinessObject(
      Session session, ObjectId objId)
      throws BusinessObjectException
   {
      return new ResourceAssignmentUpdate(session, objId);
   }
   
   /**
    * Returns null for a null or empty row set, so callers, including loadBusinessObject, must
    * handle a null result. Any exception while building the object, including a
    * BusinessObjectException, is rewrapped as a new BusinessObjectException that keeps the
    * original message and cause.
    */
   protected ResourceAssignmentUpdate createFromRowSet(
      Session session, PrmRowSet rs, int parentIndex)
      throws BusinessObjectException
   {
      try
      {
         if (rs == null || rs.size() == 0)
         {
            return null;
         }
         
         return new ResourceAssignmentUpdate(session, rs,  parentIndex);
      }
      catch (Exception e)
      {
         throw new BusinessObjectException(e.getMessage(), e);
      }
   }

   @Override
   public ResourceAssignmentUpdate[] createBusinessObjectArray(int size)
   {
      return new ResourceAssignmentUpdate[size];
   }

   /**
    * Passes the type's default load fields and its full field set alongside the caller's fields
    * and filter; how these are combined is up to BOHelperBase.loadIterator.
    */
   @Override
   public BOIterator<ResourceAssignmentUpdate> load(
      Session session, String[] fields, String whereClause, String orderBy,
      PRequestOptions options, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return BOHelperBase.loadIterator(session, 
         AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF,
         fields, 
         ResourceAssignmentUpdate.getInternalDefaultLoadFields(),
         ResourceAssignmentUpdate.getInternalAllFieldsSet(),
         whereClause, orderBy, options, txId);
   }
   
   /**
    * Same path as the where-clause overload, but it selects rows by ObjectId instead of by filter
    * and order.
    */
   @Override
   public BOIterator<ResourceAssignmentUpdate> load(
      Session session, String[] fields, ObjectId[] objIds, 
      PRequestOptions options, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return BOHelperBase.loadIterator(session,
         AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF,
         fields, 
         ResourceAssignmentUpdate.getInternalDefaultLoadFields(),
         ResourceAssignmentUpdate.getInternalAllFieldsSet(),
         objIds, options, txId);
   }
   
   /**
    * toArray with an array of the list's size fills that typed array. A list element that is not a
    * ResourceAssignmentUpdate causes an ArrayStoreException before anything is sent. This public
    * path uses ResourceAssignmentUpdate.create without options or a transaction id.
    */
   @Override
   public ObjectId[] create(Session session, List alObjects)
      throws ServerException, NetworkException, BusinessObjectException
   {      
      return ResourceAssignmentUpdate.create(session, 
         (ResourceAssignmentUpdate[])alObjects.toArray(
            new ResourceAssignmentUpdate[alObjects.size()]));
   }
   
   /**
    * Internal path: it checks against getRequiredCreateFields and carries the caller's request
    * options and transaction id into BOHelperBase.createObjects.
    */
   @Override
   protected ObjectId[] createInternal(
      Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return BOHelperBase.createObjects(session, getRequiredCreateFields(),
         (ResourceAssignmentUpdate[])alObjects.toArray(
            new ResourceAssignmentUpdate[alObjects.size()]),
         opt, txId);
   }
   
   /**
    * Only a null parent is accepted; it loads through the session's enterprise load manager. Any
    * non-null parent, whatever its type, throws.
    */
   @Override
   public BOIterator<ResourceAssignmentUpdate> load(
      Session session, BusinessObject boParent, String[] fields, 
      String whereClause, String orderBy)
      throws ServerException, NetworkException, BusinessObjectException
   {
      if (boParent == null)
      {
         return session.getEnterpriseLoadManager().
            loadResourceAssignmentUpdates(fields, whereClause, orderBy);
      }
   
      throw new BusinessObjectException(
         "Invalid parent for this type of business object.");
   }
   
   /**
    * Same parent rule as the overload above, but it goes straight to BOHelperBase.loadIterator so
    * the options and transaction id are passed on.
    */
   @Override
   public BOIterator<ResourceAssignmentUpdate> load(
      Session session, BusinessObject boParent, String[] fields, 
      String whereClause, String orderBy,
      PRequestOptions options, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      if (boParent == null)
      {
         return BOHelperBase.loadIterator(session, 
            AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF,
            fields, 
            ResourceAssignmentUpdate.getInternalDefaultLoadFields(),
            ResourceAssignmentUpdate.getInternalAllFieldsSet(),
            whereClause, orderBy, options, txId);
      }
      
      throw new BusinessObjectException(
         "Invalid parent for this type of business object.");
   }
   
   /**
    * Delegates to the object class's static load, with no request options or transaction id.
    */
   @Override
   public BOIterator<ResourceAssignmentUpdate> load(
      Session session, String[] fields, ObjectId[] objIds)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return ResourceAssignmentUpdate.load(session, fields, objIds);
   }

   @Override
   public ResourceAssignmentUpdate load(
      Session session, String[] fields, ObjectId objId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return ResourceAssignmentUpdate.load(session, fields, objId);
   }
   
   /**
    * Same array conversion as create, so a mixed-type list fails with ArrayStoreException; the
    * conversion is repeated in updateInternal, which carries options and a transaction id instead.
    */
   @Override
   public void update(Session session, List alObjects)
      throws ServerException, NetworkException, BusinessObjectException
   {     
      ResourceAssignmentUpdate.update(session, 
         (ResourceAssignmentUpdate[])alObjects.toArray(
            new ResourceAssignmentUpdate[alObjects.size()]));
   }
   
   @Override
   protected void updateInternal(
      Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {     
      BOHelperBase.updateObjects(session,
         (ResourceAssignmentUpdate[])alObjects.toArray(
            new ResourceAssignmentUpdate[alObjects.size()]), opt, txId);
   }
   
   @Override
   public void delete(Session session, List alObjects)
      throws ServerException, NetworkException, BusinessObjectException
   {     
      ResourceAssignmentUpdate.delete(session, 
         (ResourceAssignmentUpdate[])alObjects.toArray(
            new ResourceAssignmentUpdate[alObjects.size()]));
   }
   
   /**
    * Throws for every call, whatever the list or replacement parent, so this type can only be
    * deleted through the other delete paths.
    */
   @Override
   public void delete(
      Session session, List alObjects, ObjectId replacementParent)
      throws ServerException, NetworkException, BusinessObjectException
   {          
      throw new BusinessObjectException(
         "ResourceAssignmentUpdate objects may not be deleted with a replacement parent.");
   }
   
   /**
    * Converts the list the same way as the other internal operations and passes null in the
    * argument that follows the array, with the caller's options and transaction id.
    */
   @Override
   protected void deleteInternal(
      Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {     
      BOHelperBase.deleteObjects(session, 
         (ResourceAssignmentUpdate[])alObjects.toArray(
            new ResourceAssignmentUpdate[alObjects.size()]), null, opt, txId);
   }

   /**
    * Same behaviour as createFromRowSet, including the null result for a null or empty row set.
    */
   protected BusinessObject loadBusinessObject(
      Session session, PrmRowSet rs, int parentIndex)
      throws BusinessObjectException
   {
      return createFromRowSet(session, rs, parentIndex);
   }
        
}
