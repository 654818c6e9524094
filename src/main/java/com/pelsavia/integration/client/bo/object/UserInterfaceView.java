package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserInterfaceViewExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
UserInterfaceView Business Object of Integration API.<br>
<p>This Business Object represents the layout schemes that you use to customize your application.</p>
<hr>
<p><b>Field Profile</b><br> 
<dl>
<dt>CreateDate - <b>(read-only)</b></dt><dd>Date and time when the object was created in the database.</dd>
<dt>CreateUser - <b>(read-only)</b></dt><dd>Name of the user who created the object in the database.</dd>
<dt>LastUpdateDate - <b>(read-only)</b></dt><dd>Date and time when this object was last updated in the database.</dd>
<dt>LastUpdateUser - <b>(read-only)</b></dt><dd>Name of the user who last updated the object in the database.</dd>
<dt>Name - <b>(read-only)</b></dt><dd>The name assigned to the view scheme.</dd>
<dt>ObjectId - <b>(read-only)</b></dt><dd>The internal object ID for the object in the database.</dd>
<dt>UserObjectId - <b>(read-only)</b></dt><dd>The internal object ID of the associated user.</dd>
</dl></p>
 **/

public class UserInterfaceView extends BusinessObject
{
	/**
	 * Constructor, a new instance is created and is not persisted in the database until explicitly created
	 * @param session API session
	 */
	public UserInterfaceView(Session session)
	{
		//GEN-BEGIN:CTOR1(UserInterfaceView)
		super(session, UIViewDef.UIVIEW_DEF);
		//GEN-END:CTOR1(UserInterfaceView)
	}

	/**
	 * Constructor, representing the object instance specified by the unique ObjectId.
	 * @param session API session
	 * @param objId ObjectId of an UserInterfaceView in the database
	 * @throws BusinessObjectException 
	 */
	public UserInterfaceView(Session session, ObjectId objId)
		throws BusinessObjectException
	{
		//GEN-BEGIN:CTOR2(UserInterfaceView)
		super(session, UIViewDef.UIVIEW_DEF, objId);
		//GEN-END:CTOR2(UserInterfaceView)
	}

	/**
	 * Constructor, reading the object from the given row of a row set.
	 */
	public UserInterfaceView(Session session, PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		//GEN-BEGIN:CTOR3(UserInterfaceView)
		super(session, UIViewDef.UIVIEW_DEF, rowSet, iIndex);
		//GEN-END:CTOR3(UserInterfaceView)
	}

	/**
	 * Loads a UserInterfaceView specified by the given ObjectId using the given field names.
	 * @param session API session
	 * @param fields List of fields to load.  If null is supplied then default fields are loaded.
	 * @param objId Internal id of UserInterfaceView to load 
	 * @return UserInterfaceView
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static UserInterfaceView load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:LOAD1(UserInterfaceView)
		return (UserInterfaceView)BusinessObject.loadObject(session, UIViewDef.UIVIEW_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
		//GEN-END:LOAD1(UserInterfaceView)
	}

	/**
	 * Bulk load of UserInterfaceView's.  Specific UserInterfaceView's are specified by providing their
	 *  ObjectIds.  The given value of "fields" will narrow the size of the returned objects
	 * @param session API session
	 * @param fields List of fields of each UserInterfaceView to load
	 * @param objIds Array of ObjectIds (objIds) of UserInterfaceView's to load
	 * @return <code>BOIterator</code> with an iterator of loaded UserInterfaceView's
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static BOIterator<UserInterfaceView> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:LOAD2(UserInterfaceView)
		return BusinessObject.loadObjects(session, UIViewDef.UIVIEW_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
		//GEN-END:LOAD2(UserInterfaceView)
	}

	//GEN-BEGIN:FIELDS(UserInterfaceView)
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
		// Slot 0 is the key; every field of this object has a getter only.
		return getObjectId4(0);
	}

	/**
	 * Gets the Name property;
	 *  The name assigned to the view scheme.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getName()
		throws BusinessObjectException
	{
		return getFieldStringValue(1);
	}

	/**
	 * Gets the UserObjectId property;
	 *  The internal object ID of the associated user.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public ObjectId getUserObjectId()
		throws BusinessObjectException
	{
		// UserObjectId is returned as an ObjectId through the same accessor as the key, using slot
		// 4.
		return getObjectId4(4);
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
		return getDate2(5);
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
		return getFieldStringValue(6);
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
		return getDate2(99);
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
		return getFieldStringValue(100);
	}
	//GEN-END:FIELDS(UserInterfaceView)

	//GEN-BEGIN:METHODS(UserInterfaceView)

	private static final String[] filterableFields = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"UserObjectId",
	};

	/**
	 * The list of filterable fields for this object is returned.
	 * @return array containing the list of filterable fields
	 */
	public static String[] getFilterableFields() 
	{
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Only ObjectId is loaded when no fields are given; Name and the other fields must be asked
	 * for by name.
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
		// This returns a copy, so the shared default list stays fixed.
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * allFieldsSet is built from this array, so these are the only names load(...) accepts.
	 */
	private static final String[] allFields = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"UserObjectId",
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
	 * The empty list matches the class, which has no update, create or delete methods; every field
	 * is read-only.
	 */
	private static final String[] writableFields = {
	};

	private static final String[] defaultXMLExportFields = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"UserObjectId",
	};

	/**
	 * ObjectId alone identifies an instance in a minimal XML export.
	 */
	private static final String[] minimumXMLExportFields = {
		"ObjectId",
	};

	/**
	 * Keep this block after allFields; static initialisers run top to bottom.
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
		// This returns the shared set itself, so changes made by callers persist across loads.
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
		// For an empty list this returns a new zero-length array, never null.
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
	 * Converts this UserInterfaceView to a String based form.
	 * @return String representing this UserInterfaceView
	 */
	@Override
	public String toString()
	{		
		String CR = System.getProperty("line.separator");
		String TAB = "\t";
		String CHARACTER_ENCODING = "UTF-8";

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		UserInterfaceViewExporter userinterfaceviewExporter = new UserInterfaceViewExporter(session, new XMLFormatter(TAB, CR, CHARACTER_ENCODING));

		// Only loaded fields are exported; nothing is fetched from the server here.
		java.util.Set<String> hsFields = new java.util.HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int i = 0; i < fields.length; i++)
		{
			hsFields.add(fields[i]);
		}
		// Exporter failures are swallowed, so the result may be partial or an empty string.
		try
		{
			userinterfaceviewExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception e)
		{
		}
		// The flush comes before sw is read, so the returned text is complete.
		pw.flush();
		return sw.toString();
	}
	//GEN-END:METHODS(UserInterfaceView)

	
}
