/*
 * Describes the read-only UserInterfaceView business object to the generic helper machinery. The
 * constructor registers key fields, non-nullable fields and ObjectId-to-class field metadata, and
 * builds a reflective getter table indexed by field name. Field-list queries are forwarded to
 * static methods of UserInterfaceView. Loads go either to BOHelperBase.loadIterator with the
 * UIViewDef definition or to UserInterfaceView's own static load methods, and parent-scoped loads
 * accept only a null parent. Every create, update and delete entry point throws
 * BusinessObjectException, so the getter tables built once in the constructor are the only state
 * this helper fills.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UIViewDef;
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
import com.pelsavia.integration.client.bo.object.UserInterfaceView;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class UserInterfaceViewHelper
   extends BOHelperImpl<UserInterfaceView>
   implements InternalBOHelper<UserInterfaceView>
{

   /*
    * Constructor.
    */
   UserInterfaceViewHelper()
      throws BusinessObjectException
   {
      // Passes the business object name used by the base helper; the three boolean arguments are
      // all false, as they are in the license helper.
      super( "UserInterfaceView",
             false,
             false,
             false );

      // Clears all three write permissions; independently of these flags, every create, update and
      // delete override below throws BusinessObjectException.
      createAllowed = false;
      updateAllowed = false;
      deleteAllowed = false;
      
      globalFlag = false;

      // Add key fields:
      keyFields.add( "ObjectId" );

      // Initialize plural name:
      pluralName = "UserInterfaceViews";

      loggingFieldName = "";

      // Initialize wsdlGroup
      wsdlGroup = "User";

      // Allocate hash table of field names to indexes:
      fieldIndexes = new HashMap<String, Integer>(7);
      // Allocate arrays of field getters and their types:
      getters = new Method[7];
      // All three structures are sized for exactly seven fields. Each getter slot i is paired with
      // getterTypes[i] and with a fieldIndexes entry that maps the field name to i, so adding a
      // field means growing all three sizes and adding one more block below.
      getterTypes = new int[7];

      // Records that the UserObjectId field holds the ObjectId of a User object.
      objectIdFieldClassNames.put( "UserObjectId", "User" );
      
      // Raw Class reference used for the reflective lookups of the public no-argument getters
      // below.
      Class boClass = UserInterfaceView.class;

      // Any getter missing from UserInterfaceView raises NoSuchMethodException, which aborts
      // construction through the catch below.
      try
      {
         // Create the getters and populate their related structures:
         int i = 0;

         // The counter i advances in step with the literal array index, so fieldIndexes maps
         // ObjectId to 0, Name to 1, UserObjectId to 2, and so on up to LastUpdateUser at 6.
         // Reordering one block without changing both the index and the put would pair a name with
         // the wrong getter.
         getters[0] = boClass.getMethod(
                 "getObjectId",
                 (java.lang.Class[])null );
         // Each type code sits at the same index as its getter, so the code for slot 0 describes
         // the value returned by getObjectId.
         getterTypes[0] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put( "ObjectId", new Integer(i++) );

         getters[1] = boClass.getMethod(
                 "getName",
                 (java.lang.Class[])null );
         getterTypes[1] = FieldTypes.TYPE_STRING;
         fieldIndexes.put( "Name", new Integer(i++) );

         getters[2] = boClass.getMethod(
                 "getUserObjectId",
                 (java.lang.Class[])null );
         getterTypes[2] = FieldTypes.TYPE_OBJECTID;
         // UserObjectId reuses the ObjectId type code, matching its entry in
         // objectIdFieldClassNames.
         fieldIndexes.put( "UserObjectId", new Integer(i++) );

         getters[3] = boClass.getMethod(
                 "getCreateDate",
                 (java.lang.Class[])null );
         getterTypes[3] = FieldTypes.TYPE_DATE;
         fieldIndexes.put( "CreateDate", new Integer(i++) );

         getters[4] = boClass.getMethod(
                 "getCreateUser",
                 (java.lang.Class[])null );
         getterTypes[4] = FieldTypes.TYPE_STRING;
         fieldIndexes.put( "CreateUser", new Integer(i++) );

         getters[5] = boClass.getMethod(
                 "getLastUpdateDate",
                 (java.lang.Class[])null );
         getterTypes[5] = FieldTypes.TYPE_DATE;
         fieldIndexes.put( "LastUpdateDate", new Integer(i++) );

         getters[6] = boClass.getMethod(
                 "getLastUpdateUser",
                 (java.lang.Class[])null );
         getterTypes[6] = FieldTypes.TYPE_STRING;
         // After this last put i equals 7, the full size of the three arrays.
         fieldIndexes.put( "LastUpdateUser", new Integer(i++) );

      }
      catch( NoSuchMethodException exception )
      {
         // Wraps the reflective failure so callers receive a BusinessObjectException with the
         // missing-method exception attached as its cause.
         throw new BusinessObjectException(
                 "Unable to initialize UserInterfaceViewHelper object",
                 exception );
      }

      // Populate nonNullableFields:
      nonNullableFields.add( "Name" );
      // Name and ObjectId are the only fields registered as non-nullable for this type.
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
      // No fields are required because creation always throws here; an empty array is returned
      // rather than null.
      return new String[] {} ; // ZERO-LENGTH ARRAY
   }

   /**
    * Returns an array of all field names
    */
   @Override
   public String[] getAllFields()
   {
      // Field lists are kept as static methods on UserInterfaceView; this and the following
      // getters only forward to them.
      return UserInterfaceView.getAllFields();
   }

   /**
    * Returns an array of filterable field names
    */
   @Override
   public String[] getFilterableFields()
   {
      return UserInterfaceView.getFilterableFields();
   }

   /**
    * Returns an array of writable field names
    */
   @Override
   public String[] getWritableFields()
   {
      return UserInterfaceView.getWritableFields();
   }

   /**
    * Returns the internal default load fields
    */
   @Override
   public String[] getInternalDefaultLoadFields()
   {
      return UserInterfaceView.getInternalDefaultLoadFields();
   }

   /**
    * Returns the minimum export fields required
    */
   @Override
   public String[] getMinimumXMLExportFields()
   {
      return UserInterfaceView.getMinimumXMLExportFields();
   }

   /**
    * Returns the fields that are considered to be the main fields of this
    * business object.
    */
   @Override
   public String[] getMainFields()
   {
      // Main fields are the same list as all fields for this type.
      return UserInterfaceView.getAllFields();
   }

   @Override
   protected BusinessObjectDef loadBODef()
   {
      // The same UIViewDef definition is passed to every loadIterator call below.
      return UIViewDef.UIVIEW_DEF;
   }

   @Override
   public UserInterfaceView newBusinessObject( Session session )
   {
      return new UserInterfaceView( session );
   }

   @Override
   public UserInterfaceView newBusinessObject( Session session, ObjectId oid )
      throws BusinessObjectException
   {
      return new UserInterfaceView( session, oid );
   }

   @Override
   protected UserInterfaceView createFromRowSet( Session session,
                                                 PrmRowSet rs, int rowIndex )
      throws BusinessObjectException
   {
      // Returns null when there is no row set or it holds no records; otherwise the object is
      // built from the row at rowIndex.
      if( rs != null && rs.getRecordCount() != 0 )
         return new UserInterfaceView( session, rs, rowIndex );
      return null;
   }

   @Override
   public UserInterfaceView[] createBusinessObjectArray( int size )
   {
      // Allocates a typed UserInterfaceView array rather than an Object array.
      return new UserInterfaceView[ size ];
   }

   @Override
   public BOIterator<UserInterfaceView> load(
      Session session, String[] fields, String whereClause,
      String orderByClause, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Queries by where and order-by clauses, handing the loader the default load fields and the
      // set of all fields together with the caller's field list.
      return BOHelperBase.loadIterator(
         session, UIViewDef.UIVIEW_DEF,
         fields, UserInterfaceView.getInternalDefaultLoadFields(),
         UserInterfaceView.getInternalAllFieldsSet(),
         whereClause, orderByClause,
         opt, txId );
   }

   @Override
   public BOIterator<UserInterfaceView>
          load( Session session, String[] fields,
                ObjectId[] objectIds, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Same as the clause-based load, but rows are selected by the given object ids.
      return BOHelperBase.loadIterator(
         session, UIViewDef.UIVIEW_DEF,
         fields, UserInterfaceView.getInternalDefaultLoadFields(),
         UserInterfaceView.getInternalAllFieldsSet(), objectIds, opt, txId );
   }

   /**
    * Helper method for create.
    */
   @Override
   public ObjectId[] create( Session session, List alObjects )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Always throws; UserInterfaceView objects cannot be created through this helper.
      throw new BusinessObjectException("UserInterfaceView objects may not be created.");
   }

   @Override
   protected ObjectId[] createInternal(
      Session session, List alObjects, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // The internal create path is refused in the same way as the public one.
      throw new BusinessObjectException("UserInterfaceView objects may not be created.");
   }

   /**
    * Helper method for load.
    */
   @Override
   public BOIterator<UserInterfaceView>
          load( Session session, BusinessObject boParent, String[] fields,
                String whereClause, String orderBy )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Only a null parent is accepted, and it means an enterprise-wide load through the session's
      // load manager; any non-null parent falls through to the exception.
      if( boParent == null )
         return session.getEnterpriseLoadManager().loadUserInterfaceViews( fields, whereClause, orderBy );

      throw new BusinessObjectException( "Invalid parent for this type of business object." );
   }

   @Override
   public BOIterator<UserInterfaceView>
          load( Session session, BusinessObject boParent,
                String[] fields, String whereClause,
                String orderBy, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // With a null parent this variant calls loadIterator directly with the given options and
      // transaction id; every other parent is rejected.
      if( boParent == null )
         return BOHelperBase.loadIterator(
            session, UIViewDef.UIVIEW_DEF,
            fields, UserInterfaceView.getInternalDefaultLoadFields(),
            UserInterfaceView.getInternalAllFieldsSet(),
            whereClause, orderBy, opt, txId );

      throw new BusinessObjectException( "Invalid parent for this type of business object." );
   }

   /**
    * Helper method for loading.
    */
   @Override
   public BOIterator<UserInterfaceView> load( Session session, String[] fields,
                                              ObjectId[] objectIds )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Delegates the multi-id load to the static load on UserInterfaceView.
      return UserInterfaceView.load( session, fields, objectIds );
   }

   /**
    * Helper method for load.
    */
   @Override
   public UserInterfaceView load( Session session, String[] fields,
                                  ObjectId objectId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Single-id form of the load, also delegated to UserInterfaceView.
      return UserInterfaceView.load( session, fields, objectId );
   }

   /**
    * Helper method for update.
    */
   @Override
   public void update( Session session, List alObjects )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Updates are refused unconditionally.
      throw new BusinessObjectException("UserInterfaceView objects may not be updated.");
   }

   @Override
   protected void updateInternal(
      Session session, List alObjects, PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // The internal update path throws just like the public one.
      throw new BusinessObjectException("UserInterfaceView objects may not be updated.");
   }

   /**
    * Helper method for delete.
    */
   @Override
   public void delete( Session session, List alObjects )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Deletes are refused unconditionally.
      throw new BusinessObjectException("UserInterfaceView objects may not be deleted.");
   }

   @Override
   public void delete( Session session, List alObjects,
                       ObjectId replacementParentId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // The replacement-parent form is refused with its own message.
      throw new BusinessObjectException("UserInterfaceView objects may not be deleted with a replacement parent.");
   }

   @Override
   protected void deleteInternal(
                    Session session, List alObjects,
                    PRequestOptions opt, RemoteTXId txId )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // The internal delete path throws just like the public delete methods.
      throw new BusinessObjectException("UserInterfaceView objects may not be deleted.");
   }
}
