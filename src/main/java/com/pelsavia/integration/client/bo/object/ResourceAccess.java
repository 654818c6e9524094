package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAccessExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ResourceAccess business object links a user to a resource.
 * <p>
 * The ObjectId of ResourceAccess is a multi-part key consisting of the UserObjectId and the 
 * ResourceObjectId.
 * <p>
 * The following code sample demonstrates how to load a ResourceAccess using the multi-part key:
 * <p>
 * <blockquote><p><code>ObjectId rsaOid = ResourceAccess.createObjectId(userObjectId, resourceObjectId);<p>
 * ResourceAccess resourceAccess = new ResourceAccess(sess, rsaOid);</code></p></blockquote>
 * <p>
 * The following code sample demonstrates how to load a ResourceAccess without an explicit multi-part 
 * key instance:
 * <p>
 * <blockquote><p><code>ResourceAccess resourceAccess = new ResourceAccess(sess, userObjectId, resourceObjectId);</code></p>
 * </blockquote>
 * 
 */
public class ResourceAccess extends BusinessObject
{
	/**
	 * Constructor that accepts a <code>Session</code> object. A new <code>ResourceAccess</code> 
     * instance will be instantiated on the given <code>Session</code>.
	 * 
	 * @param	session			The <code>Session</code> object.
	 */
    public ResourceAccess(Session session)
    {
        // Backed by the ResourceSecurityDef schema. Slots 0 and 1 hold the user and resource keys
        // that together identify the row.
        super(session, ResourceSecurityDef.RESOURCESECURITY_DEF);
    }
	
	
	/**
	 * Constructor that accepts a <code>Session</code> object and an <code>ObjectId</code> object. 
	 * An instance will be instantiated on the given <code>Session</code> and the instance's data
	 * will be retrieved from the server using the key that the given <code>ObjectId</code> object
	 * represents.
	 * 
	 * @param	session			The <code>Session</code> object.
	 * @param   objId			The <code>ObjectId</code> object that represents the 
	 * 							key of the data to be retrieved.
	 * 
	 * @throws	BusinessObjectException If the given <code>ObjectId</code> is invalid
	 */
    public ResourceAccess(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, ResourceSecurityDef.RESOURCESECURITY_DEF, objId);
    }
	
	
	/**
	 * Constructor that accepts a <code>Session</code> object, a <code>UserObjectId</code> object 
	 * and a <code>ResourceObjectId</code> object. 
	 * An instance will be instantiated on the given <code>Session</code> and keyed by the
	 * given <code>UserObjectId</code> and <code>ResourceObjectId</code> objects.
	 * 
	 * @param	session		The <code>Session</code> object.
	 * @param	userObjectId	A <code>ObjectId</code> object that represents the key 
	 * 								of the user.
	 * @param	resourceObjectId	A <code>ObjectId</code> object that represents the 
	 * 								key of the resource.
	 * 
	 * @throws	BusinessObjectException If the given parameters are invalid
	 */
    public ResourceAccess(Session session, ObjectId userObjectId, ObjectId resourceObjectId)
        throws BusinessObjectException
    {
        super(session, ResourceSecurityDef.RESOURCESECURITY_DEF);
        
        // The key order is user first, then resource, matching createObjectId and getObjectId; a
        // swapped list would name a different pair. Unlike createObjectId, nulls are not checked
        // here before initKeys.
        List<Object> keys = new ArrayList<Object>();
        keys.add(userObjectId);
        keys.add(resourceObjectId);
        initKeys(keys);
    }
	

    /**
     * Creates a new multi-part <code>ObjectId</code> object based on the user's and resource's 
     * <code>ObjectId</code> objects that is used as the key in loading a ResourceAccess.
     * 
     * @param userObjectId      The <code>ObjectId</code> object of the user.
     * @param resourceObjectId  The <code>ObjectId</code> object of the resource.
     * @return The newly created <code>ObjectId</code> object.
     * 
     * @throws InvalidValueException    If one or both input parameters to this method are invalid.
     * @throws IllegalArgumentException If one or both input parameters to this method are null.
     */
    public static ObjectId createObjectId(ObjectId userObjectId, ObjectId resourceObjectId)
        throws InvalidValueException
    {
        // Nulls raise IllegalArgumentException, which is unchecked. Non-null ids that cannot be
        // combined raise InvalidValueException below.
        if ( (userObjectId == null) || (resourceObjectId == null) )
            throw new IllegalArgumentException("Unable to create ObjectId.  Input parameters may not be null.");
        
        try 
        {
            // Only the primary key value is taken from each id. For example, a user key of 12 and
            // a resource key of 40 give a two-part id with 12 at index 0 and 40 at index 1.
            Object[] keys = new Object[2];
            keys[0] = userObjectId.getPrimaryKeyValue();
            keys[1] = resourceObjectId.getPrimaryKeyValue();

            // A MultipartObjectIdException from either getPrimaryKeyValue call or from this
            // constructor is caught below and rewrapped.
            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            throw new InvalidValueException("Unable to create ObjectId.  At least one input parameter is not valid.", e);
        }
    }

	
    /**
     * Gets the <code>ObjectId</code> object of this ResourceAccess, built from
     * its <code>UserObjectId</code> and <code>ResourceObjectId</code>.
     * <p>
     * Not assignable.
     *  
     * @return <code>ObjectId</code>
     * 
     * @throws BusinessObjectException If unable to perform an operation due to
     *      a problem with the <code>BusinessObject</code>.
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        // The id is not stored on the object. It is rebuilt from slots 0 and 1 on every call, so
        // it follows later calls to setUserObjectId and setResourceObjectId.
        try 
        {
            ObjectId userObjectId = getUserObjectId();
            ObjectId resourceObjectId = getResourceObjectId();
            // This uses the same user-then-resource order as createObjectId, so an id from either
            // method refers to the same row.
            Object[] keys = new Object[2];
            keys[0] = userObjectId.getPrimaryKeyValue();
            keys[1] = resourceObjectId.getPrimaryKeyValue();

            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            // The failure is rewrapped as BusinessObjectException, whereas createObjectId uses
            // InvalidValueException for the same kind of failure.
            throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", e);
        }
    }

	
    /**
	 *  For internal use only.
	 */
    public ResourceAccess(Session session, PrmRowSet rowSet, int iIndex)
    	throws BusinessObjectException
    {
        super(session, ResourceSecurityDef.RESOURCESECURITY_DEF, rowSet, iIndex);
    }
	

	/**
	 * Creates a resource access in the P6 database.
	 * 
	 * @return The <code>ObjectId</code> for the created
	 * 		resource access.
	 * 
	 * @throws ServerException   If a server error occurs.
     * @throws BusinessObjectException   If unable to create because of a Business Object problem.
	 * @throws NetworkException  If a network error occurs.
	 */
	public ObjectId create()
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Both key parts are passed as required fields.
		return super.createObject(getRequiredCreateFields());		
	}
	
		
	/**
	 * Creates multiple instances of <code>ResourceAccess</code> on the P6 
	 * database.
	 * 
	 * @param session The <code>Session</code> object.
	 * @param theRows An array of ResourceAccess objects.
	 * 
	 * @return An array of <code>ObjectId</code> objects, one 
	 * 		for each resource access that was created.
	 * 
	 * @throws ServerException   If a server error occurs.
     * @throws BusinessObjectException   If unable to create because of a Business Object problem.
     * @throws NetworkException  If a network error occurs.
	 */
	public static ObjectId[] create(Session session, ResourceAccess[] theRows)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.createObjects(session, getRequiredCreateFields(), theRows);
	}
	
	
    /**
     * Loads a resource access from the P6 database. 
     *
     * @param session   The <code>Session</code> object.
     * @param fields    A list of field names to retrieve.
     * @param objId 	The <code>ObjectId</code> object of the resource 
     * 		access to retrieve.
     * 
     * @return The object retrieved.
     * 
     * @throws ServerException   If a server error occurs.
     * @throws BusinessObjectException   If unable to load because of a Business Object problem.
     * @throws NetworkException  If a network error occurs.
     */
	public static ResourceAccess load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// objId is the two-part key built by createObjectId or getObjectId, not a single-part id.
		return (ResourceAccess)BusinessObject.loadObject(session, ResourceSecurityDef.RESOURCESECURITY_DEF, 
				getInternalDefaultLoadFields(), fields, objId,
				getInternalAllFieldsSet(), null, null);
	}
	
	
	/**
     * Loads resource accesses from the P6 database. 
     *
     * @param session   The <code>Session</code> object.
     * @param fields    A list of field names to retrieve.
     * @param objIds 	An array of <code>ObjectId</code> objects 
     * 		that identify the resource accesses to load.
     * 
     * @return An iterated list of resource accesses.
     * 
     * @throws ServerException   If a server error occurs.
     * @throws BusinessObjectException   If unable to load because of a Business Object problem.
     * @throws NetworkException  If a network error occurs.
     */
	public static BOIterator<ResourceAccess> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.loadObjects(session, ResourceSecurityDef.RESOURCESECURITY_DEF, 
				getInternalDefaultLoadFields(), fields, objIds,
				getInternalAllFieldsSet(), null, null);
	}
	
	
	/**
     * Deletes this resource access from the P6 database.
     *
     * @throws ServerException   If a server error occurs.
     * @throws BusinessObjectException   If unable to delete because of a Business Object problem.
     * @throws NetworkException  If a network error occurs.
     */
	@Override
	public void delete()
		throws ServerException, NetworkException, BusinessObjectException
	{
		super.delete();
	}
	
	
	/**
     * Deletes multiple resource accesses from the P6 database.
     *
     * @param session   	The <code>Session</code> object.
     * @param resourceSecurities  An array of resource accesses to delete.
     * 
     * @throws ServerException   If a server error occurs.
     * @throws BusinessObjectException   If unable to delete because of a Business Object problem.
     * @throws NetworkException  If a network error occurs.
     */
	public static void delete(Session session, ResourceAccess[] resourceSecurities)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(session, resourceSecurities, null);
	}
	
	
	/**
	 * Loads the <code>Resource</code> referenced by this
	 * <code>ResourceAccess</code>.
	 * 
	 * @param	fields		A list of <code>Resource</code> field names 
	 * 						to retrieve.
     * 
	 * @return The <code>Resource</code> object that is associated with this 
	 * 		<code>ResourceAccess</code>. If no such resource exists a <code>null</code> 
	 * 		value is returned.
	 * 
	 * @throws ServerException   If a server error occurs.
     * @throws BusinessObjectException   If unable to load because of a Business Object problem.
	 * @throws NetworkException  If a network error occurs.
	 */
	public Resource loadResource(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		
		// The two name arrays pair this object's ResourceObjectId with Resource's ObjectId. The
		// field lists come from Resource because the loaded objects are Resources.
		BOIterator<Resource> boi = queryWithAddOns(
                 	ResourceDef.RESOURCE_DEF, 
                 	Resource.getInternalDefaultLoadFields(), 
                 	fields,
                 	null, null, 
                 		new String[] { "ResourceObjectId" }, 
                 		new String[] { "ObjectId" },
                 	Resource.getInternalAllFieldsSet(),
                 	null, null);		
		
		
		// A null iterator and an empty one both give null, and only the first match is returned.
		if (boi != null && boi.hasNext())
			return boi.next();
		else
			return null;
	}
	
	
	/**
	 * Loads the <code>User</code> referenced by this <code>ResourceAccess</code>.
	 * 
	 * @param	fields		A list of <code>User</code> field names to retrieve.
	 * 
	 * @return The <code>User</code> object that is associated with this 
	 * 		<code>ResourceAccess</code>. If no such user exists a <code>null</code> 
	 * 		value is returned.
	 * 
	 * @throws ServerException   If a server error occurs.
     * @throws BusinessObjectException   If unable to load because of a Business Object problem.
	 * @throws NetworkException  If a network error occurs.
	 */
	public User loadUser(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		
		// This is the same pattern for User, keyed on UserObjectId.
		BOIterator<User> boi = queryWithAddOns(
                 	UserDef.USER_DEF, 
                 	User.getInternalDefaultLoadFields(), 
                 	fields,
                 	null, null, 
                 		new String[] { "UserObjectId" }, 
                 		new String[] { "ObjectId" },
                 	User.getInternalAllFieldsSet(),
                 	null, null);		
		
		
		if (boi != null && boi.hasNext())
			return boi.next();
		else
			return null;
	}
	
	
	/**
	 * An <code>ObjectId</code> representing the <code>User</code> associated 
	 * with this <code>ResourceAccess</code> object.
	 * <p>
     * Required for <code>create</code> operations.
     *  
     * @return <code>ObjectId</code>
     * 
     * @throws BusinessObjectException If unable to perform an operation due to
     *      a problem with the <code>BusinessObject</code>.
     */
	public ObjectId getUserObjectId()
		throws BusinessObjectException 
	{
		// Slot 0 is the user part of the key, and getObjectId places it at key index 0.
		return getObjectId4(0);
	}

	
	/**
	 * An <code>ObjectId</code> representing the <code>User</code> associated 
	 * with this <code>ResourceAccess</code> object.
     * <p>
     * Required for <code>create</code> operations.
	 * 
     * @param value The key of the user to grant resource access.
	 * 
     * @throws BusinessObjectException If unable to perform an operation due to
     *      a problem with the <code>BusinessObject</code>.
     * @throws InvalidValueException If unable to assign the value to the 
     *      <code>BusinessObject</code> because the value is invalid or
     *      <code>null</code>.
    */
	public void setUserObjectId(ObjectId value)
		throws BusinessObjectException
	{
		if (value == null)
			throw new InvalidValueException("Field \"UserObjectId\" in ResourceAccess may not be set to null.");
		
		// Writing this slot changes what getObjectId returns, since the id is rebuilt from slots 0
		// and 1.
		setObjectIdField(0, value);
	}

	/**
	 * An <code>ObjectId</code> representing the <code>Resource</code> associated 
	 * with this <code>ResourceAccess</code> object.
	 * <p>
	 * Required for <code>create</code> operations.
     *  
     * @return <code>ObjectId</code>
     * 
     * @throws BusinessObjectException If unable to perform an operation due to
     *      a problem with the <code>BusinessObject</code>.
     */
	public ObjectId getResourceObjectId()
		throws BusinessObjectException 
	{
		// Slot 1 is the resource part of the key, placed at key index 1 by getObjectId.
		return getObjectId4(1);
	}

	
	/**
	 * An <code>ObjectId</code> representing the <code>Resource</code> associated 
	 * with this <code>ResourceAccess</code> object.
     * <p>
     * Required for <code>create</code> operations.
	 * 
     * @param value The key of the resource to grant access to the user.
	 * 
     * @throws BusinessObjectException If unable to perform an operation due to
     *      a problem with the <code>BusinessObject</code>.
     * @throws InvalidValueException If unable to assign the value to the 
     *      <code>BusinessObject</code> because the value is invalid or
     *      <code>null</code>.
    */
	public void setResourceObjectId(ObjectId value)
		throws BusinessObjectException
	{
		if (value == null)
			throw new InvalidValueException("Field \"ResourceObjectId\" in ResourceAccess may not be set to null.");
		
		setObjectIdField(1, value);
	}

	/**
	 * The id for the resource assigned to this resource access object.
	 * <p>
	 * Not assignable.
     * 
	 * @return The id.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getResourceId()
		throws BusinessObjectException
	{
		// Slots 2 to 8 are read-only display and audit fields. None has a setter or appears in
		// writableFields.
		return getFieldStringValue(2);
	}

	
	/**
	 * The name of the resource assigned to this resource access object.  
	 * <p>
	 * Not assignable.
     *  
	 * @return The name.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getResourceName()
		throws BusinessObjectException
	{
		return getFieldStringValue(3);
	}

	
	/**
	 * The name of the user assigned to this resource access object.  
     * <p>
     * Not assignable.
	 * 
     * @return The name.
	 *  
     * @throws BusinessObjectException If unable to perform an operation due to
     * 	a problem with the <code>BusinessObject</code>.
	 */
	public String getUserName()
		throws BusinessObjectException
	{
		return getFieldStringValue(4);
	}

	
	/**
	 * The date and time when the resource access was created. 
	 * <p>
	 * Not assignable.
     * 
     * @return The date.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public Date getCreateDate()
		throws BusinessObjectException
	{
		return getDate2(5);
		}

	
	/**
	 * The date and time when the resource access was last updated. 
	 * <p>
	 * Not assignable.
	 * 
     * @return The date.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public Date getLastUpdateDate()
		throws BusinessObjectException
	{
		return getDate2(6);
		}

	
	/**
	 * The name of the user who created the resource access. 
	 * <p>
	 * Not assignable.
	 * 
     * @return The name.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getCreateUser()
		throws BusinessObjectException
	{
		return getFieldStringValue(7);
	}

	
	/**
	 * The name of the user who performed the last update on the resource access. 
	 * <p>
	 * Not assignable.
     * 
	 * @return The name.
	 *  
     * @throws BusinessObjectException If unable to perform an operation due to
     * 	a problem with the <code>BusinessObject</code>.
    */
	public String getLastUpdateUser()
		throws BusinessObjectException
	{
		return getFieldStringValue(8);
	}

  
	/**
	 * These are the same two fields as writableFields, defaultLoadFields and
	 * minimumXmlExportFields, because the composite key is all that can be set.
	 */
	private static final String[] requiredCreateFields =
		{
			"ResourceObjectId",
			"UserObjectId"
		};

	/**
     * Get an array of the names of the required create fields.
     * 
     * @return An array of required fields.
     */
    public static String[] getRequiredCreateFields()
	{	
		// A copy is returned so callers cannot alter the static list.
		int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
		
		return fields;
	}
	
		
	/**
	 * The trailing comma after the last entry is allowed in a Java array initialiser and adds no
	 * element, so the array has 9 entries.
	 */
	private static final String[] filterableFields =
		{
			"CreateDate",
			"CreateUser",
			"LastUpdateDate",
			"LastUpdateUser",
			"ResourceId",
			"ResourceName",
			"ResourceObjectId",
			"UserName",
			"UserObjectId",
		};

    /**
     * Get an array of the names of the filterable fields.
     * 
     * @return An array of filterable fields.
     */
    public static String[] getFilterableFields()
	{	
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		
		return fields;
	}


	private static final String[] defaultLoadFields =
		{
			"ResourceObjectId",
			"UserObjectId"
		};
	
    /**
     * This API method is for internal use only.
     * @return An array of default load fields.
     */
    public static String[] getInternalDefaultLoadFields()
	{	
		int iNumFields = defaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
		
		return fields;
	}

	
	private static final String[] allFields =
		{
			"CreateDate",
			"CreateUser",
			"LastUpdateDate",
			"LastUpdateUser",
			"ResourceId",
			"ResourceName",
			"ResourceObjectId",
			"UserName",
			"UserObjectId",
		};

	/**
	 * Returns the names of all fields readable on this business object.
	 * This will return all readable fields for this object including fields such as ObjectIds that
	 * return an ObjectId object.
	 * For fields that return an ObjectId to a different business object you may access the ObjectId of 
	* the field using the getXXXObjectId method (which will return the ObjectId of the XXX business object) 
	*
	 * @return An array containing the names of all readable fields.
	*/
	public static String[] getAllFields()
	{	
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		
		return fields;
	}

	
	/**
	 * The set is built once in the static block below. That block must stay after allFields
	 * because static initialisers run in textual order.
	 */
	private static final Set<String> allFieldsSet;
	static
	{
		allFieldsSet = new HashSet<String>(); 
		for (int index = 0; index < ResourceAccess.allFields.length; index++)
		{
			allFieldsSet.add(allFields[index]);
		}
	}

	private static final String[] writableFields =
		{
			"ResourceObjectId",
			"UserObjectId"
		};
	
    /**
     * This API method is for internal use only.
     * @return A Set of all fields.
     */
    protected static Set<String> getAllFieldsSet()
	{
		// Returns the shared set, not a copy, so changes made through it affect every later load.
		return allFieldsSet;
	}
	

    /**
     * This API method is for internal use only.
     * @return An array of all fields.
     */
    public static String[] getInternalAllFields()
	{
		return ResourceAccess.getAllFields();
	}


    /**
     * This API method is for internal use only.
     * @return A Set of all fields.
     */
    public static Set<String> getInternalAllFieldsSet()
	{
		return ResourceAccess.getAllFieldsSet();
	}


    /**
     * Get an array of the names of the writable fields.
     * 
     * @return An array of writable fields.
     */
    public static String[] getWritableFields()
	{	
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		
		return fields;
	}
	
	/**
	 * This holds the same nine entries as allFields, so every readable field is exported by
	 * default.
	 */
	private static final String[] defaultXmlExportFields =
		{
			"CreateDate",
			"CreateUser",
			"LastUpdateDate",
			"LastUpdateUser",
			"ResourceId",
			"ResourceName",
			"ResourceObjectId",
			"UserName",
			"UserObjectId",
		};

    /**
     * Get an array of the names of the fields exported to XML by default.
     * 
     * @return An array of default fields.
     */
    public static String[] getDefaultXMLExportFields()
	{	
		int iNumFields = defaultXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
		
		return fields;
	}
	
	
	private static final String[] minimumXmlExportFields =
		{
			"ResourceObjectId",
			"UserObjectId"
		};

    /**
     * Get an array of the names of the fields always exported to XML.
     * 
     * @return An array of minimum XML export fields.
     */
    public static String[] getMinimumXMLExportFields()
	{	
		int iNumFields = minimumXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
		
		return fields;
	}


	/**
     * Serialize this business object instance as an XML formatted string,
     * using the loaded fields.
     * @return XML formatted string
     */
	@Override
	public String toString()
	{
	    // The line separator comes from the running platform and indentation is a tab. UTF-8 is
	    // only the encoding name given to the formatter.
	    String separator = System.getProperty("line.separator");
	    String spacing = "\t";
	    String encoding = "UTF-8";
	    
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);
	    ResourceAccessExporter resourceaccessExporter = new ResourceAccessExporter(this.session, new XMLFormatter(spacing, separator, encoding));
	    Set<String> hsFields = new HashSet<String>();
	    
	    // Only the fields already loaded on this instance are exported.
	    String[] fields = getLoadedFieldNames2();
	    for (int i = 0; i < fields.length; i++)
	    {
	        hsFields.add(fields[i]);
	    }
	    
	    // Exporter exceptions are swallowed so that toString does not throw, and the returned text
	    // may be partial or empty.
	    try
	    {
	        resourceaccessExporter.writeObject(pw, this, hsFields);        
	    }
	    catch(Exception e)
	    {
	        // Do nothing and take default action below, which is to return whatever data can be gathered
	        // up to this point
	    }
	    
	    pw.flush();
	    String s = sw.toString();
	    return s;
	}

}
