package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.UnitMeasureDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UnitOfMeasureExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
UnitOfMeasure Business Object of Integration API.<br>
<p>This Business Object represents a unit in which measurements are expressed.   Examples of units include feet, meters, dollars, and miles.  An example of an abbreviation for feet is ft.<br><br>This Business Object is persisted in the database.</p>
<hr>
<p><b>Field Profile</b><br> 
<dl>
<dt>Abbreviation - <b>(required on create)</b></dt><dd>A short symbol that represents the name of a measurement used in P6.&nbsp;&nbsp;For example, an abbreviation for feet is ft.</dd>
<dt>CreateDate - <b>(read-only)</b></dt><dd>The date and time when the row in the database was created.</dd>
<dt>CreateUser - <b>(read-only)</b></dt><dd>The name of the user who created the object in the database.</dd>
<dt>LastUpdateDate - <b>(read-only)</b></dt><dd>The date and time when the row in the database was last updated.</dd>
<dt>LastUpdateUser - <b>(read-only)</b></dt><dd>The name of the user who last updated the object in the database.</dd>
<dt>Name - <b>(required on create)</b></dt><dd>The name of the unit in which measurements are expressed.  For example, examples of names include Feet, Meters, Work hours, and Inches.</dd>
<dt>ObjectId</dt><dd>The internal object ID for the object in the database.</dd>
<dt>SequenceNumber</dt><dd>A number to sort the records in the Unit of Measure table for use in the interface.</dd>
</dl></p>
 **/

public class UnitOfMeasure extends BusinessObject
{
	/**
	 * Constructor, a new instance is created and is not persisted in the database until explicitly created
	 * @param session API session
	 */
	public UnitOfMeasure(Session session)
	{
		//GEN-BEGIN:CTOR1(UnitOfMeasure)
		super(session, UnitMeasureDef.UNITMEASURE_DEF);
		//GEN-END:CTOR1(UnitOfMeasure)
	}

	/**
	 * Constructor, representing the object instance specified by the unique ObjectId.
	 * @param session API session
	 * @param objId ObjectId of a UnitOfMeasure in the database
	 * @throws BusinessObjectException 
	 */
	public UnitOfMeasure(Session session, ObjectId objId)
		throws BusinessObjectException
	{
		//GEN-BEGIN:CTOR2(UnitOfMeasure)
		super(session, UnitMeasureDef.UNITMEASURE_DEF, objId);
		//GEN-END:CTOR2(UnitOfMeasure)
	}

	/**
	 * Constructor, reading the object from the given row of a row set.
	 */
	public UnitOfMeasure(Session session, PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		//GEN-BEGIN:CTOR3(UnitOfMeasure)
		super(session, UnitMeasureDef.UNITMEASURE_DEF, rowSet, iIndex);
		//GEN-END:CTOR3(UnitOfMeasure)
	}

	/**
	 * Creates a new Business Object instance in the database, returning its
	 *  corresponding ObjectId in the database.
	 * @return ObjectId
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public ObjectId create()
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:CREATE(UnitOfMeasure)
		return super.createObject(getRequiredCreateFields());
		//GEN-END:CREATE(UnitOfMeasure)
	}

	/**
	 * Create one or many UnitOfMeasure data objects in the database with one call.
	 * @param session API session
	 * @param unitofmeasures array of data objects containing the information needed to create this UnitOfMeasure
	 * @return array of ObjectIds corresponding to the array of UnitOfMeasure instances created
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static ObjectId[] create(Session session, UnitOfMeasure[] unitofmeasures)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:CREATE(UnitOfMeasure::array)
		return BusinessObject.createObjects(session, getRequiredCreateFields(), (BusinessObject[])unitofmeasures);
		//GEN-END:CREATE(UnitOfMeasure::array)
	}

	/**
	 * Loads a UnitOfMeasure specified by the given ObjectId using the given field names.
	 * @param session API session
	 * @param fields List of fields to load.  If null is supplied then default fields are loaded.
	 * @param objId Internal id of UnitOfMeasure to load 
	 * @return UnitOfMeasure
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static UnitOfMeasure load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:LOAD1(UnitOfMeasure)
		return (UnitOfMeasure)BusinessObject.loadObject(session, UnitMeasureDef.UNITMEASURE_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
		//GEN-END:LOAD1(UnitOfMeasure)
	}

	/**
	 * Bulk load of UnitOfMeasure's.  Specific UnitOfMeasure's are specified by providing their
	 *  ObjectIds.  The given value of "fields" will narrow the size of the returned objects
	 * @param session API session
	 * @param fields List of fields of each UnitOfMeasure to load
	 * @param objIds Array of ObjectIds (objIds) of UnitOfMeasure's to load
	 * @return <code>BOIterator</code> with an iterator of loaded UnitOfMeasure's
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static BOIterator<UnitOfMeasure> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:LOAD2(UnitOfMeasure)
		return BusinessObject.loadObjects(session, UnitMeasureDef.UNITMEASURE_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
		//GEN-END:LOAD2(UnitOfMeasure)
	}

	/**
	 * Updates the values of this UnitOfMeasure in the database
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
		//GEN-BEGIN:UPDATE(UnitOfMeasure)
		super.update();
		//GEN-END:UPDATE(UnitOfMeasure)
	}

	/**
	 * Updates the values of the UnitOfMeasure in the database
	 * 
	 *  This method makes an API call to the server. Therefore, calling it once with an array
	 *	containing multiple elements will take less time than calling it each time for each UnitOfMeasure
	 *	that is updated
	 * @param session API session
	 * @param unitofmeasures Array UnitOfMeasure's that has been changed and need to be updated in
	 *  the database
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static void update(Session session, UnitOfMeasure[] unitofmeasures)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:UPDATE(UnitOfMeasure::array)
		BusinessObject.updateObjects(session, (BusinessObject[])unitofmeasures);
		//GEN-END:UPDATE(UnitOfMeasure::array)
	}

	/**
	 * Deletes this UnitOfMeasure instance from the database
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	@Override
	public void delete()
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:DELETE(UnitOfMeasure)
		super.delete();
		//GEN-END:DELETE(UnitOfMeasure)
	}

	/**
	 * Delete the UnitOfMeasure
	 * 
	 *  This method makes an API call to the server. Therefore, calling it once with an array
	 *	containing multiple elements will take less time than calling it each time for each UnitOfMeasure
	 *	that is deleted
	 * @param session API session
	 * @param unitofmeasures Array of UnitOfMeasure's to be deleted in the database 
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public static void delete(Session session, UnitOfMeasure[] unitofmeasures)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:DELETE(UnitOfMeasure::array)
		BusinessObject.deleteObjects(session, (BusinessObject[])unitofmeasures,  null);
		//GEN-END:DELETE(UnitOfMeasure::array)
	}

	/**
	 * Loads the resources of this UnitOfMeasure, joined by the "UnitOfMeasureObjectId" foreign key
	 *  of the resource
	 * @param fields Fields to be loaded on the returned Resource objects
	 * @param sWhereClause Where clause that compares properties and literal values
	 * @param sOrderBy Comma separated list of property names with optional ASC or DESC appended
	 *  to each property
	 * @return <code>BOIterator</code> with an iterator of loaded Resource's
	 * @throws ServerException 
	 * @throws NetworkException 
	 * @throws BusinessObjectException 
	 */
	public BOIterator<Resource> loadResources(String[] fields, String sWhereClause, String sOrderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{
		//GEN-BEGIN:RELATEDLOAD1(UnitOfMeasure,Resource,ObjectId,UnitOfMeasureObjectId)
		return queryWithAddOns(ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] {"ObjectId"}, new String[] {"UnitOfMeasureObjectId"}, Resource.getInternalAllFieldsSet(), null, null);
		//GEN-END:RELATEDLOAD1(UnitOfMeasure,Resource,ObjectId,UnitOfMeasureObjectId)
	}

	//GEN-BEGIN:FIELDS(UnitOfMeasure)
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
		// Field slot 0 holds the primary key; every getter and setter below addresses its value by
		// slot number, so the numbers must match the order in UnitMeasureDef.
		return getObjectId4(0);
	}

	/**
	 * Sets the ObjectId property;
	 *  The internal object ID for the object in the database.
	 * <br>Property may not be set to null
	 * @param o property value
	 * @throws BusinessObjectException 
	 */
	@Override
	public void setObjectId(ObjectId o)
		throws BusinessObjectException
	{
		// Null is rejected here, before the value reaches the field store, so a loaded object can
		// never end up without a key.
		if (o == null) {
			throw new InvalidValueException("Field \"ObjectId\" in UnitOfMeasure may not be set to null.");
		}
		setObjectIdField(0, o);
	}

	/**
	 * Gets the Name property;
	 *  The name of the unit in which measurements are expressed.  For example, examples of names include Feet, Meters, Work hours, and Inches.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getName()
		throws BusinessObjectException
	{
		return getFieldStringValue(1);
	}

	/**
	 * Sets the Name property;
	 *  The name of the unit in which measurements are expressed.  For example, examples of names include Feet, Meters, Work hours, and Inches.
	 * <br>Property may not be set to null
	 * @param s property value
	 * @throws BusinessObjectException 
	 */
	public void setName(String s)
		throws BusinessObjectException
	{
		// The null check comes first because the length and trim checks below would throw a
		// NullPointerException on null.
		if (s == null) {
			throw new InvalidValueException("Field \"Name\" in UnitOfMeasure may not be set to null.");
		}
		// The raw length is checked, not the trimmed one: 100 characters are accepted, 101 are
		// rejected even if the extra ones are spaces.
		if (s.length() > 100) {
			throw new InvalidValueException("Field \"Name\" in UnitOfMeasure may not contain more than 100 characters.");
		}
		// This rejects blank as well as empty text: "" and "   " both have a trimmed length of 0
		// and throw, while " ft " is accepted and stored untrimmed.
		if ((s.trim()).length() == 0) {
			throw new InvalidValueException("Field \"Name\" in UnitOfMeasure may not be of zero length.");
		}
		// The value is only staged on this instance; it reaches the database through create() or
		// update().
		setStringField(1, s);
	}

	/**
	 * Gets the Abbreviation property;
	 *  A short symbol that represents the name of a measurement used in P6.&nbsp;&nbsp;For example, an abbreviation for feet is ft.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getAbbreviation()
		throws BusinessObjectException
	{
		return getFieldStringValue(2);
	}

	/**
	 * Sets the Abbreviation property;
	 *  A short symbol that represents the name of a measurement used in P6.&nbsp;&nbsp;For example, an abbreviation for feet is ft.
	 * <br>Property may not be set to null
	 * @param s property value
	 * @throws BusinessObjectException 
	 */
	public void setAbbreviation(String s)
		throws BusinessObjectException
	{
		// Null is rejected, but unlike Name there is no blank check, so an empty or all-space
		// abbreviation is accepted here.
		if (s == null) {
			throw new InvalidValueException("Field \"Abbreviation\" in UnitOfMeasure may not be set to null.");
		}
		// The limit is on raw length: 16 characters pass and 17 fail, with leading and trailing
		// spaces counted.
		if (s.length() > 16) {
			throw new InvalidValueException("Field \"Abbreviation\" in UnitOfMeasure may not contain more than 16 characters.");
		}
		setStringField(2, s);
	}

	/**
	 * Gets the SequenceNumber property;
	 *  Used to sort the Unit of Measure table for use in the interface.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public int getSequenceNumber()
		throws BusinessObjectException
	{
		// SequenceNumber is read through the id accessor but returned as a plain int, and
		// setIntField writes it back.
		return getFieldIdValue(3);
	}

	/**
	 * Sets the SequenceNumber property;
	 *  Used to sort the Unit of Measure table for use in the interface.
	 * @param i property value
	 * @throws BusinessObjectException 
	 */
	public void setSequenceNumber(int i)
		throws BusinessObjectException
	{
		// There is no range check, so zero and negative values are staged as given.
		setIntField(3, i);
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
		// Slots 4 to 7 are audit fields with getters only, and none of them appears in
		// writableFields.
		return getDate2(4);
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
	 * Gets the LastUpdateUser property;
	 *  Name of the user who last updated the object in the database.
	 * @return property value
	 * @throws BusinessObjectException 
	 */
	public String getLastUpdateUser()
		throws BusinessObjectException
	{
		return getFieldStringValue(7);
	}
	//GEN-END:FIELDS(UnitOfMeasure)

	//GEN-BEGIN:METHODS(UnitOfMeasure)

	private static final String[] requiredCreateFields = {
		"Abbreviation",
		"Name",
	};

	/**
	 * The default list of fields required to create this object is returned.
	 * @return array containing the list of fields required during creation 
	 */
	public static String[] getRequiredCreateFields() 
	{
		// A copy is returned so callers can't change the static list that create() and the array
		// create(...) pass to the server.
		int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * The filterable names match allFields here, so every exposed field can be used in a where
	 * clause.
	 */
	private static final String[] filterableFields = {
		"Abbreviation",
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"SequenceNumber",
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
	 * These three fields are loaded when load(...) is called with null for fields.
	 */
	private static final String[] internalDefaultLoadFields = {
		"Abbreviation",
		"Name",
		"ObjectId",
	};

	/**
	 * The list of default fields to be loaded on successful load of this object is returned
	 * @return array containing the list of default fields to load
	 */
	public static String[] getInternalDefaultLoadFields() 
	{
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * allFieldsSet below is built from this array, so adding a field here also makes it accepted
	 * by load(...).
	 */
	private static final String[] allFields = {
		"Abbreviation",
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"SequenceNumber",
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

	/**
	 * This set is filled by the static block further down, after allFields has been initialised.
	 */
	private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();
	
	/**
	 * CreateDate, CreateUser, LastUpdateDate and LastUpdateUser are left out, which keeps the
	 * audit fields read-only on update.
	 */
	private static final String[] writableFields = {
		"Abbreviation",
		"Name",
		"ObjectId",
		"SequenceNumber",
	};

	private static final String[] defaultXMLExportFields = {
		"Abbreviation",
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"SequenceNumber",
	};

	/**
	 * These are the fields needed to identify an instance in an XML export: the key plus the two
	 * required create fields.
	 */
	private static final String[] minimumXMLExportFields = {
		"Abbreviation",
		"Name",
		"ObjectId",
	};

	/**
	 * Static initialisers run in textual order, so this block must stay below the allFields
	 * declaration; placed above it, allFields would still be null and class loading would fail.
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
		// This returns the shared set itself rather than a copy, so a change made by any caller is
		// seen by every later load.
		return allFieldsSet;
	}

	/**
	 * The list of all fields exposed by this object is returned.
	 * @return array containing the list of all available fields
	 */
	public static String[]	getInternalAllFields() 
	{
		// This delegates to getAllFields, so it also returns a fresh copy.
		return getAllFields();
	}

	/**
	 * Returns the set of all field names exposed by this object.
	 * @return java.util.Set containing the names of all available fields
	 */
	public static java.util.Set<String> getInternalAllFieldsSet() 
	{
		// This is the public route to the shared set that load(...) and loadResources(...)
		// validate field names against.
		return getAllFieldsSet();
	}

	/**
	 * The list of fields that can be written on an update of this object is returned.
	 * @return array containing the list of fields writable during an object update
	 */
	public static String[] getWritableFields() 
	{
		// A copy is returned, so editing the result can't widen what update() may write.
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
	 * Converts this UnitOfMeasure to a String based form.
	 * @return String representing this UnitOfMeasure
	 */
	@Override
	public String toString()
	{		
		// The platform line separator and a tab set the layout of the XML text; UTF-8 is only
		// passed as the declared encoding, because the output stays in memory.
		String CR = System.getProperty("line.separator");
		String TAB = "\t";
		String CHARACTER_ENCODING = "UTF-8";

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		UnitOfMeasureExporter unitofmeasureExporter = new UnitOfMeasureExporter(session, new XMLFormatter(TAB, CR, CHARACTER_ENCODING));

		// Only fields already loaded on this instance are exported, so toString never makes a
		// server call to fill in missing values.
		java.util.Set<String> hsFields = new java.util.HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int i = 0; i < fields.length; i++)
		{
			hsFields.add(fields[i]);
		}
		// Any exporter failure is swallowed, so toString never throws; the result is whatever was
		// written before the failure, possibly an empty string.
		try
		{
			unitofmeasureExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception e)
		{
		}
		// The flush comes before reading sw, so everything printed through pw is in the returned
		// text.
		pw.flush();
		return sw.toString();
	}
	//GEN-END:METHODS(UnitOfMeasure)

	
}
