package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UserColumnDef;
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
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * This class is used to operate on <code>UserFieldTitle</code> business objects.
 * You can obtain <code>UserFieldTitle</code> objects by using this class's
 * {@link UserFieldTitleHelper#load(Session, BusinessObject, String[], String, String) load()} 
 * method.  See that method for more information.
 * <P>
 */
public class UserFieldTitleHelper extends BOHelperImpl<UserFieldTitle> 
    implements InternalBOHelper<UserFieldTitle>
{
  /**
   * Default constructor that provides information about
   * <code>UserFieldTitle</code> class.
   *
   * @exception BusinessObjectException if this helper cannot be initiated 
   *            properly
   */
  UserFieldTitleHelper() throws BusinessObjectException
  {
    // Built with the same base flags as the other helpers, but create and delete are then switched
    // off explicitly below.
    super("UserFieldTitle", 
          false, false, false);

    // These flags turn off create and delete. The create and delete methods below also throw on
    // their own, so both layers refuse the operation.
    this.createAllowed = false;
    this.deleteAllowed = false;

    this.keyFields.add("ObjectId");

    pluralName = "UserFieldTitles";
    // The logging field name is empty, so no field value identifies an instance in logs.
    loggingFieldName = "";
    wsdlGroup = "AdminCategory";

    // Nine getters, indexed 0 through 8. The map, the getters array and the getterTypes array must
    // grow together when a field is added.
    fieldIndexes = new HashMap<String, Integer>(9);
    getters = new Method[9];
    getterTypes = new int[9];

    // UserDefinedTitle is the only writable field, so each setter structure has exactly one slot,
    // at index 0.
    writableFieldIndexes = new HashMap<String, Integer>(1);
    setters = new Method[1];
    setterTypes = new int[1];

    Class c = UserFieldTitle.class;
    try
    {
      //getters
      //=======
      
      getters[0] = c.getMethod("getObjectId", (Class[])null);
      // Each index pairs a reflected getter, its type code and its name. All three must move
      // together if the order changes.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);

      getters[1] = c.getMethod("getUserTableName", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("UserTableName", 1);

      getters[2] = c.getMethod("getDefaultTitle", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("DefaultTitle", 2);

      getters[3] = c.getMethod("getObjectName", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ObjectName", 3);

      getters[4] = c.getMethod("getUserDefinedTitle", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("UserDefinedTitle", 4);

      getters[5] = c.getMethod("getCreateDate", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 5);

      getters[6] = c.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 6);

      getters[7] = c.getMethod("getCreateUser", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 7);

      getters[8] = c.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 8);  
      
      
      //setters
      //=======
        
      setters[0] = c.getMethod("setUserDefinedTitle", stringType);
      // Repeats getterTypes[4], the code for the same field, so a read and a write agree on its
      // type.
      setterTypes[0] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("UserDefinedTitle", Integer.valueOf(0));

    }
    catch (NoSuchMethodException e)
    {
      // Any getter or setter missing on UserFieldTitle makes the helper fail at construction, with
      // the reflection error kept as the cause.
      throw new BusinessObjectException(
        "Unable to initialize UserFieldTitleHelper object", e);
    }


    // UserDefinedTitle is both writable and non-nullable, so an update cannot set it to null.
    nonNullableFields.add("DefaultTitle");
    nonNullableFields.add("UserDefinedTitle");
    nonNullableFields.add("UserTableName");
    nonNullableFields.add("ObjectId");

    // Runs only after all field tables are filled in.
    loadVarCharLengths();
  }


  
  @Override
  public String[] getRequiredCreateFields()
  {
    // Returns an empty array because creation is disabled; there is no required set to delegate.
    return new String[0];
  }

  
  @Override
  public String[] getAllFields()
  {
    // The field list comes from UserFieldTitle, and should match the nine reflected getters above.
    return UserFieldTitle.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    // Filterable fields are decided by the object class.
    return UserFieldTitle.getFilterableFields();
  }


  @Override
  public String[] getWritableFields()
  {
    // Should name only UserDefinedTitle, the one field given a setter above.
    return UserFieldTitle.getWritableFields();
  }

  
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    // The load calls below also pass this set, which is used when no fields are given.
    return UserFieldTitle.getInternalDefaultLoadFields();
  }

  
  @Override
  public String[] getMinimumXMLExportFields()
  {
    // Delegated to the object class.
    return UserFieldTitle.getMinimumXMLExportFields();
  }
  
  
  @Override
  public String[] getMainFields()
  {
    // As in the full field list; there is no narrower main set.
    return UserFieldTitle.getAllFields();
  }

  
  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The schema definition is USERCOLUMN_DEF, not a definition named after UserFieldTitle. Every
    // load below uses the same definition.
    return UserColumnDef.USERCOLUMN_DEF;
  }
  

  /**
   * Returns a new empty <code>UserFieldTitle</code> object that is linked to
   * the specified external <code>Session</code>.
   *
   * @param session  the external <code>Session</code> that network operations
   *                for this externally constructed object will be performed
   *               against.
   *
   * @return a new empty <code>UserFieldTitle</code> object that is linked to
   *         the given external <code>Session</code>
   */
  @Override
  public UserFieldTitle newBusinessObject(Session session)
  {
    // Gives an unsaved object that has no objectId. Create is refused, so it cannot be stored as a
    // new record.
    return new UserFieldTitle(session);
  }


  /**
   * Returns a new <code>UserFieldTitle</code> object with the given objectId 
   * that is linked to the specified external <code>Session</code>.
   *
   * @param session  the external <code>Session</code> that network operations
   *                for this externally constructed object will be performed
   *               against.
   * @param objectId The unique identifier for this <code>UserFieldTitle</code>
   *                object.  By specifying an identifier for
   *                a <code>UserFieldTitle</code> object, you place
   *                the <code>UserFieldTitle</code> object in the 'partially
   *                loaded' state.
   *
   * @return a new <code>UserFieldTitle</code> object with the given objectId 
   *         that is linked to the given external <code>Session</code>
   * @exception BusinessObjectException if this <code>UserFieldTitle</code> 
   *             object cannot be faulted in properly
   */
  @Override
  public UserFieldTitle newBusinessObject(Session session, 
                                         ObjectId objectId)
    throws BusinessObjectException
  {
    // Gives an object that is partially loaded from its objectId.
    return new UserFieldTitle(session, objectId);
  }


  /**
   * Creates a UserFieldTitle object from a row in a PrmRowSet starting
   * at the given iIndex.  If there are no rows in the PrmRowSet, or the
   * rowset is null, then this method will return null instead of creating
   * a UserFieldTitle object.
   *
   * @param session  the external <code>Session</code> that network operations
   *                for this externally constructed object will be performed
   *               against.
   * @param rowSet  the PrmRowSet object that the BO will be created from.
   * @param iIndex index in the rowSet to retrieve data from.
   *
   * @return a new <code>UserFieldTitle</code> object that is linked to
   *         the given external <code>Session</code>
   * @exception BusinessObjectException if this <code>UserFieldTitle</code>
   *             object cannot be created from the rowSet properly
   */
  @Override
  protected UserFieldTitle createFromRowSet(
    Session session,
    PrmRowSet rowSet,
    int iIndex) throws BusinessObjectException
  {
    // A null or empty rowset gives null, not an exception.
    if ((rowSet == null) || (rowSet.getRecordCount() == 0))
    {
      return (UserFieldTitle) null;
    }
    else
    {
      return new UserFieldTitle(session, rowSet, iIndex);
    }
  }


  /**
   * Returns a newly created <code>UserFieldTitle</code> array that contains
   * the specified number of elements.
   * @param iSize the number of elements in the array
   *
   * @return a new <code>UserFieldTitle</code> array that contains the specified
   *         number of elements
   */
  @Override
  public UserFieldTitle[] createBusinessObjectArray(int iSize)
  {
    // A zero size gives an empty array.
    return new UserFieldTitle[iSize];
  }


  /**
   * Returns all the requested <code>UserFieldTitle</code> objects that are
   * associated with the specified external <code>Session</code> object.
   * <P>
   *
   * @param session     the external <code>Session</code> that network
   *                    operations for the returned <code>UserFieldTitle</code>
   *                    objects will be performed against
   * @param fields      an array of strings that contains all the fields that
   *                    the server will pre-load for this
   *                    <code>UserFieldTitle</code> object.
   * @param sWhereClause the SQL 'where' clause that contains search criteria
   *              used to filter objects to retrieve.
   * @param sOrderBy    the field or list of fields to sort the iterator's
   *                    objects by
   * @param options   the options to use when sending this
   *                  request to the server.  If null, then all default options
   *                  are used.
   * @param txId     the transaction id to use for this request.  If null,
   *              then a new transaction is created by the server.  This can
   *              be used to perform multiple requests within the same
   *              transaction.

   * @return a {@link BOIterator} object that supports iteration over all
   *         the requested <code>UserFieldTitle</code> objects that are
   *         associated with the specified external <code>Session</code> object
   *
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the 
   *            Business Object subsytem
   */
  @Override
  public BOIterator<UserFieldTitle> load(Session session, String[] fields,
                                  String sWhereClause, String sOrderBy,
                                  PRequestOptions options,
                                  RemoteTXId txId) 
    throws  ServerException, NetworkException, BusinessObjectException
  {
    // Parentless query, with the field universe fixed by UserFieldTitle.
    return BOHelperBase.<UserFieldTitle>loadIterator(session, 
                                           UserColumnDef.USERCOLUMN_DEF, 
                                           fields,
                                           UserFieldTitle.
                                               getInternalDefaultLoadFields(), 
                                           UserFieldTitle.
                                               getInternalAllFieldsSet(), 
                                           sWhereClause, 
                                           sOrderBy,
                                           options,
                                           txId);
  }


  /**
   * Returns all the requested <code>UserFieldTitle</code> objects that are
   * associated with the specified external <code>Session</code> object.
   * <P>
   * The objectId fields of the UserFieldTitle objects contained in the
   * objIds array must be set in order for the proper object to be retrieved.
   * All non-objectId fields will be ignored.
   * <P>
   *
   * @param session     the external <code>Session</code> that network
   *                    operations for the returned <code>UserFieldTitle</code>
   *                    objects will be performed against
   * @param fields      an array of strings that contains all the fields that
   *                    the server will pre-load for this
   *                    <code>UserFieldTitle</code> object.
   * @param objIds     an array of objectIds that will be used to retrieve
   *              specific objects from the server.
   * @param options   the options to use when sending this
   *                  request to the server.  If null, then all default options
   *                  are used.
   * @param txId     the transaction id to use for this request.  If null,
   *              then a new transaction is created by the server.  This can
   *              be used to perform multiple requests within the same
   *              transaction.

   * @return a {@link BOIterator} object that supports iteration over all
   *         the requested <code>UserFieldTitle</code> objects that are
   *         associated with the specified external <code>Session</code> object
   *
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the 
   *            Business Object subsytem
   */
  @Override
  public BOIterator<UserFieldTitle> load(Session session, String[] fields,
                                  ObjectId[] objIds,
                                  PRequestOptions options,
                                  RemoteTXId txId) 
    throws  ServerException, NetworkException, BusinessObjectException
  {

    // The rows to load are chosen by objectId.
    return BOHelperBase.<UserFieldTitle>loadIterator(session, 
                                           UserColumnDef.USERCOLUMN_DEF, 
                                           fields,
                                           UserFieldTitle.
                                               getInternalDefaultLoadFields(), 
                                           UserFieldTitle.
                                               getInternalAllFieldsSet(), 
                                           objIds,
                                           options,
                                           txId);
  }




 /**
  * Creating <code>UserFieldTitle</code> objects is not supported; this
  * method always throws.
  * <P>
  *
  * @param session  specifies the <code>Session</code> object that
  *                   identifies this web service connection.
  * @param alObjects the list of <code>UserFieldTitle</code>
  *                        objects to create
  * @return never returns normally
  * @exception ServerException if the application server encountered an
  *            unrecoverable error processing this request
  * @exception NetworkException if an error occurred transmitting data
  *            between the client application and the application server
  * @exception BusinessObjectException always, since these objects may not
  *            be created
  */
  @Override
  public ObjectId[] create(Session session,
                           List alObjects)
         throws ServerException, NetworkException,
                BusinessObjectException
  {
    // Always throws, whatever the arguments, so no network call is made.
    throw new BusinessObjectException(
      "UserFieldTitle objects may not be created.");
  }


  /**
   * Creating <code>UserFieldTitle</code> objects is not supported; this
   * method always throws.
   * <P>
   *
   * @param session  specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UserFieldTitle</code>
   *                        objects to create
   * @param opt       the options to use when sending this
   *                  request to the server.
   * @param txId    the transaction id to use for this request.
   *
   * @return never returns normally
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException always, since these objects may not
   *            be created
   *
   * @see #create(Session, List)
   */
  @Override
  protected ObjectId[] createInternal(Session session,
                           List alObjects,
                           PRequestOptions opt,
                           RemoteTXId txId)
         throws ServerException, NetworkException,
                BusinessObjectException
  {
    // Matches create; the internal path refuses creation as well, so base helper code cannot reach
    // the server this way.
    throw new BusinessObjectException(
      "UserFieldTitle objects may not be created.");
  }


  /**
   * Returns all the requested <code>UserFieldTitle</code> objects.  The
   * <code>boParent</code> object must be null; no parent type is supported.
   *
   * @param session     specifies the <code>Session</code> object that
   *                    identifies this web service connection.
   * @param boParent    the <code>BusinessObject</code> that is the parent of
   *                    this object; must be null
   * @param fields      an array of strings that contains all the fields that
   *                    the server will pre-load for this
   *                    <code>UserFieldTitle</code> object.
   * @param sWhereClause the SQL 'where' clause that contains search criteria
   *                    used for filtering the result set.  May be null.
   * @param sOrderBy    the field or list of fields to sort the 
   *                    iterator's objects by.  May be null.
   * @return a {@link BOIterator} object that supports iteration over all
   *         the requested <code>UserFieldTitle</code> objects.
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   */
  @Override
  public BOIterator<UserFieldTitle> load(Session session, 
                       BusinessObject boParent, 
                       String[] fields,
                       String sWhereClause,
                       String sOrderBy) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only a null parent is accepted; any parent object is rejected.
    if (boParent == null)
      return  session.getEnterpriseLoadManager().loadUserFieldTitles(fields,
                                                                 sWhereClause,
                                                                 sOrderBy);
    else    
      throw new BusinessObjectException(
               "Invalid parent for this type of business object.");
  }


  /**
   * Returns all the requested <code>UserFieldTitle</code> objects.  The
   * <code>boParent</code> object must be null; no parent type is supported.
   *
   * @param session     specifies the <code>Session</code> object that
   *                    identifies this web service connection.
   * @param boParent    the <code>BusinessObject</code> that is the parent of
   *                    this object; must be null
   * @param fields      an array of strings that contains all the fields that
   *                    the server will pre-load for this
   *                    <code>UserFieldTitle</code> object.
   * @param sWhereClause the SQL 'where' clause that contains criteria used for
   *                    filtering the result set.  May be null.
   * @param sOrderBy    the field or list of fields to sort the
   *                    iterator's objects by.  May be null.
   * @param options   the options to use when sending this
   *                  request to the server.  If null, then all default options
   *                  are used.
   * @param txId    the transaction id to use for this request.  If specified,
   *              then all operations for this request are performed
   *              within the transaction

   * @return a {@link BOIterator} object that supports iteration over all
   *         the requested <code>UserFieldTitle</code> objects.
   *
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   */
  @Override
  @SuppressWarnings("unchecked")
  public BOIterator<UserFieldTitle> load(Session session,
                                  BusinessObject boParent,
                                  String[] fields,
                                  String sWhereClause,
                                  String sOrderBy,
                                  PRequestOptions options,
                                  RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // As in the load above, a null parent is the only accepted case.
    if (boParent == null)
    {
      return BOHelperBase.<UserFieldTitle>loadIterator(session,
                                            UserColumnDef.USERCOLUMN_DEF,
                                            fields,
                                            UserFieldTitle.getInternalDefaultLoadFields(),
                                            UserFieldTitle.getInternalAllFieldsSet(),
                                            sWhereClause,
                                            sOrderBy,
                                            options,
                                            txId);
    }
    else
    {
      // No parent type is supported, so there is no link-field mapping here.
      throw new BusinessObjectException(
               "Invalid parent for this type of business object.");
    }
  }


  /**
   * Loads the requested <code>UserFieldTitle</code> objects from the server.
   * <P>
   * The objectId fields of the <code>UserFieldTitle</code> objects
   * contained in the objIds array must be set in order for the proper object
   * to be retrieved.  All non-objectId fields will be ignored.
   * <P>
   *
   * @param session      specifies the <code>Session</code> object that
   *                     identifies this web service connection.
   * @param fields       an array of strings that contains all the fields that
   *                     the server will pre-load for this
   *                     <code>UserFieldTitle</code> objects.
   * @param objIds an array of objectIds that will be used to retrieve
   *              specific objects from the server.
   *
   * @return a {@link BOIterator} that contains all the requested
   *         <code>UserFieldTitle</code> objects
   *
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   */
  @Override
  public BOIterator<UserFieldTitle> load(Session session, 
                                String[] fields, 
                                ObjectId[] objIds)
         throws ServerException, NetworkException, BusinessObjectException
  {

    // Delegated to UserFieldTitle.
    return UserFieldTitle.load(session, fields, objIds);

  }


  /**
   * Loads the requested <code>UserFieldTitle</code> object from the server.
   * <P>
   *
   * @param session      specifies the <code>Session</code> object that
   *                     identifies this web service connection.
   * @param fields       an array of strings that contains all the fields that
   *                     the server will pre-load for this
   *                     <code>UserFieldTitle</code> object.
   * @param objId        the objectId that will be used to retrieve
   *                     a specific object from the server.
   *
   * @return the requested <code>UserFieldTitle</code> object
   *
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   */
  @Override
  public UserFieldTitle load(Session session, String[] fields, ObjectId objId)
         throws ServerException, NetworkException, BusinessObjectException
  {

    // Single-object load, delegated to UserFieldTitle.
    return UserFieldTitle.load(session, fields, objId);

  }


  /**
   * Updates (saves) the <code>UserFieldTitle</code> objects in the database.
   * An object must have been previously loaded from the server in order for
   * that object to be updated.
   * <P>
   *
   * @param session  specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UserFieldTitle</code>
   *                        objects to update
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   * @see #updateInternal(Session, List, PRequestOptions, RemoteTXId)
   */
  @Override
  public void update(Session session,
           List alObjects
          )
         throws ServerException, NetworkException, BusinessObjectException
  {
    // Update is the only write allowed; only UserDefinedTitle has a setter to change.
    UserFieldTitle.update(session, 
                         (UserFieldTitle[])alObjects.toArray(
                             new UserFieldTitle[alObjects.size()]));
  }


  /**
   * Updates (saves) the <code>UserFieldTitle</code> objects in the database.
   * An object must have been previously loaded from the server in order for
   * that object to be updated.
   * <P>
   *
   * @param session  specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UserFieldTitle</code>
   *                        objects to update
   * @param opt       the options to use when sending this
   *                  request to the server.  If null, then all default options
   *                  are used.
   * @param txId    the transaction id to use for this request.  If specified,
   *              then all update operations for this request are performed
   *              within the transaction
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   * @see #update(Session, List)
   */
  @Override
  protected void updateInternal(Session session,
           List alObjects,
           PRequestOptions opt,
           RemoteTXId txId
          )
         throws ServerException, NetworkException, BusinessObjectException
  {
    // Update runs even though create and delete are disabled.
    BOHelperBase.updateObjects(session,
                  (UserFieldTitle[])alObjects.toArray(
                      new UserFieldTitle[alObjects.size()]), opt, txId);
  }


  /**
   * Deleting <code>UserFieldTitle</code> objects is not supported; this
   * method always throws.
   * <P>
   *
   * @param session specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UserFieldTitle</code>
   *                        objects to delete
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException always, since these objects may not
   *            be deleted
   */
  @Override
  public void delete(Session session, List alObjects)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // Always throws; deletion is refused whatever the arguments.
    throw new BusinessObjectException(
      "UserFieldTitle objects may not be deleted.");
  }


  /**
   * Deleting <code>UserFieldTitle</code> objects with a replacement parent
   * is not supported; this method always throws.
   * <P>
   *
   * @param session specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UserFieldTitle</code>
   *                        objects to delete
   * @param replacementParent the ObjectId of the <code>UserFieldTitle</code>
   *                        object to replace the objects in the alObjects array.
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException always, since a replacement parent
   *            is not supported
   * @see #delete(Session, List)
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // The replacement parent is never used; this overload always throws.
    throw new BusinessObjectException(
      "UserFieldTitle objects may not be deleted with a replacement parent.");
  }


  /**
   * Deleting <code>UserFieldTitle</code> objects is not supported; this
   * method always throws.
   * <P>
   *
   * @param session specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UserFieldTitle</code>
   *                        objects to delete
   * @param opt       the options to use when sending this
   *                  request to the server.
   * @param txId    the transaction id to use for this request.
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException always, since these objects may not
   *            be deleted
   */
  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // The internal delete also refuses, so every delete path throws.
    throw new BusinessObjectException(
      "UserFieldTitle objects may not be deleted.");
  }
}
