package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.network.NetworkException;

/**
* Business Object Class for Resource Code Assignments.
*
* @primaverabo
*/
public class ResourceCodeAssignment
  extends com.pelsavia.integration.client.bo.BusinessObject
{
  /**
   * Constructor.
   * <p>
   * Creates a new transient (unsaved) ResourceCodeAssignment Business Object in memory.</p>
   * <p>
   * For XML import, this constructor creates a new ResourceCodeAssignment Business Object
   * based on the &lt;ResourceCodeAssignment&gt; XML element.</p>
   * <p>
   * For dependency injection, this constructor is required for invoking setter methods on
   * a new ResourceCodeAssignment business object.</p>
   * <p>
   * A transient (unsaved) ResourceCodeAssignment Business Object can be saved to the database
   * by calling the {@link #create()} method.</p>
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   */
  public ResourceCodeAssignment(Session session)
  {
    super(session, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF);
  }

  /**
   * Constructor.
   * <p>
   * This constructor creates a ResourceCodeAssignment object identified by the given
   * ObjectId.</p>
   * <p>
   * This constructor is used to create strongly typed clones (reference copies) of the ResourceCodeAssignment
   * objects contained in an iterator. This is useful when ResourceCodeAssignment objects are passed
   * across method boundaries in an application (or across remote method calls in a
   * J2EE application).
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param objId The object ID by which the ResourceCodeAssignment business objects are identified.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public ResourceCodeAssignment(Session session, ObjectId objId)
         throws BusinessObjectException
  {
    super(session, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF, objId);
  }

  /**
   * Constructor.
   * <p>
   * This constructor creates a ResourceCodeAssignment object identified by the given
   * resource and resource code type keys.</p>
   * <p>
   * This constructor is used to create strongly typed clones (reference copies) of the ResourceCodeAssignment
   * objects contained in an iterator. This is useful when ResourceCodeAssignment objects are passed
   * across method boundaries in an application (or across remote method calls in a
   * J2EE application).
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param resourceObjectId The ObjectId of the associated Resource.
   * @param resourceCodeTypeObjectId The ObjectId of the associated ResourceCodeType.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public ResourceCodeAssignment( Session session, ObjectId resourceObjectId, ObjectId resourceCodeTypeObjectId)
           throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // Starts with no keys set, then the next lines fill in the composite key so that this object
    // refers to an existing assignment row rather than a new one.
    super(session, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF);

        // The key order is fixed: the resource key first, then the code type key. It matches slots
        // 0 and 1 read by getResourceObjectId and getResourceCodeTypeObjectId, and the order used
        // by createObjectId.
        java.util.List<Object> keys = new java.util.ArrayList<Object>();
    
    keys.add(resourceObjectId);
    
    keys.add(resourceCodeTypeObjectId);

    // The two-part key goes to the base class as one list. Swapping the two entries would point
    // this object at a different assignment, or at none at all.
    initKeys(keys);
  }

  /**
   * Creates a new ResourceCodeAssignments ObjectId from the supplied internal keys.
   * @param resourceObjectId The ResourceObjectId to be part of the new ObjectId
   * @param resourceCodeTypeObjectId The ResourceCodeTypeObjectId to be part of the new ObjectId
   * @return The new ObjectId.
   */
  public static ObjectId createObjectId( ObjectId resourceObjectId, ObjectId resourceCodeTypeObjectId)
    throws InvalidValueException
  {
    // Both halves of the composite key are required. A null here throws the unchecked
    // IllegalArgumentException, not InvalidValueException, so callers that catch only the declared
    // exception will not see it.
    if( resourceObjectId == null || resourceCodeTypeObjectId == null)
    {
      throw new IllegalArgumentException( "Unable to create ObjectId.  Input parameters may not be null.");
    }

    ObjectId od = null;
    try
    {
      // An assignment has no single-valued ObjectId of its own. Its identity is the pair (resource
      // key, code type key). Each part is the primary key value of its ObjectId, so the result
      // carries two values instead of two nested ObjectIds.
      Object[] keys = new Object[2];
      keys[0] = resourceObjectId.getPrimaryKeyValue();
      keys[1] = resourceCodeTypeObjectId.getPrimaryKeyValue();
      // The ObjectId constructor may reject the parts with MultipartObjectIdException. Here that
      // failure is rethrown as the checked InvalidValueException declared by this method.
      od = new ObjectId( keys);
    }
    catch( MultipartObjectIdException e)
    {
      throw new InvalidValueException("Unable to create ObjectId.  At least one input parameter is not valid.", e);
    }

    return od;
  }

  /**
   * Constructs an ObjectId for retrieving items directly by their ObjectIds
   * via the Session.getBusinessObject() method.
   * The returned ObjectId object cannot be used to load or update a business object.
   * @return the object ID instance.
   * @throws BusinessObjectException Thrown if any other error occurs while accessing the Business Object.
   */
  @Override
  public ObjectId getObjectId( ) throws BusinessObjectException
  {
    ObjectId od = null;
    try
    {
      // Builds the key in the same order as createObjectId, so an id built from loaded fields
      // equals one built from the two separate ObjectIds.
      Object[] keys = new Object[2];
      // Needs both key fields loaded. If either getter returns null, the call on it throws
      // NullPointerException, not BusinessObjectException. ResourceObjectId and
      // ResourceCodeTypeObjectId are among the default load fields.
      keys[0] = this.getResourceObjectId().getPrimaryKeyValue();
      keys[1] = this.getResourceCodeTypeObjectId().getPrimaryKeyValue();
      od = new ObjectId( keys);
    }
    catch( MultipartObjectIdException e)
    {
      // An invalid key part becomes BusinessObjectException, which matches the exception this
      // override declares.
      throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", e);
    }

    return od;
  }

  /**
   * Constructor.
   * <p>
   * This constructor creates a ResourceCodeAssignment object by parsing one row in a
   * PrmRowSet.</p>
   * <p>
   * This constructor allows multiple ResourceCodeAssignment objects to be efficiently created,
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
  public ResourceCodeAssignment( Session session,
    com.pelsavia.infr.db.PrmRowSet rowSet,
    int iIndex)
           throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    super(session, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF, rowSet, iIndex);

  }

  /**
   * Saves this new ResourceCodeAssignment Business Object in the database. All required
   * fields for this Business Object must be specified prior to invoking the
   * create method on this object.
   *
   * @return The ObjectId value of the newly created ResourceCodeAssignment business object
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public ObjectId create()
         throws ServerException, NetworkException, BusinessObjectException
  {
    // The base class checks the fields named in requiredCreateFields (ResourceCodeObjectId and
    // ResourceObjectId) before it saves. ResourceCodeTypeObjectId is not on that list and has no
    // setter here.
    return super.createObject(getRequiredCreateFields());
  }

  /**
   * Saves multiple ResourceCodeAssignment objects to the database.  All required
   * fields must be specified for each object prior to invoking this method.
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param resourcecodeassignments An array of one or more ResourceCodeAssignment objects to be
   *   created.
   * @return An array of ObjectId datatypes.  Each element in the array corresponds
   *   to the element with the same index in the resourcecodeassignments parameter.  The value
   *   of each ObjectId is the ID of the Business Object that was created in
   *   the database.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static ObjectId[] create( Session session, ResourceCodeAssignment[] resourcecodeassignments)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // All objects in the array are checked against the same required-field list. The returned ids
    // line up by index with the input array.
    return BusinessObject.createObjects(session,
      getRequiredCreateFields(),
      resourcecodeassignments);
  }

  /**
   * Loads a ResourceCodeAssignment BusinessObject from the database.
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param fields An array of field names.  Each field name in the list
   *   corresponds to a field in the Business Object class that is in turn
   *   loaded into the corresponding member variable of that
   *   Business Object.
   *   <p>Because of the extensive levels of aggregation
   *   and associations in Business Objects, a ResourceCodeAssignment business object may contain a large amount of data.
   *   To manage network performance, only field data specified is loaded into a Business Object.
   *   If necessary, data in unloaded fields can be loaded later explicitly
   *   through associations, by using aggregate objects, or implicitly by using
   *   Business Object methods that query the database directly.
   *
   *   <p>Performance can also be improved by using methods in the PrmRowSet
   *   class to efficiently iterate through fields which are loaded in an array.
   *   This technique is often used for large-scale reporting.
   *
   * @param objId The ObjectId that identifies the ResourceCodeAssignment Business Object.
   * @return The newly loaded ResourceCodeAssignment Business Object.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static ResourceCodeAssignment load( Session session, String[] fields, ObjectId objId)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // The default load fields go in alongside the caller's fields, so the key fields are loaded
    // even when the caller does not name them. The all-fields set is passed so the requested names
    // can be checked against it.
    return (ResourceCodeAssignment)BusinessObject.loadObject(session,
      ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
      getInternalDefaultLoadFields(),
      fields,
      objId,
      getInternalAllFieldsSet(),
      null,
      null);
  }

  /**
   * Loads multiple ResourceCodeAssignment objects from the database.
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
   * @return An iterator，containing each ResourceCodeAssignment BusinessObject requested.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static BOIterator<ResourceCodeAssignment> load( Session session, String[] fields, ObjectId[] objIds)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // Same rules as the single-object load. Each ObjectId passed in should be a two-part key such
    // as one from createObjectId.
    return BusinessObject.loadObjects(session,
      ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
      getInternalDefaultLoadFields(),
      fields,
      objIds,
      getInternalAllFieldsSet(),
      null,
      null);
  }

  /**
   * Saves the current values in the fields of this transient ResourceCodeAssignment Business Object in the database.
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
   * Updates fields on an array of transient ResourceCodeAssignment business objects in the database.
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param resourcecodeassignments An array of ResourceCodeAssignment business objects to be updated.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static void update( Session session, ResourceCodeAssignment[] resourcecodeassignments)
         throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session, resourcecodeassignments);
  }

  /**
   * Deletes a ResourceCodeAssignment from the database.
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
   * Deletes ResourceCodeAssignment Business Objects from the database.
   *
   * @param session A Session object obtained by calling {@link
   *   Session#login Session.login}.
   * @param resourcecodeassignments An array of ResourceCodeAssignment Business Objects to be deleted.
   * @throws ServerException Thrown if a P6 EPPM server error occurs.
   * @throws NetworkException Thrown if a networking error occurs.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public static void delete( Session session, ResourceCodeAssignment[] resourcecodeassignments)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // The third argument is passed as null; the shown code gives no meaning for it.
    BusinessObject.deleteObjects(session, resourcecodeassignments, null);
  }

  /**
   * Follows this assignment's ResourceCodeTypeObjectId to the ObjectId of a ResourceCodeType.
   * Returns the first match, or null when the query gives no iterator or no rows.
   */
  public ResourceCodeType loadResourceCodeType(String[] fields)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // The two name arrays pair up: the value of this object's field "ResourceCodeTypeObjectId" is
    // matched against the target's "ObjectId".
    BOIterator<ResourceCodeType> boi = queryWithAddOns(
      ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
      ResourceCodeType.getInternalDefaultLoadFields(),
      fields,
      null,
      null,
      new String[] {"ResourceCodeTypeObjectId"},
      new String[] {"ObjectId"},
      ResourceCodeType.getInternalAllFieldsSet(),
      null,
      null);
    // Only the first result is used. A missing reference gives null instead of an exception.
    if (boi != null && boi.hasNext())
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  /**
   * Follows ResourceCodeObjectId to the matching ResourceCode. Returns null when nothing matches.
   */
  public ResourceCode loadResourceCode(String[] fields)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // Joins this object's "ResourceCodeObjectId" to ResourceCode's "ObjectId". No where or order
    // clause is applied.
    BOIterator<ResourceCode> boi = queryWithAddOns(
      ResourceCodeDef.RESOURCECODE_DEF,
      ResourceCode.getInternalDefaultLoadFields(),
      fields,
      null,
      null,
      new String[] {"ResourceCodeObjectId"},
      new String[] {"ObjectId"},
      ResourceCode.getInternalAllFieldsSet(),
      null,
      null);
    // A single result is expected because the join is on the target's ObjectId. Anything after the
    // first row is ignored.
    if (boi != null && boi.hasNext())
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  /**
   * Follows ResourceObjectId to the matching Resource. Returns null when nothing matches.
   */
  public Resource loadResource(String[] fields)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // Joins this object's "ResourceObjectId" to Resource's "ObjectId". The field names must match
    // those in allFields.
    BOIterator<Resource> boi = queryWithAddOns(
      ResourceDef.RESOURCE_DEF,
      Resource.getInternalDefaultLoadFields(),
      fields,
      null,
      null,
      new String[] {"ResourceObjectId"},
      new String[] {"ObjectId"},
      Resource.getInternalAllFieldsSet(),
      null,
      null);
    if (boi != null && boi.hasNext())
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  /**
   * Returns the ObjectId value of the associated Resource ObjectId field that is used internally by the API to identify this
   * business object.  This field may contain a null value if the referenced business object
   * is not present in the database.
   *
   * @return The internal ObjectId value in the associated field of the API.  This field may contain a null value if the referenced business object
   * is not present in the database.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public ObjectId getResourceObjectId()
    throws BusinessObjectException
  {
    // Slot 0 is the first half of the composite key.
    return getObjectId4( 0);
  }

  /**
   * Sets the ObjectId of the associated Resource business object.
   *
   * @param  o The ObjectId of the associated Resource business object.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public void setResourceObjectId(ObjectId o)
    throws BusinessObjectException
  {
    // Null is refused because this field is part of the key and is required for create.
    if( o == null )
    {
      throw new InvalidValueException( "Field \"ResourceObjectId\" in ResourceCodeAssignment may not be set to null.");
    }

    // Writes slot 0, the same slot getResourceObjectId reads.
    setObjectIdField( 0, o );
  }

  /**
   * Returns the ObjectId value of the associated ResourceCodeType ObjectId field that is used internally by the API to identify this
   * business object.  This field may contain a null value if the referenced business object
   * is not present in the database.
   *
   * @return The internal ObjectId value in the associated field of the API.  This field may contain a null value if the referenced business object
   * is not present in the database.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public ObjectId getResourceCodeTypeObjectId()
    throws BusinessObjectException
  {
    // Slot 1 is the second half of the key. This class offers no setter for it, so it is set only
    // through the key constructor or by loading.
    return getObjectId4( 1);
  }

  /**
   * Returns the ObjectId value of the associated ResourceCode ObjectId field that is used internally by the API to identify this
   * business object.  This field may contain a null value if the referenced business object
   * is not present in the database.
   *
   * @return The internal ObjectId value in the associated field of the API.  This field may contain a null value if the referenced business object
   * is not present in the database.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public ObjectId getResourceCodeObjectId()
    throws BusinessObjectException
  {
    // Slot 2 holds the assigned code. It is not part of the identity, so it can be changed while
    // the object keeps referring to the same assignment.
    return getObjectId4( 2);
  }

  /**
   * Sets the ObjectId of the associated ResourceCode business object.
   *
   * @param  o The ObjectId of the associated ResourceCode business object.
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public void setResourceCodeObjectId(ObjectId o)
    throws BusinessObjectException
  {
    // Null is refused: every assignment must point to a code, and the field is required for
    // create.
    if( o == null )
    {
      throw new InvalidValueException( "Field \"ResourceCodeObjectId\" in ResourceCodeAssignment may not be set to null.");
    }

    // Writes slot 2, the same slot getResourceCodeObjectId reads.
    setObjectIdField( 2, o );
  }

  /**
   * Returns the ResourceCodeTypeName value in the associated  ResourceCodeTypeName field of the API.
   *
   * @return A String value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public String getResourceCodeTypeName()
    throws BusinessObjectException
  {
    // The string getters use slots 4, 5, 7, 8 and 9. The gaps are slots that have no accessor in
    // this class.
    return getFieldStringValue( 4);
  }
  /**
   * Returns the ResourceCodeDescription value in the associated  ResourceCodeDescription field of the API.
   *
   * @return A String value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public String getResourceCodeDescription()
    throws BusinessObjectException
  {
    return getFieldStringValue( 5);
  }
  /**
   * Returns the ResourceCodeValue value in the associated  ResourceCodeValue field of the API.
   *
   * @return A String value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public String getResourceCodeValue()
    throws BusinessObjectException
  {
    return getFieldStringValue( 7);
  }
  /**
   * Returns the ResourceName value in the associated  ResourceName field of the API.
   *
   * @return A String value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public String getResourceName()
    throws BusinessObjectException
  {
    return getFieldStringValue( 8);
  }
  /**
   * Returns the ResourceId value in the associated  ResourceId field of the API.
   *
   * @return A String value
   * @throws BusinessObjectException Thrown if any other error occurs while
   *   accessing the Business Object.
   */
  public String getResourceId()
    throws BusinessObjectException
  {
    return getFieldStringValue( 9);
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
    // The audit fields sit in slots 13 to 16. Both dates are read with getDate2.
    return getDate2(13);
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
    return getDate2(14);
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
    return getFieldStringValue( 15);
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
    return getFieldStringValue( 16);
  }

  /**
   * A private array listing fields that are required to
   * be set prior to saving this business object to the database.
   */
  private static final String[] requiredCreateFields =
  {
        "ResourceCodeObjectId", "ResourceObjectId"
  };

  /**
   * An array listing fields that are required to
   * be set prior to saving this business object to the database.
   */
  public static String[] getRequiredCreateFields()
  {
    // Every list getter returns a fresh copy, so a caller that changes the array cannot change the
    // static list shared by all instances.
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
        "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "ResourceCodeDescription", "ResourceCodeObjectId", "ResourceCodeTypeName", "ResourceCodeTypeObjectId", "ResourceCodeValue", "ResourceId", "ResourceName", "ResourceObjectId"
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
        "ResourceCodeObjectId", "ResourceCodeTypeObjectId", "ResourceObjectId"
  };

  /**
   * An array listing fields that are loaded by default when
   * loading or querying business objects.
   */
  public static String[] getInternalDefaultLoadFields()
  {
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
    "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "ResourceCodeDescription", "ResourceCodeObjectId", "ResourceCodeTypeName", "ResourceCodeTypeObjectId", "ResourceCodeValue", "ResourceId", "ResourceName", "ResourceObjectId"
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
    // Filled once when the class loads, from allFields, so the set and the array always list the
    // same 12 names.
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
      // Unlike the array getters, this returns the shared set itself, not a copy. Callers must not
      // change it.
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
        "ResourceCodeObjectId", "ResourceObjectId"
  };

  /**
   * Gets an array listing fields that can be be set when updating
   * business objects in the database.
   */
  public static String[] getWritableFields()
  {
    // Only the two non-key reference fields can be written. ResourceCodeTypeObjectId is left out
    // because it fixes the assignment's identity.
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy( writableFields, 0, fields, 0, iNumFields);

    return ( fields );
  }

private static final String[] defaultXmlExportFields =
  {
    "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "ResourceCodeDescription", "ResourceCodeObjectId", "ResourceCodeTypeName", "ResourceCodeTypeObjectId", "ResourceCodeValue", "ResourceId", "ResourceName", "ResourceObjectId"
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
   * The three key and reference ids are always exported, so an exported assignment can be matched
   * back to its resource, type and code.
   */
  private static final String[] minimumXmlExportFields =
  {
           "ResourceCodeObjectId", "ResourceCodeTypeObjectId", "ResourceObjectId"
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
   * Generates an XML representation of the ResourceCodeAssignment Business Object.
   * <p>
   * Only fields that are currently loaded into this Business Object are
   * included.</p>
   * @return The XML representation of the Business Object.
   * @see BusinessObject#toString()
   */
  @Override
  public String toString()
  {

  	// Writes XML with tab indentation, the platform line separator, and UTF-8 stated as the
  	// encoding.
  	String separator = System.getProperty("line.separator");
  	String spacing = "\t";
  	String encoding = "UTF-8";

  	java.io.StringWriter sw = new java.io.StringWriter();
  	java.io.PrintWriter pw = new java.io.PrintWriter(sw);
    
  	com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeAssignmentExporter resourcecodeassignmentExporter = new com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeAssignmentExporter(session, new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));

  	// Get all the loaded fields to include in the toString XML.
  	java.util.Set<String> hsFields = new java.util.HashSet<String>();
  	// Only loaded fields are exported, so the output depends on what was loaded and is never a
  	// full record unless every field was loaded.
  	String[] fields = getLoadedFieldNames2();
  	for (int i = 0; i < fields.length; i++)
  	{
  		hsFields.add(fields[i]);
  	}
  	try
  	{
  		// Any failure during export is swallowed. The method still returns whatever was written
  		// before the failure, which may be empty.
  		resourcecodeassignmentExporter.writeObject(pw, this, hsFields);
  	}
  	catch (Exception e)
  	{
  		// Export errors are ignored.
  	}
  	// Flushes the PrintWriter before reading the StringWriter, so that all written text is in the
  	// returned string.
  	pw.flush();
  	return sw.toString();

  }

}
