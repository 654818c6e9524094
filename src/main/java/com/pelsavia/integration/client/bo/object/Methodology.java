package com.pelsavia.integration.client.bo.object;

import com.pelsavia.bo.schema.def.MethodologyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.MethodologyType;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.MethodologyExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/*
 * Business object for a Methodology record.
 */
public class Methodology extends BusinessObject {
	/**
   * Constructs an empty Methodology that can be used to create a new Methodology.
   *
   * @param session The Session that will own the new Methodology.
   */
	public Methodology (Session session)
	{
    // No ObjectId is passed, so this instance does not refer to an existing record.
    super (session, MethodologyDef.METHODOLOGY_DEF);
	}


	/**
   * Constructs a Methodology for the record with the given ObjectId.
   *
   * @param session        The Session that will own the new Methodology.
   * @param objectId       The ObjectId of the requested Methodology.
   */
	public Methodology (Session session, ObjectId objectId)
		throws BusinessObjectException
	{
    super (session, MethodologyDef.METHODOLOGY_DEF, objectId);
	}


  /**
   * Constructs a new Methodology from a PrmRowSet.
   *
   * @param session The Session that will own the new Methodology.
   * @param rowSet         The PrmRowSet containing the row that represents the
   *                       Methodology to return.
   * @param row            The row in the PrmRowSet representing the record to return.
   */
	public Methodology (Session session, PrmRowSet rowSet, int row)
	  throws BusinessObjectException
	{
    super (session, MethodologyDef.METHODOLOGY_DEF, rowSet, row);
	}


	/**
   * Loads the Methodology with the given ObjectId.
   *
   * @param session            The Session that owns the Methodology.
   * @param fieldsToLoad       The fields that should be loaded, in addition to the fields
   *                           returned by {@link #getInternalDefaultLoadFields getInternalDefaultLoadFields}.
   * @param id            The ObjectId of the Methodology to load.
   *
   * @return             The loaded Methodology.
   */
	@SuppressWarnings("unchecked")
	public static Methodology load (Session session, String[] fieldsToLoad,
      ObjectId id)
	  throws com.pelsavia.ServerException, NetworkException,
		BusinessObjectException
	{
	  // ObjectId is the only default load field, so a load with an empty fieldsToLoad requests
	  // just the id.
	  return ((Methodology)
		    BusinessObject.loadObject(session, MethodologyDef.METHODOLOGY_DEF,
		    getInternalDefaultLoadFields(), fieldsToLoad,
		    id, getInternalAllFieldsSet(), null, null));
	}


  /**
   * Loads the Methodologies with the given ObjectIds.
   *
   * @param session            The Session that owns the Methodologies.
   * @param fieldsToLoad       The fields that should be loaded, in addition to the fields
   *                           returned by {@link #getInternalDefaultLoadFields getInternalDefaultLoadFields}.
   * @param ids           The ObjectIds of the Methodologies to load.
   *
   * @return             An iterator over the loaded Methodologies.
   */
	@SuppressWarnings("unchecked")
	public static BOIterator<Methodology> load (Session session,
      String[] fieldsToLoad, ObjectId[] ids)
	  throws com.pelsavia.ServerException, NetworkException,
		  BusinessObjectException
	{
	  return (BusinessObject.loadObjects(session, MethodologyDef.METHODOLOGY_DEF,
	      getInternalDefaultLoadFields(), fieldsToLoad,
        ids, getInternalAllFieldsSet(), null, null));
	}

  /*
   * PROPERTY ACCESSOR METHODS
   */

  /**
   * Gets the objectId property.
   *
   * @return                             The objectId property.
   */
	@Override
	public ObjectId getObjectId ()
	  throws BusinessObjectException
	{
		// Indexes are positions in the MethodologyDef field layout, not in allFields. For example,
		// Type reads slot 4 but is third in allFields. Renumbering one side without the other
		// reads a different field.
		return (getObjectId4(0));
	}

	/**
   * Gets the name property.
   *
   * @return                             The name property.
   */
	public String getName ()
	  throws BusinessObjectException
	{
		return (getFieldStringValue (1));
	}


	/**
	 * Gets the type property.
	 * Falls back to the Base type when no valid type is set.
	 *
	 * @return The type property.
	 */
	public MethodologyType getType ()
	  throws BusinessObjectException
	{
		String sType = (getFieldStringValue (4));
		MethodologyType type = MethodologyType.getMethodologyType(sType);
		// A failed lookup (null) and the NULL constant are both treated as unset and reported as
		// Base. An unset type therefore looks the same as an explicit Base.
		if (type != null && !type.equals(MethodologyType.NULL))
			return (type);

		return (MethodologyType.getMethodologyType("Base"));
	}


	/*
   * PUBLIC STATIC METHOD FIELD LIST
   */

	private static final String[] filterableFields = {
			"Name",
			"ObjectId",
			"Type"
	};

	/**
	 * Returns a list of the fields that can be used in a filter.
	 *
	 * @return An array of field names available in filters and
	 * indexes.
	 */
	public static String[] getFilterableFields() {
		// Holds the same names as allFields, so every field of this class can be used in a filter.
		// Returns a copy, so callers can change it freely.
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private static final String[] internalDefaultLoadFields = {
			"ObjectId"
	};

	/**
	 * Returns the default fields that must always be loaded.
	 *
	 * @return An array of field names that must always be loaded.
	 */
	public static String[] getInternalDefaultLoadFields() {
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private static final String[] allFields = {
			"Name",
			"ObjectId",
			"Type"
	};

	/**
	 * Returns every field in the schema
	 *
	 * @return An array of field names that represents every loadable field on
	 *         this class.
	 */
	public static String[] getAllFields() {
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Filled by the static block below, which has to stay after allFields because static
	 * initializers run in source order.
	 */
	private static final Set<String> allFieldsSet = new HashSet<String>();
	static {
		for (int index = 0; index < allFields.length; index++)
			allFieldsSet.add(allFields[index]);
	}

	/**
	 * Returns the shared set, not a copy. Callers must not modify it, or every later load is given
	 * the changed set.
	 */
	protected static Set<String> getAllFieldsSet() {
		return allFieldsSet;
	}

  /**
   * Returns every field in the schema
   *
   * @return An array of field names that represents every loadable field on
   *         this class.
   */
  public static String[] getInternalAllFields() {
    return getAllFields();
  }

	public static Set<String> getInternalAllFieldsSet() {
		return getAllFieldsSet();
	}

	private static final String[] defaultXMLExportFields = {
			"Name",
			"ObjectId",
			"Type"
	};

	/**
	 * Always an empty array: no Methodology field is listed as writable.
	 */
	public static String[] getWritableFields() {
		return new String[0];
	}

	/**
	 * Returns the list of fields that are handled when generating an XML
	 * document.
	 *
	 * @return An array of field names that are handled when generating an XML
	 *         document.
	 */
	public static String[] getDefaultXMLExportFields() {
		int iNumFields = defaultXMLExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private static final String[] minimumXMLExportFields = {
			"ObjectId"
	};

	/**
	 * Returns the list of fields that are handled when generating an XML
	 * document regardless of what fields were requested to be exported to the
	 * XML document.
	 *
	 * @return An array of field names that are handled when generating an XML
	 *         document regardless of what fields were requested to be exported
   *         to the XML document.
	 */
	public static String[] getMinimumXMLExportFields() {
		int iNumFields = minimumXMLExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

  /**
   * Returns the loaded fields of the current Methodology as XML.
   * Export errors are ignored.
   */
  @Override
  public String toString ()
	{
		// Uses the platform line separator, so the output differs between operating systems.
		String separator = System.getProperty("line.separator");
		String spacing = "\t";
		String encoding = "UTF-8";

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
    MethodologyExporter methodologyExporter = new MethodologyExporter(
      this.session, new XMLFormatter(spacing, separator, encoding));

		// Turn the fields to export into a Set to speed up searching on
    // the individual field names.
		Set<String> hsFields = new HashSet<String>();
		// Only fields already loaded appear in the output.
		String[] fields = getLoadedFieldNames2();
		for (int index = 0; index < fields.length; index++)
			hsFields.add(fields[index]);

		// Any exception is swallowed, and partial or empty text is returned.
		try {
      methodologyExporter.writeObject(pw, this, hsFields);
		} catch (Exception e) {}

		pw.flush();

		return (sw.toString());
	}

}
