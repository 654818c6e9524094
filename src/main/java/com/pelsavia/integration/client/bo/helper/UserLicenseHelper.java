/*
 * Describes the UserLicense business object, a child of User, to the generic helper machinery. The
 * constructor registers key fields, non-nullable fields, ObjectId-to-class metadata and a User
 * load association, and builds reflective getter and setter tables indexed by field name.
 * Field-list queries, public create, public delete and the option-free loads forward to static
 * methods on UserLicense. The internal create and delete and the option-aware loads go through
 * BOHelperBase with the UserEngineDef definition. Loads are either enterprise-wide with a null
 * parent or scoped to a User parent; updates are always rejected, as is delete with a replacement
 * parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UserEngineDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.LicenseType;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserLicense;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class UserLicenseHelper
   extends BOHelperImpl<UserLicense>
   implements InternalBOHelper<UserLicense>
{

   /*
    * Constructor.
    */
   UserLicenseHelper()
      throws BusinessObjectException
   {
      // Passes the business object name used by the base helper, with all three boolean arguments
      // false.
      super( "UserLicense",
             false,
             false,
             false );

      
      // Only the update permission is cleared here; createAllowed and deleteAllowed are not
      // touched, and the create and delete overrides below carry out real work.
      updateAllowed = false;
      
      globalFlag = false;

      // Add key fields:
      keyFields.add( "ObjectId" );

      // Initialize plural name:
      pluralName = "UserLicenses";

      // Initialize parent name:
      defaultParentClassName = "User";

      loggingFieldName = "";

      // Initialize wsdlGroup
      wsdlGroup = "User";

      // Allocate hash table of field names to indexes:
      fieldIndexes = new HashMap<String, Integer>(8);
      // Allocate arrays of field getters and their types:
      getters = new Method[8];
      // Eight readable fields: each getter at slot i is paired with getterTypes[i] and with a
      // fieldIndexes entry mapping its name to i.
      getterTypes = new int[8];
      // Allocate hash table of writable field names to indexes:
      writableFieldIndexes = new HashMap<String, Integer>(3);
      // Allocate arrays of field setters and their types:
      setters = new Method[3];
      // The writable structures are separate and smaller. Their three setters are indexed 0 to 2
      // through writableFieldIndexes, independently of the getter positions: UserObjectId is
      // getter 1 and setter 1, but LicenseType is getter 3 and setter 2.
      setterTypes = new int[3];

      // Records that UserObjectId holds the ObjectId of a User object.
      objectIdFieldClassNames.put( "UserObjectId", "User" );
      
      // Associate the User field with its load method:
      addLoadAssociation( "User", "loadUser" );

      // Raw Class reference used for the reflective lookups of both getters and setters.
      Class boClass = UserLicense.class;

      // A getter or setter missing from UserLicense, or declared with a different parameter type,
      // raises NoSuchMethodException and aborts construction.
      try
      {
         // Create the getters and populate their related structures:
         int i = 0;

         // Here the order places LastUpdateDate before CreateUser, so index numbers differ from
         // the view helper. Only the pairing within this constructor matters: ObjectId is 0,
         // UserObjectId 1, UserName 2, LicenseType 3, and so on up to LastUpdateUser at 7.
         getters[0] = boClass.getMethod(
                 "getObjectId",
                 (java.lang.Class[])null );
         // Type codes are literal integers stored at the same index as their getter. Fields of the
         // same kind share a code, as ObjectId and UserObjectId do, and each setter below reuses
         // its getter's code.
         getterTypes[0] = 10;
         fieldIndexes.put( "ObjectId", new Integer(i++) );

         getters[1] = boClass.getMethod(
                 "getUserObjectId",
                 (java.lang.Class[])null );
         getterTypes[1] = 10;
         fieldIndexes.put( "UserObjectId", new Integer(i++) );

         getters[2] = boClass.getMethod(
                 "getUserName",
                 (java.lang.Class[])null );
         getterTypes[2] = 12;
         fieldIndexes.put( "UserName", new Integer(i++) );

         getters[3] = boClass.getMethod(
                 "getLicenseType",
                 (java.lang.Class[])null );
         // The code stored for LicenseType is reused for its setter at setterTypes[2].
         getterTypes[3] = 118;
         fieldIndexes.put( "LicenseType", new Integer(i++) );

         getters[4] = boClass.getMethod(
                 "getCreateDate",
                 (java.lang.Class[])null );
         getterTypes[4] = 4;
         fieldIndexes.put( "CreateDate", new Integer(i++) );

         getters[5] = boClass.getMethod(
                 "getLastUpdateDate",
                 (java.lang.Class[])null );
         getterTypes[5] = 4;
         fieldIndexes.put( "LastUpdateDate", new Integer(i++) );

         getters[6] = boClass.getMethod(
                 "getCreateUser",
                 (java.lang.Class[])null );
         getterTypes[6] = 12;
         fieldIndexes.put( "CreateUser", new Integer(i++) );

         getters[7] = boClass.getMethod(
                 "getLastUpdateUser",
                 (java.lang.Class[])null );
         getterTypes[7] = 12;
         // After this last put i equals 8, the size of the getter arrays.
         fieldIndexes.put( "LastUpdateUser", new Integer(i++) );

         // Create the setters and populate their related structures:
         i = 0;
      // getMethod needs the exact declared parameter class, so the LicenseType setter is looked up
      // with the enum class, while the two ObjectId setters use objectIdType.
      Class licenseTypeClass = LicenseType.class;
         // i is reset so that the setter names map to 0 through 2 regardless of where those fields
         // sit among the getters.
         setters[0] = boClass.getMethod(
                 "setObjectId",
                 objectIdType );
         setterTypes[0] = 10;
         writableFieldIndexes.put( "ObjectId", new Integer(i++) );

         setters[1] = boClass.getMethod(
                 "setUserObjectId",
                 objectIdType );
         setterTypes[1] = 10;
         writableFieldIndexes.put( "UserObjectId", new Integer(i++) );

         setters[2] = boClass.getMethod(
                 "setLicenseType",
                 licenseTypeClass );
         setterTypes[2] = 118;
         // After this put i equals 3, matching the setter array size; UserName and the audit
         // fields have getters but no setters.
         writableFieldIndexes.put( "LicenseType", new Integer(i++) );

      }
      catch( NoSuchMethodException exception )
      {
         // Wraps the reflective failure so callers receive a BusinessObjectException with the
         // missing-method exception as its cause.
         throw new BusinessObjectException(
                 "Unable to initialize UserLicenseHelper object",
                 exception );
      }

      // Populate nonNullableFields:
      nonNullableFields.add( "LicenseType" );
      // Three fields are non-nullable: LicenseType, UserObjectId and ObjectId; UserName is
      // readable but not in this set.
      nonNullableFields.add( "UserObjectId" );
      nonNullableFields.add( "ObjectId" );
      // Load varchar lengths:
      loadVarCharLengths();
   }

   /**
    * Returns the name of the fields that are required for the create functions.
    * @return the name of the fields
    */
   @Override
   public String[] getRequiredCreateFields()
   {
      // The required create fields come from UserLicense, and createInternal also passes them to
      // BOHelperBase.createObjects.
      return UserLicense.getRequiredCreateFields();
   }

   /**
    * Returns an array of all field names
    */
   @Override
   public String[] getAllFields()
   {
      // Field lists are kept as static methods on UserLicense; this and the following getters only
      // forward to them.
      return UserLicense.getAllFields();
   }

   /**
    * Returns an array of filterable field names
    */
   @Override
   public String[] getFilterableFields()
   {
      return UserLicense.getFilterableFields();
   }

   /**
    * Returns an array of writable field names
    */
   @Override
   public String[] getWritableFields()
   {
      return UserLicense.getWritableFields();
   }

   /**
    * Returns the internal default load fields
    */
   @Override
   public String[] getInternalDefaultLoadFields()
   {
      return UserLicense.getInternalDefaultLoadFields();
   }

   /**
    * Returns the minimum export fields required
    */
   @Override
   public String[] getMinimumXMLExportFields()
   {
      return UserLicense.getMinimumXMLExportFields();
   }

   /**
    * Returns the fields that are considered to be the main fields of this
    * business object.
    */
   @Override
   public String[] getMainFields()
   {
      // Main fields are the same list as all fields for this type.
      return UserLicense.getAllFields();
   }

   @Override
   protected BusinessObjectDef loadBODef()
   {
      // Licenses use the UserEngineDef definition, the same one passed to every BOHelperBase load
      // below.
      return UserEngineDef.USERENGINE_DEF;
   }

   @Override
   public UserLicense newBusinessObject( Session session )
   {
      return new UserLicense( session );
   }

   @Override
   public UserLicense newBusinessObject( Session session, ObjectId oid )
      throws BusinessObjectException
   {
      return new UserLicense( session, oid );
   }

   @Override
   protected UserLicense createFromRowSet( Session session,
                                           PrmRowSet rs, int rowIndex )
      throws BusinessObjectException
   {
      // Returns null when there is no row set or it holds no records; otherwise the license is
      // built from the row at rowIndex.
      if( rs != null && rs.getRecordCount() != 0 )
         return new UserLicense( session, rs, rowIndex );
      return null;
   }

   @Override
   public UserLicense[] createBusinessObjectArray( int size )
   {
      return new UserLicense[ size ];
   }

   @Override
   public BOIterator<UserLicense> load(
      Session session, String[] fields, String whereClause,
      String orderByClause, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Queries by where and order-by clauses, handing the loader the default load fields and the
      // set of all fields together with the caller's field list.
      return BOHelperBase.loadIterator(
         session, UserEngineDef.USERENGINE_DEF,
         fields, UserLicense.getInternalDefaultLoadFields(),
         UserLicense.getInternalAllFieldsSet(),
         whereClause, orderByClause,
         opt, txId );
   }

   @Override
   public BOIterator<UserLicense>
          load( Session session, String[] fields,
                ObjectId[] objectIds, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Same as the clause-based load, but rows are selected by the given object ids.
      return BOHelperBase.loadIterator(
         session, UserEngineDef.USERENGINE_DEF,
         fields, UserLicense.getInternalDefaultLoadFields(),
         UserLicense.getInternalAllFieldsSet(), objectIds, opt, txId );
   }

   /**
    * Helper method for create.
    */
   @Override
   public ObjectId[] create( Session session, List alObjects )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Copies the list into a UserLicense array sized to the list, so an element of another type
      // raises ArrayStoreException during toArray. The static UserLicense.create does the work and
      // returns the new ids.
      return UserLicense.create(
            session,
            (UserLicense[]) alObjects.toArray(
                    new UserLicense [alObjects.size()]) );
   }

   @Override
   protected ObjectId[] createInternal(
      Session session, List alObjects, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Passes the required create fields and the caller's options and transaction id straight to
      // BOHelperBase.createObjects.
      return BOHelperBase.createObjects(
              session, getRequiredCreateFields(),
              (UserLicense[]) alObjects.toArray(
                      new UserLicense [alObjects.size()]), opt, txId );
   }

   /**
    * Helper method for load.
    */
   @Override
   public BOIterator<UserLicense>
          load( Session session, BusinessObject boParent, String[] fields,
                String whereClause, String orderBy )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // A null parent loads across the enterprise through the session's load manager; a User
      // parent loads only its own licenses; any other parent type is rejected.
      if( boParent == null )
         return session.getEnterpriseLoadManager().loadUserLicenses( fields, whereClause, orderBy );

      if( boParent instanceof User )
         return ((User)boParent).loadUserLicenses( fields, whereClause, orderBy );

      throw new BusinessObjectException( "Invalid parent for this type of business object." );
   }

   @Override
   public BOIterator<UserLicense>
          load( Session session, BusinessObject boParent,
                String[] fields, String whereClause,
                String orderBy, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // With a null parent this variant calls loadIterator directly with the given options and
      // transaction id.
      if( boParent == null )
         return BOHelperBase.loadIterator(
            session, UserEngineDef.USERENGINE_DEF,
            fields, UserLicense.getInternalDefaultLoadFields(),
            UserLicense.getInternalAllFieldsSet(),
            whereClause, orderBy, opt, txId );
      
      // For a User parent, the parent's ObjectId is paired with the license field UserObjectId, so
      // only that user's licenses are returned. Per the labels, this overload takes the default
      // load fields before the caller's fields, the reverse of the null-parent call.
      if( boParent instanceof User )
         return BOHelperBase.loadIterator(
            boParent, UserEngineDef.USERENGINE_DEF,
            UserLicense.getInternalDefaultLoadFields(),        // fieldSet
            fields,                // fieldNames
            whereClause,           // whereClause
            orderBy,               // orderBy
            new String[] { "ObjectId" },      // parentObjectIdNames
            new String[] { "UserObjectId" },  // parentPropertyNames
            UserLicense.getInternalAllFieldsSet(),        // allFieldsSet
            opt,                   // options
            txId ); // RemoteTXId
      

      // Reached only for a parent that is neither null nor a User.
      throw new BusinessObjectException( "Invalid parent for this type of business object." );
   }

   /**
    * Helper method for loading.
    */
   @Override
   public BOIterator<UserLicense> load( Session session, String[] fields,
                                        ObjectId[] objectIds )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Delegates the multi-id load to the static load on UserLicense.
      return UserLicense.load( session, fields, objectIds );
   }

   /**
    * Helper method for load.
    */
   @Override
   public UserLicense load( Session session, String[] fields,
                            ObjectId objectId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Single-id form of the load, also delegated to UserLicense.
      return UserLicense.load( session, fields, objectId );
   }

   /**
    * Helper method for update.
    */
   @Override
   public void update( Session session, List alObjects )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Updates are refused unconditionally, matching the cleared updateAllowed flag.
      throw new BusinessObjectException("UserLicense objects may not be updated.");
   }

   @Override
   protected void updateInternal(
      Session session, List alObjects, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // The internal update path throws just like the public one.
      throw new BusinessObjectException("UserLicense objects may not be updated.");
   }

   /**
    * Helper method for delete.
    */
   @Override
   public void delete( Session session, List alObjects )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Copies the list into a typed array and hands it to the static UserLicense.delete.
      UserLicense.delete(
            session,
            (UserLicense[]) alObjects.toArray(
                    new UserLicense [alObjects.size()]) );
   }

   @Override
   public void delete( Session session, List alObjects,
                       ObjectId replacementParentId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Only the replacement-parent form of delete is refused; plain deletes go through.
      throw new BusinessObjectException("UserLicense objects may not be deleted with a replacement parent.");
   }

   @Override
   protected void deleteInternal(
                    Session session, List alObjects,
                    PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Deletes through BOHelperBase with the caller's options and transaction id, passing null as
      // the third argument.
      BOHelperBase.deleteObjects(
         session,
         (UserLicense[]) alObjects.toArray(
                 new UserLicense [alObjects.size()]),
         null, opt, txId );
   }
}
