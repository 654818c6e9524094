package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserEngineDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.LicenseType;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserLicenseExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
	The UserLicense business object maintains license information
	for a user. The related User object can be loaded with loadUser().
 */
public class UserLicense extends BusinessObject
{

	/** 
		Constructs an empty instance for the specified session.		
		@param session The session.
	 */
	public UserLicense(Session session)
	{
		// Starts with no field values and no ObjectId; one is assigned only when create()
		// succeeds.
		super(session,  UserEngineDef.USERENGINE_DEF);
	}

	/**
		Constructs an instance for an existing object with the given ObjectId.
		@param session - The session.
		@param objId - The ObjectId of the existing object.
		@exception BusinessObjectException - An error occurred creating the object.
		
	 */
	public UserLicense(Session session, ObjectId objId) throws BusinessObjectException
	{
		// Binds the instance to an existing ObjectId; field values still have to be loaded before
		// getters return data.
		super(session, UserEngineDef.USERENGINE_DEF, objId);
	}

	
/**
     * Constructs an instance from the row at the given index of a PrmRowSet.
     */
    public UserLicense(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        // Takes its field values from row iIndex of rowSet, so the index has to be within that row
        // set.
        super(session, UserEngineDef.USERENGINE_DEF, rowSet, iIndex);
    }

	/**
		Creates a single new object that exists in the database.
		@return The ObjectId of the newly created object.		
	 */
	public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
	{
		// Creation is checked against LicenseType and UserObjectId, so both must be set on this
		// instance before calling.
		return super.createObject(getRequiredCreateFields());
	}

	/**
		Creates multiple new objects.
		@param session The session to use to communicate with the server.
		@param userlicenses The array of objects to create.
		@return The array of ObjectIds.
		@throws ServerException A server error occurred.
		@throws NetworkException A network error occurred.
	 */
	public static ObjectId[] create(Session session, UserLicense[] userlicenses)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Every element of the array must carry the same required fields that single create()
		// needs.
		return BusinessObject.createObjects(session, getRequiredCreateFields(), userlicenses);
	}

	/**
		Loads the UserLicense data for a single object.
		@param session The session to use to communicate with the server.
		@param fields The set of fields to load.
		@param objId The ObjectId for the object to load.
		@return The new object.
		@throws ServerException A server error occurred.
		@throws NetworkException A network error occurred.
	 */

	public static UserLicense load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// ObjectId and UserObjectId are always requested along with the caller's fields, so
		// loadUser() can follow the link without loading them separately.
		return (UserLicense)BusinessObject.loadObject (session, UserEngineDef.USERENGINE_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null );
	}


	/**
		Loads the UserLicense data for multiple objects.
		@param session The session to use to communicate with the server.
		@param fields The set of fields to load.
		@param objIds The ObjectIds for the UserLicense objects to load.
		@return A BOIterator containing instances of the UserLicense objects.
		@throws ServerException A server error occurred.
		@throws NetworkException A network error occurred.
	 */
	public static BOIterator<UserLicense> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The same default fields are added for each ObjectId in objIds.
		return BusinessObject.loadObjects (session, UserEngineDef.USERENGINE_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null );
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
		@param userlicenses The objects to delete.
		@throws ServerException A server error occurred.
		@throws NetworkException A network error occurred.
	 */
	public static void delete(Session session, UserLicense[] userlicenses)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Deletes every object in the array in a single call.
		BusinessObject.deleteObjects(session, userlicenses, null);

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
		// Joins this object's UserObjectId to User.ObjectId. The user's default load fields are
		// requested along with the caller's fields.
		BOIterator<User> boi = queryWithAddOns(UserDef.USER_DEF,
		User.getInternalDefaultLoadFields(),
		fields, null, null, new String[]{"UserObjectId"}, new String[] {"ObjectId"},User.getInternalAllFieldsSet(),null, null);
		// A null iterator and an empty one are treated the same, so a missing user gives null
		// rather than an exception.
		if (boi != null && boi.hasNext()) {
			return boi.next();
		} else {
			return null;
		}
	}


	/**
		Gets the ObjectId.
		@return The ObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	@Override
	public ObjectId getObjectId() throws BusinessObjectException
	{
		// The number is the field's position in the engine definition. Getters and setters must
		// use the same positions: 0 ObjectId, 1 UserObjectId, 2 UserName, 3 LicenseType, 4 to 7
		// audit fields.
		return getObjectId4(0);
	}

	/**
		Sets the ObjectId.
		@param o ObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	@Override
	public void setObjectId(ObjectId o) throws BusinessObjectException
	{
		// The key cannot be cleared through this setter; null is rejected before anything is
		// written.
		if (o == null) {
			throw new InvalidValueException ("Field \"ObjectId\" in UserLicense may not be set to null.");
		}
		setObjectIdField(0, o);
	}

	/**
		Gets the UserObjectId.
		@return The UserObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public ObjectId getUserObjectId() throws BusinessObjectException
	{
		return getObjectId4(1);
	}

	/**
		Sets the UserObjectId.
		@param o UserObjectId.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public void setUserObjectId(ObjectId o) throws BusinessObjectException
	{
		// Null is refused because UserObjectId is required at create time and is the link used by
		// loadUser().
		if (o == null) {
			throw new InvalidValueException ("Field \"UserObjectId\" in UserLicense may not be set to null.");
		}
		setObjectIdField(1, o);
	}

	/**
		Gets the UserName.
		@return The UserName.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public String getUserName() throws BusinessObjectException
	{
		// UserName is read-only: it has no setter and is not in writableFields.
		return getFieldStringValue(2);
	}

	/**
		Gets the LicenseType. Falls back to the "PM" license type when the
		stored value is missing or NULL.
		@return The LicenseType.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public LicenseType getLicenseType() throws BusinessObjectException
	{
		// The stored value is a string code that is turned into the enum here.
		String sType= getFieldStringValue(3);
		LicenseType type= LicenseType.getLicenseType(sType);
		// A stored value that is missing, unknown or NULL is reported as "PM", so this getter
		// never returns null or LicenseType.NULL. For example, an empty column reads back as PM.
		if (type==null || type.equals(LicenseType.NULL))
			return LicenseType.getLicenseType("PM");
		else return type;
	}

	/**
		Sets the LicenseType.
		@param enm LicenseType.
		@exception BusinessObjectException An error occurred while
		retrieving data, or retrieved from the server, for this business object.
	 */
	public void setLicenseType(LicenseType enm) throws BusinessObjectException
	{
		// The setter is stricter than the getter. NULL is refused here even though reads
		// substitute PM for it, so writing back a value read from a blank row stores PM
		// explicitly.
		if (enm == null || enm == LicenseType.NULL) {
			throw new InvalidValueException ("Field \"LicenseType\" in UserLicense may not be set to null.");
		}
		// The enum's string value is stored, which is the same form the getter parses.
		setStringField(3, enm.getValue());
	}

    /**
     * Gets the CreateDate field value.
	 * @return The CreateDate field value
	 * @throws BusinessObjectException
     */
    public Date getCreateDate()
            throws BusinessObjectException
    {
        // The audit fields at positions 4 to 7 have no setters and are absent from writableFields,
        // so they can only be read.
        return getDate2(4);
    }

    /**
     * Gets the LastUpdateDate field value.
	 * @return The LastUpdateDate field value
	 * @throws BusinessObjectException
     */
    public Date getLastUpdateDate()
            throws BusinessObjectException
    {
        return getDate2(5);
    }

    /**
     * Gets the CreateUser field value.
	 * @return The CreateUser field value
	 * @throws BusinessObjectException
     */
    public String getCreateUser()
            throws BusinessObjectException
    {
        return getFieldStringValue(6);
    }

    /**
     * Gets the LastUpdateUser field value.
	 * @return The LastUpdateUser field value
	 * @throws BusinessObjectException
     */
    public String getLastUpdateUser()
            throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }

	/**
	 * This list drives create(). Adding a name here makes every caller supply that field.
	 */
	private static final String[] requiredCreateFields = {
		"LicenseType",
		"UserObjectId"};

	/**
		Gets the set of required fields that must be initialized when creating
		this business object.
		@return The set of required field names.
	 */
	public static String[] getRequiredCreateFields()
	{
		// A copy is returned so callers cannot change the shared static list.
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
		"LicenseType",
		"ObjectId",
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
	 * This list is merged into every load, so each entry costs a column on every query.
	 */
	private static final String[] internalDefaultLoadFields = {
		"ObjectId",
		"UserObjectId"};

	public static String[] getInternalDefaultLoadFields()
	{
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * allFields must stay in sync with allFieldsSet, which is built from it in the static block
	 * below.
	 */
	private static final String[] allFields = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"LicenseType",
		"ObjectId",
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
	 * Filled once in the static block and handed out without copying, so it is shared by all
	 * callers.
	 */
	private static final Set<String> allFieldsSet = new HashSet<String>();

	protected static Set<String> getAllFieldsSet()
	{
		// Returns the live set rather than a copy. Changing it would change which field names
		// every later load accepts.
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
	 * Has to stay after the allFields declaration: static initialisers run in source order, and
	 * referring to allFields earlier does not compile.
	 */
	static
	{
		for (int i=0; i<allFields.length; i++)
			allFieldsSet.add(allFields[i]);
	}

	/**
	 * Only these three fields have setters. LicenseType and UserObjectId are also required on
	 * create.
	 */
	private static final String[] writableFields = {
		"LicenseType",
		"ObjectId",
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
		"LicenseType",
		"ObjectId",
		"UserName",
		"UserObjectId"
		};

	/**
		Gets the default set of fields to include when writing UserLicense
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
	 * The minimum export holds the key, the user link and the license type, which are enough to
	 * identify and recreate the license.
	 */
	private static final String[] minimumXmlExportFields = {
		"LicenseType",
		"ObjectId",
		"UserObjectId"
		};

	/**
		Gets the minimum set of fields to include when writing UserLicense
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
	 *  Returns a String representation of this UserLicense object.
	 *  The fields that are currently loaded are written as XML using the
	 *  <code>UserLicenseExporter</code>; errors while writing are ignored.
	 *  @return The string representation of this Business Object.
	 */
	@Override
	public String toString()
	{
		// Only fields that are already loaded are written; nothing is fetched from the server.
		String separator = System.getProperty("line.separator");
		String spacing = "\t";
		String encoding = "UTF-8";
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		UserLicenseExporter userlicenseExporter = new UserLicenseExporter(session, new XMLFormatter(spacing, separator, encoding));
		Set<String> hsFields = new HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int i=0; i<fields.length; i++) {
		   hsFields.add(fields[i]);
		}

		// Any exception from the exporter is swallowed, so the result can be partial or empty
		// instead of failing.
		try {
			userlicenseExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception e) 
		{
		}
		// The PrintWriter must be flushed before the buffer is read, or buffered output would be
		// missing.
		pw.flush();
		return sw.toString();
	}
} //end of class
