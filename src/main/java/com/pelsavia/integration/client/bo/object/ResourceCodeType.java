package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.network.NetworkException;

/**
* Business Object Class for Resource Code Types.
*
* @primaverabo
*/
@SuppressWarnings("deprecation")
public class ResourceCodeType
  extends com.pelsavia.integration.client.bo.BusinessObject
{
  /**
   * Constructor.
   * <p>
   * Creates a new transient (unsaved) ResourceCodeType Business Object in memory.</p>
   * <p>
   * For XML import, this constructor creates a new ResourceCodeType Business Object
   * based on the &lt;ResourceCodeType&gt; XML element.</p>
   * <p>
   * For dependency injection, this constructor is required for invoking setter methods on
   * a new ResourceCodeType business object.</p>
   * <p>
   * A transient (unsaved) ResourceCodeType Business Object can be saved to the database
   * by calling the {@link #create()} method.</p>
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   */
  public ResourceCodeType(Session session)
  {
    super(session, ResourceCodeTypeDef.RESOURCECODETYPE_DEF);
  }

  /**
   * Constructor.
   * <p>
   * This constructor creates a ResourceCodeType object identified by the given
   * ObjectId.</p>
   * <p>
   * This constructor is used to create strongly typed clones (reference copies) of the ResourceCodeType
   * objects contained in an iterator. This is useful when ResourceCodeType objects are passed
   * across method boundaries in an application (or across remote method calls in a
   * J2EE application).
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param objId The object ID by which the ResourceCodeType business objects are identified.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public ResourceCodeType(Session session, ObjectId objId)
         throws BusinessObjectException
  {
    super(session, ResourceCodeTypeDef.RESOURCECODETYPE_DEF, objId);
  }

  /**
   * Constructor.
   * <p>
   * This constructor creates a ResourceCodeType object by parsing one row in a
   * PrmRowSet.</p>
   * <p>
   * This constructor allows multiple ResourceCodeType objects to be efficiently created,
   * without returning multiple values from a single method call in a
   * RMI/IIOP application.</p>
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param rowSet The PrmRowSet from which data is to be parsed.
   * @param iIndex The row index within the PrmRowSet from which data is to
   *   be parsed.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public ResourceCodeType( Session session,
    com.pelsavia.infr.db.PrmRowSet rowSet,
    int iIndex)
           throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    super(session, ResourceCodeTypeDef.RESOURCECODETYPE_DEF, rowSet, iIndex);

  }

  /**
   * Saves this new ResourceCodeType Business Object in the database. All required
   * fields for this Business Object must be specified prior to invoking the
   * create method on this object.
   *
   * @return The ObjectId value of the newly created ResourceCodeType business object
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public ObjectId create()
         throws ServerException, NetworkException, BusinessObjectException
  {
    return super.createObject(getRequiredCreateFields());
  }

  /**
   * Saves multiple ResourceCodeType objects to the database.  All required
   * fields must be specified for each object prior to invoking this method.
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param resourcecodetypes An array of one or more ResourceCodeType objects to be
   *   created.
   * @return An array of ObjectId datatypes.  Each element in the array corresponds
   *   to the element with the same index in the resourcecodetypes parameter.  The value
   *   of each ObjectId is the ID of the Business Object that was created in
   *   the database.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static ObjectId[] create( Session session, ResourceCodeType[] resourcecodetypes)
         throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.createObjects(session,
      getRequiredCreateFields(),
      resourcecodetypes);
  }

  /**
   * Loads a ResourceCodeType BusinessObject from the database.
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param fields An array of field names.  Each field name in the list
   *   corresponds to a field in the Business Object class that is in turn
   *   loaded into the corresponding member variable of that
   *   Business Object.
   *   <p>Because of the extensive levels of aggregation
   *   and associations in Business Objects, a ResourceCodeType business object may contain a large amount of data.
   *   To manage network performance, only field data specified is loaded into a Business Object.
   *   If necessary, data in unloaded fields can be loaded later explicitly
   *   through associations, by using aggregate objects, or implicitly by using
   *   Business Object methods that query the database directly.
   *
   *   <p>Performance can also be improved by using methods in the PrmRowSet
   *   class to efficiently iterate through fields which are loaded in an array.
   *   This technique is often used for large-scale reporting.
   *
   * @param objId The ObjectId that identifies the ResourceCodeType Business Object.
   * @return The newly loaded ResourceCodeType Business Object.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static ResourceCodeType load( Session session, String[] fields, ObjectId objId)
         throws ServerException, NetworkException, BusinessObjectException
  {
    return (ResourceCodeType)BusinessObject.loadObject(session,
      ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
      getInternalDefaultLoadFields(),
      fields,
      objId,
      getInternalAllFieldsSet(),
      null,
      null);
  }

  /**
   * Loads multiple ResourceCodeType objects from the database.
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param fields An array of field names.  Each field name in the list
   *   corresponds to a field in the Business Object class that is in turn
   *   loaded into the corresponding member variable of that
   *   Business Object.
   * @param objIds An array of Object IDs (ObjectId datatype).  The value of
   *   each ObjectId in the array is the ID of a Business Object that is to
   *   be loaded from the database.
   * @return An iterator，containing each ResourceCodeType BusinessObject requested.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static BOIterator<ResourceCodeType> load( Session session, String[] fields, ObjectId[] objIds)
         throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.loadObjects(session,
      ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
      getInternalDefaultLoadFields(),
      fields,
      objIds,
      getInternalAllFieldsSet(),
      null,
      null);
  }

  /**
   * Saves the current values in the fields of this transient ResourceCodeType Business Object in the database.
   *
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  @Override
  public void update()
         throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }

  /**
   * Updates fields on an array of transient ResourceCodeType business objects in the database.
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param resourcecodetypes An array of ResourceCodeType business objects to be updated.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static void update( Session session, ResourceCodeType[] resourcecodetypes)
         throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session, resourcecodetypes);
  }

  /**
   * Deletes a ResourceCodeType from the database.
   *
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  @Override
  public void delete()
         throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }

  /**
   * Deletes ResourceCodeType Business Objects from the database.
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param resourcecodetypes An array of ResourceCodeType Business Objects to be deleted.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static void delete( Session session, ResourceCodeType[] resourcecodetypes)
         throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.deleteObjects(session, resourcecodetypes, null);
  }

  /**
   * Performs a dynamic query to load the root ResourceCodes (those without a parent)
   * associated with this ResourceCodeType Business Object.
   *
   * @param fields An array of ResourceCode BusinessObject field names.
   * Each field name in the list
   * corresponds to a field in the ResourceCode business object that is
   * in turn loaded into the corresponding member variable in the Business Object.
   * <p>Because of the extensive levels of aggregation and associations in
   * ResourceCode BusinessObjects, retrieving ResourceCode BusinessObjects
   * can potentially return a substantial amount of data.
   * Returning large amounts of data
   * can impact performance of the application and server.
   * To manage network performance, only field data specified is loaded into the resulting ResourceCode business object.
   * If necessary, data in unloaded fields can be loaded later explicitly through associations,
   * by using aggregate objects, or implicitly by using Business Object methods
   * that query the database directly.
   *
   * @return An iterator，containing the set of ResourceCode business objects that meet the
   * specified filter criteria.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public BOIterator<ResourceCode> loadRootResourceCodes(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The fixed filter keeps only codes with no parent. The empty string means no ordering. The
    // join matches this type's ObjectId against ResourceCode's CodeTypeObjectId.
    return queryWithAddOns(ResourceCodeDef.RESOURCECODE_DEF,
      ResourceCode.getInternalDefaultLoadFields(),
        fields,
          "ParentObjectId is NULL",
          "",
          new String[] {"ObjectId"},
          new String[] {"CodeTypeObjectId"},
          ResourceCode.getInternalAllFieldsSet(), null, null);
  }

  /**
   * Performs a dynamic query to load all ResourceCodes
   * associations to this ResourceCodeType Business Object.
   *
   * <p>Most ResourceCodeType Business Objects contain a set of ResourceCodes associations.
   * This method allows the application to dynamically traverse through
   * the entire set of ResourceCode associations, one at a time
   *
   * @param fields An array of ResourceCode BusinessObject field names.
   * Each field name in the list
   * corresponds to a field in the ResourceCode business object that is
   * in turn loaded into the corresponding member variable in the Business Object.
   * <p>Because of the extensive levels of aggregation and associations in
   * ResourceCode BusinessObjects, retrieving ResourceCode BusinessObjects
   * can potentially return a substantial amount of data.
   * Returning large amounts of data
   * can impact performance of the application and server.
   * To manage network performance, only field data specified is loaded into the resulting ResourceCode business object.
   * If necessary, data in unloaded fields can be loaded later explicitly through associations,
   * by using aggregate objects, or implicitly by using Business Object methods
   * that query the database directly.
   * @param sOrderBy An Order By clause.
   * <p>This parameter should contain a valid SQL92
   * order by clause specifying the order in which the business objects should
   * be returned.<p>.
   * <p>For example, <br>
   * "ws.name" [Orders the list by WorkShift name in ascending order]<br>
   * "ws.name desc" [Orders the list by WorkShift name in descending order]<br></p>
   * <p>Or null if no order is specified.</p>
   * @param sWhereClause A Where clause.
   * <P>This parameter should contain a valid SQL92
   * Where clause or be a null value.<p>
   * <p>For example, <br>
   * "ws.default_flag = 'Y'"<br></p>
   *
   * @return An iterator，containing the set of ResourceCode business objects that meet the
   * specified filter criteria.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public BOIterator<ResourceCode> loadAllResourceCodes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The caller's where and order clauses go through unchanged, in addition to the fixed join on
    // CodeTypeObjectId. Null means no filter or no ordering.
    return queryWithAddOns(ResourceCodeDef.RESOURCECODE_DEF,
      ResourceCode.getInternalDefaultLoadFields(),
      fields,
      sWhereClause,
      sOrderBy,
      new String[] {"ObjectId"},
      new String[] {"CodeTypeObjectId"},
      ResourceCode.getInternalAllFieldsSet(), null, null);
  }

  /**
   * Performs a dynamic query to load all ResourceCodeAssignments
   * associations to this ResourceCodeType Business Object.
   *
   * <p>Most ResourceCodeType Business Objects contain a set of ResourceCodeAssignments associations.
   * This method allows the application to dynamically traverse through
   * the entire set of ResourceCodeAssignment associations, one at a time
   *
   * @param fields An array of ResourceCodeAssignment BusinessObject field names.
   * Each field name in the list
   * corresponds to a field in the ResourceCodeAssignment business object that is
   * in turn loaded into the corresponding member variable in the Business Object.
   * <p>Because of the extensive levels of aggregation and associations in
   * ResourceCodeAssignment BusinessObjects, retrieving ResourceCodeAssignment BusinessObjects
   * can potentially return a substantial amount of data.
   * Returning large amounts of data
   * can impact performance of the application and server.
   * To manage network performance, only field data specified is loaded into the resulting ResourceCodeAssignment business object.
   * If necessary, data in unloaded fields can be loaded later explicitly through associations,
   * by using aggregate objects, or implicitly by using Business Object methods
   * that query the database directly.
   * @param sOrderBy An Order By clause.
   * <p>This parameter should contain a valid SQL92
   * order by clause specifying the order in which the business objects should
   * be returned.<p>.
   * <p>For example, <br>
   * "ws.name" [Orders the list by WorkShift name in ascending order]<br>
   * "ws.name desc" [Orders the list by WorkShift name in descending order]<br></p>
   * <p>Or null if no order is specified.</p>
   * @param sWhereClause A Where clause.
   * <P>This parameter should contain a valid SQL92
   * Where clause or be a null value.<p>
   * <p>For example, <br>
   * "ws.default_flag = 'Y'"<br></p>
   *
   * @return An iterator，containing the set of ResourceCodeAssignment business objects that meet the
   * specified filter criteria.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public BOIterator<ResourceCodeAssignment> loadResourceCodeAssignments(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Matches this type's ObjectId against the assignment's ResourceCodeTypeObjectId, so every
    // assignment for every resource under this type is returned.
    return queryWithAddOns(ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
      ResourceCodeAssignment.getInternalDefaultLoadFields(),
      fields,
      sWhereClause,
      sOrderBy,
      new String[] {"ObjectId"},
      new String[] {"ResourceCodeTypeObjectId"},
      ResourceCodeAssignment.getInternalAllFieldsSet(), null, null);
  }

  /**
   * Returns the name of the field containing the code value ObjectId for the given Code Type.
   *
   * Codes provide a way to classify business objects - such as activities, projects,
   * resources or resource assignments - to help users search on any possible criteria that might apply to them.
   * Examples of codes include location, region, classification, currency, etc.
   *
   * @param codeTypeObjectId The ObjectId of the code type.
   * @return The field name of the field to display the value of the associated code.
   */
  @Deprecated
  public static String getCodeValueObjectIdFieldName( ObjectId codeTypeObjectId)
  {
    // Passes straight to the shared BusinessObject implementation. Kept only for existing callers.
    return BusinessObject.getCodeValueObjectIdFieldName( codeTypeObjectId);
  }

  /**
   * Returns the name of the field containing the code value ObjectId for this Code Type.
   *
   * Codes provide a way to classify business objects - such as activities, projects,
   * resources or resource assignments - to help users search on any possible criteria that might apply to them.
   * Examples of codes include location, region, classification, currency, etc.
   *
   * @return The field name of the field to display the value of the associated code.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  @Override
  @Deprecated
  public String getCodeValueObjectIdFieldName()
    throws BusinessObjectException
  {
    // Uses this object's own code type. It needs ObjectId to be loaded or set.
    return super.getCodeValueObjectIdFieldName();
  }

  /**
   * Returns the FieldName containing the CodeValue associated with the given code type.
   *
   * Codes provide a way to classify business objects - such as activities, projects,
   * resources or resource assignments - to help users search on any possible criteria that might apply to them.
   * Examples of codes include location, region, classification, currency, etc.
   *
   * @param codeTypeObjectId The ObjectId of the associated code type for which associated value fieldname is being retrieved.
   * 
   * @return The field name of the mapped CodeValue field.
   */
  @Deprecated
  public static String getCodeValueFieldName( ObjectId codeTypeObjectId)
  {
      return BusinessObject.getCodeValueFieldName( codeTypeObjectId);
  }

  /**
   * Returns the FieldName containing the CodeValue associated with this code type.
   *
   * Codes provide a way to classify business objects - such as activities, projects,
   * resources or resource assignments - to help users search on any possible criteria that might apply to them.
   * Examples of codes include location, region, classification, currency, etc.
   *
   * @return The field name of the mapped CodeValue field.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  @Override
  @Deprecated
  public String getCodeValueFieldName()
    throws BusinessObjectException
  {
      return super.getCodeValueFieldName();
  }


  /**
   * Returns the code type ObjectId represented by the input code value ObjectId field name.
   *
   * @param sFieldName The field name for which an ObjectId is to be retrieved.
   * 
   * @return The Objectid of the mapped CodeType field.
   * @throws InvalidFieldException Thrown if the field name is not valid.
   */
  @Deprecated
  public static ObjectId parseCodeValueObjectIdFieldName( String sFieldName) throws InvalidFieldException
  {
      // The reverse of getCodeValueObjectIdFieldName. Field names that do not match throw
      // InvalidFieldException.
      return BusinessObject.parseCodeValueObjectIdFieldName( sFieldName);
  }

  /**
   * Returns the code type ObjectId represented by the input code value field name.
   *
   * @param sFieldName The field name for which an ObjectId is to be retrieved.
   * 
   * @return The Objectid of the mapped CodeType field.
   * @throws InvalidFieldException Thrown if the field name is not valid.
   */
  @Deprecated
  public static ObjectId parseCodeValueFieldName( String sFieldName) throws InvalidFieldException
  {
    return BusinessObject.parseCodeValueFieldName( sFieldName);
  }

  /**
   * Returns the ObjectId value in the associated  ObjectId field of the API.
   *
   * @return An ObjectId value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  @Override
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    // For a code type, slot 0 holds its single-part ObjectId, unlike the two-part key of an
    // assignment.
    return getObjectId4( 0);
  }

  /**
   * Sets the ObjectId in the associated ObjectId field of the API
   *
   * @param  o The ObjectId in the associated ObjectId field of the API
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  @Override
  public void setObjectId(ObjectId o)
    throws BusinessObjectException
  {
    // Null is refused so the identity slot is never cleared.
    if( o == null )
    {
      throw new InvalidValueException( "Field \"ObjectId\" in ResourceCodeType may not be set to null.");
    }

    setObjectIdField( 0, o );
  }

  /**
   * Returns the signed int value in the associated  SequenceNumber field of the API.
   *
   * @return An int value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public int getSequenceNumber()
    throws BusinessObjectException
  {
    // The int getters read through getFieldIdValue. The shown code does not say what comes back
    // when the field is not loaded.
    return getFieldIdValue( 1);
  }

  /**
   * Sets a signed int value into the associated  SequenceNumber field of the API.
   * @param  i A signed int value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public void setSequenceNumber(int i)
    throws BusinessObjectException
  {
    setIntField( 1, i );
  }

  /**
   * Returns the String value in the associated  Name field of the API.
   *
   * @return A String value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public String getName()
    throws BusinessObjectException
  {
    return getFieldStringValue( 2);
  }

  /**
   * Sets a String value into the associated  Name field of the API.
   * Name is the descriptive name of the ResourceCodeType.
   * It is a required field for create operations.
   * The maximum length for Name is 40 characters, and it must not be empty, nor contain only spaces.
   * @param  s A String value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public void setName(String s)
    throws BusinessObjectException
  {
    // The checks run in order: null first, then length over 40, then blank. A 41-character string
    // of spaces fails on length, not on the blank check.
    if( s == null )
    {
      throw new InvalidValueException( "Field \"Name\" in ResourceCodeType may not be set to null.");
    }

    // Length is tested on the untrimmed string, so leading and trailing spaces count toward the
    // limit of 40.
    if( s.length() > 40)
    {
      throw new InvalidValueException( "Field \"Name\" in ResourceCodeType may not contain more than 40 characters.");
    }
    else if( s.trim().length() == 0)
    {
      throw new InvalidValueException( "Field \"Name\" in ResourceCodeType may not be of zero length.");
    }
    setStringField( 2, s );
  }

  /**
   * Returns the signed int value in the associated  Length field of the API.
   *
   * @return An int value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public int getLength()
    throws BusinessObjectException
  {
    return getFieldIdValue( 3);
  }

  /**
   * Sets a signed int value into the associated  Length field of the API.
   * Length is the number of characters accepted for the ResourceCodeType.
   * The minimum length is a value of 1, and the maximum is 20.
   * @param  i A signed int value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public void setLength(int i)
    throws BusinessObjectException
  {
    // The allowed range is 1 to 20 inclusive. For example, 0 and 21 are refused, while 1 and 20
    // are accepted.
    if( i < 1)
    {
      throw new InvalidValueException( "Value for field \"Length\" in ResourceCodeType may not be set to less than 1.");
    }
    else if( i > 20)
    {
      throw new InvalidValueException( "Value for field \"Length\" in ResourceCodeType may not be set to greater than 20.");
    }
    setIntField( 3, i );
  }

  /**
   * A Yes/No field with no value reads as false, so "unset" and "No" cannot be told apart through
   * this getter.
   */
  public boolean getIsSecureCode()
    throws BusinessObjectException
  {

    // Uses getYesNo(4).getBoolean(), which can be null, so the null check that follows is needed
    // before unboxing.
    Boolean b = getYesNo( 4).getBoolean();

    if (b == null)
    {
      return false;
    }
    else
    {
      return b.booleanValue();
    }
  }

  public void setIsSecureCode( boolean b )
    throws BusinessObjectException
  {
    // Stored as a YesNo value in slot 4, the same slot getIsSecureCode reads.
    setYesNoField(4, YesNo.getYesNo(b) );
  }

  /**
   * Returns the CreateDate value in the associated  CreateDate field of the API.
   *
   * @return A Date value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public java.util.Date getCreateDate()
    throws BusinessObjectException
  {
    // The audit fields use slots 5 to 8. They are read-only here and are not in writableFields.
    return getDate2(5);
  }
  /**
   * Returns the LastUpdateDate value in the associated  LastUpdateDate field of the API.
   *
   * @return A Date value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public java.util.Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(6);
  }
  /**
   * Returns the CreateUser value in the associated  CreateUser field of the API.
   *
   * @return A String value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue( 7);
  }
  /**
   * Returns the LastUpdateUser value in the associated  LastUpdateUser field of the API.
   *
   * @return A String value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue( 8);
  }

  /**
   * A private array listing fields that are required to
   * be set prior to saving this business object to the database.
   */
  private static final String[] requiredCreateFields =
  {
    "Name"
  };

  /**
   * An array listing fields that are required to
   * be set prior to saving this business object to the database.
   */
  public static String[] getRequiredCreateFields()
  {
    // Name is the only required create field. Its setter enforces non-null, non-blank and at most
    // 40 characters.
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy( requiredCreateFields, 0, fields, 0, iNumFields);
    return ( fields );
  }

  /**
   * A private array listing fields that are filterable.
   */
  private static final String[] filterableFields =
  {
    "CreateDate", "CreateUser", "IsSecureCode", "LastUpdateDate", "LastUpdateUser", "Length", "Name", "ObjectId", "SequenceNumber"
  };

  /**
   * An array listing fields that can be used in query filters.
   */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy( filterableFields, 0, fields, 0, iNumFields);
    return ( fields );
  }

  /**
   * A private array listing fields that are loaded by default when
   * loading or querying business objects.
   */
  private static final String[] internalDefaultLoadFields =
  {
    "ObjectId"
  };

  /**
   * An array listing fields that are loaded by default when
   * loading or querying business objects.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    // Only ObjectId is loaded by default. Any other field has to be requested by name.
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy( internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return ( fields );
  }

  /**
   * A private array listing all fields that are contained in the business
   * object.
   */
  private static final String[] allFields =
  {
    "CreateDate", "CreateUser", "IsSecureCode", "LastUpdateDate", "LastUpdateUser", "Length", "Name", "ObjectId", "SequenceNumber"
  };

  /**
   * An array listing all fields that are contained in the business
   * object.
   */
  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy( allFields, 0, fields, 0, iNumFields);
    return ( fields );
  }

  /**
   * A private set listing all fields that are contained in the business
   * object.
   */
  private static final java.util.Set<String> allFieldsSet =
    new java.util.HashSet<String>();

  // Static initializer.
  static
  {
    // Filled once when the class loads, from allFields, so getInternalAllFieldsSet always matches
    // getAllFields.
    for (int i = 0; i < allFields.length; i++)
    {
      allFieldsSet.add(allFields[i]);
    }
  }

  /**
   * A set listing all fields that are contained in the business
   * object.
   */
  protected static java.util.Set<String> getAllFieldsSet()
  {
      // Returns the shared set itself, not a copy. Changing it would change which field names
      // every load accepts.
      return allFieldsSet;
  }

  /**
   * An array listing all fields that are contained in the business
   * object.
   * FOR INTERNAL USE ONLY.
   */
  public static String[] getInternalAllFields()
  {
      return getAllFields();
  }

  /**
   * A set listing all fields that are contained in the business
   * object.
   * FOR INTERNAL USE ONLY.
   */
  public static java.util.Set<String> getInternalAllFieldsSet()
  {
      return getAllFieldsSet();
  }

  /**
   * A private array listing fields that can be be set when updating
   * business objects in the database.
   */
  private static final String[] writableFields =
  {
    "IsSecureCode", "Length", "Name", "ObjectId", "SequenceNumber"
  };

  /**
   * Gets an array listing fields that can be be set when updating
   * business objects in the database.
   */
  public static String[] getWritableFields()
  {
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy( writableFields, 0, fields, 0, iNumFields);

    return ( fields );
  }

private static final String[] defaultXmlExportFields =
  {
    "CreateDate", "CreateUser", "IsSecureCode", "LastUpdateDate", "LastUpdateUser", "Length", "Name", "ObjectId", "SequenceNumber"
  };

  /**
   * An array listing all fields that are contained in
   * the default XML export of the business object.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy( defaultXmlExportFields, 0, fields, 0, iNumFields);
    return (fields);
  }

  /**
   * Name and ObjectId are always exported, so exported types can be identified and matched back.
   */
  private static final String[] minimumXmlExportFields =
  {
           "Name", "ObjectId"
  };
  /**
   * An array listing fields that will always be included in
   * the XML export of the business object.
   */
  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy( minimumXmlExportFields, 0, fields, 0, iNumFields);
    return (fields);
  }

    /**
   * Generates an XML representation of the ResourceCodeType Business Object.
   * <p>
   * Only fields that are currently loaded into this Business Object are
   * included.</p>
   * @return The XML representation of the Business Object.
   * @see BusinessObject#toString()
   */
  @Override
  public String toString()
  {

  	String separator = System.getProperty("line.separator");
  	String spacing = "\t";
  	String encoding = "UTF-8";

  	java.io.StringWriter sw = new java.io.StringWriter();
  	java.io.PrintWriter pw = new java.io.PrintWriter(sw);
    
  	com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeTypeExporter resourcecodetypeExporter = new com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeTypeExporter(session, new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));

  	// Get all the loaded fields to include in the toString XML.
  	java.util.Set<String> hsFields = new java.util.HashSet<String>();
  	// Only loaded fields go into the XML. If nothing has been loaded, the output is at most the
  	// bare element.
  	String[] fields = getLoadedFieldNames2();
  	for (int i = 0; i < fields.length; i++)
  	{
  		hsFields.add(fields[i]);
  	}
  	try
  	{
  		// Export exceptions are swallowed, so toString never throws, but it may return partial
  		// output.
  		resourcecodetypeExporter.writeObject(pw, this, hsFields);
  	}
  	catch (Exception e)
  	{
  		// Export errors are ignored.
  	}
  	pw.flush();
  	return sw.toString();

  }

}
