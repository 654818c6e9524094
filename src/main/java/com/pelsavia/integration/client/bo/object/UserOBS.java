package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.ProjectProfileDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserObsExporter;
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
Maintains assignments between users and OBS (Organizational Breakdown
Structure) elements, together with the security profile (ProjectProfile)
of each assignment.
 */
public class UserOBS extends BusinessObject
{

	/** 
		Constructs an empty instance for the specified session.		
		@param session - The session.
	 */
	public UserOBS(Session session)
	{
		// Has no key until both UserObjectId and OBSObjectId are set.
		super(session,  UserObsDef.USEROBS_DEF);
	}

	/**
		Constructs an instance for an existing object with the given ObjectId.
		@param session - The session.
		@param objId - The ObjectId of the existing object.
		@exception BusinessObjectException - An error occurred creating the object.
		
	 */
	public UserOBS(Session session, ObjectId objId) throws BusinessObjectException
	{
		// objId has to be a two-part key in the order built by createObjectId.
		super(session, UserObsDef.USEROBS_DEF, objId);
	}

	
/**
     * Constructs an instance from the row at the given index of a PrmRowSet.
     */
    public UserOBS(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        // Takes its field values from row iIndex of rowSet.
        super(session, UserObsDef.USEROBS_DEF, rowSet, iIndex);
    }

    /**
	 * Constructor for an existing object identified by its multi-part key.
	 * 
	 * The multi-part key consists of the "User Object ID" and "OBS Object
	 * ID" values, in that order.
	 * @param session The session.
	 * @param userObjectId First part of the the ObjectId.
	 * @param obsObjectId Second part of the the ObjectId.
	 * @exception BusinessObjectException An error occurred setting the keys.
	 *
	 */
	public UserOBS(Session session, ObjectId userObjectId, ObjectId obsObjectId)
			throws BusinessObjectException
	{
		// The key parts go in user, then OBS order. This must match createObjectId() and
		// getObjectId(), or the same assignment yields different keys.
		super(session, UserObsDef.USEROBS_DEF);
		List<Object> keys = new ArrayList<Object>();
		keys.add(userObjectId);
		keys.add(obsObjectId);
		initKeys(keys);
	}

	/**
	 * Creates a multi-part ObjectId for this object.
	 * @param userObjectId  The User ObjectId.
	 * @param obsObjectId  The OBS ObjectId.
	 * @return The multi-part ObjectId.
	 * @throws InvalidValueException Thrown if at least one of the part
	 * 	keys used to create the compound object id is invalid.
	 * @throws IllegalArgumentException Thrown if either part key is <code>null</code>.
	 */
	public static ObjectId createObjectId(ObjectId userObjectId, ObjectId obsObjectId) 
			throws InvalidValueException
	{
		// Null parts are rejected with IllegalArgumentException rather than InvalidValueException,
		// so callers must catch both.
		if(userObjectId == null || obsObjectId == null)
			throw new IllegalArgumentException("Unable to create ObjectId.  Input parameters may not be null."); 
		try
		{
			Object[] keys = new Object[2];
			// Only the primary key values are combined. The result is a new multi-part ObjectId,
			// not either of the inputs.
			keys[0] = userObjectId.getPrimaryKeyValue();
			keys[1] = obsObjectId.getPrimaryKeyValue();
			return new ObjectId(keys);
		}
		catch (MultipartObjectIdException e)
		{
			// A MultipartObjectIdException is rethrown as InvalidValueException with the original
			// exception attached as the cause.
			throw new InvalidValueException("Unable to create ObjectId.  At least one input parameter is not valid.", e);
		}
	}


	/**
	 * Gets the multi-part ObjectId.
	 * @see com.pelsavia.integration.client.bo.object.UserOBS#createObjectId(ObjectId, ObjectId)
	 * @return The ObjectId.
	 * @exception BusinessObjectException Thrown if the call involves an invalid 
	 * field, or returns a field that has an invalid value.
	 */
	@Override
	public ObjectId getObjectId() throws BusinessObjectException
	{
		// There is no stored ObjectId field. The key is rebuilt from positions 0 and 1 on every
		// call, so both have to be loaded or set first.
		try
		{
			Object[] keys = new Object[2];
			keys[0] = getUserObjectId().getPrimaryKeyValue();
			keys[1] = getOBSObjectId().getPrimaryKeyValue();
			return new ObjectId(keys);
		}
		catch (MultipartObjectIdException e)
		{
			// A key that cannot be combined is reported as a BusinessObjectException, so callers
			// do not see the multi-part exception type.
			throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", e);
		}
	}

	/**
		Creates a single new object that exists in the database.
		@return The ObjectId of the newly created object.		
	 */
	public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
	{
		// Only OBSObjectId and UserObjectId are required. ProjectProfileObjectId may be left unset
		// on create.
		return super.createObject(getRequiredCreateFields());
	}

	/**
		Creates multiple new objects.
		@param session The session to use to communicate with the server.
		@param userobs The array of objects to create.
		@return The array of ObjectIds.
		@throws ServerException A server error occurred.
		@throws NetworkException A network error occurred.
	 */
	public static ObjectId[] create(Session session, UserOBS[] userobs)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.createObjects(session, getRequiredCreateFields(), userobs);
	}

	/**
		Loads the UserOBS data for a single object.
		@param session The session to use to communicate with the server.
		@param fields The set of fields to load.
		@param objId The ObjectId for the object to load.
		@return The new object.
		@throws ServerException A server error occurred.
		@throws NetworkException A network error occurred.
	 */

	public static UserOBS load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The three link ids are always loaded in addition to the requested fields, so
		// getObjectId() and the load methods for related objects work after a plain load.
		return (UserOBS)BusinessObject.loadObject (session, UserObsDef.USEROBS_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null );
	}


	/**
		Loads the UserOBS data for multiple objects.
		@param session The session to use to communicate with the server.
		@param fields The set of fields to load.
		@param objIds The ObjectIds for the UserOBS objects to load.
		@return A BOIterator containing instances of the UserOBS objects.
		@throws ServerException A server error occurred.
		@throws NetworkException A network error occurred.
	 */
	public static BOIterator<UserOBS> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.loadObjects (session, UserObsDef.USEROBS_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null );
	}

	/**
		Updates this object in the database.
	 */
	@Override
	public void update() throws ServerException, NetworkException, BusinessObjectException
	{
		// Unlike UserLicense, this object can be updated in place, but only through the fields in
		// writableFields.
		super.update();
	}

	/**
		Updates multiple objects in the database.
		@param session The session to use to communicate with the server.
		@param userobs The objects to update.
		@throws ServerException A server error occurred.
		@throws NetworkException A network error occurred.
	 */
	public static void update(Session session, UserOBS[] userobs)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Sends every object in the array in a single call.
		BusinessObject.updateObjects(session, userobs);

	}

	/**
		Deletes this object from the database.
	 */
	@Override
	public void delete() throws ServerException, NetworkException, BusinessObjectException
	{
		super.delete();
	}

	/**
		Deletes multiple objects from the database.
		@param session The session to use to communicate with the server.
		@param userobs The objects to delete.
		@throws ServerException A server error occurred.
		@throws NetworkException A network error occurred.
	 */
	public static void delete(Session session, UserOBS[] userobs)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Deletes each object by its two-part key.
		BusinessObject.deleteObjects(session, userobs, null);

	}

	/**
		Loads data for the related ProjectProfile object, matched by ProjectProfileObjectId.
		@param fields The set of fields to load.
		@return The ProjectProfile object, or null if none was found.
		@exception ServerException A server error occurred.
		@exception NetworkException A network error occurred.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public ProjectProfile loadProjectProfile(String[] fields) throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins ProjectProfileObjectId to ProjectProfile.ObjectId. A null or empty iterator gives
		// null.
		BOIterator<ProjectProfile> boi = queryWithAddOns(ProjectProfileDef.PROJECTPROFILE_DEF,
		ProjectProfile.getInternalDefaultLoadFields(),
		fields, null, null, new String[]{"ProjectProfileObjectId"}, new String[] {"ObjectId"},ProjectProfile.getInternalAllFieldsSet(),null, null);
		if (boi != null && boi.hasNext()) {
			return boi.next();
		} else {
			return null;
		}
	}

	/**
		Loads data for the related User object, matched by UserObjectId.
		@param fields The set of fields to load.
		@return The User object, or null if none was found.
		@exception ServerException A server error occurred.
		@exception NetworkException A network error occurred.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public User loadUser(String[] fields) throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins UserObjectId to User.ObjectId and returns the first match, or null if there is
		// none.
		BOIterator<User> boi = queryWithAddOns(UserDef.USER_DEF,
		User.getInternalDefaultLoadFields(),
		fields, null, null, new String[]{"UserObjectId"}, new String[] {"ObjectId"},User.getInternalAllFieldsSet(),null, null);
		if (boi != null && boi.hasNext()) {
			return boi.next();
		} else {
			return null;
		}
	}

	/**
		Loads data for the related OBS object, matched by OBSObjectId.
		@param fields The set of fields to load.
		@return The OBS object, or null if none was found.
		@exception ServerException A server error occurred.
		@exception NetworkException A network error occurred.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public OBS loadOBS(String[] fields) throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins OBSObjectId to OBS.ObjectId and returns the first match, or null if there is none.
		BOIterator<OBS> boi = queryWithAddOns(ObsDef.OBS_DEF,
		OBS.getInternalDefaultLoadFields(),
		fields, null, null, new String[]{"OBSObjectId"}, new String[] {"ObjectId"},OBS.getInternalAllFieldsSet(),null, null);
		if (boi != null && boi.hasNext()) {
			return boi.next();
		} else {
			return null;
		}
	}


	/**
		Gets the UserObjectId.
		@return The UserObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public ObjectId getUserObjectId() throws BusinessObjectException
	{
		// Position 0 is the first key part. getObjectId() reads it, so changing it changes this
		// object's identity.
		return getObjectId4(0);
	}

	/**
		Sets the UserObjectId.
		@param o UserObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public void setUserObjectId(ObjectId o) throws BusinessObjectException
	{
		// Null would leave the composite key incomplete, so it is refused before anything is
		// written.
		if (o == null) {
			throw new InvalidValueException ("Field \"UserObjectId\" in UserOBS may not be set to null.");
		}
		setObjectIdField(0, o);
	}

	/**
		Gets the OBSObjectId.
		@return The OBSObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public ObjectId getOBSObjectId() throws BusinessObjectException
	{
		// Position 1 is the second key part, after the user.
		return getObjectId4(1);
	}

	/**
		Sets the OBSObjectId.
		@param o OBSObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public void setOBSObjectId(ObjectId o) throws BusinessObjectException
	{
		// Null is refused for the same reason as the user part of the key.
		if (o == null) {
			throw new InvalidValueException ("Field \"OBSObjectId\" in UserOBS may not be set to null.");
		}
		setObjectIdField(1, o);
	}

	/**
		Gets the ProjectProfileObjectId.
		@return The ProjectProfileObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public ObjectId getProjectProfileObjectId() throws BusinessObjectException
	{
		// The profile id sits at position 6. It is not part of the key, so changing it keeps the
		// same ObjectId.
		return getObjectId4(6);
	}

	/**
		Sets the ProjectProfileObjectId.
		@param o ProjectProfileObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public void setProjectProfileObjectId(ObjectId o) throws BusinessObjectException
	{
		// An assignment's profile cannot be cleared back to null through this setter.
		if (o == null) {
			throw new InvalidValueException ("Field \"ProjectProfileObjectId\" in UserOBS may not be set to null.");
		}
		setObjectIdField(6, o);
	}

	/**
		Gets the UserName.
		@return The UserName.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public String getUserName() throws BusinessObjectException
	{
		// UserName, OBSName and ProfileName at positions 7, 10 and 11 are read-only; they have no
		// setters and are not in writableFields.
		return getFieldStringValue(7);
	}

	/**
		Gets the OBSName.
		@return The OBSName.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public String getOBSName() throws BusinessObjectException
	{
		return getFieldStringValue(10);
	}

	/**
		Gets the ProfileName.
		@return The ProfileName.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public String getProfileName() throws BusinessObjectException
	{
		return getFieldStringValue(11);
	}

    /**
     * Gets the CreateDate field value.
	 * @return The CreateDate field value
	 * @throws BusinessObjectException
     */
    public Date getCreateDate()
            throws BusinessObjectException
    {
        // The audit fields at positions 12 to 15 have getters only.
        return getDate2(12);
    }

    /**
     * Gets the LastUpdateDate field value.
	 * @return The LastUpdateDate field value
	 * @throws BusinessObjectException
     */
    public Date getLastUpdateDate()
            throws BusinessObjectException
    {
        return getDate2(13);
    }

    /**
     * Gets the CreateUser field value.
	 * @return The CreateUser field value
	 * @throws BusinessObjectException
     */
    public String getCreateUser()
            throws BusinessObjectException
    {
        return getFieldStringValue(14);
    }

    /**
     * Gets the LastUpdateUser field value.
	 * @return The LastUpdateUser field value
	 * @throws BusinessObjectException
     */
    public String getLastUpdateUser()
            throws BusinessObjectException
    {
        return getFieldStringValue(15);
    }

	/**
	 * ProjectProfileObjectId is writable but not required, so a new assignment can be created
	 * without a profile.
	 */
	private static final String[] requiredCreateFields = {
		"OBSObjectId",
		"UserObjectId"};

	/**
		Gets the set of required fields that must be initialized when creating
		this business object.
		@return The set of required field names.
	 */
	public static String[] getRequiredCreateFields()
	{
		int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private static final String[] filterableFields = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"OBSName",
		"OBSObjectId",
		"ProfileName",
		"ProjectProfileObjectId",
		"UserName",
		"UserObjectId"
		};

	/**
		Gets the filterable fields for this object.
		@return The set of filterable fields.
	 */
	public static String[] getFilterableFields()
	{
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * These are the two key parts plus the profile link. Removing one would break getObjectId() or
	 * a related-object load after a default load.
	 */
	private static final String[] internalDefaultLoadFields = {
		"OBSObjectId",
		"ProjectProfileObjectId",
		"UserObjectId"};

	public static String[] getInternalDefaultLoadFields()
	{
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Must list every name that allFieldsSet, built from it below, should accept.
	 */
	private static final String[] allFields = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"OBSName",
		"OBSObjectId",
		"ProfileName",
		"ProjectProfileObjectId",
		"UserName",
		"UserObjectId"};

	/**
		Gets the set of all fields that can be specified for this business object.
		@return The set of field names.
		@see #getDefaultXMLExportFields()
	 */
	public static String[] getAllFields()
	{
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * A shared set handed out without copying. Callers must not modify it.
	 */
	private static final Set<String> allFieldsSet = new HashSet<String>();

	/**
	 * Returns the live set, not a copy.
	 */
	protected static Set<String> getAllFieldsSet()
	{
		return allFieldsSet;
	}

	public static String[] getInternalAllFields()
	{
		return getAllFields();
	}

	public static Set<String> getInternalAllFieldsSet()
	{
		return getAllFieldsSet();
	}

	/**
	 * Must come after the allFields declaration, because static initialisers run in source order.
	 */
	static
	{
		for (int i=0; i<allFields.length; i++)
			allFieldsSet.add(allFields[i]);
	}

	/**
	 * Both key parts are writable, so changing either of them through update() gives the object a
	 * different ObjectId.
	 */
	private static final String[] writableFields = {
		"OBSObjectId",
		"ProjectProfileObjectId",
		"UserObjectId"};

	public static String[] getWritableFields()
	{
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private static final String[] defaultXmlExportFields = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"OBSName",
		"OBSObjectId",
		"ProfileName",
		"ProjectProfileObjectId",
		"UserName",
		"UserObjectId"
		};

	/**
		Gets the default set of fields to include when writing UserOBS
		business object data to XML.
		@return The default set of fields to write to XML.
		@see #getAllFields()
	 */
	public static String[] getDefaultXMLExportFields()
	{
		int iNumFields = defaultXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * The minimum export holds both key parts and the profile link, which are enough to identify
	 * the assignment and restore its profile.
	 */
	private static final String[] minimumXmlExportFields = {
		"OBSObjectId",
		"ProjectProfileObjectId",
		"UserObjectId"
		};

	/**
		Gets the minimum set of fields to include when writing UserOBS
		business object data to XML.
		@return The minimum set of fields to write to XML.
		@see #getAllFields()
	 */
	public static String[] getMinimumXMLExportFields()
	{
		int iNumFields = minimumXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 *  Returns a String representation of this UserOBS object.
	 *  The fields that are currently loaded are written as XML using the
	 *  <code>UserObsExporter</code>; errors while writing are ignored.
	 *  @return The string representation of this Business Object.
	 */
	@Override
	public String toString()
	{
		// Writes only the fields that are already loaded, without contacting the server.
		String separator = System.getProperty("line.separator");
		String spacing = "\t";
		String encoding = "UTF-8";
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		UserObsExporter userobsExporter = new UserObsExporter(session, new XMLFormatter(spacing, separator, encoding));
		Set<String> hsFields = new HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int i=0; i<fields.length; i++) {
		   hsFields.add(fields[i]);
		}

		// Exporter errors are ignored, so the string may be partial or empty.
		try {
			userobsExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception e) 
		{
		}
		// Flushes the PrintWriter so everything it buffered is in sw before it is read.
		pw.flush();
		return sw.toString();
	}
} //end of class
