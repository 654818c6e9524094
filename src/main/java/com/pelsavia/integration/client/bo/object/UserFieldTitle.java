package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.TableNameMappedBusinessObject;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserFieldTitleExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
UserFieldTitle Business Object of Integration API.<br>
<p>This Business Object represents the titles of the user defined fields associated with various database tables that users can set values for.  This business object is used to update the user defined titles.<br><br>This Business Object is persisted in the database.</p>
<hr>
<p><b>Field Profile</b><br> 
<dl>
<dt>CreateDate - <b>(read-only)</b></dt><dd>The date and time when the row in the database was created.</dd>
<dt>CreateUser - <b>(read-only)</b></dt><dd>The name of the user who created the object in the database.</dd>
<dt>DefaultTitle - <b>(read-only)</b></dt><dd>This is the default name for the user defined field.  If a value is not specified for the user defined title, this default value is displayed.</dd>
<dt>LastUpdateDate - <b>(read-only)</b></dt><dd>The date and time when the row in the database was last updated.</dd>
<dt>LastUpdateUser - <b>(read-only)</b></dt><dd>The name of the user who last updated the object in the database.</dd>
<dt>ObjectId - <b>(read-only)</b></dt><dd>The internal object ID for the object in the database.</dd>
<dt>ObjectName - <b>(read-only)</b></dt><dd>The name of the business object related to the user defined field.</dd>
<dt>UserDefinedTitle</dt><dd>This is an optional value for the user defined title. Only enter a value if you want to override the default title of the user defined field.</dd>
<dt>UserTableName - <b>(read-only)</b></dt><dd>The name of the table related to the user defined field.  You may need to filter on this property to return only the titles of a specified database table.</dd>
</dl></p>
 **/

public class UserFieldTitle extends com.pelsavia.integration.client.bo.extensions.TableNameMappedBusinessObject
{
	/**
	 * Constructor, a new instance is created and is not persisted in the database until explicitly created
	 * @param session API session
	 */
	public UserFieldTitle(Session session)
	{
		//GEN-BEGIN:CTOR1(UserFieldTitle)
		super(session, UserColumnDef.USERCOLUMN_DEF);
		//GEN-END:CTOR1(UserFieldTitle)
	}

	/**
	 * Constructor, representing the object instance specified by the unique ObjectId.
	 * @param session API session
	 * @param objId ObjectId of an UserFieldTitle in the database
	 * @throws BusinessObjectException 
	 */
	public UserFieldTitle(Session session, ObjectId objId)
		throws BusinessObjectException
	{
		//GEN-BEGIN:CTOR2(UserFieldTitle)
		super(session, UserColumnDef.USERCOLUMN_DEF, objId);
		//GEN-END:CTOR2(UserFieldTitle)
	}

	/**
	 * Constructor, reading the object from the given row of a row set.
	 */
	public UserFieldTitle(Session session, PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		//GEN-BEGIN:CTOR3(UserFieldTitle)
		super(session, UserColumnDef.USERCOLUMN_DEF, rowSet, iIndex);
		//GEN-END:CTOR3(UserFieldTitle)
	}

	/**
	 * Loads a UserFieldTitle specified by the given ObjectId using the given field names.
	 * @param session API session
	 * @param fields List of fields to load.  If null is supplied then default fields are loaded.
	 * @param objId Internal id of UserFieldTitle to load 
	 * @return UserFieldTitle
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static UserFieldTitle load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:LOAD1(UserFieldTitle)
		return (UserFieldTitle)BusinessObject.loadObject(session, UserColumnDef.USERCOLUMN_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
		//GEN-END:LOAD1(UserFieldTitle)
	}

	/**
	 * Bulk load of UserFieldTitle's.  Specific UserFieldTitle's are specified by providing their
	 *  ObjectIds.  The given value of "fields" will narrow the size of the returned objects
	 * @param session API session
	 * @param fields List of fields of each UserFieldTitle to load
	 * @param objIds Array of ObjectIds (objIds) of UserFieldTitle's to load
	 * @return <code>BOIterator</code> with an iterator of loaded UserFieldTitle's
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static BOIterator<UserFieldTitle> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:LOAD2(UserFieldTitle)
		return BusinessObject.loadObjects(session, UserColumnDef.USERCOLUMN_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
		//GEN-END:LOAD2(UserFieldTitle)
	}

	/**
	 * Updates the values of this UserFieldTitle in the database
	 * 
	 *  This method makes an API call to the server. Therefore, after a series of sets, 
	 *  make this method call to persist the object.
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	@Override
	public void update()
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:UPDATE(UserFieldTitle)
		super.update();
		//GEN-END:UPDATE(UserFieldTitle)
	}

	/**
	 * Updates the values of the UserFieldTitle in the database
	 * 
	 *  This method makes an API call to the server. Therefore, calling it once with an array
	 *	containing multiple elements will take less time than calling it each time for each UserFieldTitle
	 *	that is updated
	 * @param session API session
	 * @param userfieldtitles Array UserFieldTitle's that has been changed and need to be updated in
	 *  the database
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static void update(Session session, UserFieldTitle[] userfieldtitles)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:UPDATE(UserFieldTitle::array)
		BusinessObject.updateObjects(session, (BusinessObject[])userfieldtitles);
		//GEN-END:UPDATE(UserFieldTitle::array)
	}

	/**
	 * Given a business object name, this method converts that name to a table name.
	 * @param sObjectName Name of the business object to be converted 
	 * @return TableName associated with the given objectName
	 */
	public static String objectNameToTableName(String sObjectName)
	{
		//GEN-BEGIN:OBJECTNAMETOTABLE(UserFieldTitle)
		return TableNameMappedBusinessObject.objectNameToTableName(sObjectName);
		//GEN-END:OBJECTNAMETOTABLE(UserFieldTitle)
	}

	//GEN-BEGIN:FIELDS(UserFieldTitle)
	/**
	 * Gets the ObjectId property;
	 *  The internal object ID for the object in the database.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	@Override
	public ObjectId getObjectId()
		throws BusinessObjectException
	{
		// Slot 0 is the key; this class has no setObjectId, so the id is set only by loading.
		return getObjectId4(0);
	}

	/**
	 * Gets the UserTableName property;
	 *  The name of the table related to the user defined field.  You may need to filter on this property to return only the titles of a specified database table.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getUserTableName()
		throws BusinessObjectException
	{
		// UserTableName, DefaultTitle and ObjectName have getters only; a title is chosen by
		// filtering on these, not by changing them.
		return getFieldStringValue(1);
	}

	/**
	 * Gets the DefaultTitle property;
	 *  This is the default name for the user defined field.  If a value is not specified for the user defined title, this default value is displayed.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getDefaultTitle()
		throws BusinessObjectException
	{
		return getFieldStringValue(3);
	}

	/**
	 * Gets the ObjectName property;
	 *  The name of the business object related to the user defined field.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getObjectName()
		throws BusinessObjectException
	{
		// ObjectName is in allFields and the export list but not in filterableFields, so it can be
		// loaded but not used in a where clause.
		return getFieldStringValue(4);
	}

	/**
	 * Gets the UserDefinedTitle property;
	 *  This is an optional value for the user defined title. Only enter a value if you want to override the default title of the user defined field.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getUserDefinedTitle()
		throws BusinessObjectException
	{
		return getFieldStringValue(5);
	}

	/**
	 * Sets the UserDefinedTitle property;
	 *  This is an optional value for the user defined title. Only enter a value if you want to override the default title of the user defined field.
	 * <br>Property may not be set to null
	 * @param s property value
	 * @throws BusinessObjectException 
	 */
	public void setUserDefinedTitle(String s)
		throws BusinessObjectException
	{
		// Null is rejected, so a title can't be cleared by passing null; an empty string passes
		// both checks and is stored.
		if (s == null) {
			throw new InvalidValueException("Field \"UserDefinedTitle\" in UserFieldTitle may not be set to null.");
		}
		// The raw length is checked: 40 characters pass and 41 fail, with spaces counted.
		if (s.length() > 40) {
			throw new InvalidValueException("Field \"UserDefinedTitle\" in UserFieldTitle may not contain more than 40 characters.");
		}
		// UserDefinedTitle is the only writable field, so this is the only change update() can
		// send for this object.
		setStringField(5, s);
	}

	/**
	 * Gets the CreateDate property;
	 *  Date and time when the object was created in the database.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public Date getCreateDate()
		throws BusinessObjectException
	{
		return getDate2(6);
	}

	/**
	 * Gets the LastUpdateDate property;
	 *  Date and time when this object was last updated in the database.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public Date getLastUpdateDate()
		throws BusinessObjectException
	{
		return getDate2(7);
	}

	/**
	 * Gets the CreateUser property;
	 *  Name of the user who created the object in the database.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getCreateUser()
		throws BusinessObjectException
	{
		return getFieldStringValue(8);
	}

	/**
	 * Gets the LastUpdateUser property;
	 *  Name of the user who last updated the object in the database.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getLastUpdateUser()
		throws BusinessObjectException
	{
		return getFieldStringValue(9);
	}
	//GEN-END:FIELDS(UserFieldTitle)

	//GEN-BEGIN:METHODS(UserFieldTitle)

	private static final String[] filterableFields = {
		"CreateDate",
		"CreateUser",
		"DefaultTitle",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"UserDefinedTitle",
		"UserTableName",
	};

	/**
	 * The list of filterable fields for this object is returned.
	 * @return array containing the list of filterable fields
	 */
	public static String[] getFilterableFields() 
	{
		// A fresh copy is returned, so callers can't alter the shared filter list.
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Only ObjectId is loaded when load(...) gets null for fields; titles have to be asked for by
	 * name.
	 */
	private static final String[] internalDefaultLoadFields = {
		"ObjectId",
	};

	/**
	 * The list of default fields to be loaded on successful load of this object is returned
	 * @return array containing the list of default fields to load
	 */
	public static String[] getInternalDefaultLoadFields() 
	{
		// This returns a copy of the one-element default list.
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * allFieldsSet is built from this array in the static block, so load(...) accepts exactly
	 * these names.
	 */
	private static final String[] allFields = {
		"CreateDate",
		"CreateUser",
		"DefaultTitle",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"ObjectName",
		"UserDefinedTitle",
		"UserTableName",
	};

	/**
	 * The list of all fields exposed by this object is returned.
	 * @return array containing the list of all available fields
	 */
	public static String[] getAllFields() 
	{
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();
	
	/**
	 * This matches the class: there is no create or delete method, and update() writes just this
	 * field.
	 */
	private static final String[] writableFields = {
		"UserDefinedTitle",
	};

	private static final String[] defaultXMLExportFields = {
		"CreateDate",
		"CreateUser",
		"DefaultTitle",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"ObjectName",
		"UserDefinedTitle",
		"UserTableName",
	};

	/**
	 * ObjectId alone identifies an instance in a minimal XML export.
	 */
	private static final String[] minimumXMLExportFields = {
		"ObjectId",
	};

	/**
	 * This block must stay below allFields; static initialisers run in source order, and an
	 * earlier block would read a null array.
	 */
	static
	{
		for(int i = 0; i < allFields.length; i++)
        {
            java.lang.String elem = allFields[i];
            allFieldsSet.add(elem);
		}

	}

	/**
	 * Returns the set of all field names exposed by this object.
	 * @return java.util.Set containing the names of all available fields
	 */
	protected static java.util.Set<String> getAllFieldsSet() 
	{
		// This returns the shared set itself, not a copy, so a change made by any caller affects
		// every later load.
		return allFieldsSet;
	}

	/**
	 * The list of all fields exposed by this object is returned.
	 * @return array containing the list of all available fields
	 */
	public static String[]	getInternalAllFields() 
	{
		return getAllFields();
	}

	/**
	 * Returns the set of all field names exposed by this object.
	 * @return java.util.Set containing the names of all available fields
	 */
	public static java.util.Set<String> getInternalAllFieldsSet() 
	{
		return getAllFieldsSet();
	}

	/**
	 * The list of fields that can be written on an update of this object is returned.
	 * @return array containing the list of fields writable during an object update
	 */
	public static String[] getWritableFields() 
	{
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Gets the list of fields used when exporting using the XMLExporter.
	 * @return array containing the list of all fields used during an <b>XML Export</b>.
	 */
	public static String[] getDefaultXMLExportFields() 
	{
		
		int iNumFields = defaultXMLExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Minimum set of fields required to uniquely identify this Business Object
	 *  (i.e. The primary and/or alternate key).
	 * @return array containing the minimum list of fields required to uniquely identify this Business Object
	 */
	public static String[] getMinimumXMLExportFields() 
	{
		int iNumFields = minimumXMLExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Converts this UserFieldTitle to a String based form.
	 * @return String representing this UserFieldTitle
	 */
	@Override
	public String toString()
	{		
		String CR = System.getProperty("line.separator");
		String TAB = "\t";
		String CHARACTER_ENCODING = "UTF-8";

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		UserFieldTitleExporter userfieldtitleExporter = new UserFieldTitleExporter(session, new XMLFormatter(TAB, CR, CHARACTER_ENCODING));

		// The export is limited to fields already loaded, so toString needs no server call.
		java.util.Set<String> hsFields = new java.util.HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int i = 0; i < fields.length; i++)
		{
			hsFields.add(fields[i]);
		}
		// Exporter errors are swallowed, so toString never throws and may return partial or empty
		// text.
		try
		{
			userfieldtitleExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception e)
		{
		}
		// The flush comes before sw is read, so all output from pw is included.
		pw.flush();
		return sw.toString();
	}
	//GEN-END:METHODS(UserFieldTitle)

	
}
