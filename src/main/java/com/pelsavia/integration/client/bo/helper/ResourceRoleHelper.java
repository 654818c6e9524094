package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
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
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper that describes ResourceRole business objects: their fields, accessors, parents and the way they are
 * loaded, created, updated and deleted.
 */
public class ResourceRoleHelper extends BOHelperImpl<ResourceRole> implements InternalBOHelper<ResourceRole>
{
   /**
    * Package-private so that only code in this package can build the helper; a missing accessor on
    * ResourceRole fails construction with a BusinessObjectException.
    */
   ResourceRoleHelper() throws BusinessObjectException
   {
      super(
            "ResourceRole",
            false,
            false,
            false);

      // A ResourceRole is not a global object; it is always tied to a Resource and a Role.
      globalFlag = false;
      // The identity is the pair of ResourceObjectId and RoleObjectId, so both key fields must be
      // set before a record can be matched on the server.
      multiPartKey = true;
      keyFields.add("ResourceObjectId");
      keyFields.add("RoleObjectId");
      pluralName = "ResourceRoles";

      // Resource is the main parent, but the load methods below also accept a Role as parent.
      defaultParentClassName = "Resource";

      loggingFieldName = "";

      wsdlGroup = "Resource";

      // A new ResourceRole created without an explicit proficiency takes this value; Proficiency
      // is also non-nullable, so it must never end up unset.
      enumDefaultValues.put("Proficiency", "3 - Skilled");
      // The sizes 12 and 3 must equal the number of getters and setters registered below; adding a
      // field without raising them overruns the arrays.
      fieldIndexes = new HashMap<String, Integer>(12);
      getters = new Method[12];
      getterTypes = new int[12];
      writableFieldIndexes = new HashMap<String, Integer>(3);
      setters = new Method[3];
      setterTypes = new int[3];

      // These map each ObjectId field to the class it points at, so lookups can find the Resource
      // or Role behind a ResourceRole.
      objectIdFieldClassNames.put("ResourceObjectId", "Resource");
      objectIdFieldClassNames.put("RoleObjectId", "Role");

      // Each association names the loader method called to fetch the related object by class name;
      // renaming loadResource or loadRole on ResourceRole breaks it.
      addLoadAssociation("Resource", "loadResource");
      addLoadAssociation("Role", "loadRole");

      // ResourceObjectId is filled down from the parent Resource when children are created under
      // it.
      fillDownFields = new String[]{ //
      "ResourceObjectId"};

      // ResourceObjectId and RoleObjectId are grouped as one driving reference, matching the
      // two-part key.
      drivingReferences = new String[][]{ //
      {"ResourceObjectId", "RoleObjectId"}};

      referencedObjects.put("ResourceObjectId", "Resource");
      referencedObjects.put("RoleObjectId", "Role");

      // Initialize the getter index map
      Class boClass = ResourceRole.class;
      try
      {
         // Each getter index must agree with its fieldIndexes entry and its getterTypes slot; the
         // three arrays are read in parallel by the same index.
         getters[0] = boClass.getMethod("getResourceObjectId", (Class[]) null);
         // Type code 10 is shared by every ObjectId field here, 12 by every text field, 4 by the
         // two dates and 103 by Proficiency, so codes follow the value type.
         getterTypes[0] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ResourceObjectId", 0);
         getters[1] = boClass.getMethod("getRoleObjectId", (Class[]) null);
         getterTypes[1] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("RoleObjectId", 1);
         getters[2] = boClass.getMethod("getProficiency", (Class[]) null);
         getterTypes[2] = FieldTypes.TYPE_ENUM_PROFICIENCY;
         fieldIndexes.put("Proficiency", 2);
         getters[3] = boClass.getMethod("getResourceId", (Class[]) null);
         getterTypes[3] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("ResourceId", 3);
         getters[4] = boClass.getMethod("getResourceName", (Class[]) null);
         getterTypes[4] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("ResourceName", 4);
         getters[5] = boClass.getMethod("getRoleId", (Class[]) null);
         getterTypes[5] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("RoleId", 5);
         getters[6] = boClass.getMethod("getRoleName", (Class[]) null);
         getterTypes[6] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("RoleName", 6);
         getters[7] = boClass.getMethod("getCreateDate", (Class[]) null);
         getterTypes[7] = FieldTypes.TYPE_DATE;
         fieldIndexes.put("CreateDate", 7);
         getters[8] = boClass.getMethod("getLastUpdateDate", (Class[]) null);
         getterTypes[8] = FieldTypes.TYPE_DATE;
         fieldIndexes.put("LastUpdateDate", 8);
         getters[9] = boClass.getMethod("getCreateUser", (Class[]) null);
         getterTypes[9] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("CreateUser", 9);
         getters[10] = boClass.getMethod("getLastUpdateUser", (Class[]) null);
         getterTypes[10] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("LastUpdateUser", 10);
         // ObjectId is last among the getters but has no setter, so it can be read and never
         // written through this helper.
         getters[11] = boClass.getMethod("getObjectId", (Class[]) null);
         getterTypes[11] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ObjectId", 11);

         Class proficiencyClass = Proficiency.class;

         // Initialize the setter index map
         setters[0] = boClass.getMethod("setResourceObjectId", objectIdType);
         // Setter indexes are a separate numbering from the getter indexes: RoleObjectId is getter
         // 1 and also setter 1 only by coincidence of order.
         setterTypes[0] = FieldTypes.TYPE_OBJECTID;
         writableFieldIndexes.put("ResourceObjectId", 0);
         setters[1] = boClass.getMethod("setRoleObjectId", objectIdType);
         setterTypes[1] = FieldTypes.TYPE_OBJECTID;
         writableFieldIndexes.put("RoleObjectId", 1);
         // Proficiency takes the enum class as its parameter, so the lookup must use
         // Proficiency.class rather than a string type.
         setters[2] = boClass.getMethod("setProficiency", new Class[]{proficiencyClass});
         setterTypes[2] = FieldTypes.TYPE_ENUM_PROFICIENCY;
         writableFieldIndexes.put("Proficiency", 2);

      }
      catch (NoSuchMethodException e)
      {
         // Any accessor renamed or removed on ResourceRole surfaces here at construction time
         // rather than later at a reflective call.
         throw new BusinessObjectException("Unable to initialize ResourceRoleHelper object", e);
      }

      // All three writable fields are required non-null, so every update must supply the two key
      // ids and a proficiency.
      nonNullableFields.add("ResourceObjectId");
      nonNullableFields.add("Proficiency");
      nonNullableFields.add("RoleObjectId");

      // Runs after the field tables are filled, since column lengths are loaded for the fields
      // just registered.
      loadVarCharLengths();

   }

   /**
    * Get an array of field names that are required for creation of an object of this type
    */
   @Override
   public String[] getRequiredCreateFields()
   {
      // This method body identical to
      // ResourceRole.getRequiredCreateFields()
      return ResourceRole.getRequiredCreateFields();
   }

   /**
    * Get an array of all field names available for this type of object.
    */
   @Override
   public String[] getAllFields()
   {
      // This method body identical to
      // ResourceRole.getAllFields()
      return ResourceRole.getAllFields();
   }

   /**
    * Get an array of all field names that the API can filter on for this type of object.
    */
   @Override
   public String[] getFilterableFields()
   {
      // This method body identical to
      // ResourceRole.getFilterableFields()
      return ResourceRole.getFilterableFields();
   }

   /**
    * Get an array of all field names that the API can update for an object of this type.
    */
   @Override
   public String[] getWritableFields()
   {
      // This method body identical to
      // ResourceRole.getWritableFields()
      return ResourceRole.getWritableFields();
   }

   /**
    * Get an array of default load fields.
    */
   @Override
   public String[] getInternalDefaultLoadFields()
   {
      // This method body identical to
      // ResourceRole.getInternalDefaultLoadFields()
      return ResourceRole.getInternalDefaultLoadFields();
   }

   /**
    * Get an array of field names which is a subset of all fields of the business object. These fields will be
    * exported to XML for update-type operations.
    */
   @Override
   public String[] getMinimumXMLExportFields()
   {
      // This method body identical to
      // ResourceRole.getMinimumXMLExportFields()
      return ResourceRole.getMinimumXMLExportFields();
   }

   /** Get the main fields of this type, which are all of its fields. */
   @Override
   public String[] getMainFields()
   {
      // Main fields are the full field list, not the default load set.
      return ResourceRole.getAllFields();
   }

   @Override
   protected BusinessObjectDef loadBODef()
   {
      return ResourceRoleDef.RESOURCEROLE_DEF;
   }

   /**
    * Create an empty object.
    */
   @Override
   public ResourceRole newBusinessObject(Session session)
   {
      return new ResourceRole(session);
   }

   /**
    * Create an object with the given ObjectId.
    */
   @Override
   public ResourceRole newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
   {
      return new ResourceRole(session, objectId);
   }

   /**
    * Create an object for the current record of a result set.
    */
   @Override
   protected ResourceRole createFromRowSet(Session session, PrmRowSet rs, int index) throws BusinessObjectException
   {
      // A null or empty row set yields null instead of an object, so callers must check the
      // result.
      if (rs == null || rs.getRecordCount() == 0)
         return null;

      return new ResourceRole(session, rs, index);
   }

   /**
    * Create an empty array of ResourceRole objects.
    */
   @Override
   public ResourceRole[] createBusinessObjectArray(int size)
   {
      return new ResourceRole[size];
   }
   /**
    * Loads all ResourceRole objects that match the specified where clause.
    * 
    * @param session the session object
    * @param fields the fields to load into the returned objects
    * @param where a String containing a boolean expression to filter which objects will be returned
    * @param orderBy the sort order for the returned objects
    * @param options request options
    * @param txId an optional transaction id
    * @return an iterator containing the requested ResourceRole objects.
    * @throws ServerException, NetworkException, BusinessObjectException
    */
   @Override
   public BOIterator<ResourceRole> load(Session session, String[] fields, String where, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
   {
      return BOHelperBase.loadIterator(session, ResourceRoleDef.RESOURCEROLE_DEF, fields, ResourceRole.getInternalDefaultLoadFields(), ResourceRole.getInternalAllFieldsSet(), where, orderBy, options, txId);
   }

   /**
    * Load ResourceRole objects based on ObjectIds.
    *
    * @param session the session object
    * @param fields the fields to load into the returned objects
    * @param objIds an array of ObjectIds specified by the caller
    * @param options request options
    * @param txId an optional transaction id
    * @return an iterator containing the requested ResourceRole objects.
    * @throws ServerException, NetworkException, BusinessObjectException
    */
   @Override
   public BOIterator<ResourceRole> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
   {
      return BOHelperBase.loadIterator(session, ResourceRoleDef.RESOURCEROLE_DEF, fields, ResourceRole.getInternalDefaultLoadFields(), ResourceRole.getInternalAllFieldsSet(), objIds, options, txId);
   }

   /**
    * Create a list of objects.
    */
   @Override
   public ObjectId[] create(Session session, List alNew) throws ServerException, NetworkException, BusinessObjectException
   {
      // The raw List must hold only ResourceRole instances; any other element makes the array copy
      // fail with ArrayStoreException.
      return ResourceRole.create(session, (ResourceRole[])alNew.toArray(new ResourceRole[alNew.size()]));
   }

   /**
    * Create a list of ResourceRole objects with the given request options and transaction.
    *
    * @param session the session object
    * @param alNew the business objects that should be created on the server
    * @param opt an optional set of PRequestOptions.
    * @param txId an optional transaction id
    * @return an array of ObjectIds for the created objects. 
    * @throws ServerException, NetworkException, BusinessObjectException 
    */
   @Override
   protected ObjectId[] createInternal(Session session, List alNew, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
   {
      // Required create fields are passed so creation can check each object for them before
      // sending.
      ObjectId[] retVal = BOHelperBase.createObjects(session, this.getRequiredCreateFields(), (ResourceRole[])alNew.toArray(new ResourceRole[alNew.size()]), opt, txId);
      return retVal;
   }

   /**
    * Get list of children according to the parent.
    */
   @Override
   public BOIterator<ResourceRole> load(Session session, BusinessObject boParent, String[] fields, String where, String orderBy) throws ServerException, NetworkException, BusinessObjectException
   {
      // With no parent, use the EnterpriseLoadManager
      if (boParent == null)
         return session.getEnterpriseLoadManager().loadResourceRoles(fields, where, orderBy);

      // Both Resource and Role are accepted as parents; any other parent type is rejected below.
      if (boParent instanceof Resource)
         return ((Resource)boParent).loadResourceRoles(fields, where, orderBy);
      if (boParent instanceof Role)
         return ((Role)boParent).loadResourceRoles(fields, where, orderBy);
      throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

   /**
    * Get an iterator of ResourceRole objects that match the specified Where clause.
    * 
    * @param session the session object
    * @param boParent the parent whose ResourceRole objects are loaded, or null for all of them
    * @param fields the fields to load into the returned objects
    * @param where a String containing a boolean expression to filter which objects will be returned
    * @param orderBy the sort order for the returned objects
    * @param options request options
    * @param txId an optional transaction id
    * @return an iterator containing the requested ResourceRole objects.
    * @throws ServerException, NetworkException, BusinessObjectException
    */
   @Override
   public BOIterator<ResourceRole> load(Session session, BusinessObject boParent, String[] fields, String where, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
   {
      // With no parent, load without a parent filter
      if (boParent == null)
         return BOHelperBase.loadIterator(session, ResourceRoleDef.RESOURCEROLE_DEF, fields, ResourceRole.getInternalDefaultLoadFields(), ResourceRole.getInternalAllFieldsSet(), where, orderBy, options, txId);

      // The parent's ObjectId is matched against the child's ResourceObjectId to restrict the load
      // to that resource.
      if (boParent instanceof Resource)
         return BOHelperBase.loadIterator(boParent, ResourceRoleDef.RESOURCEROLE_DEF, ResourceRole.getInternalDefaultLoadFields(), fields, where, orderBy, new String[]{"ObjectId"}, new String[]{"ResourceObjectId"}, ResourceRole.getInternalAllFieldsSet(), options, txId);
      // For a Role parent the same ObjectId is matched against RoleObjectId instead.
      if (boParent instanceof Role)
         return BOHelperBase.loadIterator(boParent, ResourceRoleDef.RESOURCEROLE_DEF, ResourceRole.getInternalDefaultLoadFields(), fields, where, orderBy, new String[]{"ObjectId"}, new String[]{"RoleObjectId"}, ResourceRole.getInternalAllFieldsSet(), options, txId);
      throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

   /**
    * Load ResourceRole objects for a list of object Ids.
    */
   @Override
   public BOIterator<ResourceRole> load(Session session, String[] fields, ObjectId[] aObjIds) throws ServerException, NetworkException, BusinessObjectException
   {
      return ResourceRole.load(session, fields, aObjIds);
   }

   /**
    * Load one ResourceRole object for a given Object Id.
    */
   @Override
   public ResourceRole load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
   {
      return ResourceRole.load(session, fields, objId);
   }

   /**
    * Update a list of ResourceRole objects.
    */
   @Override
   public void update(Session session, List alUpdate) throws ServerException, NetworkException, BusinessObjectException
   {
      ResourceRole.update(session, (ResourceRole[])alUpdate.toArray(new ResourceRole[alUpdate.size()]));
   }

   /**
    * Update a list of ResourceRole objects with the given request options and transaction.
    *
    * @param session the session object
    * @param alUpdate the business objects that should be updated on the server
    * @param opt an optional set of PRequestOptions.
    * @param txId an optional transaction id
    * @throws ServerException, NetworkException, BusinessObjectException 
    */
   @Override
   protected void updateInternal(Session session, List alUpdate, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
   {
      BOHelperBase.updateObjects(session, (ResourceRole[])alUpdate.toArray(new ResourceRole[alUpdate.size()]), opt, txId);

   }

   /**
    * Delete a list of ResourceRole objects.
    */
   @Override
   public void delete(Session session, List alDelete) throws ServerException, NetworkException, BusinessObjectException
   {
      ResourceRole.delete(session, (ResourceRole[])alDelete.toArray(new ResourceRole[alDelete.size()]));
   }

   /*
     * Delete a list of objects, re-assigning children to replacement parent. Not supported for this type.
     */
   @Override
   public void delete(Session session, List alDelete, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException
   {
      // Always throws: reassigning to a replacement parent is not supported for this type.
      throw new BusinessObjectException("ResourceRole objects may not be deleted with a replacement parent.");
   }

   /**
    * Remove a list of ResourceRole objects from the database.
    * 
    * @param session the session object
    * @param alDelete the objects to be deleted
    * @param opt An optional set of PRequestOptions.
    * @param txId an optional transaction id
    * @throws ServerException, NetworkException, BusinessObjectException
    */
   @Override
   protected void deleteInternal(Session session, List alDelete, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
   {
      // Null is passed as the replacement parent, so deletion never reassigns anything.
      BOHelperBase.deleteObjects(session, (ResourceRole[])alDelete.toArray(new ResourceRole[alDelete.size()]), null, opt, txId);

   }

}
