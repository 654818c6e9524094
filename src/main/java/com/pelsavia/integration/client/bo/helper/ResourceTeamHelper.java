package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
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
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper that describes ResourceTeam business objects: their fields, accessors, parents and the way they are
 * loaded, created, updated and deleted.
 */
public class ResourceTeamHelper extends BOHelperImpl<ResourceTeam> implements InternalBOHelper<ResourceTeam>
{
   /**
    * Package-private constructor; construction fails with a BusinessObjectException if any listed
    * accessor is missing from ResourceTeam.
    */
   ResourceTeamHelper() throws BusinessObjectException
   {
      super(
            "ResourceTeam",
            false,
            false,
            false);

      // Unlike a link object, a team has a single-field key, its own ObjectId.
      keyFields.add("ObjectId");
      pluralName = "ResourceTeams";

      loggingFieldName = "";

      wsdlGroup = "Resource";

      // The sizes 9 and 4 must match the getter and setter counts below, or registration overruns
      // the arrays.
      fieldIndexes = new HashMap<String, Integer>(9);
      getters = new Method[9];
      getterTypes = new int[9];
      writableFieldIndexes = new HashMap<String, Integer>(4);
      setters = new Method[4];
      setterTypes = new int[4];

      // UserObjectId points at a User, which is also the only parent the load methods accept.
      objectIdFieldClassNames.put("UserObjectId", "User");

      // Loader method names are looked up by name on ResourceTeam, so renaming loadUser or
      // loadResources there breaks the association.
      addLoadAssociation("User", "loadUser");
      addLoadAssociation("Resource", "loadResources");

      // Initialize the getter index map
      Class boClass = ResourceTeam.class;
      try
      {
         // Getter slots, getterTypes and fieldIndexes share one index per field; keep all three in
         // step when adding or reordering fields.
         getters[0] = boClass.getMethod("getObjectId", (Class[]) null);
         // Type code 10 marks ObjectId values, 12 text and 4 dates throughout this table.
         getterTypes[0] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ObjectId", 0);
         getters[1] = boClass.getMethod("getUserObjectId", (Class[]) null);
         getterTypes[1] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("UserObjectId", 1);
         getters[2] = boClass.getMethod("getName", (Class[]) null);
         getterTypes[2] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("Name", 2);
         getters[3] = boClass.getMethod("getDescription", (Class[]) null);
         getterTypes[3] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("Description", 3);
         getters[4] = boClass.getMethod("getUserName", (Class[]) null);
         getterTypes[4] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("UserName", 4);
         getters[5] = boClass.getMethod("getCreateDate", (Class[]) null);
         getterTypes[5] = FieldTypes.TYPE_DATE;
         fieldIndexes.put("CreateDate", 5);
         getters[6] = boClass.getMethod("getLastUpdateDate", (Class[]) null);
         getterTypes[6] = FieldTypes.TYPE_DATE;
         fieldIndexes.put("LastUpdateDate", 6);
         getters[7] = boClass.getMethod("getCreateUser", (Class[]) null);
         getterTypes[7] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("CreateUser", 7);
         getters[8] = boClass.getMethod("getLastUpdateUser", (Class[]) null);
         getterTypes[8] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("LastUpdateUser", 8);

         // Initialize the setter index map
         setters[0] = boClass.getMethod("setObjectId", objectIdType);
         setterTypes[0] = FieldTypes.TYPE_OBJECTID;
         writableFieldIndexes.put("ObjectId", 0);
         setters[1] = boClass.getMethod("setUserObjectId", objectIdType);
         setterTypes[1] = FieldTypes.TYPE_OBJECTID;
         writableFieldIndexes.put("UserObjectId", 1);
         // Name and Description are set through a string parameter type.
         setters[2] = boClass.getMethod("setName", stringType);
         setterTypes[2] = FieldTypes.TYPE_STRING;
         writableFieldIndexes.put("Name", 2);
         setters[3] = boClass.getMethod("setDescription", stringType);
         setterTypes[3] = FieldTypes.TYPE_STRING;
         writableFieldIndexes.put("Description", 3);

      }
      catch (NoSuchMethodException e)
      {
         // A missing accessor on ResourceTeam is reported here at construction time rather than at
         // first use.
         throw new BusinessObjectException("Unable to initialize ResourceTeamHelper object", e);
      }

      // Name and ObjectId must be set; UserObjectId and Description may stay null.
      nonNullableFields.add("Name");
      nonNullableFields.add("ObjectId");

      // Must follow field registration so that text column lengths are loaded for the registered
      // fields.
      loadVarCharLengths();

   }

   /**
    * Get an array of field names that are required for creation of an object of this type
    */
   @Override
   public String[] getRequiredCreateFields()
   {
      // This method body identical to
      // ResourceTeam.getRequiredCreateFields()
      return ResourceTeam.getRequiredCreateFields();
   }

   /**
    * Get an array of all field names available for this type of object.
    */
   @Override
   public String[] getAllFields()
   {
      // This method body identical to
      // ResourceTeam.getAllFields()
      return ResourceTeam.getAllFields();
   }

   /**
    * Get an array of all field names that the API can filter on for this type of object.
    */
   @Override
   public String[] getFilterableFields()
   {
      // This method body identical to
      // ResourceTeam.getFilterableFields()
      return ResourceTeam.getFilterableFields();
   }

   /**
    * Get an array of all field names that the API can update for an object of this type.
    */
   @Override
   public String[] getWritableFields()
   {
      // This method body identical to
      // ResourceTeam.getWritableFields()
      return ResourceTeam.getWritableFields();
   }

   /**
    * Get an array of default load fields.
    */
   @Override
   public String[] getInternalDefaultLoadFields()
   {
      // This method body identical to
      // ResourceTeam.getInternalDefaultLoadFields()
      return ResourceTeam.getInternalDefaultLoadFields();
   }

   /**
    * Get an array of field names which is a subset of all fields of the business object. These fields will be
    * exported to XML for update-type operations.
    */
   @Override
   public String[] getMinimumXMLExportFields()
   {
      // This method body identical to
      // ResourceTeam.getMinimumXMLExportFields()
      return ResourceTeam.getMinimumXMLExportFields();
   }

   /** Get the main fields of this type, which are all of its fields. */
   @Override
   public String[] getMainFields()
   {
      // Main fields are the complete field list rather than the default load set.
      return ResourceTeam.getAllFields();
   }

   @Override
   protected BusinessObjectDef loadBODef()
   {
      // Teams are backed by the resource portfolio definition, not a definition of their own name;
      // every load below uses the same one.
      return ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF;
   }

   /**
    * Create an empty object.
    */
   @Override
   public ResourceTeam newBusinessObject(Session session)
   {
      return new ResourceTeam(session);
   }

   /**
    * Create an object with the given ObjectId.
    */
   @Override
   public ResourceTeam newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
   {
      return new ResourceTeam(session, objectId);
   }

   /**
    * Create an object for the current record of a result set.
    */
   @Override
   protected ResourceTeam createFromRowSet(Session session, PrmRowSet rs, int index) throws BusinessObjectException
   {
      // Returns null for a missing or empty row set, so callers must handle a null team.
      if (rs == null || rs.getRecordCount() == 0)
         return null;

      return new ResourceTeam(session, rs, index);
   }

   /**
    * Create an empty array of ResourceTeam objects.
    */
   @Override
   public ResourceTeam[] createBusinessObjectArray(int size)
   {
      return new ResourceTeam[size];
   }
   /**
    * Loads all ResourceTeam objects that match the specified where clause.
    * 
    * @param session the session object
    * @param fields the fields to load into the returned objects
    * @param where a String containing a boolean expression to filter which objects will be returned
    * @param orderBy the sort order for the returned objects
    * @param options request options
    * @param txId an optional transaction id
    * @return an iterator containing the requested ResourceTeam objects.
    * @throws ServerException, NetworkException, BusinessObjectException
    */
   @Override
   public BOIterator<ResourceTeam> load(Session session, String[] fields, String where, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
   {
      return BOHelperBase.loadIterator(session, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, fields, ResourceTeam.getInternalDefaultLoadFields(), ResourceTeam.getInternalAllFieldsSet(), where, orderBy, options, txId);
   }

   /**
    * Load ResourceTeam objects based on ObjectIds.
    *
    * @param session the session object
    * @param fields the fields to load into the returned objects
    * @param objIds an array of ObjectIds specified by the caller
    * @param options request options
    * @param txId an optional transaction id
    * @return an iterator containing the requested ResourceTeam objects.
    * @throws ServerException, NetworkException, BusinessObjectException
    */
   @Override
   public BOIterator<ResourceTeam> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
   {
      return BOHelperBase.loadIterator(session, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, fields, ResourceTeam.getInternalDefaultLoadFields(), ResourceTeam.getInternalAllFieldsSet(), objIds, options, txId);
   }

   /**
    * Create a list of objects.
    */
   @Override
   public ObjectId[] create(Session session, List alNew) throws ServerException, NetworkException, BusinessObjectException
   {
      // Every element of the raw List must be a ResourceTeam or the array copy throws
      // ArrayStoreException.
      return ResourceTeam.create(session, (ResourceTeam[])alNew.toArray(new ResourceTeam[alNew.size()]));
   }

   /**
    * Create a list of ResourceTeam objects with the given request options and transaction.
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
      ObjectId[] retVal = BOHelperBase.createObjects(session, this.getRequiredCreateFields(), (ResourceTeam[])alNew.toArray(new ResourceTeam[alNew.size()]), opt, txId);
      return retVal;
   }

   /**
    * Get list of children according to the parent.
    */
   @Override
   public BOIterator<ResourceTeam> load(Session session, BusinessObject boParent, String[] fields, String where, String orderBy) throws ServerException, NetworkException, BusinessObjectException
   {
      // With no parent, use the EnterpriseLoadManager
      if (boParent == null)
         return session.getEnterpriseLoadManager().loadResourceTeams(fields, where, orderBy);

      // User is the only accepted parent; any other type falls through to the exception.
      if (boParent instanceof User)
         return ((User)boParent).loadResourceTeams(fields, where, orderBy);
      throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

   /**
    * Get an iterator of ResourceTeam objects that match the specified Where clause.
    * 
    * @param session the session object
    * @param boParent the parent whose ResourceTeam objects are loaded, or null for all of them
    * @param fields the fields to load into the returned objects
    * @param where a String containing a boolean expression to filter which objects will be returned
    * @param orderBy the sort order for the returned objects
    * @param options request options
    * @param txId an optional transaction id
    * @return an iterator containing the requested ResourceTeam objects.
    * @throws ServerException, NetworkException, BusinessObjectException
    */
   @Override
   public BOIterator<ResourceTeam> load(Session session, BusinessObject boParent, String[] fields, String where, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
   {
      // With no parent, load without a parent filter
      if (boParent == null)
         return BOHelperBase.loadIterator(session, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, fields, ResourceTeam.getInternalDefaultLoadFields(), ResourceTeam.getInternalAllFieldsSet(), where, orderBy, options, txId);

      // Restricts the load to teams whose UserObjectId equals the parent user's ObjectId.
      if (boParent instanceof User)
         return BOHelperBase.loadIterator(boParent, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, ResourceTeam.getInternalDefaultLoadFields(), fields, where, orderBy, new String[]{"ObjectId"}, new String[]{"UserObjectId"}, ResourceTeam.getInternalAllFieldsSet(), options, txId);
      throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

   /**
    * Load ResourceTeam objects for a list of object Ids.
    */
   @Override
   public BOIterator<ResourceTeam> load(Session session, String[] fields, ObjectId[] aObjIds) throws ServerException, NetworkException, BusinessObjectException
   {
      return ResourceTeam.load(session, fields, aObjIds);
   }

   /**
    * Load one ResourceTeam object for a given Object Id.
    */
   @Override
   public ResourceTeam load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
   {
      return ResourceTeam.load(session, fields, objId);
   }

   /**
    * Update a list of ResourceTeam objects.
    */
   @Override
   public void update(Session session, List alUpdate) throws ServerException, NetworkException, BusinessObjectException
   {
      ResourceTeam.update(session, (ResourceTeam[])alUpdate.toArray(new ResourceTeam[alUpdate.size()]));
   }

   /**
    * Update a list of ResourceTeam objects with the given request options and transaction.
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
      BOHelperBase.updateObjects(session, (ResourceTeam[])alUpdate.toArray(new ResourceTeam[alUpdate.size()]), opt, txId);

   }

   /**
    * Delete a list of ResourceTeam objects.
    */
   @Override
   public void delete(Session session, List alDelete) throws ServerException, NetworkException, BusinessObjectException
   {
      ResourceTeam.delete(session, (ResourceTeam[])alDelete.toArray(new ResourceTeam[alDelete.size()]));
   }

   /*
     * Delete a list of objects, re-assigning children to replacement parent. Not supported for this type.
     */
   @Override
   public void delete(Session session, List alDelete, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException
   {
      // Always throws: deletion with a replacement parent is not supported.
      throw new BusinessObjectException("ResourceTeam objects may not be deleted with a replacement parent.");
   }

   /**
    * Remove a list of ResourceTeam objects from the database.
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
      // Null replacement parent means deleted teams are removed without reassigning anything.
      BOHelperBase.deleteObjects(session, (ResourceTeam[])alDelete.toArray(new ResourceTeam[alDelete.size()]), null, opt, txId);

   }

}
