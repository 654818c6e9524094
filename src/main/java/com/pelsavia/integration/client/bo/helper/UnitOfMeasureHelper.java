package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UnitMeasureDef;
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
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * This class is used to operate on <code>UnitOfMeasure</code> business objects.
 * You can obtain <code>UnitOfMeasure</code> objects by using this class's
 * {@link UnitOfMeasureHelper#load(Session, BusinessObject, String[], String, String) load()} 
 * method.  See that method for more information.
 * <P>
 */
public class UnitOfMeasureHelper extends BOHelperImpl<UnitOfMeasure> 
    implements InternalBOHelper<UnitOfMeasure>
{
  /**
   * Default constructor that provides information about
   * <code>UnitOfMeasure</code> class.
   *
   * @exception BusinessObjectException if this helper cannot be initiated 
   *            properly
   */
  UnitOfMeasureHelper() throws BusinessObjectException
  {
    // The three false flags go to the base helper unchanged; their meaning comes from that
    // constructor, so change them only together with it.
    super("UnitOfMeasure", 
          false, false, false);

    // ObjectId is the only key field. Update, delete and objectId-based loads depend on it being
    // set on each object.
    this.keyFields.add("ObjectId");

    // The plural name and the AdminCategory group are plain strings consumed outside this class.
    // Renaming them changes external naming.
    pluralName = "UnitOfMeasures";
    // Name is used as the logging field, and it is non-nullable below, so every logged instance
    // has a value for it.
    loggingFieldName = "Name";
    wsdlGroup = "AdminCategory";

    // Capacities here must equal the number of getters filled in below: eight fields, indexed 0
    // through 7. Adding a field means growing the map, the getters array and the getterTypes array
    // together, or the new index write fails with ArrayIndexOutOfBoundsException.
    fieldIndexes = new HashMap<String, Integer>(8);
    getters = new Method[8];
    getterTypes = new int[8];

    // Only four fields are writable, so the setter arrays are sized 4 and indexed 0 through 3.
    // This count is independent of the getter count above.
    writableFieldIndexes = new HashMap<String, Integer>(4);
    setters = new Method[4];
    setterTypes = new int[4];

    // Registers the Resource association under the method name loadResources. The name is a
    // string, so renaming that method breaks the link at run time, not at compile time.
    addLoadAssociation("Resource", "loadResources");

    // One Class reference is shared by every reflective lookup below, so all getters and setters
    // resolve against the UnitOfMeasure class itself.
    Class c = UnitOfMeasure.class;
    try
    {
      //getters
      //=======
      
      getters[0] = c.getMethod("getObjectId", (Class[])null);
      // Each field needs a matching triple at one index: the reflected getter, its type code in
      // getterTypes, and its name in fieldIndexes. If the index or code drifts from the getter,
      // the base helper reads a field as the wrong type.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);

      getters[1] = c.getMethod("getName", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", 1);

      getters[2] = c.getMethod("getAbbreviation", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Abbreviation", 2);

      getters[3] = c.getMethod("getSequenceNumber", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SequenceNumber", 3);

      getters[4] = c.getMethod("getCreateDate", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 4);

      getters[5] = c.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 5);

      getters[6] = c.getMethod("getCreateUser", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 6);

      getters[7] = c.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 7);  
      
      
      //setters
      //=======
        
      setters[0] = c.getMethod("setObjectId", objectIdType);
      // The setter type code for a field repeats the getter code for the same field (ObjectId uses
      // 10 in both places). Keep the two in step when a field's type changes.
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      // Setter indexes form their own sequence in writableFieldIndexes, separate from
      // fieldIndexes. They happen to match for these first four fields, but nothing here requires
      // that.
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

      setters[1] = c.getMethod("setName", stringType);
      setterTypes[1] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", Integer.valueOf(1));

      setters[2] = c.getMethod("setAbbreviation", stringType);
      setterTypes[2] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Abbreviation", Integer.valueOf(2));

      // intType selects the primitive-int overload of setSequenceNumber. getMethod matches
      // parameter types exactly, so a boxed Integer type would not find this method and would
      // throw NoSuchMethodException.
      setters[3] = c.getMethod("setSequenceNumber", intType);
      setterTypes[3] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("SequenceNumber", Integer.valueOf(3));

    }
    catch (NoSuchMethodException e)
    {
      // A missing getter or setter shows up only here, when the helper is built. The reflection
      // failure is wrapped so callers see one BusinessObjectException, with the original as its
      // cause.
      throw new BusinessObjectException(
        "Unable to initialize UnitOfMeasureHelper object", e);
    }

    // Each of these four names is also registered as a writable field above. CreateDate,
    // LastUpdateDate, CreateUser and LastUpdateUser are read-only and are not listed.
    nonNullableFields.add("Name");
    nonNullableFields.add("SequenceNumber");
    nonNullableFields.add("Abbreviation");
    nonNullableFields.add("ObjectId");

    // Runs last, after every field map is filled in, so the lengths it loads can refer to fields
    // registered above.
    loadVarCharLengths();
  }

  
  @Override
  public String[] getRequiredCreateFields()
  {
    // Required create fields are delegated to UnitOfMeasure, so this helper and the object class
    // cannot disagree about them.
    return UnitOfMeasure.getRequiredCreateFields();
  }

  
  @Override
  public String[] getAllFields()
  {
    // The field list comes from the object class, not from the reflection tables above. A field
    // added in one place but not the other gives the two views different sets.
    return UnitOfMeasure.getAllFields();
  }


  @Override
  public String[] getFilterableFields()
  {
    // Which fields may be filtered on is decided by UnitOfMeasure, not by this helper.
    return UnitOfMeasure.getFilterableFields(); 
  }


  @Override
  public String[] getWritableFields()
  {
    // The writable list comes from UnitOfMeasure and should name the same four fields registered
    // as setters above.
    return UnitOfMeasure.getWritableFields();
  }

  
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    // This default load set is also passed to every loadIterator call below, and is used there
    // when the caller gives no fields.
    return UnitOfMeasure.getInternalDefaultLoadFields();
  }

  
  @Override
  public String[] getMinimumXMLExportFields()
  {
    // Delegated to the object class, like the other field lists.
    return UnitOfMeasure.getMinimumXMLExportFields();
  }
    
    
  @Override
  public String[] getMainFields()
  {
    // The main fields are the same as the full field list; there is no narrower main set for this
    // type.
    return UnitOfMeasure.getAllFields();
  }

  
  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The helper's name is UnitOfMeasure, but the schema definition it uses is UNITMEASURE_DEF.
    // The load calls below use the same definition, and the two must stay identical.
    return UnitMeasureDef.UNITMEASURE_DEF;
  }
  

  /**
   * Returns a new empty <code>UnitOfMeasure</code> object that is linked to
   * the specified external <code>Session</code>.
   *
   * @param session  the external <code>Session</code> that network operations
   *                for this externally constructed object will be performed
   *               against.
   *
   * @return a new empty <code>UnitOfMeasure</code> object that is linked to
   *         the given external <code>Session</code>
   */
  @Override
  public UnitOfMeasure newBusinessObject(Session session)
  {
    // The new object is bound to the session but carries no field values yet.
    return new UnitOfMeasure(session);
  }


  /**
   * Returns a new <code>UnitOfMeasure</code> object with the given objectId 
   * that is linked to the specified external <code>Session</code>.
   *
   * @param session  the external <code>Session</code> that network operations
   *                for this externally constructed object will be performed
   *               against.
   * @param objectId The unique identifier for this <code>UnitOfMeasure</code>
   *                object.  By specifying an identifier for
   *                a <code>UnitOfMeasure</code> object, you place
   *                the <code>UnitOfMeasure</code> object in the 'partially
   *                loaded' state.
   *
   * @return a new <code>UnitOfMeasure</code> object with the given objectId 
   *         that is linked to the given external <code>Session</code>
   * @exception BusinessObjectException if this <code>UnitOfMeasure</code> 
   *             object cannot be faulted in properly
   */
  @Override
  public UnitOfMeasure newBusinessObject(Session session, 
                                         ObjectId objectId)
    throws BusinessObjectException
  {
    // Only the objectId is known at this point, which leaves the object partially loaded.
    return new UnitOfMeasure(session, objectId);
  }


  /**
   * Creates a UnitOfMeasure object from a row in a PrmRowSet starting
   * at the given iIndex.  If there are no rows in the PrmRowSet, or the
   * rowset is null, then this method will return null instead of creating
   * a UnitOfMeasure object.
   *
   * @param session  the external <code>Session</code> that network operations
   *                for this externally constructed object will be performed
   *               against.
   * @param rowSet  the PrmRowSet object that the BO will be created from.
   * @param iIndex index in the rowSet to retrieve data from.
   *
   * @return a new <code>UnitOfMeasure</code> object that is linked to
   *         the given external <code>Session</code>
   * @exception BusinessObjectException if this <code>UnitOfMeasure</code>
   *             object cannot be created from the rowSet properly
   */
  @Override
  protected UnitOfMeasure createFromRowSet(
    Session session,
    PrmRowSet rowSet,
    int iIndex) throws BusinessObjectException
  {
    // A null rowset and an empty rowset are treated alike and give null, not an exception. iIndex
    // is not range-checked here against a non-empty rowset.
    if ((rowSet == null) || (rowSet.getRecordCount() == 0))
    {
      return (UnitOfMeasure) null;
    }
    else
    {
      return new UnitOfMeasure(session, rowSet, iIndex);
    }
  }


  /**
   * Returns a newly created <code>UnitOfMeasure</code> array that contains
   * the specified number of elements.
   * @param iSize the number of elements in the array
   *
   * @return a new <code>UnitOfMeasure</code> array that contains the specified
   *         number of elements
   */
  @Override
  public UnitOfMeasure[] createBusinessObjectArray(int iSize)
  {
    // Callers get a correctly typed array; a zero size gives an empty array.
    return new UnitOfMeasure[iSize];
  }


  /**
   * Returns all the requested <code>UnitOfMeasure</code> objects that are
   * associated with the specified external <code>Session</code> object.
   * <P>
   *
   * @param session     the external <code>Session</code> that network
   *                    operations for the returned <code>UnitOfMeasure</code>
   *                    objects will be performed against
   * @param fields      an array of strings that contains all the fields that
   *                    the server will pre-load for this
   *                    <code>UnitOfMeasure</code> object.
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
   *         the requested <code>UnitOfMeasure</code> objects that are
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
  public BOIterator<UnitOfMeasure> load(Session session, String[] fields,
                                  String sWhereClause, String sOrderBy,
                                  PRequestOptions options,
                                  RemoteTXId txId) 
    throws  ServerException, NetworkException, BusinessObjectException
  {
    // The same default load set and all-fields set are passed on every path, so a fields argument
    // is checked against one fixed field universe.
    return BOHelperBase.<UnitOfMeasure>loadIterator(session, 
                                           UnitMeasureDef.UNITMEASURE_DEF, 
                                           fields,
                                           UnitOfMeasure.
                                               getInternalDefaultLoadFields(), 
                                           UnitOfMeasure.
                                               getInternalAllFieldsSet(), 
                                           sWhereClause, 
                                           sOrderBy,
                                           options,
                                           txId);
  }


  /**
   * Returns all the requested <code>UnitOfMeasure</code> objects that are
   * associated with the specified external <code>Session</code> object.
   * <P>
   * The objectId fields of the UnitOfMeasure objects contained in the
   * objIds array must be set in order for the proper object to be retrieved.
   * All non-objectId fields will be ignored.
   * <P>
   *
   * @param session     the external <code>Session</code> that network
   *                    operations for the returned <code>UnitOfMeasure</code>
   *                    objects will be performed against
   * @param fields      an array of strings that contains all the fields that
   *                    the server will pre-load for this
   *                    <code>UnitOfMeasure</code> object.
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
   *         the requested <code>UnitOfMeasure</code> objects that are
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
  public BOIterator<UnitOfMeasure> load(Session session, String[] fields,
                                  ObjectId[] objIds,
                                  PRequestOptions options,
                                  RemoteTXId txId) 
    throws  ServerException, NetworkException, BusinessObjectException
  {

    // Same as the where-clause load, except the rows are chosen by objectId instead of a filter.
    return BOHelperBase.<UnitOfMeasure>loadIterator(session, 
                                           UnitMeasureDef.UNITMEASURE_DEF, 
                                           fields,
                                           UnitOfMeasure.
                                               getInternalDefaultLoadFields(), 
                                           UnitOfMeasure.
                                               getInternalAllFieldsSet(), 
                                           objIds,
                                           options,
                                           txId);
  }




 /**
  * Creates <code>UnitOfMeasure</code> objects on the server and returns the
  * objectIds associated with the new objects.
  * <P>
  * For a list of required fields for this method, see the
  * {@link #getRequiredCreateFields() getRequiredCreateFields}  method.
  * <P>
  *
  * @param session  specifies the <code>Session</code> object that
  *                   identifies this web service connection.
  * @param alObjects the list of <code>UnitOfMeasure</code>
  *                        objects to create
  * @return an array of new objectIds created for the corresponding input
  *         <code>UnitOfMeasure</code>objects
  * @exception ServerException if the application server encountered an
  *            unrecoverable error processing this request
  * @exception NetworkException if an error occurred transmitting data
  *            between the client application and the application server
  * @exception BusinessObjectException if a general error occurs in the
  *            Business Object subsystem
  * @see #createInternal(Session, List, PRequestOptions, RemoteTXId)
  */
  @Override
  public ObjectId[] create(Session session,
                           List alObjects)
         throws ServerException, NetworkException,
                BusinessObjectException
  {
    // The list is copied into a typed array. An element of another type makes toArray throw
    // ArrayStoreException before anything is sent. An empty list gives an empty array.
    return UnitOfMeasure.create(session, 
                         (UnitOfMeasure[])alObjects.toArray(
                             new UnitOfMeasure[alObjects.size()]));
  }


  /**
   * Creates <code>UnitOfMeasure</code> objects on the server and returns the
   * objectIds associated with the new objects.
   * <P>
   * For a list of required fields for this method, see the
   * {@link #getRequiredCreateFields() getRequiredCreateFields}  method.
   * <P>
   *
   * @param session  specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UnitOfMeasure</code>
   *                        objects to create
   * @param opt       the options to use when sending this
   *                  request to the server.  If null, then all default options
   *                  are used.
   * @param txId    the transaction id to use for this request.  If specified,
   *              then all create operations for this request are performed
   *              within the transaction
   *
   * @return an array of new objectIds created for the corresponding input
   *         <code>UnitOfMeasure</code>objects
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   *
   * @see #getRequiredCreateFields() getRequiredCreateFields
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
    // Passes getRequiredCreateFields(), so each object must have those fields set before it is
    // sent to the server.
    return BOHelperBase.createObjects(
             session,
             getRequiredCreateFields(),
             (UnitOfMeasure[])alObjects.toArray(
                 new UnitOfMeasure[alObjects.size()]),
             opt,
             txId
           );
  }


  /**
   * Returns all the requested <code>UnitOfMeasure</code> objects that
   * are associated with the specified parent <code>BusinessObject</code>.  If
   * the <code>boParent</code> object is null, then this helper assumes a
   * parent-less object and will load orphan <code>UnitOfMeasures</code>.
   *
   * @param session     specifies the <code>Session</code> object that
   *                    identifies this web service connection.
   * @param boParent    the <code>BusinessObject</code> that is the parent of
   *                    this object
   * @param fields      an array of strings that contains all the fields that
   *                    the server will pre-load for this
   *                    <code>UnitOfMeasure</code> object.
   * @param sWhereClause the SQL 'where' clause that contains search criteria
   *                    used for filtering the result set.  May be null.
   * @param sOrderBy    the field or list of fields to sort the 
   *                    iterator's objects by.  May be null.
   * @return a {@link BOIterator} object that supports iteration over all
   *         the requested <code>UnitOfMeasure</code> objects that are associated
   *         with the specified parent <code>BusinessObject</code>.
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   */
  @Override
  public BOIterator<UnitOfMeasure> load(Session session, 
                       BusinessObject boParent, 
                       String[] fields,
                       String sWhereClause,
                       String sOrderBy) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the enterprise load manager performs the load. With a Resource parent, the
    // load is wrapped in a detached iterator. Any other parent type is rejected, not ignored.
    if (boParent == null)
      return  session.getEnterpriseLoadManager().loadUnitOfMeasures(fields,
                                                                 sWhereClause,
                                                                 sOrderBy);
    else if (boParent instanceof Resource)
      return new DetachedBOIterator<UnitOfMeasure>(((Resource)boParent).
                                         loadUnitOfMeasure(fields));
    else    
      throw new BusinessObjectException(
               "Invalid parent for this type of business object.");
  }


  /**
   * Returns all the requested <code>UnitOfMeasure</code> objects that
   * are associated with the specified parent <code>BusinessObject</code>.  If
   * the <code>boParent</code> object is null, then this helper assumes a
   * parent-less object and will load orphan <code>UnitOfMeasures</code>.
   *
   * @param session     specifies the <code>Session</code> object that
   *                    identifies this web service connection.
   * @param boParent    the <code>BusinessObject</code> that is the parent of
   *                    this object
   * @param fields      an array of strings that contains all the fields that
   *                    the server will pre-load for this
   *                    <code>UnitOfMeasure</code> object.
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
   *         the requested <code>UnitOfMeasure</code> objects that are
   *         associated with the specified parent <code>BusinessObject</code>.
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
  public BOIterator<UnitOfMeasure> load(Session session,
                                  BusinessObject boParent,
                                  String[] fields,
                                  String sWhereClause,
                                  String sOrderBy,
                                  PRequestOptions options,
                                  RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      // With no parent, this is the same query as the parentless load that takes options and txId.
      return BOHelperBase.<UnitOfMeasure>loadIterator(session,
                                            UnitMeasureDef.UNITMEASURE_DEF,
                                            fields,
                                            UnitOfMeasure.getInternalDefaultLoadFields(),
                                            UnitOfMeasure.getInternalAllFieldsSet(),
                                            sWhereClause,
                                            sOrderBy,
                                            options,
                                            txId);
    }
    else
    {
      // Links the child and parent by matching the Resource's UnitOfMeasureObjectId to this
      // object's ObjectId. The two arrays are positional pairs and must stay the same length.
      if (boParent instanceof Resource)
        return BOHelperBase.<UnitOfMeasure>loadIterator(boParent,
                                              UnitMeasureDef.UNITMEASURE_DEF,
                                              UnitOfMeasure.getInternalDefaultLoadFields(),
                                              fields,
                                              sWhereClause,
                                              sOrderBy,
                                              new String[] {"UnitOfMeasureObjectId"},
                                              new String[] {"ObjectId"},
                                              UnitOfMeasure.getInternalAllFieldsSet(),
                                              options,
                                              txId);
      else
        throw new BusinessObjectException(
                 "Invalid parent for this type of business object.");
    }
  }


  /**
   * Loads the requested <code>UnitOfMeasure</code> objects from the server.
   * <P>
   * The objectId fields of the <code>UnitOfMeasure</code> objects
   * contained in the objIds array must be set in order for the proper object
   * to be retrieved.  All non-objectId fields will be ignored.
   * <P>
   *
   * @param session      specifies the <code>Session</code> object that
   *                     identifies this web service connection.
   * @param fields       an array of strings that contains all the fields that
   *                     the server will pre-load for this
   *                     <code>UnitOfMeasure</code> objects.
   * @param objIds an array of objectIds that will be used to retrieve
   *              specific objects from the server.
   *
   * @return a {@link BOIterator} that contains all the requested
   *         <code>UnitOfMeasure</code> objects
   *
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   */
  @Override
  public BOIterator<UnitOfMeasure> load(Session session, 
                                String[] fields, 
                                ObjectId[] objIds)
         throws ServerException, NetworkException, BusinessObjectException
  {

    // Delegates to UnitOfMeasure, so any session, options or transaction defaults are set there,
    // not here.
    return UnitOfMeasure.load(session, fields, objIds);

  }


  /**
   * Loads the requested <code>UnitOfMeasure</code> object from the server.
   * <P>
   *
   * @param session      specifies the <code>Session</code> object that
   *                     identifies this web service connection.
   * @param fields       an array of strings that contains all the fields that
   *                     the server will pre-load for this
   *                     <code>UnitOfMeasure</code> object.
   * @param objId        the objectId that will be used to retrieve
   *                     a specific object from the server.
   *
   * @return the requested <code>UnitOfMeasure</code> object
   *
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsystem
   */
  @Override
  public UnitOfMeasure load(Session session, String[] fields, ObjectId objId)
         throws ServerException, NetworkException, BusinessObjectException
  {

    // Single-object counterpart of the array load, also delegated to UnitOfMeasure.
    return UnitOfMeasure.load(session, fields, objId);

  }


  /**
   * Updates (saves) the <code>UnitOfMeasure</code> objects in the database.
   * An object must have been previously loaded from the server in order for
   * that object to be updated.
   * <P>
   *
   * @param session  specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UnitOfMeasure</code>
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
    // The same typed-array copy as create. Objects must have been loaded first, so that each has
    // an ObjectId.
    UnitOfMeasure.update(session, 
                         (UnitOfMeasure[])alObjects.toArray(
                             new UnitOfMeasure[alObjects.size()]));
  }


  /**
   * Updates (saves) the <code>UnitOfMeasure</code> objects in the database.
   * An object must have been previously loaded from the server in order for
   * that object to be updated.
   * <P>
   *
   * @param session  specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UnitOfMeasure</code>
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
    // Unlike createInternal, no required-field list is passed, so updates send only the objects'
    // current values.
    BOHelperBase.updateObjects(session,
                  (UnitOfMeasure[])alObjects.toArray(
                      new UnitOfMeasure[alObjects.size()]), opt, txId);
  }


  /**
   * Deletes the persistence store representations of the
   * <code>UnitOfMeasure</code> objects in the server's database.  
   * <P>
   *
   * @param session specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UnitOfMeasure</code>
   *                        objects to delete
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsysem
   * @see #deleteInternal(Session, List, PRequestOptions, RemoteTXId)
   */
  @Override
  public void delete(Session session, List alObjects)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // Public delete goes through UnitOfMeasure; deleteInternal below goes to BOHelperBase
    // directly.
    UnitOfMeasure.delete(session, 
                         (UnitOfMeasure[])alObjects.toArray(
                             new UnitOfMeasure[alObjects.size()]));
  }


  /**
   * Deleting <code>UnitOfMeasure</code> objects with a replacement parent
   * is not supported; this method always throws.
   * <P>
   *
   * @param session specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UnitOfMeasure</code>
   *                        objects to delete
   * @param replacementParent the ObjectId of the <code>UnitOfMeasure</code>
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
    // The replacement parent is never used; this overload always throws before contacting the
    // server.
    throw new BusinessObjectException(
      "UnitOfMeasure objects may not be deleted with a replacement parent.");
  }


  /**
   * Deletes the persistence store representations of the
   * <code>UnitOfMeasure</code> objects in the server's database.
   * <P>
   *
   * @param session specifies the <code>Session</code> object that
   *                   identifies this web service connection.
   * @param alObjects the list of <code>UnitOfMeasure</code>
   *                        objects to delete
   * @param opt       the options to use when sending this
   *                  request to the server.  If null, then all default options
   *                  are used.
   * @param txId    the transaction id to use for this request.  If specified,
   *              then all delete operations for this request are performed
   *              within the transaction
   * @exception ServerException if the application server encountered an
   *            unrecoverable error processing this request
   * @exception NetworkException if an error occurred transmitting data
   *            between the client application and the application server
   * @exception BusinessObjectException if a general error occurs in the
   *            Business Object subsysem
   */
  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes null in the replacement-parent position, matching the rule that a replacement parent
    // is not supported for this type.
    BOHelperBase.deleteObjects(session, 
                  (UnitOfMeasure[])alObjects.toArray(
                      new UnitOfMeasure[alObjects.size()]), null, opt, txId);
  }
}
